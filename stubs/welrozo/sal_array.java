/*
 * Stand-in for the base library's module sal_array, written from its callers in welrozo: the
 * constructor Array(T), giving one domain Array(T) for each T, with the hash
 * hc(hash(T), h("Array")). An array is the record {0 size, 1 arr}, arr a Word[] of size
 * entries: ChineseRemaindering2 (alg_chrem2) reads and writes its entries inline so.
 *
 * Exports: new : MachineInteger -> % (an array of n entries, each null until written), which
 * ChineseRemaindering2 asks of Array(R); and what MultivariateGCD (alg_ezgcd) asks of
 * Array(Cross(V, R)) and Array(MP): the constant empty (no entries), empty? : % -> Boolean,
 * copy : % -> % (a new array of the same entries), generator : % -> Generator(T) (the entries
 * in order), free! : % -> () (which lets go of the entries: the array is empty after it) and
 * bracket : Tuple(T) -> % (the array of the tuple's values).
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

public class sal_array implements FoamClass {
    private static final Format ARRAY = new Format(2);
    /** The name id of MachineInteger, which starts the hash of new. */
    private static final int MACHINE_INTEGER = 33717313;
    /** h("->"), the seed of a map type hash, and the constant between arguments and result. */
    private static final int MAP = 51489085;
    private static final int ARROW = 32236;
    private static final int NEW = 318528389;
    private static final int[] IDS = {NEW, 357262396, 506619364, 865800799, 113320568,
            431277520, 44638651};
    private static final String[] NAMES = {"new", "empty", "empty?", "copy", "generator",
            "free!", "bracket"};
    private static final int BOOLEAN = 740244383;
    /** h("Generator") and h("Tuple"). */
    private static final int GENERATOR = 83976792;
    private static final int TUPLE = 617884183;
    private static final Format GENERATOR_FORMAT = new Format(4);

    private final Clos runtimeInit;

    public sal_array(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_array", Globals.getGlobal("noOperation"));
        Word[] ids = new Word[IDS.length];
        Word[] names = new Word[IDS.length];
        for (int i = 0; i < IDS.length; i++) {
            ids[i] = Word.U.fromSInt(IDS[i]);
            names[i] = Word.U.fromArray((NAMES[i] + "\0").toCharArray());
        }
        runtime.global("rtAddStrings").call(runtime.table(ids), runtime.table(names));
        Globals.setGlobal("sal_array_Array_980530995", runtime.constructor("Array",
                (array, h, t, ht) -> addLevel1(array, h, ht[0])));
    }

    /** An array of the given entries. */
    private static Record array(Word[] entries) {
        Record r = new Record(ARRAY);
        r.setField(0, "size", Value.U.fromSInt(entries.length));
        r.setField(1, "arr", Value.U.fromArray(entries));
        return r;
    }

    private static Word[] entries(Value a) {
        Record r = (Record) a;
        Word[] w = (Word[]) r.getField(1, "arr").toArray();
        return java.util.Arrays.copyOf(w, r.getField(0, "size").toSInt());
    }

    private static Clos fn(String name, java.util.function.Function<Value[], Value> body) {
        return new Clos(new Env(null, null), new Fn(name) {
            public Value ocall(Env env, Value... a) {
                return body.apply(a);
            }
        });
    }

    /** The generator of the entries of a: the closure that gives {done?, step!, value, bound}. */
    private static Value generator(Value a) {
        Word[] w = entries(a);
        return fn("generator", g -> {
            int[] at = {-1};
            MultiRecord m = new MultiRecord(GENERATOR_FORMAT);
            m.setField(0, "done?", fn("done?", b -> Value.U.fromBool(at[0] >= w.length)));
            m.setField(1, "step!", fn("step!", b -> {
                at[0]++;
                return null;
            }));
            m.setField(2, "value", fn("value", b -> (Value) w[at[0]]));
            m.setField(3, "bound", fn("bound", b -> Value.U.fromSInt(w.length)));
            return m;
        });
    }

    /** The exports of Array(T), with h the hash of % and ht that of T. */
    private static void addLevel1(Value array, int h, int ht) {
        int newType = foamj.Math.hashCombine(h, foamj.Math.hashCombine(ARROW,
                foamj.Math.hashCombine(MACHINE_INTEGER, MAP)));
        Clos make = new Clos(new Env(null, null), new Fn("new") {
            public Value ocall(Env env, Value... a) {
                int n = a[0].toSInt();
                Record r = new Record(ARRAY);
                r.setField(0, "size", Value.U.fromSInt(n));
                r.setField(1, "arr", Value.U.fromArray(new Word[n]));
                return r;
            }
        });
        int self = foamj.Math.hashCombine(h, MAP);
        int[] types = {newType, h, foamj.Math.hashCombine(BOOLEAN, foamj.Math.hashCombine(ARROW,
                self)), foamj.Math.hashCombine(h, foamj.Math.hashCombine(ARROW, self)),
                foamj.Math.hashCombine(foamj.Math.hashCombine(ht, GENERATOR),
                        foamj.Math.hashCombine(ARROW, self)),
                foamj.Math.hashCombine(ARROW, self),
                foamj.Math.hashCombine(h, foamj.Math.hashCombine(ARROW, foamj.Math.hashCombine(
                        foamj.Math.hashCombine(ht, TUPLE), MAP)))};
        Value[] values = {make, array(new Word[0]),
                fn("empty?", a -> Value.U.fromBool(entries(a[0]).length == 0)),
                fn("copy", a -> array(entries(a[0]))),
                fn("generator", a -> generator(a[0])),
                fn("free!", a -> {
                    ((Record) a[0]).setField(0, "size", Value.U.fromSInt(0));
                    ((Record) a[0]).setField(1, "arr", Value.U.fromArray(new Word[0]));
                    return null;
                }),
                fn("bracket", a -> {
                    Record t = (Record) a[0];
                    Word[] w = (Word[]) t.getField(1, "values").toArray();
                    return array(java.util.Arrays.copyOf(w, t.getField(0, "size").toSInt()));
                })};
        Word[] ids = new Word[IDS.length];
        Word[] typeWords = new Word[IDS.length];
        Word[] valueWords = new Word[IDS.length];
        for (int i = 0; i < IDS.length; i++) {
            ids[i] = Word.U.fromSInt(IDS[i]);
            typeWords[i] = Word.U.fromSInt(types[i]);
            valueWords[i] = Word.U.fromValue(values[i]);
        }
        runtime.global("domainAddExports!").call(array, runtime.table(ids),
                runtime.table(typeWords), runtime.table(valueWords));
    }
}
