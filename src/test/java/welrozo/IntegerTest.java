/*
 * Checks, in this process, how the integer domain and Fraction over it handle signs and zero:
 * gcdquo's gcd and quotients, sign, unitNormalize, the unit test, and the reduced form of a
 * quotient. Each test calls load first, and then finds each export by fn with numeric codes.
 */
package welrozo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static welrozo.Lookups.*;

import foamj.Clos;
import foamj.MultiRecord;
import foamj.Record;
import foamj.Value;

import org.junit.jupiter.api.Test;

/**
 * The rules of the integer domain Z (sit_zfring, over sit_integer and sal_int) that Fraction(Z)
 * and sit_qotient_jtest rest on, with the exports taken as the programs take them.
 */
class IntegerTest {
    private Value domain;

    /**
     * Both values are read as big integers and printed as "a,b", the form the expected strings
     * use.
     */
    private static String pair(Value a, Value b) {
        return a.toBInt() + "," + b.toBInt();
    }

    private void load() {
        domain = global("sit_zfring", "sit_zfring_AldorInteger_165767817");
    }

    @Test
    void gcdquoSignAndUnitNormalizeReduceAsFractionNeeds() {
        load();
        // gcdquo returns three values: the gcd, then each argument divided by it. Each case row is
        // {a, b, gcd, a / gcd, b / gcd}; for example {-4, -6} gives gcd 2 with quotients -2 and
        // -3, and {0, -5} gives 5 with 0 and -1.
        Clos gcdquo = fn("stdGetWordWordRetNOp2", domain, 273085433, 20370547);
        long[][] cases = {{12, 18, 6, 2, 3}, {-12, 18, 6, -2, 3}, {12, -18, 6, 2, -3},
            {-4, -6, 2, -2, -3}, {0, -5, 5, 0, -1}, {7, 0, 7, 1, 0}, {5, 7, 1, 5, 7}};
        for (long[] c : cases) {
            MultiRecord r = gcdquo.call(integer(c[0]), integer(c[1])).toMulti();
            assertEquals(c[2] + "," + c[3] + "," + c[4], r.getField(0, "").toBInt() + ","
                    + pair(r.getField(1, ""), r.getField(2, "")), c[0] + "," + c[1]);
        }
        // unitNormalize(d, n) makes d positive and moves its sign onto n; sit_qotient_jtest
        // reads sign in slot 10 of its env.
        Clos unitNormalize = fn("stdGetWordWordRetNOp2", domain, 602434502, 519880314);
        // The closure's environment is ensured before its level is read, so that slot 10 can be
        // read.
        unitNormalize.getEnv().ensure();
        Clos sign = Clos.fromValue(unitNormalize.getEnv().level().getField(10, "sign"));
        assertEquals("-1,0,1", sign.call(integer(-3)).toSInt() + ","
                + sign.call(integer(0)).toSInt() + "," + sign.call(integer(9)).toSInt());
        // Both -3 / 4 and 3 / -4 normalize to 3 and -4: d ends positive, and n takes the sign.
        MultiRecord n = unitNormalize.call(integer(-3), integer(4)).toMulti();
        assertEquals("3,-4", pair(n.getField(0, ""), n.getField(1, "")));
        n = unitNormalize.call(integer(3), integer(-4)).toMulti();
        assertEquals("3,-4", pair(n.getField(0, ""), n.getField(1, "")));
        Value canonical = constant(domain, "canonicalUnitNormal?", 740244383);
        assertTrue(canonical.toBool());
        Clos unit = fn("stdGetWordRetWord0", domain, 896181516, 953629712);
        assertEquals("true,true,false,false", unit.call(integer(1)).toBool() + ","
                + unit.call(integer(-1)).toBool() + "," + unit.call(integer(0)).toBool() + ","
                + unit.call(integer(2)).toBool());
    }

    @Test
    void fractionsOverTheIntegersAreReducedWithAPositiveDenominator() {
        load();
        Value fraction = Clos.fromValue(global("sit_qotient", "sit_qotient_Fraction_138065470"))
                .call(domain);
        Clos divide = fn("stdGetWordWordRetWord0", fraction, 200088, 625089983);
        long[][] cases = {{4, -6, -2, 3}, {-4, -6, 2, 3}, {0, -7, 0, 1}, {9, 3, 3, 1}};
        for (long[] c : cases) {
            // Fraction's / returns the record {Numer, Denom}. 4 / -6 reduces to -2 / 3, so the
            // denominator stays positive, and 0 / -7 becomes 0 / 1.
            Record q = (Record) divide.call(integer(c[0]), integer(c[1]));
            assertEquals(c[2] + "," + c[3], pair(q.getField(0, "Numer"), q.getField(1, "Denom")),
                    c[0] + "/" + c[1]);
        }
    }
}
