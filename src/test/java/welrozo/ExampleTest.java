/*
 * Runs each part of the Example program in its own process and checks the exact text it prints;
 * only the empty-list join test calls the domain exports directly, through Lookups. Nearly every
 * test gets a result array from ProgramsTest.run: r[0] must be "0" (with r[2] shown on failure),
 * r[2] must be empty, and r[1] is the output checked. The maple test starts its own process
 * instead, because it has to change PATH first. The tests share no state and can run in any order.
 */
package welrozo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static welrozo.Lookups.*;

import foamj.Clos;
import foamj.Value;

import org.junit.jupiter.api.Test;

/** Runs the parts of the example as its user does, in a process of their own. */
class ExampleTest {
    @Test
    void treesWritesEachTreeInEveryOutputForm() throws Exception {
        // The trees part prints every output form for two expression trees; the test checks the
        // line layout, then a few forms in full.
        String[] r = ProgramsTest.run("Example", "trees");
        assertEquals("0", r[0], r[2]);
        assertEquals("", r[2]);
        String[] lines = r[1].split("\n");
        assertEquals(17, lines.length, r[1]);
        // The forms must appear in this order; the loop checks each tree's block against it,
        // offsetting the second block by 9.
        String[] forms = {"infix", "tex", "maple", "lisp", "fortran", "C", "axiom", "library"};
        for (int i = 0; i < forms.length; i++) {
            assertTrue(lines[i].startsWith(forms[i] + ": "), lines[i]);
            assertTrue(lines[9 + i].startsWith(forms[i] + ": "), lines[9 + i]);
        }
        // (x + 2) * y^3 - 1/2
        assertEquals("infix: (x + 2)*y^3 - 1/2", lines[0]);
        // Only infix, tex and lisp of the first tree are matched in full; the maple, fortran, C,
        // axiom and library lines are checked only by their prefix.
        assertEquals("tex: \\left(x + 2\\right) \\cdot y^{3} - \\frac{1}{2}", lines[1]);
        assertEquals("lisp: (- (* (+ x 2) (^ y 3)) (/ 1 2))", lines[3]);
        // [a[5], "text", true, 2.5, -0.125], a[5] from IndexedVariable
        assertEquals("infix: [a[5], \"text\", T, 2.5, -0.125]", lines[9]);
        // The second tree shows a string, a boolean printed as T and two floats; only its infix
        // and tex lines are matched in full.
        assertEquals("tex: \\left[a_{5}, ``text'', T, 2.5, -0.125\\right]", lines[10]);
    }

    @Test
    void delistPrintsTheListsItBuiltJoinedMappedAndCopied() throws Exception {
        String[] r = ProgramsTest.run("Example", "delist");
        assertEquals("0", r[0], r[2]);
        assertEquals("", r[2]);
        // The trailing empty string makes the joined text end in "\n", so the output must end in
        // exactly one newline; every later test builds its expected text the same way.
        assertEquals(String.join("\n", "x: [1, 2, 3]", "y: [4, 5, 6]",
                "x joined with y: [1, 2, 3, 4, 5, 6]", "from the first cell: [1, 2, 3, 4, 5, 6]",
                "from the last cell: [6]", "squares: [1, 4, 9, 16, 25, 36]",
                "copy: [1, 2, 3, 4, 5, 6]", "x = copy: true", "x = squares: false",
                "c: [7, -3, 0, 1000]", "from c's last cell: [1000]", "v: [7, -3, 0]",
                "v = c: false", ""), r[1]);
    }

    @Test
    void delistJoinedWithAnEmptyListKeepsItsEnd() {
        // This test runs in this process: it looks up the integer domain and applies
        // DoubleEndedList to it.
        Value z = global("sit_zfring", "sit_zfring_AldorInteger_165767817");
        Value d = Clos.fromValue(global("sm_delist", "sm_delist_DoubleEndedList_783754834"))
                .call(z);
        // The hash codes of the element domain and the list domain make up the signatures that fn
        // matches to pick each export.
        int t = hash(z), h = hash(d);
        Clos empty = fn("stdGetRetWord0", d, "empty", map(h));
        Clos append = fn("stdGetWordWordRetWord0", d, "concat!", map(h, h, t));
        Value x = empty.call(), y = empty.call();
        for (int i = 1; i <= 3; i++) {
            append.call(x, integer(i));
            append.call(y, integer(i));
        }
        // Joining x with a fresh empty list must leave x's last cell as it was, so the 4 appended
        // next lands after 3 in x just as in y.
        fn("stdGetWordWordRetWord0", d, "concat!", map(h, h, h)).call(x, empty.call());
        append.call(x, integer(4));
        append.call(y, integer(4));
        // The lists are compared with the domain's own = export, read as a boolean, and not
        // through their printed form.
        assertTrue(fn("stdGetWordWordRetWord0", d, "=", map(740244383, h, h)).call(x, y).toBool(),
                "[1, 2, 3] joined with [] and then 4 is [1, 2, 3, 4]");
    }

    @Test
    void lispPrintsTheTreesItReadsAndTheErrorOfAnUnclosedForm() throws Exception {
        String[] r = ProgramsTest.run("Example", "lisp");
        assertEquals("0", r[0], r[2]);
        assertEquals("", r[2]);
        // The "failed" line after the two trees shows that reading past the last form also fails
        // with eof? true; the unclosed "(+ 1" fails the same way.
        assertEquals(String.join("\n", "input: (+ 1 (* 2 x)) (- (^ y 3) 4)", "tree: 1 + 2*x",
                "tree: y^3 - 4", "failed: eof? true, lastError -1", "input: (+ 1",
                "failed: eof? true, lastError -1", ""), r[1]);
    }

    @Test
    void ptoolsEvaluatesTheTreesOverTheIntegersAndFailsOnAName() throws Exception {
        String[] r = ProgramsTest.run("Example", "ptools");
        assertEquals("0", r[0], r[2]);
        assertEquals("", r[2]);
        // The second value is 2^10 - 4*(-6) = 1024 + 24 = 1048; the lines for 1 + x and x show
        // that a name cannot be evaluated over the integers.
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
        // The absolute stubs directory goes before the inherited PATH, so programs in it are found
        // before any of the same name further along PATH.
        b.environment().put("PATH", new java.io.File("stubs").getAbsolutePath()
                + java.io.File.pathSeparator + System.getenv("PATH"));
        // Sending stderr to a file rather than a pipe lets the test read all of stdout before
        // waiting, and no unread stderr pipe can fill and block the child.
        java.io.File err = java.io.File.createTempFile("err", ".txt");
        Process p = b.redirectError(err).start();
        String out = new String(p.getInputStream().readAllBytes(),
                java.nio.charset.StandardCharsets.UTF_8);
        // waitFor comes after stdout has been read to its end, so the child never stalls on a full
        // output pipe while the test waits for it.
        int status = p.waitFor();
        String error = java.nio.file.Files.readString(err.toPath());
        err.delete();
        // Whatever the child wrote to stderr becomes the failure message when its exit status is
        // not 0.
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
        // The title is the 36-character "Shell(LispExpressionParser, Integer)" with 15 spaces on
        // each side, 66 characters in all.
        assertEquals(String.join("\n", " ".repeat(15) + "Shell(LispExpressionParser, Integer)"
                + " ".repeat(15), "", "1 --> 7", "T (gc = T)", "", "2 --> *** syntax error ***", "",
                "3 --> 1000", "T (gc = T)", "", "4 --> ", "5 --> ", "error bits: 1", ""), out);
    }

    @Test
    void crtJoinsTheImagesOfAPolynomialModuloTwoAndThreePrimes() throws Exception {
        String[] r = ProgramsTest.run("Example", "crt");
        assertEquals("0", r[0], r[2]);
        assertEquals("", r[2]);
        // p's coefficients reach 100000, beyond the symmetric range of 101 * 103, so two primes
        // give a wrong polynomial and a third gives p back.
        String p = "3*x^4 - 4567*x^3 + 12345*x^2 - 2*x - 100000";
        // The numbers can be traced: -100000 mod 101 is 91, since 101 * 990 = 99990. Modulo 10403,
        // -100000 + 10 * 10403 = 4030 and 12345 - 10403 = 1942, which is why the first combine
        // differs from p. Modulo 10403 * 107 = 1113121 the symmetric range is -556560 .. 556560,
        // so every coefficient of p returns. Dividing by 4 fails because 6 / 4 is not an integer.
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
        // The F_7 lines can be checked by hand: (a + 1)(3a + 4) = 3a^2 + 7a + 4 = -3 + 0 + 4 = 1,
        // since a^2 = -1. Over F_5, (a + 2)(a + 3) = a^2 + 5a + 6 = a^2 + 1, so the modulus splits
        // and inverting a + 2 must raise ReducibleModulusException.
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
    void seriesPrintsTheExpansionsAndTheSeriesComputedFromThem() throws Exception {
        String[] r = ProgramsTest.run("Example", "series");
        assertEquals("0", r[0], r[2]);
        assertEquals("", r[2]);
        // Each series is printed up to x^9 and ends in this shared order term; the Fibonacci
        // coefficients are reused for 1/(1 - x - x^2) and for the reciprocal of its expansion.
        String o = " + O(x^10)";
        String fibonacci = "1 + x + 2*x^2 + 3*x^3 + 5*x^4 + 8*x^5 + 13*x^6 + 21*x^7 + 34*x^8"
                + " + 55*x^9" + o;
        // The monicNewtonSeries coefficients 2, 1, 3, 4, 7, 11, ... each equal the sum of the two
        // before them, and truncate at 6 keeps only the terms below x^6, with no order term.
        assertEquals(String.join("\n", "F = SmallPrimeField(1000003)",
                "1/(1 - x): 1 + x + x^2 + x^3 + x^4 + x^5 + x^6 + x^7 + x^8 + x^9" + o,
                "1/(1 - x - x^2): " + fibonacci,
                "expand(1 - x - x^2): 1 - x - x^2" + o,
                "expand(1 - x - x^2, 1): -1 - 3*x - x^2" + o,
                "reciprocal(expand(1 - x - x^2)): " + fibonacci,
                "reciprocal(1/(1 - x - x^2)): 1 - x - x^2" + o,
                "(1/(1 - x))^3: 1 + 3*x + 6*x^2 + 10*x^3 + 15*x^4 + 21*x^5 + 28*x^6 + 36*x^7"
                        + " + 45*x^8 + 55*x^9" + o,
                "differentiate(1/(1 - x)): 1 + 2*x + 3*x^2 + 4*x^3 + 5*x^4 + 6*x^5 + 7*x^6"
                        + " + 8*x^7 + 9*x^8 + 10*x^9" + o,
                "integrate(differentiate(1/(1 - x))): x + x^2 + x^3 + x^4 + x^5 + x^6 + x^7"
                        + " + x^8 + x^9" + o,
                "monicNewtonSeries(x^2 - x - 1): 2 + x + 3*x^2 + 4*x^3 + 7*x^4 + 11*x^5"
                        + " + 18*x^6 + 29*x^7 + 47*x^8 + 76*x^9" + o,
                "truncate(1/(1 - x - x^2), 6): 1 + x + 2*x^2 + 3*x^3 + 5*x^4 + 8*x^5", ""), r[1]);
    }

    @Test
    void partialComputesInMakePartialRingAndFailsOnADivisionThatDoesNotDivide()
            throws Exception {
        String[] r = ProgramsTest.run("Example", "partial");
        assertEquals("0", r[0], r[2]);
        assertEquals("", r[2]);
        // The list lines can be checked: 2 + 5 + 7 + 12 = 26 and 2 * 5 * 7 * 12 = 840, while the
        // empty list gives 0 and 1.
        assertEquals(String.join("\n", "7 + 5: 12", "7 - 5: 2", "7 * 5: 35", "12 / 4: 3",
                "7 / 2: failed", "2 ^ 10: 1024", "5 < 7: 1", "7 <= 7: 1", "5 > 7: 0",
                "7 >= 5: 1", "-7: -7", "7 = 7: true, 7 = 5: false", "integer(12): 12",
                "coerce(true): 1, coerce(false): 0", "sum [2, 5, 7, 12]: 26, product: 840",
                "sum []: 0, product []: 1", ""), r[1]);
    }

    @Test
    void ringtestsPassOnTheIntegersAndOnSmallPrimeField7() throws Exception {
        String[] r = ProgramsTest.run("Example", "ringtests");
        assertEquals("0", r[0], r[2]);
        assertEquals("", r[2]);
        // Both rings must print the same law summary, so one string serves for the integers and
        // for SmallPrimeField(7).
        String laws = ".test: a = a, a + (-a) = 0, comm, -1, anticomm, dist hold on 10 random"
                + " triples";
        assertEquals(String.join("\n", "TestRing(the integers)" + laws,
                "TestRing(SmallPrimeField(7))" + laws, ""), r[1]);
    }

    @Test
    void logicAcceptsAPositiveAndANegatedLiteral() throws Exception {
        String[] r = ProgramsTest.run("Example", "logic");
        assertEquals("0", r[0], r[2]);
        assertEquals("", r[2]);
        assertEquals(String.join("\n", "testAtom(x1): true", "testAtom(~x1): true", ""), r[1]);
    }

    @Test
    void linalgPrintsKernelsRanksBoundsAndDeterminants() throws Exception {
        String[] r = ProgramsTest.run("Example", "linalg");
        assertEquals("0", r[0], r[2]);
        assertEquals("", r[2]);
        // The kernels can be checked against the rows: 1 + 5 + 1 = 7 is 0 mod 7, and -1 + 2 - 1 =
        // 0. B's determinant is 3(25 - 54) - (5 - 18) + 4(6 - 10) = -87 + 13 - 16 = -90. In 3 A
        // mod 7, the -1 of A becomes -3, which is 4.
        assertEquals(String.join("\n",
                "A: [1 1 1; 2 1 0; 2 2 2; 1 0 -1; 3 3 3; 0 1 2; 4 4 4]",
                "A mod 7: [1 1 1; 2 1 0; 2 2 2; 1 0 6; 3 3 3; 0 1 2; 4 4 4]",
                "3 A mod 7: [3 3 3; 6 3 0; 6 6 6; 3 0 4; 2 2 2; 0 3 6; 5 5 5]",
                "kernel of A mod 7: [1; 5; 1]",
                "rank lower bound of A: 2 (full rank: false)",
                "kernel of A (rank 2): [-1; 2; -1]",
                "B: [3 1 4; 1 5 9; 2 6 5]",
                "rank lower bound of B: 3 (full rank: true)",
                "hadamard bound of B: 326",
                "determinant of B: -90",
                "S: [1 2 3; 4 5 6; 7 8 9]",
                "determinant of S: 0", ""), r[1]);
    }

    @Test
    void multivariatePrintsTheExponentsThePolynomialsAndThePowers() throws Exception {
        String[] r = ProgramsTest.run("Example", "multivariate");
        assertEquals("0", r[0], r[2]);
        assertEquals("", r[2]);
        // x*z^2 and y^3 both have total degree 3, so they are ordered by the tie-break alone; that
        // comparison is the only one on which the deg-revlex and deg-lex blocks disagree, and
        // every other line is the same in both.
        assertEquals(String.join("\n",
                "deg-revlex x*z^2 + y^3: x*y^3*z^2",
                "deg-revlex x*z^2 < y^3: true",
                "deg-revlex y^3 < x*z^2: false",
                "deg-revlex x*z^2 < x^2*y: true",
                "deg-revlex gcd(x^2*y, x*y^3): x*y",
                "deg-revlex lcm(x^2*y, x*y^3): x^2*y^3",
                "deg-revlex cancel(lcm, x^2*y): y^2",
                "deg-revlex syzygy(x^2*y, x*y^3) left: y^2",
                "deg-revlex syzygy(x^2*y, x*y^3) right: x",
                "deg-revlex totalDegree(lcm): 5",
                "deg-revlex mainVariable(y*z^2): y",
                "deg-revlex exponentTest: done true",
                "deg-lex x*z^2 + y^3: x*y^3*z^2",
                "deg-lex x*z^2 < y^3: false",
                "deg-lex y^3 < x*z^2: true",
                "deg-lex x*z^2 < x^2*y: true",
                "deg-lex gcd(x^2*y, x*y^3): x*y",
                "deg-lex lcm(x^2*y, x*y^3): x^2*y^3",
                "deg-lex cancel(lcm, x^2*y): y^2",
                "deg-lex syzygy(x^2*y, x*y^3) left: y^2",
                "deg-lex syzygy(x^2*y, x*y^3) right: x",
                "deg-lex totalDegree(lcm): 5",
                "deg-lex mainVariable(y*z^2): y",
                "deg-lex exponentTest: done true",
                "a = x + 2*y - 3",
                "b = x*y - z",
                "a + b = x*y + x + 2*y - z - 3",
                "a - b = -x*y + x + 2*y + z - 3",
                "a * b = x^2*y + 2*x*y^2 - 3*x*y - x*z - 2*y*z + 3*z",
                "a^2 = x^2 + 4*x*y - 6*x + 4*y^2 - 12*y + 9",
                "b^3 = x^3*y^3 - 3*x^2*y^2*z + 3*x*y*z^2 - z^3",
                "(a + b) * (a - b) = a^2 - b^2: true",
                "IntegerPolynomial (s + t)^2 = s^2 + 2*s*t + t^2",
                "IntegerPolynomial (s - t) * (s^2 + s*t + t^2) = s^3 - t^3",
                "binomialTheorem(2, x*y, z - 1, 3) = 8*x^3*y^3 + 12*x^2*y^2*z -"
                + " 12*x^2*y^2 + 6*x*y*z^2 - 12*x*y*z + 6*x*y + z^3 - 3*z^2 + 3*z - 1",
                "= (2*x*y + z - 1)^3: true",
                "power_comm_0(a, 3) = x^3 + 6*x^2*y - 9*x^2 + 12*x*y^2 - 36*x*y + 27*x +"
                + " 8*y^3 - 36*y^2 + 54*y - 27",
                "= a^3: true",
                ""), r[1]);
    }

    @Test
    void univariatePrintsWhatEachJobComputed() throws Exception {
        String[] r = ProgramsTest.run("Example", "univariate");
        assertEquals("0", r[0], r[2]);
        assertEquals("", r[2]);
        // 5 * 2^3 * 7^2 = 1960 has (1 + 1)(3 + 1)(2 + 1) = 24 divisors, the count listed. sigma
        // maps x to x + 1, so sigma(p) = (x + 1)^2 + 3 = x^2 + 2x + 4 and sigma^3 gives (x + 3)^2
        // + 3. a = 2(x + 2)(x - 1)(x + 1) and b = (x - 1)(x - 2)(x + 2), so the gcd is x^2 + x - 2
        // with quotients 2x + 2 and x - 2.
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

    @Test
    void ezgcdFindsTheCommonFactorOfTwoPolynomialsInThreeVariables() throws Exception {
        String[] r = ProgramsTest.run("Example", "ezgcd");
        assertEquals("0", r[0], r[2]);
        assertEquals("", r[2]);
        // modP(7) gives symmetric residues: 20 = 21 - 1 gives -1, and 10 - 7 gives 3.
        assertEquals(String.join("\n",
                "a = x^2 + x*y*z - x*y + x - y^2*z + 3*y*z + 2*y - 6",
                "b = x^2 + x*y*z + x*z - x + y*z^2 + y*z - 2*z - 2",
                "ezGCD(a, b) gcd = x + y*z - 2",
                "ezGCD(a, b) a/gcd = x - y + 3",
                "ezGCD(a, b) b/gcd = x + z + 1",
                "gcd * a/gcd = a: true, gcd * b/gcd = b: true",
                "modP(7)(20) = -1, modP(7)(10) = 3",
                "asMultivariate(3*t^2 - 5, y) = 3*y^2 - 5",
                ""), r[1]);
    }
}
