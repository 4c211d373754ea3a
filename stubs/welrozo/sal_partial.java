/*
 * Stand-in for the base library's module sal_partial, written from its callers in welrozo: only the
 * constructor Partial, which module inits apply or ready. It gives the domain Partial(...), with its
 * name and hash and no exports: no job here asks one of them.
 */
package welrozo;

import foamj.Clos;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Globals;

public class sal_partial implements FoamClass {
    private final Clos runtimeInit;

    public sal_partial(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_partial", Globals.getGlobal("noOperation"));
        Globals.setGlobal("sal_partial_Partial_729100348", runtime.constructor("Partial"));
    }
}
