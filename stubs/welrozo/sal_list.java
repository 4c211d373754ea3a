/*
 * Stand-in for the base library's module sal_list, written from its callers in welrozo: only the
 * constructor List, which module inits apply or ready. It gives the domain List(...), with its
 * name and hash and no exports: no job here asks one of them.
 */
package welrozo;

import foamj.Clos;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Globals;

public class sal_list implements FoamClass {
    private final Clos runtimeInit;

    public sal_list(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_list", Globals.getGlobal("noOperation"));
        Globals.setGlobal("sal_list_List_345107918", runtime.constructor("List"));
    }
}
