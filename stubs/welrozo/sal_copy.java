/*
 * Stand-in for the base library's module sal_copy, written from its callers in welrozo: only the
 * category CopyableType, a parent of DoubleEndedList's category and of others. It has no
 * parents and no exports but % itself: no job here asks one of its exports.
 */
package welrozo;

import foamj.Clos;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Globals;

public class sal_copy implements FoamClass {
    private final Clos runtimeInit;

    public sal_copy(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_copy", Globals.getGlobal("noOperation"));
        Globals.setGlobal("sal_copy_CopyableType_908942825", runtime.category("CopyableType"));
    }
}
