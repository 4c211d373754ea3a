package welrozo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static welrozo.Lookups.*;

import foamj.Clos;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.util.Arrays;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The rules of ChineseRemaindering2(Z, P) (alg_chrem2) over the integers Z (sit_zfring) and
 * P = DenseUnivariatePolynomial(Z, x) where they can fail: combine keeps each coefficient as the
 * symmetric residue modulo the product of the moduli (negative ones too, the bounds exactly),
 * two primes against three, and images of different lengths.
 */
class ChineseRemainderTest {
    private static final int INTEGER = 857429164;

    private Value pol;
    private int t;
    private int u;
    private int a;
    private Clos add;
    private Clos degree;
    private Clos coefficient;
    private Clos arrayMod;
    private Clos ofUP;
    private Clos toUP;
    private Clos combine;

    @BeforeEach
    void load() {
        Value integers = global("sit_zfring", "sit_zfring_AldorInteger_165767817");
        Value symbols = global("sit_basic", "sit_basic_Symbol_099987610");
        Value x = fn("stdGetWordRetWord0", symbols, "-", map(hash(symbols),
                hash(global("sit_basic", "sit_basic_String_092819591")))).call(
                        Value.U.fromArray("x\0".toCharArray()));
        pol = Clos.fromValue(global("sit_dup", "sit_dup_DenseUnivariatePolynomial_1068923720"))
                .call(integers, x);
        Value crt = Clos.fromValue(global("alg_chrem2",
                "alg_chrem2_ChineseRemaindering2_012335919")).call(integers, pol);
        t = hash(integers);
        u = hash(pol);
        a = type("Array", t);
        add = fn("stdGetWordWordWordRetWord0", pol, "add!", map(u, u, t, INTEGER));
        degree = fn("stdGetWordRetWord0", pol, "degree", map(INTEGER, u));
        coefficient = fn("stdGetWordWordRetWord0", pol, "coefficient", map(t, u, INTEGER));
        arrayMod = fn("stdGetWordWordRetWord0", crt, "arrayMod", map(a, u, t));
        ofUP = fn("stdGetWordRetWord0", crt, "getArrOfUP", map(a, u));
        toUP = fn("stdGetWordRetWord0", crt, "getArrToUP", map(u, a));
        combine = fn("stdGetWordWordRetWord0", crt, "combine", map(map(a, a, a), t, t));
    }

    /** The polynomial of the coefficients c, lowest first, by P's add! from P's 0. */
    private Value poly(long... c) {
        Value v = constant(pol, "0", u);
        for (int i = 0; i < c.length; i++) {
            v = add.call(v, integer(c[i]), integer(i));
        }
        return v;
    }

    /** The coefficients of v, lowest first, by P's degree and coefficient. */
    private String coefficients(Value v) {
        long[] c = new long[degree.call(v).toSInt() + 1];
        for (int i = 0; i < c.length; i++) {
            c[i] = coefficient.call(v, integer(i)).toBInt().longValueExact();
        }
        return Arrays.toString(c);
    }

    /** The entries of an array, the record {size, arr}. */
    private static String entries(Value r) {
        Record rec = Value.U.toRecord(r);
        Word[] w = (Word[]) rec.getField(1, "arr").toArray();
        long[] c = new long[rec.getField(0, "size").toSInt()];
        for (int i = 0; i < c.length; i++) {
            c[i] = w[i].toBInt().longValueExact();
        }
        return Arrays.toString(c);
    }

    private Value join(long m1, long m2, Value r1, Value r2) {
        return Clos.fromValue(combine.call(integer(m1), integer(m2))).call(r1, r2);
    }

    @Test
    void combineKeepsTheSymmetricResidueOfTheProductNegativeCoefficientsToo() {
        // modulo 101 * 103 = 10403 the symmetric range is -5201 .. 5201
        Value p = poly(5201, -5201, 5202, -5202, -1, 0, 1);
        Value two = join(101, 103, arrayMod.call(p, integer(101)), arrayMod.call(p, integer(103)));
        assertEquals("[5201, -5201, -5201, 5201, -1, 0, 1]", entries(two));
        assertEquals("[5201, -5201, -5201, 5201, -1, 0, 1]", coefficients(toUP.call(two)));
        // a third prime widens the range to -556560 .. 556560: p comes back
        Value three = join(10403, 107, two, arrayMod.call(p, integer(107)));
        assertEquals(coefficients(p), coefficients(toUP.call(three)));
        assertEquals("[5201, -5201, 5202, -5202, -1, 0, 1]", entries(three));
    }

    @Test
    void combinePadsAnImageWhoseLeadingCoefficientVanished() {
        // p = 103 x^3 + 5 x - 7: modulo 103 it is 5 x - 7, whose array is shorter
        Value p = poly(-7, 5, 0, 103);
        Value short103 = ofUP.call(poly(-7, 5));
        assertEquals("[-7, 5]", entries(short103));
        Value i101 = arrayMod.call(p, integer(101));
        assertEquals("[94, 5, 0, 2]", entries(i101));
        assertEquals("[-7, 5, 0, 103]", entries(join(101, 103, i101, short103)));
        assertEquals("[-7, 5, 0, 103]", entries(join(103, 101, short103, i101)));
    }

    @Test
    void getArrOfUPAndGetArrToUPAreInverseWithZeroCoefficientsInside() {
        Value p = poly(0, -3, 0, 0, 8);
        assertEquals("[0, -3, 0, 0, 8]", entries(ofUP.call(p)));
        assertEquals("[0, -3, 0, 0, 8]", coefficients(toUP.call(ofUP.call(p))));
    }
}
