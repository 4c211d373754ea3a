package welrozo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Runs the parts of the example as its user does, in a process of their own. */
class ExampleTest {
    @Test
    void treesWritesEachTreeInEveryOutputForm() throws Exception {
        String[] r = ProgramsTest.run("Example", "trees");
        assertEquals("0", r[0], r[2]);
        assertEquals("", r[2]);
        String[] lines = r[1].split("\n");
        assertEquals(17, lines.length, r[1]);
        String[] forms = {"infix", "tex", "maple", "lisp", "fortran", "C", "axiom", "library"};
        for (int i = 0; i < forms.length; i++) {
            assertTrue(lines[i].startsWith(forms[i] + ": "), lines[i]);
            assertTrue(lines[9 + i].startsWith(forms[i] + ": "), lines[9 + i]);
        }
        // (x + 2) * y^3 - 1/2
        assertEquals("infix: (x + 2)*y^3 - 1/2", lines[0]);
        assertEquals("tex: \\left(x + 2\\right) \\cdot y^{3} - \\frac{1}{2}", lines[1]);
        assertEquals("lisp: (- (* (+ x 2) (^ y 3)) (/ 1 2))", lines[3]);
        // [a[5], "text", true, 2.5, -0.125], a[5] from IndexedVariable
        assertEquals("infix: [a[5], \"text\", T, 2.5, -0.125]", lines[9]);
        assertEquals("tex: \\left[a_{5}, ``text'', T, 2.5, -0.125\\right]", lines[10]);
    }

    @Test
    void delistPrintsTheListsItBuiltJoinedMappedAndCopied() throws Exception {
        String[] r = ProgramsTest.run("Example", "delist");
        assertEquals("0", r[0], r[2]);
        assertEquals("", r[2]);
        assertEquals(String.join("\n", "x: [1, 2, 3]", "y: [4, 5, 6]",
                "x joined with y: [1, 2, 3, 4, 5, 6]", "from the first cell: [1, 2, 3, 4, 5, 6]",
                "from the last cell: [6]", "squares: [1, 4, 9, 16, 25, 36]",
                "copy: [1, 2, 3, 4, 5, 6]", "x = copy: true", "x = squares: false", ""), r[1]);
    }

    @Test
    void anUnknownPartNamesTheKnownOnesAndFails() throws Exception {
        String[] r = ProgramsTest.run("Example", "nosuchpart");
        assertEquals("2", r[0]);
        assertEquals("", r[1]);
        assertTrue(r[2].matches("(?s).*parts: .*trees.*"), r[2]);
    }

    @Test
    void lispPrintsTheTreesItReadsAndTheErrorOfAnUnclosedForm() throws Exception {
        String[] r = ProgramsTest.run("Example", "lisp");
        assertEquals("0", r[0], r[2]);
        assertEquals("", r[2]);
        assertEquals(String.join("\n", "input: (+ 1 (* 2 x)) (- (^ y 3) 4)", "tree: 1 + 2*x",
                "tree: y^3 - 4", "failed: eof? true, lastError -1", "input: (+ 1",
                "failed: eof? true, lastError -1", ""), r[1]);
    }

    @Test
    void ptoolsEvaluatesTheTreesOverTheIntegersAndFailsOnAName() throws Exception {
        String[] r = ProgramsTest.run("Example", "ptools");
        assertEquals("0", r[0], r[2]);
        assertEquals("", r[2]);
        assertEquals(String.join("\n", "1 + 2*3 = 7 (evalArith, uniqueId 100)",
                "2^10 - 4*(-6) = 1048 (evalArith, uniqueId 500)",
                "-5 = -5 (evalArith, uniqueId 500)", "42 = 42 (evalInt)",
                "1 + x: failed (evalArith, uniqueId 100)", "x: failed (evalInt)", ""), r[1]);
    }

    @Test
    void mapleReadsBackTheTreeOfWhatItsSessionPrinted() throws Exception {
        // run as the README says: stubs/, with the stand-in stubs/maple, first on PATH
        ProcessBuilder b = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "Example", "maple");
        b.environment().put("PATH", new java.io.File("stubs").getAbsolutePath()
                + java.io.File.pathSeparator + System.getenv("PATH"));
        java.io.File err = java.io.File.createTempFile("err", ".txt");
        Process p = b.redirectError(err).start();
        String out = new String(p.getInputStream().readAllBytes(),
                java.nio.charset.StandardCharsets.UTF_8);
        int status = p.waitFor();
        String error = java.nio.file.Files.readString(err.toPath());
        err.delete();
        assertEquals(0, status, error);
        assertEquals(String.join("\n", "script: (x+1)^2*y - 3/4;",
                "infix: (x + 1)^2*y - 3/4",
                "tex: \\left(x + 1\\right)^{2} \\cdot y - \\frac{3}{4}", ""), out);
    }
}
