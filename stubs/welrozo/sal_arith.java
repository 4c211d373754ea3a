/*
 * Stand-in for the base library's module sal_arith, written from its callers in welrozo: only the
 * category ArithmeticType, a parent of Ring and of the linear arithmetic categories. It has no
 * parents and no exports but % itself: no job here asks one of its exports.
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

public class sal_arith implements FoamClass {
    private static final Format TABLE = new Format(3);
    /** The name id of ArithmeticType, which is also its hash. */
    private static final int CATEGORY_HASH = 489899626;
    /** The name id of %. */
    private static final int PERCENT = 51482908;

    private final Clos runtimeInit;

    public sal_arith(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_arith", Globals.getGlobal("noOperation"));
        Globals.setGlobal("sal_arith_ArithmeticType_735031719", global("categoryMake").call(
                new Clos(new Env(null, null), new Fn("ArithmeticType") {
                    public Value ocall(Env env, Value... args) {
                        global("categoryAddExports!").call(args[0],
                                table(Word.U.fromSInt(PERCENT)),
                                table(Word.U.fromSInt(CATEGORY_HASH)),
                                table(Word.U.fromValue(args[1])));
                        return null;
                    }
                }),
                global("rtConstSIntFn").call(Value.U.fromSInt(CATEGORY_HASH)),
                global("rtConstNameFn").call(
                        Value.U.fromArray("ArithmeticType\0".toCharArray()))));
    }

    private static Clos global(String name) {
        return Clos.fromValue(Globals.getGlobal(name));
    }

    private static Record table(Word... values) {
        Record r = new Record(TABLE);
        r.setField(0, "size", Value.U.fromSInt(values.length));
        r.setField(1, "nsize", Value.U.fromSInt(values.length));
        r.setField(2, "values", (Value) Word.U.fromArray(values));
        return r;
    }
}
