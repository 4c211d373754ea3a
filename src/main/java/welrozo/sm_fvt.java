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
 * Module initialiser for the category FiniteVariableType, the defaults of sm_tuplovar's
 * OrderedVariableTuple(t): a finite, ordered set of variables. It has no parents and no
 * parameters; its one export is % under the category hash, as every operation asked of those
 * variables is held by the domain's add parent OrderedVariableList (sm_listovar). A
 * RecursiveMultivariatePolynomial0 (sm_rmp) over V tests V for it.
 */
public class sm_fvt implements FoamClass {
    /**
     * size/nsize/values records of categoryAddExports!.
     */
    private static Format sizeNsizeValuesFormat = new Format(3);

    /** h("FiniteVariableType"): the hash of the category, which has no parameters. */
    private static final int CATEGORY_HASH = 976280713;
    private static final int PERCENT_ID = 51482908;

    private Clos sm_fvt_init;
    private Clos runtime_init;
    private FoamContext ctxt;

    public sm_fvt(FoamContext ctxt) {
        this.ctxt = ctxt;
        sm_fvt_init = new Clos(null, initFn);
        runtime_init = ctxt.createLoadFn("runtime");
    }

    public void run() {
        sm_fvt_init.getProg().ocall(sm_fvt_init.getEnv(), new Value[0]);
    }

    private Fn initFn = new Fn("C0_sm__fvt") {
        public Value ocall(Env outerEnv, Value... args) {
            initBody(outerEnv);
            return null;
        }
    };

    private void initBody(Env outerEnv) {
        Env env = new Env(null, outerEnv);
        // The runtime must run before the Globals lookups below.
        callVoid(runtime_init);
        Globals.setGlobal("sm_fvt", Clos.fromValue(Globals.getGlobal("noOperation")));
        Globals.setGlobal("sm_fvt_FiniteVariableType_638525093", (Value) call(
            Clos.fromValue(Globals.getGlobal("categoryMake")),
            new Clos(env, bodyFn),
            (Value) call(Clos.fromValue(Globals.getGlobal("rtConstSIntFn")),
                Value.U.fromSInt(CATEGORY_HASH)),
            (Value) call(Clos.fromValue(Globals.getGlobal("rtConstNameFn")),
                Value.U.fromArray("FiniteVariableType\0".toCharArray()))));
    }

    private Fn bodyFn = new Fn("C1_FiniteVariableType") {
        public Value ocall(Env outerEnv, Value... args) {
            body(Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
            return null;
        }
    };

    /**
     * The category for one domain %: its export % itself under the category hash.
     */
    private void body(Word self, Word dom) {
        callVoid(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), (Value) self,
            sizeNsizeValues(Word.U.fromSInt(PERCENT_ID)),
            sizeNsizeValues(Word.U.fromSInt(CATEGORY_HASH)),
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
