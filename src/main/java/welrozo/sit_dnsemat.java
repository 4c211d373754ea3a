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
 * Runtime code for the sit_dnsemat compilation unit, which defines the DenseMatrix(R) domain
 * constructor: matrices over R stored densely. A matrix is the record {0 nbrows, 1 nbcolumns,
 * 2 data}: the two sizes are SInt words and data is a Word array of the nbrows * nbcolumns
 * entries of R, row by row. Callers build and read this record directly. Every entry operation
 * goes through R's own exports. Rows and columns are numbered from 1. The domain has the
 * category MatrixCategory(R) (sit_matcat), whose defaults it takes.
 */
public class sit_dnsemat implements FoamClass {

    /**
     * Formats: 2 for size/values records and for the dimensions, 3 for size/nsize/values
     * records and for the matrix record, 1 for the env holding R, 3 for the module env, 82 for
     * the domain env (callers read its field 81).
     */
    private static final Format RECORD_FORMAT_2 = new Format(2);
    private static final Format RECORD_FORMAT_3 = new Format(3);
    private static final Format MATRIX_FORMAT = new Format(3);
    private static final Format ENV_FORMAT_1 = new Format(1);
    private static final Format ENV_FORMAT_3 = new Format(3);
    private static final Format ENV_FORMAT_82 = new Format(82);

    /** Name ids and strings of the exports and of the imports from R, paired by index. */
    private static final int[] NAME_IDS = {
        581887332, 787170551, 200083, 206475020, 200089, 200084, 287534419, 485190101,
        310860102, 306472243, 55906833 };
    private static final String[] NAME_STRINGS = {
        "zero\0", "random\0", "*\0", "zero?\0", "0\0", "+\0", "dimensions\0",
        "numberOfRows\0", "numberOfColumns\0", "apply\0", "set!\0" };

    /** h("DenseMatrix"), combined with the hash of R to give the domain hash. */
    private static final int DENSE_MATRIX_HASH = 171762407;

    private Clos sit_dnsemat_init;
    private Clos runtime_init;
    private Clos sit_matcat_init;
    private FoamContext ctxt;

    public sit_dnsemat(FoamContext ctxt) {
        this.ctxt = ctxt;
        sit_dnsemat_init = new Clos(null, initFn);
        runtime_init = ctxt.createLoadFn("runtime");
        sit_matcat_init = ctxt.createLoadFn("sit_matcat");
    }

    /** Runs (initializes) this compilation unit. */
    public void run() {
        sit_dnsemat_init.getProg().ocall(sit_dnsemat_init.getEnv(), new Value[0]);
    }

    private Fn initFn = new Fn("C0_sit__dnsemat") {
        public Value ocall(Env env, Value... vals) {
            init(env);
            return null;
        }
    };

    private void init(Env outerEnv) {
        // Module record layout: 0 the instance cache (null until first request), 1 the category
        // constructor MatrixCategory (loaded on first use), 2 the loaded flag of sit_matcat.
        Env env = new Env(new EnvRecord(ENV_FORMAT_3), outerEnv);
        EnvRecord levelRec = env.level();
        callVoid(runtime_init);
        Globals.setGlobal("sit_dnsemat", Clos.fromValue(Globals.getGlobal("noOperation")));
        levelRec.setField(0, "", (Value) null);
        // The flag must be false before the loader can first run.
        levelRec.setField(2, "", Value.U.fromBool(false));
        levelRec.setField(1, "MatrixCategory", callClosWord(
            Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
            callWordClosInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
                new Clos(env, matcatInitFn), 0)));
        Globals.setGlobal("sit_dnsemat_DenseMatrix_721744439", new Clos(env, denseMatrixFn));
        Clos.fromValue(Globals.getGlobal("sit_dnsemat_DenseMatrix_721744439")).getProg()
            .setInfo(0, DENSE_MATRIX_HASH);
        Word[] ids = new Word[NAME_IDS.length];
        Word[] names = new Word[NAME_IDS.length];
        for (int i = 0; i < NAME_IDS.length; i++) {
            ids[i] = Word.U.fromSInt(NAME_IDS[i]);
            names[i] = Word.U.fromArray(NAME_STRINGS[i].toCharArray());
        }
        callVoidWordWord(Clos.fromValue(Globals.getGlobal("rtAddStrings")),
            Word.U.fromRec(sizeNsizeValues(ids)), Word.U.fromRec(sizeNsizeValues(names)));
    }

    private Fn denseMatrixFn = new Fn("C1_DenseMatrix") {
        public Value ocall(Env env, Value... vals) {
            return (Value) denseMatrixMake(env, Word.U.fromValue(vals[0]));
        }
    };

    /** DenseMatrix(R): the cached domain for R, built on the first request. */
    private Word denseMatrixMake(Env outerEnv, Word r) {
        Env env = new Env(new EnvRecord(ENV_FORMAT_1), outerEnv);
        EnvRecord levelRec = env.level();
        EnvRecord moduleRec = outerEnv.level();
        levelRec.setField(0, "R", (Value) r);
        // The same one-element key record goes to rtCacheCheck and rtCacheAdd.
        Word[] key = new Word[1];
        Record keyRec = new Record(RECORD_FORMAT_2);
        keyRec.setField(0, "size", Value.U.fromSInt(1));
        keyRec.setField(1, "values", Value.U.fromArray(key));
        if (Word.U.fromValue(moduleRec.getField(0, "")) == null) {
            moduleRec.setField(0, "", (Value) callWordInt(
                Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
        }
        key[0] = Word.U.fromValue(levelRec.getField(0, "R"));
        MultiRecord check = callMultiWordWord(Clos.fromValue(Globals.getGlobal("rtCacheCheck")),
            Word.U.fromValue(moduleRec.getField(0, "")), Word.U.fromRec(keyRec));
        // Field 1 is the hit flag; field 0 is the domain on a hit.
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
        // No record of its own: it links the level-one closure to the env holding R.
        Env env = new Env(null, outerEnv);
        EnvRecord rRec = outerEnv.level();
        callWordWordWord(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), domain,
            callWordCharsWord(Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")),
                "DenseMatrix\0".toCharArray(), Word.U.fromValue(rRec.getField(0, "R"))));
        // DenseMatrix(R) = hc(hash(R), h("DenseMatrix")).
        callWordWordInt(Clos.fromValue(Globals.getGlobal("domainAddHash!")), domain,
            foamj.Math.hashCombine(
                callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")),
                    Word.U.fromValue(rRec.getField(0, "R"))),
                DENSE_MATRIX_HASH));
        return new Clos(env, addLevel1Fn);
    }

    private Fn addLevel1Fn = new Fn("C3_addLevel1") {
        public Value ocall(Env env, Value... vals) {
            return (Value) addLevel1(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        }
    };

    /*
     * Domain env record (82 fields): 0 the hash of %, 1 to 4 the exports zero, random, *, zero?,
     * 5 R, 6 to 9 R's zero?, +, *, random, 10 to 16 the exports dimensions, numberOfRows,
     * numberOfColumns, apply (an entry), apply (a block), set!, * (R, %) -> %, 81 R's "0" (lazy;
     * callers read it from zero's env). Fields 17 to 80 are unused.
     */
    private Word addLevel1(Env env, Word domain, Word hashCode) {
        EnvRecord rRec = env.parent().level();
        EnvRecord moduleRec = env.parent().parent().level();
        Env domEnv = new Env(new EnvRecord(ENV_FORMAT_82), env);
        EnvRecord domRec = domEnv.level();
        int n = 11;
        Word[] names = new Word[n];
        Word[] types = new Word[n];
        Word[] values = new Word[n];
        Word dispatch = callWordWord(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")),
            domain);
        callVoidWordRecords3(Clos.fromValue(Globals.getGlobal("domainAddExports!")), domain,
            sizeNsizeValues(names), sizeNsizeValues(types), sizeNsizeValues(values));

        domRec.setField(0, "", Value.U.fromSInt(hashCode.toSInt()));
        domRec.setField(1, "zero", new Clos(domEnv, zeroFn));
        domRec.setField(2, "random", new Clos(domEnv, randomFn));
        domRec.setField(3, "*", new Clos(domEnv, timesFn));
        domRec.setField(4, "zero?", new Clos(domEnv, zeroPFn));
        domRec.setField(10, "dimensions", new Clos(domEnv, dimensionsFn));
        domRec.setField(11, "numberOfRows", new Clos(domEnv, numberOfRowsFn));
        domRec.setField(12, "numberOfColumns", new Clos(domEnv, numberOfColumnsFn));
        domRec.setField(13, "apply", new Clos(domEnv, applyFn));
        domRec.setField(14, "apply", new Clos(domEnv, blockFn));
        domRec.setField(15, "set!", new Clos(domEnv, setFn));
        domRec.setField(16, "*", new Clos(domEnv, scalarTimesFn));

        // Imports from R, with the type hashes built from R's hash r:
        // 0: r; zero?: (R)->Boolean; +, *: (R,R)->R; random: ()->R.
        Word r = Word.U.fromValue(rRec.getField(0, "R"));
        domRec.setField(5, "dom", (Value) r);
        int rHash = callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")), r);
        int rArg = foamj.Math.hashCombine(rHash, 51489085);
        int rPredicate = foamj.Math.hashCombine(740244383, foamj.Math.hashCombine(32236, rArg));
        int rBinary = foamj.Math.hashCombine(rHash,
            foamj.Math.hashCombine(32236, foamj.Math.hashCombine(rHash, rArg)));
        int rRandom = foamj.Math.hashCombine(rHash, 275363373);
        domRec.setField(6, "zero?", getter("stdGetWordRetWord0", r, 206475020, rPredicate));
        domRec.setField(7, "+", getter("stdGetWordWordRetWord0", r, 200084, rBinary));
        domRec.setField(8, "*", getter("stdGetWordWordRetWord0", r, 200083, rBinary));
        domRec.setField(9, "random", getter("stdGetRetWord0", r, 787170551, rRandom));
        domRec.setField(81, "0", (Value) callWordWordIntInt(
            Clos.fromValue(Globals.getGlobal("lazyGetExport!")), r, 200089, rHash));

        // Export type hashes, with h the hash of % and MI that of MachineInteger: (MI, MI) -> %
        // for zero and random, (%, %) -> % for *, (%) -> Boolean for zero?, (%) -> (MI, MI) for
        // dimensions, (%) -> MI for numberOfRows and numberOfColumns, (%, MI, MI) -> R for apply,
        // (%, MI, MI, MI, MI) -> % for the block apply, (%, MI, MI, R) -> R for set! and
        // (R, %) -> % for the scalar *.
        int h = domRec.getField(0, "").toSInt();
        int mi = 33717313;
        int selfArg = foamj.Math.hashCombine(h, 51489085);
        int sizesHash = foamj.Math.hashCombine(h, foamj.Math.hashCombine(32236,
            foamj.Math.hashCombine(mi, foamj.Math.hashCombine(mi, 51489085))));
        int timesHash = foamj.Math.hashCombine(h,
            foamj.Math.hashCombine(32236, foamj.Math.hashCombine(h, selfArg)));
        int zeroPHash = foamj.Math.hashCombine(740244383, foamj.Math.hashCombine(32236, selfArg));
        int sizeHash = foamj.Math.hashCombine(mi, foamj.Math.hashCombine(32236, selfArg));
        int dimensionsHash = foamj.Math.hashCombine(mi, sizeHash);
        int entryArgs = foamj.Math.hashCombine(mi, foamj.Math.hashCombine(mi, selfArg));
        int applyHash = foamj.Math.hashCombine(rHash, foamj.Math.hashCombine(32236, entryArgs));
        int blockHash = foamj.Math.hashCombine(h, foamj.Math.hashCombine(32236,
            foamj.Math.hashCombine(mi, foamj.Math.hashCombine(mi, entryArgs))));
        int setHash = foamj.Math.hashCombine(rHash, foamj.Math.hashCombine(32236,
            foamj.Math.hashCombine(rHash, entryArgs)));
        int scalarTimesHash = foamj.Math.hashCombine(h, foamj.Math.hashCombine(32236,
            foamj.Math.hashCombine(h, rArg)));
        int[] ids = { 581887332, 787170551, 200083, 206475020, 287534419, 485190101, 310860102,
            306472243, 306472243, 55906833, 200083 };
        int[] typeHashes = { sizesHash, sizesHash, timesHash, zeroPHash, dimensionsHash, sizeHash,
            sizeHash, applyHash, blockHash, setHash, scalarTimesHash };
        int[] fields = { 1, 2, 3, 4, 10, 11, 12, 13, 14, 15, 16 };
        for (int i = 0; i < n; i++) {
            names[i] = Word.U.fromSInt(ids[i]);
            types[i] = Word.U.fromSInt(typeHashes[i]);
            values[i] = Word.U.fromValue(domRec.getField(fields[i], ""));
        }
        // The defaults of MatrixCategory(R).
        callWordWordWordWord(Clos.fromValue(Globals.getGlobal("domainAddDefaults!")), domain,
            callWordWord(Clos.fromValue(moduleRec.getField(1, "MatrixCategory")), r), dispatch);
        return domain;
    }

    /** The export of r under the name id and type hash, through the stdGet adapter named. */
    private static Clos getter(String adapter, Word r, int name, int type) {
        return callClosWord(Clos.fromValue(Globals.getGlobal(adapter)),
            callWordWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                r, name, type));
    }

    /*
     * The exports. Each reads R's operations from the domain env (its own level).
     */

    private Fn zeroFn = new Fn("C4_zero") {
        public Value ocall(Env env, Value... vals) {
            return zero(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        }
    };

    // The rows x cols matrix of R's 0.
    private Record zero(Env env, Word rows, Word cols) {
        Word z = callWordWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
            Word.U.fromValue(env.level().getField(81, "0")));
        Word[] data = new Word[rows.toSInt() * cols.toSInt()];
        java.util.Arrays.fill(data, z);
        return matrix(rows.toSInt(), cols.toSInt(), data);
    }

    private Fn randomFn = new Fn("C5_random") {
        public Value ocall(Env env, Value... vals) {
            return random(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        }
    };

    // A rows x cols matrix of entries drawn with R's random.
    private Record random(Env env, Word rows, Word cols) {
        Clos rRandom = Clos.fromValue(env.level().getField(9, "random"));
        Word[] data = new Word[rows.toSInt() * cols.toSInt()];
        for (int i = 0; i < data.length; i++) {
            data[i] = Word.U.fromValue(rRandom.call(new Value[0]));
        }
        return matrix(rows.toSInt(), cols.toSInt(), data);
    }

    private Fn timesFn = new Fn("C6__STAR_") {
        public Value ocall(Env env, Value... vals) {
            return times(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        }
    };

    // The product of an r x n and an n x c matrix: entry (i, j) is the sum over k of
    // a(i, k) * b(k, j), starting from R's 0.
    private Record times(Env env, Word a, Word b) {
        EnvRecord domRec = env.level();
        Clos rPlus = Clos.fromValue(domRec.getField(7, "+"));
        Clos rTimes = Clos.fromValue(domRec.getField(8, "*"));
        Word z = callWordWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
            Word.U.fromValue(domRec.getField(81, "0")));
        Record ma = (Record) a;
        Record mb = (Record) b;
        int r = Word.U.fromValue(ma.getField(0, "nbrows")).toSInt();
        int n = Word.U.fromValue(ma.getField(1, "nbcolumns")).toSInt();
        int c = Word.U.fromValue(mb.getField(1, "nbcolumns")).toSInt();
        Word[] da = data(ma);
        Word[] db = data(mb);
        Word[] dc = new Word[r * c];
        for (int i = 0; i < r; i++) {
            for (int j = 0; j < c; j++) {
                Word s = z;
                for (int k = 0; k < n; k++) {
                    s = callWordWordWord(rPlus, s, callWordWordWord(rTimes,
                        da[i * n + k], db[k * c + j]));
                }
                dc[i * c + j] = s;
            }
        }
        return matrix(r, c, dc);
    }

    private Fn zeroPFn = new Fn("C7_zero_QMARK_") {
        public Value ocall(Env env, Value... vals) {
            return (Value) zeroP(env, Word.U.fromValue(vals[0]));
        }
    };

    // True when every entry is zero in R.
    private Word zeroP(Env env, Word a) {
        Clos rZeroP = Clos.fromValue(env.level().getField(6, "zero?"));
        for (Word x : data((Record) a)) {
            if (!callWordWord(rZeroP, x).toBool()) {
                return Word.U.fromBool(false);
            }
        }
        return Word.U.fromBool(true);
    }

    private Fn dimensionsFn = new Fn("C8_dimensions") {
        public Value ocall(Env env, Value... vals) {
            Record m = (Record) Word.U.fromValue(vals[0]);
            MultiRecord r = new MultiRecord(RECORD_FORMAT_2);
            r.setField(0, "", m.getField(0, "nbrows"));
            r.setField(1, "", m.getField(1, "nbcolumns"));
            return r;
        }
    };

    private Fn numberOfRowsFn = new Fn("C9_numberOfRows") {
        public Value ocall(Env env, Value... vals) {
            return ((Record) Word.U.fromValue(vals[0])).getField(0, "nbrows");
        }
    };

    private Fn numberOfColumnsFn = new Fn("C10_numberOfColumns") {
        public Value ocall(Env env, Value... vals) {
            return ((Record) Word.U.fromValue(vals[0])).getField(1, "nbcolumns");
        }
    };

    private Fn applyFn = new Fn("C11_apply") {
        public Value ocall(Env env, Value... vals) {
            Record m = (Record) Word.U.fromValue(vals[0]);
            return (Value) data(m)[index(m, vals[1].toSInt(), vals[2].toSInt())];
        }
    };

    private Fn blockFn = new Fn("C12_apply") {
        public Value ocall(Env env, Value... vals) {
            return block((Record) Word.U.fromValue(vals[0]), vals[1].toSInt(), vals[2].toSInt(),
                vals[3].toSInt(), vals[4].toSInt());
        }
    };

    // The rows x cols block of a whose top left entry is a(i, j).
    private Record block(Record a, int i, int j, int rows, int cols) {
        Word[] da = data(a);
        Word[] db = new Word[rows * cols];
        for (int k = 0; k < rows; k++) {
            for (int l = 0; l < cols; l++) {
                db[k * cols + l] = da[index(a, i + k, j + l)];
            }
        }
        return matrix(rows, cols, db);
    }

    private Fn setFn = new Fn("C13_set_BANG_") {
        public Value ocall(Env env, Value... vals) {
            Record m = (Record) Word.U.fromValue(vals[0]);
            data(m)[index(m, vals[1].toSInt(), vals[2].toSInt())] = Word.U.fromValue(vals[3]);
            return vals[3];
        }
    };

    private Fn scalarTimesFn = new Fn("C14__STAR_") {
        public Value ocall(Env env, Value... vals) {
            return scalarTimes(env, Word.U.fromValue(vals[0]), (Record) Word.U.fromValue(vals[1]));
        }
    };

    // Each entry of a multiplied on the left by x with R's *.
    private Record scalarTimes(Env env, Word x, Record a) {
        Clos rTimes = Clos.fromValue(env.level().getField(8, "*"));
        Word[] da = data(a);
        Word[] db = new Word[da.length];
        for (int k = 0; k < da.length; k++) {
            db[k] = callWordWordWord(rTimes, x, da[k]);
        }
        return matrix(Word.U.fromValue(a.getField(0, "nbrows")).toSInt(),
            Word.U.fromValue(a.getField(1, "nbcolumns")).toSInt(), db);
    }

    /** The index in data of the entry (i, j) of m, both counted from 1. */
    private static int index(Record m, int i, int j) {
        return (i - 1) * Word.U.fromValue(m.getField(1, "nbcolumns")).toSInt() + j - 1;
    }

    private Fn matcatInitFn = new Fn("C15_sit__matcat_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            return (Value) matcatInit(env);
        }
    };

    /** Loads sit_matcat once (flag in module field 2) and gives MatrixCategory. */
    private Word matcatInit(Env env) {
        EnvRecord moduleRec = env.level();
        if (!moduleRec.getField(2, "").toBool()) {
            moduleRec.setField(2, "", Value.U.fromBool(true));
            callVoid(sit_matcat_init);
        }
        return Word.U.fromClos(Clos.fromValue(
            Globals.getGlobal("sit_matcat_MatrixCategory_100524094")));
    }

    /** The matrix record {nbrows, nbcolumns, data}. */
    private static Record matrix(int rows, int cols, Word[] data) {
        Record m = new Record(MATRIX_FORMAT);
        m.setField(0, "nbrows", (Value) Word.U.fromSInt(rows));
        m.setField(1, "nbcolumns", (Value) Word.U.fromSInt(cols));
        m.setField(2, "data", (Value) Word.U.fromArray(data));
        return m;
    }

    private static Word[] data(Record m) {
        return (Word[]) Word.U.toArray(Word.U.fromValue(m.getField(2, "data")));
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

    private static Word callWordCharsWord(Clos clos, char[] chars0, Word word1) {
        return Word.U.fromValue(clos.call(new Value[] { Value.U.fromArray(chars0),
            (Value) word1 }));
    }

    private static Word callWordInt(Clos clos, int int0) {
        return Word.U.fromValue(clos.call(new Value[] { Value.U.fromSInt(int0) }));
    }

    private static Word callWordClos(Clos clos, Clos clos0) {
        return Word.U.fromValue(clos.call(new Value[] { clos0 }));
    }

    private static Word callWordClosInt(Clos clos, Clos clos0, int int1) {
        return Word.U.fromValue(clos.call(new Value[] { clos0, Value.U.fromSInt(int1) }));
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
