/*
 * Stand-in for the base library's module ald_pfunc, written from its callers in welrozo: the
 * constructor PartialFunction(S, T), the partial maps from S to T. PartialFunction(S, T) is the
 * same domain for the same S and T, is named PartialFunction(S, T), has the hash
 * hc(hash(T), hc(hash(S), h("PartialFunction"))) and exports partialFunction:
 * ((S) -> Partial(T)) -> %, which wraps a closure. A value is the record {0, 1, 2 pfunc}: callers
 * read the closure from field 2 inline (FractionCategory's specialization, and
 * SpecializationLinearAlgebra's rankLowerBound, which maps matrix entries with it); fields 0 and
 * 1 are read by no caller and hold nothing.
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

public class ald_pfunc implements FoamClass {
    /** The module env: 0 the cache of the domains made, by (S, T). */
    private static final Format MODULE = new Format(1);
    /** The env of one PartialFunction(S, T): 0 S, 1 T. */
    private static final Format PARAMETERS = new Format(2);
    private static final Format KEY = new Format(2);
    /** A partial function: 2 pfunc. */
    private static final Format VALUE = new Format(3);

    /** h("PartialFunction"). */
    private static final int PARTIAL_FUNCTION = 993069882;
    /** h("Partial"). */
    private static final int PARTIAL = 704555436;
    private static final int PARTIAL_FUNCTION_ID = 995134298;
    private static final int MAP = 51489085;
    private static final int ARROW = 32236;

    private final Clos runtimeInit;

    public ald_pfunc(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("ald_pfunc", Globals.getGlobal("noOperation"));
        runtime.global("rtAddStrings").call(runtime.table(Word.U.fromSInt(PARTIAL_FUNCTION_ID)),
                runtime.table(Word.U.fromArray("partialFunction\0".toCharArray())));
        Env module = new Env(new EnvRecord(MODULE), null);
        module.level().setField(0, "cache", runtime.global("rtCacheExplicitMake").call(
                Value.U.fromSInt(15)));
        Clos ctor = new Clos(module, new Fn("PartialFunction") {
            public Value ocall(Env env, Value... args) {
                return make(env, args[0], args[1]);
            }
        });
        ctor.getProg().setInfo(0, PARTIAL_FUNCTION);
        Globals.setGlobal("ald_pfunc_PartialFunction_512120193", ctor);
    }

    /** PartialFunction(s, t): the domain already made for (s, t), else a new one, kept. */
    private static Value make(Env module, Value s, Value t) {
        Value cache = module.level().getField(0, "cache");
        Record key = new Record(KEY);
        key.setField(0, "size", Value.U.fromSInt(2));
        key.setField(1, "values",
                Value.U.fromArray(new Word[] {Word.U.fromValue(s), Word.U.fromValue(t)}));
        MultiRecord hit = runtime.global("rtCacheCheck").call(cache, key).toMulti();
        if (hit.getField(1, "value").toBool()) {
            return hit.getField(0, "found");
        }
        Env env = new Env(new EnvRecord(PARAMETERS), module);
        env.level().setField(0, "S", s);
        env.level().setField(1, "T", t);
        Value domain = runtime.global("domainMake").call(new Clos(env, new Fn("addLevel0") {
            public Value ocall(Env e, Value... args) {
                return addLevel0(e, args[0]);
            }
        }));
        return runtime.global("rtCacheAdd").call(cache, key, domain);
    }

    private static Clos addLevel0(Env env, Value domain) {
        Value s = env.level().getField(0, "S");
        Value t = env.level().getField(1, "T");
        Word[] parts = {
            Word.U.fromValue(runtime.global("namePartFrString").call(
                    Value.U.fromArray("PartialFunction\0".toCharArray()))),
            Word.U.fromValue(runtime.global("domainName").call(s)),
            Word.U.fromValue(runtime.global("domainName").call(t))};
        Record rec = new Record(KEY);
        rec.setField(0, "size", Value.U.fromSInt(3));
        rec.setField(1, "values", Value.U.fromArray(parts));
        Value name = runtime.global("namePartConcat").call(Value.U.fromBool(false), rec);
        runtime.global("domainAddNameFn!").call(domain, new Clos(null, new Fn("name") {
            public Value ocall(Env e, Value... args) {
                return name;
            }
        }));
        int hs = runtime.global("domainHash!").call(s).toSInt();
        int ht = runtime.global("domainHash!").call(t).toSInt();
        runtime.global("domainAddHash!").call(domain, Value.U.fromSInt(
                foamj.Math.hashCombine(ht, foamj.Math.hashCombine(hs, PARTIAL_FUNCTION))));
        return new Clos(env, new Fn("addLevel1") {
            public Value ocall(Env e, Value... args) {
                // partialFunction: ((S) -> Partial(T)) -> %, with h the hash of %.
                int h = args[1].toSInt();
                int arg = foamj.Math.hashCombine(foamj.Math.hashCombine(ht, PARTIAL),
                        foamj.Math.hashCombine(ARROW, foamj.Math.hashCombine(hs, MAP)));
                int type = foamj.Math.hashCombine(h, foamj.Math.hashCombine(ARROW,
                        foamj.Math.hashCombine(arg, MAP)));
                runtime.global("domainAddExports!").call(args[0],
                        runtime.table(Word.U.fromSInt(PARTIAL_FUNCTION_ID)),
                        runtime.table(Word.U.fromSInt(type)),
                        runtime.table(Word.U.fromClos(new Clos(null, new Fn("partialFunction") {
                            public Value ocall(Env e2, Value... a) {
                                return partialFunction(a[0]);
                            }
                        }))));
                return args[0];
            }
        });
    }

    /** The partial function of the closure f: (S) -> Partial(T). */
    private static Record partialFunction(Value f) {
        Record r = new Record(VALUE);
        r.setField(2, "pfunc", Clos.fromValue(f));
        return r;
    }
}
