/*
 * Sets up this module's top-level environment, publishes a global constructor that takes an
 * argument R and builds a category, and wires three dependencies that load lazily. run calls
 * sitModuleFn, which runs initSitModule. That method creates a seven-slot top level holding three
 * parent-category handles, a cache slot and three loaded flags. Calling the published closure runs
 * buildModule, which returns a cached result for R or calls categoryMake with moduleBodyFn and
 * defHashFn and caches what it returns. fillModule then registers the exports and parents and
 * binds coerce and * for the star export, which coerces its left operand before multiplying.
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
 * Each instance owns its own closures and loaders, so the flags and the cache belong to the top
 * level built by one call to run.
 */
public class sit_module implements FoamClass
{
  // Formats for records and environment levels.
  private static Format FORMAT_RECORD_SIZE_VALUES = new Format(2);
  /**
   * Three-field records carry size, nsize and values; FORMAT_RECORD_SIZE_VALUES records carry only
   * size and values and are used for the cache key.
   */
  private static Format FORMAT_RECORD_FULL = new Format(3);
  /**
   * Five slots used by fillModule: % at 0, * at 1, the domain hash at 2, coerce at 3 and dom at 4.
   */
  private static Format FORMAT_ENV_C3 = new Format(5);
  /**
   * One slot, holding the argument R at index 0.
   */
  private static Format FORMAT_ENV_MODULE = new Format(1);
  /**
   * Seven slots: 0 LinearCombinationType, 1 ExpressionType, 2 AbelianGroup, 3 the Module cache,
   * and 4 to 6 the loaded flags for sal_lincomb, sit_basic and sit_abgroup.
   */
  private static Format FORMAT_ENV_TOP = new Format(7);

  // "init functions" for referenced foam code modules.
  private Clos sit_module_init;
  /**
   * These loaders come from ctxt.createLoadFn and are only ever invoked through callVoid.
   */
  private Clos runtime_init;
  private Clos sal_lincomb_init;
  private Clos sit_basic_init;
  private Clos sit_abgroup_init;

  private FoamContext ctxt;

  public sit_module(FoamContext ctxt)
  {
    this.ctxt = ctxt;
    // This closure's environment is null, so the top level that initSitModule builds is chained
    // onto null.
    this.sit_module_init = new Clos(null, sitModuleFn);
    this.runtime_init = ctxt.createLoadFn("runtime");
    this.sal_lincomb_init = ctxt.createLoadFn("sal_lincomb");
    this.sit_basic_init = ctxt.createLoadFn("sit_basic");
    this.sit_abgroup_init = ctxt.createLoadFn("sit_abgroup");
  }

  // Top level for this aldor module.
  public void run()
  {
    // The body takes no arguments and its null result is discarded.
    sit_module_init.getProg().ocall(sit_module_init.getEnv(), new Value[0]);
  }

  // Pseudo function for body of sit_module
  private Fn sitModuleFn = new Fn("C0_sit__module")
  {
    public Value ocall(Env env, Value ... args)
      {
        initSitModule(env);
        return null;
      }
  };

  // Main body of code for sit_module aldor module.

  private void initSitModule(Env $) {
    // Lazy loaders for code we refer to outside this module.
    Clos abGroup;
    // These closures are created after $ is replaced, so they capture the new top level and reach
    // its flags through $.level().
    Clos exprType;
    Clos linCombType;

    // In this case we need a new level for this init routine.
    $ = new Env(new EnvRecord(FORMAT_ENV_TOP), $);
    
    // Establish initial (empty) top level for this init.
    EnvRecord $0 = $.level();

    // The runtime loader runs before any rt* or std* global is fetched below.
    callVoid(runtime_init);
    // The global sit_module is bound to the same closure as noOperation.
    Globals.setGlobal("sit_module",
	Clos.fromValue(Globals.getGlobal("noOperation")));

    // The loaders are wrapped but not run here; they run only when the runtime first forces the
    // handles built from them at the end of this method.
    abGroup = new Clos($, sitAbgroupInitFn);
    exprType = new Clos($, sitBasicInitFn);
    linCombType = new Clos($, salLincombInitFn);
    // A null cache is the signal buildModule uses to create the cache on its first call.
    $0.setField(3, "", (Value) null); // Module cache, created on first use
    // Capturing $ makes the top level the parent of each Module instance level, which is how
    // buildModule reaches the cache as $1 slot 3.
    Globals.setGlobal("sit_module_Module_455714318",
          new Clos($, moduleFn));
    // The same constant is combined with R's hash in defHash and in the first export hash in
    // fillModule.
    Clos.fromValue(Globals.getGlobal("sit_module_Module_455714318")).getProg().setInfo(
        0, (145115868));
    $0.setField(4, "",  Value.U.fromBool(false)); // sal_lincomb not loaded yet
    $0.setField(5, "",  Value.U.fromBool(false)); // sit_basic not loaded yet
    $0.setField(6, "",  Value.U.fromBool(false)); // sit_abgroup not loaded yet
    // One string entry is registered: the hash array and the name array are wrapped in parallel
    // records with size and nsize both 1.
    Word[] stringHashes = new Word[1];
    Word[] stringNames = new Word[1];
    stringHashes[0] = (Word.U.fromSInt(200083));
    stringNames[0] = (Word.U.fromArray("*\0".toCharArray()));
    Record _record_factory_record_tmp = new Record(FORMAT_RECORD_FULL);
    _record_factory_record_tmp.setField(0, "size", (Value.U.fromSInt(1)));
    _record_factory_record_tmp.setField(1, "nsize", (Value.U.fromSInt(1)));
    _record_factory_record_tmp.setField(2, "values", (Value) (Word.U.fromArray(stringHashes)));
    Record _record_factory_record_tmp2 = new Record(FORMAT_RECORD_FULL);
    _record_factory_record_tmp2.setField(0, "size", (Value.U.fromSInt(1)));
    _record_factory_record_tmp2.setField(1, "nsize", (Value.U.fromSInt(1)));
    _record_factory_record_tmp2.setField(2, "values", (Value) (Word.U.fromArray(stringNames)));
    callVoidOfWords(Clos.fromValue(Globals.getGlobal("rtAddStrings")),
    (Word.U.fromRec(_record_factory_record_tmp)),
    (Word.U.fromRec(_record_factory_record_tmp2)));
    // AbelianGroup == rtLazyCatFrInit(abGroup, 0)
    $0.setField(2, "AbelianGroup", (Value) callWordOfClosInt
	(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")),
	    abGroup, 0));
    // ExpressionType == rtLazyCatFrInit(exprType, 0)
    $0.setField(1, "ExpressionType", (Value) callWordOfClosInt
	(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")),
	    exprType, 0));
    // LinearCombinationType == stdGetWordRetWord0(rtDelayedInit!(linCombType, 0))
    $0.setField(0, "LinearCombinationType",
	(callClosOfWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
	    (callWordOfClosInt
		(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
		    linCombType, 0)))));
  }

  // Pseudo function for body of Module lambda (in initializaton)
  private Fn moduleFn = new Fn("C1_Module")
  {
    public Value ocall(Env env, Value ... args)
      {
        // args[0] is the argument R; the result is the cached or newly built category.
        Word R = buildModule(env, Word.U.fromValue(args[0]));
        return (Value) R;
      }
  };

  // Main body of code for sit_module.Module(R).
  
  private Word buildModule(Env $, Word R) {
    // Dispatch runs on _target. Case -1 tests the cache, case 3 creates it, case 1 looks up R and
    // builds on a miss, and case 0 returns. On the first call the order is -1, 3, 1, a miss,
    // build, then return. On a repeat call with the same R it is -1, 1, found, 0.
    Word retval = null;
    Word flag = null;
    boolean __flag;

    // Env for this module instance.
    $ = new Env(new EnvRecord(FORMAT_ENV_MODULE), $);

    // $0 is this instance's level holding R; $1 is the top level that owns the cache in slot 3.
    EnvRecord $0 = $.level();
    EnvRecord $1 = $.parent().level();
    
    // Set arguments
    $0.setField(0, "R", (Value) R);

    // Cache key for this domain: the argument R.
    Word[] cacheKey = new Word[1];
    // The key record wraps cacheKey; cacheKey[0] is set to R in case 1, before each rtCacheCheck.
    Record _record_factory_record_tmp = new Record(FORMAT_RECORD_SIZE_VALUES);
    _record_factory_record_tmp.setField(0, "size", (Value.U.fromSInt(1)));
    _record_factory_record_tmp.setField(1, "values", (Value.U.fromArray(cacheKey)));

    // Main Dispatch loop for unfolded sequence.
    int _target;
    for (_target = -1;;) {
      switch (_target) { 
      case -1:
        // With a non-null cache there is no break, so control falls straight into case 1.
        if (Word.U.fromValue($1.getField(3, "")) == null) { // cache == null.
          _target = 3;
          break;
        }
      case 1:  // not-first (cache)
      {
        cacheKey[0] = (Word.U.fromValue($0.getField(0, "R")));
        // rtCacheCheck returns a multi-value: field 0 is the cached value and field 1 is the found
        // flag.
        MultiRecord cacheCheck = callMultiOfWords
          (Clos.fromValue(Globals.getGlobal("rtCacheCheck")),
          (Word.U.fromValue($1.getField(3, ""))),
          (Word.U.fromRec(_record_factory_record_tmp)));
        retval = (Word.U.fromValue(cacheCheck.getField(0, "value")));
        flag = (Word.U.fromValue(cacheCheck.getField(1, "found")));
        __flag = flag.toBool();
        if (__flag) {
          _target = 0; // True branch ("found")
          break;
        }
        // Both closures capture this instance level, so defHash and fillModule read R from it. The
        // name passed to categoryMake is built from "Module" and R.
        retval = (callWordOfCloses
          (Clos.fromValue(Globals.getGlobal("categoryMake")),
          new Clos($, moduleBodyFn),
          new Clos($, defHashFn),
          (callWordOfCharsWord
            (Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")),
            "Module\0".toCharArray(),
            (Word.U.fromValue($0.getField(0, "R")))))));
        // retval becomes whatever rtCacheAdd returns, and that is the value handed back.
        retval = callWordOfThreeWords
          (Clos.fromValue(Globals.getGlobal("rtCacheAdd")),
          Word.U.fromValue($1.getField(3, "")),
          (Word.U.fromRec(_record_factory_record_tmp)),
          retval);
        // fall through (to exit).
      }
      case 0:  // (found)
        return (retval); //  done!
      case 3: // (first)
      {
        // Create the cache on first use.
        $1.setField(3, "",
          (Value) (callWordOfInt
            (Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")),
            15)));
        _target = 1; // Goto not-first (cache)
        break;
      }
    }
    } // for (_target...
  } // moduleFn.
  
  // Pseudo function for the hash function passed to categoryMake in Module.
  private Fn defHashFn = new Fn("C2_defhash0")
  {
    public Value ocall(Env env, Value ... args)
      {
        // The int hash is boxed as a Value for the caller.
        int hash = defHash(env);
        return (Value.U.fromSInt(hash));
      }
  };
  
  // Hash of Module(R), combined from the hash of R.
  
  private int defHash(Env $) {
    // $ is the Module instance level captured in buildModule, so slot 0 is R. The result,
    // hashCombine(domainHash!(R), 145115868), matches exportHashes[0] in fillModule.
    EnvRecord $0 = $.level();
    return foamj.Math.hashCombine(callIntOfWord
          (Clos.fromValue(Globals.getGlobal("domainHash!")),
          Word.U.fromValue($0.getField(0, "R"))), 145115868);
  } // defHashFn.
  
  // Pseudo function for body of Module category (passed to categoryMake).
  private Fn moduleBodyFn = new Fn("C3_Module")
  {
    public Value ocall(Env env, Value ... args)
      {
        // args[0] is the category being filled and args[1] is its domain, bound to %.
        fillModule(env,
      Word.U.fromValue(args[0]),
      Word.U.fromValue(args[1]));
        return null;
      }
  };
  
  // Main body of code for categoryMakeBody in categoryMake in sit_module.Module(R).
  
  private void fillModule(Env $, Word self, Word __dom) {
    int domHash;

    Clos star = null;
    int rHash = 0;
    int rHash2 = 0;
    int coerceHash = 0;
    int starExportHash = 0;
    int starLookupHash = 0;

    // The new level sits over the instance level, so $1 holds R and $2 is the top level with the
    // parent handles.
    $ = new Env(new EnvRecord(FORMAT_ENV_C3), $);

    EnvRecord $0 = $.level();
    EnvRecord $1 = $.parent().level();
    EnvRecord $2 = $.parent().parent().level();
    
    // Set arguments
    $0.setField(0, "%", ((Value) __dom));
    // The domain hash goes into slot 2 and is read back in both star hashes below.
    domHash = ((callIntOfWord
      (Clos.fromValue(Globals.getGlobal("domainHash!")),
      (Word.U.fromValue($0.getField(0, "%"))))));
    $0.setField(2, "", Value.U.fromSInt(domHash));
    // Exports: names, type hashes and values.
    Word[] exportNames = new Word[2];
    // star captures this level, so it later reads * and coerce from slots 1 and 3.
    star = new Clos($, starFn);
    rHash = (callIntOfWord
      (Clos.fromValue(Globals.getGlobal("domainHash!")),
      (Word.U.fromValue($1.getField(0, "R")))));
    // This repeats the call above on the same R, so rHash2 is computed the same way as rHash.
    rHash2 = (callIntOfWord
    (Clos.fromValue(Globals.getGlobal("domainHash!")),
      (Word.U.fromValue($1.getField(0, "R")))));
    coerceHash = foamj.Math.hashCombine (rHash, 512110924);
    // With d as the domain hash this is combine(d, combine(32236, combine(d, 1060037841))).
    starExportHash = foamj.Math.hashCombine
      (($0.getField(2, "").toSInt()),
        foamj.Math.hashCombine
          (32236,
          foamj.Math.hashCombine
            (($0.getField(2, "").toSInt()),
           1060037841)));
    // This has the same shape as the export hash, with the innermost term replaced by
    // combine(rHash, 51489085).
    starLookupHash = foamj.Math.hashCombine
      (($0.getField(2, "").toSInt()),
        foamj.Math.hashCombine
          (32236,
          foamj.Math.hashCombine
            (($0.getField(2, "").toSInt()),
            foamj.Math.hashCombine(rHash,51489085))));
    // Three parallel records with size and nsize both 2 wrap the export names, hashes and values.
    Record _record_factory_record_tmp = new Record(FORMAT_RECORD_FULL);
    _record_factory_record_tmp.setField(0, "size", (Value.U.fromSInt(2)));
    _record_factory_record_tmp.setField(1, "nsize", (Value.U.fromSInt(2)));
    _record_factory_record_tmp.setField(2, "values", (Value) (Word.U.fromArray(exportNames)));
    Word[] exportHashes = new Word[2];
    Record _record_factory_record_tmp2 = new Record(FORMAT_RECORD_FULL);
    _record_factory_record_tmp2.setField(0, "size", (Value.U.fromSInt(2)));
    _record_factory_record_tmp2.setField(1, "nsize", (Value.U.fromSInt(2)));
    _record_factory_record_tmp2.setField(2, "values", (Value) (Word.U.fromArray(exportHashes)));
    Word[] exportValues = new Word[2];
    Record _record_factory_record_tmp3 = new Record(FORMAT_RECORD_FULL);
    _record_factory_record_tmp3.setField(0, "size", (Value.U.fromSInt(2)));
    _record_factory_record_tmp3.setField(1, "nsize", (Value.U.fromSInt(2)));
    _record_factory_record_tmp3.setField(2, "values", (Value) (Word.U.fromArray(exportValues)));
    // The arrays' entries are written after this call: entry 0 just below and entry 1 once coerce
    // is bound.
    callVoidOfWordRecords
      (Clos.fromValue(Globals.getGlobal("categoryAddExports!")),
      self,
      (_record_factory_record_tmp),
      (_record_factory_record_tmp2),
      (_record_factory_record_tmp3));
    // Export 0 uses the domain itself as its value, with the hash derived from R and 145115868.
    exportNames[0] = Word.U.fromSInt(51482908);
    exportHashes[0] = (Word.U.fromSInt(foamj.Math.hashCombine(rHash2, 145115868)));
    exportValues[0] = (Word.U.fromValue($0.getField(0, "%")));
    // Parents: AbelianGroup, ExpressionType, LinearCombinationType(R).
    Word[] parents = new Word[3];
    // The three parents are AbelianGroup, ExpressionType and the LinearCombinationType closure
    // applied to R.
    parents[0] = (Word.U.fromValue($2.getField(2, "AbelianGroup")));
    parents[1] = (Word.U.fromValue($2.getField(1, "ExpressionType")));
    parents[2] = (callWordOfWord
      (Clos.fromValue($2.getField(0, "LinearCombinationType")),
      (Word.U.fromValue($1.getField(0, "R")))));
    Record _record_factory_record_tmp4 = new Record(FORMAT_RECORD_FULL);
    _record_factory_record_tmp4.setField(0, "size", (Value.U.fromSInt(3)));
    _record_factory_record_tmp4.setField(1, "nsize", (Value.U.fromSInt(3)));
    _record_factory_record_tmp4.setField(2, "values", (Value) (Word.U.fromArray(parents)));
    callWordOfWordRecordWord
      (Clos.fromValue(Globals.getGlobal("categoryAddParents!")),
      self,
      (_record_factory_record_tmp4),
      (Word.U.fromValue($0.getField(0, "%"))));
    $0.setField(4, "dom", (Value) (Word.U.fromValue($1.getField(0, "R"))));
    // coerce == stdGetWordRetWord0
      // (rtDelayedGetExport!(dom,770345191,coerceHash))
    $0.setField(3, "coerce", (callClosOfWord
      (Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
        (callWordOfWordInts
          (Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
          (Word.U.fromValue($0.getField(4, "dom"))),
          770345191,
          coerceHash)))));
    // Export 1 is the star closure, under the same number that initSitModule registered as a
    // string hash.
    exportNames[1] = (Word.U.fromSInt(200083));
    exportHashes[1] = (Word.U.fromSInt(starExportHash));
    exportValues[1] = (Word.U.fromClos(star));
    // The local * slot is looked up on % itself with starLookupHash; star calls this binding, not
    // the exported closure.
    $0.setField(1, "*", (callClosOfWord
      (Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
        (callWordOfWordInts
          (Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
          (Word.U.fromValue($0.getField(0, "%"))),
          200083,
          starLookupHash)))));
  } // moduleBodyFn.

  // Pseudo function for the exported * (n, p).
  private Fn starFn = new Fn("C4__STAR_")
  {
    public Value ocall(Env env, Value ... args)
      {
        // n is the left operand to coerce and p is the right operand.
        Word id = star(env,
      Word.U.fromValue(args[0]),
      Word.U.fromValue(args[1]));
        return (Value) id;
      }
  };

  // n * p == coerce(n) * p, using % 's own *.
  
  private Word star(Env $, Word n, Word p) {
    // $0 is the fillModule level, so coerce(n) is computed first and its result is passed with p
    // to the looked-up *.
    EnvRecord $0 = $.level();
    return callWordOf2Words
      (Clos.fromValue($0.getField(1, "*")),
      callWordOfWord(Clos.fromValue($0.getField(3, "coerce")), n),
      p);
  } // starFn.


  // Pseudo function for the lazy loader of sal_lincomb.
  private Fn salLincombInitFn = new Fn("C5_sal__lincomb_MINUS_init")
  {
    public Value ocall(Env env, Value ... args)
      {
        // The index comes from the runtime caller; salLincombInit does not read it.
        Word R = salLincombInit(env, args[0].toSInt());
        return (Value) R;
      }
  };
  
  // Loads sal_lincomb on first use and returns its LinearCombinationType.
  
  private Word salLincombInit(Env $, int idx) {
    // Main Dispatch loop for unfolded sequence.
    int _target;
    // $ is the top level captured in initSitModule, so slot 4 is the flag set false there.
    EnvRecord $0 = $.level();
    for (_target = -1;;) {
      switch (_target) { 
      case -1:
        // Load sal_lincomb only once.
        if ($0.getField(4, "").toBool()) {
          _target = 0; // already loaded
          break;
        }
        // The flag is set before loading, so a call that re-enters during the load skips straight
        // to case 0.
        $0.setField(4, "",  Value.U.fromBool(true));
        callVoid(sal_lincomb_init);
        // fall through (to exit).
      case 0:
      {
        // The global is converted through Clos before being wrapped as a Word, whereas the other
        // two loaders wrap the global value directly.
        return (Word.U.fromClos(Clos.fromValue(Globals.
          getGlobal("sal_lincomb_LinearCombinationType_718511516")))); //  done!
      }
    }
    } // for (_target...
  } // salLincombInitFn.


  // Pseudo function for the lazy loader of sit_basic.
  private Fn sitBasicInitFn = new Fn("C6_sit__basic_MINUS_init")
  {
    public Value ocall(Env env, Value ... args)
      {
        Word R = sitBasicInit(env, args[0].toSInt());
        return (Value) R;
      }
  };
  
  // Loads sit_basic on first use and returns its ExpressionType.
  
  private Word sitBasicInit(Env $, int idx) {
    // Main Dispatch loop for unfolded sequence.
    int _target;
    // Slot 5 of the top level is the sit_basic flag, and it follows the same load-once pattern.
    EnvRecord $0 = $.level();
    for (_target = -1;;) {
      switch (_target) { 
      case -1:
        // Load sit_basic only once.
        if ($0.getField(5, "").toBool()) {
          _target = 0; // already loaded
          break;
        }
        $0.setField(5, "",  Value.U.fromBool(true));
        callVoid(sit_basic_init);
        // fall through (to exit).
      case 0:
      {
        // After the single load, the global ExpressionType value is returned on every call.
        return (Word.U.fromValue(Globals.
          getGlobal("sit_basic_ExpressionType_329132579"))); //  done!
      }
    }
    } // for (_target...
  } // sitBasicInitFn.


  // Pseudo function for the lazy loader of sit_abgroup.
  private Fn sitAbgroupInitFn = new Fn("C7_sit__abgroup_MINUS_init")
  {
    public Value ocall(Env env, Value ... args)
      {
        Word R = sitAbgroupInit(env, args[0].toSInt());
        return (Value) R;
      }
  };
  
  // Loads sit_abgroup on first use and returns its AbelianGroup.
  
  private Word sitAbgroupInit(Env $, int idx) {
    // Main Dispatch loop for unfolded sequence.
    int _target;
    // Slot 6 of the top level is the sit_abgroup flag, and it follows the same load-once pattern.
    EnvRecord $0 = $.level();
    for (_target = -1;;) {
      switch (_target) { 
      case -1:
        // Load sit_abgroup only once.
        if ($0.getField(6, "").toBool()) {
          _target = 0; // already loaded
          break;
        }
        $0.setField(6, "",  Value.U.fromBool(true));
        callVoid(sit_abgroup_init);
        // fall through (to exit).
      case 0:
      {
        // After the single load, the global AbelianGroup value is returned on every call.
        return (Word.U.fromValue(Globals.
          getGlobal("sit_abgroup_AbelianGroup_629981499"))); //  done!
      }
    }
    } // for (_target...
  } // sitAbgroupInitFn.

  /**
   * Each call helper packs its arguments into a Value array in order, invokes fn.call, and
   * converts the result to the declared Java type.
   */
  private static Word callWordOf2Words(Clos fn, Word arg1, Word arg2) {
    Value result = fn.call(new Value[] {(Value) arg1, (Value) arg2});
    return Word.U.fromValue(result);
  }
  private static void callVoidOfWordRecords(Clos fn, Word arg1, Record arg2, Record arg3, Record arg4) {
    fn.call(new Value[] {(Value) arg1, arg2, arg3, arg4});
  }
  private static Word callWordOfWord(Clos fn, Word arg1) {
    Value result = fn.call(new Value[] {(Value) arg1});
    return Word.U.fromValue(result);
  }
  private static Word callWordOfWordRecordWord(Clos fn, Word arg1, Record arg2, Word arg3) {
    Value result = fn.call(new Value[] {(Value) arg1, arg2, (Value) arg3});
    return Word.U.fromValue(result);
  }
  private static Word callWordOfWordInts(Clos fn, Word arg1, int arg2, int arg3) {
    Value result = fn.call(new Value[] {(Value) arg1, Value.U.fromSInt(arg2), Value.U.fromSInt(arg3)});
    return Word.U.fromValue(result);
  }
  private static int callIntOfWord(Clos fn, Word arg1) {
    Value result = fn.call(new Value[] {(Value) arg1});
    return result.toSInt();
  }
  private static MultiRecord callMultiOfWords(Clos fn, Word arg1, Word arg2) {
    Value result = fn.call(new Value[] {(Value) arg1, (Value) arg2});
    // The result is unpacked as a MultiRecord, which buildModule reads by field index.
    return result.toMulti();
  }
  private static Word callWordOfCharsWord(Clos fn, char[] arg1, Word arg2) {
    Value result = fn.call(new Value[] {Value.U.fromArray(arg1), (Value) arg2});
    return Word.U.fromValue(result);
  }
  private static Word callWordOfCloses(Clos fn, Clos arg1, Clos arg2, Word arg3) {
    Value result = fn.call(new Value[] {arg1, arg2, (Value) arg3});
    return Word.U.fromValue(result);
  }
  private static Word callWordOfThreeWords(Clos fn, Word arg1, Word arg2, Word arg3) {
    Value result = fn.call(new Value[] {(Value) arg1, (Value) arg2, (Value) arg3});
    return Word.U.fromValue(result);
  }
  private static Word callWordOfInt(Clos fn, int arg1) {
    Value result = fn.call(new Value[] {Value.U.fromSInt(arg1)});
    return Word.U.fromValue(result);
  }
  private static void callVoid(Clos fn) {
    fn.call(new Value[0]);
  }
  private static void callVoidOfWords(Clos fn, Word arg1, Word arg2) {
    fn.call(new Value[] {(Value) arg1, (Value) arg2});
  }
  private static Word callWordOfClosInt(Clos fn, Clos arg1, int arg2) {
    Value result = fn.call(new Value[] {arg1, Value.U.fromSInt(arg2)});
    return Word.U.fromValue(result);
  }
  private static Clos callClosOfWord(Clos fn, Word arg1) {
    Value result = fn.call(new Value[] {(Value) arg1});
    // The result is converted to a Clos so that callers can store it and later call it with
    // arguments.
    return Clos.fromValue(result);
  }
}
