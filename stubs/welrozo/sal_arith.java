/*
 * Stand-in for the base library's module sal_arith, written from its callers in welrozo: only the
 * category ArithmeticType, a parent of Ring and of the linear arithmetic categories. It has no
 * parents and no exports but % itself: no job here asks one of its exports.
 */
package welrozo;

import foamj.Clos;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Globals;

public class sal_arith implements FoamClass {
    private final Clos runtimeInit;

    public sal_arith(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_arith", Globals.getGlobal("noOperation"));
        Globals.setGlobal("sal_arith_ArithmeticType_735031719",
                runtime.category("ArithmeticType"));
    }
}
