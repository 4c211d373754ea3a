/*
 * Stand-in for the base library's module sal_list, written from its callers in welrozo: the
 * constructor List(T), which module inits apply or ready, giving one domain List(T) for each T,
 * with the hash hc(hash(T), h("List")). A list is a chain of cells {0 elt, 1 next}, the last
 * cell's next null, and the empty list is null: callers walk and build lists inline so.
 *
 * Exports: bracket : Tuple(T) -> % (the list of a tuple's values in order; a tuple is a record
 * {0 size, 1 values}), which the example builds the arguments of a tree with.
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

public class sal_list implements FoamClass {
    private static final Format KEY = new Format(2);
    private static final Format CELL = new Format(2);
    /** The name ids of List and Tuple, which start the hashes of List(T) and Tuple(T). */
    private static final int LIST = 144194112;
    private static final int TUPLE = 617884183;
    /** h("->"), the seed of a map type hash, and the constant between arguments and result. */
    private static final int MAP = 51489085;
    private static final int ARROW = 32236;
    private static final int BRACKET = 44638651;

    private final Clos runtimeInit;

    public sal_list(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_list", Globals.getGlobal("noOperation"));
        runtime.global("rtAddStrings").call(runtime.table(Word.U.fromSInt(BRACKET)),
                runtime.table(Word.U.fromArray("bracket\0".toCharArray())));
        Value cache = runtime.global("rtCacheExplicitMake").call(Value.U.fromSInt(15));
        Clos ctor = new Clos(new Env(null, null), new Fn("List") {
            public Value ocall(Env env, Value... args) {
                return make(cache, args[0]);
            }
        });
        ctor.getProg().setInfo(0, LIST);
        Globals.setGlobal("sal_list_List_345107918", ctor);
    }

    /** List(t), one domain for each t. */
    private static Value make(Value cache, Value t) {
        Record key = new Record(KEY);
        key.setField(0, "size", Value.U.fromSInt(1));
        key.setField(1, "values", Value.U.fromArray(new Word[] {Word.U.fromValue(t)}));
        MultiRecord hit = runtime.global("rtCacheCheck").call(cache, key).toMulti();
        if (hit.getField(1, "value").toBool()) {
            return hit.getField(0, "found");
        }
        Value list = runtime.global("domainMake").call(new Clos(new Env(null, null),
                new Fn("addLevel0") {
                    public Value ocall(Env env, Value... args) {
                        return addLevel0(args[0], t);
                    }
                }));
        return runtime.global("rtCacheAdd").call(cache, key, list);
    }

    private static Clos addLevel0(Value list, Value t) {
        runtime.global("domainAddNameFn!").call(list, runtime.global("rtSingleParamNameFn").call(
                Value.U.fromArray("List\0".toCharArray()), t));
        int ht = runtime.global("domainHash!").call(t).toSInt();
        runtime.global("domainAddHash!").call(list,
                Value.U.fromSInt(foamj.Math.hashCombine(ht, LIST)));
        return new Clos(new Env(null, null), new Fn("addLevel1") {
            public Value ocall(Env env, Value... args) {
                addLevel1(args[0], args[1].toSInt(), ht);
                return args[0];
            }
        });
    }

    /** The exports of List(T), with h the hash of % and ht that of T. */
    private static void addLevel1(Value list, int h, int ht) {
        int bracketType = foamj.Math.hashCombine(h, foamj.Math.hashCombine(ARROW,
                foamj.Math.hashCombine(foamj.Math.hashCombine(ht, TUPLE), MAP)));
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
        runtime.global("domainAddExports!").call(list,
                runtime.table(Word.U.fromSInt(BRACKET)),
                runtime.table(Word.U.fromSInt(bracketType)),
                runtime.table(Word.U.fromClos(bracket)));
    }

    /** The list with first element x, followed by l. */
    private static Value cons(Word x, Value l) {
        Record cell = new Record(CELL);
        cell.setField(0, "elt", (Value) x);
        cell.setField(1, "next", l);
        return cell;
    }
}
