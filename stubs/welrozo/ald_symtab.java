/*
 * Stand-in for the base library's module ald_symtab, written from its callers in welrozo: only
 * the TextWriter domain's constants stdout and stderr, each a record {0 write(Character),
 * 1 flush()} on the process's standard output or error.
 */
package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Format;
import foamj.Globals;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.io.PrintStream;

public class ald_symtab implements FoamClass {
    private static final Format WRITER = new Format(2);
    /** The name id of TextWriter, which is also its domain hash and the type hash of its constants. */
    private static final int TEXT_WRITER = 182752316;

    private final Clos runtimeInit;

    public ald_symtab(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("ald_symtab", Globals.getGlobal("noOperation"));
        Globals.setGlobal("ald_symtab_TextWriter_797017709", runtime.global("domainMake").call(
                new Clos(new Env(null, null), new Fn("addLevel0") {
                    public Value ocall(Env env, Value... args) {
                        return addLevel0(args[0]);
                    }
                })));
    }

    private static Clos addLevel0(Value domain) {
        runtime.global("domainAddNameFn!").call(domain, runtime.global("rtConstNameFn").call(
                Value.U.fromArray("TextWriter\0".toCharArray())));
        runtime.global("domainAddHash!").call(domain, Value.U.fromSInt(TEXT_WRITER));
        return new Clos(new Env(null, null), new Fn("addLevel1") {
            public Value ocall(Env env, Value... args) {
                runtime.global("domainAddExports!").call(args[0],
                        runtime.table(Word.U.fromSInt(113466905), Word.U.fromSInt(114383626)),
                        runtime.table(Word.U.fromSInt(TEXT_WRITER), Word.U.fromSInt(TEXT_WRITER)),
                        runtime.table(writer(System.out), writer(System.err)));
                runtime.global("rtAddStrings").call(
                        runtime.table(Word.U.fromSInt(113466905), Word.U.fromSInt(114383626)),
                        runtime.table(Word.U.fromArray("stdout\0".toCharArray()),
                                Word.U.fromArray("stderr\0".toCharArray())));
                return args[0];
            }
        });
    }

    private static Word writer(PrintStream out) {
        Record r = new Record(WRITER);
        r.setField(0, "write", new Clos(new Env(null, null), new Fn("write") {
            public Value ocall(Env env, Value... args) {
                out.print(Word.U.fromValue(args[0]).toChar());
                return null;
            }
        }));
        r.setField(1, "flush", new Clos(new Env(null, null), new Fn("flush") {
            public Value ocall(Env env, Value... args) {
                out.flush();
                return null;
            }
        }));
        return Word.U.fromRec(r);
    }
}
