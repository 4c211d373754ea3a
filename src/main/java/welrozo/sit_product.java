package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.Foam;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Format;
import foamj.Globals;
import foamj.MultiRecord;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;

/**
 * Created with a FoamContext and then started with run(); every other entry point is reached
 * through the closures and globals that run() installs.
 */
public class sit_product implements FoamClass {
    /**
     * Each Format argument is one more than the highest field index the code uses on the records
     * and environment levels built from it (FORMAT_22 is built with 21 for module slots 0 to 20,
     * FORMAT_19 with 28 for slots 0 to 27); FORMAT_4 levels hold no fields, and the code writes no
     * fields into FORMAT_0 levels.
     */
    private static Format FORMAT_0 = new Format(44);
    private static Format FORMAT_4 = new Format(0);
    private static Format FORMAT_5 = new Format(2);
    private static Format FORMAT_7 = new Format(3);
    private static Format FORMAT_9 = new Format(4);
    private static Format FORMAT_10 = new Format(2);
    private static Format FORMAT_11 = new Format(6);
    private static Format FORMAT_12 = new Format(10);
    private static Format FORMAT_13 = new Format(14);
    private static Format FORMAT_14 = new Format(2);
    private static Format FORMAT_16 = new Format(9);
    private static Format FORMAT_17 = new Format(2);
    private static Format FORMAT_18 = new Format(5);
    private static Format FORMAT_19 = new Format(28);
    private static Format FORMAT_20 = new Format(1);
    private static Format FORMAT_21 = new Format(3);
    private static Format FORMAT_22 = new Format(21);
    private static Format FORMAT_23 = new Format(2);
    private static Format FORMAT_25 = new Format(4);
    private static Format FORMAT_28 = new Format(8);
    private static Format FORMAT_29 = new Format(4);
    private static Format FORMAT_31 = new Format(2);
    private static Format FORMAT_32 = new Format(2);
    /**
     * Closure over no environment that runs c0_sit__product; run() is its only caller in this
     * class.
     */
    private Clos sit_product_init;
    /**
     * Load functions made by the context for other units, looked up by unit name; c0_sit__product
     * calls runtime_init at once, and each of the other eight is called only by its import
     * initialiser (C46 to C53) after that initialiser finds its module flag still false.
     */
    private Clos runtime_init;
    private Clos sal_list_init;
    private Clos sit_integer_init;
    private Clos sal_base0_init;
    private Clos sit_OPtimes_init;
    private Clos sal_copy_init;
    private Clos sit_OPexpt_init;
    private Clos sal_segment_init;
    private Clos sit_monoid_init;
    private FoamContext ctxt;

    /**
     * Only builds closures and load functions; no unit is loaded and no global is registered until
     * run() is called.
     */
    public sit_product(FoamContext ctxt) {
        this.ctxt = ctxt;
        sit_product_init = new Clos(null, C0_sit__product);
        runtime_init = ctxt.createLoadFn("runtime");
        sal_list_init = ctxt.createLoadFn("sal_list");
        sit_integer_init = ctxt.createLoadFn("sit_integer");
        sal_base0_init = ctxt.createLoadFn("sal_base0");
        sit_OPtimes_init = ctxt.createLoadFn("sit_OPtimes");
        sal_copy_init = ctxt.createLoadFn("sal_copy");
        sit_OPexpt_init = ctxt.createLoadFn("sit_OPexpt");
        sal_segment_init = ctxt.createLoadFn("sal_segment");
        sit_monoid_init = ctxt.createLoadFn("sit_monoid");
    }

    /**
     * Calls c0_sit__product with no arguments through the closure's own environment and program;
     * each call builds a fresh module level, so a second call replaces the published Product
     * global with one over a new, empty instance cache.
     */
    public void run() {
        sit_product_init.getProg().ocall(sit_product_init.getEnv(), new Value[0]);
    }

    /**
     * Each Fn field adapts the runtime's Value-array calling convention to one typed private
     * method: vals[i] is the i-th parameter, converted with Word.U.fromValue or toSInt, and the
     * typed result is converted back to a Value, or null for void methods.
     */
    private Fn C0_sit__product = new Fn("C0_sit__product") {
        @Override
        public Value ocall(Env env, Value... vals) {
            sit_product.this.c0_sit__product(env);
            return null;
        }
    };

    /**
     * Module initialiser: builds the level env0 that the other closures in this class reach as
     * their outermost level, then fills the imports in dependency order, since several slots are
     * computed by applying or reading slots set just before them.
     */
    private void c0_sit__product(Env env1) {
        Clos t0 = null;
        Clos t1 = null;
        Clos t2 = null;
        Clos t3 = null;
        Clos t4 = null;
        Clos t5 = null;
        Clos t6 = null;
        Clos t7 = null;
        // Module slots: 0 PrimitiveType, 1 CopyableType, 2 List, 3 ExpressionTreeExpt, 4
        // ExpressionTreeTimes, 5 Monoid, 6 AldorInteger, 7 Product instance cache, 8 integer *, 9
        // IntegerSegment, 10 segment generator, 11 and 12 the domains those two imports are
        // fetched from, 13 to 20 the load flags of the import initialisers.
        Env env0 = new Env(new EnvRecord(FORMAT_22), env1);
        EnvRecord lvl0 = env0.level();
        // The runtime unit is loaded before the first Globals.getGlobal lookup; every helper used
        // afterwards, from noOperation to rtLazyCatFrInit, is taken from that table by name.
        ccall_Xx(runtime_init);
        // The global sit_product is set to whatever closure the global noOperation holds at this
        // point.
        Globals.setGlobal("sit_product", Clos.fromValue(Globals.getGlobal("noOperation")));
        // initialisers for the imported domains and categories
        t0 = new Clos(env0, C50_sal__copy_MINUS_init);
        t1 = new Clos(env0, C53_sit__monoid_MINUS_init);
        t2 = new Clos(env0, C47_sit__integer_MINUS_init);
        t3 = new Clos(env0, C46_sal__list_MINUS_init);
        t4 = new Clos(env0, C52_sal__segment_MINUS_init);
        t5 = new Clos(env0, C49_sit__OPtimes_MINUS_init);
        t6 = new Clos(env0, C51_sit__OPexpt_MINUS_init);
        t7 = new Clos(env0, C48_sal__base0_MINUS_init);
        // A null slot 7 tells c1_Product that the instance cache has not been made; it is created
        // on the first Product call, not here.
        lvl0.setField(7, "", (Value) null);
        // Published under a fixed global name as a closure over env0, so c1_Product sees the cache
        // and imports of this level as its lvl1.
        Globals.setGlobal("sit_product_Product_913957682", new Clos(env0, C1_Product));
        // The same constant is combined with R's hash in c2_addLevel0 and c4_defhash0, so the
        // program info and the domain and category hashes share it.
        Clos.fromValue(Globals.getGlobal("sit_product_Product_913957682")).getProg().setInfo(0, 162325184);
        // Flags 13 to 20 belong, in order, to the initialisers for sal_list, sit_integer,
        // sal_base0, sit_OPtimes, sal_copy, sit_OPexpt, sal_segment and sit_monoid; false means
        // that unit has not yet been loaded through this module level.
        lvl0.setField(13, "", Value.U.fromBool(false));
        lvl0.setField(14, "", Value.U.fromBool(false));
        lvl0.setField(15, "", Value.U.fromBool(false));
        lvl0.setField(16, "", Value.U.fromBool(false));
        lvl0.setField(17, "", Value.U.fromBool(false));
        lvl0.setField(18, "", Value.U.fromBool(false));
        lvl0.setField(19, "", Value.U.fromBool(false));
        lvl0.setField(20, "", Value.U.fromBool(false));
        // register the export names with their hash codes
        Word[] t8 = new Word[17];
        // t8 and t9 are parallel arrays: entry i pairs a numeric name code with its NUL-terminated
        // name, for example 200083 with "*"; the export tables in c3_addLevel1 and c38_addLevel1
        // and the rtDelayedGetExport! lookups use these same codes as name keys.
        Word[] t9 = new Word[17];
        t8[0] = Word.U.fromSInt(200102);
        t9[0] = Word.U.fromArray("=\0".toCharArray());
        t8[1] = Word.U.fromSInt(13508537);
        t9[1] = Word.U.fromArray("exponent\0".toCharArray());
        t8[2] = Word.U.fromSInt(804919668);
        t9[2] = Word.U.fromArray("expandFraction\0".toCharArray());
        t8[3] = Word.U.fromSInt(1078518);
        t9[3] = Word.U.fromArray("expand\0".toCharArray());
        t8[4] = Word.U.fromSInt(5509980);
        t9[4] = Word.U.fromArray("term\0".toCharArray());
        t8[5] = Word.U.fromSInt(814446011);
        t9[5] = Word.U.fromArray("divisors\0".toCharArray());
        t8[6] = Word.U.fromSInt(200090);
        t9[6] = Word.U.fromArray("1\0".toCharArray());
        t8[7] = Word.U.fromSInt(200083);
        t9[7] = Word.U.fromArray("*\0".toCharArray());
        t8[8] = Word.U.fromSInt(200076);
        t9[8] = Word.U.fromArray("#\0".toCharArray());
        t8[9] = Word.U.fromSInt(968626690);
        t9[9] = Word.U.fromArray("coefficient\0".toCharArray());
        t8[10] = Word.U.fromSInt(266513054);
        t9[10] = Word.U.fromArray("maketerm\0".toCharArray());
        t8[11] = Word.U.fromSInt(472600579);
        t9[11] = Word.U.fromArray("extree\0".toCharArray());
        t8[12] = Word.U.fromSInt(232281017);
        t9[12] = Word.U.fromArray("times!\0".toCharArray());
        t8[13] = Word.U.fromSInt(865800799);
        t9[13] = Word.U.fromArray("copy\0".toCharArray());
        t8[14] = Word.U.fromSInt(113320568);
        t9[14] = Word.U.fromArray("generator\0".toCharArray());
        t8[15] = Word.U.fromSInt(200135);
        t9[15] = Word.U.fromArray("^\0".toCharArray());
        t8[16] = Word.U.fromSInt(318396797);
        t9[16] = Word.U.fromArray("log\0".toCharArray());
        // t10 wraps the codes and t11 the names, each as a FORMAT_7 record of size, nsize and
        // values; both sizes equal the array length 17 and must change with it if an entry is
        // added or removed.
        Record t10 = new Record(FORMAT_7);
        t10.setField(0, "size", Value.U.fromSInt(17));
        t10.setField(1, "nsize", Value.U.fromSInt(17));
        t10.setField(2, "values", (Value) Word.U.fromArray(t8));
        Record t11 = new Record(FORMAT_7);
        t11.setField(0, "size", Value.U.fromSInt(17));
        t11.setField(1, "nsize", Value.U.fromSInt(17));
        t11.setField(2, "values", (Value) Word.U.fromArray(t9));
        // rtAddStrings takes the code record first and the name record second, so the two must not
        // be swapped.
        ccall_XxWW(Clos.fromValue(Globals.getGlobal("rtAddStrings")), Word.U.fromRec(t10), Word.U.fromRec(t11));
        // CopyableType and Monoid are lazy category imports made from an initialiser closure and
        // index 0; c5_Product later names them as the parents of the Product default category.
        lvl0.setField(1, "CopyableType",
                (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), t0, 0));
        lvl0.setField(5, "Monoid", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), t1, 0));
        // AldorInteger is a lazy domain import; slot 11 receives the same word so the integer *
        // can be fetched from it.
        lvl0.setField(6, "AldorInteger",
                (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), t2, 0));
        // List comes from rtDelayedInit! and is wrapped by stdGetWordRetWord0 into a one-argument
        // closure; c3_addLevel1 applies it to TERM to get List(TERM).
        lvl0.setField(2, "List",
                ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), t3, 0)));
        lvl0.setField(11, "dom", (Value) Word.U.fromValue(lvl0.getField(6, "AldorInteger")));
        // IntegerSegment is delayed the same way and must be set before slot 12, which applies it
        // to AldorInteger to get the integer segment domain.
        lvl0.setField(9, "IntegerSegment",
                ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), t4, 0)));
        lvl0.setField(12, "dom",
                (Value) ccall_WxW(Clos.fromValue(lvl0.getField(9, "IntegerSegment")),
                Word.U.fromValue(lvl0.getField(6, "AldorInteger"))));
        // ensure() is called on the IntegerSegment closure's environment after that closure has
        // been applied and before an export is fetched from the domain it returned.
        Clos.fromValue(lvl0.getField(9, "IntegerSegment")).getEnv().ensure();
        // The segment generator is fetched by the name code registered for "generator" and wrapped
        // by c44_lazyFnGetter, so the export is fetched on first use; c20_generStepper builds its
        // exponent iterator levels under this closure's environment.
        lvl0.setField(10, "generator",
                c44_lazyFnGetter(env0,
                ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(lvl0.getField(12, "dom")), 113320568, 33168465)));
        Clos.fromValue(lvl0.getField(9, "IntegerSegment")).getEnv().ensure();
        // Integer multiplication from AldorInteger, wrapped as a two-argument closure; c24__HAT_
        // uses it to multiply each factor's exponent by the power.
        lvl0.setField(8, "*",
                ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(lvl0.getField(11, "dom")), 200083, 448814749)));
        Clos.fromValue(lvl0.getField(2, "List")).getEnv().ensure();
        Clos.fromValue(lvl0.getField(2, "List")).getEnv().ensure();
        Clos.fromValue(lvl0.getField(2, "List")).getEnv().ensure();
        Clos.fromValue(lvl0.getField(2, "List")).getEnv().ensure();
        Clos.fromValue(lvl0.getField(2, "List")).getEnv().ensure();
        // ExpressionTreeTimes is the operator c30_extree puts on a product of two or more factor
        // trees; ExpressionTreeExpt, set next, is the operator for a factor whose exponent is not
        // 1.
        lvl0.setField(4, "ExpressionTreeTimes",
                (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), t5, 0));
        Clos.fromValue(lvl0.getField(2, "List")).getEnv().ensure();
        lvl0.setField(3, "ExpressionTreeExpt",
                (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), t6, 0));
        Clos.fromValue(lvl0.getField(2, "List")).getEnv().ensure();
        // PrimitiveType is the defaults source that c38_addLevel1 gives the inner TERM domain.
        lvl0.setField(0, "PrimitiveType",
                (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), t7, 0));
    }

    private Fn C1_Product = new Fn("C1_Product") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_product.this.c1_Product(env, Word.U.fromValue(vals[0]));
            return (Value) ret;
        }
    };

    /**
     * Returns the Product domain for R through a cache keyed by a one-element record holding R:
     * rtCacheCheck looks it up and, on a miss, the domain is built with domainMake and stored with
     * rtCacheAdd. Example: the first call finds slot 7 null, makes the cache in case 3, misses in
     * case 1, builds the domain and returns what rtCacheAdd returns; a second call with the same R
     * takes the hit branch and returns the stored value.
     */
    private Word c1_Product(Env env1, Word p0_R) {
        boolean t3 = false;
        Word t2 = null;
        Word t4 = null;
        // env0 is the Product(R) level: slot 0 holds R, and c2_addLevel0, c4_defhash0, c5_Product
        // and the export closures all read R here through their parent chains.
        Env env0 = new Env(new EnvRecord(FORMAT_20), env1);
        EnvRecord lvl0 = env0.level();
        EnvRecord lvl1 = env1.level();
        lvl0.setField(0, "R", (Value) p0_R);
        // t1 is the cache key record {size 1, values t0}; t0[0] is set to R only inside case 1,
        // after the cache is known to exist.
        Word[] t0 = new Word[1];
        Record t1 = new Record(FORMAT_5);
        t1.setField(0, "size", Value.U.fromSInt(1));
        t1.setField(1, "values", Value.U.fromArray(t0));
        // Control runs as a small state machine: target names the next case, -1 is the entry,
        // continue re-dispatches, and leaving the switch with break reaches the return; the other
        // methods of this class follow the same pattern.
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    // create the instance cache on first use
                    if (Word.U.fromValue(lvl1.getField(7, "")) == null) {
                        target = 3;
                        continue;
                    }
                case 1:
                    {
                        t0[0] = Word.U.fromValue(lvl0.getField(0, "R"));
                        // In the record returned by rtCacheCheck, field 1 is tested as the hit
                        // flag and field 0 is what gets returned on a hit.
                        MultiRecord cacheEntry = ccall_WWxWW(Clos.fromValue(Globals.getGlobal("rtCacheCheck")),
                                Word.U.fromValue(lvl1.getField(7, "")), Word.U.fromRec(t1));
                        t2 = Word.U.fromValue(cacheEntry.getField(0, "value"));
                        t4 = Word.U.fromValue(cacheEntry.getField(1, "found"));
                        t3 = t4.toBool();
                        if (t3) {
                            target = 0;
                            continue;
                        }
                        // domainMake receives C2_addLevel0 over env0 so that the new domain's
                        // levels can reach R; t2 is then replaced by rtCacheAdd's result, which is
                        // what the caller gets.
                        t2 = ccall_WxC(Clos.fromValue(Globals.getGlobal("domainMake")), new Clos(env0, C2_addLevel0));
                        t2 = ccall_WxWWW(Clos.fromValue(Globals.getGlobal("rtCacheAdd")),
                                Word.U.fromValue(lvl1.getField(7, "")), Word.U.fromRec(t1), t2);
                        break;
                    }
                case 0:
                    break;
                case 3:
                    // The cache made with argument 15 is stored in module slot 7, so every Product
                    // call through this module level shares it; case 1 then repeats the lookup
                    // against the new cache.
                    lvl1.setField(7, "",
                            (Value) ccall_WxI(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
                    target = 1;
                    continue;
                default:
                    continue;
            }
            return t2;
        }
    }

    private Fn C2_addLevel0 = new Fn("C2_addLevel0") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Clos ret = sit_product.this.c2_addLevel0(env, Word.U.fromValue(vals[0]));
            return ret;
        }
    };

    /**
     * Names the domain "Product" with R as its single parameter and sets its hash to
     * hashCombine(domainHash(R), 162325184), the value c4_defhash0 also computes. The returned
     * C3_addLevel1 closure is over a record-less level whose parent is the Product(R) level, which
     * is why c3_addLevel1 and its closures count one extra level before reaching R.
     */
    private Clos c2_addLevel0(Env env1, Word p0_domain) {
        Env env0 = new Env(null, env1);
        EnvRecord lvl1 = env1.level();
        ccall_WxWW(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), p0_domain,
                ccall_WxAW(Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")), "Product\0".toCharArray(),
                Word.U.fromValue(lvl1.getField(0, "R"))));
        ccall_WxWI(Clos.fromValue(Globals.getGlobal("domainAddHash!")), p0_domain,
                foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")),
                Word.U.fromValue(lvl1.getField(0, "R"))), 162325184));
        return new Clos(env0, C3_addLevel1);
    }

    private Fn C3_addLevel1 = new Fn("C3_addLevel1") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_product.this.c3_addLevel1(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
            return (Value) ret;
        }
    };

    /**
     * Fills the domain: creates the export closures, computes their type hash codes, registers the
     * export table and defaults, and fetches the operations of R and of List(TERM) into its level
     * env0, whose closures are the domain's operations; it returns the domain it was given.
     */
    private Word c3_addLevel1(Env env1, Word p0_domain, Word p1_hashcode) {
        int t7 = 0;
        int t8 = 0;
        int t9 = 0;
        int t10 = 0;
        int t11 = 0;
        int t12 = 0;
        int t13 = 0;
        int t14 = 0;
        int t15 = 0;
        int t16 = 0;
        int t17 = 0;
        int t18 = 0;
        int t19 = 0;
        int t20 = 0;
        int t21 = 0;
        int t22 = 0;
        int t23 = 0;
        int t24 = 0;
        int t25 = 0;
        int t26 = 0;
        // env1 has no record; env2 is the Product(R) level with R in slot 0, and env3 is the
        // module level.
        Env env2 = env1.parent();
        Env env3 = env2.parent();
        // Slots of env0: 0 term2tree, 1 extree, 2 expandFraction, 3 expand, 4 =, 5 times!, 6 *, 7
        // ^, 8 div, 9 generator, 10 log, 11 term, 12 divisors, 13 copy, 14 #, 15 TERM, 16
        // List(TERM) generator, 17 this domain's one?, 18 its hash code, 19 List(TERM), then R's
        // 20 =, 21 extree, 22 1, 23 *, 24 one?, 25 times!, 26 ^, and 27 R itself.
        Env env0 = new Env(new EnvRecord(FORMAT_19), env1);
        EnvRecord lvl0 = env0.level();
        EnvRecord lvl2 = env2.level();
        EnvRecord lvl3 = env3.level();
        Word[] t0 = new Word[14];
        Word[] t1 = new Word[14];
        Word[] t2 = new Word[14];
        // Dispatch word of the domain being built; it is passed to domainAddDefaults! and is where
        // this domain's own one? is fetched from at the end.
        Word t6 = ccall_WxW(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")), p0_domain);
        // Slot 18 keeps the hash code given to this stage; many type codes below are built from
        // it.
        lvl0.setField(18, "", Value.U.fromSInt(p1_hashcode.toSInt()));
        // Every export closure is over env0, so inside them this level is lvl1, the Product(R)
        // level is lvl3 and the module level is lvl4.
        lvl0.setField(14, "#", new Clos(env0, C6__SHARP_));
        lvl0.setField(13, "copy", new Clos(env0, C7_copy));
        lvl0.setField(12, "divisors", new Clos(env0, C8_divisors));
        lvl0.setField(11, "term", new Clos(env0, C9_term));
        lvl0.setField(10, "log", new Clos(env0, C10_log));
        lvl0.setField(9, "generator", new Clos(env0, C12_generator));
        lvl0.setField(8, "div", new Clos(env0, C18_div));
        lvl0.setField(7, "^", new Clos(env0, C24__HAT_));
        lvl0.setField(6, "*", new Clos(env0, C25__STAR_));
        lvl0.setField(5, "times!", new Clos(env0, C26_times_BANG_));
        lvl0.setField(4, "=", new Clos(env0, C27__EQ_));
        lvl0.setField(3, "expand", new Clos(env0, C28_expand));
        lvl0.setField(2, "expandFraction", new Clos(env0, C29_expandFraction));
        lvl0.setField(1, "extree", new Clos(env0, C30_extree));
        lvl0.setField(0, "term2tree", new Clos(env0, C36_term2tree));
        // TERM is an inner domain of factor records, made by domainMake from C37_addLevel0 over
        // env0, so its own stages reach this level, R and the module level through parents.
        lvl0.setField(15, "TERM",
                (Value) ccall_WxC(Clos.fromValue(Globals.getGlobal("domainMake")), new Clos(env0, C37_addLevel0)));
        // type hash codes of the exports
        t26 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl2.getField(0, "R")));
        // The type codes are hashCombine chains of fixed constants with this domain's code (slot
        // 18, through t27 and t28) and, for some, R's code t26; shared subterms such as t27 to t37
        // are computed once and reused. The codes for R's operations fetched below (t10, t17, t18,
        // t20, t22) all start from t26 through t29 or t30, while the code for this domain's own
        // one?, t25, is built on t28.
        int t27 = foamj.Math.hashCombine(lvl0.getField(18, "").toSInt(), 51489085);
        int t28 = foamj.Math.hashCombine(32236, t27);
        t7 = foamj.Math.hashCombine(33717313, t28);
        t8 = foamj.Math.hashCombine(lvl0.getField(18, "").toSInt(), t28);
        t9 = foamj.Math.hashCombine(foamj.Math.hashCombine(lvl0.getField(18, "").toSInt(), 83976792), t28);
        int t29 = foamj.Math.hashCombine(t26, 51489085);
        int t30 = foamj.Math.hashCombine(32236, t29);
        t10 = foamj.Math.hashCombine(740244383, t30);
        int t35 = foamj.Math.hashCombine(857429164, t29);
        int t36 = foamj.Math.hashCombine(32236, t35);
        t11 = foamj.Math.hashCombine(lvl0.getField(18, "").toSInt(), t36);
        t12 = foamj.Math.hashCombine(foamj.Math.hashCombine(0, t28),
                foamj.Math.hashCombine(32236, foamj.Math.hashCombine(foamj.Math.hashCombine(0, t30), 832226728)));
        t13 = foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,
                foamj.Math.hashCombine(t26, 697326103)), 83976792), t28);
        t14 = foamj.Math.hashCombine(lvl0.getField(18, "").toSInt(),
                foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, t27)));
        int t33 = foamj.Math.hashCombine(lvl0.getField(18, "").toSInt(), t27);
        int t34 = foamj.Math.hashCombine(32236, t33);
        t15 = foamj.Math.hashCombine(lvl0.getField(18, "").toSInt(), t34);
        t16 = foamj.Math.hashCombine(lvl0.getField(18, "").toSInt(),
                foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, foamj.Math.hashCombine(t26, t27))));
        int t31 = foamj.Math.hashCombine(t26, t29);
        int t32 = foamj.Math.hashCombine(32236, t31);
        t17 = foamj.Math.hashCombine(t26, t32);
        t18 = foamj.Math.hashCombine(740244383, t32);
        t19 = foamj.Math.hashCombine(740244383, t34);
        t20 = foamj.Math.hashCombine(t26, t36);
        int t37 = foamj.Math.hashCombine(t26, t28);
        t21 = foamj.Math.hashCombine(t26, t37);
        t22 = foamj.Math.hashCombine(608805758, t30);
        t23 = foamj.Math.hashCombine(608805758, t28);
        t24 = lvl0.getField(18, "").toSInt();
        t25 = foamj.Math.hashCombine(740244383, t28);
        // t3, t4 and t5 wrap t0 (name codes), t1 (type codes) and t2 (closures) as FORMAT_7
        // records of 14 entries; index i of the three arrays describes one export.
        Record t3 = new Record(FORMAT_7);
        t3.setField(0, "size", Value.U.fromSInt(14));
        t3.setField(1, "nsize", Value.U.fromSInt(14));
        t3.setField(2, "values", (Value) Word.U.fromArray(t0));
        Record t4 = new Record(FORMAT_7);
        t4.setField(0, "size", Value.U.fromSInt(14));
        t4.setField(1, "nsize", Value.U.fromSInt(14));
        t4.setField(2, "values", (Value) Word.U.fromArray(t1));
        Record t5 = new Record(FORMAT_7);
        t5.setField(0, "size", Value.U.fromSInt(14));
        t5.setField(1, "nsize", Value.U.fromSInt(14));
        t5.setField(2, "values", (Value) Word.U.fromArray(t2));
        // The export table is registered before any entry is written; the writes below go into t0,
        // t1 and t2, the arrays these records were built from.
        ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("domainAddExports!")), p0_domain, t3, t4, t5);
        // Defaults come from a category made from the C5_Product body, the C4_defhash0 hash
        // function and the name "Product" with R, applied with this domain's dispatch word t6.
        ccall_WxWWW(Clos.fromValue(Globals.getGlobal("domainAddDefaults!")), p0_domain,
                ccall_WxCCW(Clos.fromValue(Globals.getGlobal("categoryMake")), new Clos(env0, C5_Product),
                new Clos(env0, C4_defhash0),
                ccall_WxAW(Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")), "Product\0".toCharArray(),
                Word.U.fromValue(lvl2.getField(0, "R")))), t6);
        // Slot 19 is List(TERM), the domain whose generator slot 16 fetches; R's operations are
        // fetched from slot 27 instead.
        lvl0.setField(19, "dom",
                (Value) ccall_WxW(Clos.fromValue(lvl3.getField(2, "List")), Word.U.fromValue(lvl0.getField(15, "TERM"))));
        Clos.fromValue(lvl3.getField(2, "List")).getEnv().ensure();
        // Export 0 is "#" (its name code as registered in c0_sit__product) with type code t7 and
        // the closure from slot 14; the later entries follow the same triple of name code, type
        // code and closure.
        t0[0] = Word.U.fromSInt(200076);
        t1[0] = Word.U.fromSInt(t7);
        t2[0] = Word.U.fromClos(Clos.fromValue(lvl0.getField(14, "#")));
        Clos.fromValue(lvl3.getField(2, "List")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(2, "List")).getEnv().ensure();
        t0[1] = Word.U.fromSInt(865800799);
        t1[1] = Word.U.fromSInt(t8);
        t2[1] = Word.U.fromClos(Clos.fromValue(lvl0.getField(13, "copy")));
        t0[2] = Word.U.fromSInt(814446011);
        t1[2] = Word.U.fromSInt(t9);
        t2[2] = Word.U.fromClos(Clos.fromValue(lvl0.getField(12, "divisors")));
        // Slot 27 is R; each rtDelayedGetExport! below that targets slot 27 fetches one of R's
        // operations.
        lvl0.setField(27, "dom", (Value) Word.U.fromValue(lvl2.getField(0, "R")));
        // R's one?: term, ^, times!, * and the divisor stepper use it to drop factors whose base
        // satisfies it.
        lvl0.setField(24, "one?",
                ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(lvl0.getField(27, "dom")), 665990437, t10)));
        Clos.fromValue(lvl3.getField(2, "List")).getEnv().ensure();
        t0[3] = Word.U.fromSInt(5509980);
        t1[3] = Word.U.fromSInt(t11);
        t2[3] = Word.U.fromClos(Clos.fromValue(lvl0.getField(11, "term")));
        t0[4] = Word.U.fromSInt(318396797);
        t1[4] = Word.U.fromSInt(t12);
        t2[4] = Word.U.fromClos(Clos.fromValue(lvl0.getField(10, "log")));
        Clos.fromValue(lvl3.getField(2, "List")).getEnv().ensure();
        // The List(TERM) generator is fetched lazily by the name code registered for "generator";
        // its lazy getter hangs under env3, the module level, not under env0, and the steppers
        // build their list cursors under its environment.
        lvl0.setField(16, "generator",
                c44_lazyFnGetter(env3,
                ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(lvl0.getField(19, "dom")), 113320568, 880581598)));
        t0[5] = Word.U.fromSInt(113320568);
        t1[5] = Word.U.fromSInt(t13);
        t2[5] = Word.U.fromClos(Clos.fromValue(lvl0.getField(9, "generator")));
        Clos.fromValue(lvl3.getField(2, "List")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(2, "List")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(2, "List")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(2, "List")).getEnv().ensure();
        t0[6] = Word.U.fromSInt(200135);
        t1[6] = Word.U.fromSInt(t14);
        t2[6] = Word.U.fromClos(Clos.fromValue(lvl0.getField(7, "^")));
        t0[7] = Word.U.fromSInt(200083);
        t1[7] = Word.U.fromSInt(t15);
        t2[7] = Word.U.fromClos(Clos.fromValue(lvl0.getField(6, "*")));
        Clos.fromValue(lvl3.getField(2, "List")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(2, "List")).getEnv().ensure();
        t0[8] = Word.U.fromSInt(232281017);
        t1[8] = Word.U.fromSInt(t16);
        t2[8] = Word.U.fromClos(Clos.fromValue(lvl0.getField(5, "times!")));
        // R's * (slot 23) and R's times! (slot 25) are fetched with the same type code t17.
        lvl0.setField(23, "*",
                ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(lvl0.getField(27, "dom")), 200083, t17)));
        // R's = compares the cross products in c27__EQ_ and the bases in the TERM domain's =.
        lvl0.setField(20, "=",
                ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(lvl0.getField(27, "dom")), 200102, t18)));
        t0[9] = Word.U.fromSInt(200102);
        t1[9] = Word.U.fromSInt(t19);
        t2[9] = Word.U.fromClos(Clos.fromValue(lvl0.getField(4, "=")));
        // R's 1 is a lazy import rather than a closure: =, expand, expandFraction and extree force
        // it with lazyForceImport on each call to start their accumulators.
        lvl0.setField(22, "1",
                (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                Word.U.fromValue(lvl0.getField(27, "dom")), 200090, t26));
        // R's ^ raises a base to an integer exponent inside =, expand and expandFraction.
        lvl0.setField(26, "^",
                ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(lvl0.getField(27, "dom")), 200135, t20)));
        lvl0.setField(25, "times!",
                ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(lvl0.getField(27, "dom")), 232281017, t17)));
        t0[10] = Word.U.fromSInt(1078518);
        t1[10] = Word.U.fromSInt(t37);
        t2[10] = Word.U.fromClos(Clos.fromValue(lvl0.getField(3, "expand")));
        t0[11] = Word.U.fromSInt(804919668);
        t1[11] = Word.U.fromSInt(t21);
        t2[11] = Word.U.fromClos(Clos.fromValue(lvl0.getField(2, "expandFraction")));
        // R's extree turns one base into an expression tree for extree, term2tree and the extree
        // stepper.
        lvl0.setField(21, "extree",
                ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(lvl0.getField(27, "dom")), 472600579, t22)));
        t0[12] = Word.U.fromSInt(472600579);
        t1[12] = Word.U.fromSInt(t23);
        t2[12] = Word.U.fromClos(Clos.fromValue(lvl0.getField(1, "extree")));
        Clos.fromValue(lvl3.getField(2, "List")).getEnv().ensure();
        // Export 13 is the name registered as "1"; its type code is slot 18 itself and its closure
        // slot is left null.
        t0[13] = Word.U.fromSInt(200090);
        t1[13] = Word.U.fromSInt(t24);
        t2[13] = null;
        // This domain's own one?, fetched from t6 with type code t25; * tests both operands with
        // it and the divisor stepper tests both parts of each divisor with it.
        lvl0.setField(17, "one?",
                ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t6, 665990437, t25)));
        return p0_domain;
    }

    private Fn C4_defhash0 = new Fn("C4_defhash0") {
        @Override
        public Value ocall(Env env, Value... vals) {
            int ret = sit_product.this.c4_defhash0(env);
            return Value.U.fromSInt(ret);
        }
    };

    /**
     * Hash for the default category: hashCombine(domainHash(R), 162325184), equal to the hash
     * c2_addLevel0 gives the domain. It is called with the c3 level as env1, so two parents up is
     * the Product(R) level that holds R.
     */
    private int c4_defhash0(Env env1) {
        Env env2 = env1.parent();
        Env env3 = env2.parent();
        EnvRecord lvl3 = env3.level();
        return foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")),
                Word.U.fromValue(lvl3.getField(0, "R"))), 162325184);
    }

    private Fn C5_Product = new Fn("C5_Product") {
        @Override
        public Value ocall(Env env, Value... vals) {
            sit_product.this.c5_Product(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
            return null;
        }
    };

    /**
     * Body of the Product default category: registers three empty export tables and declares
     * CopyableType and Monoid, read from the module level four parents up, as its parents, passing
     * dom through to categoryAddParents!.
     */
    private void c5_Product(Env env1, Word p0_self, Word p1_dom) {
        Env env2 = env1.parent();
        Env env3 = env2.parent();
        Env env4 = env3.parent();
        EnvRecord lvl4 = env4.level();
        Word[] t0 = new Word[0];
        Word[] t1 = new Word[0];
        Word[] t2 = new Word[0];
        Word[] t6 = new Word[2];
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
        ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), p0_self, t3, t4, t5);
        t6[0] = Word.U.fromValue(lvl4.getField(1, "CopyableType"));
        t6[1] = Word.U.fromValue(lvl4.getField(5, "Monoid"));
        Record t7 = new Record(FORMAT_7);
        t7.setField(0, "size", Value.U.fromSInt(2));
        t7.setField(1, "nsize", Value.U.fromSInt(2));
        t7.setField(2, "values", (Value) Word.U.fromArray(t6));
        ccall_WxWRW(Clos.fromValue(Globals.getGlobal("categoryAddParents!")), p0_self, t7, p1_dom);
    }

    private Fn C6__SHARP_ = new Fn("C6__SHARP_") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_product.this.c6__SHARP_(env, Word.U.fromValue(vals[0]));
            return (Value) ret;
        }
    };

    /**
     * Counts the factor nodes by following next until null; it does not sum exponents. Example:
     * [a^2, b^5] gives 2 and the empty list gives 0.
     */
    private Word c6__SHARP_(Env env1, Word p0_p) {
        boolean t1 = false;
        Record t2 = (Record) p0_p;
        int t0 = 0;
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                case 0:
                    t1 = t2 == null;
                    if (t1) {
                        target = 1;
                        continue;
                    }
                    t2 = (Record) Word.U.fromValue(t2.getField(1, "next"));
                    t0++;
                    target = 0;
                    continue;
                case 1:
                    return Word.U.fromSInt(t0);
                default:
                    continue;
            }
        }
    }

    private Fn C7_copy = new Fn("C7_copy") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_product.this.c7_copy(env, Word.U.fromValue(vals[0]));
            return (Value) ret;
        }
    };

    /**
     * Copies the list spine: each new node gets the same elt word as the old one, so factor
     * records are shared between copy and original; t1 is the last node made and t2 the head, and
     * an empty input returns null. Example for [f, g]: the first pass makes node F with no
     * predecessor, so case 0 stores it as the head; the second makes G and links F.next to G.
     */
    private Word c7_copy(Env env1, Word p0_p) {
        Record t0 = null;
        Record t3 = null;
        Word t4 = null;
        boolean t5 = false;
        Word t1 = null;
        Word t2 = null;
        Record t6 = (Record) p0_p;
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                case 1:
                    t5 = t6 == null;
                    if (t5) {
                        target = 2;
                        continue;
                    }
                    t4 = Word.U.fromValue(t6.getField(0, "elt"));
                    t0 = (Record) t1;
                    t3 = new Record(FORMAT_23);
                    t3.setField(0, "elt", (Value) t4);
                    t3.setField(1, "next", (Value) null);
                    t1 = Word.U.fromRec(t3);
                    if (t0 == null) {
                        target = 0;
                        continue;
                    }
                    t0.setField(1, "next", (Value) Word.U.fromRec(t3));
                    break;
                case 0:
                    t2 = Word.U.fromRec(t3);
                    target = 3;
                    continue;
                case 2:
                    return t2;
                case 3:
                    break;
                default:
                    continue;
            }
            t6 = (Record) Word.U.fromValue(t6.getField(1, "next"));
            target = 1;
        }
    }

    private Fn C8_divisors = new Fn("C8_divisors") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Clos ret = sit_product.this.c8_divisors(env, Word.U.fromValue(vals[0]));
            return ret;
        }
    };

    /**
     * Builds the same level c18_div builds, hung under the div closure's environment (this
     * domain's level): l is x and slot 5, the stepper state, is 0. The returned closure makes a
     * generator over the divisors of x, stepped by c20_generStepper.
     */
    private Clos c8_divisors(Env env1, Word p0_x) {
        Env t0 = null;
        EnvRecord lvl1 = env1.level();
        t0 = new Env(new EnvRecord(FORMAT_13), Clos.fromValue(lvl1.getField(8, "div")).getEnv());
        t0.level().setField(0, "l", (Value) p0_x);
        t0.level().setField(5, "", Value.U.fromSInt(0));
        return new Clos(t0, C19_generBaseFn);
    }

    private Fn C9_term = new Fn("C9_term") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_product.this.c9_term(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
            return (Value) ret;
        }
    };

    /**
     * Returns the one-factor list [x^n], or the empty list when n is zero or R's one? holds for x.
     * Example: term(a, 3) gives a single node with trm a and exp 3, and term(a, 0) gives null.
     */
    private Word c9_term(Env env1, Word p0_x, Word p1_n) {
        Word[] t1 = null;
        Record t2 = null;
        Record t3 = null;
        Word t0 = null;
        EnvRecord lvl1 = env1.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (foamj.Math.isZero(p1_n.toBInt())) {
                        target = 1;
                        continue;
                    }
                    if (ccall_WxW(Clos.fromValue(lvl1.getField(24, "one?")), p0_x).toBool()) {
                        target = 1;
                        continue;
                    }
                    t1 = new Word[1];
                    t3 = new Record(FORMAT_17);
                    t3.setField(0, "trm", (Value) p0_x);
                    t3.setField(1, "exp", (Value) p1_n);
                    t1[0] = Word.U.fromRec(t3);
                    t2 = new Record(FORMAT_23);
                    t2.setField(0, "elt", (Value) t1[0]);
                    t2.setField(1, "next", (Value) null);
                    t0 = Word.U.fromRec(t2);
                    break;
                case 0:
                    break;
                case 1:
                    t0 = null;
                    target = 0;
                    continue;
                default:
                    continue;
            }
            return t0;
        }
    }

    private Fn C10_log = new Fn("C10_log") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Clos ret = sit_product.this.c10_log(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
            return ret;
        }
    };

    /**
     * Makes log for a domain M and a map rlog from R into M: hash codes built from domainHash(M)
     * key the fetches of M's 0, * and add! into slots 2 to 4, with slot 5 naming M. The returned
     * C11_log closure is over this level, so it sees these slots as its lvl1.
     */
    private Clos c10_log(Env env1, Word p0_M, Word p1_rlog) {
        int t0 = 0;
        int t1 = 0;
        int t2 = 0;
        Env env0 = new Env(new EnvRecord(FORMAT_11), env1);
        EnvRecord lvl0 = env0.level();
        lvl0.setField(0, "M", (Value) p0_M);
        lvl0.setField(1, "rlog", (Clos) p1_rlog);
        t0 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl0.getField(0, "M")));
        t1 = foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")),
                Word.U.fromValue(lvl0.getField(0, "M"))),
                foamj.Math.hashCombine(32236,
                foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")),
                Word.U.fromValue(lvl0.getField(0, "M"))), 1060037841)));
        t2 = foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")),
                Word.U.fromValue(lvl0.getField(0, "M"))),
                foamj.Math.hashCombine(32236,
                foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")),
                Word.U.fromValue(lvl0.getField(0, "M"))),
                foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")),
                Word.U.fromValue(lvl0.getField(0, "M"))), 51489085))));
        lvl0.setField(5, "dom", (Value) Word.U.fromValue(lvl0.getField(0, "M")));
        lvl0.setField(2, "0",
                (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                Word.U.fromValue(lvl0.getField(5, "dom")), 200089, t0));
        lvl0.setField(3, "*",
                ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(lvl0.getField(5, "dom")), 200083, t1)));
        lvl0.setField(4, "add!",
                ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(lvl0.getField(5, "dom")), 362430958, t2)));
        return new Clos(env0, C11_log);
    }

    private Fn C11_log = new Fn("C11_log") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_product.this.c11_log(env, Word.U.fromValue(vals[0]));
            return (Value) ret;
        }
    };

    /**
     * Computes, in M, the sum over factors of exp * rlog(trm), starting from M's 0 and folding
     * with add!, whose result replaces the accumulator at each step. Example: [a^2, b^-1] gives
     * add!(add!(0, 2 * rlog(a)), -1 * rlog(b)); the empty list gives M's 0.
     */
    private Word c11_log(Env env1, Word p0_x) {
        boolean t2 = false;
        Word t1 = null;
        Word t3 = null;
        Word t4 = null;
        Env env2 = env1.parent();
        EnvRecord lvl1 = env1.level();
        EnvRecord lvl2 = env2.level();
        Word t0_m = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                Word.U.fromValue(lvl1.getField(2, "0")));
        Clos.fromValue(lvl2.getField(9, "generator")).getEnv().ensure();
        Clos.fromValue(Clos.fromValue(lvl2.getField(9, "generator")).getEnv().level().getField(16, "generator"))
                .getEnv().ensure();
        Word t5_l = p0_x;
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                case 0:
                    t2 = t5_l == null;
                    if (t2) {
                        target = 1;
                        continue;
                    }
                    t1 = Word.U.fromValue(((Record) t5_l).getField(0, "elt"));
                    t3 = Word.U.fromValue(((Record) t1).getField(0, "trm"));
                    t4 = Word.U.fromValue(((Record) t1).getField(1, "exp"));
                    // M's * is called with the integer exponent first and rlog of the base second.
                    t0_m = ccall_WxWW(Clos.fromValue(lvl1.getField(4, "add!")), t0_m,
                            ccall_WxWW(Clos.fromValue(lvl1.getField(3, "*")), t4,
                            ccall_WxW(Clos.fromValue(lvl1.getField(1, "rlog")), t3)));
                    t5_l = Word.U.fromValue(((Record) t5_l).getField(1, "next"));
                    target = 0;
                    continue;
                case 1:
                    return t0_m;
                default:
                    continue;
            }
        }
    }

    private Fn C12_generator = new Fn("C12_generator") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Clos ret = sit_product.this.c12_generator(env, Word.U.fromValue(vals[0]));
            return ret;
        }
    };

    /**
     * generator(x) makes a per-call level holding x in slot 0, the has-bound flag in slot 1 and
     * the stepper state in slot 4, then returns the closure that builds the generator record; each
     * call gives a fresh level, so two generators over the same x keep separate cursors.
     */
    private Clos c12_generator(Env env1, Word p0_x) {
        Env env0 = new Env(new EnvRecord(FORMAT_12), env1);
        EnvRecord lvl0 = env0.level();
        lvl0.setField(0, "x", (Value) p0_x);
        lvl0.setField(1, "", Value.U.fromBool(false));
        lvl0.setField(4, "", Value.U.fromSInt(0));
        return new Clos(env0, C13_generBaseFn);
    }

    private Fn C13_generBaseFn = new Fn("C13_generBaseFn") {
        @Override
        public Value ocall(Env env, Value... vals) {
            MultiRecord ret = sit_product.this.c13_generBaseFn(env);
            return ret;
        }
    };

    /**
     * Builds the generator record: the done?, step!, value and bound closures are all over one
     * record-less level under the generator level, which they therefore read as lvl2.
     */
    private MultiRecord c13_generBaseFn(Env env1) {
        Env env0 = new Env(null, env1);
        MultiRecord gener = new MultiRecord(FORMAT_9);
        gener.setField(0, "done?", new Clos(env0, C15_generDone_QMARK_));
        gener.setField(1, "step!", new Clos(env0, C14_generStepper));
        gener.setField(2, "value", new Clos(env0, C16_generValue));
        gener.setField(3, "bound", new Clos(env0, C17_generBound));
        return gener;
    }

    private Fn C14_generStepper = new Fn("C14_generStepper") {
        @Override
        public Value ocall(Env env, Value... vals) {
            sit_product.this.c14_generStepper(env);
            return null;
        }
    };

    /**
     * Walks the factors of x, leaving each as a two-field record (base, exponent) in slot 5.
     * Generator level lvl2: 0 x, 1 has-bound flag, 2 bound closure, 3 done flag, 4 state (0 before
     * the first step, 1 after a value), 5 value, 6 current factor, 7 base, 8 exponent, 9 the list
     * cursor level "12".
     */
    private void c14_generStepper(Env env1) {
        Record t1 = null;
        Record t3 = null;
        Record t4 = null;
        Record t7 = null;
        Record t8 = null;
        boolean t6 = false;
        Word t2 = null;
        Word t5 = null;
        Word t9 = null;
        Clos t0 = null;
        Env env2 = env1.parent();
        Env env3 = env2.parent();
        Env env0 = new Env(new EnvRecord(FORMAT_4), env1);
        EnvRecord lvl2 = env2.level();
        EnvRecord lvl3 = env3.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    // State 0 means this is the first step and the cursor must be set up;
                    // otherwise case 1 goes straight to advancing.
                    target = lvl2.getField(4, "").toSInt() == 0 ? 0 : 1;
                    continue;
                case 0:
                    lvl2.setField(3, "", Value.U.fromBool(false));
                    Clos.fromValue(lvl3.getField(16, "generator")).getEnv().ensure();
                    // The cursor level "12" hangs under the List(TERM) generator's environment and
                    // holds 0 the remaining list, 1 its own done flag, 2 its state (0 before the
                    // first element, 1 afterwards) and 3 the current element.
                    lvl2.setField(9, "12",
                            new Env(new EnvRecord(FORMAT_25), Clos.fromValue(lvl3.getField(16, "generator")).getEnv()));
                    t2 = Word.U.fromValue(lvl2.getField(0, "x"));
                    lvl2.getField(9, "12").toEnv().level().setField(0, "l", (Value) t2);
                    lvl2.getField(9, "12").toEnv().level().setField(2, "", Value.U.fromSInt(0));
                    lvl2.getField(9, "12").toEnv().ensure();
                    // The bound closure is C54_generBound, which returns -1, so c17_generBound
                    // reports -1 both before and after the first step.
                    t0 = new Clos(env0, C54_generBound);
                    lvl2.setField(1, "", Value.U.fromBool(true));
                    lvl2.setField(2, "", t0);
                    break;
                case 1:
                    break;
                case 2:
                    lvl2.setField(3, "", Value.U.fromBool(true));
                    return;
                case 3:
                    // Case 3 is the first read of the cursor: clear its done flag and fall into
                    // case 4, which reads the head element or, on an empty list, marks the cursor
                    // done through case 5.
                    lvl2.getField(9, "12").toEnv().level().setField(1, "", Value.U.fromBool(false));
                case 4:
                    t9 = Word.U.fromValue(lvl2.getField(9, "12").toEnv().level().getField(0, "l"));
                    t6 = t9 == null;
                    if (t6) {
                        target = 5;
                        continue;
                    }
                    lvl2.getField(9, "12").toEnv().level().setField(2, "", Value.U.fromSInt(1));
                    t8 = (Record) Word.U.fromValue(lvl2.getField(9, "12").toEnv().level().getField(0, "l"));
                    t5 = Word.U.fromValue(t8.getField(0, "elt"));
                    lvl2.getField(9, "12").toEnv().level().setField(3, "", (Value) t5);
                case 7:
                    // When the cursor is done, case 2 sets the generator's own done flag and
                    // returns without touching the value slot.
                    if (lvl2.getField(9, "12").toEnv().level().getField(1, "").toBool()) {
                        target = 2;
                        continue;
                    }
                    // The current element becomes t and the state moves to 1; the value is a new
                    // record of its base and exponent rather than the factor record itself.
                    // Example: for x = [a^2, b^1] the first two steps leave (a, 2) and (b, 1), and
                    // the third sets done.
                    lvl2.setField(6, "t",
                            (Value) Word.U.fromValue(lvl2.getField(9, "12").toEnv().level().getField(3, "")));
                    lvl2.setField(4, "", Value.U.fromSInt(1));
                    t3 = (Record) Word.U.fromValue(lvl2.getField(6, "t"));
                    lvl2.setField(7, "", (Value) Word.U.fromValue(t3.getField(0, "trm")));
                    t4 = (Record) Word.U.fromValue(lvl2.getField(6, "t"));
                    lvl2.setField(8, "", (Value) Word.U.fromValue(t4.getField(1, "exp")));
                    t1 = new Record(FORMAT_10);
                    t1.setField(0, "", (Value) Word.U.fromValue(lvl2.getField(7, "")));
                    t1.setField(1, "", (Value) Word.U.fromValue(lvl2.getField(8, "")));
                    lvl2.setField(5, "", (Value) Word.U.fromRec(t1));
                    return;
                case 5:
                    lvl2.getField(9, "12").toEnv().level().setField(1, "", Value.U.fromBool(true));
                    target = 7;
                    continue;
                case 6:
                    // Case 6 moves the cursor one node on before reading again; it is taken on
                    // every step after the first.
                    t7 = (Record) Word.U.fromValue(lvl2.getField(9, "12").toEnv().level().getField(0, "l"));
                    lvl2.getField(9, "12").toEnv().level()
                            .setField(0, "l", (Value) Word.U.fromValue(t7.getField(1, "next")));
                    target = 4;
                    continue;
                default:
                    continue;
            }
            // After setup or on resuming, cursor state 0 starts reading at the list head and state
            // 1 advances first.
            target = lvl2.getField(9, "12").toEnv().level().getField(2, "").toSInt() == 0 ? 3 : 6;
        }
    }

    private Fn C15_generDone_QMARK_ = new Fn("C15_generDone_QMARK_") {
        @Override
        public Value ocall(Env env, Value... vals) {
            boolean ret = sit_product.this.c15_generDone_QMARK_(env);
            return Value.U.fromBool(ret);
        }
    };

    /**
     * Slot 3 is written only by the stepper, so this is read after step! has run.
     */
    private boolean c15_generDone_QMARK_(Env env1) {
        Env env2 = env1.parent();
        EnvRecord lvl2 = env2.level();
        return lvl2.getField(3, "").toBool();
    }

    private Fn C16_generValue = new Fn("C16_generValue") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_product.this.c16_generValue(env);
            return (Value) ret;
        }
    };

    private Word c16_generValue(Env env1) {
        Env env2 = env1.parent();
        EnvRecord lvl2 = env2.level();
        // Returns the record the last step left in slot 5; after done it still holds the last
        // value.
        return Word.U.fromValue(lvl2.getField(5, ""));
    }

    private Fn C17_generBound = new Fn("C17_generBound") {
        @Override
        public Value ocall(Env env, Value... vals) {
            int ret = sit_product.this.c17_generBound(env);
            return Value.U.fromSInt(ret);
        }
    };

    /**
     * Returns -1 unless a bound closure has been installed (slot 1 true), in which case it returns
     * that closure's result, with any negative result turned into -1.
     */
    private int c17_generBound(Env env1) {
        int t0 = 0;
        int t1 = 0;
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

    private Fn C18_div = new Fn("C18_div") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Clos ret = sit_product.this.c18_div(env, Word.U.fromValue(vals[0]));
            return ret;
        }
    };

    /**
     * div(l) makes the divisor-generator level: slot 0 holds the product l and slot 5, the stepper
     * state, starts at 0; the other slots are filled by c20_generStepper.
     */
    private Clos c18_div(Env env1, Word p0_l) {
        Env env0 = new Env(new EnvRecord(FORMAT_13), env1);
        EnvRecord lvl0 = env0.level();
        lvl0.setField(0, "l", (Value) p0_l);
        lvl0.setField(5, "", Value.U.fromSInt(0));
        return new Clos(env0, C19_generBaseFn);
    }

    private Fn C19_generBaseFn = new Fn("C19_generBaseFn") {
        @Override
        public Value ocall(Env env, Value... vals) {
            MultiRecord ret = sit_product.this.c19_generBaseFn(env);
            return ret;
        }
    };

    /**
     * Generator record for divisors: done? reads slot 4, value reads slot 6 and bound is always
     * -1.
     */
    private MultiRecord c19_generBaseFn(Env env1) {
        Env env0 = new Env(null, env1);
        MultiRecord gener = new MultiRecord(FORMAT_9);
        gener.setField(0, "done?", new Clos(env0, C21_generDone_QMARK_));
        gener.setField(1, "step!", new Clos(env0, C20_generStepper));
        gener.setField(2, "value", new Clos(env0, C22_generValue));
        gener.setField(3, "bound", new Clos(env0, C23_generBound));
        return gener;
    }

    private Fn C20_generStepper = new Fn("C20_generStepper") {
        @Override
        public Value ocall(Env env, Value... vals) {
            sit_product.this.c20_generStepper(env);
            return null;
        }
    };

    /**
     * Yields each divisor of l as c^i * d, where c^n is the first factor, i runs from 0 to n, and
     * d runs over the divisors of the rest, produced by a nested generator of this same kind. The
     * loop over d is outer, so for l = [a^2, b^1] the pairs (i, d) come as (0, 1), (1, 1), (2, 1),
     * (0, b), (1, b), (2, b): six divisors, the product of exponent + 1 over the factors. The
     * empty product yields one divisor, itself.
     */
    private void c20_generStepper(Env env1) {
        Word[] t11 = null;
        Word[] t20 = null;
        Record t3 = null;
        Record t4 = null;
        Record t6 = null;
        Record t7 = null;
        Record t8 = null;
        Record t12 = null;
        Record t13 = null;
        Record t19 = null;
        Record t21 = null;
        Record t22 = null;
        Record t23 = null;
        Record t26 = null;
        Record t29 = null;
        Record t34 = null;
        Record t35 = null;
        Record t36 = null;
        Record t37 = null;
        Record t38 = null;
        BigInteger t15 = null;
        BigInteger t40 = null;
        Word t0 = null;
        Word t2 = null;
        Word t5 = null;
        Word t9 = null;
        Word t10 = null;
        Word t14 = null;
        Word t16 = null;
        Word t17 = null;
        Word t18 = null;
        Word t24 = null;
        Word t25 = null;
        Word t27 = null;
        Word t30 = null;
        Word t32 = null;
        Word t33 = null;
        Word t39 = null;
        Word t41_l = null;
        boolean t28 = false;
        boolean t31 = false;
        boolean t42 = false;
        Clos t1 = null;
        // env1 is record-less, env2 the divisor level, env3 this domain's level, and env6 the
        // module level holding the segment generator.
        Env env2 = env1.parent();
        Env env3 = env2.parent();
        Env env4 = env3.parent();
        Env env5 = env4.parent();
        Env env6 = env5.parent();
        EnvRecord lvl2 = env2.level();
        EnvRecord lvl3 = env3.level();
        EnvRecord lvl6 = env6.level();
        // Divisor level lvl2: 0 l, 1 n, 2 c, 3 first factor t, 4 done, 5 state (0 start, 1 inside
        // the i loop, 2 after yielding the empty product), 6 value, 7 d, 8 stepper of the rest, 9
        // i, 10 the rest's level "15", 11 the exponent iterator level "18", 12 the level "20"
        // under the rest's level, 13 the level "26" of this domain's * closure.
        int target = -1;
        while (true) {
            l2: {
                l3: {
                    l4: {
                        l5: {
                            switch (target) {
                                case -1:
                                    // Dispatch on the stepper state: 0 first step, 1 advance i
                                    // through the segment iterator after the labelled blocks, 2
                                    // mark done.
                                    switch (lvl2.getField(5, "").toSInt()) {
                                        case 0:
                                            target = 0;
                                            continue;
                                        case 1:
                                            target = 5;
                                            continue;
                                        case 2:
                                            target = 3;
                                            continue;
                                        default:
                                            continue;
                                    }
                                case 0:
                                    lvl2.setField(4, "", Value.U.fromBool(false));
                                    t5 = Word.U.fromValue(lvl2.getField(0, "l"));
                                    // An empty l goes to case 2, which yields the empty product
                                    // once and sets state 2 so the next step reports done.
                                    if (t5 == null) {
                                        target = 2;
                                        continue;
                                    }
                                    t4 = (Record) Word.U.fromValue(lvl2.getField(0, "l"));
                                    lvl2.setField(3, "t", (Value) Word.U.fromValue(t4.getField(0, "elt")));
                                    t6 = (Record) Word.U.fromValue(lvl2.getField(3, "t"));
                                    lvl2.setField(2, "c", (Value) Word.U.fromValue(t6.getField(0, "trm")));
                                    t7 = (Record) Word.U.fromValue(lvl2.getField(3, "t"));
                                    lvl2.setField(1, "n", (Value) Word.U.fromValue(t7.getField(1, "exp")));
                                    // divisors of the rest of the product
                                    lvl2.setField(10, "15", new Env(new EnvRecord(FORMAT_13), env3));
                                    // The rest's level is a new divisor level under env3, the
                                    // parent div also uses, with l = l.next and state 0; the
                                    // rest's stepper is a C20_generStepper closure over a further
                                    // level "20" under it, so when it runs its lvl2 is "15", and
                                    // the nesting ends at a level whose l is empty.
                                    t3 = (Record) Word.U.fromValue(lvl2.getField(0, "l"));
                                    t2 = Word.U.fromValue(t3.getField(1, "next"));
                                    lvl2.getField(10, "15").toEnv().level().setField(0, "l", (Value) t2);
                                    lvl2.getField(10, "15").toEnv().level().setField(5, "", Value.U.fromSInt(0));
                                    lvl2.getField(10, "15").toEnv().ensure();
                                    lvl2.setField(12, "20",
                                            new Env(new EnvRecord(FORMAT_0), lvl2.getField(10, "15").toEnv()));
                                    t1 = new Clos(lvl2.getField(12, "20").toEnv(), C20_generStepper);
                                    lvl2.setField(8, "", t1);
                                    // break l3 skips the multiplication and copy blocks and
                                    // continues at the step of the rest's generator, so the first
                                    // d is fetched before any i.
                                    break l3;
                                case 1:
                                    // Case 1 is reached only from case 2, so it stores the empty
                                    // product as the value and returns.
                                    lvl2.setField(6, "", (Value) t0);
                                    return;
                                case 2:
                                    lvl2.setField(5, "", Value.U.fromSInt(2));
                                    t0 = null;
                                    target = 1;
                                    continue;
                                // Done: reached after the empty product has been yielded, or when
                                // the rest's generator reports done.
                                case 3:
                                    lvl2.setField(4, "", Value.U.fromBool(true));
                                    return;
                                case 4:
                                    break l3;
                                case 5:
                                    // State 1: leave every block and advance the segment iterator
                                    // by its saved state.
                                    break l2;
                                case 6:
                                    break;
                                case 7:
                                    t10 = null;
                                    target = 6;
                                    continue;
                                case 8:
                                    // When the own one? holds for c^i the divisor is d itself
                                    // (case 8); when it holds for d it is c^i (cases 10 and 11).
                                    t17 = t32;
                                    target = 9;
                                    continue;
                                case 18:
                                    // Case 18 ends the inline multiplication: the copy of d with
                                    // c^i's factors prepended becomes the value.
                                    t18 = t16;
                                case 11:
                                    t17 = t18;
                                case 9:
                                    t0 = t17;
                                    lvl2.setField(6, "", (Value) t0);
                                    return;
                                case 10:
                                    t18 = t10;
                                    target = 11;
                                    continue;
                                case 12:
                                    t19 = new Record(FORMAT_23);
                                    t19.setField(0, "elt",
                                            (Value) (Word) Foam.throwException(new NullPointerException("RElt")));
                                    t19.setField(1, "next", (Value) t16);
                                    t16 = Word.U.fromRec(t19);
                                    target = 19;
                                    continue;
                                case 13:
                                    // Case 13 records the first copied node as the head of the
                                    // copy of d.
                                    t25 = Word.U.fromRec(t26);
                                    target = 16;
                                    continue;
                                case 14:
                                    break l5;
                                case 15:
                                    // Case 15 prepends c^i's factors onto the copy of d, skipping
                                    // zero exponents and bases R's one? accepts, the same steps
                                    // c25__STAR_ takes for c^i * d.
                                    t16 = t25;
                                    Clos.fromValue(Clos.fromValue(lvl2.getField(13, "26").toEnv().level()
                                            .getField(9, "generator")).getEnv().level().getField(16, "generator"))
                                            .getEnv().ensure();
                                    t41_l = t10;
                                case 17:
                                    t31 = t41_l == null;
                                    if (t31) {
                                        target = 18;
                                        continue;
                                    }
                                    t30 = Word.U.fromValue(((Record) t41_l).getField(0, "elt"));
                                    t39 = Word.U.fromValue(((Record) t30).getField(0, "trm"));
                                    t40 = Word.U.fromValue(((Record) t30).getField(1, "exp")).toBInt();
                                    t42 = foamj.Math.isZero(t40);
                                    if (t42) {
                                        target = 19;
                                        continue;
                                    }
                                    if (ccall_WxW(Clos.fromValue(lvl2.getField(13, "26").toEnv().level()
                                            .getField(24, "one?")), t39).toBool()) {
                                        target = 19;
                                        continue;
                                    }
                                    if (ccall_WxW(Clos.fromValue(lvl2.getField(13, "26").toEnv().level()
                                            .getField(24, "one?")), t39).toBool()) {
                                        target = 12;
                                        continue;
                                    }
                                    t20 = new Word[1];
                                    t22 = new Record(FORMAT_17);
                                    t22.setField(0, "trm", (Value) t39);
                                    t22.setField(1, "exp", (Value) Word.U.fromBInt(t40));
                                    t20[0] = Word.U.fromRec(t22);
                                    t21 = new Record(FORMAT_23);
                                    t21.setField(0, "elt", (Value) t20[0]);
                                    t21.setField(1, "next", (Value) null);
                                    t19 = new Record(FORMAT_23);
                                    t19.setField(0, "elt", (Value) Word.U.fromValue(t21.getField(0, "elt")));
                                    t19.setField(1, "next", (Value) t16);
                                    t16 = Word.U.fromRec(t19);
                                case 19:
                                    t41_l = Word.U.fromValue(((Record) t41_l).getField(1, "next"));
                                    target = 17;
                                    continue;
                                case 16:
                                    break l4;
                                case 20:
                                    // Case 20 opens the segment: it reads open, low and step from
                                    // s and takes case 22 when the step is 1, which holds for the
                                    // segment built in this method; case 22 reads high into b and
                                    // case 30 checks a <= b.
                                    lvl2.getField(11, "18").toEnv().level().setField(5, "", Value.U.fromBool(false));
                                    t38 = (Record) Word.U.fromValue(lvl2.getField(11, "18").toEnv().level()
                                            .getField(0, "s"));
                                    lvl2.getField(11, "18").toEnv().level()
                                            .setField(4, "op?", (Value) Word.U.fromValue(t38.getField(0, "open")));
                                    t35 = (Record) Word.U.fromValue(lvl2.getField(11, "18").toEnv().level()
                                            .getField(0, "s"));
                                    lvl2.getField(11, "18").toEnv().level()
                                            .setField(3, "a", (Value) Word.U.fromValue(t35.getField(1, "low")));
                                    t36 = (Record) Word.U.fromValue(lvl2.getField(11, "18").toEnv().level()
                                            .getField(0, "s"));
                                    lvl2.getField(11, "18").toEnv().level()
                                            .setField(2, "c", (Value) Word.U.fromValue(t36.getField(3, "step")));
                                    if (foamj.Math.eq(Word.U.fromValue(lvl2.getField(11, "18").toEnv().level()
                                            .getField(2, "c")).toBInt(), BigInteger.ONE)) {
                                        target = 22;
                                        continue;
                                    }
                                    if (Word.U.fromValue(lvl2.getField(11, "18").toEnv().level().getField(4, "op?"))
                                            .toBool()) {
                                        target = 28;
                                        continue;
                                    }
                                    t37 = (Record) Word.U.fromValue(lvl2.getField(11, "18").toEnv().level()
                                            .getField(0, "s"));
                                    lvl2.getField(11, "18").toEnv().level()
                                            .setField(1, "b", (Value) Word.U.fromValue(t37.getField(2, "high")));
                                    if (foamj.Math.isNeg(Word.U.fromValue(lvl2.getField(11, "18").toEnv().level()
                                            .getField(2, "c")).toBInt())) {
                                        target = 26;
                                        continue;
                                    }
                                case 24:
                                    // Cases 24 to 29, 32, 33 and 35 serve open segments and steps
                                    // other than 1; with the closed step-1 segment built here,
                                    // state 4 (case 36) yields a and case 31 moves a to its
                                    // successor.
                                    if (foamj.Math.le(Word.U.fromValue(lvl2.getField(11, "18").toEnv().level()
                                            .getField(3, "a")).toBInt(),
                                            Word.U.fromValue(lvl2.getField(11, "18").toEnv().level().getField(1, "b"))
                                            .toBInt())) {
                                        target = 34;
                                        continue;
                                    }
                                case 23:
                                    // Case 23 marks the segment exhausted; case 37 then leaves
                                    // through case 4 to step the rest's generator, and the next d
                                    // gets a new segment from 0.
                                    lvl2.getField(11, "18").toEnv().level().setField(5, "", Value.U.fromBool(true));
                                case 37:
                                    if (lvl2.getField(11, "18").toEnv().level().getField(5, "").toBool()) {
                                        target = 4;
                                        continue;
                                    }
                                    // The current exponent becomes i and the state becomes 1; c^i
                                    // is the one-factor list [c^i], or the empty list when i is
                                    // zero or R's one? holds for c.
                                    lvl2.setField(9, "i",
                                            (Value) Word.U.fromValue(lvl2.getField(11, "18").toEnv().level()
                                            .getField(7, "")));
                                    lvl2.setField(5, "", Value.U.fromSInt(1));
                                    t14 = Word.U.fromValue(lvl2.getField(2, "c"));
                                    t15 = Word.U.fromValue(lvl2.getField(9, "i")).toBInt();
                                    if (foamj.Math.isZero(t15)) {
                                        target = 7;
                                        continue;
                                    }
                                    if (ccall_WxW(Clos.fromValue(lvl3.getField(24, "one?")), t14).toBool()) {
                                        target = 7;
                                        continue;
                                    }
                                    t11 = new Word[1];
                                    t13 = new Record(FORMAT_17);
                                    t13.setField(0, "trm", (Value) t14);
                                    t13.setField(1, "exp", (Value) Word.U.fromBInt(t15));
                                    t11[0] = Word.U.fromRec(t13);
                                    t12 = new Record(FORMAT_23);
                                    t12.setField(0, "elt", (Value) t11[0]);
                                    t12.setField(1, "next", (Value) null);
                                    t10 = Word.U.fromRec(t12);
                                    break;
                                case 34:
                                    // Case 34, like 35, 36, 28 and 32, records which state yielded
                                    // a, so the switch after the blocks resumes the segment the
                                    // same way.
                                    lvl2.getField(11, "18").toEnv().level().setField(6, "", Value.U.fromSInt(1));
                                    t33 = Word.U.fromValue(lvl2.getField(11, "18").toEnv().level().getField(3, "a"));
                                case 21:
                                    lvl2.getField(11, "18").toEnv().level().setField(7, "", (Value) t33);
                                    target = 37;
                                    continue;
                                case 22:
                                    if (Word.U.fromValue(lvl2.getField(11, "18").toEnv().level().getField(4, "op?"))
                                            .toBool()) {
                                        target = 32;
                                        continue;
                                    }
                                    t34 = (Record) Word.U.fromValue(lvl2.getField(11, "18").toEnv().level()
                                            .getField(0, "s"));
                                    lvl2.getField(11, "18").toEnv().level()
                                            .setField(1, "b", (Value) Word.U.fromValue(t34.getField(2, "high")));
                                case 30:
                                    if (foamj.Math.le(Word.U.fromValue(lvl2.getField(11, "18").toEnv().level()
                                            .getField(3, "a")).toBInt(),
                                            Word.U.fromValue(lvl2.getField(11, "18").toEnv().level().getField(1, "b"))
                                            .toBInt())) {
                                        target = 36;
                                        continue;
                                    }
                                    target = 23;
                                    continue;
                                case 25:
                                    lvl2.getField(11, "18").toEnv().level()
                                            .setField(3, "a",
                                            (Value) Word.U.fromBInt(foamj.Math.plus(Word.U.fromValue(lvl2.getField(11,
                                            "18").toEnv().level().getField(3, "a")).toBInt(),
                                            Word.U.fromValue(lvl2.getField(11, "18").toEnv().level().getField(2, "c"))
                                            .toBInt())));
                                    target = 24;
                                    continue;
                                case 26:
                                    if (foamj.Math.le(Word.U.fromValue(lvl2.getField(11, "18").toEnv().level()
                                            .getField(1, "b")).toBInt(),
                                            Word.U.fromValue(lvl2.getField(11, "18").toEnv().level().getField(3, "a"))
                                            .toBInt())) {
                                        target = 35;
                                        continue;
                                    }
                                    target = 23;
                                    continue;
                                case 27:
                                    lvl2.getField(11, "18").toEnv().level()
                                            .setField(3, "a",
                                            (Value) Word.U.fromBInt(foamj.Math.plus(Word.U.fromValue(lvl2.getField(11,
                                            "18").toEnv().level().getField(3, "a")).toBInt(),
                                            Word.U.fromValue(lvl2.getField(11, "18").toEnv().level().getField(2, "c"))
                                            .toBInt())));
                                    target = 26;
                                    continue;
                                case 28:
                                    lvl2.getField(11, "18").toEnv().level().setField(6, "", Value.U.fromSInt(3));
                                    t33 = Word.U.fromValue(lvl2.getField(11, "18").toEnv().level().getField(3, "a"));
                                    target = 21;
                                    continue;
                                case 29:
                                    lvl2.getField(11, "18").toEnv().level()
                                            .setField(3, "a",
                                            (Value) Word.U.fromBInt(foamj.Math.plus(Word.U.fromValue(lvl2.getField(11,
                                            "18").toEnv().level().getField(3, "a")).toBInt(),
                                            Word.U.fromValue(lvl2.getField(11, "18").toEnv().level().getField(2, "c"))
                                            .toBInt())));
                                    target = 28;
                                    continue;
                                case 31:
                                    lvl2.getField(11, "18").toEnv().level()
                                            .setField(3, "a",
                                            (Value) Word.U.fromBInt(foamj.Math.next(Word.U.fromValue(lvl2.getField(11,
                                            "18").toEnv().level().getField(3, "a")).toBInt())));
                                    target = 30;
                                    continue;
                                case 32:
                                    lvl2.getField(11, "18").toEnv().level().setField(6, "", Value.U.fromSInt(5));
                                    t33 = Word.U.fromValue(lvl2.getField(11, "18").toEnv().level().getField(3, "a"));
                                    target = 21;
                                    continue;
                                case 33:
                                    lvl2.getField(11, "18").toEnv().level()
                                            .setField(3, "a",
                                            (Value) Word.U.fromBInt(foamj.Math.next(Word.U.fromValue(lvl2.getField(11,
                                            "18").toEnv().level().getField(3, "a")).toBInt())));
                                    target = 32;
                                    continue;
                                case 35:
                                    lvl2.getField(11, "18").toEnv().level().setField(6, "", Value.U.fromSInt(2));
                                    t33 = Word.U.fromValue(lvl2.getField(11, "18").toEnv().level().getField(3, "a"));
                                    target = 21;
                                    continue;
                                case 36:
                                    lvl2.getField(11, "18").toEnv().level().setField(6, "", Value.U.fromSInt(4));
                                    t33 = Word.U.fromValue(lvl2.getField(11, "18").toEnv().level().getField(3, "a"));
                                    target = 21;
                                    continue;
                                default:
                                    continue;
                            }
                            // Multiplication block, reached once c^i is in t10: slot 13 becomes
                            // the level of this domain's * closure, whose slot 17 is the own one?
                            // used to short-cut either operand; otherwise d is copied node by node
                            // before c^i's factors are prepended.
                            Clos.fromValue(lvl3.getField(6, "*")).getEnv().ensure();
                            lvl2.setField(13, "26", Clos.fromValue(lvl3.getField(6, "*")).getEnv());
                            t32 = Word.U.fromValue(lvl2.getField(7, "d"));
                            if (ccall_WxW(Clos.fromValue(lvl2.getField(13, "26").toEnv().level().getField(17, "one?")),
                                    t10).toBool()) {
                                target = 8;
                                continue;
                            }
                            if (ccall_WxW(Clos.fromValue(lvl2.getField(13, "26").toEnv().level().getField(17, "one?")),
                                    t32).toBool()) {
                                target = 10;
                                continue;
                            }
                            // Copy loop over d: t24 is the last copied node, t25 the head of the
                            // copy and t29 the node being copied.
                            t24 = null;
                            t25 = null;
                            t29 = (Record) t32;
                        }
                        t28 = t29 == null;
                        if (t28) {
                            target = 15;
                            continue;
                        }
                        t27 = Word.U.fromValue(t29.getField(0, "elt"));
                        t23 = (Record) t24;
                        t26 = new Record(FORMAT_23);
                        t26.setField(0, "elt", (Value) t27);
                        t26.setField(1, "next", (Value) null);
                        t24 = Word.U.fromRec(t26);
                        if (t23 == null) {
                            target = 13;
                            continue;
                        }
                        t23.setField(1, "next", (Value) Word.U.fromRec(t26));
                    }
                    t29 = (Record) Word.U.fromValue(t29.getField(1, "next"));
                    target = 14;
                    continue;
                }
                // Steps the rest's generator; when it is done, so is this one, and otherwise its
                // value becomes d.
                ccall_Xx(Clos.fromValue(lvl2.getField(8, "")));
                lvl2.getField(12, "20").toEnv().ensure();
                if (lvl2.getField(10, "15").toEnv().level().getField(4, "").toBool()) {
                    target = 3;
                    continue;
                }
                lvl2.getField(12, "20").toEnv().ensure();
                lvl2.setField(7, "d", (Value) Word.U.fromValue(lvl2.getField(10, "15").toEnv().level().getField(6, "")));
                // iterate the exponent i over 0..n
                Clos.fromValue(lvl6.getField(10, "generator")).getEnv().ensure();
                // The iterator level "18" hangs under the module's segment generator environment
                // and holds 0 the segment s, 1 b, 2 step, 3 a, 4 open flag, 5 done, 6 state and 7
                // current value; s is the closed segment from 0 to n with step 1.
                lvl2.setField(11, "18",
                        new Env(new EnvRecord(FORMAT_28), Clos.fromValue(lvl6.getField(10, "generator")).getEnv()));
                t9 = Word.U.fromValue(lvl2.getField(1, "n"));
                t8 = new Record(FORMAT_29);
                t8.setField(0, "open", (Value) Word.U.fromBool(false));
                t8.setField(1, "low", (Value) Word.U.fromBInt(BigInteger.ZERO));
                t8.setField(2, "high", (Value) t9);
                t8.setField(3, "step", (Value) Word.U.fromBInt(BigInteger.ONE));
                lvl2.getField(11, "18").toEnv().level().setField(0, "s", (Value) Word.U.fromRec(t8));
                lvl2.getField(11, "18").toEnv().level().setField(6, "", Value.U.fromSInt(0));
                lvl2.getField(11, "18").toEnv().ensure();
            }
            // Resumes the segment iterator by its saved state: 0 opens it and 1 to 5 advance a in
            // the way that state was chosen for; for the segment built here only states 0 and 4
            // arise, and 4 advances by successor.
            switch (lvl2.getField(11, "18").toEnv().level().getField(6, "").toSInt()) {
                case 0:
                    target = 20;
                    continue;
                case 1:
                    target = 25;
                    continue;
                case 2:
                    target = 27;
                    continue;
                case 3:
                    target = 29;
                    continue;
                case 4:
                    target = 31;
                    continue;
                case 5:
                    target = 33;
                    continue;
                default:
                    continue;
            }
        }
    }

    private Fn C21_generDone_QMARK_ = new Fn("C21_generDone_QMARK_") {
        @Override
        public Value ocall(Env env, Value... vals) {
            boolean ret = sit_product.this.c21_generDone_QMARK_(env);
            return Value.U.fromBool(ret);
        }
    };

    private boolean c21_generDone_QMARK_(Env env1) {
        Env env2 = env1.parent();
        EnvRecord lvl2 = env2.level();
        // Slot 4 is written only by the stepper, so this is read after step! has run.
        return lvl2.getField(4, "").toBool();
    }

    private Fn C22_generValue = new Fn("C22_generValue") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_product.this.c22_generValue(env);
            return (Value) ret;
        }
    };

    private Word c22_generValue(Env env1) {
        Env env2 = env1.parent();
        EnvRecord lvl2 = env2.level();
        // Returns the divisor the last step left in slot 6.
        return Word.U.fromValue(lvl2.getField(6, ""));
    }

    private Fn C23_generBound = new Fn("C23_generBound") {
        @Override
        public Value ocall(Env env, Value... vals) {
            int ret = sit_product.this.c23_generBound(env);
            return Value.U.fromSInt(ret);
        }
    };

    private int c23_generBound(Env env1) {
        // The divisor generator reports no bound.
        return -1;
    }

    private Fn C24__HAT_ = new Fn("C24__HAT_") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_product.this.c24__HAT_(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
            return (Value) ret;
        }
    };

    /**
     * Raises x to the integer power m factor by factor: each exponent is multiplied by m with the
     * module's integer *, and factors whose product is zero or whose base R's one? accepts are
     * dropped. The result is built by prepending, so it lists the factors in reverse. Example:
     * [a^2, b^3] ^ 2 gives [b^6, a^4], and any x ^ 0 gives the empty list.
     */
    private Word c24__HAT_(Env env1, Word p0_x, Word p1_m) {
        Word[] t5 = null;
        Word[] t11 = null;
        Record t3 = null;
        Record t4 = null;
        Record t6 = null;
        Record t7 = null;
        Record t9 = null;
        Record t10 = null;
        Record t12 = null;
        Record t13 = null;
        BigInteger t14 = null;
        BigInteger t18 = null;
        Word t1 = null;
        Word t2 = null;
        Word t8 = null;
        Word t15 = null;
        Word t17 = null;
        Word t19_l = null;
        boolean t16 = false;
        boolean t20 = false;
        boolean t21 = false;
        Env env2 = env1.parent();
        Env env3 = env2.parent();
        Env env4 = env3.parent();
        EnvRecord lvl1 = env1.level();
        EnvRecord lvl4 = env4.level();
        Word t0_y = null;
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (foamj.Math.isZero(p1_m.toBInt())) {
                        target = 0;
                        continue;
                    }
                    Clos.fromValue(Clos.fromValue(lvl1.getField(9, "generator")).getEnv().level()
                            .getField(16, "generator")).getEnv().ensure();
                    t19_l = p0_x;
                case 11:
                    t16 = t19_l == null;
                    if (t16) {
                        target = 12;
                        continue;
                    }
                    t15 = Word.U.fromValue(((Record) t19_l).getField(0, "elt"));
                    t17 = Word.U.fromValue(((Record) t15).getField(0, "trm"));
                    t18 = Word.U.fromValue(((Record) t15).getField(1, "exp")).toBInt();
                    // A base R's one? accepts goes to case 2, which ends with y unchanged, so that
                    // factor is dropped.
                    if (ccall_WxW(Clos.fromValue(lvl1.getField(24, "one?")), t17).toBool()) {
                        target = 2;
                        continue;
                    }
                    // The new exponent is m times the old one, computed with the integer * from
                    // the module level.
                    t14 = ccall_WxWW(Clos.fromValue(lvl4.getField(8, "*")), p1_m, Word.U.fromBInt(t18)).toBInt();
                    t20 = foamj.Math.isZero(t14);
                    if (t20) {
                        target = 8;
                        continue;
                    }
                    if (ccall_WxW(Clos.fromValue(lvl1.getField(24, "one?")), t17).toBool()) {
                        target = 8;
                        continue;
                    }
                    if (ccall_WxW(Clos.fromValue(lvl1.getField(24, "one?")), t17).toBool()) {
                        target = 10;
                        continue;
                    }
                    t11 = new Word[1];
                    t13 = new Record(FORMAT_17);
                    t13.setField(0, "trm", (Value) t17);
                    t13.setField(1, "exp", (Value) Word.U.fromBInt(t14));
                    t11[0] = Word.U.fromRec(t13);
                    t12 = new Record(FORMAT_23);
                    t12.setField(0, "elt", (Value) t11[0]);
                    t12.setField(1, "next", (Value) null);
                    t10 = t12;
                case 9:
                    t9 = new Record(FORMAT_23);
                    t9.setField(0, "elt", (Value) Word.U.fromValue(t10.getField(0, "elt")));
                    t9.setField(1, "next", (Value) t0_y);
                    t8 = Word.U.fromRec(t9);
                case 7:
                    t0_y = t8;
                    break;
                case 0:
                    t1 = null;
                    target = 1;
                    continue;
                case 12:
                    t1 = t0_y;
                case 1:
                    return t1;
                case 2:
                    t21 = foamj.Math.isZero(t18);
                    if (t21) {
                        target = 4;
                        continue;
                    }
                    if (ccall_WxW(Clos.fromValue(lvl1.getField(24, "one?")), t17).toBool()) {
                        target = 4;
                        continue;
                    }
                    if (ccall_WxW(Clos.fromValue(lvl1.getField(24, "one?")), t17).toBool()) {
                        target = 6;
                        continue;
                    }
                    t5 = new Word[1];
                    t7 = new Record(FORMAT_17);
                    t7.setField(0, "trm", (Value) t17);
                    t7.setField(1, "exp", (Value) Word.U.fromBInt(t18));
                    t5[0] = Word.U.fromRec(t7);
                    t6 = new Record(FORMAT_23);
                    t6.setField(0, "elt", (Value) t5[0]);
                    t6.setField(1, "next", (Value) null);
                    t4 = t6;
                case 5:
                    t3 = new Record(FORMAT_23);
                    t3.setField(0, "elt", (Value) Word.U.fromValue(t4.getField(0, "elt")));
                    t3.setField(1, "next", (Value) t0_y);
                    t2 = Word.U.fromRec(t3);
                case 3:
                    t0_y = t2;
                    target = 13;
                    continue;
                case 4:
                    t2 = t0_y;
                    target = 3;
                    continue;
                case 6:
                    t4 = null;
                    target = 5;
                    continue;
                case 8:
                    t8 = t0_y;
                    target = 7;
                    continue;
                case 10:
                    t10 = null;
                    target = 9;
                    continue;
                case 13:
                    break;
                default:
                    continue;
            }
            t19_l = Word.U.fromValue(((Record) t19_l).getField(1, "next"));
            target = 11;
        }
    }

    private Fn C25__STAR_ = new Fn("C25__STAR_") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_product.this.c25__STAR_(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
            return (Value) ret;
        }
    };

    /**
     * Multiplies by concatenation: if the own one? holds for a the result is b, if it holds for b
     * the result is a; otherwise b's spine is copied and a's factors are prepended to the copy,
     * skipping zero exponents and bases R's one? accepts. Equal bases are not merged, so [a^1] *
     * [a^2] is [a^1, a^2], which # counts as 2.
     */
    private Word c25__STAR_(Env env1, Word p0_a, Word p1_b) {
        Word[] t4 = null;
        Record t3 = null;
        Record t5 = null;
        Record t6 = null;
        Record t7 = null;
        Record t10 = null;
        Record t13 = null;
        BigInteger t17 = null;
        Word t0_p = null;
        Word t1 = null;
        Word t2 = null;
        Word t8 = null;
        Word t9 = null;
        Word t11 = null;
        Word t14 = null;
        Word t16 = null;
        Word t18_l = null;
        boolean t12 = false;
        boolean t15 = false;
        boolean t19 = false;
        EnvRecord lvl1 = env1.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (ccall_WxW(Clos.fromValue(lvl1.getField(17, "one?")), p0_a).toBool()) {
                        target = 0;
                        continue;
                    }
                    if (ccall_WxW(Clos.fromValue(lvl1.getField(17, "one?")), p1_b).toBool()) {
                        target = 2;
                        continue;
                    }
                    // t8 is the last copied node of b and t9 the head of the copy.
                    t8 = null;
                    t9 = null;
                    t13 = (Record) p1_b;
                case 6:
                    t12 = t13 == null;
                    if (t12) {
                        target = 7;
                        continue;
                    }
                    t11 = Word.U.fromValue(t13.getField(0, "elt"));
                    t7 = (Record) t8;
                    t10 = new Record(FORMAT_23);
                    t10.setField(0, "elt", (Value) t11);
                    t10.setField(1, "next", (Value) null);
                    t8 = Word.U.fromRec(t10);
                    if (t7 == null) {
                        target = 5;
                        continue;
                    }
                    t7.setField(1, "next", (Value) Word.U.fromRec(t10));
                    break;
                case 0:
                    t1 = p1_b;
                    target = 1;
                    continue;
                case 10:
                    t2 = t0_p;
                case 3:
                    t1 = t2;
                case 1:
                    return t1;
                case 2:
                    t2 = p0_a;
                    target = 3;
                    continue;
                case 4:
                    t3 = new Record(FORMAT_23);
                    t3.setField(0, "elt", (Value) (Word) Foam.throwException(new NullPointerException("RElt")));
                    t3.setField(1, "next", (Value) t0_p);
                    t0_p = Word.U.fromRec(t3);
                    target = 11;
                    continue;
                case 5:
                    t9 = Word.U.fromRec(t10);
                    target = 8;
                    continue;
                case 7:
                    // b is fully copied; the walk over a starts here and prepends each kept factor
                    // to the copy.
                    t0_p = t9;
                    Clos.fromValue(Clos.fromValue(lvl1.getField(9, "generator")).getEnv().level()
                            .getField(16, "generator")).getEnv().ensure();
                    t18_l = p0_a;
                case 9:
                    t15 = t18_l == null;
                    if (t15) {
                        target = 10;
                        continue;
                    }
                    t14 = Word.U.fromValue(((Record) t18_l).getField(0, "elt"));
                    t16 = Word.U.fromValue(((Record) t14).getField(0, "trm"));
                    t17 = Word.U.fromValue(((Record) t14).getField(1, "exp")).toBInt();
                    t19 = foamj.Math.isZero(t17);
                    if (t19) {
                        target = 11;
                        continue;
                    }
                    if (ccall_WxW(Clos.fromValue(lvl1.getField(24, "one?")), t16).toBool()) {
                        target = 11;
                        continue;
                    }
                    if (ccall_WxW(Clos.fromValue(lvl1.getField(24, "one?")), t16).toBool()) {
                        target = 4;
                        continue;
                    }
                    t4 = new Word[1];
                    t6 = new Record(FORMAT_17);
                    t6.setField(0, "trm", (Value) t16);
                    t6.setField(1, "exp", (Value) Word.U.fromBInt(t17));
                    t4[0] = Word.U.fromRec(t6);
                    t5 = new Record(FORMAT_23);
                    t5.setField(0, "elt", (Value) t4[0]);
                    t5.setField(1, "next", (Value) null);
                    t3 = new Record(FORMAT_23);
                    t3.setField(0, "elt", (Value) Word.U.fromValue(t5.getField(0, "elt")));
                    t3.setField(1, "next", (Value) t0_p);
                    t0_p = Word.U.fromRec(t3);
                case 11:
                    t18_l = Word.U.fromValue(((Record) t18_l).getField(1, "next"));
                    target = 9;
                    continue;
                case 8:
                    break;
                default:
                    continue;
            }
            t13 = (Record) Word.U.fromValue(t13.getField(1, "next"));
            target = 6;
        }
    }

    private Fn C26_times_BANG_ = new Fn("C26_times_BANG_") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_product.this.c26_times_BANG_(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]),
                    Word.U.fromValue(vals[2]));
            return (Value) ret;
        }
    };

    /**
     * Returns a new head node {x, n} whose next is p, or p itself when n is zero or R's one? holds
     * for x; p's nodes are not written. Example: times!([b^1], a, 2) gives [a^2, b^1].
     */
    private Word c26_times_BANG_(Env env1, Word p0_p, Word p1_x, Word p2_n) {
        Word[] t3 = null;
        Record t1 = null;
        Record t2 = null;
        Record t4 = null;
        Record t5 = null;
        Word t0 = null;
        EnvRecord lvl1 = env1.level();
        boolean t6 = foamj.Math.isZero(p2_n.toBInt());
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (t6) {
                        target = 1;
                        continue;
                    }
                    if (ccall_WxW(Clos.fromValue(lvl1.getField(24, "one?")), p1_x).toBool()) {
                        target = 1;
                        continue;
                    }
                    if (ccall_WxW(Clos.fromValue(lvl1.getField(24, "one?")), p1_x).toBool()) {
                        target = 3;
                        continue;
                    }
                    t3 = new Word[1];
                    t5 = new Record(FORMAT_17);
                    t5.setField(0, "trm", (Value) p1_x);
                    t5.setField(1, "exp", (Value) p2_n);
                    t3[0] = Word.U.fromRec(t5);
                    t4 = new Record(FORMAT_23);
                    t4.setField(0, "elt", (Value) t3[0]);
                    t4.setField(1, "next", (Value) null);
                    t2 = t4;
                case 2:
                    t1 = new Record(FORMAT_23);
                    t1.setField(0, "elt", (Value) Word.U.fromValue(t2.getField(0, "elt")));
                    t1.setField(1, "next", (Value) p0_p);
                    t0 = Word.U.fromRec(t1);
                    break;
                case 0:
                    break;
                case 1:
                    t0 = p0_p;
                    target = 0;
                    continue;
                case 3:
                    t2 = null;
                    target = 2;
                    continue;
                default:
                    continue;
            }
            return t0;
        }
    }

    private Fn C27__EQ_ = new Fn("C27__EQ_") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_product.this.c27__EQ_(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
            return (Value) ret;
        }
    };

    /**
     * Tests equality as fractions: for each operand, factors with positive exponent are folded
     * into a numerator and the others, zero included, into a denominator with the exponent
     * negated, using R's times! and ^ from R's 1. Example: [x^2, y^-1] and [x^1, x^1, y^-1] both
     * give x^2 over y, so R's = compares x^2·y with x^2·y and they are equal although the lists
     * differ.
     */
    private Word c27__EQ_(Env env1, Word p0_a, Word p1_b) {
        BigInteger t11 = null;
        BigInteger t13 = null;
        boolean t2 = false;
        boolean t4 = false;
        boolean t7 = false;
        boolean t9 = false;
        Word t0 = null;
        Word t1 = null;
        Word t3 = null;
        Word t8 = null;
        Word t10 = null;
        Word t12 = null;
        Word t14_l = null;
        EnvRecord lvl1 = env1.level();
        // t6 and t5 start as R's 1 and become a's numerator and denominator; case 4 starts t1 and
        // t0 the same way for b.
        Word t6 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                Word.U.fromValue(lvl1.getField(22, "1")));
        Word t5 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                Word.U.fromValue(lvl1.getField(22, "1")));
        Clos.fromValue(Clos.fromValue(lvl1.getField(9, "generator")).getEnv().level().getField(16, "generator"))
                .getEnv().ensure();
        Word t15_l = p0_a;
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                case 3:
                    t9 = t15_l == null;
                    if (t9) {
                        target = 4;
                        continue;
                    }
                    t8 = Word.U.fromValue(((Record) t15_l).getField(0, "elt"));
                    t12 = Word.U.fromValue(((Record) t8).getField(0, "trm"));
                    t13 = Word.U.fromValue(((Record) t8).getField(1, "exp")).toBInt();
                    // !isPos sends zero and negative exponents to case 6, the denominator.
                    t7 = !foamj.Math.isPos(t13);
                    if (t7) {
                        target = 6;
                        continue;
                    }
                    t6 = ccall_WxWW(Clos.fromValue(lvl1.getField(25, "times!")), t6,
                            ccall_WxWW(Clos.fromValue(lvl1.getField(26, "^")), t12, Word.U.fromBInt(t13)));
                    break;
                case 4:
                    t1 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                            Word.U.fromValue(lvl1.getField(22, "1")));
                    t0 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                            Word.U.fromValue(lvl1.getField(22, "1")));
                    Clos.fromValue(Clos.fromValue(lvl1.getField(9, "generator")).getEnv().level()
                            .getField(16, "generator")).getEnv().ensure();
                    t14_l = p1_b;
                case 0:
                    t4 = t14_l == null;
                    if (t4) {
                        target = 1;
                        continue;
                    }
                    t3 = Word.U.fromValue(((Record) t14_l).getField(0, "elt"));
                    t10 = Word.U.fromValue(((Record) t3).getField(0, "trm"));
                    t11 = Word.U.fromValue(((Record) t3).getField(1, "exp")).toBInt();
                    t2 = !foamj.Math.isPos(t11);
                    if (t2) {
                        target = 7;
                        continue;
                    }
                    t1 = ccall_WxWW(Clos.fromValue(lvl1.getField(25, "times!")), t1,
                            ccall_WxWW(Clos.fromValue(lvl1.getField(26, "^")), t10, Word.U.fromBInt(t11)));
                case 2:
                    t14_l = Word.U.fromValue(((Record) t14_l).getField(1, "next"));
                    target = 0;
                    continue;
                case 1:
                    // compare numA * denB with numB * denA
                    return ccall_WxWW(Clos.fromValue(lvl1.getField(20, "=")),
                            ccall_WxWW(Clos.fromValue(lvl1.getField(23, "*")), t6, t0),
                            ccall_WxWW(Clos.fromValue(lvl1.getField(23, "*")), t1, t5));
                case 5:
                    break;
                case 6:
                    t5 = ccall_WxWW(Clos.fromValue(lvl1.getField(25, "times!")), t5,
                            ccall_WxWW(Clos.fromValue(lvl1.getField(26, "^")), t12, Word.U.fromBInt(t13.negate())));
                    target = 5;
                    continue;
                case 7:
                    t0 = ccall_WxWW(Clos.fromValue(lvl1.getField(25, "times!")), t0,
                            ccall_WxWW(Clos.fromValue(lvl1.getField(26, "^")), t10, Word.U.fromBInt(t11.negate())));
                    target = 2;
                    continue;
                default:
                    continue;
            }
            t15_l = Word.U.fromValue(((Record) t15_l).getField(1, "next"));
            target = 3;
        }
    }

    private Fn C28_expand = new Fn("C28_expand") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_product.this.c28_expand(env, Word.U.fromValue(vals[0]));
            return (Value) ret;
        }
    };

    /**
     * Multiplies the factors out in R: starting from R's 1, each factor is folded in as
     * times!(acc, trm ^ exp), with times!'s result replacing the accumulator. The empty list gives
     * R's 1, and negative exponents are passed to R's ^ unchanged.
     */
    private Word c28_expand(Env env1, Word p0_x) {
        boolean t2 = false;
        Word t1 = null;
        Word t3 = null;
        Word t4 = null;
        EnvRecord lvl1 = env1.level();
        Word t0_a = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                Word.U.fromValue(lvl1.getField(22, "1")));
        Clos.fromValue(Clos.fromValue(lvl1.getField(9, "generator")).getEnv().level().getField(16, "generator"))
                .getEnv().ensure();
        Word t5_l = p0_x;
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                case 0:
                    t2 = t5_l == null;
                    if (t2) {
                        target = 1;
                        continue;
                    }
                    t1 = Word.U.fromValue(((Record) t5_l).getField(0, "elt"));
                    t3 = Word.U.fromValue(((Record) t1).getField(0, "trm"));
                    t4 = Word.U.fromValue(((Record) t1).getField(1, "exp"));
                    t0_a = ccall_WxWW(Clos.fromValue(lvl1.getField(25, "times!")), t0_a,
                            ccall_WxWW(Clos.fromValue(lvl1.getField(26, "^")), t3, t4));
                    t5_l = Word.U.fromValue(((Record) t5_l).getField(1, "next"));
                    target = 0;
                    continue;
                case 1:
                    return t0_a;
                default:
                    continue;
            }
        }
    }

    private Fn C29_expandFraction = new Fn("C29_expandFraction") {
        @Override
        public Value ocall(Env env, Value... vals) {
            MultiRecord ret = sit_product.this.c29_expandFraction(env, Word.U.fromValue(vals[0]));
            return ret;
        }
    };

    /**
     * Splits the product into numerator and denominator in R, both starting from R's 1: positive
     * exponents multiply the numerator, the others multiply the denominator by trm ^ -exp.
     * Example: [x^2, y^-3, z^0] gives numerator x^2 and denominator y^3 · z^0.
     */
    private MultiRecord c29_expandFraction(Env env1, Word p0_x) {
        BigInteger t6 = null;
        boolean t2 = false;
        boolean t4 = false;
        Word t3 = null;
        Word t5 = null;
        EnvRecord lvl1 = env1.level();
        Word t1_n = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                Word.U.fromValue(lvl1.getField(22, "1")));
        Word t0_d = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                Word.U.fromValue(lvl1.getField(22, "1")));
        Clos.fromValue(Clos.fromValue(lvl1.getField(9, "generator")).getEnv().level().getField(16, "generator"))
                .getEnv().ensure();
        Word t7_l = p0_x;
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                case 0:
                    t4 = t7_l == null;
                    if (t4) {
                        target = 1;
                        continue;
                    }
                    t3 = Word.U.fromValue(((Record) t7_l).getField(0, "elt"));
                    t5 = Word.U.fromValue(((Record) t3).getField(0, "trm"));
                    t6 = Word.U.fromValue(((Record) t3).getField(1, "exp")).toBInt();
                    t2 = !foamj.Math.isPos(t6);
                    if (t2) {
                        target = 3;
                        continue;
                    }
                    t1_n = ccall_WxWW(Clos.fromValue(lvl1.getField(25, "times!")), t1_n,
                            ccall_WxWW(Clos.fromValue(lvl1.getField(26, "^")), t5, Word.U.fromBInt(t6)));
                    break;
                case 1:
                    {
                        // The pair is returned as a two-field multi-record, numerator first.
                        MultiRecord fraction = new MultiRecord(FORMAT_14);
                        fraction.setField(0, "", (Value) t1_n);
                        fraction.setField(1, "", (Value) t0_d);
                        return fraction;
                    }
                case 2:
                    break;
                case 3:
                    t0_d = ccall_WxWW(Clos.fromValue(lvl1.getField(25, "times!")), t0_d,
                            ccall_WxWW(Clos.fromValue(lvl1.getField(26, "^")), t5, Word.U.fromBInt(t6.negate())));
                    target = 2;
                    continue;
                default:
                    continue;
            }
            t7_l = Word.U.fromValue(((Record) t7_l).getField(1, "next"));
            target = 0;
        }
    }

    private Fn C30_extree = new Fn("C30_extree") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_product.this.c30_extree(env, Word.U.fromValue(vals[0]));
            return (Value) ret;
        }
    };

    /**
     * Builds an expression tree for the product: a generator over x yields one tree per factor,
     * collected in order into the list headed by t7. No factors gives R's extree of R's 1; one
     * factor gives that factor's tree; two or more give a tag 1 node whose oper is
     * ExpressionTreeTimes and whose argum is the list.
     */
    private Word c30_extree(Env env1, Word p0_x) {
        Record t2 = null;
        Record t3 = null;
        Record t5 = null;
        Record t13 = null;
        Word t0 = null;
        Word t1 = null;
        Word t4 = null;
        Word t8 = null;
        Clos t9 = null;
        Clos t10 = null;
        Clos t11 = null;
        Clos t12 = null;
        Env env2 = env1.parent();
        Env env3 = env2.parent();
        Env env4 = env3.parent();
        // env0 is the generator level for c32_generStepper: slot 0 x, slot 1 the has-bound flag
        // and slot 4 the state, as in c12_generator.
        Env env0 = new Env(new EnvRecord(FORMAT_16), env1);
        EnvRecord lvl0 = env0.level();
        EnvRecord lvl1 = env1.level();
        EnvRecord lvl4 = env4.level();
        lvl0.setField(0, "x", (Value) p0_x);
        lvl0.setField(1, "", Value.U.fromBool(false));
        lvl0.setField(4, "", Value.U.fromSInt(0));
        Word t6 = null;
        Word t7 = null;
        MultiRecord gener = ccall_CCCCx(new Clos(env0, C31_generBaseFn));
        t9 = Clos.fromValue(gener.getField(0, "done?"));
        t10 = Clos.fromValue(gener.getField(1, "step!"));
        t11 = Clos.fromValue(gener.getField(2, "value"));
        t12 = Clos.fromValue(gener.getField(3, "bound"));
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                case 4:
                    // step! runs before done? and value on every pass, and value is read only when
                    // done? is false.
                    ccall_Xx(t10);
                    if (ccall_Wx(t9).toBool()) {
                        target = 5;
                        continue;
                    }
                    t8 = ccall_Wx(t11);
                    // t5 is the previous tail, t6 the node just appended, and t7 the head, set
                    // once by case 6.
                    t5 = (Record) t6;
                    t13 = new Record(FORMAT_23);
                    t13.setField(0, "elt", (Value) t8);
                    t13.setField(1, "next", (Value) null);
                    t6 = Word.U.fromRec(t13);
                    if (t5 == null) {
                        target = 6;
                        continue;
                    }
                    t5.setField(1, "next", (Value) Word.U.fromRec(t13));
                    target = 4;
                    continue;
                case 0:
                    t0 = ccall_WxW(Clos.fromValue(lvl1.getField(21, "extree")),
                            ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                            Word.U.fromValue(lvl1.getField(22, "1"))));
                    target = 1;
                    continue;
                case 1:
                    break;
                case 2:
                    t1 = Word.U.fromValue(((Record) t7).getField(0, "elt"));
                    target = 3;
                    continue;
                case 5:
                    // With the generator exhausted, the list length picks the result shape: empty
                    // goes to case 0 and a single node to case 2.
                    if (t7 == null) {
                        target = 0;
                        continue;
                    }
                    if (Word.U.fromValue(((Record) t7).getField(1, "next")) == null) {
                        target = 2;
                        continue;
                    }
                    t4 = Word.U.fromValue(lvl4.getField(4, "ExpressionTreeTimes"));
                    t2 = new Record(FORMAT_31);
                    t2.setField(0, "oper", (Value) t4);
                    t2.setField(1, "argum", (Value) t7);
                    t3 = new Record(FORMAT_32);
                    t3.setField(0, "tag", Value.U.fromSInt(1));
                    t3.setField(1, "value", (Value) Word.U.fromRec(t2));
                    t1 = Word.U.fromRec(t3);
                case 3:
                    t0 = t1;
                    break;
                case 6:
                    t7 = Word.U.fromRec(t13);
                    target = 4;
                    continue;
                default:
                    continue;
            }
            return t0;
        }
    }

    private Fn C31_generBaseFn = new Fn("C31_generBaseFn") {
        @Override
        public Value ocall(Env env, Value... vals) {
            MultiRecord ret = sit_product.this.c31_generBaseFn(env);
            return ret;
        }
    };

    /**
     * Generator record for extree, laid out like the one c13_generBaseFn builds but stepping with
     * c32_generStepper.
     */
    private MultiRecord c31_generBaseFn(Env env1) {
        Env env0 = new Env(null, env1);
        MultiRecord gener = new MultiRecord(FORMAT_9);
        gener.setField(0, "done?", new Clos(env0, C33_generDone_QMARK_));
        gener.setField(1, "step!", new Clos(env0, C32_generStepper));
        gener.setField(2, "value", new Clos(env0, C34_generValue));
        gener.setField(3, "bound", new Clos(env0, C35_generBound));
        return gener;
    }

    private Fn C32_generStepper = new Fn("C32_generStepper") {
        @Override
        public Value ocall(Env env, Value... vals) {
            sit_product.this.c32_generStepper(env);
            return null;
        }
    };

    /**
     * Same cursor walk as c14_generStepper, with the cursor level "10" in slot 7, but each value
     * is an expression tree for the factor: R's extree of the base when the exponent is 1,
     * otherwise a tag 1 node with oper ExpressionTreeExpt and argum [base tree, leaf], the leaf
     * being tag 0 around a tag 4 record holding the exponent.
     */
    private void c32_generStepper(Env env1) {
        Word[] t6 = null;
        BigInteger t18 = null;
        Record t2 = null;
        Record t3 = null;
        Record t7 = null;
        Record t8 = null;
        Record t13 = null;
        Record t16 = null;
        Record t17 = null;
        Record t21 = null;
        Record t22 = null;
        int t14 = 0;
        int t15 = 0;
        boolean t20 = false;
        Word t1 = null;
        Word t4 = null;
        Word t5 = null;
        Word t9 = null;
        Word t10 = null;
        Word t11 = null;
        Word t12 = null;
        Word t19 = null;
        Word t23 = null;
        Clos t0 = null;
        Env env2 = env1.parent();
        Env env3 = env2.parent();
        Env env0 = new Env(new EnvRecord(FORMAT_4), env1);
        EnvRecord lvl2 = env2.level();
        EnvRecord lvl3 = env3.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    target = lvl2.getField(4, "").toSInt() == 0 ? 0 : 1;
                    continue;
                case 0:
                    lvl2.setField(3, "", Value.U.fromBool(false));
                    Clos.fromValue(lvl3.getField(16, "generator")).getEnv().ensure();
                    lvl2.setField(7, "10",
                            new Env(new EnvRecord(FORMAT_25), Clos.fromValue(lvl3.getField(16, "generator")).getEnv()));
                    t1 = Word.U.fromValue(lvl2.getField(0, "x"));
                    lvl2.getField(7, "10").toEnv().level().setField(0, "l", (Value) t1);
                    lvl2.getField(7, "10").toEnv().level().setField(2, "", Value.U.fromSInt(0));
                    lvl2.getField(7, "10").toEnv().ensure();
                    t0 = new Clos(env0, C54_generBound);
                    lvl2.setField(1, "", Value.U.fromBool(true));
                    lvl2.setField(2, "", t0);
                    break;
                case 1:
                    break;
                case 2:
                    lvl2.setField(3, "", Value.U.fromBool(true));
                    return;
                case 3:
                    t5 = t4;
                    target = 4;
                    continue;
                case 7:
                    lvl2.getField(7, "10").toEnv().level().setField(1, "", Value.U.fromBool(false));
                case 8:
                    t23 = Word.U.fromValue(lvl2.getField(7, "10").toEnv().level().getField(0, "l"));
                    t20 = t23 == null;
                    if (t20) {
                        target = 9;
                        continue;
                    }
                    lvl2.getField(7, "10").toEnv().level().setField(2, "", Value.U.fromSInt(1));
                    t22 = (Record) Word.U.fromValue(lvl2.getField(7, "10").toEnv().level().getField(0, "l"));
                    t19 = Word.U.fromValue(t22.getField(0, "elt"));
                    lvl2.getField(7, "10").toEnv().level().setField(3, "", (Value) t19);
                case 11:
                    if (lvl2.getField(7, "10").toEnv().level().getField(1, "").toBool()) {
                        target = 2;
                        continue;
                    }
                    lvl2.setField(6, "t",
                            (Value) Word.U.fromValue(lvl2.getField(7, "10").toEnv().level().getField(3, "")));
                    lvl2.setField(4, "", Value.U.fromSInt(1));
                    t2 = (Record) Word.U.fromValue(lvl2.getField(6, "t"));
                    t3 = (Record) Word.U.fromValue(lvl2.getField(6, "t"));
                    Clos.fromValue(lvl3.getField(0, "term2tree")).getEnv().ensure();
                    // Slot 8 ("14") is the level of the term2tree closure, which is this domain's
                    // level; R's extree is read from it, and three parents up is the module level
                    // holding ExpressionTreeExpt.
                    lvl2.setField(8, "14", Clos.fromValue(lvl3.getField(0, "term2tree")).getEnv());
                    t18 = Word.U.fromValue(t2.getField(1, "exp")).toBInt();
                    t4 = ccall_WxW(Clos.fromValue(lvl2.getField(8, "14").toEnv().level().getField(21, "extree")),
                            Word.U.fromValue(t3.getField(0, "trm")));
                    // An exponent of exactly 1 returns the base tree alone through case 3 and case
                    // 4.
                    if (foamj.Math.eq(t18, BigInteger.ONE)) {
                        target = 3;
                        continue;
                    }
                    t17 = new Record(FORMAT_32);
                    t17.setField(0, "tag", Value.U.fromSInt(4));
                    t17.setField(1, "value", (Value) Word.U.fromBInt(t18));
                    t16 = new Record(FORMAT_32);
                    t16.setField(0, "tag", Value.U.fromSInt(0));
                    t16.setField(1, "value", (Value) Word.U.fromRec(t17));
                    t6 = new Word[2];
                    t6[0] = t4;
                    t6[1] = Word.U.fromRec(t16);
                    t9 = Word.U.fromValue(lvl2.getField(8, "14").toEnv().nthParent(3).level()
                            .getField(3, "ExpressionTreeExpt"));
                    t10 = null;
                    // The argument list is built by prepending t6[1] and then t6[0], so it keeps
                    // array order: t14 goes 2, 1, 0 and the loop stops when 1 <= t14 fails.
                    t14 = 2;
                case 5:
                    if (1 <= t14) {
                        target = 6;
                        continue;
                    }
                    t12 = t10;
                    t11 = t12;
                    t7 = new Record(FORMAT_31);
                    t7.setField(0, "oper", (Value) t9);
                    t7.setField(1, "argum", (Value) t11);
                    t8 = new Record(FORMAT_32);
                    t8.setField(0, "tag", Value.U.fromSInt(1));
                    t8.setField(1, "value", (Value) Word.U.fromRec(t7));
                    t5 = Word.U.fromRec(t8);
                case 4:
                    lvl2.setField(5, "", (Value) t5);
                    return;
                case 6:
                    t13 = new Record(FORMAT_23);
                    t15 = t14 - 1;
                    t13.setField(0, "elt", (Value) t6[t15]);
                    t13.setField(1, "next", (Value) t10);
                    t10 = Word.U.fromRec(t13);
                    t14 = t15;
                    target = 5;
                    continue;
                case 9:
                    lvl2.getField(7, "10").toEnv().level().setField(1, "", Value.U.fromBool(true));
                    target = 11;
                    continue;
                case 10:
                    t21 = (Record) Word.U.fromValue(lvl2.getField(7, "10").toEnv().level().getField(0, "l"));
                    lvl2.getField(7, "10").toEnv().level()
                            .setField(0, "l", (Value) Word.U.fromValue(t21.getField(1, "next")));
                    target = 8;
                    continue;
                default:
                    continue;
            }
            target = lvl2.getField(7, "10").toEnv().level().getField(2, "").toSInt() == 0 ? 7 : 10;
        }
    }

    private Fn C33_generDone_QMARK_ = new Fn("C33_generDone_QMARK_") {
        @Override
        public Value ocall(Env env, Value... vals) {
            boolean ret = sit_product.this.c33_generDone_QMARK_(env);
            return Value.U.fromBool(ret);
        }
    };

    private boolean c33_generDone_QMARK_(Env env1) {
        Env env2 = env1.parent();
        EnvRecord lvl2 = env2.level();
        // Slot 3 is written only by the stepper, so this is read after step! has run.
        return lvl2.getField(3, "").toBool();
    }

    private Fn C34_generValue = new Fn("C34_generValue") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_product.this.c34_generValue(env);
            return (Value) ret;
        }
    };

    private Word c34_generValue(Env env1) {
        Env env2 = env1.parent();
        EnvRecord lvl2 = env2.level();
        // Returns the tree the last step left in slot 5.
        return Word.U.fromValue(lvl2.getField(5, ""));
    }

    private Fn C35_generBound = new Fn("C35_generBound") {
        @Override
        public Value ocall(Env env, Value... vals) {
            int ret = sit_product.this.c35_generBound(env);
            return Value.U.fromSInt(ret);
        }
    };

    /**
     * Same rule as c17_generBound: -1 unless a bound closure is installed, and any negative result
     * becomes -1.
     */
    private int c35_generBound(Env env1) {
        int t0 = 0;
        int t1 = 0;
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

    private Fn C36_term2tree = new Fn("C36_term2tree") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_product.this.c36_term2tree(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
            return (Value) ret;
        }
    };

    /**
     * Turns one factor (g, c) into a tree: R's extree of g when c is 1, otherwise an
     * ExpressionTreeExpt node over [tree of g, leaf holding c]; c32_generStepper builds the same
     * shape inline. Example: (a, 3) gives tag 1 {oper ExpressionTreeExpt, argum [extree(a), tag 0
     * {tag 4, 3}]}.
     */
    private Word c36_term2tree(Env env1, Word p0_g, Word p1_c) {
        Word[] t2 = null;
        Record t3 = null;
        Record t4 = null;
        Record t9 = null;
        Record t12 = null;
        Record t13 = null;
        Word t1 = null;
        Word t5 = null;
        Word t6 = null;
        Word t7 = null;
        Word t8 = null;
        int t10 = 0;
        int t11 = 0;
        Env env2 = env1.parent();
        Env env3 = env2.parent();
        Env env4 = env3.parent();
        EnvRecord lvl1 = env1.level();
        EnvRecord lvl4 = env4.level();
        Word t0_tg = ccall_WxW(Clos.fromValue(lvl1.getField(21, "extree")), p0_g);
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (foamj.Math.eq(p1_c.toBInt(), BigInteger.ONE)) {
                        target = 0;
                        continue;
                    }
                    t13 = new Record(FORMAT_32);
                    t13.setField(0, "tag", Value.U.fromSInt(4));
                    t13.setField(1, "value", (Value) p1_c);
                    t12 = new Record(FORMAT_32);
                    t12.setField(0, "tag", Value.U.fromSInt(0));
                    t12.setField(1, "value", (Value) Word.U.fromRec(t13));
                    t2 = new Word[2];
                    t2[0] = t0_tg;
                    t2[1] = Word.U.fromRec(t12);
                    t5 = Word.U.fromValue(lvl4.getField(3, "ExpressionTreeExpt"));
                    t6 = null;
                    t10 = 2;
                case 2:
                    if (1 <= t10) {
                        target = 3;
                        continue;
                    }
                    t8 = t6;
                    t7 = t8;
                    t3 = new Record(FORMAT_31);
                    t3.setField(0, "oper", (Value) t5);
                    t3.setField(1, "argum", (Value) t7);
                    t4 = new Record(FORMAT_32);
                    t4.setField(0, "tag", Value.U.fromSInt(1));
                    t4.setField(1, "value", (Value) Word.U.fromRec(t3));
                    t1 = Word.U.fromRec(t4);
                    break;
                case 0:
                    t1 = t0_tg;
                    target = 1;
                    continue;
                case 1:
                    break;
                case 3:
                    t9 = new Record(FORMAT_23);
                    t11 = t10 - 1;
                    t9.setField(0, "elt", (Value) t2[t11]);
                    t9.setField(1, "next", (Value) t6);
                    t6 = Word.U.fromRec(t9);
                    t10 = t11;
                    target = 2;
                    continue;
                default:
                    continue;
            }
            return t1;
        }
    }

    private Fn C37_addLevel0 = new Fn("C37_addLevel0") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Clos ret = sit_product.this.c37_addLevel0(env, Word.U.fromValue(vals[0]));
            return ret;
        }
    };

    /**
     * Names the inner TERM domain with a constant name and a fixed hash, then returns
     * C38_addLevel1 over a record-less level under this domain's level.
     */
    private Clos c37_addLevel0(Env env1, Word p0_domain) {
        Env env0 = new Env(null, env1);
        ccall_WxWW(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), p0_domain,
                ccall_WxA(Clos.fromValue(Globals.getGlobal("rtConstNameFn")), "TERM\0".toCharArray()));
        ccall_WxWI(Clos.fromValue(Globals.getGlobal("domainAddHash!")), p0_domain, 542429916);
        return new Clos(env0, C38_addLevel1);
    }

    private Fn C38_addLevel1 = new Fn("C38_addLevel1") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_product.this.c38_addLevel1(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
            return (Value) ret;
        }
    };

    /**
     * Fills TERM: closures for =, coefficient, exponent and maketerm in slots 0 to 3, the hash
     * code in slot 4, a four-entry export table registered before its entries are written, and
     * PrimitiveType from the module level as defaults. Parents from env1: a record-less level, the
     * Product domain's level, another record-less level, the Product(R) level holding R (env4) and
     * the module level (env5).
     */
    private Word c38_addLevel1(Env env1, Word p0_domain, Word p1_hashcode) {
        int t7 = 0;
        int t8 = 0;
        int t9 = 0;
        int t10 = 0;
        int t11 = 0;
        Env env2 = env1.parent();
        Env env3 = env2.parent();
        Env env4 = env3.parent();
        Env env5 = env4.parent();
        Env env0 = new Env(new EnvRecord(FORMAT_18), env1);
        EnvRecord lvl0 = env0.level();
        EnvRecord lvl4 = env4.level();
        EnvRecord lvl5 = env5.level();
        Word[] t0 = new Word[4];
        Word[] t1 = new Word[4];
        Word[] t2 = new Word[4];
        Word t6 = ccall_WxW(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")), p0_domain);
        lvl0.setField(4, "", Value.U.fromSInt(p1_hashcode.toSInt()));
        lvl0.setField(3, "maketerm", new Clos(env0, C39_maketerm));
        lvl0.setField(2, "exponent", new Clos(env0, C40_exponent));
        lvl0.setField(1, "coefficient", new Clos(env0, C41_coefficient));
        lvl0.setField(0, "=", new Clos(env0, C42__EQ_));
        // t11 is R's hash; t7 to t10 combine it or slot 4 with fixed constants and become the type
        // codes of maketerm, exponent, coefficient and = in the export table.
        t11 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl4.getField(0, "R")));
        t7 = foamj.Math.hashCombine(lvl0.getField(4, "").toSInt(),
                foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, foamj.Math.hashCombine(t11, 51489085))));
        int t12 = foamj.Math.hashCombine(lvl0.getField(4, "").toSInt(), 51489085);
        int t13 = foamj.Math.hashCombine(32236, t12);
        t8 = foamj.Math.hashCombine(857429164, t13);
        t9 = foamj.Math.hashCombine(t11, t13);
        t10 = foamj.Math.hashCombine(740244383,
                foamj.Math.hashCombine(32236, foamj.Math.hashCombine(lvl0.getField(4, "").toSInt(), t12)));
        Record t3 = new Record(FORMAT_7);
        t3.setField(0, "size", Value.U.fromSInt(4));
        t3.setField(1, "nsize", Value.U.fromSInt(4));
        t3.setField(2, "values", (Value) Word.U.fromArray(t0));
        Record t4 = new Record(FORMAT_7);
        t4.setField(0, "size", Value.U.fromSInt(4));
        t4.setField(1, "nsize", Value.U.fromSInt(4));
        t4.setField(2, "values", (Value) Word.U.fromArray(t1));
        Record t5 = new Record(FORMAT_7);
        t5.setField(0, "size", Value.U.fromSInt(4));
        t5.setField(1, "nsize", Value.U.fromSInt(4));
        t5.setField(2, "values", (Value) Word.U.fromArray(t2));
        ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("domainAddExports!")), p0_domain, t3, t4, t5);
        ccall_WxWWW(Clos.fromValue(Globals.getGlobal("domainAddDefaults!")), p0_domain,
                Word.U.fromValue(lvl5.getField(0, "PrimitiveType")), t6);
        // The entries are written after the table and the defaults are registered, into the arrays
        // the records were built from.
        t0[0] = Word.U.fromSInt(266513054);
        t1[0] = Word.U.fromSInt(t7);
        t2[0] = Word.U.fromClos(Clos.fromValue(lvl0.getField(3, "maketerm")));
        t0[1] = Word.U.fromSInt(13508537);
        t1[1] = Word.U.fromSInt(t8);
        t2[1] = Word.U.fromClos(Clos.fromValue(lvl0.getField(2, "exponent")));
        t0[2] = Word.U.fromSInt(968626690);
        t1[2] = Word.U.fromSInt(t9);
        t2[2] = Word.U.fromClos(Clos.fromValue(lvl0.getField(1, "coefficient")));
        t0[3] = Word.U.fromSInt(200102);
        t1[3] = Word.U.fromSInt(t10);
        t2[3] = Word.U.fromClos(Clos.fromValue(lvl0.getField(0, "=")));
        return p0_domain;
    }

    private Fn C39_maketerm = new Fn("C39_maketerm") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_product.this.c39_maketerm(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
            return (Value) ret;
        }
    };

    /**
     * Builds a factor record with trm x and exp n; unlike term, it keeps zero exponents and bases
     * R's one? accepts.
     */
    private Word c39_maketerm(Env env1, Word p0_x, Word p1_n) {
        Record t0 = new Record(FORMAT_17);
        t0.setField(0, "trm", (Value) p0_x);
        t0.setField(1, "exp", (Value) p1_n);
        return Word.U.fromRec(t0);
    }

    private Fn C40_exponent = new Fn("C40_exponent") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_product.this.c40_exponent(env, Word.U.fromValue(vals[0]));
            return (Value) ret;
        }
    };

    private Word c40_exponent(Env env1, Word p0_t) {
        // Returns the exp field of a factor record.
        return Word.U.fromValue(((Record) p0_t).getField(1, "exp"));
    }

    private Fn C41_coefficient = new Fn("C41_coefficient") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_product.this.c41_coefficient(env, Word.U.fromValue(vals[0]));
            return (Value) ret;
        }
    };

    private Word c41_coefficient(Env env1, Word p0_t) {
        // Returns the trm field of a factor record.
        return Word.U.fromValue(((Record) p0_t).getField(0, "trm"));
    }

    private Fn C42__EQ_ = new Fn("C42__EQ_") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_product.this.c42__EQ_(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
            return (Value) ret;
        }
    };

    /**
     * Two factor records are equal when their exponents are equal as integers and R's =, read from
     * the Product domain's level two parents up, holds for their bases; exponents are compared
     * first, so R's = runs only when they match.
     */
    private Word c42__EQ_(Env env1, Word p0_a, Word p1_b) {
        Env env2 = env1.parent();
        Env env3 = env2.parent();
        EnvRecord lvl3 = env3.level();
        boolean t0 = true;
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (foamj.Math.ne(Word.U.fromValue(((Record) p1_b).getField(1, "exp")).toBInt(),
                            Word.U.fromValue(((Record) p0_a).getField(1, "exp")).toBInt())) {
                        target = 0;
                        continue;
                    }
                    if (ccall_WxWW(Clos.fromValue(lvl3.getField(20, "=")),
                            Word.U.fromValue(((Record) p0_a).getField(0, "trm")),
                            Word.U.fromValue(((Record) p1_b).getField(0, "trm"))).toBool()) {
                        target = 1;
                        continue;
                    }
                case 0:
                    t0 = false;
                    break;
                case 1:
                    break;
                default:
                    continue;
            }
            return Word.U.fromBool(t0);
        }
    }

    private Fn C43_lazyGetter2 = new Fn("C43_lazyGetter2") {
        @Override
        public Value ocall(Env env, Value... vals) {
            sit_product.this.c43_lazyGetter2(env);
            return null;
        }
    };

    /**
     * Forces the lazy getter without calling the function: if flag is still false it runs getter,
     * sets flag, gives self the fetched closure's environment and program, and clears the info
     * slot where c44_lazyFnGetter stored this closure.
     */
    private void c43_lazyGetter2(Env env1) {
        Clos t0 = null;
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
                    lvl1.setField(1, "flag", Value.U.fromBool(true));
                    Clos.fromValue(lvl1.getField(2, "self")).setEnv(t0.getEnv());
                    Clos.fromValue(lvl1.getField(2, "self")).setProg(t0.getProg());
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

    private Fn C44_lazyFnGetter = new Fn("C44_lazyFnGetter") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Clos ret = sit_product.this.c44_lazyFnGetter(env, Word.U.fromValue(vals[0]));
            return ret;
        }
    };

    // wraps a getter so the export is fetched on first call and then replaces the closure
    private Clos c44_lazyFnGetter(Env env1, Word p0_init) {
        // Getter level: 0 getter, the delayed export; 1 flag, false until fetched; 2 self, the
        // closure handed out; the info slot holds a C43_lazyGetter2 closure over the same level.
        Env env0 = new Env(new EnvRecord(FORMAT_21), env1);
        EnvRecord lvl0 = env0.level();
        lvl0.setField(0, "getter", (Clos) p0_init);
        lvl0.setField(1, "flag", Value.U.fromBool(false));
        lvl0.setField(2, "self", new Clos(env0, C45_lazyGetter));
        env0.setInfo(Word.U.fromClos(new Clos(env0, C43_lazyGetter2)));
        return Clos.fromValue(lvl0.getField(2, "self"));
    }

    private Fn C45_lazyGetter = new Fn("C45_lazyGetter") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Clos ret = sit_product.this.c45_lazyGetter(env, Word.U.fromValue(vals[0]));
            return ret;
        }
    };

    /**
     * On the first call it fetches the real closure from getter, copies its environment and
     * program into self and sets flag; every call then calls self with the argument. Because
     * callers hold self, later calls go through the fetched program.
     */
    private Clos c45_lazyGetter(Env env1, Word p0_a) {
        Clos t0 = null;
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
                    Clos.fromValue(lvl1.getField(2, "self")).setEnv(t0.getEnv());
                    Clos.fromValue(lvl1.getField(2, "self")).setProg(t0.getProg());
                    lvl1.setField(1, "flag", Value.U.fromBool(true));
                    break;
                case 0:
                    break;
                default:
                    continue;
            }
            return ccall_CxW(Clos.fromValue(lvl1.getField(2, "self")), p0_a);
        }
    }

    private Fn C46_sal__list_MINUS_init = new Fn("C46_sal__list_MINUS_init") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_product.this.c46_sal__list_MINUS_init(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Import initialiser for sal_list: the first call sets flag 13 and runs the unit's load
     * function; every call returns the unit's List global as a closure word. The flag is set
     * before loading, so a call reached again during that load does not load a second time; C47 to
     * C53 follow the same pattern with flags 14 to 20.
     */
    private Word c46_sal__list_MINUS_init(Env env1, int p0_idx) {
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
                    ccall_Xx(sal_list_init);
                    break;
                case 0:
                    break;
                default:
                    continue;
            }
            return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sal_list_List_345107918")));
        }
    }

    private Fn C47_sit__integer_MINUS_init = new Fn("C47_sit__integer_MINUS_init") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_product.this.c47_sit__integer_MINUS_init(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Flag 14; loads sit_integer and returns its AldorInteger global.
     */
    private Word c47_sit__integer_MINUS_init(Env env1, int p0_idx) {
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
                    ccall_Xx(sit_integer_init);
                    break;
                case 0:
                    break;
                default:
                    continue;
            }
            return Word.U.fromValue(Globals.getGlobal("sit_integer_AldorInteger_479056792"));
        }
    }

    private Fn C48_sal__base0_MINUS_init = new Fn("C48_sal__base0_MINUS_init") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_product.this.c48_sal__base0_MINUS_init(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Flag 15; loads sal_base0 and returns its PrimitiveType global.
     */
    private Word c48_sal__base0_MINUS_init(Env env1, int p0_idx) {
        EnvRecord lvl1 = env1.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (lvl1.getField(15, "").toBool()) {
                        target = 0;
                        continue;
                    }
                    lvl1.setField(15, "", Value.U.fromBool(true));
                    ccall_Xx(sal_base0_init);
                    break;
                case 0:
                    break;
                default:
                    continue;
            }
            return Word.U.fromValue(Globals.getGlobal("sal_base0_PrimitiveType_362563393"));
        }
    }

    private Fn C49_sit__OPtimes_MINUS_init = new Fn("C49_sit__OPtimes_MINUS_init") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_product.this.c49_sit__OPtimes_MINUS_init(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Flag 16; loads sit_OPtimes and returns its ExpressionTreeTimes global.
     */
    private Word c49_sit__OPtimes_MINUS_init(Env env1, int p0_idx) {
        EnvRecord lvl1 = env1.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (lvl1.getField(16, "").toBool()) {
                        target = 0;
                        continue;
                    }
                    lvl1.setField(16, "", Value.U.fromBool(true));
                    ccall_Xx(sit_OPtimes_init);
                    break;
                case 0:
                    break;
                default:
                    continue;
            }
            return Word.U.fromValue(Globals.getGlobal("sit_OPtimes_ExpressionTreeTimes_703166403"));
        }
    }

    private Fn C50_sal__copy_MINUS_init = new Fn("C50_sal__copy_MINUS_init") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_product.this.c50_sal__copy_MINUS_init(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Flag 17; loads sal_copy and returns its CopyableType global.
     */
    private Word c50_sal__copy_MINUS_init(Env env1, int p0_idx) {
        EnvRecord lvl1 = env1.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (lvl1.getField(17, "").toBool()) {
                        target = 0;
                        continue;
                    }
                    lvl1.setField(17, "", Value.U.fromBool(true));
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

    private Fn C51_sit__OPexpt_MINUS_init = new Fn("C51_sit__OPexpt_MINUS_init") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_product.this.c51_sit__OPexpt_MINUS_init(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Flag 18; loads sit_OPexpt and returns its ExpressionTreeExpt global.
     */
    private Word c51_sit__OPexpt_MINUS_init(Env env1, int p0_idx) {
        EnvRecord lvl1 = env1.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (lvl1.getField(18, "").toBool()) {
                        target = 0;
                        continue;
                    }
                    lvl1.setField(18, "", Value.U.fromBool(true));
                    ccall_Xx(sit_OPexpt_init);
                    break;
                case 0:
                    break;
                default:
                    continue;
            }
            return Word.U.fromValue(Globals.getGlobal("sit_OPexpt_ExpressionTreeExpt_451151043"));
        }
    }

    private Fn C52_sal__segment_MINUS_init = new Fn("C52_sal__segment_MINUS_init") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_product.this.c52_sal__segment_MINUS_init(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Flag 19; loads sal_segment and returns its IntegerSegment global as a closure word.
     */
    private Word c52_sal__segment_MINUS_init(Env env1, int p0_idx) {
        EnvRecord lvl1 = env1.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (lvl1.getField(19, "").toBool()) {
                        target = 0;
                        continue;
                    }
                    lvl1.setField(19, "", Value.U.fromBool(true));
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

    private Fn C53_sit__monoid_MINUS_init = new Fn("C53_sit__monoid_MINUS_init") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_product.this.c53_sit__monoid_MINUS_init(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Flag 20; loads sit_monoid and returns its Monoid global.
     */
    private Word c53_sit__monoid_MINUS_init(Env env1, int p0_idx) {
        EnvRecord lvl1 = env1.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (lvl1.getField(20, "").toBool()) {
                        target = 0;
                        continue;
                    }
                    lvl1.setField(20, "", Value.U.fromBool(true));
                    ccall_Xx(sit_monoid_init);
                    break;
                case 0:
                    break;
                default:
                    continue;
            }
            return Word.U.fromValue(Globals.getGlobal("sit_monoid_Monoid_561693251"));
        }
    }

    private Fn C54_generBound = new Fn("C54_generBound") {
        @Override
        public Value ocall(Env env, Value... vals) {
            int ret = sit_product.this.c54_generBound(env);
            return Value.U.fromSInt(ret);
        }
    };

    /**
     * Bound closure installed by the list-walking steppers; it always returns -1.
     */
    private int c54_generBound(Env env1) {
        return -1;
    }

    private static Word ccall_WxA(Clos _0, char[] _1) {
        Value result = _0.call(new Value[]{Value.U.fromArray(_1)});
        return Word.U.fromValue(result);
    }

    /**
     * Returns the four-closure generator record as a MultiRecord, as c30_extree uses it.
     */
    private static MultiRecord ccall_CCCCx(Clos _0) {
        Value result = _0.call(new Value[0]);
        return result.toMulti();
    }

    private static Word ccall_Wx(Clos _0) {
        Value result = _0.call(new Value[0]);
        return Word.U.fromValue(result);
    }

    private static int ccall_Ix(Clos _0) {
        Value result = _0.call(new Value[0]);
        return result.toSInt();
    }

    private static Word ccall_WxWRW(Clos _0, Word _1, Record _2, Word _3) {
        Value result = _0.call(new Value[]{(Value) _1, _2, (Value) _3});
        return Word.U.fromValue(result);
    }

    private static void ccall_XxWRRR(Clos _0, Word _1, Record _2, Record _3, Record _4) {
        _0.call(new Value[]{(Value) _1, _2, _3, _4});
    }

    private static Word ccall_WxCCW(Clos _0, Clos _1, Clos _2, Word _3) {
        Value result = _0.call(new Value[]{_1, _2, (Value) _3});
        return Word.U.fromValue(result);
    }

    private static Word ccall_WxAW(Clos _0, char[] _1, Word _2) {
        Value result = _0.call(new Value[]{Value.U.fromArray(_1), (Value) _2});
        return Word.U.fromValue(result);
    }

    private static Word ccall_WxWW(Clos _0, Word _1, Word _2) {
        Value result = _0.call(new Value[]{(Value) _1, (Value) _2});
        return Word.U.fromValue(result);
    }

    /**
     * Returns the int result via toSInt, as domainHash! is used here.
     */
    private static int ccall_IxW(Clos _0, Word _1) {
        Value result = _0.call(new Value[]{(Value) _1});
        return result.toSInt();
    }

    private static Word ccall_WxWI(Clos _0, Word _1, int _2) {
        Value result = _0.call(new Value[]{(Value) _1, Value.U.fromSInt(_2)});
        return Word.U.fromValue(result);
    }

    private static MultiRecord ccall_WWxWW(Clos _0, Word _1, Word _2) {
        Value result = _0.call(new Value[]{(Value) _1, (Value) _2});
        return result.toMulti();
    }

    private static Word ccall_WxC(Clos _0, Clos _1) {
        Value result = _0.call(new Value[]{_1});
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

    /**
     * Returns the result as a closure; used where a runtime helper wraps an import into a
     * callable.
     */
    private static Clos ccall_CxW(Clos _0, Word _1) {
        Value result = _0.call(new Value[]{(Value) _1});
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
