/*
 * Builds and publishes the TestCategory category when the module's initialiser runs. run invokes
 * initFn through tst_test_init, which first runs the runtime loader, then sets the tst_test global
 * and stores what categoryMake returns in a second global. categoryMake is given categoryFn, a
 * hash closure and the category name. categoryFn runs categoryBody with self and a domain: it
 * keeps the domain in a one-slot environment and passes categoryAddExports! three records of one
 * entry each, for names, types and values. The small call helpers wrap Clos.call with the argument
 * and result conversions each call site needs.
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
import foamj.Record;
import foamj.Value;
import foamj.Word;

/**
 * Module initialiser for the TestCategory category, the defaults category of tst_ring's
 * TestRing(R): it publishes the category as a global. It has no parents and exports only %.
 */
public class tst_test implements FoamClass {
	/**
	 * Three fields (size, nsize, values), filled in that order by sizeNsizeValues.
	 */
	private static Format sizeNsizeValuesFormat = new Format(3);
	/**
	 * Per-domain environment: slot 0 %.
	 */
	private static Format envFormat1 = new Format(1);
	/**
	 * h("TestCategory"): the hash of the category, which has no parameters.
	 */
	private static final int CATEGORY_HASH = 142749898;
	/**
	 * Its environment is null, so initBody's Env has no enclosing level; run is its only caller.
	 */
	private Clos tst_test_init;
	private Clos runtime_init;
	private FoamContext ctxt;

	public tst_test(FoamContext ctxt) {
		this.ctxt = ctxt;
		tst_test_init = new Clos(null, initFn);
		runtime_init = ctxt.createLoadFn("runtime");
	}

	public void run() {
		tst_test_init.getProg().ocall(tst_test_init.getEnv(), new Value[0]);
	}

	private Fn initFn = new Fn("C0_tst__test") {
		public Value ocall(Env outerEnv, Value... args) {
			initBody(outerEnv);
			return null;
		}
	};

	private void initBody(Env outerEnv) {
		Env env = new Env(null, outerEnv);
		// The runtime loads before any Globals.getGlobal lookup below, which reads globals such as
		// categoryMake.
		ccall_Xx(runtime_init);
		Globals.setGlobal("tst_test", Clos.fromValue(Globals.getGlobal("noOperation")));
		Globals.setGlobal("tst_test_TestCategory_779377263",
			(Value) callTwoClosWordToWord(
				Clos.fromValue(Globals.getGlobal("categoryMake")),
				new Clos(env, categoryFn),
				callIntToClos(Clos.fromValue(Globals.getGlobal("rtConstSIntFn")), CATEGORY_HASH),
				callCharsToWord(Clos.fromValue(Globals.getGlobal("rtConstNameFn")),
					"TestCategory\0".toCharArray())));
	}

	private Fn categoryFn = new Fn("C1_TestCategory") {
		public Value ocall(Env outerEnv, Value... args) {
			// args[0] is the category itself and args[1] the domain; both are read as words.
			categoryBody(outerEnv, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
			return null;
		}
	};

	/**
	 * Fills the category for domain dom: its only export is % under the category hash, and it
	 * has no parents.
	 */
	private void categoryBody(Env outerEnv, Word self, Word dom) {
		// Each call gets a fresh level, so every domain keeps its own % in slot 0.
		Env env = new Env(new EnvRecord(envFormat1), outerEnv);
		EnvRecord envLevel = env.level();
		Word[] names = new Word[1];
		Word[] types = new Word[1];
		Word[] values = new Word[1];
		envLevel.setField(0, "%", (Value) dom);
		callExportsWithRecords(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), self,
			sizeNsizeValues(names), sizeNsizeValues(types), sizeNsizeValues(values));
		// Index 0 of each array holds the single export's name, type and value.
		names[0] = Word.U.fromSInt(51482908);
		types[0] = Word.U.fromSInt(CATEGORY_HASH);
		values[0] = Word.U.fromValue(envLevel.getField(0, "%"));
	}

	/**
	 * A size/nsize/values record over the array, as categoryAddExports! takes.
	 */
	private static Record sizeNsizeValues(Word[] values) {
		Record r = new Record(sizeNsizeValuesFormat);
		// size and nsize are both the array length, so a one-element array gives size 1 and nsize
		// 1.
		r.setField(0, "size", Value.U.fromSInt(values.length));
		r.setField(1, "nsize", Value.U.fromSInt(values.length));
		r.setField(2, "values", (Value) Word.U.fromArray(values));
		return r;
	}

	private static void ccall_Xx(Clos c) {
		c.call(new Value[0]);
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
}
