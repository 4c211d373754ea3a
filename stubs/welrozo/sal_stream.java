/*
 * Stand-in for the base library's module sal_stream, written from its callers in welrozo: the
 * constructor Stream(T), one domain for each T, with the hash hc(hash(T), h("Stream")). A stream
 * is an endless sequence of values of T, each taken from a generator the first time it is read
 * and kept: the record {0 elts (a Word array holding the values read so far), 1 size (how many),
 * 2 gen (the generator's closures {done?, step!, value, bound}; the generator itself until the
 * first read), 3 left (how many values the generator still gives, -1 for all it has), 4 rest
 * (the value after those, null for none)}.
 *
 * Exports: bracket : Generator(T) -> % (the generator's values in turn) and
 * stream : (Generator(T), MachineInteger, T) -> % (the first n of them, then t for ever), which
 * sit_sercat asks; apply : (%, Integer) -> T (the value at an index from 0), which sit_duts reads
 * the coefficients of a series with.
 */
package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Format;
import foamj.Globals;
import foamj.MultiRecord;
import foamj.Record;
import foamj.Value;
import foamj.Word;

public class sal_stream implements FoamClass {
    private static final Format STREAM = new Format(5);
    /** The name id of Generator, and the hashes of MachineInteger and the integers. */
    private static final int GENERATOR_TYPE = 83976792;
    private static final int MACHINE_INTEGER = 33717313;
    private static final int INTEGER = 857429164;
    /** h("->"), the seed of a map type hash, and the constant between arguments and result. */
    private static final int MAP = 51489085;
    private static final int ARROW = 32236;
    private static final int BRACKET = 44638651;
    private static final int STREAM_ID = 584500226;
    private static final int APPLY = 306472243;

    private final Clos runtimeInit;

    public sal_stream(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_stream", Globals.getGlobal("noOperation"));
        runtime.global("rtAddStrings").call(
                runtime.table(Word.U.fromSInt(BRACKET), Word.U.fromSInt(STREAM_ID),
                        Word.U.fromSInt(APPLY)),
                runtime.table(Word.U.fromArray("bracket\0".toCharArray()),
                        Word.U.fromArray("stream\0".toCharArray()),
                        Word.U.fromArray("apply\0".toCharArray())));
        Globals.setGlobal("sal_stream_Stream_438458876", runtime.constructor("Stream",
                (stream, h, t, ht) -> addLevel1(stream, h, ht[0])));
    }

    /** The exports of Stream(T), with h the hash of % and ht that of T. */
    private static void addLevel1(Value stream, int h, int ht) {
        int generator = foamj.Math.hashCombine(ht, GENERATOR_TYPE);
        int bracketType = map(h, generator);
        int streamType = map(h, generator, MACHINE_INTEGER, ht);
        int applyType = map(ht, h, INTEGER);
        Clos bracket = new Clos(new Env(null, null), new Fn("bracket") {
            public Value ocall(Env env, Value... a) {
                return stream(a[0], -1, null);
            }
        });
        Clos streamFn = new Clos(new Env(null, null), new Fn("stream") {
            public Value ocall(Env env, Value... a) {
                return stream(a[0], Math.max(a[1].toSInt(), 0), a[2]);
            }
        });
        Clos apply = new Clos(new Env(null, null), new Fn("apply") {
            public Value ocall(Env env, Value... a) {
                return element(Value.U.toRecord(a[0]), a[1].toBInt().intValueExact());
            }
        });
        runtime.global("domainAddExports!").call(stream,
                runtime.table(Word.U.fromSInt(BRACKET), Word.U.fromSInt(STREAM_ID),
                        Word.U.fromSInt(APPLY)),
                runtime.table(Word.U.fromSInt(bracketType), Word.U.fromSInt(streamType),
                        Word.U.fromSInt(applyType)),
                runtime.table(bracket, streamFn, apply));
    }

    /** A stream over the generator: its first left values (all for -1), then rest. */
    private static Record stream(Value generator, int left, Value rest) {
        Record s = new Record(STREAM);
        s.setField(0, "elts", (Value) Word.U.fromArray(new Word[4]));
        s.setField(1, "size", Value.U.fromSInt(0));
        s.setField(2, "gen", generator);
        s.setField(3, "left", Value.U.fromSInt(left));
        s.setField(4, "rest", rest);
        return s;
    }

    /** The value at index i, reading the generator up to it the first time. */
    private static Value element(Record s, int i) {
        if (i < 0) {
            throw new IndexOutOfBoundsException("Stream: no value at index " + i);
        }
        while (s.getField(1, "size").toSInt() <= i) {
            Value next = next(s);
            int size = s.getField(1, "size").toSInt();
            Word[] elts = (Word[]) s.getField(0, "elts").toArray();
            if (size == elts.length) {
                elts = java.util.Arrays.copyOf(elts, 2 * size);
                s.setField(0, "elts", (Value) Word.U.fromArray(elts));
            }
            elts[size] = Word.U.fromValue(next);
            s.setField(1, "size", Value.U.fromSInt(size + 1));
        }
        return (Value) ((Word[]) s.getField(0, "elts").toArray())[i];
    }

    /** The next value: the generator's while it gives any, then rest. */
    private static Value next(Record s) {
        int left = s.getField(3, "left").toSInt();
        if (left != 0) {
            Value gen = s.getField(2, "gen");
            if (!(gen instanceof MultiRecord)) {
                // The generator's closures, made at the first read.
                gen = Clos.fromValue(gen).call();
                s.setField(2, "gen", gen);
            }
            MultiRecord fns = (MultiRecord) gen;
            Clos.fromValue(fns.getField(1, "step!")).call();
            if (!Clos.fromValue(fns.getField(0, "done?")).call().toBool()) {
                if (left > 0) {
                    s.setField(3, "left", Value.U.fromSInt(left - 1));
                }
                return Clos.fromValue(fns.getField(2, "value")).call();
            }
            s.setField(3, "left", Value.U.fromSInt(0));
        }
        if (s.getField(4, "rest") == null) {
            throw new IndexOutOfBoundsException("Stream: the generator has no more values");
        }
        return s.getField(4, "rest");
    }

    /** The type hash of the map (args) -> result. */
    private static int map(int result, int... args) {
        int h = MAP;
        for (int a : args) {
            h = foamj.Math.hashCombine(a, h);
        }
        return foamj.Math.hashCombine(result, foamj.Math.hashCombine(ARROW, h));
    }
}
