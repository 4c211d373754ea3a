package welrozo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static welrozo.Lookups.*;

import foamj.Clos;
import foamj.Env;
import foamj.Value;
import foamj.Word;

import org.junit.jupiter.api.Test;

/**
 * The rule of Symbol's new (sit_basic's, over ald_symbol's table) that the programs rest on,
 * with the exports taken as the programs take them.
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

    @Test
    void theSameNameGivesTheSameSymbolAndNewAFreshOne() {
        Value symbols = global("sit_basic", "sit_basic_Symbol_099987610");
        Clos intern = fn("stdGetWordRetWord0", symbols, 200086, 506557985);
        Clos fresh = fn("stdGetRetWord0", symbols, 318528389, 1060890362);
        intern.getEnv().ensure();
        Env env = intern.getEnv();
        // new counts on from counter, skips a name already held and enters what it gives.
        int cnt = Value.U.toRecord(env.level().getField(9, "counter")).getField(0, "cnt").toSInt();
        intern.call(name("%v" + (cnt + 1)));
        Value a = fresh.call();
        Value b = fresh.call();
        assertEquals("%v" + (cnt + 2) + " %v" + (cnt + 3), text(a) + " " + text(b));
        assertSame(chars(a), chars(intern.call(name(text(a)))));
    }
}
