/*
 * Stand-in for the base library's module ald_pfunc, written from its callers in welrozo: the
 * constructor PartialFunction(S, T), the partial maps from S to T. PartialFunction(S, T) is the
 * same domain for the same S and T, is named PartialFunction(S, T), has the hash
 * hc(hash(T), hc(hash(S), h("PartialFunction"))) and exports partialFunction:
 * ((S) -> Partial(T)) -> %, which wraps a closure. A value is the record {0, 1, 2 pfunc}: callers
 * read the closure from field 2 inline (FractionCategory's specialization, and
 * SpecializationLinearAlgebra's rankLowerBound, which maps matrix entries with it); fields 0 and
 * 1 are read by no caller and hold nothing.
 */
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

public class ald_pfunc implements FoamClass {
    /** A partial function: 2 pfunc. */
    private static final Format VALUE = new Format(3);

    /** h("Partial"). */
    private static final int PARTIAL = 704555436;
    private static final int PARTIAL_FUNCTION_ID = 995134298;
    private static final int MAP = 51489085;
    private static final int ARROW = 32236;

    private final Clos runtimeInit;

    public ald_pfunc(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("ald_pfunc", Globals.getGlobal("noOperation"));
        runtime.global("rtAddStrings").call(runtime.table(Word.U.fromSInt(PARTIAL_FUNCTION_ID)),
                runtime.table(Word.U.fromArray("partialFunction\0".toCharArray())));
        Globals.setGlobal("ald_pfunc_PartialFunction_512120193", runtime.constructor(
                "PartialFunction", (domain, h, st, hst) -> addLevel1(domain, h, hst[0], hst[1])));
    }

    /** partialFunction: ((S) -> Partial(T)) -> %, with h the hash of %, hs that of S, ht of T. */
    private static void addLevel1(Value domain, int h, int hs, int ht) {
        int arg = foamj.Math.hashCombine(foamj.Math.hashCombine(ht, PARTIAL),
                foamj.Math.hashCombine(ARROW, foamj.Math.hashCombine(hs, MAP)));
        int type = foamj.Math.hashCombine(h, foamj.Math.hashCombine(ARROW,
                foamj.Math.hashCombine(arg, MAP)));
        runtime.global("domainAddExports!").call(domain,
                runtime.table(Word.U.fromSInt(PARTIAL_FUNCTION_ID)),
                runtime.table(Word.U.fromSInt(type)),
                runtime.table(Word.U.fromClos(new Clos(null, new Fn("partialFunction") {
                    public Value ocall(Env e, Value... a) {
                        return partialFunction(a[0]);
                    }
                }))));
    }

    /** The partial function of the closure f: (S) -> Partial(T). */
    private static Record partialFunction(Value f) {
        Record r = new Record(VALUE);
        r.setField(2, "pfunc", Clos.fromValue(f));
        return r;
    }
}
