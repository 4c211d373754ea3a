/*
 * Defines a category constructor over a dimension dim and an element type T, published as a global
 * closure that builds, caches and names one category object per (dim, T) pair. Running the
 * initialiser sets up a unit level whose slots 0–14 hold lazily loaded imported types, an instance
 * cache, a segment domain with its generator, and once-only load flags for six dependency units.
 * Calling the published closure looks the pair up in the cache and otherwise asks categoryMake for
 * a new category, passing a body that adds exports and parents, a hash built from T, and a name
 * built from both parameters. The body's local export extree turns a value x into a node tagged 1
 * whose argument list holds extree(apply(x, i)) for i from 1 to lastIndex, collected through a
 * step-driven generator. The nested closures reach their data by walking parent environments, so
 * each function depends on the slot layout of the levels above it.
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
 * run must be called once after construction; the constructor only prepares closures and does not
 * load any dependency unit.
 */
public class sm_dirprodc implements FoamClass {

    /* Formats  */
    private static Format FORMAT_4 = new Format(0);
    /**
     * Each format's argument equals the number of field positions the code uses in records of that
     * format: 15 for the unit level (slots 0–14), 8 for c4's level and the nested segment level, 4
     * for the segment and generator records, 3 for size/nsize/values sequences and c12's level, 2
     * for the remaining pairs, and 0 for the empty level made in c6.
     */
    private static Format FORMAT_5 = new Format(2);
    private static Format FORMAT_7 = new Format(3);
    private static Format FORMAT_8 = new Format(4);
    private static Format FORMAT_9 = new Format(8);
    private static Format FORMAT_10 = new Format(6);
    private static Format FORMAT_11 = new Format(2);
    private static Format FORMAT_12 = new Format(3);
    private static Format FORMAT_13 = new Format(15);
    private static Format FORMAT_14 = new Format(2);
    private static Format FORMAT_15 = new Format(2);
    private static Format FORMAT_16 = new Format(2);
    private static Format FORMAT_18 = new Format(8);
    private static Format FORMAT_19 = new Format(4);

    /* Fn defs */
    private Clos sm_dirprodc_init;
    /**
     * Loader closures for the dependency units; runtime_init is called directly by the
     * initialiser, while each of the others is called at most once per initialiser run through its
     * C14–C19 wrapper.
     */
    private Clos runtime_init;
    private Clos sal_lstruc_init;
    private Clos sit_gexpcat_init;
    private Clos sit_basic_init;
    private Clos sit_OPlist_init;
    private Clos sal_copy_init;
    private Clos sal_segment_init;
    private FoamContext ctxt;

    /**
     * The initialiser closure gets a null environment, so c0 creates the root level itself; the
     * dependency loaders are obtained from the context by unit name.
     */
    public sm_dirprodc(FoamContext ctxt) {
        this.ctxt = ctxt;
        sm_dirprodc_init = new Clos(null, C0_sm__dirprodc);
        runtime_init = ctxt.createLoadFn("runtime");
        sal_lstruc_init = ctxt.createLoadFn("sal_lstruc");
        sit_gexpcat_init = ctxt.createLoadFn("sit_gexpcat");
        sit_basic_init = ctxt.createLoadFn("sit_basic");
        sit_OPlist_init = ctxt.createLoadFn("sit_OPlist");
        sal_copy_init = ctxt.createLoadFn("sal_copy");
        sal_segment_init = ctxt.createLoadFn("sal_segment");
    }

    /**
     * Every global this unit publishes is set during this call, so DirectProductCategory cannot be
     * looked up before run returns.
     */
    public void run() {
        sm_dirprodc_init.getProg().ocall(sm_dirprodc_init.getEnv(), new Value[0]);
    }

    /* initialiser fns */
    private Fn C0_sm__dirprodc = new Fn("C0_sm__dirprodc") {

        // Each Fn wrapper unpacks the Value array into typed arguments for its private method and
        // boxes the result; wrappers of procedures return null.
        @Override
        public Value ocall(Env env, Value... vals) {
            c0_sm__dirprodc(env);
            return null;
        }
    };

    /**
     * Slot assignments follow a fixed order: flags and the foreign name come before the lazy
     * imports, and dom is computed before generator, because generator reads dom and dom reads
     * slots 4 and 6.
     */
    private void c0_sm__dirprodc(Env env1) {
        /* Declarations */
        Clos t0 = null;
        Clos t1 = null;
        Clos t2 = null;
        Clos t3 = null;
        Clos t4 = null;
        Clos t5 = null;
        /* Init Env and backlinks */
        Env env0 = new Env(new EnvRecord(FORMAT_13), env1);
        // env0 is the unit level shared by every closure created below: slots 0–4 and 6 hold
        // imported types, 5 the instance cache, 7 the generator, 8 the segment domain, and 9–14
        // the once-only load flags. The closures t0–t5 are handed to the lazy runtime helpers,
        // which call them with index 0 when the value is first needed.
        EnvRecord lvl0 = env0.level();
        /* include runtime */
        ccall_Xx(runtime_init);
        // runtime_init runs before any global lookup in this method, including noOperation and
        // every rt helper used below.
        Globals.setGlobal("sm_dirprodc", Clos.fromValue(Globals.getGlobal("noOperation")));
        /* include sit_basic */
        t0 = new Clos(env0, C16_sit__basic_MINUS_init);
        /* USE sal_copy */
        t1 = new Clos(env0, C18_sal__copy_MINUS_init);
        /* USE sal_lstruc */
        t2 = new Clos(env0, C14_sal__lstruc_MINUS_init);
        /* include sit_OPlist */
        t3 = new Clos(env0, C17_sit__OPlist_MINUS_init);
        /* include sit_gexpcat */
        t4 = new Clos(env0, C15_sit__gexpcat_MINUS_init);
        /* USE sal_segment */
        t5 = new Clos(env0, C19_sal__segment_MINUS_init);
        /* Assignments to slot DirectProductCategory */
        lvl0.setField(5, "", (Value) null);
        // Slot 5 is cleared just before the category closure is published over env0, so the first
        // call of that closure creates the instance cache and every call can reach the imported
        // types through env0.
        Globals.setGlobal("sm_dirprodc_DirectProductCategory_871286923", new Clos(env0, C1_DirectProductCategory));
        Clos.fromValue(Globals.getGlobal("sm_dirprodc_DirectProductCategory_871286923")).getProg().setInfo(0, 804665623);
        /* Assignments to slot recordflags */
        lvl0.setField(9, "", Value.U.fromBool(false));
        // Together with slot 9 set just above, flags 9–14 guard C14 (sal_lstruc), C15
        // (sit_gexpcat), C16 (sit_basic), C17 (sit_OPlist), C18 (sal_copy) and C19 (sal_segment);
        // they must be false before any lazy slot below is forced.
        lvl0.setField(10, "", Value.U.fromBool(false));
        lvl0.setField(11, "", Value.U.fromBool(false));
        lvl0.setField(12, "", Value.U.fromBool(false));
        lvl0.setField(13, "", Value.U.fromBool(false));
        lvl0.setField(14, "", Value.U.fromBool(false));
        /* poking in foreign names */
        Word[] t6 = new Word[1];
        Word[] t7 = new Word[1];
        // rtAddStrings receives two parallel one-element sequences, the number 472600579 and the
        // text extree; c3 uses that same number as the export key both for looking up T's extree
        // and for exporting the local extree closure.
        t6[0] = Word.U.fromSInt(472600579);
        t7[0] = Word.U.fromArray("extree\0".toCharArray());
        // Sequence records of this layout carry size and nsize equal to the element count, here 1
        // each.
        Record t8 = new Record(FORMAT_7);
        t8.setField(0, "size", Value.U.fromSInt(1));
        t8.setField(1, "nsize", Value.U.fromSInt(1));
        t8.setField(2, "values", (Value) Word.U.fromArray(t6));
        Record t9 = new Record(FORMAT_7);
        t9.setField(0, "size", Value.U.fromSInt(1));
        t9.setField(1, "nsize", Value.U.fromSInt(1));
        t9.setField(2, "values", (Value) Word.U.fromArray(t7));
        ccall_XxWW(
                Clos.fromValue(Globals.getGlobal("rtAddStrings")),
                Word.U.fromRec(t8), Word.U.fromRec(t9));
        /* Assignments to slot ExpressionType */
        lvl0.setField(3, "ExpressionType", (Value) ccall_WxCI(
                Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")),
                t0, 0));
        /* Assignments to slot CopyableType */
        lvl0.setField(0, "CopyableType", (Value) ccall_WxCI(
                Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")),
                t1, 0));
        /* Assignments to slot LinearStructureType */
        lvl0.setField(1, "LinearStructureType", ccall_CxW(
                Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                ccall_WxCI(
                Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
                t2, 0)));
        /* Assignments to slot ExpressionTreeList */
        lvl0.setField(2, "ExpressionTreeList", (Value) ccall_WxCI(
                Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")),
                t3, 0));
        /* Assignments to slot MachineInteger */
        lvl0.setField(4, "MachineInteger", (Value) ccall_WxCI(
                Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")),
                t4, 0));
        /* Assignments to slot IntegerSegment */
        lvl0.setField(6, "IntegerSegment", ccall_CxW(
                Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                ccall_WxCI(
                Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
                t5, 0)));
        /* Assignments to slot dom */
        lvl0.setField(8, "dom", (Value) ccall_WxW(
                Clos.fromValue(lvl0.getField(6, "IntegerSegment")),
                Word.U.fromValue(lvl0.getField(4, "MachineInteger"))));
        // Computing dom calls the IntegerSegment closure with the MachineInteger value; the
        // segment closure's environment is then ensured before generator is derived from dom.
        Clos.fromValue(lvl0.getField(6, "IntegerSegment")).getEnv().ensure();
        /* Assignments to slot generator */
        lvl0.setField(7, "generator", c12_lazyFnGetter(
                env0, ccall_WxWII(
                Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(lvl0.getField(8, "dom")), 113320568, 411107905)));
        // Slot 7 holds the self-replacing closure returned by c12; c6 later uses that closure's
        // environment as the parent of its per-iteration segment level, and ensure is called on
        // IntegerSegment's environment again once it is set.
        Clos.fromValue(lvl0.getField(6, "IntegerSegment")).getEnv().ensure();
    }

    /* Declarations for DirectProductCategory */
    private Fn C1_DirectProductCategory = new Fn("C1_DirectProductCategory") {

        @Override
        public Value ocall(Env env, Value... vals) {
            // vals[0] is dim and vals[1] is T, in the order the published closure is called.
            Word ret = c1_DirectProductCategory(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
            return (Value) ret;
        }
    };

    /**
     * Returns the category for (dim, T), creating it on the first call for that pair and serving
     * it afterwards from the cache in slot 5 of the unit level, which is env1 here because the
     * closure was built over env0 in c0.
     */
    private Word c1_DirectProductCategory(Env env1, Word p0_dim, Word p1_T) {
        /* Declarations */
        Word t2 = null;
        Word t4 = null;
        boolean t3 = false;
        /* Init Env and backlinks */
        Env env0 = new Env(new EnvRecord(FORMAT_11), env1);
        EnvRecord lvl0 = env0.level();
        EnvRecord lvl1 = env1.level();
        /* Instantiate parameters */
        lvl0.setField(0, "dim", (Value) p0_dim);
        lvl0.setField(1, "T", (Value) p1_T);

        /* Building literal Sequence(0) */
        Word[] t0 = new Word[2];
        // The key is a two-element sequence record over t0; t0 is filled with dim and T in case 1,
        // after the record has been built.
        Record t1 = new Record(FORMAT_5);
        t1.setField(0, "size", Value.U.fromSInt(2));
        t1.setField(1, "values", Value.U.fromArray(t0));
        // Control flow: -1 checks whether the cache exists, 3 creates it and jumps to 1, and 1
        // looks the key up, jumping to 0 on a hit or building and adding a new category on a miss;
        // both paths leave the switch and return t2.
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    /* create the instance cache on first use */
                    if (Word.U.fromValue(lvl1.getField(5, "")) == null) {
                        target = 3;
                        continue;
                    }
                // Reached by fall-through from -1 when the cache already exists, or from case 3
                // right after creating it.
                case 1:
                    {
                        t0[0] = Word.U.fromValue(lvl0.getField(0, "dim"));
                        t0[1] = Word.U.fromValue(lvl0.getField(1, "T"));
                        // rtCacheCheck returns two values, the cached entry and a found flag; on a
                        // miss t2 is overwritten below, so the returned value comes either from
                        // the cache or from rtCacheAdd.
                        MultiRecord cacheResult = ccall_WWxWW(
                                Clos.fromValue(Globals.getGlobal("rtCacheCheck")),
                                Word.U.fromValue(lvl1.getField(5, "")),
                                Word.U.fromRec(t1));
                        /* assign multi-vals */
                        t2 = Word.U.fromValue(cacheResult.getField(0, "value"));
                        t4 = Word.U.fromValue(cacheResult.getField(1, "found"));
                        t3 = t4.toBool();
                        if (t3) {
                            target = 0;
                            continue;
                        }
                        // categoryMake gets three closures over env0, so each of them sees dim and
                        // T one level up: C3 fills in the category, C2 hashes it and C10 names it.
                        t2 = ccall_WxCCC(
                                Clos.fromValue(Globals.getGlobal("categoryMake")),
                                new Clos(env0, C3_DirectProductCategory),
                                new Clos(env0, C2_defhash0),
                                new Clos(env0, C10_addNameFn));
                        // The new category is stored under the key and the result of rtCacheAdd is
                        // returned. Example: calling with (3, T) twice makes one category; the
                        // second call finds it in case 1 and skips categoryMake.
                        t2 = ccall_WxWWW(
                                Clos.fromValue(Globals.getGlobal("rtCacheAdd")),
                                Word.U.fromValue(lvl1.getField(5, "")),
                                Word.U.fromRec(t1),
                                t2);
                        break;
                    }
                case 0:
                    break;
                case 3:
                    // Creating the cache here means it exists only after the first call; slot 5
                    // then stays non-null, so later calls fall straight from case -1 into case 1.
                    lvl1.setField(5, "",
                            (Value) ccall_WxI(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
                    target = 1;
                    continue;
                default:
                    continue;
            }
            return t2;
        }
    }

    private Fn C2_defhash0 = new Fn("C2_defhash0") {

        @Override
        public Value ocall(Env env, Value... vals) {
            int ret = c2_defhash0(env);
            return Value.U.fromSInt(ret);
        }
    };

    /**
     * The hash is T's domain hash combined with a fixed constant, so dim does not enter it; c3
     * uses the same combination as the type hash of its first export.
     */
    private int c2_defhash0(Env env1) {
        /* Init Env and backlinks */
        EnvRecord lvl1 = env1.level();
        return foamj.Math.hashCombine(
            ccall_IxW(
                Clos.fromValue(Globals.getGlobal("domainHash!")),
                Word.U.fromValue(lvl1.getField(1, "T"))),
            808822220);
    }

    /* Declarations for DirectProductCategory */
    private Fn C3_DirectProductCategory = new Fn("C3_DirectProductCategory") {

        @Override
        public Value ocall(Env env, Value... vals) {
            c3_DirectProductCategory(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
            return null;
        }
    };

    /**
     * Fills in a new category: env1 is c1's level holding dim and T, env2 is the unit level, and
     * env0 is a new level holding % (the dom argument), the hash of %, lastIndex, apply, extree
     * and T.
     */
    private void c3_DirectProductCategory(Env env1, Word p0_self, Word p1_dom) {
        /* Declarations */
        Word t12 = null;
        Clos t10 = null;
        int t6 = 0;
        int t9 = 0;
        int t11 = 0;
        int t13 = 0;
        int t14 = 0;
        /* Init Env and backlinks */
        Env env2 = env1.parent();
        Env env0 = new Env(new EnvRecord(FORMAT_10), env1);
        EnvRecord lvl0 = env0.level();
        EnvRecord lvl1 = env1.level();
        EnvRecord lvl2 = env2.level();
        Word[] t0 = new Word[2];
        Word[] t1 = new Word[2];
        Word[] t2 = new Word[2];
        /* Instantiate parameters */
        lvl0.setField(0, "%", (Value) p1_dom);
        // Slot 3 keeps the hash of % for the hash combinations below.
        lvl0.setField(3, "", Value.U.fromSInt(ccall_IxW(
            Clos.fromValue(Globals.getGlobal("domainHash!")),
            Word.U.fromValue(lvl0.getField(0, "%")))));
        Word[] t7 = new Word[3];

        // t10 is the local extree implementation, built over env0 so that c4 can reach lastIndex,
        // apply and extree through its parent chain.
        t10 = new Clos(env0, C4_extree);
        // t14 and t6 both hold T's domain hash; t9, t11 and t13 combine fixed constants with these
        // hashes and with the hash of %, and serve as type keys for the lookups and exports below.
        t14 = ccall_IxW(
            Clos.fromValue(Globals.getGlobal("domainHash!")),
            Word.U.fromValue(lvl1.getField(1, "T")));
        t6 = ccall_IxW(
            Clos.fromValue(Globals.getGlobal("domainHash!")),
            Word.U.fromValue(lvl1.getField(1, "T")));
        t9 = foamj.Math.hashCombine(608805758, foamj.Math.hashCombine(32236,
            foamj.Math.hashCombine(t14, 51489085)));
        // t15 folds the hash of % with the constant used in t9's innermost step, so t9 and t11
        // differ only in using T's hash or the hash of %.
        int t15 = foamj.Math.hashCombine(lvl0.getField(3, "").toSInt(), 51489085);
        t11 = foamj.Math.hashCombine(608805758, foamj.Math.hashCombine(32236, t15));
        // t13 puts T's hash outermost and the hash of % innermost, and is the type key used to
        // look up apply.
        t13 = foamj.Math.hashCombine(t14, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(33717313, t15)));

        // The three export records share one layout of parallel sequences, names in t0, type
        // hashes in t1 and values in t2, where index 0 pairs a fixed name with % and index 1
        // describes extree.
        Record t3 = new Record(FORMAT_7);
        t3.setField(0, "size", Value.U.fromSInt(2));
        t3.setField(1, "nsize", Value.U.fromSInt(2));
        t3.setField(2, "values", (Value) Word.U.fromArray(t0));
        Record t4 = new Record(FORMAT_7);
        t4.setField(0, "size", Value.U.fromSInt(2));
        t4.setField(1, "nsize", Value.U.fromSInt(2));
        t4.setField(2, "values", (Value) Word.U.fromArray(t1));
        Record t5 = new Record(FORMAT_7);
        t5.setField(0, "size", Value.U.fromSInt(2));
        t5.setField(1, "nsize", Value.U.fromSInt(2));
        t5.setField(2, "values", (Value) Word.U.fromArray(t2));
        // categoryAddExports! receives the records before their arrays are filled; the entries are
        // written in the lines that follow, index 1 only after extree has been looked up.
        ccall_XxWRRR(
                Clos.fromValue(Globals.getGlobal("categoryAddExports!")),
                p0_self, t3, t4, t5);

        /* Building literal Sequence(0) */
        t0[0] = Word.U.fromSInt(51482908);

        /* Building literal Sequence(1) */
        t1[0] = Word.U.fromSInt(foamj.Math.hashCombine(t6, 808822220));

        /* Building literal Sequence(2) */
        t2[0] = Word.U.fromValue(lvl0.getField(0, "%"));

        /* Parents of the category */
        t7[0] = Word.U.fromValue(lvl2.getField(3, "ExpressionType"));
        // Parents are ExpressionType, CopyableType and LinearStructureType applied to T, all read
        // from the unit level two environments up.
        t7[1] = Word.U.fromValue(lvl2.getField(0, "CopyableType"));
        t7[2] = ccall_WxW(
                Clos.fromValue(lvl2.getField(1, "LinearStructureType")),
                Word.U.fromValue(lvl1.getField(1, "T")));

        // The three parents go in a size/nsize sequence and are passed to categoryAddParents!
        // together with %.
        Record t8 = new Record(FORMAT_7);
        t8.setField(0, "size", Value.U.fromSInt(3));
        t8.setField(1, "nsize", Value.U.fromSInt(3));
        t8.setField(2, "values", (Value) Word.U.fromArray(t7));
        ccall_WxWRW(
                Clos.fromValue(Globals.getGlobal("categoryAddParents!")),
                p0_self, t8, Word.U.fromValue(lvl0.getField(0, "%")));
        // Slot 5 is T; slot 4 becomes T's export under the registered key 472600579 with type key
        // t9, wrapped by stdGetWordRetWord0 into a closure that c6 applies to each apply(x, i).
        lvl0.setField(5, "dom", (Value) Word.U.fromValue(lvl1.getField(1, "T")));
        lvl0.setField(4, "extree", ccall_CxW(
                Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                ccall_WxWII(
                Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(lvl0.getField(5, "dom")), 472600579, t9)));
        // Index 1 of the exports pairs the registered key, type key t11 and the closure t10, so
        // the category exports c4 as extree for %.
        t0[1] = Word.U.fromSInt(472600579);
        t1[1] = Word.U.fromSInt(t11);
        t2[1] = Word.U.fromClos(t10);

        // Case -1 performs the export test, case 0 forces the import and jumps to 1, and both
        // paths reach the store of t12, which stays null when the test fails.
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    /* lastIndex is only available if the domain exports it */
                    if (ccall_BxWII(
                            Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                            Word.U.fromValue(lvl0.getField(0, "%")), 791376477, 33717313)) {
                        target = 0;
                        continue;
                    }
                    t12 = null;
                    break;
                case 0:
                    t12 = ccall_WxW(
                        Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                        ccall_WxWII(
                        Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                        Word.U.fromValue(lvl0.getField(0, "%")), 791376477, 33717313));
                    target = 1;
                    continue;
                case 1:
                    break;
                default:
                    continue;
            }
            // apply is looked up with type key t13 and wrapped by stdGetWordWordRetWord0; c6 calls
            // it as apply(x, i).
            lvl0.setField(1, "lastIndex", (Value) t12);
            lvl0.setField(2, "apply", ccall_CxW(
                Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                ccall_WxWII(
                Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(lvl0.getField(0, "%")), 306472243, t13)));
            return;
        }
    }

    private Fn C4_extree = new Fn("C4_extree") {

        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = c4_extree(env, Word.U.fromValue(vals[0]));
            return (Value) ret;
        }
    };

    /**
     * Builds the expression for x: the generator from c5 is drained into a singly linked list of
     * elt/next records, then ExpressionTreeList and that list become oper and argum inside a
     * record tagged 1.
     */
    private Word c4_extree(Env env1, Word p0_x) {
        /* Declarations */
        Record t0 = null;
        Record t1 = null;
        Record t3 = null;
        Record t11 = null;
        Word t6 = null;
        Clos t7 = null;
        Clos t8 = null;
        Clos t9 = null;
        Clos t10 = null;
        /* Init Env and backlinks */
        Env env2 = env1.parent();
        Env env3 = env2.parent();
        // env0 becomes the generator's state: slot 1 false means no bound closure yet, and slot 4
        // zero tells the first step! call to set up the iteration.
        Env env0 = new Env(new EnvRecord(FORMAT_9), env1);
        EnvRecord lvl0 = env0.level();
        EnvRecord lvl3 = env3.level();
        /* Instantiate parameters */
        lvl0.setField(0, "x", (Value) p0_x);
        lvl0.setField(1, "", Value.U.fromBool(false));
        lvl0.setField(4, "", Value.U.fromSInt(0));

        // ExpressionTreeList is read from the unit level, three environments up: c4's parent is
        // c3's level, then c1's level, then the unit level.
        Word t2 = Word.U.fromValue(lvl3.getField(2, "ExpressionTreeList"));

        // t4 is the list tail and t5 its head; both stay null when nothing is generated.
        Word t4 = null;
        Word t5 = null;

        /* generator: generBaseFn */
        MultiRecord generator = ccall_CCCCx(new Clos(env0, C5_generBaseFn));
        /* assign multi-vals */
        t7 = Clos.fromValue(generator.getField(0, "done?"));
        t8 = Clos.fromValue(generator.getField(1, "step!"));
        t9 = Clos.fromValue(generator.getField(2, "value"));
        t10 = Clos.fromValue(generator.getField(3, "bound"));

        /* collect the generated elements into a linked list */
        int target = -1;
        // Each pass calls step! before done?, because the stepper sets the done flag and the
        // current value only when stepped. Example with values v1, v2: the first pass makes cell1
        // and, since t3 is null, case 2 sets the head; the second pass links cell1.next to cell2;
        // the third pass sees done and builds the result with argum pointing at cell1.
        while (true) {
            switch (target) {
                case -1:
                case 0:
                    ccall_Xx(t8);
                    if (ccall_Wx(t7).toBool()) {
                        target = 1;
                        continue;
                    }
                    t6 = ccall_Wx(t9);
                    // t3 keeps the previous tail before t4 moves on to the new cell.
                    t3 = (Record) t4;
                    t11 = new Record(FORMAT_16);
                    t11.setField(0, "elt", (Value) t6);
                    t11.setField(1, "next", (Value) null);
                    t4 = Word.U.fromRec(t11);
                    if (t3 == null) {
                        target = 2;
                        continue;
                    }
                    t3.setField(1, "next", (Value) Word.U.fromRec(t11));
                    target = 0;
                    continue;
                case 1:
                    // An empty sequence gives argum null while oper is still set.
                    t0 = new Record(FORMAT_14);
                    t0.setField(0, "oper", (Value) t2);
                    t0.setField(1, "argum", (Value) t5);
                    t1 = new Record(FORMAT_15);
                    t1.setField(0, "tag", Value.U.fromSInt(1));
                    t1.setField(1, "value", (Value) Word.U.fromRec(t0));
                    return Word.U.fromRec(t1);
                case 2:
                    // Only the first cell becomes the head; later cells are reached through next.
                    t5 = Word.U.fromRec(t11);
                    target = 0;
                    continue;
                default:
                    continue;
            }
        }
    }

    private Fn C5_generBaseFn = new Fn("C5_generBaseFn") {

        @Override
        public Value ocall(Env env, Value... vals) {
            MultiRecord ret = c5_generBaseFn(env);
            return ret;
        }
    };

    /**
     * The four generator closures share one environment with no record whose parent is c4's level,
     * so each of them reads and writes c4's slots as its second level (lvl2).
     */
    private MultiRecord c5_generBaseFn(Env env1) {
        /* Init Env and backlinks */
        Env env0 = new Env(null, env1);
        MultiRecord generatorFns = new MultiRecord(FORMAT_8);
        generatorFns.setField(0, "done?", new Clos(env0, C7_generDone_QMARK_));
        generatorFns.setField(1, "step!", new Clos(env0, C6_generStepper));
        generatorFns.setField(2, "value", new Clos(env0, C8_generValue));
        generatorFns.setField(3, "bound", new Clos(env0, C9_generBound));
        return generatorFns;
    }

    private Fn C6_generStepper = new Fn("C6_generStepper") {

        @Override
        public Value ocall(Env env, Value... vals) {
            c6_generStepper(env);
            return null;
        }
    };

    /* Steps through the indices 1..lastIndex and yields extree(apply(x, i)) */
    private void c6_generStepper(Env env1) {
        /* Declarations */
        Record t2 = null;
        Record t5 = null;
        Record t6 = null;
        Record t7 = null;
        Record t8 = null;
        Record t9 = null;
        Word t0 = null;
        Word t3 = null;
        Word t4 = null;
        Clos t1 = null;
        /* Init Env and backlinks */
        Env env2 = env1.parent();
        // Parent chain: env2 is c4's level (x and generator state), env3 is c3's level (lastIndex,
        // apply, extree), env4 is c1's level, and env5 is the unit level with generator in slot 7.
        Env env3 = env2.parent();
        Env env4 = env3.parent();
        Env env5 = env4.parent();
        // The new level has an empty record and serves only as the environment of the bound
        // closure made in case 0.
        Env env0 = new Env(new EnvRecord(FORMAT_4), env1);
        EnvRecord lvl2 = env2.level();
        EnvRecord lvl3 = env3.level();
        EnvRecord lvl5 = env5.level();
        // Slots of c4's level used here: 3 done flag, 4 started marker, 5 current value, 6 i, 7
        // nested segment level. The nested level holds 0 s, 1 b (upper bound), 2 c (step), 3 a
        // (current index), 4 op? (open), 5 its own done flag, 6 the resume state and 7 the index
        // to yield.
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    // Zero in slot 4 marks the first call; any other value goes through case 1
                    // straight to the resume switch.
                    target = lvl2.getField(4, "").toSInt() == 0 ? 0 : 1;
                    continue;
                case 0:
                    // On the first call the done flag is cleared and a fresh nested level is
                    // created under the environment of the unit's generator closure.
                    lvl2.setField(3, "", Value.U.fromBool(false));
                    /* nested spread of lvl5.generator */
                    Clos.fromValue(lvl5.getField(7, "generator")).getEnv().ensure();
                    lvl2.setField(7, "10",
                            new Env(new EnvRecord(FORMAT_18), Clos.fromValue(lvl5.getField(7, "generator")).getEnv()));
                    t3 = Word.U.fromValue(lvl3.getField(1, "lastIndex"));
                    // The segment is closed, from 1 to lastIndex with step 1, so only resume
                    // states 0 and 4 are reached from it; the other branches handle open segments
                    // and steps other than 1.
                    t2 = new Record(FORMAT_19);
                    t2.setField(0, "open", (Value) Word.U.fromBool(false));
                    t2.setField(1, "low", (Value) Word.U.fromSInt(1));
                    t2.setField(2, "high", (Value) t3);
                    t2.setField(3, "step", (Value) Word.U.fromSInt(1));
                    lvl2.getField(7, "10").toEnv().level().setField(0, "s", (Value) Word.U.fromRec(t2));
                    // Resume state 0 sends the first resume to case 3, which reads the segment
                    // fields.
                    lvl2.getField(7, "10").toEnv().level().setField(6, "", Value.U.fromSInt(0));
                    lvl2.getField(7, "10").toEnv().ensure();
                    // With C20 installed as the bound closure, c9 returns -1 both before and after
                    // this point.
                    t1 = new Clos(env0, C20_generBound);
                    lvl2.setField(1, "", Value.U.fromBool(true));
                    lvl2.setField(2, "", t1);
                    break;
                case 1:
                    break;
                case 2:
                    lvl2.setField(3, "", Value.U.fromBool(true));
                    return;
                // Reads open, low and step: a step of 1 goes to case 5; otherwise an open segment
                // goes to case 11, a negative step to case 9 after reading high, and the rest to
                // case 7.
                case 3:
                    lvl2.getField(7, "10").toEnv().level().setField(5, "", Value.U.fromBool(false));
                    t9 = (Record) Word.U.fromValue(lvl2.getField(7, "10").toEnv().level().getField(0, "s"));
                    lvl2.getField(7, "10").toEnv().level()
                            .setField(4, "op?", (Value) Word.U.fromValue(t9.getField(0, "open")));
                    t6 = (Record) Word.U.fromValue(lvl2.getField(7, "10").toEnv().level().getField(0, "s"));
                    lvl2.getField(7, "10").toEnv().level()
                            .setField(3, "a", (Value) Word.U.fromValue(t6.getField(1, "low")));
                    t7 = (Record) Word.U.fromValue(lvl2.getField(7, "10").toEnv().level().getField(0, "s"));
                    lvl2.getField(7, "10").toEnv().level()
                            .setField(2, "c", (Value) Word.U.fromValue(t7.getField(3, "step")));
                    if (Word.U.fromValue(lvl2.getField(7, "10").toEnv().level().getField(2, "c")).toSInt() == 1) {
                        target = 5;
                        continue;
                    }
                    if (Word.U.fromValue(lvl2.getField(7, "10").toEnv().level().getField(4, "op?")).toBool()) {
                        target = 11;
                        continue;
                    }
                    t8 = (Record) Word.U.fromValue(lvl2.getField(7, "10").toEnv().level().getField(0, "s"));
                    lvl2.getField(7, "10").toEnv().level()
                            .setField(1, "b", (Value) Word.U.fromValue(t8.getField(2, "high")));
                    if (Word.U.fromValue(lvl2.getField(7, "10").toEnv().level().getField(2, "c")).toSInt() < 0) {
                        target = 9;
                        continue;
                    }
                // Ascending check for steps other than 1: a <= b yields with state 1; otherwise
                // control falls into case 6, which marks the nested level done.
                case 7:
                    if (Word.U.fromValue(lvl2.getField(7, "10").toEnv().level().getField(3, "a")).toSInt()
                            <= Word.U.fromValue(lvl2.getField(7, "10").toEnv().level().getField(1, "b")).toSInt()) {
                        target = 17;
                        continue;
                    }
                case 6:
                    lvl2.getField(7, "10").toEnv().level().setField(5, "", Value.U.fromBool(true));
                // Common exit: a done nested level jumps to case 2, which sets c4's done flag;
                // otherwise the index in nested slot 7 becomes i, slot 4 is marked started, and
                // the converted element is stored as the current value before returning.
                case 20:
                    if (lvl2.getField(7, "10").toEnv().level().getField(5, "").toBool()) {
                        target = 2;
                        continue;
                    }
                    lvl2.setField(6, "i",
                            (Value) Word.U.fromValue(lvl2.getField(7, "10").toEnv().level().getField(7, "")));
                    lvl2.setField(4, "", Value.U.fromSInt(1));
                    // apply and extree both come from c3's level; apply receives x and i, and
                    // extree converts its result.
                    t0 = ccall_WxW(
                        Clos.fromValue(lvl3.getField(4, "extree")),
                        ccall_WxWW(
                        Clos.fromValue(lvl3.getField(2, "apply")),
                        Word.U.fromValue(lvl2.getField(0, "x")),
                        Word.U.fromValue(lvl2.getField(6, "i"))));
                    lvl2.setField(5, "", (Value) t0);
                    return;
                // Each yielding case records the next resume state in nested slot 6 and the index
                // to yield in t4, then joins case 4, which stores that index in nested slot 7.
                case 17:
                    lvl2.getField(7, "10").toEnv().level().setField(6, "", Value.U.fromSInt(1));
                    t4 = Word.U.fromValue(lvl2.getField(7, "10").toEnv().level().getField(3, "a"));
                case 4:
                    lvl2.getField(7, "10").toEnv().level().setField(7, "", (Value) t4);
                    target = 20;
                    continue;
                // Step-1 path: open segments yield every index from low upward through case 15
                // with no bound check; closed ones load high and test it in case 13.
                case 5:
                    if (Word.U.fromValue(lvl2.getField(7, "10").toEnv().level().getField(4, "op?")).toBool()) {
                        target = 15;
                        continue;
                    }
                    t5 = (Record) Word.U.fromValue(lvl2.getField(7, "10").toEnv().level().getField(0, "s"));
                    lvl2.getField(7, "10").toEnv().level()
                            .setField(1, "b", (Value) Word.U.fromValue(t5.getField(2, "high")));
                case 13:
                    if (Word.U.fromValue(lvl2.getField(7, "10").toEnv().level().getField(3, "a")).toSInt()
                            <= Word.U.fromValue(lvl2.getField(7, "10").toEnv().level().getField(1, "b")).toSInt()) {
                        target = 19;
                        continue;
                    }
                    target = 6;
                    continue;
                // Resume cases add the step (8, 10, 12) or 1 (14, 16) to a and rejoin the matching
                // test or yield case.
                case 8:
                    lvl2.getField(7, "10").toEnv().level()
                            .setField(3, "a",
                            (Value) Word.U.fromSInt(Word.U.fromValue(lvl2.getField(7, "10").toEnv().level()
                            .getField(3, "a")).toSInt()
                            + Word.U.fromValue(lvl2.getField(7, "10").toEnv().level().getField(2, "c")).toSInt()));
                    target = 7;
                    continue;
                // Descending check: b <= a yields with state 2; otherwise the iteration is done.
                case 9:
                    if (Word.U.fromValue(lvl2.getField(7, "10").toEnv().level().getField(1, "b")).toSInt()
                            <= Word.U.fromValue(lvl2.getField(7, "10").toEnv().level().getField(3, "a")).toSInt()) {
                        target = 18;
                        continue;
                    }
                    target = 6;
                    continue;
                case 10:
                    lvl2.getField(7, "10").toEnv().level()
                            .setField(3, "a",
                            (Value) Word.U.fromSInt(Word.U.fromValue(lvl2.getField(7, "10").toEnv().level()
                            .getField(3, "a")).toSInt()
                            + Word.U.fromValue(lvl2.getField(7, "10").toEnv().level().getField(2, "c")).toSInt()));
                    target = 9;
                    continue;
                case 11:
                    lvl2.getField(7, "10").toEnv().level().setField(6, "", Value.U.fromSInt(3));
                    t4 = Word.U.fromValue(lvl2.getField(7, "10").toEnv().level().getField(3, "a"));
                    target = 4;
                    continue;
                case 12:
                    lvl2.getField(7, "10").toEnv().level()
                            .setField(3, "a",
                            (Value) Word.U.fromSInt(Word.U.fromValue(lvl2.getField(7, "10").toEnv().level()
                            .getField(3, "a")).toSInt()
                            + Word.U.fromValue(lvl2.getField(7, "10").toEnv().level().getField(2, "c")).toSInt()));
                    target = 11;
                    continue;
                case 14:
                    lvl2.getField(7, "10").toEnv().level()
                            .setField(3, "a",
                            (Value) Word.U.fromSInt(Word.U.fromValue(lvl2.getField(7, "10").toEnv().level()
                            .getField(3, "a")).toSInt() + 1));
                    target = 13;
                    continue;
                case 15:
                    lvl2.getField(7, "10").toEnv().level().setField(6, "", Value.U.fromSInt(5));
                    t4 = Word.U.fromValue(lvl2.getField(7, "10").toEnv().level().getField(3, "a"));
                    target = 4;
                    continue;
                case 16:
                    lvl2.getField(7, "10").toEnv().level()
                            .setField(3, "a",
                            (Value) Word.U.fromSInt(Word.U.fromValue(lvl2.getField(7, "10").toEnv().level()
                            .getField(3, "a")).toSInt() + 1));
                    target = 15;
                    continue;
                case 18:
                    lvl2.getField(7, "10").toEnv().level().setField(6, "", Value.U.fromSInt(2));
                    t4 = Word.U.fromValue(lvl2.getField(7, "10").toEnv().level().getField(3, "a"));
                    target = 4;
                    continue;
                // Example with lastIndex 3: the first call goes 0, 3, 5, 13, 19 and yields i = 1;
                // the next two calls resume at 14, raising a to 2 and then 3; the fourth call
                // raises a to 4, case 13 fails, case 6 sets the nested done flag and case 2 sets
                // c4's. With lastIndex 0 the first call already ends in case 2.
                case 19:
                    lvl2.getField(7, "10").toEnv().level().setField(6, "", Value.U.fromSInt(4));
                    t4 = Word.U.fromValue(lvl2.getField(7, "10").toEnv().level().getField(3, "a"));
                    target = 4;
                    continue;
                default:
                    continue;
            }

            /* resume the segment iteration at its saved state */
            switch (lvl2.getField(7, "10").toEnv().level().getField(6, "").toSInt()) {
                case 0:
                    target = 3;
                    continue;
                case 1:
                    target = 8;
                    continue;
                case 2:
                    target = 10;
                    continue;
                case 3:
                    target = 12;
                    continue;
                case 4:
                    target = 14;
                    continue;
                case 5:
                    target = 16;
                    continue;
                default:
                    continue;
            }
        }
    }

    private Fn C7_generDone_QMARK_ = new Fn("C7_generDone_QMARK_") {

        @Override
        public Value ocall(Env env, Value... vals) {
            boolean ret = c7_generDone_QMARK_(env);
            return Value.U.fromBool(ret);
        }
    };

    /**
     * Reads c4's done flag (slot 3), which the stepper sets in case 2 and clears only in case 0;
     * c4 calls this after every step!.
     */
    private boolean c7_generDone_QMARK_(Env env1) {
        /* Init Env and backlinks */
        Env env2 = env1.parent();
        EnvRecord lvl2 = env2.level();
        return lvl2.getField(3, "").toBool();
    }

    private Fn C8_generValue = new Fn("C8_generValue") {

        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = c8_generValue(env);
            return (Value) ret;
        }
    };

    /**
     * Returns the element the last step! stored in slot 5; after the iteration ends it still holds
     * the last yielded element.
     */
    private Word c8_generValue(Env env1) {
        /* Init Env and backlinks */
        Env env2 = env1.parent();
        EnvRecord lvl2 = env2.level();
        return Word.U.fromValue(lvl2.getField(5, ""));
    }

    private Fn C9_generBound = new Fn("C9_generBound") {

        @Override
        public Value ocall(Env env, Value... vals) {
            int ret = c9_generBound(env);
            return Value.U.fromSInt(ret);
        }
    };

    /**
     * Calls the closure in slot 2 when slot 1 is set and maps any negative answer to -1; with slot
     * 1 unset, case -1 falls into case 0 and returns -1. Slot 2 is only ever set to C20, so the
     * result is -1.
     */
    private int c9_generBound(Env env1) {
        /* Declarations */
        int t0 = 0;
        int t1 = 0;
        /* Init Env and backlinks */
        Env env2 = env1.parent();
        EnvRecord lvl2 = env2.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (lvl2.getField(1, "").toBool()) {
                        target = 3;
                        continue;
                    }
                case 0:
                    t0 = -1;
                    break;
                case 1:
                    break;
                case 3:
                    t1 = ccall_Ix(Clos.fromValue(lvl2.getField(2, "")));
                    if (t1 < 0) {
                        target = 0;
                        continue;
                    }
                    t0 = t1;
                    target = 1;
                    continue;
                default:
                    continue;
            }
            return t0;
        }
    }

    /* addNameFn  */
    private Fn C10_addNameFn = new Fn("C10_addNameFn") {

        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = c10_addNameFn(env);
            return (Value) ret;
        }
    };

    /**
     * Builds the category's name from three parts, the fixed text, dim as a general name part and
     * T's domain name, joined by namePartConcat; env1 is c1's level.
     */
    private Word c10_addNameFn(Env env1) {
        /* Init Env and backlinks */
        EnvRecord lvl1 = env1.level();
        Word[] t0 = new Word[3];
        t0[0] = ccall_WxA(
                Clos.fromValue(Globals.getGlobal("namePartFrString")),
                "DirectProductCategory\0".toCharArray());
        t0[1] = ccall_WxW(
            Clos.fromValue(Globals.getGlobal("namePartFrOther")),
            Word.U.fromValue(lvl1.getField(0, "dim")));
        t0[2] = ccall_WxW(
            Clos.fromValue(Globals.getGlobal("domainName")),
            Word.U.fromValue(lvl1.getField(1, "T")));

        // The parts go in a size/values sequence record (FORMAT_5), unlike the size/nsize/values
        // records used for exports.
        Record t1 = new Record(FORMAT_5);
        t1.setField(0, "size", Value.U.fromSInt(3));
        t1.setField(1, "values", Value.U.fromArray(t0));
        return ccall_WxBR(
                Clos.fromValue(Globals.getGlobal("namePartConcat")),
                false, t1);
    }

    /* Declarations for lazyGetter2 */
    private Fn C11_lazyGetter2 = new Fn("C11_lazyGetter2") {

        @Override
        public Value ocall(Env env, Value... vals) {
            c11_lazyGetter2(env);
            return null;
        }
    };

    /**
     * Resolves the lazy getter without calling the target: if flag is unset it runs getter, sets
     * the flag, points the shared self closure at the result's environment and program, and clears
     * the info entry that c12 attached. A second call sees the flag and does nothing.
     */
    private void c11_lazyGetter2(Env env1) {
        /* Declarations */
        Clos t0 = null;
        /* Init Env and backlinks */
        EnvRecord lvl1 = env1.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (lvl1.getField(1, "flag").toBool()) {
                        target = 0;
                        continue;
                    }
                    t0 = (Clos) ccall_Wx(Clos.fromValue(lvl1.getField(0, "getter")));
                    /* Assignments to slot flag */
                    lvl1.setField(1, "flag", Value.U.fromBool(true));
                    Clos.fromValue(lvl1.getField(2, "self")).setEnv(t0.getEnv());
                    Clos.fromValue(lvl1.getField(2, "self")).setProg(t0.getProg());
                    // After this the environment no longer carries the C11 closure installed by
                    // c12.
                    env1.setInfo(null);
                    break;
                case 0:
                    break;
                default:
                    continue;
            }
            return;
        }
    }

    /* lazyFnGetter */
    private Fn C12_lazyFnGetter = new Fn("C12_lazyFnGetter") {

        @Override
        public Value ocall(Env env, Value... vals) {
            Clos ret = c12_lazyFnGetter(env, Word.U.fromValue(vals[0]));
            return ret;
        }
    };

    /**
     * Wraps p0_init in a self-replacing closure: it returns self, a C13 closure over a three-slot
     * level, and stores a C11 closure as that level's info so self can also be resolved without
     * being called.
     */
    private Clos c12_lazyFnGetter(Env env1, Word p0_init) {
        /* Init Env and backlinks */
        Env env0 = new Env(new EnvRecord(FORMAT_12), env1);
        EnvRecord lvl0 = env0.level();
        /* Instantiate parameters */
        lvl0.setField(0, "getter", (Clos) p0_init);
        lvl0.setField(1, "flag", Value.U.fromBool(false));
        lvl0.setField(2, "self", new Clos(env0, C13_lazyGetter));
        env0.setInfo(Word.U.fromClos(new Clos(env0, C11_lazyGetter2)));
        return Clos.fromValue(lvl0.getField(2, "self"));
    }

    /* Declarations for lazyGetter */
    private Fn C13_lazyGetter = new Fn("C13_lazyGetter") {

        @Override
        public Value ocall(Env env, Value... vals) {
            Clos ret = c13_lazyGetter(env, Word.U.fromValue(vals[0]));
            return ret;
        }
    };

    /**
     * The first call runs getter, copies the resulting environment and program into self and sets
     * flag; every call then invokes self with p0_a. Because self now carries the resolved program,
     * later calls through self reach it directly and do not run this method again.
     */
    private Clos c13_lazyGetter(Env env1, Word p0_a) {
        /* Declarations */
        Clos t0 = null;
        /* Init Env and backlinks */
        EnvRecord lvl1 = env1.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (lvl1.getField(1, "flag").toBool()) {
                        target = 0;
                        continue;
                    }
                    t0 = (Clos) ccall_Wx(Clos.fromValue(lvl1.getField(0, "getter")));
                    /* replace this closure by the resolved one */
                    Clos.fromValue(lvl1.getField(2, "self")).setEnv(t0.getEnv());
                    Clos.fromValue(lvl1.getField(2, "self")).setProg(t0.getProg());
                    lvl1.setField(1, "flag", Value.U.fromBool(true));
                    break;
                case 0:
                    break;
                default:
                    continue;
            }
            // Calls the patched self, so the argument reaches the resolved closure rather than
            // this getter.
            return ccall_CxW(
                Clos.fromValue(lvl1.getField(2, "self")), p0_a);
        }
    }

    // sal_lstruc initialise
    private Fn C14_sal__lstruc_MINUS_init = new Fn("C14_sal__lstruc_MINUS_init") {

        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = c14_sal__lstruc_MINUS_init(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Loads sal_lstruc on the first call only, guarded by unit flag 9, and returns its
     * LinearStructureType global converted through Clos, since c0 uses it as a callable applied to
     * T.
     */
    private Word c14_sal__lstruc_MINUS_init(Env env1, int p0_idx) {
        /* Init Env and backlinks */
        EnvRecord lvl1 = env1.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (lvl1.getField(9, "").toBool()) {
                        target = 0;
                        continue;
                    }
                    // The flag is set before the loader runs, so a nested call made during loading
                    // skips the load and goes straight to the global.
                    lvl1.setField(9, "", Value.U.fromBool(true));
                    ccall_Xx(sal_lstruc_init);
                    break;
                case 0:
                    break;
                default:
                    continue;
            }
            return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sal_lstruc_LinearStructureType_279078808")));
        }
    }

    // sit_gexpcat - initialise
    private Fn C15_sit__gexpcat_MINUS_init = new Fn("C15_sit__gexpcat_MINUS_init") {

        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = c15_sit__gexpcat_MINUS_init(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Same once-only pattern with flag 10: loads sit_gexpcat and returns its MachineInteger global
     * as a plain value.
     */
    private Word c15_sit__gexpcat_MINUS_init(Env env1, int p0_idx) {
        /* Init Env and backlinks */
        EnvRecord lvl1 = env1.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (lvl1.getField(10, "").toBool()) {
                        target = 0;
                        continue;
                    }
                    lvl1.setField(10, "", Value.U.fromBool(true));
                    ccall_Xx(sit_gexpcat_init);
                    break;
                case 0:
                    break;
                default:
                    continue;
            }
            return Word.U.fromValue(Globals.getGlobal("sit_gexpcat_MachineInteger_553610419"));
        }
    }

    // sit_basic initialise
    private Fn C16_sit__basic_MINUS_init = new Fn("C16_sit__basic_MINUS_init") {

        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = c16_sit__basic_MINUS_init(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Same once-only pattern with flag 11: loads sit_basic and returns its ExpressionType global.
     */
    private Word c16_sit__basic_MINUS_init(Env env1, int p0_idx) {
        /* Init Env and backlinks */
        EnvRecord lvl1 = env1.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (lvl1.getField(11, "").toBool()) {
                        target = 0;
                        continue;
                    }
                    lvl1.setField(11, "", Value.U.fromBool(true));
                    ccall_Xx(sit_basic_init);
                    break;
                case 0:
                    break;
                default:
                    continue;
            }
            return Word.U.fromValue(Globals.getGlobal("sit_basic_ExpressionType_329132579"));
        }
    }

    // sit_OPlist- initialise
    private Fn C17_sit__OPlist_MINUS_init = new Fn("C17_sit__OPlist_MINUS_init") {

        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = c17_sit__OPlist_MINUS_init(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Same once-only pattern with flag 12: loads sit_OPlist and returns its ExpressionTreeList
     * global, which c4 uses as the oper of every built node.
     */
    private Word c17_sit__OPlist_MINUS_init(Env env1, int p0_idx) {
        /* Init Env and backlinks */
        EnvRecord lvl1 = env1.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (lvl1.getField(12, "").toBool()) {
                        target = 0;
                        continue;
                    }
                    lvl1.setField(12, "", Value.U.fromBool(true));
                    ccall_Xx(sit_OPlist_init);
                    break;
                case 0:
                    break;
                default:
                    continue;
            }
            return Word.U.fromValue(Globals.getGlobal("sit_OPlist_ExpressionTreeList_736719299"));
        }
    }

    // sal_copy initialise
    private Fn C18_sal__copy_MINUS_init = new Fn("C18_sal__copy_MINUS_init") {

        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = c18_sal__copy_MINUS_init(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Same once-only pattern with flag 13: loads sal_copy and returns its CopyableType global.
     */
    private Word c18_sal__copy_MINUS_init(Env env1, int p0_idx) {
        /* Init Env and backlinks */
        EnvRecord lvl1 = env1.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (lvl1.getField(13, "").toBool()) {
                        target = 0;
                        continue;
                    }
                    lvl1.setField(13, "", Value.U.fromBool(true));
                    ccall_Xx(sal_copy_init);
                    break;
                case 0:
                    break;
                default:
                    continue;
            }
            return Word.U.fromValue(Globals.getGlobal("sal_copy_CopyableType_908942825"));
        }
    }

    // sal_segment initialise
    private Fn C19_sal__segment_MINUS_init = new Fn("C19_sal__segment_MINUS_init") {

        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = c19_sal__segment_MINUS_init(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Same once-only pattern with flag 14: loads sal_segment and returns IntegerSegment through
     * Clos, since c0 calls it with MachineInteger to obtain dom.
     */
    private Word c19_sal__segment_MINUS_init(Env env1, int p0_idx) {
        /* Init Env and backlinks */
        EnvRecord lvl1 = env1.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (lvl1.getField(14, "").toBool()) {
                        target = 0;
                        continue;
                    }
                    lvl1.setField(14, "", Value.U.fromBool(true));
                    ccall_Xx(sal_segment_init);
                    break;
                case 0:
                    break;
                default:
                    continue;
            }
            return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sal_segment_IntegerSegment_161195660")));
        }
    }

    /* Declarations for generBound */
    private Fn C20_generBound = new Fn("C20_generBound") {

        @Override
        public Value ocall(Env env, Value... vals) {
            int ret = c20_generBound(env);
            return Value.U.fromSInt(ret);
        }
    };

    /**
     * Reports no known bound; c9 maps any negative result to -1.
     */
    private int c20_generBound(Env env1) {
        return -1;
    }

    /* Run-time supports */
    private static Word ccall_WxA(Clos _0, char[] _1) {
        // These helpers pack their arguments into a Value array in parameter order, call the
        // closure and convert the result; ints, booleans and arrays are boxed, and other arguments
        // are passed as Values.
        Value result = _0.call(new Value[]{Value.U.fromArray(_1)});
        return Word.U.fromValue(result);
    }

    private static Word ccall_WxBR(Clos _0, boolean _1, Record _2) {
        Value result = _0.call(new Value[]{Value.U.fromBool(_1), _2});
        return Word.U.fromValue(result);
    }

    private static int ccall_Ix(Clos _0) {
        Value result = _0.call(new Value[0]);
        return result.toSInt();
    }

    private static Word ccall_WxWW(Clos _0, Word _1, Word _2) {
        Value result = _0.call(new Value[]{(Value) _1, (Value) _2});
        return Word.U.fromValue(result);
    }

    private static MultiRecord ccall_CCCCx(Clos _0) {
        Value result = _0.call(new Value[0]);
        // Multi-valued results come back as a MultiRecord read by field position, as c4 does with
        // the four generator closures and c1 with value and found.
        return result.toMulti();
    }

    private static Word ccall_Wx(Clos _0) {
        Value result = _0.call(new Value[0]);
        return Word.U.fromValue(result);
    }

    private static void ccall_XxWRRR(Clos _0, Word _1, Record _2, Record _3, Record _4) {
        // Helpers for procedures discard whatever the call returns.
        _0.call(new Value[]{(Value) _1, _2, _3, _4});
    }

    private static Word ccall_WxWRW(Clos _0, Word _1, Record _2, Word _3) {
        Value result = _0.call(new Value[]{(Value) _1, _2, (Value) _3});
        return Word.U.fromValue(result);
    }

    private static boolean ccall_BxWII(Clos _0, Word _1, int _2, int _3) {
        Value result = _0.call(new Value[]{(Value) _1, Value.U.fromSInt(_2), Value.U.fromSInt(_3)});
        return result.toBool();
    }

    private static int ccall_IxW(Clos _0, Word _1) {
        Value result = _0.call(new Value[]{(Value) _1});
        return result.toSInt();
    }

    private static MultiRecord ccall_WWxWW(Clos _0, Word _1, Word _2) {
        Value result = _0.call(new Value[]{(Value) _1, (Value) _2});
        return result.toMulti();
    }

    private static Word ccall_WxCCC(Clos _0, Clos _1, Clos _2, Clos _3) {
        Value result = _0.call(new Value[]{_1, _2, _3});
        return Word.U.fromValue(result);
    }

    private static Word ccall_WxWWW(Clos _0, Word _1, Word _2, Word _3) {
        Value result = _0.call(new Value[]{(Value) _1, (Value) _2, (Value) _3});
        return Word.U.fromValue(result);
    }

    private static Word ccall_WxI(Clos _0, int _1) {
        Value result = _0.call(new Value[]{Value.U.fromSInt(_1)});
        return Word.U.fromValue(result);
    }

    private static void ccall_Xx(Clos _0) {
        _0.call(new Value[0]);
    }

    private static void ccall_XxWW(Clos _0, Word _1, Word _2) {
        _0.call(new Value[]{(Value) _1, (Value) _2});
    }

    private static Word ccall_WxCI(Clos _0, Clos _1, int _2) {
        Value result = _0.call(new Value[]{_1, Value.U.fromSInt(_2)});
        return Word.U.fromValue(result);
    }

    private static Clos ccall_CxW(Clos _0, Word _1) {
        Value result = _0.call(new Value[]{(Value) _1});
        // The result is converted to a closure for callers that store it in a slot and call it
        // later, such as extree, apply and the lazy imports.
        return Clos.fromValue(result);
    }

    private static Word ccall_WxW(Clos _0, Word _1) {
        Value result = _0.call(new Value[]{(Value) _1});
        return Word.U.fromValue(result);
    }

    private static Word ccall_WxWII(Clos _0, Word _1, int _2, int _3) {
        Value result = _0.call(new Value[]{(Value) _1, Value.U.fromSInt(_2), Value.U.fromSInt(_3)});
        return Word.U.fromValue(result);
    }
}
