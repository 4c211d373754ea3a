package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Format;
import foamj.Globals;
import foamj.Record;
import foamj.Value;
import foamj.Word;

/**
 * Module initialiser for the SmallPrimeFieldCategory category, the category of sit_spf's
 * SmallPrimeField(p): a prime field (PrimeFieldCategory) whose defaults for machine-integer
 * elements come from SmallPrimeFieldCategory0. It defers loading sit_spfcat0 and sit_prfcat and
 * publishes the category as a global.
 */
public class sit_sprfcat implements FoamClass {
	private static Format sizeNsizeValuesFormat = new Format(3);
	/**
	 * Per-domain environment: slot 0 %.
	 */
	private static Format envFormat1 = new Format(1);
	/**
	 * Module environment: slot 0 SmallPrimeFieldCategory0, slot 1 PrimeFieldCategory, slots 2
	 * and 3 the loaded flags for sit_spfcat0 and sit_prfcat.
	 */
	private static Format envFormat4 = new Format(4);
	/**
	 * h("SmallPrimeFieldCategory"): the hash of the category, which has no parameters.
	 */
	private static final int CATEGORY_HASH = 632724615;
	private Clos sit_sprfcat_init;
	private Clos runtime_init;
	private Clos sit_spfcat0_init;
	private Clos sit_prfcat_init;
	private FoamContext ctxt;

	public sit_sprfcat(FoamContext ctxt) {
		this.ctxt = ctxt;
		sit_sprfcat_init = new Clos(null, initFn);
		runtime_init = ctxt.createLoadFn("runtime");
		sit_spfcat0_init = ctxt.createLoadFn("sit_spfcat0");
		sit_prfcat_init = ctxt.createLoadFn("sit_prfcat");
	}

	public void run() {
		sit_sprfcat_init.getProg().ocall(sit_sprfcat_init.getEnv(), new Value[0]);
	}

	private Fn initFn = new Fn("C0_sit__sprfcat") {
		public Value ocall(Env outerEnv, Value... args) {
			initBody(outerEnv);
			return null;
		}
	};

	private void initBody(Env outerEnv) {
		Env env = new Env(new EnvRecord(envFormat4), outerEnv);
		EnvRecord envLevel = env.level();
		// The runtime must run before the Globals lookups below.
		ccall_Xx(runtime_init);
		Globals.setGlobal("sit_sprfcat", Clos.fromValue(Globals.getGlobal("noOperation")));
		Clos spfcat0InitClos = new Clos(env, spfcat0InitFn);
		Clos prfcatInitClos = new Clos(env, prfcatInitFn);
		// The flags must be false before either init closure can first run.
		envLevel.setField(2, "", Value.U.fromBool(false));
		envLevel.setField(3, "", Value.U.fromBool(false));
		// Both parents are imported through rtLazyCatFrInit, so their units load on demand.
		envLevel.setField(0, "SmallPrimeFieldCategory0", (Value) callClosIntToWord(
			Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), spfcat0InitClos, 0));
		envLevel.setField(1, "PrimeFieldCategory", (Value) callClosIntToWord(
			Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), prfcatInitClos, 0));
		Globals.setGlobal("sit_sprfcat_SmallPrimeFieldCategory_658620679",
			(Value) callTwoClosWordToWord(
				Clos.fromValue(Globals.getGlobal("categoryMake")),
				new Clos(env, smallPrimeFieldCategoryFn),
				callIntToClos(Clos.fromValue(Globals.getGlobal("rtConstSIntFn")), CATEGORY_HASH),
				callCharsToWord(Clos.fromValue(Globals.getGlobal("rtConstNameFn")),
					"SmallPrimeFieldCategory\0".toCharArray())));
	}

	private Fn smallPrimeFieldCategoryFn = new Fn("C1_SmallPrimeFieldCategory") {
		public Value ocall(Env outerEnv, Value... args) {
			smallPrimeFieldCategoryBody(outerEnv, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
			return null;
		}
	};

	/**
	 * Fills the category for domain dom: its only own export is % under the category hash; the
	 * defaults come from the two parents.
	 */
	private void smallPrimeFieldCategoryBody(Env outerEnv, Word self, Word dom) {
		Env env = new Env(new EnvRecord(envFormat1), outerEnv);
		EnvRecord envLevel = env.level();
		EnvRecord outerLevel = outerEnv.level();
		Word[] names = new Word[1];
		Word[] types = new Word[1];
		Word[] values = new Word[1];
		envLevel.setField(0, "%", (Value) dom);
		callExportsWithRecords(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), self,
			sizeNsizeValues(names), sizeNsizeValues(types), sizeNsizeValues(values));
		names[0] = Word.U.fromSInt(51482908);
		types[0] = Word.U.fromSInt(CATEGORY_HASH);
		values[0] = Word.U.fromValue(envLevel.getField(0, "%"));
		// The defaults package first, then the general prime field category.
		Word[] parents = new Word[2];
		parents[0] = Word.U.fromValue(outerLevel.getField(0, "SmallPrimeFieldCategory0"));
		parents[1] = Word.U.fromValue(outerLevel.getField(1, "PrimeFieldCategory"));
		callWordRecordWord(Clos.fromValue(Globals.getGlobal("categoryAddParents!")), self,
			sizeNsizeValues(parents), Word.U.fromValue(envLevel.getField(0, "%")));
	}

	private Fn spfcat0InitFn = new Fn("C2_sit__spfcat0_MINUS_init") {
		public Value ocall(Env outerEnv, Value... args) {
			Word ret = spfcat0Init(outerEnv, args[0].toSInt());
			return (Value) ret;
		}
	};

	/**
	 * idx is not used. The flag is set before the load, so a re-entrant call does not load
	 * sit_spfcat0 again.
	 */
	private Word spfcat0Init(Env outerEnv, int idx) {
		EnvRecord outerLevel = outerEnv.level();
		if (!outerLevel.getField(2, "").toBool()) {
			outerLevel.setField(2, "", Value.U.fromBool(true));
			ccall_Xx(sit_spfcat0_init);
		}
		return Word.U.fromValue(Globals.getGlobal("sit_spfcat0_SmallPrimeFieldCategory0_081840763"));
	}

	private Fn prfcatInitFn = new Fn("C3_sit__prfcat_MINUS_init") {
		public Value ocall(Env outerEnv, Value... args) {
			Word ret = prfcatInit(outerEnv, args[0].toSInt());
			return (Value) ret;
		}
	};

	/**
	 * idx is not used. The flag is set before the load, so a re-entrant call does not load
	 * sit_prfcat again.
	 */
	private Word prfcatInit(Env outerEnv, int idx) {
		EnvRecord outerLevel = outerEnv.level();
		if (!outerLevel.getField(3, "").toBool()) {
			outerLevel.setField(3, "", Value.U.fromBool(true));
			ccall_Xx(sit_prfcat_init);
		}
		return Word.U.fromValue(Globals.getGlobal("sit_prfcat_PrimeFieldCategory_803120925"));
	}

	/**
	 * A size/nsize/values record over the array, as categoryAddExports! and
	 * categoryAddParents! take.
	 */
	private static Record sizeNsizeValues(Word[] values) {
		Record r = new Record(sizeNsizeValuesFormat);
		r.setField(0, "size", Value.U.fromSInt(values.length));
		r.setField(1, "nsize", Value.U.fromSInt(values.length));
		r.setField(2, "values", (Value) Word.U.fromArray(values));
		return r;
	}

	private static void ccall_Xx(Clos c) {
		c.call(new Value[0]);
	}
	private static Word callClosIntToWord(Clos c, Clos a, int i) {
		return Word.U.fromValue(c.call(new Value[]{a, Value.U.fromSInt(i)}));
	}
	private static Clos callIntToClos(Clos c, int i) {
		return Clos.fromValue(c.call(new Value[]{Value.U.fromSInt(i)}));
	}
	private static Word callCharsToWord(Clos c, char[] s) {
		return Word.U.fromValue(c.call(new Value[]{Value.U.fromArray(s)}));
	}
	private static Word callTwoClosWordToWord(Clos c, Clos a, Clos b, Word w) {
		return Word.U.fromValue(c.call(new Value[]{a, b, (Value) w}));
	}
	private static void callExportsWithRecords(Clos c, Word self, Record a, Record b, Record d) {
		c.call(new Value[]{(Value) self, a, b, d});
	}
	private static Word callWordRecordWord(Clos c, Word self, Record r, Word w) {
		return Word.U.fromValue(c.call(new Value[]{(Value) self, r, (Value) w}));
	}
}
