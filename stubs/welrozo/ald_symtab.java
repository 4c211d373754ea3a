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
    private static final Format TABLE = new Format(3);
    /** The name id of TextWriter, which is also its domain hash and the type hash of its constants. */
    private static final int TEXT_WRITER = 182752316;

    private final Clos runtimeInit;

    public ald_symtab(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("ald_symtab", Globals.getGlobal("noOperation"));
        Globals.setGlobal("ald_symtab_TextWriter_797017709", global("domainMake").call(
                new Clos(new Env(null, null), new Fn("addLevel0") {
                    public Value ocall(Env env, Value... args) {
                        return addLevel0(args[0]);
                    }
                })));
    }

    private static Clos global(String name) {
        return Clos.fromValue(Globals.getGlobal(name));
    }

    private static Clos addLevel0(Value domain) {
        global("domainAddNameFn!").call(domain, global("rtConstNameFn").call(
                Value.U.fromArray("TextWriter\0".toCharArray())));
        global("domainAddHash!").call(domain, Value.U.fromSInt(TEXT_WRITER));
        return new Clos(new Env(null, null), new Fn("addLevel1") {
            public Value ocall(Env env, Value... args) {
                global("domainAddExports!").call(args[0],
                        table(Word.U.fromSInt(113466905), Word.U.fromSInt(114383626)),
                        table(Word.U.fromSInt(TEXT_WRITER), Word.U.fromSInt(TEXT_WRITER)),
                        table(writer(System.out), writer(System.err)));
                global("rtAddStrings").call(
                        table(Word.U.fromSInt(113466905), Word.U.fromSInt(114383626)),
                        table(Word.U.fromArray("stdout\0".toCharArray()),
                                Word.U.fromArray("stderr\0".toCharArray())));
                return args[0];
            }
        });
    }

    private static Record table(Word... values) {
        Record r = new Record(TABLE);
        r.setField(0, "size", Value.U.fromSInt(values.length));
        r.setField(1, "nsize", Value.U.fromSInt(values.length));
        r.setField(2, "values", (Value) Word.U.fromArray(values));
        return r;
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
