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

public class sit_zcrtla implements FoamClass
{
	private static Format FORMAT_5 = new Format(2);
	private static Format FORMAT_7 = new Format(3);
	private static Format FORMAT_10 = new Format(33);
	private static Format FORMAT_11 = new Format(2);
	private static Format FORMAT_12 = new Format(3);
	private static Format FORMAT_13 = new Format(16);
	private static Format FORMAT_17 = new Format(1);
	private Clos sit_zcrtla_init;
	private Clos runtime_init;
	private Clos sit_modpoge_init;
	private Clos sit_primgen_init;
	private Clos sit_gexpcat_init;
	private Clos sal_partial_init;
	private FoamContext ctxt;
	
	public sit_zcrtla(FoamContext ctxt) {
		this.ctxt = ctxt;
		this.sit_zcrtla_init = new Clos(null, C0_sit__zcrtla);
		this.runtime_init = ctxt.createLoadFn("runtime");
		this.sit_modpoge_init = ctxt.createLoadFn("sit_modpoge");
		this.sit_primgen_init = ctxt.createLoadFn("sit_primgen");
		this.sit_gexpcat_init = ctxt.createLoadFn("sit_gexpcat");
		this.sal_partial_init = ctxt.createLoadFn("sal_partial");
	}
	
	public void run() {
		sit_zcrtla_init.getProg().ocall(sit_zcrtla_init.getEnv(), new Value[0]);
	}
	
	private Fn C0_sit__zcrtla = new Fn("C0_sit__zcrtla")
	{
		public Value ocall(Env env, Value... va) {
	c0_sit__zcrtla(env);			return null;
}	};

	private void c0_sit__zcrtla(Env env1) {
 		Clos t0 = null;
		Clos t1 = null;
		Clos t2 = null;
		Clos t3 = null;
		Env env0 = new Env(new EnvRecord(FORMAT_13), env1);
		EnvRecord lvl0 = env0.level();
		ccall_Xx(this.runtime_init);
		Globals.setGlobal("sit_zcrtla", Clos.fromValue(Globals.getGlobal("noOperation")));
		 t0 = new Clos(env0, C22_sit__gexpcat_MINUS_init);
		 t1 = new Clos(env0, C21_sit__primgen_MINUS_init);
		 t2 = new Clos(env0, C20_sit__modpoge_MINUS_init);
		 t3 = new Clos(env0, C23_sal__partial_MINUS_init);
		lvl0.setField(4, "", (Value) null);
		Globals.setGlobal("sit_zcrtla_IntegerCRTLinearAlgebra_009028463", (Value) new Clos(env0, C1_IntegerCRTLinearAlgebra));
		Clos.fromValue(Globals.getGlobal("sit_zcrtla_IntegerCRTLinearAlgebra_009028463")).getProg().setInfo(0, 606522415);
		lvl0.setField(12, "", Value.U.fromBool(false));
		lvl0.setField(13, "", Value.U.fromBool(false));
		lvl0.setField(14, "", Value.U.fromBool(false));
		lvl0.setField(15, "", Value.U.fromBool(false));
		Word[] t4 = new Word[3];
		Word[] t5 = new Word[3];
		t4[0] = Word.U.fromSInt(154823034);
		t5[0] = Word.U.fromArray("hadamard\u0000".toCharArray());
		t4[1] = Word.U.fromSInt(317022711);
		t5[1] = Word.U.fromArray("kernel\u0000".toCharArray());
		t4[2] = Word.U.fromSInt(488629790);
		t5[2] = Word.U.fromArray("determinant\u0000".toCharArray());
		Record t6 = new Record(FORMAT_7);
		t6.setField(0, "size", Value.U.fromSInt(3));
		t6.setField(1, "nsize", Value.U.fromSInt(3));
		t6.setField(2, "values", (Value) Word.U.fromArray(t4));
		Record t7 = new Record(FORMAT_7);
		t7.setField(0, "size", Value.U.fromSInt(3));
		t7.setField(1, "nsize", Value.U.fromSInt(3));
		t7.setField(2, "values", (Value) Word.U.fromArray(t5));
		ccall_XxWW(Clos.fromValue(Globals.getGlobal("rtAddStrings")), Word.U.fromRec(t6), Word.U.fromRec(t7));
		lvl0.setField(2, "MachineInteger", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), t0, 0));
		lvl0.setField(9, "dom", (Value) Word.U.fromValue(lvl0.getField(2, "MachineInteger")));
		lvl0.setField(1, "LazyHalfWordSizePrimes", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), t1, 0));
		lvl0.setField(10, "dom", (Value) Word.U.fromValue(lvl0.getField(1, "LazyHalfWordSizePrimes")));
		lvl0.setField(8, "allPrimes", c18_lazyFnGetter(env0, ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(10, "dom")), 8527962, 468117828)));
		lvl0.setField(3, "ModulopGaussElimination", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), t2, 0));
		lvl0.setField(11, "dom", (Value) Word.U.fromValue(lvl0.getField(3, "ModulopGaussElimination")));
		lvl0.setField(6, "determinant!", (Value) ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(11, "dom")), 50136488, 493783387)));
		lvl0.setField(5, "mod/", (Value) ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(9, "dom")), 699481107, 448181403)));
		lvl0.setField(0, "Partial", (Value) ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), t3, 0)));
		lvl0.setField(7, "kernel!", c14_lazyFnGetter(env0, ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(11, "dom")), 931636353, 1033912703)));
	}

	private Fn C1_IntegerCRTLinearAlgebra = new Fn("C1_IntegerCRTLinearAlgebra")
	{
		public Value ocall(Env env, Value... va) {
		Word ret = c1_IntegerCRTLinearAlgebra(env, Word.U.fromValue(va[0]), Word.U.fromValue(va[1]));			return (Value) ret;
}	};

	private Word c1_IntegerCRTLinearAlgebra(Env env1, Word z, Word m) {
 		boolean t3 = false;
		Word t2 = null;
		Word t4 = null;
		Env env0 = new Env(new EnvRecord(FORMAT_11), env1);
		EnvRecord lvl0 = env0.level();
		EnvRecord lvl1 = env1.level();
		lvl0.setField(0, "Z", (Value) z);
		lvl0.setField(1, "M", (Value) m);
		Word[] t0 = new Word[2];
		Record t1 = new Record(FORMAT_5);
		t1.setField(0, "size", Value.U.fromSInt(2));
		t1.setField(1, "values", Value.U.fromArray(t0));
		int target = -1;
		while (true) {
			switch (target) {
		case -1: if (Word.U.fromValue(lvl1.getField(4, "")) == null) { target = 3; continue; }
		// Look up an already built domain for (Z, M) in the cache.
		case 1: t0[0] = Word.U.fromValue(lvl0.getField(0, "Z")); t0[1] = Word.U.fromValue(lvl0.getField(1, "M"));
		MultiRecord cacheResult = ccall_WWxWW(Clos.fromValue(Globals.getGlobal("rtCacheCheck")), Word.U.fromValue(lvl1.getField(4, "")), Word.U.fromRec(t1));
		t2 = Word.U.fromValue(cacheResult.getField(0, "value")); t4 = Word.U.fromValue(cacheResult.getField(1, "found")); t3 = t4.toBool(); if (t3) { target =  0; continue; }
		t2 = ccall_WxC(Clos.fromValue(Globals.getGlobal("domainMake")), new Clos(env0, C2_addLevel0)); t2 = ccall_WxWWW(Clos.fromValue(Globals.getGlobal("rtCacheAdd")), Word.U.fromValue(lvl1.getField(4, "")), Word.U.fromRec(t1), t2);
		case 0: return t2;
		case 3: lvl1.setField(4, "", (Value) ccall_WxI(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15)); target =  1; continue;
		default: continue; }
		}
	}

	private Fn C2_addLevel0 = new Fn("C2_addLevel0")
	{
		public Value ocall(Env env, Value... va) {
		Clos ret = c2_addLevel0(env, Word.U.fromValue(va[0]));			return ret;
}	};

	private Clos c2_addLevel0(Env env1, Word domain) {
 		Env env0 = new Env(null, env1);
		EnvRecord lvl1 = env1.level();
		ccall_WxWC(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), domain, new Clos(env0, C3_addNameFn));
		ccall_WxWI(Clos.fromValue(Globals.getGlobal("domainAddHash!")), domain, foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(1, "M"))), foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(0, "Z"))), 606522415)));
		return new Clos(env0, C4_addLevel1);
	}

	private Fn C3_addNameFn = new Fn("C3_addNameFn")
	{
		public Value ocall(Env env, Value... va) {
		Word ret = c3_addNameFn(env);			return (Value) ret;
}	};

	private Word c3_addNameFn(Env env1) {
 		Env env2 = env1.parent();
		EnvRecord lvl2 = env2.level();
		Word[] t0 = new Word[3];
		t0[0] = ccall_WxA(Clos.fromValue(Globals.getGlobal("namePartFrString")), "IntegerCRTLinearAlgebra\u0000".toCharArray());
		t0[1] = ccall_WxW(Clos.fromValue(Globals.getGlobal("domainName")), Word.U.fromValue(lvl2.getField(0, "Z")));
		t0[2] = ccall_WxW(Clos.fromValue(Globals.getGlobal("domainName")), Word.U.fromValue(lvl2.getField(1, "M")));
		Record t1 = new Record(FORMAT_5);
		t1.setField(0, "size", Value.U.fromSInt(3));
		t1.setField(1, "values", Value.U.fromArray(t0));
		return ccall_WxBR(Clos.fromValue(Globals.getGlobal("namePartConcat")), false, t1);
	}

	private Fn C4_addLevel1 = new Fn("C4_addLevel1")
	{
		public Value ocall(Env env, Value... va) {
		Word ret = c4_addLevel1(env, Word.U.fromValue(va[0]), Word.U.fromValue(va[1]));			return (Value) ret;
}	};

	private Word c4_addLevel1(Env env1, Word domain, Word hashcode) {
 		int t6 = 0;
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
		int t17 = 0;
		int t18 = 0;
		int t19 = 0;
		int t20 = 0;
		int t21 = 0;
		int t22 = 0;
		int t23 = 0;
		int t24 = 0;
		int t25 = 0;
		Env env2 = env1.parent();
		Env env3 = env2.parent();
		Env env0 = new Env(new EnvRecord(FORMAT_10), env1);
		EnvRecord lvl0 = env0.level();
		EnvRecord lvl2 = env2.level();
		EnvRecord lvl3 = env3.level();
		 Word[] t0 = new Word[5];
		 Word[] t1 = new Word[5];
		 Word[] t2 = new Word[5];
		lvl0.setField(3, "determinant", (Value) new Clos(env0, C5_determinant));
		lvl0.setField(4, "determinant", (Value) new Clos(env0, C6_determinant));
		lvl0.setField(5, "determinant", (Value) new Clos(env0, C7_determinant));
		lvl0.setField(2, "deter", (Value) new Clos(env0, C8_deter));
		lvl0.setField(1, "kernel", (Value) new Clos(env0, C9_kernel));
		lvl0.setField(0, "hadamard", (Value) new Clos(env0, C10_hadamard));
		t25 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl2.getField(1, "M")));
		t24 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl2.getField(0, "Z")));
		// Type hashes used to look up the imported exports.
		t6 = foamj.Math.hashCombine(t24, 711292475);
		int t28 = foamj.Math.hashCombine(t24, 51489085);
		int t31 = foamj.Math.hashCombine(t24, t28);
		int t32 = foamj.Math.hashCombine(32236, t31);
		t7 = foamj.Math.hashCombine(t24, t32);
		Clos.fromValue(lvl3.getField(0, "Partial")).getEnv().ensure();
		int t26 = foamj.Math.hashCombine(t24, 704555436);
		int t27 = foamj.Math.hashCombine(t25, 51489085);
		int t29 = foamj.Math.hashCombine(t24, t27);
		t8 = foamj.Math.hashCombine(t26, foamj.Math.hashCombine(32236, t29));
		Clos.fromValue(lvl3.getField(0, "Partial")).getEnv().ensure();
		int t30 = foamj.Math.hashCombine(32236, t27);
		t9 = foamj.Math.hashCombine(t26, t30);
		int t33 = foamj.Math.hashCombine(32236, t28);
		t10 = foamj.Math.hashCombine(t24, t33);
		Clos.fromValue(lvl3.getField(0, "Partial")).getEnv().ensure();
		t11 = foamj.Math.hashCombine(t26, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t24, t29)));
		t12 = foamj.Math.hashCombine(33717313, t30);
		int t38 = foamj.Math.hashCombine(740244383, t32);
		int t36 = foamj.Math.hashCombine(33717313, t27);
		int t37 = foamj.Math.hashCombine(33717313, t36);
		t13 = foamj.Math.hashCombine(t24, foamj.Math.hashCombine(32236, t37));
		int t34 = foamj.Math.hashCombine(33717313, t28);
		int t35 = foamj.Math.hashCombine(32236, t34);
		t14 = foamj.Math.hashCombine(33717313, t35);
		t15 = foamj.Math.hashCombine(740244383, t33);
		int t39 = foamj.Math.hashCombine(t24, t35);
		t16 = foamj.Math.hashCombine(t39, t35);
		t17 = foamj.Math.hashCombine(t24, 796932504);
		Clos.fromValue(lvl3.getField(0, "Partial")).getEnv().ensure();
		Clos.fromValue(lvl3.getField(0, "Partial")).getEnv().ensure();
		t18 = foamj.Math.hashCombine(t25, 996501162);
		t19 = foamj.Math.hashCombine(t24, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t24, t37)));
		t20 = foamj.Math.hashCombine(t25, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(33717313, foamj.Math.hashCombine(33717313, t37))));
		t21 = foamj.Math.hashCombine(t25, foamj.Math.hashCombine(32236, t36));
		t22 = foamj.Math.hashCombine(t24, t38);
		t23 = foamj.Math.hashCombine(t24, t30);
		Record t3 = new Record(FORMAT_7);
		t3.setField(0, "size", Value.U.fromSInt(5));
		t3.setField(1, "nsize", Value.U.fromSInt(5));
		t3.setField(2, "values", (Value) Word.U.fromArray(t0));
		Record t4 = new Record(FORMAT_7);
		t4.setField(0, "size", Value.U.fromSInt(5));
		t4.setField(1, "nsize", Value.U.fromSInt(5));
		t4.setField(2, "values", (Value) Word.U.fromArray(t1));
		Record t5 = new Record(FORMAT_7);
		t5.setField(0, "size", Value.U.fromSInt(5));
		t5.setField(1, "nsize", Value.U.fromSInt(5));
		t5.setField(2, "values", (Value) Word.U.fromArray(t2));
		ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("domainAddExports!")), domain, t3, t4, t5);
		lvl0.setField(30, "dom", (Value) Word.U.fromValue(lvl2.getField(0, "Z")));
		lvl0.setField(25, "integer", (Value) ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(30, "dom")), 477900237, t6)));
		lvl0.setField(16, "*", (Value) ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(30, "dom")), 200083, t7)));
		t0[0] = Word.U.fromSInt(488629790);
		t1[0] = Word.U.fromSInt(t8);
		t2[0] = Word.U.fromClos(Clos.fromValue(lvl0.getField(3, "determinant")));
		lvl0.setField(15, "1", (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(lvl0.getField(30, "dom")), 200090, t24));
		t0[1] = Word.U.fromSInt(488629790);
		t1[1] = Word.U.fromSInt(t9);
		t2[1] = Word.U.fromClos(Clos.fromValue(lvl0.getField(4, "determinant")));
		lvl0.setField(21, "abs", (Value) ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(30, "dom")), 315051633, t10)));
		lvl0.setField(24, "quo", (Value) ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(30, "dom")), 318204816, t7)));
		lvl0.setField(26, "next", (Value) ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(30, "dom")), 782953315, t10)));
		t0[2] = Word.U.fromSInt(488629790);
		t1[2] = Word.U.fromSInt(t11);
		t2[2] = Word.U.fromClos(Clos.fromValue(lvl0.getField(5, "determinant")));
		lvl0.setField(12, "0", (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(lvl0.getField(30, "dom")), 200089, t24));
		lvl0.setField(31, "dom", (Value) Word.U.fromValue(lvl2.getField(1, "M")));
		lvl0.setField(9, "numberOfRows", (Value) ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(31, "dom")), 485190101, t12)));
		lvl0.setField(18, "<", (Value) ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(30, "dom")), 200101, t38)));
		lvl0.setField(6, "apply", (Value) ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(31, "dom")), 306472243, t13)));
		lvl0.setField(23, "mod", (Value) ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(30, "dom")), 318461307, t14)));
		lvl0.setField(14, "zero?", (Value) ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(30, "dom")), 206475020, t15)));
		lvl0.setField(28, "combine", c16_lazyFnGetter(env3, ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(30, "dom")), 393444028, t16)));
		lvl0.setField(22, "coerce", (Value) ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(30, "dom")), 770345191, t17)));
		lvl0.setField(19, ">=", (Value) ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(30, "dom")), 51492941, t38)));
		lvl0.setField(32, "dom", (Value) ccall_WxW(Clos.fromValue(lvl3.getField(0, "Partial")), Word.U.fromValue(lvl2.getField(0, "Z"))));
		lvl0.setField(29, "failed", (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(lvl0.getField(32, "dom")), 533341147, t26));
		lvl0.setField(8, "numberOfColumns", (Value) ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(31, "dom")), 310860102, t12)));
		lvl0.setField(11, "zero", (Value) ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(31, "dom")), 581887332, t18)));
		lvl0.setField(10, "set!", c11_lazyFnGetter(env3, ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(31, "dom")), 55906833, t19)));
		lvl0.setField(7, "apply", c14_lazyFnGetter(env3, ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(31, "dom")), 306472243, t20)));
		t0[3] = Word.U.fromSInt(317022711);
		t1[3] = Word.U.fromSInt(t21);
		t2[3] = Word.U.fromClos(Clos.fromValue(lvl0.getField(1, "kernel")));
		lvl0.setField(20, "min", (Value) ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(30, "dom")), 318459775, t7)));
		lvl0.setField(27, "nthRoot", (Value) ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetNOp2")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(30, "dom")), 1062346445, t22)));
		t0[4] = Word.U.fromSInt(154823034);
		t1[4] = Word.U.fromSInt(t23);
		t2[4] = Word.U.fromClos(Clos.fromValue(lvl0.getField(0, "hadamard")));
		lvl0.setField(17, "^", (Value) ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(30, "dom")), 200135, t39)));
		lvl0.setField(13, "+", (Value) ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(30, "dom")), 200084, t7)));
		return domain;
	}

	private Fn C5_determinant = new Fn("C5_determinant")
	{
		public Value ocall(Env env, Value... va) {
		Word ret = c5_determinant(env, Word.U.fromValue(va[0]), Word.U.fromValue(va[1]));			return (Value) ret;
}	};

	private Word c5_determinant(Env env1, Word m, Word fd) {
 		EnvRecord lvl1 = env1.level();
		Word t0 = ccall_WxWW(Clos.fromValue(lvl1.getField(16, "*")), ccall_WxW(Clos.fromValue(lvl1.getField(25, "integer")), Word.U.fromArray("2\u0000".toCharArray())), ccall_WxW(Clos.fromValue(lvl1.getField(0, "hadamard")), m));
		return ccall_WxWWW(Clos.fromValue(lvl1.getField(2, "deter")), m, fd, ccall_WxW(Clos.fromValue(lvl1.getField(26, "next")), ccall_WxWW(Clos.fromValue(lvl1.getField(24, "quo")), t0, ccall_WxW(Clos.fromValue(lvl1.getField(21, "abs")), fd))));
	}

	private Fn C6_determinant = new Fn("C6_determinant")
	{
		public Value ocall(Env env, Value... va) {
		Word ret = c6_determinant(env, Word.U.fromValue(va[0]));			return (Value) ret;
}	};

	private Word c6_determinant(Env env1, Word m) {
 		EnvRecord lvl1 = env1.level();
		Word t0 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(lvl1.getField(15, "1")));
		Word t1 = ccall_WxWW(Clos.fromValue(lvl1.getField(16, "*")), ccall_WxW(Clos.fromValue(lvl1.getField(25, "integer")), Word.U.fromArray("2\u0000".toCharArray())), ccall_WxW(Clos.fromValue(lvl1.getField(0, "hadamard")), m));
		return ccall_WxWWW(Clos.fromValue(lvl1.getField(2, "deter")), m, t0, ccall_WxW(Clos.fromValue(lvl1.getField(26, "next")), ccall_WxWW(Clos.fromValue(lvl1.getField(24, "quo")), t1, ccall_WxW(Clos.fromValue(lvl1.getField(21, "abs")), t0))));
	}

	private Fn C7_determinant = new Fn("C7_determinant")
	{
		public Value ocall(Env env, Value... va) {
		Word ret = c7_determinant(env, Word.U.fromValue(va[0]), Word.U.fromValue(va[1]), Word.U.fromValue(va[2]));			return (Value) ret;
}	};

	private Word c7_determinant(Env env1, Word m, Word fd, Word B) {
 		EnvRecord lvl1 = env1.level();
		return ccall_WxWWW(Clos.fromValue(lvl1.getField(2, "deter")), m, fd, ccall_WxW(Clos.fromValue(lvl1.getField(26, "next")), ccall_WxWW(Clos.fromValue(lvl1.getField(24, "quo")), B, ccall_WxW(Clos.fromValue(lvl1.getField(21, "abs")), fd))));
	}

	private Fn C8_deter = new Fn("C8_deter")
	{
		public Value ocall(Env env, Value... va) {
		Word ret = c8_deter(env, Word.U.fromValue(va[0]), Word.U.fromValue(va[1]), Word.U.fromValue(va[2]));			return (Value) ret;
}	};

	// Computes the determinant modulo successive primes and combines the residues until the product of primes reaches B.
	private Word c8_deter(Env env1, Word m, Word fd, Word B) {
 		Record t48 = null;
		boolean t19 = false;
		boolean t21 = false;
		boolean t50 = false;
		Word t0_d = null;
		Word t1_fdmod = null;
		Word t14 = null;
		Word t18 = null;
		Word t27 = null;
		Word t28 = null;
		Word t29 = null;
		Word t30 = null;
		Word t49 = null;
		Clos t9 = null;
		Clos t10 = null;
		Clos t11 = null;
		Clos t12 = null;
		Clos t13 = null;
		Object t16 = null;
		Object t20 = null;
		Env t22 = null;
		int t2_j = 0;
		int t8_p = 0;
		int t15 = 0;
		int t17 = 0;
		int t23 = 0;
		int t24 = 0;
		int t25 = 0;
		int t26 = 0;
		int t31 = 0;
		int t32 = 0;
		int t33 = 0;
		int t34 = 0;
		int t35 = 0;
		int t36 = 0;
		int t37 = 0;
		int t38 = 0;
		int t39 = 0;
		int t40 = 0;
		int t41 = 0;
		int t42 = 0;
		int t43 = 0;
		int t44 = 0;
		int t45 = 0;
		int t46 = 0;
		Env env2 = env1.parent();
		Env env3 = env2.parent();
		Env env4 = env3.parent();
		EnvRecord lvl1 = env1.level();
		EnvRecord lvl4 = env4.level();
		Word t7_N = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(lvl1.getField(15, "1")));
		Word t6_det = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(lvl1.getField(12, "0")));
		boolean t5_firststep = true;
		int t4_n = ccall_WxW(Clos.fromValue(lvl1.getField(9, "numberOfRows")), m).toSInt();
		Object t47 = new Word[t4_n];
		int t3_i = 0;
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
			switch (target) {
		case -1:
		case 0: {
			if (t3_i < t4_n) { target = 24; continue; }
			MultiRecord primes = ccall_CCCCx((Clos) ccall_Wx(Clos.fromValue(lvl4.getField(8, "allPrimes"))));
			t9 = Clos.fromValue(primes.getField(0, "done?"));
			t10 = Clos.fromValue(primes.getField(1, "step!"));
			t11 = Clos.fromValue(primes.getField(2, "value"));
			t12 = Clos.fromValue(primes.getField(3, "bound"));
			ccall_Xx(t10);
			if (ccall_Wx(t9).toBool()) { target = 1; continue; }
			t8_p = ccall_Wx(t11).toSInt();
			if (ccall_WxWW(Clos.fromValue(lvl1.getField(18, "<")), t7_N, B).toBool()) { target = 28; continue; }
			break l2;
		}
		case 1: break l2;
		case 2:
			t1_fdmod = ccall_WxWW(Clos.fromValue(lvl1.getField(23, "mod")), fd, Word.U.fromSInt(t8_p));
			t19 = ccall_WxW(Clos.fromValue(lvl1.getField(14, "zero?")), fd).toBool();
			if (t19) { target = 5; continue; }
			Clos.fromValue(lvl4.getField(5, "mod/")).getEnv().ensure();
			t22 = Clos.fromValue(lvl4.getField(5, "mod/")).getEnv();
			t23 = ccall_WxWWW(Clos.fromValue(lvl4.getField(6, "determinant!")), Word.U.fromArray(t47), Word.U.fromSInt(t4_n), Word.U.fromSInt(t8_p)).toSInt();
			t22.ensure();
			t46 = ccall_WxWW(Clos.fromValue(t22.level().getField(3, "modInverse")), t1_fdmod, Word.U.fromSInt(t8_p)).toSInt();
			if (t23 == 1) { target = 10; continue; }
			break l11;
		case 3: break;
		case 4:
			if (t4_n < ++t3_i) { target = 2; continue; }
			target = 25; continue;
		case 5: break l3;
		case 6: break l4;
		case 7:
			t6_det = ccall_WxW(Clos.fromValue(lvl1.getField(22, "coerce")), t0_d);
			target = 5; continue;
		case 8:
			t48 = new Record(FORMAT_17);
			t48.setField(0, "val", (Value) t6_det);
			t14 = Word.U.fromRec(t48);
			target = 9; continue;
		case 9: return t14;
		case 10:
			t24 = t46;
			target = 11; continue;
		case 11: break l5;
		case 12:
			t25 = t23;
			target = 13; continue;
		case 13: break l6;
		case 14: break l7;
		case 15:
			t26 = ccall_WxWW(Clos.fromValue(t22.level().getField(59, "mod")), Word.U.fromSInt(t23 * t46), Word.U.fromSInt(t8_p)).toSInt();
			target = 14; continue;
		case 16:
			t32 = 1 >> -t33;
			target = 17; continue;
		case 17: break l9;
		case 18:
			t37 = 1 >> -t38;
			target = 19; continue;
		case 19: break l10;
		case 20:
			t42 = 1 >> -t43;
			target = 21; continue;
		case 22:
			t41 = Word.U.fromValue(t22.level().getField(58, "bytes")).toSInt();
			t43 = t41 << 2;
			if (t43 < 0) { target = 20; continue; }
			t42 = 1 << t43;
		case 21:
			t45 = t42 - 1;
			t44 = t45 >> 1;
			if (t46 < t44) { target = 15; continue; }
			target = 23; continue;
		case 23: break l8;
		case 24:
			t20 = new Word[t4_n];
			((Word[]) t47)[t3_i] = Word.U.fromArray(t20);
			t3_i++;
			target = 0; continue;
		case 28:
			t3_i = 1;
			t50 = t4_n < 1;
			if (t50) { target = 27; continue; }
		case 25:
			t2_j = 1;
			break;
		case 26: break l11;
		case 27:
			t1_fdmod = ccall_WxWW(Clos.fromValue(lvl1.getField(23, "mod")), fd, Word.U.fromSInt(t8_p));
			t19 = ccall_WxW(Clos.fromValue(lvl1.getField(14, "zero?")), fd).toBool();
			if (t19) { target = 5; continue; }
			Clos.fromValue(lvl4.getField(5, "mod/")).getEnv().ensure();
			t22 = Clos.fromValue(lvl4.getField(5, "mod/")).getEnv();
			t23 = ccall_WxWWW(Clos.fromValue(lvl4.getField(6, "determinant!")), Word.U.fromArray(t47), Word.U.fromSInt(t4_n), Word.U.fromSInt(t8_p)).toSInt();
			t22.ensure();
			t46 = ccall_WxWW(Clos.fromValue(t22.level().getField(3, "modInverse")), t1_fdmod, Word.U.fromSInt(t8_p)).toSInt();
			if (t23 == 1) { target = 10; continue; }
			target = 26; continue;
		case 29:
			t1_fdmod = ccall_WxWW(Clos.fromValue(lvl1.getField(23, "mod")), fd, Word.U.fromSInt(t8_p));
			t19 = ccall_WxW(Clos.fromValue(lvl1.getField(14, "zero?")), fd).toBool();
			if (t19) { target = 5; continue; }
			Clos.fromValue(lvl4.getField(5, "mod/")).getEnv().ensure();
			t22 = Clos.fromValue(lvl4.getField(5, "mod/")).getEnv();
			t23 = ccall_WxWWW(Clos.fromValue(lvl4.getField(6, "determinant!")), Word.U.fromArray(t47), Word.U.fromSInt(t4_n), Word.U.fromSInt(t8_p)).toSInt();
			t22.ensure();
			t46 = ccall_WxWW(Clos.fromValue(t22.level().getField(3, "modInverse")), t1_fdmod, Word.U.fromSInt(t8_p)).toSInt();
			if (t23 == 1) { target = 10; continue; }
			target = 26; continue;
		case 30:
			t3_i = 1;
			if (t50) { target = 29; continue; }
			target = 25; continue;
		default: continue;
			}
			// Store m(i, j) mod p into the working matrix.
			if (t4_n < t2_j) { target = 4; continue; }
			t15 = t3_i - 1;
			t16 = Word.U.toArray(((Word[]) t47)[t15]);
			t17 = t2_j - 1;
			t18 = ccall_WxWW(Clos.fromValue(lvl1.getField(23, "mod")), ccall_WxWWW(Clos.fromValue(lvl1.getField(6, "apply")), m, Word.U.fromSInt(t3_i), Word.U.fromSInt(t2_j)), Word.U.fromSInt(t8_p));
			((Word[]) t16)[t17] = t18;
			t2_j++;
			target = 3; continue;
			}
			if (t46 == 1) { target = 12; continue; }
			t36 = Word.U.fromValue(t22.level().getField(58, "bytes")).toSInt();
			t38 = t36 << 2;
			if (t38 < 0) { target = 18; continue; }
			t37 = 1 << t38;
			}
			t40 = t37 - 1;
			t39 = t40 >> 1;
			if (t8_p < t39) { target = 15; continue; }
			t31 = Word.U.fromValue(t22.level().getField(58, "bytes")).toSInt();
			t33 = t31 << 2;
			if (t33 < 0) { target = 16; continue; }
			t32 = 1 << t33;
			}
			t35 = t32 - 1;
			t34 = t35 >> 1;
			if (t23 < t34) { target = 22; continue; }
			}
			// Double-width product and division when the product may overflow a word.
			MultiRecord product = foamj.Math.wordTimesDouble(Word.U.fromSInt(t23), Word.U.fromSInt(t46));
			t27 = Word.U.fromValue(product.getField(0, ""));
			t28 = Word.U.fromValue(product.getField(1, ""));
			MultiRecord quotient = foamj.Math.wordDivideDouble(t27, t28, Word.U.fromSInt(t8_p));
			t29 = Word.U.fromValue(quotient.getField(0, ""));
			t30 = Word.U.fromValue(quotient.getField(1, ""));
			t49 = Word.U.fromValue(quotient.getField(2, ""));
			t26 = t49.toSInt();
			}
			t25 = t26;
			}
			t24 = t25;
			}
			// Map the residue into the symmetric range around zero.
			t0_d = Word.U.fromSInt(t24);
			t21 = t24 <= t8_p / 2;
			if (t21) { target = 6; continue; }
			t0_d = Word.U.fromSInt(t24 - t8_p);
			}
			if (t5_firststep) { target = 7; continue; }
			t13 = (Clos) ccall_WxWW(Clos.fromValue(lvl1.getField(28, "combine")), t7_N, Word.U.fromSInt(t8_p));
			t6_det = ccall_WxWW(t13, t6_det, t0_d);
			}
			t5_firststep = false;
			t7_N = ccall_WxWW(Clos.fromValue(lvl1.getField(16, "*")), ccall_WxW(Clos.fromValue(lvl1.getField(22, "coerce")), Word.U.fromSInt(t8_p)), t7_N);
			ccall_Xx(t10);
			if (ccall_Wx(t9).toBool()) { target = 1; continue; }
			t8_p = ccall_Wx(t11).toSInt();
			if (ccall_WxWW(Clos.fromValue(lvl1.getField(18, "<")), t7_N, B).toBool()) { target = 30; continue; }
			target = 1; continue;
			}
			if (!ccall_WxWW(Clos.fromValue(lvl1.getField(19, ">=")), t7_N, B).toBool()) {
				t14 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(lvl1.getField(29, "failed")));
				return t14;
			}
			target = 8;
		}
	}

	private Fn C9_kernel = new Fn("C9_kernel")
	{
		public Value ocall(Env env, Value... va) {
		Word ret = c9_kernel(env, Word.U.fromValue(va[0]), Word.U.fromValue(va[1]));			return (Value) ret;
}	};

	private Word c9_kernel(Env env1, Word mat, Word r) {
 		boolean t28 = false;
		Word t8_p = null;
		Word t19 = null;
		Clos t9 = null;
		Clos t10 = null;
		Clos t11 = null;
		Clos t12 = null;
		Clos t13 = null;
		Object t14 = null;
		Object t15 = null;
		Object t17 = null;
		Object t20 = null;
		Object t21 = null;
		int t0_dim = 0;
		int t1_j = 0;
		int t16 = 0;
		int t18 = 0;
		int t25 = 0;
		int t26 = 0;
		int t27 = 0;
		Env env2 = env1.parent();
		Env env3 = env2.parent();
		Env env4 = env3.parent();
		EnvRecord lvl1 = env1.level();
		EnvRecord lvl4 = env4.level();
		Word t7_N = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(lvl1.getField(15, "1")));
		int t6_nr = ccall_WxW(Clos.fromValue(lvl1.getField(9, "numberOfRows")), mat).toSInt();
		int t5_nc = ccall_WxW(Clos.fromValue(lvl1.getField(8, "numberOfColumns")), mat).toSInt();
		boolean t4_firststep = true;
		Object t22 = new Word[t6_nr];
		Object t23 = new Word[t5_nc];
		int t24 = t5_nc - r.toSInt();
		Word t3_ker = ccall_WxWW(Clos.fromValue(lvl1.getField(11, "zero")), Word.U.fromSInt(t5_nc), Word.U.fromSInt(t24));
		int t2_i = 0;
		int target = -1;
		while (true) {
			switch (target) {
		case -1:
		case 0:
			if (t2_i < t6_nr) { target = 12; continue; }
			t2_i = 0;
		case 1: {
			if (t2_i < t5_nc) { target = 13; continue; }
			MultiRecord primes = ccall_CCCCx((Clos) ccall_Wx(Clos.fromValue(lvl4.getField(8, "allPrimes"))));
			t9 = Clos.fromValue(primes.getField(0, "done?"));
			t10 = Clos.fromValue(primes.getField(1, "step!"));
			t11 = Clos.fromValue(primes.getField(2, "value"));
			t12 = Clos.fromValue(primes.getField(3, "bound"));
			ccall_Xx(t10);
			if (ccall_Wx(t9).toBool()) { target = 2; continue; }
			t8_p = ccall_Wx(t11);
			t2_i = 1;
			t28 = t6_nr < 1;
			if (t28) { target = 20; continue; }
		}
		case 14:
			t1_j = 1;
			break;
		case 2:
			return ccall_WxWWWWW(Clos.fromValue(lvl1.getField(7, "apply")), t3_ker, Word.U.fromSInt(1), Word.U.fromSInt(1), Word.U.fromSInt(t5_nc), Word.U.fromSInt(t0_dim));
		case 3:
			t0_dim = ccall_WxWWWWW(Clos.fromValue(lvl4.getField(7, "kernel!")), Word.U.fromArray(t22), Word.U.fromSInt(t6_nr), Word.U.fromSInt(t5_nc), t8_p, Word.U.fromArray(t23)).toSInt();
			if (t4_firststep) { target = 6; continue; }
		case 15:
			t2_i = 0;
		case 8:
			if (t2_i < t5_nc) { target = 16; continue; }
		case 7:
			t7_N = ccall_WxWW(Clos.fromValue(lvl1.getField(16, "*")), t7_N, ccall_WxW(Clos.fromValue(lvl1.getField(22, "coerce")), t8_p));
			ccall_Xx(t10);
			if (ccall_Wx(t9).toBool()) { target = 2; continue; }
			t8_p = ccall_Wx(t11);
			t2_i = 1;
			if (t28) { target = 21; continue; }
			target = 14; continue;
		case 4: break;
		case 5:
			if (t6_nr < ++t2_i) { target = 3; continue; }
			target = 14; continue;
		case 6:
			t2_i = 0;
		case 10:
			if (t2_i < t5_nc) { target = 18; continue; }
			t4_firststep = false;
			target = 7; continue;
		case 16:
			t1_j = 0;
		case 9:
			if (t1_j < t0_dim) { target = 17; continue; }
			t2_i++;
			target = 8; continue;
		case 18:
			t1_j = 0;
		case 11:
			if (t1_j < t0_dim) { target = 19; continue; }
			t2_i++;
			target = 10; continue;
		case 12:
			t21 = new Word[t5_nc];
			((Word[]) t22)[t2_i] = Word.U.fromArray(t21);
			t2_i++;
			target = 0; continue;
		case 13:
			t20 = new Word[t24];
			((Word[]) t23)[t2_i] = Word.U.fromArray(t20);
			t2_i++;
			target = 1; continue;
		case 17: {
			// Combine the new residue with the kernel entry found so far.
			t13 = (Clos) ccall_WxWW(Clos.fromValue(lvl1.getField(28, "combine")), t7_N, t8_p);
			t15 = Word.U.toArray(((Word[]) t23)[t2_i]);
			t25 = t2_i + 1;
			t26 = t1_j + 1;
			ccall_WxWWWW(Clos.fromValue(lvl1.getField(10, "set!")), t3_ker, Word.U.fromSInt(t25), Word.U.fromSInt(t26), ccall_WxWW(t13, ccall_WxWWW(Clos.fromValue(lvl1.getField(6, "apply")), t3_ker, Word.U.fromSInt(t25), Word.U.fromSInt(t26)), ((Word[]) t15)[t1_j]));
			t1_j = t26;
			target = 9; continue;
		}
		case 19: {
			t14 = Word.U.toArray(((Word[]) t23)[t2_i]);
			t27 = t1_j + 1;
			ccall_WxWWWW(Clos.fromValue(lvl1.getField(10, "set!")), t3_ker, Word.U.fromSInt(t2_i + 1), Word.U.fromSInt(t27), ccall_WxW(Clos.fromValue(lvl1.getField(22, "coerce")), ((Word[]) t14)[t1_j]));
			t1_j = t27;
			target = 11; continue;
		}
		case 20:
			t0_dim = ccall_WxWWWWW(Clos.fromValue(lvl4.getField(7, "kernel!")), Word.U.fromArray(t22), Word.U.fromSInt(t6_nr), Word.U.fromSInt(t5_nc), t8_p, Word.U.fromArray(t23)).toSInt();
			target = 6; continue;
		case 21:
			t0_dim = ccall_WxWWWWW(Clos.fromValue(lvl4.getField(7, "kernel!")), Word.U.fromArray(t22), Word.U.fromSInt(t6_nr), Word.U.fromSInt(t5_nc), t8_p, Word.U.fromArray(t23)).toSInt();
			target = 15; continue;
		default: continue;
			}
			// Store mat(i, j) mod p into the working matrix.
			if (t5_nc < t1_j) { target = 5; continue; }
			t16 = t2_i - 1;
			t17 = Word.U.toArray(((Word[]) t22)[t16]);
			t18 = t1_j - 1;
			t19 = ccall_WxWW(Clos.fromValue(lvl1.getField(23, "mod")), ccall_WxWWW(Clos.fromValue(lvl1.getField(6, "apply")), mat, Word.U.fromSInt(t2_i), Word.U.fromSInt(t1_j)), t8_p);
			((Word[]) t17)[t18] = t19;
			t1_j++;
			target = 4;
		}
	}

	private Fn C10_hadamard = new Fn("C10_hadamard")
	{
		public Value ocall(Env env, Value... va) {
		Word ret = c10_hadamard(env, Word.U.fromValue(va[0]));			return (Value) ret;
}	};

	// Bound from the smaller of the products of row and column square norms.
	private Word c10_hadamard(Env env1, Word m) {
 		Word t1_cn = null;
		Word t2_rn = null;
		Word t4 = null;
		Word t5 = null;
		Word t7 = null;
		Word t9 = null;
		Word t13 = null;
		Word t14 = null;
		int t0_i = 0;
		int t6 = 0;
		int t8 = 0;
		int t12 = 0;
		EnvRecord lvl1 = env1.level();
		int t3_n = ccall_WxW(Clos.fromValue(lvl1.getField(9, "numberOfRows")), m).toSInt();
		Word t11 = ccall_WxWW(Clos.fromValue(lvl1.getField(17, "^")), ccall_WxWWW(Clos.fromValue(lvl1.getField(6, "apply")), m, Word.U.fromSInt(1), Word.U.fromSInt(1)), Word.U.fromSInt(2));
		int t10 = 2;
		int target = -1;
		while (true) {
			switch (target) {
		case -1:
		case 8:
			if (t3_n < t10) { target = 9; continue; }
			t11 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "+")), t11, ccall_WxWW(Clos.fromValue(lvl1.getField(17, "^")), ccall_WxWWW(Clos.fromValue(lvl1.getField(6, "apply")), m, Word.U.fromSInt(1), Word.U.fromSInt(t10)), Word.U.fromSInt(2)));
			t10++;
			target = 8; continue;
		case 11:
			t1_cn = t13;
			t0_i = 2;
		case 0:
			if (t3_n < t0_i) { target = 1; continue; }
			t9 = ccall_WxWW(Clos.fromValue(lvl1.getField(17, "^")), ccall_WxWWW(Clos.fromValue(lvl1.getField(6, "apply")), m, Word.U.fromSInt(t0_i), Word.U.fromSInt(1)), Word.U.fromSInt(2));
			t8 = 2;
			break;
		case 1: {
			MultiRecord root = ccall_WWxWW(Clos.fromValue(lvl1.getField(27, "nthRoot")), ccall_WxWW(Clos.fromValue(lvl1.getField(20, "min")), t2_rn, t1_cn), ccall_WxW(Clos.fromValue(lvl1.getField(25, "integer")), Word.U.fromArray("2\u0000".toCharArray())));
			t14 = Word.U.fromValue(root.getField(0, ""));
			t4 = Word.U.fromValue(root.getField(1, ""));
			if (t14.toBool()) { target = 2; continue; }
			t5 = ccall_WxW(Clos.fromValue(lvl1.getField(26, "next")), t4);
		}
		case 3:
			return t5;
		case 2:
			t5 = t4;
			target = 3; continue;
		case 7:
			t2_rn = ccall_WxWW(Clos.fromValue(lvl1.getField(16, "*")), t2_rn, t9);
			t7 = ccall_WxWW(Clos.fromValue(lvl1.getField(17, "^")), ccall_WxWWW(Clos.fromValue(lvl1.getField(6, "apply")), m, Word.U.fromSInt(1), Word.U.fromSInt(t0_i)), Word.U.fromSInt(2));
			t6 = 2;
		case 4:
			if (t3_n < t6) { target = 5; continue; }
			t7 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "+")), t7, ccall_WxWW(Clos.fromValue(lvl1.getField(17, "^")), ccall_WxWWW(Clos.fromValue(lvl1.getField(6, "apply")), m, Word.U.fromSInt(t6), Word.U.fromSInt(t0_i)), Word.U.fromSInt(2)));
			t6++;
			target = 4; continue;
		case 5:
			t1_cn = ccall_WxWW(Clos.fromValue(lvl1.getField(16, "*")), t1_cn, t7);
			t0_i++;
			target = 0; continue;
		case 6: break;
		case 9:
			t2_rn = t11;
			t13 = ccall_WxWW(Clos.fromValue(lvl1.getField(17, "^")), ccall_WxWWW(Clos.fromValue(lvl1.getField(6, "apply")), m, Word.U.fromSInt(1), Word.U.fromSInt(1)), Word.U.fromSInt(2));
			t12 = 2;
		case 10:
			if (t3_n < t12) { target = 11; continue; }
			t13 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "+")), t13, ccall_WxWW(Clos.fromValue(lvl1.getField(17, "^")), ccall_WxWWW(Clos.fromValue(lvl1.getField(6, "apply")), m, Word.U.fromSInt(t12), Word.U.fromSInt(1)), Word.U.fromSInt(2)));
			t12++;
			target = 10; continue;
		default: continue;
			}
			if (t3_n < t8) { target = 7; continue; }
			t9 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "+")), t9, ccall_WxWW(Clos.fromValue(lvl1.getField(17, "^")), ccall_WxWWW(Clos.fromValue(lvl1.getField(6, "apply")), m, Word.U.fromSInt(t0_i), Word.U.fromSInt(t8)), Word.U.fromSInt(2)));
			t8++;
			target = 6;
		}
	}

	private Fn C11_lazyFnGetter = new Fn("C11_lazyFnGetter")
	{
		public Value ocall(Env env, Value... va) {
		Clos ret = c11_lazyFnGetter(env, Word.U.fromValue(va[0]));			return ret;
}	};

	// Returns a closure that resolves the real function on its first call.
	private Clos c11_lazyFnGetter(Env env1, Word init) {
 		Env env0 = new Env(new EnvRecord(FORMAT_12), env1);
		EnvRecord lvl0 = env0.level();
		lvl0.setField(0, "getter", (Value) (Clos)init);
		lvl0.setField(1, "flag", Value.U.fromBool(false));
		lvl0.setField(2, "self", (Value) new Clos(env0, C12_lazyGetter));
		env0.setInfo(Word.U.fromClos(new Clos(env0, C13_lazyGetter2)));
		return Clos.fromValue(lvl0.getField(2, "self"));
	}

	private Fn C12_lazyGetter = new Fn("C12_lazyGetter")
	{
		public Value ocall(Env env, Value... va) {
		Word ret = c12_lazyGetter(env, Word.U.fromValue(va[0]), Word.U.fromValue(va[1]), Word.U.fromValue(va[2]), Word.U.fromValue(va[3]));			return (Value) ret;
}	};

	private Word c12_lazyGetter(Env env1, Word a, Word b, Word c, Word d) {
 		Clos t0 = null;
		EnvRecord lvl1 = env1.level();
		int target = -1;
		while (true) {
			switch (target) {
		case -1: if (lvl1.getField(1, "flag").toBool()) { target =  0; continue; }
		// Replace self with the resolved closure.
		t0 = (Clos) ccall_Wx(Clos.fromValue(lvl1.getField(0, "getter")));
		Clos.fromValue(lvl1.getField(2, "self")).setEnv(t0.getEnv());
		Clos.fromValue(lvl1.getField(2, "self")).setProg(t0.getProg());
		lvl1.setField(1, "flag", Value.U.fromBool(true));
		case 0: return ccall_WxWWWW(Clos.fromValue(lvl1.getField(2, "self")), a, b, c, d);
		default: continue; }
		}
	}

	private Fn C13_lazyGetter2 = new Fn("C13_lazyGetter2")
	{
		public Value ocall(Env env, Value... va) {
	c13_lazyGetter2(env);			return null;
}	};

	private void c13_lazyGetter2(Env env1) {
 		Clos t0 = null;
		EnvRecord lvl1 = env1.level();
		int target = -1;
		while (true) {
			switch (target) {
		case -1: if (lvl1.getField(1, "flag").toBool()) { target =  0; continue; }
		t0 = (Clos) ccall_Wx(Clos.fromValue(lvl1.getField(0, "getter")));
		lvl1.setField(1, "flag", Value.U.fromBool(true));
		Clos.fromValue(lvl1.getField(2, "self")).setEnv(t0.getEnv());
		Clos.fromValue(lvl1.getField(2, "self")).setProg(t0.getProg());
		env1.setInfo(null);
		case 0: return;
		default: continue; }
		}
	}

	private Fn C14_lazyFnGetter = new Fn("C14_lazyFnGetter")
	{
		public Value ocall(Env env, Value... va) {
		Clos ret = c14_lazyFnGetter(env, Word.U.fromValue(va[0]));			return ret;
}	};

	private Clos c14_lazyFnGetter(Env env1, Word init) {
 		Env env0 = new Env(new EnvRecord(FORMAT_12), env1);
		EnvRecord lvl0 = env0.level();
		lvl0.setField(0, "getter", (Value) (Clos)init);
		lvl0.setField(1, "flag", Value.U.fromBool(false));
		lvl0.setField(2, "self", (Value) new Clos(env0, C15_lazyGetter));
		env0.setInfo(Word.U.fromClos(new Clos(env0, C13_lazyGetter2)));
		return Clos.fromValue(lvl0.getField(2, "self"));
	}

	private Fn C15_lazyGetter = new Fn("C15_lazyGetter")
	{
		public Value ocall(Env env, Value... va) {
		Word ret = c15_lazyGetter(env, Word.U.fromValue(va[0]), Word.U.fromValue(va[1]), Word.U.fromValue(va[2]), Word.U.fromValue(va[3]), Word.U.fromValue(va[4]));			return (Value) ret;
}	};

	private Word c15_lazyGetter(Env env1, Word a, Word b, Word c, Word d, Word e) {
 		Clos t0 = null;
		EnvRecord lvl1 = env1.level();
		int target = -1;
		while (true) {
			switch (target) {
		case -1: if (lvl1.getField(1, "flag").toBool()) { target =  0; continue; }
		t0 = (Clos) ccall_Wx(Clos.fromValue(lvl1.getField(0, "getter")));
		Clos.fromValue(lvl1.getField(2, "self")).setEnv(t0.getEnv());
		Clos.fromValue(lvl1.getField(2, "self")).setProg(t0.getProg());
		lvl1.setField(1, "flag", Value.U.fromBool(true));
		case 0: return ccall_WxWWWWW(Clos.fromValue(lvl1.getField(2, "self")), a, b, c, d, e);
		default: continue; }
		}
	}

	private Fn C16_lazyFnGetter = new Fn("C16_lazyFnGetter")
	{
		public Value ocall(Env env, Value... va) {
		Clos ret = c16_lazyFnGetter(env, Word.U.fromValue(va[0]));			return ret;
}	};

	private Clos c16_lazyFnGetter(Env env1, Word init) {
 		Env env0 = new Env(new EnvRecord(FORMAT_12), env1);
		EnvRecord lvl0 = env0.level();
		lvl0.setField(0, "getter", (Value) (Clos)init);
		lvl0.setField(1, "flag", Value.U.fromBool(false));
		lvl0.setField(2, "self", (Value) new Clos(env0, C17_lazyGetter));
		env0.setInfo(Word.U.fromClos(new Clos(env0, C13_lazyGetter2)));
		return Clos.fromValue(lvl0.getField(2, "self"));
	}

	private Fn C17_lazyGetter = new Fn("C17_lazyGetter")
	{
		public Value ocall(Env env, Value... va) {
		Clos ret = c17_lazyGetter(env, Word.U.fromValue(va[0]), Word.U.fromValue(va[1]));			return ret;
}	};

	private Clos c17_lazyGetter(Env env1, Word a, Word b) {
 		Clos t0 = null;
		EnvRecord lvl1 = env1.level();
		int target = -1;
		while (true) {
			switch (target) {
		case -1: if (lvl1.getField(1, "flag").toBool()) { target =  0; continue; }
		t0 = (Clos) ccall_Wx(Clos.fromValue(lvl1.getField(0, "getter")));
		Clos.fromValue(lvl1.getField(2, "self")).setEnv(t0.getEnv());
		Clos.fromValue(lvl1.getField(2, "self")).setProg(t0.getProg());
		lvl1.setField(1, "flag", Value.U.fromBool(true));
		case 0: return ccall_CxWW(Clos.fromValue(lvl1.getField(2, "self")), a, b);
		default: continue; }
		}
	}

	private Fn C18_lazyFnGetter = new Fn("C18_lazyFnGetter")
	{
		public Value ocall(Env env, Value... va) {
		Clos ret = c18_lazyFnGetter(env, Word.U.fromValue(va[0]));			return ret;
}	};

	private Clos c18_lazyFnGetter(Env env1, Word init) {
 		Env env0 = new Env(new EnvRecord(FORMAT_12), env1);
		EnvRecord lvl0 = env0.level();
		lvl0.setField(0, "getter", (Value) (Clos)init);
		lvl0.setField(1, "flag", Value.U.fromBool(false));
		lvl0.setField(2, "self", (Value) new Clos(env0, C19_lazyGetter));
		env0.setInfo(Word.U.fromClos(new Clos(env0, C13_lazyGetter2)));
		return Clos.fromValue(lvl0.getField(2, "self"));
	}

	private Fn C19_lazyGetter = new Fn("C19_lazyGetter")
	{
		public Value ocall(Env env, Value... va) {
		Clos ret = c19_lazyGetter(env);			return ret;
}	};

	private Clos c19_lazyGetter(Env env1) {
 		Clos t0 = null;
		EnvRecord lvl1 = env1.level();
		int target = -1;
		while (true) {
			switch (target) {
		case -1: if (lvl1.getField(1, "flag").toBool()) { target =  0; continue; }
		t0 = (Clos) ccall_Wx(Clos.fromValue(lvl1.getField(0, "getter")));
		Clos.fromValue(lvl1.getField(2, "self")).setEnv(t0.getEnv());
		Clos.fromValue(lvl1.getField(2, "self")).setProg(t0.getProg());
		lvl1.setField(1, "flag", Value.U.fromBool(true));
		case 0: return ccall_Cx(Clos.fromValue(lvl1.getField(2, "self")));
		default: continue; }
		}
	}

	private Fn C20_sit__modpoge_MINUS_init = new Fn("C20_sit__modpoge_MINUS_init")
	{
		public Value ocall(Env env, Value... va) {
		Word ret = c20_sit__modpoge_MINUS_init(env, va[0].toSInt());			return (Value) ret;
}	};

	private Word c20_sit__modpoge_MINUS_init(Env env1, int idx) {
 		EnvRecord lvl1 = env1.level();
		int target = -1;
		while (true) {
			switch (target) {
		case -1: if (lvl1.getField(12, "").toBool()) { target =  0; continue; }
		lvl1.setField(12, "", Value.U.fromBool(true));
		ccall_Xx(this.sit_modpoge_init);
		case 0: return Word.U.fromValue(Globals.getGlobal("sit_modpoge_ModulopGaussElimination_052249403"));
		default: continue; }
		}
	}

	private Fn C21_sit__primgen_MINUS_init = new Fn("C21_sit__primgen_MINUS_init")
	{
		public Value ocall(Env env, Value... va) {
		Word ret = c21_sit__primgen_MINUS_init(env, va[0].toSInt());			return (Value) ret;
}	};

	private Word c21_sit__primgen_MINUS_init(Env env1, int idx) {
 		EnvRecord lvl1 = env1.level();
		int target = -1;
		while (true) {
			switch (target) {
		case -1: if (lvl1.getField(13, "").toBool()) { target =  0; continue; }
		lvl1.setField(13, "", Value.U.fromBool(true));
		ccall_Xx(this.sit_primgen_init);
		case 0: return Word.U.fromValue(Globals.getGlobal("sit_primgen_LazyHalfWordSizePrimes_283632075"));
		default: continue; }
		}
	}

	private Fn C22_sit__gexpcat_MINUS_init = new Fn("C22_sit__gexpcat_MINUS_init")
	{
		public Value ocall(Env env, Value... va) {
		Word ret = c22_sit__gexpcat_MINUS_init(env, va[0].toSInt());			return (Value) ret;
}	};

	private Word c22_sit__gexpcat_MINUS_init(Env env1, int idx) {
 		EnvRecord lvl1 = env1.level();
		int target = -1;
		while (true) {
			switch (target) {
		case -1: if (lvl1.getField(14, "").toBool()) { target =  0; continue; }
		lvl1.setField(14, "", Value.U.fromBool(true));
		ccall_Xx(this.sit_gexpcat_init);
		case 0: return Word.U.fromValue(Globals.getGlobal("sit_gexpcat_MachineInteger_553610419"));
		default: continue; }
		}
	}

	private Fn C23_sal__partial_MINUS_init = new Fn("C23_sal__partial_MINUS_init")
	{
		public Value ocall(Env env, Value... va) {
		Word ret = c23_sal__partial_MINUS_init(env, va[0].toSInt());			return (Value) ret;
}	};

	private Word c23_sal__partial_MINUS_init(Env env1, int idx) {
 		EnvRecord lvl1 = env1.level();
		int target = -1;
		while (true) {
			switch (target) {
		case -1: if (lvl1.getField(15, "").toBool()) { target =  0; continue; }
		lvl1.setField(15, "", Value.U.fromBool(true));
		ccall_Xx(this.sal_partial_init);
		case 0: return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sal_partial_Partial_729100348")));
		default: continue; }
		}
	}

	private static Clos ccall_Cx(Clos _0) {
		Value result = _0.call(new Value[0]);

		return Clos.fromValue(result);
	}

	private static Clos ccall_CxWW(Clos _0,Word _1,Word _2) {
		Value result = _0.call(new Value[]{
			(Value)_1,
			(Value)_2
		});

		return Clos.fromValue(result);
	}

	private static Word ccall_WxWWWWW(Clos _0,Word _1,Word _2,Word _3,Word _4,Word _5) {
		Value result = _0.call(new Value[]{
			(Value)_1,
			(Value)_2,
			(Value)_3,
			(Value)_4,
			(Value)_5
		});

		return Word.U.fromValue(result);
	}

	private static Word ccall_WxWWWW(Clos _0,Word _1,Word _2,Word _3,Word _4) {
		Value result = _0.call(new Value[]{
			(Value)_1,
			(Value)_2,
			(Value)_3,
			(Value)_4
		});

		return Word.U.fromValue(result);
	}

	private static Word ccall_Wx(Clos _0) {
		Value result = _0.call(new Value[0]);

		return Word.U.fromValue(result);
	}

	private static MultiRecord ccall_CCCCx(Clos _0) {
		Value result = _0.call(new Value[0]);

		return result.toMulti();
	}

	private static Word ccall_WxWW(Clos _0,Word _1,Word _2) {
		Value result = _0.call(new Value[]{
			(Value)_1,
			(Value)_2
		});

		return Word.U.fromValue(result);
	}

	private static void ccall_XxWRRR(Clos _0,Word _1,Record _2,Record _3,Record _4) {
		_0.call(new Value[]{
			(Value)_1,
			_2,
			_3,
			_4
		});
	}

	private static Word ccall_WxA(Clos _0,char[] _1) {
		Value result = _0.call(new Value[]{
			Value.U.fromArray(_1)
		});

		return Word.U.fromValue(result);
	}

	private static Word ccall_WxW(Clos _0,Word _1) {
		Value result = _0.call(new Value[]{
			(Value)_1
		});

		return Word.U.fromValue(result);
	}

	private static Word ccall_WxBR(Clos _0,boolean _1,Record _2) {
		Value result = _0.call(new Value[]{
			Value.U.fromBool(_1),
			_2
		});

		return Word.U.fromValue(result);
	}

	private static Word ccall_WxWC(Clos _0,Word _1,Clos _2) {
		Value result = _0.call(new Value[]{
			(Value)_1,
			_2
		});

		return Word.U.fromValue(result);
	}

	private static int ccall_IxW(Clos _0,Word _1) {
		Value result = _0.call(new Value[]{
			(Value)_1
		});

		return result.toSInt();
	}

	private static Word ccall_WxWI(Clos _0,Word _1,int _2) {
		Value result = _0.call(new Value[]{
			(Value)_1,
			Value.U.fromSInt(_2)
		});

		return Word.U.fromValue(result);
	}

	private static MultiRecord ccall_WWxWW(Clos _0,Word _1,Word _2) {
		Value result = _0.call(new Value[]{
			(Value)_1,
			(Value)_2
		});

		return result.toMulti();
	}

	private static Word ccall_WxC(Clos _0,Clos _1) {
		Value result = _0.call(new Value[]{
			_1
		});

		return Word.U.fromValue(result);
	}

	private static Word ccall_WxWWW(Clos _0,Word _1,Word _2,Word _3) {
		Value result = _0.call(new Value[]{
			(Value)_1,
			(Value)_2,
			(Value)_3
		});

		return Word.U.fromValue(result);
	}

	private static Word ccall_WxI(Clos _0,int _1) {
		Value result = _0.call(new Value[]{
			Value.U.fromSInt(_1)
		});

		return Word.U.fromValue(result);
	}

	private static void ccall_Xx(Clos _0) {
		_0.call(new Value[0]);
	}

	private static void ccall_XxWW(Clos _0,Word _1,Word _2) {
		_0.call(new Value[]{
			(Value)_1,
			(Value)_2
		});
	}

	private static Word ccall_WxCI(Clos _0,Clos _1,int _2) {
		Value result = _0.call(new Value[]{
			_1,
			Value.U.fromSInt(_2)
		});

		return Word.U.fromValue(result);
	}

	private static Word ccall_WxWII(Clos _0,Word _1,int _2,int _3) {
		Value result = _0.call(new Value[]{
			(Value)_1,
			Value.U.fromSInt(_2),
			Value.U.fromSInt(_3)
		});

		return Word.U.fromValue(result);
	}

	private static Clos ccall_CxW(Clos _0,Word _1) {
		Value result = _0.call(new Value[]{
			(Value)_1
		});

		return Clos.fromValue(result);
	}
}
