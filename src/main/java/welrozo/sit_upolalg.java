/*
 * Defines a category that is parameterised by a coefficient domain R, and supplies default
 * translate, add!, apply, compose and eval operations to the domains that belong to it. The
 * constructor only prepares loader closures. run executes the unit initialiser c0, which fills a
 * shared 19-slot unit environment with lazily initialised imports, load flags and the constructor
 * closure C1. C1 caches one category per R, and its body function c3 runs when a domain % is
 * instantiated. c3 registers exports and parents, looks up or inserts a symbol, and binds into a
 * 31-slot environment the operations of %, of R and of the imported domains that the default
 * bodies C4 to C9 read. Two getter helpers put off resolving some imports of % until they are
 * first called.
 */
package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.FoamException;
import foamj.Format;
import foamj.Globals;
import foamj.MultiRecord;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;

public
class sit_upolalg implements FoamClass {
	/**
	 * Record layouts. Each count matches the number of slots the code fills on records built with
	 * that layout: FORMAT_13 for the 19-slot unit environment, FORMAT_10 for the 31-slot
	 * environment of c3, and FORMAT_7 for size/nsize/values tables.
	 */
	private static Format FORMAT_5 = new Format(2);
	private static Format FORMAT_7 = new Format(3);
	private static Format FORMAT_10 = new Format(31);
	/**
	 * One slot, holding R in the environment that c1 builds.
	 */
	private static Format FORMAT_11 = new Format(1);
	/**
	 * Three slots, getter/flag/self, in the environment of a lazy getter built by c11 or c13.
	 */
	private static Format FORMAT_12 = new Format(3);
	private static Format FORMAT_13 = new Format(19);
	/**
	 * One slot, val. It wraps a result where the code returns null for "no result".
	 */
	private static Format FORMAT_14 = new Format(1);
	/**
	 * A lft/rgt pair. Symbol table entries and the terms of a sum use it.
	 */
	private static Format FORMAT_19 = new Format(2);
	/**
	 * An elt/next list node. It is used for the buckets of the symbol table and for the list of
	 * terms in c6.
	 */
	private static Format FORMAT_21 = new Format(2);
	/**
	 * The coef/expt record that c6 passes to the monomial apply.
	 */
	private static Format FORMAT_27 = new Format(2);
	/**
	 * The oper/argum node of a sum expression tree.
	 */
	private static Format FORMAT_28 = new Format(2);
	/**
	 * A tag/value union wrapper. c6 builds it with tag 1 around an oper/argum node.
	 */
	private static Format FORMAT_29 = new Format(2);

	/**
	 * Runs c0 on a null environment. run is the only caller of this closure.
	 */
	private Clos sit_upolalg_init;
	/**
	 * Loader closures from ctxt.createLoadFn, one per named unit. c0 runs runtime_init at once.
	 * Each of the others runs only through its unit init function (c15 to c21), the first time
	 * that function is called.
	 */
	private Clos runtime_init;
	private Clos sit_OPplus_init;
	private Clos sit_uffalg_init;
	private Clos sit_umonom_init;
	private Clos sit_extree_init;
	private Clos sit_basic_init;
	private Clos sit_pable_init;
	private Clos sit_ptools_init;

	private FoamContext ctxt;

	/**
	 * Builds the closures but runs nothing. run() must be called before the global constructor
	 * closure exists.
	 */
	public sit_upolalg(FoamContext ctxt) {
		this.ctxt = ctxt;
		sit_upolalg_init = new Clos(null, C0_sit__upolalg);
		runtime_init = ctxt.createLoadFn("runtime");
		sit_OPplus_init = ctxt.createLoadFn("sit_OPplus");
		sit_uffalg_init = ctxt.createLoadFn("sit_uffalg");
		sit_umonom_init = ctxt.createLoadFn("sit_umonom");
		sit_extree_init = ctxt.createLoadFn("sit_extree");
		sit_basic_init = ctxt.createLoadFn("sit_basic");
		sit_pable_init = ctxt.createLoadFn("sit_pable");
		sit_ptools_init = ctxt.createLoadFn("sit_ptools");
	}

	/**
	 * Calls C0 with no arguments, so c0 builds the unit environment on top of the null environment
	 * of sit_upolalg_init.
	 */
	public void run() {
		sit_upolalg_init.getProg().ocall(sit_upolalg_init.getEnv(), new Value[] {});
	}

	/**
	 * Adapter that lets the runtime invoke c0 through Fn.ocall. It returns null because the
	 * initialiser has no result.
	 */
	private Fn C0_sit__upolalg = new Fn("C0_sit__upolalg") {
		public Value ocall(Env env, Value... vals) {
			c0_sit__upolalg(env);
			return null;
		}
	};

	/**
	 * Initialises the unit. It builds the shared environment env0, registers the category
	 * constructor and operation names, and stores lazily resolved handles to the imported domains
	 * and categories in slots 0 to 11. Slots 12 to 18 are load flags. C1, and through it C2 to C9,
	 * reach these slots as lvl1, lvl2 or lvl3 depending on their depth.
	 */
	private void c0_sit__upolalg(Env env1) {
		Clos t0 = null;
		Clos t1 = null;
		Clos t2 = null;
		Clos t3 = null;
		Clos t4 = null;
		Clos t5 = null;
		Clos t6 = null;
		// env0 is the unit environment. The closures t0 to t6 and C1 all capture it, which is why
		// c3 reads it as lvl2 and c6 and c8 read it as lvl3.
		Env env0 = new Env(new EnvRecord(FORMAT_13), env1);
		EnvRecord lvl0 = env0.level();
		// The runtime loader runs before any of the runtime globals below are read.
		ccall_Xx(runtime_init);
		// The unit's own global is bound to whatever the noOperation global holds.
		Globals.setGlobal("sit_upolalg", Clos.fromValue(Globals.getGlobal("noOperation")));
		// Each closure wraps one unit init function over env0, so its load flag in slots 12 to 18
		// is shared by every call made through the delayed handles created below.
		t0 = new Clos(env0, C16_sit__uffalg_MINUS_init);
		t1 = new Clos(env0, C20_sit__pable_MINUS_init);
		t2 = new Clos(env0, C18_sit__extree_MINUS_init);
		t3 = new Clos(env0, C17_sit__umonom_MINUS_init);
		t4 = new Clos(env0, C19_sit__basic_MINUS_init);
		t5 = new Clos(env0, C15_sit__OPplus_MINUS_init);
		t6 = new Clos(env0, C21_sit__ptools_MINUS_init);
		// Slot 7 starts as null. c1 treats null as "no cache yet" and creates the cache on its
		// first call.
		lvl0.setField(7, "", (Value) null);
		// The constructor closure is published as a global. Its info is set to the same constant
		// that c2 combines with R's hash.
		Globals.setGlobal("sit_upolalg_UnivariatePolynomialRing_362745896", new Clos(env0, C1_UnivariatePolynomialRing));
		Clos.fromValue(Globals.getGlobal("sit_upolalg_UnivariatePolynomialRing_362745896")).getProg().setInfo(0, 358771108);
		// flags recording whether each imported unit has been loaded
		lvl0.setField(12, "", Value.U.fromBool(false));
		lvl0.setField(13, "", Value.U.fromBool(false));
		lvl0.setField(14, "", Value.U.fromBool(false));
		lvl0.setField(15, "", Value.U.fromBool(false));
		lvl0.setField(16, "", Value.U.fromBool(false));
		lvl0.setField(17, "", Value.U.fromBool(false));
		lvl0.setField(18, "", Value.U.fromBool(false));
		// t7 and t8 are parallel arrays that pair each integer code with a NUL-terminated
		// operation name, index by index. rtAddStrings receives them as two tables of 5 entries.
		// The same codes reappear when c3 registers the default implementations and when it
		// fetches exports with rtDelayedGetExport!, for example apply's code for slot 27.
		Word[] t7 = new Word[5];
		Word[] t8 = new Word[5];
		t7[0] = Word.U.fromSInt(306472243);
		t8[0] = Word.U.fromArray("apply\0".toCharArray());
		t7[1] = Word.U.fromSInt(362430958);
		t8[1] = Word.U.fromArray("add!\0".toCharArray());
		t7[2] = Word.U.fromSInt(290261836);
		t8[2] = Word.U.fromArray("eval\0".toCharArray());
		t7[3] = Word.U.fromSInt(91003861);
		t8[3] = Word.U.fromArray("compose\0".toCharArray());
		t7[4] = Word.U.fromSInt(948048511);
		t8[4] = Word.U.fromArray("translate\0".toCharArray());
		Record t9 = new Record(FORMAT_7);
		t9.setField(0, "size", Value.U.fromSInt(5));
		t9.setField(1, "nsize", Value.U.fromSInt(5));
		t9.setField(2, "values", (Value) Word.U.fromArray(t7));
		Record t10 = new Record(FORMAT_7);
		t10.setField(0, "size", Value.U.fromSInt(5));
		t10.setField(1, "nsize", Value.U.fromSInt(5));
		t10.setField(2, "values", (Value) Word.U.fromArray(t8));
		ccall_XxWW(Clos.fromValue(Globals.getGlobal("rtAddStrings")), Word.U.fromRec(t9), Word.U.fromRec(t10));
		// rtDelayedInit! with t0 and index 0 puts off loading the free ring unit.
		// stdGetWordRetWord0 turns the handle into a one-argument closure, which c3 applies to R
		// for the first parent.
		lvl0.setField(5, "UnivariateFreeRing", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), t0, 0)));
		// Parsable is fetched lazily through rtLazyCatFrInit. c3 adds it as a second parent only
		// when R passes an export test.
		lvl0.setField(2, "Parsable", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), t1, 0));
		// A two-argument closure. c3 calls it with R and the symbol it finds or creates, and
		// stores the result in its slot 28.
		lvl0.setField(6, "UnivariateMonomial", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), t3, 0)));
		// Slot 1 is read by c6 as the operator of sum nodes.
		lvl0.setField(1, "ExpressionTreePlus", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), t5, 0));
		// Index 2 makes c19 return the Symbol global. Slot 9 keeps the same handle so that slot 8
		// can fetch "-" from it.
		lvl0.setField(3, "Symbol", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), t4, 2));
		lvl0.setField(9, "dom", (Value) Word.U.fromValue(lvl0.getField(3, "Symbol")));
		// c3 never calls this "-". It uses only the closure's environment to reach the Symbol's
		// symbol table and its hashing and list operations.
		lvl0.setField(8, "-", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(9, "dom")), 200086, 506557985)));
		// Index 2 makes c18 return the leaf domain. Its "=" in slot 10 is what c8 uses to compare
		// a leaf with l.
		lvl0.setField(0, "ExpressionTreeLeaf", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), t2, 2));
		lvl0.setField(11, "dom", (Value) Word.U.fromValue(lvl0.getField(0, "ExpressionTreeLeaf")));
		lvl0.setField(10, "=", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(11, "dom")), 200102, 878334737)));
		// The one-argument ParsingTools closure, which c3 applies to % to obtain evalArith.
		lvl0.setField(4, "ParsingTools", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), t6, 0)));
	}

	/**
	 * Adapter that unwraps R from the first argument and returns the category word.
	 */
	private Fn C1_UnivariatePolynomialRing = new Fn("C1_UnivariatePolynomialRing") {
		public Value ocall(Env env, Value... vals) {
			Word ret = c1_UnivariatePolynomialRing(env, Word.U.fromValue(vals[0]));
			return (Value) ret;
		}
	};

	/**
	 * Returns the category for R, memoised per R in the cache held in unit slot 7. A hit returns
	 * the stored category unchanged, so repeated calls with the same R share one category and its
	 * body runs only once per cache entry.
	 */
	private Word c1_UnivariatePolynomialRing(Env env1, Word p0_R) {
		Word t2 = null;
		Word t4 = null;
		boolean t3 = false;
		Env env0 = new Env(new EnvRecord(FORMAT_11), env1);
		EnvRecord lvl0 = env0.level();
		EnvRecord lvl1 = env1.level();
		// R is stored at slot 0 so that the C2 and C3 closures created below can read it as lvl1
		// slot 0.
		lvl0.setField(0, "R", (Value) p0_R);
		// cache key [R]
		Word[] t0 = new Word[1];
		// The key record refers to t0 itself, so the R written into t0[0] at case 1 is what
		// rtCacheCheck and rtCacheAdd see.
		Record t1 = new Record(FORMAT_5);
		t1.setField(0, "size", Value.U.fromSInt(1));
		t1.setField(1, "values", Value.U.fromArray(t0));
		// The loop is a jump table. target picks the next case, continue re-enters the switch, and
		// a break leaves the switch to return t2. When the cache exists, case -1 falls through
		// into case 1.
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				// the category cache is created on first use
				if (Word.U.fromValue(lvl1.getField(7, "")) == null) {
					target = 3;
					continue;
				}
			case 1:
				{
					t0[0] = Word.U.fromValue(lvl0.getField(0, "R"));
					// rtCacheCheck returns a two-field result: the stored value and whether it was
					// found.
					MultiRecord var1 = ccall_WWxWW(Clos.fromValue(Globals.getGlobal("rtCacheCheck")), Word.U.fromValue(lvl1.getField(7, "")), Word.U.fromRec(t1));
					t2 = Word.U.fromValue(var1.getField(0, "value"));
					t4 = Word.U.fromValue(var1.getField(1, "found"));
					t3 = t4.toBool();
					if (t3) {
						target = 0;
						continue;
					}
					// On a miss, categoryMake builds the category from the body closure C3, the
					// hash closure C2 and a name derived from the string and R.
					t2 = ccall_WxCCW(Clos.fromValue(Globals.getGlobal("categoryMake")), new Clos(env0, C3_UnivariatePolynomialRing), new Clos(env0, C2_defhash0), ccall_WxAW(Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")),
							"UnivariatePolynomialRing\0".toCharArray(), Word.U.fromValue(lvl0.getField(0, "R"))));
					// The word returned by rtCacheAdd is what the caller gets, not the one
					// returned by categoryMake.
					t2 = ccall_WxWWW(Clos.fromValue(Globals.getGlobal("rtCacheAdd")), Word.U.fromValue(lvl1.getField(7, "")), Word.U.fromRec(t1), t2);
					break;
				}
			case 0:
				break;
			case 3:
				// The cache is created with the argument 15, and the lookup is retried at case 1.
				lvl1.setField(7, "", (Value) ccall_WxI(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
				target = 1;
				continue;
			default:
				continue;
			}
			return t2;
		}
	}

	/**
	 * Adapter that returns the hash from c2 as a small-integer Value.
	 */
	private Fn C2_defhash0 = new Fn("C2_defhash0") {
		public Value ocall(Env env, Value... vals) {
			int ret = c2_defhash0(env);
			return Value.U.fromSInt(ret);
		}
	};

	/**
	 * The category hash depends only on R. It combines domainHash!(R) with the constant that c0
	 * set as the constructor's info, so the same R always gives the same value. c3 stores the same
	 * combination in t1[0].
	 */
	private int c2_defhash0(Env env1) {
		EnvRecord lvl1 = env1.level();
		return foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(0, "R"))), 358771108);
	}

	/**
	 * Adapter that passes self, the category being filled, and dom, the domain % it is
	 * instantiated for.
	 */
	private Fn C3_UnivariatePolynomialRing = new Fn("C3_UnivariatePolynomialRing") {
		public Value ocall(Env env, Value... vals) {
			c3_UnivariatePolynomialRing(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
			return null;
		}
	};

	/**
	 * Fills the category for one domain %. In order, it registers seven exports, attaches the
	 * parents and binds the imports of R, then finds or inserts a symbol, then binds the imports
	 * of % that the default bodies read. Code written right after a labelled block lN runs when a
	 * case executes break lN, so the tail of the method holds the continuations: chain walks, copy
	 * loops, table growth and the final bindings.
	 */
	private void c3_UnivariatePolynomialRing(Env env1, Word p0_self, Word p1_dom) {
		Record t10 = null;
		Record t57 = null;
		Record t62 = null;
		Record t67 = null;
		Record t69 = null;
		Record t71 = null;
		Record t77 = null;
		Record t82 = null;
		Record t92 = null;
		Record t96 = null;
		Record t100 = null;
		Record t101 = null;
		Record t102 = null;
		Record t103 = null;
		Record t109 = null;
		Record t114 = null;
		Record t116 = null;
		Record t118 = null;
		Record t124 = null;
		Record t129 = null;
		Record t139 = null;
		char t46 = '\0';
		char t52 = '\0';
		Word t22 = null;
		Word t31 = null;
		Word t35 = null;
		Word t38 = null;
		Word t43 = null;
		Word t45 = null;
		Word t58 = null;
		Word t59 = null;
		Word t68 = null;
		Word t72 = null;
		Word t74 = null;
		Word t75 = null;
		Word t78 = null;
		Word t81 = null;
		Word t91 = null;
		Word t93 = null;
		Word t95 = null;
		Word t97 = null;
		Word t99 = null;
		Word t105 = null;
		Word t106 = null;
		Word t115 = null;
		Word t119 = null;
		Word t121 = null;
		Word t122 = null;
		Word t125 = null;
		Word t128 = null;
		Word t138 = null;
		Word t140 = null;
		boolean t61 = false;
		boolean t65 = false;
		boolean t104 = false;
		boolean t108 = false;
		boolean t112 = false;
		Object t47 = null;
		Object t55 = null;
		Object t63 = null;
		Object t70 = null;
		Object t76 = null;
		Object t79 = null;
		Env t42 = null;
		Env t44 = null;
		Env t56 = null;
		Env t94 = null;
		Object t110 = null;
		Object t117 = null;
		Object t123 = null;
		Object t126 = null;
		Clos t12 = null;
		Clos t14 = null;
		Clos t18 = null;
		Clos t20 = null;
		Clos t24 = null;
		Clos t28 = null;
		Clos t83 = null;
		Clos t84 = null;
		Clos t85 = null;
		Clos t86 = null;
		Clos t87 = null;
		Clos t88 = null;
		Clos t89 = null;
		Clos t90 = null;
		Clos t98 = null;
		Clos t130 = null;
		Clos t131 = null;
		Clos t132 = null;
		Clos t133 = null;
		Clos t134 = null;
		Clos t135 = null;
		Clos t136 = null;
		Clos t137 = null;
		int t6 = 0;
		int t8 = 0;
		int t11 = 0;
		int t13 = 0;
		int t15 = 0;
		int t16 = 0;
		int t17 = 0;
		int t19 = 0;
		int t21 = 0;
		int t23 = 0;
		int t25 = 0;
		int t26 = 0;
		int t27 = 0;
		int t29 = 0;
		int t30 = 0;
		int t32 = 0;
		int t33 = 0;
		int t34 = 0;
		int t36 = 0;
		int t37 = 0;
		int t39 = 0;
		int t40 = 0;
		int t41 = 0;
		int t48 = 0;
		int t49 = 0;
		int t50 = 0;
		int t51 = 0;
		int t53 = 0;
		int t54 = 0;
		int t60 = 0;
		int t64 = 0;
		int t66 = 0;
		int t73 = 0;
		int t80 = 0;
		int t107 = 0;
		int t111 = 0;
		int t113 = 0;
		int t120 = 0;
		int t127 = 0;
		// env1 is the environment c1 created, with R in slot 0, and env2 is the unit environment.
		// The default closures capture env0, so C4 to C9 read these 31 slots as lvl1.
		Env env2 = env1.parent();
		Env env0 = new Env(new EnvRecord(FORMAT_10), env1);
		EnvRecord lvl0 = env0.level();
		EnvRecord lvl1 = env1.level();
		EnvRecord lvl2 = env2.level();
		// Parallel export tables: t0 holds operation codes, t1 type hashes and t2 implementations,
		// seven entries each.
		Word[] t0 = new Word[7];
		Word[] t1 = new Word[7];
		Word[] t2 = new Word[7];
		lvl0.setField(0, "%", (Value) p1_dom);
		// Slot 20 caches the hash of %, which many of the type hashes below reuse.
		lvl0.setField(20, "", Value.U.fromSInt(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl0.getField(0, "%")))));
		// Two parent slots. Slot 0 always gets the free ring over R, and slot 1 gets Parsable or
		// is cleared.
		Word[] t7 = new Word[2];
		// The default implementations. Each one captures env0 so that it can reach the imports
		// bound into its slots.
		t12 = new Clos(env0, C4_translate);
		t14 = new Clos(env0, C5_add_BANG_);
		t18 = new Clos(env0, C6_apply);
		t20 = new Clos(env0, C7_compose);
		t24 = new Clos(env0, C8_eval);
		t28 = new Clos(env0, C9_eval);
		// type hashes of the exported and imported operations
		t41 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(0, "R")));
		// t6 repeats t41. It seeds t1[0] and the hash t16 for the monomial apply.
		t6 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(0, "R")));
		// Each type hash is built only from the hashes of R and % and fixed constants, so it is
		// identical every time this body runs for the same pair.
		int t151 = foamj.Math.hashCombine(t41, 51489085);
		int t153 = foamj.Math.hashCombine(32236, t151);
		int t147 = t153;
		t11 = foamj.Math.hashCombine(740244383, t147);
		int t150 = foamj.Math.hashCombine(lvl0.getField(20, "").toSInt(), 51489085);
		int t152 = foamj.Math.hashCombine(t41, t150);
		int t143 = t152;
		t13 = foamj.Math.hashCombine(lvl0.getField(20, "").toSInt(), foamj.Math.hashCombine(32236, t143));
		t143 = t152;
		int t144 = foamj.Math.hashCombine(857429164, t143);
		int t145 = foamj.Math.hashCombine(lvl0.getField(20, "").toSInt(), t144);
		t15 = foamj.Math.hashCombine(lvl0.getField(20, "").toSInt(), foamj.Math.hashCombine(32236, t145));
		t147 = t153;
		t17 = foamj.Math.hashCombine(608805758, t147);
		t19 = foamj.Math.hashCombine(608805758, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(608805758, t150)));
		int t148 = foamj.Math.hashCombine(lvl0.getField(20, "").toSInt(), t150);
		int t149 = foamj.Math.hashCombine(32236, t148);
		t21 = foamj.Math.hashCombine(lvl0.getField(20, "").toSInt(), t149);
		int t142 = foamj.Math.hashCombine(t41, 704555436);
		t23 = foamj.Math.hashCombine(t142, 47420009);
		int t141 = foamj.Math.hashCombine(lvl0.getField(20, "").toSInt(), 704555436);
		t25 = foamj.Math.hashCombine(t141, 47420009);
		t26 = foamj.Math.hashCombine(t141, 457770041);
		t27 = foamj.Math.hashCombine(t142, 457770041);
		t29 = foamj.Math.hashCombine(lvl0.getField(20, "").toSInt(), foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, foamj.Math.hashCombine(857429164, t145))));
		t30 = lvl0.getField(20, "").toSInt();
		int t146 = foamj.Math.hashCombine(32236, t150);
		t32 = foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(857429164, foamj.Math.hashCombine(t41, 697326103)), 83976792), t146);
		t33 = foamj.Math.hashCombine(857429164, t146);
		t34 = foamj.Math.hashCombine(lvl0.getField(20, "").toSInt(), t147);
		t36 = foamj.Math.hashCombine(lvl0.getField(20, "").toSInt(), foamj.Math.hashCombine(32236, foamj.Math.hashCombine(lvl0.getField(20, "").toSInt(), t151)));
		t37 = foamj.Math.hashCombine(740244383, t146);
		t39 = foamj.Math.hashCombine(608805758, t146);
		t40 = foamj.Math.hashCombine(740244383, t149);
		// The three tables hand t0, t1 and t2 over while they are mostly empty. Slots 0 to 6 are
		// written later into the same arrays that these records hold.
		Record t3 = new Record(FORMAT_7);
		t3.setField(0, "size", Value.U.fromSInt(7));
		t3.setField(1, "nsize", Value.U.fromSInt(7));
		t3.setField(2, "values", (Value) Word.U.fromArray(t0));
		Record t4 = new Record(FORMAT_7);
		t4.setField(0, "size", Value.U.fromSInt(7));
		t4.setField(1, "nsize", Value.U.fromSInt(7));
		t4.setField(2, "values", (Value) Word.U.fromArray(t1));
		Record t5 = new Record(FORMAT_7);
		t5.setField(0, "size", Value.U.fromSInt(7));
		t5.setField(1, "nsize", Value.U.fromSInt(7));
		t5.setField(2, "values", (Value) Word.U.fromArray(t2));
		ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), p0_self, t3, t4, t5);
		// Export 0 is the category itself: t1[0] equals the c2 hash for this R, and t2[0] is %.
		t0[0] = Word.U.fromSInt(51482908);
		t1[0] = Word.U.fromSInt(foamj.Math.hashCombine(t6, 358771108));
		t2[0] = Word.U.fromValue(lvl0.getField(0, "%"));
		// The first parent is the free ring built from R by the imported constructor in unit slot
		// 5.
		t7[0] = ccall_WxW(Clos.fromValue(lvl2.getField(5, "UnivariateFreeRing")), Word.U.fromValue(lvl1.getField(0, "R")));
		Word t9 = Word.U.fromValue(lvl1.getField(0, "R"));
		int target = -1;
		while (true) {
			l2: {
			l3: {
			l4: {
			l5: {
			l6: {
			l7: {
			l8: {
			l9: {
			l10: {
			l11: {
			l12: {
			l13: {
			l14: {
			l15: {
				switch (target) {
				case -1:
					// When R passes this export test, Parsable becomes the second parent.
					// Otherwise t8 = 1 makes the loop at the bottom clear t7[1] before case 2
					// runs.
					if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t9, 51482908, 426330994)) {
						target = 0;
						continue;
					}
					t8 = 1;
					break l2;
				case 0:
					t7[1] = Word.U.fromValue(lvl2.getField(2, "Parsable"));
					t8 = 2;
					target = 1;
					continue;
				case 1:
					break l2;
				case 2:
					{
						t10 = new Record(FORMAT_7);
						t10.setField(0, "size", Value.U.fromSInt(2));
						t10.setField(1, "nsize", Value.U.fromSInt(2));
						t10.setField(2, "values", (Value) Word.U.fromArray(t7));
						// The parent table always has two slots, even when slot 1 has been cleared
						// to null.
						ccall_WxWRW(Clos.fromValue(Globals.getGlobal("categoryAddParents!")), p0_self, t10, Word.U.fromValue(lvl0.getField(0, "%")));
						// Slot 26 keeps R, and each import below that reads it is fetched from R
						// rather than from %.
						lvl0.setField(26, "dom", (Value) Word.U.fromValue(lvl1.getField(0, "R")));
						// translate uses the zero? of R to skip the work when its shift is zero.
						lvl0.setField(22, "zero?", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(26, "dom")), 206475020, t11)));
						// Export 1 is translate. Its code is the one paired with "translate" in
						// c0.
						t0[1] = Word.U.fromSInt(948048511);
						t1[1] = Word.U.fromSInt(t13);
						t2[1] = Word.U.fromClos(t12);
						// Export 2 is the four-argument add!.
						t0[2] = Word.U.fromSInt(362430958);
						t1[2] = Word.U.fromSInt(t15);
						t2[2] = Word.U.fromClos(t14);
						// The 0 of R is fetched with lazyGetExport!, and c6 forces it only when p
						// is zero.
						lvl0.setField(21, "0", (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(lvl0.getField(26, "dom")), 200089, t41));
						// The extree of R turns a coefficient into an expression tree, which c6
						// uses for the zero polynomial.
						lvl0.setField(23, "extree", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(26, "dom")), 472600579, t17)));
						// Exports 3 and 4 are apply and compose.
						t0[3] = Word.U.fromSInt(306472243);
						t1[3] = Word.U.fromSInt(t19);
						t2[3] = Word.U.fromClos(t18);
						t0[4] = Word.U.fromSInt(91003861);
						t1[4] = Word.U.fromSInt(t21);
						t2[4] = Word.U.fromClos(t20);
						// inlined lookup of "dummy" in the symbol table of Symbol
						Clos.fromValue(lvl2.getField(8, "-")).getEnv().ensure();
						t42 = Clos.fromValue(lvl2.getField(8, "-")).getEnv();
						t55 = "dummy\0".toCharArray();
						Clos.fromValue(t42.nthParent(2).level().getField(8, "find")).getEnv().ensure();
						t94 = Clos.fromValue(t42.nthParent(2).level().getField(8, "find")).getEnv();
						// The stable record holds nentr, the entry count; tbl, a record with size
						// and the bucket array arr; and defType and defFun, which decide what
						// happens when a name is missing.
						t140 = Word.U.fromValue(t42.level().getField(12, "stable"));
						t109 = (Record) Word.U.fromValue(((Record) t140).getField(1, "tbl"));
						// The bucket index is mod(hash(name), size). For example, a hash of 21
						// with 8 buckets selects bucket 5.
						t107 = ccall_WxWW(Clos.fromValue(t94.nthParent(3).level().getField(11, "mod")), ccall_WxW(Clos.fromValue(t94.nthParent(2).level().getField(2, "hash")), Word.U.fromArray(t55)), Word.U.fromValue(t109.getField(0, "size"))).toSInt();
						t110 = Word.U.toArray(Word.U.fromValue(((Record) Word.U.fromValue(((Record) t140).getField(1, "tbl"))).getField(1, "arr")));
						t106 = ((Word[]) t110)[t107];
						// t105 trails one node behind t106 during the walk and starts as the
						// "empty" value.
						t105 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(t94.level().getField(23, "empty")));
						break l3;
					}
				case 3:
					// Reached only when R passes the same export test as for Parsable. The two
					// default evals become exports 5 and 6 under the code paired with "eval".
					// Otherwise those slots of t0 to t2 stay null.
					lvl0.setField(3, "eval", t24);
					t0[5] = Word.U.fromSInt(290261836);
					t1[5] = Word.U.fromSInt(t25);
					t2[5] = Word.U.fromClos(Clos.fromValue(lvl0.getField(3, "eval")));
					lvl0.setField(4, "eval", t28);
					t0[6] = Word.U.fromSInt(290261836);
					t1[6] = Word.U.fromSInt(t26);
					t2[6] = Word.U.fromClos(Clos.fromValue(lvl0.getField(4, "eval")));
					target = 4;
					continue;
				case 4:
					break l6;
				case 5:
					// monom is imported from % only when % has the export, and it is forced right
					// away.
					t31 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(lvl0.getField(0, "%")), 410161459, t30));
					target = 6;
					continue;
				case 6:
					break l5;
				case 7:
					// The 1 of % is imported only when present. compose starts its running power
					// from it.
					t35 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(lvl0.getField(0, "%")), 200090, t30));
					target = 8;
					continue;
				case 8:
					break l4;
				case 9:
					// The 0 of % is imported only when present. compose starts its sum from it.
					t38 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(lvl0.getField(0, "%")), 200089, t30));
					target = 10;
					continue;
				case 10:
					// Same final bindings as the tail for the case where 0 is absent. The method
					// ends here.
					lvl0.setField(17, "0", (Value) t38);
					lvl0.setField(18, "extree", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(0, "%")), 472600579, t39)));
					lvl0.setField(19, "=", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(0, "%")), 200102, t40)));
					return;
				case 11:
					// not found: copy the name and insert it into the table
					Clos.fromValue(t42.nthParent(2).level().getField(12, "copy")).getEnv().ensure();
					// t51 counts the characters up to the NUL terminator, starting at 0.
					t44 = Clos.fromValue(t42.nthParent(2).level().getField(12, "copy")).getEnv();
					t51 = 0;
					break l7;
				case 12:
					break l8;
				case 13:
					// An empty name reuses the "empty" value from the copy environment instead of
					// allocating a buffer.
					t45 = Word.U.fromValue(t44.level().getField(33, "empty"));
					target = 14;
					continue;
				case 14:
					break l10;
				case 15:
					break l12;
				case 16:
					((char[]) t47)[t48] = '\0';
					t48++;
					target = 15;
					continue;
				case 17:
					break l7;
				case 18:
					if (t51 == 0) {
						target = 13;
						continue;
					}
					// For "dummy", t51 = 5. A 6-char buffer is allocated, indices 0 to 5 are
					// zeroed, then 0 to 4 are copied, so index 5 stays NUL.
					t50 = t51 + 1;
					t47 = new char[t50];
					t49 = t50 - 1;
					t48 = 0;
					break l12;
				case 19:
					break l11;
				case 20:
					t46 = ((char[]) t55)[t53];
					((char[]) t47)[t53] = t46;
					t53++;
					target = 19;
					continue;
				case 21:
					t43 = t45;
					target = 12;
					continue;
				case 22:
					break l9;
				case 23:
					{
						// The copy was not found, so it is inserted mapped to itself. It is
						// appended after the last node t58, or becomes a new first node when t58
						// is null.
						t69 = new Record(FORMAT_19);
						t69.setField(0, "lft", (Value) t45);
						t69.setField(1, "rgt", (Value) t45);
						if (t58 == null) {
							target = 25;
							continue;
						}
						ccall_WxWW(Clos.fromValue(t56.level().getField(24, "append!")), t58, Word.U.fromRec(t69));
						break l15;
					}
				case 24:
					// The copy was already present. Its right side is replaced by the copy, which
					// becomes the result.
					t57 = (Record) Word.U.fromValue(((Record) t59).getField(0, "elt"));
					t57.setField(1, "rgt", (Value) t45);
					t43 = t45;
					target = 12;
					continue;
				case 25:
					// The new node's next is the "empty" value, and the node is stored straight
					// into bucket t60.
					t68 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(t56.level().getField(23, "empty")));
					t67 = new Record(FORMAT_21);
					t67.setField(0, "elt", (Value) Word.U.fromRec(t69));
					t67.setField(1, "next", (Value) t68);
					t70 = Word.U.toArray(Word.U.fromValue(((Record) Word.U.fromValue(((Record) t93).getField(1, "tbl"))).getField(1, "arr")));
					((Word[]) t70)[t60] = Word.U.fromRec(t67);
					target = 26;
					continue;
				case 26:
					break l15;
				case 27:
					// During growth, an entry that lands in an empty bucket of the new table gets
					// a fresh node there.
					t78 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(t56.level().getField(23, "empty")));
					t77 = new Record(FORMAT_21);
					t77.setField(0, "elt", (Value) Word.U.fromRec(t92));
					t77.setField(1, "next", (Value) t78);
					t79 = Word.U.toArray(Word.U.fromValue(((Record) t74).getField(1, "arr")));
					((Word[]) t79)[t73] = Word.U.fromRec(t77);
					target = 30;
					continue;
				case 28:
					break l14;
				case 29:
					// After every entry has moved, the table record points at the larger table and
					// the old one is freed through free!.
					t81 = Word.U.fromValue(((Record) t93).getField(1, "tbl"));
					((Record) t93).setField(1, "tbl", (Value) t74);
					ccall_XxW(Clos.fromValue(t56.level().getField(17, "free!")), t81);
					target = 21;
					continue;
				case 30:
					break l13;
				case 31:
					break;
				case 32:
					// Cases 32 to 34 set t96 to null or to a {val} record before leaving the
					// switch at case 31.
					t97 = null;
					target = 33;
					continue;
				case 33:
					t96 = (Record) t97;
					target = 31;
					continue;
				case 34:
					t97 = t99;
					t96 = (Record) t97;
					target = 31;
					continue;
				case 35:
					break l3;
				case 36:
					{
						// The name is missing. defType chooses the outcome: 0 leaves t96 null, so
						// the copy-and-insert path runs. A negative value returns defFun(name)
						// without storing it. A positive value stores defFun(name) under the name
						// and then returns it.
						if (Word.U.fromValue(((Record) t140).getField(2, "defType")).toSInt() == 0) {
							target = 32;
							continue;
						}
						t98 = Clos.fromValue(((Record) t140).getField(3, "defFun"));
						t95 = ccall_WxW(t98, Word.U.fromArray(t55));
						t104 = Word.U.fromValue(((Record) t140).getField(2, "defType")).toSInt() <= 0;
						if (t104) {
							target = 45;
							continue;
						}
						// The stored key is the original array t55, not a copy.
						t116 = new Record(FORMAT_19);
						t116.setField(0, "lft", (Value) Word.U.fromArray(t55));
						t116.setField(1, "rgt", (Value) t95);
						if (t105 == null) {
							target = 38;
							continue;
						}
						ccall_WxWW(Clos.fromValue(t94.level().getField(24, "append!")), t105, Word.U.fromRec(t116));
					}
				case 39:
					{
						// The entry count rises by one. The table grows only when the count
						// exceeds twice the bucket count: 8 buckets hold 16 entries, and the 17th
						// doubles them to 16.
						t118 = (Record) Word.U.fromValue(((Record) t140).getField(1, "tbl"));
						t111 = Word.U.fromValue(t118.getField(0, "size")).toSInt();
						((Record) t140).setField(0, "nentr", (Value) Word.U.fromSInt(Word.U.fromValue(((Record) t140).getField(0, "nentr")).toSInt() + 1));
						t113 = Word.U.fromValue(((Record) t140).getField(0, "nentr")).toSInt();
						t112 = t113 <= t111 << 1;
						if (t112) {
							target = 40;
							continue;
						}
						// table too full: rehash into one twice the size
						t129 = (Record) Word.U.fromValue(((Record) t140).getField(1, "tbl"));
						t127 = Word.U.fromValue(t129.getField(0, "size")).toSInt();
						t122 = Word.U.fromSInt(t127 << 1);
						// The new table comes from "new" with the doubled size and the "empty"
						// value. An outer generator yields the buckets of the old table, and an
						// inner generator yields the entries of each bucket.
						t121 = ccall_WxWW(Clos.fromValue(t94.level().getField(19, "new")), t122, ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(t94.level().getField(23, "empty"))));
						MultiRecord var5 = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(Clos.fromValue(t94.level().getField(3, "allEntries")).getEnv().level().getField(18, "generator")), Word.U.fromValue(((Record) t140).getField(1, "tbl"))));
						t130 = Clos.fromValue(var5.getField(0, "done?"));
						t131 = Clos.fromValue(var5.getField(1, "step!"));
						t132 = Clos.fromValue(var5.getField(2, "value"));
						t133 = Clos.fromValue(var5.getField(3, "bound"));
					}
				case 42:
					{
						// step! runs before done? is tested, so each pass advances first and then
						// checks for the end.
						ccall_Xx(t131);
						if (ccall_Wx(t130).toBool()) {
							target = 43;
							continue;
						}
						t138 = ccall_Wx(t132);
						MultiRecord var7 = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(Clos.fromValue(t94.level().getField(3, "allEntries")).getEnv().level().getField(22, "generator")), t138));
						t134 = Clos.fromValue(var7.getField(0, "done?"));
						t135 = Clos.fromValue(var7.getField(1, "step!"));
						t136 = Clos.fromValue(var7.getField(2, "value"));
						t137 = Clos.fromValue(var7.getField(3, "bound"));
					}
				case 44:
					{
						ccall_Xx(t135);
						if (ccall_Wx(t134).toBool()) {
							target = 42;
							continue;
						}
						t139 = (Record) ccall_Wx(t136);
						// The entry's bucket is recomputed against the doubled size t122.
						t120 = ccall_WxWW(Clos.fromValue(t94.nthParent(3).level().getField(11, "mod")), ccall_WxW(Clos.fromValue(t94.nthParent(2).level().getField(2, "hash")), Word.U.fromValue(t139.getField(0, "lft"))), t122).toSInt();
						t123 = Word.U.toArray(Word.U.fromValue(((Record) t121).getField(1, "arr")));
						t119 = ((Word[]) t123)[t120];
						if (t119 == null) {
							target = 41;
							continue;
						}
						ccall_WxWW(Clos.fromValue(t94.level().getField(24, "append!")), t119, Word.U.fromRec(t139));
						target = 44;
						continue;
					}
				case 37:
					// Found: the result wraps the right side of the matching pair.
					t100 = (Record) Word.U.fromValue(((Record) t106).getField(0, "elt"));
					t101 = new Record(FORMAT_14);
					t101.setField(0, "val", (Value) Word.U.fromValue(t100.getField(1, "rgt")));
					t96 = t101;
					break;
				case 38:
					// The bucket was empty, so the pair becomes its only node.
					t115 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(t94.level().getField(23, "empty")));
					t114 = new Record(FORMAT_21);
					t114.setField(0, "elt", (Value) Word.U.fromRec(t116));
					t114.setField(1, "next", (Value) t115);
					t117 = Word.U.toArray(Word.U.fromValue(((Record) Word.U.fromValue(((Record) t140).getField(1, "tbl"))).getField(1, "arr")));
					((Word[]) t117)[t107] = Word.U.fromRec(t114);
					target = 39;
					continue;
				case 43:
					// Growth is finished. The table is swapped and the old one freed, then control
					// falls into case 40 to return the value.
					t128 = Word.U.fromValue(((Record) t140).getField(1, "tbl"));
					((Record) t140).setField(1, "tbl", (Value) t121);
					ccall_XxW(Clos.fromValue(t94.level().getField(17, "free!")), t128);
				case 40:
					// The result wraps the value that defFun produced.
					t103 = new Record(FORMAT_14);
					t103.setField(0, "val", (Value) t95);
					t99 = Word.U.fromRec(t103);
					t97 = t99;
					t96 = (Record) t97;
					target = 31;
					continue;
				case 41:
					t125 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(t94.level().getField(23, "empty")));
					t124 = new Record(FORMAT_21);
					t124.setField(0, "elt", (Value) Word.U.fromRec(t139));
					t124.setField(1, "next", (Value) t125);
					t126 = Word.U.toArray(Word.U.fromValue(((Record) t121).getField(1, "arr")));
					((Word[]) t126)[t120] = Word.U.fromRec(t124);
					target = 44;
					continue;
				case 45:
					// A negative defType leaves the table untouched.
					t102 = new Record(FORMAT_14);
					t102.setField(0, "val", (Value) t95);
					t99 = Word.U.fromRec(t102);
					target = 34;
					continue;
				default:
					continue;
				}
				// Reached from cases 31 and 37. A null t96 means the name must be copied and
				// inserted; otherwise its stored value is the result t43.
				if (t96 == null) {
					target = 11;
					continue;
				}
				t43 = Word.U.fromValue(t96.getField(0, "val"));
				break l8;
			}
			// After an insertion, the count rises and the table may grow under the same rule as at
			// case 39.
			t71 = (Record) Word.U.fromValue(((Record) t93).getField(1, "tbl"));
			t64 = Word.U.fromValue(t71.getField(0, "size")).toSInt();
			((Record) t93).setField(0, "nentr", (Value) Word.U.fromSInt(Word.U.fromValue(((Record) t93).getField(0, "nentr")).toSInt() + 1));
			t66 = Word.U.fromValue(((Record) t93).getField(0, "nentr")).toSInt();
			t65 = t66 <= t64 << 1;
			if (t65) {
				target = 21;
				continue;
			}
			// Same doubling as in the lookup path, but using the operations of the set!
			// environment.
			t82 = (Record) Word.U.fromValue(((Record) t93).getField(1, "tbl"));
			t80 = Word.U.fromValue(t82.getField(0, "size")).toSInt();
			t75 = Word.U.fromSInt(t80 << 1);
			t74 = ccall_WxWW(Clos.fromValue(t56.level().getField(19, "new")), t75, ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(t56.level().getField(23, "empty"))));
			MultiRecord var1 = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(Clos.fromValue(t56.level().getField(3, "allEntries")).getEnv().level().getField(18, "generator")), Word.U.fromValue(((Record) t93).getField(1, "tbl"))));
			t83 = Clos.fromValue(var1.getField(0, "done?"));
			t84 = Clos.fromValue(var1.getField(1, "step!"));
			t85 = Clos.fromValue(var1.getField(2, "value"));
			t86 = Clos.fromValue(var1.getField(3, "bound"));
			}
			// The outer loop over the old buckets. When it is done, case 29 installs the new
			// table.
			ccall_Xx(t84);
			if (ccall_Wx(t83).toBool()) {
				target = 29;
				continue;
			}
			t91 = ccall_Wx(t85);
			MultiRecord var3 = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(Clos.fromValue(t56.level().getField(3, "allEntries")).getEnv().level().getField(22, "generator")), t91));
			t87 = Clos.fromValue(var3.getField(0, "done?"));
			t88 = Clos.fromValue(var3.getField(1, "step!"));
			t89 = Clos.fromValue(var3.getField(2, "value"));
			t90 = Clos.fromValue(var3.getField(3, "bound"));
			}
			ccall_Xx(t88);
			if (ccall_Wx(t87).toBool()) {
				target = 28;
				continue;
			}
			// Each entry is re-placed using the doubled size t75.
			t92 = (Record) ccall_Wx(t89);
			t73 = ccall_WxWW(Clos.fromValue(t56.nthParent(3).level().getField(11, "mod")), ccall_WxW(Clos.fromValue(t56.nthParent(2).level().getField(2, "hash")), Word.U.fromValue(t92.getField(0, "lft"))), t75).toSInt();
			t76 = Word.U.toArray(Word.U.fromValue(((Record) t74).getField(1, "arr")));
			t72 = ((Word[]) t76)[t73];
			if (t72 == null) {
				target = 27;
				continue;
			}
			ccall_WxWW(Clos.fromValue(t56.level().getField(24, "append!")), t72, Word.U.fromRec(t92));
			target = 30;
			continue;
			}
			// The zero-fill loop runs while t48 has not passed t49.
			if (t48 <= t49) {
				target = 16;
				continue;
			}
			((char[]) t47)[t51] = '\0';
			t54 = t51 - 1;
			t53 = 0;
			}
			// Characters are copied one per pass while t53 <= t54.
			if (t53 <= t54) {
				target = 20;
				continue;
			}
			t45 = Word.U.fromArray(t47);
			}
			// The insertion borrows the set! environment. The bucket is recomputed from the copy's
			// hash, and t58 trails the walk, starting as "empty".
			Clos.fromValue(t42.nthParent(2).level().getField(9, "set!")).getEnv().ensure();
			t56 = Clos.fromValue(t42.nthParent(2).level().getField(9, "set!")).getEnv();
			t93 = Word.U.fromValue(t42.level().getField(12, "stable"));
			t62 = (Record) Word.U.fromValue(((Record) t93).getField(1, "tbl"));
			t60 = ccall_WxWW(Clos.fromValue(t56.nthParent(3).level().getField(11, "mod")), ccall_WxW(Clos.fromValue(t56.nthParent(2).level().getField(2, "hash")), t45), Word.U.fromValue(t62.getField(0, "size"))).toSInt();
			t63 = Word.U.toArray(Word.U.fromValue(((Record) Word.U.fromValue(((Record) t93).getField(1, "tbl"))).getField(1, "arr")));
			t59 = ((Word[]) t63)[t60];
			t58 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(t56.level().getField(23, "empty")));
			}
			// A null t59 means the chain ended without a match, so case 23 inserts.
			t61 = t59 == null;
			if (t61) {
				target = 23;
				continue;
			}
			// On a match, case 24 overwrites the entry. Otherwise the walk steps to the next node.
			if (ccall_WxWW(Clos.fromValue(t56.level().getField(21, "=")), t45, Word.U.fromValue(((Record) Word.U.fromValue(((Record) t59).getField(0, "elt"))).getField(0, "lft"))).toBool()) {
				target = 24;
				continue;
			}
			t58 = t59;
			t59 = Word.U.fromValue(((Record) t59).getField(1, "next"));
			target = 22;
			continue;
			}
			// Slot 5 keeps the symbol obtained above, and slot 28 is the monomial domain over R
			// built with that symbol.
			lvl0.setField(5, "dummy", (Value) t43);
			lvl0.setField(28, "dom", (Value) ccall_WxWW(Clos.fromValue(lvl2.getField(6, "UnivariateMonomial")), Word.U.fromValue(lvl1.getField(0, "R")), Word.U.fromValue(lvl0.getField(5, "dummy"))));
			Clos.fromValue(lvl2.getField(6, "UnivariateMonomial")).getEnv().ensure();
			Clos.fromValue(lvl2.getField(6, "UnivariateMonomial")).getEnv().ensure();
			t16 = foamj.Math.hashCombine(7, foamj.Math.hashCombine(t6, 135159478));
			// The apply of the monomial domain, fetched under the code paired with "apply". c6
			// calls it once per term.
			lvl0.setField(27, "apply", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(28, "dom")), 306472243,
					foamj.Math.hashCombine(608805758, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(608805758, foamj.Math.hashCombine(t16, 51489085)))))));
			// The one-argument eval of R, which c8 falls back to.
			lvl0.setField(24, "eval", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(26, "dom")), 290261836, t23)));
			// Slot 30 is ParsingTools applied to %. Its evalArith is the first attempt in c9.
			lvl0.setField(30, "dom", (Value) ccall_WxW(Clos.fromValue(lvl2.getField(4, "ParsingTools")), Word.U.fromValue(lvl0.getField(0, "%"))));
			lvl0.setField(29, "evalArith", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(30, "dom")), 422078545, t26)));
			// The two-argument eval of R, which c9 falls back to when evalArith gives null.
			lvl0.setField(25, "eval", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(26, "dom")), 290261836, t27)));
			t22 = Word.U.fromValue(lvl1.getField(0, "R"));
			// This is the same R test as for the Parsable parent. It decides whether the default
			// evals are exported.
			if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t22, 51482908, 426330994)) {
				target = 3;
				continue;
			}
			break l6;
			}
			// length of the name being copied
			t52 = ((char[]) t55)[t51];
			// The NUL character ends the count.
			if (t52 == '\0') {
				target = 18;
				continue;
			}
			t51++;
			target = 17;
			continue;
			}
			// The six-argument add! of % is wrapped by c11, so it is resolved on its first call.
			// Slots 3 and 4 are then overwritten with the evals of %, after t24 and t28 have
			// already been placed in t2.
			lvl0.setField(1, "add!", c11_lazyFnGetter(env2, ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(0, "%")), 362430958, t29)));
			lvl0.setField(2, "compose", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(0, "%")), 91003861, t21)));
			lvl0.setField(3, "eval", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(0, "%")), 290261836, t25)));
			lvl0.setField(4, "eval", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(0, "%")), 290261836, t26)));
			// monom is bound only when % has the export. Otherwise slot 6 holds null.
			if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), Word.U.fromValue(lvl0.getField(0, "%")), 410161459, t30)) {
				target = 5;
				continue;
			}
			t31 = null;
			}
			lvl0.setField(6, "monom", (Value) t31);
			// terms and generator are both wrapped by c13 and resolved on first use. Both use the
			// hash t32.
			lvl0.setField(7, "terms", c13_lazyFnGetter(env2, ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(0, "%")), 340417848, t32)));
			lvl0.setField(8, "generator", c13_lazyFnGetter(env2, ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(0, "%")), 113320568, t32)));
			lvl0.setField(9, "degree", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(0, "%")), 567171042, t33)));
			lvl0.setField(10, "coerce", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(0, "%")), 770345191, t34)));
			lvl0.setField(11, "*", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(0, "%")), 200083, t21)));
			// The 1 of % is optional. Without it, slot 12 holds null.
			if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), Word.U.fromValue(lvl0.getField(0, "%")), 200090, t30)) {
				target = 7;
				continue;
			}
			t35 = null;
			}
			lvl0.setField(12, "1", (Value) t35);
			// These binary, zero? and "-" imports of % are the ones that translate, apply and
			// compose call.
			lvl0.setField(13, "*", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(0, "%")), 200083, t36)));
			lvl0.setField(14, "zero?", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(0, "%")), 206475020, t37)));
			lvl0.setField(15, "add!", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(0, "%")), 362430958, t21)));
			lvl0.setField(16, "-", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(0, "%")), 200086, t21)));
			// The 0 of % is optional. Both branches then bind slots 17 to 19 and return.
			if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), Word.U.fromValue(lvl0.getField(0, "%")), 200089, t30)) {
				target = 9;
				continue;
			}
			t38 = null;
			lvl0.setField(17, "0", (Value) t38);
			lvl0.setField(18, "extree", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(0, "%")), 472600579, t39)));
			lvl0.setField(19, "=", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(0, "%")), 200102, t40)));
			return;
			}
			// walk the bucket chain looking for the name
			t108 = t106 == null;
			// A null t106 is the end of the chain, and t105 is left at the last node.
			if (t108) {
				target = 36;
				continue;
			}
			// Names are compared with the "=" of the find environment.
			if (ccall_WxWW(Clos.fromValue(t94.level().getField(21, "=")), Word.U.fromArray(t55), Word.U.fromValue(((Record) Word.U.fromValue(((Record) t106).getField(0, "elt"))).getField(0, "lft"))).toBool()) {
				target = 37;
				continue;
			}
			t105 = t106;
			t106 = Word.U.fromValue(((Record) t106).getField(1, "next"));
			target = 35;
			continue;
			}
			// clear the unused parent slots
			if (2 == t8) {
				// When t8 is 1, t7[1] is cleared, t8 becomes 2 and case 1 loops back here, which
				// then goes to case 2. When t8 is already 2, nothing is cleared.
				target = 2;
				continue;
			}
			t7[t8] = null;
			t8++;
			target = 1;
		}
	}

	/**
	 * Adapter for translate(p, r).
	 */
	private Fn C4_translate = new Fn("C4_translate") {
		public Value ocall(Env env, Value... vals) {
			Word ret = c4_translate(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
			return (Value) ret;
		}
	};

	/**
	 * Returns p unchanged when r is zero. Otherwise it composes p with monom minus r coerced into
	 * %. For example, r = 3 gives compose(p, monom - 3).
	 */
	private Word c4_translate(Env env1, Word p0_p, Word p1_r) {
		Word t0 = null;
		EnvRecord lvl1 = env1.level();
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				if (ccall_WxW(Clos.fromValue(lvl1.getField(22, "zero?")), p1_r).toBool()) {
					target = 0;
					continue;
				}
				t0 = ccall_WxWW(Clos.fromValue(lvl1.getField(2, "compose")), p0_p, ccall_WxWW(Clos.fromValue(lvl1.getField(16, "-")), Word.U.fromValue(lvl1.getField(6, "monom")), ccall_WxW(Clos.fromValue(lvl1.getField(10, "coerce")), p1_r)));
				break;
			case 0:
				t0 = p0_p;
				target = 1;
				continue;
			case 1:
				break;
			default:
				continue;
			}
			return t0;
		}
	}

	/**
	 * Adapter for the four-argument add!.
	 */
	private Fn C5_add_BANG_ = new Fn("C5_add_BANG_") {
		public Value ocall(Env env, Value... vals) {
			Word ret = c5_add_BANG_(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]), Word.U.fromValue(vals[2]), Word.U.fromValue(vals[3]));
			return (Value) ret;
		}
	};

	/**
	 * Passes p, c, n and q to the six-argument add! of % with the extra arguments 0 and a bound.
	 * The bound is the larger of degree(p) and degree(q) + n. With degree p = 3, degree q = 4 and
	 * n = 2, the bound is 6; with degree p = 7, it stays 7.
	 */
	private Word c5_add_BANG_(Env env1, Word p0_p, Word p1_c, Word p2_n, Word p3_q) {
		Word t1 = null;
		EnvRecord lvl1 = env1.level();
		// Degrees are read as BigInteger so that the sum with n cannot overflow.
		BigInteger t0 = ccall_WxW(Clos.fromValue(lvl1.getField(9, "degree")), p3_q).toBInt();
		BigInteger t2 = ccall_WxW(Clos.fromValue(lvl1.getField(9, "degree")), p0_p).toBInt();
		BigInteger t3 = foamj.Math.plus(t0, p2_n.toBInt());
		int target = -1;
		while (true) {
			// upper bound for the degree of the result
			switch (target) {
			case -1:
				if (foamj.Math.lt(t2, t3)) {
					target = 0;
					continue;
				}
				t1 = Word.U.fromBInt(t2);
				break;
			case 0:
				t1 = Word.U.fromBInt(t3);
				target = 1;
				continue;
			case 1:
				break;
			default:
				continue;
			}
			return ccall_WxWWWWWW(Clos.fromValue(lvl1.getField(1, "add!")), p0_p, p1_c, p2_n, p3_q, Word.U.fromBInt(BigInteger.ZERO), t1);
		}
	}

	/**
	 * Adapter for apply(p, x).
	 */
	private Fn C6_apply = new Fn("C6_apply") {
		public Value ocall(Env env, Value... vals) {
			Word ret = c6_apply(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
			return (Value) ret;
		}
	};

	/**
	 * Turns p into an expression tree using x. The zero polynomial gives the tree of R's 0.
	 * Otherwise each term from the generator is applied with x through the monomial domain. One
	 * term yields its own tree, and several yield a sum node whose arguments follow the
	 * generator's order.
	 */
	private Word c6_apply(Env env1, Word p0_p, Word p1_x) {
		Record t2_term = null;
		Record t8 = null;
		Record t10 = null;
		Record t11 = null;
		Record t12 = null;
		Record t15 = null;
		Word t0_l = null;
		Word t1 = null;
		Word t7 = null;
		Word t9 = null;
		Word t13 = null;
		Word t14 = null;
		Word t16 = null;
		Word t18 = null;
		boolean t17 = false;
		Clos t3 = null;
		Clos t4 = null;
		Clos t5 = null;
		Clos t6 = null;
		Env env2 = env1.parent();
		Env env3 = env2.parent();
		EnvRecord lvl1 = env1.level();
		EnvRecord lvl3 = env3.level();
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				{
					// A zero p is tested first, so the term loop never runs for it.
					if (ccall_WxW(Clos.fromValue(lvl1.getField(14, "zero?")), p0_p).toBool()) {
						target = 0;
						continue;
					}
					t0_l = null;
					// The generator returns four closures: done?, step!, value and bound. Only the
					// first three are used.
					MultiRecord var1 = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(8, "generator")), p0_p));
					t3 = Clos.fromValue(var1.getField(0, "done?"));
					t4 = Clos.fromValue(var1.getField(1, "step!"));
					t5 = Clos.fromValue(var1.getField(2, "value"));
					t6 = Clos.fromValue(var1.getField(3, "bound"));
					break;
				}
			case 0:
				t1 = ccall_WxW(Clos.fromValue(lvl1.getField(23, "extree")), ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(lvl1.getField(21, "0"))));
				target = 1;
				continue;
			case 1:
				return t1;
			case 2:
				break;
			case 3:
				// A list with exactly one node means one term, whose tree is returned as it is.
				if (Word.U.fromValue(((Record) t0_l).getField(1, "next")) == null) {
					target = 4;
					continue;
				}
				// several terms: reverse the list and build a sum node
				t13 = Word.U.fromValue(lvl3.getField(1, "ExpressionTreePlus"));
				t18 = t0_l;
				if (t0_l == null) {
					target = 6;
					continue;
				}
				// The list is reversed in place. The head is detached, then each later node is
				// pointed back at the one before it. A list [t3, t2, t1] becomes [t1, t2, t3].
				t15 = (Record) Word.U.fromValue(((Record) t0_l).getField(1, "next"));
				((Record) t0_l).setField(1, "next", (Value) null);
			case 8:
				t17 = t15 == null;
				if (t17) {
					target = 9;
					continue;
				}
				t14 = Word.U.fromValue(t15.getField(1, "next"));
				t15.setField(1, "next", (Value) t18);
				t18 = Word.U.fromRec(t15);
				t15 = (Record) t14;
				target = 8;
				continue;
			case 4:
				t7 = Word.U.fromValue(((Record) t0_l).getField(0, "elt"));
				target = 5;
				continue;
			case 9:
				t16 = t18;
			case 7:
				// The sum node is an oper/argum record wrapped in a tag 1 union.
				t11 = new Record(FORMAT_28);
				t11.setField(0, "oper", (Value) t13);
				t11.setField(1, "argum", (Value) t16);
				t12 = new Record(FORMAT_29);
				t12.setField(0, "tag", Value.U.fromSInt(1));
				t12.setField(1, "value", (Value) Word.U.fromRec(t11));
				t7 = Word.U.fromRec(t12);
			case 5:
				t1 = t7;
				return t1;
			case 6:
				t16 = t0_l;
				target = 7;
				continue;
			default:
				continue;
			}
			// step! runs before done?, so a generator with no terms ends at once.
			ccall_Xx(t4);
			if (ccall_Wx(t3).toBool()) {
				target = 3;
				continue;
			}
			// Each new tree is pushed onto the front of t0_l, so the list stays in reverse
			// generator order until case 3 reverses it.
			t2_term = (Record) ccall_Wx(t5);
			// The term's two fields are repacked as a coef/expt record for the monomial apply.
			t10 = new Record(FORMAT_27);
			t10.setField(0, "coef", (Value) Word.U.fromValue(t2_term.getField(0, "")));
			t10.setField(1, "expt", (Value) Word.U.fromValue(t2_term.getField(1, "")));
			t9 = ccall_WxWW(Clos.fromValue(lvl1.getField(27, "apply")), Word.U.fromRec(t10), p1_x);
			t8 = new Record(FORMAT_21);
			t8.setField(0, "elt", (Value) t9);
			t8.setField(1, "next", (Value) t0_l);
			t0_l = Word.U.fromRec(t8);
			target = 2;
		}
	}

	/**
	 * Adapter for compose(p, q).
	 */
	private Fn C7_compose = new Fn("C7_compose") {
		public Value ocall(Env env, Value... vals) {
			Word ret = c7_compose(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
			return (Value) ret;
		}
	};

	/**
	 * Substitutes q into p, keeping a running power qn = q^d. For each term (c, e), qn is
	 * multiplied by q e - d times, c * qn is added to the sum pq, and d becomes e. For p = 3 +
	 * 2·monom² with terms (3, 0) and (2, 2), this gives 3·1 and then 2·q², so pq = 3 + 2q².
	 */
	private Word c7_compose(Env env1, Word p0_p, Word p1_q) {
		Record t5_term = null;
		BigInteger t0_d = null;
		BigInteger t11 = null;
		BigInteger t12_a = null;
		BigInteger t14_high = null;
		Word t1_qn = null;
		Word t2_pq = null;
		Word t3 = null;
		Word t4 = null;
		Word t10 = null;
		Clos t6 = null;
		Clos t7 = null;
		Clos t8 = null;
		Clos t9 = null;
		int t13 = 0;
		EnvRecord lvl1 = env1.level();
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				{
					// When q equals monom, the result is p itself.
					if (ccall_WxWW(Clos.fromValue(lvl1.getField(19, "=")), p1_q, Word.U.fromValue(lvl1.getField(6, "monom"))).toBool()) {
						target = 0;
						continue;
					}
					// The sum starts from the 0 of %, and an empty p returns it.
					t2_pq = Word.U.fromValue(lvl1.getField(17, "0"));
					if (ccall_WxW(Clos.fromValue(lvl1.getField(14, "zero?")), p1_q).toBool()) {
						target = 2;
						continue;
					}
					// qn starts at the 1 of % with exponent 0.
					t1_qn = Word.U.fromValue(lvl1.getField(12, "1"));
					t0_d = BigInteger.ZERO;
					MultiRecord var1 = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(7, "terms")), p0_p));
					t6 = Clos.fromValue(var1.getField(0, "done?"));
					t7 = Clos.fromValue(var1.getField(1, "step!"));
					t8 = Clos.fromValue(var1.getField(2, "value"));
					t9 = Clos.fromValue(var1.getField(3, "bound"));
				}
			case 4:
				ccall_Xx(t7);
				if (ccall_Wx(t6).toBool()) {
					target = 5;
					continue;
				}
				t5_term = (Record) ccall_Wx(t8);
				t10 = Word.U.fromValue(t5_term.getField(0, ""));
				t11 = Word.U.fromValue(t5_term.getField(1, "")).toBInt();
				// raise the running power of q from the previous exponent up to this one
				t14_high = foamj.Math.minus(t11, t0_d);
			case 7:
				// a counts the multiplications for this term, from 1 up to t14_high.
				t12_a = BigInteger.ONE;
			case 12:
				if (foamj.Math.le(t12_a, t14_high)) {
					target = 17;
					continue;
				}
				break;
			case 0:
				t3 = p0_p;
				target = 1;
				continue;
			case 5:
				// Every term has been added.
				t4 = t2_pq;
			case 3:
				t3 = t4;
			case 1:
				return t3;
			case 2:
				{
					// q is zero, so the result is the constant term of p: the first term when its
					// exponent is 0.
					MultiRecord var2 = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(7, "terms")), p0_p));
					// step! precedes done?, the same order the main loop uses.
					ccall_Xx(Clos.fromValue(var2.getField(1, "step!")));
					if (!ccall_Wx(Clos.fromValue(var2.getField(0, "done?"))).toBool()) {
						t5_term = (Record) ccall_Wx(Clos.fromValue(var2.getField(2, "value")));
						if (Word.U.fromValue(t5_term.getField(1, "")).toBInt().signum() == 0) {
							t2_pq = ccall_WxWW(Clos.fromValue(lvl1.getField(15, "add!")), t2_pq, ccall_WxWW(Clos.fromValue(lvl1.getField(13, "*")), Word.U.fromValue(t5_term.getField(0, "")), Word.U.fromValue(lvl1.getField(12, "1"))));
						}
					}
					t4 = t2_pq;
					target = 3;
					continue;
				}
			case 6:
				return t2_pq;
			// qn has become zero, and q times zero stays zero, so every later term adds nothing
			// and the current sum is returned.
			case 8:
				break;
			case 9:
				t12_a = foamj.Math.next(t12_a);
				if (foamj.Math.le(t12_a, t14_high)) {
					target = 15;
					continue;
				}
				target = 8;
				continue;
			case 10:
				t12_a = foamj.Math.next(t12_a);
				if (foamj.Math.le(t14_high, t12_a)) {
					target = 16;
					continue;
				}
				target = 8;
				continue;
			case 11:
				t12_a = foamj.Math.next(t12_a);
				t13 = 3;
				target = 18;
				continue;
			case 13:
				t12_a = foamj.Math.next(t12_a);
				target = 12;
				continue;
			case 14:
				t12_a = foamj.Math.next(t12_a);
				t13 = 5;
				target = 18;
				continue;
			case 15:
				t13 = 1;
				target = 18;
				continue;
			case 16:
				t13 = 2;
				target = 18;
				continue;
			// Case 17 marks the return point 4, so after the multiplication the loop continues at
			// case 13 to raise a.
			case 17:
				t13 = 4;
			case 18:
				// This single multiplication serves each pass of the power loop.
				t1_qn = ccall_WxWW(Clos.fromValue(lvl1.getField(11, "*")), p1_q, t1_qn);
				if (ccall_WxW(Clos.fromValue(lvl1.getField(14, "zero?")), t1_qn).toBool()) {
					target = 6;
					continue;
				}
				switch (t13) {
				case 0:
					target = 7;
					continue;
				case 1:
					target = 9;
					continue;
				case 2:
					target = 10;
					continue;
				case 3:
					target = 11;
					continue;
				case 4:
					target = 13;
					continue;
				case 5:
					target = 14;
					continue;
				default:
					continue;
				}
			default:
				continue;
			}
			// After the power loop, c * q^e is added and the exponent is remembered.
			t2_pq = ccall_WxWW(Clos.fromValue(lvl1.getField(15, "add!")), t2_pq, ccall_WxWW(Clos.fromValue(lvl1.getField(13, "*")), t10, t1_qn));
			t0_d = t11;
			target = 4;
		}
	}

	/**
	 * Adapter for the one-argument eval(l).
	 */
	private Fn C8_eval = new Fn("C8_eval") {
		public Value ocall(Env env, Value... vals) {
			Word ret = c8_eval(env, Word.U.fromValue(vals[0]));
			return (Value) ret;
		}
	};

	/**
	 * Evaluates l to a value of %. If monom's tree is a leaf equal to l, it returns {val: monom}.
	 * Otherwise it falls back to R's eval and coerces that result into %. A null from R passes
	 * through as null.
	 */
	private Word c8_eval(Env env1, Word p0_l) {
		Record t0_u = null;
		Record t3 = null;
		Record t5 = null;
		Record t7 = null;
		Word t1 = null;
		Word t2 = null;
		Word t4 = null;
		Word t6 = null;
		Env env2 = env1.parent();
		Env env3 = env2.parent();
		EnvRecord lvl1 = env1.level();
		EnvRecord lvl3 = env3.level();
		// Tag 0 marks a leaf. Any other tag skips the variable check.
		Record t8 = (Record) ccall_WxW(Clos.fromValue(lvl1.getField(18, "extree")), Word.U.fromValue(lvl1.getField(6, "monom")));
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				if (t8.getField(0, "tag").toSInt() == 0) {
					target = 6;
					continue;
				}
			case 2:
				// R's eval returns either a {val} record or null.
				t0_u = (Record) ccall_WxW(Clos.fromValue(lvl1.getField(24, "eval")), p0_l);
				if (t0_u == null) {
					target = 3;
					continue;
				}
				t6 = ccall_WxW(Clos.fromValue(lvl1.getField(10, "coerce")), Word.U.fromValue(t0_u.getField(0, "val")));
				t5 = new Record(FORMAT_14);
				t5.setField(0, "val", (Value) t6);
				t2 = Word.U.fromRec(t5);
			case 4:
				t1 = t2;
				break;
			case 0:
				// l names the variable, so the result is monom.
				t4 = Word.U.fromValue(lvl1.getField(6, "monom"));
				t3 = new Record(FORMAT_14);
				t3.setField(0, "val", (Value) t4);
				t1 = Word.U.fromRec(t3);
				target = 1;
				continue;
			case 1:
				break;
			case 3:
				t2 = null;
				target = 4;
				continue;
			case 5:
				// the leaf is the variable itself
				if (ccall_WxWW(Clos.fromValue(lvl3.getField(10, "=")), p0_l, Word.U.fromValue(t7.getField(1, "value"))).toBool()) {
					target = 0;
					continue;
				}
				target = 2;
				continue;
			case 6:
				// The tag is checked again on a fresh tree, and a non-leaf there raises
				// FoamException 103.
				t7 = (Record) ccall_WxW(Clos.fromValue(lvl1.getField(18, "extree")), Word.U.fromValue(lvl1.getField(6, "monom")));
				if (t7.getField(0, "tag").toSInt() == 0) {
					target = 5;
					continue;
				}
				throw new FoamException(103);
			default:
				continue;
			}
			return t1;
		}
	}

	/**
	 * Adapter for eval(p, l).
	 */
	private Fn C9_eval = new Fn("C9_eval") {
		public Value ocall(Env env, Value... vals) {
			Word ret = c9_eval(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
			return (Value) ret;
		}
	};

	/**
	 * Tries evalArith from ParsingTools(%) first and returns its result when it is non-null.
	 * Otherwise it uses R's two-argument eval and coerces the wrapped value into %, and a null
	 * from R stays null.
	 */
	private Word c9_eval(Env env1, Word p0_p, Word p1_l) {
		Record t0_v = null;
		Record t4 = null;
		Word t2 = null;
		Word t3 = null;
		Word t5 = null;
		EnvRecord lvl1 = env1.level();
		Word t1_u = ccall_WxWW(Clos.fromValue(lvl1.getField(29, "evalArith")), p0_p, p1_l);
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				if (t1_u == null) {
					target = 0;
					continue;
				}
				t2 = t1_u;
				break;
			case 0:
				t0_v = (Record) ccall_WxWW(Clos.fromValue(lvl1.getField(25, "eval")), p0_p, p1_l);
				if (t0_v == null) {
					target = 2;
					continue;
				}
				t5 = ccall_WxW(Clos.fromValue(lvl1.getField(10, "coerce")), Word.U.fromValue(t0_v.getField(0, "val")));
				t4 = new Record(FORMAT_14);
				t4.setField(0, "val", (Value) t5);
				t3 = Word.U.fromRec(t4);
			case 3:
				t2 = t3;
				target = 1;
				continue;
			case 1:
				break;
			case 2:
				t3 = null;
				target = 3;
				continue;
			default:
				continue;
			}
			return t2;
		}
	}

	/**
	 * Adapter for c10. It is installed as the environment info of each lazy getter.
	 */
	private Fn C10_lazyGetter2 = new Fn("C10_lazyGetter2") {
		public Value ocall(Env env, Value... vals) {
			c10_lazyGetter2(env);
			return null;
		}
	};

	// resolves the real closure once and installs it in place of the lazy one
	private void c10_lazyGetter2(Env env1) {
		Clos t0 = null;
		EnvRecord lvl1 = env1.level();
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				// Once flag is set, nothing is resolved again.
				if (lvl1.getField(1, "flag").toBool()) {
					target = 0;
					continue;
				}
				t0 = (Clos) ccall_Wx(Clos.fromValue(lvl1.getField(0, "getter")));
				lvl1.setField(1, "flag", Value.U.fromBool(true));
				Clos.fromValue(lvl1.getField(2, "self")).setEnv(t0.getEnv());
				Clos.fromValue(lvl1.getField(2, "self")).setProg(t0.getProg());
				// The info hook is dropped after use, so this closure is not kept on the
				// environment.
				env1.setInfo(null);
				break;
			case 0:
				break;
			default:
				continue;
			}
			return;
		}
	}

	/**
	 * Adapter that returns the lazy closure built by c11.
	 */
	private Fn C11_lazyFnGetter = new Fn("C11_lazyFnGetter") {
		public Value ocall(Env env, Value... vals) {
			Clos ret = c11_lazyFnGetter(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};

	private Clos c11_lazyFnGetter(Env env1, Word p0_init) {
		Env env0 = new Env(new EnvRecord(FORMAT_12), env1);
		EnvRecord lvl0 = env0.level();
		lvl0.setField(0, "getter", (Clos) p0_init);
		lvl0.setField(1, "flag", Value.U.fromBool(false));
		lvl0.setField(2, "self", new Clos(env0, C12_lazyGetter));
		env0.setInfo(Word.U.fromClos(new Clos(env0, C10_lazyGetter2)));
		return Clos.fromValue(lvl0.getField(2, "self"));
	}

	/**
	 * Adapter that passes six arguments to c12.
	 */
	private Fn C12_lazyGetter = new Fn("C12_lazyGetter") {
		public Value ocall(Env env, Value... vals) {
			Word ret = c12_lazyGetter(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]), Word.U.fromValue(vals[2]), Word.U.fromValue(vals[3]), Word.U.fromValue(vals[4]), Word.U.fromValue(vals[5]));
			return (Value) ret;
		}
	};

	/**
	 * On the first call it runs getter and copies the env and prog of the resulting closure into
	 * self. It then forwards the six arguments through self. Because self's prog has been
	 * replaced, the forwarded call reaches the resolved function rather than this method, and
	 * later calls skip the getter.
	 */
	private Word c12_lazyGetter(Env env1, Word p0_a, Word p1_b, Word p2_c, Word p3_d, Word p4_e, Word p5_f) {
		Clos t0 = null;
		EnvRecord lvl1 = env1.level();
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				if (lvl1.getField(1, "flag").toBool()) {
					target = 0;
					continue;
				}
				t0 = (Clos) ccall_Wx(Clos.fromValue(lvl1.getField(0, "getter")));
				Clos.fromValue(lvl1.getField(2, "self")).setEnv(t0.getEnv());
				Clos.fromValue(lvl1.getField(2, "self")).setProg(t0.getProg());
				// Here flag is set after self is patched, whereas c10 sets it before.
				lvl1.setField(1, "flag", Value.U.fromBool(true));
				break;
			case 0:
				break;
			default:
				continue;
			}
			return ccall_WxWWWWWW(Clos.fromValue(lvl1.getField(2, "self")), p0_a, p1_b, p2_c, p3_d, p4_e, p5_f);
		}
	}

	/**
	 * Adapter that returns the lazy closure built by c13.
	 */
	private Fn C13_lazyFnGetter = new Fn("C13_lazyFnGetter") {
		public Value ocall(Env env, Value... vals) {
			Clos ret = c13_lazyFnGetter(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};

	/**
	 * Same as c11, but self is a C14 closure, which forwards one argument and returns a closure.
	 */
	private Clos c13_lazyFnGetter(Env env1, Word p0_init) {
		Env env0 = new Env(new EnvRecord(FORMAT_12), env1);
		EnvRecord lvl0 = env0.level();
		lvl0.setField(0, "getter", (Clos) p0_init);
		lvl0.setField(1, "flag", Value.U.fromBool(false));
		lvl0.setField(2, "self", new Clos(env0, C14_lazyGetter));
		env0.setInfo(Word.U.fromClos(new Clos(env0, C10_lazyGetter2)));
		return Clos.fromValue(lvl0.getField(2, "self"));
	}

	/**
	 * Adapter for the one-argument lazy getter.
	 */
	private Fn C14_lazyGetter = new Fn("C14_lazyGetter") {
		public Value ocall(Env env, Value... vals) {
			Clos ret = c14_lazyGetter(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};

	/**
	 * Resolves the getter on its first call, as c12 does, then forwards one argument through the
	 * patched self and returns the resulting closure.
	 */
	private Clos c14_lazyGetter(Env env1, Word p0_a) {
		Clos t0 = null;
		EnvRecord lvl1 = env1.level();
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				if (lvl1.getField(1, "flag").toBool()) {
					target = 0;
					continue;
				}
				t0 = (Clos) ccall_Wx(Clos.fromValue(lvl1.getField(0, "getter")));
				Clos.fromValue(lvl1.getField(2, "self")).setEnv(t0.getEnv());
				Clos.fromValue(lvl1.getField(2, "self")).setProg(t0.getProg());
				lvl1.setField(1, "flag", Value.U.fromBool(true));
				break;
			case 0:
				break;
			default:
				continue;
			}
			return ccall_CxW(Clos.fromValue(lvl1.getField(2, "self")), p0_a);
		}
	}

	/**
	 * Adapter that unboxes the index argument.
	 */
	private Fn C15_sit__OPplus_MINUS_init = new Fn("C15_sit__OPplus_MINUS_init") {
		public Value ocall(Env env, Value... vals) {
			Word ret = c15_sit__OPplus_MINUS_init(env, vals[0].toSInt());
			return (Value) ret;
		}
	};

	/**
	 * Loads the OPplus unit on the first call only, guarded by unit slot 12, and returns its
	 * global on every call. The index is not read.
	 */
	private Word c15_sit__OPplus_MINUS_init(Env env1, int p0_idx) {
		EnvRecord lvl1 = env1.level();
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				if (lvl1.getField(12, "").toBool()) {
					target = 0;
					continue;
				}
				// The flag is set before the loader runs, so a nested call made during loading
				// returns without loading again.
				lvl1.setField(12, "", Value.U.fromBool(true));
				ccall_Xx(sit_OPplus_init);
				break;
			case 0:
				break;
			default:
				continue;
			}
			return Word.U.fromValue(Globals.getGlobal("sit_OPplus_ExpressionTreePlus_514968205"));
		}
	}

	private Fn C16_sit__uffalg_MINUS_init = new Fn("C16_sit__uffalg_MINUS_init") {
		public Value ocall(Env env, Value... vals) {
			Word ret = c16_sit__uffalg_MINUS_init(env, vals[0].toSInt());
			return (Value) ret;
		}
	};

	/**
	 * Same pattern as c15 with flag slot 13. It returns the free ring constructor global as a
	 * closure word.
	 */
	private Word c16_sit__uffalg_MINUS_init(Env env1, int p0_idx) {
		EnvRecord lvl1 = env1.level();
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				if (lvl1.getField(13, "").toBool()) {
					target = 0;
					continue;
				}
				lvl1.setField(13, "", Value.U.fromBool(true));
				ccall_Xx(sit_uffalg_init);
				break;
			case 0:
				break;
			default:
				continue;
			}
			return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_uffalg_UnivariateFreeRing_1039353942")));
		}
	}

	private Fn C17_sit__umonom_MINUS_init = new Fn("C17_sit__umonom_MINUS_init") {
		public Value ocall(Env env, Value... vals) {
			Word ret = c17_sit__umonom_MINUS_init(env, vals[0].toSInt());
			return (Value) ret;
		}
	};

	/**
	 * Same pattern with flag slot 14. It returns the monomial constructor global.
	 */
	private Word c17_sit__umonom_MINUS_init(Env env1, int p0_idx) {
		EnvRecord lvl1 = env1.level();
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				if (lvl1.getField(14, "").toBool()) {
					target = 0;
					continue;
				}
				lvl1.setField(14, "", Value.U.fromBool(true));
				ccall_Xx(sit_umonom_init);
				break;
			case 0:
				break;
			default:
				continue;
			}
			return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_umonom_UnivariateMonomial_191928257")));
		}
	}

	private Fn C18_sit__extree_MINUS_init = new Fn("C18_sit__extree_MINUS_init") {
		public Value ocall(Env env, Value... vals) {
			Word ret = c18_sit__extree_MINUS_init(env, vals[0].toSInt());
			return (Value) ret;
		}
	};

	/**
	 * Same pattern with flag slot 15. The index chooses the result: 2 gives the leaf domain, 1
	 * gives the operator domain, and any other value gives the tree domain. c0 passes 2.
	 */
	private Word c18_sit__extree_MINUS_init(Env env1, int p0_idx) {
		EnvRecord lvl1 = env1.level();
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				if (lvl1.getField(15, "").toBool()) {
					target = 0;
					continue;
				}
				lvl1.setField(15, "", Value.U.fromBool(true));
				ccall_Xx(sit_extree_init);
				break;
			case 0:
				break;
			case 1:
				if (p0_idx != 1) {
					target = 2;
					continue;
				}
				return Word.U.fromValue(Globals.getGlobal("sit_extree_ExpressionTreeOperator_662819091"));
			case 2:
				return Word.U.fromValue(Globals.getGlobal("sit_extree_ExpressionTree_1068049137"));
			default:
				continue;
			}
			if (p0_idx == 2) {
				return Word.U.fromValue(Globals.getGlobal("sit_extree_ExpressionTreeLeaf_620313328"));
			}
			// Any index other than 2 goes to case 1, which returns for 1 and otherwise moves on to
			// case 2.
			target = 1;
		}
	}

	private Fn C19_sit__basic_MINUS_init = new Fn("C19_sit__basic_MINUS_init") {
		public Value ocall(Env env, Value... vals) {
			Word ret = c19_sit__basic_MINUS_init(env, vals[0].toSInt());
			return (Value) ret;
		}
	};

	/**
	 * Same pattern with flag slot 16. Index 2 gives Symbol, 1 gives String, and any other value
	 * gives Boolean. c0 passes 2.
	 */
	private Word c19_sit__basic_MINUS_init(Env env1, int p0_idx) {
		EnvRecord lvl1 = env1.level();
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				if (lvl1.getField(16, "").toBool()) {
					target = 0;
					continue;
				}
				lvl1.setField(16, "", Value.U.fromBool(true));
				ccall_Xx(sit_basic_init);
				break;
			case 0:
				break;
			case 1:
				if (p0_idx != 1) {
					target = 2;
					continue;
				}
				return Word.U.fromValue(Globals.getGlobal("sit_basic_String_092819591"));
			case 2:
				return Word.U.fromValue(Globals.getGlobal("sit_basic_Boolean_780090634"));
			default:
				continue;
			}
			if (p0_idx == 2) {
				return Word.U.fromValue(Globals.getGlobal("sit_basic_Symbol_099987610"));
			}
			target = 1;
		}
	}

	private Fn C20_sit__pable_MINUS_init = new Fn("C20_sit__pable_MINUS_init") {
		public Value ocall(Env env, Value... vals) {
			Word ret = c20_sit__pable_MINUS_init(env, vals[0].toSInt());
			return (Value) ret;
		}
	};

	/**
	 * Same pattern with flag slot 17. It returns the Parsable global.
	 */
	private Word c20_sit__pable_MINUS_init(Env env1, int p0_idx) {
		EnvRecord lvl1 = env1.level();
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				if (lvl1.getField(17, "").toBool()) {
					target = 0;
					continue;
				}
				lvl1.setField(17, "", Value.U.fromBool(true));
				ccall_Xx(sit_pable_init);
				break;
			case 0:
				break;
			default:
				continue;
			}
			return Word.U.fromValue(Globals.getGlobal("sit_pable_Parsable_211233187"));
		}
	}

	private Fn C21_sit__ptools_MINUS_init = new Fn("C21_sit__ptools_MINUS_init") {
		public Value ocall(Env env, Value... vals) {
			Word ret = c21_sit__ptools_MINUS_init(env, vals[0].toSInt());
			return (Value) ret;
		}
	};

	/**
	 * Same pattern with flag slot 18. It returns the ParsingTools constructor global.
	 */
	private Word c21_sit__ptools_MINUS_init(Env env1, int p0_idx) {
		EnvRecord lvl1 = env1.level();
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				if (lvl1.getField(18, "").toBool()) {
					target = 0;
					continue;
				}
				lvl1.setField(18, "", Value.U.fromBool(true));
				ccall_Xx(sit_ptools_init);
				break;
			case 0:
				break;
			default:
				continue;
			}
			return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_ptools_ParsingTools_716124955")));
		}
	}

	private static Word ccall_WxWWWWWW(Clos _0, Word _1, Word _2, Word _3, Word _4, Word _5, Word _6) {
		Value result = _0.call(new Value[] {(Value) _1, (Value) _2, (Value) _3, (Value) _4, (Value) _5, (Value) _6});
		return Word.U.fromValue(result);
	}

	/**
	 * The records are passed as Values without conversion, and any result is discarded.
	 */
	private static void ccall_XxWRRR(Clos _0, Word _1, Record _2, Record _3, Record _4) {
		_0.call(new Value[] {(Value) _1, _2, _3, _4});
	}

	private static Word ccall_WxW(Clos _0, Word _1) {
		Value result = _0.call(new Value[] {(Value) _1});
		return Word.U.fromValue(result);
	}

	/**
	 * The result is read as a boolean. It answers the domainTestExport! checks.
	 */
	private static boolean ccall_BxWII(Clos _0, Word _1, int _2, int _3) {
		Value result = _0.call(new Value[] {(Value) _1, Value.U.fromSInt(_2), Value.U.fromSInt(_3)});
		return result.toBool();
	}

	private static Word ccall_WxWRW(Clos _0, Word _1, Record _2, Word _3) {
		Value result = _0.call(new Value[] {(Value) _1, _2, (Value) _3});
		return Word.U.fromValue(result);
	}

	private static Word ccall_WxWW(Clos _0, Word _1, Word _2) {
		Value result = _0.call(new Value[] {(Value) _1, (Value) _2});
		return Word.U.fromValue(result);
	}

	/**
	 * The result is read as a multi-value. The generators use this for their four closures.
	 */
	private static MultiRecord ccall_CCCCx(Clos _0) {
		Value result = _0.call(new Value[0]);
		return result.toMulti();
	}

	private static Word ccall_Wx(Clos _0) {
		Value result = _0.call(new Value[0]);
		return Word.U.fromValue(result);
	}

	private static void ccall_XxW(Clos _0, Word _1) {
		_0.call(new Value[] {(Value) _1});
	}

	/**
	 * The result is read as an int. The domainHash! calls use it.
	 */
	private static int ccall_IxW(Clos _0, Word _1) {
		Value result = _0.call(new Value[] {(Value) _1});
		return result.toSInt();
	}

	/**
	 * The result is a multi-value, used for the value/found pair from rtCacheCheck.
	 */
	private static MultiRecord ccall_WWxWW(Clos _0, Word _1, Word _2) {
		Value result = _0.call(new Value[] {(Value) _1, (Value) _2});
		return result.toMulti();
	}

	/**
	 * The char array is boxed with Value.U.fromArray before the call.
	 */
	private static Word ccall_WxAW(Clos _0, char[] _1, Word _2) {
		Value result = _0.call(new Value[] {Value.U.fromArray(_1), (Value) _2});
		return Word.U.fromValue(result);
	}

	private static Word ccall_WxCCW(Clos _0, Clos _1, Clos _2, Word _3) {
		Value result = _0.call(new Value[] {_1, _2, (Value) _3});
		return Word.U.fromValue(result);
	}

	private static Word ccall_WxWWW(Clos _0, Word _1, Word _2, Word _3) {
		Value result = _0.call(new Value[] {(Value) _1, (Value) _2, (Value) _3});
		return Word.U.fromValue(result);
	}

	private static Word ccall_WxI(Clos _0, int _1) {
		Value result = _0.call(new Value[] {Value.U.fromSInt(_1)});
		return Word.U.fromValue(result);
	}

	/**
	 * A call with no arguments and no result. It runs loaders and step! closures.
	 */
	private static void ccall_Xx(Clos _0) {
		_0.call(new Value[0]);
	}

	private static void ccall_XxWW(Clos _0, Word _1, Word _2) {
		_0.call(new Value[] {(Value) _1, (Value) _2});
	}

	/**
	 * A closure plus an int index. The rtDelayedInit! and rtLazy*Init calls use it with the unit
	 * init closures.
	 */
	private static Word ccall_WxCI(Clos _0, Clos _1, int _2) {
		Value result = _0.call(new Value[] {_1, Value.U.fromSInt(_2)});
		return Word.U.fromValue(result);
	}

	/**
	 * The result is read as a closure. It converts delayed export handles into callable closures.
	 */
	private static Clos ccall_CxW(Clos _0, Word _1) {
		Value result = _0.call(new Value[] {(Value) _1});
		return Clos.fromValue(result);
	}

	/**
	 * A word and two ints, used for the export lookups by code and type hash.
	 */
	private static Word ccall_WxWII(Clos _0, Word _1, int _2, int _3) {
		Value result = _0.call(new Value[] {(Value) _1, Value.U.fromSInt(_2), Value.U.fromSInt(_3)});
		return Word.U.fromValue(result);
	}
}
