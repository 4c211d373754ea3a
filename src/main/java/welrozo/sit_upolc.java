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
 * Module initialiser for sit_upolc: the category UnivariatePolynomialAlgebra(R), one instance per
 * R, which alg_sup's SparseUnivariatePolynomial(R, avar) takes as its defaults. Its one export is
 * % under the category hash: every operation that is asked of SparseUnivariatePolynomial is held
 * by the domain or by its add parent SparseUnivariatePolynomial1 (alg_sup1), so no default is.
 */
public class sit_upolc implements FoamClass {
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
     * Environment of one UnivariatePolynomialAlgebra(R): slot 0 R.
     */
    private static Format categoryFormat = new Format(1);

    /** Name id of "UnivariatePolynomialAlgebra", combined with the hash of R into the hash. */
    private static final int CATEGORY_ID = 218408701;
    private static final int PERCENT_ID = 51482908;

    private Clos sit_upolc_init;
    private Clos runtime_init;
    private FoamContext ctxt;

    public sit_upolc(FoamContext ctxt) {
        this.ctxt = ctxt;
        sit_upolc_init = new Clos(null, initFn);
        runtime_init = ctxt.createLoadFn("runtime");
    }

    public void run() {
        sit_upolc_init.getProg().ocall(sit_upolc_init.getEnv(), new Value[0]);
    }

    private Fn initFn = new Fn("C0_sit__upolc") {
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
        Globals.setGlobal("sit_upolc", Clos.fromValue(Globals.getGlobal("noOperation")));
        envLevel.setField(0, "", (Value) null);
        Globals.setGlobal("sit_upolc_UnivariatePolynomialAlgebra_218627098",
            new Clos(env, univariatePolynomialAlgebraFn));
        Clos.fromValue(Globals.getGlobal("sit_upolc_UnivariatePolynomialAlgebra_218627098"))
            .getProg().setInfo(0, CATEGORY_ID);
    }

    private Fn univariatePolynomialAlgebraFn = new Fn("C1_UnivariatePolynomialAlgebra") {
        public Value ocall(Env outerEnv, Value... args) {
            return (Value) univariatePolynomialAlgebra(outerEnv, Word.U.fromValue(args[0]));
        }
    };

    /**
     * UnivariatePolynomialAlgebra(R): the instance already made for R, else a new one, kept in
     * the cache.
     */
    private Word univariatePolynomialAlgebra(Env outerEnv, Word r) {
        Env env = new Env(new EnvRecord(categoryFormat), outerEnv);
        EnvRecord level = env.level();
        EnvRecord outerLevel = outerEnv.level();
        level.setField(0, "R", (Value) r);
        if (Word.U.fromValue(outerLevel.getField(0, "")) == null) {
            outerLevel.setField(0, "", (Value) call(
                Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), Value.U.fromSInt(15)));
        }
        Record key = new Record(sizeValuesFormat);
        key.setField(0, "size", Value.U.fromSInt(1));
        key.setField(1, "values", Value.U.fromArray(new Word[] {r}));
        MultiRecord check = Clos.fromValue(Globals.getGlobal("rtCacheCheck")).call(
            outerLevel.getField(0, ""), key).toMulti();
        // Field 1 is the hit flag; field 0 is the category on a hit.
        if (Word.U.fromValue(check.getField(1, "found")).toBool()) {
            return Word.U.fromValue(check.getField(0, "value"));
        }
        Word category = call(Clos.fromValue(Globals.getGlobal("categoryMake")),
            new Clos(env, bodyFn), new Clos(env, hashFn),
            (Value) call(Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")),
                Value.U.fromArray("UnivariatePolynomialAlgebra\0".toCharArray()), (Value) r));
        return call(Clos.fromValue(Globals.getGlobal("rtCacheAdd")), outerLevel.getField(0, ""),
            key, (Value) category);
    }

    private Fn hashFn = new Fn("C2_defhash") {
        public Value ocall(Env env, Value... args) {
            return Value.U.fromSInt(categoryHash(env));
        }
    };

    /**
     * hc(hash of R, h("UnivariatePolynomialAlgebra")).
     */
    private static int categoryHash(Env env) {
        return foamj.Math.hashCombine(call(Clos.fromValue(Globals.getGlobal("domainHash!")),
            env.level().getField(0, "R")).toSInt(), CATEGORY_ID);
    }

    private Fn bodyFn = new Fn("C3_UnivariatePolynomialAlgebra") {
        public Value ocall(Env outerEnv, Value... args) {
            body(outerEnv, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
            return null;
        }
    };

    /**
     * The category for one domain %: its export % itself under the category hash.
     */
    private void body(Env outerEnv, Word self, Word dom) {
        call(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), (Value) self,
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
