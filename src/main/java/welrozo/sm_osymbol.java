package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Format;
import foamj.Globals;
import foamj.Record;
import foamj.Value;
import foamj.Word;

/**
 * Runtime code for the sm_osymbol compilation unit, which defines the domain OrderedSymbol: the
 * variables of sm_rmpz's IntegerPolynomial, named by strings and ordered by name, a name that
 * comes earlier in the alphabet the greater variable (x > y > z). A value is the NUL-terminated
 * string of its name, a copy of the name of the Symbol (sit_basic) of that name.
 *
 * The exports: orderedSymbol : String -> % (the variable of a name), =, < : (%, %) -> Boolean
 * and << : (TextWriter, %) -> TextWriter (the name).
 *
 * IntegerPolynomial inlines orderedSymbol and reads its environment: two levels up, field 4 is
 * Symbol's - (the symbol of a string) and field 5 Symbol's name (a copy of a symbol's name),
 * whose own environment holds, two levels up, the copy of a string in field 12. So
 * orderedSymbol(s) is name(-(s)).
 */
public class sm_osymbol implements FoamClass {

    /**
     * Formats: 3 for size/nsize/values records, 6 for the module env, 5 for the domain env.
     */
    private static final Format RECORD_FORMAT_3 = new Format(3);
    private static final Format ENV_FORMAT_MODULE = new Format(6);
    private static final Format ENV_FORMAT_DOMAIN = new Format(5);

    /** Name ids of the exports, in the order of the export table, and their strings. */
    private static final int[] EXPORT_IDS = { 112310960, 200102, 200101, 51492426 };
    private static final String[] EXPORT_NAMES = { "orderedSymbol\0", "=\0", "<\0", "<<\0" };
    private static final int MINUS_ID = 200086;
    private static final int NAME_ID = 783167045;

    /** h("OrderedSymbol"), the hash of the domain, which has no parameters. */
    private static final int ORDERED_SYMBOL_HASH = 181874832;
    private static final int SYMBOL_HASH = 162693356;
    private static final int STRING_HASH = 585242861;
    private static final int BOOLEAN_HASH = 740244383;
    private static final int TEXT_WRITER_HASH = 182752316;
    /** h("->") and the constant between arguments and result. */
    private static final int MAP = 51489085;
    private static final int ARROW = 32236;

    private Clos sm_osymbol_init;
    private Clos runtime_init;
    private Clos sit_basic_init;
    private FoamContext ctxt;

    public sm_osymbol(FoamContext ctxt) {
        this.ctxt = ctxt;
        sm_osymbol_init = new Clos(null, initFn);
        runtime_init = ctxt.createLoadFn("runtime");
        sit_basic_init = ctxt.createLoadFn("sit_basic");
    }

    /** Runs (initializes) this compilation unit. */
    public void run() {
        sm_osymbol_init.getProg().ocall(sm_osymbol_init.getEnv(), new Value[0]);
    }

    private Fn initFn = new Fn("C0_sm__osymbol") {
        public Value ocall(Env env, Value... vals) {
            init(env);
            return null;
        }
    };

    /*
     * Module env record: 0 Symbol (lazy), 1 the sit_basic loaded flag, 2 the domain, 3 unused,
     * 4 Symbol's - : String -> Symbol, 5 Symbol's name : Symbol -> String (both looked up when
     * first called).
     */
    private void init(Env outerEnv) {
        Env env = new Env(new EnvRecord(ENV_FORMAT_MODULE), outerEnv);
        EnvRecord moduleRec = env.level();
        // The runtime unit is loaded before any global is looked up.
        callVoid(runtime_init);
        Globals.setGlobal("sm_osymbol", Clos.fromValue(Globals.getGlobal("noOperation")));
        Word[] ids = new Word[EXPORT_IDS.length];
        Word[] names = new Word[EXPORT_IDS.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = Word.U.fromSInt(EXPORT_IDS[i]);
            names[i] = Word.U.fromArray(EXPORT_NAMES[i].toCharArray());
        }
        callVoid(Clos.fromValue(Globals.getGlobal("rtAddStrings")),
            (Value) Word.U.fromRec(sizeNsizeValues(ids)),
            (Value) Word.U.fromRec(sizeNsizeValues(names)));
        moduleRec.setField(1, "", Value.U.fromBool(false));
        moduleRec.setField(0, "Symbol", (Value) call(
            Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")),
            new Clos(env, sitBasicInitFn), Value.U.fromSInt(1)));
        int stringMap = foamj.Math.hashCombine(ARROW, foamj.Math.hashCombine(STRING_HASH, MAP));
        int symbolMap = foamj.Math.hashCombine(ARROW, foamj.Math.hashCombine(SYMBOL_HASH, MAP));
        moduleRec.setField(4, "-", (Value) getter("stdGetWordRetWord0",
            moduleRec.getField(0, "Symbol"), MINUS_ID,
            foamj.Math.hashCombine(SYMBOL_HASH, stringMap)));
        moduleRec.setField(5, "name", (Value) getter("stdGetWordRetWord0",
            moduleRec.getField(0, "Symbol"), NAME_ID,
            foamj.Math.hashCombine(STRING_HASH, symbolMap)));
        // OrderedSymbol has no parameters, so it is made once and published directly.
        moduleRec.setField(2, "OrderedSymbol", (Value) call(
            Clos.fromValue(Globals.getGlobal("domainMake")), new Clos(env, addLevel0Fn)));
        Globals.setGlobal("sm_osymbol_OrderedSymbol_689308380", moduleRec.getField(2,
            "OrderedSymbol"));
    }

    private Fn sitBasicInitFn = new Fn("C1_sit__basic_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            EnvRecord moduleRec = env.level();
            // The flag is set before the loader runs, so a nested call skips it.
            if (!moduleRec.getField(1, "").toBool()) {
                moduleRec.setField(1, "", Value.U.fromBool(true));
                callVoid(sit_basic_init);
            }
            return Globals.getGlobal("sit_basic_Symbol_099987610");
        }
    };

    private Fn addLevel0Fn = new Fn("C2_addLevel0") {
        public Value ocall(Env env, Value... vals) {
            return addLevel0(env, Word.U.fromValue(vals[0]));
        }
    };

    private Clos addLevel0(Env moduleEnv, Word domain) {
        // This env adds no record: the exports' envs are two levels below the module env.
        Env env = new Env(null, moduleEnv);
        callVoid(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), (Value) domain,
            (Value) call(Clos.fromValue(Globals.getGlobal("rtConstNameFn")),
                Value.U.fromArray("OrderedSymbol\0".toCharArray())));
        callVoid(Clos.fromValue(Globals.getGlobal("domainAddHash!")), (Value) domain,
            Value.U.fromSInt(ORDERED_SYMBOL_HASH));
        return new Clos(env, addLevel1Fn);
    }

    private Fn addLevel1Fn = new Fn("C3_addLevel1") {
        public Value ocall(Env env, Value... vals) {
            return (Value) addLevel1(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        }
    };

    /*
     * Domain env record (5 fields): 0 the hash of %, 1 orderedSymbol, 2 =, 3 <, 4 <<.
     */
    private Word addLevel1(Env env, Word domain, Word hashCode) {
        Env domEnv = new Env(new EnvRecord(ENV_FORMAT_DOMAIN), env);
        EnvRecord domRec = domEnv.level();
        int n = EXPORT_IDS.length;
        Word[] names = new Word[n];
        Word[] types = new Word[n];
        Word[] values = new Word[n];
        call(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")), (Value) domain);
        callVoid(Clos.fromValue(Globals.getGlobal("domainAddExports!")), (Value) domain,
            sizeNsizeValues(names), sizeNsizeValues(types), sizeNsizeValues(values));
        domRec.setField(0, "", Value.U.fromSInt(hashCode.toSInt()));
        domRec.setField(1, "orderedSymbol", new Clos(domEnv, orderedSymbolFn));
        domRec.setField(2, "=", new Clos(domEnv, equalFn));
        domRec.setField(3, "<", new Clos(domEnv, lessFn));
        domRec.setField(4, "<<", new Clos(domEnv, printFn));

        // Type hashes, with h the hash of %.
        int h = domRec.getField(0, "").toSInt();
        int pairHash = foamj.Math.hashCombine(BOOLEAN_HASH, foamj.Math.hashCombine(ARROW,
            foamj.Math.hashCombine(h, foamj.Math.hashCombine(h, MAP))));
        int[] typeHashes = {
            foamj.Math.hashCombine(h, foamj.Math.hashCombine(ARROW,
                foamj.Math.hashCombine(STRING_HASH, MAP))),
            pairHash, pairHash,
            foamj.Math.hashCombine(TEXT_WRITER_HASH, foamj.Math.hashCombine(ARROW,
                foamj.Math.hashCombine(h, foamj.Math.hashCombine(TEXT_WRITER_HASH, MAP)))) };
        for (int i = 0; i < n; i++) {
            names[i] = Word.U.fromSInt(EXPORT_IDS[i]);
            types[i] = Word.U.fromSInt(typeHashes[i]);
            values[i] = Word.U.fromValue(domRec.getField(i + 1, ""));
        }
        return domain;
    }

    /** The export of a domain under the name id and type hash, through the stdGet adapter. */
    private static Clos getter(String adapter, Value dom, int name, int type) {
        return Clos.fromValue(Clos.fromValue(Globals.getGlobal(adapter)).call(
            Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")).call(dom,
                Value.U.fromSInt(name), Value.U.fromSInt(type))));
    }

    /** orderedSymbol(s) = name(-(s)), with - and name two levels up. */
    private Fn orderedSymbolFn = new Fn("C4_orderedSymbol") {
        public Value ocall(Env env, Value... vals) {
            EnvRecord moduleRec = env.nthParent(2).level();
            Value symbol = Clos.fromValue(moduleRec.getField(4, "-")).call(vals[0]);
            return Clos.fromValue(moduleRec.getField(5, "name")).call(symbol);
        }
    };

    private Fn equalFn = new Fn("C5__EQ_") {
        public Value ocall(Env env, Value... vals) {
            return Value.U.fromBool(compare(vals[0], vals[1]) == 0);
        }
    };

    /** u < v when the name of u comes after that of v: x > y > z. */
    private Fn lessFn = new Fn("C6__LT_") {
        public Value ocall(Env env, Value... vals) {
            return Value.U.fromBool(compare(vals[0], vals[1]) > 0);
        }
    };

    private Fn printFn = new Fn("C7__LT__LT_") {
        public Value ocall(Env env, Value... vals) {
            Clos put = Clos.fromValue(Value.U.toRecord(vals[0]).getField(0, "write"));
            for (char c : text(vals[1]).toCharArray()) {
                put.call((Value) Word.U.fromChar(c));
            }
            return vals[0];
        }
    };

    /** The name of a variable: the characters before the first NUL. */
    private static String text(Value v) {
        char[] a = (char[]) v.toArray();
        int n = 0;
        while (n < a.length && a[n] != '\0') {
            n++;
        }
        return new String(a, 0, n);
    }

    /** The alphabetical order of the names of u and v. */
    private static int compare(Value u, Value v) {
        return text(u).compareTo(text(v));
    }

    private static Record sizeNsizeValues(Word[] values) {
        Record r = new Record(RECORD_FORMAT_3);
        r.setField(0, "size", Value.U.fromSInt(values.length));
        r.setField(1, "nsize", Value.U.fromSInt(values.length));
        r.setField(2, "values", (Value) Word.U.fromArray(values));
        return r;
    }

    private static void callVoid(Clos c, Value... args) {
        c.call(args);
    }

    private static Word call(Clos c, Value... args) {
        return Word.U.fromValue(c.call(args));
    }
}
