/*
 * Stand-in for the base library's module ald_symbol, written from its callers in welrozo: the
 * domain Symbol of interned names (domain hash h("Symbol")) and its symbol table, with the
 * exports callers ask of it, - : String -> % (the symbol of a name: the same one for the same
 * name), << : (TextWriter, %) -> TextWriter (writes the name) and name : % -> String (a copy of
 * the name, by copy two levels up, as sm_osymbol's OrderedSymbol reads it). sit_basic's Symbol extends it
 * and adds new. A symbol is a Word boxing the NUL-terminated char array of its name, the one the
 * table holds.
 *
 * Callers inline the symbol code and read the closures' environments, which are laid out as they
 * read them. The level of the exports: 9 counter (a record {0 cnt}, the count of the last fresh
 * name), 11 buffer (a char array that a count is printed into), 12 stable (the table). Two
 * levels up: 8 find, 9 set!, 12 copy, 14 << (of a string), 18 coerce (a string as a TextWriter;
 * its level holds 5 putc!, run on a frame {0 s, 1 i} below putc!'s env), 19 << (sal_random's
 * MachineInteger), 20 next and 21 .. (the open segment from a bound: {0 open, 1 low, 2 high,
 * 3 step}); copy's level holds 33 the empty string.
 *
 * The table is a record {0 nentr, 1 tbl, 2 defType (0: no default), 3 defFun}, tbl a record
 * {0 size, 1 arr} of buckets, a bucket a list of nodes {0 elt, 1 next} (empty is null) and elt
 * an entry {0 lft, 1 rgt}. find and set! share a level: 3 allEntries (whose level holds 18 the
 * generator of the buckets of a tbl and 22 that of the entries of a bucket), 17 free!, 19 new,
 * 21 =, 23 empty, 24 append!; two levels up 2 hash, three levels up 11 mod. A generator called
 * gives a record {0 done?, 1 step!, 2 value, 3 bound}.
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
import foamj.MultiRecord;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class ald_symbol implements FoamClass {
    /** Module level: 8 find, 9 set!, 12 copy, 14 <<, 18 coerce, 19 <<, 20 next, 21 "..". */
    private static final Format MODULE = new Format(22);
    /**
     * Level of the exports: 0 -, 1 <<, 2 name, 9 counter, 11 buffer, 12 stable; the rest
     * unused.
     */
    private static final Format EXPORTS = new Format(13);
    /** Level of find and set!: 3 allEntries, 17 free!, 19 new, 21 =, 23 empty, 24 append!. */
    private static final Format TABLE_LEVEL = new Format(25);
    /** Two levels above find: 2 hash (of a key). */
    private static final Format KEY_LEVEL = new Format(3);
    /** Three levels above find: 11 mod. */
    private static final Format MACHINE_LEVEL = new Format(12);
    /** Level of allEntries: 18 and 22 generator. */
    private static final Format ENTRIES_LEVEL = new Format(23);
    /** Level of copy: 33 empty. */
    private static final Format COPY_LEVEL = new Format(34);
    /** Level of coerce: 5 putc!. */
    private static final Format COERCE_LEVEL = new Format(6);
    /** A frame of putc!: 0 s, 1 i. */
    private static final Format PUTC_FRAME = new Format(2);
    private static final Format COUNTER = new Format(1);
    private static final Format SEGMENT = new Format(4);
    private static final Format TABLE = new Format(4);
    private static final Format BUCKETS = new Format(2);
    private static final Format NODE = new Format(2);
    private static final Format ENTRY = new Format(2);
    private static final Format FOUND = new Format(1);
    private static final Format GENERATOR = new Format(4);
    private static final Format WRITER = new Format(2);

    /** The name id of Symbol, which is also its domain hash. */
    private static final int SYMBOL = 162693356;
    private static final int STRING = 585242861;
    private static final int MACHINE_INTEGER = 33717313;
    private static final int TEXT_WRITER = 182752316;
    private static final int MAP = 51489085;
    private static final int ARROW = 32236;
    private static final int MINUS = 200086;
    private static final int SHIFT_LEFT = 51492426;
    private static final int NAME = 783167045;
    /** The buckets of a new table, and the room for a printed count. */
    private static final int INITIAL_SIZE = 8;
    private static final int BUFFER_SIZE = 20;

    private final Clos runtimeInit;
    private final Clos salRandomInit;

    public ald_symbol(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
        salRandomInit = ctxt.createLoadFn("sal_random");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("ald_symbol", Globals.getGlobal("noOperation"));
        runtime.global("rtAddStrings").call(
                runtime.table(Word.U.fromSInt(MINUS), Word.U.fromSInt(SHIFT_LEFT),
                        Word.U.fromSInt(NAME)),
                runtime.table(Word.U.fromArray("-\0".toCharArray()),
                        Word.U.fromArray("<<\0".toCharArray()),
                        Word.U.fromArray("name\0".toCharArray())));
        Env module = new Env(new EnvRecord(MODULE), null);
        EnvRecord m = module.level();
        Env table = tableEnv();
        m.setField(8, "find", new Clos(table, new Fn("find") {
            public Value ocall(Env env, Value... a) {
                return find(env, Word.U.fromValue(a[0]), Value.U.toRecord(a[1]));
            }
        }));
        m.setField(9, "set!", new Clos(table, new Fn("set!") {
            public Value ocall(Env env, Value... a) {
                return (Value) set(env, Value.U.toRecord(a[0]), Word.U.fromValue(a[1]),
                        Word.U.fromValue(a[2]));
            }
        }));
        Env copy = new Env(new EnvRecord(COPY_LEVEL), module);
        copy.level().setField(33, "empty", (Value) Word.U.fromArray(new char[] {'\0'}));
        m.setField(12, "copy", new Clos(copy, new Fn("copy") {
            public Value ocall(Env env, Value... a) {
                return (Value) copy(env, (char[]) Word.U.toArray(Word.U.fromValue(a[0])));
            }
        }));
        m.setField(14, "<<", fn(module, "<<", a -> {
            Clos write = Clos.fromValue(Value.U.toRecord(a[0]).getField(0, "write"));
            char[] s = (char[]) a[1].toArray();
            for (int i = 0; s[i] != '\0'; i++) {
                write.call((Value) Word.U.fromChar(s[i]));
            }
            return a[0];
        }));
        m.setField(18, "coerce", coerce(module));
        // MachineInteger's << (TextWriter, %) -> TextWriter, from sal_random when first used.
        Value machineInteger = runtime.global("rtLazyDomFrInit").call(
                new Clos(module, new Fn("sal_random-init") {
                    public Value ocall(Env env, Value... a) {
                        salRandomInit.call();
                        return Globals.getGlobal("sal_random_MachineInteger_201380545");
                    }
                }), Value.U.fromSInt(0));
        int machineShift = foamj.Math.hashCombine(TEXT_WRITER, foamj.Math.hashCombine(ARROW,
                foamj.Math.hashCombine(MACHINE_INTEGER, foamj.Math.hashCombine(TEXT_WRITER, MAP))));
        m.setField(19, "<<", runtime.global("stdGetWordWordRetWord0").call(
                runtime.global("rtDelayedGetExport!").call(machineInteger,
                        Value.U.fromSInt(SHIFT_LEFT), Value.U.fromSInt(machineShift))));
        m.setField(20, "next", fn(module, "next", a -> Value.U.fromSInt(a[0].toSInt() + 1)));
        m.setField(21, "..", fn(module, "..", a -> {
            Record segment = new Record(SEGMENT);
            segment.setField(0, "open", Value.U.fromBool(true));
            segment.setField(1, "low", Value.U.fromSInt(a[0].toSInt()));
            // An open segment has no upper bound: high is not read.
            segment.setField(2, "high", Value.U.fromSInt(0));
            segment.setField(3, "step", Value.U.fromSInt(1));
            return segment;
        }));

        Env exports = new Env(new EnvRecord(EXPORTS), new Env(null, module));
        EnvRecord e = exports.level();
        Record counter = new Record(COUNTER);
        counter.setField(0, "cnt", Value.U.fromSInt(0));
        e.setField(9, "counter", counter);
        e.setField(11, "buffer", Value.U.fromArray(new char[BUFFER_SIZE]));
        e.setField(12, "stable", newTable(table));
        e.setField(0, "-", new Clos(exports, new Fn("-") {
            public Value ocall(Env env, Value... a) {
                return (Value) minus(env, Word.U.fromValue(a[0]));
            }
        }));
        e.setField(1, "<<", new Clos(exports, new Fn("<<") {
            public Value ocall(Env env, Value... a) {
                return Clos.fromValue(env.nthParent(2).level().getField(14, "<<")).call(a);
            }
        }));
        e.setField(2, "name", new Clos(exports, new Fn("name") {
            public Value ocall(Env env, Value... a) {
                return Clos.fromValue(env.nthParent(2).level().getField(12, "copy")).call(a);
            }
        }));
        Globals.setGlobal("ald_symbol_Symbol_595542677", runtime.global("domainMake").call(
                new Clos(exports, new Fn("addLevel0") {
                    public Value ocall(Env env, Value... args) {
                        return addLevel0(env, args[0]);
                    }
                })));
    }

    private static Clos addLevel0(Env exports, Value domain) {
        runtime.global("domainAddNameFn!").call(domain, runtime.global("rtConstNameFn").call(
                Value.U.fromArray("Symbol\0".toCharArray())));
        runtime.global("domainAddHash!").call(domain, Value.U.fromSInt(SYMBOL));
        return new Clos(exports, new Fn("addLevel1") {
            public Value ocall(Env env, Value... args) {
                // With h the hash of %: String -> %, (TextWriter, %) -> TextWriter and
                // % -> String.
                int h = args[1].toSInt();
                int minusType = foamj.Math.hashCombine(h, foamj.Math.hashCombine(ARROW,
                        foamj.Math.hashCombine(STRING, MAP)));
                int shiftType = foamj.Math.hashCombine(TEXT_WRITER, foamj.Math.hashCombine(ARROW,
                        foamj.Math.hashCombine(h, foamj.Math.hashCombine(TEXT_WRITER, MAP))));
                int nameType = foamj.Math.hashCombine(STRING, foamj.Math.hashCombine(ARROW,
                        foamj.Math.hashCombine(h, MAP)));
                runtime.global("domainAddExports!").call(args[0],
                        runtime.table(Word.U.fromSInt(MINUS), Word.U.fromSInt(SHIFT_LEFT),
                                Word.U.fromSInt(NAME)),
                        runtime.table(Word.U.fromSInt(minusType), Word.U.fromSInt(shiftType),
                                Word.U.fromSInt(nameType)),
                        runtime.table(Word.U.fromValue(env.level().getField(0, "-")),
                                Word.U.fromValue(env.level().getField(1, "<<")),
                                Word.U.fromValue(env.level().getField(2, "name"))));
                return args[0];
            }
        });
    }

    /**
     * - : the symbol of name: the one the table holds under it, else a copy of name, which is
     * entered under itself.
     */
    private static Word minus(Env env, Word name) {
        EnvRecord outer = env.nthParent(2).level();
        Value stable = env.level().getField(12, "stable");
        Value found = Clos.fromValue(outer.getField(8, "find")).call((Value) name, stable);
        if (found != null) {
            return Word.U.fromValue(Value.U.toRecord(found).getField(0, "val"));
        }
        Value key = Clos.fromValue(outer.getField(12, "copy")).call((Value) name);
        Clos.fromValue(outer.getField(9, "set!")).call(stable, key, key);
        return Word.U.fromValue(key);
    }

    /** A copy of the string s; the empty string of copy's level when s is empty. */
    private static Word copy(Env env, char[] s) {
        int n = length(s);
        if (n == 0) {
            return Word.U.fromValue(env.level().getField(33, "empty"));
        }
        return Word.U.fromArray(Arrays.copyOf(s, n + 1));
    }

    private static int length(char[] s) {
        int n = 0;
        while (s[n] != '\0') {
            n++;
        }
        return n;
    }

    /**
     * coerce : String -> TextWriter, whose write is putc! (field 5 of coerce's level) on a
     * frame {0 s, 1 i} that starts at the first character of s.
     */
    private static Clos coerce(Env module) {
        Env env = new Env(new EnvRecord(COERCE_LEVEL), module);
        env.level().setField(5, "putc!", new Clos(env, new Fn("putc!") {
            public Value ocall(Env frame, Value... a) {
                EnvRecord f = frame.level();
                int i = f.getField(1, "i").toSInt();
                ((char[]) f.getField(0, "s").toArray())[i] = Word.U.fromValue(a[0]).toChar();
                f.setField(1, "i", Value.U.fromSInt(i + 1));
                return null;
            }
        }));
        return new Clos(env, new Fn("coerce") {
            public Value ocall(Env e, Value... a) {
                Clos putc = Clos.fromValue(e.level().getField(5, "putc!"));
                Env frame = new Env(new EnvRecord(PUTC_FRAME), putc.getEnv());
                frame.level().setField(0, "s", a[0]);
                frame.level().setField(1, "i", Value.U.fromSInt(0));
                Record writer = new Record(WRITER);
                writer.setField(0, "write", new Clos(frame, putc.getProg()));
                writer.setField(1, "flush", fn(e, "flush", b -> null));
                return writer;
            }
        });
    }

    // ---------------------------------------------------------------- the table

    /**
     * The level of find and set!, two levels below hash and three below mod. hash is the name id
     * of the string, which is never negative.
     */
    private static Env tableEnv() {
        Env machine = new Env(new EnvRecord(MACHINE_LEVEL), null);
        machine.level().setField(11, "mod", fn(machine, "mod",
                a -> Value.U.fromSInt(java.lang.Math.floorMod(a[0].toSInt(), a[1].toSInt()))));
        Env key = new Env(new EnvRecord(KEY_LEVEL), machine);
        key.level().setField(2, "hash", fn(key, "hash", a -> {
            char[] s = (char[]) a[0].toArray();
            int h = 0;
            for (int i = 0; s[i] != '\0'; i++) {
                h ^= h << 8;
                h += s[i] + 200041;
                h &= 0x3FFFFFFF;
            }
            return Value.U.fromSInt(h);
        }));
        Env env = new Env(new EnvRecord(TABLE_LEVEL), new Env(null, key));
        EnvRecord t = env.level();
        t.setField(3, "allEntries", allEntries(env));
        t.setField(17, "free!", fn(env, "free!", a -> {
            Arrays.fill((Word[]) Value.U.toRecord(a[0]).getField(1, "arr").toArray(), null);
            return null;
        }));
        t.setField(19, "new", fn(env, "new", a -> {
            Word[] arr = new Word[a[0].toSInt()];
            Arrays.fill(arr, Word.U.fromValue(a[1]));
            Record buckets = new Record(BUCKETS);
            buckets.setField(0, "size", Value.U.fromSInt(arr.length));
            buckets.setField(1, "arr", Value.U.fromArray(arr));
            return buckets;
        }));
        t.setField(21, "=", fn(env, "=", a -> {
            char[] x = (char[]) a[0].toArray();
            char[] y = (char[]) a[1].toArray();
            int n = length(x);
            return Value.U.fromBool(n == length(y)
                    && Arrays.equals(x, 0, n, y, 0, n));
        }));
        t.setField(23, "empty", null);
        t.setField(24, "append!", fn(env, "append!", a -> {
            Record last = Value.U.toRecord(a[0]);
            while (last.getField(1, "next") != null) {
                last = Value.U.toRecord(last.getField(1, "next"));
            }
            last.setField(1, "next", node(env, Word.U.fromValue(a[1])));
            return a[0];
        }));
        return env;
    }

    /** An empty table, with no default (defType 0). */
    private static Record newTable(Env env) {
        Record table = new Record(TABLE);
        table.setField(0, "nentr", Value.U.fromSInt(0));
        table.setField(1, "tbl", Clos.fromValue(env.level().getField(19, "new")).call(
                Value.U.fromSInt(INITIAL_SIZE), empty(env)));
        table.setField(2, "defType", Value.U.fromSInt(0));
        table.setField(3, "defFun", null);
        return table;
    }

    private static Value empty(Env env) {
        return runtime.global("lazyForceImport").call(env.level().getField(23, "empty"));
    }

    /** A list node of the entry, ending the list. */
    private static Record node(Env env, Word entry) {
        Record node = new Record(NODE);
        node.setField(0, "elt", (Value) entry);
        node.setField(1, "next", empty(env));
        return node;
    }

    /** The bucket of key in buckets, by hash and mod. */
    private static int index(Env env, Word key, Value size) {
        Value hash = Clos.fromValue(env.nthParent(2).level().getField(2, "hash")).call((Value) key);
        return Clos.fromValue(env.nthParent(3).level().getField(11, "mod")).call(hash, size)
                .toSInt();
    }

    /** find(key, table): a record {0 val} of the value under key, or null. */
    private static Value find(Env env, Word key, Record table) {
        Record buckets = Value.U.toRecord(table.getField(1, "tbl"));
        Word[] arr = (Word[]) buckets.getField(1, "arr").toArray();
        Clos equal = Clos.fromValue(env.level().getField(21, "="));
        for (Value n = (Value) arr[index(env, key, buckets.getField(0, "size"))]; n != null;
                n = Value.U.toRecord(n).getField(1, "next")) {
            Record entry = Value.U.toRecord(Value.U.toRecord(n).getField(0, "elt"));
            if (equal.call((Value) key, entry.getField(0, "lft")).toBool()) {
                Record found = new Record(FOUND);
                found.setField(0, "val", entry.getField(1, "rgt"));
                return found;
            }
        }
        return null;
    }

    /**
     * set!(table, key, value): value under key, replacing the value there or appending an
     * entry; past twice as many entries as buckets, the buckets are doubled.
     */
    private static Word set(Env env, Record table, Word key, Word value) {
        EnvRecord t = env.level();
        Record buckets = Value.U.toRecord(table.getField(1, "tbl"));
        Word[] arr = (Word[]) buckets.getField(1, "arr").toArray();
        int i = index(env, key, buckets.getField(0, "size"));
        Clos equal = Clos.fromValue(t.getField(21, "="));
        Value previous = empty(env);
        for (Value n = (Value) arr[i]; n != null; n = Value.U.toRecord(n).getField(1, "next")) {
            Record entry = Value.U.toRecord(Value.U.toRecord(n).getField(0, "elt"));
            if (equal.call((Value) key, entry.getField(0, "lft")).toBool()) {
                entry.setField(1, "rgt", (Value) value);
                return value;
            }
            previous = n;
        }
        Record entry = new Record(ENTRY);
        entry.setField(0, "lft", (Value) key);
        entry.setField(1, "rgt", (Value) value);
        if (previous == null) {
            arr[i] = node(env, entry);
        } else {
            Clos.fromValue(t.getField(24, "append!")).call(previous, entry);
        }
        int size = buckets.getField(0, "size").toSInt();
        int count = table.getField(0, "nentr").toSInt() + 1;
        table.setField(0, "nentr", Value.U.fromSInt(count));
        if (count > 2 * size) {
            grow(env, table, size * 2);
        }
        return value;
    }

    /** Moves every entry into size new buckets, and frees the old ones. */
    private static void grow(Env env, Record table, int size) {
        EnvRecord t = env.level();
        Value sz = Value.U.fromSInt(size);
        Record buckets = Value.U.toRecord(Clos.fromValue(t.getField(19, "new")).call(sz,
                empty(env)));
        Word[] arr = (Word[]) buckets.getField(1, "arr").toArray();
        Value old = table.getField(1, "tbl");
        for (Value entry : walk(Clos.fromValue(t.getField(3, "allEntries")).call(table))) {
            Word lft = Word.U.fromValue(Value.U.toRecord(entry).getField(0, "lft"));
            int i = index(env, lft, sz);
            if (arr[i] == null) {
                arr[i] = node(env, Word.U.fromValue(entry));
            } else {
                Clos.fromValue(t.getField(24, "append!")).call((Value) arr[i], entry);
            }
        }
        table.setField(1, "tbl", buckets);
        Clos.fromValue(t.getField(17, "free!")).call(old);
    }

    /**
     * allEntries(table): a generator of the entries of table, over the generators of its level:
     * 18 of the buckets of a tbl, 22 of the entries of a bucket.
     */
    private static Clos allEntries(Env table) {
        Env env = new Env(new EnvRecord(ENTRIES_LEVEL), table);
        EnvRecord l = env.level();
        l.setField(18, "generator", fn(env, "generator",
                a -> generator(Arrays.asList((Word[]) Value.U.toRecord(a[0]).getField(1, "arr")
                        .toArray()))));
        l.setField(22, "generator", fn(env, "generator", a -> {
            List<Word> entries = new ArrayList<>();
            for (Value n = a[0]; n != null; n = Value.U.toRecord(n).getField(1, "next")) {
                entries.add(Word.U.fromValue(Value.U.toRecord(n).getField(0, "elt")));
            }
            return generator(entries);
        }));
        return fn(env, "allEntries", a -> {
            List<Word> entries = new ArrayList<>();
            for (Value bucket : walk(Clos.fromValue(l.getField(18, "generator"))
                    .call(Value.U.toRecord(a[0]).getField(1, "tbl")))) {
                for (Value entry : walk(Clos.fromValue(l.getField(22, "generator")).call(bucket))) {
                    entries.add(Word.U.fromValue(entry));
                }
            }
            return generator(entries);
        });
    }

    /**
     * A generator of the items: called, it gives {0 done?, 1 step!, 2 value, 3 bound} of a walk
     * in which step! comes before done? and value, and bound is -1 (none known).
     */
    private static Clos generator(List<Word> items) {
        return fn(null, "generator", a -> {
            Iterator<Word> it = items.iterator();
            Word[] current = new Word[1];
            boolean[] done = new boolean[1];
            MultiRecord r = new MultiRecord(GENERATOR);
            r.setField(0, "done?", fn(null, "done?", b -> Value.U.fromBool(done[0])));
            r.setField(1, "step!", fn(null, "step!", b -> {
                done[0] = !it.hasNext();
                current[0] = done[0] ? null : it.next();
                return null;
            }));
            r.setField(2, "value", fn(null, "value", b -> (Value) current[0]));
            r.setField(3, "bound", fn(null, "bound", b -> Value.U.fromSInt(-1)));
            return r;
        });
    }

    /** The values a generator gives, in order. */
    private static List<Value> walk(Value generator) {
        MultiRecord r = Clos.fromValue(generator).call().toMulti();
        Clos done = Clos.fromValue(r.getField(0, "done?"));
        Clos step = Clos.fromValue(r.getField(1, "step!"));
        Clos value = Clos.fromValue(r.getField(2, "value"));
        List<Value> items = new ArrayList<>();
        for (step.call(); !done.call().toBool(); step.call()) {
            items.add(value.call());
        }
        return items;
    }

    private interface Body {
        Value apply(Value[] args);
    }

    private static Clos fn(Env env, String name, Body body) {
        return new Clos(env, new Fn(name) {
            public Value ocall(Env e, Value... a) {
                return body.apply(a);
            }
        });
    }
}
