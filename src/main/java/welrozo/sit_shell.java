package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.Foam;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Format;
import foamj.Globals;
import foamj.MultiRecord;
import foamj.Record;
import foamj.Value;
import foamj.Word;

public class sit_shell implements FoamClass {
  private static Format FORMAT_5 = new Format(2);
  private static Format FORMAT_7 = new Format(3);
  private static Format FORMAT_10 = new Format(9);
  private static Format FORMAT_11 = new Format(3);
  private static Format FORMAT_12 = new Format(16);
  private static Format FORMAT_17 = new Format(2);
  private Clos sit_shell_init;
  private Clos runtime_init;
  private Clos sal_manip_init;
  private Clos sit_gexpcat_init;
  private Clos sit_basic_init;
  private FoamContext ctxt;

  public sit_shell(final FoamContext ctxt) {
      super();
    /* Main: initialize globals */
    this.ctxt = ctxt;
    sit_shell_init = new Clos(null, C0_sit__shell);
    runtime_init = ctxt.createLoadFn("runtime");
    sal_manip_init = ctxt.createLoadFn("sal_manip");
    sit_gexpcat_init = ctxt.createLoadFn("sit_gexpcat");
    sit_basic_init = ctxt.createLoadFn("sit_basic");
  }

  public void run() {
    /* Main: call the initialization function to run the main code */
    this.sit_shell_init.getProg().ocall(sit_shell_init.getEnv(), new Value[0]);
  }

  private Fn C0_sit__shell = new Fn("C0_sit__shell") {
    public Value ocall(final Env env, final Value[] vals) {
      sit_shell.this.c0_sit__shell(env);
      return null;
    }
  };

  private void c0_sit__shell(final Env env1) {
    Clos t0 = null;
    Clos t1 = null;
    Clos t2 = null;
    Env env0 = new Env(new EnvRecord(FORMAT_12), env1);
    EnvRecord lvl0 = env0.level();
    ccall_Xx(this.runtime_init);
    Globals.setGlobal("sit_shell", 
      Clos.fromValue(/* import noOperation */Globals.getGlobal("noOperation")));
    t0 = 
      new Clos(env0, C11_sit__gexpcat_MINUS_init);
    t1 = 
      new Clos(env0, C12_sit__basic_MINUS_init);
    t2 = 
      new Clos(env0, C10_sal__manip_MINUS_init);
    lvl0.setField(5, /* anonymous */"", (Value) null);
    Globals.setGlobal("sit_shell_Shell_484263102",  
      new Clos(env0, C1_Shell));
    Clos.fromValue(Globals.getGlobal("sit_shell_Shell_484263102")).getProg().setInfo(0, 400566021);
    lvl0.setField(13, /* anonymous */"", Value.U.fromBool(false));
    lvl0.setField(14, /* anonymous */"", Value.U.fromBool(false));
    lvl0.setField(15, /* anonymous */"", Value.U.fromBool(false));
    Word[] t3 = new Word[2];
    Word[] t4 = new Word[2];
    t3[0] = (Word.U.fromSInt(154881967));
    t4[0] = (Word.U.fromArray("shell!\u0000".toCharArray()));
    t3[1] = (Word.U.fromSInt(517434871));
    t4[1] = (Word.U.fromArray("center\u0000".toCharArray()));
    Record t5 = new Record(FORMAT_7);
    t5.setField(0, "size", (Value.U.fromSInt(2)));
    t5.setField(1, "nsize", (Value.U.fromSInt(2)));
    t5.setField(2, "values", (Value) Word.U.fromArray(t3));
    Record t6 = new Record(FORMAT_7);
    t6.setField(0, "size", (Value.U.fromSInt(2)));
    t6.setField(1, "nsize", (Value.U.fromSInt(2)));
    t6.setField(2, "values", (Value) Word.U.fromArray(t4));
    ccall_XxWW(Clos.fromValue(/* import rtAddStrings */Globals.getGlobal("rtAddStrings")), 
               Word.U.fromRec(t5), Word.U.fromRec(t6));
    lvl0.setField(4, "MachineInteger", (Value) ccall_WxCI(
      Clos.fromValue(/* import rtLazyDomFrInit */
      Globals.getGlobal("rtLazyDomFrInit")), t0, 0));
    lvl0.setField(9, "dom", (Value) 
      Word.U.fromValue(lvl0.getField(4, "MachineInteger")));
    lvl0.setField(6, "<<", ccall_CxW(
      Clos.fromValue(/* import stdGetWordWordRetWord0 */
        Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(
          Clos.fromValue(/* import rtDelayedGetExport! */
          Globals.getGlobal("rtDelayedGetExport!")), 
          Word.U.fromValue(lvl0.getField(9, "dom")), 
          51492426, 
          740483275)));
    lvl0.setField(3, "String", (Value) ccall_WxCI(
      Clos.fromValue(/* import rtLazyDomFrInit */
      Globals.getGlobal("rtLazyDomFrInit")), t1, 0));
    lvl0.setField(10, "dom", (Value) 
      Word.U.fromValue(lvl0.getField(3, "String")));
    lvl0.setField(0, "WriterManipulator", (Value) ccall_WxCI(
      Clos.fromValue(/* import rtLazyDomFrInit */
      Globals.getGlobal("rtLazyDomFrInit")), t2, 0));
    lvl0.setField(11, "dom", (Value) 
      Word.U.fromValue(lvl0.getField(0, "WriterManipulator")));
    lvl0.setField(7, "<<", ccall_CxW(
      Clos.fromValue(/* import stdGetWordWordRetWord0 */
        Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(
          Clos.fromValue(/* import rtDelayedGetExport! */
          Globals.getGlobal("rtDelayedGetExport!")), 
          Word.U.fromValue(lvl0.getField(11, "dom")), 
          51492426, 
          587064302)));
    lvl0.setField(2, "Boolean", (Value) ccall_WxCI(
      Clos.fromValue(/* import rtLazyDomFrInit */
      Globals.getGlobal("rtLazyDomFrInit")), t1, 1));
    lvl0.setField(8, "empty?", ccall_CxW(
      Clos.fromValue(/* import stdGetWordRetWord0 */
        Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(
          Clos.fromValue(/* import rtDelayedGetExport! */
          Globals.getGlobal("rtDelayedGetExport!")), 
          Word.U.fromValue(lvl0.getField(10, "dom")), 
          506619364, 
          1048525700)));
    lvl0.setField(12, "dom", (Value) 
      Word.U.fromValue(lvl0.getField(2, "Boolean")));
    lvl0.setField(1, "~", ccall_CxW(
      Clos.fromValue(/* import stdGetWordRetWord0 */
        Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(
          Clos.fromValue(/* import rtDelayedGetExport! */
          Globals.getGlobal("rtDelayedGetExport!")), 
          Word.U.fromValue(lvl0.getField(12, "dom")), 
          200167, 
          87757590)));
  }

  private Fn C1_Shell = new Fn("C1_Shell") {
    public Value ocall(final Env env, final Value[] vals) {
      Word ret = sit_shell.this.c1_Shell(env, 
         Word.U.fromValue(vals[0]), 
         Word.U.fromValue(vals[1]), 
         Word.U.fromValue(vals[2]));
      return (Value) ret;
    }
  };

  private Word c1_Shell(final Env env1, Word P, Word R, Word E) {
    Word t2 = null;
    Word t4 = null;
    boolean t3 = false;
    Env env0 = new Env(new EnvRecord(FORMAT_11), env1);
    EnvRecord lvl0 = env0.level();
    EnvRecord lvl1 = env1.level();
    lvl0.setField(0, "P", (Value) P);
    lvl0.setField(1, "R", (Value) R);
    lvl0.setField(2, "E", (Value) E);
    Word[] t0 = new Word[3];
    Record t1 = new Record(FORMAT_5);
    t1.setField(0, "size", (Value.U.fromSInt(3)));
    t1.setField(1, "values", (Value.U.fromArray(t0)));
    int target = -1;
    while (true) {
      switch (target) {
        case -1:
          if (Word.U.fromValue(lvl1.getField(5, /* anonymous */"")) == null) { target = 3; continue; }
        case 1:
          {
            t0[0] = (
              Word.U.fromValue(lvl0.getField(0, "P")));
            t0[1] = (
              Word.U.fromValue(lvl0.getField(1, "R")));
            t0[2] = (
              Word.U.fromValue(lvl0.getField(2, "E")));
            MultiRecord cacheCheck = ccall_WWxWW(Clos.fromValue(/* import rtCacheCheck */
              Globals.getGlobal("rtCacheCheck")), 
              Word.U.fromValue(lvl1.getField(5, /* anonymous */"")), 
              Word.U.fromRec(t1));
            t2 = (
              Word.U.fromValue(cacheCheck.getField(0, "value")));
            t4 = (
              Word.U.fromValue(cacheCheck.getField(1, "found")));
            t3 = (
              t4.toBool());
            if (t3) { target = 0; continue; }
            t2 = ccall_WxC(
              Clos.fromValue(/* import domainMake */Globals.getGlobal("domainMake")), 
              new Clos(env0, C2_addLevel0));
            t2 = ccall_WxWWW(
              Clos.fromValue(/* import rtCacheAdd */
              Globals.getGlobal("rtCacheAdd")), 
              Word.U.fromValue(lvl1.getField(5, /* anonymous */"")), 
              Word.U.fromRec(t1), 
              t2);
            break;
          }
        case 0:
          break;
        case 3:
          lvl1.setField(5, /* anonymous */"", (Value) ccall_WxI(
            Clos.fromValue(/* import rtCacheExplicitMake */
            Globals.getGlobal("rtCacheExplicitMake")), 15));
          target = 1; continue;
        default:
          continue;
      }
      return t2;
    }
  }

  private Fn C2_addLevel0 = new Fn("C2_addLevel0") {
    public Value ocall(final Env env, final Value[] vals) {
      Clos ret = sit_shell.this.c2_addLevel0(env, 
         Word.U.fromValue(vals[0]));
      return ret;
    }
  };

  private Clos c2_addLevel0(final Env env1, Word domain) {
    /* alloc structs */
    Env env0 = new Env(null, env1);
    EnvRecord lvl1 = env1.level();
    /* init name function */
    ccall_WxWC(Clos.fromValue(/* import domainAddNameFn! */Globals.getGlobal("domainAddNameFn!")), 
               domain, 
               new Clos(env0, C3_addNameFn));
    /* init domHash */
    ccall_WxWI(Clos.fromValue(/* import domainAddHash! */
    Globals.getGlobal("domainAddHash!")), domain, foamj.Math.hashCombine(ccall_IxW(
      Clos.fromValue(/* import domainHash! */
      Globals.getGlobal("domainHash!")), 
      Word.U.fromValue(lvl1.getField(2, "E"))), foamj.Math.hashCombine(ccall_IxW(
      Clos.fromValue(/* import domainHash! */
      Globals.getGlobal("domainHash!")), 
      Word.U.fromValue(lvl1.getField(1, "R"))), foamj.Math.hashCombine(ccall_IxW(
      Clos.fromValue(/* import domainHash! */
      Globals.getGlobal("domainHash!")), 
      Word.U.fromValue(lvl1.getField(0, "P"))), 400566021))));
    return new Clos(env0, C4_addLevel1);
  }

  private Fn C3_addNameFn = new Fn("C3_addNameFn") {
    public Value ocall(final Env env, final Value[] vals) {
      Word ret = sit_shell.this.c3_addNameFn(env);
      return (Value) ret;
    }
  };

  private Word c3_addNameFn(final Env env1) {
    Env env2 = env1.parent();
    EnvRecord lvl2 = env2.level();
    Word[] t0 = new Word[4];
    t0[0] = (ccall_WxA(
      Clos.fromValue(/* import namePartFrString */
      Globals.getGlobal("namePartFrString")), "Shell\u0000".toCharArray()));
    t0[1] = (ccall_WxW(
      Clos.fromValue(/* import domainName */Globals.getGlobal("domainName")), 
      Word.U.fromValue(lvl2.getField(0, "P"))));
    t0[2] = (ccall_WxW(
      Clos.fromValue(/* import domainName */Globals.getGlobal("domainName")), 
      Word.U.fromValue(lvl2.getField(1, "R"))));
    t0[3] = (ccall_WxW(
      Clos.fromValue(/* import domainName */Globals.getGlobal("domainName")), 
      Word.U.fromValue(lvl2.getField(2, "E"))));
    Record t1 = new Record(FORMAT_5);
    t1.setField(0, "size", (Value.U.fromSInt(4)));
    t1.setField(1, "values", (Value.U.fromArray(t0)));
    return ccall_WxBR(
      Clos.fromValue(/* import namePartConcat */
      Globals.getGlobal("namePartConcat")), false, t1);
  }

  private Fn C4_addLevel1 = new Fn("C4_addLevel1") {
    public Value ocall(final Env env, final Value[] vals) {
      Word ret = sit_shell.this.c4_addLevel1(env, 
         Word.U.fromValue(vals[0]), 
         Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  private Word c4_addLevel1(final Env env1, Word domain, Word hashcode) {
    int t6 = 0;
    int t7 = 0;
    int t8 = 0;
    int t9 = 0;
    int t10 = 0;
    int t11 = 0;
    Env env2 = env1.parent();
    Env env0 = new Env(new EnvRecord(FORMAT_10), env1);
    EnvRecord lvl0 = env0.level();
    EnvRecord lvl2 = env2.level();
    Word[] t0 = new Word[2];
    Word[] t1 = new Word[2];
    Word[] t2 = new Word[2];
    lvl0.setField(3, "center", new Clos(env0, C6_center));
    lvl0.setField(2, "shell!", new Clos(env0, C7_shell_BANG_));
    lvl0.setField(1, "process", new Clos(env0, C8_process));
    lvl0.setField(0, "printTime", new Clos(env0, C9_printTime));
    t11 = (ccall_IxW(
      Clos.fromValue(/* import domainHash! */
      Globals.getGlobal("domainHash!")), 
      Word.U.fromValue(lvl2.getField(1, "R"))));
    t10 = (ccall_IxW(
      Clos.fromValue(/* import domainHash! */
      Globals.getGlobal("domainHash!")), 
      Word.U.fromValue(lvl2.getField(0, "P"))));
    int t13 = foamj.Math.hashCombine(t10, 51489085);
    int t14 = foamj.Math.hashCombine(32236, t13);
    t6 = (foamj.Math.hashCombine(740244383, t14));
    t7 = (foamj.Math.hashCombine(117089431, t14));
    int t15 = foamj.Math.hashCombine(t11, 867749089);
    t8 = (foamj.Math.hashCombine(33717313, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(585242861, foamj.Math.hashCombine(740244383, foamj.Math.hashCombine(740244383, foamj.Math.hashCombine(t15, foamj.Math.hashCombine(182752316, foamj.Math.hashCombine(182752316, t13)))))))));
    int t12 = foamj.Math.hashCombine(t11, 704555436);
    t9 = (foamj.Math.hashCombine(t12, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t15, 796953859))));
    Record t3 = new Record(FORMAT_7);
    t3.setField(0, "size", (Value.U.fromSInt(2)));
    t3.setField(1, "nsize", (Value.U.fromSInt(2)));
    t3.setField(2, "values", (Value) Word.U.fromArray(t0));
    Record t4 = new Record(FORMAT_7);
    t4.setField(0, "size", (Value.U.fromSInt(2)));
    t4.setField(1, "nsize", (Value.U.fromSInt(2)));
    t4.setField(2, "values", (Value) Word.U.fromArray(t1));
    Record t5 = new Record(FORMAT_7);
    t5.setField(0, "size", (Value.U.fromSInt(2)));
    t5.setField(1, "nsize", (Value.U.fromSInt(2)));
    t5.setField(2, "values", (Value) Word.U.fromArray(t2));
    ccall_XxWRRR(Clos.fromValue(/* import domainAddExports! */
    Globals.getGlobal("domainAddExports!")), domain, t3, t4, t5);
    t0[0] = (Word.U.fromSInt(517434871));
    t1[0] = (Word.U.fromSInt(735381330));
    t2[0] = (
      Word.U.fromClos(Clos.fromValue(lvl0.getField(3, "center"))));
    lvl0.setField(6, "dom", (Value) 
      Word.U.fromValue(lvl2.getField(0, "P")));
    lvl0.setField(4, "eof?", ccall_CxW(
      Clos.fromValue(/* import stdGetWordRetWord0 */
        Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(
          Clos.fromValue(/* import rtDelayedGetExport! */
          Globals.getGlobal("rtDelayedGetExport!")), 
          Word.U.fromValue(lvl0.getField(6, "dom")), 
          290061853, 
          t6)));
    lvl0.setField(5, "parse!", ccall_CxW(
      Clos.fromValue(/* import stdGetWordRetWord0 */
        Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(
          Clos.fromValue(/* import rtDelayedGetExport! */
          Globals.getGlobal("rtDelayedGetExport!")), 
          Word.U.fromValue(lvl0.getField(6, "dom")), 
          519596210, 
          t7)));
    t0[1] = (Word.U.fromSInt(154881967));
    t1[1] = (Word.U.fromSInt(t8));
    t2[1] = (
      Word.U.fromClos(Clos.fromValue(lvl0.getField(2, "shell!"))));
    lvl0.setField(8, "dom", (Value) 
      Word.U.fromValue(lvl2.getField(2, "E")));
    lvl0.setField(7, "eval!", ccall_CxW(
      Clos.fromValue(/* import stdGetWordWordWordRetWord0 */
        Globals.getGlobal("stdGetWordWordWordRetWord0")), ccall_WxWII(
          Clos.fromValue(/* import rtDelayedGetExport! */
          Globals.getGlobal("rtDelayedGetExport!")), 
          Word.U.fromValue(lvl0.getField(8, "dom")), 
          474567894, 
          t9)));
    return domain;
  }

  private Fn C5_prompt = new Fn("C5_prompt") {
    public Value ocall(final Env env, final Value[] vals) {
      Word ret = sit_shell.this.c5_prompt(env, 
         Word.U.fromValue(vals[0]), 
         Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  /* Writes a newline, the number n and the prompt " --> " to p. */
  private Word c5_prompt(final Env env1, Word p, Word n) {
    Record t9 = null;
    Record t10 = null;
    Record t13 = null;
    Record t16 = null;
    int t2 = 0;
    int t3 = 0;
    int t5 = 0;
    int t6 = 0;
    int t7 = 0;
    int t19 = 0;
    int t20 = 0;
    int t23 = 0;
    int t24 = 0;
    Word t11 = null;
    Word t12 = null;
    Word t14 = null;
    Word t15 = null;
    Word t18 = null;
    Word t21 = null;
    Word t22 = null;
    Word t25 = null;
    char t4 = '\0';
    boolean t1 = false;
    boolean t17 = false;
    Env t0 = null;
    Env t8 = null;
    Env env2 = env1.parent();
    Env env3 = env2.parent();
    Env env4 = env3.parent();
    EnvRecord lvl4 = env4.level();
    ccall_XxW(Clos.fromValue(((Record) p).getField(0, "write")), 
      Word.U.fromChar('\n'));
    Clos.fromValue(lvl4.getField(6, "<<")).getEnv().ensure();
    t0 = Clos.fromValue(lvl4.getField(6, "<<")).getEnv();
    Clos.fromValue(t0.level().getField(62, "print")).getEnv().ensure();
    t8 = Clos.fromValue(t0.level().getField(62, "print")).getEnv();
    Word t26 = n;
    int target = -1;
    while (true) {
      switch (target) {
        case -1:
          if (ccall_WxW(Clos.fromValue(t8.level().getField(10, "zero?")), n).toBool()) { target = 12; continue; }
          t9 = null;
          if (ccall_WxWW(Clos.fromValue(t8.level().getField(15, "<")), n, 
            ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), 
              Word.U.fromValue(t8.level().getField(6, "0")))).toBool()) { target = 13; continue; }
        case 14:
          {
            if (ccall_WxW(Clos.fromValue(t8.level().getField(10, "zero?")), t26).toBool()) { target = 15; continue; }
            MultiRecord digitQr = ccall_WWxWW(Clos.fromValue(t8.level().getField(19, "divide")), t26, 
              Word.U.fromSInt(10));
            t14 = Word.U.fromValue(digitQr.getField(0, /* anonymous */""));
            t15 = Word.U.fromValue(digitQr.getField(1, /* anonymous */""));
            t26 = t14;
            t16 = new Record(FORMAT_17);
            if (ccall_WxWW(Clos.fromValue(t8.level().getField(15, "<")), t15, 
              ccall_WxW(Clos.fromValue(t8.level().getField(17, "coerce")), Word.U.fromSInt(10)))
              .toBool()) { target = 17; continue; }
            t19 = ccall_WxW(Clos.fromValue(t8.level().getField(18, "machine")), 
              ccall_WxWW(Clos.fromValue(t8.level().getField(7, "+")), t15, 
                ccall_WxW(Clos.fromValue(t8.level().getField(17, "coerce")), Word.U.fromSInt(87))))
              .toSInt();
            t18 = Word.U.fromChar((char) t19);
            break;
          }
        case 3:
          if (++t6 <= t5) { target = 9; continue; }
        case 0:
          ccall_Xx(Clos.fromValue(t10.getField(1, "flush")));
          return Word.U.fromRec(t10);
        case 16:
          t10 = ((Record) p);
        case 1:
          t6 = 0;
        case 7:
          t7 = 5;
          t3 = t6;
        case 2:
          t4 = " --> \u0000".toCharArray()[t3];
          t2 = t4;
          t1 = (t2 == 0);
          if (t1) { target = 0; continue; }
          ccall_XxW(Clos.fromValue(t10.getField(0, "write")), Word.U.fromChar(t4));
          switch (t7) {
            case 0: target = 1; continue;
            case 1: target = 3; continue;
            case 2: target = 4; continue;
            case 3: target = 5; continue;
            case 4: target = 6; continue;
            case 5: target = 8; continue;
            default: continue;
          }
        case 4:
          if (t5 <= ++t6) { target = 10; continue; }
          target = 0; continue;
        case 5:
          t6++;
          t7 = 3;
          t3 = t6;
          target = 2; continue;
        case 6:
          if (++t6 <= t5) { target = 11; continue; }
          target = 0; continue;
        case 8:
          t6++;
          target = 7; continue;
        case 9:
          t7 = 1;
          t3 = t6;
          target = 2; continue;
        case 10:
          t7 = 2;
          t3 = t6;
          target = 2; continue;
        case 11:
          t7 = 4;
          t3 = t6;
          target = 2; continue;
        case 12:
          ccall_XxW(Clos.fromValue(((Record) p).getField(0, "write")), Word.U.fromChar('0'));
          t10 = ((Record) p);
          target = 1; continue;
        case 13:
          {
            t21 = Word.U.fromValue(t8.level().getField(4, "minus"));
            ccall_XxW(Clos.fromValue(((Record) p).getField(0, "write")), t21);
            MultiRecord negQr = ccall_WWxWW(Clos.fromValue(t8.level().getField(19, "divide")), n, 
              Word.U.fromSInt(10));
            t11 = Word.U.fromValue(negQr.getField(0, /* anonymous */""));
            t12 = Word.U.fromValue(negQr.getField(1, /* anonymous */""));
            t13 = new Record(FORMAT_17);
            t25 = ccall_WxW(Clos.fromValue(t8.level().getField(8, "-")), t12);
            if (ccall_WxWW(Clos.fromValue(t8.level().getField(15, "<")), t25, 
              ccall_WxW(Clos.fromValue(t8.level().getField(17, "coerce")), Word.U.fromSInt(10)))
              .toBool()) { target = 19; continue; }
            t23 = ccall_WxW(Clos.fromValue(t8.level().getField(18, "machine")), 
              ccall_WxWW(Clos.fromValue(t8.level().getField(7, "+")), t25, 
                ccall_WxW(Clos.fromValue(t8.level().getField(17, "coerce")), Word.U.fromSInt(87))))
              .toSInt();
            t22 = Word.U.fromChar((char) t23);
          }
        case 20:
          t13.setField(0, "digit", (Value) t22);
          t13.setField(1, "next", (Value) null);
          t9 = t13;
          t26 = ccall_WxW(Clos.fromValue(t8.level().getField(8, "-")), t11);
          target = 14; continue;
        case 15:
          t17 = (t9 == null);
          if (t17) { target = 16; continue; }
          ccall_XxW(Clos.fromValue(((Record) p).getField(0, "write")), 
            Word.U.fromValue(t9.getField(0, "digit")));
          t9 = (Record) Word.U.fromValue(t9.getField(1, "next"));
          target = 15; continue;
        case 17:
          t20 = ccall_WxW(Clos.fromValue(t8.level().getField(18, "machine")), 
            ccall_WxWW(Clos.fromValue(t8.level().getField(7, "+")), t15, 
              ccall_WxW(Clos.fromValue(t8.level().getField(17, "coerce")), Word.U.fromSInt(48)))).toSInt();
          t18 = Word.U.fromChar((char) t20);
          target = 18; continue;
        case 18:
          break;
        case 19:
          t24 = ccall_WxW(Clos.fromValue(t8.level().getField(18, "machine")), 
            ccall_WxWW(Clos.fromValue(t8.level().getField(7, "+")), t25, 
              ccall_WxW(Clos.fromValue(t8.level().getField(17, "coerce")), Word.U.fromSInt(48)))).toSInt();
          t22 = Word.U.fromChar((char) t24);
          target = 20; continue;
        default:
          continue;
      }
      t16.setField(0, "digit", (Value) t18);
      t16.setField(1, "next", (Value) Word.U.fromRec(t9));
      t9 = t16;
      target = 14;
    }
  }

  private Fn C6_center = new Fn("C6_center") {
    public Value ocall(final Env env, final Value[] vals) {
      Word ret = sit_shell.this.c6_center(env, 
         Word.U.fromValue(vals[0]), 
         Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  /* Writes title to p padded with spaces so it is centered on a 66-column line. */
  private Word c6_center(final Env env1, Word p, Word title) {
    int t0_n2 = 0;
    int t1 = 0;
    int t2 = 0;
    int t4 = 0;
    int t5 = 0;
    int t6 = 0;
    int t8 = 0;
    int t9 = 0;
    int t10 = 0;
    int t11 = 0;
    int t15 = 0;
    int t16 = 0;
    int t18 = 0;
    int t19 = 0;
    int t20 = 0;
    int t22 = 0;
    int t23 = 0;
    int t25 = 0;
    int t26 = 0;
    int t27 = 0;
    int t29 = 0;
    int t30 = 0;
    int t32 = 0;
    int t33 = 0;
    int t34 = 0;
    boolean t14 = false;
    boolean t21 = false;
    boolean t28 = false;
    char t13 = '\0';
    char t17 = '\0';
    char t24 = '\0';
    char t31 = '\0';
    Object t3 = null;
    Object t7 = null;
    int t12 = 0;
    int target = -1;
    while (true) {
      switch (target) {
        case -1:
        case 6:
          t13 = ((char[]) Word.U.toArray(title))[t12];
          if (t13 == '\0') { target = 7; continue; }
          t12++;
          target = 6; continue;
        case 0:
          t1 = t2;
          target = 1; continue;
        case 7:
          t2 = 66 - t12;
          if (t2 > 0) { target = 0; continue; }
          t1 = 0;
        case 1:
          t0_n2 = t1 / 2;
          t6 = t0_n2 + 1;
          t3 = new char[t6];
          t5 = t6 - 1;
          t4 = 0;
        case 2:
          if (t4 <= t5) { target = 3; continue; }
          ((char[]) t3)[t0_n2] = '\u0000';
          t11 = t1 - t0_n2;
          t10 = t11 + 1;
          t7 = new char[t10];
          t9 = t10 - 1;
          t8 = 0;
        case 4:
          if (t8 <= t9) { target = 5; continue; }
          ((char[]) t7)[t11] = '\u0000';
        case 31:
          t33 = 0;
        case 37:
          t34 = 5;
          t30 = t33;
          break;
        case 3:
          ((char[]) t3)[t4] = ' ';
          t4++;
          target = 2; continue;
        case 5:
          ((char[]) t7)[t8] = ' ';
          t8++;
          target = 4; continue;
        case 11:
          if (++t19 <= t18) { target = 17; continue; }
        case 8:
          ccall_XxW(Clos.fromValue(((Record) p).getField(0, "write")), Word.U.fromChar('\n'));
          return p;
        case 22:
          if (++t26 <= t25) { target = 28; continue; }
        case 9:
          t19 = 0;
        case 15:
          t20 = 5;
          t16 = t19;
        case 10:
          t17 = ((char[]) t7)[t16];
          t15 = t17;
          t14 = (t15 == 0);
          if (t14) { target = 8; continue; }
          ccall_XxW(Clos.fromValue(((Record) p).getField(0, "write")), Word.U.fromChar(t17));
          switch (t20) {
            case 0: target = 9; continue;
            case 1: target = 11; continue;
            case 2: target = 12; continue;
            case 3: target = 13; continue;
            case 4: target = 14; continue;
            case 5: target = 16; continue;
            default: continue;
          }
        case 12:
          if (t18 <= ++t19) { target = 18; continue; }
          target = 8; continue;
        case 13:
          t19++;
          t20 = 3;
          t16 = t19;
          target = 10; continue;
        case 14:
          if (++t19 <= t18) { target = 19; continue; }
          target = 8; continue;
        case 16:
          t19++;
          target = 15; continue;
        case 17:
          t20 = 1;
          t16 = t19;
          target = 10; continue;
        case 18:
          t20 = 2;
          t16 = t19;
          target = 10; continue;
        case 19:
          t20 = 4;
          t16 = t19;
          target = 10; continue;
        case 33:
          if (++t33 <= t32) { target = 39; continue; }
        case 20:
          t26 = 0;
        case 26:
          t27 = 5;
          t23 = t26;
        case 21:
          t24 = ((char[]) Word.U.toArray(title))[t23];
          t22 = t24;
          t21 = (t22 == 0);
          if (t21) { target = 9; continue; }
          ccall_XxW(Clos.fromValue(((Record) p).getField(0, "write")), Word.U.fromChar(t24));
          switch (t27) {
            case 0: target = 20; continue;
            case 1: target = 22; continue;
            case 2: target = 23; continue;
            case 3: target = 24; continue;
            case 4: target = 25; continue;
            case 5: target = 27; continue;
            default: continue;
          }
        case 23:
          if (t25 <= ++t26) { target = 29; continue; }
          target = 9; continue;
        case 24:
          t26++;
          t27 = 3;
          t23 = t26;
          target = 21; continue;
        case 25:
          if (++t26 <= t25) { target = 30; continue; }
          target = 9; continue;
        case 27:
          t26++;
          target = 26; continue;
        case 28:
          t27 = 1;
          t23 = t26;
          target = 21; continue;
        case 29:
          t27 = 2;
          t23 = t26;
          target = 21; continue;
        case 30:
          t27 = 4;
          t23 = t26;
          target = 21; continue;
        case 32:
          break;
        case 34:
          if (t32 <= ++t33) { target = 40; continue; }
          target = 20; continue;
        case 35:
          t33++;
          t34 = 3;
          t30 = t33;
          target = 32; continue;
        case 36:
          if (++t33 <= t32) { target = 41; continue; }
          target = 20; continue;
        case 38:
          t33++;
          target = 37; continue;
        case 39:
          t34 = 1;
          t30 = t33;
          target = 32; continue;
        case 40:
          t34 = 2;
          t30 = t33;
          target = 32; continue;
        case 41:
          t34 = 4;
          t30 = t33;
          target = 32; continue;
        default:
          continue;
      }
      t31 = ((char[]) t3)[t30];
      t29 = t31;
      t28 = (t29 == 0);
      if (t28) { target = 20; continue; }
      ccall_XxW(Clos.fromValue(((Record) p).getField(0, "write")), Word.U.fromChar(t31));
      switch (t34) {
        case 0: target = 31; continue;
        case 1: target = 33; continue;
        case 2: target = 34; continue;
        case 3: target = 35; continue;
        case 4: target = 36; continue;
        case 5: target = 38; continue;
        default: continue;
      }
    }
  }

  private Fn C7_shell_BANG_ = new Fn("C7_shell_BANG_") {
    public Value ocall(final Env env, final Value[] vals) {
      Word ret = sit_shell.this.c7_shell_BANG_(env, 
         Word.U.fromValue(vals[0]), 
         Word.U.fromValue(vals[1]), 
         Word.U.fromValue(vals[2]), 
         Word.U.fromValue(vals[3]), 
         Word.U.fromValue(vals[4]), 
         Word.U.fromValue(vals[5]), 
         Word.U.fromValue(vals[6]));
      return (Value) ret;
    }
  };

  private Word c7_shell_BANG_(final Env env1, Word pin, Word pout, Word ptime, Word t, Word verb_QMARK_, Word time_QMARK_, Word done) {
    Record t0_tree = null;
    Record t29 = null;
    Record t30 = null;
    Record t33 = null;
    Record t36 = null;
    Word t31 = null;
    Word t32 = null;
    Word t34 = null;
    Word t35 = null;
    Word t38 = null;
    Word t41 = null;
    Word t42 = null;
    Word t45 = null;
    Word t46 = null;
    int t7 = 0;
    int t8 = 0;
    int t10 = 0;
    int t11 = 0;
    int t12 = 0;
    int t14 = 0;
    int t15 = 0;
    int t17 = 0;
    int t18 = 0;
    int t19 = 0;
    int t22 = 0;
    int t23 = 0;
    int t25 = 0;
    int t26 = 0;
    int t27 = 0;
    int t39 = 0;
    int t40 = 0;
    int t43 = 0;
    int t44 = 0;
    int t48 = 0;
    int t49 = 0;
    int t51 = 0;
    int t52 = 0;
    int t53 = 0;
    int t55 = 0;
    int t56 = 0;
    int t58 = 0;
    int t59 = 0;
    int t60 = 0;
    boolean t1_done_QMARK_ = false;
    boolean t4 = false;
    boolean t5 = false;
    boolean t6 = false;
    boolean t13 = false;
    boolean t21 = false;
    boolean t37 = false;
    boolean t47 = false;
    boolean t54 = false;
    char t9 = '\0';
    char t16 = '\0';
    char t24 = '\0';
    char t50 = '\0';
    char t57 = '\0';
    Env t20 = null;
    Env t28 = null;
    Env env2 = env1.parent();
    Env env3 = env2.parent();
    Env env4 = env3.parent();
    EnvRecord lvl1 = env1.level();
    EnvRecord lvl4 = env4.level();
    int t3_err = 0;
    int t2_count = 1;
    int target = -1;
    while (true) {
      switch (target) {
        case -1:
          if (verb_QMARK_.toBool()) { target = 0; continue; }
        case 1:
          t1_done_QMARK_ = ccall_WxW(Clos.fromValue(lvl4.getField(1, "~")), 
            ccall_WxW(Clos.fromValue(lvl4.getField(8, "empty?")), done)).toBool();
        case 2:
          t4 = ccall_WxW(Clos.fromValue(lvl1.getField(4, "eof?")), pin).toBool();
          if (t4) { target = 3; continue; }
          t0_tree = (Record) ccall_WxW(Clos.fromValue(lvl1.getField(5, "parse!")), pin);
          if (t0_tree == null) { target = 4; continue; }
          if (ccall_WxWWWWWW(Clos.fromValue(lvl1.getField(1, "process")), pout, ptime, 
            Word.U.fromValue(t0_tree.getField(0, "val")), t, verb_QMARK_, time_QMARK_).toBool()) { target = 6; continue; }
          if (t1_done_QMARK_) { target = 11; continue; }
          break;
        case 0:
          {
            c5_prompt(env1, ptime, Word.U.fromSInt(1));
            target = 1; continue;
          }
        case 3:
          if (verb_QMARK_.toBool()) { target = 8; continue; }
        case 9:
          return Word.U.fromSInt(t3_err);
        case 4:
          t3_err |= 1;
          if (verb_QMARK_.toBool()) { target = 77; continue; }
          target = 5; continue;
        case 5:
          break;
        case 6:
          t3_err |= 2;
          target = 5; continue;
        case 7:
          ccall_XxW(Clos.fromValue(((Record) ptime).getField(0, "write")), Word.U.fromChar('\n'));
          Clos.fromValue(lvl4.getField(6, "<<")).getEnv().ensure();
          t20 = Clos.fromValue(lvl4.getField(6, "<<")).getEnv();
          Clos.fromValue(t20.level().getField(62, "print")).getEnv().ensure();
          t28 = Clos.fromValue(t20.level().getField(62, "print")).getEnv();
          t46 = Word.U.fromSInt(t2_count);
          if (ccall_WxW(Clos.fromValue(t28.level().getField(10, "zero?")), Word.U.fromSInt(t2_count)).toBool()) { target = 45; continue; }
          t29 = null;
          if (ccall_WxWW(Clos.fromValue(t28.level().getField(15, "<")), Word.U.fromSInt(t2_count), 
            ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), 
              Word.U.fromValue(t28.level().getField(6, "0")))).toBool()) { target = 46; continue; }
        case 47:
          {
            if (ccall_WxW(Clos.fromValue(t28.level().getField(10, "zero?")), t46).toBool()) { target = 48; continue; }
            MultiRecord digitQr = ccall_WWxWW(Clos.fromValue(t28.level().getField(19, "divide")), t46, 
              Word.U.fromSInt(10));
            t34 = Word.U.fromValue(digitQr.getField(0, /* anonymous */""));
            t35 = Word.U.fromValue(digitQr.getField(1, /* anonymous */""));
            t46 = t34;
            t36 = new Record(FORMAT_17);
            if (ccall_WxWW(Clos.fromValue(t28.level().getField(15, "<")), t35, 
              ccall_WxW(Clos.fromValue(t28.level().getField(17, "coerce")), Word.U.fromSInt(10)))
              .toBool()) { target = 50; continue; }
            t39 = ccall_WxW(Clos.fromValue(t28.level().getField(18, "machine")), 
              ccall_WxWW(Clos.fromValue(t28.level().getField(7, "+")), t35, 
                ccall_WxW(Clos.fromValue(t28.level().getField(17, "coerce")), Word.U.fromSInt(87))))
              .toSInt();
            t38 = Word.U.fromChar((char) t39);
          }
        case 51:
          t36.setField(0, "digit", (Value) t38);
          t36.setField(1, "next", (Value) Word.U.fromRec(t29));
          t29 = t36;
          target = 47; continue;
        case 8:
          {
            ccall_WxWW(Clos.fromValue(lvl4.getField(7, "<<")), ptime, Word.U.fromChar('\u0001'));
            target = 9; continue;
          }
        case 13:
          if (++t11 <= t10) { target = 19; continue; }
        case 10:
          ccall_XxW(Clos.fromValue(((Record) pout).getField(0, "write")), Word.U.fromChar('\n'));
          ccall_Xx(Clos.fromValue(((Record) pout).getField(1, "flush")));
          target = 5; continue;
        case 11:
          t11 = 0;
        case 17:
          t12 = 5;
          t8 = t11;
        case 12:
          t9 = ((char[]) Word.U.toArray(done))[t8];
          t7 = t9;
          t6 = (t7 == 0);
          if (t6) { target = 10; continue; }
          ccall_XxW(Clos.fromValue(((Record) pout).getField(0, "write")), Word.U.fromChar(t9));
          switch (t12) {
            case 0: target = 11; continue;
            case 1: target = 13; continue;
            case 2: target = 14; continue;
            case 3: target = 15; continue;
            case 4: target = 16; continue;
            case 5: target = 18; continue;
            default: continue;
          }
        case 14:
          if (t10 <= ++t11) { target = 20; continue; }
          target = 10; continue;
        case 15:
          t11++;
          t12 = 3;
          t8 = t11;
          target = 12; continue;
        case 16:
          if (++t11 <= t10) { target = 21; continue; }
          target = 10; continue;
        case 18:
          t11++;
          target = 17; continue;
        case 19:
          t12 = 1;
          t8 = t11;
          target = 12; continue;
        case 20:
          t12 = 2;
          t8 = t11;
          target = 12; continue;
        case 21:
          t12 = 4;
          t8 = t11;
          target = 12; continue;
        case 77:
          t5 = ccall_WxW(Clos.fromValue(lvl1.getField(4, "eof?")), pin).toBool();
          if (t5) { target = 5; continue; }
        case 22:
          t18 = 0;
        case 28:
          t19 = 5;
          t15 = t18;
        case 23:
          t16 = "*** \u0000".toCharArray()[t15];
          t14 = t16;
          t13 = (t14 == 0);
          if (t13) { target = 66; continue; }
          ccall_XxW(Clos.fromValue(((Record) pout).getField(0, "write")), Word.U.fromChar(t16));
          switch (t19) {
            case 0: target = 22; continue;
            case 1: target = 24; continue;
            case 2: target = 25; continue;
            case 3: target = 26; continue;
            case 4: target = 27; continue;
            case 5: target = 29; continue;
            default: continue;
          }
        case 24:
          if (++t18 <= t17) { target = 30; continue; }
        case 66:
          t59 = 0;
        case 72:
          t60 = 5;
          t56 = t59;
        case 67:
          t57 = "syntax error\u0000".toCharArray()[t56];
          t55 = t57;
          t54 = (t55 == 0);
          if (t54) { target = 55; continue; }
          ccall_XxW(Clos.fromValue(((Record) pout).getField(0, "write")), Word.U.fromChar(t57));
          switch (t60) {
            case 0: target = 66; continue;
            case 1: target = 68; continue;
            case 2: target = 69; continue;
            case 3: target = 70; continue;
            case 4: target = 71; continue;
            case 5: target = 73; continue;
            default: continue;
          }
        case 25:
          if (t17 <= ++t18) { target = 31; continue; }
          target = 66; continue;
        case 26:
          t18++;
          t19 = 3;
          t15 = t18;
          target = 23; continue;
        case 27:
          if (++t18 <= t17) { target = 32; continue; }
          target = 66; continue;
        case 29:
          t18++;
          target = 28; continue;
        case 30:
          t19 = 1;
          t15 = t18;
          target = 23; continue;
        case 31:
          t19 = 2;
          t15 = t18;
          target = 23; continue;
        case 32:
          t19 = 4;
          t15 = t18;
          target = 23; continue;
        case 36:
          if (++t26 <= t25) { target = 42; continue; }
        case 33:
          ccall_Xx(Clos.fromValue(t30.getField(1, "flush")));
          target = 2; continue;
        case 49:
          t30 = ((Record) ptime);
        case 34:
          t26 = 0;
        case 40:
          t27 = 5;
          t23 = t26;
        case 35:
          t24 = " --> \u0000".toCharArray()[t23];
          t22 = t24;
          t21 = (t22 == 0);
          if (t21) { target = 33; continue; }
          ccall_XxW(Clos.fromValue(t30.getField(0, "write")), Word.U.fromChar(t24));
          switch (t27) {
            case 0: target = 34; continue;
            case 1: target = 36; continue;
            case 2: target = 37; continue;
            case 3: target = 38; continue;
            case 4: target = 39; continue;
            case 5: target = 41; continue;
            default: continue;
          }
        case 37:
          if (t25 <= ++t26) { target = 43; continue; }
          target = 33; continue;
        case 38:
          t26++;
          t27 = 3;
          t23 = t26;
          target = 35; continue;
        case 39:
          if (++t26 <= t25) { target = 44; continue; }
          target = 33; continue;
        case 41:
          t26++;
          target = 40; continue;
        case 42:
          t27 = 1;
          t23 = t26;
          target = 35; continue;
        case 43:
          t27 = 2;
          t23 = t26;
          target = 35; continue;
        case 44:
          t27 = 4;
          t23 = t26;
          target = 35; continue;
        case 45:
          ccall_XxW(Clos.fromValue(((Record) ptime).getField(0, "write")), Word.U.fromChar('0'));
          t30 = ((Record) ptime);
          target = 34; continue;
        case 46:
          {
            t41 = Word.U.fromValue(t28.level().getField(4, "minus"));
            ccall_XxW(Clos.fromValue(((Record) ptime).getField(0, "write")), t41);
            MultiRecord negQr = ccall_WWxWW(Clos.fromValue(t28.level().getField(19, "divide")), 
              Word.U.fromSInt(t2_count), Word.U.fromSInt(10));
            t31 = Word.U.fromValue(negQr.getField(0, /* anonymous */""));
            t32 = Word.U.fromValue(negQr.getField(1, /* anonymous */""));
            t33 = new Record(FORMAT_17);
            t45 = ccall_WxW(Clos.fromValue(t28.level().getField(8, "-")), t32);
            if (ccall_WxWW(Clos.fromValue(t28.level().getField(15, "<")), t45, 
              ccall_WxW(Clos.fromValue(t28.level().getField(17, "coerce")), Word.U.fromSInt(10)))
              .toBool()) { target = 52; continue; }
            t43 = ccall_WxW(Clos.fromValue(t28.level().getField(18, "machine")), 
              ccall_WxWW(Clos.fromValue(t28.level().getField(7, "+")), t45, 
                ccall_WxW(Clos.fromValue(t28.level().getField(17, "coerce")), Word.U.fromSInt(87))))
              .toSInt();
            t42 = Word.U.fromChar((char) t43);
          }
        case 53:
          t33.setField(0, "digit", (Value) t42);
          t33.setField(1, "next", (Value) null);
          t29 = t33;
          t46 = ccall_WxW(Clos.fromValue(t28.level().getField(8, "-")), t31);
          target = 47; continue;
        case 48:
          t37 = (t29 == null);
          if (t37) { target = 49; continue; }
          ccall_XxW(Clos.fromValue(((Record) ptime).getField(0, "write")), 
            Word.U.fromValue(t29.getField(0, "digit")));
          t29 = (Record) Word.U.fromValue(t29.getField(1, "next"));
          target = 48; continue;
        case 50:
          t40 = ccall_WxW(Clos.fromValue(t28.level().getField(18, "machine")), 
            ccall_WxWW(Clos.fromValue(t28.level().getField(7, "+")), t35, 
              ccall_WxW(Clos.fromValue(t28.level().getField(17, "coerce")), Word.U.fromSInt(48))))
            .toSInt();
          t38 = Word.U.fromChar((char) t40);
          target = 51; continue;
        case 52:
          t44 = ccall_WxW(Clos.fromValue(t28.level().getField(18, "machine")), 
            ccall_WxWW(Clos.fromValue(t28.level().getField(7, "+")), t45, 
              ccall_WxW(Clos.fromValue(t28.level().getField(17, "coerce")), Word.U.fromSInt(48))))
            .toSInt();
          t42 = Word.U.fromChar((char) t44);
          target = 53; continue;
        case 57:
          if (++t52 <= t51) { target = 63; continue; }
        case 54:
          ccall_XxW(Clos.fromValue(((Record) pout).getField(0, "write")), Word.U.fromChar('\n'));
          ccall_Xx(Clos.fromValue(((Record) pout).getField(1, "flush")));
          target = 5; continue;
        case 68:
          if (++t59 <= t58) { target = 74; continue; }
        case 55:
          t52 = 0;
        case 61:
          t53 = 5;
          t49 = t52;
        case 56:
          t50 = " ***\u0000".toCharArray()[t49];
          t48 = t50;
          t47 = (t48 == 0);
          if (t47) { target = 54; continue; }
          ccall_XxW(Clos.fromValue(((Record) pout).getField(0, "write")), Word.U.fromChar(t50));
          switch (t53) {
            case 0: target = 55; continue;
            case 1: target = 57; continue;
            case 2: target = 58; continue;
            case 3: target = 59; continue;
            case 4: target = 60; continue;
            case 5: target = 62; continue;
            default: continue;
          }
        case 58:
          if (t51 <= ++t52) { target = 64; continue; }
          target = 54; continue;
        case 59:
          t52++;
          t53 = 3;
          t49 = t52;
          target = 56; continue;
        case 60:
          if (++t52 <= t51) { target = 65; continue; }
          target = 54; continue;
        case 62:
          t52++;
          target = 61; continue;
        case 63:
          t53 = 1;
          t49 = t52;
          target = 56; continue;
        case 64:
          t53 = 2;
          t49 = t52;
          target = 56; continue;
        case 65:
          t53 = 4;
          t49 = t52;
          target = 56; continue;
        case 69:
          if (t58 <= ++t59) { target = 75; continue; }
          target = 55; continue;
        case 70:
          t59++;
          t60 = 3;
          t56 = t59;
          target = 67; continue;
        case 71:
          if (++t59 <= t58) { target = 76; continue; }
          target = 55; continue;
        case 73:
          t59++;
          target = 72; continue;
        case 74:
          t60 = 1;
          t56 = t59;
          target = 67; continue;
        case 75:
          t60 = 2;
          t56 = t59;
          target = 67; continue;
        case 76:
          t60 = 4;
          t56 = t59;
          target = 67; continue;
        default:
          continue;
      }
      t2_count++;
      if (verb_QMARK_.toBool()) { target = 7; continue; }
      target = 2;
    }
  }

  private Fn C8_process = new Fn("C8_process") {
    public Value ocall(final Env env, final Value[] vals) {
      Word ret = sit_shell.this.c8_process(env, 
         Word.U.fromValue(vals[0]), 
         Word.U.fromValue(vals[1]), 
         Word.U.fromValue(vals[2]), 
         Word.U.fromValue(vals[3]), 
         Word.U.fromValue(vals[4]), 
         Word.U.fromValue(vals[5]));
      return (Value) ret;
    }
  };

  private Word c8_process(final Env env1, Word p, Word ptime, Word tree, Word t, Word verbose_QMARK_, Word time_QMARK_) {
    Record t44 = null;
    Record t45 = null;
    Record t48 = null;
    Record t51 = null;
    Record t63 = null;
    Record t64 = null;
    Record t67 = null;
    Record t70 = null;
    Word t46 = null;
    Word t47 = null;
    Word t49 = null;
    Word t50 = null;
    Word t53 = null;
    Word t56 = null;
    Word t57 = null;
    Word t60 = null;
    Word t61 = null;
    Word t65 = null;
    Word t66 = null;
    Word t68 = null;
    Word t69 = null;
    Word t72 = null;
    Word t75 = null;
    Word t76 = null;
    Word t79 = null;
    Word t80 = null;
    int t9 = 0;
    int t10 = 0;
    int t12 = 0;
    int t13 = 0;
    int t14 = 0;
    int t16 = 0;
    int t17 = 0;
    int t19 = 0;
    int t20 = 0;
    int t21 = 0;
    int t23 = 0;
    int t24 = 0;
    int t26 = 0;
    int t27 = 0;
    int t28 = 0;
    int t30 = 0;
    int t31 = 0;
    int t33 = 0;
    int t34 = 0;
    int t35 = 0;
    int t37 = 0;
    int t38 = 0;
    int t40 = 0;
    int t41 = 0;
    int t42 = 0;
    int t54 = 0;
    int t55 = 0;
    int t58 = 0;
    int t59 = 0;
    int t73 = 0;
    int t74 = 0;
    int t77 = 0;
    int t78 = 0;
    char t11 = '\0';
    char t18 = '\0';
    char t25 = '\0';
    char t32 = '\0';
    char t39 = '\0';
    boolean t8 = false;
    boolean t15 = false;
    boolean t22 = false;
    boolean t29 = false;
    boolean t36 = false;
    boolean t52 = false;
    boolean t71 = false;
    Env t6 = null;
    Env t7 = null;
    Env t43 = null;
    Env t62 = null;
    Env env2 = env1.parent();
    Env env3 = env2.parent();
    Env env4 = env3.parent();
    EnvRecord lvl1 = env1.level();
    EnvRecord lvl4 = env4.level();
    int t2 = Foam.osCpuTime().toSInt();
    int t82_gcstart = Word.U.fromValue(((Record) Foam.gcTimer()).getField(0, "gc")).toSInt();
    Word t1_result = ccall_WxWWW(Clos.fromValue(lvl1.getField(7, "eval!")), p, tree, t);
    int t3 = Foam.osCpuTime().toSInt();
    int t4 = Word.U.fromValue(((Record) Foam.gcTimer()).getField(0, "gc")).toSInt();
    int t5 = t3 - t2;
    int t81_gctime = t4 - t82_gcstart;
    boolean t0_err_QMARK_ = t1_result == null;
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
      l16: {
      l17: {
      l18: {
      l19: {
      l20: {
      l21: {
      l22: {
        switch (target) {
          case -1:
            if (t0_err_QMARK_) { target = 4; continue; }
            break l3;
          case 0:
            break l3;
          case 1:
            Clos.fromValue(lvl4.getField(6, "<<")).getEnv().ensure();
            t7 = Clos.fromValue(lvl4.getField(6, "<<")).getEnv();
            Clos.fromValue(t7.level().getField(62, "print")).getEnv().ensure();
            t62 = Clos.fromValue(t7.level().getField(62, "print")).getEnv();
            t80 = Word.U.fromSInt(t5);
            if (ccall_WxW(Clos.fromValue(t62.level().getField(10, "zero?")), 
              Word.U.fromSInt(t5)).toBool()) { target = 72; continue; }
            t63 = null;
            if (ccall_WxWW(Clos.fromValue(t62.level().getField(15, "<")), Word.U.fromSInt(t5), 
              ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), 
                Word.U.fromValue(t62.level().getField(6, "0")))).toBool()) { target = 73; continue; }
            break l5;
          case 2:
            break l2;
          case 3:
            return Word.U.fromBool(t0_err_QMARK_);
          case 4:
            t13 = 0;
            break l7;
          case 5:
            break l6;
          case 6:
            if (++t13 <= t12) { target = 12; continue; }
            break l10;
          case 7:
            if (t12 <= ++t13) { target = 13; continue; }
            target = 51; continue;
          case 8:
            t13++;
            t14 = 3;
            t10 = t13;
            target = 5; continue;
          case 9:
            if (++t13 <= t12) { target = 14; continue; }
            target = 51; continue;
          case 10:
            break l7;
          case 11:
            t13++;
            target = 10; continue;
          case 12:
            t14 = 1;
            t10 = t13;
            target = 5; continue;
          case 13:
            t14 = 2;
            t10 = t13;
            target = 5; continue;
          case 14:
            t14 = 4;
            t10 = t13;
            target = 5; continue;
          case 15:
            ccall_XxW(Clos.fromValue(((Record) ptime).getField(0, "write")), Word.U.fromChar('\n'));
            ccall_Xx(Clos.fromValue(((Record) ptime).getField(1, "flush")));
            target = 3; continue;
          case 16:
            break l13;
          case 17:
            break l11;
          case 18:
            if (++t20 <= t19) { target = 24; continue; }
            ccall_XxW(Clos.fromValue(((Record) ptime).getField(0, "write")), Word.U.fromChar('\n'));
            ccall_Xx(Clos.fromValue(((Record) ptime).getField(1, "flush")));
            target = 3; continue;
          case 19:
            if (t19 <= ++t20) { target = 25; continue; }
            target = 15; continue;
          case 20:
            t20++;
            t21 = 3;
            t17 = t20;
            target = 17; continue;
          case 21:
            if (++t20 <= t19) { target = 26; continue; }
            target = 15; continue;
          case 22:
            break l12;
          case 23:
            t20++;
            target = 22; continue;
          case 24:
            t21 = 1;
            t17 = t20;
            target = 17; continue;
          case 25:
            t21 = 2;
            t17 = t20;
            target = 17; continue;
          case 26:
            t21 = 4;
            t17 = t20;
            target = 17; continue;
          case 27:
            break l14;
          case 28:
            break l17;
          case 29:
            break l15;
          case 30:
            if (++t27 <= t26) { target = 36; continue; }
            break l14;
          case 31:
            if (t26 <= ++t27) { target = 37; continue; }
            target = 27; continue;
          case 32:
            t27++;
            t28 = 3;
            t24 = t27;
            target = 29; continue;
          case 33:
            if (++t27 <= t26) { target = 38; continue; }
            target = 27; continue;
          case 34:
            break l16;
          case 35:
            t27++;
            target = 34; continue;
          case 36:
            t28 = 1;
            t24 = t27;
            target = 29; continue;
          case 37:
            t28 = 2;
            t24 = t27;
            target = 29; continue;
          case 38:
            t28 = 4;
            t24 = t27;
            target = 29; continue;
          case 39:
            ccall_XxW(Clos.fromValue(((Record) p).getField(0, "write")), Word.U.fromChar('\n'));
            ccall_Xx(Clos.fromValue(((Record) p).getField(1, "flush")));
            target = 0; continue;
          case 40:
            break l20;
          case 41:
            break l18;
          case 42:
            if (++t34 <= t33) { target = 48; continue; }
            ccall_XxW(Clos.fromValue(((Record) p).getField(0, "write")), Word.U.fromChar('\n'));
            ccall_Xx(Clos.fromValue(((Record) p).getField(1, "flush")));
            target = 0; continue;
          case 43:
            if (t33 <= ++t34) { target = 49; continue; }
            target = 39; continue;
          case 44:
            t34++;
            t35 = 3;
            t31 = t34;
            target = 41; continue;
          case 45:
            if (++t34 <= t33) { target = 50; continue; }
            target = 39; continue;
          case 46:
            break l19;
          case 47:
            t34++;
            target = 46; continue;
          case 48:
            t35 = 1;
            t31 = t34;
            target = 41; continue;
          case 49:
            t35 = 2;
            t31 = t34;
            target = 41; continue;
          case 50:
            t35 = 4;
            t31 = t34;
            target = 41; continue;
          case 51:
            break l10;
          case 52:
            break l8;
          case 53:
            if (++t41 <= t40) { target = 59; continue; }
            break l20;
          case 54:
            if (t40 <= ++t41) { target = 60; continue; }
            target = 40; continue;
          case 55:
            t41++;
            t42 = 3;
            t38 = t41;
            target = 52; continue;
          case 56:
            if (++t41 <= t40) { target = 61; continue; }
            target = 40; continue;
          case 57:
            break l9;
          case 58:
            t41++;
            target = 57; continue;
          case 59:
            t42 = 1;
            t38 = t41;
            target = 52; continue;
          case 60:
            t42 = 2;
            t38 = t41;
            target = 52; continue;
          case 61:
            t42 = 4;
            t38 = t41;
            target = 52; continue;
          case 62:
            ccall_XxW(Clos.fromValue(t64.getField(0, "write")), Word.U.fromChar('0'));
            t45 = t64;
            target = 63; continue;
          case 63:
            ccall_XxW(Clos.fromValue(t45.getField(0, "write")), Word.U.fromChar('\n'));
            ccall_Xx(Clos.fromValue(t45.getField(1, "flush")));
            target = 2; continue;
          case 64:
            {
              t56 = Word.U.fromValue(t43.level().getField(4, "minus"));
              ccall_XxW(Clos.fromValue(t64.getField(0, "write")), t56);
              MultiRecord negGcQr = ccall_WWxWW(Clos.fromValue(t43.level().getField(19, "divide")), 
                Word.U.fromSInt(t81_gctime), Word.U.fromSInt(10));
              t46 = Word.U.fromValue(negGcQr.getField(0, /* anonymous */""));
              t47 = Word.U.fromValue(negGcQr.getField(1, /* anonymous */""));
              t48 = new Record(FORMAT_17);
              t60 = ccall_WxW(Clos.fromValue(t43.level().getField(8, "-")), t47);
              if (ccall_WxWW(Clos.fromValue(t43.level().getField(15, "<")), t60, 
                ccall_WxW(Clos.fromValue(t43.level().getField(17, "coerce")), 
                  Word.U.fromSInt(10))).toBool()) { target = 70; continue; }
              t58 = ccall_WxW(Clos.fromValue(t43.level().getField(18, "machine")), 
                ccall_WxWW(Clos.fromValue(t43.level().getField(7, "+")), t60, 
                  ccall_WxW(Clos.fromValue(t43.level().getField(17, "coerce")), 
                    Word.U.fromSInt(87)))).toSInt();
              t57 = Word.U.fromChar((char) t58);
              break l21;
            }
          case 65:
            break;
          case 66:
            t52 = (t44 == null);
            if (t52) { target = 67; continue; }
            ccall_XxW(Clos.fromValue(t64.getField(0, "write")), 
              Word.U.fromValue(t44.getField(0, "digit")));
            t44 = (Record) Word.U.fromValue(t44.getField(1, "next"));
            target = 66; continue;
          case 67:
            t45 = t64;
            ccall_XxW(Clos.fromValue(t45.getField(0, "write")), Word.U.fromChar('\n'));
            ccall_Xx(Clos.fromValue(t45.getField(1, "flush")));
            target = 2; continue;
          case 68:
            t55 = ccall_WxW(Clos.fromValue(t43.level().getField(18, "machine")), 
              ccall_WxWW(Clos.fromValue(t43.level().getField(7, "+")), t50, 
                ccall_WxW(Clos.fromValue(t43.level().getField(17, "coerce")), 
                  Word.U.fromSInt(48)))).toSInt();
            t53 = Word.U.fromChar((char) t55);
            target = 69; continue;
          case 69:
            break l22;
          case 70:
            t59 = ccall_WxW(Clos.fromValue(t43.level().getField(18, "machine")), 
              ccall_WxWW(Clos.fromValue(t43.level().getField(7, "+")), t60, 
                ccall_WxW(Clos.fromValue(t43.level().getField(17, "coerce")), 
                  Word.U.fromSInt(48)))).toSInt();
            t57 = Word.U.fromChar((char) t59);
            target = 71; continue;
          case 71:
            break l21;
          case 72:
            ccall_XxW(Clos.fromValue(((Record) p).getField(0, "write")), Word.U.fromChar('0'));
            t64 = (Record) p;
            ccall_XxW(Clos.fromValue(((Record) p).getField(0, "write")), Word.U.fromChar('\n'));
            target = 81; continue;
          case 73:
            {
              t75 = Word.U.fromValue(t62.level().getField(4, "minus"));
              ccall_XxW(Clos.fromValue(((Record) p).getField(0, "write")), t75);
              MultiRecord negCpuQr = ccall_WWxWW(Clos.fromValue(t62.level().getField(19, "divide")), 
                Word.U.fromSInt(t5), Word.U.fromSInt(10));
              t65 = Word.U.fromValue(negCpuQr.getField(0, /* anonymous */""));
              t66 = Word.U.fromValue(negCpuQr.getField(1, /* anonymous */""));
              t67 = new Record(FORMAT_17);
              t79 = ccall_WxW(Clos.fromValue(t62.level().getField(8, "-")), t66);
              if (ccall_WxWW(Clos.fromValue(t62.level().getField(15, "<")), t79, 
                ccall_WxW(Clos.fromValue(t62.level().getField(17, "coerce")), 
                  Word.U.fromSInt(10))).toBool()) { target = 79; continue; }
              t77 = ccall_WxW(Clos.fromValue(t62.level().getField(18, "machine")), 
                ccall_WxWW(Clos.fromValue(t62.level().getField(7, "+")), t79, 
                  ccall_WxW(Clos.fromValue(t62.level().getField(17, "coerce")), 
                    Word.U.fromSInt(87)))).toSInt();
              t76 = Word.U.fromChar((char) t77);
            }
          case 80:
            t67.setField(0, "digit", (Value) t76);
            t67.setField(1, "next", (Value) null);
            t63 = t67;
            t80 = ccall_WxW(Clos.fromValue(t62.level().getField(8, "-")), t65);
            target = 74; continue;
          case 74:
            break l5;
          case 75:
            t71 = (t63 == null);
            if (t71) { target = 76; continue; }
            ccall_XxW(Clos.fromValue(((Record) p).getField(0, "write")), 
              Word.U.fromValue(t63.getField(0, "digit")));
            t63 = (Record) Word.U.fromValue(t63.getField(1, "next"));
            target = 75; continue;
          case 76:
            t64 = (Record) p;
            ccall_XxW(Clos.fromValue(((Record) p).getField(0, "write")), Word.U.fromChar('\n'));
          case 81:
            Clos.fromValue(lvl4.getField(6, "<<")).getEnv().ensure();
            t6 = Clos.fromValue(lvl4.getField(6, "<<")).getEnv();
            Clos.fromValue(t6.level().getField(62, "print")).getEnv().ensure();
            t43 = Clos.fromValue(t6.level().getField(62, "print")).getEnv();
            t61 = Word.U.fromSInt(t81_gctime);
            if (ccall_WxW(Clos.fromValue(t43.level().getField(10, "zero?")), 
              Word.U.fromSInt(t81_gctime)).toBool()) { target = 62; continue; }
            t44 = null;
            if (ccall_WxWW(Clos.fromValue(t43.level().getField(15, "<")), Word.U.fromSInt(t81_gctime), 
              ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), 
                Word.U.fromValue(t43.level().getField(6, "0")))).toBool()) { target = 64; continue; }
            break;
          case 77:
            t74 = ccall_WxW(Clos.fromValue(t62.level().getField(18, "machine")), 
              ccall_WxWW(Clos.fromValue(t62.level().getField(7, "+")), t69, 
                ccall_WxW(Clos.fromValue(t62.level().getField(17, "coerce")), 
                  Word.U.fromSInt(48)))).toSInt();
            t72 = Word.U.fromChar((char) t74);
            target = 78; continue;
          case 78:
            break l4;
          case 79:
            t78 = ccall_WxW(Clos.fromValue(t62.level().getField(18, "machine")), 
              ccall_WxWW(Clos.fromValue(t62.level().getField(7, "+")), t79, 
                ccall_WxW(Clos.fromValue(t62.level().getField(17, "coerce")), 
                  Word.U.fromSInt(48)))).toSInt();
            t76 = Word.U.fromChar((char) t78);
            target = 80; continue;
          case 82:
            ptime = ccall_WxWW(Clos.fromValue(lvl1.getField(0, "printTime")), ptime, 
              Word.U.fromSInt(t5));
            break l17;
          default:
            continue;
        }
        if (ccall_WxW(Clos.fromValue(t43.level().getField(10, "zero?")), t61).toBool()) { target = 66; continue; }
        MultiRecord gcDigitQr = ccall_WWxWW(Clos.fromValue(t43.level().getField(19, "divide")), t61, 
          Word.U.fromSInt(10));
        t49 = Word.U.fromValue(gcDigitQr.getField(0, /* anonymous */""));
        t50 = Word.U.fromValue(gcDigitQr.getField(1, /* anonymous */""));
        t61 = t49;
        t51 = new Record(FORMAT_17);
        if (ccall_WxWW(Clos.fromValue(t43.level().getField(15, "<")), t50, 
          ccall_WxW(Clos.fromValue(t43.level().getField(17, "coerce")), 
            Word.U.fromSInt(10))).toBool()) { target = 68; continue; }
        t54 = ccall_WxW(Clos.fromValue(t43.level().getField(18, "machine")), 
          ccall_WxWW(Clos.fromValue(t43.level().getField(7, "+")), t50, 
            ccall_WxW(Clos.fromValue(t43.level().getField(17, "coerce")), 
              Word.U.fromSInt(87)))).toSInt();
        t53 = Word.U.fromChar((char) t54);
      }
        t51.setField(0, "digit", (Value) t53);
        t51.setField(1, "next", (Value) Word.U.fromRec(t44));
        t44 = t51;
        target = 65; continue;
      }
        t48.setField(0, "digit", (Value) t57);
        t48.setField(1, "next", (Value) null);
        t44 = t48;
        t61 = ccall_WxW(Clos.fromValue(t43.level().getField(8, "-")), t46);
        target = 65; continue;
      }
        t34 = 0;
      }
        t35 = 5;
        t31 = t34;
      }
        t32 = " ***\u0000".toCharArray()[t31];
        t30 = t32;
        t29 = (t30 == 0);
        if (t29) { target = 39; continue; }
        ccall_XxW(Clos.fromValue(((Record) p).getField(0, "write")), Word.U.fromChar(t32));
        switch (t35) {
          case 0: target = 40; continue;
          case 1: target = 42; continue;
          case 2: target = 43; continue;
          case 3: target = 44; continue;
          case 4: target = 45; continue;
          case 5: target = 47; continue;
          default: continue;
        }
      }
        t27 = 0;
      }
        t28 = 5;
        t24 = t27;
      }
        t25 = " (gc = \u0000".toCharArray()[t24];
        t23 = t25;
        t22 = (t23 == 0);
        if (t22) { target = 27; continue; }
        ccall_XxW(Clos.fromValue(((Record) ptime).getField(0, "write")), Word.U.fromChar(t25));
        switch (t28) {
          case 0: target = 28; continue;
          case 1: target = 30; continue;
          case 2: target = 31; continue;
          case 3: target = 32; continue;
          case 4: target = 33; continue;
          case 5: target = 35; continue;
          default: continue;
        }
      }
        ptime = ccall_WxWW(Clos.fromValue(lvl1.getField(0, "printTime")), ptime, 
          Word.U.fromSInt(t81_gctime));
      }
        t20 = 0;
      }
        t21 = 5;
        t17 = t20;
      }
        t18 = ")\u0000".toCharArray()[t17];
        t16 = t18;
        t15 = (t16 == 0);
        if (t15) { target = 15; continue; }
        ccall_XxW(Clos.fromValue(((Record) ptime).getField(0, "write")), Word.U.fromChar(t18));
        switch (t21) {
          case 0: target = 16; continue;
          case 1: target = 18; continue;
          case 2: target = 19; continue;
          case 3: target = 20; continue;
          case 4: target = 21; continue;
          case 5: target = 23; continue;
          default: continue;
        }
      }
        t41 = 0;
      }
        t42 = 5;
        t38 = t41;
      }
        t39 = "failed to evaluate\u0000".toCharArray()[t38];
        t37 = t39;
        t36 = (t37 == 0);
        if (t36) { target = 40; continue; }
        ccall_XxW(Clos.fromValue(((Record) p).getField(0, "write")), Word.U.fromChar(t39));
        switch (t42) {
          case 0: target = 51; continue;
          case 1: target = 53; continue;
          case 2: target = 54; continue;
          case 3: target = 55; continue;
          case 4: target = 56; continue;
          case 5: target = 58; continue;
          default: continue;
        }
      }
        t14 = 5;
        t10 = t13;
      }
        t11 = "*** \u0000".toCharArray()[t10];
        t9 = t11;
        t8 = (t9 == 0);
        if (t8) { target = 51; continue; }
        ccall_XxW(Clos.fromValue(((Record) p).getField(0, "write")), Word.U.fromChar(t11));
        switch (t14) {
          case 0: target = 4; continue;
          case 1: target = 6; continue;
          case 2: target = 7; continue;
          case 3: target = 8; continue;
          case 4: target = 9; continue;
          case 5: target = 11; continue;
          default: continue;
        }
      }
        if (ccall_WxW(Clos.fromValue(t62.level().getField(10, "zero?")), t80).toBool()) { target = 75; continue; }
        MultiRecord cpuDigitQr = ccall_WWxWW(Clos.fromValue(t62.level().getField(19, "divide")), t80, 
          Word.U.fromSInt(10));
        t68 = Word.U.fromValue(cpuDigitQr.getField(0, /* anonymous */""));
        t69 = Word.U.fromValue(cpuDigitQr.getField(1, /* anonymous */""));
        t80 = t68;
        t70 = new Record(FORMAT_17);
        if (ccall_WxWW(Clos.fromValue(t62.level().getField(15, "<")), t69, 
          ccall_WxW(Clos.fromValue(t62.level().getField(17, "coerce")), Word.U.fromSInt(10)))
          .toBool()) { target = 77; continue; }
        t73 = ccall_WxW(Clos.fromValue(t62.level().getField(18, "machine")), 
          ccall_WxWW(Clos.fromValue(t62.level().getField(7, "+")), t69, 
            ccall_WxW(Clos.fromValue(t62.level().getField(17, "coerce")), Word.U.fromSInt(87))))
          .toSInt();
        t72 = Word.U.fromChar((char) t73);
      }
        t70.setField(0, "digit", (Value) t72);
        t70.setField(1, "next", (Value) Word.U.fromRec(t63));
        t63 = t70;
        target = 74; continue;
      }
        if (time_QMARK_.toBool()) { target = 1; continue; }
      }
      if (!verbose_QMARK_.toBool()) {
        break;
      }
      target = 82;
    }
    return Word.U.fromBool(t0_err_QMARK_);
  }

  private Fn C9_printTime = new Fn("C9_printTime") {
    public Value ocall(final Env env, final Value[] vals) {
      Word ret = sit_shell.this.c9_printTime(env, 
         Word.U.fromValue(vals[0]), 
         Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  /* Writes a time given in milliseconds to p as h:mm:ss.mmm. */
  private Word c9_printTime(final Env env1, Word p, Word time) {
    Record t60 = null;
    Record t61 = null;
    Record t64 = null;
    Record t67 = null;
    Record t79 = null;
    Record t80 = null;
    Record t83 = null;
    Record t86 = null;
    Record t98 = null;
    Record t99 = null;
    Record t102 = null;
    Record t105 = null;
    Record t117 = null;
    Record t121 = null;
    Record t124 = null;
    int t0 = 0;
    int t1 = 0;
    int t2 = 0;
    int t3 = 0;
    int t4 = 0;
    int t5 = 0;
    int t11 = 0;
    int t12 = 0;
    int t14 = 0;
    int t15 = 0;
    int t16 = 0;
    int t18 = 0;
    int t19 = 0;
    int t21 = 0;
    int t22 = 0;
    int t23 = 0;
    int t25 = 0;
    int t26 = 0;
    int t28 = 0;
    int t29 = 0;
    int t30 = 0;
    int t32 = 0;
    int t33 = 0;
    int t35 = 0;
    int t36 = 0;
    int t37 = 0;
    int t39 = 0;
    int t40 = 0;
    int t42 = 0;
    int t43 = 0;
    int t44 = 0;
    int t46 = 0;
    int t47 = 0;
    int t49 = 0;
    int t50 = 0;
    int t51 = 0;
    int t53 = 0;
    int t54 = 0;
    int t56 = 0;
    int t57 = 0;
    int t58 = 0;
    int t70 = 0;
    int t71 = 0;
    int t74 = 0;
    int t75 = 0;
    int t89 = 0;
    int t90 = 0;
    int t93 = 0;
    int t94 = 0;
    int t108 = 0;
    int t109 = 0;
    int t112 = 0;
    int t113 = 0;
    int t127 = 0;
    int t128 = 0;
    int t131 = 0;
    int t132 = 0;
    Word t62 = null;
    Word t63 = null;
    Word t65 = null;
    Word t66 = null;
    Word t69 = null;
    Word t72 = null;
    Word t73 = null;
    Word t76 = null;
    Word t81 = null;
    Word t82 = null;
    Word t84 = null;
    Word t85 = null;
    Word t88 = null;
    Word t91 = null;
    Word t92 = null;
    Word t95 = null;
    Word t96 = null;
    Word t100 = null;
    Word t101 = null;
    Word t103 = null;
    Word t104 = null;
    Word t107 = null;
    Word t110 = null;
    Word t111 = null;
    Word t114 = null;
    Word t115 = null;
    Word t118 = null;
    Word t119 = null;
    Word t120 = null;
    Word t122 = null;
    Word t123 = null;
    Word t126 = null;
    Word t129 = null;
    Word t130 = null;
    Word t133 = null;
    Word t134 = null;
    char t13 = '\0';
    char t20 = '\0';
    char t27 = '\0';
    char t34 = '\0';
    char t41 = '\0';
    char t48 = '\0';
    char t55 = '\0';
    boolean t10 = false;
    boolean t17 = false;
    boolean t24 = false;
    boolean t31 = false;
    boolean t38 = false;
    boolean t45 = false;
    boolean t52 = false;
    boolean t68 = false;
    boolean t87 = false;
    boolean t106 = false;
    boolean t125 = false;
    Env t6 = null;
    Env t7 = null;
    Env t8 = null;
    Env t9 = null;
    Env t59 = null;
    Env t78 = null;
    Env t97 = null;
    Env t116 = null;
    Env env2 = env1.parent();
    Env env3 = env2.parent();
    Env env4 = env3.parent();
    EnvRecord lvl4 = env4.level();
    MultiRecord hoursQr = foamj.Math.divide(time.toSInt(), 3600000);
    t4 = hoursQr.getField(0, /* anonymous */"").toSInt();
    t5 = hoursQr.getField(1, /* anonymous */"").toSInt();
    Clos.fromValue(lvl4.getField(6, "<<")).getEnv().ensure();
    t6 = Clos.fromValue(lvl4.getField(6, "<<")).getEnv();
    Clos.fromValue(t6.level().getField(62, "print")).getEnv().ensure();
    t59 = Clos.fromValue(t6.level().getField(62, "print")).getEnv();
    Word t77 = Word.U.fromSInt(t4);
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
        switch (target) {
          case -1:
            if (ccall_WxW(Clos.fromValue(t59.level().getField(10, "zero?")), Word.U.fromSInt(t4))
              .toBool()) { target = 84; continue; }
            t60 = null;
            if (ccall_WxWW(Clos.fromValue(t59.level().getField(15, "<")), Word.U.fromSInt(t4), 
              ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), 
                Word.U.fromValue(t59.level().getField(6, "0")))).toBool()) { target = 85; continue; }
            break l3;
          case 0:
            break l6;
          case 1:
            break l9;
          case 2:
            break;
          case 3:
            break l12;
          case 7:
            if (++t15 <= t14) { target = 13; continue; }
          case 4:
            {
              MultiRecord minutesQr = foamj.Math.divide(t5, 60000);
              t0 = minutesQr.getField(0, /* anonymous */"").toSInt();
              t1 = minutesQr.getField(1, /* anonymous */"").toSInt();
              if (t0 < 10) { target = 28; continue; }
              break l6;
            }
          case 88:
            t61 = (Record) p;
          case 5:
            t15 = 0;
          case 11:
            t16 = 5;
            t12 = t15;
          case 6:
            t13 = ":\u0000".toCharArray()[t12];
            t11 = t13;
            t10 = (t11 == 0);
            if (t10) { target = 4; continue; }
            ccall_XxW(Clos.fromValue(t61.getField(0, "write")), Word.U.fromChar(t13));
            switch (t16) {
              case 0: target = 5; continue;
              case 1: target = 7; continue;
              case 2: target = 8; continue;
              case 3: target = 9; continue;
              case 4: target = 10; continue;
              case 5: target = 12; continue;
              default: continue;
            }
          case 8:
            if (t14 <= ++t15) { target = 14; continue; }
            target = 4; continue;
          case 9:
            t15++;
            t16 = 3;
            t12 = t15;
            target = 6; continue;
          case 10:
            if (++t15 <= t14) { target = 15; continue; }
            target = 4; continue;
          case 12:
            t15++;
            target = 11; continue;
          case 13:
            t16 = 1;
            t12 = t15;
            target = 6; continue;
          case 14:
            t16 = 2;
            t12 = t15;
            target = 6; continue;
          case 15:
            t16 = 4;
            t12 = t15;
            target = 6; continue;
          case 19:
            if (++t22 <= t21) { target = 25; continue; }
          case 16:
            if (t3 < 100) { target = 62; continue; }
            break;
          case 97:
            t80 = (Record) p;
          case 17:
            t22 = 0;
          case 23:
            t23 = 5;
            t19 = t22;
          case 18:
            t20 = ".\u0000".toCharArray()[t19];
            t18 = t20;
            t17 = (t18 == 0);
            if (t17) { target = 16; continue; }
            ccall_XxW(Clos.fromValue(t80.getField(0, "write")), Word.U.fromChar(t20));
            switch (t23) {
              case 0: target = 17; continue;
              case 1: target = 19; continue;
              case 2: target = 20; continue;
              case 3: target = 21; continue;
              case 4: target = 22; continue;
              case 5: target = 24; continue;
              default: continue;
            }
          case 20:
            if (t21 <= ++t22) { target = 26; continue; }
            target = 16; continue;
          case 21:
            t22++;
            t23 = 3;
            t19 = t22;
            target = 18; continue;
          case 22:
            if (++t22 <= t21) { target = 27; continue; }
            target = 16; continue;
          case 24:
            t22++;
            target = 23; continue;
          case 25:
            t23 = 1;
            t19 = t22;
            target = 18; continue;
          case 26:
            t23 = 2;
            t19 = t22;
            target = 18; continue;
          case 27:
            t23 = 4;
            t19 = t22;
            target = 18; continue;
          case 28:
            t29 = 0;
          case 34:
            t30 = 5;
            t26 = t29;
          case 29:
            t27 = "0\u0000".toCharArray()[t26];
            t25 = t27;
            t24 = (t25 == 0);
            if (t24) { target = 0; continue; }
            ccall_XxW(Clos.fromValue(((Record) p).getField(0, "write")), Word.U.fromChar(t27));
            switch (t30) {
              case 0: target = 28; continue;
              case 1: target = 30; continue;
              case 2: target = 31; continue;
              case 3: target = 32; continue;
              case 4: target = 33; continue;
              case 5: target = 35; continue;
              default: continue;
            }
          case 30:
            if (++t29 <= t28) { target = 36; continue; }
            target = 0; continue;
          case 31:
            if (t28 <= ++t29) { target = 37; continue; }
            target = 0; continue;
          case 32:
            t29++;
            t30 = 3;
            t26 = t29;
            target = 29; continue;
          case 33:
            if (++t29 <= t28) { target = 38; continue; }
            target = 0; continue;
          case 35:
            t29++;
            target = 34; continue;
          case 36:
            t30 = 1;
            t26 = t29;
            target = 29; continue;
          case 37:
            t30 = 2;
            t26 = t29;
            target = 29; continue;
          case 38:
            t30 = 4;
            t26 = t29;
            target = 29; continue;
          case 39:
            t36 = 0;
          case 45:
            t37 = 5;
            t33 = t36;
          case 40:
            t34 = "0\u0000".toCharArray()[t33];
            t32 = t34;
            t31 = (t32 == 0);
            if (t31) { target = 1; continue; }
            ccall_XxW(Clos.fromValue(((Record) p).getField(0, "write")), Word.U.fromChar(t34));
            switch (t37) {
              case 0: target = 39; continue;
              case 1: target = 41; continue;
              case 2: target = 42; continue;
              case 3: target = 43; continue;
              case 4: target = 44; continue;
              case 5: target = 46; continue;
              default: continue;
            }
          case 41:
            if (++t36 <= t35) { target = 47; continue; }
            target = 1; continue;
          case 42:
            if (t35 <= ++t36) { target = 48; continue; }
            target = 1; continue;
          case 43:
            t36++;
            t37 = 3;
            t33 = t36;
            target = 40; continue;
          case 44:
            if (++t36 <= t35) { target = 49; continue; }
            target = 1; continue;
          case 46:
            t36++;
            target = 45; continue;
          case 47:
            t37 = 1;
            t33 = t36;
            target = 40; continue;
          case 48:
            t37 = 2;
            t33 = t36;
            target = 40; continue;
          case 49:
            t37 = 4;
            t33 = t36;
            target = 40; continue;
          case 53:
            if (++t43 <= t42) { target = 59; continue; }
          case 50:
            {
              MultiRecord secondsQr = foamj.Math.divide(t1, 1000);
              t2 = secondsQr.getField(0, /* anonymous */"").toSInt();
              t3 = secondsQr.getField(1, /* anonymous */"").toSInt();
              if (t2 < 10) { target = 39; continue; }
              break l9;
            }
          case 106:
            t99 = (Record) p;
          case 51:
            t43 = 0;
          case 57:
            t44 = 5;
            t40 = t43;
          case 52:
            t41 = ":\u0000".toCharArray()[t40];
            t39 = t41;
            t38 = (t39 == 0);
            if (t38) { target = 50; continue; }
            ccall_XxW(Clos.fromValue(t99.getField(0, "write")), Word.U.fromChar(t41));
            switch (t44) {
              case 0: target = 51; continue;
              case 1: target = 53; continue;
              case 2: target = 54; continue;
              case 3: target = 55; continue;
              case 4: target = 56; continue;
              case 5: target = 58; continue;
              default: continue;
            }
          case 54:
            if (t42 <= ++t43) { target = 60; continue; }
            target = 50; continue;
          case 55:
            t43++;
            t44 = 3;
            t40 = t43;
            target = 52; continue;
          case 56:
            if (++t43 <= t42) { target = 61; continue; }
            target = 50; continue;
          case 58:
            t43++;
            target = 57; continue;
          case 59:
            t44 = 1;
            t40 = t43;
            target = 52; continue;
          case 60:
            t44 = 2;
            t40 = t43;
            target = 52; continue;
          case 61:
            t44 = 4;
            t40 = t43;
            target = 52; continue;
          case 62:
            t50 = 0;
          case 68:
            t51 = 5;
            t47 = t50;
          case 63:
            t48 = "0\u0000".toCharArray()[t47];
            t46 = t48;
            t45 = (t46 == 0);
            if (t45) { target = 2; continue; }
            ccall_XxW(Clos.fromValue(((Record) p).getField(0, "write")), Word.U.fromChar(t48));
            switch (t51) {
              case 0: target = 62; continue;
              case 1: target = 64; continue;
              case 2: target = 65; continue;
              case 3: target = 66; continue;
              case 4: target = 67; continue;
              case 5: target = 69; continue;
              default: continue;
            }
          case 64:
            if (++t50 <= t49) { target = 70; continue; }
            target = 2; continue;
          case 65:
            if (t49 <= ++t50) { target = 71; continue; }
            target = 2; continue;
          case 66:
            t50++;
            t51 = 3;
            t47 = t50;
            target = 63; continue;
          case 67:
            if (++t50 <= t49) { target = 72; continue; }
            target = 2; continue;
          case 69:
            t50++;
            target = 68; continue;
          case 70:
            t51 = 1;
            t47 = t50;
            target = 63; continue;
          case 71:
            t51 = 2;
            t47 = t50;
            target = 63; continue;
          case 72:
            t51 = 4;
            t47 = t50;
            target = 63; continue;
          case 73:
            t57 = 0;
          case 79:
            t58 = 5;
            t54 = t57;
          case 74:
            t55 = "0\u0000".toCharArray()[t54];
            t53 = t55;
            t52 = (t53 == 0);
            if (t52) { target = 3; continue; }
            ccall_XxW(Clos.fromValue(((Record) p).getField(0, "write")), Word.U.fromChar(t55));
            switch (t58) {
              case 0: target = 73; continue;
              case 1: target = 75; continue;
              case 2: target = 76; continue;
              case 3: target = 77; continue;
              case 4: target = 78; continue;
              case 5: target = 80; continue;
              default: continue;
            }
          case 75:
            if (++t57 <= t56) { target = 81; continue; }
            target = 3; continue;
          case 76:
            if (t56 <= ++t57) { target = 82; continue; }
            target = 3; continue;
          case 77:
            t57++;
            t58 = 3;
            t54 = t57;
            target = 74; continue;
          case 78:
            if (++t57 <= t56) { target = 83; continue; }
            target = 3; continue;
          case 80:
            t57++;
            target = 79; continue;
          case 81:
            t58 = 1;
            t54 = t57;
            target = 74; continue;
          case 82:
            t58 = 2;
            t54 = t57;
            target = 74; continue;
          case 83:
            t58 = 4;
            t54 = t57;
            target = 74; continue;
          case 84:
            ccall_XxW(Clos.fromValue(((Record) p).getField(0, "write")), Word.U.fromChar('0'));
            t61 = (Record) p;
            target = 5; continue;
          case 85:
            {
              t72 = Word.U.fromValue(t59.level().getField(4, "minus"));
              ccall_XxW(Clos.fromValue(((Record) p).getField(0, "write")), t72);
              MultiRecord negHoursQr = ccall_WWxWW(Clos.fromValue(t59.level().getField(19, "divide")), 
                Word.U.fromSInt(t4), Word.U.fromSInt(10));
              t62 = Word.U.fromValue(negHoursQr.getField(0, /* anonymous */""));
              t63 = Word.U.fromValue(negHoursQr.getField(1, /* anonymous */""));
              t64 = new Record(FORMAT_17);
              t76 = ccall_WxW(Clos.fromValue(t59.level().getField(8, "-")), t63);
              if (ccall_WxWW(Clos.fromValue(t59.level().getField(15, "<")), t76, 
                ccall_WxW(Clos.fromValue(t59.level().getField(17, "coerce")), 
                  Word.U.fromSInt(10))).toBool()) { target = 91; continue; }
              t74 = ccall_WxW(Clos.fromValue(t59.level().getField(18, "machine")), 
                ccall_WxWW(Clos.fromValue(t59.level().getField(7, "+")), t76, 
                  ccall_WxW(Clos.fromValue(t59.level().getField(17, "coerce")), 
                    Word.U.fromSInt(87)))).toSInt();
              t73 = Word.U.fromChar((char) t74);
            }
          case 92:
            t64.setField(0, "digit", (Value) t73);
            t64.setField(1, "next", (Value) null);
            t60 = t64;
            t77 = ccall_WxW(Clos.fromValue(t59.level().getField(8, "-")), t62);
            target = 86; continue;
          case 86:
            break l3;
          case 87:
            t68 = (t60 == null);
            if (t68) { target = 88; continue; }
            ccall_XxW(Clos.fromValue(((Record) p).getField(0, "write")), 
              Word.U.fromValue(t60.getField(0, "digit")));
            t60 = (Record) Word.U.fromValue(t60.getField(1, "next"));
            target = 87; continue;
          case 89:
            t71 = ccall_WxW(Clos.fromValue(t59.level().getField(18, "machine")), 
              ccall_WxWW(Clos.fromValue(t59.level().getField(7, "+")), t66, 
                ccall_WxW(Clos.fromValue(t59.level().getField(17, "coerce")), Word.U.fromSInt(48))))
              .toSInt();
            t69 = Word.U.fromChar((char) t71);
            target = 90; continue;
          case 90:
            break l2;
          case 91:
            t75 = ccall_WxW(Clos.fromValue(t59.level().getField(18, "machine")), 
              ccall_WxWW(Clos.fromValue(t59.level().getField(7, "+")), t76, 
                ccall_WxW(Clos.fromValue(t59.level().getField(17, "coerce")), Word.U.fromSInt(48))))
              .toSInt();
            t73 = Word.U.fromChar((char) t75);
            target = 92; continue;
          case 93:
            ccall_XxW(Clos.fromValue(((Record) p).getField(0, "write")), Word.U.fromChar('0'));
            t80 = (Record) p;
            target = 17; continue;
          case 94:
            {
              t91 = Word.U.fromValue(t78.level().getField(4, "minus"));
              ccall_XxW(Clos.fromValue(((Record) p).getField(0, "write")), t91);
              MultiRecord negSecondsQr = ccall_WWxWW(Clos.fromValue(t78.level().getField(19, "divide")), 
                Word.U.fromSInt(t2), Word.U.fromSInt(10));
              t81 = Word.U.fromValue(negSecondsQr.getField(0, /* anonymous */""));
              t82 = Word.U.fromValue(negSecondsQr.getField(1, /* anonymous */""));
              t83 = new Record(FORMAT_17);
              t95 = ccall_WxW(Clos.fromValue(t78.level().getField(8, "-")), t82);
              if (ccall_WxWW(Clos.fromValue(t78.level().getField(15, "<")), t95, 
                ccall_WxW(Clos.fromValue(t78.level().getField(17, "coerce")), 
                  Word.U.fromSInt(10))).toBool()) { target = 100; continue; }
              t93 = ccall_WxW(Clos.fromValue(t78.level().getField(18, "machine")), 
                ccall_WxWW(Clos.fromValue(t78.level().getField(7, "+")), t95, 
                  ccall_WxW(Clos.fromValue(t78.level().getField(17, "coerce")), 
                    Word.U.fromSInt(87)))).toSInt();
              t92 = Word.U.fromChar((char) t93);
            }
          case 101:
            t83.setField(0, "digit", (Value) t92);
            t83.setField(1, "next", (Value) null);
            t79 = t83;
            t96 = ccall_WxW(Clos.fromValue(t78.level().getField(8, "-")), t81);
            target = 95; continue;
          case 95:
            break l8;
          case 96:
            t87 = (t79 == null);
            if (t87) { target = 97; continue; }
            ccall_XxW(Clos.fromValue(((Record) p).getField(0, "write")), 
              Word.U.fromValue(t79.getField(0, "digit")));
            t79 = (Record) Word.U.fromValue(t79.getField(1, "next"));
            target = 96; continue;
          case 98:
            t90 = ccall_WxW(Clos.fromValue(t78.level().getField(18, "machine")), 
              ccall_WxWW(Clos.fromValue(t78.level().getField(7, "+")), t85, 
                ccall_WxW(Clos.fromValue(t78.level().getField(17, "coerce")), Word.U.fromSInt(48))))
              .toSInt();
            t88 = Word.U.fromChar((char) t90);
            target = 99; continue;
          case 99:
            break l7;
          case 100:
            t94 = ccall_WxW(Clos.fromValue(t78.level().getField(18, "machine")), 
              ccall_WxWW(Clos.fromValue(t78.level().getField(7, "+")), t95, 
                ccall_WxW(Clos.fromValue(t78.level().getField(17, "coerce")), Word.U.fromSInt(48))))
              .toSInt();
            t92 = Word.U.fromChar((char) t94);
            target = 101; continue;
          case 102:
            ccall_XxW(Clos.fromValue(((Record) p).getField(0, "write")), Word.U.fromChar('0'));
            t99 = (Record) p;
            target = 51; continue;
          case 103:
            {
              t110 = Word.U.fromValue(t97.level().getField(4, "minus"));
              ccall_XxW(Clos.fromValue(((Record) p).getField(0, "write")), t110);
              MultiRecord negMinutesQr = ccall_WWxWW(Clos.fromValue(t97.level().getField(19, "divide")), 
                Word.U.fromSInt(t0), Word.U.fromSInt(10));
              t100 = Word.U.fromValue(negMinutesQr.getField(0, /* anonymous */""));
              t101 = Word.U.fromValue(negMinutesQr.getField(1, /* anonymous */""));
              t102 = new Record(FORMAT_17);
              t114 = ccall_WxW(Clos.fromValue(t97.level().getField(8, "-")), t101);
              if (ccall_WxWW(Clos.fromValue(t97.level().getField(15, "<")), t114, 
                ccall_WxW(Clos.fromValue(t97.level().getField(17, "coerce")), 
                  Word.U.fromSInt(10))).toBool()) { target = 109; continue; }
              t112 = ccall_WxW(Clos.fromValue(t97.level().getField(18, "machine")), 
                ccall_WxWW(Clos.fromValue(t97.level().getField(7, "+")), t114, 
                  ccall_WxW(Clos.fromValue(t97.level().getField(17, "coerce")), 
                    Word.U.fromSInt(87)))).toSInt();
              t111 = Word.U.fromChar((char) t112);
            }
          case 110:
            t102.setField(0, "digit", (Value) t111);
            t102.setField(1, "next", (Value) null);
            t98 = t102;
            t115 = ccall_WxW(Clos.fromValue(t97.level().getField(8, "-")), t100);
            target = 104; continue;
          case 104:
            break l5;
          case 105:
            t106 = (t98 == null);
            if (t106) { target = 106; continue; }
            ccall_XxW(Clos.fromValue(((Record) p).getField(0, "write")), 
              Word.U.fromValue(t98.getField(0, "digit")));
            t98 = (Record) Word.U.fromValue(t98.getField(1, "next"));
            target = 105; continue;
          case 107:
            t109 = ccall_WxW(Clos.fromValue(t97.level().getField(18, "machine")), 
              ccall_WxWW(Clos.fromValue(t97.level().getField(7, "+")), t104, 
                ccall_WxW(Clos.fromValue(t97.level().getField(17, "coerce")), Word.U.fromSInt(48))))
              .toSInt();
            t107 = Word.U.fromChar((char) t109);
            target = 108; continue;
          case 108:
            break l4;
          case 109:
            t113 = ccall_WxW(Clos.fromValue(t97.level().getField(18, "machine")), 
              ccall_WxWW(Clos.fromValue(t97.level().getField(7, "+")), t114, 
                ccall_WxW(Clos.fromValue(t97.level().getField(17, "coerce")), Word.U.fromSInt(48))))
              .toSInt();
            t111 = Word.U.fromChar((char) t113);
            target = 110; continue;
          case 111:
            ccall_XxW(Clos.fromValue(((Record) p).getField(0, "write")), Word.U.fromChar('0'));
            t118 = p;
            target = 112; continue;
          case 116:
            t118 = p;
          case 112:
            return t118;
          case 113:
            {
              t129 = Word.U.fromValue(t116.level().getField(4, "minus"));
              ccall_XxW(Clos.fromValue(((Record) p).getField(0, "write")), t129);
              MultiRecord negMillisQr = ccall_WWxWW(Clos.fromValue(t116.level().getField(19, "divide")), 
                Word.U.fromSInt(t3), Word.U.fromSInt(10));
              t119 = Word.U.fromValue(negMillisQr.getField(0, /* anonymous */""));
              t120 = Word.U.fromValue(negMillisQr.getField(1, /* anonymous */""));
              t121 = new Record(FORMAT_17);
              t133 = ccall_WxW(Clos.fromValue(t116.level().getField(8, "-")), t120);
              if (ccall_WxWW(Clos.fromValue(t116.level().getField(15, "<")), t133, 
                ccall_WxW(Clos.fromValue(t116.level().getField(17, "coerce")), 
                  Word.U.fromSInt(10))).toBool()) { target = 119; continue; }
              t131 = ccall_WxW(Clos.fromValue(t116.level().getField(18, "machine")), 
                ccall_WxWW(Clos.fromValue(t116.level().getField(7, "+")), t133, 
                  ccall_WxW(Clos.fromValue(t116.level().getField(17, "coerce")), 
                    Word.U.fromSInt(87)))).toSInt();
              t130 = Word.U.fromChar((char) t131);
            }
          case 120:
            t121.setField(0, "digit", (Value) t130);
            t121.setField(1, "next", (Value) null);
            t117 = t121;
            t134 = ccall_WxW(Clos.fromValue(t116.level().getField(8, "-")), t119);
            target = 114; continue;
          case 114:
            break l11;
          case 115:
            t125 = (t117 == null);
            if (t125) { target = 116; continue; }
            ccall_XxW(Clos.fromValue(((Record) p).getField(0, "write")), 
              Word.U.fromValue(t117.getField(0, "digit")));
            t117 = (Record) Word.U.fromValue(t117.getField(1, "next"));
            target = 115; continue;
          case 117:
            t128 = ccall_WxW(Clos.fromValue(t116.level().getField(18, "machine")), 
              ccall_WxWW(Clos.fromValue(t116.level().getField(7, "+")), t123, 
                ccall_WxW(Clos.fromValue(t116.level().getField(17, "coerce")), Word.U.fromSInt(48))))
              .toSInt();
            t126 = Word.U.fromChar((char) t128);
            target = 118; continue;
          case 118:
            break l10;
          case 119:
            t132 = ccall_WxW(Clos.fromValue(t116.level().getField(18, "machine")), 
              ccall_WxWW(Clos.fromValue(t116.level().getField(7, "+")), t133, 
                ccall_WxW(Clos.fromValue(t116.level().getField(17, "coerce")), Word.U.fromSInt(48))))
              .toSInt();
            t130 = Word.U.fromChar((char) t132);
            target = 120; continue;
          default:
            continue;
        }
        if (t3 < 10) { target = 73; continue; }
      }
        Clos.fromValue(lvl4.getField(6, "<<")).getEnv().ensure();
        t9 = Clos.fromValue(lvl4.getField(6, "<<")).getEnv();
        Clos.fromValue(t9.level().getField(62, "print")).getEnv().ensure();
        t116 = Clos.fromValue(t9.level().getField(62, "print")).getEnv();
        t134 = Word.U.fromSInt(t3);
        if (ccall_WxW(Clos.fromValue(t116.level().getField(10, "zero?")), 
          Word.U.fromSInt(t3)).toBool()) { target = 111; continue; }
        t117 = null;
        if (ccall_WxWW(Clos.fromValue(t116.level().getField(15, "<")), Word.U.fromSInt(t3), 
          ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), 
            Word.U.fromValue(t116.level().getField(6, "0")))).toBool()) { target = 113; continue; }
      }
        if (ccall_WxW(Clos.fromValue(t116.level().getField(10, "zero?")), t134)
          .toBool()) { target = 115; continue; }
        MultiRecord millisDigitQr = ccall_WWxWW(Clos.fromValue(t116.level().getField(19, "divide")), 
          t134, Word.U.fromSInt(10));
        t122 = Word.U.fromValue(millisDigitQr.getField(0, /* anonymous */""));
        t123 = Word.U.fromValue(millisDigitQr.getField(1, /* anonymous */""));
        t134 = t122;
        t124 = new Record(FORMAT_17);
        if (ccall_WxWW(Clos.fromValue(t116.level().getField(15, "<")), t123, 
          ccall_WxW(Clos.fromValue(t116.level().getField(17, "coerce")), 
            Word.U.fromSInt(10))).toBool()) { target = 117; continue; }
        t127 = ccall_WxW(Clos.fromValue(t116.level().getField(18, "machine")), 
          ccall_WxWW(Clos.fromValue(t116.level().getField(7, "+")), t123, 
            ccall_WxW(Clos.fromValue(t116.level().getField(17, "coerce")), 
              Word.U.fromSInt(87)))).toSInt();
        t126 = Word.U.fromChar((char) t127);
      }
        t124.setField(0, "digit", (Value) t126);
        t124.setField(1, "next", (Value) Word.U.fromRec(t117));
        t117 = t124;
        target = 114; continue;
      }
        Clos.fromValue(lvl4.getField(6, "<<")).getEnv().ensure();
        t7 = Clos.fromValue(lvl4.getField(6, "<<")).getEnv();
        Clos.fromValue(t7.level().getField(62, "print")).getEnv().ensure();
        t78 = Clos.fromValue(t7.level().getField(62, "print")).getEnv();
        t96 = Word.U.fromSInt(t2);
        if (ccall_WxW(Clos.fromValue(t78.level().getField(10, "zero?")), 
          Word.U.fromSInt(t2)).toBool()) { target = 93; continue; }
        t79 = null;
        if (ccall_WxWW(Clos.fromValue(t78.level().getField(15, "<")), Word.U.fromSInt(t2), 
          ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), 
            Word.U.fromValue(t78.level().getField(6, "0")))).toBool()) { target = 94; continue; }
      }
        if (ccall_WxW(Clos.fromValue(t78.level().getField(10, "zero?")), t96).toBool()) { target = 96; continue; }
        MultiRecord secondsDigitQr = ccall_WWxWW(Clos.fromValue(t78.level().getField(19, "divide")), 
          t96, Word.U.fromSInt(10));
        t84 = Word.U.fromValue(secondsDigitQr.getField(0, /* anonymous */""));
        t85 = Word.U.fromValue(secondsDigitQr.getField(1, /* anonymous */""));
        t96 = t84;
        t86 = new Record(FORMAT_17);
        if (ccall_WxWW(Clos.fromValue(t78.level().getField(15, "<")), t85, 
          ccall_WxW(Clos.fromValue(t78.level().getField(17, "coerce")), 
            Word.U.fromSInt(10))).toBool()) { target = 98; continue; }
        t89 = ccall_WxW(Clos.fromValue(t78.level().getField(18, "machine")), 
          ccall_WxWW(Clos.fromValue(t78.level().getField(7, "+")), t85, 
            ccall_WxW(Clos.fromValue(t78.level().getField(17, "coerce")), 
              Word.U.fromSInt(87)))).toSInt();
        t88 = Word.U.fromChar((char) t89);
      }
        t86.setField(0, "digit", (Value) t88);
        t86.setField(1, "next", (Value) Word.U.fromRec(t79));
        t79 = t86;
        target = 95; continue;
      }
        Clos.fromValue(lvl4.getField(6, "<<")).getEnv().ensure();
        t8 = Clos.fromValue(lvl4.getField(6, "<<")).getEnv();
        Clos.fromValue(t8.level().getField(62, "print")).getEnv().ensure();
        t97 = Clos.fromValue(t8.level().getField(62, "print")).getEnv();
        t115 = Word.U.fromSInt(t0);
        if (ccall_WxW(Clos.fromValue(t97.level().getField(10, "zero?")), Word.U.fromSInt(t0))
          .toBool()) { target = 102; continue; }
        t98 = null;
        if (ccall_WxWW(Clos.fromValue(t97.level().getField(15, "<")), Word.U.fromSInt(t0), 
          ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), 
            Word.U.fromValue(t97.level().getField(6, "0")))).toBool()) { target = 103; continue; }
      }
        if (ccall_WxW(Clos.fromValue(t97.level().getField(10, "zero?")), t115).toBool()) { target = 105; continue; }
        MultiRecord minutesDigitQr = ccall_WWxWW(Clos.fromValue(t97.level().getField(19, "divide")), t115, 
          Word.U.fromSInt(10));
        t103 = Word.U.fromValue(minutesDigitQr.getField(0, /* anonymous */""));
        t104 = Word.U.fromValue(minutesDigitQr.getField(1, /* anonymous */""));
        t115 = t103;
        t105 = new Record(FORMAT_17);
        if (ccall_WxWW(Clos.fromValue(t97.level().getField(15, "<")), t104, 
          ccall_WxW(Clos.fromValue(t97.level().getField(17, "coerce")), Word.U.fromSInt(10)))
          .toBool()) { target = 107; continue; }
        t108 = ccall_WxW(Clos.fromValue(t97.level().getField(18, "machine")), 
          ccall_WxWW(Clos.fromValue(t97.level().getField(7, "+")), t104, 
            ccall_WxW(Clos.fromValue(t97.level().getField(17, "coerce")), Word.U.fromSInt(87))))
          .toSInt();
        t107 = Word.U.fromChar((char) t108);
      }
        t105.setField(0, "digit", (Value) t107);
        t105.setField(1, "next", (Value) Word.U.fromRec(t98));
        t98 = t105;
        target = 104; continue;
      }
        if (ccall_WxW(Clos.fromValue(t59.level().getField(10, "zero?")), t77).toBool()) { target = 87; continue; }
        MultiRecord hoursDigitQr = ccall_WWxWW(Clos.fromValue(t59.level().getField(19, "divide")), t77, 
          Word.U.fromSInt(10));
        t65 = Word.U.fromValue(hoursDigitQr.getField(0, /* anonymous */""));
        t66 = Word.U.fromValue(hoursDigitQr.getField(1, /* anonymous */""));
        t77 = t65;
        t67 = new Record(FORMAT_17);
        if (ccall_WxWW(Clos.fromValue(t59.level().getField(15, "<")), t66, 
          ccall_WxW(Clos.fromValue(t59.level().getField(17, "coerce")), Word.U.fromSInt(10))).toBool()) { target = 89; continue; }
        t70 = ccall_WxW(Clos.fromValue(t59.level().getField(18, "machine")), 
          ccall_WxWW(Clos.fromValue(t59.level().getField(7, "+")), t66, 
            ccall_WxW(Clos.fromValue(t59.level().getField(17, "coerce")), Word.U.fromSInt(87)))).toSInt();
        t69 = Word.U.fromChar((char) t70);
      }
      t67.setField(0, "digit", (Value) t69);
      t67.setField(1, "next", (Value) Word.U.fromRec(t60));
      t60 = t67;
      target = 86;
    }
  }

  private Fn C10_sal__manip_MINUS_init = new Fn("C10_sal__manip_MINUS_init") {
    public Value ocall(final Env env, final Value[] vals) {
      Word ret = sit_shell.this.c10_sal__manip_MINUS_init(env, 
         vals[0].toSInt());
      return (Value) ret;
    }
  };

  private Word c10_sal__manip_MINUS_init(final Env env1, int idx) {
    EnvRecord lvl1 = env1.level();
    int target = -1;
    while (true) {
      switch (target) {
        case -1:
          if (lvl1.getField(13, /* anonymous */"").toBool()) { target = 0; continue; }
          lvl1.setField(13, /* anonymous */"", (Value.U.fromBool(true)));
          ccall_Xx(this.sal_manip_init);
          break;
        case 0:
          break;
        default:
          continue;
      }
      return Word.U.fromValue(Globals.getGlobal("sal_manip_WriterManipulator_576333162"));
    }
  }

  private Fn C11_sit__gexpcat_MINUS_init = new Fn("C11_sit__gexpcat_MINUS_init") {
    public Value ocall(final Env env, final Value[] vals) {
      Word ret = sit_shell.this.c11_sit__gexpcat_MINUS_init(env, 
         vals[0].toSInt());
      return (Value) ret;
    }
  };

  private Word c11_sit__gexpcat_MINUS_init(final Env env1, int idx) {
    EnvRecord lvl1 = env1.level();
    int target = -1;
    while (true) {
      switch (target) {
        case -1:
          if (lvl1.getField(14, /* anonymous */"").toBool()) { target = 0; continue; }
          lvl1.setField(14, /* anonymous */"", (Value.U.fromBool(true)));
          ccall_Xx(this.sit_gexpcat_init);
          break;
        case 0:
          break;
        default:
          continue;
      }
      return Word.U.fromValue(Globals.getGlobal("sit_gexpcat_MachineInteger_553610419"));
    }
  }

  private Fn C12_sit__basic_MINUS_init = new Fn("C12_sit__basic_MINUS_init") {
    public Value ocall(final Env env, final Value[] vals) {
      Word ret = sit_shell.this.c12_sit__basic_MINUS_init(env, 
         vals[0].toSInt());
      return (Value) ret;
    }
  };

  private Word c12_sit__basic_MINUS_init(final Env env1, int idx) {
    EnvRecord lvl1 = env1.level();
    int target = -1;
    while (true) {
      switch (target) {
        case -1:
          if (lvl1.getField(15, /* anonymous */"").toBool()) { target = 0; continue; }
          lvl1.setField(15, /* anonymous */"", (Value.U.fromBool(true)));
          ccall_Xx(this.sit_basic_init);
          break;
        case 0:
          break;
        case 1:
          return Word.U.fromValue(Globals.getGlobal("sit_basic_String_092819591"));
        default:
          continue;
      }
      if (idx == 1) {
        return Word.U.fromValue(Globals.getGlobal("sit_basic_Boolean_780090634"));
      }
      target = 1;
    }
  }

  private static Word ccall_WxWWWWWW(final Clos _0, Word _1, Word _2, Word _3, Word _4, Word _5, Word _6) {
    Value result = _0.call(new Value[] { (Value) _1, 
                      (Value) _2, (Value) _3, 
                      (Value) _4, (Value) _5, 
                      (Value) _6 });
    return Word.U.fromValue(result);
  }

  private static void ccall_XxW(final Clos _0, Word _1) {
    _0.call(new Value[] { (Value) _1 });
  }

  private static Word ccall_WxWW(final Clos _0, Word _1, Word _2) {
    Value result = _0.call(new Value[] { (Value) _1, 
                      (Value) _2 });
    return Word.U.fromValue(result);
  }

  private static void ccall_XxWRRR(final Clos _0, Word _1, Record _2, Record _3, Record _4) {
    _0.call(new Value[] { (Value) _1, _2, _3, _4 });
  }

  private static Word ccall_WxA(final Clos _0, char[] _1) {
    Value result = _0.call(new Value[] { (Value.U.fromArray(_1)) });
    return Word.U.fromValue(result);
  }

  private static Word ccall_WxW(final Clos _0, Word _1) {
    Value result = _0.call(new Value[] { (Value) _1 });
    return Word.U.fromValue(result);
  }

  private static Word ccall_WxBR(final Clos _0, boolean _1, Record _2) {
    Value result = _0.call(new Value[] { (Value.U.fromBool(_1)), _2 });
    return Word.U.fromValue(result);
  }

  private static Word ccall_WxWC(final Clos _0, Word _1, Clos _2) {
    Value result = _0.call(new Value[] { (Value) _1, _2 });
    return Word.U.fromValue(result);
  }

  private static int ccall_IxW(final Clos _0, Word _1) {
    Value result = _0.call(new Value[] { (Value) _1 });
    return result.toSInt();
  }

  private static Word ccall_WxWI(final Clos _0, Word _1, int _2) {
    Value result = _0.call(new Value[] { (Value) _1, 
                      Value.U.fromSInt(_2) });
    return Word.U.fromValue(result);
  }

  private static MultiRecord ccall_WWxWW(final Clos _0, Word _1, Word _2) {
    Value result = _0.call(new Value[] { (Value) _1, 
                      (Value) _2 });
    return result.toMulti();
  }

  private static Word ccall_WxC(final Clos _0, Clos _1) {
    Value result = _0.call(new Value[] { _1 });
    return Word.U.fromValue(result);
  }

  private static Word ccall_WxWWW(final Clos _0, Word _1, Word _2, Word _3) {
    Value result = _0.call(new Value[] { (Value) _1, 
                      (Value) _2, (Value) _3 });
    return Word.U.fromValue(result);
  }

  private static Word ccall_WxI(final Clos _0, int _1) {
    Value result = _0.call(new Value[] { Value.U.fromSInt(_1) });
    return Word.U.fromValue(result);
  }

  private static void ccall_Xx(final Clos _0) {
    _0.call(new Value[] {  });
  }

  private static void ccall_XxWW(final Clos _0, Word _1, Word _2) {
    _0.call(new Value[] { (Value) _1, (Value) _2 });
  }

  private static Word ccall_WxCI(final Clos _0, Clos _1, int _2) {
    Value result = _0.call(new Value[] { _1, Value.U.fromSInt(_2) });
    return Word.U.fromValue(result);
  }

  private static Word ccall_WxWII(final Clos _0, Word _1, int _2, int _3) {
    Value result = _0.call(new Value[] { (Value) _1, 
                      Value.U.fromSInt(_2), Value.U.fromSInt(_3) });
    return Word.U.fromValue(result);
  }

  private static Clos ccall_CxW(final Clos _0, Word _1) {
    Value result = _0.call(new Value[] { (Value) _1 });
    return Clos.fromValue(result);
  }

}
