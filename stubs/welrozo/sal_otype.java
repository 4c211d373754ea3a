/*
 * Stand-in for the base library's module sal_otype, written from its callers in welrozo: only the
 * category OutputType, a parent of the categories of ExpressionTreeLeaf and ExpressionTree. It
 * has no parents and no exports but % itself: no job here asks one of its exports.
 */
package welrozo;

import foamj.Clos;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Globals;

public class sal_otype implements FoamClass {
    private final Clos runtimeInit;

    public sal_otype(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_otype", Globals.getGlobal("noOperation"));
        Globals.setGlobal("sal_otype_OutputType_880398567", runtime.category("OutputType"));
    }
}
