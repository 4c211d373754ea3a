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
}
