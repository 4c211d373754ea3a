/*
 * Stand-in for the base library's module sal_list, written from its callers in welrozo: the
 * domain constructor List(T), one domain for each T, named List(T), with the hash
 * hc(hash of T, h("List")). A list is a chain of cells, each a record {0 elt, 1 next}; the empty
 * list is null (sm_delist builds and walks such chains itself). It exports what callers ask:
 * the constant empty : %, = : (%, %) -> Boolean (element by element with T's =) and
 * generator : % -> Generator(T), a closure that gives the four closures done?, step!, value and
 * bound (the length); the first step! moves to the first element.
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
    /** Env of the constructor: 0 the cache of the domains made so far. */
    private static final Format MODULE = new Format(1);
    /** Env of one List(T): 0 T. */
    private static final Format PARAMETER = new Format(1);
    /** Env of the exports of one List(T): 0 T's = (a closure that finds it when first called). */
    private static final Format EXPORTS = new Format(1);
    /**
     * A generator's state: 0 the cell it stands on (null before the first step and at the end),
     * 1 the cell the next step! moves to, 2 the list.
     */
    private static final Format STATE = new Format(3);
    private static final Format GENERATOR = new Format(4);
    /** A size/values record: the cache key. */
    private static final Format KEY = new Format(2);

    private static final int LIST = 144194112;
    private static final int BOOLEAN = 740244383;
    private static final int GENERATOR_TYPE = 83976792;
    /** h("->"), the seed of a map type hash, and the constant between arguments and result. */
    private static final int MAP = 51489085;
    private static final int ARROW = 32236;

    private static final int EMPTY_ID = 357262396;
    private static final int EQUAL_ID = 200102;
    private static final int GENERATOR_ID = 113320568;

    private final Clos runtimeInit;

    public sal_list(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_list", Globals.getGlobal("noOperation"));
        runtime.global("rtAddStrings").call(
                runtime.table(Word.U.fromSInt(EMPTY_ID), Word.U.fromSInt(EQUAL_ID),
                        Word.U.fromSInt(GENERATOR_ID)),
                runtime.table(Word.U.fromArray("empty\0".toCharArray()),
                        Word.U.fromArray("=\0".toCharArray()),
                        Word.U.fromArray("generator\0".toCharArray())));
        Env module = new Env(new EnvRecord(MODULE), null);
        module.level().setField(0, "cache", runtime.global("rtCacheExplicitMake").call(
                Value.U.fromSInt(15)));
        Globals.setGlobal("sal_list_List_345107918", new Clos(module, new Fn("List") {
            public Value ocall(Env env, Value... args) {
                return list(env, args[0]);
            }
        }));
    }

    /** List(T): the domain already made for T, else a new one, kept in the cache. */
    private static Value list(Env module, Value t) {
        Value cache = module.level().getField(0, "cache");
        Record key = new Record(KEY);
        key.setField(0, "size", Value.U.fromSInt(1));
        key.setField(1, "values", Value.U.fromArray(new Word[] {Word.U.fromValue(t)}));
        MultiRecord known = runtime.global("rtCacheCheck").call(cache, key).toMulti();
        if (known.getField(1, "value").toBool()) {
            return known.getField(0, "found");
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
                .call(Value.U.fromArray("List\0".toCharArray()), t));
        runtime.global("domainAddHash!").call(domain,
                Value.U.fromSInt(foamj.Math.hashCombine(hash(t), LIST)));
        return new Clos(env, new Fn("addLevel1") {
            public Value ocall(Env e, Value... args) {
                addLevel1(e, args[0], args[1].toSInt());
                return args[0];
            }
        });
    }

    /** The export table, with type hashes built from h, the hash of %, and the hash of T. */
    private static void addLevel1(Env level0, Value domain, int h) {
        Value t = level0.level().getField(0, "T");
        int ht = hash(t);
        Env env = new Env(new EnvRecord(EXPORTS), level0);
        // T's = : (T, T) -> Boolean, looked up when first called.
        env.level().setField(0, "=", runtime.global("stdGetWordWordRetWord0").call(
                runtime.global("rtDelayedGetExport!").call(t, Value.U.fromSInt(EQUAL_ID),
                        Value.U.fromSInt(equalType(ht)))));
        Clos equal = new Clos(env, new Fn("=") {
            public Value ocall(Env e, Value... args) {
                return (Value) equal(Clos.fromValue(e.level().getField(0, "=")), args[0], args[1]);
            }
        });
        Clos generator = new Clos(env, new Fn("generator") {
            public Value ocall(Env e, Value... args) {
                return generator(args[0]);
            }
        });
        int generatorType = foamj.Math.hashCombine(foamj.Math.hashCombine(ht, GENERATOR_TYPE),
                foamj.Math.hashCombine(ARROW, foamj.Math.hashCombine(h, MAP)));
        runtime.global("domainAddExports!").call(domain,
                runtime.table(Word.U.fromSInt(EMPTY_ID), Word.U.fromSInt(EQUAL_ID),
                        Word.U.fromSInt(GENERATOR_ID)),
                runtime.table(Word.U.fromSInt(h), Word.U.fromSInt(equalType(h)),
                        Word.U.fromSInt(generatorType)),
                runtime.table(null, equal, generator));
    }

    /** (X, X) -> Boolean for X of hash x. */
    private static int equalType(int x) {
        return foamj.Math.hashCombine(BOOLEAN, foamj.Math.hashCombine(ARROW,
                foamj.Math.hashCombine(x, foamj.Math.hashCombine(x, MAP))));
    }

    private static int hash(Value domain) {
        return runtime.global("domainHash!").call(domain).toSInt();
    }

    /** Whether the lists a and b have the same length and equal elements, in order. */
    private static Word equal(Clos elementEqual, Value a, Value b) {
        while (a != null && b != null) {
            if (!elementEqual.call(cell(a).getField(0, "elt"), cell(b).getField(0, "elt"))
                    .toBool()) {
                return Word.U.fromBool(false);
            }
            a = cell(a).getField(1, "next");
            b = cell(b).getField(1, "next");
        }
        return Word.U.fromBool(a == null && b == null);
    }

    private static Record cell(Value v) {
        return Value.U.toRecord(v);
    }

    /** The generator of the elements of l. */
    private static Clos generator(Value l) {
        Env env = new Env(new EnvRecord(STATE), null);
        env.level().setField(0, "cell", null);
        env.level().setField(1, "next", l);
        env.level().setField(2, "list", l);
        return new Clos(env, new Fn("generBaseFn") {
            public Value ocall(Env e, Value... args) {
                MultiRecord fns = new MultiRecord(GENERATOR);
                fns.setField(0, "done?", new Clos(e, new Fn("generDone?") {
                    public Value ocall(Env s, Value... a) {
                        return Value.U.fromBool(s.level().getField(0, "cell") == null);
                    }
                }));
                fns.setField(1, "step!", new Clos(e, new Fn("generStepper") {
                    public Value ocall(Env s, Value... a) {
                        EnvRecord r = s.level();
                        Value next = r.getField(1, "next");
                        r.setField(0, "cell", next);
                        r.setField(1, "next", next == null ? null : cell(next).getField(1, "next"));
                        return null;
                    }
                }));
                fns.setField(2, "value", new Clos(e, new Fn("generValue") {
                    public Value ocall(Env s, Value... a) {
                        return cell(s.level().getField(0, "cell")).getField(0, "elt");
                    }
                }));
                fns.setField(3, "bound", new Clos(e, new Fn("generBound") {
                    public Value ocall(Env s, Value... a) {
                        return Value.U.fromSInt(length(s.level().getField(2, "list")));
                    }
                }));
                return fns;
            }
        });
    }

    private static int length(Value l) {
        int n = 0;
        for (; l != null; l = cell(l).getField(1, "next")) {
            n++;
        }
        return n;
    }
}
