/*
 * Builds and publishes a category for finite fields on a runtime that passes closures, environment
 * records and global names around. run invokes the init closure. It loads the runtime, registers
 * three export names with their hashes, and binds lazy references to the Field,
 * FiniteCharacteristic and FiniteSet categories and to PthPowering. It then publishes the category
 * returned by categoryMake under a global. When finFieldFunction is called for a domain,
 * finiteFieldBody fills the export and parent tables and caches the domain's operations in a
 * per-domain record, which the closures for ^, pthRoot and pthRoot! read when they run. The three
 * loader closures share flags in the init record, so each one's unit load runs at most once for
 * that record.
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

import java.math.BigInteger;

/**
 * Finite Fields
 */
public class alg_ffield implements FoamClass  {

	private static final Format ARRAY_FORMAT = new Format(3);
	/**
	 * Per-domain record used by finiteFieldBody: 0 %, 1 degree, 2 pthRoot!, 3 pthPower!, 4 inv, 5
	 * domain hash, 6 pExponentiation, 7 dom.
	 */
	private static final Format FINITE_FIELD_FORMAT = new Format(8);
	/**
	 * Init record used by initBody: 0 Field, 1 FiniteCharacteristic, 2 PthPowering, 3 FiniteSet,
	 * and 4 to 6 the load flags for sit_fset, sit_charp and sit_field.
	 */
	private static final Format INIT_FORMAT = new Format(7);
	
	/**
	 * Closure built with a null environment that runs initBody; the other four are load functions
	 * obtained from the context for the units this one depends on.
	 */
	private Clos alg_ffield_init;
	private Clos runtime_init;
	private Clos sit_fset_init;
	private Clos sit_charp_init;
	private Clos sit_field_init;

	private FoamContext ctxt;

	public alg_ffield(FoamContext ctxt) {
		this.ctxt = ctxt;
		alg_ffield_init = new Clos(null, initFn);
		runtime_init = ctxt.createLoadFn("runtime");
		sit_fset_init = ctxt.createLoadFn("sit_fset");
		sit_charp_init = ctxt.createLoadFn("sit_charp");
		sit_field_init = ctxt.createLoadFn("sit_field");
	}

	/**
	 * Calls the init program with the environment the closure was built with and no arguments, so
	 * initBody receives that environment as its outer level.
	 */
	public void run() {
		alg_ffield_init.getProg().ocall(alg_ffield_init.getEnv(), new Value[0]);
	}

	private Fn initFn = new Fn("C0_alg__ffield") {
		public Value ocall(Env env, Value... vals) {
			initBody(env);
			return null;
		}
	};

	/**
	 * Order matters here: the runtime is loaded before any global such as rtAddStrings or
	 * categoryMake is looked up, and the three flags are set to false before the loaders are
	 * handed to rtLazyCatFrInit and rtDelayedInit!, which may call them.
	 */
	private void initBody(Env outerEnv) {
		Clos fieldLoader = null;
		Clos charpLoader = null;
		Clos fsetLoader = null;

		// A new record chained to the caller's environment; every closure built over localEnv sees
		// this record as its outer level, which is how the loaders and finiteFieldBody reach it.
		Env localEnv = new Env(new EnvRecord(INIT_FORMAT), outerEnv);
		EnvRecord localRec = localEnv.level();

		// Runs first because the globals read below are only looked up after it.
		callVoid0(runtime_init);

		// Binds this unit's own global to the runtime's noOperation closure.
		Globals.setGlobal("alg_ffield", Clos.fromValue(Globals.getGlobal("noOperation")));
		// fieldLoader runs fieldInitFn (sit_field), charpLoader runs charpInitFn (sit_charp) and
		// fsetLoader runs fsetInitFn (sit_fset). All three share localEnv and so share its flags.
		fieldLoader = new Clos(localEnv, fieldInitFn);
		charpLoader = new Clos(localEnv, charpInitFn);
		fsetLoader = new Clos(localEnv, fsetInitFn);

		// flags: sit_fset, sit_charp and sit_field already loaded
		localRec.setField(4, "", Value.U.fromBool(false));
		localRec.setField(5, "", Value.U.fromBool(false));
		localRec.setField(6, "", Value.U.fromBool(false));

		/*
		 * Export name hashes and the names they stand for:
		 * "pthRoot!", "pthRoot" and "^"
		 */
		Word[] hashes = new Word[3];
		Word[] names = new Word[3];

		// Each name is a char array ending in a NUL character and is paired by index with its
		// hash, so hashes[i] and names[i] must stay aligned.
		hashes[0] = Word.U.fromSInt(589664089); // "pthRoot!" hash
		names[0] = Word.U.fromArray("pthRoot!\000".toCharArray());

		hashes[1] = Word.U.fromSInt(258756303); // "pthRoot" hash
		names[1] = Word.U.fromArray("pthRoot\000".toCharArray());

		hashes[2] = Word.U.fromSInt(200135); // "^" hash
		names[2] = Word.U.fromArray("^\000".toCharArray());

		// Size and nsize are both 3, matching the length of the wrapped array.
		Record hashesRec = new Record(ARRAY_FORMAT);
		hashesRec.setField(0, "size", Value.U.fromSInt(3));
		hashesRec.setField(1, "nsize", Value.U.fromSInt(3));
		hashesRec.setField(2, "values", (Value) Word.U.fromArray(hashes));

		Record namesRec = new Record(ARRAY_FORMAT);
		namesRec.setField(0, "size", Value.U.fromSInt(3));
		namesRec.setField(1, "nsize", Value.U.fromSInt(3));
		namesRec.setField(2, "values", (Value) Word.U.fromArray(names));

		/*
		 * rtAddStrings(hashes, names)
		 */
		callVoid2(Clos.fromValue(Globals.getGlobal("rtAddStrings")), Word.U.fromRec(hashesRec), Word.U.fromRec(namesRec));

		/*
		 * Field := rtLazyCatFrInit(fieldLoader, 0)
		 */
		localRec.setField(0, "Field", (Value) callWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")),
				fieldLoader, 0));

		/*
		 * FiniteCharacteristic := rtLazyCatFrInit(charpLoader, 0)
		 */
		localRec.setField(1, "FiniteCharacteristic", (Value) callWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")),
				charpLoader, 0));

		/*
		 * FiniteSet := rtLazyCatFrInit(fsetLoader, 0)
		 */
		localRec.setField(3, "FiniteSet", (Value) callWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")),
				fsetLoader, 0));

		/*
		 * PthPowering := stdGetWordRetWord0(rtDelayedInit!(charpLoader, 1))
		 */
		localRec.setField(2, "PthPowering",
				(Value) callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWordClosInt(Clos
						.fromValue(Globals.getGlobal("rtDelayedInit!")), charpLoader, 1)));

		/*
		 * Build the FiniteField category
		 */
		Word category = callWordClosClosWord(Clos.fromValue(Globals.getGlobal("categoryMake")), new Clos(
				localEnv, finFieldFunction), callClosInt(Clos.fromValue(Globals.getGlobal("rtConstSIntFn")), 373422278),
				callWordArr(Clos.fromValue(Globals.getGlobal("rtConstNameFn")), "FiniteField\000".toCharArray()));

		// categoryMake received a closure over localEnv running finFieldFunction, the constant
		// type function for 373422278 (also exported below as the type of %) and the name
		// FiniteField; the result is stored under this global.
		Globals.setGlobal("alg_ffield_FiniteField_115003253", (Value) category);
	}

	/**
	 * Adapter from the runtime's calling convention: vals[0] is the category instance being filled
	 * and vals[1] the domain; the body's work is all side effects, so it returns null.
	 */
	private Fn finFieldFunction = new Fn("C1_FiniteField") {
		public Value ocall(Env env, Value... vals) {
			finiteFieldBody(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
			return null;
		}
	};

	/**
	 * Builds a fresh per-domain record chained to the init record. outerRec therefore holds Field,
	 * FiniteCharacteristic, PthPowering and FiniteSet, while localRec caches what the exported
	 * closures need when they run later.
	 */
	private void finiteFieldBody(Env outerEnv, Word self, Word dom) {
		Clos pow = null;
		Clos pthRoot = null;
		Clos pthRootBANG = null;
		Word degree = null;
		int res1 = 0;
		int res2 = 0;

		Env localEnv = new Env(new EnvRecord(FINITE_FIELD_FORMAT), outerEnv);
		EnvRecord localRec = localEnv.level();
		EnvRecord outerRec = outerEnv.level();

		Word[] exportNames = new Word[4];
		Word[] exportTypes = new Word[4];
		Word[] exportValues = new Word[4];

		// Slot 0 holds the domain; every later lookup in this method and in the export closures
		// reads it back from here.
		localRec.setField(0, "%", (Value) dom);

		// domain hash, combined into the export hash codes below
		localRec.setField(5, "", Value.U.fromSInt(callInt1(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U
				.fromValue(localRec.getField(0, "%")))));

		Word[] parents = new Word[3];

		// Map its own exports
		pow = new Clos(localEnv, ffpowF);

		pthRoot = new Clos(localEnv, pthRootF);

		pthRootBANG = new Clos(localEnv, pthRootF_BANG);

		// res0 mixes the domain hash with a constant; res1 and res2 each wrap it with 32236 and
		// the domain hash again, and res1 also mixes in 857429164 first. res1 is the type code for
		// ^ and pExponentiation; res2 is the type code for pthRoot, pthRoot! and the three
		// operations fetched from the domain.
		int res0 = foamj.Math.hashCombine(localRec.getField(5, "").toSInt(), 51489085);
		res1 = foamj.Math.hashCombine(localRec.getField(5, "").toSInt(), foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, res0)));
		res2 = foamj.Math.hashCombine(localRec.getField(5, "").toSInt(), foamj.Math.hashCombine(32236, res0));

		// Each of the three export records gives size and nsize 4 and wraps its array.
		Record exportNamesRec = new Record(ARRAY_FORMAT);
		exportNamesRec.setField(0, "size", Value.U.fromSInt(4));
		exportNamesRec.setField(1, "nsize", Value.U.fromSInt(4));
		exportNamesRec.setField(2, "values", (Value) Word.U.fromArray(exportNames));

		Record exportTypesRec = new Record(ARRAY_FORMAT);
		exportTypesRec.setField(0, "size", Value.U.fromSInt(4));
		exportTypesRec.setField(1, "nsize", Value.U.fromSInt(4));
		exportTypesRec.setField(2, "values", (Value) Word.U.fromArray(exportTypes));

		Record exportValuesRec = new Record(ARRAY_FORMAT);
		exportValuesRec.setField(0, "size", Value.U.fromSInt(4));
		exportValuesRec.setField(1, "nsize", Value.U.fromSInt(4));
		exportValuesRec.setField(2, "values", (Value) Word.U.fromArray(exportValues));

		// the records share the arrays, which are filled in below
		callVoid4(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), self, exportNamesRec, exportTypesRec, exportValuesRec);

		// Export 0 is the domain itself under the % hash, typed with the same code that was given
		// to categoryMake.
		exportNames[0] = Word.U.fromSInt(51482908); // "%"
		exportTypes[0] = Word.U.fromSInt(373422278); // FiniteField code
		exportValues[0] = Word.U.fromValue(localRec.getField(0, "%"));

		/*
		 * Export our parents
		 */
		parents[0] = Word.U.fromValue(outerRec.getField(0, "Field"));
		parents[1] = Word.U.fromValue(outerRec.getField(1, "FiniteCharacteristic"));
		parents[2] = Word.U.fromValue(outerRec.getField(3, "FiniteSet"));

		// Parents in the order Field, FiniteCharacteristic, FiniteSet, taken from init record
		// slots 0, 1 and 3; size and nsize are 3.
		Record parentsRec = new Record(ARRAY_FORMAT);
		parentsRec.setField(0, "size", Value.U.fromSInt(3));
		parentsRec.setField(1, "nsize", Value.U.fromSInt(3));
		parentsRec.setField(2, "values", (Value) Word.U.fromArray(parents));

		callWord3Rec(Clos.fromValue(Globals.getGlobal("categoryAddParents!")), self, parentsRec, Word.U.fromValue(localRec.getField(
				0, "%")));

		/*
		 * positive pows
		 */
		localRec.setField(7, "dom", (Value) callWord1(Clos.fromValue(outerRec.getField(2, "PthPowering")), Word.U
				.fromValue(localRec.getField(0, "%"))));

		// pExponentiation is the export with hash 1052829548 and type res1, looked up in the
		// PthPowering package applied to the domain, which was stored in slot 7 just before.
		// powBody calls it for every exponent, after negating non-positive ones.
		localRec.setField(6, "pExponentiation", (Value) callClos1(Clos
				.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWord3Ints(Clos
				.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(localRec.getField(7, "dom")), 1052829548,
				res1)));

		// The three arrays were handed to categoryAddExports! above and are only filled now. Index
		// i in exportNames, exportTypes and exportValues must describe one export (name hash, type
		// code, value), so keep them aligned.
		exportNames[1] = Word.U.fromSInt(200135); // "^"
		exportTypes[1] = Word.U.fromSInt(res1); // code for ^
		exportValues[1] = Word.U.fromClos(pow);

		exportNames[2] = Word.U.fromSInt(258756303); // "pthRoot"
		exportTypes[2] = Word.U.fromSInt(res2); // code for pthRoot
		exportValues[2] = Word.U.fromClos(pthRoot);

		exportNames[3] = Word.U.fromSInt(589664089); // "pthRoot!"
		exportTypes[3] = Word.U.fromSInt(res2); // code for pthRoot!
		exportValues[3] = Word.U.fromClos(pthRootBANG);

		/*
		 * Record the degree of this field if the domain exports it.
		 */
		if (callBool3Ints(Clos.fromValue(Globals.getGlobal("domainTestExport!")), Word.U
				.fromValue(localRec.getField(0, "%")), 567171042, 857429164)) {
			// degree is forced only when the domain passes the export test; if the domain lacks
			// that export, slot 1 ends up null.
			degree = callWord1(
					Clos.fromValue(Globals.getGlobal("lazyForceImport")),
					callWord3Ints(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(localRec
							.getField(0, "%")), 567171042, 857429164));
		} else {
			degree = null;
		}

		// local.degree := degree
		localRec.setField(1, "degree", (Value) degree);

		// local.pthRoot! := stdGetWordRetWord0(rtDelayedGetExport!(local.%, 589664089, res2))
		localRec.setField(2, "pthRoot!", (Value) callClos1(
				Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
				callWord3Ints(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(localRec
						.getField(0, "%")), 589664089, res2)));

		// local.pthPower! := stdGetWordRetWord0(rtDelayedGetExport!(local.%, 779904811, res2))
		localRec.setField(3, "pthPower!", (Value) callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
				callWord3Ints(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word
						.U.fromValue(localRec.getField(0, "%")), 779904811, res2)));

		// local.inv := stdGetWordRetWord0(rtDelayedGetExport!(local.%, 318722696, res2))
		localRec.setField(4, "inv", (Value) callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWord3Ints(Clos
				.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(localRec.getField(0, "%")), 318722696, res2)));
	}

	/**
	 * Closure body for ^: vals[0] is the base and vals[1] the exponent, and the computed word is
	 * returned as a Value.
	 */
	private Fn ffpowF = new Fn("C2__HAT_") {
		public Value ocall(Env env, Value... vals) {
			Word ret = powBody(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
			return (Value) ret;
		}
	};

	/**
	 * Reads n as a BigInteger. For n <= 0 it returns inv(pExponentiation(a, -n)); for example, n =
	 * -3 gives inv(a^3) and n = 0 gives inv(a^0). For n > 0 it returns pExponentiation(a, n)
	 * directly, so pExponentiation only ever receives a non-negative exponent. Both operations
	 * come from the per-domain record that finiteFieldBody filled.
	 */
	private Word powBody(Env outerEnv, Word a, Word n) {
		EnvRecord outerRec = outerEnv.level();

		Word result = null;

		if (!foamj.Math.isPos(n.toBInt())) {
			// power is not positive: inverse of a^(-n)
			result = callWord1(Clos.fromValue(outerRec.getField(4, "inv")), callWord2(Clos.fromValue(outerRec
					.getField(6, "pExponentiation")), a, Word.U.fromBInt(n.toBInt().negate())));
		} else {
			// n is positive
			result = callWord2(Clos.fromValue(outerRec.getField(6, "pExponentiation")), a, n);
		}
		return result;
	}

	/**
	 * Closure body for pthRoot: takes a single element in vals[0] and returns its root as a Value.
	 */
	private Fn pthRootF = new Fn("C3_pthRoot") {
		public Value ocall(Env env, Value... vals) {
			Word ret = pthRootBody(env, Word.U.fromValue(vals[0]));
			return (Value) ret;
		}
	};

	/**
	 * Picks a path by whether the domain passes domainTestExport! for the % hash with type
	 * 1031711165. If it does and degree is 1, x is returned unchanged. With any other degree, x
	 * first goes through the domain's export 865800799 and then through the cached pthRoot!. If
	 * the test fails, x is raised by pthPower! repeatedly, as in pthRootBody_BANG.
	 */
	private Word pthRootBody(Env outerEnv, Word x) {
		BigInteger degree = null;
		BigInteger limit = null;
		BigInteger k = null;

		EnvRecord outerRec = outerEnv.level();
		Word dom = null;
		Word root = null;
		Clos copy = null;

		Word result = null;
		
		dom = Word.U.fromValue(outerRec.getField(0, "%")); // local.%

		if (callBool3Ints(Clos.fromValue(Globals.getGlobal("domainTestExport!")), dom, 51482908, 1031711165)) {
			degree = Word.U.fromValue(outerRec.getField(1, "degree")).toBInt();
			if (foamj.Math.eq(degree, BigInteger.ONE)) {
				root = x;
			} else {
				int domainHash = outerRec.getField(5, "").toSInt();
				// The type hash is computed from the domain hash exactly as res2 was in
				// finiteFieldBody, because hashCombine(domainHash, 51489085) is res0 there.
				copy = callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWord3Ints(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
						dom, 865800799, foamj.Math.hashCombine(domainHash, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(domainHash, 51489085)))));
				root = callWord1(Clos.fromValue(outerRec.getField(2, "pthRoot!")), callWord1(copy, x));
			}
			result = root;
		} else {
			degree = Word.U.fromValue(outerRec.getField(1, "degree")).toBInt();
			// The loop runs k = 1, 2, … while k <= limit. pthPower! is therefore applied limit
			// times when limit >= 1, and x comes back untouched when limit < 1; for example, limit
			// 2 gives pthPower!(pthPower!(x)).
			limit = foamj.Math.prev(degree);
			k = BigInteger.ONE;
			while (foamj.Math.le(k, limit)) // k <= limit
			{
				x = callWord1(Clos.fromValue(outerRec.getField(3, "pthPower!")), x);
				k = foamj.Math.next(k);
			}
			result = x;
		}
		return result;
	}

	private Fn pthRootF_BANG = new Fn("C4_pthRoot_BANG_") {
		public Value ocall(Env env, Value... vals) {
			Word ret = pthRootBody_BANG(env, Word.U.fromValue(vals[0]));
			return (Value) ret;
		}
	};
	
	/**
	 * Same loop as the fallback path of pthRootBody, with no domain test: it applies pthPower!
	 * repeatedly while k counts from 1 up to prev(degree), reading degree from slot 1 as set by
	 * finiteFieldBody.
	 */
	private Word pthRootBody_BANG(Env outerEnv, Word x) {
		BigInteger degree = null;
		BigInteger limit = null;
		BigInteger k = null;
		
		EnvRecord outerRec = outerEnv.level();

		degree = Word.U.fromValue(outerRec.getField(1, "degree")).toBInt();
		limit = foamj.Math.prev(degree);
		k = BigInteger.ONE;
		while (foamj.Math.le(k, limit))
		{
			x = callWord1(Clos.fromValue(outerRec.getField(3, "pthPower!")), x);
			k = foamj.Math.next(k);
		}

		return x;
	}
		

	/**
	 * Loader for sit_fset; select is ignored, and every call returns the FiniteSet category
	 * global.
	 */
	private Fn fsetInitFn = new Fn("C5_sit__fset_MINUS_init") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = fsetInitBody(env, vals[0].toSInt());
			return (Value) ret;
		}
	};

	/**
	 * outerEnv is the init environment, so slot 4 is the sit_fset flag. The flag is set before the
	 * load, so a nested call made during sit_fset_init returns the global without starting a
	 * second load.
	 */
	private Word fsetInitBody(Env outerEnv, int select) {
		EnvRecord localRec = outerEnv.level();
		Word domain = null;

		test: {

			if (localRec.getField(4, "").toBool())
				break test; // initialized
			localRec.setField(4, "", Value.U.fromBool(true));
			callVoid0(sit_fset_init);
		}

		domain = Word.U.fromValue(Globals.getGlobal("sit_fset_FiniteSet_389695039"));
		return domain;
	}

	/**
	 * Loader for sit_charp, guarded by flag slot 5 in the same way as the other two loaders.
	 */
	private Fn charpInitFn = new Fn("C6_sit__charp_MINUS_init") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = charpInitBody(env, vals[0].toSInt());
			return (Value) ret;
		}
	};

	/**
	 * select 1 is the value passed through rtDelayedInit! in initBody and yields the PthPowering
	 * closure as a word; 0, used with rtLazyCatFrInit, and any other value yield the
	 * FiniteCharacteristic category.
	 */
	private Word charpInitBody(Env outerEnv, int select) {
		EnvRecord localRec = outerEnv.level();
		Word result = null;

		test: {

			if (localRec.getField(5, "").toBool())
				break test; // initialized
			localRec.setField(5, "", Value.U.fromBool(true));
			callVoid0(sit_charp_init);
		}

		if (select == 1) {
			result = Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_charp_PthPowering_095979840")));
		} else {
			result = Word.U.fromValue(Globals.getGlobal("sit_charp_FiniteCharacteristic_610127353"));
		}
		return result;

	}

	/**
	 * Loader for sit_field, wrapped in a closure over the init environment.
	 */
	private Fn fieldInitFn = new Fn("C7_sit__field_MINUS_init") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = fieldInitBody(env, vals[0].toSInt());
			return (Value) ret;
		}
	};

	/**
	 * Same guard as the other loaders, using flag slot 6 for sit_field; select is ignored, and the
	 * Field category global is returned.
	 */
	private Word fieldInitBody(Env outerEnv, int select) {
		EnvRecord localRec = outerEnv.level();
		Word field = null;

		test: {

			if (localRec.getField(6, "").toBool())
				break test; // initialized
			localRec.setField(6, "", Value.U.fromBool(true));
			callVoid0(sit_field_init);
		}

		field = Word.U.fromValue(Globals.getGlobal("sit_field_Field_630038057"));
		return field;
	}



	/**
	 * Call helpers: each one packs its arguments into a Value array in the order given, invokes
	 * the closure, and converts the result to the type in its name, or drops the result in the
	 * Void forms.
	 */
	private static Word callWord2(Clos fn, Word a, Word b) {
		Value v = fn.call(new Value[] { (Value) a, (Value) b });
		return Word.U.fromValue(v);
	}

	private static int callInt1(Clos fn, Word a) {
		Value v = fn.call(new Value[] { (Value) a });
		return v.toSInt();
	}

	private static void callVoid4(Clos fn, Word a, Record b, Record c, Record d) {
		fn.call(new Value[] { (Value) a, b, c, d });
	}

	private static Word callWord3Rec(Clos fn, Word a, Record b, Word c) {
		Value v = fn.call(new Value[] { (Value) a, b, (Value) c });
		return Word.U.fromValue(v);
	}

	private static Word callWord1(Clos fn, Word a) {
		Value v = fn.call(new Value[] { (Value) a });
		return Word.U.fromValue(v);
	}

	/**
	 * Used for export lookups and tests, where the two ints are a name hash followed by a type
	 * hash.
	 */
	private static Word callWord3Ints(Clos fn, Word a, int b, int c) {
		Value v = fn.call(new Value[] { (Value) a, Value.U.fromSInt(b), Value.U
				.fromSInt(c) });
		return Word.U.fromValue(v);
	}

	private static boolean callBool3Ints(Clos fn, Word a, int b, int c) {
		Value v = fn.call(new Value[] { (Value) a, Value.U.fromSInt(b), Value.U
				.fromSInt(c) });
		return v.toBool();
	}

	private static void callVoid0(Clos fn) {
		fn.call(new Value[0]);
	}

	private static void callVoid2(Clos fn, Word a, Word b) {
		fn.call(new Value[] { (Value) a, (Value) b });
	}

	/**
	 * Used with rtLazyCatFrInit and rtDelayedInit!, passing a loader closure and the select value.
	 */
	private static Word callWordClosInt(Clos fn, Clos a, int b) {
		Value v = fn.call(new Value[] { a, Value.U.fromSInt(b) });
		return Word.U.fromValue(v);
	}

	private static Clos callClos1(Clos fn, Word a) {
		Value v = fn.call(new Value[] { (Value) a });
		return Clos.fromValue(v);
	}

	private static Clos callClosInt(Clos fn, int a) {
		Value v = fn.call(new Value[] { Value.U.fromSInt(a) });
		return Clos.fromValue(v);
	}

	private static Word callWordArr(Clos fn, char[] a) {
		Value v = fn.call(new Value[] { Value.U.fromArray(a) });
		return Word.U.fromValue(v);
	}

	/**
	 * Used only for categoryMake, with the body closure, the type-code function and the name word.
	 */
	private static Word callWordClosClosWord(Clos fn, Clos a, Clos b, Word c) {
		Value v = fn.call(new Value[] { a, b, (Value) c });
		return Word.U.fromValue(v);
	}
}
