/*
 * Stand-in for the base library's module sal_sfloat, written from its callers in welrozo: the
 * domain SingleFloat (domain hash h("SingleFloat")), whose values are Words boxing a float, with
 * the one export callers ask of it, << : (TextWriter, %) -> TextWriter, which writes the number
 * in decimal (as Java's Float.toString).
 */
package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Globals;
import foamj.Value;
import foamj.Word;

public class sal_sfloat implements FoamClass {
    /** The name id of SingleFloat, which is also its domain hash. */
    private static final int SINGLE_FLOAT = 189518043;
    private static final int TEXT_WRITER = 182752316;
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
        Globals.setGlobal("sal_sfloat_SingleFloat_522081698", runtime.global("domainMake").call(
                new Clos(new Env(null, null), new Fn("addLevel0") {
                    public Value ocall(Env env, Value... args) {
                        return addLevel0(args[0]);
                    }
                })));
    }

    private static Clos addLevel0(Value domain) {
        runtime.global("domainAddNameFn!").call(domain, runtime.global("rtConstNameFn").call(
                Value.U.fromArray("SingleFloat\0".toCharArray())));
        runtime.global("domainAddHash!").call(domain, Value.U.fromSInt(SINGLE_FLOAT));
        return new Clos(new Env(null, null), new Fn("addLevel1") {
            public Value ocall(Env env, Value... args) {
                // With h the hash of %: (TextWriter, %) -> TextWriter.
                int h = args[1].toSInt();
                int shiftType = foamj.Math.hashCombine(TEXT_WRITER, foamj.Math.hashCombine(32236,
                        foamj.Math.hashCombine(h, foamj.Math.hashCombine(TEXT_WRITER, 51489085))));
                runtime.global("domainAddExports!").call(args[0],
                        runtime.table(Word.U.fromSInt(SHIFT_LEFT)),
                        runtime.table(Word.U.fromSInt(shiftType)),
                        runtime.table(Word.U.fromClos(new Clos(new Env(null, null), new Fn("<<") {
                            public Value ocall(Env e, Value... a) {
                                return write(a[0], Float.toString(Word.U.fromValue(a[1]).toSFlo()));
                            }
                        }))));
                return args[0];
            }
        });
    }

    /** Writes s through port's write and gives port back. */
    private static Value write(Value port, String s) {
        Clos write = Clos.fromValue(Value.U.toRecord(port).getField(0, "write"));
        for (char c : s.toCharArray()) {
            write.call((Value) Word.U.fromChar(c));
        }
        return port;
    }
}
