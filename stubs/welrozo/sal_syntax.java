/*
 * Stand-in for the base library's module sal_syntax, written from its callers in welrozo: the
 * domain SyntaxException (domain hash h("SyntaxException")), with no exports, which sit_ptools'
 * evalArith raises (as the value of a FoamUserException) on a division by zero.
 */
package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Globals;
import foamj.Value;

public class sal_syntax implements FoamClass {
    /** The name id of SyntaxException, which is also its domain hash. */
    private static final int SYNTAX_EXCEPTION = 292809053;

    private final Clos runtimeInit;

    public sal_syntax(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_syntax", Globals.getGlobal("noOperation"));
        Globals.setGlobal("sal_syntax_SyntaxException_291898154", runtime.global("domainMake").call(
                new Clos(new Env(null, null), new Fn("addLevel0") {
                    public Value ocall(Env env, Value... args) {
                        return addLevel0(args[0]);
                    }
                })));
    }

    private static Clos addLevel0(Value domain) {
        runtime.global("domainAddNameFn!").call(domain, runtime.global("rtConstNameFn").call(
                Value.U.fromArray("SyntaxException\0".toCharArray())));
        runtime.global("domainAddHash!").call(domain, Value.U.fromSInt(SYNTAX_EXCEPTION));
        return new Clos(new Env(null, null), new Fn("addLevel1") {
            public Value ocall(Env env, Value... args) {
                return args[0];
            }
        });
    }
}
