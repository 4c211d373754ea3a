/*
 * Stand-in for the base library's module sal_base, written from its callers in welrozo: only the
 * built-in type constructor Record, which domains apply to build their Rep or Term types. Its
 * argument is a size/values record of the field types; it gives the domain Record(T1, ..., Tn),
 * with its name and hash and no exports: no job here asks one of them.
 */
package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Globals;
import foamj.Value;
import foamj.Word;

public class sal_base implements FoamClass {
    private final Clos runtimeInit;

    public sal_base(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_base", Globals.getGlobal("noOperation"));
        Clos record = runtime.constructor("Record");
        Globals.setGlobal("sal_base_Record_935681944", new Clos(new Env(null, null),
                new Fn("Record") {
                    public Value ocall(Env env, Value... args) {
                        Word[] types = (Word[]) Value.U.toRecord(args[0])
                                .getField(1, "values").toArray();
                        Value[] values = new Value[types.length];
                        for (int i = 0; i < types.length; i++) {
                            values[i] = (Value) types[i];
                        }
                        return record.call(values);
                    }
                }));
    }
}
