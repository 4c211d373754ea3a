/*
 * Stand-in for the base library's module sal_htype, written from its callers in welrozo: only the
 * category HashType, a parent of MachineIntegerExponentVectorCategory(V) (sm_mievc). It has no
 * parents and no exports but % itself: no job here asks one of its exports.
 */
package welrozo;

import foamj.Clos;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Globals;

public class sal_htype implements FoamClass {
    private final Clos runtimeInit;

    public sal_htype(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_htype", Globals.getGlobal("noOperation"));
        Globals.setGlobal("sal_htype_HashType_474867357", runtime.category("HashType"));
    }
}
