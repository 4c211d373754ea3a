/*
 * Stand-in for the base library's module sal_file, written from its caller in welrozo (sit_maple):
 * the domain File (domain hash h("File")), whose values are the handles of the runtime's system
 * calls (Foam.fopen, fgetc, lfputc, fflush, lungetc, fclose), with the four exports sit_maple asks:
 * uniqueName: String -> String (the name with XXXXXX appended, filled by Foam.mkstemp, which
 * creates the file), open: (String, MachineInteger) -> % (mode 1 to read, 2 to write from empty),
 * coerce: % -> TextWriter (a record {0 write(Char), 1 flush()} on the file) and coerce: % ->
 * TextReader (a record {0 read(): Char, 1 push(Char)}; at the end of the file read gives the char
 * of -1). sit_maple inlines uniqueName and reads String's + from field 6 of the level two above
 * uniqueName's environment.
 */
package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.Foam;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.FoamException;
import foamj.Format;
import foamj.Globals;
import foamj.Record;
import foamj.Value;
import foamj.Word;

public class sal_file implements FoamClass {
    /** Module level: field 6 String's + (read inline by sit_maple); the rest unused. */
    private static final Format UNIT = new Format(7);
    /** Level of the exports: 0 uniqueName, 1 open, 2 coerce to TextWriter, 3 to TextReader. */
    private static final Format LEVEL = new Format(4);
    private static final Format PORT = new Format(2);
    /** The name ids of File, String, MachineInteger, TextWriter and TextReader: their hashes. */
    private static final int FILE = 916354852;
    private static final int STRING = 585242861;
    private static final int MACHINE_INTEGER = 33717313;
    private static final int TEXT_WRITER = 182752316;
    private static final int TEXT_READER = 788311826;
    private static final int UNIQUE_NAME = 179335474;
    private static final int OPEN = 664284502;
    private static final int COERCE = 770345191;
    private static final int PLUS = 200084;
    /** String's + : (String, String) -> String. */
    private static final int PLUS_TYPE = 337920635;

    private final Clos runtimeInit;
    private final Clos stringInit;

    public sal_file(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
        stringInit = ctxt.createLoadFn("sal_string");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_file", Globals.getGlobal("noOperation"));
        runtime.global("rtAddStrings").call(
                runtime.table(Word.U.fromSInt(UNIQUE_NAME), Word.U.fromSInt(OPEN),
                        Word.U.fromSInt(COERCE)),
                runtime.table(Word.U.fromArray("uniqueName\0".toCharArray()),
                        Word.U.fromArray("open\0".toCharArray()),
                        Word.U.fromArray("coerce\0".toCharArray())));
        stringInit.call();
        Env unit = new Env(new EnvRecord(UNIT), null);
        unit.level().setField(6, "+", runtime.global("stdGetWordWordRetWord0").call(
                runtime.global("rtDelayedGetExport!").call(
                        Globals.getGlobal("sal_string_String_530121858"),
                        Value.U.fromSInt(PLUS), Value.U.fromSInt(PLUS_TYPE))));
        Globals.setGlobal("sal_file_File_656970419", runtime.global("domainMake").call(
                new Clos(unit, new Fn("addLevel0") {
                    public Value ocall(Env env, Value... args) {
                        return addLevel0(env, args[0]);
                    }
                })));
    }

    private static Clos addLevel0(Env unit, Value domain) {
        runtime.global("domainAddNameFn!").call(domain, runtime.global("rtConstNameFn").call(
                Value.U.fromArray("File\0".toCharArray())));
        runtime.global("domainAddHash!").call(domain, Value.U.fromSInt(FILE));
        return new Clos(new Env(null, unit), new Fn("addLevel1") {
            public Value ocall(Env env, Value... args) {
                return addLevel1(env, args[0]);
            }
        });
    }

    /** The four exports, closures of a level two below the module's. */
    private static Value addLevel1(Env level0, Value domain) {
        Env env = new Env(new EnvRecord(LEVEL), level0);
        EnvRecord level = env.level();
        level.setField(0, "uniqueName", new Clos(env, new Fn("uniqueName") {
            public Value ocall(Env e, Value... args) {
                Word name = Word.U.fromValue(Clos.fromValue(e.nthParent(2).level()
                        .getField(6, "+")).call(args[0],
                                Value.U.fromArray("XXXXXX\0".toCharArray())));
                Foam.mkstemp(name);
                return (Value) name;
            }
        }));
        level.setField(1, "open", new Clos(env, new Fn("open") {
            public Value ocall(Env e, Value... args) {
                int mode = args[1].toSInt();
                if (mode != 1 && mode != 2) {
                    throw new FoamException(102);
                }
                Word file = Foam.fopen(Word.U.fromValue(args[0]),
                        Word.U.fromArray((mode == 1 ? "r\0" : "w\0").toCharArray()));
                if (file == null) {
                    throw new FoamException(102);
                }
                return (Value) file;
            }
        }));
        level.setField(2, "coerce", new Clos(env, new Fn("coerce") {
            public Value ocall(Env e, Value... args) {
                return writer(Word.U.fromValue(args[0]));
            }
        }));
        level.setField(3, "coerce", new Clos(env, new Fn("coerce") {
            public Value ocall(Env e, Value... args) {
                return reader(Word.U.fromValue(args[0]));
            }
        }));
        runtime.global("domainAddExports!").call(domain,
                runtime.table(Word.U.fromSInt(UNIQUE_NAME), Word.U.fromSInt(OPEN),
                        Word.U.fromSInt(COERCE), Word.U.fromSInt(COERCE)),
                runtime.table(Word.U.fromSInt(map(STRING, STRING)),
                        Word.U.fromSInt(map(FILE, STRING, MACHINE_INTEGER)),
                        Word.U.fromSInt(map(TEXT_WRITER, FILE)),
                        Word.U.fromSInt(map(TEXT_READER, FILE))),
                runtime.table(Word.U.fromValue(level.getField(0, "uniqueName")),
                        Word.U.fromValue(level.getField(1, "open")),
                        Word.U.fromValue(level.getField(2, "coerce")),
                        Word.U.fromValue(level.getField(3, "coerce"))));
        return domain;
    }

    /** A TextWriter record {0 write(Char), 1 flush()} on the file. */
    private static Record writer(Word file) {
        Record r = new Record(PORT);
        r.setField(0, "write", new Clos(new Env(null, null), new Fn("write") {
            public Value ocall(Env env, Value... args) {
                Foam.lfputc(Word.U.fromSInt(Word.U.fromValue(args[0]).toChar()), file);
                return null;
            }
        }));
        r.setField(1, "flush", new Clos(new Env(null, null), new Fn("flush") {
            public Value ocall(Env env, Value... args) {
                Foam.fflush(file);
                return null;
            }
        }));
        return r;
    }

    /** A TextReader record {0 read(): Char, 1 push(Char)} on the file. */
    private static Record reader(Word file) {
        Record r = new Record(PORT);
        r.setField(0, "read", new Clos(new Env(null, null), new Fn("read") {
            public Value ocall(Env env, Value... args) {
                return (Value) Word.U.fromChar((char) Foam.fgetc(file).toSInt());
            }
        }));
        r.setField(1, "push", new Clos(new Env(null, null), new Fn("push") {
            public Value ocall(Env env, Value... args) {
                Foam.lungetc(Word.U.fromSInt(Word.U.fromValue(args[0]).toChar()), file);
                return null;
            }
        }));
        return r;
    }

    /** The type hash of the map (args) -> result. */
    private static int map(int result, int... args) {
        int h = 51489085;
        for (int a : args) {
            h = foamj.Math.hashCombine(a, h);
        }
        return foamj.Math.hashCombine(result, foamj.Math.hashCombine(32236, h));
    }
}
