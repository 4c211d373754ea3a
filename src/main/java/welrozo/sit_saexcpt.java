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

public class sit_saexcpt implements FoamClass {

	/* Variable formats */
	private static Format RECORD_FORMAT_2 = new Format(2);

	private static Format RECORD_FORMAT_3 = new Format(3);

	private static Format ENV_FORMAT_3 = new Format(3);

	private static Format ENV_FORMAT_1 = new Format(1);

	private static Format ENV_FORMAT_2 = new Format(2);

	/* Member variables */
	private Clos initClos;

	private Clos runtimeInit;

	private FoamContext ctxt;

	/***************************************************************************
	 ** Constructor
	 **************************************************************************/

	public sit_saexcpt(FoamContext ctxt) {
		this.ctxt = ctxt;
		initClos = new Clos(null, initFn);
		runtimeInit = ctxt.createLoadFn("runtime");
	}

	public void run() {
		(initClos.getProg()).ocall(initClos.getEnv());
	}

	/***************************************************************************
	 ** Initialization
	 **************************************************************************/

	/* Fn for the init function */
	private Fn initFn = new Fn("C0_sit__saexcpt") {

		public Value ocall(Env env, Value... vals) {
			init(env);
			return null;
		}
	};

	/* Init function for the module function */
	private void init(Env localEnv) {
		localEnv = new Env(new EnvRecord(ENV_FORMAT_2), localEnv);
		EnvRecord localEnvRecord = localEnv.level();
		callVoid(runtimeInit);
		Globals.setGlobal("sit_saexcpt", Clos.fromValue(Globals.getGlobal("noOperation")));
		localEnvRecord.setField(0, "", (Value) null);
		Globals.setGlobal("sit_saexcpt_ReducibleModulusException_222690475", new Clos(localEnv, this.reducibleModulusExceptionFn));
		Clos.fromValue(Globals.getGlobal("sit_saexcpt_ReducibleModulusException_222690475")).getProg().setInfo(0,
				291602024);
		localEnvRecord.setField(1, "", (Value) null);
		Globals.setGlobal("sit_saexcpt_ReducibleModulusExceptionType_379575933", new Clos(localEnv, this.reducibleModulusExceptionTypeFn));
		Clos.fromValue(Globals.getGlobal("sit_saexcpt_ReducibleModulusExceptionType_379575933")).getProg().setInfo(0,
				304087982);
		Word[] keys = new Word[2];
		Word[] names = new Word[2];
		keys[0] = Word.U.fromSInt(432805877);
		names[0] = Word.U.fromArray("factor\u0000".toCharArray());
		keys[1] = Word.U.fromSInt(781219048);
		names[1] = Word.U.fromArray("modulus\u0000".toCharArray());
		Record keyRecord = new Record(RECORD_FORMAT_3);
		keyRecord.setField(0, "size", Value.U.fromSInt(2));
		keyRecord.setField(1, "nsize", Value.U.fromSInt(2));
		keyRecord.setField(2, "values", (Value) Word.U.fromArray(keys));
		Record nameRecord = new Record(RECORD_FORMAT_3);
		nameRecord.setField(0, "size", Value.U.fromSInt(2));
		nameRecord.setField(1, "nsize", Value.U.fromSInt(2));
		nameRecord.setField(2, "values", (Value) Word.U.fromArray(names));
		callVoidWithTwoWords(Clos.fromValue(Globals.getGlobal("rtAddStrings")), Word.U.fromRec(keyRecord), Word.U.fromRec(nameRecord));
	}

	/***************************************************************************
	 ** Functions
	 **************************************************************************/

	private Fn reducibleModulusExceptionFn = new Fn("C1_ReducibleModulusException") {

		public Value ocall(Env env, Value... vals) {
			Word ret = reducibleModulusException(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]), Word.U
					.fromValue(vals[2]));
			return (Value) ret;
		}
	};

	/* ReducibleModulusException: cached domain lookup, building the domain on a miss */
	private Word reducibleModulusException(Env localEnv, Word R, Word m, Word a) {
		boolean found = false;
		Word result = null;
		Word hitFlag = null;
		localEnv = new Env(new EnvRecord(ENV_FORMAT_3), localEnv);
		EnvRecord localEnvRecord = localEnv.level();
		EnvRecord rtEnv = localEnv.parent().level();
		localEnvRecord.setField(0, "R", (Value) R);
		localEnvRecord.setField(1, "m", (Value) m);
		localEnvRecord.setField(2, "a", (Value) a);
		Word[] slots = new Word[3];
		Record record125 = new Record(RECORD_FORMAT_2);
		record125.setField(0, "size", Value.U.fromSInt(3));
		record125.setField(1, "values", Value.U.fromArray(slots));
		int loc = -1;

		while (true) {
			switch (loc) {
			case -1:
				if (Word.U.fromValue(rtEnv.getField(0, "")) == null) {
					loc = 3;
					continue;
				}
			case 1:
				slots[0] = Word.U.fromValue(localEnvRecord.getField(0, "R"));
				slots[1] = Word.U.fromValue(localEnvRecord.getField(1, "m"));
				slots[2] = Word.U.fromValue(localEnvRecord.getField(2, "a"));
				MultiRecord cacheResult = callMultiWithTwoWords(Clos.fromValue(Globals.getGlobal("rtCacheCheck")), Word.U
						.fromValue(rtEnv.getField(0, "")), Word.U.fromRec(record125));
				result = Word.U.fromValue(cacheResult.getField(0, "value"));
				hitFlag = Word.U.fromValue(cacheResult.getField(1, "found"));
				found = hitFlag.toBool();
				if (found) {
					loc = 0;
					continue;
				}
				result = callWithClos(Clos.fromValue(Globals.getGlobal("domainMake")), new Clos(localEnv, this.addLevel0Fn));
				result = callWithWordsAndWord(Clos.fromValue(Globals.getGlobal("rtCacheAdd")), Word.U.fromValue(rtEnv
						.getField(0, "")), Word.U.fromRec(record125), result);
			case 0:
				return result;
			case 3:
				rtEnv.setField(0, "", (Value) callWithInt(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
				loc = 1;
				continue;
			}
		}
	}

	private Fn addLevel0Fn = new Fn("C2_addLevel0") {

		public Value ocall(Env env, Value... vals) {
			Clos ret = addLevel0(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};

	/* addLevel0 */
	private Clos addLevel0(Env localEnv, Word domain) {
		localEnv = new Env(null, localEnv);
		EnvRecord rtEnv = localEnv.parent().level();
		callWithWordAndClos(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), domain, new Clos(localEnv,
				this.addNameFnFn));
		callWithWordAndInt(
				Clos.fromValue(Globals.getGlobal("domainAddHash!")),
				domain,
				foamj.Math.hashCombine(7, foamj.Math.hashCombine(7, foamj.Math.hashCombine(callIntWithWord(Clos
						.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(rtEnv.getField(0, "R"))),
						291602024))));
		return new Clos(localEnv, this.addLevel1Fn);
	}

	private Fn addNameFnFn = new Fn("C3_addNameFn") {

		public Value ocall(Env env, Value... vals) {
			Word ret = addNameFn(env);
			return (Value) ret;
		}
	};

	/* addNameFn */
	private Word addNameFn(Env localEnv) {
		EnvRecord rtEnv = localEnv.parent().level();
		Word[] parts = new Word[4];
		parts[0] = callWithChars(Clos.fromValue(Globals.getGlobal("namePartFrString")), "ReducibleModulusException\u0000"
				.toCharArray());
		parts[1] = callWithWord(Clos.fromValue(Globals.getGlobal("domainName")), Word.U.fromValue(rtEnv
				.getField(0, "R")));
		parts[2] = callWithWord(Clos.fromValue(Globals.getGlobal("namePartFrOther")), Word.U.fromValue(rtEnv.getField(
				1, "m")));
		parts[3] = callWithWord(Clos.fromValue(Globals.getGlobal("namePartFrOther")), Word.U.fromValue(rtEnv.getField(
				2, "a")));
		Record partRecord = new Record(RECORD_FORMAT_2);
		partRecord.setField(0, "size", Value.U.fromSInt(4));
		partRecord.setField(1, "values", Value.U.fromArray(parts));
		return callWithBoolAndRecord(Clos.fromValue(Globals.getGlobal("namePartConcat")), false, partRecord);
	}

	private Fn addLevel1Fn = new Fn("C4_addLevel1") {

		public Value ocall(Env env, Value... vals) {
			Word ret = addLevel1(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
			return (Value) ret;
		}
	};

	/* addLevel1 */
	private Word addLevel1(Env localEnv, Word domain, Word hashcode) {
		Word factor = null;
		Word modulus = null;
		int hash = 0;
		EnvRecord rtEnv = localEnv.parent().level();
		Word[] exportsA = new Word[2];
		Word[] exportsB = new Word[2];
		Word[] exportsC = new Word[2];
		Word dispatch = callWithWord(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")), domain);
		hash = callIntWithWord(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(rtEnv.getField(0, "R")));
		Record record28 = new Record(RECORD_FORMAT_3);
		record28.setField(0, "size", Value.U.fromSInt(2));
		record28.setField(1, "nsize", Value.U.fromSInt(2));
		record28.setField(2, "values", (Value) Word.U.fromArray(exportsA));
		Record record29 = new Record(RECORD_FORMAT_3);
		record29.setField(0, "size", Value.U.fromSInt(2));
		record29.setField(1, "nsize", Value.U.fromSInt(2));
		record29.setField(2, "values", (Value) Word.U.fromArray(exportsB));
		Record record30 = new Record(RECORD_FORMAT_3);
		record30.setField(0, "size", Value.U.fromSInt(2));
		record30.setField(1, "nsize", Value.U.fromSInt(2));
		record30.setField(2, "values", (Value) Word.U.fromArray(exportsC));
		callVoidWithWordAndRecords(Clos.fromValue(Globals.getGlobal("domainAddExports!")), domain, record28, record29,
				record30);
		callWithThreeWords(Clos.fromValue(Globals.getGlobal("domainAddDefaults!")), domain, callWithWord(Clos
				.fromValue(Globals.getGlobal("sit_saexcpt_ReducibleModulusExceptionType_379575933")), Word.U
				.fromValue(rtEnv.getField(0, "R"))), dispatch);
		modulus = Word.U.fromValue(rtEnv.getField(1, "m"));
		exportsA[0] = Word.U.fromSInt(781219048);
		exportsB[0] = Word.U.fromSInt(hash);
		exportsC[0] = modulus;
		factor = Word.U.fromValue(rtEnv.getField(2, "a"));
		exportsA[1] = Word.U.fromSInt(432805877);
		exportsB[1] = Word.U.fromSInt(hash);
		exportsC[1] = factor;
		return domain;
	}

	private Fn reducibleModulusExceptionTypeFn = new Fn("C5_ReducibleModulusExceptionType") {

		public Value ocall(Env env, Value... vals) {
			Word ret = reducibleModulusExceptionType(env, Word.U.fromValue(vals[0]));
			return (Value) ret;
		}
	};

	/* ReducibleModulusExceptionType: cached category lookup, building the category on a miss */
	private Word reducibleModulusExceptionType(Env localEnv, Word R) {
		boolean found = false;
		Word result = null;
		Word hitFlag = null;
		localEnv = new Env(new EnvRecord(ENV_FORMAT_1), localEnv);
		EnvRecord localEnvRecord = localEnv.level();
		EnvRecord rtEnv = localEnv.parent().level();
		localEnvRecord.setField(0, "R", (Value) R);
		Word[] slots = new Word[1];
		Record record90 = new Record(RECORD_FORMAT_2);
		record90.setField(0, "size", Value.U.fromSInt(1));
		record90.setField(1, "values", Value.U.fromArray(slots));
		int loc = -1;

		while (true) {
			switch (loc) {
			case -1:
				if (Word.U.fromValue(rtEnv.getField(1, "")) == null) {
					loc = 3;
					continue;
				}
			case 1:
				slots[0] = Word.U.fromValue(localEnvRecord.getField(0, "R"));
				MultiRecord cacheResult = callMultiWithTwoWords(Clos.fromValue(Globals.getGlobal("rtCacheCheck")), Word.U
						.fromValue(rtEnv.getField(1, "")), Word.U.fromRec(record90));
				result = Word.U.fromValue(cacheResult.getField(0, "value"));
				hitFlag = Word.U.fromValue(cacheResult.getField(1, "found"));
				found = hitFlag.toBool();
				if (found) {
					loc = 0;
					continue;
				}
				result = callWithTwoClosAndWord(Clos.fromValue(Globals.getGlobal("categoryMake")), new Clos(localEnv,
						this.categoryFn), new Clos(localEnv, this.defhash0Fn), callWithCharsAndWord(Clos
						.fromValue(Globals.getGlobal("rtSingleParamNameFn")),
						"ReducibleModulusExceptionType\u0000".toCharArray(), Word.U.fromValue(localEnvRecord
								.getField(0, "R"))));
				result = callWithWordsAndWord(Clos.fromValue(Globals.getGlobal("rtCacheAdd")), Word.U.fromValue(rtEnv
						.getField(1, "")), Word.U.fromRec(record90), result);
			case 0:
				return result;
			case 3:
				rtEnv.setField(1, "", (Value) callWithInt(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
				loc = 1;
				continue;
			}
		}
	}

	private Fn defhash0Fn = new Fn("C6_defhash0") {

		public Value ocall(Env env, Value... vals) {
			int ret = defhash0(env);
			return Value.U.fromSInt(ret);
		}
	};

	/* defhash0 */
	private int defhash0(Env localEnv) {
		EnvRecord rtEnv = localEnv.level();
		return foamj.Math.hashCombine(callIntWithWord(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U
				.fromValue(rtEnv.getField(0, "R"))), 304087982);
	}

	private Fn categoryFn = new Fn("C7_ReducibleModulusExceptionType") {

		public Value ocall(Env env, Value... vals) {
			reducibleModulusExceptionTypeBody(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
			return null;
		}
	};

	/* ReducibleModulusExceptionType-body */
	private void reducibleModulusExceptionTypeBody(Env localEnv, Word self, Word dom) {
		int hash = 0;
		EnvRecord rtEnv = localEnv.level();
		Word[] nameSlots = new Word[1];
		Word[] kindSlots = new Word[1];
		Word[] defaultSlots = new Word[1];
		hash = callIntWithWord(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(rtEnv.getField(0, "R")));
		Record record27 = new Record(RECORD_FORMAT_3);
		record27.setField(0, "size", Value.U.fromSInt(1));
		record27.setField(1, "nsize", Value.U.fromSInt(1));
		record27.setField(2, "values", (Value) Word.U.fromArray(nameSlots));
		Record record28 = new Record(RECORD_FORMAT_3);
		record28.setField(0, "size", Value.U.fromSInt(1));
		record28.setField(1, "nsize", Value.U.fromSInt(1));
		record28.setField(2, "values", (Value) Word.U.fromArray(kindSlots));
		Record record29 = new Record(RECORD_FORMAT_3);
		record29.setField(0, "size", Value.U.fromSInt(1));
		record29.setField(1, "nsize", Value.U.fromSInt(1));
		record29.setField(2, "values", (Value) Word.U.fromArray(defaultSlots));
		callVoidWithWordAndRecords(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), self, record27, record28,
				record29);
		nameSlots[0] = Word.U.fromSInt(51482908);
		kindSlots[0] = Word.U.fromSInt(foamj.Math.hashCombine(hash, 304087982));
		defaultSlots[0] = dom;
	}

	/***************************************************************************
	 ** Generic
	 **************************************************************************/

	private static Word callWithCharsAndWord(Clos _0, char[] _1, Word _2) {
		Value result = _0.call(new Value[] { Value.U.fromArray(_1), (Value) _2 });
		return Word.U.fromValue(result);
	}

	private static Word callWithTwoClosAndWord(Clos _0, Clos _1, Clos _2, Word _3) {
		Value result = _0.call(new Value[] { _1, _2, (Value) _3 });
		return Word.U.fromValue(result);
	}

	private static void callVoidWithWordAndRecords(Clos _0, Word _1, Record _2, Record _3, Record _4) {
		_0.call(new Value[] { (Value) _1, _2, _3, _4 });
	}

	private static Word callWithChars(Clos _0, char[] _1) {
		Value result = _0.call(new Value[] { Value.U.fromArray(_1) });
		return Word.U.fromValue(result);
	}

	private static Word callWithWord(Clos _0, Word _1) {
		Value result = _0.call(new Value[] { (Value) _1 });
		return Word.U.fromValue(result);
	}

	private static Word callWithBoolAndRecord(Clos _0, boolean _1, Record _2) {
		Value result = _0.call(new Value[] { Value.U.fromBool(_1), _2 });
		return Word.U.fromValue(result);
	}

	private static Word callWithWordAndClos(Clos _0, Word _1, Clos _2) {
		Value result = _0.call(new Value[] { (Value) _1, _2 });
		return Word.U.fromValue(result);
	}

	private static int callIntWithWord(Clos _0, Word _1) {
		Value result = _0.call(new Value[] { (Value) _1 });
		return result.toSInt();
	}

	private static Word callWithWordAndInt(Clos _0, Word _1, int _2) {
		Value result = _0.call(new Value[] { (Value) _1, Value.U.fromSInt(_2) });
		return Word.U.fromValue(result);
	}

	private static MultiRecord callMultiWithTwoWords(Clos _0, Word _1, Word _2) {
		Value result = _0.call(new Value[] { (Value) _1, (Value) _2 });
		return result.toMulti();
	}

	private static Word callWithClos(Clos _0, Clos _1) {
		Value result = _0.call(new Value[] { _1 });
		return Word.U.fromValue(result);
	}

	private static Word callWithWordsAndWord(Clos _0, Word _1, Word _2, Word _3) {
		Value result = _0.call(new Value[] { (Value) _1, (Value) _2, (Value) _3 });
		return Word.U.fromValue(result);
	}

	private static Word callWithThreeWords(Clos _0, Word _1, Word _2, Word _3) {
		Value result = _0.call(new Value[] { (Value) _1, (Value) _2, (Value) _3 });
		return Word.U.fromValue(result);
	}

	private static Word callWithInt(Clos _0, int _1) {
		Value result = _0.call(new Value[] { Value.U.fromSInt(_1) });
		return Word.U.fromValue(result);
	}

	private static void callVoid(Clos _0) {
		_0.call(new Value[] {});
	}

	private static void callVoidWithTwoWords(Clos _0, Word _1, Word _2) {
		_0.call(new Value[] { (Value) _1, (Value) _2 });
	}

}
