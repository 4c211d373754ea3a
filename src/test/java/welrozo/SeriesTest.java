/*
 * Builds a prime field of 1000003 elements, a polynomial ring and a Taylor series domain over it,
 * takes their exports by name and type hash, and checks series coefficients against values worked
 * out in Java. Each test calls load() first, because every helper reads the domains and hashes it
 * stores in the fields. Polynomials are built from coefficient lists, turned into series by the
 * package's expand or tryExpandFraction, and read back one coefficient at a time as residues. A
 * Partial result is a record whose field 0 holds the value, or null for failed.
 */
package welrozo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static welrozo.Lookups.*;

import foamj.Clos;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;
import org.junit.jupiter.api.Test;

/**
 * The rules of the Taylor series S = DenseUnivariateTaylorSeries(F, x) (sit_duts) over
 * F = SmallPrimeField(1000003) where they can fail: the reciprocal (the Newton iteration of
 * UnivariateTaylorSeriesType's default, over several rounds), powers, differentiate and
 * integrate, and the expansions and truncation of UnivariateTaylorSeriesType2Poly(F, S, P) with
 * P = DenseUnivariatePolynomial(F, x). The exports are taken by name id and type hash, as the
 * library's callers take them; a coefficient of F is its residue in 0..p-1.
 */
class SeriesTest {
    /**
     * The prime modulus; expected coefficients are written as residues in 0..P-1, so -7 appears as
     * P - 7.
     */
    private static final int P = 1000003;
    private static final int INTEGER = 857429164;
    private static final int MACHINE_INTEGER = 33717313;
    /**
     * Combined with a domain's hash, this gives the type hash of Partial of that domain, as in
     * reciprocal and tryExpandFraction.
     */
    private static final int PARTIAL = 704555436;

    /**
     * Set by load(); null until it runs, so any helper called earlier fails.
     */
    private Value f;
    private Value poly;
    private Value ser;
    private Value pkg;
    private int hf;
    private int hp;
    private int hs;

    /** F, P, S and the package, with their hashes. */
    private void load() {
        // The variable name, passed as a zero-terminated char array to both the polynomial ring
        // and the series domain.
        Value x = (Value) Word.U.fromArray("x\0".toCharArray());
        f = Clos.fromValue(global("sit_spf", "sit_spf_SmallPrimeField_100379620"))
                .call(Value.U.fromSInt(P));
        poly = Clos.fromValue(global("sit_dup", "sit_dup_DenseUnivariatePolynomial_1068923720"))
                .call(f, x);
        ser = Clos.fromValue(global("sit_duts", "sit_duts_DenseUnivariateTaylorSeries_254412327"))
                .call(f, x);
        pkg = Clos.fromValue(global("sit_sercat",
                "sit_sercat_UnivariateTaylorSeriesType2Poly_249339431")).call(f, ser, poly);
        // The export lookups build their type hashes from these three.
        hf = hash(f);
        hp = hash(poly);
        hs = hash(ser);
    }

    /** The coefficient of degree n of the series s, as a residue. */
    private long coefficient(Value s, int n) {
        // The degree goes in as an integer of the library; the field element comes back and toSInt
        // reads its residue.
        return fn("stdGetWordWordRetWord0", ser, "coefficient", map(hf, hs, INTEGER))
                .call(s, integer(n)).toSInt();
    }

    /** The polynomial sum c[i] x^i, built with P's monom, +, * and F's coerce. */
    private Value polynomial(long... c) {
        Clos plus = fn("stdGetWordWordRetWord0", poly, "+", map(hp, hp, hp));
        Clos times = fn("stdGetWordWordRetWord0", poly, "*", map(hp, hp, hp));
        Clos coerce = fn("stdGetWordRetWord0", poly, "coerce", map(hp, hf));
        Clos fromInteger = fn("stdGetWordRetWord0", f, "coerce", map(hf, INTEGER));
        Value xp = constant(poly, "monom", hp);
        Value r = constant(poly, "0", hp);
        // Horner's rule from the highest coefficient down: for (3, 5), r is 0*x + 5 = 5, then 5x +
        // 3. Each c[i] goes through F's coerce from the integers, so a negative one becomes its
        // residue.
        for (int i = c.length - 1; i >= 0; i--) {
            r = plus.call(times.call(r, xp), coerce.call(fromInteger.call(integer(c[i]))));
        }
        return r;
    }

    /** The series of a polynomial: expand at 0. */
    private Value expand(Value p) {
        // expand is curried: the first call takes the point, here 0, and returns a closure that
        // maps a polynomial to its series.
        return Clos.fromValue(fn("stdGetWordRetWord0", pkg, "expand",
                map(map(hs, hp), hf)).call(constant(f, "0", hf))).call(p);
    }

    /** reciprocal(s): the series, or null for failed. */
    private Value reciprocal(Value s) {
        Value r = fn("stdGetWordRetWord0", ser, "reciprocal",
                map(foamj.Math.hashCombine(hs, PARTIAL), hs)).call(s);
        return r == null ? null : Value.U.toRecord(r).getField(0, "val");
    }

    private static long mod(long a) {
        // Java's % keeps the sign of a, so it is added to P and reduced again: -7 gives 999996,
        // and 12 gives 12.
        return ((a % P) + P) % P;
    }

    @Test
    void aSeriesTimesItsReciprocalIsOneAndTheReciprocalOfTheReciprocalIsTheSeries() {
        load();
        // s = 3 + 5x - 7x^3 + x^4 + 2x^5; its constant term 3 is a unit of F, so the reciprocal
        // exists.
        Value s = expand(polynomial(3, 5, 0, -7, 1, 2));
        Value r = reciprocal(s);
        Value product = fn("stdGetWordWordRetWord0", ser, "*", map(hs, hs, hs)).call(s, r);
        Value back = reciprocal(r);
        long[] c = {3, 5, 0, P - 7, 1, 2};
        for (int n = 0; n < 25; n++) {
            assertEquals(n == 0 ? 1 : 0, coefficient(product, n), "s * 1/s, degree " + n);
            assertEquals(n < c.length ? c[n] : 0, coefficient(back, n), "1/(1/s), degree " + n);
        }
        // 3 has the inverse 666669 mod p: 3 * 666669 = 2000007 = 2 p + 1.
        assertEquals(666669, coefficient(r, 0));
    }

    @Test
    void aSeriesWithoutConstantTermHasNoReciprocal() {
        load();
        // The constant term is 0, which has no inverse in F, so reciprocal returns failed.
        assertNull(reciprocal(expand(polynomial(0, 1, 1))));
    }

    @Test
    void powersAreRepeatedProducts() {
        load();
        Clos power = fn("stdGetWordWordRetWord0", ser, "^", map(hs, hs, MACHINE_INTEGER));
        Clos times = fn("stdGetWordWordRetWord0", ser, "*", map(hs, hs, hs));
        Value s = expand(polynomial(2, -1, 4));
        Value fifth = power.call(s, Value.U.fromSInt(5));
        Value product = s;
        for (int i = 1; i < 5; i++) {
            product = times.call(product, s);
        }
        Value zeroth = power.call(s, Value.U.fromSInt(0));
        for (int n = 0; n < 15; n++) {
            assertEquals(coefficient(product, n), coefficient(fifth, n), "s^5, degree " + n);
            assertEquals(n == 0 ? 1 : 0, coefficient(zeroth, n), "s^0, degree " + n);
        }
        // The constant term of (2 - x + 4x^2)^5 is 2^5 = 32.
        assertEquals(32, coefficient(fifth, 0));
        // (1/(1 - x))^4 has the coefficients binomial(n + 3, 3).
        Value fourth = power.call(reciprocal(expand(polynomial(1, -1))), Value.U.fromSInt(4));
        for (int n = 0; n < 15; n++) {
            // For n below 15 the largest value is 15*16*17/6 = 680, smaller than P, so no
            // reduction is needed.
            assertEquals((long) (n + 1) * (n + 2) * (n + 3) / 6, coefficient(fourth, n));
        }
    }

    @Test
    void differentiateAndIntegrateUndoEachOtherUpToTheConstantTerm() {
        load();
        Clos differentiate = fn("stdGetWordRetWord0", ser, "differentiate", map(hs, hs));
        Clos differentiateN = fn("stdGetWordWordRetWord0", ser, "differentiate",
                map(hs, hs, INTEGER));
        Clos integrate = fn("stdGetWordWordRetWord0", ser, "integrate", map(hs, hs, INTEGER));
        // 1/(1 - x - x^2) has the Fibonacci coefficients 1, 1, 2, 3, 5, ..., the same as fibs.
        Value fib = reciprocal(expand(polynomial(1, -1, -1)));
        Value d = differentiate.call(fib);
        // The integer is the number of integrations, as the double integral with 2 below bears
        // out; the constant term comes back as 0, so fib(0) is lost.
        Value id = integrate.call(d, integer(1));
        Value di = differentiate.call(integrate.call(fib, integer(1)));
        Value d2 = differentiateN.call(fib, integer(2));
        Value i2 = integrate.call(fib, integer(2));
        long[] fibs = new long[25];
        fibs[0] = 1;
        fibs[1] = 1;
        for (int n = 2; n < fibs.length; n++) {
            fibs[n] = fibs[n - 1] + fibs[n - 2];
        }
        for (int n = 0; n < 20; n++) {
            // The coefficient of x^n in s' is (n+1) fib(n+1); for s'' the products exceed P, so
            // both are reduced with mod.
            assertEquals(mod((n + 1) * fibs[n + 1]), coefficient(d, n), "s', degree " + n);
            assertEquals(n == 0 ? 0 : fibs[n], coefficient(id, n), "integral of s', degree " + n);
            assertEquals(fibs[n], coefficient(di, n), "(integral of s)', degree " + n);
            assertEquals(mod((long) (n + 1) * (n + 2) * fibs[n + 2]), coefficient(d2, n),
                    "s'', degree " + n);
            // The double integral: x^n with the coefficient fib(n - 2) / (n (n - 1)).
            long expected = n < 2 ? 0 : BigInteger.valueOf(fibs[n - 2]).multiply(
                    BigInteger.valueOf((long) n * (n - 1)).modInverse(BigInteger.valueOf(P)))
                    .mod(BigInteger.valueOf(P)).longValue();
            assertEquals(expected, coefficient(i2, n), "double integral, degree " + n);
        }
    }

    @Test
    void fractionsExpandWithTheirOrderAndTruncateKeepsTheLowTerms() {
        load();
        // 1/(x - x^2) = x^-1 (1 + x + x^2 + ...): the order -1 and the series 1/(1 - x).
        Clos tryExpand = Clos.fromValue(fn("stdGetWordRetWord0", pkg, "tryExpandFraction",
                map(foamj.Math.hashCombine(foamj.Math.hashCombine(hs, PARTIAL),
                        map(INTEGER, hp, hp)), hf)).call(constant(f, "0", hf)));
        // The result is a multi-record: field 0 the order, field 1 a Partial of the series that
        // follows x^order.
        foamj.MultiRecord e = tryExpand.call(polynomial(1), polynomial(0, 1, -1)).toMulti();
        assertEquals(BigInteger.valueOf(-1), e.getField(0, "").toBInt());
        Value geometric = Value.U.toRecord(e.getField(1, "")).getField(0, "val");
        for (int n = 0; n < 12; n++) {
            assertEquals(1, coefficient(geometric, n), "degree " + n);
        }
        // (2 + x) / (1 - 2x) = 2 + 5x + 10x^2 + 20x^3 + ...
        Value s = Value.U.toRecord(tryExpand.call(polynomial(2, 1), polynomial(1, -2)).toMulti()
                .getField(1, "")).getField(0, "val");
        assertEquals(2, coefficient(s, 0));
        for (int n = 1; n < 12; n++) {
            // 5 * 2^(n-1): 5 at n = 1, 20 at n = 3, and 5120 at n = 11, still below P.
            assertEquals(5L << (n - 1), coefficient(s, n), "degree " + n);
        }
        Clos truncate = fn("stdGetWordWordRetWord0", pkg, "truncate", map(hp, hs, INTEGER));
        Clos degree = fn("stdGetWordRetWord0", poly, "degree", map(INTEGER, hp));
        Clos coefficientP = fn("stdGetWordWordRetWord0", poly, "coefficient",
                map(hf, hp, INTEGER));
        // Truncating at 4 keeps the degrees 0 to 3, so the polynomial has degree 3; truncating at
        // 0 keeps no term.
        Value t = truncate.call(s, integer(4));
        assertEquals(BigInteger.valueOf(3), degree.call(t).toBInt());
        long[] low = {2, 5, 10, 20};
        for (int n = 0; n < 4; n++) {
            assertEquals(low[n], coefficientP.call(t, integer(n)).toSInt());
        }
        Clos zeroP = fn("stdGetWordRetWord0", poly, "zero?", map(740244383, hp));
        assertEquals(true, zeroP.call(truncate.call(s, integer(0))).toBool());
    }

    @Test
    void expansionsAtTwoAreInPowersOfXMinusTwo() {
        load();
        // The expansion point 2 as an element of F, so the series run in powers of t = x - 2.
        Value two = fn("stdGetWordRetWord0", f, "coerce", map(hf, INTEGER)).call(integer(2));
        // x^3 = 8 + 12 t + 6 t^2 + t^3 with t = x - 2.
        Value cube = Clos.fromValue(fn("stdGetWordRetWord0", pkg, "expand",
                map(map(hs, hp), hf)).call(two)).call(polynomial(0, 0, 0, 1));
        long[] c = {8, 12, 6, 1};
        for (int n = 0; n < 8; n++) {
            assertEquals(n < c.length ? c[n] : 0, coefficient(cube, n), "x^3, degree " + n);
        }
        // 1/(1 - x) = -1/(1 + t) = -1 + t - t^2 + ..., of order 0.
        foamj.MultiRecord e = Clos.fromValue(fn("stdGetWordRetWord0", pkg, "tryExpandFraction",
                map(foamj.Math.hashCombine(foamj.Math.hashCombine(hs, PARTIAL),
                        map(INTEGER, hp, hp)), hf)).call(two))
                .call(polynomial(1), polynomial(1, -1)).toMulti();
        assertEquals(BigInteger.ZERO, e.getField(0, "").toBInt());
        Value s = Value.U.toRecord(e.getField(1, "")).getField(0, "val");
        for (int n = 0; n < 12; n++) {
            // The even degrees hold -1, written as its residue P - 1.
            assertEquals(n % 2 == 0 ? P - 1 : 1, coefficient(s, n), "1/(1 - x), degree " + n);
        }
    }
}
