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
 * Runtime code for the sit_vector compilation unit, which defines the Vector(R) domain
 * constructor: vectors over R whose operations ending in ! work in place. A vector is the record
 * {0 size, 1 values}: size is an SInt word and values a Word array of the size entries of R.
 * Every entry operation goes through R's own exports.
 */
public class sit_vector implements FoamClass {

    /**
     * Formats: 2 for size/values records and for the vector record, 3 for size/nsize/values
     * records, 1 for the module env and the env holding R, 38 for the domain env (callers read its
     * fields 8, 30, 35 and 37), 4 for a generator's four closures, 2 for a generator's state.
     */
    private static final Format RECORD_FORMAT_2 = new Format(2);
    private static final Format RECORD_FORMAT_3 = new Format(3);
    private static final Format VECTOR_FORMAT = new Format(2);
    private static final Format ENV_FORMAT_1 = new Format(1);
    private static final Format ENV_FORMAT_38 = new Format(38);
    private static final Format GENERATOR_FORMAT = new Format(4);
    private static final Format STATE_FORMAT = new Format(2);

    /**
     * Name ids and strings of the exports (the two minus! share one) and of the imports from R,
     * paired by index.
     */
    private static final int[] NAME_IDS = {
        44638651, 865800799, 232281017, 362430958, 51509389, 318789059, 206475020,
        200084, 200086, 200083, 200102 };
    private static final String[] NAME_STRINGS = {
        "bracket\0", "copy\0", "times!\0", "add!\0", "~=\0", "minus!\0", "zero?\0",
        "+\0", "-\0", "*\0", "=\0" };

    /** The export names in the order of the export table, and their fields in the domain env. */
    private static final int[] EXPORT_IDS = {
        44638651, 865800799, 232281017, 362430958, 51509389, 318789059, 318789059, 206475020 };
    private static final int[] EXPORT_FIELDS = { 1, 2, 3, 4, 5, 6, 7, 9 };

    /** h("Vector"), combined with the hash of R to give the domain hash. */
    private static final int VECTOR_HASH = 297027561;
    /** h("Tuple"), h("Boolean"), h("->") and the constant between arguments and result. */
    private static final int TUPLE_HASH = 617884183;
    private static final int BOOLEAN_HASH = 740244383;
    private static final int MAP = 51489085;
    private static final int ARROW = 32236;

    private Clos sit_vector_init;
    private Clos runtime_init;
    private FoamContext ctxt;

    public sit_vector(FoamContext ctxt) {
        this.ctxt = ctxt;
        sit_vector_init = new Clos(null, initFn);
        runtime_init = ctxt.createLoadFn("runtime");
    }

    /** Runs (initializes) this compilation unit. */
    public void run() {
        sit_vector_init.getProg().ocall(sit_vector_init.getEnv(), new Value[0]);
    }

    private Fn initFn = new Fn("C0_sit__vector") {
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
        Globals.setGlobal("sit_vector", Clos.fromValue(Globals.getGlobal("noOperation")));
        levelRec.setField(0, "", (Value) null);
        Globals.setGlobal("sit_vector_Vector_341458193", new Clos(env, vectorFn));
        Clos.fromValue(Globals.getGlobal("sit_vector_Vector_341458193")).getProg()
            .setInfo(0, VECTOR_HASH);
        Word[] ids = new Word[NAME_IDS.length];
        Word[] names = new Word[NAME_IDS.length];
        for (int i = 0; i < NAME_IDS.length; i++) {
            ids[i] = Word.U.fromSInt(NAME_IDS[i]);
            names[i] = Word.U.fromArray(NAME_STRINGS[i].toCharArray());
        }
        callVoidWordWord(Clos.fromValue(Globals.getGlobal("rtAddStrings")),
            Word.U.fromRec(sizeNsizeValues(ids)), Word.U.fromRec(sizeNsizeValues(names)));
    }

    private Fn vectorFn = new Fn("C1_Vector") {
        public Value ocall(Env env, Value... vals) {
            return (Value) vectorMake(env, Word.U.fromValue(vals[0]));
        }
    };

    /** Vector(R): the cached domain for R, built on the first request. */
    private Word vectorMake(Env outerEnv, Word r) {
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
                "Vector\0".toCharArray(), Word.U.fromValue(rRec.getField(0, "R"))));
        // Vector(R) = hc(hash(R), h("Vector")).
        callWordWordInt(Clos.fromValue(Globals.getGlobal("domainAddHash!")), domain,
            foamj.Math.hashCombine(
                callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")),
                    Word.U.fromValue(rRec.getField(0, "R"))),
                VECTOR_HASH));
        return new Clos(env, addLevel1Fn);
    }

    private Fn addLevel1Fn = new Fn("C3_addLevel1") {
        public Value ocall(Env env, Value... vals) {
            return (Value) addLevel1(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        }
    };

    /*
     * Domain env record (38 fields): 0 the hash of %, 1 to 7 the exports bracket, copy, times!,
     * add!, ~=, minus! (two arguments), minus! (one argument), 8 zip!, 9 the export zero?, 10 R,
     * 11 to 14 R's *, =, - (one argument), zero?, 30 generator, 35 R's +, 37 R's - (two
     * arguments). Callers read zip! and + from add!'s env, zip! and - from minus!'s env and
     * generator from zero?'s env. The other fields are unused.
     */
    private Word addLevel1(Env env, Word domain, Word hashCode) {
        EnvRecord rRec = env.parent().level();
        Env domEnv = new Env(new EnvRecord(ENV_FORMAT_38), env);
        EnvRecord domRec = domEnv.level();
        int n = EXPORT_IDS.length;
        Word[] names = new Word[n];
        Word[] types = new Word[n];
        Word[] values = new Word[n];
        callWordWord(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")), domain);
        callVoidWordRecords3(Clos.fromValue(Globals.getGlobal("domainAddExports!")), domain,
            sizeNsizeValues(names), sizeNsizeValues(types), sizeNsizeValues(values));

        domRec.setField(0, "", Value.U.fromSInt(hashCode.toSInt()));
        domRec.setField(1, "bracket", new Clos(domEnv, bracketFn));
        domRec.setField(2, "copy", new Clos(domEnv, copyFn));
        domRec.setField(3, "times!", new Clos(domEnv, timesFn));
        domRec.setField(4, "add!", new Clos(domEnv, addFn));
        domRec.setField(5, "~=", new Clos(domEnv, notEqualFn));
        domRec.setField(6, "minus!", new Clos(domEnv, minus2Fn));
        domRec.setField(7, "minus!", new Clos(domEnv, minus1Fn));
        domRec.setField(8, "zip!", new Clos(domEnv, zipFn));
        domRec.setField(9, "zero?", new Clos(domEnv, zeroPFn));
        domRec.setField(30, "generator", new Clos(domEnv, generatorFn));

        // Imports from R, with the type hashes built from R's hash r: +, -, *: (R,R)->R;
        // =: (R,R)->Boolean; -: (R)->R; zero?: (R)->Boolean.
        Word r = Word.U.fromValue(rRec.getField(0, "R"));
        domRec.setField(10, "dom", (Value) r);
        int rHash = callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")), r);
        int rArg = foamj.Math.hashCombine(rHash, MAP);
        int rPair = foamj.Math.hashCombine(ARROW, foamj.Math.hashCombine(rHash, rArg));
        int rBinary = foamj.Math.hashCombine(rHash, rPair);
        int rEqual = foamj.Math.hashCombine(BOOLEAN_HASH, rPair);
        int rUnary = foamj.Math.hashCombine(rHash, foamj.Math.hashCombine(ARROW, rArg));
        int rPredicate = foamj.Math.hashCombine(BOOLEAN_HASH,
            foamj.Math.hashCombine(ARROW, rArg));
        domRec.setField(11, "*", getter("stdGetWordWordRetWord0", r, 200083, rBinary));
        domRec.setField(12, "=", getter("stdGetWordWordRetWord0", r, 200102, rEqual));
        domRec.setField(13, "-", getter("stdGetWordRetWord0", r, 200086, rUnary));
        domRec.setField(14, "zero?", getter("stdGetWordRetWord0", r, 206475020, rPredicate));
        domRec.setField(35, "+", getter("stdGetWordWordRetWord0", r, 200084, rBinary));
        domRec.setField(37, "-", getter("stdGetWordWordRetWord0", r, 200086, rBinary));

        // Export type hashes, with h the hash of %: (Tuple(R)) -> % for bracket, (%) -> % for
        // copy and minus! (one argument), (R, %) -> % for times!, (%, %) -> % for add! and
        // minus! (two arguments), (%, %) -> Boolean for ~=, (%) -> Boolean for zero?.
        int h = domRec.getField(0, "").toSInt();
        int selfArg = foamj.Math.hashCombine(h, MAP);
        int selfPair = foamj.Math.hashCombine(ARROW, foamj.Math.hashCombine(h, selfArg));
        int tupleArg = foamj.Math.hashCombine(foamj.Math.hashCombine(rHash, TUPLE_HASH), MAP);
        int bracketHash = foamj.Math.hashCombine(h, foamj.Math.hashCombine(ARROW, tupleArg));
        int unaryHash = foamj.Math.hashCombine(h, foamj.Math.hashCombine(ARROW, selfArg));
        int scalarHash = foamj.Math.hashCombine(h,
            foamj.Math.hashCombine(ARROW, foamj.Math.hashCombine(h, rArg)));
        int binaryHash = foamj.Math.hashCombine(h, selfPair);
        int notEqualHash = foamj.Math.hashCombine(BOOLEAN_HASH, selfPair);
        int zeroPHash = foamj.Math.hashCombine(BOOLEAN_HASH,
            foamj.Math.hashCombine(ARROW, selfArg));
        int[] typeHashes = { bracketHash, unaryHash, scalarHash, binaryHash, notEqualHash,
            binaryHash, unaryHash, zeroPHash };
        for (int i = 0; i < n; i++) {
            names[i] = Word.U.fromSInt(EXPORT_IDS[i]);
            types[i] = Word.U.fromSInt(typeHashes[i]);
            values[i] = Word.U.fromValue(domRec.getField(EXPORT_FIELDS[i], ""));
        }
        return domain;
    }

    /** The export of r under the name id and type hash, through the stdGet adapter named. */
    private static Clos getter(String adapter, Word r, int name, int type) {
        return callClosWord(Clos.fromValue(Globals.getGlobal(adapter)),
            callWordWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                r, name, type));
    }

    /*
     * The exports and the inner functions. Each reads R's operations from the domain env (its
     * own level).
     */

    private Fn bracketFn = new Fn("C4_bracket") {
        public Value ocall(Env env, Value... vals) {
            return bracket(Word.U.fromValue(vals[0]));
        }
    };

    // A new vector of the entries of a tuple record {size, values}.
    private Record bracket(Word tuple) {
        Record t = (Record) tuple;
        int size = Word.U.fromValue(t.getField(0, "size")).toSInt();
        Word[] entries = (Word[]) Word.U.toArray(Word.U.fromValue(t.getField(1, "values")));
        return vector(java.util.Arrays.copyOf(entries, size));
    }

    private Fn copyFn = new Fn("C5_copy") {
        public Value ocall(Env env, Value... vals) {
            return copy(Word.U.fromValue(vals[0]));
        }
    };

    // A new vector with the same entries, which later in-place operations on either leave to
    // the other.
    private Record copy(Word v) {
        return vector(entries(v).clone());
    }

    private Fn timesFn = new Fn("C6_times_BANG_") {
        public Value ocall(Env env, Value... vals) {
            return (Value) times(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        }
    };

    // v := c * v in place, with R's *.
    private Word times(Env env, Word c, Word v) {
        Clos rTimes = Clos.fromValue(env.level().getField(11, "*"));
        Word[] e = entries(v);
        for (int i = 0; i < e.length; i++) {
            e[i] = callWordWordWord(rTimes, c, e[i]);
        }
        return v;
    }

    private Fn addFn = new Fn("C7_add_BANG_") {
        public Value ocall(Env env, Value... vals) {
            return (Value) add(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        }
    };

    // u := u + v in place: zip! with R's +.
    private Word add(Env env, Word u, Word v) {
        EnvRecord domRec = env.level();
        return callWordWordWordWord(Clos.fromValue(domRec.getField(8, "zip!")),
            Word.U.fromValue(domRec.getField(35, "+")), u, v);
    }

    private Fn notEqualFn = new Fn("C8__TILDE__EQ_") {
        public Value ocall(Env env, Value... vals) {
            return (Value) notEqual(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        }
    };

    // True when the sizes differ or some entries differ in R.
    private Word notEqual(Env env, Word u, Word v) {
        Clos rEqual = Clos.fromValue(env.level().getField(12, "="));
        Word[] a = entries(u);
        Word[] b = entries(v);
        if (a.length != b.length) {
            return Word.U.fromBool(true);
        }
        for (int i = 0; i < a.length; i++) {
            if (!callWordWordWord(rEqual, a[i], b[i]).toBool()) {
                return Word.U.fromBool(true);
            }
        }
        return Word.U.fromBool(false);
    }

    private Fn minus2Fn = new Fn("C9_minus_BANG_") {
        public Value ocall(Env env, Value... vals) {
            return (Value) minus2(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        }
    };

    // u := u - v in place: zip! with R's -.
    private Word minus2(Env env, Word u, Word v) {
        EnvRecord domRec = env.level();
        return callWordWordWordWord(Clos.fromValue(domRec.getField(8, "zip!")),
            Word.U.fromValue(domRec.getField(37, "-")), u, v);
    }

    private Fn minus1Fn = new Fn("C10_minus_BANG_") {
        public Value ocall(Env env, Value... vals) {
            return (Value) minus1(env, Word.U.fromValue(vals[0]));
        }
    };

    // v := -v in place, with R's one-argument -.
    private Word minus1(Env env, Word v) {
        Clos rMinus = Clos.fromValue(env.level().getField(13, "-"));
        Word[] e = entries(v);
        for (int i = 0; i < e.length; i++) {
            e[i] = callWordWord(rMinus, e[i]);
        }
        return v;
    }

    private Fn zipFn = new Fn("C11_zip_BANG_") {
        public Value ocall(Env env, Value... vals) {
            return (Value) zip(Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]),
                Word.U.fromValue(vals[2]));
        }
    };

    // u(i) := f(u(i), v(i)) for every index of u, in place; v is left as it is.
    private Word zip(Word f, Word u, Word v) {
        Clos fn = (Clos) f;
        Word[] a = entries(u);
        Word[] b = entries(v);
        for (int i = 0; i < a.length; i++) {
            a[i] = callWordWordWord(fn, a[i], b[i]);
        }
        return u;
    }

    private Fn zeroPFn = new Fn("C12_zero_QMARK_") {
        public Value ocall(Env env, Value... vals) {
            return (Value) zeroP(env, Word.U.fromValue(vals[0]));
        }
    };

    // True when every entry is zero in R.
    private Word zeroP(Env env, Word v) {
        Clos rZeroP = Clos.fromValue(env.level().getField(14, "zero?"));
        for (Word x : entries(v)) {
            if (!callWordWord(rZeroP, x).toBool()) {
                return Word.U.fromBool(false);
            }
        }
        return Word.U.fromBool(true);
    }

    private Fn generatorFn = new Fn("C13_generator") {
        public Value ocall(Env env, Value... vals) {
            return generator(env, Word.U.fromValue(vals[0]));
        }
    };

    /*
     * The generator of the entries of v: a closure that gives the four closures done?, step!,
     * value and bound. They share a state record {0 the vector, 1 the index}; the index starts
     * at -1, so the first step! moves to the first entry.
     */
    private Clos generator(Env env, Word v) {
        Env genEnv = new Env(new EnvRecord(STATE_FORMAT), env);
        genEnv.level().setField(0, "v", (Value) v);
        genEnv.level().setField(1, "i", Value.U.fromSInt(-1));
        return new Clos(genEnv, generBaseFn);
    }

    private Fn generBaseFn = new Fn("C14_generBaseFn") {
        public Value ocall(Env env, Value... vals) {
            MultiRecord fns = new MultiRecord(GENERATOR_FORMAT);
            fns.setField(0, "done?", new Clos(env, generDoneFn));
            fns.setField(1, "step!", new Clos(env, generStepperFn));
            fns.setField(2, "value", new Clos(env, generValueFn));
            fns.setField(3, "bound", new Clos(env, generBoundFn));
            return fns;
        }
    };

    private Fn generDoneFn = new Fn("C15_generDone_QMARK_") {
        public Value ocall(Env env, Value... vals) {
            EnvRecord s = env.level();
            return (Value) Word.U.fromBool(s.getField(1, "i").toSInt()
                >= entries(Word.U.fromValue(s.getField(0, "v"))).length);
        }
    };

    private Fn generStepperFn = new Fn("C16_generStepper") {
        public Value ocall(Env env, Value... vals) {
            EnvRecord s = env.level();
            s.setField(1, "i", Value.U.fromSInt(s.getField(1, "i").toSInt() + 1));
            return null;
        }
    };

    private Fn generValueFn = new Fn("C17_generValue") {
        public Value ocall(Env env, Value... vals) {
            EnvRecord s = env.level();
            return (Value) entries(Word.U.fromValue(s.getField(0, "v")))[
                s.getField(1, "i").toSInt()];
        }
    };

    // The number of entries.
    private Fn generBoundFn = new Fn("C18_generBound") {
        public Value ocall(Env env, Value... vals) {
            return Value.U.fromSInt(entries(Word.U.fromValue(env.level().getField(0, "v")))
                .length);
        }
    };

    /** The vector record {size, values}. */
    private static Record vector(Word[] entries) {
        Record v = new Record(VECTOR_FORMAT);
        v.setField(0, "size", (Value) Word.U.fromSInt(entries.length));
        v.setField(1, "values", (Value) Word.U.fromArray(entries));
        return v;
    }

    private static Word[] entries(Word v) {
        return (Word[]) Word.U.toArray(Word.U.fromValue(((Record) v).getField(1, "values")));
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
