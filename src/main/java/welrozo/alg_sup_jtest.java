/*
 * Runs a console test of sparse univariate polynomials over the integers. runTests fills one
 * 59-slot environment frame with lazily loaded domains and their exports. It also publishes five
 * test closures, two gcd adapters and a shared gcd check as globals, prints a banner to stdout and
 * hands each test to aldorTest. aldorTest writes the test name to stderr, calls the test with no
 * arguments, writes OK or ERROR, and on failure calls the resolved error export. Every test and
 * helper reads its operations from that shared frame by slot number, so runTests must finish
 * filling the slots before any test runs. Module loading goes through one getter per module, each
 * guarded by its own flag slot, and the two gcd exports are wrapped by c10_lazyFnGetter so they
 * are resolved on first use.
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

/**
 * Instances are handed to the runtime by main. run invokes the init closure, whose program
 * runTestsFn leads into runTests with that closure's environment.
 */
public class alg_sup_jtest implements FoamClass
{

  /**
   * Three-slot layout for multi-value results; lazyGetter repacks the three parts returned by a
   * resolved gcd export into a record of this shape.
   */
  private static Format MULTI_FORMAT = new Format(3);
  /**
   * Layout of the wrapper frame built by c10_lazyFnGetter: slot 0 holds the getter closure, slot 1
   * the resolved flag, and slot 2 the self closure handed to callers.
   */
  private static Format WRAPPER_FORMAT = new Format(3);
  /**
   * Layout of the shared test frame. Slots 0 to 49 hold the domains and exports resolved in
   * runTests, and slots 50 to 58 are the once-only load flags of the nine module getters.
   */
  private static Format TEST_FORMAT = new Format(59);
  /**
   * One-field layout that mgcd uses to wrap a single polynomial under val, so its zero-input
   * shortcuts return the same shape that the modgcd path is read as.
   */
  private static Format SINGLE_FORMAT = new Format(1);

  /**
   * Closure whose program is runTestsFn, built with a null environment; run calls it to start
   * everything.
   */
  private Clos alg_sup_jtest_init;
  /**
   * Load closures for the runtime and each dependency module. runTests calls runtime_init
   * directly, and each of the others is called only from its flag-guarded getter.
   */
  private Clos runtime_init;
  private Clos ald_symtab_init;
  private Clos sit_basic_init;
  private Clos sal_partial_init;
  private Clos alg_sup_init;
  private Clos alg_assert_init;
  private Clos sit_modgcd_init;
  private Clos sit_heugcd_init;
  private Clos sit_zfring_init;
  private Clos sit_deriv_init;

  private FoamContext ctxt;

  /**
   * Stores the context and builds the load closures; no loader is called here, and loading happens
   * later from runTests and the getters.
   */
  public alg_sup_jtest(FoamContext ctxt)
  {
    this.ctxt = ctxt;

    alg_sup_jtest_init = new Clos(null, runTestsFn);
    runtime_init = ctxt.createLoadFn("runtime");
    ald_symtab_init = ctxt.createLoadFn("ald_symtab");
    sit_basic_init = ctxt.createLoadFn("sit_basic");
    sal_partial_init = ctxt.createLoadFn("sal_partial");
    alg_sup_init = ctxt.createLoadFn("alg_sup");
    alg_assert_init = ctxt.createLoadFn("alg_assert");
    sit_modgcd_init = ctxt.createLoadFn("sit_modgcd");
    sit_heugcd_init = ctxt.createLoadFn("sit_heugcd");
    sit_zfring_init = ctxt.createLoadFn("sit_zfring");
    sit_deriv_init = ctxt.createLoadFn("sit_deriv");

  }

  public void run()
  {
    Value[] noArgs = new Value[] { };
    // Calls the init closure's program with its own null environment and no arguments. runTestsFn
    // ignores the arguments and uses that environment as the parent of the test frame.
    alg_sup_jtest_init.getProg().ocall(alg_sup_jtest_init.getEnv(), noArgs);
  }

  public static void main(String args[])
  {
    // Creates the context and this instance, then passes both and the command-line arguments to
    // startFoam.
    FoamContext ctxt = new FoamContext();
    FoamClass instance = new alg_sup_jtest(ctxt);
    ctxt.startFoam(instance, args);
  }



    /**
     * The call helpers all work the same way: they pack their Word arguments into a Value array in
     * order, cast each Word straight to Value, call the closure and convert the result to the
     * shape the caller needs.
     */
    private static void callVoidTwo(Clos fn, Word a, Word b)
    {
        Value[] vals = new Value[] { (Value) a, (Value) b };
        fn.call(vals);
    }


    /**
     * Views the closure's result as a multi-value record; hgcd, mgcd and lazyGetter use it for
     * three-part gcd results.
     */
    private static MultiRecord callMulti(Clos fn, Word a, Word b)
    {
        Value[] vals = new Value[] { (Value) a, (Value) b };
        Value ret = fn.call(vals);
        return ret.toMulti();
    }


    private static void callVoid(Clos fn)
    {
        Value[] vals = new Value[] { };
        fn.call(vals);
    }


    /**
     * Passes a closure plus a small integer index. It is used with rtLazyDomFrInit and
     * rtDelayedInit!, where the index reaches the module getter and can select which type it
     * returns.
     */
    private static Word callWithIndex(Clos fn, Clos a, int idx)
    {
        Value[] vals = new Value[] { a, Value.U.fromSInt(idx) };
        Value ret = fn.call(vals);
        return Word.U.fromValue(ret);
    }


    /**
     * Looks up an export of a domain by two integer ids; the ids are opaque keys passed through
     * unchanged.
     */
    private static Word callWithIds(Clos fn, Word a, int id1, int id2)
    {
        Value[] vals = new Value[] { (Value) a, Value.U.fromSInt(id1), Value.U.fromSInt(id2) };
        Value ret = fn.call(vals);
        return Word.U.fromValue(ret);
    }


    /**
     * Converts the result to a closure; it is used after the std* adapter globals wrap a looked-up
     * export so the export can be called directly.
     */
    private static Clos callToClos(Clos fn, Word a)
    {
        Value[] vals = new Value[] { (Value) a };
        Value ret = fn.call(vals);
        return Clos.fromValue(ret);
    }


    private static Word callNoArgs(Clos fn)
    {
        Value[] vals = new Value[] { };
        Value ret = fn.call(vals);
        return Word.U.fromValue(ret);
    }


    private static Word callTwo(Clos fn, Word a, Word b)
    {
        Value[] vals = new Value[] { (Value) a, (Value) b };
        Value ret = fn.call(vals);
        return Word.U.fromValue(ret);
    }


    private static Word callOne(Clos fn, Word a)
    {
        Value[] vals = new Value[] { (Value) a };
        Value ret = fn.call(vals);
        return Word.U.fromValue(ret);
    }


    private static void callVoidOne(Clos fn, Word a)
    {
        Value[] vals = new Value[] { (Value) a };
        fn.call(vals);
    }

  /**
   * Program of alg_sup_jtest_init: ignores its arguments, runs runTests in the environment it was
   * given and returns no value.
   */
  private Fn runTestsFn = new Fn("C0_alg__sup__jtest")
  {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      runTests(env);
      return null;
    }
  };

  private void runTests(Env env)
  {
    // Closures over the test environment that call the per-module getters. They are created before
    // the flags are cleared, but none is called until the flags are set to false.
    Clos textWriterInit = null;
    Clos basicInit = null;
    Clos aldorIntegerInit = null;
    Clos sparsePolyInit = null;
    Clos partialInit = null;
    Clos derivationInit = null;
    Clos heuristicInit = null;
    Clos modularInit = null;
    Clos assertInit = null;
    // Banner-loop state: msgIdx indexes the banner text, repeat counts characters already written,
    // and step picks the next jump target after each character.
    char msgChar = '\0';
    boolean msgDone = false;
    int msgIdx = 0;
    int repeat = 0;
    int charCode = 0;
    int step = 0;
    int count = 0;

    // The test frame is a new 59-slot level whose parent is the caller's environment. Every
    // closure created below closes over testEnv, so tests, helpers and getters all read the same
    // slots.
    Env testEnv = new Env(new EnvRecord(TEST_FORMAT), env);
    EnvRecord testFrame = testEnv.level();

    // Runs the runtime loader first, ahead of every Globals lookup in this method.
    callVoid(runtime_init);
    // Binds this program's own global name to the noOperation closure.
    Globals.setGlobal("alg_sup_jtest", Clos.fromValue(Globals.getGlobal("noOperation")));
    // Each getter closure is built over testEnv, so the flag slot it checks (50 to 58) lives in
    // this same test frame.
    textWriterInit = new Clos(testEnv, getAldSymtabTextWriterFn);
    basicInit = new Clos(testEnv, getSitBasicTypeFn);
    aldorIntegerInit = new Clos(testEnv, getSitZfringTypeFn);
    sparsePolyInit = new Clos(testEnv, getAlgSupTypeFn);
    // Tests are published as globals rather than called directly. The banner loop, heugcd and
    // modgcd later fetch them by these exact names, so renaming one here requires renaming its
    // lookup too.
    Globals.setGlobal("alg_sup_jtest_degree_003890423", new Clos(testEnv, degreeFn));
    partialInit = new Clos(testEnv, getSalPartialTypeFn);
    Globals.setGlobal("alg_sup_jtest_exactQuotient_003890423", new Clos(testEnv, exactQuotientFn));
    derivationInit = new Clos(testEnv, getSitDerivTypeFn);
    Globals.setGlobal("alg_sup_jtest_diff_003890423", new Clos(testEnv, diffFn));
    heuristicInit = new Clos(testEnv, getSitHeugcdTypeFn);
    Globals.setGlobal("alg_sup_jtest_hgcd_356870028", new Clos(testEnv, hgcdFn));
    modularInit = new Clos(testEnv, getSitModgcdTypeFn);
    Globals.setGlobal("alg_sup_jtest_mgcd_356870028", new Clos(testEnv, mgcdFn));
    Globals.setGlobal("alg_sup_jtest_heugcd_003890423", new Clos(testEnv, heugcdFn));
    Globals.setGlobal("alg_sup_jtest_modgcd_003890423", new Clos(testEnv, modgcdFn));
    assertInit = new Clos(testEnv, getAlgAssertTypeFn);
    Globals.setGlobal("alg_sup_jtest_gcd_415025520", new Clos(testEnv, gcdFn));
    // Clears the nine once-only load flags. Each getter sets its flag before calling its module's
    // loader, so each loader runs once for this frame.
    testFrame.setField(50, "", Value.U.fromBool(false));
    testFrame.setField(51, "", Value.U.fromBool(false));
    testFrame.setField(52, "", Value.U.fromBool(false));
    testFrame.setField(53, "", Value.U.fromBool(false));
    testFrame.setField(54, "", Value.U.fromBool(false));
    testFrame.setField(55, "", Value.U.fromBool(false));
    testFrame.setField(56, "", Value.U.fromBool(false));
    testFrame.setField(57, "", Value.U.fromBool(false));
    testFrame.setField(58, "", Value.U.fromBool(false));
    // TextWriter comes from the ald_symtab getter through rtLazyDomFrInit with index 0. Slot 13
    // keeps a second reference that serves as the domain argument for the stderr and stdout
    // lookups.
    testFrame.setField(1, "TextWriter", (Value) callWithIndex(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), textWriterInit, 0));
    testFrame.setField(13, "dom", (Value) Word.U.fromValue(testFrame.getField(1, "TextWriter")));
    // stderr, and stdout further down, are lazy exports of TextWriter; each use forces them again
    // with lazyForceImport to get a record whose field 0 is write and field 1 is flush.
    testFrame.setField(11, "stderr", (Value) callWithIds(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(testFrame.getField(13, "dom")), 114383626, 182752316));
    // basicInit serves two types: index 0 yields String here and index 1 yields Symbol below, as
    // chosen in getSitBasicType.
    testFrame.setField(2, "String", (Value) callWithIndex(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), basicInit, 0));
    testFrame.setField(14, "dom", (Value) Word.U.fromValue(testFrame.getField(2, "String")));
    // String's + is fetched as a delayed export and adapted to a two-Word closure. aldorTest uses
    // it to join the failure message that it passes to error, which is resolved the same way on
    // the next step.
    testFrame.setField(9, "+", callToClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWithIds(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(testFrame.getField(14, "dom")), 200084, 337920635)));
    testFrame.setField(10, "error", callToClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWithIds(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(testFrame.getField(14, "dom")), 425417271, 1009130417)));
    testFrame.setField(7, "AldorInteger", (Value) callWithIndex(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), aldorIntegerInit, 0));
    testFrame.setField(30, "Symbol", (Value) callWithIndex(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), basicInit, 1));
    testFrame.setField(31, "dom", (Value) Word.U.fromValue(testFrame.getField(30, "Symbol")));
    testFrame.setField(29, "new", callToClos(Clos.fromValue(Globals.getGlobal("stdGetRetWord0")), callWithIds(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(testFrame.getField(31, "dom")), 318528389, 1060890362)));
    // SparseUnivariatePolynomial is a delayed two-argument functor. Applying it to AldorInteger
    // and a value from Symbol's new export gives the polynomial domain kept in slot 32, which
    // supplies most ring operations the tests use.
    testFrame.setField(4, "SparseUnivariatePolynomial", callToClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWithIndex(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), sparsePolyInit, 0)));
    testFrame.setField(32, "dom", (Value) callTwo(Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")), Word.U.fromValue(testFrame.getField(7, "AldorInteger")), callNoArgs(Clos.fromValue(testFrame.getField(29, "new")))));
    // The ensure calls on the functor closure's environment are interleaved with the export
    // lookups; keep each with the lookup it precedes when editing this sequence.
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    // monom and 1 are stored as lazy exports and forced with lazyForceImport inside each test,
    // while the arithmetic operations are adapted to closures now.
    testFrame.setField(25, "monom", (Value) callWithIds(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(testFrame.getField(32, "dom")), 410161459, 433711493));
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    testFrame.setField(20, "1", (Value) callWithIds(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(testFrame.getField(32, "dom")), 200090, 433711493));
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    // The -, + and * exports of slot 32 build every test polynomial in the inner ring, such as (x
    // - 1)(x + 1) in degree and exactQuotient.
    testFrame.setField(17, "-", callToClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWithIds(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(testFrame.getField(32, "dom")), 200086, 769138114)));
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    testFrame.setField(16, "+", callToClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWithIds(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(testFrame.getField(32, "dom")), 200084, 769138114)));
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    testFrame.setField(21, "*", callToClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWithIds(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(testFrame.getField(32, "dom")), 200083, 769138114)));
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    // degree and leadingCoefficient of slot 32 return integers that the degree test reads as
    // BigInteger values.
    testFrame.setField(24, "degree", callToClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWithIds(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(testFrame.getField(32, "dom")), 567171042, 723120035)));
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    testFrame.setField(19, "leadingCoefficient", callToClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWithIds(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(testFrame.getField(32, "dom")), 116128661, 723120035)));
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    // apply evaluates a polynomial of slot 32 at an integer; the degree test uses it at -1.
    testFrame.setField(28, "apply", callToClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWithIds(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(testFrame.getField(32, "dom")), 306472243, 465791547)));
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    // Partial is a delayed one-argument functor; its environment is ensured right after it is
    // obtained.
    testFrame.setField(0, "Partial", callToClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWithIndex(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), partialInit, 0)));
    Clos.fromValue(testFrame.getField(0, "Partial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    // exactQuotient of slot 32 returns a Partial value that the exactQuotient test reads either as
    // null or as a record holding val.
    testFrame.setField(26, "exactQuotient", callToClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWithIds(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(testFrame.getField(32, "dom")), 930169283, 613368248)));
    // Builds Partial over the polynomial domain and drops the result, so only the call's side
    // effects remain.
    callOne(Clos.fromValue(testFrame.getField(0, "Partial")), callTwo(Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")), Word.U.fromValue(testFrame.getField(7, "AldorInteger")), callNoArgs(Clos.fromValue(testFrame.getField(29, "new")))));
    Clos.fromValue(testFrame.getField(0, "Partial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(0, "Partial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    // = of slot 32 compares two polynomials and returns a Boolean Word; the exactQuotient, diff
    // and gcd tests read it with toBool.
    testFrame.setField(15, "=", callToClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWithIds(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(testFrame.getField(32, "dom")), 200102, 918680395)));
    // Slot 43 is the domain of polynomials whose coefficients are slot-32 polynomials, in a second
    // variable from Symbol's new export; the diff test works in this nested ring.
    testFrame.setField(43, "dom", (Value) callTwo(Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")), callTwo(Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")), Word.U.fromValue(testFrame.getField(7, "AldorInteger")), callNoArgs(Clos.fromValue(testFrame.getField(29, "new")))), callNoArgs(Clos.fromValue(testFrame.getField(29, "new")))));
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    // monom of the nested domain is its outer variable. The *, coerce, +, -, degree,
    // leadingCoefficient, reductum, zero? and lift exports that diff uses are taken from slot 43
    // as well.
    testFrame.setField(41, "monom", (Value) callWithIds(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(testFrame.getField(43, "dom")), 410161459, 818176595));
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    // This * of slot 43 multiplies an inner polynomial by a nested one; diff uses it to form x
    // times the outer variable.
    testFrame.setField(36, "*", callToClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWithIds(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(testFrame.getField(43, "dom")), 200083, 118365224)));
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    // This coerce of slot 43 takes an inner polynomial into the nested ring; diff uses it on x^2
    // and on m.
    testFrame.setField(39, "coerce", callToClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWithIds(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(testFrame.getField(43, "dom")), 770345191, 532116159)));
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    // ^ comes from the inner domain (slot 32) even though it sits among nested-domain lookups;
    // diff raises x to a power before coercing the result outward, and gcd uses it for every
    // power.
    testFrame.setField(22, "^", callToClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWithIds(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(testFrame.getField(32, "dom")), 200135, 893969496)));
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    testFrame.setField(33, "+", callToClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWithIds(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(testFrame.getField(43, "dom")), 200084, 828637377)));
    // Derivation is a delayed one-argument functor, and derivation is a lazy export of the inner
    // domain that diff later lifts into the nested ring.
    testFrame.setField(3, "Derivation", callToClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWithIndex(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), derivationInit, 0)));
    Clos.fromValue(testFrame.getField(3, "Derivation")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    testFrame.setField(27, "derivation", (Value) callWithIds(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(testFrame.getField(32, "dom")), 29599823, 85748140));
    Clos.fromValue(testFrame.getField(3, "Derivation")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(3, "Derivation")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    // The second lookup id for lift is computed with foamj.Math.hashCombine from these two
    // constants instead of being written out as a literal.
    int liftSeed = 540308137;
    int liftBase = 483023627;
    testFrame.setField(42, "lift", callToClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWithIds(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(testFrame.getField(43, "dom")), 683165523, foamj.Math.hashCombine(liftSeed, liftBase))));
    // Instantiates Derivation over the nested domain and discards the result.
    callOne(Clos.fromValue(testFrame.getField(3, "Derivation")), callTwo(Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")), callTwo(Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")), Word.U.fromValue(testFrame.getField(7, "AldorInteger")), callNoArgs(Clos.fromValue(testFrame.getField(29, "new")))), callNoArgs(Clos.fromValue(testFrame.getField(29, "new")))));
    Clos.fromValue(testFrame.getField(3, "Derivation")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    // - of the nested domain; diff uses it to subtract the starting polynomial from its
    // derivative.
    testFrame.setField(34, "-", callToClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWithIds(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(testFrame.getField(43, "dom")), 200086, 828637377)));
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    // This coerce of slot 32 takes an integer to a constant polynomial; diff uses it for 2 and gcd
    // for 5 and 21.
    testFrame.setField(23, "coerce", callToClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWithIds(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(testFrame.getField(32, "dom")), 770345191, 804087431)));
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    // degree, leadingCoefficient, reductum and zero? of the nested domain are the queries diff
    // applies to r = d(p) - p.
    testFrame.setField(40, "degree", callToClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWithIds(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(testFrame.getField(43, "dom")), 567171042, 717619392)));
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    testFrame.setField(37, "leadingCoefficient", callToClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWithIds(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(testFrame.getField(43, "dom")), 116128661, 72055518)));
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    testFrame.setField(38, "reductum", callToClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWithIds(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(testFrame.getField(43, "dom")), 19631281, 526615515)));
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    testFrame.setField(35, "zero?", callToClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWithIds(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(testFrame.getField(43, "dom")), 206475020, 221597798)));
    // HeuristicGcd applied to AldorInteger and the inner polynomial domain yields slot 45. Its
    // heuristicGcd export is wrapped by c10_lazyFnGetter, so the export is resolved when hgcd
    // first calls it.
    testFrame.setField(6, "HeuristicGcd", callToClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWithIndex(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), heuristicInit, 0)));
    testFrame.setField(45, "dom", (Value) callTwo(Clos.fromValue(testFrame.getField(6, "HeuristicGcd")), Word.U.fromValue(testFrame.getField(7, "AldorInteger")), callTwo(Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")), Word.U.fromValue(testFrame.getField(7, "AldorInteger")), callNoArgs(Clos.fromValue(testFrame.getField(29, "new"))))));
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(0, "Partial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    testFrame.setField(44, "heuristicGcd", c10_lazyFnGetter(testEnv, callWithIds(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(testFrame.getField(45, "dom")), 882499018, 73488456)));
    // ModularUnivariateGcd over the same two arguments yields slot 47. Its modularGcd export is
    // wrapped the same way, and mgcd reads its operations from that closure's environment.
    testFrame.setField(5, "ModularUnivariateGcd", callToClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWithIndex(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), modularInit, 0)));
    testFrame.setField(47, "dom", (Value) callTwo(Clos.fromValue(testFrame.getField(5, "ModularUnivariateGcd")), Word.U.fromValue(testFrame.getField(7, "AldorInteger")), callTwo(Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")), Word.U.fromValue(testFrame.getField(7, "AldorInteger")), callNoArgs(Clos.fromValue(testFrame.getField(29, "new"))))));
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(0, "Partial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    testFrame.setField(46, "modularGcd", c10_lazyFnGetter(testEnv, callWithIds(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(testFrame.getField(47, "dom")), 631860508, 73488456)));
    // Assert over the polynomial domain supplies assertEquals, adapted to a two-argument closure
    // whose result is not read.
    testFrame.setField(8, "Assert", callToClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWithIndex(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), assertInit, 0)));
    testFrame.setField(49, "dom", (Value) callOne(Clos.fromValue(testFrame.getField(8, "Assert")), callTwo(Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")), Word.U.fromValue(testFrame.getField(7, "AldorInteger")), callNoArgs(Clos.fromValue(testFrame.getField(29, "new"))))));
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    testFrame.setField(48, "assertEquals", callToClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetNOp0")), callWithIds(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(testFrame.getField(49, "dom")), 1047984105, 1029115017)));
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(testFrame.getField(4, "SparseUnivariatePolynomial")).getEnv().ensure();
    // This * (slot 18) multiplies an integer by a polynomial; gcd uses it for integer coefficients
    // such as the 3 in 3x^4.
    testFrame.setField(18, "*", callToClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWithIds(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(testFrame.getField(32, "dom")), 200083, 752161316)));
    // stdout is resolved last and forced once for the banner; out is forced again before the
    // closing newline.
    testFrame.setField(12, "stdout", (Value) callWithIds(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(testFrame.getField(13, "dom")), 113466905, 182752316));
    Record out = (Record) callOne(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(testFrame.getField(12, "stdout")));
    // Print the banner character by character, then run every test.
    int target = -1;
    // Writes the NUL-terminated banner one character per pass. The start case sets step 5; after
    // each written character, step 5 leads to case 8, which increments repeat, and case 7, which
    // copies it into msgIdx. The terminating NUL sends control to case 0. For example, after 'T'
    // at index 0, case 8 makes repeat 1 and case 7 sets msgIdx to 1, so 'e' is written next.
    while (true) {
      switch (target) {
      case -1:
      case 1:
        repeat = 0;
      case 7:
        step = 5;
        msgIdx = repeat;
        break;
      case 3:
        if (++repeat <= count) {
          target = 9;
          continue;
        }
      // Ends the banner line and flushes, then runs the five tests in order, each with a
      // NUL-terminated name, and closes with another newline and flush.
      case 0:
        {
          callVoidOne(Clos.fromValue(out.getField(0, "write")), Word.U.fromChar('\n'));
          callVoid(Clos.fromValue(out.getField(1, "flush")));
          // The trailing \0 in each name is required, because aldorTest stops printing the name at
          // the first zero character.
          aldorTest(testEnv, Word.U.fromArray("degree\0".toCharArray()), Word.U.fromClos(Clos.fromValue(Globals.getGlobal("alg_sup_jtest_degree_003890423"))));
          aldorTest(testEnv, Word.U.fromArray("exactQuotient\0".toCharArray()), Word.U.fromClos(Clos.fromValue(Globals.getGlobal("alg_sup_jtest_exactQuotient_003890423"))));
          aldorTest(testEnv, Word.U.fromArray("diff\0".toCharArray()), Word.U.fromClos(Clos.fromValue(Globals.getGlobal("alg_sup_jtest_diff_003890423"))));
          aldorTest(testEnv, Word.U.fromArray("modgcd\0".toCharArray()), Word.U.fromClos(Clos.fromValue(Globals.getGlobal("alg_sup_jtest_modgcd_003890423"))));
          aldorTest(testEnv, Word.U.fromArray("heugcd\0".toCharArray()), Word.U.fromClos(Clos.fromValue(Globals.getGlobal("alg_sup_jtest_heugcd_003890423"))));
          // stdout is forced into a fresh record here instead of reusing out for the final
          // newline.
          out = (Record) callOne(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(testFrame.getField(12, "stdout")));
          callVoidOne(Clos.fromValue(out.getField(0, "write")), Word.U.fromChar('\n'));
          callVoid(Clos.fromValue(out.getField(1, "flush")));
          return;
        }
      case 2:
        break;
      case 4:
        if (count <= ++repeat) {
          target = 10;
          continue;
        }
        target = 0;
        continue;
      case 5:
        repeat++;
        step = 3;
        msgIdx = repeat;
        target = 2;
        continue;
      case 6:
        if (++repeat <= count) {
          target = 11;
          continue;
        }
        target = 0;
        continue;
      case 8:
        repeat++;
        target = 7;
        continue;
      case 9:
        step = 1;
        msgIdx = repeat;
        target = 2;
        continue;
      case 10:
        step = 2;
        msgIdx = repeat;
        target = 2;
        continue;
      case 11:
        step = 4;
        msgIdx = repeat;
        target = 2;
        continue;
      default:
        continue;
      } // end target
      // Reads the next banner character. The appended \0 is the loop's only end marker, so the
      // text must keep it.
      msgChar = "Testing alg_sup...\0".toCharArray()[msgIdx];
      charCode = (int) msgChar;
      msgDone = (charCode == 0);
      if (msgDone) {
        target = 0;
        continue;
      }
      callVoidOne(Clos.fromValue(out.getField(0, "write")), Word.U.fromChar(msgChar));
      switch (step) {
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
      } // end step
    } // end while
  }

  /**
   * Closure-callable form of aldorTest: passes the two arguments through as the name and the test
   * closure and returns the result Word.
   */
  private Fn aldorTestFn = new Fn("C1_aldorTest")
  {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = aldorTest(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  // Writes "testing <name>..." to stderr, runs the test and reports OK or ERROR.
  private Word aldorTest(Env env, Word name, Word func)
  {
    // Each output phrase (the prefix, the name, the dots, OK and ERROR) has its own position,
    // index, state and character variables. The phrases are printed by separate small loops that
    // share one target switch.
    Record errRec = null;
    Record failRec = null;
    Record okRec = null;
    int errState = 0;
    int okState = 0;
    int dotState = 0;
    int testState = 0;
    int nameState = 0;
    char errChar = '\0';
    char okChar = '\0';
    char dotChar = '\0';
    char testChar = '\0';
    char nameChar = '\0';
    int errIdx = 0;
    int okIdx = 0;
    int dotIdx = 0;
    int testIdx = 0;
    int nameIdx = 0;
    boolean errDone = false;
    boolean okDone = false;
    boolean dotDone = false;
    boolean testDone = false;
    boolean nameDone = false;
    boolean ok = false;
    int errLen = 0;
    int okLen = 0;
    int dotLen = 0;
    int testLen = 0;
    int nameLen = 0;
    int errPos = 0;
    int okPos = 0;
    int dotPos = 0;
    int testPos = 0;
    int namePos = 0;
    int errCode = 0;
    int okCode = 0;
    int dotCode = 0;
    int testCode = 0;
    int nameCode = 0;
    Word result = null;

    EnvRecord frame = env.level();
    // stderr is forced once here for the prefix, name and dots. OK, ERROR and the trailing
    // newlines each force it again into their own record variables.
    Record stderrRec = (Record) callOne(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(frame.getField(11, "stderr")));
    int target = -1;
    // Control path: case -1 prints the prefix, 48 prints the name, 26 prints the dots and 25 runs
    // the test. On success, control goes from 0 through the OK loop to 71 and 65. On failure, it
    // prints ERROR, then goes to 67 and 1, which reports through error.
    while (true) {
      // Each labelled block works as a jump target: breaking a label continues right after that
      // block. For example, break startTesting lands on the code that sets testState to 5 and
      // prints from testPos.
      printTesting: {
        startTesting: {
          printOk: {
            stepOk: {
              startOk: {
                failed: {
                  switch (target) {
                  // Start: sets the prefix position to 0, then breaks startTesting to print its
                  // first character.
                  case -1:
                  case 37:
                    testPos = 0;
                    break startTesting;
                  // The test passed: takes a fresh stderr record for OK and breaks startOk, which
                  // resets okPos to 0 before the OK loop.
                  case 0:
                    okRec = (Record) callOne(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(frame.getField(11, "stderr")));
                    break startOk;
                  case 1:
                    break failed;
                  case 2:
                    // Exit used after case 65 has packed ok into result.
                    return result;
                  case 3:
                    errPos = 0;
                    errState = 5;
                    errIdx = errPos;
                    break;
                  case 4:
                    break;
                  case 5:
                    if (++errPos <= errLen) {
                      target = 11;
                      continue;
                    }
                    errRec = (Record) callOne(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(frame.getField(11, "stderr")));
                    callVoidOne(Clos.fromValue(errRec.getField(0, "write")), Word.U.fromChar('\n'));
                    break failed;
                  case 6:
                    if (errLen <= ++errPos) {
                      target = 12;
                      continue;
                    }
                    errRec = (Record) callOne(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(frame.getField(11, "stderr")));
                    callVoidOne(Clos.fromValue(errRec.getField(0, "write")), Word.U.fromChar('\n'));
                    target = 1;
                    continue;
                  case 7:
                    errPos++;
                    errState = 3;
                    errIdx = errPos;
                    target = 4;
                    continue;
                  case 8:
                    if (++errPos <= errLen) {
                      target = 13;
                      continue;
                    }
                    errRec = (Record) callOne(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(frame.getField(11, "stderr")));
                    callVoidOne(Clos.fromValue(errRec.getField(0, "write")), Word.U.fromChar('\n'));
                    target = 1;
                    continue;
                  case 9:
                    errState = 5;
                    errIdx = errPos;
                    break;
                  case 10:
                    errPos++;
                    target = 9;
                    continue;
                  case 11:
                    errState = 1;
                    errIdx = errPos;
                    target = 4;
                    continue;
                  case 12:
                    errState = 2;
                    errIdx = errPos;
                    target = 4;
                    continue;
                  case 13:
                    errState = 4;
                    errIdx = errPos;
                    target = 4;
                    continue;
                  case 14:
                    break startOk;
                  case 15:
                    break printOk;
                  case 16:
                    if (++okPos <= okLen) {
                      target = 22;
                      continue;
                    }
                    errRec = (Record) callOne(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(frame.getField(11, "stderr")));
                    callVoidOne(Clos.fromValue(errRec.getField(0, "write")), Word.U.fromChar('\n'));
                  // Packs ok as the result Word; control arrives here after OK and its newline are
                  // written.
                  case 65:
                    result = Word.U.fromBool(ok);
                    target = 2;
                    continue;
                  case 17:
                    if (okLen <= ++okPos) {
                      target = 23;
                      continue;
                    }
                    errRec = (Record) callOne(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(frame.getField(11, "stderr")));
                    callVoidOne(Clos.fromValue(errRec.getField(0, "write")), Word.U.fromChar('\n'));
                    target = 65;
                    continue;
                  case 18:
                    okPos++;
                    okState = 3;
                    okIdx = okPos;
                    target = 15;
                    continue;
                  case 19:
                    if (++okPos <= okLen) {
                      target = 24;
                      continue;
                    }
                    errRec = (Record) callOne(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(frame.getField(11, "stderr")));
                    callVoidOne(Clos.fromValue(errRec.getField(0, "write")), Word.U.fromChar('\n'));
                    target = 65;
                    continue;
                  case 20:
                    break stepOk;
                  case 21:
                    okPos++;
                    target = 20;
                    continue;
                  case 22:
                    okState = 1;
                    okIdx = okPos;
                    target = 15;
                    continue;
                  case 23:
                    okState = 2;
                    okIdx = okPos;
                    target = 15;
                    continue;
                  case 24:
                    okState = 4;
                    okIdx = okPos;
                    target = 15;
                    continue;
                  case 28:
                    if (++dotPos <= dotLen) {
                      target = 34;
                      continue;
                    }
                  case 25:
                    // Runs the test closure with no arguments and reads its Boolean. True jumps to
                    // the OK path. False opens a stderr record for ERROR, starts at position 0
                    // with state 5 and breaks out of the switch into the ERROR character loop.
                    ok = callNoArgs((Clos) func).toBool();
                    if (ok) {
                      target = 0;
                      continue;
                    }
                    failRec = (Record) callOne(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(frame.getField(11, "stderr")));
                    errPos = 0;
                    errState = 5;
                    errIdx = errPos;
                    break;
                  case 50:
                    if (++namePos <= nameLen) {
                      target = 56;
                      continue;
                    }
                  case 26:
                    // Dots phase: starts at index 0 of a string of three dots followed by spaces,
                    // written after the name and before the test runs.
                    dotPos = 0;
                  case 32:
                    dotState = 5;
                    dotIdx = dotPos;
                  case 27:
                    // Writes dot-string characters to stderr until its \0, which jumps to 25.
                    // State 5 continues through cases 33 and 32, which advance dotPos by one and
                    // read the next character.
                    dotChar = "...                \0".toCharArray()[dotIdx];
                    dotCode = (int) dotChar;
                    dotDone = (dotCode == 0);
                    if (dotDone) {
                      target = 25;
                      continue;
                    }
                    callVoidOne(Clos.fromValue(stderrRec.getField(0, "write")), Word.U.fromChar(dotChar));
                    switch (dotState) {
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
                    } // end dotState
                  case 29:
                    if (dotLen <= ++dotPos) {
                      target = 35;
                      continue;
                    }
                    target = 25;
                    continue;
                  case 30:
                    dotPos++;
                    dotState = 3;
                    dotIdx = dotPos;
                    target = 27;
                    continue;
                  case 31:
                    if (++dotPos <= dotLen) {
                      target = 36;
                      continue;
                    }
                    target = 25;
                    continue;
                  case 33:
                    dotPos++;
                    target = 32;
                    continue;
                  case 34:
                    dotState = 1;
                    dotIdx = dotPos;
                    target = 27;
                    continue;
                  case 35:
                    dotState = 2;
                    dotIdx = dotPos;
                    target = 27;
                    continue;
                  case 36:
                    dotState = 4;
                    dotIdx = dotPos;
                    target = 27;
                    continue;
                  case 38:
                    break printTesting;
                  case 39:
                    if (++testPos <= testLen) {
                      target = 45;
                      continue;
                    }
                  case 48:
                    // Name phase: writes the caller's char array up to its first \0. A name
                    // without a zero character would index past the array and throw
                    // ArrayIndexOutOfBoundsException.
                    namePos = 0;
                  case 54:
                    nameState = 5;
                    nameIdx = namePos;
                  case 49:
                    nameChar = ((char[]) Word.U.toArray(name))[nameIdx];
                    nameCode = (int) nameChar;
                    nameDone = (nameCode == 0);
                    if (nameDone) {
                      target = 26;
                      continue;
                    }
                    // State 5 sends each written name character through cases 55 and 54, which
                    // advance namePos by one before the next read.
                    callVoidOne(Clos.fromValue(stderrRec.getField(0, "write")), Word.U.fromChar(nameChar));
                    switch (nameState) {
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
                    } // end nameState
                  case 40:
                    if (testLen <= ++testPos) {
                      target = 46;
                      continue;
                    }
                    target = 48;
                    continue;
                  case 41:
                    testPos++;
                    testState = 3;
                    testIdx = testPos;
                    target = 38;
                    continue;
                  case 42:
                    if (++testPos <= testLen) {
                      target = 47;
                      continue;
                    }
                    target = 48;
                    continue;
                  case 43:
                    break startTesting;
                  case 44:
                    testPos++;
                    target = 43;
                    continue;
                  case 45:
                    testState = 1;
                    testIdx = testPos;
                    target = 38;
                    continue;
                  case 46:
                    testState = 2;
                    testIdx = testPos;
                    target = 38;
                    continue;
                  case 47:
                    testState = 4;
                    testIdx = testPos;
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
                    nameState = 3;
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
                    nameState = 1;
                    nameIdx = namePos;
                    target = 49;
                    continue;
                  case 57:
                    nameState = 2;
                    nameIdx = namePos;
                    target = 49;
                    continue;
                  case 58:
                    nameState = 4;
                    nameIdx = namePos;
                    target = 49;
                    continue;
                  case 67:
                    errRec = (Record) callOne(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(frame.getField(11, "stderr")));
                    callVoidOne(Clos.fromValue(errRec.getField(0, "write")), Word.U.fromChar('\n'));
                    target = 1;
                    continue;
                  case 71:
                    errRec = (Record) callOne(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(frame.getField(11, "stderr")));
                    callVoidOne(Clos.fromValue(errRec.getField(0, "write")), Word.U.fromChar('\n'));
                    target = 65;
                    continue;
                  default:
                    continue;
                  } // end target
                  // ERROR loop: writes into failRec until \0, then case 67 writes a newline and
                  // case 1 leaves the failed block.
                  errChar = "ERROR\0".toCharArray()[errIdx];
                  errCode = (int) errChar;
                  errDone = (errCode == 0);
                  if (errDone) {
                    target = 67;
                    continue;
                  }
                  callVoidOne(Clos.fromValue(failRec.getField(0, "write")), Word.U.fromChar(errChar));
                  switch (errState) {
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
                  } // end errState
                }
                // After ERROR, builds the message by joining "Test ", the name and " failed" with
                // String's + and passes the joined text to the resolved error export.
                callOne(Clos.fromValue(frame.getField(10, "error")), callTwo(Clos.fromValue(frame.getField(9, "+")), callTwo(Clos.fromValue(frame.getField(9, "+")), Word.U.fromArray("Test \0".toCharArray()), name), Word.U.fromArray(" failed\0".toCharArray())));
                return result;
              }
              // Reached by break startOk: the OK text starts at index 0.
              okPos = 0;
            }
            // okState 5 makes each written character continue through cases 21 and 20, which
            // advance okPos by one.
            okState = 5;
            okIdx = okPos;
          }
          // OK loop: writes into okRec until \0, then case 71 writes a newline and case 65 packs
          // the result.
          okChar = "OK\0".toCharArray()[okIdx];
          okCode = (int) okChar;
          okDone = (okCode == 0);
          if (okDone) {
            target = 71;
            continue;
          }
          callVoidOne(Clos.fromValue(okRec.getField(0, "write")), Word.U.fromChar(okChar));
          switch (okState) {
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
          } // end okState
        }
        // Reached by break startTesting: prints the prefix from testPos with state 5, so each
        // character steps through cases 44 and 43.
        testState = 5;
        testIdx = testPos;
      }
      // Prefix loop: on \0 it jumps to case 48 to begin the name.
      testChar = "    testing \0".toCharArray()[testIdx];
      testCode = (int) testChar;
      testDone = (testCode == 0);
      if (testDone) {
        target = 48;
        continue;
      }
      callVoidOne(Clos.fromValue(stderrRec.getField(0, "write")), Word.U.fromChar(testChar));
      switch (testState) {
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
      } // end testState
    } // end while
  }

  /**
   * Program behind the degree test global; it takes no arguments and returns the test's Boolean
   * Word.
   */
  private Fn degreeFn = new Fn("C2_degree")
  {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = degree(env);
      return (Value) ret;
    }
  };

  private Word degree(Env env)
  {
    BigInteger root = null;
    BigInteger leadCoef = null;

    EnvRecord frame = env.level();

    // x is the variable of the inner domain, and p = (x - 1)(x + 1), which should expand to x^2 -
    // 1.
    Word x = callOne(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(frame.getField(25, "monom")));
    Word p = callTwo(Clos.fromValue(frame.getField(21, "*")), callTwo(Clos.fromValue(frame.getField(17, "-")), x, callOne(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(frame.getField(20, "1")))), callTwo(Clos.fromValue(frame.getField(16, "+")), x, callOne(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(frame.getField(20, "1")))));
    boolean result = true;
    boolean checkRoot = true;
    // The degree is read as a BigInteger and compared with foamj.Math.ne, not with ==.
    BigInteger deg = callOne(Clos.fromValue(frame.getField(24, "degree")), p).toBInt();
    int target = -1;
    // Passes only when the degree is 2, the leading coefficient is 1 and p(-1) is 0. A failed
    // degree or coefficient check goes to case 2, which clears checkRoot, so case 3 falls into
    // case 0 and returns false. Example: x^2 - 1 has degree 2, leading coefficient 1 and value 1 -
    // 1 = 0 at -1, so result stays true.
    while (true) {
      switch (target) {
      case -1:
        if (foamj.Math.ne(BigInteger.valueOf((long) 2), deg)) {
          target = 2;
          continue;
        }
        // The leading coefficient must be 1.
        leadCoef = callOne(Clos.fromValue(frame.getField(19, "leadingCoefficient")), p).toBInt();
        if (foamj.Math.ne(BigInteger.ONE, leadCoef)) {
          target = 2;
          continue;
        }
      case 3:
        if (checkRoot) {
          target = 6;
          continue;
        }
      case 0:
        result = false;
        break;
      case 1:
        break;
      case 2:
        checkRoot = false;
        target = 3;
        continue;
      case 6:
        // apply evaluates p at the integer -1, and foamj.Math.isZero tests the BigInteger result.
        root = callTwo(Clos.fromValue(frame.getField(28, "apply")), p, Word.U.fromBInt(BigInteger.valueOf((long) -1))).toBInt();
        if (foamj.Math.isZero(root)) {
          target = 1;
          continue;
        }
        target = 0;
        continue;
      default:
        continue;
      } // end target
      return Word.U.fromBool(result);
    } // end while
  }

  /**
   * Program behind the exactQuotient test global; it takes no arguments.
   */
  private Fn exactQuotientFn = new Fn("C3_exactQuotient")
  {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = exactQuotient(env);
      return (Value) ret;
    }
  };

  private Word exactQuotient(Env env)
  {
    boolean result = true;
    boolean ok = true;
    boolean qIsNull = false;

    EnvRecord frame = env.level();
    // a = x - 1 and b = x + 1, and p = a*b is the product the quotients are taken from.
    Word x = callOne(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(frame.getField(25, "monom")));
    Word a = callTwo(Clos.fromValue(frame.getField(17, "-")), x, callOne(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(frame.getField(20, "1"))));
    Word b = callTwo(Clos.fromValue(frame.getField(16, "+")), x, callOne(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(frame.getField(20, "1"))));
    Word p = callTwo(Clos.fromValue(frame.getField(21, "*")), a, b);
    // q is the Partial result of dividing p by a, read as a record holding val. f divides p by x;
    // x^2 - 1 leaves remainder -1 on that division, so the test requires f to be null.
    Record q = (Record) callTwo(Clos.fromValue(frame.getField(26, "exactQuotient")), p, a);
    Word f = callTwo(Clos.fromValue(frame.getField(26, "exactQuotient")), p, x);
    qIsNull = (q == null);
    int target = -1;
    while (true) {
      // Pass path: a non-null q and a null f go to case 3 with ok true, then case 6 compares q.val
      // with b. A null q, or a non-null f falling into case 2, sets ok to false and returns false.
      // Example: (x^2 - 1)/(x - 1) = x + 1 = b, so the comparison holds.
      switch (target) {
      case -1:
        if (qIsNull) {
          target = 2;
          continue;
        }
        if (f == null) {
          target = 3;
          continue;
        }
      case 2:
        ok = false;
      case 3:
        if (ok) {
          target = 6;
          continue;
        }
      case 0:
        result = false;
        break;
      case 1:
        break;
      case 6:
        if (callTwo(Clos.fromValue(frame.getField(15, "=")), Word.U.fromValue(q.getField(0, "val")), b).toBool()) {
          target = 1;
          continue;
        }
        target = 0;
        continue;
      default:
        continue;
      } // end target
      return Word.U.fromBool(result);
    } // end while
  }

  /**
   * Program behind the diff test global; it takes no arguments.
   */
  private Fn diffFn = new Fn("C4_diff")
  {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = diff(env);
      return (Value) ret;
    }
  };

  private Word diff(Env env)
  {
    BigInteger deg = null;
    Word m = null;
    Word r = null;
    boolean result = false;
    boolean checkLead = false;

    EnvRecord frame = env.level();
    // x is the inner variable and tm is the outer variable of the nested ring. p = x*tm + x^2,
    // with x^2 coerced into the nested ring.
    Word x = callOne(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(frame.getField(25, "monom")));
    Word tm = callOne(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(frame.getField(41, "monom")));
    Word p = callTwo(Clos.fromValue(frame.getField(33, "+")), callTwo(Clos.fromValue(frame.getField(36, "*")), x, tm), callOne(Clos.fromValue(frame.getField(39, "coerce")), callTwo(Clos.fromValue(frame.getField(22, "^")), x, Word.U.fromBInt(BigInteger.valueOf((long) 2)))));
    // d lifts the inner derivation to the nested ring using tm, and is then applied as a
    // one-argument closure.
    Word d = callTwo(Clos.fromValue(frame.getField(42, "lift")), callOne(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(frame.getField(27, "derivation"))), tm);
    Word cur = p;
    // k counts applications of d. Starting at 1, case 5 runs once, setting cur = d(p) and k = 2,
    // before the checks run.
    BigInteger k = BigInteger.ONE;
    int target = -1;
    while (true) {
      switch (target) {
      case -1:
      case 4:
        if (foamj.Math.le(k, BigInteger.ONE)) {
          target = 5;
          continue;
        }
        // r = d(p) - p must have degree 1 in tm, leading coefficient 1 and a reductum equal to -m,
        // where m = x(x - 2); together these mean r = tm - x^2 + 2x. For example, a derivation
        // sending x to 1 and tm to tm gives d(p) = x*tm + tm + 2x, and subtracting p leaves
        // exactly that.
        r = callTwo(Clos.fromValue(frame.getField(34, "-")), cur, p);
        m = callTwo(Clos.fromValue(frame.getField(21, "*")), x, callTwo(Clos.fromValue(frame.getField(17, "-")), x, callOne(Clos.fromValue(frame.getField(23, "coerce")), Word.U.fromBInt(BigInteger.valueOf((long) 2)))));
        result = true;
        checkLead = true;
        deg = callOne(Clos.fromValue(frame.getField(40, "degree")), r).toBInt();
        if (foamj.Math.ne(BigInteger.ONE, deg)) {
          target = 2;
          continue;
        }
        if (callTwo(Clos.fromValue(frame.getField(15, "=")), callOne(Clos.fromValue(frame.getField(37, "leadingCoefficient")), r), callOne(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(frame.getField(20, "1")))).toBool()) {
          target = 3;
          continue;
        }
      // A failed degree or coefficient check clears checkLead, so cases 3 and 0 return false.
      case 2:
        checkLead = false;
      case 3:
        if (checkLead) {
          target = 9;
          continue;
        }
      case 0:
        result = false;
        break;
      case 1:
        break;
      case 5:
        cur = callOne((Clos) d, cur);
        k = foamj.Math.next(k);
        target = 4;
        continue;
      case 9:
        // The last check adds m, coerced into the nested ring, to the reductum of r and requires
        // the sum to be zero.
        if (callOne(Clos.fromValue(frame.getField(35, "zero?")), callTwo(Clos.fromValue(frame.getField(33, "+")), callOne(Clos.fromValue(frame.getField(38, "reductum")), r), callOne(Clos.fromValue(frame.getField(39, "coerce")), m))).toBool()) {
          target = 1;
          continue;
        }
        target = 0;
        continue;
      default:
        continue;
      } // end target
      return Word.U.fromBool(result);
    } // end while
  }

  /**
   * Program behind the hgcd global: unpacks the two polynomial arguments and returns their gcd
   * Word.
   */
  private Fn hgcdFn = new Fn("C5_hgcd")
  {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = hgcd(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  private Word hgcd(Env env, Word a, Word b)
  {
    Word s = null;
    Word t = null;
    Word g = null;

    EnvRecord frame = env.level();
    // Calls the lazily resolved heuristicGcd with (a, b). The first of its three results is a
    // record, and its val field is returned as the gcd.
    MultiRecord parts = callMulti(Clos.fromValue(frame.getField(44, "heuristicGcd")), a, b);
    g = Word.U.fromValue(parts.getField(0, ""));
    s = Word.U.fromValue(parts.getField(1, ""));
    t = Word.U.fromValue(parts.getField(2, ""));
    return Word.U.fromValue(((Record) g).getField(0, "val"));
  }

  /**
   * Program behind the mgcd global: unpacks the two polynomial arguments.
   */
  private Fn mgcdFn = new Fn("C6_mgcd")
  {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = mgcd(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  private Word mgcd(Env env, Word a, Word b)
  {
    BigInteger degA = null;
    BigInteger degB = null;
    Record errOut = null;
    Record resultRec = null;
    Record aRec = null;
    Record bRec = null;
    int code = 0;
    int idx = 0;
    int len = 0;
    int pos = 0;
    int state = 0;
    Word out = null;
    Word resultWord = null;
    Word candidate = null;
    Word first = null;
    Word second = null;
    Word third = null;
    Word swapFirst = null;
    Word swapSecond = null;
    Word swapThird = null;
    char ch = '\0';
    boolean msgDone = false;
    Env errEnv = null;
    Env modEnv = null;

    EnvRecord frame = env.level();
    // After ensure is called on it, the modularGcd closure's environment supplies zero?, degree,
    // modgcd and the 0 and 1 exports, read from slots 4, 14, 0, 3 and 9 of its level instead of
    // from the test frame.
    Clos.fromValue(frame.getField(46, "modularGcd")).getEnv().ensure();
    modEnv = Clos.fromValue(frame.getField(46, "modularGcd")).getEnv();
    int target = -1;
    while (true) {
      switch (target) {
      case -1:
        {
          // Zero inputs short-circuit. gcd(0, b) returns b and gcd(a, 0) returns a, each wrapped
          // in a one-field record; the 0 and 1 exports are forced along the way and their values
          // dropped.
          if (callOne(Clos.fromValue(modEnv.level().getField(4, "zero?")), a).toBool()) {
            target = 13;
            continue;
          }
          if (callOne(Clos.fromValue(modEnv.level().getField(4, "zero?")), b).toBool()) {
            target = 15;
            continue;
          }
          degA = callOne(Clos.fromValue(modEnv.level().getField(14, "degree")), a).toBInt();
          degB = callOne(Clos.fromValue(modEnv.level().getField(14, "degree")), b).toBInt();
          // On the non-zero path, modgcd receives the operand of larger or equal degree first,
          // because degA < degB swaps the operands through case 17. Example: a = x and b = x^2
          // have degrees 1 and 2, so modgcd(b, a) runs.
          if (foamj.Math.lt(degA, degB)) {
            target = 17;
            continue;
          }
          // The first of modgcd's three results is the candidate, read as a record holding val; a
          // null record sends control to the failure path at case 0.
          MultiRecord parts = callMulti(Clos.fromValue(modEnv.level().getField(0, "modgcd")), a, b);
          first = Word.U.fromValue(parts.getField(0, ""));
          second = Word.U.fromValue(parts.getField(1, ""));
          third = Word.U.fromValue(parts.getField(2, ""));
          candidate = first;
        }
      case 18:
        resultWord = candidate;
      case 16:
        resultRec = (Record) resultWord;
        break;
      case 0:
        // Failure path: writes "mgcd: modularGcd failed" to the stderr export found in slot 17 two
        // levels above the error closure's environment, then a newline, and throws
        // FoamException(0).
        Clos.fromValue(frame.getField(10, "error")).getEnv().ensure();
        errEnv = Clos.fromValue(frame.getField(10, "error")).getEnv();
        errOut = (Record) callOne(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(errEnv.nthParent(2).level().getField(17, "stderr")));
      case 2:
        pos = 0;
      case 8:
        state = 5;
        idx = pos;
      case 3:
        // Each message character goes out with state 5, which steps through cases 9 and 8 to
        // advance pos by one; the \0 ends the message at case 1.
        ch = "mgcd: modularGcd failed\0".toCharArray()[idx];
        code = (int) ch;
        msgDone = (code == 0);
        if (msgDone) {
          target = 1;
          continue;
        }
        callVoidOne(Clos.fromValue(errOut.getField(0, "write")), Word.U.fromChar(ch));
        switch (state) {
        case 0:
          target = 2;
          continue;
        case 1:
          target = 4;
          continue;
        case 2:
          target = 5;
          continue;
        case 3:
          target = 6;
          continue;
        case 4:
          target = 7;
          continue;
        case 5:
          target = 9;
          continue;
        default:
          continue;
        } // end state
      case 4:
        if (++pos <= len) {
          target = 10;
          continue;
        }
      case 1:
        callVoidOne(Clos.fromValue(errOut.getField(0, "write")), Word.U.fromChar('\n'));
        throw new FoamException(0);
      case 5:
        if (len <= ++pos) {
          target = 11;
          continue;
        }
        target = 1;
        continue;
      case 6:
        pos++;
        state = 3;
        idx = pos;
        target = 3;
        continue;
      case 7:
        if (++pos <= len) {
          target = 12;
          continue;
        }
        target = 1;
        continue;
      case 9:
        pos++;
        target = 8;
        continue;
      case 10:
        state = 1;
        idx = pos;
        target = 3;
        continue;
      case 11:
        state = 2;
        idx = pos;
        target = 3;
        continue;
      case 12:
        state = 4;
        idx = pos;
        target = 3;
        continue;
      case 13:
        {
          bRec = new Record(SINGLE_FORMAT);
          bRec.setField(0, "val", (Value) b);
          callOne(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(modEnv.level().getField(3, "0")));
          callOne(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(modEnv.level().getField(9, "1")));
          resultRec = bRec;
          target = 14;
          continue;
        }
      case 14:
        break;
      case 15:
        {
          aRec = new Record(SINGLE_FORMAT);
          aRec.setField(0, "val", (Value) a);
          callOne(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(modEnv.level().getField(9, "1")));
          callOne(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(modEnv.level().getField(3, "0")));
          resultWord = Word.U.fromRec(aRec);
          target = 16;
          continue;
        }
      case 17:
        {
          MultiRecord swapParts = callMulti(Clos.fromValue(modEnv.level().getField(0, "modgcd")), b, a);
          swapFirst = Word.U.fromValue(swapParts.getField(0, ""));
          swapSecond = Word.U.fromValue(swapParts.getField(1, ""));
          swapThird = Word.U.fromValue(swapParts.getField(2, ""));
          candidate = swapFirst;
          target = 18;
          continue;
        }
      default:
        continue;
      } // end target
      // Any branch that set resultRec returns its val. Otherwise the next pass starts at case 0,
      // the failure path.
      if (resultRec != null) {
        out = Word.U.fromValue(resultRec.getField(0, "val"));
        return out;
      }
      target = 0;
    } // end while
  }

  private Fn heugcdFn = new Fn("C7_heugcd")
  {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = heugcd(env);
      return (Value) ret;
    }
  };

  private Word heugcd(Env env)
  {
    // Runs the shared gcd checks with hgcd as the gcd under test and returns their Boolean.
    return callOne(Clos.fromValue(Globals.getGlobal("alg_sup_jtest_gcd_415025520")), Word.U.fromClos(Clos.fromValue(Globals.getGlobal("alg_sup_jtest_hgcd_356870028"))));
  }

  private Fn modgcdFn = new Fn("C8_modgcd")
  {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = modgcd(env);
      return (Value) ret;
    }
  };

  private Word modgcd(Env env)
  {
    // Runs the shared gcd checks with mgcd as the gcd under test and returns their Boolean.
    return callOne(Clos.fromValue(Globals.getGlobal("alg_sup_jtest_gcd_415025520")), Word.U.fromClos(Clos.fromValue(Globals.getGlobal("alg_sup_jtest_mgcd_356870028"))));
  }

  /**
   * Program behind the shared gcd check: its single argument is the gcd closure to test.
   */
  private Fn gcdFn = new Fn("C9_gcd")
  {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = gcd(env, Word.U.fromValue(vals[0]));
      return (Value) ret;
    }
  };

  private Word gcd(Env env, Word gcdFn)
  {
    EnvRecord frame = env.level();

    Word x = callOne(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(frame.getField(25, "monom")));
    // r = x^2 + 1 and s = x^2 - 1, both over the inner domain.
    Word r = callTwo(Clos.fromValue(frame.getField(16, "+")), callTwo(Clos.fromValue(frame.getField(22, "^")), x, Word.U.fromBInt(BigInteger.valueOf((long) 2))), callOne(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(frame.getField(20, "1"))));
    Word s = callTwo(Clos.fromValue(frame.getField(17, "-")), callTwo(Clos.fromValue(frame.getField(22, "^")), x, Word.U.fromBInt(BigInteger.valueOf((long) 2))), callOne(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(frame.getField(20, "1"))));
    // The assertions check gcd(x, x) = x, gcd(x, x^2) = x, gcd(x^2 + 1, x) = 1, gcd(x, x(x^2 + 1))
    // = x and gcd(r^2, r*s) = r; their return values are discarded.
    callVoidTwo(Clos.fromValue(frame.getField(48, "assertEquals")), x, callTwo((Clos) gcdFn, x, x));
    callVoidTwo(Clos.fromValue(frame.getField(48, "assertEquals")), x, callTwo((Clos) gcdFn, x, callTwo(Clos.fromValue(frame.getField(22, "^")), x, Word.U.fromBInt(BigInteger.valueOf((long) 2)))));
    callVoidTwo(Clos.fromValue(frame.getField(48, "assertEquals")), callOne(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(frame.getField(20, "1"))), callTwo((Clos) gcdFn, r, x));
    callVoidTwo(Clos.fromValue(frame.getField(48, "assertEquals")), x, callTwo((Clos) gcdFn, x, callTwo(Clos.fromValue(frame.getField(21, "*")), x, r)));
    callVoidTwo(Clos.fromValue(frame.getField(48, "assertEquals")), r, callTwo((Clos) gcdFn, callTwo(Clos.fromValue(frame.getField(22, "^")), r, Word.U.fromBInt(BigInteger.valueOf((long) 2))), callTwo(Clos.fromValue(frame.getField(21, "*")), r, s)));
    // p = x^8 + x^6 - 3x^4 - 3x^3 + 8x^2 + 2x - 5 and q = 3x^6 + 5x^4 - 4x^2 - 9x + 21, built from
    // nested + and - calls, with integer factors multiplied by slot 18's * and constant terms made
    // by coerce.
    Word p = callTwo(Clos.fromValue(frame.getField(17, "-")), callTwo(Clos.fromValue(frame.getField(16, "+")), callTwo(Clos.fromValue(frame.getField(16, "+")), callTwo(Clos.fromValue(frame.getField(17, "-")), callTwo(Clos.fromValue(frame.getField(17, "-")), callTwo(Clos.fromValue(frame.getField(16, "+")), callTwo(Clos.fromValue(frame.getField(22, "^")), x, Word.U.fromBInt(BigInteger.valueOf((long) 8))), callTwo(Clos.fromValue(frame.getField(22, "^")), x, Word.U.fromBInt(BigInteger.valueOf((long) 6)))), callTwo(Clos.fromValue(frame.getField(18, "*")), Word.U.fromBInt(BigInteger.valueOf((long) 3)), callTwo(Clos.fromValue(frame.getField(22, "^")), x, Word.U.fromBInt(BigInteger.valueOf((long) 4))))), callTwo(Clos.fromValue(frame.getField(18, "*")), Word.U.fromBInt(BigInteger.valueOf((long) 3)), callTwo(Clos.fromValue(frame.getField(22, "^")), x, Word.U.fromBInt(BigInteger.valueOf((long) 3))))), callTwo(Clos.fromValue(frame.getField(18, "*")), Word.U.fromBInt(BigInteger.valueOf((long) 8)), callTwo(Clos.fromValue(frame.getField(22, "^")), x, Word.U.fromBInt(BigInteger.valueOf((long) 2))))), callTwo(Clos.fromValue(frame.getField(18, "*")), Word.U.fromBInt(BigInteger.valueOf((long) 2)), x)), callOne(Clos.fromValue(frame.getField(23, "coerce")), Word.U.fromBInt(BigInteger.valueOf((long) 5))));
    Word q = callTwo(Clos.fromValue(frame.getField(16, "+")), callTwo(Clos.fromValue(frame.getField(17, "-")), callTwo(Clos.fromValue(frame.getField(17, "-")), callTwo(Clos.fromValue(frame.getField(16, "+")), callTwo(Clos.fromValue(frame.getField(18, "*")), Word.U.fromBInt(BigInteger.valueOf((long) 3)), callTwo(Clos.fromValue(frame.getField(22, "^")), x, Word.U.fromBInt(BigInteger.valueOf((long) 6)))), callTwo(Clos.fromValue(frame.getField(18, "*")), Word.U.fromBInt(BigInteger.valueOf((long) 5)), callTwo(Clos.fromValue(frame.getField(22, "^")), x, Word.U.fromBInt(BigInteger.valueOf((long) 4))))), callTwo(Clos.fromValue(frame.getField(18, "*")), Word.U.fromBInt(BigInteger.valueOf((long) 4)), callTwo(Clos.fromValue(frame.getField(22, "^")), x, Word.U.fromBInt(BigInteger.valueOf((long) 2))))), callTwo(Clos.fromValue(frame.getField(18, "*")), Word.U.fromBInt(BigInteger.valueOf((long) 9)), x)), callOne(Clos.fromValue(frame.getField(23, "coerce")), Word.U.fromBInt(BigInteger.valueOf((long) 21))));
    // The result is true only if gcd(p, q) = 1 and gcd(r*p, r*q) = r; the first failed comparison
    // falls into case 0 and returns false.
    Word g = callTwo((Clos) gcdFn, p, q);
    Word rg = callTwo((Clos) gcdFn, callTwo(Clos.fromValue(frame.getField(21, "*")), r, p), callTwo(Clos.fromValue(frame.getField(21, "*")), r, q));
    boolean result = true;
    int target = -1;
    while (true) {
      switch (target) {
      case -1:
        if (callTwo(Clos.fromValue(frame.getField(15, "=")), g, callOne(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(frame.getField(20, "1")))).toBool()) {
          target = 3;
          continue;
        }
      case 0:
        result = false;
        break;
      case 1:
        break;
      case 3:
        if (callTwo(Clos.fromValue(frame.getField(15, "=")), rg, r).toBool()) {
          target = 1;
          continue;
        }
        target = 0;
        continue;
      default:
        continue;
      } // end target
      return Word.U.fromBool(result);
    } // end while
  }

  /**
   * Closure-callable form of c10_lazyFnGetter: its one argument is the delayed export to wrap.
   */
  private Fn lazyFnGetterFn = new Fn("C10_lazyFnGetter")
  {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Clos ret = c10_lazyFnGetter(env, Word.U.fromValue(vals[0]));
      return ret;
    }
  };

  // Wraps a delayed export in a closure that resolves it on first use.
  private Clos c10_lazyFnGetter(Env env, Word init)
  {
    // The wrapper frame holds the export getter, the resolved flag and the self closure that is
    // handed out; its parent is the caller's environment.
    Env wrapEnv = new Env(new EnvRecord(WRAPPER_FORMAT), env);
    EnvRecord wrapFrame = wrapEnv.level();
    wrapFrame.setField(0, "getter", (Clos) init);
    wrapFrame.setField(1, "flag", Value.U.fromBool(false));
    wrapFrame.setField(2, "self", new Clos(wrapEnv, lazyGetterFn));
    // Registers a closure over lazyGetter2 as the wrapper environment's info; lazyGetter2 resolves
    // the export without calling it.
    wrapEnv.setInfo(Word.U.fromClos(new Clos(wrapEnv, lazyGetter2Fn)));
    // Returns self, so callers hold the closure that is later repointed at the resolved export.
    return Clos.fromValue(wrapFrame.getField(2, "self"));
  }

  /**
   * Program of the self closure: forwards two arguments and returns the three-part result.
   */
  private Fn lazyGetterFn = new Fn("C11_lazyGetter")
  {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      MultiRecord ret =
        lazyGetter(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return ret;
    }
  };

  private MultiRecord lazyGetter(Env env, Word a, Word b)
  {
    Word r1 = null;
    Word r2 = null;
    Word r3 = null;
    Clos getterClos = null;

    EnvRecord frame = env.level();
    int target = -1;
    while (true) {
      switch (target) {
      case -1:
        // First call: runs the getter, then repoints self's environment and program at the
        // resolved closure and sets the flag. Later calls through the same self closure go
        // straight to the resolved code.
        if (frame.getField(1, "flag").toBool()) {
          target = 0;
          continue;
        }
        getterClos = (Clos) callNoArgs(Clos.fromValue(frame.getField(0, "getter")));
        Clos.fromValue(frame.getField(2, "self")).setEnv(getterClos.getEnv());
        Clos.fromValue(frame.getField(2, "self")).setProg(getterClos.getProg());
        frame.setField(1, "flag", Value.U.fromBool(true));
        break;
      case 0:
        break;
      default:
        continue;
      } // end target
      // Calls self, now running the resolved function, with the same two arguments, and copies its
      // three results into a new MULTI_FORMAT record.
      MultiRecord resultParts = callMulti(Clos.fromValue(frame.getField(2, "self")), a, b);
      r1 = Word.U.fromValue(resultParts.getField(0, ""));
      r2 = Word.U.fromValue(resultParts.getField(1, ""));
      r3 = Word.U.fromValue(resultParts.getField(2, ""));
      MultiRecord out = new MultiRecord(MULTI_FORMAT);
      out.setField(0, "", (Value) r1);
      out.setField(1, "", (Value) r2);
      out.setField(2, "", (Value) r3);
      return out;
    } // end while
  }

  private Fn lazyGetter2Fn = new Fn("C12_lazyGetter2")
  {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      lazyGetter2(env);
      return null;
    }
  };

  private void lazyGetter2(Env env)
  {
    Clos getterClos = null;

    EnvRecord frame = env.level();
    int target = -1;
    while (true) {
      switch (target) {
      case -1:
        // Does the same resolution as lazyGetter without calling the export afterwards. It sets
        // the flag before repointing self, then sets the environment's info to null; if the flag
        // is already set, it does nothing.
        if (frame.getField(1, "flag").toBool()) {
          target = 0;
          continue;
        }
        getterClos = (Clos) callNoArgs(Clos.fromValue(frame.getField(0, "getter")));
        frame.setField(1, "flag", Value.U.fromBool(true));
        Clos.fromValue(frame.getField(2, "self")).setEnv(getterClos.getEnv());
        Clos.fromValue(frame.getField(2, "self")).setProg(getterClos.getProg());
        env.setInfo(null);
        break;
      case 0:
        break;
      default:
        continue;
      } // end target
      return;
    } // end while
  }

  /**
   * Program of textWriterInit: reads the index argument as an int and returns the TextWriter
   * global.
   */
  private Fn getAldSymtabTextWriterFn = new Fn("C13_ald__symtab_MINUS_init")
  {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = getAldSymtabTextWriter(env, vals[0].toSInt());
      return (Value) ret;
    }
  };

  private Word getAldSymtabTextWriter(Env env, int idx)
  {
    EnvRecord frame = env.level();
    int target = -1;
    while (true) {
      switch (target) {
      case -1:
        // Loads ald_symtab once per test frame: flag slot 50 is set before the loader runs, and
        // the TextWriter global is then returned; idx is not read.
        if (frame.getField(50, "").toBool()) {
          // fall through to case 0
        } else {
          frame.setField(50, "", Value.U.fromBool(true));
          callVoid(ald_symtab_init);
          // fall through to case 0
        } // end if/else
      case 0 :
        return Word.U.fromValue(Globals.getGlobal("ald_symtab_TextWriter_797017709"));
      } // end target
    } // end while
  }

  /**
   * Program of basicInit: the index argument chooses among the sit_basic types.
   */
  private Fn getSitBasicTypeFn = new Fn("C14_sit__basic_MINUS_init")
  {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = getSitBasicType(env, vals[0].toSInt());
      return (Value) ret;
    }
  };

  private Word getSitBasicType(Env env, int idx)
  {
    EnvRecord frame = env.level();
    int target = -1;

    while (true) {
      switch (target) {
      case -1:
        // Flag slot 51 guards the sit_basic loader. idx then picks the type: 2 gives Boolean, 1
        // gives Symbol and any other value gives String. runTests asks for 0 (String) and 1
        // (Symbol).
        if (frame.getField(51, "").toBool()) {
          target = 0;
          continue;
        }
        frame.setField(51, "", Value.U.fromBool(true));
        callVoid(sit_basic_init);
        break;
      case 0:
        break;
      case 1:
        if (idx != 1) {
          target = 2;
          continue;
        }
        return Word.U.fromValue(Globals.getGlobal("sit_basic_Symbol_099987610"));
      case 2:
        return Word.U.fromValue(Globals.getGlobal("sit_basic_String_092819591"));
      default:
        continue;
      } // end target
      if (idx == 2) {
        return Word.U.fromValue(Globals.getGlobal("sit_basic_Boolean_780090634"));
      }
      target = 1;
    } // end while
  }

  private Fn getSalPartialTypeFn = new Fn("C15_sal__partial_MINUS_init")
  {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = getSalPartialType(env, vals[0].toSInt());
      return (Value) ret;
    }
  };

  private Word getSalPartialType(Env env, int idx)
  {
    EnvRecord frame = env.level();
    int target = -1;
    while (true) {
      switch (target) {
      case -1:
        // Flag slot 52 guards the sal_partial loader, then the Partial functor global is returned
        // as a closure. Because the flag is set before the loader runs, a call made during loading
        // skips the load.
        if (frame.getField(52, "").toBool()) {
          // fall through to case 0
        } else {
          frame.setField(52, "", Value.U.fromBool(true));
          callVoid(sal_partial_init);
          // fall through to case 0
        } // end if/else
      case 0 :
        return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sal_partial_Partial_729100348")));
      } // end target
    } // end while
  }

  private Fn getAlgSupTypeFn = new Fn("C16_alg__sup_MINUS_init")
  {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = getAlgSupType(env, vals[0].toSInt());
      return (Value) ret;
    }
  };

  private Word getAlgSupType(Env env, int idx)
  {
    EnvRecord frame = env.level();
    int target = -1;
    while (true) {
      switch (target) {
      case -1:
        // Flag slot 53 guards the alg_sup loader, then the SparseUnivariatePolynomial functor
        // closure is returned.
        if (frame.getField(53, "").toBool()) {
          // fall through to case 0
        } else {
          frame.setField(53, "", Value.U.fromBool(true));
          callVoid(alg_sup_init);
          // fall through to case 0
        } // end if/else
      case 0 :
        return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("alg_sup_SparseUnivariatePolynomial_902457371")));
      } // end target
    } // end while
  }

  private Fn getAlgAssertTypeFn = new Fn("C17_alg__assert_MINUS_init")
  {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = getAlgAssertType(env, vals[0].toSInt());
      return (Value) ret;
    }
  };

  private Word getAlgAssertType(Env env, int idx)
  {
    EnvRecord frame = env.level();
    int target = -1;
    while (true) {
      switch (target) {
      case -1:
        // Flag slot 54 guards the alg_assert loader, then the Assert functor closure is returned.
        if (frame.getField(54, "").toBool()) {
          // fall through to case 0
        } else {
          frame.setField(54, "", Value.U.fromBool(true));
          callVoid(alg_assert_init);
          // fall through to case 0
        } // end if/else
      case 0 :
        return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("alg_assert_Assert_130437500")));
      } // end target
    } // end while
  }

  private Fn getSitModgcdTypeFn = new Fn("C18_sit__modgcd_MINUS_init")
  {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = getSitModgcdType(env, vals[0].toSInt());
      return (Value) ret;
    }
  };

  private Word getSitModgcdType(Env env, int idx)
  {
    EnvRecord frame = env.level();
    int target = -1;
    while (true) {
      switch (target) {
      case -1:
        // Flag slot 55 guards the sit_modgcd loader, then the ModularUnivariateGcd functor closure
        // is returned.
        if (frame.getField(55, "").toBool()) {
          // fall through to case 0
        } else {
          frame.setField(55, "", Value.U.fromBool(true));
          callVoid(sit_modgcd_init);
          // fall through to case 0
        } // end if/else
      case 0 :
        return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_modgcd_ModularUnivariateGcd_850602245")));
      } // end target
    } // end while
  }

  private Fn getSitHeugcdTypeFn = new Fn("C19_sit__heugcd_MINUS_init")
  {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = getSitHeugcdType(env, vals[0].toSInt());
      return (Value) ret;
    }
  };

  private Word getSitHeugcdType(Env env, int idx)
  {
    EnvRecord frame = env.level();
    int target = -1;
    while (true) {
      switch (target) {
      case -1:
        // Flag slot 56 guards the sit_heugcd loader, then the HeuristicGcd functor closure is
        // returned.
        if (frame.getField(56, "").toBool()) {
          // fall through to case 0
        } else {
          frame.setField(56, "", Value.U.fromBool(true));
          callVoid(sit_heugcd_init);
          // fall through to case 0
        } // end if/else
      case 0 :
        return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_heugcd_HeuristicGcd_277080425")));
      } // end target
    } // end while
  }

  private Fn getSitZfringTypeFn = new Fn("C20_sit__zfring_MINUS_init")
  {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = getSitZfringType(env, vals[0].toSInt());
      return (Value) ret;
    }
  };

  private Word getSitZfringType(Env env, int idx)
  {
    EnvRecord frame = env.level();
    int target = -1;
    while (true) {
      switch (target) {
      case -1:
        // Flag slot 57 guards the sit_zfring loader, then the AldorInteger domain global is
        // returned as a plain Word rather than a closure.
        if (frame.getField(57, "").toBool()) {
          // fall through to case 0
        } else {
          frame.setField(57, "", Value.U.fromBool(true));
          callVoid(sit_zfring_init);
          // fall through to case 0
        } // end if/else
      case 0 :
        return Word.U.fromValue(Globals.getGlobal("sit_zfring_AldorInteger_165767817"));
      } // end target
    } // end while
  }

  private Fn getSitDerivTypeFn = new Fn("C21_sit__deriv_MINUS_init")
  {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = getSitDerivType(env, vals[0].toSInt());
      return (Value) ret;
    }
  };

  private Word getSitDerivType(Env env, int idx)
  {
    EnvRecord frame = env.level();
    int target = -1;
    while (true) {
      switch (target) {
      case -1:
        // Flag slot 58 guards the sit_deriv loader, then the Derivation functor closure is
        // returned.
        if (frame.getField(58, "").toBool()) {
          // fall through to case 0
        } else {
          frame.setField(58, "", Value.U.fromBool(true));
          callVoid(sit_deriv_init);
          // fall through to case 0
        } // end if/else
      case 0 :
        return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_deriv_Derivation_410109260")));
      } // end target
    } // end while
  }

}
