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
import foamj.Format;
import foamj.Globals;
import foamj.MultiRecord;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;

public class sal_binpow implements FoamClass {
    private static final Format KEY = new Format(2);
    /** The name id of BinaryPowering. */
    private static final int BINARY_POWERING = 3196270;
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
        Value cache = runtime.global("rtCacheExplicitMake").call(Value.U.fromSInt(15));
        Clos ctor = new Clos(new Env(null, null), new Fn("BinaryPowering") {
            public Value ocall(Env env, Value... args) {
                return make(cache, args[0], args[1]);
            }
        });
        ctor.getProg().setInfo(0, BINARY_POWERING);
        Globals.setGlobal("sal_binpow_BinaryPowering_058426829", ctor);
    }

    /** BinaryPowering(t, n), one package for each pair of domains. */
    private static Value make(Value cache, Value t, Value n) {
        Record key = new Record(KEY);
        key.setField(0, "size", Value.U.fromSInt(2));
        key.setField(1, "values",
                Value.U.fromArray(new Word[] {Word.U.fromValue(t), Word.U.fromValue(n)}));
        MultiRecord hit = runtime.global("rtCacheCheck").call(cache, key).toMulti();
        if (hit.getField(1, "value").toBool()) {
            return hit.getField(0, "found");
        }
        Value pkg = runtime.global("domainMake").call(new Clos(new Env(null, null),
                new Fn("addLevel0") {
                    public Value ocall(Env env, Value... args) {
                        return addLevel0(args[0], t, n);
                    }
                }));
        return runtime.global("rtCacheAdd").call(cache, key, pkg);
    }

    private static Clos addLevel0(Value pkg, Value t, Value n) {
        Word[] parts = {
            Word.U.fromValue(runtime.global("namePartFrString").call(
                    Value.U.fromArray("BinaryPowering\0".toCharArray()))),
            Word.U.fromValue(runtime.global("domainName").call(t)),
            Word.U.fromValue(runtime.global("domainName").call(n))};
        Record rec = new Record(KEY);
        rec.setField(0, "size", Value.U.fromSInt(3));
        rec.setField(1, "values", Value.U.fromArray(parts));
        Value name = runtime.global("namePartConcat").call(Value.U.fromBool(false), rec);
        runtime.global("domainAddNameFn!").call(pkg, new Clos(new Env(null, null), new Fn("name") {
            public Value ocall(Env env, Value... args) {
                return name;
            }
        }));
        int ht = runtime.global("domainHash!").call(t).toSInt();
        int hn = runtime.global("domainHash!").call(n).toSInt();
        runtime.global("domainAddHash!").call(pkg, Value.U.fromSInt(
                foamj.Math.hashCombine(hn, foamj.Math.hashCombine(ht, BINARY_POWERING))));
        return new Clos(new Env(null, null), new Fn("addLevel1") {
            public Value ocall(Env env, Value... args) {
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
                runtime.global("domainAddExports!").call(args[0],
                        runtime.table(Word.U.fromSInt(BINARY_EXPONENTIATION)),
                        runtime.table(Word.U.fromSInt(powerType)),
                        runtime.table(Word.U.fromClos(new Clos(new Env(null, null),
                                new Fn("binaryExponentiation") {
                                    public Value ocall(Env e, Value... a) {
                                        return power(one, times, a[0], a[1].toBInt());
                                    }
                                }))));
                return args[0];
            }
        });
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
