/*
 * Stand-in for the base library's module sal_bool, written from its callers in welrozo: the
 * domain Boolean (domain hash h("Boolean")), whose values are Words boxing a boolean, with the
 * one export callers ask of it, = : (%, %) -> Boolean, which sit_extree compares Boolean leaves
 * with.
 */
package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Globals;
import foamj.Value;
import foamj.Word;

public class sal_bool implements FoamClass {
    /** The name id of Boolean, which is also its domain hash. */
    private static final int BOOLEAN = 740244383;
    private static final int EQUAL = 200102;

    private final Clos runtimeInit;

    public sal_bool(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_bool", Globals.getGlobal("noOperation"));
        runtime.global("rtAddStrings").call(runtime.table(Word.U.fromSInt(EQUAL)),
                runtime.table(Word.U.fromArray("=\0".toCharArray())));
        Globals.setGlobal("sal_bool_Boolean_1069708321", runtime.global("domainMake").call(
                new Clos(new Env(null, null), new Fn("addLevel0") {
                    public Value ocall(Env env, Value... args) {
                        return addLevel0(args[0]);
                    }
                })));
    }

    private static Clos addLevel0(Value domain) {
        runtime.global("domainAddNameFn!").call(domain, runtime.global("rtConstNameFn").call(
                Value.U.fromArray("Boolean\0".toCharArray())));
        runtime.global("domainAddHash!").call(domain, Value.U.fromSInt(BOOLEAN));
        return new Clos(new Env(null, null), new Fn("addLevel1") {
            public Value ocall(Env env, Value... args) {
                // With h the hash of %: (%, %) -> Boolean.
                int h = args[1].toSInt();
                int equalType = foamj.Math.hashCombine(BOOLEAN, foamj.Math.hashCombine(32236,
                        foamj.Math.hashCombine(h, foamj.Math.hashCombine(h, 51489085))));
                runtime.global("domainAddExports!").call(args[0],
                        runtime.table(Word.U.fromSInt(EQUAL)),
                        runtime.table(Word.U.fromSInt(equalType)),
                        runtime.table(Word.U.fromClos(new Clos(new Env(null, null), new Fn("=") {
                            public Value ocall(Env e, Value... a) {
                                return Value.U.fromBool(a[0].toBool() == a[1].toBool());
                            }
                        }))));
                return args[0];
            }
        });
    }
}
