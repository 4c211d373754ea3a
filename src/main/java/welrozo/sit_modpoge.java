package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Format;
import foamj.Globals;
import foamj.Record;
import foamj.Value;
import foamj.Word;

/**
 * Runtime code for the sit_modpoge compilation unit, which defines the package
 * ModulopGaussElimination: Gaussian elimination on matrices of machine integers modulo a prime p
 * of half a machine word. A matrix is an array of its rows, each a Word array of residues in
 * 0..p-1; the exports work in place (the !) and leave the matrix in row echelon form:
 * rank!(a, rows, cols, p), determinant!(a, n, p), and kernel!(a, rows, cols, p, k), which writes
 * a basis of the kernel into the columns of k (an array of cols rows) and gives its dimension.
 * The kernel basis is the image mod p of one integer basis, the same for every prime that keeps
 * the rank and the pivot columns: each vector has the determinant of the pivot block at its free
 * column, so that its entries are the integer minors of Cramer's rule.
 */
public class sit_modpoge implements FoamClass {

    /** Format 3 for size/nsize/values records. */
    private static final Format RECORD_FORMAT_3 = new Format(3);

    /** Name ids and strings of the exports, paired by index. */
    private static final int[] NAME_IDS = { 285089498, 50136488, 931636353 };
    private static final String[] NAME_STRINGS = { "rank!\0", "determinant!\0", "kernel!\0" };
    /**
     * The type hashes, as the callers write them (sit_speclin rank!, sit_zcrtla determinant! and
     * kernel!): the types involve no parameter.
     */
    private static final int[] TYPE_HASHES = { 161777259, 493783387, 1033912703 };

    /** h("ModulopGaussElimination"): the package hash, as the package has no parameters. */
    private static final int PACKAGE_HASH = 405730507;

    private Clos sit_modpoge_init;
    private Clos runtime_init;
    private FoamContext ctxt;

    public sit_modpoge(FoamContext ctxt) {
        this.ctxt = ctxt;
        sit_modpoge_init = new Clos(null, initFn);
        runtime_init = ctxt.createLoadFn("runtime");
    }

    /** Runs (initializes) this compilation unit. */
    public void run() {
        sit_modpoge_init.getProg().ocall(sit_modpoge_init.getEnv(), new Value[0]);
    }

    private Fn initFn = new Fn("C0_sit__modpoge") {
        public Value ocall(Env env, Value... vals) {
            init(env);
            return null;
        }
    };

    private void init(Env outerEnv) {
        runtime_init.call(new Value[] {});
        Globals.setGlobal("sit_modpoge", Clos.fromValue(Globals.getGlobal("noOperation")));
        Word[] ids = new Word[NAME_IDS.length];
        Word[] names = new Word[NAME_IDS.length];
        for (int i = 0; i < NAME_IDS.length; i++) {
            ids[i] = Word.U.fromSInt(NAME_IDS[i]);
            names[i] = Word.U.fromArray(NAME_STRINGS[i].toCharArray());
        }
        Clos.fromValue(Globals.getGlobal("rtAddStrings")).call(new Value[] {
            sizeNsizeValues(ids), sizeNsizeValues(names) });
        Globals.setGlobal("sit_modpoge_ModulopGaussElimination_052249403",
            Clos.fromValue(Globals.getGlobal("domainMake")).call(new Value[] {
                new Clos(outerEnv, addLevel0Fn) }));
    }

    private Fn addLevel0Fn = new Fn("C1_addLevel0") {
        public Value ocall(Env env, Value... vals) {
            Value pkg = vals[0];
            Clos.fromValue(Globals.getGlobal("domainAddNameFn!")).call(new Value[] { pkg,
                Clos.fromValue(Globals.getGlobal("rtConstNameFn")).call(new Value[] {
                    Value.U.fromArray("ModulopGaussElimination\0".toCharArray()) }) });
            Clos.fromValue(Globals.getGlobal("domainAddHash!")).call(new Value[] { pkg,
                Value.U.fromSInt(PACKAGE_HASH) });
            return new Clos(new Env(null, env), addLevel1Fn);
        }
    };

    private Fn addLevel1Fn = new Fn("C2_addLevel1") {
        public Value ocall(Env env, Value... vals) {
            Value pkg = vals[0];
            Clos.fromValue(Globals.getGlobal("domainMakeDispatch")).call(new Value[] { pkg });
            Fn[] fns = { rankFn, determinantFn, kernelFn };
            Word[] names = new Word[fns.length];
            Word[] types = new Word[fns.length];
            Word[] values = new Word[fns.length];
            for (int i = 0; i < fns.length; i++) {
                names[i] = Word.U.fromSInt(NAME_IDS[i]);
                types[i] = Word.U.fromSInt(TYPE_HASHES[i]);
                values[i] = Word.U.fromClos(new Clos(env, fns[i]));
            }
            Clos.fromValue(Globals.getGlobal("domainAddExports!")).call(new Value[] { pkg,
                sizeNsizeValues(names), sizeNsizeValues(types), sizeNsizeValues(values) });
            return pkg;
        }
    };

    private Fn rankFn = new Fn("C3_rank_BANG_") {
        public Value ocall(Env env, Value... vals) {
            int[][] a = rows(vals[0], vals[1].toSInt(), vals[2].toSInt());
            int rank = echelon(a, vals[2].toSInt(), vals[3].toSInt(), null, null);
            store(vals[0], a);
            return Value.U.fromSInt(rank);
        }
    };

    private Fn determinantFn = new Fn("C4_determinant_BANG_") {
        public Value ocall(Env env, Value... vals) {
            int n = vals[1].toSInt();
            int p = vals[2].toSInt();
            int[][] a = rows(vals[0], n, n);
            long det = determinant(a, n, p);
            store(vals[0], a);
            return Value.U.fromSInt((int) det);
        }
    };

    private Fn kernelFn = new Fn("C5_kernel_BANG_") {
        public Value ocall(Env env, Value... vals) {
            int rows = vals[1].toSInt();
            int cols = vals[2].toSInt();
            int p = vals[3].toSInt();
            int[][] a = rows(vals[0], rows, cols);
            int[][] m = rows(vals[0], rows, cols);
            int[] pivots = new int[Math.min(rows, cols)];
            int rank = echelon(a, cols, p, pivots, null);
            store(vals[0], a);
            long d = pivotBlock(m, rank, pivots, p);
            return Value.U.fromSInt(kernel(a, rank, cols, p, pivots, d, vals[4]));
        }
    };

    /** The determinant of the n x n matrix a mod p; a is left in row echelon form. */
    private static long determinant(int[][] a, int n, int p) {
        int[] sign = { 1 };
        int rank = echelon(a, n, p, null, sign);
        // The product of the pivots, negated once for each row swap; 0 below full rank.
        long det = rank < n ? 0 : (sign[0] + p) % p;
        for (int i = 0; i < rank; i++) {
            det = det * a[i][i] % p;
        }
        return det;
    }

    /**
     * The determinant mod p of the pivot block of m: its pivot columns, in the first rows that are
     * independent on them (the pivot columns of the transpose), both in their order in m.
     */
    private static long pivotBlock(int[][] m, int rank, int[] pivots, int p) {
        int[][] t = new int[rank][m.length];
        for (int i = 0; i < rank; i++) {
            for (int r = 0; r < m.length; r++) {
                t[i][r] = m[r][pivots[i]];
            }
        }
        int[] rows = new int[rank];
        echelon(t, m.length, p, rows, null);
        int[][] b = new int[rank][rank];
        for (int i = 0; i < rank; i++) {
            for (int j = 0; j < rank; j++) {
                b[i][j] = m[rows[i]][pivots[j]];
            }
        }
        return determinant(b, rank, p);
    }

    /**
     * Brings the rows of a to row echelon form mod p, the pivot of each row the first nonzero
     * entry of a column that no row above has. With pivots given, the form is reduced: each
     * pivot is 1 and the only nonzero of its column, and pivots[k] is the pivot column of row k.
     * With sign given, sign[0] is negated at each row swap and the rows are not scaled. Gives the
     * rank.
     */
    private static int echelon(int[][] a, int cols, int p, int[] pivots, int[] sign) {
        int rank = 0;
        for (int j = 0; j < cols && rank < a.length; j++) {
            int r = rank;
            while (r < a.length && a[r][j] == 0) {
                r++;
            }
            if (r == a.length) {
                continue;
            }
            if (r != rank) {
                int[] t = a[r];
                a[r] = a[rank];
                a[rank] = t;
                if (sign != null) {
                    sign[0] = -sign[0];
                }
            }
            int[] pivot = a[rank];
            if (pivots != null) {
                long s = inverse(pivot[j], p);
                for (int l = j; l < cols; l++) {
                    pivot[l] = (int) (s * pivot[l] % p);
                }
                pivots[rank] = j;
            }
            long inv = inverse(pivot[j], p);
            for (int i = pivots != null ? 0 : rank + 1; i < a.length; i++) {
                if (i == rank || a[i][j] == 0) {
                    continue;
                }
                // row i -= f * pivot row, with f = a[i][j] / pivot[j]
                long f = a[i][j] * inv % p;
                for (int l = j; l < cols; l++) {
                    a[i][l] = (int) ((a[i][l] + (p - f) * pivot[l]) % p);
                }
            }
            rank++;
        }
        return rank;
    }

    /**
     * Writes into the columns of k the basis of the kernel of the reduced form a: the vector of a
     * free column f has d at f, 0 at the other free columns and minus d times the entry of row i
     * in column f at the pivot column of row i. Gives the number of vectors, cols - rank.
     */
    private static int kernel(int[][] a, int rank, int cols, int p, int[] pivots, long d,
            Value k) {
        Word[] out = (Word[]) Word.U.toArray(Word.U.fromValue(k));
        boolean[] pivot = new boolean[cols];
        for (int i = 0; i < rank; i++) {
            pivot[pivots[i]] = true;
        }
        int t = 0;
        for (int f = 0; f < cols; f++) {
            if (pivot[f]) {
                continue;
            }
            for (int i = 0; i < cols; i++) {
                ((Word[]) Word.U.toArray(out[i]))[t] = Word.U.fromSInt(i == f ? (int) d : 0);
            }
            for (int i = 0; i < rank; i++) {
                ((Word[]) Word.U.toArray(out[pivots[i]]))[t] =
                    Word.U.fromSInt((int) (d * (p - a[i][f]) % p));
            }
            t++;
        }
        return t;
    }

    /** The inverse of a mod p, a not 0 mod p: a^(p-2) by repeated squaring. */
    private static long inverse(long a, int p) {
        long r = 1;
        long s = a % p;
        for (int e = p - 2; e > 0; e >>= 1) {
            if ((e & 1) != 0) {
                r = r * s % p;
            }
            s = s * s % p;
        }
        return r;
    }

    /** The first rows x cols entries of the array of rows a. */
    private static int[][] rows(Value a, int rows, int cols) {
        Word[] in = (Word[]) Word.U.toArray(Word.U.fromValue(a));
        int[][] r = new int[rows][cols];
        for (int i = 0; i < rows; i++) {
            Word[] row = (Word[]) Word.U.toArray(in[i]);
            for (int j = 0; j < cols; j++) {
                r[i][j] = row[j].toSInt();
            }
        }
        return r;
    }

    /** Writes the rows of r back into the array of rows a, in place. */
    private static void store(Value a, int[][] r) {
        Word[] out = (Word[]) Word.U.toArray(Word.U.fromValue(a));
        for (int i = 0; i < r.length; i++) {
            Word[] row = (Word[]) Word.U.toArray(out[i]);
            for (int j = 0; j < r[i].length; j++) {
                row[j] = Word.U.fromSInt(r[i][j]);
            }
        }
    }

    /** A size/nsize/values record over the array, as rtAddStrings and domainAddExports! take. */
    private static Record sizeNsizeValues(Word[] values) {
        Record rec = new Record(RECORD_FORMAT_3);
        rec.setField(0, "size", Value.U.fromSInt(values.length));
        rec.setField(1, "nsize", Value.U.fromSInt(values.length));
        rec.setField(2, "values", (Value) Word.U.fromArray(values));
        return rec;
    }
}
