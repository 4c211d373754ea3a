/*
 * Checks that ZechPrimeField(p) for p = 2, 3 and 13 computes like the integers mod p. Each element
 * is built by adding 1 repeatedly to 0. For every pair of elements the sum, product and equality,
 * and for every element the zero test and integer powers, are lifted back to ints and compared
 * with Java arithmetic. Each run stores its field instance, which the helpers call, constant and
 * lift read, so they only work after it is set.
 */
package welrozo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static welrozo.Lookups.*;

import foamj.Clos;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * ZechPrimeField(p) against the integers mod p, for every pair of elements of a small field,
 * with the exports taken as sit_zpf_jtest takes them.
 */
class ZechPrimeFieldTest {
    private Value field;

    private Word call(String kind, int name, int type, Word... args) {
        Clos export = fn(kind, field, name, type);
        Value[] values = new Value[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = (Value) args[i];
        }
        return Word.U.fromValue(export.call(values));
    }

    private Word constant(String name) {
        return Word.U.fromValue(Lookups.constant(field, name, 286041162));
    }

    private int lift(Word a) {
        return call("stdGetWordRetWord0", 683165523, 550016282, a).toBInt().intValue();
    }

    @ParameterizedTest
    @ValueSource(ints = {2, 3, 13})
    void arithmeticAgreesWithTheIntegersModP(int p) {
        field = Clos.fromValue(global("sit_zpf", "sit_zpf_ZechPrimeField_647634105"))
                .call(Value.U.fromSInt(p));
        // e[k] is e[k-1] + 1, so e[a] stands for a and lift(e[a]) must give a back.
        Word[] e = new Word[p];
        e[0] = constant("0");
        Word one = constant("1");
        for (int k = 1; k < p; k++) {
            e[k] = call("stdGetWordWordRetWord0", 200084, 720699071, e[k - 1], one);
        }
        for (int a = 0; a < p; a++) {
            assertEquals(a, lift(e[a]));
            assertEquals(a == 0, call("stdGetWordRetWord0", 206475020, 53994688, e[a]).toBool());
            for (int b = 0; b < p; b++) {
                Word sum = call("stdGetWordWordRetWord0", 200084, 720699071, e[a], e[b]);
                Word product = call("stdGetWordWordRetWord0", 200083, 720699071, e[a], e[b]);
                assertEquals((a + b) % p, lift(sum), a + "+" + b);
                assertEquals(a * b % p, lift(product), a + "*" + b);
                assertEquals(a == b,
                        call("stdGetWordWordRetWord0", 200102, 547804718, e[a], e[b]).toBool());
            }
            // Negative powers of 0 are skipped since 0 has no inverse; modPow gives the expected
            // value, e.g. 2^-1 mod 3 = 2.
            for (int n = -2; n <= p; n++) {
                if (a == 0 && n < 0) {
                    continue;
                }
                Word power = call("stdGetWordWordRetWord0", 200135, 221649536, e[a],
                        Word.U.fromBInt(BigInteger.valueOf(n)));
                assertEquals(BigInteger.valueOf(a).modPow(BigInteger.valueOf(n),
                        BigInteger.valueOf(p)).intValue(), lift(power), a + "^" + n);
            }
        }
    }
}
