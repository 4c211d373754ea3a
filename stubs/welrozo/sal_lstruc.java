/*
 * Stand-in for the base library's module sal_lstruc, written from its callers in welrozo: only
 * the category constructor LinearStructureType(R), a parent of DirectProductCategory(dim, T)
 * (sm_dirprodc) with R = T. LinearStructureType(R) is the same category for the same R, is named
 * LinearStructureType(R), has the hash hc(hash(R), h("LinearStructureType")) and no parents and
 * no exports but % itself: no job here asks one of its exports.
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

public class sal_lstruc implements FoamClass {
    /** The module env: 0 the cache of the categories made, by R. */
    private static final Format MODULE = new Format(1);
    /** The env of one LinearStructureType(R): 0 R. */
    private static final Format PARAMETER = new Format(1);
    private static final Format KEY = new Format(2);

    /** h("LinearStructureType"). */
    private static final int LINEAR_STRUCTURE_TYPE = 947126425;
    private static final int PERCENT = 51482908;

    private final Clos runtimeInit;

    public sal_lstruc(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_lstruc", Globals.getGlobal("noOperation"));
        Env module = new Env(new EnvRecord(MODULE), null);
        module.level().setField(0, "cache", runtime.global("rtCacheExplicitMake").call(
                Value.U.fromSInt(15)));
        Clos ctor = new Clos(module, new Fn("LinearStructureType") {
            public Value ocall(Env env, Value... args) {
                return make(env, args[0]);
            }
        });
        ctor.getProg().setInfo(0, LINEAR_STRUCTURE_TYPE);
        Globals.setGlobal("sal_lstruc_LinearStructureType_279078808", ctor);
    }

    /** LinearStructureType(r): the category already made for r, else a new one, kept. */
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
        Clos body = new Clos(env, new Fn("LinearStructureType") {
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
                        Value.U.fromArray("LinearStructureType\0".toCharArray()), r));
        return runtime.global("rtCacheAdd").call(cache, key, category);
    }

    private static int hash(Env env) {
        return foamj.Math.hashCombine(runtime.global("domainHash!").call(
                env.level().getField(0, "R")).toSInt(), LINEAR_STRUCTURE_TYPE);
    }
}
