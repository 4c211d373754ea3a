/*
 * Runs a test program on the foamj runtime: main creates a context and this instance and passes
 * both to startFoam, and run invokes the closure around mainFn, which calls runTest. runTest loads
 * the runtime and builds one 16-slot frame. It fills slots 0–9 with domain values, some through
 * six init methods that load their module on first use. Each of those methods is guarded by a
 * boolean flag in slots 10–15 of that same frame. It then applies the polynomial, modular gcd and
 * partial constructors, obtains stdout, and writes a banner followed by two newlines. The static
 * helpers at the end pack arguments into Value arrays for Clos.call and convert the results.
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

public class sit_modgcd_jtest implements FoamClass {
  /**
   * Sixteen slots per runTest frame. Slots 0–9 hold the domain values and exports stored by
   * runTest. Slots 10–15 are the once-only flags read by the six init methods, in the order
   * symtab, basic, partial, dup, modgcd, zfring.
   */
  private static Format frameFormat = new Format(16);

  /**
   * Closure for this program's own entry point. The others are load functions fetched from the
   * context by module name, and all but runtime_init are called only through a flag-guarded init
   * method.
   */
  private Clos sit_modgcd_jtest_init;
  private Clos runtime_init;
  private Clos ald_symtab_init;
  private Clos sit_basic_init;
  private Clos sal_partial_init;
  private Clos sit_dup_init;
  private Clos sit_modgcd_init;
  private Clos sit_zfring_init;
  private FoamContext ctxt;

  /**
   * mainFn and the other Fn fields are assigned by instance initializers, which Java runs before
   * this body, so this.mainFn is already non-null when the entry closure is built here.
   */
  public sit_modgcd_jtest(FoamContext ctxt_) {
    this.ctxt = ctxt_;
    this.sit_modgcd_jtest_init = new Clos(null, this.mainFn);
    this.runtime_init = this.ctxt.createLoadFn("runtime");
    this.ald_symtab_init = this.ctxt.createLoadFn("ald_symtab");
    this.sit_basic_init = this.ctxt.createLoadFn("sit_basic");
    this.sal_partial_init = this.ctxt.createLoadFn("sal_partial");
    this.sit_dup_init = this.ctxt.createLoadFn("sit_dup");
    this.sit_modgcd_init = this.ctxt.createLoadFn("sit_modgcd");
    this.sit_zfring_init = this.ctxt.createLoadFn("sit_zfring");
  }

  /**
   * Calls the entry closure's program with the closure's own environment and an empty argument
   * array. This reaches runTest through mainFn.
   */
  public void run() {
    this.sit_modgcd_jtest_init.getProg().ocall(
        this.sit_modgcd_jtest_init.getEnv(), new Value[0]);
  }

  public static void main(String[] args) {
    FoamContext ctxt = new FoamContext();
    FoamClass instance = new sit_modgcd_jtest(ctxt);
    ctxt.startFoam(instance, args);
  }

  /**
   * Entry function: it ignores its arguments, runs the whole test with the given environment as
   * the frame's parent, and returns null.
   */
  private Fn mainFn = new Fn("C0_sit__modgcd__jtest") {
    @Override
    public Value ocall(Env env, Value... param) {
      runTest(env);
      return null;
    }
  };

  /**
   * Many of the locals declared below exist only for the banner loop. limit is never changed from
   * 0 and next holds the label to resume after each character is written.
   */
  private void runTest(Env parent0) {
    Record outAgain = null;
    boolean atEnd = false;
    int code = 0;
    int index = 0;
    int limit = 0;
    int counter = 0;
    int next = 0;
    char ch = '\0';
    Clos symtabInit = null;
    Clos basicInit = null;
    Clos zfringInit = null;
    Clos dupInit = null;
    Clos modgcdInit = null;
    Clos partialInit = null;
    // The new environment's level is the frame that every closure created below shares. The init
    // methods reach their flag slots through it.
    Env env = new Env(new foamj.EnvRecord(frameFormat), parent0);
    foamj.EnvRecord frame = env.level();

    // The runtime module must be loaded first, because every global looked up below comes from it.
    callVoid(runtime_init);
    Globals.setGlobal("sit_modgcd_jtest",
        Clos.fromValue(Globals.getGlobal("noOperation")));
    // Each init closure captures env, so the init method it wraps reads and writes flags in this
    // same frame.
    symtabInit = new Clos(env, this.initAldSymtabFn);
    basicInit = new Clos(env, this.initSitBasicFn);
    zfringInit = new Clos(env, this.initSitZfringFn);
    dupInit = new Clos(env, this.initSitDupFn);
    modgcdInit = new Clos(env, this.initSitModgcdFn);
    partialInit = new Clos(env, this.initSalPartialFn);
    // The flags must be false before any lazy initializer can run. Otherwise the matching module
    // would never be loaded and only its global would be read.
    frame.setField(10, "", Value.U.fromBool(false));
    frame.setField(11, "", Value.U.fromBool(false));
    frame.setField(12, "", Value.U.fromBool(false));
    frame.setField(13, "", Value.U.fromBool(false));
    frame.setField(14, "", Value.U.fromBool(false));
    frame.setField(15, "", Value.U.fromBool(false));
    // The lazy domain takes the symtab init closure and selector 0. Slot 6 then keeps a Word copy
    // of it, which is later used to look up stdout.
    frame.setField(1, "TextWriter",
        (Value) callWithClosAndInt(Clos.fromValue(
            Globals.getGlobal("rtLazyDomFrInit")), symtabInit, 0));
    frame.setField(6, "dom", (Value) Word.U.fromValue(frame.getField(1, "TextWriter")));
    frame.setField(4, "AldorInteger",
        (Value) callWithClosAndInt(Clos.fromValue(
            Globals.getGlobal("rtLazyDomFrInit")), zfringInit, 0));
    // Selector 1 matches the branch in initSitBasic that returns the Symbol export; 2 would give
    // Boolean and any other value String.
    frame.setField(8, "Symbol",
        (Value) callWithClosAndInt(Clos.fromValue(
            Globals.getGlobal("rtLazyDomFrInit")), basicInit, 1));
    frame.setField(9, "dom", (Value) Word.U.fromValue(frame.getField(8, "Symbol")));
    // Builds the "new" closure from a delayed export of the Symbol domain in slot 9, named by two
    // integer keys. That closure is called with no arguments below to make the second constructor
    // argument.
    frame.setField(7, "new", callForClos(Clos.fromValue(Globals.getGlobal("stdGetRetWord0")), callWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frame.getField(9, "dom")), 318528389, 1060890362)));
    // The constructor closure is fetched with rtDelayedInit! from the dup init closure and then
    // unwrapped by stdGetWordWordRetWord0. That matches its two Word arguments.
    frame.setField(2, "DenseUnivariatePolynomial",
        callForClos(Clos.fromValue(
            Globals.getGlobal("stdGetWordWordRetWord0")),
            callWithClosAndInt(Clos.fromValue(
                Globals.getGlobal("rtDelayedInit!")), dupInit, 0)));
    // Applies the polynomial constructor to AldorInteger and the result of new(). The returned
    // domain is discarded here and rebuilt the same way wherever it is needed.
    callTwoWords(Clos.fromValue(frame.getField(2, "DenseUnivariatePolynomial")),
        Word.U.fromValue(frame.getField(4, "AldorInteger")),
        callNoArgWord(Clos.fromValue(frame.getField(7, "new"))));
    // The ensure calls act on the environment of the constructor closure held in slot 2, the same
    // one applied above and below.
    Clos.fromValue(frame.getField(2, "DenseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(frame.getField(2, "DenseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(frame.getField(2, "DenseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(frame.getField(2, "DenseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(frame.getField(2, "DenseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(frame.getField(2, "DenseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(frame.getField(2, "DenseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(frame.getField(2, "DenseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(frame.getField(2, "DenseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(frame.getField(2, "DenseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(frame.getField(2, "DenseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(frame.getField(2, "DenseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(frame.getField(2, "DenseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(frame.getField(2, "DenseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(frame.getField(2, "DenseUnivariatePolynomial")).getEnv().ensure();
    frame.setField(3, "ModularUnivariateGcd",
        callForClos(Clos.fromValue(
            Globals.getGlobal("stdGetWordWordRetWord0")),
            callWithClosAndInt(Clos.fromValue(
                Globals.getGlobal("rtDelayedInit!")), modgcdInit, 0)));
    // Instantiates the modular gcd constructor over AldorInteger and the polynomial domain built
    // from AldorInteger and new(). The result is not stored.
    callTwoWords(Clos.fromValue(frame.getField(3, "ModularUnivariateGcd")),
        Word.U.fromValue(frame.getField(4, "AldorInteger")),
        callTwoWords(Clos.fromValue(frame.getField(2, "DenseUnivariatePolynomial")),
            Word.U.fromValue(frame.getField(4, "AldorInteger")),
            callNoArgWord(Clos.fromValue(frame.getField(7, "new")))));
    Clos.fromValue(frame.getField(2, "DenseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(frame.getField(2, "DenseUnivariatePolynomial")).getEnv().ensure();
    // Partial takes one Word argument, so it is unwrapped with stdGetWordRetWord0 rather than the
    // two-argument variant.
    frame.setField(0, "Partial",
        callForClos(Clos.fromValue(
            Globals.getGlobal("stdGetWordRetWord0")),
            callWithClosAndInt(Clos.fromValue(
                Globals.getGlobal("rtDelayedInit!")), partialInit, 0)));
    Clos.fromValue(frame.getField(0, "Partial")).getEnv().ensure();
    Clos.fromValue(frame.getField(2, "DenseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(frame.getField(2, "DenseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(frame.getField(2, "DenseUnivariatePolynomial")).getEnv().ensure();
    // Applies Partial to the same polynomial domain that was passed to the gcd constructor.
    callOneWord(Clos.fromValue(frame.getField(0, "Partial")),
        callTwoWords(Clos.fromValue(frame.getField(2, "DenseUnivariatePolynomial")),
            Word.U.fromValue(frame.getField(4, "AldorInteger")),
            callNoArgWord(Clos.fromValue(frame.getField(7, "new")))));
    Clos.fromValue(frame.getField(0, "Partial")).getEnv().ensure();
    Clos.fromValue(frame.getField(2, "DenseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(frame.getField(2, "DenseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(frame.getField(2, "DenseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(frame.getField(2, "DenseUnivariatePolynomial")).getEnv().ensure();
    // stdout comes from the TextWriter domain in slot 6, named by two integer keys. Forcing it
    // yields a record whose field 0 is write and field 1 is flush.
    frame.setField(5, "stdout",
        (Value) callWordIntInt(Clos.fromValue(
            Globals.getGlobal("lazyGetExport!")),
            Word.U.fromValue(frame.getField(6, "dom")), 113466905, 182752316));
    Record out = (Record) callOneWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
        Word.U.fromValue(frame.getField(5, "stdout")));
    // state machine: writes the banner one character at a time, then newlines
    int entry = -1;
    while(true) {
      switch(entry) {
        // Starting at -1 sets counter to 0 and next to 5. Each written character then jumps to
        // case 8, which increments counter, and to case 7, which sets index to it. So index runs
        // 0, 1, 2 and onward through the string.
        case -1:
        case 1:
          counter = 0;
        case 7:
          next = 5;
          index = counter;
          break;
        case 3:
          if (++counter <= limit) {
            entry = 9;
            continue;
          }
        // Reached when the terminator is read. It writes a newline and flushes, then forces stdout
        // again and writes and flushes a second newline on the record that returns, so the output
        // ends with a blank line.
        case 0:
          callVoidOneWord(Clos.fromValue(out.getField(0, "write")), Word.U.fromChar('\n'));
          callVoid(Clos.fromValue(out.getField(1, "flush")));
          outAgain = (Record) callOneWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
              Word.U.fromValue(frame.getField(5, "stdout")));
          callVoidOneWord(Clos.fromValue(outAgain.getField(0, "write")), Word.U.fromChar('\n'));
          callVoid(Clos.fromValue(outAgain.getField(1, "flush")));
          return;
        case 2:
          break;
        case 4:
          if (limit <= ++counter) {
            entry = 10;
            continue;
          }
          entry = 0;
          continue;
        case 5:
          counter++;
          next = 3;
          index = counter;
          entry = 2;
          continue;
        case 6:
          if (++counter <= limit) {
            entry = 11;
            continue;
          }
          entry = 0;
          continue;
        case 8:
          counter++;
          entry = 7;
          continue;
        case 9:
          next = 1;
          index = counter;
          entry = 2;
          continue;
        case 10:
          next = 2;
          index = counter;
          entry = 2;
          continue;
        case 11:
          next = 4;
          index = counter;
          entry = 2;
          continue;
        default:
          continue;
      }
      // The string has 20 visible characters followed by '\0' at index 20. Index 0 gives 'T', and
      // index 20 gives code 0, which ends the loop after exactly 20 characters have been written.
      ch = "Testing sitmodgcd...\0".toCharArray()[index];
      code = ch;
      atEnd = code == 0;
      if (atEnd) {
        entry = 0;
        continue;
      }
      callVoidOneWord(Clos.fromValue(out.getField(0, "write")), Word.U.fromChar(ch));
      // Maps the resume label set before the read onto the state to continue from; with next at 5
      // this is always case 8.
      switch(next) {
        case 0:
          entry = 1;
          continue;
        case 1:
          entry = 3;
          continue;
        case 2:
          entry = 4;
          continue;
        case 3:
          entry = 5;
          continue;
        case 4:
          entry = 6;
          continue;
        case 5:
          entry = 8;
          continue;
        default:
          continue;
      }
    }
  }

  /**
   * Adapter from the runtime's call convention: it reads the first argument as a signed int and
   * passes the environment through. An empty argument array would fail with an index exception.
   */
  private Fn initAldSymtabFn = new Fn("C1_ald__symtab_MINUS_init") {
    @Override
    public Value ocall(Env env, final Value... param) {
      Word res = initAldSymtab(env, param[0].toSInt());
      return (Value) res;
    }
  };

  /**
   * If flag 10 is set, break leaves the switch with entry 0, and the loop re-enters at case 0.
   * Otherwise the flag is set and the module loaded, and control falls through to case 0. Either
   * way the TextWriter global is returned.
   */
  private Word initAldSymtab(Env parent0, int param0) {
    EnvRecord frame = parent0.level();
    boolean cond;
    int entry = -1;

    while(true) {
      switch(entry) {
        case -1:
          cond = frame.getField(10, "").toBool();
          if (cond) {
            entry = 0;
            break;
          } else {
            // The flag is set before the load call, so any call made while the module is still
            // loading skips loading it again.
            frame.setField(10, "", Value.U.fromBool(true));
            callVoid(this.ald_symtab_init);
          }

        case 0:
          return Word.U.fromValue(Globals.getGlobal("ald_symtab_TextWriter_797017709"));
      }
    }
  }

  private Fn initSitBasicFn = new Fn("C2_sit__basic_MINUS_init") {
    @Override
    public Value ocall(Env env, final Value... param) {
      Word res = initSitBasic(env, param[0].toSInt());
      return (Value) res;
    }
  };

  /**
   * param0 selects the export after the guarded load. For example, 1 fails the test for 2, falls
   * through to case 1 and returns Symbol, while 0 falls through both tests and returns String.
   */
  private Word initSitBasic(Env parent0, int param0) {
    EnvRecord frame = parent0.level();
    boolean cond;
    int entry = -1;

    while(true) {
      switch(entry) {
        case -1:
          cond = frame.getField(11, "").toBool();
          if (cond) {
            entry = 0;
            break;
          } else {
            frame.setField(11, "", Value.U.fromBool(true));
            callVoid(this.sit_basic_init);
          }

        case 0:
          cond = param0 == 2;
          if (cond) {
            return Word.U.fromValue(Globals.getGlobal("sit_basic_Boolean_780090634"));
          } else {
            entry = 1;
          }

        case 1:
          cond = param0 == 1;
          if (cond) {
            return Word.U.fromValue(Globals.getGlobal("sit_basic_Symbol_099987610"));
          } else {
            entry = 2;
          }

        case 2:
          return Word.U.fromValue(Globals.getGlobal("sit_basic_String_092819591"));
      }
    }
  }

  private Fn initSalPartialFn = new Fn("C3_sal__partial_MINUS_init") {
    @Override
    public Value ocall(Env env, final Value... param) {
      Word res = initSalPartial(env, param[0].toSInt());
      return (Value) res;
    }
  };

  /**
   * Same once-only pattern with flag 12. The Partial global is returned as a closure wrapped in a
   * Word, because it is later applied as a one-argument constructor.
   */
  private Word initSalPartial(Env parent0, int param0) {
    EnvRecord frame = parent0.level();
    boolean cond;
    int entry = -1;

    while(true) {
      switch(entry) {
        case -1:
          cond = frame.getField(12, "").toBool();
          if (cond) {
            entry = 0;
            break;
          } else {
            frame.setField(12, "", Value.U.fromBool(true));
            callVoid(this.sal_partial_init);
          }

        case 0:
          return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sal_partial_Partial_729100348")));
      }
    }
  }

  private Fn initSitDupFn = new Fn("C4_sit__dup_MINUS_init") {
    @Override
    public Value ocall(Env env, final Value... param) {
      Word res = initSitDup(env, param[0].toSInt());
      return (Value) res;
    }
  };

  /**
   * Flag 13 guards loading sit_dup. The polynomial constructor is returned as a closure wrapped in
   * a Word, since runTest applies it.
   */
  private Word initSitDup(Env parent0, int param0) {
    EnvRecord frame = parent0.level();
    boolean cond;
    int entry = -1;

    while(true) {
      switch(entry) {
        case -1:
          cond = frame.getField(13, "").toBool();
          if (cond) {
            entry = 0;
            break;
          } else {
            frame.setField(13, "", Value.U.fromBool(true));
            callVoid(this.sit_dup_init);
          }

        case 0:
          return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_dup_DenseUnivariatePolynomial_1068923720")));
      }
    }
  }

  private Fn initSitModgcdFn = new Fn("C5_sit__modgcd_MINUS_init") {
    @Override
    public Value ocall(Env env, final Value... param) {
      Word res = initSitModgcd(env, param[0].toSInt());
      return (Value) res;
    }
  };

  /**
   * Flag 14 guards loading sit_modgcd. The gcd constructor global is returned as a closure wrapped
   * in a Word.
   */
  private Word initSitModgcd(Env parent0, int param0) {
    EnvRecord frame = parent0.level();
    boolean cond;
    int entry = -1;

    while(true) {
      switch(entry) {
        case -1:
          cond = frame.getField(14, "").toBool();
          if (cond) {
            entry = 0;
            break;
          } else {
            frame.setField(14, "", Value.U.fromBool(true));
            callVoid(this.sit_modgcd_init);
          }

        case 0:
          return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_modgcd_ModularUnivariateGcd_850602245")));
      }
    }
  }

  private Fn initSitZfringFn = new Fn("C6_sit__zfring_MINUS_init") {
    @Override
    public Value ocall(Env env, final Value... param) {
      Word res = initSitZfring(env, param[0].toSInt());
      return (Value) res;
    }
  };

  /**
   * Flag 15 guards loading sit_zfring. Unlike the constructor exports, AldorInteger is returned as
   * a plain value Word.
   */
  private Word initSitZfring(Env parent0, int param0) {
    EnvRecord frame = parent0.level();
    boolean cond;
    int entry = -1;

    while(true) {
      switch(entry) {
        case -1:
          cond = frame.getField(15, "").toBool();
          if (cond) {
            entry = 0;
            break;
          } else {
            frame.setField(15, "", Value.U.fromBool(true));
            callVoid(this.sit_zfring_init);
          }

        case 0:
          return Word.U.fromValue(Globals.getGlobal("sit_zfring_AldorInteger_165767817"));
      }
    }
  }

private static void callVoid(Clos clos) {
   clos.call(new Value[0]);
}

/**
 * Passes the closure argument and the int, boxed as a signed value, in that order, and converts
 * the result to a Word.
 */
private static Word callWithClosAndInt(Clos clos, Clos anArg,
          int anInt) {
   Value result = clos.call(new Value[] {
       anArg,           Value.U.fromSInt(anInt)       });
   return Word.U.fromValue(result);
}

/**
 * Argument order is Word, then the two ints; runTest uses it for export lookups by two integer
 * keys.
 */
private static Word callWordIntInt(Clos clos, Word anArg,
          int anInt, int another) {
   Value result = clos.call(new Value[] {
       (Value) anArg,      Value.U.fromSInt(anInt),           Value.U.fromSInt(another)       });
   return Word.U.fromValue(result);
}

/**
 * Same as callOneWord except that the result is converted to a Clos so it can be called directly.
 */
private static Clos callForClos(Clos clos, Word anArg) {
   Value result = clos.call(new Value[] {
       (Value) anArg       });
   return Clos.fromValue(result);
}

private static Word callNoArgWord(Clos clos) {
   Value result = clos.call(new Value[0]);
   return Word.U.fromValue(result);
}

private static Word callTwoWords(Clos clos, Word anArg,
          Word anotherArg) {
   Value result = clos.call(new Value[] {
       (Value) anArg,      (Value) anotherArg       });
   return Word.U.fromValue(result);
}

private static Word callOneWord(Clos clos, Word anArg) {
   Value result = clos.call(new Value[] {
       (Value) anArg       });
   return Word.U.fromValue(result);
}

/**
 * Calls with a single Word argument and discards the result; used for each character written.
 */
private static void callVoidOneWord(Clos clos, Word anArg) {
   clos.call(new Value[] {
       (Value) anArg       });
 }
}
