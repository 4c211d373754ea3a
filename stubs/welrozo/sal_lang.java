/*
 * Stand-in for the base library's module sal_lang, written from its callers in welrozo: only the
 * built-in type constructor Cross, which alg_expo (its Term, Cross(R, E)), sm_polring0 and
 * alg_ezgcd apply to a tuple of types, the record {0 size, 1 values}. Cross(T1, ..., Tn) is the
 * same domain for the same types, is named so and has the hash hc(Tn, ... hc(T1, h("Cross"))),
 * and no exports: the values of a Cross are records of their components that callers build and
 * read themselves.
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

import java.util.ArrayList;
import java.util.List;

public class sal_lang implements FoamClass {
    private static final Format KEY = new Format(2);
    /** h("Cross"), which starts the hash of Cross(T1, ..., Tn). */
    private static final int CROSS = 697326103;

    private final Clos runtimeInit;

    public sal_lang(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_lang", Globals.getGlobal("noOperation"));
        Value cache = runtime.global("rtCacheExplicitMake").call(Value.U.fromSInt(15));
        Clos ctor = new Clos(new Env(null, null), new Fn("Cross") {
            public Value ocall(Env env, Value... args) {
                return make(cache, Value.U.toRecord(args[0]));
            }
        });
        ctor.getProg().setInfo(0, CROSS);
        Globals.setGlobal("sal_lang_Cross_799856246", ctor);
    }

    /** Cross of the types of the tuple, one domain for each sequence of types. */
    private static Value make(Value cache, Record tuple) {
        int n = tuple.getField(0, "size").toSInt();
        Word[] types = new Word[n];
        System.arraycopy((Word[]) tuple.getField(1, "values").toArray(), 0, types, 0, n);
        Record key = new Record(KEY);
        key.setField(0, "size", Value.U.fromSInt(n));
        key.setField(1, "values", Value.U.fromArray(types));
        MultiRecord hit = runtime.global("rtCacheCheck").call(cache, key).toMulti();
        if (hit.getField(1, "value").toBool()) {
            return hit.getField(0, "found");
        }
        Value cross = runtime.global("domainMake").call(new Clos(new Env(null, null),
                new Fn("addLevel0") {
                    public Value ocall(Env env, Value... args) {
                        return addLevel0(args[0], types);
                    }
                }));
        return runtime.global("rtCacheAdd").call(cache, key, cross);
    }

    private static Clos addLevel0(Value cross, Word[] types) {
        int h = CROSS;
        List<String> names = new ArrayList<>();
        for (Word t : types) {
            h = foamj.Math.hashCombine(runtime.global("domainHash!").call((Value) t).toSInt(), h);
            names.add(String.valueOf(runtime.global("domainName").call((Value) t)));
        }
        Value name = Value.U.fromArray(("Cross(" + String.join(", ", names) + ")\0")
                .toCharArray());
        runtime.global("domainAddNameFn!").call(cross,
                runtime.global("rtConstNameFn").call(name));
        runtime.global("domainAddHash!").call(cross, Value.U.fromSInt(h));
        return new Clos(new Env(null, null), new Fn("addLevel1") {
            public Value ocall(Env env, Value... args) {
                return args[0];
            }
        });
    }
}
