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

public class sit_froot implements FoamClass {
	
	private Clos sit_froot_init;
	private Clos runtime_init;	// External initialization function.
	private Clos sit_integer_init;	// External initialization function.
	private Clos sit_basic_init;	// External initialization function.
	private Clos sit_OPlist_init;	// External initialization function.
	private Clos sit_OPquot_init;	// External initialization function.
	private Clos sal_base_init;	// External initialization function.
	private FoamContext ctxt;
	
	private static Format ARRAY_FORMAT =
		new Format(3);
	
	private static Format SIZE_VALUES_FORMAT =
		new Format(2);
	
	public sit_froot(FoamContext ctxt)
	{
		this.ctxt = ctxt;
	        sit_froot_init = new Clos(null, initFn);

		runtime_init = ctxt.createLoadFn("runtime");
		sit_integer_init = ctxt.createLoadFn("sit_integer");
		sit_basic_init = ctxt.createLoadFn("sit_basic");
		sit_OPlist_init = ctxt.createLoadFn("sit_OPlist");
		sit_OPquot_init = ctxt.createLoadFn("sit_OPquot");
		sal_base_init = ctxt.createLoadFn("sal_base");

	}
	
	public void run()
	{
	        sit_froot_init.getProg().ocall(sit_froot_init.getEnv());
	}
	
	// ------ sit_froot_init ------
	private Fn initFn =
		new Fn("C0_sit__froot") {
			public Value ocall(Env clos, Value... args) {
				initFroot(clos);
				return null;
			}
		};
	
	private static Format /*C0_sit__froot*/ENV0_FORMAT =
		new Format(11);
	
	private void initFroot(Env clos0)
	{
		Clos t0 = null;
		Clos t1 = null;
		Clos t2 = null;
		Clos t3 = null;
		Clos t4 = null;
		
		Env clos = new Env(new EnvRecord(ENV0_FORMAT), clos0);
		EnvRecord level = clos.level();
		
		callVoid0(runtime_init);
		Globals.setGlobal("sit_froot",
				Clos.fromValue(Globals.getGlobal("noOperation")));
		t0 = new Clos(clos, sitBasicInitFn);
		t1 = new Clos(clos, sitIntegerInitFn);
		t2 = new Clos(clos, salBaseInitFn);
		t3 = new Clos(clos, sitOPlistInitFn);
		t4 = new Clos(clos, sitOPquotInitFn);
		level.setField(5, "", (Value) null);
		Globals.setGlobal("sit_froot_FractionalRoot_361277380",
				new Clos(clos, fractionalRootFn));
		Clos.fromValue(Globals.getGlobal("sit_froot_FractionalRoot_361277380")).getProg().setInfo(0, 341767781);
		level.setField(6, "", Value.U.fromBool(false));
		level.setField(7, "", Value.U.fromBool(false));
		level.setField(8, "", Value.U.fromBool(false));
		level.setField(9, "", Value.U.fromBool(false));
		level.setField(10, "", Value.U.fromBool(false));
		Word[] names = new Word[10];
		Word[] values = new Word[10];
		names[0] = Word.U.fromSInt(200102);
		values[0] = Word.U.fromArray("=\u0000".toCharArray());
		names[1] = Word.U.fromSInt(771760102);
		values[1] = Word.U.fromArray("integralRoot\u0000".toCharArray());
		names[2] = Word.U.fromSInt(297573509);
		values[2] = Word.U.fromArray("fractionalRoot\u0000".toCharArray());
		names[3] = Word.U.fromSInt(316169058);
		values[3] = Word.U.fromArray("Rep\u0000".toCharArray());
		names[4] = Word.U.fromSInt(472600579);
		values[4] = Word.U.fromArray("extree\u0000".toCharArray());
		names[5] = Word.U.fromSInt(672797352);
		values[5] = Word.U.fromArray("integralValue\u0000".toCharArray());
		names[6] = Word.U.fromSInt(9730346);
		values[6] = Word.U.fromArray("value\u0000".toCharArray());
		names[7] = Word.U.fromSInt(197378325);
		values[7] = Word.U.fromArray("multiplicity\u0000".toCharArray());
		names[8] = Word.U.fromSInt(224866822);
		values[8] = Word.U.fromArray("setMultiplicity!\u0000".toCharArray());
		names[9] = Word.U.fromSInt(1068201798);
		values[9] = Word.U.fromArray("integral?\u0000".toCharArray());
		Record t5 = new Record(ARRAY_FORMAT);
		t5.setField(0, "size", Value.U.fromSInt(10));
		t5.setField(1, "nsize", Value.U.fromSInt(10));
		t5.setField(2, "values", (Value) Word.U.fromArray(names));
		Record t6 = new Record(ARRAY_FORMAT);
		t6.setField(0, "size", Value.U.fromSInt(10));
		t6.setField(1, "nsize", Value.U.fromSInt(10));
		t6.setField(2, "values", (Value) Word.U.fromArray(values));
		callVoidWordWord(Clos.fromValue(Globals.getGlobal("rtAddStrings")), Word.U.fromRec(t5), Word.U.fromRec(t6));
		level.setField(3, "ExpressionType", (Value) callWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), t0, 0));
		level.setField(4, "AldorInteger", (Value) callWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), t1, 0));
		level.setField(0, "Record", callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWordClosInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), t2, 0)));
		level.setField(1, "ExpressionTreeList", (Value) callWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), t3, 0));
		level.setField(2, "ExpressionTreeQuotient", (Value) callWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), t4, 0));
	}
	
	// ------ fractionalRoot ------
	private Fn fractionalRootFn =
		new Fn("C1_FractionalRoot") {
			public Value ocall(Env clos, Value... args) {
				Word ret = fractionalRoot(clos, Word.U.fromValue(args[0]));
				return (Value) ret;
			}
		};
	
	private static Format /*C1_FractionalRoot*/FRACTIONAL_ROOT_FORMAT =
		new Format(1);
	
	private Word fractionalRoot(Env clos0, Word R)
	{
		boolean t3 = false;
		Word t2 = null;
		Word t4 = null;
		
		Env clos = new Env(new EnvRecord(FRACTIONAL_ROOT_FORMAT), clos0);
		EnvRecord level = clos.level();
		EnvRecord parentLevel = clos0.level();
		
		level.setField(0, "R", (Value) R);
		Word[] keyValues = new Word[1];
		Record key = new Record(SIZE_VALUES_FORMAT);
		key.setField(0, "size", Value.U.fromSInt(1));
		key.setField(1, "values", Value.U.fromArray(keyValues));
		int state = -1;
		/*Begin state machine*/
		while (true) {
			switch (state) {
				case -1:
					// The domain cache is created on first use.
					if (Word.U.fromValue(parentLevel.getField(5, "")) == null) {
						state = 3;
						continue;
					}
				case 1:
					{
						keyValues[0] = Word.U.fromValue(level.getField(0, "R"));
						MultiRecord cacheResult = callPairWordWord(Clos.fromValue(Globals.getGlobal("rtCacheCheck")),
								Word.U.fromValue(parentLevel.getField(5, "")), Word.U.fromRec(key));
						t2 = Word.U.fromValue(cacheResult.getField(0, "value"));
						t4 = Word.U.fromValue(cacheResult.getField(1, "found"));
						t3 = t4.toBool();
						if (t3) {
							state = 0;
							continue;
						}
						t2 = callWordClos(Clos.fromValue(Globals.getGlobal("domainMake")), new Clos(clos, addLevel0Fn));
						t2 = callWordWordWordWord(Clos.fromValue(Globals.getGlobal("rtCacheAdd")),
								Word.U.fromValue(parentLevel.getField(5, "")), Word.U.fromRec(key), t2);
						break;
					}
				case 0:
					break;
				case 3:
					parentLevel.setField(5, "",
							(Value) callWordInt(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
					state = 1;
					continue;
				default:
					continue;
			}
			return t2;
		}
	}
	
	// ------ addLevel0 ------
	private Fn addLevel0Fn =
		new Fn("C2_addLevel0") {
			public Value ocall(Env clos, Value... args) {
				Clos ret = addLevel0(clos, Word.U.fromValue(args[0]));
				return ret;
			}
		};
	
	private Clos addLevel0(Env clos0, Word domain)
	{
		Env clos = new Env(null, clos0);
		EnvRecord parentLevel = clos0.level();
		
		callWordWordWord(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), domain,
				callWordCharsWord(Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")), "FractionalRoot\u0000".toCharArray(),
				Word.U.fromValue(parentLevel.getField(0, "R"))));
		callWordWordInt(Clos.fromValue(Globals.getGlobal("domainAddHash!")), domain,
				foamj.Math.hashCombine(callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")),
				Word.U.fromValue(parentLevel.getField(0, "R"))), 341767781));
		return new Clos(clos, addLevel1Fn);
	}
	
	// ------ addLevel1 ------
	private Fn addLevel1Fn =
		new Fn("C3_addLevel1") {
			public Value ocall(Env clos, Value... args) {
				Word ret = addLevel1(clos, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
				return (Value) ret;
			}
		};
	
	private static Format /*C3_addLevel1*/ADD_LEVEL_FORMAT =
		new Format(23);
	
	private Word addLevel1(Env clos0, Word domain, Word hashcode)
	{
		Word t7 = null;
		Word t21 = null;
		int t10 = 0;
		int t11 = 0;
		int t12 = 0;
		int t13 = 0;
		int t14 = 0;
		int t15 = 0;
		int t16 = 0;
		int t17 = 0;
		int t18 = 0;
		int t19 = 0;
		int t22 = 0;
		int t24 = 0;
		int t25 = 0;
		int t28 = 0;
		Clos t23 = null;
		Clos t26 = null;
		Clos t27 = null;
		
		Env rootEnv = clos0.parent();
		Env moduleEnv = rootEnv.parent();
		Env clos = new Env(new EnvRecord(ADD_LEVEL_FORMAT), clos0);
		EnvRecord level = clos.level();
		EnvRecord rootLevel = rootEnv.level();
		EnvRecord moduleLevel = moduleEnv.level();
		
		Word[] names = new Word[12];
		Word[] hashes = new Word[12];
		Word[] values = new Word[12];
		Word t6 = callWordWord(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")), domain);
		level.setField(21, "", Value.U.fromSInt(hashcode.toSInt()));
		level.setField(8, "value", new Clos(clos, valueFn));
		level.setField(7, "integralValue", new Clos(clos, integralValueFn));
		level.setField(6, "multiplicity", new Clos(clos, multiplicityFn));
		level.setField(5, "integralRoot", new Clos(clos, integralRootFn));
		level.setField(4, "integral?", new Clos(clos, integralPredFn));
		level.setField(2, "=", new Clos(clos, equalsFn));
		level.setField(1, "extree", new Clos(clos, extreeFn));
		level.setField(0, "setMultiplicity!", new Clos(clos, setMultiplicityFn));
		t23 = new Clos(clos, fractionalRootExactFn);
		t26 = new Clos(clos, fractionalRootGcdFn);
		t27 = new Clos(clos, fractionalRootPlainFn);
		t28 = callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(rootLevel.getField(0, "R")));
		int t33 = foamj.Math.hashCombine(level.getField(21, "").toSInt(), 51489085);
		int t34 = foamj.Math.hashCombine(32236, t33);
		int t35 = foamj.Math.hashCombine(t28, t34);
		t10 = foamj.Math.hashCombine(t28, t35);
		t11 = foamj.Math.hashCombine(857429164, t34);
		int t37 = foamj.Math.hashCombine(t28, 51489085);
		t12 = foamj.Math.hashCombine(level.getField(21, "").toSInt(),
				foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, t37)));
		int t36 = foamj.Math.hashCombine(32236, t37);
		t13 = foamj.Math.hashCombine(740244383, t36);
		t14 = foamj.Math.hashCombine(740244383, t34);
		int t30 = foamj.Math.hashCombine(t28, t37);
		int t31 = foamj.Math.hashCombine(32236, t30);
		t15 = foamj.Math.hashCombine(740244383, t31);
		t16 = foamj.Math.hashCombine(740244383,
				foamj.Math.hashCombine(32236, foamj.Math.hashCombine(level.getField(21, "").toSInt(), t33)));
		t17 = foamj.Math.hashCombine(608805758, t34);
		t18 = foamj.Math.hashCombine(608805758, t36);
		t19 = foamj.Math.hashCombine(level.getField(21, "").toSInt(),
				foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, t33)));
		int t29 = foamj.Math.hashCombine(t28, 704555436);
		t22 = foamj.Math.hashCombine(t29, t31);
		t24 = foamj.Math.hashCombine(level.getField(21, "").toSInt(),
				foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, t30)));
		int t32 = foamj.Math.hashCombine(t28, t31);
		t25 = foamj.Math.hashCombine(t28, foamj.Math.hashCombine(t28, t32));
		Record t3 = new Record(ARRAY_FORMAT);
		t3.setField(0, "size", Value.U.fromSInt(12));
		t3.setField(1, "nsize", Value.U.fromSInt(12));
		t3.setField(2, "values", (Value) Word.U.fromArray(names));
		Record t4 = new Record(ARRAY_FORMAT);
		t4.setField(0, "size", Value.U.fromSInt(12));
		t4.setField(1, "nsize", Value.U.fromSInt(12));
		t4.setField(2, "values", (Value) Word.U.fromArray(hashes));
		Record t5 = new Record(ARRAY_FORMAT);
		t5.setField(0, "size", Value.U.fromSInt(12));
		t5.setField(1, "nsize", Value.U.fromSInt(12));
		t5.setField(2, "values", (Value) Word.U.fromArray(values));
		callVoidWordRecs(Clos.fromValue(Globals.getGlobal("domainAddExports!")), domain, t3, t4, t5);
		callWordWordWordWord(Clos.fromValue(Globals.getGlobal("domainAddDefaults!")), domain,
				Word.U.fromValue(moduleLevel.getField(3, "ExpressionType")), t6);
		level.setField(9, "Rep", (Value) callWord0(Clos.fromValue(Globals.getGlobal("domainMakeDummy"))));
		t7 = Word.U.fromValue(level.getField(9, "Rep"));
		Word[] repFields = new Word[3];
		Record t9 = new Record(SIZE_VALUES_FORMAT);
		t9.setField(0, "size", Value.U.fromSInt(3));
		t9.setField(1, "values", Value.U.fromArray(repFields));
		repFields[0] = Word.U.fromValue(rootLevel.getField(0, "R"));
		repFields[1] = Word.U.fromValue(rootLevel.getField(0, "R"));
		repFields[2] = Word.U.fromValue(moduleLevel.getField(4, "AldorInteger"));
		level.setField(9, "Rep", (Value) callWordWord(Clos.fromValue(moduleLevel.getField(0, "Record")), Word.U.fromRec(t9)));
		callVoidWordWord(Clos.fromValue(Globals.getGlobal("domainFill!")), t7, Word.U.fromValue(level.getField(9, "Rep")));
		level.setField(9, "Rep", (Value) t7);
		names[0] = Word.U.fromSInt(316169058);
		hashes[0] = Word.U.fromSInt(850925108);
		values[0] = Word.U.fromValue(level.getField(9, "Rep"));
		names[1] = Word.U.fromSInt(9730346);
		hashes[1] = Word.U.fromSInt(t10);
		values[1] = Word.U.fromClos(Clos.fromValue(level.getField(8, "value")));
		names[2] = Word.U.fromSInt(672797352);
		hashes[2] = Word.U.fromSInt(t35);
		values[2] = Word.U.fromClos(Clos.fromValue(level.getField(7, "integralValue")));
		names[3] = Word.U.fromSInt(197378325);
		hashes[3] = Word.U.fromSInt(t11);
		values[3] = Word.U.fromClos(Clos.fromValue(level.getField(6, "multiplicity")));
		level.setField(22, "dom", (Value) Word.U.fromValue(rootLevel.getField(0, "R")));
		level.setField(14, "1",
				(Value) callWordWordInts(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
				Word.U.fromValue(level.getField(22, "dom")), 200090, t28));
		names[4] = Word.U.fromSInt(771760102);
		hashes[4] = Word.U.fromSInt(t12);
		values[4] = Word.U.fromClos(Clos.fromValue(level.getField(5, "integralRoot")));
		level.setField(15, "one?", callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
				callWordWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(level.getField(22, "dom")), 665990437, t13)));
		names[5] = Word.U.fromSInt(1068201798);
		hashes[5] = Word.U.fromSInt(t14);
		values[5] = Word.U.fromClos(Clos.fromValue(level.getField(4, "integral?")));
		level.setField(10, "=", callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
				callWordWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(level.getField(22, "dom")), 200102, t15)));
		names[6] = Word.U.fromSInt(200102);
		hashes[6] = Word.U.fromSInt(t16);
		values[6] = Word.U.fromClos(Clos.fromValue(level.getField(2, "=")));
		names[7] = Word.U.fromSInt(472600579);
		hashes[7] = Word.U.fromSInt(t17);
		values[7] = Word.U.fromClos(Clos.fromValue(level.getField(1, "extree")));
		level.setField(13, "extree", callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
				callWordWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(level.getField(22, "dom")), 472600579, t18)));
		names[8] = Word.U.fromSInt(224866822);
		hashes[8] = Word.U.fromSInt(t19);
		values[8] = Word.U.fromClos(Clos.fromValue(level.getField(0, "setMultiplicity!")));
		level.setField(12, "zero?", callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
				callWordWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(level.getField(22, "dom")), 206475020, t13)));
		level.setField(17, "exactQuotient", callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
				callWordWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(level.getField(22, "dom")), 930169283, t22)));
		level.setField(11, "0", (Value) callWordWordInts(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(level.getField(22, "dom")), 200089, t28));
		level.setField(19, "gcdquo", lazyFnGetter(moduleEnv,
				callWordWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(level.getField(22, "dom")), 273085433, t25)));
		level.setField(16, "unit?", callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
				callWordWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(level.getField(22, "dom")), 896181516, t13)));
		level.setField(18, "quotient", callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
				callWordWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(level.getField(22, "dom")), 903976385, t32)));
		level.setField(20, "/", callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
				callWordWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(level.getField(22, "dom")), 200088, t32)));
		Word t20 = Word.U.fromValue(rootLevel.getField(0, "R"));
		int state = -1;
		/*Begin state machine*/
		while (true) {
			switch (state) {
				case -1:
					// The fractionalRoot implementation depends on what R exports.
					if (callBooleanWordInts(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t20, 51482908, 685991921)) {
						state = 0;
						continue;
					}
					t21 = Word.U.fromValue(rootLevel.getField(0, "R"));
					if (callBooleanWordInts(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t21, 51482908, 108886295)) {
						state = 1;
						continue;
					}
					level.setField(3, "fractionalRoot", t23);
					names[9] = Word.U.fromSInt(297573509);
					hashes[9] = Word.U.fromSInt(t24);
					values[9] = Word.U.fromClos(Clos.fromValue(level.getField(3, "fractionalRoot")));
					break;
				case 0:
					level.setField(3, "fractionalRoot", t27);
					names[11] = Word.U.fromSInt(297573509);
					hashes[11] = Word.U.fromSInt(t24);
					values[11] = Word.U.fromClos(Clos.fromValue(level.getField(3, "fractionalRoot")));
					state = 2;
					continue;
				case 1:
					level.setField(3, "fractionalRoot", t26);
					names[10] = Word.U.fromSInt(297573509);
					hashes[10] = Word.U.fromSInt(t24);
					values[10] = Word.U.fromClos(Clos.fromValue(level.getField(3, "fractionalRoot")));
					state = 2;
					continue;
				case 2:
					break;
				default:
					continue;
			}
			return domain;
		}
	}
	
	// ------ value ------
	private Fn valueFn =
		new Fn("C4_value") {
			public Value ocall(Env clos, Value... args) {
				MultiRecord ret = value(clos, Word.U.fromValue(args[0]));
				return ret;
			}
		};
	
	private static Format /*C4_value*/PAIR_FORMAT =
		new Format(2);
	
	private MultiRecord value(Env clos0, Word r)
	{
		Word t0 = Word.U.fromValue(((Record) r).getField(0, "num"));
		Word t1 = Word.U.fromValue(((Record) r).getField(1, "den"));
		MultiRecord t2 = new MultiRecord(PAIR_FORMAT);
		t2.setField(0, "", (Value) t0);
		t2.setField(1, "", (Value) t1);
		return t2;
	}
	
	// ------ integralValue ------
	private Fn integralValueFn =
		new Fn("C5_integralValue") {
			public Value ocall(Env clos, Value... args) {
				Word ret = integralValue(clos, Word.U.fromValue(args[0]));
				return (Value) ret;
			}
		};
	
	private Word integralValue(Env clos0, Word r)
	{
		return Word.U.fromValue(((Record) r).getField(0, "num"));
	}
	
	// ------ multiplicity ------
	private Fn multiplicityFn =
		new Fn("C6_multiplicity") {
			public Value ocall(Env clos, Value... args) {
				Word ret = multiplicity(clos, Word.U.fromValue(args[0]));
				return (Value) ret;
			}
		};
	
	private Word multiplicity(Env clos0, Word r)
	{
		return Word.U.fromValue(((Record) r).getField(2, "mult"));
	}
	
	// ------ integralRoot ------
	private Fn integralRootFn =
		new Fn("C7_integralRoot") {
			public Value ocall(Env clos, Value... args) {
				Word ret = integralRoot(clos, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
				return (Value) ret;
			}
		};
	
	private static Format /*C7_integralRoot*/FRACTION_FORMAT =
		new Format(3);
	
	private Word integralRoot(Env clos0, Word i, Word m)
	{
		EnvRecord parentLevel = clos0.level();
		
		Record t2 = new Record(FRACTION_FORMAT);
		t2.setField(0, "num", (Value) i);
		t2.setField(1, "den", (Value) callWordWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(parentLevel.getField(14, "1"))));
		t2.setField(2, "mult", (Value) m);
		return Word.U.fromRec(t2);
	}
	
	// ------ integral? ------
	private Fn integralPredFn =
		new Fn("C8_integral_QMARK_") {
			public Value ocall(Env clos, Value... args) {
				Word ret = integralPred(clos, Word.U.fromValue(args[0]));
				return (Value) ret;
			}
		};
	
	private Word integralPred(Env clos0, Word r)
	{
		EnvRecord parentLevel = clos0.level();
		
		return callWordWord(Clos.fromValue(parentLevel.getField(15, "one?")), Word.U.fromValue(((Record) r).getField(1, "den")));
	}
	
	// ------ = ------
	private Fn equalsFn =
		new Fn("C9__EQ_") {
			public Value ocall(Env clos, Value... args) {
				Word ret = sit_froot.this.equals(clos, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
				return (Value) ret;
			}
		};
	
	private Word equals(Env clos0, Word a, Word b)
	{
		EnvRecord parentLevel = clos0.level();
		boolean t0 = true;
		boolean t1 = true;
		
		int state = -1;
		/*Begin state machine*/
		while (true) {
			switch (state) {
				case -1:
					if (callWordWordWord(Clos.fromValue(parentLevel.getField(10, "=")),
							Word.U.fromValue(((Record) a).getField(0, "num")),
							Word.U.fromValue(((Record) b).getField(0, "num"))).toBool()) {
						state = 5;
						continue;
					}
				case 2:
					t1 = false;
				case 3:
					if (t1) {
						state = 6;
						continue;
					}
				case 0:
					t0 = false;
					break;
				case 1:
					break;
				case 5:
					if (callWordWordWord(Clos.fromValue(parentLevel.getField(10, "=")),
							Word.U.fromValue(((Record) a).getField(1, "den")),
							Word.U.fromValue(((Record) b).getField(1, "den"))).toBool()) {
						state = 3;
						continue;
					}
					state = 2;
					continue;
				case 6:
					if (foamj.Math.ne(Word.U.fromValue(((Record) b).getField(2, "mult")).toBInt(),
							Word.U.fromValue(((Record) a).getField(2, "mult")).toBInt())) {
						state = 0;
						continue;
					}
					state = 1;
					continue;
				default:
					continue;
			}
			return Word.U.fromBool(t0);
		}
	}
	
	// ------ extree ------
	private Fn extreeFn =
		new Fn("C10_extree") {
			public Value ocall(Env clos, Value... args) {
				Word ret = extree(clos, Word.U.fromValue(args[0]));
				return (Value) ret;
			}
		};
	
	private static Format /*C10_extree*/EXPR_NODE_FORMAT =
		new Format(2);
	
	private static Format /*C10_extree*/TAGGED_FORMAT =
		new Format(2);
	
	private static Format /*C10_extree*/LIST_CELL_FORMAT =
		new Format(2);
	
	private Word extree(Env clos0, Word r)
	{
		Word[] quotientArgs = null;
		Record t1 = null;
		Record t2 = null;
		Record t7 = null;
		Record t10 = null;
		Record t11 = null;
		Record t16 = null;
		Record t17 = null;
		Record t22 = null;
		int t8 = 0;
		int t9 = 0;
		int t23 = 0;
		int t24 = 0;
		Word t3 = null;
		Word t4 = null;
		Word t5 = null;
		Word t6 = null;
		Word t12 = null;
		Word t14 = null;
		Word t18 = null;
		Word t19 = null;
		Word t20 = null;
		Word t21 = null;
		
		Env addLevel0Env = clos0.parent();
		Env rootEnv = addLevel0Env.parent();
		Env moduleEnv = rootEnv.parent();
		EnvRecord parentLevel = clos0.level();
		EnvRecord moduleLevel = moduleEnv.level();
		
		Word[] elements = new Word[2];
		Word t25 = Word.U.fromValue(((Record) r).getField(0, "num"));
		Word t26 = Word.U.fromValue(((Record) r).getField(1, "den"));
		Word t13 = callWordWord(Clos.fromValue(parentLevel.getField(13, "extree")), t25);
		int state = -1;
		/*Begin state machine*/
		while (true) {
			switch (state) {
				case -1:
					if (callWordWord(Clos.fromValue(parentLevel.getField(15, "one?")), t26).toBool()) {
						state = 2;
						continue;
					}
					quotientArgs = new Word[2];
					quotientArgs[0] = t13;
					quotientArgs[1] = callWordWord(Clos.fromValue(parentLevel.getField(13, "extree")), t26);
					t18 = Word.U.fromValue(moduleLevel.getField(2, "ExpressionTreeQuotient"));
					t19 = null;
					t23 = 2;
				case 4:
					if (1 <= t23) {
						state = 5;
						continue;
					}
					t21 = t19;
					t20 = t21;
					t16 = new Record(EXPR_NODE_FORMAT);
					t16.setField(0, "oper", (Value) t18);
					t16.setField(1, "argum", (Value) t20);
					t17 = new Record(TAGGED_FORMAT);
					t17.setField(0, "tag", Value.U.fromSInt(1));
					t17.setField(1, "value", (Value) Word.U.fromRec(t16));
					t14 = Word.U.fromRec(t17);
				case 3:
					elements[0] = t14;
					t12 = Word.U.fromValue(((Record) r).getField(2, "mult"));
					t11 = new Record(TAGGED_FORMAT);
					t11.setField(0, "tag", Value.U.fromSInt(4));
					t11.setField(1, "value", (Value) t12);
					t10 = new Record(TAGGED_FORMAT);
					t10.setField(0, "tag", Value.U.fromSInt(0));
					t10.setField(1, "value", (Value) Word.U.fromRec(t11));
					elements[1] = Word.U.fromRec(t10);
					t3 = Word.U.fromValue(moduleLevel.getField(1, "ExpressionTreeList"));
					t4 = null;
					t8 = 2;
					break;
				case 0:
					break;
				case 1:
					t7 = new Record(LIST_CELL_FORMAT);
					t9 = t8 - 1;
					t7.setField(0, "elt", (Value) elements[t9]);
					t7.setField(1, "next", (Value) t4);
					t4 = Word.U.fromRec(t7);
					t8 = t9;
					state = 0;
					continue;
				case 2:
					t14 = t13;
					state = 3;
					continue;
				case 5:
					t22 = new Record(LIST_CELL_FORMAT);
					t24 = t23 - 1;
					t22.setField(0, "elt", (Value) quotientArgs[t24]);
					t22.setField(1, "next", (Value) t19);
					t19 = Word.U.fromRec(t22);
					t23 = t24;
					state = 4;
					continue;
				default:
					continue;
			}
			if (1 > t8) {
				break;
			}
			state = 1;
		}
		t6 = t4;
		t5 = t6;
		t1 = new Record(EXPR_NODE_FORMAT);
		t1.setField(0, "oper", (Value) t3);
		t1.setField(1, "argum", (Value) t5);
		t2 = new Record(TAGGED_FORMAT);
		t2.setField(0, "tag", Value.U.fromSInt(1));
		t2.setField(1, "value", (Value) Word.U.fromRec(t1));
		return Word.U.fromRec(t2);
	}
	
	// ------ setMultiplicity! ------
	private Fn setMultiplicityFn =
		new Fn("C11_setMultiplicity_BANG_") {
			public Value ocall(Env clos, Value... args) {
				Word ret = setMultiplicity(clos, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
				return (Value) ret;
			}
		};
	
	private Word setMultiplicity(Env clos0, Word r, Word m)
	{
		((Record) r).setField(2, "mult", (Value) m);
		return r;
	}
	
	// ------ fractionalRoot ------
	private Fn fractionalRootExactFn =
		new Fn("C12_fractionalRoot") {
			public Value ocall(Env clos, Value... args) {
				Word ret = fractionalRootExact(clos, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]), Word.U.fromValue(args[2]));
				return (Value) ret;
			}
		};
	
	private Word fractionalRootExact(Env clos0, Word n, Word d, Word m)
	{
		Record quotient = null;
		Record t3 = null;
		Record t4 = null;
		Record t5 = null;
		Word t1 = null;
		Word t2 = null;
		
		EnvRecord parentLevel = clos0.level();
		
		int state = -1;
		/*Begin state machine*/
		while (true) {
			switch (state) {
				case -1:
					if (callWordWord(Clos.fromValue(parentLevel.getField(12, "zero?")), n).toBool()) {
						state = 0;
						continue;
					}
					quotient = (Record) callWordWordWord(Clos.fromValue(parentLevel.getField(17, "exactQuotient")), n, d);
					if (quotient == null) {
						state = 2;
						continue;
					}
					t3 = new Record(FRACTION_FORMAT);
					t3.setField(0, "num", (Value) Word.U.fromValue(quotient.getField(0, "val")));
					t3.setField(1, "den",
							(Value) callWordWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
							Word.U.fromValue(parentLevel.getField(14, "1"))));
					t3.setField(2, "mult", (Value) m);
					t2 = Word.U.fromRec(t3);
				case 3:
					t1 = t2;
					break;
				case 0:
					t5 = new Record(FRACTION_FORMAT);
					t5.setField(0, "num",
							(Value) callWordWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
							Word.U.fromValue(parentLevel.getField(11, "0"))));
					t5.setField(1, "den",
							(Value) callWordWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
							Word.U.fromValue(parentLevel.getField(14, "1"))));
					t5.setField(2, "mult", (Value) m);
					t1 = Word.U.fromRec(t5);
					state = 1;
					continue;
				case 1:
					break;
				case 2:
					t4 = new Record(FRACTION_FORMAT);
					t4.setField(0, "num", (Value) n);
					t4.setField(1, "den", (Value) d);
					t4.setField(2, "mult", (Value) m);
					t2 = Word.U.fromRec(t4);
					state = 3;
					continue;
				default:
					continue;
			}
			return t1;
		}
	}
	
	// ------ fractionalRoot ------
	private Fn fractionalRootGcdFn =
		new Fn("C13_fractionalRoot") {
			public Value ocall(Env clos, Value... args) {
				Word ret = fractionalRootGcd(clos, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]), Word.U.fromValue(args[2]));
				return (Value) ret;
			}
		};
	
	private Word fractionalRootGcd(Env clos0, Word n, Word d, Word m)
	{
		Record t5 = null;
		Record t6 = null;
		Record t7 = null;
		Word t0 = null;
		Word t1 = null;
		Word t2 = null;
		Word t3 = null;
		Word t4 = null;
		
		EnvRecord parentLevel = clos0.level();
		
		int state = -1;
		/*Begin state machine*/
		while (true) {
			switch (state) {
				case -1:
					{
						if (callWordWord(Clos.fromValue(parentLevel.getField(12, "zero?")), n).toBool()) {
							state = 0;
							continue;
						}
						MultiRecord gcdResult = callTripleWordWord(Clos.fromValue(parentLevel.getField(19, "gcdquo")), n, d);
						t1 = Word.U.fromValue(gcdResult.getField(0, ""));
						t2 = Word.U.fromValue(gcdResult.getField(1, ""));
						t3 = Word.U.fromValue(gcdResult.getField(2, ""));
						if (callWordWord(Clos.fromValue(parentLevel.getField(16, "unit?")), t3).toBool()) {
							state = 2;
							continue;
						}
						t5 = new Record(FRACTION_FORMAT);
						t5.setField(0, "num", (Value) t2);
						t5.setField(1, "den", (Value) t3);
						t5.setField(2, "mult", (Value) m);
						t4 = Word.U.fromRec(t5);
					}
				case 3:
					t0 = t4;
					break;
				case 0:
					t7 = new Record(FRACTION_FORMAT);
					t7.setField(0, "num",
							(Value) callWordWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
							Word.U.fromValue(parentLevel.getField(11, "0"))));
					t7.setField(1, "den",
							(Value) callWordWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
							Word.U.fromValue(parentLevel.getField(14, "1"))));
					t7.setField(2, "mult", (Value) m);
					t0 = Word.U.fromRec(t7);
					state = 1;
					continue;
				case 1:
					break;
				case 2:
					t6 = new Record(FRACTION_FORMAT);
					t6.setField(0, "num", (Value) callWordWordWord(Clos.fromValue(parentLevel.getField(18, "quotient")), t2, t3));
					t6.setField(1, "den",
							(Value) callWordWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
							Word.U.fromValue(parentLevel.getField(14, "1"))));
					t6.setField(2, "mult", (Value) m);
					t4 = Word.U.fromRec(t6);
					state = 3;
					continue;
				default:
					continue;
			}
			return t0;
		}
	}
	
	// ------ fractionalRoot ------
	private Fn fractionalRootPlainFn =
		new Fn("C14_fractionalRoot") {
			public Value ocall(Env clos, Value... args) {
				Word ret = fractionalRootPlain(clos, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]), Word.U.fromValue(args[2]));
				return (Value) ret;
			}
		};
	
	private Word fractionalRootPlain(Env clos0, Word n, Word d, Word m)
	{
		EnvRecord parentLevel = clos0.level();
		
		Record t1 = new Record(FRACTION_FORMAT);
		t1.setField(0, "num", (Value) callWordWordWord(Clos.fromValue(parentLevel.getField(20, "/")), n, d));
		t1.setField(1, "den", (Value) callWordWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(parentLevel.getField(14, "1"))));
		t1.setField(2, "mult", (Value) m);
		return Word.U.fromRec(t1);
	}
	
	// ------ lazyFnGetter ------
	private Fn lazyFnGetterFn =
		new Fn("C15_lazyFnGetter") {
			public Value ocall(Env clos, Value... args) {
				Clos ret = lazyFnGetter(clos, Word.U.fromValue(args[0]));
				return ret;
			}
		};
	
	private static Format /*C15_lazyFnGetter*/LAZY_GETTER_FORMAT =
		new Format(3);
	
	// Wraps a delayed export in a closure that resolves it on first call.
	private Clos lazyFnGetter(Env clos0, Word init)
	{
		Env clos = new Env(new EnvRecord(LAZY_GETTER_FORMAT), clos0);
		EnvRecord level = clos.level();
		
		level.setField(0, "getter", (Clos) init);
		level.setField(1, "flag", Value.U.fromBool(false));
		level.setField(2, "self", new Clos(clos, lazyGetterFn));
		clos.setInfo(Word.U.fromClos(new Clos(clos, lazyGetterOnceFn)));
		return Clos.fromValue(level.getField(2, "self"));
	}
	
	// ------ lazyGetter ------
	private Fn lazyGetterFn =
		new Fn("C16_lazyGetter") {
			public Value ocall(Env clos, Value... args) {
				MultiRecord ret = lazyGetter(clos, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
				return ret;
			}
		};
	
	private static Format /*C16_lazyGetter*/TRIPLE_FORMAT =
		new Format(3);
	
	private MultiRecord lazyGetter(Env clos0, Word a, Word b)
	{
		Word t1 = null;
		Word t2 = null;
		Word t3 = null;
		Clos t0 = null;
		
		EnvRecord parentLevel = clos0.level();
		
		int state = -1;
		/*Begin state machine*/
		while (true) {
			switch (state) {
				case -1:
					if (parentLevel.getField(1, "flag").toBool()) {
						state = 0;
						continue;
					}
					t0 = (Clos) callWord0(Clos.fromValue(parentLevel.getField(0, "getter")));
					Clos.fromValue(parentLevel.getField(2, "self")).setEnv(t0.getEnv());
					Clos.fromValue(parentLevel.getField(2, "self")).setProg(t0.getProg());
					parentLevel.setField(1, "flag", Value.U.fromBool(true));
					break;
				case 0:
					break;
				default:
					continue;
			}
			MultiRecord result = callTripleWordWord(Clos.fromValue(parentLevel.getField(2, "self")), a, b);
			t1 = Word.U.fromValue(result.getField(0, ""));
			t2 = Word.U.fromValue(result.getField(1, ""));
			t3 = Word.U.fromValue(result.getField(2, ""));
			MultiRecord t5 = new MultiRecord(TRIPLE_FORMAT);
			t5.setField(0, "", (Value) t1);
			t5.setField(1, "", (Value) t2);
			t5.setField(2, "", (Value) t3);
			return t5;
		}
	}
	
	// ------ lazyGetter2 ------
	private Fn lazyGetterOnceFn =
		new Fn("C17_lazyGetter2") {
			public Value ocall(Env clos, Value... args) {
				lazyGetterOnce(clos);
				return null;
			}
		};
	
	private void lazyGetterOnce(Env clos0)
	{
		Clos t0 = null;
		
		EnvRecord parentLevel = clos0.level();
		
		int state = -1;
		/*Begin state machine*/
		while (true) {
			switch (state) {
				case -1:
					if (parentLevel.getField(1, "flag").toBool()) {
						state = 0;
						continue;
					}
					t0 = (Clos) callWord0(Clos.fromValue(parentLevel.getField(0, "getter")));
					parentLevel.setField(1, "flag", Value.U.fromBool(true));
					Clos.fromValue(parentLevel.getField(2, "self")).setEnv(t0.getEnv());
					Clos.fromValue(parentLevel.getField(2, "self")).setProg(t0.getProg());
					clos0.setInfo(null);
					break;
				case 0:
					break;
				default:
					continue;
			}
			return;
		}
	}
	
	// ------ _sit_integer_init ------
	private Fn sitIntegerInitFn =
		new Fn("C18_sit__integer_MINUS_init") {
			public Value ocall(Env clos, Value... args) {
				Word ret = sitIntegerInit(clos, args[0].toSInt());
				return (Value) ret;
			}
		};
	
	private Word sitIntegerInit(Env clos0, int i)
	{
		EnvRecord parentLevel = clos0.level();
		
		int state = -1;
		/*Begin state machine*/
		while (true) {
			switch (state) {
				case -1:
					if (parentLevel.getField(6, "").toBool()) {
						state = 0;
						continue;
					}
					parentLevel.setField(6, "", Value.U.fromBool(true));
					callVoid0(sit_integer_init);
					break;
				case 0:
					break;
				default:
					continue;
			}
			return Word.U.fromValue(Globals.getGlobal("sit_integer_AldorInteger_479056792"));
		}
	}
	
	// ------ _sit_basic_init ------
	private Fn sitBasicInitFn =
		new Fn("C19_sit__basic_MINUS_init") {
			public Value ocall(Env clos, Value... args) {
				Word ret = sitBasicInit(clos, args[0].toSInt());
				return (Value) ret;
			}
		};
	
	private Word sitBasicInit(Env clos0, int i)
	{
		EnvRecord parentLevel = clos0.level();
		
		int state = -1;
		/*Begin state machine*/
		while (true) {
			switch (state) {
				case -1:
					if (parentLevel.getField(7, "").toBool()) {
						state = 0;
						continue;
					}
					parentLevel.setField(7, "", Value.U.fromBool(true));
					callVoid0(sit_basic_init);
					break;
				case 0:
					break;
				case 1:
					return Word.U.fromValue(Globals.getGlobal("sit_basic_ExpressionType_329132579"));
				default:
					continue;
			}
			if (i == 1) {
				return Word.U.fromValue(Globals.getGlobal("sit_basic_Boolean_780090634"));
			}
			state = 1;
		}
	}
	
	// ------ _sit_OPlist_init ------
	private Fn sitOPlistInitFn =
		new Fn("C20_sit__OPlist_MINUS_init") {
			public Value ocall(Env clos, Value... args) {
				Word ret = sitOPlistInit(clos, args[0].toSInt());
				return (Value) ret;
			}
		};
	
	private Word sitOPlistInit(Env clos0, int i)
	{
		EnvRecord parentLevel = clos0.level();
		
		int state = -1;
		/*Begin state machine*/
		while (true) {
			switch (state) {
				case -1:
					if (parentLevel.getField(8, "").toBool()) {
						state = 0;
						continue;
					}
					parentLevel.setField(8, "", Value.U.fromBool(true));
					callVoid0(sit_OPlist_init);
					break;
				case 0:
					break;
				default:
					continue;
			}
			return Word.U.fromValue(Globals.getGlobal("sit_OPlist_ExpressionTreeList_736719299"));
		}
	}
	
	// ------ _sit_OPquot_init ------
	private Fn sitOPquotInitFn =
		new Fn("C21_sit__OPquot_MINUS_init") {
			public Value ocall(Env clos, Value... args) {
				Word ret = sitOPquotInit(clos, args[0].toSInt());
				return (Value) ret;
			}
		};
	
	private Word sitOPquotInit(Env clos0, int i)
	{
		EnvRecord parentLevel = clos0.level();
		
		int state = -1;
		/*Begin state machine*/
		while (true) {
			switch (state) {
				case -1:
					if (parentLevel.getField(9, "").toBool()) {
						state = 0;
						continue;
					}
					parentLevel.setField(9, "", Value.U.fromBool(true));
					callVoid0(sit_OPquot_init);
					break;
				case 0:
					break;
				default:
					continue;
			}
			return Word.U.fromValue(Globals.getGlobal("sit_OPquot_ExpressionTreeQuotient_443417283"));
		}
	}
	
	// ------ _sal_base_init ------
	private Fn salBaseInitFn =
		new Fn("C22_sal__base_MINUS_init") {
			public Value ocall(Env clos, Value... args) {
				Word ret = salBaseInit(clos, args[0].toSInt());
				return (Value) ret;
			}
		};
	
	private Word salBaseInit(Env clos0, int i)
	{
		EnvRecord parentLevel = clos0.level();
		
		int state = -1;
		/*Begin state machine*/
		while (true) {
			switch (state) {
				case -1:
					if (parentLevel.getField(10, "").toBool()) {
						state = 0;
						continue;
					}
					parentLevel.setField(10, "", Value.U.fromBool(true));
					callVoid0(sal_base_init);
					break;
				case 0:
					break;
				default:
					continue;
			}
			return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sal_base_Record_935681944")));
		}
	}
	
	private static MultiRecord callTripleWordWord(Clos target, Word arg1, Word arg2) {
		Value result = target.call(new Value[]{(Value) arg1, (Value) arg2});
		return result.toMulti();
	}
	
	private static Word callWordWord(Clos target, Word arg) {
		Value result = target.call(new Value[]{(Value) arg});
		return Word.U.fromValue(result);
	}
	
	private static void callVoidWordRecs(Clos target, Word arg, Record rec1, Record rec2, Record rec3) {
		target.call(new Value[]{(Value) arg, rec1, rec2, rec3});
	}
	
	private static Word callWord0(Clos target) {
		Value result = target.call(new Value[0]);
		return Word.U.fromValue(result);
	}
	
	private static Word callWordWordInts(Clos target, Word arg, int tag, int hash) {
		Value result = target.call(new Value[]{(Value) arg, Value.U.fromSInt(tag), Value.U.fromSInt(hash)});
		return Word.U.fromValue(result);
	}
	
	private static boolean callBooleanWordInts(Clos target, Word arg, int tag, int hash) {
		Value result = target.call(new Value[]{(Value) arg, Value.U.fromSInt(tag), Value.U.fromSInt(hash)});
		return result.toBool();
	}
	
	private static Word callWordCharsWord(Clos target, char[] chars, Word arg) {
		Value result = target.call(new Value[]{Value.U.fromArray(chars), (Value) arg});
		return Word.U.fromValue(result);
	}
	
	private static Word callWordWordWord(Clos target, Word arg1, Word arg2) {
		Value result = target.call(new Value[]{(Value) arg1, (Value) arg2});
		return Word.U.fromValue(result);
	}
	
	private static int callIntWord(Clos target, Word arg) {
		Value result = target.call(new Value[]{(Value) arg});
		return result.toSInt();
	}
	
	private static Word callWordWordInt(Clos target, Word arg, int num) {
		Value result = target.call(new Value[]{(Value) arg, Value.U.fromSInt(num)});
		return Word.U.fromValue(result);
	}
	
	private static MultiRecord callPairWordWord(Clos target, Word arg1, Word arg2) {
		Value result = target.call(new Value[]{(Value) arg1, (Value) arg2});
		return result.toMulti();
	}
	
	private static Word callWordClos(Clos target, Clos arg) {
		Value result = target.call(new Value[]{arg});
		return Word.U.fromValue(result);
	}
	
	private static Word callWordWordWordWord(Clos target, Word arg1, Word arg2, Word arg3) {
		Value result = target.call(new Value[]{(Value) arg1, (Value) arg2, (Value) arg3});
		return Word.U.fromValue(result);
	}
	
	private static Word callWordInt(Clos target, int num) {
		Value result = target.call(new Value[]{Value.U.fromSInt(num)});
		return Word.U.fromValue(result);
	}
	
	private static void callVoid0(Clos target) {
		target.call(new Value[0]);
	}
	
	private static void callVoidWordWord(Clos target, Word arg1, Word arg2) {
		target.call(new Value[]{(Value) arg1, (Value) arg2});
	}
	
	private static Word callWordClosInt(Clos target, Clos arg, int num) {
		Value result = target.call(new Value[]{arg, Value.U.fromSInt(num)});
		return Word.U.fromValue(result);
	}
	
	private static Clos callClosWord(Clos target, Word arg) {
		Value result = target.call(new Value[]{(Value) arg});
		return Clos.fromValue(result);
	}
}
