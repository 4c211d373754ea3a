/*
 * Stand-in for the base library's module sal_torder, written from its callers in welrozo: only
 * the category TotallyOrderedType, a parent of the category of IndexedVariable and of the logic
 * categories. It has no parents and no exports but % itself: no job here asks one of its
 * exports.
 */
package welrozo;

import foamj.Clos;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Globals;

public class sal_torder implements FoamClass {
    private final Clos runtimeInit;

    public sal_torder(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_torder", Globals.getGlobal("noOperation"));
        Globals.setGlobal("sal_torder_TotallyOrderedType_789626613", runtime.category("TotallyOrderedType"));
    }
}
