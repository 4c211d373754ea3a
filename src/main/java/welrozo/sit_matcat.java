/*
 * Sets up a module that publishes two cached constructors as globals: MatrixCategory over one
 * domain R, and MatrixCategory2 over four domains R, MR, S and MS. run invokes init, which loads
 * the runtime and builds a shared module frame. That frame holds three lazily loaded parent
 * categories, two cache slots and three load flags, and init then registers the constructor
 * closures. Each constructor checks its own cache, keyed by its arguments; on a miss it builds a
 * category or domain from closures that capture that call's environment. The MatrixCategory2
 * domain exports a map operation that walks a matrix element by element, using operations fetched
 * with delays from MR and MS. The private ccall helpers wrap the closure calls, converting the
 * arguments and the results.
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
import foamj.MultiRecord;
import foamj.Record;
import foamj.Value;
import foamj.Word;

/**
 * Holds the closures and frames for the module; every Fn field is paired with a typed private
 * method that does the work.
 */
public class sit_matcat implements FoamClass 
{
  /**
   * Each Format count matches the number of fields stored in the record or frame built with it.
   * FORMAT_5 is for two-field records (size, values), FORMAT_7 and FORMAT_15 are for three-field
   * records, FORMAT_9 and FORMAT_12 are for one-slot frames, FORMAT_14 is for the four-argument
   * frame, FORMAT_13 has seven slots and FORMAT_16 is init's eight slots.
   */
  private static Format FORMAT_5 = new Format(2);
  private static Format FORMAT_7 = new Format(3);
  private static Format FORMAT_9 = new Format(1);
  private static Format FORMAT_12 = new Format(1);
  private static Format FORMAT_13 = new Format(7);
  private static Format FORMAT_14 = new Format(4);
  private static Format FORMAT_15 = new Format(3);
  private static Format FORMAT_16 = new Format(8);
  /**
   * sit_matcat_init wraps initFn; the other four closures load the named dependency modules when
   * called, from init or from the copy, serial and linarit init functions.
   */
  private Clos sit_matcat_init;
  private Clos runtime_init;
  private Clos sal_copy_init;
  private Clos sal_serial_init;
  private Clos sit_linarit_init;
  private FoamContext ctxt;
  /**
   * Only builds closures: nothing is loaded until run is called, and the dependency loaders are
   * kept so init and the lazy init functions can call them later.
   */
  public sit_matcat (FoamContext ctxt)
  {
    this.ctxt = ctxt;
    this.sit_matcat_init = new Clos(null, this.initFn);
    this.runtime_init = ctxt.createLoadFn("runtime");
    this.sal_copy_init = ctxt.createLoadFn("sal_copy");
    this.sal_serial_init = ctxt.createLoadFn("sal_serial");
    this.sit_linarit_init = ctxt.createLoadFn("sit_linarit");
  }

  /**
   * Entry point: calls initFn through sit_matcat_init with the environment that closure was built
   * with, which is null in the constructor.
   */
  public void run ()
  {
    this.sit_matcat_init.getProg().ocall(this.sit_matcat_init.getEnv(), new Value[] {});
  }

  /**
   * Returns null because init produces no value.
   */
  private Fn initFn = new Fn("C0_sit__matcat") {
  public Value ocall (Env env, Value... vals)
  {
    init(env);
    return null;
  }
};

/**
 * Builds the module frame that every closure created here captures. Slot layout: 0
 * SerializableType, 1 CopyableType, 2 LinearArithmeticType, 3 and 4 the caches of MatrixCategory
 * and MatrixCategory2, 5 to 7 the load flags read by copyInit, serialInit and linaritInit.
 */
private void init (Env parentEnv) 

{

    Clos copyInitClos = null;
    Clos linaritInitClos = null;
    Clos serialInitClos = null;
    final Env env = new Env(new EnvRecord(FORMAT_16), parentEnv);
    final EnvRecord frame = env.level();
    // Loads the runtime before any Globals.getGlobal lookup below, such as noOperation and
    // rtAddStrings.
    this.ccall_Xx(this.runtime_init);
    Globals.setGlobal("sit_matcat", Clos.fromValue(Globals.getGlobal("noOperation")));
    copyInitClos = new Clos(env, this.copyInitFn);
    linaritInitClos = new Clos(env, this.linaritInitFn);
    serialInitClos = new Clos(env, this.serialInitFn);
    // Null marks the MatrixCategory cache as not created yet; matrixCategory tests for null and
    // creates it on its first call.
    frame.setField(3, "", (Value)null);
    Globals.setGlobal("sit_matcat_MatrixCategory_100524094", new Clos(env, this.matrixCategoryFn));
    // The same constant is combined into the category hash by defHash and into the export hash in
    // matrixCategoryInit.
    Clos.fromValue(Globals.getGlobal("sit_matcat_MatrixCategory_100524094")).getProg().setInfo(0, 630357617);
    frame.setField(4, "", (Value)null);
    Globals.setGlobal("sit_matcat_MatrixCategory2_821013938", new Clos(env, this.matrixCategory2Fn));
    Clos.fromValue(Globals.getGlobal("sit_matcat_MatrixCategory2_821013938")).getProg().setInfo(0, 938417420);
    // All three flags start false so the first request for each parent category runs its module
    // loader.
    frame.setField(5, "", Value.U.fromBool(false));
    frame.setField(6, "", Value.U.fromBool(false));
    frame.setField(7, "", Value.U.fromBool(false));
    // The number stored here is also the export name of map in addLevel1; it is passed to
    // rtAddStrings together with the text map, each as a one-entry record.
    Word[] nameValues = new Word[1];
    Word[] mapValues = new Word[1];
    nameValues[0] = Word.U.fromSInt(318461817);
    mapValues[0] = Word.U.fromArray("map\0".toCharArray());
    Record nameRecord = new Record(FORMAT_7);
    nameRecord.setField(0, "size", Value.U.fromSInt(1));
    nameRecord.setField(1, "nsize", Value.U.fromSInt(1));
    nameRecord.setField(2, "values", (Value)Word.U.fromArray(nameValues));
    Record mapRecord = new Record(FORMAT_7);
    mapRecord.setField(0, "size", Value.U.fromSInt(1));
    mapRecord.setField(1, "nsize", Value.U.fromSInt(1));
    mapRecord.setField(2, "values", (Value)Word.U.fromArray(mapValues));
    this.ccall_XxWW(Clos.fromValue(Globals.getGlobal("rtAddStrings")), Word.U.fromRec(nameRecord), Word.U.fromRec(mapRecord));
    // The parent categories are not computed here: rtLazyCatFrInit and rtDelayedInit! receive the
    // init closures, which load their module at most once, guarded by flags 5 to 7.
    // LinearArithmeticType is stored as a closure taking a domain, which matrixCategoryInit calls
    // with R.
    frame.setField(1, "CopyableType", (Value)this.ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), copyInitClos, 0));
    frame.setField(2, "LinearArithmeticType", this.ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), this.ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), linaritInitClos, 0)));
    frame.setField(0, "SerializableType", (Value)this.ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), serialInitClos, 0));
    return;
}

/**
 * Each Fn field adapts ocall, which takes boxed Values, to the typed private method below it,
 * unboxing arguments by position and boxing the result.
 */
private Fn matrixCategoryFn = new Fn("C1_MatrixCategory") {
  public Value ocall (Env env, Value... vals)
  {
    Word ret = matrixCategory(env,(Word.U.fromValue(vals[0])));
    return (Value)ret;
  }
};

/**
 * Returns one category per distinct R: looks R up in the cache at slot 3 of the module frame, and
 * on a miss builds the category and adds it. A new frame holding R is captured by the init and
 * hash closures, so they later read the R they were made for.
 */
private Word matrixCategory (Env parentEnv,Word R)

{

    boolean cached = false;
    Word result = null;
    Word category = null;
    final Env env = new Env(new EnvRecord(FORMAT_9), parentEnv);
    final EnvRecord frame = env.level();
    final EnvRecord parentFrame = parentEnv.level();
    frame.setField(0, "R", (Value)R);
    Word[] rValues = new Word[1];
    Record keyRecord = new Record(FORMAT_5);
    keyRecord.setField(0, "size", Value.U.fromSInt(1));
    keyRecord.setField(1, "values", Value.U.fromArray(rValues));
    // The switch runs in a fixed order: state -1 checks whether the cache exists, 3 creates it, 1
    // looks up or builds, and 0 returns.
    int target = -1;
    while (true) {
      switch (target) {
      case -1: 
        if (Word.U.fromValue(parentFrame.getField(3, "")) == null)
        {
          target = 3;
        }
        else
        {
          target = 1;
        }
        continue;
      case 3: 
        // The cache is made on the first call only; later calls find slot 3 non-null and go
        // straight to state 1.
        parentFrame.setField(3, "", (Value)this.ccall_WxI(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
        target = 1;
        continue;
      case 1: 
        // keyRecord was built over rValues; the single key element is written here, just before
        // the lookup, and the same keyRecord is used for the add.
        rValues[0] = Word.U.fromValue(frame.getField(0, "R"));
        MultiRecord check = this.ccall_WWxWW(Clos.fromValue(Globals.getGlobal("rtCacheCheck")), Word.U.fromValue(parentFrame.getField(3, "")), Word.U.fromRec(keyRecord));
        // rtCacheCheck returns two values, the cached entry and a found flag; on a miss the entry
        // is replaced below.
        category = Word.U.fromValue(check.getField(0, "value"));
        Word hit = Word.U.fromValue(check.getField(1, "found"));
        cached = hit.toBool();
        if (cached)
        {
          target = 0;
        }
        else
        {
          // On a miss, categoryMake gets the init closure, the hash closure and a name built from
          // the text MatrixCategory and R. rtCacheAdd's return value replaces category, so the
          // result is whatever the cache holds for this key.
          category = this.ccall_WxCCW(Clos.fromValue(Globals.getGlobal("categoryMake")), new Clos(env, this.matrixCategoryInitFn), new Clos(env, this.defHashFn), this.ccall_WxAW(Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")), "MatrixCategory\0".toCharArray(), Word.U.fromValue(frame.getField(0, "R"))));
          category = this.ccall_WxWWW(Clos.fromValue(Globals.getGlobal("rtCacheAdd")), Word.U.fromValue(parentFrame.getField(3, "")), Word.U.fromRec(keyRecord), category);
          target = 0;
        }
        continue;
      case 0: 
        result = category;
        return result;
      default:
        continue;
      }
    }
}
private Fn defHashFn = new Fn("C2_defhash0") {
  public Value ocall (Env env, Value... vals)
  {
    int ret = defHash(env);
    return Value.U.fromSInt(ret);
  }
};

/**
 * Hash of the category: the domain hash of R combined with the constant also set as program info
 * in init. Two calls with the same R give the same hash, since nothing else is mixed in.
 */
private int defHash (Env parentEnv)

{

    final EnvRecord parentFrame = parentEnv.level();
    return foamj.Math.hashCombine(this.ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(parentFrame.getField(0, "R"))), 630357617);
}
private Fn matrixCategoryInitFn = new Fn("C3_MatrixCategory") {
  public Value ocall (Env env, Value... vals)
  {
    matrixCategoryInit(env,(Word.U.fromValue(vals[0])),(Word.U.fromValue(vals[1])));
    return null;
  }
};

/**
 * Fills in a new category self for R: registers one export whose value is dom, then a three-entry
 * parent list. parentEnv is matrixCategory's frame holding R; its parent is init's frame with the
 * parent categories.
 */
private void matrixCategoryInit (Env parentEnv,Word self,Word dom) 
{

    Record parentsRecord = null;
    Word rWord = null;
    Word rWord2 = null;
    int hash = 0;
    int i_1 = 0;
    int i_2 = 0;
    int i_3 = 0;
    final Env outerEnv = parentEnv.parent();
    final EnvRecord parentFrame = parentEnv.level();
    final EnvRecord outerFrame = outerEnv.level();
    // One-element arrays for a single export: its name, its hash and its value.
    Word[] exportNames = new Word[1];
    Word[] exportHashes = new Word[1];
    Word[] exportValues = new Word[1];
    Word[] parents = new Word[3];
    hash = this.ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(parentFrame.getField(0, "R")));
    Record r3 = new Record(FORMAT_7);
    r3.setField(0, "size", Value.U.fromSInt(1));
    r3.setField(1, "nsize", Value.U.fromSInt(1));
    r3.setField(2, "values", (Value)Word.U.fromArray(exportNames));
    Record r4 = new Record(FORMAT_7);
    r4.setField(0, "size", Value.U.fromSInt(1));
    r4.setField(1, "nsize", Value.U.fromSInt(1));
    r4.setField(2, "values", (Value)Word.U.fromArray(exportHashes));
    Record r5 = new Record(FORMAT_7);
    r5.setField(0, "size", Value.U.fromSInt(1));
    r5.setField(1, "nsize", Value.U.fromSInt(1));
    r5.setField(2, "values", (Value)Word.U.fromArray(exportValues));
    // The export arrays are still empty when categoryAddExports! is called; their single entries
    // are written just after it.
    this.ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), self, r3, r4, r5);
    exportNames[0] = Word.U.fromSInt(51482908);
    exportHashes[0] = Word.U.fromSInt(foamj.Math.hashCombine(hash, 630357617));
    exportValues[0] = dom;
    // Slots 0 and 1 are always filled; slot 2 depends on the first export test below.
    parents[0] = Word.U.fromValue(outerFrame.getField(1, "CopyableType"));
    parents[1] = this.ccall_WxW(Clos.fromValue(outerFrame.getField(2, "LinearArithmeticType")), Word.U.fromValue(parentFrame.getField(0, "R")));
    Word rOuter = Word.U.fromValue(parentFrame.getField(0, "R"));
    int target = -1;
    while (true) {
      switch (target) {
      case -1: 
        // If this test on R passes, state 0 puts SerializableType in slot 2; otherwise i_1 stays 2
        // and the loop after the switch nulls slot 2. Either way i_1 reaches 3 and control moves
        // to state 2. Example: a failing test gives parents = [CopyableType,
        // LinearArithmeticType(R), null].
        if (this.ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), rOuter, 51482908, 921719561))
        {
          target = 0;
          continue;
        }
        i_1 = 2;
        break;
      case 0: 
        parents[2] = Word.U.fromValue(outerFrame.getField(0, "SerializableType"));
        i_1 = 3;
        target = 1;
        continue;
      case 1: 
        break;
      case 2: 
        // States 2 and 5 run domainTestExport! on R again with other numbers; both branches set
        // the index to 3, so the clearing loops at 4 and 7 exit at once and parents stays as state
        // -1 left it.
        rWord = Word.U.fromValue(parentFrame.getField(0, "R"));
        if (this.ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), rWord, 51482908, 444474861))
        {
          target = 3;
          continue;
        }
        i_2 = 3;
      // Falling through from state 2 arrives here with i_2 already 3.
      case 4: 
        if (3 == i_2)
        {
          target = 5;
          continue;
        }
        parents[i_2] = null;
        i_2 += 1;
        target = 4;
        continue;
      case 3: 
        i_2 = 3;
        target = 4;
        continue;
      case 5: 
        rWord2 = Word.U.fromValue(parentFrame.getField(0, "R"));
        if (this.ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), rWord2, 51482908, 177357108))
        {
          target = 6;
          continue;
        }
        i_3 = 3;
      case 7: 
        if (3 == i_3)
        {
          target = 8;
          continue;
        }
        parents[i_3] = null;
        i_3 += 1;
        target = 7;
        continue;
      case 6: 
        i_3 = 3;
        target = 7;
        continue;
      case 8: 
        // size and nsize are both 3, so the record covers all three slots, including a null slot
        // 2.
        parentsRecord = new Record(FORMAT_7);
        parentsRecord.setField(0, "size", Value.U.fromSInt(3));
        parentsRecord.setField(1, "nsize", Value.U.fromSInt(3));
        parentsRecord.setField(2, "values", (Value)Word.U.fromArray(parents));
        this.ccall_WxWRW(Clos.fromValue(Globals.getGlobal("categoryAddParents!")), self, parentsRecord, dom);
        return;
      default:
        continue;
      }
      // clear the remaining parent slots
      if (3 == i_1)
      {
        target = 2;
        continue;
      }
      // Runs only after the first test fails: i_1 goes from 2 to 3, state 1 breaks back here, and
      // the 3 == i_1 check sends control to state 2.
      parents[i_1] = null;
      i_1 += 1;
      target = 1;
    }
}

private Fn matrixCategory2Fn = new Fn("C4_MatrixCategory2") {
  public Value ocall (Env env, Value... vals)
  {
    Word ret = matrixCategory2(env,(Word.U.fromValue(vals[0])),(Word.U.fromValue(vals[1])),(Word.U.fromValue(vals[2])),(Word.U.fromValue(vals[3])));
    return (Value)ret;
  }
};

/**
 * Same cache-or-build scheme as matrixCategory, but keyed on all four arguments in order and using
 * slot 4 of the module frame. On a miss it makes a domain from addLevel0 instead of a category, so
 * calls differing in any argument get separate entries.
 */
private Word matrixCategory2 (Env parentEnv,Word R,Word MR,Word S,Word MS)

{

    boolean cached = false;
    Word result = null;
    Word domain = null;
    final Env env = new Env(new EnvRecord(FORMAT_14), parentEnv);
    final EnvRecord frame = env.level();
    final EnvRecord parentFrame = parentEnv.level();
    frame.setField(0, "R", (Value)R);
    frame.setField(1, "MR", (Value)MR);
    frame.setField(2, "S", (Value)S);
    frame.setField(3, "MS", (Value)MS);
    Word[] keyValues = new Word[4];
    Record keyRecord = new Record(FORMAT_5);
    keyRecord.setField(0, "size", Value.U.fromSInt(4));
    keyRecord.setField(1, "values", Value.U.fromArray(keyValues));
    int target = -1;
    while (true) {
      switch (target) {
      case -1: 
        if (Word.U.fromValue(parentFrame.getField(4, "")) == null)
        {
          target = 3;
        }
        else
        {
          target = 1;
        }
        continue;
      case 3: 
        parentFrame.setField(4, "", (Value)this.ccall_WxI(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
        target = 1;
        continue;
      case 1: 
        // The four key elements are written just before each lookup so the key reflects this
        // call's arguments.
        keyValues[0] = Word.U.fromValue(frame.getField(0, "R"));
        keyValues[1] = Word.U.fromValue(frame.getField(1, "MR"));
        keyValues[2] = Word.U.fromValue(frame.getField(2, "S"));
        keyValues[3] = Word.U.fromValue(frame.getField(3, "MS"));
        MultiRecord check = this.ccall_WWxWW(Clos.fromValue(Globals.getGlobal("rtCacheCheck")), Word.U.fromValue(parentFrame.getField(4, "")), Word.U.fromRec(keyRecord));
        domain = Word.U.fromValue(check.getField(0, "value"));
        Word hit = Word.U.fromValue(check.getField(1, "found"));
        cached = hit.toBool();
        if (cached)
        {
          target = 0;
        }
        else
        {
          // domainMake receives only the addLevel0 closure; the frame holding the four arguments
          // reaches every later stage through that closure's environment.
          domain = this.ccall_WxC(Clos.fromValue(Globals.getGlobal("domainMake")), new Clos(env, this.addLevel0Fn));
          domain = this.ccall_WxWWW(Clos.fromValue(Globals.getGlobal("rtCacheAdd")), Word.U.fromValue(parentFrame.getField(4, "")), Word.U.fromRec(keyRecord), domain);
          target = 0;
        }
        continue;
      case 0: 
        result = domain;
        return result;
      default:
        continue;
      }
    }
}
private Fn addLevel0Fn = new Fn("C5_addLevel0") {
  public Value ocall (Env env, Value... vals)
  {
    Clos ret = addLevel0(env,(Word.U.fromValue(vals[0])));
    return ret;
  }
};

/**
 * First stage of building the domain: attaches a name function and a hash, then returns the
 * closure for the next stage. This environment has no record of its own, so addNameFn and
 * addLevel1 reach the four arguments through its parent.
 */
private Clos addLevel0 (Env parentEnv,Word domain)

{

    final Env env = new Env(null, parentEnv);
    final EnvRecord parentFrame = parentEnv.level();
    this.ccall_WxWC(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), domain, new Clos(env, this.addNameFn));
    // The hash is nested from the inside out: the constant is combined with hash(R), that result
    // with hash(MR), then hash(S), then hash(MS).
    this.ccall_WxWI(Clos.fromValue(Globals.getGlobal("domainAddHash!")), domain, foamj.Math.hashCombine(this.ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(parentFrame.getField(3, "MS"))), foamj.Math.hashCombine(this.ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(parentFrame.getField(2, "S"))), foamj.Math.hashCombine(this.ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(parentFrame.getField(1, "MR"))), foamj.Math.hashCombine(this.ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(parentFrame.getField(0, "R"))), 938417420)))));
    return new Clos(env, this.addLevel1Fn);
}
private Fn addNameFn = new Fn("C6_addNameFn") {
  public Value ocall (Env env, Value... vals)
  {
    Word ret = buildName(env);
    return (Value)ret;
  }
};

/**
 * Builds the domain name from five parts: the text MatrixCategory2, then the names of R, MR, S and
 * MS in that order, joined by namePartConcat with false as its first argument.
 */
private Word buildName (Env parentEnv)

{

    final Env outerEnv = parentEnv.parent();
    final EnvRecord outerFrame = outerEnv.level();
    Word[] parts = new Word[5];
    parts[0] = this.ccall_WxA(Clos.fromValue(Globals.getGlobal("namePartFrString")), "MatrixCategory2\0".toCharArray());
    parts[1] = this.ccall_WxW(Clos.fromValue(Globals.getGlobal("domainName")), Word.U.fromValue(outerFrame.getField(0, "R")));
    parts[2] = this.ccall_WxW(Clos.fromValue(Globals.getGlobal("domainName")), Word.U.fromValue(outerFrame.getField(1, "MR")));
    parts[3] = this.ccall_WxW(Clos.fromValue(Globals.getGlobal("domainName")), Word.U.fromValue(outerFrame.getField(2, "S")));
    parts[4] = this.ccall_WxW(Clos.fromValue(Globals.getGlobal("domainName")), Word.U.fromValue(outerFrame.getField(3, "MS")));
    Record partsRecord = new Record(FORMAT_5);
    partsRecord.setField(0, "size", Value.U.fromSInt(5));
    partsRecord.setField(1, "values", Value.U.fromArray(parts));
    return this.ccall_WxBR(Clos.fromValue(Globals.getGlobal("namePartConcat")), false, partsRecord);
}
private Fn addLevel1Fn = new Fn("C7_addLevel1") {
  public Value ocall (Env env, Value... vals)
  {
    Word ret = addLevel1(env,(Word.U.fromValue(vals[0])),(Word.U.fromValue(vals[1])));
    return (Value)ret;
  }
};

/**
 * Second stage: creates the frame for the domain's operations and exports map. Frame slots: 0 map,
 * 1 apply and 2 dimensions taken from MR, 3 set! and 4 zero taken from MS, 5 and 6 the MR and MS
 * domains. parentEnv's parent is matrixCategory2's frame, and that frame's parent is the module
 * frame.
 */
private Word addLevel1 (Env parentEnv,Word domain,Word hashcode) 
{
    int h1 = 0;
    int h2 = 0;
    int h3 = 0;
    int h4 = 0;
    int h5 = 0;
    int h6 = 0;
    int h7 = 0;
    int h8 = 0;
    int h9 = 0;
    final Env outerEnv = parentEnv.parent();
    final Env outerOuterEnv = outerEnv.parent();
    final Env env = new Env(new EnvRecord(FORMAT_13), parentEnv);
    final EnvRecord frame = env.level();
    final EnvRecord outerFrame = outerEnv.level();
    Word[] exportNames = new Word[1];
    Word[] exportHashes = new Word[1];
    Word[] exportValues = new Word[1];
    frame.setField(0, "map", new Clos(env, this.mapMakerFn));
    // h9, h8, h7 and h6 are the domain hashes of R, S, MS and MR. h1 to h4 combine them with fixed
    // constants into the type hashes for the four delayed lookups, and h5 is the export hash of
    // map.
    h9 = this.ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(outerFrame.getField(0, "R")));
    h8 = this.ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(outerFrame.getField(2, "S")));
    h7 = this.ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(outerFrame.getField(3, "MS")));
    h6 = this.ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(outerFrame.getField(1, "MR")));
    // mrHash and mrMapHash are shared subterms: mrHash feeds h4 directly and h1 through mrMapHash,
    // and mrMapHash also feeds h5.
    int mrHash = foamj.Math.hashCombine(h6, 51489085);
    int mrMapHash = foamj.Math.hashCombine(32236, mrHash);
    h1 = foamj.Math.hashCombine(33717313, foamj.Math.hashCombine(33717313, mrMapHash));
    h2 = foamj.Math.hashCombine(h7, 996501162);
    h3 = foamj.Math.hashCombine(h8, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(h8, foamj.Math.hashCombine(33717313, foamj.Math.hashCombine(33717313, foamj.Math.hashCombine(h7, 51489085))))));
    h4 = foamj.Math.hashCombine(h9, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(33717313, foamj.Math.hashCombine(33717313, mrHash))));
    h5 = foamj.Math.hashCombine(foamj.Math.hashCombine(h7, mrMapHash), foamj.Math.hashCombine(32236, foamj.Math.hashCombine(foamj.Math.hashCombine(h8, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(h9, 51489085))), 51489085)));
    Record r3 = new Record(FORMAT_7);
    r3.setField(0, "size", Value.U.fromSInt(1));
    r3.setField(1, "nsize", Value.U.fromSInt(1));
    r3.setField(2, "values", (Value)Word.U.fromArray(exportNames));
    Record r4 = new Record(FORMAT_7);
    r4.setField(0, "size", Value.U.fromSInt(1));
    r4.setField(1, "nsize", Value.U.fromSInt(1));
    r4.setField(2, "values", (Value)Word.U.fromArray(exportHashes));
    Record r5 = new Record(FORMAT_7);
    r5.setField(0, "size", Value.U.fromSInt(1));
    r5.setField(1, "nsize", Value.U.fromSInt(1));
    r5.setField(2, "values", (Value)Word.U.fromArray(exportValues));
    // The export arrays are filled only at the end of this method, after every operation has been
    // set up.
    this.ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("domainAddExports!")), domain, r3, r4, r5);
    frame.setField(5, "dom", (Value)Word.U.fromValue(outerFrame.getField(1, "MR")));
    // Each operation is fetched by rtDelayedGetExport! from a domain using an export name number
    // and a type hash, then turned into a callable closure by a stdGet converter.
    frame.setField(2, "dimensions", this.ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetNOp2")), this.ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frame.getField(5, "dom")), 287534419, h1)));
    frame.setField(6, "dom", (Value)Word.U.fromValue(outerFrame.getField(3, "MS")));
    frame.setField(4, "zero", this.ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), this.ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frame.getField(6, "dom")), 581887332, h2)));
    // set! goes through lazyFnGetter instead, with the module frame's environment as parent, so
    // its lookup is resolved on its first call.
    frame.setField(3, "set!", this.lazyFnGetter(outerOuterEnv, this.ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frame.getField(6, "dom")), 55906833, h3)));
    frame.setField(1, "apply", this.ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")), this.ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frame.getField(5, "dom")), 306472243, h4)));
    exportNames[0] = Word.U.fromSInt(318461817);
    exportHashes[0] = Word.U.fromSInt(h5);
    // map's export value is the closure in slot 0, built at the start over this method's
    // environment.
    exportValues[0] = Word.U.fromClos(Clos.fromValue(frame.getField(0, "map")));
    return domain;
}
private Fn mapMakerFn = new Fn("C8_map") {
  public Value ocall (Env env, Value... vals)
  {
    Clos ret = makeMap(env,(Word.U.fromValue(vals[0])));
    return ret;
  }
};

/**
 * map takes its arguments one at a time: calling the exported map with f stores f in a one-slot
 * frame and returns the closure that then works on a matrix.
 */
private Clos makeMap (Env parentEnv,Word f)

{

    final Env env = new Env(new EnvRecord(FORMAT_12), parentEnv);
    final EnvRecord frame = env.level();
    frame.setField(0, "f", (Clos)f);
    return new Clos(env, this.mapFn);
}
private Fn mapFn = new Fn("C9_map") {
  public Value ocall (Env env, Value... vals)
  {
    Word ret = map(env,(Word.U.fromValue(vals[0])));
    return (Value)ret;
  }
};

/**
 * Applies f to every element of m and returns a new matrix. dimensions gives the row and column
 * counts, zero makes the rows-by-cols result, apply reads m at each position and set! writes f of
 * that element into the result. Indexes start at 1 and run up to rows and cols inclusive.
 */
private Word map (Env parentEnv,Word m) 
{
    Word cols = null;
    Word rowWord = null;
    Word rows = null;
    int col = 0;
    int row = 0;
    int resume = 0;
    final Env outerEnv = parentEnv.parent();
    final EnvRecord frame = parentEnv.level();
    final EnvRecord outerFrame = outerEnv.level();
    // dimensions returns two values: the row count in field 0 and the column count in field 1.
    MultiRecord dims = this.ccall_WWxW(Clos.fromValue(outerFrame.getField(2, "dimensions")), m);
    rows = Word.U.fromValue(dims.getField(0, ""));
    cols = Word.U.fromValue(dims.getField(1, ""));
    Word result = this.ccall_WxWW(Clos.fromValue(outerFrame.getField(4, "zero")), rows, cols);
    // The walk: -1 falls through 0 (row = 1) to 6, which tests the row bound. 11 sets resume to 4
    // and falls into 1 (col = 1) and 12, which tests the column bound. 13 handles one element and
    // returns to 12. At the end of a row, resume 4 leads to 7, which advances the row and returns
    // to 6.
    int target = -1;
    while (true) {
      switch (target) {
      case -1: 
      case 0: 
        row = 1;
      case 6: 
        // Example: rows 2 and cols 3 give six set! calls, in the order (1,1), (1,2), (1,3), (2,1),
        // (2,2), (2,3). With rows 0 this test fails at once and the zero matrix is returned with
        // no set! calls.
        if (row <= rows.toSInt())
        {
          target = 11;
          continue;
        }
        // Every break in this switch leads to the return of result after it.
        break;
      case 11: 
        resume = 4;
        rowWord = Word.U.fromSInt(row);
      case 1: 
        col = 1;
      case 12: 
        if (col <= cols.toSInt())
        {
          target = 13;
          continue;
        }
        // row finished: continue at the point recorded in resume
        switch (resume) {
        case 0: 
          target = 0;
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
          target = 7;
          continue;
        case 5: 
          target = 8;
          continue;
        default:
          continue;
        }
      case 2: 
        break;
      case 3: 
        row += 1;
        if (row <= rows.toSInt())
        {
          target = 9;
          continue;
        }
        target = 2;
        continue;
      case 4: 
        row += 1;
        if (rows.toSInt() <= row)
        {
          target = 10;
          continue;
        }
        target = 2;
        continue;
      case 5: 
        row += 1;
        resume = 3;
        rowWord = Word.U.fromSInt(row);
        target = 1;
        continue;
      case 7: 
        row += 1;
        target = 6;
        continue;
      case 8: 
        row += 1;
        resume = 5;
        rowWord = Word.U.fromSInt(row);
        target = 1;
        continue;
      case 9: 
        resume = 1;
        rowWord = Word.U.fromSInt(row);
        target = 1;
        continue;
      case 10: 
        resume = 2;
        rowWord = Word.U.fromSInt(row);
        target = 1;
        continue;
      case 13: 
        // One element: apply reads (row, col) of m, f maps it, and set! stores the result at the
        // same position; rowWord already holds the current row as a Word.
        this.ccall_WxWWWW(Clos.fromValue(outerFrame.getField(3, "set!")), result, rowWord, Word.U.fromSInt(col), this.ccall_WxW(Clos.fromValue(frame.getField(0, "f")), this.ccall_WxWWW(Clos.fromValue(outerFrame.getField(1, "apply")), m, rowWord, Word.U.fromSInt(col))));
        col += 1;
        target = 12;
        continue;
      default:
        continue;
      }
      return result;
    }
}
private Fn lazyFnGetterFn = new Fn("C10_lazyFnGetter") {
  public Value ocall (Env env, Value... vals)
  {
    Clos ret = lazyFnGetter(env,(Word.U.fromValue(vals[0])));
    return ret;
  }
};

// Wraps a delayed export in a closure that resolves it on first use.
private Clos lazyFnGetter (Env parentEnv,Word init)

{

    // The frame holds the getter closure, a resolved flag and the self closure that is returned.
    // env's info gets a second closure, which can resolve the getter without making a call.
    final Env env = new Env(new EnvRecord(FORMAT_15), parentEnv);
    final EnvRecord frame = env.level();
    frame.setField(0, "getter", (Clos)init);
    frame.setField(1, "flag", Value.U.fromBool(false));
    frame.setField(2, "self", new Clos(env, this.lazyGetterFn));
    env.setInfo(Word.U.fromClos(new Clos(env, this.lazyGetter2Fn)));
    return Clos.fromValue(frame.getField(2, "self"));
}
private Fn lazyGetterFn = new Fn("C11_lazyGetter") {
  public Value ocall (Env env, Value... vals)
  {
    Word ret = lazyGetter(env,(Word.U.fromValue(vals[0])),(Word.U.fromValue(vals[1])),(Word.U.fromValue(vals[2])),(Word.U.fromValue(vals[3])));
    return (Value)ret;
  }
};

/**
 * Body of self on its first call. If not yet resolved, it calls the getter once, copies the
 * returned closure's environment and program into self, and sets flag. It then calls self with the
 * four arguments, which now runs the resolved function.
 */
private Word lazyGetter (Env parentEnv,Word a,Word b,Word c,Word d) 
{
    Clos getterClos = null;
    final EnvRecord frame = parentEnv.level();
    int target = -1;
    while (true) {
      switch (target) {
      case 0: 
        break;
      case -1: 
        if (frame.getField(1, "flag").toBool())
        {
          target = 0;
          continue;
        }
        else
        {
          getterClos = (Clos)this.ccall_Wx(Clos.fromValue(frame.getField(0, "getter")));
          Clos.fromValue(frame.getField(2, "self")).setEnv(getterClos.getEnv());
          Clos.fromValue(frame.getField(2, "self")).setProg(getterClos.getProg());
          frame.setField(1, "flag", Value.U.fromBool(true));
        }
        break;
      default:
        continue;
      }
      return this.ccall_WxWWWW(Clos.fromValue(frame.getField(2, "self")), a, b, c, d);
    }
}
private Fn lazyGetter2Fn = new Fn("C12_lazyGetter2") {
  public Value ocall (Env env, Value... vals)
  {
    lazyGetter2(env);
    return null;
  }
};

/**
 * Resolves self the same way as lazyGetter but makes no call, then clears the environment info.
 * The flag check means the getter runs at most once, whichever of the two closures resolves first.
 */
private void lazyGetter2 (Env parentEnv) 
{
    Clos getterClos = null;
    final EnvRecord frame = parentEnv.level();
    int target = -1;
    while (true) {
      switch (target) {
      case 0: 
        break;
      case -1: 
        if (frame.getField(1, "flag").toBool())
        {
          target = 0;
          continue;
        }
        else
        {
          getterClos = (Clos)this.ccall_Wx(Clos.fromValue(frame.getField(0, "getter")));
          frame.setField(1, "flag", Value.U.fromBool(true));
          Clos.fromValue(frame.getField(2, "self")).setEnv(getterClos.getEnv());
          Clos.fromValue(frame.getField(2, "self")).setProg(getterClos.getProg());
          parentEnv.setInfo(null);
        }
        break;
      default:
        continue;
      }
      return;
    }
}
private Fn copyInitFn = new Fn("C13_sal__copy_MINUS_init") {
  public Value ocall (Env env, Value... vals)
  {
    Word ret = copyInit(env,(vals[0].toSInt()));
    return (Value)ret;
  }
};

/**
 * Returns CopyableType from sal_copy and loads that module on the first call only. Flag 5 in the
 * module frame is set before the loader runs, so a later request skips the load and just reads the
 * global.
 */
private Word copyInit (Env parentEnv,int idx)

{

    final EnvRecord frame = parentEnv.level();
    int target = -1;
    while (true) {
      switch (target) {
      case 0: 
        break;
      case -1: 
        if (frame.getField(5, "").toBool())
        {
          target = 0;
          continue;
        }
        else
        {
          frame.setField(5, "", Value.U.fromBool(true));
          this.ccall_Xx(this.sal_copy_init);
        }
        break;
      default:
        continue;
      }
      return Word.U.fromValue(Globals.getGlobal("sal_copy_CopyableType_908942825"));
    }
}
private Fn serialInitFn = new Fn("C14_sal__serial_MINUS_init") {
  public Value ocall (Env env, Value... vals)
  {
    Word ret = serialInit(env,(vals[0].toSInt()));
    return (Value)ret;
  }
};

/**
 * Same pattern with flag 6 and the sal_serial module, returning its SerializableType global.
 */
private Word serialInit (Env parentEnv,int idx)

{

    final EnvRecord frame = parentEnv.level();
    int target = -1;
    while (true) {
      switch (target) {
      case 0: 
        break;
      case -1: 
        if (frame.getField(6, "").toBool())
        {
          target = 0;
          continue;
        }
        else
        {
          frame.setField(6, "", Value.U.fromBool(true));
          this.ccall_Xx(this.sal_serial_init);
        }
        break;
      default:
        continue;
      }
      return Word.U.fromValue(Globals.getGlobal("sal_serial_SerializableType_771740099"));
    }
}
private Fn linaritInitFn = new Fn("C15_sit__linarit_MINUS_init") {
  public Value ocall (Env env, Value... vals)
  {
    Word ret = linaritInit(env,(vals[0].toSInt()));
    return (Value)ret;
  }
};

/**
 * Same pattern with flag 7 and sit_linarit, but the global is returned as a closure Word, which
 * init passes through stdGetWordRetWord0 so it can be called with a domain.
 */
private Word linaritInit (Env parentEnv,int idx)

{

    final EnvRecord frame = parentEnv.level();
    int target = -1;
    while (true) {
      switch (target) {
      case 0: 
        break;
      case -1: 
        if (frame.getField(7, "").toBool())
        {
          target = 0;
          continue;
        }
        else
        {
          frame.setField(7, "", Value.U.fromBool(true));
          this.ccall_Xx(this.sit_linarit_init);
        }
        break;
      default:
        continue;
      }
      return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_linarit_LinearArithmeticType_678245152")));
    }
}
private static Word ccall_Wx (Clos _0)

{

    Value result = _0.call(new Value[] {});
    return Word.U.fromValue(result);

}

/**
 * Used for dimensions in map, which yields two values read by field index.
 */
private static MultiRecord ccall_WWxW (Clos _0,Word _1)

{

    Value result = _0.call(new Value[] { (Value)_1 });
    return result.toMulti();

}

private static Word ccall_WxWW (Clos _0,Word _1,Word _2)

{

    Value result = _0.call(new Value[] { (Value)_1, (Value)_2 });
    return Word.U.fromValue(result);

}

private static Word ccall_WxWWWW (Clos _0,Word _1,Word _2,Word _3,Word _4)

{

    Value result = _0.call(new Value[] { (Value)_1, (Value)_2, (Value)_3, (Value)_4 });
    return Word.U.fromValue(result);

}

private static Word ccall_WxWII (Clos _0,Word _1,int _2,int _3)

{

    Value result = _0.call(new Value[] { (Value)_1, Value.U.fromSInt(_2), Value.U.fromSInt(_3) });
    return Word.U.fromValue(result);

}

private static Word ccall_WxA (Clos _0,char[] _1)

{

    Value result = _0.call(new Value[] { Value.U.fromArray(_1) });
    return Word.U.fromValue(result);

}

private static Word ccall_WxBR (Clos _0,boolean _1,Record _2)

{

    Value result = _0.call(new Value[] { Value.U.fromBool(_1), _2 });
    return Word.U.fromValue(result);

}

private static Word ccall_WxWC (Clos _0,Word _1,Clos _2)

{

    Value result = _0.call(new Value[] { (Value)_1, _2 });
    return Word.U.fromValue(result);

}

private static Word ccall_WxWI (Clos _0,Word _1,int _2)

{

    Value result = _0.call(new Value[] { (Value)_1, Value.U.fromSInt(_2) });
    return Word.U.fromValue(result);

}

private static Word ccall_WxC (Clos _0,Clos _1)

{

    Value result = _0.call(new Value[] { _1 });
    return Word.U.fromValue(result);

}

private static void ccall_XxWRRR (Clos _0,Word _1,Record _2,Record _3,Record _4)

{

    _0.call(new Value[] { (Value)_1, _2, _3, _4 });

}

private static Word ccall_WxW (Clos _0,Word _1)

{

    Value result = _0.call(new Value[] { (Value)_1 });
    return Word.U.fromValue(result);

}

/**
 * Converts the answer with toBool; used for the domainTestExport! checks in matrixCategoryInit.
 */
private static boolean ccall_BxWII (Clos _0,Word _1,int _2,int _3)

{

    Value result = _0.call(new Value[] { (Value)_1, Value.U.fromSInt(_2), Value.U.fromSInt(_3) });
    return result.toBool();

}

private static Word ccall_WxWRW (Clos _0,Word _1,Record _2,Word _3)

{

    Value result = _0.call(new Value[] { (Value)_1, _2, (Value)_3 });
    return Word.U.fromValue(result);

}

/**
 * Returns an int; used for each domainHash! call.
 */
private static int ccall_IxW (Clos _0,Word _1)

{

    Value result = _0.call(new Value[] { (Value)_1 });
    return result.toSInt();

}

/**
 * Two Word arguments and a two-value result; used for rtCacheCheck in both constructors.
 */
private static MultiRecord ccall_WWxWW (Clos _0,Word _1,Word _2)

{

    Value result = _0.call(new Value[] { (Value)_1, (Value)_2 });
    return result.toMulti();

}

private static Word ccall_WxAW (Clos _0,char[] _1,Word _2)

{

    Value result = _0.call(new Value[] { Value.U.fromArray(_1), (Value)_2 });
    return Word.U.fromValue(result);

}

private static Word ccall_WxCCW (Clos _0,Clos _1,Clos _2,Word _3)

{

    Value result = _0.call(new Value[] { _1, _2, (Value)_3 });
    return Word.U.fromValue(result);

}

private static Word ccall_WxWWW (Clos _0,Word _1,Word _2,Word _3)

{

    Value result = _0.call(new Value[] { (Value)_1, (Value)_2, (Value)_3 });
    return Word.U.fromValue(result);

}

private static Word ccall_WxI (Clos _0,int _1)

{

    Value result = _0.call(new Value[] { Value.U.fromSInt(_1) });
    return Word.U.fromValue(result);

}

/**
 * No arguments and no result; used to run the module loaders.
 */
private static void ccall_Xx (Clos _0)

{

    _0.call(new Value[] {});

}

private static void ccall_XxWW (Clos _0,Word _1,Word _2)

{

    _0.call(new Value[] { (Value)_1, (Value)_2 });

}

private static Word ccall_WxCI (Clos _0,Clos _1,int _2)

{

    Value result = _0.call(new Value[] { _1, Value.U.fromSInt(_2) });
    return Word.U.fromValue(result);

}

/**
 * The result is converted with Clos.fromValue; used with the stdGet converters to turn a fetched
 * operation into a callable closure.
 */
private static Clos ccall_CxW (Clos _0,Word _1)

{

    Value result = _0.call(new Value[] { (Value)_1 });
    return Clos.fromValue(result);

}


}
