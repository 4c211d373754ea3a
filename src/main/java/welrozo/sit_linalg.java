package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Format;
import foamj.Globals;
import foamj.MultiRecord;
import foamj.Record;
import foamj.Value;
import foamj.Word;

/**
 * Runtime code for the sit_linalg compilation unit, which defines the LinearAlgebra(R, M)
 * package constructor: linear algebra over a field R on the matrices M = DenseMatrix(R). Its one
 * export, kernel, solves by Gaussian elimination with R's own exports. Matrices are read and made
 * as DenseMatrix's record {0 nbrows, 1 nbcolumns, 2 data (row-major Word array of R)}.
 */
public class sit_linalg implements FoamClass {

    /**
     * Formats: 2 for size/values records, 3 for size/nsize/values records and for the matrix
     * record, 1 for the module env, 2 for the env holding R and M, 9 for the package env.
     */
    private static final Format RECORD_FORMAT_2 = new Format(2);
    private static final Format RECORD_FORMAT_3 = new Format(3);
    private static final Format MATRIX_FORMAT = new Format(3);
    private static final Format ENV_FORMAT_1 = new Format(1);
    private static final Format ENV_FORMAT_2 = new Format(2);
    private static final Format ENV_FORMAT_9 = new Format(9);

    /** Name ids and strings of the export and of the imports from R, paired by index. */
    private static final int[] NAME_IDS = {
        317022711, 200089, 200090, 206475020, 200086, 200083, 318722696 };
    private static final String[] NAME_STRINGS = {
        "kernel\0", "0\0", "1\0", "zero?\0", "-\0", "*\0", "inv\0" };

    /** h("LinearAlgebra"), combined with the hashes of R and M to give the package hash. */
    private static final int LINEAR_ALGEBRA_HASH = 149668958;

    private Clos sit_linalg_init;
    private Clos runtime_init;
    private FoamContext ctxt;

    public sit_linalg(FoamContext ctxt) {
        this.ctxt = ctxt;
        sit_linalg_init = new Clos(null, initFn);
        runtime_init = ctxt.createLoadFn("runtime");
    }

    /** Runs (initializes) this compilation unit. */
    public void run() {
        sit_linalg_init.getProg().ocall(sit_linalg_init.getEnv(), new Value[0]);
    }

    private Fn initFn = new Fn("C0_sit__linalg") {
        public Value ocall(Env env, Value... vals) {
            init(env);
            return null;
        }
    };

    private void init(Env outerEnv) {
        // Module record layout: 0 the instance cache (null until first request).
        Env env = new Env(new EnvRecord(ENV_FORMAT_1), outerEnv);
        EnvRecord levelRec = env.level();
        callVoid(runtime_init);
        Globals.setGlobal("sit_linalg", Clos.fromValue(Globals.getGlobal("noOperation")));
        levelRec.setField(0, "", (Value) null);
        Globals.setGlobal("sit_linalg_LinearAlgebra_044013796", new Clos(env, linearAlgebraFn));
        Clos.fromValue(Globals.getGlobal("sit_linalg_LinearAlgebra_044013796")).getProg()
            .setInfo(0, LINEAR_ALGEBRA_HASH);
        Word[] ids = new Word[NAME_IDS.length];
        Word[] names = new Word[NAME_IDS.length];
        for (int i = 0; i < NAME_IDS.length; i++) {
            ids[i] = Word.U.fromSInt(NAME_IDS[i]);
            names[i] = Word.U.fromArray(NAME_STRINGS[i].toCharArray());
        }
        callVoidWordWord(Clos.fromValue(Globals.getGlobal("rtAddStrings")),
            Word.U.fromRec(sizeNsizeValues(ids)), Word.U.fromRec(sizeNsizeValues(names)));
    }

    private Fn linearAlgebraFn = new Fn("C1_LinearAlgebra") {
        public Value ocall(Env env, Value... vals) {
            return (Value) linearAlgebraMake(env, Word.U.fromValue(vals[0]),
                Word.U.fromValue(vals[1]));
        }
    };

    /** LinearAlgebra(R, M): the cached package for R and M, built on the first request. */
    private Word linearAlgebraMake(Env outerEnv, Word r, Word m) {
        Env env = new Env(new EnvRecord(ENV_FORMAT_2), outerEnv);
        EnvRecord levelRec = env.level();
        EnvRecord moduleRec = outerEnv.level();
        levelRec.setField(0, "R", (Value) r);
        levelRec.setField(1, "M", (Value) m);
        // The same two-element key record goes to rtCacheCheck and rtCacheAdd.
        Word[] key = new Word[2];
        Record keyRec = new Record(RECORD_FORMAT_2);
        keyRec.setField(0, "size", Value.U.fromSInt(2));
        keyRec.setField(1, "values", Value.U.fromArray(key));
        if (Word.U.fromValue(moduleRec.getField(0, "")) == null) {
            moduleRec.setField(0, "", (Value) callWordInt(
                Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
        }
        key[0] = Word.U.fromValue(levelRec.getField(0, "R"));
        key[1] = Word.U.fromValue(levelRec.getField(1, "M"));
        MultiRecord check = callMultiWordWord(Clos.fromValue(Globals.getGlobal("rtCacheCheck")),
            Word.U.fromValue(moduleRec.getField(0, "")), Word.U.fromRec(keyRec));
        // Field 1 is the hit flag; field 0 is the package on a hit.
        Word ret = Word.U.fromValue(check.getField(0, "value"));
        if (Word.U.fromValue(check.getField(1, "found")).toBool()) {
            return ret;
        }
        ret = callWordClos(Clos.fromValue(Globals.getGlobal("domainMake")),
            new Clos(env, addLevel0Fn));
        return callWordWordWordWord(Clos.fromValue(Globals.getGlobal("rtCacheAdd")),
            Word.U.fromValue(moduleRec.getField(0, "")), Word.U.fromRec(keyRec), ret);
    }

    private Fn addLevel0Fn = new Fn("C2_addLevel0") {
        public Value ocall(Env env, Value... vals) {
            return addLevel0(env, Word.U.fromValue(vals[0]));
        }
    };

    private Clos addLevel0(Env outerEnv, Word domain) {
        // No record of its own: it links the name and level-one closures to the env holding R
        // and M.
        Env env = new Env(null, outerEnv);
        EnvRecord paramRec = outerEnv.level();
        callWordWordClos(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), domain,
            new Clos(env, addNameFn));
        // LinearAlgebra(R, M) = hc(hash(M), hc(hash(R), h("LinearAlgebra"))).
        callWordWordInt(Clos.fromValue(Globals.getGlobal("domainAddHash!")), domain,
            foamj.Math.hashCombine(
                callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")),
                    Word.U.fromValue(paramRec.getField(1, "M"))),
                foamj.Math.hashCombine(
                    callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")),
                        Word.U.fromValue(paramRec.getField(0, "R"))),
                    LINEAR_ALGEBRA_HASH)));
        return new Clos(env, addLevel1Fn);
    }

    private Fn addNameFn = new Fn("C3_addNameFn") {
        public Value ocall(Env env, Value... vals) {
            return (Value) addName(env);
        }
    };

    // LinearAlgebra(R, M), from the name parts of the head, R and M.
    private Word addName(Env env) {
        EnvRecord paramRec = env.parent().level();
        Word[] parts = new Word[3];
        parts[0] = callWordChars(Clos.fromValue(Globals.getGlobal("namePartFrString")),
            "LinearAlgebra\0".toCharArray());
        parts[1] = callWordWord(Clos.fromValue(Globals.getGlobal("domainName")),
            Word.U.fromValue(paramRec.getField(0, "R")));
        parts[2] = callWordWord(Clos.fromValue(Globals.getGlobal("domainName")),
            Word.U.fromValue(paramRec.getField(1, "M")));
        Record partsRec = new Record(RECORD_FORMAT_2);
        partsRec.setField(0, "size", Value.U.fromSInt(3));
        partsRec.setField(1, "values", Value.U.fromArray(parts));
        return callWordBoolRecord(Clos.fromValue(Globals.getGlobal("namePartConcat")), false,
            partsRec);
    }

    private Fn addLevel1Fn = new Fn("C4_addLevel1") {
        public Value ocall(Env env, Value... vals) {
            return (Value) addLevel1(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        }
    };

    /*
     * Package env record (9 fields): 0 the hash of %, 1 the export kernel, 2 R, 3 R's "0" and
     * 4 R's "1" (lazy), 5 to 8 R's zero?, -, *, inv.
     */
    private Word addLevel1(Env env, Word domain, Word hashCode) {
        EnvRecord paramRec = env.parent().level();
        Env pkgEnv = new Env(new EnvRecord(ENV_FORMAT_9), env);
        EnvRecord pkgRec = pkgEnv.level();
        Word[] names = new Word[1];
        Word[] types = new Word[1];
        Word[] values = new Word[1];
        callWordWord(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")), domain);
        callVoidWordRecords3(Clos.fromValue(Globals.getGlobal("domainAddExports!")), domain,
            sizeNsizeValues(names), sizeNsizeValues(types), sizeNsizeValues(values));

        pkgRec.setField(0, "", Value.U.fromSInt(hashCode.toSInt()));
        pkgRec.setField(1, "kernel", new Clos(pkgEnv, kernelFn));

        // Imports from R, with the type hashes built from R's hash r: 0 and 1: r;
        // zero?: (R)->Boolean; -, *: (R,R)->R; inv: (R)->R.
        Word r = Word.U.fromValue(paramRec.getField(0, "R"));
        pkgRec.setField(2, "dom", (Value) r);
        int rHash = callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")), r);
        int rArg = foamj.Math.hashCombine(rHash, 51489085);
        int rMap = foamj.Math.hashCombine(32236, rArg);
        int rPredicate = foamj.Math.hashCombine(740244383, rMap);
        int rUnary = foamj.Math.hashCombine(rHash, rMap);
        int rBinary = foamj.Math.hashCombine(rHash,
            foamj.Math.hashCombine(32236, foamj.Math.hashCombine(rHash, rArg)));
        Clos lazy = Clos.fromValue(Globals.getGlobal("lazyGetExport!"));
        pkgRec.setField(3, "0", (Value) callWordWordIntInt(lazy, r, 200089, rHash));
        pkgRec.setField(4, "1", (Value) callWordWordIntInt(lazy, r, 200090, rHash));
        pkgRec.setField(5, "zero?", getter("stdGetWordRetWord0", r, 206475020, rPredicate));
        pkgRec.setField(6, "-", getter("stdGetWordWordRetWord0", r, 200086, rBinary));
        pkgRec.setField(7, "*", getter("stdGetWordWordRetWord0", r, 200083, rBinary));
        pkgRec.setField(8, "inv", getter("stdGetWordRetWord0", r, 318722696, rUnary));

        // kernel: (M) -> M, with m the hash of M.
        int mHash = callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")),
            Word.U.fromValue(paramRec.getField(1, "M")));
        names[0] = Word.U.fromSInt(317022711);
        types[0] = Word.U.fromSInt(foamj.Math.hashCombine(mHash,
            foamj.Math.hashCombine(32236, foamj.Math.hashCombine(mHash, 51489085))));
        values[0] = Word.U.fromValue(pkgRec.getField(1, "kernel"));
        return domain;
    }

    /** The export of r under the name id and type hash, through the stdGet adapter named. */
    private static Clos getter(String adapter, Word r, int name, int type) {
        return callClosWord(Clos.fromValue(Globals.getGlobal(adapter)),
            callWordWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                r, name, type));
    }

    private Fn kernelFn = new Fn("C5_kernel") {
        public Value ocall(Env env, Value... vals) {
            return kernel(env, Word.U.fromValue(vals[0]));
        }
    };

    /**
     * A c x k matrix whose columns are a basis of the kernel of the r x c matrix a (k = c minus
     * the rank; k = 0 gives a c x 0 matrix). A copy of a is brought to reduced row echelon form;
     * the basis vector of a free column f has 1 at f, 0 at the other free columns and minus the
     * row's entry in column f at each pivot column. a is left unchanged.
     */
    private Record kernel(Env env, Word a) {
        EnvRecord pkgRec = env.level();
        Clos force = Clos.fromValue(Globals.getGlobal("lazyForceImport"));
        Word zero = callWordWord(force, Word.U.fromValue(pkgRec.getField(3, "0")));
        Word one = callWordWord(force, Word.U.fromValue(pkgRec.getField(4, "1")));
        Clos zeroP = Clos.fromValue(pkgRec.getField(5, "zero?"));
        Clos minus = Clos.fromValue(pkgRec.getField(6, "-"));
        Clos times = Clos.fromValue(pkgRec.getField(7, "*"));
        Clos inv = Clos.fromValue(pkgRec.getField(8, "inv"));

        Record ma = (Record) a;
        int r = Word.U.fromValue(ma.getField(0, "nbrows")).toSInt();
        int c = Word.U.fromValue(ma.getField(1, "nbcolumns")).toSInt();
        Word[] data = (Word[]) Word.U.toArray(Word.U.fromValue(ma.getField(2, "data")));
        Word[][] rows = new Word[r][];
        for (int i = 0; i < r; i++) {
            rows[i] = java.util.Arrays.copyOfRange(data, i * c, (i + 1) * c);
        }

        // pivotCol[k] is the pivot column of row k; free columns are marked in isFree.
        int[] pivotCol = new int[Math.min(r, c)];
        boolean[] isFree = new boolean[c];
        int rank = 0;
        for (int j = 0; j < c; j++) {
            int p = rank;
            while (p < r && callWordWord(zeroP, rows[p][j]).toBool()) {
                p++;
            }
            if (p == r) {
                isFree[j] = true;
                continue;
            }
            Word[] pivotRow = rows[p];
            rows[p] = rows[rank];
            rows[rank] = pivotRow;
            // Scale the pivot row so that its pivot is 1.
            Word s = callWordWord(inv, pivotRow[j]);
            pivotRow[j] = one;
            for (int l = j + 1; l < c; l++) {
                pivotRow[l] = callWordWordWord(times, s, pivotRow[l]);
            }
            // Clear column j in every other row.
            for (int i = 0; i < r; i++) {
                if (i == rank || callWordWord(zeroP, rows[i][j]).toBool()) {
                    continue;
                }
                Word f = rows[i][j];
                rows[i][j] = zero;
                for (int l = j + 1; l < c; l++) {
                    rows[i][l] = callWordWordWord(minus, rows[i][l],
                        callWordWordWord(times, f, pivotRow[l]));
                }
            }
            pivotCol[rank] = j;
            rank++;
        }

        int k = c - rank;
        Word[] basis = new Word[c * k];
        java.util.Arrays.fill(basis, zero);
        int t = 0;
        for (int f = 0; f < c; f++) {
            if (!isFree[f]) {
                continue;
            }
            basis[f * k + t] = one;
            for (int i = 0; i < rank; i++) {
                basis[pivotCol[i] * k + t] = callWordWordWord(minus, zero, rows[i][f]);
            }
            t++;
        }
        Record m = new Record(MATRIX_FORMAT);
        m.setField(0, "nbrows", (Value) Word.U.fromSInt(c));
        m.setField(1, "nbcolumns", (Value) Word.U.fromSInt(k));
        m.setField(2, "data", (Value) Word.U.fromArray(basis));
        return m;
    }

    /**
     * Each helper packs its arguments into a Value array for Clos.call. The name gives the result
     * type, then the argument types.
     */
    private static void callVoid(Clos clos) {
        clos.call(new Value[] {});
    }

    private static void callVoidWordWord(Clos clos, Word word0, Word word1) {
        clos.call(new Value[] { (Value) word0, (Value) word1 });
    }

    private static void callVoidWordRecords3(Clos clos, Word word0, Record rec1, Record rec2,
            Record rec3) {
        clos.call(new Value[] { (Value) word0, rec1, rec2, rec3 });
    }

    private static Word callWordWord(Clos clos, Word word0) {
        return Word.U.fromValue(clos.call(new Value[] { (Value) word0 }));
    }

    private static Word callWordWordWord(Clos clos, Word word0, Word word1) {
        return Word.U.fromValue(clos.call(new Value[] { (Value) word0, (Value) word1 }));
    }

    private static Word callWordWordWordWord(Clos clos, Word word0, Word word1, Word word2) {
        return Word.U.fromValue(clos.call(new Value[] { (Value) word0, (Value) word1,
            (Value) word2 }));
    }

    private static Word callWordWordInt(Clos clos, Word word0, int int1) {
        return Word.U.fromValue(clos.call(new Value[] { (Value) word0, Value.U.fromSInt(int1) }));
    }

    private static Word callWordWordIntInt(Clos clos, Word word0, int int1, int int2) {
        return Word.U.fromValue(clos.call(new Value[] { (Value) word0, Value.U.fromSInt(int1),
            Value.U.fromSInt(int2) }));
    }

    private static Word callWordWordClos(Clos clos, Word word0, Clos clos1) {
        return Word.U.fromValue(clos.call(new Value[] { (Value) word0, clos1 }));
    }

    private static Word callWordChars(Clos clos, char[] chars0) {
        return Word.U.fromValue(clos.call(new Value[] { Value.U.fromArray(chars0) }));
    }

    private static Word callWordBoolRecord(Clos clos, boolean bool0, Record rec1) {
        return Word.U.fromValue(clos.call(new Value[] { Value.U.fromBool(bool0), rec1 }));
    }

    private static Word callWordInt(Clos clos, int int0) {
        return Word.U.fromValue(clos.call(new Value[] { Value.U.fromSInt(int0) }));
    }

    private static Word callWordClos(Clos clos, Clos clos0) {
        return Word.U.fromValue(clos.call(new Value[] { clos0 }));
    }

    private static int callIntWord(Clos clos, Word word0) {
        return clos.call(new Value[] { (Value) word0 }).toSInt();
    }

    private static Clos callClosWord(Clos clos, Word word0) {
        return Clos.fromValue(clos.call(new Value[] { (Value) word0 }));
    }

    /** The reply carries several results and is read as a MultiRecord. */
    private static MultiRecord callMultiWordWord(Clos clos, Word word0, Word word1) {
        return clos.call(new Value[] { (Value) word0, (Value) word1 }).toMulti();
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
