package welrozo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static welrozo.Lookups.*;

import foamj.Clos;
import foamj.Format;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;
import org.junit.jupiter.api.Test;

/**
 * The rules of the linear algebra packages where they can fail: IntegerCRTLinearAlgebra's
 * determinant of singular matrices (0) and of known ones (the sign too, also when it takes
 * several primes), its kernel; OverdeterminedLinearSystemSolver's kernel! of overdetermined
 * systems over SmallPrimeField(p) with LinearAlgebra's kernel as nullspace function (on each path
 * of its splitting); SpecializationLinearAlgebra's rank lower bound. The matrices are the records
 * {nbrows, nbcolumns, data} of DenseMatrix; the exports are taken by name id and type hash.
 */
class LinearAlgebraTest {
    private static final int MACHINE_INTEGER = 33717313;
    private static final int BOOLEAN = 740244383;

    private static Record matrix(int[][] rows, boolean integers, int p) {
        int c = rows[0].length;
        Word[] data = new Word[rows.length * c];
        for (int i = 0; i < rows.length; i++) {
            for (int j = 0; j < c; j++) {
                data[i * c + j] = integers ? Word.U.fromBInt(BigInteger.valueOf(rows[i][j]))
                        : Word.U.fromSInt(Math.floorMod(rows[i][j], p));
            }
        }
        Record m = new Record(new Format(3));
        m.setField(0, "nbrows", (Value) Word.U.fromSInt(rows.length));
        m.setField(1, "nbcolumns", (Value) Word.U.fromSInt(c));
        m.setField(2, "data", (Value) Word.U.fromArray(data));
        return m;
    }

    private static int rows(Value m) {
        return Value.U.toRecord(m).getField(0, "nbrows").toSInt();
    }

    private static int columns(Value m) {
        return Value.U.toRecord(m).getField(1, "nbcolumns").toSInt();
    }

    private static Word[] data(Value m) {
        return (Word[]) Value.U.toRecord(m).getField(2, "data").toArray();
    }

    // ------------------------------------------------------------- over the integers

    private Value integers;
    private Value integerMatrices;
    private Value crt;

    private void overTheIntegers() {
        integers = global("sit_zfring", "sit_zfring_AldorInteger_165767817");
        integerMatrices = Clos.fromValue(global("sit_dnsemat", "sit_dnsemat_DenseMatrix_721744439"))
                .call(integers);
        crt = Clos.fromValue(global("sit_zcrtla", "sit_zcrtla_IntegerCRTLinearAlgebra_009028463"))
                .call(integers, integerMatrices);
    }

    /** The determinant as IntegerCRTLinearAlgebra gives it; it must not fail. */
    private BigInteger determinant(int[][] rows) {
        int hm = hash(integerMatrices);
        Value d = fn("stdGetWordRetWord0", crt, "determinant",
                map(type("Partial", hash(integers)), hm)).call(matrix(rows, true, 0));
        assertNotNull(d, "determinant failed");
        return Value.U.toRecord(d).getField(0, "val").toBInt();
    }

    private BigInteger hadamard(int[][] rows) {
        return fn("stdGetWordRetWord0", crt, "hadamard",
                map(hash(integers), hash(integerMatrices))).call(matrix(rows, true, 0)).toBInt();
    }

    /** The determinant by expansion along the first row. */
    private static BigInteger expansion(int[][] m) {
        if (m.length == 1) {
            return BigInteger.valueOf(m[0][0]);
        }
        BigInteger d = BigInteger.ZERO;
        for (int j = 0; j < m.length; j++) {
            int[][] minor = new int[m.length - 1][m.length - 1];
            for (int i = 1; i < m.length; i++) {
                for (int k = 0, l = 0; k < m.length; k++) {
                    if (k != j) {
                        minor[i - 1][l++] = m[i][k];
                    }
                }
            }
            BigInteger t = BigInteger.valueOf(m[0][j]).multiply(expansion(minor));
            d = j % 2 == 0 ? d.add(t) : d.subtract(t);
        }
        return d;
    }

    @Test
    void theDeterminantOfASingularMatrixIsZero() {
        overTheIntegers();
        int[][][] singular = {
            {{0, 0}, {0, 0}},
            {{1, 2, 3}, {4, 5, 6}, {7, 8, 9}},
            {{2, -1, 5}, {0, 0, 0}, {3, 7, -4}},
            {{1, 2, 3}, {-4, 0, 6}, {1, 2, 3}},
            // the last row is the sum of the first two; a bound above one prime
            {{40000, -35000, 2}, {31000, 52000, -7}, {71000, 17000, -5}},
        };
        for (int[][] m : singular) {
            assertEquals(BigInteger.ZERO, determinant(m));
        }
    }

    @Test
    void theDeterminantOfAKnownMatrixHasItsSign() {
        overTheIntegers();
        int[][][] known = {
            {{-7}},
            {{1, 0, 0}, {0, 1, 0}, {0, 0, 1}},
            {{0, 1, 0}, {1, 0, 0}, {0, 0, 1}},
            {{-2, 0}, {0, 3}},
            {{3, 1, 4}, {1, 5, 9}, {2, 6, 5}},
            {{1, 5, 9}, {3, 1, 4}, {2, 6, 5}},
            // large entries: the bound takes several primes, joined by combine
            {{40000, -35000, 2}, {31000, 52000, -7}, {71000, 17000, -15}},
            {{12345, -6789, 1011, 1213}, {-1415, 1617, 1819, -2021}, {2223, 2425, -2627, 2829},
                {3031, -3233, 3435, 3637}},
        };
        BigInteger[] expected = {BigInteger.valueOf(-7), BigInteger.ONE, BigInteger.ONE.negate(),
            BigInteger.valueOf(-6), BigInteger.valueOf(-90), BigInteger.valueOf(90), null, null};
        for (int i = 0; i < known.length; i++) {
            BigInteger e = expected[i] != null ? expected[i] : expansion(known[i]);
            assertEquals(e, expansion(known[i]));
            assertEquals(e, determinant(known[i]), "matrix " + i);
            assertTrue(hadamard(known[i]).compareTo(e.abs()) >= 0, "hadamard " + i);
        }
        assertTrue(expansion(known[7]).abs().bitLength() > 32);
        assertTrue(expansion(known[6]).signum() < 0);
    }

    @Test
    void theKernelOverTheIntegersIsExact() {
        overTheIntegers();
        int[][] a = {{1, 1, 1}, {2, 1, 0}, {2, 2, 2}, {1, 0, -1}, {3, 3, 3}, {0, 1, 2}, {4, 4, 4}};
        int hm = hash(integerMatrices);
        Value k = fn("stdGetWordWordRetWord0", crt, "kernel", map(hm, hm, MACHINE_INTEGER))
                .call(matrix(a, true, 0), Value.U.fromSInt(2));
        assertEquals(3, rows(k));
        assertEquals(1, columns(k));
        Word[] d = data(k);
        assertEquals(BigInteger.ONE.negate(), d[0].toBInt());
        assertEquals(BigInteger.valueOf(2), d[1].toBInt());
        assertEquals(BigInteger.ONE.negate(), d[2].toBInt());
    }

    @Test
    void theKernelOverTheIntegersHasSmallEntriesWhenTheEchelonFormHasFractions() {
        overTheIntegers();
        // reduced echelon form [1 1/2 0; 0 0 1]: every prime must give the same integer vector
        int[][] m = {{2, 1, 0}, {0, 0, 1}};
        int hm = hash(integerMatrices);
        Word[] d = data(fn("stdGetWordWordRetWord0", crt, "kernel", map(hm, hm, MACHINE_INTEGER))
                .call(matrix(m, true, 0), Value.U.fromSInt(2)));
        assertEquals(3, d.length);
        for (int[] row : m) {
            BigInteger s = BigInteger.ZERO;
            for (int j = 0; j < 3; j++) {
                s = s.add(BigInteger.valueOf(row[j]).multiply(d[j].toBInt()));
            }
            assertEquals(BigInteger.ZERO, s);
        }
        assertTrue(d[1].toBInt().signum() != 0);
        for (Word w : d) {
            assertTrue(w.toBInt().abs().bitLength() < 8, w.toBInt().toString());
        }
    }

    // ------------------------------------------------------------- over SmallPrimeField(p)

    private Value field;
    private Value fieldMatrices;
    private Clos kernelBang;
    private Clos nullspace;
    private Clos times;
    private Clos zeroP;

    private void overTheField(int p) {
        field = Clos.fromValue(global("sit_spf", "sit_spf_SmallPrimeField_100379620"))
                .call(Value.U.fromSInt(p));
        fieldMatrices = Clos.fromValue(global("sit_dnsemat", "sit_dnsemat_DenseMatrix_721744439"))
                .call(field);
        int hm = hash(fieldMatrices);
        Value linalg = Clos.fromValue(global("sit_linalg", "sit_linalg_LinearAlgebra_044013796"))
                .call(field, fieldMatrices);
        Value solver = Clos.fromValue(global("sit_overdet",
                "sit_overdet_OverdeterminedLinearSystemSolver_323838263")).call(field,
                fieldMatrices);
        nullspace = fn("stdGetWordRetWord0", linalg, "kernel", map(hm, hm));
        kernelBang = fn("stdGetWordWordRetWord0", solver, "kernel!",
                map(hm, hm, map(hm, hm)));
        times = fn("stdGetWordWordRetWord0", fieldMatrices, "*", map(hm, hm, hm));
        zeroP = fn("stdGetWordRetWord0", fieldMatrices, "zero?", map(BOOLEAN, hm));
    }

    /**
     * kernel! of the rows mod p: K has the columns of a basis of the kernel, and M K = 0. (An
     * empty kernel found from the even rows is given as the kernel of their product with the
     * odd rows' kernel, with as many rows as that has columns: only its columns are checked.)
     */
    private Value kernelOf(int[][] rows, int p, int dimension) {
        Record m = matrix(rows, false, p);
        Value k = kernelBang.call(m, nullspace);
        assertEquals(dimension, columns(k));
        if (dimension > 0) {
            assertEquals(rows[0].length, rows(k));
            assertTrue(zeroP.call(times.call(m, k)).toBool());
            // independent: the kernel of K has no columns
            assertEquals(0, columns(nullspace.call(k)));
        }
        return k;
    }

    @Test
    void theKernelOfAnOverdeterminedSystem() {
        int p = 101;
        overTheField(p);
        // odd rows of rank 1 (kernel of dimension 2), cut down by the even rows
        Value k = kernelOf(new int[][] {{1, 1, 1}, {2, 1, 0}, {2, 2, 2}, {1, 0, -1}, {3, 3, 3},
            {0, 1, 2}, {4, 4, 4}}, p, 1);
        Word[] d = data(k);
        // a multiple of (1, -2, 1)
        assertEquals(Math.floorMod(-2 * d[0].toSInt(), p), d[1].toSInt());
        assertEquals(d[0].toSInt(), d[2].toSInt());
        // the odd rows alone give the kernel, the even rows vanish on it
        kernelOf(new int[][] {{1, 2, 3}, {2, 4, 6}, {4, 5, 6}, {1, 1, 1}, {1, 2, 3},
            {3, 3, 3}}, p, 1);
        // full column rank: no kernel, from the odd rows alone or only with the even rows
        kernelOf(new int[][] {{1, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 1}, {0, 0}}, p, 0);
        kernelOf(new int[][] {{1, 1, 1}, {1, 0, 0}, {2, 2, 2}, {0, 1, 0}, {3, 3, 3},
            {0, 0, 1}, {4, 4, 4}}, p, 0);
        // twelve rows: the odd half is split again
        k = kernelOf(new int[][] {{1, 1, 1}, {2, 1, 0}, {3, 2, 1}, {0, 1, 2}, {5, 4, 3},
            {-1, 0, 1}, {4, 2, 0}, {6, 4, 2}, {6, 5, 4}, {7, 4, 1}, {3, 1, -1}, {5, 5, 5}}, p, 1);
        d = data(k);
        assertEquals(Math.floorMod(-2 * d[0].toSInt(), p), d[1].toSInt());
        assertEquals(d[0].toSInt(), d[2].toSInt());
        // the zero matrix: every vector
        kernelOf(new int[6][2], p, 2);
    }

    @Test
    void onlyTheNonzeroElementsOfTheFieldAreUnits() {
        overTheField(7);
        int h = hash(field);
        Clos unit = fn("stdGetWordRetWord0", field, "unit?", map(BOOLEAN, h));
        assertFalse(unit.call(constant(field, "0", h)).toBool());
        assertTrue(unit.call(constant(field, "1", h)).toBool());
    }

    // ------------------------------------------------------------- rank lower bound

    @Test
    void theRankLowerBoundOfAMatrixOfKnownRank() {
        overTheIntegers();
        int hm = hash(integerMatrices);
        Clos bound = fn("stdGetWordRetWord0", Clos.fromValue(global("sit_speclin",
                "sit_speclin_SpecializationLinearAlgebra_1011902259")).call(integers,
                integerMatrices), "rankLowerBound",
                map(type("Partial", type("Cross", BOOLEAN, MACHINE_INTEGER)), hm));
        Object[][] cases = {
            {new int[][] {{3, 1, 4}, {1, 5, 9}, {2, 6, 5}}, 3, true},
            {new int[][] {{1, 1, 1}, {2, 1, 0}, {2, 2, 2}, {1, 0, -1}, {3, 3, 3}}, 2, false},
            {new int[][] {{1, 2, 3, 4}, {0, 1, 0, 1}}, 2, true},
            {new int[][] {{1, 2, 3, 4}, {-2, -4, -6, -8}}, 1, false},
            {new int[][] {{0, 0}, {0, 0}}, 0, false},
            {new int[][] {{40000, -35000, 2}, {31000, 52000, -7}, {71000, 17000, -5}}, 2, false},
        };
        for (Object[] c : cases) {
            Value r = bound.call(matrix((int[][]) c[0], true, 0));
            assertNotNull(r, "rankLowerBound failed");
            Record v = (Record) Value.U.toRecord(r).getField(0, "val");
            assertEquals(c[1], v.getField(1, "").toSInt());
            assertEquals(c[2], v.getField(0, "").toBool());
        }
    }
}
