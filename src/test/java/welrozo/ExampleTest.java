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

    @Test
    void shellEvaluatesEachLineReportsTheSyntaxErrorAndCentersTheTitle() throws Exception {
        String[] r = ProgramsTest.run("Example", "shell");
        assertEquals("0", r[0], r[2]);
        assertEquals("", r[2]);
        // the CPU and gc times (h:mm:ss.mmm) vary from run to run
        String out = r[1].replaceAll("\\d+:\\d\\d:\\d\\d\\.\\d\\d\\d", "T");
        assertEquals(String.join("\n", " ".repeat(15) + "Shell(LispExpressionParser, Integer)"
                + " ".repeat(15), "", "1 --> 7", "T (gc = T)", "", "2 --> *** syntax error ***", "",
                "3 --> 1000", "T (gc = T)", "", "4 --> ", "5 --> ", "error bits: 1", ""), out);
    }

    @Test
    void crtJoinsTheImagesOfAPolynomialModuloTwoAndThreePrimes() throws Exception {
        String[] r = ProgramsTest.run("Example", "crt");
        assertEquals("0", r[0], r[2]);
        assertEquals("", r[2]);
        String p = "3*x^4 - 4567*x^3 + 12345*x^2 - 2*x - 100000";
        assertEquals(String.join("\n", "p = " + p,
                "getArrOfUP(p) = [-100000, -2, 12345, -4567, 3]", "getArrToUP of it = " + p,
                "arrayMod(p, 101) = [91, 99, 23, 79, 3]", "arrayMod(p, 103) = [13, 101, 88, 68, 3]",
                "arrayMod(p, 107) = [45, 105, 40, 34, 3]",
                "combine(101, 103) = [4030, -2, 1942, -4567, 3] = "
                        + "3*x^4 - 4567*x^3 + 1942*x^2 - 2*x + 4030",
                "combine(10403, 107) = [-100000, -2, 12345, -4567, 3] = " + p,
                "exactQuotient(6*x^2 - 4*x + 10, 2) = 3*x^2 - 2*x + 5",
                "exactQuotient(6*x^2 - 4*x + 10, 4) = failed", ""), r[1]);
    }

    @Test
    void algextComputesInTheExtensionsAndCatchesTheReducibleModulus() throws Exception {
        String[] r = ProgramsTest.run("Example", "algext");
        assertEquals("0", r[0], r[2]);
        assertEquals("", r[2]);
        assertEquals(String.join("\n",
                "E = F_7[a]/(a^2 + 1), a^2 + 1 = 1*(a^2 + 1) over F_7",
                "degree: 2, elements: 49, knownIrreducible?: true",
                "a*a = 6",
                "(a + 1)^-1 = 3*a + 4",
                "(a + 1)*(3*a + 4) = 1",
                "a^8 = 1",
                "index(a + 1) = 8, lookup(8) = a + 1",
                "a^2 + 1 in E[x] at a: 0",
                "integerRoots of (x - 3)^2*(x - a): 3 (multiplicity 2)",
                "rationalRoots of (x - 3)^2*(x - a): 3 (multiplicity 2)",
                "",
                "E = F_5[a]/(a^2 + 1), a^2 + 1 = 1*(a + 2)*(a + 3) over F_5",
                "(a + 2)*(a + 3) = 0",
                "(a + 2)^-1: ReducibleModulusException",
                "modulus: a^2 + 1",
                "factor: a + 2", ""), r[1]);
    }

    @Test
    void univariatePrintsWhatEachJobComputed() throws Exception {
        String[] r = ProgramsTest.run("Example", "univariate");
        assertEquals("0", r[0], r[2]);
        assertEquals("", r[2]);
        assertEquals(String.join("\n",
                "product: 5*2^3*7^2",
                "expand: 1960",
                "divisors: 1 5 2 10 4 20 8 40 7 35 14 70 28 140 56 280 49 245 98 490 196 980 392"
                        + " 1960",
                "log: 25",
                "term(3, 4): 3^4",
                "monomial: 3*x^2",
                "coefficient: 3, degree: 2",
                "after setCoefficient!(m, -5), setDegree!(m, 4): -5*x^4",
                "map(n -> 2 n): -10*x^4",
                "apply(m, y): -5*y^4",
                "p: x^2 + 3",
                "sigma(p): x^2 + 2*x + 4",
                "inv(sigma)(p): x^2 - 2*x + 4",
                "(sigma * sigma)(p): x^2 + 4*x + 7",
                "(sigma^3)(p): x^2 + 6*x + 12",
                "(inv(sigma) * sigma)(p): x^2 + 3",
                "a: 2*x^3 + 4*x^2 - 2*x - 4, b: x^3 - x^2 - 4*x + 4",
                "gcdUP(a, b): x^2 + x - 2",
                "gcdquoUP(a, b): x^2 + x - 2; 2*x + 2; x - 2",
                "subResultantGcd(a, b): x^2 + x - 2",
                "r: 6*x^2 + 4*x + 2",
                "makeRational(r): 6*x^2 + 4*x + 2",
                "s = (1/4) * r: 3/2*x^2 + x + 1/2",
                "makeIntegral(s): 2, 3*x^2 + 2*x + 1",
                "makeRational of it: 3*x^2 + 2*x + 1",
                "f: 6*x^5 + 33*x^4 + 42*x^3 + 6*x^2 + 36*x - 27",
                "fractionalRoots: value 1/2, multiplicity 1, integral? false",
                "fractionalRoots: value -3/1, multiplicity 2, integral? true, integralValue -3",
                "roots: value -3/1, multiplicity 2, integral? true, integralValue -3", ""), r[1]);
    }
}
