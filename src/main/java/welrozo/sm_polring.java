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
 * Module initialiser for sm_polring: the category PolynomialRing(R, V) of the rings of
 * polynomials over R in the variables V, one instance per (R, V), the parent of sm_rmpcat0's
 * RecursiveMultivariatePolynomialCategory0(R, V), the defaults of IntegerPolynomial (sm_rmpz) and
 * SparseIntegerMultivariatePolynomial(V) (sm_rmpzx). Its parent is alg_poltype's
 * PolynomialTypeRing(R, V); its one export is % under the category hash: every operation asked
 * of those domains is held by their add parent RecursiveMultivariatePolynomial0 (sm_rmp), so no
 * default is.
 */
public class sm_polring implements FoamClass {
    /**
     * size/nsize/values records of categoryAddExports!.
     */
    private static Format sizeNsizeValuesFormat = new Format(3);
    /**
     * size/values record of a cache key.
     */
    private static Format sizeValuesFormat = new Format(2);
    /**
     * Module environment: slot 0 the cache of the instances, null until the first one, slot 1
     * PolynomialTypeRing, slot 2 the loaded flag of alg_poltype.
     */
    private static Format moduleFormat = new Format(3);
    /**
     * Environment of one PolynomialRing(R, V): slot 0 R, slot 1 V.
     */
    private static Format categoryFormat = new Format(2);

    /** Name id of "PolynomialRing", combined with the hashes of R and V into the hash. */
    private static final int CATEGORY_ID = 628786802;
    private static final int PERCENT_ID = 51482908;

    private Clos sm_polring_init;
    private Clos runtime_init;
    private Clos alg_poltype_init;
    private FoamContext ctxt;

    public sm_polring(FoamContext ctxt) {
        this.ctxt = ctxt;
        sm_polring_init = new Clos(null, initFn);
        runtime_init = ctxt.createLoadFn("runtime");
        alg_poltype_init = ctxt.createLoadFn("alg_poltype");
    }

    public void run() {
        sm_polring_init.getProg().ocall(sm_polring_init.getEnv(), new Value[0]);
    }

    private Fn initFn = new Fn("C0_sm__polring") {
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
        Globals.setGlobal("sm_polring", Clos.fromValue(Globals.getGlobal("noOperation")));
        envLevel.setField(0, "", (Value) null);
        Globals.setGlobal("sm_polring_PolynomialRing_1042820720",
            new Clos(env, polynomialRingFn));
        Clos.fromValue(Globals.getGlobal("sm_polring_PolynomialRing_1042820720"))
            .getProg().setInfo(0, CATEGORY_ID);
        // The parent category is loaded when a domain first asks for it.
        envLevel.setField(2, "", Value.U.fromBool(false));
        envLevel.setField(1, "PolynomialTypeRing", (Value) call(
            Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
            (Value) call(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
                new Clos(env, poltypeInitFn), Value.U.fromSInt(0))));
    }

    private Fn poltypeInitFn = new Fn("C5_alg__poltype_MINUS_init") {
        public Value ocall(Env env, Value... args) {
            EnvRecord envLevel = env.level();
            // The flag is set before the loader runs, so a nested call skips it.
            if (!envLevel.getField(2, "").toBool()) {
                envLevel.setField(2, "", Value.U.fromBool(true));
                callVoid(alg_poltype_init);
            }
            return (Value) Word.U.fromClos(Clos.fromValue(
                Globals.getGlobal("alg_poltype_PolynomialTypeRing_724704440")));
        }
    };

    private Fn polynomialRingFn = new Fn("C1_PolynomialRing") {
        public Value ocall(Env outerEnv, Value... args) {
            return (Value) polynomialRing(outerEnv, Word.U.fromValue(args[0]),
                Word.U.fromValue(args[1]));
        }
    };

    /**
     * PolynomialRing(R, V): the instance already made for (R, V), else a new one, kept in the
     * cache.
     */
    private Word polynomialRing(Env outerEnv, Word r, Word v) {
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
     * hc(hash of V, hc(hash of R, h("PolynomialRing"))).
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
                Value.U.fromArray("PolynomialRing\0".toCharArray()));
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

    private Fn bodyFn = new Fn("C4_PolynomialRing") {
        public Value ocall(Env outerEnv, Value... args) {
            body(outerEnv, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
            return null;
        }
    };

    /**
     * The category for one domain %: its export % itself under the category hash, and its parent
     * PolynomialTypeRing(R, V).
     */
    private void body(Env outerEnv, Word self, Word dom) {
        EnvRecord level = outerEnv.level();
        EnvRecord moduleLevel = outerEnv.parent().level();
        callVoid(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), (Value) self,
            sizeNsizeValues(Word.U.fromSInt(PERCENT_ID)),
            sizeNsizeValues(Word.U.fromSInt(categoryHash(outerEnv))),
            sizeNsizeValues(dom));
        callVoid(Clos.fromValue(Globals.getGlobal("categoryAddParents!")), (Value) self,
            sizeNsizeValues(call(Clos.fromValue(moduleLevel.getField(1, "PolynomialTypeRing")),
                level.getField(0, "R"), level.getField(1, "V"))),
            (Value) dom);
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
