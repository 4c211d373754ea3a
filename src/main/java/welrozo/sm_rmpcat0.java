/*
 * Registers a global constructor that builds a category from two domain arguments, R and V, and
 * caches each result under the (R, V) pair. run invokes the init closure, which loads the runtime
 * and then fills a three-slot top frame: slot 0 holds a PolynomialRing accessor, slot 1 holds the
 * category cache and slot 2 holds a loaded flag for sm_polring. Every call to the published
 * constructor goes through makeCategory, which checks the shared cache before building. On a miss
 * it hands categoryMake three closures that share the R/V frame: one fills in exports and parents,
 * one computes a hash and one builds the name. sm_polring is loaded lazily, at most once per top
 * frame, the first time PolynomialRing is resolved.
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

public class sm_rmpcat0 implements FoamClass {
	/**
	 * Two-field layout (size, values) used for the cache key and for the name-part list.
	 */
	private static Format SIZE_VALUES_FORMAT = new Format(2);
	/**
	 * Three-field layout (size, nsize, values) used for the export and parent records.
	 */
	private static Format SIZE_NSIZE_VALUES_FORMAT = new Format(3);

	/**
	 * Frame layout for makeCategory, with slot 0 holding R and slot 1 holding V; the closures
	 * created there read these slots by index.
	 */
	private static Format R_V_ENV_FORMAT = new Format(2);
	private Clos sm_rmpcat0_init;
	private Clos runtime_init;
	private Clos sm_polring_init;
	private FoamContext ctxt;
	private static Format TOP_ENV_FORMAT = new Format(3);

	/**
	 * The constructor only prepares closures and nothing executes until run; the sm_polring loader
	 * is kept for polringInit to call later.
	 */
	public sm_rmpcat0(FoamContext ctxt) {
		this.ctxt = ctxt;
		this.sm_rmpcat0_init = new Clos(null, initFn);
		this.runtime_init = ctxt.createLoadFn("runtime");
		this.sm_polring_init = ctxt.createLoadFn("sm_polring");
	}

	public void run() {
		sm_rmpcat0_init.getProg().ocall(sm_rmpcat0_init.getEnv(),new Value[0]);
	}

	private Fn initFn = new Fn("C0_sm__rmpcat0") {
		public Value ocall(Env env, Value ... vals) {
			runInit(env);
			return null;
		}
	};
	
	private void runInit(Env parentEnv) {
		Clos polringInitClos = null;
		// The top frame is the parent of every makeCategory frame, so the cache and PolynomialRing
		// slots are shared across all category constructions.
		Env env = new Env(new EnvRecord(TOP_ENV_FORMAT),parentEnv);
		EnvRecord frame = env.level();
		// The runtime is loaded before any of the global lookups below.
		callNoArgs(runtime_init);
		Globals.setGlobal("sm_rmpcat0",Clos.fromValue(Globals.getGlobal("noOperation")));
		// This closure shares env, so polringInit reads and sets slot 2 of this same frame.
		polringInitClos = new Clos(env,polringInitFn);
		// slot 1: category cache, created on first use
		frame.setField(1,"",(Value)null);
		// The closure captures the top frame, so every call made through this global reaches the
		// same cache in slot 1.
		Globals.setGlobal("sm_rmpcat0_RecursiveMultivariatePolynomialCategory0_466821842",new Clos(env,recursiveCategoryFn));
		// The info value is the same constant that seeds the hash in defHash and in
		// populateCategory.
		Clos.fromValue(Globals.getGlobal("sm_rmpcat0_RecursiveMultivariatePolynomialCategory0_466821842")).getProg().setInfo(0,428985001);
		// slot 2: whether sm_polring has been loaded
		frame.setField(2,"",Value.U.fromBool(false));
		// PolynomialRing is produced by passing polringInitClos and 0 to rtDelayedInit! and then
		// passing that result to stdGetWordWordRetWord0; slot 2 is already false before this runs.
		frame.setField(0,"PolynomialRing",callClosWithWord(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),callWithClosAndInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),polringInitClos,0)));
	}

	private Fn recursiveCategoryFn = new Fn("C1_RecursiveMultivariatePolynomialCategory0") {
		public Value ocall(Env env, Value ... vals) {
			Word ret = makeCategory(env,Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
			return (Value) ret;
		}
	};

	/**
	 * Works as a small state machine. On the first call slot 1 is null, so the path is -1, then 3
	 * (create the cache), then 1. Later calls fall straight from -1 into 1. A hit jumps to 0 and
	 * returns the cached value. A miss builds the category and falls through to 0.
	 */
	private Word makeCategory(final Env parentEnv, Word R, Word V) {
		boolean found = false;
		int target = -1;
		Word result = null;
		Word hitFlag = null;
		Env env = new Env(new EnvRecord(R_V_ENV_FORMAT),parentEnv);
		EnvRecord frame = env.level();
		final EnvRecord parentFrame = parentEnv.level();
		frame.setField(0,"R",(Value) R);
		frame.setField(1,"V",(Value) V);
		// The key record refers to this array, which is filled only in case 1, just before each
		// lookup.
		final Word[] valueArray = new Word[2];
		final Record keyRecord = new Record(SIZE_VALUES_FORMAT);
		keyRecord.setField(0,"size",Value.U.fromSInt(2));
		keyRecord.setField(1,"values",Value.U.fromArray(valueArray));
		L0: while(true) {
			switch (target) {
			case -1: 
				// When the cache already exists there is no continue, so control falls through
				// into case 1.
				if (Word.U.fromValue(parentFrame.getField(1,"")) == null) {
					target = 3;
					continue;
				} 
			case 1: 
				valueArray[0] = Word.U.fromValue(frame.getField(0,"R"));
				valueArray[1] = Word.U.fromValue(frame.getField(1,"V"));
				// rtCacheCheck returns a multi-value record whose field 0 holds the cached value
				// and field 1 holds the found flag.
				MultiRecord cacheResult = callCacheCheck(Clos.fromValue(Globals.getGlobal("rtCacheCheck")),Word.U.fromValue(parentFrame.getField(1,"")),Word.U.fromRec(keyRecord));
				result = Word.U.fromValue(cacheResult.getField(0,"value"));
				hitFlag = Word.U.fromValue(cacheResult.getField(1,"found"));
				found = hitFlag.toBool();
				if (found) {
					target = 0;
					continue;
				} 
				result = callCategoryMake(Clos.fromValue(Globals.getGlobal("categoryMake")),new Clos(env,populateCategoryFn),new Clos(env,defHashFn),new Clos(env,addNameFn));
				// The value returned by rtCacheAdd, not the raw categoryMake result, becomes the
				// return value.
				result = callThreeWords(Clos.fromValue(Globals.getGlobal("rtCacheAdd")),Word.U.fromValue(parentFrame.getField(1,"")),Word.U.fromRec(keyRecord),result);
			case 0: 
				break L0;
			case 3: 
				// The cache is created with argument 15 and stored in the top frame's slot 1, then
				// control jumps back to the lookup.
				parentFrame.setField(1,"",(Value) callWithInt(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")),15));
				target = 1;
				continue;
			default: 
			}
		}
		return result;
	}

	private Fn defHashFn = new Fn("C2_defhash0") {
		public Value ocall(Env env, Value ... vals) {
			int ret = defHash(env);
			return Value.U.fromSInt(ret);
		}
	};

	/**
	 * Returns hashCombine(hash(V), hashCombine(hash(R), 428985001)), the same expression
	 * populateCategory uses for its export hash.
	 */
	private int defHash(Env parentEnv) {
		Value ret = null;
		final EnvRecord parentFrame = parentEnv.level();
		ret = Value.U.fromSInt(foamj.Math.hashCombine(callForHash(Clos.fromValue(Globals.getGlobal("domainHash!")),Word.U.fromValue(parentFrame.getField(1,"V"))),foamj.Math.hashCombine(callForHash(Clos.fromValue(Globals.getGlobal("domainHash!")),Word.U.fromValue(parentFrame.getField(0,"R"))),428985001)));
		return ret.toSInt();
	}

	private Fn populateCategoryFn = new Fn("C3_RecursiveMultivariatePolynomialCategory0") {
		public Value ocall(Env env, Value ... vals) {
			populateCategory(env,Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
			return null;
		}
	};

	/**
	 * env is the R/V frame from makeCategory, and its parent is the top frame that supplies
	 * PolynomialRing.
	 */
	private void populateCategory(final Env env, Word self, Word dom) {
		int rHash = 0;
		int vHash = 0;
		final Env outerEnv = env.parent();
		final EnvRecord frame = env.level();
		final EnvRecord outerFrame = outerEnv.level();
		final Word[] nameValues = new Word[1];
		final Word[] hashValues = new Word[1];
		final Word[] domValues = new Word[1];
		final Word[] parentValues = new Word[1];
		vHash = callForHash(Clos.fromValue(Globals.getGlobal("domainHash!")),Word.U.fromValue(frame.getField(1,"V")));
		rHash = callForHash(Clos.fromValue(Globals.getGlobal("domainHash!")),Word.U.fromValue(frame.getField(0,"R")));
		final Record nameRecord = new Record(SIZE_NSIZE_VALUES_FORMAT);
		nameRecord.setField(0,"size",Value.U.fromSInt(1));
		nameRecord.setField(1,"nsize",Value.U.fromSInt(1));
		nameRecord.setField(2,"values",(Value) Word.U.fromArray(nameValues));
		final Record hashRecord = new Record(SIZE_NSIZE_VALUES_FORMAT);
		hashRecord.setField(0,"size",Value.U.fromSInt(1));
		hashRecord.setField(1,"nsize",Value.U.fromSInt(1));
		hashRecord.setField(2,"values",(Value) Word.U.fromArray(hashValues));
		final Record domRecord = new Record(SIZE_NSIZE_VALUES_FORMAT);
		domRecord.setField(0,"size",Value.U.fromSInt(1));
		domRecord.setField(1,"nsize",Value.U.fromSInt(1));
		domRecord.setField(2,"values",(Value) Word.U.fromArray(domValues));
		// The three records wrap their arrays, which are filled only after categoryAddExports!
		// returns.
		callAddExports(Clos.fromValue(Globals.getGlobal("categoryAddExports!")),self,nameRecord,hashRecord,domRecord);
		nameValues[0] = Word.U.fromSInt(51482908);
		hashValues[0] = Word.U.fromSInt(foamj.Math.hashCombine(vHash,foamj.Math.hashCombine(rHash,428985001)));
		domValues[0] = dom;
		// The single parent is PolynomialRing(R, V). The first such call in a session goes through
		// the delayed init and loads sm_polring.
		parentValues[0] = callWithTwoWords(Clos.fromValue(outerFrame.getField(0,"PolynomialRing")),Word.U.fromValue(frame.getField(0,"R")),Word.U.fromValue(frame.getField(1,"V")));
		final Record parentRecord = new Record(SIZE_NSIZE_VALUES_FORMAT);
		parentRecord.setField(0,"size",Value.U.fromSInt(1));
		parentRecord.setField(1,"nsize",Value.U.fromSInt(1));
		parentRecord.setField(2,"values",(Value) Word.U.fromArray(parentValues));
		// The parent record is registered together with dom, the same domain stored as the
		// export's domain.
		callWithWordRecordWord(Clos.fromValue(Globals.getGlobal("categoryAddParents!")),self,parentRecord,dom);
	}

	private Fn addNameFn = new Fn("C4_addNameFn") {
		public Value ocall(Env env, Value ... vals) {
			Word ret = addName(env);
			return (Value) ret;
		}
	};

	/**
	 * The name is built from three parts, the literal category name followed by the domain names
	 * of R and V, joined by namePartConcat with a false flag.
	 */
	private Word addName(final Env parentEnv) {
		Word ret = null;
		final EnvRecord parentFrame = parentEnv.level();
		final Word[] nameParts = new Word[3];
		// The literal is turned into a NUL-terminated char array before it is passed on.
		nameParts[0] = callFromCharArray(Clos.fromValue(Globals.getGlobal("namePartFrString")),"RecursiveMultivariatePolynomialCategory0\0".toCharArray());
		nameParts[1] = callWithWord(Clos.fromValue(Globals.getGlobal("domainName")),Word.U.fromValue(parentFrame.getField(0,"R")));
		nameParts[2] = callWithWord(Clos.fromValue(Globals.getGlobal("domainName")),Word.U.fromValue(parentFrame.getField(1,"V")));
		final Record namePartsRecord = new Record(SIZE_VALUES_FORMAT);
		namePartsRecord.setField(0,"size",Value.U.fromSInt(3));
		namePartsRecord.setField(1,"values",Value.U.fromArray(nameParts));
		ret = callWithBoolAndRecord(Clos.fromValue(Globals.getGlobal("namePartConcat")),false,namePartsRecord);
		return ret;
	}

	private Fn polringInitFn = new Fn("C5_sm__polring_MINUS_init") {
		public Value ocall(Env env, Value ... vals) {
			Word ret = polringInit(env,vals[0].toSInt());
			return (Value) ret;
		}
	};

	/**
	 * Slot 2 of the shared top frame guards the load. It is set to true before sm_polring_init is
	 * called, so a nested call during loading skips the load. Both paths return the sm_polring
	 * PolynomialRing global.
	 */
	private Word polringInit(final Env parentEnv, final int idx) {
		final EnvRecord frame = parentEnv.level();
		int target = -1;
		Word result = null;
		L0: while(true) {
			switch (target) {
			case -1: 
				if (frame.getField(2,"").toBool()) {
					target = 0;
					continue;
				} 
				frame.setField(2,"",Value.U.fromBool(true));
				callNoArgs(sm_polring_init);
			case 0: 
				break L0;
			default: 
			}
		}
		result = Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sm_polring_PolynomialRing_1042820720")));
		return result;
	}

	/**
	 * Each helper below packs its arguments into a Value array, calls the closure and converts the
	 * result to the type the caller expects.
	 */
	private static Word callFromCharArray(Clos fn,  char[] arg) {
		Value result = fn.call(new Value[] { Value.U.fromArray(arg) });
		return Word.U.fromValue(result);
	}

	private static Word callWithWord(Clos fn,  Word arg) {
		Value result = fn.call(new Value[] { (Value) arg });
		return Word.U.fromValue(result);
	}

	private static Word callWithBoolAndRecord(Clos fn,  boolean arg, Record arg2) {
		Value result = fn.call(new Value[] { Value.U.fromBool(arg), arg2 });
		return Word.U.fromValue(result);
	}

	private static void callAddExports(Clos fn,  Word arg, Record arg2, Record arg3, Record arg4) {
		fn.call(new Value[] { (Value) arg, arg2, arg3, arg4 });
		return;
	}

	private static Word callWithTwoWords(Clos fn,  Word arg, Word arg2) {
		Value result = fn.call(new Value[] { (Value) arg, (Value) arg2 });
		return Word.U.fromValue(result);
	}

	private static Word callWithWordRecordWord(Clos fn,  Word arg, Record arg2, Word arg3) {
		Value result = fn.call(new Value[] { (Value) arg, arg2, (Value) arg3 });
		return Word.U.fromValue(result);
	}

	/**
	 * The hash result is read as a signed int.
	 */
	private static int callForHash(Clos fn,  Word arg) {
		Value result = fn.call(new Value[] { (Value) arg });
		return result.toSInt();
	}

	/**
	 * The result is unpacked as a multi-value record so that makeCategory can read the value and
	 * found fields.
	 */
	private static MultiRecord callCacheCheck(Clos fn,  Word arg, Word arg2) {
		Value result = fn.call(new Value[] { (Value) arg, (Value) arg2 });
		return result.toMulti();
	}

	private static Word callCategoryMake(Clos fn,  Clos arg, Clos arg2, Clos arg3) {
		Value result = fn.call(new Value[] { arg, arg2, arg3 });
		return Word.U.fromValue(result);
	}

	private static Word callThreeWords(Clos fn,  Word arg, Word arg2, Word arg3) {
		Value result = fn.call(new Value[] { (Value) arg, (Value) arg2, (Value) arg3 });
		return Word.U.fromValue(result);
	}

	private static Word callWithInt(Clos fn,  int arg) {
		Value result = fn.call(new Value[] { Value.U.fromSInt(arg) });
		return Word.U.fromValue(result);
	}

	private static void callNoArgs(Clos fn) {
		fn.call(new Value[] { });
		return;
	}

	private static Word callWithClosAndInt(Clos fn,  Clos arg, int arg2) {
		Value result = fn.call(new Value[] { arg, Value.U.fromSInt(arg2) });
		return Word.U.fromValue(result);
	}

	private static Clos callClosWithWord(Clos fn,  Word arg) {
		Value result = fn.call(new Value[] { (Value) arg });
		return Clos.fromValue(result);
	}

}
