package welrozo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static welrozo.Lookups.*;

import foamj.Clos;
import foamj.Format;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;
import org.junit.jupiter.api.Test;

/**
 * The rules of the exponent vectors and of the multivariate polynomials where they can fail,
 * with the exports taken by name id and type hash as the example takes them: V the variables
 * OrderedVariableTuple(x, y, z), E the exponents over V in the degree reverse lexicographic
 * order (sm_midrl) and in the degree lexicographic order (sm_midl), P the polynomials
 * SparseIntegerMultivariatePolynomial(V) (sm_rmpzx over sm_rmp), and IntegerPolynomial (sm_rmpz).
 */
class MultivariateTest {
    private static final int INTEGER = 857429164;
    private static final int BOOLEAN = 740244383;
    private static final int TEXT_WRITER = 182752316;
    private static final String W = "stdGetWordRetWord0";
    private static final String WW = "stdGetWordWordRetWord0";

    private Value v;
    private Value x;
    private Value y;
    private Value z;

    private static Value string(String s) {
        return (Value) Word.U.fromArray((s + "\0").toCharArray());
    }

    /** V = OrderedVariableTuple(x, y, z) and its variables x, y, z. */
    private void variables() {
        v = variableTuple("x", "y", "z");
        Clos variable = fn(W, v, "variable", map(hash(v), id("MachineInteger")));
        x = variable.call(Value.U.fromSInt(1));
        y = variable.call(Value.U.fromSInt(2));
        z = variable.call(Value.U.fromSInt(3));
    }

    /** The exponent domains over V: deg-revlex first, deg-lex second. */
    private Value[] exponents() {
        variables();
        return new Value[] {
            Clos.fromValue(global("sm_midrl",
                    "sm_midrl_MachineIntegerDegreeReverseLexicographicalExponent_1063748243"))
                    .call(v),
            Clos.fromValue(global("sm_midl",
                    "sm_midl_MachineIntegerDegreeLexicographicalExponent_160123324")).call(v)};
    }

    /** The exponent x^a y^b z^c of e, by exponent and +. */
    private Value monomial(Value e, long a, long b, long c) {
        int h = hash(e);
        Clos power = fn(WW, e, "exponent", map(h, hash(v), INTEGER));
        Clos plus = fn(WW, e, "+", map(h, h, h));
        return plus.call(plus.call(power.call(x, integer(a)), power.call(y, integer(b))),
                power.call(z, integer(c)));
    }

    private static boolean less(Value e, Value a, Value b) {
        return fn(WW, e, "<", map(BOOLEAN, hash(e), hash(e))).call(a, b).toBool();
    }

    private static boolean equal(Value dom, Value a, Value b) {
        return fn(WW, dom, "=", map(BOOLEAN, hash(dom), hash(dom))).call(a, b).toBool();
    }

    @Test
    void theOrdersAgreeAcrossTotalDegreesAndDifferOnTies() {
        Value[] e = exponents();
        Value revlex = e[0];
        Value lex = e[1];
        for (Value d : e) {
            // a smaller total degree is smaller in both orders, whatever the variables
            assertTrue(less(d, monomial(d, 0, 1, 1), monomial(d, 3, 0, 0)));
            assertTrue(less(d, monomial(d, 1, 1, 0), monomial(d, 0, 0, 3)));
            assertFalse(less(d, monomial(d, 0, 0, 3), monomial(d, 1, 1, 0)));
            // strict: no exponent is less than itself
            assertFalse(less(d, monomial(d, 1, 2, 3), monomial(d, 1, 2, 3)));
            // x > y > z
            assertTrue(less(d, monomial(d, 0, 1, 0), monomial(d, 1, 0, 0)));
            assertTrue(less(d, monomial(d, 0, 0, 1), monomial(d, 0, 1, 0)));
        }
        // ties of total degree: deg-lex looks at x first, deg-revlex at z last (more z is less)
        assertTrue(less(revlex, monomial(revlex, 1, 0, 2), monomial(revlex, 0, 3, 0)));
        assertFalse(less(lex, monomial(lex, 1, 0, 2), monomial(lex, 0, 3, 0)));
        assertTrue(less(lex, monomial(lex, 0, 3, 0), monomial(lex, 1, 0, 2)));
        assertTrue(less(revlex, monomial(revlex, 1, 0, 1), monomial(revlex, 0, 2, 0)));
        assertTrue(less(lex, monomial(lex, 0, 2, 0), monomial(lex, 1, 0, 1)));
        // where both orders agree on a tie: x^2*z above x*y*z (more x; also less y)
        assertTrue(less(revlex, monomial(revlex, 1, 1, 1), monomial(revlex, 2, 0, 1)));
        assertTrue(less(lex, monomial(lex, 1, 1, 1), monomial(lex, 2, 0, 1)));
        // and y*z below x*z in both
        assertTrue(less(revlex, monomial(revlex, 0, 1, 1), monomial(revlex, 1, 0, 1)));
        assertTrue(less(lex, monomial(lex, 0, 1, 1), monomial(lex, 1, 0, 1)));
    }

    @Test
    void gcdLcmAndCancelOfExponents() {
        for (Value d : exponents()) {
            int h = hash(d);
            Clos gcd = fn(WW, d, "gcd", map(h, h, h));
            Clos lcm = fn(WW, d, "lcm", map(h, h, h));
            Clos cancel = fn(WW, d, "cancel", map(h, h, h));
            Clos cancelP = fn(WW, d, "cancel?", map(BOOLEAN, h, h));
            Clos cancelIfCan = fn(WW, d, "cancelIfCan", map(foamj.Math.hashCombine(h,
                    id("Partial")), h, h));
            Clos plus = fn(WW, d, "+", map(h, h, h));
            Clos totalDegree = fn(W, d, "totalDegree", map(INTEGER, h));
            Value a = monomial(d, 2, 1, 3);
            Value b = monomial(d, 1, 4, 0);
            Value zero = monomial(d, 0, 0, 0);
            assertTrue(equal(d, monomial(d, 1, 1, 0), gcd.call(a, b)));
            assertTrue(equal(d, monomial(d, 2, 4, 3), lcm.call(a, b)));
            // gcd + lcm = a + b, and the total degrees follow
            assertTrue(equal(d, plus.call(a, b), plus.call(gcd.call(a, b), lcm.call(a, b))));
            assertEquals(BigInteger.valueOf(9), totalDegree.call(lcm.call(a, b)).toBInt());
            // no common variable: gcd 0, lcm the sum
            Value c = monomial(d, 0, 0, 2);
            assertTrue(equal(d, zero, gcd.call(b, c)));
            assertTrue(equal(d, plus.call(b, c), lcm.call(b, c)));
            // cancel by a divisor gives the cofactor back; cancel? and cancelIfCan agree
            Value g = gcd.call(a, b);
            assertTrue(cancelP.call(a, g).toBool());
            assertTrue(equal(d, monomial(d, 1, 0, 3), cancel.call(a, g)));
            assertTrue(equal(d, a, plus.call(cancel.call(a, g), g)));
            Value q = cancelIfCan.call(a, g);
            assertTrue(equal(d, cancel.call(a, g), Value.U.toRecord(q).getField(0, "val")));
            // not a divisor: b has more y than a
            assertFalse(cancelP.call(a, b).toBool());
            assertNull(cancelIfCan.call(a, b));
            // 0 divides everything, and a / a = 0
            assertTrue(equal(d, a, cancel.call(a, zero)));
            assertTrue(equal(d, zero, cancel.call(a, a)));
        }
    }

    /** What P's << writes for p. */
    private static String text(Value dom, Value p) {
        StringBuilder s = new StringBuilder();
        Record port = new Record(new Format(2));
        port.setField(0, "write", closure("write", a -> {
            s.append(Word.U.fromValue(a[0]).toChar());
            return null;
        }));
        port.setField(1, "flush", closure("flush", a -> null));
        fn(WW, dom, "<<", map(TEXT_WRITER, TEXT_WRITER, hash(dom))).call(port, p);
        return s.toString();
    }

    @Test
    void productsAndPowersOfPolynomials() {
        variables();
        Value p = Clos.fromValue(global("sm_rmpzx",
                "sm_rmpzx_SparseIntegerMultivariatePolynomial_683740174")).call(v);
        int h = hash(p);
        Clos variable = fn(W, p, "coerce", map(h, hash(v)));
        Clos fromInteger = fn(W, p, "coerce", map(h, INTEGER));
        Clos plus = fn(WW, p, "+", map(h, h, h));
        Clos minus = fn(WW, p, "-", map(h, h, h));
        Clos times = fn(WW, p, "*", map(h, h, h));
        Clos power = fn(WW, p, "^", map(h, h, INTEGER));
        Clos zeroP = fn(W, p, "zero?", map(BOOLEAN, h));
        Value px = variable.call(x);
        Value py = variable.call(y);
        Value pz = variable.call(z);
        Value one = fromInteger.call(integer(1));

        // (x + y)(x - y) = x^2 - y^2: the x*y terms cancel
        Value sum = plus.call(px, py);
        Value difference = minus.call(px, py);
        assertEquals("x^2 - y^2", text(p, times.call(sum, difference)));
        assertTrue(equal(p, times.call(sum, difference),
                minus.call(times.call(px, px), times.call(py, py))));
        // a product of polynomials in different main variables
        assertEquals("x*y + x + y + 1", text(p, times.call(plus.call(px, one),
                plus.call(py, one))));
        assertEquals("x*z - y*z + 3*z", text(p, times.call(plus.call(difference,
                fromInteger.call(integer(3))), pz)));
        // a sum whose main variable cancels falls to the lesser variables, and to 0
        assertTrue(equal(p, py, minus.call(sum, px)));
        assertEquals("y", text(p, minus.call(sum, px)));
        assertTrue(zeroP.call(minus.call(times.call(sum, pz), plus.call(times.call(px, pz),
                times.call(pz, py)))).toBool());
        assertEquals("0", text(p, minus.call(sum, sum)));
        // powers: binomial coefficients, x^0 = 1, 0^n = 0, and p^5 = p*p*p*p*p
        assertEquals("x^4 + 4*x^3 + 6*x^2 + 4*x + 1", text(p, power.call(plus.call(px, one),
                integer(4))));
        assertEquals("x^3 - 3*x^2*y + 3*x*y^2 - y^3", text(p, power.call(difference, integer(3))));
        assertTrue(equal(p, one, power.call(sum, integer(0))));
        assertTrue(zeroP.call(power.call(minus.call(px, px), integer(3))).toBool());
        Value q = minus.call(times.call(px, pz), plus.call(py, fromInteger.call(integer(2))));
        Value q5 = one;
        for (int i = 0; i < 5; i++) {
            q5 = times.call(q5, q);
        }
        assertTrue(equal(p, q5, power.call(q, integer(5))));
        assertTrue(equal(p, times.call(power.call(q, integer(2)), power.call(q, integer(3))),
                power.call(q, integer(5))));
        // the constant term and the leading coefficient of a product are the products
        assertEquals("-2*x + 2*y + 2", text(p, times.call(fromInteger.call(integer(-2)),
                minus.call(minus.call(px, py), one))));
    }

    @Test
    void theLeadingTermOfAPolynomialFollowsTheDegreeReverseLexicographicOrder() {
        Value e = exponents()[0];
        int he = hash(e);
        Value p = Clos.fromValue(global("sm_rmpzx",
                "sm_rmpzx_SparseIntegerMultivariatePolynomial_683740174")).call(v);
        int h = hash(p);
        Clos term = fn(WW, p, "term", map(h, INTEGER, he));
        Clos plus = fn(WW, p, "+", map(h, h, h));
        // x*z^2 + 5*y^3: recursively x leads, in deg-revlex y^3 does
        Value a = plus.call(term.call(integer(1), monomial(e, 1, 0, 2)),
                term.call(integer(5), monomial(e, 0, 3, 0)));
        assertEquals("x*z^2 + 5*y^3", text(p, a));
        assertEquals(BigInteger.valueOf(5),
                fn(W, p, "leadingCoefficient", map(INTEGER, h)).call(a).toBInt());
        assertTrue(equal(e, monomial(e, 0, 3, 0), fn(W, p, "degree", map(he, h)).call(a)));
        Value rest = fn(W, p, "reductum", map(h, h)).call(a);
        assertEquals("x*z^2", text(p, rest));
        Clos termP = fn(W, p, "term?", map(BOOLEAN, h));
        assertFalse(termP.call(a).toBool());
        assertTrue(termP.call(rest).toBool());
    }

    @Test
    void integerPolynomialsOverNamedVariables() {
        Value ip = global("sm_rmpz", "sm_rmpz_IntegerPolynomial_154515555");
        int h = hash(ip);
        Clos named = fn(W, ip, "coerce", map(h, id("String")));
        Clos plus = fn(WW, ip, "+", map(h, h, h));
        Clos minus = fn(WW, ip, "-", map(h, h, h));
        Clos power = fn(WW, ip, "^", map(h, h, INTEGER));
        Value a = named.call(string("a"));
        Value b = named.call(string("b"));
        // the same name gives the same variable; earlier in the alphabet is greater
        assertTrue(equal(ip, a, named.call(string("a"))));
        assertFalse(equal(ip, a, b));
        assertEquals("a^3 + 3*a^2*b + 3*a*b^2 + b^3", text(ip, power.call(plus.call(b, a),
                integer(3))));
        assertEquals("b", text(ip, minus.call(plus.call(a, b), a)));
    }
}
