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
 * Module initialiser for alg_poltype: the category PolynomialTypeRing(R, V) of the rings of
 * polynomials over R in the variables V, one instance per (R, V), a parent of sm_polring's
 * PolynomialRing(R, V) and of sm_polring0's PolynomialRing0(R, V). Its one export is % under the
 * category hash: every operation asked of the polynomial domains is held by the domains
 * themselves (sm_rmp), so no default is.
 */
public class alg_poltype implements FoamClass {
    /**
     * size/nsize/values records of categoryAddExports!.
     */
    private static Format sizeNsizeValuesFormat = new Format(3);
    /**
     * size/values record of a cache key.
     */
    private static Format sizeValuesFormat = new Format(2);
    /**
     * Module environment: slot 0 the cache of the instances, null until the first one.
     */
    private static Format moduleFormat = new Format(1);
    /**
     * Environment of one PolynomialTypeRing(R, V): slot 0 R, slot 1 V.
     */
    private static Format categoryFormat = new Format(2);

    /** Name id of "PolynomialTypeRing", combined with the hashes of R and V into the hash. */
    private static final int CATEGORY_ID = 518015928;
    private static final int PERCENT_ID = 51482908;

    private Clos alg_poltype_init;
    private Clos runtime_init;
    private FoamContext ctxt;

    public alg_poltype(FoamContext ctxt) {
        this.ctxt = ctxt;
        alg_poltype_init = new Clos(null, initFn);
        runtime_init = ctxt.createLoadFn("runtime");
    }

    public void run() {
        alg_poltype_init.getProg().ocall(alg_poltype_init.getEnv(), new Value[0]);
    }

    private Fn initFn = new Fn("C0_alg__poltype") {
        public Value ocall(Env outerEnv, Value... args) {
            initBody(outerEnv);
            return null;
        }
    };

    private void initBody(Env outerEnv) {
        Env env = new Env(new EnvRecord(moduleFormat), outerEnv);
        EnvRecord envLevel = env.level();
        // The runtime must run before the Globals lookups below.
        callVoid(runtime_init);
        Globals.setGlobal("alg_poltype", Clos.fromValue(Globals.getGlobal("noOperation")));
        envLevel.setField(0, "", (Value) null);
        Globals.setGlobal("alg_poltype_PolynomialTypeRing_724704440",
            new Clos(env, polynomialTypeRingFn));
        Clos.fromValue(Globals.getGlobal("alg_poltype_PolynomialTypeRing_724704440"))
            .getProg().setInfo(0, CATEGORY_ID);
    }

    private Fn polynomialTypeRingFn = new Fn("C1_PolynomialTypeRing") {
        public Value ocall(Env outerEnv, Value... args) {
            return (Value) polynomialTypeRing(outerEnv, Word.U.fromValue(args[0]),
                Word.U.fromValue(args[1]));
        }
    };

    /**
     * PolynomialTypeRing(R, V): the instance already made for (R, V), else a new one, kept in
     * the cache.
     */
    private Word polynomialTypeRing(Env outerEnv, Word r, Word v) {
        Env env = new Env(new EnvRecord(categoryFormat), outerEnv);
        EnvRecord level = env.level();
        EnvRecord outerLevel = outerEnv.level();
        level.setField(0, "R", (Value) r);
        level.setField(1, "V", (Value) v);
        if (Word.U.fromValue(outerLevel.getField(0, "")) == null) {
            outerLevel.setField(0, "", (Value) call(
                Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), Value.U.fromSInt(15)));
        }
        Record key = new Record(sizeValuesFormat);
        key.setField(0, "size", Value.U.fromSInt(2));
        key.setField(1, "values", Value.U.fromArray(new Word[] {r, v}));
        MultiRecord check = Clos.fromValue(Globals.getGlobal("rtCacheCheck")).call(
            outerLevel.getField(0, ""), key).toMulti();
        // Field 1 is the hit flag; field 0 is the category on a hit.
        if (Word.U.fromValue(check.getField(1, "found")).toBool()) {
            return Word.U.fromValue(check.getField(0, "value"));
        }
        Word category = call(Clos.fromValue(Globals.getGlobal("categoryMake")),
            new Clos(env, bodyFn), new Clos(env, hashFn), new Clos(env, nameFn));
        return call(Clos.fromValue(Globals.getGlobal("rtCacheAdd")), outerLevel.getField(0, ""),
            key, (Value) category);
    }

    private Fn hashFn = new Fn("C2_defhash") {
        public Value ocall(Env env, Value... args) {
            return Value.U.fromSInt(categoryHash(env));
        }
    };

    /**
     * hc(hash of V, hc(hash of R, h("PolynomialTypeRing"))).
     */
    private static int categoryHash(Env env) {
        EnvRecord level = env.level();
        int r = call(Clos.fromValue(Globals.getGlobal("domainHash!")), level.getField(0, "R"))
            .toSInt();
        int v = call(Clos.fromValue(Globals.getGlobal("domainHash!")), level.getField(1, "V"))
            .toSInt();
        return foamj.Math.hashCombine(v, foamj.Math.hashCombine(r, CATEGORY_ID));
    }

    private Fn nameFn = new Fn("C3_addNameFn") {
        public Value ocall(Env env, Value... args) {
            EnvRecord level = env.level();
            Word[] parts = new Word[3];
            parts[0] = call(Clos.fromValue(Globals.getGlobal("namePartFrString")),
                Value.U.fromArray("PolynomialTypeRing\0".toCharArray()));
            parts[1] = call(Clos.fromValue(Globals.getGlobal("domainName")),
                level.getField(0, "R"));
            parts[2] = call(Clos.fromValue(Globals.getGlobal("domainName")),
                level.getField(1, "V"));
            Record rec = new Record(sizeValuesFormat);
            rec.setField(0, "size", Value.U.fromSInt(3));
            rec.setField(1, "values", Value.U.fromArray(parts));
            return (Value) call(Clos.fromValue(Globals.getGlobal("namePartConcat")),
                Value.U.fromBool(false), rec);
        }
    };

    private Fn bodyFn = new Fn("C4_PolynomialTypeRing") {
        public Value ocall(Env outerEnv, Value... args) {
            body(outerEnv, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
            return null;
        }
    };

    /**
     * The category for one domain %: its export % itself under the category hash.
     */
    private void body(Env outerEnv, Word self, Word dom) {
        callVoid(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), (Value) self,
            sizeNsizeValues(Word.U.fromSInt(PERCENT_ID)),
            sizeNsizeValues(Word.U.fromSInt(categoryHash(outerEnv))),
            sizeNsizeValues(dom));
    }

    private static Record sizeNsizeValues(Word... values) {
        Record r = new Record(sizeNsizeValuesFormat);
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
