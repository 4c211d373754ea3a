/*
 * Initialises a module that publishes one parameterised domain constructor as a global and builds
 * each instance of it on demand from two argument domains, R and M. run invokes sitSpeclin, which
 * fills an 11-slot module frame with load-once closures for three other modules, lazily resolved
 * imports and an empty instance cache, and stores the constructor closure in Globals. Calling that
 * constructor with R and M either returns a cached instance or has domainMake run addLevel0 and
 * then addLevel1, which attach a name, a hash and one export. The exported rankLowerBound reads
 * closures from its own frame and from the module frame three parents up, and estimates the rank
 * of a matrix over random prime fields. Functions share state through the parent chain of Env
 * frames rather than Java fields, so run must complete before the constructor global is called.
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

public class sit_speclin implements FoamClass {
    /**
     * Two-slot record layout (size, values), used for the cache key built in
     * specializationLinearAlgebra and for the name parts in addName.
     */
    private static Format ARRAY_FORMAT = new Format(2);
    /**
     * Three-slot layout (size, nsize, values), used for the string table handed to rtAddStrings
     * and for the export records handed to domainAddExports!.
     */
    private static Format SIZED_ARRAY_FORMAT = new Format(3);
    /**
     * Two slots: the boolean 'rank equals expectedRank' and the rank itself, as built at the end
     * of rankLowerBound.
     */
    private static Format PAIR_FORMAT = new Format(2);
    /**
     * Slots of each instance frame created in addLevel1: 0 rankLowerBound, 1 apply, 2 dimensions,
     * 3 M as dom, 4 specialization, 5 R as dom.
     */
    private static Format LEVEL0_FORMAT = new Format(6);
    /**
     * Slots 0 and 1 hold R and M for one constructor call; addLevel0, addName and addLevel1 reach
     * them through the parent chain.
     */
    private static Format SPECIALIZATION_FORMAT = new Format(2);
    /**
     * Slots 0 getter, 1 flag and 2 self of the lazy import closure built by lazyFnGetter.
     */
    private static Format LAZY_GETTER_FORMAT = new Format(3);
    /**
     * Module frame: 0 LazyHalfWordSizePrimes, 1 SmallPrimeField0, 2 ModulopGaussElimination, 3
     * instance cache, 4 randomPrime, 5 and 7 dom copies, 6 rank!, and 8 to 10 the load flags of
     * the three dependency modules.
     */
    private static Format SIT_SPECLIN_FORMAT = new Format(11);
    /**
     * One slot, val, wrapping the pair that rankLowerBound returns.
     */
    private static Format VALUE_FORMAT = new Format(1);

    /**
     * Closure over sitSpeclinFn with a null environment; run calls its program directly.
     */
    private Clos sit_speclin_init;
    /**
     * Loader closures from the context, one per dependency; runtime_init runs at the start of
     * sitSpeclin, and each of the other three runs only from its matching load-once function.
     */
    private Clos runtime_init;
    private Clos sit_modpoge_init;
    private Clos sit_primgen_init;
    private Clos sit_spf0_init;
    private FoamContext ctxt;

    /**
     * Creates all five closures but runs none of them; nothing is initialised until run is called.
     */
    public sit_speclin(FoamContext ctxt) {
        this.ctxt = ctxt;
        sit_speclin_init = new Clos(null, sitSpeclinFn);
        runtime_init = ctxt.createLoadFn("runtime");
        sit_modpoge_init = ctxt.createLoadFn("sit_modpoge");
        sit_primgen_init = ctxt.createLoadFn("sit_primgen");
        sit_spf0_init = ctxt.createLoadFn("sit_spf0");
    }

    /**
     * Enters the module body by calling the init closure's program with that closure's own
     * environment and no arguments.
     */
    public void run() {
        sit_speclin_init.getProg().ocall(sit_speclin_init.getEnv(), new Value[] {});
    }

    /**
     * Adapter from the runtime's ocall convention to sitSpeclin; the module body produces no
     * value, so null is returned.
     */
    private Fn sitSpeclinFn =
        new Fn("C0_sit__speclin") {
            public Value ocall(Env env, Value... vals) {
                sitSpeclin(env);
                return null;
            }
        };

    /**
     * Builds the module frame that every closure created here captures, then fills it in a fixed
     * order: runtime first, then the load flags and the empty cache, and only after those the lazy
     * imports that may later force the dependency modules.
     */
    private void sitSpeclin(final Env parentEnv) {
        // *** Local Variables ***
        Clos primgenClos = null;
        Clos modpogeClos = null;
        Clos spf0Clos = null;
        // *** End Variables ****
        Env env = new Env(new EnvRecord(SIT_SPECLIN_FORMAT), parentEnv);
        EnvRecord frame = env.level();

        // Loads the runtime before any rt* or domain* global is read below.
        callVoid(runtime_init);
        // Once the body has started, the global named after this module points at noOperation
        // instead of this initialiser.
        Globals.setGlobal("sit_speclin", Clos.fromValue(Globals.getGlobal("noOperation")));
        // These three closures capture env, so their load-once functions read and set flags 8, 9
        // and 10 of this same frame.
        primgenClos = new Clos(env, primgenMinusInitFn);
        modpogeClos = new Clos(env, modpogeMinusInitFn);
        spf0Clos = new Clos(env, spf0MinusInitFn);
        // Slot 3 is the instance cache; it stays null until the first constructor call, which
        // creates it on demand.
        frame.setField(3, "", (Value) null);
        // *** lex variable SpecializationLinearAlgebra  0
        Globals.setGlobal("sit_speclin_SpecializationLinearAlgebra_1011902259",
            new Clos(env, specializationLinearAlgebraFn));
        // Tags the constructor program with the same constant that addLevel0 mixes into every
        // instance hash.
        Clos.fromValue(Globals.getGlobal("sit_speclin_SpecializationLinearAlgebra_1011902259"))
            .getProg().setInfo(0, 860898779);
        // The flags are set false here, ahead of the steps further down that hand the load
        // closures to the runtime, so each load function finds a defined flag on its first call
        // and loads its module once.
        frame.setField(8, "", Value.U.fromBool(false));
        frame.setField(9, "", Value.U.fromBool(false));
        frame.setField(10, "", Value.U.fromBool(false));
        {
            // Registers one string with one integer id through rtAddStrings; the same integer
            // 480164459 is written as the export name in addLevel1.
            Word[] intWords = new Word[1];
            Word[] stringWords = new Word[1];

            intWords[0] = Word.U.fromSInt(480164459);
            // The trailing NUL character is part of the array passed to the runtime.
            stringWords[0] = Word.U.fromArray("rankLowerBound\0".toCharArray());
            {
                Record intsRec;

                // size and nsize are both 1, matching the single element of each array.
                intsRec = new Record(SIZED_ARRAY_FORMAT);
                intsRec.setField(0, "size", Value.U.fromSInt(1));
                intsRec.setField(1, "nsize", Value.U.fromSInt(1));
                intsRec.setField(2, "values", (Value) Word.U.fromArray(intWords));
                {
                    Record stringsRec;

                    stringsRec = new Record(SIZED_ARRAY_FORMAT);
                    stringsRec.setField(0, "size", Value.U.fromSInt(1));
                    stringsRec.setField(1, "nsize", Value.U.fromSInt(1));
                    stringsRec.setField(2, "values", (Value) Word.U.fromArray(stringWords));
                    // Both records are passed as Words, the integer record first and the string
                    // record second.
                    callVoidWords(
                        Clos.fromValue(Globals.getGlobal("rtAddStrings")),
                        Word.U.fromRec(intsRec),
                        Word.U.fromRec(stringsRec));
                }
            }
        }
        // *** lex variable LazyHalfWordSizePrimes  0
        frame.setField(0, "LazyHalfWordSizePrimes",
            (Value) callWordClosInt(
                Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")),
                primgenClos,
                0));
        // *** lex variable dom  0
        frame.setField(5, "dom", (Value) Word.U.fromValue(frame.getField(0, "LazyHalfWordSizePrimes")));
        // *** lex variable randomPrime  0
        frame.setField(4, "randomPrime",
            callClosWord(
                Clos.fromValue(Globals.getGlobal("stdGetRetWord0")),
                callWordWordIntInt(
                    Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                    Word.U.fromValue(frame.getField(5, "dom")),
                    511863809,
                    551563036)));
        // *** lex variable ModulopGaussElimination  0
        frame.setField(2, "ModulopGaussElimination",
            (Value) callWordClosInt(
                Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")),
                modpogeClos,
                0));
        // *** lex variable dom  0
        frame.setField(7, "dom", (Value) Word.U.fromValue(frame.getField(2, "ModulopGaussElimination")));
        // *** lex variable rank!  0
        frame.setField(6, "rank!",
            lazyFnGetter(env, callWordWordIntInt(
                Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(frame.getField(7, "dom")),
                285089498,
                161777259)));
        // *** lex variable SmallPrimeField0  0
        frame.setField(1, "SmallPrimeField0",
            callClosWord(
                Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                callWordClosInt(
                    Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
                    spf0Clos,
                    0)));
    }

    /**
     * Entry point of the published constructor: vals[0] is R and vals[1] is M.
     */
    private Fn specializationLinearAlgebraFn =
        new Fn("C1_SpecializationLinearAlgebra") {
            public Value ocall(Env env, Value... vals) {
                Word ret = specializationLinearAlgebra(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
                return (Value) ret;
            }
        };

    /**
     * Returns the instance for (R, M): the cache in module slot 3 is consulted first, and on a
     * miss domainMake is given addLevel0 and the new domain is stored with rtCacheAdd, so a later
     * call with an equal key can be answered from the cache.
     */
    private Word specializationLinearAlgebra(final Env parentEnv, Word r, Word m) {
        // *** Local Variables ***
        boolean found = false;
        Word result = null;
        Word hitFlag = null;
        // *** End Variables ****
        Env env = new Env(new EnvRecord(SPECIALIZATION_FORMAT), parentEnv);
        EnvRecord frame = env.level();
        // parentFrame is the module frame; its slot 3 is shared by every call of the constructor.
        EnvRecord parentFrame = parentEnv.level();

        // *** lex variable R  0
        frame.setField(0, "R", (Value) r);
        // *** lex variable M  0
        frame.setField(1, "M", (Value) m);
        // The key array is filled inside the loop, after the cache is known to exist.
        Word[] keyWords = new Word[2];
        Record keyRecord;

        // One key record is built per call and passed to both rtCacheCheck and rtCacheAdd.
        keyRecord = new Record(ARRAY_FORMAT);
        keyRecord.setField(0, "size", Value.U.fromSInt(2));
        keyRecord.setField(1, "values", Value.U.fromArray(keyWords));

        // level drives a small state machine: -1 start, 3 create the cache, 1 look up or build, 0
        // cache hit; leaving the switch with break reaches the return of result.
        int level;
        level = -1;
        for (;;) {
            switch (level) {
            case -1:
                // First call ever: no cache yet, so state 3 creates it and jumps to state 1;
                // otherwise control falls straight into state 1.
                if (Word.U.fromValue(parentFrame.getField(3, "")) == null) {
                    level = 3; continue;
                }
            case 1:
                {
                    // Example: a call with R = a and M = b fills keyWords as [a, b], so a later
                    // call with the same pair presents the same two-element key.
                    keyWords[0] = Word.U.fromValue(frame.getField(0, "R"));
                    keyWords[1] = Word.U.fromValue(frame.getField(1, "M"));
                    MultiRecord cached;

                    // rtCacheCheck returns two fields. Field 1 decides whether it is a hit, and
                    // field 0 is the domain returned on a hit.
                    cached = callMultiTwo(
                        Clos.fromValue(Globals.getGlobal("rtCacheCheck")),
                        Word.U.fromValue(parentFrame.getField(3, "")),
                        Word.U.fromRec(keyRecord));
                    result = Word.U.fromValue(cached.getField(0, "value"));
                    hitFlag = Word.U.fromValue(cached.getField(1, "found"));
                    found = hitFlag.toBool();
                    // On a hit, state 0 breaks out of the switch and the cached domain already in
                    // result is returned.
                    if (found) {
                        level = 0; continue;
                    }
                    // On a miss, result is replaced by the new domain; its addLevel0 closure
                    // captures env and with it R and M.
                    result = callWordClos(
                        Clos.fromValue(Globals.getGlobal("domainMake")),
                        new Clos(env, addLevel0Fn));
                    // The caller receives the value returned by rtCacheAdd, not the domain from
                    // domainMake directly.
                    result = callWordWordWord(
                        Clos.fromValue(Globals.getGlobal("rtCacheAdd")),
                        Word.U.fromValue(parentFrame.getField(3, "")),
                        Word.U.fromRec(keyRecord),
                        result);
                    // This break leaves the switch and reaches the return below.
                    break;
                }
            case 0:
                break;
            // Creates the cache with argument 15 and stores it in the module frame, so later calls
            // skip this state.
            case 3:
                parentFrame.setField(3, "",
                    (Value) callWordInt(
                        Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")),
                        15));
                level = 1; continue;
            default:
                continue;
            }
            return result;
        }
    }

    /**
     * vals[0] is the domain under construction, passed in by domainMake.
     */
    private Fn addLevel0Fn =
        new Fn("C2_addLevel0") {
            public Value ocall(Env env, Value... vals) {
                Clos ret = addLevel0(env, Word.U.fromValue(vals[0]));
                return ret;
            }
        };

    /**
     * First construction stage: gives the domain a name function and a hash, and returns the
     * closure for the second stage; all three closures share one record-less env whose parent
     * holds R and M.
     */
    private Clos addLevel0(final Env parentEnv, Word domain) {
        // This env has no record; addName and addLevel1 find R and M one level up through
        // parent().
        Env env = new Env(null, parentEnv);
        EnvRecord parentFrame = parentEnv.level();

        callWordWordClos(
            Clos.fromValue(Globals.getGlobal("domainAddNameFn!")),
            domain,
            new Clos(env, addNameFn));
        // The instance hash is hashCombine(hash(M), hashCombine(hash(R), 860898779)): M's hash is
        // combined outermost, R's hash innermost with the constant set on the constructor program.
        callWordWordInt(
            Clos.fromValue(Globals.getGlobal("domainAddHash!")),
            domain,
            foamj.Math.hashCombine(
                callIntWord(
                    Clos.fromValue(Globals.getGlobal("domainHash!")),
                    Word.U.fromValue(parentFrame.getField(1, "M"))),
                foamj.Math.hashCombine(
                    callIntWord(
                        Clos.fromValue(Globals.getGlobal("domainHash!")),
                        Word.U.fromValue(parentFrame.getField(0, "R"))),
                    860898779)));
        // addLevel1 takes two arguments, the domain and a hash code.
        return new Clos(env, addLevel1Fn);
    }

    /**
     * Name function attached by addLevel0; it takes no arguments and works from its environment
     * alone.
     */
    private Fn addNameFn =
        new Fn("C3_addNameFn") {
            public Value ocall(Env env, Value... vals) {
                Word ret = addName(env);
                return (Value) ret;
            }
        };

    /**
     * Builds the name from three parts in order, the constant part, R's name and M's name; env is
     * addLevel0's record-less env, so R and M sit one level up.
     */
    private Word addName(final Env env) {
        Env outer = env.parent();
        EnvRecord outerFrame = outer.level();

        {
            Word[] parts = new Word[3];

            // The character array carries a trailing NUL, like the other strings passed to the
            // runtime.
            parts[0] = callWordChars(
                Clos.fromValue(Globals.getGlobal("namePartFrString")),
                "SpecializationLinearAlgebra\0".toCharArray());
            parts[1] = callWordWord(
                Clos.fromValue(Globals.getGlobal("domainName")),
                Word.U.fromValue(outerFrame.getField(0, "R")));
            parts[2] = callWordWord(
                Clos.fromValue(Globals.getGlobal("domainName")),
                Word.U.fromValue(outerFrame.getField(1, "M")));
            {
                Record partsRec;

                partsRec = new Record(ARRAY_FORMAT);
                partsRec.setField(0, "size", Value.U.fromSInt(3));
                partsRec.setField(1, "values", Value.U.fromArray(parts));
                // namePartConcat receives false and the three-part array; its result is returned
                // as the domain name.
                return callWordBoolRecord(
                    Clos.fromValue(Globals.getGlobal("namePartConcat")),
                    false,
                    partsRec);
            }
        }
    }

    /**
     * vals[0] is the domain and vals[1] a hash code.
     */
    private Fn addLevel1Fn =
        new Fn("C4_addLevel1") {
            public Value ocall(Env env, Value... vals) {
                Word ret = addLevel1(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
                return (Value) ret;
            }
        };

    /**
     * Second construction stage: creates the instance frame, computes type hashes from R and M,
     * registers one export, and binds the imported operations rankLowerBound needs: dimensions and
     * apply from M, specialization from R.
     */
    private Word addLevel1(final Env parentEnv, Word domain, Word hashCode) {
        // *** Local Variables ***
        int dimensionsHash = 0;
        int rankHash = 0;
        int specializationHash = 0;
        int applyHash = 0;
        int mHash = 0;
        int rHash = 0;
        // *** End Variables ****
        Env outer = parentEnv.parent();
        // The instance frame becomes the environment of rankLowerBound, so each call of the export
        // reads slots 1, 2 and 4 from here.
        Env env = new Env(new EnvRecord(LEVEL0_FORMAT), parentEnv);
        EnvRecord frame = env.level();
        EnvRecord outerFrame = outer.level();

        {
            // Each array holds one element (A the name, B the type hash, C the value); they are
            // filled after domainAddExports! has been called with the records that wrap them.
            Word[] exportsA = new Word[1];
            Word[] exportsB = new Word[1];
            Word[] exportsC = new Word[1];

            // *** lex variable rankLowerBound  0
            frame.setField(0, "rankLowerBound", new Clos(env, rankLowerBoundFn));
            // rHash and mHash are the runtime hashes of the argument domains, the same calls
            // addLevel0 combined.
            rHash = callIntWord(
                Clos.fromValue(Globals.getGlobal("domainHash!")),
                Word.U.fromValue(outerFrame.getField(0, "R")));
            mHash = callIntWord(
                Clos.fromValue(Globals.getGlobal("domainHash!")),
                Word.U.fromValue(outerFrame.getField(1, "M")));
            // Each type hash depends only on the hashes it names. dimensionsHash and rankHash
            // use only mHash, specializationHash uses only rHash, and applyHash uses both. So
            // the same export name gives a different type hash for each R and M.
            dimensionsHash = foamj.Math.hashCombine(33717313,
                foamj.Math.hashCombine(33717313,
                foamj.Math.hashCombine(32236,
                foamj.Math.hashCombine(mHash,
                51489085))));
            rankHash = foamj.Math.hashCombine(674797521,
                foamj.Math.hashCombine(32236,
                foamj.Math.hashCombine(mHash,
                51489085)));
            // With rHash = h the two steps give specializationHash = hashCombine(hashCombine(0,
            // hashCombine(h, 993069882)), 210397986).
            specializationHash = foamj.Math.hashCombine(0,
                foamj.Math.hashCombine(rHash,
                993069882));
            specializationHash = foamj.Math.hashCombine(specializationHash,
                210397986);
            applyHash = foamj.Math.hashCombine(rHash,
                foamj.Math.hashCombine(32236,
                foamj.Math.hashCombine(33717313,
                foamj.Math.hashCombine(33717313,
                foamj.Math.hashCombine(mHash,
                51489085)))));
            {
                Record recA;

                // Each record declares size and nsize 1 for its single-element array.
                recA = new Record(SIZED_ARRAY_FORMAT);
                recA.setField(0, "size", Value.U.fromSInt(1));
                recA.setField(1, "nsize", Value.U.fromSInt(1));
                recA.setField(2, "values", (Value) Word.U.fromArray(exportsA));
                {
                    Record recB;

                    recB = new Record(SIZED_ARRAY_FORMAT);
                    recB.setField(0, "size", Value.U.fromSInt(1));
                    recB.setField(1, "nsize", Value.U.fromSInt(1));
                    recB.setField(2, "values", (Value) Word.U.fromArray(exportsB));
                    {
                        Record recC;

                        recC = new Record(SIZED_ARRAY_FORMAT);
                        recC.setField(0, "size", Value.U.fromSInt(1));
                        recC.setField(1, "nsize", Value.U.fromSInt(1));
                        recC.setField(2, "values", (Value) Word.U.fromArray(exportsC));
                        // Arguments are passed as the domain, then the name, type-hash and value
                        // records.
                        callVoidWordRecords(
                            Clos.fromValue(Globals.getGlobal("domainAddExports!")),
                            domain,
                            recA,
                            recB,
                            recC);
                    }
                }
            }
            // *** lex variable dom  1
            frame.setField(3, "dom", (Value) Word.U.fromValue(outerFrame.getField(1, "M")));
            // *** lex variable dimensions  1
            frame.setField(2, "dimensions",
                callClosWord(
                    Clos.fromValue(Globals.getGlobal("stdGetWordRetNOp2")),
                    callWordWordIntInt(
                        Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                        Word.U.fromValue(frame.getField(3, "dom")),
                        287534419,
                        dimensionsHash)));
            // Fills the slots of the three wrapped arrays: the name id registered in the module
            // init, rankHash as its type hash, and the rankLowerBound closure from slot 0.
            exportsA[0] = Word.U.fromSInt(480164459);
            exportsB[0] = Word.U.fromSInt(rankHash);
            exportsC[0] = Word.U.fromClos(Clos.fromValue(frame.getField(0, "rankLowerBound")));
            // *** lex variable dom  2
            frame.setField(5, "dom", (Value) Word.U.fromValue(outerFrame.getField(0, "R")));
            // *** lex variable specialization  2
            frame.setField(4, "specialization",
                callClosWord(
                    Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                    callWordWordIntInt(
                        Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                        Word.U.fromValue(frame.getField(5, "dom")),
                        643860637,
                        specializationHash)));
            // *** lex variable apply  2
            frame.setField(1, "apply",
                callClosWord(
                    Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")),
                    callWordWordIntInt(
                        Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                        Word.U.fromValue(frame.getField(3, "dom")),
                        306472243,
                        applyHash)));
            // Returns the domain it was given, now with its export entry; the imported closures
            // stay in the instance frame.
            return domain;
        }
    }

    /**
     * vals[0] is the matrix m.
     */
    private Fn rankLowerBoundFn =
        new Fn("C5_rankLowerBound") {
            public Value ocall(Env env, Value... vals) {
                Word ret = rankLowerBound(env, Word.U.fromValue(vals[0]));
                return (Value) ret;
            }
        };

    // Copies the entries of m, mapped modulo a random prime, into a table and
    // returns the rank found together with a flag telling whether it is full.
    private Word rankLowerBound(final Env env, Word m) {
        // *** Local Variables ***
        Record rankRec = null;
        // State for the machine below: countA counts primes tried, countB passes per prime,
        // rowIter and colIter walk the matrix 1-based, and stateA to stateD record where each loop
        // resumes.
        Record entry = null;
        Record wrapper = null;
        boolean isNull = false;
        int rank = 0;
        int rowSlot = 0;
        int colSlot = 0;
        int rowIndex = 0;
        int colIndex = 0;
        int expectedRank = 0;
        int countA = 0;
        int stateA = 0;
        int countB = 0;
        int stateB = 0;
        int colIter = 0;
        int stateC = 0;
        int rowIter = 0;
        int stateD = 0;
        Word prime = null;
        Word mapped = null;
        Word specialized = null;
        Word result = null;
        Word dom = null;
        Word outerSize = null;
        Word innerSize = null;
        Word dimRows = null;
        Word dimCols = null;
        Word limitRows = null;
        Word limitCols = null;
        Object row = null;
        Object newRow = null;
        Object table = null;
        Clos pfunc = null;
        Clos machine = null;
        // *** End Variables ****
        Env outer = env.parent();
        Env outer2 = outer.parent();
        Env outermost = outer2.parent();
        EnvRecord frame = env.level();
        EnvRecord outermostFrame = outermost.level();

        MultiRecord dims;

        // dimensions returns two values: slot 0 sizes the table's outer array and slot 1 each row.
        dims = callMultiOne(
            Clos.fromValue(frame.getField(2, "dimensions")),
            m);
        outerSize = Word.U.fromValue(dims.getField(0, ""));
        innerSize = Word.U.fromValue(dims.getField(1, ""));
        // The table is allocated once per call and reused across every prime and pass; rows are
        // overwritten in place, never cleared.
        table = new Word[outerSize.toSInt()];
        {
            // States 50 and 51 create rows 0 to tableHigh first; for outerSize 0 tableHigh is -1
            // and no row is made.
            int tableHigh = outerSize.toSInt()-1;
            int tableIdx = 0;

            // level selects where the loop resumes; a break to one of the labels below continues
            // at the statement after that block's closing brace, so each label names the code that
            // follows it.
            int level;
            level = -1;
            for (;;) {
                attemptTest: {
                attemptInit: {
                computeRank: {
                rowTest: {
                rowInit: {
                rowNext: {
                colTest: {
                colInit: {
                rowStart: {
                colBody: {
                checkResult: {
                noResult: {
                    switch (level) {
                    // Start: keep allocating rows while tableIdx <= tableHigh, then leave
                    // attemptInit, which sets countA to 1 and moves on to state 49.
                    case -1:
                    case 50:
                        if (tableIdx <= tableHigh) {
                            level = 51; continue;
                        }
                        break attemptInit;
                    // Reached after a failed prime: stateA picks the step that advances countA;
                    // state 49 sets stateA to 4 before any pass, so this goes to state 45.
                    case 0:
                        switch (stateA) {
                        case 0:
                            level = 39; continue;
                        case 1:
                            level = 41; continue;
                        case 2:
                            level = 42; continue;
                        case 3:
                            level = 43; continue;
                        case 4:
                            level = 45; continue;
                        case 5:
                            level = 46; continue;
                        default:
                            continue;
                        }
                    // Reached after a null matrix entry: stateB picks the step that advances
                    // countB; with stateB 4 that is state 33.
                    case 1:
                        switch (stateB) {
                        case 0:
                            level = 27; continue;
                        case 1:
                            level = 29; continue;
                        case 2:
                            level = 30; continue;
                        case 3:
                            level = 31; continue;
                        case 4:
                            level = 33; continue;
                        case 5:
                            level = 34; continue;
                        default:
                            continue;
                        }
                    // States 2, 3 and 4 continue after rowInit, rowStart and computeRank
                    // respectively.
                    case 2:
                        break rowInit;
                    case 3:
                        break rowStart;
                    case 4:
                        break computeRank;
                    case 5:
                        rowIter++;
                        if (rowIter <= limitRows.toSInt()) {
                            level = 11; continue;
                        }
                        level = 4; continue;
                    case 6:
                        rowIter++;
                        if (limitRows.toSInt() <= rowIter) {
                            level = 12; continue;
                        }
                        level = 4; continue;
                    case 7:
                        rowIter++;
                        stateD = 3; rowIndex = rowIter; level = 3; continue;
                    case 8:
                        break rowTest;
                    // Row step used from state 13: 9 increments rowIter and 8 returns to the row
                    // test that follows rowTest.
                    case 9:
                        rowIter++;
                        level = 8; continue;
                    case 10:
                        rowIter++;
                        stateD = 5; rowIndex = rowIter; level = 3; continue;
                    case 11:
                        stateD = 1; rowIndex = rowIter; level = 3; continue;
                    case 12:
                        stateD = 2; rowIndex = rowIter; level = 3; continue;
                    // Starts row rowIter; stateD 4 makes the end-of-row switch go to state 9.
                    case 13:
                        stateD = 4; rowIndex = rowIter;
                        break rowStart;
                    case 14:
                        break colInit;
                    case 15:
                        break colBody;
                    // States 14 to 25 mirror the row states for columns, with stateC in place of
                    // stateD and limitCols in place of limitRows.
                    case 16:
                        break rowNext;
                    case 17:
                        colIter++;
                        if (colIter <= limitCols.toSInt()) {
                            level = 23; continue;
                        }
                        level = 16; continue;
                    case 18:
                        colIter++;
                        if (limitCols.toSInt() <= colIter) {
                            level = 24; continue;
                        }
                        level = 16; continue;
                    case 19:
                        colIter++;
                        stateC = 3; colIndex = colIter; level = 15; continue;
                    case 20:
                        break colTest;
                    case 21:
                        colIter++;
                        level = 20; continue;
                    case 22:
                        colIter++;
                        stateC = 5; colIndex = colIter; level = 15; continue;
                    case 23:
                        stateC = 1; colIndex = colIter; level = 15; continue;
                    case 24:
                        stateC = 2; colIndex = colIter; level = 15; continue;
                    // Starts column colIter; stateC 4 makes the per-entry switch go to state 21.
                    case 25:
                        stateC = 4; colIndex = colIter;
                        break colBody;
                    // Fewer rows than columns: expectedRank becomes the row count, so a 2 x 5
                    // matrix gives expectedRank 2.
                    case 26:
                        expectedRank = dimRows.toSInt();
                        level = 27; continue;
                    // Starts the first pass for this prime.
                    case 27:
                        countB = 1;
                        break;
                    // Both passes for this prime failed: result becomes null, which hands control
                    // to the stateA dispatch.
                    case 28:
                        break noResult;
                    case 29:
                        if (++countB <= 2) {
                            level = 35; continue;
                        }
                        level = 28; continue;
                    case 30:
                        if (2 <= ++countB) {
                            level = 36; continue;
                        }
                        level = 28; continue;
                    case 31:
                        countB++;
                        stateB = 3; level = 53; continue;
                    // This break leaves the switch for the countB test, so up to two passes per
                    // prime run state 37.
                    case 32:
                        break;
                    case 33:
                        countB++;
                        level = 32; continue;
                    case 34:
                        countB++;
                        stateB = 5; level = 53; continue;
                    case 35:
                        stateB = 1; level = 53; continue;
                    case 36:
                        stateB = 2; level = 53; continue;
                    // Sets stateB to 4 and falls into 53, which prepares a pass; the prime is the
                    // one chosen in state 52, so a second pass repeats with the same prime.
                    case 37:
                        stateB = 4;
                    case 53:
                        {
                            // Calls ensure on the environment of the SmallPrimeField0 closure
                            // before that closure is invoked below.
                            Clos.fromValue(outermostFrame.getField(1, "SmallPrimeField0")).getEnv().ensure();
                            Clos.fromValue(outermostFrame.getField(1, "SmallPrimeField0")).getEnv().ensure();
                            Clos.fromValue(outermostFrame.getField(1, "SmallPrimeField0")).getEnv().ensure();
                            Clos.fromValue(outermostFrame.getField(1, "SmallPrimeField0")).getEnv().ensure();
                            Clos.fromValue(outermostFrame.getField(1, "SmallPrimeField0")).getEnv().ensure();
                            Clos.fromValue(outermostFrame.getField(1, "SmallPrimeField0")).getEnv().ensure();
                            MultiRecord dims3;

                            // Fresh dimensions give the loop bounds, which are compared against
                            // 1-based indices.
                            dims3 = callMultiOne(
                                Clos.fromValue(frame.getField(2, "dimensions")),
                                m);
                            limitRows = Word.U.fromValue(dims3.getField(0, ""));
                            limitCols = Word.U.fromValue(dims3.getField(1, ""));
                            // specialization is applied to the prime field built from prime; field
                            // 2 of the returned record is the function that turns an entry into a
                            // record or null.
                            specialized = callWordWord(
                                Clos.fromValue(frame.getField(4, "specialization")),
                                callWordWord(
                                    Clos.fromValue(outermostFrame.getField(1, "SmallPrimeField0")),
                                    prime));
                            pfunc = Clos.fromValue(((Record)specialized).getField(2, "pfunc"));
                            // dom is the same prime field; its delayed export, fetched with the
                            // two constants, is the closure that maps each entry's val into the
                            // table.
                            dom = callWordWord(
                                Clos.fromValue(outermostFrame.getField(1, "SmallPrimeField0")),
                                prime);
                            machine = callClosWord(
                                Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                callWordWordIntInt(
                                    Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                    dom,
                                    33000116,
                                    510442894));
                            // Leaves rowInit so rowIter starts at 1.
                            break rowInit;
                        }
                    // Reached from state 38 after a rank was computed: skips the null assignment
                    // and tests result.
                    case 38:
                        break checkResult;
                    case 39:
                        break attemptInit;
                    // Both primes failed, so the call returns null.
                    case 40:
                        return null;
                    case 41:
                        if (++countA <= 2) {
                            level = 47; continue;
                        }
                        level = 40; continue;
                    case 42:
                        if (2 <= ++countA) {
                            level = 48; continue;
                        }
                        level = 40; continue;
                    case 43:
                        countA++;
                        stateA = 3; level = 52; continue;
                    case 44:
                        break attemptTest;
                    case 45:
                        countA++;
                        level = 44; continue;
                    case 46:
                        countA++;
                        stateA = 5; level = 52; continue;
                    case 47:
                        stateA = 1; level = 52; continue;
                    case 48:
                        stateA = 2; level = 52; continue;
                    // Starts an attempt with a new prime; stateA 4 makes a later failure resume at
                    // state 45.
                    case 49:
                        stateA = 4;
                    case 52:
                        {
                            // Each attempt asks randomPrime for a new prime, and fresh dimensions
                            // decide expectedRank, the smaller of the two sizes.
                            prime = callWord(
                                Clos.fromValue(outermostFrame.getField(4, "randomPrime")));
                            MultiRecord dims2;

                            dims2 = callMultiOne(
                                Clos.fromValue(frame.getField(2, "dimensions")),
                                m);
                            dimRows = Word.U.fromValue(dims2.getField(0, ""));
                            dimCols = Word.U.fromValue(dims2.getField(1, ""));
                            // Example: 3 x 2 skips this jump and sets expectedRank to 2; 2 x 3
                            // goes to state 26 and also gets 2.
                            if (dimRows.toSInt() < dimCols.toSInt()) {
                                level = 26; continue;
                            }
                            expectedRank = dimCols.toSInt();
                            // The break reaches the countB test after the switch, which starts
                            // pass 1 at state 37.
                            countB = 1;
                            break;
                        }
                    // Allocates one row of innerSize words and returns to the test at state 50.
                    case 51:
                        newRow = new Word[innerSize.toSInt()];
                        ((Word[])table)[tableIdx] = Word.U.fromArray(newRow);
                        tableIdx++;
                        level = 50; continue;
                    default:
                        continue;
                    }
                    // countB 1 or 2 starts another pass; countB 3 means both passes failed and
                    // falls through to result = null.
                    if (countB <= 2) {
                        level = 37; continue;
                    }
                }
                    result = null;
                }
                    // null means the pass failed on an entry; a non-null result is the wrapped
                    // pair built after rank!.
                    isNull = result == null;
                    if (isNull) {
                        level = 0; continue;
                    }
                    return result;
                }
                    // Reads entry (rowIndex, colIndex) of m through apply and passes it to pfunc;
                    // a null record abandons the rest of the pass.
                    entry = (Record) callWordWord(
                        pfunc,
                        callWordWordWord(
                            Clos.fromValue(frame.getField(1, "apply")),
                            m,
                            Word.U.fromSInt(rowIndex),
                            Word.U.fromSInt(colIndex)));
                    if (entry == null) {
                        level = 1; continue;
                    }
                    // Indices are 1-based, so column colIndex is stored at slot colIndex - 1 of
                    // the current row.
                    colSlot = colIndex-1;
                    mapped = callWordWord(
                        machine,
                        Word.U.fromValue(entry.getField(0, "val")));
                    ((Word[])row)[colSlot] = mapped;
                    // Returns to the column step chosen when the column started; with stateC 4
                    // that is state 21.
                    switch (stateC) {
                    case 0:
                        level = 14; continue;
                    case 1:
                        level = 17; continue;
                    case 2:
                        level = 18; continue;
                    case 3:
                        level = 19; continue;
                    case 4:
                        level = 21; continue;
                    case 5:
                        level = 22; continue;
                    default:
                        continue;
                    }
                }
                    // Row rowIndex lives at table slot rowIndex - 1; row is that slot's array,
                    // which the column loop writes into.
                    rowSlot = rowIndex-1;
                    row = Word.U.toArray(((Word[])table)[rowSlot]);
                }
                    // Each row's column loop restarts at 1.
                    colIter = 1;
                }
                    // Column test: while colIter <= limitCols state 25 handles the next entry;
                    // otherwise the row ends and the stateD switch decides the next step.
                    if (colIter <= limitCols.toSInt()) {
                        level = 25; continue;
                    }
                }
                    // End of a row: with stateD 4 this goes to state 9, which advances to the next
                    // row.
                    switch (stateD) {
                    case 0:
                        level = 2; continue;
                    case 1:
                        level = 5; continue;
                    case 2:
                        level = 6; continue;
                    case 3:
                        level = 7; continue;
                    case 4:
                        level = 9; continue;
                    case 5:
                        level = 10; continue;
                    default:
                        continue;
                    }
                }
                    // The row loop starts at 1 on every pass.
                    rowIter = 1;
                }
                    // Once rowIter exceeds limitRows the table is complete and control falls to
                    // the rank computation.
                    if (rowIter <= limitRows.toSInt()) {
                        level = 13; continue;
                    }
                }
                    // rank! is resolved on its first call by lazyGetter; it receives the filled
                    // table, the dimensions and the prime.
                    rank = callWordWordWordWord(
                        Clos.fromValue(outermostFrame.getField(6, "rank!")),
                        Word.U.fromArray(table),
                        dimRows,
                        dimCols,
                        prime).toSInt();
                    // Example: for a 3 x 2 matrix with expectedRank 2, rank 2 gives the pair
                    // (true, 2) and rank 1 gives (false, 1).
                    rankRec = new Record(PAIR_FORMAT);
                    rankRec.setField(0, "", (Value) Word.U.fromBool(rank == expectedRank));
                    rankRec.setField(1, "", (Value) Word.U.fromSInt(rank));
                    wrapper = new Record(VALUE_FORMAT);
                    wrapper.setField(0, "val", (Value) Word.U.fromRec(rankRec));
                    result = Word.U.fromRec(wrapper);
                    // State 38 skips the null assignment, so the wrapper is returned after the
                    // null test.
                    level = 38; continue;
                }
                    // Reached once, after the table rows are allocated, to begin the first
                    // attempt.
                    countA = 1;
                }
                // countA 3 means two primes were tried without a complete pass.
                if (countA > 2) {
                    return null;
                }
                // State 49 picks a new prime and starts its passes.
                level = 49;
            }
        }
    }

    private Fn lazyFnGetterFn =
        new Fn("C6_lazyFnGetter") {
            public Value ocall(Env env, Value... vals) {
                Clos ret = lazyFnGetter(env, Word.U.fromValue(vals[0]));
                return ret;
            }
        };

    /**
     * Wraps a getter in a self-replacing closure: the returned self closure starts out running
     * lazyGetter and, once the getter has been called, is rebound to the resolved closure's
     * program and environment.
     */
    private Clos lazyFnGetter(final Env parentEnv, Word init) {
        Env env = new Env(new EnvRecord(LAZY_GETTER_FORMAT), parentEnv);
        EnvRecord frame = env.level();

        // getter is called with no arguments and must return the closure that self becomes.
        frame.setField(0, "getter", (Clos) init);
        frame.setField(1, "flag", Value.U.fromBool(false));
        frame.setField(2, "self", new Clos(env, lazyGetterFn));
        // The env's info slot holds a second closure that resolves without calling; lazyGetter2
        // clears this slot when it runs.
        env.setInfo(Word.U.fromClos(new Clos(env, lazyGetter2Fn)));
        return Clos.fromValue(frame.getField(2, "self"));
    }

    private Fn lazyGetterFn =
        new Fn("C7_lazyGetter") {
            public Value ocall(Env env, Value... vals) {
                Word ret = lazyGetter(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]), Word.U.fromValue(vals[2]), Word.U.fromValue(vals[3]));
                return (Value) ret;
            }
        };

    /**
     * First call through self: resolves the getter, rebinds self in place, then calls self with
     * the same four arguments, which now runs the resolved program.
     */
    private Word lazyGetter(final Env env, Word first, Word second, Word third, Word fourth) {
        // *** Local Variables ***
        Clos resolved = null;
        // *** End Variables ****
        EnvRecord frame = env.level();

        int level;
        level = -1;
        for (;;) {
            switch (level) {
            case -1:
                // flag already true: resolution is skipped and the call is forwarded.
                if (frame.getField(1, "flag").toBool()) {
                    level = 0; break;
                }
                resolved = (Clos)callWord(Clos.fromValue(frame.getField(0, "getter")));
                // Env is rebound before prog and flag is set after both, so the forwarding call
                // below runs with the resolved pair.
                Clos.fromValue(frame.getField(2, "self")).setEnv(resolved.getEnv());
                Clos.fromValue(frame.getField(2, "self")).setProg(resolved.getProg());
                frame.setField(1, "flag", Value.U.fromBool(true));
            case 0:
                break;
            }
            // Because self now runs the resolved program, later calls through the same Clos object
            // no longer enter this method.
            return callWordWordWordWord(Clos.fromValue(frame.getField(2, "self")), first, second, third, fourth);
        }
    }

    private Fn lazyGetter2Fn =
        new Fn("C8_lazyGetter2") {
            public Value ocall(Env env, Value... vals) {
                lazyGetter2(env);
                return null;
            }
        };

    /**
     * Performs the same resolution as lazyGetter without forwarding a call, then clears the env
     * info slot that held this closure.
     */
    private void lazyGetter2(final Env env) {
        // *** Local Variables ***
        Clos resolved = null;
        // *** End Variables ****
        EnvRecord frame = env.level();

        int level;
        level = -1;
        for (;;) {
            switch (level) {
            case -1:
                if (frame.getField(1, "flag").toBool()) {
                    level = 0; break;
                }
                resolved = (Clos)callWord(Clos.fromValue(frame.getField(0, "getter")));
                // Here flag is set before rebinding, the reverse of lazyGetter; either way self
                // ends up bound to resolved.
                frame.setField(1, "flag", Value.U.fromBool(true));
                Clos.fromValue(frame.getField(2, "self")).setEnv(resolved.getEnv());
                Clos.fromValue(frame.getField(2, "self")).setProg(resolved.getProg());
                env.setInfo(null);
            case 0:
                break;
            }
            return;
        }
    }

    private Fn modpogeMinusInitFn =
        new Fn("C9_sit__modpoge_MINUS_init") {
            public Value ocall(Env env, Value... vals) {
                Word ret = modpogeMinusInit(env, vals[0].toSInt());
                return (Value) ret;
            }
        };

    /**
     * Runs the sit_modpoge loader on the first call, guarded by module slot 8, and returns the
     * global that module publishes.
     */
    private Word modpogeMinusInit(final Env env, int idx) {
        EnvRecord frame = env.level();

        int level;
        level = -1;
        for (;;) {
            switch (level) {
            case -1:
                // The flag is set before the loader runs, so a call that re-enters during loading
                // goes straight to the global lookup.
                if (frame.getField(8, "").toBool()) {
                    level = 0; break;
                }
                frame.setField(8, "", Value.U.fromBool(true));
                callVoid(sit_modpoge_init);
            case 0:
                break;
            }
            // The global is read on each call, after any load has finished.
            return Word.U.fromValue(Globals.getGlobal("sit_modpoge_ModulopGaussElimination_052249403"));
        }
    }

    private Fn primgenMinusInitFn =
        new Fn("C10_sit__primgen_MINUS_init") {
            public Value ocall(Env env, Value... vals) {
                Word ret = primgenMinusInit(env, vals[0].toSInt());
                return (Value) ret;
            }
        };

    /**
     * Same load-once pattern for sit_primgen, guarded by module slot 9.
     */
    private Word primgenMinusInit(final Env env, int idx) {
        EnvRecord frame = env.level();

        int level;
        level = -1;
        for (;;) {
            switch (level) {
            case -1:
                if (frame.getField(9, "").toBool()) {
                    level = 0; break;
                }
                frame.setField(9, "", Value.U.fromBool(true));
                callVoid(sit_primgen_init);
            case 0:
                break;
            }
            return Word.U.fromValue(Globals.getGlobal("sit_primgen_LazyHalfWordSizePrimes_283632075"));
        }
    }

    private Fn spf0MinusInitFn =
        new Fn("C11_sit__spf0_MINUS_init") {
            public Value ocall(Env env, Value... vals) {
                Word ret = spf0MinusInit(env, vals[0].toSInt());
                return (Value) ret;
            }
        };

    /**
     * Same load-once pattern for sit_spf0, guarded by module slot 10; the global is returned as a
     * closure.
     */
    private Word spf0MinusInit(final Env env, int idx) {
        EnvRecord frame = env.level();

        int level;
        level = -1;
        for (;;) {
            switch (level) {
            case -1:
                if (frame.getField(10, "").toBool()) {
                    level = 0; break;
                }
                frame.setField(10, "", Value.U.fromBool(true));
                callVoid(sit_spf0_init);
            case 0:
                break;
            }
            return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_spf0_SmallPrimeField0_108941428")));
        }
    }

    /**
     * Each helper below boxes its arguments into a Value array for Clos.call and converts the
     * result; this one expects a multiple-value result read by slot index.
     */
    private static MultiRecord callMultiOne(Clos _0, Word _1) {
        Value result = _0.call(new Value[] { (Value) _1 });
        return result.toMulti();
    }

    private static Word callWord(Clos _0) {
        Value result = _0.call(new Value[] {});
        return Word.U.fromValue(result);
    }

    private static Word callWordWordWordWord(Clos _0, Word _1, Word _2, Word _3, Word _4) {
        Value result = _0.call(new Value[] { (Value) _1, (Value) _2, (Value) _3, (Value) _4 });
        return Word.U.fromValue(result);
    }

    private static void callVoidWordRecords(Clos _0, Word _1, Record _2, Record _3, Record _4) {
        _0.call(new Value[] { (Value) _1, _2, _3, _4 });
    }

    private static Word callWordChars(Clos _0, char[] _1) {
        Value result = _0.call(new Value[] { Value.U.fromArray(_1) });
        return Word.U.fromValue(result);
    }

    private static Word callWordWord(Clos _0, Word _1) {
        Value result = _0.call(new Value[] { (Value) _1 });
        return Word.U.fromValue(result);
    }

    /**
     * The Java boolean is converted with Value.U.fromBool before the call.
     */
    private static Word callWordBoolRecord(Clos _0, final boolean _1, Record _2) {
        Value result = _0.call(new Value[] { Value.U.fromBool(_1), _2 });
        return Word.U.fromValue(result);
    }

    private static Word callWordWordClos(Clos _0, Word _1, Clos _2) {
        Value result = _0.call(new Value[] { (Value) _1, _2 });
        return Word.U.fromValue(result);
    }

    /**
     * The result is converted to a signed int, as used for domain hashes.
     */
    private static int callIntWord(Clos _0, Word _1) {
        Value result = _0.call(new Value[] { (Value) _1 });
        return result.toSInt();
    }

    private static Word callWordWordInt(Clos _0, Word _1, final int _2) {
        Value result = _0.call(new Value[] { (Value) _1, Value.U.fromSInt(_2) });
        return Word.U.fromValue(result);
    }

    /**
     * Two-argument form of the multiple-value call, used for rtCacheCheck.
     */
    private static MultiRecord callMultiTwo(Clos _0, Word _1, Word _2) {
        Value result = _0.call(new Value[] { (Value) _1, (Value) _2 });
        return result.toMulti();
    }

    private static Word callWordClos(Clos _0, Clos _1) {
        Value result = _0.call(new Value[] { _1 });
        return Word.U.fromValue(result);
    }

    private static Word callWordWordWord(Clos _0, Word _1, Word _2, Word _3) {
        Value result = _0.call(new Value[] { (Value) _1, (Value) _2, (Value) _3 });
        return Word.U.fromValue(result);
    }

    private static Word callWordInt(Clos _0, final int _1) {
        Value result = _0.call(new Value[] { Value.U.fromSInt(_1) });
        return Word.U.fromValue(result);
    }

    private static void callVoid(Clos _0) {
        _0.call(new Value[] {});
    }

    private static void callVoidWords(Clos _0, Word _1, Word _2) {
        _0.call(new Value[] { (Value) _1, (Value) _2 });
    }

    private static Word callWordClosInt(Clos _0, Clos _1, final int _2) {
        Value result = _0.call(new Value[] { _1, Value.U.fromSInt(_2) });
        return Word.U.fromValue(result);
    }

    private static Word callWordWordIntInt(Clos _0, Word _1, int _2, final int _3) {
        Value result = _0.call(new Value[] { (Value) _1, Value.U.fromSInt(_2), Value.U.fromSInt(_3) });
        return Word.U.fromValue(result);
    }

    /**
     * The result is converted back to a closure so it can be stored in a frame and called later.
     */
    private static Clos callClosWord(Clos _0, Word _1) {
        Value result = _0.call(new Value[] { (Value) _1 });
        return Clos.fromValue(result);
    }
}
