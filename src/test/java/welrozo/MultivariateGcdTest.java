package welrozo;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static welrozo.Lookups.*;

import foamj.Clos;
import foamj.MultiRecord;
import foamj.Value;

import org.junit.jupiter.api.Test;

/**
 * The rules of MultivariateGCD(R, V, MP) (alg_ezgcd)'s ezGCD (a, b, bound) -> (g, a/g, b/g),
 * with the exports taken by name id and type hash as the example takes them: R the integers of
 * sit_zfring, V = OrderedVariableTuple(x, y, z), MP = SparseIntegerMultivariatePolynomial(V).
 * The inputs have an integer leading coefficient in x, as ezGCD asks.
 */
class MultivariateGcdTest {
    private static final int INTEGER = 857429164;
    private static final int BOOLEAN = 740244383;
    private static final String W = "stdGetWordRetWord0";
    private static final String WW = "stdGetWordWordRetWord0";

    private Value x;
    private Value y;
    private Value z;
    private Clos fromInteger;
    private Clos plus;
    private Clos minus;
    private Clos times;
    private Clos equal;
    private Clos ezGcd;

    /** V, MP, MultivariateGCD(R, V, MP) and the exports the tests use. */
    private void load() {
        Value v = variableTuple("x", "y", "z");
        Value r = global("sit_zfring", "sit_zfring_AldorInteger_165767817");
        Value p = Clos.fromValue(global("sm_rmpzx",
                "sm_rmpzx_SparseIntegerMultivariatePolynomial_683740174")).call(v);
        int hv = hash(v);
        int hp = hash(p);
        Clos variable = fn(W, v, "variable", map(hv, id("MachineInteger")));
        Clos fromVariable = fn(W, p, "coerce", map(hp, hv));
        x = fromVariable.call(variable.call(Value.U.fromSInt(1)));
        y = fromVariable.call(variable.call(Value.U.fromSInt(2)));
        z = fromVariable.call(variable.call(Value.U.fromSInt(3)));
        fromInteger = fn(W, p, "coerce", map(hp, INTEGER));
        plus = fn(WW, p, "+", map(hp, hp, hp));
        minus = fn(WW, p, "-", map(hp, hp, hp));
        times = fn(WW, p, "*", map(hp, hp, hp));
        equal = fn(WW, p, "=", map(BOOLEAN, hp, hp));
        Value gcd = Clos.fromValue(global("alg_ezgcd", "alg_ezgcd_MultivariateGCD_429172594"))
                .call(r, v, p);
        // ezGCD: (MP, MP, R) -> (MP, MP, MP).
        int ezType = foamj.Math.hashCombine(hp, foamj.Math.hashCombine(hp,
                map(hp, hp, hp, hash(r))));
        ezGcd = Clos.fromValue(constant(gcd, "ezGCD", ezType));
    }

    private Value n(long c) {
        return fromInteger.call(integer(c));
    }

    private boolean same(Value a, Value b) {
        return equal.call(a, b).toBool();
    }

    /** ezGCD(a, b) is g or -g, and g times each cofactor gives back a and b. */
    private void assertGcd(Value a, Value b, Value g) {
        MultiRecord result = ezGcd.call(a, b, integer(1000)).toMulti();
        Value gcd = result.getField(0, "");
        assertTrue(same(gcd, g) || same(gcd, minus.call(n(0), g)));
        assertTrue(same(times.call(gcd, result.getField(1, "")), a));
        assertTrue(same(times.call(gcd, result.getField(2, "")), b));
    }

    @Test
    void theGcdDividesBothAndTheCofactorsMultiplyBack() {
        load();
        Value g = plus.call(minus.call(x, times.call(y, y)), times.call(n(3), z));
        Value a = times.call(g, plus.call(x, y));
        Value b = times.call(times.call(g, g), minus.call(x, plus.call(z, n(5))));
        assertGcd(a, b, g);
        Value h = plus.call(plus.call(times.call(x, x), times.call(y, z)), n(1));
        assertGcd(times.call(h, plus.call(x, plus.call(y, n(2)))),
                times.call(h, minus.call(x, minus.call(z, n(3)))), h);
    }

    @Test
    void coprimeInputsHaveTheGcdOne() {
        load();
        assertGcd(plus.call(x, times.call(y, z)), minus.call(x, plus.call(z, n(1))), n(1));
    }

    @Test
    void withAConstantInputTheGcdIsTheGcdOfTheCoefficients() {
        load();
        Value a = plus.call(times.call(n(6), x), times.call(n(4), y));
        assertGcd(a, n(10), n(2));
        assertGcd(n(9), a, n(1));
    }

    @Test
    void inputsWhoseContentsDifferGiveTheGcdWithItsCofactors() {
        load();
        Value g = plus.call(minus.call(x, times.call(n(2), times.call(y, z))), times.call(z, z));
        assertGcd(times.call(times.call(n(6), g), minus.call(plus.call(x, y), n(1))),
                times.call(times.call(n(4), g), minus.call(times.call(x, x), z)),
                times.call(n(2), g));
        assertGcd(plus.call(times.call(n(2), x), times.call(n(2), y)), plus.call(x, z), n(1));
        assertGcd(n(6), n(4), n(2));
        assertGcd(plus.call(times.call(n(2), x), n(4)), n(6), n(2));
    }
}
