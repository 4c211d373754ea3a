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
 * Module initialiser for sit_qotfcat: the category FractionFieldCategory(R), one instance per R,
 * which sit_qotient's Fraction(R) takes as its defaults. It gives % the defaults that Fraction
 * asks of itself and does not define: zero? and one?, read off the numerator and denominator.
 */
public class sit_qotfcat implements FoamClass {
	/**
	 * size/nsize/values records of rtAddStrings and categoryAddExports!.
	 */
	private static Format sizeNsizeValuesFormat = new Format(3);
	/**
	 * size/values record of a cache key.
	 */
	private static Format sizeValuesFormat = new Format(2);
	/**
	 * Module environment: slot 0 the cache of the instances, null until the first one.
	 */
	private static Format moduleFormat = new Format(1);
	/**
	 * Environment of one FractionFieldCategory(R): slot 0 R.
	 */
	private static Format categoryFormat = new Format(1);
	/**
	 * Environment made by the body for one domain: slot 0 %, slot 1 the hash of %, slots 2 and 3
	 * numerator and denominator of %, slots 4 and 5 zero? and = of R.
	 */
	private static Format bodyFormat = new Format(6);

	/** Name id of "FractionFieldCategory", combined with the hash of R into the category hash. */
	private static final int CATEGORY_ID = 325321461;
	private static final int BOOLEAN_HASH = 740244383;
	private static final int MAP_HASH = 51489085;
	private static final int MAP_ARROW = 32236;
	private static final int PERCENT_ID = 51482908;
	private static final int ZERO_ID = 206475020;
	private static final int ONE_ID = 665990437;
	private static final int EQUAL_ID = 200102;
	private static final int NUMERATOR_ID = 1000562318;
	private static final int DENOMINATOR_ID = 858535459;

	private Clos sit_qotfcat_init;
	private Clos runtime_init;
	private FoamContext ctxt;

	public sit_qotfcat(FoamContext ctxt) {
		this.ctxt = ctxt;
		sit_qotfcat_init = new Clos(null, initFn);
		runtime_init = ctxt.createLoadFn("runtime");
	}

	public void run() {
		sit_qotfcat_init.getProg().ocall(sit_qotfcat_init.getEnv(), new Value[0]);
	}

	private Fn initFn = new Fn("C0_sit__qotfcat") {
		public Value ocall(Env outerEnv, Value... args) {
			initBody(outerEnv);
			return null;
		}
	};

	private void initBody(Env outerEnv) {
		Env env = new Env(new EnvRecord(moduleFormat), outerEnv);
		EnvRecord envLevel = env.level();
		// The runtime must run before the Globals lookups below.
		callVoid(runtime_init);
		Globals.setGlobal("sit_qotfcat", Clos.fromValue(Globals.getGlobal("noOperation")));
		callVoid(Clos.fromValue(Globals.getGlobal("rtAddStrings")),
			sizeNsizeValues(Word.U.fromSInt(ZERO_ID), Word.U.fromSInt(ONE_ID)),
			sizeNsizeValues(Word.U.fromArray("zero?\0".toCharArray()),
				Word.U.fromArray("one?\0".toCharArray())));
		envLevel.setField(0, "", (Value) null);
		Globals.setGlobal("sit_qotfcat_FractionFieldCategory_973846944",
			new Clos(env, fractionFieldCategoryFn));
		Clos.fromValue(Globals.getGlobal("sit_qotfcat_FractionFieldCategory_973846944")).getProg()
			.setInfo(0, CATEGORY_ID);
	}

	private Fn fractionFieldCategoryFn = new Fn("C1_FractionFieldCategory") {
		public Value ocall(Env outerEnv, Value... args) {
			return (Value) fractionFieldCategory(outerEnv, Word.U.fromValue(args[0]));
		}
	};

	/**
	 * FractionFieldCategory(R): the instance already made for R, else a new one, kept in the
	 * cache.
	 */
	private Word fractionFieldCategory(Env outerEnv, Word r) {
		Env env = new Env(new EnvRecord(categoryFormat), outerEnv);
		EnvRecord level = env.level();
		EnvRecord outerLevel = outerEnv.level();
		level.setField(0, "R", (Value) r);
		if (Word.U.fromValue(outerLevel.getField(0, "")) == null) {
			outerLevel.setField(0, "", (Value) call(
				Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), Value.U.fromSInt(15)));
		}
		Record key = new Record(sizeValuesFormat);
		key.setField(0, "size", Value.U.fromSInt(1));
		key.setField(1, "values", Value.U.fromArray(new Word[] {r}));
		MultiRecord check = Clos.fromValue(Globals.getGlobal("rtCacheCheck")).call(
			outerLevel.getField(0, ""), key).toMulti();
		// Field 1 is the hit flag; field 0 is the category on a hit.
		if (Word.U.fromValue(check.getField(1, "found")).toBool()) {
			return Word.U.fromValue(check.getField(0, "value"));
		}
		Word category = call(Clos.fromValue(Globals.getGlobal("categoryMake")),
			new Clos(env, bodyFn), new Clos(env, hashFn),
			(Value) call(Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")),
				Value.U.fromArray("FractionFieldCategory\0".toCharArray()), (Value) r));
		return call(Clos.fromValue(Globals.getGlobal("rtCacheAdd")), outerLevel.getField(0, ""),
			key, (Value) category);
	}

	private Fn hashFn = new Fn("C2_defhash") {
		public Value ocall(Env env, Value... args) {
			return Value.U.fromSInt(categoryHash(env));
		}
	};

	/**
	 * hc(hash of R, h("FractionFieldCategory")).
	 */
	private static int categoryHash(Env env) {
		return foamj.Math.hashCombine(call(Clos.fromValue(Globals.getGlobal("domainHash!")),
			env.level().getField(0, "R")).toSInt(), CATEGORY_ID);
	}

	private Fn bodyFn = new Fn("C3_FractionFieldCategory") {
		public Value ocall(Env outerEnv, Value... args) {
			body(outerEnv, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
			return null;
		}
	};

	/**
	 * The category for one domain %: its exports % itself, zero? and one?; the imports they use
	 * are looked up on first call.
	 */
	private void body(Env outerEnv, Word self, Word dom) {
		Env env = new Env(new EnvRecord(bodyFormat), outerEnv);
		EnvRecord level = env.level();
		Value r = outerEnv.level().getField(0, "R");
		level.setField(0, "%", (Value) dom);
		level.setField(1, "", Value.U.fromSInt(call(
			Clos.fromValue(Globals.getGlobal("domainHash!")), (Value) dom).toSInt()));
		// With h the hash of % and hR that of R: numerator and denominator are % -> R, zero? of R
		// is R -> Boolean, = of R is (R, R) -> Boolean, zero? and one? of % are % -> Boolean.
		int h = level.getField(1, "").toSInt();
		int hR = call(Clos.fromValue(Globals.getGlobal("domainHash!")), r).toSInt();
		int selfMap = foamj.Math.hashCombine(MAP_ARROW, foamj.Math.hashCombine(h, MAP_HASH));
		int rArgs = foamj.Math.hashCombine(hR, MAP_HASH);
		int partHash = foamj.Math.hashCombine(hR, selfMap);
		int rTestHash = foamj.Math.hashCombine(BOOLEAN_HASH,
			foamj.Math.hashCombine(MAP_ARROW, rArgs));
		int rEqualHash = foamj.Math.hashCombine(BOOLEAN_HASH,
			foamj.Math.hashCombine(MAP_ARROW, foamj.Math.hashCombine(hR, rArgs)));
		int testHash = foamj.Math.hashCombine(BOOLEAN_HASH, selfMap);
		level.setField(2, "numerator", delayed("stdGetWordRetWord0", (Value) dom, NUMERATOR_ID,
			partHash));
		level.setField(3, "denominator", delayed("stdGetWordRetWord0", (Value) dom,
			DENOMINATOR_ID, partHash));
		level.setField(4, "zero?", delayed("stdGetWordRetWord0", r, ZERO_ID, rTestHash));
		level.setField(5, "=", delayed("stdGetWordWordRetWord0", r, EQUAL_ID, rEqualHash));
		call(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), (Value) self,
			sizeNsizeValues(Word.U.fromSInt(PERCENT_ID), Word.U.fromSInt(ZERO_ID),
				Word.U.fromSInt(ONE_ID)),
			sizeNsizeValues(Word.U.fromSInt(categoryHash(outerEnv)), Word.U.fromSInt(testHash),
				Word.U.fromSInt(testHash)),
			sizeNsizeValues(dom, new Clos(env, zeroFn), new Clos(env, oneFn)));
	}

	/** The export of dom under the name id and type hash, fetched on first call by the adapter. */
	private static Clos delayed(String adapter, Value dom, int name, int type) {
		return Clos.fromValue(Clos.fromValue(Globals.getGlobal(adapter)).call(
			Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")).call(dom,
				Value.U.fromSInt(name), Value.U.fromSInt(type))));
	}

	private Fn zeroFn = new Fn("C4_zero_QMARK_") {
		public Value ocall(Env env, Value... args) {
			EnvRecord level = env.level();
			// x is 0 when its numerator is.
			return Clos.fromValue(level.getField(4, "zero?")).call(
				Clos.fromValue(level.getField(2, "numerator")).call(args[0]));
		}
	};

	private Fn oneFn = new Fn("C5_one_QMARK_") {
		public Value ocall(Env env, Value... args) {
			EnvRecord level = env.level();
			// x is 1 when its numerator and denominator are equal.
			return Clos.fromValue(level.getField(5, "=")).call(
				Clos.fromValue(level.getField(2, "numerator")).call(args[0]),
				Clos.fromValue(level.getField(3, "denominator")).call(args[0]));
		}
	};

	private static Record sizeNsizeValues(Word... values) {
		Record r = new Record(sizeNsizeValuesFormat);
		r.setField(0, "size", Value.U.fromSInt(values.length));
		r.setField(1, "nsize", Value.U.fromSInt(values.length));
		r.setField(2, "values", (Value) Word.U.fromArray(values));
		return r;
	}

	private static void callVoid(Clos c, Value... args) {
		c.call(args);
	}

	private static Word call(Clos c, Value... args) {
		return Word.U.fromValue(c.call(args));
	}
}
