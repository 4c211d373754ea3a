/*
 * Stand-in for the base library's module sal_array, written from its callers in welrozo: the
 * constructor Array(T), giving one domain Array(T) for each T, with the hash
 * hc(hash(T), h("Array")). An array is the record {0 size, 1 arr}, arr a Word[] of size
 * entries: ChineseRemaindering2 (alg_chrem2) reads and writes its entries inline so.
 *
 * Exports: new : MachineInteger -> % (an array of n entries, each null until written), which
 * ChineseRemaindering2 asks of Array(R).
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
    private static final Format KEY = new Format(2);
    private static final Format ARRAY = new Format(2);
    /** The name ids of Array and MachineInteger, which start the hashes of Array(T) and new. */
    private static final int ARRAY_TYPE = 703812620;
    private static final int MACHINE_INTEGER = 33717313;
    /** h("->"), the seed of a map type hash, and the constant between arguments and result. */
    private static final int MAP = 51489085;
    private static final int ARROW = 32236;
    private static final int NEW = 318528389;

    private final Clos runtimeInit;

    public sal_array(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_array", Globals.getGlobal("noOperation"));
        runtime.global("rtAddStrings").call(runtime.table(Word.U.fromSInt(NEW)),
                runtime.table(Word.U.fromArray("new\0".toCharArray())));
        Value cache = runtime.global("rtCacheExplicitMake").call(Value.U.fromSInt(15));
        Clos ctor = new Clos(new Env(null, null), new Fn("Array") {
            public Value ocall(Env env, Value... args) {
                return make(cache, args[0]);
            }
        });
        ctor.getProg().setInfo(0, ARRAY_TYPE);
        Globals.setGlobal("sal_array_Array_980530995", ctor);
    }

    /** Array(t), one domain for each t. */
    private static Value make(Value cache, Value t) {
        Record key = new Record(KEY);
        key.setField(0, "size", Value.U.fromSInt(1));
        key.setField(1, "values", Value.U.fromArray(new Word[] {Word.U.fromValue(t)}));
        MultiRecord hit = runtime.global("rtCacheCheck").call(cache, key).toMulti();
        if (hit.getField(1, "value").toBool()) {
            return hit.getField(0, "found");
        }
        Value array = runtime.global("domainMake").call(new Clos(new Env(null, null),
                new Fn("addLevel0") {
                    public Value ocall(Env env, Value... args) {
                        return addLevel0(args[0], t);
                    }
                }));
        return runtime.global("rtCacheAdd").call(cache, key, array);
    }

    private static Clos addLevel0(Value array, Value t) {
        runtime.global("domainAddNameFn!").call(array, runtime.global("rtSingleParamNameFn").call(
                Value.U.fromArray("Array\0".toCharArray()), t));
        int ht = runtime.global("domainHash!").call(t).toSInt();
        runtime.global("domainAddHash!").call(array,
                Value.U.fromSInt(foamj.Math.hashCombine(ht, ARRAY_TYPE)));
        return new Clos(new Env(null, null), new Fn("addLevel1") {
            public Value ocall(Env env, Value... args) {
                addLevel1(args[0], args[1].toSInt());
                return args[0];
            }
        });
    }

    /** The exports of Array(T), with h the hash of %. */
    private static void addLevel1(Value array, int h) {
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
        runtime.global("domainAddExports!").call(array, runtime.table(Word.U.fromSInt(NEW)),
                runtime.table(Word.U.fromSInt(newType)), runtime.table(Word.U.fromClos(make)));
    }
}
