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

public class sit_prfcat implements FoamClass {

	static private Format FORMAT_5 = new Format(3);

	static private Format FORMAT_6 = new Format(2);

	static private Format FORMAT_7 = new Format(4);

	static private Format FORMAT_8 = new Format(10);

	static private Format FORMAT_9 = new Format(2);

	static private Format FORMAT_10 = new Format(11);

	static private Format FORMAT_11 = new Format(1);

	static private Format FORMAT_12 = new Format(2);

	static private Format FORMAT_13 = new Format(2);

	static private Format FORMAT_14 = new Format(6);

	static private Format FORMAT_15 = new Format(3);

	static private Format FORMAT_16 = new Format(6);

	static private Format FORMAT_17 = new Format(3);

	private Clos sit_prfcat_init;

	private Clos runtime_init;

	private Clos sit_fring_init;

	private Clos sit_upfactp_init;

	private Clos sit_prfcat0_init;

	private FoamContext ctxt;

	public sit_prfcat(FoamContext ctxt) {

		this.ctxt = ctxt;
		sit_prfcat_init = new Clos(null, sitPrfcatBodyFn);
		runtime_init = ctxt.createLoadFn("runtime");
		sit_fring_init = ctxt.createLoadFn("sit_fring");
		sit_upfactp_init = ctxt.createLoadFn("sit_upfactp");
		sit_prfcat0_init = ctxt.createLoadFn("sit_prfcat0");

	}

	public void run() {
		sit_prfcat_init.getProg().ocall(sit_prfcat_init.getEnv(),
				       new Value[] {});
	}

	private Fn sitPrfcatBodyFn = new Fn("C0_sit__prfcat") {

		public Value ocall(Env env, Value... vals) {
			sitPrfcatBody(env);
			return null;
		}
	};

	private void sitPrfcatBody(Env outer) {
		Clos prfcat0Loader = null;
		Clos fringLoader = null;
		Clos upfactpLoader = null;

		Env senv = new Env(new EnvRecord(FORMAT_16), outer);
		EnvRecord tmpUp1Mem = senv.level();
		ccall_Xx(runtime_init);
		Globals.setGlobal("sit_prfcat", Clos.fromValue(Globals
				.getGlobal("noOperation")));
		prfcat0Loader = new Clos(senv,
				C29_sit__prfcat0_MINUS_init);
		fringLoader = new Clos(senv,
				C27_sit__fring_MINUS_init);
		upfactpLoader = new Clos(senv,
				C28_sit__upfactp_MINUS_init);

		tmpUp1Mem.setField(3, "", Value.U.fromBool(false));
		tmpUp1Mem.setField(4, "", Value.U.fromBool(false));
		tmpUp1Mem.setField(5, "", Value.U.fromBool(false));

		Word[] tmpArr1 = new Word[5];
		Word[] tmpArr2 = new Word[5];
		tmpArr1[0] = Word.U.fromSInt(432805877);
		tmpArr2[0] = Word.U.fromArray(new String("factor\u0000")
				.toCharArray());
		tmpArr1[1] = Word.U.fromSInt(886852337);
		tmpArr2[1] = Word.U.fromArray(new String("integerRoots\u0000")
				.toCharArray());
		tmpArr1[2] = Word.U.fromSInt(303582852);
		tmpArr2[2] = Word.U.fromArray(new String("rootsSqfr\u0000")
				.toCharArray());
		tmpArr1[3] = Word.U.fromSInt(174039620);
		tmpArr2[3] = Word.U.fromArray(new String("roots\u0000").toCharArray());
		tmpArr1[4] = Word.U.fromSInt(42472646);
		tmpArr2[4] = Word.U.fromArray(new String("rationalRoots\u0000")
				.toCharArray());
		Record tmpRec2 = new Record(FORMAT_5);
		tmpRec2.setField(0, "size", Value.U.fromSInt(5));
		tmpRec2.setField(1, "nsize", Value.U.fromSInt(5));
		tmpRec2.setField(2, "values", (Value) Word.U.fromArray(tmpArr1));
		Record tmpRec3 = new Record(FORMAT_5);
		tmpRec3.setField(0, "size", Value.U.fromSInt(5));
		tmpRec3.setField(1, "nsize", Value.U.fromSInt(5));
		tmpRec3.setField(2, "values", (Value) Word.U.fromArray(tmpArr2));
		ccall_XxWW(Clos.fromValue(Globals.getGlobal("rtAddStrings")), Word.U
				.fromRec(tmpRec2), Word.U.fromRec(tmpRec3));
		tmpUp1Mem.setField(0, "PrimeFieldCategory0", (Value) ccall_WxCI(Clos
				.fromValue(Globals.getGlobal("rtLazyCatFrInit")),
				prfcat0Loader, 0));
		tmpUp1Mem.setField(1, "FactorizationRing", (Value) ccall_WxCI(Clos
				.fromValue(Globals.getGlobal("rtLazyCatFrInit")),
				fringLoader, 0));
		tmpUp1Mem.setField(2, "PrimeFieldUnivariateFactorizer", ccall_CxW(Clos
				.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
				ccall_WxCI(Clos.fromValue(Globals
						.getGlobal("rtDelayedInit!")),
						upfactpLoader, 0)));
		Globals.setGlobal(
				"sit_prfcat_PrimeFieldCategory_803120925",
				(Value) ccall_WxCCW(
						Clos.fromValue(Globals.getGlobal("categoryMake")),
						new Clos(senv, C1_PrimeFieldCategory),
						ccall_CxI(Clos.fromValue(Globals
								.getGlobal("rtConstSIntFn")), 212853889),
						ccall_WxA(Clos.fromValue(Globals
								.getGlobal("rtConstNameFn")),
								"PrimeFieldCategory\u0000".toCharArray())));
	}

	private Fn C1_PrimeFieldCategory = new Fn("C1_PrimeFieldCategory") {

		public Value ocall(Env env, Value... vals) {
			c1_PrimeFieldCategory(env, Word.U.fromValue(vals[0]),
					Word.U.fromValue(vals[1]));
			return null;
		}
	};

	private void c1_PrimeFieldCategory(Env outer, Word p0_self,
			Word p1_dom) {
		int integerRootsHash = 0;
		int rootsHash = 0;
		int rootsSqfrHash = 0;
		int factorHash = 0;
		int liftHash = 0;
		Clos factorFn = null;
		Clos integerRootsFn = null;
		Clos rootsSqfrFn = null;
		Clos rootsFn = null;
		Clos rationalRootsFn = null;
		Env senv = new Env(new EnvRecord(FORMAT_14), outer);
		EnvRecord tmpUp1Mem = senv.level();
		EnvRecord tmpUpMem = outer.level();
		Word[] tmpArr3 = new Word[6];
		Word[] tmpArr4 = new Word[6];
		Word[] tmpArr5 = new Word[6];
		tmpUp1Mem.setField(0, "%", (Value) p1_dom);
		tmpUp1Mem.setField(5, "", Value.U.fromSInt(ccall_IxW(Clos
				.fromValue(Globals.getGlobal("domainHash!")), Word.U
				.fromValue(tmpUp1Mem.getField(0, "%")))));
		Word[] tmpArr6 = new Word[2];
		rationalRootsFn = new Clos(senv, C2_rationalRoots);
		tmpUp1Mem.setField(3, "ratroot", new Clos(senv, C3_ratroot));
		rootsFn = new Clos(senv, C4_roots);
		rootsSqfrFn = new Clos(senv, C6_rootsSqfr);
		integerRootsFn = new Clos(senv, C13_integerRoots);
		factorFn = new Clos(senv, C20_factor);
		int selfHash1 = foamj.Math.hashCombine(
				tmpUp1Mem.getField(5, "").toSInt(), 161835414);
		int selfHash2 = foamj.Math.hashCombine(
				selfHash1, 51489085);
		int sharedHash = foamj.Math.hashCombine(
				32236, selfHash2);
		integerRootsHash = foamj.Math.hashCombine(454252076,
				sharedHash);
		int rootsBaseHash = foamj.Math.hashCombine(
				tmpUp1Mem.getField(5, "").toSInt(), 341767781);
		rootsHash = foamj.Math
				.hashCombine(
						foamj.Math.hashCombine(
								foamj.Math.hashCombine(
										rootsBaseHash,
										83976792), 606866838),
						sharedHash);
		rootsSqfrHash = foamj.Math.hashCombine(
				foamj.Math.hashCombine(foamj.Math.hashCombine(
						tmpUp1Mem.getField(5, "").toSInt(), 83976792),
						606866838), sharedHash);
		factorHash = foamj.Math.hashCombine(
				foamj.Math.hashCombine(121588353, foamj.Math.hashCombine(
						tmpUp1Mem.getField(5, "").toSInt(), 606866838)),
				sharedHash);
		liftHash = foamj.Math.hashCombine(
				857429164,
				foamj.Math.hashCombine(32236, foamj.Math.hashCombine(
						tmpUp1Mem.getField(5, "").toSInt(), 51489085)));
		Record tmpRec4 = new Record(FORMAT_5);
		tmpRec4.setField(0, "size", Value.U.fromSInt(6));
		tmpRec4.setField(1, "nsize", Value.U.fromSInt(6));
		tmpRec4.setField(2, "values", (Value) Word.U.fromArray(tmpArr3));
		Record tmpRec5 = new Record(FORMAT_5);
		tmpRec5.setField(0, "size", Value.U.fromSInt(6));
		tmpRec5.setField(1, "nsize", Value.U.fromSInt(6));
		tmpRec5.setField(2, "values", (Value) Word.U.fromArray(tmpArr4));
		Record tmpRec6 = new Record(FORMAT_5);
		tmpRec6.setField(0, "size", Value.U.fromSInt(6));
		tmpRec6.setField(1, "nsize", Value.U.fromSInt(6));
		tmpRec6.setField(2, "values", (Value) Word.U.fromArray(tmpArr5));
		ccall_XxWRRR(Clos.fromValue(Globals
				.getGlobal("categoryAddExports!")), p0_self,
				tmpRec4, tmpRec5, tmpRec6);
		tmpArr3[0] = Word.U.fromSInt(51482908);
		tmpArr4[0] = Word.U.fromSInt(212853889);
		tmpArr5[0] = Word.U.fromValue(tmpUp1Mem.getField(0, "%"));
		tmpArr6[0] = Word.U.fromValue(tmpUpMem.getField(0,
				"PrimeFieldCategory0"));
		tmpArr6[1] = Word.U.fromValue(tmpUpMem.getField(1,
				"FactorizationRing"));
		Record tmpRec7 = new Record(FORMAT_5);
		tmpRec7.setField(0, "size", Value.U.fromSInt(2));
		tmpRec7.setField(1, "nsize", Value.U.fromSInt(2));
		tmpRec7.setField(2, "values", (Value) Word.U.fromArray(tmpArr6));
		ccall_WxWRW(Clos.fromValue(Globals
				.getGlobal("categoryAddParents!")), p0_self, tmpRec7,
				Word.U.fromValue(tmpUp1Mem.getField(0, "%")));
		tmpArr3[1] = Word.U.fromSInt(42472646);
		tmpArr4[1] = Word.U.fromSInt(integerRootsHash);
		tmpArr5[1] = Word.U.fromClos(rationalRootsFn);
		tmpArr3[2] = Word.U.fromSInt(174039620);
		tmpArr4[2] = Word.U.fromSInt(rootsHash);
		tmpArr5[2] = Word.U.fromClos(rootsFn);
		tmpArr3[3] = Word.U.fromSInt(303582852);
		tmpArr4[3] = Word.U.fromSInt(rootsSqfrHash);
		tmpArr5[3] = Word.U.fromClos(rootsSqfrFn);
		tmpArr3[4] = Word.U.fromSInt(886852337);
		tmpArr4[4] = Word.U.fromSInt(integerRootsHash);
		tmpArr5[4] = Word.U.fromClos(integerRootsFn);
		tmpArr3[5] = Word.U.fromSInt(432805877);
		tmpArr4[5] = Word.U.fromSInt(factorHash);
		tmpArr5[5] = Word.U.fromClos(factorFn);
		tmpUp1Mem
				.setField(
						1,
						"integerRoots",
						c22_lazyFnGetter(
								outer,
								ccall_WxWII(Clos.fromValue(Globals
										.getGlobal("rtDelayedGetExport!")),
										Word.U.fromValue(tmpUp1Mem.getField(
												0, "%")), 886852337,
										integerRootsHash)));
		tmpUp1Mem
				.setField(
						2,
						"roots",
						c22_lazyFnGetter(
								outer,
								ccall_WxWII(Clos.fromValue(Globals
										.getGlobal("rtDelayedGetExport!")),
										Word.U.fromValue(tmpUp1Mem.getField(
												0, "%")), 174039620,
										rootsHash)));
		tmpUp1Mem
				.setField(
						4,
						"lift",
						ccall_CxW(
								Clos
										.fromValue(Globals
												.getGlobal("stdGetWordRetWord0")),
								ccall_WxWII(Clos.fromValue(Globals
										.getGlobal("rtDelayedGetExport!")),
										Word.U.fromValue(tmpUp1Mem.getField(
												0, "%")), 683165523,
										liftHash)));
	}

	private Fn C2_rationalRoots = new Fn("C2_rationalRoots") {

		public Value ocall(Env env, Value... vals) {
			Clos ret = c2_rationalRoots(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};

	private Clos c2_rationalRoots(Env outer, Word p0_P) {
		EnvRecord tmpUpMem = outer.level();
		return (Clos) ccall_WxW(Clos.fromValue(tmpUpMem
				.getField(1, "integerRoots")), p0_P);
	}

	private Fn C3_ratroot = new Fn("C3_ratroot") {

		public Value ocall(Env env, Value... vals) {
			Word ret = c3_ratroot(env, Word.U.fromValue(vals[0]));
			return (Value) ret;
		}
	};

	private Word c3_ratroot(Env outer, Word p0_r) {
		EnvRecord tmpUpMem = outer.level();
		Word lifted = ccall_WxW(Clos.fromValue(tmpUpMem
				.getField(4, "lift")), Word.U.fromValue(((Record) p0_r)
				.getField(0, "num")));
		Record retval = new Record(FORMAT_17);
		retval.setField(0, "num", (Value) lifted);
		retval.setField(1, "den", (Value) Word.U.fromBInt(BigInteger.ONE));
		retval.setField(2, "mult", (Value) Word.U.fromValue(((Record) p0_r).getField(
				2, "mult")));
		return Word.U.fromRec(retval);
	}

	private Fn C4_roots = new Fn("C4_roots") {

		public Value ocall(Env env, Value... vals) {
			Clos ret = c4_roots(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};

	private Clos c4_roots(Env outer, Word p0_P) {
		int deps = 0;
		Env envP = outer.parent();
		Env senv = new Env(new EnvRecord(FORMAT_6), outer);
		EnvRecord tmpUp1Mem = senv.level();
		EnvRecord tmpUpMem = outer.level();
		EnvRecord tmpUpMemP = envP.level();
		int rootsBaseHash = foamj.Math.hashCombine(
				tmpUpMem.getField(5, "").toSInt(), 341767781);
		deps = foamj
				.Math
				.hashCombine(
						foamj
								.Math
								.hashCombine(
										rootsBaseHash,
										83976792),
						foamj
								.Math
								.hashCombine(
										32236,
										foamj
												.Math
												.hashCombine(
														740244383,
														foamj
																.Math
																.hashCombine(
																		ccall_IxW(
																				Clos
																						.fromValue(Globals
																								.getGlobal("domainHash!")),
																				p0_P),
																		51489085))));
		tmpUp1Mem.setField(1, "dom", (Value) ccall_WxWW(Clos.fromValue(tmpUpMemP
				.getField(2, "PrimeFieldUnivariateFactorizer")), Word.U
				.fromValue(tmpUpMem.getField(0, "%")), p0_P));
		tmpUp1Mem.setField(0, "roots", c25_lazyFnGetter(envP, ccall_WxWII(Clos
				.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U
				.fromValue(tmpUp1Mem.getField(1, "dom")), 174039620, deps)));
		return new Clos(senv, C5_roots);
	}

	private Fn C5_roots = new Fn("C5_roots") {

		public Value ocall(Env env, Value... vals) {
			Clos ret = c5_roots(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};

	private Clos c5_roots(Env outer, Word p0_p) {
		EnvRecord tmpUpMem = outer.level();
		return (Clos) ccall_WxWW(Clos.fromValue(tmpUpMem.getField(0, "roots")),
				p0_p, Word.U.fromBool(false));
	}

	private Fn C6_rootsSqfr = new Fn("C6_rootsSqfr") {

		public Value ocall(Env env, Value... vals) {
			Clos ret = c6_rootsSqfr(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};

	private Clos c6_rootsSqfr(Env outer, Word p0_P) {
		int deps = 0;
		Env envP = outer.parent();
		Env senv = new Env(new EnvRecord(FORMAT_9), outer);
		EnvRecord tmpUp1Mem = senv.level();
		EnvRecord tmpUpMem = outer.level();
		EnvRecord tmpUpMemP = envP.level();
		int rootsBaseHash = foamj.Math.hashCombine(
				tmpUpMem.getField(5, "").toSInt(), 341767781);
		deps = foamj
				.Math
				.hashCombine(
						foamj
								.Math
								.hashCombine(
										rootsBaseHash,
										83976792),
						foamj
								.Math
								.hashCombine(
										32236,
										foamj
												.Math
												.hashCombine(
														740244383,
														foamj
																.Math
																.hashCombine(
																		ccall_IxW(
																				Clos
																						.fromValue(Globals
																								.getGlobal("domainHash!")),
																				p0_P),
																		51489085))));
		tmpUp1Mem.setField(1, "dom", (Value) ccall_WxWW(Clos.fromValue(tmpUpMemP
				.getField(2, "PrimeFieldUnivariateFactorizer")), Word.U
				.fromValue(tmpUpMem.getField(0, "%")), p0_P));
		tmpUp1Mem.setField(0, "roots", c25_lazyFnGetter(envP, ccall_WxWII(Clos
				.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U
				.fromValue(tmpUp1Mem.getField(1, "dom")), 174039620, deps)));
		return new Clos(senv, C7_rootsSqfr);
	}

	private Fn C7_rootsSqfr = new Fn("C7_rootsSqfr") {

		public Value ocall(Env env, Value... vals) {
			Clos ret = c7_rootsSqfr(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};

	private Clos c7_rootsSqfr(Env outer, Word p0_p) {
		Env senv = new Env(new EnvRecord(FORMAT_8), outer);
		EnvRecord tmpUp1Mem = senv.level();
		tmpUp1Mem.setField(0, "p", (Value) p0_p);
		tmpUp1Mem.setField(1, "", Value.U.fromBool(false));
		tmpUp1Mem.setField(7, "", Value.U.fromSInt(0));
		return new Clos(senv, C8_generBaseFn);
	}

	private Fn C8_generBaseFn = new Fn("C8_generBaseFn") {

		public Value ocall(Env env, Value... vals) {
			MultiRecord ret = c8_generBaseFn(env);
			return ret;
		}
	};

	private MultiRecord c8_generBaseFn(Env outer) {
		MultiRecord retval = null;

		Env senv = new Env(null, outer);
		retval = new MultiRecord(FORMAT_7);
		retval.setField(0, "done?", new Clos(senv, C10_generDone_QMARK_));
		retval.setField(1, "step!", new Clos(senv, C9_generStepper));
		retval.setField(2, "value", new Clos(senv, C11_generValue));
		retval.setField(3, "bound", new Clos(senv, C12_generBound));
		return retval;
	}

	private Fn C9_generStepper = new Fn("C9_generStepper") {

		public Value ocall(Env env, Value... vals) {
			c9_generStepper(env);
			return null;
		}
	};

	private void c9_generStepper(Env outer) {
		Record rootRec = null;
		Word rootNum = null;
		Clos doneFn = null;
		Clos stepFn = null;
		Clos valueFn = null;
		Clos boundFn = null;
		Env envP = outer.parent();
		Env envPP = envP.parent();
		EnvRecord tmpUpMemP = envP.level();
		EnvRecord tmpUpMemPP = envPP.level();
		int ipc = -1;
		while (true) {
			switch (ipc) {
			case -1:
				// state 0 on the first step: open the inner roots generator
				ipc = tmpUpMemP.getField(7, "").toSInt() == 0 ? 0 : 1;
				continue;
			case 0:
				{
					tmpUpMemP.setField(6, "", Value.U.fromBool(false));
					MultiRecord rootGen = ccall_CCCCx(
							(Clos) ccall_WxWW(Clos.fromValue(tmpUpMemPP
							.getField(0, "roots"
							)), Word.U.fromValue(tmpUpMemP.getField(0, "p")),
					Word.U.fromBool(true)));
					doneFn = Clos.fromValue(rootGen.getField(0, "done?"));
					stepFn = Clos.fromValue(rootGen.getField(1, "step!"));
					valueFn = Clos.fromValue(rootGen.getField(2, "value"));
					boundFn = Clos.fromValue(rootGen.getField(3, "bound"));
					tmpUpMemP.setField(1, "", Value.U.fromBool(true));
					tmpUpMemP.setField(2, "", doneFn);
					tmpUpMemP.setField(3, "", stepFn);
					tmpUpMemP.setField(4, "", valueFn);
					tmpUpMemP.setField(5, "", boundFn);
					break;
				}
			case 1:
				break;
			case 2:
				tmpUpMemP.setField(6, "", Value.U.fromBool(true));
				return;
			default:
				continue;
			}
			ccall_Xx(Clos.fromValue(tmpUpMemP.getField(3, "")));
			if (!ccall_Wx(Clos.fromValue(tmpUpMemP.getField(2, ""))).toBool()) {
				break;
			}
			ipc = 2;
		}
		tmpUpMemP.setField(9, "r", (Value) ccall_Wx(Clos.fromValue(tmpUpMemP.getField(4, ""))));
		tmpUpMemP.setField(7, "", Value.U.fromSInt(1));
		rootRec = (Record) Word.U.fromValue(
				tmpUpMemP.getField(9, "r"));
		rootNum = Word.U.fromValue(rootRec.getField(0, "num"));
		tmpUpMemP.setField(8, "", (Value) rootNum);
	}

	private Fn C10_generDone_QMARK_ = new Fn("C10_generDone_QMARK_") {

		public Value ocall(Env env, Value... vals) {
			boolean ret = c10_generDone_QMARK_(env);
			return Value.U.fromBool(ret);
		}
	};

	private boolean c10_generDone_QMARK_(Env outer) {
		Env envP = outer.parent();
		EnvRecord tmpUpMemP = envP.level();
		return tmpUpMemP.getField(6, "").toBool();
	}

	private Fn C11_generValue = new Fn("C11_generValue") {

		public Value ocall(Env env, Value... vals) {
			Word ret = c11_generValue(env);
			return (Value) ret;
		}
	};

	private Word c11_generValue(Env outer) {
		Env envP = outer.parent();
		EnvRecord tmpUpMemP = envP.level();
		return Word.U.fromValue(tmpUpMemP.getField(8, ""));
	}

	private Fn C12_generBound = new Fn("C12_generBound") {

		public Value ocall(Env env, Value... vals) {
			int ret = c12_generBound(env);
			return Value.U.fromSInt(ret);
		}
	};

	private int c12_generBound(Env outer) {
		int retval = 0;
		int innerBound = 0;
		Env envP = outer.parent();
		EnvRecord tmpUpMemP = envP.level();
		int ipc = -1;
		while (true) {
			switch (ipc) {
			case -1:
				if (tmpUpMemP.getField(1, "").toBool()) {
					ipc = 3;
					continue;
				}

				// fall through
			case 0:
				retval = -1;
				break;
			case 1:
				break;
			case 3:
				innerBound = ccall_Ix(Clos.fromValue(tmpUpMemP.getField(5, "")));
				if (innerBound < 0) {
					ipc = 0;
					continue;
				}
				retval = innerBound;
				ipc = 1;
				continue;
			default:
				continue;
			}
			return retval;
		}
	}

	private Fn C13_integerRoots = new Fn("C13_integerRoots") {

		public Value ocall(Env env, Value... vals) {
			Clos ret = c13_integerRoots(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};

	private Clos c13_integerRoots(Env outer, Word p0_P) {
		Env senv = new Env(new EnvRecord(FORMAT_11), outer);
		EnvRecord tmpUp1Mem = senv.level();
		EnvRecord tmpUpMem = outer.level();
		tmpUp1Mem.setField(0, "rootP", (Clos) ccall_WxW(Clos.fromValue(tmpUpMem
				.getField(2, "roots")), p0_P));
		return new Clos(senv, C14_integerRoots);
	}

	private Fn C14_integerRoots = new Fn("C14_integerRoots") {

		public Value ocall(Env env, Value... vals) {
			Clos ret = c14_integerRoots(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};

	private Clos c14_integerRoots(Env outer, Word p0_p) {
		Env senv = new Env(new EnvRecord(FORMAT_10), outer);
		EnvRecord tmpUp1Mem = senv.level();
		tmpUp1Mem.setField(0, "p", (Value) p0_p);
		tmpUp1Mem.setField(1, "", Value.U.fromBool(false));
		tmpUp1Mem.setField(7, "", Value.U.fromSInt(0));
		return new Clos(senv, C15_generBaseFn);
	}

	private Fn C15_generBaseFn = new Fn("C15_generBaseFn") {

		public Value ocall(Env env, Value... vals) {
			MultiRecord ret = c15_generBaseFn(env);
			return ret;
		}
	};

	private MultiRecord c15_generBaseFn(Env outer) {
		MultiRecord retval = null;

		Env senv = new Env(null, outer);
		retval = new MultiRecord(FORMAT_7);
		retval.setField(0, "done?", new Clos(senv, C17_generDone_QMARK_));
		retval.setField(1, "step!", new Clos(senv, C16_generStepper));
		retval.setField(2, "value", new Clos(senv, C18_generValue));
		retval.setField(3, "bound", new Clos(senv, C19_generBound));
		return retval;
	}

	private Fn C16_generStepper = new Fn("C16_generStepper") {

		public Value ocall(Env env, Value... vals) {
			c16_generStepper(env);
			return null;
		}
	};

	private void c16_generStepper(Env outer) {
		Record rootRec = null;
		Clos doneFn = null;
		Clos stepFn = null;
		Clos valueFn = null;
		Clos boundFn = null;
		Env envP = outer.parent();
		Env envPP = envP.parent();
		Env envPPP = envPP.parent();
		EnvRecord tmpUpMemP = envP.level();
		EnvRecord tmpUpMemPP = envPP.level();
		EnvRecord tmpUpMemPPP = envPPP.level();
		int ipc = -1;
		while (true) {
			switch (ipc) {
			case -1:
				// state 0 on the first step: open the inner roots generator
				ipc = tmpUpMemP.getField(7, "").toSInt() == 0 ? 0 : 1;
				continue;
			case 0:
				{
					tmpUpMemP.setField(6, "", Value.U.fromBool(false));
					MultiRecord rootGen = ccall_CCCCx(
							(Clos) ccall_WxW(Clos.fromValue(tmpUpMemPP
							.getField(0, "rootP"
							)), Word.U.fromValue(tmpUpMemP.getField(0, "p"))));
					doneFn = Clos.fromValue(rootGen.getField(0, "done?"));
					stepFn = Clos.fromValue(rootGen.getField(1, "step!"));
					valueFn = Clos.fromValue(rootGen.getField(2, "value"));
					boundFn = Clos.fromValue(rootGen.getField(3, "bound"));
					tmpUpMemP.setField(1, "", Value.U.fromBool(true));
					tmpUpMemP.setField(2, "", doneFn);
					tmpUpMemP.setField(3, "", stepFn);
					tmpUpMemP.setField(4, "", valueFn);
					tmpUpMemP.setField(5, "", boundFn);
					break;
				}
			case 1:
				break;
			case 2:
				tmpUpMemP.setField(6, "", Value.U.fromBool(true));
				return;
			default:
				continue;
			}
			ccall_Xx(Clos.fromValue(tmpUpMemP.getField(3, "")));
			if (!ccall_Wx(Clos.fromValue(tmpUpMemP.getField(2, ""))).toBool()) {
				break;
			}
			ipc = 2;
		}
		tmpUpMemP.setField(9, "r", (Value) ccall_Wx(Clos.fromValue(tmpUpMemP.getField(4, ""))));
		tmpUpMemP.setField(7, "", Value.U.fromSInt(1));
		Clos.fromValue(tmpUpMemPPP.getField(3, "ratroot"))
				.getEnv()
				.ensure();
		tmpUpMemP.setField(10, "10", Clos.fromValue(tmpUpMemPPP.getField(3, "ratroot")).getEnv());
		rootRec = (Record) Word.U.fromValue(tmpUpMemP.getField(9, "r"));
		Word lifted = ccall_WxW(Clos.fromValue(tmpUpMemP.getField(10, "10").toEnv().level().getField(4, "lift")), 
				Word.U.fromValue(rootRec.getField(0, "num")));
		Record retval = new Record(FORMAT_17);
		retval.setField(0, "num", (Value) lifted);
		retval.setField(1, "den", (Value) Word.U.fromBInt(BigInteger.ONE));
		retval.setField(2, "mult", (Value) Word.U.fromValue(rootRec.getField(2, "mult")));

		tmpUpMemP.setField(8, "", (Value) Word.U.fromRec(retval));
	}

	private Fn C17_generDone_QMARK_ = new Fn("C17_generDone_QMARK_") {

		public Value ocall(Env env, Value... vals) {
			boolean ret = c17_generDone_QMARK_(env);
			return Value.U.fromBool(ret);
		}
	};

	private boolean c17_generDone_QMARK_(Env outer) {
		Env envP = outer.parent();
		EnvRecord tmpUpMemP = envP.level();
		return tmpUpMemP.getField(6, "").toBool();
	}

	private Fn C18_generValue = new Fn("C18_generValue") {

		public Value ocall(Env env, Value... vals) {
			Word ret = c18_generValue(env);
			return (Value) ret;
		}
	};

	private Word c18_generValue(Env outer) {
		Env envP = outer.parent();
		EnvRecord tmpUpMemP = envP.level();
		return Word.U.fromValue(tmpUpMemP.getField(8, ""));
	}

	private Fn C19_generBound = new Fn("C19_generBound") {

		public Value ocall(Env env, Value... vals) {
			int ret = c19_generBound(env);
			return Value.U.fromSInt(ret);
		}
	};

	private int c19_generBound(Env outer) {
		int retval = 0;
		int innerBound = 0;
		Env envP = outer.parent();
		EnvRecord tmpUpMemP = envP.level();
		int ipc = -1;
		while (true) {
			switch (ipc) {
			case -1:
				if (tmpUpMemP.getField(1, "").toBool()) {
					ipc = 3;
					continue;
				}

				// fall through
			case 0:
				retval = -1;
				break;
			case 1:
				break;
			case 3:
				innerBound = ccall_Ix(Clos.fromValue(tmpUpMemP.getField(5, "")));
				if (innerBound < 0) {
					ipc = 0;
					continue;
				}
				retval = innerBound;
				ipc = 1;
				continue;
			default:
				continue;
			}
			return retval;
		}
	}

	private Fn C20_factor = new Fn("C20_factor") {

		public Value ocall(Env env, Value... vals) {
			Clos ret = c20_factor(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};

	private Clos c20_factor(Env outer, Word p0_P) {
		int deps = 0;
		Env envP = outer.parent();
		Env senv = new Env(new EnvRecord(FORMAT_13), outer);
		EnvRecord tmpUp1Mem = senv.level();
		EnvRecord tmpUpMem = outer.level();
		EnvRecord tmpUpMemP = envP.level();
		int factorBaseHash = foamj.Math.hashCombine(
				ccall_IxW(Clos
						.fromValue(Globals.getGlobal("domainHash!")), p0_P),
				162325184);
		deps = foamj
				.Math
				.hashCombine(
						factorBaseHash,
						foamj
								.Math
								.hashCombine(
										tmpUpMem.getField(5, "").toSInt(),
										foamj
												.Math
												.hashCombine(
														32236,
														foamj
																.Math
																.hashCombine(
																		ccall_IxW(
																				Clos
																						.fromValue(Globals
																								.getGlobal("domainHash!")),
																				p0_P),
																		51489085))));
		tmpUp1Mem.setField(1, "dom", (Value) ccall_WxWW(Clos.fromValue(tmpUpMemP
				.getField(2, "PrimeFieldUnivariateFactorizer")), Word.U
				.fromValue(tmpUpMem.getField(0, "%")), p0_P));
		tmpUp1Mem
				.setField(
						0,
						"factor",
						ccall_CxW(
								Clos
										.fromValue(Globals
												.getGlobal("stdGetWordRetNOp2")),
								ccall_WxWII(
										Clos
												.fromValue(Globals
														.getGlobal("rtDelayedGetExport!")),
										Word.U.fromValue(tmpUp1Mem.getField(1,
												"dom")), 432805877, deps)));
		return new Clos(senv, C21_factor);
	}

	private Fn C21_factor = new Fn("C21_factor") {

		public Value ocall(Env env, Value... vals) {
			MultiRecord ret = c21_factor(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};

	private MultiRecord c21_factor(Env outer, Word p0_p) {
		MultiRecord retval = null;
		Word part0 = null;
		Word part1 = null;
		EnvRecord tmpUpMem = outer.level();
		retval = ccall_WWxW(
				Clos.fromValue(tmpUpMem.getField(0, "factor")),
				p0_p);
		part0 = Word.U.fromValue(retval.getField(0, ""));
		part1 = Word.U.fromValue(retval.getField(1, ""));
		retval = new MultiRecord(FORMAT_12);
		retval.setField(0, "", (Value) part0);
		retval.setField(1, "", (Value) part1);
		return retval;
	}

	private Fn C22_lazyFnGetter = new Fn("C22_lazyFnGetter") {

		public Value ocall(Env env, Value... vals) {
			Clos ret = c22_lazyFnGetter(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};

	private Clos c22_lazyFnGetter(Env outer, Word p0_init) {
		Env senv = new Env(new EnvRecord(FORMAT_15), outer);
		EnvRecord tmpUp1Mem = senv.level();
		tmpUp1Mem.setField(0, "getter", (Clos) p0_init);
		tmpUp1Mem.setField(1, "flag", Value.U.fromBool(false));
		tmpUp1Mem.setField(2, "self", new Clos(senv, C23_lazyGetter));
		senv.setInfo(Word.U.fromClos(new Clos(senv, C24_lazyGetter2)));
		return Clos.fromValue(tmpUp1Mem.getField(2, "self"));
	}

	private Fn C23_lazyGetter = new Fn("C23_lazyGetter") {

		public Value ocall(Env env, Value... vals) {
			Clos ret = c23_lazyGetter(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};

	private Clos c23_lazyGetter(Env outer, Word p0_a) {
		Clos loaded = null;
		EnvRecord tmpUpMem = outer.level();
		int ipc = -1;
		while (true) {
			switch (ipc) {
			case -1:
				if (tmpUpMem.getField(1, "flag").toBool()) {
					ipc = 0;
					continue;
				}
				// first call: replace self with the real function
				loaded = (Clos) ccall_Wx(Clos.fromValue(tmpUpMem.getField(0, "getter")));
				Clos.fromValue(tmpUpMem.getField(2, "self")).setEnv(loaded.getEnv());
				Clos.fromValue(tmpUpMem.getField(2, "self")).setProg(loaded.getProg());
				tmpUpMem.setField(1, "flag", Value.U.fromBool(true));
				break;
			case 0:
				break;
			default:
				continue;
			}
			return ccall_CxW(
					Clos.fromValue(tmpUpMem.getField(2, "self")),
					p0_a);
		}
	}

	private Fn C24_lazyGetter2 = new Fn("C24_lazyGetter2") {

		public Value ocall(Env env, Value... vals) {
			c24_lazyGetter2(env);
			return null;
		}
	};

	private void c24_lazyGetter2(Env outer) {
		Clos loaded = null;
		EnvRecord tmpUpMem = outer.level();
		int ipc = -1;
		while (true) {
			switch (ipc) {
			case -1:
				if (tmpUpMem.getField(1, "flag").toBool()) {
					ipc = 0;
					continue;
				}
				loaded = (Clos) ccall_Wx(Clos.fromValue(tmpUpMem.getField(0, "getter")));
				tmpUpMem.setField(1,
						"flag",
						Value.U.fromBool(true));
				Clos.fromValue(tmpUpMem.getField(2, "self")).setEnv(loaded.getEnv());
				Clos.fromValue(tmpUpMem.getField(2, "self")).setProg(loaded.getProg());
				outer.setInfo(null);
				break;
			case 0:
				break;
			default:
				continue;
			}
			return;
		}
	}

	private Fn C25_lazyFnGetter = new Fn("C25_lazyFnGetter") {

		public Value ocall(Env env, Value... vals) {
			Clos ret = c25_lazyFnGetter(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};

	private Clos c25_lazyFnGetter(Env outer, Word p0_init) {
		Env senv = new Env(new EnvRecord(FORMAT_15), outer);
		EnvRecord tmpUp1Mem = senv.level();
		tmpUp1Mem.setField(0, "getter", (Clos) p0_init);
		tmpUp1Mem.setField(1, "flag", Value.U.fromBool(false));
		tmpUp1Mem.setField(2, "self", new Clos(senv, C26_lazyGetter));
		senv.setInfo(Word.U.fromClos(new Clos(senv, C24_lazyGetter2)));
		return Clos.fromValue(tmpUp1Mem.getField(2, "self"));
	}

	private Fn C26_lazyGetter = new Fn("C26_lazyGetter") {

		public Value ocall(Env env, Value... vals) {
			Clos ret = c26_lazyGetter(env, Word.U.fromValue(vals[0]),
					Word.U.fromValue(vals[1]));
			return ret;
		}
	};

	private Clos c26_lazyGetter(Env outer, Word p0_a, Word p1_b) {
		Clos loaded = null;
		EnvRecord tmpUpMem = outer.level();
		int ipc = -1;
		while (true) {
			switch (ipc) {
			case -1:
				if (tmpUpMem.getField(1, "flag").toBool()) {
					ipc = 0;
					continue;
				}
				// first call: replace self with the real function
				loaded = (Clos) ccall_Wx(Clos.fromValue(tmpUpMem.getField(0, "getter")));
				Clos.fromValue(tmpUpMem.getField(2, "self")).setEnv(loaded.getEnv());
				Clos.fromValue(tmpUpMem.getField(2, "self")).setProg(loaded.getProg());
				tmpUpMem.setField(1, "flag", Value.U.fromBool(true));
				break;
			case 0:
				break;
			default:
				continue;
			}
			return ccall_CxWW(
					Clos.fromValue(tmpUpMem.getField(2, "self")),
					p0_a, p1_b);
		}
	}

	private Fn C27_sit__fring_MINUS_init = new Fn("C27_sit__fring_MINUS_init") {

		public Value ocall(Env env, Value... vals) {
			Word ret = c27_sit__fring_MINUS_init(env, vals[0].toSInt());
			return (Value) ret;
		}
	};

	private Word c27_sit__fring_MINUS_init(Env outer, int p0_idx) {
		EnvRecord tmpUpMem = outer.level();
		int ipc = -1;
		while (true) {
			switch (ipc) {
			case -1:
				if (tmpUpMem.getField(3, "").toBool()) {
					ipc = 0;
					continue;
				}
				tmpUpMem.setField(3,
						"",
						Value.U.fromBool(true));
				ccall_Xx(sit_fring_init);
				break;
			case 0:
				break;
			default:
				continue;
			}
			return Word.U
					.fromValue(Globals
							.getGlobal("sit_fring_FactorizationRing_849330375"));
		}
	}

	private Fn C28_sit__upfactp_MINUS_init = new Fn(
			"C28_sit__upfactp_MINUS_init") {

		public Value ocall(Env env, Value... vals) {
			Word ret = c28_sit__upfactp_MINUS_init(env, vals[0].toSInt());
			return (Value) ret;
		}
	};

	private Word c28_sit__upfactp_MINUS_init(Env outer, int p0_idx) {
		EnvRecord tmpUpMem = outer.level();
		int ipc = -1;
		while (true) {
			switch (ipc) {
			case -1:
				if (tmpUpMem.getField(4, "").toBool()) {
					ipc = 0;
					continue;
				}
				tmpUpMem.setField(4, "", Value.U.fromBool(true));
				ccall_Xx(sit_upfactp_init);
				break;
			case 0:
				break;
			default:
				continue;
			}
			return Word.U.fromClos(Clos.fromValue(Globals
					.getGlobal("sit_upfactp_PrimeFieldUnivariateFactorizer_443284180")));
		}
	}

	private Fn C29_sit__prfcat0_MINUS_init = new Fn(
			"C29_sit__prfcat0_MINUS_init") {

		public Value ocall(Env env, Value... vals) {
			Word ret = c29_sit__prfcat0_MINUS_init(env, vals[0].toSInt());
			return (Value) ret;
		}
	};

	private Word c29_sit__prfcat0_MINUS_init(Env outer, int p0_idx) {
		EnvRecord tmpUpMem = outer.level();
		int ipc = -1;
		while (true) {
			switch (ipc) {
			case -1:
				if (tmpUpMem.getField(5, "").toBool()) {
					ipc = 0;
					continue;
				}
				tmpUpMem.setField(5, "", Value.U.fromBool(true));
				ccall_Xx(sit_prfcat0_init);
				break;
			case 0:
				break;
			default:
				continue;
			}
			return Word.U.fromValue(Globals
					.getGlobal("sit_prfcat0_PrimeFieldCategory0_375806543"));
		}
	}


/** Call Clos.	fn([a, b]) */
private static Clos ccall_CxWW(Clos fn, Word a, Word b) {
    Value result = fn.call(new Value[] { (Value) a, (Value) b });
    return Clos.fromValue(result);
}

/** Call Clos.	fn([a]) */
private static MultiRecord ccall_WWxW(Clos fn, Word a) {
    Value result = fn.call(new Value[] { (Value) a });
    return result.toMulti();
}

/** Call Clos.	fn([]) */
private static int ccall_Ix(Clos fn) {
    Value result = fn.call(new Value[0]);
    return result.toSInt();
}

/** Call Clos.	fn([]) */
private static MultiRecord ccall_CCCCx(Clos fn) {
    Value result = fn.call(new Value[0]);
    return result.toMulti();
}

/** Call Clos.	fn([]) */
private static Word ccall_Wx(Clos fn) {
    Value result = fn.call(new Value[0]);
    return Word.U.fromValue(result);
}

/** Call Clos.	fn([a, b]) */
private static Word ccall_WxWW(Clos fn, Word a, Word b) {
    Value result = fn.call(new Value[] { (Value) a, (Value) b });
    return Word.U.fromValue(result);
}

/** Call Clos.	fn([a]) */
private static Word ccall_WxW(Clos fn, Word a) {
    Value result = fn.call(new Value[] { (Value) a });
    return Word.U.fromValue(result);
}

/** Call Clos.	fn([a]) */
private static int ccall_IxW(Clos fn, Word a) {
    Value result = fn.call(new Value[] { (Value) a });
    return result.toSInt();
}

/** Call Clos.	fn([a, b, c, d]) */
private static void ccall_XxWRRR(Clos fn, Word a, Record b, Record c, Record d) {
    fn.call(new Value[] { (Value) a, b, c, d });
}

/** Call Clos.	fn([a, b, c]) */
private static Word ccall_WxWRW(Clos fn, Word a, Record b, Word c) {
    Value result = fn.call(new Value[] { (Value) a, b, (Value) c });
    return Word.U.fromValue(result);
}

/** Call Clos.	fn([a, b, c]) */
private static Word ccall_WxWII(Clos fn, Word a, int b, int c) {
    Value result = fn.call(new Value[] { (Value) a, Value.U.fromSInt(b),
			     Value.U.fromSInt(c) });
    return Word.U.fromValue(result);
}

/** Call Clos.	fn([]) */
private static void ccall_Xx(Clos fn) {
    fn.call(new Value[0]);
}

/** Call Clos.	fn([a, b]) */
private static void ccall_XxWW(Clos fn, Word a, Word b) {
    fn.call(new Value[] { (Value) a, (Value) b });
}

/** Call Clos.	fn([a, b]) */
private static Word ccall_WxCI(Clos fn, Clos a, int b) {
    Value result = fn.call(new Value[] { a, Value.U.fromSInt(b) });
    return Word.U.fromValue(result);
}

/** Call Clos.	fn([a]) */
private static Clos ccall_CxW(Clos fn, Word a) {
    Value result = fn.call(new Value[] { (Value) a });
    return Clos.fromValue(result);
}

/** Call Clos.	fn([a]) */
private static Clos ccall_CxI(Clos fn, int a) {
    Value result = fn.call(new Value[] { Value.U.fromSInt(a) });
    return Clos.fromValue(result);
}

/** Call Clos.	fn([a]) */
private static Word ccall_WxA(Clos fn, char[] a) {
    Value result = fn.call(new Value[] { Value.U.fromArray(a) });
    return Word.U.fromValue(result);
}

/** Call Clos.	fn([a, b, c]) */
private static Word ccall_WxCCW(Clos fn, Clos a, Clos b, Word c) {
    Value result = fn.call(new Value[] { a, b, (Value) c });
    return Word.U.fromValue(result);
}

}
