/*
 * Sets up a runtime domain constructor, Automorphism, and the operations of the domains it builds.
 * run executes the module initializer. The initializer loads the runtime, registers export names
 * with their hashes, and sets up lazy loaders for Group and String and an error closure. It then
 * publishes the Automorphism closure as a global. Calling that closure with a parameter R returns
 * a cached domain, which addLevel0 names and hashes and addLevel1 fills with operation closures
 * and eleven exports. An element is a closure taking a value r and a count n. The operations build
 * new closures of that shape by inverting, scaling, composing and iterating existing ones, and
 * they share the module record's cache, flags and error closure.
 */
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

/*
 * *****************************************************************************
 * 
 * sit_automor
 * 
 * *****************************************************************************
 */
public class sit_automor implements FoamClass {

	/*
	 * =============================================================================
	 * Record type constants
	 * =============================================================================
	 */
	private static Format 
			FORMAT_5 = new Format(2),
			FORMAT_7 = new Format(3),
			FORMAT_8 = new Format(1),
			FORMAT_9 = new Format(2),
			FORMAT_10 = new Format(2),
			FORMAT_12 = new Format(1),
			FORMAT_13 = new Format(2),
			FORMAT_14 = new Format(14),
			FORMAT_15 = new Format(1),
			FORMAT_17 = new Format(7),
			FORMAT_22 = new Format(2);
	
	/**
	 * The first closure runs this class's own initializer. The other three come from the context's
	 * load functions and are called without arguments: runtime_init is called during
	 * initialization, sit_basic_init by basicInit, and sit_group_init by groupInit.
	 */
	private Clos 
			sit_automor_init,
	        runtime_init,
			sit_basic_init,
			sit_group_init;
	
	private FoamContext ctxt;

	public sit_automor(FoamContext ctxt) {
		this.ctxt = ctxt;
		// The initializer closure has a null environment, so the module environment built in
		// sit_automor_init has no parent record beyond what run passes in.
		this.sit_automor_init = new Clos(null, sit_automor_init_Fn);
		this.runtime_init = ctxt.createLoadFn("runtime");
		this.sit_basic_init = ctxt.createLoadFn("sit_basic");
		this.sit_group_init = ctxt.createLoadFn("sit_group");
	}

	public void run() {
		// The initializer is started with no arguments and with the environment stored in its own
		// closure.
		sit_automor_init.getProg().ocall(sit_automor_init.getEnv(), new Value[] {});
	}

	/**
	 * Each Fn field adapts the generic ocall(Env, Value...) entry point to one typed private
	 * method, converting the arguments and passing the closure's environment through unchanged.
	 */
	private Fn sit_automor_init_Fn = new Fn("C0_sit__automor") {

		@Override
		public Value ocall(Env env, Value... v) {
			sit_automor_init(env);
			return null;
		}
	};

	/*
	 * =============================================================================
	 * sit_automor initializer
	 * =============================================================================
	 */
	private void sit_automor_init(Env parentEnv) {
		// The module record has seven slots: 0 String, 1 Group, 2 the Automorphism cache, 3 the
		// error closure, 4 a copy of String, and 5 and 6 the loaded flags of sit_basic and
		// sit_group.
		Clos groupLoader = null;
		Clos basicLoader = null;
		Env moduleEnv = new Env(new EnvRecord(FORMAT_17), parentEnv);
		EnvRecord module = moduleEnv.level();
		
		// The runtime is initialized before any Globals lookup below, because those lookups read
		// runtime entries such as rtAddStrings and domainMake.
		ccall_Xx(runtime_init);
		
		Globals.setGlobal("sit_automor", Clos.fromValue(Globals.getGlobal("noOperation")));
		groupLoader = new Clos(moduleEnv, groupInit_Fn);
		basicLoader = new Clos(moduleEnv, basicInit_Fn);
		// The cache slot starts as null, and the first call of automorphism creates the cache when
		// it sees that null.
		module.setField(2, "", (Value) null);
		Globals.setGlobal("sit_automor_Automorphism_976745509", new Clos(moduleEnv, automorphism_Fn));
		// The same constant is mixed into each built domain's hash in addLevel0.
		Clos.fromValue(Globals.getGlobal("sit_automor_Automorphism_976745509")).getProg().setInfo(0, 328375028);
		// Both loader flags start false so that the first lazy access to String or Group runs the
		// matching module load.
		module.setField(5, "", Value.U.fromBool(false));
		module.setField(6, "", Value.U.fromBool(false));
		// names[i] is the NUL-terminated text for hash nameHashes[i], so the two arrays must stay
		// index-aligned. These hash numbers reappear as the export names in addLevel1.
		Word[] nameHashes = new Word[9];
		Word[] names = new Word[9];
		nameHashes[0] = Word.U.fromSInt(306472243);
		names[0] = Word.U.fromArray("apply\0".toCharArray());
		nameHashes[1] = Word.U.fromSInt(200102);
		names[1] = Word.U.fromArray("=\0".toCharArray());
		nameHashes[2] = Word.U.fromSInt(200090);
		names[2] = Word.U.fromArray("1\0".toCharArray());
		nameHashes[3] = Word.U.fromSInt(200083);
		names[3] = Word.U.fromArray("*\0".toCharArray());
		nameHashes[4] = Word.U.fromSInt(472600579);
		names[4] = Word.U.fromArray("extree\0".toCharArray());
		nameHashes[5] = Word.U.fromSInt(918237367);
		names[5] = Word.U.fromArray("morphism\0".toCharArray());
		nameHashes[6] = Word.U.fromSInt(200135);
		names[6] = Word.U.fromArray("^\0".toCharArray());
		nameHashes[7] = Word.U.fromSInt(318722696);
		names[7] = Word.U.fromArray("inv\0".toCharArray());
		nameHashes[8] = Word.U.fromSInt(136014766);
		names[8] = Word.U.fromArray("function\0".toCharArray());
		// Both records carry the count twice (size and nsize) plus the array; the counts must
		// match the arrays' length of nine.
		Record hashRec = new Record(FORMAT_7);
		hashRec.setField(0, "size", Value.U.fromSInt(9));
		hashRec.setField(1, "nsize", Value.U.fromSInt(9));
		hashRec.setField(2, "values", (Value) Word.U.fromArray(nameHashes));
		Record nameRec = new Record(FORMAT_7);
		nameRec.setField(0, "size", Value.U.fromSInt(9));
		nameRec.setField(1, "nsize", Value.U.fromSInt(9));
		nameRec.setField(2, "values", (Value) Word.U.fromArray(names));
		ccall_XxWW(Clos.fromValue(Globals.getGlobal("rtAddStrings")), Word.U.fromRec(hashRec), Word.U.fromRec(nameRec));
		// Group is bound lazily through groupLoader; the index 0 passed here is ignored by
		// groupInit.
		module.setField(1, "Group", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), groupLoader, 0));
		// String is bound lazily through basicLoader with index 1, which basicInit maps to the
		// sit_basic String global rather than Boolean.
		module.setField(0, "String", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), basicLoader, 1));
		module.setField(4, "dom", (Value) Word.U.fromValue(module.getField(0, "String")));
		// The error closure is an export of the String domain, fetched through a delayed lookup
		// with two fixed identifiers and converted to a closure. noinverse calls it with a
		// message.
		module.setField(3, "error", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(module.getField(4, "dom")), 425417271, 1009130417)));
	}

	/**
	 * The global functor entry point unpacks the single argument R.
	 */
	private Fn automorphism_Fn = new Fn("C1_Automorphism") {

		@Override
		public Value ocall(Env env, Value... v) {
			Word ret = automorphism(env, Word.U.fromValue(v[0]));
			return (Value) ret;
		}
	};

	// Builds Automorphism(R), reusing a cached domain for the same argument.
	private Word automorphism(Env moduleEnv, Word ring) {
		Word result = null;
		Word foundWord = null;
		boolean cond = false;
		// A fresh functor environment per call holds R, and the addLevel0 closure handed to
		// domainMake captures it. A domain built on a cache miss therefore keeps the R it was
		// built for.
		Env functorEnv = new Env(new EnvRecord(FORMAT_15), moduleEnv);
		EnvRecord functor = functorEnv.level();
		EnvRecord module = moduleEnv.level();
		functor.setField(0, "R", (Value) ring);
		// The one-element key array is referenced by keyRec; key[0] is filled with R just before
		// the cache is consulted.
		Word[] key = new Word[1];
		Record keyRec = new Record(FORMAT_5);
		keyRec.setField(0, "size", Value.U.fromSInt(1));
		keyRec.setField(1, "values", Value.U.fromArray(key));
		int state = -1;
		for (;;) {
			switch (state) {
			case -1:
				// On the very first call the cache slot is still null, so control jumps to case 3,
				// creates the cache, and re-enters at case 1. Otherwise execution falls through
				// into case 1.
				if (Word.U.fromValue(module.getField(2, "")) == null) {
					state = 3;
					continue;
				}
			case 1: {
				key[0] = Word.U.fromValue(functor.getField(0, "R"));
				// rtCacheCheck returns a two-field record holding the stored value and a found
				// flag. When found, state 0 just returns that value.
				MultiRecord cacheEntry = ccall_WWxWW(Clos.fromValue(Globals.getGlobal("rtCacheCheck")),
						Word.U.fromValue(module.getField(2, "")), Word.U.fromRec(keyRec));
				result = Word.U.fromValue(cacheEntry.getField(0, "value"));
				foundWord = Word.U.fromValue(cacheEntry.getField(1, "found"));
				cond = foundWord.toBool();
				if (cond) {
					state = 0;
					continue;
				}
				// On a miss a new domain is made from the addLevel0 closure, and the value
				// returned by rtCacheAdd becomes the result. For example, two calls with the same
				// R word return the domain built by the first call.
				result = ccall_WxC(Clos.fromValue(Globals.getGlobal("domainMake")), new Clos(functorEnv, addLevel0_Fn));
				result = ccall_WxWWW(Clos.fromValue(Globals.getGlobal("rtCacheAdd")), Word.U.fromValue(module.getField(2, "")),
						Word.U.fromRec(keyRec), result);
				break;
			}
			case 0:
				break;
			case 3:
				// The cache is created lazily with the argument 15 and then stored in module slot
				// 2 for all later calls.
				module.setField(2, "", (Value) ccall_WxI(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
				state = 1;
				continue;
			default:
				continue;
			}
			return result;
		}
	}

	private Fn addLevel0_Fn = new Fn("C2_addLevel0") {

		@Override
		public Value ocall(Env env, Value... v) {
			Clos ret = addLevel0(env, Word.U.fromValue(v[0]));
			return ret;
		}
	};

	/**
	 * First build stage: gives the domain a printable name built from "Automorphism" and R, and a
	 * hash combining R's domain hash with the constant also recorded at initialization. It returns
	 * the closure for the second stage.
	 */
	private Clos addLevel0(Env functorEnv, Word domain) {
		// This level carries no record of its own; it only links to the functor environment so
		// that later code can reach R with parent() and the module with parent().parent().
		Env levelEnv = new Env(null, functorEnv);
		EnvRecord functor = functorEnv.level();
		ccall_WxWW(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), domain, ccall_WxAW(Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")),
				"Automorphism\0".toCharArray(), Word.U.fromValue(functor.getField(0, "R"))));
		ccall_WxWI(Clos.fromValue(Globals.getGlobal("domainAddHash!")), domain, foamj.Math.hashCombine(
				ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(functor.getField(0, "R"))), 328375028));
		return new Clos(levelEnv, addLevel1_Fn);
	}

	private Fn addLevel1_Fn = new Fn("C3_addLevel1") {

		@Override
		public Value ocall(Env env, Value... v) {
			Word ret = addLevel1(env, Word.U.fromValue(v[0]), Word.U.fromValue(v[1]));
			return (Value) ret;
		}
	};

	/**
	 * Second build stage: takes the domain and its hash code, fills the domain record, and
	 * registers exports and defaults.
	 */
	private Word addLevel1(Env levelEnv, Word domain, Word hashcode) {
		int invHash = 0;
		int powerHash = 0;
		int morphismHash1 = 0;
		int morphismHash2 = 0;
		int morphismHash3 = 0;
		int equalHash = 0;
		int applyHash = 0;
		int functionHash = 0;
		int extreeHash = 0;
		int timesHash = 0;
		int oneHash = 0;
		int ringHash = 0;
		Env functorEnv = levelEnv.parent();
		Env moduleEnv = functorEnv.parent();
		// The domain record has fourteen slots: 0 to 11 hold operation closures, 12 holds the
		// constant "1", and 13 holds the hash code that every export hash below starts from.
		Env domainEnv = new Env(new EnvRecord(FORMAT_14), levelEnv);
		EnvRecord dom = domainEnv.level();
		EnvRecord functor = functorEnv.level();
		EnvRecord module = moduleEnv.level();
		Word[] exportNames = new Word[11];
		Word[] exportHashes = new Word[11];
		Word[] exportValues = new Word[11];
		// The dispatch value is obtained first and is later passed to domainAddDefaults! along
		// with Group.
		Word dispatch = ccall_WxW(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")), domain);
		dom.setField(13, "", Value.U.fromSInt(hashcode.toSInt()));
		dom.setField(11, "inv", new Clos(domainEnv, inv_Fn));
		dom.setField(10, "^", new Clos(domainEnv, power_Fn));
		// The three morphism overloads share one name and are told apart only by their export
		// hashes morphismHash1 to morphismHash3.
		dom.setField(7, "morphism", new Clos(domainEnv, morphismSingle_Fn));
		dom.setField(8, "morphism", new Clos(domainEnv, morphismPair_Fn));
		dom.setField(9, "morphism", new Clos(domainEnv, morphismNoInverse_Fn));
		dom.setField(6, "=", new Clos(domainEnv, equal_Fn));
		dom.setField(5, "apply", new Clos(domainEnv, apply_Fn));
		dom.setField(4, "function", new Clos(domainEnv, function_Fn));
		dom.setField(3, "extree", new Clos(domainEnv, extree_Fn));
		// Slots 2 (noinverse) and 1 (iterat) are not among the eleven exports; they are read
		// internally by morphismNoInverse and morphismApply.
		dom.setField(2, "noinverse", new Clos(domainEnv, noinverse_Fn));
		dom.setField(1, "iterat", new Clos(domainEnv, iterat_Fn));
		dom.setField(0, "*", new Clos(domainEnv, times_Fn));
		ringHash = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(functor.getField(0, "R")));
		// selfTypeHash and selfMapHash are building blocks of the signature hashes that follow.
		// Each export hash nests hashCombine over the domain hash, R's hash and the same recurring
		// constants, so it changes whenever either hash changes.
		int selfTypeHash = foamj.Math.hashCombine(dom.getField(13, "").toSInt(), 51489085);
		int selfMapHash = foamj.Math.hashCombine(32236, selfTypeHash);
		invHash = foamj.Math.hashCombine(dom.getField(13, "").toSInt(), selfMapHash);
		powerHash = foamj.Math.hashCombine(dom.getField(13, "").toSInt(),
				foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, selfTypeHash)));
		int ringTypeHash = foamj.Math.hashCombine(ringHash, 51489085);
		morphismHash1 = foamj.Math.hashCombine(dom.getField(13, "").toSInt(),
				foamj.Math.hashCombine(32236,
				foamj.Math.hashCombine(foamj.Math.hashCombine(ringHash,
				foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, ringTypeHash))), 51489085)));
		int ringMapHash = foamj.Math.hashCombine(32236, ringTypeHash);
		int ringEndoHash = foamj.Math.hashCombine(ringHash, ringMapHash);
		int ringEndoTypeHash = foamj.Math.hashCombine(ringEndoHash, 51489085);
		morphismHash2 = foamj.Math.hashCombine(dom.getField(13, "").toSInt(),
				foamj.Math.hashCombine(32236, foamj.Math.hashCombine(ringEndoHash, ringEndoTypeHash)));
		morphismHash3 = foamj.Math.hashCombine(dom.getField(13, "").toSInt(), foamj.Math.hashCombine(32236, ringEndoTypeHash));
		int selfPairHash = foamj.Math.hashCombine(dom.getField(13, "").toSInt(), selfTypeHash);
		int selfPairMapHash = foamj.Math.hashCombine(32236, selfPairHash);
		equalHash = foamj.Math.hashCombine(740244383, selfPairMapHash);
		applyHash = foamj.Math.hashCombine(ringHash,
				foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, foamj.Math.hashCombine(ringHash, selfTypeHash))));
		functionHash = foamj.Math.hashCombine(ringEndoHash, selfMapHash);
		extreeHash = foamj.Math.hashCombine(608805758, selfMapHash);
		timesHash = foamj.Math.hashCombine(dom.getField(13, "").toSInt(), selfPairMapHash);
		// The export "1" uses the plain domain hash as its signature hash.
		oneHash = dom.getField(13, "").toSInt();
		Record nameRec = new Record(FORMAT_7);
		nameRec.setField(0, "size", Value.U.fromSInt(11));
		nameRec.setField(1, "nsize", Value.U.fromSInt(11));
		nameRec.setField(2, "values", (Value) Word.U.fromArray(exportNames));
		Record hashRec = new Record(FORMAT_7);
		hashRec.setField(0, "size", Value.U.fromSInt(11));
		hashRec.setField(1, "nsize", Value.U.fromSInt(11));
		hashRec.setField(2, "values", (Value) Word.U.fromArray(exportHashes));
		Record valueRec = new Record(FORMAT_7);
		valueRec.setField(0, "size", Value.U.fromSInt(11));
		valueRec.setField(1, "nsize", Value.U.fromSInt(11));
		valueRec.setField(2, "values", (Value) Word.U.fromArray(exportValues));
		// The names, hashes and values records are handed over as views of the three eleven-slot
		// arrays; Group's defaults are then added using the dispatch value.
		ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("domainAddExports!")), domain, nameRec, hashRec, valueRec);
		ccall_WxWWW(Clos.fromValue(Globals.getGlobal("domainAddDefaults!")), domain, Word.U.fromValue(module.getField(1, "Group")), dispatch);
		// Each export name is one of the name hashes registered with rtAddStrings at
		// initialization, for example 318722696 with "inv", and export slot i pairs
		// exportNames[i], exportHashes[i] and exportValues[i].
		exportNames[0] = Word.U.fromSInt(318722696);
		exportHashes[0] = Word.U.fromSInt(invHash);
		exportValues[0] = Word.U.fromClos(Clos.fromValue(dom.getField(11, "inv")));
		exportNames[1] = Word.U.fromSInt(200135);
		exportHashes[1] = Word.U.fromSInt(powerHash);
		exportValues[1] = Word.U.fromClos(Clos.fromValue(dom.getField(10, "^")));
		exportNames[2] = Word.U.fromSInt(918237367);
		exportHashes[2] = Word.U.fromSInt(morphismHash1);
		exportValues[2] = Word.U.fromClos(Clos.fromValue(dom.getField(7, "morphism")));
		exportNames[3] = Word.U.fromSInt(918237367);
		exportHashes[3] = Word.U.fromSInt(morphismHash2);
		exportValues[3] = Word.U.fromClos(Clos.fromValue(dom.getField(8, "morphism")));
		exportNames[4] = Word.U.fromSInt(918237367);
		exportHashes[4] = Word.U.fromSInt(morphismHash3);
		exportValues[4] = Word.U.fromClos(Clos.fromValue(dom.getField(9, "morphism")));
		exportNames[5] = Word.U.fromSInt(200102);
		exportHashes[5] = Word.U.fromSInt(equalHash);
		exportValues[5] = Word.U.fromClos(Clos.fromValue(dom.getField(6, "=")));
		exportNames[6] = Word.U.fromSInt(306472243);
		exportHashes[6] = Word.U.fromSInt(applyHash);
		exportValues[6] = Word.U.fromClos(Clos.fromValue(dom.getField(5, "apply")));
		exportNames[7] = Word.U.fromSInt(136014766);
		exportHashes[7] = Word.U.fromSInt(functionHash);
		exportValues[7] = Word.U.fromClos(Clos.fromValue(dom.getField(4, "function")));
		exportNames[8] = Word.U.fromSInt(472600579);
		exportHashes[8] = Word.U.fromSInt(extreeHash);
		exportValues[8] = Word.U.fromClos(Clos.fromValue(dom.getField(3, "extree")));
		exportNames[9] = Word.U.fromSInt(200083);
		exportHashes[9] = Word.U.fromSInt(timesHash);
		exportValues[9] = Word.U.fromClos(Clos.fromValue(dom.getField(0, "*")));
		// Slot 12 is filled just before it is read for export slot 10; reading it earlier would
		// export an empty slot.
		dom.setField(12, "1", (Value) Word.U.fromClos(new Clos(domainEnv, one_Fn)));
		exportNames[10] = Word.U.fromSInt(200090);
		exportHashes[10] = Word.U.fromSInt(oneHash);
		exportValues[10] = Word.U.fromValue(dom.getField(12, "1"));
		return domain;
	}

	private Fn inv_Fn = new Fn("C4_inv") {

		@Override
		public Value ocall(Env env, Value... v) {
			Word ret = inv(env, Word.U.fromValue(v[0]));
			return (Value) ret;
		}
	};

	/**
	 * Builds the inverse of f as a closure that remembers f. invApply then runs f with the count
	 * negated, so calling it with n = 3 calls f(r, -3).
	 */
	private Word inv(Env domainEnv, Word f) {
		Env invEnv = new Env(new EnvRecord(FORMAT_8), domainEnv);
		EnvRecord invRec = invEnv.level();
		invRec.setField(0, "f", (Value) f);
		return Word.U.fromClos(new Clos(invEnv, invApply_Fn));
	}

	private Fn invApply_Fn = new Fn("C5_inv") {

		@Override
		public Value ocall(Env env, Value... v) {
			Word ret = invApply(env, Word.U.fromValue(v[0]), Word.U.fromValue(v[1]));
			return (Value) ret;
		}
	};

	private Word invApply(Env invEnv, Word r, Word n) {
		EnvRecord invRec = invEnv.level();
		// The captured f is called directly with the count negated as a BigInteger, so there is no
		// overflow for large counts.
		return ccall_WxWW((Clos) Word.U.fromValue(invRec.getField(0, "f")), r, Word.U.fromBInt(n.toBInt().negate()));
	}

	private Fn power_Fn = new Fn("C6__HAT_") {

		@Override
		public Value ocall(Env env, Value... v) {
			Word ret = power(env, Word.U.fromValue(v[0]), Word.U.fromValue(v[1]));
			return (Value) ret;
		}
	};

	/**
	 * Builds f raised to m as a closure holding f and m. powerApply calls f with the count
	 * multiplied by m, so m = 2 and n = 3 give f(r, 6).
	 */
	private Word power(Env domainEnv, Word f, Word m) {
		Env powerEnv = new Env(new EnvRecord(FORMAT_9), domainEnv);
		EnvRecord powerRec = powerEnv.level();
		powerRec.setField(0, "f", (Value) f);
		powerRec.setField(1, "m", (Value) m);
		return Word.U.fromClos(new Clos(powerEnv, powerApply_Fn));
	}

	private Fn powerApply_Fn = new Fn("C7__HAT_") {

		@Override
		public Value ocall(Env env, Value... v) {
			Word ret = powerApply(env, Word.U.fromValue(v[0]), Word.U.fromValue(v[1]));
			return (Value) ret;
		}
	};

	private Word powerApply(Env powerEnv, Word r, Word n) {
		EnvRecord powerRec = powerEnv.level();
		BigInteger m = Word.U.fromValue(powerRec.getField(1, "m")).toBInt();
		return ccall_WxWW((Clos) Word.U.fromValue(powerRec.getField(0, "f")), r, Word.U.fromBInt(foamj.Math.times(n.toBInt(), m)));
	}

	private Fn morphismSingle_Fn = new Fn("C8_morphism") {

		@Override
		public Value ocall(Env env, Value... v) {
			Word ret = morphismSingle(env, Word.U.fromValue(v[0]));
			return (Value) ret;
		}
	};

	/**
	 * A map given alone is already an element, so it is returned unchanged.
	 */
	private Word morphismSingle(Env domainEnv, Word f) {
		return f;
	}

	private Fn morphismPair_Fn = new Fn("C9_morphism") {

		@Override
		public Value ocall(Env env, Value... v) {
			Word ret = morphismPair(env, Word.U.fromValue(v[0]), Word.U.fromValue(v[1]));
			return (Value) ret;
		}
	};

	/**
	 * Pairs a forward map f with a backward map g. morphismApply hands both to iterat, so positive
	 * counts apply f repeatedly and negative counts apply g.
	 */
	private Word morphismPair(Env domainEnv, Word f, Word g) {
		Env pairEnv = new Env(new EnvRecord(FORMAT_10), domainEnv);
		EnvRecord pairRec = pairEnv.level();
		pairRec.setField(0, "f", (Clos) f);
		pairRec.setField(1, "g", (Clos) g);
		return Word.U.fromClos(new Clos(pairEnv, morphismApply_Fn));
	}

	private Fn morphismApply_Fn = new Fn("C10_morphism") {

		@Override
		public Value ocall(Env env, Value... v) {
			Word ret = morphismApply(env, Word.U.fromValue(v[0]), Word.U.fromValue(v[1]));
			return (Value) ret;
		}
	};

	/**
	 * The argument order changes here: this closure receives (r, n), and iterat receives (f, g, n,
	 * r). For example, n = -2 applies g twice to r.
	 */
	private Word morphismApply(Env pairEnv, Word r, Word n) {
		Env domainEnv = pairEnv.parent();
		EnvRecord pairRec = pairEnv.level();
		EnvRecord dom = domainEnv.level();
		return ccall_WxWWWW(Clos.fromValue(dom.getField(1, "iterat")), Word.U.fromClos(Clos.fromValue(pairRec.getField(0, "f"))),
				Word.U.fromClos(Clos.fromValue(pairRec.getField(1, "g"))), n, r);
	}

	private Fn morphismNoInverse_Fn = new Fn("C11_morphism") {

		@Override
		public Value ocall(Env env, Value... v) {
			Word ret = morphismNoInverse(env, Word.U.fromValue(v[0]));
			return (Value) ret;
		}
	};

	/**
	 * Pairs f with the domain's noinverse closure, so a negative count reaches noinverse and calls
	 * the error closure. Counts of zero or more only apply f.
	 */
	private Word morphismNoInverse(Env domainEnv, Word f) {
		Env pairEnv = null;
		EnvRecord dom = domainEnv.level();
		pairEnv = new Env(new EnvRecord(FORMAT_10), domainEnv);
		pairEnv.level().setField(0, "f", (Clos) f);
		pairEnv.level().setField(1, "g", Clos.fromValue(dom.getField(2, "noinverse")));
		return Word.U.fromClos(new Clos(pairEnv, morphismApply_Fn));
	}

	private Fn equal_Fn = new Fn("C12__EQ_") {

		@Override
		public Value ocall(Env env, Value... v) {
			Word ret = equal(env, Word.U.fromValue(v[0]), Word.U.fromValue(v[1]));
			return (Value) ret;
		}
	};

	/**
	 * Equality is reference identity of the two element words, so two separately built closures
	 * for the same map compare unequal.
	 */
	private Word equal(Env domainEnv, Word u, Word w) {
		return Word.U.fromBool(u == w);
	}

	private Fn apply_Fn = new Fn("C13_apply") {

		@Override
		public Value ocall(Env env, Value... v) {
			Word ret = apply(env, Word.U.fromValue(v[0]), Word.U.fromValue(v[1]), Word.U.fromValue(v[2]));
			return (Value) ret;
		}
	};

	// Applying zero times leaves r unchanged.
	private Word apply(Env domainEnv, Word f, Word r, Word n) {
		Word result = null;
		int state = -1;
		for (;;) {
			switch (state) {
			case -1:
				// When n is zero, state 0 is set and execution falls through into case 0, which
				// returns r without calling f.
				if (foamj.Math.isZero(n.toBInt()))
					state = 0;
				else {
					result = ccall_WxWW((Clos) f, r, n);
					state = 1;
					break;
				}
			case 0:
				result = r;
				state = 1;
				break;
			case 1:
				break;
			}
			return result;
		}
	}

	private Fn function_Fn = new Fn("C14_function") {

		@Override
		public Value ocall(Env env, Value... v) {
			Clos ret = function(env, Word.U.fromValue(v[0]));
			return ret;
		}
	};

	/**
	 * Wraps an element as a one-argument function that applies f once, calling f(r, 1).
	 */
	private Clos function(Env domainEnv, Word f) {
		Env functionEnv = new Env(new EnvRecord(FORMAT_12), domainEnv);
		EnvRecord functionRec = functionEnv.level();
		functionRec.setField(0, "f", (Value) f);
		return new Clos(functionEnv, functionApply_Fn);
	}

	private Fn functionApply_Fn = new Fn("C15_function") {

		@Override
		public Value ocall(Env env, Value... v) {
			Word ret = functionApply(env, Word.U.fromValue(v[0]));
			return (Value) ret;
		}
	};

	private Word functionApply(Env functionEnv, Word r) {
		Env domainEnv = functionEnv.parent();
		EnvRecord functionRec = functionEnv.level();
		EnvRecord dom = domainEnv.level();
		Clos.fromValue(dom.getField(5, "apply")).getEnv().ensure();
		Word f = Word.U.fromValue(functionRec.getField(0, "f"));
		return ccall_WxWW((Clos) f, r, Word.U.fromBInt(BigInteger.ONE));
	}

	private Fn extree_Fn = new Fn("C16_extree") {

		@Override
		public Value ocall(Env env, Value... v) {
			Word ret = extree(env, Word.U.fromValue(v[0]));
			return (Value) ret;
		}
	};

	/**
	 * Encodes f as two tagged records: an outer record with tag 0 wraps an inner record with tag 1
	 * whose value is f's pointer converted to an integer.
	 */
	private Word extree(Env domainEnv, Word f) {
		Record inner = new Record(FORMAT_22);
		inner.setField(0, "tag", Value.U.fromSInt(1));
		inner.setField(1, "value", (Value) Word.U.fromSInt(Foam.ptrToSInt(f)));
		Record outer = new Record(FORMAT_22);
		outer.setField(0, "tag", Value.U.fromSInt(0));
		outer.setField(1, "value", (Value) Word.U.fromRec(inner));
		return Word.U.fromRec(outer);
	}

	private Fn noinverse_Fn = new Fn("C17_noinverse") {

		@Override
		public Value ocall(Env env, Value... v) {
			Word ret = noinverse(env, Word.U.fromValue(v[0]));
			return (Value) ret;
		}
	};

	/**
	 * Climbs domain, level and functor environments to the module record to reach the error
	 * closure. It returns null only if error returns.
	 */
	private Word noinverse(Env domainEnv, Word r) {
		Env levelEnv = domainEnv.parent();
		Env functorEnv = levelEnv.parent();
		Env moduleEnv = functorEnv.parent();
		EnvRecord module = moduleEnv.level();
		ccall_WxW(Clos.fromValue(module.getField(3, "error")), Word.U.fromArray("Morphism is not invertible\0".toCharArray()));
		return null;
	}

	private Fn iterat_Fn = new Fn("C18_iterat") {

		@Override
		public Value ocall(Env env, Value... v) {
			Word ret = iterat(env, Word.U.fromValue(v[0]), Word.U.fromValue(v[1]), Word.U.fromValue(v[2]), Word.U.fromValue(v[3]));
			return (Value) ret;
		}
	};

	// Applies f n times to r, or g -n times when n is negative.
	private Word iterat(Env domainEnv, Word f, Word g, Word n, Word r) {
		BigInteger backwardCount = null;
		BigInteger forwardCount = null;
		BigInteger high = null;
		Word result = null;
		Word backward = null;
		Word forward = null;
		int state = -1;
		for (;;) {
			switch (state) {
			case -1:
				if (foamj.Math.isNeg(n.toBInt())) {
					state = 0;
					continue;
				}
				// After this set-up execution falls through into the forward loop test at case 4;
				// case 0 likewise falls through into case 2.
				forward = r;
				forwardCount = BigInteger.ONE;
			case 4:
				if (foamj.Math.le(forwardCount, n.toBInt())) {
					state = 5;
					continue;
				}
				result = forward;
				break;
			case 0:
				backward = r;
				high = n.toBInt().negate();
				backwardCount = BigInteger.ONE;
			case 2:
				if (foamj.Math.le(backwardCount, high)) {
					state = 3;
					continue;
				}
				result = backward;
				state = 1;
				continue;
			case 1:
				break;
			case 3:
				backward = ccall_WxW((Clos) g, backward);
				backwardCount = foamj.Math.next(backwardCount);
				state = 2;
				continue;
			case 5:
				// Each step feeds the previous result back in, so f is called with one argument,
				// not with a count.
				forward = ccall_WxW((Clos) f, forward);
				forwardCount = foamj.Math.next(forwardCount);
				state = 4;
				continue;
			default:
				continue;
			}
			return result;
		}
	}

	private Fn times_Fn = new Fn("C19__STAR_") {

		@Override
		public Value ocall(Env env, Value... v) {
			Word ret = times(env, Word.U.fromValue(v[0]), Word.U.fromValue(v[1]));
			return (Value) ret;
		}
	};

	// f * f is built as f^2; other products compose f and g.
	private Word times(Env domainEnv, Word f, Word g) {
		Word result = null;
		Word square = null;
		Word two = null;
		Env powerEnv = null;
		Env timesEnv = new Env(new EnvRecord(FORMAT_13), domainEnv);
		EnvRecord timesRec = timesEnv.level();
		timesRec.setField(0, "f", (Value) f);
		timesRec.setField(1, "g", (Value) g);
		Word left = Word.U.fromValue(timesRec.getField(0, "f"));
		Word right = Word.U.fromValue(timesRec.getField(1, "g"));
		int state = -1;
		for (;;) {
			switch (state) {
			case -1:
				// When the references match, state 0 is set and execution falls through into case
				// 0 to build the squared closure.
				if (left == right)
					state = 0;
				else {
					result = Word.U.fromClos(new Clos(timesEnv, timesApply_Fn));
					state = 1;
					break;
				}
			case 0:
				powerEnv = new Env(new EnvRecord(FORMAT_9), domainEnv);
				square = Word.U.fromValue(timesRec.getField(0, "f"));
				powerEnv.level().setField(0, "f", (Value) square);
				two = Word.U.fromBInt(BigInteger.valueOf(2));
				powerEnv.level().setField(1, "m", (Value) two);
				result = Word.U.fromClos(new Clos(powerEnv, powerApply_Fn));
				state = 1;
				break;
			case 1:
				break;
			}
			return result;
		}
	}

	private Fn timesApply_Fn = new Fn("C20__STAR_") {

		@Override
		public Value ocall(Env env, Value... v) {
			Word ret = timesApply(env, Word.U.fromValue(v[0]), Word.U.fromValue(v[1]));
			return (Value) ret;
		}
	};

	/**
	 * Iterates the combined step n times on s: forward steps for n >= 0 and backward steps for
	 * negative n. Both step closures share stepEnv, whose parent holds f and g.
	 */
	private Word timesApply(Env timesEnv, Word s, Word n) {
		Env domainEnv = timesEnv.parent();
		Env stepEnv = new Env(null, timesEnv);
		return iterat(domainEnv, Word.U.fromClos(new Clos(stepEnv, timesForward_Fn)), Word.U.fromClos(new Clos(stepEnv, timesBackward_Fn)), n, s);
	}

	private Fn timesForward_Fn = new Fn("C21__STAR_") {

		@Override
		public Value ocall(Env env, Value... v) {
			Word ret = timesForward(env, Word.U.fromValue(v[0]));
			return (Value) ret;
		}
	};

	/**
	 * One forward step applies g first and then f, each with count 1. For example, r becomes
	 * f(g(r, 1), 1).
	 */
	private Word timesForward(Env stepEnv, Word r) {
		Word f = null;
		Env timesEnv = stepEnv.parent();
		Env domainEnv = timesEnv.parent();
		EnvRecord timesRec = timesEnv.level();
		EnvRecord dom = domainEnv.level();
		Clos.fromValue(dom.getField(5, "apply")).getEnv().ensure();
		f = Word.U.fromValue(timesRec.getField(0, "f"));
		Clos.fromValue(dom.getField(5, "apply")).getEnv().ensure();
		Word g = Word.U.fromValue(timesRec.getField(1, "g"));
		Word afterG = ccall_WxWW((Clos) g, r, Word.U.fromBInt(BigInteger.ONE));
		return ccall_WxWW((Clos) f, afterG, Word.U.fromBInt(BigInteger.ONE));
	}

	private Fn timesBackward_Fn = new Fn("C22__STAR_") {

		@Override
		public Value ocall(Env env, Value... v) {
			Word ret = timesBackward(env, Word.U.fromValue(v[0]));
			return (Value) ret;
		}
	};

	/**
	 * One backward step reverses a forward step: f is run with count -1 through invApply, then g
	 * with count -1. This is the opposite order to timesForward.
	 */
	private Word timesBackward(Env stepEnv, Word r) {
		Env invFEnv = null;
		Env invGEnv = null;
		Word f = null;
		Word g = null;
		Env timesEnv = stepEnv.parent();
		Env domainEnv = timesEnv.parent();
		EnvRecord timesRec = timesEnv.level();
		EnvRecord dom = domainEnv.level();
		invFEnv = new Env(new EnvRecord(FORMAT_8), domainEnv);
		f = Word.U.fromValue(timesRec.getField(0, "f"));
		invFEnv.level().setField(0, "f", (Value) f);
		invGEnv = new Env(new EnvRecord(FORMAT_8), domainEnv);
		g = Word.U.fromValue(timesRec.getField(1, "g"));
		invGEnv.level().setField(0, "f", (Value) g);
		Clos.fromValue(dom.getField(5, "apply")).getEnv().ensure();
		Word afterF = ccall_WxWW(new Clos(invFEnv, invApply_Fn), r, Word.U.fromBInt(BigInteger.ONE));
		Clos.fromValue(dom.getField(5, "apply")).getEnv().ensure();
		return ccall_WxWW(new Clos(invGEnv, invApply_Fn), afterF, Word.U.fromBInt(BigInteger.ONE));
	}

	private Fn one_Fn = new Fn("C23_sit__automor") {

		@Override
		public Value ocall(Env env, Value... v) {
			Word ret = one(env, Word.U.fromValue(v[0]), Word.U.fromValue(v[1]));
			return (Value) ret;
		}
	};

	/**
	 * The identity element returns r for every count n.
	 */
	private Word one(Env domainEnv, Word r, Word n) {
		return r;
	}

	private Fn basicInit_Fn = new Fn("C24_sit__basic_MINUS_init") {

		@Override
		public Value ocall(Env env, Value... v) {
			Word ret = basicInit(env, v[0].toSInt());
			return (Value) ret;
		}
	};

	// Loads sit_basic once; index 1 selects String, any other index Boolean.
	private Word basicInit(Env moduleEnv, int idx) {
		EnvRecord module = moduleEnv.level();
		int state = -1;
		for (;;) {
			switch (state) {
			case -1:
				// If the module is already loaded, state 0 skips the load and reaches the same
				// index test below.
				if (module.getField(5, "").toBool()) {
					state = 0;
					continue;
				}
				module.setField(5, "", Value.U.fromBool(true));
				ccall_Xx(sit_basic_init);
				break;
			case 0:
				break;
			case 1:
				return Word.U.fromValue(Globals.getGlobal("sit_basic_Boolean_780090634"));
			default:
				continue;
			}
			if (idx == 1)
				return Word.U.fromValue(Globals.getGlobal("sit_basic_String_092819591"));
			state = 1;
		}
	}

	private Fn groupInit_Fn = new Fn("C25_sit__group_MINUS_init") {

		@Override
		public Value ocall(Env env, Value... v) {
			Word ret = groupInit(env, v[0].toSInt());
			return (Value) ret;
		}
	};

	/**
	 * Slot 6 makes sit_group_init run at most once. The index is ignored, and the Group global is
	 * returned in every case.
	 */
	private Word groupInit(Env moduleEnv, int idx) {
		EnvRecord module = moduleEnv.level();
		int state = -1;
		for (;;) {
			switch (state) {
			case -1:
				// Both branches end in case 0: the loaded branch falls through to it directly, and
				// the other sets the flag, loads, and loops back to it.
				if (module.getField(6, "").toBool())
					state = 0;
				else {
					module.setField(6, "", Value.U.fromBool(true));
					ccall_Xx(sit_group_init);
					state = 0;
					break;
				}
			case 0:
				return Word.U.fromValue(Globals.getGlobal("sit_group_Group_994627191"));
			}
		}
	}

	/**
	 * Each helper packs its arguments into a Value array, calls the closure, and converts the
	 * result to the type the caller expects; the void helpers discard the result.
	 */
	private static Word ccall_WxWWWW(Clos _0, Word _1, Word _2, Word _3, Word _4) {
		Value result = _0.call(new Value[] { (Value) _1, (Value) _2, (Value) _3, (Value) _4 });
		return Word.U.fromValue(result);
	}

	private static Word ccall_WxW(Clos _0, Word _1) {
		Value result = _0.call(new Value[] { (Value) _1 });
		return Word.U.fromValue(result);
	}

	private static void ccall_XxWRRR(Clos _0, Word _1, Record _2, Record _3, Record _4) {
		_0.call(new Value[] { (Value) _1, _2, _3, _4 });
	}

	private static Word ccall_WxAW(Clos _0, char[] _1, Word _2) {
		Value result = _0.call(new Value[] { Value.U.fromArray(_1), (Value) _2 });
		return Word.U.fromValue(result);
	}

	private static Word ccall_WxWW(Clos _0, Word _1, Word _2) {
		Value result = _0.call(new Value[] { (Value) _1, (Value) _2 });
		return Word.U.fromValue(result);
	}

	/**
	 * The closure result is read as a signed int, which is how domain hashes are returned for
	 * hashCombine.
	 */
	private static int ccall_IxW(Clos _0, Word _1) {
		Value result = _0.call(new Value[] { (Value) _1 });
		return result.toSInt();
	}

	private static Word ccall_WxWI(Clos _0, Word _1, int _2) {
		Value result = _0.call(new Value[] { (Value) _1, Value.U.fromSInt(_2) });
		return Word.U.fromValue(result);
	}

	/**
	 * The result is taken as a multi-field record, as used for the value and found pair from
	 * rtCacheCheck.
	 */
	private static MultiRecord ccall_WWxWW(Clos _0, Word _1, Word _2) {
		Value result = _0.call(new Value[] { (Value) _1, (Value) _2 });
		return result.toMulti();
	}

	private static Word ccall_WxC(Clos _0, Clos _1) {
		Value result = _0.call(new Value[] { _1 });
		return Word.U.fromValue(result);
	}

	private static Word ccall_WxWWW(Clos _0, Word _1, Word _2, Word _3) {
		Value result = _0.call(new Value[] { (Value) _1, (Value) _2, (Value) _3 });
		return Word.U.fromValue(result);
	}

	private static Word ccall_WxI(Clos _0, int _1) {
		Value result = _0.call(new Value[] { Value.U.fromSInt(_1) });
		return Word.U.fromValue(result);
	}

	private static void ccall_Xx(Clos _0) {
		_0.call(new Value[] {});
	}

	private static void ccall_XxWW(Clos _0, Word _1, Word _2) {
		_0.call(new Value[] { (Value) _1, (Value) _2 });
	}

	private static Word ccall_WxCI(Clos _0, Clos _1, int _2) {
		Value result = _0.call(new Value[] { _1, Value.U.fromSInt(_2) });
		return Word.U.fromValue(result);
	}

	private static Word ccall_WxWII(Clos _0, Word _1, int _2, int _3) {
		Value result = _0.call(new Value[] { (Value) _1, Value.U.fromSInt(_2), Value.U.fromSInt(_3) });
		return Word.U.fromValue(result);
	}

	/**
	 * The result is converted back to a closure so that it can be stored and called later, as with
	 * the error export.
	 */
	private static Clos ccall_CxW(Clos _0, Word _1) {
		Value result = _0.call(new Value[] { (Value) _1 });
		return Clos.fromValue(result);
	}
}
