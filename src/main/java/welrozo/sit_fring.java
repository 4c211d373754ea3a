/*
 * Defines a "FactorizationRing" category with the foamj runtime and gives each domain built from
 * it two exported operations that return lazy generators over a polynomial's roots. run() calls
 * sitFringInit, which loads the runtime, registers two op-name strings, sets up on-demand loaders
 * for four sibling modules, and passes factorizationRing to categoryMake as the builder. The
 * fractionalRoots generator factors a polynomial and turns each degree-one factor into a root with
 * its multiplicity. The roots generator reuses that stream and keeps only entries whose
 * denominator passes one?. Environments nest as init, factorization, per-polynomial,
 * per-generator, then a record-less base. The steppers reach each level through env.parent(), so
 * the nesting set up by the closures must not change.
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

public class sit_fring implements FoamClass {
	/**
	 * Each Format number matches the record slots the code uses, indices 0 to n-1: arrayFormat
	 * holds size, nsize and values; multiFormat holds the four generator closures; initEnvFormat
	 * holds 0 to 7.
	 */
	private static Format arrayFormat = new Format(3);
	private static Format multiFormat = new Format(4);
	private static Format rootGenEnvFormat = new Format(9);
	private static Format rootsEnvFormat = new Format(1);
	private static Format fracGenEnvFormat = new Format(13);
	private static Format fracRootsEnvFormat = new Format(8);
	private static Format factorizationEnvFormat = new Format(8);
	private static Format lazyEnvFormat = new Format(3);
	private static Format initEnvFormat = new Format(8);
	/**
	 * The loader closures are created here but run only through the once-only guards in
	 * initProduct, initGcd, initFroot and initZring, or directly for runtime_init.
	 */
	private Clos sit_fring_init;
	private Clos runtime_init;
	private Clos sit_product_init;
	private Clos sit_gcd_init;
	private Clos sit_froot_init;
	private Clos sit_zring_init;
	private FoamContext ctxt;
	
	/**
	 * Builds closures and asks the context for module loaders; no module code runs until run() is
	 * called.
	 */
	public sit_fring(FoamContext ctxt) {
		this.ctxt = ctxt;
		sit_fring_init = new Clos(null, sitFringInitFn);
		runtime_init = ctxt.createLoadFn("runtime");
		sit_product_init = ctxt.createLoadFn("sit_product");
		sit_gcd_init = ctxt.createLoadFn("sit_gcd");
		sit_froot_init = ctxt.createLoadFn("sit_froot");
		sit_zring_init = ctxt.createLoadFn("sit_zring");
	}
	
	/**
	 * The entry closure has a null env, so sitFringInit receives null as the outer env of its
	 * local init environment.
	 */
	public void run() {
		sit_fring_init.getProg().ocall(sit_fring_init.getEnv(), new Value[0]);
	}
	
	private Fn sitFringInitFn = new Fn("C0_sit__fring") {
		public Value ocall(Env env, Value... vals) {
			sitFringInit(env);
			return null;
		}
	};
	
	/**
	 * Init record slots: 0 GcdDomain, 1 Product, 2 FractionalRoot, 3 RationalRootRing, and 4 to 7
	 * the loaded flags for product, gcd, froot and zring. Closures made here capture localEnv, so
	 * this record becomes the outer record seen by factorizationRing and the four init functions.
	 */
	private void sitFringInit(Env outerEnv) {
		Clos gcdInit = null;
		Clos zringInit = null;
		Clos frootInit = null;
		Clos productInit = null;
		Env localEnv = new Env(new EnvRecord(initEnvFormat), outerEnv);
		EnvRecord localRecord = localEnv.level();
		
		// The runtime loader runs before any Globals lookup in this method.
		callVoid0(runtime_init);
		Globals.setGlobal("sit_fring", Clos.fromValue(Globals.getGlobal("noOperation")));
		gcdInit = new Clos(localEnv, initGcdFn);
		zringInit = new Clos(localEnv, initZringFn);
		frootInit = new Clos(localEnv, initFrootFn);
		productInit = new Clos(localEnv, initProductFn);
		// The flags start false; each init function sets its own flag before running its loader,
		// so each loader runs at most once for this environment.
		localRecord.setField(4, "", Value.U.fromBool(false));
		localRecord.setField(5, "", Value.U.fromBool(false));
		localRecord.setField(6, "", Value.U.fromBool(false));
		localRecord.setField(7, "", Value.U.fromBool(false));
		
		// keys[i] pairs with strings[i], and each string is NUL-terminated. The two keys are the
		// same op ids later used as export ops for fractionalRoots (757278561) and roots
		// (174039620).
		Word[] keys = new Word[2];
		Word[] strings = new Word[2];
		keys[0] = Word.U.fromSInt(757278561);
		strings[0] = Word.U.fromArray("fractionalRoots\0".toCharArray());
		keys[1] = Word.U.fromSInt(174039620);
		strings[1] = Word.U.fromArray("roots\0".toCharArray());
		
		// Arrays reach the runtime as three-slot records (size, nsize, values); both counts are
		// set to the array length, 2 here.
		Record keysRecord = new Record(arrayFormat);
		keysRecord.setField(0, "size", Value.U.fromSInt(2));
		keysRecord.setField(1, "nsize", Value.U.fromSInt(2));
		keysRecord.setField(2, "values", (Value) Word.U.fromArray(keys));
		
		Record stringsRecord = new Record(arrayFormat);
		stringsRecord.setField(0, "size", Value.U.fromSInt(2));
		stringsRecord.setField(1, "nsize", Value.U.fromSInt(2));
		stringsRecord.setField(2, "values", (Value) Word.U.fromArray(strings));
		
		callVoid2(Clos.fromValue(Globals.getGlobal("rtAddStrings")), Word.U.fromRec(keysRecord), Word.U.fromRec(stringsRecord));
		// GcdDomain and RationalRootRing are wrapped by rtLazyCatFrInit, so their init closures
		// run only when the runtime asks for them.
		localRecord.setField(0, "GcdDomain", (Value) callWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), gcdInit, 0));
		localRecord.setField(3, "RationalRootRing", (Value) callWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), zringInit, 0));
		// FractionalRoot and Product go through rtDelayedInit! and become callable closures via
		// stdGetWordRetWord0. factorizationRing and fractionalRootsOf call ensure() on these
		// closures' environments before they use them.
		localRecord.setField(2, "FractionalRoot", callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWordClosInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), frootInit, 0)));
		localRecord.setField(1, "Product", callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWordClosInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), productInit, 0)));
		// The builder closure captures localEnv; that is how factorizationRing reaches the four
		// parent or constructor slots above through outerEnv.level().
		Globals.setGlobal("sit_fring_FactorizationRing_849330375", (Value) callWordClosClosWord(Clos.fromValue(Globals.getGlobal("categoryMake")), new Clos(localEnv,
							factorizationRingFn), callClosInt(Clos.fromValue(Globals.getGlobal("rtConstSIntFn")), 1006224102), callWordChars(Clos.fromValue(Globals.getGlobal("rtConstNameFn")), "FactorizationRing\0".toCharArray())));
	}
	
	/**
	 * vals[0] is the category value being built and vals[1] is the domain argument stored as "%".
	 */
	private Fn factorizationRingFn = new Fn("C1_FactorizationRing") {
		public Value ocall(Env env, Value... vals) {
			factorizationRing(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
			return null;
		}
	};
	
	/**
	 * Factorization record slots: 0 %, 1 factor, 2 fractionalRoots, 3 the "-" operation, 4
	 * domainHash(%), 5 integral?, 6 fractionalRoot, 7 FractionalRoot(%). The hash locals are
	 * chains of hashCombine over slot 4 and fixed constants. They serve as signature keys for
	 * rtDelayedGetExport! and as export signatures, so changing any constant changes which export
	 * is requested or offered.
	 */
	private void factorizationRing(Env outerEnv, Word self, Word dom) {
		int integralHash = 0;
		int fractionalRootsHash = 0;
		int fractionalRootHash = 0;
		int factorHash = 0;
		int minusHash = 0;
		Clos rootsFn = null;
		Clos fractionalRootsFn = null;
		Env localEnv = new Env(new EnvRecord(factorizationEnvFormat), outerEnv);
		EnvRecord localRecord = localEnv.level();
		EnvRecord outerRecord = outerEnv.level();
		Word[] exportOps = new Word[3];
		Word[] exportSigs = new Word[3];
		Word[] exportArgs = new Word[3];
		localRecord.setField(0, "%", (Value) dom);
		// Slot 4 is computed once here and read again in every later hash in this method and in
		// fractionalRootsOf.
		localRecord.setField(4, "", Value.U.fromSInt(callIntWord1(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(localRecord.getField(0, "%")))));
		Word[] parents = new Word[2];
		rootsFn = new Clos(localEnv, rootsOfFn);
		fractionalRootsFn = new Clos(localEnv, fractionalRootsOfFn);
		Clos.fromValue(outerRecord.getField(2, "FractionalRoot")).getEnv().ensure();
		// baseHash feeds integralHash, fractionalRootsHash and fractionalRootHash. hashB, hashC
		// and hashD are shared parts reused by later hashes.
		int baseHash = foamj.Math.hashCombine(localRecord.getField(4, "").toSInt(), 341767781);
		integralHash = foamj.Math.hashCombine(740244383, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(baseHash, 51489085)));
		int hashA = foamj.Math.hashCombine(localRecord.getField(4, "").toSInt(), 161835414);
		Clos.fromValue(outerRecord.getField(2, "FractionalRoot")).getEnv().ensure();
		int hashC = foamj.Math.hashCombine(hashA, 51489085);
		int hashD = foamj.Math.hashCombine(32236, hashC);
		// The same fractionalRootsHash serves as the signature of both exports 1 and 2 and as the
		// key for the fractionalRoots lookup on % below.
		fractionalRootsHash = foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(baseHash, 83976792), 606866838), hashD);
		Clos.fromValue(outerRecord.getField(2, "FractionalRoot")).getEnv().ensure();
		int hashB = foamj.Math.hashCombine(localRecord.getField(4, "").toSInt(), 51489085);
		fractionalRootHash = foamj.Math.hashCombine(baseHash, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, foamj.Math.hashCombine(localRecord.getField(4, "").toSInt(), hashB))));
		Clos.fromValue(outerRecord.getField(1, "Product")).getEnv().ensure();
		factorHash = foamj.Math.hashCombine(foamj.Math.hashCombine(121588353, foamj.Math.hashCombine(localRecord.getField(4, "").toSInt(), 606866838)), hashD);
		minusHash = foamj.Math.hashCombine(localRecord.getField(4, "").toSInt(), foamj.Math.hashCombine(32236, hashB));
		Record exportOpsRec = new Record(arrayFormat);
		exportOpsRec.setField(0, "size", Value.U.fromSInt(3));
		exportOpsRec.setField(1, "nsize", Value.U.fromSInt(3));
		exportOpsRec.setField(2, "values", (Value) Word.U.fromArray(exportOps));
		
		Record exportSigsRec = new Record(arrayFormat);
		exportSigsRec.setField(0, "size", Value.U.fromSInt(3));
		exportSigsRec.setField(1, "nsize", Value.U.fromSInt(3));
		exportSigsRec.setField(2, "values", (Value) Word.U.fromArray(exportSigs));
		
		Record exportArgsRec = new Record(arrayFormat);
		exportArgsRec.setField(0, "size", Value.U.fromSInt(3));
		exportArgsRec.setField(1, "nsize", Value.U.fromSInt(3));
		exportArgsRec.setField(2, "values", (Value) Word.U.fromArray(exportArgs));
		
		// The export arrays are filled in after registration below.
		callVoid4(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), self, exportOpsRec, exportSigsRec, exportArgsRec);
		// Export 0 offers % itself, and its signature equals the constant given to rtConstSIntFn
		// in sitFringInit.
		exportOps[0] = Word.U.fromSInt(51482908);
		exportSigs[0] = Word.U.fromSInt(1006224102);
		exportArgs[0] = Word.U.fromValue(localRecord.getField(0, "%"));
		// The two parents come from the lazy category values built in sitFringInit.
		parents[0] = Word.U.fromValue(outerRecord.getField(0, "GcdDomain"));
		parents[1] = Word.U.fromValue(outerRecord.getField(3, "RationalRootRing"));
		
		Record parentsRec = new Record(arrayFormat);
		parentsRec.setField(0, "size", Value.U.fromSInt(2));
		parentsRec.setField(1, "nsize", Value.U.fromSInt(2));
		parentsRec.setField(2, "values", (Value) Word.U.fromArray(parents));
		
		callWordWithRec(Clos.fromValue(Globals.getGlobal("categoryAddParents!")), self, parentsRec, Word.U.fromValue(localRecord.getField(0, "%")));
		// Slot 7 holds FractionalRoot applied to %; integral? and fractionalRoot below are looked
		// up on this domain, not on %.
		localRecord.setField(7, "dom", (Value) callWord1(Clos.fromValue(outerRecord.getField(2, "FractionalRoot")), Word.U.fromValue(localRecord.getField(0, "%"))));
		// Later, rootGenStepper reads one? from slot 15 of the environment of this integral?
		// closure.
		localRecord.setField(5, "integral?", callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWord1Ints(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(localRecord.getField(7, "dom")), 1068201798, integralHash)));
		// Export 1 is the roots closure. It captures localEnv, so rootsOf sees this record as its
		// outer record.
		exportOps[1] = Word.U.fromSInt(174039620);
		exportSigs[1] = Word.U.fromSInt(fractionalRootsHash);
		exportArgs[1] = Word.U.fromClos(rootsFn);
		// fractionalRoot is adapted to take three words: numerator, denominator and multiplicity.
		localRecord.setField(6, "fractionalRoot", callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")), callWord1Ints(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
			 Word.U.fromValue(localRecord.getField(7, "dom")), 297573509, fractionalRootHash)));
		exportOps[2] = Word.U.fromSInt(757278561);
		exportSigs[2] = Word.U.fromSInt(fractionalRootsHash);
		exportArgs[2] = Word.U.fromClos(fractionalRootsFn);
		// factor and fractionalRoots are looked up on % and wrapped by lazyGetterMaker, so each
		// export is fetched only when first called. rootsOf calls this fractionalRoots (slot 2),
		// which is the % export, not fractionalRootsFn directly.
		localRecord.setField(1, "factor", lazyGetterMaker(outerEnv, callWord1Ints(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(localRecord.getField(0, "%")), 432805877, factorHash)));
		localRecord.setField(2, "fractionalRoots", lazyGetterMaker(outerEnv, callWord1Ints(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(localRecord.getField(0, "%")), 757278561, fractionalRootsHash)));
		// "-" is adapted to one argument; fracGenStepper uses it to negate the constant
		// coefficient.
		localRecord.setField(3, "-", callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWord1Ints(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(localRecord.getField(0, "%")), 200086, minusHash)));
	}
	
	private Fn rootsOfFn = new Fn("C2_roots") {
		public Value ocall(Env env, Value... vals) {
			Clos ret = rootsOf(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};
	
	/**
	 * Stores froots = fractionalRoots(P) in a one-slot record and returns a closure that makes a
	 * roots generator for a given p.
	 */
	private Clos rootsOf(Env outerEnv, Word P) {
		Env localEnv = new Env(new EnvRecord(rootsEnvFormat), outerEnv);
		EnvRecord localRecord = localEnv.level();
		EnvRecord outerRecord = outerEnv.level();
		localRecord.setField(0, "froots", (Clos) callWord1(Clos.fromValue(outerRecord.getField(2, "fractionalRoots")), P));
		return new Clos(localEnv, rootsForFn);
	}

	private Fn rootsForFn = new Fn("C3_roots") {
		public Value ocall(Env env, Value... vals) {
			Clos ret = rootsFor(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};
	
	/**
	 * Generator record slots: 0 p, 1 done flag, 2 started state, 3 current value, 4 z, 5 to 7 the
	 * inner done?/step!/value closures, 8 the integral? environment. State 0 means the inner
	 * generator has not been built yet.
	 */
	private Clos rootsFor(Env outerEnv, Word p) {
		Env localEnv = new Env(new EnvRecord(rootGenEnvFormat), outerEnv);
		EnvRecord localRecord = localEnv.level();
		localRecord.setField(0, "p", (Value) p);
		localRecord.setField(2, "", Value.U.fromSInt(0));
		return new Clos(localEnv, rootGenBaseFn);
	}

	private Fn rootGenBaseFn = new Fn("C4_generBaseFn") {
		public Value ocall(Env env, Value... vals) {
			MultiRecord ret = rootGenBase(env);
			return ret;
		}
	};
	
	/**
	 * Each call returns a new MultiRecord, but all of them share the one generator record above,
	 * so two generators from the same closure advance the same state.
	 */
	private MultiRecord rootGenBase(Env outerEnv) {
		Env localEnv = new Env(null, outerEnv);
		MultiRecord generator = new MultiRecord(multiFormat);
		generator.setField(0, "done?", new Clos(localEnv, rootGenDoneFn));
		generator.setField(1, "step!", new Clos(localEnv, rootGenStepperFn));
		generator.setField(2, "value", new Clos(localEnv, rootGenValueFn));
		generator.setField(3, "bound", new Clos(localEnv, rootGenBoundFn));
		return generator;
	}

    private Fn rootGenStepperFn = new Fn("C5_generStepper") {
        public Value ocall(Env env, Value... vals) {
            rootGenStepper(env);
            return null;
        }
    };
	
	// Advances to the next fractional root whose denominator is one.
	private void rootGenStepper(Env env) {
		Record zRec = null;
		Word value = null;
		Clos doneFn = null;
		Clos stepFn = null;
		Clos valueFn = null;
		Clos boundFn = null;
		// The stepper's own env is the record-less base env; its parent is the generator record,
		// then the froots record, then the factorization record.
		final Env generatorEnv = env.parent();
		final Env rootsEnv = generatorEnv.parent();
		final Env factorizationEnv = rootsEnv.parent();
		final EnvRecord generatorRecord = generatorEnv.level();
		final EnvRecord rootsRecord = rootsEnv.level();
		final EnvRecord factorizationRecord = factorizationEnv.level();
		int target = -1;
		
		while (true)
			switch (target) {
			case -1:
				// The first call builds the inner generator (case 0); later calls step it directly
				// (case 1).
				target = generatorRecord.getField(2, "").toSInt() == 0 ? 0: 1;
				break;
			case 0:
				generatorRecord.setField(1, "", Value.U.fromBool(false));
				{
					// Calls froots with p to get a generator factory, calls that factory for the
					// inner generator, and keeps its done?, step! and value closures in slots 5 to
					// 7 for later calls.
					MultiRecord generator = callMulti0((Clos) callWord1(Clos.fromValue(rootsRecord.getField(0, "froots")), Word.U.fromValue(generatorRecord.getField(0, "p"))));
					doneFn = Clos.fromValue(generator.getField(0, "done?"));
					stepFn = Clos.fromValue(generator.getField(1, "step!"));
					valueFn = Clos.fromValue(generator.getField(2, "value"));
					boundFn = Clos.fromValue(generator.getField(3, "bound"));
					generatorRecord.setField(5, "", doneFn);
					generatorRecord.setField(6, "", stepFn);
					generatorRecord.setField(7, "", valueFn);
				}
				target = 1;
				break;
			case 1:
				// The inner step! runs before its done? is checked, so each pass through case 1
				// moves the inner generator at least once.
				callVoid0(Clos.fromValue(generatorRecord.getField(6, "")));
				if (callWord0(Clos.fromValue(generatorRecord.getField(5, ""))).toBool()) {
					target = 2;
					break;
				} else {
					// Slot 4 takes the inner value as a record whose slot 1 is its denominator.
					generatorRecord.setField(4, "z", (Value) callWord0(Clos.fromValue(generatorRecord.getField(7, ""))));
					// ensure() is called on the integral? closure's environment before that
					// environment is stored and one? is read from its slot 15.
					Clos.fromValue(factorizationRecord.getField(5, "integral?")).getEnv().ensure();
					generatorRecord.setField(8, "8", Clos.fromValue(factorizationRecord.getField(5, "integral?")).getEnv());
					zRec = (Record) Word.U.fromValue(generatorRecord.getField(4, "z"));
					// Example: if the inner stream yields z1 and then z2, and one? rejects z1's
					// den but accepts z2's, case 1 runs twice and case 3 yields z2.
					if (callWord1(Clos.fromValue(generatorRecord.getField(8, "8").toEnv().level().getField(15, "one?")), Word.U.fromValue(zRec.getField(1, "den"))).toBool()) {
						target = 3;
						break;
					} else {
						target = 1;
						break;
					}
				}
			case 2:
				// Once the inner generator is exhausted the done flag stays true, and rootGenDone
				// reports it.
				generatorRecord.setField(1, "", Value.U.fromBool(true));
				return;
			case 3:
				// The started state becomes 1 only here, when a value is yielded; the value is
				// stored in slot 3 for rootGenValue.
				generatorRecord.setField(2, "", Value.U.fromSInt(1));
				value = Word.U.fromValue(generatorRecord.getField(4, "z"));
				generatorRecord.setField(3, "", (Value) value);
				return;
		}
	}

    private Fn rootGenDoneFn = new Fn("C6_generDone_QMARK_") {
        public Value ocall(Env env, Value... vals) {
            boolean ret = rootGenDone(env);
            return Value.U.fromBool(ret);
        }
    };
	
	/**
	 * Returns the done flag from slot 1, which the stepper writes. Before the first step! it holds
	 * whatever slot 1 was created with.
	 */
	private boolean rootGenDone(Env env) {
		final Env generatorEnv = env.parent();
		final EnvRecord generatorRecord = generatorEnv.level();
		return generatorRecord.getField(1, "").toBool();
	}

	private Fn rootGenValueFn = new Fn("C7_generValue") {
		public Value ocall(Env env, Value... vals) {
			Word ret = rootGenValue(env);
			return (Value) ret;
		}
	};
	
	/**
	 * Returns the value the last successful step! stored in slot 3.
	 */
	private Word rootGenValue(Env env) {
		final Env generatorEnv = env.parent();
		final EnvRecord generatorRecord = generatorEnv.level();
		return Word.U.fromValue(generatorRecord.getField(3, ""));
	}

	private Fn rootGenBoundFn = new Fn("C8_generBound") {
		public Value ocall(Env env, Value... vals) {
			int ret = rootGenBound(env);
			return Value.U.fromSInt(ret);
		}
	};
	
	/**
	 * Returns the constant -1 whatever the generator's state.
	 */
	private int rootGenBound(Env env) {
		return -1;
	}

	private Fn fractionalRootsOfFn = new Fn("C9_fractionalRoots") {
		public Value ocall(Env env, Value... vals) {
			Clos ret = fractionalRootsOf(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};
	
	/**
	 * Per-polynomial record slots: 0 P, 1 fact, 2 leadingCoefficient, 3 coefficient, 4 degree, 5
	 * generator, 6 Product(P), and 7 reused to hold P. The environment two levels up (the init
	 * record) supplies Product; the factorization record supplies factor and the slot 4 hash.
	 */
	private Clos fractionalRootsOf(Env factorizationEnv, Word P) {
		int hashP0 = 0;
		int hashP1 = 0;
		int hashP2 = 0;
		int hashP3 = 0;
		Env initEnv = factorizationEnv.parent();
		Env localEnv = new Env(new EnvRecord(fracRootsEnvFormat), factorizationEnv);
		EnvRecord localRecord = localEnv.level();
		EnvRecord factorizationRecord = factorizationEnv.level();
		EnvRecord initRecord = initEnv.level();
		localRecord.setField(0, "P", (Value) P);
		Clos.fromValue(initRecord.getField(1, "Product")).getEnv().ensure();
		// domainHash(P) is called again in each hash below rather than cached. hashP0 keys the
		// generator lookup on Product(P); hashP1 to hashP3 key degree, coefficient and
		// leadingCoefficient on P.
		int pHash = foamj.Math.hashCombine(callIntWord1(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(localRecord.getField(0, "P"))), 162325184);
		hashP0 = foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(857429164, foamj.Math.hashCombine(callIntWord1(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(localRecord.getField(0, "P"))), 697326103)), 83976792), foamj.Math.hashCombine(32236, foamj.Math.hashCombine(pHash, 51489085)));
		hashP1 = foamj.Math.hashCombine(857429164, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(callIntWord1(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(localRecord.getField(0, "P"))), 51489085)));
		hashP2 = foamj.Math.hashCombine(factorizationRecord.getField(4, "").toSInt(), foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, foamj.Math.hashCombine(callIntWord1(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(localRecord.getField(0, "P"))), 51489085))));
		hashP3 = foamj.Math.hashCombine(factorizationRecord.getField(4, "").toSInt(), foamj.Math.hashCombine(32236, foamj.Math.hashCombine(callIntWord1(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(localRecord.getField(0, "P"))), 51489085)));
		// fact is the factorization record's lazy factor export applied to P, and fracGenStepper
		// calls it with p.
		localRecord.setField(1, "fact", (Clos) callWord1(Clos.fromValue(factorizationRecord.getField(1, "factor")), Word.U.fromValue(localRecord.getField(0, "P"))));
		localRecord.setField(6, "dom", (Value) callWord1(Clos.fromValue(initRecord.getField(1, "Product")), Word.U.fromValue(localRecord.getField(0, "P"))));
		// generator is fetched from Product(P) and wrapped lazily, with the init env as the
		// wrapper's outer env.
		localRecord.setField(5, "generator", lazyGetterMaker(initEnv, callWord1Ints(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(localRecord.getField(6, "dom")), 113320568, hashP0)));
		// Slot 7 is overwritten with P, so the three lookups below target P itself, while slot 6
		// keeps Product(P) for the generator.
		localRecord.setField(7, "dom", (Value) Word.U.fromValue(localRecord.getField(0, "P")));
		localRecord.setField(4, "degree", callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWord1Ints(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(localRecord.getField(7, "dom")), 567171042, hashP1)));
		localRecord.setField(3, "coefficient", callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWord1Ints(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(localRecord.getField(7, "dom")), 968626690, hashP2)));
		localRecord.setField(2, "leadingCoefficient", callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWord1Ints(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(localRecord.getField(7, "dom")), 116128661, hashP3)));
		return new Clos(localEnv, fractionalRootsForFn);
	}
	
	private Fn fractionalRootsForFn = new Fn("C10_fractionalRoots") {
		public Value ocall(Env env, Value... vals) {
			Clos ret = fractionalRootsFor(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};
	
	/**
	 * Fraction generator record slots: 0 p, 1 den, 2 num, 3 n, 4 q, 5 fp, 6 done flag, 7 started
	 * state, 8 current value, 9 term, 10 to 12 the inner done?/step!/value closures.
	 */
	private Clos fractionalRootsFor(Env outerEnv, Word p) {
		Env localEnv = new Env(new EnvRecord(fracGenEnvFormat), outerEnv);
		EnvRecord localRecord = localEnv.level();
		localRecord.setField(0, "p", (Value) p);
		localRecord.setField(7, "", Value.U.fromSInt(0));
		return new Clos(localEnv, fracGenBaseFn);
	}

	private Fn fracGenBaseFn = new Fn("C11_generBaseFn") {
		public Value ocall(Env env, Value... vals) {
			MultiRecord ret = fracGenBase(env);
			return ret;
		}
	};
	
	/**
	 * As with rootGenBase, all generators from one closure share a single state record.
	 */
	private MultiRecord fracGenBase(Env outerEnv) {
		Env localEnv = new Env(null, outerEnv);
		MultiRecord generator = new MultiRecord(multiFormat);
		generator.setField(0, "done?", new Clos(localEnv, fracGenDoneFn));
		generator.setField(1, "step!", new Clos(localEnv, fracGenStepperFn));
		generator.setField(2, "value", new Clos(localEnv, fracGenValueFn));
		generator.setField(3, "bound", new Clos(localEnv, fracGenBoundFn));
		return generator;
	}

	private Fn fracGenStepperFn = new Fn("C12_generStepper") {
		public Value ocall(Env env, Value... vals) {
			fracGenStepper(env);
			return null;
		}
	};

	// Advances to the next linear factor and yields its root -c0/c1.
	private void fracGenStepper(Env env) {
		Record termRec = null;
		BigInteger degreeValue = null;
		Word result = null;
		Word factorFirst = null;
		Word fp = null;
		Word qValue = null;
		Word nValue = null;
		Clos doneFn = null;
		Clos stepFn = null;
		Clos valueFn = null;
		Clos boundFn = null;
		// The parent chain runs generator record, then per-polynomial record, then factorization
		// record, matching the closure nesting built by fractionalRootsOf and fractionalRootsFor.
		final Env fracGeneratorEnv = env.parent();
		final Env fracRootsEnv = fracGeneratorEnv.parent();
		final Env factorizationEnv = fracRootsEnv.parent();
		final EnvRecord fracGeneratorRecord = fracGeneratorEnv.level();
		final EnvRecord fracRootsRecord = fracRootsEnv.level();
		final EnvRecord factorizationRecord = factorizationEnv.level();
		int target = -1;
		
		while (true)
			switch (target) {
			case -1:
				target = fracGeneratorRecord.getField(7, "").toSInt() == 0 ? 0: 1;
				break;
			case 0:
				fracGeneratorRecord.setField(6, "", Value.U.fromBool(false));
				{
					// fact returns a multi-value; only its second component, fp, is used here, and
					// the generator export turns it into a stream of factor terms.
					MultiRecord factorResult = callMultiWord1(Clos.fromValue(fracRootsRecord.getField(1, "fact")), Word.U.fromValue(fracGeneratorRecord.getField(0, "p")));
					factorFirst = Word.U.fromValue(factorResult.getField(0, ""));
					fp = Word.U.fromValue(factorResult.getField(1, ""));
					fracGeneratorRecord.setField(5, "fp", (Value) fp);
					MultiRecord generator = callMulti0((Clos) callWord1(Clos.fromValue(fracRootsRecord.getField(5, "generator")), Word.U.fromValue(fracGeneratorRecord.getField(5, "fp"))));
					doneFn = Clos.fromValue(generator.getField(0, "done?"));
					stepFn = Clos.fromValue(generator.getField(1, "step!"));
					valueFn = Clos.fromValue(generator.getField(2, "value"));
					boundFn = Clos.fromValue(generator.getField(3, "bound"));
					fracGeneratorRecord.setField(10, "", doneFn);
					fracGeneratorRecord.setField(11, "", stepFn);
					fracGeneratorRecord.setField(12, "", valueFn);
				}
				target = 1;
				break;
			case 1:
				// step! runs before done?, the same protocol the caller of this generator follows.
				callVoid0(Clos.fromValue(fracGeneratorRecord.getField(11, "")));
				if (callWord0(Clos.fromValue(fracGeneratorRecord.getField(10, ""))).toBool()) {
					target = 2;
					break;
				} else {
					// Each term is a record with the factor q in slot 0 and its multiplicity n in
					// slot 1.
					fracGeneratorRecord.setField(9, "term", (Value) callWord0(Clos.fromValue(fracGeneratorRecord.getField(12, ""))));
					termRec = (Record) Word.U.fromValue(fracGeneratorRecord.getField(9, "term"));
					qValue = Word.U.fromValue(termRec.getField(0, ""));
					nValue = Word.U.fromValue(termRec.getField(1, ""));
					fracGeneratorRecord.setField(4, "q", (Value) qValue);
					fracGeneratorRecord.setField(3, "n", (Value) nValue);
					degreeValue = callWord1(Clos.fromValue(fracRootsRecord.getField(4, "degree")), Word.U.fromValue(fracGeneratorRecord.getField(4, "q"))).toBInt();
					// Only factors of degree exactly one produce a root. Higher-degree factors
					// loop back to step the inner generator again, and a constant factor (degree
					// 0) is skipped too.
					if (foamj.Math.eq(degreeValue, BigInteger.ONE)) {
						target = 3;
						break;
					} else {
						target = 1;
						break;
					}
				}
			case 2:
				fracGeneratorRecord.setField(6, "", Value.U.fromBool(true));
				return;
			case 3:
				// Example: for q = 2x + 3 with n = 2, coefficient(q, 0) is 3 and num becomes -3,
				// den becomes 2, and the value is fractionalRoot(-3, 2, 2).
				fracGeneratorRecord.setField(2, "num", (Value) callWord1(Clos.fromValue(factorizationRecord.getField(3, "-")), callWord2(Clos.fromValue(fracRootsRecord.getField(3, "coefficient")), Word.U.fromValue(fracGeneratorRecord.getField(4, "q")), Word.U.fromBInt(BigInteger.ZERO))));
				fracGeneratorRecord.setField(1, "den", (Value) callWord1(Clos.fromValue(fracRootsRecord.getField(2, "leadingCoefficient")), Word.U.fromValue(fracGeneratorRecord.getField(4, "q"))));
				// The started state is set only when a root is produced, so later steps skip
				// rebuilding the inner generator.
				fracGeneratorRecord.setField(7, "", Value.U.fromSInt(1));
				{
					result = callWord3(Clos.fromValue(factorizationRecord.getField(6, "fractionalRoot")), Word.U.fromValue(fracGeneratorRecord.getField(2, "num")), Word.U.fromValue(fracGeneratorRecord.getField(1, "den")), Word.U.fromValue(fracGeneratorRecord.getField(3, "n")));
					fracGeneratorRecord.setField(8, "", (Value) result);
				}
				return;
		}
	}

    private Fn fracGenDoneFn = new Fn("C13_generDone_QMARK_") {
        public Value ocall(Env env, Value... vals) {
            boolean ret = fracGenDone(env);
            return Value.U.fromBool(ret);
        }
    };
	
	/**
	 * Reads the done flag in slot 6, which case 2 of the stepper sets to true.
	 */
	private boolean fracGenDone(Env env) {
		final Env fracGeneratorEnv = env.parent();
		final EnvRecord fracGeneratorRecord = fracGeneratorEnv.level();
		return fracGeneratorRecord.getField(6, "").toBool();
	}

	private Fn fracGenValueFn = new Fn("C14_generValue") {
		public Value ocall(Env env, Value... vals) {
			Word ret = fracGenValue(env);
			return (Value) ret;
		}
	};
	
	/**
	 * Returns the root stored in slot 8 by the last successful step.
	 */
	private Word fracGenValue(Env env) {
		final Env fracGeneratorEnv = env.parent();
		final EnvRecord fracGeneratorRecord = fracGeneratorEnv.level();
		return Word.U.fromValue(fracGeneratorRecord.getField(8, ""));
	}

	private Fn fracGenBoundFn = new Fn("C15_generBound") {
		public Value ocall(Env env, Value... vals) {
			int ret = fracGenBound(env);
			return Value.U.fromSInt(ret);
		}
	};
	
	/**
	 * Returns the constant -1 regardless of state, like rootGenBound.
	 */
	private int fracGenBound(Env env) {
		return -1;
	}

	private Fn lazyGetterMakerFn = new Fn("C16_lazyFnGetter") {
		public Value ocall(Env env, Value... vals) {
			Clos ret = lazyGetterMaker(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};
	
	// Wraps a getter so the function is fetched on first use and then replaces the wrapper.
	private Clos lazyGetterMaker(Env outerEnv, Word init) {
		// Lazy record slots: 0 getter, 1 flag, 2 self. The returned closure is self. The env's
		// info gets a second closure that does the same fetch without needing a call argument.
		Env localEnv = new Env(new EnvRecord(lazyEnvFormat), outerEnv);
		EnvRecord localRecord = localEnv.level();
		localRecord.setField(0, "getter", (Clos) init);
		localRecord.setField(1, "flag", Value.U.fromBool(false));
		localRecord.setField(2, "self", new Clos(localEnv, lazyGetterFn));
		localEnv.setInfo(Word.U.fromClos(new Clos(localEnv, lazyGetterInitFn)));
		return Clos.fromValue(localRecord.getField(2, "self"));
	}

	private Fn lazyGetterFn = new Fn("C17_lazyGetter") {
		public Value ocall(Env env, Value... vals) {
			Clos ret = lazyGetter(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};
	
	/**
	 * On the first call the getter is invoked once and self's env and prog are replaced by the
	 * fetched closure's. Control then falls into case 0, which calls self, now the real function,
	 * with arg. Later calls through self never reach this method, and any call that does reach it
	 * with the flag set goes straight to case 0.
	 */
	private Clos lazyGetter(Env env, Word arg) {
		Clos getterValue = null;
		EnvRecord record = env.level();
		int target = -1;
			
		while (true)
			switch (target) {
			case -1:
				if (record.getField(1, "flag").toBool()) {
					target = 0; 
					break;
				} else {
					getterValue = (Clos) callWord0(Clos.fromValue(record.getField(0, "getter")));
					Clos.fromValue(record.getField(2, "self")).setEnv(getterValue.getEnv());
					Clos.fromValue(record.getField(2, "self")).setProg(getterValue.getProg());
					record.setField(1, "flag", Value.U.fromBool(true));
				}
			case 0:
				return callClos1(Clos.fromValue(record.getField(2, "self")), arg);
		}
	}

    private Fn lazyGetterInitFn = new Fn("C18_lazyGetter2") {
        public Value ocall(Env env, Value... vals) {
            lazyGetterInit(env);
            return null;
        }
    };
	
	/**
	 * Same one-time fetch as lazyGetter, but it sets the flag before rebinding self and then
	 * clears the env info, so the fetch cannot run twice through either path.
	 */
	private void lazyGetterInit(Env env) {
		Clos getterValue = null;
		EnvRecord record = env.level();
		int target = -1;
			
		while (true)
			switch (target) {
			case -1:
				if (record.getField(1, "flag").toBool()) {
					target = 0; 
					break;
				} else {
					getterValue = (Clos) callWord0(Clos.fromValue(record.getField(0, "getter")));
					record.setField(1, "flag", Value.U.fromBool(true));
					Clos.fromValue(record.getField(2, "self")).setEnv(getterValue.getEnv());
					Clos.fromValue(record.getField(2, "self")).setProg(getterValue.getProg());
					env.setInfo(null);
				}
			case 0:
				return;
		}			
	}

    private Fn initProductFn = new Fn("C19_sit__product_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            Word ret = initProduct(env, vals[0].toSInt());
            return (Value) ret;
        }
    };
	
	/**
	 * Sets the product flag in init slot 4 before calling the loader, so a nested call during
	 * loading sees true and does not load again. Case -1 falls through into case 0, which returns
	 * the global defined once sit_product has loaded.
	 */
	private Word initProduct(Env env, int idx) {
		EnvRecord record = env.level();
		int target = -1;
		
		while (true)
			switch (target) {
			case -1:
				if (record.getField(4, "").toBool()) {
					target = 0;
					break;
				} else {
					record.setField(4, "", Value.U.fromBool(true));
					callVoid0(sit_product_init);
				}
			case 0:
				return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_product_Product_913957682")));
		}
	}

	private Fn initGcdFn = new Fn("C20_sit__gcd_MINUS_init") {
		public Value ocall(Env env, Value... vals) {
			Word ret = initGcd(env, vals[0].toSInt());
			return (Value) ret;
		}
	};
	
	/**
	 * Same once-only pattern as initProduct, using init slot 5 and the sit_gcd loader.
	 */
	private Word initGcd(Env env, int idx) {
		EnvRecord record = env.level();
		int target = -1;
		
		while (true)
			switch (target) {
			case -1:
				if (record.getField(5, "").toBool()) {
					target = 0;
					break;
				} else {
					record.setField(5, "", Value.U.fromBool(true));
					callVoid0(sit_gcd_init);
				}
			case 0:
				return Word.U.fromValue(Globals.getGlobal("sit_gcd_GcdDomain_789574553"));
		}
	}

    private Fn initFrootFn = new Fn("C21_sit__froot_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            Word ret = initFroot(env, vals[0].toSInt());
            return (Value) ret;
        }
    };
	
	/**
	 * Same once-only pattern, using init slot 6 and the sit_froot loader. It returns the
	 * FractionalRoot constructor that factorizationRing applies to %.
	 */
	private Word initFroot(Env env, int idx) {
		EnvRecord record = env.level();
		int target = -1;
		
		while (true)
			switch (target) {
			case -1:
				if (record.getField(6, "").toBool()) {
					target = 0;
					break;
				} else {
					record.setField(6, "", Value.U.fromBool(true));
					callVoid0(sit_froot_init);
				}
			case 0:
				return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_froot_FractionalRoot_361277380")));
		}
	}
	
    private Fn initZringFn = new Fn("C22_sit__zring_MINUS_init") {
    	public Value ocall(Env env, Value... vals) {
    		Word ret = initZring(env, vals[0].toSInt());
    		return (Value) ret;
    	}
    };
	
	/**
	 * Same once-only pattern, using init slot 7 and the sit_zring loader.
	 */
	private Word initZring(Env env, int idx) {
		EnvRecord record = env.level();
		int target = -1;
		
		while (true)
			switch (target) {
			case -1:
				if (record.getField(7, "").toBool()) {
					target = 0;
					break;
				} else {
					record.setField(7, "", Value.U.fromBool(true));
					callVoid0(sit_zring_init);
				}
			case 0:
				return Word.U.fromValue(Globals.getGlobal("sit_zring_RationalRootRing_503803413"));
		}
	}
	
	/**
	 * Each callX helper packs its arguments into a Value array, calls fn.call, and converts the
	 * result to the type its name gives.
	 */
	private static MultiRecord callMultiWord1(Clos fn, Word arg) {
		final Value result = fn.call(new Value[] {(Value) arg});
		return result.toMulti();
	}
	
	private static Word callWord2(Clos fn, Word arg1, Word arg2) {
		final Value result = fn.call(new Value[] {(Value) arg1, (Value) arg2});
		return Word.U.fromValue(result);
	}
	
	private static Word callWord3(Clos fn, Word arg1, Word arg2, Word arg3) {
		final Value result = fn.call(new Value[] {(Value) arg1, (Value) arg2, (Value) arg3});
		return Word.U.fromValue(result);
	}
	
	private static MultiRecord callMulti0(Clos fn) {
		final Value result = fn.call(new Value[0]);
		return result.toMulti();
	}
	
	private static Word callWord0(Clos fn) {
		final Value result = fn.call(new Value[0]);
		return Word.U.fromValue(result);
	}
	
	private static int callIntWord1(Clos fn, Word arg) {
		final Value result = fn.call(new Value[] {(Value) arg});
		return result.toSInt();
	}
	
	private static void callVoid4(Clos fn, Word arg1, Record arg2, Record arg3, Record arg4) {
		fn.call(new Value[] {(Value) arg1, arg2, arg3, arg4});
	}

	private static Word callWordWithRec(Clos fn, Word arg1, Record arg2, Word arg3) {
		final Value result = fn.call(new Value[] {(Value) arg1, arg2, (Value) arg3});
		return Word.U.fromValue(result);
	}
	
	private static Word callWord1(Clos fn, Word arg) {
		final Value result = fn.call(new Value[] {(Value) arg});
		return Word.U.fromValue(result);
	}
	
	/**
	 * Used for rtDelayedGetExport!, passing the domain, an op id and a signature hash as two small
	 * ints.
	 */
	private static Word callWord1Ints(Clos fn, Word arg, int n1, int n2) {
		final Value result = fn.call(new Value[] {(Value) arg, Value.U.fromSInt(n1), Value.U.fromSInt(n2)});
		return Word.U.fromValue(result);
	}
	
	private static void callVoid0(Clos fn) {
		fn.call(new Value[0]);
	}
	
	private static void callVoid2(Clos fn, Word arg1, Word arg2) {
		fn.call(new Value[] {(Value) arg1, (Value) arg2});
	}
	
	/**
	 * Passes a closure and an int; sitFringInit uses it to hand the init closures with index 0 to
	 * rtLazyCatFrInit and rtDelayedInit!.
	 */
	private static Word callWordClosInt(Clos fn, Clos arg, int n) {
		final Value result = fn.call(new Value[] {arg, Value.U.fromSInt(n)});
		return Word.U.fromValue(result);
	}
	
	private static Clos callClos1(Clos fn, Word arg) {
		final Value result = fn.call(new Value[] {(Value) arg});
		return Clos.fromValue(result);
	}
	
	private static Clos callClosInt(Clos fn, int n) {
		final Value result = fn.call(new Value[] {Value.U.fromSInt(n)});
		return Clos.fromValue(result);
	}
	
	private static Word callWordChars(Clos fn, char[] chars) {
		final Value result = fn.call(new Value[] {Value.U.fromArray(chars)});
		return Word.U.fromValue(result);
	}
	
	/**
	 * Used once, for categoryMake, with the builder closure, the constant-hash closure and the
	 * name.
	 */
	private static Word callWordClosClosWord(Clos fn, Clos arg1, Clos arg2, Word arg3) {
		final Value result = fn.call(new Value[] {arg1, arg2, (Value) arg3});
		return Word.U.fromValue(result);
	}
}
