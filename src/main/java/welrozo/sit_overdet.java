/*
 * Defines a two-argument domain constructor, OverdeterminedLinearSystemSolver over R and M, whose
 * instances export one operation, kernel!, on matrices. Start-up (run, then runInit) loads the
 * runtime, publishes the constructor as a global and registers the kernel! export id with its
 * text. Each constructor call looks up the (R, M) pair in a cache kept in the module-level
 * environment and builds a new domain only on a miss. Building goes through nested closures:
 * addLevel0 sets the name and hash, addLevel1 binds the operations of M and R that kernel reads
 * from a 15-field environment, and lazyFnGetter defers resolving set! until its first call.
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
 * Each method that runs inside the runtime reaches its data through the Env chain it is given, not
 * through Java fields. A closure's environment decides which record getField reads, so every
 * closure must be created over the right Env.
 */
public class sit_overdet implements FoamClass {
    /**
     * Two fields, size and values: the layout used for the cache key and for the name parts.
     */
    private static Format ARRAY_RECORD_FORMAT = new Format(2);
    /**
     * Three fields, size, nsize and values: used for the string table entries and for the export
     * tables.
     */
    private static Format SLOT_RECORD_FORMAT = new Format(3);
    /**
     * Fields 0 to 14 of the environment that kernel reads, one per bound operation or flag, set in
     * addLevel1.
     */
    private static Format KERNEL_ENV_FORMAT = new Format(15);
    /**
     * Holds the constructor arguments, R in field 0 and M in field 1, for every closure created
     * while building one domain.
     */
    private static Format SOLVER_ENV_FORMAT = new Format(2);
    /**
     * Fields getter, flag and self of one deferred operation.
     */
    private static Format LAZY_ENV_FORMAT = new Format(3);
    /**
     * Holds only the instance cache, which stays null until the first constructor call creates it.
     */
    private static Format TOP_ENV_FORMAT = new Format(1);

    /**
     * Has a null environment, so runInit receives null as the parent of the module-level Env.
     */
    private Clos moduleInit;
    /**
     * Called once at the start of runInit, before any runtime global such as rtAddStrings or
     * noOperation is read.
     */
    private Clos runtimeInit;
    private FoamContext ctxt;

    /**
     * Only prepares the two closures; nothing is registered until run is called.
     */
    public sit_overdet(FoamContext ctxt) {
        this.ctxt = ctxt;
        this.moduleInit = new Clos(null, initFn);
        this.runtimeInit = ctxt.createLoadFn("runtime");
    }

    /**
     * Calls initFn with moduleInit's environment, which is null, so runInit starts from a null
     * parent.
     */
    public void run() {
        moduleInit.getProg().ocall(moduleInit.getEnv());
    }

    private Fn initFn = new Fn("C0_sit__overdet") {
        public Value ocall(Env env0, Value... args0) {
            runInit(env0);
            return null;
        }
    };

    /**
     * The order matters: the runtime has to be loaded before globals are read, and the constructor
     * global has to exist before anything can build a domain.
     */
    private void runInit(Env env0) {
        // Every solver environment created later has this Env as its parent, and createSolver
        // finds the cache through it.
        Env env1 = new Env(new EnvRecord(TOP_ENV_FORMAT), env0);
        EnvRecord top = env1.level();
        callVoid0(runtimeInit);
        Globals.setGlobal("sit_overdet", Clos.fromValue(Globals
                .getGlobal("noOperation")));
        // A null cache slot is the signal createSolver checks to create the cache on its first
        // call.
        top.setField(0, "", (Value) null);
        // The constructor closure captures env1, so each call gets env1 as env0 and reaches the
        // cache through env0.level().
        Globals.setGlobal("sit_overdet_OverdeterminedLinearSystemSolver_323838263", new Clos(env1, solverCtorFn));
        // The info value on the constructor's program is the same constant that addLevel0 mixes
        // into each instance's hash.
        Clos.fromValue(Globals
                .getGlobal("sit_overdet_OverdeterminedLinearSystemSolver_323838263"))
                .getProg().setInfo(0, 19158072);

        // The two one-element arrays pair the id 931636353 with the null-terminated text
        // "kernel!". addLevel1 uses the same id when it exports the kernel! closure.
        Word[] array = new Word[1];
        Word[] array3 = new Word[1];
        array[0] = Word.U.fromSInt(931636353);
        array3[0] = Word.U.fromArray(new char[]{'k', 'e', 'r', 'n', 'e', 'l',
                '!', '\0'});

        // Both records use size 1 and nsize 1 to match their one-element value arrays.
        Record fillerSlot =
                new Record(SLOT_RECORD_FORMAT);
        fillerSlot.setField(0, "size", Value.U.fromSInt(1));
        fillerSlot.setField(1, "nsize", Value.U.fromSInt(1));
        fillerSlot.setField(2, "values", (Value) Word.U.fromArray(array));
        Record slot1 =
                new Record(SLOT_RECORD_FORMAT);
        slot1.setField(0, "size", Value.U.fromSInt(1));
        slot1.setField(1, "nsize", Value.U.fromSInt(1));
        slot1.setField(2, "values", (Value) Word.U.fromArray(array3));
        // Passes the id table first and the string table second.
        callVoid2(Clos.fromValue(Globals.getGlobal("rtAddStrings")),
                Word.U.fromRec(fillerSlot), Word.U.fromRec(slot1));
    }

    /**
     * Receives R as the first argument and M as the second, in that order.
     */
    private Fn solverCtorFn = new Fn("C1_OverdeterminedLinearSystemSolver") {
        public Value ocall(Env env0, Value... args0) {
            Word ret0 = sit_overdet.this.createSolver(env0, Word.U.fromValue
                    (args0[0]),
                    Word.U.fromValue(args0[1]));
            return (Value) ret0;
        }
    };

    /**
     * Returns the same domain object for a repeated (R, M) pair, using a cache created with 15 as
     * its argument on the first call. The loop is a jump table on target. State -1 either jumps to
     * state 3 or falls into state 1. State 3 creates the cache and jumps to state 1. State 0 only
     * breaks so that the cached value is returned.
     */
    private Word createSolver(Env env0, Word word0, Word word1) {
        Word ret0 = null;
        Word hitFlag = null;
        boolean cached = false;
        // The closures created below capture env1, so the R and M stored here are what addLevel0
        // and addName read later.
        Env env1 = new Env(new EnvRecord(SOLVER_ENV_FORMAT), env0);
        EnvRecord top = env1.level(), link = env0.level();
        top.setField(0, "R", (Value) word0);
        top.setField(1, "M", (Value) word1);

        // The key record wraps this array. The array is filled inside state 1, so the record
        // passed to rtCacheCheck and rtCacheAdd always holds the current R and M.
        Word[] array = new Word[2];
        Record slot1 =
                new Record(ARRAY_RECORD_FORMAT);
        slot1.setField(0, "size", Value.U.fromSInt(2));
        slot1.setField(1, "values", Value.U.fromArray(array));
        // -1 is the entry state. When the cache already exists, control falls through from case -1
        // into case 1 without setting target.
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    // the domain cache is created on first use
                    if (Word.U.fromValue(link.getField(0, "")) == null) {
                        target = 3;
                        continue;
                    }
                // Reached either by fall-through or after state 3 has created the cache.
                case 1:
                    {
                        array[0] = Word.U.fromValue(top.getField(0, "R"));
                        array[1] = Word.U.fromValue(top.getField(1, "M"));
                        // The result is a multi-record: field 0 holds the cached value and field 1
                        // holds the found flag, which decides between a hit and a build.
                        MultiRecord lookup = callMulti2(Clos.fromValue(Globals
                                        .getGlobal("rtCacheCheck")),
                                Word.U.fromValue(link.getField(0, "")), Word.U.fromRec(slot1));
                        ret0 = Word.U.fromValue(lookup.getField(0, "value"));
                        hitFlag = Word.U.fromValue(lookup.getField(1, "found"));
                        cached = hitFlag.toBool();
                        // On a hit, state 0 only breaks, so ret0 is still the value read from the
                        // cache.
                        if (cached) {
                            target = 0;
                            continue;
                        }
                        // domainMake receives the closure and not a finished domain. addLevel0
                        // runs with env1 as its environment, so R and M are visible to it.
                        ret0 = callWordOfClos(Clos.fromValue(Globals
                                        .getGlobal("domainMake")),
                                new Clos(env1, addLevel0Fn));
                        // The result of rtCacheAdd replaces ret0 and is what the constructor
                        // returns for a miss.
                        ret0 = callWord3(Clos.fromValue(Globals
                                        .getGlobal("rtCacheAdd")), Word.U
                                        .fromValue(link.getField(0, "")),
                                Word.U.fromRec(slot1),
                                ret0);
                        break;
                    }
                case 0:
                    break;
                // Runs only on the very first constructor call, while the slot set to null in
                // runInit is still empty.
                case 3:
                    link.setField(0, "",
                            (Value) callWordOfInt(Clos.fromValue(Globals
                                    .getGlobal("rtCacheExplicitMake")), 15));
                    target = 1;
                    continue;
                default:
                    continue;
            }
            return ret0;
        }
    }

    private Fn addLevel0Fn = new Fn("C2_addLevel0") {
        public Value ocall(Env env0, Value... args0) {
            Clos ret0 = sit_overdet.this.addLevel0(env0, Word.U.fromValue
                    (args0[0]));
            return ret0;
        }
    };

    /**
     * Called with the domain under construction as word0. It registers the name closure and the
     * instance hash, then returns the addLevel1 closure. The hash is hashCombine(hash(M),
     * hashCombine(hash(R), 19158072)), so two instances with the same R and M get the same hash.
     */
    private Clos addLevel0(Env env0, Word word0) {
        Clos ret0 = null;
        // An Env level with no record of its own. Its parent is the solver environment, so both
        // closures created here read R and M through parent().
        Env env1 = new Env(null, env0);
        EnvRecord top = env0.level();
        // The name is built by the addNameFn closure when it is called, not here.
        callWordWithClos(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")),
                word0, new Clos(env1, addNameFn));
        callWordWithInt(Clos.fromValue(Globals
                        .getGlobal("domainAddHash!")), word0,
                foamj.Math
                        .hashCombine(callIntOf1(Clos.fromValue(Globals.getGlobal
                                ("domainHash!")), Word.U.fromValue(top.getField(1,
                                "M"))), foamj.Math.hashCombine(callIntOf1(Clos
                                .fromValue(Globals.getGlobal("domainHash!"))
                        , Word.U.fromValue(top.getField(0, "R"))), 19158072)));

        // addLevel1 depends on this Env layout: env0 is this empty level, its parent holds R and
        // M, and the parent after that is the module level.
        ret0 =
                new Clos(env1, addLevel1Fn);
        return ret0;
    }

    private Fn addNameFn = new Fn("C3_addNameFn") {
        public Value ocall(Env env0, Value... args0) {
            Word ret0 = sit_overdet.this.addName(env0);
            return (Value) ret0;
        }
    };

    /**
     * Builds the instance name from three parts: the literal constructor name, then the name of R,
     * then the name of M, joined by namePartConcat with a false flag.
     */
    private Word addName(Env env0) {
        Word ret0 = null;
        // env0 is the empty level from addLevel0, so R and M are read from its parent.
        Env env1 = env0.parent();
        EnvRecord link = env1.level();
        Word[] array = new Word[3];
        // The char array ends in '\0', the same layout used for the "kernel!" text in runInit.
        array[0] = callWordWithChars(Clos.fromValue(Globals
                        .getGlobal("namePartFrString")),
                new char[]{'O', 'v', 'e', 'r', 'd', 'e', 't', 'e', 'r', 'm',
                        'i', 'n', 'e', 'd', 'L', 'i', 'n', 'e', 'a', 'r', 'S', 'y',
                        's', 't', 'e', 'm', 'S', 'o', 'l', 'v', 'e', 'r', '\0'});
        array[1] = callWord1
                (Clos.fromValue(Globals.getGlobal("domainName")), Word.U
                        .fromValue(link.getField(0, "R")));
        array[2] = callWord1(Clos.fromValue(Globals.getGlobal("domainName")), Word.U
                .fromValue(link.getField(1, "M")));
        // The record's size field is set to 3 to match the array of three name parts.
        Record slot = new Record(ARRAY_RECORD_FORMAT);
        slot.setField(0, "size", Value.U.fromSInt(3));
        slot.setField(1, "values", Value.U.fromArray(array));
        ret0 = callWordWithBoolRecord(Clos.fromValue(Globals
                        .getGlobal("namePartConcat")), false,
                slot);
        return ret0;
    }

    private Fn addLevel1Fn = new Fn("C4_addLevel1") {
        public Value ocall(Env env0, Value... args0) {
            Word ret0 = sit_overdet.this.addLevel1(env0, Word.U.fromValue
                    (args0[0]),
                    Word.U.fromValue(args0[1]));
            return (Value) ret0;
        }
    };

    /**
     * Fills the kernel environment in this order: first the export hashes, then the table of
     * exports for word0, then every operation kernel reads. It returns word0 unchanged; word1 is
     * not read. env2, the module-level Env, becomes the parent of the lazy set! getter.
     */
    private Word addLevel1(Env env0, Word word0, Word word1) {
        Env env1 = env0.parent(), env2 = env1.parent();
        // Its parent is env0, so the kernel! closure created over env3 sees the 15 bound fields in
        // its own level.
        Env env3 = new Env(new EnvRecord(KERNEL_ENV_FORMAT), env0);
        EnvRecord top = env3.level(), link = env1.level();
        Word[] array = new Word[1];
        Word[] array2 = new Word[1];
        Word[] array3 = new Word[1];
        // Stored first because slot3's value array is later filled with this same closure.
        top.setField(0, "kernel!", new Clos(env3, kernelFn));
        // R and M are each hashed once. The constants are folded into them in fixed patterns,
        // giving one lookup hash per operation. numberOfColumns and numberOfRows share sizeHash,
        // and gcd and quotient share gcdHash.
        int rHash = callIntOf1(Clos.fromValue(Globals
                .getGlobal("domainHash!")), Word.U
                .fromValue(link.getField(0, "R")));
        int mHash =
                callIntOf1(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U
                        .fromValue(link.getField(1, "M")));
        // mBase and rBase are reused by several of the later hash chains, so changing either one
        // changes every export hash built on it.
        int mBase = foamj.Math.hashCombine(mHash, 51489085);
        int mCombined = foamj.Math.hashCombine(32236, mBase);
        int sizeHash = foamj.Math.hashCombine(33717313, mCombined);
        int dimensionsHash = foamj.Math.hashCombine(33717313, sizeHash);
        int zeroHash = foamj.Math.hashCombine(mHash, 996501162);
        int mPair = foamj.Math.hashCombine(33717313, mBase);
        int mPairTwice = foamj.Math.hashCombine(33717313, mPair);
        int setHash = foamj.Math.hashCombine(rHash, foamj.Math
                .hashCombine(32236, foamj.Math.hashCombine(rHash, mPairTwice)));
        int applyHash = foamj.Math.hashCombine(rHash, foamj.Math
                .hashCombine(32236, mPairTwice));
        int timesHash = foamj.Math.hashCombine(mHash, foamj.Math
                .hashCombine(32236, foamj.Math.hashCombine(mHash, mBase)));
        int zeroTestHash = foamj.Math.hashCombine(740244383, mCombined);
        int kernelHash = foamj.Math.hashCombine(mHash, foamj.Math
                .hashCombine(32236, foamj.Math
                        .hashCombine(foamj.Math.hashCombine(mHash, mCombined), mBase)));
        int rBase = foamj.Math.hashCombine(rHash, 51489085);
        int unitHash = foamj.Math.hashCombine(740244383, foamj.Math
                .hashCombine(32236, rBase));
        int gcdHash = foamj.Math.hashCombine(rHash, foamj.Math
                .hashCombine(32236, foamj.Math.hashCombine(rHash, rBase)));
        // The three records form the export table passed to domainAddExports!: slot0 holds the
        // ids, slot2 the hashes and slot3 the closures. Each holds one entry.
        Record slot0 = new Record(SLOT_RECORD_FORMAT);
        slot0.setField(0, "size", Value.U.fromSInt(1));
        slot0.setField(1, "nsize", Value.U.fromSInt(1));
        slot0.setField(2, "values", (Value) Word.U.fromArray(array));

        Record slot2 = new Record(SLOT_RECORD_FORMAT);
        slot2.setField(0, "size", Value.U.fromSInt(1));
        slot2.setField(1, "nsize", Value.U.fromSInt(1));
        slot2.setField(2, "values", (Value) Word.U.fromArray(array2));

        Record slot3 = new Record(SLOT_RECORD_FORMAT);
        slot3.setField(0, "size", Value.U.fromSInt(1));
        slot3.setField(1, "nsize", Value.U.fromSInt(1));
        slot3.setField(2, "values", (Value) Word.U.fromArray(array3));
        callVoid4(Clos.fromValue(Globals
                        .getGlobal("domainAddExports!")), word0, slot0, slot2, slot3);
        // Field 10 holds M, the domain from which the matrix operations below are looked up.
        top.setField(10, "dom", (Value) Word.U.fromValue(link.getField(1, "M")));
        // Each matrix operation is fetched from M by its id and its hash through
        // rtDelayedGetExport!. The result is passed through an std* adapter that returns a closure
        // of fixed shape. kernel calls dimensions with one matrix and reads the rows and columns
        // from a multi-record.
        top.setField(5, "dimensions",
                callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordRetNOp2"))
                        , callWordWithInts(Clos
                                .fromValue(Globals.getGlobal("rtDelayedGetExport!"
                                )), Word.U.fromValue(top.getField(10, "dom")), 287534419,
                        dimensionsHash)));
        top.setField(9, "zero",
                callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                        callWordWithInts(Clos.fromValue
                                (Globals.getGlobal("rtDelayedGetExport!")), Word
                                .U.fromValue(top.getField(10, "dom"))
                        , 581887332, zeroHash)));
        // set! is the only operation wrapped by lazyFnGetter. The closure stored here is resolved
        // on its first call, which happens during kernel's first row copy.
        top.setField(8, "set!",
                lazyFnGetter(env2, callWordWithInts(Clos
                        .fromValue(Globals.getGlobal("rtDelayedGetExport!")
                        ), Word.U.fromValue(top.getField(10, "dom")), 55906833,
                        setHash)));
        // apply reads entry (row, column) of a matrix. kernel uses 1-based indices for it.
        top.setField(4, "apply",
                callClos1(Clos.fromValue(Globals
                                .getGlobal("stdGetWordWordWordRetWord0")),
                        callWordWithInts(Clos.fromValue(Globals
                                        .getGlobal("rtDelayedGetExport!")), Word.U.fromValue
                                        (top.getField(10, "dom")), 306472243,
                                applyHash)));
        top.setField(6, "numberOfColumns",
                callClos1(Clos.fromValue
                        (Globals.getGlobal("stdGetWordRetWord0")),
                        callWordWithInts(Clos.fromValue
                                (Globals.getGlobal("rtDelayedGetExport!")), Word
                                .U.fromValue(top.getField(10, "dom"))
                        , 310860102, sizeHash)));
        top.setField(3, "*",
                callClos1(Clos.fromValue
                        (Globals.getGlobal("stdGetWordWordRetWord0"
                        )), callWordWithInts(Clos
                        .fromValue(Globals.getGlobal("rtDelayedGetExport!")
                        ), Word.U.fromValue(top.getField(10, "dom")), 200083,
                        timesHash)));
        top.setField(2, "zero?",
                callClos1(Clos.fromValue
                        (Globals.getGlobal("stdGetWordRetWord0")),
                        callWordWithInts(Clos.fromValue
                                (Globals.getGlobal("rtDelayedGetExport!")), Word
                                .U.fromValue(top.getField(10, "dom"))
                        , 206475020, zeroTestHash)));
        // These arrays are wrapped by slot0, slot2 and slot3, which were passed to
        // domainAddExports! above. They are filled here with the export's id, its hash kernelHash,
        // and the kernel! closure.
        array[0] = Word.U.fromSInt(931636353);
        array2[0] = Word.U.fromSInt(kernelHash);
        array3[0] = Word.U.fromClos(Clos.fromValue(top
                .getField(0, "kernel!")));
        Word ring = Word.U.fromValue(link.getField(0, "R"));
        // gcd? is a stored boolean, not a closure. It is true only when R passes domainTestExport!
        // for the given id and hash. kernel divides each column by its gcd only when the flag is
        // set.
        top.setField(1, "gcd?",
                (Value) Word.U.fromBool(callBoolWithInts(Clos.fromValue
                        (Globals.getGlobal("domainTestExport!")), ring,
                        51482908, 108886295)));
        top.setField(7, "numberOfRows",
                callClos1(Clos.fromValue
                        (Globals.getGlobal("stdGetWordRetWord0")),
                        callWordWithInts(Clos.fromValue
                                (Globals.getGlobal("rtDelayedGetExport!")), Word
                                .U.fromValue(top.getField(10, "dom"))
                        , 485190101, sizeHash)));
        // Field 14 holds R, the domain from which unit?, gcd and quotient are looked up below.
        top.setField(14, "dom",
                (Value) Word.U.fromValue(link.getField(0, "R")));
        top.setField(11, "unit?",
                callClos1(Clos.fromValue
                        (Globals.getGlobal("stdGetWordRetWord0")),
                        callWordWithInts(Clos.fromValue
                                (Globals.getGlobal("rtDelayedGetExport!")), Word
                                .U.fromValue(top.getField(14, "dom"))
                        , 896181516, unitHash)));
        top.setField(13, "gcd",
                callClos1(Clos.fromValue
                        (Globals.getGlobal("stdGetWordWordRetWord0"
                        )), callWordWithInts(Clos
                        .fromValue(Globals.getGlobal("rtDelayedGetExport!")
                        ), Word.U.fromValue(top.getField(14, "dom")), 318604649,
                        gcdHash)));
        // The lookup uses the same hash as gcd, but a different id.
        top.setField(12, "quotient",
                callClos1(Clos.fromValue
                        (Globals.getGlobal("stdGetWordWordRetWord0"
                        )), callWordWithInts(Clos
                        .fromValue(Globals.getGlobal("rtDelayedGetExport!")
                        ), Word.U.fromValue(top.getField(14, "dom")), 903976385,
                        gcdHash)));
        // Returns the domain passed in, now carrying its exports and bound operations.
        return word0;
    }

    /**
     * args0[0] is the matrix, and args0[1] is the closure used for matrices that are not split.
     */
    private Fn kernelFn = new Fn("C5_kernel_BANG_") {
        public Value ocall(Env env0, Value... args0) {
            Word ret0 = sit_overdet.this.kernel(env0, Word.U.fromValue
                    (args0[0]),
                    Word.U.fromValue(args0[1]));
            return (Value) ret0;
        }
    };

    /**
     * Computes the kernel of a tall matrix by splitting its rows into odd and
     * even halves and combining the kernels of both parts; small matrices are
     * handed to the given nullspace function.
     */
    private Word kernel(Env env0, Word matrix, Word nullspace) {
        // The locals are reused across the jump-table states below. Their values persist as target
        // changes, so each state relies on values set by earlier states.
        Word kb = null;
        Word k = null;
        Word b = null;
        Word result = null;
        Word result2 = null;
        Word result3 = null;
        Word result4 = null;
        Word evenRows = null;
        Word oddRows = null;
        Word oddRowCount = null;
        Word gcdAcc = null;
        Word rowWord = null;
        Word colWord = null;
        Word rows = null;
        Word cols = null;
        Word rows2 = null;
        Word cols2 = null;
        int kbCols = 0;
        int kCols = 0;
        int evenRow = 0;
        int half = 0;
        int pairRow = 0;
        int rowCount = 0;
        int colCount = 0;
        int copyCol = 0;
        int lastCol = 0;
        int pairLoop = 0;
        int pairState = 0;
        int colLoop = 0;
        int colState = 0;
        int rowLoop = 0;
        int rowState = 0;
        int divRow = 0;
        int parity = 0;
        boolean isUnit = false;
        boolean evenRowCount = false;
        EnvRecord top = env0.level();
        // The multi-record holds the row count in field 0 and the column count in field 1.
        MultiRecord dims = callMulti1(Clos.fromValue(top.getField(5, "dimensions")), matrix);
        rows = Word.U.fromValue(dims.getField(0, ""));
        cols = Word.U.fromValue(dims.getField(1, ""));
        // Splitting happens only when rows is at least twice cols. Example: a 3x2 matrix gives 3 <
        // 4, so it goes to nullspace, while a 5x2 matrix gives 5 >= 4 and is split.
        int doubleCols = cols.toSInt() + cols.toSInt();
        // target selects a case in the switch. Each break of a labeled block jumps to the code
        // that follows that block's closing brace. After the switch, the code runs from the
        // innermost block outward.
        int target = -1;
        while (true) {
            recurse: {
            lastRowCheck: {
            evenCheck: {
            pairCheck: {
            pairInit: {
            allocHalves: {
            finishGcd: {
            columnCheck: {
            columnInit: {
            copyCheck: {
            copyInit: {
            nextColumn: {
            divideCheck: {
            unitCheck: {
                switch (target) {
                    case -1:
                        {
                            if (rows.toSInt() < doubleCols) {
                                target = 0;
                                continue;
                            }
                            // Example: 5 rows gives half = 2 and parity 1, so oddRows gets 3 rows,
                            // rows 1, 3 and 5, and evenRows gets 2 rows, rows 2 and 4.
                            MultiRecord dims2 = callMulti1(Clos.fromValue(top.getField(5,
                                    "dimensions")), matrix);
                            rows2 = Word.U.fromValue(dims2.getField(0, ""));
                            cols2 = Word.U.fromValue(dims2.getField(1, ""));
                            half = rows2.toSInt() / 2;
                            parity = rows2.toSInt() & 1;
                            evenRowCount = parity == 0;
                            if (evenRowCount) {
                                target = 53;
                                continue;
                            }
                            // With an odd row count the last row goes to oddRows, so it needs half
                            // + 1 rows.
                            oddRowCount = Word.U.fromSInt(half + 1);
                            // Jumps past the allocHalves block to allocate both zero matrices,
                            // then starts the copy over row pairs at pairLoop = 1.
                            break allocHalves;
                        }
                    // The base case: the matrix is passed unchanged to the caller-supplied
                    // function, and its result is returned.
                    case 0:
                        result = callWord1((Clos) nullspace, matrix);
                        target = 1;
                        continue;
                    case 1:
                        return result;
                    case 2:
                        result = result2;
                        return result;
                    // Returns k when it has no columns or when evenRows * k is zero.
                    case 3:
                        result2 = k;
                        target = 2;
                        continue;
                    // Returns kb when it has no columns.
                    case 4:
                        result3 = kb;
                        target = 5;
                        continue;
                    case 5:
                        result2 = result3;
                        result = result2;
                        return result;
                    // Starts the gcd pass once the final k has been formed. colCount is read from
                    // k, not from the input matrix.
                    case 6:
                        colCount = callWord1(Clos.fromValue(top.getField(6,
                                "numberOfColumns")), k).toSInt();
                        break columnInit;
                    // Returns k after every column has been processed.
                    case 7:
                        result3 = result4;
                        result2 = result3;
                        result = result2;
                        return result;
                    case 8:
                        break allocHalves;
                    case 9:
                        break recurse;
                    case 10:
                        break copyCheck;
                    // For pair p, row 2p-1 of the matrix goes into row p of oddRows and row 2p
                    // into row p of evenRows, one column per visit. Example: p = 2 copies rows 3
                    // and 4.
                    case 11:
                        {
                            callWord4(Clos.fromValue(top.getField(8,
                                    "set!")), oddRows, Word.U.fromSInt(pairRow),
                                    Word.U.fromSInt(copyCol),
                                    callWord3(Clos.fromValue(top.getField(4,
                                    "apply")), matrix,
                                    Word.U.fromSInt(evenRow - 1),
                                    Word.U.fromSInt(copyCol)));
                            callWord4(Clos.fromValue(top.getField(8,
                                    "set!")), evenRows, Word.U.fromSInt(pairRow),
                                    Word.U.fromSInt(copyCol),
                                    callWord3(Clos.fromValue(top.getField(4,
                                    "apply")), matrix, Word.U.fromSInt(evenRow),
                                    Word.U.fromSInt(copyCol)));
                            // After the increment, state 10 jumps back to the copyCol <= cols2
                            // test.
                            copyCol++;
                            target = 10;
                            continue;
                        }
                    case 12:
                        break pairInit;
                    case 13:
                        break copyInit;
                    case 14:
                        break evenCheck;
                    case 15:
                        if (++pairLoop <= half) {
                            target = 21;
                            continue;
                        }
                        target = 14;
                        continue;
                    case 16:
                        if (half <= ++pairLoop) {
                            target = 22;
                            continue;
                        }
                        target = 14;
                        continue;
                    case 17:
                        pairLoop++;
                        pairState = 3;
                        pairRow = pairLoop;
                        target = 13;
                        continue;
                    case 18:
                        break pairCheck;
                    case 19:
                        pairLoop++;
                        target = 18;
                        continue;
                    case 20:
                        pairLoop++;
                        pairState = 5;
                        pairRow = pairLoop;
                        target = 13;
                        continue;
                    case 21:
                        pairState = 1;
                        pairRow = pairLoop;
                        target = 13;
                        continue;
                    case 22:
                        pairState = 2;
                        pairRow = pairLoop;
                        target = 13;
                        continue;
                    // Sets pairState to 4, so that when the columns of this pair are done, state
                    // 19 moves to the next pair.
                    case 23:
                        pairState = 4;
                        pairRow = pairLoop;
                        break copyInit;
                    case 24:
                        break lastRowCheck;
                    // Runs only for an odd row count. It copies the last matrix row, rows2, into
                    // row oddRowCount of oddRows. Example: for 5 rows, row 5 goes to row 3 of
                    // oddRows.
                    case 25:
                        {
                            callWord4(Clos.fromValue(top.getField(8,
                                    "set!")), oddRows, oddRowCount,
                                    Word.U.fromSInt(lastCol),
                                    callWord3(Clos.fromValue(top.getField(4,
                                    "apply")), matrix, rows2,
                                    Word.U.fromSInt(lastCol)));
                            lastCol++;
                            target = 24;
                            continue;
                        }
                    case 26:
                        break nextColumn;
                    case 27:
                        break divideCheck;
                    // Divides entry (divRow, column) of k in place by the column's gcd, using R's
                    // quotient. For integer entries 4, 6, 8 the gcd is 2, and the column becomes
                    // 2, 3, 4.
                    case 28:
                        {
                            callWord4(Clos.fromValue(top.getField(8,
                                    "set!")), k, Word.U.fromSInt(divRow),
                                    colWord,
                                    callWord2(Clos.fromValue(top.getField(12,
                                    "quotient")),
                                    callWord3(Clos.fromValue(top.getField(4,
                                    "apply")), k, Word.U.fromSInt(divRow),
                                    colWord), gcdAcc));
                            divRow++;
                            target = 27;
                            continue;
                        }
                    case 29:
                        rowLoop = 2;
                        break;
                    // Sets rowState to 4, so that after the gcd step state 36 advances the row.
                    // Control then falls through into case 30.
                    case 40:
                        rowState = 4;
                        rowWord = Word.U.fromSInt(rowLoop);
                    case 30:
                        // Stops the row scan as soon as the running gcd is a unit. No division can
                        // then change the column, so control jumps to the next column. Example:
                        // entries 4, 6, 9 give gcds 4, 2, 1; after the third entry the loop ends,
                        // the test after it finds 1 is a unit, and the column is left as it is.
                        if (callWord1(Clos.fromValue(top.getField(11,
                                "unit?")), gcdAcc).toBool()) {
                            target = 26;
                            continue;
                        }
                        // Folds the entry at rowWord into the running gcd using R's gcd.
                        gcdAcc = callWord2(Clos.fromValue(top.getField(13,
                                "gcd")), gcdAcc,
                                callWord3(Clos.fromValue(top.getField(4,
                                "apply")), k, rowWord, colWord));
                        // The next state is chosen by rowState; state 40 always sets it to 4.
                        switch (rowState) {
                            case 0:
                                target = 29;
                                continue;
                            case 1:
                                target = 32;
                                continue;
                            case 2:
                                target = 33;
                                continue;
                            case 3:
                                target = 34;
                                continue;
                            case 4:
                                target = 36;
                                continue;
                            case 5:
                                target = 37;
                                continue;
                            default:
                                continue;
                        }
                    case 31:
                        break unitCheck;
                    case 32:
                        if (++rowLoop <= rowCount) {
                            target = 38;
                            continue;
                        }
                        target = 31;
                        continue;
                    case 33:
                        if (rowCount <= ++rowLoop) {
                            target = 39;
                            continue;
                        }
                        target = 31;
                        continue;
                    case 34:
                        rowLoop++;
                        rowState = 3;
                        rowWord = Word.U.fromSInt(rowLoop);
                        target = 30;
                        continue;
                    case 35:
                        break;
                    case 36:
                        rowLoop++;
                        target = 35;
                        continue;
                    case 37:
                        rowLoop++;
                        rowState = 5;
                        rowWord = Word.U.fromSInt(rowLoop);
                        target = 30;
                        continue;
                    case 38:
                        rowState = 1;
                        rowWord = Word.U.fromSInt(rowLoop);
                        target = 30;
                        continue;
                    case 39:
                        rowState = 2;
                        rowWord = Word.U.fromSInt(rowLoop);
                        target = 30;
                        continue;
                    case 41:
                        break columnInit;
                    // colState 4 makes the column loop advance through state 48. Control falls
                    // into case 42 to start this column.
                    case 52:
                        colState = 4;
                        colWord = Word.U.fromSInt(colLoop);
                    // The row count is read from k each time a column starts. The gcd begins at
                    // the entry in row 1, and the scan continues from row 2.
                    case 42:
                        rowCount = callWord1(Clos.fromValue(top.getField(7,
                                "numberOfRows")), k).toSInt();
                        gcdAcc = callWord3(Clos.fromValue(top.getField(4,
                                "apply")), k, Word.U.fromSInt(1),
                                colWord);
                        rowLoop = 2;
                        break;
                    case 43:
                        break finishGcd;
                    case 44:
                        if (++colLoop <= colCount) {
                            target = 50;
                            continue;
                        }
                        target = 43;
                        continue;
                    case 45:
                        if (colCount <= ++colLoop) {
                            target = 51;
                            continue;
                        }
                        target = 43;
                        continue;
                    case 46:
                        colLoop++;
                        colState = 3;
                        colWord = Word.U.fromSInt(colLoop);
                        target = 42;
                        continue;
                    case 47:
                        break columnCheck;
                    case 48:
                        colLoop++;
                        target = 47;
                        continue;
                    case 49:
                        colLoop++;
                        colState = 5;
                        colWord = Word.U.fromSInt(colLoop);
                        target = 42;
                        continue;
                    case 50:
                        colState = 1;
                        colWord = Word.U.fromSInt(colLoop);
                        target = 42;
                        continue;
                    case 51:
                        colState = 2;
                        colWord = Word.U.fromSInt(colLoop);
                        target = 42;
                        continue;
                    // With an even row count, oddRows and evenRows both get half rows, and the
                    // last-row copy is skipped.
                    case 53:
                        oddRowCount = Word.U.fromSInt(half);
                        target = 8;
                        continue;
                    default:
                        continue;
                }
                // Reached after each gcd step by breaking out of the switch. Loops through state
                // 40 until rowLoop passes rowCount.
                if (rowLoop <= rowCount) {
                    target = 40;
                    continue;
                }
            }
                // Reached when the row scan ends without finding a unit early. This final check
                // skips the division when the complete gcd is a unit.
                isUnit = callWord1(Clos.fromValue(top.getField(11,
                        "unit?")), gcdAcc).toBool();
                if (isUnit) {
                    target = 26;
                    continue;
                }
                divRow = 1;
            }
                // Loops through state 28 over rows 1 to rowCount.
                if (divRow <= rowCount) {
                    target = 28;
                    continue;
                }
            }
                // colState is always 4 here, so control goes to state 48, which advances colLoop
                // and re-tests it.
                switch (colState) {
                    case 0:
                        target = 41;
                        continue;
                    case 1:
                        target = 44;
                        continue;
                    case 2:
                        target = 45;
                        continue;
                    case 3:
                        target = 46;
                        continue;
                    case 4:
                        target = 48;
                        continue;
                    case 5:
                        target = 49;
                        continue;
                    default:
                        continue;
                }
            }
                // Maps pair index p to the even matrix row 2p. The odd row is read as evenRow - 1.
                evenRow = pairRow + pairRow;
                copyCol = 1;
            }
                if (copyCol <= cols2.toSInt()) {
                    target = 11;
                    continue;
                }
                // pairState is always 4 here, so state 19 advances pairLoop and returns to the
                // pair test.
                switch (pairState) {
                    case 0:
                        target = 12;
                        continue;
                    case 1:
                        target = 15;
                        continue;
                    case 2:
                        target = 16;
                        continue;
                    case 3:
                        target = 17;
                        continue;
                    case 4:
                        target = 19;
                        continue;
                    case 5:
                        target = 20;
                        continue;
                    default:
                        continue;
                }
            }
                // The gcd pass starts at column 1 of k.
                colLoop = 1;
            }
                if (colLoop <= colCount) {
                    target = 52;
                    continue;
                }
            }
                // Reached when colLoop passes colCount, meaning every column of k has been
                // processed.
                result4 = k;
                target = 7;
                continue;
            }
                // zero takes a row count and a column count. oddRows is oddRowCount by cols2 and
                // evenRows is half by cols2.
                oddRows = callWord2(Clos.fromValue(top.getField(9, "zero")), oddRowCount, cols2);
                evenRows = callWord2(Clos.fromValue(top.getField(9, "zero")), Word.U.fromSInt(half), cols2);
            }
                pairLoop = 1;
            }
                // Each pair is copied through state 23, then the column loop at copyCheck.
                if (pairLoop <= half) {
                    target = 23;
                    continue;
                }
            }
                // Jumps straight to the recursion when there is no unpaired last row.
                if (evenRowCount) {
                    target = 9;
                    continue;
                }
                lastCol = 1;
            }
                if (lastCol <= cols2.toSInt()) {
                    target = 25;
                    continue;
                }
            }
            // Reached only after oddRows and evenRows are fully filled. k spans the kernel of the
            // odd rows, and the even rows are then applied to it.
            k = kernel(env0, oddRows, nullspace);
            kCols = callWord1(Clos.fromValue(top.getField(6, "numberOfColumns")), k).toSInt();
            if (kCols == 0) {
                target = 3;
                continue;
            }
            // b is evenRows * k. Its kernel kb selects the combinations of k's columns that the
            // even rows also send to zero.
            b = callWord2(Clos.fromValue(top.getField(3, "*")), evenRows, k);
            // A zero product means k already satisfies the even rows, so k is returned unchanged.
            if (callWord1(Clos.fromValue(top.getField(2, "zero?")), b).toBool()) {
                target = 3;
                continue;
            }
            kb = kernel(env0, b, nullspace);
            kbCols = callWord1(Clos.fromValue(top.getField(6, "numberOfColumns")), kb).toSInt();
            if (kbCols == 0) {
                target = 4;
                continue;
            }
            // The combined result is k * kb, formed only when kb has at least one column.
            k = callWord2(Clos.fromValue(top.getField(3, "*")), k, kb);
            // Without gcd? the product is returned as it is. This break leaves the while loop and
            // reaches the return at its end.
            if (!Word.U.fromValue(top.getField(1, "gcd?")).toBool()) {
                result4 = k;
                break;
            }
            // Loops back to state 6, which starts the gcd pass over the columns of the new k.
            target = 6;
        }
        result3 = result4;
        result2 = result3;
        result = result2;
        return result;
    }

    private Fn lazyFnGetterFn = new Fn("C6_lazyFnGetter") {
        public Value ocall(Env env0, Value... args0) {
            Clos ret0 = sit_overdet.this.lazyFnGetter(env0, Word.U.fromValue
                    (args0[0]));
            return ret0;
        }
    };

    /**
     * Returns a closure, self, that stands in for the operation produced by calling word0. The
     * closure and its env also get a second path, installed as the env's info, that resolves the
     * operation without calling it. The flag starts false, so the first call of either path
     * resolves it.
     */
    private Clos lazyFnGetter(Env env0, Word word0) {
        Clos ret0 = null;
        Env env1 = new Env(new EnvRecord(LAZY_ENV_FORMAT), env0);
        EnvRecord top = env1.level();
        // word0 is the closure returned by rtDelayedGetExport!. Calling it with no arguments
        // yields the real operation.
        top.setField(0, "getter", (Clos)
                word0);
        top.setField(1, "flag", Value.U.fromBool(false));
        // The same Clos object is returned to the caller and later mutated. Everyone holding it,
        // such as kernel's field 8, calls the resolved operation after the first use.
        top.setField(2, "self",
                new Clos(env1, lazyGetterFn));
        // The info closure shares env1, so either path updates the same flag and the same self.
        env1.setInfo(Word.U.fromClos(new Clos(env1, lazyGetter2Fn
        )));
        ret0 = Clos.fromValue
                (top.getField(2, "self"));
        return ret0;
    }

    private Fn lazyGetterFn = new Fn("C7_lazyGetter") {
        public Value ocall(Env env0, Value... args0) {
            Word ret0 = sit_overdet.this.lazyGetter(env0, Word.U.fromValue
                    (args0[0]),
                    Word.U.fromValue(args0[1]), Word.U.fromValue(args0[2]), Word
                    .U.fromValue(args0[3]));
            return (Value) ret0;
        }
    };

    // On first call, resolves the real function and rebinds "self" to it.
    private Word lazyGetter(Env env0, Word word0, Word word1, Word
            word2, Word word3) {
        Word ret0 = null;
        Clos clos1 = null;
        EnvRecord top = env0.level();
        // Once the flag is set, the call is forwarded through self with the same four arguments.
        if (top.getField(1, "flag").toBool()) {
            ret0 =
                    callWord4(Clos.fromValue(top.getField(2,
                            "self")), word0, word1, word2
                    , word3);
            return ret0;
        }
        // The getter is called only while the flag is false.
        clos1 = (Clos) callWord0(Clos
                .fromValue(top.getField(0, "getter")));
        // Both the env and the program of self are copied from the resolved closure, so self then
        // behaves as that closure.
        Clos.fromValue(top.getField(2,
                "self")).setEnv(clos1.getEnv());
        Clos.fromValue(top.getField(2,
                "self")).setProg(clos1.getProg());
        top.setField(1, "flag", Value.U.fromBool(true));
        // The four arguments are passed through unchanged. The result comes from the resolved
        // operation, not from this method.
        ret0 =
                callWord4(Clos.fromValue(top.getField(2,
                        "self")), word0, word1, word2, word3);
        return ret0;
    }

    private Fn lazyGetter2Fn = new Fn("C8_lazyGetter2") {
        public Value ocall(Env env0, Value... args0) {
            sit_overdet.this.lazyGetter2(env0);
            return null;
        }
    };

    /**
     * Resolves the operation without calling it. Here the flag is set before self is rebound, and
     * the info entry is cleared to null afterwards.
     */
    private void lazyGetter2(Env env0) {
        Clos clos1 = null;
        EnvRecord top = env0.level();
        // Returns immediately if lazyGetter or an earlier call already resolved the operation.
        if (top.getField(1, "flag").toBool()) {
            return;
        }
        clos1 = (Clos) callWord0(Clos
                .fromValue(top.getField(0, "getter")));
        top.setField(1, "flag", Value.U.fromBool(true));
        Clos.fromValue(top.getField(2,
                "self")).setEnv(clos1.getEnv());
        Clos.fromValue(top.getField(2,
                "self")).setProg(clos1.getProg());
        // Clears the info entry that lazyFnGetter installed on this env.
        env0.setInfo(null);
    }

    /**
     * Each call helper packs its arguments into a new Value array, calls fn, and converts the
     * result to the type in its name. Word arguments are cast directly to Value.
     */
    private static Word callWord0(Clos fn) {
        Value result = fn.call(new Value[0]);
        return Word.U.fromValue(result);
    }

    /**
     * Used for dimensions: the multi-record returned holds rows in field 0 and columns in field 1.
     */
    private static MultiRecord callMulti1(Clos fn, Word arg1) {
        Value result = fn.call(new Value[]{(Value) arg1});
        return result.toMulti();
    }

    private static Word callWord2(Clos fn, Word arg1, Word arg2) {
        Value result = fn.call(new Value[]{(Value) arg1, (Value) arg2});
        return Word.U.fromValue(result);
    }

    private static Word callWord4(Clos fn, Word arg1, Word arg2, Word arg3, Word arg4) {
        Value result = fn.call(new Value[]{(Value) arg1, (Value) arg2, (Value) arg3, (Value) arg4});
        return Word.U.fromValue(result);
    }

    /**
     * Passes the domain together with the id, hash and closure export records.
     */
    private static void callVoid4(Clos fn, Word arg1, Record arg2, Record arg3, Record arg4) {
        fn.call(new Value[]{(Value) arg1, arg2, arg3, arg4});
    }

    /**
     * The two ints are boxed with Value.U.fromSInt. Used as the id and hash of a delayed export
     * lookup.
     */
    private static Word callWordWithInts(Clos fn, Word arg1, int arg2, int arg3) {
        Value result = fn.call(new Value[]{(Value) arg1, Value.U.fromSInt(arg2), Value.U.fromSInt(arg3)});
        return Word.U.fromValue(result);
    }

    /**
     * Converts the result to a closure, so the adapter's return value can be stored directly as an
     * environment field.
     */
    private static Clos callClos1(Clos fn, Word arg1) {
        Value result = fn.call(new Value[]{(Value) arg1});
        return Clos.fromValue(result);
    }

    /**
     * Returns the result as a Java boolean. gcd? is stored from it.
     */
    private static boolean callBoolWithInts(Clos fn, Word arg1, int arg2, int arg3) {
        Value result = fn.call(new Value[]{(Value) arg1, Value.U.fromSInt(arg2), Value.U.fromSInt(arg3)});
        return result.toBool();
    }

    /**
     * Wraps the char array as one Value. Callers pass text ending in '\0'.
     */
    private static Word callWordWithChars(Clos fn, char[] arg1) {
        Value result = fn.call(new Value[]{Value.U.fromArray(arg1)});
        return Word.U.fromValue(result);
    }

    private static Word callWord1(Clos fn, Word arg1) {
        Value result = fn.call(new Value[]{(Value) arg1});
        return Word.U.fromValue(result);
    }

    /**
     * Calls fn with the boolean first and the record second.
     */
    private static Word callWordWithBoolRecord(Clos fn, boolean arg1, Record arg2) {
        Value result = fn.call(new Value[]{Value.U.fromBool(arg1), arg2});
        return Word.U.fromValue(result);
    }

    private static Word callWordWithClos(Clos fn, Word arg1, Clos arg2) {
        Value result = fn.call(new Value[]{(Value) arg1, arg2});
        return Word.U.fromValue(result);
    }

    /**
     * Used for domainHash!, whose int results feed the hashCombine chains.
     */
    private static int callIntOf1(Clos fn, Word arg1) {
        Value result = fn.call(new Value[]{(Value) arg1});
        return result.toSInt();
    }

    private static Word callWordWithInt(Clos fn, Word arg1, int arg2) {
        Value result = fn.call(new Value[]{(Value) arg1, Value.U.fromSInt(arg2)});
        return Word.U.fromValue(result);
    }

    /**
     * Used for rtCacheCheck: its value and found flag come back in one multi-record.
     */
    private static MultiRecord callMulti2(Clos fn, Word arg1, Word arg2) {
        Value result = fn.call(new Value[]{(Value) arg1, (Value) arg2});
        return result.toMulti();
    }

    private static Word callWordOfClos(Clos fn, Clos arg1) {
        Value result = fn.call(new Value[]{arg1});
        return Word.U.fromValue(result);
    }

    private static Word callWord3(Clos fn, Word arg1, Word arg2, Word arg3) {
        Value result = fn.call(new Value[]{(Value) arg1, (Value) arg2, (Value) arg3});
        return Word.U.fromValue(result);
    }

    /**
     * Used to create the instance cache with the argument 15.
     */
    private static Word callWordOfInt(Clos fn, int arg1) {
        Value result = fn.call(new Value[]{Value.U.fromSInt(arg1)});
        return Word.U.fromValue(result);
    }

    /**
     * Discards any result. Used to run the runtime load closure.
     */
    private static void callVoid0(Clos fn) {
        fn.call(new Value[0]);
    }

    /**
     * Discards any result. Used for rtAddStrings with the id table and the string table.
     */
    private static void callVoid2(Clos fn, Word arg1, Word arg2) {
        fn.call(new Value[]{(Value) arg1, (Value) arg2});
    }

}
