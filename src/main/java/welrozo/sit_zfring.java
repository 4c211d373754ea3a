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
 * integer and combine, which ChineseRemaindering2 (alg_chrem2) asks of its R; and, in a table
 * of their own, what the linear algebra over the integers asks: specialization
 * (SpecializationLinearAlgebra) and integer, abs, next, min, >=, nthRoot, coerce from a machine
 * integer and combine with a machine integer modulus (IntegerCRTLinearAlgebra).
 *
 * An integer is a Word boxing a BigInteger, as in the base. The unit normal form of an integer
 * is its absolute value.
 */
public class sit_zfring implements FoamClass {
	private static Format sizeNsizeValuesFormat = new Format(3);
	/**
	 * Module environment: slot 0 sit_integer's Integer (lazy), slot 1 the own part, slot 2 the
	 * loaded flag of sit_integer, slot 3 sit_comring's CommutativeRing (lazy), slot 4 its loaded
	 * flag, slot 5 the constructor PartialFunction (delayed), slot 6 the loaded flag of ald_pfunc,
	 * slot 7 FactorizationRing (lazy), slot 8 the loaded flag of sit_fring, slot 9 Product
	 * (delayed), slot 10 the loaded flag of sit_product.
	 */
	private static Format moduleFormat = new Format(11);
	/**
	 * Environment of the linear algebra exports: slots 0 to 8 the exports in the order of
	 * LINEAR_ALGEBRA_IDS, slot 9 %.
	 */
	private static Format linearAlgebraFormat = new Format(10);
	/**
	 * Environment of a specialization: slot 0 the image domain, slot 1 its coerce from the
	 * integers.
	 */
	private static Format specializationFormat = new Format(2);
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
	private static final int FACTOR_ID = 432805877;
	/** h("Product"), combined with the hash of P to give Product(P). */
	private static final int PRODUCT_HASH = 162325184;
	/**
	 * Environment of factor(P): slot 0 P; from P: 1 degree, 2 coefficient, 3 coerce, 4 monom,
	 * 5 +, 6 *; 7 Product(P), its 8 times! and 9 1.
	 */
	private static Format factorFormat = new Format(10);
	private static final int[] EXPORT_IDS = {770345191, 896181516, 602434502, 273085433,
		925122084, 424512391, 930169283, 318461307, 318204816, 200101, 828439785, 318461307,
		393444028};
	private static final String[] EXPORT_NAMES = {"coerce", "unit?", "unitNormalize", "gcdquo",
		"canonicalUnitNormal?", "characteristic", "exactQuotient", "mod", "quo", "<",
		"symmetricMod", "mod", "combine"};
	private static final int[] LINEAR_ALGEBRA_IDS = {643860637, 477900237, 315051633, 782953315,
		318459775, 51492941, 1062346445, 770345191, 393444028};
	private static final String[] LINEAR_ALGEBRA_NAMES = {"specialization", "integer", "abs",
		"next", "min", ">=", "nthRoot", "coerce", "combine"};
	/** h("PartialFunction"), the seed of the hash of PartialFunction(%, image). */
	private static final int PARTIAL_FUNCTION_HASH = 993069882;
	private static final int PARTIAL_FUNCTION_ID = 995134298;

	private Clos sit_zfring_init;
	private Clos runtime_init;
	private Clos sit_integer_init;
	private Clos sit_comring_init;
	private Clos ald_pfunc_init;
	private Clos sit_fring_init;
	private Clos sit_product_init;
	private FoamContext ctxt;

	public sit_zfring(FoamContext ctxt) {
		this.ctxt = ctxt;
		sit_zfring_init = new Clos(null, initFn);
		runtime_init = ctxt.createLoadFn("runtime");
		sit_integer_init = ctxt.createLoadFn("sit_integer");
		sit_comring_init = ctxt.createLoadFn("sit_comring");
		ald_pfunc_init = ctxt.createLoadFn("ald_pfunc");
		sit_fring_init = ctxt.createLoadFn("sit_fring");
		sit_product_init = ctxt.createLoadFn("sit_product");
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
		envLevel.setField(4, "", Value.U.fromBool(false));
		// Register the export names for their ids: ids[i] and names[i] form one pair.
		Word[] ids = new Word[EXPORT_IDS.length];
		Word[] names = new Word[EXPORT_IDS.length];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = Word.U.fromSInt(EXPORT_IDS[i]);
			names[i] = Word.U.fromArray((EXPORT_NAMES[i] + "\0").toCharArray());
		}
		callVoid(Clos.fromValue(Globals.getGlobal("rtAddStrings")), sizeNsizeValues(ids),
			sizeNsizeValues(names));
		Word[] laIds = new Word[LINEAR_ALGEBRA_IDS.length];
		Word[] laNames = new Word[LINEAR_ALGEBRA_IDS.length];
		for (int i = 0; i < laIds.length; i++) {
			laIds[i] = Word.U.fromSInt(LINEAR_ALGEBRA_IDS[i]);
			laNames[i] = Word.U.fromArray((LINEAR_ALGEBRA_NAMES[i] + "\0").toCharArray());
		}
		callVoid(Clos.fromValue(Globals.getGlobal("rtAddStrings")), sizeNsizeValues(laIds),
			sizeNsizeValues(laNames));
		// ald_pfunc is loaded only when a specialization is first made.
		envLevel.setField(6, "", Value.U.fromBool(false));
		envLevel.setField(5, "PartialFunction", (Value) call(
			Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), (Value) call(
				Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), new Clos(env, pfuncInitFn),
				Value.U.fromSInt(0))));
		// sit_integer is loaded only when the extension is first filled.
		envLevel.setField(0, "Integer", (Value) call(
			Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), new Clos(env, integerInitFn),
			Value.U.fromSInt(0)));
		// The integers are a commutative ring, which MakePartialRing (sit_mkpring) tests of its R
		// before it divides with exactQuotient; sit_comring is loaded when first needed.
		envLevel.setField(3, "CommutativeRing", (Value) call(
			Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), new Clos(env, comringInitFn),
			Value.U.fromSInt(0)));
		// FactorizationRing (sit_fring), the category whose defaults give roots and
		// fractionalRoots, and Product (sit_product), the type of factor's factors; both load
		// when first needed (flags in slots 8 and 10).
		envLevel.setField(8, "", Value.U.fromBool(false));
		envLevel.setField(10, "", Value.U.fromBool(false));
		envLevel.setField(7, "FactorizationRing", (Value) call(
			Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), new Clos(env, fringInitFn),
			Value.U.fromSInt(0)));
		envLevel.setField(9, "Product", (Value) call(
			Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
			(Value) call(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
				new Clos(env, productInitFn), Value.U.fromSInt(0))));
		callVoid(Clos.fromValue(Globals.getGlobal("rtAddStrings")),
			sizeNsizeValues(Word.U.fromSInt(FACTOR_ID)),
			sizeNsizeValues(Word.U.fromArray("factor\0".toCharArray())));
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
		EnvRecord moduleLevel = outerEnv.parent().level();
		Word dispatch = call(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")),
			(Value) domain);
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
		addLinearAlgebraExports(env, domain, h);
		addGcdExports(env, domain, h);
		call(Clos.fromValue(Globals.getGlobal("domainAddDefaults!")), (Value) domain,
			moduleLevel.getField(3, "CommutativeRing"), (Value) dispatch);
		// factor: (P: a polynomial type over %) -> (P -> (%, Product P)), P counted by its
		// category; and the defaults of FactorizationRing, which give roots and fractionalRoots
		// from it.
		int polynomials = foamj.Math.hashCombine(MAP_ARROW, foamj.Math.hashCombine(
			foamj.Math.hashCombine(h, 161835414), MAP_HASH));
		int factorHash = foamj.Math.hashCombine(foamj.Math.hashCombine(121588353,
			foamj.Math.hashCombine(h, 606866838)), polynomials);
		call(Clos.fromValue(Globals.getGlobal("domainAddExports!")), (Value) domain,
			sizeNsizeValues(Word.U.fromSInt(FACTOR_ID)),
			sizeNsizeValues(Word.U.fromSInt(factorHash)),
			sizeNsizeValues(Word.U.fromClos(new Clos(env, factorFn))));
		call(Clos.fromValue(Globals.getGlobal("domainAddDefaults!")), (Value) domain,
			moduleLevel.getField(7, "FactorizationRing"), (Value) dispatch);
		return domain;
	}

	/**
	 * The second export table, of what the linear algebra over the integers asks, with h the
	 * hash of % and MI that of MachineInteger: specialization, integer: Literal -> %, abs and
	 * next (%) -> %, min (%, %) -> %, >= (%, %) -> Boolean, nthRoot (%, %) -> (Boolean, %),
	 * coerce MI -> % and combine (%, MI) -> ((%, MI) -> %). The type of
	 * specialization, (image) -> PartialFunction(%, image) with the image counting 0, and that
	 * of integer are built as their callers (sit_speclin, sit_zcrtla) build them.
	 */
	private void addLinearAlgebraExports(Env levelEnv, Word domain, int h) {
		Env env = new Env(new EnvRecord(linearAlgebraFormat), levelEnv);
		EnvRecord level = env.level();
		Fn[] fns = {specializationFn, integerFn, absFn, nextFn, minFn, greaterEqualFn,
			nthRootFn, machineCoerceFn, machineCombineFn};
		for (int i = 0; i < fns.length; i++) {
			level.setField(i, LINEAR_ALGEBRA_NAMES[i], new Clos(env, fns[i]));
		}
		level.setField(9, "%", (Value) domain);
		int self = foamj.Math.hashCombine(h, MAP_HASH);
		int pair = foamj.Math.hashCombine(h, self);
		int selfAndMachine = foamj.Math.hashCombine(MACHINE_INTEGER_HASH, self);
		int specializationHash = foamj.Math.hashCombine(foamj.Math.hashCombine(0,
			foamj.Math.hashCombine(h, PARTIAL_FUNCTION_HASH)), 210397986);
		int integerHash = foamj.Math.hashCombine(h, 711292475);
		int unaryHash = foamj.Math.hashCombine(h, foamj.Math.hashCombine(MAP_ARROW, self));
		int binaryHash = foamj.Math.hashCombine(h, foamj.Math.hashCombine(MAP_ARROW, pair));
		int compareHash = foamj.Math.hashCombine(BOOLEAN_HASH,
			foamj.Math.hashCombine(MAP_ARROW, pair));
		int nthRootHash = foamj.Math.hashCombine(h, compareHash);
		int joinedHash = foamj.Math.hashCombine(h, foamj.Math.hashCombine(MAP_ARROW,
			selfAndMachine));
		int coerceHash = foamj.Math.hashCombine(h, foamj.Math.hashCombine(MAP_ARROW,
			foamj.Math.hashCombine(MACHINE_INTEGER_HASH, MAP_HASH)));
		int combineHash = foamj.Math.hashCombine(joinedHash, foamj.Math.hashCombine(MAP_ARROW,
			selfAndMachine));
		int[] types = {specializationHash, integerHash, unaryHash, unaryHash, binaryHash,
			compareHash, nthRootHash, coerceHash, combineHash};
		Word[] ids = new Word[types.length];
		Word[] typeWords = new Word[types.length];
		Word[] values = new Word[types.length];
		for (int i = 0; i < types.length; i++) {
			ids[i] = Word.U.fromSInt(LINEAR_ALGEBRA_IDS[i]);
			typeWords[i] = Word.U.fromSInt(types[i]);
			values[i] = Word.U.fromValue(level.getField(i, LINEAR_ALGEBRA_NAMES[i]));
		}
		call(Clos.fromValue(Globals.getGlobal("domainAddExports!")), (Value) domain,
			sizeNsizeValues(ids), sizeNsizeValues(typeWords), sizeNsizeValues(values));
	}

	private Fn specializationFn = new Fn("C18_specialization") {
		public Value ocall(Env env, Value... args) {
			return (Value) specialization(env, Word.U.fromValue(args[0]));
		}
	};

	/**
	 * The partial function from the integers into the ring image: n -> n in image, through
	 * image's coerce from the integers; it never fails. Made with partialFunction of
	 * PartialFunction(%, image) (ald_pfunc).
	 */
	private Word specialization(Env env, Word image) {
		// env is the linear algebra level; its parent is addLevel1's, whose slot 0 holds the
		// hash of %; three levels up is the module env.
		EnvRecord moduleLevel = env.nthParent(3).level();
		int h = env.parent().level().getField(0, "").toSInt();
		int imageHash = call(Clos.fromValue(Globals.getGlobal("domainHash!")), (Value) image)
			.toSInt();
		Env fEnv = new Env(new EnvRecord(specializationFormat), env);
		EnvRecord fLevel = fEnv.level();
		fLevel.setField(0, "dom", (Value) image);
		fLevel.setField(1, "coerce", (Value) call(
			Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), (Value) call(
				Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), (Value) image,
				Value.U.fromSInt(770345191), Value.U.fromSInt(foamj.Math.hashCombine(imageHash,
					foamj.Math.hashCombine(MAP_ARROW,
						foamj.Math.hashCombine(INTEGER_HASH, MAP_HASH)))))));
		Word pf = call(Clos.fromValue(moduleLevel.getField(5, "PartialFunction")),
			env.level().getField(9, "%"), (Value) image);
		// partialFunction: ((%) -> Partial(image)) -> PartialFunction(%, image)
		int partial = foamj.Math.hashCombine(imageHash, PARTIAL_HASH);
		int fHash = foamj.Math.hashCombine(partial, foamj.Math.hashCombine(MAP_ARROW,
			foamj.Math.hashCombine(h, MAP_HASH)));
		int pfHash = foamj.Math.hashCombine(imageHash, foamj.Math.hashCombine(h,
			PARTIAL_FUNCTION_HASH));
		Clos partialFunction = Clos.fromValue((Value) call(
			Clos.fromValue(Globals.getGlobal("stdGetClosRetWord0")), (Value) call(
				Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), (Value) pf,
				Value.U.fromSInt(PARTIAL_FUNCTION_ID), Value.U.fromSInt(foamj.Math.hashCombine(
					pfHash, foamj.Math.hashCombine(MAP_ARROW,
						foamj.Math.hashCombine(fHash, MAP_HASH)))))));
		return call(partialFunction, (Value) Word.U.fromClos(new Clos(fEnv, specializeFn)));
	}

	private Fn specializeFn = new Fn("C19_specialization") {
		public Value ocall(Env env, Value... args) {
			Record r = new Record(partialFormat);
			r.setField(0, "val", Clos.fromValue(env.level().getField(1, "coerce")).call(args[0]));
			return r;
		}
	};

	/** The integer written in decimal in a NUL-terminated literal. */
	private Fn integerFn = new Fn("C20_integer") {
		public Value ocall(Env env, Value... args) {
			char[] c = (char[]) Word.U.toArray(Word.U.fromValue(args[0]));
			int n = 0;
			while (n < c.length && c[n] != 0) {
				n++;
			}
			return (Value) Word.U.fromBInt(new BigInteger(new String(c, 0, n)));
		}
	};

	private Fn absFn = new Fn("C21_abs") {
		public Value ocall(Env env, Value... args) {
			return (Value) Word.U.fromBInt(args[0].toBInt().abs());
		}
	};

	private Fn nextFn = new Fn("C22_next") {
		public Value ocall(Env env, Value... args) {
			return (Value) Word.U.fromBInt(args[0].toBInt().add(BigInteger.ONE));
		}
	};

	private Fn minFn = new Fn("C23_min") {
		public Value ocall(Env env, Value... args) {
			return (Value) Word.U.fromBInt(args[0].toBInt().min(args[1].toBInt()));
		}
	};

	private Fn greaterEqualFn = new Fn("C24__GE_") {
		public Value ocall(Env env, Value... args) {
			return Value.U.fromBool(args[0].toBInt().compareTo(args[1].toBInt()) >= 0);
		}
	};

	private Fn nthRootFn = new Fn("C25_nthRoot") {
		public Value ocall(Env env, Value... args) {
			return nthRoot(args[0].toBInt(), args[1].toBInt().intValueExact());
		}
	};

	/**
	 * (exact?, r) with r the largest integer such that r^n <= a, for a >= 0 and n >= 1; exact?
	 * tells whether r^n = a. Found by bisection between 0 and 2^(bits of a / n + 1).
	 */
	private static MultiRecord nthRoot(BigInteger a, int n) {
		BigInteger low = BigInteger.ZERO;
		BigInteger high = BigInteger.ONE.shiftLeft(a.bitLength() / n + 1);
		while (low.compareTo(high) < 0) {
			BigInteger mid = low.add(high).add(BigInteger.ONE).shiftRight(1);
			if (mid.pow(n).compareTo(a) <= 0) {
				low = mid;
			} else {
				high = mid.subtract(BigInteger.ONE);
			}
		}
		MultiRecord r = new MultiRecord(pairFormat);
		r.setField(0, "", Value.U.fromBool(low.pow(n).equals(a)));
		r.setField(1, "", (Value) Word.U.fromBInt(low));
		return r;
	}

	private Fn machineCoerceFn = new Fn("C26_coerce") {
		public Value ocall(Env env, Value... args) {
			return (Value) Word.U.fromBInt(BigInteger.valueOf(args[0].toSInt()));
		}
	};

	private Fn machineCombineFn = new Fn("C27_combine") {
		public Value ocall(Env env, Value... args) {
			Env pair = new Env(new EnvRecord(pairFormat), env);
			pair.level().setField(0, "N", args[0]);
			pair.level().setField(1, "p", args[1]);
			return new Clos(pair, chineseRemainderFn);
		}
	};

	/**
	 * combine(N, p)(a, b), p a prime not dividing N: the x with x = a mod N and x = b mod p, in
	 * the symmetric range -Np/2 < x <= Np/2: x = a + N t with t = (b - a) / N mod p.
	 */
	private Fn chineseRemainderFn = new Fn("C28_combine") {
		public Value ocall(Env env, Value... args) {
			BigInteger n = env.level().getField(0, "N").toBInt();
			BigInteger p = BigInteger.valueOf(env.level().getField(1, "p").toSInt());
			BigInteger a = args[0].toBInt();
			BigInteger t = BigInteger.valueOf(args[1].toSInt()).subtract(a)
				.multiply(n.modInverse(p)).mod(p);
			BigInteger np = n.multiply(p);
			BigInteger x = a.add(n.multiply(t)).mod(np);
			if (x.shiftLeft(1).compareTo(np) > 0) {
				x = x.subtract(np);
			}
			return (Value) Word.U.fromBInt(x);
		}
	};

	private Fn pfuncInitFn = new Fn("C29_ald__pfunc_MINUS_init") {
		public Value ocall(Env env, Value... args) {
			return (Value) pfuncInit(env);
		}
	};

	/**
	 * Loads ald_pfunc once (flag slot 6) and gives PartialFunction.
	 */
	private Word pfuncInit(Env env) {
		EnvRecord envLevel = env.level();
		if (!envLevel.getField(6, "").toBool()) {
			envLevel.setField(6, "", Value.U.fromBool(true));
			callVoid(ald_pfunc_init);
		}
		return Word.U.fromClos(Clos.fromValue(
			Globals.getGlobal("ald_pfunc_PartialFunction_512120193")));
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

	/** Name ids and names of what MultivariateGCD (alg_ezgcd) asks of its R. */
	private static final int[] GCD_IDS = {961907333, 1050556525, 43072579, 383147705};
	private static final String[] GCD_NAMES = {"getPrime", "nextPrime", "unitNormal",
		"orderquo"};
	/**
	 * The name id of "%" and h("EuclideanDomain"): the entry ("%", EuclideanDomain, %) is what
	 * `R has EuclideanDomain` (domainTestExport!) finds, which MultivariateGCD asks to choose
	 * symmetricMod for its images modulo a prime.
	 */
	private static final int PERCENT_ID = 51482908;
	private static final int EUCLIDEAN_DOMAIN_HASH = 137520649;
	/** The first prime getPrime gives, 2^31 - 1. */
	private static final BigInteger FIRST_PRIME = BigInteger.valueOf(2147483647L);

	/**
	 * The third export table, of what MultivariateGCD asks: getPrime () -> Partial(%), the
	 * prime 2^31 - 1; nextPrime (%) -> Partial(%), the least prime greater than its argument;
	 * unitNormal (%) -> (%, %, %), (|a|, u, u^-1) with a = u |a|, u = -1 for a negative a,
	 * else 1; orderquo (%) -> ((%) -> (Integer, %)), orderquo(a)(b) = (n, b / a^n), n the
	 * multiplicity of a in b (b not 0, |a| > 1); and the entry ("%", EuclideanDomain, %).
	 */
	private void addGcdExports(Env levelEnv, Word domain, int h) {
		int self = foamj.Math.hashCombine(h, MAP_HASH);
		int selfArrow = foamj.Math.hashCombine(MAP_ARROW, self);
		int partial = foamj.Math.hashCombine(h, PARTIAL_HASH);
		int[] types = {foamj.Math.hashCombine(partial, 275363373),
			foamj.Math.hashCombine(partial, selfArrow),
			foamj.Math.hashCombine(h, foamj.Math.hashCombine(h, foamj.Math.hashCombine(h,
				selfArrow))),
			foamj.Math.hashCombine(foamj.Math.hashCombine(h, foamj.Math.hashCombine(
				INTEGER_HASH, selfArrow)), selfArrow)};
		Fn[] fns = {getPrimeFn, nextPrimeFn, unitNormalFn, orderquoFn};
		Word[] ids = new Word[fns.length + 1];
		Word[] typeWords = new Word[fns.length + 1];
		Word[] values = new Word[fns.length + 1];
		for (int i = 0; i < fns.length; i++) {
			ids[i] = Word.U.fromSInt(GCD_IDS[i]);
			typeWords[i] = Word.U.fromSInt(types[i]);
			values[i] = Word.U.fromClos(new Clos(levelEnv, fns[i]));
		}
		ids[fns.length] = Word.U.fromSInt(PERCENT_ID);
		typeWords[fns.length] = Word.U.fromSInt(EUCLIDEAN_DOMAIN_HASH);
		values[fns.length] = domain;
		call(Clos.fromValue(Globals.getGlobal("domainAddExports!")), (Value) domain,
			sizeNsizeValues(ids), sizeNsizeValues(typeWords), sizeNsizeValues(values));
	}

	/** The Partial value {val} of n. */
	private static Record partial(BigInteger n) {
		Record r = new Record(partialFormat);
		r.setField(0, "val", (Value) Word.U.fromBInt(n));
		return r;
	}

	private Fn getPrimeFn = new Fn("C40_getPrime") {
		public Value ocall(Env env, Value... args) {
			return partial(FIRST_PRIME);
		}
	};

	private Fn nextPrimeFn = new Fn("C41_nextPrime") {
		public Value ocall(Env env, Value... args) {
			return partial(args[0].toBInt().nextProbablePrime());
		}
	};

	private Fn unitNormalFn = new Fn("C42_unitNormal") {
		public Value ocall(Env env, Value... args) {
			BigInteger a = args[0].toBInt();
			BigInteger u = a.signum() < 0 ? BigInteger.ONE.negate() : BigInteger.ONE;
			MultiRecord r = new MultiRecord(tripleFormat);
			r.setField(0, "", (Value) Word.U.fromBInt(a.abs()));
			r.setField(1, "", (Value) Word.U.fromBInt(u));
			r.setField(2, "", (Value) Word.U.fromBInt(u));
			return r;
		}
	};

	private Fn orderquoFn = new Fn("C43_orderquo") {
		public Value ocall(Env env, Value... args) {
			BigInteger a = args[0].toBInt();
			return new Clos(env, new Fn("C44_orderquo") {
				public Value ocall(Env e, Value... b) {
					BigInteger q = b[0].toBInt();
					BigInteger n = BigInteger.ZERO;
					while (q.signum() != 0 && a.abs().compareTo(BigInteger.ONE) > 0
							&& q.mod(a.abs()).signum() == 0) {
						q = q.divide(a);
						n = n.add(BigInteger.ONE);
					}
					MultiRecord r = new MultiRecord(pairFormat);
					r.setField(0, "", (Value) Word.U.fromBInt(n));
					r.setField(1, "", (Value) Word.U.fromBInt(q));
					return r;
				}
			});
		}
	};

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

	private Fn comringInitFn = new Fn("C14_sit__comring_MINUS_init") {
		public Value ocall(Env env, Value... args) {
			EnvRecord envLevel = env.level();
			// Loads sit_comring once (flag slot 4) and gives its CommutativeRing.
			if (!envLevel.getField(4, "").toBool()) {
				envLevel.setField(4, "", Value.U.fromBool(true));
				callVoid(sit_comring_init);
			}
			return Globals.getGlobal("sit_comring_CommutativeRing_255775175");
		}
	};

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

	private Fn factorFn = new Fn("C40_factor") {
		public Value ocall(Env env, Value... args) {
			return factorOf(env, args[0]);
		}
	};

	/** factor(P): the closure p -> (u, f) that factors the polynomials p of P. */
	private Clos factorOf(Env levelEnv, Value p) {
		EnvRecord module = levelEnv.parent().parent().level();
		Env env = new Env(new EnvRecord(factorFormat), levelEnv);
		EnvRecord f = env.level();
		int ph = call(Clos.fromValue(Globals.getGlobal("domainHash!")), p).toSInt();
		int pArg = foamj.Math.hashCombine(ph, MAP_HASH);
		int pPair = foamj.Math.hashCombine(ph, foamj.Math.hashCombine(MAP_ARROW,
			foamj.Math.hashCombine(ph, pArg)));
		f.setField(0, "P", p);
		f.setField(1, "degree", getter("stdGetWordRetWord0", p, 567171042, foamj.Math.hashCombine(
			INTEGER_HASH, foamj.Math.hashCombine(MAP_ARROW, pArg))));
		f.setField(2, "coefficient", getter("stdGetWordWordRetWord0", p, 968626690,
			foamj.Math.hashCombine(INTEGER_HASH, foamj.Math.hashCombine(MAP_ARROW,
				foamj.Math.hashCombine(INTEGER_HASH, pArg)))));
		f.setField(3, "coerce", getter("stdGetWordRetWord0", p, 770345191, foamj.Math.hashCombine(
			ph, foamj.Math.hashCombine(MAP_ARROW, foamj.Math.hashCombine(INTEGER_HASH,
				MAP_HASH)))));
		f.setField(4, "monom", (Value) call(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
			p, Value.U.fromSInt(410161459), Value.U.fromSInt(ph)));
		f.setField(5, "+", getter("stdGetWordWordRetWord0", p, 200084, pPair));
		f.setField(6, "*", getter("stdGetWordWordRetWord0", p, 200083, pPair));
		Value product = (Value) call(Clos.fromValue(module.getField(9, "Product")), p);
		int prh = foamj.Math.hashCombine(ph, PRODUCT_HASH);
		f.setField(7, "dom", product);
		f.setField(8, "times!", getter("stdGetWordWordWordRetWord0", product, 232281017,
			foamj.Math.hashCombine(prh, foamj.Math.hashCombine(MAP_ARROW, foamj.Math.hashCombine(
				INTEGER_HASH, foamj.Math.hashCombine(ph, foamj.Math.hashCombine(prh,
					MAP_HASH)))))));
		f.setField(9, "1", (Value) call(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
			product, Value.U.fromSInt(200090), Value.U.fromSInt(prh)));
		return new Clos(env, factorPolynomialFn);
	}

	private Fn factorPolynomialFn = new Fn("C41_factor") {
		public Value ocall(Env env, Value... args) {
			return factor(env.level(), args[0]);
		}
	};

	/**
	 * (u, f) with p = u * f: u the content of p with the sign of its leading coefficient (p
	 * itself when constant), f the product of its linear factors b x - a (b > 0, gcd(a, b) = 1),
	 * one for each rational root a/b, to the power of its multiplicity, and of what is left of
	 * the primitive part when they are divided out, when that is not 1. That rest has no linear
	 * factor; it is not split further.
	 */
	private static MultiRecord factor(EnvRecord f, Value p) {
		int n = call(Clos.fromValue(f.getField(1, "degree")), p).toBInt().intValue();
		BigInteger[] c = new BigInteger[n + 1];
		BigInteger content = BigInteger.ZERO;
		for (int i = 0; i <= n; i++) {
			c[i] = call(Clos.fromValue(f.getField(2, "coefficient")), p,
				(Value) Word.U.fromBInt(BigInteger.valueOf(i))).toBInt();
			content = content.gcd(c[i]);
		}
		MultiRecord r = new MultiRecord(pairFormat);
		Word product = call(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
			f.getField(9, "1"));
		if (n == 0 || content.signum() == 0) {
			r.setField(0, "", (Value) Word.U.fromBInt(c[0]));
			r.setField(1, "", (Value) product);
			return r;
		}
		BigInteger unit = c[n].signum() < 0 ? content.negate() : content;
		for (int i = 0; i <= n; i++) {
			c[i] = c[i].divide(unit);
		}
		// x, the root 0, as often as it divides
		int zeros = 0;
		while (c[zeros].signum() == 0) {
			zeros++;
		}
		c = java.util.Arrays.copyOfRange(c, zeros, c.length);
		if (zeros > 0) {
			product = timesFactor(f, product, BigInteger.ONE, BigInteger.ZERO, zeros);
		}
		// the other rational roots a/b: a divides c[0], b divides the leading coefficient
		for (BigInteger b : divisors(c[c.length - 1])) {
			for (BigInteger a0 : divisors(c[0])) {
				for (BigInteger a : new BigInteger[] {a0, a0.negate()}) {
					if (!a.gcd(b).equals(BigInteger.ONE)) {
						continue;
					}
					int m = 0;
					for (BigInteger[] q = divide(c, a, b); q != null; q = divide(c, a, b)) {
						c = q;
						m++;
					}
					if (m > 0) {
						product = timesFactor(f, product, b, a, m);
					}
				}
			}
		}
		if (c.length > 1) {
			Word rest = constant(f, c[c.length - 1]);
			Word x = call(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
				f.getField(4, "monom"));
			for (int i = c.length - 2; i >= 0; i--) {
				rest = call(Clos.fromValue(f.getField(5, "+")), (Value) call(
					Clos.fromValue(f.getField(6, "*")), (Value) rest, (Value) x),
					(Value) constant(f, c[i]));
			}
			product = call(Clos.fromValue(f.getField(8, "times!")), (Value) product, (Value) rest,
				(Value) Word.U.fromBInt(BigInteger.ONE));
		}
		r.setField(0, "", (Value) Word.U.fromBInt(unit));
		r.setField(1, "", (Value) product);
		return r;
	}

	/** The product times (b x - a)^m. */
	private static Word timesFactor(EnvRecord f, Word product, BigInteger b, BigInteger a, int m) {
		Word x = call(Clos.fromValue(Globals.getGlobal("lazyForceImport")), f.getField(4, "monom"));
		Word linear = call(Clos.fromValue(f.getField(5, "+")), (Value) call(
			Clos.fromValue(f.getField(6, "*")), (Value) constant(f, b), (Value) x),
			(Value) constant(f, a.negate()));
		return call(Clos.fromValue(f.getField(8, "times!")), (Value) product, (Value) linear,
			(Value) Word.U.fromBInt(BigInteger.valueOf(m)));
	}

	/** The constant polynomial n. */
	private static Word constant(EnvRecord f, BigInteger n) {
		return call(Clos.fromValue(f.getField(3, "coerce")), (Value) Word.U.fromBInt(n));
	}

	/**
	 * The quotient of the polynomial c (coefficients lowest first) by b x - a, or null when b x
	 * - a does not divide it exactly.
	 */
	private static BigInteger[] divide(BigInteger[] c, BigInteger a, BigInteger b) {
		int n = c.length - 1;
		if (n < 1) {
			return null;
		}
		BigInteger[] q = new BigInteger[n];
		BigInteger carry = BigInteger.ZERO;
		for (int i = n; i >= 1; i--) {
			BigInteger t = c[i].add(carry);
			BigInteger[] qr = t.divideAndRemainder(b);
			if (qr[1].signum() != 0) {
				return null;
			}
			q[i - 1] = qr[0];
			carry = qr[0].multiply(a);
		}
		return c[0].add(carry).signum() == 0 ? q : null;
	}

	/** The positive divisors of n, n not 0. */
	private static java.util.List<BigInteger> divisors(BigInteger n) {
		java.util.List<BigInteger> d = new java.util.ArrayList<>();
		BigInteger m = n.abs();
		for (BigInteger k = BigInteger.ONE; k.multiply(k).compareTo(m) <= 0;
				k = k.add(BigInteger.ONE)) {
			if (m.mod(k).signum() == 0) {
				d.add(k);
				if (!k.multiply(k).equals(m)) {
					d.add(m.divide(k));
				}
			}
		}
		return d;
	}

	/** The export of dom under the name id and type hash, through the stdGet adapter named. */
	private static Value getter(String adapter, Value dom, int name, int type) {
		return (Value) call(Clos.fromValue(Globals.getGlobal(adapter)), (Value) call(
			Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), dom,
			Value.U.fromSInt(name), Value.U.fromSInt(type)));
	}

	private Fn fringInitFn = new Fn("C42_sit__fring_MINUS_init") {
		public Value ocall(Env env, Value... args) {
			EnvRecord envLevel = env.level();
			if (!envLevel.getField(8, "").toBool()) {
				envLevel.setField(8, "", Value.U.fromBool(true));
				callVoid(sit_fring_init);
			}
			return Globals.getGlobal("sit_fring_FactorizationRing_849330375");
		}
	};

	private Fn productInitFn = new Fn("C43_sit__product_MINUS_init") {
		public Value ocall(Env env, Value... args) {
			EnvRecord envLevel = env.level();
			if (!envLevel.getField(10, "").toBool()) {
				envLevel.setField(10, "", Value.U.fromBool(true));
				callVoid(sit_product_init);
			}
			return Globals.getGlobal("sit_product_Product_913957682");
		}
	};
}
