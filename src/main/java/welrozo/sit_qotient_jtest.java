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

import java.math.BigInteger;

public class sit_qotient_jtest implements FoamClass {
  private static Format ENV_FORMAT = new Format(19);
  private Clos sitQotientJtestInit;
  private Clos    runtimeInit;
  private Clos    aldSymtabInit;
  private Clos    sitBasicInit;
  private Clos    sitQotientInit;
  private Clos    sitZfringInit;


  private FoamContext ctxt;

  public sit_qotient_jtest(FoamContext ctxt) {
    this.ctxt = ctxt;
    this.sitQotientJtestInit = new Clos(null, sitQotientJtestFn);
    this.runtimeInit = this.ctxt.createLoadFn("runtime");
    this.aldSymtabInit = this.ctxt.createLoadFn("ald_symtab");
    this.sitBasicInit = this.ctxt.createLoadFn("sit_basic");
    this.sitQotientInit = this.ctxt.createLoadFn("sit_qotient");
    this.sitZfringInit = this.ctxt.createLoadFn("sit_zfring");
  }

  public void run() {
    this.sitQotientJtestInit.getProg().ocall(this.sitQotientJtestInit.getEnv());
  }

  public static void main(String[] args) {
    FoamContext ctxt = new FoamContext();
    FoamClass instance = new sit_qotient_jtest(ctxt);
    ctxt.startFoam(instance, args);
  }

private Fn sitQotientJtestFn = new Fn("C0_sit__qotient__jtest") {
  public Value ocall(Env env, Value... vals) {
    sitQotientJtest(env);
    return null;
  }
};

private void sitQotientJtest(Env outerEnv) {
    char ch               = '\u0000';
    Record stdoutRec      = null;
    int ch1               = 0;
    int j                 = 0;
    int chlen             = 0;
    int i                 = 0;
    int resume            = 0;
    boolean listend       = false;
    Clos clos33           = null;
    Clos clos34           = null;
    Clos clos36           = null;
    Clos clos37           = null;
    Env env8              = new Env(new EnvRecord(ENV_FORMAT), outerEnv);
    EnvRecord locals      = env8.level();

    this.callVoid0(this.runtimeInit);
    Globals.setGlobal("sit_qotient_jtest", Clos.fromValue(Globals.getGlobal("noOperation")));
    clos33 = new Clos(env8, this.aldSymtabTextWriterInit);
    clos34 = new Clos(env8, this.sitBasicTypeInit);
    clos36 = new Clos(env8, this.sitZfringInitFn);
    clos37 = new Clos(env8, this.sitQotientFractionInit);
    Globals.setGlobal("sit_qotient_jtest_rational_003890423", new Clos(env8, this.rationalFn));
    locals.setField(15, "", Value.U.fromBool(false));
    locals.setField(16, "", Value.U.fromBool(false));
    locals.setField(17, "", Value.U.fromBool(false));
    locals.setField(18, "", Value.U.fromBool(false));
    locals.setField(0, "TextWriter", (Value) this.callWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), clos33, 0));
    locals.setField(8, "dom", (Value) Word.U.fromValue(locals.getField(0, "TextWriter")));
    locals.setField(6, "stderr", (Value) this.callWordWordInts(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(locals.getField(8, "dom")), 114383626, 182752316));
    locals.setField(1, "String", (Value) this.callWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), clos34, 0));
    locals.setField(9, "dom", (Value) Word.U.fromValue(locals.getField(1, "String")));
    locals.setField(4, "+", this.callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), this.callWordWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(locals.getField(9, "dom")), 200084, 337920635)));
    locals.setField(5, "error", this.callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), this.callWordWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(locals.getField(9, "dom")), 425417271, 1009130417)));
    locals.setField(3, "AldorInteger", (Value) this.callWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), clos36, 0));
    locals.setField(13, "dom", (Value) Word.U.fromValue(locals.getField(3, "AldorInteger")));
    locals.setField(11, "random", this.callClos1(Clos.fromValue(Globals.getGlobal("stdGetRetWord0")), this.callWordWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(locals.getField(13, "dom")), 787170551, 1025137847)));
    locals.setField(10, "*", this.callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), this.callWordWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(locals.getField(13, "dom")), 200083, 448814749)));
    locals.setField(2, "Fraction", this.callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), this.callWordClosInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), clos37, 0)));
    locals.setField(14, "dom", (Value) this.callWord1(Clos.fromValue(locals.getField(2, "Fraction")), Word.U.fromValue(locals.getField(3, "AldorInteger"))));
    Clos.fromValue(locals.getField(2, "Fraction")).getEnv().ensure();
    locals.setField(12, "/", this.callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), this.callWordWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(locals.getField(14, "dom")), 200088, 625089983)));
    Clos.fromValue(locals.getField(2, "Fraction")).getEnv().ensure();
    Clos.fromValue(locals.getField(2, "Fraction")).getEnv().ensure();
    locals.setField(7, "stdout", (Value) this.callWordWordInts(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(locals.getField(8, "dom")), 113466905, 182752316));
    Record rec = (Record) this.callWord1(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(locals.getField(7, "stdout")));

    // writes the banner one character at a time, then runs the test
    int target = -1;
    while (true) {
      switch (target) {
        case -1:
        case 1:
          i = 0;
        case 7:
          resume = 5;
          j = i;
          break;
        case 3:
          if (++i <= chlen) {
            target = 9;
            continue;
          }
        case 0:
          {
            this.callVoid1(Clos.fromValue(rec.getField(0, "write")), Word.U.fromChar('\n'));
            this.aldorTest(env8, Word.U.fromArray("rational\000".toCharArray()), Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_qotient_jtest_rational_003890423"))));
            stdoutRec = (Record) this.callWord1(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(locals.getField(7, "stdout")));
            this.callVoid1(Clos.fromValue(stdoutRec.getField(0, "write")), Word.U.fromChar('\n'));
            return;
          }
        case 2:
          break;
        case 4:
          if (chlen <= ++i) {
            target = 10;
            continue;
          }
          target = 0;
          continue;
        case 5:
          i++;
          resume = 3;
          j = i;
          target = 2;
          continue;
        case 6:
          if (++i <= chlen) {
            target = 11;
            continue;
          }
          target = 0;
          continue;
        case 8:
          i++;
          target = 7;
          continue;
        case 9:
          resume = 1;
          j = i;
          target = 2;
          continue;
        case 10:
          resume = 2;
          j = i;
          target = 2;
          continue;
        case 11:
          resume = 4;
          j = i;
          target = 2;
          continue;
        default:
          continue;
      }
      ch = "Testing sit_qotient...\000".toCharArray()[j];
      ch1 = ch;
      listend = ch1 == 0;
      if (listend) {
        target = 0;
        continue;
      }
      this.callVoid1(Clos.fromValue(rec.getField(0, "write")), Word.U.fromChar(ch));
      switch (resume) {
        case 0:
          target = 1;
          continue;
        case 1:
          target = 3;
          continue;
        case 2:
          target = 4;
          continue;
        case 3:
          target = 5;
          continue;
        case 4:
          target = 6;
          continue;
        case 5:
          target = 8;
          continue;
        default:
          continue;
      }
    }
  }

private Fn aldorTestFn = new Fn("C1_aldorTest") {
  public Value ocall(Env env, Value... vals) {
    Word ret=aldorTest(env,Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
    return (Value) ret;
  }
};

private Word aldorTest(Env outerEnv, Word name, Word pred) {
    Record nlRec          = null;
    Record errorRec       = null;
    Record okRec          = null;
    char errorCh          = '\u0000';
    char okCh             = '\u0000';
    char dotsCh           = '\u0000';
    char testingCh        = '\u0000';
    char nameCh           = '\u0000';
    Word ret              = null;
    int errorCode         = 0;
    int errorIdx          = 0;
    int errorLen          = 0;
    int errorPos          = 0;
    int errorNext         = 0;
    int okCode            = 0;
    int okIdx             = 0;
    int okLen             = 0;
    int okPos             = 0;
    int okNext            = 0;
    int dotsCode          = 0;
    int dotsIdx           = 0;
    int dotsLen           = 0;
    int dotsPos           = 0;
    int dotsNext          = 0;
    int testingCode       = 0;
    int testingIdx        = 0;
    int testingLen        = 0;
    int testingPos        = 0;
    int testingNext       = 0;
    int nameCode          = 0;
    int nameIdx           = 0;
    int nameLen           = 0;
    int namePos           = 0;
    int nameNext          = 0;
    boolean ok            = false;
    boolean errorEnd      = false;
    boolean okEnd         = false;
    boolean dotsEnd       = false;
    boolean testingEnd    = false;
    boolean nameEnd       = false;
    EnvRecord locals      = outerEnv.level();
    Record errRec         = (Record) this.callWord1(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(locals.getField(6, "stderr")));

    // writes "    testing <name>...", runs the predicate and reports OK or ERROR on stderr
    int target = -1;
    while (true) {
      testingPrint: {
        testingContinue: {
          okPrint: {
            okContinue: {
              okStart: {
                failed: {
                  switch (target) {
                    case -1:
                    case 37:
                      testingPos = 0;
                      break testingContinue;
                    case 0:
                      okRec = (Record) this.callWord1(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(locals.getField(6, "stderr")));
                      break okStart;
                    case 1:
                      break failed;
                    case 2:
                      return ret;
                    case 3:
                      errorPos = 0;
                      errorNext = 5;
                      errorIdx = errorPos;
                      break;
                    case 4:
                      break;
                    case 5:
                      if (++errorPos <= errorLen) {
                        target = 11;
                        continue;
                      }
                      nlRec = (Record) this.callWord1(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(locals.getField(6, "stderr")));
                      this.callVoid1(Clos.fromValue(nlRec.getField(0, "write")), Word.U.fromChar('\n'));
                      break failed;
                    case 6:
                      if (errorLen <= ++errorPos) {
                        target = 12;
                        continue;
                      }
                      nlRec = (Record) this.callWord1(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(locals.getField(6, "stderr")));
                      this.callVoid1(Clos.fromValue(nlRec.getField(0, "write")), Word.U.fromChar('\n'));
                      target = 1;
                      continue;
                    case 7:
                      errorPos++;
                      errorNext = 3;
                      errorIdx = errorPos;
                      target = 4;
                      continue;
                    case 8:
                      if (++errorPos <= errorLen) {
                        target = 13;
                        continue;
                      }
                      nlRec = (Record) this.callWord1(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(locals.getField(6, "stderr")));
                      this.callVoid1(Clos.fromValue(nlRec.getField(0, "write")), Word.U.fromChar('\n'));
                      target = 1;
                      continue;
                    case 9:
                      errorNext = 5;
                      errorIdx = errorPos;
                      break;
                    case 10:
                      errorPos++;
                      target = 9;
                      continue;
                    case 11:
                      errorNext = 1;
                      errorIdx = errorPos;
                      target = 4;
                      continue;
                    case 12:
                      errorNext = 2;
                      errorIdx = errorPos;
                      target = 4;
                      continue;
                    case 13:
                      errorNext = 4;
                      errorIdx = errorPos;
                      target = 4;
                      continue;
                    case 14:
                      break okStart;
                    case 15:
                      break okPrint;
                    case 16:
                      if (++okPos <= okLen) {
                        target = 22;
                        continue;
                      }
                      nlRec = (Record) this.callWord1(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(locals.getField(6, "stderr")));
                      this.callVoid1(Clos.fromValue(nlRec.getField(0, "write")), Word.U.fromChar('\n'));
                    case 65:
                      ret = Word.U.fromBool(ok);
                      target = 2;
                      continue;
                    case 17:
                      if (okLen <= ++okPos) {
                        target = 23;
                        continue;
                      }
                      nlRec = (Record) this.callWord1(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(locals.getField(6, "stderr")));
                      this.callVoid1(Clos.fromValue(nlRec.getField(0, "write")), Word.U.fromChar('\n'));
                      target = 65;
                      continue;
                    case 18:
                      okPos++;
                      okNext = 3;
                      okIdx = okPos;
                      target = 15;
                      continue;
                    case 19:
                      if (++okPos <= okLen) {
                        target = 24;
                        continue;
                      }
                      nlRec = (Record) this.callWord1(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(locals.getField(6, "stderr")));
                      this.callVoid1(Clos.fromValue(nlRec.getField(0, "write")), Word.U.fromChar('\n'));
                      target = 65;
                      continue;
                    case 20:
                      break okContinue;
                    case 21:
                      okPos++;
                      target = 20;
                      continue;
                    case 22:
                      okNext = 1;
                      okIdx = okPos;
                      target = 15;
                      continue;
                    case 23:
                      okNext = 2;
                      okIdx = okPos;
                      target = 15;
                      continue;
                    case 24:
                      okNext = 4;
                      okIdx = okPos;
                      target = 15;
                      continue;
                    case 28:
                      if (++dotsPos <= dotsLen) {
                        target = 34;
                        continue;
                      }
                    case 25:
                      ok = this.callWord0((Clos) pred).toBool();
                      if (ok) {
                        target = 0;
                        continue;
                      }
                      errorRec = (Record) this.callWord1(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(locals.getField(6, "stderr")));
                      errorPos = 0;
                      errorNext = 5;
                      errorIdx = errorPos;
                      break;
                    case 50:
                      if (++namePos <= nameLen) {
                        target = 56;
                        continue;
                      }
                    case 26:
                      dotsPos = 0;
                    case 32:
                      dotsNext = 5;
                      dotsIdx = dotsPos;
                    case 27:
                      dotsCh = "...                \000".toCharArray()[dotsIdx];
                      dotsCode = dotsCh;
                      dotsEnd = dotsCode == 0;
                      if (dotsEnd) {
                        target = 25;
                        continue;
                      }
                      this.callVoid1(Clos.fromValue(errRec.getField(0, "write")), Word.U.fromChar(dotsCh));
                      switch (dotsNext) {
                        case 0:
                          target = 26;
                          continue;
                        case 1:
                          target = 28;
                          continue;
                        case 2:
                          target = 29;
                          continue;
                        case 3:
                          target = 30;
                          continue;
                        case 4:
                          target = 31;
                          continue;
                        case 5:
                          target = 33;
                          continue;
                        default:
                          continue;
                      }
                    case 29:
                      if (dotsLen <= ++dotsPos) {
                        target = 35;
                        continue;
                      }
                      target = 25;
                      continue;
                    case 30:
                      dotsPos++;
                      dotsNext = 3;
                      dotsIdx = dotsPos;
                      target = 27;
                      continue;
                    case 31:
                      if (++dotsPos <= dotsLen) {
                        target = 36;
                        continue;
                      }
                      target = 25;
                      continue;
                    case 33:
                      dotsPos++;
                      target = 32;
                      continue;
                    case 34:
                      dotsNext = 1;
                      dotsIdx = dotsPos;
                      target = 27;
                      continue;
                    case 35:
                      dotsNext = 2;
                      dotsIdx = dotsPos;
                      target = 27;
                      continue;
                    case 36:
                      dotsNext = 4;
                      dotsIdx = dotsPos;
                      target = 27;
                      continue;
                    case 38:
                      break testingPrint;
                    case 39:
                      if (++testingPos <= testingLen) {
                        target = 45;
                        continue;
                      }
                    case 48:
                      namePos = 0;
                    case 54:
                      nameNext = 5;
                      nameIdx = namePos;
                    case 49:
                      nameCh = ((char[]) Word.U.toArray(name))[nameIdx];
                      nameCode = nameCh;
                      nameEnd = nameCode == 0;
                      if (nameEnd) {
                        target = 26;
                        continue;
                      }
                      this.callVoid1(Clos.fromValue(errRec.getField(0, "write")), Word.U.fromChar(nameCh));
                      switch (nameNext) {
                        case 0:
                          target = 48;
                          continue;
                        case 1:
                          target = 50;
                          continue;
                        case 2:
                          target = 51;
                          continue;
                        case 3:
                          target = 52;
                          continue;
                        case 4:
                          target = 53;
                          continue;
                        case 5:
                          target = 55;
                          continue;
                        default:
                          continue;
                      }
                    case 40:
                      if (testingLen <= ++testingPos) {
                        target = 46;
                        continue;
                      }
                      target = 48;
                      continue;
                    case 41:
                      testingPos++;
                      testingNext = 3;
                      testingIdx = testingPos;
                      target = 38;
                      continue;
                    case 42:
                      if (++testingPos <= testingLen) {
                        target = 47;
                        continue;
                      }
                      target = 48;
                      continue;
                    case 43:
                      break testingContinue;
                    case 44:
                      testingPos++;
                      target = 43;
                      continue;
                    case 45:
                      testingNext = 1;
                      testingIdx = testingPos;
                      target = 38;
                      continue;
                    case 46:
                      testingNext = 2;
                      testingIdx = testingPos;
                      target = 38;
                      continue;
                    case 47:
                      testingNext = 4;
                      testingIdx = testingPos;
                      target = 38;
                      continue;
                    case 51:
                      if (nameLen <= ++namePos) {
                        target = 57;
                        continue;
                      }
                      target = 26;
                      continue;
                    case 52:
                      namePos++;
                      nameNext = 3;
                      nameIdx = namePos;
                      target = 49;
                      continue;
                    case 53:
                      if (++namePos <= nameLen) {
                        target = 58;
                        continue;
                      }
                      target = 26;
                      continue;
                    case 55:
                      namePos++;
                      target = 54;
                      continue;
                    case 56:
                      nameNext = 1;
                      nameIdx = namePos;
                      target = 49;
                      continue;
                    case 57:
                      nameNext = 2;
                      nameIdx = namePos;
                      target = 49;
                      continue;
                    case 58:
                      nameNext = 4;
                      nameIdx = namePos;
                      target = 49;
                      continue;
                    case 67:
                      nlRec = (Record) this.callWord1(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(locals.getField(6, "stderr")));
                      this.callVoid1(Clos.fromValue(nlRec.getField(0, "write")), Word.U.fromChar('\n'));
                      target = 1;
                      continue;
                    case 71:
                      nlRec = (Record) this.callWord1(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(locals.getField(6, "stderr")));
                      this.callVoid1(Clos.fromValue(nlRec.getField(0, "write")), Word.U.fromChar('\n'));
                      target = 65;
                      continue;
                    default:
                      continue;
                  }
                  errorCh = "ERROR\000".toCharArray()[errorIdx];
                  errorCode = errorCh;
                  errorEnd = errorCode == 0;
                  if (errorEnd) {
                    target = 67;
                    continue;
                  }
                  this.callVoid1(Clos.fromValue(errorRec.getField(0, "write")), Word.U.fromChar(errorCh));
                  switch (errorNext) {
                    case 0:
                      target = 3;
                      continue;
                    case 1:
                      target = 5;
                      continue;
                    case 2:
                      target = 6;
                      continue;
                    case 3:
                      target = 7;
                      continue;
                    case 4:
                      target = 8;
                      continue;
                    case 5:
                      target = 10;
                      continue;
                    default:
                      continue;
                  }
                }
                this.callWord1(Clos.fromValue(locals.getField(5, "error")), this.callWord2(Clos.fromValue(locals.getField(4, "+")), this.callWord2(Clos.fromValue(locals.getField(4, "+")), Word.U.fromArray("Test \000".toCharArray()), name), Word.U.fromArray(" failed\000".toCharArray())));
                return ret;
              }
              okPos = 0;
            }
            okNext = 5;
            okIdx = okPos;
          }
          okCh = "OK\000".toCharArray()[okIdx];
          okCode = okCh;
          okEnd = okCode == 0;
          if (okEnd) {
            target = 71;
            continue;
          }
          this.callVoid1(Clos.fromValue(okRec.getField(0, "write")), Word.U.fromChar(okCh));
          switch (okNext) {
            case 0:
              target = 14;
              continue;
            case 1:
              target = 16;
              continue;
            case 2:
              target = 17;
              continue;
            case 3:
              target = 18;
              continue;
            case 4:
              target = 19;
              continue;
            case 5:
              target = 21;
              continue;
            default:
              continue;
          }
        }
        testingNext = 5;
        testingIdx = testingPos;
      }
      testingCh = "    testing \000".toCharArray()[testingIdx];
      testingCode = testingCh;
      testingEnd = testingCode == 0;
      if (testingEnd) {
        target = 48;
        continue;
      }
      this.callVoid1(Clos.fromValue(errRec.getField(0, "write")), Word.U.fromChar(testingCh));
      switch (testingNext) {
        case 0:
          target = 37;
          continue;
        case 1:
          target = 39;
          continue;
        case 2:
          target = 40;
          continue;
        case 3:
          target = 41;
          continue;
        case 4:
          target = 42;
          continue;
        case 5:
          target = 44;
          continue;
        default:
          continue;
      }
    }
  }

private Fn rationalFn = new Fn("C2_rational") {
  public Value ocall(Env env, Value... vals) {
    Word ret=rational(env);
    return (Value) ret;
  }
};

private Word rational(Env outerEnv) {
    BigInteger a          = null;
    BigInteger gNumer     = null;
    BigInteger gDenom     = null;
    Record zeroRec        = null;
    int rb                = 0;
    int rh                = 0;
    int ra                = 0;
    int s                 = 0;
    Word g                = null;
    Word gcd              = null;
    Word normDenom        = null;
    Word normNumer        = null;
    Word negDenom         = null;
    Word negNumer         = null;
    Word numer            = null;
    Word denom            = null;
    Word numer1           = null;
    Word denom1           = null;
    Word numer2           = null;
    Word denom2           = null;
    Word quoNumer         = null;
    Word quoDenom         = null;
    boolean ret           = false;
    Env env10             = null;
    Env env11             = null;
    Env env12             = null;
    Env env13             = null;
    Env env14             = null;
    Env env15             = null;
    Env env16             = null;
    Env env17             = null;
    EnvRecord locals      = outerEnv.level();
    BigInteger h          = BigInteger.ZERO;
    BigInteger b          = BigInteger.ZERO;

    // checks that a = g * numer and b = g * denom for the reduced fraction a / b, with g = gcd(a, b)
    int target = -1;
    while (true) {
      switch (target) {
        case -1:
        case 0:
          if (foamj.Math.isZero(h)) {
            target = 12;
            continue;
          }
        case 1:
          {
            if (foamj.Math.isZero(b)) {
              target = 13;
              continue;
            }
            Clos.fromValue(locals.getField(11, "random")).getEnv().ensure();
            env14 = Clos.fromValue(locals.getField(11, "random")).getEnv();
            Clos.fromValue(env14.nthParent(2).level().getField(9, "randomInteger")).getEnv().ensure();
            env15 = Clos.fromValue(env14.nthParent(2).level().getField(9, "randomInteger")).getEnv();
            ra = this.callWord1(Clos.fromValue(env15.level().getField(0, "apply")), Word.U.fromValue(env15.level().getField(9, "rand0"))).toSInt();
            a = this.callWord2(Clos.fromValue(locals.getField(10, "*")), Word.U.fromBInt(h), Word.U.fromBInt(BigInteger.valueOf(ra))).toBInt();
            g = Word.U.fromBInt(a.gcd(b));
            Clos.fromValue(locals.getField(12, "/")).getEnv().ensure();
            env16 = Clos.fromValue(locals.getField(12, "/")).getEnv();
            if (foamj.Math.isZero(a)) {
              target = 4;
              continue;
            }
            if (foamj.Math.eq(b, BigInteger.ONE)) {
              target = 6;
              continue;
            }
            MultiRecord quo = this.callMulti2(Clos.fromValue(env16.level().getField(39, "gcdquo")), Word.U.fromBInt(a), Word.U.fromBInt(b));
            gcd = Word.U.fromValue(quo.getField(0, ""));
            quoNumer = Word.U.fromValue(quo.getField(1, ""));
            quoDenom = Word.U.fromValue(quo.getField(2, ""));
            if (Word.U.fromValue(env16.level().getField(21, "canon?")).toBool()) {
              target = 8;
              continue;
            }
            numer2 = quoNumer;
            denom2 = quoDenom;
          }
        case 9:
          numer1 = numer2;
          denom1 = denom2;
        case 7:
          numer = numer1;
          denom = denom1;
        case 5:
          ret = true;
          gNumer = this.callWord2(Clos.fromValue(locals.getField(10, "*")), g, numer).toBInt();
          if (foamj.Math.ne(a, gNumer)) {
            target = 2;
            continue;
          }
          gDenom = this.callWord2(Clos.fromValue(locals.getField(10, "*")), g, denom).toBInt();
          if (foamj.Math.ne(b, gDenom)) {
            target = 2;
            continue;
          }
          break;
        case 2:
          ret = false;
          target = 3;
          continue;
        case 3:
          break;
        case 4:
          zeroRec = (Record) Word.U.fromValue(env16.level().getField(18, "0"));
          numer = Word.U.fromValue(zeroRec.getField(0, "Numer"));
          denom = Word.U.fromValue(zeroRec.getField(1, "Denom"));
          target = 5;
          continue;
        case 6:
          numer1 = Word.U.fromBInt(a);
          denom1 = Word.U.fromBInt(BigInteger.ONE);
          target = 7;
          continue;
        case 8:
          Clos.fromValue(env16.level().getField(37, "unitNormalize")).getEnv().ensure();
          env17 = Clos.fromValue(env16.level().getField(37, "unitNormalize")).getEnv();
          s = this.callWord1(Clos.fromValue(env17.level().getField(10, "sign")), quoDenom).toSInt();
          if (s < 0) {
            target = 10;
            continue;
          }
          normDenom = quoDenom;
          normNumer = quoNumer;
        case 11:
          numer2 = normNumer;
          denom2 = normDenom;
          target = 9;
          continue;
        case 10:
          negDenom = Word.U.fromBInt(quoDenom.toBInt().negate());
          negNumer = Word.U.fromBInt(quoNumer.toBInt().negate());
          normDenom = negDenom;
          normNumer = negNumer;
          target = 11;
          continue;
        case 12:
          Clos.fromValue(locals.getField(11, "random")).getEnv().ensure();
          env12 = Clos.fromValue(locals.getField(11, "random")).getEnv();
          Clos.fromValue(env12.nthParent(2).level().getField(9, "randomInteger")).getEnv().ensure();
          env13 = Clos.fromValue(env12.nthParent(2).level().getField(9, "randomInteger")).getEnv();
          rh = this.callWord1(Clos.fromValue(env13.level().getField(0, "apply")), Word.U.fromValue(env13.level().getField(9, "rand0"))).toSInt();
          h = BigInteger.valueOf(rh);
          target = 0;
          continue;
        case 13:
          Clos.fromValue(locals.getField(11, "random")).getEnv().ensure();
          env10 = Clos.fromValue(locals.getField(11, "random")).getEnv();
          Clos.fromValue(env10.nthParent(2).level().getField(9, "randomInteger")).getEnv().ensure();
          env11 = Clos.fromValue(env10.nthParent(2).level().getField(9, "randomInteger")).getEnv();
          rb = this.callWord1(Clos.fromValue(env11.level().getField(0, "apply")), Word.U.fromValue(env11.level().getField(9, "rand0"))).toSInt();
          b = this.callWord2(Clos.fromValue(locals.getField(10, "*")), Word.U.fromBInt(h), Word.U.fromBInt(BigInteger.valueOf(rb))).toBInt();
          target = 1;
          continue;
        default:
          continue;
      }
      return Word.U.fromBool(ret);
    }
  }

private Fn aldSymtabTextWriterInit = new Fn("C3_ald__symtab_MINUS_init") {
  public Value ocall(Env env, Value... vals) {
    Word ret=aldSymtabTextWriter(env, vals[0].toSInt());
    return (Value) ret;
  }
};

private Word aldSymtabTextWriter(Env outerEnv, int idx) {
    EnvRecord locals      = outerEnv.level();
    int target = -1;
    while (true) {
      switch (target) {
        case -1:
          // field 15 records whether ald_symtab is loaded
          if (locals.getField(15, "").toBool()) {
            target = 0;
            continue;
          }
          locals.setField(15, "", Value.U.fromBool(true));
          this.callVoid0(this.aldSymtabInit);
          break;
        case 0:
          break;
        default:
          continue;
      }
      return Word.U.fromValue(Globals.getGlobal("ald_symtab_TextWriter_797017709"));
    }
  }

private Fn sitBasicTypeInit = new Fn("C4_sit__basic_MINUS_init") {
  public Value ocall(Env env, Value... vals) {
    Word ret=sitBasicType(env, vals[0].toSInt());
    return (Value) ret;
  }
};

private Word sitBasicType(Env outerEnv, int idx) {
    EnvRecord locals      = outerEnv.level();
    int target = -1;
    while (true) {
      switch (target) {
        case -1:
          if (locals.getField(16, "").toBool()) {
            target = 0;
            continue;
          }
          locals.setField(16, "", Value.U.fromBool(true));
          this.callVoid0(this.sitBasicInit);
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

private Fn sitQotientFractionInit = new Fn("C5_sit__qotient_MINUS_init") {
  public Value ocall(Env env, Value... vals) {
    Word ret=sitQotientFraction(env, vals[0].toSInt());
    return (Value) ret;
  }
};

private Word sitQotientFraction(Env outerEnv, int idx) {
    EnvRecord locals      = outerEnv.level();
    int target = -1;
    while (true) {
      switch (target) {
        case -1:
          if (locals.getField(17, "").toBool()) {
            target = 0;
            continue;
          }
          locals.setField(17, "", Value.U.fromBool(true));
          this.callVoid0(this.sitQotientInit);
          break;
        case 0:
          break;
        default:
          continue;
      }
      return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_qotient_Fraction_138065470")));
    }
  }

private Fn sitZfringInitFn = new Fn("C6_sit__zfring_MINUS_init") {
  public Value ocall(Env env, Value... vals) {
    Word ret=sitZfringAldorInteger(env, vals[0].toSInt());
    return (Value) ret;
  }
};

private Word sitZfringAldorInteger(Env outerEnv, int idx) {
    EnvRecord locals      = outerEnv.level();
    int target = -1;
    while (true) {
      switch (target) {
        case -1:
          if (locals.getField(18, "").toBool()) {
            target = 0;
            continue;
          }
          locals.setField(18, "", Value.U.fromBool(true));
          this.callVoid0(this.sitZfringInit);
          break;
        case 0:
          break;
        default:
          continue;
      }
      return Word.U.fromValue(Globals.getGlobal("sit_zfring_AldorInteger_165767817"));
    }
  }

  private static MultiRecord callMulti2(Clos fn, Word arg1, Word arg2) {
    Value result = fn.call(new Value[]{(Value) arg1, (Value) arg2});
    return result.toMulti();
  }

  private static Word callWord0(Clos fn) {
    Value result = fn.call(new Value[0]);
    return Word.U.fromValue(result);
  }

  private static Word callWord2(Clos fn, Word arg1, Word arg2) {
    Value result = fn.call(new Value[]{(Value) arg1, (Value) arg2});
    return Word.U.fromValue(result);
  }

  private static void callVoid0(Clos fn) {
    fn.call(new Value[0]);
  }

  private static Word callWordClosInt(Clos fn, Clos arg1, int arg2) {
    Value result = fn.call(new Value[]{arg1, Value.U.fromSInt(arg2)});
    return Word.U.fromValue(result);
  }

  private static Word callWordWordInts(Clos fn, Word arg1, int arg2, int arg3) {
    Value result = fn.call(new Value[]{(Value) arg1, Value.U.fromSInt(arg2), Value.U.fromSInt(arg3)});
    return Word.U.fromValue(result);
  }

  private static Clos callClos1(Clos fn, Word arg1) {
    Value result = fn.call(new Value[]{(Value) arg1});
    return Clos.fromValue(result);
  }

  private static Word callWord1(Clos fn, Word arg1) {
    Value result = fn.call(new Value[]{(Value) arg1});
    return Word.U.fromValue(result);
  }

  private static void callVoid1(Clos fn, Word arg1) {
    fn.call(new Value[]{(Value) arg1});
  }
}
