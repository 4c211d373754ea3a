/*
 * Sets up a module that defines a cached constructor taking two domains, R and V, plus that
 * domain's univariate export. run executes moduleInit, which loads the runtime and creates lazily
 * loading closures for five imported libraries. It then registers polynomialRing as a global and
 * stores handles to the imported domains in a top frame that every later closure reaches through
 * its environment chain. Each call of polynomialRing looks up (R, V) in a cache kept in that top
 * frame. On a miss it builds a category from three closures: polynomialRingBody (exports and
 * parents), defHash (hash) and addName (printable name). The body binds its operations through
 * delayed export lookups and the lazyFnGetter wrappers, which resolve an export on first use. The
 * univariate export regroups the terms of a value by their degree in one chosen variable.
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

import java.math.BigInteger;

/**
 * Each Fn field wraps one private method: its ocall unpacks the Value arguments, calls the method
 * and packs the result. Closures pair these Fn objects with an Env, and the methods read outer
 * frames through that Env.
 */
public class sm_polring0 implements FoamClass {
    /**
     * Records with slot 0 "size" and slot 1 "values", used for the cache key, the Cross argument
     * list and the name parts.
     */
    private static Format FORMAT_SIZE_VALUES = new Format(2);
    /**
     * Records with "size", "nsize" and "values", used for the string table and for the export and
     * parent tables handed to the runtime.
     */
    private static Format FORMAT_SIZE_NSIZE_VALUES = new Format(3);
    /**
     * Frame of a univariate(P) call: 0 P, 1 the lazy zero of P, 2 coerce, 3 add!, 4 the domain P
     * that these exports come from.
     */
    private static Format FORMAT_ENV_UNIVARIATE = new Format(5);
    /**
     * Frame of polynomialRingBody: 0 %, 1 variableProduct, 2 term, 3 ground?, 4 support, 5 *, 6
     * hash of %, 7 =, 8 generator, 9 empty, 10 the list domain, 11 V.
     */
    private static Format FORMAT_ENV_BODY = new Format(12);
    /**
     * Frame of one polynomialRing call: 0 R, 1 V.
     */
    private static Format FORMAT_ENV_POLYRING = new Format(2);
    /**
     * Frame of a lazy getter: 0 the getter closure, 1 the resolved flag, 2 the self closure that
     * callers hold.
     */
    private static Format FORMAT_ENV_LAZY = new Format(3);
    /**
     * Top frame built by moduleInit: 0 Cross, 1 List, 2 AldorInteger, 3 FreeAlgebra, 4
     * PolynomialTypeRing, 5 instance cache, 6 to 10 load flags for sal_list, sit_integer,
     * sit_freealg, sal_lang and alg_poltype.
     */
    private static Format FORMAT_ENV_TOP = new Format(11);
    /**
     * A cons cell: "elt" holds one element and "next" holds the rest of the list.
     */
    private static Format FORMAT_LIST_CELL = new Format(2);
    private Clos moduleInitClos;
    /**
     * Load functions for the named libraries, created once by the constructor. Only runtime_init
     * is called directly; the others run through the once-only loader methods at the end of the
     * class.
     */
    private Clos runtime_init;
    private Clos sal_list_init;
    private Clos sit_integer_init;
    private Clos sit_freealg_init;
    private Clos sal_lang_init;
    private Clos alg_poltype_init;
    private FoamContext ctxt;

    /**
     * Only creates closures. Nothing is loaded or registered until run is called.
     */
    public sm_polring0(FoamContext ctxt) {
        this.ctxt = ctxt;
        moduleInitClos = new Clos(null, moduleInitFn);
        runtime_init = ctxt.createLoadFn("runtime");
        sal_list_init = ctxt.createLoadFn("sal_list");
        sit_integer_init = ctxt.createLoadFn("sit_integer");
        sit_freealg_init = ctxt.createLoadFn("sit_freealg");
        sal_lang_init = ctxt.createLoadFn("sal_lang");
        alg_poltype_init = ctxt.createLoadFn("alg_poltype");
    }

    /**
     * The init closure has a null environment, so the top frame built in moduleInit has no parent.
     */
    public void run() {
        moduleInitClos.getProg().ocall(moduleInitClos.getEnv(),
                                       new Value[0]);
    }

    private Fn moduleInitFn = new Fn("C0_sm__polring0") {
        public Value ocall(Env env, Value... vals) {
            moduleInit(env);
            return null;
        }
    };
    /**
     * Runs once per run call and fills the top frame that all later closures share. The order
     * matters: every frame slot is written before polynomialRing can be called through the global.
     */
    private void moduleInit(Env outerEnv) {
        Clos  polTypeLoader = null, freeAlgLoader = null, integerLoader = null,
              langLoader = null, listLoader = null;
        // Every closure made below captures env, so loaders and the constructor read and write
        // this frame through outerEnv.level() or a parent of it.
        Env env = new Env(new EnvRecord(FORMAT_ENV_TOP), outerEnv);
        EnvRecord frame = env.level();
        // The runtime is loaded before any Globals lookup in this method.
        callVoid(runtime_init);
        // Publishes the noOperation closure under this module's own global name.
        Globals.setGlobal("sm_polring0", 
                          Clos.fromValue(Globals.getGlobal("noOperation")));
        // Loader closures share env, so their load flags live in this frame at slots 6 to 10.
        polTypeLoader = new Clos(env, algPoltypeInitFn);
        freeAlgLoader = new Clos(env, sitFreealgInitFn);
        integerLoader = new Clos(env, sitIntegerInitFn);
        langLoader = new Clos(env, salLangInitFn);
        listLoader = new Clos(env, salListInitFn);
        // instance cache of PolynomialRing0, created on first use
        frame.setField(5, "", (Value) null);
        // The constructor is published as a global so that other modules can apply it to (R, V).
        Globals.setGlobal("sm_polring0_PolynomialRing0_037916068",
                          new Clos(env, polynomialRingFn));
        // Sets info slot 0 of the constructor's program to the same constant that seeds defHash.
        Clos.fromValue(Globals.getGlobal("sm_polring0_PolynomialRing0_037916068")).getProg().setInfo(0, 536871435);
        // load flags of the imported libraries
        frame.setField(6, "", Value.U.fromBool(false));
        frame.setField(7, "", Value.U.fromBool(false));
        frame.setField(8, "", Value.U.fromBool(false));
        frame.setField(9, "", Value.U.fromBool(false));
        frame.setField(10, "", Value.U.fromBool(false));
        // register the export name "univariate" with its hash
        Word[] stringHashes = new Word[1];
        Word[] stringNames = new Word[1];
        stringHashes[0] = Word.U.fromSInt(475756370);
        // The name is passed as a NUL-terminated char array; its hash is the same value later used
        // as the univariate export name in polynomialRingBody.
        stringNames[0] = Word.U.fromArray("univariate\000"
                                            .toCharArray());
        Record hashRecord = new Record(FORMAT_SIZE_NSIZE_VALUES);
        hashRecord.setField(0, "size", Value.U.fromSInt(1));
        hashRecord.setField(1, "nsize", Value.U.fromSInt(1));
        hashRecord.setField(2, "values", (Value) Word.U.fromArray(stringHashes));
        Record nameRecord = new Record(FORMAT_SIZE_NSIZE_VALUES);
        nameRecord.setField(0, "size", Value.U.fromSInt(1));
        nameRecord.setField(1, "nsize", Value.U.fromSInt(1));
        nameRecord.setField(2, "values", (Value) Word.U.fromArray(stringNames));
        // Registers one string: both records have size and nsize 1, pairing stringHashes[0] with
        // stringNames[0].
        callVoidWordWord(Clos.fromValue(Globals.getGlobal("rtAddStrings")),
                         Word.U.fromRec(hashRecord), Word.U.fromRec(nameRecord));
        // rtDelayedInit! receives the loader and index 0, and stdGetWordWordRetWord0 turns the
        // result into a closure of two words. The body calls it as PolynomialTypeRing(R, V).
        frame.setField(4, "PolynomialTypeRing",
			callWordForClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), 
			callWithClosInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), polTypeLoader, 0)));
        frame.setField(3, "FreeAlgebra",
			callWordForClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), 
			callWithClosInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), freeAlgLoader, 0)));
        // Unlike the other four slots, AldorInteger is stored as a value and not wrapped as a
        // closure. It is only passed as an argument, never called.
        frame.setField(2, "AldorInteger",
                       (Value) callWithClosInt(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), integerLoader, 0));
        // Cross and List are one-argument closures; the body applies them as List(Cross(args)).
        frame.setField(0, "Cross",
			callWordForClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), 
			callWithClosInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), langLoader, 0)));
        frame.setField(1, "List",
			callWordForClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), 
			callWithClosInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), listLoader, 0)));
    }
    /**
     * vals[0] is R and vals[1] is V; the result is the domain word from the cache or from
     * categoryMake.
     */
    private Fn polynomialRingFn = new Fn("C1_PolynomialRing0") {
        public Value ocall(Env env, Value... vals) {
            Word  ret = polynomialRing(env, Word.U.fromValue(vals[0]), 
				    Word.U.fromValue(vals[1]));
            return (Value) ret;
        }
    };
    /**
     * Returns one shared instance per (R, V). The cache lives in slot 5 of the top frame, so it
     * persists across calls and is created only on the first call.
     */
    private Word polynomialRing(Env outerEnv, Word  R, Word V) {
    Clos  bodyClos = null, hashClos = null, nameClos = null;
    Word  ret = null;
    boolean cacheHit;
    Env env = new Env(new EnvRecord(FORMAT_ENV_POLYRING), outerEnv);
    EnvRecord frame = env.level();
    EnvRecord parentFrame = outerEnv.level();
    frame.setField(0, "R", (Value) R);
    frame.setField(1, "V", (Value) V);
    // cache key (R, V)
    Word[] cacheKeyValues = new Word[2];
    Record cacheKey = new Record(FORMAT_SIZE_VALUES);
    cacheKey.setField(0, "size", Value.U.fromSInt(2));
    cacheKey.setField(1, "values", Value.U.fromArray(cacheKeyValues));
    // target selects the next block. Block -1 either jumps to 3 to create the cache or falls
    // through into 1 when the cache already exists. Block 3 always continues at 1.
    int target = -1;
    codeloop: while (true) {
        switch(target) {
        case -1:
            // Slot 5 stays null until the first call reaches case 3.
            if ((Word.U.fromValue(parentFrame.getField(5, ""))) == null) {
                target = 3; continue codeloop;
            }

        case 1:
            // The key is filled only after the record has wrapped the array, so this record
            // carries the current R and V.
            cacheKeyValues[0] = Word.U.fromValue(frame.getField(0, "R"));
            cacheKeyValues[1] = Word.U.fromValue(frame.getField(1, "V"));
            MultiRecord cacheResult = callWordWordForMulti(Clos.fromValue(Globals.getGlobal("rtCacheCheck")), 
		Word.U.fromValue(parentFrame.getField(5, "")), Word.U.fromRec(cacheKey));
            // ret takes the cached value from field 0 of the check result; the hit test reads field 1.
            ret = Word.U.fromValue(cacheResult.getField(0, "value"));
            cacheHit = (Word.U.fromValue(cacheResult.getField(1, "found"))).toBool();
            if (cacheHit) {
                // On a hit, ret already holds the cached domain and is returned unchanged.
                target = 0; continue codeloop;
            }
            // The three closures capture env, so R and V are still readable from its frame when
            // the runtime later runs the body, hash or name function.
            bodyClos = new Clos(env, polynomialRingBodyFn);
            hashClos = new Clos(env, defHashFn);
            nameClos = new Clos(env, addNameFn);
            ret = callWithThreeClos(Clos.fromValue(Globals.getGlobal("categoryMake")), bodyClos, hashClos, nameClos);
            // The result of rtCacheAdd, not the value from categoryMake, is what gets returned.
            Word added = callWordWordWord(Clos.fromValue(Globals.getGlobal("rtCacheAdd")), 
	Word.U.fromValue(parentFrame.getField(5, "")), Word.U.fromRec(cacheKey), ret);
            ret = (added);
            break codeloop;

        case 3:
            // The cache is made by rtCacheExplicitMake with argument 15, then control goes back to
            // case 1 to look up the key.
            parentFrame.setField(5, "", (Value) callWithInt(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
            target = 1; continue codeloop;

        case 0:
        default:
            break codeloop;
        }
    }
    return ret;
    }
    private Fn defHashFn = new Fn("C2_defhash0") {
        public Value ocall(Env env, Value... vals) {
            int  ret = defHash(env);
            return Value.U.fromSInt(ret);
        }
    };
    /**
     * Hash of the instance for (R, V), computed as hashCombine(hash V, hashCombine(hash R,
     * 536871435)). The same formula gives the type hash of export slot 0 in polynomialRingBody.
     */
    private int defHash(Env outerEnv) {
    EnvRecord parentFrame = outerEnv.level();
    return foamj.Math.hashCombine(callWordForInt(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(parentFrame.getField(1, "V"))), foamj.Math.hashCombine(callWordForInt(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(parentFrame.getField(0, "R"))), 536871435));
    }
    private Fn polynomialRingBodyFn = new Fn("C3_PolynomialRing0") {
        public Value ocall(Env env, Value... vals) {
            polynomialRingBody(env, Word.U.fromValue(vals[0]),
				    Word.U.fromValue(vals[1]));
            return null;
        }
    };
    /**
     * Fills the category self for the domain dom. outerEnv is the polynomialRing frame holding R
     * and V, and its parent is the top frame holding the imported domains. Lazy getters are given
     * grandparentEnv, the top environment, as their parent.
     */
    private void polynomialRingBody(Env outerEnv, Word self, Word dom) {
    Env grandparentEnv = outerEnv.parent();
    int  exportsRHash = 0, exportsVHash = 0, equalsHash = 0, generatorHash = 0;
    int  univariateHash = 0, variableProductHash = 0, termHash = 0, groundHash = 0;
    int  supportHash = 0, timesHash = 0, vHash = 0, rHash = 0;
    Clos  univariateClos = null;
    Env env;
    env = new Env(new EnvRecord(FORMAT_ENV_BODY), outerEnv);
    EnvRecord frame = env.level();
    EnvRecord parentFrame = outerEnv.level();
    EnvRecord grandparentFrame = grandparentEnv.level();
    // export table: names, type hashes and values
    Word[] exportNames = new Word[2];
    Word[] exportTypes = new Word[2];
    Word[] exportValues = new Word[2];
    // Slot 0 is set before anything reads "%"; the hash in slot 6 and the exports drawn from % all
    // depend on it.
    frame.setField(0, "%", (Value) dom);
    // hash of this domain
    frame.setField(6, "",
			Value.U.fromSInt(callWordForInt(Clos.fromValue(Globals.getGlobal("domainHash!")), 
			Word.U.fromValue(frame.getField(0, "%")))));
    // Two parent categories are stored here and filled further down.
    Word[] parents = new Word[2];
    univariateClos = new Clos(env, univariateFn);
    // rHash/exportsRHash and vHash/exportsVHash are each computed by the same domainHash! call on
    // R or V.
    rHash = callWordForInt(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(parentFrame.getField(0, "R")));
    vHash = callWordForInt(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(parentFrame.getField(1, "V")));
    exportsVHash = callWordForInt(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(parentFrame.getField(1, "V")));
    exportsRHash = callWordForInt(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(parentFrame.getField(0, "R")));
    // Calls ensure on the List closure's environment before the list-based hashes are built.
    Clos.fromValue(grandparentFrame.getField(1, "List")).getEnv().ensure();
    // Type hashes are built bottom-up with hashCombine. For example, emptyHash =
    // hashCombine(hashCombine(857429164, hashCombine(vHash, 697326103)), 144194112), so it changes
    // whenever V's hash changes.
    int vExp = foamj.Math.hashCombine(vHash, 697326103);
    int vExpType = foamj.Math.hashCombine(857429164, vExp);
    int emptyHash = foamj.Math.hashCombine(vExpType, 144194112);
    // equalsHash depends only on V, matching the "=" export that is looked up on V itself.
    equalsHash = foamj.Math.hashCombine(740244383, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(vHash, foamj.Math.hashCombine(vHash, 51489085))));
    Clos.fromValue(grandparentFrame.getField(1, "List")).getEnv().ensure();
    Clos.fromValue(grandparentFrame.getField(1, "List")).getEnv().ensure();
    Clos.fromValue(grandparentFrame.getField(1, "List")).getEnv().ensure();
    int vExpType2 = foamj.Math.hashCombine(vExpType, 83976792);
    // generatorHash reuses emptyHash inside its argument part, so it too depends only on V.
    generatorHash = foamj.Math.hashCombine(vExpType2, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(emptyHash, 51489085)));
    // The hashes from here on read slot 6, the hash of %, so they differ for each domain instance
    // as well as for each (R, V).
    int selfType = foamj.Math.hashCombine(857429164, foamj.Math.hashCombine(frame.getField(6, "").toSInt(), 341239989));
    int selfPart = foamj.Math.hashCombine(frame.getField(6, "").toSInt(), 51489085);
    univariateHash = foamj.Math.hashCombine(foamj.Math.hashCombine(0, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(vHash, selfPart))), foamj.Math.hashCombine(32236, foamj.Math.hashCombine(selfType, 51489085)));
    // selfMap is shared by variableProductHash, groundHash and supportHash.
    int selfMap = foamj.Math.hashCombine(32236, selfPart);
    variableProductHash = foamj.Math.hashCombine(vExpType2, selfMap);
    int rPart = foamj.Math.hashCombine(rHash, 51489085);
    termHash = foamj.Math.hashCombine(frame.getField(6, "").toSInt(), foamj.Math.hashCombine(32236, foamj.Math.hashCombine(vExpType2, rPart)));
    groundHash = foamj.Math.hashCombine(740244383, selfMap);
    // Of these, supportHash alone mixes R's hash with selfMap; termHash and timesHash use rPart.
    supportHash = foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(frame.getField(6, "").toSInt(), foamj.Math.hashCombine(rHash, 697326103)), 83976792), selfMap);
    timesHash = foamj.Math.hashCombine(frame.getField(6, "").toSInt(), foamj.Math.hashCombine(32236, foamj.Math.hashCombine(frame.getField(6, "").toSInt(), rPart)));
    // The three records all wrap arrays of length 2: slot 0 holds % itself and slot 1 holds
    // univariate.
    Record exportNamesRecord = new Record(FORMAT_SIZE_NSIZE_VALUES);
    exportNamesRecord.setField(0, "size", Value.U.fromSInt(2));
    exportNamesRecord.setField(1, "nsize", Value.U.fromSInt(2));
    exportNamesRecord.setField(2, "values", (Value) Word.U.fromArray(exportNames));
    Record exportTypesRecord = new Record(FORMAT_SIZE_NSIZE_VALUES);
    exportTypesRecord.setField(0, "size", Value.U.fromSInt(2));
    exportTypesRecord.setField(1, "nsize", Value.U.fromSInt(2));
    exportTypesRecord.setField(2, "values", (Value) Word.U.fromArray(exportTypes));
    Record exportValuesRecord = new Record(FORMAT_SIZE_NSIZE_VALUES);
    exportValuesRecord.setField(0, "size", Value.U.fromSInt(2));
    exportValuesRecord.setField(1, "nsize", Value.U.fromSInt(2));
    exportValuesRecord.setField(2, "values", (Value) Word.U.fromArray(exportValues));
    // The records are handed over while the arrays are still empty; slots 0 and 1 are written only
    // after this call.
    callVoidWordRecords(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), self, exportNamesRecord, exportTypesRecord, exportValuesRecord);
    // Slot 0 exports % under the name hash 51482908, with a type hash computed by the defHash
    // formula.
    exportNames[0] = 
		Word.U.fromSInt(51482908);
    exportTypes[0] = 
		Word.U.fromSInt(foamj.Math.hashCombine(exportsVHash, foamj.Math.hashCombine(exportsRHash, 536871435)));
    exportValues[0] = Word.U.fromValue(frame.getField(0, "%"));
    // The parents are PolynomialTypeRing(R, V) and FreeAlgebra(R), read from the top frame.
    // Calling them runs their loaders on first use.
    parents[0] = callWordWord(Clos.fromValue(grandparentFrame.getField(4, "PolynomialTypeRing")), Word.U.fromValue(parentFrame.getField(0, "R")), Word.U.fromValue(parentFrame.getField(1, "V")));
    parents[1] = callWord(Clos.fromValue(grandparentFrame.getField(3, "FreeAlgebra")), Word.U.fromValue(parentFrame.getField(0, "R")));
    Record parentsRecord = new Record(FORMAT_SIZE_NSIZE_VALUES);
    parentsRecord.setField(0, "size", Value.U.fromSInt(2));
    parentsRecord.setField(1, "nsize", Value.U.fromSInt(2));
    parentsRecord.setField(2, "values", (Value) Word.U.fromArray(parents));
    // Passes self, the parent record, and % as the third argument.
    callWordRecordWord(Clos.fromValue(Globals.getGlobal("categoryAddParents!")), self, parentsRecord, Word.U.fromValue(frame.getField(0, "%")));
    // List Cross(V, AldorInteger)
    Word[] crossArgs = new Word[2];
    Record crossArgsRecord = new Record(FORMAT_SIZE_VALUES);
    crossArgsRecord.setField(0, "size", Value.U.fromSInt(2));
    crossArgsRecord.setField(1, "values", Value.U.fromArray(crossArgs));
    crossArgs[0] = Word.U.fromValue(parentFrame.getField(1, "V"));
    crossArgs[1] = Word.U.fromValue(grandparentFrame.getField(2, "AldorInteger"));
    // Builds List(Cross(V, AldorInteger)), where the Cross argument record has size 2. The result
    // is a list domain whose empty and generator exports are taken below.
    frame.setField(10, "dom", (Value) callWord(Clos.fromValue(grandparentFrame.getField(1, "List")), callWord(Clos.fromValue(grandparentFrame.getField(0, "Cross")), Word.U.fromRec(crossArgsRecord))));
    // empty is fetched with lazyGetExport!, and univariateInner forces it with lazyForceImport
    // each time it starts a new monomial.
    frame.setField(9, "empty",
			(Value) callWordInts(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(frame.getField(10, "dom")), 357262396, emptyHash));
    // Slot 11 holds V, so "=" compares variables of V.
    frame.setField(11, "dom", (Value) Word.U.fromValue(parentFrame.getField(1, "V")));
    frame.setField(7, "=",
			callWordForClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), 
			callWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frame.getField(11, "dom")), 200102, equalsHash)));
    // generator goes through lazyFnGetterAlt, so the export is not resolved until generator is
    // first called.
    frame.setField(8, "generator",
                   lazyFnGetterAlt(grandparentEnv, callWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frame.getField(10, "dom")), 113320568, generatorHash)));
    // Slot 1 exports the univariate closure under the name hash registered in moduleInit, with
    // univariateHash as its type.
    exportNames[1] = 
		Word.U.fromSInt(475756370);
    exportTypes[1] = 
		Word.U.fromSInt(univariateHash);
    exportValues[1] = 
		Word.U.fromClos(univariateClos);
    // The remaining exports come from % itself: variableProduct, support and generator use the
    // one-argument getter, term uses the two-argument getter, and ground? and * are wrapped
    // directly by stdGetWord adapters.
    frame.setField(1, "variableProduct",
                   lazyFnGetterAlt(grandparentEnv, callWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frame.getField(0, "%")), 900501070, variableProductHash)));
    frame.setField(2, "term",
                   lazyFnGetter(grandparentEnv, callWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frame.getField(0, "%")), 5509980, termHash)));
    frame.setField(3, "ground?",
			callWordForClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), 
			callWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frame.getField(0, "%")), 306776237, groundHash)));
    frame.setField(4, "support",
                   lazyFnGetterAlt(grandparentEnv, callWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frame.getField(0, "%")), 151456508, supportHash)));
    frame.setField(5, "*",
			callWordForClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), 
			callWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frame.getField(0, "%")), 200083, timesHash)));
    }
    private Fn univariateFn = new Fn("C4_univariate") {
        public Value ocall(Env env, Value... vals) {
            Clos  ret = univariate(env, Word.U.fromValue(vals[0]));
            return ret;
        }
    };
    /**
     * Runs when univariate is applied to a domain P. It binds the zero, add! and coerce exports of
     * P in a new frame and returns the closure that does the regrouping.
     */
    private Clos univariate(Env outerEnv, Word  P) {
    int  zeroHash = 0, addHash = 0, coerceHash = 0;
    Env env = new Env(new EnvRecord(FORMAT_ENV_UNIVARIATE), outerEnv);
    EnvRecord frame = env.level();
    EnvRecord parentFrame = outerEnv.level();
    frame.setField(0, "P", (Value) P);
    // zeroHash is just P's hash, while addHash and coerceHash also mix in the % hash from the body
    // frame (parentFrame slot 6).
    zeroHash = callWordForInt(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(frame.getField(0, "P")));
    addHash = foamj.Math.hashCombine(callWordForInt(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(frame.getField(0, "P"))), foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, foamj.Math.hashCombine(parentFrame.getField(6, "").toSInt(), foamj.Math.hashCombine(callWordForInt(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(frame.getField(0, "P"))), 51489085)))));
    coerceHash = foamj.Math.hashCombine(callWordForInt(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(frame.getField(0, "P"))), foamj.Math.hashCombine(32236, foamj.Math.hashCombine(parentFrame.getField(6, "").toSInt(), 51489085)));
    frame.setField(4, "dom", (Value) Word.U.fromValue(frame.getField(0, "P")));
    // The zero is fetched lazily and is forced inside univariateInner each time it is called, so
    // every call starts from a fresh forced value.
    frame.setField(1, "0",
			(Value) callWordInts(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(frame.getField(4, "dom")), 200089, zeroHash));
    frame.setField(3, "add!",
			callWordForClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")), 
			callWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frame.getField(4, "dom")), 362430958, addHash)));
    frame.setField(2, "coerce",
			callWordForClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), 
			callWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frame.getField(4, "dom")), 770345191, coerceHash)));
    // The returned closure captures env, so univariateInner sees P's exports in its parent frame
    // and the body exports in the frame above that.
    return new Clos(env, univariateInnerFn);
    }
    private Fn univariateInnerFn = new Fn("C5_univariate") {
        public Value ocall(Env env, Value... vals) {
            Word  ret = univariateInner(env, Word.U.fromValue(vals[0]),
				    Word.U.fromValue(vals[1]));
            return (Value) ret;
        }
    };
    /**
     * Regroups p by degree in v. A ground p is passed to coerce. Otherwise each (coefficient,
     * monomial) of support(p) is split into the power of v and the other powers, and add!
     * accumulates it into terms under that degree. Parent frame is the univariate frame and
     * grandparent is the body frame.
     */
    private Word univariateInner(Env outerEnv, Word  p, Word v) {
    Env grandparentEnv = outerEnv.parent();
    BigInteger degree = null;
    BigInteger newDegree = null;
    Record pair = null, power = null, cell = null;
    Word  coefficient = null, monomial = null, otherPowers = null;
    Word  variable = null, monomialTerm = null, terms = null;
    Word  result = null;
    Clos  supportDone = null, supportStep = null, supportValue = null, supportBound = null;
    Clos  powerDone = null, powerStep = null, powerValue = null, powerBound = null;
    EnvRecord parentFrame = outerEnv.level();
    EnvRecord grandparentFrame = grandparentEnv.level();
    // A state machine: case 2 loops over support pairs, case 4 loops over the powers of one
    // monomial, cases 5, 7 and 8 build and add the term, and cases 3 and 0 set result before case
    // 1 returns it.
    int target = -1; while(true) { switch (target) {

    case -1:
        // a ground polynomial is only coerced
        if (((callWord(Clos.fromValue(grandparentFrame.getField(3, "ground?")), p)).toBool())) {
            target = 0; continue;
        }
        // terms starts as the forced zero of P.
        terms = 
		callWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(parentFrame.getField(1, "0")));
        // support(p) returns a closure whose result is a multi-record of four iterator closures:
        // done?, step!, value and bound.
        MultiRecord supportIter = 
		callForMulti((Clos) callWord(Clos.fromValue(grandparentFrame.getField(4, "support")), p));
        supportDone = Clos.fromValue(supportIter.getField(0, "done?"));
        supportStep = Clos.fromValue(supportIter.getField(1, "step!"));
        supportValue = Clos.fromValue(supportIter.getField(2, "value"));
        supportBound = Clos.fromValue(supportIter.getField(3, "bound"));

    case 2:
        // next (coefficient, monomial) of p
        callVoid(supportStep);
        // step! runs before done? is tested, so the first pair is only read after one step.
        if ((callNoArgs(supportDone)).toBool()) {
            target = 3; continue;
        }
        pair = 
		(Record) callNoArgs(supportValue);
        coefficient = 
		(Word.U.fromValue(pair.getField(0, "")));
        monomial = 
		(Word.U.fromValue(pair.getField(1, "")));
        // Both accumulators are reset for each pair, so degree and otherPowers never carry over
        // between monomials.
        otherPowers = 
		callWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(grandparentFrame.getField(9, "empty")));
        degree = BigInteger.ZERO;
        // Iterates over the (variable, exponent) pairs of the current monomial, using the same
        // step-then-test protocol.
        MultiRecord powerIter = 
		callForMulti((Clos) callWord(Clos.fromValue(grandparentFrame.getField(1, "variableProduct")), monomial));
        powerDone = Clos.fromValue(powerIter.getField(0, "done?"));
        powerStep = Clos.fromValue(powerIter.getField(1, "step!"));
        powerValue = Clos.fromValue(powerIter.getField(2, "value"));
        powerBound = Clos.fromValue(powerIter.getField(3, "bound"));

    case 4:
        // split the monomial into the degree in v and the other powers
        callVoid(powerStep);
        if ((callNoArgs(powerDone)).toBool()) {
            target = 5; continue;
        }
        power = 
		(Record) callNoArgs(powerValue);
        variable = 
		(Word.U.fromValue(power.getField(0, "")));
        newDegree = Word.U.fromValue(power.getField(1, "")).toBInt();
        // A pair whose variable equals v sets the degree and is left out of otherPowers. If v
        // matched more than once, the last exponent seen would win.
        if ((callWordWord(Clos.fromValue(grandparentFrame.getField(7, "=")), variable, v)).toBool()) {
            target = 6; continue;
        }
        // Other powers are prepended, so otherPowers holds them in reverse order of iteration.
        cell = new Record(FORMAT_LIST_CELL);
        cell.setField(0, "elt", (Value) Word.U.fromRec(power));
        cell.setField(1, "next", (Value) otherPowers);
        otherPowers = Word.U.fromRec(cell);
        target = 4; continue;

    case 6:
        degree = (newDegree);
        target = 4; continue;

    case 5:
        // With degree zero the monomial has no power of v, so case 7 multiplies the coefficient by
        // the whole monomial. Example: for pair (5, y) with v = x, the term 5*y is added at degree
        // 0.
        if (foamj.Math.isZero(degree)) {
            target = 7; continue;
        }
        // Example: for pair (3, x^2*y) with v = x, degree is 2 and otherPowers is [(y,1)]. The
        // term is term(3, generator([(y,1)])), added at degree 2.
        monomialTerm = 
		callWordWord(Clos.fromValue(grandparentFrame.getField(2, "term")), coefficient, callWord(Clos.fromValue(grandparentFrame.getField(8, "generator")), otherPowers));

    case 8:
        // add! takes the running sum, the new term and the degree as a BigInteger word, and its
        // result replaces terms.
        terms = 
		callWordWordWord(Clos.fromValue(parentFrame.getField(3, "add!")), terms, monomialTerm, Word.U.fromBInt(degree));
        target = 2; continue;

    case 7:
        monomialTerm = 
		callWordWord(Clos.fromValue(grandparentFrame.getField(5, "*")), coefficient, monomial);
        target = 8; continue;

    // The support iterator is exhausted, so the accumulated sum becomes the result.
    case 3:
        result = terms;
        target = 1; continue;

    case 0:
        result = 
		callWord(Clos.fromValue(parentFrame.getField(2, "coerce")), p);
        target = 1; continue;

    case 1:
    default:
        return result;

    }}
    }
    private Fn addNameFn = new Fn("C6_addNameFn") {
        public Value ocall(Env env, Value... vals) {
            Word  ret = addName(env);
            return (Value) ret;
        }
    };
    /**
     * Builds the printable name of the instance from the literal PolynomialRing0 and the names of
     * R and V, read from the polynomialRing frame.
     */
    private Word addName(Env outerEnv) {
    EnvRecord parentFrame = outerEnv.level();
    Word[] nameParts = new Word[3];
    nameParts[0] = 
		callWithChars(Clos.fromValue(Globals.getGlobal("namePartFrString")), "PolynomialRing0\000"
			.toCharArray());
    nameParts[1] = 
		callWord(Clos.fromValue(Globals.getGlobal("domainName")), Word.U.fromValue(parentFrame.getField(0, "R")));
    nameParts[2] = 
		callWord(Clos.fromValue(Globals.getGlobal("domainName")), Word.U.fromValue(parentFrame.getField(1, "V")));
    Record namePartsRecord = new Record(FORMAT_SIZE_VALUES);
    namePartsRecord.setField(0, "size", Value.U.fromSInt(3));
    namePartsRecord.setField(1, "values", Value.U.fromArray(nameParts));
    // Concatenates the three parts in order, with false passed as the first argument.
    return callWithBoolRecord(Clos.fromValue(Globals.getGlobal("namePartConcat")), false, namePartsRecord);
    }
    private Fn lazyFnGetterFn = new Fn("C7_lazyFnGetter") {
        public Value ocall(Env env, Value... vals) {
            Clos  ret = lazyFnGetter(env, Word.U.fromValue(vals[0]));
            return ret;
        }
    };
    /**
     * Wraps a delayed export getter in a stable closure that callers can store at once. The export
     * itself is resolved only on the first call, through lazyGetter. This variant forwards a word
     * and a closure and returns a word.
     */
    private Clos lazyFnGetter(Env outerEnv, Word  init) {
    Env env;
    env = new Env(new EnvRecord(FORMAT_ENV_LAZY), outerEnv);
    EnvRecord frame = env.level();
    frame.setField(0, "getter", (Clos) init);
    frame.setField(1, "flag", Value.U.fromBool(false));
    // self is the object handed out. It is later rebound in place, so every holder of this closure
    // sees the resolved export.
    frame.setField(2, "self", new Clos(env, lazyGetterFn));
    // The environment info holds a closure that resolves the export without calling it.
    env.setInfo(Word.U.fromClos(new Clos(env, lazyGetterResetFn)));
    return Clos.fromValue(frame.getField(2, "self"));
    }
    private Fn lazyGetterFn = new Fn("C8_lazyGetter") {
        public Value ocall(Env env, Value... vals) {
            Word  ret = 
		lazyGetter(env, Word.U.fromValue(vals[0]),
                           Clos.fromValue(vals[1]));
            return (Value) ret;
        }
    };
    /**
     * On the first call, runs the getter and copies the loaded closure's environment and program
     * into self. Later calls through self then run the loaded program directly. The current call
     * is forwarded to self with the same arguments.
     */
    private Word lazyGetter(Env outerEnv, Word  a, Clos b) {
    Clos  loaded = null, selfClos = null;
    EnvRecord frame = outerEnv.level();
    int target = -1; while(true) { switch (target) {

    case -1:
        // Once the flag is set, the getter is not called again.
        if ((frame.getField(1, "flag").toBool())) {
            target = 0; continue;
        }
        // resolve the export on first call and rebind self to it
        loaded = 
		(Clos) callNoArgs(Clos.fromValue(frame.getField(0, "getter")));
        // Environment and program are replaced on the same object, not by a new closure, because
        // callers already hold self.
        Clos.fromValue(frame.getField(2, "self")).setEnv(loaded.getEnv());
        Clos.fromValue(frame.getField(2, "self")).setProg(loaded.getProg());
        frame.setField(1, "flag", Value.U.fromBool(true));

    default:
    case 0:
        selfClos = 
		Clos.fromValue(frame.getField(2, "self"));
        // After rebinding, this call runs the loaded export, not lazyGetter again.
        return callWithWordAndClos(selfClos, a, b);

    }}
    }
    private Fn lazyGetterResetFn = new Fn("C9_lazyGetter2") {
        public Value ocall(Env env, Value... vals) {
            lazyGetterReset(env);
            return null;
        }
    };
    /**
     * Resolves and rebinds self the same way as the getters but calls nothing, then clears the
     * environment's info. Nothing happens if the flag is already set.
     */
    private void lazyGetterReset(Env outerEnv) {
    Clos  loaded = null;
    EnvRecord frame = outerEnv.level();
    int target = -1; while(true) { switch (target) {

    case -1:
        if ((frame.getField(1, "flag").toBool())) {
            target = 0; continue;
        }
        loaded = 
		(Clos) callNoArgs(Clos.fromValue(frame.getField(0, "getter")));
        frame.setField(1, "flag", Value.U.fromBool(true));
        Clos.fromValue(frame.getField(2, "self")).setEnv(loaded.getEnv());
        Clos.fromValue(frame.getField(2, "self")).setProg(loaded.getProg());
        // Clearing the info drops this closure from the environment after the export has been
        // resolved.
        outerEnv.setInfo(null);

    default:
    case 0:
        return;

    }}
    }
    private Fn lazyFnGetterAltFn = new Fn("C10_lazyFnGetter") {
        public Value ocall(Env env, Value... vals) {
            Clos  ret = lazyFnGetterAlt(env, Word.U.fromValue(vals[0]));
            return ret;
        }
    };
    /**
     * Same setup as lazyFnGetter, except that self runs lazyGetterAlt, which forwards one word and
     * returns a closure. Used for generator, variableProduct and support.
     */
    private Clos lazyFnGetterAlt(Env outerEnv, Word  init) {
    Env env;
    env = new Env(new EnvRecord(FORMAT_ENV_LAZY), outerEnv);
    EnvRecord frame = env.level();
    frame.setField(0, "getter", (Clos) init);
    frame.setField(1, "flag", Value.U.fromBool(false));
    frame.setField(2, "self", new Clos(env, lazyGetterAltFn));
    env.setInfo(Word.U.fromClos(new Clos(env, lazyGetterResetFn)));
    return Clos.fromValue(frame.getField(2, "self"));
    }
    private Fn lazyGetterAltFn = new Fn("C11_lazyGetter") {
        public Value ocall(Env env, Value... vals) {
            Clos  ret = lazyGetterAlt(env, Word.U.fromValue(vals[0]));
            return ret;
        }
    };
    /**
     * Same resolve-then-rebind steps as lazyGetter, forwarding one word argument.
     */
    private Clos lazyGetterAlt(Env outerEnv, Word  a) {
    Clos  loaded = null, selfClos = null;
    EnvRecord frame = outerEnv.level();
    int target = -1; while(true) { switch (target) {

    case -1:
        if ((frame.getField(1, "flag").toBool())) {
            target = 0; continue;
        }
        // resolve the export on first call and rebind self to it
        loaded = 
		(Clos) callNoArgs(Clos.fromValue(frame.getField(0, "getter")));
        Clos.fromValue(frame.getField(2, "self")).setEnv(loaded.getEnv());
        Clos.fromValue(frame.getField(2, "self")).setProg(loaded.getProg());
        frame.setField(1, "flag", Value.U.fromBool(true));

    default:
    case 0:
        selfClos = 
		Clos.fromValue(frame.getField(2, "self"));
        return callWordForClos(selfClos, a);

    }}
    }
    private Fn salListInitFn = new Fn("C12_sal__list_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            Word  ret = salListInit(env, vals[0].toSInt());
            return (Value) ret;
        }
    };
    /**
     * Loader given to rtDelayedInit! for the List import; outerEnv is the top environment. Slot 6
     * is set before sal_list_init runs, so the library loads at most once. Every call returns the
     * List constructor read from Globals.
     */
    private Word salListInit(Env outerEnv, int idx) {
    EnvRecord frame = outerEnv.level();
    int target = -1; while(true) { switch (target) {

    case -1:
        if ((frame.getField(6, "").toBool())) {
            target = 0; continue;
        }
        frame.setField(6, "", Value.U.fromBool(true));
        callVoid(sal_list_init);

    default:
    case 0:
        return Word.U.fromClos(
		Clos
		.fromValue(Globals.getGlobal("sal_list_List_345107918")));

    }}
    }
    private Fn sitIntegerInitFn = new Fn("C13_sit__integer_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            Word  ret = sitIntegerInit(env, vals[0].toSInt());
            return (Value) ret;
        }
    };
    /**
     * Same once-only pattern with flag slot 7 and sit_integer_init. The result is the AldorInteger
     * global as a word, not converted to a closure.
     */
    private Word sitIntegerInit(Env outerEnv, int idx) {
    EnvRecord frame = outerEnv.level();
    int target = -1; while(true) { switch (target) {

    case -1:
        if ((frame.getField(7, "").toBool())) {
            target = 0; continue;
        }
        frame.setField(7, "", Value.U.fromBool(true));
        callVoid(sit_integer_init);

    default:
    case 0:
        return Word.U.fromValue(
		Globals
		.getGlobal("sit_integer_AldorInteger_479056792"));

    }}
    }
    private Fn sitFreealgInitFn = new Fn("C14_sit__freealg_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            Word  ret = sitFreealgInit(env, vals[0].toSInt());
            return (Value) ret;
        }
    };
    /**
     * Same once-only pattern with flag slot 8, returning the FreeAlgebra constructor after
     * sit_freealg_init.
     */
    private Word sitFreealgInit(Env outerEnv, int idx) {
    EnvRecord frame = outerEnv.level();
    int target = -1; while(true) { switch (target) {

    case -1:
        if ((frame.getField(8, "").toBool())) {
            target = 0; continue;
        }
        frame.setField(8, "", Value.U.fromBool(true));
        callVoid(sit_freealg_init);

    default:
    case 0:
        return Word.U.fromClos(
		Clos
		.fromValue(
		Globals.getGlobal("sit_freealg_FreeAlgebra_1067080568")));

    }}
    }
    private Fn salLangInitFn = new Fn("C15_sal__lang_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            Word  ret = salLangInit(env, vals[0].toSInt());
            return (Value) ret;
        }
    };
    /**
     * Same once-only pattern with flag slot 9, returning the Cross constructor after
     * sal_lang_init.
     */
    private Word salLangInit(Env outerEnv, int idx) {
    EnvRecord frame = outerEnv.level();
    int target = -1; while(true) { switch (target) {

    case -1:
        if ((frame.getField(9, "").toBool())) {
            target = 0; continue;
        }
        frame.setField(9, "", Value.U.fromBool(true));
        callVoid(sal_lang_init);

    default:
    case 0:
        return Word.U.fromClos(
		Clos
		.fromValue(Globals.getGlobal("sal_lang_Cross_799856246")));

    }}
    }
    private Fn algPoltypeInitFn = new Fn("C16_alg__poltype_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            Word  ret = algPoltypeInit(env, vals[0].toSInt());
            return (Value) ret;
        }
    };
    /**
     * Same once-only pattern with flag slot 10, returning the PolynomialTypeRing constructor after
     * alg_poltype_init.
     */
    private Word algPoltypeInit(Env outerEnv, int idx) {
    EnvRecord frame = outerEnv.level();
    int target = -1; while(true) { switch (target) {

    case -1:
        if ((frame.getField(10, "").toBool())) {
            target = 0; continue;
        }
        frame.setField(10, "", Value.U.fromBool(true));
        callVoid(alg_poltype_init);

    default:
    case 0:
        return Word.U.fromClos(
		Clos
		.fromValue(
		Globals
		.getGlobal("alg_poltype_PolynomialTypeRing_724704440")));

    }}
    }

    /**
     * The static helpers below each pack their arguments into a Value array in order, call
     * fn.call, and convert the result to the word, int, closure or multi-record the caller
     * expects; the void variants discard it.
     */
    private static Word callWithWordAndClos(Clos fn, Word a, Clos b) {
        Value result = fn.call(new Value[]{(Value) a, b});
        return (Word.U.fromValue(result));
    }

    private static Word callWithChars(Clos fn, char[] chars) {
        Value result = fn.call(new Value[]{Value.U.fromArray(chars)});
        return (Word.U.fromValue(result));
    }

    private static Word callWithBoolRecord(Clos fn, boolean flag, Record rec) {
        Value result = fn.call(new Value[] { Value.U.fromBool(flag), rec });
        return (Word.U.fromValue(result));
    }

    /**
     * Used where the callee returns several values at once, such as the four closures of an
     * iterator.
     */
    private static MultiRecord callForMulti(Clos fn) {
        Value result = fn.call(new Value[0]);
        return (result.toMulti());
    }

    private static Word callNoArgs(Clos fn) {
        Value result = fn.call(new Value[0]);
        return (Word.U.fromValue(result));
    }

    private static void callVoidWordRecords(Clos fn, Word a, Record b, Record c, Record d) {
        fn.call(new Value[]{(Value) a, b, c, d});
    }

    private static Word callWordWord(Clos fn, Word a, Word b) {
        Value result = fn.call(new Value[]{(Value) a, (Value) b});
        return (Word.U.fromValue(result));
    }

    private static Word callWord(Clos fn, Word a) {
        Value result = fn.call(new Value[]{(Value) a});
        return (Word.U.fromValue(result));
    }

    private static Word callWordRecordWord(Clos fn, Word a, Record b, Word c) {
        Value result = fn.call(new Value[]{(Value) a, b, (Value) c});
        return (Word.U.fromValue(result));
    }

    private static Word callWordInts(Clos fn, Word a, int b, int c) {
        Value result = fn.call(new Value[]{(Value) a, Value.U.fromSInt(b), Value.U.fromSInt(c)});
        return (Word.U.fromValue(result));
    }

    private static int callWordForInt(Clos fn, Word a) {
        Value result = fn.call(new Value[]{(Value) a});
        return result.toSInt();
    }

    private static MultiRecord callWordWordForMulti(Clos fn, Word a, Word b) {
        Value result = fn.call(new Value[]{(Value) a, (Value) b});
        return (result.toMulti());
    }

    private static Word callWithThreeClos(Clos fn, Clos a, Clos b, Clos c) {
        Value result = fn.call(new Value[]{a, b, c});
        return (Word.U.fromValue(result));
    }

    private static Word callWordWordWord(Clos fn, Word a, Word b, Word c) {
        Value result = fn.call(new Value[]{(Value) a, (Value) b, (Value) c});
        return (Word.U.fromValue(result));
    }

    private static Word callWithInt(Clos fn, int a) {
        Value result = fn.call(new Value[]{Value.U.fromSInt(a)});
        return (Word.U.fromValue(result));
    }

    private static void callVoid(Clos fn) {
        fn.call(new Value[0]);
    }

    private static void callVoidWordWord(Clos fn, Word a, Word b) {
        fn.call(new Value[]{(Value) a, (Value) b});
    }

    /**
     * Passes a closure and an int index; moduleInit uses it to hand a loader and index 0 to
     * rtDelayedInit! and rtLazyDomFrInit.
     */
    private static Word callWithClosInt(Clos fn, Clos env, int idx) {
        Value result = fn.call(new Value[]{env, Value.U.fromSInt(idx)});
        return Word.U.fromValue(result);
    }

    private static Clos callWordForClos(Clos fn, Word a) {
        Value result = fn.call(new Value[]{(Value) a});
        return Clos.fromValue(result);
    }

}
