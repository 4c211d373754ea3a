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

import java.math.BigInteger;

public class sit_deriv implements FoamClass {
  private static Format SIZED_ARRAY_2 = new Format(2);
  private static Format SIZED_ARRAY_3 = new Format(3);
  private static Format ONE_FIELD_F   = new Format(1);
  private static Format TWO_FIELDS_FG = new Format(2);
  private static Format FIELDS_C_F    = new Format(2);
  private static Format LEVEL_11      = new Format(21);
  private static Format LEVEL_R       = new Format(1);
  private static Format LEVEL_7       = new Format(7);
  private static Format DIGIT_NEXT    = new Format(2);
  private static Format TAG_VALUE     = new Format(2);
    
  private Clos sit_deriv_init;
  private Clos runtime_init;
  private Clos sal_pointer_init;
  private Clos sit_module_init;

  private FoamContext ctxt;

  public sit_deriv(FoamContext ctxt) {
    this.ctxt = ctxt;
    sit_deriv_init = new Clos(null, sitDerivBodyFn);
    runtime_init = ctxt.createLoadFn("runtime");
    sal_pointer_init = ctxt.createLoadFn("sal_pointer");
    sit_module_init = ctxt.createLoadFn("sit_module");
  }

  public void run() {
    sit_deriv_init.getProg().ocall(sit_deriv_init.getEnv());
  }

  private Fn sitDerivBodyFn = new Fn("C0_sit__deriv") {
    public Value ocall(Env env, Value... vals) {
      sitDerivBody(env);
      return null;
    }
  };

  private void sitDerivBody(Env callerEnv) {
    Clos moduleInitClos, pointerInitClos;
    moduleInitClos = pointerInitClos = null;
    Env frame = new Env(new EnvRecord(LEVEL_7), callerEnv);
    EnvRecord frameRec = frame.level();

    invokeVoidNoArgs(runtime_init);
    Globals.setGlobal("sit_deriv", Clos.fromValue(Globals.getGlobal("noOperation")));
    moduleInitClos = new Clos(frame, sitModuleInitFn);
    pointerInitClos = new Clos(frame, salPointerInitFn);
    frameRec.setField(2, "", (Value) null);
    Globals.setGlobal("sit_deriv_Derivation_410109260", new Clos(frame, derivationFn));
    Clos.fromValue(Globals.getGlobal("sit_deriv_Derivation_410109260")).getProg().setInfo(0, 492226607);
    frameRec.setField(5, "", Value.U.fromBool(false));
    frameRec.setField(6, "", Value.U.fromBool(false));
    Word [] names = new Word[10];
    Word [] symbols = new Word[10];
    names[0] = Word.U.fromSInt(306472243);
    symbols[0] = Word.U.fromArray("apply\u0000".toCharArray());
    names[1] = Word.U.fromSInt(200102);
    symbols[1] = Word.U.fromArray("=\u0000".toCharArray());
    names[2] = Word.U.fromSInt(200089);
    symbols[2] = Word.U.fromArray("0\u0000".toCharArray());
    names[3] = Word.U.fromSInt(29599823);
    symbols[3] = Word.U.fromArray("derivation\u0000".toCharArray());
    names[4] = Word.U.fromSInt(200083);
    symbols[4] = Word.U.fromArray("*\u0000".toCharArray());
    names[5] = Word.U.fromSInt(472600579);
    symbols[5] = Word.U.fromArray("extree\u0000".toCharArray());
    names[6] = Word.U.fromSInt(200084);
    symbols[6] = Word.U.fromArray("+\u0000".toCharArray());
    names[7] = Word.U.fromSInt(200086);
    symbols[7] = Word.U.fromArray("-\u0000".toCharArray());
    names[8] = Word.U.fromSInt(51492426);
    symbols[8] = Word.U.fromArray("<<\u0000".toCharArray());
    names[9] = Word.U.fromSInt(136014766);
    symbols[9] = Word.U.fromArray("function\u0000".toCharArray());
    Record namesRec = new Record(SIZED_ARRAY_3);
    namesRec.setField(0, "size", Value.U.fromSInt(10));
    namesRec.setField(1, "nsize", Value.U.fromSInt(10));
    namesRec.setField(2, "values", (Value) Word.U.fromArray(names));
    Record symbolsRec = new Record(SIZED_ARRAY_3);
    symbolsRec.setField(0, "size", Value.U.fromSInt(10));
    symbolsRec.setField(1, "nsize", Value.U.fromSInt(10));
    symbolsRec.setField(2, "values", (Value) Word.U.fromArray(symbols));
    invokeVoidWW(Clos.fromValue(Globals.getGlobal("rtAddStrings")), Word.U.fromRec(namesRec), Word.U.fromRec(symbolsRec));
    frameRec.setField(1, "Module", invokeClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), invokeWordClosInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), moduleInitClos, 0)));
    frameRec.setField(0, "Pointer", (Value) invokeWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), pointerInitClos, 0));
    frameRec.setField(4, "dom", (Value) Word.U.fromValue(frameRec.getField(0, "Pointer")));
    frameRec.setField(3, "<<", invokeClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), invokeWordWithInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frameRec.getField(4, "dom")), 51492426, 632783845)));
  }

  private Fn derivationFn = new Fn("C1_Derivation") {
    public Value ocall(Env env, Value... vals) {
      Word ret = derivation(env, Word.U.fromValue(vals[0]));
      return (Value) ret;
    }
  };

  private Word derivation(Env callerEnv, Word R) {
    Word result, foundWord;
    result = foundWord = (Word) null;
    boolean found = false;
    Env frame = new Env(new EnvRecord(LEVEL_R), callerEnv);
    EnvRecord frameRec = frame.level();
    EnvRecord callerRec = callerEnv.level();

    frameRec.setField(0, "R", (Value) R);
    Word [] recValues = new Word[1];
    Record keyRec = new Record(SIZED_ARRAY_2);
    keyRec.setField(0, "size", Value.U.fromSInt(1));
    keyRec.setField(1, "values", Value.U.fromArray(recValues));

    int target=-1;
    for (;;) { 
      switch (target) {
	  case -1:
	    if (Word.U.fromValue(callerRec.getField(2,"")) == null)
	      { target = 3; break; }
	  case 1:
	    {
	      recValues[0] = Word.U.fromValue(frameRec.getField(0,"R"));
	      MultiRecord t0 = invokeMulti(Clos.fromValue(Globals.getGlobal("rtCacheCheck")), Word.U.fromValue(callerRec.getField(2,"")), Word.U.fromRec(keyRec));
	      result = Word.U.fromValue(t0.getField(0,"value"));
	      foundWord = Word.U.fromValue(t0.getField(1,"found"));
	      found = foundWord.toBool();
	      if (found) { target = 0; break; }
	      result = invokeWordClos(Clos.fromValue(Globals.getGlobal("domainMake")), new Clos(frame,addLevel0Fn));
	      result = invokeWordWWW(Clos.fromValue(Globals.getGlobal("rtCacheAdd")), Word.U.fromValue(callerRec.getField(2,"")), Word.U.fromRec(keyRec), result);
	      return result;
	    }
	  case 0:
	    return result;
	  case 3:
	    {
	      callerRec.setField(2,"",(Value) invokeWordFromInt(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")),15));
	      target = 1; break;
	    }
	  default:
	    break;
      }
    }
  }

  private Fn addLevel0Fn = new Fn("C2_addLevel0") {
    public Value ocall(Env env, Value... vals) {
      Clos ret = addLevel0(env, Word.U.fromValue(vals[0]));
      return (Value) ret;
    }
  };

  private Clos addLevel0(Env callerEnv, Word domain) {
    Env frame = new Env(null, callerEnv);
    EnvRecord callerRec = callerEnv.level();

    invokeWordWW(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), domain, 
	       invokeWordChars(Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")), 
			       "Derivation\u0000".toCharArray(), 
			       Word.U.fromValue(callerRec.getField(0, "R"))));     
    invokeWordInt(Clos.fromValue(Globals.getGlobal("domainAddHash!")), domain, foamj.Math.hashCombine(invokeInt(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(callerRec.getField(0, "R"))), 492226607));
    return new Clos(frame, addLevel1Fn);
  }

  private Fn addLevel1Fn = new Fn("C3_addLevel1") {
    public Value ocall(Env env, Value... vals) {
      Word ret = addLevel1(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  private Word addLevel1(Env callerEnv, Word domain, Word hashcode) {
    int t7, t8, t9, t10, t11, t12, t13, t14, t15, t16, t17, t18, t19, t20, t21, t22;
    t7 = t8 = t9 = t10 = t11 = t12 = t13 = t14 = t15 = t16 = t17 = t18 = t19 = t20 = t21 = t22 = 0;
    Env env2 = callerEnv.parent();
    Env env3 = env2.parent();
    Env frame = new Env(new EnvRecord(LEVEL_11), callerEnv);
    EnvRecord frameRec = frame.level();
    EnvRecord env2Rec = env2.level();
    EnvRecord env3Rec = env3.level();

    Word [] t0 = new Word[11];
    Word [] t1 = new Word[11];
    Word [] t2 = new Word[11];
    Word t6 = invokeWord(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")), domain);
    frameRec.setField(11, "", Value.U.fromSInt(hashcode.toSInt()));
    frameRec.setField(9, "function", new Clos(frame, functionFn));
    frameRec.setField(8, "-", new Clos(frame, negateFn));
    frameRec.setField(7, "derivation", new Clos(frame, derivationFnId));
    frameRec.setField(6, "+", new Clos(frame, addFn));
    frameRec.setField(5, "=", new Clos(frame, eqFn));
    frameRec.setField(3, "*", new Clos(frame, scaleFn));
    frameRec.setField(2, "<<", new Clos(frame, showFn));
    frameRec.setField(1, "extree", new Clos(frame, extreeFn));
    frameRec.setField(0, "apply", new Clos(frame, applyFn));
    frameRec.setField(4, "*", new Clos(frame, mulFn));
    t22 = invokeInt(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(env2Rec.getField(0, "R")));
    int t23 = foamj.Math.hashCombine(t22, 51489085);
    int t24 = foamj.Math.hashCombine(32236, t23);
    int t25 = foamj.Math.hashCombine(t22, t24);
    int t26 = foamj.Math.hashCombine(frameRec.getField(11,"").toSInt(), 51489085);
    int t27 = foamj.Math.hashCombine(32236, t26);
    t7 = foamj.Math.hashCombine(t25, t27);
    t8 = foamj.Math.hashCombine(frameRec.getField(11,"").toSInt(), t27);
    t9 = foamj.Math.hashCombine(frameRec.getField(11,"").toSInt(), foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t25, 51489085)));
    int t30 = foamj.Math.hashCombine(t22, t23);
    int t31 = foamj.Math.hashCombine(32236, t30);
    t10 = foamj.Math.hashCombine(t22, t31);
    int t28 = foamj.Math.hashCombine(frameRec.getField(11,"").toSInt(), t26);
    int t29 = foamj.Math.hashCombine(32236, t28);
    t11 = foamj.Math.hashCombine(frameRec.getField(11,"").toSInt(), t29);
    t12 = foamj.Math.hashCombine(740244383, t29);
    t13 = foamj.Math.hashCombine(t22, 512110924);
    t14 = foamj.Math.hashCombine(frameRec.getField(11,"").toSInt(), foamj.Math.hashCombine(32236, foamj.Math.hashCombine(frameRec.getField(11,"").toSInt(), 1060037841)));
    t15 = foamj.Math.hashCombine(182752316, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(frameRec.getField(11,"").toSInt(), 102896482)));
    t16 = foamj.Math.hashCombine(608805758, t27);
    t17 = foamj.Math.hashCombine(t22, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, foamj.Math.hashCombine(t22, t26))));
    t18 = foamj.Math.hashCombine(740244383, t24);
    t19 = foamj.Math.hashCombine(740244383, t31);
    t20 = foamj.Math.hashCombine(frameRec.getField(11,"").toSInt(), foamj.Math.hashCombine(32236, foamj.Math.hashCombine(frameRec.getField(11,"").toSInt(), t23)));
    t21 = frameRec.getField(11,"").toSInt();
    Record exports = new Record(SIZED_ARRAY_3);
    exports.setField(0, "size", Value.U.fromSInt(11));
    exports.setField(1, "nsize", Value.U.fromSInt(11));
    exports.setField(2, "values", (Value) Word.U.fromArray(t0));
    Record exportNames = new Record(SIZED_ARRAY_3);
    exportNames.setField(0, "size", Value.U.fromSInt(11));
    exportNames.setField(1, "nsize", Value.U.fromSInt(11));
    exportNames.setField(2, "values", (Value) Word.U.fromArray(t1));
    Record exportTypes = new Record(SIZED_ARRAY_3);
    exportTypes.setField(0, "size", Value.U.fromSInt(11));
    exportTypes.setField(1, "nsize", Value.U.fromSInt(11));
    exportTypes.setField(2, "values", (Value) Word.U.fromArray(t2));
    invokeVoidRecs(Clos.fromValue(Globals.getGlobal("domainAddExports!")), domain, exports, exportNames, exportTypes);
    invokeWordWWW(Clos.fromValue(Globals.getGlobal("domainAddDefaults!")), domain, invokeWord(Clos.fromValue(env3Rec.getField(1, "Module")), Word.U.fromValue(env2Rec.getField(0, "R"))), t6);
    t0[0] = Word.U.fromSInt(136014766);
    t1[0] = Word.U.fromSInt(t7);
    t2[0] = Word.U.fromClos(Clos.fromValue(frameRec.getField(9, "function")));
    frameRec.setField(20, "dom", (Value) Word.U.fromValue(env2Rec.getField(0, "R")));
    frameRec.setField(15, "-", invokeClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), invokeWordWithInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frameRec.getField(20, "dom")), 200086, t25)));
    t0[1] = Word.U.fromSInt(200086);
    t1[1] = Word.U.fromSInt(t8);
    t2[1] = Word.U.fromClos(Clos.fromValue(frameRec.getField(8, "-")));
    t0[2] = Word.U.fromSInt(29599823);
    t1[2] = Word.U.fromSInt(t9);
    t2[2] = Word.U.fromClos(Clos.fromValue(frameRec.getField(7, "derivation")));
    frameRec.setField(14, "+", invokeClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), invokeWordWithInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frameRec.getField(20, "dom")), 200084, t10)));
    t0[3] = Word.U.fromSInt(200084);
    t1[3] = Word.U.fromSInt(t11);
    t2[3] = Word.U.fromClos(Clos.fromValue(frameRec.getField(6, "+")));
    t0[4] = Word.U.fromSInt(200102);
    t1[4] = Word.U.fromSInt(t12);
    t2[4] = Word.U.fromClos(Clos.fromValue(frameRec.getField(5, "=")));
    frameRec.setField(19, "coerce", invokeClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), invokeWordWithInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frameRec.getField(20, "dom")), 770345191, t13)));
    t0[5] = Word.U.fromSInt(200083);
    t1[5] = Word.U.fromSInt(t14);
    t2[5] = Word.U.fromClos(Clos.fromValue(frameRec.getField(3, "*")));
    t0[6] = Word.U.fromSInt(51492426);
    t1[6] = Word.U.fromSInt(t15);
    t2[6] = Word.U.fromClos(Clos.fromValue(frameRec.getField(2, "<<")));
    t0[7] = Word.U.fromSInt(472600579);
    t1[7] = Word.U.fromSInt(t16);
    t2[7] = Word.U.fromClos(Clos.fromValue(frameRec.getField(1, "extree")));
    t0[8] = Word.U.fromSInt(306472243);
    t1[8] = Word.U.fromSInt(t17);
    t2[8] = Word.U.fromClos(Clos.fromValue(frameRec.getField(0, "apply")));
    frameRec.setField(16, "zero?", invokeClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), invokeWordWithInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frameRec.getField(20, "dom")), 206475020, t18)));
    frameRec.setField(17, "1", (Value) invokeWordWithInts(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(frameRec.getField(20, "dom")), 200090, t22));
    frameRec.setField(12, "=", invokeClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), invokeWordWithInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frameRec.getField(20, "dom")), 200102, t19)));
    frameRec.setField(18, "*", invokeClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), invokeWordWithInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frameRec.getField(20, "dom")), 200083, t10)));
    t0[9] = Word.U.fromSInt(200083);
    t1[9] = Word.U.fromSInt(t20);
    t2[9] = Word.U.fromClos(Clos.fromValue(frameRec.getField(4, "*")));
    frameRec.setField(13, "0", (Value) invokeWordWithInts(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(frameRec.getField(20, "dom")), 200089, t22));
    frameRec.setField(10, "0", (Value) Word.U.fromClos(new Clos(frame, zeroInnerFn)));
    t0[10] = Word.U.fromSInt(200089);
    t1[10] = Word.U.fromSInt(t21);
    t2[10] = Word.U.fromValue(frameRec.getField(10, "0"));
    return domain;
  }

  private Fn functionFn = new Fn("C4_function") {
    public Value ocall(Env env, Value... vals) {
      Clos ret = function(env, Word.U.fromValue(vals[0]));
      return (Value) ret;
    }
  };

  private Clos function(Env callerEnv, Word f) {
    return (Clos) f;
  }

  private Fn negateFn = new Fn("C5__MINUS_") {
    public Value ocall(Env env, Value... vals) {
      Word ret = negate(env, Word.U.fromValue(vals[0]));
      return (Value) ret;
    }
  };

  private Word negate(Env callerEnv, Word f) {
    Env frame = new Env(new EnvRecord(ONE_FIELD_F), callerEnv);
    EnvRecord frameRec = frame.level();

    frameRec.setField(0, "f", (Value) f);
    return Word.U.fromClos(new Clos(frame, negateInnerFn));
  }

  private Fn negateInnerFn = new Fn("C6__MINUS_") {
    public Value ocall(Env env, Value... vals) {
      Word ret = negateInner(env, Word.U.fromValue(vals[0]));
      return (Value) ret;
    }
  };

  private Word negateInner(Env callerEnv, Word r) {
    Env env2 = callerEnv.parent();
    EnvRecord callerRec = callerEnv.level();
    EnvRecord env2Rec = env2.level();

    return invokeWord(Clos.fromValue(env2Rec.getField(15, "-")), invokeWord((Clos) Word.U.fromValue(callerRec.getField(0, "f")), r));
  }

  private Fn derivationFnId = new Fn("C7_derivation") {
    public Value ocall(Env env, Value... vals) {
      Word ret = derivationId(env, Word.U.fromValue(vals[0]));
      return (Value) ret;
    }
  };

  private Word derivationId(Env callerEnv, Word f) {
    return f;
  }

  private Fn addFn = new Fn("C8__PLUS_") {
    public Value ocall(Env env, Value... vals) {
      Word ret = add(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  private Word add(Env callerEnv, Word f, Word g) {
    Env frame = new Env(new EnvRecord(TWO_FIELDS_FG), callerEnv);
    EnvRecord frameRec = frame.level();

    frameRec.setField(0, "f", (Value) f);
    frameRec.setField(1, "g", (Value) g);
    return Word.U.fromClos(new Clos(frame, addInnerFn));
  }

  private Fn addInnerFn = new Fn("C9__PLUS_") {
    public Value ocall(Env env, Value... vals) {
      Word ret = addInner(env, Word.U.fromValue(vals[0]));
      return (Value) ret;
    }
  };

  private Word addInner(Env callerEnv, Word r) {
    Env env2 = callerEnv.parent();
    EnvRecord callerRec = callerEnv.level();
    EnvRecord env2Rec = env2.level();

    return invokeWordWW(Clos.fromValue(env2Rec.getField(14, "+")), invokeWord((Clos) Word.U.fromValue(callerRec.getField(0, "f")), r), invokeWord((Clos) Word.U.fromValue(callerRec.getField(1, "g")), r));
  }

  private Fn eqFn = new Fn("C10__EQ_") {
    public Value ocall(Env env, Value... vals) {
      Word ret = eq(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  private Word eq(Env callerEnv, Word u, Word v) {
    return Word.U.fromBool(u == v);
  }

  private Fn scaleFn = new Fn("C11__STAR_") {
    public Value ocall(Env env, Value... vals) {
      Word ret = scale(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  private Word scale(Env callerEnv, Word c, Word f) {
    EnvRecord callerRec = callerEnv.level();

    return invokeWordWW(Clos.fromValue(callerRec.getField(4, "*")), invokeWord(Clos.fromValue(callerRec.getField(19, "coerce")), c), f);
  }

  private Fn showFn = new Fn("C12__LT__LT_") {
    public Value ocall(Env env, Value... vals) {
      Word ret = show(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  private Word show(Env callerEnv, Word port, Word x) {
    Record t2, t4;
    Record t5 = t4 = t2 = null;
    Word t3, t7, t8, t9;
    t3 = t7 = t8 = t9 = null;
    int t10 = 0;
    int t12, t13, t14, t15, t16, t17, t18, t19;
    t12 = t13 = t14 = t15 = t16 = t17 = t18 = t19 = 0;
    Env t0, t1;
    t0 = t1 = null;
    boolean t6 = false;
    Env env2 = callerEnv.parent();
    Env env3 = env2.parent();
    Env env4 = env3.parent();
    EnvRecord env4Rec = env4.level();

    Clos.fromValue(env4Rec.getField(3, "<<")).getEnv().ensure();
    t0 = Clos.fromValue(env4Rec.getField(3, "<<")).getEnv();
    invokeVoid(Clos.fromValue(((Record) port).getField(0, "write")), Word.U.fromChar('0'));
    invokeVoid(Clos.fromValue(((Record) port).getField(0, "write")), Word.U.fromChar('x'));
    Clos.fromValue(t0.nthParent(2).level().getField(11, "print")).getEnv().ensure();
    t1 = Clos.fromValue(t0.nthParent(2).level().getField(11, "print")).getEnv();
    int t11 = Foam.ptrToSInt(x);

    int target=-1;
    for (;;) { 
      switch (target) {
	  case -1:
	    if (t11 == 0) { target = 0; break; }
	    t2 = null;
	    if (t11 < 0) { target = 2; break; }
	  case 3:
	    {
	      if (t11 == 0) { target = 4; break; }
	      MultiRecord t17a = foamj.Math.divide(t11, 16);
	      t18 = t17a.getField(0,"").toSInt();
	      t19 = t17a.getField(1,"").toSInt();
	      t11 = t18;
	      t5 = new Record(DIGIT_NEXT);
	      if (t19 < 10) { target = 6; break; }
	      t12 = t19 + 87;
	      t7 = Word.U.fromChar((char) t12);
	    }
	  case 7:
	    t5.setField(0,"digit",(Value) t7);
	    t5.setField(1,"next",(Value) Word.U.fromRec(t2));
	    t2 = t5;
	    target = 3; break;
	  case 0:
	    invokeVoid(Clos.fromValue(((Record) port).getField(0, "write")), Word.U.fromChar('0'));
	    t3 = port;
	  case 5:
	    t3 = port;
	  case 1:
	    return t3;
	  case 2:
	    {
	      t8 = Word.U.fromValue(t1.level().getField(4,"minus"));
	      invokeVoid(Clos.fromValue(((Record) port).getField(0,"write")), t8);
	      MultiRecord t17b = foamj.Math.divide(t11, 16);
	      t16 = t17b.getField(0,"").toSInt();
	      t17 = t17b.getField(1,"").toSInt();
	      t4 = new Record(DIGIT_NEXT);
	      t10 = -t17;
	      if (t10 < 10) { target = 8; break; }
	      t13 = t10 + 87;
	      t9 = Word.U.fromChar((char) t13);
	    }
	  case 9:
	    t4.setField(0,"digit",(Value) t9);
	    t4.setField(1,"next",(Value) null);
	    t2 = t4;
	    t11 = -t16;
	    target = 3; break;
	  case 4:
	    t6 = t2 == null;
	    if (t6) { target = 5; break; }
	    invokeVoid(Clos.fromValue(((Record)port).getField(0,"write")),Word.U.fromValue(t2.getField(0,"digit")));
	    t2 = (Record) Word.U.fromValue(t2.getField(1,"next"));
	    target = 4; break;
	  case 6:
	    t14 = t19 + 48;
	    t7 = Word.U.fromChar((char) t14);
	    target = 7; break;
	  case 8:
	    t15 = t10 + 48;
	    t9 = Word.U.fromChar((char) t15);
	    target = 9; break;
	  default: 
	    break;
      }
    }
  }

  private Fn extreeFn = new Fn("C13_extree") {
    public Value ocall(Env env, Value... vals) {
      Word ret = extree(env, Word.U.fromValue(vals[0]));
      return (Value) ret;
    }
  };

  private Word extree(Env callerEnv, Word u) {
    Record inner = new Record(TAG_VALUE);
    inner.setField(0, "tag", Value.U.fromSInt(1));
    inner.setField(1, "value", (Value) Word.U.fromSInt(Foam.ptrToSInt(u)));
    Record outer = new Record(TAG_VALUE);
    outer.setField(0, "tag", Value.U.fromSInt(0));
    outer.setField(1, "value", (Value) Word.U.fromRec(inner));
    return Word.U.fromRec(outer);
  }

  private Fn applyFn = new Fn("C14_apply") {
    public Value ocall(Env env, Value... vals) {
      Word ret = apply(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]), Word.U.fromValue(vals[2]));
      return (Value) ret;
    }
  };

  private Word apply(Env callerEnv, Word f, Word r, Word n) {
    BigInteger i;
    i = BigInteger.ONE;

    int target=-1;
    for (;;) { 
      switch (target) {
	  case -1:
	  case 0:
	    if (foamj.Math.le(i, n.toBInt())) { target = 1; break; }
	    return r;
	  case 1:
	    {
	      r = invokeWord((Clos) f, r);
	      i = foamj.Math.next(i);
	      target = 0;
	    }
	    break;
	  default: 
	    break;
      }
    }
  }

  private Fn mulFn = new Fn("C15__STAR_") {
    public Value ocall(Env env, Value... vals) {
      Word ret = mul(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  private Word mul(Env callerEnv, Word c, Word f) {
    Word t0, t1, t2, t4;
    t0 = t1 = t2 = t4 = null;
    Env t3 = null;
    Env frame = new Env(new EnvRecord(FIELDS_C_F), callerEnv);
    EnvRecord frameRec = frame.level();
    EnvRecord callerRec = callerEnv.level();

    frameRec.setField(0, "c", (Value) c);
    frameRec.setField(1, "f", (Value) f);

    int target=-1;
    for (;;) { 
      switch (target) {
	  case -1:
	    if (invokeWord(Clos.fromValue(callerRec.getField(16, "zero?")), Word.U.fromValue(frameRec.getField(0, "c"))).toBool()) { target = 0; break; }
	    if (invokeWordWW(Clos.fromValue(callerRec.getField(12, "=")), Word.U.fromValue(frameRec.getField(0, "c")), invokeWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(callerRec.getField(17, "1")))).toBool()) { target = 2; break; }
	    if (invokeWordWW(Clos.fromValue(callerRec.getField(12, "=")), Word.U.fromValue(frameRec.getField(0, "c")), invokeWord(Clos.fromValue(callerRec.getField(15, "-")), invokeWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(callerRec.getField(17, "1"))))).toBool()) { target = 4; break; }
	    t2 = Word.U.fromClos(new Clos(frame,mulInnerFn));
	  case 5:
	    t1 = t2;
	  case 3:
	    t0 = t1;
	    return t0;
	  case 0:
	    t0 = Word.U.fromValue(callerRec.getField(10, "0"));
	    target = 1; break;
	  case 1:
	    return t0;
	  case 2:
	    t1 = Word.U.fromValue(frameRec.getField(1, "f"));
	    target = 3; break;
	  case 4:
	    t3 = new Env(new EnvRecord(ONE_FIELD_F), callerEnv);
	    t4 = Word.U.fromValue(frameRec.getField(1, "f"));
	    t3.level().setField(0, "f", (Value) t4);
	    t2 = Word.U.fromClos(new Clos(t3, negateInnerFn));
	    target = 5; break;
	  default: 
	    break;
      }
    }
  }

  private Fn mulInnerFn = new Fn("C16__STAR_") {
    public Value ocall(Env env, Value... vals) {
      Word ret = mulInner(env, Word.U.fromValue(vals[0]));
      return (Value) ret;
    }
  };

  private Word mulInner(Env callerEnv, Word r) {
    Env env2 = callerEnv.parent();
    EnvRecord callerRec = callerEnv.level();
    EnvRecord env2Rec = env2.level();

    return invokeWordWW(Clos.fromValue(env2Rec.getField(18, "*")), Word.U.fromValue(callerRec.getField(0, "c")), invokeWord((Clos) Word.U.fromValue(callerRec.getField(1, "f")), r));
  }

  private Fn zeroInnerFn = new Fn("C17_sit__deriv") {
    public Value ocall(Env env, Value... vals) {
      Word ret = zeroInner(env, Word.U.fromValue(vals[0]));
      return (Value) ret;
    }
  };

  private Word zeroInner(Env callerEnv, Word r) {
    EnvRecord callerRec = callerEnv.level();
    return invokeWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(callerRec.getField(13, "0")));
  }

  private Fn salPointerInitFn = new Fn("C18_sal__pointer_MINUS_init") {
    public Value ocall(Env env, Value... vals) {
      Word ret = salPointerInit(env, vals[0].toSInt());
      return (Value) ret;
    }
  };

  private Word salPointerInit(Env callerEnv, int idx) {
    EnvRecord callerRec = callerEnv.level();

    int target=-1;
    for (;;) { 
      switch (target) {
	  case -1:
	    if (callerRec.getField(5, "").toBool()) { target = 0; break; }
	    callerRec.setField(5, "", Value.U.fromBool(true));
	    invokeVoidNoArgs(sal_pointer_init);
	  case 0:
	    return Word.U.fromValue(Globals.getGlobal("sal_pointer_Pointer_031790776"));
	  default:
	    break;
      }
    }
  }

  private Fn sitModuleInitFn = new Fn("C19_sit__module_MINUS_init") {
    public Value ocall(Env env, Value... vals) {
      Word ret = sitModuleInit(env, vals[0].toSInt());
      return (Value) ret;
    }
  };

  private Word sitModuleInit(Env callerEnv, int idx) {
    EnvRecord callerRec = callerEnv.level();

    int target=-1;
    for (;;) { 
      switch (target) {
	  case -1:
	    if (callerRec.getField(6, "").toBool()) { target = 0; break; }
	    callerRec.setField(6, "", Value.U.fromBool(true));
	    invokeVoidNoArgs(sit_module_init);
	  case 0:
	    return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_module_Module_455714318")));
	  default:
	    break;
      }
    }
  }

  private static void invokeVoid(Clos fn, Word arg) {
    fn.call(new Value[]{(Value) arg});
  }

  private static Word invokeWord(Clos fn, Word arg) {
    Value value = fn.call(new Value[]{(Value) arg});
    return Word.U.fromValue(value);
  }

  private static void invokeVoidRecs(Clos fn, Word arg, Record r1,
				     Record r2, Record r3) {
    fn.call(new Value[]{(Value) arg,r1,r2,r3});
  }

  private static Word invokeWordChars(Clos fn, char[] chars, Word arg) {
    Value value = fn.call(new Value[]{Value.U.fromArray(chars), (Value) arg});
    return Word.U.fromValue(value);
  }

  private static Word invokeWordWW(Clos fn, Word arg1, Word arg2) {
    Value value = fn.call(new Value[]{(Value) arg1, (Value) arg2});
    return Word.U.fromValue(value);
  }

  private static int invokeInt(Clos fn, Word arg) {
    Value value = fn.call(new Value[]{(Value) arg});
    return value.toSInt();
  }

  private static Word invokeWordInt(Clos fn, Word arg, int i) {
    Value value = fn.call(new Value[]{(Value) arg, Value.U.fromSInt(i)});
    return Word.U.fromValue(value);
  }

  private static MultiRecord invokeMulti(Clos fn, Word arg1, Word arg2) {
    Value value = fn.call(new Value[]{(Value) arg1, (Value) arg2});
    return value.toMulti();
  }

  private static Word invokeWordClos(Clos fn, Clos clos) {
    Value value = fn.call(new Value[]{clos});
    return Word.U.fromValue(value);
  }

  private static Word invokeWordWWW(Clos fn, Word arg1, Word arg2, Word arg3) {
    Value value = fn.call(new Value[]{(Value) arg1,(Value) arg2,(Value) arg3});
    return Word.U.fromValue(value);
  }

  private static Word invokeWordFromInt(Clos fn, int i) {
    Value value = fn.call(new Value[]{Value.U.fromSInt(i)});
    return Word.U.fromValue(value);
  }

  private static void invokeVoidNoArgs(Clos fn) {
    fn.call(new Value[]{});
  }

  private static void invokeVoidWW(Clos fn, Word arg1, Word arg2) {
    fn.call(new Value[]{(Value) arg1, (Value) arg2});
  }

  private static Word invokeWordClosInt(Clos fn, Clos clos, int i) {
    Value value = fn.call(new Value[]{clos, Value.U.fromSInt(i)});
    return Word.U.fromValue(value);
  }

  private static Clos invokeClos(Clos fn, Word arg) {
    Value value = fn.call(new Value[]{(Value) arg});
    return Clos.fromValue(value);
  }

  private static Word invokeWordWithInts(Clos fn,Word arg,int i1,int i2) {
    Value value = fn.call(new Value[]{(Value) arg,
				      Value.U.fromSInt(i1), Value.U.fromSInt(i2)});
    return Word.U.fromValue(value);
  }
}
