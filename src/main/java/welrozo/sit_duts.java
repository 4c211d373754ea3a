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
 * Module initialiser for sit_duts: the domain constructor DenseUnivariateTaylorSeries(R, x),
 * Taylor series in x over the ring R with lazily computed coefficients. A series is a Stream(R)
 * of sal_stream, its coefficients from degree 0 up: each is computed the first time it is read
 * and kept. An operation builds its result from a generator whose n-th step computes the
 * coefficient of degree n from those of its arguments, so nothing is computed before it is read.
 *
 * The domain takes sit_sercat's UnivariateTaylorSeriesType(R) as its defaults (reciprocal, ^,
 * differentiate and integrate of one argument). Its exports are those that category and
 * sit_sercat's UnivariateTaylorSeriesType2Poly ask of a series domain: the constants 0 and 1,
 * * (%, %) -> %, coefficient (%, Integer) -> R, series (Sequence(R)) -> % (the series of a
 * Stream(R)), and differentiate and integrate (%, Integer) -> % (the n-th derivative, the n-th
 * integral with constant terms 0). x may be a Symbol or a String; it only names the variable.
 */
public class sit_duts implements FoamClass {
	private static final Format sizeNsizeValuesFormat = new Format(3);
	private static final Format sizeValuesFormat = new Format(2);
	/**
	 * Module environment: 0 the cache of the instances (null until the first), 1 the constructor
	 * Stream of sal_stream, 2 the constructor UnivariateTaylorSeriesType of sit_sercat (both
	 * delayed), 3 and 4 the loaded flags of sal_stream and sit_sercat.
	 */
	private static final Format moduleFormat = new Format(5);
	/** Environment of one DenseUnivariateTaylorSeries(R, x): 0 R, 1 x. */
	private static final Format paramsFormat = new Format(2);
	/**
	 * Domain environment: 0 the hash of %, 1 R, 2 Stream(R), 3 its bracket, 4 its apply, 5 R's
	 * 0, 6 R's 1, 7 R's +, 8 R's * (R, R), 9 R's * (Integer, R), 10 R's coerce (Integer),
	 * 11 R's /, 12 the export 0, 13 the export 1.
	 */
	private static final Format domainFormat = new Format(14);
	/**
	 * Environment of an operation's coefficients: 0 a, 1 b, its arguments (for differentiate and
	 * integrate b is the order), or for a constant series 0 the field of R's constant.
	 */
	private static final Format operandsFormat = new Format(2);
	/** Environment of a generator: 0 the coefficient closure, 1 the next degree, 2 the value. */
	private static final Format generatorFormat = new Format(3);
	/** The generator's closures done?, step!, value and bound. */
	private static final Format generatorFnsFormat = new Format(4);

	/** Name id of "DenseUnivariateTaylorSeries", combined with the hash of R and 7 for x. */
	private static final int DUTS_HASH = 471485440;
	/** Name ids of Stream, Sequence and Generator, and the hash of the integers. */
	private static final int STREAM_HASH = 584459234;
	private static final int SEQUENCE_HASH = 851504769;
	private static final int GENERATOR_HASH = 83976792;
	private static final int INTEGER_HASH = 857429164;
	/** h("->") and the constant between arguments and result. */
	private static final int MAP = 51489085;
	private static final int ARROW = 32236;
	/** A value argument (the variable x) counts as 7 in a hash. */
	private static final int VALUE_ARG = 7;

	private static final int ZERO_ID = 200089;
	private static final int ONE_ID = 200090;
	private static final int PLUS_ID = 200084;
	private static final int TIMES_ID = 200083;
	private static final int DIVIDE_ID = 200088;
	private static final int COERCE_ID = 770345191;
	private static final int BRACKET_ID = 44638651;
	private static final int APPLY_ID = 306472243;
	private static final int COEFFICIENT_ID = 968626690;
	private static final int SERIES_ID = 303596033;
	private static final int DIFFERENTIATE_ID = 598907311;
	private static final int INTEGRATE_ID = 1068195700;

	private static final int[] EXPORT_IDS = {
		ZERO_ID, ONE_ID, TIMES_ID, COEFFICIENT_ID, SERIES_ID, DIFFERENTIATE_ID, INTEGRATE_ID };
	private static final String[] EXPORT_NAMES = {
		"0\0", "1\0", "*\0", "coefficient\0", "series\0", "differentiate\0", "integrate\0" };

	private Clos sit_duts_init;
	private Clos runtime_init;
	private Clos sal_stream_init;
	private Clos sit_sercat_init;
	private FoamContext ctxt;

	public sit_duts(FoamContext ctxt) {
		this.ctxt = ctxt;
		sit_duts_init = new Clos(null, initFn);
		runtime_init = ctxt.createLoadFn("runtime");
		sal_stream_init = ctxt.createLoadFn("sal_stream");
		sit_sercat_init = ctxt.createLoadFn("sit_sercat");
	}

	public void run() {
		sit_duts_init.getProg().ocall(sit_duts_init.getEnv(), new Value[0]);
	}

	private Fn initFn = new Fn("C0_sit__duts") {
		public Value ocall(Env outerEnv, Value... args) {
			initBody(outerEnv);
			return null;
		}
	};

	private void initBody(Env outerEnv) {
		Env env = new Env(new EnvRecord(moduleFormat), outerEnv);
		EnvRecord level = env.level();
		// The runtime must run before the Globals lookups below.
		runtime_init.call();
		Globals.setGlobal("sit_duts", Clos.fromValue(Globals.getGlobal("noOperation")));
		Word[] ids = new Word[EXPORT_IDS.length];
		Word[] names = new Word[EXPORT_IDS.length];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = Word.U.fromSInt(EXPORT_IDS[i]);
			names[i] = Word.U.fromArray(EXPORT_NAMES[i].toCharArray());
		}
		global("rtAddStrings").call(sizeNsizeValues(ids), sizeNsizeValues(names));
		level.setField(0, "", (Value) null);
		level.setField(3, "", Value.U.fromBool(false));
		level.setField(4, "", Value.U.fromBool(false));
		level.setField(1, "Stream", global("stdGetWordRetWord0").call(global("rtDelayedInit!")
			.call(new Clos(env, streamInitFn), Value.U.fromSInt(0))));
		level.setField(2, "UnivariateTaylorSeriesType", global("stdGetWordRetWord0").call(
			global("rtDelayedInit!").call(new Clos(env, sercatInitFn), Value.U.fromSInt(0))));
		Globals.setGlobal("sit_duts_DenseUnivariateTaylorSeries_254412327", new Clos(env, dutsFn));
		Clos.fromValue(Globals.getGlobal("sit_duts_DenseUnivariateTaylorSeries_254412327"))
			.getProg().setInfo(0, DUTS_HASH);
	}

	private Fn streamInitFn = new Fn("C1_sal__stream_MINUS_init") {
		public Value ocall(Env env, Value... args) {
			// sal_stream is loaded once (flag in field 3).
			if (!env.level().getField(3, "").toBool()) {
				env.level().setField(3, "", Value.U.fromBool(true));
				sal_stream_init.call();
			}
			return Globals.getGlobal("sal_stream_Stream_438458876");
		}
	};

	private Fn sercatInitFn = new Fn("C2_sit__sercat_MINUS_init") {
		public Value ocall(Env env, Value... args) {
			// sit_sercat is loaded once (flag in field 4).
			if (!env.level().getField(4, "").toBool()) {
				env.level().setField(4, "", Value.U.fromBool(true));
				sit_sercat_init.call();
			}
			return Globals.getGlobal("sit_sercat_UnivariateTaylorSeriesType_738944098");
		}
	};

	private Fn dutsFn = new Fn("C3_DenseUnivariateTaylorSeries") {
		public Value ocall(Env env, Value... args) {
			return dutsMake(env, args[0], args[1]);
		}
	};

	/** DenseUnivariateTaylorSeries(R, x): the instance already made for R and x, else a new one. */
	private Value dutsMake(Env outerEnv, Value r, Value x) {
		Env env = new Env(new EnvRecord(paramsFormat), outerEnv);
		EnvRecord level = env.level();
		EnvRecord moduleLevel = outerEnv.level();
		level.setField(0, "R", r);
		level.setField(1, "x", x);
		if (Word.U.fromValue(moduleLevel.getField(0, "")) == null) {
			moduleLevel.setField(0, "", global("rtCacheExplicitMake").call(Value.U.fromSInt(15)));
		}
		Record key = new Record(sizeValuesFormat);
		key.setField(0, "size", Value.U.fromSInt(2));
		key.setField(1, "values", Value.U.fromArray(new Word[] {
			Word.U.fromValue(r), Word.U.fromValue(x) }));
		MultiRecord check = global("rtCacheCheck").call(moduleLevel.getField(0, ""), key).toMulti();
		// Field 1 is the hit flag; field 0 is the domain on a hit.
		if (check.getField(1, "found").toBool()) {
			return check.getField(0, "value");
		}
		Value domain = global("domainMake").call(new Clos(env, addLevel0Fn));
		return global("rtCacheAdd").call(moduleLevel.getField(0, ""), key, domain);
	}

	private Fn addLevel0Fn = new Fn("C4_addLevel0") {
		public Value ocall(Env env, Value... args) {
			return addLevel0(env, args[0]);
		}
	};

	private Clos addLevel0(Env outerEnv, Value domain) {
		// No record of its own: it links the name and level-one closures to the env of R and x.
		Env env = new Env(null, outerEnv);
		global("domainAddNameFn!").call(domain, new Clos(env, addNameFn));
		// DenseUnivariateTaylorSeries(R, x) = hc(7, hc(hash(R), h("DenseUnivariateTaylorSeries"))).
		int hR = global("domainHash!").call(outerEnv.level().getField(0, "R")).toSInt();
		global("domainAddHash!").call(domain, Value.U.fromSInt(
			foamj.Math.hashCombine(VALUE_ARG, foamj.Math.hashCombine(hR, DUTS_HASH))));
		return new Clos(env, addLevel1Fn);
	}

	private Fn addNameFn = new Fn("C5_addNameFn") {
		public Value ocall(Env env, Value... args) {
			EnvRecord params = env.parent().level();
			Word[] parts = {
				Word.U.fromValue(global("namePartFrString").call(
					Value.U.fromArray("DenseUnivariateTaylorSeries\0".toCharArray()))),
				Word.U.fromValue(global("domainName").call(params.getField(0, "R"))),
				Word.U.fromValue(global("namePartFrOther").call(params.getField(1, "x"))) };
			Record rec = new Record(sizeValuesFormat);
			rec.setField(0, "size", Value.U.fromSInt(parts.length));
			rec.setField(1, "values", Value.U.fromArray(parts));
			return global("namePartConcat").call(Value.U.fromBool(false), rec);
		}
	};

	private Fn addLevel1Fn = new Fn("C6_addLevel1") {
		public Value ocall(Env env, Value... args) {
			return addLevel1(env, args[0], args[1].toSInt());
		}
	};

	/** The exports, the defaults UnivariateTaylorSeriesType(R), and the imports from R and Stream(R). */
	private Value addLevel1(Env env, Value domain, int h) {
		EnvRecord params = env.parent().level();
		EnvRecord moduleLevel = env.parent().parent().level();
		Env domEnv = new Env(new EnvRecord(domainFormat), env);
		EnvRecord dom = domEnv.level();
		Value r = params.getField(0, "R");
		int hR = global("domainHash!").call(r).toSInt();
		dom.setField(0, "", Value.U.fromSInt(h));
		dom.setField(1, "R", r);

		// Stream(R): bracket (Generator(R)) -> Stream(R), apply (Stream(R), Integer) -> R.
		Value stream = Clos.fromValue(moduleLevel.getField(1, "Stream")).call(r);
		int hS = foamj.Math.hashCombine(hR, STREAM_HASH);
		dom.setField(2, "Stream", stream);
		dom.setField(3, "bracket", delayed("stdGetClosRetWord0", stream, BRACKET_ID,
			map(hS, foamj.Math.hashCombine(hR, GENERATOR_HASH))));
		dom.setField(4, "apply", delayed("stdGetWordWordRetWord0", stream, APPLY_ID,
			map(hR, hS, INTEGER_HASH)));

		// R: the constants 0 and 1, + and * (R, R) -> R, * (Integer, R) -> R,
		// coerce (Integer) -> R and / (R, R) -> R.
		dom.setField(5, "0", global("lazyGetExport!").call(r, Value.U.fromSInt(ZERO_ID),
			Value.U.fromSInt(hR)));
		dom.setField(6, "1", global("lazyGetExport!").call(r, Value.U.fromSInt(ONE_ID),
			Value.U.fromSInt(hR)));
		dom.setField(7, "+", delayed("stdGetWordWordRetWord0", r, PLUS_ID, map(hR, hR, hR)));
		dom.setField(8, "*", delayed("stdGetWordWordRetWord0", r, TIMES_ID, map(hR, hR, hR)));
		dom.setField(9, "*", delayed("stdGetWordWordRetWord0", r, TIMES_ID,
			map(hR, INTEGER_HASH, hR)));
		dom.setField(10, "coerce", delayed("stdGetWordRetWord0", r, COERCE_ID,
			map(hR, INTEGER_HASH)));
		dom.setField(11, "/", delayed("stdGetWordWordRetWord0", r, DIVIDE_ID, map(hR, hR, hR)));

		// The constants: the series 0 and 1, as streams made when first read.
		dom.setField(12, "0", constantSeries(domEnv, 5));
		dom.setField(13, "1", constantSeries(domEnv, 6));

		int selfTimesInteger = map(h, h, INTEGER_HASH);
		Word[] types = {
			Word.U.fromSInt(h),
			Word.U.fromSInt(h),
			Word.U.fromSInt(map(h, h, h)),
			Word.U.fromSInt(map(hR, h, INTEGER_HASH)),
			Word.U.fromSInt(map(h, foamj.Math.hashCombine(hR, SEQUENCE_HASH))),
			Word.U.fromSInt(selfTimesInteger),
			Word.U.fromSInt(selfTimesInteger) };
		Word[] values = {
			Word.U.fromValue(dom.getField(12, "0")),
			Word.U.fromValue(dom.getField(13, "1")),
			new Clos(domEnv, timesFn),
			new Clos(domEnv, coefficientFn),
			new Clos(domEnv, seriesFn),
			new Clos(domEnv, differentiateFn),
			new Clos(domEnv, integrateFn) };
		Word[] names = new Word[EXPORT_IDS.length];
		for (int i = 0; i < names.length; i++) {
			names[i] = Word.U.fromSInt(EXPORT_IDS[i]);
		}
		Value dispatch = global("domainMakeDispatch").call(domain);
		global("domainAddExports!").call(domain, sizeNsizeValues(names), sizeNsizeValues(types),
			sizeNsizeValues(values));
		Value category = Clos.fromValue(moduleLevel.getField(2, "UnivariateTaylorSeriesType"))
			.call(r);
		global("domainAddDefaults!").call(domain, category, dispatch);
		return domain;
	}

	/**
	 * The series whose constant term is R's constant in the given field of the domain env and
	 * whose other coefficients are 0, as a lazy value: its stream is made when first forced.
	 */
	private Value constantSeries(Env domEnv, int field) {
		Env env = new Env(new EnvRecord(operandsFormat), domEnv);
		env.level().setField(0, "field", Value.U.fromSInt(field));
		return global("rtLazyDomFrInit").call(new Clos(env, constantStreamFn),
			Value.U.fromSInt(0));
	}

	private Fn constantStreamFn = new Fn("C7_constant") {
		public Value ocall(Env env, Value... args) {
			return seriesOf(env.parent(), new Clos(env, constantCoefficientFn));
		}
	};

	private Fn constantCoefficientFn = new Fn("C8_constantCoefficient") {
		public Value ocall(Env env, Value... args) {
			EnvRecord dom = env.parent().level();
			int field = env.level().getField(0, "field").toSInt();
			// The constant at degree 0, R's 0 elsewhere.
			return force(dom.getField(args[0].toBInt().signum() == 0 ? field : 5, ""));
		}
	};

	private Fn timesFn = new Fn("C9__STAR_") {
		public Value ocall(Env env, Value... args) {
			return seriesOf(env, operands(env, args[0], args[1], coefficientOfProductFn));
		}
	};

	/** The coefficient of degree n of a b: the sum of a_i b_(n-i) for i from 0 to n. */
	private Fn coefficientOfProductFn = new Fn("C10_productCoefficient") {
		public Value ocall(Env env, Value... args) {
			EnvRecord dom = env.parent().level();
			Value a = env.level().getField(0, "a");
			Value b = env.level().getField(1, "b");
			int n = args[0].toBInt().intValueExact();
			Value sum = force(dom.getField(5, "0"));
			for (int i = 0; i <= n; i++) {
				sum = fn(dom, 7, "+").call(sum, fn(dom, 8, "*").call(coefficient(dom, a, i),
					coefficient(dom, b, n - i)));
			}
			return sum;
		}
	};

	private Fn coefficientFn = new Fn("C11_coefficient") {
		public Value ocall(Env env, Value... args) {
			return fn(env.level(), 4, "apply").call(args[0], args[1]);
		}
	};

	private Fn seriesFn = new Fn("C12_series") {
		public Value ocall(Env env, Value... args) {
			// A series is the stream of its coefficients.
			return args[0];
		}
	};

	private Fn differentiateFn = new Fn("C13_differentiate") {
		public Value ocall(Env env, Value... args) {
			return seriesOf(env, operands(env, args[0], args[1], coefficientOfDerivativeFn));
		}
	};

	/** The coefficient of degree n of the k-th derivative: (n+1)...(n+k) a_(n+k). */
	private Fn coefficientOfDerivativeFn = new Fn("C14_derivativeCoefficient") {
		public Value ocall(Env env, Value... args) {
			EnvRecord dom = env.parent().level();
			int n = args[0].toBInt().intValueExact();
			int k = env.level().getField(1, "b").toBInt().intValueExact();
			BigInteger factor = BigInteger.ONE;
			for (int i = 1; i <= k; i++) {
				factor = factor.multiply(BigInteger.valueOf(n + i));
			}
			return fn(dom, 9, "*").call((Value) Word.U.fromBInt(factor),
				coefficient(dom, env.level().getField(0, "a"), n + k));
		}
	};

	private Fn integrateFn = new Fn("C15_integrate") {
		public Value ocall(Env env, Value... args) {
			return seriesOf(env, operands(env, args[0], args[1], coefficientOfIntegralFn));
		}
	};

	/**
	 * The coefficient of degree n of the k-th integral: 0 below degree k, else
	 * a_(n-k) / (n (n-1) ... (n-k+1)).
	 */
	private Fn coefficientOfIntegralFn = new Fn("C16_integralCoefficient") {
		public Value ocall(Env env, Value... args) {
			EnvRecord dom = env.parent().level();
			int n = args[0].toBInt().intValueExact();
			int k = env.level().getField(1, "b").toBInt().intValueExact();
			if (n < k) {
				return force(dom.getField(5, "0"));
			}
			BigInteger factor = BigInteger.ONE;
			for (int i = 0; i < k; i++) {
				factor = factor.multiply(BigInteger.valueOf(n - i));
			}
			return fn(dom, 11, "/").call(coefficient(dom, env.level().getField(0, "a"), n - k),
				fn(dom, 10, "coerce").call((Value) Word.U.fromBInt(factor)));
		}
	};

	/** The closure (Integer) -> R of a coefficient function over the two operands. */
	private static Clos operands(Env domEnv, Value first, Value second, Fn coefficientFn) {
		Env env = new Env(new EnvRecord(operandsFormat), domEnv);
		env.level().setField(0, "a", first);
		env.level().setField(1, "b", second);
		return new Clos(env, coefficientFn);
	}

	/** The series whose coefficient of degree n is coefficientOf(n): a stream over a generator. */
	private Value seriesOf(Env domEnv, Clos coefficientOf) {
		Env env = new Env(new EnvRecord(generatorFormat), domEnv);
		env.level().setField(0, "coefficient", coefficientOf);
		env.level().setField(1, "n", Value.U.fromSInt(0));
		return fn(domEnv.level(), 3, "bracket").call(new Clos(env, generatorFn));
	}

	/** The generator's closures; its steps give the coefficients of degree 0, 1, 2, ... */
	private Fn generatorFn = new Fn("C17_generBaseFn") {
		public Value ocall(Env env, Value... args) {
			MultiRecord fns = new MultiRecord(generatorFnsFormat);
			fns.setField(0, "done?", new Clos(env, generatorDoneFn));
			fns.setField(1, "step!", new Clos(env, generatorStepFn));
			fns.setField(2, "value", new Clos(env, generatorValueFn));
			fns.setField(3, "bound", new Clos(env, generatorBoundFn));
			return fns;
		}
	};

	private Fn generatorDoneFn = new Fn("C18_generDone_QMARK_") {
		public Value ocall(Env env, Value... args) {
			// A series has a coefficient in every degree.
			return Value.U.fromBool(false);
		}
	};

	private Fn generatorStepFn = new Fn("C19_generStepper") {
		public Value ocall(Env env, Value... args) {
			EnvRecord level = env.level();
			int n = level.getField(1, "n").toSInt();
			level.setField(2, "value", Clos.fromValue(level.getField(0, "coefficient"))
				.call((Value) Word.U.fromBInt(BigInteger.valueOf(n))));
			level.setField(1, "n", Value.U.fromSInt(n + 1));
			return null;
		}
	};

	private Fn generatorValueFn = new Fn("C20_generValue") {
		public Value ocall(Env env, Value... args) {
			return env.level().getField(2, "value");
		}
	};

	private Fn generatorBoundFn = new Fn("C21_generBound") {
		public Value ocall(Env env, Value... args) {
			// No bound: the generator does not end.
			return Value.U.fromSInt(-1);
		}
	};

	/** The coefficient of degree n of the series s, through Stream(R)'s apply. */
	private static Value coefficient(EnvRecord dom, Value s, int n) {
		return fn(dom, 4, "apply").call(s, (Value) Word.U.fromBInt(BigInteger.valueOf(n)));
	}

	/** The closure in a field of the domain env. */
	private static Clos fn(EnvRecord dom, int field, String name) {
		return Clos.fromValue(dom.getField(field, name));
	}

	/** The export of dom under the name id and type hash, fetched on first call by the adapter. */
	private static Clos delayed(String adapter, Value dom, int name, int type) {
		return Clos.fromValue(global(adapter).call(global("rtDelayedGetExport!").call(dom,
			Value.U.fromSInt(name), Value.U.fromSInt(type))));
	}

	/** The type hash of the map (args) -> result. */
	private static int map(int result, int... args) {
		int h = MAP;
		for (int a : args) {
			h = foamj.Math.hashCombine(a, h);
		}
		return foamj.Math.hashCombine(result, foamj.Math.hashCombine(ARROW, h));
	}

	private static Value force(Value lazy) {
		return global("lazyForceImport").call(lazy);
	}

	private static Clos global(String name) {
		return Clos.fromValue(Globals.getGlobal(name));
	}

	private static Record sizeNsizeValues(Word[] values) {
		Record rec = new Record(sizeNsizeValuesFormat);
		rec.setField(0, "size", Value.U.fromSInt(values.length));
		rec.setField(1, "nsize", Value.U.fromSInt(values.length));
		rec.setField(2, "values", (Value) Word.U.fromArray(values));
		return rec;
	}
}
