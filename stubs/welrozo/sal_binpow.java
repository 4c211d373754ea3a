/*
 * Stand-in for the base library's module sal_binpow, written from its callers in welrozo: only
 * the package constructor BinaryPowering(T, N), which category bodies apply to % and an integer
 * domain N, with its one export binaryExponentiation: (T, N) -> T, a^n for n >= 0 by repeated
 * squaring with T's * from T's 1.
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

import java.math.BigInteger;

public class sal_binpow implements FoamClass {
    /** The name id of binaryExponentiation. */
    private static final int BINARY_EXPONENTIATION = 372074894;

    private final Clos runtimeInit;

    public sal_binpow(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_binpow", Globals.getGlobal("noOperation"));
        runtime.global("rtAddStrings").call(runtime.table(Word.U.fromSInt(BINARY_EXPONENTIATION)),
                runtime.table(Word.U.fromArray("binaryExponentiation\0".toCharArray())));
        Globals.setGlobal("sal_binpow_BinaryPowering_058426829", runtime.constructor(
                "BinaryPowering", (pkg, h, a, ha) -> addLevel1(pkg, (Value) a[0], ha[0], ha[1])));
    }

    /** The export binaryExponentiation of BinaryPowering(T, N), with ht the hash of T, hn of N. */
    private static void addLevel1(Value pkg, Value t, int ht, int hn) {
        // (T, N) -> T and (T, T) -> T, from the hashes of T and N.
        int tArg = foamj.Math.hashCombine(ht, 51489085);
        int powerType = foamj.Math.hashCombine(ht, foamj.Math.hashCombine(32236,
                foamj.Math.hashCombine(hn, tArg)));
        int timesType = foamj.Math.hashCombine(ht, foamj.Math.hashCombine(32236,
                foamj.Math.hashCombine(ht, tArg)));
        Value one = runtime.global("lazyGetExport!").call(t, Value.U.fromSInt(200090),
                Value.U.fromSInt(ht));
        Clos times = Clos.fromValue(runtime.global("stdGetWordWordRetWord0").call(
                runtime.global("rtDelayedGetExport!").call(t, Value.U.fromSInt(200083),
                        Value.U.fromSInt(timesType))));
        runtime.global("domainAddExports!").call(pkg,
                runtime.table(Word.U.fromSInt(BINARY_EXPONENTIATION)),
                runtime.table(Word.U.fromSInt(powerType)),
                runtime.table(Word.U.fromClos(new Clos(new Env(null, null),
                        new Fn("binaryExponentiation") {
                            public Value ocall(Env e, Value... a) {
                                return power(one, times, a[0], a[1].toBInt());
                            }
                        }))));
    }

    private static Value power(Value one, Clos times, Value a, BigInteger e) {
        if (e.signum() < 0) {
            throw new ArithmeticException("BinaryPowering: negative exponent " + e);
        }
        Value result = runtime.global("lazyForceImport").call(one);
        Value square = a;
        for (int i = 0; i < e.bitLength(); i++) {
            if (e.testBit(i)) {
                result = times.call(result, square);
            }
            if (i + 1 < e.bitLength()) {
                square = times.call(square, square);
            }
        }
        return result;
    }
}
