package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Format;
import foamj.MultiRecord;
import foamj.Globals;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;

/**
 * Module initialiser for sit_zfring: the integer domain the test programs use, an extension of
 * sit_integer's (domain hash 857429164) made with extendMake and extendFill!, as sit_gcdint does.
 * Its own part holds what the base and sit_integer lack and Fraction(Z) (sit_qotient) asks of it:
 * coerce from the integers, unit?, unitNormalize, gcdquo and the constants canonicalUnitNormal?
 * and characteristic; and exactQuotient, which DenseUnivariatePolynomial(Z, x) (sit_dup) asks of
 * its coefficient ring; and mod by a machine integer, quo and <, which ModularUnivariateGcd
 * (sit_modgcd) and HeuristicGcd (sit_heugcd) ask of their integers; symmetricMod, mod by an
 * integer and combine, which ChineseRemaindering2 (alg_chrem2) asks of its R.
 *
 * An integer is a Word boxing a BigInteger, as in the base. The unit normal form of an integer
 * is its absolute value.
 */
public class sit_zfring implements FoamClass {
	private static Format sizeNsizeValuesFormat = new Format(3);
	/**
	 * Module environment: slot 0 sit_integer's Integer (lazy), slot 1 the own part, slot 2 the
	 * loaded flag of sit_integer.
	 */
	private static Format moduleFormat = new Format(3);
	/**
	 * Environment made by addLevel1: slot 0 the hash of %, slots 1 to 6 the exports in the order of
	 * EXPORT_IDS, slot 10 sign, which unitNormalize calls. Programs that inline unitNormalize read
	 * sign there (sit_qotient_jtest); slots 7 to 9 and 11 the exports exactQuotient, mod, quo
	 * and <; slots 12 to 14 symmetricMod, mod by an integer and combine.
	 */
	private static Format levelFormat = new Format(15);
	private static Format pairFormat = new Format(2);
	private static Format tripleFormat = new Format(3);
	/** A Partial value that is not failed: the record {0 val}. */
	private static Format partialFormat = new Format(1);

	/** Name id of the integer domain, which is also its hash. */
	private static final int INTEGER_HASH = 857429164;
	private static final int BOOLEAN_HASH = 740244383;
	private static final int MACHINE_INTEGER_HASH = 33717313;
	/** h("Partial"), combined with the hash of % to give Partial(%). */
	private static final int PARTIAL_HASH = 704555436;
	private static final int MAP_HASH = 51489085;
	private static final int MAP_ARROW = 32236;
	private static final int[] EXPORT_IDS = {770345191, 896181516, 602434502, 273085433,
		925122084, 424512391, 930169283, 318461307, 318204816, 200101, 828439785, 318461307,
		393444028};
	private static final String[] EXPORT_NAMES = {"coerce", "unit?", "unitNormalize", "gcdquo",
		"canonicalUnitNormal?", "characteristic", "exactQuotient", "mod", "quo", "<",
		"symmetricMod", "mod", "combine"};

	private Clos sit_zfring_init;
	private Clos runtime_init;
	private Clos sit_integer_init;
	private FoamContext ctxt;

	public sit_zfring(FoamContext ctxt) {
		this.ctxt = ctxt;
		sit_zfring_init = new Clos(null, initFn);
		runtime_init = ctxt.createLoadFn("runtime");
		sit_integer_init = ctxt.createLoadFn("sit_integer");
	}

	public void run() {
		sit_zfring_init.getProg().ocall(sit_zfring_init.getEnv(), new Value[0]);
	}

	private Fn initFn = new Fn("C0_sit__zfring") {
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
		Globals.setGlobal("sit_zfring", Clos.fromValue(Globals.getGlobal("noOperation")));
		envLevel.setField(2, "", Value.U.fromBool(false));
		// Register the export names for their ids: ids[i] and names[i] form one pair.
		Word[] ids = new Word[EXPORT_IDS.length];
		Word[] names = new Word[EXPORT_IDS.length];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = Word.U.fromSInt(EXPORT_IDS[i]);
			names[i] = Word.U.fromArray((EXPORT_NAMES[i] + "\0").toCharArray());
		}
		callVoid(Clos.fromValue(Globals.getGlobal("rtAddStrings")), sizeNsizeValues(ids),
			sizeNsizeValues(names));
		// sit_integer is loaded only when the extension is first filled.
		envLevel.setField(0, "Integer", (Value) call(
			Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), new Clos(env, integerInitFn),
			Value.U.fromSInt(0)));
		envLevel.setField(1, "", (Value) call(Clos.fromValue(Globals.getGlobal("domainMake")),
			new Clos(env, addLevel0Fn)));
		Globals.setGlobal("sit_zfring_AldorInteger_165767817", (Value) call(
			Clos.fromValue(Globals.getGlobal("extendMake")), new Clos(env, extendFn)));
	}

	private Fn addLevel0Fn = new Fn("C1_addLevel0") {
		public Value ocall(Env outerEnv, Value... args) {
			return addLevel0(outerEnv, Word.U.fromValue(args[0]));
		}
	};

	private Clos addLevel0(Env outerEnv, Word domain) {
		Env env = new Env(null, outerEnv);
		call(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), (Value) domain,
			(Value) call(Clos.fromValue(Globals.getGlobal("rtConstNameFn")),
				Value.U.fromArray("AldorInteger\0".toCharArray())));
		call(Clos.fromValue(Globals.getGlobal("domainAddHash!")), (Value) domain,
			Value.U.fromSInt(INTEGER_HASH));
		return new Clos(env, addLevel1Fn);
	}

	private Fn addLevel1Fn = new Fn("C2_addLevel1") {
		public Value ocall(Env outerEnv, Value... args) {
			return (Value) addLevel1(outerEnv, Word.U.fromValue(args[0]),
				Word.U.fromValue(args[1]));
		}
	};

	/**
	 * The own part's export table, with type hashes built from h, the hash of %.
	 */
	private Word addLevel1(Env outerEnv, Word domain, Word hashcode) {
		Env env = new Env(new EnvRecord(levelFormat), outerEnv);
		EnvRecord level = env.level();
		call(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")), (Value) domain);
		level.setField(0, "", Value.U.fromSInt(hashcode.toSInt()));
		level.setField(1, "coerce", new Clos(env, coerceFn));
		level.setField(2, "unit?", new Clos(env, unitFn));
		level.setField(3, "unitNormalize", new Clos(env, unitNormalizeFn));
		level.setField(4, "gcdquo", new Clos(env, gcdquoFn));
		level.setField(5, "canonicalUnitNormal?", Value.U.fromBool(true));
		level.setField(6, "characteristic", (Value) Word.U.fromBInt(BigInteger.ZERO));
		level.setField(7, "exactQuotient", new Clos(env, exactQuotientFn));
		level.setField(8, "mod", new Clos(env, modFn));
		level.setField(9, "quo", new Clos(env, quoFn));
		level.setField(10, "sign", new Clos(env, signFn));
		level.setField(11, "<", new Clos(env, lessFn));
		level.setField(12, "symmetricMod", new Clos(env, symmetricModFn));
		level.setField(13, "mod", new Clos(env, modIntegerFn));
		level.setField(14, "combine", new Clos(env, combineFn));
		// self = (%), pair = (%, %); a map adds hc(32236, args), then each result in turn:
		// coerce is Integer -> %, unit? % -> Boolean, unitNormalize (%, %) -> (%, %) and gcdquo
		// (%, %) -> (%, %, %), exactQuotient (%, %) -> Partial(%), mod (%, MachineInteger) ->
		// MachineInteger, quo (%, %) -> %, < (%, %) -> Boolean, symmetricMod and the second mod
		// (%, %) -> %, combine (%, %) -> ((%, %) -> %). The constants carry the hash of their
		// type.
		int h = level.getField(0, "").toSInt();
		int self = foamj.Math.hashCombine(h, MAP_HASH);
		int pairMap = foamj.Math.hashCombine(MAP_ARROW, foamj.Math.hashCombine(h, self));
		int coerceHash = foamj.Math.hashCombine(h, foamj.Math.hashCombine(MAP_ARROW,
			foamj.Math.hashCombine(INTEGER_HASH, MAP_HASH)));
		int unitHash = foamj.Math.hashCombine(BOOLEAN_HASH,
			foamj.Math.hashCombine(MAP_ARROW, self));
		int normalizeHash = foamj.Math.hashCombine(h, foamj.Math.hashCombine(h, pairMap));
		int gcdquoHash = foamj.Math.hashCombine(h, normalizeHash);
		int exactQuotientHash = foamj.Math.hashCombine(foamj.Math.hashCombine(h, PARTIAL_HASH),
			pairMap);
		int modHash = foamj.Math.hashCombine(MACHINE_INTEGER_HASH, foamj.Math.hashCombine(MAP_ARROW,
			foamj.Math.hashCombine(MACHINE_INTEGER_HASH, self)));
		int quoHash = foamj.Math.hashCombine(h, pairMap);
		int lessHash = foamj.Math.hashCombine(BOOLEAN_HASH, pairMap);
		int combineHash = foamj.Math.hashCombine(quoHash, pairMap);
		int[] types = {coerceHash, unitHash, normalizeHash, gcdquoHash, BOOLEAN_HASH,
			INTEGER_HASH, exactQuotientHash, modHash, quoHash, lessHash, quoHash, quoHash,
			combineHash};
		Word[] exportIds = new Word[types.length];
		Word[] exportTypes = new Word[types.length];
		Word[] exportValues = new Word[types.length];
		for (int i = 0; i < types.length; i++) {
			exportIds[i] = Word.U.fromSInt(EXPORT_IDS[i]);
			exportTypes[i] = Word.U.fromSInt(types[i]);
			// slot 10 is sign, so the exports from < on sit one slot further
			exportValues[i] = Word.U.fromValue(level.getField(i < 9 ? i + 1 : i + 2,
				EXPORT_NAMES[i]));
		}
		call(Clos.fromValue(Globals.getGlobal("domainAddExports!")), (Value) domain,
			sizeNsizeValues(exportIds), sizeNsizeValues(exportTypes),
			sizeNsizeValues(exportValues));
		return domain;
	}

	private Fn coerceFn = new Fn("C3_coerce") {
		public Value ocall(Env env, Value... args) {
			return args[0];
		}
	};

	private Fn unitFn = new Fn("C4_unit_QMARK_") {
		public Value ocall(Env env, Value... args) {
			return Value.U.fromBool(args[0].toBInt().abs().equals(BigInteger.ONE));
		}
	};

	private Fn signFn = new Fn("C5_sign") {
		public Value ocall(Env env, Value... args) {
			return Value.U.fromSInt(args[0].toBInt().signum());
		}
	};

	private Fn unitNormalizeFn = new Fn("C6_unitNormalize") {
		public Value ocall(Env env, Value... args) {
			return unitNormalize(env, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
		}
	};

	/**
	 * (|a|, b / u) where u = sign(a) is the unit that takes a to its normal form: (a, b) when
	 * a >= 0, (-a, -b) when a < 0. Fraction normalizes its denominator a this way.
	 */
	private static MultiRecord unitNormalize(Env env, Word a, Word b) {
		EnvRecord level = env.level();
		MultiRecord r = new MultiRecord(pairFormat);
		if (call(Clos.fromValue(level.getField(10, "sign")), (Value) a).toSInt() < 0) {
			r.setField(0, "", (Value) Word.U.fromBInt(a.toBInt().negate()));
			r.setField(1, "", (Value) Word.U.fromBInt(b.toBInt().negate()));
		} else {
			r.setField(0, "", (Value) a);
			r.setField(1, "", (Value) b);
		}
		return r;
	}

	private Fn gcdquoFn = new Fn("C7_gcdquo") {
		public Value ocall(Env env, Value... args) {
			return gcdquo(args[0].toBInt(), args[1].toBInt());
		}
	};

	/**
	 * (g, a quo g, b quo g) with g = gcd(a, b) >= 0; both quotients are exact. When a and b are
	 * both 0, g is 0 and has no quotients.
	 */
	private static MultiRecord gcdquo(BigInteger a, BigInteger b) {
		BigInteger g = a.gcd(b);
		MultiRecord r = new MultiRecord(tripleFormat);
		r.setField(0, "", (Value) Word.U.fromBInt(g));
		r.setField(1, "", (Value) Word.U.fromBInt(a.divide(g)));
		r.setField(2, "", (Value) Word.U.fromBInt(b.divide(g)));
		return r;
	}

	private Fn exactQuotientFn = new Fn("C10_exactQuotient") {
		public Value ocall(Env env, Value... args) {
			return exactQuotient(args[0].toBInt(), args[1].toBInt());
		}
	};

	/**
	 * a / b as the Partial record {0 val} when b is not 0 and divides a exactly, else null
	 * (failed).
	 */
	private static Record exactQuotient(BigInteger a, BigInteger b) {
		if (b.signum() == 0) {
			return null;
		}
		BigInteger[] qr = a.divideAndRemainder(b);
		if (qr[1].signum() != 0) {
			return null;
		}
		Record r = new Record(partialFormat);
		r.setField(0, "val", (Value) Word.U.fromBInt(qr[0]));
		return r;
	}

	/** a mod p in 0 .. p-1, p a positive machine integer. */
	private Fn modFn = new Fn("C11_mod") {
		public Value ocall(Env env, Value... args) {
			return Value.U.fromSInt(args[0].toBInt().mod(BigInteger.valueOf(args[1].toSInt()))
				.intValue());
		}
	};

	/** a quo b, rounded toward 0; b is not 0. */
	private Fn quoFn = new Fn("C12_quo") {
		public Value ocall(Env env, Value... args) {
			return (Value) Word.U.fromBInt(args[0].toBInt().divide(args[1].toBInt()));
		}
	};

	private Fn lessFn = new Fn("C13__LT_") {
		public Value ocall(Env env, Value... args) {
			return Value.U.fromBool(args[0].toBInt().compareTo(args[1].toBInt()) < 0);
		}
	};

	/** The residue of a mod m > 0 in the symmetric range -m/2 < r <= m/2. */
	private Fn symmetricModFn = new Fn("C14_symmetricMod") {
		public Value ocall(Env env, Value... args) {
			BigInteger m = args[1].toBInt();
			BigInteger r = args[0].toBInt().mod(m);
			return (Value) Word.U.fromBInt(r.shiftLeft(1).compareTo(m) > 0 ? r.subtract(m) : r);
		}
	};

	/** a mod m in 0 .. m-1, m a positive integer. */
	private Fn modIntegerFn = new Fn("C15_mod") {
		public Value ocall(Env env, Value... args) {
			return (Value) Word.U.fromBInt(args[0].toBInt().mod(args[1].toBInt()));
		}
	};

	private Fn combineFn = new Fn("C16_combine") {
		public Value ocall(Env env, Value... args) {
			Env moduli = new Env(new EnvRecord(pairFormat), env);
			moduli.level().setField(0, "m1", args[0]);
			moduli.level().setField(1, "m2", args[1]);
			return new Clos(moduli, combinedFn);
		}
	};

	/**
	 * For the coprime moduli m1, m2 > 0 of its env, the x in 0 .. m1 m2 - 1 with x = a mod m1
	 * and x = b mod m2: x = a + m1 t, t = (b - a) / m1 mod m2.
	 */
	private Fn combinedFn = new Fn("C17_combined") {
		public Value ocall(Env env, Value... args) {
			BigInteger m1 = env.level().getField(0, "m1").toBInt();
			BigInteger m2 = env.level().getField(1, "m2").toBInt();
			BigInteger a = args[0].toBInt();
			BigInteger t = args[1].toBInt().subtract(a).multiply(m1.modInverse(m2)).mod(m2);
			return (Value) Word.U.fromBInt(a.add(m1.multiply(t)).mod(m1.multiply(m2)));
		}
	};

	private Fn extendFn = new Fn("C8_extend") {
		public Value ocall(Env env, Value... args) {
			extend(env, Word.U.fromValue(args[0]));
			return null;
		}
	};

	/**
	 * Fills the extension from its two parts: the own part first, then sit_integer's Integer.
	 */
	private void extend(Env env, Word domain) {
		EnvRecord envLevel = env.level();
		call(Clos.fromValue(Globals.getGlobal("extendFill!")), (Value) domain, sizeNsizeValues(
			Word.U.fromValue(envLevel.getField(1, "")),
			Word.U.fromValue(envLevel.getField(0, "Integer"))));
	}

	private Fn integerInitFn = new Fn("C9_sit__integer_MINUS_init") {
		public Value ocall(Env env, Value... args) {
			return (Value) integerInit(env);
		}
	};

	/**
	 * Loads sit_integer once (flag slot 2) and gives its Integer.
	 */
	private Word integerInit(Env env) {
		EnvRecord envLevel = env.level();
		if (!envLevel.getField(2, "").toBool()) {
			envLevel.setField(2, "", Value.U.fromBool(true));
			callVoid(sit_integer_init);
		}
		return Word.U.fromValue(Globals.getGlobal("sit_integer_AldorInteger_479056792"));
	}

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
