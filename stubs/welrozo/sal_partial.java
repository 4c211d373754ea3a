/*
 * Stand-in for the base library's module sal_partial, written from its callers in welrozo: the
 * constructor Partial(T), which module inits apply or ready. Partial(T) is the same domain for the
 * same T, is named Partial(T), has the hash hc(hash(T), h("Partial")) and exports the constant
 * failed, whose type hash is that hash. A value of Partial(T) is what the callers build and test
 * inline: failed, which is nil (null), or a record {0 val} holding a T.
 */
package welrozo;

import foamj.Clos;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Globals;
import foamj.Value;
import foamj.Word;

public class sal_partial implements FoamClass {
    private static final int FAILED = 533341147;

    private final Clos runtimeInit;

    public sal_partial(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_partial", Globals.getGlobal("noOperation"));
        runtime.global("rtAddStrings").call(runtime.table(Word.U.fromSInt(FAILED)),
                runtime.table(Word.U.fromArray("failed\0".toCharArray())));
        Globals.setGlobal("sal_partial_Partial_729100348", runtime.constructor("Partial",
                (domain, h, t, ht) -> addLevel1(domain, h)));
    }

    /** The export table: failed (null) under h, the hash of %. */
    private static void addLevel1(Value domain, int h) {
        runtime.global("domainAddExports!").call(domain, runtime.table(Word.U.fromSInt(FAILED)),
                runtime.table(Word.U.fromSInt(h)), runtime.table((Word) null));
    }
}
