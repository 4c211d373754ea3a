/*
 * Stand-in for the base library's module sal_manip, written from its callers in welrozo: the
 * domain WriterManipulator (domain hash h("WriterManipulator")), whose values are Chars, each the
 * code of one manipulator, with the one export callers ask of it, << : (TextWriter, %) ->
 * TextWriter. The only code written is 1, which sit_shell's shell! writes to its writer at the
 * end of a verbose session: it ends the line. << writes a newline for code 1 and flushes the
 * writer.
 */
package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Globals;
import foamj.Record;
import foamj.Value;
import foamj.Word;

public class sal_manip implements FoamClass {
    /** The name id of WriterManipulator, which is also its domain hash. */
    private static final int WRITER_MANIPULATOR = 615742978;
    private static final int TEXT_WRITER = 182752316;
    private static final int SHIFT_LEFT = 51492426;
    /** The code of the manipulator that ends the line. */
    private static final char END_LINE = 1;

    private final Clos runtimeInit;

    public sal_manip(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_manip", Globals.getGlobal("noOperation"));
        runtime.global("rtAddStrings").call(runtime.table(Word.U.fromSInt(SHIFT_LEFT)),
                runtime.table(Word.U.fromArray("<<\0".toCharArray())));
        Globals.setGlobal("sal_manip_WriterManipulator_576333162", runtime.global("domainMake")
                .call(new Clos(new Env(null, null), new Fn("addLevel0") {
                    public Value ocall(Env env, Value... args) {
                        return addLevel0(args[0]);
                    }
                })));
    }

    private static Clos addLevel0(Value domain) {
        runtime.global("domainAddNameFn!").call(domain, runtime.global("rtConstNameFn").call(
                Value.U.fromArray("WriterManipulator\0".toCharArray())));
        runtime.global("domainAddHash!").call(domain, Value.U.fromSInt(WRITER_MANIPULATOR));
        return new Clos(new Env(null, null), new Fn("addLevel1") {
            public Value ocall(Env env, Value... args) {
                // With h the hash of %: (TextWriter, %) -> TextWriter is hc(TextWriter, hc(32236,
                // hc(h, hc(TextWriter, ->)))).
                int h = args[1].toSInt();
                int shiftType = foamj.Math.hashCombine(TEXT_WRITER, foamj.Math.hashCombine(32236,
                        foamj.Math.hashCombine(h, foamj.Math.hashCombine(TEXT_WRITER, 51489085))));
                runtime.global("domainAddExports!").call(args[0],
                        runtime.table(Word.U.fromSInt(SHIFT_LEFT)),
                        runtime.table(Word.U.fromSInt(shiftType)),
                        runtime.table(Word.U.fromClos(new Clos(new Env(null, null), new Fn("<<") {
                            public Value ocall(Env e, Value... a) {
                                return manipulate(Value.U.toRecord(a[0]),
                                        Word.U.fromValue(a[1]).toChar());
                            }
                        }))));
                return args[0];
            }
        });
    }

    /** Applies the manipulator of that code to the writer {0 write, 1 flush} and gives it back. */
    private static Value manipulate(Record port, char code) {
        if (code == END_LINE) {
            Clos.fromValue(port.getField(0, "write")).call((Value) Word.U.fromChar('\n'));
        }
        Clos.fromValue(port.getField(1, "flush")).call();
        return port;
    }
}
