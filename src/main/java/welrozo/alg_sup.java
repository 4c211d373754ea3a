/*
 * Sets up a module whose one exported constructor builds, caches and fills in domains from a base
 * domain R and a value avar, and wires in seven imported libraries through loaders that run each
 * library's init at most once per module frame. run calls initAlgSup, which builds the module
 * frame, registers the export names and the constructor global, and stores delayed imports in
 * frame slots. Each constructor call checks an (R, avar) cache and, on a miss, hands addLevel0 to
 * domainMake; addLevel0 adds the name and hash and returns addLevel1 as the next stage. addLevel1
 * sets exports, parents, Term and Rep, and takes a fresh symbol from the Symbol domain's counter
 * and table to build a helper domain whose integerDistances it may forward. These functions reach
 * shared state through nested environments: the module frame, then the (R, avar) frame, then the
 * per-domain frame.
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

/**
 * An instance is bound to one FoamContext and keeps one closure per module initializer plus the Fn
 * objects that the closures built at run time point to.
 */
public class alg_sup implements FoamClass {

    // Record and frame formats
    private static Format sizeValuesFormat = new Format(2); // slots: size, values
    /**
     * Array records handed to runtime registration calls such as rtAddStrings, domainAddExports!
     * and domainAddParents!; every use here sets size and nsize to the same count.
     */
    private static Format sizeNsizeValuesFormat = new Format(3); // slots: size, nsize, values
    /**
     * Slot layout used by addLevel1: 0 and 1 the two exported integerDistances, 2 Rep, 3 Term, 4
     * the dispatch domain %, 5 the domain hash code, 7 the helper domain dom, and 6 and 8 the
     * integerDistances taken from dom.
     */
    private static Format addLevel1Format = new Format(9); // addLevel1 frame slots
    /**
     * Frame of one constructor call; addName and addLevel1 read R and avar from it through their
     * environment parents.
     */
    private static Format rAvarFormat = new Format(2); // slots: R, avar (Word objects)
    /**
     * Slot layout set by initAlgSup: 0 Record, 1 List, 2 Symbol, 3 AldorInteger, 4
     * UnivariatePolynomialAlgebra, 5 SparseUnivariatePolynomial1, 6 UnivariatePolynomialSpread, 7
     * the constructor cache, 8 Symbol's new, 9 the Symbol domain again as dom, and 10 to 16 the
     * loaded flags of the seven lazy loaders.
     */
    private static Format algSupFormat = new Format(17); // alg_sup frame slots
    /**
     * Digits are pushed on the front of the list, so when it is written out it reads most
     * significant digit first.
     */
    private static Format digitNodeFormat = new Format(2); // digit list node: digit, next
    /**
     * Frame for putc: s is the character buffer and i the next write position; addLevel1 also
     * writes through this frame directly.
     */
    private static Format putcFormat = new Format(2); // slots: s (char[]), i (Int)
    private static Format pairLftRgtFormat = new Format(2); // slots: lft, rgt
    private static Format valFormat = new Format(1); // slots: val
    private static Format eltNextFormat = new Format(2); // slots: elt, next

    // Module initializer closures
    private Clos alg_sup_init;
    /**
     * runtime_init is called directly by initAlgSup; the other seven are called only by their
     * matching ensure method, right after it sets that library's flag.
     */
    private Clos runtime_init;
    private Clos sit_integer_init;
    private Clos sal_list_init;
    private Clos sit_upolc_init;
    private Clos sit_basic_init;
    private Clos sit_spread_init;
    private Clos alg_sup1_init;
    private Clos sal_base_init;

    /**
     * Used only in the constructor, to create the library load closures.
     */
    private FoamContext ctxt;

    /**
     * Wraps algSupFn in a closure with a null environment and asks the context for one load
     * closure per library name; the module's own setup starts in run.
     */
    public alg_sup(FoamContext ctxt) {
        this.ctxt = ctxt;
        alg_sup_init = new Clos(null, algSupFn);
        runtime_init = ctxt.createLoadFn("runtime");
        sit_integer_init = ctxt.createLoadFn("sit_integer");
        sal_list_init = ctxt.createLoadFn("sal_list");
        sit_upolc_init = ctxt.createLoadFn("sit_upolc");
        sit_basic_init = ctxt.createLoadFn("sit_basic");
        sit_spread_init = ctxt.createLoadFn("sit_spread");
        alg_sup1_init = ctxt.createLoadFn("alg_sup1");
        sal_base_init = ctxt.createLoadFn("sal_base");
    }

    /**
     * Invokes the module initializer with no arguments; each call builds a new module frame and
     * sets the globals again.
     */
    public void run() {
        alg_sup_init.getProg().ocall(alg_sup_init.getEnv(),
                new Value[0]);
    }

    /**
     * Entry function of the module closure; it returns null because setting up the module has no
     * result.
     */
    private Fn algSupFn = new Fn("C0_alg__sup") { public Value ocall(Env env, Value... vals) {
        initAlgSup(env);
        return null;
    }};

    /**
     * Builds the module frame and fills it in a fixed order: runtime init, the alg_sup global, the
     * loader closures, the empty cache and constructor global, the loaded flags, the export
     * strings and last the delayed imports. The flags come before the imports so that any loader
     * run afterwards finds a boolean in its slot.
     */
    private void initAlgSup(Env outer) {

        Clos upolcLoader = null;
        Clos algSup1Loader = null;
        Clos listLoader = null;
        Clos integerLoader = null;
        Clos baseLoader = null;
        Clos basicLoader = null;
        Clos spreadLoader = null;

        // Allocate frame with alg_sup format
        Env env = new Env(new EnvRecord(algSupFormat), outer);
        // All slot writes below go into this record; closures created over env later read it back
        // through getEnv().level() or a parent chain.
        EnvRecord frame = env.level();

        // Initialize runtime
        callVoid(runtime_init);

        // Set global alg__sup
        Globals.setGlobal("alg_sup",
                Clos.fromValue(Globals.getGlobal("noOperation")));

        // Lazy loaders for the imported libraries
        upolcLoader = new Clos(env, ensureSitUpolcFn);
        // Each loader closure captures env, so its ensure method reads and sets its own flag in
        // this frame's slots 10 to 16.
        algSup1Loader = new Clos(env, ensureAlgSup1Fn);
        listLoader = new Clos(env, ensureSalListFn);
        integerLoader = new Clos(env, ensureSitIntegerFn);
        baseLoader = new Clos(env, ensureSalBaseFn);
        basicLoader = new Clos(env, ensureSitBasicFn);
        spreadLoader = new Clos(env, ensureSitSpreadFn);

        // Domain cache, created on first use
        frame.setField(7, "", (Value) null);
        // Create the main domain constructor closure
        Globals.setGlobal("alg_sup_SparseUnivariatePolynomial_902457371",
                new Clos(env, sparseUnivariatePolynomialFn));
        // Set domain hash for the closure
        Clos.fromValue(Globals.getGlobal("alg_sup_SparseUnivariatePolynomial_902457371")).getProg()
                .setInfo(0, 424879956);

        // Flags telling whether each library has been loaded
        frame.setField(10, "", Value.U.fromBool(false));
        // Slot 10 guards sit_integer, 11 sal_list, 12 sit_upolc, 13 sit_basic, 14 sit_spread, 15
        // alg_sup1 and 16 sal_base; each ensure method tests its flag with toBool, so all must be
        // set here.
        frame.setField(11, "", Value.U.fromBool(false));
        frame.setField(12, "", Value.U.fromBool(false));
        frame.setField(13, "", Value.U.fromBool(false));
        frame.setField(14, "", Value.U.fromBool(false));
        frame.setField(15, "", Value.U.fromBool(false));
        frame.setField(16, "", Value.U.fromBool(false));

        // Register export names with their hashes
        Word[] keyHashes = new Word[3];
        // Parallel arrays: index k pairs a hash in keyHashes with a NUL-terminated name in
        // keyNames. All three names reappear as export keys in addLevel1 with the same hashes.
        Word[] keyNames = new Word[3];
        keyHashes[0] = Word.U.fromSInt(552874812);
        keyNames[0] = Word.U.fromArray("Term\0".toCharArray());
        keyHashes[1] = Word.U.fromSInt(64744220);
        keyNames[1] = Word.U.fromArray("integerDistances\0".toCharArray());
        keyHashes[2] = Word.U.fromSInt(316169058);
        keyNames[2] = Word.U.fromArray("Rep\0".toCharArray());

        // keysRec carries the hashes and valsRec the names, each declaring three entries.
        Record keysRec = new Record(sizeNsizeValuesFormat);
        keysRec.setField(0, "size", Value.U.fromSInt(3));
        keysRec.setField(1, "nsize", Value.U.fromSInt(3));
        keysRec.setField(2, "values", (Value) Word.U.fromArray(keyHashes));

        Record valsRec = new Record(sizeNsizeValuesFormat);
        valsRec.setField(0, "size", Value.U.fromSInt(3));
        valsRec.setField(1, "nsize", Value.U.fromSInt(3));
        valsRec.setField(2, "values", (Value) Word.U.fromArray(keyNames));

        // Hands both records to the runtime in a single call, so the hash at index k is matched
        // with the name at index k.
        callVoidWordWord(Clos.fromValue(Globals.getGlobal("rtAddStrings")),
                Word.U.fromRec(keysRec), Word.U.fromRec(valsRec));

        // Imported domains and functions, initialized lazily
        frame.setField(4, "UnivariatePolynomialAlgebra",
                callClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                        callWord(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
                                upolcLoader, 0)));
        // Each import is wrapped the same way: rtDelayedInit! takes the loader and index 0, and
        // the stdGet closure named for the import's argument count turns that into the closure
        // stored in the slot.
        frame.setField(5, "SparseUnivariatePolynomial1",
                callClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                        callWord(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
                                algSup1Loader, 0)));
        frame.setField(1, "List",
                callClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                        callWord(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
                                listLoader, 0)));
        // These two go through rtLazyDomFrInit instead, and the returned word is stored as it is,
        // with no stdGet wrapper.
        frame.setField(3, "AldorInteger",
                (Value) callWord(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")),
                        integerLoader, 0));
        frame.setField(0, "Record",
                callClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                        callWord(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
                                baseLoader, 0)));
        frame.setField(2, "Symbol",
                (Value) callWord(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")),
                        basicLoader, 0));
        // Slot 9 must be set before slot 8, which asks the domain held there for its new export by
        // two hashes.
        frame.setField(9, "dom", (Value) Word.U.fromValue(frame.getField(2, "Symbol")));
        frame.setField(8, "new",
                callClos(Clos.fromValue(Globals.getGlobal("stdGetRetWord0")),
                        callWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                Word.U.fromValue(frame.getField(9, "dom")),
                                318528389, 1060890362)));
        // Filled last; addLevel1 calls it with three words to build its helper domain.
        frame.setField(6, "UnivariatePolynomialSpread",
                callClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")),
                        callWord(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
                                spreadLoader, 0)));
    }

    /**
     * Adapter from the closure calling convention: argument 0 is R and argument 1 is avar.
     */
    private Fn sparseUnivariatePolynomialFn = new Fn("C1_SparseUnivariatePolynomial") { public Value ocall(Env env, Value... vals) {
        Word ret = createSparseUnivariatePolynomial(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        return (Value) ret;
    }};

    /**
     * Returns the domain for (R, avar), building it only on a cache miss. The switch on target
     * walks: -1 checks whether the module cache in slot 7 exists, 3 creates it and moves to 1, 1
     * checks the cache and on a miss builds and adds the domain, and 0 returns a hit.
     */
    private Word createSparseUnivariatePolynomial(Env outer, Word R, Word avar) {

        boolean found = false;
        Word result = null;
        Word foundWord = null;

        // Allocate frame with rAvar format
        Env env = new Env(new EnvRecord(rAvarFormat), outer);
        EnvRecord frame = env.level();
        EnvRecord outerFrame = outer.level();

        // Set formal parameter slots
        frame.setField(0, "R", (Value) R);
        frame.setField(1, "avar", (Value) avar);

        // Build cache key word array (2 elements)
        Word[] keyArr = new Word[2];
        // keyRec refers to keyArr, whose two entries are filled in case 1 right before each cache
        // call.
        Record keyRec = new Record(sizeValuesFormat);
        keyRec.setField(0, "size", Value.U.fromSInt(2));
        keyRec.setField(1, "values", Value.U.fromArray(keyArr));

        int target = -1;
        while (true) {
            switch (target) {
            // A null slot 7 means no domain has been requested from this module frame yet;
            // otherwise control falls through into case 1.
            case -1:
                // Entry: create the cache if it does not exist yet
                if (Word.U.fromValue(outerFrame.getField(7, "")) == null) {
                    target = 3;
                    continue;
                }
            case 1: // cache exists: check
                keyArr[0] = Word.U.fromValue(frame.getField(0, "R"));
                keyArr[1] = Word.U.fromValue(frame.getField(1, "avar"));
                // rtCacheCheck returns a multi-value: field 0 is the cached domain and field 1
                // tells whether it was found.
                MultiRecord cacheResult = callMulti(Clos.fromValue(Globals.getGlobal("rtCacheCheck")),
                        Word.U.fromValue(outerFrame.getField(7, "")), Word.U.fromRec(keyRec));
                result = Word.U.fromValue(cacheResult.getField(0, "value"));
                foundWord = Word.U.fromValue(cacheResult.getField(1, "found"));
                found = foundWord.toBool();
                if (found) {
                    target = 0;
                    continue;
                }
                // not found: make the domain and add it to the cache
                result = callWord(Clos.fromValue(Globals.getGlobal("domainMake")),
                        new Clos(env, addLevel0Fn));
                // The value returned by rtCacheAdd, not the one from domainMake, is what the
                // caller receives.
                result = callWordWordWord(Clos.fromValue(Globals.getGlobal("rtCacheAdd")),
                        Word.U.fromValue(outerFrame.getField(7, "")),
                        Word.U.fromRec(keyRec), result);
                break;
            case 0:
                break;
            case 3: // cache does not exist: create cache
                // The cache is made once per module frame, with argument 15, and every later call
                // reuses it.
                outerFrame.setField(7, "",
                        (Value) callWord(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")),
                                15));
                target = 1;
                continue;
            default:
                continue;
            }
            return result;
        }
    }

    private Fn addLevel0Fn = new Fn("C2_addLevel0") { public Value ocall(Env env, Value... vals) {
        Clos ret = addLevel0(env, Word.U.fromValue(vals[0]));
        return ret;
    }};

    /**
     * First stage of a new domain: registers its name function and hash, then returns addLevel1 as
     * the next stage. env has no record of its own, so addName and addLevel1 reach the (R, avar)
     * frame one parent up.
     */
    private Clos addLevel0(Env outer, Word domain) {

        Env env = new Env(null, outer);
        EnvRecord outerFrame = outer.level();

        callWordWordClos(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")),
                domain, new Clos(env, addNameFn));
        // The hash depends only on R: R's domain hash is combined with the constant also set on
        // the constructor, then with 7. Two domains with the same R and different avar therefore
        // get the same hash here.
        callWordInt(Clos.fromValue(Globals.getGlobal("domainAddHash!")),
                domain,
                foamj.Math.hashCombine(7,
                foamj.Math.hashCombine(callInt(Clos.fromValue(Globals.getGlobal("domainHash!")),
                        Word.U.fromValue(outerFrame.getField(0, "R"))),
                424879956)));
        return new Clos(env, addLevel1Fn);
    }

    private Fn addNameFn = new Fn("C3_addNameFn") { public Value ocall(Env env, Value... vals) {
        Word ret = addName(env);
        return (Value) ret;
    }};

    /**
     * Builds the printed name from three parts, the fixed constructor name, R's own name and a
     * part made from avar, and joins them with namePartConcat and the flag false.
     */
    private Word addName(Env outer) {

        Word[] nameParts = new Word[3];

        // Go up 1 level to get parent frame
        Env parentEnv = outer.parent();
        // addName's closure was made over addLevel0's record-less env, so its parent is the (R,
        // avar) frame.
        EnvRecord parentFrame = parentEnv.level();

        // Build the full list of arguments for concat
        nameParts[0] = callWordArr(Clos.fromValue(Globals.getGlobal("namePartFrString")),
                "SparseUnivariatePolynomial\0".toCharArray());
        nameParts[1] = callWord(Clos.fromValue(Globals.getGlobal("domainName")),
                Word.U.fromValue(parentFrame.getField(0, "R")));
        nameParts[2] = callWord(Clos.fromValue(Globals.getGlobal("namePartFrOther")),
                Word.U.fromValue(parentFrame.getField(1, "avar")));

        // Build array record and call namePartConcat
        Record nameRec = new Record(sizeValuesFormat);
        nameRec.setField(0, "size", Value.U.fromSInt(3));
        nameRec.setField(1, "values", Value.U.fromArray(nameParts));

        return callWord(Clos.fromValue(Globals.getGlobal("namePartConcat")),
                false, nameRec);
    }

    private Fn addLevel1Fn = new Fn("C4_addLevel1") { public Value ocall(Env env, Value... vals) {
        Word ret = addLevel1(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        return (Value) ret;
    }};

    /**
     * Second stage: fills in the domain's exports, defaults and parents, defines Term and Rep, and
     * then runs a state machine that picks a fresh symbol from the Symbol domain, builds dom from
     * it and decides which integerDistances to export. outer is addLevel0's env, parentEnv the (R,
     * avar) frame and rootEnv the module frame.
     */
    private Word addLevel1(Env outer, Word domain, Word hashcode) {

        Env parentEnv = outer.parent();
        EnvRecord parentFrame = parentEnv.level();
        Env rootEnv = parentEnv.parent();
        EnvRecord rootFrame = rootEnv.level();

        // Allocate frame with addLevel1 format
        Env env = new Env(new EnvRecord(addLevel1Format), outer);
        EnvRecord frame = env.level();

        Word rDomain = null;
        Word rDomain2 = null;
        Clos distancesA = null;
        Clos distancesB = null;
        int hashA = 0;
        int hashB = 0;

        // Export tables: name hashes, type hashes and values
        Word[] exportKeys = new Word[4];
        Word[] exportTypes = new Word[4];
        Word[] exportValues = new Word[4];

        // % is the dispatch form of the domain being built; defaults, parents and the fallback
        // export lookups below are given it rather than domain itself.
        Word dispatchDomain = callWord(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")), domain);
        frame.setField(4, "%", (Value) dispatchDomain);
        // The hash code is kept as an int in slot 5 and feeds both type hashes below.
        frame.setField(5, "", Value.U.fromSInt(hashcode.toSInt()));
        // Both closures are made over env, so integerDistancesOne and integerDistancesTwo forward
        // through slots 6 and 8 of this frame.
        distancesA = new Clos(env, integerDistancesOneFn);
        distancesB = new Clos(env, integerDistancesTwoFn);

        // Type hashes of the two integerDistances exports
        Clos.fromValue(rootFrame.getField(1, "List")).getEnv().ensure();
        // The List import's environment is ensured before each type hash. Both hashes start from
        // the hash code combined with 51489085; hashB folds the hash code in once more, then both
        // take the same outer combines with 32236 and 855026517.
        int selfArgHash = foamj.Math.hashCombine(frame.getField(5, "").toSInt(), 51489085);
        hashA = foamj.Math.hashCombine(855026517, foamj.Math.hashCombine(32236, selfArgHash));
        Clos.fromValue(rootFrame.getField(1, "List")).getEnv().ensure();
        hashB = foamj.Math.hashCombine(855026517, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(frame.getField(5, "").toSInt(), selfArgHash)));
        Record exportKeysRec = new Record(sizeNsizeValuesFormat);
        exportKeysRec.setField(0, "size", Value.U.fromSInt(4));
        exportKeysRec.setField(1, "nsize", Value.U.fromSInt(4));
        exportKeysRec.setField(2, "values", (Value) Word.U.fromArray(exportKeys));
        Record exportTypesRec = new Record(sizeNsizeValuesFormat);
        exportTypesRec.setField(0, "size", Value.U.fromSInt(4));
        exportTypesRec.setField(1, "nsize", Value.U.fromSInt(4));
        exportTypesRec.setField(2, "values", (Value) Word.U.fromArray(exportTypes));
        Record exportValuesRec = new Record(sizeNsizeValuesFormat);
        exportValuesRec.setField(0, "size", Value.U.fromSInt(4));
        exportValuesRec.setField(1, "nsize", Value.U.fromSInt(4));
        exportValuesRec.setField(2, "values", (Value) Word.U.fromArray(exportValues));
        // The three arrays are still empty here; entries 0 and 1 are written once Term and Rep
        // exist, and entries 2 and 3 only in case 1 of the state machine.
        callVoidWordRecords(Clos.fromValue(Globals.getGlobal("domainAddExports!")),
                domain, exportKeysRec, exportTypesRec, exportValuesRec);
        // Defaults come from UnivariatePolynomialAlgebra applied to R.
        callWordWordWord(Clos.fromValue(Globals.getGlobal("domainAddDefaults!")), domain,
                callWord(Clos.fromValue(rootFrame.getField(4, "UnivariatePolynomialAlgebra")),
                        Word.U.fromValue(parentFrame.getField(0, "R"))),
                dispatchDomain);
        Word[] parents = new Word[1];
        // The single parent is SparseUnivariatePolynomial1 applied to the same R and avar.
        parents[0] = callWordWord(Clos.fromValue(rootFrame.getField(5, "SparseUnivariatePolynomial1")),
                Word.U.fromValue(parentFrame.getField(0, "R")),
                Word.U.fromValue(parentFrame.getField(1, "avar")));
        Record parentsRec = new Record(sizeNsizeValuesFormat);
        parentsRec.setField(0, "size", Value.U.fromSInt(1));
        parentsRec.setField(1, "nsize", Value.U.fromSInt(1));
        parentsRec.setField(2, "values", (Value) Word.U.fromArray(parents));
        callWordWordRecordWord(Clos.fromValue(Globals.getGlobal("domainAddParents!")), domain,
                parentsRec, dispatchDomain);

        // Term and Rep start as dummy domains, filled in below
        frame.setField(3, "Term", (Value) callWord(Clos.fromValue(Globals.getGlobal("domainMakeDummy"))));

        // Term and Rep start as placeholders so Rep can be built as List of Term before Term has
        // its real value; domainFill! later copies each real domain into its placeholder.
        Word termWord = Word.U.fromValue(frame.getField(3, "Term"));
        frame.setField(2, "Rep", (Value) callWord(Clos.fromValue(Globals.getGlobal("domainMakeDummy"))));

        Word repWord = Word.U.fromValue(frame.getField(2, "Rep"));
        // Rep == List Term
        frame.setField(2, "Rep", (Value) callWord(Clos.fromValue(rootFrame.getField(1, "List")),
                Word.U.fromValue(frame.getField(3, "Term"))));

        // termArgs is filled after termArgsRec refers to it: entry 0 is R and entry 1 the integer
        // domain from module slot 3.
        Word[] termArgs = new Word[2];
        Record termArgsRec = new Record(sizeValuesFormat);
        termArgsRec.setField(0, "size", Value.U.fromSInt(2));
        termArgsRec.setField(1, "values", Value.U.fromArray(termArgs));
        // Term == Record(R, AldorInteger)
        termArgs[0] = Word.U.fromValue(parentFrame.getField(0, "R"));
        termArgs[1] = Word.U.fromValue(rootFrame.getField(3, "AldorInteger"));
        frame.setField(3, "Term", (Value) callWord(Clos.fromValue(rootFrame.getField(0, "Record")),
                Word.U.fromRec(termArgsRec)));

        // Fills the Term placeholder with the real Term, then puts the placeholder back in slot 3,
        // so slot 3 and the argument earlier given to List for Rep hold the same word.
        callVoidWordWord(Clos.fromValue(Globals.getGlobal("domainFill!")),
                termWord, Word.U.fromValue(frame.getField(3, "Term")));
        // Update Term field pointer
        frame.setField(3, "Term", (Value) termWord);
        // The same for Rep: the placeholder is filled from the real List of Term and then restored
        // in slot 2.
        callVoidWordWord(Clos.fromValue(Globals.getGlobal("domainFill!")),
                repWord, Word.U.fromValue(frame.getField(2, "Rep")));
        // Update Rep field pointer
        frame.setField(2, "Rep", (Value) repWord);
        // Export entry 0 is Term and entry 1 is Rep; their key hashes match those registered in
        // initAlgSup.
        exportKeys[0] = Word.U.fromSInt(552874812); // Term
        exportTypes[0] = Word.U.fromSInt(850925108);
        exportValues[0] = Word.U.fromValue(frame.getField(3, "Term"));
        exportKeys[1] = Word.U.fromSInt(316169058); // Rep
        exportTypes[1] = Word.U.fromSInt(0);
        exportValues[1] = Word.U.fromValue(frame.getField(2, "Rep"));

        // State of the symbol generation and symbol table lookup below
        Record digits = null;
        // The locals below hold the state of the machine's phases: printing the count into the
        // buffer, building the name, looking it up in the symbol table and growing that table.
        Record negDigitRec = null;
        Record digitRec = null;
        Record foundPair = null;
        Record foundBox = null;
        Record definedBox = null;
        Record addedBox = null;
        Record table = null;
        Record newBucket = null;
        Record newPair = null;
        Record currentTable = null;
        Record rehashNode = null;
        Record growTable = null;
        Record rehashPair = null;
        int letterCode = 0;
        int numberCode = 0;
        int negLetterCode = 0;
        int negNumberCode = 0;
        int writePos = 0;
        int clearPos = 0;
        int lastPos = 0;
        int nameSize = 0;
        int nameLength = 0;
        int bufferLength = 0;
        int formatLength = 0;
        int bufferCode = 0;
        int bufferIdx = 0;
        int formatCode = 0;
        int formatIdx = 0;
        int formatBound = 0;
        int formatCounter = 0;
        int formatState = 0;
        int bufferBound = 0;
        int bufferCounter = 0;
        int bufferState = 0;
        int countBound = 0;
        int counter = 0;
        int countState = 0;
        int bucketIdx = 0;
        int tableSize = 0;
        int entryCount = 0;
        int rehashIdx = 0;
        int oldSize = 0;
        int digitNextPos = 0;
        int digitPos = 0;
        int zeroNextPos = 0;
        int zeroPos = 0;
        int minusNextPos = 0;
        int minusPos = 0;
        char minusChar = '\0';
        char bufferChar = '\0';
        char formatChar = '\0';
        char formatCopyChar = '\0';
        char bufferCopyChar = '\0';
        boolean digitsDone = false;
        boolean bufferEnd = false;
        boolean formatEnd = false;
        boolean noStore = false;
        boolean notFound = false;
        boolean withinLoad = false;
        Word buffer = null;
        Word negQuotient = null;
        Word negRemainder = null;
        Word quotient = null;
        Word remainder = null;
        Word digitChar = null;
        Word negDigitChar = null;
        Word negDigit = null;
        Word rest = null;
        Word count = null;
        Word defValue = null;
        Word lookup = null;
        Word lookupResult = null;
        Word storedResult = null;
        Word prev = null;
        Word entry = null;
        Word emptyList = null;
        Word rehashBucket = null;
        Word newTable = null;
        Word newSize = null;
        Word rehashEmpty = null;
        Word oldTable = null;
        Word bucketList = null;
        Word stable = null;
        Object name = null;
        Object format = null;
        Object bufferChars = null;
        Object buckets = null;
        Object tableBuckets = null;
        Object newBuckets = null;
        Object newBucketsArr = null;
        Object digitChars = null;
        Object zeroChars = null;
        Object minusChars = null;
        Clos putcClos = null;
        Clos finalPutc = null;
        Clos defFun = null;
        Clos bucketsDone = null;
        Clos bucketsStep = null;
        Clos bucketsValue = null;
        Clos bucketsBound = null;
        Clos entriesDone = null;
        Clos entriesStep = null;
        Clos entriesValue = null;
        Clos entriesBound = null;
        Env newEnv = null;
        Env shiftEnv = null;
        Env coerceEnv = null;
        Env putcEnv = null;
        Env printEnv = null;
        Env tableEnv = null;
        Env digitPutcEnv = null;
        Env zeroPutcEnv = null;
        Env minusPutcEnv = null;

        // Symbol.new: environment holding the counter, buffer and symbol table
        Clos.fromValue(rootFrame.getField(8, "new")).getEnv().ensure();
        // newEnv is the environment of Symbol's new closure: slot 9 holds the counter record, 11
        // the character buffer and 12 the symbol table, while two parents up sit next, set!, find,
        // coerce and <<.
        newEnv = Clos.fromValue(rootFrame.getField(8, "new")).getEnv();
        // The first candidate number is next applied to the stored cnt; it is computed once, and
        // each taken name retries with the previous candidate plus one.
        int nextCount = callWord(Clos.fromValue(newEnv.nthParent(2).level().getField(20, "next")),
                Word.U.fromValue(Value.U.toRecord(newEnv.level().getField(9, "counter")).getField(0, "cnt"))).toSInt();
        // Control moves by setting target and continuing; a case either jumps to another case or
        // breaks one of the labeled blocks, so execution resumes after that block's closing brace.
        // Main path: print the count into the buffer, measure, build the name from format then
        // buffer, look it up, and on a taken name retry with the count plus one.
        int target = -1;
        while (true) {
            pushDigit: {
            nextDigit: {
            printCount: {
            tryCount: {
            measureFormat: {
            terminateBuffer: {
            pushNegDigit: {
            copyFormatChar: {
            copyFormatNext: {
            copyFormatStart: {
            clearName: {
            measureBuffer: {
            scanBucket: {
            lookupName: {
            copyBufferChar: {
            copyBufferNext: {
            copyBufferStart: {
            countExhausted: {
                switch (target) {
                // Start: take the first candidate and leave tryCount, which sets countState to 5
                // and goes on to printing.
                case -1:
                case 43:
                    counter = nextCount;
                    break tryCount;
                case 0:
                    // Reached when R passes the first export test in case 3; a second test chooses
                    // between exporting the local forwarding closures in case 1 and taking both
                    // integerDistances from the dispatch domain in case 70.
                    rDomain2 = Word.U.fromValue(parentFrame.getField(0, "R"));
                    if (callBoolean(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                            rDomain2, 51482908, 108886295)) {
                        target = 1;
                        continue;
                    }
                    target = 70;
                    continue;
                case 1:
                    // The local closures forward to dom's integerDistances; entries 2 and 3 export
                    // them under the shared key hash, with hashA and hashB as their types.
                    frame.setField(0, "integerDistances", distancesA);
                    exportKeys[2] = Word.U.fromSInt(64744220); // integerDistances
                    exportTypes[2] = Word.U.fromSInt(hashA);
                    exportValues[2] = Word.U.fromClos(Clos.fromValue(frame.getField(0, "integerDistances")));
                    frame.setField(1, "integerDistances", distancesB);
                    exportKeys[3] = Word.U.fromSInt(64744220); // integerDistances
                    exportTypes[3] = Word.U.fromSInt(hashB);
                    exportValues[3] = Word.U.fromClos(Clos.fromValue(frame.getField(1, "integerDistances")));
                    target = 2;
                    continue;
                case 2:
                    return domain;
                case 3: {
                    // Fresh name found: store counter and register the symbol
                    Value.U.toRecord(newEnv.level().getField(9, "counter"))
                            .setField(0, "cnt", (Value) count);
                    // Stores the winning count as the new cnt before registering the name; set! is
                    // given the table and the name twice, as key and as value.
                    newEnv.ensure();
                    callWordWordWord(Clos.fromValue(newEnv.nthParent(2).level().getField(9, "set!")),
                            Word.U.fromValue(newEnv.level().getField(12, "stable")),
                            Word.U.fromArray(name),
                            Word.U.fromArray(name));
                    // dom is UnivariatePolynomialSpread over R, % and a call of this module's own
                    // constructor with % as the base and the fresh name as the variable; that call
                    // goes through the cache like any other.
                    frame.setField(7, "dom",
                            (Value) callWordWordWord(Clos.fromValue(rootFrame.getField(6, "UnivariatePolynomialSpread")),
                                    Word.U.fromValue(parentFrame.getField(0, "R")),
                                    Word.U.fromValue(frame.getField(4, "%")),
                                    callWordWord(Clos.fromValue(Globals.getGlobal("alg_sup_SparseUnivariatePolynomial_902457371")),
                                            Word.U.fromValue(frame.getField(4, "%")),
                                            Word.U.fromArray(name))));
                    // Slots 6 and 8 hold dom's two integerDistances, fetched lazily under the same
                    // key hash with hashA or hashB.
                    frame.setField(6, "integerDistances",
                            callClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                    callWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                            Word.U.fromValue(frame.getField(7, "dom")),
                                            64744220, hashA)));
                    frame.setField(8, "integerDistances",
                            callClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                    callWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                            Word.U.fromValue(frame.getField(7, "dom")),
                                            64744220, hashB)));
                    rDomain = Word.U.fromValue(parentFrame.getField(0, "R"));
                    // If R fails this test, both exported integerDistances are taken from the
                    // dispatch domain and the method returns; otherwise case 0 makes the second
                    // test.
                    if (callBoolean(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                            rDomain, 51482908, 43250174)) {
                        target = 0;
                        continue;
                    }
                    frame.setField(0, "integerDistances",
                            callClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                    callWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                            dispatchDomain, 64744220, hashA)));
                    frame.setField(1, "integerDistances",
                            callClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                    callWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                            dispatchDomain, 64744220, hashB)));
                    return domain;
                }
                case 4:
                    // Count is zero: write '0'
                    putcClos.getEnv().ensure();
                    zeroPutcEnv = putcClos.getEnv();
                    zeroChars = Word.U.toArray(Word.U.fromValue(zeroPutcEnv.level().getField(0, "s")));
                    zeroPos = Word.U.fromValue(zeroPutcEnv.level().getField(1, "i")).toSInt();
                    ((char[]) zeroChars)[zeroPos] = '0';
                    zeroNextPos = Word.U.fromValue(zeroPutcEnv.level().getField(1, "i")).toSInt();
                    zeroPutcEnv.level().setField(1, "i", (Value) Word.U.fromSInt(zeroNextPos + 1));
                    finalPutc = putcClos;
                    target = 5;
                    continue;
                case 5:
                    break terminateBuffer;
                case 6: {
                    // Negative count: write the minus sign and the lowest digit
                    minusChar = Word.U.fromValue(printEnv.level().getField(4, "minus")).toChar();
                    putcClos.getEnv().ensure();
                    minusPutcEnv = putcClos.getEnv();
                    minusChars = Word.U.toArray(Word.U.fromValue(minusPutcEnv.level().getField(0, "s")));
                    minusPos = Word.U.fromValue(minusPutcEnv.level().getField(1, "i")).toSInt();
                    ((char[]) minusChars)[minusPos] = minusChar;
                    minusNextPos = Word.U.fromValue(minusPutcEnv.level().getField(1, "i")).toSInt();
                    minusPutcEnv.level().setField(1, "i", (Value) Word.U.fromSInt(minusNextPos + 1));
                    MultiRecord negDivided = callMulti(Clos.fromValue(printEnv.level().getField(19, "divide")),
                            count, Word.U.fromSInt(10));
                    negQuotient = Word.U.fromValue(negDivided.getField(0, ""));
                    negRemainder = Word.U.fromValue(negDivided.getField(1, ""));
                    negDigitRec = new Record(digitNodeFormat);
                    negDigit = callWord(Clos.fromValue(printEnv.level().getField(8, "-")), negRemainder);
                    // A negated remainder below 10 takes the offset 48 in case 12; otherwise it
                    // takes the offset 87 right here.
                    if (callWordWord(Clos.fromValue(printEnv.level().getField(15, "<")), negDigit,
                            callWord(Clos.fromValue(printEnv.level().getField(17, "coerce")),
                                    Word.U.fromSInt(10))).toBool()) {
                        target = 12;
                        continue;
                    }
                    negLetterCode = callWord(Clos.fromValue(printEnv.level().getField(18, "machine")),
                            callWordWord(Clos.fromValue(printEnv.level().getField(7, "+")), negDigit,
                                    callWord(Clos.fromValue(printEnv.level().getField(17, "coerce")),
                                            Word.U.fromSInt(87)))).toSInt();
                    negDigitChar = Word.U.fromChar((char) negLetterCode);
                    break pushNegDigit;
                }
                case 7:
                    break nextDigit;
                case 8:
                    // Write the collected digits
                    digitsDone = digits == null;
                    if (digitsDone) {
                        target = 9;
                        continue;
                    }
                    putcClos.getEnv().ensure();
                    digitPutcEnv = putcClos.getEnv();
                    digitChars = Word.U.toArray(Word.U.fromValue(digitPutcEnv.level().getField(0, "s")));
                    digitPos = Word.U.fromValue(digitPutcEnv.level().getField(1, "i")).toSInt();
                    ((char[]) digitChars)[digitPos] = Word.U.fromValue(digits.getField(0, "digit")).toChar();
                    digitNextPos = Word.U.fromValue(digitPutcEnv.level().getField(1, "i")).toSInt();
                    digitPutcEnv.level().setField(1, "i", (Value) Word.U.fromSInt(digitNextPos + 1));
                    digits = (Record) Word.U.fromValue(digits.getField(1, "next"));
                    target = 8;
                    continue;
                case 9:
                    finalPutc = putcClos;
                    break terminateBuffer;
                case 10:
                    // Same conversion for a non-negative remainder below 10: the remainder plus
                    // 48, through machine, becomes the digit character.
                    numberCode = callWord(Clos.fromValue(printEnv.level().getField(18, "machine")),
                            callWordWord(Clos.fromValue(printEnv.level().getField(7, "+")), remainder,
                                    callWord(Clos.fromValue(printEnv.level().getField(17, "coerce")),
                                            Word.U.fromSInt(48)))).toSInt();
                    digitChar = Word.U.fromChar((char) numberCode);
                    target = 11;
                    continue;
                case 11:
                    break pushDigit;
                case 12:
                    // The negated remainder plus 48, through machine, becomes the character pushed
                    // for the negative path.
                    negNumberCode = callWord(Clos.fromValue(printEnv.level().getField(18, "machine")),
                            callWordWord(Clos.fromValue(printEnv.level().getField(7, "+")), negDigit,
                                    callWord(Clos.fromValue(printEnv.level().getField(17, "coerce")),
                                            Word.U.fromSInt(48)))).toSInt();
                    negDigitChar = Word.U.fromChar((char) negNumberCode);
                    target = 13;
                    continue;
                case 13:
                    break pushNegDigit;
                case 14:
                    break clearName;
                case 15:
                    ((char[]) name)[clearPos] = '\0';
                    clearPos++;
                    target = 14;
                    continue;
                case 16:
                    break measureBuffer;
                case 17:
                    // Allocate the name: format followed by buffer
                    nameLength = formatLength + bufferLength;
                    nameSize = nameLength + 1;
                    name = new char[nameSize];
                    lastPos = nameSize - 1;
                    clearPos = 0;
                    break clearName;
                case 18:
                    break measureFormat;
                case 19:
                    // The format is measured; now buffer characters are counted up to its NUL.
                    bufferLength = 0;
                    break measureBuffer;
                case 20:
                    break lookupName;
                case 21:
                    break copyBufferStart;
                case 22:
                    break copyBufferChar;
                case 23:
                    if (++bufferCounter <= bufferBound) {
                        target = 29;
                        continue;
                    }
                    break lookupName;
                case 24:
                    if (bufferBound <= ++bufferCounter) {
                        target = 30;
                        continue;
                    }
                    target = 20;
                    continue;
                case 25:
                    bufferCounter++;
                    bufferState = 3;
                    bufferIdx = bufferCounter;
                    target = 22;
                    continue;
                case 26:
                    if (++bufferCounter <= bufferBound) {
                        target = 31;
                        continue;
                    }
                    target = 20;
                    continue;
                case 27:
                    break copyBufferNext;
                case 28:
                    bufferCounter++;
                    target = 27;
                    continue;
                case 29:
                    bufferState = 1;
                    bufferIdx = bufferCounter;
                    target = 22;
                    continue;
                case 30:
                    bufferState = 2;
                    bufferIdx = bufferCounter;
                    target = 22;
                    continue;
                case 31:
                    bufferState = 4;
                    bufferIdx = bufferCounter;
                    target = 22;
                    continue;
                case 32:
                    break copyFormatStart;
                case 33:
                    break copyFormatChar;
                case 34:
                    if (++formatCounter <= formatBound) {
                        target = 40;
                        continue;
                    }
                    break copyBufferStart;
                case 35:
                    if (formatBound <= ++formatCounter) {
                        target = 41;
                        continue;
                    }
                    target = 21;
                    continue;
                case 36:
                    formatCounter++;
                    formatState = 3;
                    formatIdx = formatCounter;
                    target = 33;
                    continue;
                case 37:
                    if (++formatCounter <= formatBound) {
                        target = 42;
                        continue;
                    }
                    target = 21;
                    continue;
                case 38:
                    break copyFormatNext;
                case 39:
                    formatCounter++;
                    target = 38;
                    continue;
                case 40:
                    formatState = 1;
                    formatIdx = formatCounter;
                    target = 33;
                    continue;
                case 41:
                    formatState = 2;
                    formatIdx = formatCounter;
                    target = 33;
                    continue;
                case 42:
                    formatState = 4;
                    formatIdx = formatCounter;
                    target = 33;
                    continue;
                case 44:
                    break printCount;
                case 45:
                    break countExhausted;
                case 46:
                    if (++counter <= countBound) {
                        target = 52;
                        continue;
                    }
                    break countExhausted;
                case 47:
                    if (countBound <= ++counter) {
                        target = 53;
                        continue;
                    }
                    target = 45;
                    continue;
                case 48:
                    counter++;
                    countState = 3;
                    count = Word.U.fromSInt(counter);
                    target = 44;
                    continue;
                case 49:
                    if (++counter <= countBound) {
                        target = 54;
                        continue;
                    }
                    target = 45;
                    continue;
                case 50:
                    break tryCount;
                case 51:
                    // From state 5 a taken name adds one to the candidate and leaves tryCount to
                    // print it again. Example: if 7 gives a name already in the table, 8 is tried
                    // next.
                    counter++;
                    target = 50;
                    continue;
                case 52:
                    countState = 1;
                    count = Word.U.fromSInt(counter);
                    target = 44;
                    continue;
                case 53:
                    countState = 2;
                    count = Word.U.fromSInt(counter);
                    target = 44;
                    continue;
                case 54:
                    countState = 4;
                    count = Word.U.fromSInt(counter);
                    target = 44;
                    continue;
                case 55:
                    break;
                case 56:
                    // A miss in a table whose defType is 0 yields a null result, which the check
                    // after the switch treats as a free name.
                    lookupResult = null;
                    target = 57;
                    continue;
                case 57:
                    lookup = lookupResult;
                    target = 55;
                    continue;
                case 58:
                    // Makes the boxed default the lookup, so the name counts as taken.
                    lookupResult = storedResult;
                    lookup = lookupResult;
                    target = 55;
                    continue;
                case 59:
                    break scanBucket;
                case 60: {
                    // Name not in the table: use the table's default
                    if (Word.U.fromValue(((Record) stable).getField(2, "defType")).toSInt() == 0) {
                        target = 56;
                        continue;
                    }
                    defFun = Clos.fromValue(((Record) stable).getField(3, "defFun"));
                    defValue = callWord(defFun, Word.U.fromArray(name));
                    noStore = Word.U.fromValue(((Record) stable).getField(2, "defType")).toSInt() <= 0;
                    if (noStore) {
                        target = 69;
                        continue;
                    }
                    newPair = new Record(pairLftRgtFormat);
                    newPair.setField(0, "lft", (Value) Word.U.fromArray(name));
                    newPair.setField(1, "rgt", (Value) defValue);
                    // When prev is null the pair starts a bucket in case 62; otherwise append!
                    // adds it after prev and control falls into case 63.
                    if (prev == null) {
                        target = 62;
                        continue;
                    }
                    callWordWord(Clos.fromValue(tableEnv.level().getField(24, "append!")), prev,
                            Word.U.fromRec(newPair));
                }
                case 63: {
                    // Count the entry and grow the table if it is too full
                    currentTable = (Record) Word.U.fromValue(((Record) stable).getField(1, "tbl"));
                    tableSize = Word.U.fromValue(currentTable.getField(0, "size")).toSInt();
                    ((Record) stable).setField(0, "nentr",
                            (Value) Word.U.fromSInt(Word.U.fromValue(((Record) stable).getField(0, "nentr")).toSInt() + 1));
                    entryCount = Word.U.fromValue(((Record) stable).getField(0, "nentr")).toSInt();
                    withinLoad = entryCount <= tableSize << 1;
                    if (withinLoad) {
                        target = 64;
                        continue;
                    }
                    growTable = (Record) Word.U.fromValue(((Record) stable).getField(1, "tbl"));
                    oldSize = Word.U.fromValue(growTable.getField(0, "size")).toSInt();
                    newSize = Word.U.fromSInt(oldSize << 1);
                    newTable = callWordWord(Clos.fromValue(tableEnv.level().getField(19, "new")), newSize,
                            callWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                    Word.U.fromValue(tableEnv.level().getField(23, "empty"))));
                    // Iterates the buckets with a generator whose multi-value gives the done?,
                    // step!, value and bound closures; control then falls into case 66.
                    MultiRecord bucketsGen = callMultiClos((Clos) callWord(Clos.fromValue(Clos.fromValue(tableEnv.level()
                            .getField(3, "allEntries")).getEnv().level().getField(18, "generator")),
                            Word.U.fromValue(((Record) stable).getField(1, "tbl"))));
                    bucketsDone = Clos.fromValue(bucketsGen.getField(0, "done?"));
                    bucketsStep = Clos.fromValue(bucketsGen.getField(1, "step!"));
                    bucketsValue = Clos.fromValue(bucketsGen.getField(2, "value"));
                    bucketsBound = Clos.fromValue(bucketsGen.getField(3, "bound"));
                }
                case 66: {
                    // step! is called before done? is tested, in both the bucket loop and the
                    // entry loop.
                    callVoid(bucketsStep);
                    if (callWord(bucketsDone).toBool()) {
                        target = 67;
                        continue;
                    }
                    // Each bucket list gets its own entry generator; control then falls into case
                    // 68.
                    bucketList = callWord(bucketsValue);
                    MultiRecord entriesGen = callMultiClos((Clos) callWord(Clos.fromValue(Clos.fromValue(tableEnv.level()
                            .getField(3, "allEntries")).getEnv().level().getField(22, "generator")),
                            bucketList));
                    entriesDone = Clos.fromValue(entriesGen.getField(0, "done?"));
                    entriesStep = Clos.fromValue(entriesGen.getField(1, "step!"));
                    entriesValue = Clos.fromValue(entriesGen.getField(2, "value"));
                    entriesBound = Clos.fromValue(entriesGen.getField(3, "bound"));
                }
                case 68: {
                    // Rehash each entry into the new table
                    callVoid(entriesStep);
                    if (callWord(entriesDone).toBool()) {
                        target = 66;
                        continue;
                    }
                    rehashPair = (Record) callWord(entriesValue);
                    // The index is the key's hash mod the new size, the same formula the lookup
                    // uses, so entries can be found again once the new table is in place.
                    rehashIdx = callWordWord(Clos.fromValue(tableEnv.nthParent(3).level().getField(11, "mod")),
                            callWord(Clos.fromValue(tableEnv.nthParent(2).level().getField(2, "hash")),
                                    Word.U.fromValue(rehashPair.getField(0, "lft"))),
                            newSize).toSInt();
                    newBuckets = Word.U.toArray(Word.U.fromValue(((Record) newTable).getField(1, "arr")));
                    rehashBucket = ((Word[]) newBuckets)[rehashIdx];
                    // An empty target bucket is started in case 65; otherwise the pair is appended
                    // to the existing chain.
                    if (rehashBucket == null) {
                        target = 65;
                        continue;
                    }
                    callWordWord(Clos.fromValue(tableEnv.level().getField(24, "append!")), rehashBucket,
                            Word.U.fromRec(rehashPair));
                    target = 68;
                    continue;
                }
                case 61:
                    // Name already in the table
                    foundPair = (Record) Word.U.fromValue(((Record) entry).getField(0, "elt"));
                    foundBox = new Record(valFormat);
                    foundBox.setField(0, "val", (Value) Word.U.fromValue(foundPair.getField(1, "rgt")));
                    lookup = Word.U.fromRec(foundBox);
                    break;
                case 62:
                    // Starts a one-node bucket at bucketIdx whose next is the table's empty list.
                    emptyList = callWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                            Word.U.fromValue(tableEnv.level().getField(23, "empty")));
                    newBucket = new Record(eltNextFormat);
                    newBucket.setField(0, "elt", (Value) Word.U.fromRec(newPair));
                    newBucket.setField(1, "next", (Value) emptyList);
                    tableBuckets = Word.U.toArray(Word.U.fromValue(((Record) Word.U.fromValue(((Record) stable)
                            .getField(1, "tbl"))).getField(1, "arr")));
                    ((Word[]) tableBuckets)[bucketIdx] = Word.U.fromRec(newBucket);
                    target = 63;
                    continue;
                case 67:
                    // Once all pairs are moved, the new table replaces the old one in the record,
                    // the old table is freed and control falls into case 64.
                    oldTable = Word.U.fromValue(((Record) stable).getField(1, "tbl"));
                    ((Record) stable).setField(1, "tbl", (Value) newTable);
                    callVoidWord(Clos.fromValue(tableEnv.level().getField(17, "free!")), oldTable);
                case 64:
                    // Boxes the default value as the lookup result, which makes the name count as
                    // taken.
                    addedBox = new Record(valFormat);
                    addedBox.setField(0, "val", (Value) defValue);
                    storedResult = Word.U.fromRec(addedBox);
                    lookupResult = storedResult;
                    lookup = lookupResult;
                    target = 55;
                    continue;
                case 65:
                    // Rehashed pair into an empty bucket: a one-node chain ending in the empty
                    // list.
                    rehashEmpty = callWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                            Word.U.fromValue(tableEnv.level().getField(23, "empty")));
                    rehashNode = new Record(eltNextFormat);
                    rehashNode.setField(0, "elt", (Value) Word.U.fromRec(rehashPair));
                    rehashNode.setField(1, "next", (Value) rehashEmpty);
                    newBucketsArr = Word.U.toArray(Word.U.fromValue(((Record) newTable).getField(1, "arr")));
                    ((Word[]) newBucketsArr)[rehashIdx] = Word.U.fromRec(rehashNode);
                    target = 68;
                    continue;
                case 69:
                    // Boxes the default value without storing the name in the table.
                    definedBox = new Record(valFormat);
                    definedBox.setField(0, "val", (Value) defValue);
                    storedResult = Word.U.fromRec(definedBox);
                    target = 58;
                    continue;
                case 70:
                    // R lacks one of the tested exports: both integerDistances are bound lazily to
                    // the dispatch domain's own exports, and export entries 2 and 3 are left as
                    // they are.
                    frame.setField(0, "integerDistances",
                            callClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                    callWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                            dispatchDomain, 64744220, hashA)));
                    frame.setField(1, "integerDistances",
                            callClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                    callWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                            dispatchDomain, 64744220, hashB)));
                    return domain;
                default:
                    continue;
                }
                // Name not taken yet: use it
                if (lookup == null) {
                    target = 3;
                    continue;
                }
                switch (countState) {
                case 0:
                    target = 43;
                    continue;
                case 1:
                    target = 46;
                    continue;
                case 2:
                    target = 47;
                    continue;
                case 3:
                    target = 48;
                    continue;
                case 4:
                    target = 49;
                    continue;
                case 5:
                    target = 51;
                    continue;
                default:
                    continue;
                }
            }
            // Reached only by leaving countExhausted, from case 45 or a failed bound check in case
            // 46.
            throw new FoamException(102);
            }
            // Buffer copying starts at index 0 in state 5.
            bufferCounter = 0;
            }
            bufferState = 5;
            bufferIdx = bufferCounter;
            }
            // Append the next buffer character to the name
            bufferCopyChar = ((char[]) bufferChars)[bufferIdx];
            // Copies the buffer after the format into name at writePos; the buffer's NUL sends
            // control to the lookup, and state 5 advances bufferCounter in case 28.
            bufferCode = bufferCopyChar;
            bufferEnd = bufferCode == 0;
            if (bufferEnd) {
                target = 20;
                continue;
            }
            ((char[]) name)[writePos] = bufferCopyChar;
            writePos++;
            switch (bufferState) {
            case 0:
                target = 21;
                continue;
            case 1:
                target = 23;
                continue;
            case 2:
                target = 24;
                continue;
            case 3:
                target = 25;
                continue;
            case 4:
                target = 26;
                continue;
            case 5:
                target = 28;
                continue;
            default:
                continue;
            }
            }
            // Look the name up in the symbol table
            Clos.fromValue(newEnv.nthParent(2).level().getField(8, "find")).getEnv().ensure();
            // Locates the bucket: the hash of name mod the table's size indexes the bucket array,
            // and prev starts as the table's empty list.
            tableEnv = Clos.fromValue(newEnv.nthParent(2).level().getField(8, "find")).getEnv();
            stable = Word.U.fromValue(newEnv.level().getField(12, "stable"));
            table = (Record) Word.U.fromValue(((Record) stable).getField(1, "tbl"));
            bucketIdx = callWordWord(Clos.fromValue(tableEnv.nthParent(3).level().getField(11, "mod")),
                    callWord(Clos.fromValue(tableEnv.nthParent(2).level().getField(2, "hash")),
                            Word.U.fromArray(name)),
                    Word.U.fromValue(table.getField(0, "size"))).toSInt();
            buckets = Word.U.toArray(Word.U.fromValue(((Record) Word.U.fromValue(((Record) stable)
                    .getField(1, "tbl"))).getField(1, "arr")));
            entry = ((Word[]) buckets)[bucketIdx];
            prev = callWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                    Word.U.fromValue(tableEnv.level().getField(23, "empty")));
            }
            // Walks the bucket chain, comparing name with each pair's left side through the
            // table's equality; on each mismatch prev moves to the current node.
            notFound = entry == null;
            if (notFound) {
                target = 60;
                continue;
            }
            if (callWordWord(Clos.fromValue(tableEnv.level().getField(21, "=")),
                    Word.U.fromArray(name),
                    Word.U.fromValue(((Record) Word.U.fromValue(((Record) entry)
                            .getField(0, "elt"))).getField(0, "lft"))).toBool()) {
                target = 61;
                continue;
            }
            prev = entry;
            entry = Word.U.fromValue(((Record) entry).getField(1, "next"));
            target = 59;
            continue;
            }
            // Counts buffer characters up to the NUL, which the buffer must contain.
            bufferChar = ((char[]) bufferChars)[bufferLength];
            if (bufferChar == '\0') {
                target = 17;
                continue;
            }
            bufferLength++;
            target = 16;
            continue;
            }
            // After clearing, a NUL is set at nameLength and writing starts at position 0.
            if (clearPos <= lastPos) {
                target = 15;
                continue;
            }
            ((char[]) name)[nameLength] = '\0';
            writePos = 0;
            }
            // Format copying starts at index 0 in state 5.
            formatCounter = 0;
            }
            formatState = 5;
            formatIdx = formatCounter;
            }
            // Append the next format character to the name
            formatCopyChar = ((char[]) format)[formatIdx];
            formatCode = formatCopyChar;
            // At the format's NUL control jumps to case 21 to copy the buffer; otherwise state 5
            // moves on through case 39.
            formatEnd = formatCode == 0;
            if (formatEnd) {
                target = 21;
                continue;
            }
            ((char[]) name)[writePos] = formatCopyChar;
            writePos++;
            switch (formatState) {
            case 0:
                target = 32;
                continue;
            case 1:
                target = 34;
                continue;
            case 2:
                target = 35;
                continue;
            case 3:
                target = 36;
                continue;
            case 4:
                target = 37;
                continue;
            case 5:
                target = 39;
                continue;
            default:
                continue;
            }
            }
            // The negative path's first digit becomes a one-node list; rest takes the negated
            // quotient and case 7 resumes the digit loop.
            negDigitRec.setField(0, "digit", (Value) negDigitChar);
            negDigitRec.setField(1, "next", (Value) null);
            digits = negDigitRec;
            rest = callWord(Clos.fromValue(printEnv.level().getField(8, "-")), negQuotient);
            target = 7;
            continue;
            }
            // Ends the printed count with NUL through finalPutc, then turns to building the name,
            // with format as its prefix and the buffer as the text after it.
            callVoidWord(finalPutc, Word.U.fromChar('\0'));
            format = "%v\0".toCharArray();
            bufferChars = Word.U.toArray(Word.U.fromValue(newEnv.level().getField(11, "buffer")));
            formatLength = 0;
            }
            // Counts format characters before its NUL, one per pass through case 18.
            formatChar = ((char[]) format)[formatLength];
            if (formatChar == '\0') {
                target = 19;
                continue;
            }
            formatLength++;
            target = 18;
            continue;
            }
            // Every exit from tryCount lands here in state 5, with count taken from counter.
            countState = 5;
            count = Word.U.fromSInt(counter);
            }
            // Print the count into the symbol buffer
            Clos.fromValue(newEnv.nthParent(2).level().getField(19, "<<")).getEnv().ensure();
            shiftEnv = Clos.fromValue(newEnv.nthParent(2).level().getField(19, "<<")).getEnv();
            Clos.fromValue(newEnv.nthParent(2).level().getField(18, "coerce")).getEnv().ensure();
            coerceEnv = Clos.fromValue(newEnv.nthParent(2).level().getField(18, "coerce")).getEnv();
            buffer = Word.U.fromValue(newEnv.level().getField(11, "buffer"));
            // A new putc frame is made for each candidate, writing into the shared buffer from
            // index 0, so each candidate overwrites the one before.
            putcEnv = new Env(new EnvRecord(putcFormat), Clos.fromValue(coerceEnv.level().getField(5, "putc!")).getEnv());
            putcEnv.level().setField(0, "s", (Value) buffer);
            putcEnv.level().setField(1, "i", (Value) Word.U.fromSInt(0));
            putcClos = new Clos(putcEnv, putcFn);
            Clos.fromValue(shiftEnv.level().getField(62, "print")).getEnv().ensure();
            printEnv = Clos.fromValue(shiftEnv.level().getField(62, "print")).getEnv();
            rest = count;
            // Zero goes to case 4 and negatives to case 6; positive counts fall through to collect
            // digits, with digits starting as null.
            if (callWord(Clos.fromValue(printEnv.level().getField(10, "zero?")), count).toBool()) {
                target = 4;
                continue;
            }
            digits = null;
            if (callWordWord(Clos.fromValue(printEnv.level().getField(15, "<")), count,
                    callWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                            Word.U.fromValue(printEnv.level().getField(6, "0")))).toBool()) {
                target = 6;
                continue;
            }
            }
            // Collect the digits of the count, lowest first
            if (callWord(Clos.fromValue(printEnv.level().getField(10, "zero?")), rest).toBool()) {
                target = 8;
                continue;
            }
            MultiRecord divided = callMulti(Clos.fromValue(printEnv.level().getField(19, "divide")), rest,
                    Word.U.fromSInt(10));
            quotient = Word.U.fromValue(divided.getField(0, ""));
            remainder = Word.U.fromValue(divided.getField(1, ""));
            rest = quotient;
            digitRec = new Record(digitNodeFormat);
            if (callWordWord(Clos.fromValue(printEnv.level().getField(15, "<")), remainder,
                    callWord(Clos.fromValue(printEnv.level().getField(17, "coerce")), Word.U.fromSInt(10))).toBool()) {
                target = 10;
                continue;
            }
            // Remainders of 10 or more take the offset 87 instead of 48.
            letterCode = callWord(Clos.fromValue(printEnv.level().getField(18, "machine")),
                    callWordWord(Clos.fromValue(printEnv.level().getField(7, "+")), remainder,
                            callWord(Clos.fromValue(printEnv.level().getField(17, "coerce")),
                                    Word.U.fromSInt(87)))).toSInt();
            digitChar = Word.U.fromChar((char) letterCode);
            }
            // Pushing on the front turns lowest-first collection into a most-significant-first
            // list. Example: 305 pushes 5, then 0, then 3, giving 3, 0, 5.
            digitRec.setField(0, "digit", (Value) digitChar);
            digitRec.setField(1, "next", (Value) Word.U.fromRec(digits));
            digits = digitRec;
            target = 7;
        }
    }

    private Fn integerDistancesOneFn = new Fn("C5_integerDistances") { public Value ocall(Env env, Value... vals) {
        Word ret = integerDistancesOne(env, Word.U.fromValue(vals[0]));
        return (Value) ret;
    }};

    /**
     * Forwards its one argument to the integerDistances held in slot 6 of the addLevel1 frame this
     * closure was made over.
     */
    private Word integerDistancesOne(Env outer, Word p) {
        EnvRecord outerFrame = outer.level();
        return callWord(Clos.fromValue(outerFrame.getField(6, "integerDistances")), p);
    }

    private Fn integerDistancesTwoFn = new Fn("C6_integerDistances") { public Value ocall(Env env, Value... vals) {
        Word ret = integerDistancesTwo(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        return (Value) ret;
    }};

    /**
     * Forwards both arguments to the integerDistances held in slot 8 of the addLevel1 frame.
     */
    private Word integerDistancesTwo(Env outer, Word p, Word q) {
        EnvRecord outerFrame = outer.level();
        return callWordWord(Clos.fromValue(outerFrame.getField(8, "integerDistances")), p, q);
    }

    private Fn ensureSitIntegerFn = new Fn("C7_sit__integer_MINUS_init") { public Value ocall(Env env, Value... vals) {
        Word ret = ensureSitInteger(env, vals[0].toSInt());
        return (Value) ret;
    }};

    /**
     * Runs sit_integer's initializer the first time and returns the integer domain global every
     * time. The flag in slot 10 is set before the init runs, so a nested request made during that
     * init returns at once instead of running it again.
     */
    private Word ensureSitInteger(Env outer, int idx) {

        EnvRecord frame = outer.level();

        int target = -1;
        while (true) {
            switch (target) {
            case -1:
                // break leaves only the switch; the loop then enters case 0 and returns.
                if (frame.getField(10, "").toBool()) {
                    target = 0;
                    break;
                }
                frame.setField(10, "", Value.U.fromBool(true));
                // Falls through into case 0 after the init.
                callVoid(sit_integer_init);
            case 0:
                return Word.U.fromValue(Globals.getGlobal("sit_integer_AldorInteger_479056792"));
            default:
                break;
            }
        }
    }

    private Fn ensureSalListFn = new Fn("C8_sal__list_MINUS_init") { public Value ocall(Env env, Value... vals) {
        Word ret = ensureSalList(env, vals[0].toSInt());
        return (Value) ret;
    }};

    /**
     * Same pattern with flag slot 11 and sal_list's init; the result is the List constructor
     * global as a closure word.
     */
    private Word ensureSalList(Env outer, int idx) {

        EnvRecord frame = outer.level();

        int target = -1;
        while (true) {
            switch (target) {
            case -1:
                if (frame.getField(11, "").toBool()) {
                    target = 0;
                    break;
                }
                frame.setField(11, "", Value.U.fromBool(true));
                callVoid(sal_list_init);
            case 0:
                return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sal_list_List_345107918")));
            default:
                break;
            }
        }
    }

    private Fn ensureSitUpolcFn = new Fn("C9_sit__upolc_MINUS_init") { public Value ocall(Env env, Value... vals) {
        Word ret = ensureSitUpolc(env, vals[0].toSInt());
        return (Value) ret;
    }};

    /**
     * Same pattern with flag slot 12 and sit_upolc's init, returning the
     * UnivariatePolynomialAlgebra constructor as a closure word.
     */
    private Word ensureSitUpolc(Env outer, int idx) {

        EnvRecord frame = outer.level();

        int target = -1;
        while (true) {
            switch (target) {
            case -1:
                if (frame.getField(12, "").toBool()) {
                    target = 0;
                    break;
                }
                frame.setField(12, "", Value.U.fromBool(true));
                callVoid(sit_upolc_init);
            case 0:
                return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_upolc_UnivariatePolynomialAlgebra_218627098")));
            default:
                break;
            }
        }
    }

    private Fn ensureSitBasicFn = new Fn("C10_sit__basic_MINUS_init") { public Value ocall(Env env, Value... vals) {
        Word ret = ensureSitBasic(env, vals[0].toSInt());
        return (Value) ret;
    }};

    /**
     * Same pattern with flag slot 13 and sit_basic's init; the Symbol global is returned as a
     * plain word, not a closure.
     */
    private Word ensureSitBasic(Env outer, int idx) {

        EnvRecord frame = outer.level();

        int target = -1;
        while (true) {
            switch (target) {
            case -1:
                if (frame.getField(13, "").toBool()) {
                    target = 0;
                    break;
                }
                frame.setField(13, "", Value.U.fromBool(true));
                callVoid(sit_basic_init);
            case 0:
                return Word.U.fromValue(Globals.getGlobal("sit_basic_Symbol_099987610"));
            default:
                break;
            }
        }
    }

    private Fn ensureSitSpreadFn = new Fn("C11_sit__spread_MINUS_init") { public Value ocall(Env env, Value... vals) {
        Word ret = ensureSitSpread(env, vals[0].toSInt());
        return (Value) ret;
    }};

    /**
     * Same pattern with flag slot 14 and sit_spread's init, returning the
     * UnivariatePolynomialSpread constructor.
     */
    private Word ensureSitSpread(Env outer, int idx) {

        EnvRecord frame = outer.level();

        int target = -1;
        while (true) {
            switch (target) {
            case -1:
                if (frame.getField(14, "").toBool()) {
                    target = 0;
                    break;
                }
                frame.setField(14, "", Value.U.fromBool(true));
                callVoid(sit_spread_init);
            case 0:
                return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_spread_UnivariatePolynomialSpread_457000652")));
            default:
                break;
            }
        }
    }

    private Fn ensureAlgSup1Fn = new Fn("C12_alg__sup1_MINUS_init") { public Value ocall(Env env, Value... vals) {
        Word ret = ensureAlgSup1(env, vals[0].toSInt());
        return (Value) ret;
    }};

    /**
     * Same pattern with flag slot 15 and alg_sup1's init, returning the
     * SparseUnivariatePolynomial1 constructor.
     */
    private Word ensureAlgSup1(Env outer, int idx) {

        EnvRecord frame = outer.level();

        int target = -1;
        while (true) {
            switch (target) {
            case -1:
                if (frame.getField(15, "").toBool()) {
                    target = 0;
                    break;
                }
                frame.setField(15, "", Value.U.fromBool(true));
                callVoid(alg_sup1_init);
            case 0:
                return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("alg_sup1_SparseUnivariatePolynomial1_032373201")));
            default:
                break;
            }
        }
    }

    private Fn ensureSalBaseFn = new Fn("C13_sal__base_MINUS_init") { public Value ocall(Env env, Value... vals) {
        Word ret = ensureSalBase(env, vals[0].toSInt());
        return (Value) ret;
    }};

    /**
     * Same pattern with flag slot 16 and sal_base's init, returning the Record constructor.
     */
    private Word ensureSalBase(Env outer, int idx) {

        EnvRecord frame = outer.level();

        int target = -1;
        while (true) {
            switch (target) {
            case -1:
                if (frame.getField(16, "").toBool()) {
                    target = 0;
                    break;
                }
                frame.setField(16, "", Value.U.fromBool(true));
                callVoid(sal_base_init);
            case 0:
                return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sal_base_Record_935681944")));
            default:
                break;
            }
        }
    }

    private Fn putcFn = new Fn("C14_putc_BANG_") { public Value ocall(Env env, Value... vals) {
        putc(env, Word.U.fromValue(vals[0]));
        return null;
    }};

    /**
     * Stores c at s[i] and advances i by one. Java's array check throws if i has passed the end of
     * s, so s must hold every character written, the final NUL included.
     */
    private void putc(Env outer, Word c) {

        EnvRecord frame = outer.level();

        Object arr = Word.U.toArray(Word.U.fromValue(frame.getField(0, "s")));

        int pos = Word.U.fromValue(frame.getField(1, "i")).toSInt();
        ((char[])arr)[pos] = c.toChar();
        // i is read again after the store; nothing between the two reads changes it.
        int next = Word.U.fromValue(frame.getField(1, "i")).toSInt();
        frame.setField(1, "i", (Value) Word.U.fromSInt((next)+1));
    }


    // Helper methods for Clos.call
    private static void callVoidWordWord(Clos fn, Word a, Word b) {
        // Each helper below packs its arguments into a Value array for Clos.call and converts the
        // result to its return type; the void helpers drop the result.
        fn.call(new Value[]{(Value)a, (Value)b});
    }

    private static void callVoidWordRecords(Clos fn, Word a, Record b, Record c, Record d) {
        fn.call(new Value[]{(Value)a, (Value)b, (Value)c, (Value)d});
    }

    private static Word callWordWord(Clos fn, Word a, Word b) {
        Value result = fn.call(new Value[]{(Value)a, (Value)b});
        return Word.U.fromValue(result);
    }

    private static Word callWordWordRecordWord(Clos fn, Word a, Record b, Word c) {
        Value result = fn.call(new Value[]{(Value)a, (Value)b, (Value)c});
        return Word.U.fromValue(result);
    }

    private static Word callWord(Clos fn) {
        Value result = fn.call(new Value[]{});
        return Word.U.fromValue(result);
    }

    private static void callVoidWord(Clos fn, Word a) {
        fn.call(new Value[]{(Value)a});
    }

    /**
     * Wraps the two ints as Values; the result's toBool drives the export tests in addLevel1.
     */
    private static boolean callBoolean(Clos fn, Word a, int b, int c) {
        Value result = fn.call(new Value[]{(Value)a, Value.U.fromSInt(b), Value.U.fromSInt(c)});
        return result.toBool();
    }

    /**
     * Used for generators, whose multi-value carries the done?, step!, value and bound closures.
     */
    private static MultiRecord callMultiClos(Clos fn) {
        Value result = fn.call(new Value[]{});
        return result.toMulti();
    }

    private static Word callWordArr(Clos fn, char[] a) {
        Value result = fn.call(new Value[]{Value.U.fromArray(a)});
        return Word.U.fromValue(result);
    }

    private static Word callWord(Clos fn, Word a) {
        Value result = fn.call(new Value[]{(Value)a});
        return Word.U.fromValue(result);
    }

    /**
     * Used for namePartConcat, whose first argument is a flag.
     */
    private static Word callWord(Clos fn, boolean a, Record b) {
        Value result = fn.call(new Value[]{Value.U.fromBool(a), (Value)b});
        return Word.U.fromValue(result);
    }

    private static Word callWordWordClos(Clos fn, Word a, Clos b) {
        Value result = fn.call(new Value[]{(Value)a, (Value)b});
        return Word.U.fromValue(result);
    }

    /**
     * Used for domainHash!, whose result is read as a signed int.
     */
    private static int callInt(Clos fn, Word a) {
        Value result = fn.call(new Value[]{(Value)a});
        return result.toSInt();
    }

    private static Word callWordInt(Clos fn, Word a, int b) {
        Value result = fn.call(new Value[]{(Value)a, Value.U.fromSInt(b)});
        return Word.U.fromValue(result);
    }

    private static MultiRecord callMulti(Clos fn, Word a, Word b) {
        Value result = fn.call(new Value[]{(Value)a, (Value)b});
        return result.toMulti();
    }

    private static Word callWord(Clos fn, Clos a) {
        Value result = fn.call(new Value[]{(Value)a});
        return Word.U.fromValue(result);
    }

    private static Word callWordWordWord(Clos fn, Word a, Word b, Word c) {
        Value result = fn.call(new Value[]{(Value)a, (Value)b, (Value)c});
        return Word.U.fromValue(result);
    }

    /**
     * Used for rtCacheExplicitMake, which takes a single int.
     */
    private static Word callWord(Clos fn, int a) {
        Value result = fn.call(new Value[]{Value.U.fromSInt(a)});
        return Word.U.fromValue(result);
    }

    private static void callVoid(Clos fn) {
        fn.call(new Value[]{});
    }

    /**
     * Used for rtDelayedInit!, which takes a loader closure and an index.
     */
    private static Word callWord(Clos fn, Clos a, int b) {
        Value result = fn.call(new Value[]{(Value)a, Value.U.fromSInt(b)});
        return Word.U.fromValue(result);
    }

    /**
     * Turns the result into a closure; used for the stdGet wrappers of delayed imports.
     */
    private static Clos callClos(Clos fn, Word a) {
        Value result = fn.call(new Value[]{(Value)a});
        return Clos.fromValue(result);
    }

    /**
     * Used for rtDelayedGetExport!; in addLevel1 the two ints are an export's key hash and type
     * hash, matching the values in the export arrays.
     */
    private static Word callWordIntInt(Clos fn, Word a, int b, int c) {
        Value result = fn.call(new Value[]{(Value)a, Value.U.fromSInt(b), Value.U.fromSInt(c)});
        return Word.U.fromValue(result);
    }

}
