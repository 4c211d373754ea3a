/*
 * Stand-in for the base library's module sal_random, written from its callers in welrozo: only
 * the domain MachineInteger, machine integers held as SInt words, with the one export a job
 * here asks of it, = : (%, %) -> Boolean. sit_gexpcat's MachineInteger extends it.
 */
package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Format;
import foamj.Globals;
import foamj.Record;
import foamj.Value;
import foamj.Word;

public class sal_random implements FoamClass {
    private static final Format TABLE = new Format(3);
    /** The name id of MachineInteger, which is also its domain hash. */
    private static final int MACHINE_INTEGER = 33717313;
    /** The name id of =. */
    private static final int EQUAL = 200102;

    private final Clos runtimeInit;

    public sal_random(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_random", Globals.getGlobal("noOperation"));
        Globals.setGlobal("sal_random_MachineInteger_201380545", global("domainMake").call(
                new Clos(new Env(null, null), new Fn("addLevel0") {
                    public Value ocall(Env env, Value... args) {
                        return addLevel0(args[0]);
                    }
                })));
    }

    private static Clos global(String name) {
        return Clos.fromValue(Globals.getGlobal(name));
    }

    private static Clos addLevel0(Value domain) {
        global("domainAddNameFn!").call(domain, global("rtConstNameFn").call(
                Value.U.fromArray("MachineInteger\0".toCharArray())));
        global("domainAddHash!").call(domain, Value.U.fromSInt(MACHINE_INTEGER));
        return new Clos(new Env(null, null), new Fn("addLevel1") {
            public Value ocall(Env env, Value... args) {
                // (%, %) -> Boolean with h the hash of %: hc(Boolean, hc(32236, hc(h, hc(h, ->)))).
                int h = args[1].toSInt();
                int equalType = foamj.Math.hashCombine(740244383, foamj.Math.hashCombine(32236,
                        foamj.Math.hashCombine(h, foamj.Math.hashCombine(h, 51489085))));
                global("domainAddExports!").call(args[0],
                        table(Word.U.fromSInt(EQUAL)),
                        table(Word.U.fromSInt(equalType)),
                        table(Word.U.fromClos(new Clos(new Env(null, null), new Fn("=") {
                            public Value ocall(Env e, Value... a) {
                                return Value.U.fromBool(a[0].toSInt() == a[1].toSInt());
                            }
                        }))));
                global("rtAddStrings").call(table(Word.U.fromSInt(EQUAL)),
                        table(Word.U.fromArray("=\0".toCharArray())));
                return args[0];
            }
        });
    }

    private static Record table(Word... values) {
        Record r = new Record(TABLE);
        r.setField(0, "size", Value.U.fromSInt(values.length));
        r.setField(1, "nsize", Value.U.fromSInt(values.length));
        r.setField(2, "values", (Value) Word.U.fromArray(values));
        return r;
    }
}
