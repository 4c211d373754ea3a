package welrozo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static welrozo.Lookups.*;

import foamj.Clos;
import foamj.Format;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The rules of MakePartialRing(Z, int) (sit_mkpring) over the integers Z (sit_zfring) and of
 * PartialRing's defaults (sit_pring) where they can fail: a division fails where it does not
 * divide (and by 0); sum and product stop at the first + or * that fails; the comparisons, which
 * give the ring's 1 or 0, decide equal values by = alone and fail, as ^ does, where the map int
 * gives no integer.
 */
class PartialRingTest {
    private static final int INTEGER = 857429164;
    private static final int PARTIAL = 704555436;

    private Value integers;
    private Value makePartialRing;
    private Value lists;

    private static int hc(int x, int y) {
        return foamj.Math.hashCombine(x, y);
    }

    /** A Partial value that is not failed: the record {val}. */
    private static Value some(Value v) {
        Record r = new Record(new Format(1));
        r.setField(0, "val", v);
        return r;
    }

    /** The value of a Partial as a number, or null for failed. */
    private static Long value(Value r) {
        return r == null ? null : Value.U.toRecord(r).getField(0, "val").toBInt().longValueExact();
    }

    /** A size/nsize/values record, as the runtime's tables are. */
    private static Record table(Value... values) {
        Word[] w = new Word[values.length];
        for (int i = 0; i < w.length; i++) {
            w[i] = Word.U.fromValue(values[i]);
        }
        Record r = new Record(new Format(3));
        r.setField(0, "size", Value.U.fromSInt(w.length));
        r.setField(1, "nsize", Value.U.fromSInt(w.length));
        r.setField(2, "values", Value.U.fromArray(w));
        return r;
    }

    @BeforeEach
    void load() {
        integers = global("sit_zfring", "sit_zfring_AldorInteger_165767817");
        makePartialRing = global("sit_mkpring", "sit_mkpring_MakePartialRing_596347376");
        lists = global("sal_list", "sal_list_List_345107918");
    }

    /** MakePartialRing(Z, int) with int n -> [n], as the example hands in. */
    private Value ring() {
        return Clos.fromValue(makePartialRing).call(integers, closure("int", a -> some(a[0])));
    }

    /** a op b in the domain p, for an export op : (%, %) -> Partial %. */
    private static Long apply(Value p, String op, long a, long b) {
        int h = hash(p);
        return value(fn("stdGetWordWordRetWord0", p, op, map(hc(h, PARTIAL), h, h))
                .call(integer(a), integer(b)));
    }

    /** sum or product of the list of values in the domain p. */
    private Long fold(Value p, String op, long... values) {
        int h = hash(p);
        Value list = Clos.fromValue(lists).call(p);
        Value[] w = new Value[values.length];
        for (int i = 0; i < w.length; i++) {
            w[i] = integer(values[i]);
        }
        Word[] words = new Word[w.length];
        for (int i = 0; i < w.length; i++) {
            words[i] = Word.U.fromValue(w[i]);
        }
        Record tuple = new Record(new Format(2));
        tuple.setField(0, "size", Value.U.fromSInt(w.length));
        tuple.setField(1, "values", Value.U.fromArray(words));
        Value l = fn("stdGetWordRetWord0", list, "bracket", map(hash(list),
                hc(h, id("Tuple")))).call(tuple);
        return value(fn("stdGetWordRetWord0", p, op, map(hc(h, PARTIAL), hash(list)))
                .call(l));
    }

    @Test
    void divisionFailsWhereItDoesNotDivide() {
        Value p = ring();
        assertEquals(3L, apply(p, "/", 12, 4));
        assertEquals(-3L, apply(p, "/", 12, -4));
        assertEquals(-3L, apply(p, "/", -12, 4));
        assertEquals(0L, apply(p, "/", 0, 5));
        assertEquals(7L, apply(p, "/", 7, 1));
        assertNull(apply(p, "/", 7, 2));
        assertNull(apply(p, "/", 7, -2));
        assertNull(apply(p, "/", 2, 7));
        assertNull(apply(p, "/", 5, 0));
        assertNull(apply(p, "/", 0, 0));
    }

    /**
     * R's values bounded by 100: MakePartialRing(Z, int) as the add parent, with + and * that fail
     * when the result leaves -100 .. 100, so that PartialRing's sum and product fold with them.
     */
    private Value bounded() {
        Value parent = ring();
        int h = hash(parent);
        Clos plus = fn("stdGetWordWordRetWord0", integers, "+", map(INTEGER, INTEGER,
                INTEGER));
        Clos times = fn("stdGetWordWordRetWord0", integers, "*", map(INTEGER, INTEGER,
                INTEGER));
        java.util.function.Function<Value, Value> bound = v -> v.toBInt().abs().compareTo(
                BigInteger.valueOf(100)) > 0 ? null : some(v);
        Value[] values = {closure("+", a -> bound.apply(plus.call(a[0], a[1]))),
            closure("*", a -> bound.apply(times.call(a[0], a[1])))};
        int op = map(hc(h, PARTIAL), h, h);
        return runtime("domainMake").call(closure("addLevel0", a -> {
            runtime("domainAddNameFn!").call(a[0], runtime("rtConstNameFn").call(
                    Value.U.fromArray("Bounded\0".toCharArray())));
            runtime("domainAddHash!").call(a[0], Value.U.fromSInt(h));
            return closure("addLevel1", b -> {
                runtime("domainAddExports!").call(b[0], table(Value.U.fromSInt(id("+")),
                        Value.U.fromSInt(id("*"))), table(Value.U.fromSInt(op),
                        Value.U.fromSInt(op)), table(values));
                runtime("domainAddParents!").call(b[0], table(parent));
                return b[0];
            });
        }));
    }

    @Test
    void sumAndProductStopAtTheFirstFailure() {
        Value p = bounded();
        assertEquals(150L, (long) apply(ring(), "+", 100, 50));
        assertNull(apply(p, "+", 100, 50));
        assertEquals(90L, fold(p, "sum", 60, 30));
        assertNull(fold(p, "sum", 60, 50));
        // 60 + 50 fails before -20 could bring the sum back to 90
        assertNull(fold(p, "sum", 60, 50, -20));
        assertEquals(90L, fold(p, "sum", 60, -20, 50));
        assertEquals(100L, fold(p, "product", 10, 10));
        assertNull(fold(p, "product", 10, 11));
        assertNull(fold(p, "product", 10, 11, 0));
        assertEquals(0L, fold(p, "product", 0, 10, 11));
    }

    @Test
    void comparisonsAndPowersFailWithoutAnInteger() {
        // int gives no integer for a negative value
        Value p = Clos.fromValue(makePartialRing).call(integers, closure("int",
                a -> a[0].toBInt().signum() < 0 ? null : some(a[0])));
        assertEquals(1L, apply(p, "<", 3, 5));
        assertEquals(1L, apply(p, "<=", 3, 5));
        for (String op : new String[] {"<", "<=", ">", ">="}) {
            assertNull(apply(p, op, -3, 5), op);
            assertNull(apply(p, op, 5, -3), op);
        }
        // equal values are decided by = alone
        assertEquals(0L, apply(p, "<", -3, -3));
        assertEquals(1L, apply(p, "<=", -3, -3));
        assertEquals(0L, apply(p, ">", -3, -3));
        assertEquals(1L, apply(p, ">=", -3, -3));
        assertEquals(9L, apply(p, "^", -3, 2));
        assertNull(apply(p, "^", 2, -1));
        Clos integer = fn("stdGetWordRetWord0", p, "integer", map(hc(INTEGER, PARTIAL),
                hash(p)));
        assertEquals(4L, value(integer.call(integer(4))));
        assertNull(integer.call(integer(-4)));
    }
}
