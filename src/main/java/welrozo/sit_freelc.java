/*
 * Sets up one module of a closure-based runtime and publishes a memoized constructor that builds a
 * category for any parameter R. The constructor prepares closures, and run() executes the init.
 * The init builds a five-slot module environment, loads the runtime, registers two name strings
 * and stores lazily loaded type references in slots 0 and 1. Slot 2 holds the per-R cache that
 * freeLinearCombinationType creates on first use, and slots 3 and 4 are flags that make the two
 * dependency loaders run once. On a cache miss, populateCategory fills the category's exports,
 * parents and local slots, and map, star and the lazy getters read those slots through the
 * environment chain.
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

public class sit_freelc implements FoamClass {

  /**
   * Record formats are sized by field count: two fields for size and values, three for size, nsize
   * and values. The remaining formats size environment levels: module 5, category 7, lazy getter
   * 3, and one slot each for f and R.
   */
  private static Format SIZE_VALUES_FORMAT = new Format(2);
  private static Format SIZE_NSIZE_VALUES_FORMAT = new Format(3);
  private static Format F_ENV_FORMAT = new Format(1);
  private static Format CATEGORY_ENV_FORMAT = new Format(7);
  private static Format R_ENV_FORMAT = new Format(1);
  private static Format LAZY_ENV_FORMAT = new Format(3);
  private static Format MODULE_ENV_FORMAT = new Format(5);

  /**
   * sit_freelc_init runs this module's own init. The other three are loaders fetched from the
   * context by module name and are always called with no arguments.
   */
  private Clos
    sit_freelc_init,
    runtime_init,
    sal_lincomb_init,
    sit_basic_init;

  private FoamContext ctxt;

  /**
   * Only builds closures; no module code runs until run() is called.
   */
  public sit_freelc(FoamContext ctxt) {
    this.ctxt = ctxt;

    sit_freelc_init = new Clos(null, sitFreelcInitFn);

    runtime_init = ctxt.createLoadFn("runtime");

    sal_lincomb_init = ctxt.createLoadFn("sal_lincomb");

    sit_basic_init = ctxt.createLoadFn("sit_basic");
  }

  /**
   * Invokes the init prog with the closure's environment, which the constructor set to null, so
   * the module environment built in initSitFreelc has a null parent.
   */
  public void run() {
    sit_freelc_init.getProg().ocall(sit_freelc_init.getEnv());
  }

  /**
   * Adapter that ignores its arguments and always returns null.
   */
  private Fn sitFreelcInitFn = new Fn("C0_sit__freelc") {
    public Value ocall(Env env, Value... args) {
      initSitFreelc(env);
      return null; 
    }
  };

  /**
   * Module slots: 0 LinearCombinationType, 1 ExpressionType, 2 the R-keyed cache (null until first
   * use), 3 and 4 the load flags for sal_lincomb and sit_basic.
   */
  private void initSitFreelc(Env parentEnv) {
    EnvRecord   moduleRecord;                     // Level 0: entire module
    Env         moduleEnv; 
    Clos        expressionTypeInit = null;
    Clos        lincombInit = null;

    moduleEnv   = new Env(new EnvRecord(MODULE_ENV_FORMAT), parentEnv);
    moduleRecord= moduleEnv.level();
    
    // The runtime loader runs before any of the globals used below are looked up.
    callVoid(runtime_init);

    // The module's own global name is bound to whatever closure is stored under noOperation.
    Globals.setGlobal("sit_freelc",
			  Clos.fromValue(Globals.getGlobal("noOperation")));
    
    // Both init closures capture moduleEnv so they can read and set the load flags in slots 3 and
    // 4.
    expressionTypeInit= new Clos(moduleEnv, sitBasicInitFn);

    lincombInit = new Clos(moduleEnv, salLincombInitFn);

    // A null cache slot is the signal freeLinearCombinationType uses to create the cache on its
    // first call.
    moduleRecord.setField(2,"",(Value)null);
    
    Globals.setGlobal("sit_freelc_FreeLinearCombinationType_925590866",
    	new Clos(moduleEnv, freeLinearCombinationTypeFn));

    // Stores 161143347 in info slot 0 of the functor's prog; defhash0 and export hash 0 combine
    // with the same constant.
    Clos.fromValue(
      Globals.getGlobal("sit_freelc_FreeLinearCombinationType_925590866")
      ).getProg().setInfo(0, 161143347);

    // False means the sal_lincomb and sit_basic loaders have not yet run; salLincombInit and
    // sitBasicInit flip these.
    moduleRecord.setField(3,"",Value.U.fromBool(false));
    moduleRecord.setField(4,"",Value.U.fromBool(false));

   
    //Runtime identifiers
    {
       // Registers two id/string pairs with rtAddStrings, 200083 with "*" and 699350019 with
       // "map!". Both ids reappear as export names in populateCategory. size and nsize equal the
       // array length of 2, and each string carries an explicit NUL terminator.
       Word     []keyWords     = new Word[2],
                keyStrings     = new Word[2];
       

       keyWords[0] = Word.U.fromSInt(200083); 
       keyStrings[0] = Word.U.fromArray("*\0".toCharArray());
       keyWords[1] = Word.U.fromSInt(699350019);
       keyStrings[1] = Word.U.fromArray("map!\0".toCharArray());

       Record keyWordsRecord = new Record(SIZE_NSIZE_VALUES_FORMAT); 
       keyWordsRecord.setField(0,"size",Value.U.fromSInt(2));
       keyWordsRecord.setField(1,"nsize",Value.U.fromSInt(2));
       keyWordsRecord.setField(2,"values",(Value)Word.U.fromArray(keyWords));
       
       Record keyStringsRecord = new Record(SIZE_NSIZE_VALUES_FORMAT); 
       keyStringsRecord.setField(0,"size",Value.U.fromSInt(2));
       keyStringsRecord.setField(1,"nsize",Value.U.fromSInt(2));
       keyStringsRecord.setField(2,"values",(Value)Word.U.fromArray(keyStrings));       
       callVoidWord2(Clos.fromValue(Globals.getGlobal("rtAddStrings")), Word.U.fromRec(keyWordsRecord), Word.U.fromRec(keyStringsRecord)); 
    }

  
    // Slot 1 gets whatever rtLazyCatFrInit returns for expressionTypeInit, with 0 passed through
    // as that closure's idx argument.
    moduleRecord.setField(
      1,
      "ExpressionType",
      (Value)callWordWithClosInt(
        Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")),
        expressionTypeInit, 0)
    );
    // Slot 0 wraps lincombInit through rtDelayedInit! and stdGetWordRetWord0. populateCategory
    // later reads this closure from the module record and calls it with R.
    moduleRecord.setField(
      0,
      "LinearCombinationType",
      callClosWord(
        Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
        callWordWithClosInt(
          Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
          lincombInit,0
        )
      )
    );
  }

  /**
   * Adapter taking the single argument as R and returning the category word.
   */
  private Fn freeLinearCombinationTypeFn = new Fn("C1_FreeLinearCombinationType") {
    public Value ocall(Env env, Value... args) {
      return (Value)freeLinearCombinationType(
        env,
        /*R=       */Word.U.fromValue(args[0])
      );
    };
  };

  /**
   * Memoized per R. On the first call the cache slot is null, so the flow is state -1, then 3
   * (create cache), then 1 (lookup). After that, state -1 falls through straight into 1. A hit
   * goes to state 0 and returns the cached value; a miss builds the category and returns whatever
   * rtCacheAdd returns.
   */
  private Word freeLinearCombinationType(Env parentEnv, Word R) {
    MultiRecord r;
    boolean     found = false;
    Word        retval = null,
                hitFlag;

    // R goes into a one-slot environment so the populate and hash closures built on localEnv can
    // read it as slot 0 of their parent level.
    Env   localEnv             = new Env(new EnvRecord(R_ENV_FORMAT), parentEnv);
    EnvRecord localRecord      = localEnv.level(),
              parentRecord     = parentEnv.level();

    localRecord.setField(0,"R",(Value)R);

    // The cache key is a one-element record holding R. The same record is passed to both
    // rtCacheCheck and rtCacheAdd, so lookup and insert use the same key.
    Word []wordBuffer = new Word[1];    
    
    Record argsRecord = new Record(SIZE_VALUES_FORMAT);
    argsRecord.setField(0,"size",Value.U.fromSInt(1));
    argsRecord.setField(1,"values",Value.U.fromArray(wordBuffer));

    int state = -1;
    while(true) {
      switch(state) {
        case -1:
          // With no break after this if, an existing cache makes case -1 fall through into case 1.
          if (Word.U.fromValue(parentRecord.getField(2,"")) == null) {
            state = 3;
            break;
          } 
        case 1:
          wordBuffer[0] = Word.U.fromValue(localRecord.getField(0,"R"));
          r = callMultiWord2(
                Clos.fromValue(Globals.getGlobal("rtCacheCheck")),
                Word.U.fromValue(parentRecord.getField(2,"")),
                Word.U.fromRec(argsRecord)
          );         
          // rtCacheCheck yields two results: the cached value and a found flag.
          retval = Word.U.fromValue(r.getField(0,"value"));
          hitFlag = Word.U.fromValue(r.getField(1,"found"));
          found = hitFlag.toBool();
          if (found) {
            state = 0;
            break;
          }
          // Miss path: categoryMake receives the populate closure, the hash closure and a name
          // that rtSingleParamNameFn builds from "FreeLinearCombinationType" and R.
          retval = callWordWithClosesWord(
                Clos.fromValue(Globals.getGlobal("categoryMake")),
                new Clos(localEnv, populateCategoryFn),
                new Clos(localEnv, defhash0Fn),
                callWordWithString(
                    Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")),
                    "FreeLinearCombinationType\0".toCharArray(),
                    Word.U.fromValue(localRecord.getField(0,"R"))
                  )
          );          
          retval = callWord3(
            Clos.fromValue(Globals.getGlobal("rtCacheAdd")),
            Word.U.fromValue(parentRecord.getField(2,"")),
            Word.U.fromRec(argsRecord),
            retval
          );
          return retval;
        case 3:
          // The cache is created with argument 15 and stored in module slot 2, so every later call
          // skips this case.
          parentRecord.setField(
            2,
            "",
            (Value)callWordWithInt(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15)
          );
          state = 1;
          continue;
        case 0:
          return retval;
      }
    }
  }  

  private Fn defhash0Fn = new Fn("C2_defhash0") {
    public Value ocall(Env env, Value... args) {
      return Value.U.fromSInt(defhash0(env));
    };
  };

  /**
   * Hash is hashCombine(domainHash!(R), 161143347), the same formula used for export hash 0 in
   * populateCategory.
   */
  private int defhash0(Env parentEnv){
    EnvRecord  localRecord;

    localRecord = parentEnv.level();
    return (foamj.Math.hashCombine(callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(localRecord.getField(0,"R"))),161143347));
  }

  /**
   * Adapter: argument 0 is the category being filled (self), argument 1 is the domain (dom).
   */
  private Fn populateCategoryFn = new Fn("C3_FreeLinearCombinationType") {
    public Value ocall(Env env, Value... args) {
       populateCategory(
        env,
        /*self=    */Word.U.fromValue(args[0]),
        /*dom=     */Word.U.fromValue(args[1])
      );
    return null;
    };
  };

  /**
   * parentEnv is the one-slot R environment and grandEnv is the module environment. Local slots: 0
   * % (dom), 1 map, 2 and 3 the two "*" entries, 4 the hash of %, 5 coerce, 6 R again.
   */
  private void populateCategory(Env parentEnv,Word self,Word dom) {
    Boolean         b;

    Env grandEnv= parentEnv.parent(),
        localEnv          = new Env(new EnvRecord(CATEGORY_ENV_FORMAT), parentEnv);
    EnvRecord localRecord = localEnv.level(),
              parentRecord= parentEnv.level(),
              grandRecord = grandEnv.level();  

    Word []exportNames    = new Word[3],
          exportHashes    = new Word[3],
          exportValues    = new Word[3],
          parentValues    = new Word[2];
    
    Clos  mapClos         = null,
          starClos        = null;

    int   domainHashR     = 0,
          mapHash         = 0,
          coerceHash      = 0,
          starHash        = 0,
          starHash2       = 0,
          rHash           = 0;

    // The hash of % is computed once into slot 4 and reused by every hash below.
    localRecord.setField(0,"%",(Value)dom);
    localRecord.setField(
      4,
      "",
      Value.U.fromSInt(callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(localRecord.getField(0,"%"))))
    );

    // Both closures capture localEnv, so map and star later reach slots 1, 3 and 5 through their
    // parent level.
    mapClos = new Clos(localEnv, mapBangOuterFn);
    starClos = new Clos(localEnv, starFn);
    
    rHash = callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")),Word.U.fromValue(parentRecord.getField(0,"R")));
    domainHashR=callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")),Word.U.fromValue(parentRecord.getField(0,"R")));
    // rHashCombined feeds both mapHash and starHash2.
    int rHashCombined = foamj.Math.hashCombine(rHash,51489085);
    mapHash = foamj.Math.hashCombine(foamj.Math.hashCombine(localRecord.getField(4,"").toSInt(),
                                        foamj.Math.hashCombine(32236,
                                            foamj.Math.hashCombine(localRecord.getField(4,"").toSInt(),51489085)
                                        )
                                      ),
                            foamj.Math.hashCombine(32236,
                              foamj.Math.hashCombine(
                                foamj.Math.hashCombine(
                                  rHash,
                                  foamj.Math.hashCombine(32236,rHashCombined)
                                ),
                              51489085)
                            )
                          );
                   
    // coerceHash is passed with id 770345191 when fetching coerce from R below.
    coerceHash =  foamj.Math.hashCombine(rHash,512110924);
    
    // starHash and starHash2 differ only in the innermost operand: the constant 1060037841 versus
    // rHashCombined.
    starHash = foamj.Math.hashCombine(localRecord.getField(4,"").toSInt(),foamj.Math.hashCombine(32236,foamj.Math.hashCombine(localRecord.getField(4,"").toSInt(),1060037841)));
    starHash2 = foamj.Math.hashCombine(localRecord.getField(4,"").toSInt(),foamj.Math.hashCombine(32236,foamj.Math.hashCombine(localRecord.getField(4,"").toSInt(),rHashCombined)));
    
    //Exportnames Table
    {
 
       // Three parallel tables of three entries, where index i across names, hashes and values
       // describes one export. They are handed to categoryAddExports! here, and their entries are
       // written into the same arrays afterwards.
       Record exportNamesRecord = new Record(SIZE_NSIZE_VALUES_FORMAT); 
       exportNamesRecord.setField(0,"size",Value.U.fromSInt(3));
       exportNamesRecord.setField(1,"nsize",Value.U.fromSInt(3));
       exportNamesRecord.setField(2,"values",(Value)Word.U.fromArray(exportNames));

       Record exportHashesRecord = new Record(SIZE_NSIZE_VALUES_FORMAT); 
       exportHashesRecord.setField(0,"size",Value.U.fromSInt(3));
       exportHashesRecord.setField(1,"nsize",Value.U.fromSInt(3));
       exportHashesRecord.setField(2,"values",(Value)Word.U.fromArray(exportHashes));

       Record exportValuesRecord = new Record(SIZE_NSIZE_VALUES_FORMAT); 
       exportValuesRecord.setField(0,"size",Value.U.fromSInt(3));
       exportValuesRecord.setField(1,"nsize",Value.U.fromSInt(3));
       exportValuesRecord.setField(2,"values",(Value)Word.U.fromArray(exportValues));

      callVoidWithRecords(
        Clos.fromValue(Globals.getGlobal("categoryAddExports!")),
        self,
        exportNamesRecord,
        exportHashesRecord,
        exportValuesRecord
      );
    }
    // Entry 0 exports % under id 51482908, with a hash combining domainHash!(R) and 161143347.
    exportNames[0] = Word.U.fromSInt(51482908);
  
    exportHashes[0] = Word.U.fromSInt(foamj.Math.hashCombine(domainHashR,161143347));
    exportValues[0] = Word.U.fromValue(localRecord.getField(0,"%"));

    // The two parents are the module's ExpressionType and the LinearCombinationType closure
    // applied to R.
    parentValues[0] = Word.U.fromValue(grandRecord.getField(1,"ExpressionType"));
    parentValues[1] = callWord1(
      Clos.fromValue(grandRecord.getField(0,"LinearCombinationType")),
      Word.U.fromValue(parentRecord.getField(0,"R"))
    );

    //Parent categories
    {
       Record parentsRecord = new Record(SIZE_NSIZE_VALUES_FORMAT); 
       parentsRecord.setField(0,"size",Value.U.fromSInt(2));
       parentsRecord.setField(1,"nsize",Value.U.fromSInt(2));
       parentsRecord.setField(2,"values",(Value)Word.U.fromArray(parentValues));
       // categoryAddParents! receives self, the two-entry parents record and %.
       callWordWithRecord(
        Clos.fromValue(Globals.getGlobal("categoryAddParents!")),
        self,
        parentsRecord,                
        Word.U.fromValue(localRecord.getField(0,"%"))    
      );
    }

    // Entry 1 exports mapClos under the map! id with mapHash.
    exportNames[1] = Word.U.fromSInt(699350019);
    exportHashes[1] = Word.U.fromSInt(mapHash);
    exportValues[1] = Word.U.fromClos(mapClos);  
    
    // Slot 6 holds R so coerce can be fetched from it. Slot 5 then holds the delayed export found
    // on R with id 770345191 and coerceHash.
    localRecord.setField(6, "dom", (Value)Word.U.fromValue(parentRecord.getField(0,"R")));
    localRecord.setField(
      5,
      "coerce",
      callClosWord(
        Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
        callWordWithInts(
          Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
          Word.U.fromValue(localRecord.getField(6,"dom")),
          770345191,
          coerceHash
        )
      )
    );
    
    // If domainTestExport! on R succeeds, case 0 runs first and then loops into case 1. Otherwise
    // case -1 falls straight into case 1 and export entry 2 is left null.
    Word rValue = Word.U.fromValue(parentRecord.getField(0,"R"));  
    int state = -1;

    while(true) {   
      switch(state){
        case -1: 
          b = callBoolWithInts(
              Clos.fromValue(Globals.getGlobal("domainTestExport!")),
              rValue,
              51482908,
              177357108   
          );

          if (b) 
          {
            state = 0;
            break;
          }
        case 1:
          // map is fetched lazily from % with mapHash and wrapped by lazyFnGetter under the module
          // environment.
          localRecord.setField(
             1,
             "map",
             lazyFnGetter(
                grandEnv,
                callWordWithInts(
                   Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), 
                   Word.U.fromValue(localRecord.getField(0,"%")),
                   318461817,
                   mapHash
                )
            )
          );
          // Slot 2 holds the "*" export of % under starHash, and slot 3 the one under starHash2.
          // star() calls slot 3.
          localRecord.setField(
              2, 
              "*", 
              callClosWord(
                Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), 
                callWordWithInts( 
                  Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), 
                  Word.U.fromValue(localRecord.getField(0,"%")),
                  200083,
                  /* "*" */   
                  starHash
                )
              )   
          );   
          localRecord.setField(
            3,"*",
            callClosWord(
              Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
              callWordWithInts(
                Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), 
                Word.U.fromValue(
                  localRecord.getField(0,"%")
                ),
                200083,
                starHash2
              )
            )
          );
          return;
        case 0:
          // Export entry 2 is taken from starClos here. Case 1 then overwrites slot 2, but the
          // export table keeps starClos.
          localRecord.setField(2,"*",starClos); 

          exportNames[2] = Word.U.fromSInt(200083);
          exportHashes[2] = Word.U.fromSInt(starHash);
          exportValues[2] = Word.U.fromClos(Clos.fromValue(localRecord.getField(2,"*"))); 
          state = 1; 
          continue; 
      }
    }  
  }

  private Fn mapBangOuterFn = new Fn("C4_map_BANG_") {
    public Value ocall(Env env, Value... args) {
      return mapBangOuter(
        env,
        /*f=         */Word.U.fromValue(args[0])
      );
    };
  };

  /**
   * Curries map!: stores f in a one-slot environment under the category environment and returns
   * the closure that takes p.
   */
  private Clos mapBangOuter(Env parentEnv, Word f) {
    Env fenv =new Env(new EnvRecord(F_ENV_FORMAT), parentEnv);/* := [ f ] */
   
    EnvRecord localRecord = fenv.level();

    localRecord.setField(0,"f",(Clos)f);
 
    return new Clos(fenv, mapBangInnerFn);
  }

  private Fn mapBangInnerFn = new Fn("C5_map_BANG_") {
    public Value ocall(Env env, Value... args) {
      return (Value)mapBangInner(
        env,
        /*p=        */Word.U.fromValue(args[0])
      );
    };
  };

  /**
   * innerEnv holds f and its parent is the category environment. The result is map(f) from
   * category slot 1, then applied to p.
   */
  private Word mapBangInner(Env innerEnv, Word p) {
    Env outerEnv=innerEnv.parent();
    
    EnvRecord  fenv   = innerEnv.level(),
               outerRecordEnv = outerEnv.level();

    Clos fn = (Clos)callWord1(Clos.fromValue(outerRecordEnv.getField(1,"map")),Word.U.fromClos(Clos.fromValue(fenv.getField(0,"f"))));
  
    return callWord1(fn,p);
  }

  private Fn starFn = new Fn("C6__STAR_") {
    public Value ocall(Env env, Value... args) {
      return (Value)star(
        env,
        /*n=       */Word.U.fromValue(args[0]),
        /*p=       */Word.U.fromValue(args[1])
      );
    };
  };

  /**
   * Computes the slot 3 "*" of coerce(n) and p. parentEnv is the category environment, since
   * starClos was built there.
   */
  private Word star(Env parentEnv, Word n, Word p) {
    return callWord2(
      Clos.fromValue(parentEnv.level().getField(3,"*")),
      callWord1(
         Clos.fromValue(parentEnv.level().getField(5,"coerce")),
         n
      ),
      p
    );
   
  }

  /**
   * Adapter passing argument 0 as the getter closure.
   */
  private Fn lazyFnGetterFn = new Fn("C7_lazyFnGetter") {
    public Value ocall(Env env, Value... args) {
      return lazyFnGetter(
        env,
        /*init=      */Word.U.fromValue(args[0])
      );
    };
  };

  // Returns a closure that fetches its target on first use and then rebinds itself to it.
  private Clos lazyFnGetter(Env parentEnv, Word init) {
    // Slots: 0 getter, 1 flag (not yet forced), 2 self. self starts as a closure running
    // lazyGetter on ienv and is the closure handed back to callers.
    Env ienv=new Env(new EnvRecord(LAZY_ENV_FORMAT), parentEnv);/* := [ getter, flag, self ] */  

    EnvRecord localRecord = ienv.level();

    localRecord.setField(0,"getter",(Clos)init);
    localRecord.setField(1,"flag",Value.U.fromBool(false));
    localRecord.setField(2,"self",new Clos(ienv, lazyGetterFn));

    // The environment's info holds a second closure that forces the same rebinding without making
    // a call.
    ienv.setInfo(Word.U.fromClos(new Clos(ienv, lazyGetter2Fn)));

    return Clos.fromValue(
      ienv.level().getField(2,"self")
    );
  }

  private Fn lazyGetterFn = new Fn("C8_lazyGetter") {
    public Value ocall(Env env, Value... args) {
      return lazyGetter(
        env,
        /*a=       */Clos.fromValue(args[0])
      );
    };
  };

  /**
   * First call: the flag is false, so the getter runs with no arguments, self's env and prog are
   * replaced by the fetched closure's, the flag is set, and execution falls into case 0. Case 0
   * calls self, now the fetched function, with a. Because the returned self object itself is
   * rebound, later calls through it go straight to the target.
   */
  private Clos lazyGetter(Env env, Clos a) {
    EnvRecord localRecord = env.level();
    Clos getterClos=null;
    int state = -1;
    while(true){
      switch(state){
        case -1: 
          if ((localRecord.getField(1,"flag")).toBool()) {
            state = 0;
            break;
          }
          getterClos = (Clos)callForWord( 
            Clos.fromValue(
              localRecord.getField(0,"getter")
            )
          ); 
          Clos.fromValue(localRecord.getField(2,"self")).setEnv(getterClos.getEnv());
          Clos.fromValue(localRecord.getField(2,"self")).setProg(getterClos.getProg());
          localRecord.setField(1,"flag",Value.U.fromBool(true));

        case 0: 
          return callForClos(
            Clos.fromValue(
              localRecord.getField(2,"self")
            ),/* self(a) */
            a   
          );
      }
    }
  }

  private Fn lazyGetter2Fn = new Fn("C9_lazyGetter2") {
    public Value ocall(Env env, Value... args) {
      lazyGetter2(env);
      return null;
    };
  };

  /**
   * Forces the getter without applying it, with the same rebinding as lazyGetter. The flag is set
   * before the swap, and afterwards the environment's info is cleared.
   */
  private void lazyGetter2(Env env) {
    EnvRecord localRecord = env.level();
    Clos getterClos = null;
    int state = -1;
    while(true){
      switch(state){
        case -1: 
          if (localRecord.getField(1,"flag").toBool()){  
            state = 0;
            break;
          }
          getterClos = (Clos)callForWord( Clos.fromValue(localRecord.getField(0,"getter")));
          localRecord.setField(1,"flag",Value.U.fromBool(true));
          Clos.fromValue(localRecord.getField(2,"self")).setEnv(getterClos.getEnv());
          Clos.fromValue(localRecord.getField(2,"self")).setProg(getterClos.getProg());
          env.setInfo(null);
    
        case 0: 
          return; 
      }
    }
  }
  private Fn salLincombInitFn = new Fn("C10_sal__lincomb_MINUS_init") {
    public Value ocall(Env env, Value... args) {
      return (Value)salLincombInit(
        env,
        /*idx=      */args[0].toSInt()
      );
    };
  };

  /**
   * Slot 3 is set before the loader runs, so a nested call during loading takes the loaded path.
   * Every call returns the global sal_lincomb_LinearCombinationType_718511516 as a word.
   */
  private Word salLincombInit(Env env, int idx) {
    EnvRecord localRecord = env.level();
    int state = -1;
    while(true){
      switch(state){
        case -1: 
            if ((localRecord.getField(3,"")).toBool()) {
              state = 0;
              break;
            }
            localRecord.setField(3,"",Value.U.fromBool(true));
            callVoid(sal_lincomb_init);
        case 0: 
            return Word.U.fromClos(
                Clos.fromValue(Globals.getGlobal("sal_lincomb_LinearCombinationType_718511516"))
            );
      }
    }  
  }

  private Fn sitBasicInitFn = new Fn("C11_sit__basic_MINUS_init") {
    public Value ocall(Env env, Value... args) {
      return (Value)sitBasicInit(
        env,
        /*idx=      */args[0].toSInt()
      );
    };
  };

  /**
   * Same once-only pattern using slot 4 and the sit_basic loader. It returns the global
   * sit_basic_ExpressionType_329132579.
   */
  private Word sitBasicInit(Env env, int idx) {
    EnvRecord localRecord = env.level();
    int   state = -1;
    while(true){
      switch(state){
        case -1: 
           if ((localRecord.getField(4,"")).toBool()){
            state = 0;
            break;
           }
           localRecord.setField(4,"",Value.U.fromBool(true));
           callVoid(sit_basic_init);
        case 0: 
           return Word.U.fromValue(
            Globals.getGlobal("sit_basic_ExpressionType_329132579")
           );
      }
    }  
  }

   /**
    * Each helper packs its arguments into a Value array for Clos.call and converts the result to
    * the wanted type.
    */
   private static Word callForWord(Clos fn) {
    Value result = fn.call(new Value[0]);
    return Word.U.fromValue(result);
  }

  private static Clos callForClos(Clos fn, Clos arg) {
    Value result = fn.call(new Value[] {arg});
    return Clos.fromValue(result);
  }
 
  private static Word callWord2(Clos fn, Word a, Word b) {
    Value result = fn.call(new Value[] {(Value) a, (Value) b});
    return Word.U.fromValue(result);
  }
  
  private static void callVoidWithRecords(Clos fn, Word a, Record b, Record c, Record d) {
    fn.call(new Value[] {(Value) a, b, c, d});  
  }
  
  private static Word callWord1(Clos fn, Word a) {
    Value result = fn.call(new Value[] {(Value) a});
    return Word.U.fromValue(result);
  }

  private static Word callWordWithRecord(Clos fn, Word a, Record b,  Word c) {
    Value result = fn.call(new Value[] {(Value) a, b, (Value) c});
    return Word.U.fromValue(result);
  }

  private static Word callWordWithInts(Clos fn, Word a, int b, int c) {
    Value result = fn.call(new Value[] {(Value) a, Value.U.fromSInt(b), Value.U.fromSInt(c)});
    return Word.U.fromValue(result);
  }

  /**
   * The result is read as a boolean; domainTestExport! uses this helper.
   */
  private static boolean callBoolWithInts(Clos fn, Word a, int b, int c) {
    Value result = fn.call(new Value[] {(Value) a, Value.U.fromSInt(b), Value.U.fromSInt(c)});
    return result.toBool();
  }

  private static int callIntWord(Clos fn, Word a) {
    Value result = fn.call(new Value[] {(Value) a});
    return result.toSInt();
  }

  /**
   * The result is read as a multi-value record, as rtCacheCheck returns.
   */
  private static MultiRecord callMultiWord2(Clos fn, Word a, Word b) {
    Value result = fn.call(new Value[] {(Value) a, (Value) b});
    return result.toMulti();
  }

  /**
   * The char array, including its NUL terminator, is passed as an array value ahead of the word.
   */
  private static Word callWordWithString(Clos fn, char [] a, Word b) {
    Value result = fn.call(new Value[] {Value.U.fromArray(a), (Value) b});
    return Word.U.fromValue(result);
  }

  private static Word callWordWithClosesWord(Clos fn, Clos a, Clos b, Word c) {
    Value result = fn.call(new Value[] {a, b, (Value) c});
    return Word.U.fromValue(result);
  }

  private static Word callWord3(Clos fn, Word a, Word b, Word c) {
    Value result = fn.call(new Value[] {(Value) a, (Value) b, (Value) c});
    return Word.U.fromValue(result);
  }

  private static Word callWordWithInt(Clos fn, int a) {
    Value result = fn.call(new Value[] {Value.U.fromSInt(a)});
    return Word.U.fromValue(result);
  }

  /**
   * Calls with no arguments and discards the result, as the module loaders require.
   */
  private static void callVoid(Clos fn) {
    fn.call(new Value[0]);
  }

  private static void callVoidWord2(Clos fn, Word a, Word b) {
    fn.call(new Value[] {(Value) a, (Value) b});
  }

  private static Word callWordWithClosInt(Clos fn, Clos a, int b) {
    Value result = fn.call(new Value[] {a, Value.U.fromSInt(b)});
    return Word.U.fromValue(result);
  }

  private static Clos callClosWord(Clos fn, Word a) {
    Value result = fn.call(new Value[] {(Value) a});
    return Clos.fromValue(result);
  }

}
