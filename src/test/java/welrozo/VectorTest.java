package welrozo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static welrozo.Lookups.*;

import foamj.Clos;
import foamj.Format;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

/**
 * The in-place rules of Vector(Z) (sit_vector over sit_zfring's integers) that sit_vector_jtest
 * rests on, with the exports taken as the program takes them.
 */
class VectorTest {
    /** The vector of the entries, made by bracket from a tuple record {size, values}. */
    private static Value vector(Clos bracket, long... entries) {
        Word[] values = new Word[entries.length];
        for (int i = 0; i < entries.length; i++) {
            values[i] = Word.U.fromBInt(BigInteger.valueOf(entries[i]));
        }
        Record tuple = new Record(new Format(2));
        tuple.setField(0, "size", Value.U.fromSInt(entries.length));
        tuple.setField(1, "values", Value.U.fromArray(values));
        return bracket.call(tuple);
    }

    /** The entries of a vector record {size, values}. */
    private static String entries(Value v) {
        Word[] values = (Word[]) ((Record) v).getField(1, "values").toArray();
        return Arrays.toString(Arrays.stream(values).map(Word::toBInt).toArray());
    }

    @Test
    void inPlaceOperationsChangeTheirFirstArgumentOnly() {
        Value zz = global("sit_zfring", "sit_zfring_AldorInteger_165767817");
        Value vectors = Clos.fromValue(global("sit_vector", "sit_vector_Vector_341458193"))
                .call(zz);
        Clos bracket = fn("stdGetWordRetWord0", vectors, 44638651, 124827066);
        Clos copy = fn("stdGetWordRetWord0", vectors, 865800799, 187816457);
        Clos times = fn("stdGetWordWordRetWord0", vectors, 232281017, 678531544);
        Clos add = fn("stdGetWordWordRetWord0", vectors, 362430958, 167185195);
        Clos minus2 = fn("stdGetWordWordRetWord0", vectors, 318789059, 167185195);
        Clos minus1 = fn("stdGetWordRetWord0", vectors, 318789059, 187816457);

        Value u = vector(bracket, 1, -2, 3);
        Value v = vector(bracket, 10, 20, -30);
        // add! and minus! give back their first argument, changed, and leave the second.
        assertSame(u, add.call(u, v));
        assertEquals("[11, 18, -27]", entries(u));
        assertEquals("[10, 20, -30]", entries(v));
        assertSame(u, minus2.call(u, v));
        assertEquals("[1, -2, 3]", entries(u));
        assertSame(u, minus2.call(u, v));
        assertEquals("[-9, -22, 33]", entries(u));
        assertEquals("[10, 20, -30]", entries(v));
        // A copy keeps its entries when the original is then scaled in place.
        Value c = copy.call(u);
        assertSame(u, times.call((Value) Word.U.fromBInt(BigInteger.valueOf(3)), u));
        assertEquals("[-27, -66, 99]", entries(u));
        assertEquals("[-9, -22, 33]", entries(c));
        // One-argument minus! negates in place.
        assertSame(c, minus1.call(c));
        assertEquals("[9, 22, -33]", entries(c));
    }
}
