package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Format;
import foamj.Globals;
import foamj.MultiRecord;
import foamj.Record;
import foamj.Value;
import foamj.Word;

/**
 * Runtime code for the tst_assert unit: the package GeneralAssert (assertTrue, fail) and the
 * package constructor Assert(T) (assertEquals), which alg_assert extends.
 *
 * A failed check calls fail with its message: fail writes the message and a newline to stdout,
 * then hands it to String's error, which writes it to stderr and ends the program with status 1.
 * Callers inline parts of this: assertTrue's env field 1 is fail, and the level
 * two above fail's env holds stdout in field 9 and error in field 11.
 */
public class tst_assert implements FoamClass {
    /**
     * Module level: 0 cache of Assert(T), 1 GeneralAssert, 2 fail (GeneralAssert's, for
     * Assert(T)), 3 StringBuffer, 4 new, 5 coerce, 6 String, 7 TextWriter, 8 ald_symtab loaded,
     * 9 stdout, 10 sit_basic loaded, 11 error, 12 sal_string loaded.
     */
    private static final Format UNIT_FORMAT = new Format(13);
    /** Level of Assert(T): 0 T. */
    private static final Format ASSERT_FORMAT = new Format(1);
    /** Level of GeneralAssert's exports: 0 assertTrue, 1 fail. */
    private static final Format GENERAL_LEVEL_FORMAT = new Format(2);
    /**
     * Level of Assert(T)'s exports: 0 assertEquals, 1 assertEquals with a message, 2 T's =,
     * 3 T's <<.
     */
    private static final Format ASSERT_LEVEL_FORMAT = new Format(4);
    private static final Format SIZED_VALUES_FORMAT = new Format(2);
    private static final Format SIZED_NSIZE_VALUES_FORMAT = new Format(3);

    /** Name ids. */
    private static final int ASSERT_TRUE = 794725964;
    private static final int FAIL = 378948160;
    private static final int ASSERT_EQUALS = 1047984105;
    private static final int EQUAL = 200102;
    private static final int LESS_LESS = 51492426;
    private static final int NEW = 318528389;
    private static final int COERCE = 770345191;
    private static final int ERROR = 425417271;
    private static final int STDOUT = 113466905;

    /** Domain hashes (name ids of the domains without parameters). */
    private static final int GENERAL_ASSERT_HASH = 990255237;
    private static final int BOOLEAN_HASH = 740244383;
    private static final int STRING_HASH = 585242861;
    private static final int EXIT_HASH = 837958462;
    private static final int TEXT_WRITER_HASH = 182752316;
    /** Combined with T's hash to give the hash of Assert(T); alg_assert uses the same one. */
    private static final int ASSERT_HASH = 131535336;
    /** Seed of every map type hash, and the constant between its arguments and its result. */
    private static final int MAP_HASH = 51489085;
    private static final int MAP_ARROW = 32236;

    /** Type hashes of the imports from domains without parameters. */
    private static final int NEW_TYPE = 973902346;     // () -> StringBuffer
    private static final int COERCE_TYPE = 182976024;  // StringBuffer -> TextWriter
    private static final int ERROR_TYPE = 1009130417;  // String -> Exit, also fail's type

    /** Message of assertTrue. */
    private static final char[] FAILED = "Failed.\0".toCharArray();

    private Clos tst_assert_init;
    private Clos runtime_init;
    private Clos ald_symtab_init;
    private Clos sit_basic_init;
    private Clos sal_string_init;
    private FoamContext ctxt;

    public tst_assert(FoamContext ctxt) {
        this.ctxt = ctxt;
        tst_assert_init = new Clos(null, initFn);
        runtime_init = ctxt.createLoadFn("runtime");
        ald_symtab_init = ctxt.createLoadFn("ald_symtab");
        sit_basic_init = ctxt.createLoadFn("sit_basic");
        sal_string_init = ctxt.createLoadFn("sal_string");
    }

    public void run() {
        tst_assert_init.getProg().ocall(tst_assert_init.getEnv(), new Value[0]);
    }

    private Fn initFn = new Fn("C0_tst__assert") {
        public Value ocall(Env env, Value... vals) {
            init(env);
            return null;
        }
    };

    private void init(Env outer) {
        Env env = new Env(new EnvRecord(UNIT_FORMAT), outer);
        EnvRecord unit = env.level();
        // The runtime must be loaded before any global below is read.
        ccall_Xx(runtime_init);
        Globals.setGlobal("tst_assert", Clos.fromValue(Globals.getGlobal("noOperation")));

        Word[] ids = {Word.U.fromSInt(ASSERT_TRUE), Word.U.fromSInt(FAIL),
            Word.U.fromSInt(ASSERT_EQUALS)};
        Word[] names = {Word.U.fromArray("assertTrue\0".toCharArray()),
            Word.U.fromArray("fail\0".toCharArray()),
            Word.U.fromArray("assertEquals\0".toCharArray())};
        ccall_XxWW(global("rtAddStrings"), Word.U.fromRec(sizeNsizeValues(ids)),
            Word.U.fromRec(sizeNsizeValues(names)));

        // The load flags must be false before the lazy imports below can run their loaders.
        unit.setField(8, "", Value.U.fromBool(false));
        unit.setField(10, "", Value.U.fromBool(false));
        unit.setField(12, "", Value.U.fromBool(false));

        // Imports, each taken only when first used: TextWriter's stdout, String's error,
        // StringBuffer's new and coerce.
        unit.setField(7, "TextWriter", (Value) ccall_WxCI(global("rtLazyDomFrInit"),
            new Clos(env, symtabInitFn), 0));
        unit.setField(9, "stdout", (Value) ccall_WxWII(global("lazyGetExport!"),
            Word.U.fromValue(unit.getField(7, "TextWriter")), STDOUT, TEXT_WRITER_HASH));
        unit.setField(6, "String", (Value) ccall_WxCI(global("rtLazyDomFrInit"),
            new Clos(env, basicInitFn), 0));
        unit.setField(11, "error", delayedExport("stdGetWordRetWord0",
            Word.U.fromValue(unit.getField(6, "String")), ERROR, ERROR_TYPE));
        unit.setField(3, "StringBuffer", (Value) ccall_WxCI(global("rtLazyDomFrInit"),
            new Clos(env, stringInitFn), 0));
        unit.setField(4, "new", delayedExport("stdGetRetWord0",
            Word.U.fromValue(unit.getField(3, "StringBuffer")), NEW, NEW_TYPE));
        unit.setField(5, "coerce", delayedExport("stdGetWordRetWord0",
            Word.U.fromValue(unit.getField(3, "StringBuffer")), COERCE, COERCE_TYPE));

        // GeneralAssert has no parameters: it is made once and published directly.
        unit.setField(1, "GeneralAssert", (Value) ccall_WxC(global("domainMake"),
            new Clos(env, generalLevel0Fn)));
        Globals.setGlobal("tst_assert_GeneralAssert_056298193",
            (Value) Word.U.fromValue(unit.getField(1, "GeneralAssert")));
        // Assert(T) fails through GeneralAssert's fail.
        unit.setField(2, "fail", delayedExport("stdGetWordRetWord0",
            Word.U.fromValue(unit.getField(1, "GeneralAssert")), FAIL, ERROR_TYPE));

        // Left null here; the constructor makes the cache on first use.
        unit.setField(0, "", (Value) null);
        Globals.setGlobal("tst_assert_Assert_707996562", new Clos(env, assertFn));
        Clos.fromValue(Globals.getGlobal("tst_assert_Assert_707996562")).getProg()
            .setInfo(0, ASSERT_HASH);
    }

    /** An adapter closure over the delayed export of dom under the name id and type hash. */
    private static Clos delayedExport(String adapter, Word dom, int name, int type) {
        return ccall_CxW(global(adapter), ccall_WxWII(global("rtDelayedGetExport!"), dom, name,
            type));
    }

    /*
     * GeneralAssert
     */

    private Fn generalLevel0Fn = new Fn("C1_addLevel0") {
        public Value ocall(Env env, Value... vals) {
            return generalLevel0(env, Word.U.fromValue(vals[0]));
        }
    };

    private Clos generalLevel0(Env outer, Word domain) {
        // An empty level: fail's env reaches the module level two levels up.
        Env env = new Env(null, outer);
        ccall_WxWW(global("domainAddNameFn!"), domain,
            ccall_WxA(global("rtConstNameFn"), "GeneralAssert\0".toCharArray()));
        ccall_WxWI(global("domainAddHash!"), domain, GENERAL_ASSERT_HASH);
        return new Clos(env, generalLevel1Fn);
    }

    private Fn generalLevel1Fn = new Fn("C2_addLevel1") {
        public Value ocall(Env env, Value... vals) {
            return (Value) generalLevel1(env, Word.U.fromValue(vals[0]));
        }
    };

    /** Exports assertTrue: Boolean -> () and fail: String -> Exit. */
    private Word generalLevel1(Env outer, Word domain) {
        Env env = new Env(new EnvRecord(GENERAL_LEVEL_FORMAT), outer);
        EnvRecord level = env.level();
        ccall_WxW(global("domainMakeDispatch"), domain);
        level.setField(0, "assertTrue", new Clos(env, assertTrueFn));
        level.setField(1, "fail", new Clos(env, failFn));
        int assertTrueType = foamj.Math.hashCombine(MAP_ARROW,
            foamj.Math.hashCombine(BOOLEAN_HASH, MAP_HASH));
        int failType = foamj.Math.hashCombine(EXIT_HASH, foamj.Math.hashCombine(MAP_ARROW,
            foamj.Math.hashCombine(STRING_HASH, MAP_HASH)));
        Word[] names = {Word.U.fromSInt(ASSERT_TRUE), Word.U.fromSInt(FAIL)};
        Word[] types = {Word.U.fromSInt(assertTrueType), Word.U.fromSInt(failType)};
        Word[] values = {Word.U.fromValue(level.getField(0, "assertTrue")),
            Word.U.fromValue(level.getField(1, "fail"))};
        ccall_XxWRRR(global("domainAddExports!"), domain, sizeNsizeValues(names),
            sizeNsizeValues(types), sizeNsizeValues(values));
        return domain;
    }

    private Fn assertTrueFn = new Fn("C3_assertTrue") {
        public Value ocall(Env env, Value... vals) {
            assertTrue(env, Word.U.fromValue(vals[0]));
            return null;
        }
    };

    private void assertTrue(Env env, Word b) {
        if (!b.toBool()) {
            ccall_WxW(Clos.fromValue(env.level().getField(1, "fail")), Word.U.fromArray(FAILED));
        }
    }

    private Fn failFn = new Fn("C4_fail") {
        public Value ocall(Env env, Value... vals) {
            fail(env, Word.U.fromValue(vals[0]));
            return null;
        }
    };

    /** Writes the message and a newline to stdout, then calls error with it. */
    private void fail(Env env, Word message) {
        EnvRecord unit = env.nthParent(2).level();
        Record out = (Record) ccall_WxW(global("lazyForceImport"),
            Word.U.fromValue(unit.getField(9, "stdout")));
        write(out, message);
        ccall_XxW(Clos.fromValue(out.getField(0, "write")), Word.U.fromChar('\n'));
        ccall_WxW(Clos.fromValue(unit.getField(11, "error")), message);
    }

    /*
     * Assert(T)
     */

    private Fn assertFn = new Fn("C5_Assert") {
        public Value ocall(Env env, Value... vals) {
            return (Value) assertMake(env, Word.U.fromValue(vals[0]));
        }
    };

    /** Assert(T): the cached package for T, made on the first request. */
    private Word assertMake(Env outer, Word paramT) {
        Env env = new Env(new EnvRecord(ASSERT_FORMAT), outer);
        EnvRecord unit = outer.level();
        env.level().setField(0, "T", (Value) paramT);
        if (Word.U.fromValue(unit.getField(0, "")) == null) {
            unit.setField(0, "", (Value) ccall_WxI(global("rtCacheExplicitMake"), 15));
        }
        // The same key record goes to rtCacheCheck and rtCacheAdd.
        Word[] key = {paramT};
        Record keyRecord = new Record(SIZED_VALUES_FORMAT);
        keyRecord.setField(0, "size", Value.U.fromSInt(1));
        keyRecord.setField(1, "values", Value.U.fromArray(key));
        MultiRecord hit = ccall_MxWW(global("rtCacheCheck"),
            Word.U.fromValue(unit.getField(0, "")), Word.U.fromRec(keyRecord));
        // Field 1 is the hit flag; field 0 is the package on a hit.
        if (Word.U.fromValue(hit.getField(1, "found")).toBool()) {
            return Word.U.fromValue(hit.getField(0, "value"));
        }
        Word made = ccall_WxC(global("domainMake"), new Clos(env, assertLevel0Fn));
        return ccall_WxWWW(global("rtCacheAdd"), Word.U.fromValue(unit.getField(0, "")),
            Word.U.fromRec(keyRecord), made);
    }

    private Fn assertLevel0Fn = new Fn("C6_addLevel0") {
        public Value ocall(Env env, Value... vals) {
            return assertLevel0(env, Word.U.fromValue(vals[0]));
        }
    };

    private Clos assertLevel0(Env outer, Word domain) {
        Env env = new Env(null, outer);
        Word paramT = Word.U.fromValue(outer.level().getField(0, "T"));
        ccall_WxWW(global("domainAddNameFn!"), domain,
            ccall_WxAW(global("rtSingleParamNameFn"), "Assert\0".toCharArray(), paramT));
        ccall_WxWI(global("domainAddHash!"), domain,
            foamj.Math.hashCombine(ccall_IxW(global("domainHash!"), paramT), ASSERT_HASH));
        return new Clos(env, assertLevel1Fn);
    }

    private Fn assertLevel1Fn = new Fn("C7_addLevel1") {
        public Value ocall(Env env, Value... vals) {
            return (Value) assertLevel1(env, Word.U.fromValue(vals[0]));
        }
    };

    /**
     * Exports assertEquals: (T, T) -> () and assertEquals: (String, T, T) -> (). T must export
     * =: (T, T) -> Boolean, and <<: (TextWriter, T) -> TextWriter for the message of a failure.
     */
    private Word assertLevel1(Env outer, Word domain) {
        Env env = new Env(new EnvRecord(ASSERT_LEVEL_FORMAT), outer);
        EnvRecord level = env.level();
        Word paramT = Word.U.fromValue(outer.parent().level().getField(0, "T"));
        ccall_WxW(global("domainMakeDispatch"), domain);
        int t = ccall_IxW(global("domainHash!"), paramT);
        int pairArgs = foamj.Math.hashCombine(t, foamj.Math.hashCombine(t, MAP_HASH));
        int equalsType = foamj.Math.hashCombine(MAP_ARROW, pairArgs);
        int equalsMessageType = foamj.Math.hashCombine(MAP_ARROW, foamj.Math.hashCombine(t,
            foamj.Math.hashCombine(t, foamj.Math.hashCombine(STRING_HASH, MAP_HASH))));
        int equalType = foamj.Math.hashCombine(BOOLEAN_HASH,
            foamj.Math.hashCombine(MAP_ARROW, pairArgs));
        int printType = foamj.Math.hashCombine(TEXT_WRITER_HASH, foamj.Math.hashCombine(MAP_ARROW,
            foamj.Math.hashCombine(t, foamj.Math.hashCombine(TEXT_WRITER_HASH, MAP_HASH))));
        level.setField(0, "assertEquals", new Clos(env, assertEqualsFn));
        level.setField(1, "assertEquals", new Clos(env, assertEqualsMessageFn));
        level.setField(2, "=", delayedExport("stdGetWordWordRetWord0", paramT, EQUAL, equalType));
        level.setField(3, "<<",
            delayedExport("stdGetWordWordRetWord0", paramT, LESS_LESS, printType));
        Word[] names = {Word.U.fromSInt(ASSERT_EQUALS), Word.U.fromSInt(ASSERT_EQUALS)};
        Word[] types = {Word.U.fromSInt(equalsType), Word.U.fromSInt(equalsMessageType)};
        Word[] values = {Word.U.fromValue(level.getField(0, "assertEquals")),
            Word.U.fromValue(level.getField(1, "assertEquals"))};
        ccall_XxWRRR(global("domainAddExports!"), domain, sizeNsizeValues(names),
            sizeNsizeValues(types), sizeNsizeValues(values));
        return domain;
    }

    private Fn assertEqualsFn = new Fn("C8_assertEquals") {
        public Value ocall(Env env, Value... vals) {
            assertEquals(env, null, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
            return null;
        }
    };

    private Fn assertEqualsMessageFn = new Fn("C9_assertEquals") {
        public Value ocall(Env env, Value... vals) {
            assertEquals(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]),
                Word.U.fromValue(vals[2]));
            return null;
        }
    };

    /**
     * Returns when expected = actual. Otherwise fails with "Expected <expected>, got <actual>",
     * after "<label>: " when a label is given, the values written with T's <<.
     */
    private void assertEquals(Env env, Word label, Word expected, Word actual) {
        EnvRecord level = env.level();
        if (ccall_WxWW(Clos.fromValue(level.getField(2, "=")), expected, actual).toBool()) {
            return;
        }
        // Levels up from here: addLevel0's, Assert(T)'s, then the module's.
        EnvRecord unit = env.nthParent(3).level();
        Clos print = Clos.fromValue(level.getField(3, "<<"));
        Word buffer = ccall_Wx(Clos.fromValue(unit.getField(4, "new")));
        Record port = (Record) ccall_WxW(Clos.fromValue(unit.getField(5, "coerce")), buffer);
        if (label != null) {
            write(port, label);
            write(port, Word.U.fromArray(": \0".toCharArray()));
        }
        write(port, Word.U.fromArray("Expected \0".toCharArray()));
        port = (Record) ccall_WxWW(print, port, expected);
        write(port, Word.U.fromArray(", got \0".toCharArray()));
        port = (Record) ccall_WxWW(print, port, actual);
        // A StringBuffer is a record {0 sz, 1 str}; str holds what was written, NUL-terminated.
        Word message = Word.U.fromValue(((Record) buffer).getField(1, "str"));
        ccall_WxW(Clos.fromValue(unit.getField(2, "fail")), message);
    }

    /** Writes the characters of a NUL-terminated string through the port's write. */
    private static void write(Record port, Word text) {
        char[] chars = (char[]) Word.U.toArray(text);
        Clos put = Clos.fromValue(port.getField(0, "write"));
        for (int i = 0; i < chars.length && chars[i] != '\0'; i++) {
            ccall_XxW(put, Word.U.fromChar(chars[i]));
        }
    }

    /*
     * Loaders of the imported units: each loads its unit once and returns its domain.
     */

    private Fn symtabInitFn = new Fn("C10_ald__symtab_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            return (Value) load(env, 8, ald_symtab_init, "ald_symtab_TextWriter_797017709");
        }
    };

    private Fn basicInitFn = new Fn("C11_sit__basic_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            return (Value) load(env, 10, sit_basic_init, "sit_basic_String_092819591");
        }
    };

    private Fn stringInitFn = new Fn("C12_sal__string_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            return (Value) load(env, 12, sal_string_init, "sal_string_StringBuffer_838825578");
        }
    };

    /**
     * The flag is set before the load, so a nested call made while the unit loads skips it.
     */
    private static Word load(Env env, int flag, Clos unitInit, String global) {
        EnvRecord unit = env.level();
        if (!unit.getField(flag, "").toBool()) {
            unit.setField(flag, "", Value.U.fromBool(true));
            ccall_Xx(unitInit);
        }
        return Word.U.fromValue(Globals.getGlobal(global));
    }

    /*
     * Helpers
     */

    private static Clos global(String name) {
        return Clos.fromValue(Globals.getGlobal(name));
    }

    private static void ccall_Xx(Clos f) {
        f.call(new Value[] {});
    }

    private static void ccall_XxW(Clos f, Word x1) {
        f.call(new Value[] {(Value) x1});
    }

    private static void ccall_XxWW(Clos f, Word x1, Word x2) {
        f.call(new Value[] {(Value) x1, (Value) x2});
    }

    private static void ccall_XxWRRR(Clos f, Word x1, Record x2, Record x3, Record x4) {
        f.call(new Value[] {(Value) x1, x2, x3, x4});
    }

    private static Word ccall_Wx(Clos f) {
        return Word.U.fromValue(f.call(new Value[] {}));
    }

    private static Word ccall_WxW(Clos f, Word x1) {
        return Word.U.fromValue(f.call(new Value[] {(Value) x1}));
    }

    private static Word ccall_WxWW(Clos f, Word x1, Word x2) {
        return Word.U.fromValue(f.call(new Value[] {(Value) x1, (Value) x2}));
    }

    private static Word ccall_WxWWW(Clos f, Word x1, Word x2, Word x3) {
        return Word.U.fromValue(f.call(new Value[] {(Value) x1, (Value) x2, (Value) x3}));
    }

    private static Word ccall_WxWI(Clos f, Word x1, int x2) {
        return Word.U.fromValue(f.call(new Value[] {(Value) x1, Value.U.fromSInt(x2)}));
    }

    private static Word ccall_WxWII(Clos f, Word x1, int x2, int x3) {
        return Word.U.fromValue(f.call(new Value[] {(Value) x1, Value.U.fromSInt(x2),
            Value.U.fromSInt(x3)}));
    }

    private static Word ccall_WxI(Clos f, int x1) {
        return Word.U.fromValue(f.call(new Value[] {Value.U.fromSInt(x1)}));
    }

    private static Word ccall_WxC(Clos f, Clos x1) {
        return Word.U.fromValue(f.call(new Value[] {x1}));
    }

    private static Word ccall_WxCI(Clos f, Clos x1, int x2) {
        return Word.U.fromValue(f.call(new Value[] {x1, Value.U.fromSInt(x2)}));
    }

    private static Word ccall_WxA(Clos f, char[] x1) {
        return Word.U.fromValue(f.call(new Value[] {Value.U.fromArray(x1)}));
    }

    private static Word ccall_WxAW(Clos f, char[] x1, Word x2) {
        return Word.U.fromValue(f.call(new Value[] {Value.U.fromArray(x1), (Value) x2}));
    }

    private static int ccall_IxW(Clos f, Word x1) {
        return f.call(new Value[] {(Value) x1}).toSInt();
    }

    private static Clos ccall_CxW(Clos f, Word x1) {
        return Clos.fromValue(f.call(new Value[] {(Value) x1}));
    }

    /** The result holds several values and is read as a MultiRecord. */
    private static MultiRecord ccall_MxWW(Clos f, Word x1, Word x2) {
        return f.call(new Value[] {(Value) x1, (Value) x2}).toMulti();
    }

    private static Record sizeNsizeValues(Word[] values) {
        Record r = new Record(SIZED_NSIZE_VALUES_FORMAT);
        r.setField(0, "size", Value.U.fromSInt(values.length));
        r.setField(1, "nsize", Value.U.fromSInt(values.length));
        r.setField(2, "values", (Value) Word.U.fromArray(values));
        return r;
    }
}
