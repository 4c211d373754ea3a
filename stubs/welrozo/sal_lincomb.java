/*
 * Stand-in for the base library's module sal_lincomb, written from its callers in welrozo: only
 * the category constructor LinearCombinationType(R), a parent of LinearArithmeticType(R) and of
 * the module categories. LinearCombinationType(R) is the same category for the same R, is named
 * LinearCombinationType(R), has the hash hc(hash(R), h("LinearCombinationType")) and no parents
 * and no exports but % itself: no job here asks one of its exports.
 */
package welrozo;

import foamj.Clos;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Globals;

public class sal_lincomb implements FoamClass {
    private final Clos runtimeInit;

    public sal_lincomb(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_lincomb", Globals.getGlobal("noOperation"));
        Globals.setGlobal("sal_lincomb_LinearCombinationType_718511516", runtime.categoryConstructor("LinearCombinationType"));
    }
}
