/*
 * Stand-in for the base library's module sal_string, written from its callers in welrozo: the
 * StringBuffer domain's `new` and `coerce` (a buffer as a TextWriter), which alg_assert and
 * tst_assert use to write values into a string, and the String domain's = : (%, %) -> Boolean,
 * which sit_extree compares String leaves with, and coerce : % -> TextReader, a reader over the
 * string (the record {0 read() -> Char, 1 push(Char)}) that the example hands to
 * sit_lspexpr's parser; at the end of the string read gives the Char (char) -1, as a reader
 * over a file does at the end of the file. A string is a Word boxing a char array whose
 * content ends at the first NUL. A buffer is a record {0 sz, 1 str}: the number of characters
 * written and a char array holding them, NUL-terminated; alg_assert reads str inline, and makes
 * buffers itself from the empty string that field 27 of the level two above `new`'s environment
 * holds. String's + : (%, %) -> %, the two strings joined, is what sit_maple and sal_file build
 * file names with.
 */
package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Format;
import foamj.Globals;
import foamj.Record;
import foamj.Value;
import foamj.Word;

public class sal_string implements FoamClass {
    /** Module level: field 27 the empty string (read inline by alg_assert); the rest unused. */
    private static final Format UNIT = new Format(28);
    /** Level of the exports: 0 new, 1 coerce. */
    private static final Format LEVEL = new Format(2);
    private static final Format BUFFER = new Format(2);
    private static final Format WRITER = new Format(2);
    private static final Format READER = new Format(2);
    /** The name id of StringBuffer, which is also its domain hash. */
    private static final int STRING_BUFFER = 576543677;
    private static final int TEXT_WRITER = 182752316;
    private static final int TEXT_READER = 788311826;
    /** The name ids of String and Boolean, which are also their domain hashes. */
    private static final int STRING = 585242861;
    private static final int BOOLEAN = 740244383;
    private static final int NEW = 318528389;
    private static final int COERCE = 770345191;
    private static final int EQUAL = 200102;
    private static final int PLUS = 200084;

    private final Clos runtimeInit;

    public sal_string(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_string", Globals.getGlobal("noOperation"));
        runtime.global("rtAddStrings").call(
                runtime.table(Word.U.fromSInt(NEW), Word.U.fromSInt(COERCE),
                        Word.U.fromSInt(EQUAL), Word.U.fromSInt(PLUS)),
                runtime.table(Word.U.fromArray("new\0".toCharArray()),
                        Word.U.fromArray("coerce\0".toCharArray()),
                        Word.U.fromArray("=\0".toCharArray()),
                        Word.U.fromArray("+\0".toCharArray())));
        Env unit = new Env(new EnvRecord(UNIT), null);
        unit.level().setField(27, "empty", (Value) Word.U.fromArray(new char[] {'\0'}));
        Globals.setGlobal("sal_string_StringBuffer_838825578", runtime.global("domainMake").call(
                new Clos(unit, new Fn("addLevel0") {
                    public Value ocall(Env env, Value... args) {
                        return addLevel0(env, args[0]);
                    }
                })));
        Globals.setGlobal("sal_string_String_530121858", runtime.global("domainMake").call(
                new Clos(new Env(null, null), new Fn("addLevel0") {
                    public Value ocall(Env env, Value... args) {
                        return stringLevel0(args[0]);
                    }
                })));
    }

    private static Clos stringLevel0(Value domain) {
        runtime.global("domainAddNameFn!").call(domain, runtime.global("rtConstNameFn").call(
                Value.U.fromArray("String\0".toCharArray())));
        runtime.global("domainAddHash!").call(domain, Value.U.fromSInt(STRING));
        return new Clos(new Env(null, null), new Fn("addLevel1") {
            public Value ocall(Env env, Value... args) {
                // With h the hash of %: (%, %) -> Boolean, (%) -> TextReader and (%, %) -> %.
                int h = args[1].toSInt();
                int twoStrings = foamj.Math.hashCombine(32236,
                        foamj.Math.hashCombine(h, foamj.Math.hashCombine(h, 51489085)));
                int equalType = foamj.Math.hashCombine(BOOLEAN, twoStrings);
                int readerType = foamj.Math.hashCombine(TEXT_READER, foamj.Math.hashCombine(32236,
                        foamj.Math.hashCombine(h, 51489085)));
                int plusType = foamj.Math.hashCombine(h, twoStrings);
                runtime.global("domainAddExports!").call(args[0],
                        runtime.table(Word.U.fromSInt(EQUAL), Word.U.fromSInt(COERCE),
                                Word.U.fromSInt(PLUS)),
                        runtime.table(Word.U.fromSInt(equalType), Word.U.fromSInt(readerType),
                                Word.U.fromSInt(plusType)),
                        runtime.table(Word.U.fromClos(new Clos(new Env(null, null), new Fn("=") {
                            public Value ocall(Env e, Value... a) {
                                return Value.U.fromBool(text(a[0]).equals(text(a[1])));
                            }
                        })), Word.U.fromClos(new Clos(new Env(null, null), new Fn("coerce") {
                            public Value ocall(Env e, Value... a) {
                                return reader(text(a[0]));
                            }
                        })), Word.U.fromClos(new Clos(new Env(null, null), new Fn("+") {
                            public Value ocall(Env e, Value... a) {
                                return Value.U.fromArray((text(a[0]) + text(a[1]) + "\0")
                                        .toCharArray());
                            }
                        }))));
                return args[0];
            }
        });
    }

    /**
     * A TextReader record {0 read() -> Char, 1 push(Char)} over s: read gives the characters of s
     * in turn and then (char) -1 for ever; push(c) makes the next read give c (the last pushed
     * first).
     */
    private static Record reader(String s) {
        int[] next = new int[1];
        StringBuilder pushed = new StringBuilder();
        Record r = new Record(READER);
        r.setField(0, "read", new Clos(new Env(null, null), new Fn("read") {
            public Value ocall(Env env, Value... args) {
                int n = pushed.length();
                if (n > 0) {
                    char c = pushed.charAt(n - 1);
                    pushed.setLength(n - 1);
                    return (Value) Word.U.fromChar(c);
                }
                if (next[0] < s.length()) {
                    return (Value) Word.U.fromChar(s.charAt(next[0]++));
                }
                return (Value) Word.U.fromChar((char) -1);
            }
        }));
        r.setField(1, "push", new Clos(new Env(null, null), new Fn("push") {
            public Value ocall(Env env, Value... args) {
                pushed.append(Word.U.fromValue(args[0]).toChar());
                return null;
            }
        }));
        return r;
    }

    /** The characters of a string up to its NUL. */
    private static String text(Value s) {
        char[] c = (char[]) s.toArray();
        int n = 0;
        while (n < c.length && c[n] != '\0') {
            n++;
        }
        return new String(c, 0, n);
    }

    private static Clos addLevel0(Env unit, Value domain) {
        runtime.global("domainAddNameFn!").call(domain, runtime.global("rtConstNameFn").call(
                Value.U.fromArray("StringBuffer\0".toCharArray())));
        runtime.global("domainAddHash!").call(domain, Value.U.fromSInt(STRING_BUFFER));
        return new Clos(new Env(null, unit), new Fn("addLevel1") {
            public Value ocall(Env env, Value... args) {
                return addLevel1(env, args[0]);
            }
        });
    }

    /** new: () -> % and coerce: % -> TextWriter, closures of a level two below the module's. */
    private static Value addLevel1(Env level0, Value domain) {
        Env env = new Env(new EnvRecord(LEVEL), level0);
        env.level().setField(0, "new", new Clos(env, new Fn("new") {
            public Value ocall(Env e, Value... args) {
                Record buffer = new Record(BUFFER);
                buffer.setField(0, "sz", Value.U.fromSInt(0));
                buffer.setField(1, "str", e.nthParent(2).level().getField(27, "empty"));
                return buffer;
            }
        }));
        env.level().setField(1, "coerce", new Clos(env, new Fn("coerce") {
            public Value ocall(Env e, Value... args) {
                return writer(Value.U.toRecord(args[0]));
            }
        }));
        int args = foamj.Math.hashCombine(32236, 51489085);
        int newType = foamj.Math.hashCombine(STRING_BUFFER, args);
        int coerceType = foamj.Math.hashCombine(TEXT_WRITER,
                foamj.Math.hashCombine(32236, foamj.Math.hashCombine(STRING_BUFFER, 51489085)));
        runtime.global("domainAddExports!").call(domain,
                runtime.table(Word.U.fromSInt(NEW), Word.U.fromSInt(COERCE)),
                runtime.table(Word.U.fromSInt(newType), Word.U.fromSInt(coerceType)),
                runtime.table(Word.U.fromValue(env.level().getField(0, "new")),
                        Word.U.fromValue(env.level().getField(1, "coerce"))));
        return domain;
    }

    /** A TextWriter record {0 write(Char), 1 flush()} whose write appends to the buffer. */
    private static Record writer(Record buffer) {
        Record r = new Record(WRITER);
        r.setField(0, "write", new Clos(new Env(null, null), new Fn("write") {
            public Value ocall(Env env, Value... args) {
                append(buffer, Word.U.fromValue(args[0]).toChar());
                return null;
            }
        }));
        r.setField(1, "flush", new Clos(new Env(null, null), new Fn("flush") {
            public Value ocall(Env env, Value... args) {
                return null;
            }
        }));
        return r;
    }

    /**
     * Appends c and keeps str NUL-terminated. A full array (the shared empty string among them)
     * is never written: it is replaced by a larger copy.
     */
    private static void append(Record buffer, char c) {
        int sz = buffer.getField(0, "sz").toSInt();
        char[] str = (char[]) buffer.getField(1, "str").toArray();
        if (sz + 2 > str.length) {
            char[] larger = new char[java.lang.Math.max(2 * str.length, sz + 2)];
            System.arraycopy(str, 0, larger, 0, sz);
            str = larger;
            buffer.setField(1, "str", Value.U.fromArray(str));
        }
        str[sz] = c;
        str[sz + 1] = '\0';
        buffer.setField(0, "sz", Value.U.fromSInt(sz + 1));
    }
}
