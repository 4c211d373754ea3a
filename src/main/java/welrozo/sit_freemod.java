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

public
class sit_freemod implements FoamClass {
  public
  sit_freemod(FoamContext ctxt) {
    this.ctxt = ctxt;
    this.sit_freemod_init = new Clos(null,sitFreemodBodyFn);
    this.runtime_init = ctxt.createLoadFn("runtime");
    this.sit_freelc_init = ctxt.createLoadFn("sit_freelc");
    this.sit_module_init = ctxt.createLoadFn("sit_module");
  }

  public
  void run() {
    this.sit_freemod_init.getProg()
          .ocall(this.sit_freemod_init.getEnv(),new Value[0]);
  }

  private static
  Format FORMAT_5 = new Format(2);
  private static
  Format FORMAT_7 = new Format(3);
  private static
  Format FORMAT_8 = new Format(4);
  private static
  Format FORMAT_10 = new Format(9);
  private static
  Format FORMAT_11 = new Format(1);
  private static
  Format FORMAT_12 = new Format(2);
  private static
  Format FORMAT_13 = new Format(7);
  private static
  Format FORMAT_14 = new Format(7);
  private static
  Format FORMAT_15 = new Format(27);
  private static
  Format FORMAT_16 = new Format(1);
  private static
  Format FORMAT_17 = new Format(3);
  private static
  Format FORMAT_18 = new Format(5);

  private Clos sit_freemod_init;
  private Clos runtime_init;
  private Clos sit_freelc_init;
  private Clos sit_module_init;
  private FoamContext ctxt;

  private
  Fn sitFreemodBodyFn = new Fn("C0_sit__freemod") {
    @Override
    public Value ocall(Env env, Value... vals) {
      sitFreemodBody(env);
      return null;
    }
  };

  private
  void sitFreemodBody(Env parentEnv) {
    Clos t0 = null;
    Clos t1 = null;
    Record t4 = null;
    Record t5 = null;
    Env localEnv = new Env(new EnvRecord(FORMAT_18), parentEnv);
    EnvRecord localRec = localEnv.level();
    Word[] t2 = new Word[11];
    Word[] t3 = new Word[11];
    ccall_Xx(runtime_init);
    Globals.setGlobal("sit_freemod",Clos.fromValue(Globals.getGlobal("noOperation")));
    t0 = new Clos(localEnv, sitFreelcInitFn);
    t1 = new Clos(localEnv, sitModuleInitFn);
    localRec.setField(2,"",(Value)null);
    Globals.setGlobal("sit_freemod_FreeModule_977953984",new Clos(localEnv, freeModuleFn));
    Clos.fromValue(Globals.getGlobal("sit_freemod_FreeModule_977953984")).getProg().setInfo(0,577493250);
    localRec.setField(3,"",Value.U.fromBool(false));
    localRec.setField(4,"",Value.U.fromBool(false));
    t2[0] = Word.U.fromSInt(866551119);
    t3[0] = Word.U.fromArray("primitivePart!\u0000".toCharArray());
    t2[1] = Word.U.fromSInt(968479626);
    t3[1] = Word.U.fromArray("primitive\u0000".toCharArray());
    t2[2] = Word.U.fromSInt(1034522330);
    t3[2] = Word.U.fromArray("content\u0000".toCharArray());
    t2[3] = Word.U.fromSInt(719897005);
    t3[3] = Word.U.fromArray("monic!\u0000".toCharArray());
    t2[4] = Word.U.fromSInt(410162979);
    t3[4] = Word.U.fromArray("monic\u0000".toCharArray());
    t2[5] = Word.U.fromSInt(318461817);
    t3[5] = Word.U.fromArray("map\u0000".toCharArray());
    t2[6] = Word.U.fromSInt(571585221);
    t3[6] = Word.U.fromArray("primitivePart\u0000".toCharArray());
    t2[7] = Word.U.fromSInt(456519816);
    t3[7] = Word.U.fromArray("nonZeroCoefficients\u0000".toCharArray());
    t2[8] = Word.U.fromSInt(340417796);
    t3[8] = Word.U.fromArray("term?\u0000".toCharArray());
    t2[9] = Word.U.fromSInt(7169812);
    t3[9] = Word.U.fromArray("primitive!\u0000".toCharArray());
    t2[10] = Word.U.fromSInt(715803451);
    t3[10] = Word.U.fromArray("reductum!\u0000".toCharArray());
    t4 = new Record(FORMAT_7);
    t4.setField(0,"size",Value.U.fromSInt(11));
    t4.setField(1,"nsize",Value.U.fromSInt(11));
    t4.setField(2,"values",(Value)Word.U.fromArray(t2));
    t5 = new Record(FORMAT_7);
    t5.setField(0,"size",Value.U.fromSInt(11));
    t5.setField(1,"nsize",Value.U.fromSInt(11));
    t5.setField(2,"values",(Value)Word.U.fromArray(t3));
    Clos s1;
    s1 = Clos.fromValue(Globals.getGlobal("rtAddStrings"));
    ccall_XxWW(s1,Word.U.fromRec(t4),Word.U.fromRec(t5));
    Clos s2;
    s2 = Clos.fromValue(Globals.getGlobal("rtDelayedInit!"));
    Clos s3;
    s3 = Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0"));
    localRec.setField(0,"FreeLinearCombinationType",ccall_CxW(s3,ccall_WxCI(s2,t0,0)));
    Clos s4;
    s4 = Clos.fromValue(Globals.getGlobal("rtDelayedInit!"));
    Clos s5;
    s5 = Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0"));
    localRec.setField(1,"Module",ccall_CxW(s5,ccall_WxCI(s4,t1,0)));
  }

  private
  Fn freeModuleFn = new Fn("C1_FreeModule") {
    @Override
    public Value ocall(Env env, Value... vals) {
      Word t1 = freeModule(env,Word.U.fromValue(vals[0]));
      return (Value)t1;
    }
  };

  private
  Word freeModule(Env parentEnv,Word R) {
    Word t2 = null;
    Word t4 = null;
    boolean t3 = false;
    Env localEnv = new Env(new EnvRecord(FORMAT_16), parentEnv);
    EnvRecord localRec = localEnv.level();
    EnvRecord parentRec = parentEnv.level();
    Word[] t0 = new Word[1];
    Record t1 = new Record(FORMAT_5);
    localRec.setField(0,"R",(Value)R);
    t1.setField(0,"size",Value.U.fromSInt(1));
    t1.setField(1,"values",Value.U.fromArray(t0));
    int target = -1;
    while(true) {
      switch(target) {
        case -1: {
          if (Word.U.fromValue(parentRec.getField(2,""))==null) {
            target = 3;
            continue;
          }
        }
        case 1: {
          t0[0] = Word.U.fromValue(localRec.getField(0,"R"));
          Clos s6;
          s6 = Clos.fromValue(Globals.getGlobal("rtCacheCheck"));
          MultiRecord m = ccall_WWxWW(s6,Word.U.fromValue(parentRec.getField(2,"")),Word.U.fromRec(t1));
          t2 = Word.U.fromValue(m.getField(0,"value"));
          t4 = Word.U.fromValue(m.getField(1,"found"));
          t3 = t4.toBool();
          if (t3) {
            target = 0;
            continue;
          }
          Clos s7;
          s7 = Clos.fromValue(Globals.getGlobal("categoryMake"));
          t2 = ccall_WxCCW(s7,new Clos(localEnv, freeModuleBodyFn),new Clos(localEnv, defhash0Fn),ccall_WxAW(Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")),"FreeModule\u0000".toCharArray(),Word.U.fromValue(localRec.getField(0,"R"))));
          Clos s8;
          s8 = Clos.fromValue(Globals.getGlobal("rtCacheAdd"));
          t2 = ccall_WxWWW(s8,Word.U.fromValue(parentRec.getField(2,"")),Word.U.fromRec(t1),t2);
          break;
        }
        case 0: {
          break;
        }
        case 3: {
          parentRec.setField(2,"",(Value)ccall_WxI(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")),15));
          target = 1;
          continue;
        }
        default:
          continue;
      }
      return t2;
    }
  }

  private
  Fn defhash0Fn = new Fn("C2_defhash0") {
    @Override
    public Value ocall(Env env, Value... vals) {
      int t1 = defhash0(env);
      return Value.U.fromSInt(t1);
    }
  };

  private
  int defhash0(Env parentEnv) {
    EnvRecord parentRec = parentEnv.level();
    return foamj.Math.hashCombine(
      ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")),Word.U.fromValue(parentRec.getField(0,"R"))),
      577493250
    );
  }

  private
  Fn freeModuleBodyFn = new Fn("C3_FreeModule") {
    @Override
    public Value ocall(Env env, Value... vals) {
      freeModuleBody(env,Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
      return null;
    }
  };

  private
  void freeModuleBody(Env parentEnv,Word self,Word dom) {
    Record t14 = null;
    Word t11 = null;
    Word t13 = null;
    Word t22 = null;
    Word t26 = null;
    Word t35 = null;
    Word t40 = null;
    Clos t15 = null;
    Clos t17 = null;
    Clos t18 = null;
    Clos t20 = null;
    Clos t24 = null;
    Clos t25 = null;
    Clos t28 = null;
    Clos t29 = null;
    Clos t30 = null;
    Clos t32 = null;
    Clos t34 = null;
    int t6 = 0;
    int t8 = 0;
    int t10 = 0;
    int t12 = 0;
    int t16 = 0;
    int t19 = 0;
    int t21 = 0;
    int t23 = 0;
    int t27 = 0;
    int t31 = 0;
    int t33 = 0;
    int t36 = 0;
    int t37 = 0;
    int t38 = 0;
    int t39 = 0;
    int t41 = 0;
    Env grandEnv = parentEnv.parent();
    Env localEnv = new Env(new EnvRecord(FORMAT_15), parentEnv);
    EnvRecord localRec = localEnv.level();
    EnvRecord parentRec = parentEnv.level();
    EnvRecord grandRec = grandEnv.level();
    Word[] t0 = new Word[12];
    Word[] t1 = new Word[12];
    Word[] t2 = new Word[12];
    localRec.setField(0,"%",(Value)dom);
    Clos s9;
    s9 = Clos.fromValue(Globals.getGlobal("domainHash!"));
    Word s10;
    s10 = Word.U.fromValue(localRec.getField(0,"%"));
    localRec.setField(20,"",Value.U.fromSInt(ccall_IxW(s9,s10)));
    Word[] t7 = new Word[2];
    t15 = new Clos(localEnv, termQFn);
    t17 = new Clos(localEnv, reductumBangFn);
    t18 = new Clos(localEnv, nonZeroCoefficientsFn);
    t20 = new Clos(localEnv, mapFn);
    t24 = new Clos(localEnv, monicFn);
    t25 = new Clos(localEnv, monicBangFn);
    t28 = new Clos(localEnv, contentFn);
    t29 = new Clos(localEnv, primitivePartBangFn);
    t30 = new Clos(localEnv, primitivePartFn);
    t32 = new Clos(localEnv, primitiveBangFn);
    t34 = new Clos(localEnv, primitiveFn);
    Clos s11;
    s11 = Clos.fromValue(Globals.getGlobal("domainHash!"));
    Word s12;
    s12 = Word.U.fromValue(parentRec.getField(0,"R"));
    t41 = ccall_IxW(s11,s12);
    Clos s13;
    s13 = Clos.fromValue(Globals.getGlobal("domainHash!"));
    Word s14;
    s14 = Word.U.fromValue(parentRec.getField(0,"R"));
    t6 = ccall_IxW(s13,s14);
    // type hashes of the exported and imported signatures
    int t42 = foamj.Math.hashCombine(localRec.getField(20,"").toSInt(),51489085);
    int t43 = foamj.Math.hashCombine(32236,t42);
    t16 = foamj.Math.hashCombine(740244383,t43);
    int t44 = foamj.Math.hashCombine(localRec.getField(20,"").toSInt(),t43);
    int t48 = foamj.Math.hashCombine(t41,83976792);
    t19 = foamj.Math.hashCombine(t48,t43);
    int t45 = foamj.Math.hashCombine(t41,51489085);
    int t46 = foamj.Math.hashCombine(32236,t45);
    int t47 = foamj.Math.hashCombine(t41,t46);
    t21 = foamj.Math.hashCombine(t44,foamj.Math.hashCombine(32236,foamj.Math.hashCombine(t47,51489085)));
    t23 = foamj.Math.hashCombine(740244383,t46);
    t27 = foamj.Math.hashCombine(t41,foamj.Math.hashCombine(32236,foamj.Math.hashCombine(t48,51489085)));
    int t49 = foamj.Math.hashCombine(t41,t43);
    t31 = foamj.Math.hashCombine(t41,foamj.Math.hashCombine(32236,foamj.Math.hashCombine(t41,t45)));
    t33 = foamj.Math.hashCombine(localRec.getField(20,"").toSInt(),t49);
    t36 = foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(localRec.getField(20,"").toSInt(),
            foamj.Math.hashCombine(t41,697326103)),83976792),t43);
    t37 = foamj.Math.hashCombine(localRec.getField(20,"").toSInt(),
            foamj.Math.hashCombine(32236,foamj.Math.hashCombine(localRec.getField(20,"").toSInt(),t45)));
    t38 = foamj.Math.hashCombine(localRec.getField(20,"").toSInt(),
            foamj.Math.hashCombine(32236,
            foamj.Math.hashCombine(localRec.getField(20,"").toSInt(),foamj.Math.hashCombine(t41,t42))));
    t39 = localRec.getField(20,"").toSInt();
    Record t3 = new Record(FORMAT_7);
    t3.setField(0,"size",Value.U.fromSInt(12));
    t3.setField(1,"nsize",Value.U.fromSInt(12));
    t3.setField(2,"values",(Value)Word.U.fromArray(t0));
    Record t4 = new Record(FORMAT_7);
    t4.setField(0,"size",Value.U.fromSInt(12));
    t4.setField(1,"nsize",Value.U.fromSInt(12));
    t4.setField(2,"values",(Value)Word.U.fromArray(t1));
    Record t5 = new Record(FORMAT_7);
    t5.setField(0,"size",Value.U.fromSInt(12));
    t5.setField(1,"nsize",Value.U.fromSInt(12));
    t5.setField(2,"values",(Value)Word.U.fromArray(t2));
    Clos s49;
    s49 = Clos.fromValue(Globals.getGlobal("categoryAddExports!"));
    ccall_XxWRRR(s49,self,t3,t4,t5);
    t0[0] = Word.U.fromSInt(51482908);
    t1[0] = Word.U.fromSInt(foamj.Math.hashCombine(t6,577493250));
    t2[0] = Word.U.fromValue(localRec.getField(0,"%"));
    Clos s50;
    s50 = Clos.fromValue(grandRec.getField(0,"FreeLinearCombinationType"));
    Word s51;
    s51 = Word.U.fromValue(parentRec.getField(0,"R"));
    t7[0] = ccall_WxW(s50,s51);
    Word t9 = Word.U.fromValue(parentRec.getField(0,"R"));
    int target = -1;
    while(true) {
      switch(target) {
        case -1: {
          Clos s53;
          s53 = Clos.fromValue(Globals.getGlobal("domainTestExport!"));
          boolean m = ccall_BxWII(s53,t9,51482908,177357108);
          if (m) {
            target = 0;
            continue;
          }
          t8 = 1;
          break;
        }
        case 0: {
          Clos s55;
          s55 = Clos.fromValue(grandRec.getField(1,"Module"));
          Word s56;
          s56 = Word.U.fromValue(parentRec.getField(0,"R"));
          t7[1] = ccall_WxW(s55,s56);
          t8 = 2;
          target = 1;
          continue;
        }
        case 1: {
          break;
        }
        case 2: {
          t11 = Word.U.fromValue(parentRec.getField(0,"R"));
          Clos s57;
          s57 = Clos.fromValue(Globals.getGlobal("domainTestExport!"));
          boolean m = ccall_BxWII(s57,t11,51482908,685991921);
          if (m) {
            target = 3;
            continue;
          }
          t10 = 2;
        }
        case 4: {
          if (2==t10) {
            target = 5;
            continue;
          }
          t7[t10] = null;
          t10 = t10+1;
          target = 4;
          continue;
        }
        case 3: {
          t10 = 2;
          target = 4;
          continue;
        }
        case 5: {
          t13 = Word.U.fromValue(parentRec.getField(0,"R"));
          Clos s58;
          s58 = Clos.fromValue(Globals.getGlobal("domainTestExport!"));
          boolean m = ccall_BxWII(s58,t13,51482908,108886295);
          if (m) {
            target = 6;
            continue;
          }
          t12 = 2;
        }
        case 7: {
          if (2==t12) {
            target = 8;
            continue;
          }
          t7[t12] = null;
          t12 = t12+1;
          target = 7;
          continue;
        }
        case 6: {
          t12 = 2;
          target = 7;
          continue;
        }
        case 8: {
          t14 = new Record(FORMAT_7);
          t14.setField(0,"size",Value.U.fromSInt(2));
          t14.setField(1,"nsize",Value.U.fromSInt(2));
          t14.setField(2,"values",(Value)Word.U.fromArray(t7));
          Clos s60;
          s60 = Clos.fromValue(Globals.getGlobal("categoryAddParents!"));
          ccall_WxWRW(s60,self,t14,Word.U.fromValue(localRec.getField(0,"%")));
          t0[1] = Word.U.fromSInt(340417796);
          t1[1] = Word.U.fromSInt(t16);
          t2[1] = Word.U.fromClos(t15);
          t0[2] = Word.U.fromSInt(715803451);
          t1[2] = Word.U.fromSInt(t44);
          t2[2] = Word.U.fromClos(t17);
          t0[3] = Word.U.fromSInt(456519816);
          t1[3] = Word.U.fromSInt(t19);
          t2[3] = Word.U.fromClos(t18);
          t0[4] = Word.U.fromSInt(318461817);
          t1[4] = Word.U.fromSInt(t21);
          t2[4] = Word.U.fromClos(t20);
          localRec.setField(26,"dom",(Value)Word.U.fromValue(parentRec.getField(0,"R")));
          Clos s61;
          s61 = Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0"));
          Clos s62;
          s62 = Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!"));
          Word s63;
          s63 = Word.U.fromValue(localRec.getField(26,"dom"));
          localRec.setField(22,"one?",ccall_CxW(s61,ccall_WxWII(s62,s63,665990437,t23)));
          Clos s64;
          s64 = Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0"));
          Clos s65;
          s65 = Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!"));
          Word s66;
          s66 = Word.U.fromValue(localRec.getField(26,"dom"));
          localRec.setField(23,"inv",ccall_CxW(s64,ccall_WxWII(s65,s66,318722696,t47)));
          t22 = Word.U.fromValue(parentRec.getField(0,"R"));
          Clos s67;
          s67 = Clos.fromValue(Globals.getGlobal("domainTestExport!"));
          boolean m = ccall_BxWII(s67,t22,51482908,685991921);
          if (m) {
            target = 9;
            continue;
          }
        }
        case 10: {
          Clos s69;
          s69 = Clos.fromValue(Globals.getGlobal("stdGetClosRetWord0"));
          Clos s70;
          s70 = Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!"));
          Word s71;
          s71 = Word.U.fromValue(localRec.getField(26,"dom"));
          localRec.setField(25,"gcd",ccall_CxW(s69,ccall_WxWII(s70,s71,318604649,t27)));
          Clos s72;
          s72 = Clos.fromValue(Globals.getGlobal("lazyGetExport!"));
          Word s73;
          s73 = Word.U.fromValue(localRec.getField(26,"dom"));
          localRec.setField(21,"1",(Value)ccall_WxWII(s72,s73,200090,t41));
          Clos s74;
          s74 = Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0"));
          Clos s75;
          s75 = Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!"));
          Word s76;
          s76 = Word.U.fromValue(localRec.getField(26,"dom"));
          localRec.setField(24,"quotient",ccall_CxW(s74,ccall_WxWII(s75,s76,903976385,t31)));
          t26 = Word.U.fromValue(parentRec.getField(0,"R"));
          Clos s77;
          s77 = Clos.fromValue(Globals.getGlobal("domainTestExport!"));
          boolean m = ccall_BxWII(s77,t26,51482908,108886295);
          if (m) {
            target = 11;
            continue;
          }
        }
        case 12: {
          Clos s78;
          s78 = Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0"));
          Clos s79;
          s79 = Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!"));
          Word s80;
          s80 = Word.U.fromValue(localRec.getField(0,"%"));
          localRec.setField(1,"content",ccall_CxW(s78,ccall_WxWII(s79,s80,1034522330,t49)));
          Clos s81;
          s81 = Clos.fromValue(Globals.getGlobal("stdGetWordRetNOp2"));
          Clos s82;
          s82 = Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!"));
          Word s83;
          s83 = Word.U.fromValue(localRec.getField(0,"%"));
          localRec.setField(2,"primitive",ccall_CxW(s81,ccall_WxWII(s82,s83,968479626,t33)));
          Clos s84;
          s84 = Clos.fromValue(Globals.getGlobal("stdGetWordRetNOp2"));
          Clos s85;
          s85 = Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!"));
          Word s86;
          s86 = Word.U.fromValue(localRec.getField(0,"%"));
          localRec.setField(3,"primitive!",ccall_CxW(s84,ccall_WxWII(s85,s86,7169812,t33)));
          Clos s87;
          s87 = Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0"));
          Clos s88;
          s88 = Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!"));
          Word s89;
          s89 = Word.U.fromValue(localRec.getField(0,"%"));
          localRec.setField(4,"primitivePart",ccall_CxW(s87,ccall_WxWII(s88,s89,571585221,t44)));
          Clos s90;
          s90 = Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0"));
          Clos s91;
          s91 = Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!"));
          Word s92;
          s92 = Word.U.fromValue(localRec.getField(0,"%"));
          localRec.setField(5,"primitivePart!",ccall_CxW(s90,ccall_WxWII(s91,s92,866551119,t44)));
          Clos s93;
          s93 = Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0"));
          Clos s94;
          s94 = Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!"));
          Word s95;
          s95 = Word.U.fromValue(localRec.getField(0,"%"));
          localRec.setField(6,"leadingCoefficient",ccall_CxW(s93,ccall_WxWII(s94,s95,116128661,t49)));
          Clos s96;
          s96 = Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0"));
          Clos s97;
          s97 = Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!"));
          Word s98;
          s98 = Word.U.fromValue(localRec.getField(0,"%"));
          localRec.setField(7,"monic",ccall_CxW(s96,ccall_WxWII(s97,s98,410162979,t44)));
          Clos s99;
          s99 = Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0"));
          Clos s100;
          s100 = Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!"));
          Word s101;
          s101 = Word.U.fromValue(localRec.getField(0,"%"));
          localRec.setField(8,"monic!",ccall_CxW(s99,ccall_WxWII(s100,s101,719897005,t44)));
          Clos s102;
          s102 = Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!"));
          Word s103;
          s103 = Word.U.fromValue(localRec.getField(0,"%"));
          localRec.setField(9,"nonZeroCoefficients",lazyFnGetterA(grandEnv,ccall_WxWII(s102,s103,456519816,t19)));
          Clos s104;
          s104 = Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0"));
          Clos s105;
          s105 = Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!"));
          Word s106;
          s106 = Word.U.fromValue(localRec.getField(0,"%"));
          localRec.setField(10,"reductum",ccall_CxW(s104,ccall_WxWII(s105,s106,19631281,t44)));
          Clos s107;
          s107 = Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!"));
          Word s108;
          s108 = Word.U.fromValue(localRec.getField(0,"%"));
          localRec.setField(11,"support",lazyFnGetterA(grandEnv,ccall_WxWII(s107,s108,151456508,t36)));
          Clos s109;
          s109 = Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!"));
          Word s110;
          s110 = Word.U.fromValue(localRec.getField(0,"%"));
          localRec.setField(13,"map",lazyFnGetterB(grandEnv,ccall_WxWII(s109,s110,318461817,t21)));
          Clos s111;
          s111 = Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!"));
          Word s112;
          s112 = Word.U.fromValue(localRec.getField(0,"%"));
          localRec.setField(14,"map!",lazyFnGetterB(grandEnv,ccall_WxWII(s111,s112,699350019,t21)));
          Clos s113;
          s113 = Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0"));
          Clos s114;
          s114 = Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!"));
          Word s115;
          s115 = Word.U.fromValue(localRec.getField(0,"%"));
          localRec.setField(15,"times!",ccall_CxW(s113,ccall_WxWII(s114,s115,232281017,t37)));
          Clos s116;
          s116 = Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0"));
          Clos s117;
          s117 = Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!"));
          Word s118;
          s118 = Word.U.fromValue(localRec.getField(0,"%"));
          localRec.setField(16,"add!",ccall_CxW(s116,ccall_WxWII(s117,s118,362430958,t38)));
          Clos s119;
          s119 = Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0"));
          Clos s120;
          s120 = Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!"));
          Word s121;
          s121 = Word.U.fromValue(localRec.getField(0,"%"));
          localRec.setField(17,"*",ccall_CxW(s119,ccall_WxWII(s120,s121,200083,t37)));
          Clos s122;
          s122 = Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0"));
          Clos s123;
          s123 = Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!"));
          Word s124;
          s124 = Word.U.fromValue(localRec.getField(0,"%"));
          localRec.setField(18,"zero?",ccall_CxW(s122,ccall_WxWII(s123,s124,206475020,t16)));
          Clos s125;
          s125 = Clos.fromValue(Globals.getGlobal("domainTestExport!"));
          Word s126;
          s126 = Word.U.fromValue(localRec.getField(0,"%"));
          boolean m = ccall_BxWII(s125,s126,200089,t39);
          if (m) {
            target = 13;
            continue;
          }
          t40 = null;
        }
        case 14: {
          localRec.setField(19,"0",(Value)t40);
          return;
        }
        case 9: {
          localRec.setField(7,"monic",t24);
          t0[5] = Word.U.fromSInt(410162979);
          t1[5] = Word.U.fromSInt(t44);
          t2[5] = Word.U.fromClos(Clos.fromValue(localRec.getField(7,"monic")));
          localRec.setField(8,"monic!",t25);
          t0[6] = Word.U.fromSInt(719897005);
          t1[6] = Word.U.fromSInt(t44);
          t2[6] = Word.U.fromClos(Clos.fromValue(localRec.getField(8,"monic!")));
          target = 10;
          continue;
        }
        case 11: {
          localRec.setField(1,"content",t28);
          t0[7] = Word.U.fromSInt(1034522330);
          t1[7] = Word.U.fromSInt(t49);
          t2[7] = Word.U.fromClos(Clos.fromValue(localRec.getField(1,"content")));
          localRec.setField(5,"primitivePart!",t29);
          t0[8] = Word.U.fromSInt(866551119);
          t1[8] = Word.U.fromSInt(t44);
          t2[8] = Word.U.fromClos(Clos.fromValue(localRec.getField(5,"primitivePart!")));
          localRec.setField(4,"primitivePart",t30);
          t0[9] = Word.U.fromSInt(571585221);
          t1[9] = Word.U.fromSInt(t44);
          t2[9] = Word.U.fromClos(Clos.fromValue(localRec.getField(4,"primitivePart")));
          localRec.setField(3,"primitive!",t32);
          t0[10] = Word.U.fromSInt(7169812);
          t1[10] = Word.U.fromSInt(t33);
          t2[10] = Word.U.fromClos(Clos.fromValue(localRec.getField(3,"primitive!")));
          localRec.setField(2,"primitive",t34);
          t0[11] = Word.U.fromSInt(968479626);
          t1[11] = Word.U.fromSInt(t33);
          t2[11] = Word.U.fromClos(Clos.fromValue(localRec.getField(2,"primitive")));
          t35 = Word.U.fromValue(parentRec.getField(0,"R"));
          Clos s127;
          s127 = Clos.fromValue(Globals.getGlobal("domainTestExport!"));
          localRec.setField(12,"field?",(Value)Word.U.fromBool(ccall_BxWII(s127,t35,51482908,685991921)));
          target = 12;
          continue;
        }
        case 13: {
          Clos s128;
          s128 = Clos.fromValue(Globals.getGlobal("lazyForceImport"));
          Clos s129;
          s129 = Clos.fromValue(Globals.getGlobal("lazyGetExport!"));
          Word s130;
          s130 = Word.U.fromValue(localRec.getField(0,"%"));
          t40 = ccall_WxW(s128,ccall_WxWII(s129,s130,200089,t39));
          target = 14;
          continue;
        }
        default:
          continue;
      }
      // fill the remaining parent slots, one per pass
      if (2==t8) {
        target = 2;
        continue;
      }
      t7[t8] = null;
      t8 = t8+1;
      target = 1;
    }
  }

  private
  Fn termQFn = new Fn("C4_term_QMARK_") {
    @Override
    public Value ocall(Env env, Value... vals) {
      Word t1 = termQ(env,Word.U.fromValue(vals[0]));
      return (Value)t1;
    }
  };

  private
  Word termQ(Env parentEnv,Word p) {
    EnvRecord parentRec = parentEnv.level();
    Clos s133;
    s133 = Clos.fromValue(parentRec.getField(18,"zero?"));
    Clos s134;
    s134 = Clos.fromValue(parentRec.getField(10,"reductum"));
    return ccall_WxW(s133,ccall_WxW(s134,p));
  }

  private
  Fn reductumBangFn = new Fn("C5_reductum_BANG_") {
    @Override
    public Value ocall(Env env, Value... vals) {
      Word t1 = reductumBang(env,Word.U.fromValue(vals[0]));
      return (Value)t1;
    }
  };

  private
  Word reductumBang(Env parentEnv,Word p) {
    EnvRecord parentRec = parentEnv.level();
    Clos s135;
    s135 = Clos.fromValue(parentRec.getField(10,"reductum"));
    return ccall_WxW(s135,p);
  }

  private
  Fn nonZeroCoefficientsFn = new Fn("C6_nonZeroCoefficients") {
    @Override
    public Value ocall(Env env, Value... vals) {
      Clos t1 = nonZeroCoefficients(env,Word.U.fromValue(vals[0]));
      return t1;
    }
  };

  private
  Clos nonZeroCoefficients(Env parentEnv,Word p) {
    Env localEnv = new Env(new EnvRecord(FORMAT_10), parentEnv);
    EnvRecord localRec = localEnv.level();
    localRec.setField(0,"p",(Value)p);
    localRec.setField(3,"",Value.U.fromSInt(0));
    return new Clos(localEnv, generBaseFn);
  }

  private
  Fn generBaseFn = new Fn("C7_generBaseFn") {
    @Override
    public Value ocall(Env env, Value... vals) {
      MultiRecord t1 = generBase(env);
      return t1;
    }
  };

  private
  MultiRecord generBase(Env parentEnv) {
    Env localEnv = new Env(null, parentEnv);
    MultiRecord result = new MultiRecord(FORMAT_8);
    result.setField(0,"done?",new Clos(localEnv, generDoneFn));
    result.setField(1,"step!",new Clos(localEnv, generStepperFn));
    result.setField(2,"value",new Clos(localEnv, generValueFn));
    result.setField(3,"bound",new Clos(localEnv, generBoundFn));
    return result;
  }

  private
  Fn generStepperFn = new Fn("C8_generStepper") {
    @Override
    public Value ocall(Env env, Value... vals) {
      generStepper(env);
      return null;
    }
  };

  private
  void generStepper(Env parentEnv) {
    Record t5 = null;
    Word t0 = null;
    Word t6 = null;
    Clos t1 = null;
    Clos t2 = null;
    Clos t3 = null;
    Clos t4 = null;
    Env grandEnv = parentEnv.parent();
    Env outerEnv = grandEnv.parent();
    EnvRecord grandRec = grandEnv.level();
    EnvRecord outerRec = outerEnv.level();
    int target = -1;
    while(true) {
      switch(target) {
        case -1: {
          int s136;
          s136 = (grandRec.getField(3,"")).toSInt();
          if (s136==0) {
            target = 0;
            continue;
          }
          target = 1;
          continue;
        }
        case 0: {
          grandRec.setField(2,"",Value.U.fromBool(false));
          Clos s137;
          s137 = Clos.fromValue(outerRec.getField(11,"support"));
          Word s138;
          s138 = Word.U.fromValue(grandRec.getField(0,"p"));
          MultiRecord m = ccall_CCCCx((Clos)ccall_WxW(s137,s138));
          t1 = Clos.fromValue(m.getField(0,"done?"));
          t2 = Clos.fromValue(m.getField(1,"step!"));
          t3 = Clos.fromValue(m.getField(2,"value"));
          t4 = Clos.fromValue(m.getField(3,"bound"));
          grandRec.setField(6,"",t1);
          grandRec.setField(7,"",t2);
          grandRec.setField(8,"",t3);
          break;
        }
        case 1: {
          break;
        }
        case 2: {
          grandRec.setField(2,"",Value.U.fromBool(true));
          return;
        }
        default:
          continue;
      }
      // step the support generator; mark done once it is exhausted
      ccall_Xx(Clos.fromValue(grandRec.getField(7,"")));
      Clos s139;
      s139 = Clos.fromValue(grandRec.getField(6,""));
      if (!ccall_Wx(s139).toBool()) {
        break;
      }
      target = 2;
    }
    Clos s140;
    s140 = Clos.fromValue(grandRec.getField(8,""));
    grandRec.setField(5,"term",(Value)ccall_Wx(s140));
    t5 = (Record)Word.U.fromValue(grandRec.getField(5,"term"));
    t6 = Word.U.fromValue(t5.getField(0,""));
    grandRec.setField(1,"r",(Value)t6);
    grandRec.setField(3,"",Value.U.fromSInt(1));
    t0 = Word.U.fromValue(grandRec.getField(1,"r"));
    grandRec.setField(4,"",(Value)t0);
  }

  private
  Fn generDoneFn = new Fn("C9_generDone_QMARK_") {
    @Override
    public Value ocall(Env env, Value... vals) {
      boolean t1 = generDone(env);
      return Value.U.fromBool(t1);
    }
  };

  private
  boolean generDone(Env parentEnv) {
    Env grandEnv = parentEnv.parent();
    EnvRecord grandRec = grandEnv.level();
    return (grandRec.getField(2,"")).toBool();
  }

  private
  Fn generValueFn = new Fn("C10_generValue") {
    @Override
    public Value ocall(Env env, Value... vals) {
      Word t1 = generValue(env);
      return (Value)t1;
    }
  };

  private
  Word generValue(Env parentEnv) {
    Env grandEnv = parentEnv.parent();
    EnvRecord grandRec = grandEnv.level();
    return Word.U.fromValue(grandRec.getField(4,""));
  }

  private
  Fn generBoundFn = new Fn("C11_generBound") {
    @Override
    public Value ocall(Env env, Value... vals) {
      int t1 = generBound(env);
      return Value.U.fromSInt(t1);
    }
  };

  private
  int generBound(Env parentEnv) {
    return -1;
  }

  private
  Fn mapFn = new Fn("C12_map") {
    @Override
    public Value ocall(Env env, Value... vals) {
      Clos t1 = map(env,Word.U.fromValue(vals[0]));
      return t1;
    }
  };

  private
  Clos map(Env parentEnv,Word f) {
    Env localEnv = new Env(new EnvRecord(FORMAT_11), parentEnv);
    EnvRecord localRec = localEnv.level();
    localRec.setField(0,"f",(Clos)f);
    return new Clos(localEnv, mapInnerFn);
  }

  private
  Fn mapInnerFn = new Fn("C13_map") {
    @Override
    public Value ocall(Env env, Value... vals) {
      Word t1 = mapInner(env,Word.U.fromValue(vals[0]));
      return (Value)t1;
    }
  };

  private
  Word mapInner(Env parentEnv,Word p) {
    Record t1_term = null;
    Word t6 = null;
    Word t7 = null;
    Clos t2 = null;
    Clos t3 = null;
    Clos t4 = null;
    Clos t5 = null;
    Env grandEnv = parentEnv.parent();
    EnvRecord localRec = parentEnv.level();
    EnvRecord grandRec = grandEnv.level();
    Word t0_q = Word.U.fromValue(grandRec.getField(19,"0"));
    Clos s141;
    s141 = Clos.fromValue(grandRec.getField(11,"support"));
    MultiRecord m = ccall_CCCCx((Clos)ccall_WxW(s141,p));
    t2 = Clos.fromValue(m.getField(0,"done?"));
    t3 = Clos.fromValue(m.getField(1,"step!"));
    t4 = Clos.fromValue(m.getField(2,"value"));
    t5 = Clos.fromValue(m.getField(3,"bound"));
    int target = -1;
    while(true) {
      switch(target) {
        case -1:
        case 0: {
          ccall_Xx(t3);
          boolean done = ccall_Wx(t2).toBool();
          if (done) {
            target = 1;
            continue;
          }
          t1_term = (Record)ccall_Wx(t4);
          t6 = Word.U.fromValue(t1_term.getField(0,""));
          t7 = Word.U.fromValue(t1_term.getField(1,""));
          Clos s142;
          s142 = Clos.fromValue(grandRec.getField(16,"add!"));
          Clos s143;
          s143 = Clos.fromValue(localRec.getField(0,"f"));
          t0_q = ccall_WxWWW(s142,t0_q,ccall_WxW(s143,t6),t7);
          target = 0;
          continue;
        }
        case 1: {
          return t0_q;
        }
        default:
          continue;
      }
    }
  }

  private
  Fn monicFn = new Fn("C14_monic") {
    @Override
    public Value ocall(Env env, Value... vals) {
      Word t1 = monic(env,Word.U.fromValue(vals[0]));
      return (Value)t1;
    }
  };

  private
  Word monic(Env parentEnv,Word p) {
    Word t0_a = null;
    Word t1 = null;
    EnvRecord parentRec = parentEnv.level();
    int target = -1;
    while(true) {
      switch(target) {
        case -1: {
          Clos s144;
          s144 = Clos.fromValue(parentRec.getField(18,"zero?"));
          boolean m = ccall_WxW(s144,p).toBool();
          if (m) {
            target = 1;
            continue;
          }
          Clos s145;
          s145 = Clos.fromValue(parentRec.getField(6,"leadingCoefficient"));
          t0_a = ccall_WxW(s145,p);
          Clos s146;
          s146 = Clos.fromValue(parentRec.getField(22,"one?"));
          boolean isOne = ccall_WxW(s146,t0_a).toBool();
          if (isOne) {
            target = 1;
            continue;
          }
          Clos s147;
          s147 = Clos.fromValue(parentRec.getField(17,"*"));
          Clos s148;
          s148 = Clos.fromValue(parentRec.getField(23,"inv"));
          t1 = ccall_WxWW(s147,ccall_WxW(s148,t0_a),p);
          break;
        }
        case 0: {
          break;
        }
        case 1: {
          t1 = p;
          target = 0;
          continue;
        }
        default:
          continue;
      }
      return t1;
    }
  }

  private
  Fn monicBangFn = new Fn("C15_monic_BANG_") {
    @Override
    public Value ocall(Env env, Value... vals) {
      Word t1 = monicBang(env,Word.U.fromValue(vals[0]));
      return (Value)t1;
    }
  };

  private
  Word monicBang(Env parentEnv,Word p) {
    Word t0_a = null;
    Word t1 = null;
    EnvRecord parentRec = parentEnv.level();
    int target = -1;
    while(true) {
      switch(target) {
        case -1: {
          Clos s150;
          s150 = Clos.fromValue(parentRec.getField(18,"zero?"));
          Word s151;
          s151 = p;
          boolean m = ccall_WxW(s150,s151).toBool();
          if (m) {
            target = 1;
            continue;
          }
          Clos s152;
          s152 = Clos.fromValue(parentRec.getField(6,"leadingCoefficient"));
          t0_a = ccall_WxW(s152,p);
          Clos s153;
          s153 = Clos.fromValue(parentRec.getField(22,"one?"));
          boolean isOne = ccall_WxW(s153,t0_a).toBool();
          if (isOne) {
            target = 1;
            continue;
          }
          Clos s154;
          s154 = Clos.fromValue(parentRec.getField(15,"times!"));
          Clos s155;
          s155 = Clos.fromValue(parentRec.getField(23,"inv"));
          t1 = ccall_WxWW(s154,ccall_WxW(s155,t0_a),p);
          break;
        }
        case 0: {
          break;
        }
        case 1: {
          t1 = p;
          target = 0;
          continue;
        }
        default:
          continue;
      }
      return t1;
    }
  }

  private
  Fn contentFn = new Fn("C16_content") {
    @Override
    public Value ocall(Env env, Value... vals) {
      Word t1 = content(env,Word.U.fromValue(vals[0]));
      return (Value)t1;
    }
  };

  private
  Word content(Env parentEnv,Word p) {
    Word t0 = null;
    EnvRecord parentRec = parentEnv.level();
    int target = -1;
    while(true) {
      switch(target) {
        case -1: {
          boolean m = Word.U.fromValue(parentRec.getField(12,"field?")).toBool();
          if (m) {
            target = 0;
            continue;
          }
          Clos s156;
          s156 = Clos.fromValue(parentRec.getField(25,"gcd"));
          Clos s157;
          s157 = Clos.fromValue(parentRec.getField(9,"nonZeroCoefficients"));
          t0 = ccall_WxW(s156,ccall_WxW(s157,p));
          break;
        }
        case 0: {
          t0 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                  Word.U.fromValue(parentRec.getField(21,"1")));
          target = 1;
          continue;
        }
        case 1: {
          break;
        }
        default:
          continue;
      }
      return t0;
    }
  }

  private
  Fn primitivePartBangFn = new Fn("C17_primitivePart_BANG_") {
    @Override
    public Value ocall(Env env, Value... vals) {
      Word t1 = primitivePartBang(env,Word.U.fromValue(vals[0]));
      return (Value)t1;
    }
  };

  private
  Word primitivePartBang(Env parentEnv,Word p) {
    Word t0 = null;
    Word t1 = null;
    Word t2 = null;
    EnvRecord parentRec = parentEnv.level();
    int target = -1;
    while(true) {
      switch(target) {
        case -1: {
          boolean m = Word.U.fromValue(parentRec.getField(12,"field?")).toBool();
          if (m) {
            target = 0;
            continue;
          }
          Clos s158;
          s158 = Clos.fromValue(parentRec.getField(3,"primitive!"));
          MultiRecord parts = ccall_WWxW(s158,p);
          t1 = Word.U.fromValue(parts.getField(0,""));
          t2 = Word.U.fromValue(parts.getField(1,""));
          t0 = t2;
          break;
        }
        case 0: {
          t0 = p;
          target = 1;
          continue;
        }
        case 1: {
          break;
        }
        default:
          continue;
      }
      return t0;
    }
  }

  private
  Fn primitivePartFn = new Fn("C18_primitivePart") {
    @Override
    public Value ocall(Env env, Value... vals) {
      Word t1 = primitivePart(env,Word.U.fromValue(vals[0]));
      return (Value)t1;
    }
  };

  private
  Word primitivePart(Env parentEnv,Word p) {
    Word t0 = null;
    Word t1 = null;
    Word t2 = null;
    EnvRecord parentRec = parentEnv.level();
    int target = -1;
    while(true) {
      switch(target) {
        case -1: {
          boolean m = Word.U.fromValue(parentRec.getField(12,"field?")).toBool();
          if (m) {
            target = 0;
            continue;
          }
          Clos s159;
          s159 = Clos.fromValue(parentRec.getField(2,"primitive"));
          MultiRecord parts = ccall_WWxW(s159,p);
          t1 = Word.U.fromValue(parts.getField(0,""));
          t2 = Word.U.fromValue(parts.getField(1,""));
          t0 = t2;
          break;
        }
        case 0: {
          t0 = p;
          target = 1;
          continue;
        }
        case 1: {
          break;
        }
        default:
          continue;
      }
      return t0;
    }
  }

  private
  Fn primitiveBangFn = new Fn("C19_primitive_BANG_") {
    @Override
    public Value ocall(Env env, Value... vals) {
      MultiRecord t1 = primitiveBang(env,Word.U.fromValue(vals[0]));
      return t1;
    }
  };

  private
  MultiRecord primitiveBang(Env parentEnv,Word p) {
    Word t0 = null;
    Word t1 = null;
    Word t2 = null;
    Word t3 = null;
    Clos t4 = null;
    Env localEnv = new Env(new EnvRecord(FORMAT_13), parentEnv);
    EnvRecord localRec = localEnv.level();
    EnvRecord parentRec = parentEnv.level();
    int target = -1;
    while(true) {
      switch(target) {
        case -1: {
          boolean m = Word.U.fromValue(parentRec.getField(12,"field?")).toBool();
          if (m) {
            target = 0;
            continue;
          }
          Clos s160;
          s160 = Clos.fromValue(parentRec.getField(1,"content"));
          localRec.setField(0,"c",(Value)ccall_WxW(s160,p));
          Clos s161;
          s161 = Clos.fromValue(parentRec.getField(22,"one?"));
          boolean isOne = ccall_WxW(s161,Word.U.fromValue(localRec.getField(0,"c"))).toBool();
          if (isOne) {
            target = 2;
            continue;
          }
          Word s162;
          s162 = Word.U.fromValue(localRec.getField(0,"c"));
          localRec.setField(1,"",(Value)s162);
          Clos s163;
          s163 = Clos.fromValue(parentRec.getField(14,"map!"));
          t4 = (Clos)ccall_WxW(s163,Word.U.fromClos(new Clos(localEnv, primitiveBangInnerFn)));
          localRec.setField(2,"",(Value)ccall_WxW(t4,p));
          t2 = Word.U.fromValue(localRec.getField(1,""));
          t3 = Word.U.fromValue(localRec.getField(2,""));
        }
        case 3: {
          t0 = t2;
          t1 = t3;
          break;
        }
        case 0: {
          Clos s164;
          s164 = Clos.fromValue(Globals.getGlobal("lazyForceImport"));
          localRec.setField(5,"",(Value)ccall_WxW(s164,Word.U.fromValue(parentRec.getField(21,"1"))));
          Word s166;
          s166 = p;
          localRec.setField(6,"",(Value)s166);
          t0 = Word.U.fromValue(localRec.getField(5,""));
          t1 = Word.U.fromValue(localRec.getField(6,""));
          target = 1;
          continue;
        }
        case 1: {
          break;
        }
        case 2: {
          Word s167;
          s167 = Word.U.fromValue(localRec.getField(0,"c"));
          localRec.setField(3,"",(Value)s167);
          Word s168;
          s168 = p;
          localRec.setField(4,"",(Value)s168);
          t2 = Word.U.fromValue(localRec.getField(3,""));
          t3 = Word.U.fromValue(localRec.getField(4,""));
          target = 3;
          continue;
        }
        default:
          continue;
      }
      MultiRecord result = new MultiRecord(FORMAT_12);
      result.setField(0,"",(Value)t0);
      result.setField(1,"",(Value)t1);
      return result;
    }
  }

  private
  Fn primitiveBangInnerFn = new Fn("C20_primitive_BANG_") {
    @Override
    public Value ocall(Env env, Value... vals) {
      Word t1 = primitiveBangInner(env,Word.U.fromValue(vals[0]));
      return (Value)t1;
    }
  };

  private
  Word primitiveBangInner(Env parentEnv,Word r) {
    Env grandEnv = parentEnv.parent();
    EnvRecord parentRec = parentEnv.level();
    EnvRecord grandRec = grandEnv.level();
    Clos s169;
    s169 = Clos.fromValue(grandRec.getField(24,"quotient"));
    Word s170;
    s170 = Word.U.fromValue(parentRec.getField(0,"c"));
    return ccall_WxWW(s169,r,s170);
  }

  private
  Fn primitiveFn = new Fn("C21_primitive") {
    @Override
    public Value ocall(Env env, Value... vals) {
      MultiRecord t1 = primitive(env,Word.U.fromValue(vals[0]));
      return t1;
    }
  };

  private
  MultiRecord primitive(Env parentEnv,Word p) {
    Word t0 = null;
    Word t1 = null;
    Word t2 = null;
    Word t3 = null;
    Clos t4 = null;
    Env localEnv = new Env(new EnvRecord(FORMAT_14), parentEnv);
    EnvRecord localRec = localEnv.level();
    EnvRecord parentRec = parentEnv.level();
    int target = -1;
    while(true) {
      switch(target) {
        case -1: {
          boolean m = Word.U.fromValue(parentRec.getField(12,"field?")).toBool();
          if (m) {
            target = 0;
            continue;
          }
          Clos s171;
          s171 = Clos.fromValue(parentRec.getField(1,"content"));
          localRec.setField(0,"c",(Value)ccall_WxW(s171,p));
          Clos s172;
          s172 = Clos.fromValue(parentRec.getField(22,"one?"));
          boolean isOne = ccall_WxW(s172,Word.U.fromValue(localRec.getField(0,"c"))).toBool();
          if (isOne) {
            target = 2;
            continue;
          }
          Word s173;
          s173 = Word.U.fromValue(localRec.getField(0,"c"));
          localRec.setField(1,"",(Value)s173);
          Clos s174;
          s174 = Clos.fromValue(parentRec.getField(13,"map"));
          t4 = (Clos)ccall_WxW(s174,Word.U.fromClos(new Clos(localEnv, primitiveInnerFn)));
          localRec.setField(2,"",(Value)ccall_WxW(t4,p));
          t2 = Word.U.fromValue(localRec.getField(1,""));
          t3 = Word.U.fromValue(localRec.getField(2,""));
        }
        case 3: {
          t0 = t2;
          t1 = t3;
          break;
        }
        case 0: {
          Clos s175;
          s175 = Clos.fromValue(Globals.getGlobal("lazyForceImport"));
          localRec.setField(5,"",(Value)ccall_WxW(s175,Word.U.fromValue(parentRec.getField(21,"1"))));
          Word s177;
          s177 = p;
          localRec.setField(6,"",(Value)s177);
          t0 = Word.U.fromValue(localRec.getField(5,""));
          t1 = Word.U.fromValue(localRec.getField(6,""));
          target = 1;
          continue;
        }
        case 1: {
          break;
        }
        case 2: {
          Word s178;
          s178 = Word.U.fromValue(localRec.getField(0,"c"));
          localRec.setField(3,"",(Value)s178);
          Word s179;
          s179 = p;
          localRec.setField(4,"",(Value)s179);
          t2 = Word.U.fromValue(localRec.getField(3,""));
          t3 = Word.U.fromValue(localRec.getField(4,""));
          target = 3;
          continue;
        }
        default:
          continue;
      }
      MultiRecord result = new MultiRecord(FORMAT_12);
      result.setField(0,"",(Value)t0);
      result.setField(1,"",(Value)t1);
      return result;
    }
  }

  private
  Fn primitiveInnerFn = new Fn("C22_primitive") {
    @Override
    public Value ocall(Env env, Value... vals) {
      Word t1 = primitiveInner(env,Word.U.fromValue(vals[0]));
      return (Value)t1;
    }
  };

  private
  Word primitiveInner(Env parentEnv,Word r) {
    Env grandEnv = parentEnv.parent();
    EnvRecord parentRec = parentEnv.level();
    EnvRecord grandRec = grandEnv.level();
    Clos s180;
    s180 = Clos.fromValue(grandRec.getField(24,"quotient"));
    Word s181;
    s181 = Word.U.fromValue(parentRec.getField(0,"c"));
    return ccall_WxWW(s180,r,s181);
  }

  private
  Fn lazyFnGetterBFn = new Fn("C23_lazyFnGetter") {
    @Override
    public Value ocall(Env env, Value... vals) {
      Clos t1 = lazyFnGetterB(env,Word.U.fromValue(vals[0]));
      return t1;
    }
  };

  private
  Clos lazyFnGetterB(Env parentEnv,Word init) {
    Env localEnv = new Env(new EnvRecord(FORMAT_17), parentEnv);
    EnvRecord localRec = localEnv.level();
    localRec.setField(0,"getter",(Clos)init);
    localRec.setField(1,"flag",Value.U.fromBool(false));
    localRec.setField(2,"self",new Clos(localEnv, lazyGetterBFn));
    localEnv.setInfo(Word.U.fromClos(new Clos(localEnv, lazyGetter2Fn)));
    return Clos.fromValue(localRec.getField(2,"self"));
  }

  private
  Fn lazyGetterBFn = new Fn("C24_lazyGetter") {
    @Override
    public Value ocall(Env env, Value... vals) {
      Clos t1 = lazyGetterB(env,Clos.fromValue(vals[0]));
      return t1;
    }
  };

  private
  Clos lazyGetterB(Env parentEnv,Clos a) {
    Clos t0 = null;
    EnvRecord parentRec = parentEnv.level();
    int target = -1;
    while(true) {
      switch(target) {
        case -1: {
          boolean m = (parentRec.getField(1,"flag")).toBool();
          if (m) {
            target = 0;
            continue;
          }
          // first call: replace this closure by the fetched one
          Clos s182;
          s182 = Clos.fromValue(parentRec.getField(0,"getter"));
          t0 = (Clos)ccall_Wx(s182);
          Clos.fromValue(parentRec.getField(2,"self")).setEnv(t0.getEnv());
          Clos.fromValue(parentRec.getField(2,"self")).setProg(t0.getProg());
          parentRec.setField(1,"flag",Value.U.fromBool(true));
          break;
        }
        case 0: {
          break;
        }
        default:
          continue;
      }
      Clos s183;
      s183 = Clos.fromValue(parentRec.getField(2,"self"));
      return ccall_CxC(s183,a);
    }
  }

  private
  Fn lazyGetter2Fn = new Fn("C25_lazyGetter2") {
    @Override
    public Value ocall(Env env, Value... vals) {
      lazyGetter2(env);
      return null;
    }
  };

  private
  void lazyGetter2(Env parentEnv) {
    Clos t0 = null;
    EnvRecord parentRec = parentEnv.level();
    int target = -1;
    while(true) {
      switch(target) {
        case -1: {
          boolean m = (parentRec.getField(1,"flag")).toBool();
          if (m) {
            target = 0;
            continue;
          }
          Clos s184;
          s184 = Clos.fromValue(parentRec.getField(0,"getter"));
          t0 = (Clos)ccall_Wx(s184);
          parentRec.setField(1,"flag",Value.U.fromBool(true));
          Clos.fromValue(parentRec.getField(2,"self")).setEnv(t0.getEnv());
          Clos.fromValue(parentRec.getField(2,"self")).setProg(t0.getProg());
          parentEnv.setInfo(null);
          break;
        }
        case 0: {
          break;
        }
        default:
          continue;
      }
      return;
    }
  }

  private
  Fn lazyFnGetterAFn = new Fn("C26_lazyFnGetter") {
    @Override
    public Value ocall(Env env, Value... vals) {
      Clos t1 = lazyFnGetterA(env,Word.U.fromValue(vals[0]));
      return t1;
    }
  };

  private
  Clos lazyFnGetterA(Env parentEnv,Word init) {
    Env localEnv = new Env(new EnvRecord(FORMAT_17), parentEnv);
    EnvRecord localRec = localEnv.level();
    localRec.setField(0,"getter",(Clos)init);
    localRec.setField(1,"flag",Value.U.fromBool(false));
    localRec.setField(2,"self",new Clos(localEnv, lazyGetterAFn));
    localEnv.setInfo(Word.U.fromClos(new Clos(localEnv, lazyGetter2Fn)));
    return Clos.fromValue(localRec.getField(2,"self"));
  }

  private
  Fn lazyGetterAFn = new Fn("C27_lazyGetter") {
    @Override
    public Value ocall(Env env, Value... vals) {
      Clos t1 = lazyGetterA(env,Word.U.fromValue(vals[0]));
      return t1;
    }
  };

  private
  Clos lazyGetterA(Env parentEnv,Word a) {
    Clos t0 = null;
    EnvRecord parentRec = parentEnv.level();
    int target = -1;
    while(true) {
      switch(target) {
        case -1: {
          boolean m = (parentRec.getField(1,"flag")).toBool();
          if (m) {
            target = 0;
            continue;
          }
          Clos s185;
          s185 = Clos.fromValue(parentRec.getField(0,"getter"));
          t0 = (Clos)ccall_Wx(s185);
          Clos.fromValue(parentRec.getField(2,"self")).setEnv(t0.getEnv());
          Clos.fromValue(parentRec.getField(2,"self")).setProg(t0.getProg());
          parentRec.setField(1,"flag",Value.U.fromBool(true));
          break;
        }
        case 0: {
          break;
        }
        default:
          continue;
      }
      Clos s186;
      s186 = Clos.fromValue(parentRec.getField(2,"self"));
      Word s187;
      s187 = a;
      return ccall_CxW(s186,s187);
    }
  }

  private
  Fn sitFreelcInitFn = new Fn("C28_sit__freelc_MINUS_init") {
    @Override
    public Value ocall(Env env, Value... vals) {
      Word t1 = sitFreelcInit(env,vals[0].toSInt());
      return (Value)t1;
    }
  };

  private
  Word sitFreelcInit(Env parentEnv,int idx) {
    EnvRecord parentRec = parentEnv.level();
    int target = -1;
    while(true) {
      switch(target) {
        case -1: {
          boolean m = (parentRec.getField(3,"")).toBool();
          if (m) {
            target = 0;
            continue;
          }
          parentRec.setField(3,"",Value.U.fromBool(true));
          Clos s188;
          s188 = sit_freelc_init;
          ccall_Xx(s188);
          break;
        }
        case 0: {
          break;
        }
        default:
          continue;
      }
      Clos s189;
      s189 = Clos.fromValue(Globals.getGlobal("sit_freelc_FreeLinearCombinationType_925590866"));
      return Word.U.fromClos(s189);
    }
  }

  private
  Fn sitModuleInitFn = new Fn("C29_sit__module_MINUS_init") {
    @Override
    public Value ocall(Env env, Value... vals) {
      Word t1 = sitModuleInit(env,vals[0].toSInt());
      return (Value)t1;
    }
  };

  private
  Word sitModuleInit(Env parentEnv,int idx) {
    EnvRecord parentRec = parentEnv.level();
    int target = -1;
    while(true) {
      switch(target) {
        case -1: {
          boolean m = (parentRec.getField(4,"")).toBool();
          if (m) {
            target = 0;
            continue;
          }
          parentRec.setField(4,"",Value.U.fromBool(true));
          Clos s190;
          s190 = sit_module_init;
          ccall_Xx(s190);
          break;
        }
        case 0: {
          break;
        }
        default:
          continue;
      }
      Clos s191;
      s191 = Clos.fromValue(Globals.getGlobal("sit_module_Module_455714318"));
      return Word.U.fromClos(s191);
    }
  }

  private static Clos ccall_CxC(Clos _0, Clos _1)
{
  Value result = _0.call(new Value[]{_1});
  return Clos.fromValue(result);
}
  private static MultiRecord ccall_WWxW(Clos _0, Word _1)
{
  Value result = _0.call(new Value[]{(Value)_1});
  return result.toMulti();
}
  private static MultiRecord ccall_CCCCx(Clos _0)
{
  Value result = _0.call(new Value[0]);
  return result.toMulti();
}
  private static Word ccall_WxWW(Clos _0, Word _1, Word _2)
{
  Value result = _0.call(new Value[]{(Value)_1, (Value)_2});
  return Word.U.fromValue(result);
}
  private static Word ccall_Wx(Clos _0)
{
  Value result = _0.call(new Value[0]);
  return Word.U.fromValue(result);
}
  private static void ccall_XxWRRR(Clos _0, Word _1, Record _2, Record _3, Record _4)
{
  _0.call(new Value[]{(Value)_1, _2, _3, _4});
}
  private static Word ccall_WxW(Clos _0, Word _1)
{
  Value result = _0.call(new Value[]{(Value)_1});
  return Word.U.fromValue(result);
}
  private static boolean ccall_BxWII(Clos _0, Word _1, int _2, int _3)
{
  Value result = _0.call(new Value[]{(Value)_1, Value.U.fromSInt(_2), Value.U.fromSInt(_3)});
  return result.toBool();
}
  private static Word ccall_WxWRW(Clos _0, Word _1, Record _2, Word _3)
{
  Value result = _0.call(new Value[]{(Value)_1, _2, (Value)_3});
  return Word.U.fromValue(result);
}
  private static Word ccall_WxWII(Clos _0, Word _1, int _2, int _3)
{
  Value result = _0.call(new Value[]{(Value)_1, Value.U.fromSInt(_2), Value.U.fromSInt(_3)});
  return Word.U.fromValue(result);
}
  private static int ccall_IxW(Clos _0, Word _1)
{
  Value result = _0.call(new Value[]{(Value)_1});
  return result.toSInt();
}
  private static MultiRecord ccall_WWxWW(Clos _0, Word _1, Word _2)
{
  Value result = _0.call(new Value[]{(Value)_1, (Value)_2});
  return result.toMulti();
}
  private static Word ccall_WxAW(Clos _0, char[] _1, Word _2)
{
  Value result = _0.call(new Value[]{Value.U.fromArray(_1), (Value)_2});
  return Word.U.fromValue(result);
}
  private static Word ccall_WxCCW(Clos _0, Clos _1, Clos _2, Word _3)
{
  Value result = _0.call(new Value[]{_1, _2, (Value)_3});
  return Word.U.fromValue(result);
}
  private static Word ccall_WxWWW(Clos _0, Word _1, Word _2, Word _3)
{
  Value result = _0.call(new Value[]{(Value)_1, (Value)_2, (Value)_3});
  return Word.U.fromValue(result);
}
  private static Word ccall_WxI(Clos _0, int _1)
{
  Value result = _0.call(new Value[]{Value.U.fromSInt(_1)});
  return Word.U.fromValue(result);
}
  private static void ccall_Xx(Clos _0)
{
  _0.call(new Value[0]);
}
  private static void ccall_XxWW(Clos _0, Word _1, Word _2)
{
  _0.call(new Value[]{(Value)_1, (Value)_2});
}
  private static Word ccall_WxCI(Clos _0, Clos _1, int _2)
{
  Value result = _0.call(new Value[]{_1, Value.U.fromSInt(_2)});
  return Word.U.fromValue(result);
}
  private static Clos ccall_CxW(Clos _0, Word _1)
{
  Value result = _0.call(new Value[]{(Value)_1});
  return Clos.fromValue(result);
}
}
