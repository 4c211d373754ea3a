/*
 * Registers the UnivariateGcdRing category with the foamj runtime and supplies the closures behind
 * its exports gcdUP! and gcdquoUP. run calls runInit, which builds the top environment, registers
 * name strings, stores a lazily initialised GcdDomain and creates the category with ringCtorFn as
 * its constructor. For each domain, buildRing fills a ring environment with the domain, its hash,
 * the exports and the GcdDomain parent. Calls of gcdUP! go through a closure that fetches the real
 * implementation on first use and then patches itself into it. gcdquoUP combines that gcd with a
 * quotient export. State lives in slots of nested environment records, read by position through
 * parent() and level().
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

public class sit_ugring implements FoamClass {
	private static Format ARRAY_RECORD_FORMAT = new Format(3);  // {0: size, 1: nsize, 2: values}

	private static Format SELF_ENV_FORMAT = new Format(1); // {0: P}

	private static Format RESULT_RECORD_FORMAT = new Format(3); // {0: gcd, 1: p quotient, 2: q quotient}

	/**
	 * Slots of the environment built per call of gcdQuoOuter: {0: gcdP, 1: quotient, 2: dom}.
	 */
	private static Format GCD_QUO_ENV_FORMAT = new Format(3); 

	/**
	 * Slots of the per-domain environment built by buildRing: {0: %, 1: gcdUP lazy getter, 2: hash
	 * of %}.
	 */
	private static Format RING_ENV_FORMAT = new Format(3);

	private static Format LAZY_ENV_FORMAT = new Format(3); // {0: getter, 1: flag, 2: self}
	
	/**
	 * Slots of the top environment built by runInit: {0: GcdDomain, 1: flag that sit_gcd_init has
	 * run}.
	 */
	private static Format TOP_ENV_FORMAT = new Format(2); 

	/**
	 * sit_ugring_init wraps initFn with a null environment; the other two come from createLoadFn
	 * and are only ever called, their results discarded.
	 */
	private Clos sit_ugring_init, runtime_init, sit_gcd_init;

	private FoamContext ctxt;
	
	public sit_ugring(FoamContext ctxt) {
		this.ctxt = ctxt;
		sit_ugring_init = new Clos(null, initFn);
		runtime_init    = ctxt.createLoadFn("runtime");
		sit_gcd_init    = ctxt.createLoadFn("sit_gcd");
	}
	
	/**
	 * initFn receives the null environment of sit_ugring_init, so the top environment built in
	 * runInit has no parent.
	 */
	public void run() {
		sit_ugring_init.getProg().ocall(sit_ugring_init.getEnv());
	}
	
	private Fn initFn = new Fn("C0_sit__ugring") 
	{ public Value ocall(Env env, Value... vals) { runInit(env); return null; } };

	private void runInit(Env parentEnv) {
        Clos gcdInitClos = null;

        Env env = new Env(new EnvRecord(TOP_ENV_FORMAT), parentEnv);
        EnvRecord ownLevel = env.level();
        
        // runtime_init runs before any of the globals below, such as rtAddStrings and
        // categoryMake, are read.
        callVoid0(runtime_init);

		Globals.setGlobal("sit_ugring", Clos.fromValue(Globals.getGlobal("noOperation")));
		gcdInitClos = new Clos(env, gcdInitFn);
		// Slot 1 starts false; gcdInit sets it to true before running sit_gcd_init, so that loader
		// runs at most once through gcdInit.
		ownLevel.setField(1, "", Value.U.fromBool(false));

		// names[i] and strings[i] pair by index; the same codes 275847274 and 782482800 reappear
		// as export names in buildRing.
		Word[] names = new Word[2];
		Word[] strings = new Word[2];
		names[0] = Word.U.fromSInt(782482800); //gcdquoUP
		strings[0] = Word.U.fromArray("gcdquoUP\0".toCharArray());
		names[1] = Word.U.fromSInt(275847274);
		strings[1] = Word.U.fromArray("gcdUP!\0".toCharArray());
		// Arrays travel in the size/nsize/values record shape; here both counts equal the array
		// length of 2.
		Record namesRecord = new Record(ARRAY_RECORD_FORMAT);
		namesRecord.setField(0, "size", Value.U.fromSInt(2));
		namesRecord.setField(1, "nsize", Value.U.fromSInt(2));
		namesRecord.setField(2, "values", (Value)Word.U.fromArray(names));
		
		Record stringsRecord = new Record(ARRAY_RECORD_FORMAT);
		stringsRecord.setField(0, "size", Value.U.fromSInt(2));
		stringsRecord.setField(1, "nsize", Value.U.fromSInt(2));
		stringsRecord.setField(2, "values", (Value)Word.U.fromArray(strings));
		
		callVoidWords2(Clos.fromValue(Globals.getGlobal("rtAddStrings")),
								  Word.U.fromRec(namesRecord),
								  Word.U.fromRec(stringsRecord));

		// rtLazyCatFrInit receives gcdInitClos and 0, not a loaded category; gcdInit receives that
		// 0 as idx and loads sit_gcd on its first call.
		ownLevel.setField(0, "GcdDomain", 
				(Value)callClosIntToWord(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")),
										 gcdInitClos,
										 0));
		// categoryMake gets three closures: ringCtorFn, which receives self and the domain and
		// runs buildRing, a constant SInt function for 824116143 (also the type code of the %
		// export) and a constant name function.
		Globals.setGlobal("sit_ugring_UnivariateGcdRing_1054499609",
									(Value)callClosClosWordToWord(
											Clos.fromValue(Globals.getGlobal("categoryMake")),
											new Clos(env, ringCtorFn),
											callIntToClos(
													Clos.fromValue(Globals.getGlobal("rtConstSIntFn")),
													824116143),
											callCharsToWord(
													Clos.fromValue(Globals.getGlobal("rtConstNameFn")),
													"UnivariateGcdRing\0".toCharArray())));
	}
	
	private Fn ringCtorFn = new Fn("C1_UnivariateGcdRing") 
	{ public Value ocall(Env env, Value... vals) { buildRing(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1])); return null; } };

	/**
	 * Fills in category instance self for domain dom: stores dom and its hash, builds three
	 * exports (%, then the two outer closures) and the GcdDomain parent, and stores a lazy getter
	 * for gcdUP.
	 */
	private void buildRing(Env parentEnv, Word self, Word dom) {
        int gcdUpHash = 0;
        int gcdQuoHash = 0;

        Clos gcdUpOuterClos = null;
        Clos gcdQuoOuterClos = null;

        Env env = new Env(new EnvRecord(RING_ENV_FORMAT), parentEnv);
        EnvRecord ownLevel = env.level();
        EnvRecord parentLevel = parentEnv.level();
        
		Word[] exportNames = new Word[3];
		Word[] exportTypes = new Word[3];
		Word[] exportValues = new Word[3];
		
		ownLevel.setField(0, "%", (Value)dom);
		// Slot 2 caches domainHash! of %, which seeds both export type hashes below.
		ownLevel.setField(2, "", Value.U.fromSInt(callWordToInt(Clos.fromValue(Globals.getGlobal("domainHash!")),
																				Word.U.fromValue(ownLevel.getField(0, "%")))));

        Word[] parents = new Word[1];

        // Both closures capture env, so gcdUp and gcdQuoOuter later reach % and the gcdUP getter
        // through this level.
        gcdUpOuterClos = new Clos(env, gcdUpOuterFn);
        gcdQuoOuterClos = new Clos(env, gcdQuoOuterFn);
        
        // The type hashes are chained from the domain hash. gcdUpHash and gcdQuoHash share h3 and
        // differ only in the outer constant.
        int h1 = foamj.Math.hashCombine(ownLevel.getField(2, "").toSInt(), 161835414);
        int h2 = foamj.Math.hashCombine(h1, 51489085);
        int h3 = foamj.Math.hashCombine(32236, h2);
        
        gcdUpHash = foamj.Math.hashCombine(762414127, h3);
        gcdQuoHash = foamj.Math.hashCombine(431831261, h3);

		Record exportNamesRecord = new Record(ARRAY_RECORD_FORMAT);
		exportNamesRecord.setField(0, "size", Value.U.fromSInt(3));
		exportNamesRecord.setField(1, "nsize", Value.U.fromSInt(3));
		exportNamesRecord.setField(2, "values", (Value)Word.U.fromArray(exportNames));
		
		Record exportTypesRecord = new Record(ARRAY_RECORD_FORMAT);
		exportTypesRecord.setField(0, "size", Value.U.fromSInt(3));
		exportTypesRecord.setField(1, "nsize", Value.U.fromSInt(3));
		exportTypesRecord.setField(2, "values", (Value)Word.U.fromArray(exportTypes));

		Record exportValuesRecord = new Record(ARRAY_RECORD_FORMAT);
		exportValuesRecord.setField(0, "size", Value.U.fromSInt(3));
		exportValuesRecord.setField(1, "nsize", Value.U.fromSInt(3));
		exportValuesRecord.setField(2, "values", (Value)Word.U.fromArray(exportValues));

		callVoidWordRecords3(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), self,
				exportNamesRecord, exportTypesRecord, exportValuesRecord);
	
		// Export 0 is % itself, typed with the same code that runInit passed to categoryMake.
		exportNames[0] = Word.U.fromSInt(51482908); // %
		exportTypes[0] = Word.U.fromSInt(824116143);
		exportValues[0] = Word.U.fromValue(ownLevel.getField(0, "%"));
		
		// The only parent is the lazy GcdDomain that runInit stored in slot 0 of the top
		// environment.
		parents[0] = Word.U.fromValue(parentLevel.getField(0, "GcdDomain"));
		
		Record parentsRecord = new Record(ARRAY_RECORD_FORMAT);
		parentsRecord.setField(0, "size", Value.U.fromSInt(1));
		parentsRecord.setField(1, "nsize", Value.U.fromSInt(1));
		parentsRecord.setField(2, "values", (Value)Word.U.fromArray(parents));
		
		callWordRecordWordToWord(Clos.fromValue(Globals.getGlobal("categoryAddParents!")), self,
				parentsRecord, Word.U.fromValue(ownLevel.getField(0, "%")));
		
		// Exports 1 and 2 hand out the outer closures, each typed by its own hash derived from h3.
		exportNames[1] = Word.U.fromSInt(275847274);
		exportTypes[1] = Word.U.fromSInt(gcdUpHash);
		exportValues[1] = Word.U.fromClos(gcdUpOuterClos);
		
		exportNames[2] = Word.U.fromSInt(782482800);
		exportTypes[2] = Word.U.fromSInt(gcdQuoHash);
		exportValues[2] = Word.U.fromClos(gcdQuoOuterClos);
		
		// The lazy getter's environment is a child of parentEnv (the top level), not of env; its
		// getter is the delayed export lookup on % with 344255200 and gcdUpHash.
		ownLevel.setField(1, "gcdUP", (Value)lazyFnGetter(parentEnv, 
				callWordIntIntToWord(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
											  Word.U.fromValue(ownLevel.getField(0, "%")),
											  344255200,
											  gcdUpHash)));
	}

	private Fn gcdUpOuterFn = new Fn("C2_gcdUP_BANG_") 
	{ public Value ocall(Env env, Value... vals) { Clos ret = gcdUpOuter(env, Word.U.fromValue(vals[0])); return ret; } };

	/**
	 * Binds domain P into a fresh level under the ring environment and returns a gcdUpFn closure
	 * over it, so each call of this export yields a gcd closure fixed to that P.
	 */
	private Clos gcdUpOuter(Env parentEnv, Word dom) {
		Env env = new Env(new EnvRecord(SELF_ENV_FORMAT), parentEnv);
		EnvRecord ownLevel = env.level();
		
		ownLevel.setField(0, "P", (Value)dom);
		return new Clos(env, gcdUpFn);
	}

	private Fn gcdUpFn = new Fn("C3_gcdUP_BANG_") 
	{ public Value ocall(Env env, Value... vals) { Word ret = gcdUp(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1])); return (Value)ret; } };

	/**
	 * Two levels up is the ring environment; its gcdUP getter is called with P to obtain the
	 * implementation, and p and q go straight to it, so only the first call pays for the fetch.
	 */
	private Word gcdUp(Env parentEnv, Word p, Word q) {
		Env grandParentEnv = parentEnv.parent();
		EnvRecord parentLevel = parentEnv.level();
		EnvRecord grandParentLevel = grandParentEnv.level();

		Clos impl = (Clos)callWordToWord(
				Clos.fromValue(grandParentLevel.getField(1, "gcdUP")), 
				Word.U.fromValue(parentLevel.getField(0, "P")));

		return callWordWordToWord(impl, p, q);
	}

	private Fn gcdQuoOuterFn = new Fn("C4_gcdquoUP") 
	{ public Value ocall(Env env, Value... vals) { Clos ret = gcdQuoOuter(env, Word.U.fromValue(vals[0])); return ret; } };

	/**
	 * Builds the gcdquoUP closure for dom, resolving both operations once here rather than on each
	 * call: gcdP through the ring's gcdUP getter and quotient through a delayed export of dom.
	 */
	private Clos gcdQuoOuter(Env parentEnv, Word dom) {
		int hash = 0;
		
		Env env = new Env(new EnvRecord(GCD_QUO_ENV_FORMAT), parentEnv);
		EnvRecord ownLevel = env.level();
		EnvRecord parentLevel = parentEnv.level();
		
		// Built from dom's own hash, not the cached slot 2: with H = domainHash!(dom) it is
		// hashCombine(H, hashCombine(32236, hashCombine(H, hashCombine(H, 51489085)))).
		hash = foamj.Math.hashCombine(callWordToInt(Clos.fromValue(Globals.getGlobal("domainHash!")), dom),foamj.Math.hashCombine(
														   32236,foamj.Math.hashCombine(
															    callWordToInt(Clos.fromValue(Globals.getGlobal("domainHash!")), dom), foamj.Math.hashCombine(
																callWordToInt(Clos.fromValue(Globals.getGlobal("domainHash!")), dom), 
																					51489085))));
		// parentLevel is the ring environment, so this is the same lazy gcdUP getter that gcdUp
		// calls.
		ownLevel.setField(0, "gcdP", (Clos)callWordToWord(Clos.fromValue(parentLevel.getField(1, "gcdUP")), dom));
		ownLevel.setField(2, "dom", (Value)dom);

		// stdGetWordWordRetWord0 yields a closure that gcdQuo calls with two words, a value and
		// the gcd.
		ownLevel.setField(1, "quotient", 
				callWordToClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
				callWordIntIntToWord(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
												   Word.U.fromValue(ownLevel.getField(2, "dom")),
												   903976385,
												   hash)));
        return new Clos(env, gcdQuoFn);
	}

	private Fn gcdQuoFn = new Fn("C5_gcdquoUP") { public Value ocall(Env env, Value... vals) { MultiRecord ret = gcdQuo(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1])); return ret; } };

	/**
	 * gcd must come first because both quotient calls take it as second argument; if gcdP(p, q)
	 * gives g, the result is {g, quotient(p, g), quotient(q, g)} in RESULT_RECORD_FORMAT order.
	 */
	private MultiRecord gcdQuo(Env parentEnv, Word p, Word q) {
		EnvRecord parentLevel = parentEnv.level();
	    
		Word gcd = callWordWordToWord(Clos.fromValue(parentLevel.getField(0, "gcdP")), p, q);

		// Overwriting p is harmless since the q line uses only q and gcd.
		p = callWordWordToWord(Clos.fromValue(parentLevel.getField(1, "quotient")),
									   p, gcd);
		q = callWordWordToWord(Clos.fromValue(parentLevel.getField(1, "quotient")),
									  	   q, gcd);

		MultiRecord multiRecord = new MultiRecord(RESULT_RECORD_FORMAT);
		multiRecord.setField(0, "", (Value)gcd);
		multiRecord.setField(1, "", (Value)p);
		multiRecord.setField(2, "", (Value)q);
		return multiRecord;
	}

	private Fn lazyFnGetterFn = new Fn("C6_lazyFnGetter") 
	{ public Value ocall(Env env, Value... vals) { Clos ret = lazyFnGetter(env, Word.U.fromValue(vals[0])); return ret; } };

	/**
	 * Wraps init, which the cast requires to be a closure, into a closure self that fetches the
	 * real closure on first use and then becomes it; the environment info holds a lazyGetter2
	 * closure that can force the fetch without a call.
	 */
	private Clos lazyFnGetter(Env parentEnv, Word init) {
		Env env = new Env(new EnvRecord(LAZY_ENV_FORMAT), parentEnv);
		EnvRecord ownLevel = env.level();
		
	    ownLevel.setField(0, "getter", (Clos)init);
	    
	    ownLevel.setField(1, "flag", Value.U.fromBool(false));
	    ownLevel.setField(2, "self", new Clos(env, lazyGetterFn));
	    
	    env.setInfo(Word.U.fromClos(new Clos(env, lazyGetter2Fn)));
	    
	    // Returns the very object stored in slot 2, the one lazyGetter patches, so every holder of
	    // it sees the patch.
	    return Clos.fromValue(ownLevel.getField(2, "self"));
	}
	
	private Fn lazyGetterFn = new Fn("C7_lazyGetter") 
	{ public Value ocall(Env env, Value... vals) { Clos ret = lazyGetter(env, Word.U.fromValue(vals[0])); return ret; } };

	private Clos lazyGetter(Env parentEnv, Word arg) {
		 Clos impl = null;
		 EnvRecord parentLevel = parentEnv.level();
		
		// on first use, replace self with the fetched closure
		if(!parentLevel.getField(1, "flag").toBool())
		  {
			impl = (Clos)callNoArgWord(Clos.fromValue(parentLevel.getField(0, "getter")));
	        
			// Overwriting env and prog of the slot 2 object makes it run impl from now on, so
			// calls through it no longer reach lazyGetter; the flag guards any that still do.
			Clos.fromValue(parentLevel.getField(2, "self")).setEnv(impl.getEnv());
			Clos.fromValue(parentLevel.getField(2, "self")).setProg(impl.getProg());
			parentLevel.setField(1, "flag", Value.U.fromBool(true));
		  }

		// After the patch self runs impl, so arg is forwarded to it and impl's closure result is
		// returned.
		return callWordToClos(Clos.fromValue(parentLevel.getField(2, "self")), arg);
	}
	
	private Fn lazyGetter2Fn = new Fn("C8_lazyGetter2") 
	{ public Value ocall(Env env, Value... vals) { lazyGetter2(env); return null; } };

	/**
	 * Resolves self as lazyGetter does, but takes no argument and forwards no call; it then clears
	 * the environment info that held it.
	 */
	private void lazyGetter2(Env parentEnv) {
		Clos impl = null;
		EnvRecord parentLevel = parentEnv.level();

		if(!parentLevel.getField(1, "flag").toBool())
		  {
			impl = (Clos)callNoArgWord(Clos.fromValue(parentLevel.getField(0, "getter")));
	        
	        parentLevel.setField(1, "flag", Value.U.fromBool(true));
	        
			Clos.fromValue(parentLevel.getField(2, "self")).setEnv(impl.getEnv());
			Clos.fromValue(parentLevel.getField(2, "self")).setProg(impl.getProg());
			parentEnv.setInfo(null);
		  }
	}

	private Fn gcdInitFn = new Fn("C9_sit__gcd_MINUS_init") 
	{ public Value ocall(Env env, Value... vals) { Word ret = gcdInit(env, vals[0].toSInt()); return (Value)ret; } };

	/**
	 * parentEnv is the top environment. The flag is set before sit_gcd_init runs, so a nested call
	 * during that load does not start it again; every call returns the current value of the
	 * global.
	 */
	private Word gcdInit(Env parentEnv, int idx) {
		EnvRecord parentLevel = parentEnv.level();

        if(!parentLevel.getField(1, "").toBool())
          {
        	parentLevel.setField(1, "", Value.U.fromBool(true));
        	callVoid0(sit_gcd_init);
          }

        return Word.U.fromValue(Globals.getGlobal("sit_gcd_GcdDomain_789574553"));
	}

	//Various utilities for calling indeterminate types

	private static Word callNoArgWord(Clos fn) { 
		// Each helper boxes its Word, int, closure or char arguments into Values, calls fn and
		// converts the result to the type its name gives.
		Value result = fn.call(); 
		return Word.U.fromValue(result);
	}
	private static Clos callWordToClos(Clos fn, Word arg) {
		Value result = fn.call((Value)arg);
		return Clos.fromValue(result);
	}
	private static Word callWordToWord(Clos fn, Word arg) {
		Value result = fn.call((Value)arg);
		return Word.U.fromValue(result);
	}
	private static Word callWordWordToWord(Clos fn, Word a, Word b) {
		Value result = fn.call((Value)a, (Value)b);
		return Word.U.fromValue(result);
	}
	private static int callWordToInt(Clos fn, Word arg) {
		Value result = fn.call((Value)arg);
		// Reads the result as a signed int, as the domainHash! calls need.
		return result.toSInt();
	}
	private static void callVoidWordRecords3(Clos fn,
											 Word a, Record b, Record c, Record d) {
		// Records are passed as they are; only the Word is cast to Value.
		fn.call((Value)a, b, c, d);
	}
	private static Word callWordRecordWordToWord(Clos fn,
			Word a, Record b, Word c) {
		Value result = fn.call((Value)a, b, (Value)c);
		return Word.U.fromValue(result);
	}
	private static Word callWordIntIntToWord(Clos fn, Word a, int b, int c) {
		Value result = fn.call((Value)a, Value.U.fromSInt(b), Value.U.fromSInt(c));
		return Word.U.fromValue(result);
	}
	private static void callVoid0(Clos fn) {
		fn.call();
	}
	private static void callVoidWords2(Clos fn, Word a, Word b) {
		fn.call((Value)a, (Value)b);
	}
	private static Word callClosIntToWord(Clos fn, Clos a, int b) {
		Value result = fn.call(a, Value.U.fromSInt(b));
		return Word.U.fromValue(result);
	}
	private static Clos callIntToClos(Clos fn, int arg) {
		Value result = fn.call(Value.U.fromSInt(arg));
		return Clos.fromValue(result);
	}
	private static Word callCharsToWord(Clos fn, char[] arg) {
		Value result = fn.call(Value.U.fromArray(arg));
		return Word.U.fromValue(result);
	}
	private static Word callClosClosWordToWord(Clos fn, Clos a, Clos b, Word c) {
		Value result = fn.call(a, b, (Value)c);
		return Word.U.fromValue(result);
	}
}
