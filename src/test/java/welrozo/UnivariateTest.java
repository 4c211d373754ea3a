package welrozo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import foamj.Clos;
import foamj.Env;
import foamj.Fn;
import foamj.FoamContext;
import foamj.Globals;
import foamj.MultiRecord;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import org.junit.jupiter.api.Test;

/**
 * The rules of the univariate jobs of the example where they can fail, with the exports taken
 * as a caller takes them (by name id and type hash): the divisors of a formal product with a
 * repeated prime (Product over the integers Z), the inverse of an automorphism of
 * P = DenseUnivariatePolynomial(Z, x) undoing it, makeIntegral then makeRational giving a
 * polynomial over Fraction(Z) back up to a unit, and the subresultant gcd dividing both
 * arguments.
 */
class UnivariateTest {
    private static final int INTEGER = 857429164;
    /** One context, so that each module runs once, as in a program. */
    private static final FoamContext CONTEXT = new FoamContext();

    private static Value z;
    private static Value pol;
    private static int t;
    private static int q;

    private static int hc(int a, int b) {
        return foamj.Math.hashCombine(a, b);
    }

    /** The type hash of the map (args) -> result. */
    private static int map(int result, int... args) {
        int h = 51489085;
        for (int a : args) {
            h = hc(a, h);
        }
        return hc(result, hc(32236, h));
    }

    private static int id(String name) {
        int h = 0;
        for (char c : name.toCharArray()) {
            h ^= h << 8;
            h += c + 200041;
            h &= 0x3FFFFFFF;
        }
        return h;
    }

    private static Clos global(String name) {
        return Clos.fromValue(Globals.getGlobal(name));
    }

    private static Clos export(Value dom, String adapter, String name, int type) {
        return Clos.fromValue(global(adapter).call(global("rtDelayedGetExport!").call(dom,
                Value.U.fromSInt(id(name)), Value.U.fromSInt(type))));
    }

    private static Value constant(Value dom, String name, int type) {
        return global("lazyForceImport").call(global("lazyGetExport!").call(dom,
                Value.U.fromSInt(id(name)), Value.U.fromSInt(type)));
    }

    private static int hash(Value dom) {
        return global("domainHash!").call(dom).toSInt();
    }

    private static Value integer(long n) {
        return (Value) Word.U.fromBInt(BigInteger.valueOf(n));
    }

    private interface Body {
        Value apply(Value[] args);
    }

    private static Clos fn(String name, Body body) {
        return new Clos(null, new Fn(name) {
            public Value ocall(Env env, Value... a) {
                return body.apply(a);
            }
        });
    }

    /** Z (sit_zfring) and P = DenseUnivariatePolynomial(Z, x). */
    private static void load() {
        for (String m : new String[] {"sit_zfring", "sit_basic", "sit_dup"}) {
            CONTEXT.createLoadFn(m).call();
        }
        z = Globals.getGlobal("sit_zfring_AldorInteger_165767817");
        Value symbols = Globals.getGlobal("sit_basic_Symbol_099987610");
        Value x = export(symbols, "stdGetWordRetWord0", "-", map(hash(symbols),
                hash(Globals.getGlobal("sit_basic_String_092819591"))))
                .call((Value) Word.U.fromArray("x\0".toCharArray()));
        pol = global("sit_dup_DenseUnivariatePolynomial_1068923720").call(z, x);
        t = hash(z);
        q = hash(pol);
    }

    /** The polynomial of P with the coefficients c, lowest degree first. */
    private static Value poly(long... c) {
        Clos plus = export(pol, "stdGetWordWordRetWord0", "+", map(q, q, q));
        Clos times = export(pol, "stdGetWordWordRetWord0", "*", map(q, q, q));
        Clos lift = export(pol, "stdGetWordRetWord0", "coerce", map(q, t));
        Value x = constant(pol, "monom", q);
        Value r = lift.call(integer(0));
        for (int i = c.length - 1; i >= 0; i--) {
            r = plus.call(times.call(r, x), lift.call(integer(c[i])));
        }
        return r;
    }

    /** The coefficients of p, lowest degree first. */
    private static List<BigInteger> coefficients(Value p) {
        Clos coefficient = export(pol, "stdGetWordWordRetWord0", "coefficient",
                map(t, q, INTEGER));
        int n = export(pol, "stdGetWordRetWord0", "degree", map(INTEGER, q)).call(p).toSInt();
        List<BigInteger> c = new ArrayList<>();
        for (int i = 0; i <= n; i++) {
            c.add(coefficient.call(p, integer(i)).toBInt());
        }
        return c;
    }

    @Test
    void theDivisorsOfAProductWithARepeatedPrimeAreThoseOfItsExpansion() {
        load();
        CONTEXT.createLoadFn("sit_product").call();
        Value pr = global("sit_product_Product_913957682").call(z);
        int p = hash(pr);
        Clos term = export(pr, "stdGetWordWordRetWord0", "term", map(p, t, INTEGER));
        Clos times = export(pr, "stdGetWordWordRetWord0", "*", map(p, p, p));
        Clos expand = export(pr, "stdGetWordRetWord0", "expand", map(t, p));
        Clos divisors = export(pr, "stdGetWordRetWord0", "divisors",
                map(hc(p, id("Generator")), p));
        // 2 * 2^2 * 3: the prime 2 in two terms, which the product keeps apart
        Value x = times.call(times.call(term.call(integer(2), integer(1)),
                term.call(integer(2), integer(2))), term.call(integer(3), integer(1)));
        BigInteger n = expand.call(x).toBInt();
        assertEquals(BigInteger.valueOf(24), n);
        List<BigInteger> all = new ArrayList<>();
        MultiRecord g = Clos.fromValue(divisors.call(x)).call().toMulti();
        for (Clos.fromValue(g.getField(1, "step!")).call();
                !Clos.fromValue(g.getField(0, "done?")).call().toBool();
                Clos.fromValue(g.getField(1, "step!")).call()) {
            all.add(expand.call(Clos.fromValue(g.getField(2, "value")).call()).toBInt());
        }
        // one divisor for each choice of exponents, term by term: 2 * 3 * 2
        assertEquals(12, all.size(), all.toString());
        for (BigInteger d : all) {
            assertEquals(0, n.mod(d).signum(), d + " does not divide 24");
        }
        TreeSet<BigInteger> distinct = new TreeSet<>(all);
        TreeSet<BigInteger> expected = new TreeSet<>();
        for (long d : new long[] {1, 2, 3, 4, 6, 8, 12, 24}) {
            expected.add(BigInteger.valueOf(d));
        }
        assertEquals(expected, distinct);
        // the empty product, 1, has the one divisor 1
        Value one = constant(pr, "1", p);
        MultiRecord e = Clos.fromValue(divisors.call(one)).call().toMulti();
        Clos.fromValue(e.getField(1, "step!")).call();
        assertTrue(!Clos.fromValue(e.getField(0, "done?")).call().toBool());
        assertEquals(BigInteger.ONE, expand.call(Clos.fromValue(e.getField(2, "value")).call())
                .toBInt());
        Clos.fromValue(e.getField(1, "step!")).call();
        assertTrue(Clos.fromValue(e.getField(0, "done?")).call().toBool());
    }

    @Test
    void theInverseOfTheAutomorphismUndoesIt() {
        load();
        CONTEXT.createLoadFn("sit_automor").call();
        Value aut = global("sit_automor_Automorphism_976745509").call(pol);
        int au = hash(aut), endo = map(q, q);
        Clos plus = export(pol, "stdGetWordWordRetWord0", "+", map(q, q, q));
        Clos times = export(pol, "stdGetWordWordRetWord0", "*", map(q, q, q));
        Clos lift = export(pol, "stdGetWordRetWord0", "coerce", map(q, t));
        Clos coefficient = export(pol, "stdGetWordWordRetWord0", "coefficient",
                map(t, q, INTEGER));
        Clos degree = export(pol, "stdGetWordRetWord0", "degree", map(INTEGER, q));
        Value x = constant(pol, "monom", q);
        // p(x) -> p(x + a), by Horner's rule
        java.util.function.BiFunction<Value, Integer, Value> shift = (p, a) -> {
            Value xa = plus.call(x, lift.call(integer(a)));
            Value r = lift.call(coefficient.call(p, degree.call(p)));
            for (int i = degree.call(p).toSInt() - 1; i >= 0; i--) {
                r = plus.call(times.call(r, xa), lift.call(coefficient.call(p, integer(i))));
            }
            return r;
        };
        Value sigma = export(aut, "stdGetWordWordRetWord0", "morphism", map(au, endo, endo))
                .call(fn("x+1", a -> shift.apply(a[0], 1)), fn("x-1", a -> shift.apply(a[0], -1)));
        Clos apply = export(aut, "stdGetWordWordWordRetWord0", "apply", map(q, au, q, INTEGER));
        Value inverse = export(aut, "stdGetWordRetWord0", "inv", map(au, au)).call(sigma);
        Clos compose = export(aut, "stdGetWordWordRetWord0", "*", map(au, au, au));
        Clos power = export(aut, "stdGetWordWordRetWord0", "^", map(au, au, INTEGER));
        for (Value p : new Value[] {poly(3, 0, 1), poly(-5, 2, 0, 7), poly(4)}) {
            for (int n = -2; n <= 3; n++) {
                Value moved = apply.call(sigma, p, integer(n));
                assertEquals(coefficients(p), coefficients(apply.call(inverse, moved,
                        integer(n))), "inv(sigma)^" + n + " after sigma^" + n);
            }
            assertEquals(coefficients(p), coefficients(apply.call(compose.call(inverse, sigma),
                    p, integer(1))));
            assertEquals(coefficients(p), coefficients(apply.call(compose.call(sigma, inverse),
                    p, integer(1))));
            assertEquals(coefficients(apply.call(sigma, p, integer(-1))),
                    coefficients(apply.call(inverse, p, integer(1))));
            assertEquals(coefficients(p), coefficients(apply.call(power.call(inverse,
                    integer(3)), apply.call(sigma, p, integer(3)), integer(1))));
        }
        // sigma moves x^2 + 3 to (x + 1)^2 + 3, so it is no identity that passes trivially
        assertEquals(coefficients(poly(4, 2, 1)), coefficients(apply.call(sigma, poly(3, 0, 1),
                integer(1))));
    }

    @Test
    void makeIntegralThenMakeRationalGivesThePolynomialBackUpToAUnit() {
        load();
        for (String m : new String[] {"sit_qotient", "sit_uflgqot"}) {
            CONTEXT.createLoadFn(m).call();
        }
        Value fq = global("sit_qotient_Fraction_138065470").call(z);
        Value symbols = Globals.getGlobal("sit_basic_Symbol_099987610");
        Value polq = global("sit_dup_DenseUnivariatePolynomial_1068923720").call(fq,
                export(symbols, "stdGetWordRetWord0", "-", map(hash(symbols),
                        hash(Globals.getGlobal("sit_basic_String_092819591"))))
                        .call((Value) Word.U.fromArray("x\0".toCharArray())));
        int f = hash(fq), fp = hash(polq);
        Value over = global("sit_uflgqot_UnivariateFreeRingOverFraction_414794184").call(z, pol,
                fq, polq);
        Clos scale = export(over, "stdGetWordWordRetWord0", "*", map(fp, f, q));
        Clos makeRational = export(over, "stdGetWordRetWord0", "makeRational", map(fp, q));
        Clos makeIntegral = export(over, "stdGetWordRetNOp2", "makeIntegral",
                hc(q, hc(t, hc(32236, hc(fp, 51489085)))));
        Clos divide = export(fq, "stdGetWordWordRetWord0", "/", map(f, t, t));
        Clos numer = export(fq, "stdGetWordRetWord0", "numerator", map(t, f));
        Clos denom = export(fq, "stdGetWordRetWord0", "denominator", map(t, f));
        Clos coefficient = export(polq, "stdGetWordWordRetWord0", "coefficient",
                map(f, fp, INTEGER));
        Clos degree = export(polq, "stdGetWordRetWord0", "degree", map(INTEGER, fp));
        // s = (n/d) r for polynomials r over Z and fractions n/d
        long[][] cases = {{1, 4, 6, 4, 2}, {-3, 10, 5, 0, -15, 1}, {7, 3, 14}, {2, 1, 0, 0, 3}};
        for (long[] c : cases) {
            Value s = scale.call(divide.call(integer(c[0]), integer(c[1])),
                    poly(java.util.Arrays.copyOfRange(c, 2, c.length)));
            MultiRecord r = makeIntegral.call(s).toMulti();
            BigInteger d = r.getField(0, "").toBInt();
            assertTrue(d.signum() != 0, "a unit of Fraction(Z) is not 0");
            Value back = makeRational.call(r.getField(1, ""));
            int n = degree.call(s).toSInt();
            assertEquals(n, degree.call(back).toSInt());
            for (int i = 0; i <= n; i++) {
                // back = d * s, coefficient by coefficient: nb / db = d ns / ds
                Value cs = coefficient.call(s, integer(i));
                Value cb = coefficient.call(back, integer(i));
                assertEquals(d.multiply(numer.call(cs).toBInt()).multiply(denom.call(cb).toBInt()),
                        numer.call(cb).toBInt().multiply(denom.call(cs).toBInt()),
                        "coefficient " + i + " of " + java.util.Arrays.toString(c));
            }
        }
        // a polynomial that is integral already comes back as it is, with d = 1
        MultiRecord r = makeIntegral.call(makeRational.call(poly(3, -2, 5))).toMulti();
        assertEquals(BigInteger.ONE, r.getField(0, "").toBInt());
        assertEquals(coefficients(poly(3, -2, 5)), coefficients(r.getField(1, "")));
    }

    @Test
    void theSubresultantGcdDividesBothAndAgreesWithGcdUP() {
        load();
        CONTEXT.createLoadFn("sit_resprs").call();
        CONTEXT.createLoadFn("sit_gcdint").call();
        Clos gcd = export(global("sit_resprs_Resultant_057727338").call(z, pol),
                "stdGetWordWordRetWord0", "subResultantGcd", map(q, q, q));
        Value zx = Globals.getGlobal("sit_gcdint_AldorInteger_173706757");
        int up = hc(32236, hc(hc(hash(zx), 161835414), 51489085));
        Clos gcdUP = Clos.fromValue(export(zx, "stdGetWordRetWord0", "gcdUP", hc(762414127, up))
                .call(pol));
        Clos exactQuotient = export(pol, "stdGetWordWordRetWord0", "exactQuotient",
                map(hc(q, 704555436), q, q));
        // (a, b, their gcd): a common factor with a content, coprime, a zero, a constant
        Value[][] cases = {
            {poly(-4, -2, 4, 2), poly(4, -4, -1, 1), poly(-2, 1, 1)},
            {poly(6, 0, 12), poly(9, 3), poly(3)},
            {poly(1, 0, 1), poly(-1, 1), poly(1)},
            {poly(0), poly(-2, 0, -4), poly(2, 0, 4)},
            {poly(12, 18, 6), poly(8, 16, 8), poly(2, 2)},
        };
        for (Value[] c : cases) {
            Value g = gcd.call(c[0], c[1]);
            assertEquals(coefficients(c[2]), coefficients(g));
            for (Value p : new Value[] {c[0], c[1]}) {
                assertTrue(exactQuotient.call(p, g) != null, "the gcd divides the argument");
            }
            // gcdUP(0, b) is b itself: the two agree up to sign
            List<BigInteger> u = coefficients(gcdUP.call(c[0], c[1]));
            List<BigInteger> v = coefficients(g);
            List<BigInteger> w = new ArrayList<>();
            for (BigInteger k : v) {
                w.add(k.negate());
            }
            assertTrue(u.equals(v) || u.equals(w), u + " and " + v);
        }
    }
}
