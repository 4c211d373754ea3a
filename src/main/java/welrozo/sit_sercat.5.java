package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.Format;
import foamj.Globals;
import foamj.MultiRecord;
import foamj.Record;
import foamj.Value;
import foamj.Word;

public class sit_sercat implements FoamClass {
	/**
	 * Three fields: size, nsize and values, the layout of the export tables passed to
	 * domainAddExports!.
	 */
	private static Format FORMAT_7 = new Format(3);
	/**
	 * lvl0 uses fields 0 to 53. Any new field needs this count raised.
	 */
	private static Format FORMAT_25 = new Format(54);

	/**
	 * Each adapter reads only as many leading entries of vals as its method takes and ignores any
	 * extra. Fewer entries than that throw ArrayIndexOutOfBoundsException.
	 */
	private Fn C18_defhash0 = new Fn("C18_defhash0"){
		@Override
		public Value ocall(Env env, Value... vals) {
			int ret = c18_defhash0(env);
			return Value.U.fromSInt(ret);
		}};
	private Fn C20_addNameFn = new Fn("C20_addNameFn"){
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c20_addNameFn(env);
			return (Value)ret;
		}};
	private Fn C21_expand = new Fn("C21_expand"){
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = c21_expand(env, Word.U.fromValue(vals[0]));
			return ret;
		}};
	private Fn C23_coeffs = new Fn("C23_coeffs"){
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = c23_coeffs(env, Word.U.fromValue(vals[0]));
			return ret;
		}};
	private Fn C31_truncate = new Fn("C31_truncate"){
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c31_truncate(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
			return (Value)ret;
		}};
	private Fn C32_monicNewtonSeries = new Fn("C32_monicNewtonSeries"){
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c32_monicNewtonSeries(env, Word.U.fromValue(vals[0]));
			return (Value)ret;
		}};
	private Fn C33_tryExpandFraction = new Fn("C33_tryExpandFraction"){
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = c33_tryExpandFraction(env, Word.U.fromValue(vals[0]));
			return ret;
		}};
	private Fn C35_expandFraction = new Fn("C35_expandFraction"){
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = c35_expandFraction(env, Word.U.fromValue(vals[0]));
			return ret;
		}};
	private Fn C37_expandFraction = new Fn("C37_expandFraction"){
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = c37_expandFraction(env, Word.U.fromValue(vals[0]));
			return ret;
		}};
	private Fn C39_dot = new Fn("C39_dot"){
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c39_dot(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
			return (Value)ret;
		}};
	private Fn C45_polynomials = new Fn("C45_polynomials"){
		@Override
		public Value ocall(Env env, Value... vals) {
			MultiRecord ret = c45_polynomials(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
			return ret;
		}};
	private Fn C46_polynomials = new Fn("C46_polynomials"){
		@Override
		public Value ocall(Env env, Value... vals) {
			MultiRecord ret = c46_polynomials(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]), Word.U.fromValue(vals[2]));
			return ret;
		}};

	/**
	 * {@code addLevel1: (Domain, Word) -> Word}<p>
	 * Fills in the exports and the imported operations of the domain and returns it.
	 */
	private Word c17_addLevel1(Env pEnv, Word domain, Word code) {
		Word t28 = null;
		Word t32 = null;
		Word t34 = null;
		int t7 = 0;
		int t8 = 0;
		int t9 = 0;
		int t10 = 0;
		int t11 = 0;
		int t12 = 0;
		int t13 = 0;
		int t14 = 0;
		int t15 = 0;
		int t16 = 0;
		int t18 = 0;
		int t19 = 0;
		int t21 = 0;
		int t22 = 0;
		int t23 = 0;
		int t24 = 0;
		int t25 = 0;
		int t27 = 0;
		int t29 = 0;
		int t31 = 0;
		int t35 = 0;
		int t36 = 0;
		int t37 = 0;
		int t39 = 0;
		int t41 = 0;
		int t42 = 0;
		int t43 = 0;
		int t44 = 0;
		int t45 = 0;
		int t46 = 0;
		int t47 = 0;
		int t49 = 0;
		int t50 = 0;
		int t51 = 0;
		int t54 = 0;
		Clos t20 = null;
		Clos t26 = null;
		Clos t30 = null;
		Clos t33 = null;
		Clos t38 = null;
		Clos t40 = null;
		Clos t48 = null;
		Env env2 = pEnv.parent();
		Env env3 = env2.parent();
		// env0 is a fresh level under pEnv. Every closure below is bound to env0, whose record
		// lvl0 is filled in later in this method.
		Env env0 = new Env(new EnvRecord(FORMAT_25), pEnv);
		EnvRecord lvl0 = env0.level();
		EnvRecord lvl2 = env2.level();
		EnvRecord lvl3 = env3.level();
		// export ids, export hashes and export closures
		Word[] t0 = new Word[9];
		Word[] t1 = new Word[9];
		Word[] t2 = new Word[9];
		// t6 is created first because the defaults call and the fallback lookups in cases 5, 7, 8
		// and 9 all read from it.
		Word t6 = ccall_WxW(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")), domain);
		lvl0.setField(8, "expand", new Clos(env0, C21_expand));
		lvl0.setField(4, "coeffs", new Clos(env0, C23_coeffs));
		lvl0.setField(3, "truncate", new Clos(env0, C31_truncate));
		t20 = new Clos(env0, C32_monicNewtonSeries);
		boolean t57 = false;
		t26 = new Clos(env0, C33_tryExpandFraction);
		boolean t56 = false;
		t30 = new Clos(env0, C35_expandFraction);
		t33 = new Clos(env0, C37_expandFraction);
		boolean t55 = false;
		t38 = new Clos(env0, C39_dot);
		t40 = new Clos(env0, C45_polynomials);
		t48 = new Clos(env0, C46_polynomials);
		// Every hash below combines only these three domain hashes (t54 for RXX, t51 for R, t50
		// for RX) with fixed constants. A change in R, RX or RXX therefore changes all of them.
		t54 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl2.getField(1, "RXX")));
		t51 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl2.getField(0, "R")));
		t50 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl2.getField(2, "RX")));
		// Worked chain: t7 = combine(740244383, combine(32236, combine(t50, 51489085))). t58 holds
		// the inner part, and reassigning it from t85 below leaves its value unchanged.
		int t77 = foamj.Math.hashCombine(t50, 51489085);
		int t85 = foamj.Math.hashCombine(32236, t77);
		int t58 = t85;
		t7 = foamj.Math.hashCombine(740244383, t58);
		t58 = t85;
		int t67 = foamj.Math.hashCombine(857429164, t58);
		// Each ensure on a constructor's environment comes before that constructor is first
		// applied further down: Stream at field 36, Partial at 39, Fraction at 41, and DenseMatrix
		// and Vector in case 5.
		Clos.fromValue(lvl3.getField(2, "Stream")).getEnv().ensure();
		int t52 = foamj.Math.hashCombine(t51, 584459234);
		int t61 = foamj.Math.hashCombine(t51, 83976792);
		t8 = foamj.Math.hashCombine(t52,
				foamj.Math.hashCombine(32236,
				foamj.Math.hashCombine(t51, foamj.Math.hashCombine(33717313, foamj.Math.hashCombine(t61, 51489085)))));
		Clos.fromValue(lvl3.getField(2, "Stream")).getEnv().ensure();
		int t53 = foamj.Math.hashCombine(t51, 851504769);
		t9 = foamj.Math.hashCombine(t54, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t53, 51489085)));
		int t66 = foamj.Math.hashCombine(t54, t58);
		int t59 = foamj.Math.hashCombine(t51, 51489085);
		int t60 = foamj.Math.hashCombine(32236, t59);
		t10 = foamj.Math.hashCombine(t66, t60);
		t11 = foamj.Math.hashCombine(740244383, t60);
		int t62 = foamj.Math.hashCombine(t51, t77);
		t12 = foamj.Math.hashCombine(t51, foamj.Math.hashCombine(t50, foamj.Math.hashCombine(32236, t62)));
		t13 = foamj.Math.hashCombine(t61, t58);
		int t63 = foamj.Math.hashCombine(t54, 51489085);
		int t64 = foamj.Math.hashCombine(857429164, t63);
		int t65 = foamj.Math.hashCombine(32236, t64);
		t14 = foamj.Math.hashCombine(t51, t65);
		t15 = foamj.Math.hashCombine(t50, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, t62)));
		t16 = foamj.Math.hashCombine(t50, t65);
		t18 = foamj.Math.hashCombine(t50, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, t77)));
		t19 = foamj.Math.hashCombine(t50, t58);
		Clos.fromValue(lvl3.getField(0, "Partial")).getEnv().ensure();
		t21 = foamj.Math.hashCombine(t50, t60);
		int t69 = foamj.Math.hashCombine(t50, t77);
		int t70 = foamj.Math.hashCombine(32236, t69);
		t22 = foamj.Math.hashCombine(t50, t70);
		t23 = foamj.Math.hashCombine(foamj.Math.hashCombine(t50, t67), t58);
		Clos.fromValue(lvl3.getField(0, "Partial")).getEnv().ensure();
		int t68 = foamj.Math.hashCombine(t54, 704555436);
		t24 = foamj.Math.hashCombine(t68, foamj.Math.hashCombine(32236, t63));
		Clos.fromValue(lvl3.getField(0, "Partial")).getEnv().ensure();
		t25 = foamj.Math.hashCombine(t54, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t54, t63)));
		Clos.fromValue(lvl3.getField(0, "Partial")).getEnv().ensure();
		Clos.fromValue(lvl3.getField(0, "Partial")).getEnv().ensure();
		t27 = foamj.Math.hashCombine(foamj.Math.hashCombine(t68, foamj.Math.hashCombine(857429164, t70)), t60);
		Clos.fromValue(lvl3.getField(10, "Fraction")).getEnv().ensure();
		int t71 = foamj.Math.hashCombine(t50, 777777278);
		int t78 = foamj.Math.hashCombine(t71, 51489085);
		int t79 = foamj.Math.hashCombine(32236, t78);
		t29 = foamj.Math.hashCombine(740244383, t79);
		Clos.fromValue(lvl3.getField(10, "Fraction")).getEnv().ensure();
		Clos.fromValue(lvl3.getField(10, "Fraction")).getEnv().ensure();
		t31 = foamj.Math.hashCombine(foamj.Math.hashCombine(t54, foamj.Math.hashCombine(857429164, t79)), t60);
		Clos.fromValue(lvl3.getField(6, "DenseMatrix")).getEnv().ensure();
		int t74 = foamj.Math.hashCombine(t51, 171762407);
		Clos.fromValue(lvl3.getField(5, "Vector")).getEnv().ensure();
		int t72 = foamj.Math.hashCombine(t51, 297027561);
		int t82 = foamj.Math.hashCombine(t74, 51489085);
		int t83 = foamj.Math.hashCombine(32236, t82);
		t35 = foamj.Math.hashCombine(foamj.Math.hashCombine(t72, 83976792), t83);
		Clos.fromValue(lvl3.getField(5, "Vector")).getEnv().ensure();
		Clos.fromValue(lvl3.getField(5, "Vector")).getEnv().ensure();
		int t73 = foamj.Math.hashCombine(t54, 297027561);
		int t80 = foamj.Math.hashCombine(t73, 51489085);
		int t81 = foamj.Math.hashCombine(32236, t80);
		t36 = foamj.Math.hashCombine(foamj.Math.hashCombine(t54, t81),
				foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t72, 51489085)));
		Clos.fromValue(lvl3.getField(5, "Vector")).getEnv().ensure();
		int t75 = foamj.Math.hashCombine(t54, 83976792);
		t37 = foamj.Math.hashCombine(t73, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t75, 51489085)));
		Clos.fromValue(lvl3.getField(5, "Vector")).getEnv().ensure();
		Clos.fromValue(lvl3.getField(6, "DenseMatrix")).getEnv().ensure();
		Clos.fromValue(lvl3.getField(5, "Vector")).getEnv().ensure();
		t39 = foamj.Math.hashCombine(t73, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t74, t80)));
		Clos.fromValue(lvl3.getField(5, "Vector")).getEnv().ensure();
		Clos.fromValue(lvl3.getField(5, "Vector")).getEnv().ensure();
		int t76 = foamj.Math.hashCombine(t50, 297027561);
		Clos.fromValue(lvl3.getField(6, "DenseMatrix")).getEnv().ensure();
		int t84 = foamj.Math.hashCombine(857429164, t80);
		t41 = foamj.Math.hashCombine(t74, foamj.Math.hashCombine(t76, foamj.Math.hashCombine(32236, t84)));
		Clos.fromValue(lvl3.getField(5, "Vector")).getEnv().ensure();
		t42 = foamj.Math.hashCombine(33717313, t81);
		Clos.fromValue(lvl3.getField(6, "DenseMatrix")).getEnv().ensure();
		t43 = foamj.Math.hashCombine(t74, 996501162);
		Clos.fromValue(lvl3.getField(6, "DenseMatrix")).getEnv().ensure();
		Clos.fromValue(lvl3.getField(5, "Vector")).getEnv().ensure();
		Clos.fromValue(lvl3.getField(6, "DenseMatrix")).getEnv().ensure();
		Clos.fromValue(lvl3.getField(6, "DenseMatrix")).getEnv().ensure();
		t44 = foamj.Math.hashCombine(t74, t83);
		Clos.fromValue(lvl3.getField(6, "DenseMatrix")).getEnv().ensure();
		Clos.fromValue(lvl3.getField(6, "DenseMatrix")).getEnv().ensure();
		Clos.fromValue(lvl3.getField(6, "DenseMatrix")).getEnv().ensure();
		Clos.fromValue(lvl3.getField(6, "DenseMatrix")).getEnv().ensure();
		t45 = foamj.Math.hashCombine(t74, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t74, t82)));
		Clos.fromValue(lvl3.getField(5, "Vector")).getEnv().ensure();
		t46 = foamj.Math.hashCombine(t75, t81);
		Clos.fromValue(lvl3.getField(5, "Vector")).getEnv().ensure();
		t47 = foamj.Math.hashCombine(t76,
				foamj.Math.hashCombine(32236, foamj.Math.hashCombine(foamj.Math.hashCombine(t50, 83976792), 51489085)));
		Clos.fromValue(lvl3.getField(5, "Vector")).getEnv().ensure();
		Clos.fromValue(lvl3.getField(5, "Vector")).getEnv().ensure();
		Clos.fromValue(lvl3.getField(6, "DenseMatrix")).getEnv().ensure();
		t49 = foamj.Math.hashCombine(t74,
				foamj.Math.hashCombine(t76, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, t84))));
		// size and nsize are fixed at 9, the count when every test passes: slots 0 and 1 always, 2
		// and 3 after the first test, 4 after the second, 5 after the third, and 6 to 8 after the
		// fourth (2+2+1+1+3 = 9). Slots of branches not taken stay null.
		Record t3 = new Record(FORMAT_7);
		t3.setField(0, "size", Value.U.fromSInt(9));
		t3.setField(1, "nsize", Value.U.fromSInt(9));
		t3.setField(2, "values", (Value) Word.U.fromArray(t0));
		Record t4 = new Record(FORMAT_7);
		t4.setField(0, "size", Value.U.fromSInt(9));
		t4.setField(1, "nsize", Value.U.fromSInt(9));
		t4.setField(2, "values", (Value) Word.U.fromArray(t1));
		Record t5 = new Record(FORMAT_7);
		t5.setField(0, "size", Value.U.fromSInt(9));
		t5.setField(1, "nsize", Value.U.fromSInt(9));
		t5.setField(2, "values", (Value) Word.U.fromArray(t2));
		// t0, t1 and t2 hold no entries yet at this call; their slots are written afterwards.
		ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("domainAddExports!")), domain, t3, t4, t5);
		ccall_WxWWW(Clos.fromValue(Globals.getGlobal("domainAddDefaults!")), domain,
				ccall_WxCCC(Clos.fromValue(Globals.getGlobal("categoryMake")),
				new Clos(env0, C19_UnivariateTaylorSeriesType2Poly), new Clos(env0, C18_defhash0),
				new Clos(env0, C20_addNameFn)), t6);
		// Fields 34, 35 and 37 cache RX, R and RXX for the lookups. Each lookup reads its dom
		// field by index, so that field must be set before the lookup runs.
		lvl0.setField(34, "dom", (Value) Word.U.fromValue(lvl2.getField(2, "RX")));
		lvl0.setField(13, "zero?",
				ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(34, "dom")), 206475020, t7)));
		// degree and trailingDegree share hash t67, shift and shift! share t18, and differentiate,
		// revert! and revert share t19. Only the name id tells them apart.
		lvl0.setField(16, "degree",
				ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(34, "dom")), 567171042, t67)));
		lvl0.setField(35, "dom", (Value) Word.U.fromValue(lvl2.getField(0, "R")));
		// Constants come from lazyGetExport! and are stored without a getter wrapper. Each uses
		// its own domain's hash: t51 for R here, t50 for RX at field 11, t54 for RXX at field 28.
		lvl0.setField(9, "0",
				(Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
				Word.U.fromValue(lvl0.getField(35, "dom")), 200089, t51));
		lvl0.setField(36, "dom",
				(Value) ccall_WxW(Clos.fromValue(lvl3.getField(2, "Stream")), Word.U.fromValue(lvl2.getField(0, "R"))));
		lvl0.setField(33, "stream",
				c58_lazyFnGetter(env3,
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(36, "dom")), 584500226, t8)));
		lvl0.setField(37, "dom", (Value) Word.U.fromValue(lvl2.getField(1, "RXX")));
		lvl0.setField(32, "series",
				ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(37, "dom")), 303596033, t9)));
		lvl0.setField(28, "0",
				(Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
				Word.U.fromValue(lvl0.getField(37, "dom")), 200089, t54));
		t0[0] = Word.U.fromSInt(1078518);
		t1[0] = Word.U.fromSInt(t10);
		t2[0] = Word.U.fromClos(Clos.fromValue(lvl0.getField(8, "expand")));
		// Several names appear at more than one index: zero? at 10, 13 and 40; 0 at 9, 11 and 28;
		// * at 29 and 45; bracket at 44 and 50. Code must address them by index, not by name.
		lvl0.setField(10, "zero?",
				ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(35, "dom")), 206475020, t11)));
		lvl0.setField(26, "Horner",
				ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetNOp2")),
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(34, "dom")), 173382884, t12)));
		lvl0.setField(18, "coefficients",
				c60_lazyFnGetter(env3,
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(34, "dom")), 95493598, t13)));
		lvl0.setField(11, "0",
				(Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
				Word.U.fromValue(lvl0.getField(34, "dom")), 200089, t50));
		lvl0.setField(27, "coefficient",
				ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(37, "dom")), 968626690, t14)));
		lvl0.setField(15, "add!",
				ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")),
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(34, "dom")), 362430958, t15)));
		t0[1] = Word.U.fromSInt(317742766);
		t1[1] = Word.U.fromSInt(t16);
		t2[1] = Word.U.fromClos(Clos.fromValue(lvl0.getField(3, "truncate")));
		lvl0.setField(17, "trailingDegree",
				ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(34, "dom")), 773368676, t67)));
		lvl0.setField(20, "shift",
				ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(34, "dom")), 375083307, t18)));
		lvl0.setField(25, "differentiate",
				ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(34, "dom")), 598907311, t19)));
		lvl0.setField(23, "revert!",
				ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(34, "dom")), 362027416, t19)));
		lvl0.setField(21, "shift!",
				ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(34, "dom")), 218990517, t18)));
		lvl0.setField(22, "revert",
				ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(34, "dom")), 110297614, t19)));
		lvl0.setField(39, "dom",
				(Value) ccall_WxW(Clos.fromValue(lvl3.getField(0, "Partial")),
				Word.U.fromValue(lvl2.getField(1, "RXX"))));
		lvl0.setField(19, "monom",
				(Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
				Word.U.fromValue(lvl0.getField(34, "dom")), 410161459, t50));
		lvl0.setField(14, "coerce",
				ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(34, "dom")), 770345191, t21)));
		lvl0.setField(12, "-",
				ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(34, "dom")), 200086, t22)));
		lvl0.setField(24, "orderquo",
				c60_lazyFnGetter(env3,
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(34, "dom")), 383147705, t23)));
		lvl0.setField(30, "reciprocal",
				ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(37, "dom")), 914590782, t24)));
		lvl0.setField(29, "*",
				ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
				ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
				Word.U.fromValue(lvl0.getField(37, "dom")), 200083, t25)));
		lvl0.setField(38, "failed",
				(Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
				Word.U.fromValue(lvl0.getField(39, "dom")), 533341147, t68));
		Word t17 = Word.U.fromValue(lvl2.getField(0, "R"));
		// conditional exports, depending on what R provides
		int target = -1;
		while (true) {
			switch (target) {
				case -1:
					// Passing this first test makes monicNewtonSeries and tryExpandFraction local
					// (slots 2 and 3). It also sets t57 and t56, which stop cases 9 and 8 from
					// replacing them.
					if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t17, 51482908, 294112837)) {
						target = 0;
						continue;
					}
				case 1:
					lvl0.setField(41, "dom",
							(Value) ccall_WxW(Clos.fromValue(lvl3.getField(10, "Fraction")),
							Word.U.fromValue(lvl2.getField(2, "RX"))));
					lvl0.setField(40, "zero?",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
							ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
							Word.U.fromValue(lvl0.getField(41, "dom")), 206475020, t29)));
					t28 = Word.U.fromValue(lvl2.getField(0, "R"));
					// The second and third tests each install a local expandFraction. If both
					// pass, field 5 ends up holding t33, and slots 4 and 5 carry the same id
					// 804919668 and hash t31.
					if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t28, 51482908, 685991921)) {
						target = 2;
						continue;
					}
				case 3:
					t32 = Word.U.fromValue(lvl2.getField(0, "R"));
					if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t32, 51482908, 829171529)) {
						target = 4;
						continue;
					}
				case 5:
					lvl0.setField(48, "dom",
							(Value) ccall_WxW(Clos.fromValue(lvl3.getField(6, "DenseMatrix")),
							Word.U.fromValue(lvl2.getField(0, "R"))));
					lvl0.setField(46, "columns",
							c60_lazyFnGetter(env3,
							ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
							Word.U.fromValue(lvl0.getField(48, "dom")), 861759968, t35)));
					lvl0.setField(31, "dot",
							c60_lazyFnGetter(env3,
							ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
							Word.U.fromValue(lvl0.getField(37, "dom")), 316832130, t36)));
					lvl0.setField(49, "dom",
							(Value) ccall_WxW(Clos.fromValue(lvl3.getField(5, "Vector")),
							Word.U.fromValue(lvl2.getField(1, "RXX"))));
					lvl0.setField(44, "bracket",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetClosRetWord0")),
							ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
							Word.U.fromValue(lvl0.getField(49, "dom")), 44638651, t37)));
					lvl0.setField(42, "#",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
							ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
							Word.U.fromValue(lvl0.getField(49, "dom")), 200076, t42)));
					lvl0.setField(47, "zero",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
							ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
							Word.U.fromValue(lvl0.getField(48, "dom")), 581887332, t43)));
					lvl0.setField(52, "dom",
							(Value) ccall_WxWW(Clos.fromValue(lvl3.getField(7, "LinearAlgebra")),
							Word.U.fromValue(lvl2.getField(0, "R")),
							ccall_WxW(Clos.fromValue(lvl3.getField(6, "DenseMatrix")),
							Word.U.fromValue(lvl2.getField(0, "R")))));
					lvl0.setField(51, "kernel",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
							ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
							Word.U.fromValue(lvl0.getField(52, "dom")), 317022711, t44)));
					lvl0.setField(45, "*",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
							ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
							Word.U.fromValue(lvl0.getField(48, "dom")), 200083, t45)));
					lvl0.setField(43, "generator",
							c60_lazyFnGetter(env3,
							ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
							Word.U.fromValue(lvl0.getField(49, "dom")), 113320568, t46)));
					lvl0.setField(53, "dom",
							(Value) ccall_WxW(Clos.fromValue(lvl3.getField(5, "Vector")),
							Word.U.fromValue(lvl2.getField(2, "RX"))));
					lvl0.setField(50, "bracket",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetClosRetWord0")),
							ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
							Word.U.fromValue(lvl0.getField(53, "dom")), 44638651, t47)));
					t34 = Word.U.fromValue(lvl2.getField(0, "R"));
					// When the fourth test fails, execution falls through to lookups of
					// polynomials and dot on t6. That is this domain's own dispatch, which also
					// carries the defaults added above. Passing the test makes them local in case
					// 6 instead.
					if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t34, 51482908, 222734156)) {
						target = 6;
						continue;
					}
					lvl0.setField(0, "polynomials",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetNOp2")),
							ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t6, 416909114, t41)));
					lvl0.setField(1, "polynomials",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetNOp2")),
							ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t6, 416909114, t49)));
					lvl0.setField(2, "dot",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
							ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t6, 316832130, t39)));
				// t55 is set by either case 2 or case 4, but t56 and t57 only by case 0. When the
				// first test fails, t56 and t57 stay false and cases 8 and 9 run their lookups.
				case 7:
					if (t55) {
						target = 8;
						continue;
					}
					lvl0.setField(5, "expandFraction",
							c60_lazyFnGetter(env3,
							ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t6, 804919668, t31)));
				case 8:
					if (t56) {
						target = 9;
						continue;
					}
					lvl0.setField(6, "tryExpandFraction",
							c60_lazyFnGetter(env3,
							ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t6, 162702318, t27)));
				case 9:
					if (t57) {
						target = 10;
						continue;
					}
					// Reached only when t57 is false. The break leaves the switch and the method
					// returns domain.
					lvl0.setField(7, "monicNewtonSeries",
							ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
							ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t6, 695954677, t66)));
					break;
				case 0:
					t57 = true;
					lvl0.setField(7, "monicNewtonSeries", t20);
					t0[2] = Word.U.fromSInt(695954677);
					t1[2] = Word.U.fromSInt(t66);
					t2[2] = Word.U.fromClos(Clos.fromValue(lvl0.getField(7, "monicNewtonSeries")));
					t56 = true;
					lvl0.setField(6, "tryExpandFraction", t26);
					t0[3] = Word.U.fromSInt(162702318);
					t1[3] = Word.U.fromSInt(t27);
					t2[3] = Word.U.fromClos(Clos.fromValue(lvl0.getField(6, "tryExpandFraction")));
					target = 1;
					continue;
				case 2:
					t55 = true;
					lvl0.setField(5, "expandFraction", t30);
					t0[4] = Word.U.fromSInt(804919668);
					t1[4] = Word.U.fromSInt(t31);
					t2[4] = Word.U.fromClos(Clos.fromValue(lvl0.getField(5, "expandFraction")));
					target = 3;
					continue;
				case 4:
					t55 = true;
					lvl0.setField(5, "expandFraction", t33);
					t0[5] = Word.U.fromSInt(804919668);
					t1[5] = Word.U.fromSInt(t31);
					t2[5] = Word.U.fromClos(Clos.fromValue(lvl0.getField(5, "expandFraction")));
					target = 5;
					continue;
				case 6:
					// The two polynomials exports share id 416909114 and differ only by hash, t41
					// in slot 7 and t49 in slot 8.
					lvl0.setField(2, "dot", t38);
					t0[6] = Word.U.fromSInt(316832130);
					t1[6] = Word.U.fromSInt(t39);
					t2[6] = Word.U.fromClos(Clos.fromValue(lvl0.getField(2, "dot")));
					lvl0.setField(0, "polynomials", t40);
					t0[7] = Word.U.fromSInt(416909114);
					t1[7] = Word.U.fromSInt(t41);
					t2[7] = Word.U.fromClos(Clos.fromValue(lvl0.getField(0, "polynomials")));
					lvl0.setField(1, "polynomials", t48);
					t0[8] = Word.U.fromSInt(416909114);
					t1[8] = Word.U.fromSInt(t49);
					t2[8] = Word.U.fromClos(Clos.fromValue(lvl0.getField(1, "polynomials")));
					target = 7;
					continue;
				// Reached only from case 9 when t57 is true.
				case 10:
					break;
				// target only ever holds -1 to 10, so this branch is never taken.
				default:
					continue;
			}
			return domain;
		}
	}
}
