/*
 * Stand-in for the base library's module sal_partial, written from its callers in welrozo: the
 * constructor Partial(T), which module inits apply or ready. Partial(T) is the same domain for the
 * same T, is named Partial(T), has the hash hc(hash(T), h("Partial")) and exports the constant
 * failed, whose type hash is that hash. A value of Partial(T) is what the callers build and test
 * inline: failed, which is nil (null), or a record {0 val} holding a T.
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

public class sal_partial implements FoamClass {
    /** The module env: 0 the cache of the domains made, by T. */
    private static final Format MODULE = new Format(1);
    /** The env of one Partial(T): 0 T. */
    private static final Format PARAMETER = new Format(1);
    private static final Format KEY = new Format(2);

    private static final int PARTIAL = 704555436;
    private static final int FAILED = 533341147;

    private final Clos runtimeInit;

    public sal_partial(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_partial", Globals.getGlobal("noOperation"));
        runtime.global("rtAddStrings").call(runtime.table(Word.U.fromSInt(FAILED)),
                runtime.table(Word.U.fromArray("failed\0".toCharArray())));
        Env module = new Env(new EnvRecord(MODULE), null);
        module.level().setField(0, "cache", runtime.global("rtCacheExplicitMake").call(
                Value.U.fromSInt(15)));
        Clos partial = new Clos(module, new Fn("Partial") {
            public Value ocall(Env env, Value... args) {
                return partial(env, args[0]);
            }
        });
        partial.getProg().setInfo(0, PARTIAL);
        Globals.setGlobal("sal_partial_Partial_729100348", partial);
    }

    /** Partial(t): the domain already made for t, else a new one, kept in the cache. */
    private static Value partial(Env module, Value t) {
        Value cache = module.level().getField(0, "cache");
        Record key = new Record(KEY);
        key.setField(0, "size", Value.U.fromSInt(1));
        key.setField(1, "values", Value.U.fromArray(new Word[] {Word.U.fromValue(t)}));
        MultiRecord hit = runtime.global("rtCacheCheck").call(cache, key).toMulti();
        if (hit.getField(1, "value").toBool()) {
            return hit.getField(0, "found");
        }
        Env env = new Env(new EnvRecord(PARAMETER), module);
        env.level().setField(0, "T", t);
        Value domain = runtime.global("domainMake").call(new Clos(env, new Fn("addLevel0") {
            public Value ocall(Env e, Value... args) {
                return addLevel0(e, args[0]);
            }
        }));
        return runtime.global("rtCacheAdd").call(cache, key, domain);
    }

    private static Clos addLevel0(Env env, Value domain) {
        Value t = env.level().getField(0, "T");
        runtime.global("domainAddNameFn!").call(domain, runtime.global("rtSingleParamNameFn")
                .call(Value.U.fromArray("Partial\0".toCharArray()), t));
        int hash = foamj.Math.hashCombine(runtime.global("domainHash!").call(t).toSInt(), PARTIAL);
        runtime.global("domainAddHash!").call(domain, Value.U.fromSInt(hash));
        return new Clos(env, new Fn("addLevel1") {
            public Value ocall(Env e, Value... args) {
                addLevel1(args[0], args[1].toSInt());
                return args[0];
            }
        });
    }

    /** The export table: failed (null) under h, the hash of %. */
    private static void addLevel1(Value domain, int h) {
        runtime.global("domainAddExports!").call(domain, runtime.table(Word.U.fromSInt(FAILED)),
                runtime.table(Word.U.fromSInt(h)), runtime.table((Word) null));
    }
}
