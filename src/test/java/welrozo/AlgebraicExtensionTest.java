package welrozo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static welrozo.Lookups.*;

import foamj.Clos;
import foamj.FoamUserException;
import foamj.MultiRecord;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.junit.jupiter.api.Test;

/**
 * The rules of SimpleAlgebraicExtension(F, P, m, a) (sit_sae, with its arithmetic from
 * sit_upmod and index and lookup from sit_algext) over F = SmallPrimeField(p) and
 * P = DenseUnivariatePolynomial(F, a), where they can fail: products reduced by the modulus m,
 * inverses, the ReducibleModulusException of inv when m is reducible, index and lookup; and
 * the factorization and the roots over F of sit_upfactp's PrimeFieldUnivariateFactorizer.
 */
class AlgebraicExtensionTest {
    private static final int INTEGER = 857429164;
    private static final int BOOLEAN = 740244383;

    private static int hc(int a, int b) {
        return foamj.Math.hashCombine(a, b);
    }

    /** F = SmallPrimeField(p) and P = DenseUnivariatePolynomial(F, a) with their exports. */
    private static class Polynomials {
        final Value f;
        final Value p;
        final int hf;
        final int hp;
        final Clos plus;
        final Clos times;
        final Clos power;
        final Clos coerce;
        final Clos degree;
        final Clos coefficient;
        final Clos lift;

        Polynomials(int prime) {
            Value symbols = global("sit_basic", "sit_basic_Symbol_099987610");
            Value a = fn("stdGetRetWord0", symbols, 318528389, 1060890362).call();
            f = Clos.fromValue(global("sit_spf", "sit_spf_SmallPrimeField_100379620"))
                    .call(Value.U.fromSInt(prime));
            p = Clos.fromValue(global("sit_dup", "sit_dup_DenseUnivariatePolynomial_1068923720"))
                    .call(f, a);
            hf = hash(f);
            hp = hash(p);
            plus = fn("stdGetWordWordRetWord0", p, 200084, map(hp, hp, hp));
            times = fn("stdGetWordWordRetWord0", p, 200083, map(hp, hp, hp));
            power = fn("stdGetWordWordRetWord0", p, 200135, map(hp, hp, INTEGER));
            coerce = fn("stdGetWordRetWord0", p, 770345191, map(hp, hf));
            degree = fn("stdGetWordRetWord0", p, 567171042, map(INTEGER, hp));
            coefficient = fn("stdGetWordWordRetWord0", p, 968626690, map(hf, hp, INTEGER));
            lift = fn("stdGetWordRetWord0", f, 683165523, map(INTEGER, hf));
        }

        /** c0 + c1 a + c2 a^2 + ... */
        Value poly(long... c) {
            Clos fromInteger = fn("stdGetWordRetWord0", f, 770345191, map(hf, INTEGER));
            Value x = constant(p, "monom", hp);
            Value q = coerce.call(fromInteger.call(integer(0)));
            for (int i = 0; i < c.length; i++) {
                q = plus.call(q, times.call(coerce.call(fromInteger.call(integer(c[i]))),
                        power.call(x, integer(i))));
            }
            return q;
        }

        /** The coefficients of q as residues 0 .. p - 1, lowest degree first. */
        String text(Value q) {
            List<BigInteger> c = new ArrayList<>();
            int d = degree.call(q).toBInt().intValue();
            for (int i = 0; i <= d; i++) {
                c.add(lift.call(coefficient.call(q, integer(i))).toBInt());
            }
            return c.toString();
        }
    }

    /** E = SimpleAlgebraicExtension(F, P, m, a) and its exports. */
    private static class Extension {
        final Polynomials ps;
        final Value m;
        final Value e;
        final int h;
        final Clos times;
        final Clos equal;
        final Clos inv;
        final Clos lift;
        final Clos reduce;
        final Clos lookup;
        final Clos index;

        Extension(int prime, long... m) {
            ps = new Polynomials(prime);
            this.m = ps.poly(m);
            Value symbols = global("sit_basic", "sit_basic_Symbol_099987610");
            e = Clos.fromValue(global("sit_sae", "sit_sae_SimpleAlgebraicExtension_407470278"))
                    .call(ps.f, ps.p, this.m,
                            fn("stdGetRetWord0", symbols, 318528389, 1060890362).call());
            h = hash(e);
            times = fn("stdGetWordWordRetWord0", e, 200083, map(h, h, h));
            equal = fn("stdGetWordWordRetWord0", e, 200102, map(BOOLEAN, h, h));
            inv = fn("stdGetWordRetWord0", e, 318722696, map(h, h));
            lift = fn("stdGetWordRetWord0", e, 683165523, map(ps.hp, h));
            reduce = fn("stdGetWordRetWord0", e, 752904942, map(h, ps.hp));
            lookup = fn("stdGetWordRetWord0", e, 26346512, map(h, INTEGER));
            index = fn("stdGetWordRetWord0", e, 495289381, map(INTEGER, h));
        }

        /** The element c0 + c1 a + ... of E. */
        Value of(long... c) {
            return reduce.call(ps.poly(c));
        }

        String text(Value u) {
            return ps.text(lift.call(u));
        }

        int size() {
            return constant(e, "#", INTEGER).toBInt().intValue();
        }
    }

    @Test
    void aProductIsReducedByTheModulus() {
        // F_7[a]/(a^2 + 1): a a = -1 = 6, (3 + 2a)(5 + 4a) = 15 + 22a + 8a^2 = 7 + 22a = a.
        Extension e = new Extension(7, 1, 0, 1);
        assertEquals("[6]", e.text(e.times.call(e.of(0, 1), e.of(0, 1))));
        assertEquals("[0, 1]", e.text(e.times.call(e.of(3, 2), e.of(5, 4))));
        assertEquals("[0]", e.text(e.reduce.call(e.m)));
        // F_3[a]/(a^3 - a - 1): a^3 = a + 1, a^2 a^2 = a^4 = a^2 + a, and a^4 a^4 =
        // a^4 + 2a^3 + a^2 = (a^2 + a) + 2(a + 1) + a^2 = 2a^2 + 2.
        Extension c = new Extension(3, -1, -1, 0, 1);
        assertEquals("[1, 1]", c.text(c.of(0, 0, 0, 1)));
        assertEquals("[0, 1, 1]", c.text(c.times.call(c.of(0, 0, 1), c.of(0, 0, 1))));
        Value a4 = c.of(0, 0, 0, 0, 1);
        assertEquals("[2, 0, 2]", c.text(c.times.call(a4, a4)));
        // For all u, v: lift(u v) has a degree below 3 and lift(u) lift(v) - lift(u v) is a
        // multiple of m.
        Clos minus = fn("stdGetWordWordRetWord0", c.ps.p, 200086,
                map(c.ps.hp, c.ps.hp, c.ps.hp));
        Clos exactQuotient = fn("stdGetWordWordRetWord0", c.ps.p, 930169283,
                hc(hc(c.ps.hp, 704555436), hc(32236, hc(c.ps.hp, hc(c.ps.hp, 51489085)))));
        for (int i = 0; i < c.size(); i += 5) {
            for (int j = 0; j < c.size(); j += 3) {
                Value u = c.lookup.call(integer(i));
                Value v = c.lookup.call(integer(j));
                Value uv = c.lift.call(c.times.call(u, v));
                assertTrue(c.ps.degree.call(uv).toBInt().intValue() < 3, c.ps.text(uv));
                assertNotNull(exactQuotient.call(minus.call(c.ps.times.call(c.lift.call(u),
                        c.lift.call(v)), uv), c.m), i + " " + j);
            }
        }
    }

    @Test
    void theInverseTimesTheElementIsOne() {
        // (1 + a)^-1 = 4 + 3a in F_7[a]/(a^2 + 1): (1 + a)(4 + 3a) = 4 + 7a + 3a^2 = 1.
        Extension e = new Extension(7, 1, 0, 1);
        assertEquals("[4, 3]", e.text(e.inv.call(e.of(1, 1))));
        Value one = e.of(1);
        for (Extension x : new Extension[] {e, new Extension(3, -1, -1, 0, 1)}) {
            for (int n = 1; n < x.size(); n++) {
                Value u = x.lookup.call(integer(n));
                assertTrue(x.equal.call(x.times.call(u, x.inv.call(u)), x.of(1)).toBool(),
                        x.text(u));
            }
        }
        assertTrue(e.equal.call(e.inv.call(one), one).toBool());
    }

    @Test
    void invRaisesReducibleModulusExceptionWithTheFactor() {
        // F_5[a]/(a^2 + 1) with a^2 + 1 = (a + 2)(a + 3).
        Extension e = new Extension(5, 1, 0, 1);
        assertEquals("[0]", e.text(e.times.call(e.of(2, 1), e.of(3, 1))));
        for (long k : new long[] {2, 3}) {
            FoamUserException thrown = assertThrows(FoamUserException.class,
                    () -> e.inv.call(e.of(k, 1)));
            Value exception = (Value) thrown.getValue();
            assertEquals("[1, 0, 1]", e.ps.text(constant(exception, "modulus", e.ps.hp)));
            assertEquals("[" + k + ", 1]", e.ps.text(constant(exception, "factor", e.ps.hp)));
        }
        // a + 1 is prime to the modulus, so it has an inverse: (a + 1)(3 + 2a) = 3 + 5a + 2a^2
        // = 3 - 2 = 1.
        assertEquals("[3, 2]", e.text(e.inv.call(e.of(1, 1))));
        assertThrows(FoamUserException.class, () -> e.inv.call(e.of(0)));
    }

    @Test
    void indexAndLookupAreInverse() {
        Extension e = new Extension(7, 1, 0, 1);
        assertEquals(49, e.size());
        assertEquals(BigInteger.valueOf(8), e.index.call(e.of(1, 1)).toBInt());
        List<String> seen = new ArrayList<>();
        for (int n = 0; n < 49; n++) {
            Value u = e.lookup.call(integer(n));
            assertEquals(BigInteger.valueOf(n), e.index.call(u).toBInt());
            assertFalse(seen.contains(e.text(u)), e.text(u));
            seen.add(e.text(u));
        }
        assertEquals(e.text(e.lookup.call(integer(3))), e.text(e.lookup.call(integer(52))));
    }

    /**
     * factor and roots of PrimeFieldUnivariateFactorizer(F, P): the unit and the monic factors
     * with their multiplicities, and the roots with theirs, by squarefree parts (also a p-th
     * power), distinct degrees and equal-degree splitting (also over F_2).
     */
    @Test
    void theFactorsOverAPrimeFieldAndTheRoots() {
        // 3 (a + 1)^5 (a^2 + 2) (a + 3)^2 over F_5
        Polynomials f5 = new Polynomials(5);
        Value q = f5.times.call(
                f5.times.call(f5.poly(3), f5.power.call(f5.poly(1, 1), integer(5))),
                f5.times.call(f5.poly(2, 0, 1), f5.power.call(f5.poly(3, 1), integer(2))));
        assertEquals("3 {[1, 1]=5, [2, 0, 1]=1, [3, 1]=2}", factors(f5, q));
        assertEquals("{2=2, 4=5}", roots(f5, q));
        // (a^2 + 1)(a^2 + a + 2) over F_3: two factors of degree 2.
        Polynomials f3 = new Polynomials(3);
        assertEquals("1 {[1, 0, 1]=1, [2, 1, 1]=1}",
                factors(f3, f3.times.call(f3.poly(1, 0, 1), f3.poly(2, 1, 1))));
        // a^4 + a = a (a + 1) (a^2 + a + 1) over F_2.
        Polynomials f2 = new Polynomials(2);
        assertEquals("1 {[0, 1]=1, [1, 1, 1]=1, [1, 1]=1}", factors(f2, f2.poly(0, 1, 0, 0, 1)));
        assertEquals("{0=1, 1=1}", roots(f2, f2.poly(0, 1, 0, 0, 1)));
    }

    private static Value factorizer(Polynomials ps) {
        return Clos.fromValue(global("sit_upfactp",
                "sit_upfactp_PrimeFieldUnivariateFactorizer_443284180")).call(ps.f, ps.p);
    }

    /** The unit and the factors of q with their multiplicities; their product must be q. */
    private static String factors(Polynomials ps, Value q) {
        Value product = Clos.fromValue(global("sit_product", "sit_product_Product_913957682"))
                .call(ps.p);
        int hr = hash(product);
        MultiRecord r = fn("stdGetWordRetNOp2", factorizer(ps), 432805877,
                hc(hc(ps.hp, 162325184), hc(ps.hf, hc(32236, hc(ps.hp, 51489085))))).call(q)
                .toMulti();
        Map<String, BigInteger> factors = new TreeMap<>();
        Value expanded = ps.coerce.call(r.getField(0, ""));
        for (Value t : generated(fn("stdGetWordRetWord0", product, 113320568,
                map(hc(hc(INTEGER, hc(ps.hp, 697326103)), 83976792), hr))
                .call(r.getField(1, "")))) {
            Value g = ((Record) t).getField(0, "");
            BigInteger n = ((Record) t).getField(1, "").toBInt();
            factors.put(ps.text(g), n);
            expanded = ps.times.call(expanded, ps.power.call(g, (Value) Word.U.fromBInt(n)));
        }
        assertEquals(ps.text(q), ps.text(expanded));
        return ps.lift.call(r.getField(0, "")).toBInt() + " " + factors;
    }

    /** The roots of q in F (roots, not known squarefree) and their multiplicities. */
    private static String roots(Polynomials ps, Value q) {
        Map<BigInteger, BigInteger> roots = new TreeMap<>();
        Clos rootsOf = fn("stdGetWordWordRetWord0", factorizer(ps), 174039620,
                hc(hc(hc(ps.hf, 341767781), 83976792), hc(32236, hc(BOOLEAN, hc(ps.hp,
                        51489085)))));
        for (Value root : generated(rootsOf.call(q, Value.U.fromBool(false)))) {
            roots.put(ps.lift.call(((Record) root).getField(0, "num")).toBInt(),
                    ((Record) root).getField(2, "mult").toBInt());
        }
        return roots.toString();
    }

    /** The values of a generator. */
    private static List<Value> generated(Value generator) {
        MultiRecord g = Clos.fromValue(generator).call().toMulti();
        List<Value> values = new ArrayList<>();
        for (;;) {
            Clos.fromValue(g.getField(1, "step!")).call();
            if (Clos.fromValue(g.getField(0, "done?")).call().toBool()) {
                return values;
            }
            values.add(Clos.fromValue(g.getField(2, "value")).call());
        }
    }
}
