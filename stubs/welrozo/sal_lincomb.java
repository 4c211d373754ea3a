/*
 * Stand-in for the base library's module sal_lincomb, written from its callers in welrozo: only
 * the category constructor LinearCombinationType(R), a parent of LinearArithmeticType(R) and of
 * the module categories. LinearCombinationType(R) is the same category for the same R, is named
 * LinearCombinationType(R), has the hash hc(hash(R), h("LinearCombinationType")) and no parents
 * and no exports but % itself: no job here asks one of its exports.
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

public class sal_lincomb implements FoamClass {
    /** The module env: 0 the cache of the categories made, by R. */
    private static final Format MODULE = new Format(1);
    /** The env of one LinearCombinationType(R): 0 R. */
    private static final Format PARAMETER = new Format(1);
    private static final Format KEY = new Format(2);

    /** h("LinearCombinationType"). */
    private static final int LINEAR_COMBINATION_TYPE = 1016225293;
    private static final int PERCENT = 51482908;

    private final Clos runtimeInit;

    public sal_lincomb(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_lincomb", Globals.getGlobal("noOperation"));
        Env module = new Env(new EnvRecord(MODULE), null);
        module.level().setField(0, "cache", runtime.global("rtCacheExplicitMake").call(
                Value.U.fromSInt(15)));
        Clos ctor = new Clos(module, new Fn("LinearCombinationType") {
            public Value ocall(Env env, Value... args) {
                return make(env, args[0]);
            }
        });
        ctor.getProg().setInfo(0, LINEAR_COMBINATION_TYPE);
        Globals.setGlobal("sal_lincomb_LinearCombinationType_718511516", ctor);
    }

    /** LinearCombinationType(r): the category already made for r, else a new one, kept. */
    private static Value make(Env module, Value r) {
        Value cache = module.level().getField(0, "cache");
        Record key = new Record(KEY);
        key.setField(0, "size", Value.U.fromSInt(1));
        key.setField(1, "values", Value.U.fromArray(new Word[] {Word.U.fromValue(r)}));
        MultiRecord hit = runtime.global("rtCacheCheck").call(cache, key).toMulti();
        if (hit.getField(1, "value").toBool()) {
            return hit.getField(0, "found");
        }
        Env env = new Env(new EnvRecord(PARAMETER), module);
        env.level().setField(0, "R", r);
        Clos hash = new Clos(env, new Fn("hash") {
            public Value ocall(Env e, Value... args) {
                return Value.U.fromSInt(hash(e));
            }
        });
        // The body: the only export is % under the category's hash.
        Clos body = new Clos(env, new Fn("LinearCombinationType") {
            public Value ocall(Env e, Value... args) {
                runtime.global("categoryAddExports!").call(args[0],
                        runtime.table(Word.U.fromSInt(PERCENT)),
                        runtime.table(Word.U.fromSInt(hash(e))),
                        runtime.table(Word.U.fromValue(args[1])));
                return null;
            }
        });
        Value category = runtime.global("categoryMake").call(body, hash,
                runtime.global("rtSingleParamNameFn").call(
                        Value.U.fromArray("LinearCombinationType\0".toCharArray()), r));
        return runtime.global("rtCacheAdd").call(cache, key, category);
    }

    private static int hash(Env env) {
        return foamj.Math.hashCombine(runtime.global("domainHash!").call(
                env.level().getField(0, "R")).toSInt(), LINEAR_COMBINATION_TYPE);
    }
}
