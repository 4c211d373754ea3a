/*
 * When run, this unit loads the runtime, publishes a constructor closure for IndexedFreeAlgebra(R,
 * E) as a global, and sets up lazy loading of alg_idxfrng. The constructor closure shares the init
 * environment level: slot 0 holds the IndexedFreeRRing value, slot 1 a constructor cache made on
 * first use, and slot 2 a flag recording whether alg_idxfrng was loaded. Each constructor call
 * looks (R, E) up in that cache; on a miss it has categoryMake build a category from three
 * closures over an environment holding R and E, which supply the exports and parents, the hash and
 * the name. The constructor global only exists after run has executed the init closure.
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

/*
 * Generated unit for the IndexedFreeAlgebra(R, E) category constructor.
 */

public class sit_idxfalg implements FoamClass {
  /**
   * Only builds closures here; the runtime and alg_idxfrng load functions are obtained but not
   * called until run executes the init closure.
   */
  public sit_idxfalg(FoamContext ctxt) {
    this.ctxt = ctxt;
    sitIdxfalgInit = new Clos(null, sitIdxfalgFn);
    runtimeInit = ctxt.createLoadFn("runtime");
    algIdxfrngInit = ctxt.createLoadFn("alg_idxfrng");
  }

  /**
   * The init closure was built with a null environment, so c0_sit__idxfalg starts a fresh chain
   * with no outer level.
   */
  public void run() {
    sitIdxfalgInit.getProg().ocall(sitIdxfalgInit.getEnv(), new Value[0]);
  }

  /**
   * Field counts of records: size/values pairs, size/nsize/values triples, the R/E parameter
   * level, and the three-slot init level.
   */
  private static Format SIZE_VALUES_FORMAT = new Format(2);
  private static Format EXPORTS_FORMAT = new Format(3);
  private static Format PARAM_FORMAT = new Format(2);
  private static Format INIT_ENV_FORMAT = new Format(3);

  // State variables:
  private Clos sitIdxfalgInit;
  private Clos runtimeInit;
  private Clos algIdxfrngInit;
  private FoamContext ctxt;

  private Fn sitIdxfalgFn = new Fn("C0_sit__idxfalg") {
    @Override
    public Value ocall(Env env, Value... vals) {
      c0_sit__idxfalg(env);
      return null;
    }
  };

  /*
   * Unit initialisation: loads the runtime, registers the
   * IndexedFreeAlgebra constructor and sets up a delayed reference to
   * IndexedFreeRRing from alg_idxfrng.
   */
  private void c0_sit__idxfalg(Env outerEnv) {
    Clos initClos = null;
    // Closures created below capture this env, so the constructor, its category closures and
    // idxfrngInitFn all share this one three-slot level.
    Env env = new Env(new EnvRecord(INIT_ENV_FORMAT), outerEnv);
    EnvRecord ownLevel = env.level();  // Level associated with Init function

    // The globals read in the rest of this method are fetched only after this runtime load call.
    callVoid(runtimeInit);

    Globals.setGlobal("sit_idxfalg", Clos.fromValue(Globals.getGlobal("noOperation")));

    initClos = new Clos(env, idxfrngInitFn);

    // A null in slot 1 is what createIndexedFreeAlgebra tests to decide whether the cache must
    // still be made.
    ownLevel.setField(1, "", (Value)null); // constructor cache, created on first use

    Globals.setGlobal("sit_idxfalg_IndexedFreeAlgebra_437275477", new Clos(env, indexedFreeAlgebraFn));
    // The info value set here is the same constant used as the hash seed in defHash and in the
    // hash export.
    Clos.fromValue(Globals.getGlobal("sit_idxfalg_IndexedFreeAlgebra_437275477")).getProg().setInfo(0, 164477011);

    // initIdxfrng reads this flag and sets it to true on its first call.
    ownLevel.setField(2, "", Value.U.fromBool(false)); // alg_idxfrng not yet loaded

    // The 0 passed to rtDelayedInit! reaches initIdxfrng as idx, which ignores it; the closure
    // obtained through stdGetWordWordRetWord0 is what initIndexedFreeAlgebra later calls to build
    // the parent.
    ownLevel.setField(0, "IndexedFreeRRing", 
        callClosFromWord(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                         callWordFromClosInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
                                             initClos, 0)));
  }

  private Fn indexedFreeAlgebraFn = new Fn("C1_IndexedFreeAlgebra") {
    @Override
    public Value ocall(Env env, Value... vals) {
      // Expects at least two arguments, R then E; fewer makes vals[1] throw
      // ArrayIndexOutOfBoundsException.
      Word ret = createIndexedFreeAlgebra(env, Word.U.fromValue(vals[0]),
                                               Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  /*
   * Returns the category IndexedFreeAlgebra(R, E), looking it up in the
   * constructor cache first and creating and caching it otherwise.
   */
  private Word createIndexedFreeAlgebra(Env outerEnv, Word R, Word E) {
    boolean cached = false;
    Word result = null;
    Word hitFlag = null;

    // The parent of this level is the init level, so the three category closures see R and E here
    // and reach IndexedFreeRRing through the parent.
    Env env = new Env(new EnvRecord(PARAM_FORMAT), outerEnv);
    EnvRecord ownLevel = env.level();      // Level associated with createIndexedFreeAlgebra
    EnvRecord outerLevel = outerEnv.level();
    ownLevel.setField(0, "R", (Value) R);
    ownLevel.setField(1, "E", (Value) E);

    // The cache key is a two-element record whose values array is filled with R and E in state 1
    // before each lookup.
    Word[] recValues = new Word[2];
    Record sizeRecord = new Record(SIZE_VALUES_FORMAT);
    sizeRecord.setField(0, "size", Value.U.fromSInt(2));
    sizeRecord.setField(1, "values", Value.U.fromArray(recValues));

    // State trace for a first call: -1 finds no cache, 3 makes it, 1 misses, builds and adds, then
    // returns; a repeat call with the same R and E goes -1, falls into 1, hits, moves to 0 and
    // returns the cached value.
    int state = -1;
    while(true) {
      switch (state) {
      case -1:
        // When the cache already exists, control falls through into case 1 without changing state.
        if (Word.U.fromValue(outerLevel.getField(1, "")) == null) {
          state = 3;
          continue;
        }
      case 1:
        recValues[0] = Word.U.fromValue(ownLevel.getField(0, "R"));
        recValues[1] = Word.U.fromValue(ownLevel.getField(1, "E"));
        MultiRecord cacheResult = callMultiFromWords(Clos.fromValue(Globals.getGlobal("rtCacheCheck")),
                                                     Word.U.fromValue(outerLevel.getField(1, "")),
                                                     Word.U.fromRec(sizeRecord));
        result = Word.U.fromValue(cacheResult.getField(0, "value"));
        hitFlag = Word.U.fromValue(cacheResult.getField(1, "found"));
        cached = hitFlag.toBool();
        if (cached) {
          state = 0;
          continue;
        }
        // Each closure passed to categoryMake captures env, so every category built here keeps its
        // own R and E.
        result = callWordFromClos3(Clos.fromValue(Globals.getGlobal("categoryMake")),
                                  new Clos(env, initIndexedFreeAlgebraFn),
                                  new Clos(env, defHashFn),
                                  new Clos(env, addNameFn));
        // The value returned is the one rtCacheAdd hands back, not the raw categoryMake result.
        result = callWordFromWords3(Clos.fromValue(Globals.getGlobal("rtCacheAdd")),
                                   Word.U.fromValue(outerLevel.getField(1, "")),
                                   Word.U.fromRec(sizeRecord), result);
        break;
      case 3:
        // The cache lives in the init level, so every call of the constructor shares it.
        outerLevel.setField(1, "", (Value) callWordFromInt(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
        state= 1;
        continue;
      case 0:
        break;
      default:
        continue;
      }
      // Both break paths reach this return; continue restarts the switch with the new state.
      return result;
    }
  }

  /*
   * Hash of IndexedFreeAlgebra(R, E), combined from the hashes of E and R.
   */
  private Fn defHashFn = new Fn("C2_defhash0") {
    @Override
    public Value ocall(Env env, Value... vals) {
      int ret = defHash(env);
      return Value.U.fromSInt(ret);
    }
  };

  /**
   * The hash is hashCombine(hash(E), hashCombine(hash(R), 164477011)): R is folded into the seed
   * first, then E on the outside.
   */
  private int defHash(Env outerEnv) {
    EnvRecord outerLevel = outerEnv.level();
    return foamj.Math.hashCombine(callIntFromWord(Clos.fromValue(Globals.getGlobal("domainHash!")), 
                                            Word.U.fromValue(outerLevel.getField(1, "E"))),
           foamj.Math.hashCombine(callIntFromWord(Clos.fromValue(Globals.getGlobal("domainHash!")), 
                                            Word.U.fromValue(outerLevel.getField(0, "R")))
           , 164477011));
  }

  /*
   * Fills in the exports and parents of an IndexedFreeAlgebra(R, E) category.
   */
  private Fn initIndexedFreeAlgebraFn = new Fn("C3_IndexedFreeAlgebra") {
    @Override
    public Value ocall(Env env, Value... vals) {
      initIndexedFreeAlgebra(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return null;
    }
  };

  /**
   * outerEnv is the parameter level holding R in slot 0 and E in slot 1, and its parent is the
   * init level holding IndexedFreeRRing in slot 0.
   */
  private void initIndexedFreeAlgebra(Env outerEnv, Word self, Word dom) {
    int rHash = 0;
    int eHash = 0;

    Env parentEnv = outerEnv.parent();
    EnvRecord outerLevel = outerEnv.level(); // Level associated with initIndexedFreeAlgebraFn
    EnvRecord parentLevel = parentEnv.level();
    Word[] exportA = new Word[1];
    Word[] exportB = new Word[1];
    Word[] exportC = new Word[1];
    Word[] parentValues = new Word[1];

    // E is hashed before R; both hashes feed the second export.
    eHash = callIntFromWord(Clos.fromValue(Globals.getGlobal("domainHash!")),
                            Word.U.fromValue(outerLevel.getField(1, "E")));
    rHash = callIntFromWord(Clos.fromValue(Globals.getGlobal("domainHash!")),
                            Word.U.fromValue(outerLevel.getField(0, "R")));

    // Each of the three export records describes exactly one entry.
    Record exportsA = new Record(EXPORTS_FORMAT);
    exportsA.setField(0, "size", Value.U.fromSInt(1));
    exportsA.setField(1, "nsize", Value.U.fromSInt(1));
    exportsA.setField(2, "values", (Value) Word.U.fromArray(exportA));
    Record exportsB = new Record(EXPORTS_FORMAT);
    exportsB.setField(0, "size", Value.U.fromSInt(1));
    exportsB.setField(1, "nsize", Value.U.fromSInt(1));
    exportsB.setField(2, "values", (Value) Word.U.fromArray(exportB));
    Record exportsC = new Record(EXPORTS_FORMAT);
    exportsC.setField(0, "size", Value.U.fromSInt(1));
    exportsC.setField(1, "nsize", Value.U.fromSInt(1));
    exportsC.setField(2, "values", (Value) Word.U.fromArray(exportC));
    callVoidWordRecs(Clos.fromValue(Globals.getGlobal("categoryAddExports!")),
                      self, exportsA, exportsB, exportsC);
    // The export arrays are filled in after registration
    exportA[0] = Word.U.fromSInt(51482908);
    // Uses the same formula as defHash, so this export matches that category's hash.
    exportB[0] = Word.U.fromSInt(foamj.Math.hashCombine(eHash, foamj.Math.hashCombine(rHash, 164477011)));
    // The third export is the dom argument the runtime passed in.
    exportC[0] = dom;
    // The single parent is IndexedFreeRRing(R, E), computed by calling the closure stored in slot
    // 0 of the init level with R then E.
    parentValues[0] = callWordFromWords2(Clos.fromValue(parentLevel.getField(0, "IndexedFreeRRing")),
                                         Word.U.fromValue(outerLevel.getField(0, "R")),
                                         Word.U.fromValue(outerLevel.getField(1, "E")));

    Record parentsRec = new Record(EXPORTS_FORMAT);
    parentsRec.setField(0, "size", Value.U.fromSInt(1));
    parentsRec.setField(1, "nsize", Value.U.fromSInt(1));
    parentsRec.setField(2, "values", (Value) Word.U.fromArray(parentValues));
    // dom is passed on along with the one-entry parents record.
    callWordFromWordRecWord(Clos.fromValue(Globals.getGlobal("categoryAddParents!")),
                            self, parentsRec, dom);
  }

  /*
   * This function computes a name for the list of symbols passed into
   * IndexedFreeAlgebra. It concats the name strings from R and E.
   */
  private Fn addNameFn = new Fn("C4_addNameFn") {
    @Override
    public Value ocall(Env env, Value... vals) {
      Word ret = addName(env);
      return (Value) ret;
    }
  };

  private Word addName(Env outerEnv) {
    EnvRecord outerLevel = outerEnv.level(); // Level associated with addNameFn
    // Three name parts: the constructor name, then the names of R and E in that order.
    Word[] parts = new Word[3];
    // The char array includes the trailing NUL, so it holds 19 characters.
    parts[0] = callWordFromChars(Clos.fromValue(Globals.getGlobal("namePartFrString")),
                                  "IndexedFreeAlgebra\0".toCharArray());

    parts[1] = callWordFromWord(Clos.fromValue(Globals.getGlobal("domainName")), 
                                Word.U.fromValue(outerLevel.getField(0, "R")));
    parts[2] = callWordFromWord(Clos.fromValue(Globals.getGlobal("domainName")),
                                Word.U.fromValue(outerLevel.getField(1, "E")));
    Record partsRec = new Record(SIZE_VALUES_FORMAT);
    partsRec.setField(0, "size", Value.U.fromSInt(3));
    partsRec.setField(1, "values", Value.U.fromArray(parts));
    // The false flag and the three-part record go to namePartConcat, whose result is the category
    // name.
    return callWordFromBoolRec(Clos.fromValue(Globals.getGlobal("namePartConcat")),
                               false, partsRec);
  }

  /*
   * Loads alg_idxfrng on first use and returns its IndexedFreeRRing constructor.
   */
  private Fn idxfrngInitFn = new Fn("C5_alg__idxfrng_MINUS_init") {
    @Override
    public Value ocall(Env env, Value... vals) {
      Word ret = initIdxfrng(env, vals[0].toSInt());
      return (Value) ret;
    }
  };

  /**
   * The flag in slot 2 of the init level makes the alg_idxfrng load run at most once per init
   * environment; later calls skip it.
   */
  private Word initIdxfrng(Env outerEnv, int idx) {
    EnvRecord outerLevel = outerEnv.level();
    if (!outerLevel.getField(2, "").toBool()) {
      outerLevel.setField(2, "", Value.U.fromBool(true));
      callVoid(algIdxfrngInit);
    }
    // The constructor is read from Globals on every call, after the load has had a chance to
    // register it.
    return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("alg_idxfrng_IndexedFreeRRing_1026047491")));
  }

  // ----------------- Closure call helpers

  private static Word callWordFromChars(Clos fn, char[] chars) {
    // Each helper packs its arguments into a Value array, calls fn, and converts the result to the
    // type the caller needs.
    Value result = fn.call(new Value[]{Value.U.fromArray(chars)});
    return Word.U.fromValue(result);
  }

  private static Word callWordFromWord(Clos fn, Word arg) {
    Value result = fn.call(new Value[]{(Value) arg});
    return Word.U.fromValue(result);
  }

  private static Word callWordFromBoolRec(Clos fn, boolean flag, Record rec) {
    Value result = fn.call(new Value[]{Value.U.fromBool(flag), rec});
    return Word.U.fromValue(result);
  }

  private static void callVoidWordRecs(Clos fn, Word arg, Record rec1, Record rec2, Record rec3) {
    fn.call(new Value[]{(Value) arg, rec1, rec2, rec3});
  }

  private static Word callWordFromWords2(Clos fn, Word arg1, Word arg2) {
    Value result = fn.call(new Value[]{(Value) arg1, (Value) arg2});
    return Word.U.fromValue(result);
  }

  private static Word callWordFromWordRecWord(Clos fn, Word arg1, Record rec, Word arg2) {
    Value result = fn.call(new Value[]{(Value) arg1, rec, (Value) arg2});
    return Word.U.fromValue(result);
  }

  private static int callIntFromWord(Clos fn, Word arg) {
    Value result = fn.call(new Value[]{(Value) arg});
    // Assumes the callee returned a value that toSInt can convert.
    return result.toSInt();
  }

  private static MultiRecord callMultiFromWords(Clos fn, Word arg1, Word arg2) {
    Value result = fn.call(new Value[]{(Value) arg1, (Value) arg2});
    // The caller reads fields 0 "value" and 1 "found" from this multi-value result.
    return result.toMulti();
  }

  private static Word callWordFromClos3(Clos fn, Clos clos1, Clos clos2, Clos clos3) {
    Value result = fn.call(new Value[]{clos1, clos2, clos3});
    return Word.U.fromValue(result);
  }

  private static Word callWordFromWords3(Clos fn, Word arg1, Word arg2, Word arg3) {
    Value result = fn.call(new Value[]{(Value) arg1, (Value) arg2, (Value) arg3});
    return Word.U.fromValue(result);
  }

  private static Word callWordFromInt(Clos fn, int arg) {
    Value result = fn.call(new Value[]{Value.U.fromSInt(arg)});
    return Word.U.fromValue(result);
  }

  private static void callVoid(Clos fn) {
    // Any result is discarded.
    fn.call(new Value[0]);
  }

  private static Word callWordFromClosInt(Clos fn, Clos clos, int arg) {
    Value result = fn.call(new Value[]{clos, Value.U.fromSInt(arg)});
    return Word.U.fromValue(result);
  }

  private static Clos callClosFromWord(Clos fn, Word arg) {
    Value result = fn.call(new Value[]{(Value) arg});
    return Clos.fromValue(result);
  }
}
