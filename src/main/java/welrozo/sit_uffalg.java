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
 * Runtime code for the sit_uffalg compilation unit: the category UnivariateFreeRing(R), one
 * instance per R, a parent of sit_upolalg's category, and the package UnivariateFreeRing2(R, RX,
 * E, EX), whose map carries a map R -> E over to the polynomials, RX -> EX, term by term, as
 * sit_sae's InternalAlgebraicFactorizer takes it. The category's one export is % under its hash:
 * no default of it is asked.
 */
public class sit_uffalg implements FoamClass {
    /**
     * Formats: 3 for size/nsize/values records, 2 for size/values records, 2 for the module
     * env, 1 for the env of one UnivariateFreeRing(R), 4 for the env of the package's
     * parameters, 6 for the package env, 1 for the env of a mapped function.
     */
    private static final Format RECORD_FORMAT_3 = new Format(3);
    private static final Format RECORD_FORMAT_2 = new Format(2);
    private static final Format ENV_FORMAT_MODULE = new Format(2);
    private static final Format ENV_FORMAT_CATEGORY = new Format(1);
    private static final Format ENV_FORMAT_PARAMS = new Format(4);
    private static final Format ENV_FORMAT_PACKAGE = new Format(6);
    private static final Format ENV_FORMAT_MAP = new Format(1);

    /** h("UnivariateFreeRing") and h("UnivariateFreeRing2"), combined with the parameters. */
    private static final int CATEGORY_ID = 798158988;
    private static final int PACKAGE_ID = 1030064679;
    private static final int PERCENT_ID = 51482908;
    private static final int MAP_ID = 318461817;
    /** h("Generator"), h("Cross"), h of the integers. */
    private static final int GENERATOR_HASH = 83976792;
    private static final int CROSS_HASH = 697326103;
    private static final int INTEGER_HASH = 857429164;
    /** h("->") and the constant between arguments and result. */
    private static final int MAP = 51489085;
    private static final int ARROW = 32236;

    private Clos sit_uffalg_init;
    private Clos runtime_init;
    private FoamContext ctxt;

    public sit_uffalg(FoamContext ctxt) {
        this.ctxt = ctxt;
        sit_uffalg_init = new Clos(null, initFn);
        runtime_init = ctxt.createLoadFn("runtime");
    }

    public void run() {
        sit_uffalg_init.getProg().ocall(sit_uffalg_init.getEnv(), new Value[0]);
    }

    private Fn initFn = new Fn("C0_sit__uffalg") {
        public Value ocall(Env outerEnv, Value... args) {
            initBody(outerEnv);
            return null;
        }
    };

    /*
     * Module env (2 fields): 0 the cache of the categories, 1 that of the packages, each null
     * until the first one.
     */
    private void initBody(Env outerEnv) {
        Env env = new Env(new EnvRecord(ENV_FORMAT_MODULE), outerEnv);
        EnvRecord envLevel = env.level();
        // The runtime must run before the Globals lookups below.
        call(runtime_init);
        Globals.setGlobal("sit_uffalg", Clos.fromValue(Globals.getGlobal("noOperation")));
        envLevel.setField(0, "", (Value) null);
        envLevel.setField(1, "", (Value) null);
        Globals.setGlobal("sit_uffalg_UnivariateFreeRing_1039353942",
            new Clos(env, univariateFreeRingFn));
        Clos.fromValue(Globals.getGlobal("sit_uffalg_UnivariateFreeRing_1039353942"))
            .getProg().setInfo(0, CATEGORY_ID);
        Globals.setGlobal("sit_uffalg_UnivariateFreeRing2_771715860",
            new Clos(env, univariateFreeRing2Fn));
        Clos.fromValue(Globals.getGlobal("sit_uffalg_UnivariateFreeRing2_771715860"))
            .getProg().setInfo(0, PACKAGE_ID);
        call(Clos.fromValue(Globals.getGlobal("rtAddStrings")),
            (Value) sizeNsizeValues(Word.U.fromSInt(MAP_ID)),
            (Value) sizeNsizeValues(Word.U.fromArray("map\0".toCharArray())));
    }

    // ------------------------------------------------------------ UnivariateFreeRing(R)

    private Fn univariateFreeRingFn = new Fn("C1_UnivariateFreeRing") {
        public Value ocall(Env outerEnv, Value... args) {
            return (Value) univariateFreeRing(outerEnv, Word.U.fromValue(args[0]));
        }
    };

    /** UnivariateFreeRing(R): the instance already made for R, else a new one, kept. */
    private Word univariateFreeRing(Env outerEnv, Word r) {
        Env env = new Env(new EnvRecord(ENV_FORMAT_CATEGORY), outerEnv);
        env.level().setField(0, "R", (Value) r);
        Record key = key(r);
        Word found = cached(outerEnv.level(), 0, key);
        if (found != null) {
            return found;
        }
        Word category = call(Clos.fromValue(Globals.getGlobal("categoryMake")),
            new Clos(env, bodyFn), new Clos(env, hashFn),
            (Value) call(Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")),
                Value.U.fromArray("UnivariateFreeRing\0".toCharArray()), (Value) r));
        return call(Clos.fromValue(Globals.getGlobal("rtCacheAdd")),
            outerEnv.level().getField(0, ""), key, (Value) category);
    }

    private Fn hashFn = new Fn("C2_defhash") {
        public Value ocall(Env env, Value... args) {
            return Value.U.fromSInt(categoryHash(env));
        }
    };

    /** hc(hash of R, h("UnivariateFreeRing")). */
    private static int categoryHash(Env env) {
        return foamj.Math.hashCombine(domainHash(Word.U.fromValue(env.level().getField(0, "R"))),
            CATEGORY_ID);
    }

    private Fn bodyFn = new Fn("C3_UnivariateFreeRing") {
        public Value ocall(Env outerEnv, Value... args) {
            body(outerEnv, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
            return null;
        }
    };

    /** The category for one domain %: its export % itself under the category hash. */
    private void body(Env outerEnv, Word self, Word dom) {
        call(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), (Value) self,
            sizeNsizeValues(Word.U.fromSInt(PERCENT_ID)),
            sizeNsizeValues(Word.U.fromSInt(categoryHash(outerEnv))),
            sizeNsizeValues(dom));
    }

    // ------------------------------------------------- UnivariateFreeRing2(R, RX, E, EX)

    private Fn univariateFreeRing2Fn = new Fn("C4_UnivariateFreeRing2") {
        public Value ocall(Env outerEnv, Value... args) {
            return (Value) univariateFreeRing2(outerEnv, Word.U.fromValue(args[0]),
                Word.U.fromValue(args[1]), Word.U.fromValue(args[2]), Word.U.fromValue(args[3]));
        }
    };

    /** UnivariateFreeRing2(R, RX, E, EX): the package already made for them, else a new one. */
    private Word univariateFreeRing2(Env outerEnv, Word r, Word rx, Word e, Word ex) {
        Env env = new Env(new EnvRecord(ENV_FORMAT_PARAMS), outerEnv);
        EnvRecord level = env.level();
        level.setField(0, "R", (Value) r);
        level.setField(1, "RX", (Value) rx);
        level.setField(2, "E", (Value) e);
        level.setField(3, "EX", (Value) ex);
        Record key = key(r, rx, e, ex);
        Word found = cached(outerEnv.level(), 1, key);
        if (found != null) {
            return found;
        }
        Word pkg = call(Clos.fromValue(Globals.getGlobal("domainMake")),
            new Clos(env, addLevel0Fn));
        return call(Clos.fromValue(Globals.getGlobal("rtCacheAdd")),
            outerEnv.level().getField(1, ""), key, (Value) pkg);
    }

    private Fn addLevel0Fn = new Fn("C5_addLevel0") {
        public Value ocall(Env env, Value... args) {
            return addLevel0(env, Word.U.fromValue(args[0]));
        }
    };

    private Clos addLevel0(Env outerEnv, Word pkg) {
        // No record of its own: it links the name and level-one closures to the parameters.
        Env env = new Env(null, outerEnv);
        EnvRecord level = outerEnv.level();
        call(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), (Value) pkg,
            new Clos(env, addNameFn));
        // hc(hash EX, hc(hash E, hc(hash RX, hc(hash R, h("UnivariateFreeRing2"))))).
        int hash = PACKAGE_ID;
        for (int i = 0; i < 4; i++) {
            hash = foamj.Math.hashCombine(domainHash(Word.U.fromValue(level.getField(i, ""))),
                hash);
        }
        call(Clos.fromValue(Globals.getGlobal("domainAddHash!")), (Value) pkg,
            Value.U.fromSInt(hash));
        return new Clos(env, addLevel1Fn);
    }

    private Fn addNameFn = new Fn("C6_addNameFn") {
        public Value ocall(Env env, Value... args) {
            return (Value) addName(env);
        }
    };

    /** The name UnivariateFreeRing2(R, RX, E, EX). */
    private Word addName(Env env) {
        EnvRecord level = env.parent().level();
        Word[] parts = new Word[5];
        parts[0] = call(Clos.fromValue(Globals.getGlobal("namePartFrString")),
            Value.U.fromArray("UnivariateFreeRing2\0".toCharArray()));
        for (int i = 0; i < 4; i++) {
            parts[i + 1] = call(Clos.fromValue(Globals.getGlobal("domainName")),
                level.getField(i, ""));
        }
        Record partsRec = new Record(RECORD_FORMAT_2);
        partsRec.setField(0, "size", Value.U.fromSInt(5));
        partsRec.setField(1, "values", Value.U.fromArray(parts));
        return call(Clos.fromValue(Globals.getGlobal("namePartConcat")), Value.U.fromBool(false),
            partsRec);
    }

    private Fn addLevel1Fn = new Fn("C7_addLevel1") {
        public Value ocall(Env env, Value... args) {
            return (Value) addLevel1(env, Word.U.fromValue(args[0]));
        }
    };

    /*
     * Package env record (6 fields): 0 the export map; the imports 1 RX's generator, 2 EX's
     * "0", 3 EX's add! (EX, E, Integer) -> EX.
     */
    private Word addLevel1(Env env, Word pkg) {
        EnvRecord level = env.parent().level();
        Env pkgEnv = new Env(new EnvRecord(ENV_FORMAT_PACKAGE), env);
        EnvRecord pkgRec = pkgEnv.level();
        int r = domainHash(Word.U.fromValue(level.getField(0, "R")));
        Word rxDom = Word.U.fromValue(level.getField(1, "RX"));
        int rx = domainHash(rxDom);
        int e = domainHash(Word.U.fromValue(level.getField(2, "E")));
        Word exDom = Word.U.fromValue(level.getField(3, "EX"));
        int ex = domainHash(exDom);
        // generator: (RX) -> Generator(Cross(R, Integer)); add!: (EX, E, Integer) -> EX; 0: EX.
        pkgRec.setField(1, "generator", getter(rxDom, 113320568, foamj.Math.hashCombine(
            foamj.Math.hashCombine(foamj.Math.hashCombine(INTEGER_HASH,
                foamj.Math.hashCombine(r, CROSS_HASH)), GENERATOR_HASH),
            foamj.Math.hashCombine(ARROW, foamj.Math.hashCombine(rx, MAP)))));
        pkgRec.setField(2, "0", (Value) call(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
            (Value) exDom, Value.U.fromSInt(200089), Value.U.fromSInt(ex)));
        pkgRec.setField(3, "add!", getter(exDom, 362430958, foamj.Math.hashCombine(ex,
            foamj.Math.hashCombine(ARROW, foamj.Math.hashCombine(INTEGER_HASH,
                foamj.Math.hashCombine(e, foamj.Math.hashCombine(ex, MAP)))))));
        pkgRec.setField(0, "map", new Clos(pkgEnv, mapFn));
        // map: ((R) -> E) -> ((RX) -> EX).
        int type = foamj.Math.hashCombine(foamj.Math.hashCombine(ex, foamj.Math.hashCombine(ARROW,
            foamj.Math.hashCombine(rx, MAP))), foamj.Math.hashCombine(ARROW,
            foamj.Math.hashCombine(foamj.Math.hashCombine(e, foamj.Math.hashCombine(ARROW,
                foamj.Math.hashCombine(r, MAP))), MAP)));
        call(Clos.fromValue(Globals.getGlobal("domainAddExports!")), (Value) pkg,
            sizeNsizeValues(Word.U.fromSInt(MAP_ID)), sizeNsizeValues(Word.U.fromSInt(type)),
            sizeNsizeValues(Word.U.fromValue(pkgRec.getField(0, "map"))));
        return pkg;
    }

    private Fn mapFn = new Fn("C8_map") {
        public Value ocall(Env env, Value... args) {
            Env mapEnv = new Env(new EnvRecord(ENV_FORMAT_MAP), env);
            mapEnv.level().setField(0, "f", args[0]);
            return new Clos(mapEnv, mappedFn);
        }
    };

    private Fn mappedFn = new Fn("C9_map") {
        public Value ocall(Env env, Value... args) {
            return (Value) mapped(env, Word.U.fromValue(args[0]));
        }
    };

    /** f carried over to p: the sum of f(c) x^n over the terms c x^n of p. */
    private static Word mapped(Env env, Word p) {
        Clos f = Clos.fromValue(env.level().getField(0, "f"));
        EnvRecord pkgRec = env.parent().level();
        Clos add = Clos.fromValue(pkgRec.getField(3, "add!"));
        Word q = call(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
            pkgRec.getField(2, "0"));
        MultiRecord terms = Clos.fromValue(Clos.fromValue(pkgRec.getField(1, "generator"))
            .call((Value) p)).call().toMulti();
        for (;;) {
            Clos.fromValue(terms.getField(1, "step!")).call();
            if (Clos.fromValue(terms.getField(0, "done?")).call().toBool()) {
                return q;
            }
            Record term = (Record) Clos.fromValue(terms.getField(2, "value")).call();
            q = call(add, (Value) q, f.call(term.getField(0, "")), term.getField(1, ""));
        }
    }

    // ------------------------------------------------------------------------ helpers

    /** The closure exported by dom under the name id and type hash, fetched when first called. */
    private static Clos getter(Word dom, int name, int type) {
        return Clos.fromValue(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")).call(
            Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")).call((Value) dom,
                Value.U.fromSInt(name), Value.U.fromSInt(type))));
    }

    /** The cache key over the words. */
    private static Record key(Word... values) {
        Record key = new Record(RECORD_FORMAT_2);
        key.setField(0, "size", Value.U.fromSInt(values.length));
        key.setField(1, "values", Value.U.fromArray(values));
        return key;
    }

    /**
     * The value kept under the key in the cache of the module env's field, made there first if
     * the field is null; null when there is none.
     */
    private static Word cached(EnvRecord moduleLevel, int field, Record key) {
        if (Word.U.fromValue(moduleLevel.getField(field, "")) == null) {
            moduleLevel.setField(field, "", (Value) call(
                Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), Value.U.fromSInt(15)));
        }
        MultiRecord check = Clos.fromValue(Globals.getGlobal("rtCacheCheck")).call(
            moduleLevel.getField(field, ""), key).toMulti();
        // Field 1 is the hit flag; field 0 is the value on a hit.
        if (Word.U.fromValue(check.getField(1, "found")).toBool()) {
            return Word.U.fromValue(check.getField(0, "value"));
        }
        return null;
    }

    private static int domainHash(Word dom) {
        return Clos.fromValue(Globals.getGlobal("domainHash!")).call((Value) dom).toSInt();
    }

    private static Record sizeNsizeValues(Word... values) {
        Record r = new Record(RECORD_FORMAT_3);
        r.setField(0, "size", Value.U.fromSInt(values.length));
        r.setField(1, "nsize", Value.U.fromSInt(values.length));
        r.setField(2, "values", (Value) Word.U.fromArray(values));
        return r;
    }

    private static Word call(Clos c, Value... args) {
        return Word.U.fromValue(c.call(args));
    }
}
