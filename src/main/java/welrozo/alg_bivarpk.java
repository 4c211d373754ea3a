/*
 * Defines a cached constructor that, for two domains U and V, builds a domain of bound and degree
 * operations on V-values whose coefficients are U-values, which in turn have integer coefficients.
 * c0_alg__bivarpk runs at load: it loads the runtime, registers export names, and stores lazily
 * resolved integer operations and a small-prime-field constructor in a nine-slot frame.
 * c1_BivariateUtilitiesPackage keeps one domain per (U, V) pair in a cache. c2_addLevel0 gives
 * that domain a name and a hash, and c4_addLevel1 fills in its exports as closures over a frame of
 * lookups from U and V. The exported functions walk coefficients through generator records of
 * step!, done?, value and bound closures, and reach integer arithmetic through the load frame
 * three levels up.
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

public class alg_bivarpk implements FoamClass {
	
	/**
	 * Two fields, size and values, used for cache-key and name-part records.
	 */
	static private Format FORMAT_5 = new Format(2);
	/**
	 * Three fields, size, nsize and values, used for the key, name, signature and value tables
	 * handed to the runtime.
	 */
	static private Format FORMAT_7 = new Format(3);
	/**
	 * Fourteen slots, indices 0 to 13, of the per-instance frame built in c4_addLevel1.
	 */
	static private Format FORMAT_10 = new Format(14);
	/**
	 * Two slots, U at 0 and V at 1, of each c1_BivariateUtilitiesPackage frame.
	 */
	static private Format FORMAT_11 = new Format(2);
	/**
	 * Three slots of a lazy getter: getter, flag and self.
	 */
	static private Format FORMAT_12 = new Format(3);
	/**
	 * Nine slots of the load frame from c0_alg__bivarpk; every instance reaches it through its
	 * environment chain.
	 */
	static private Format FORMAT_13 = new Format(9);

	/**
	 * Closure over the load body with no environment; run() is its only caller here.
	 */
	private Clos alg_bivarpk_init;
	/**
	 * Loader closures for the units this one depends on; runtime is called during load, while the
	 * other two are called only by c14 and c15 when their domains are first needed.
	 */
	private Clos runtime_init;
	private Clos sit_spf_init;
	private Clos sit_gcdint_init;
	private FoamContext ctxt;
	

	public alg_bivarpk(FoamContext ctxt) {
		this.ctxt = ctxt;
		
		// The constructor only builds closures; no unit is loaded until run() is called.
		alg_bivarpk_init = new Clos(null, C0_alg__bivarpk);
		runtime_init = ctxt.createLoadFn("runtime");
		sit_spf_init = ctxt.createLoadFn("sit_spf");
		sit_gcdint_init = ctxt.createLoadFn("sit_gcdint");
	}
	public void run()
	{
		// Runs the load body with no arguments; its result is ignored.
		alg_bivarpk_init.getProg().ocall(alg_bivarpk_init.getEnv(), new Value[0]);
	}
	
	/**
	 * Adapts the closure calling convention to the private load method and always returns null.
	 */
	private Fn C0_alg__bivarpk = new Fn("C0_alg__bivarpk") {
		public Value ocall(Env env, Value... vals) {
			c0_alg__bivarpk(env);
			return null;
		}
	};
	
	private void c0_alg__bivarpk(Env parent) {
		final Env env;
		final EnvRecord frame;

		Clos gcdintInit = null;
		Clos spfInit = null;


		// Load frame slots: 0 small-prime-field constructor, 1 and 6 the integer domain, 2 the
		// instance cache, 3 multiply, 4 factorial, 5 power, 7 and 8 once-only flags for the two
		// dependent loads.
		env = new Env(new EnvRecord(FORMAT_13), parent);
		frame = env.level();

		// The runtime unit is loaded before any global is read below.
		ccall_Xx(runtime_init);
		Globals.setGlobal("alg_bivarpk", Clos.fromValue(Globals.getGlobal("noOperation")));

		gcdintInit = new Clos(env, C15_sit__gcdint_MINUS_init);

		spfInit = new Clos(env, C14_sit__spf_MINUS_init);

		// A null slot 2 marks that no cache exists yet; c1_BivariateUtilitiesPackage creates it on
		// its first call.
		frame.setField(2, "", (Value) null);


		// Publishes the constructor under a global name; the number given to setInfo is the same
		// one folded into each instance hash in c2_addLevel0.
		Globals.setGlobal("alg_bivarpk_BivariateUtilitiesPackage_513048708", new Clos(env, C1_BivariateUtilitiesPackage));
		Clos.fromValue(Globals.getGlobal("alg_bivarpk_BivariateUtilitiesPackage_513048708")).getProg().setInfo(0, 174148160);

		// Flags tested by c14 and c15 so that each dependent unit is loaded at most once per load
		// frame.
		frame.setField(7, "", Value.U.fromBool(false));

		frame.setField(8, "", Value.U.fromBool(false));
		{
			// Pairs each numeric key with a NUL-terminated export name, index for index; the same
			// keys label the exports published in c4_addLevel1.
			Word[] exportKeys = new Word[5];
			Word[] exportNames = new Word[5];
			Record keysRecord;
			Record namesRecord;
			exportKeys[0] = Word.U.fromSInt(862091112);
			exportNames[0] = Word.U.fromArray("degree_U\0".toCharArray());
			exportKeys[1] = Word.U.fromSInt(976045914);
			exportNames[1] = Word.U.fromArray("resultantDegreeBound\0".toCharArray());
			exportKeys[2] = Word.U.fromSInt(325986938);
			exportNames[2] = Word.U.fromArray("resultantCoefficientBound\0".toCharArray());
			exportKeys[3] = Word.U.fromSInt(670746900);
			exportNames[3] = Word.U.fromArray("primeBad?\0".toCharArray());
			exportKeys[4] = Word.U.fromSInt(548600513);
			exportNames[4] = Word.U.fromArray("maxNorm\0".toCharArray());
			keysRecord = new Record(FORMAT_7);
			keysRecord.setField(0, "size", Value.U.fromSInt(5));
			keysRecord.setField(1, "nsize", Value.U.fromSInt(5));
			keysRecord.setField(2, "values", (Value) Word.U.fromArray(exportKeys));
			namesRecord = new Record(FORMAT_7);
			namesRecord.setField(0, "size", Value.U.fromSInt(5));
			namesRecord.setField(1, "nsize", Value.U.fromSInt(5));
			namesRecord.setField(2, "values", (Value) Word.U.fromArray(exportNames));
			ccall_XxWW(Clos.fromValue(Globals.getGlobal("rtAddStrings")), Word.U.fromRec(keysRecord), Word.U.fromRec(namesRecord));
		}

		// The integer domain is a lazy reference whose initialiser is c15_sit__gcdint_MINUS_init,
		// so the sit_gcdint unit is not loaded at this point.
		frame.setField(1, "AldorInteger", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), gcdintInit, 0));

		frame.setField(6, "dom", (Value) Word.U.fromValue(frame.getField(1, "AldorInteger")));

		// Each integer operation is a delayed export of that domain, named by two fixed numbers
		// and wrapped into a callable closure; c5 and c7 call slots 3, 4 and 5.
		frame.setField(4, "factorial", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frame.getField(6, "dom")), 980935270, 375909481)));

		frame.setField(5, "^", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frame.getField(6, "dom")), 200135, 448814749)));

		frame.setField(3, "*", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frame.getField(6, "dom")), 200083, 448814749)));

		// The small-prime-field constructor is delayed the same way through c14;
		// c10_primeBad_QMARK_ calls ensure on its environment before applying it.
		frame.setField(0, "SmallPrimeField", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), spfInit, 0)));

}
	
	/**
	 * Unpacks the two arguments positionally; callers must pass exactly U then V.
	 */
	private Fn C1_BivariateUtilitiesPackage = new Fn("C1_BivariateUtilitiesPackage") {
		public Value ocall(Env env, Value... vals) {
			Word ret = c1_BivariateUtilitiesPackage(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
			return (Value) ret;
		}
	};
	
		/**
		 * Returns the domain for (U, V), building it at most once per pair. Trace of a first call:
		 * slot 2 of the load frame is null, so case 3 makes the cache with rtCacheExplicitMake and
		 * jumps to case 1; the lookup misses, domainMake builds a domain from c2_addLevel0, and
		 * rtCacheAdd stores it. A later call with the same pair starts at case 1, finds a hit and
		 * returns at case 0.
		 */
		private Word c1_BivariateUtilitiesPackage(Env parent, Word U, Word V ) {
			final Env env;
			final EnvRecord frame;
			final EnvRecord parentFrame;

			Word result = null;
			Word cached = null;
			boolean hit = false;


			env = new Env(new EnvRecord(FORMAT_11), parent);
			frame = env.level();
			parentFrame = parent.level();

			// U and V live in this frame because the name, hash and export closures read them
			// through the environment chain.
			frame.setField(0, "U", (Value) U);

			frame.setField(1, "V", (Value) V);
			// argRecord wraps argVals; the two slots are written in case 1 before each cache call,
			// and the record is the cache key.
			Word[] argVals = new Word[2];
			MultiRecord cacheEntry;
			Record argRecord = new Record(FORMAT_5);
			argRecord.setField(0, "size", Value.U.fromSInt(2));
			argRecord.setField(1, "values", Value.U.fromArray(argVals));

			int target = -1;
			// The switch loop acts as a jump table: target picks the next block, continue
			// re-enters the switch, and a case without continue falls through into the next one.
			while(true) {
			    switch (target) {
			    case -1:
			        {}

				if (Word.U.fromValue(parentFrame.getField(2, ""))==null) {
				    target = 3;
				    continue;
				}
				{}
			    case 1:
			        {}

				argVals[0] = Word.U.fromValue(frame.getField(0, "U"));
				argVals[1] = Word.U.fromValue(frame.getField(1, "V"));

				cacheEntry = ccall_WWxWW( Clos.fromValue(Globals.getGlobal("rtCacheCheck")), Word.U.fromValue(parentFrame.getField(2, "")) ,  Word.U.fromRec(argRecord));
				result = Word.U.fromValue(cacheEntry.getField(0, "value"));
				cached = Word.U.fromValue(cacheEntry.getField(1, "found"));
				hit = cached.toBool();

				if (hit) {
				    target = 0;
				    continue;
				}
				{}

				// The new domain is described by the c2_addLevel0 closure, which is bound to this
				// frame so it can see U and V.
				result = ccall_WxC( Clos.fromValue(Globals.getGlobal("domainMake")),  new Clos(env, C2_addLevel0)  );

				// The value returned by rtCacheAdd, not the domain just made, is what callers
				// receive.
				result = ccall_WxWWW( Clos.fromValue(Globals.getGlobal("rtCacheAdd")), Word.U.fromValue(parentFrame.getField(2, "")) ,  Word.U.fromRec(argRecord),  result );
			    case 0:
			        return result;

			    case 3:
			        {}

				parentFrame.setField(2, "", (Value) ccall_WxI( Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
				target = 1;
				continue;
			    default:
				throw new IllegalStateException();
			    }//switch
			}//while
	}
	
	/**
	 * Forwards the domain being built as the only argument.
	 */
	private Fn C2_addLevel0 = new Fn("C2_addLevel0") {
		public Value ocall(Env env, Value... vals) {
			Clos ret = c2_addLevel0(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};
	
	/**
	 * Attaches a name function and a hash to the domain, then returns c4_addLevel1 as the next
	 * stage of its construction.
	 */
	private Clos c2_addLevel0(Env parent, Word domain) {
		final Env env;
		final EnvRecord parentFrame;

		// This level has no record of its own; closures made here reach U and V through parent,
		// the c1 frame.
		env = new Env(null, parent);
	
		parentFrame = parent.level();

		  ccall_WxWC( Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), domain , new Clos(env, C3_addNameFn));

		 // The hash first folds the hash of U with the constructor number, then folds the hash of
		 // V on top of that result.
		 ccall_WxWI( Clos.fromValue(Globals.getGlobal("domainAddHash!")), domain,  foamj.Math.hashCombine(ccall_IxW( Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(parentFrame.getField(1, "V")) ),foamj.Math.hashCombine(ccall_IxW( Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(parentFrame.getField(0, "U")) ),174148160) )  );


		return new Clos(env, C4_addLevel1);
	}
	
	private Fn C3_addNameFn = new Fn("C3_addNameFn") {
		public Value ocall(Env env, Value... vals) {
			Word ret = c3_addNameFn(env);
			return (Value) ret;
		}
	};
	
		/**
		 * This closure's environment is the empty c2 level, so parent.parent() is the c1 frame
		 * holding U and V.
		 */
		private Word c3_addNameFn(Env parent) {
			final Env env;
			final EnvRecord frame;

			env = parent.parent();
		
			frame = env.level();

			Word[] nameParts = new Word[3];

			// The name has three parts, the package literal then the names of U and V, joined by
			// namePartConcat with false as its first argument.
			nameParts[0] = ccall_WxA( Clos.fromValue(Globals.getGlobal("namePartFrString")), "BivariateUtilitiesPackage\0".toCharArray());

			nameParts[1] = ccall_WxW( Clos.fromValue(Globals.getGlobal("domainName")), Word.U.fromValue(frame.getField(0, "U")) );

			nameParts[2] = ccall_WxW( Clos.fromValue(Globals.getGlobal("domainName")), Word.U.fromValue(frame.getField(1, "V")) );
			Record partsRecord = new Record(FORMAT_5);
			partsRecord.setField(0, "size", Value.U.fromSInt(3));
			partsRecord.setField(1, "values", Value.U.fromArray(nameParts));
			return  ccall_WxBR( Clos.fromValue(Globals.getGlobal("namePartConcat")), false , partsRecord);
	}
	
	private Fn C4_addLevel1 = new Fn("C4_addLevel1") {
		public Value ocall(Env env, Value... vals) {
			Word ret = c4_addLevel1(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
			return (Value) ret;
		}
	};
	
		/**
		 * Fills in the domain's exports and returns the same domain. The frame holds the six
		 * exported closures in slots 0 to 5, lookups from V in slots 6 to 9 and lookups from U in
		 * slots 10 to 13. env2 is the c1 frame with U and V, and env3 is the load frame.
		 */
		private Word c4_addLevel1(Env parent, Word domain, Word hashcode ) {
			final Env env;
			final EnvRecord frame;

			final Env env2;
			final Env env3;
			final EnvRecord frame2;

			int sigV = 0; int sigVV = 0; int coefficientsSigV = 0; int sigU = 0; int coefficientsSigU = 0; int leadingSigV = 0; int primeBadSig = 0; int hashV = 0; int hashU = 0;

			env2 = parent.parent();
			env3 = env2.parent();

			env = new Env(new EnvRecord(FORMAT_10), parent);
			frame = env.level();

			frame2 = env2.level();

			Word[] keys = new Word[6];
			Word[] sigs = new Word[6];
			Word[] values = new Word[6];
			Record keysRecord;
			Record sigsRecord;
			Record valuesRecord;

			// These closures read slots 6 to 13 when they are called, not when they are made, so
			// the lookups stored further down are visible to them.
			frame.setField(5, "resultantCoefficientBound", new Clos(env, C5_resultantCoefficientBound));

			frame.setField(4, "degree_U", new Clos(env, C6_degree__U));

			frame.setField(3, "resultantDegreeBound", new Clos(env, C7_resultantDegreeBound));

			// Slot 1 is the maxNorm over a U-value (c8) and slot 2 the one over a V-value (c9);
			// both are published under one key with different signatures.
			frame.setField(1, "maxNorm", new Clos(env, C8_maxNorm));

			frame.setField(2, "maxNorm", new Clos(env, C9_maxNorm));

			frame.setField(0, "primeBad?", new Clos(env, C10_primeBad_QMARK_));

// Type hashes of the signatures used to look up and publish exports.
hashU = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(frame2.getField(0, "U")));
hashV = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(frame2.getField(1, "V")));
// The signature hashes are fixed folds of hashU and hashV; changing any fold changes which export
// is looked up or published under it.
int t15 = foamj.Math.hashCombine(hashV,51489085);
int t16 = foamj.Math.hashCombine(32236,t15);
sigV = foamj.Math.hashCombine(857429164,t16);
int t19 = foamj.Math.hashCombine(hashV,t15);
sigVV = foamj.Math.hashCombine(857429164,foamj.Math.hashCombine(32236,t19));
coefficientsSigV = foamj.Math.hashCombine(foamj.Math.hashCombine(hashU,83976792),t16);
int t17 = foamj.Math.hashCombine(hashU,51489085);
int t18 = foamj.Math.hashCombine(32236,t17);
sigU = foamj.Math.hashCombine(857429164,t18);
coefficientsSigU = foamj.Math.hashCombine(865996329,t18);
leadingSigV = foamj.Math.hashCombine(hashU,t16);
primeBadSig = foamj.Math.hashCombine(740244383,foamj.Math.hashCombine(32236,foamj.Math.hashCombine(33717313,t19)));
			// The three tables wrap the keys, sigs and values arrays, which go to
			// domainAddExports! below and are only written afterwards, slot by slot, between the
			// lookups.
			keysRecord = new Record(FORMAT_7);
			keysRecord.setField(0, "size", Value.U.fromSInt(6));
			keysRecord.setField(1, "nsize", Value.U.fromSInt(6));
			keysRecord.setField(2, "values", (Value) Word.U.fromArray(keys));
			sigsRecord = new Record(FORMAT_7);
			sigsRecord.setField(0, "size", Value.U.fromSInt(6));
			sigsRecord.setField(1, "nsize", Value.U.fromSInt(6));
			sigsRecord.setField(2, "values", (Value) Word.U.fromArray(sigs));
			valuesRecord = new Record(FORMAT_7);
			valuesRecord.setField(0, "size", Value.U.fromSInt(6));
			valuesRecord.setField(1, "nsize", Value.U.fromSInt(6));
			valuesRecord.setField(2, "values", (Value) Word.U.fromArray(values));

			 // Each index i of keys, sigs and values describes one export.
			 ccall_XxWRRR( Clos.fromValue(Globals.getGlobal("domainAddExports!")),  domain,  keysRecord,  sigsRecord,  valuesRecord);

			// Slots 6 to 9 come from V: leading coefficient, degree, lazy coefficients generator
			// and V itself.
			frame.setField(9, "dom", (Value) Word.U.fromValue(frame2.getField(1, "V")));

			// V's degree is fetched with sigV, which is also the signature published for degree_U
			// and for the V form of maxNorm.
			frame.setField(7, "degree", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frame.getField(9, "dom")), 567171042, sigV)));

			// Index 0 is resultantCoefficientBound, under the key registered with that name at
			// load, with signature sigVV.
			keys[0] = Word.U.fromSInt(325986938);
			sigs[0] = Word.U.fromSInt(sigVV);
			values[0] = Word.U.fromClos(Clos.fromValue(frame.getField(5, "resultantCoefficientBound")));

			// The coefficients export is wrapped by c11_lazyFnGetter so it is resolved only when
			// first called; the getter frame hangs off the load frame.
			frame.setField(8, "coefficients", c11_lazyFnGetter(env3, ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frame.getField(9, "dom")), 95493598, coefficientsSigV)));

			// Slots 10 to 13 hold the same four lookups taken from U.
			frame.setField(13, "dom", (Value) Word.U.fromValue(frame2.getField(0, "U")));

			frame.setField(11, "degree", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frame.getField(13, "dom")), 567171042, sigU)));

			// Index 1 is degree_U with signature sigV.
			keys[1] = Word.U.fromSInt(862091112);
			sigs[1] = Word.U.fromSInt(sigV);
			values[1] = Word.U.fromClos(Clos.fromValue(frame.getField(4, "degree_U")));

			// Index 2 is resultantDegreeBound, sharing signature sigVV with index 0.
			keys[2] = Word.U.fromSInt(976045914);
			sigs[2] = Word.U.fromSInt(sigVV);
			values[2] = Word.U.fromClos(Clos.fromValue(frame.getField(3, "resultantDegreeBound")));

			frame.setField(12, "coefficients", c11_lazyFnGetter(env3, ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frame.getField(13, "dom")), 95493598, coefficientsSigU)));

			// Indices 3 and 4 share the maxNorm key and differ by signature, sigU for the U form
			// and sigV for the V form.
			keys[3] = Word.U.fromSInt(548600513);
			sigs[3] = Word.U.fromSInt(sigU);
			values[3] = Word.U.fromClos(Clos.fromValue(frame.getField(1, "maxNorm")));

			keys[4] = Word.U.fromSInt(548600513);
			sigs[4] = Word.U.fromSInt(sigV);
			values[4] = Word.U.fromClos(Clos.fromValue(frame.getField(2, "maxNorm")));

			frame.setField(6, "leadingCoefficient", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frame.getField(9, "dom")), 116128661, leadingSigV)));

			frame.setField(10, "leadingCoefficient", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frame.getField(13, "dom")), 116128661, sigU)));

			// Index 5 is primeBad? with its own signature, making six exports in total.
			keys[5] = Word.U.fromSInt(670746900);
			sigs[5] = Word.U.fromSInt(primeBadSig);
			values[5] = Word.U.fromClos(Clos.fromValue(frame.getField(0, "primeBad?")));
			return domain;
	}
	
	/**
	 * Forwards f and g, both V-values.
	 */
	private Fn C5_resultantCoefficientBound = new Fn("C5_resultantCoefficientBound") {
		public Value ocall(Env env, Value... vals) {
			Word ret = c5_resultantCoefficientBound(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
			return (Value) ret;
		}
	};
	
		/**
		 * Returns (deg f + deg g)! * A^deg g * B^deg f, where deg is V's degree, A is the largest
		 * absolute integer coefficient found in any U-coefficient of f, and B the same for g.
		 * Example: deg f = 1 with A = 3 and deg g = 2 with B = 5 gives 3! * 3^2 * 5^1 = 6 * 9 * 5
		 * = 270.
		 */
		private Word c5_resultantCoefficientBound(Env parent, Word f_V, Word g_V ) {
			final Env env;
			final EnvRecord frame;

			final Env env2;
			final Env env3;
			final Env env4;
			final EnvRecord frame4;

			BigInteger fDegree = null;
			BigInteger gDegree = null;
			BigInteger fInteger = null;
			BigInteger gInteger = null;
			BigInteger t16 = null;
			BigInteger t3 = null;
			BigInteger gCoeffBound = null;
			BigInteger t28 = null;
			Word fZ = null;
			Word fCoeff = null;
			Word gCoeff = null;
			boolean t14 = false;
			boolean t27 = false;

			Clos fDone = null;
			Clos fStep = null;
			Clos fValue = null;
			Clos fBoundFn = null;
			Clos t10 = null;
			Clos t11 = null;
			Clos t12 = null;
			Clos t13 = null;
			Clos gDone = null;
			Clos gStep = null;
			Clos gValue = null;
			Clos gBoundFn = null;
			Clos t23 = null;
			Clos t24 = null;
			Clos t25 = null;
			Clos t26 = null;
			 MultiRecord fTerm;
			 MultiRecord gTerm;
			 MultiRecord fEntry;
			 MultiRecord gEntry;


			// parent is the c4 frame, and three steps up is the load frame that holds *, factorial
			// and ^.
			env2 = parent.parent();
			env3 = env2.parent();
			env4 = env3.parent();

			env = parent;
			frame = env.level();

			frame4 = env4.level();

fDegree = ccall_WxW( Clos.fromValue(frame.getField(7, "degree")),  f_V ).toBInt();
gDegree = ccall_WxW( Clos.fromValue(frame.getField(7, "degree")),  g_V ).toBInt();
// t3 tracks A; starting at -1 lets any coefficient, even 0, replace it, and it stays -1 if f
// yields no integer coefficient.
t3 = BigInteger.valueOf(-1L);
// Each generator record holds four closures: done?, step!, value and bound. The loops call step!
// first, then done?, and read value only when not done.
fEntry = ccall_CCCCx((Clos) ccall_WxW( Clos.fromValue(frame.getField(8, "coefficients")),  f_V ));
fDone = Clos.fromValue(fEntry.getField(0, "done?"));
fStep = Clos.fromValue(fEntry.getField(1, "step!"));
fValue = Clos.fromValue(fEntry.getField(2, "value"));
fBoundFn = Clos.fromValue(fEntry.getField(3, "bound"));

			int target = -1;
			while(true) {
			    switch (target) {
			    case -1:
			    case 0:
			        {}

				 // Outer loop over the U-coefficients of f; when it ends, control moves to case 1
				 // to start on g.
				 ccall_Xx(fStep);

				if (ccall_Wx(fDone).toBool()) {
				    target = 1;
				    continue;
				}
				{}

				fCoeff = ccall_Wx(fValue);
// Each U-coefficient opens a fresh inner generator over its integer coefficients from slot 12;
// case 2 runs it until done, then returns to case 0.
fTerm = ccall_CCCCx((Clos) ccall_WxW( Clos.fromValue(frame.getField(12, "coefficients")),  fCoeff ));
t10 = Clos.fromValue(fTerm.getField(0, "done?"));
t11 = Clos.fromValue(fTerm.getField(1, "step!"));
t12 = Clos.fromValue(fTerm.getField(2, "value"));
t13 = Clos.fromValue(fTerm.getField(3, "bound"));

			    case 2:
			        {}

				 ccall_Xx(t11);

				if (ccall_Wx( t10 ).toBool()) {
				    target = 0;
				    continue;
				}
				{}

				fInteger = ccall_Wx( t12 ).toBInt();

				// Negative values go to case 4, which negates them and rejoins at case 5, so t16
				// always holds |c|.
				if (foamj.Math.isNeg(fInteger)) {
				    target = 4;
				    continue;
				}
				{}

				t16 = fInteger;
			    case 5:
			        {}

				// t3 is kept unless t16 is strictly larger.
				t14 = foamj.Math.le(t16,t3);

				if (t14) {
				    target = 2;
				    continue;
				}
				{}

				t3 = t16;

				target = 2;
				continue;
			    case 1:
			        {}

				// The same two nested loops run over g, with the result in gCoeffBound and the end
				// at case 7.
				gCoeffBound = BigInteger.valueOf(-1L);
gEntry = ccall_CCCCx((Clos) ccall_WxW( Clos.fromValue(frame.getField(8, "coefficients")),  g_V ));
gDone = Clos.fromValue(gEntry.getField(0, "done?"));
gStep = Clos.fromValue(gEntry.getField(1, "step!"));
gValue = Clos.fromValue(gEntry.getField(2, "value"));
gBoundFn = Clos.fromValue(gEntry.getField(3, "bound"));

			    case 6:
			        {}

				 ccall_Xx(gStep);

				if (ccall_Wx(gDone).toBool()) {
				    target = 7;
				    continue;
				}
				{}

				gCoeff = ccall_Wx(gValue);
gTerm = ccall_CCCCx((Clos) ccall_WxW( Clos.fromValue(frame.getField(12, "coefficients")),  gCoeff ));
t23 = Clos.fromValue(gTerm.getField(0, "done?"));
t24 = Clos.fromValue(gTerm.getField(1, "step!"));
t25 = Clos.fromValue(gTerm.getField(2, "value"));
t26 = Clos.fromValue(gTerm.getField(3, "bound"));

			    case 8:
			        {}

				 ccall_Xx(t24);

				if (ccall_Wx( t23 ).toBool()) {
				    target = 6;
				    continue;
				}
				{}

				gInteger = ccall_Wx( t25 ).toBInt();

				if (foamj.Math.isNeg(gInteger)) {
				    target = 10;
				    continue;
				}
				{}

				t28 = gInteger;
			    case 11:
			        {}

				t27 = foamj.Math.le(t28,gCoeffBound);

				if (t27) {
				    target = 8;
				    continue;
				}
				gCoeffBound = t28;

				target = 8;
				continue;
			    case 4:
			        {}

t16 = fInteger.negate();
				target = 5;
				continue;
			    case 10:
			        {}

t28 = gInteger.negate();
				target = 11;
				continue;
			    case 7:
			        {}

// Factorial, powers and products use the integer domain's operations from the load frame; only the
// degree sum is computed directly on BigInteger.
fZ = ccall_WxWW( Clos.fromValue(frame4.getField(3, "*")),  ccall_WxWW( Clos.fromValue(frame4.getField(3, "*")),  ccall_WxW( Clos.fromValue(frame4.getField(4, "factorial")),  Word.U.fromBInt(foamj.Math.plus(fDegree,gDegree)) ) ,  ccall_WxWW( Clos.fromValue(frame4.getField(5, "^")),  Word.U.fromBInt(t3) ,  Word.U.fromBInt(gDegree) ) ) ,  ccall_WxWW( Clos.fromValue(frame4.getField(5, "^")),  Word.U.fromBInt(gCoeffBound) ,  Word.U.fromBInt(fDegree) ) );
			        return fZ;

			    default:
				throw new IllegalStateException();

			    }//switch
			}//while

	}
	
	private Fn C6_degree__U = new Fn("C6_degree__U") {
		public Value ocall(Env env, Value... vals) {
			Word ret = c6_degree__U(env, Word.U.fromValue(vals[0]));
			return (Value) ret;
		}
	};
	
		/**
		 * Returns the largest U-degree among the U-coefficients of f, starting from 0, so an f
		 * with no coefficients yields 0. Example: coefficients of degrees 2, 5 and 1 move the
		 * maximum 0 to 2 to 5, where it stays.
		 */
		private Word c6_degree__U(Env parent, Word f_V ) {
			final Env env;
			final EnvRecord frame;


			BigInteger pDegree = null;
			Word p_U = null;
			boolean t7 = false;

			Clos done = null;
			Clos step = null;
			Clos value = null;
			Clos bound = null;
			 MultiRecord entry;


			env = parent;
			frame = env.level();


BigInteger maxDegree = BigInteger.ZERO;
entry = ccall_CCCCx((Clos) ccall_WxW( Clos.fromValue(frame.getField(8, "coefficients")),  f_V ));
done = Clos.fromValue(entry.getField(0, "done?"));
step = Clos.fromValue(entry.getField(1, "step!"));
value = Clos.fromValue(entry.getField(2, "value"));
bound = Clos.fromValue(entry.getField(3, "bound"));

			int target = -1;
			while(true) {
			    switch (target) {
			    case -1:
			    case 0:
			        {}

				 ccall_Xx(step);


				if (ccall_Wx(done).toBool()) {
				    target = 1;
				    continue;
				}
				{}

				p_U = ccall_Wx(value);
// Slot 11 is U's degree, applied to each U-coefficient.
pDegree = ccall_WxW( Clos.fromValue(frame.getField(11, "degree")),  p_U ).toBInt();
				t7 = foamj.Math.le(pDegree,maxDegree);

				if (t7) {
				    target = 0;
				    continue;
				}
				maxDegree = pDegree;

				target = 0;
				continue;
			    case 1:
			        {}

				return Word.U.fromBInt(maxDegree);

			    default:
				throw new IllegalStateException();

			    }//switch
			}//while

	}
	
	private Fn C7_resultantDegreeBound = new Fn("C7_resultantDegreeBound") {
		public Value ocall(Env env, Value... vals) {
			Word ret = c7_resultantDegreeBound(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
			return (Value) ret;
		}
	};
	
		/**
		 * Returns deg f * maxG + maxF * deg g, where deg is V's degree and maxF, maxG are the
		 * largest U-degrees among the coefficients of f and g, each starting from 0. Example: deg
		 * f = 2, deg g = 3, maxF = 4 and maxG = 1 give 2 * 1 + 4 * 3 = 14.
		 */
		private Word c7_resultantDegreeBound(Env parent, Word f_V, Word g_V ) {
			final Env env;
			final EnvRecord frame;

			final Env env2;
			final Env env3;
			final Env env4;
			final EnvRecord frame4;

			BigInteger fPart = null;
			BigInteger gPart = null;
			BigInteger maxDegree = null;
			BigInteger degG = null;
			BigInteger t10 = null;
			Word gCoeff = null;
			Word t12 = null;
			boolean t9 = false;
			boolean t17 = false;

			Clos done = null;
			Clos step = null;
			Clos value = null;
			Clos bound = null;
			Clos fDone = null;
			Clos fStep = null;
			Clos fValue = null;
			Clos fBound = null;


			env2 = parent.parent();
			env3 = env2.parent();
			env4 = env3.parent();

			env = parent;
			frame = env.level();

			frame4 = env4.level();

// The first pass scans g into maxG; case 1 then computes fPart before the second pass scans f.
BigInteger maxG = BigInteger.ZERO;
 MultiRecord entry;
entry = ccall_CCCCx((Clos) ccall_WxW( Clos.fromValue(frame.getField(8, "coefficients")),  g_V ));
done = Clos.fromValue(entry.getField(0, "done?"));
step = Clos.fromValue(entry.getField(1, "step!"));
value = Clos.fromValue(entry.getField(2, "value"));
bound = Clos.fromValue(entry.getField(3, "bound"));

			int target = -1;
			while(true) {
			    switch (target) {
			    case -1:
			    case 0:
			        {}

				 ccall_Xx(step);


				if (ccall_Wx(done).toBool()) {
				    target = 1;
				    continue;
				}
				{}

				gCoeff = ccall_Wx(value);
degG = ccall_WxW( Clos.fromValue(frame.getField(11, "degree")),  gCoeff ).toBInt();

				t9 = foamj.Math.le(degG,maxG);

				if (t9) {
				    target = 0;
				    continue;
				}
				{}

				maxG = degG;

				target = 0;
				continue;
			    // Case 4 is reached only when the scan of f ends, so maxDegree is final here.
			    case 4:
			        {}

gPart = ccall_WxWW( Clos.fromValue(frame4.getField(3, "*")),  Word.U.fromBInt(maxDegree) ,  ccall_WxW( Clos.fromValue(frame.getField(7, "degree")),  g_V ) ).toBInt();

			        return Word.U.fromBInt(foamj.Math.plus(fPart,gPart));

			    case 1:
			        {}

// fPart pairs f's V-degree with g's largest U-degree; maxDegree is set to 0 here, before the scan
// of f starts.
fPart = ccall_WxWW( Clos.fromValue(frame4.getField(3, "*")),  ccall_WxW( Clos.fromValue(frame.getField(7, "degree")),  f_V ) ,  Word.U.fromBInt(maxG) ).toBInt();

maxDegree = BigInteger.ZERO;
 MultiRecord fEntry;
fEntry = ccall_CCCCx((Clos) ccall_WxW( Clos.fromValue(frame.getField(8, "coefficients")),  f_V ));
fDone = Clos.fromValue(fEntry.getField(0, "done?"));
fStep = Clos.fromValue(fEntry.getField(1, "step!"));
fValue = Clos.fromValue(fEntry.getField(2, "value"));
fBound = Clos.fromValue(fEntry.getField(3, "bound"));


			    case 3:
			        {}


				 ccall_Xx(fStep);


				if (ccall_Wx(fDone).toBool()) {
				    target = 4;
				    continue;
				}
				{}

				t12 = ccall_Wx(fValue);
t10 = ccall_WxW( Clos.fromValue(frame.getField(11, "degree")),  t12 ).toBInt();

				t17 = foamj.Math.le(t10,maxDegree);

				if (t17) {
				    target = 3;
				    continue;
				}
				{}

				maxDegree = t10;

				target = 3;
				continue;
			    default:
				throw new IllegalStateException();

			    }//switch
			}//while

	}
	
	/**
	 * Forwards one U-value.
	 */
	private Fn C8_maxNorm = new Fn("C8_maxNorm") {
		public Value ocall(Env env, Value... vals) {
			Word ret = c8_maxNorm(env, Word.U.fromValue(vals[0]));
			return (Value) ret;
		}
	};
	
		/**
		 * Returns the largest absolute value among the integer coefficients of p, starting from
		 * -1, so a U-value with no coefficients yields -1. Example: coefficients 3, -7 and 5 move
		 * the maximum -1 to 3 to 7, where it stays.
		 */
		private Word c8_maxNorm(Env parent, Word p_U ) {
			final Env env;
			final EnvRecord frame;


			BigInteger c_Z = null;
			BigInteger absC = null;
			boolean t6 = false;

			Clos done = null;
			Clos step = null;
			Clos value = null;
			Clos bound = null;
			 MultiRecord entry;


			env = parent;
			frame = env.level();


BigInteger best = BigInteger.valueOf(-1L);
entry = ccall_CCCCx((Clos) ccall_WxW( Clos.fromValue(frame.getField(12, "coefficients")),  p_U ));
done = Clos.fromValue(entry.getField(0, "done?"));
step = Clos.fromValue(entry.getField(1, "step!"));
value = Clos.fromValue(entry.getField(2, "value"));
bound = Clos.fromValue(entry.getField(3, "bound"));

			int target = -1;
			while(true) {
			    switch (target) {
			    case -1:
			    case 0:
			        {}

				 ccall_Xx(step);

				if (ccall_Wx(done).toBool()) {
				    target = 1;
				    continue;
				}
				{}

				c_Z = ccall_Wx(value).toBInt();

				// Negatives branch to case 3, are negated there, and rejoin at case 4.
				if (foamj.Math.isNeg(c_Z)) {
				    target = 3;
				    continue;
				}
				{}

				absC = c_Z;
			    case 4:
			        {}

				t6 = foamj.Math.le(absC,best);

				if (t6) {
				    target = 0;
				    continue;
				}
				{}

				best = absC;

				target = 0;
				continue;
			    case 1:
			        return Word.U.fromBInt(best);

			    case 3:
			        {}

				absC = c_Z.negate();

				target = 4;
				continue;
			    default:
				throw new IllegalStateException();

			    }//switch
			}//while

	}
	
	/**
	 * Forwards one V-value.
	 */
	private Fn C9_maxNorm = new Fn("C9_maxNorm") {
		public Value ocall(Env env, Value... vals) {
			Word ret = c9_maxNorm(env, Word.U.fromValue(vals[0]));
			return (Value) ret;
		}
	};
	
		/**
		 * Takes the same maximum over every integer coefficient of every U-coefficient of f, using
		 * a new inner generator for each U-coefficient; it also returns -1 when nothing is
		 * visited. Example: U-coefficients with integer coefficients (2, -4) and (3) give 4.
		 */
		private Word c9_maxNorm(Env parent, Word f_V ) {
			final Env env;
			final EnvRecord frame;


			BigInteger c_Z = null;
			BigInteger absC = null;
			Word p_U = null;
			boolean t11 = false;

			Clos done = null;
			Clos step = null;
			Clos value = null;
			Clos bound = null;
			Clos pDone = null;
			Clos pStep = null;
			Clos pValue = null;
			Clos pBound = null;
			 MultiRecord entry;
			 MultiRecord pEntry;


			env = parent;
			frame = env.level();


BigInteger best = BigInteger.valueOf(-1L);
entry = ccall_CCCCx((Clos) ccall_WxW( Clos.fromValue(frame.getField(8, "coefficients")),  f_V ));
done = Clos.fromValue(entry.getField(0, "done?"));
step = Clos.fromValue(entry.getField(1, "step!"));
value = Clos.fromValue(entry.getField(2, "value"));
bound = Clos.fromValue(entry.getField(3, "bound"));

			int target = -1;
			while(true) {
			    switch (target) {
			    case -1:
			    case 0:
			        {}

				 ccall_Xx(step);


				if (ccall_Wx(done).toBool()) {
				    target = 1;
				    continue;
				}
				{}

				p_U = ccall_Wx(value);
pEntry = ccall_CCCCx((Clos) ccall_WxW( Clos.fromValue(frame.getField(12, "coefficients")),  p_U ));
pDone = Clos.fromValue(pEntry.getField(0, "done?"));
pStep = Clos.fromValue(pEntry.getField(1, "step!"));
pValue = Clos.fromValue(pEntry.getField(2, "value"));
pBound = Clos.fromValue(pEntry.getField(3, "bound"));

			    case 2:
			        {}

				 ccall_Xx(pStep);


				// When the inner generator ends, control goes back to case 0 to advance the outer
				// one.
				if (ccall_Wx(pDone).toBool()) {
				    target = 0;
				    continue;
				}
				{}

				c_Z = ccall_Wx(pValue).toBInt();

				if (foamj.Math.isNeg(c_Z)) {
				    target = 4;
				    continue;
				}
				{}

				absC = c_Z;
			    case 5:
			        {}

				t11 = foamj.Math.le(absC,best);

				if (t11) {
				    target = 2;
				    continue;
				}
				{}

				best = absC;

				target = 2;
				continue;
			    case 4:
			        {}

				absC = c_Z.negate();

				target = 5;
				continue;
			    case 1:
			        return Word.U.fromBInt(best);

			    default:
				throw new IllegalStateException();

			    }//switch
			}//while

	}
	
	/**
	 * Forwards f, g and p in that order.
	 */
	private Fn C10_primeBad_QMARK_ = new Fn("C10_primeBad_QMARK_") {
		public Value ocall(Env env, Value... vals) {
			Word ret = c10_primeBad_QMARK_(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]), Word.U.fromValue(vals[2]));
			return (Value) ret;
		}
	};
	
		/**
		 * Returns true when the integer leading coefficient of f or of g tests zero in
		 * SmallPrimeField(p). Each V leading coefficient is a U-value, and its U leading
		 * coefficient is the integer that gets coerced. Example: if f's coerced value tests zero,
		 * the first branch jumps to case 0, sets bad, and case 1 returns true without testing g.
		 */
		private Word c10_primeBad_QMARK_(Env parent, Word f_V, Word g_V, Word p_M ) {
			final Env env;
			final EnvRecord frame;

			final Env env2;
			final Env env3;
			final Env env4;
			final EnvRecord frame4;

			Word dom = null;
			Word fLeadZ = null;
			Word gLeadZ = null;
			Word fLeadZp = null;
			Word fLead = null;
			Word gLead = null;
			Word gLeadZp = null;
			Clos coerce = null;
			Clos isZero = null;

			boolean bad = false;



			env2 = parent.parent();
			env3 = env2.parent();
			env4 = env3.parent();

			env = parent;
			frame = env.level();

			frame4 = env4.level();


// ensure is applied to the constructor's environment before the constructor is called with p.
Clos.fromValue(frame4.getField(0, "SmallPrimeField")).getEnv().ensure();
Clos.fromValue(frame4.getField(0, "SmallPrimeField")).getEnv().ensure();
dom = ccall_WxW( Clos.fromValue(frame4.getField(0, "SmallPrimeField")),  p_M );
// coerce and isZero are looked up by fixed numbers on the domain built for this p, on every call.
coerce = ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), dom, 770345191, 176082193));
isZero = ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), dom, 206475020, 592858214));

// Slot 6 is V's leading coefficient and slot 10 is U's, so two steps reduce f and g to integers.
fLead = ccall_WxW( Clos.fromValue(frame.getField(6, "leadingCoefficient")),  f_V );
gLead = ccall_WxW( Clos.fromValue(frame.getField(6, "leadingCoefficient")),  g_V );
fLeadZ = ccall_WxW( Clos.fromValue(frame.getField(10, "leadingCoefficient")),  fLead );
gLeadZ = ccall_WxW( Clos.fromValue(frame.getField(10, "leadingCoefficient")),  gLead );
fLeadZp = ccall_WxW( coerce, fLeadZ );
gLeadZp = ccall_WxW( coerce, gLeadZ );

			int target = -1;
			while(true) {
			    switch (target){
			    case -1:
			        {}

				// Either zero test jumps to case 0; if neither does, control falls through to case
				// 1 with bad still false.
				if (ccall_WxW( isZero,  fLeadZp ).toBool()) {
				    target = 0;
				    continue;
				}
				{}

				if (ccall_WxW( isZero,  gLeadZp ).toBool()) {
				    target = 0;
				    continue;
				}
				{}

			    case 1:
			        return Word.U.fromBool(bad);

			    case 0:
			        {}

				bad = true;

				target = 1;
				continue;
			    default:
				throw new IllegalStateException();
			    }//switch
			}//while

	}
	
	/**
	 * Forwards the delayed export to be wrapped.
	 */
	private Fn C11_lazyFnGetter = new Fn("C11_lazyFnGetter") {
		public Value ocall(Env env, Value... vals) {
			Clos ret = c11_lazyFnGetter(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};
	
	// Wraps a delayed export in a closure that resolves it on first use.
	private Clos c11_lazyFnGetter(Env parent, Word init) {
// Frame slots: 0 holds the closure that produces the real function, 1 whether it has been
// resolved, and 2 the closure handed out; the env info holds c13_lazyGetter2, which resolves
// without calling.
final Env env;
final EnvRecord frame;

env = new Env(new EnvRecord(FORMAT_12), parent);
frame = env.level();

// init is treated as a closure that takes no arguments and returns the real function closure.
frame.setField(0, "getter", (Clos) init);

frame.setField(1, "flag", Value.U.fromBool(false));

frame.setField(2, "self", new Clos(env, C12_lazyGetter));

env.setInfo(Word.U.fromClos(new Clos(env, C13_lazyGetter2))); return Clos.fromValue(frame.getField(2, "self"));
}
	
	/**
	 * Forwards the single argument that goes to the resolved function.
	 */
	private Fn C12_lazyGetter = new Fn("C12_lazyGetter") {
		public Value ocall(Env env, Value... vals) {
			Clos ret = c12_lazyGetter(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};
	
		/**
		 * On the first call, runs the getter, copies its env and prog into self, sets the flag,
		 * then calls self with a, which now runs the real function. When the flag is already true,
		 * control goes straight to case 0 and only forwards a.
		 */
		private Clos c12_lazyGetter(Env parent, Word a ) {
			final Env env;
			final EnvRecord frame;

			Clos getterClos = null;



			env = parent;
			frame = env.level();

			int target = -1;
			while(true) {
			    switch (target) {
			    case -1:
			        {}

				if (frame.getField(1, "flag").toBool()) {
				    target = 0;
				    continue;
				}
				{}

getterClos = (Clos) ccall_Wx(Clos.fromValue(frame.getField(0, "getter")));
// self is changed in place, so every holder of that closure, such as slots 8 and 12 of an instance
// frame, sees the resolved function.
Clos.fromValue(frame.getField(2, "self")).setEnv(getterClos.getEnv());
Clos.fromValue(frame.getField(2, "self")).setProg(getterClos.getProg());

frame.setField(1, "flag", Value.U.fromBool(true));
			    case 0:
				{}

return ccall_CxW(Clos.fromValue(frame.getField(2, "self")) , a);

			    default:
				throw new IllegalStateException();

			    }//switch
			}//while

	}
	
	private Fn C13_lazyGetter2 = new Fn("C13_lazyGetter2") {
		public Value ocall(Env env, Value... vals) {
			c13_lazyGetter2(env);
			return null;
		}
	};
	
	/**
	 * Resolves the same way as c12_lazyGetter but does not apply the function; it sets the flag
	 * before patching self and then clears the env info that c11 set.
	 */
	private void c13_lazyGetter2(Env parent) {
		final Env env;
		final EnvRecord frame;

		Clos getterClos = null;

		env = parent;
		frame = env.level();

		int target = -1;
		while(true) {
		    switch (target) {
		    case -1:
		        {}

			if (frame.getField(1, "flag").toBool()) {
			    target = 0;
			    continue;
			}
			{}

getterClos = (Clos) ccall_Wx(Clos.fromValue(frame.getField(0, "getter")));
frame.setField(1, "flag", Value.U.fromBool(true));
Clos.fromValue(frame.getField(2, "self")).setEnv(getterClos.getEnv());
Clos.fromValue(frame.getField(2, "self")).setProg(getterClos.getProg());
env.setInfo(null);
			    case 0:
			return;
			default:
			throw new IllegalStateException();

		    }//switch
		}//while

}
	
	/**
	 * Reads the index argument as an int.
	 */
	private Fn C14_sit__spf_MINUS_init = new Fn("C14_sit__spf_MINUS_init") {
		public Value ocall(Env env, Value... vals) {
			Word ret = c14_sit__spf_MINUS_init(env, vals[0].toSInt());
			return (Value) ret;
		}
	};
	
		/**
		 * Loads sit_spf the first time, using slot 7 of the load frame as the flag, and returns
		 * the constructor that unit publishes globally. The flag is set before the load, so a call
		 * made during loading skips straight to the return.
		 */
		private Word c14_sit__spf_MINUS_init(Env parent, int idx ) {
			final Env env;
			final EnvRecord frame;

			env = parent;
			frame = env.level();



			int target = -1;
			while(true) {
			    switch (target) {
			    case -1:
			        {}

				if (frame.getField(7, "").toBool()) {
				    target = 0;
				    continue;
				}
				{}

				frame.setField(7, "", Value.U.fromBool(true));
				ccall_Xx(sit_spf_init);
			    case 0:
				return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_spf_SmallPrimeField_100379620")));

			    default:
				throw new IllegalStateException();

			    }//switch
			}//while

	}
	
	private Fn C15_sit__gcdint_MINUS_init = new Fn("C15_sit__gcdint_MINUS_init") {
		public Value ocall(Env env, Value... vals) {
			Word ret = c15_sit__gcdint_MINUS_init(env, vals[0].toSInt());
			return (Value) ret;
		}
	};
	
		/**
		 * Same once-only pattern for sit_gcdint with slot 8, returning the integer domain that
		 * unit publishes globally.
		 */
		private Word c15_sit__gcdint_MINUS_init(Env parent, int idx ) {
			final Env env;
			final EnvRecord frame;

			env = parent;
			frame = env.level();



			int target = -1;
			while(true) {
			    switch (target) {
			    case -1:
			        {}

				if (frame.getField(8, "").toBool()) {
				    target = 0;
				    continue;
				}
				{}

				frame.setField(8, "", Value.U.fromBool(true));
				ccall_Xx(sit_gcdint_init);
			    case 0:
				return Word.U.fromValue(Globals.getGlobal("sit_gcdint_AldorInteger_173706757"));

			    default:
				throw new IllegalStateException();

			    }//switch
			}//while

	}
	
	private static MultiRecord ccall_CCCCx(Clos callee) {
	    Value result = callee.call(new Value[0]);
	    return result.toMulti();
	}
	
	private static Word ccall_Wx(Clos callee) {
	    Value result = callee.call(new Value[0]);
	    return Word.U.fromValue(result);
	}
	
	private static Word ccall_WxWW(Clos callee, Word arg0, Word arg1) {
	    Value result = callee.call(new Value[] { (Value)arg0, (Value)arg1 });
	    return Word.U.fromValue(result);
	}
	
	private static void ccall_XxWRRR(Clos callee, Word arg0, Record arg1, Record arg2, Record arg3) {
	    callee.call(new Value[] { (Value)arg0, (Value)arg1, (Value)arg2, (Value)arg3 });
	}
	
	private static Word ccall_WxA(Clos callee, char[] arg0) {
	    Value result = callee.call(new Value[] { Value.U.fromArray(arg0) });
	    return Word.U.fromValue(result);
	}
	
	private static Word ccall_WxW(Clos callee, Word arg0) {
	    Value result = callee.call(new Value[] { (Value)arg0 });
	    return Word.U.fromValue(result);
	}
	
	private static Word ccall_WxBR(Clos callee, boolean arg0, Record arg1) {
	    Value result = callee.call(new Value[] { Value.U.fromBool(arg0), (Value)arg1 });
	    return Word.U.fromValue(result);
	}
	
	private static Word ccall_WxWC(Clos callee, Word arg0, Clos arg1) {
	    Value result = callee.call(new Value[] { (Value)arg0, arg1 });
	    return Word.U.fromValue(result);
	}
	
	/**
	 * The int result is how domainHash! values reach the hash folds.
	 */
	private static int ccall_IxW(Clos callee, Word arg0) {
	    Value result = callee.call(new Value[] { (Value)arg0 });
	    return result.toSInt();
	}
	
	private static Word ccall_WxWI(Clos callee, Word arg0, int arg1) {
	    Value result = callee.call(new Value[] { (Value)arg0, Value.U.fromSInt(arg1) });
	    return Word.U.fromValue(result);
	}
	
	/**
	 * Returns a multi-valued result; c1 reads value and found from it.
	 */
	private static MultiRecord ccall_WWxWW(Clos callee, Word arg0, Word arg1) {
	    Value result = callee.call(new Value[] { (Value)arg0, (Value)arg1 });
	    return result.toMulti();
	}
	
	private static Word ccall_WxC(Clos callee, Clos arg0) {
	    Value result = callee.call(new Value[] { arg0 });
	    return Word.U.fromValue(result);
	}
	
	private static Word ccall_WxWWW(Clos callee, Word arg0, Word arg1, Word arg2) {
	    Value result = callee.call(new Value[] { (Value)arg0, (Value)arg1, (Value)arg2 });
	    return Word.U.fromValue(result);
	}
	
	private static Word ccall_WxI(Clos callee, int arg0) {
	    Value result = callee.call(new Value[] { Value.U.fromSInt(arg0) });
	    return Word.U.fromValue(result);
	}
	
	private static void ccall_Xx(Clos callee) {
	    callee.call(new Value[0]);
	}
	
	private static void ccall_XxWW(Clos callee, Word arg0, Word arg1) {
	    callee.call(new Value[] { (Value)arg0, (Value)arg1 });
	}
	
	private static Word ccall_WxCI(Clos callee, Clos arg0, int arg1) {
	    Value result = callee.call(new Value[] { arg0, Value.U.fromSInt(arg1) });
	    return Word.U.fromValue(result);
	}
	
	private static Word ccall_WxWII(Clos callee, Word arg0, int arg1, int arg2) {
	    Value result = callee.call(new Value[] { (Value)arg0, Value.U.fromSInt(arg1), Value.U.fromSInt(arg2) });
	    return Word.U.fromValue(result);
	}
	
	/**
	 * Converts the result to a closure; it is used to turn delayed exports into callable
	 * functions.
	 */
	private static Clos ccall_CxW(Clos callee, Word arg0) {
	    Value result = callee.call(new Value[] { (Value)arg0 });
	    return Clos.fromValue(result);
	}
		
}
