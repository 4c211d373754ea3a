/*
 * Defines a loadable module that provides the parameterized category FractionCategory(R) and the
 * operations it exports for any domain % of that category. All runtime services are reached
 * through named globals. Running the module builds a module frame holding references to the
 * categories and domains it depends on, and registers the FractionCategory constructor as a
 * global. Each dependent module is loaded through a guarded closure that runs its load function at
 * most once. Calling the constructor with R returns a cached category whose body closure records
 * exports, picks conditional parents by testing R, and sets up the extree and specialization
 * closures. Those closures read their operations from a chain of frames: their category frame,
 * then the frame holding R, then the module frame.
 */
package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.FoamException;
import foamj.Format;
import foamj.Globals;
import foamj.MultiRecord;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;

/**
 * Implements FoamClass. Construction only records load functions; no module code runs until run()
 * is called.
 */
public class sit_quotcat implements FoamClass {

	// Module creation
    public sit_quotcat(FoamContext ctxt) {
        // The constructor only stores references and creates closures; it calls no load function.
        this.ctxt = ctxt;
        // The module closure has a null environment, so the module frame that initModule creates
        // on top of it has no parent frame.
        this.sit_quotcat_init = new Clos(null, moduleFn);
        // One load function per dependency, each kept in a field and run through call0.
        // runtime_init is called directly from initModule; every other one is called only from its
        // matching lazy init method below, after that method's flag check.
        this.runtime_init = ctxt.createLoadFn("runtime");
        this.sit_OPminus_init = ctxt.createLoadFn("sit_OPminus");		
        this.sit_extree_init = ctxt.createLoadFn("sit_extree");
        this.sit_ugring_init = ctxt.createLoadFn("sit_ugring");
        this.sit_char0_init = ctxt.createLoadFn("sit_char0");
        this.sal_partial_init = ctxt.createLoadFn("sal_partial");
        this.ald_pfunc_init = ctxt.createLoadFn("ald_pfunc");
        this.sit_fring_init = ctxt.createLoadFn("sit_fring");
        this.sit_charp_init = ctxt.createLoadFn("sit_charp");
        this.sit_algebra_init = ctxt.createLoadFn("sit_algebra");
        this.sit_OPquot_init = ctxt.createLoadFn("sit_OPquot");		
        this.sit_laring_init = ctxt.createLoadFn("sit_laring");
        this.sit_zring_init = ctxt.createLoadFn("sit_zring");
        this.sit_spzble_init = ctxt.createLoadFn("sit_spzble");
        this.sit_diffext_init = ctxt.createLoadFn("sit_diffext");
    }

    public void run() {
        // Calls the module closure with no arguments, which runs initModule. Each call builds a
        // fresh module frame and writes the module's globals again.
        this.sit_quotcat_init.getProg().ocall(this.sit_quotcat_init.getEnv(),new Value[0]);
    }

    // Module and Frame creation section
    private static Format ARRAY_FORMAT = new Format(2);
    /**
     * Three-field array header (size, nsize, values) used for the string, export and parent
     * tables; ARRAY_FORMAT above has only size and values and carries the FractionCategory cache
     * key.
     */
    private static Format ARRAY_HEADER_FORMAT = new Format(3);
    /**
     * Frame of specialization, slots 0 to 9: the map f, the partialFunction getter, zero?, *,
     * reciprocal, exactQuotient, failed, and the domains built from the image.
     */
    private static Format SPECIALIZATION_FRAME_FORMAT = new Format(10);
    /**
     * Frame of fillFractionCategory, slots 0 to 10: 0 is %, 5 is the hash of %, 10 is R, and the
     * rest hold the operations that extree and specialization look up by slot number.
     */
    private static Format CATEGORY_FRAME_FORMAT = new Format(11);
    /**
     * Frame of fractionCategory with one slot holding R; defHash0 and fillFractionCategory read it
     * as their outer frame.
     */
    private static Format FRACTION_FRAME_FORMAT = new Format(1);
    /**
     * Module frame, 31 slots: 0 to 13 hold lazy dependency references, 14 the FractionCategory
     * cache, 15 and 16 the negative? export and the domain it came from, and 17 to 30 the
     * once-only flags of the lazy init methods.
     */
    private static Format MODULE_FRAME_FORMAT = new Format(31);
    /**
     * Operation node of an expression tree: oper holds the operator domain and argum a linked list
     * of LIST_CELL_FORMAT cells.
     */
    private static Format OPERATION_FORMAT = new Format(2);
    /**
     * Tagged value used by extree: top-level tag 0 marks a leaf and tag 1 an operation. A leaf's
     * value is itself tagged: 1 int, 2 short float, 3 boxed double, 4 big integer.
     */
    private static Format TAGGED_FORMAT = new Format(2);
    /**
     * Linked list cell, elt then next; a null next ends the list.
     */
    private static Format LIST_CELL_FORMAT = new Format(2);
    /**
     * Boxed double with a single float field, the payload of tag 3 leaves.
     */
    private static Format FLOAT_FORMAT = new Format(1);
    /**
     * One-field record, val, in which the partial results of f and of specializationNum carry
     * their value.
     */
    private static Format VALUE_FORMAT = new Format(1);
    /**
     * Module closure over moduleFn, invoked by run().
     */
    private Clos sit_quotcat_init;
    /**
     * Load functions for the runtime and each dependency, set once in the constructor.
     */
    private Clos runtime_init;
    private Clos sit_OPminus_init;
    private Clos sit_extree_init;
    private Clos sit_ugring_init;
    private Clos sit_char0_init;
    private Clos sal_partial_init;
    private Clos ald_pfunc_init;
    private Clos sit_fring_init;
    private Clos sit_charp_init;
    private Clos sit_algebra_init;
    private Clos sit_OPquot_init;
    private Clos sit_laring_init;
    private Clos sit_zring_init;
    private Clos sit_spzble_init;
    private Clos sit_diffext_init;
    private FoamContext ctxt;

    /**
     * Entry body of the module closure: ignores its arguments, runs initModule and returns null,
     * so run() gets no value back.
     */
    private Fn moduleFn = new Fn("C0_sit__quotcat") {
        @Override
        public Value ocall(Env env, Value ...args) {
            initModule(env); return null;
        }
    };

    /**
     * Builds the module frame and fills it in a fixed order: runtime first, then the cache slot,
     * the global constructor and the flags, then the string table, then the lazy references. The
     * flags must be in place before any of those references is created, since creating them may
     * reach the lazy init methods.
     */
    private void initModule(Env outer) {
        Clos diffextClos = null;
        Clos algebraClos = null;
        Clos laringClos = null;
        Clos char0Clos = null;
        Clos charpClos = null;
        Clos spzbleClos = null;
        Clos ugringClos = null;
        Clos zringClos = null;
        Clos fringClos = null;
        Clos extreeClos = null;
        Clos opQuotClos = null;
        Clos opMinusClos = null;
        Clos pfuncClos = null;
        Clos partialClos = null;
        // Every closure created below captures env. This is how the lazy init methods reach their
        // flags and how the FractionCategory code reaches slots 0 to 16.
        Env env = new Env(new EnvRecord(MODULE_FRAME_FORMAT), outer);
        EnvRecord frame = env.level();

        // Initialize Runtime
        call0(this.runtime_init);

        // Initialize the Module
        Globals.setGlobal("sit_quotcat", Clos.fromValue(Globals.getGlobal("noOperation")));
        // initialize functions for delayed initialization
        diffextClos = new Clos(env, diffextInitFn);
        algebraClos = new Clos(env, algebraInitFn);
        laringClos = new Clos(env, laringInitFn);
        char0Clos = new Clos(env, char0InitFn);
        charpClos = new Clos(env, charpInitFn);
        spzbleClos = new Clos(env, spzbleInitFn);
        ugringClos = new Clos(env, ugringInitFn);        
        zringClos = new Clos(env, zringInitFn);
        fringClos = new Clos(env, fringInitFn);        
        extreeClos = new Clos(env, extreeInitFn);        
        opQuotClos = new Clos(env, opQuotInitFn);
        opMinusClos = new Clos(env, opMinusInitFn);
        pfuncClos = new Clos(env, aldPfuncInitFn);
        partialClos = new Clos(env, salPartialInitFn);
        // Define begin
        frame.setField(14, "", (Value)null);
        // FractionCategory is published as a global closure over the module frame. Its info slot 0
        // gets 970960644, the same constant that defHash0 and export slot 0 combine with R's hash.
        Globals.setGlobal("sit_quotcat_FractionCategory_758447228", new Clos(env, fractionCategoryFn));
        Clos.fromValue(Globals.getGlobal("sit_quotcat_FractionCategory_758447228")).getProg().setInfo(0, 970960644);
        // Once-only flags, one per lazy init method: 17 OPminus, 18 extree, 19 ugring, 20 char0,
        // 21 partial, 22 pfunc, 23 fring, 24 charp, 25 algebra, 26 OPquot, 27 laring, 28 zring, 29
        // spzble, 30 diffext. Each starts false, so the first call to its method performs the
        // load.
        frame.setField(17, "",Value.U.fromBool(false));
        frame.setField(18, "",Value.U.fromBool(false));
        frame.setField(19, "",Value.U.fromBool(false));
        frame.setField(20, "",Value.U.fromBool(false));
        frame.setField(21, "",Value.U.fromBool(false));
        frame.setField(22, "",Value.U.fromBool(false));
        frame.setField(23, "",Value.U.fromBool(false));
        frame.setField(24, "",Value.U.fromBool(false));
        frame.setField(25, "",Value.U.fromBool(false));
        frame.setField(26, "",Value.U.fromBool(false));
        frame.setField(27, "",Value.U.fromBool(false));
        frame.setField(28, "",Value.U.fromBool(false));
        frame.setField(29, "",Value.U.fromBool(false));
        frame.setField(30, "",Value.U.fromBool(false));
        // Registers two id and string pairs with the runtime. The ids 643860637 and 472600579 are
        // the same ids later used as export names for specialization and extree. Each string ends
        // in a NUL char.
        Word[] ids = new Word[2];
        Word[] strs = new Word[2];
        ids[0] = Word.U.fromSInt(643860637);
        strs[0] = Word.U.fromArray("specialization\0".toCharArray());
        ids[1] = Word.U.fromSInt(472600579);
        strs[1] = Word.U.fromArray("extree\0".toCharArray());
        // Both headers give size and nsize as 2, matching the two-element arrays they wrap.
        Record idsRec = new Record(ARRAY_HEADER_FORMAT);
        idsRec.setField(0, "size", Value.U.fromSInt(2));
        idsRec.setField(1, "nsize", Value.U.fromSInt(2));
        idsRec.setField(2, "values", (Value)Word.U.fromArray(ids));
        Record strsRec = new Record(ARRAY_HEADER_FORMAT);
        strsRec.setField(0, "size", Value.U.fromSInt(2));
        strsRec.setField(1, "nsize", Value.U.fromSInt(2));
        strsRec.setField(2, "values", (Value)Word.U.fromArray(strs));
        callVoid2(Clos.fromValue(Globals.getGlobal("rtAddStrings")),Word.U.fromRec(idsRec),Word.U.fromRec(strsRec));
        // DifferentialExtension and Algebra become one-argument constructors. rtDelayedInit! wraps
        // the init closure with idx 0, and stdGetWordRetWord0 turns the result into a closure that
        // fillFractionCategory later applies to R.
        frame.setField(9, "DifferentialExtension",callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),callCloInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),diffextClos,0)));
        frame.setField(8, "Algebra",callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),callCloInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),algebraClos,0)));
        // Categories without parameters are stored as lazy category frames from rtLazyCatFrInit;
        // fillFractionCategory copies these values straight into its parent table.
        frame.setField(10, "LinearAlgebraRing",(Value)callCloInt(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")),laringClos,0));
        frame.setField(6, "CharacteristicZero",(Value)callCloInt(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")),char0Clos,0));
        frame.setField(5, "FiniteCharacteristic",(Value)callCloInt(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")),charpClos,0));
        frame.setField(7, "Specializable",(Value)callCloInt(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")),spzbleClos,0));
        frame.setField(13, "UnivariateGcdRing",(Value)callCloInt(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")),ugringClos,0));        
        frame.setField(11, "RationalRootRing",(Value)callCloInt(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")),zringClos,0));
        frame.setField(12, "FactorizationRing",(Value)callCloInt(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")),fringClos,0));        
        // ExpressionTree comes from rtLazyDomFrInit like the two operator domains. Slot 16 copies
        // it so that the negative? lookup has a domain to search.
        frame.setField(2, "ExpressionTree",(Value)callCloInt(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")),extreeClos,0));
        frame.setField(16, "dom",(Value)Word.U.fromValue(frame.getField(2, "ExpressionTree")));
        // negative? is found on ExpressionTree by name id and hash through rtDelayedGetExport!.
        // extree later forces this closure's environment before reading slots two frames above it.
        frame.setField(15, "negative?",callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),call3Ints(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),Word.U.fromValue(frame.getField(16, "dom")),424301635,338197239)));
        // The quotient and minus operator domains are placed by extree into the operation nodes it
        // builds.
        frame.setField(4, "ExpressionTreeQuotient",(Value)callCloInt(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")),opQuotClos,0));        
        frame.setField(3, "ExpressionTreeMinus",(Value)callCloInt(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")),opMinusClos,0));
        // PartialFunction takes two arguments, hence the Word-Word getter, while Partial takes
        // one. specialization applies both of them to the image domain.
        frame.setField(1, "PartialFunction",callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),callCloInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),pfuncClos,0)));
        frame.setField(0, "Partial",callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),callCloInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),partialClos,0)));
    }

    // FractionCategory(R), cached per argument
    private Fn fractionCategoryFn = new Fn("C1_FractionCategory") {
        @Override
        public Value ocall(Env env, Value ...args) {
            // Unpacks R from the first argument; any further arguments are ignored.
            Word ret = fractionCategory(env, Word.U.fromValue(args[0])); return (Value)ret;
        }
    };

    /**
     * Returns the category for R from the cache in module slot 14, and builds and caches it on a
     * miss. Control runs as a small state machine: state -1 checks whether the cache exists, state
     * 3 creates it, state 1 looks R up, and state 0 returns a hit. A new frame holding R is made
     * on every call, but only the closures built on a miss keep it.
     */
    private Word fractionCategory(Env outer, Word R) {
        Word result = null;
        Word hitFlag = null;
        Record argsRec = null;
        boolean found = false;
        // The closures made on a miss capture this frame, so each cached category keeps the R it
        // was built for.
        Env env = new Env(new EnvRecord(FRACTION_FRAME_FORMAT), outer);
        EnvRecord frame = env.level();
        EnvRecord outerFrame = outer.level();
        // Begin
        frame.setField(0, "R",(Value)R);
        // Cache key: a one-element array holding R, written in state 1 just before the lookup.
        Word[] rArr = new Word[1];
        argsRec = new Record(ARRAY_FORMAT);
        argsRec.setField(0,"size",Value.U.fromSInt(1));
        argsRec.setField(1,"values",Value.U.fromArray(rArr));
        int target = -1;
        while(true) {
            switch(target) {
                case(-1):
                    // A null slot 14 means that no call has created the cache yet, so state 3 runs
                    // first.
                    if (Word.U.fromValue(outerFrame.getField(14, "")) == null) { target = 3; break; } target = 1; break;
                case(0):
                    // Return
                    return result;
                case(1):
                    rArr[0] = Word.U.fromValue(frame.getField(0, "R"));
                    // rtCacheCheck returns a two-field multi-value holding the cached value and a
                    // found flag.
                    MultiRecord cacheRes = callMulti2(Clos.fromValue(Globals.getGlobal("rtCacheCheck")),Word.U.fromValue(outerFrame.getField(14, "")),Word.U.fromRec(argsRec));
                    result = Word.U.fromValue(cacheRes.getField(0, "value"));
                    hitFlag = Word.U.fromValue(cacheRes.getField(1, "found"));
                    found = hitFlag.toBool();
                    if (found) { target = 0; break; }
                    // On a miss, categoryMake gets the body closure (fillFractionCategory), the
                    // hash closure (defHash0) and a name built by rtSingleParamNameFn from the
                    // NUL-terminated text FractionCategory and R.
                    result = callClos2Word(Clos.fromValue(Globals.getGlobal("categoryMake")),new Clos(env, fractionCategoryBodyFn),new Clos(env, defHashFn),callCharsWord(Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")),"FractionCategory\0".toCharArray(),Word.U.fromValue(frame.getField(0, "R"))));
                    // Callers receive the value that rtCacheAdd returns, not the one from
                    // categoryMake.
                    result = call3(Clos.fromValue(Globals.getGlobal("rtCacheAdd")), Word.U.fromValue(outerFrame.getField(14, "")),Word.U.fromRec(argsRec),result);
                    // Return
                    return result;
                case(3):
                    // Creates the cache with argument 15 and stores it in the module frame, so
                    // later calls for any R share it.
                    outerFrame.setField(14, "",(Value)callIntArg(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")),15));
                    target = 1; break;
                default:
                    break;
            }
        }
    }

    /**
     * Hash closure handed to categoryMake; it boxes the int from defHash0 as a Value.
     */
    private Fn defHashFn = new Fn("C2_defhash0") {
        @Override
        public Value ocall(Env env, Value ...args) {
            int ret = defHash0(env); return Value.U.fromSInt(ret);
        }
    };

    /**
     * Combines domainHash!(R), read from the FractionCategory frame, with 970960644.
     * fillFractionCategory stores the same combination as the hash of export slot 0.
     */
    private int defHash0(Env outer) {
        EnvRecord outerFrame = outer.level();
        // BEGIN
        return foamj.Math.hashCombine(callInt1(Clos.fromValue(Globals.getGlobal("domainHash!")),Word.U.fromValue(outerFrame.getField(0, "R"))),970960644);
    }

    /**
     * Body closure handed to categoryMake; it passes its two arguments on as self and dom.
     */
    private Fn fractionCategoryBodyFn = new Fn("C3_FractionCategory") {
        @Override
        public Value ocall(Env env, Value ...args) {
            fillFractionCategory(env, Word.U.fromValue(args[0]),Word.U.fromValue(args[1])); return null;
        }
    };

    /**
     * Fills category self for domain dom, which it stores as %. It registers three export slots,
     * builds nine parent slots, and then fills the frame that extree and specialization read.
     * outer is the FractionCategory frame holding R, and outer2 is the module frame.
     */
    private void fillFractionCategory(Env outer, Word self, Word dom) {
        Word[] expNames = null;
        Word[] expHashes = null;
        Word[] expVals = null;
        Word[] parents = null;
        Record t3 = null;
        Record t4 = null;
        Record t5 = null;
        Record parentsRec = null;
        Clos extreeClos = null;
        Clos specClos = null;
        Word rType = null;
        Env outer2 = outer.parent();
        Env env = new Env(new EnvRecord(CATEGORY_FRAME_FORMAT), outer);
        EnvRecord frame = env.level();
        EnvRecord outerFrame = outer.level();
        EnvRecord outer2Frame = outer2.level();
        int rHash = 0;
        int fill = 0;
        int extreeHash = 0;
        int oneHash = 0;
        int extreeExportHash = 0;
        int specHash = 0;
        int specHash2 = 0;
        int zeroHash = 0;
        int numHash = 0;
        int domHash = 0;
        expNames = new Word[3];
        expHashes = new Word[3];
        expVals = new Word[3];
        // BEGIN
        frame.setField(0, "%",(Value)dom);
        // Slot 5 keeps the hash of %; it is reused below and read again by specialization.
        frame.setField(5, "",Value.U.fromSInt(callInt1(Clos.fromValue(Globals.getGlobal("domainHash!")),Word.U.fromValue(frame.getField(0, "%")))));
        // Nine parents: slots 0 to 2 are always set, and slots 3 to 8 depend on R.
        parents = new Word[9];
        // Insert Export constants
        extreeClos = new Clos(env, extreeFn);
        specClos = new Clos(env, specializationFn);
        // domHash and rHash are computed the same way, both from R.
        domHash = callInt1(Clos.fromValue(Globals.getGlobal("domainHash!")),Word.U.fromValue(outerFrame.getField(0, "R")));
        rHash = callInt1(Clos.fromValue(Globals.getGlobal("domainHash!")),Word.U.fromValue(outerFrame.getField(0, "R")));
        // Signature hashes follow one pattern: hashCombine(h, 51489085), then 32236 combined in
        // front, then an export-specific constant in front. With h the hash of R this gives
        // extreeHash (608805758) and oneHash (740244383); with h the hash of % it gives
        // extreeExportHash.
        int hashTmp1 = foamj.Math.hashCombine(domHash,51489085);
        int hashTmp2 = foamj.Math.hashCombine(32236,hashTmp1);
        extreeHash = foamj.Math.hashCombine(608805758,hashTmp2);
        oneHash = foamj.Math.hashCombine(740244383,hashTmp2);
        int percentHash = foamj.Math.hashCombine(frame.getField(5, "").toSInt(),51489085);
        int percentKeyTmp = foamj.Math.hashCombine(32236,percentHash);
        extreeExportHash = foamj.Math.hashCombine(608805758,percentKeyTmp);
        Clos.fromValue(outer2Frame.getField(1, "PartialFunction")).getEnv().ensure();
        // specHash and specHash2 share the pattern hashCombine(hashCombine(0, hashCombine(h,
        // 993069882)), 210397986), with h the hash of R and then of %.
        int zeroHashTmp1 = foamj.Math.hashCombine(0,foamj.Math.hashCombine(domHash,993069882));
        specHash = foamj.Math.hashCombine(zeroHashTmp1,210397986);
        Clos.fromValue(outer2Frame.getField(1, "PartialFunction")).getEnv().ensure();
        int zeroHashTmp2 = foamj.Math.hashCombine(0,foamj.Math.hashCombine(frame.getField(5, "").toSInt(),993069882));
        specHash2 = foamj.Math.hashCombine(zeroHashTmp2,210397986);
        // numHash serves both numerator and denominator and combines R's hash with the % prefix.
        // zeroHash puts 740244383, the constant of oneHash, in front of that same % prefix.
        numHash = foamj.Math.hashCombine(domHash,percentKeyTmp);
        zeroHash = foamj.Math.hashCombine(740244383,percentKeyTmp);
        // export tables
        t3 = new Record(ARRAY_HEADER_FORMAT);
        t3.setField(0, "size", Value.U.fromSInt(3));
        t3.setField(1, "nsize", Value.U.fromSInt(3));
        t3.setField(2, "values", (Value)Word.U.fromArray(expNames));
        t4 = new Record(ARRAY_HEADER_FORMAT);
        t4.setField(0, "size", Value.U.fromSInt(3));
        t4.setField(1, "nsize", Value.U.fromSInt(3));
        t4.setField(2, "values", (Value)Word.U.fromArray(expHashes));
        t5 = new Record(ARRAY_HEADER_FORMAT);
        t5.setField(0, "size", Value.U.fromSInt(3));
        t5.setField(1, "nsize", Value.U.fromSInt(3));
        t5.setField(2, "values", (Value)Word.U.fromArray(expVals));
        callVoid4(Clos.fromValue(Globals.getGlobal("categoryAddExports!")),self,t3,t4,t5);
        // Export slot 0 uses name id 51482908, the same id that every domainTestExport! call below
        // asks R about. Its value is % itself, and its hash equals the one defHash0 returns.
        expNames[0] = Word.U.fromSInt(51482908);
        expHashes[0] = Word.U.fromSInt(foamj.Math.hashCombine(rHash,970960644));
        expVals[0] = Word.U.fromValue(frame.getField(0, "%"));
        // The first two parents are DifferentialExtension and Algebra applied to R; the third is
        // the fixed LinearAlgebraRing frame.
        parents[0] = call1(Clos.fromValue(outer2Frame.getField(9, "DifferentialExtension")),Word.U.fromValue(outerFrame.getField(0, "R")));
        parents[1] = call1(Clos.fromValue(outer2Frame.getField(8, "Algebra")),Word.U.fromValue(outerFrame.getField(0, "R")));
        parents[2] = Word.U.fromValue(outer2Frame.getField(10, "LinearAlgebraRing"));

        // Conditional parents; slots whose condition fails are set to null
        int target = -1;
        while(true) {
            switch(target) {
                case(-1):
                    rType = Word.U.fromValue(outerFrame.getField(0, "R"));
                    if (callBool3Ints(Clos.fromValue(Globals.getGlobal("domainTestExport!")),rType,51482908,658618027)) { target = 0; break; }
                    fill = 3; target = 1; break;
                case(0):
                    // CharacteristicZero fills slot 3 when R passes the 658618027 test.
                    parents[3] = Word.U.fromValue(outer2Frame.getField(6, "CharacteristicZero"));
                    fill = 4; target = 1; break;
                case(1):
                    if (4 == fill) { target = 2; break; }
                    // Writes null into each slot from fill upward until fill reaches 4. Every
                    // later loop state works the same way with its own bound.
                    parents[fill] = null; fill++; target = 1; break;
                case(2):
                    rType = Word.U.fromValue(outerFrame.getField(0, "R"));
                    if (callBool3Ints(Clos.fromValue(Globals.getGlobal("domainTestExport!")),rType,51482908,909370172)) { target = 3; break; }
                    fill = 4; target = 4; break;
                case(3):
                    // FiniteCharacteristic fills slot 4 when R passes the 909370172 test.
                    parents[4] = Word.U.fromValue(outer2Frame.getField(5, "FiniteCharacteristic"));
                    fill = 5; target = 4; break;
                case(4):
                    if (5 == fill) { target = 5; break; }
                    parents[fill] = null; fill++; target = 4; break;
                case(5):
                    rType = Word.U.fromValue(outerFrame.getField(0, "R"));
                    // State 17 tests the same hash, 20020109, again to decide whether
                    // specialization is exported.
                    if (callBool3Ints(Clos.fromValue(Globals.getGlobal("domainTestExport!")),rType,51482908,20020109)) { target = 6; break; }
                    fill = 5; target = 7; break;
                case(6):
                    // Specializable fills slot 5.
                    parents[5] = Word.U.fromValue(outer2Frame.getField(7, "Specializable"));
                    fill = 6; target = 7; break;
                case(7):
                    if (6 == fill) { target = 8; break; }
                    parents[fill] = null; fill++; target = 7; break;
                case(8):
                    rType = Word.U.fromValue(outerFrame.getField(0, "R"));
                    if (callBool3Ints(Clos.fromValue(Globals.getGlobal("domainTestExport!")),rType,51482908,824116143)) { target = 9; break; }
                    fill = 6; target = 10; break;
                case(9):
                    // UnivariateGcdRing fills slot 6 when R passes the 824116143 test.
                    parents[6] = Word.U.fromValue(outer2Frame.getField(13, "UnivariateGcdRing"));
                    fill = 7; target = 10; break;
                case(10):
                    if (7 == fill) { target = 11; break; }
                    parents[fill] = null; fill++; target = 10; break;                    
                case(11):
                    rType = Word.U.fromValue(outerFrame.getField(0, "R"));
                    if (callBool3Ints(Clos.fromValue(Globals.getGlobal("domainTestExport!")),rType,51482908,43250174)) { target = 12; break; }
                    fill = 7; target = 13; break;
                case(12):
                    // RationalRootRing fills slot 7 when R passes the 43250174 test.
                    parents[7] = Word.U.fromValue(outer2Frame.getField(11, "RationalRootRing"));
                    fill = 8; target = 13; break;
                case(13):
                    if (8 == fill) { target = 14; break; }
                    parents[fill] = null; fill++; target = 13; break;                    
                case(14):
                    rType = Word.U.fromValue(outerFrame.getField(0, "R"));
                    if (callBool3Ints(Clos.fromValue(Globals.getGlobal("domainTestExport!")),rType,51482908,1006224102)) { target = 15; break; }
                    fill = 8; target = 16; break;
                case(15):
                    // FactorizationRing fills slot 8 when R passes the 1006224102 test.
                    parents[8] = Word.U.fromValue(outer2Frame.getField(12, "FactorizationRing"));
                    fill = 9; target = 16; break;                    
                case(16):
                    if (9 == fill) { target = 17; break; }
                    parents[fill] = null; fill++; target = 16; break;
                case(17):
                    // By now each of the nine slots holds a parent or null. categoryAddParents!
                    // receives them together with % as the domain.
                    parentsRec = new Record(ARRAY_HEADER_FORMAT);
                    parentsRec.setField(0, "size", Value.U.fromSInt(9));
                    parentsRec.setField(1, "nsize", Value.U.fromSInt(9));
                    parentsRec.setField(2, "values", (Value)Word.U.fromArray(parents));
                    callWordRecWord(Clos.fromValue(Globals.getGlobal("categoryAddParents!")),self,parentsRec,Word.U.fromValue(frame.getField(0, "%")));
                    // Slot 10 holds R. The lookups below take R's extree, one? and specialization
                    // by name id and hash, and R's 0 lazily.
                    frame.setField(10, "dom",(Value)Word.U.fromValue(outerFrame.getField(0, "R")));
                    frame.setField(7, "extree",callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),call3Ints(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),Word.U.fromValue(frame.getField(10, "dom")),472600579,extreeHash)));
                    frame.setField(8, "one?",callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),call3Ints(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),Word.U.fromValue(frame.getField(10, "dom")),665990437,oneHash)));
                    // R's 0 is fetched with lazyGetExport! and left unforced. extree forces it
                    // with lazyForceImport only when its argument is zero.
                    frame.setField(6, "0",(Value)call3Ints(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),Word.U.fromValue(frame.getField(10, "dom")),200089,domHash));            
                    // Export slot 1 publishes extreeClos under the extree id, with the hash built
                    // from %.
                    expNames[1] = Word.U.fromSInt(472600579);
                    expHashes[1] = Word.U.fromSInt(extreeExportHash);
                    expVals[1] = Word.U.fromClos(extreeClos);
                    // R's own specialization; specialization() applies it to the image domain to
                    // obtain the map f.
                    frame.setField(9, "specialization",callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),call3Ints(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),Word.U.fromValue(frame.getField(10, "dom")),643860637,specHash)));
                    rType = Word.U.fromValue(outerFrame.getField(0, "R"));
                    // Only an R that passes the 20020109 test reaches state 18, which exports
                    // specialization. Otherwise control falls straight into state 19, and export
                    // slot 2 stays null.
                    if (callBool3Ints(Clos.fromValue(Globals.getGlobal("domainTestExport!")),rType,51482908,20020109)) { target = 18; break; }
                case(19):
                    // Operations of % itself; numerator and denominator share numHash. Slot 3 is
                    // written here on both paths, so after state 18 it ends up holding the value
                    // looked up from % with specHash2.
                    frame.setField(1, "denominator",callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),call3Ints(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),Word.U.fromValue(frame.getField(0, "%")),858535459,numHash)));
                    frame.setField(2, "numerator",callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),call3Ints(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),Word.U.fromValue(frame.getField(0, "%")),1000562318,numHash)));
                    frame.setField(3, "specialization",callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),call3Ints(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),Word.U.fromValue(frame.getField(0, "%")),643860637,specHash2)));
                    frame.setField(4, "zero?",callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),call3Ints(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),Word.U.fromValue(frame.getField(0, "%")),206475020,zeroHash)));
                    // Return
                    return;
                case(18):
                    // Stores specClos, then exports it through slot 2 under the specialization id
                    // with specHash2, and rejoins state 19.
                    frame.setField(3, "specialization",specClos);
                    expNames[2] = Word.U.fromSInt(643860637);
                    expHashes[2] = Word.U.fromSInt(specHash2);
                    expVals[2] = Word.U.fromClos(Clos.fromValue(frame.getField(3, "specialization")));
                    target = 19; break;
                default:
                    break;
            }
        }
    }

    private Fn extreeFn = new Fn("C4_extree") {
        @Override
        public Value ocall(Env env, Value ...args) {
            // Unpacks the fraction value from the first argument.
            Word ret = extree(env, Word.U.fromValue(args[0])); return (Value)ret;
        }
    };

    // Builds numerator/denominator as a quotient tree, pulling a leading minus sign out of the quotient
    private Word extree(Env outer, Word value) {
        Record tnum = null;
        Record quotOp = null;
        Record resultRec = null;
        Record minusOp = null;
        Record minusRes = null;
        Word tden = null;
        Word ret = null;
        Word tmp = null;
        Word resultTree = null;
        Word quotOperator = null;
        Word minusOperator = null;
        Record cellRec = null;
        Word[] pair = null;
        Word[] pair2 = null;
        Word[] single = null;
        int listLen = 0;
        int listIdx = 0;
        Word argList = null;
        // outer is the category frame (zero?, numerator, denominator, extree, one?, 0), outer2 the
        // FractionCategory frame, and outer3 the module frame (negative?, and the quotient and
        // minus operator domains).
        Env outer2 = outer.parent();
        Env outer3 = outer2.parent();
        EnvRecord outerFrame = outer.level();
        EnvRecord outer3Frame = outer3.level();
        Word firstElt = null;
        Record argCell = null;
        Record listCell = null;
        Word argumCell = null;
        Word opDesc = null;
        int opCode = 0;
        Word oprWord = null;
        Record opRec = null;
        Word tagNeg = null;
        Word tagNeg2 = null;
        Word tagNeg3 = null;
        Word tagNeg4 = null;
        Word valueWord = null;
        Word valueWord2 = null;
        Record valueRec = null;
        Record argumRec = null;
        Record zeroRec = null;
        BigInteger bigVal = null;
        BigInteger bigVal2 = null;
        Record negFloatRec = null;
        Record floatRec = null;
        Record negBigRec = null;
        Env negEnv = null;
        Env negEnv2 = null;
        Record negFloatTag = null;
        Record negIntRec = null;
        Record negSfloRec = null;
        Record floatA = null;
        Record floatB = null;
        float sfloVal2 = 0.0f;
        float sfloVal = 0.0f;
        int intVal2 = 0;
        int intVal = 0;
        boolean matchFlag = false;
        boolean matchFlag2 = false;
        boolean negFlag = false;
        boolean negFlag2 = false;
        boolean negFlag3 = false;
        boolean negFlag4 = false;
        // State machine. States 14, 18, 19 and 32 to 43 decide whether the numerator tree is
        // negative. States 4, 10 to 13 and 20 to 31 strip its sign, and states 6 to 9 build
        // argument lists. A case without a break falls into the next case, which carries a value
        // down chains such as 39, 37, 35, 33.
        int target = -1;
        while(true) {
            switch(target) {
                case(-1):
                    // A zero value maps to the tree of R's 0, forced on this path.
                    if (call1(Clos.fromValue(outerFrame.getField(4, "zero?")),value).toBool()) { target = 0; break; }
                    // The numerator tree is built before the one? test, so when the denominator is
                    // one, that tree is returned unchanged through states 2 and 3.
                    tnum = (Record)call1(Clos.fromValue(outerFrame.getField(7, "extree")),call1(Clos.fromValue(outerFrame.getField(2, "numerator")),value));
                    if (call1(Clos.fromValue(outerFrame.getField(8, "one?")),call1(Clos.fromValue(outerFrame.getField(1, "denominator")),value)).toBool()) { target = 2; break; }
                    tden = call1(Clos.fromValue(outerFrame.getField(7, "extree")),call1(Clos.fromValue(outerFrame.getField(1, "denominator")),value));
                    // Forces the environment of negative? before state 18 reads slot 39 two frames
                    // above it.
                    Clos.fromValue(outer3Frame.getField(15, "negative?")).getEnv().ensure();
                    negEnv = Clos.fromValue(outer3Frame.getField(15, "negative?")).getEnv();
                    // Top-level tag 0 is a leaf and tag 1 an operation. Any other tag raises
                    // FoamException 103, as do the repeated tag checks in the states below.
                    if (tnum.getField(0, "tag").toSInt() == 0) { target = 14; break; }
                    if (tnum.getField(0, "tag").toSInt() == 1) { target = 19; break; }
                    throw new FoamException(103);
                case(0):
                    // Runs extree on R's forced 0, so zero gets the same tree shape as any R
                    // value.
                    ret= call1(Clos.fromValue(outerFrame.getField(7, "extree")),call1(Clos.fromValue(Globals.getGlobal("lazyForceImport")),Word.U.fromValue(outerFrame.getField(6, "0"))));
                    target = 1; break;
                case(1):
                    // Return
                    return ret;
                case(2):
                    // With a denominator of one, the result is just the numerator tree.
                    tmp = Word.U.fromRec(tnum);
                    target = 3; break;
                case(3):
                    ret= tmp;
                    // Return
                    return ret;
                case(4):
                    pair2 = new Word[2];
                    // Splits on the numerator's shape again: a leaf gets its value negated, and a
                    // minus node gives up its single argument.
                    if (tnum.getField(0, "tag").toSInt() == 0) { target = 10; break; }
                    if (tnum.getField(0, "tag").toSInt() == 1) { target = 13; break; }
                    throw new FoamException(103);
                case(5):
                    // Returns the minus node built in state 8.
                    tmp = resultTree;
                    ret= tmp;
                    // Return
                    return ret;
                case(6):
                    // Builds the argument list from the back. With listLen 2, state 7 first links
                    // pair[1] and then pair[0], so the list reads tnum, tden. The list is then
                    // wrapped as a tag 1 quotient node.
                    if (1 <= listLen) { target = 7; break; }
                    quotOp = new Record(OPERATION_FORMAT);
                    quotOp.setField(0,"oper",(Value)quotOperator);
                    quotOp.setField(1, "argum", (Value)argList);
                    resultRec = new Record(TAGGED_FORMAT);
                    resultRec.setField(0, "tag", Value.U.fromSInt(1));
                    resultRec.setField(1, "value", (Value)Word.U.fromRec(quotOp));
                    resultTree = Word.U.fromRec(resultRec);
                    tmp = resultTree;
                    ret= tmp;
                    // Return
                    return ret;
                case(7):
                    cellRec = new Record(LIST_CELL_FORMAT);
                    // Takes the last unlinked element and pushes it in front of argList, counting
                    // listLen down to 0.
                    listIdx = listLen-1;
                    cellRec.setField(0,"elt",(Value)pair[listIdx]);
                    cellRec.setField(1,"next",(Value)argList);
                    argList = Word.U.fromRec(cellRec);
                    listLen = listIdx;
                    target = 6; break;
                case(8):
                    // Same list building over pair2. The quotient node is then wrapped in a
                    // one-argument minus node, giving minus(quotient(num without sign, den)).
                    if (1 <= listLen) { target = 9; break; }
                    quotOp = new Record(OPERATION_FORMAT);
                    quotOp.setField(0,"oper",(Value)quotOperator);
                    quotOp.setField(1, "argum", (Value)argList);
                    resultRec = new Record(TAGGED_FORMAT);
                    resultRec.setField(0, "tag", Value.U.fromSInt(1));
                    resultRec.setField(1, "value", (Value)Word.U.fromRec(quotOp));
                    single = new Word[1];
                    single[0] = Word.U.fromRec(resultRec);
                    minusOperator = Word.U.fromValue(outer3Frame.getField(3, "ExpressionTreeMinus"));
                    argCell = new Record(LIST_CELL_FORMAT);
                    argCell.setField(0, "elt", (Value) single[0]);
                    argCell.setField(1, "next", (Value) null);
                    minusOp = new Record(OPERATION_FORMAT);
                    minusOp.setField(0, "oper", (Value) minusOperator);
                    minusOp.setField(1, "argum", (Value)Word.U.fromRec(argCell));
                    minusRes = new Record(TAGGED_FORMAT);
                    minusRes.setField(0, "tag", Value.U.fromSInt(1));
                    minusRes.setField(1, "value", (Value)Word.U.fromRec(minusOp));
                    resultTree = Word.U.fromRec(minusRes);
                    target = 5; break;
                case(9):
                    listCell = new Record(LIST_CELL_FORMAT);
                    listIdx = listLen-1;
                    listCell.setField(0,"elt",(Value)pair2[listIdx]);
                    listCell.setField(1,"next",(Value)argList);
                    argList = Word.U.fromRec(listCell);
                    listLen = listIdx;
                    target = 8; break;
                case(10):
                    if (tnum.getField(0, "tag").toSInt() == 0) { target = 12; break; }
                    throw new FoamException(103);
                case(11):
                    // pair2 holds the numerator with its sign removed and the original denominator
                    // tree.
                    pair2[0] = firstElt; pair2[1] = tden;
                    quotOperator = Word.U.fromValue(outer3Frame.getField(4, "ExpressionTreeQuotient"));
                    argList = null; listLen = 2;
                    target = 8; break;
                case(12):
                    // Negates a leaf by its inner tag. An unknown inner tag keeps the value as it
                    // is and carries it unchanged through states 27, 25, 23 and 21.
                    valueWord = Word.U.fromValue(tnum.getField(1, "value"));
                    if (((Record)valueWord).getField(0, "tag").toSInt() == 1) { target = 20; break; }
                    if (((Record)valueWord).getField(0, "tag").toSInt() == 3) { target = 22; break; }
                    if (((Record)valueWord).getField(0, "tag").toSInt() == 2) { target = 24; break; }
                    if (((Record)valueWord).getField(0, "tag").toSInt() == 4) { target = 26; break; }
                    tagNeg4 = valueWord;
                case(27):
                    tagNeg3 = tagNeg4;
                case(25):
                    tagNeg2 = tagNeg3;
                case(23):
                    tagNeg = tagNeg2;
                case(21):
                    // The negated value is wrapped back into a tag 0 leaf, which becomes the first
                    // quotient argument.
                    zeroRec = new Record(TAGGED_FORMAT);
                    zeroRec.setField(0, "tag", Value.U.fromSInt(0));
                    zeroRec.setField(1, "value", (Value)tagNeg);
                    firstElt = Word.U.fromRec(zeroRec);
                    target = 11; break;
                case(13):
                    // A negative operation here is a minus node with one argument, so that
                    // argument is the numerator without its sign.
                    valueRec = (Record)Word.U.fromValue(tnum.getField(1, "value"));
                    argumRec = (Record)Word.U.fromValue(valueRec.getField(1, "argum"));
                    firstElt = Word.U.fromValue(argumRec.getField(0, "elt"));
                    target = 11; break;
                case(14):
                    if (tnum.getField(0, "tag").toSInt() == 0) { target = 18; break; }
                    throw new FoamException(103);                    
                case(15):
                    // matchFlag2 is true when the numerator is a negative leaf or a one-argument
                    // minus node. Example: numerator -3 over 4 gives the leaf 3 and the result
                    // minus(quotient(3, 4)); 3 over 4 gives quotient(3, 4).
                    if (matchFlag2) { target = 4; break; }
                    pair = new Word[2];
                    pair[0] = Word.U.fromRec(tnum); pair[1] = tden;
                    quotOperator = Word.U.fromValue(outer3Frame.getField(4, "ExpressionTreeQuotient"));
                    argList = null; listLen = 2;
                    target = 6; break;
                case(16):
                    // Match Default
                    matchFlag = false;
                case(17):
                    // Match Ends
                    matchFlag2 = matchFlag;
                    target = 15; break;
                case(18):
                    // Reads a second negative? closure two frames above negEnv and forces its
                    // environment. State 41 takes its zero float from two frames above that
                    // environment.
                    Clos.fromValue(negEnv.nthParent(2).level().getField(39, "negative?")).getEnv().ensure();
                    negEnv2 = Clos.fromValue(negEnv.nthParent(2).level().getField(39, "negative?")).getEnv();
                    valueWord2 = Word.U.fromValue(tnum.getField(1, "value"));
                    // Sign test of a leaf by inner tag: 1 is int below 0, 3 a double below the
                    // forced zero float, 2 a short float below 0.0, 4 a negative big integer. Any
                    // other inner tag counts as not negative.
                    if (((Record)valueWord2).getField(0, "tag").toSInt() == 1) { target = 32; break; }
                    if (((Record)valueWord2).getField(0, "tag").toSInt() == 3) { target = 34; break; }
                    if (((Record)valueWord2).getField(0, "tag").toSInt() == 2) { target = 36; break; }
                    if (((Record)valueWord2).getField(0, "tag").toSInt() == 4) { target = 38; break; }
                    negFlag4 = false;
                // Each sign state jumps into this chain at its own flag, and the chain copies that
                // flag down to matchFlag2.
                case(39):
                    negFlag3 = negFlag4;
                case(37):
                    negFlag2 = negFlag3;
                case(35):
                    negFlag = negFlag2;
                case(33):
                    matchFlag2 = negFlag;
                    target = 15; break;
                case(19):
                    // a unary minus operator (code 500) counts as negative
                    opRec = (Record)Word.U.fromValue(tnum.getField(1, "value"));
                    matchFlag = true;
                    oprWord = Word.U.fromValue(opRec.getField(0, "oper"));
                    // The operator's code is a lazy export of the operator domain, forced on the
                    // next line.
                    opDesc = call3Ints(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),oprWord,835788940,33717313);
                    opCode = call1(Clos.fromValue(Globals.getGlobal("lazyForceImport")),opDesc).toSInt();
                    if (500 != opCode) { target = 16; break; }
                    argumCell = Word.U.fromValue(opRec.getField(1, "argum"));
                    // Only a single argument, where next is null, keeps matchFlag true. A minus
                    // node with two or more arguments is not treated as negative.
                    if (Word.U.fromValue(((Record)argumCell).getField(1, "next")) == null) { target = 17; break; }
                    target = 16; break;
                case(20):
                    if (((Record)valueWord).getField(0, "tag").toSInt() == 1) { target = 31; break; }
                    throw new FoamException(103);
                case(22):
                    if (((Record)valueWord).getField(0, "tag").toSInt() == 3) { target = 28; break; }
                    throw new FoamException(103);
                case(24):
                    if (((Record)valueWord).getField(0, "tag").toSInt() == 2) { target = 29; break; }
                    throw new FoamException(103);                
                case(26):
                    if (((Record)valueWord).getField(0, "tag").toSInt() == 4) { target = 30; break; }
                    throw new FoamException(103);                
                case(28):
                    floatRec = (Record)Word.U.fromValue(((Record)valueWord).getField(1, "value"));
                    negFloatRec = new Record(FLOAT_FORMAT);
                    // Boxed double: a new record holds the negated float and is re-tagged 3.
                    negFloatRec.setField(0,"float",Value.U.fromDFlo(-floatRec.getField(0, "float").toDFlo()));
                    negFloatTag = new Record(TAGGED_FORMAT);
                    negFloatTag.setField(0,"tag",Value.U.fromSInt(3));
                    negFloatTag.setField(1,"value",(Value)Word.U.fromRec(negFloatRec));
                    tagNeg2 = Word.U.fromRec(negFloatTag);
                    target = 23; break;
                case(29):
                    sfloVal2 = Word.U.fromValue(((Record)valueWord).getField(1, "value")).toSFlo();
                    negSfloRec = new Record(TAGGED_FORMAT);
                    negSfloRec.setField(0,"tag",Value.U.fromSInt(2));
                    // A short float is stored directly in the tagged value, so it is negated in
                    // place, under tag 2.
                    negSfloRec.setField(1,"value",(Value)Word.U.fromSFlo(-sfloVal2));
                    tagNeg3 = Word.U.fromRec(negSfloRec);
                    target = 25; break;
                case(30):
                    bigVal = Word.U.fromValue(((Record)valueWord).getField(1, "value")).toBInt();
                    negBigRec = new Record(TAGGED_FORMAT);
                    negBigRec.setField(0,"tag",Value.U.fromSInt(4));
                    // A big integer is negated with BigInteger.negate, under tag 4.
                    negBigRec.setField(1,"value",(Value)Word.U.fromBInt(bigVal.negate()));
                    tagNeg4 = Word.U.fromRec(negBigRec);
                    target = 27; break;
                case(31):
                    intVal2 = Word.U.fromValue(((Record)valueWord).getField(1, "value")).toSInt();
                    negIntRec = new Record(TAGGED_FORMAT);
                    negIntRec.setField(0,"tag",Value.U.fromSInt(1));
                    // An int is negated with unary minus, under tag 1.
                    negIntRec.setField(1,"value",(Value)Word.U.fromSInt(-intVal2));
                    tagNeg = Word.U.fromRec(negIntRec);
                    target = 21; break;
                case(32):
                    if (((Record)valueWord2).getField(0, "tag").toSInt() == 1) { target = 43; break; }
                    throw new FoamException(103);
                case(34):
                    if (((Record)valueWord2).getField(0, "tag").toSInt() == 3) { target = 41; break; }
                    throw new FoamException(103);
                case(36):
                    if (((Record)valueWord2).getField(0, "tag").toSInt() == 2) { target = 42; break; }
                    throw new FoamException(103);
                case(38):
                    if (((Record)valueWord2).getField(0, "tag").toSInt() == 4) { target = 40; break; }
                    throw new FoamException(103);
                case(40):
                    bigVal2 = Word.U.fromValue(((Record)valueWord2).getField(1, "value")).toBInt();
                    // A big integer counts as negative according to foamj.Math.isNeg.
                    negFlag4 = foamj.Math.isNeg(bigVal2);
                    target = 39; break;
                case(41):
                    floatA = (Record)Word.U.fromValue(((Record)valueWord2).getField(1, "value"));
                    floatB = (Record)call1(Clos.fromValue(Globals.getGlobal("lazyForceImport")),Word.U.fromValue(negEnv2.nthParent(2).level().getField(20, "0")));
                    // A boxed double counts as negative when its float is below that of the forced
                    // zero record, not when it is below a literal.
                    negFlag2 = floatA.getField(0, "float").toDFlo() < floatB.getField(0, "float").toDFlo();
                    target = 35; break;
                case(42):
                    sfloVal = Word.U.fromValue(((Record)valueWord2).getField(1, "value")).toSFlo();
                    // A short float is compared with the literal 0.0.
                    negFlag3 = sfloVal < 0.0;
                    target = 37; break;
                case(43):
                    intVal = Word.U.fromValue(((Record)valueWord2).getField(1, "value")).toSInt();
                    negFlag = intVal < 0;
                    target = 33; break;
                default:
                    break;
            }
        }
    }

    private Fn specializationFn = new Fn("C5_specialization") {
        @Override
        public Value ocall(Env env, Value ...args) {
            // Unpacks the image domain from the first argument.
            Word ret = specialization(env, Word.U.fromValue(args[0])); return (Value)ret;
        }
    };

    /**
     * Builds the specialization of fractions into the image domain. It gets R's specialization f
     * into image, looks up image's arithmetic and failure value, and returns a partial function
     * over the closure chosen by an export test on image. outer is the category frame, and outer3
     * the module frame.
     */
    private Word specialization(Env outer, Word image) {
        Word result = null;
        int hashTmp1 = 0;
        int hashTmp2 = 0;
        int hashTmp3 = 0;
        int hashA = 0;
        int hashB = 0;
        int hashC = 0;
        int hashD = 0;
        int hashE = 0;
        int hashF = 0;
        int hashG = 0;
        int hashH = 0;
        int hashI = 0;
        Word spec = null;
        Env outer2 = outer.parent();
        Env outer3 = outer2.parent();
        Env env = new Env(new EnvRecord(SPECIALIZATION_FRAME_FORMAT), outer);
        EnvRecord frame = env.level();
        EnvRecord outerFrame = outer.level();
        EnvRecord outer3Frame = outer3.level();
        // Forces the delayed environments of PartialFunction and Partial before they are applied
        // to the image further down.
        Clos.fromValue(outer3Frame.getField(1, "PartialFunction")).getEnv().ensure();
        Clos.fromValue(outer3Frame.getField(0, "Partial")).getEnv().ensure();
        Clos.fromValue(outer3Frame.getField(0, "Partial")).getEnv().ensure();
        Clos.fromValue(outer3Frame.getField(0, "Partial")).getEnv().ensure();
        Clos.fromValue(outer3Frame.getField(0, "Partial")).getEnv().ensure();
        // BEGIN
        hashTmp1 = foamj.Math.hashCombine(callInt1(Clos.fromValue(Globals.getGlobal("domainHash!")),image),704555436);
        hashTmp2 = foamj.Math.hashCombine(callInt1(Clos.fromValue(Globals.getGlobal("domainHash!")),image),51489085);
        hashTmp3 = foamj.Math.hashCombine(32236,hashTmp2);
        hashA = foamj.Math.hashCombine(hashTmp1,hashTmp3);
        hashTmp1 = foamj.Math.hashCombine(callInt1(Clos.fromValue(Globals.getGlobal("domainHash!")),image),51489085);
        hashTmp2 = foamj.Math.hashCombine(callInt1(Clos.fromValue(Globals.getGlobal("domainHash!")),image),hashTmp1);
        hashTmp3 = foamj.Math.hashCombine(32236,hashTmp2);
        hashB = foamj.Math.hashCombine(callInt1(Clos.fromValue(Globals.getGlobal("domainHash!")),image),hashTmp3);
        Clos.fromValue(outer3Frame.getField(0, "Partial")).getEnv().ensure();
        hashF = foamj.Math.hashCombine(callInt1(Clos.fromValue(Globals.getGlobal("domainHash!")),image),704555436);
        Clos.fromValue(outer3Frame.getField(0, "Partial")).getEnv().ensure();
        hashG = foamj.Math.hashCombine(callInt1(Clos.fromValue(Globals.getGlobal("domainHash!")),image),704555436);
        Clos.fromValue(outer3Frame.getField(1, "PartialFunction")).getEnv().ensure();
        hashTmp1 = foamj.Math.hashCombine(outerFrame.getField(5, "").toSInt(),993069882);
        hashH = foamj.Math.hashCombine(callInt1(Clos.fromValue(Globals.getGlobal("domainHash!")),image),hashTmp1);
        hashTmp1 = foamj.Math.hashCombine(outerFrame.getField(5, "").toSInt(),51489085);
        hashTmp2 = foamj.Math.hashCombine(32236,hashTmp1);
        hashTmp3 = foamj.Math.hashCombine(foamj.Math.hashCombine(hashG,hashTmp2),51489085);
        hashC = foamj.Math.hashCombine(hashH,foamj.Math.hashCombine(32236,hashTmp3));
        hashTmp1 = foamj.Math.hashCombine(callInt1(Clos.fromValue(Globals.getGlobal("domainHash!")),image),51489085);
        hashTmp2 = foamj.Math.hashCombine(32236,hashTmp1);
        hashTmp3 = foamj.Math.hashCombine(740244383,hashTmp2);
        hashD = hashTmp3;
        Clos.fromValue(outer3Frame.getField(0, "Partial")).getEnv().ensure();
        hashTmp1 = foamj.Math.hashCombine(callInt1(Clos.fromValue(Globals.getGlobal("domainHash!")),image),704555436);
        hashI = hashTmp1;
        hashTmp1 = foamj.Math.hashCombine(callInt1(Clos.fromValue(Globals.getGlobal("domainHash!")),image),51489085);
        hashTmp2 = foamj.Math.hashCombine(callInt1(Clos.fromValue(Globals.getGlobal("domainHash!")),image),hashTmp1);
        hashTmp3 = foamj.Math.hashCombine(32236,hashTmp2);
        hashE = foamj.Math.hashCombine(hashI,hashTmp3);
        // R's specialization applied to image. Its third field, pfunc, is the map f that both
        // closures apply to numerator and denominator.
        spec = call1(Clos.fromValue(outerFrame.getField(9, "specialization")),image);
        frame.setField(0, "f", Clos.fromValue(((Record)spec).getField(2, "pfunc")));
        // Slot 7 is Partial(image), the source of failed; slot 9 is PartialFunction(%, image), the
        // source of partialFunction.
        frame.setField(7, "dom",(Value)call1(Clos.fromValue(outer3Frame.getField(0, "Partial")),image));
        frame.setField(8, "dom", (Value)image);
        // reciprocal, *, zero? and exactQuotient are all looked up on image itself, in slot 8.
        frame.setField(4, "reciprocal",callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),call3Ints(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),Word.U.fromValue(frame.getField(8, "dom")),914590782,hashA)));
        frame.setField(3, "*",callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),call3Ints(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),Word.U.fromValue(frame.getField(8, "dom")),200083,hashB)));
        frame.setField(6, "failed",(Value)call3Ints(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),Word.U.fromValue(frame.getField(7, "dom")),533341147,hashF));
        frame.setField(9, "dom",(Value)call2(Clos.fromValue(outer3Frame.getField(1, "PartialFunction")),Word.U.fromValue(outerFrame.getField(0, "%")),image));
        frame.setField(1, "partialFunction",callClos1(Clos.fromValue(Globals.getGlobal("stdGetClosRetWord0")),call3Ints(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),Word.U.fromValue(frame.getField(9, "dom")),995134298,hashC)));
        frame.setField(2, "zero?",callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),call3Ints(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),Word.U.fromValue(frame.getField(8, "dom")),206475020,hashD)));
        frame.setField(5, "exactQuotient",callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),call3Ints(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),Word.U.fromValue(frame.getField(8, "dom")),930169283,hashE)));
        int target = -1;
        while(true) {
            switch(target) {
                case(-1):
                    // When image passes the 222734156 test, the exactQuotient closure
                    // (specializationDen) is used; otherwise the reciprocal closure
                    // (specializationNum). Both closures capture this frame and are handed to
                    // partialFunction.
                    if (callBool3Ints(Clos.fromValue(Globals.getGlobal("domainTestExport!")),image,51482908,222734156)) { target = 0; break; }
                    result = call1(Clos.fromValue(frame.getField(1, "partialFunction")),Word.U.fromClos(new Clos(env, specializationNumFn)));
                    // Return
                    return result;
                case(0):
                    result = call1(Clos.fromValue(frame.getField(1, "partialFunction")),Word.U.fromClos(new Clos(env, specializationDenFn)));
                    // Return
                    return result;
                default:
                    break;
            }
        }
    }

    private Fn specializationNumFn = new Fn("C6_specialization") {
        @Override
        public Value ocall(Env env, Value ...args) {
            // Unpacks the fraction value x.
            Word ret = specializationNum(env, Word.U.fromValue(args[0])); return (Value)ret;
        }
    };

    // f(numerator) * reciprocal(f(denominator)), or failed
    private Word specializationNum(Env outer, Word x) {
        Word res = null;
        // outer is the specialization frame (f, *, reciprocal, failed), and outer2 the category
        // frame (numerator, denominator).
        Env outer2 = outer.parent();
        EnvRecord outerFrame = outer.level();
        EnvRecord outer2Frame = outer2.level();
        Word prod = null;
        Record resRec = null;
        // f runs on the numerator before the state machine starts; a null result means f failed
        // there.
        Record num = (Record) call1(Clos.fromValue(outerFrame.getField(0, "f")), call1(Clos.fromValue(outer2Frame.getField(2, "numerator")),x));
        Record den = null;
        Record recip = null;
        int target = -1;
        while(true) {
            switch(target) {
                case(-1):
                    if (num != null) { target = 2; break; }
                    // failed is a lazy export of Partial(image), forced again on each failure.
                    res = call1(Clos.fromValue(Globals.getGlobal("lazyForceImport")),Word.U.fromValue(outerFrame.getField(6, "failed")));
                    target = 0; break;
                case(0):
                    // Return
                    return res;
                case(1):
                    // On success, a fresh one-field val record holds the product.
                    resRec = new Record(VALUE_FORMAT);
                    resRec.setField(0, "val",(Value)prod);
                    res = Word.U.fromRec(resRec);
                    target = 0; break;
                case(2):
                    // The denominator is mapped only after the numerator succeeds.
                    den = (Record)call1(Clos.fromValue(outerFrame.getField(0, "f")),call1(Clos.fromValue(outer2Frame.getField(1, "denominator")),x));
                    if (den != null) { target = 3; break; }
                    res = call1(Clos.fromValue(Globals.getGlobal("lazyForceImport")),Word.U.fromValue(outerFrame.getField(6, "failed")));
                    target = 0; break;
                case(3):
                    // A null from reciprocal also yields failed.
                    recip = (Record)call1(Clos.fromValue(outerFrame.getField(4, "reciprocal")),Word.U.fromValue(den.getField(0, "val")));
                    if (recip != null) { target = 4; break; }
                    res = call1(Clos.fromValue(Globals.getGlobal("lazyForceImport")),Word.U.fromValue(outerFrame.getField(6, "failed")));
                    target = 0; break;
                case(4):
                    // Example: if f gives val 6 for the numerator and val 3 for the denominator,
                    // and reciprocal of 3 gives val r, the result is val(6 * r).
                    prod = call2(Clos.fromValue(outerFrame.getField(3, "*")),Word.U.fromValue(num.getField(0, "val")),Word.U.fromValue(recip.getField(0, "val")));
                    target = 1; break;
                default:
                    break;
            }
        }
    }

    private Fn specializationDenFn = new Fn("C7_specialization") {
        @Override
        public Value ocall(Env env, Value ...args) {
            // Unpacks the fraction value x.
            Word ret = specializationDen(env, Word.U.fromValue(args[0])); return (Value)ret;
        }
    };

    // exactQuotient(f(numerator), f(denominator)), or failed when the denominator maps to zero
    private Word specializationDen(Env outer, Word x) {
        Word res = null;
        Env outer2 = outer.parent();
        EnvRecord outerFrame = outer.level();
        EnvRecord outer2Frame = outer2.level();
        Word denVal = null;
        // Same start as specializationNum: f on the numerator, with null meaning failure.
        Record num = (Record) call1(Clos.fromValue(outerFrame.getField(0, "f")), call1(Clos.fromValue(outer2Frame.getField(2, "numerator")),x));
        Record den = null;
        int target = -1;
        while(true) {
            switch(target) {
                case(-1):
                    if (num != null) { target = 2; break; }
                    res = call1(Clos.fromValue(Globals.getGlobal("lazyForceImport")),Word.U.fromValue(outerFrame.getField(6, "failed")));
                    target = 0; break;
                case(0):
                    // Return
                    return res;
                case(1):
                    // exactQuotient's result is returned as given, without the val wrapping that
                    // specializationNum adds.
                    res = call2(Clos.fromValue(outerFrame.getField(5, "exactQuotient")),Word.U.fromValue(num.getField(0, "val")),denVal);
                    target = 0; break;
                case(2):
                    den = (Record)call1(Clos.fromValue(outerFrame.getField(0, "f")), call1(Clos.fromValue(outer2Frame.getField(1, "denominator")),x));
                    if (den != null) { target = 3; break; }
                    res = call1(Clos.fromValue(Globals.getGlobal("lazyForceImport")),Word.U.fromValue(outerFrame.getField(6, "failed")));
                    target = 0; break;
                case(3):
                    denVal = Word.U.fromValue(den.getField(0, "val"));
                    // A mapped denominator that zero? accepts yields failed instead of being
                    // divided.
                    if (!call1(Clos.fromValue(outerFrame.getField(2, "zero?")),denVal).toBool()) { target = 1; break; }
                    res = call1(Clos.fromValue(Globals.getGlobal("lazyForceImport")),Word.U.fromValue(outerFrame.getField(6, "failed")));
                    target = 0; break;
                default:
                    break;
            }
        }
    }

    private Fn opMinusInitFn = new Fn("C8_sit__OPminus_MINUS_init") {
        @Override
        public Value ocall(Env env, Value ...args) {
            // idx is the int that rtLazyDomFrInit passes through; initModule gave it 0.
            Word ret = opMinusInit(env, args[0].toSInt()); return (Value)ret;
        }
    };

    /**
     * Loads OPminus at most once per module frame, guarded by flag slot 17. The flag is set before
     * the load, so a nested call during loading skips the load. idx is ignored, and the global is
     * read after every call.
     */
    private Word opMinusInit(Env outer, int idx) {
        EnvRecord frame = outer.level();
        int target = -1;
        while(true) {
            switch(target) {
                case(-1):
                    if (frame.getField(17, "").toBool()) { target = 0; break; }
                    frame.setField(17, "", Value.U.fromBool(true));
                    call0(this.sit_OPminus_init); target = 0; break;
                case(0):
                    // Return 'sit_OPminus_ExpressionTreeMinus_465701501'
                    return Word.U.fromValue(Globals.getGlobal("sit_OPminus_ExpressionTreeMinus_465701501"));
                default:
                    break;
            }
        }
    }

    private Fn extreeInitFn = new Fn("C9_sit__extree_MINUS_init") {
        @Override
        public Value ocall(Env env, Value ...args) {
            Word ret = extreeInit(env, args[0].toSInt()); return (Value)ret;
        }
    };

    /**
     * Same once-only pattern with flag slot 18. idx 1 returns the operator domain and any other
     * idx the tree domain; initModule passes 0.
     */
    private Word extreeInit(Env outer, int idx) {
        EnvRecord frame = outer.level();
        int target = -1;
        while(true) {
            switch(target) {
                case(-1):
                    if (frame.getField(18, "").toBool()) { target = 0; break; }
                    frame.setField(18, "", Value.U.fromBool(true));
                    call0(this.sit_extree_init); target = 0; break;
                case(0):
                    if (idx == 1) { target = 1; break; }
                    // Return 'ExpressionTree'
                    return Word.U.fromValue(Globals.getGlobal("sit_extree_ExpressionTree_1068049137"));
                case(1):
                    // Return 'ExpressionTreeOperator'
                    return Word.U.fromValue(Globals.getGlobal("sit_extree_ExpressionTreeOperator_662819091"));
                default:
                    break;
            }
        }
    }

    private Fn ugringInitFn = new Fn("C10_sit__ugring_MINUS_init") {
        @Override
        public Value ocall(Env env, Value ...args) {
            Word ret = ugringInit(env, args[0].toSInt()); return (Value)ret;
        }
    };

    /**
     * Flag slot 19 guards the ugring load, then the UnivariateGcdRing global is returned.
     */
    private Word ugringInit(Env outer, int idx) {
        EnvRecord frame = outer.level();
        int target = -1;
        while(true) {
            switch(target) {
                case(-1):
                    if (frame.getField(19, "").toBool()) { target = 0; break; }
                    frame.setField(19, "", Value.U.fromBool(true));
                    call0(this.sit_ugring_init); target = 0; break;
                case(0):
                    // Return 'sit_ugring_UnivariateGcdRing_1054499609'
                    return Word.U.fromValue(Globals.getGlobal("sit_ugring_UnivariateGcdRing_1054499609"));
                default:
                    break;
            }
        }
    }

    private Fn char0InitFn = new Fn("C11_sit__char0_MINUS_init") {
        @Override
        public Value ocall(Env env, Value ...args) {
            Word ret = char0Init(env, args[0].toSInt()); return (Value)ret;
        }
    };

    /**
     * Flag slot 20 guards the char0 load, then the CharacteristicZero global is returned.
     */
    private Word char0Init(Env outer, int idx) {
        EnvRecord frame = outer.level();
        int target = -1;
        while(true) {
            switch(target) {
                case(-1):
                    if (frame.getField(20, "").toBool()) { target = 0; break; }
                    frame.setField(20, "", Value.U.fromBool(true));
                    call0(this.sit_char0_init); target = 0; break;
                case(0):
                    // Return 'sit_char0_CharacteristicZero_378884371'
                    return Word.U.fromValue(Globals.getGlobal("sit_char0_CharacteristicZero_378884371"));
                default:
                    break;
            }
        }
    }

    private Fn salPartialInitFn = new Fn("C12_sal__partial_MINUS_init") {
        @Override
        public Value ocall(Env env, Value ...args) {
            Word ret = salPartialInit(env, args[0].toSInt()); return (Value)ret;
        }
    };

    /**
     * Flag slot 21 guards the load. The global is returned as a closure, like the pfunc, algebra
     * and diffext methods, whose results initModule turns into callable constructors.
     */
    private Word salPartialInit(Env outer, int idx) {
        EnvRecord frame = outer.level();
        int target = -1;
        while(true) {
            switch(target) {
                case(-1):
                    if (frame.getField(21, "").toBool()) { target = 0; break; }
                    frame.setField(21, "", Value.U.fromBool(true));
                    call0(this.sal_partial_init); target = 0; break;
                case(0):
                    // Return 'sal_partial_Partial_729100348'
                    return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sal_partial_Partial_729100348")));
                default:
                    break;
            }
        }
    }

    private Fn aldPfuncInitFn = new Fn("C13_ald__pfunc_MINUS_init") {
        @Override
        public Value ocall(Env env, Value ...args) {
            Word ret = aldPfuncInit(env, args[0].toSInt()); return (Value)ret;
        }
    };

    /**
     * Flag slot 22 guards the pfunc load; PartialFunction is returned as a closure.
     */
    private Word aldPfuncInit(Env outer, int idx) {
        EnvRecord frame = outer.level();
        int target = -1;
        while(true) {
            switch(target) {
                case(-1):
                    if (frame.getField(22, "").toBool()) { target = 0; break; }
                    frame.setField(22, "", Value.U.fromBool(true));
                    call0(this.ald_pfunc_init); target = 0; break;
                case(0):
                    // Return 'ald_pfunc_PartialFunction_512120193'
                    return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("ald_pfunc_PartialFunction_512120193")));
                default:
                    break;
            }
        }
    }

    private Fn fringInitFn = new Fn("C14_sit__fring_MINUS_init") {
        @Override
        public Value ocall(Env env, Value ...args) {
            Word ret = fringInit(env, args[0].toSInt()); return (Value)ret;
        }
    };

    /**
     * Flag slot 23 guards the fring load, then the FactorizationRing global is returned.
     */
    private Word fringInit(Env outer, int idx) {
        EnvRecord frame = outer.level();
        int target = -1;
        while(true) {
            switch(target) {
                case(-1):
                    if (frame.getField(23, "").toBool()) { target = 0; break; }
                    frame.setField(23, "", Value.U.fromBool(true));
                    call0(this.sit_fring_init); target = 0; break;
                case(0):
                    // Return 'sit_fring_FactorizationRing_849330375'
                    return Word.U.fromValue(Globals.getGlobal("sit_fring_FactorizationRing_849330375"));
                default:
                    break;
            }
        }
    }

    private Fn charpInitFn = new Fn("C15_sit__charp_MINUS_init") {
        @Override
        public Value ocall(Env env, Value ...args) {
            Word ret = charpInit(env, args[0].toSInt()); return (Value)ret;
        }
    };

    /**
     * Flag slot 24 guards the charp load, then the FiniteCharacteristic global is returned.
     */
    private Word charpInit(Env outer, int idx) {
        EnvRecord frame = outer.level();
        int target = -1;
        while(true) {
            switch(target) {
                case(-1):
                    if (frame.getField(24, "").toBool()) { target = 0; break; }
                    frame.setField(24, "", Value.U.fromBool(true));
                    call0(this.sit_charp_init); target = 0; break;
                case(0):
                    // Return 'sit_charp_FiniteCharacteristic_610127353'
                    return Word.U.fromValue(Globals.getGlobal("sit_charp_FiniteCharacteristic_610127353"));
                default:
                    break;
            }
        }
    }

    private Fn algebraInitFn = new Fn("C16_sit__algebra_MINUS_init") {
        @Override
        public Value ocall(Env env, Value ...args) {
            Word ret = algebraInit(env, args[0].toSInt()); return (Value)ret;
        }
    };

    /**
     * Flag slot 25 guards the algebra load; Algebra is returned as a closure.
     */
    private Word algebraInit(Env outer, int idx) {
        EnvRecord frame = outer.level();
        int target = -1;
        while(true) {
            switch(target) {
                case(-1):
                    if (frame.getField(25, "").toBool()) { target = 0; break; }
                    frame.setField(25, "", Value.U.fromBool(true));
                    call0(this.sit_algebra_init); target = 0; break;
                case(0):
                    // Return 'sit_algebra_Algebra_424619454'
                    return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_algebra_Algebra_424619454")));
                default:
                    break;
            }
        }
    }

    private Fn opQuotInitFn = new Fn("C17_sit__OPquot_MINUS_init") {
        @Override
        public Value ocall(Env env, Value ...args) {
            Word ret = opQuotInit(env, args[0].toSInt()); return (Value)ret;
        }
    };

    /**
     * Flag slot 26 guards the OPquot load, then the quotient operator domain is returned.
     */
    private Word opQuotInit(Env outer, int idx) {
        EnvRecord frame = outer.level();
        int target = -1;
        while(true) {
            switch(target) {
                case(-1):
                    if (frame.getField(26, "").toBool()) { target = 0; break; }
                    frame.setField(26, "", Value.U.fromBool(true));
                    call0(this.sit_OPquot_init); target = 0; break;
                case(0):
                    // Return 'sit_OPquot_ExpressionTreeQuotient_443417283'
                    return Word.U.fromValue(Globals.getGlobal("sit_OPquot_ExpressionTreeQuotient_443417283"));
                default:
                    break;
            }
        }
    }

    private Fn laringInitFn = new Fn("C18_sit__laring_MINUS_init") {
        @Override
        public Value ocall(Env env, Value ...args) {
            Word ret = laringInit(env, args[0].toSInt()); return (Value)ret;
        }
    };

    /**
     * Flag slot 27 guards the laring load, then the LinearAlgebraRing global is returned.
     */
    private Word laringInit(Env outer, int idx) {
        EnvRecord frame = outer.level();
        int target = -1;
        while(true) {
            switch(target) {
                case(-1):
                    if (frame.getField(27, "").toBool()) { target = 0; break; }
                    frame.setField(27, "", Value.U.fromBool(true));
                    call0(this.sit_laring_init); target = 0; break;
                case(0):
                    // Return 'sit_laring_LinearAlgebraRing_314397095'
                    return Word.U.fromValue(Globals.getGlobal("sit_laring_LinearAlgebraRing_314397095"));
                default:
                    break;
            }
        }
    }

    private Fn zringInitFn = new Fn("C19_sit__zring_MINUS_init") {
        @Override
        public Value ocall(Env env, Value ...args) {
            Word ret = zringInit(env, args[0].toSInt()); return (Value)ret;
        }
    };

    /**
     * Flag slot 28 guards the zring load, then the RationalRootRing global is returned.
     */
    private Word zringInit(Env outer, int idx) {
        EnvRecord frame = outer.level();
        int target = -1;
        while(true) {
            switch(target) {
                case(-1):
                    if (frame.getField(28, "").toBool()) { target = 0; break; }
                    frame.setField(28, "", Value.U.fromBool(true));
                    call0(this.sit_zring_init); target = 0; break;
                case(0):
                    // Return 'sit_zring_RationalRootRing_503803413'
                    return Word.U.fromValue(Globals.getGlobal("sit_zring_RationalRootRing_503803413"));
                default:
                    break;
            }
        }
    }

    private Fn spzbleInitFn = new Fn("C20_sit__spzble_MINUS_init") {
        @Override
        public Value ocall(Env env, Value ...args) {
            Word ret = spzbleInit(env, args[0].toSInt()); return (Value)ret;
        }
    };

    /**
     * Flag slot 29 guards the spzble load, then the Specializable global is returned.
     */
    private Word spzbleInit(Env outer, int idx) {
        EnvRecord frame = outer.level();
        int target = -1;
        while(true) {
            switch(target) {
                case(-1):
                    if (frame.getField(29, "").toBool()) { target = 0; break; }
                    frame.setField(29, "", Value.U.fromBool(true));
                    call0(this.sit_spzble_init); target = 0; break;
                case(0):
                    // Return 'sit_spzble_Specializable_1072175571'
                    return Word.U.fromValue(Globals.getGlobal("sit_spzble_Specializable_1072175571"));
                default:
                    break;
            }
        }
    }

    private Fn diffextInitFn = new Fn("C21_sit__diffext_MINUS_init") {
        @Override
        public Value ocall(Env env, Value ...args) {
            Word ret = diffextInit(env, args[0].toSInt()); return (Value)ret;
        }
    };

    /**
     * Flag slot 30 guards the diffext load; DifferentialExtension is returned as a closure.
     */
    private Word diffextInit(Env outer, int idx) {
        EnvRecord frame = outer.level();
        int target = -1;
        while(true) {
            switch(target) {
                case(-1):
                    if (frame.getField(30, "").toBool()) { target = 0; break; }
                    frame.setField(30, "", Value.U.fromBool(true));
                    call0(this.sit_diffext_init); target = 0; break;
                case(0):
                    // Return 'sit_diffext_DifferentialExtension_956761793'
                    return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_diffext_DifferentialExtension_956761793")));
                default:
                    break;
            }
        }
    }

    // Closure call helpers
    private static Word call2(Clos fn, Word a, Word b) {return Word.U.fromValue(fn.call(new Value[]{(Value)a,(Value)b}));}
    /**
     * Each helper boxes its arguments, in order, into a Value array, calls the closure and
     * converts the result. The helper's name shows its arity, its argument kinds and the
     * conversion. This one passes three records to categoryAddExports! and drops the result.
     */
    private static void callVoid4(Clos fn, Word a, Record b, Record c, Record d) {fn.call(new Value[]{(Value)a,(Value)b,(Value)c,(Value)d});}
    private static Word call1(Clos fn, Word a) {return Word.U.fromValue(fn.call(new Value[]{(Value)a}));}
    /**
     * Reads the result as a boolean; used for every domainTestExport! query.
     */
    private static boolean callBool3Ints(Clos fn, Word a, int b, int c) {return fn.call(new Value[]{(Value)a, Value.U.fromSInt(b), Value.U.fromSInt(c)}).toBool();}
    /**
     * Passes self, the parent table record and % to categoryAddParents!.
     */
    private static Word callWordRecWord(Clos fn, Word a, Record b, Word c) {return Word.U.fromValue(fn.call(new Value[]{(Value)a,(Value)b,(Value)c}));}
    /**
     * Reads the result as a signed int; used for every domainHash! call.
     */
    private static int callInt1(Clos fn, Word a) {return fn.call(new Value[]{(Value)a}).toSInt();}
    /**
     * Expects a multi-value result, as rtCacheCheck returns.
     */
    private static MultiRecord callMulti2(Clos fn, Word a, Word b) {return fn.call(new Value[]{(Value)a,(Value)b}).toMulti();}
    /**
     * Passes the char array as an array Value, used for NUL-terminated names.
     */
    private static Word callCharsWord(Clos fn, char[] a, Word b) {return Word.U.fromValue(fn.call(new Value[]{Value.U.fromArray(a),(Value)b}));}
    private static Word callClos2Word(Clos fn, Clos a, Clos b, Word c) {return Word.U.fromValue(fn.call(new Value[]{(Value)a,(Value)b,(Value)c}));}
    private static Word call3(Clos fn, Word a, Word b, Word c) {return Word.U.fromValue(fn.call(new Value[]{(Value)a,(Value)b,(Value)c}));}
    /**
     * Passes a single int; used to create the cache with size argument 15.
     */
    private static Word callIntArg(Clos fn, int a) {return Word.U.fromValue(fn.call(new Value[]{Value.U.fromSInt(a)}));}
    /**
     * No arguments, and any result is dropped; used for every load function.
     */
    private static void call0(Clos fn) {fn.call(new Value[]{});}
    private static void callVoid2(Clos fn, Word a, Word b) {fn.call(new Value[]{(Value)a,(Value)b});}
    /**
     * Closure plus int; initModule always passes 0.
     */
    private static Word callCloInt(Clos fn, Clos a, int b) {return Word.U.fromValue(fn.call(new Value[]{(Value)a,Value.U.fromSInt(b)}));}
    /**
     * Converts the result to a closure; used with the stdGet getter globals.
     */
    private static Clos callClos1(Clos fn, Word a) {return Clos.fromValue(fn.call(new Value[]{(Value)a}));}
    /**
     * Domain plus two ints, name id then hash, as the export lookup globals take them.
     */
    private static Word call3Ints(Clos fn, Word a, int b, int c) {return Word.U.fromValue(fn.call(new Value[]{(Value)a,Value.U.fromSInt(b),Value.U.fromSInt(c)}));}
}
