package welrozo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static welrozo.Lookups.*;

import foamj.Clos;
import foamj.MultiRecord;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/**
 * The rules of DenseUnivariatePolynomial (sit_dup) over the integers Z (sit_zfring) that
 * sit_dup_jtest rests on, with the exports taken as the program takes them (the same type
 * hashes): D = DenseUnivariatePolynomial(Z, x) and DD = DenseUnivariatePolynomial(D, y).
 */
class PolynomialTest {
    /** The hashes of D and DD, which are also the type hashes of their constants. */
    private static final int D_HASH = 853805449;
    private static final int DD_HASH = 940559473;

    private Value d;
    private Value dd;
    private Value x;
    private Clos plus;
    private Clos minus;
    private Clos times;
    private Clos power;
    private Clos coerce;
    private Clos degree;
    private Clos exactQuotient;

    /** D and DD over fresh symbols (Symbol new), and D's exports. */
    private void load() {
        Value z = global("sit_zfring", "sit_zfring_AldorInteger_165767817");
        Clos fresh = fn("stdGetRetWord0", global("sit_basic", "sit_basic_Symbol_099987610"),
                318528389, 1060890362);
        Clos dup = Clos.fromValue(
                global("sit_dup", "sit_dup_DenseUnivariatePolynomial_1068923720"));
        d = dup.call(z, fresh.call());
        dd = dup.call(d, fresh.call());
        x = constant(d, "monom", D_HASH);
        plus = fn("stdGetWordWordRetWord0", d, 200084, 946359629);
        minus = fn("stdGetWordWordRetWord0", d, 200086, 946359629);
        times = fn("stdGetWordWordRetWord0", d, 200083, 946359629);
        power = fn("stdGetWordWordRetWord0", d, 200135, 903287590);
        coerce = fn("stdGetWordRetWord0", d, 770345191, 365718602);
        degree = fn("stdGetWordRetWord0", d, 567171042, 418981520);
        exactQuotient = fn("stdGetWordWordRetWord0", d, 930169283, 412354377);
    }

    /** The polynomial c0 + c1 x + c2 x^2 + ... of D, made with coerce, ^, * and +. */
    private Value poly(long... c) {
        Value p = coerce.call(integer(0));
        for (int i = 0; i < c.length; i++) {
            p = plus.call(p, times.call(coerce.call(integer(c[i])), power.call(x, integer(i))));
        }
        return p;
    }

    /**
     * The coefficients 0 .. deg of a polynomial record {siz, deg, koeffs}, as sit_dup_jtest reads
     * them.
     */
    private static List<Object> coefficients(Value p) {
        Record r = (Record) p;
        int deg = r.getField(1, "deg").toSInt();
        Word[] k = (Word[]) r.getField(2, "koeffs").toArray();
        List<Object> c = new ArrayList<>();
        for (int i = 0; i <= deg; i++) {
            c.add(k[i] instanceof Record ? coefficients((Value) k[i]) : k[i].toBInt());
        }
        return c;
    }

    private static String text(Value p) {
        return coefficients(p).toString();
    }

    /** The value of a Partial record {val}; null stands for failed. */
    private static Value val(Value partial) {
        return ((Record) partial).getField(0, "val");
    }

    @Test
    void exactQuotientOfAProductGivesTheFactorBack() {
        load();
        Value a = poly(-3, 0, 2);
        Value b = poly(-5, 1, 0, 3);
        Value p = times.call(a, b);
        assertEquals("[15, -3, -10, -7, 0, 6]", text(p));
        assertEquals(text(a), text(val(exactQuotient.call(p, b))));
        assertEquals(text(b), text(val(exactQuotient.call(p, a))));
        assertEquals("[1]", text(val(exactQuotient.call(p, p))));
        assertEquals("[-6, 0, 4]", text(val(exactQuotient.call(times.call(a,
                coerce.call(integer(-6))), coerce.call(integer(-3))))));
        assertEquals("[0]", text(val(exactQuotient.call(poly(), b))));
        // No quotient: a remainder, a coefficient that does not divide, a zero divisor.
        assertNull(exactQuotient.call(plus.call(p, poly(1)), b));
        assertNull(exactQuotient.call(p, poly(1, 1)));
        assertNull(exactQuotient.call(p, poly(2)));
        assertNull(exactQuotient.call(a, b));
        assertNull(exactQuotient.call(p, poly()));
    }

    @Test
    void aSumWhoseLeadingTermsCancelHasALowerDegree() {
        load();
        Clos leadingCoefficient = fn("stdGetWordRetWord0", d, 116128661, 418981520);
        Value s = plus.call(poly(0, 2, 0, 1), poly(0, 0, 1, -1));
        assertEquals("2 1 [0, 2, 1]", degree.call(s).toBInt() + " "
                + leadingCoefficient.call(s).toBInt() + " " + text(s));
        s = plus.call(poly(1, 0, 1, 1), poly(0, 1, -1, -1));
        assertEquals("1 [1, 1]", degree.call(s).toBInt() + " " + text(s));
        s = minus.call(poly(1, 0, 5), poly(1, 0, 5));
        assertEquals("0 [0]", degree.call(s).toBInt() + " " + text(s));
        assertTrue(fn("stdGetWordRetWord0", d, 206475020, map(740244383, D_HASH)).call(s)
                .toBool());
        // Over D: (x y^2 + y) - (x y^2) has degree 1 in y, and y - y is zero.
        Value y = constant(dd, "monom", DD_HASH);
        Clos ddPlus = fn("stdGetWordWordRetWord0", dd, 200084, 676142337);
        Clos ddMinus = fn("stdGetWordWordRetWord0", dd, 200086, 676142337);
        Clos ddScalar = fn("stdGetWordWordRetWord0", dd, 200083, 568587128);
        Clos ddDegree = fn("stdGetWordRetWord0", dd, 567171042, 504676662);
        Clos ddZero = fn("stdGetWordRetWord0", dd, 206475020, 8655068);
        Value xy2 = ddScalar.call(x, fn("stdGetWordWordRetWord0", dd, 200083, 676142337)
                .call(y, y));
        Value t = ddMinus.call(ddPlus.call(xy2, y), xy2);
        assertEquals("1 [[0], [1]]", ddDegree.call(t).toBInt() + " " + text(t));
        assertTrue(ddZero.call(ddMinus.call(y, y)).toBool());
    }

    @Test
    void theDerivationTakesXToTheNToNTimesXToTheNMinusOne() {
        load();
        Clos derivation = Clos.fromValue(constant(d, "derivation", 721121135));
        assertEquals("[0]", text(derivation.call(poly(7))));
        for (int n = 1; n <= 8; n++) {
            List<Object> expected = new ArrayList<>();
            for (int i = 0; i < n - 1; i++) {
                expected.add(BigInteger.ZERO);
            }
            expected.add(BigInteger.valueOf(n));
            assertEquals(expected, coefficients(derivation.call(power.call(x, integer(n)))),
                    "n = " + n);
        }
        assertEquals("[2, -6, 12]", text(derivation.call(poly(5, 2, -3, 4))));
        // lift(d/dx, q) on DD takes x^3 y^2 to 3 x^2 y^2 + x^3 (2 y q); with q = y that is
        // (2 x^3 + 3 x^2) y^2.
        Value y = constant(dd, "monom", DD_HASH);
        Clos ddTimes = fn("stdGetWordWordRetWord0", dd, 200083, 676142337);
        Clos ddCoerce = fn("stdGetWordRetWord0", dd, 770345191, 926197737);
        Clos lift = fn("stdGetWordWordRetWord0", dd, 683165523,
                foamj.Math.hashCombine(164786406, 747109869));
        Clos lifted = Clos.fromValue(lift.call(derivation, y));
        Value p = ddTimes.call(ddCoerce.call(power.call(x, integer(3))), ddTimes.call(y, y));
        assertEquals("[[0], [0], [0, 0, 3, 2]]", text(lifted.call(p)));
    }

    /**
     * modularGcd (sit_modgcd) and heuristicGcd (sit_heugcd) on D: the gcd g, up to sign, of
     * polynomials with a known common factor, and the cofactors a/g, b/g; also with a zero and a
     * constant argument.
     */
    @Test
    void bothGcdsFindTheCommonFactorUpToSign() {
        load();
        Value z = global("sit_zfring", "sit_zfring_AldorInteger_165767817");
        Value f = poly(-1, 0, 3);
        Value u = poly(-5, 2, 0, 1);
        Value v = poly(7, 0, 2);
        Value[][] cases = {
            {times.call(f, u), times.call(f, v), f},
            {times.call(poly(6), times.call(f, u)), times.call(poly(-4), times.call(f, v)),
                times.call(poly(2), f)},
            {poly(-5, 2, 8, -3, -3, 0, 1, 0, 1), poly(21, -9, -4, 0, 5, 0, 3), poly(1)},
            {poly(), v, v},
            {times.call(f, u), poly(), times.call(f, u)},
            {poly(6), poly(2, 0, 4), poly(2)},
        };
        for (String[] gcd : new String[][] {{"sit_modgcd_ModularUnivariateGcd_850602245",
                "631860508", "sit_modgcd"}, {"sit_heugcd_HeuristicGcd_277080425", "882499018",
                "sit_heugcd"}}) {
            Value pkg = Clos.fromValue(global(gcd[2], gcd[0])).call(z, d);
            Clos g = fn("stdGetWordWordRetNOp2", pkg, Integer.parseInt(gcd[1]), 562514559);
            for (Value[] c : cases) {
                MultiRecord r = g.call(c[0], c[1]).toMulti();
                Value h = val(r.getField(0, ""));
                String name = gcd[0] + " of " + text(c[0]) + " and " + text(c[1]);
                assertTrue(text(h).equals(text(c[2]))
                        || text(h).equals(text(minus.call(poly(), c[2]))), name + ": " + text(h));
                assertEquals(text(c[0]), text(times.call(h, r.getField(1, ""))), name);
                assertEquals(text(c[1]), text(times.call(h, r.getField(2, ""))), name);
            }
        }
    }
}
