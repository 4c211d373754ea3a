/*
 * Stand-in for the base library's module sal_segment, written from its callers in welrozo: only the
 * constructor IntegerSegment, which module inits apply or ready. It gives the domain IntegerSegment(...), with its
 * name and hash and no exports: no job here asks one of them.
 */
package welrozo;

import foamj.Clos;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Globals;

public class sal_segment implements FoamClass {
    private final Clos runtimeInit;

    public sal_segment(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_segment", Globals.getGlobal("noOperation"));
        Globals.setGlobal("sal_segment_IntegerSegment_161195660", runtime.constructor("IntegerSegment"));
    }
}
