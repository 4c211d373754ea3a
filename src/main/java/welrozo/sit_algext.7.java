package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamException;
import foamj.Format;
import foamj.Globals;
import foamj.MultiRecord;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;

/**
 * FORMAT_20 holds 19 fields (0..18) for the checkroots environment. FORMAT_46 holds two fields for
 * a list cell (elt, next). FORMAT_52 holds four fields for the list generator environment, of
 * which 0 and 2 are set here.
 */
public class sit_algext implements FoamClass
{
 private static Format FORMAT_20=new Format(19);
 private static Format FORMAT_46=new Format(2);
 private static Format FORMAT_52=new Format(4);
 
/**
 * Runs c19_generBaseFn on the environment the closure was built with; the call arguments are
 * ignored.
 */
private	Fn C19_generBaseFn=new Fn("C19_generBaseFn"){
		@Override
		public Value ocall(Env env,Value... vals){
			MultiRecord ret=sit_algext.this.c19_generBaseFn(env);
			return ret;
		}
	};

/**
 * Runs c43_generBaseFn on the closure's environment, which holds a root list in field "l"; the
 * call arguments are ignored.
 */
private	Fn C43_generBaseFn=new Fn("C43_generBaseFn"){
		@Override
		public Value ocall(Env env,Value... vals){
			MultiRecord ret=sit_algext.this.c43_generBaseFn(env);
			return ret;
		}
	};

	// Basic blocks are dispatched through 'target'; labelled blocks carry the fall-through edges.
private	Clos c16_rationalRoots(Env env1,Word p0_p)
	{
		BigInteger t76=null;
		BigInteger t86=null;
		Record t35=null;
		Record t40=null;
		Record t52=null;
		Record t63=null;
		Record t77=null;
		Record t85=null;
		Record t94=null;
		Record t106=null;
		Record t109=null;
		Record t118=null;
		Record t135=null;
		Record t146=null;
		boolean t50=false;
		boolean t88=false;
		boolean t105=false;
		boolean t129=false;
		boolean t130=false;
		boolean t133=false;
		Word t19=null;
		Word t28=null;
		Word t29=null;
		Word t34=null;
		Word t36=null;
		Word t37=null;
		Word t46=null;
		Word t47=null;
		Word t49=null;
		Word t51=null;
		Word t58=null;
		Word t59=null;
		Word t61=null;
		Word t62=null;
		Word t69=null;
		Word t70=null;
		Word t74=null;
		Word t78=null;
		Word t79=null;
		Word t80=null;
		Word t87=null;
		Word t89=null;
		Word t92=null;
		Word t93=null;
		Word t99=null;
		Word t108=null;
		Word t110=null;
		Word t111=null;
		Word t114=null;
		Word t115=null;
		Word t125=null;
		Word t126=null;
		Word t131=null;
		Word t134=null;
		Word t141=null;
		Word t142=null;
		Word t144=null;
		Word t145=null;
		Word t152=null;
		Word t153=null;
		Word t157=null;
		Word t162_0=null;
		Word t171_l=null;
		Word t191=null;
		int t4=0;
		int t10=0;
		int t11=0;
		int t12=0;
		int t13=0;
		int t15=0;
		int t16=0;
		int t17=0;
		int t18=0;
		int t20=0;
		int t39=0;
		int t45=0;
		int t48=0;
		int t57=0;
		int t60=0;
		int t68=0;
		int t71=0;
		int t72=0;
		int t73=0;
		int t75=0;
		int t90=0;
		int t104=0;
		int t107=0;
		int t112=0;
		int t113=0;
		int t116=0;
		int t117=0;
		int t123=0;
		int t124=0;
		int t127=0;
		int t128=0;
		int t140=0;
		int t143=0;
		int t151=0;
		int t154=0;
		int t155=0;
		int t156=0;
		int t160_a=0;
		int t161=0;
		int t165_a=0;
		int t166=0;
		int t168_a=0;
		int t169=0;
		int t172_b=0;
		int t173_c=0;
		int t174_a=0;
		int t175=0;
		int t184_a=0;
		int t185=0;
		int t187_a=0;
		int t188=0;
		int t190_high=0;
		Object t22=null;
		Object t23=null;
		Env t8=null;
		Env t9=null;
		Env t14=null;
		Env t24=null;
		Env t26=null;
		Object t100=null;
		Object t101=null;
		Object t102=null;
		Object t103=null;
		Clos t1=null;
		Clos t2=null;
		Clos t3=null;
		Clos t5=null;
		Clos t6=null;
		Clos t7=null;
		Clos t21=null;
		Clos t25=null;
		Clos t27=null;
		Clos t30=null;
		Clos t31=null;
		Clos t32=null;
		Clos t33=null;
		Clos t38=null;
		Clos t41=null;
		Clos t42=null;
		Clos t43=null;
		Clos t44=null;
		Clos t53=null;
		Clos t54=null;
		Clos t55=null;
		Clos t56=null;
		Clos t64=null;
		Clos t65=null;
		Clos t66=null;
		Clos t67=null;
		Clos t81=null;
		Clos t82=null;
		Clos t83=null;
		Clos t84=null;
		Clos t91=null;
		Clos t95=null;
		Clos t96=null;
		Clos t97=null;
		Clos t98=null;
		Clos t119=null;
		Clos t120=null;
		Clos t121=null;
		Clos t122=null;
		Clos t136=null;
		Clos t137=null;
		Clos t138=null;
		Clos t139=null;
		Clos t147=null;
		Clos t148=null;
		Clos t149=null;
		Clos t150=null;
		Clos t159_degree=null;
		Clos t163_add_BANG_=null;
		Clos t164_generator=null;
		Clos t167_generator=null;
		Clos t170_generator=null;
		Clos t176_zero_QMARK_=null;
		Clos t177__STAR_=null;
		Clos t178_leadingCoefficient=null;
		Clos t179_reductum=null;
		Clos t180_add_BANG_=null;
		Clos t181_monomial=null;
		Clos t182_degree=null;
		Clos t183_generator=null;
		Clos t186_generator=null;
		Clos t189_generator=null;
		// Returns a closure for p. It is one of three things: a rationalRoots generator, a
		// checkroots generator built over one, or a list generator whose roots carry merged
		// multiplicities. env1 holds P, env2 holds roots and rationalRoots, and env3 holds Rx.
		Env env2=env1.parent();
		Env env3=env2.parent();
		EnvRecord lvl1=env1.level();
		EnvRecord lvl2=env2.level();
		EnvRecord lvl3=env3.level();
		// The roots closure's environment is initialised before any of its fields are read below.
		Clos.fromValue(lvl2.getField(5,"roots")).getEnv().ensure();
		Word t158=Word.U.fromValue(lvl1.getField(0,"P"));
		// This is rationalRoots specialised to Rx; every root search in this method calls this
		// closure.
		Clos t0=(Clos)ccall_WxW(Clos.fromValue(lvl2.getField(30,"rationalRoots")), Word.U.fromValue(lvl3.getField(1,"Rx")));
		t4=foamj.Math.hashCombine(857429164,foamj.Math.hashCombine(32236,foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158),51489085)));
		Word t132=Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().nthParent(1).level().getField(0,"R"));
		int target=-1;
		// break lN resumes after the closing brace of block lN, and continue re-enters the switch
		// with the new target.
		l1: while(true){l2: {l3: {l4: {l5: {l6: {l7: {l8: {l9: {l10: {l11: {l12: {l13: {l14: {l15: {l16: {l17: {l18: {l19: {l20: {l21: {l22: {l23: {l24: {l25: {l26: {l27: {l28: {l29: {l30: {l31: {l32: {l33: {l34: {l35: { switch(target) {
		case -1:
			 // When R passes this export test, the polynomial searched is the gcd of all slices
			 // 0..N1 of p (case 90). Otherwise it is the first non-zero slice (cases 119 and 109).
			 if(ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t132, 51482908,108886295)){
			target=90;
			continue;}
			t143=Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(8,"N1")).toSInt();
			break l3;
		case 0:
			 // With gcddom? set, the roots of t157 are returned directly. Otherwise they are
			 // wrapped in a checkroots generator over P, p and gen.
			 if(Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(10,"gcddom?")).toBool()){
			target=6;
			continue;}
			t9=new Env(new EnvRecord(FORMAT_20),Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(4,"checkroots")).getEnv());
			t9.level().setField(0,"P",(Value)t158);
			t9.level().setField(1,"p",(Value)p0_p);
			t9.level().setField(2,"gen",t1);
			t10=foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t9.level().getField(0,"P"))),foamj.Math.hashCombine(32236,foamj.Math.hashCombine(857429164,foamj.Math.hashCombine(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(19,"").toSInt(),51489085))));
			t11=foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t9.level().getField(0,"P"))),512110924);
			t12=foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t9.level().getField(0,"P"))),foamj.Math.hashCombine(32236,foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t9.level().getField(0,"P"))),foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t9.level().getField(0,"P"))),51489085))));
			t13=foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,foamj.Math.hashCombine(32236,foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t9.level().getField(0,"P"))),51489085))),foamj.Math.hashCombine(32236,foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t9.level().getField(0,"P"))),51489085)));
			// dom must be set before the lookups below, because they read it back from field 18.
			t9.level().setField(18,"dom",(Value)Word.U.fromValue(t9.level().getField(0,"P")));
			t9.level().setField(9,"term",ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(t9.level().getField(18,"dom")),5509980,t10)));
			t9.level().setField(8,"coerce",ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(t9.level().getField(18,"dom")),770345191,t11)));
			t9.level().setField(7,"-",ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(t9.level().getField(18,"dom")),200086,t12)));
			t9.level().setField(10,"order",c26_lazyFnGetter(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().nthParent(2),ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(t9.level().getField(18,"dom")),155562025,t13)));
			t9.level().setField(12,"",Value.U.fromSInt(0));
			t7=new Clos(t9,C19_generBaseFn);
			t2=t7;
			target=1;
			continue;
		case 1:
			return(t2);
		case 2:
			// All roots were found, so a generator over the list t79 is returned.
			Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().nthParent(2).level().getField(21,"generator")).getEnv().ensure();
			t8=new Env(new EnvRecord(FORMAT_52),Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().nthParent(2).level().getField(21,"generator")).getEnv());
			t8.level().setField(0,"l",(Value)t79);
			t8.level().setField(2,"",Value.U.fromSInt(0));
			t3=new Clos(t8,C43_generBaseFn);
			target=3;
			continue;
		case 3:
			t2=t3;
			return(t2);
		case 4:
			t23=Word.U.toArray(Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(3,"NFactors")));
			t20=((Word[])(Word[])t23)[0].toSInt();
			 // NFactors[0] doubles as a cache flag. Zero means factModulus has not been filled,
			 // and case 8 then factors definingPolynomial and stores the count. If the factor list
			 // is empty, the count stays zero and the next call factors again.
			 if(t20==0){
			target=8;
			continue;}
			break l8;
		case 5:
			t3=t5;
			t2=t3;
			return(t2);
		case 6:
			t7=t1;
			target=7;
			continue;
		case 7:
			t2=t7;
			target=1;
			continue;
		case 8:
			 {	t91=(Clos)ccall_WxW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(31,"factor")), Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().nthParent(1).level().getField(1,"Rx")));
				MultiRecord factorResult=ccall_WWxW(t91, Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(15,"definingPolynomial")));
				t92=Word.U.fromValue(factorResult.getField(0,""));
				t93=Word.U.fromValue(factorResult.getField(1,""));
				t103=Word.U.toArray(Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(3,"NFactors")));
				t106=(Record)t93;
				t104=0;
				break l9;}
		case 9:
			break l8;
		case 10:
			Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().nthParent(2).level().getField(21,"generator")).getEnv().ensure();
			t26=new Env(new EnvRecord(FORMAT_52),Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().nthParent(2).level().getField(21,"generator")).getEnv());
			t26.level().setField(0,"l",(Value)t79);
			t26.level().setField(2,"",Value.U.fromSInt(0));
			t21=new Clos(t26,C43_generBaseFn);
			target=11;
			continue;
		case 11:
			break l4;
		case 12:
			break l10;
		case 13:
			t19=t36;
		switch(t161){
		case 0:
			target=48;
			continue;
		case 1:
			target=51;
			continue;
		case 2:
			target=52;
			continue;
		case 3:
			target=53;
			continue;
		case 4:
			target=55;
			continue;
		case 5:
			target=56;
			continue;
		default:
			continue;
		}
		case 14:
			t35=new Record(FORMAT_46);
			t35.setField(0,"elt",(Value)t29);
			t35.setField(1,"next",(Value)t36);
			t36=Word.U.fromRec(t35);
			target=12;
			continue;
		case 15:
			break l11;
		case 16:
			t49=Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().nthParent(1).level().getField(0,"R"));
			 if(ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t49, 51482908,108886295)){
			target=17;
			continue;}
			t60=Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(8,"N1")).toSInt();
			break l14;
		case 17:
			t61=ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(20,"0")));
			t71=Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(8,"N1")).toSInt();
			break l17;
		case 18:
		switch(t166){
		case 0:
			target=35;
			continue;
		case 1:
			target=38;
			continue;
		case 2:
			target=39;
			continue;
		case 3:
			target=40;
			continue;
		case 4:
			target=42;
			continue;
		case 5:
			target=43;
			continue;
		default:
			continue;
		}
		case 19:
			break l18;
		case 20:
			t50=ccall_WxW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(21,"zero?")), t51).toBool();
			 if(t50){
			target=18;
			continue;}
			t74=t51;
			break l19;
		case 21:
			break l20;
		case 22:
			t61=ccall_WxWW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(26,"gcd")), t61, t62);
		switch(t169){
		case 0:
			target=23;
			continue;
		case 1:
			target=26;
			continue;
		case 2:
			target=27;
			continue;
		case 3:
			target=28;
			continue;
		case 4:
			target=30;
			continue;
		case 5:
			target=31;
			continue;
		default:
			continue;
		}
		case 23:
			break l17;
		case 24:
			break l21;
		case 25:
			break l15;
		case 26:
			t168_a=t168_a+1;
			 if(t168_a<=t71){
			target=32;
			continue;}
			target=25;
			continue;
		case 27:
			t168_a=t168_a+1;
			 if(t71<=t168_a){
			target=33;
			continue;}
			target=25;
			continue;
		case 28:
			t168_a=t168_a+1;
			t169=3;
			t72=t168_a;
			target=24;
			continue;
		case 29:
			break l16;
		case 30:
			t168_a=t168_a+1;
			target=29;
			continue;
		case 31:
			t168_a=t168_a+1;
			t169=5;
			t72=t168_a;
			target=24;
			continue;
		case 32:
			t169=1;
			t72=t168_a;
			target=24;
			continue;
		case 33:
			t169=2;
			t72=t168_a;
			target=24;
			continue;
		case 34:
			t169=4;
			t72=t168_a;
			break l21;
		case 35:
			break l14;
		case 36:
			break l22;
		case 37:
			break l12;
		case 38:
			t165_a=t165_a+1;
			 if(t165_a<=t60){
			target=44;
			continue;}
			target=37;
			continue;
		case 39:
			t165_a=t165_a+1;
			 if(t60<=t165_a){
			target=45;
			continue;}
			target=37;
			continue;
		case 40:
			t165_a=t165_a+1;
			t166=3;
			t73=t165_a;
			target=36;
			continue;
		case 41:
			break l13;
		case 42:
			t165_a=t165_a+1;
			target=41;
			continue;
		case 43:
			t165_a=t165_a+1;
			t166=5;
			t73=t165_a;
			target=36;
			continue;
		case 44:
			t166=1;
			t73=t165_a;
			target=36;
			continue;
		case 45:
			t166=2;
			t73=t165_a;
			target=36;
			continue;
		case 46:
			t166=4;
			t73=t165_a;
			break l22;
		case 47:
			break l19;
		case 48:
			break l7;
		case 49:
			break l23;
		case 50:
			break l5;
		case 51:
			t160_a=t160_a+1;
			 if(t160_a<=t190_high){
			target=57;
			continue;}
			target=50;
			continue;
		case 52:
			t160_a=t160_a+1;
			 if(t190_high<=t160_a){
			target=58;
			continue;}
			target=50;
			continue;
		case 53:
			t160_a=t160_a+1;
			t161=3;
			t75=t160_a;
			target=49;
			continue;
		case 54:
			break l6;
		case 55:
			t160_a=t160_a+1;
			target=54;
			continue;
		case 56:
			t160_a=t160_a+1;
			t161=5;
			t75=t160_a;
			target=49;
			continue;
		case 57:
			t161=1;
			t75=t160_a;
			target=49;
			continue;
		case 58:
			t161=2;
			t75=t160_a;
			target=49;
			continue;
		case 59:
			t161=4;
			t75=t160_a;
			break l23;
		case 60:
			break l24;
		case 61:
			t86=BigInteger.ZERO;
			Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().nthParent(2).level().getField(21,"generator")).getEnv().ensure();
			t171_l=t79;
			break l25;
		case 62:
			t79=Word.U.fromRec(t85);
			target=60;
			continue;
		case 63:
			break l25;
		case 64:
			t76=ccall_WxW(t159_degree, p0_p).toBInt();
			 // All roots are accounted for when the total multiplicity equals the degree. For
			 // degree 3, roots of multiplicity 2 and 1 sum to 3, and the collected list is
			 // returned as is.
			 if(foamj.Math.eq(t86,t76)){
			target=2;
			continue;}
			 if(Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(9,"fring?")).toBool()){
			target=4;
			continue;}
			// Without fring?, the roots come from the norm of p (t6), after p is made monic where
			// that is possible.
			t6=(Clos)ccall_WxW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(1,"norm")), t158);
			t112=foamj.Math.hashCombine(740244383,foamj.Math.hashCombine(32236,foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158),51489085)));
			t113=foamj.Math.hashCombine(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(19,"").toSInt(),foamj.Math.hashCombine(32236,foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158),51489085)));
			t116=foamj.Math.hashCombine(857429164,foamj.Math.hashCombine(32236,foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158),51489085)));
			t117=foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158),512110924);
			t123=foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,foamj.Math.hashCombine(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(19,"").toSInt(),697326103)),83976792),foamj.Math.hashCombine(32236,foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158),51489085)));
			t124=foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158),foamj.Math.hashCombine(32236,foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158),51489085)));
			t127=foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158),foamj.Math.hashCombine(32236,foamj.Math.hashCombine(857429164,foamj.Math.hashCombine(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(19,"").toSInt(),foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158),51489085)))));
			t128=foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158),foamj.Math.hashCombine(32236,foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158),foamj.Math.hashCombine(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(19,"").toSInt(),51489085))));
			t176_zero_QMARK_=ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t158,206475020,t112));
			t178_leadingCoefficient=ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t158,116128661,t113));
			t182_degree=ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t158,567171042,t116));
			t181_monomial=ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t158,362683300,t117));
			t183_generator=c26_lazyFnGetter(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().nthParent(2),ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t158,113320568,t123));
			t179_reductum=ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t158,19631281,t124));
			t180_add_BANG_=ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t158,362430958,t127));
			t177__STAR_=ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t158,200083,t128));
			 // A zero p goes to the norm unchanged.
			 if(ccall_WxW(t176_zero_QMARK_, p0_p).toBool()){
			target=82;
			continue;}
			t110=ccall_WxW(t178_leadingCoefficient, p0_p);
			t109=(Record)ccall_WxW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(17,"reciprocal")), t110);
			// reciprocal gives null when the leading coefficient has no inverse. In that case p is
			// either divided term by term (when intdom? is set) or passed on unchanged.
			t129=t109==null;
			 if(t129){
			target=121;
			continue;}
			// Multiplying by the reciprocal of the leading coefficient makes p monic before the
			// norm is taken.
			t114=ccall_WxWW(t177__STAR_, Word.U.fromValue(t109.getField(0,"val")), p0_p);
			break l27;
		case 65:
			break l28;
		case 66:
			break l29;
		case 67:
			t89=ccall_WxWW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(22,"*")), t92, t99);
			target=68;
			continue;
		case 68:
			t102=Word.U.toArray(Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(2,"factModulus")));
			((Word[])(Word[])t102)[t107]=t89;
			target=65;
			continue;
		case 69:
			break l9;
		case 70:
			 {	((Word[])(Word[])t103)[0]=Word.U.fromSInt(t104);
				t100=Word.U.toArray(Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(3,"NFactors")));
				t90=((Word[])(Word[])t100)[0].toSInt()-1;
				// Each factor yielded by the generator over t93 is stored into factModulus at
				// index t107, counting from 0.
				MultiRecord factorIter=ccall_CCCCx((Clos)ccall_WxW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(34,"generator")), t93));
				t95=Clos.fromValue(factorIter.getField(0,"done?"));
				t96=Clos.fromValue(factorIter.getField(1,"step!"));
				t97=Clos.fromValue(factorIter.getField(2,"value"));
				t98=Clos.fromValue(factorIter.getField(3,"bound"));
				t175=0;
				break l28;}
		case 71:
			t174_a=0;
			t173_c=1;
			t172_b=t90;
			break l30;
		case 72:
			break l31;
		case 73:
			t174_a=t174_a+t173_c;
			 if(t174_a<=t172_b){
			target=79;
			continue;}
			target=66;
			continue;
		case 74:
			t174_a=t174_a+t173_c;
			 if(t172_b<=t174_a){
			target=80;
			continue;}
			target=66;
			continue;
		case 75:
			t174_a=t174_a+t173_c;
			t175=3;
			t107=t174_a;
			target=72;
			continue;
		case 76:
			break l30;
		case 77:
			t174_a=t174_a+1;
			target=76;
			continue;
		case 78:
			t174_a=t174_a+1;
			t175=5;
			t107=t174_a;
			target=72;
			continue;
		case 79:
			t175=1;
			t107=t174_a;
			target=72;
			continue;
		case 80:
			t175=2;
			t107=t174_a;
			target=72;
			continue;
		case 81:
			t175=4;
			t107=t174_a;
			break l31;
		case 82:
			t111=p0_p;
			target=83;
			continue;
		case 83:
			break l26;
		case 84:
			break l27;
		case 85:
			t114=t115;
			target=84;
			continue;
		case 86:
			break l32;
		case 87:
			t115=t108;
			target=85;
			continue;
		case 88:
			t131=p0_p;
			target=89;
			continue;
		case 89:
			t5=(Clos)ccall_WxW(t0, ccall_WxW(t6, t131));
			t3=t5;
			t2=t3;
			return(t2);
		case 90:
			t144=ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(20,"0")));
			t154=Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(8,"N1")).toSInt();
			break l35;
		case 91:
		switch(t185){
		case 0:
			target=108;
			continue;
		case 1:
			target=111;
			continue;
		case 2:
			target=112;
			continue;
		case 3:
			target=113;
			continue;
		case 4:
			target=115;
			continue;
		case 5:
			target=116;
			continue;
		default:
			continue;
		}
		case 92:
			break;
		case 93:
			t133=ccall_WxW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(21,"zero?")), t134).toBool();
			 if(t133){
			target=91;
			continue;}
			// Falls through into case 120 with the first non-zero slice in t157.
			t157=t134;
		case 120:
			 {	t1=(Clos)ccall_WxW(t0, t157);
				t159_degree=ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t158,567171042,t4));
				 // When knownIrreducible? is set, the roots of t157 are used without the
				 // collection and multiplicity check below.
				 if(Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(14,"knownIrreducible?")).toBool()){
				target=0;
				continue;}
				// This builds the same checkroots environment as case 0, but here its generator is
				// drained into a list instead of being returned.
				t14=new Env(new EnvRecord(FORMAT_20),Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(4,"checkroots")).getEnv());
				t14.level().setField(0,"P",(Value)t158);
				t14.level().setField(1,"p",(Value)p0_p);
				t14.level().setField(2,"gen",t1);
				t15=foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t14.level().getField(0,"P"))),foamj.Math.hashCombine(32236,foamj.Math.hashCombine(857429164,foamj.Math.hashCombine(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(19,"").toSInt(),51489085))));
				t16=foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t14.level().getField(0,"P"))),512110924);
				t17=foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t14.level().getField(0,"P"))),foamj.Math.hashCombine(32236,foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t14.level().getField(0,"P"))),foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t14.level().getField(0,"P"))),51489085))));
				t18=foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,foamj.Math.hashCombine(32236,foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t14.level().getField(0,"P"))),51489085))),foamj.Math.hashCombine(32236,foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t14.level().getField(0,"P"))),51489085)));
				t14.level().setField(18,"dom",(Value)Word.U.fromValue(t14.level().getField(0,"P")));
				t14.level().setField(9,"term",ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(t14.level().getField(18,"dom")),5509980,t15)));
				t14.level().setField(8,"coerce",ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(t14.level().getField(18,"dom")),770345191,t16)));
				t14.level().setField(7,"-",ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(t14.level().getField(18,"dom")),200086,t17)));
				t14.level().setField(10,"order",c26_lazyFnGetter(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().nthParent(2),ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(t14.level().getField(18,"dom")),155562025,t18)));
				t14.level().setField(12,"",Value.U.fromSInt(0));
				// t78 is the list tail and t79 its head; both start empty for this collection.
				t78=null;
				t79=null;
				MultiRecord checkIter=ccall_CCCCx(new Clos(t14,C19_generBaseFn));
				t81=Clos.fromValue(checkIter.getField(0,"done?"));
				t82=Clos.fromValue(checkIter.getField(1,"step!"));
				t83=Clos.fromValue(checkIter.getField(2,"value"));
				t84=Clos.fromValue(checkIter.getField(3,"bound"));
				break l24;}
		case 107:
			t188=4;
			t155=t187_a;
		// Entered from case 107 with the slice index in t155. It falls through to case 94, so the
		// first step is taken at once.
		case 97:
			 {	t151=foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,foamj.Math.hashCombine(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(19,"").toSInt(),697326103)),83976792),foamj.Math.hashCombine(32236,foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158),51489085)));
				t145=ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(20,"0")));
				t189_generator=c26_lazyFnGetter(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().nthParent(2),ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t158,113320568,t151));
				MultiRecord coeffIter2=ccall_CCCCx((Clos)ccall_WxW(t189_generator, p0_p));
				t147=Clos.fromValue(coeffIter2.getField(0,"done?"));
				t148=Clos.fromValue(coeffIter2.getField(1,"step!"));
				t149=Clos.fromValue(coeffIter2.getField(2,"value"));
				t150=Clos.fromValue(coeffIter2.getField(3,"bound"));}
		case 94:
			ccall_Xx(t148);
			 if(ccall_Wx(t147).toBool()){
			target=95;
			continue;}
			t146=(Record)ccall_Wx(t149);
			t152=Word.U.fromValue(t146.getField(0,""));
			t153=Word.U.fromValue(t146.getField(1,""));
			t145=ccall_WxWWW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(23,"add!")), t145, ccall_WxWW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(16,"coefficient")), t152, Word.U.fromBInt(BigInteger.valueOf(t155))), t153);
			target=94;
			continue;
		case 95:
			// t144 keeps the running gcd of the slices seen so far.
			t144=ccall_WxWW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(26,"gcd")), t144, t145);
		switch(t188){
		case 0:
			target=96;
			continue;
		case 1:
			target=99;
			continue;
		case 2:
			target=100;
			continue;
		case 3:
			target=101;
			continue;
		case 4:
			target=103;
			continue;
		case 5:
			target=104;
			continue;
		default:
			continue;
		}
		case 96:
			break l35;
		case 98:
			break l33;
		case 99:
			t187_a=t187_a+1;
			 if(t187_a<=t154){
			target=105;
			continue;}
			target=98;
			continue;
		case 100:
			t187_a=t187_a+1;
			 if(t154<=t187_a){
			target=106;
			continue;}
			target=98;
			continue;
		case 101:
			t187_a=t187_a+1;
			t188=3;
			t155=t187_a;
			target=97;
			continue;
		case 102:
			break l34;
		case 103:
			t187_a=t187_a+1;
			target=102;
			continue;
		case 104:
			t187_a=t187_a+1;
			t188=5;
			t155=t187_a;
			target=97;
			continue;
		case 105:
			t188=1;
			t155=t187_a;
			target=97;
			continue;
		case 106:
			t188=2;
			t155=t187_a;
			target=97;
			continue;
		case 108:
			break l3;
		case 119:
			t185=4;
			t156=t184_a;
		// Entered from case 119 with the slice index in t156. The bare break leaves the switch,
		// and the generator is stepped right after it.
		case 109:
			 {	t140=foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,foamj.Math.hashCombine(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(19,"").toSInt(),697326103)),83976792),foamj.Math.hashCombine(32236,foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158),51489085)));
				t134=ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(20,"0")));
				t186_generator=c26_lazyFnGetter(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().nthParent(2),ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t158,113320568,t140));
				MultiRecord coeffIter1=ccall_CCCCx((Clos)ccall_WxW(t186_generator, p0_p));
				t136=Clos.fromValue(coeffIter1.getField(0,"done?"));
				t137=Clos.fromValue(coeffIter1.getField(1,"step!"));
				t138=Clos.fromValue(coeffIter1.getField(2,"value"));
				t139=Clos.fromValue(coeffIter1.getField(3,"bound"));
				break;}
		case 110:
			break l1;
		case 111:
			t184_a=t184_a+1;
			 if(t184_a<=t143){
			target=117;
			continue;}
			target=110;
			continue;
		case 112:
			t184_a=t184_a+1;
			 if(t143<=t184_a){
			target=118;
			continue;}
			target=110;
			continue;
		case 113:
			t184_a=t184_a+1;
			t185=3;
			t156=t184_a;
			target=109;
			continue;
		case 114:
			break l2;
		case 115:
			t184_a=t184_a+1;
			target=114;
			continue;
		case 116:
			t184_a=t184_a+1;
			t185=5;
			t156=t184_a;
			target=109;
			continue;
		case 117:
			t185=1;
			t156=t184_a;
			target=109;
			continue;
		case 118:
			t185=2;
			t156=t184_a;
			target=109;
			continue;
		case 121:
			t130=Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(11,"intdom?")).toBool();
			 if(t130){
			target=122;
			continue;}
			t115=p0_p;
			t114=t115;
			target=84;
			continue;
		case 122:
			 {	t108=ccall_WxW(t181_monomial, ccall_WxW(t182_degree, p0_p));
				MultiRecord reductumIter=ccall_CCCCx((Clos)ccall_WxW(t183_generator, ccall_WxW(t179_reductum, p0_p)));
				t119=Clos.fromValue(reductumIter.getField(0,"done?"));
				t120=Clos.fromValue(reductumIter.getField(1,"step!"));
				t121=Clos.fromValue(reductumIter.getField(2,"value"));
				t122=Clos.fromValue(reductumIter.getField(3,"bound"));
				break l32;}
		default:
			continue;
		}
			ccall_Xx(t137);
			 if(ccall_Wx(t136).toBool()){
			target=93;
			continue;}
			t135=(Record)ccall_Wx(t138);
			t141=Word.U.fromValue(t135.getField(0,""));
			t142=Word.U.fromValue(t135.getField(1,""));
			// Builds slice t156. coefficient picks entry t156 of each coefficient of p, and add!
			// places it at that term's exponent, starting from the value in field "0".
			t134=ccall_WxWWW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(23,"add!")), t134, ccall_WxWW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(16,"coefficient")), t141, Word.U.fromBInt(BigInteger.valueOf(t156))), t142);
			target=92;
			continue;
		}
			t187_a=0;
		}
			 if(t187_a<=t154){
			target=107;
			continue;}
		}
			// Every slice has been folded into t144 by gcd, and that gcd becomes the polynomial
			// handed to rationalRoots.
			t157=t144;
			target=120;
			continue;
		}
			ccall_Xx(t120);
			 if(ccall_Wx(t119).toBool()){
			target=87;
			continue;}
			t118=(Record)ccall_Wx(t121);
			t125=Word.U.fromValue(t118.getField(0,""));
			t126=Word.U.fromValue(t118.getField(1,""));
			t109=(Record)ccall_WxWW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(32,"exactQuotient")), t125, t110);
			 // If any reductum coefficient is not an exact multiple of the leading coefficient,
			 // the partial t108 is dropped and p itself is used (case 88).
			 if(t109==null){
			target=88;
			continue;}
			t108=ccall_WxWWW(t180_add_BANG_, t108, Word.U.fromValue(t109.getField(0,"val")), t126);
			target=86;
			continue;
		}
			t99=Word.U.fromValue(t94.getField(0,""));
			t89=t99;
			 // Only the factor at index 0 is multiplied by t92, the first part of the factor
			 // result. The others are stored exactly as the generator yields them.
			 if(t107==0){
			target=67;
			continue;}
			t102=Word.U.toArray(Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(2,"factModulus")));
			((Word[])(Word[])t102)[t107]=t89;
			target=65;
			continue;
		}
			 if(t174_a<=t172_b){
			target=81;
			continue;}
		}
			// The count is read back so that the test at the single-factor branch sees the value
			// just cached.
			t101=Word.U.toArray(Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(3,"NFactors")));
			t20=((Word[])(Word[])t101)[0].toSInt();
			target=9;
			continue;
		}
			ccall_Xx(t96);
			 if(ccall_Wx(t95).toBool()){
			target=66;
			continue;}
			t94=(Record)ccall_Wx(t97);
		switch(t175){
		case 0:
			target=71;
			continue;
		case 1:
			target=73;
			continue;
		case 2:
			target=74;
			continue;
		case 3:
			target=75;
			continue;
		case 4:
			target=77;
			continue;
		case 5:
			target=78;
			continue;
		default:
			continue;
		}
		}
			t111=t114;
		}
			t131=t111;
			// Searches for roots of the norm of the chosen polynomial, using rationalRoots over
			// Rx.
			t5=(Clos)ccall_WxW(t0, ccall_WxW(t6, t131));
			t3=t5;
			t2=t3;
			return(t2);
		}
			t88=t171_l==null;
			 if(t88){
			target=64;
			continue;}
			t87=Word.U.fromValue(((Record)t171_l).getField(0,"elt"));
			// t86 is the total multiplicity of the roots collected so far, kept as a BigInteger so
			// the comparison with degree(p) at case 64 cannot overflow.
			t86=foamj.Math.plus(t86,Word.U.fromValue(((Record)t87).getField(2,"mult")).toBInt());
			t171_l=Word.U.fromValue(((Record)t171_l).getField(1,"next"));
			target=63;
			continue;
		}
			ccall_Xx(t82);
			 if(ccall_Wx(t81).toBool()){
			target=61;
			continue;}
			t80=ccall_Wx(t83);
			t77=(Record)t78;
			t85=new Record(FORMAT_46);
			t85.setField(0,"elt",(Value)t80);
			// Cells are appended at the tail (t78) while t79 keeps the head, so the list keeps the
			// order the checkroots generator produced.
			t85.setField(1,"next",(Value)null);
			t78=Word.U.fromRec(t85);
			 if(t77==null){
			target=62;
			continue;}
			t77.setField(1,"next",(Value)Word.U.fromRec(t85));
			target=60;
			continue;
		}
			t22=Word.U.toArray(Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(2,"factModulus")));
			// Starts from the list built for earlier factors so that matching roots are merged.
			t36=t19;
			t39=ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158);
			t45=foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,foamj.Math.hashCombine(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(19,"").toSInt(),697326103)),83976792),foamj.Math.hashCombine(32236,foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158),51489085)));
			t48=foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158),foamj.Math.hashCombine(32236,foamj.Math.hashCombine(857429164,foamj.Math.hashCombine(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(19,"").toSInt(),foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158),51489085)))));
			t38=(Clos)ccall_WxW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(25,"monicRemainderBy!")), ((Word[])(Word[])t22)[t75]);
			t162_0=ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), t158,200089,t39);
			t37=ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), t162_0);
			t164_generator=c26_lazyFnGetter(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().nthParent(2),ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t158,113320568,t45));
			t163_add_BANG_=ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t158,362430958,t48));
			MultiRecord termIter=ccall_CCCCx((Clos)ccall_WxW(t164_generator, p0_p));
			t41=Clos.fromValue(termIter.getField(0,"done?"));
			t42=Clos.fromValue(termIter.getField(1,"step!"));
			t43=Clos.fromValue(termIter.getField(2,"value"));
			t44=Clos.fromValue(termIter.getField(3,"bound"));
			break l11;
		}
			// This is the same slicing as for p, but applied to t37, the polynomial reduced modulo
			// the current factor.
			t57=foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,foamj.Math.hashCombine(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(19,"").toSInt(),697326103)),83976792),foamj.Math.hashCombine(32236,foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158),51489085)));
			t51=ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(20,"0")));
			t167_generator=c26_lazyFnGetter(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().nthParent(2),ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t158,113320568,t57));
			MultiRecord termIter2=ccall_CCCCx((Clos)ccall_WxW(t167_generator, t37));
			t53=Clos.fromValue(termIter2.getField(0,"done?"));
			t54=Clos.fromValue(termIter2.getField(1,"step!"));
			t55=Clos.fromValue(termIter2.getField(2,"value"));
			t56=Clos.fromValue(termIter2.getField(3,"bound"));
			break l18;
		}
			// This is the gcd variant of the slicing above, used when R passes the export test in
			// case 16.
			t68=foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,foamj.Math.hashCombine(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(19,"").toSInt(),697326103)),83976792),foamj.Math.hashCombine(32236,foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), t158),51489085)));
			t62=ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(20,"0")));
			t170_generator=c26_lazyFnGetter(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().nthParent(2),ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t158,113320568,t68));
			MultiRecord termIter3=ccall_CCCCx((Clos)ccall_WxW(t170_generator, t37));
			t64=Clos.fromValue(termIter3.getField(0,"done?"));
			t65=Clos.fromValue(termIter3.getField(1,"step!"));
			t66=Clos.fromValue(termIter3.getField(2,"value"));
			t67=Clos.fromValue(termIter3.getField(3,"bound"));
		}
			ccall_Xx(t65);
			 if(ccall_Wx(t64).toBool()){
			target=22;
			continue;}
			t63=(Record)ccall_Wx(t66);
			t69=Word.U.fromValue(t63.getField(0,""));
			t70=Word.U.fromValue(t63.getField(1,""));
			t62=ccall_WxWWW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(23,"add!")), t62, ccall_WxWW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(16,"coefficient")), t69, Word.U.fromBInt(BigInteger.valueOf(t72))), t70);
			target=21;
			continue;
		}
			t27=(Clos)ccall_WxW(t0, t74);
			// Searches for roots of the chosen slice; each root found is merged into t36 through
			// find.
			MultiRecord rootIter=ccall_CCCCx(t27);
			t30=Clos.fromValue(rootIter.getField(0,"done?"));
			t31=Clos.fromValue(rootIter.getField(1,"step!"));
			t32=Clos.fromValue(rootIter.getField(2,"value"));
			t33=Clos.fromValue(rootIter.getField(3,"bound"));
			break l10;
		}
			ccall_Xx(t54);
			 if(ccall_Wx(t53).toBool()){
			target=20;
			continue;}
			t52=(Record)ccall_Wx(t55);
			t58=Word.U.fromValue(t52.getField(0,""));
			t59=Word.U.fromValue(t52.getField(1,""));
			t51=ccall_WxWWW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(23,"add!")), t51, ccall_WxWW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(16,"coefficient")), t58, Word.U.fromBInt(BigInteger.valueOf(t73))), t59);
			target=19;
			continue;
		}
			t168_a=0;
		}
			 if(t168_a<=t71){
			target=34;
			continue;}
		}
			// The gcd of all slices takes the place of the first non-zero slice as the polynomial
			// to search.
			t74=t61;
			target=47;
			continue;
		}
			t165_a=0;
		}
			 if(t165_a<=t60){
			target=46;
			continue;}
		}
			// Reached once every slice 0..N1 of the reduced polynomial t37 tested zero. There is
			// no polynomial left to search, so this throws.
			throw new FoamException(102);
		}
			ccall_Xx(t42);
			 if(ccall_Wx(t41).toBool()){
			target=16;
			continue;}
			t40=(Record)ccall_Wx(t43);
			t46=Word.U.fromValue(t40.getField(0,""));
			t47=Word.U.fromValue(t40.getField(1,""));
			// Each coefficient of p is lifted, passed through the monicRemainderBy! closure for
			// factModulus[t75], and reduced back. add! then places it at exponent t47 in t37.
			t37=ccall_WxWWW(t163_add_BANG_, t37, ccall_WxW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(12,"reduce")), ccall_WxW(t38, ccall_WxW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().level().getField(13,"lift")), t46))), t47);
			target=15;
			continue;
		}
			ccall_Xx(t31);
			 if(ccall_Wx(t30).toBool()){
			target=13;
			continue;}
			t29=ccall_Wx(t32);
			MultiRecord findResult=ccall_WWxWW(Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().nthParent(2).level().getField(22,"find")), t29, t36);
			t191=Word.U.fromValue(findResult.getField(0,""));
			t34=Word.U.fromValue(findResult.getField(1,""));
			 // find returned no cell, so the root is prepended as a new cell.
			 if(t191==null){
			target=14;
			continue;}
			// The root is already in the list, so its multiplicity is merged in place rather than
			// adding a second cell. A root with mult 1 found twice ends with mult 2.
			t28=Word.U.fromValue(((Record)t191).getField(0,"elt"));
			((Record)t28).setField(2,"mult",(Value)Word.U.fromBInt(foamj.Math.plus(Word.U.fromValue(((Record)t28).getField(2,"mult")).toBInt(),Word.U.fromValue(((Record)t29).getField(2,"mult")).toBInt())));
			target=12;
			continue;
		}
			t105=t106==null;
			 if(t105){
			target=70;
			continue;}
			// Counts the list cells; three cells leave t104 at 3.
			t106=(Record)Word.U.fromValue(t106.getField(1,"next"));
			t104=1+t104;
			target=69;
			continue;
		}
			 // With exactly one factor no reduction is needed, and the roots already gathered in
			 // t79 are returned (case 10).
			 if(t20==1){
			target=10;
			continue;}
			// t19 collects roots across all factors. It is cleared once here and handed to each
			// pass through t36, so a root found under several factors ends with the summed
			// multiplicity.
			t19=null;
			// Factor indices run from 0 to t20-1 inclusive; with 3 factors, t190_high is 2. With
			// t20 of 0 the loop never runs and a generator over an empty list is returned.
			t190_high=t20-1;
		}
			t160_a=0;
		}
			 if(t160_a<=t190_high){
			target=59;
			continue;}
		}
			// All factors have been processed, and the merged list t19 is returned through the
			// list generator.
			Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().nthParent(2).level().getField(21,"generator")).getEnv().ensure();
			t24=new Env(new EnvRecord(FORMAT_52),Clos.fromValue(Clos.fromValue(lvl2.getField(5,"roots")).getEnv().nthParent(2).level().getField(21,"generator")).getEnv());
			t24.level().setField(0,"l",(Value)t19);
			t24.level().setField(2,"",Value.U.fromSInt(0));
			t25=new Clos(t24,C43_generBaseFn);
			t21=t25;
		}
			t5=t21;
			target=5;
			continue;
		}
			t184_a=0;
		}
			 // Leaving the loop here means every index from 0 to N1 gave a zero slice of p, so the
			 // method ends in FoamException(102). With N1 = 2 that happens after indices 0, 1 and
			 // 2 are tried.
			 if(t184_a>t143){
			break;}
			target=119;
		}
		throw new FoamException(102);
	}

	/**
	 * Needs at least three arguments; fewer raise ArrayIndexOutOfBoundsException.
	 */
	private Fn C17_roots=new Fn("C17_roots"){
		@Override
		public Value ocall(Env env,Value... vals){
			Clos ret=sit_algext.this.c17_roots(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]), Word.U.fromValue(vals[2]));
			return ret;
		}
	};

}
