/*
 * Registers a parameterised type constructor that builds, once per pair of argument domains R and
 * E, a category object exporting leadingMonomial and trailingMonomial. moduleInit runs first and
 * fills a nine-slot module environment. That environment holds lazy handles to four dependent
 * modules, a cache slot and four load-once flags. indexedFreeModule answers each request from the
 * cache or builds the object through categoryMake. categoryMake receives categoryFn (exports and
 * parents), defhash0Fn (hash) and addNameFn (printed name). The leadingMonomial and
 * trailingMonomial closures later read the degree, monomial and zero operations that categoryInit
 * stored in its own environment.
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

public class sit_idxfmod implements FoamClass {
    /**
     * Two-slot layout ("size", "values") used for the cache key and for the name-part list.
     */
    private static Format recordFormat = new Format(2);
    /**
     * Three-slot layout ("size", "nsize", "values") wrapping every array passed to the runtime's
     * export, parent and string-table calls.
     */
    private static Format arrayRecordFormat = new Format(3);
    /**
     * Category environment: 0 is the domain "%", 1 to 4 hold degree, trailingDegree, monomial and
     * zero?, 5 holds the zero element, and 6 caches the domain's hash.
     */
    private static Format categoryEnvFormat = new Format(7);
    /**
     * Environment of one indexedFreeModule call: slot 0 holds R and slot 1 holds E, and addName
     * and defhash0 read them from there.
     */
    private static Format indexedEnvFormat = new Format(2);
    /**
     * Module environment: 0 to 3 hold SerializableType, HashType, FreeModule and
     * IndexedFreeLinearCombinationType, 4 holds the instance cache, and 5 to 8 are the load-once
     * flags for the four dependent modules.
     */
    private static Format ctorEnvFormat = new Format(9);

    private Clos sit_idxfmod_init;
    private Clos runtime_init;
    private Clos sal_htype_init;
    private Clos sit_freemod_init;
    private Clos sal_serial_init;
    private Clos sit_idxflc_init;
    private FoamContext ctxt;
    /**
     * The module-init closure gets a null environment, so moduleInit's own environment has no
     * parent above it. The five load functions are only created here; each module is loaded later,
     * when its init closure is called.
     */
    public sit_idxfmod(FoamContext ctxt) {
	this.ctxt = ctxt;
	sit_idxfmod_init = new Clos(null, moduleInitFn);
	this.runtime_init = ctxt.createLoadFn("runtime");
	this.sal_htype_init = ctxt.createLoadFn("sal_htype");
	this.sit_freemod_init = ctxt.createLoadFn("sit_freemod");
	this.sal_serial_init = ctxt.createLoadFn("sal_serial");
	this.sit_idxflc_init = ctxt.createLoadFn("sit_idxflc");
	
    }

    /**
     * Starts the module by calling the init closure with no arguments; moduleInit must run before
     * the constructor closure or any export is used.
     */
    public void run() {
	sit_idxfmod_init.getProg().ocall(sit_idxfmod_init.getEnv(), new Value[0]);
    }
    private Fn moduleInitFn = new Fn("C0_sit__idxfmod") { 
	    public Value ocall(Env env, Value ...vals) { moduleInit(env); return null; } };

    /**
     * Order matters: the runtime module is loaded first, the cache slot and flags are set before
     * any delayed initialiser can run, and the string table is registered before the exports are
     * built.
     */
    private void moduleInit(Env parentEnv) {
	// Local vars
	Clos freeModuleInitClos = null;
	Clos flcInitClos = null;
	Clos htypeInitClos = null;
	Clos serialInitClos = null;

	// Make env
	Env env = new Env(new EnvRecord(ctorEnvFormat), parentEnv);
	EnvRecord envRec = env.level();
	
	// Init local vars
	callVoid(this.runtime_init);
	Globals.setGlobal("sit_idxfmod", Clos.fromValue(
		  Globals.getGlobal("noOperation")));
	// All four init closures share env, so they read and set the flags in slots 5 to 8 of this
	// same record.
	freeModuleInitClos = new Clos(env, freeModuleInitFn);
	flcInitClos = new Clos(env, flcInitFn);
	htypeInitClos = new Clos(env, htypeInitFn);
	serialInitClos = new Clos(env, serialInitFn);
	// A null cache slot makes the first indexedFreeModule call create the cache.
	envRec.setField(4, "", (Value) null);	// hidden
	// Publishes the constructor as a global closure over the module environment, so callers reach
	// the cache and the dependent types through it.
	Globals.setGlobal("sit_idxfmod_IndexedFreeModule_005245881",
		new Clos(env, indexedFreeModuleFn));
	 // Tags the constructor with 665592482, the same constant that defhash0 and the first category
	 // export mix into their hashes.
	 Clos.fromValue(
		Globals.getGlobal("sit_idxfmod_IndexedFreeModule_005245881"))
	    .getProg().setInfo(0, 665592482);
	// All four flags start false, so each dependent module is loaded at most once, on first
	// demand.
	envRec.setField(5, "", Value.U.fromBool(false)); // hidden
	envRec.setField(6, "", Value.U.fromBool(false)); // hidden
	envRec.setField(7, "", Value.U.fromBool(false)); // hidden
	envRec.setField(8, "", Value.U.fromBool(false)); // hidden
	
	// Export translation table
	Word[] ids = new Word[2];
	Word[] names = new Word[2];
	ids[0] = Word.U.fromSInt(236549926);
	// The trailing NUL is part of the char array passed to the runtime.
	names[0] = Word.U.fromArray("trailingMonomial\0".toCharArray());
	ids[1] = Word.U.fromSInt(537152055);
	names[1] = Word.U.fromArray("leadingMonomial\0".toCharArray());
	Record idsRecord = new Record(arrayRecordFormat);
	idsRecord.setField(0, "size", Value.U.fromSInt(2));
	idsRecord.setField(1, "nsize", Value.U.fromSInt(2));
	idsRecord.setField(2, "values", (Value) Word.U.fromArray(ids));
	Record namesRecord = new Record(arrayRecordFormat);
	namesRecord.setField(0, "size", Value.U.fromSInt(2));
	namesRecord.setField(1, "nsize", Value.U.fromSInt(2));
	namesRecord.setField(2, "values", (Value) Word.U.fromArray(names));
	callVoidWordWord(Clos.fromValue(Globals.getGlobal("rtAddStrings")), 
		Word.U.fromRec(idsRecord), Word.U.fromRec(namesRecord));
	    
	// Local exports
	envRec.setField(2, "FreeModule", callClosWord(Clos.fromValue(
		 Globals.getGlobal("stdGetWordRetWord0")), callWordClosInt(
		 Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), 
		 freeModuleInitClos, 0)));
	envRec.setField(3, "IndexedFreeLinearCombinationType", 
		 callClosWord(Clos.fromValue(Globals.getGlobal(
		 "stdGetWordWordRetWord0")), callWordClosInt(Clos.fromValue(
		 Globals.getGlobal("rtDelayedInit!")), flcInitClos, 0)));
	// HashType and SerializableType are set up through rtLazyCatFrInit with their init closures
	// instead, and stored as they are, without a getter wrapper.
	envRec.setField(1, "HashType", (Value) callWordClosInt(Clos.fromValue(
		 Globals.getGlobal("rtLazyCatFrInit")), htypeInitClos, 0));
	envRec.setField(0, "SerializableType", (Value) 
		 callWordClosInt(Clos.fromValue(Globals.getGlobal(
		 "rtLazyCatFrInit")), serialInitClos, 0));
    }

    /**
     * Adapter that unpacks the two domain arguments, R first and E second, and returns the
     * category object as a Value.
     */
    private Fn indexedFreeModuleFn = new Fn("C1_IndexedFreeModule") { 
	    public Value ocall(Env env, Value ...vals) { 
		Word ret = indexedFreeModule(env, 
				Word.U.fromValue(vals[0]), 
				Word.U.fromValue(vals[1])); 
		return (Value) ret; } };

    /**
     * Returns a single category object for each (R, E) key held in the module cache. On a miss,
     * categoryMake builds the object, and the value that rtCacheAdd returns is what the caller
     * gets.
     */
    private Word indexedFreeModule(Env parentEnv, Word R, Word E) {
	// Local vars
	Word result = null;
	Word cached = null;
	boolean hit = false;

	// Make env
	Env env = new Env(new EnvRecord(indexedEnvFormat), parentEnv);
	EnvRecord envRec = env.level();
	EnvRecord parentRec = parentEnv.level();

	// Init local vars
	envRec.setField(0, "R", (Value) R);
	envRec.setField(1, "E", (Value) E);
	// The key is a two-word record holding R then E; its array is filled inside the loop, just
	// before each cache call.
	Word[] key = new Word[2];
	Record keyRecord = new Record(recordFormat);
	keyRecord.setField(0, "size", Value.U.fromSInt(2));
	keyRecord.setField(1, "values", Value.U.fromArray(key));

	int target = -1;
	while (true) {
	switch (target) {
	case -1: 
	    // First call only: a null cache slot jumps to case 3, which creates the cache and then
	    // resumes at case 1. Otherwise control falls through into case 1.
	    if (Word.U.fromValue(parentRec.getField(4, "")) == null) {
		target = 3; continue;
	    }
	case 1: 
	    // Compute decision
	    key[0] = Word.U.fromValue(envRec.getField(0, "R"));
	    key[1] = Word.U.fromValue(envRec.getField(1, "E"));
	    // rtCacheCheck returns a two-field record: field 0 holds the cached value and field 1
	    // holds the found flag.
	    MultiRecord cacheResult = callMultiWordWord(Clos.fromValue(Globals.getGlobal(
		"rtCacheCheck")), Word.U.fromValue(parentRec.getField(4, "")),
		Word.U.fromRec(keyRecord));
	    result = Word.U.fromValue(cacheResult.getField(0, "value"));
	    cached = Word.U.fromValue(cacheResult.getField(1, "found"));
	    hit = cached.toBool();
	    if (hit) {
		target = 0; continue;
	    }
	    // The three closures all share env, so the category builder, the hash function and the
	    // name function see the same R and E.
	    result = callWordClos3(Clos.fromValue(Globals.getGlobal("categoryMake")), 
		    new Clos(env, categoryFn), new Clos(env, defhash0Fn),
		    new Clos(env, addNameFn));
	    // Post decision
	    result = callWordWords3(Clos.fromValue(Globals.getGlobal("rtCacheAdd")),
		    Word.U.fromValue(parentRec.getField(4, "")), Word.U.fromRec(keyRecord), result);
	    break;
	case 0: break;
	case 3: 
	    // Creates the cache with the argument 15, stores it in the module environment, and loops
	    // back to case 1 to do the lookup.
	    parentRec.setField(4, "", (Value) callWordInt(Clos.fromValue(Globals.getGlobal(
		    "rtCacheExplicitMake")), 15));
	    target = 1; continue;
	default: continue;
	}
	return result;
	}
    }

    private Fn defhash0Fn = new Fn("C2_defhash0") { 
	    public Value ocall(Env env, Value ...vals) { 
		int ret = defhash0(env); 
		return Value.U.fromSInt(ret); } };

    /**
     * Hashes the instance as hashCombine(hash(E), hashCombine(hash(R), 665592482)). The inner
     * expression is the one categoryInit uses for its first export hash, with R and E hashes as
     * the input.
     */
    private int defhash0(Env parentEnv) {
	EnvRecord parentRec = parentEnv.level();
	return foamj.Math.hashCombine(
		callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")), 
		Word.U.fromValue(parentRec.getField(1, "E"))), 
		foamj.Math.hashCombine(callIntWord(Clos.fromValue(
		Globals.getGlobal("domainHash!")), Word.U.fromValue(
		parentRec.getField(0, "R"))), 665592482));
    }

    private Fn categoryFn = new Fn("C3_IndexedFreeModule") { 
	    public Value ocall(Env env, Value ...vals) { 
		categoryInit(env, 
		Word.U.fromValue(vals[0]), 
		Word.U.fromValue(vals[1])); return null; } };

    /**
     * Fills the category object for domain dom. It registers three exports, four parents and lazy
     * handles to the domain's degree, trailingDegree, monomial and zero? operations. It also
     * registers the zero element, when the domain has one. The parent environment is the
     * indexedFreeModule call (R and E), and the grandparent is the module environment with the
     * dependent types.
     */
    private void categoryInit(Env parentEnv, Word self, Word dom) {
	// Local vars
	Record parentsRecord = null;
	Word rCheck = null;
	Word eCheck = null;
	Word zero = null;
	Word rArg = null;
	Word eArg = null;
	Clos leadingMonomialClos = null;
	Clos trailingMonomialClos = null;
	int rHash = 0;
	int eHash = 0;
	int headIndex = 0;
	int tailIndex = 0;
	int monoHash = 0;
	int degreeKey = 0;
	int monomialKey = 0;
	int zeroKey = 0;
	int domHash = 0;
	int eKeyHash = 0;

	// Make env
	Env grandEnv = parentEnv.parent();
	Env env = new Env(new EnvRecord(categoryEnvFormat), parentEnv);
	EnvRecord envRec = env.level();
	EnvRecord parentRec = parentEnv.level();
	EnvRecord grandRec = grandEnv.level();

	// Init local arrays
	Word[] exportIds = new Word[3];
	Word[] exportHashes = new Word[3];
	Word[] exportValues = new Word[3];
	Word[] parentWords = null;

	// Init local vars
	envRec.setField(0, "%", (Value) dom);
	// The domain hash is computed once and kept in slot 6; it feeds monoHash, the two key hashes
	// and domHash.
	envRec.setField(6, "", Value.U.fromSInt(callIntWord(Clos.fromValue(
	     Globals.getGlobal("domainHash!")), Word.U.fromValue(
	     envRec.getField(0, "%")))));
	parentWords = new Word[4];
	leadingMonomialClos = new Clos(env, leadingMonomialFn);
	trailingMonomialClos = new Clos(env, trailingMonomialFn);
	// eKeyHash and eHash both hold the hash of E: eKeyHash feeds the delayed-export keys, and
	// eHash feeds the first export hash.
	eKeyHash = callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")), 
		Word.U.fromValue(parentRec.getField(1, "E")));
	eHash = callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")), 
		Word.U.fromValue(parentRec.getField(1, "E")));
	rHash = callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")), 
		Word.U.fromValue(parentRec.getField(0, "R")));
	// domStep2 = hashCombine(32236, hashCombine(h, 51489085)) for domain hash h. monoHash,
	// degreeKey and zeroKey each combine it with a different first input: h, hash(E) and
	// 740244383.
	int domStep1 = foamj.Math.hashCombine(envRec.getField(6, "").toSInt(), 51489085);
            int domStep2 = foamj.Math.hashCombine(32236, domStep1);
	monoHash = foamj.Math.hashCombine(envRec.getField(6, "").toSInt(), domStep2);
	degreeKey = foamj.Math.hashCombine(eKeyHash, domStep2);
	// monomialKey has the same shape with h and hash(E) swapped: it uses E's hash at the innermost
	// step and the domain hash at the outer step.
	monomialKey = foamj.Math.hashCombine(envRec.getField(6, "").toSInt(),
		foamj.Math.hashCombine(32236, foamj.Math.hashCombine(eKeyHash, 51489085)));
	zeroKey = foamj.Math.hashCombine(740244383, domStep2);
	domHash = envRec.getField(6, "").toSInt();
	Record idsRec = new Record(arrayRecordFormat);
	idsRec.setField(0, "size", Value.U.fromSInt(3));
	idsRec.setField(1, "nsize", Value.U.fromSInt(3));
	idsRec.setField(2, "values", (Value) Word.U.fromArray(exportIds));
	Record hashesRec = new Record(arrayRecordFormat);
	hashesRec.setField(0, "size", Value.U.fromSInt(3));
	hashesRec.setField(1, "nsize", Value.U.fromSInt(3));
	hashesRec.setField(2, "values", (Value) Word.U.fromArray(exportHashes));
	Record valuesRec = new Record(arrayRecordFormat);
	valuesRec.setField(0, "size", Value.U.fromSInt(3));
	valuesRec.setField(1, "nsize", Value.U.fromSInt(3));
	valuesRec.setField(2, "values", (Value) Word.U.fromArray(exportValues));
	callVoidWordRecords3(
	    Clos.fromValue(Globals.getGlobal("categoryAddExports!")), self, 
	    idsRec, hashesRec, valuesRec);
	    
	// Local exports
	exportIds[0] = Word.U.fromSInt(51482908);
	exportHashes[0] = Word.U.fromSInt(
		foamj.Math.hashCombine(eHash, foamj.Math.hashCombine(rHash, 665592482)));
	exportValues[0] = Word.U.fromValue(envRec.getField(0, "%"));
	    
	// Local parents
	parentWords[0] = callWordWord(Clos.fromValue(grandRec.getField(2, 
	    "FreeModule")), Word.U.fromValue(parentRec.getField(0, "R")));
	parentWords[1] = callWordWordWord(Clos.fromValue(grandRec.getField(3, 
	    "IndexedFreeLinearCombinationType")), Word.U.fromValue(
	    parentRec.getField(0, "R")), Word.U.fromValue(parentRec.getField(
	    1, "E")));
	rArg = Word.U.fromValue(parentRec.getField(0, "R"));

	int target = -1;
	while (true) {
	switch (target) {
	// Slot 2 gets HashType only when both R and E pass the domainTestExport! check for (51482908,
	// 474765166). On the false branch of this test, control falls through into case 3.
	case -1: 
	    if (callBoolWordInts(Clos.fromValue(Globals.getGlobal(
	       "domainTestExport!")), rArg, 51482908, 474765166)) {
		target = 10; continue;
	    }
	case 3: 
	    // headIndex 2 makes the code after the switch clear slot 2 and step to 3. With headIndex 3
	    // it moves on to case 2, so slot 2 ends up null.
	    headIndex = 2;
	    break;
	case 0: 
	    parentWords[2] = Word.U.fromValue(grandRec.getField(1, "HashType"));
	    headIndex = 3;
	    target = 1; continue;
	case 1: break;
	// Slot 3 gets SerializableType only when both R and E pass the check for (51482908,
	// 921719561). On the false branch, control falls into case 7.
	case 2: 
	    rCheck = Word.U.fromValue(parentRec.getField(0, "R"));
	    if (callBoolWordInts(Clos.fromValue(Globals.getGlobal(
		    "domainTestExport!")), rCheck, 51482908, 921719561)) {
		target = 11; continue;
	    }
	// From case 7, tailIndex starts at 3, and case 5 clears slot 3 and reaches 4. From case 4,
	// tailIndex is already 4, so slot 3 keeps SerializableType and case 5 goes straight to case 6.
	case 7: 
	    tailIndex = 3;
	case 5: 
	    if (4 == tailIndex) {
		target = 6; continue;
	    }
	    parentWords[tailIndex] = null;
	    tailIndex++;
	    target = 5; continue;
	case 4: 
	    parentWords[3] = Word.U.fromValue(grandRec.getField(0, "SerializableType"));
	    tailIndex = 4;
	    target = 5; continue;
	case 6: 
	    // By this point all four parent slots are set, each holding either its parent type or
	    // null, and the record is handed to categoryAddParents! with the domain.
	    parentsRecord = new Record(arrayRecordFormat);
	    parentsRecord.setField(0, "size", Value.U.fromSInt(4));
	    parentsRecord.setField(1, "nsize", Value.U.fromSInt(4));
	    parentsRecord.setField(2, "values", (Value) Word.U.fromArray(parentWords));
	    callWordWordRecordWord(
	        Clos.fromValue(Globals.getGlobal("categoryAddParents!")), 
		self, parentsRecord, Word.U.fromValue(
		envRec.getField(0, "%")));
	    // Ids 537152055 and 236549926 are the leadingMonomial and trailingMonomial entries from
	    // the module's string table. Both exports use the same type hash, monoHash.
	    exportIds[1] = Word.U.fromSInt(537152055);
	    exportHashes[1] = Word.U.fromSInt(monoHash);
	    exportValues[1] = Word.U.fromClos(leadingMonomialClos);
	    exportIds[2] = Word.U.fromSInt(236549926);
	    exportHashes[2] = Word.U.fromSInt(monoHash);
	    exportValues[2] = Word.U.fromClos(trailingMonomialClos);
	    // Each operation is looked up lazily on the domain by id and type hash, and wrapped as a
	    // closure. degree and trailingDegree share degreeKey, while monomial uses monomialKey and
	    // zero? uses zeroKey.
	    envRec.setField(1, "degree", callClosWord(Clos.fromValue(
		 Globals.getGlobal("stdGetWordRetWord0")), callWordWordInts(
		 Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), 
		 Word.U.fromValue(envRec.getField(0, "%")), 567171042, 
		 degreeKey)));
	    envRec.setField(2, "trailingDegree", callClosWord(
		 Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), 
		 callWordWordInts(Clos.fromValue(Globals.getGlobal(
		 "rtDelayedGetExport!")), Word.U.fromValue(
		 envRec.getField(0, "%")), 773368676, degreeKey)));
	    envRec.setField(3, "monomial", callClosWord(Clos.fromValue(
		 Globals.getGlobal("stdGetWordRetWord0")), callWordWordInts(
		 Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), 
		 Word.U.fromValue(envRec.getField(0, "%")), 362683300, 
		 monomialKey)));
	    envRec.setField(4, "zero?", callClosWord(Clos.fromValue(
		 Globals.getGlobal("stdGetWordRetWord0")), callWordWordInts(
		 Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), 
		 Word.U.fromValue(envRec.getField(0, "%")), 206475020, 
		 zeroKey)));
	    // If the domain does not export id 200089 under its own hash, zero stays null and control
	    // falls into case 9, so slot 5 holds null.
	    if (callBoolWordInts(Clos.fromValue(Globals.getGlobal(
		 "domainTestExport!")), Word.U.fromValue(envRec.getField(0, "%")),
		 200089, domHash)) {
		target = 8; continue;
	    }
	    zero = null;
	case 9: 
	    envRec.setField(5, "0", (Value) zero);
	    return;
	case 8: 
	    // Forces the lazy import at once, so slot 5 holds the domain's zero element itself rather
	    // than a lazy handle to it.
	    zero = callWordWord(Clos.fromValue(Globals.getGlobal(
		 "lazyForceImport")), callWordWordInts(Clos.fromValue(
		 Globals.getGlobal("lazyGetExport!")), 
		 Word.U.fromValue(envRec.getField(0, "%")), 200089,
		 domHash));
	    target = 9; continue;
	// Reached only when R passed the first check; E must pass the same check before HashType is
	// added.
	case 10: 
	    eArg = Word.U.fromValue(parentRec.getField(1, "E"));
	    if (callBoolWordInts(Clos.fromValue(Globals.getGlobal(
		"domainTestExport!")), eArg, 51482908, 474765166)) {
		target = 0; continue;
	    }
	    target = 3; continue;
	// Reached only when R passed the second check; E must pass it too, or slot 3 is cleared
	// through case 7.
	case 11: 
	    eCheck = Word.U.fromValue(parentRec.getField(1, "E"));
	    if (callBoolWordInts(Clos.fromValue(Globals.getGlobal(
		    "domainTestExport!")), eCheck, 51482908, 921719561)) {
		target = 4; continue;
	    }
	    target = 7; continue;
	default: continue;
	}
	// Clear the remaining head parent slots up to index 3
	if (3 == headIndex) {
	    target = 2; continue;
	}
	parentWords[headIndex] = null;
	headIndex++;
	target = 1;
	}
    }

    private Fn leadingMonomialFn = new Fn("C4_leadingMonomial") { 
	    public Value ocall(Env env, Value ...vals) { 
		Word ret = leadingMonomial(env, 
				Word.U.fromValue(vals[0])); 
		return (Value) ret; } };

    /**
     * The closure environment is categoryInit's record, so slots 1, 3, 4 and 5 are the degree,
     * monomial and zero? closures and the zero element. A zero p returns slot 5, which is null
     * when the domain exports no zero. Any other p returns monomial(degree(p)).
     */
    private Word leadingMonomial(Env parentEnv, Word p) {
	// Local vars
	Word result = null;

	EnvRecord envRec = parentEnv.level();

	int target = -1;
	while (true) {
	switch (target) {
	case -1: 
	    if (callWordWord(Clos.fromValue(envRec.getField(4, "zero?")), p).toBool()) {
		target = 0; continue;
	    }
	    result = callWordWord(Clos.fromValue(envRec.getField(3, "monomial")),
			callWordWord(Clos.fromValue(envRec.getField(1, "degree")), p));
	    break;
	case 0: 
	    result = Word.U.fromValue(envRec.getField(5, "0"));
	    target = 1; continue;
	case 1: break;
	default: continue;
	}
	return result;
	}
    }

    private Fn trailingMonomialFn = new Fn("C5_trailingMonomial") { 
	    public Value ocall(Env env, Value ...vals) { 
		Word ret = trailingMonomial(env, 
				Word.U.fromValue(vals[0])); 
		return (Value) ret; } };

    /**
     * Same as leadingMonomial, except that the nonzero case uses trailingDegree from slot 2,
     * giving monomial(trailingDegree(p)).
     */
    private Word trailingMonomial(Env parentEnv, Word p) {
	// Local vars
	Word result = null;

	EnvRecord envRec = parentEnv.level();

	int target = -1;
	while (true) {
	switch (target) {
	case -1: 
	    if (callWordWord(Clos.fromValue(
		    envRec.getField(4, "zero?")), p).toBool()) {
		target = 0; continue;
	    }
	    result = callWordWord(Clos.fromValue(envRec.getField(3, "monomial")),
			callWordWord(Clos.fromValue(envRec.getField(2, "trailingDegree")), p));
	    break;
	case 0: 
	    result = Word.U.fromValue(envRec.getField(5, "0"));
	    target = 1; continue;
	case 1: break;
	default: continue;
	}
	return result;
	}
    }

    private Fn addNameFn = new Fn("C6_addNameFn") { 
	    public Value ocall(Env env, Value ...vals) { 
		Word ret = addName(env); 
		return (Value) ret; } };

    /**
     * Builds the printed name by concatenating three parts: the fixed text IndexedFreeModule, then
     * the names of R and E taken from the indexedFreeModule environment. The false argument and
     * the two-slot record are what namePartConcat receives.
     */
    private Word addName(Env parentEnv) {
	EnvRecord envRec = parentEnv.level();

	// Init local vars
	Word[] nameParts = new Word[3];
	
	// Calculate value
	nameParts[0] = callWithChars(
		Clos.fromValue(Globals.getGlobal("namePartFrString")), 
		"IndexedFreeModule\0".toCharArray());
	nameParts[1] = callWordWord(
		Clos.fromValue(Globals.getGlobal("domainName")), 
		Word.U.fromValue(envRec.getField(0, "R")));
	nameParts[2] = callWordWord(
		Clos.fromValue(Globals.getGlobal("domainName")), 
		Word.U.fromValue(envRec.getField(1, "E")));
	Record partsRec = new Record(recordFormat);
	partsRec.setField(0, "size", Value.U.fromSInt(3));
	partsRec.setField(1, "values", Value.U.fromArray(nameParts));
	return callWithBoolRecord(
		Clos.fromValue(Globals.getGlobal("namePartConcat")), 
		false, partsRec);
    }

    private Fn htypeInitFn = new Fn("C7_sal__htype_MINUS_init") { 
	    public Value ocall(Env env, Value ...vals) { 
		Word ret = htypeInit(env, vals[0].toSInt()); 
		return (Value) ret; } };

    /**
     * Loads the HashType module at most once, using flag slot 5 of the module environment. The
     * flag is set before the load starts, so a nested call during loading skips a second load.
     * Every call returns the current value of the HashType global, and the integer argument is
     * ignored.
     */
    private Word htypeInit(Env parentEnv, int dummy) {
	EnvRecord envRec = parentEnv.level();

	// Init local vars
	int target = -1;
	while (true) {
	switch (target) {
	case -1: 
	    if (envRec.getField(5, "").toBool()) {
		target = 0; continue;
	    }
	    envRec.setField(5, "", Value.U.fromBool(true));
	    callVoid(this.sal_htype_init);
	    break;
	case 0: break;
	default: continue;
	}
	return Word.U.fromValue(Globals.getGlobal("sal_htype_HashType_474867357"));
	}
    }

    private Fn freeModuleInitFn = new Fn("C8_sit__freemod_MINUS_init") { 
	    public Value ocall(Env env, Value ...vals) { 
		Word ret = freeModuleInit(env, vals[0].toSInt()); 
		return (Value) ret; } };

    /**
     * Same load-once pattern for the FreeModule module, using flag slot 6; every call returns the
     * module's FreeModule global as a closure.
     */
    private Word freeModuleInit(Env parentEnv, int dummy) {
	EnvRecord envRec = parentEnv.level();

	// Init local vars
	int target = -1;
	while (true) {
	switch (target) {
	case -1: 
	    if (
	    envRec.getField(6, "").toBool()) {
		target = 0; continue;
	    }
	    envRec.setField(6, "", Value.U.fromBool(true));
	    callVoid(this.sit_freemod_init);
	    break;
	case 0: break;
	default: continue;
	}
	return Word.U.fromClos(Clos.fromValue(Globals.getGlobal(
		"sit_freemod_FreeModule_977953984")));
	}
    }

    private Fn serialInitFn = new Fn("C9_sal__serial_MINUS_init") { 
	    public Value ocall(Env env, Value ...vals) { 
		Word ret = serialInit(env, vals[0].toSInt()); 
		return (Value) ret; } };

    /**
     * Same load-once pattern for the serialization module, using flag slot 7; every call returns
     * its SerializableType global.
     */
    private Word serialInit(Env parentEnv, int dummy) {
	EnvRecord envRec = parentEnv.level();

	// Init local vars
	int target = -1;
	while (true) {
	switch (target) {
	case -1: 
	    if (
	    envRec.getField(7, "").toBool()) {
		target = 0; continue;
	    }
	    envRec.setField(7, "", Value.U.fromBool(true));
	    callVoid(this.sal_serial_init);
	    break;
	case 0: break;
	default: continue;
	}
	return Word.U.fromValue(Globals.getGlobal("sal_serial_SerializableType_771740099"));
	}
    }

    private Fn flcInitFn = new Fn("C10_sit__idxflc_MINUS_init") { 
	    public Value ocall(Env env, Value ...vals) { 
		Word ret = flcInit(env, vals[0].toSInt()); 
		return (Value) ret; } };

    /**
     * Same load-once pattern for the linear-combination module, using flag slot 8; every call
     * returns its IndexedFreeLinearCombinationType global as a closure.
     */
    private Word flcInit(Env parentEnv, int dummy) {
	EnvRecord envRec = parentEnv.level();

	// Init local vars
	int target = -1;
	while (true) {
	switch (target) {
	case -1: 
	    if (
	    envRec.getField(8, "").toBool()) {
		target = 0; continue;
	    }
	    envRec.setField(8, "", Value.U.fromBool(true));
	    callVoid(this.sit_idxflc_init);
	    break;
	case 0: break;
	default: continue;
	}
	return Word.U.fromClos(Clos.fromValue(Globals.getGlobal(
		"sit_idxflc_IndexedFreeLinearCombinationType_425213267")));
	}
    }
	/**
	 * Each helper below packs its Java arguments into a Value array in order, calls the closure,
	 * and converts the result to the type its name suggests; the void helpers discard the result.
	 */
	private static Word callWithChars(Clos fn, char[] first) {
		Value result = fn.call(new Value[]{Value.U.fromArray(first)});
		return Word.U.fromValue(result);
	}
	private static Word callWithBoolRecord(Clos fn, boolean first, Record second) {
		Value result = fn.call(new Value[]{Value.U.fromBool(first), second});
		return Word.U.fromValue(result);
	}
	/**
	 * Despite the name, this helper passes four arguments: the category word followed by the ids,
	 * hashes and values records.
	 */
	private static void callVoidWordRecords3(Clos fn, Word first, Record second, Record third, Record fourth) {
		fn.call(new Value[]{(Value) first, second, third, fourth});
	}
	private static Word callWordWord(Clos fn, Word first) {
		Value result = fn.call(new Value[]{(Value) first});
		return Word.U.fromValue(result);
	}
	private static Word callWordWordWord(Clos fn, Word first, Word second) {
		Value result = fn.call(new Value[]{(Value) first, (Value) second});
		return Word.U.fromValue(result);
	}
	private static boolean callBoolWordInts(Clos fn, Word first, int second, int third) {
		Value result = fn.call(new Value[]{(Value) first, Value.U.fromSInt(second), Value.U.fromSInt(third)});
		return result.toBool();
	}
	private static Word callWordWordRecordWord(Clos fn, Word first, Record second, Word third) {
		Value result = fn.call(new Value[]{(Value) first, second, (Value) third});
		return Word.U.fromValue(result);
	}
	private static Word callWordWordInts(Clos fn, Word first, int second, int third) {
		Value result = fn.call(new Value[]{(Value) first, Value.U.fromSInt(second), Value.U.fromSInt(third)});
		return Word.U.fromValue(result);
	}
	private static int callIntWord(Clos fn, Word first) {
		Value result = fn.call(new Value[]{(Value) first});
		return result.toSInt();
	}
	/**
	 * Returns the multi-value record as it comes back, so callers read its fields by index.
	 */
	private static MultiRecord callMultiWordWord(Clos fn, Word first, Word second) {
		Value result = fn.call(new Value[]{(Value) first, (Value) second});
		return result.toMulti();
	}
	private static Word callWordClos3(Clos fn, Clos first, Clos second, Clos third) {
		Value result = fn.call(new Value[]{first, second, third});
		return Word.U.fromValue(result);
	}
	private static Word callWordWords3(Clos fn, Word first, Word second, Word third) {
		Value result = fn.call(new Value[]{(Value) first, (Value) second, (Value) third});
		return Word.U.fromValue(result);
	}
	private static Word callWordInt(Clos fn, int first) {
		Value result = fn.call(new Value[]{Value.U.fromSInt(first)});
		return Word.U.fromValue(result);
	}
	private static void callVoid(Clos fn) {
		fn.call(new Value[]{});
	}
	private static void callVoidWordWord(Clos fn, Word first, Word second) {
		fn.call(new Value[]{(Value) first, (Value) second});
	}
	/**
	 * Used with 0 as the second argument by the delayed and lazy initialisers in moduleInit.
	 */
	private static Word callWordClosInt(Clos fn, Clos first, int second) {
		Value result = fn.call(new Value[]{first, Value.U.fromSInt(second)});
		return Word.U.fromValue(result);
	}
	private static Clos callClosWord(Clos fn, Word first) {
		Value result = fn.call(new Value[]{(Value) first});
		return Clos.fromValue(result);
	}
}
