/*
 * Stand-in for the runtime package `foamj` that this code was built against: the operating
 * system calls of the generated code. Strings are NUL-terminated char arrays boxed as words; a
 * file handle is a word boxing an open java.io.RandomAccessFile.
 */
package foamj;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.management.GarbageCollectorMXBean;
import java.lang.management.ManagementFactory;
import java.util.Random;

public final class Foam {
    private static final Format GC_FORMAT = new Format(1);
    private static final Random RANDOM = new Random();
    private static int errno;

    private Foam() {
    }

    /** The string of a NUL-terminated char array boxed as a word. */
    public static String string(Word w) {
        char[] a = (char[]) Word.U.toArray(w);
        int n = 0;
        while (n < a.length && a[n] != 0) {
            n++;
        }
        return new String(a, 0, n);
    }

    private static RandomAccessFile file(Word w) {
        return (RandomAccessFile) ((Box) w).toObject();
    }

    private static Word fail(IOException e) {
        errno = 5;
        return Word.U.fromSInt(-1);
    }

    /** Runs the command through the shell; the result is its exit status. */
    public static Word system(Word cmd) {
        try {
            Process p = new ProcessBuilder("sh", "-c", string(cmd)).inheritIO().start();
            return Word.U.fromSInt(p.waitFor());
        } catch (IOException e) {
            return fail(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return Word.U.fromSInt(-1);
        }
    }

    /** Fills the trailing XXXXXX of the template in place and creates that file. */
    public static Word mkstemp(Word template) {
        char[] a = (char[]) Word.U.toArray(template);
        int end = string(template).length();
        for (int tries = 0; tries < 100; tries++) {
            for (int i = end - 1; i >= 0 && i >= end - 6; i--) {
                a[i] = "abcdefghijklmnopqrstuvwxyz0123456789".charAt(RANDOM.nextInt(36));
            }
            try {
                if (new File(string(template)).createNewFile()) {
                    return Word.U.fromSInt(0);
                }
            } catch (IOException e) {
                return fail(e);
            }
        }
        errno = 17;
        return Word.U.fromSInt(-1);
    }

    /**
     * Opens the file named name in the C mode "r" (to read) or "w" (to write, emptied first); the
     * handle, or null when it cannot be opened.
     */
    public static Word fopen(Word name, Word mode) {
        String m = string(mode);
        if (!m.equals("r") && !m.equals("w")) {
            errno = 22;
            return null;
        }
        try {
            RandomAccessFile f = new RandomAccessFile(string(name), m.equals("r") ? "r" : "rw");
            if (m.equals("w")) {
                f.setLength(0);
            }
            return new Box(f);
        } catch (IOException e) {
            errno = 2;
            return null;
        }
    }

    public static Word unlink(Word path) {
        return Word.U.fromSInt(new File(string(path)).delete() ? 0 : -1);
    }

    public static Word fclose(Word file) {
        try {
            file(file).close();
            return Word.U.fromSInt(0);
        } catch (IOException e) {
            return fail(e);
        }
    }

    public static Word fflush(Word file) {
        return Word.U.fromSInt(0);
    }

    /** The next byte, or -1 at the end. */
    public static Word fgetc(Word file) {
        try {
            return Word.U.fromSInt(file(file).read());
        } catch (IOException e) {
            return fail(e);
        }
    }

    public static Word lfputc(Word ch, Word file) {
        try {
            file(file).write(ch.toSInt());
            return ch;
        } catch (IOException e) {
            return fail(e);
        }
    }

    /** Steps back over the byte just read. */
    public static Word lungetc(Word ch, Word file) {
        try {
            RandomAccessFile f = file(file);
            f.seek(f.getFilePointer() - 1);
            return ch;
        } catch (IOException e) {
            return fail(e);
        }
    }

    public static Word cerrno() {
        return Word.U.fromSInt(errno);
    }

    /** Milliseconds of CPU time this process has used. */
    public static Word osCpuTime() {
        return Word.U.fromSInt((int) (ManagementFactory.getThreadMXBean().getCurrentThreadCpuTime() / 1000000));
    }

    /** A record whose field 0 "gc" is the milliseconds spent collecting garbage. */
    public static Word gcTimer() {
        long ms = 0;
        for (GarbageCollectorMXBean b : ManagementFactory.getGarbageCollectorMXBeans()) {
            ms += java.lang.Math.max(0, b.getCollectionTime());
        }
        Record r = new Record(GC_FORMAT);
        r.setField(0, "gc", Value.U.fromSInt((int) ms));
        return r;
    }

    public static int ptrToSInt(Word w) {
        return System.identityHashCode(w);
    }

    public static Object throwException(Throwable t) {
        if (t instanceof RuntimeException) {
            throw (RuntimeException) t;
        }
        throw new RuntimeException(t);
    }
}
