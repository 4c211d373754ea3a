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

/**
 * Module initialiser for sit_charp: the category FiniteCharacteristic, rings of finite
 * characteristic, and the package PthPowering(R) of exponentiation in such a ring. It
 * defers loading sit_ring and publishes both as globals.
 */
public class sit_charp implements FoamClass {
	private static Format sizeNsizeValuesFormat = new Format(3);
	/**
	 * size/values records: the cache key of PthPowering.
	 */
	private static Format sizeValuesFormat = new Format(2);
	/**
	 * Per-domain environment: slot 0 %.
	 */
	private static Format envFormat1 = new Format(1);
	/**
	 * Module environment: slot 0 Ring, slot 1 the loaded flag for sit_ring, slot 2 the instance
	 * cache of PthPowering (null until first request).
	 */
	private static Format moduleFormat = new Format(3);
	/**
	 * Environment of one PthPowering instance: slot 0 R.
	 */
	private static Format paramFormat = new Format(1);
	/**
	 * Environment of PthPowering(R)'s export: slot 0 R's "1", slot 1 R's *.
	 */
	private static Format packageFormat = new Format(2);
	/** h("PthPowering"), combined with the hash of R for the hash of PthPowering(R). */
	private static final int PTH_POWERING_HASH = 1057928698;
	/** The name id of pExponentiation. */
	private static final int P_EXPONENTIATION_ID = 1052829548;
	/**
	 * h("FiniteCharacteristic"): the hash of the category, which has no parameters.
	 */
	private static final int CATEGORY_HASH = 909370172;
	private Clos sit_charp_init;
	private Clos runtime_init;
	private Clos sit_ring_init;
	private FoamContext ctxt;

	public sit_charp(FoamContext ctxt) {
		this.ctxt = ctxt;
		sit_charp_init = new Clos(null, initFn);
		runtime_init = ctxt.createLoadFn("runtime");
		sit_ring_init = ctxt.createLoadFn("sit_ring");
	}

	public void run() {
		sit_charp_init.getProg().ocall(sit_charp_init.getEnv(), new Value[0]);
	}

	private Fn initFn = new Fn("C0_sit__charp") {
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
		Globals.setGlobal("sit_charp", Clos.fromValue(Globals.getGlobal("noOperation")));
		Clos sitRingInitClos = new Clos(env, sitRingInitFn);
		// The flag must be false before the init closure can first run.
		envLevel.setField(1, "", Value.U.fromBool(false));
		// The parent is imported through rtLazyCatFrInit, so its unit loads on demand.
		envLevel.setField(0, "Ring", (Value) callClosIntToWord(
			Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), sitRingInitClos, 0));
		Globals.setGlobal("sit_charp_FiniteCharacteristic_610127353",
			(Value) callTwoClosWordToWord(
				Clos.fromValue(Globals.getGlobal("categoryMake")),
				new Clos(env, categoryFn),
				callIntToClos(Clos.fromValue(Globals.getGlobal("rtConstSIntFn")), CATEGORY_HASH),
				callCharsToWord(Clos.fromValue(Globals.getGlobal("rtConstNameFn")),
					"FiniteCharacteristic\0".toCharArray())));
		// Left null here; pthPoweringMake creates the cache on first use.
		envLevel.setField(2, "", (Value) null);
		Globals.setGlobal("sit_charp_PthPowering_095979840", new Clos(env, pthPoweringFn));
		Clos.fromValue(Globals.getGlobal("sit_charp_PthPowering_095979840")).getProg()
			.setInfo(0, PTH_POWERING_HASH);
		callVoidWordWord(Clos.fromValue(Globals.getGlobal("rtAddStrings")),
			Word.U.fromRec(sizeNsizeValues(new Word[] { Word.U.fromSInt(P_EXPONENTIATION_ID) })),
			Word.U.fromRec(sizeNsizeValues(new Word[] {
				Word.U.fromArray("pExponentiation\0".toCharArray()) })));
	}

	private Fn categoryFn = new Fn("C1_FiniteCharacteristic") {
		public Value ocall(Env outerEnv, Value... args) {
			categoryBody(outerEnv, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
			return null;
		}
	};

	/**
	 * Fills the category for domain dom: its only own export is % under the category hash,
	 * and its parent is Ring.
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
		parents[0] = Word.U.fromValue(outerLevel.getField(0, "Ring"));
		callWordRecordWord(Clos.fromValue(Globals.getGlobal("categoryAddParents!")), self,
			sizeNsizeValues(parents), Word.U.fromValue(envLevel.getField(0, "%")));
	}

	private Fn sitRingInitFn = new Fn("C2_sit__ring_MINUS_init") {
		public Value ocall(Env outerEnv, Value... args) {
			Word ret = sitRingInit(outerEnv, args[0].toSInt());
			return (Value) ret;
		}
	};

	/**
	 * idx is not used. The flag is set before the load, so a re-entrant call does not load
	 * sit_ring again.
	 */
	private Word sitRingInit(Env outerEnv, int idx) {
		EnvRecord outerLevel = outerEnv.level();
		if (!outerLevel.getField(1, "").toBool()) {
			outerLevel.setField(1, "", Value.U.fromBool(true));
			ccall_Xx(sit_ring_init);
		}
		return Word.U.fromValue(Globals.getGlobal("sit_ring_Ring_645260125"));
	}

	private Fn pthPoweringFn = new Fn("C3_PthPowering") {
		public Value ocall(Env outerEnv, Value... args) {
			return (Value) pthPoweringMake(outerEnv, Word.U.fromValue(args[0]));
		}
	};

	/**
	 * PthPowering(R), one instance per R from the cache in module slot 2.
	 */
	private Word pthPoweringMake(Env outerEnv, Word r) {
		EnvRecord outerLevel = outerEnv.level();
		Env env = new Env(new EnvRecord(paramFormat), outerEnv);
		env.level().setField(0, "R", (Value) r);
		// The same one-element key record over [R] goes to rtCacheCheck and rtCacheAdd.
		Record key = new Record(sizeValuesFormat);
		key.setField(0, "size", Value.U.fromSInt(1));
		key.setField(1, "values", Value.U.fromArray(new Word[] { r }));
		if (Word.U.fromValue(outerLevel.getField(2, "")) == null) {
			outerLevel.setField(2, "", (Value) callIntToWord(
				Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
		}
		MultiRecord check = Clos.fromValue(Globals.getGlobal("rtCacheCheck")).call(
			outerLevel.getField(2, ""), key).toMulti();
		// Field 1 is the hit flag; field 0 is the package on a hit.
		if (check.getField(1, "found").toBool()) {
			return Word.U.fromValue(check.getField(0, "value"));
		}
		Word pkg = callClosToWord(Clos.fromValue(Globals.getGlobal("domainMake")),
			new Clos(env, pthAddLevel0Fn));
		return Word.U.fromValue(Clos.fromValue(Globals.getGlobal("rtCacheAdd")).call(
			outerLevel.getField(2, ""), key, (Value) pkg));
	}

	private Fn pthAddLevel0Fn = new Fn("C4_addLevel0") {
		public Value ocall(Env env, Value... args) {
			return pthAddLevel0(env, Word.U.fromValue(args[0]));
		}
	};

	private Clos pthAddLevel0(Env outerEnv, Word domain) {
		// This env adds no record; it links the level-one closure to the env holding R.
		Env env = new Env(null, outerEnv);
		Word r = Word.U.fromValue(outerEnv.level().getField(0, "R"));
		Clos.fromValue(Globals.getGlobal("domainAddNameFn!")).call((Value) domain,
			(Value) Word.U.fromValue(Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")).call(
				Value.U.fromArray("PthPowering\0".toCharArray()), (Value) r)));
		Clos.fromValue(Globals.getGlobal("domainAddHash!")).call((Value) domain,
			Value.U.fromSInt(foamj.Math.hashCombine(callWordToInt(
				Clos.fromValue(Globals.getGlobal("domainHash!")), r), PTH_POWERING_HASH)));
		return new Clos(env, pthAddLevel1Fn);
	}

	private Fn pthAddLevel1Fn = new Fn("C5_addLevel1") {
		public Value ocall(Env env, Value... args) {
			return (Value) pthAddLevel1(env, Word.U.fromValue(args[0]));
		}
	};

	/**
	 * The one export pExponentiation: (R, Integer) -> R, with R's "1" and * imported.
	 */
	private Word pthAddLevel1(Env env, Word domain) {
		Env pkgEnv = new Env(new EnvRecord(packageFormat), env);
		EnvRecord pkgLevel = pkgEnv.level();
		Word r = Word.U.fromValue(env.parent().level().getField(0, "R"));
		int h = callWordToInt(Clos.fromValue(Globals.getGlobal("domainHash!")), r);
		int rArg = foamj.Math.hashCombine(h, 51489085);
		// (R, R) -> R and (R, Integer) -> R.
		int timesHash = foamj.Math.hashCombine(h, foamj.Math.hashCombine(32236,
			foamj.Math.hashCombine(h, rArg)));
		int powerHash = foamj.Math.hashCombine(h, foamj.Math.hashCombine(32236,
			foamj.Math.hashCombine(857429164, rArg)));
		Word[] names = new Word[1];
		Word[] types = new Word[1];
		Word[] values = new Word[1];
		callExportsWithRecords(Clos.fromValue(Globals.getGlobal("domainAddExports!")), domain,
			sizeNsizeValues(names), sizeNsizeValues(types), sizeNsizeValues(values));
		pkgLevel.setField(0, "1", (Value) Word.U.fromValue(Clos.fromValue(
			Globals.getGlobal("lazyGetExport!")).call((Value) r, Value.U.fromSInt(200090),
			Value.U.fromSInt(h))));
		pkgLevel.setField(1, "*", Clos.fromValue(Clos.fromValue(
			Globals.getGlobal("stdGetWordWordRetWord0")).call(Clos.fromValue(
			Globals.getGlobal("rtDelayedGetExport!")).call((Value) r, Value.U.fromSInt(200083),
			Value.U.fromSInt(timesHash)))));
		names[0] = Word.U.fromSInt(P_EXPONENTIATION_ID);
		types[0] = Word.U.fromSInt(powerHash);
		values[0] = Word.U.fromClos(new Clos(pkgEnv, pExponentiationFn));
		return domain;
	}

	private Fn pExponentiationFn = new Fn("C6_pExponentiation") {
		public Value ocall(Env env, Value... args) {
			return (Value) pExponentiation(env, Word.U.fromValue(args[0]),
				Word.U.fromValue(args[1]));
		}
	};

	/**
	 * a^n for an Integer n >= 0, by repeated squaring with R's * from 1.
	 */
	private Word pExponentiation(Env env, Word a, Word n) {
		EnvRecord pkgLevel = env.level();
		BigInteger e = n.toBInt();
		if (e.signum() < 0) {
			throw new ArithmeticException("PthPowering: negative exponent " + e);
		}
		Clos times = Clos.fromValue(pkgLevel.getField(1, "*"));
		Word result = Word.U.fromValue(Clos.fromValue(Globals.getGlobal("lazyForceImport"))
			.call(pkgLevel.getField(0, "1")));
		Word square = a;
		for (int i = 0; i < e.bitLength(); i++) {
			if (e.testBit(i)) {
				result = Word.U.fromValue(times.call((Value) result, (Value) square));
			}
			if (i + 1 < e.bitLength()) {
				square = Word.U.fromValue(times.call((Value) square, (Value) square));
			}
		}
		return result;
	}

	/**
	 * A size/nsize/values record over the array, as categoryAddExports!, categoryAddParents!,
	 * domainAddExports! and rtAddStrings take.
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
	private static Word callIntToWord(Clos c, int i) {
		return Word.U.fromValue(c.call(new Value[]{Value.U.fromSInt(i)}));
	}
	private static int callWordToInt(Clos c, Word a) {
		return c.call(new Value[]{(Value) a}).toSInt();
	}
	private static Word callClosToWord(Clos c, Clos a) {
		return Word.U.fromValue(c.call(new Value[]{a}));
	}
	private static void callVoidWordWord(Clos c, Word a, Word b) {
		c.call(new Value[]{(Value) a, (Value) b});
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
