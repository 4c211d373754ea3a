/*
 * Stand-in for the base library's module sal_serial, written from its callers in welrozo: only
 * the category SerializableType, a parent of PrimeFieldCategory0 and others. It has no parents
 * and no exports but % itself: no job here asks one of its exports.
 */
package welrozo;

import foamj.Clos;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Globals;

public class sal_serial implements FoamClass {
    private final Clos runtimeInit;

    public sal_serial(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_serial", Globals.getGlobal("noOperation"));
        Globals.setGlobal("sal_serial_SerializableType_771740099",
                runtime.category("SerializableType"));
    }
}
