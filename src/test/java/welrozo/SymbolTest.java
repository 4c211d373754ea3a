package welrozo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static welrozo.Lookups.*;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Format;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import org.junit.jupiter.api.Test;

/**
 * The rules of Symbol (sit_basic's, over ald_symbol's) that the programs rest on, with the
 * exports and the inline table code taken as the programs take them.
 */
class SymbolTest {
    private static Value name(String s) {
        return (Value) Word.U.fromArray((s + "\0").toCharArray());
    }

    private static char[] chars(Value symbol) {
        return (char[]) symbol.toArray();
    }

    private static String text(Value symbol) {
        String s = new String(chars(symbol));
        return s.substring(0, s.indexOf('\0'));
    }

    /** The closure in field i of the level l, called with args. */
    private static Value field(EnvRecord l, int i, Value... args) {
        return Clos.fromValue(l.getField(i, "")).call(args);
    }

    @Test
    void theSameNameGivesTheSameSymbolAndNewAFreshOne() {
        Value symbol = global("sit_basic", "sit_basic_Symbol_099987610");
        Clos minus = fn("stdGetWordRetWord0", symbol, 200086, 506557985);
        Clos fresh = fn("stdGetRetWord0", symbol, 318528389, 1060890362);
        // Forty names, enough for the table to grow twice: each interns once.
        Value[] first = new Value[40];
        for (int i = 0; i < first.length; i++) {
            first[i] = minus.call(name("x" + i));
        }
        for (int i = 0; i < first.length; i++) {
            Value again = minus.call(name("x" + i));
            assertSame(chars(first[i]), chars(again));
            assertEquals("x" + i, text(again));
        }
        assertNotSame(chars(minus.call(name("u"))), chars(minus.call(name("v"))));
        // As alg_mresbiv_jtest interns a name: find in stable, else copy it and set! it.
        minus.getEnv().ensure();
        Env env = minus.getEnv();
        EnvRecord outer = env.nthParent(2).level();
        Value stable = env.level().getField(12, "stable");
        assertNull(field(outer, 8, name("w"), stable));
        Value key = field(outer, 12, name("w"));
        field(outer, 9, stable, key, key);
        assertSame(chars(key), chars(minus.call(name("w"))));
        assertSame(chars(key), chars(Value.U.toRecord(field(outer, 8, name("w"), stable))
                .getField(0, "val")));
        // new counts on from counter, skips a name already held and enters what it gives.
        int cnt = Value.U.toRecord(env.level().getField(9, "counter")).getField(0, "cnt").toSInt();
        minus.call(name("%v" + (cnt + 1)));
        Value a = fresh.call();
        Value b = fresh.call();
        assertEquals("%v" + (cnt + 2) + " %v" + (cnt + 3), text(a) + " " + text(b));
        assertSame(chars(a), chars(minus.call(name(text(a)))));
        // << writes the name.
        Clos shift = fn("stdGetWordWordRetWord0", symbol, 51492426, 618462235);
        StringBuilder out = new StringBuilder();
        Record port = new Record(new Format(2));
        port.setField(0, "write", closure("write", args -> {
            out.append(Word.U.fromValue(args[0]).toChar());
            return null;
        }));
        assertSame(port, shift.call(port, a));
        shift.call(port, minus.call(name("u")));
        assertEquals(text(a) + "u", out.toString());
    }
}
