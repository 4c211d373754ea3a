/*
 * Checks univariate algorithms through their exported closures: the divisors of a formal integer
 * product, the inverse of a polynomial automorphism, the conversion between polynomials over Z and
 * over fractions, how monomials are written, and the subresultant gcd. Each test first runs load,
 * which fills the shared static fields with Z, the variable x, P and their type hashes. The
 * helpers poly and coefficients then convert between long arrays and polynomials of P. Closures
 * are taken by export name and a type key built from these hashes, then called with Values.
 * Results are compared as lists of BigInteger coefficients, lowest degree first.
 */
package welrozo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static welrozo.Lookups.*;

import foamj.Clos;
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
    /**
     * Type hash used in the integer positions of the type keys: the result of degree, the index of
     * coefficient, the exponent of term and the power of apply and ^.
     */
    private static final int INTEGER = 857429164;
    /**
     * Set by load and shared by every helper and test, so poly and coefficients only work after
     * load has run.
     */
    private static Value z;
    private static Value variable;
    private static Value pol;
    /**
     * Hashes of z and pol, from which nearly every type key below is built.
     */
    private static int t;
    private static int q;

    /**
     * Used where a type key is nested by hand instead of built with map, as for makeIntegral and
     * gcdUP.
     */
    private static int hc(int a, int b) {
        return foamj.Math.hashCombine(a, b);
    }

    /** Z (sit_zfring) and P = DenseUnivariatePolynomial(Z, x). */
    private static void load() {
        z = global("sit_zfring", "sit_zfring_AldorInteger_165767817");
        Value symbols = global("sit_basic", "sit_basic_Symbol_099987610");
        Clos dup = Clos.fromValue(
                global("sit_dup", "sit_dup_DenseUnivariatePolynomial_1068923720"));
        // The variable x, from Symbol's "-" export applied to the NUL-terminated string x.
        variable = fn("stdGetWordRetWord0", symbols, "-", map(hash(symbols),
                hash(global("sit_basic", "sit_basic_String_092819591"))))
                .call((Value) Word.U.fromArray("x\0".toCharArray()));
        // Applying the DenseUnivariatePolynomial constructor closure to Z and x gives P.
        pol = dup.call(z, variable);
        t = hash(z);
        q = hash(pol);
    }

    /** The polynomial of P with the coefficients c, lowest degree first. */
    private static Value poly(long... c) {
        Clos plus = fn("stdGetWordWordRetWord0", pol, "+", map(q, q, q));
        Clos times = fn("stdGetWordWordRetWord0", pol, "*", map(q, q, q));
        Clos lift = fn("stdGetWordRetWord0", pol, "coerce", map(q, t));
        Value x = constant(pol, "monom", q);
        // Horner's rule from the top coefficient down, r = r*x + c[i]: for c = {3, 0, 1} it gives
        // ((0*x + 1)*x + 0)*x + 3 = x^2 + 3, and an empty c gives 0.
        Value r = lift.call(integer(0));
        for (int i = c.length - 1; i >= 0; i--) {
            r = plus.call(times.call(r, x), lift.call(integer(c[i])));
        }
        return r;
    }

    /** The coefficients of p, lowest degree first. */
    private static List<BigInteger> coefficients(Value p) {
        Clos coefficient = fn("stdGetWordWordRetWord0", pol, "coefficient",
                map(t, q, INTEGER));
        // Coefficients are read from 0 to the degree inclusive, so two lists match only when the
        // degrees and every coefficient match.
        int n = fn("stdGetWordRetWord0", pol, "degree", map(INTEGER, q)).call(p).toSInt();
        List<BigInteger> c = new ArrayList<>();
        for (int i = 0; i <= n; i++) {
            c.add(coefficient.call(p, integer(i)).toBInt());
        }
        return c;
    }

    @Test
    void theDivisorsOfAProductWithARepeatedPrimeAreThoseOfItsExpansion() {
        // load rebuilds the shared domains, so each test can run alone or in any order.
        load();
        Value pr = Clos.fromValue(global("sit_product", "sit_product_Product_913957682")).call(z);
        int p = hash(pr);
        Clos term = fn("stdGetWordWordRetWord0", pr, "term", map(p, t, INTEGER));
        Clos times = fn("stdGetWordWordRetWord0", pr, "*", map(p, p, p));
        Clos expand = fn("stdGetWordRetWord0", pr, "expand", map(t, p));
        Clos divisors = fn("stdGetWordRetWord0", pr, "divisors",
                map(type("Generator", p), p));
        // 2 * 2^2 * 3: the prime 2 in two terms, which the product keeps apart
        Value x = times.call(times.call(term.call(integer(2), integer(1)),
                term.call(integer(2), integer(2))), term.call(integer(3), integer(1)));
        // expand multiplies the terms out: 2^1 * 2^2 * 3^1 = 24.
        BigInteger n = expand.call(x).toBInt();
        assertEquals(BigInteger.valueOf(24), n);
        List<BigInteger> all = new ArrayList<>();
        // Calling the generator yields a record whose fields done?, step! and value are each
        // closures.
        MultiRecord g = Clos.fromValue(divisors.call(x)).call().toMulti();
        // step! runs once before the first done? check and again after each value is read, so the
        // generator is advanced before its first value.
        for (Clos.fromValue(g.getField(1, "step!")).call();
                !Clos.fromValue(g.getField(0, "done?")).call().toBool();
                Clos.fromValue(g.getField(1, "step!")).call()) {
            all.add(expand.call(Clos.fromValue(g.getField(2, "value")).call()).toBInt());
        }
        // one divisor for each choice of exponents, term by term: 2 * 3 * 2
        assertEquals(12, all.size(), all.toString());
        // Duplicates are expected: 2 arises both from 2^1 of the first term and 2^1 of the second,
        // so 12 divisors carry only 8 distinct values, and each must divide 24 exactly.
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
        // The same protocol on 1: the first step gives done? false with value 1, the second gives
        // done? true, so exactly one divisor.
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
        Value aut = Clos.fromValue(global("sit_automor", "sit_automor_Automorphism_976745509"))
                .call(pol);
        // endo is the type key of a function from P to P, used for both shift closures handed to
        // morphism.
        int au = hash(aut), endo = map(q, q);
        Clos plus = fn("stdGetWordWordRetWord0", pol, "+", map(q, q, q));
        Clos times = fn("stdGetWordWordRetWord0", pol, "*", map(q, q, q));
        Clos lift = fn("stdGetWordRetWord0", pol, "coerce", map(q, t));
        Clos coefficient = fn("stdGetWordWordRetWord0", pol, "coefficient",
                map(t, q, INTEGER));
        Clos degree = fn("stdGetWordRetWord0", pol, "degree", map(INTEGER, q));
        Value x = constant(pol, "monom", q);
        // p(x) -> p(x + a), by Horner's rule
        java.util.function.BiFunction<Value, Integer, Value> shift = (p, a) -> {
            Value xa = plus.call(x, lift.call(integer(a)));
            // For p = x^2 + 3 and a = 1: r = 1, then 1*(x + 1) + 0 = x + 1, then (x + 1)(x + 1) +
            // 3 = x^2 + 2x + 4.
            Value r = lift.call(coefficient.call(p, degree.call(p)));
            for (int i = degree.call(p).toSInt() - 1; i >= 0; i--) {
                r = plus.call(times.call(r, xa), lift.call(coefficient.call(p, integer(i))));
            }
            return r;
        };
        // sigma is given both shift closures, x -> x + 1 and x -> x - 1; the asserts below then
        // check inv, * and ^ built from it.
        Value sigma = fn("stdGetWordWordRetWord0", aut, "morphism", map(au, endo, endo))
                .call(closure("x+1", a -> shift.apply(a[0], 1)),
                        closure("x-1", a -> shift.apply(a[0], -1)));
        // apply takes an automorphism, a polynomial and an integer power; the test expects sigma
        // at -1 to equal its inverse at 1.
        Clos apply = fn("stdGetWordWordWordRetWord0", aut, "apply", map(q, au, q, INTEGER));
        Value inverse = fn("stdGetWordRetWord0", aut, "inv", map(au, au)).call(sigma);
        Clos compose = fn("stdGetWordWordRetWord0", aut, "*", map(au, au, au));
        Clos power = fn("stdGetWordWordRetWord0", aut, "^", map(au, au, INTEGER));
        // x^2 + 3, 7x^3 + 2x - 5 with a zero x^2 coefficient, and the constant 4, which every
        // shift leaves as it is.
        for (Value p : new Value[] {poly(3, 0, 1), poly(-5, 2, 0, 7), poly(4)}) {
            // Powers from -2 to 3 cover negative, zero and positive n.
            for (int n = -2; n <= 3; n++) {
                Value moved = apply.call(sigma, p, integer(n));
                assertEquals(coefficients(p), coefficients(apply.call(inverse, moved,
                        integer(n))), "inv(sigma)^" + n + " after sigma^" + n);
            }
            // Both orders of composition must act as the identity.
            assertEquals(coefficients(p), coefficients(apply.call(compose.call(inverse, sigma),
                    p, integer(1))));
            assertEquals(coefficients(p), coefficients(apply.call(compose.call(sigma, inverse),
                    p, integer(1))));
            assertEquals(coefficients(apply.call(sigma, p, integer(-1))),
                    coefficients(apply.call(inverse, p, integer(1))));
            // inv(sigma)^3 taken with ^ must undo sigma applied three times.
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
        Value fq = Clos.fromValue(global("sit_qotient", "sit_qotient_Fraction_138065470")).call(z);
        Clos uflgqot = Clos.fromValue(global("sit_uflgqot",
                "sit_uflgqot_UnivariateFreeRingOverFraction_414794184"));
        Value symbols = global("sit_basic", "sit_basic_Symbol_099987610");
        Value polq = Clos.fromValue(
                global("sit_dup", "sit_dup_DenseUnivariatePolynomial_1068923720")).call(fq,
                fn("stdGetWordRetWord0", symbols, "-", map(hash(symbols),
                        hash(global("sit_basic", "sit_basic_String_092819591"))))
                        .call((Value) Word.U.fromArray("x\0".toCharArray())));
        int f = hash(fq), fp = hash(polq);
        // over links P over Z with polq over Fraction(Z); polq uses the variable x made the same
        // way as in load.
        Value over = uflgqot.call(z, pol, fq, polq);
        Clos scale = fn("stdGetWordWordRetWord0", over, "*", map(fp, f, q));
        Clos makeRational = fn("stdGetWordRetWord0", over, "makeRational", map(fp, q));
        // makeIntegral returns two values, read as fields 0 and 1 of a MultiRecord: a factor d and
        // a polynomial over Z.
        Clos makeIntegral = fn("stdGetWordRetNOp2", over, "makeIntegral",
                hc(q, hc(t, hc(32236, hc(fp, 51489085)))));
        Clos divide = fn("stdGetWordWordRetWord0", fq, "/", map(f, t, t));
        Clos numer = fn("stdGetWordRetWord0", fq, "numerator", map(t, f));
        Clos denom = fn("stdGetWordRetWord0", fq, "denominator", map(t, f));
        Clos coefficient = fn("stdGetWordWordRetWord0", polq, "coefficient",
                map(f, fp, INTEGER));
        Clos degree = fn("stdGetWordRetWord0", polq, "degree", map(INTEGER, fp));
        // s = (n/d) r for polynomials r over Z and fractions n/d
        long[][] cases = {{1, 4, 6, 4, 2}, {-3, 10, 5, 0, -15, 1}, {7, 3, 14}, {2, 1, 0, 0, 3}};
        // Each case is {n, d, coefficients of r lowest first}; for {1, 4, 6, 4, 2}, s = (1/4)(6 +
        // 4x + 2x^2) = 3/2 + x + x^2/2.
        for (long[] c : cases) {
            Value s = scale.call(divide.call(integer(c[0]), integer(c[1])),
                    poly(java.util.Arrays.copyOfRange(c, 2, c.length)));
            MultiRecord r = makeIntegral.call(s).toMulti();
            // The check below compares back with d times s, which would say nothing for d = 0.
            BigInteger d = r.getField(0, "").toBInt();
            assertTrue(d.signum() != 0, "a unit of Fraction(Z) is not 0");
            // makeRational brings the integral polynomial back into polq, so it can be compared
            // with s coefficient by coefficient.
            Value back = makeRational.call(r.getField(1, ""));
            int n = degree.call(s).toSInt();
            assertEquals(n, degree.call(back).toSInt());
            for (int i = 0; i <= n; i++) {
                // back = d * s, coefficient by coefficient: nb / db = d ns / ds
                Value cs = coefficient.call(s, integer(i));
                Value cb = coefficient.call(back, integer(i));
                // Cross-multiplied so no division is needed: d*ns*db = nb*ds, in exact BigInteger
                // arithmetic.
                assertEquals(d.multiply(numer.call(cs).toBInt()).multiply(denom.call(cb).toBInt()),
                        numer.call(cb).toBInt().multiply(denom.call(cs).toBInt()),
                        "coefficient " + i + " of " + java.util.Arrays.toString(c));
            }
        }
        // a polynomial that is integral already comes back as it is, with d = 1
        MultiRecord r = makeIntegral.call(makeRational.call(poly(3, -2, 5))).toMulti();
        assertEquals(BigInteger.ONE, r.getField(0, "").toBInt());
        // The result is read through P's coefficient and degree exports.
        assertEquals(coefficients(poly(3, -2, 5)), coefficients(r.getField(1, "")));
    }

    @Test
    void aMonomialOfCoefficientOneOrMinusOneIsWrittenAsItsPower() {
        load();
        Value mon = Clos.fromValue(global("sit_umonom", "sit_umonom_UnivariateMonomial_191928257"))
                .call(z, variable);
        int u = hash(mon);
        Clos monomial = fn("stdGetWordWordRetWord0", mon, "monomial", map(u, t, INTEGER));
        Clos tree = fn("stdGetWordRetWord0", mon, "extree", map(608805758, u));
        // extree turns the monomial into an expression tree that OperatorTest.write renders; a
        // coefficient of 1 or -1 must not be written as a factor.
        assertEquals("x^2", OperatorTest.write(495681579, tree.call(monomial.call(integer(1),
                integer(2)))));
        assertEquals("-x^2", OperatorTest.write(495681579, tree.call(monomial.call(integer(-1),
                integer(2)))));
    }

    @Test
    void theSubresultantGcdDividesBothAndAgreesWithGcdUP() {
        load();
        Value resultant = Clos.fromValue(global("sit_resprs", "sit_resprs_Resultant_057727338"))
                .call(z, pol);
        Value zx = global("sit_gcdint", "sit_gcdint_AldorInteger_173706757");
        Clos gcd = fn("stdGetWordWordRetWord0", resultant, "subResultantGcd", map(q, q, q));
        // The gcdUP key is nested by hand from zx's hash; gcdUP applied to pol gives a closure
        // taking two polynomials.
        int up = hc(32236, hc(hc(hash(zx), 161835414), 51489085));
        Clos gcdUP = Clos.fromValue(fn("stdGetWordRetWord0", zx, "gcdUP", hc(762414127, up))
                .call(pol));
        // exactQuotient returns a Partial; the test counts a non-null result as exact division.
        Clos exactQuotient = fn("stdGetWordWordRetWord0", pol, "exactQuotient",
                map(type("Partial", q), q, q));
        // (a, b, their gcd): a common factor with a content, coprime, a zero, a constant
        Value[][] cases = {
            {poly(-4, -2, 4, 2), poly(4, -4, -1, 1), poly(-2, 1, 1)},
            {poly(6, 0, 12), poly(9, 3), poly(3)},
            {poly(1, 0, 1), poly(-1, 1), poly(1)},
            {poly(0), poly(-2, 0, -4), poly(2, 0, 4)},
            {poly(12, 18, 6), poly(8, 16, 8), poly(2, 2)},
        };
        // The gcd is expected exactly, sign included: 6 + 12x^2 and 9 + 3x share only the content
        // 3, 6(x + 1)(x + 2) and 8(x + 1)^2 give 2 + 2x, and for a = 0 the gcd of -2 - 4x^2 is 2 +
        // 4x^2.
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
            // gcdUP may differ from subResultantGcd by sign, so its coefficients must equal v or
            // its negation w.
            assertTrue(u.equals(v) || u.equals(w), u + " and " + v);
        }
    }
}
