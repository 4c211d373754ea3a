/*
 * Stand-in for the base library's module sal_lstruc, written from its callers in welrozo: only
 * the category constructor LinearStructureType(R), a parent of DirectProductCategory(dim, T)
 * (sm_dirprodc) with R = T. LinearStructureType(R) is the same category for the same R, is named
 * LinearStructureType(R), has the hash hc(hash(R), h("LinearStructureType")) and no parents and
 * no exports but % itself: no job here asks one of its exports.
 */
package welrozo;

import foamj.Clos;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Globals;

public class sal_lstruc implements FoamClass {
    private final Clos runtimeInit;

    public sal_lstruc(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_lstruc", Globals.getGlobal("noOperation"));
        Globals.setGlobal("sal_lstruc_LinearStructureType_279078808", runtime.categoryConstructor("LinearStructureType"));
    }
}
