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
import foamj.Globals;
import foamj.Record;
import foamj.Value;

public class sal_lang implements FoamClass {
    private final Clos runtimeInit;

    public sal_lang(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_lang", Globals.getGlobal("noOperation"));
        Clos cross = runtime.constructor("Cross");
        Globals.setGlobal("sal_lang_Cross_799856246", new Clos(new Env(null, null),
                new Fn("Cross") {
                    public Value ocall(Env env, Value... args) {
                        Record tuple = Value.U.toRecord(args[0]);
                        Value[] types = new Value[tuple.getField(0, "size").toSInt()];
                        System.arraycopy(tuple.getField(1, "values").toArray(), 0, types, 0,
                                types.length);
                        return cross.call(types);
                    }
                }));
    }
}
