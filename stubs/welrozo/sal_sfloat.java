/*
 * Stand-in for the base library's module sal_sfloat, written from its callers in welrozo: the
 * domain SingleFloat (domain hash h("SingleFloat")), whose values are Words boxing a float, with
 * the one export callers ask of it, << : (TextWriter, %) -> TextWriter, which writes the number
 * in decimal (as Java's Float.toString).
 */
package welrozo;

import foamj.Clos;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Globals;
import foamj.Word;

public class sal_sfloat implements FoamClass {
    /** The name id of SingleFloat, which is also its domain hash. */
    private static final int SINGLE_FLOAT = 189518043;
    private static final int SHIFT_LEFT = 51492426;

    private final Clos runtimeInit;

    public sal_sfloat(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_sfloat", Globals.getGlobal("noOperation"));
        runtime.global("rtAddStrings").call(runtime.table(Word.U.fromSInt(SHIFT_LEFT)),
                runtime.table(Word.U.fromArray("<<\0".toCharArray())));
        Globals.setGlobal("sal_sfloat_SingleFloat_522081698", sal_dfloat.domain("SingleFloat",
                SINGLE_FLOAT, x -> Float.toString(Word.U.fromValue(x).toSFlo()), false));
    }
}
