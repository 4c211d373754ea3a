/*
 * Sets up a module that publishes a list domain, one per element type T, whose values are
 * two-field records pointing at the first cell (whole) and the last cell (end) of a singly linked
 * chain of elt/next cells. Because end is kept, cons!, one-element concat! and list concat! never
 * walk the chain. run() executes the initializer, which wires lazy imports into a module frame and
 * publishes the constructor, and the constructor keeps one domain per T in a cache in that frame.
 * Operations are closures over nested frames (module, T, level, exports) and reach imports by
 * walking parent links to a fixed depth.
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
import foamj.Math;
import foamj.MultiRecord;
import foamj.Record;
import foamj.Value;
import foamj.Word;

public class sm_delist implements FoamClass {

    
    /**
     * Record layouts whose argument matches the field count written through them: FORMAT_5 is
     * size/values, FORMAT_7 size/nsize/values, FORMAT_9 the whole/end pair, FORMAT_17 an elt/next
     * cell, FORMAT_19 oper/argum and FORMAT_20 tag/value.
     */
    private static Format FORMAT_5 = new Format(2);
    private static Format FORMAT_7 = new Format(3);
    private static Format FORMAT_9 = new Format(2);
    private static Format FORMAT_10 = new Format(1);
    /**
     * Four slots, for the done?, step!, value and bound closures returned by c19_generBaseFn.
     */
    private static Format FORMAT_11 = new Format(4);
    /**
     * Frame of one extree call: 0 x, 1 inner-generator-ready flag, 2 to 5 the inner generator's
     * closures, 6 done flag, 7 first-step marker, 8 mapped value, 9 raw value.
     */
    private static Format FORMAT_12 = new Format(10);
    /**
     * Export frame of one domain: slots 0 to 12 hold this domain's operations and Rep, 13 to 16
     * imports from T and List(T), 17 the domain hash, 18 List(T) and 19 T.
     */
    private static Format FORMAT_13 = new Format(20);
    /**
     * Frame of one constructor call; its single slot holds T for every closure nested beneath it.
     */
    private static Format FORMAT_14 = new Format(1);
    /**
     * Lazy getter frame: getter, flag and self.
     */
    private static Format FORMAT_15 = new Format(3);
    /**
     * Module frame: 0 Record, 1 CopyableType, 2 List, 3 ExpressionTreeList, 4 ExpressionType, 5
     * the per-T domain cache, 6 to 10 the load flags of the five library init closures.
     */
    private static Format FORMAT_16 = new Format(11);
    private static Format FORMAT_17 = new Format(2);
    private static Format FORMAT_19 = new Format(2);
    private static Format FORMAT_20 = new Format(2);

    
    /**
     * The five library loaders are only called from the flag-guarded init closures c27 to c31;
     * runtime_init is called directly by the initializer.
     */
    private Clos sm_delist_init; /* sm_delist */
    private Clos runtime_init; /* runtime */
    private Clos sal_list_init; /* sal_list */
    private Clos sit_basic_init; /* sit_basic */
    private Clos sit_OPlist_init; /* sit_OPlist */
    private Clos sal_copy_init; /* sal_copy */
    private Clos sal_base_init; /* sal_base */

    private FoamContext ctxt;

    
    /**
     * Stores the context and prepares the closures; the initializer itself runs only when run()
     * calls it.
     */
    public sm_delist(FoamContext ctxt) {
        this.ctxt = ctxt;
        this.sm_delist_init =
            new Clos(null, this.C0_sm__delist);
        this.runtime_init = ctxt.createLoadFn("runtime");
        this.sal_list_init = ctxt.createLoadFn("sal_list");
        this.sit_basic_init = ctxt.createLoadFn("sit_basic");
        this.sit_OPlist_init = ctxt.createLoadFn("sit_OPlist");
        this.sal_copy_init = ctxt.createLoadFn("sal_copy");
        this.sal_base_init = ctxt.createLoadFn("sal_base");
    }
    
    /**
     * Passes the closure's own env to the initializer, which becomes the parent of the module
     * frame.
     */
    public void run() {
        this.sm_delist_init.getProg().ocall(
            this.sm_delist_init.getEnv());
    }

    
    /**
     * Adapter that lets the initializer be called as a closure; it ignores vals and returns null.
     */
    private Fn C0_sm__delist = new Fn("C0_sm__delist") {
        public Value ocall(Env env, Value... vals) {
            c0_sm__delist(env);
            return null;
        }
    };

    
    /**
     * Builds the module frame, publishes the constructor and wires the imports. The libraries
     * behind the imports are reached only through the init closures t0 to t4, which each load
     * their library on first use, so nothing but the runtime is loaded here directly.
     */
    private void c0_sm__delist(Env outer) {
        Clos t0=null;
        Clos t1=null;
        Clos t2=null;
        Clos t3=null;
        Clos t4=null;
            Env frame = new Env(
                new EnvRecord(FORMAT_16),
                outer);
            EnvRecord frameRec = frame.level();
            // Called before the first Globals lookup in this method.
            ccall_Xx(this.runtime_init);
            // The module's own name is bound to the noOperation closure.
            Globals.setGlobal("sm_delist",
                Clos.fromValue(Globals.getGlobal("noOperation")));
            // Each init closure captures the module frame, where it keeps its load flag and from
            // which it returns a global defined by the library it loads.
            t0 = new Clos(frame, this.C30_sal__copy_MINUS_init);
            t1 = new Clos(frame, this.C28_sit__basic_MINUS_init);
            t2 = new Clos(frame, this.C27_sal__list_MINUS_init);
            t3 = new Clos(frame, this.C31_sal__base_MINUS_init);
            t4 = new Clos(frame, this.C29_sit__OPlist_MINUS_init);
            // Slot 5 starts null; the first constructor call sees null and creates the domain
            // cache there.
            frameRec.setField(5, "", (Value)null);
            // The constructor's prog carries info 0 = 116406270, the same constant mixed into each
            // instance's hash by c2_addLevel0 and c4_defhash0.
            Globals.setGlobal("sm_delist_DoubleEndedList_783754834",
                new Clos(frame, this.C1_DoubleEndedList));
            Clos.fromValue(Globals.getGlobal("sm_delist_DoubleEndedList_783754834")).getProg().setInfo(0, 116406270);
            // Load flags for sal_list, sit_basic, sit_OPlist, sal_copy and sal_base, in that
            // order, each false until its init closure first runs.
            frameRec.setField(6, "", Value.U.fromBool(false));
            frameRec.setField(7, "", Value.U.fromBool(false));
            frameRec.setField(8, "", Value.U.fromBool(false));
            frameRec.setField(9, "", Value.U.fromBool(false));
            frameRec.setField(10, "", Value.U.fromBool(false));
            // Parallel tables pairing each integer id with the NUL-terminated text of an export
            // name; the same ids key the exports in c3_addLevel1, e.g. 559666009 with firstCell
            // and 200102 with =.
            Word[] names = new Word[12];
            Word[] strs = new Word[12];
            names[0] = Word.U.fromSInt(200102);
            strs[0] = Word.U.fromArray("=\0".toCharArray());
            names[1] = Word.U.fromSInt(559666009);
            strs[1] = Word.U.fromArray("firstCell\0".toCharArray());
            names[2] = Word.U.fromSInt(357262396);
            strs[2] = Word.U.fromArray("empty\0".toCharArray());
            names[3] = Word.U.fromSInt(44638651);
            strs[3] = Word.U.fromArray("bracket\0".toCharArray());
            names[4] = Word.U.fromSInt(141720952);
            strs[4] = Word.U.fromArray("concat!\0".toCharArray());
            names[5] = Word.U.fromSInt(318461817);
            strs[5] = Word.U.fromArray("map\0".toCharArray());
            names[6] = Word.U.fromSInt(316169058);
            strs[6] = Word.U.fromArray("Rep\0".toCharArray());
            names[7] = Word.U.fromSInt(472600579);
            strs[7] = Word.U.fromArray("extree\0".toCharArray());
            names[8] = Word.U.fromSInt(865800799);
            strs[8] = Word.U.fromArray("copy\0".toCharArray());
            names[9] = Word.U.fromSInt(680416481);
            strs[9] = Word.U.fromArray("cons!\0".toCharArray());
            names[10] = Word.U.fromSInt(355804284);
            strs[10] = Word.U.fromArray("lastCell\0".toCharArray());
            names[11] = Word.U.fromSInt(506619364);
            strs[11] = Word.U.fromArray("empty?\0".toCharArray());
            // Both tables are wrapped as records whose size and nsize, 12, match the 12 pairs
            // filled above, and are registered together by rtAddStrings.
            Record namesRec = new Record(FORMAT_7);
	    namesRec.setField(0, "size", Value.U.fromSInt(12));
	    namesRec.setField(1, "nsize", Value.U.fromSInt(12));
            namesRec.setField(2, "values", (Value) Word.U.fromArray(names));
            Record strsRec = new Record(FORMAT_7);
	    strsRec.setField(0, "size", Value.U.fromSInt(12));
	    strsRec.setField(1, "nsize", Value.U.fromSInt(12));
            strsRec.setField(2, "values", (Value) Word.U.fromArray(strs));
        ccall_XxWW(
            Clos.fromValue(Globals.getGlobal("rtAddStrings")), 
            Word.U.fromRec(namesRec),
            Word.U.fromRec(strsRec) );
            // CopyableType and ExpressionType are category imports made lazy by rtLazyCatFrInit
            // over the sal_copy and sit_basic init closures; index 0 takes the default branch of
            // c28, which yields ExpressionType.
            frameRec.setField(1, "CopyableType",
                (Value)ccall_WxCI(
                    Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), 
                    t0, 
                    0));
            frameRec.setField(4, "ExpressionType",
                (Value)ccall_WxCI(
                    Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), 
                    t1, 
                    0));
            // List and Record come from rtDelayedInit! and are passed through stdGetWordRetWord0,
            // which yields a closure; c3_addLevel1 calls List with T and Record with a record of
            // field types.
            frameRec.setField(2, "List",
                ccall_CxW(
                    Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), 
            ccall_WxCI(
                    Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), 
                    t2, 
                    0)));
            frameRec.setField(0, "Record",
                ccall_CxW(
                    Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), 
            ccall_WxCI(
                    Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), 
                    t3, 
                    0)));
            // ExpressionTreeList is read by c18_extree as the operator of every tree node it
            // builds.
            frameRec.setField(3, "ExpressionTreeList",
                (Value)ccall_WxCI(
                    Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), 
                    t4, 
                    0));
    }

    
    /**
     * Adapter: vals[0] is T.
     */
    private Fn C1_DoubleEndedList = new Fn("C1_DoubleEndedList") {
        public Value ocall(Env env, Value... vals) {
            Word ret = c1_DoubleEndedList(
                env,
                Word.U.fromValue(vals[0]));
            return (Value) ret;
        }
    };

    
    /**
     * Returns the domain for T, building one only on a cache miss: the key is a one-element array
     * holding T, looked up with rtCacheCheck and, when absent, stored by rtCacheAdd with a domain
     * made from the addLevel0 closure over this frame.
     */
    private Word c1_DoubleEndedList(Env outer, Word T) {
        Word t2=null;
        Word t4=null;
        boolean t3= false;
            Env frame = new Env(
                new EnvRecord(FORMAT_14),
                outer);
            EnvRecord frameRec = frame.level();
            EnvRecord outerRec = outer.level();
            frameRec.setField(0, "T", (Value)T);
            // t1 wraps t0 as a size/values record; t0[0] is set just before the lookup.
            Word[] t0 = new Word[1];
            Record t1 = new Record(FORMAT_5);
            t1.setField(0, "size", Value.U.fromSInt(1));
            t1.setField(1, "values", Value.U.fromArray(t0));
        // The switch stands in for jumps: -1 is entry, 3 creates the cache, 1 looks up, 0 is the
        // hit exit, and a plain break after building reaches the return.
        int target = -1;
        while (true) {
            switch (target) {
            case -1:
                    // the domain cache is created lazily on first use
                    if (Word.U.fromValue(outerRec.getField(5, ""))==null) {
                        target = 3;
                        continue;
                    }
            // Entered by fall-through when the cache already exists, or by target 1 after case 3
            // creates it.
            case 1: {
                        t0[0] = Word.U.fromValue(frameRec.getField(0, "T"));
                        MultiRecord result = ccall_WWxWW(
                            Clos.fromValue(Globals.getGlobal("rtCacheCheck")), 
                            Word.U.fromValue(outerRec.getField(5, "")),
                            Word.U.fromRec(t1));
                        t2 = Word.U.fromValue(result.getField(0, "value"));
                        t4 = Word.U.fromValue(result.getField(1, "found"));
                        }
                    t3 = t4.toBool();
                    // On a hit t2 already holds the cached domain and case 0 returns it unchanged.
                    if (t3) {
                        target = 0;
                        continue;
                    }
                    // domainMake receives the addLevel0 closure bound to this frame, through which
                    // that closure reads T from slot 0.
                    t2 = 
                        ccall_WxC(
                            Clos.fromValue(Globals.getGlobal("domainMake")), 
                            new Clos(frame, this.C2_addLevel0));
                    // t2 is replaced by rtCacheAdd's result, which is what gets returned.
                    t2 =
            ccall_WxWWW(
                Clos.fromValue(Globals.getGlobal("rtCacheAdd")), 
                Word.U.fromValue(outerRec.getField(5, "")),
                Word.U.fromRec(t1),
                t2);
                    break;
            case 0:
                    break;
            case 3:
                        // The cache is created with the argument 15, stored in module slot 5, and
                        // control goes back to the lookup in case 1.
                        outerRec.setField(5, "",
                            (Value) 
                        ccall_WxI(
                            Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 
                            15));
                    target = 1;
                    continue;
            default:
                    continue;
            }
            return t2;
        }
    }

    
    private Fn C2_addLevel0 = new Fn("C2_addLevel0") {
        public Value ocall(Env env, Value... vals) {
            Clos ret = c2_addLevel0(
                env,
                Word.U.fromValue(vals[0]));
            return ret;
        }
    };

    
    /**
     * First stage of a domain: it names it DoubleEndedList applied to T, records the hash
     * hashCombine(domainHash!(T), 116406270), and returns the addLevel1 closure over a record-less
     * frame whose parent is the T frame.
     */
    private Clos c2_addLevel0(Env outer, Word domain) {
            Env frame = new Env(
                null,
                outer);
            EnvRecord outerRec = outer.level();
            ccall_WxWW(
                Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), 
                domain,
            ccall_WxAW(
                Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")), 
                "DoubleEndedList\0".toCharArray(),
                Word.U.fromValue(outerRec.getField(0, "T"))) );
            // c4_defhash0 computes the same hash from the same inputs.
            ccall_WxWI(
                Clos.fromValue(Globals.getGlobal("domainAddHash!")), 
                domain,
                Math.hashCombine(
            ccall_IxW(
                Clos.fromValue(Globals.getGlobal("domainHash!")), 
                Word.U.fromValue(outerRec.getField(0, "T"))),
                116406270) );
            Clos retClos = new Clos(frame, this.C3_addLevel1);
            return retClos;
    }

    
    /**
     * Adapter: vals[0] is the domain, vals[1] its hash code.
     */
    private Fn C3_addLevel1 = new Fn("C3_addLevel1") {
        public Value ocall(Env env, Value... vals) {
            Word ret = c3_addLevel1(
                env,
                Word.U.fromValue(vals[0]),
                Word.U.fromValue(vals[1]));
            return (Value) ret;
        }
    };

    
    /**
     * Second stage: fills the export frame, computes a signature hash for each export, builds Rep,
     * and registers exports and defaults. outer is the record-less addLevel0 frame, env2 the T
     * frame and env3 the module frame.
     */
    private Word c3_addLevel1(Env outer, Word domain, Word hashcode) {
        Word t7=null;
        Word t20=null;
        int t10= 0;
        int t11= 0;
        int t12= 0;
        int t13= 0;
        int t14= 0;
        int t15= 0;
        int t16= 0;
        int t17= 0;
        int t21= 0;
        int t23= 0;
        int t24= 0;
        int t25= 0;
        int t27= 0;
        int t28= 0;
        Clos t19=null;
        Clos t22=null;
        Clos t26=null;
            Env env2 = outer.parent();
            Env env3 = env2.parent();
            Env frame = new Env(
                new EnvRecord(FORMAT_13),
                outer);
            EnvRecord frameRec = frame.level();
            EnvRecord env2Rec = env2.level();
            EnvRecord env3Rec = env3.level();
            // Export tables of 13 slots: t0 ids, t1 signature hashes, t2 values. Slots 0 to 9 are
            // always filled; 10 only when T passes the copy test, 11 and 12 only when T passes the
            // second test.
            Word[] t0 = new Word[13];
            Word[] t1 = new Word[13];
            Word[] t2 = new Word[13];
            // t6 is this domain's dispatch; the fallback = and extree and the fallback copy are
            // looked up through it when T lacks them.
            Word t6 = 
                ccall_WxW(
                    Clos.fromValue(Globals.getGlobal("domainMakeDispatch")), 
                    domain);
        // Slot 17 keeps the domain hash, which the signature hashes below read repeatedly.
        frameRec.setField(17, "", Value.U.fromSInt(hashcode.toSInt()));
        // Each operation closure captures this frame; those needing imports read them from slots
        // 13 to 16 of it.
        frameRec.setField(11, "firstCell", new Clos(frame, this.C6_firstCell));
        frameRec.setField(10, "lastCell", new Clos(frame, this.C7_lastCell));
        frameRec.setField(9, "bracket", new Clos(frame, this.C8_bracket));
        frameRec.setField(8, "empty", new Clos(frame, this.C9_empty));
        frameRec.setField(7, "empty?", new Clos(frame, this.C10_empty_QMARK_));
        frameRec.setField(6, "map", new Clos(frame, this.C11_map));
        frameRec.setField(5, "cons!", new Clos(frame, this.C13_cons_BANG_));
        // Two concat! share the name: slot 3 appends one element, slot 4 splices a list; their
        // signatures t16 and t17 differ.
        frameRec.setField(3, "concat!", new Clos(frame, this.C14_concat_BANG_));
        frameRec.setField(4, "concat!", new Clos(frame, this.C15_concat_BANG_));
            // copy, = and extree are held in temporaries and stored in the frame only when T
            // passes the matching test; otherwise those slots are filled from t6.
            t19 = new Clos(frame, this.C16_copy);
            // t29 records that copy came from t19, so case 3 does not overwrite it with the
            // import.
            boolean t29 = false;
            t22 = new Clos(frame, this.C17__EQ_);
            t26 = new Clos(frame, this.C18_extree);
                    // t28 is T's hash; t30 = hashCombine(t28, 144194112) is also passed with the
                    // lazy empty import below.
                    t28 = 
                ccall_IxW(
                    Clos.fromValue(Globals.getGlobal("domainHash!")), 
                    Word.U.fromValue(env2Rec.getField(0, "T")));
            // Each group of signature hashes is preceded by ensure() on the List closure's
            // environment.
            Clos.fromValue(env3Rec.getField(2, "List")).getEnv().ensure();
                        int t30 = 
                Math.hashCombine(t28, 144194112);
                        // t31 and t32 mix this domain's own hash; t10 = hashCombine(t30, t32) is
                        // the signature shared by firstCell and lastCell.
                        int t31 = 
                Math.hashCombine(frameRec.getField(17, "").toSInt(), 51489085);
                        int t32 = 
                Math.hashCombine(32236, t31);
                        t10 = 
                Math.hashCombine(t30, t32);
            Clos.fromValue(env3Rec.getField(2, "List")).getEnv().ensure();
            Clos.fromValue(env3Rec.getField(2, "List")).getEnv().ensure();
            Clos.fromValue(env3Rec.getField(2, "List")).getEnv().ensure();
            Clos.fromValue(env3Rec.getField(2, "List")).getEnv().ensure();
                        // t11, bracket's signature, combines the domain hash with t39, which is
                        // built from t30.
                        int t38 = 
                Math.hashCombine(t30, 51489085);
                        int t39 = 
                Math.hashCombine(32236, t38);
                        t11 = 
                Math.hashCombine(frameRec.getField(17, "").toSInt(), t39);
            Clos.fromValue(env3Rec.getField(2, "List")).getEnv().ensure();
                        // t12 is the signature of empty and t13 of empty?; 740244383 also begins
                        // t21 and t23, the signatures of the imported = and this domain's =.
                        t12 = 
                Math.hashCombine(frameRec.getField(17, "").toSInt(), 275363373);
                        t13 = 
                Math.hashCombine(740244383, t32);
            Clos.fromValue(env3Rec.getField(2, "List")).getEnv().ensure();
            Clos.fromValue(env3Rec.getField(2, "List")).getEnv().ensure();
            Clos.fromValue(env3Rec.getField(2, "List")).getEnv().ensure();
            Clos.fromValue(env3Rec.getField(2, "List")).getEnv().ensure();
            Clos.fromValue(env3Rec.getField(2, "List")).getEnv().ensure();
                        // t34 is the signature of copy for both the export and the imported
                        // fallback; t14 (map), t15 (cons!), t16 and t17 (the two concat!) follow.
                        int t34 = 
                Math.hashCombine(frameRec.getField(17, "").toSInt(), t32);
                        int t33 = 
                Math.hashCombine(t28, 51489085);
                        int t37 = 
                Math.hashCombine(32236, t33);
                        t14 = 
                Math.hashCombine(t34,            Math.hashCombine(32236,
                Math.hashCombine(Math.hashCombine(t28, t37), 51489085)));
            Clos.fromValue(env3Rec.getField(2, "List")).getEnv().ensure();
            Clos.fromValue(env3Rec.getField(2, "List")).getEnv().ensure();
                        t15 = 
                Math.hashCombine(frameRec.getField(17, "").toSInt(),                Math.hashCombine(32236,
                Math.hashCombine(frameRec.getField(17, "").toSInt(), t33)));
                        t16 = 
                Math.hashCombine(frameRec.getField(17, "").toSInt(),                Math.hashCombine(32236,
                Math.hashCombine(t28, t31)));
                        int t35 = 
                Math.hashCombine(frameRec.getField(17, "").toSInt(), t31);
                        int t36 = 
                Math.hashCombine(32236, t35);
                        t17 = 
                Math.hashCombine(frameRec.getField(17, "").toSInt(), t36);
            Clos.fromValue(env3Rec.getField(2, "List")).getEnv().ensure();
            Clos.fromValue(env3Rec.getField(2, "List")).getEnv().ensure();
                        // t24 is the generator import's signature, t25 and t27 those of extree
                        // from T and from this domain.
                        t21 = 
                Math.hashCombine(740244383,                Math.hashCombine(32236,
                Math.hashCombine(t30, t38)));
                        t23 = 
                Math.hashCombine(740244383, t36);
            Clos.fromValue(env3Rec.getField(2, "List")).getEnv().ensure();
                        t24 = 
                Math.hashCombine(Math.hashCombine(t28, 83976792), t39);
                        t25 = 
                Math.hashCombine(608805758, t37);
                        t27 = 
                Math.hashCombine(608805758, t32);
            // The tables are handed to domainAddExports! while their entries are still null; the
            // entries are written after Rep is built.
            Record t3 = new Record(FORMAT_7);
	    t3.setField(0, "size", Value.U.fromSInt(13));
	    t3.setField(1, "nsize", Value.U.fromSInt(13));
            t3.setField(2, "values", (Value) Word.U.fromArray(t0));
            Record t4 = new Record(FORMAT_7);
	    t4.setField(0, "size", Value.U.fromSInt(13));
	    t4.setField(1, "nsize", Value.U.fromSInt(13));
            t4.setField(2, "values", (Value) Word.U.fromArray(t1));
            Record t5 = new Record(FORMAT_7);
	    t5.setField(0, "size", Value.U.fromSInt(13));
	    t5.setField(1, "nsize", Value.U.fromSInt(13));
            t5.setField(2, "values", (Value) Word.U.fromArray(t2));
        ccall_XxWRRR(
            Clos.fromValue(Globals.getGlobal("domainAddExports!")), 
            domain,
            t3,
            t4,
            t5);
        // Defaults come from a category whose parents are set by c5_DoubleEndedList and whose hash
        // is c4_defhash0, named the same as the domain.
        ccall_WxWWW(
            Clos.fromValue(Globals.getGlobal("domainAddDefaults!")), 
            domain,
            ccall_WxCCW(
                Clos.fromValue(Globals.getGlobal("categoryMake")), 
                new Clos(frame, this.C5_DoubleEndedList),  
                new Clos(frame, this.C4_defhash0),
                ccall_WxAW(
                    Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")), 
                    "DoubleEndedList\0".toCharArray(),
                    Word.U.fromValue(env2Rec.getField(0, "T"))) ),
            t6);
            // Rep starts as a dummy from domainMakeDummy, which t7 keeps.
            frameRec.setField(12, "Rep",
                (Value) 
            ccall_Wx(
                Clos.fromValue(Globals.getGlobal("domainMakeDummy"))));
                        t7 = Word.U.fromValue(frameRec.getField(12, "Rep"));
            Word[] t8 = new Word[2];
            Record t9 = new Record(FORMAT_5);
            t9.setField(0, "size", Value.U.fromSInt(2));
            t9.setField(1, "values", Value.U.fromArray(t8));
                        t8[0] = 
                ccall_WxW(
                    Clos.fromValue(env3Rec.getField(2, "List")),
                    Word.U.fromValue(env2Rec.getField(0, "T")));
                        t8[1] = 
                ccall_WxW(
                    Clos.fromValue(env3Rec.getField(2, "List")),
                    Word.U.fromValue(env2Rec.getField(0, "T")));
            // The real Rep is Record applied to two List(T) field types, two fields like the
            // whole/end records the operations build.
            frameRec.setField(12, "Rep",
                (Value) 
            ccall_WxW(
                Clos.fromValue(env3Rec.getField(0, "Record")), 
                Word.U.fromRec(t9)));
        // domainFill! fills the dummy from the real Rep, and slot 12 is set back to the dummy,
        // which the export table publishes.
        ccall_XxWW(
            Clos.fromValue(Globals.getGlobal("domainFill!")), 
            t7,
            Word.U.fromValue(frameRec.getField(12, "Rep")));
                        frameRec.setField(12, "Rep", (Value)t7);
            // Slot 0 exports Rep under its id with the fixed signature 850925108.
            t0[0] = Word.U.fromSInt(316169058);
            t1[0] = Word.U.fromSInt(850925108);
            t2[0] = Word.U.fromValue(frameRec.getField(12, "Rep"));
            t0[1] = Word.U.fromSInt(559666009);
            t1[1] = Word.U.fromSInt(t10);
            t2[1] = Word.U.fromClos(Clos.fromValue(frameRec.getField(11, "firstCell")));
            t0[2] = Word.U.fromSInt(355804284);
            t1[2] = Word.U.fromSInt(t10);
            t2[2] = Word.U.fromClos(Clos.fromValue(frameRec.getField(10, "lastCell")));
            // Slot 18 holds List(T); the empty, = and generator imports are taken from it.
            frameRec.setField(18, "dom",
                (Value) 
                        ccall_WxW(
                            Clos.fromValue(env3Rec.getField(2, "List")),
                            Word.U.fromValue(env2Rec.getField(0, "T"))));
            t0[3] = Word.U.fromSInt(44638651);
            t1[3] = Word.U.fromSInt(t11);
            t2[3] = Word.U.fromClos(Clos.fromValue(frameRec.getField(9, "bracket")));
            // empty is a lazy import of List(T)'s export 357262396, the id paired with empty in
            // the string table; c9_empty and c14_concat_BANG_ force it.
            frameRec.setField(16, "empty",
                (Value) 
            ccall_WxWII(
                Clos.fromValue(Globals.getGlobal("lazyGetExport!")), 
                Word.U.fromValue(frameRec.getField(18, "dom")),
                357262396,
                t30) );
            t0[4] = Word.U.fromSInt(357262396);
            t1[4] = Word.U.fromSInt(t12);
            t2[4] = Word.U.fromClos(Clos.fromValue(frameRec.getField(8, "empty")));
            t0[5] = Word.U.fromSInt(506619364);
            t1[5] = Word.U.fromSInt(t13);
            t2[5] = Word.U.fromClos(Clos.fromValue(frameRec.getField(7, "empty?")));
            t0[6] = Word.U.fromSInt(318461817);
            t1[6] = Word.U.fromSInt(t14);
            t2[6] = Word.U.fromClos(Clos.fromValue(frameRec.getField(6, "map")));
            t0[7] = Word.U.fromSInt(680416481);
            t1[7] = Word.U.fromSInt(t15);
            t2[7] = Word.U.fromClos(Clos.fromValue(frameRec.getField(5, "cons!")));
            t0[8] = Word.U.fromSInt(141720952);
            t1[8] = Word.U.fromSInt(t16);
            t2[8] = Word.U.fromClos(Clos.fromValue(frameRec.getField(3, "concat!")));
            t0[9] = Word.U.fromSInt(141720952);
            t1[9] = Word.U.fromSInt(t17);
            t2[9] = Word.U.fromClos(Clos.fromValue(frameRec.getField(4, "concat!")));
                    // Branch map: -1 tests T for copy, 0 installs copy and rejoins at 1, 1 wires
                    // imports and tests T again, 2 installs = and extree and rejoins at 3, 3
                    // imports copy unless t29 is set, 4 exits.
                    Word t18 = Word.U.fromValue(env2Rec.getField(0, "T"));
        int target = -1;
        while (true) {
            switch (target) {
            case -1:
                    // export copy only when T provides it
                    if (ccall_BxWII(
                        Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                        t18,
                        51482908,
                        1031711165)) {
                        target = 0;
                        continue;
                    }
            case 1:
                    // Slot 14 is List(T)'s = wrapped as a two-argument closure; c17__EQ_ compares
                    // chains with it.
                    frameRec.setField(14, "=",
                        ccall_CxW(
                            Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), 
            ccall_WxWII(
                    Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), 
                    Word.U.fromValue(frameRec.getField(18, "dom")),
                    200102,
                    t21)));
                    // The generator import is wrapped by c24_lazyFnGetter with the module frame as
                    // parent, so the export is only resolved when first called.
                    frameRec.setField(15, "generator",
                        this.c24_lazyFnGetter(
                            env3,
            ccall_WxWII(
                    Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), 
                    Word.U.fromValue(frameRec.getField(18, "dom")),
                    113320568,
                    t24)));
                            // Slot 19 holds T so extree can be imported from it as the List(T)
                            // imports are from slot 18.
                            frameRec.setField(19, "dom",
                                (Value) Word.U.fromValue(env2Rec.getField(0, "T")));
                    frameRec.setField(13, "extree",
                        ccall_CxW(
                            Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), 
            ccall_WxWII(
                    Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), 
                    Word.U.fromValue(frameRec.getField(19, "dom")),
                    472600579,
                    t25)));
                            t20 = Word.U.fromValue(env2Rec.getField(0, "T"));
                    // export = and extree only when T provides them
                    if (ccall_BxWII(
                        Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                        t20,
                        51482908,
                        609023632)) {
                        target = 2;
                        continue;
                    }
                    // Without T's = and extree, both come from this domain's own dispatch t6 with
                    // signatures t27 and t23; control then falls into case 3.
                    frameRec.setField(0, "extree",
                        ccall_CxW(
                            Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), 
            ccall_WxWII(
                    Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), 
                    t6,
                    472600579,
                    t27)));
                    frameRec.setField(1, "=",
                        ccall_CxW(
                            Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), 
            ccall_WxWII(
                    Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), 
                    t6,
                    200102,
                    t23)));
            // Reached by fall-through from the branch above and by target 3 from case 2.
            case 3:
                    if (t29) {
                        target = 4;
                        continue;
                    }
                    // copy is imported from t6 only when case 0 did not run; the break then
                    // returns the domain.
                    frameRec.setField(2, "copy",
                        ccall_CxW(
                            Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), 
            ccall_WxWII(
                    Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), 
                    t6,
                    865800799,
                    t34)));
                    break;
            case 0:
                                // Setting t29 here makes case 3 skip the import after the second
                                // test.
                                t29 = true;
                        frameRec.setField(2, "copy", t19);
            t0[10] = Word.U.fromSInt(865800799);
            t1[10] = Word.U.fromSInt(t34);
            t2[10] = Word.U.fromClos(Clos.fromValue(frameRec.getField(2, "copy")));
                    target = 1;
                    continue;
            case 2:
                                {
                            // = compares the whole chains through slot 14 and extree builds a tree
                            // from the elements; both go into export slots 11 and 12.
                            frameRec.setField(1, "=",  t22);
            t0[11] = Word.U.fromSInt(200102);
            t1[11] = Word.U.fromSInt(t23);
            t2[11] = Word.U.fromClos(Clos.fromValue(frameRec.getField(1, "=")));
                            frameRec.setField(0, "extree",  t26);
            t0[12] = Word.U.fromSInt(472600579);
            t1[12] = Word.U.fromSInt(t27);
            t2[12] = Word.U.fromClos(Clos.fromValue(frameRec.getField(0, "extree")));
                                }
                    target = 3;
                    continue;
            case 4: 
                    break;
            default:
                    continue;
            }
            return domain;
        }
    }

    
    private Fn C4_defhash0 = new Fn("C4_defhash0") {
        public Value ocall(Env env, Value... vals) {
            int ret = c4_defhash0(
                env);
            return Value.U.fromSInt(ret);
        }
    };

    
    /**
     * Category hash; outer is the export frame, so env3 is the T frame, and the result equals the
     * domain hash from c2_addLevel0.
     */
    private int c4_defhash0(Env outer) {
            Env env2 = outer.parent();
            Env env3 = env2.parent();
            EnvRecord env3Rec = env3.level();
            return 
                            Math.hashCombine(
            ccall_IxW(
                Clos.fromValue(Globals.getGlobal("domainHash!")), 
                Word.U.fromValue(env3Rec.getField(0, "T"))),
                116406270);
    }

    
    private Fn C5_DoubleEndedList = new Fn("C5_DoubleEndedList") {
        public Value ocall(Env env, Value... vals) {
            c5_DoubleEndedList(
                env,
                Word.U.fromValue(vals[0]),
                Word.U.fromValue(vals[1]));
            return null;
        }
    };

    
    /**
     * Fills the category made in c3_addLevel1: no own exports, and a parent list chosen by T. Slot
     * 0 is CopyableType when T passes the copy test used in c3_addLevel1, slot 1 ExpressionType
     * when T passes the test that gates = and extree; an unmet test leaves its slot null. outer is
     * the export frame, env3 the T frame, env4 the module frame.
     */
    private void c5_DoubleEndedList(Env outer, Word self, Word dom) {
        Record t11=null;
        int t7= 0;
        int t9= 0;
        Word t10=null;
            Env env2 = outer.parent();
            Env env3 = env2.parent();
            Env env4 = env3.parent();
            EnvRecord env3Rec = env3.level();
            EnvRecord env4Rec = env4.level();
            // Zero-length tables: the category adds no exports of its own.
            Word[] t0 = new Word[0];
            Word[] t1 = new Word[0];
            Word[] t2 = new Word[0];
            Word[] t6 = new Word[2];
        Clos.fromValue(env4Rec.getField(2, "List")).getEnv().ensure();
        Clos.fromValue(env4Rec.getField(2, "List")).getEnv().ensure();
            Record t3 = new Record(FORMAT_7);
	    t3.setField(0, "size", Value.U.fromSInt(0));
	    t3.setField(1, "nsize", Value.U.fromSInt(0));
            t3.setField(2, "values", (Value) Word.U.fromArray(t0));
            Record t4 = new Record(FORMAT_7);
	    t4.setField(0, "size", Value.U.fromSInt(0));
	    t4.setField(1, "nsize", Value.U.fromSInt(0));
            t4.setField(2, "values", (Value) Word.U.fromArray(t1));
            Record t5 = new Record(FORMAT_7);
	    t5.setField(0, "size", Value.U.fromSInt(0));
	    t5.setField(1, "nsize", Value.U.fromSInt(0));
            t5.setField(2, "values", (Value) Word.U.fromArray(t2));
        ccall_XxWRRR(
            Clos.fromValue(Globals.getGlobal("categoryAddExports!")), 
            self,
            t3,
            t4,
            t5);
            Word t8 = Word.U.fromValue(env3Rec.getField(0, "T"));
        // break only leaves the switch and the loop re-enters at target. Cases 1 and 4 null the
        // slots from t7 up to 1 and from t9 up to 2; e.g. a failed first test sets t7 = 0, nulls
        // t6[0], makes t7 = 1, and the next pass moves on to case 2.
        int target = -1;
        while (true) {
            switch (target) {
            case -1:
                    if (ccall_BxWII(
                        Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                        t8,
                        51482908,
                        1031711165)) {
                        target = 0;
                        break;
                    } else {
                    }
                    t7= 0;
            case 1: 
                if (1 == t7) {
                    target = 2;
                    break;
                } else {}
                    t6[t7] = null;
                    t7++;
                    target = 1;
                    break;
            case 0:
                    // t7 = 1 marks slot 0 filled, so case 1 goes straight to case 2.
                    t6[0] = 
                        Word.U.fromValue(env4Rec.getField(1, "CopyableType"));
            t7 = 1;
                    target = 1;
                    break;
            case 2:
                                t10 = Word.U.fromValue(env3Rec.getField(0, "T"));
                    if (ccall_BxWII(
                        Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                        t10,
                        51482908,
                        609023632)) {
                        target = 3;
                        break;
                    } else {
                    }
                    t9 = 1;
            case 4:
                if (2 == t9) {
                    target = 5;
                    break;
                } else {}
                    t6[t9] = null;
                    t9++;
                    target = 4;
                    break;
            case 3:
                    t6[1] = 
                        Word.U.fromValue(env4Rec.getField(4, "ExpressionType"));
            t9 = 2;
                    target = 4;
                    break;
            case 5:
                            {
                        // The parent list always has two entries, possibly null, and is passed
                        // with dom to categoryAddParents!.
                        t11 = new Record(FORMAT_7);
            t11.setField(0, "size", Value.U.fromSInt(2));
            t11.setField(1, "nsize", Value.U.fromSInt(2));
            t11.setField(2, "values", (Value) Word.U.fromArray(t6));
                        ccall_WxWRW(
                            Clos.fromValue(Globals.getGlobal("categoryAddParents!")), 
                            self,
                            t11,
                            dom);
                            }
                    return;
            }
        }
    }

    
    private Fn C6_firstCell = new Fn("C6_firstCell") {
        public Value ocall(Env env, Value... vals) {
            Word ret = c6_firstCell(
                env,
                Word.U.fromValue(vals[0]));
            return (Value) ret;
        }
    };

    
    /**
     * Returns whole; nothing is walked.
     */
    private Word c6_firstCell(Env outer, Word x) {
            Record rec = (Record) x;
            return Word.U.fromValue(rec.getField(0, "whole"));
    }

    
    private Fn C7_lastCell = new Fn("C7_lastCell") {
        public Value ocall(Env env, Value... vals) {
            Word ret = c7_lastCell(
                env,
                Word.U.fromValue(vals[0]));
            return (Value) ret;
        }
    };

    
    /**
     * Returns end, the last cell, without walking the chain.
     */
    private Word c7_lastCell(Env outer, Word x) {
            Record rec = (Record) x;
            return Word.U.fromValue(rec.getField(1, "end"));
    }

    
    private Fn C8_bracket = new Fn("C8_bracket") {
        public Value ocall(Env env, Value... vals) {
            Word ret = c8_bracket(
                env,
                Word.U.fromValue(vals[0]));
            return (Value) ret;
        }
    };

    
    /**
     * Wraps a bare chain l as a whole/end record by walking it once, with t1_p trailing the walk.
     * Example: a -> b -> c gives whole a and end c; a null l leaves t1_p = l, so end is null too.
     */
    private Word c8_bracket(Env outer, Word l) {
        Record t2=null;
            Word t1_p = l;
                    Record t0_t = (Record) l;
        int target = -1;
        while (true) {
            switch (target) {
            case -1:
            case 0:     // walk to the last cell of the list
                        while (true) {
                        if (t0_t==null) {
                            target = 1;
                            break;
                        }
                        t1_p = Word.U.fromRec(t0_t);
                                t0_t = (Record) 
                                    Word.U.fromValue(t0_t.getField(1, "next"));
                    }
            case 1:
                            // l is stored as is, so a later concat! on the result writes into l's
                            // last cell.
                            t2 = new Record(FORMAT_9);
            t2.setField( 0, "whole", (Value) l);
            t2.setField( 1, "end", (Value) t1_p);
            return Word.U.fromRec(t2);
            }
        }
    }

    
    private Fn C9_empty = new Fn("C9_empty") {
        public Value ocall(Env env, Value... vals) {
            Word ret = c9_empty(
                env);
            return (Value) ret;
        }
    };

    
    /**
     * whole and end both get List(T)'s forced empty import, so an empty value's end equals its
     * whole; the import is forced once per field.
     */
    private Word c9_empty(Env outer) {
        EnvRecord outerRec = outer.level();
            Record t0 = new Record(FORMAT_9);
            t0.setField(0, "whole",
                (Value) 
            ccall_WxW(
                Clos.fromValue(Globals.getGlobal("lazyForceImport")), 
                Word.U.fromValue(outerRec.getField(16, "empty"))));
            t0.setField(1, "end",
                (Value) 
            ccall_WxW(
                Clos.fromValue(Globals.getGlobal("lazyForceImport")), 
                Word.U.fromValue(outerRec.getField(16, "empty"))));
            return Word.U.fromRec(t0);
    }

    
    private Fn C10_empty_QMARK_ = new Fn("C10_empty_QMARK_") {
        public Value ocall(Env env, Value... vals) {
            Word ret = c10_empty_QMARK_(
                env,
                Word.U.fromValue(vals[0]));
            return (Value) ret;
        }
    };

    
    /**
     * Tests only whole against null; end is not consulted.
     */
    private Word c10_empty_QMARK_(Env outer, Word x) {
            boolean t0;
            Record rec = (Record) x;
            t0 = (Word.U.fromValue(rec.getField(0, "whole"))==null);
            return 
                            Word.U.fromBool(t0);
    }

    
    private Fn C11_map = new Fn("C11_map") {
        public Value ocall(Env env, Value... vals) {
            Clos ret = c11_map(
                env,
                Word.U.fromValue(vals[0]));
            return ret;
        }
    };

    
    /**
     * Curried map: this call only captures f in a new frame and returns the closure that maps a
     * list.
     */
    private Clos c11_map(Env outer, Word f) {
            Env frame = new Env(
                new EnvRecord(FORMAT_10),
                outer);
            EnvRecord frameRec = frame.level();
            frameRec.setField(0, "f", (Clos)f);
            Clos retClos = new Clos(frame, this.C12_map);
            return retClos;
    }

    
    private Fn C12_map = new Fn("C12_map") {
        public Value ocall(Env env, Value... vals) {
            Word ret = c12_map(
                env,
                Word.U.fromValue(vals[0]));
            return (Value) ret;
        }
    };

    
    /**
     * Builds a fresh chain of f(elt) cells in source order, keeping t1_fin on the newest cell so
     * each append is direct, and returns a new whole/end record. A list whose whole is null is
     * returned as the same object. Example: cells 1 -> 2 with f adding 10 give 11 -> 12 with end
     * on the 12 cell; the input is left untouched.
     */
    private Word c12_map(Env outer, Word x) {
        Word[] t3=null;
        Word[] t4=null;
        Record t1_fin=null;
        Record t5=null;
        Record t6=null;
        Record t7=null;
            Word t0_l=null;
        Word t2=null;
            EnvRecord outerRec = outer.level();
        int target = -1;
        while (true) {
            switch (target) {
            case -1:
                    if (Word.U.fromValue(
                                        ((Record) x).getField(0, "whole"))==null) {
                        target = 0;
                        continue;
                    }
                            t0_l =                                 Word.U.fromValue(
                                    ((Record) x).getField(0, "whole"));
                        t3 = new Word[1];
            t3[0] = 
                        ccall_WxW(
                            Clos.fromValue(outerRec.getField(0, "f")),
                                Word.U.fromValue(
                                    ((Record) t0_l).getField(0, "elt")));
                        t7 = new Record(FORMAT_17);
                        t7.setField(0, "elt", (Value) t3[0]);
                        t7.setField(1, "next", (Value) null);
                        t1_fin = t7;
                    // After the first cell is built, break reaches the code after the switch,
                    // which walks the rest of the source.
                    break;
            case 0:
                    t2 = x;
                    target = 1;
                    continue;
            // Reached only when the source is exhausted: t7 is the first new cell and t1_fin the
            // last, then case 1 returns.
            case 3: 
                            t5 = new Record(FORMAT_9);
            t5.setField( 0, "whole", (Value) Word.U.fromRec(t7));
            t5.setField( 1, "end", (Value) Word.U.fromRec(t1_fin));
            t2 = Word.U.fromRec(t5);
            case 1: 
                return t2;
            case 2: 
                    break;
            default:
                    continue;
            }
            // advance to the next source cell and append its mapped copy
                                t0_l =                                 Word.U.fromValue(
                                    ((Record) t0_l).getField(1, "next"));
                    if (t0_l==null) {
                        target = 3;
                        continue;
                    }
                        t4 = new Word[1];
            t4[0] = 
                        ccall_WxW(
                            Clos.fromValue(outerRec.getField(0, "f")),
                                Word.U.fromValue(
                                    ((Record) t0_l).getField(0, "elt")));
                        t6 = new Record(FORMAT_17);
                        t6.setField(0, "elt", (Value) t4[0]);
                        t6.setField(1, "next", (Value) null);
                        t1_fin.setField( 1, "next", (Value) Word.U.fromRec(t6));
                        t1_fin = 
                                    (Record) Word.U.fromValue(
                                    t1_fin.getField(1, "next"));
                    // Target 2 just breaks out of the switch, looping back to the advance step.
                    target = 2;
        }
    }

    
    private Fn C13_cons_BANG_ = new Fn("C13_cons_BANG_") {
        public Value ocall(Env env, Value... vals) {
            Word ret = c13_cons_BANG_(
                env,
                Word.U.fromValue(vals[0]),
                Word.U.fromValue(vals[1]));
            return (Value) ret;
        }
    };

    
    /**
     * Prepends t in place and returns x itself. The new cell points at the old whole and becomes
     * whole; end changes only when it was null. Example: whole and end null give whole = end = new
     * cell; a -> b becomes t -> a -> b with end still b.
     */
    private Word c13_cons_BANG_(Env outer, Word t, Word x) {
            Word t0 = 
                        Word.U.fromValue(
                                    ((Record) x).getField(0, "whole"));
            Word t1 = 
                        Word.U.fromValue(
                                    ((Record) x).getField(1, "end"));
            Record t2 = new Record(FORMAT_17);
            t2.setField(0, "elt", (Value) t);
            t2.setField(1, "next", (Value) t0);
        int target = -1;
        while (true) {
            switch (target) {
            case -1:
                    // an empty list gets the new cell as its end too
                    if (t1==null) {
                        target = 0;
                        continue;
                    }
                    break;
            case 0: 
                    ((Record) x).setField( 1, "end", (Value) Word.U.fromRec(t2));
                    target = 1;
                    continue;
            case 1:
                    break;
            default:
                    continue;
            }
                            ((Record) x).setField( 0, "whole", (Value) Word.U.fromRec(t2));
            return x;
        }
    }

    
    private Fn C14_concat_BANG_ = new Fn("C14_concat_BANG_") {
        public Value ocall(Env env, Value... vals) {
            Word ret = c14_concat_BANG_(
                env,
                Word.U.fromValue(vals[0]),
                Word.U.fromValue(vals[1]));
            return (Value) ret;
        }
    };

    
    /**
     * Appends one element t in place and returns x. The new cell's next is List(T)'s forced empty
     * import, not null. With a non-null end, the old end's next and end both move to the new cell;
     * with a null end, whole and end both become it.
     */
    private Word c14_concat_BANG_(Env outer, Word x, Word t) {
            EnvRecord outerRec = outer.level();
            Record t0 = 
                                    (Record) Word.U.fromValue(
                                    ((Record) x).getField(1, "end"));
        Word t2 = 
        ccall_WxW(
            Clos.fromValue(Globals.getGlobal("lazyForceImport")), 
            Word.U.fromValue(outerRec.getField(16, "empty")));
            Record t1 = new Record(FORMAT_17);
            t1.setField(0, "elt", (Value) t);
            t1.setField(1, "next", (Value) t2);
        int target = -1;
        while (true) {
            switch (target) {
            case -1:
                    if (t0==null) {
                        target = 0;
                        continue;
                    }
                    // The old last cell is linked before end moves, since end is the only
                    // reference to it here.
                    t0.setField( 1, "next", (Value) Word.U.fromRec(t1));
                    ((Record) x).setField( 1, "end", (Value) Word.U.fromRec(t1));
                    break;
            case 0:
                            {
                ((Record) x).setField( 0, "whole", (Value) Word.U.fromRec(t1));
            ((Record) x).setField( 1, "end", (Value) Word.U.fromRec(t1));
                            }
                    target = 1;
                    continue;
            case 1:
                    break;
            default:
                    continue;
            }
            return x;
        }
    }

    
    private Fn C15_concat_BANG_ = new Fn("C15_concat_BANG_") {
        public Value ocall(Env env, Value... vals) {
            Word ret = c15_concat_BANG_(
                env,
                Word.U.fromValue(vals[0]),
                Word.U.fromValue(vals[1]));
            return (Value) ret;
        }
    };

    
    /**
     * Splices y onto x in place without copying cells, so x and y then share y's cells and a later
     * change through either shows in both. A null x.end makes x take y's whole and end; a null
     * y.whole leaves x unchanged; otherwise x.end.next = y.whole and x.end = y.end. Example: x = a
     * and y = b -> c give x = a -> b -> c with end c.
     */
    private Word c15_concat_BANG_(Env outer, Word x, Word y) {
            Record t0 = 
                                    (Record) Word.U.fromValue(
                                    ((Record) x).getField(1, "end"));
        int target = -1;
        while (true) {
            switch (target) {
            case -1:
                    if (t0==null) {
                        target = 0;
                        continue;
                    }
                    if (Word.U.fromValue(((Record) y).getField(0, "whole"))==null) {
                        break;
                    }
                    t0.setField( 1, "next", (Value) 
                        Word.U.fromValue(((Record) y).getField(0, "whole")));
                    ((Record) x).setField( 1, "end", (Value) 
                        Word.U.fromValue(((Record) y).getField(1, "end")));
                    break;
            case 0: 
                            {
                ((Record) x).setField( 0, "whole", (Value) 
                    Word.U.fromValue(((Record) y).getField(0, "whole")));
            ((Record) x).setField( 1, "end", (Value) 
                    Word.U.fromValue(((Record) y).getField(1, "end")));
                            }
                    target = 1;
                    continue;
            case 1:
                    break;
            default:
                    continue;
            }
            return x;
        }
    }

    
    private Fn C16_copy = new Fn("C16_copy") {
        public Value ocall(Env env, Value... vals) {
            Word ret = c16_copy(
                env,
                Word.U.fromValue(vals[0]));
            return (Value) ret;
        }
    };

    
    /**
     * The first loop copies the chain from whole into fresh cells; t9 tracks the newest cell and
     * t10 the first. The second loop copies the chain reached from end in the same way, but the
     * result's end is t9, the last cell of the copied chain (null for an empty list, as empty has).
     */
    private Word c16_copy(Env outer, Word x) {
        Record t1=null;
        Record t4=null;
        Record t7=null;
        Record t8=null;
        Record t11=null;
        Word t2=null;
        Word t3=null;
        Word t5=null;
        Word t12=null;
        boolean t6= false;
        boolean t13= false;
            // t0 is the result record; whole is set when the first walk ends and end just before
            // returning.
            Record t0 = new Record(FORMAT_9);
            Word t9=null;
        Word t10=null;
                    // t14 walks the source chain starting from whole.
                    Record t14 = 
                                        (Record) Word.U.fromValue(
                        ((Record) x).getField(0, "whole"));
        int target = -1;
        while (true) {
            switch (target) {
            case -1:
            // Cases -1 and 5 form the loop head of the first walk; a null t14 ends it at case 6.
            case 5:     t13 = 
                                        t14==null;
                        if (t13) {
                            target = 6;
                            break;
                        } else {
                        }
                                         // Elements are placed in the new cells as they are; only
                                         // the cells are new.
                                         t12 = 
                                        Word.U.fromValue(t14.getField(0, "elt"));
                                         // t8 is the previous new cell; when there is none yet,
                                         // case 4 records the new cell as the first in t10.
                                         t8 = (Record) t9;
                                         t11 = new Record(FORMAT_17);
                                         t11.setField(0, "elt", (Value) t12);
                                         t11.setField(1, "next", (Value) null);
                                         t9 = Word.U.fromRec(t11);
                        if (t8==null) {
                            target = 4;
                            break;
                        } else {
                        }
                                        // Links the new cell after the previous one and falls into
                                        // case 7 to advance.
                                        t8.setField( 1, "next", (Value) Word.U.fromRec(t11));
            case 7:         t14 = 
                                    (Record) Word.U.fromValue(t14.getField(1, "next"));
                        target = 5;
                        break;
            case 0: 
                        t3 = Word.U.fromRec(t4);
                        target = 3;
                        break;
            case 6:
                            t0.setField( 0, "whole", (Value) t10);
            t2 = null;
            t3 = null;
                            t7 = 
                                        (Record) Word.U.fromValue(
                        ((Record) x).getField(1, "end"));
            case 1:
                    t6 = t7==null;
                    if (t6) {
                        target = 2;
                        break;
                    } else {
                    }
                    t5 = 
                        Word.U.fromValue(t7.getField(0, "elt"));
            t1 = (Record) t2;
            t4 = new Record(FORMAT_17);
            t4.setField(0, "elt", (Value) t5);
            t4.setField(1, "next", (Value) null);
                    t2 = Word.U.fromRec(t4);
            if (t1==null) {
                target = 0;
                break;
            } else {
            }
                    t1.setField( 1, "next", (Value) Word.U.fromRec(t4));
            case 3: 
                t7 = (Record) Word.U.fromValue(t7.getField(1, "next"));
                    target = 1;
                    break;
            case 2:
                            // t9 still points at the last cell made by the first walk.
                            t0.setField( 1, "end", (Value) t9);
                    return Word.U.fromRec(t0);
            case 4:
                                        t10 = 
                    Word.U.fromRec(t11);
                    target = 7;
                    break;
            }
        }
    }

    
    private Fn C17__EQ_ = new Fn("C17__EQ_") {
        public Value ocall(Env env, Value... vals) {
            Word ret = c17__EQ_(
                env,
                Word.U.fromValue(vals[0]),
                Word.U.fromValue(vals[1]));
            return (Value) ret;
        }
    };

    
    /**
     * Equality ignores end and compares the whole chains with List(T)'s = from slot 14; outer is
     * the export frame.
     */
    private Word c17__EQ_(Env outer, Word x, Word y) {
            EnvRecord outerRec = outer.level();
            return 
                ccall_WxWW(
                    Clos.fromValue(outerRec.getField(14, "=")), 
                    Word.U.fromValue(((Record) x).getField(0, "whole")),
                    Word.U.fromValue(((Record) y).getField(0, "whole")));
    }

    
    private Fn C18_extree = new Fn("C18_extree") {
        public Value ocall(Env env, Value... vals) {
            Word ret = c18_extree(
                env,
                Word.U.fromValue(vals[0]));
            return (Value) ret;
        }
    };

    
    /**
     * Turns the list into a tree node: it drives the generator from c19_generBaseFn, collects each
     * mapped value into a new chain whose first cell is t5, and returns a tag 1 record whose value
     * pairs ExpressionTreeList as oper with that chain as argum. An empty source gives argum null.
     * outer is the export frame and env4 the module frame.
     */
    private Word c18_extree(Env outer, Word x) {
            Record t0=null;
            Record t1=null;
        Record t3=null;
        Record t11=null;
        Word t2=null;
        Word t6=null;
        Clos t7=null;
        Clos t8=null;
        Clos t9=null;
        Clos t10=null;
            Env env2 = outer.parent();
            Env env3 = env2.parent();
            Env env4 = env3.parent();
            Env frame = new Env(
                new EnvRecord(FORMAT_12),
                outer);
            EnvRecord frameRec = frame.level();
            EnvRecord env4Rec = env4.level();
            // Slot 0 holds x for the stepper; slot 1 false means the inner generator is not set
            // up, and slot 7 = 0 makes the first step set it up.
            frameRec.setField(0, "x", (Value)x);
            frameRec.setField(1, "", Value.U.fromBool(false));
            frameRec.setField(7, "", Value.U.fromSInt(0));
            Word t4=null;
        Word t5=null;
            // All four generator closures share frame, which carries the state between step!,
            // done?, value and bound.
            MultiRecord result = 
            ccall_CCCCx(
                new Clos(frame, this.C19_generBaseFn));
            t7 = Clos.fromValue(result.getField(0, "done?"));
            t8 = Clos.fromValue(result.getField(1, "step!"));
            t9 = Clos.fromValue(result.getField(2, "value"));
            t10 = Clos.fromValue(result.getField(3, "bound"));
        int target = -1;
        while (true) {
            switch (target) {
            case -1:
            // Each round steps first and then tests done?, so no value is read before a step.
            case 0:     ccall_Xx(t8);
                    if (ccall_Wx(t7).toBool()) {
                        target = 1;
                        break;
                    } else {
                    }
                    t6 = ccall_Wx(t9);
            t3 = (Record) t4;
            t11 = new Record(FORMAT_17);
            t11.setField(0, "elt", (Value) t6);
            t11.setField(1, "next", (Value) null);
            t4 = Word.U.fromRec(t11);
            // The first collected cell has no predecessor; case 2 saves it in t5 as the chain
            // head.
            if (t3==null) {
                target = 2;
                break;
            } else {
            }
            t3.setField( 1, "next", (Value) Word.U.fromRec(t11));
            target = 0;
            break;
            case 2: 
                        t5 = Word.U.fromRec(t11);
                    target = 0;
            break;
            case 1:
                    t2 = 
                                Word.U.fromValue(env4Rec.getField(3, "ExpressionTreeList"));
                            t0 = new Record(FORMAT_19);
            t0.setField(0, "oper", (Value) t2);
            t0.setField(1, "argum", (Value) t5);
            t1 = new Record(FORMAT_20);
            // Tag 1 with an oper/argum record forms the returned node.
            t1.setField(0, "tag", Value.U.fromSInt(1));
            t1.setField(1, "value", (Value) Word.U.fromRec(t0));
                            return Word.U.fromRec(t1);
            }
        }
    }

    
    private Fn C19_generBaseFn = new Fn("C19_generBaseFn") {
        public Value ocall(Env env, Value... vals) {
            MultiRecord ret = c19_generBaseFn(
                env);
            return ret;
        }
    };

    
    /**
     * Returns the four generator closures over a record-less frame whose parent is the extree
     * frame, so each reads its state there as env2.
     */
    private MultiRecord c19_generBaseFn(Env outer) {
            Env frame = new Env(
                null,
                outer);
            MultiRecord result = new MultiRecord(FORMAT_11);
            result.setField(0, "done?", new Clos(frame, this.C21_generDone_QMARK_));
            result.setField(1, "step!", new Clos(frame, this.C20_generStepper));
            result.setField(2, "value", new Clos(frame, this.C22_generValue));
            result.setField(3, "bound", new Clos(frame, this.C23_generBound));
            return result;
    }

    
    private Fn C20_generStepper = new Fn("C20_generStepper") {
        public Value ocall(Env env, Value... vals) {
            c20_generStepper(
                env);
            return null;
        }
    };

    
    /**
     * Advances by one. On the first call (slot 7 = 0) it asks the generator import for a generator
     * over x.whole, stores its closures in slots 2 to 5 and sets slot 1; then it steps the inner
     * generator. If that one is done, slot 6 becomes true; otherwise its value goes to slot 9,
     * slot 7 becomes 1, and T's extree of that value goes to slot 8. env3 is the export frame.
     */
    private void c20_generStepper(Env outer) {
        Record t5=null;
        Word t0=null;
        Clos t1=null;
        Clos t2=null;
        Clos t3=null;
        Clos t4=null;
            Env env2 = outer.parent();
            Env env3 = env2.parent();
            EnvRecord env2Rec = env2.level();
            EnvRecord env3Rec = env3.level();
        int target = -1;
        while (true) {
            switch (target) {
            case -1:
                    // the inner generator is set up on the first step only
                    target = env2Rec.getField(7, "").toSInt()==0 ? 0 : 1;
                    continue;
            case 0:
                        {
                // Slot 6 is cleared so done? reports false until the inner generator runs out.
                env2Rec.setField(6, "", Value.U.fromBool(false));
                            t5 = 
                (Record) Word.U.fromValue(env2Rec.getField(0, "x"));
                        // The generator import returns a closure; calling it with no arguments
                        // yields the done?, step!, value and bound closures.
                        MultiRecord result = 
            ccall_CCCCx((Clos)
            ccall_WxW(
                Clos.fromValue(env3Rec.getField(15, "generator")), 
                    Word.U.fromValue(t5.getField(0, "whole"))));
                            t1 = Clos.fromValue(result.getField(0, "done?"));
                            t2 = Clos.fromValue(result.getField(1, "step!"));
                            t3 = Clos.fromValue(result.getField(2, "value"));
                            t4 = Clos.fromValue(result.getField(3, "bound"));
                    env2Rec.setField(1, "", Value.U.fromBool(true));
                                env2Rec.setField(2, "", (Value)t1);
                                env2Rec.setField(3, "", (Value)t2);
                                env2Rec.setField(4, "", (Value)t3);
                                env2Rec.setField(5, "", (Value)t4);
                    break;
                        }
            case 1: 
                    break;
            case 2:
                    env2Rec.setField(6, "", Value.U.fromBool(true));
                    return;
            default:
                    continue;
            }
            // The first and later calls both reach this step of the inner generator; a break from
            // the switch lands here.
            ccall_Xx(
                Clos.fromValue(env2Rec.getField(3, "")));
            // An available value breaks out of the while; exhaustion goes to case 2, which sets
            // done and returns.
            if (! ccall_Wx(Clos.fromValue(env2Rec.getField(2, ""))).toBool()) {
                break;
            }
            target = 2;
        }
        // map the inner generator's current value through extree
        env2Rec.setField(9, "t", (Value) ccall_Wx(Clos.fromValue(env2Rec.getField(4, ""))));
        // Set only after a value has been produced.
        env2Rec.setField(7, "", Value.U.fromSInt(1));
        t0 = ccall_WxW(
            Clos.fromValue(env3Rec.getField(13, "extree")),
            Word.U.fromValue(env2Rec.getField(9, "t")));
        env2Rec.setField(8, "", (Value) t0);
    }

    
    private Fn C21_generDone_QMARK_ = new Fn("C21_generDone_QMARK_") {
        public Value ocall(Env env, Value... vals) {
            boolean ret = c21_generDone_QMARK_(
                env);
            return Value.U.fromBool(ret);
        }
    };

    
    /**
     * Reads the done flag the stepper keeps in the extree frame.
     */
    private boolean c21_generDone_QMARK_(Env outer) {
            Env env2 = outer.parent();
            EnvRecord env2Rec = env2.level();
            return env2Rec.getField(6, "").toBool();
    }

    
    private Fn C22_generValue = new Fn("C22_generValue") {
        public Value ocall(Env env, Value... vals) {
            Word ret = c22_generValue(
                env);
            return (Value) ret;
        }
    };

    
    /**
     * Returns the extree-mapped value stored by the last step.
     */
    private Word c22_generValue(Env outer) {
            Env env2 = outer.parent();
            EnvRecord env2Rec = env2.level();
            return 
                        Word.U.fromValue(env2Rec.getField(8, ""));
    }

    
    private Fn C23_generBound = new Fn("C23_generBound") {
        public Value ocall(Env env, Value... vals) {
            int ret = c23_generBound(
                env);
            return Value.U.fromSInt(ret);
        }
    };

    
    /**
     * Returns -1 until the inner generator exists; afterwards returns its bound, with any negative
     * bound reported as -1. Example: inner bound 4 gives 4, inner bound -7 gives -1.
     */
    private int c23_generBound(Env outer) {
        int t0= 0;
        int t1= 0;
            Env env2 = outer.parent();
            EnvRecord env2Rec = env2.level();
        int target = -1;
        while (true) {
            switch (target) {
            case -1:
                    if (env2Rec.getField(1, "").toBool()) {
                        target = 3;
                        continue;
                    }
            case 0: 
                    t0 = -1;
                    break;
            case 1: 
                    break;
            case 3:
                    t1 = 
                        ccall_Ix(
                Clos.fromValue(env2Rec.getField(5, "")));
            if (t1<0) {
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

    
    private Fn C24_lazyFnGetter = new Fn("C24_lazyFnGetter") {
        public Value ocall(Env env, Value... vals) {
            Clos ret = c24_lazyFnGetter(
                env,
                Word.U.fromValue(vals[0]));
            return ret;
        }
    };

    
    /**
     * Wraps a getter that yields a function: returns self, a closure that resolves the getter on
     * its first call. The frame's info holds a second closure that resolves without calling.
     */
    private Clos c24_lazyFnGetter(Env outer, Word init) {
            Env frame = new Env(
                new EnvRecord(FORMAT_15),
                outer);
            EnvRecord frameRec = frame.level();
            frameRec.setField(0, "getter", (Clos)init);
            frameRec.setField(1, "flag", Value.U.fromBool(false));
            frameRec.setField(2, "self", new Clos(frame, this.C25_lazyGetter));
            frame.setInfo(Word.U.fromClos(new Clos(frame, this.C26_lazyGetter2)));
            Clos retClos = Clos.fromValue(frameRec.getField(2, "self"));
            return retClos;
    }

    
    private Fn C25_lazyGetter = new Fn("C25_lazyGetter") {
        public Value ocall(Env env, Value... vals) {
            Clos ret = c25_lazyGetter(
                env,
                Word.U.fromValue(vals[0]));
            return ret;
        }
    };

    
    /**
     * On the first call it runs getter, copies the resulting closure's env and prog into self,
     * sets the flag and calls self with a. Since self is the same Clos object returned by
     * c24_lazyFnGetter and stored in the export frame, later calls run the resolved function
     * directly.
     */
    private Clos c25_lazyGetter(Env outer, Word a) {
        Clos t0=null;
            EnvRecord outerRec = outer.level();
        int target = -1;
        while (true) {
            switch (target) {
            case -1:
                    if (outerRec.getField(1, "flag").toBool()) {
                        target = 0;
                        break;
                    } else {
                    }
                    t0 = (Clos)
                        ccall_Wx(
                Clos.fromValue(outerRec.getField(0, "getter")));
            // Patching self in place means every holder of this Clos sees the resolved function.
            Clos.fromValue(outerRec.getField(2, "self")).setEnv(t0.getEnv());
            Clos.fromValue(outerRec.getField(2, "self")).setProg(t0.getProg());
            outerRec.setField(1, "flag", Value.U.fromBool(true));
            case 0:
                return 
                            ccall_CxW(
                Clos.fromValue(outerRec.getField(2, "self")),
                a);
            }
        }
    }

    
    private Fn C26_lazyGetter2 = new Fn("C26_lazyGetter2") {
        public Value ocall(Env env, Value... vals) {
                    c26_lazyGetter2(
                env);
                        return null;
        }
    };

    
    /**
     * Same resolution as c25_lazyGetter without a call; afterwards the frame's info is cleared,
     * and a set flag makes it do nothing.
     */
    private void c26_lazyGetter2(Env outer) {
        Clos t0=null;
            EnvRecord outerRec = outer.level();
        int target = -1;
        while (true) {
            switch (target) {
            case -1:
                    if (outerRec.getField(1, "flag").toBool()) {
                        target = 0;
                        break;
                    } else {
                    }
                    t0 = (Clos)
                        ccall_Wx(
                Clos.fromValue(outerRec.getField(0, "getter")));
            outerRec.setField(1, "flag", Value.U.fromBool(true));
            Clos.fromValue(outerRec.getField(2, "self")).setEnv(t0.getEnv());
            Clos.fromValue(outerRec.getField(2, "self")).setProg(t0.getProg());
            outer.setInfo(null);
            case 0:
                        return;
            }
        }
    }

    
    private Fn C27_sal__list_MINUS_init = new Fn("C27_sal__list_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            Word ret = c27_sal__list_MINUS_init(
                env,
                vals[0].toSInt());
            return (Value) ret;
        }
    };

    
    /**
     * Loads sal_list once, guarded by module slot 6, then returns the List constructor global; idx
     * is not read.
     */
    private Word c27_sal__list_MINUS_init(Env outer, int idx) {
            EnvRecord outerRec = outer.level();
        int target = -1;
        while (true) {
            switch (target) {
            case -1:
                    if (outerRec.getField(6, "").toBool()) {
                        target = 0;
                        break;
                    } else {
                    }
                    // The flag is set before the load, so a call made during the load goes
                    // straight to reading the global.
                    outerRec.setField(6, "", Value.U.fromBool(true));
            ccall_Xx(this.sal_list_init);
            case 0:
                            return 
                    Word.U.fromClos(
            Clos.fromValue(Globals.getGlobal("sal_list_List_345107918")));
            }
        }
    }

    
    private Fn C28_sit__basic_MINUS_init = new Fn("C28_sit__basic_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            Word ret = c28_sit__basic_MINUS_init(
                env,
                vals[0].toSInt());
            return (Value) ret;
        }
    };

    
    /**
     * Guarded by module slot 7; idx 1 selects the Boolean global and any other idx the
     * ExpressionType global, and the initializer asks with 0.
     */
    private Word c28_sit__basic_MINUS_init(Env outer, int idx) {
            EnvRecord outerRec = outer.level();
        int target = -1;
        while (true) {
            switch (target) {
            case -1:
                    if (outerRec.getField(7, "").toBool()) {
                        target = 0;
                        break;
                    } else {
                    }
                    outerRec.setField(7, "", Value.U.fromBool(true));
            ccall_Xx(this.sit_basic_init);
            case 0:  {
                        switch (idx) {
                        case 1 : switch (target) {
                            default:
                                    return 
                    Word.U.fromValue(
                    Globals.getGlobal("sit_basic_Boolean_780090634"));
                            } 
                        default : switch (target) {
                            default:
                                    return 
                    Word.U.fromValue(
                    Globals.getGlobal("sit_basic_ExpressionType_329132579"));
                            } 
                        }
                            }
            }
        }
    }

    
    private Fn C29_sit__OPlist_MINUS_init = new Fn("C29_sit__OPlist_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            Word ret = c29_sit__OPlist_MINUS_init(
                env,
                vals[0].toSInt());
            return (Value) ret;
        }
    };

    
    /**
     * Guarded by module slot 8; returns the ExpressionTreeList global whatever idx is.
     */
    private Word c29_sit__OPlist_MINUS_init(Env outer, int idx) {
            EnvRecord outerRec = outer.level();
        int target = -1;
        while (true) {
            switch (target) {
            case -1:
                    if (outerRec.getField(8, "").toBool()) {
                        target = 0;
                        break;
                    } else {
                    }
                    outerRec.setField(8, "", Value.U.fromBool(true));
            ccall_Xx(this.sit_OPlist_init);
            case 0: 
                                    return 
                    Word.U.fromValue(
                    Globals.getGlobal("sit_OPlist_ExpressionTreeList_736719299"));
            }
        }
    }

    
    private Fn C30_sal__copy_MINUS_init = new Fn("C30_sal__copy_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            Word ret = c30_sal__copy_MINUS_init(
                env,
                vals[0].toSInt());
            return (Value) ret;
        }
    };

    
    /**
     * Guarded by module slot 9; returns the CopyableType global whatever idx is.
     */
    private Word c30_sal__copy_MINUS_init(Env outer, int idx) {
            EnvRecord outerRec = outer.level();
        int target = -1;
        while (true) {
            switch (target) {
            case -1:
                    if (outerRec.getField(9, "").toBool()) {
                        target = 0;
                        break;
                    } else {
                    }
                    outerRec.setField(9, "", Value.U.fromBool(true));
            ccall_Xx(this.sal_copy_init);
            case 0: 
                                    return 
                    Word.U.fromValue(
                    Globals.getGlobal("sal_copy_CopyableType_908942825"));
            }
        }
    }

    
    private Fn C31_sal__base_MINUS_init = new Fn("C31_sal__base_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            Word ret = c31_sal__base_MINUS_init(
                env,
                vals[0].toSInt());
            return (Value) ret;
        }
    };

    
    /**
     * Guarded by module slot 10; returns the Record constructor global whatever idx is.
     */
    private Word c31_sal__base_MINUS_init(Env outer, int idx) {
            EnvRecord outerRec = outer.level();
        int target = -1;
        while (true) {
            switch (target) {
            case -1:
                    if (outerRec.getField(10, "").toBool()) {
                        target = 0;
                        break;
                    } else {
                    }
                    outerRec.setField(10, "", Value.U.fromBool(true));
            ccall_Xx(this.sal_base_init);
            case 0:
                            return 
                    Word.U.fromClos(
            Clos.fromValue(Globals.getGlobal("sal_base_Record_935681944")));
            }
        }
    }

    
    
    
    /**
     * Call helpers: each packs its arguments into a Value array in order, calls f and converts the
     * result; the void ones discard it.
     */
    private static int ccall_Ix(Clos f) {
        Value result = f.call(new Value[0]);
        return result.toSInt();
    }
    
    /**
     * Returns a multi-value result, used for the four generator closures.
     */
    private static MultiRecord
    ccall_CCCCx(Clos f) {
        Value result = f.call(new Value[0]);
        return result.toMulti();
    }
    
    private static Word
    ccall_WxWRW(Clos f, Word a, Record b, Word c) {
        Value result = f.call(new Value[]{(Value) a, b, (Value) c});
        return Word.U.fromValue(result);
    }
    
    private static Word
    ccall_WxW(Clos f, Word a) {
        Value result = f.call(new Value[]{(Value) a});
        return Word.U.fromValue(result);
    }
    
    private static void
    ccall_XxWRRR(Clos f, Word a, Record b, Record c, Record d) {
        f.call(new Value[]{(Value) a, b, c, d});
    }
    
    private static Word
    ccall_WxCCW(Clos f, Clos a, Clos b, Word c) {
        Value result = f.call(new Value[]{a, b, (Value) c});
        return Word.U.fromValue(result);
    }
    
    private static Word
    ccall_Wx(Clos f) {
        Value result = f.call(new Value[0]);
        return Word.U.fromValue(result);
    }
    
    private static Word
    ccall_WxWII(Clos f, Word a, int b, int c) {
        Value result = f.call(new Value[]{(Value) a, Value.U.fromSInt(b), Value.U.fromSInt(c)});
        return Word.U.fromValue(result);
    }
    
    /**
     * Used with domainTestExport!, whose result picks the branches in c3_addLevel1 and
     * c5_DoubleEndedList.
     */
    private static boolean
    ccall_BxWII(Clos f, Word a, int b, int c) {
        Value result = f.call(new Value[]{(Value) a, Value.U.fromSInt(b), Value.U.fromSInt(c)});
        return result.toBool();
    }
    
    private static Word
    ccall_WxAW(Clos f, char[] a, Word b) {
        Value result = f.call(new Value[]{Value.U.fromArray(a), (Value) b});
        return Word.U.fromValue(result);
    }
    
    private static Word
    ccall_WxWW(Clos f, Word a, Word b) {
        Value result = f.call(new Value[]{(Value) a, (Value) b});
        return Word.U.fromValue(result);
    }
    
    private static int
    ccall_IxW(Clos f, Word a) {
        Value result = f.call(new Value[]{(Value) a});
        return result.toSInt();
    }
    
    private static Word
    ccall_WxWI(Clos f, Word a, int b) {
        Value result = f.call(new Value[]{(Value) a, Value.U.fromSInt(b)});
        return Word.U.fromValue(result);
    }
    
    private static MultiRecord
    ccall_WWxWW(Clos f, Word a, Word b) {
        Value result = f.call(new Value[]{(Value) a, (Value) b});
        return result.toMulti();
    }
    
    private static Word
    ccall_WxC(Clos f, Clos a) {
        Value result = f.call(new Value[]{a});
        return Word.U.fromValue(result);
    }
    
    private static Word
    ccall_WxWWW(Clos f, Word a, Word b, Word c) {
        Value result = f.call(new Value[]{(Value) a, (Value) b, (Value) c});
        return Word.U.fromValue(result);
    }
    
    private static Word
    ccall_WxI(Clos f, int a) {
        Value result = f.call(new Value[]{Value.U.fromSInt(a)});
        return Word.U.fromValue(result);
    }
    
    private static void
    ccall_Xx(Clos f) {
        f.call(new Value[0]);
    }
    
    private static void
    ccall_XxWW(Clos f, Word a, Word b) {
        f.call(new Value[]{(Value) a, (Value) b});
    }
    
    private static Word
    ccall_WxCI(Clos f, Clos a, int b) {
        Value result = f.call(new Value[]{a, Value.U.fromSInt(b)});
        return Word.U.fromValue(result);
    }
    
    /**
     * Turns the result into a closure, used for imports that are later called as functions.
     */
    private static Clos
    ccall_CxW(Clos f, Word a) {
        Value result = f.call(new Value[]{(Value) a});
        return Clos.fromValue(result);
    }
}
