/*
 * Defines a test domain, TestRing(R), that checks ring laws for a parameter domain R on the foamj
 * runtime. The constructor prepares load functions for the runtime, tst_test and alg_assert
 * modules, and run executes the module initializer. The initializer publishes the TestRing
 * constructor as a global and binds TestCategory and Assert without loading their modules yet.
 * TestRing(R) returns a cached domain or builds one through addLevel0, which sets the name and
 * hash, and addLevel1, which sets the exports and imports R's operations. The exported test
 * closure reads those imports from the addLevel1 environment, whose parent chain leads through the
 * TestRing environment holding R up to the module environment.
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

import java.math.BigInteger;

public class tst_ring implements FoamClass
{
  /**
   * Only builds closures; nothing runs until run() is called. The runtime loader is invoked
   * eagerly by initTstRing, while the tst_test and alg_assert loaders run only through their
   * guarded loader bodies.
   */
  public tst_ring(FoamContext ctxt)
  {
    this.ctxt = ctxt;
    this.tstRingInit = new Clos(null, this.initFn);
    this.runtimeInit = ctxt.createLoadFn("runtime");
    this.tstTestInit = ctxt.createLoadFn("tst_test");
    this.algAssertInit = ctxt.createLoadFn("alg_assert");
  }

  /**
   * Invokes the init function directly with the closure's own environment; a second call would
   * build a fresh module environment and register the globals again.
   */
  public void run()
  {
    this.tstRingInit.getProg().ocall(this.tstRingInit.getEnv());
  }

  /**
   * Each Fn adapts the runtime calling convention (an Env plus positional Value arguments) to one
   * typed private method, unpacking params by index.
   */
  private Fn initFn =
    new Fn("C0_tst__ring") {
        public Value ocall(Env uplevels, Value... params)
        {
          tst_ring.this.initTstRing(uplevels);
          return null;
        }
      };
  private void initTstRing(Env cloEnv)
  {
    Clos tstTestLoader = null;
    Clos algAssertLoader = null;
    // The module environment has five slots: 0 Assert, 1 TestCategory, 2 the TestRing cache, 3 and
    // 4 the loaded flags for tst_test and alg_assert.
    Env env = new Env(new EnvRecord(MODULE_ENV_FORMAT), cloEnv);
    EnvRecord level = env.level();
    // The runtime must load first, because every later step looks up runtime globals such as
    // noOperation and rtAddStrings by name.
    invokeVoid0(this.runtimeInit);
    Globals.setGlobal("tst_ring", Clos.fromValue(Globals.getGlobal("noOperation")));
    // Both loaders capture this module environment so that their bodies can read and set the flags
    // in slots 3 and 4.
    tstTestLoader = new Clos(env, this.tstTestInitFn);
    algAssertLoader = new Clos(env, this.algAssertInitFn);
    // A null cache in slot 2 makes the first TestRing call create it.
    level.setField(2, "", (Value) null);
    Globals.setGlobal("tst_ring_TestRing_1069966011", new Clos(env, this.testRingFn));
    // 447139704 is the same constant that addLevel0 combines into every instance hash.
    Clos.fromValue(Globals.getGlobal("tst_ring_TestRing_1069966011")).getProg().setInfo(0, 447139704);
    // Both loaded flags start false, so the first call of each loader body triggers its module
    // load.
    level.setField(3, "", Value.U.fromBool(false));
    level.setField(4, "", Value.U.fromBool(false));
    // Registers one string, "test", with its hash through rtAddStrings; the two single-entry
    // arrays are paired by index and wrapped in size/nsize/values records with count 1.
    Word[] stringHashes = new Word[1];
    Word[] stringNames = new Word[1];
    stringHashes[0] = Word.U.fromSInt(5509732);
    stringNames[0] = Word.U.fromArray("test\000".toCharArray());
    Record hashRecord = new Record(RECORD_FORMAT);
    hashRecord.setField(0, "size", Value.U.fromSInt(1));
    hashRecord.setField(1, "nsize", Value.U.fromSInt(1));
    hashRecord.setField(2, "values", (Value) Word.U.fromArray(stringHashes));
    Record nameRecord = new Record(RECORD_FORMAT);
    nameRecord.setField(0, "size", Value.U.fromSInt(1));
    nameRecord.setField(1, "nsize", Value.U.fromSInt(1));
    nameRecord.setField(2, "values", (Value) Word.U.fromArray(stringNames));
    invokeVoidWords2(Clos.fromValue(Globals.getGlobal("rtAddStrings")), Word.U.fromRec(hashRecord), Word.U.fromRec(nameRecord));
    // rtLazyCatFrInit wraps the tst_test loader, so tst_test is not loaded here; the 0 becomes the
    // loader's idx argument, which tstTestInitBody ignores.
    level.setField(1, "TestCategory", (Value) invokeWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), tstTestLoader, 0));
    // Assert is likewise deferred through rtDelayedInit! and turned by stdGetWordRetWord0 into a
    // one-argument closure, which addLevel1 later applies to R.
    level.setField(0, "Assert", invokeClosWord1(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), invokeWordClosInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), algAssertLoader, 0)));
  }

  private Fn testRingFn =
    new Fn("C1_TestRing") {
        public Value ocall(Env uplevels, Value... params)
        {
          Word ret = tst_ring.this.testRing(uplevels, Word.U.fromValue(params[0]));
          return (Value) ret;
        }
      };
  /**
   * Returns the domain for r, building it only when rtCacheCheck reports a miss. Block trace on
   * the first call: -1 sees no cache and jumps to 3, 3 creates it and goes to 1, 1 misses, builds
   * the domain and falls into 0. A repeat call with the same R goes -1 into 1, hits, and jumps to
   * 0.
   */
  private Word testRing(Env cloEnv, Word r)
  {
    boolean hit = false;
    Word ret; // Ret-Type of testRing == Word == DomainRep
    Word dom = null;
    Word cacheHit = null;
    Env env = new Env(new EnvRecord(TEST_RING_ENV_FORMAT), cloEnv);
    EnvRecord level = env.level();
    EnvRecord outer = cloEnv.level();
    // R sits in slot 0 of this call's environment, which addLevel0 reads as its outer level and
    // addLevel1 as its parent level.
    level.setField(0, "R", (Value) r);
    // The cache key is a two-field record (size 1, values); its single entry is set to R in block
    // 1 before the cache lookup.
    Word[] keyValues = new Word[1];
    Record key = new Record(KEY_FORMAT);
    key.setField(0, "size", Value.U.fromSInt(1));
    key.setField(1, "values", Value.U.fromArray(keyValues));
    int block = -1;
    block_loop:
    for(;;) switch(block)
    {
      case -1:
        // code switch base block
        if(Word.U.fromValue(outer.getField(2, "")) == null)
        {
          // no cache yet
          block = 3;
          continue block_loop;
        }
      case 1:
        keyValues[0] = Word.U.fromValue(level.getField(0, "R"));
        // rtCacheCheck returns a multi-value record whose "value" field is the cached domain and
        // whose "found" field says whether there was a hit.
        MultiRecord cacheResult = invokeMultiWords2(Clos.fromValue(Globals.getGlobal("rtCacheCheck")), Word.U.fromValue(outer.getField(2, "")), Word.U.fromRec(key));
        dom = Word.U.fromValue(cacheResult.getField(0, "value"));
        cacheHit = Word.U.fromValue(cacheResult.getField(1, "found"));
        hit = cacheHit.toBool();
        if(hit)
        {
          // cache hit
          block = 0;
          continue block_loop;
        }
        // On a miss, domainMake receives a closure over this environment, which names and hashes
        // the new domain through addLevel0.
        dom = invokeWordClos(Clos.fromValue(Globals.getGlobal("domainMake")), new Clos(env, this.addLevel0Fn));
        // The domain returned by rtCacheAdd replaces dom, so that value is what this call returns.
        dom = invokeWord3(Clos.fromValue(Globals.getGlobal("rtCacheAdd")), Word.U.fromValue(outer.getField(2, "")), Word.U.fromRec(key), dom);
      // The miss path has no break and falls through into case 0.
      case 0:
        ret = dom;
        break block_loop;
      case 3:
        // The cache is created with argument 15 and stored in module slot 2, so every TestRing
        // call shares it.
        outer.setField(2, "", (Value) invokeWordInt(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
        block = 1;
        continue block_loop;
      default:
        continue block_loop;
    }
    return ret;
  }

  private Fn addLevel0Fn =
    new Fn("C2_addLevel0") {
        public Value ocall(Env uplevels, Value... params)
        {
          Clos ret = tst_ring.this.addLevel0(uplevels, Word.U.fromValue(params[0]));
          return ret;
        }
      };
  /**
   * Sets the new domain's name, built by rtSingleParamNameFn from "TestRing" and R, and its hash,
   * then returns the closure for the next stage. The hash is hashCombine(domainHash!(R),
   * 447139704).
   */
  private Clos addLevel0(Env cloEnv, Word dom)
  {
    Clos ret = null; // Ret-Type of addLevel0 == Clos == (Clos (Env))
    // This environment has no record of its own; it only links to the TestRing environment, so
    // addLevel1 reaches R through one parent and the module through two.
    Env env = new Env(null, cloEnv);
    EnvRecord outer = cloEnv.level();
    Word target = null;
    Word first = null;
    Word second = null;
    target = dom;
    first = invokeWordStringWord(Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")), "TestRing\000".toCharArray(), Word.U.fromValue(outer.getField(0, "R")));
    second = Word.U.fromValue(outer.getField(0, "R"));
    invokeWord2(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), target, first);
    target = dom;
    // first and second are reused here as the two integer hash inputs.
    first = Word.U.fromSInt(invokeIntWord1(Clos.fromValue(Globals.getGlobal("domainHash!")), second));
    second = Word.U.fromSInt(447139704);
    invokeWordWordInt(Clos.fromValue(Globals.getGlobal("domainAddHash!")), target, foamj.Math.hashCombine(first.toSInt(), second.toSInt()));
    ret = new Clos(env, this.addLevel1Fn);
    return ret;
  }

  private Fn addLevel1Fn =
    new Fn("C3_addLevel1") {
        public Value ocall(Env uplevels, Value... params)
        {
          Word ret = tst_ring.this.addLevel1(uplevels, Word.U.fromValue(params[0]), Word.U.fromValue(params[1]));
          return (Value) ret;
        }
      };
  /**
   * Fills in the export table and binds the imports used by test into a twelve-slot environment: 0
   * test, 1 and 2 the two- and three-argument assertEquals, 3 and 7 the lazy constants 0 and 1, 4
   * plus, 5 unary minus, 6 binary minus, 8 times, 9 random, 10 R, 11 Assert applied to R.
   */
  private Word addLevel1(Env cloEnv, Word dom, Word hashcode)
  {
    Word ret; // Ret-Type of addLevel1 == Word == DomainRep
    Env parentEnv = cloEnv.parent();
    Env outerEnv = parentEnv.parent();
    Env env = new Env(new EnvRecord(ADD_LEVEL_FORMAT), cloEnv);
    EnvRecord level = env.level();
    EnvRecord parentLevel = parentEnv.level();
    EnvRecord outerLevel = outerEnv.level();
    Word exportDom = null;
    Word exportId = null;
    Word exportHash = null;
    Word export = null;
    Word[] exportNames = new Word[1];
    Word[] exportTypes = new Word[1];
    Word[] exportValues = new Word[1];
    // The dispatch is built before the exports are added and is passed to domainAddDefaults!
    // together with TestCategory.
    Word dispatch = invokeWord1(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")), dom);
    level.setField(0, "test", new Clos(env, this.testFn));
    exportDom = Word.U.fromValue(parentLevel.getField(0, "R"));
    // type hashes of the imported operations, built from the hash of R
    int rHash = invokeIntWord1(Clos.fromValue(Globals.getGlobal("domainHash!")), exportDom);
    int randomHash = foamj.Math.hashCombine(rHash, 275363373);
    int partHash = foamj.Math.hashCombine(rHash, 51489085);
    int pairHash = foamj.Math.hashCombine(rHash, partHash);
    int assertHash = foamj.Math.hashCombine(32236, pairHash);
    int unaryHash = foamj.Math.hashCombine(rHash, foamj.Math.hashCombine(32236, partHash));
    int binaryHash = foamj.Math.hashCombine(rHash, assertHash);
    int assertMsgHash = foamj.Math.hashCombine(32236, foamj.Math.hashCombine(rHash, foamj.Math.hashCombine(rHash, 498688020)));
    Record nameRecord = new Record(RECORD_FORMAT);
    nameRecord.setField(0, "size", Value.U.fromSInt(1));
    nameRecord.setField(1, "nsize", Value.U.fromSInt(1));
    nameRecord.setField(2, "values", (Value) Word.U.fromArray(exportNames));
    Record typeRecord = new Record(RECORD_FORMAT);
    typeRecord.setField(0, "size", Value.U.fromSInt(1));
    typeRecord.setField(1, "nsize", Value.U.fromSInt(1));
    typeRecord.setField(2, "values", (Value) Word.U.fromArray(exportTypes));
    Record valueRecord = new Record(RECORD_FORMAT);
    valueRecord.setField(0, "size", Value.U.fromSInt(1));
    valueRecord.setField(1, "nsize", Value.U.fromSInt(1));
    valueRecord.setField(2, "values", (Value) Word.U.fromArray(exportValues));
    // The three export arrays are filled only at the end of this method, after this registration
    // call.
    invokeVoidWordRecords3(Clos.fromValue(Globals.getGlobal("domainAddExports!")), dom, nameRecord, typeRecord, valueRecord);
    invokeWord3(Clos.fromValue(Globals.getGlobal("domainAddDefaults!")), dom, Word.U.fromValue(outerLevel.getField(1, "TestCategory")), dispatch);
    // Each import reads its source domain back from slot 10 (R) or slot 11 (Assert applied to R).
    level.setField(10, "dom", (Value) Word.U.fromValue(parentLevel.getField(0, "R")));
    exportDom = Word.U.fromValue(level.getField(10, "dom"));
    exportId = Word.U.fromSInt(787170551);
    // rtDelayedGetExport! takes a domain, an export id and a type hash; the std wrapper then
    // converts the result into a closure of the matching arity.
    export = invokeWordWordInts2(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), exportDom, exportId.toSInt(), randomHash);
    level.setField(9, "random", invokeClosWord1(Clos.fromValue(Globals.getGlobal("stdGetRetWord0")), export));
    level.setField(11, "dom", (Value) invokeWord1(Clos.fromValue(outerLevel.getField(0, "Assert")), Word.U.fromValue(parentLevel.getField(0, "R"))));
    exportDom = Word.U.fromValue(level.getField(11, "dom"));
    exportId = Word.U.fromSInt(1047984105);
    export = invokeWordWordInts2(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), exportDom, exportId.toSInt(), assertHash);
    level.setField(1, "assertEquals", invokeClosWord1(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetNOp0")), export));
    // The constants 0 and 1 are fetched with type hash rHash and stored unforced; test forces them
    // through lazyForceImport on each use.
    level.setField(3, "0", (Value) invokeWordWordInts2(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(level.getField(10, "dom")), 200089, rHash));
    exportDom = Word.U.fromValue(level.getField(10, "dom"));
    // Id 200086 serves both minus slots; the type hash tells unary (unaryHash, slot 5) from binary
    // (binaryHash, slot 6).
    exportId = Word.U.fromSInt(200086);
    export = invokeWordWordInts2(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), exportDom, exportId.toSInt(), unaryHash);
    level.setField(5, "-", invokeClosWord1(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), export));
    exportDom = Word.U.fromValue(level.getField(10, "dom"));
    exportId = Word.U.fromSInt(200084);
    exportHash = Word.U.fromSInt(binaryHash);
    export = invokeWordWordInts2(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), exportDom, exportId.toSInt(), exportHash.toSInt());
    level.setField(4, "+", invokeClosWord1(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), export));
    exportDom = Word.U.fromValue(level.getField(11, "dom"));
    exportId = Word.U.fromSInt(1047984105);
    exportHash = Word.U.fromSInt(assertMsgHash);
    export = invokeWordWordInts2(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), exportDom, exportId.toSInt(), exportHash.toSInt());
    level.setField(2, "assertEquals", invokeClosWord1(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetNOp0")), export));
    level.setField(7, "1", (Value) invokeWordWordInts2(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(level.getField(10, "dom")), 200090, rHash));
    exportDom = Word.U.fromValue(level.getField(10, "dom"));
    exportId = Word.U.fromSInt(200083);
    exportHash = Word.U.fromSInt(binaryHash);
    export = invokeWordWordInts2(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), exportDom, exportId.toSInt(), exportHash.toSInt());
    level.setField(8, "*", invokeClosWord1(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), export));
    exportDom = Word.U.fromValue(level.getField(10, "dom"));
    exportId = Word.U.fromSInt(200086);
    exportHash = Word.U.fromSInt(binaryHash);
    export = invokeWordWordInts2(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), exportDom, exportId.toSInt(), exportHash.toSInt());
    level.setField(6, "-", invokeClosWord1(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), export));
    // These are the same name hash registered for "test" in initTstRing and the same constant
    // combined into randomHash.
    exportNames[0] = Word.U.fromSInt(5509732);
    exportTypes[0] = Word.U.fromSInt(275363373);
    exportValues[0] = Word.U.fromClos(Clos.fromValue(level.getField(0, "test")));
    ret = dom;
    return ret;
  }

  private Fn testFn =
    new Fn("C4_test") {
        public Value ocall(Env uplevels, Value... params)
        {
         tst_ring.this.test(uplevels);
          return null;
        }
      };
  /**
   * Runs ten rounds, with i counting from 1 to 10 on BigInteger. Each round draws three random
   * elements a, b and c and asserts a = a, 0 = a + (-a), commutativity of plus, -a = (-1)*a, a-b =
   * -(b-a) and a*c + b*c = (a+b)*c. The checks with a message pass the labels "comm", "-1",
   * "anticomm" and "dist".
   */
  private void test(Env cloEnv)
  {
    // no return - its FoamVoid
    Word a = null;
    Word b = null;
    Word c = null;
    EnvRecord outer = cloEnv.level();
    BigInteger high = BigInteger.valueOf(10);
    BigInteger i = null;
    Word lhs = null;
    Word rhs = null;
    Word term = null;
    i = BigInteger.ONE;
    int block = -1;
    block_loop:
    for(;;) switch(block)
    {
      case -1:
        // code switch base block
      case 0:
        // After round 10, i is 11, le(11, 10) is false and the loop exits.
        if(foamj.Math.le(i, high))
        {
          block = 1;
          continue block_loop;
        }
        break block_loop;
      case 1:
        a = invokeWord0(Clos.fromValue(outer.getField(9, "random")));
        b = invokeWord0(Clos.fromValue(outer.getField(9, "random")));
        c = invokeWord0(Clos.fromValue(outer.getField(9, "random")));
        invokeVoid2(Clos.fromValue(outer.getField(1, "assertEquals")), a, a);
        // The lazy zero is forced again on every round rather than cached here.
        term = invokeWord1(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(outer.getField(3, "0")));
        lhs = invokeWord1(Clos.fromValue(outer.getField(5, "-")), a);
        lhs = invokeWord2(Clos.fromValue(outer.getField(4, "+")), a, lhs);
        invokeVoid2(Clos.fromValue(outer.getField(1, "assertEquals")), term, lhs);
        lhs = invokeWord2(Clos.fromValue(outer.getField(4, "+")), a, b);
        rhs = invokeWord2(Clos.fromValue(outer.getField(4, "+")), b, a);
        invokeVoidWords3(Clos.fromValue(outer.getField(2, "assertEquals")), Word.U.fromArray("comm\000".toCharArray()), lhs, rhs);
        lhs = invokeWord1(Clos.fromValue(outer.getField(5, "-")), a);
        // The lazy one is forced, negated with unary minus and multiplied by a to give the
        // right-hand side of -a = (-1)*a.
        term = invokeWord1(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(outer.getField(7, "1")));
        term = invokeWord1(Clos.fromValue(outer.getField(5, "-")), term);
        term = invokeWord2(Clos.fromValue(outer.getField(8, "*")), term, a);
        invokeVoidWords3(Clos.fromValue(outer.getField(2, "assertEquals")), Word.U.fromArray("-1\000".toCharArray()), lhs, term);
        lhs = invokeWord2(Clos.fromValue(outer.getField(6, "-")), a, b);
        term = invokeWord2(Clos.fromValue(outer.getField(6, "-")), b, a);
        term = invokeWord1(Clos.fromValue(outer.getField(5, "-")), term);
        invokeVoidWords3(Clos.fromValue(outer.getField(2, "assertEquals")), Word.U.fromArray("anticomm\000".toCharArray()), lhs, term);
        lhs = invokeWord2(Clos.fromValue(outer.getField(8, "*")), a, c);
        term = invokeWord2(Clos.fromValue(outer.getField(8, "*")), b, c);
        lhs = invokeWord2(Clos.fromValue(outer.getField(4, "+")), lhs, term);
        rhs = invokeWord2(Clos.fromValue(outer.getField(4, "+")), a, b);
        rhs = invokeWord2(Clos.fromValue(outer.getField(8, "*")), rhs, c);
        invokeVoidWords3(Clos.fromValue(outer.getField(2, "assertEquals")), Word.U.fromArray("dist\000".toCharArray()), lhs, rhs);
        // After incrementing i, control returns to block 0 to test the bound again.
        i = foamj.Math.next(i);
        block = 0;
        continue block_loop;
      default:
        continue block_loop;
    }
  }

  private Fn tstTestInitFn =
    new Fn("C5_tst__test_MINUS_init") {
        public Value ocall(Env uplevels, Value... params)
        {
          Word ret = tst_ring.this.tstTestInitBody(uplevels, params[0].toSInt());
          return (Value) ret;
        }
      };
  /**
   * Loads tst_test only on the first call, guarded by module slot 3, and always returns the
   * tst_test_TestCategory_779377263 global. The flag is set before the load runs, so a re-entrant
   * call during loading skips straight to the return; idx is unused.
   */
  private Word tstTestInitBody(Env cloEnv, int idx)
  {
    Word ret; // Ret-Type of tst__test_MINUS_init == DomainRep
    EnvRecord outer = cloEnv.level();
    int block = -1;
    block_loop:
    for(;;) switch(block)
    {
      case -1:
        // code switch base block
        if(outer.getField(3, "").toBool())
        {
          // already loaded
          block = 0;
          continue block_loop;
        }
        outer.setField(3, "", Value.U.fromBool(true));
        invokeVoid0(this.tstTestInit);
      case 0:
        ret = Word.U.fromValue(Globals.getGlobal("tst_test_TestCategory_779377263"));
        break block_loop;
      default:
        continue block_loop;
    }
    return ret;
  }

  private Fn algAssertInitFn =
    new Fn("C6_alg__assert_MINUS_init") {
        public Value ocall(Env uplevels, Value... params)
        {
          Word ret = tst_ring.this.algAssertInitBody(uplevels, params[0].toSInt());
          return (Value) ret;
        }
      };
  /**
   * Uses the same guard pattern with slot 4, loading alg_assert once and returning the
   * alg_assert_Assert_130437500 global as a closure word.
   */
  private Word algAssertInitBody(Env cloEnv, int idx)
  {
    Word ret; // Ret-Type of alg__assert_MINUS_init == DomainRep
    EnvRecord outer = cloEnv.level();
    int block = -1;
    block_loop:
    for(;;) switch(block)
    {
      case -1:
        // code switch base block
        if(outer.getField(4, "").toBool())
        {
          // already loaded
          block = 0;
          continue block_loop;
        }
        outer.setField(4, "", Value.U.fromBool(true));
        invokeVoid0(this.algAssertInit);
      case 0:
        ret = Word.U.fromClos(Clos.fromValue(Globals.getGlobal("alg_assert_Assert_130437500")));
        break block_loop;
      default:
        continue block_loop;
    }
    return ret;
  }

  private Clos tstRingInit;
  private Clos runtimeInit;
  private Clos tstTestInit;
  private Clos algAssertInit;
  private FoamContext ctxt;
  /**
   * Each format's size equals the slot count its users index: the key has 2 fields, the records 3
   * (size, nsize, values), addLevel1 12, TestRing 1 and the module 5.
   */
  private static Format KEY_FORMAT = new Format(2);
  private static Format RECORD_FORMAT = new Format(3);
  private static Format ADD_LEVEL_FORMAT = new Format(12);
  private static Format TEST_RING_ENV_FORMAT = new Format(1);
  private static Format MODULE_ENV_FORMAT = new Format(5);

  /**
   * Each invoke helper passes its arguments to clo.call and converts the result; its name encodes
   * the result kind followed by the argument kinds.
   */
  private static Word invokeWord0(Clos clo)
  {
    Value result = clo.call();
    return Word.U.fromValue(result);
  }

  private static void invokeVoidWords3(Clos clo, Word p0, Word p1, Word p2)
  {
    clo.call((Value) p0, (Value) p1, (Value) p2);
  }

  private static Word invokeWord1(Clos clo, Word p0)
  {
    Value result = clo.call((Value) p0);
    return Word.U.fromValue(result);
  }

  /**
   * The records are passed to the call as values directly, without wrapping them in words.
   */
  private static void invokeVoidWordRecords3(Clos clo, Word p0, Record p1, Record p3, Record p5)
  {
    clo.call((Value) p0, p1, p3, p5);
  }

  /**
   * Both ints are wrapped with Value.U.fromSInt, which is how export ids and type hashes reach
   * rtDelayedGetExport! and lazyGetExport!.
   */
  private static Word invokeWordWordInts2(Clos clo, Word p0, int p2, int p3)
  {
    Value result = clo.call((Value) p0, Value.U.fromSInt(p2), Value.U.fromSInt(p3));
    return Word.U.fromValue(result);
  }

  private static Word invokeWordStringWord(Clos clo, char[] p0, Word p2)
  {
    Value result = clo.call(Value.U.fromArray(p0), (Value) p2);
    return Word.U.fromValue(result);
  }

  private static Word invokeWord2(Clos clo, Word p0, Word p1)
  {
    Value result = clo.call((Value) p0, (Value) p1);
    return Word.U.fromValue(result);
  }

  private static int invokeIntWord1(Clos clo, Word p0)
  {
    Value result = clo.call((Value) p0);
    return result.toSInt();
  }

  private static Word invokeWordWordInt(Clos clo, Word p0, int p2)
  {
    Value result = clo.call((Value) p0, Value.U.fromSInt(p2));
    return Word.U.fromValue(result);
  }

  /**
   * The result is read as a multi-value record, which rtCacheCheck uses to return both the domain
   * and the found flag.
   */
  private static MultiRecord invokeMultiWords2(Clos clo, Word p0, Word p1)
  {
    Value result = clo.call((Value) p0, (Value) p1);
    return result.toMulti();
  }

  private static Word invokeWordClos(Clos clo, Clos p0)
  {
    Value result = clo.call(p0);
    return Word.U.fromValue(result);
  }

  private static Word invokeWord3(Clos clo, Word p0, Word p1, Word p2)
  {
    Value result = clo.call((Value) p0, (Value) p1, (Value) p2);
    return Word.U.fromValue(result);
  }

  private static Word invokeWordInt(Clos clo, int p0)
  {
    Value result = clo.call(Value.U.fromSInt(p0));
    return Word.U.fromValue(result);
  }

  private static void invokeVoid0(Clos clo)
  {
    clo.call();
  }

  private static void invokeVoid2(Clos clo, Word p0, Word p1)
  {
    clo.call((Value) p0, (Value) p1);
  }

  private static void invokeVoidWords2(Clos clo, Word p0, Word p1)
  {
    clo.call((Value) p0, (Value) p1);
  }

  private static Word invokeWordClosInt(Clos clo, Clos p0, int p1)
  {
    Value result = clo.call(p0, Value.U.fromSInt(p1));
    return Word.U.fromValue(result);
  }

  /**
   * Converts the result to a closure, so it can be stored in an environment slot and later called
   * through Clos.fromValue.
   */
  private static Clos invokeClosWord1(Clos clo, Word p0)
  {
    Value result = clo.call((Value) p0);
    return Clos.fromValue(result);
  }
}
