/*
 * Runs each compiled test program's main in a child JVM that uses this class path, then checks its
 * exit status, stdout and stderr, either exactly or by regular expression. This class also serves
 * as one of those programs. Its main loads sit_basic, joins two strings with String's export and
 * calls String's error export. The matching test expects exit status 1, the message on stderr and
 * nothing on stdout. The last test stays in process: it loads sit_spf and writes a field element
 * onto a TextWriter record built by hand, to check the decimal form.
 */
package welrozo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import foamj.Clos;
import foamj.Env;
import foamj.Fn;
import foamj.FoamContext;
import foamj.Format;
import foamj.Globals;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Runs the programs as their users do, in a process of their own. */
class ProgramsTest {
    /** Exit status, then stdout, then stderr, of java -cp (this class path) main args. */
    static String[] run(String main, String... args) throws Exception {
        // The child's output goes to files rather than pipes, so a child that writes a lot cannot
        // block on a full pipe while waitFor is waiting.
        File out = File.createTempFile("out", ".txt");
        File err = File.createTempFile("err", ".txt");
        List<String> cmd = new java.util.ArrayList<>(List.of(
                System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), main));
        cmd.addAll(List.of(args));
        // waitFor blocks until the child exits, so the files are complete by the time they are
        // read.
        int status = new ProcessBuilder(cmd).redirectOutput(out).redirectError(err).start()
                .waitFor();
        // The result is status, stdout, stderr in that order. The tests pass r[2] as the failure
        // message so that the child's errors show up.
        String[] r = {String.valueOf(status),
                Files.readString(out.toPath(), StandardCharsets.UTF_8),
                Files.readString(err.toPath(), StandardCharsets.UTF_8)};
        out.delete();
        err.delete();
        return r;
    }

    @Test
    void zechPrimeFieldProgramPassesItsThreeTests() throws Exception {
        String[] r = run("welrozo.sit_zpf_jtest");
        // A nonzero status reports the child's stderr as the message.
        assertEquals("0", r[0], r[2]);
        assertEquals("Testing sit_zpf...\n\n", r[1]);
        for (String name : new String[] {"sum", "inverse", "exponentiate"}) {
            // (?s) lets .* run across lines, so each name only has to appear somewhere on its own
            // line ending in OK, whatever comes before or after.
            assertTrue(r[2].matches("(?s).*    testing " + name + "\\.\\.\\. +OK\n.*"), r[2]);
        }
        assertTrue(!r[2].contains("ERROR"), r[2]);
    }

    @Test
    void fractionProgramPassesItsRationalTest() throws Exception {
        String[] r = run("welrozo.sit_qotient_jtest");
        assertEquals("0", r[0], r[2]);
        assertEquals("Testing sit_qotient...\n\n", r[1]);
        // matches must cover the whole string, so stderr has to be exactly this one line.
        assertTrue(r[2].matches("    testing rational\\.\\.\\. +OK\n"), r[2]);
    }

    @Test
    void vectorProgramPassesItsInPlaceTest() throws Exception {
        String[] r = run("welrozo.sit_vector_jtest");
        assertEquals("0", r[0], r[2]);
        assertEquals("Testing sit_vector...\n\n", r[1]);
        assertTrue(r[2].matches("    testing in-place operations\\.\\.\\. +OK\n"), r[2]);
    }

    @Test
    void densePolynomialProgramPassesItsThreeTests() throws Exception {
        String[] r = run("welrozo.sit_dup_jtest");
        assertEquals("0", r[0], r[2]);
        assertEquals("Testing sit_dup...\n\n", r[1]);
        assertTrue(r[2].matches("    testing degree\\.\\.\\. +OK\n"
                + "    testing exactQuotient\\.\\.\\. +OK\n    testing diff\\.\\.\\. +OK\n"), r[2]);
    }

    @Test
    void sparsePolynomialProgramPassesItsFiveTests() throws Exception {
        String[] r = run("welrozo.alg_sup_jtest");
        assertEquals("0", r[0], r[2]);
        assertEquals("Testing alg_sup...\n\n", r[1]);
        assertTrue(r[2].matches("    testing degree\\.\\.\\. +OK\n"
                + "    testing exactQuotient\\.\\.\\. +OK\n    testing diff\\.\\.\\. +OK\n"
                + "    testing modgcd\\.\\.\\. +OK\n    testing heugcd\\.\\.\\. +OK\n"), r[2]);
    }

    @Test
    void modularGcdProgramPrintsItsBanner() throws Exception {
        String[] r = run("welrozo.sit_modgcd_jtest");
        assertEquals("0", r[0], r[2]);
        assertEquals("Testing sitmodgcd...\n\n", r[1]);
        assertEquals("", r[2]);
    }

    @Test
    void modularKernelProgramFindsNoFailure() throws Exception {
        String[] r = run("welrozo.sit_modpoge_jtest");
        // Checked before the status, so that a "Failed." line is reported with both streams as the
        // message.
        assertTrue(!(r[1] + r[2]).contains("Failed."), r[1] + r[2]);
        assertEquals("0", r[0], r[2]);
        assertEquals("", r[1]);
    }

    @Test
    void modularResultantProgramInternsItsSymbolsAndEnds() throws Exception {
        String[] r = run("welrozo.alg_mresbiv_jtest");
        assertEquals("0", r[0], r[2]);
        assertEquals("modularResultantTest(...)$testpack_DUP ... \n... done\n\n\nAll tests done!\n\n",
                r[1]);
        assertEquals("", r[2]);
    }

    @Test
    void bivariateBoundProgramFindsEveryResultantWithinTheBounds() throws Exception {
        String[] r = run("welrozo.alg_bivarpk_jtest");
        assertEquals("0", r[0], r[1] + r[2]);
        // Exactly six pair lines followed by one blank line; the degree and norm numbers may be
        // anything.
        assertTrue(r[1].matches("(pair [1-6]: degree \\d+ <= \\d+, norm -?\\d+ <= \\d+\n){6}\n"),
                r[1]);
        assertEquals("", r[2]);
    }

    /** What a failing test does last: String's error, reached by a program through the runtime. */
    public static void main(String[] args) {
        // Loading sit_basic is what registers the globals that adapter reads, so this must come
        // first.
        new FoamContext().createLoadFn("sit_basic").call();
        Clos plus = adapter("stdGetWordWordRetWord0", 200084, 337920635);
        Clos error = adapter("stdGetWordRetWord0", 425417271, 1009130417);
        // Both parts are NUL-terminated char arrays, and joining them gives "Test sum failed".
        Word message = Word.U.fromValue(plus.call((Value) Word.U.fromArray("Test \0".toCharArray()),
                (Value) Word.U.fromArray("sum failed\0".toCharArray())));
        // The test expects error to end the process, so stdout must stay empty. If error returned,
        // the next line would show up on stdout.
        error.call((Value) message);
        System.out.println("error returned");
    }

    private static Clos adapter(String kind, int name, int type) {
        // adapter gets an export of String by name id and type hash through rtDelayedGetExport!,
        // then wraps it in the adapter global named by kind.
        Value string = Globals.getGlobal("sit_basic_String_092819591");
        return Clos.fromValue(Clos.fromValue(Globals.getGlobal(kind)).call(
                Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")).call(string,
                        Value.U.fromSInt(name), Value.U.fromSInt(type))));
    }

    @Test
    void stringErrorWritesTheMessageAndEndsTheProgramWithFailure() throws Exception {
        String[] r = run("welrozo.ProgramsTest");
        // Status 1 and the message on stderr are what String's error must produce.
        assertEquals("1", r[0]);
        assertEquals("Test sum failed\n", r[2]);
        assertEquals("", r[1]);
    }

    /** A TextWriter record {0 write(Char), 1 flush()} that writes into text. */
    private static Record writer(StringBuilder text) {
        // write appends the char in its first argument to text, and flush does nothing; both
        // return null.
        Record r = new Record(new Format(2));
        r.setField(0, "write", new Clos(new Env(null, null), new Fn("write") {
            public Value ocall(Env env, Value... a) {
                text.append(Word.U.fromValue(a[0]).toChar());
                return null;
            }
        }));
        r.setField(1, "flush", new Clos(new Env(null, null), new Fn("flush") {
            public Value ocall(Env env, Value... a) {
                return null;
            }
        }));
        return r;
    }

    /**
     * What a failing assertEquals writes its values with: << onto a TextWriter of
     * SmallPrimeField(p).
     */
    @Test
    void failureMessagesWriteValuesInDecimal() {
        // Loads sit_spf in this JVM so the Globals lookups below can find its exports.
        new FoamContext().createLoadFn("sit_spf").call();
        Clos get = Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!"));
        Clos adapt = Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0"));
        StringBuilder text = new StringBuilder();
        Record port = writer(text);
        // SmallPrimeField(10007): coerce(-1) is the residue 10006.
        Value spf = Clos.fromValue(Globals.getGlobal("sit_spf_SmallPrimeField_100379620"))
                .call(Value.U.fromSInt(10007));
        // h is combined into both type hashes below.
        int h = 603160838;
        Value minusOne = Clos.fromValue(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0"))
                .call(get.call(spf, Value.U.fromSInt(770345191), Value.U.fromSInt(
                        foamj.Math.hashCombine(h, 512110924))))).call((Value) Word.U.fromBInt(
                                java.math.BigInteger.valueOf(-1)));
        Clos fieldShift = Clos.fromValue(adapt.call(get.call(spf, Value.U.fromSInt(51492426),
                Value.U.fromSInt(foamj.Math.hashCombine(182752316, foamj.Math.hashCombine(32236,
                        foamj.Math.hashCombine(h, 102896482)))))));
        // << must return the same port it was given, so the check is for identity.
        assertTrue(port == fieldShift.call(port, minusOne));
        // -1 becomes 10007 - 1 = 10006, and it is written in decimal.
        assertEquals("10006", text.toString());
    }
}
