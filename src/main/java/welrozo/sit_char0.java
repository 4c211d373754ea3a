package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Format;
import foamj.Globals;
import foamj.Record;
import foamj.Value;
import foamj.Word;

/**
 * Module initialiser for sit_char0: the category CharacteristicZero of the rings of
 * characteristic zero, which sit_algext's UnivariatePolynomialQuotient, sit_quotcat and
 * alg_frering take as a parent when their ring has it. Its only export is % under its hash; its
 * parent is Ring, whose unit sit_ring loads on demand.
 */
public class sit_char0 implements FoamClass {
    private static Format sizeNsizeValuesFormat = new Format(3);
    /**
     * Module environment: slot 0 Ring, slot 1 the loaded flag for sit_ring.
     */
    private static Format moduleFormat = new Format(2);
    /** h("CharacteristicZero"): the hash of the category, which has no parameters. */
    private static final int CATEGORY_HASH = 658618027;
    private static final int PERCENT_ID = 51482908;
    private Clos sit_char0_init;
    private Clos runtime_init;
    private Clos sit_ring_init;
    private FoamContext ctxt;

    public sit_char0(FoamContext ctxt) {
        this.ctxt = ctxt;
        sit_char0_init = new Clos(null, initFn);
        runtime_init = ctxt.createLoadFn("runtime");
        sit_ring_init = ctxt.createLoadFn("sit_ring");
    }

    public void run() {
        sit_char0_init.getProg().ocall(sit_char0_init.getEnv(), new Value[0]);
    }

    private Fn initFn = new Fn("C0_sit__char0") {
        public Value ocall(Env outerEnv, Value... args) {
            initBody(outerEnv);
            return null;
        }
    };

    private void initBody(Env outerEnv) {
        Env env = new Env(new EnvRecord(moduleFormat), outerEnv);
        EnvRecord envLevel = env.level();
        // The runtime must run before the Globals lookups below.
        runtime_init.call();
        Globals.setGlobal("sit_char0", Clos.fromValue(Globals.getGlobal("noOperation")));
        // The flag must be false before the loader can first run.
        envLevel.setField(1, "", Value.U.fromBool(false));
        envLevel.setField(0, "Ring", Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")).call(
            new Clos(env, sitRingInitFn), Value.U.fromSInt(0)));
        Globals.setGlobal("sit_char0_CharacteristicZero_378884371",
            Clos.fromValue(Globals.getGlobal("categoryMake")).call(new Clos(env, categoryFn),
                Clos.fromValue(Globals.getGlobal("rtConstSIntFn")).call(
                    Value.U.fromSInt(CATEGORY_HASH)),
                Clos.fromValue(Globals.getGlobal("rtConstNameFn")).call(
                    Value.U.fromArray("CharacteristicZero\0".toCharArray()))));
    }

    private Fn categoryFn = new Fn("C1_CharacteristicZero") {
        public Value ocall(Env outerEnv, Value... args) {
            categoryBody(outerEnv, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
            return null;
        }
    };

    /**
     * Fills the category for domain dom: its only own export is % under the category hash, and
     * its parent is Ring.
     */
    private void categoryBody(Env outerEnv, Word self, Word dom) {
        Clos.fromValue(Globals.getGlobal("categoryAddExports!")).call((Value) self,
            sizeNsizeValues(Word.U.fromSInt(PERCENT_ID)),
            sizeNsizeValues(Word.U.fromSInt(CATEGORY_HASH)), sizeNsizeValues(dom));
        Clos.fromValue(Globals.getGlobal("categoryAddParents!")).call((Value) self,
            sizeNsizeValues(Word.U.fromValue(outerEnv.level().getField(0, "Ring"))),
            (Value) dom);
    }

    private Fn sitRingInitFn = new Fn("C2_sit__ring_MINUS_init") {
        public Value ocall(Env outerEnv, Value... args) {
            return (Value) sitRingInit(outerEnv);
        }
    };

    /**
     * The flag is set before the load, so a re-entrant call does not load sit_ring again.
     */
    private Word sitRingInit(Env outerEnv) {
        EnvRecord outerLevel = outerEnv.level();
        if (!outerLevel.getField(1, "").toBool()) {
            outerLevel.setField(1, "", Value.U.fromBool(true));
            sit_ring_init.call();
        }
        return Word.U.fromValue(Globals.getGlobal("sit_ring_Ring_645260125"));
    }

    /**
     * A size/nsize/values record over the words, as categoryAddExports! and categoryAddParents!
     * take.
     */
    private static Record sizeNsizeValues(Word... values) {
        Record r = new Record(sizeNsizeValuesFormat);
        r.setField(0, "size", Value.U.fromSInt(values.length));
        r.setField(1, "nsize", Value.U.fromSInt(values.length));
        r.setField(2, "values", (Value) Word.U.fromArray(values));
        return r;
    }
}
