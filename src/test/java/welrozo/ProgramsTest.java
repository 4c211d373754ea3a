package welrozo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import foamj.Clos;
import foamj.FoamContext;
import foamj.Globals;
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
        File out = File.createTempFile("out", ".txt");
        File err = File.createTempFile("err", ".txt");
        List<String> cmd = new java.util.ArrayList<>(List.of(
                System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), main));
        cmd.addAll(List.of(args));
        int status = new ProcessBuilder(cmd).redirectOutput(out).redirectError(err).start()
                .waitFor();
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
        assertEquals("0", r[0], r[2]);
        assertEquals("Testing sit_zpf...\n\n", r[1]);
        for (String name : new String[] {"sum", "inverse", "exponentiate"}) {
            assertTrue(r[2].matches("(?s).*    testing " + name + "\\.\\.\\. +OK\n.*"), r[2]);
        }
        assertTrue(!r[2].contains("ERROR"), r[2]);
    }

    @Test
    void fractionProgramPassesItsRationalTest() throws Exception {
        String[] r = run("welrozo.sit_qotient_jtest");
        assertEquals("0", r[0], r[2]);
        assertEquals("Testing sit_qotient...\n\n", r[1]);
        assertTrue(r[2].matches("    testing rational\\.\\.\\. +OK\n"), r[2]);
    }

    @Test
    void modularKernelProgramFindsNoFailure() throws Exception {
        String[] r = run("welrozo.sit_modpoge_jtest");
        assertTrue(!(r[1] + r[2]).contains("Failed."), r[1] + r[2]);
        assertEquals("0", r[0], r[2]);
        assertEquals("", r[1]);
    }

    /** What a failing test does last: String's error, reached by a program through the runtime. */
    public static void main(String[] args) {
        new FoamContext().createLoadFn("sit_basic").call();
        Clos plus = adapter("stdGetWordWordRetWord0", 200084, 337920635);
        Clos error = adapter("stdGetWordRetWord0", 425417271, 1009130417);
        Word message = Word.U.fromValue(plus.call((Value) Word.U.fromArray("Test \0".toCharArray()),
                (Value) Word.U.fromArray("sum failed\0".toCharArray())));
        error.call((Value) message);
        System.out.println("error returned");
    }

    private static Clos adapter(String kind, int name, int type) {
        Value string = Globals.getGlobal("sit_basic_String_092819591");
        return Clos.fromValue(Clos.fromValue(Globals.getGlobal(kind)).call(
                Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")).call(string,
                        Value.U.fromSInt(name), Value.U.fromSInt(type))));
    }

    @Test
    void stringErrorWritesTheMessageAndEndsTheProgramWithFailure() throws Exception {
        String[] r = run("welrozo.ProgramsTest");
        assertEquals("1", r[0]);
        assertEquals("Test sum failed\n", r[2]);
        assertEquals("", r[1]);
    }
}
