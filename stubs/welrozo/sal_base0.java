/*
 * Stand-in for the base library's module sal_base0, written from its callers in welrozo: only the
 * category PrimitiveType, a parent of the categories of ExpressionTreeLeaf and ExpressionTree.
 * It has no parents and no exports but % itself: no job here asks one of its exports.
 */
package welrozo;

import foamj.Clos;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Globals;

public class sal_base0 implements FoamClass {
    private final Clos runtimeInit;

    public sal_base0(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_base0", Globals.getGlobal("noOperation"));
        Globals.setGlobal("sal_base0_PrimitiveType_362563393", runtime.category("PrimitiveType"));
    }
}
