package welrozo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static welrozo.Lookups.*;

import foamj.Clos;
import foamj.Format;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import org.junit.jupiter.api.Test;

/**
 * kernel of LinearAlgebra(SmallPrimeField(p), DenseMatrix(SmallPrimeField(p))), with the exports
 * taken as sit_modpoge_jtest takes them and the matrices built as its records {nbrows,
 * nbcolumns, data}.
 */
class KernelTest {
    private Value field;
    private Value matrices;
    private Clos kernel;
    private Clos times;
    private Clos zeroP;
    private Clos random;
    private Word zero;
    private Word one;

    private void over(int p) {
        field = Clos.fromValue(global("sit_spf", "sit_spf_SmallPrimeField_100379620"))
                .call(Value.U.fromSInt(p));
        matrices = Clos.fromValue(global("sit_dnsemat", "sit_dnsemat_DenseMatrix_721744439"))
                .call(field);
        Value linalg = Clos.fromValue(global("sit_linalg", "sit_linalg_LinearAlgebra_044013796"))
                .call(field, matrices);
        kernel = fn("stdGetWordRetWord0", linalg, 317022711, 649046018);
        times = fn("stdGetWordWordRetWord0", matrices, 200083, 429510336);
        zeroP = fn("stdGetWordRetWord0", matrices, 206475020, 640070080);
        random = fn("stdGetWordWordRetWord0", matrices, 787170551, 829834710);
        zero = Word.U.fromValue(constant(field, "0", 603160838));
        one = Word.U.fromValue(constant(field, "1", 603160838));
    }

    private static int rows(Record m) {
        return m.getField(0, "nbrows").toSInt();
    }

    private static int columns(Record m) {
        return m.getField(1, "nbcolumns").toSInt();
    }

    private static Word[] data(Record m) {
        return (Word[]) m.getField(2, "data").toArray();
    }

    private static Record matrix(int r, int c, Word[] data) {
        Record m = new Record(new Format(3));
        m.setField(0, "nbrows", (Value) Word.U.fromSInt(r));
        m.setField(1, "nbcolumns", (Value) Word.U.fromSInt(c));
        m.setField(2, "data", (Value) Word.U.fromArray(data));
        return m;
    }

    private Record random(int r, int c) {
        return (Record) random.call((Value) Word.U.fromSInt(r), (Value) Word.U.fromSInt(c));
    }

    private Record times(Record a, Record b) {
        return (Record) times.call(a, b);
    }

    private boolean zeroP(Record m) {
        return zeroP.call(m).toBool();
    }

    private Record kernel(Record m) {
        return (Record) kernel.call(m);
    }

    /** A kernel basis of m: c rows, no dependent columns, and m * k = 0. */
    private Record checkedKernel(Record m) {
        Record k = kernel(m);
        assertEquals(columns(m), rows(k));
        assertEquals(0, columns(kernel(k)), "the kernel's columns are independent");
        assertTrue(zeroP(times(m, k)), "m * kernel(m) = 0");
        return k;
    }

    /** A random element other than 0. */
    private Word nonZero() {
        Record x;
        do {
            x = random(1, 1);
        } while (zeroP(x));
        return data(x)[0];
    }

    /**
     * An r x c matrix of rank s: a random r x s times s x c product, whose top and left s x s
     * blocks are diagonal with entries other than 0.
     */
    private Record ofRank(int r, int c, int s) {
        Record a = random(r, s);
        Record b = random(s, c);
        for (int i = 0; i < s; i++) {
            for (int j = 0; j < s; j++) {
                data(a)[i * s + j] = i == j ? nonZero() : zero;
                data(b)[i * c + j] = i == j ? nonZero() : zero;
            }
        }
        return times(a, b);
    }

    private boolean equal(Word a, Word b) {
        int h = 603160838;
        return fn("stdGetWordWordRetWord0", field, 200102, map(740244383, h, h))
                .call((Value) a, (Value) b).toBool();
    }

    /** Full rank, a zero column, and m * kernel(m) = 0 with c - s columns for rank s. */
    private void kernelRules() {
        // Full rank: the kernel of an identity has no columns.
        Word[] id = new Word[16];
        for (int i = 0; i < 16; i++) {
            id[i] = i % 5 == 0 ? one : zero;
        }
        Record k = kernel(matrix(4, 4, id));
        assertEquals(4, rows(k));
        assertEquals(0, columns(k));
        // A zero column j, the others an upper triangular block with no 0 on its diagonal: the
        // kernel is e_j.
        for (int j = 0; j < 4; j++) {
            Word[] d = data(random(3, 4));
            for (int i = 0; i < 3; i++) {
                for (int l = 0; l < 4; l++) {
                    int col = l < j ? l : l - 1;
                    if (l == j || col < i) {
                        d[i * 4 + l] = zero;
                    } else if (col == i) {
                        d[i * 4 + l] = nonZero();
                    }
                }
            }
            k = checkedKernel(matrix(3, 4, d));
            assertEquals(1, columns(k));
            for (int i = 0; i < 4; i++) {
                assertTrue(equal(i == j ? one : zero, data(k)[i]),
                        "entry " + i + " of the kernel when column " + j + " is zero");
            }
        }
        // A matrix of rank s has a kernel of c - s columns.
        for (int[] rcs : new int[][] {{5, 5, 5}, {5, 5, 3}, {10, 10, 7}, {7, 8, 7}, {7, 8, 2},
                {3, 6, 0}, {8, 3, 2}}) {
            assertEquals(rcs[1] - rcs[2], columns(checkedKernel(ofRank(rcs[0], rcs[1], rcs[2]))));
        }
    }

    @Test
    void kernelIsABasisOfTheSolutionsOfMX0() {
        over(2);
        kernelRules();
        // Over F2 every solution of m x = 0 is counted: there are 2^k of them when the kernel has
        // k columns.
        for (int[] rc : new int[][] {{5, 5}, {7, 8}, {3, 6}, {8, 3}}) {
            for (int n = 0; n < 10; n++) {
                Record m = random(rc[0], rc[1]);
                int k = columns(checkedKernel(m));
                int solutions = 0;
                for (int x = 0; x < 1 << rc[1]; x++) {
                    Word[] v = new Word[rc[1]];
                    for (int i = 0; i < rc[1]; i++) {
                        v[i] = (x >> i & 1) == 1 ? one : zero;
                    }
                    if (zeroP(times(m, matrix(rc[1], 1, v)))) {
                        solutions++;
                    }
                }
                assertEquals(1 << k, solutions);
            }
        }
        over(10007);
        kernelRules();
    }
}
