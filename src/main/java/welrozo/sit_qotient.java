/*
 * Builds, on the foamj runtime, a parameterized field of fractions over a ring R whose elements
 * are two-slot records of numerator and denominator in R. run executes the module init, which
 * registers symbol names, prepares loaders for the imported modules and publishes a global
 * Fraction closure. Calling that closure with R looks in a cache in the top environment and, on a
 * miss, hands domainMake two staged callbacks: addLevel0 names and hashes the domain, and
 * addLevel1 fills a 44-slot environment with this domain's operation closures, R's imported
 * operations and constants, and a 21-entry export table. Each arithmetic method reads that 44-slot
 * record through env.level(), so it relies on slots addLevel1 has already filled. When R reports
 * canonical unit normals, most results are passed through R's unitNormalize before being stored.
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

/*
 * Module: sit_qotient
 *
 * This domain allows for the construction of a field of fractions,
 * i.e. the quotient field of an integral domain R.
 * Elements are records holding a numerator and a denominator in R.
 */

public class sit_qotient implements FoamClass {
  /* formats for records, arrays, etc. */
  private static Format ARRAY_VIEW_FORMAT = new Format(2);
  /**
   * Three slots (size, nsize, values) describing a flat table; it wraps the 17-entry symbol-name
   * tables and the three 21-entry export tables, with size and nsize both set to the element
   * count.
   */
  private static Format ARRAY_RECORD_FORMAT = new Format(3);
  /**
   * Layout of every fraction value: slot 0 is the numerator and slot 1 the denominator, both
   * elements of R; all arithmetic methods read and build records with this format.
   */
  private static Format FRACTION_FORMAT = new Format(2);
  /**
   * Three-slot multiple-value record that lazyGetterProc fills to hand back the three results of
   * the resolved function.
   */
  private static Format MULTI_FORMAT = new Format(3);
  /* formats for environments */
  private static Format LIFT_ENV_FORMAT = new Format(1);
  /**
   * The per-domain environment: slots 0 to 20 hold this domain's own closures and constants, 21 to
   * 41 hold imports from R and from the domain's own dispatch, 42 the domain hash and 43 R itself.
   */
  private static Format QOTIENT_ENV_FORMAT = new Format(44);
  /**
   * Single slot holding R, created once per Fraction(R) request and used as the parent of the
   * domain's environments.
   */
  private static Format FRACTION_ENV_FORMAT = new Format(1);
  /**
   * Slots for getter, flag and self as used by lazyFnGetter and the two lazyGetter methods.
   */
  private static Format LAZY_ENV_FORMAT = new Format(3);
  /**
   * Top environment: slots 0 to 4, 6 and 7 hold imported domains, the category and negative?, slot
   * 5 the instance cache, and slots 8 to 12 the five load flags.
   */
  private static Format TOP_ENV_FORMAT = new Format(13);
  /* other formats */
  private static Format OPERATION_FORMAT = new Format(2);
  /**
   * Tag plus value: used for expression-tree nodes (tag 0 leaf, tag 1 application) and for
   * literals inside leaves.
   */
  private static Format TAGGED_FORMAT = new Format(2);
  /**
   * Singly linked list cell (elt, next) used for the argument lists of tree applications.
   */
  private static Format LIST_CELL_FORMAT = new Format(2);
  /**
   * One-slot box for a double; extree uses it to rebuild a negated double literal.
   */
  private static Format FLOAT_FORMAT = new Format(1);
  /* module inits */
  private Clos sit_qotient_init;
  /**
   * Load closures for the modules this one uses; the five imported modules are started through the
   * flag-guarded loader methods below, while runtime_init is invoked directly by initQotient.
   */
  private Clos runtime_init;
  private Clos sit_OPminus_init;
  private Clos sit_extree_init;
  private Clos sit_qotfcat_init;
  private Clos sit_OPquot_init;
  private Clos sal_base_init;
  /* constructor */
  public sit_qotient(FoamContext ctxt) {
    // The context is kept before the load functions are created from it; createLoadFn returns a
    // closure per named module without running it here.
    this.ctxt = ctxt;
    // The module's own entry closure has no environment, so initQotient's top environment ends up
    // with a null parent.
    sit_qotient_init = new Clos(null, initQotientFn);
    runtime_init = ctxt.createLoadFn("runtime");
    sit_OPminus_init = ctxt.createLoadFn("sit_OPminus");
    sit_extree_init = ctxt.createLoadFn("sit_extree");
    sit_qotfcat_init = ctxt.createLoadFn("sit_qotfcat");
    sit_OPquot_init = ctxt.createLoadFn("sit_OPquot");
    sal_base_init = ctxt.createLoadFn("sal_base");
  }
  private FoamContext ctxt;
  /* entry point */
  public void run() {
    // Running the init is what creates the global Fraction closure, so no Fraction(R) request can
    // be served before run has been called.
    Clos init = sit_qotient_init;
    init.getProg().ocall(init.getEnv(), new Value[]{});
  }
  /* the main module function */
  private Fn initQotientFn = new Fn("C0_sit__qotient") {
      public Value ocall(Env env, Value[] vals) {
        // The module function returns no value; its effect is the globals and environment it sets
        // up.
        initQotient(env);
        return null;
      }
    };
  private void initQotient(Env env) {
    Clos qotfcatLoader = null, baseLoader = null, extreeLoader = null, quotLoader = null,
      minusLoader = null;

    /* create the environment record */
    Env env0 = new Env(new EnvRecord(TOP_ENV_FORMAT), env);
    // this0 is the top record; fraction, addLevel1, extree and the loader methods all reach it
    // later through parent links from the environments they are given.
    EnvRecord this0 = env0.level();
    /* initialize other modules we need */
    invokeVoid(runtime_init);
    Globals.setGlobal("sit_qotient", Clos.fromValue(Globals.getGlobal("noOperation")));
    /* loaders for the imported modules */
    qotfcatLoader = new Clos(env0, sitQotfcatMinusInitFn);
    baseLoader = new Clos(env0, salBaseMinusInitFn);
    extreeLoader = new Clos(env0, sitExtreeMinusInitFn);
    quotLoader = new Clos(env0, sitOPquotMinusInitFn);
    minusLoader = new Clos(env0, sitOPminusMinusInitFn);
    /* the cache of Fraction instances is created on first use */
    this0.setField(5, "", (Value)null);
    // The Fraction constructor is published under a global name and closes over env0, so fraction
    // receives the top environment; the info stored on its program is the same constant addLevel0
    // mixes into every instance hash.
    Globals.setGlobal("sit_qotient_Fraction_138065470", new Clos(env0, fractionFn));
    Clos.fromValue(Globals.getGlobal("sit_qotient_Fraction_138065470")).getProg().setInfo(0, 777777278);
    /* flags telling whether an imported module has been loaded */
    this0.setField(8, "", Value.U.fromBool(false));
    this0.setField(9, "", Value.U.fromBool(false));
    this0.setField(10, "", Value.U.fromBool(false));
    this0.setField(11, "", Value.U.fromBool(false));
    this0.setField(12, "", Value.U.fromBool(false));
    /* register the symbol ids and their names */
    Word[] theArraySData = new Word[17];
    Word[] theNameData = new Word[17];
    theArraySData[0] = Word.U.fromSInt(200088);
    theNameData[0] = Word.U.fromArray("/\0".toCharArray());
    theArraySData[1] = Word.U.fromSInt(200102);
    theNameData[1] = Word.U.fromArray("=\0".toCharArray());
    theArraySData[2] = Word.U.fromSInt(770345191);
    theNameData[2] = Word.U.fromArray("coerce\0".toCharArray());
    theArraySData[3] = Word.U.fromSInt(1000562318);
    theNameData[3] = Word.U.fromArray("numerator\0".toCharArray());
    theArraySData[4] = Word.U.fromSInt(200089);
    theNameData[4] = Word.U.fromArray("0\0".toCharArray());
    theArraySData[5] = Word.U.fromSInt(424512391);
    theNameData[5] = Word.U.fromArray("characteristic\0".toCharArray());
    theArraySData[6] = Word.U.fromSInt(200090);
    theNameData[6] = Word.U.fromArray("1\0".toCharArray());
    theArraySData[7] = Word.U.fromSInt(200083);
    theNameData[7] = Word.U.fromArray("*\0".toCharArray());
    theArraySData[8] = Word.U.fromSInt(316169058);
    theNameData[8] = Word.U.fromArray("Rep\0".toCharArray());
    theArraySData[9] = Word.U.fromSInt(200084);
    theNameData[9] = Word.U.fromArray("+\0".toCharArray());
    theArraySData[10] = Word.U.fromSInt(472600579);
    theNameData[10] = Word.U.fromArray("extree\0".toCharArray());
    theArraySData[11] = Word.U.fromSInt(683812482);
    theNameData[11] = Word.U.fromArray("normalize\0".toCharArray());
    theArraySData[12] = Word.U.fromSInt(683165523);
    theNameData[12] = Word.U.fromArray("lift\0".toCharArray());
    theArraySData[13] = Word.U.fromSInt(200086);
    theNameData[13] = Word.U.fromArray("-\0".toCharArray());
    theArraySData[14] = Word.U.fromSInt(318722696);
    theNameData[14] = Word.U.fromArray("inv\0".toCharArray());
    theArraySData[15] = Word.U.fromSInt(200135);
    theNameData[15] = Word.U.fromArray("^\0".toCharArray());
    theArraySData[16] = Word.U.fromSInt(858535459);
    theNameData[16] = Word.U.fromArray("denominator\0".toCharArray());
    // Both arrays are wrapped in size/nsize/values records with counts of 17, the array length,
    // before being passed together to rtAddStrings.
    Record theArrayDData = new Record(ARRAY_RECORD_FORMAT);
    theArrayDData.setField(0 /* size */, "size", Value.U.fromSInt(17));
    theArrayDData.setField(1 /* nsize */, "nsize", Value.U.fromSInt(17));
    theArrayDData.setField(2 /* values */, "values", (Value)Word.U.fromArray(theArraySData));
    Record theNameDData = new Record(ARRAY_RECORD_FORMAT);
    theNameDData.setField(0 /* size */, "size", Value.U.fromSInt(17));
    theNameDData.setField(1 /* nsize */, "nsize", Value.U.fromSInt(17));
    theNameDData.setField(2 /* values */, "values", (Value)Word.U.fromArray(theNameData));
    invokeVoid2(Clos.fromValue(Globals.getGlobal("rtAddStrings")), Word.U.fromRec(theArrayDData),
      Word.U.fromRec(theNameDData));
    /* init the imported domains and categories */
    this0.setField(4, "FractionFieldCategory",
      invokeForClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
        invokeClosInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), qotfcatLoader, 0)));
    // Slots 4 and 0 hold closures obtained by wrapping a delayed init of the loader with
    // stdGetWordRetWord0; addLevel1 later calls slot 4 with R to get the category instance and
    // slot 0 with the array (R, R) to get the representation.
    this0.setField(0, "Record",
      invokeForClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
        invokeClosInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), baseLoader, 0)));
    // ExpressionTree, ExpressionTreeQuotient and ExpressionTreeMinus are stored as lazy domain
    // values from rtLazyDomFrInit; each is requested with index 0, which the loaders use to choose
    // which global to return.
    this0.setField(1, "ExpressionTree",
      (Value)invokeClosInt(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), extreeLoader, 0));
    // Slot 7 aliases slot 1 so that negative? can be requested from the tree domain; extree later
    // reads through the environment of the resulting closure.
    this0.setField(7, "dom", (Value)Word.U.fromValue(this0.getField(1, "ExpressionTree")));
    // negative? is fetched from the tree domain with a fixed symbol id and type hash through
    // rtDelayedGetExport! and then turned into a closure, the same way as slots 4 and 0.
    this0.setField(6, "negative?",
      invokeForClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
        invokeWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
          Word.U.fromValue(this0.getField(7, "dom")), 424301635, 338197239)));
    this0.setField(3, "ExpressionTreeQuotient",
      (Value)invokeClosInt(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), quotLoader, 0));
    this0.setField(2, "ExpressionTreeMinus",
      (Value)invokeClosInt(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), minusLoader, 0));
  }
  /* Fraction(R): returns the cached domain for R, building it on first request */
  private Fn fractionFn = new Fn("C1_Fraction") {
      // Each Fn wrapper adapts the runtime's Value[] calling convention to a typed private method:
      // arguments map in order and the result is returned as a Value.
      public Value ocall(Env env, Value[] vals) {
        Word ret = fraction(env, Word.U.fromValue(vals[0]));
        return (Value)ret;
      }
    };
  /**
   * env is the top environment, so this1 is the top record and its slot 5 the instance cache; the
   * key is a one-element array view holding R, and env0, a new one-slot environment holding R,
   * becomes the parent of everything built for this instance.
   */
  private Word fraction(Env env, Word r) {
    /* make the environment record */
    Env env0 = new Env(new EnvRecord(FRACTION_ENV_FORMAT), env);
    EnvRecord this0 = env0.level();
    EnvRecord this1 = env.level();
    this0.setField(0 /* R */, "R", (Value)r);
    Word[] theArrayS = new Word[1];
    Record theDArray = new Record(ARRAY_VIEW_FORMAT);
    theDArray.setField(0 /* size */, "size", Value.U.fromSInt(1));
    theDArray.setField(1 /* values */, "values", Value.U.fromArray(theArrayS));
    // rtCacheExplicitMake is called with 15 only on the first request; later requests find the
    // slot non-null and reuse the same cache.
    if (Word.U.fromValue(this1.getField(5, "")) == null) {
      this1.setField(5, "",
        (Value)invokeInt(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
    }
    // The key array is filled after the cache exists; theDArray refers to this array, so the same
    // key record is used both for rtCacheCheck and, on a miss, for rtCacheAdd.
    theArrayS[0] = Word.U.fromValue(this0.getField(0, "R"));
    MultiRecord id =
        invokeMulti(Clos.fromValue(Globals.getGlobal("rtCacheCheck")),
          Word.U.fromValue(this1.getField(5, "")), Word.U.fromRec(theDArray));
    // Field 0 of the check result is used as the cached domain and field 1 as the hit flag.
    Word result = Word.U.fromValue(id.getField(0, "value"));
    Word found = Word.U.fromValue(id.getField(1, "found"));
    if (found.toBool()) {
      return result;
    }
    /* no cached instance: build the domain and add it to the cache */
    result =
        invokeClos(Clos.fromValue(Globals.getGlobal("domainMake")), new Clos(env0,
          addLevel0Fn));
    // rtCacheAdd is given the same key and the freshly built domain, and its return value, not the
    // domainMake result, is what the caller receives.
    result =
        invokeWord3(Clos.fromValue(Globals.getGlobal("rtCacheAdd")), Word
          .U
          .fromValue(this1.getField(5, "")), Word.U.fromRec(theDArray), result);
    return result;
  }
  private Fn addLevel0Fn = new Fn("C2_addLevel0") {
      public Value ocall(Env env, Value[] vals) {
        Clos ret = addLevel0(env, Word.U.fromValue(vals[0]));
        return ret;
      }
    };
  /**
   * First construction stage, handed to domainMake: it registers a name function rendering
   * Fraction(R) and a hash combining R's hash with the constant also stored on the Fraction
   * program. It returns the second stage closed over an environment with no record whose parent is
   * the one holding R, which is why addLevel1 finds R one parent up and the top record two.
   */
  private Clos addLevel0(Env env, Word domain) {
    Env env1 = new Env(null, env);
    EnvRecord this1 = env.level();
    invokeWord2(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), domain,
      invokeChars(Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")), "Fraction\0"
        .toCharArray(), Word.U.fromValue(this1.getField(0, "R"))));
    invokeWordInt(Clos.fromValue(Globals.getGlobal("domainAddHash!")), domain,
      foamj.Math.hashCombine(
        invokeForInt(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(this1
          .getField(0, "R"))), 777777278));
    // env1 adds a level without a record; the parent counts in addLevel1, extree and lift all
    // depend on this extra level.
    return new Clos(env1, addLevel1Fn);
  }
  private Fn addLevel1Fn = new Fn("C3_addLevel1") {
      public Value ocall(Env env, Value[] vals) {
        Word ret = addLevel1(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        return (Value)ret;
      }
    };
  /**
   * Second stage: env is the level made by addLevel0, env2's record holds R and env3's is the top
   * record. hashCode is this domain's own hash and is kept in slot 42 so that the type hashes
   * below and the Rep and constant exports can refer to it.
   */
  private Word addLevel1(Env env, Word domain, Word hashCode) {
    Env env2 = env.parent();
    Env env3 = env2.parent();
    /* environment of the new domain */
    Env env0 = new Env(new EnvRecord(QOTIENT_ENV_FORMAT), env);
    EnvRecord this0 = env0.level();
    EnvRecord this2 = env2.level();
    EnvRecord this3 = env3.level();
    /* export tables: symbol ids, type hashes and values */
    Word[] exportIds = new Word[21];
    Word[] exportTypes = new Word[21];
    Word[] exportValues = new Word[21];
    // dispatch is passed with the category instance to domainAddDefaults! and is later asked for
    // one? and zero? on this domain itself (slots 40 and 41).
    Word dispatch =
      invokeWord(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")), domain);
    this0.setField(42, "", Value.U.fromSInt(hashCode.toSInt()));
    /* init our functions */
    this0.setField(20, "numerator", new Clos(env0, numeratorFn));
    this0.setField(19, "denominator", new Clos(env0, denominatorFn));
    this0.setField(15, "coerce", new Clos(env0, coerceDirectFn));
    this0.setField(16, "coerce", new Clos(env0, coerceIndirectFn));
    this0.setField(14, "normalize", new Clos(env0, normalizeFn));
    this0.setField(12, "extree", new Clos(env0, extreeFn));
    this0.setField(10, "-", new Clos(env0, negateFn));
    this0.setField(9, "^", new Clos(env0, powerFn));
    this0.setField(8, "=", new Clos(env0, equalFn));
    this0.setField(6, "*", new Clos(env0, multiplyFn));
    this0.setField(4, "/", new Clos(env0, divideFn));
    // crossgcd lives in slot 3 for multiply and divide but is never placed in the export tables.
    this0.setField(3, "crossgcd", new Clos(env0, crossGcdFn));
    this0.setField(2, "inv", new Clos(env0, inverseFn));
    this0.setField(5, "/", new Clos(env0, divideFractionFn));
    this0.setField(7, "*", new Clos(env0, scalarMultiplyFn));
    this0.setField(11, "-", new Clos(env0, subtractFn));
    this0.setField(1, "+", new Clos(env0, addFn));
    this0.setField(0, "lift", new Clos(env0, liftMakerFn));
    /* type hashes of our exports and of the exports imported from R */
    int rHash =
      invokeForInt(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(this2
        .getField(0, "R")));
    // Type hashes are nested hashCombine values of R's hash, this domain's hash from slot 42 and
    // fixed constants, combining argument parts before the result part; they are the type keys
    // both for this domain's export entries and for the import requests sent to R. numerator and
    // denominator share selectorType, and the four binary operations on fractions (+, -, * and /)
    // share binaryType.
    int selfArgs = foamj.Math.hashCombine(this0.getField(42, "").toSInt(), 51489085);
    int selfMap = foamj.Math.hashCombine(32236, selfArgs);
    int selectorType = foamj.Math.hashCombine(rHash, selfMap);
    int rArgs = foamj.Math.hashCombine(rHash, 51489085);
    int rMap = foamj.Math.hashCombine(32236, rArgs);
    int coerceType = foamj.Math.hashCombine(this0.getField(42, "").toSInt(), rMap);
    int rCoerceType = foamj.Math.hashCombine(rHash, 512110924);
    int coerceOtherType = foamj.Math.hashCombine(this0.getField(42, "").toSInt(), 512110924);
    int unaryType = foamj.Math.hashCombine(this0.getField(42, "").toSInt(), selfMap);
    int rExtreeType = foamj.Math.hashCombine(608805758, rMap);
    int rPredicateType = foamj.Math.hashCombine(740244383, rMap);
    int extreeType = foamj.Math.hashCombine(608805758, selfMap);
    int rrArgs = foamj.Math.hashCombine(rHash, rArgs);
    int rrMap = foamj.Math.hashCombine(32236, rrArgs);
    int rBinaryType = foamj.Math.hashCombine(rHash, rrMap);
    int rNormalizeType = foamj.Math.hashCombine(rHash, rBinaryType);
    int rUnaryType = foamj.Math.hashCombine(rHash, rMap);
    int rPowerType =
      foamj.Math.hashCombine(rHash, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164,
        rArgs)));
    int powerType =
      foamj.Math.hashCombine(this0.getField(42, "").toSInt(),
        foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, selfArgs)));
    int rEqualType = foamj.Math.hashCombine(740244383, rrMap);
    int selfSelfArgs = foamj.Math.hashCombine(this0.getField(42, "").toSInt(), selfArgs);
    int selfSelfMap = foamj.Math.hashCombine(32236, selfSelfArgs);
    int equalType = foamj.Math.hashCombine(740244383, selfSelfMap);
    int binaryType = foamj.Math.hashCombine(this0.getField(42, "").toSInt(), selfSelfMap);
    int rGcdquoType = foamj.Math.hashCombine(rHash, rNormalizeType);
    int divideRType = foamj.Math.hashCombine(this0.getField(42, "").toSInt(), rrMap);
    int scalarTimesType =
      foamj.Math.hashCombine(this0.getField(42, "").toSInt(),
        foamj.Math.hashCombine(32236, foamj.Math.hashCombine(this0.getField(42, "").toSInt(),
          rArgs)));
    int rLiftArgs = foamj.Math.hashCombine(rHash, 492226607);
    int selfLiftArgs = foamj.Math.hashCombine(this0.getField(42, "").toSInt(), 492226607);
    int liftType =
      foamj.Math.hashCombine(selfLiftArgs, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(
        rLiftArgs, 51489085)));
    int selfType = this0.getField(42, "").toSInt();
    int predicateType = foamj.Math.hashCombine(740244383, selfMap);
    // Each table is described by a record whose size and nsize are both 21, the number of entries
    // assigned below.
    Record symbolsRec = new Record(ARRAY_RECORD_FORMAT);
    symbolsRec.setField(0 /* size */, "size", Value.U.fromSInt(21));
    symbolsRec.setField(1 /* nsize */, "nsize", Value.U.fromSInt(21));
    symbolsRec.setField(2 /* values */, "values", (Value)Word.U.fromArray(exportIds));
    Record typesRec = new Record(ARRAY_RECORD_FORMAT);
    typesRec.setField(0 /* size */, "size", Value.U.fromSInt(21));
    typesRec.setField(1 /* nsize */, "nsize", Value.U.fromSInt(21));
    typesRec.setField(2 /* values */, "values", (Value)Word.U.fromArray(exportTypes));
    Record valuesRec = new Record(ARRAY_RECORD_FORMAT);
    valuesRec.setField(0 /* size */, "size", Value.U.fromSInt(21));
    valuesRec.setField(1 /* nsize */, "nsize", Value.U.fromSInt(21));
    valuesRec.setField(2 /* values */, "values", (Value)Word.U.fromArray(exportValues));
    invokeVoidRecords(Clos.fromValue(Globals.getGlobal("domainAddExports!")), domain,
      symbolsRec, typesRec, valuesRec);
    // Slot 4 of the top record is applied to R to get the category instance; domainAddDefaults!
    // receives it together with this domain and dispatch, from which one? and zero? are fetched at
    // the end.
    invokeWord3(Clos.fromValue(Globals.getGlobal("domainAddDefaults!")), domain, invokeWord(
      Clos.fromValue(this3.getField(4, "FractionFieldCategory")), Word.U.fromValue(this2
        .getField(0, "R"))), dispatch);

    /* the representation: a Record with fields 'Numer' and 'Denom' of type R */
    this2.getClass();
    // Rep starts as a placeholder from domainMakeDummy, kept in tmpWord; the real Record(R, R)
    // domain is then built, domainFill! fills the placeholder from it and slot 22 is set back to
    // the placeholder, so the Rep export refers to the placeholder object.
    this0.setField(22, "Rep",
      (Value)invokeNullary(Clos.fromValue(Globals.getGlobal("domainMakeDummy"))));
    Word tmpWord = Word.U.fromValue(this0.getField(22, "Rep"));
    Word[] theArraySData2 = new Word[2];
    Record tmpRec4 = new Record(ARRAY_VIEW_FORMAT);
    tmpRec4.setField(0 /* size */, "size", Value.U.fromSInt(2));
    tmpRec4.setField(1 /* values */, "values", Value.U.fromArray(theArraySData2));
    // The two array entries are both R, one for each field of the representation record.
    theArraySData2[0] = Word.U.fromValue(this2.getField(0, "R"));
    theArraySData2[1] = Word.U.fromValue(this2.getField(0, "R"));
    this0.setField(22, "Rep",
      (Value)invokeWord(Clos.fromValue(this3.getField(0, "Record")), Word.U.fromRec(tmpRec4)));
    invokeVoid2(Clos.fromValue(Globals.getGlobal("domainFill!")), tmpWord, Word.U.fromValue(this0
      .getField(22, "Rep")));
    this0.setField(22, "Rep", (Value)tmpWord);
    /* fill the export tables and fetch the imports from R */
    exportIds[0] = Word.U.fromSInt(316169058);
    exportTypes[0] = Word.U.fromSInt(850925108);
    // Entry 0 exports the Rep placeholder under the Rep id with a fixed type constant.
    exportValues[0] = Word.U.fromValue(this0.getField(22, "Rep"));
    exportIds[1] = Word.U.fromSInt(1000562318);
    exportTypes[1] = Word.U.fromSInt(selectorType);
    exportValues[1] = Word.U.fromClos(Clos.fromValue(this0.getField(20, "numerator")));
    exportIds[2] = Word.U.fromSInt(858535459);
    exportTypes[2] = Word.U.fromSInt(selectorType);
    exportValues[2] = Word.U.fromClos(Clos.fromValue(this0.getField(19, "denominator")));
    // Slot 43 holds R so every import below is requested from it: lazyGetExport! results (slots
    // 24, 30, 34, 36) stay lazy and are forced with lazyForceImport when used, while
    // rtDelayedGetExport! results are turned into closures by a std wrapper.
    this0.setField(43, "dom", (Value)Word.U.fromValue(this2.getField(0, "R")));
    this0.setField(30, "1",
      (Value)invokeWordInts(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
        Word.U.fromValue(this0.getField(43, "dom")), 200090, rHash));
    exportIds[3] = Word.U.fromSInt(770345191);
    exportTypes[3] = Word.U.fromSInt(coerceType);
    exportValues[3] = Word.U.fromClos(Clos.fromValue(this0.getField(15, "coerce")));
    // Slot 35 is R's coerce, requested under rCoerceType; coerceIndirect applies it before
    // building a/1.
    this0.setField(35, "coerce",
      invokeForClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
        invokeWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
          Word.U.fromValue(this0.getField(43, "dom")), 770345191, rCoerceType)));
    exportIds[4] = Word.U.fromSInt(770345191);
    exportTypes[4] = Word.U.fromSInt(coerceOtherType);
    exportValues[4] = Word.U.fromClos(Clos.fromValue(this0.getField(16, "coerce")));
    exportIds[5] = Word.U.fromSInt(683812482);
    exportTypes[5] = Word.U.fromSInt(unaryType);
    exportValues[5] = Word.U.fromClos(Clos.fromValue(this0.getField(14, "normalize")));
    this0.setField(29, "extree",
      invokeForClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
        invokeWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
          Word.U.fromValue(this0.getField(43, "dom")), 472600579, rExtreeType)));
    this0.setField(32, "one?",
      invokeForClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
        invokeWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
          Word.U.fromValue(this0.getField(43, "dom")), 665990437, rPredicateType)));
    // R's 0 is kept lazy in slot 24; extree and the zero constant below force it.
    this0.setField(24, "0",
      (Value)invokeWordInts(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
        Word.U.fromValue(this0.getField(43, "dom")), 200089, rHash));
    exportIds[6] = Word.U.fromSInt(472600579);
    exportTypes[6] = Word.U.fromSInt(extreeType);
    exportValues[6] = Word.U.fromClos(Clos.fromValue(this0.getField(12, "extree")));
    // unitNormalize is wrapped by stdGetWordWordRetNOp2 as a two-argument, multi-result function;
    // every caller passes (denominator, numerator) and reads result slot 0 as the new denominator
    // and slot 1 as the new numerator.
    this0.setField(37, "unitNormalize",
      invokeForClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetNOp2")),
        invokeWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
          Word.U.fromValue(this0.getField(43, "dom")), 602434502, rNormalizeType)));
    this0.setField(28, "zero?",
      invokeForClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
        invokeWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
          Word.U.fromValue(this0.getField(43, "dom")), 206475020, rPredicateType)));
    this0.setField(26, "-",
      invokeForClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
        invokeWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
          Word.U.fromValue(this0.getField(43, "dom")), 200086, rUnaryType)));
    exportIds[7] = Word.U.fromSInt(200086);
    exportTypes[7] = Word.U.fromSInt(unaryType);
    exportValues[7] = Word.U.fromClos(Clos.fromValue(this0.getField(10, "-")));
    this0.setField(33, "^",
      invokeForClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
        invokeWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
          Word.U.fromValue(this0.getField(43, "dom")), 200135, rPowerType)));
    exportIds[8] = Word.U.fromSInt(200135);
    exportTypes[8] = Word.U.fromSInt(powerType);
    exportValues[8] = Word.U.fromClos(Clos.fromValue(this0.getField(9, "^")));
    this0.setField(23, "=",
      invokeForClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
        invokeWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
          Word.U.fromValue(this0.getField(43, "dom")), 200102, rEqualType)));
    this0.setField(31, "*",
      invokeForClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
        invokeWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
          Word.U.fromValue(this0.getField(43, "dom")), 200083, rBinaryType)));
    exportIds[9] = Word.U.fromSInt(200102);
    exportTypes[9] = Word.U.fromSInt(equalType);
    exportValues[9] = Word.U.fromClos(Clos.fromValue(this0.getField(8, "=")));
    exportIds[10] = Word.U.fromSInt(200083);
    exportTypes[10] = Word.U.fromSInt(binaryType);
    exportValues[10] = Word.U.fromClos(Clos.fromValue(this0.getField(6, "*")));
    exportIds[11] = Word.U.fromSInt(200088);
    exportTypes[11] = Word.U.fromSInt(binaryType);
    exportValues[11] = Word.U.fromClos(Clos.fromValue(this0.getField(4, "/")));
    this0.setField(38, "unit?",
      invokeForClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
        invokeWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
          Word.U.fromValue(this0.getField(43, "dom")), 896181516, rPredicateType)));
    // gcdquo is the only import wrapped by lazyFnGetter instead of a std wrapper, so the delayed
    // export is resolved on its first call; callers read result slot 0 as the common factor and
    // slots 1 and 2 as the quotients of the first and second argument.
    this0.setField(39, "gcdquo",
      lazyFnGetter(env3, invokeWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
        Word.U.fromValue(this0.getField(43, "dom")), 273085433, rGcdquoType)));
    exportIds[12] = Word.U.fromSInt(318722696);
    exportTypes[12] = Word.U.fromSInt(unaryType);
    exportValues[12] = Word.U.fromClos(Clos.fromValue(this0.getField(2, "inv")));
    exportIds[13] = Word.U.fromSInt(200088);
    exportTypes[13] = Word.U.fromSInt(divideRType);
    exportValues[13] = Word.U.fromClos(Clos.fromValue(this0.getField(5, "/")));
    exportIds[14] = Word.U.fromSInt(200083);
    exportTypes[14] = Word.U.fromSInt(scalarTimesType);
    exportValues[14] = Word.U.fromClos(Clos.fromValue(this0.getField(7, "*")));
    exportIds[15] = Word.U.fromSInt(200086);
    exportTypes[15] = Word.U.fromSInt(binaryType);
    exportValues[15] = Word.U.fromClos(Clos.fromValue(this0.getField(11, "-")));
    exportIds[16] = Word.U.fromSInt(200084);
    exportTypes[16] = Word.U.fromSInt(binaryType);
    exportValues[16] = Word.U.fromClos(Clos.fromValue(this0.getField(1, "+")));
    this0.setField(27, "-",
      invokeForClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
        invokeWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
          Word.U.fromValue(this0.getField(43, "dom")), 200086, rBinaryType)));
    this0.setField(25, "+",
      invokeForClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
        invokeWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
          Word.U.fromValue(this0.getField(43, "dom")), 200084, rBinaryType)));
    exportIds[17] = Word.U.fromSInt(683165523);
    exportTypes[17] = Word.U.fromSInt(liftType);
    exportValues[17] = Word.U.fromClos(Clos.fromValue(this0.getField(0, "lift")));
    // canonicalUnitNormal? is forced once here and stored as a plain flag in slot 21; power,
    // equal, crossgcd, inverse, divideFraction, subtract, add and lift test it to decide whether
    // to unit-normalize or to stop comparing early.
    this0.setField(36, "canonicalUnitNormal?",
      (Value)invokeWordInts(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
        Word.U.fromValue(this0.getField(43, "dom")), 925122084, 740244383));
    this0.setField(21, "canon?",
      (Value)invokeWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
        Word.U.fromValue(this0.getField(36, "canonicalUnitNormal?"))));
    /* the constants 0 = 0/1 and 1 = 1/1 */
    Word zeroNumer =
      invokeWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
        Word.U.fromValue(this0.getField(24, "0")));
    // Zero is built as R's 0 over R's 1, and one below as 1 over 1; these two records are shared
    // and are returned as-is by the shortcuts in the operations.
    Word zeroDenom =
      invokeWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
        Word.U.fromValue(this0.getField(30, "1")));
    Record zeroRec = new Record(FRACTION_FORMAT);
    zeroRec.setField(0 /*Numer*/, "Numer", (Value)zeroNumer);
    zeroRec.setField(1 /*Denom*/, "Denom", (Value)zeroDenom);
    this0.setField(18, "0", (Value)Word.U.fromRec(zeroRec));
    // Entries 18 and 19 export the constants with the bare domain hash as their type, since they
    // are values of this domain rather than functions.
    exportIds[18] = Word.U.fromSInt(200089);
    exportTypes[18] = Word.U.fromSInt(selfType);
    exportValues[18] = Word.U.fromValue(this0.getField(18, "0"));
    Word oneNumer =
      invokeWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
        Word.U.fromValue(this0.getField(30, "1")));
    Word oneDenom =
      invokeWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
        Word.U.fromValue(this0.getField(30, "1")));
    Record oneRec = new Record(FRACTION_FORMAT);
    oneRec.setField(0 /*Numer*/, "Numer", (Value)oneNumer);
    oneRec.setField(1 /*Denom*/, "Denom", (Value)oneDenom);
    this0.setField(17, "1", (Value)Word.U.fromRec(oneRec));
    exportIds[19] = Word.U.fromSInt(200090);
    exportTypes[19] = Word.U.fromSInt(selfType);
    exportValues[19] = Word.U.fromValue(this0.getField(17, "1"));
    // characteristic is imported from R under the same type constant used for export entry 20,
    // forced into slot 13 and re-exported unchanged, so the fraction domain reports R's
    // characteristic.
    this0.setField(34, "characteristic",
      (Value)invokeWordInts(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
        Word.U.fromValue(this0.getField(43, "dom")), 424512391, 857429164));
    this0.setField(13, "characteristic",
      (Value)invokeWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
        Word.U.fromValue(this0.getField(34, "characteristic"))));
    exportIds[20] = Word.U.fromSInt(424512391);
    exportTypes[20] = Word.U.fromSInt(857429164);
    exportValues[20] = Word.U.fromValue(this0.getField(13, "characteristic"));
    /* one? and zero? on fractions come from the category defaults */
    this0.setField(40, "one?",
      invokeForClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
        invokeWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), dispatch,
          665990437, predicateType)));
    // Slots 40 and 41 test whole fractions and come from this domain's dispatch, whereas slots 32
    // and 28 test elements of R; the methods pick one or the other depending on whether they hold
    // a fraction or a numerator.
    this0.setField(41, "zero?",
      invokeForClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
        invokeWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), dispatch,
          206475020, predicateType)));
    /* return the domain */
    return domain;
  }
  private Fn numeratorFn = new Fn("C4_numerator") {
      public Value ocall(Env env, Value[] vals) {
        Word ret = numerator(env, Word.U.fromValue(vals[0]));
        return (Value)ret;
      }
    };
  private Word numerator(Env env, Word x) {
    // Reads slot 0 of the fraction record without normalizing; a non-record argument fails the
    // cast with ClassCastException.
    return Word.U.fromValue(((Record)x).getField(0, "Numer"));
  }
  private Fn denominatorFn = new Fn("C5_denominator") {
      public Value ocall(Env env, Value[] vals) {
        Word ret = denominator(env, Word.U.fromValue(vals[0]));
        return (Value)ret;
      }
    };
  private Word denominator(Env env, Word x) {
    // Reads slot 1 of the fraction record, returning the denominator exactly as stored.
    return Word.U.fromValue(((Record)x).getField(1, "Denom"));
  }
  private Fn coerceDirectFn = new Fn("C6_coerce") {
      public Value ocall(Env env, Value[] vals) {
        Word ret = coerceDirect(env, Word.U.fromValue(vals[0]));
        return (Value)ret;
      }
    };
  private Word coerceDirect(Env env, Word a) {
    // a as the fraction a/1
    EnvRecord this1 = env.level();
    // R's 1 is forced from its lazy import on each call, and a is stored unchanged as the
    // numerator, so coerce of 3 gives 3/1.
    Word denominatorWord =
      invokeWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")), /* ( 1 of R ) */
        Word.U.fromValue(this1.getField(30, "1")));
    Record frac = new Record(FRACTION_FORMAT);
    frac.setField(0 /*Numer*/, "Numer", (Value)a);
    frac.setField(1 /*Denom*/, "Denom", (Value)denominatorWord);
    return Word.U.fromRec(frac);
  }
  private Fn coerceIndirectFn = new Fn("C7_coerce") {
      public Value ocall(Env env, Value[] vals) {
        Word ret = coerceIndirect(env, Word.U.fromValue(vals[0]));
        return (Value)ret;
      }
    };
  private Word coerceIndirect(Env env, Word a) {
    // coerce a into R, then build the fraction over 1
    EnvRecord this1 = env.level();
    // The argument is first converted by R's coerce from slot 35, and the converted value becomes
    // the numerator over R's 1.
    Word numeratorWord = invokeWord(Clos.fromValue(this1.getField(35, "coerce")), a);
    Word denominatorWord =
      invokeWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")), /* ( 1 of R ) */
        Word.U.fromValue(this1.getField(30, "1")));
    Record frac = new Record(FRACTION_FORMAT);
    frac.setField(0 /*Numer*/, "Numer", (Value)numeratorWord);
    frac.setField(1 /*Denom*/, "Denom", (Value)denominatorWord);
    return Word.U.fromRec(frac);
  }
  private Fn normalizeFn = new Fn("C8_normalize") {
      public Value ocall(Env env, Value[] vals) {
        Word ret = normalize(env, Word.U.fromValue(vals[0]));
        return (Value)ret;
      }
    };
  private Word normalize(Env env, Word x) {
    // The argument is returned as is; the arithmetic methods produce their results already
    // cancelled and, when canon? is set, unit-normalized.
    return x;
  }
  private Fn extreeFn = new Fn("C9_extree") {
      public Value ocall(Env env, Value[] vals) {
        Word ret = extree(env, Word.U.fromValue(vals[0]));
        return (Value)ret;
      }
    };
  /**
   * env is the domain environment, so env4, three parents up, is the top record holding
   * ExpressionTreeQuotient, ExpressionTreeMinus and negative?. The result is R's tree of 0, the
   * numerator's tree when the denominator is one, a quotient node, or, when the numerator tree is
   * negative, a minus node over the quotient of its absolute value: -3/4 becomes minus(quotient(3,
   * 4)).
   */
  private Word extree(Env env, Word a) {
    /* make the environments */
    Env env2 = env.parent();
    Env env3 = env2.parent();
    Env env4 = env3.parent();
    EnvRecord this1 = env.level();
    EnvRecord this4 = env4.level();
    // Slot 41 tests the whole fraction and slot 29 is R's extree; a zero fraction becomes the tree
    // of R's 0 whatever its denominator.
    if (invokeWord(Clos.fromValue(this1.getField(41, "zero?")), a).toBool()) { // x = 0
      return invokeWord(Clos.fromValue(this1.getField(29, "extree")), invokeWord(Clos
        .fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(this1
        .getField(24, "0"))));
    }
    // The numerator tree is cast to a record because its tag and value slots are inspected below.
    Record numerator =
      (Record)invokeWord(Clos.fromValue(this1.getField(29, "extree")), Word.U
        .fromValue(((Record)a).getField(0, "Numer")));
    // Slot 32 is R's one?, applied to the denominator alone.
    if (invokeWord(Clos.fromValue(this1.getField(32, "one?")), Word.U.fromValue(((Record)a)
      .getField(1, "Denom"))).toBool()) {
      // denominator is one: the tree of the numerator
      return Word.U.fromRec(numerator);
    }
    // The denominator tree is computed only once the denominator is known not to be one.
    Word denominator =
      invokeWord(Clos.fromValue(this1.getField(29, "extree")), Word.U.fromValue(((Record)a)
        .getField(1, "Denom")));
    // ensure is called on the negative? closure's environment before any slot of it is read, and
    // again two parents up for the environment that supplies the floating zero used in the tag-3
    // case.
    Clos.fromValue(this4.getField(6, "negative?")).getEnv().ensure();
    Env negativeEnv = Clos.fromValue(this4.getField(6, "negative?")).getEnv();
    /* is the numerator tree negative? */
    boolean negative;
    // Tag 0 is a leaf holding a literal record and tag 1 an application with oper and argum; any
    // other tag throws FoamException 103.
    if (numerator.getField(0, "tag").toSInt() == 0) {
      // a leaf: compare the literal with zero
      Clos.fromValue(negativeEnv.nthParent(2).level().getField(39, "negative?")).getEnv().ensure();
      Env literalEnv =
        Clos.fromValue(negativeEnv.nthParent(2).level().getField(39, "negative?")).getEnv();
      Word literal = Word.U.fromValue(numerator.getField(1, "value"));
      // Literal tags 1, 2, 3 and 4 are compared with zero as int, single float, boxed double and
      // BigInteger respectively, so an int literal -3 marks the numerator negative; any other
      // literal tag is treated as non-negative.
      if (((Record)literal).getField(0, "tag").toSInt() == 1) {
        int intValue = Word.U.fromValue(((Record)literal).getField(1, "value")).toSInt();
        negative = intValue < 0;
      }
      else if (((Record)literal).getField(0, "tag").toSInt() == 3) {
        Record floatValue = (Record)Word.U.fromValue(((Record)literal).getField(1, "value"));
        Record floatZero =
          (Record)invokeWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
            Word.U.fromValue(literalEnv.nthParent(2).level().getField(20, "0")));
        negative = floatValue.getField(0, "float").toDFlo() < floatZero.getField(0, "float").toDFlo();
      }
      else if (((Record)literal).getField(0, "tag").toSInt() == 2) {
        float singleValue = Word.U.fromValue(((Record)literal).getField(1, "value")).toSFlo();
        negative = singleValue < 0.0;
      }
      else if (((Record)literal).getField(0, "tag").toSInt() == 4) {
        BigInteger bigValue = Word.U.fromValue(((Record)literal).getField(1, "value")).toBInt();
        negative = foamj.Math.isNeg(bigValue);
      }
      else {
        negative = false;
      }
    }
    else if (numerator.getField(0, "tag").toSInt() == 1) {
      // an application: negative if it is a prefix minus with one argument
      Record application = (Record)Word.U.fromValue(numerator.getField(1, "value"));
      Word operator = Word.U.fromValue(application.getField(0, "oper"));
      Word operatorExport =
        invokeWordInts(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), operator, 835788940,
          33717313);
      // The operator's numeric id comes from forcing an export of the operator domain fetched with
      // fixed id and type constants.
      int operatorId =
        invokeWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")), operatorExport).toSInt();
      negative = false;
      if (500 == operatorId) {
        Word arguments = Word.U.fromValue(application.getField(1, "argum"));
        // The application counts as negative only when that id is 500 and the argument list's
        // first cell has no next cell.
        negative = Word.U.fromValue(((Record)arguments).getField(1, "next")) == null;
      }
    }
    else {
      throw new FoamException(103);
    }
    if (!negative) {
      // numerator / denominator
      Word[] arguments = new Word[2];
      arguments[0] = Word.U.fromRec(numerator);
      arguments[1] = denominator;
      // The quotient operator comes from the top record, where initQotient stored it as a lazy
      // domain value.
      Word quotient = Word.U.fromValue(this4.getField(3, "ExpressionTreeQuotient"));
      Word argList = null;
      // The list is built back to front, so for arguments [numerator, denominator] the cells end
      // up numerator, denominator, null.
      for (int i = 2; 1 <= i; i--) {
        Record cell = new Record(LIST_CELL_FORMAT);
        cell.setField(0, "elt", (Value)arguments[i - 1]);
        cell.setField(1, "next", (Value)argList);
        argList = Word.U.fromRec(cell);
      }
      // The application node wraps the operator and argument list, and the tag-1 record marks it
      // as an application rather than a leaf.
      Record operRec = new Record(OPERATION_FORMAT);
      operRec.setField(0 /* oper */, "oper", (Value)quotient);
      operRec.setField(1 /* argum */, "argum", (Value)argList);
      Record docAppExp = new Record(TAGGED_FORMAT);
      docAppExp.setField(0 /* tag */, "tag", Value.U.fromSInt(1));
      docAppExp.setField(1, "value", (Value)Word.U.fromRec(operRec));
      return Word.U.fromRec(docAppExp);
    }
    // -(|numerator| / denominator)
    Word[] arguments = new Word[2];
    Word absNumerator;
    // For a leaf the literal is negated according to its tag, so int -3 becomes 3 and a BigInteger
    // uses negate; a literal with another tag is reused unchanged.
    if (numerator.getField(0, "tag").toSInt() == 0) {
      // negate the literal
      Word literal = Word.U.fromValue(numerator.getField(1, "value"));
      Word negated;
      if (((Record)literal).getField(0, "tag").toSInt() == 1) {
        int intValue = Word.U.fromValue(((Record)literal).getField(1, "value")).toSInt();
        Record negRec = new Record(TAGGED_FORMAT);
        negRec.setField(0, "tag", Value.U.fromSInt(1));
        negRec.setField(1, "value", (Value)Word.U.fromSInt(-intValue));
        negated = Word.U.fromRec(negRec);
      }
      else if (((Record)literal).getField(0, "tag").toSInt() == 3) {
        Record floatValue = (Record)Word.U.fromValue(((Record)literal).getField(1, "value"));
        Record negFloat = new Record(FLOAT_FORMAT);
        negFloat.setField(0, "float", Value.U.fromDFlo(-floatValue.getField(0, "float").toDFlo()));
        Record negRec = new Record(TAGGED_FORMAT);
        negRec.setField(0, "tag", Value.U.fromSInt(3));
        negRec.setField(1, "value", (Value)Word.U.fromRec(negFloat));
        negated = Word.U.fromRec(negRec);
      }
      else if (((Record)literal).getField(0, "tag").toSInt() == 2) {
        float singleValue = Word.U.fromValue(((Record)literal).getField(1, "value")).toSFlo();
        Record negRec = new Record(TAGGED_FORMAT);
        negRec.setField(0, "tag", Value.U.fromSInt(2));
        negRec.setField(1, "value", (Value)Word.U.fromSFlo(-singleValue));
        negated = Word.U.fromRec(negRec);
      }
      else if (((Record)literal).getField(0, "tag").toSInt() == 4) {
        BigInteger bigValue = Word.U.fromValue(((Record)literal).getField(1, "value")).toBInt();
        Record negRec = new Record(TAGGED_FORMAT);
        negRec.setField(0, "tag", Value.U.fromSInt(4));
        negRec.setField(1, "value", (Value)Word.U.fromBInt(bigValue.negate()));
        negated = Word.U.fromRec(negRec);
      }
      else {
        negated = literal;
      }
      Record leaf = new Record(TAGGED_FORMAT);
      leaf.setField(0, "tag", Value.U.fromSInt(0));
      leaf.setField(1, "value", (Value)negated);
      absNumerator = Word.U.fromRec(leaf);
    }
    else if (numerator.getField(0, "tag").toSInt() == 1) {
      // drop the leading minus
      Record insideRec = (Record)Word.U.fromValue(numerator.getField(1, "value"));
      // The first element of the argument list is taken as the absolute numerator; this branch is
      // reached only when the check above found a negative application.
      Record insideRec2 = (Record)Word.U.fromValue(insideRec.getField(1, "argum"));
      absNumerator = Word.U.fromValue(insideRec2.getField(0, "elt"));
    }
    else {
      throw new FoamException(103);
    }
    arguments[0] = absNumerator;
    arguments[1] = denominator;
    // The inner quotient is built exactly as in the non-negative case, but from the absolute
    // numerator.
    Word quotient = Word.U.fromValue(this4.getField(3, "ExpressionTreeQuotient"));
    Word argList = null;
    for (int i = 2; 1 <= i; i--) {
      Record cell = new Record(LIST_CELL_FORMAT);
      cell.setField(0, "elt", (Value)arguments[i - 1]);
      cell.setField(1, "next", (Value)argList);
      argList = Word.U.fromRec(cell);
    }
    Record operRec = new Record(OPERATION_FORMAT);
    operRec.setField(0 /* oper */, "oper", (Value)quotient);
    operRec.setField(1 /* argum */, "argum", (Value)argList);
    Record docAppExp = new Record(TAGGED_FORMAT);
    docAppExp.setField(0 /* tag */, "tag", Value.U.fromSInt(1));
    docAppExp.setField(1, "value", (Value)Word.U.fromRec(operRec));
    // The quotient node becomes the only argument of an application whose operator is
    // ExpressionTreeMinus; its single list cell has a null next.
    Word[] minusArguments = new Word[1];
    minusArguments[0] = Word.U.fromRec(docAppExp);
    Word minus = Word.U.fromValue(this4.getField(2, "ExpressionTreeMinus"));
    Record minusCell = new Record(LIST_CELL_FORMAT);
    minusCell.setField(0, "elt", (Value)minusArguments[0]);
    minusCell.setField(1, "next", (Value)null);
    operRec = new Record(OPERATION_FORMAT);
    operRec.setField(0, "oper", (Value)minus);
    operRec.setField(1 /* argum */, "argum", (Value)Word.U.fromRec(minusCell));
    docAppExp = new Record(TAGGED_FORMAT);
    docAppExp.setField(0 /* tag */, "tag", Value.U.fromSInt(1));
    docAppExp.setField(1, "value", (Value)Word.U.fromRec(operRec));
    return Word.U.fromRec(docAppExp);
  }
  private Fn negateFn = new Fn("C10__MINUS_") {
      public Value ocall(Env env, Value[] vals) {
        Word ret = negate(env, Word.U.fromValue(vals[0]));
        return (Value)ret;
      }
    };
  /**
   * A zero numerator returns x itself; otherwise R's unary minus from slot 26 negates the
   * numerator and the denominator is kept, so 2/3 becomes -2/3 with no gcd or unit-normal step.
   */
  private Word negate(Env env, Word x) {
    /* create environment */
    EnvRecord this1 = env.level();
    Word x1 = Word.U.fromValue(((Record)x).getField(0, "Numer"));
    Word x2 = Word.U.fromValue(((Record)x).getField(1, "Denom"));
    if (invokeWord(Clos.fromValue(this1.getField(28, "zero?")), x1).toBool()) { // x = 0
      return x;
    }
    Word tmpWord = invokeWord(Clos.fromValue(this1.getField(26, "-")), x1);
    Record frac = new Record(FRACTION_FORMAT);
    frac.setField(0 /*Numer*/, "Numer", (Value)tmpWord);
    frac.setField(1 /*Denom*/, "Denom", (Value)x2);
    return Word.U.fromRec(frac);
  }
  private Fn powerFn = new Fn("C11__HAT_") {
      public Value ocall(Env env, Value[] vals) {
        Word ret = power(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        return (Value)ret;
      }
    };
  private Word power(Env env, Word x, Word n) {
    Word x1 = null, x2 = null;
    EnvRecord this1 = env.level();
    // Cases are checked in order: x = 1 or n = 0 gives the shared 1/1, so a zero x with n = 0 also
    // yields one; then x = 0 or n = 1 returns x unchanged.
    if (invokeWord(Clos.fromValue(this1.getField(40, "one?")), x).toBool()
      || foamj.Math.isZero(n.toBInt())) { // x = 1 || n = 0
      return Word.U.fromValue(this1.getField(17, "1"));
    }
    if (invokeWord(Clos.fromValue(this1.getField(41, "zero?")), x).toBool() // x = 0
      || foamj.Math.eq(n.toBInt(), BigInteger.ONE)) { // n = 1
      return x;
    }
    x1 = Word.U.fromValue(((Record)x).getField(0, "Numer"));
    x2 = Word.U.fromValue(((Record)x).getField(1, "Denom"));
    if (foamj.Math.isNeg(n.toBInt())) { // n < 0: (x2/x1)^(-n)
      // Example: x = 2/3 and n = -2 give m = 2, numer = 3^2 = 9 and denom = 2^2 = 4, that is 9/4
      // before any unit normalization.
      BigInteger m = n.toBInt().negate();
      Word numer = invokeWord2(Clos.fromValue(this1.getField(33, "^")), x2, Word.U.fromBInt(m));
      Word denom = invokeWord2(Clos.fromValue(this1.getField(33, "^")), x1, Word.U.fromBInt(m));
      Record frac;
      // unitNormalize receives (denom, numer), and its result slot 1 becomes the numerator and
      // slot 0 the denominator.
      if (Word.U.fromValue(this1.getField(21, "canon?")).toBool()) {
        MultiRecord id =
          invokeMulti(Clos.fromValue(this1.getField(37, "unitNormalize")), denom, numer);
        frac = new Record(FRACTION_FORMAT);
        frac.setField(0 /*Numer*/, "Numer", (Value)Word.U.fromValue(id.getField(1, "")));
        frac.setField(1 /*Denom*/, "Denom", (Value)Word.U.fromValue(id.getField(0, "")));
      }
      else {
        frac = new Record(FRACTION_FORMAT);
        frac.setField(0 /*Numer*/, "Numer", (Value)numer);
        frac.setField(1 /*Denom*/, "Denom", (Value)denom);
      }
      return Word.U.fromRec(frac);
    }
    // For positive n both parts are raised to n by R's ^ from slot 33, so (2/3)^3 gives 8/27.
    Word numer = invokeWord2(Clos.fromValue(this1.getField(33, "^")), x1, n);
    Word denom = invokeWord2(Clos.fromValue(this1.getField(33, "^")), x2, n);
    Record frac;
    if (Word.U.fromValue(this1.getField(21, "canon?")).toBool()) {
      MultiRecord id =
        invokeMulti(Clos.fromValue(this1.getField(37, "unitNormalize")), denom, numer);
      frac = new Record(FRACTION_FORMAT);
      frac.setField(0 /*Numer*/, "Numer", (Value)Word.U.fromValue(id.getField(1, "")));
      frac.setField(1 /*Denom*/, "Denom", (Value)Word.U.fromValue(id.getField(0, "")));
    }
    else {
      frac = new Record(FRACTION_FORMAT);
      frac.setField(0 /*Numer*/, "Numer", (Value)numer);
      frac.setField(1 /*Denom*/, "Denom", (Value)denom);
    }
    return Word.U.fromRec(frac);
  }
  private Fn equalFn = new Fn("C12__EQ_") {
      public Value ocall(Env env, Value[] vals) {
        Word ret = equal(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        return (Value)ret;
      }
    };
  private Word equal(Env env, Word x, Word y) {
    /* create environment */
    EnvRecord this1 = env.level();
    Word x1 = Word.U.fromValue(((Record)x).getField(0, "Numer"));
    Word x2 = Word.U.fromValue(((Record)x).getField(1, "Denom"));
    Word y1 = Word.U.fromValue(((Record)y).getField(0, "Numer"));
    Word y2 = Word.U.fromValue(((Record)y).getField(1, "Denom"));
    // Returns true at once when both numerators and both denominators are equal under R's = from
    // slot 23.
    if (invokeWord2(Clos.fromValue(this1.getField(23, "=")), x1, y1).toBool()
      && invokeWord2(Clos.fromValue(this1.getField(23, "=")), x2, y2).toBool()) {
      return Word.U.fromBool(true);
    }
    // canonical representations differ, so the fractions do
    if (Word.U.fromValue(this1.getField(21, "canon?")).toBool()) {
      return Word.U.fromBool(false);
    }
    // Otherwise the fractions are cross-multiplied: for 1/2 and 2/4, 1*4 and 2*2 are both 4, so
    // they compare equal.
    return invokeWord2(Clos.fromValue(this1.getField(23, "=")), invokeWord2(Clos
      .fromValue(this1.getField(31, "*")), x1, y2), invokeWord2(Clos.fromValue(this1
      .getField(31, "*")), x2, y1));
  }
  private Fn multiplyFn = new Fn("C13__STAR_") {
      public Value ocall(Env env, Value[] vals) {
        Word ret = multiply(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        return (Value)ret;
      }
    };
  private Word multiply(Env env, Word x, Word y) {
    /* create environment */
    EnvRecord this1 = env.level();
    Word x1 = Word.U.fromValue(((Record)x).getField(0, "Numer"));
    Word x2 = Word.U.fromValue(((Record)x).getField(1, "Denom"));
    Word y1 = Word.U.fromValue(((Record)y).getField(0, "Numer"));
    Word y2 = Word.U.fromValue(((Record)y).getField(1, "Denom"));
    // The call maps (x1, x2, y1, y2) to crossgcd's (u, v, w, t), forming (x1/x2)*(y1/y2).
    return invokeWord4(Clos.fromValue(this1.getField(3, "crossgcd")), x1, x2, y1, y2);
  }
  private Fn divideFn = new Fn("C14__SLASH_") {
      public Value ocall(Env env, Value[] vals) {
        Word ret = divide(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        return (Value)ret;
      }
    };
  private Word divide(Env env, Word x, Word y) {
    /* create environment */
    EnvRecord this1 = env.level();
    Word x1 = Word.U.fromValue(((Record)x).getField(0, "Numer"));
    Word x2 = Word.U.fromValue(((Record)x).getField(1, "Denom"));
    Word y1 = Word.U.fromValue(((Record)y).getField(0, "Numer"));
    Word y2 = Word.U.fromValue(((Record)y).getField(1, "Denom"));
    // x * inv y
    return invokeWord4(Clos.fromValue(this1.getField(3, "crossgcd")), x1, x2, y2, y1);
  }
  private Fn crossGcdFn = new Fn("C15_crossgcd") {
      public Value ocall(Env env, Value[] vals) {
        Word ret =
          crossGcd(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]), Word
            .U
            .fromValue(vals[2]), Word.U.fromValue(vals[3]));
        return (Value)ret;
      }
    };
  /* (u/v) * (w/t), cancelling the cross gcds of u,t and v,w */
  private Word crossGcd(Env env, Word u, Word v, Word w, Word t) {
    // Example over the integers: (2/3)*(9/4) has u = 2, v = 3, w = 9, t = 4; neither 3 nor 4 is a
    // unit, so gcdquo(3, 9) gives quotients 1 and 3, gcdquo(2, 4) gives 1 and 2, and the result is
    // (1*3)/(1*2) = 3/2.
    Word numer = null, denom = null;
    Record frac = null;

    /* create environment */
    EnvRecord this1 = env.level();
    // A zero u or w makes the product the shared 0/1 before any gcd is taken.
    if (invokeWord(Clos.fromValue(this1.getField(28, "zero?")), u).toBool() || // u = 0
      invokeWord(Clos.fromValue(this1.getField(28, "zero?")), w).toBool()) { // w = 0
      return Word.U.fromValue(this1.getField(18, "0"));
    }
    // A unit v or t shares no non-unit factor with the opposite numerator, so that gcdquo call is
    // skipped; the four unit cases therefore cost zero, one or two gcdquo calls.
    if (invokeWord(Clos.fromValue(this1.getField(38, "unit?")), v).toBool()) { // unit? v
      if (invokeWord(Clos.fromValue(this1.getField(38, "unit?")), t).toBool()) { // unit? t
        numer = invokeWord2(Clos.fromValue(this1.getField(31, "*")), u, w);
        denom = invokeWord2(Clos.fromValue(this1.getField(31, "*")), v, t);
      }
      else {
        MultiRecord seven =
          invokeMulti(Clos.fromValue(this1.getField(39, "gcdquo")), u, t);
        Word uQuo = Word.U.fromValue(seven.getField(1, ""));
        Word tQuo = Word.U.fromValue(seven.getField(2, ""));
        numer = invokeWord2(Clos.fromValue(this1.getField(31, "*")), uQuo, w);
        denom = invokeWord2(Clos.fromValue(this1.getField(31, "*")), v, tQuo);
      }
    }
    else {
      // v is cancelled against w and, in the inner branch, u against t; quotient slots 1 and 2
      // replace the original factors in the products.
      MultiRecord id =
        invokeMulti(Clos.fromValue(this1.getField(39, "gcdquo")), v, w);
      Word vQuo = Word.U.fromValue(id.getField(1, ""));
      Word wQuo = Word.U.fromValue(id.getField(2, ""));
      if (invokeWord(Clos.fromValue(this1.getField(38, "unit?")), t).toBool()) { // unit? t
        numer = invokeWord2(Clos.fromValue(this1.getField(31, "*")), u, wQuo);
        denom = invokeWord2(Clos.fromValue(this1.getField(31, "*")), vQuo, t);
      }
      else {
        MultiRecord seven =
          invokeMulti(Clos.fromValue(this1.getField(39, "gcdquo")), u, t);
        Word uQuo = Word.U.fromValue(seven.getField(1, ""));
        Word tQuo = Word.U.fromValue(seven.getField(2, ""));
        numer = invokeWord2(Clos.fromValue(this1.getField(31, "*")), uQuo, wQuo);
        denom = invokeWord2(Clos.fromValue(this1.getField(31, "*")), vQuo, tQuo);
      }
    }
    // Each branch leaves numer and denom set, and only this final step applies unitNormalize.
    if (Word.U.fromValue(this1.getField(21, "canon?")).toBool()) { // canon?
      MultiRecord id =
        invokeMulti(Clos.fromValue(this1.getField(37, "unitNormalize")), denom, numer);
      frac = new Record(FRACTION_FORMAT);
      frac.setField(0 /*Numer*/, "Numer", (Value)Word.U.fromValue(id.getField(1, "")));
      frac.setField(1 /*Denom*/, "Denom", (Value)Word.U.fromValue(id.getField(0, "")));
    }
    else {
      frac = new Record(FRACTION_FORMAT);
      frac.setField(0 /*Numer*/, "Numer", (Value)numer);
      frac.setField(1 /*Denom*/, "Denom", (Value)denom);
    }
    return Word.U.fromRec(frac);
  }
  private Fn inverseFn = new Fn("C16_inv") {
      public Value ocall(Env env, Value[] vals) {
        Word ret = inverse(env, Word.U.fromValue(vals[0]));
        return (Value)ret;
      }
    };
  private Word inverse(Env env, Word a) {
    Record frac = null;

    EnvRecord this1 = env.level();
    Word a1 = Word.U.fromValue(((Record)a).getField(0, "Numer"));
    Word a2 = Word.U.fromValue(((Record)a).getField(1, "Denom"));
    // In the canon? branch a1 is passed where other methods pass the denominator, so after
    // unitNormalize the old numerator becomes the new denominator; both branches turn 2/3 into
    // 3/2.
    if (Word.U.fromValue(this1.getField(21, "canon?")).toBool()) { // canon?
      MultiRecord id =
        invokeMulti(Clos.fromValue(this1.getField(37, "unitNormalize")), a1, a2);
      frac = new Record(FRACTION_FORMAT);
      frac.setField(0 /*Numer*/, "Numer", (Value)Word.U.fromValue(id.getField(1, "")));
      frac.setField(1 /*Denom*/, "Denom", (Value)Word.U.fromValue(id.getField(0, "")));
    }
    else {
      frac = new Record(FRACTION_FORMAT);
      frac.setField(0 /*Numer*/, "Numer", (Value)a2);
      frac.setField(1 /*Denom*/, "Denom", (Value)a1);
    }
    return Word.U.fromRec(frac);
  }
  private Fn divideFractionFn = new Fn("C17__SLASH_") {
      public Value ocall(Env env, Value[] vals) {
        Word ret = divideFraction(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        return (Value)ret;
      }
    };
  /* a/b for a, b in R */
  private Word divideFraction(Env env, Word a, Word b) {
    // Builds a/b from two elements of R: a = 0 gives the shared zero, b = 1 gives a/1, and
    // otherwise common factors are cancelled, so 4 and 6 give 2/3.
    Record frac;
    /* create environment */
    EnvRecord this1 = env.level();
    if (invokeWord(Clos.fromValue(this1.getField(28, "zero?")), a).toBool()) { // a = 0
      return Word.U.fromValue(this1.getField(18, "0"));
    }
    if (invokeWord(Clos.fromValue(this1.getField(32, "one?")), b).toBool()) { // b = 1
      Word tmpWord = invokeWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U
        .fromValue(this1.getField(30, "1")));
      frac = new Record(FRACTION_FORMAT);
      frac.setField(0 /*Numer*/, "Numer", (Value)a);
      frac.setField(1 /*Denom*/, "Denom", (Value)tmpWord);
      return Word.U.fromRec(frac);
    }
    // Quotient slots 1 and 2 are a and b with the common factor removed; slot 0 is not needed
    // here.
    MultiRecord id =
      invokeMulti(Clos.fromValue(this1.getField(39, "gcdquo")), a, b);
    Word u = Word.U.fromValue(id.getField(1, ""));
    Word v = Word.U.fromValue(id.getField(2, ""));
    // The cancelled pair is passed to unitNormalize as (denominator, numerator), like everywhere
    // else.
    if (Word.U.fromValue(this1.getField(21, "canon?")).toBool()) {
      MultiRecord id2 =
        invokeMulti(Clos.fromValue(this1.getField(37, "unitNormalize")), v, u);
      frac = new Record(FRACTION_FORMAT);
      frac.setField(0 /*Numer*/, "Numer", (Value)Word.U.fromValue(id2.getField(1, "")));
      frac.setField(1 /*Denom*/, "Denom", (Value)Word.U.fromValue(id2.getField(0, "")));
      return Word.U.fromRec(frac);
    }
    frac = new Record(FRACTION_FORMAT);
    frac.setField(0 /*Numer*/, "Numer", (Value)u);
    frac.setField(1 /*Denom*/, "Denom", (Value)v);
    return Word.U.fromRec(frac);
  }
  private Fn scalarMultiplyFn = new Fn("C18__STAR_") {
      public Value ocall(Env env, Value[] vals) {
        Word ret = scalarMultiply(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        return (Value)ret;
      }
    };
  /* c * x for c in R */
  private Word scalarMultiply(Env env, Word c, Word x) {
    /* create environment */
    EnvRecord this1 = env.level();
    // c = 0 is tested in R (slot 28) and x = 0 as a fraction (slot 41), both giving the shared
    // zero; c = 1 returns x itself.
    if (invokeWord(Clos.fromValue(this1.getField(28, "zero?")), c).toBool()) { // c = 0
      return Word.U.fromValue(this1.getField(18, "0"));
    }
    else if (invokeWord(Clos.fromValue(this1.getField(41, "zero?")), x).toBool()) { // x = 0
      return Word.U.fromValue(this1.getField(18, "0"));
    }
    else if (invokeWord(Clos.fromValue(this1.getField(32, "one?")), c).toBool()) { // c = 1
      return x;
    }
    else {
      Word x1 = Word.U.fromValue(((Record)x).getField(0, "Numer"));
      Word x2 = Word.U.fromValue(((Record)x).getField(1, "Denom"));
      Word y1 = null;
      Word y2 = null;
      /* gcd of c and x2 */
      MultiRecord id =
        invokeMulti(Clos.fromValue(this1.getField(39, "gcdquo")), c, x2);
      Word u = Word.U.fromValue(id.getField(0, ""));
      Word v = Word.U.fromValue(id.getField(1, ""));
      Word t = Word.U.fromValue(id.getField(2, ""));
      // c is cancelled against the denominator only: c = 4 and x = 5/6 give quotients 2 and 3, so
      // y1 = 2*5 = 10 and y2 = 3, that is 10/3.
      y1 = invokeWord2(Clos.fromValue(this1.getField(31, "*")), v, x1);
      y2 = t;
      Record frac = new Record(FRACTION_FORMAT);
      frac.setField(0 /*Numer*/, "Numer", (Value)y1);
      frac.setField(1 /*Denom*/, "Denom", (Value)y2);
      return Word.U.fromRec(frac);
    }
  }
  private Fn subtractFn = new Fn("C19__MINUS_") {
      public Value ocall(Env env, Value[] vals) {
        Word ret = subtract(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        return (Value)ret;
      }
    };
  private Word subtract(Env env, Word x, Word y) {
    /* create environment */
    EnvRecord this1 = env.level();
    // With x zero, y's numerator is negated directly by R's unary minus and y's denominator kept;
    // a zero y is returned as it is.
    if (invokeWord(Clos.fromValue(this1.getField(41, "zero?")), x).toBool()) { // x = 0: -y
      Word y1 = Word.U.fromValue(((Record)y).getField(0, "Numer"));
      Word y2 = Word.U.fromValue(((Record)y).getField(1, "Denom"));
      if (invokeWord(Clos.fromValue(this1.getField(28, "zero?")), y1).toBool()) { // y = 0
        return y;
      }
      Word tmpWord = invokeWord(Clos.fromValue(this1.getField(26, "-")), y1);
      Record frac = new Record(FRACTION_FORMAT);
      frac.setField(0 /*Numer*/, "Numer", (Value)tmpWord);
      frac.setField(1 /*Denom*/, "Denom", (Value)y2);
      return Word.U.fromRec(frac);
    }// x = 0
    else if (invokeWord(Clos.fromValue(this1.getField(41, "zero?")), y).toBool()) { // y = 0
      return x;
    }// y = 0
    Word x1 = Word.U.fromValue(((Record)x).getField(0, "Numer"));
    Word x2 = Word.U.fromValue(((Record)x).getField(1, "Denom"));
    Word y1 = Word.U.fromValue(((Record)y).getField(0, "Numer"));
    Word y2 = Word.U.fromValue(((Record)y).getField(1, "Denom"));
    Word numerator;
    Word denominator;
    // When either denominator is a unit the plain formula is used, x1*y2 - x2*y1 over x2*y2, with
    // R's binary minus from slot 27; a zero difference returns the shared zero.
    if (invokeWord(Clos.fromValue(this1.getField(38, "unit?")), x2).toBool() || // unit(x2) || unit(y2)
      invokeWord(Clos.fromValue(this1.getField(38, "unit?")), y2).toBool()) {
      numerator = invokeWord2(Clos.fromValue(this1.getField(27, "-")), invokeWord2(Clos
        .fromValue(this1.getField(31, "*")), x1, y2), invokeWord2(Clos.fromValue(this1
        .getField(31, "*")), x2, y1));
      if (invokeWord(Clos.fromValue(this1.getField(28, "zero?")), numerator).toBool()) {
        return Word.U.fromValue(this1.getField(18, "0"));
      }
      denominator = invokeWord2(Clos.fromValue(this1.getField(31, "*")), x2, y2);
    }
    else {
      // Otherwise both denominators are first divided by g = gcd(x2, y2). Example 5/6 - 1/4:
      // gcdquo(6, 4) gives g = 2 with quotients 3 and 2, diff = 5*2 - 3*1 = 7, gcdquo(7, 2) leaves
      // 7 and 2, the denominator is 3*2*2 = 12 and the result 7/12.
      MultiRecord id =
        invokeMulti(Clos.fromValue(this1.getField(39, "gcdquo")), x2, y2);
      Word g = Word.U.fromValue(id.getField(0, ""));
      Word x2Quo = Word.U.fromValue(id.getField(1, ""));
      Word y2Quo = Word.U.fromValue(id.getField(2, ""));
      Word diff =
        invokeWord2(Clos.fromValue(this1.getField(27, "-")), invokeWord2(Clos
        .fromValue(this1.getField(31, "*")), x1, y2Quo), invokeWord2(Clos.fromValue(this1
        .getField(31, "*")), x2Quo, y1));
      if (invokeWord(Clos.fromValue(this1.getField(28, "zero?")), diff).toBool()) {
        return Word.U.fromValue(this1.getField(18, "0"));
      }
      if (invokeWord(Clos.fromValue(this1.getField(32, "one?")), g).toBool()) { // coprime denominators
        numerator = diff;
        denominator = invokeWord2(Clos.fromValue(this1.getField(31, "*")), x2, y2);
      }
      else {
        // For reduced inputs only factors of g can be shared by diff and the reduced denominators,
        // so diff is cancelled against g alone and the denominator is x2Quo*y2Quo*(g divided by
        // that common factor).
        MultiRecord id2 =
          invokeMulti(Clos.fromValue(this1.getField(39, "gcdquo")), diff, g);
        numerator = Word.U.fromValue(id2.getField(1, ""));
        Word gQuo = Word.U.fromValue(id2.getField(2, ""));
        denominator = invokeWord2(Clos.fromValue(this1.getField(31, "*")),
          invokeWord2(Clos.fromValue(this1.getField(31, "*")), x2Quo, y2Quo), gQuo);
      }
    }
    Record frac = new Record(FRACTION_FORMAT);
    // Both branches above leave numerator and denominator set; the unit normalization is shared
    // here.
    if (Word.U.fromValue(this1.getField(21, "canon?")).toBool()) {
      MultiRecord id =
        invokeMulti(Clos.fromValue(this1.getField(37, "unitNormalize")), denominator, numerator);
      frac.setField(0 /*Numer*/, "Numer", (Value)Word.U.fromValue(id.getField(1, "")));
      frac.setField(1 /*Denom*/, "Denom", (Value)Word.U.fromValue(id.getField(0, "")));
    }
    else {
      frac.setField(0 /*Numer*/, "Numer", (Value)numerator);
      frac.setField(1 /*Denom*/, "Denom", (Value)denominator);
    }
    return Word.U.fromRec(frac);
  }
  private Fn addFn = new Fn("C20__PLUS_") {
      public Value ocall(Env env, Value[] vals) {
        Word ret = add(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        return (Value)ret;
      }
    };
  private Word add(Env env, Word x, Word y) {
    /* create environment */
    EnvRecord this1 = env.level();
    // Zero operands are detected with the fraction-level zero? (slot 41), and the other operand is
    // returned unchanged.
    if (invokeWord(Clos.fromValue(this1.getField(41, "zero?")), x).toBool()) { // x = 0
      return y;
    }// x = 0
    else if (invokeWord(Clos.fromValue(this1.getField(41, "zero?")), y).toBool()) { // y = 0
      return x;
    }// y = 0
    Word x1 = Word.U.fromValue(((Record)x).getField(0, "Numer"));
    Word x2 = Word.U.fromValue(((Record)x).getField(1, "Denom"));
    Word y1 = Word.U.fromValue(((Record)y).getField(0, "Numer"));
    Word y2 = Word.U.fromValue(((Record)y).getField(1, "Denom"));
    Word numerator;
    Word denominator;
    // Same structure as subtract with R's + from slot 25: when a denominator is a unit, x1*y2 +
    // x2*y1 over x2*y2 is formed without any gcd.
    if (invokeWord(Clos.fromValue(this1.getField(38, "unit?")), x2).toBool() || // unit(x2) || unit(y2)
      invokeWord(Clos.fromValue(this1.getField(38, "unit?")), y2).toBool()) {
      numerator = invokeWord2(Clos.fromValue(this1.getField(25, "+")), invokeWord2(Clos
        .fromValue(this1.getField(31, "*")), x1, y2), invokeWord2(Clos.fromValue(this1
        .getField(31, "*")), x2, y1));
      if (invokeWord(Clos.fromValue(this1.getField(28, "zero?")), numerator).toBool()) {
        return Word.U.fromValue(this1.getField(18, "0"));
      }
      denominator = invokeWord2(Clos.fromValue(this1.getField(31, "*")), x2, y2);
    }
    else {
      // Example 1/6 + 1/4: gcdquo(6, 4) gives g = 2 with quotients 3 and 2, sum = 1*2 + 3*1 = 5,
      // gcdquo(5, 2) leaves 5 and 2, so the denominator is 3*2*2 = 12 and the result 5/12.
      MultiRecord id =
        invokeMulti(Clos.fromValue(this1.getField(39, "gcdquo")), x2, y2);
      Word g = Word.U.fromValue(id.getField(0, ""));
      Word x2Quo = Word.U.fromValue(id.getField(1, ""));
      Word y2Quo = Word.U.fromValue(id.getField(2, ""));
      Word sum =
        invokeWord2(Clos.fromValue(this1.getField(25, "+")), invokeWord2(Clos
        .fromValue(this1.getField(31, "*")), x1, y2Quo), invokeWord2(Clos.fromValue(this1
        .getField(31, "*")), x2Quo, y1));
      if (invokeWord(Clos.fromValue(this1.getField(28, "zero?")), sum).toBool()) {
        return Word.U.fromValue(this1.getField(18, "0"));
      }
      // When g is one, only the product of the original denominators is needed and no further gcd
      // is taken.
      if (invokeWord(Clos.fromValue(this1.getField(32, "one?")), g).toBool()) { // coprime denominators
        numerator = sum;
        denominator = invokeWord2(Clos.fromValue(this1.getField(31, "*")), x2, y2);
      }
      else {
        MultiRecord id2 =
          invokeMulti(Clos.fromValue(this1.getField(39, "gcdquo")), sum, g);
        numerator = Word.U.fromValue(id2.getField(1, ""));
        Word gQuo = Word.U.fromValue(id2.getField(2, ""));
        denominator = invokeWord2(Clos.fromValue(this1.getField(31, "*")),
          invokeWord2(Clos.fromValue(this1.getField(31, "*")), x2Quo, y2Quo), gQuo);
      }
    }
    Record frac = new Record(FRACTION_FORMAT);
    if (Word.U.fromValue(this1.getField(21, "canon?")).toBool()) {
      MultiRecord id =
        invokeMulti(Clos.fromValue(this1.getField(37, "unitNormalize")), denominator, numerator);
      frac.setField(0 /*Numer*/, "Numer", (Value)Word.U.fromValue(id.getField(1, "")));
      frac.setField(1 /*Denom*/, "Denom", (Value)Word.U.fromValue(id.getField(0, "")));
    }
    else {
      frac.setField(0 /*Numer*/, "Numer", (Value)numerator);
      frac.setField(1 /*Denom*/, "Denom", (Value)denominator);
    }
    return Word.U.fromRec(frac);
  }
  private Fn liftMakerFn = new Fn("C21_lift") {
      public Value ocall(Env env, Value[] vals) {
        Word ret = liftMaker(env, Word.U.fromValue(vals[0]));
        return (Value)ret;
      }
    };
  /* lift(D): extends the derivation D of R to fractions */
  private Word liftMaker(Env env, Word d) {
    // D is stored in a one-slot environment whose parent is the domain environment, so the
    // returned closure reaches the domain's slots through env.parent().
    Env env1 = new Env(new EnvRecord(LIFT_ENV_FORMAT), env);
    EnvRecord this1 = env1.level();
    this1.setField(0 /* D */, "D", (Value)d);
    return Word.U.fromClos(new Clos(env1, liftFn));
  }
  private Fn liftFn = new Fn("C22_lift") {
      public Value ocall(Env env, Value[] vals) {
        Word ret = lift(env, Word.U.fromValue(vals[0]));
        return (Value)ret;
      }
    };
  /* D(x1/x2) = (x2 D(x1) - x1 D(x2)) / x2^2, with gcd cancellation */
  private Word lift(Env env, Word f) {
    // D is applied to both parts and the result cases on D(x2). If D(x2) is zero the result is
    // D(x1)/x2, shortcut to zero or to D(x1)/1 and otherwise cancelled by gcdquo. If not, g =
    // gcd(D(x2), x2), the numerator x2/g*D(x1) - x1*D(x2)/g is cancelled against g, and the
    // denominator is (x2/g)^2 times the remaining part of g.
    Record frac;
    /* make the environments */
    Env env2 = env.parent();
    EnvRecord this1 = env.level();
    EnvRecord this2 = env2.level();
    Word x1 = Word.U.fromValue(((Record)f).getField(0, "Numer"));
    Word x2 = Word.U.fromValue(((Record)f).getField(1, "Denom"));
    /* D applied to the numerator */
    Word derivation = Word.U.fromValue(this1.getField(0, "D"));
    Word numerDeriv = x1;
    BigInteger n = BigInteger.ONE;
    // n starts at one and the loop runs while n is at most one, so D is applied once when
    // foamj.Math.next moves n past one.
    while (foamj.Math.le(n, BigInteger.ONE)) {
      numerDeriv = invokeWord((Clos)derivation, numerDeriv);
      n = foamj.Math.next(n);
    }
    /* D applied to the denominator */
    derivation = Word.U.fromValue(this1.getField(0, "D"));
    Word denomDeriv = x2;
    n = BigInteger.ONE;
    while (foamj.Math.le(n, BigInteger.ONE)) {
      denomDeriv = invokeWord((Clos)derivation, denomDeriv);
      n = foamj.Math.next(n);
    }
    // Slots 28, 32, 39 and 37 are R's zero?, one?, gcdquo and unitNormalize, read from the domain
    // record this2.
    if (invokeWord(Clos.fromValue(this2.getField(28, "zero?")), denomDeriv).toBool()) {
      // constant denominator: D(x1) / x2
      if (invokeWord(Clos.fromValue(this2.getField(28, "zero?")), numerDeriv).toBool()) {
        return Word.U.fromValue(this2.getField(18, "0"));
      }
      if (invokeWord(Clos.fromValue(this2.getField(32, "one?")), x2).toBool()) {
        Word one = invokeWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
          Word.U.fromValue(this2.getField(30, "1")));
        frac = new Record(FRACTION_FORMAT);
        frac.setField(0 /*Numer*/, "Numer", (Value)numerDeriv);
        frac.setField(1 /*Denom*/, "Denom", (Value)one);
        return Word.U.fromRec(frac);
      }
      // numerDeriv and x2 are cancelled by their common factor before the optional unit
      // normalization.
      MultiRecord id =
        invokeMulti(Clos.fromValue(this2.getField(39, "gcdquo")), numerDeriv, x2);
      Word numerQuo = Word.U.fromValue(id.getField(1, ""));
      Word denomQuo = Word.U.fromValue(id.getField(2, ""));
      if (Word.U.fromValue(this2.getField(21, "canon?")).toBool()) { // canon?
        MultiRecord id2 =
          invokeMulti(Clos.fromValue(this2.getField(37, "unitNormalize")), denomQuo, numerQuo);
        frac = new Record(FRACTION_FORMAT);
        frac.setField(0 /*Numer*/, "Numer", (Value)Word.U.fromValue(id2.getField(1, "")));
        frac.setField(1 /*Denom*/, "Denom", (Value)Word.U.fromValue(id2.getField(0, "")));
      }
      else {
        frac = new Record(FRACTION_FORMAT);
        frac.setField(0 /*Numer*/, "Numer", (Value)numerQuo);
        frac.setField(1 /*Denom*/, "Denom", (Value)denomQuo);
      }
      return Word.U.fromRec(frac);
    }
    derivation = Word.U.fromValue(this1.getField(0, "D"));
    Word denomDeriv2 = x2;
    n = BigInteger.ONE;
    while (foamj.Math.le(n, BigInteger.ONE)) {
      denomDeriv2 = invokeWord((Clos)derivation, denomDeriv2);
      n = foamj.Math.next(n);
    }
    // Example with D = d/dx on polynomials and f = 1/x: D(x1) = 0 and D(x2) = 1, gcdquo(1, x)
    // gives g = 1 and quotients 1 and x, so numer = x*0 - 1*1 = -1 and the denominator is x*x,
    // giving -1/x^2.
    MultiRecord id =
      invokeMulti(Clos.fromValue(this2.getField(39, "gcdquo")), denomDeriv2, x2);
    Word g = Word.U.fromValue(id.getField(0, ""));
    Word derivQuo = Word.U.fromValue(id.getField(1, ""));
    Word denomQuo = Word.U.fromValue(id.getField(2, ""));
    Word numer =
      invokeWord2(Clos.fromValue(this2.getField(27, "-")),
        invokeWord2(Clos.fromValue(this2.getField(31, "*")), denomQuo, numerDeriv),
        invokeWord2(Clos.fromValue(this2.getField(31, "*")), x1, derivQuo));
    // With g equal to one the denominator is (x2/g)*x2, which is x2 squared, and the result is
    // returned without unit normalization.
    if (invokeWord(Clos.fromValue(this2.getField(32, "one?")), g).toBool()) {
      Word denom = invokeWord2(Clos.fromValue(this2.getField(31, "*")), denomQuo, x2);
      frac = new Record(FRACTION_FORMAT);
      frac.setField(0 /*Numer*/, "Numer", (Value)numer);
      frac.setField(1 /*Denom*/, "Denom", (Value)denom);
      return Word.U.fromRec(frac);
    }
    // numer is cancelled against g only, and the denominator becomes denomQuo squared times the
    // part of g left over.
    MultiRecord id2 =
      invokeMulti(Clos.fromValue(this2.getField(39, "gcdquo")), numer, g);
    Word numerQuo = Word.U.fromValue(id2.getField(1, ""));
    Word gQuo = Word.U.fromValue(id2.getField(2, ""));
    Word denom =
      invokeWord2(Clos.fromValue(this2.getField(31, "*")),
        invokeWord2(Clos.fromValue(this2.getField(31, "*")), denomQuo, denomQuo), gQuo);
    if (Word.U.fromValue(this2.getField(21, "canon?")).toBool()) { // canon?
      MultiRecord id3 =
        invokeMulti(Clos.fromValue(this2.getField(37, "unitNormalize")), denom, numerQuo);
      frac = new Record(FRACTION_FORMAT);
      frac.setField(0 /*Numer*/, "Numer", (Value)Word.U.fromValue(id3.getField(1, "")));
      frac.setField(1 /*Denom*/, "Denom", (Value)Word.U.fromValue(id3.getField(0, "")));
    }
    else {
      frac = new Record(FRACTION_FORMAT);
      frac.setField(0 /*Numer*/, "Numer", (Value)numerQuo);
      frac.setField(1 /*Denom*/, "Denom", (Value)denom);
    }
    return Word.U.fromRec(frac);
  }
  private Fn lazyFnGetterFn = new Fn("C23_lazyFnGetter") {
      public Value ocall(Env env, Value[] vals) {
        Clos ret = lazyFnGetter(env, Word.U.fromValue(vals[0]));
        return ret;
      }
    };
  /* wraps a delayed export so that it is fetched on first call */
  private Clos lazyFnGetter(Env env, Word init) {
    /* create the environment */
    Env env0 = new Env(new EnvRecord(LAZY_ENV_FORMAT), env);
    EnvRecord this0 = env0.level();
    this0.setField(0 /*getter*/, "getter", (Clos)init);
    this0.setField(1 /*flag */, "flag", Value.U.fromBool(false));
    this0.setField(2 /*self */, "self", new Clos(env0, lazyGetterProcFn));
    env0.setInfo(Word.U.fromClos(new Clos(env0, lazyGetterInitFn)));
    // The caller receives self, whose program and environment are replaced once the getter has
    // run.
    return Clos.fromValue(this0.getField(2, "self"));
  }

  private Fn lazyGetterProcFn = new Fn("C24_lazyGetter") {
      public Value ocall(Env env, Value[] vals) {
        MultiRecord ret = lazyGetterProc(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        return ret;
      }
    };
  /**
   * On the first call the getter is run, the real closure's environment and program are copied
   * into self and the flag is set; self, now the real function, is then called and its three
   * results are copied into a new record, so later callers holding self reach the real function
   * directly.
   */
  private MultiRecord lazyGetterProc(Env env, Word a, Word b) {
    Word result0 = null, result1 = null, result2 = null;
    Clos tmpClos = null;

    EnvRecord this0 = env.level();
    if (!this0.getField(1, "flag").toBool()) {
      tmpClos = (Clos)invokeNullary(Clos.fromValue(this0.getField(0, "getter")));
      Clos.fromValue(this0.getField(2, "self")).setEnv(tmpClos.getEnv());
      Clos.fromValue(this0.getField(2, "self")).setProg(tmpClos.getProg());
      this0.setField(1, "flag", Value.U.fromBool(true));
    }
    // This call goes to the resolved function, not back into lazyGetterProc, because self's
    // program was replaced above.
    MultiRecord id =
      invokeMulti(Clos.fromValue(this0.getField(2, "self")), a, b);
    result0 = Word.U.fromValue(id.getField(0, ""));
    result1 = Word.U.fromValue(id.getField(1, ""));
    result2 = Word.U.fromValue(id.getField(2, ""));
    MultiRecord returns = new MultiRecord(MULTI_FORMAT);
    returns.setField(0, "", (Value)result0);
    returns.setField(1, "", (Value)result1);
    returns.setField(2, "", (Value)result2);
    return returns;
  }

  private Fn lazyGetterInitFn = new Fn("C25_lazyGetter2") {
      public Value ocall(Env env, Value[] vals) {
        lazyGetterInit(env);
        return null;
      }
    };
  /**
   * Resolves self like lazyGetterProc but makes no call; the flag is set before self is rewired,
   * and the environment's info, which held this init closure, is cleared.
   */
  private void lazyGetterInit(Env env) {
    Clos tmpClos;
    EnvRecord this0 = env.level();
    if (!this0.getField(1, "flag").toBool()) {
      tmpClos = (Clos)invokeNullary(Clos.fromValue(this0.getField(0, "getter")));
      this0.setField(1, "flag", Value.U.fromBool(true));
      Clos.fromValue(this0.getField(2, "self")).setEnv(tmpClos.getEnv());
      Clos.fromValue(this0.getField(2, "self")).setProg(tmpClos.getProg());
      env.setInfo(null);
    }
  }

  private Fn sitOPminusMinusInitFn = new Fn("C26_sit__OPminus_MINUS_init") {
      public Value ocall(Env env, Value[] vals) {
        Word ret = sitOPminusMinusInit(env, vals[0].toSInt());
        return (Value)ret;
      }
    };
  /**
   * Each loader checks its flag slot in the top record and sets it before running the module init,
   * so a nested request during that init does not run it again; it then returns the module's
   * exported global, and idx is not used here.
   */
  private Word sitOPminusMinusInit(Env env, int idx) {
    EnvRecord this0 = env.level();
    if (!this0.getField(8, "").toBool()) {
      this0.setField(8, "", Value.U.fromBool(true));
      invokeVoid(sit_OPminus_init);
    }
    // The global is read on every call, including calls made after the module has already been
    // loaded.
    return Word.U.fromValue(Globals.getGlobal("sit_OPminus_ExpressionTreeMinus_465701501"));
  }

  private Fn sitExtreeMinusInitFn = new Fn("C27_sit__extree_MINUS_init") {
      public Value ocall(Env env, Value[] vals) {
        Word ret = sitExtreeMinusInit(env, vals[0].toSInt());
        return (Value)ret;
      }
    };
  /**
   * idx 1 selects the ExpressionTreeOperator global; any other index, including the 0 used by
   * initQotient, returns ExpressionTree.
   */
  private Word sitExtreeMinusInit(Env env, int idx) {
    EnvRecord this0 = env.level();
    if (!this0.getField(9, "").toBool()) {
      this0.setField(9, "", Value.U.fromBool(true));
      invokeVoid(sit_extree_init);
    }
    switch (idx) {
      case 1:
        return Word.U.fromValue(Globals.getGlobal("sit_extree_ExpressionTreeOperator_662819091"));
    }
    return Word.U.fromValue(Globals.getGlobal("sit_extree_ExpressionTree_1068049137"));
  }

  private Fn sitQotfcatMinusInitFn = new Fn("C28_sit__qotfcat_MINUS_init") {
      public Value ocall(Env env, Value[] vals) {
        Word ret = sitQotfcatMinusInit(env, vals[0].toSInt());
        return (Value)ret;
      }
    };
  private Word sitQotfcatMinusInit(Env env, int idx) {
    EnvRecord this0 = env.level();
    if (!this0.getField(10, "").toBool()) {
      this0.setField(10, "", Value.U.fromBool(true));
      invokeVoid(sit_qotfcat_init);
    }
    // Unlike the domain loaders, this one and salBaseMinusInit return their global as a closure,
    // matching the category and Record constructors called by addLevel1.
    return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_qotfcat_FractionFieldCategory_973846944")));
  }

  private Fn sitOPquotMinusInitFn = new Fn("C29_sit__OPquot_MINUS_init") {
      public Value ocall(Env env, Value[] vals) {
        Word ret = sitOPquotMinusInit(env, vals[0].toSInt());
        return (Value)ret;
      }
    };
  private Word sitOPquotMinusInit(Env env, int idx) {
    EnvRecord this0 = env.level();
    if (!this0.getField(11, "").toBool()) {
      this0.setField(11, "", Value.U.fromBool(true));
      invokeVoid(sit_OPquot_init);
    }
    return Word.U
      .fromValue(Globals.getGlobal("sit_OPquot_ExpressionTreeQuotient_443417283"));
  }

  private Fn salBaseMinusInitFn = new Fn("C30_sal__base_MINUS_init") {
      public Value ocall(Env env, Value[] vals) {
        Word ret = salBaseMinusInit(env, vals[0].toSInt());
        return (Value)ret;
      }
    };
  private Word salBaseMinusInit(Env env, int idx) {
    EnvRecord this0 = env.level();
    if (!this0.getField(12, "").toBool()) {
      this0.setField(12, "", Value.U.fromBool(true));
      invokeVoid(sal_base_init);
    }
    return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sal_base_Record_935681944")));
  }

  /**
   * The invoke helpers pack arguments into a Value array for Clos.call and convert the result;
   * invokeMulti expects a multi-value record, as returned by gcdquo, unitNormalize and
   * rtCacheCheck.
   */
  private static MultiRecord invokeMulti(Clos fn, Word a, Word b) {
    Value result = fn.call(new Value[] {(Value)a, (Value)b});
    return result.toMulti();
  }

  private static Word invokeWord4(Clos fn, Word a, Word b, Word c, Word d) {
    Value result = fn.call(new Value[] {(Value)a, (Value)b, (Value)c, (Value)d});
    return Word.U.fromValue(result);
  }

  private static Word invokeWord(Clos fn, Word a) {
    Value result = fn.call(new Value[] {(Value)a});
    return Word.U.fromValue(result);
  }

  private static void invokeVoidRecords(Clos fn, Word a, Record b, Record c, Record d) {
    fn.call(new Value[] {(Value)a, b, c, d});
  }

  /**
   * Used for the lazy getters and for domainMakeDummy, which take no arguments.
   */
  private static Word invokeNullary(Clos fn) {
    Value result = fn.call(new Value[] {});
    return Word.U.fromValue(result);
  }

  private static Word invokeChars(Clos fn, char[] a, Word b) {
    Value result = fn.call(new Value[] {Value.U.fromArray(a), (Value)b});
    return Word.U.fromValue(result);
  }

  private static Word invokeWord2(Clos fn, Word a, Word b) {
    Value result = fn.call(new Value[] {(Value)a, (Value)b});
    return Word.U.fromValue(result);
  }

  private static int invokeForInt(Clos fn, Word a) {
    Value result = fn.call(new Value[] {(Value)a});
    return result.toSInt();
  }

  private static Word invokeWordInt(Clos fn, Word a, int b) {
    Value result = fn.call(new Value[] {(Value)a, Value.U.fromSInt(b)});
    return Word.U.fromValue(result);
  }

  private static Word invokeWord3(Clos fn, Word a, Word b, Word c) {
    Value result = fn.call(new Value[] {(Value)a, (Value)b, (Value)c});
    return Word.U.fromValue(result);
  }

  private static Word invokeInt(Clos fn, int a) {
    Value result = fn.call(new Value[] {Value.U.fromSInt(a)});
    return Word.U.fromValue(result);
  }

  private static Word invokeClos(Clos fn, Clos a) {
    Value result = fn.call(new Value[] {a});
    return Word.U.fromValue(result);
  }

  private static void invokeVoid(Clos fn) {
    fn.call(new Value[] {});
  }

  private static void invokeVoid2(Clos fn, Word a, Word b) {
    fn.call(new Value[] {(Value)a, (Value)b});
  }

  /**
   * Passes a loader closure and an index, as used with rtDelayedInit! and rtLazyDomFrInit.
   */
  private static Word invokeClosInt(Clos fn, Clos a, int b) {
    Value result = fn.call(new Value[] {a, Value.U.fromSInt(b)});
    return Word.U.fromValue(result);
  }

  private static Clos invokeForClos(Clos fn, Word a) {
    Value result = fn.call(new Value[] {(Value)a});
    return Clos.fromValue(result);
  }

  /**
   * Used for every export lookup, passing a domain or dispatch value followed by a symbol id and a
   * type hash.
   */
  private static Word invokeWordInts(Clos fn, Word a, int b, int c) {
    Value result = fn.call(new Value[] {(Value)a, Value.U.fromSInt(b), Value.U.fromSInt(c)});
    return Word.U.fromValue(result);
  }
}
