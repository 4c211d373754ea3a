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
 * Module initialiser for sit_gexpcat: the category GeneralExponentCategory, and the extension
 * of the base library's MachineInteger (sal_random) by a domain that adds random and mod/ and has
 * GeneralExponentCategory. The extension, which most modules here use as MachineInteger, is
 * published as sit_gexpcat_MachineInteger_553610419.
 */
public class sit_gexpcat implements FoamClass {
	private static Format sizeNsizeValuesFormat = new Format(3);
	/**
	 * Module environment: 0 the base MachineInteger, 1 GeneralExponentCategory, 2 randomInteger,
	 * 3 the domain of the added exports, 4 the loaded flag for sal_random. random reads
	 * randomInteger two levels up from its own env, as callers that inline it do.
	 */
	private static Format moduleFormat = new Format(5);
	/**
	 * Environment of randomInteger: 0 apply, 9 rand0; callers that inline randomInteger read
	 * these two fields, and fields 1 to 8 are not used.
	 */
	private static Format randomFormat = new Format(10);
	/**
	 * Environment of the added domain's exports: 0 the hash of %, 1 mod/, 3 modInverse, 58 bytes
	 * (of a machine word), 59 mod. IntegerCRTLinearAlgebra reads fields 3, 58 and 59 from mod/'s
	 * env inline; fields 2 and 4 to 57 are not used.
	 */
	private static Format domainFormat = new Format(60);
	/**
	 * Environment of one GeneralExponentCategory instance: 0 %.
	 */
	private static Format categoryFormat = new Format(1);
	/** h("MachineInteger"): the hash of the domain, which has no parameters. */
	private static final int MACHINE_INTEGER_HASH = 33717313;
	/** h("GeneralExponentCategory"): the hash of the category, which has no parameters. */
	private static final int CATEGORY_HASH = 189927100;
	/** The name ids of random and mod/. */
	private static final int RANDOM_ID = 787170551;
	private static final int MOD_QUOTIENT_ID = 699481107;
	private Clos sit_gexpcat_init;
	private Clos runtime_init;
	private Clos sal_random_init;
	private FoamContext ctxt;

	public sit_gexpcat(FoamContext ctxt) {
		this.ctxt = ctxt;
		sit_gexpcat_init = new Clos(null, initFn);
		runtime_init = ctxt.createLoadFn("runtime");
		sal_random_init = ctxt.createLoadFn("sal_random");
	}

	public void run() {
		sit_gexpcat_init.getProg().ocall(sit_gexpcat_init.getEnv(), new Value[0]);
	}

	private Fn initFn = new Fn("C0_sit__gexpcat") {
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
		Globals.setGlobal("sit_gexpcat", Clos.fromValue(Globals.getGlobal("noOperation")));
		Clos randomInitClos = new Clos(env, salRandomInitFn);
		// The flag must be false before randomInitClos can first run.
		envLevel.setField(4, "", Value.U.fromBool(false));
		callVoidWordWord(Clos.fromValue(Globals.getGlobal("rtAddStrings")),
			Word.U.fromRec(sizeNsizeValues(new Word[] { Word.U.fromSInt(RANDOM_ID),
				Word.U.fromSInt(MOD_QUOTIENT_ID) })),
			Word.U.fromRec(sizeNsizeValues(new Word[] {
				Word.U.fromArray("random\0".toCharArray()),
				Word.U.fromArray("mod/\0".toCharArray()) })));
		envLevel.setField(0, "MachineInteger", (Value) callClosIntToWord(
			Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), randomInitClos, 0));
		// The random source: rand0 is the state of a 48-bit linear congruential generator, and
		// apply steps it and gives the next machine integer.
		Env randomEnv = new Env(new EnvRecord(randomFormat), env);
		EnvRecord randomLevel = randomEnv.level();
		randomLevel.setField(0, "apply", new Clos(randomEnv, applyFn));
		randomLevel.setField(9, "rand0", (Value) Word.U.fromArray(
			new long[] { (System.nanoTime() ^ 0x5DEECE66DL) & ((1L << 48) - 1) }));
		envLevel.setField(2, "randomInteger", new Clos(randomEnv, randomIntegerFn));
		Globals.setGlobal("sit_gexpcat_GeneralExponentCategory_730468875",
			(Value) callTwoClosWordToWord(
				Clos.fromValue(Globals.getGlobal("categoryMake")),
				new Clos(env, generalExponentCategoryFn),
				callIntToClos(Clos.fromValue(Globals.getGlobal("rtConstSIntFn")), CATEGORY_HASH),
				callCharsToWord(Clos.fromValue(Globals.getGlobal("rtConstNameFn")),
					"GeneralExponentCategory\0".toCharArray())));
		envLevel.setField(1, "GeneralExponentCategory",
			(Value) Word.U.fromValue(Globals.getGlobal("sit_gexpcat_GeneralExponentCategory_730468875")));
		envLevel.setField(3, "", (Value) callClosToWord(
			Clos.fromValue(Globals.getGlobal("domainMake")), new Clos(env, addLevel0Fn)));
		Globals.setGlobal("sit_gexpcat_MachineInteger_553610419",
			(Value) callClosToWord(Clos.fromValue(Globals.getGlobal("extendMake")),
				new Clos(env, extendFn)));
	}

	private Fn generalExponentCategoryFn = new Fn("C1_GeneralExponentCategory") {
		public Value ocall(Env outerEnv, Value... args) {
			generalExponentCategoryBody(outerEnv, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
			return null;
		}
	};

	/**
	 * Fills the category for domain dom: its only export is % under the category hash, and it
	 * has no parents.
	 */
	private void generalExponentCategoryBody(Env outerEnv, Word self, Word dom) {
		Env env = new Env(new EnvRecord(categoryFormat), outerEnv);
		EnvRecord envLevel = env.level();
		Word[] names = new Word[1];
		Word[] types = new Word[1];
		Word[] values = new Word[1];
		envLevel.setField(0, "%", (Value) dom);
		callExportsWithRecords(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), self,
			sizeNsizeValues(names), sizeNsizeValues(types), sizeNsizeValues(values));
		names[0] = Word.U.fromSInt(51482908);
		types[0] = Word.U.fromSInt(CATEGORY_HASH);
		values[0] = Word.U.fromValue(envLevel.getField(0, "%"));
	}

	private Fn addLevel0Fn = new Fn("C2_addLevel0") {
		public Value ocall(Env env, Value... args) {
			return addLevel0(env, Word.U.fromValue(args[0]));
		}
	};

	private Clos addLevel0(Env outerEnv, Word domain) {
		// This env adds no record; it links the level-one closure to the module env, so the
		// export closures made there find the module env two levels up.
		Env env = new Env(null, outerEnv);
		callWordWordWord(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), domain,
			callCharsToWord(Clos.fromValue(Globals.getGlobal("rtConstNameFn")),
				"MachineInteger\0".toCharArray()));
		callWordWordInt(Clos.fromValue(Globals.getGlobal("domainAddHash!")), domain,
			MACHINE_INTEGER_HASH);
		return new Clos(env, addLevel1Fn);
	}

	private Fn addLevel1Fn = new Fn("C3_addLevel1") {
		public Value ocall(Env env, Value... args) {
			return (Value) addLevel1(env, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
		}
	};

	/**
	 * The added exports: random: () -> %, hc(h, hc(32236, ->)) with h the hash of %, and
	 * mod/: (%, %, %) -> %.
	 */
	private Word addLevel1(Env env, Word domain, Word hashCode) {
		Env domEnv = new Env(new EnvRecord(domainFormat), env);
		EnvRecord domLevel = domEnv.level();
		EnvRecord moduleLevel = env.parent().level();
		Word dispatch = callWordWord(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")), domain);
		Word[] names = new Word[2];
		Word[] types = new Word[2];
		Word[] values = new Word[2];
		callExportsWithRecords(Clos.fromValue(Globals.getGlobal("domainAddExports!")), domain,
			sizeNsizeValues(names), sizeNsizeValues(types), sizeNsizeValues(values));
		callWordWordWordWord(Clos.fromValue(Globals.getGlobal("domainAddDefaults!")), domain,
			Word.U.fromValue(moduleLevel.getField(1, "GeneralExponentCategory")), dispatch);
		domLevel.setField(0, "", Value.U.fromSInt(hashCode.toSInt()));
		int h = domLevel.getField(0, "").toSInt();
		names[0] = Word.U.fromSInt(RANDOM_ID);
		types[0] = Word.U.fromSInt(foamj.Math.hashCombine(h, foamj.Math.hashCombine(32236, 51489085)));
		values[0] = Word.U.fromClos(new Clos(domEnv, randomFn));
		domLevel.setField(1, "mod/", new Clos(domEnv, modQuotientFn));
		domLevel.setField(3, "modInverse", new Clos(domEnv, modInverseFn));
		domLevel.setField(58, "bytes", Value.U.fromSInt(Integer.BYTES));
		domLevel.setField(59, "mod", new Clos(domEnv, modFn));
		int selfArg = foamj.Math.hashCombine(h, 51489085);
		names[1] = Word.U.fromSInt(MOD_QUOTIENT_ID);
		types[1] = Word.U.fromSInt(foamj.Math.hashCombine(h, foamj.Math.hashCombine(32236,
			foamj.Math.hashCombine(h, foamj.Math.hashCombine(h, selfArg)))));
		values[1] = Word.U.fromValue(domLevel.getField(1, "mod/"));
		return domain;
	}

	private Fn randomFn = new Fn("C4_random") {
		public Value ocall(Env env, Value... args) {
			return (Value) random(env);
		}
	};

	/**
	 * A random machine integer, from randomInteger in the module env two levels up.
	 */
	private Word random(Env env) {
		EnvRecord moduleLevel = env.nthParent(2).level();
		return callWord(Clos.fromValue(moduleLevel.getField(2, "randomInteger")));
	}

	private Fn modQuotientFn = new Fn("C9_mod_SLASH_") {
		public Value ocall(Env env, Value... args) {
			return (Value) modQuotient(env, args[0].toSInt(), args[1].toSInt(), args[2].toSInt());
		}
	};

	/**
	 * a / b mod p, in 0..p-1, for a prime p not dividing b: a times modInverse(b, p), reduced by
	 * mod, both from this env.
	 */
	private Word modQuotient(Env env, int a, int b, int p) {
		EnvRecord level = env.level();
		int inverse = Clos.fromValue(level.getField(3, "modInverse")).call(new Value[] {
			Value.U.fromSInt(b), Value.U.fromSInt(p) }).toSInt();
		long product = (long) Math.floorMod(a, p) * inverse % p;
		return Word.U.fromSInt((int) product);
	}

	private Fn modInverseFn = new Fn("C10_modInverse") {
		public Value ocall(Env env, Value... args) {
			return Value.U.fromSInt(modInverse(args[0].toSInt(), args[1].toSInt()));
		}
	};

	/**
	 * The inverse of a mod p in 0..p-1, a prime to p, by the extended Euclidean algorithm on
	 * (p, a mod p), keeping s with s a = r mod p.
	 */
	private static int modInverse(int a, int p) {
		long r0 = p;
		long r1 = Math.floorMod(a, p);
		long s0 = 0;
		long s1 = 1;
		while (r1 != 0) {
			long q = r0 / r1;
			long r = r0 - q * r1;
			r0 = r1;
			r1 = r;
			long s = s0 - q * s1;
			s0 = s1;
			s1 = s;
		}
		return (int) Math.floorMod(s0, (long) p);
	}

	private Fn modFn = new Fn("C11_mod") {
		public Value ocall(Env env, Value... args) {
			return Value.U.fromSInt(Math.floorMod(args[0].toSInt(), args[1].toSInt()));
		}
	};

	private Fn randomIntegerFn = new Fn("C5_randomInteger") {
		public Value ocall(Env env, Value... args) {
			return (Value) randomInteger(env);
		}
	};

	/**
	 * apply(rand0), both from this closure's own env.
	 */
	private Word randomInteger(Env env) {
		EnvRecord level = env.level();
		return callWordWord(Clos.fromValue(level.getField(0, "apply")),
			Word.U.fromValue(level.getField(9, "rand0")));
	}

	private Fn applyFn = new Fn("C6_apply") {
		public Value ocall(Env env, Value... args) {
			return (Value) apply(env, Word.U.fromValue(args[0]));
		}
	};

	/**
	 * Steps the state held in the one-element array state: s = (s * 0x5DEECE66D + 11) mod 2^48,
	 * and gives its top 32 bits as a machine integer, which may be negative.
	 */
	private Word apply(Env env, Word state) {
		long[] s = (long[]) Word.U.toArray(state);
		s[0] = (s[0] * 0x5DEECE66DL + 0xBL) & ((1L << 48) - 1);
		return Word.U.fromSInt((int) (s[0] >>> 16));
	}

	private Fn extendFn = new Fn("C7_extend0") {
		public Value ocall(Env env, Value... args) {
			return extend(env, Word.U.fromValue(args[0]));
		}
	};

	/**
	 * Fills the extension from two parts: the domain of the added exports first, then the base
	 * MachineInteger. Returns null.
	 */
	private Clos extend(Env env, Word domain) {
		EnvRecord moduleLevel = env.level();
		Word[] parts = new Word[2];
		parts[0] = Word.U.fromValue(moduleLevel.getField(3, ""));
		parts[1] = Word.U.fromValue(moduleLevel.getField(0, "MachineInteger"));
		callWordWordRecord(Clos.fromValue(Globals.getGlobal("extendFill!")), domain,
			sizeNsizeValues(parts));
		return null;
	}

	private Fn salRandomInitFn = new Fn("C8_sal__random_MINUS_init") {
		public Value ocall(Env outerEnv, Value... args) {
			Word ret = salRandomInit(outerEnv, args[0].toSInt());
			return (Value) ret;
		}
	};

	/**
	 * idx is not used. The flag is set before the load, so a re-entrant call does not load
	 * sal_random again.
	 */
	private Word salRandomInit(Env outerEnv, int idx) {
		EnvRecord outerLevel = outerEnv.level();
		if (!outerLevel.getField(4, "").toBool()) {
			outerLevel.setField(4, "", Value.U.fromBool(true));
			ccall_Xx(sal_random_init);
		}
		return Word.U.fromValue(Globals.getGlobal("sal_random_MachineInteger_201380545"));
	}

	/**
	 * A size/nsize/values record over the array, as rtAddStrings, domainAddExports!,
	 * categoryAddExports! and extendFill! take.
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
	private static Word callWord(Clos c) {
		return Word.U.fromValue(c.call(new Value[0]));
	}
	private static Word callWordWord(Clos c, Word a) {
		return Word.U.fromValue(c.call(new Value[]{(Value) a}));
	}
	private static Word callClosToWord(Clos c, Clos a) {
		return Word.U.fromValue(c.call(new Value[]{a}));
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
	private static void callExportsWithRecords(Clos c, Word x, Record a, Record b, Record d) {
		c.call(new Value[]{(Value) x, a, b, d});
	}
	private static void callVoidWordWord(Clos c, Word a, Word b) {
		c.call(new Value[]{(Value) a, (Value) b});
	}
	private static Word callWordWordWord(Clos c, Word a, Word b) {
		return Word.U.fromValue(c.call(new Value[]{(Value) a, (Value) b}));
	}
	private static Word callWordWordInt(Clos c, Word a, int i) {
		return Word.U.fromValue(c.call(new Value[]{(Value) a, Value.U.fromSInt(i)}));
	}
	private static Word callWordWordWordWord(Clos c, Word a, Word b, Word d) {
		return Word.U.fromValue(c.call(new Value[]{(Value) a, (Value) b, (Value) d}));
	}
	private static Word callWordWordRecord(Clos c, Word a, Record r) {
		return Word.U.fromValue(c.call(new Value[]{(Value) a, r}));
	}
}
