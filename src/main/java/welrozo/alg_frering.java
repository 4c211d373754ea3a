/*
 * Builds and registers the parameterised category FreeRRing(R) on the foamj runtime. run calls the
 * entry closure, and its runInit loads the runtime and registers two export names. runInit then
 * fills a thirteen-slot frame with handles to six dependent categories, a cache slot and six load
 * flags, and publishes freeRRingFn as a global. Calling that global with R goes through freeRRing,
 * which returns a cached category for R or makes one through categoryMake, with setupCategory and
 * defhash as callbacks. setupCategory reads R from its parent frame and the dependency handles
 * from its grandparent frame, picks the parents R qualifies for, and wires the ground? and
 * optional inv exports to closures that read coerce, leadingCoefficient, = and inv from the setup
 * frame. Each dependency module is loaded at most once, guarded by a flag in the init frame.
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
 * Defines the category FreeRRing(R).
 */

public class alg_frering implements FoamClass {
    /**
     * Layout of a plain array record, a count followed by the array; used only for the one-element
     * cache key built in freeRRing.
     */
    private static Format ARRAY_RECORD_FORMAT = new Format(2); // 0:size 1:values

    /**
     * Layout of the size/nsize/values records passed to rtAddStrings, categoryAddExports! and
     * categoryAddParents!; every use here sets size and nsize to the same count as the wrapped
     * array.
     */
    private static Format SIZED_ARRAY_FORMAT = new Format(3); // 0:size 1:nsize 2:values

    /**
     * Frame made by setupCategory for each new category; isGround and inv read slots 2, 3, 4 and 6
     * from it, and setupCategory sets all four before it returns.
     */
    private static Format SETUP_FRAME_FORMAT = new Format(8); // 0:% 1:inv 2:coerce 3:leadingCoefficient 4:= 5:hash of % 6:inv of R 7:dom

    /**
     * Frame made by freeRRing for one call; slot 0 holds R, and this frame becomes the parent
     * frame seen by setupCategory and defhash.
     */
    private static Format FREE_RRING_FRAME_FORMAT = new Format(1); // 0:R

    /**
     * Frame made by runInit; setupCategory reaches slots 0-5 as its grandparent frame, freeRRing
     * reaches slot 6, and slots 7-12 are the flags of the lazy loader methods for qring, freelar,
     * char0, freemod, charp and rring, in that order.
     */
    private static Format INIT_FRAME_FORMAT = new Format(13); // 0:FiniteCharacteristic 1:CharacteristicZero 2:FreeLinearArithmeticType 3:FreeModule 4:RRing 5:RittRing 6:cache 7-12:loaded flags
    /**
     * Closure around initFn with no environment; run invokes it, so the frame made in runInit gets
     * a null parent.
     */
    private Clos algFreeRRingInit;
    /**
     * Loader closures from the context, one per dependent module; runtime is loaded by runInit,
     * each of the others only by its matching lazy loader method.
     */
    private Clos runtimeInit;
    private Clos sitQringInit;
    private Clos sitFreelarInit;
    private Clos sitChar0Init;
    private Clos sitFreemodInit;
    private Clos sitCharpInit;
    private Clos algRringInit;
    private FoamContext ctxt;

    /**
     * Creates a new instance of alg_frering
     */
    public alg_frering(FoamContext ctxt) {
        this.ctxt = ctxt;
        // initFn is an instance field, so its initializer has already run when the constructor
        // body reaches this line.
        this.algFreeRRingInit = new Clos(null, this.initFn);
        this.runtimeInit = ctxt.createLoadFn("runtime");
        this.sitQringInit = ctxt.createLoadFn("sit_qring");
        this.sitFreelarInit = ctxt.createLoadFn("sit_freelar");
        this.sitChar0Init = ctxt.createLoadFn("sit_char0");
        this.sitFreemodInit = ctxt.createLoadFn("sit_freemod");
        this.sitCharpInit = ctxt.createLoadFn("sit_charp");
        this.algRringInit = ctxt.createLoadFn("alg_rring");
    }

    /**
     * Calls the entry point of the module.
     */
    public void run() {
        // Passes the closure's own environment and no arguments; all the work happens in runInit.
        algFreeRRingInit.getProg().ocall(algFreeRRingInit.getEnv(),
                new Value[]{});
    }
    private Fn initFn = new Fn("C0_alg__frering") {
        @Override
        public Value ocall(Env env, Value ... vals) {
            runInit(env);
            return null;
        }
    };

    /**
     * Fills the init frame that every later closure of this module shares: the cache slot, the
     * load flags and the six dependency handles.
     */
    private void runInit(Env parent) {
        Clos freemodInit = null;
        Clos freelarInit = null;
        Clos rringInit = null;
        Clos char0Init = null;
        Clos charpInit = null;
        Clos qringInit = null;

        // Every closure created below captures env, which is how freeRRing, setupCategory and the
        // loaders reach this same frame.
        Env env = new Env(new EnvRecord(INIT_FRAME_FORMAT), parent);
        EnvRecord frame = env.level();

        // Loads the runtime module before any of the Globals lookups below are made.
        callVoid(runtimeInit);

        // The module's own global is rebound to the closure found under noOperation.
        Globals.setGlobal("alg_frering", Clos.fromValue(Globals.getGlobal("noOperation")));

        {
            // All six loader closures share env, so the flags they keep in slots 7-12 persist from
            // one call to the next.
            freemodInit = new Clos(env, sitFreemodInitFn);
            freelarInit = new Clos(env, sitFreelarInitFn);
            rringInit = new Clos(env, algRringInitFn);
            char0Init = new Clos(env, sitChar0InitFn);
            charpInit = new Clos(env, sitCharpInitFn);
            qringInit = new Clos(env, sitQringInitFn);

            // FreeRRing
            frame.setField(6, "", (Value) null);
            // Slot 6 was just cleared to null, which freeRRing treats as no cache yet and fills on
            // its first call.
            Globals.setGlobal("alg_frering_FreeRRing_884754540", new Clos(env, freeRRingFn));
            // Tags the program with the same constant that defhash and the first export hash
            // combine with the hash of R.
            Clos.fromValue(Globals.getGlobal("alg_frering_FreeRRing_884754540")).getProg().setInfo(0, 677065493);

            // Flags telling whether each dependent module has been loaded
            frame.setField(7, "", Value.U.fromBool(false));
            // Slots 7-12 start false; each lazy loader sets its own slot to true before it loads
            // its module.
            frame.setField(8, "", Value.U.fromBool(false));
            frame.setField(9, "", Value.U.fromBool(false));
            frame.setField(10, "", Value.U.fromBool(false));
            frame.setField(11, "", Value.U.fromBool(false));
            frame.setField(12, "", Value.U.fromBool(false));

            // Register the export names with their hashes
            Word[] hashes = new Word[2];
            Word[] names = new Word[2];
            // The two arrays are parallel, each entry pairing a hash with a NUL-terminated name;
            // the same two hash values reappear in setupCategory as the ids of the inv and ground?
            // exports.
            hashes[0] = Word.U.fromSInt(318722696);
            names[0] = Word.U.fromArray("inv\0".toCharArray());
            hashes[1] = Word.U.fromSInt(306776237);
            names[1] = Word.U.fromArray("ground?\0".toCharArray());
            // Both records report size and nsize 2, matching the two array entries.
            Record hashesRec = new Record(SIZED_ARRAY_FORMAT);
            hashesRec.setField(0, "size", Value.U.fromSInt(2));
            hashesRec.setField(1, "nsize", Value.U.fromSInt(2));
            hashesRec.setField(2, "values", (Value) Word.U.fromArray(hashes));
            Record namesRec = new Record(SIZED_ARRAY_FORMAT);
            namesRec.setField(0, "size", Value.U.fromSInt(2));
            namesRec.setField(1, "nsize", Value.U.fromSInt(2));
            namesRec.setField(2, "values", (Value) Word.U.fromArray(names));
            callVoidWordWord(Clos.fromValue(Globals.getGlobal("rtAddStrings")),
                    Word.U.fromRec(hashesRec),
                    Word.U.fromRec(namesRec));

            // rtDelayedInit! wraps freemodInit with argument 0, and stdGetWordRetWord0 turns the
            // result into a closure that setupCategory later calls with R alone to get the
            // FreeModule(R) parent.
            frame.setField(3, "FreeModule",
                    callClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                    callWordClosInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
                    freemodInit, 0)));

            // Same delayed pattern as FreeModule; setupCategory applies this closure to R for
            // parent slot 1.
            frame.setField(2, "FreeLinearArithmeticType",
                    callClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                    callWordClosInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
                    freelarInit, 0)));

            // Same delayed pattern; setupCategory applies this closure to R only when R passes the
            // first export test.
            frame.setField(4, "RRing",
                    callClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                    callWordClosInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
                    rringInit, 0)));

            // Unlike the three handles above, these lazy handles are stored as plain values, and
            // setupCategory puts them straight into the parents array without applying them to R.
            frame.setField(1, "CharacteristicZero",
                    (Value) callWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")),
                    char0Init, 0));

            frame.setField(0, "FiniteCharacteristic",
                    (Value) callWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")),
                    charpInit, 0));

            frame.setField(5, "RittRing",
                    (Value) callWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")),
                    qringInit, 0));
        }
    }

    private Fn freeRRingFn =
    new Fn("C1_FreeRRing") {

        @Override
        public Value ocall(Env env, Value... vals) {
            // Only vals[0] is read; extra arguments are ignored, and a call with no arguments
            // throws ArrayIndexOutOfBoundsException.
            Word ret = freeRRing(env, Word.U.fromValue(vals[0]));
            return (Value) ret;
        }
    };

    // Builds the category FreeRRing(R), caching one instance per R
    private Word freeRRing(
            Env parent,
            Word R) {
        Word result = null;
        Word cached = null;
        boolean _found = false;
        // parent is the init env captured by the published closure, so parentFrame slot 6 is one
        // cache shared by every R.
        Env env = new Env(new EnvRecord(FREE_RRING_FRAME_FORMAT), parent);
        EnvRecord frame = env.level();
        EnvRecord parentFrame = parent.level();

        frame.setField(0, "R", (Value) R);

        // rArgs is the cache key, a one-element record whose array gets R in state 1, just before
        // the lookup.
        Word[] rValues = new Word[1];
        Record rArgs = new Record(ARRAY_RECORD_FORMAT);
        rArgs.setField(0, "size", Value.U.fromSInt(1));
        rArgs.setField(1, "values", Value.U.fromArray(rValues));
        int target = -1;
        // State loop: -1 checks that the cache exists, 3 creates it, 1 looks R up and on a miss
        // builds and adds, and 0 returns a hit. First call: -1 sees null, 3 makes the cache, 1
        // misses, builds and adds. A later call whose key the cache finds goes -1, 1, 0.
        while (true) {
            switch (target) {
                case -1:
                    // The cache is created on first use
                    if (Word.U.fromValue(parentFrame.getField(6, "")) == null) {
                        target = 3;
                        continue;
                    }
                // When the cache already exists, case -1 falls through to here without a continue.
                case 1:
                    rValues[0] = Word.U.fromValue(frame.getField(0, "R"));
                    // rtCacheCheck answers with two fields: the stored value at 0 and a found flag
                    // at 1.
                    MultiRecord cacheCheck =
                            callMultiWordWord(Clos.fromValue(Globals.getGlobal("rtCacheCheck")),
                            Word.U.fromValue(parentFrame.getField(6, "")),
                            Word.U.fromRec(rArgs));
                    result =
                            Word.U.fromValue(cacheCheck.getField(0, "value"));
                    cached =
                            Word.U.fromValue(cacheCheck.getField(1, "found"));

                    _found = cached.toBool();
                    if (_found) {
                        target = 0;
                        continue;
                    }

                    // On a miss, categoryMake gets setupCategory and defhash as closures over this
                    // call's frame, so both read this R; the name comes from rtSingleParamNameFn
                    // given the label and R.
                    result =
                            callWordClosClosWord(
                            Clos.fromValue(Globals.getGlobal("categoryMake")),
                            new Clos(env, categorySetupFn),
                            new Clos(env, defhashFn),
                            callWordChars(
                            Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")),
                            "FreeRRing\0".toCharArray(),
                            Word.U.fromValue(frame.getField(0, "R"))));
                    // The value returned by rtCacheAdd, not the one from categoryMake, is what
                    // this call returns.
                    result =
                            callWordWordWordWord(
                            Clos.fromValue(Globals.getGlobal("rtCacheAdd")),
                            Word.U.fromValue(parentFrame.getField(6, "")),
                            Word.U.fromRec(rArgs),
                            result);
                    // break leaves the switch and the break after it leaves the loop, so a miss
                    // returns result at the end rather than through case 0.
                    break;
                case 0:
                    return result;
                // The new cache is stored in the init frame, where later calls for any R find it;
                // control then goes to the lookup in state 1.
                case 3:
                    parentFrame.setField(6, "", (Value) callWordInt(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")),
                            15));
                    target = 1;
                    continue;
                default:
                    break;
            }
            break;
        }
        return result;
    }

    private Fn defhashFn =
    new Fn("C2_defhash0") {

        @Override
        public Value ocall(Env env, Value... vals) {
            int ret = defhash(env);
            return Value.U.fromSInt(ret);
        }
    };

    // Hash of FreeRRing(R), derived from the hash of R
    private int defhash(Env parent) {
        // parent is the frame of the freeRRing call that created this closure, so slot 0 is that
        // call's R; the constant combined here is the one set as program info in runInit.
        EnvRecord parentFrame = parent.level();
        return foamj.Math.hashCombine(
                callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")),
                Word.U.fromValue(parentFrame.getField(0, "R"))),
                677065493);
    }

    private Fn categorySetupFn =
    new Fn("C3_FreeRRing") {

        @Override
        public Value ocall(Env env, Value... vals) {
            // The first two arguments become self, the category being filled, and dom, which
            // setupCategory stores as % in slot 0 of its frame.
            setupCategory(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
            return null;
        }
    };

    // Adds the exports and parent categories of FreeRRing(R) to self
    private void setupCategory(
            Env parent,
            Word self,
            Word dom) {
        Record parentsRec = null;
        int rHash = 0;

        int idx1 = 0;

        int idx2 = 0;

        int idx3 = 0;

        int idx4 = 0;

        int keyHash = 0;

        int keyHash2 = 0;

        int unitHash = 0;

        int invInitHash = 0;

        int invHash = 0;

        int coerceHash = 0;

        int leadingHash = 0;

        int eqHash = 0;
        int rHash0 = 0;

        Word rCheck1 = null;
        Word rCheck2 = null;
        Word rCheck3 = null;
        Word rCheck4 = null;
        EnvRecord frame = null;
        EnvRecord parentFrame = null;
        EnvRecord grandFrame = null;

        Clos groundFn = null;

        Clos invLocalFn = null;

        // Three frame levels are used: the new setup frame (%, the looked-up operations, the hash
        // of %), the freeRRing frame holding R, and its parent, the init frame holding the
        // dependency handles.
        Env grand = parent.parent();
        Env env = new Env(new EnvRecord(SETUP_FRAME_FORMAT), parent);
        frame = env.level();
        parentFrame = parent.level();
        grandFrame = grand.level();

        // Parallel export arrays of three slots: 0 for %, 1 for ground?, 2 for inv; slot 2 is
        // written only when R passes the last export test.
        Word[] exportIds = new Word[3];
        Word[] exportHashes = new Word[3];
        Word[] exportDefs = new Word[3];

        frame.setField(0, "%", (Value) dom);

        // The hash of % is computed once and kept in slot 5; keyHash, invHash, coerceHash and
        // eqHash all start from it.
        frame.setField(5, "",
                Value.U.fromSInt(
                callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")),
                Word.U.fromValue(frame.getField(0, "%")))));

        // Six parent slots: 0 and 1 are always filled, and 2 to 5 are filled or set to null by the
        // state loop below.
        Word[] parents = new Word[6];
        groundFn = new Clos(env, groundPredicateFn);
        invLocalFn = new Clos(env, invFn);
        // rHash0 and rHash are both the hash of R; rHash0 feeds invInitHash, coerceHash and
        // leadingHash, and rHash feeds the export hash of %.
        rHash0 = callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")),
                Word.U.fromValue(parentFrame.getField(0, "R")));
        rHash = callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")),
                Word.U.fromValue(parentFrame.getField(0, "R")));
        // keyHash and keyHash2 are intermediate values: keyHash2 feeds unitHash and leadingHash,
        // and keyHash feeds eqHash.
        keyHash =
                foamj.Math.hashCombine(
                frame.getField(5, "").toSInt(),
                51489085);
        keyHash2 =
                foamj.Math.hashCombine(32236, keyHash);
        unitHash =
                foamj.Math.hashCombine(740244383, keyHash2);
        // invInitHash keys the lookup of inv on R, while invHash keys the lookup and export of inv
        // on %; they share a constant and differ only in which domain hash they start from.
        invInitHash =
                foamj.Math.hashCombine(rHash0, 512110924);
        invHash =
                foamj.Math.hashCombine(
                frame.getField(5, "").toSInt(),
                512110924);
        // Like the other hashes here, coerceHash is built only from the hashes of R and % and
        // fixed constants.
        coerceHash =
                foamj.Math.hashCombine(
                frame.getField(5, "").toSInt(),
                foamj.Math.hashCombine(32236,
                foamj.Math.hashCombine(rHash0, 51489085)));
        leadingHash =
                foamj.Math.hashCombine(rHash0, keyHash2);
        eqHash =
                foamj.Math.hashCombine(740244383,
                foamj.Math.hashCombine(32236,
                foamj.Math.hashCombine(
                frame.getField(5, "").toSInt(), keyHash)));
        // The records wrap the three export arrays before any slot is written; the slots are
        // assigned after categoryAddExports! returns.
        Record exportIdsRec = new Record(SIZED_ARRAY_FORMAT);
        exportIdsRec.setField(0, "size", Value.U.fromSInt(3));
        exportIdsRec.setField(1, "nsize", Value.U.fromSInt(3));
        exportIdsRec.setField(2, "values", (Value) Word.U.fromArray(exportIds));
        Record exportHashesRec = new Record(SIZED_ARRAY_FORMAT);
        exportHashesRec.setField(0, "size", Value.U.fromSInt(3));
        exportHashesRec.setField(1, "nsize", Value.U.fromSInt(3));
        exportHashesRec.setField(2, "values", (Value) Word.U.fromArray(exportHashes));
        Record exportDefsRec = new Record(SIZED_ARRAY_FORMAT);
        exportDefsRec.setField(0, "size", Value.U.fromSInt(3));
        exportDefsRec.setField(1, "nsize", Value.U.fromSInt(3));
        exportDefsRec.setField(2, "values", (Value) Word.U.fromArray(exportDefs));
        callVoidWordRecords(
                Clos.fromValue(Globals.getGlobal("categoryAddExports!")),
                self,
                exportIdsRec, exportHashesRec, exportDefsRec);

        // %
        exportIds[0] = Word.U.fromSInt(51482908);
        // Export 0 is % itself, hashed from the hash of R with the same constant that defhash
        // uses.
        exportHashes[0] = Word.U.fromSInt(foamj.Math.hashCombine(rHash, 677065493));
        exportDefs[0] = Word.U.fromValue(frame.getField(0, "%"));

        // FreeModule(R)
        parents[0] =
                callWord(Clos.fromValue(grandFrame.getField(3, "FreeModule")),
                Word.U.fromValue(parentFrame.getField(0, "R")));

        // FreeLinearArithmeticType(R)
        parents[1] =
                callWord(Clos.fromValue(grandFrame.getField(2, "FreeLinearArithmeticType")),
                Word.U.fromValue(parentFrame.getField(0, "R")));
        // The remaining parents are added only when R exports the matching
        // category; unused slots are cleared.
        {
            // rVal is read once for the first test; each later test rereads slot 0 of the parent
            // frame.
            Word rVal = Word.U.fromValue(parentFrame.getField(0, "R"));

            // State loop choosing parents 2-5. Each test calls domainTestExport! on R with a fixed
            // id pair; a pass stores the parent, and a fail nulls its slot through a small counter
            // loop. Example: if R fails the first test, idx1 = 2 and the switch breaks. The code
            // after the switch nulls parents[2] and sets idx1 = 3. State 1 breaks again, and 3 ==
            // idx1 sends control to state 2.
            int target = -1;
            while (true) {
                switch (target) {
                    case -1:
                        if (
                                callBoolWordInts(
                                Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                rVal, 51482908, 177357108)) {
                            target = 0;
                            continue;
                        }
                        // A failed first test leaves idx1 at 2 and breaks to the clearing code
                        // after the switch.
                        idx1 = 2;
                        break;
                    case 0:

                        // RRing(R)
                        parents[2] =
                                callWord(Clos.fromValue(grandFrame.getField(4, "RRing")),
                                Word.U.fromValue(parentFrame.getField(0, "R")));
                        // idx1 = 3 marks slot 2 as done, so the code after the switch skips
                        // clearing and goes to state 2.
                        idx1 = 3;
                        target = 1;
                        continue;
                    case 1:
                        break;
                    case 2:
                        rCheck1 = Word.U.fromValue(parentFrame.getField(0, "R"));
                        if (
                                callBoolWordInts(
                                Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                rCheck1, 51482908, 658618027)) {
                            target = 3;
                            continue;
                        }
                        // A failed test sets idx2 = 3 and falls into state 4, which nulls
                        // parents[3] and advances idx2 to 4, the stop value.
                        idx2 = 3;
                    case 4:
                        if (4 == idx2) {
                            target = 5;
                            continue;
                        }
                        parents[idx2] = null;
                        idx2 += 1;
                        target = 4;
                        continue;
                    case 3:

                        // CharacteristicZero
                        parents[3] = Word.U.fromValue(grandFrame.getField(1, "CharacteristicZero"));
                        // Setting idx2 to the stop value 4 means state 4 clears nothing and moves
                        // on to state 5.
                        idx2 = 4;
                        target = 4;
                        continue;
                    case 5:
                        rCheck2 = Word.U.fromValue(parentFrame.getField(0, "R"));
                        if (
                                callBoolWordInts(
                                Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                rCheck2, 51482908, 909370172)) {
                            target = 6;
                            continue;
                        }
                        // Same pattern for slot 4: idx3 runs from 4 to the stop value 5, then
                        // state 8.
                        idx3 = 4;
                    case 7:
                        if (5 == idx3) {
                            target = 8;
                            continue;
                        }
                        parents[idx3] = null;
                        idx3 += 1;
                        target = 7;
                        continue;
                    case 6:

                        // FiniteCharacteristic
                        parents[4] = Word.U.fromValue(grandFrame.getField(0, "FiniteCharacteristic"));
                        idx3 = 5;
                        target = 7;
                        continue;
                    case 8:
                        rCheck3 = Word.U.fromValue(parentFrame.getField(0, "R"));
                        if (
                                callBoolWordInts(
                                Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                rCheck3, 51482908, 571695739)) {
                            target = 9;
                            continue;
                        }
                        // Same pattern for slot 5: idx4 runs from 5 to the stop value 6, then
                        // state 11.
                        idx4 = 5;
                    case 10:
                        if (6 == idx4) {
                            target = 11;
                            continue;
                        }
                        parents[idx4] = null;
                        idx4 += 1;
                        target = 10;
                        continue;
                    case 9:

                        // RittRing
                        parents[5] = Word.U.fromValue(grandFrame.getField(5, "RittRing"));
                        idx4 = 6;
                        target = 10;
                        continue;
                    case 11:
                        // All six slots now hold either a parent or null; the record lists all
                        // six, nulls included.
                        parentsRec = new Record(SIZED_ARRAY_FORMAT);
                        parentsRec.setField(0, "size", Value.U.fromSInt(6));
                        parentsRec.setField(1, "nsize", Value.U.fromSInt(6));
                        parentsRec.setField(2, "values", (Value) Word.U.fromArray(parents));
                        // The third argument is %, taken from the setup frame.
                        callWordWordRecordWord(Clos.fromValue(Globals.getGlobal("categoryAddParents!")),
                                self,
                                parentsRec,
                                Word.U.fromValue(frame.getField(0, "%")));
                        // ground?
                        exportIds[1] = Word.U.fromSInt(306776237);
                        // ground? is exported in slot 1 with unitHash; its closure reads =, coerce
                        // and leadingCoefficient from this frame, and state 13 fills those slots
                        // before this method returns.
                        exportHashes[1] = Word.U.fromSInt(unitHash);
                        exportDefs[1] = Word.U.fromClos(groundFn);

                        // inv of R
                        frame.setField(7, "dom", (Value) Word.U.fromValue(parentFrame.getField(0, "R")));
                        // Slot 7 holds R, so inv is fetched from R with the id paired with the
                        // name inv in runInit and with invInitHash; the local inv closure calls
                        // this R-side inv.
                        frame.setField(6, "inv",
                                callClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                callWordWordInts(
                                Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                Word.U.fromValue(frame.getField(7, "dom")), 318722696, invInitHash)));

                        // The same test as the one for the sixth parent decides whether % exports
                        // its own inv.
                        rCheck4 = Word.U.fromValue(parentFrame.getField(0, "R"));
                        if (
                                callBoolWordInts(
                                Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                rCheck4, 51482908, 571695739)) {
                            target = 12;
                            continue;
                        }
                    case 13:
                        // Both paths reach this state: directly when the test fails, and after
                        // state 12 when it passes; on either path slot 1 is set here from the inv
                        // export of %.
                        frame.setField(1, "inv",
                                callClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                callWordWordInts(
                                Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                Word.U.fromValue(frame.getField(0, "%")), 318722696, invHash)));
                        // coerce, leadingCoefficient and = are looked up on % itself with their
                        // own ids and hashes; = goes through the two-argument getter, matching
                        // isGround, which calls it with two values.
                        frame.setField(2, "coerce",
                                callClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                callWordWordInts(
                                Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                Word.U.fromValue(frame.getField(0, "%")), 770345191, coerceHash)));
                        frame.setField(3, "leadingCoefficient",
                                callClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                callWordWordInts(
                                Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                Word.U.fromValue(frame.getField(0, "%")), 116128661, leadingHash)));
                        frame.setField(4, "=",
                                callClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                callWordWordInts(
                                Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                Word.U.fromValue(frame.getField(0, "%")), 200102, eqHash)));
                        // The method returns only from here.
                        return;
                    case 12:
                        // inv is exported by % itself
                        frame.setField(1, "inv", invLocalFn);
                        // inv goes into export slot 2 with invHash; its definition is read back
                        // from frame slot 1 as a closure.
                        exportIds[2] = Word.U.fromSInt(318722696);
                        exportHashes[2] = Word.U.fromSInt(invHash);
                        exportDefs[2] = Word.U.fromClos(Clos.fromValue(frame.getField(1, "inv")));
                        target = 13;
                        continue;
                    default:
                        continue;
                }
                if (3 == idx1) {
                    target = 2;
                    continue;
                }
                parents[idx1] = null;
                idx1 += 1;
                target = 1;
            }
        }
    }
    /**
     * {@code ground?(x)} compares {@code coerce(leadingCoefficient(x))} with {@code x}.
     */
    private Fn groundPredicateFn =
    new Fn("C4_ground_QMARK_") {

        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = isGround(env, Word.U.fromValue(vals[0]));
            return (Value) ret;
        }
    };

    /**
     * env is the setup frame of the category whose setupCategory created this closure; the result
     * is whatever = returns, handed back as a Word.
     */
    private Word isGround(Env env, Word x) {
        EnvRecord frame = env.level();
        return callWordWord(Clos.fromValue(frame.getField(4, "=")),
                callWord(Clos.fromValue(frame.getField(2, "coerce")),
                callWord(Clos.fromValue(frame.getField(3, "leadingCoefficient")),
                x)),
                x);
    }

    private Fn invFn =
    new Fn("C5_inv") {

        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = inv(env, Word.U.fromValue(vals[0]));
            return (Value) ret;
        }
    };

    // The inverse of n taken in R, coerced into %
    private Word inv(Env env, Word n) {
        // coerce is slot 2 of the same setup frame; the inverse is taken with the R-side inv in
        // slot 6 and then mapped into % through coerce.
        EnvRecord frame = env.level();
        return callWord(Clos.fromValue(frame.getField(2, "coerce")),
                callWord(Clos.fromValue(frame.getField(6, "inv")), n));
    }

    private Fn sitQringInitFn =
    new Fn("C6_sit__qring_MINUS_init") {

        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = getSitQringRittRing(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Loads sit_qring on first use and returns its RittRing global. Slot 7 is set to true before
     * the load, so a call made during loading skips a second load; later calls go straight from
     * state -1 to state 0 and return the global.
     */
    private Word getSitQringRittRing(Env env, int idx) {
        EnvRecord frame = env.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (frame.getField(7, "").toBool()) {
                        target = 0;
                        continue;
                    }
                    frame.setField(7, "", Value.U.fromBool(true));
                    callVoid(sitQringInit);
                case 0:
                    break;
                default:
                    break;
            }
            break;
        }
        return Word.U.fromValue(Globals.getGlobal("sit_qring_RittRing_507138727"));
    }
    private Fn sitFreelarInitFn =
    new Fn("C7_sit__freelar_MINUS_init") {

        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = getSitFreelarType(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Same once-only pattern with flag slot 8 and sit_freelar; the global is returned as a closure
     * Word rather than a plain value.
     */
    private Word getSitFreelarType(Env env, int idx) {
        EnvRecord frame = env.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (frame.getField(8, "").toBool()) {
                        target = 0;
                        continue;
                    }
                    frame.setField(8, "", Value.U.fromBool(true));
                    callVoid(sitFreelarInit);
                case 0:
                    break;
                default:
                    break;
            }
            break;
        }
        return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_freelar_FreeLinearArithmeticType_141916120")));
    }

    private Fn sitChar0InitFn =
    new Fn("C8_sit__char0_MINUS_init") {

        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = getSitChar0Zero(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Same once-only pattern with flag slot 9 and sit_char0, returning the global as a plain
     * value.
     */
    private Word getSitChar0Zero(Env env, int idx) {
        EnvRecord frame = env.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (frame.getField(9, "").toBool()) {
                        target = 0;
                        continue;
                    }
                    frame.setField(9, "", Value.U.fromBool(true));
                    callVoid(sitChar0Init);
                case 0:
                    break;
                default:
                    break;
            }
            break;
        }
        return Word.U.fromValue(Globals.getGlobal("sit_char0_CharacteristicZero_378884371"));
    }

    private Fn sitFreemodInitFn =
    new Fn("C9_sit__freemod_MINUS_init") {

        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = getSitFreemodModule(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Same once-only pattern with flag slot 10 and sit_freemod, returning the global as a closure
     * Word.
     */
    private Word getSitFreemodModule(Env env, int idx) {
        EnvRecord frame = env.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (frame.getField(10, "").toBool()) {
                        target = 0;
                        continue;
                    }
                    frame.setField(10, "", Value.U.fromBool(true));
                    callVoid(sitFreemodInit);
                case 0:
                    break;
                default:
                    break;
            }
            break;
        }
        return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_freemod_FreeModule_977953984")));
    }

    private Fn sitCharpInitFn =
    new Fn("C10_sit__charp_MINUS_init") {

        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = getSitCharpFinite(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Same once-only pattern with flag slot 11 and sit_charp, returning the global as a plain
     * value.
     */
    private Word getSitCharpFinite(Env env, int idx) {
        EnvRecord frame = env.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (frame.getField(11, "").toBool()) {
                        target = 0;
                        continue;
                    }
                    frame.setField(11, "", Value.U.fromBool(true));
                    callVoid(sitCharpInit);
                case 0:
                    break;
                default:
                    break;
            }
            break;
        }
        return Word.U.fromValue(
                Globals.getGlobal("sit_charp_FiniteCharacteristic_610127353"));
    }

    private Fn algRringInitFn =
    new Fn("C11_alg__rring_MINUS_init") {

        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = getAlgRringRRing(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Same once-only pattern with flag slot 12 and alg_rring, returning the global as a closure
     * Word.
     */
    private Word getAlgRringRRing(Env env, int idx) {
        EnvRecord frame = env.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (frame.getField(12, "").toBool()) {
                        target = 0;
                        continue;
                    }
                    frame.setField(12, "", Value.U.fromBool(true));
                    callVoid(algRringInit);
                case 0:
                    break;
                default:
                    break;
            }
            break;
        }
        return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("alg_rring_RRing_673970100")));
    }

    /**
     * Each helper below packs its arguments into a Value array in order, calls fn, and converts
     * the single result to the type named after call; the void helpers drop the result.
     */
    private static Word callWordWord(Clos fn, Word arg1, Word arg2) {
        Value result = fn.call(new Value[]{(Value) arg1, (Value) arg2});
        return Word.U.fromValue(result);
    }

    private static void callVoidWordRecords(Clos fn, Word arg1, Record arg2, Record arg3, Record arg4) {
        fn.call(new Value[]{(Value) arg1, arg2, arg3, arg4});
    }

    private static Word callWord(Clos fn, Word arg1) {
        Value result = fn.call(new Value[]{(Value) arg1});
        return Word.U.fromValue(result);
    }

    private static boolean callBoolWordInts(Clos fn, Word arg1, int arg2, int arg3) {
        Value result = fn.call(new Value[]{(Value) arg1, Value.U.fromSInt(arg2), Value.U.fromSInt(arg3)});
        return result.toBool();
    }

    private static Word callWordWordRecordWord(Clos fn, Word arg1, Record arg2, Word arg3) {
        Value result = fn.call(new Value[]{(Value) arg1, arg2, (Value) arg3});
        return Word.U.fromValue(result);
    }

    private static Word callWordWordInts(Clos fn, Word arg1, int arg2, int arg3) {
        Value result = fn.call(new Value[]{(Value) arg1, Value.U.fromSInt(arg2), Value.U.fromSInt(arg3)});
        return Word.U.fromValue(result);
    }

    private static int callIntWord(Clos fn, Word arg1) {
        Value result = fn.call(new Value[]{(Value) arg1});
        return result.toSInt();
    }

    private static MultiRecord callMultiWordWord(Clos fn, Word arg1, Word arg2) {
        Value result = fn.call(new Value[]{(Value) arg1, (Value) arg2});
        // toMulti unpacks the multi-field result, such as the value and found pair that
        // rtCacheCheck returns.
        return result.toMulti();
    }

    private static Word callWordChars(Clos fn, char[] arg1, Word arg2) {
        // The chars are wrapped with Value.U.fromArray, so the trailing NUL written by the callers
        // stays in the array.
        Value result = fn.call(new Value[]{Value.U.fromArray(arg1), (Value) arg2});
        return Word.U.fromValue(result);
    }

    private static Word callWordClosClosWord(Clos fn, Clos arg1, Clos arg2, Word arg3) {
        Value result = fn.call(new Value[]{arg1, arg2, (Value) arg3});
        return Word.U.fromValue(result);
    }

    private static Word callWordWordWordWord(Clos fn, Word arg1, Word arg2, Word arg3) {
        Value result = fn.call(new Value[]{(Value) arg1, (Value) arg2, (Value) arg3});
        return Word.U.fromValue(result);
    }

    private static Word callWordInt(Clos fn, int arg1) {
        Value result = fn.call(new Value[]{Value.U.fromSInt(arg1)});
        return Word.U.fromValue(result);
    }

    private static void callVoid(Clos fn) {
        // An empty array, not null, is passed when there are no arguments.
        fn.call(new Value[0]);
    }

    private static void callVoidWordWord(Clos fn, Word arg1, Word arg2) {
        fn.call(new Value[]{(Value) arg1, (Value) arg2});
    }

    private static Word callWordClosInt(Clos fn, Clos arg1, int arg2) {
        Value result = fn.call(new Value[]{arg1, Value.U.fromSInt(arg2)});
        return Word.U.fromValue(result);
    }

    /**
     * Used where a lookup yields an operation that is stored and called later, such as the
     * dependency handles and the operations kept in the setup frame.
     */
    private static Clos callClos(Clos fn, Word arg1) {
        Value result = fn.call(new Value[]{(Value) arg1});
        return Clos.fromValue(result);
    }
}
