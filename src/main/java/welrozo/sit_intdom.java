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
 * Module initialiser for the IntegralDomain category, a parent of GcdDomain: it defers loading
 * sit_comring and publishes the category as a global.
 */
public class sit_intdom implements FoamClass {
	private static Format sizeNsizeValuesFormat = new Format(3);
	/**
	 * Per-domain environment: slot 0 %.
	 */
	private static Format envFormat1 = new Format(1);
	/**
	 * Module environment: slot 0 CommutativeRing, slot 1 the loaded flag for sit_comring.
	 */
	private static Format moduleFormat = new Format(2);
	/**
	 * h("IntegralDomain"): the hash of the category, which has no parameters.
	 */
	private static final int CATEGORY_HASH = 222734156;
	private Clos sit_intdom_init;
	private Clos runtime_init;
	private Clos sit_comring_init;
	private FoamContext ctxt;

	public sit_intdom(FoamContext ctxt) {
		this.ctxt = ctxt;
		sit_intdom_init = new Clos(null, initFn);
		runtime_init = ctxt.createLoadFn("runtime");
		sit_comring_init = ctxt.createLoadFn("sit_comring");
	}

	public void run() {
		sit_intdom_init.getProg().ocall(sit_intdom_init.getEnv(), new Value[0]);
	}

	private Fn initFn = new Fn("C0_sit__intdom") {
		public Value ocall(Env outerEnv, Value... args) {
			initBody(outerEnv);
			return null;
		}
	};

	private void initBody(Env outerEnv) {
		Env env = new Env(new EnvRecord(moduleFormat), outerEnv);
		EnvRecord envLevel = env.level();
		// The runtime must run before the Globals lookups below.
		ccall_Xx(runtime_init);
		Globals.setGlobal("sit_intdom", Clos.fromValue(Globals.getGlobal("noOperation")));
		Clos sitComringInitClos = new Clos(env, sitComringInitFn);
		// The flag must be false before the init closure can first run.
		envLevel.setField(1, "", Value.U.fromBool(false));
		// The parent is imported through rtLazyCatFrInit, so its unit loads on demand.
		envLevel.setField(0, "CommutativeRing", (Value) callClosIntToWord(
			Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), sitComringInitClos, 0));
		Globals.setGlobal("sit_intdom_IntegralDomain_948410893",
			(Value) callTwoClosWordToWord(
				Clos.fromValue(Globals.getGlobal("categoryMake")),
				new Clos(env, categoryFn),
				callIntToClos(Clos.fromValue(Globals.getGlobal("rtConstSIntFn")), CATEGORY_HASH),
				callCharsToWord(Clos.fromValue(Globals.getGlobal("rtConstNameFn")),
					"IntegralDomain\0".toCharArray())));
	}

	private Fn categoryFn = new Fn("C1_IntegralDomain") {
		public Value ocall(Env outerEnv, Value... args) {
			categoryBody(outerEnv, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
			return null;
		}
	};

	/**
	 * Fills the category for domain dom: its only own export is % under the category hash,
	 * and its parent is CommutativeRing.
	 */
	private void categoryBody(Env outerEnv, Word self, Word dom) {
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
		Word[] parents = new Word[1];
		parents[0] = Word.U.fromValue(outerLevel.getField(0, "CommutativeRing"));
		callWordRecordWord(Clos.fromValue(Globals.getGlobal("categoryAddParents!")), self,
			sizeNsizeValues(parents), Word.U.fromValue(envLevel.getField(0, "%")));
	}

	private Fn sitComringInitFn = new Fn("C2_sit__comring_MINUS_init") {
		public Value ocall(Env outerEnv, Value... args) {
			Word ret = sitComringInit(outerEnv, args[0].toSInt());
			return (Value) ret;
		}
	};

	/**
	 * idx is not used. The flag is set before the load, so a re-entrant call does not load
	 * sit_comring again.
	 */
	private Word sitComringInit(Env outerEnv, int idx) {
		EnvRecord outerLevel = outerEnv.level();
		if (!outerLevel.getField(1, "").toBool()) {
			outerLevel.setField(1, "", Value.U.fromBool(true));
			ccall_Xx(sit_comring_init);
		}
		return Word.U.fromValue(Globals.getGlobal("sit_comring_CommutativeRing_255775175"));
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
