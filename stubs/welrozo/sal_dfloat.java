/*
 * Stand-in for the base library's module sal_dfloat, written from its callers in welrozo: the
 * domain DoubleFloat (domain hash h("DoubleFloat")), whose values are records {0 float} holding a
 * double, as sit_extree reads and builds them inline, with the exports callers ask of it:
 * << : (TextWriter, %) -> TextWriter, which writes the number in decimal (as Java's
 * Double.toString), and the constant 0.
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

import java.util.Arrays;
import java.util.function.Function;

public class sal_dfloat implements FoamClass {
    private static final Format FLOAT = new Format(1);
    /** The name id of DoubleFloat, which is also its domain hash and the type hash of 0. */
    private static final int DOUBLE_FLOAT = 813025748;
    private static final int TEXT_WRITER = 182752316;
    private static final int SHIFT_LEFT = 51492426;
    private static final int ZERO = 200089;

    private final Clos runtimeInit;

    public sal_dfloat(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_dfloat", Globals.getGlobal("noOperation"));
        runtime.global("rtAddStrings").call(
                runtime.table(Word.U.fromSInt(SHIFT_LEFT), Word.U.fromSInt(ZERO)),
                runtime.table(Word.U.fromArray("<<\0".toCharArray()),
                        Word.U.fromArray("0\0".toCharArray())));
        Globals.setGlobal("sal_dfloat_DoubleFloat_521257608", domain("DoubleFloat", DOUBLE_FLOAT,
                x -> Double.toString(Value.U.toRecord(x).getField(0, "float").toDFlo()), true));
    }

    /**
     * The domain named name, of domain hash hash, whose << writes a value as text gives it, and
     * which also exports the constant 0 when zero: DoubleFloat, and SingleFloat (sal_sfloat).
     */
    static Value domain(String name, int hash, Function<Value, String> text, boolean zero) {
        return runtime.global("domainMake").call(new Clos(new Env(null, null), new Fn("addLevel0") {
            public Value ocall(Env env, Value... args) {
                return addLevel0(args[0], name, hash, text, zero);
            }
        }));
    }

    private static Clos addLevel0(Value domain, String name, int hash,
            Function<Value, String> text, boolean zero) {
        runtime.global("domainAddNameFn!").call(domain, runtime.global("rtConstNameFn").call(
                Value.U.fromArray((name + "\0").toCharArray())));
        runtime.global("domainAddHash!").call(domain, Value.U.fromSInt(hash));
        return new Clos(new Env(null, null), new Fn("addLevel1") {
            public Value ocall(Env env, Value... args) {
                // With h the hash of %: (TextWriter, %) -> TextWriter, and % for 0.
                int h = args[1].toSInt();
                int shiftType = foamj.Math.hashCombine(TEXT_WRITER, foamj.Math.hashCombine(32236,
                        foamj.Math.hashCombine(h, foamj.Math.hashCombine(TEXT_WRITER, 51489085))));
                Word[] values = {Word.U.fromClos(new Clos(new Env(null, null), new Fn("<<") {
                    public Value ocall(Env e, Value... a) {
                        return write(a[0], text.apply(a[1]));
                    }
                })), null};
                if (zero) {
                    Record r = new Record(FLOAT);
                    r.setField(0, "float", Value.U.fromDFlo(0.0));
                    values[1] = Word.U.fromRec(r);
                }
                int n = zero ? 2 : 1;
                runtime.global("domainAddExports!").call(args[0],
                        runtime.table(Arrays.copyOf(new Word[] {Word.U.fromSInt(SHIFT_LEFT),
                                Word.U.fromSInt(ZERO)}, n)),
                        runtime.table(Arrays.copyOf(new Word[] {Word.U.fromSInt(shiftType),
                                Word.U.fromSInt(h)}, n)),
                        runtime.table(Arrays.copyOf(values, n)));
                return args[0];
            }
        });
    }

    /** Writes s through port's write and gives port back. */
    private static Value write(Value port, String s) {
        Clos write = Clos.fromValue(Value.U.toRecord(port).getField(0, "write"));
        for (char c : s.toCharArray()) {
            write.call((Value) Word.U.fromChar(c));
        }
        return port;
    }
}
