/*
 * Registers three cached, parameterized constructors, the SimpleAlgebraicExtension domain, the
 * SimpleAlgebraicExtensionCategory category and InternalAlgebraicFactorizer, and binds the imports
 * they use. run executes c0_sit__sae, which fills a 22-field module record: imports in slots 1–8
 * and 11, the factorizer in slot 0, constructor caches in slots 9, 10 and 12, and load flags in
 * slots 13–21 that the C30–C38 initializers test before loading another unit. Each constructor
 * looks up its argument tuple in its cache and, on a miss, builds the instance through closures
 * that add a name, a hash, exports and parents. The factorizer handles each squarefree part of a
 * polynomial: it shifts the part until its norm is squarefree, factors that norm over the base
 * ring and takes gcds with the lifted factors.
 */
package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.FoamUserException;
import foamj.Format;
import foamj.Globals;
import foamj.MultiRecord;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;

/**
 * Implements FoamClass so the runtime can build it with a context and call run; the unit's mutable
 * state lives in Env records created in c0_sit__sae and below, not in these Java fields.
 */
public class sit_sae implements FoamClass {
    /**
     * Record layouts, each sized by its field count. FORMAT_5 holds size and values (cache keys,
     * name-part lists). FORMAT_7 adds nsize (export and parent tables). FORMAT_10 is a two-value
     * multiple result, and FORMAT_14 holds the four generator closures.
     */
    private static Format FORMAT_5 = new Format(2); // Record
    private static Format FORMAT_7 = new Format(3); // Record
    private static Format FORMAT_9 = new Format(4); // EnvRecord
    private static Format FORMAT_10 = new Format(2); // MultiRecord
    private static Format FORMAT_11 = new Format(3); // EnvRecord
    /**
     * FORMAT_9, FORMAT_13 and FORMAT_21 are argument levels of the constructors, and FORMAT_12 is
     * the 10-field category body level of c7. FORMAT_11 is the P, factor, dom level of c9 and
     * FORMAT_20 the 32-field factorizer level of c15. FORMAT_18 holds generator state of c17,
     * FORMAT_22 the getter, flag, self triple and FORMAT_23 the 22-field module level.
     */
    private static Format FORMAT_12 = new Format(10); // EnvRecord
    private static Format FORMAT_13 = new Format(2); // EnvRecord
    private static Format FORMAT_14 = new Format(4); // MultiRecord
    private static Format FORMAT_18 = new Format(13); // EnvRecord
    private static Format FORMAT_20 = new Format(32); // EnvRecord
    private static Format FORMAT_21 = new Format(4); // EnvRecord
    private static Format FORMAT_22 = new Format(3); // EnvRecord
    private static Format FORMAT_23 = new Format(22); // EnvRecord

    /**
     * sit_sae_init wraps this unit's body; runtime_init is called directly by c0_sit__sae, and
     * each other load closure is called only from its flag-guarded C30–C38 initializer.
     */
    private Clos sit_sae_init;
    private Clos runtime_init;
    private Clos sit_uffalg_init;
    private Clos sit_product_init;
    private Clos sit_intdom_init;
    private Clos sit_fring_init;
    private Clos sit_field_init;
    private Clos alg_ffield_init;
    private Clos sit_saexcpt_init;
    private Clos sit_upmod_init;
    private Clos sit_algext_init;

    private FoamContext ctxt;

    /**
     * Stores the context and creates load closures by unit name; the module body does not run
     * until run is called.
     */
    public sit_sae(FoamContext ctxt) {
	this.ctxt = ctxt;
	sit_sae_init = new Clos(null, C0_sit__sae);
	runtime_init = ctxt.createLoadFn("runtime");
	sit_uffalg_init = ctxt.createLoadFn("sit_uffalg");
	sit_product_init = ctxt.createLoadFn("sit_product");
	sit_intdom_init = ctxt.createLoadFn("sit_intdom");
	sit_fring_init = ctxt.createLoadFn("sit_fring");
	sit_field_init = ctxt.createLoadFn("sit_field");
	alg_ffield_init = ctxt.createLoadFn("alg_ffield");
	sit_saexcpt_init = ctxt.createLoadFn("sit_saexcpt");
	sit_upmod_init = ctxt.createLoadFn("sit_upmod");
	sit_algext_init = ctxt.createLoadFn("sit_algext");
    }

    /**
     * The body closure was built with a null env, so the module level created in c0_sit__sae has
     * no parent level.
     */
    public void run() {
	sit_sae_init.getProg().ocall(sit_sae_init.getEnv());
    }

    /**
     * Adapter from the runtime's Value-varargs convention to c0_sit__sae; the body has no result,
     * so it returns null.
     */
    private Fn C0_sit__sae = new Fn("C0_sit__sae") {
	    public Value ocall(Env env, Value... vals) {
		c0_sit__sae(env);
		return null;
	    }
	};

    /**
     * Module body: binds the three constructors and every import into one shared level, registers
     * export names, and leaves the caches empty until the first constructor call.
     */
    private void c0_sit__sae(Env env1) {
	Clos t0 = null, t1 = null, t2 = null, t3 = null, t4 = null, t5 = null, t6 = null, t7 = null;
	Clos t8 = null;
	// Level shared by every closure made here: slot 0 holds the local factorizer, slots 1–8 and 11
	// imports, slots 9, 10 and 12 caches, and slots 13–21 load flags.
	Env env0 = new Env(new EnvRecord(FORMAT_23), env1);
	EnvRecord lvl0 = env0.level();

	// The runtime unit is initialized before any runtime global such as rtAddStrings or
	// rtDelayedInit! is read below.
	ccall_Xx(runtime_init);
	// Rebinds the global named after this unit to the runtime's noOperation closure.
	Globals.setGlobal("sit_sae", Clos.fromValue(Globals.getGlobal("noOperation")));
	t0 = new Clos(env0, C37_sit__upmod_MINUS_init);
	// Slot 9 is the SimpleAlgebraicExtension cache, left null for c1_SimpleAlgebraicExtension to
	// create.
	lvl0.setField(9, "", (Value) null);
	Globals.setGlobal("sit_sae_SimpleAlgebraicExtension_407470278",
			  new Clos(env0, C1_SimpleAlgebraicExtension));
	// The constant attached here also seeds every instance hash in c2_addLevel0.
	Clos.fromValue(Globals.getGlobal("sit_sae_SimpleAlgebraicExtension_407470278")).getProg().setInfo(0, 434754681);
	t1 = new Clos(env0, C32_sit__intdom_MINUS_init);
	t2 = new Clos(env0, C38_sit__algext_MINUS_init);
	t3 = new Clos(env0, C34_sit__field_MINUS_init);
	t4 = new Clos(env0, C33_sit__fring_MINUS_init);
	t5 = new Clos(env0, C35_alg__ffield_MINUS_init);
	t6 = new Clos(env0, C36_sit__saexcpt_MINUS_init);
	t7 = new Clos(env0, C31_sit__product_MINUS_init);
	// Slot 10 is the category cache, filled by c5_SimpleAlgebraicExtensionCategory on first call.
	lvl0.setField(10, "", (Value) null);
	Globals.setGlobal("sit_sae_SimpleAlgebraicExtensionCategory_728512632",
			  new Clos(env0, C5_SimpleAlgebraicExtensionCategory));
	// Same constant that c6_defhash0 mixes into each category hash and that c7 uses for its first
	// export's type.
	Clos.fromValue(Globals.getGlobal("sit_sae_SimpleAlgebraicExtensionCategory_728512632")).getProg().setInfo(0, 1047633663);
	t8 = new Clos(env0, C30_sit__uffalg_MINUS_init);
	// Slot 12 is the factorizer cache used by c12_InternalAlgebraicFactorizer.
	lvl0.setField(12, "", (Value) null);
	// The factorizer goes into module slot 0 rather than a global, so it is reached only through
	// this level, as c9_factor does.
	lvl0.setField(0, "InternalAlgebraicFactorizer",
		      new Clos(env0, C12_InternalAlgebraicFactorizer));
	// Constant also used as the innermost seed of the factorizer hash in c13_addLevel0.
	Clos.fromValue(lvl0.getField(0, "InternalAlgebraicFactorizer")).getProg().setInfo(0, 949410019);
	// Load flags in slot order for uffalg, product, intdom, fring, field, ffield, saexcpt, upmod
	// and algext. Each C30–C38 initializer sets its own flag before loading.
	lvl0.setField(13, "", Value.U.fromBool(false));
	lvl0.setField(14, "", Value.U.fromBool(false));
	lvl0.setField(15, "", Value.U.fromBool(false));
	lvl0.setField(16, "", Value.U.fromBool(false));
	lvl0.setField(17, "", Value.U.fromBool(false));
	lvl0.setField(18, "", Value.U.fromBool(false));
	lvl0.setField(19, "", Value.U.fromBool(false));
	lvl0.setField(20, "", Value.U.fromBool(false));
	lvl0.setField(21, "", Value.U.fromBool(false));

	// Parallel arrays pairing export ids with names; each name is a NUL-terminated char array. The
	// same ids serve below as export keys: 432805877 factor, 567171042 degree, 318722696 inv, and
	// 585662159 the knownIrreducible? export of c4_addLevel1.
	Word[] t9 = new Word[4];
	Word[] t10 = new Word[4];
	t9[0] = Word.U.fromSInt(432805877);
	t10[0] = Word.U.fromArray("factor\000".toCharArray());
	t9[1] = Word.U.fromSInt(567171042);
	t10[1] = Word.U.fromArray("degree\000".toCharArray());
	t9[2] = Word.U.fromSInt(318722696);
	t10[2] = Word.U.fromArray("inv\000".toCharArray());
	t9[3] = Word.U.fromSInt(585662159);
	t10[3] = Word.U.fromArray("knownIrreducible?\000".toCharArray());

	// Both tables use the FORMAT_7 size, nsize, values layout, here with size and nsize both 4.
	Record t11 = new Record(FORMAT_7);
	t11.setField(0, "size", Value.U.fromSInt(4));
	t11.setField(1, "nsize", Value.U.fromSInt(4));
	t11.setField(2, "values", (Value) Word.U.fromArray(t9));

	Record t12 = new Record(FORMAT_7);
	t12.setField(0, "size", Value.U.fromSInt(4));
	t12.setField(1, "nsize", Value.U.fromSInt(4));
	t12.setField(2, "values", (Value) Word.U.fromArray(t10));

	ccall_XxWW(Clos.fromValue(Globals.getGlobal("rtAddStrings")), Word.U.fromRec(t11),
		   Word.U.fromRec(t12));
	// Domain imports go through rtDelayedInit! with a C3x initializer and index 0, then through a
	// getter matching their call shape. c28_lazyFnGetter suits the four-argument
	// UnivariatePolynomialModSqfr(R, Rx, modulus, avar) call in c4_addLevel1.
	lvl0.setField(7, "UnivariatePolynomialModSqfr",
		      c28_lazyFnGetter(env0, ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), t0, 0)));
	// Category imports come from rtLazyCatFrInit and are stored as returned, with no getter
	// wrapper.
	lvl0.setField(11, "IntegralDomain",
		      (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), t1, 0));
	// Two-argument std getter, matching the UnivariatePolynomialQuotientSqfr(R, Rx) call in c7.
	lvl0.setField(6, "UnivariatePolynomialQuotientSqfr",
		      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
				ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), t2, 0)));
	lvl0.setField(1, "Field",
		      (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), t3, 0));
	lvl0.setField(5, "FactorizationRing",
		      (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), t4, 0));
	lvl0.setField(2, "FiniteField",
		      (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), t5, 0));
	// Three-argument std getter, matching the ReducibleModulusException(Rx, definingPolynomial,
	// lift(f)) call in c8_inv.
	lvl0.setField(8, "ReducibleModulusException",
		      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")),
				ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), t6, 0)));
	// One-argument getter, matching Product(EX) and Product(RX) in c15_addLevel1.
	lvl0.setField(3, "Product",
		      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
				ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), t7, 0)));
	// Four-word lazy getter for the UnivariateFreeRing2(R, RX, E, EX) call in c15_addLevel1.
	lvl0.setField(4, "UnivariateFreeRing2",
		      c28_lazyFnGetter(env0, ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), t8, 0)));
    }

    /**
     * Unpacks R, Rx, modulus and avar in that order; callers pass exactly four values.
     */
    private Fn C1_SimpleAlgebraicExtension = new Fn("C1_SimpleAlgebraicExtension") {
	    public Value ocall(Env env, Value... vals) {
		Word ret = c1_SimpleAlgebraicExtension(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]), Word.U.fromValue(vals[2]), Word.U.fromValue(vals[3]));
		return (Value) ret;
	    }
	};

    /**
     * Returns the domain for (R, Rx, modulus, avar): a cache hit returns the stored domain, and a
     * miss builds one and stores it. The target switch is a jump table: -1 checks the cache slot,
     * 3 creates it, 1 looks up and builds, 0 returns the hit.
     */
    private Word c1_SimpleAlgebraicExtension(Env env2, Word p0_R, Word p1_Rx, Word p2_modulus, Word p3_avar) {
	boolean t3 = false;
	Word t2 = null, t4 = null;
	// Argument level read by the C2–C4 closures; its parent is the module level, which holds the
	// cache and imports.
	Env env1 = new Env(new EnvRecord(FORMAT_9), env2);
	EnvRecord lvl1 = env1.level();
	Env env0 = env2;
	EnvRecord lvl0 = env0.level();
	lvl1.setField(0, "R", (Value) p0_R);
	lvl1.setField(1, "Rx", (Value) p1_Rx);
	lvl1.setField(2, "modulus", (Value) p2_modulus);
	lvl1.setField(3, "avar", (Value) p3_avar);
	// t1 is a size-4 key wrapping t0; the four arguments go into t0 in case 1 right before the
	// lookup.
	Word[] t0 = new Word[4];
	Record t1 = new Record(FORMAT_5);
	t1.setField(0, "size", Value.U.fromSInt(4));
	t1.setField(1, "values", Value.U.fromArray(t0));
	int target = -1;
	while(true) {
	    switch(target) {
	    case -1:
		// the instance cache is created on first use
		if (Word.U.fromValue(lvl0.getField(9, "")) == null) {
		    target = 3; continue;
		}
	    case 1:
		t0[0] = Word.U.fromValue(lvl1.getField(0, "R"));
		t0[1] = Word.U.fromValue(lvl1.getField(1, "Rx"));
		t0[2] = Word.U.fromValue(lvl1.getField(2, "modulus"));
		t0[3] = Word.U.fromValue(lvl1.getField(3, "avar"));
		// rtCacheCheck answers with a value and a found flag; the value is returned only when
		// found is true.
		MultiRecord var1 = ccall_WWxWW(Clos.fromValue(Globals.getGlobal("rtCacheCheck")),
					       Word.U.fromValue(lvl0.getField(9, "")), Word.U.fromRec(t1));
		t2 = Word.U.fromValue(var1.getField(0, "value"));
		t4 = Word.U.fromValue(var1.getField(1, "found"));
		t3 = t4.toBool();
		if (t3) {
		    target = 0; continue;
		}
		// On a miss, domainMake gets the C2_addLevel0 closure over the argument level. The new
		// domain is added under the same key, and rtCacheAdd's return value becomes the result.
		t2 = ccall_WxC(Clos.fromValue(Globals.getGlobal("domainMake")), new Clos(env1, C2_addLevel0));
		t2 = ccall_WxWWW(Clos.fromValue(Globals.getGlobal("rtCacheAdd")), Word.U.fromValue(lvl0.getField(9, "")), Word.U.fromRec(t1), t2);
		break;
	    case 0:
		return t2;
	    case 3:
		// The cache is created with argument 15 and kept in the module slot, so later calls from
		// any caller share it.
		lvl0.setField(9, "", (Value) ccall_WxI(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
		target = 1; continue;
	    default:
		continue;
	    }
	    return t2;
	}
    }

    private Fn C2_addLevel0 = new Fn("C2_addLevel0") {
	    public Value ocall(Env env, Value... vals) {
		Clos ret = c2_addLevel0(env, Word.U.fromValue(vals[0]));
		return ret;
	    }
	};

    /**
     * First level of an instance: registers the name closure and the hash, then returns the
     * C4_addLevel1 closure. env0 is an empty level over the arguments, shared by both closures.
     */
    private Clos c2_addLevel0(Env env1, Word p0_domain) {
	Env env0 = new Env(null, env1);
	EnvRecord lvl1 = env1.level();
	ccall_WxWC(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), p0_domain, new Clos(env0, C3_addNameFn));
	// Hash = hashCombine(7, hashCombine(7, hashCombine(hash(Rx), hashCombine(hash(R),
	// 434754681)))). modulus and avar do not enter it, so two extensions of the same R and Rx with
	// different moduli get equal hashes.
	ccall_WxWI(Clos.fromValue(Globals.getGlobal("domainAddHash!")), p0_domain,
		   foamj.Math.hashCombine(7, foamj.Math.hashCombine(7, foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(1, "Rx"))), foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(0, "R"))), 434754681)))));
	return new Clos(env0, C4_addLevel1);
    }

    private Fn C3_addNameFn = new Fn("C3_addNameFn") {
	    public Value ocall(Env env, Value... vals) {
		Word ret = c3_addNameFn(env);
		return (Value) ret;
	    }
	};

    /**
     * Instance name: joins a part for the string SimpleAlgebraicExtension with R's and Rx's domain
     * names and parts made from the modulus and avar values. env1 is c2's empty level, so the
     * arguments sit one level up.
     */
    private Word c3_addNameFn(Env env1) {
	Env env2 = env1.parent();
	EnvRecord lvl2 = env2.level();
	Word[] t0 = new Word[5];
	t0[0] = ccall_WxA(Clos.fromValue(Globals.getGlobal("namePartFrString")), "SimpleAlgebraicExtension\000".toCharArray());
	t0[1] = ccall_WxW(Clos.fromValue(Globals.getGlobal("domainName")), Word.U.fromValue(lvl2.getField(0, "R")));
	t0[2] = ccall_WxW(Clos.fromValue(Globals.getGlobal("domainName")), Word.U.fromValue(lvl2.getField(1, "Rx")));
	t0[3] = ccall_WxW(Clos.fromValue(Globals.getGlobal("namePartFrOther")), Word.U.fromValue(lvl2.getField(2, "modulus")));
	t0[4] = ccall_WxW(Clos.fromValue(Globals.getGlobal("namePartFrOther")), Word.U.fromValue(lvl2.getField(3, "avar")));
	Record t1 = new Record(FORMAT_5);
	t1.setField(0, "size", Value.U.fromSInt(5));
	t1.setField(1, "values", Value.U.fromArray(t0));
	return ccall_WxBR(Clos.fromValue(Globals.getGlobal("namePartConcat")), false, t1);
    }

    private Fn C4_addLevel1 = new Fn("C4_addLevel1") {
	    public Value ocall(Env env, Value... vals) {
		Word ret = c4_addLevel1(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
		return (Value) ret;
	    }
	};

    /**
     * Second level: adds one export, the default category and one parent, then returns the same
     * domain. env1 is c2's empty level, env2 the arguments, env0 the module level.
     */
    private Word c4_addLevel1(Env env1, Word p0_domain, Word p1_hashcode) {
	Env env2 = env1.parent();
	Env env0 = env2.parent();
	EnvRecord lvl2 = env2.level();
	EnvRecord lvl0 = env0.level();
	Word[] t0 = new Word[1];
	Word[] t1 = new Word[1];
	Word[] t2 = new Word[1];
	// The dispatch vector comes first because domainAddDefaults! and domainAddParents! both take
	// it.
	Word t6 = ccall_WxW(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")), p0_domain);
	Record t3 = new Record(FORMAT_7);
	t3.setField(0, "size", Value.U.fromSInt(1));
	t3.setField(1, "nsize", Value.U.fromSInt(1));
	t3.setField(2, "values", (Value) Word.U.fromArray(t0));
	Record t4 = new Record(FORMAT_7);
	t4.setField(0, "size", Value.U.fromSInt(1));
	t4.setField(1, "nsize", Value.U.fromSInt(1));
	t4.setField(2, "values", (Value) Word.U.fromArray(t1));
	Record t5 = new Record(FORMAT_7);
	t5.setField(0, "size", Value.U.fromSInt(1));
	t5.setField(1, "nsize", Value.U.fromSInt(1));
	t5.setField(2, "values", (Value) Word.U.fromArray(t2));
	// The three single-slot arrays (ids, types, values) are registered here but only written at
	// the end of this method.
	ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("domainAddExports!")), p0_domain, t3, t4, t5);
	// Defaults come from the category for (R, Rx), fetched through its global constructor and so
	// through the category cache.
	ccall_WxWWW(Clos.fromValue(Globals.getGlobal("domainAddDefaults!")), p0_domain,
		    ccall_WxWW(Clos.fromValue(Globals.getGlobal("sit_sae_SimpleAlgebraicExtensionCategory_728512632")), Word.U.fromValue(lvl2.getField(0, "R")), Word.U.fromValue(lvl2.getField(1, "Rx"))), t6);
	Word[] t7 = new Word[1];
	// The only parent is UnivariatePolynomialModSqfr(R, Rx, modulus, avar), called through the
	// lazy getter in module slot 7. That getter replaces itself on its first call.
	t7[0] = ccall_WxWWWW(Clos.fromValue(lvl0.getField(7, "UnivariatePolynomialModSqfr")),
			     Word.U.fromValue(lvl2.getField(0, "R")), Word.U.fromValue(lvl2.getField(1, "Rx")), Word.U.fromValue(lvl2.getField(2, "modulus")), Word.U.fromValue(lvl2.getField(3, "avar")));
	Record t8 = new Record(FORMAT_7);
	t8.setField(0, "size", Value.U.fromSInt(1));
	t8.setField(1, "nsize", Value.U.fromSInt(1));
	t8.setField(2, "values", (Value) Word.U.fromArray(t7));
	ccall_WxWRW(Clos.fromValue(Globals.getGlobal("domainAddParents!")), p0_domain, t8, t6);
	// The export has id 585662159, named knownIrreducible? in rtAddStrings, type hash 740244383
	// and value true.
	t0[0] = Word.U.fromSInt(585662159);
	t1[0] = Word.U.fromSInt(740244383);
	t2[0] = Word.U.fromBool(true);
	return p0_domain;
    }

    /**
     * Unpacks R and Rx; callers pass exactly two values.
     */
    private Fn C5_SimpleAlgebraicExtensionCategory = new Fn("C5_SimpleAlgebraicExtensionCategory") {
	    public Value ocall(Env env, Value... vals) {
		Word ret = c5_SimpleAlgebraicExtensionCategory(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
		return (Value) ret;
	    }
	};

    /**
     * Same cache protocol as c1_SimpleAlgebraicExtension, but keyed by (R, Rx) in module slot 10,
     * with a size-2 key.
     */
    private Word c5_SimpleAlgebraicExtensionCategory(Env env2, Word p0_R, Word p1_Rx) {
	boolean t3 = false;
	Word t2 = null, t4 = null;
	Env env1 = new Env(new EnvRecord(FORMAT_13), env2);
	EnvRecord lvl1 = env1.level();
	Env env0 = env2;
	EnvRecord lvl0 = env0.level();
	lvl1.setField(0, "R", (Value) p0_R);
	lvl1.setField(1, "Rx", (Value) p1_Rx);
	Word[] t0 = new Word[2];
	Record t1 = new Record(FORMAT_5);
	t1.setField(0, "size", Value.U.fromSInt(2));
	t1.setField(1, "values", Value.U.fromArray(t0));
	int target = -1;
	while(true) {
	    switch(target) {
	    case -1:
		if (Word.U.fromValue(lvl0.getField(10, "")) == null) {
		    target = 3; continue;
		}
	    case 1:
		t0[0] = Word.U.fromValue(lvl1.getField(0, "R"));
		t0[1] = Word.U.fromValue(lvl1.getField(1, "Rx"));
		MultiRecord var1 = ccall_WWxWW(Clos.fromValue(Globals.getGlobal("rtCacheCheck")),
					       Word.U.fromValue(lvl0.getField(10, "")), Word.U.fromRec(t1));
		t2 = Word.U.fromValue(var1.getField(0, "value"));
		t4 = Word.U.fromValue(var1.getField(1, "found"));
		t3 = t4.toBool();
		if (t3) {
		    target = 0; continue;
		}
		// categoryMake gets three closures over the (R, Rx) level: C7 fills the category body for
		// a given domain, C6 gives its hash, C11 its name.
		t2 = ccall_WxCCC(Clos.fromValue(Globals.getGlobal("categoryMake")), new Clos(env1, C7_SimpleAlgebraicExtensionCategory), new Clos(env1, C6_defhash0), new Clos(env1, C11_addNameFn));
		t2 = ccall_WxWWW(Clos.fromValue(Globals.getGlobal("rtCacheAdd")), Word.U.fromValue(lvl0.getField(10, "")), Word.U.fromRec(t1), t2);
		break;
	    case 0:
		return t2;
	    case 3:
		lvl0.setField(10, "", (Value) ccall_WxI(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
		target = 1; continue;
	    default:
		continue;
	    }
	    return t2;
	}
    }

    private Fn C6_defhash0 = new Fn("C6_defhash0") {
	    public Value ocall(Env env, Value... vals) {
		int ret = c6_defhash0(env);
		return Value.U.fromSInt(ret);
	    }
	};

    /**
     * Hash = hashCombine(hash(Rx), hashCombine(hash(R), 1047633663)). c7 uses the same value as
     * the type of its first export.
     */
    private int c6_defhash0(Env env1) {
	EnvRecord lvl1 = env1.level();
	return foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(1, "Rx"))), foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(0, "R"))), 1047633663));
    }

    private Fn C7_SimpleAlgebraicExtensionCategory = new Fn("C7_SimpleAlgebraicExtensionCategory") {
	    public Value ocall(Env env, Value... vals) {
		c7_SimpleAlgebraicExtensionCategory(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
		return null;
	    }
	};

    /**
     * Body of the category for a domain %: forms type hashes, registers four export slots and five
     * parent slots, chooses parents and exports by testing R's exports, then binds operations used
     * by C8_inv and C9_factor. env3 holds R and Rx, env2 is the module level. New level env0 holds
     * % (0), degree value (1), factor (2), inv (3), lift (4), definingPolynomial (5), reciprocal
     * (6), hash(%) (7), degree function (8), Rx (9).
     */
    private void c7_SimpleAlgebraicExtensionCategory(Env env3, Word p0_self, Word p1_dom) {
	Record t15 = null;
	int t6 = 0, t7 = 0, t9 = 0, t11 = 0, t13 = 0, t18 = 0, t21 = 0, t24 = 0, t27 = 0, t28 = 0, t30 = 0;
	Word t12 = null, t14 = null, t16 = null, t19 = null, t22 = null, t23 = null, t25 = null, t26 = null;
	Clos t17 = null, t20 = null;
	Env env2 = env3.parent();
	Env env0 = new Env(new EnvRecord(FORMAT_12), env3);
	EnvRecord lvl0 = env0.level();
	EnvRecord lvl1 = env3.level();
	EnvRecord lvl2 = env2.level();
	Word[] t0 = new Word[4];
	Word[] t1 = new Word[4];
	Word[] t2 = new Word[4];
	lvl0.setField(0, "%", (Value) p1_dom);
	// hash(%) is computed once here; most type hashes below and the lookup in C9_factor read it
	// from slot 7.
	lvl0.setField(7, "", Value.U.fromSInt(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl0.getField(0, "%")))));
	Word[] t8 = new Word[5];
	t17 = new Clos(env0, C8_inv);
	t20 = new Clos(env0, C9_factor);
	// t30 and t7 both hold hash(Rx) and t6 holds hash(R); t30 is also the type for the
	// definingPolynomial lookup.
	t30 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(1, "Rx")));
	t7 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(1, "Rx")));
	t6 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(0, "R")));
	// t18 is the type hash used for inv: hashCombine(h, hashCombine(32236, hashCombine(h,
	// 51489085))) with h = hash(%). t21 (factor), t24 (degree), t27 (lift) and t28 (reciprocal)
	// are built from the same pieces with other seeds.
	int t32 = foamj.Math.hashCombine(lvl0.getField(7, "").toSInt(), 51489085);
	int t33 = foamj.Math.hashCombine(32236, t32);
	t18 = foamj.Math.hashCombine(lvl0.getField(7, "").toSInt(), t33);
	int t29 = foamj.Math.hashCombine(lvl0.getField(7, "").toSInt(), 161835414);
	Clos.fromValue(lvl2.getField(3, "Product")).getEnv().ensure();
	t21 = foamj.Math.hashCombine(foamj.Math.hashCombine(121588353, foamj.Math.hashCombine(lvl0.getField(7, "").toSInt(), 606866838)), foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t29, 51489085)));
	t24 = foamj.Math.hashCombine(857429164, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t30, 51489085)));
	t27 = foamj.Math.hashCombine(t30, t33);
	int t31 = foamj.Math.hashCombine(lvl0.getField(7, "").toSInt(), 704555436);
	t28 = foamj.Math.hashCombine(t31, t33);
	Record t3 = new Record(FORMAT_7);
	t3.setField(0, "size", Value.U.fromSInt(4));
	t3.setField(1, "nsize", Value.U.fromSInt(4));
	t3.setField(2, "values", (Value) Word.U.fromArray(t0));
	Record t4 = new Record(FORMAT_7);
	t4.setField(0, "size", Value.U.fromSInt(4));
	t4.setField(1, "nsize", Value.U.fromSInt(4));
	t4.setField(2, "values", (Value) Word.U.fromArray(t1));
	Record t5 = new Record(FORMAT_7);
	t5.setField(0, "size", Value.U.fromSInt(4));
	t5.setField(1, "nsize", Value.U.fromSInt(4));
	t5.setField(2, "values", (Value) Word.U.fromArray(t2));
	// Export slot 0 is filled on every path with id 51482908, the category hash and %. Slots 1–3
	// are written only on the matching branches below.
	ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), p0_self, t3, t4, t5);
	t0[0] = Word.U.fromSInt(51482908);
	t1[0] = Word.U.fromSInt(foamj.Math.hashCombine(t7, foamj.Math.hashCombine(t6, 1047633663)));
	t2[0] = Word.U.fromValue(lvl0.getField(0, "%"));
	// Parent slots 0 (IntegralDomain) and 1 (UnivariatePolynomialQuotientSqfr(R, Rx)) are set on
	// every path. Slots 2 (Field), 3 (FactorizationRing) and 4 (FiniteField) depend on tests of
	// R's exports.
	t8[0] = Word.U.fromValue(lvl2.getField(11, "IntegralDomain"));
	t8[1] = ccall_WxWW(Clos.fromValue(lvl2.getField(6, "UnivariatePolynomialQuotientSqfr")), Word.U.fromValue(lvl1.getField(0, "R")), Word.U.fromValue(lvl1.getField(1, "Rx")));
	Word t10 = Word.U.fromValue(lvl1.getField(0, "R"));
	int target = -1;
	while(true) {
	    switch(target) {
	    case -1:
		// Slot 2 gets Field when R passes test (51482908, 685991921). Otherwise t9 = 2, and the
		// tail after the switch clears slot 2 and raises t9 to 3. Both paths reach case 2 with t9
		// == 3.
		if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t10, 51482908, 685991921)) {
		    target = 0; continue;
		}
		t9 = 2;
		break;
	    case 0:
		t8[2] = Word.U.fromValue(lvl2.getField(1, "Field")); t9 = 3;
		target = 1; continue;
	    case 1:
		break;
	    case 2:
		t12 = Word.U.fromValue(lvl1.getField(0, "R"));
		// Slot 3 gets FactorizationRing only when R passes tests 685991921, 1006224102 and
		// 658618027 in turn (cases 2, 6, 7, 8). Any failure reaches case 5, which clears slot 3.
		if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t12, 51482908, 685991921)) {
		    target = 6; continue;
		}
	    case 5:
		t11 = 3;
	    case 3:
		// parent slots not filled in are cleared
		if (4 == t11) {
		    target = 4; continue;
		}
		t8[t11] = null;
		t11++; target = 3; continue;
	    case 4:
		t14 = Word.U.fromValue(lvl1.getField(0, "R"));
		// Slot 4 gets FiniteField when R passes test 373422278 (case 9); otherwise case 10 clears
		// it. Both paths leave t13 at 5 and go on to case 11.
		if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t14, 51482908, 373422278)) {
		    target = 9; continue;
		}
		t13 = 4;
	    case 10:
		if (5 == t13) {
		    target = 11; continue;
		}
		t8[t13] = null;
		t13++; target = 10; continue;
	    case 6:
		if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t12, 51482908, 1006224102)) {
		    target = 7; continue;
		}
		target = 5; continue;
	    case 7:
		if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t12, 51482908, 658618027)) {
		    target = 8; continue;
		}
		target = 5; continue;
	    case 8:
		t8[3] = Word.U.fromValue(lvl2.getField(5, "FactorizationRing")); t11 = 4;
		target = 3; continue;
	    case 9:
		t8[4] = Word.U.fromValue(lvl2.getField(2, "FiniteField")); t13 = 5;
		target = 10; continue;
	    case 11: {
		t15 = new Record(FORMAT_7);
		t15.setField(0, "size", Value.U.fromSInt(5));
		t15.setField(1, "nsize", Value.U.fromSInt(5));
		t15.setField(2, "values", (Value) Word.U.fromArray(t8));
		// Parents are registered with % only after all five slots are decided; a cleared slot
		// holds null.
		ccall_WxWRW(Clos.fromValue(Globals.getGlobal("categoryAddParents!")), p0_self, t15, Word.U.fromValue(lvl0.getField(0, "%")));
		t16 = Word.U.fromValue(lvl1.getField(0, "R"));
		// Under the same test as the Field parent, case 12 binds inv to the local C8_inv closure
		// and exports it in slot 1, with id 318722696 and type t18.
		if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t16, 51482908, 685991921)) {
		    target = 12; continue;
		}
	    }
	    case 13:
		// Under the same three tests as the FactorizationRing parent, case 17 binds factor to the
		// local C9_factor closure and exports it in slot 2, with id 432805877 and type t21.
		t19 = Word.U.fromValue(lvl1.getField(0, "R"));
		if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t19, 51482908, 685991921)) {
		    target = 15; continue;
		}
	    case 14:
		// definingPolynomial is forced from %'s lazy export 478267850 of type hash(Rx) when % has
		// that export (case 18); otherwise it is null.
		if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), Word.U.fromValue(lvl0.getField(0, "%")), 478267850, t30)) {
		    target = 18; continue;
		}
		t22 = null;
	    case 19:
		lvl0.setField(5, "definingPolynomial", (Value) t22);
		lvl0.setField(9, "dom", (Value) Word.U.fromValue(lvl1.getField(1, "Rx")));
		// The degree function comes from Rx's delayed export 567171042 with type t24, wrapped by a
		// one-argument std getter.
		lvl0.setField(8, "degree", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(9, "dom")), 567171042, t24)));
		t23 = Word.U.fromValue(lvl1.getField(0, "R"));
		// When R passes test 373422278, case 20 applies the degree function to definingPolynomial
		// and exports the result in slot 3 (id 567171042, type 857429164). Case 21 runs on both
		// paths, and case 23 then sets field 1 from %'s own degree export, or to null.
		if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t23, 51482908, 373422278)) {
		    target = 20; continue;
		}
	    case 21:
		if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), Word.U.fromValue(lvl0.getField(0, "%")), 567171042, 857429164)) {
		    target = 22; continue;
		}
		t26 = null;
	    case 23:
		lvl0.setField(1, "degree", (Value) t26);
		// These bindings replace the local closures that cases 12 and 17 put in fields 3 and 2
		// with lookups of %'s exports; the export slots keep the local closures. C8_inv reads
		// reciprocal (6) and lift (4) bound here.
		lvl0.setField(2, "factor", c26_lazyFnGetter(env2, ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(0, "%")), 432805877, t21)));
		lvl0.setField(3, "inv", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(0, "%")), 318722696, t18)));
		lvl0.setField(4, "lift", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(0, "%")), 683165523, t27)));
		lvl0.setField(6, "reciprocal", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(0, "%")), 914590782, t28)));
		return;
	    case 12:
		lvl0.setField(3, "inv", t17);
		t0[1] = Word.U.fromSInt(318722696);
		t1[1] = Word.U.fromSInt(t18);
		t2[1] = Word.U.fromClos(Clos.fromValue(lvl0.getField(3, "inv")));
		target = 13; continue;
	    case 15:
		if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t19, 51482908, 1006224102)) {
		    target = 16; continue;
		}
		target = 14; continue;
	    case 16:
		if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t19, 51482908, 658618027)) {
		    target = 17; continue;
		}
		target = 14; continue;
	    case 17:
		lvl0.setField(2, "factor", t20);
		t0[2] = Word.U.fromSInt(432805877);
		t1[2] = Word.U.fromSInt(t21);
		t2[2] = Word.U.fromClos(Clos.fromValue(lvl0.getField(2, "factor")));
		target = 14; continue;
	    case 18:
		t22 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(lvl0.getField(0, "%")), 478267850, t30));
		target = 19; continue;
	    case 20:
		t25 = ccall_WxW(Clos.fromValue(lvl0.getField(8, "degree")), Word.U.fromValue(lvl0.getField(5, "definingPolynomial")));
		lvl0.setField(1, "degree", (Value) t25);
		t0[3] = Word.U.fromSInt(567171042);
		t1[3] = Word.U.fromSInt(857429164);
		t2[3] = Word.U.fromValue(lvl0.getField(1, "degree"));
		target = 21; continue;
	    case 22:
		t26 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(lvl0.getField(0, "%")), 567171042, 857429164));
		target = 23; continue;
	    default:
		continue;
	    }
	    // Tail for the Field slot: t9 == 3 means slot 2 is decided; otherwise slot t9 is cleared
	    // and t9 advanced.
	    if (3 == t9) {
		target = 2; continue;
	    }
	    t8[t9] = null;
	    t9++; target = 1;
	}
    }

    private Fn C8_inv = new Fn("C8_inv") {
	    public Value ocall(Env env, Value... vals) {
		Word ret = c8_inv(env, Word.U.fromValue(vals[0]));
		return (Value) ret;
	    }
	};

    /**
     * Inverse of f: reciprocal(f) yields either a record whose field val is the result, or null.
     * On null it throws a user exception carrying ReducibleModulusException(Rx,
     * definingPolynomial, lift(f)). env3 is c7's body level, env2 the (R, Rx) level, env0 the
     * module level.
     */
    private Word c8_inv(Env env3, Word p0_f) {
	Word t1 = null;
	Env env2 = env3.parent();
	Env env0 = env2.parent();
	EnvRecord lvl3 = env3.level();
	EnvRecord lvl2 = env2.level();
	EnvRecord lvl0 = env0.level();
	Record t0_u = (Record) ccall_WxW(Clos.fromValue(lvl3.getField(6, "reciprocal")), p0_f);
	int target = -1;
	while(true) {
	    switch(target) {
	    case -1:
		if (t0_u == null) {
		    target = 0; continue;
		}
		t1 = Word.U.fromValue(t0_u.getField(0, "val"));
		return t1;
	    case 0:
		throw new FoamUserException(0, ccall_WxWWW(Clos.fromValue(lvl0.getField(8, "ReducibleModulusException")), Word.U.fromValue(lvl2.getField(1, "Rx")), Word.U.fromValue(lvl3.getField(5, "definingPolynomial")), ccall_WxW(Clos.fromValue(lvl3.getField(4, "lift")), p0_f)));
	    }
	}
    }

    private Fn C9_factor = new Fn("C9_factor") {
	    public Value ocall(Env env, Value... vals) {
		Clos ret = c9_factor(env, Word.U.fromValue(vals[0]));
		return ret;
	    }
	};

    /**
     * Given a polynomial domain P over %, builds InternalAlgebraicFactorizer(R, Rx, %, P). Returns
     * a C10_factor closure over a new level holding P (0), the factorizer's factor export (1) and
     * the factorizer (2).
     */
    private Clos c9_factor(Env env2, Word p0_P) {
	int t0 = 0;
	Env env1 = env2.parent();
	Env env0 = env1.parent();
	Env env3 = new Env(new EnvRecord(FORMAT_11), env2);
	EnvRecord lvl3 = env3.level();
	EnvRecord lvl2 = env2.level();
	EnvRecord lvl1 = env1.level();
	EnvRecord lvl0 = env0.level();
	lvl3.setField(0, "P", (Value) p0_P);
	Clos.fromValue(lvl0.getField(3, "Product")).getEnv().ensure();
	// t0 = hashCombine(hashCombine(hash(P), 162325184), hashCombine(hash(%), hashCombine(32236,
	// hashCombine(hash(P), 51489085)))). This equals c15's t6 with E = % and EX = P, so the lookup
	// finds the exported factor.
	int t1 = foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl3.getField(0, "P"))), 162325184);
	t0 = foamj.Math.hashCombine(t1, foamj.Math.hashCombine(lvl2.getField(7, "").toSInt(), foamj.Math.hashCombine(32236, foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl3.getField(0, "P"))), 51489085))));
	lvl3.setField(2, "dom", (Value) ccall_WxWWWW(Clos.fromValue(lvl0.getField(0, "InternalAlgebraicFactorizer")), Word.U.fromValue(lvl1.getField(0, "R")), Word.U.fromValue(lvl1.getField(1, "Rx")), Word.U.fromValue(lvl2.getField(0, "%")), Word.U.fromValue(lvl3.getField(0, "P"))));
	lvl3.setField(1, "factor", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetNOp2")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl3.getField(2, "dom")), 432805877, t0)));
	return new Clos(env3, C10_factor);
    }

    private Fn C10_factor = new Fn("C10_factor") {
	    public Value ocall(Env env, Value... vals) {
		MultiRecord ret = c10_factor(env, Word.U.fromValue(vals[0]));
		return ret;
	    }
	};

    /**
     * Calls the factorizer's factor on p and returns its two results, in the same order, in a
     * fresh pair.
     */
    private MultiRecord c10_factor(Env env1, Word p0_p) {
	Word t0 = null, t1 = null;
	EnvRecord lvl1 = env1.level();
	MultiRecord var1 = ccall_WWxW(Clos.fromValue(lvl1.getField(1, "factor")), p0_p);
	t0 = Word.U.fromValue(var1.getField(0, ""));
	t1 = Word.U.fromValue(var1.getField(1, ""));
	MultiRecord var2 = new MultiRecord(FORMAT_10);
	var2.setField(0, "", (Value) t0);
	var2.setField(1, "", (Value) t1);
	return var2;
    }

    private Fn C11_addNameFn = new Fn("C11_addNameFn") {
	    public Value ocall(Env env, Value... vals) {
		Word ret = c11_addNameFn(env);
		return (Value) ret;
	    }
	};

    /**
     * Category name: joins a part for the string SimpleAlgebraicExtensionCategory with the domain
     * names of R and Rx.
     */
    private Word c11_addNameFn(Env env1) {
	EnvRecord lvl1 = env1.level();
	Word[] t0 = new Word[3];
	t0[0] = ccall_WxA(Clos.fromValue(Globals.getGlobal("namePartFrString")), "SimpleAlgebraicExtensionCategory\000".toCharArray());
	t0[1] = ccall_WxW(Clos.fromValue(Globals.getGlobal("domainName")), Word.U.fromValue(lvl1.getField(0, "R")));
	t0[2] = ccall_WxW(Clos.fromValue(Globals.getGlobal("domainName")), Word.U.fromValue(lvl1.getField(1, "Rx")));
	Record t1 = new Record(FORMAT_5);
	t1.setField(0, "size", Value.U.fromSInt(3));
	t1.setField(1, "values", Value.U.fromArray(t0));
	return ccall_WxBR(Clos.fromValue(Globals.getGlobal("namePartConcat")), false, t1);
    }

    private Fn C12_InternalAlgebraicFactorizer = new Fn("C12_InternalAlgebraicFactorizer") {
	    public Value ocall(Env env, Value... vals) {
		Word ret = c12_InternalAlgebraicFactorizer(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]), Word.U.fromValue(vals[2]), Word.U.fromValue(vals[3]));
		return (Value) ret;
	    }
	};

    /**
     * Same cache protocol as c1_SimpleAlgebraicExtension, keyed by (R, RX, E, EX) in module slot
     * 12; a miss builds the domain through C13_addLevel0.
     */
    private Word c12_InternalAlgebraicFactorizer(Env env2, Word p0_R, Word p1_RX, Word p2_E, Word p3_EX) {
	boolean t3 = false;
	Word t2 = null, t4 = null;
	Env env1 = new Env(new EnvRecord(FORMAT_21), env2);
	EnvRecord lvl1 = env1.level();
	Env env0 = env2;
	EnvRecord lvl0 = env0.level();
	lvl1.setField(0, "R", (Value) p0_R);
	lvl1.setField(1, "RX", (Value) p1_RX);
	lvl1.setField(2, "E", (Value) p2_E);
	lvl1.setField(3, "EX", (Value) p3_EX);
	Word[] t0 = new Word[4];
	Record t1 = new Record(FORMAT_5);
	t1.setField(0, "size", Value.U.fromSInt(4));
	t1.setField(1, "values", Value.U.fromArray(t0));
	int target = -1;
	while(true) {
	    switch(target) {
	    case -1:
		if (Word.U.fromValue(lvl0.getField(12, "")) == null) {
		    target = 3; continue;
		}
	    case 1:
		t0[0] = Word.U.fromValue(lvl1.getField(0, "R"));
		t0[1] = Word.U.fromValue(lvl1.getField(1, "RX"));
		t0[2] = Word.U.fromValue(lvl1.getField(2, "E"));
		t0[3] = Word.U.fromValue(lvl1.getField(3, "EX"));
		MultiRecord var1 = ccall_WWxWW(Clos.fromValue(Globals.getGlobal("rtCacheCheck")), Word.U.fromValue(lvl0.getField(12, "")), Word.U.fromRec(t1));
		t2 = Word.U.fromValue(var1.getField(0, "value"));
		t4 = Word.U.fromValue(var1.getField(1, "found"));
		t3 = t4.toBool();
		if (t3) {
		    target = 0; continue;
		}
		t2 = ccall_WxC(Clos.fromValue(Globals.getGlobal("domainMake")), new Clos(env1, C13_addLevel0));
		t2 = ccall_WxWWW(Clos.fromValue(Globals.getGlobal("rtCacheAdd")), Word.U.fromValue(lvl0.getField(12, "")), Word.U.fromRec(t1), t2);
		break;
	    case 0:
		return t2;
	    case 3:
		lvl0.setField(12, "", (Value) ccall_WxI(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
		target = 1; continue;
	    default:
		continue;
	    }
	    return t2;
	}
    }

    private Fn C13_addLevel0 = new Fn("C13_addLevel0") {
	    public Value ocall(Env env, Value... vals) {
		Clos ret = c13_addLevel0(env, Word.U.fromValue(vals[0]));
		return ret;
	    }
	};

    private Clos c13_addLevel0(Env env1, Word p0_domain) {
	Env env0 = new Env(null, env1);
	EnvRecord lvl1 = env1.level();
	ccall_WxWC(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), p0_domain, new Clos(env0, C14_addNameFn));
	// Hash = hashCombine(hash(EX), hashCombine(hash(E), hashCombine(hash(RX), hashCombine(hash(R),
	// 949410019)))). All four arguments enter it.
	ccall_WxWI(Clos.fromValue(Globals.getGlobal("domainAddHash!")), p0_domain,
		   foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(3, "EX"))), foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(2, "E"))), foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(1, "RX"))), foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(0, "R"))), 949410019)))));
	return new Clos(env0, C15_addLevel1);
    }

    private Fn C14_addNameFn = new Fn("C14_addNameFn") {
	    public Value ocall(Env env, Value... vals) {
		Word ret = c14_addNameFn(env);
		return (Value) ret;
	    }
	};

    /**
     * Name: joins a part for the string InternalAlgebraicFactorizer with the domain names of R,
     * RX, E and EX.
     */
    private Word c14_addNameFn(Env env1) {
	Env env2 = env1.parent();
	EnvRecord lvl2 = env2.level();
	Word[] t0 = new Word[5];
	t0[0] = ccall_WxA(Clos.fromValue(Globals.getGlobal("namePartFrString")), "InternalAlgebraicFactorizer\000".toCharArray());
	t0[1] = ccall_WxW(Clos.fromValue(Globals.getGlobal("domainName")), Word.U.fromValue(lvl2.getField(0, "R")));
	t0[2] = ccall_WxW(Clos.fromValue(Globals.getGlobal("domainName")), Word.U.fromValue(lvl2.getField(1, "RX")));
	t0[3] = ccall_WxW(Clos.fromValue(Globals.getGlobal("domainName")), Word.U.fromValue(lvl2.getField(2, "E")));
	t0[4] = ccall_WxW(Clos.fromValue(Globals.getGlobal("domainName")), Word.U.fromValue(lvl2.getField(3, "EX")));
	Record t1 = new Record(FORMAT_5);
	t1.setField(0, "size", Value.U.fromSInt(5));
	t1.setField(1, "values", Value.U.fromArray(t0));
	return ccall_WxBR(Clos.fromValue(Globals.getGlobal("namePartConcat")), false, t1);
    }

    private Fn C15_addLevel1 = new Fn("C15_addLevel1") {
	    public Value ocall(Env env, Value... vals) {
		Word ret = c15_addLevel1(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
		return (Value) ret;
	    }
	};

    /**
     * Second level of a factorizer: binds the local factor and factors closures and forms every
     * import's type hash. It exports factor and fills a 32-field level with operations from
     * Product(EX), EX, E, R, Product(RX), RX and UnivariateFreeRing2(R, RX, E, EX). env2 is c13's
     * empty level, env1 the arguments, env0 the module level.
     */
    private Word c15_addLevel1(Env env2, Word p0_domain, Word p1_hashcode) {
	int t6 = 0, t7 = 0, t8 = 0, t9 = 0, t10 = 0, t11 = 0, t12 = 0, t13 = 0, t14 = 0, t15 = 0, t16 = 0, t17 = 0, t18 = 0, t19 = 0, t20 = 0, t21 = 0, t22 = 0, t23 = 0, t25 = 0, t26 = 0;
	Env env1 = env2.parent();
	Env env0 = env1.parent();
	Env env3 = new Env(new EnvRecord(FORMAT_20), env2);
	EnvRecord lvl3 = env3.level();
	EnvRecord lvl1 = env1.level();
	EnvRecord lvl0 = env0.level();
	Word[] t0 = new Word[1];
	Word[] t1 = new Word[1];
	Word[] t2 = new Word[1];
	// factor and factors are bound before the imports; they read the other fields of this level
	// only when called, after this method returns.
	lvl3.setField(1, "factor", new Clos(env3, C16_factor));
	lvl3.setField(0, "factors", new Clos(env3, C17_factors));
	// t26, t25, t23 and t22 are the hashes of RX, R, E and EX; every type hash below is a fixed
	// combination of these four and constants.
	t26 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(1, "RX")));
	t25 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(0, "R")));
	t23 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(2, "E")));
	t22 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(3, "EX")));
	Clos.fromValue(lvl0.getField(3, "Product")).getEnv().ensure();
	int t29 = foamj.Math.hashCombine(t22, 162325184);
	Clos.fromValue(lvl0.getField(3, "Product")).getEnv().ensure();
	int t30 = foamj.Math.hashCombine(t22, 51489085);
	int t31 = foamj.Math.hashCombine(32236, t30);
	int t32 = foamj.Math.hashCombine(t23, t31);
	// t6 is the type of the exported factor and of EX's squareFree; c9_factor forms the same value
	// for its lookup.
	t6 = foamj.Math.hashCombine(t29, t32);
	Clos.fromValue(lvl0.getField(3, "Product")).getEnv().ensure();
	int t41 = foamj.Math.hashCombine(t29, 51489085);
	t7 = foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(857429164, foamj.Math.hashCombine(t22, 697326103)), 83976792), foamj.Math.hashCombine(32236, t41));
	Clos.fromValue(lvl0.getField(3, "Product")).getEnv().ensure();
	Clos.fromValue(lvl0.getField(3, "Product")).getEnv().ensure();
	t8 = foamj.Math.hashCombine(t29, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, foamj.Math.hashCombine(t22, t41))));
	int t33 = foamj.Math.hashCombine(t23, 51489085);
	int t34 = foamj.Math.hashCombine(t23, t33);
	int t35 = foamj.Math.hashCombine(32236, t34);
	t9 = foamj.Math.hashCombine(t23, t35);
	t10 = foamj.Math.hashCombine(740244383, t35);
	int t24 = foamj.Math.hashCombine(t25, 161835414);
	Clos.fromValue(lvl0.getField(3, "Product")).getEnv().ensure();
	t11 = foamj.Math.hashCombine(foamj.Math.hashCombine(121588353, foamj.Math.hashCombine(t25, 606866838)), foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t24, 51489085)));
	int t36 = foamj.Math.hashCombine(t25, 51489085);
	int t37 = foamj.Math.hashCombine(32236, t36);
	int t38 = foamj.Math.hashCombine(t23, t37);
	int t39 = foamj.Math.hashCombine(t26, 51489085);
	int t40 = foamj.Math.hashCombine(32236, t39);
	t12 = foamj.Math.hashCombine(foamj.Math.hashCombine(t22, t40), foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t38, 51489085)));
	Clos.fromValue(lvl0.getField(3, "Product")).getEnv().ensure();
	int t27 = foamj.Math.hashCombine(t26, 162325184);
	t13 = foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(857429164, foamj.Math.hashCombine(t26, 697326103)), 83976792), foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t27, 51489085)));
	t14 = foamj.Math.hashCombine(t22, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t22, t30)));
	t15 = foamj.Math.hashCombine(t22, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t23, t30)));
	int t28 = foamj.Math.hashCombine(t23, 161835414);
	t16 = foamj.Math.hashCombine(foamj.Math.hashCombine(t26, 606866838), foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t28, 51489085)));
	t17 = foamj.Math.hashCombine(t26, t40);
	t18 = foamj.Math.hashCombine(t26, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t26, t39)));
	t19 = foamj.Math.hashCombine(857429164, t40);
	t20 = foamj.Math.hashCombine(t23, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t23, 1060037841)));
	t21 = foamj.Math.hashCombine(t23, foamj.Math.hashCombine(32236, t33));
	Record t3 = new Record(FORMAT_7);
	t3.setField(0, "size", Value.U.fromSInt(1));
	t3.setField(1, "nsize", Value.U.fromSInt(1));
	t3.setField(2, "values", (Value) Word.U.fromArray(t0));
	Record t4 = new Record(FORMAT_7);
	t4.setField(0, "size", Value.U.fromSInt(1));
	t4.setField(1, "nsize", Value.U.fromSInt(1));
	t4.setField(2, "values", (Value) Word.U.fromArray(t1));
	Record t5 = new Record(FORMAT_7);
	t5.setField(0, "size", Value.U.fromSInt(1));
	t5.setField(1, "nsize", Value.U.fromSInt(1));
	t5.setField(2, "values", (Value) Word.U.fromArray(t2));
	// The one export slot is filled further down: id 432805877 (factor), type t6, value the
	// C16_factor closure.
	ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("domainAddExports!")), p0_domain, t3, t4, t5);
	// Product(EX) supplies its 1 (field 16, kept lazy and forced in C16 as the product's start),
	// generator (17) and times! (18).
	lvl3.setField(19, "dom", (Value) ccall_WxW(Clos.fromValue(lvl0.getField(3, "Product")), Word.U.fromValue(lvl1.getField(3, "EX"))));
	lvl3.setField(16, "1", (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(lvl3.getField(19, "dom")), 200090, t29));
	// EX supplies squareFree, leadingCoefficient, gcd and translate, all used on polynomials over
	// E.
	lvl3.setField(20, "dom", (Value) Word.U.fromValue(lvl1.getField(3, "EX")));
	lvl3.setField(5, "squareFree", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetNOp2")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl3.getField(20, "dom")), 985967661, t6)));
	lvl3.setField(17, "generator", c26_lazyFnGetter(env0, ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl3.getField(19, "dom")), 113320568, t7)));
	// E supplies 1, times!, ~=, quotient, coerce, norm, monom, *, - and 0. Fields 10, 14 and 7
	// hold lazy values, forced with lazyForceImport when used.
	lvl3.setField(21, "dom", (Value) Word.U.fromValue(lvl1.getField(2, "E")));
	lvl3.setField(10, "1", (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(lvl3.getField(21, "dom")), 200090, t23));
	lvl3.setField(18, "times!", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl3.getField(19, "dom")), 232281017, t8)));
	lvl3.setField(2, "leadingCoefficient", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl3.getField(20, "dom")), 116128661, t32)));
	lvl3.setField(11, "times!", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl3.getField(21, "dom")), 232281017, t9)));
	lvl3.setField(6, "~=", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl3.getField(21, "dom")), 51509389, t10)));
	lvl3.setField(12, "quotient", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl3.getField(21, "dom")), 903976385, t9)));
	t0[0] = Word.U.fromSInt(432805877);
	t1[0] = Word.U.fromSInt(t6);
	t2[0] = Word.U.fromClos(Clos.fromValue(lvl3.getField(1, "factor")));
	lvl3.setField(28, "dom", (Value) Word.U.fromValue(lvl1.getField(0, "R")));
	// R's factor export is reached through a lazy getter; C16 and C17 apply it to RX to get a
	// function that factors in RX.
	lvl3.setField(27, "factor", c26_lazyFnGetter(env0, ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl3.getField(28, "dom")), 432805877, t11)));
	lvl3.setField(13, "coerce", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl3.getField(21, "dom")), 770345191, t38)));
	// map from UnivariateFreeRing2 applied to E's coerce gives the RX2EX conversion used to lift
	// factors of a norm.
	lvl3.setField(29, "dom", (Value) ccall_WxWWWW(Clos.fromValue(lvl0.getField(4, "UnivariateFreeRing2")), Word.U.fromValue(lvl1.getField(0, "R")), Word.U.fromValue(lvl1.getField(1, "RX")), Word.U.fromValue(lvl1.getField(2, "E")), Word.U.fromValue(lvl1.getField(3, "EX"))));
	lvl3.setField(26, "map", c23_lazyFnGetter(env0, ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl3.getField(29, "dom")), 318461817, t12)));
	// Product(RX)'s generator walks the factors of a norm. RX gives degree, gcd and differentiate
	// for the squarefree test degree(gcd(n, n')) == 0.
	lvl3.setField(30, "dom", (Value) ccall_WxW(Clos.fromValue(lvl0.getField(3, "Product")), Word.U.fromValue(lvl1.getField(1, "RX"))));
	lvl3.setField(25, "generator", c26_lazyFnGetter(env0, ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl3.getField(30, "dom")), 113320568, t13)));
	lvl3.setField(4, "gcd", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl3.getField(20, "dom")), 318604649, t14)));
	lvl3.setField(3, "translate", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl3.getField(20, "dom")), 948048511, t15)));
	lvl3.setField(15, "norm", c26_lazyFnGetter(env0, ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl3.getField(21, "dom")), 783084896, t16)));
	lvl3.setField(31, "dom", (Value) Word.U.fromValue(lvl1.getField(1, "RX")));
	lvl3.setField(24, "differentiate", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl3.getField(31, "dom")), 598907311, t17)));
	lvl3.setField(23, "gcd", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl3.getField(31, "dom")), 318604649, t18)));
	lvl3.setField(22, "degree", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl3.getField(31, "dom")), 567171042, t19)));
	lvl3.setField(14, "monom", (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(lvl3.getField(21, "dom")), 410161459, t23));
	lvl3.setField(9, "*", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl3.getField(21, "dom")), 200083, t20)));
	lvl3.setField(8, "-", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl3.getField(21, "dom")), 200086, t21)));
	lvl3.setField(7, "0", (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(lvl3.getField(21, "dom")), 200089, t23));
	return p0_domain;
    }

    private Fn C16_factor = new Fn("C16_factor") {
	    public Value ocall(Env env, Value... vals) {
		MultiRecord ret = c16_factor(env, Word.U.fromValue(vals[0]));
		return ret;
	    }
	};

    /**
     * Factors p in EX. squareFree(p) yields a constant c and a product of terms. For each term q,
     * it finds a shift that makes norm(q) squarefree, factors that norm over RX, and multiplies
     * each gcd(shifted q, lifted factor), shifted back, into the result with the term's exponent.
     * Returns (c, product), with c corrected so leading coefficients agree.
     */
    private MultiRecord c16_factor(Env env2, Word p0_p) {
	Record t6_trm = null;
	BigInteger t20 = null, t22 = null, t23 = null, t24 = null;
	Word t0_lcq = null, t1_lcp = null, t4 = null, t5 = null, t11 = null, t12 = null, t14 = null, t15 = null, t16 = null, t17 = null, t18 = null, t19 = null, t25 = null, t26 = null, t27 = null, t28 = null, t34_f = null, t35 = null, t36 = null, t37 = null;
	Clos t7 = null, t8 = null, t9 = null, t10 = null, t13 = null, t21 = null, t29 = null, t30 = null, t31 = null, t32 = null, t33_RX2EX = null;
	Env env1 = env2.parent();
	Env env0 = env1.parent();
	EnvRecord lvl2 = env2.level();
	EnvRecord lvl0 = env0.level();
	// The result product starts at Product(EX)'s 1, and c starts as squareFree's constant.
	Word t3_prd = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(lvl2.getField(16, "1")));
	MultiRecord var1 = ccall_WWxW(Clos.fromValue(lvl2.getField(5, "squareFree")), p0_p);
	t4 = Word.U.fromValue(var1.getField(0, ""));
	t5 = Word.U.fromValue(var1.getField(1, ""));
	Word t2_c = t4;
	// The term generator follows the step!, done?, value order: step! runs before each done?
	// check, and value only when not done.
	MultiRecord var3 = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl2.getField(17, "generator")), t5));
	t7 = Clos.fromValue(var3.getField(0, "done?"));
	t8 = Clos.fromValue(var3.getField(1, "step!"));
	t9 = Clos.fromValue(var3.getField(2, "value"));
	t10 = Clos.fromValue(var3.getField(3, "bound"));
	int target = -1;
	while(true) {
	    switch(target) {
	    case -1:
	    case 0:
		ccall_Xx(t8);
		if (ccall_Wx(t7).toBool()) {
		    target = 1; continue;
		}
		t6_trm = (Record) ccall_Wx(t9);
		t11 = Word.U.fromValue(t6_trm.getField(0, ""));
		t12 = Word.U.fromValue(t6_trm.getField(1, ""));
		// Per term, t1_lcp gathers the leading coefficients of the factors found, starting at E's
		// 1, and t20 is the shift counter starting at 0.
		t1_lcp = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(lvl2.getField(10, "1")));
		t21 = (Clos) ccall_WxW(Clos.fromValue(lvl2.getField(15, "norm")), Word.U.fromValue(lvl0.getField(3, "EX")));
		t20 = BigInteger.ZERO;
		t19 = ccall_WxW(t21, t11);
		// degree(gcd(n, differentiate(n))) is zero when n and its derivative share no non-constant
		// factor, which is the squarefree test used here and below.
		t24 = ccall_WxW(Clos.fromValue(lvl2.getField(22, "degree")), ccall_WxWW(Clos.fromValue(lvl2.getField(23, "gcd")), t19, ccall_WxW(Clos.fromValue(lvl2.getField(24, "differentiate")), t19))).toBInt();
		// a squarefree norm needs no shift
		if (foamj.Math.isZero(t24)) {
		    target = 3; continue;
		}
		// Otherwise monom, times successive counter values from foamj.Math.next, is the shift
		// tried after the switch, first with + and then with −.
		t18 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(lvl2.getField(14, "monom")));
		break;
	    case 1: {
		// Case 1 runs once the term generator is done and returns (c, product).
		MultiRecord var8 = new MultiRecord(FORMAT_10);
		var8.setField(0, "", (Value) t2_c);
		var8.setField(1, "", (Value) t3_prd);
		return var8;
	    }
	    case 2:
		// With lcq = 6 and factors' leading coefficients 2 and 1, lcp = 2 and c is multiplied by
		// quotient(6, 2) = 3, making up the difference.
		t2_c = ccall_WxWW(Clos.fromValue(lvl2.getField(11, "times!")), t2_c, ccall_WxWW(Clos.fromValue(lvl2.getField(12, "quotient")), t0_lcq, t1_lcp));
		target = 0; continue;
	    case 3:
		// Norm already squarefree: q is used unshifted, and the back-shift t25 is E's 0.
		t37 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(lvl2.getField(7, "0")));
		t25 = t37;
		t26 = t11;
		t27 = t19;
		target = 7; continue;
	    case 4:
		break;
	    case 5:
		// Case 5 (shift +k·monom worked) stores −k·monom as the back-shift; case 6 (−k·monom
		// worked) stores +k·monom. Both keep the shifted term in t26 and its squarefree norm in
		// t27.
		t36 = ccall_WxW(Clos.fromValue(lvl2.getField(8, "-")), t17);
		t25 = t36;
		t26 = t16;
		t27 = t19;
		target = 7; continue;
	    case 6:
		t35 = ccall_WxW(Clos.fromValue(lvl2.getField(8, "-")), t17);
		t25 = t35;
		t26 = t16;
		t27 = t19;
	    case 7: {
		// Case 7 factors the squarefree norm over RX with R's factor; t15 is the product of its
		// factors.
		t13 = (Clos) ccall_WxW(Clos.fromValue(lvl2.getField(27, "factor")), Word.U.fromValue(lvl0.getField(1, "RX")));
		MultiRecord var5 = ccall_WWxW(t13, t27);
		t14 = Word.U.fromValue(var5.getField(0, ""));
		t15 = Word.U.fromValue(var5.getField(1, ""));
		t33_RX2EX = (Clos) ccall_WxW(Clos.fromValue(lvl2.getField(26, "map")), Word.U.fromClos(Clos.fromValue(lvl2.getField(13, "coerce"))));
		// The generator is read through the factors closure's env, whose level is this same lvl2.
		MultiRecord var7 = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(Clos.fromValue(lvl2.getField(0, "factors")).getEnv().level().getField(25, "generator")), t15));
		t29 = Clos.fromValue(var7.getField(0, "done?"));
		t30 = Clos.fromValue(var7.getField(1, "step!"));
		t31 = Clos.fromValue(var7.getField(2, "value"));
		t32 = Clos.fromValue(var7.getField(3, "bound"));
	    }
	    case 8:
		ccall_Xx(t30);
		if (ccall_Wx(t29).toBool()) {
		    target = 9; continue;
		}
		t34_f = ccall_Wx(t31);
		// Each factor f of the norm gives t28 = translate(gcd(shifted q, RX2EX(f)), back-shift).
		// It is multiplied into the product with the term's exponent t12, and its leading
		// coefficient into t1_lcp.
		t28 = ccall_WxWW(Clos.fromValue(Clos.fromValue(lvl2.getField(0, "factors")).getEnv().level().getField(3, "translate")), ccall_WxWW(Clos.fromValue(Clos.fromValue(lvl2.getField(0, "factors")).getEnv().level().getField(4, "gcd")), t26, ccall_WxW(t33_RX2EX, Word.U.fromValue(((Record) t34_f).getField(0, "")))), t25);
		t3_prd = ccall_WxWWW(Clos.fromValue(lvl2.getField(18, "times!")), t3_prd, t28, t12);
		t1_lcp = ccall_WxWW(Clos.fromValue(lvl2.getField(11, "times!")), t1_lcp, ccall_WxW(Clos.fromValue(lvl2.getField(2, "leadingCoefficient")), t28));
		target = 8; continue;
	    case 9:
		// After the last factor, lcq is q's leading coefficient; case 2 runs only when lcp ~= lcq,
		// otherwise case 0 takes the next term.
		t0_lcq = ccall_WxW(Clos.fromValue(lvl2.getField(2, "leadingCoefficient")), t11);
		if (ccall_WxWW(Clos.fromValue(lvl2.getField(6, "~=")), t1_lcp, t0_lcq).toBool()) {
		    target = 2; continue;
		}
		target = 0; continue;
	    default:
		continue;
	    }
	    // try the shifts +k and -k until the norm becomes squarefree
	    t20 = foamj.Math.next(t20);
	    // t17 = k·monom and t16 = translate(q, t17); if the norm of t16 is squarefree, case 5
	    // takes it.
	    t17 = ccall_WxWW(Clos.fromValue(lvl2.getField(9, "*")), Word.U.fromBInt(t20), t18);
	    t16 = ccall_WxWW(Clos.fromValue(lvl2.getField(3, "translate")), t11, t17);
	    t19 = ccall_WxW(t21, t16);
	    t23 = ccall_WxW(Clos.fromValue(lvl2.getField(22, "degree")), ccall_WxWW(Clos.fromValue(lvl2.getField(23, "gcd")), t19, ccall_WxW(Clos.fromValue(lvl2.getField(24, "differentiate")), t19))).toBInt();
	    if (foamj.Math.isZero(t23)) {
		target = 5; continue;
	    }
	    // The same test with −k·monom; if it fails too, target 4 breaks out to the next counter
	    // value.
	    t17 = ccall_WxW(Clos.fromValue(lvl2.getField(8, "-")), t17);
	    t16 = ccall_WxWW(Clos.fromValue(lvl2.getField(3, "translate")), t11, t17);
	    t19 = ccall_WxW(t21, t16);
	    t22 = ccall_WxW(Clos.fromValue(lvl2.getField(22, "degree")), ccall_WxWW(Clos.fromValue(lvl2.getField(23, "gcd")), t19, ccall_WxW(Clos.fromValue(lvl2.getField(24, "differentiate")), t19))).toBInt();
	    if (foamj.Math.isZero(t22)) {
		target = 6; continue;
	    }
	    target = 4;
	}
    }

    private Fn C17_factors = new Fn("C17_factors") {
	    public Value ocall(Env env, Value... vals) {
		Clos ret = c17_factors(env, Word.U.fromValue(vals[0]));
		return ret;
	    }
	};

    /**
     * Runs C16's shift search for a single p and factors the resulting norm over RX, then returns
     * a generator over a 13-field level instead of a product. The level holds RX2EX (0), prod (1),
     * ps (2), e (3), started flag (4), inner generator closures (5–8), done (9), state (10),
     * current value (11), current f (12).
     */
    private Clos c17_factors(Env env2, Word p0_p) {
	BigInteger t9 = null, t10 = null;
	Word t1 = null, t2 = null, t3 = null, t4 = null, t5 = null, t12 = null, t13 = null, t14 = null, t15 = null, t16 = null, t17 = null;
	Clos t0 = null;
	Env env1 = env2.parent();
	Env env0 = env1.parent();
	Env env3 = new Env(new EnvRecord(FORMAT_18), env2);
	EnvRecord lvl3 = env3.level();
	EnvRecord lvl2 = env2.level();
	EnvRecord lvl0 = env0.level();
	Clos t8 = (Clos) ccall_WxW(Clos.fromValue(lvl2.getField(15, "norm")), Word.U.fromValue(lvl0.getField(3, "EX")));
	BigInteger t7 = BigInteger.ZERO;
	Word t6 = ccall_WxW(t8, p0_p);
	BigInteger t11 = ccall_WxW(Clos.fromValue(lvl2.getField(22, "degree")), ccall_WxWW(Clos.fromValue(lvl2.getField(23, "gcd")), t6, ccall_WxW(Clos.fromValue(lvl2.getField(24, "differentiate")), t6))).toBInt();
	int target = -1;
	while(true) {
	    switch(target) {
	    case -1:
		if (foamj.Math.isZero(t11)) {
		    target = 0; continue;
		}
		t5 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(lvl2.getField(14, "monom")));
		break;
	    case 0:
		t17 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(lvl2.getField(7, "0")));
		t12 = t17;
		t13 = p0_p;
		t14 = t6;
		target = 4; continue;
	    case 1:
		break;
	    case 2:
		// Case 2 (+k·monom worked) stores −k·monom as e; case 3 (−k·monom worked) stores +k·monom.
		// Both store the shifted p as ps.
		t16 = ccall_WxW(Clos.fromValue(lvl2.getField(8, "-")), t4);
		t12 = t16;
		t13 = t3;
		t14 = t6;
		target = 4; continue;
	    case 3:
		t15 = ccall_WxW(Clos.fromValue(lvl2.getField(8, "-")), t4);
		t12 = t15;
		t13 = t3;
		t14 = t6;
	    case 4: {
		lvl3.setField(3, "e", (Value) t12);
		lvl3.setField(2, "ps", (Value) t13);
		t0 = (Clos) ccall_WxW(Clos.fromValue(lvl2.getField(27, "factor")), Word.U.fromValue(lvl0.getField(1, "RX")));
		MultiRecord var1 = ccall_WWxW(t0, t14);
		t1 = Word.U.fromValue(var1.getField(0, ""));
		t2 = Word.U.fromValue(var1.getField(1, ""));
		lvl3.setField(1, "prod", (Value) t2);
		lvl3.setField(0, "RX2EX", (Clos) ccall_WxW(Clos.fromValue(lvl2.getField(26, "map")), Word.U.fromClos(Clos.fromValue(lvl2.getField(13, "coerce")))));
		// Field 4 false makes bound return −1, and state 0 makes the first step! start the inner
		// generator. Fields 9 and 11 are first written by step!, so step! comes before done? or
		// value.
		lvl3.setField(4, "", Value.U.fromBool(false));
		lvl3.setField(10, "", Value.U.fromSInt(0));
		return new Clos(env3, C18_generBaseFn);
	    }
	    default:
		continue;
	    }
	    // try the shifts +k and -k until the norm becomes squarefree
	    t7 = foamj.Math.next(t7);
	    t4 = ccall_WxWW(Clos.fromValue(lvl2.getField(9, "*")), Word.U.fromBInt(t7), t5);
	    t3 = ccall_WxWW(Clos.fromValue(lvl2.getField(3, "translate")), p0_p, t4);
	    t6 = ccall_WxW(t8, t3);
	    t10 = ccall_WxW(Clos.fromValue(lvl2.getField(22, "degree")), ccall_WxWW(Clos.fromValue(lvl2.getField(23, "gcd")), t6, ccall_WxW(Clos.fromValue(lvl2.getField(24, "differentiate")), t6))).toBInt();
	    if (foamj.Math.isZero(t10)) {
		target = 2; continue;
	    }
	    t4 = ccall_WxW(Clos.fromValue(lvl2.getField(8, "-")), t4);
	    t3 = ccall_WxWW(Clos.fromValue(lvl2.getField(3, "translate")), p0_p, t4);
	    t6 = ccall_WxW(t8, t3);
	    t9 = ccall_WxW(Clos.fromValue(lvl2.getField(22, "degree")), ccall_WxWW(Clos.fromValue(lvl2.getField(23, "gcd")), t6, ccall_WxW(Clos.fromValue(lvl2.getField(24, "differentiate")), t6))).toBInt();
	    if (foamj.Math.isZero(t9)) {
		target = 3; continue;
	    }
	    target = 1;
	}
    }

    private Fn C18_generBaseFn = new Fn("C18_generBaseFn") {
	    public Value ocall(Env env, Value... vals) {
		MultiRecord ret = c18_generBaseFn(env);
		return ret;
	    }
	};

    /**
     * Packs the four generator operations over one empty level; each reaches the c17 state through
     * that level's parent.
     */
    private MultiRecord c18_generBaseFn(Env env1) {
	Env env0 = new Env(null, env1);
	MultiRecord var0 = new MultiRecord(FORMAT_14);
	var0.setField(0, "done?", new Clos(env0, C20_generDone_QMARK_));
	var0.setField(1, "step!", new Clos(env0, C19_generStepper));
	var0.setField(2, "value", new Clos(env0, C21_generValue));
	var0.setField(3, "bound", new Clos(env0, C22_generBound));
	return var0;
    }

    private Fn C19_generStepper = new Fn("C19_generStepper") {
	    public Value ocall(Env env, Value... vals) {
		c19_generStepper(env);
		return null;
	    }
	};

    /**
     * Advances the generator. The first call (state 0) starts an inner generator over prod and
     * keeps its closures in fields 5–8. Each call steps it and sets done when it is exhausted,
     * else stores f and translate(gcd(ps, RX2EX(f.0)), e) as the current value. env2 is the c17
     * level, env0 the c15 level.
     */
    private void c19_generStepper(Env env3) {
	Record t5 = null;
	Word t0 = null;
	Clos t1 = null, t2 = null, t3 = null, t4 = null;
	Env env2 = env3.parent();
	Env env0 = env2.parent();
	EnvRecord lvl2 = env2.level();
	EnvRecord lvl0 = env0.level();
	int target = -1;
	while(true) {
	    switch(target) {
	    case -1:
		// State is 0 only before the first step and 1 after, so the inner generator is started
		// once.
		target = lvl2.getField(10, "").toSInt() == 0 ? 0 : 1;
		continue;
	    case 0: {
		// first step: start iterating over the factors of prod
		lvl2.setField(9, "", Value.U.fromBool(false));
		MultiRecord var1 = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl0.getField(25, "generator")), Word.U.fromValue(lvl2.getField(1, "prod"))));
		t1 = Clos.fromValue(var1.getField(0, "done?"));
		t2 = Clos.fromValue(var1.getField(1, "step!"));
		t3 = Clos.fromValue(var1.getField(2, "value"));
		t4 = Clos.fromValue(var1.getField(3, "bound"));
		lvl2.setField(4, "", Value.U.fromBool(true));
		lvl2.setField(5, "", t1);
		lvl2.setField(6, "", t2);
		lvl2.setField(7, "", t3);
		lvl2.setField(8, "", t4);
		break;
	    }
	    case 1:
		break;
	    case 2:
		lvl2.setField(9, "", Value.U.fromBool(true));
		return;
	    default:
		continue;
	    }
	    // Step then test, as the inner protocol needs; leaving the loop means the inner generator
	    // has a value.
	    ccall_Xx(Clos.fromValue(lvl2.getField(6, "")));
	    if (!ccall_Wx(Clos.fromValue(lvl2.getField(5, ""))).toBool()) {
		break;
	    }
	    // Exhausted: case 2 sets done and returns, leaving the previous current value in place.
	    target = 2;
	}
	lvl2.setField(12, "f", (Value) ccall_Wx(Clos.fromValue(lvl2.getField(7, ""))));
	lvl2.setField(10, "", Value.U.fromSInt(1));
	t5 = (Record) Word.U.fromValue(lvl2.getField(12, "f"));
	// Same factor formula as C16: gcd of the shifted p with the lifted factor, translated back by
	// e.
	t0 = ccall_WxWW(Clos.fromValue(lvl0.getField(3, "translate")), ccall_WxWW(Clos.fromValue(lvl0.getField(4, "gcd")), Word.U.fromValue(lvl2.getField(2, "ps")), ccall_WxW(Clos.fromValue(lvl2.getField(0, "RX2EX")), Word.U.fromValue(t5.getField(0, "")))), Word.U.fromValue(lvl2.getField(3, "e")));
	lvl2.setField(11, "", (Value) t0);
    }

    private Fn C20_generDone_QMARK_ = new Fn("C20_generDone_QMARK_") {
	    public Value ocall(Env env, Value... vals) {
		boolean ret = c20_generDone_QMARK_(env);
		return Value.U.fromBool(ret);
	    }
	};

    private boolean c20_generDone_QMARK_(Env env1) {
	Env env2 = env1.parent();
	EnvRecord lvl2 = env2.level();
	// Reads the done flag set by C19_generStepper.
	return lvl2.getField(9, "").toBool();
    }

    private Fn C21_generValue = new Fn("C21_generValue") {
	    public Value ocall(Env env, Value... vals) {
		Word ret = c21_generValue(env);
		return (Value) ret;
	    }
	};

    private Word c21_generValue(Env env1) {
	Env env2 = env1.parent();
	EnvRecord lvl2 = env2.level();
	// Returns the value stored by the latest step!, without recomputing it.
	return Word.U.fromValue(lvl2.getField(11, ""));
    }

    private Fn C22_generBound = new Fn("C22_generBound") {
	    public Value ocall(Env env, Value... vals) {
		int ret = c22_generBound(env);
		return Value.U.fromSInt(ret);
	    }
	};

    /**
     * Reports −1 until the inner generator has started. Afterwards it reports the inner bound,
     * with any negative bound given as −1: an inner bound of −5 gives −1, and 3 gives 3.
     */
    private int c22_generBound(Env env1) {
	int t0 = 0, t1 = 0;
	Env env2 = env1.parent();
	EnvRecord lvl2 = env2.level();
	int target = -1;
	while(true) {
	    switch(target) {
	    case -1:
		if (lvl2.getField(4, "").toBool()) {
		    target = 3; continue;
		}
	    case 0:
		t0 = -1;
		break;
	    case 1:
		break;
	    case 3:
		t1 = ccall_Ix(Clos.fromValue(lvl2.getField(8, "")));
		if (t1 < 0) {
		    target = 0; continue;
		}
		t0 = t1; target = 1; continue;
	    default:
		continue;
	    }
	    return t0;
	}
    }

    private Fn C23_lazyFnGetter = new Fn("C23_lazyFnGetter") {
	    public Value ocall(Env env, Value... vals) {
		Clos ret = c23_lazyFnGetter(env, Word.U.fromValue(vals[0]));
		return ret;
	    }
	};

    /**
     * Makes a self-replacing function. On its first call, the returned closure self fetches the
     * real closure from getter, copies that closure's env and prog into self, sets flag and calls
     * self again. The env info holds C25_lazyGetter2, which does the replacement without a call.
     * In this variant self takes and returns a closure.
     */
    private Clos c23_lazyFnGetter(Env env2, Word p0_init) {
	Env env1 = env2;
	Env env0 = new Env(new EnvRecord(FORMAT_22), env1);
	EnvRecord lvl0 = env0.level();
	// getter is the value from rtDelayedGetExport!, called with no arguments to get the real
	// closure.
	lvl0.setField(0, "getter", (Clos) p0_init);
	lvl0.setField(1, "flag", Value.U.fromBool(false));
	lvl0.setField(2, "self", new Clos(env0, C24_lazyGetter));
	env0.setInfo(Word.U.fromClos(new Clos(env0, C25_lazyGetter2)));
	return Clos.fromValue(lvl0.getField(2, "self"));
    }

    private Fn C24_lazyGetter = new Fn("C24_lazyGetter") {
	    public Value ocall(Env env, Value... vals) {
		Clos ret = c24_lazyGetter(env, Clos.fromValue(vals[0]));
		return ret;
	    }
	};

    /**
     * The loop re-tests flag after the copy, so it ends in case 0 calling self, which now runs the
     * fetched function. Anyone holding self skips this check from then on.
     */
    private Clos c24_lazyGetter(Env env1, Clos p0_a) {
	Clos t0 = null;
	Env env0 = env1;
	EnvRecord lvl0 = env0.level();
	int target = -1;
	while(true) {
	    switch(target) {
	    case -1:
		// on first call, replace self by the real function
		if (lvl0.getField(1, "flag").toBool()) {
		    target = 0; continue;
		}
		t0 = (Clos) ccall_Wx(Clos.fromValue(lvl0.getField(0, "getter")));
		Clos.fromValue(lvl0.getField(2, "self")).setEnv(t0.getEnv());
		Clos.fromValue(lvl0.getField(2, "self")).setProg(t0.getProg());
		lvl0.setField(1, "flag", Value.U.fromBool(true));
		break;
	    case 0:
		return ccall_CxC(Clos.fromValue(lvl0.getField(2, "self")), p0_a);
	    }
	}
    }

    private Fn C25_lazyGetter2 = new Fn("C25_lazyGetter2") {
	    public Value ocall(Env env, Value... vals) {
		c25_lazyGetter2(env);
		return null;
	    }
	};

    /**
     * Does the replacement without a call: fetches once, sets flag, copies env and prog into self
     * and clears the env info. A later call sees flag and returns.
     */
    private void c25_lazyGetter2(Env env1) {
	Clos t0 = null;
	Env env0 = env1;
	EnvRecord lvl0 = env0.level();
	int target = -1;
	while(true) {
	    switch(target) {
	    case -1:
		if (lvl0.getField(1, "flag").toBool()) {
		    target = 0; continue;
		}
		t0 = (Clos) ccall_Wx(Clos.fromValue(lvl0.getField(0, "getter")));
		lvl0.setField(1, "flag", Value.U.fromBool(true));
		Clos.fromValue(lvl0.getField(2, "self")).setEnv(t0.getEnv());
		Clos.fromValue(lvl0.getField(2, "self")).setProg(t0.getProg());
		env0.setInfo(null);
		break;
	    case 0:
		return;
	    }
	}
    }

    private Fn C26_lazyFnGetter = new Fn("C26_lazyFnGetter") {
	    public Value ocall(Env env, Value... vals) {
		Clos ret = c26_lazyFnGetter(env, Word.U.fromValue(vals[0]));
		return ret;
	    }
	};

    /**
     * Like C23_lazyFnGetter, but self (C27_lazyGetter) takes one word and returns a closure. It is
     * used for factor, generator and norm, whose results are called as functions.
     */
    private Clos c26_lazyFnGetter(Env env2, Word p0_init) {
	Env env1 = env2;
	Env env0 = new Env(new EnvRecord(FORMAT_22), env1);
	EnvRecord lvl0 = env0.level();
	lvl0.setField(0, "getter", (Clos) p0_init);
	lvl0.setField(1, "flag", Value.U.fromBool(false));
	lvl0.setField(2, "self", new Clos(env0, C27_lazyGetter));
	env0.setInfo(Word.U.fromClos(new Clos(env0, C25_lazyGetter2)));
	return Clos.fromValue(lvl0.getField(2, "self"));
    }

    private Fn C27_lazyGetter = new Fn("C27_lazyGetter") {
	    public Value ocall(Env env, Value... vals) {
		Clos ret = c27_lazyGetter(env, Word.U.fromValue(vals[0]));
		return ret;
	    }
	};

    /**
     * Same replacement as C24_lazyGetter, forwarding one word argument.
     */
    private Clos c27_lazyGetter(Env env1, Word p0_a) {
	Clos t0 = null;
	Env env0 = env1;
	EnvRecord lvl0 = env0.level();
	int target = -1;
	while(true) {
	    switch(target) {
	    case -1:
		if (lvl0.getField(1, "flag").toBool()) {
		    target = 0; continue;
		}
		t0 = (Clos) ccall_Wx(Clos.fromValue(lvl0.getField(0, "getter")));
		Clos.fromValue(lvl0.getField(2, "self")).setEnv(t0.getEnv());
		Clos.fromValue(lvl0.getField(2, "self")).setProg(t0.getProg());
		lvl0.setField(1, "flag", Value.U.fromBool(true));
		break;
	    case 0:
		return ccall_CxW(Clos.fromValue(lvl0.getField(2, "self")), p0_a);
	    }
	}
    }

    private Fn C28_lazyFnGetter = new Fn("C28_lazyFnGetter") {
	    public Value ocall(Env env, Value... vals) {
		Clos ret = c28_lazyFnGetter(env, Word.U.fromValue(vals[0]));
		return ret;
	    }
	};

    /**
     * Variant whose self (C29_lazyGetter) takes four words and returns a word, matching
     * UnivariatePolynomialModSqfr and UnivariateFreeRing2.
     */
    private Clos c28_lazyFnGetter(Env env2, Word p0_init) {
	Env env1 = env2;
	Env env0 = new Env(new EnvRecord(FORMAT_22), env1);
	EnvRecord lvl0 = env0.level();
	lvl0.setField(0, "getter", (Clos) p0_init);
	lvl0.setField(1, "flag", Value.U.fromBool(false));
	lvl0.setField(2, "self", new Clos(env0, C29_lazyGetter));
	env0.setInfo(Word.U.fromClos(new Clos(env0, C25_lazyGetter2)));
	return Clos.fromValue(lvl0.getField(2, "self"));
    }

    private Fn C29_lazyGetter = new Fn("C29_lazyGetter") {
	    public Value ocall(Env env, Value... vals) {
		Word ret = c29_lazyGetter(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]), Word.U.fromValue(vals[2]), Word.U.fromValue(vals[3]));
		return (Value) ret;
	    }
	};

    /**
     * Same replacement as C24_lazyGetter, forwarding all four arguments in order.
     */
    private Word c29_lazyGetter(Env env1, Word p0_a, Word p1_b, Word p2_c, Word p3_d) {
	Clos t0 = null;
	Env env0 = env1;
	EnvRecord lvl0 = env0.level();
	int target = -1;
	while(true) {
	    switch(target) {
	    case -1:
		if (lvl0.getField(1, "flag").toBool()) {
		    target = 0; continue;
		}
		t0 = (Clos) ccall_Wx(Clos.fromValue(lvl0.getField(0, "getter")));
		Clos.fromValue(lvl0.getField(2, "self")).setEnv(t0.getEnv());
		Clos.fromValue(lvl0.getField(2, "self")).setProg(t0.getProg());
		lvl0.setField(1, "flag", Value.U.fromBool(true));
		break;
	    case 0:
		return ccall_WxWWWW(Clos.fromValue(lvl0.getField(2, "self")), p0_a, p1_b, p2_c, p3_d);
	    }
	}
    }

    private Fn C30_sit__uffalg_MINUS_init = new Fn("C30_sit__uffalg_MINUS_init") {
	    public Value ocall(Env env, Value... vals) {
		Word ret = c30_sit__uffalg_MINUS_init(env, vals[0].toSInt());
		return (Value) ret;
	    }
	};

    /**
     * Loads sit_uffalg on the first call and returns its UnivariateFreeRing2 constructor global.
     * Flag 13 is set before the load, so a call that comes back during that load returns the
     * global instead of loading again.
     */
    private Word c30_sit__uffalg_MINUS_init(Env env1, int p0_idx) {
	EnvRecord lvl0 = env1.level();
	int target = -1;
	while(true) {
	    switch(target) {
	    case -1:
		if (lvl0.getField(13, "").toBool()) {
		    target = 0; continue;
		}
		lvl0.setField(13, "", Value.U.fromBool(true));
		ccall_Xx(sit_uffalg_init);
		break;
	    case 0:
		return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_uffalg_UnivariateFreeRing2_771715860")));
	    }
	}
    }

    private Fn C31_sit__product_MINUS_init = new Fn("C31_sit__product_MINUS_init") {
	    public Value ocall(Env env, Value... vals) {
		Word ret = c31_sit__product_MINUS_init(env, vals[0].toSInt());
		return (Value) ret;
	    }
	};

    /**
     * Same guard with flag 14 for sit_product, returning the Product constructor.
     */
    private Word c31_sit__product_MINUS_init(Env env1, int p0_idx) {
	EnvRecord lvl0 = env1.level();
	int target = -1;
	while(true) {
	    switch(target) {
	    case -1:
		if (lvl0.getField(14, "").toBool()) {
		    target = 0; continue;
		}
		lvl0.setField(14, "", Value.U.fromBool(true));
		ccall_Xx(sit_product_init);
		break;
	    case 0:
		return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_product_Product_913957682")));
	    }
	}
    }

    private Fn C32_sit__intdom_MINUS_init = new Fn("C32_sit__intdom_MINUS_init") {
	    public Value ocall(Env env, Value... vals) {
		Word ret = c32_sit__intdom_MINUS_init(env, vals[0].toSInt());
		return (Value) ret;
	    }
	};

    /**
     * Same guard with flag 15 for sit_intdom; the category global is returned as a plain word.
     */
    private Word c32_sit__intdom_MINUS_init(Env env1, int p0_idx) {
	EnvRecord lvl0 = env1.level();
	int target = -1;
	while(true) {
	    switch(target) {
	    case -1:
		if (lvl0.getField(15, "").toBool()) {
		    target = 0; continue;
		}
		lvl0.setField(15, "", Value.U.fromBool(true));
		ccall_Xx(sit_intdom_init);
		break;
	    case 0:
		return Word.U.fromValue(Globals.getGlobal("sit_intdom_IntegralDomain_948410893"));
	    }
	}
    }

    private Fn C33_sit__fring_MINUS_init = new Fn("C33_sit__fring_MINUS_init") {
	    public Value ocall(Env env, Value... vals) {
		Word ret = c33_sit__fring_MINUS_init(env, vals[0].toSInt());
		return (Value) ret;
	    }
	};

    /**
     * Same guard with flag 16 for sit_fring, returning the FactorizationRing category.
     */
    private Word c33_sit__fring_MINUS_init(Env env1, int p0_idx) {
	EnvRecord lvl0 = env1.level();
	int target = -1;
	while(true) {
	    switch(target) {
	    case -1:
		if (lvl0.getField(16, "").toBool()) {
		    target = 0; continue;
		}
		lvl0.setField(16, "", Value.U.fromBool(true));
		ccall_Xx(sit_fring_init);
		break;
	    case 0:
		return Word.U.fromValue(Globals.getGlobal("sit_fring_FactorizationRing_849330375"));
	    }
	}
    }

    private Fn C34_sit__field_MINUS_init = new Fn("C34_sit__field_MINUS_init") {
	    public Value ocall(Env env, Value... vals) {
		Word ret = c34_sit__field_MINUS_init(env, vals[0].toSInt());
		return (Value) ret;
	    }
	};

    /**
     * Same guard with flag 17 for sit_field, returning the Field category.
     */
    private Word c34_sit__field_MINUS_init(Env env1, int p0_idx) {
	EnvRecord lvl0 = env1.level();
	int target = -1;
	while(true) {
	    switch(target) {
	    case -1:
		if (lvl0.getField(17, "").toBool()) {
		    target = 0; continue;
		}
		lvl0.setField(17, "", Value.U.fromBool(true));
		ccall_Xx(sit_field_init);
		break;
	    case 0:
		return Word.U.fromValue(Globals.getGlobal("sit_field_Field_630038057"));
	    }
	}
    }

    private Fn C35_alg__ffield_MINUS_init = new Fn("C35_alg__ffield_MINUS_init") {
	    public Value ocall(Env env, Value... vals) {
		Word ret = c35_alg__ffield_MINUS_init(env, vals[0].toSInt());
		return (Value) ret;
	    }
	};

    /**
     * Same guard with flag 18 for alg_ffield, returning the FiniteField category.
     */
    private Word c35_alg__ffield_MINUS_init(Env env1, int p0_idx) {
	EnvRecord lvl0 = env1.level();
	int target = -1;
	while(true) {
	    switch(target) {
	    case -1:
		if (lvl0.getField(18, "").toBool()) {
		    target = 0; continue;
		}
		lvl0.setField(18, "", Value.U.fromBool(true));
		ccall_Xx(alg_ffield_init);
		break;
	    case 0:
		return Word.U.fromValue(Globals.getGlobal("alg_ffield_FiniteField_115003253"));
	    }
	}
    }

    private Fn C36_sit__saexcpt_MINUS_init = new Fn("C36_sit__saexcpt_MINUS_init") {
	    public Value ocall(Env env, Value... vals) {
		Word ret = c36_sit__saexcpt_MINUS_init(env, vals[0].toSInt());
		return (Value) ret;
	    }
	};

    /**
     * Same guard with flag 19 for sit_saexcpt, returning the ReducibleModulusException
     * constructor.
     */
    private Word c36_sit__saexcpt_MINUS_init(Env env1, int p0_idx) {
	EnvRecord lvl0 = env1.level();
	int target = -1;
	while(true) {
	    switch(target) {
	    case -1:
		if (lvl0.getField(19, "").toBool()) {
		    target = 0; continue;
		}
		lvl0.setField(19, "", Value.U.fromBool(true));
		ccall_Xx(sit_saexcpt_init);
		break;
	    case 0:
		return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_saexcpt_ReducibleModulusException_222690475")));
	    }
	}
    }

    private Fn C37_sit__upmod_MINUS_init = new Fn("C37_sit__upmod_MINUS_init") {
	    public Value ocall(Env env, Value... vals) {
		Word ret = c37_sit__upmod_MINUS_init(env, vals[0].toSInt());
		return (Value) ret;
	    }
	};

    /**
     * Same guard with flag 20 for sit_upmod, returning the UnivariatePolynomialModSqfr
     * constructor.
     */
    private Word c37_sit__upmod_MINUS_init(Env env1, int p0_idx) {
	EnvRecord lvl0 = env1.level();
	int target = -1;
	while(true) {
	    switch(target) {
	    case -1:
		if (lvl0.getField(20, "").toBool()) {
		    target = 0; continue;
		}
		lvl0.setField(20, "", Value.U.fromBool(true));
		ccall_Xx(sit_upmod_init);
		break;
	    case 0:
		return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_upmod_UnivariatePolynomialModSqfr_671052527")));
	    }
	}
    }

    private Fn C38_sit__algext_MINUS_init = new Fn("C38_sit__algext_MINUS_init") {
	    public Value ocall(Env env, Value... vals) {
		Word ret = c38_sit__algext_MINUS_init(env, vals[0].toSInt());
		return (Value) ret;
	    }
	};

    /**
     * Same guard with flag 21 for sit_algext, returning the UnivariatePolynomialQuotientSqfr
     * constructor.
     */
    private Word c38_sit__algext_MINUS_init(Env env1, int p0_idx) {
	EnvRecord lvl0 = env1.level();
	int target = -1;
	while(true) {
	    switch(target) {
	    case -1:
		if (lvl0.getField(21, "").toBool()) {
		    target = 0; continue;
		}
		lvl0.setField(21, "", Value.U.fromBool(true));
		ccall_Xx(sit_algext_init);
		break;
	    case 0:
		return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_algext_UnivariatePolynomialQuotientSqfr_575270731")));
	    }
	}
    }

    /**
     * Each ccall helper puts its arguments in a Value array, calls the closure and converts the
     * result. Letters before x name the result kind, letters after it the argument kinds, and X
     * means no result.
     */
    private static Clos ccall_CxC(Clos fn, Clos arg) {
	Value result = fn.call(new Value[] { arg });
	return Clos.fromValue(result);
    }

    private static int ccall_Ix(Clos fn) {
	Value result = fn.call(new Value[] {  });
	return result.toSInt();
    }

    /**
     * Returns the four generator closures as one multiple result.
     */
    private static MultiRecord ccall_CCCCx(Clos fn) {
	Value result = fn.call(new Value[] {  });
	return result.toMulti();
    }

    private static Word ccall_Wx(Clos fn) {
	Value result = fn.call(new Value[] {  });
	return Word.U.fromValue(result);
    }

    private static MultiRecord ccall_WWxW(Clos fn, Word arg) {
	Value result = fn.call(new Value[] { (Value) arg });
	return result.toMulti();
    }

    /**
     * Used for domainTestExport!, passing a domain, an export id and a type hash.
     */
    private static boolean ccall_BxWII(Clos fn, Word arg, int a, int b) {
	Value result = fn.call(new Value[] { (Value) arg, Value.U.fromSInt(a), Value.U.fromSInt(b) });
	return result.toBool();
    }

    private static Word ccall_WxWII(Clos fn, Word arg, int a, int b) {
	Value result = fn.call(new Value[] { (Value) arg, Value.U.fromSInt(a), Value.U.fromSInt(b) });
	return Word.U.fromValue(result);
    }

    private static Word ccall_WxCCC(Clos fn, Clos a, Clos b, Clos c) {
	Value result = fn.call(new Value[] { a, b, c });
	return Word.U.fromValue(result);
    }

    private static void ccall_XxWRRR(Clos fn, Word arg, Record a, Record b, Record c) {
	fn.call(new Value[] { (Value) arg, a, b, c });
    }

    private static Word ccall_WxWW(Clos fn, Word a, Word b) {
	Value result = fn.call(new Value[] { (Value) a, (Value) b });
	return Word.U.fromValue(result);
    }

    private static Word ccall_WxWWWW(Clos fn, Word a, Word b, Word c, Word d) {
	Value result = fn.call(new Value[] { (Value) a, (Value) b, (Value) c, (Value) d });
	return Word.U.fromValue(result);
    }

    private static Word ccall_WxWRW(Clos fn, Word a, Record b, Word c) {
	Value result = fn.call(new Value[] { (Value) a, b, (Value) c });
	return Word.U.fromValue(result);
    }

    private static Word ccall_WxA(Clos fn, char[] arg) {
	Value result = fn.call(new Value[] { Value.U.fromArray(arg) });
	return Word.U.fromValue(result);
    }

    private static Word ccall_WxW(Clos fn, Word arg) {
	Value result = fn.call(new Value[] { (Value) arg });
	return Word.U.fromValue(result);
    }

    private static Word ccall_WxBR(Clos fn, boolean arg, Record b) {
	Value result = fn.call(new Value[] { Value.U.fromBool(arg), b });
	return Word.U.fromValue(result);
    }

    private static Word ccall_WxWC(Clos fn, Word a, Clos b) {
	Value result = fn.call(new Value[] { (Value) a, b });
	return Word.U.fromValue(result);
    }

    private static int ccall_IxW(Clos fn, Word arg) {
	Value result = fn.call(new Value[] { (Value) arg });
	return result.toSInt();
    }

    private static Word ccall_WxWI(Clos fn, Word a, int b) {
	Value result = fn.call(new Value[] { (Value) a, Value.U.fromSInt(b) });
	return Word.U.fromValue(result);
    }

    private static MultiRecord ccall_WWxWW(Clos fn, Word a, Word b) {
	Value result = fn.call(new Value[] { (Value) a, (Value) b });
	return result.toMulti();
    }

    private static Word ccall_WxC(Clos fn, Clos arg) {
	Value result = fn.call(new Value[] { arg });
	return Word.U.fromValue(result);
    }

    private static Word ccall_WxWWW(Clos fn, Word a, Word b, Word c) {
	Value result = fn.call(new Value[] { (Value) a, (Value) b, (Value) c });
	return Word.U.fromValue(result);
    }

    private static Word ccall_WxI(Clos fn, int arg) {
	Value result = fn.call(new Value[] { Value.U.fromSInt(arg) });
	return Word.U.fromValue(result);
    }

    /**
     * Any result of the call is dropped.
     */
    private static void ccall_Xx(Clos fn) {
	fn.call(new Value[] {  });
    }

    private static void ccall_XxWW(Clos fn, Word a, Word b) {
	fn.call(new Value[] { (Value) a, (Value) b });
    }

    private static Word ccall_WxCI(Clos fn, Clos arg, int b) {
	Value result = fn.call(new Value[] { arg, Value.U.fromSInt(b) });
	return Word.U.fromValue(result);
    }

    private static Clos ccall_CxW(Clos fn, Word arg) {
	Value result = fn.call(new Value[] { (Value) arg });
	return Clos.fromValue(result);
    }

}
