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
 * Runtime code for the sm_dirprod compilation unit, which defines the domain constructor
 * DirectProduct(n, T): the vectors of n elements of T, n a machine integer. It is the add parent
 * of sm_midrl's MachineIntegerDegreeReverseLexicographicalExponent(V), which builds and reads the
 * vectors itself: a vector is a PrimitiveArray, the Word array of its n elements.
 *
 * The exports, with % the domain that inherits them: = and ~= : (%, %) -> Boolean (element by
 * element with T's =) and copy : % -> % (a new array of the same elements). Its defaults are
 * sm_dirprodc's DirectProductCategory(n, T).
 */
public class sm_dirprod implements FoamClass {

    /**
     * Formats: 2 for size/values records, 3 for size/nsize/values records, 4 for the module
     * env, 2 for the env holding n and T, 6 for the domain env.
     */
    private static final Format RECORD_FORMAT_2 = new Format(2);
    private static final Format RECORD_FORMAT_3 = new Format(3);
    private static final Format ENV_FORMAT_MODULE = new Format(4);
    private static final Format ENV_FORMAT_PARAMS = new Format(2);
    private static final Format ENV_FORMAT_DOMAIN = new Format(6);

    /** Name ids of the exports, in the order of the export table, and their strings. */
    private static final int[] EXPORT_IDS = { 200102, 51509389, 865800799 };
    private static final String[] EXPORT_NAMES = { "=\0", "~=\0", "copy\0" };

    /** h("DirectProduct"), combined with 7 for the value n and the hash of T. */
    private static final int DIRECT_PRODUCT_HASH = 865152145;
    private static final int BOOLEAN_HASH = 740244383;
    /** h("->") and the constant between arguments and result. */
    private static final int MAP = 51489085;
    private static final int ARROW = 32236;
    private static final int VALUE_ARG = 7;

    private Clos sm_dirprod_init;
    private Clos runtime_init;
    private Clos sm_dirprodc_init;
    private FoamContext ctxt;

    public sm_dirprod(FoamContext ctxt) {
        this.ctxt = ctxt;
        sm_dirprod_init = new Clos(null, initFn);
        runtime_init = ctxt.createLoadFn("runtime");
        sm_dirprodc_init = ctxt.createLoadFn("sm_dirprodc");
    }

    /** Runs (initializes) this compilation unit. */
    public void run() {
        sm_dirprod_init.getProg().ocall(sm_dirprod_init.getEnv(), new Value[0]);
    }

    private Fn initFn = new Fn("C0_sm__dirprod") {
        public Value ocall(Env env, Value... vals) {
            init(env);
            return null;
        }
    };

    /*
     * Module env record: 0 the instance cache (null until the first request), 1
     * DirectProductCategory, 2 the sm_dirprodc loaded flag.
     */
    private void init(Env outerEnv) {
        Env env = new Env(new EnvRecord(ENV_FORMAT_MODULE), outerEnv);
        EnvRecord moduleRec = env.level();
        // The runtime unit is loaded before any global is looked up.
        callVoid(runtime_init);
        Globals.setGlobal("sm_dirprod", Clos.fromValue(Globals.getGlobal("noOperation")));
        moduleRec.setField(0, "", (Value) null);
        Globals.setGlobal("sm_dirprod_DirectProduct_243141202", new Clos(env, directProductFn));
        Clos.fromValue(Globals.getGlobal("sm_dirprod_DirectProduct_243141202")).getProg()
            .setInfo(0, DIRECT_PRODUCT_HASH);
        moduleRec.setField(2, "", Value.U.fromBool(false));
        Word[] ids = new Word[EXPORT_IDS.length];
        Word[] names = new Word[EXPORT_IDS.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = Word.U.fromSInt(EXPORT_IDS[i]);
            names[i] = Word.U.fromArray(EXPORT_NAMES[i].toCharArray());
        }
        callVoid(Clos.fromValue(Globals.getGlobal("rtAddStrings")),
            (Value) Word.U.fromRec(sizeNsizeValues(ids)),
            (Value) Word.U.fromRec(sizeNsizeValues(names)));
        // DirectProductCategory(n, T) is loaded when a domain is first filled.
        moduleRec.setField(1, "DirectProductCategory", (Value) call(
            Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
            (Value) call(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
                new Clos(env, dirprodcInitFn), Value.U.fromSInt(0))));
    }

    private Fn dirprodcInitFn = new Fn("C1_sm__dirprodc_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            EnvRecord moduleRec = env.level();
            // The flag is set before the loader runs, so a nested call skips it.
            if (!moduleRec.getField(2, "").toBool()) {
                moduleRec.setField(2, "", Value.U.fromBool(true));
                callVoid(sm_dirprodc_init);
            }
            return (Value) Word.U.fromClos(Clos.fromValue(
                Globals.getGlobal("sm_dirprodc_DirectProductCategory_871286923")));
        }
    };

    private Fn directProductFn = new Fn("C2_DirectProduct") {
        public Value ocall(Env env, Value... vals) {
            return (Value) directProduct(env, Word.U.fromValue(vals[0]),
                Word.U.fromValue(vals[1]));
        }
    };

    /** DirectProduct(n, T): the domain already made for (n, T), else a new one, cached. */
    private Word directProduct(Env outerEnv, Word n, Word t) {
        Env env = new Env(new EnvRecord(ENV_FORMAT_PARAMS), outerEnv);
        EnvRecord paramRec = env.level();
        EnvRecord moduleRec = outerEnv.level();
        paramRec.setField(0, "n", (Value) n);
        paramRec.setField(1, "T", (Value) t);
        if (Word.U.fromValue(moduleRec.getField(0, "")) == null) {
            moduleRec.setField(0, "", (Value) call(
                Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), Value.U.fromSInt(15)));
        }
        // The key is the record over [n, T], the same for rtCacheCheck and rtCacheAdd.
        Record key = new Record(RECORD_FORMAT_2);
        key.setField(0, "size", Value.U.fromSInt(2));
        key.setField(1, "values", Value.U.fromArray(new Word[] {n, t}));
        MultiRecord check = Clos.fromValue(Globals.getGlobal("rtCacheCheck")).call(
            moduleRec.getField(0, ""), key).toMulti();
        // Field 1 is the hit flag; field 0 is the domain on a hit.
        if (Word.U.fromValue(check.getField(1, "found")).toBool()) {
            return Word.U.fromValue(check.getField(0, "value"));
        }
        Word domain = call(Clos.fromValue(Globals.getGlobal("domainMake")),
            new Clos(env, addLevel0Fn));
        return call(Clos.fromValue(Globals.getGlobal("rtCacheAdd")), moduleRec.getField(0, ""),
            key, (Value) domain);
    }

    private Fn addLevel0Fn = new Fn("C3_addLevel0") {
        public Value ocall(Env env, Value... vals) {
            return addLevel0(env, Word.U.fromValue(vals[0]));
        }
    };

    private Clos addLevel0(Env outerEnv, Word domain) {
        // This env adds no record; it links the name and level-one closures to n and T.
        Env env = new Env(null, outerEnv);
        EnvRecord paramRec = outerEnv.level();
        callVoid(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), (Value) domain,
            new Clos(env, addNameFn));
        // DirectProduct(n, T) = hc(hash T, hc(7, h("DirectProduct"))): n is a value argument.
        int tHash = call(Clos.fromValue(Globals.getGlobal("domainHash!")),
            paramRec.getField(1, "T")).toSInt();
        callVoid(Clos.fromValue(Globals.getGlobal("domainAddHash!")), (Value) domain,
            Value.U.fromSInt(foamj.Math.hashCombine(tHash,
                foamj.Math.hashCombine(VALUE_ARG, DIRECT_PRODUCT_HASH))));
        return new Clos(env, addLevel1Fn);
    }

    private Fn addNameFn = new Fn("C4_addNameFn") {
        public Value ocall(Env env, Value... vals) {
            EnvRecord paramRec = env.parent().level();
            Word[] parts = new Word[3];
            parts[0] = call(Clos.fromValue(Globals.getGlobal("namePartFrString")),
                Value.U.fromArray("DirectProduct\0".toCharArray()));
            parts[1] = call(Clos.fromValue(Globals.getGlobal("namePartFrOther")),
                paramRec.getField(0, "n"));
            parts[2] = call(Clos.fromValue(Globals.getGlobal("domainName")),
                paramRec.getField(1, "T"));
            Record rec = new Record(RECORD_FORMAT_2);
            rec.setField(0, "size", Value.U.fromSInt(3));
            rec.setField(1, "values", Value.U.fromArray(parts));
            return (Value) call(Clos.fromValue(Globals.getGlobal("namePartConcat")),
                Value.U.fromBool(false), rec);
        }
    };

    private Fn addLevel1Fn = new Fn("C5_addLevel1") {
        public Value ocall(Env env, Value... vals) {
            return (Value) addLevel1(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        }
    };

    /*
     * Domain env record (6 fields): 0 the hash of %, 1 =, 2 ~=, 3 copy, 4 T, 5 T's =.
     *
     * hashCode is the hash of the domain that inherits this one, the % of the export types.
     */
    private Word addLevel1(Env env, Word domain, Word hashCode) {
        EnvRecord paramRec = env.parent().level();
        EnvRecord moduleRec = env.parent().parent().level();
        Env domEnv = new Env(new EnvRecord(ENV_FORMAT_DOMAIN), env);
        EnvRecord domRec = domEnv.level();
        int n = EXPORT_IDS.length;
        Word[] names = new Word[n];
        Word[] types = new Word[n];
        Word[] values = new Word[n];
        Word dispatch = call(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")),
            (Value) domain);
        callVoid(Clos.fromValue(Globals.getGlobal("domainAddExports!")), (Value) domain,
            sizeNsizeValues(names), sizeNsizeValues(types), sizeNsizeValues(values));
        callVoid(Clos.fromValue(Globals.getGlobal("domainAddDefaults!")), (Value) domain,
            (Value) call(Clos.fromValue(moduleRec.getField(1, "DirectProductCategory")),
                paramRec.getField(0, "n"), paramRec.getField(1, "T")),
            (Value) dispatch);
        domRec.setField(0, "", Value.U.fromSInt(hashCode.toSInt()));

        // T's = : (T, T) -> Boolean, with t the hash of T.
        Word t = Word.U.fromValue(paramRec.getField(1, "T"));
        domRec.setField(4, "dom", (Value) t);
        int tHash = call(Clos.fromValue(Globals.getGlobal("domainHash!")), (Value) t).toSInt();
        domRec.setField(5, "=", (Value) call(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
            (Value) call(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), (Value) t,
                Value.U.fromSInt(200102), Value.U.fromSInt(equalHash(tHash)))));

        domRec.setField(1, "=", new Clos(domEnv, equalFn));
        domRec.setField(2, "~=", new Clos(domEnv, notEqualFn));
        domRec.setField(3, "copy", new Clos(domEnv, copyFn));

        // Type hashes, with h the hash of %.
        int h = domRec.getField(0, "").toSInt();
        int copyHash = foamj.Math.hashCombine(h, foamj.Math.hashCombine(ARROW,
            foamj.Math.hashCombine(h, MAP)));
        int[] typeHashes = { equalHash(h), equalHash(h), copyHash };
        for (int i = 0; i < n; i++) {
            names[i] = Word.U.fromSInt(EXPORT_IDS[i]);
            types[i] = Word.U.fromSInt(typeHashes[i]);
            values[i] = Word.U.fromValue(domRec.getField(i + 1, ""));
        }
        return domain;
    }

    /** (X, X) -> Boolean for the hash x of X. */
    private static int equalHash(int x) {
        return foamj.Math.hashCombine(BOOLEAN_HASH, foamj.Math.hashCombine(ARROW,
            foamj.Math.hashCombine(x, foamj.Math.hashCombine(x, MAP))));
    }

    private Fn equalFn = new Fn("C6__EQ_") {
        public Value ocall(Env env, Value... vals) {
            return Value.U.fromBool(equal(env.level(), vals[0], vals[1]));
        }
    };

    private Fn notEqualFn = new Fn("C7__TILDE__EQ_") {
        public Value ocall(Env env, Value... vals) {
            return Value.U.fromBool(!equal(env.level(), vals[0], vals[1]));
        }
    };

    /** Whether the vectors x and y have equal elements, by T's =. */
    private static boolean equal(EnvRecord domRec, Value x, Value y) {
        Word[] a = (Word[]) x.toArray();
        Word[] b = (Word[]) y.toArray();
        Clos elementEqual = Clos.fromValue(domRec.getField(5, "="));
        for (int i = 0; i < a.length; i++) {
            if (!elementEqual.call((Value) a[i], (Value) b[i]).toBool()) {
                return false;
            }
        }
        return true;
    }

    private Fn copyFn = new Fn("C8_copy") {
        public Value ocall(Env env, Value... vals) {
            return (Value) Word.U.fromArray(((Word[]) vals[0].toArray()).clone());
        }
    };

    private static Record sizeNsizeValues(Word[] values) {
        Record r = new Record(RECORD_FORMAT_3);
        r.setField(0, "size", Value.U.fromSInt(values.length));
        r.setField(1, "nsize", Value.U.fromSInt(values.length));
        r.setField(2, "values", (Value) Word.U.fromArray(values));
        return r;
    }

    private static void callVoid(Clos c, Value... args) {
        c.call(args);
    }

    private static Word call(Clos c, Value... args) {
        return Word.U.fromValue(c.call(args));
    }
}
