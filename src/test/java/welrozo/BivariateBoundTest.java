package welrozo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static welrozo.Lookups.*;

import foamj.Clos;
import foamj.Record;
import foamj.Value;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/**
 * The rules alg_bivarpk_jtest rests on, with the exports taken as BivariateUtilitiesTestPackage1
 * takes them (type hashes built from the domain hashes): over U = SparseUnivariatePolynomial(Z, x)
 * and V = SparseUnivariatePolynomial(U, y), Resultant(U, V)'s resultant gives the determinant of
 * the Sylvester matrix, and BivariateUtilitiesPackage(U, V)'s resultantDegreeBound,
 * resultantCoefficientBound and maxNorm give the bounds of the program and the size it checks
 * against them, reading the polynomials through U's and V's coefficients.
 */
class BivariateBoundTest {
    private static final int INTEGER = 857429164;

    private Value u;
    private Value v;
    private Clos uAdd;
    private Clos vAdd;
    private Clos resultant;
    private Clos degreeBound;
    private Clos coefficientBound;
    private Clos maxNormU;
    private Clos maxNormV;
    private Clos degreeU;

    /** U, V over fresh symbols, Resultant(U, V), BivariateUtilitiesPackage(U, V), their exports. */
    private void load() {
        Value integers = global("sit_zfring", "sit_zfring_AldorInteger_165767817");
        Clos fresh = fn("stdGetRetWord0", global("sit_basic", "sit_basic_Symbol_099987610"),
                318528389, 1060890362);
        Clos sup = Clos.fromValue(
                global("alg_sup", "alg_sup_SparseUnivariatePolynomial_902457371"));
        u = sup.call(integers, fresh.call());
        v = sup.call(u, fresh.call());
        int uh = hash(u);
        int vh = hash(v);
        uAdd = fn("stdGetWordWordWordRetWord0", u, 362430958, map(uh, uh, INTEGER, INTEGER));
        vAdd = fn("stdGetWordWordWordRetWord0", v, 362430958, map(vh, vh, uh, INTEGER));
        resultant = fn("stdGetWordWordRetWord0", Clos.fromValue(
                global("sit_resprs", "sit_resprs_Resultant_057727338")).call(u, v), 581753491,
                map(uh, vh, vh));
        Value bounds = Clos.fromValue(global("alg_bivarpk",
                "alg_bivarpk_BivariateUtilitiesPackage_513048708")).call(u, v);
        degreeBound = fn("stdGetWordWordRetWord0", bounds, 976045914, map(INTEGER, vh, vh));
        coefficientBound = fn("stdGetWordWordRetWord0", bounds, 325986938,
                map(INTEGER, vh, vh));
        maxNormU = fn("stdGetWordRetWord0", bounds, 548600513, map(INTEGER, uh));
        maxNormV = fn("stdGetWordRetWord0", bounds, 548600513, map(INTEGER, vh));
        degreeU = fn("stdGetWordRetWord0", u, 567171042, map(INTEGER, uh));
    }

    /** c0 x^e0 + c1 x^e1 + ... of U (pairs c, e), made with add! from 0. */
    private Value ux(long... ce) {
        Value s = null;
        for (int i = 0; i < ce.length; i += 2) {
            s = uAdd.call(s, integer(ce[i]), integer(ce[i + 1]));
        }
        return s;
    }

    /** c0 y^e0 + c1 y^e1 + ... of V (pairs c of U, e), made with add! from 0. */
    private Value vy(Object... ce) {
        Value s = null;
        for (int i = 0; i < ce.length; i += 2) {
            s = vAdd.call(s, (Value) ce[i], integer((Integer) ce[i + 1]));
        }
        return s;
    }

    /** The terms [coefficient, exponent] of a polynomial of U, highest exponent first. */
    private static String text(Value q) {
        List<Object> t = new ArrayList<>();
        for (Record cell = (Record) q; cell != null; cell = (Record) cell.getField(1, "next")) {
            Record term = (Record) cell.getField(0, "elt");
            t.add(List.of(term.getField(0, "coef").toBInt(), term.getField(1, "expo").toBInt()));
        }
        return t.toString();
    }

    private String res(Value f, Value g) {
        return text(resultant.call(f, g));
    }

    @Test
    void resultantIsTheSylvesterDeterminant() {
        load();
        // f = (2x + 1) y^2 + (x^2 - 3) y + 5, g = (x - 1) y + 4x.
        Value f = vy(ux(2, 1, 1, 0), 2, ux(1, 2, -3, 0), 1, ux(5, 0), 0);
        Value g = vy(ux(1, 1, -1, 0), 1, ux(4, 1), 0);
        assertEquals("[[-4, 4], [36, 3], [33, 2], [-22, 1], [5, 0]]", res(f, g));
        // The degrees 2 and 1 are not both odd: res(g, f) = res(f, g).
        assertEquals(res(f, g), res(g, f));
        // f2 = 3y^4 - x y^3 + (x^2 + 2) y - 7, g2 = (x - 2) y^3 + 5y^2 - x^2: a sequence of
        // several steps, with a gap of two degrees in f2.
        Value f2 = vy(ux(3, 0), 4, ux(-1, 1), 3, ux(1, 2, 2, 0), 1, ux(-7, 0), 0);
        Value g2 = vy(ux(1, 1, -2, 0), 3, ux(5, 0), 2, ux(-1, 2), 0);
        assertEquals("[[1, 11], [2, 10], [21, 9], [-80, 8], [333, 7], [-1459, 6], [2930, 5], "
                + "[-9657, 4], [13876, 3], [-12631, 2], [-7154, 1], [90307, 0]]", res(f2, g2));
        // Degrees 3 and 1, both odd: the swap changes the sign.
        Value cube = vy(ux(1, 0), 3, ux(1, 1), 0);
        Value linear = vy(ux(1, 0), 1, ux(2, 0), 0);
        assertEquals("[[-1, 1], [8, 0]]", res(cube, linear));
        assertEquals("[[1, 1], [-8, 0]]", res(linear, cube));
        // A common factor y + x gives 0; so does a zero argument.
        Value common1 = vy(ux(1, 0), 2, ux(1, 1, -1, 0), 1, ux(-1, 1), 0);
        Value common2 = vy(ux(1, 0), 2, ux(1, 1, 2, 0), 1, ux(2, 1), 0);
        assertEquals("[]", res(common1, common2));
        assertEquals("[]", res(f, null));
        // A constant b in y: res(f, b) = b^deg(f), and 1 when both are constants.
        Value b = vy(ux(3, 1), 0);
        assertEquals("[[9, 2]]", res(f, b));
        assertEquals("[[9, 2]]", res(b, f));
        assertEquals("[[1, 0]]", res(vy(ux(5, 0), 0), b));
    }

    @Test
    void boundsHoldAndAreReachedWhereTheyAreTight() {
        load();
        // f = (2x + 1) y^2 + (x^2 - 3) y + 5, g = (x - 1) y + 4x: df = 2, dg = 1, the largest
        // x-degrees 2 and 1, a = 5, b = 4. Degree bound 2*1 + 2*1 = 4, reached; coefficient
        // bound 3! a^dg b^df = 6 * 5 * 16 = 480, above the norm 36 of the resultant.
        Value f = vy(ux(2, 1, 1, 0), 2, ux(1, 2, -3, 0), 1, ux(5, 0), 0);
        Value g = vy(ux(1, 1, -1, 0), 1, ux(4, 1), 0);
        Value r = resultant.call(f, g);
        assertEquals("4 4 36 480", degreeU.call(r).toBInt() + " "
                + degreeBound.call(f, g).toBInt() + " " + maxNormU.call(r).toBInt() + " "
                + coefficientBound.call(f, g).toBInt());
        // The other order: a and b, df and dg change places, so the bound is 3! * 4^2 * 5.
        assertEquals("4 480", degreeBound.call(g, f).toBInt() + " "
                + coefficientBound.call(g, f).toBInt());
        // y + 1 and y - 1: the resultant -2 has the norm 2 = 2! * 1 * 1 of the bound.
        Value p = vy(ux(1, 0), 1, ux(1, 0), 0);
        Value q = vy(ux(1, 0), 1, ux(-1, 0), 0);
        Value pq = resultant.call(p, q);
        assertEquals("[[-2, 0]] 0 0 2 2", text(pq) + " " + degreeU.call(pq).toBInt() + " "
                + degreeBound.call(p, q).toBInt() + " " + maxNormU.call(pq).toBInt() + " "
                + coefficientBound.call(p, q).toBInt());
        // x y + 1 and y + x: x^2 - 1 of degree 2 = 1*1 + 1*1, the degree bound.
        Value s = vy(ux(1, 1), 1, ux(1, 0), 0);
        Value t = vy(ux(1, 0), 1, ux(1, 1), 0);
        Value st = resultant.call(s, t);
        assertEquals("[[1, 2], [-1, 0]] 2 2", text(st) + " " + degreeU.call(st).toBInt() + " "
                + degreeBound.call(s, t).toBInt());
    }

    @Test
    void normsReadEveryCoefficient() {
        load();
        // The largest coefficient is the last one read (the constant term), negative.
        assertEquals(BigInteger.valueOf(9), maxNormU.call(ux(2, 5, 1, 3, -9, 0)).toBInt());
        // Over V, every coefficient of every coefficient: the largest in the last one.
        Value f = vy(ux(1, 1), 3, ux(-4, 2, 3, 0), 1, ux(2, 4, -11, 0), 0);
        assertEquals(BigInteger.valueOf(11), maxNormV.call(f).toBInt());
        // The zero polynomial has no coefficients: -1.
        assertEquals(BigInteger.valueOf(-1), maxNormU.call(new Value[] {null}).toBInt());
    }
}
