/*
 * Stand-in for the base library's module sal_list, written from its callers in welrozo: the
 * constructor List(T), which module inits apply or ready, giving one domain List(T) for each T,
 * with the hash hc(hash(T), h("List")). A list is a chain of cells {0 elt, 1 next}, the last
 * cell's next null, and the empty list is null: callers walk and build lists inline so.
 *
 * Exports: bracket : Tuple(T) -> % (the list of a tuple's values in order; a tuple is a record
 * {0 size, 1 values}), which the example builds the arguments of a tree with; the constant
 * empty : % (null); = : (%, %) -> Boolean (same length and equal elements in order, by T's =);
 * generator : % -> Generator(T), a closure that gives the four closures done?, step!, value and
 * bound (the length), the first step! moving to the first element. DoubleEndedList(T)
 * (sm_delist) asks the last three. member? : (T, %) -> Boolean (whether an element equals the
 * first argument, by T's =), which MultivariateGCD (alg_ezgcd) asks of List(V).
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

public class sal_list implements FoamClass {
    private static final Format CELL = new Format(2);
    /**
     * A generator's state: 0 the cell it stands on (null before the first step and at the end),
     * 1 the cell the next step! moves to, 2 the list.
     */
    private static final Format STATE = new Format(3);
    private static final Format GENERATOR = new Format(4);
    /** The name ids of Tuple and Generator, which start the hashes of the types. */
    private static final int TUPLE = 617884183;
    private static final int GENERATOR_TYPE = 83976792;
    private static final int BOOLEAN = 740244383;
    /** h("->"), the seed of a map type hash, and the constant between arguments and result. */
    private static final int MAP = 51489085;
    private static final int ARROW = 32236;
    private static final int BRACKET = 44638651;
    private static final int EMPTY = 357262396;
    private static final int EQUAL = 200102;
    private static final int GENERATOR_ID = 113320568;
    private static final int MEMBER = 1065723030;

    private final Clos runtimeInit;

    public sal_list(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_list", Globals.getGlobal("noOperation"));
        runtime.global("rtAddStrings").call(
                runtime.table(Word.U.fromSInt(BRACKET), Word.U.fromSInt(EMPTY),
                        Word.U.fromSInt(EQUAL), Word.U.fromSInt(GENERATOR_ID),
                        Word.U.fromSInt(MEMBER)),
                runtime.table(Word.U.fromArray("bracket\0".toCharArray()),
                        Word.U.fromArray("empty\0".toCharArray()),
                        Word.U.fromArray("=\0".toCharArray()),
                        Word.U.fromArray("generator\0".toCharArray()),
                        Word.U.fromArray("member?\0".toCharArray())));
        Globals.setGlobal("sal_list_List_345107918", runtime.constructor("List",
                (list, h, t, ht) -> addLevel1(list, h, (Value) t[0], ht[0])));
    }

    /** The exports of List(T), with h the hash of % and ht that of T. */
    private static void addLevel1(Value list, int h, Value t, int ht) {
        int bracketType = foamj.Math.hashCombine(h, foamj.Math.hashCombine(ARROW,
                foamj.Math.hashCombine(foamj.Math.hashCombine(ht, TUPLE), MAP)));
        int generatorType = foamj.Math.hashCombine(foamj.Math.hashCombine(ht, GENERATOR_TYPE),
                foamj.Math.hashCombine(ARROW, foamj.Math.hashCombine(h, MAP)));
        Clos bracket = new Clos(new Env(null, null), new Fn("bracket") {
            public Value ocall(Env env, Value... a) {
                Record tuple = Value.U.toRecord(a[0]);
                Word[] values = (Word[]) tuple.getField(1, "values").toArray();
                Value l = null;
                for (int i = tuple.getField(0, "size").toSInt() - 1; i >= 0; i--) {
                    l = cons(values[i], l);
                }
                return l;
            }
        });
        // T's = : (T, T) -> Boolean, looked up when first called.
        Clos elementEqual = Clos.fromValue(runtime.global("stdGetWordWordRetWord0").call(
                runtime.global("rtDelayedGetExport!").call(t, Value.U.fromSInt(EQUAL),
                        Value.U.fromSInt(equalType(ht)))));
        Clos equal = new Clos(new Env(null, null), new Fn("=") {
            public Value ocall(Env env, Value... a) {
                return Value.U.fromBool(equal(elementEqual, a[0], a[1]));
            }
        });
        Clos generator = new Clos(new Env(null, null), new Fn("generator") {
            public Value ocall(Env env, Value... a) {
                return generator(a[0]);
            }
        });
        Clos member = new Clos(new Env(null, null), new Fn("member?") {
            public Value ocall(Env env, Value... a) {
                for (Value c = a[1]; c != null; c = next(c)) {
                    if (elementEqual.call(a[0], Value.U.toRecord(c).getField(0, "elt")).toBool()) {
                        return Value.U.fromBool(true);
                    }
                }
                return Value.U.fromBool(false);
            }
        });
        int memberType = foamj.Math.hashCombine(BOOLEAN, foamj.Math.hashCombine(ARROW,
                foamj.Math.hashCombine(h, foamj.Math.hashCombine(ht, MAP))));
        runtime.global("domainAddExports!").call(list,
                runtime.table(Word.U.fromSInt(BRACKET), Word.U.fromSInt(EMPTY),
                        Word.U.fromSInt(EQUAL), Word.U.fromSInt(GENERATOR_ID),
                        Word.U.fromSInt(MEMBER)),
                runtime.table(Word.U.fromSInt(bracketType), Word.U.fromSInt(h),
                        Word.U.fromSInt(equalType(h)), Word.U.fromSInt(generatorType),
                        Word.U.fromSInt(memberType)),
                runtime.table(Word.U.fromClos(bracket), null,
                        Word.U.fromClos(equal), Word.U.fromClos(generator),
                        Word.U.fromClos(member)));
    }

    /** The hash of (X, X) -> Boolean, x the hash of X. */
    private static int equalType(int x) {
        return foamj.Math.hashCombine(BOOLEAN, foamj.Math.hashCombine(ARROW,
                foamj.Math.hashCombine(x, foamj.Math.hashCombine(x, MAP))));
    }

    /** The list with first element x, followed by l. */
    private static Value cons(Word x, Value l) {
        Record cell = new Record(CELL);
        cell.setField(0, "elt", (Value) x);
        cell.setField(1, "next", l);
        return cell;
    }

    /** Whether the lists a and b have the same length and equal elements in order. */
    private static boolean equal(Clos elementEqual, Value a, Value b) {
        for (; a != null && b != null; a = next(a), b = next(b)) {
            if (!elementEqual.call(Value.U.toRecord(a).getField(0, "elt"),
                    Value.U.toRecord(b).getField(0, "elt")).toBool()) {
                return false;
            }
        }
        return a == null && b == null;
    }

    private static Value next(Value l) {
        return Value.U.toRecord(l).getField(1, "next");
    }

    /** The generator of the elements of l. */
    private static Clos generator(Value l) {
        Env env = new Env(new EnvRecord(STATE), null);
        EnvRecord state = env.level();
        state.setField(0, "cell", null);
        state.setField(1, "next", l);
        state.setField(2, "list", l);
        return new Clos(env, new Fn("generBaseFn") {
            public Value ocall(Env e, Value... a) {
                MultiRecord fns = new MultiRecord(GENERATOR);
                fns.setField(0, "done?", new Clos(e, new Fn("generDone?") {
                    public Value ocall(Env s, Value... b) {
                        return Value.U.fromBool(s.level().getField(0, "cell") == null);
                    }
                }));
                fns.setField(1, "step!", new Clos(e, new Fn("generStepper") {
                    public Value ocall(Env s, Value... b) {
                        Value n = s.level().getField(1, "next");
                        s.level().setField(0, "cell", n);
                        s.level().setField(1, "next", n == null ? null : next(n));
                        return null;
                    }
                }));
                fns.setField(2, "value", new Clos(e, new Fn("generValue") {
                    public Value ocall(Env s, Value... b) {
                        return Value.U.toRecord(s.level().getField(0, "cell")).getField(0, "elt");
                    }
                }));
                fns.setField(3, "bound", new Clos(e, new Fn("generBound") {
                    public Value ocall(Env s, Value... b) {
                        int n = 0;
                        for (Value c = s.level().getField(2, "list"); c != null; c = next(c)) {
                            n++;
                        }
                        return Value.U.fromSInt(n);
                    }
                }));
                return fns;
            }
        });
    }
}
