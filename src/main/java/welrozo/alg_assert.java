/*
 * Builds, at load time, a domain Assert(T) and an extension of it. run() calls c0_alg__assert,
 * which makes a 16-slot root environment, registers two global closures (C1 for the domain, C8 for
 * the extension), records the export id/name table and wires lazy imports from sal_string,
 * sit_basic and tst_assert. Applying either global closure to a T looks T up in a cache kept in
 * the root environment. On a miss, domainMake or extendMake is handed a callback that fills in
 * names, hashes, exports, category defaults and the assertZero and assertNotZero operations.
 * Nested closures find their data by walking a fixed number of parent levels, so each method's
 * environment layout is what deeper methods depend on.
 */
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
 * Runtime code for the alg_assert unit, which defines the domain Assert(T).
 */
public class alg_assert implements FoamClass {

    /**
     * Only stores state and builds closures; nothing runs until run() is called. The load closures
     * made here are invoked with no arguments: runtime_init once in c0_alg__assert, the other
     * three only from C10–C12, each behind its own flag.
     */
    public alg_assert(FoamContext ctxt) {
        this.ctxt = ctxt;
        // The init closure has no environment. c0_alg__assert makes its own.
        alg_assert_init = new Clos(null, C0_alg__assert);

        // createLoadFn only gives back a closure for the named unit; loading happens when that
        // closure is called.
        runtime_init = ctxt.createLoadFn("runtime");
        sal_string_init = ctxt.createLoadFn("sal_string");
        sit_basic_init = ctxt.createLoadFn("sit_basic");
        tst_assert_init = ctxt.createLoadFn("tst_assert");
    }

    public void run() {
        // The init closure's env is null, so c0_alg__assert builds its root level with no parent.
        // run has no guard of its own, so each call repeats the whole unit initialisation and
        // overwrites the globals.
        alg_assert_init.getProg().ocall(alg_assert_init.getEnv(), new Value[] {});
    }

    /*
     * Unit initialisation for alg_assert
     */
    private Fn C0_alg__assert = new Fn("C0_alg__assert") {
            // Each Fn wrapper unpacks the Value array positionally and converts the result; this
            // one ignores vals because unit initialisation takes no arguments.
            public Value ocall(Env env, Value ... vals) {
                c0_alg__assert(env);
                return null;
            }
        };
    private void c0_alg__assert(Env env) {
        Clos  t0v = null;
        Clos  t1v = null;
        Clos  t2v = null;

        // This level becomes the root that every closure made below captures. Deeper code reaches
        // it by a fixed count of parent() steps, for example three from the level of c3_addLevel1.
        env = new Env(new EnvRecord(INIT_FORMAT), env);
        final EnvRecord lvl0 = env.level();

        // Loaded before any Globals lookup in this method, so noOperation, rtAddStrings,
        // rtLazyDomFrInit and the other runtime names are read only after it has run.
        ccall_Xx(runtime_init);
        Globals.setGlobal("alg_assert", Clos.fromValue(Globals.getGlobal("noOperation")));

		// The three loader closures capture env so that, when called, env.level() is this root and
		// they can read and set the load flags in slots 13–15.
		t0v = new Clos(env, C10_sal__string_MINUS_init); // sal_string.init
		t1v = new Clos(env, C11_sit__basic_MINUS_init); // sit_basic.init
		t2v = new Clos(env, C12_tst__assert_MINUS_init); // tst_assert.init
        // A null here is how c1_Assert knows the cache has not been created yet. It makes the
        // cache on the first call and stores it back in this slot.
        lvl0.setField(4, "", (Value) null); // cache for Assert(T)
		Globals.setGlobal("alg_assert_Assert_807278174", new Clos(env, C1_Assert)); // Assert
        // The same constant is combined with T's hash in c2_addLevel0 and c4_defhash0.
        Clos.fromValue(Globals.getGlobal("alg_assert_Assert_807278174")).getProg().setInfo(0, 131535336);
        lvl0.setField(12, "", (Value) null); // cache for the extension of Assert(T)
		// Same pattern as Assert, but for the extension: slot 12 is its cache and C8_alg__assert
		// fills it lazily.
		Globals.setGlobal("alg_assert_Assert_130437500", new Clos(env, C8_alg__assert));
        Clos.fromValue(Globals.getGlobal("alg_assert_Assert_130437500")).getProg().setInfo(0, 131535336);
        // flags: library units already loaded
        lvl0.setField(13, "", Value.U.fromBool(false));
        // The flags must be false before t0v, t1v or t2v can run, because C10–C12 read them with
        // toBool. They are set here, before the first of those closures is handed to the runtime.
        lvl0.setField(14, "", Value.U.fromBool(false));
        lvl0.setField(15, "", Value.U.fromBool(false));

        {
            // register the names of the exported operations
            final Word[] exportIds = new Word[2];
            final Word[] exportNames = new Word[2];
            // Ids and names are parallel arrays paired by index. 267211960 goes with assertNotZero
            // and 561886028 with assertZero. c3_addLevel1 uses the same ids when it exports or
            // looks up these operations.
            exportIds[0] = Word.U.fromSInt(267211960);
            exportNames[0] = Word.U.fromArray("assertNotZero\0".toCharArray());
            exportIds[1] = Word.U.fromSInt(561886028);
            exportNames[1] = Word.U.fromArray("assertZero\0".toCharArray());

            final Record t0 = new Record(SIZED_NSIZE_VALUES_FORMAT);
            t0.setField(0, "size", Value.U.fromSInt(2));
            t0.setField(1, "nsize", Value.U.fromSInt(2));
            t0.setField(2, "values", (Value) Word.U.fromArray(exportIds));
            final Record t1 = new Record(SIZED_NSIZE_VALUES_FORMAT);
            t1.setField(0, "size", Value.U.fromSInt(2));
            t1.setField(1, "nsize", Value.U.fromSInt(2));
            t1.setField(2, "values", (Value) Word.U.fromArray(exportNames));


            // size and nsize are both 2, matching the length of each array. The call returns
            // nothing that is kept.
            ccall_XxWW(Clos.fromValue(Globals.getGlobal("rtAddStrings")), Word.U.fromRec(t0), Word.U.fromRec(t1));
        }
        // sal_string.StringBuffer
        lvl0.setField(1, "StringBuffer",
                      (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), t0v, 0));
        // The dom slots (9, 10, 11) hold each lazy domain as a Word. rtDelayedGetExport! reads an
        // export from it using the two ints as given, and a stdGet* adapter turns the result into
        // a closure stored in its own slot.
        lvl0.setField(9, "dom", (Value) Word.U.fromValue(lvl0.getField(1, "StringBuffer")));
        lvl0.setField(8, "new",
                      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetRetWord0")),
                                ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                            Word.U.fromValue(lvl0.getField(9, "dom")),
                                            318528389, 973902346)));
        lvl0.setField(7, "coerce",
                      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                            Word.U.fromValue(lvl0.getField(9, "dom")),
                                            770345191, 182976024)));
        // sit_basic.String
        lvl0.setField(3, "String", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), t1v, 0));
        // sit_basic is reached through t1v with index 0, so C11 returns String. In this file t1v
        // is never given index 1.
        lvl0.setField(10, "dom", (Value) Word.U.fromValue(lvl0.getField(3, "String")));
        lvl0.setField(6, "+",
                      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                            Word.U.fromValue(lvl0.getField(10, "dom")),
                                            200084, 337920635)));
        // tst_assert.GeneralAssert
        lvl0.setField(2, "GeneralAssert",
                      (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), t2v, 0));
        // GeneralAssert uses t2v with index 0. The local Assert below uses the same loader with
        // index 1, for which C12 returns the tst_assert Assert closure, wrapped by rtDelayedInit!.
        lvl0.setField(11, "dom", (Value) Word.U.fromValue(lvl0.getField(2, "GeneralAssert")));
        lvl0.setField(5, "fail",
                      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                            Word.U.fromValue(lvl0.getField(11, "dom")),
                                            378948160, 1009130417)));
        // local Assert
        lvl0.setField(0, "Assert",
                ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), t2v, 1)));
    }

    // Assert(T): looks up the domain for T in the cache, creating it if needed.
    private Fn C1_Assert = new Fn("C1_Assert") {
            public Value ocall(Env env, Value ... vals) {
                Word ret4 = c1_Assert(env, Word.U.fromValue(vals[0]));
                return (Value) ret4;
            }
        };
    /**
     * Returns one domain per distinct T: the key is a one-element record holding T, and the cached
     * value is returned when rtCacheCheck finds it. The first call takes labels -1 → 3 (make
     * cache) → 1 (miss, build and add) → return. A later call with the same T takes -1 → 1 → 0 →
     * return.
     */
    private Word c1_Assert(Env env, Word paramT) {
		boolean     t2v = false;
		Word        t3v = null;
		Word        t5v = null;

        // T is stored in a fresh level so that the C2 closure made below can read it one level up.
        env = new Env(new EnvRecord(ASSERT_FORMAT), env);
        final EnvRecord lvl0 = env.level();

        // The closure's env is the root level, so the parent here holds the cache in slot 4.
        final EnvRecord lvl1 = env.parent().level();
        lvl0.setField(0, "T", (Value) paramT); // Assert's parameter
        // The cache key is a one-element record. Its single value is set to T in case 1 before
        // each lookup.
        final Word[] t17 = new Word[1];
        final Record t18 = new Record(SIZED_VALUES_FORMAT);
        t18.setField(0, "size", Value.U.fromSInt(1));
        t18.setField(1, "values", Value.U.fromArray(t17));
        int label36 = -1;
        while (true) {
            switch (label36) {
            case -1:
                if (Word.U.fromValue(lvl1.getField(4, "")) == null) { // cache not made yet
                    label36 = 3;
                    continue;
                }
            // Reached by falling through from case -1 when the cache already exists, or from case
            // 3 right after it is made.
            case 1:
                {
                    t17[0] = Word.U.fromValue(lvl0.getField(0, "T"));
                    // rtCacheCheck answers with a two-field record: the cached value and a found
                    // flag. The value is used only when found is true.
                    final MultiRecord t19 = ccall_WWxWW(Clos.fromValue(Globals.getGlobal("rtCacheCheck")),
                            Word.U.fromValue(lvl1.getField(4, "")),
                            Word.U.fromRec(t18));
                    t3v = Word.U.fromValue(t19.getField(0, "value"));
                    t5v = Word.U.fromValue(t19.getField(1, "found"));
                    t2v = t5v.toBool();
                    if (t2v) { /* found in cache */
                        label36 = 0;
                        continue;
                    }
                    // not cached: make the domain and add it to the cache
                    t3v = ccall_WxC(Clos.fromValue(Globals.getGlobal("domainMake")), new Clos(env, C2_addLevel0));
                    // The value returned is rtCacheAdd's result, not domainMake's, so callers get
                    // whatever the cache holds for this key.
                    t3v = ccall_WxWWW(Clos.fromValue(Globals.getGlobal("rtCacheAdd")),
                            Word.U.fromValue(lvl1.getField(4, "")),
                            Word.U.fromRec(t18), t3v);
                    break;
                }
            case 0:
                break;
            case 3:
                // 15 is passed through unchanged to rtCacheExplicitMake. The new cache is written
                // to the root slot, so only the first call ever takes this path.
                lvl1.setField(4, "",
                              (Value) ccall_WxI(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
                label36 = 1;
                continue;
            default:
                continue;
            }
            return t3v;
        }
    }

    // First level of the domain: name and hash.
    private Fn C2_addLevel0 = new Fn("C2_addLevel0") {
            public Value ocall(Env env, Value ... vals) {
                Clos ret7 = c2_addLevel0(env, Word.U.fromValue(vals[0]));
                return ret7;
            }
        };
    /**
     * First stage of domainMake: it gives the domain a name built from "Assert" and T, and a hash
     * combining T's hash with the unit constant. It returns the closure for the second stage.
     */
    private Clos c2_addLevel0(Env env, Word domain) {
        // Adds a level with no record. Because of it, closures made here reach the Assert level at
        // parent().parent() and the root three levels up, which c3, c4, c6 and c7 all rely on.
        env = new Env(null, env);
        final EnvRecord lvl1 = env.parent().level();

            // /* Add names to domain */
        ccall_WxWW(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), domain,
                ccall_WxAW(Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")), "Assert\0".toCharArray(),
                        Word.U.fromValue(lvl1.getField(0, "T"))));  // lvl1.T is Assert's arg

            // /* Add hash to domain */
        ccall_WxWI(Clos.fromValue(Globals.getGlobal("domainAddHash!")), domain,
        foamj.Math.hashCombine(
                ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")),
                        Word.U.fromValue(lvl1.getField(0, "T"))), 131535336));

            // /* then recurse to deeper levels */
            return new Clos(env, C3_addLevel1);
    }

    // Second level of the domain: exports, defaults and imports.
    private Fn C3_addLevel1 = new Fn("C3_addLevel1") {
            public Value ocall(Env env, Value ... vals) {
                Word ret8 = c3_addLevel1(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
                return (Value) ret8;
            }
        };
    /**
     * Second stage of domainMake: it hashes the exports and adds category defaults. Then it binds
     * << and zero? from T and decides where assertZero and assertNotZero come from. It always
     * returns the domain it was given.
     */
    private Word c3_addLevel1(Env env, Word domain, Word hashcode) {
        int         tHash = 0; // hash code of T
        int         lessLessHash = 0, zeroHash = 0;
		Clos        t9v = null;
		Clos        t11v = null;

        // This level follows ADD_LEVEL_FORMAT. c6_assertZero and c7_assertNotZero read its << and
        // zero? slots through env.level().
        env = new Env(new EnvRecord(ADD_LEVEL_FORMAT), env);

        final EnvRecord lvl0 = env.level();
        // Two levels up: past the empty level added in c2_addLevel0 to the Assert level that holds
        // T.
        final EnvRecord lvl2 = env.parent().parent().level();
        final Word[] t2 = new Word[2]; // export ids
        final Word[] t3 = new Word[2]; // export hashes
        final Word[] t4 = new Word[2]; // export closures
        // /* compute domainMakeDispatch(dom) which returns a word */
        final Word t7v = ccall_WxW(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")), domain);
        t9v = new Clos(env, C6_assertZero);
        t11v = new Clos(env, C7_assertNotZero);
        tHash = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl2.getField(0, "T")));
        // Evaluated innermost first: h1 = hashCombine(tHash, 102896482), h2 = hashCombine(32236,
        // h1), lessLessHash = hashCombine(182752316, h2). The result depends on T only through
        // tHash.
        lessLessHash = foamj.Math.hashCombine(
                182752316,
                foamj.Math.hashCombine(
                        32236,
                        foamj.Math.hashCombine(
                                tHash,
                                102896482)));
        final int t17v = foamj.Math.hashCombine(tHash, 51489085);
        // exportHash is shared by both operations. zeroHash is built on top of it, as
        // hashCombine(740244383, hashCombine(32236, hashCombine(tHash, 51489085))).
        final int exportHash = foamj.Math.hashCombine(32236, t17v);
        zeroHash = foamj.Math.hashCombine(740244383, exportHash);

        // t5, t6 and t13 wrap the id, hash and closure arrays. These start as null elements and
        // are filled only in case 0 below, after domainAddExports! has been called.
        final Record t5 = new Record(SIZED_NSIZE_VALUES_FORMAT);
        t5.setField(0, "size", Value.U.fromSInt(2));
        t5.setField(1, "nsize", Value.U.fromSInt(2));
        t5.setField(2, "values", (Value) Word.U.fromArray(t2));
        final Record t6 = new Record(SIZED_NSIZE_VALUES_FORMAT);
        t6.setField(0, "size", Value.U.fromSInt(2));
        t6.setField(1, "nsize", Value.U.fromSInt(2));
        t6.setField(2, "values", (Value) Word.U.fromArray(t3));
        final Record t13 = new Record(SIZED_NSIZE_VALUES_FORMAT);
        t13.setField(0, "size", Value.U.fromSInt(2));
        t13.setField(1, "nsize", Value.U.fromSInt(2));
        t13.setField(2, "values", (Value) Word.U.fromArray(t4));

        // Called before the local closures are placed into t2–t4. On the dispatch path the arrays
        // are never filled.
        ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("domainAddExports!")), domain,
                t5, t6, t13);
        // /* build category and add its defaults */
        ccall_WxWWW(Clos.fromValue(Globals.getGlobal("domainAddDefaults!")), domain,
                ccall_WxCCW(Clos.fromValue(Globals.getGlobal("categoryMake")),
                        new Clos(env, C5_Assert), new Clos(env, C4_defhash0),
                        ccall_WxAW(Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")), "Assert\0".toCharArray(),
                                Word.U.fromValue(lvl2.getField(0, "T")))), t7v);

        // dom is T itself, so << and zero? are fetched as T's own exports, keyed by lessLessHash
        // and zeroHash.
        lvl0.setField(4, "dom", (Value) Word.U.fromValue(lvl2.getField(0, "T")));
        lvl0.setField(2, "<<", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                        Word.U.fromValue(lvl0.getField(4, "dom")), 51492426, lessLessHash)));
        lvl0.setField(3, "zero?", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                    Word.U.fromValue(lvl0.getField(4, "dom")), 206475020, zeroHash)));

        final Word t8v = Word.U.fromValue(lvl2.getField(0, "T"));
            int label31 = -1;
            while (true) {
                switch (label31) {
                case -1:
                    // The export test on T picks the path. If it succeeds, case 0 uses and exports
                    // the local closures t9v and t11v. Otherwise both operations are taken from
                    // the dispatch word under exportHash.
                    if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                            t8v, 51482908, 803039847)) {
                        label31 = 0;
                        continue;
                    }
                    // take the operations from the dispatch vector
                    lvl0.setField(0, "assertNotZero",
                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetNOp0")),
                                ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t7v,
                                        267211960, exportHash)));
                    lvl0.setField(1, "assertZero",
                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetNOp0")),
                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t7v,
                                    561886028, exportHash)));
                    break;
                case 0:
                    // use the local implementations and export them
                    lvl0.setField(1, "assertZero", t9v);
                        // Here index 0 is assertZero and index 1 is assertNotZero, each id paired
                        // with exportHash. This is the opposite order to the name table in
                        // c0_alg__assert, but each id still matches its name there.
                        t2[0] = Word.U.fromSInt(561886028);
                        t3[0] = Word.U.fromSInt(exportHash);
                        t4[0] = Word.U.fromClos(Clos.fromValue(lvl0.getField(1, "assertZero")));
                    lvl0.setField(0, "assertNotZero", t11v);
                    t2[1] = Word.U.fromSInt(267211960);
                    t3[1] = Word.U.fromSInt(exportHash);
                    t4[1] = Word.U.fromClos(Clos.fromValue(lvl0.getField(0, "assertNotZero")));
                    label31 = 1;
                    continue;
                case 1:
                    break;
                default:
                    continue;
                }
                return domain;
            } // while (true)
    }

    // Default hash of the category Assert(T).
    private Fn C4_defhash0 = new Fn("C4_defhash0") {
            public Value ocall(Env env, Value ... vals) {
                int ret1 = c4_defhash0(env);
                return Value.U.fromSInt(ret1);
            }
        };
    /**
     * Reads T two levels above the env it receives and returns the same combination c2_addLevel0
     * stores as the domain hash.
     */
    private int c4_defhash0(Env env) {
        final Env env5 = env.parent().parent();
        final EnvRecord lvl3 = env5.level();
        return foamj.Math.hashCombine(
                ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl3.getField(0, "T"))),
                131535336);
    }

    // Fills the category of Assert(T).
    private Fn C5_Assert = new Fn("C5_Assert") {
            public Value ocall(Env env, Value ... vals) {
                c5_Assert(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
                return null;
            }
        };
    /**
     * Adds three empty export tables (size and nsize 0) to the category. It then runs the same
     * export test on T as c3_addLevel1 before returning.
     */
    private void c5_Assert(Env env, Word self, Word dom) {
        final Env env5 = env.parent().parent();
        final EnvRecord lvl3 = env5.level();
		Word[]      t6v = null;
		int         t8v = 0;
            final Word[] t0 = new Word[0];
            final Word[] t1 = new Word[0];
            final Word[] t2 = new Word[0];
            final Record t3 = new Record(SIZED_NSIZE_VALUES_FORMAT);
            t3.setField(0, "size", Value.U.fromSInt(0));
            t3.setField(1, "nsize", Value.U.fromSInt(0));
            t3.setField(2, "values", (Value) Word.U.fromArray(t0));
            final Record t4 = new Record(SIZED_NSIZE_VALUES_FORMAT);
            t4.setField(0, "size", Value.U.fromSInt(0));
            t4.setField(1, "nsize", Value.U.fromSInt(0));
            t4.setField(2, "values", (Value) Word.U.fromArray(t1));
            final Record t5 = new Record(SIZED_NSIZE_VALUES_FORMAT);
            t5.setField(0, "size", Value.U.fromSInt(0));
            t5.setField(1, "nsize", Value.U.fromSInt(0));
            t5.setField(2, "values", (Value) Word.U.fromArray(t2));
            ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), self, t3, t4, t5);
                    final Word t7v = Word.U.fromValue(lvl3.getField(0, "T"));
                    int label37 = -1;
                    while (true) {
                        switch (label37) {
                        case -1:
                            // Both outcomes set t8v to 0, so the check after the switch jumps to
                            // case 2 and the method returns after the export tables have been
                            // added.
                            if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t7v,
                                    51482908, 803039847)) {
                                label37 = 0;
                                continue;
                            }
                            t8v = 0;
                            break;
                        case 0:
                            t8v = 0;
                            label37 = 1;
                            continue;
                        case 1:
                            break;
                        case 2:
                            return;
                        default:
                            continue;
                        }
                        if (t8v == 0) {
                            label37 = 2;
                            continue;
                        }
                        t6v[t8v] = null;
                        t8v++;
                        label37 = 1;
                    }
    }

    // assertZero(a): on failure prints the message and calls error.
    private Fn C6_assertZero = new Fn("C6_assertZero") {
            public Value ocall(Env env, Value ... vals) {
                c6_assertZero(env, Word.U.fromValue(vals[0]));
                return null;
            }
        };
    /**
     * Fails only when zero?(a) is false. It then prints a message built from a to stdout, adds a
     * newline and passes the message to error. When a is zero it returns at once through the break
     * in case -1.
     */
    private void c6_assertZero(Env env, Word a) {
		boolean     atEnd = false;
		int         code = 0;
		int         pos = 0;
		int         limit = 0;
		int         i = 0;
		int         next = 0;
		Record      buffer = null;
		Record      out = null;
		Env         newEnv = null;
		Env         failEnv = null;
		Object      message = null;
		char        ch = '\0';
		// env.level() is the ADD_LEVEL_FORMAT level of c3_addLevel1, where slot 3 is zero? and
		// slot 2 is <<. Three parents up is the root level with new, coerce, fail and +.
		final EnvRecord lvl1 = env.level();
		// Counting from c3's level: the empty level from c2, then the Assert level, then the root.
		final EnvRecord lvl4 = env.parent().parent().parent().level();
		int label17 = -1;
			while (true) {
				switch (label17) {
				case -1:
					if (!ccall_WxW(Clos.fromValue(lvl1.getField(3, "zero?")), a).toBool()) {
						label17 = 0;
						continue;
					}
					break;
				case 0:
				{
					// write a into a new string buffer
					Clos.fromValue(lvl4.getField(8, "new")).getEnv().ensure();
					newEnv = Clos.fromValue(lvl4.getField(8, "new")).getEnv();
					buffer = new Record(STRING_FORMAT);
					buffer.setField(0, "sz", (Value) Word.U.fromSInt(0));
					buffer.setField(1, "str", (Value) ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
							Word.U.fromValue(newEnv.nthParent(2).level().getField(27, "empty"))));
					// a is written through T's << into the coerced buffer. buffer's str is read
					// only after this call, so the text follows the prefix.
					ccall_WxWW(Clos.fromValue(lvl1.getField(2, "<<")),
								ccall_WxW(Clos.fromValue(lvl4.getField(7, "coerce")), Word.U.fromRec(buffer)), a);
					// build the failure message
					Clos.fromValue(lvl4.getField(5, "fail")).getEnv().ensure();
					failEnv = Clos.fromValue(lvl4.getField(5, "fail")).getEnv();
					// The message is kept as a raw char array because the print loop indexes it
					// and stops at the first character with code 0.
					message = Word.U.toArray(ccall_WxWW(Clos.fromValue(lvl4.getField(6, "+")),
							Word.U.fromArray("Expected 0, got \0".toCharArray()),
							Word.U.fromValue(buffer.getField(1, "str"))));
					// stdout is taken from the level two above fail's env, the same level that
					// later supplies error in slot 11.
					out = (Record) ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
							Word.U.fromValue(failEnv.nthParent(2).level().getField(9, "stdout")));
				}
				case 3:
					// Entry to the print loop: i starts at 0, and case 9 sets next to 5 and pos to
					// i before falling into case 4.
					i = 0;
				case 9:
					next = 5;
					pos = i;
				case 4:
					// write the message to stdout character by character
					ch = ((char[]) message)[pos];
					code = ch;
					atEnd = code == 0;
					if (atEnd) {
						label17 = 2;
						continue;
					}
					// Each character is written on its own through out's write closure. next
					// decides the following state, and on this path it stays 5.
					ccall_XxW(Clos.fromValue(out.getField(0, "write")), Word.U.fromChar(ch));
					switch (next) {
					case 0:
						label17 = 3;
						continue;
					case 1:
						label17 = 5;
						continue;
					case 2:
						label17 = 6;
						continue;
					case 3:
						label17 = 7;
						continue;
					case 4:
						label17 = 8;
						continue;
					case 5:
						label17 = 10;
						continue;
					default:
						continue;
					}
				case 1:
					break;
				case 5:
					if (++i <= limit) {
						label17 = 11;
						continue;
					}
				case 2:
				{
					// The newline is written only after the last character. error receives the
					// same char array that was printed.
					ccall_XxW(Clos.fromValue(out.getField(0, "write")), Word.U.fromChar('\n'));
					ccall_WxW(Clos.fromValue(failEnv.nthParent(2).level().getField(11, "error")), Word.U.fromArray(message));
					label17 = 1;
					continue;
				}
				case 6:
					if (limit <= ++i) {
						label17 = 12;
						continue;
					}
					label17 = 2;
					continue;
				case 7:
					i++;
					next = 3;
					pos = i;
					label17 = 4;
					continue;
				case 8:
					if (++i <= limit) {
						label17 = 13;
						continue;
					}
					label17 = 2;
					continue;
				case 10:
					i++;
					label17 = 9;
					continue;
				case 11:
					next = 1;
					pos = i;
					label17 = 4;
					continue;
				case 12:
					next = 2;
					pos = i;
					label17 = 4;
					continue;
				case 13:
					next = 4;
					pos = i;
					label17 = 4;
					continue;
				default:
					continue;
				}
				return;
			}
        }


    // assertNotZero(a): on failure prints the message and calls error.
    private Fn C7_assertNotZero = new Fn("C7_assertNotZero") {
            public Value ocall(Env env, Value ... vals) {
                c7_assertNotZero(env, Word.U.fromValue(vals[0]));
                return null;
            }
        };
    /**
     * Mirrors c6_assertZero with the test reversed: a non-zero a returns through case 1. A zero a
     * builds and prints the message and calls error. Here the read-and-write step sits after the
     * switch rather than in a case.
     */
    private void c7_assertNotZero(Env env, Word a) {
		boolean     atEnd = false;
		int         code = 0;
		int         pos = 0;
		int         limit = 0;
		int         i = 0;
		int         next = 0;
		Record      buffer = null;
		Record      out = null;
		Env         newEnv = null;
		Env         failEnv = null;
		Object      message = null;
		char        ch = '\0';
		final EnvRecord lvl1 = env.level();
		final EnvRecord lvl4 = env.parent().parent().parent().level();
		int label17 = -1;
			while (true) {
				switch (label17) {
				case -1:
				{
					// zero? false means a is not zero, so label 1 leads straight to the return in
					// case 1.
					if (!ccall_WxW(Clos.fromValue(lvl1.getField(3, "zero?")), a).toBool()) {
						label17 = 1;
						continue;
					}
					// write a into a new string buffer
					Clos.fromValue(lvl4.getField(8, "new")).getEnv().ensure();
					newEnv = Clos.fromValue(lvl4.getField(8, "new")).getEnv();
					buffer = new Record(STRING_FORMAT);
					buffer.setField(0, "sz", (Value) Word.U.fromSInt(0));
					buffer.setField(1, "str", (Value) ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
							Word.U.fromValue(newEnv.nthParent(2).level().getField(27, "empty"))));
					ccall_WxWW(Clos.fromValue(lvl1.getField(2, "<<")),
								ccall_WxW(Clos.fromValue(lvl4.getField(7, "coerce")), Word.U.fromRec(buffer)), a);
					// build the failure message
					Clos.fromValue(lvl4.getField(5, "fail")).getEnv().ensure();
					failEnv = Clos.fromValue(lvl4.getField(5, "fail")).getEnv();
					message = Word.U.toArray(ccall_WxWW(Clos.fromValue(lvl4.getField(6, "+")),
							Word.U.fromArray("Expected 0, got \0".toCharArray()),
							Word.U.fromValue(buffer.getField(1, "str"))));
					out = (Record) ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
							Word.U.fromValue(failEnv.nthParent(2).level().getField(9, "stdout")));
				}
				// Reached by falling through from case -1 once the message is built. The break at
				// the end of case 9 leaves the switch for the write code below it.
				case 3:
					// As in c6_assertZero, i starts at 0 and case 9 sets next to 5 and pos to i.
					// The break then runs the write step after the switch.
					i = 0;
				case 9:
					next = 5;
					pos = i;
					break;
				case 5:
					if (++i <= limit) {
						label17 = 11;
						continue;
					}
				case 2:
				{
					// After the newline and the error call, control falls into case 1 and returns.
					// Any return from error also ends here.
					ccall_XxW(Clos.fromValue(out.getField(0, "write")), Word.U.fromChar('\n'));
					ccall_WxW(Clos.fromValue(failEnv.nthParent(2).level().getField(11, "error")), Word.U.fromArray(message));
				}
				case 1:
					return;
				case 4:
					break;
				case 6:
					if (limit <= ++i) {
						label17 = 12;
						continue;
					}
					label17 = 2;
					continue;
				case 7:
					i++;
					next = 3;
					pos = i;
					label17 = 4;
					continue;
				case 8:
					if (++i <= limit) {
						label17 = 13;
						continue;
					}
					label17 = 2;
					continue;
				case 10:
					i++;
					label17 = 9;
					continue;
				case 11:
					next = 1;
					pos = i;
					label17 = 4;
					continue;
				case 12:
					next = 2;
					pos = i;
					label17 = 4;
					continue;
				case 13:
					next = 4;
					pos = i;
					label17 = 4;
					continue;
				default:
					continue;
				}
				// write the message to stdout character by character
				ch = ((char[]) message)[pos];
				// A code of 0 ends the message. Until then every character is written and next,
				// always 5 on this path, sends control to case 10 to move to the following
				// position.
				code = ch;
				atEnd = code == 0;
				if (atEnd) {
					label17 = 2;
					continue;
				}
				ccall_XxW(Clos.fromValue(out.getField(0, "write")), Word.U.fromChar(ch));
				switch (next) {
				case 0:
					label17 = 3;
					continue;
				case 1:
					label17 = 5;
					continue;
				case 2:
					label17 = 6;
					continue;
				case 3:
					label17 = 7;
					continue;
				case 4:
					label17 = 8;
					continue;
				case 5:
					label17 = 10;
					continue;
				default:
					continue;
				}
			}// while(true)
        }


    // Extension of Assert(T): looks up the cache, creating the extension if needed.
    private Fn C8_alg__assert = new Fn("C8_alg__assert") {
            public Value ocall(Env env, Value ... vals) {
                Word ret5 = c8_alg__assert(env, Word.U.fromValue(vals[0]));
                return (Value) ret5;
            }
        };
    /**
     * Same cache logic as c1_Assert, but over root slot 12 and with extendMake. Labels run -1 → 2
     * (make cache) → 1 on the first call, and -1 → 1 afterwards.
     */
    private Word c8_alg__assert(Env env, Word paramT) {
		Word        t2v = null;
		Word        t3v = null;
		Word        t5v = null;
		// T goes into its own level so c9_extend0, whose closure captures this env, can read it
		// from env.level().
		env = new Env(new EnvRecord(ALG_ASSERT_FORMAT), env);
		final EnvRecord lvl00 = env.level();
		final EnvRecord lvl01 = env.parent().level();
		lvl00.setField(0, "T", (Value) paramT); // set T's value in the extension's env
		final Word[] t30 = new Word[1];
		final Record t31 = new Record(SIZED_VALUES_FORMAT);
		t31.setField(0, "size", Value.U.fromSInt(1));
		t31.setField(1, "values", Value.U.fromArray(t30));
		int label20 = -1;
			while (true) {
				switch (label20) {
					case -1:
						if (Word.U.fromValue(lvl01.getField(12, "")) == null) { // cache not made yet
							label20 = 2;
							continue;
						}
					case 1:
					{
						// The key array is filled just before each lookup, so the key record built
						// above always carries this call's T.
						t30[0] = Word.U.fromValue(lvl00.getField(0, "T"));
						final MultiRecord t32 = ccall_WWxWW(Clos.fromValue(Globals.getGlobal("rtCacheCheck")),
								Word.U.fromValue(lvl01.getField(12, "")),
								Word.U.fromRec(t31));
						t3v = Word.U.fromValue(t32.getField(0, "value"));
						t5v = Word.U.fromValue(t32.getField(1, "found"));
						if (t5v.toBool()) { /* found in cache */
							label20 = 0;
							continue;
						}
						// The extension made here is held only long enough to pass to rtCacheAdd.
						// The method returns rtCacheAdd's result.
						t2v = ccall_WxC(Clos.fromValue(Globals.getGlobal("extendMake")), new Clos(env, C9_extend0));
						t3v = ccall_WxWWW(Clos.fromValue(Globals.getGlobal("rtCacheAdd")),
								Word.U.fromValue(lvl01.getField(12, "")),
								Word.U.fromRec(t31),
								t2v);
						break;
					}
					case 0:
						break;
					case 2:
						// 15 is passed through as in c1_Assert. The cache goes into root slot 12,
						// so later calls skip this case.
						lvl01.setField(12, "",
								(Value) ccall_WxI(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
						label20 = 1;
						continue;
					default:
						continue;
				}
				return t3v;
			}
	}

    // Fills the extension with the local and the global Assert(T).
    private Fn C9_extend0 = new Fn("C9_extend0") {
            public Value ocall(Env env, Value ... vals) {
                Clos ret0 = c9_extend0(env, Word.U.fromValue(vals[0]));
                return ret0;
            }
        };
    /**
     * env is the level made in c8_alg__assert, holding T, and its parent is the root. The
     * extension is filled with two domains for T, and nothing is returned.
     */
    private Clos c9_extend0(Env env, Word domain) {
        final Env initEnv = env.parent();
        final EnvRecord lvl1 = env.level();
        final EnvRecord lvl2 = initEnv.level();
        final Word[] t3 = new Word[2];
        // Root slot 0 holds the Assert taken lazily from tst_assert (C12 with index 1), so index 1
        // is that Assert applied to T.
        t3[1] = ccall_WxW(Clos.fromValue(lvl2.getField(0, "Assert")), Word.U.fromValue(lvl1.getField(0, "T")));
        // Index 0 is this unit's own Assert(T) through the global C1 closure. It goes through the
        // cache in c1_Assert, so repeated calls give the cached domain.
        t3[0] = ccall_WxW(Clos.fromValue(Globals.getGlobal("alg_assert_Assert_807278174")), Word.U.fromValue(lvl1.getField(0, "T")));
        final Record t0 = new Record(SIZED_NSIZE_VALUES_FORMAT);
        t0.setField(0, "size", Value.U.fromSInt(2));
        t0.setField(1, "nsize", Value.U.fromSInt(2));
        t0.setField(2, "values", (Value) Word.U.fromArray(t3));
        // size and nsize are both 2, matching t3.
        ccall_WxWR(Clos.fromValue(Globals.getGlobal("extendFill!")), domain, t0);
        return null;
    }

    // Loads sal_string once and returns its StringBuffer.
    private Fn C10_sal__string_MINUS_init = new Fn("C10_sal__string_MINUS_init") {
            public Value ocall(Env env, Value ... vals) {
                Word ret2 = c10_sal__string_MINUS_init(env, vals[0].toSInt());
                return (Value) ret2;
            }
        };
    /**
     * idx is ignored: every call returns StringBuffer once sal_string has been loaded. The default
     * label sits with case -1, so the loop always starts at the flag check.
     */
    private Word c10_sal__string_MINUS_init(Env env, int idx) {
        final EnvRecord lvl6 = env.level();
        int label2 = -1;
        while (true) {
            switch (label2) {
            default: 
                case -1:
                    if (lvl6.getField(13, "").toBool()) {
                        label2 = 0;
                    } else {
                        // The flag is set before loading. A call made again while sal_string is
                        // loading sees true and goes to case 0 rather than loading it a second
                        // time.
                        lvl6.setField(13, "", Value.U.fromBool(true));
                        ccall_Xx(sal_string_init);
                        label2 = 0;
                    }
                    break;
                case 0: {
                    return Word.U.fromValue(Globals.getGlobal("sal_string_StringBuffer_838825578"));
                }
            }; // switch
        }
    }

    // Loads sit_basic once and returns String, or Boolean for idx 1.
    private Fn C11_sit__basic_MINUS_init = new Fn("C11_sit__basic_MINUS_init") {
            public Value ocall(Env env, Value ... vals) {
                Word ret3 = c11_sit__basic_MINUS_init(env, vals[0].toSInt());
                return (Value) ret3;
            }
        };
    /**
     * Same load-once pattern as C10, using flag slot 14. idx 1 returns Boolean and any other idx
     * returns String.
     */
    private Word c11_sit__basic_MINUS_init(Env env, int idx) {
        final EnvRecord lvl7 = env.level();
        int label3 = -1;
        while (true) {
            switch (label3) {
            default: 
                case -1:
                    if (lvl7.getField(14, "").toBool()) {
                        label3 = 0;
                    } else {
                        lvl7.setField(14, "", Value.U.fromBool(true));
                        ccall_Xx(sit_basic_init);
                        label3 = 0;
                    }
                    break;
                case 0: {
                    // For idx 1, control falls out of this block into case 1. Otherwise it returns
                    // String here.
                    if (idx == 1) {
                        label3 = 1;
                    } else {
                        return Word.U.fromValue(Globals.getGlobal("sit_basic_String_092819591"));
                    }
                }
                case 1: {
                    return Word.U.fromValue(Globals.getGlobal("sit_basic_Boolean_780090634"));
                }
            }; // switch
        }
    }

    // Loads tst_assert once and returns GeneralAssert, or Assert for idx 1.
    private Fn C12_tst__assert_MINUS_init = new Fn("C12_tst__assert_MINUS_init") {
            public Value ocall(Env env, Value ... vals) {
                Word ret4 = c12_tst__assert_MINUS_init(env, vals[0].toSInt());
                return (Value) ret4;
            }
        };
    /**
     * Same load-once pattern with flag slot 15. idx 1 returns tst_assert's Assert as a closure
     * word, used for the local Assert, and any other idx returns GeneralAssert.
     */
    private Word c12_tst__assert_MINUS_init(Env env, int idx) {
        final EnvRecord lvl8 = env.level();
        int label4 = -1;
        while (true) {
            switch (label4) {
            default: 
                case -1:
                    if (lvl8.getField(15, "").toBool()) {
                        label4 = 0;
                    } else {
                        lvl8.setField(15, "", Value.U.fromBool(true));
                        ccall_Xx(tst_assert_init);
                        label4 = 0;
                    }
                    break;
                case 0: {
                    if (idx == 1) {
                        label4 = 1;
                    } else {
                        return Word.U.fromValue(Globals.getGlobal("tst_assert_GeneralAssert_056298193"));
                    }
                }
                case 1: {
                    // Converted through Clos.fromValue and Word.U.fromClos, unlike the other
                    // loaders, which return the global as a plain Word.
                    return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("tst_assert_Assert_707996562")));
                }
            }; // switch
        }
    }


    /*
     * Format objects (used to make Record objects)
     */
    private static Format SIZED_VALUES_FORMAT = new Format(2);
        /* size: SInt
           values: Arr Word
        */
    private static Format SIZED_NSIZE_VALUES_FORMAT = new Format(3);
        /* size: SInt
           nsize: SInt
           values: Arr Word
        */
    private static Format ADD_LEVEL_FORMAT = new Format(5);
        /* #0: assertNotZero
           #1: assertZero
           #2: <<
           #3: zero?
           #4: dom
        */
    private static Format ASSERT_FORMAT = new Format(1);
        /* #0: T: Word
        */
    private static Format ALG_ASSERT_FORMAT = new Format(1);
        /* #0: T: Word
        */
    private static Format INIT_FORMAT = new Format(16);
        /* #0: Assert
           #1: StringBuffer
           #2: GeneralAssert
           #3: String
           #4: cache for Assert(T)
           #5: fail
           #6: +
           #7: coerce
           #8: new
           #9, #10, #11: dom
           #12: cache for the extension of Assert(T)
           #13, #14, #15: load flags
         */
    private static Format STRING_FORMAT = new Format(2);
        /* sz: SInt
           str: Arr Char
        */

    /*
     * Closure call helpers
     */
    private static Word ccall_WxWR(Clos f, Word x1, Record x2) {
        Value ret = f.call(new Value[] {
                (Value) x1, x2
            });
        return Word.U.fromValue(ret);
    }
    /**
     * Result of the call is discarded.
     */
    private static void ccall_XxW(Clos f, Word x1) {
        f.call(new Value[] {
                (Value) x1
            });
    }
    private static Word ccall_WxW(Clos f, Word x1) {
        Value ret = f.call(new Value[] {
                (Value) x1
            });
        return Word.U.fromValue(ret);
    }
    private static void ccall_XxWRRR(Clos f, Word x1, Record x2, Record x3,
                                     Record x4) {
        f.call(new Value[] {
                (Value) x1, x2, x3, x4
            });
    }
    private static Word ccall_WxCCW(Clos f, Clos x1, Clos x2, Word x3) {
        Value ret = f.call(new Value[] {
                x1, x2, (Value) x3
            });
        return Word.U.fromValue(ret);
    }
    /**
     * Used for domainTestExport!; the Value returned is read as a boolean with toBool.
     */
    private static boolean ccall_BxWII(Clos f, Word x1, int x2, int x3) {
        Value ret = f.call(new Value[] {
                (Value) x1, Value.U.fromSInt(x2), Value.U.fromSInt(x3)
            });
        return ret.toBool();
    }
    /**
     * Used with NUL-terminated names such as "Assert\0"; the char array is wrapped with
     * Value.U.fromArray.
     */
    private static Word ccall_WxAW(Clos f, char x1[], Word x2) {
        Value ret = f.call(new Value[] {
                Value.U.fromArray(x1), (Value) x2
            });
        return Word.U.fromValue(ret);
    }
    private static Word ccall_WxWW(Clos f, Word x1, Word x2) {
        Value ret = f.call(new Value[] {
                (Value) x1, (Value) x2
            });
        return Word.U.fromValue(ret);
    }
    private static int ccall_IxW(Clos f, Word x1) {
        Value ret = f.call(new Value[] {
                (Value) x1
            });
        return ret.toSInt();
    }
    private static Word ccall_WxWI(Clos f, Word x1, int x2) {
        Value ret = f.call(new Value[] {
                (Value) x1, Value.U.fromSInt(x2)
            });
        return Word.U.fromValue(ret);
    }
    /**
     * Returns the multi-value record from rtCacheCheck, whose fields value and found c1_Assert and
     * c8_alg__assert read by position.
     */
    private static MultiRecord ccall_WWxWW(Clos f, Word x1, Word x2) {
        Value ret = f.call(new Value[] {
                (Value) x1, (Value) x2
            });
        return ret.toMulti();
    }
    private static Word ccall_WxC(Clos f, Clos x1) {
        Value ret = f.call(new Value[] {
                x1
            });
        return Word.U.fromValue(ret);
    }
    private static Word ccall_WxWWW(Clos f, Word x1, Word x2, Word x3) {
        Value ret = f.call(new Value[] {
                (Value) x1, (Value) x2, (Value) x3
            });
        return Word.U.fromValue(ret);
    }
    private static Word ccall_WxI(Clos f, int x1) {
        Value ret = f.call(new Value[] {
                Value.U.fromSInt(x1)
            });
        return Word.U.fromValue(ret);
    }
    /**
     * Used for the unit loaders, which take no arguments; any result is dropped.
     */
    private static void ccall_Xx(Clos f) {
        f.call(new Value[] {});
    }
    private static void ccall_XxWW(Clos f, Word x1, Word x2) {
        f.call(new Value[] {
                (Value) x1, (Value) x2
            });
    }
    /**
     * Used with rtLazyDomFrInit and rtDelayedInit!, passing a loader closure and the index it
     * should be called with.
     */
    private static Word ccall_WxCI(Clos f, Clos x1, int x2) {
        Value ret = f.call(new Value[] {
                x1, Value.U.fromSInt(x2)
            });
        return Word.U.fromValue(ret);
    }
    private static Word ccall_WxWII(Clos f, Word x1, int x2, int x3) {
        Value ret = f.call(new Value[] {
                (Value) x1, Value.U.fromSInt(x2), Value.U.fromSInt(x3)
            });
        return Word.U.fromValue(ret);
    }
    /**
     * Used with the stdGet* adapters, whose result is kept in the root level as a closure.
     */
    private static Clos ccall_CxW(Clos f, Word x1) {
        Value ret = f.call(new Value[] {
                (Value) x1
            });
        return Clos.fromValue(ret);
    }
    /**
     * Built with a null environment in the constructor; run() calls its program.
     */
    private Clos alg_assert_init;
    /**
     * Called once at the start of c0_alg__assert.
     */
    private Clos runtime_init;
    /**
     * Called at most once, from c10_sal__string_MINUS_init, behind flag slot 13.
     */
    private Clos sal_string_init;
    /**
     * Called at most once, from c11_sit__basic_MINUS_init, behind flag slot 14.
     */
    private Clos sit_basic_init;
    /**
     * Called at most once, from c12_tst__assert_MINUS_init, behind flag slot 15.
     */
    private Clos tst_assert_init;
    /**
     * Kept from the constructor, where it creates the load closures.
     */
    private FoamContext ctxt;
}
