/*
 * Stand-in for the base library's module sal_parray, written from its callers in welrozo: only the
 * constructor PrimitiveArray, which module inits apply or ready. It gives the domain PrimitiveArray(...), with its
 * name and hash and no exports: no job here asks one of them.
 */
package welrozo;

import foamj.Clos;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Globals;

public class sal_parray implements FoamClass {
    private final Clos runtimeInit;

    public sal_parray(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_parray", Globals.getGlobal("noOperation"));
        Globals.setGlobal("sal_parray_PrimitiveArray_241573603", runtime.constructor("PrimitiveArray"));
    }
}
