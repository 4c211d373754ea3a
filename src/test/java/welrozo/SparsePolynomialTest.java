package welrozo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static welrozo.Lookups.*;

import foamj.Clos;
import foamj.Record;
import foamj.Value;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/**
 * The rules of SparseUnivariatePolynomial (alg_sup, over alg_sup1) over the integers Z that
 * alg_sup_jtest rests on, with the exports taken as the program takes them (the same type
 * hashes): P = SparseUnivariatePolynomial(Z, x) and PP = SparseUnivariatePolynomial(P, t).
 */
class SparsePolynomialTest {
    /** The hashes of P and PP, which are also the type hashes of their constants. */
    private static final int P_HASH = 433711493;
    private static final int PP_HASH = 818176595;
    private static final int BINARY = 769138114;

    private Value p;
    private Value pp;
    private Value x;
    private Clos plus;
    private Clos times;
    private Clos power;
    private Clos coerce;
    private Clos exactQuotient;

    /** P and PP over fresh symbols (Symbol new), and P's exports. */
    private void load() {
        Value zz = global("sit_zfring", "sit_zfring_AldorInteger_165767817");
        Value symbols = global("sit_basic", "sit_basic_Symbol_099987610");
        Clos sup = Clos.fromValue(
                global("alg_sup", "alg_sup_SparseUnivariatePolynomial_902457371"));
        Clos fresh = fn("stdGetRetWord0", symbols, 318528389, 1060890362);
        p = sup.call(zz, fresh.call());
        pp = sup.call(p, fresh.call());
        x = constant(p, "monom", P_HASH);
        plus = fn("stdGetWordWordRetWord0", p, 200084, BINARY);
        times = fn("stdGetWordWordRetWord0", p, 200083, BINARY);
        power = fn("stdGetWordWordRetWord0", p, 200135, 893969496);
        coerce = fn("stdGetWordRetWord0", p, 770345191, 804087431);
        exactQuotient = fn("stdGetWordWordRetWord0", p, 930169283, 613368248);
    }

    /** The polynomial c0 x^e0 + c1 x^e1 + ... of P (pairs c, e), made with coerce, ^, *, +. */
    private Value poly(long... ce) {
        Value s = coerce.call(integer(0));
        for (int i = 0; i < ce.length; i += 2) {
            s = plus.call(s, times.call(coerce.call(integer(ce[i])),
                    power.call(x, integer(ce[i + 1]))));
        }
        return s;
    }

    /**
     * The terms [coefficient, exponent] of a polynomial, read from its list of cells
     * {elt, next} with elt the term {coef, expo}, as they are stored (highest exponent first).
     */
    private static List<Object> terms(Value q) {
        List<Object> t = new ArrayList<>();
        for (Record cell = (Record) q; cell != null; cell = (Record) cell.getField(1, "next")) {
            Record term = (Record) cell.getField(0, "elt");
            Value c = term.getField(0, "coef");
            t.add(List.of(c instanceof Record || c == null ? terms(c) : c.toBInt(),
                    term.getField(1, "expo").toBInt()));
        }
        return t;
    }

    private static String text(Value q) {
        return terms(q).toString();
    }

    /** The value of a Partial record {val}; null stands for failed. */
    private static Value val(Value partial) {
        return ((Record) partial).getField(0, "val");
    }

    @Test
    void cancelledTermsLeaveTheDegreeLeadingCoefficientAndReductum() {
        load();
        Clos degree = fn("stdGetWordRetWord0", p, 567171042, 723120035);
        Clos leadingCoefficient = fn("stdGetWordRetWord0", p, 116128661, 723120035);
        Clos reductum = fn("stdGetWordRetWord0", p, 19631281, map(P_HASH, P_HASH));
        // (x^9 + 4 x^5 - x^2 + 1) + (-x^9 - 3 x^5 + x^2): the top term and x^2 go.
        Value s = plus.call(poly(1, 9, 4, 5, -1, 2, 1, 0), poly(-1, 9, -3, 5, 1, 2));
        assertEquals("5 1 [[1, 5], [1, 0]]", degree.call(s).toBInt() + " "
                + leadingCoefficient.call(s).toBInt() + " " + text(s));
        Value r = reductum.call(s);
        assertEquals("0 1 [[1, 0]]", degree.call(r).toBInt() + " "
                + leadingCoefficient.call(r).toBInt() + " " + text(r));
        // The same over P: (x t^2 + t) - x t^2 has degree 1 in t and leading coefficient 1.
        Value t = constant(pp, "monom", PP_HASH);
        Clos ppPlus = fn("stdGetWordWordRetWord0", pp, 200084, 828637377);
        Clos ppMinus = fn("stdGetWordWordRetWord0", pp, 200086, 828637377);
        Value xt2 = fn("stdGetWordWordRetWord0", pp, 200083, 118365224).call(x,
                fn("stdGetWordWordRetWord0", pp, 200083, 828637377).call(t, t));
        Value u = ppMinus.call(ppPlus.call(xt2, t), xt2);
        assertEquals("1 [[1, 0]] [[[[1, 0]], 1]]",
                fn("stdGetWordRetWord0", pp, 567171042, 717619392).call(u).toBInt() + " "
                + text(fn("stdGetWordRetWord0", pp, 116128661, 72055518).call(u)) + " "
                + text(u));
        assertTrue(fn("stdGetWordRetWord0", pp, 206475020, 221597798)
                .call(ppMinus.call(t, t)).toBool());
    }

    @Test
    void exactQuotientOfAProductGivesTheFactorBack() {
        load();
        Value a = poly(1, 12, -1, 0);
        Value b = poly(1, 3, -1, 0);
        assertEquals("[[1, 9], [1, 6], [1, 3], [1, 0]]", text(val(exactQuotient.call(a, b))));
        Value c = poly(3, 5, -2, 1, 7, 0);
        Value d = times.call(c, b);
        assertEquals(text(c), text(val(exactQuotient.call(d, b))));
        assertEquals(text(b), text(val(exactQuotient.call(d, c))));
        // No quotient: a remainder, a coefficient that does not divide, a zero divisor.
        assertNull(exactQuotient.call(plus.call(d, poly(1, 1)), b));
        assertNull(exactQuotient.call(d, poly(2, 3, -1, 0)));
        assertNull(exactQuotient.call(d, poly()));
    }

    @Test
    void theDerivationAndItsLiftDifferentiateTermByTerm() {
        load();
        Clos derivation = Clos.fromValue(constant(p, "derivation", 85748140));
        assertEquals("[[35, 6], [-3, 0]]", text(derivation.call(poly(5, 7, -3, 1, 4, 0))));
        assertEquals("[]", text(derivation.call(poly(4, 0))));
        // lift(d/dx, t) on PP takes x^2 t^3 to 2 x t^3 + x^2 (3 t^2) t = (3 x^2 + 2 x) t^3.
        Value t = constant(pp, "monom", PP_HASH);
        Clos lift = fn("stdGetWordWordRetWord0", pp, 683165523,
                foamj.Math.hashCombine(540308137, 483023627));
        Value q = fn("stdGetWordWordRetWord0", pp, 200083, 118365224).call(poly(1, 2),
                fn("stdGetWordWordRetWord0", pp, 200135,
                        map(PP_HASH, PP_HASH, 857429164)).call(t, integer(3)));
        assertEquals("[[[[3, 2], [2, 1]], 3]]",
                text(Clos.fromValue(lift.call(derivation, t)).call(q)));
    }
}
