/*
 * Starts a program on the foamj runtime by building one environment level and filling it with
 * lazily loaded library values. It then runs a test and ends by writing a newline to stdout and
 * flushing it. The constructor makes load functions for four libraries. runInit calls the runtime
 * loader directly. The other three loaders are called only through flag-guarded init closures,
 * which share the level's fields 5 to 7. runInit must fill fields 1 and 2 before runMain reads
 * them, and it forces stdout only after the test has run.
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

public class alg_bivarpk_jtest implements FoamClass {

/**
 * Record format for the level that runInit creates, whose fields 0 through 7 are all used below.
 */
private static Format FORMAT = new Format(8);
private Clos alg_bivarpk_jtest_init;
private Clos runtime_init;
private Clos ald_symtab_init;
private Clos alg_sup_init;
private Clos alg_bivtst1_init;
private FoamContext ctxt;

public alg_bivarpk_jtest(FoamContext ctxt) {
  this.ctxt = ctxt;
  // The body closure has no captured environment, so runInit stacks its own level on whatever
  // environment ocall receives.
  this.alg_bivarpk_jtest_init = new Clos(null, bodyInitFn);
  // Only runInit calls the runtime loader directly; the three library loaders run only from
  // symtabInit, supInit and bivtst1Init.
  this.runtime_init = ctxt.createLoadFn("runtime");
  this.ald_symtab_init = ctxt.createLoadFn("ald_symtab");
  this.alg_sup_init = ctxt.createLoadFn("alg_sup");
  this.alg_bivtst1_init = ctxt.createLoadFn("alg_bivtst1");
}

public void run() {
  // The body is called with no arguments, and bodyInitFn ignores vals.
  alg_bivarpk_jtest_init.getProg().ocall(alg_bivarpk_jtest_init.getEnv(), new Value[0]);
}

public static void main(String[] args) {
  FoamContext ctxt = new FoamContext();
  FoamClass instance = new alg_bivarpk_jtest(ctxt);
  ctxt.startFoam(instance, args);
}

private Fn bodyInitFn = new Fn("C0_alg__bivarpk__jtest") {
  public Value ocall(Env env, Value... vals) {
    runInit(env);
    return null;
  }
};

private void runInit(Env outerEnv) {
  Clos symtabClos = null;
  Clos bivtst1Clos = null;
  Clos supClos = null;

  // The init closures and the main closure all capture this env, so they read and write this same
  // level.
  Env env = new Env(new EnvRecord(FORMAT), outerEnv);
  EnvRecord level = env.level();

  // The runtime is loaded before any runtime global such as noOperation or rtDelayedInit! is read.
  callVoid(runtime_init);

  Globals.setGlobal("alg_bivarpk_jtest", Clos.fromValue(Globals.getGlobal("noOperation")));

  symtabClos = new Clos(env, symtabInitFn);
  bivtst1Clos = new Clos(env, bivtst1InitFn);
  supClos = new Clos(env, supInitFn);
  // Publishes main as a global that runs runMain against this shared level.
  Globals.setGlobal("alg_bivarpk_jtest_main_778822608", new Clos(env, mainFn));

  // "already loaded" flags for the three library init closures
  level.setField(5, "", Value.U.fromBool(false));
  // The flags are cleared before any init closure is handed to the runtime helpers below.
  level.setField(6, "", Value.U.fromBool(false));
  level.setField(7, "", Value.U.fromBool(false));

  // The symtab init closure goes to rtLazyDomFrInit with 0, and the result is stored in field 0
  // and copied into field 4 as a word.
  level.setField(0, "TextWriter", (Value) callWithClosAndInt(
    Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")),
    symtabClos,
    0));
  level.setField(4, "dom", (Value) Word.U.fromValue(level.getField(0, "TextWriter")));
  level.setField(2, "BivariateUtilitiesTestPackage1", callReturningClos(
    Clos.fromValue(Globals.getGlobal("stdGetClosRetWord0")),
    callWithClosAndInt(
      Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
      bivtst1Clos,
      0)));
  level.setField(1, "SparseUnivariatePolynomial", callReturningClos(
    Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
    callWithClosAndInt(
      Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
      supClos,
      0)));
  // The stdout export is requested from the dom word in field 4 with two constant ints; it is
  // stored as field 3 and forced only after main runs.
  level.setField(3, "stdout", (Value) callWordWordII(
    Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
    Word.U.fromValue(level.getField(4, "dom")),
    113466905,
    182752316));

  runMain(env);

  // Forcing the import gives a record whose field 0 is write and whose field 1 is flush, used in
  // that order.
  Record stdoutRecord = (Record)callWordWord(
    Clos.fromValue(Globals.getGlobal("lazyForceImport")),
    Word.U.fromValue(level.getField(3, "stdout")));
  callVoidWord(
    Clos.fromValue(stdoutRecord.getField(0, "write")),
    Word.U.fromChar('\n'));
  callVoid(Clos.fromValue(stdoutRecord.getField(1, "flush")));
}

// main
private Fn mainFn = new Fn("C1_main") {
  public Value ocall(Env env, Value... vals) {
    runMain(env);
    return null;
  }
};

/**
 * Applies the test package in field 2 to the polynomial closure in field 1, gets an export from
 * the resulting word with two constant ints, turns it into a closure through stdGetRetNOp0, and
 * calls it with no arguments.
 */
private void runMain(Env outerEnv) {
  Word testPackage = null;
  Clos boundTests = null;

  EnvRecord level = outerEnv.level();

  testPackage = callWordWord(
    Clos.fromValue(level.getField(2, "BivariateUtilitiesTestPackage1")),
    Word.U.fromClos(Clos.fromValue(level.getField(1, "SparseUnivariatePolynomial"))));
  boundTests = callReturningClos(
    Clos.fromValue(Globals.getGlobal("stdGetRetNOp0")),
    callWordWordII(
      Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
      testPackage,
      292429125,
      275363373));
  callVoid(boundTests);
}

// ald__symtab-init
private Fn symtabInitFn = new Fn("C2_ald__symtab_MINUS_init") {
  public Value ocall(Env env, Value... vals) {
    Word ret = symtabInit(env, vals[0].toSInt());
    return (Value) ret;
  }
};

/**
 * Sets flag field 5 before loading ald_symtab, so a later or reentrant call skips the load. Trace:
 * the first call finds the flag false, sets it, loads, and falls into case 0 to return the global.
 * A second call sets target to 0, continues, and returns the global directly.
 */
private Word symtabInit(Env outerEnv, int idx) {
  EnvRecord level = outerEnv.level();
  int target = -1;
for(;;){
	switch (target) {
case -1:{
		if (level.getField(5, "").toBool()) {
		      target = 0;
		      continue;
	} else {
		      level.setField(5, "", Value.U.fromBool(true));
		      callVoid(ald_symtab_init);
	}
}
case 0:{
	}
	return Word.U.fromValue(Globals.getGlobal("ald_symtab_TextWriter_797017709"));
	}
}}

// alg__sup-init
private Fn supInitFn = new Fn("C3_alg__sup_MINUS_init") {
  public Value ocall(Env env, Value... vals) {
    Word ret = supInit(env, vals[0].toSInt());
    return (Value) ret;
  }
};

/**
 * Follows the same once-only pattern as symtabInit using flag field 6, and returns the sup global
 * wrapped as a closure word.
 */
private Word supInit(Env outerEnv, int idx) {
  EnvRecord level = outerEnv.level();
  int target = -1;
for(;;){
	switch (target) {
case -1:{
		if (level.getField(6, "").toBool()) {
		      target = 0;
		      continue;
	} else {
		      level.setField(6, "", Value.U.fromBool(true));
		      callVoid(alg_sup_init);
	}
}
case 0:{
	}
	return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("alg_sup_SparseUnivariatePolynomial_902457371")));
	}
}}

// alg__bivtst1-init
private Fn bivtst1InitFn = new Fn("C4_alg__bivtst1_MINUS_init") {
  public Value ocall(Env env, Value... vals) {
    Word ret = bivtst1Init(env, vals[0].toSInt());
    return (Value) ret;
  }
};

/**
 * Follows the same once-only pattern using flag field 7, and returns the bivtst1 global wrapped as
 * a closure word.
 */
private Word bivtst1Init(Env outerEnv, int idx) {
  EnvRecord level = outerEnv.level();
  int target = -1;
for(;;){
	switch (target) {
case -1:{
		if (level.getField(7, "").toBool()) {
		      target = 0;
		      continue;
	} else {
		      level.setField(7, "", Value.U.fromBool(true));
		      callVoid(alg_bivtst1_init);
	}
}
case 0:{
	}
	return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("alg_bivtst1_BivariateUtilitiesTestPackage1_628148541")));
	}
}}

// utility functions
private static void callVoid(Clos fn) {
  fn.call(new Value[0]);
}
/**
 * Each helper packs its arguments into a Value array in order, turning ints into values with
 * fromSInt. It then converts the call's result to a Word or a Clos, or drops it.
 */
private static Word callWithClosAndInt(Clos fn, Clos arg, int num) {
  Value result = fn.call(new Value[]{arg, Value.U.fromSInt(num)});
  return Word.U.fromValue(result);
}
private static Clos callReturningClos(Clos fn, Word arg) {
  Value result = fn.call(new Value[]{(Value) arg});
  return Clos.fromValue(result);
}
private static Word callWordWordII(Clos fn, Word arg, int num1, int num2) {
  Value result = fn.call(new Value[]{(Value) arg, Value.U.fromSInt(num1), Value.U.fromSInt(num2)});
  return Word.U.fromValue(result);
}
private static Word callWordWord(Clos fn, Word arg) {
  Value result = fn.call(new Value[]{(Value) arg});
  return Word.U.fromValue(result);
}
private static void callVoidWord(Clos fn, Word arg) {
  fn.call(new Value[]{(Value) arg});
}

}
