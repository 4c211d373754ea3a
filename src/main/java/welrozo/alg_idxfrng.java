/*
 * Builds the IndexedFreeRRing category constructor for the Foam runtime and registers it as a
 * global. run invokes the init closure, which creates a seven-slot base environment, runs the
 * runtime init, publishes the constructor and fills slots 0–2 with delayed-init wrappers for the
 * three parent categories. Calling the constructor with (R, E) reaches makeRing. makeRing checks a
 * cache kept in base slot 3; on a miss it calls categoryMake with three closures: populateRing for
 * exports and parents, defhash for the hash and addName for the printed name. Slots 4–6 are
 * once-only flags that guard the three dependent module inits.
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
 * Compiled form of the IndexedFreeRRing category constructor.
 */
public class alg_idxfrng
            implements FoamClass 
{
    // ------------------------------------------------------
    //                           Class State
    // ------------------------------------------------------
  /**
   * Static format objects for the records and environment levels
   * created by this module.
   */
  // {size, values} records used by makeRing and addName
  private static Format	FORMAT_PAIR_A = 
      new Format(2);
  // {size, nsize, values} records used by populateRing
  private static Format	FORMAT_TRIPLE = 
      new Format(3);
  // environment level created by makeRing
  private static Format FORMAT_PAIR_B = new Format(2);
  // the base environment
  private static Format FORMAT_ENV = new Format(7);
    /**
      * A closure holding the entry point of the init function.
      */
    private Clos      alg_idxfrng_init;
    /**
     * A 'clos' holding the runtime init closure.
     */
    private Clos      runtime_init;
    /**
     * A 'clos' holding the sit_idxfmod init closure.
     */
    private Clos      sit_idxfmod_init;
  /**
   * A 'clos' holding the sit_idxflar init closure.
   */
  private Clos	    sit_idxflar_init;
  /**
   * A clos holding the alg_frering init closure
   */
  private Clos	    alg_frering_init;
    
    /**
      * The FoamContext that all state is associated with.
      */
    private FoamContext ctxt;

    // ------------------------------------------------------
    //                    Constructors
    // ------------------------------------------------------
  
    /**
      * Create a new domain instance given the <em>Foam context</em>.
      *
      * @param ctxt The Foam context used to load the other modules.
      */
    public alg_idxfrng(FoamContext ctxt) 
    {
        this.ctxt = ctxt;
        // The init closure has a null environment, so runInit receives null as the parent of the
        // base environment it creates.
        alg_idxfrng_init = new Clos(null, initFn);

        // and this is where you get init's from the libraries
        runtime_init = ctxt.createLoadFn("runtime");
        // These load closures are not invoked here: runtime_init runs inside runInit, and each of
        // the other three runs only from its guarded init function.
        sit_idxfmod_init = ctxt.createLoadFn("sit_idxfmod");
        sit_idxflar_init = ctxt.createLoadFn("sit_idxflar");
        alg_frering_init = ctxt.createLoadFn("alg_frering");
    }

  // ------------------------------------------------------
  //                        run
  // ------------------------------------------------------

  /**
   * Extracts the <code>initFn</code> and invokes it.
   */
  public void run() {
    // Runs the module init through the same ocall path a Foam caller would use, passing the
    // closure's environment as ldloc; the constructor set that environment to null.
    alg_idxfrng_init.getProg().ocall(alg_idxfrng_init.getEnv());
  }

    // ------------------------------------------------------
    //                        initFn
    // ------------------------------------------------------
  

  /**
   * This is the main initFn for the code.
   */
  private Fn initFn = new Fn("C0_alg__idxfrng")
  {
    public Value ocall(Env ctxt, Value... args)
    {
      // Foam init functions give no value back, so null is returned once runInit has finished.
      runInit(ctxt);
      return null;
    } 
  };
  /**
   * The foam representation of the <code>initFn</code>
   */
  private void runInit(Env ldloc) {
    Clos cnst$1     = null;
    Clos cnst$2     = null;
    Clos cnst$3     = null;

    // Base environment for every closure created below. Slot 0 holds FreeRRing, slot 1
    // IndexedFreeModule, slot 2 IndexedFreeLinearArithmeticType, slot 3 the (R, E) cache, and
    // slots 4–6 the once-only init flags.
    Env env$ = new Env(new EnvRecord(FORMAT_ENV), ldloc);
    EnvRecord env$0 = env$.level();
    // The runtime module init runs before any of the global lookups below.
    callVoid(runtime_init);

    // Replaces this module's own global entry with the noOperation closure.
    Globals.setGlobal("alg_idxfrng",Clos.fromValue(Globals.getGlobal("noOperation")));
  
    // All three closures share env$, so when they are invoked later they read and set the flags in
    // slots 4–6 of this same base level.
    cnst$1 = new Clos(env$, algFreeringInitFn);
    cnst$2 = new Clos(env$, sitIdxfmodInitFn);
    cnst$3 = new Clos(env$, sitIdxflarInitFn);
    // A null in slot 3 tells makeRing that the category cache has not been created yet.
    env$0.setField(3, "", (Value)null);
  
    // Publishes the constructor; a call with (R, E) lands in makeRing through ringFn.
    Globals.setGlobal("alg_idxfrng_IndexedFreeRRing_1026047491",new Clos(env$, ringFn));
    // Stores in info slot 0 of the constructor's program the same constant that defhash mixes into
    // its hash.
    Clos.fromValue(Globals.getGlobal("alg_idxfrng_IndexedFreeRRing_1026047491")).getProg().setInfo(0, 341239989);
    // flags recording whether the delayed module inits have run
    env$0.setField(4, "", Value.U.fromBool(false));
    // Slot 5 guards sit_idxflar and slot 6 guards alg_frering, while slot 4 above guards
    // sit_idxfmod; each init function tests the slot that matches it here.
    env$0.setField(5, "", Value.U.fromBool(false));
    env$0.setField(6, "", Value.U.fromBool(false));
    // Each parent slot holds a closure made by wrapping an init closure with rtDelayedInit! and
    // argument 0, then passing the result through a std getter. FreeRRing uses the one-word
    // getter, since populateRing calls it with R only; the other two take R and E. All three flags
    // are already false before any wrapper exists.
    env$0.setField(0, "FreeRRing",
                   callClosFromWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                    callWordFromClosureInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
                                                           cnst$1, 0)));
    env$0.setField(1, "IndexedFreeModule",
                   callClosFromWord(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                    callWordFromClosureInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
                                                           cnst$2, 0)));
    env$0.setField(2, "IndexedFreeLinearArithmeticType",
                   callClosFromWord(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                    callWordFromClosureInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
                                                           cnst$3, 0)));

  }

  private Fn ringFn  = new Fn("C1_IndexedFreeRRing")
  {
    public Value ocall(Env ctxt, Value... args)
    {
      // args[0] is R and args[1] is E; makeRing stores both into a new environment level.
      return (Value) makeRing(ctxt,Word.U.fromValue(args[0]),Word.U.fromValue(args[1]));
    } 
  };

  /** 
   * Looks up the category for (R, E) in the cache, creating and
   * caching it if it is not there yet.
   */
  private Word makeRing(Env ctxt, Word arg$0, Word arg$1)
  {
      Word arg$2 = null;
      boolean rret$3; 
      Word found = null;
      
      // New level with R in slot 0 and E in slot 1, parented on the base environment. The three
      // closures handed to categoryMake capture it, so each one later reads this call's R and E
      // from ctxt.level().
      Env env$ = new Env(new EnvRecord(FORMAT_PAIR_B), ctxt);
      EnvRecord env$0 = env$.level();
      // Base level from runInit; its slot 3 holds the one cache shared by all (R, E) calls.
      EnvRecord env$1 = ctxt.level();
      env$0.setField(0,"R",(Value)arg$0);
      env$0.setField(1,"E",(Value)arg$1);
      // cache key record holding (R, E)
      Word[] cnst$38 = new Word[2];
      // Cache key record of size 2. Its values array is filled with R and E only in case 1, just
      // before rtCacheCheck uses the key.
      Record cnst$39 = new Record(FORMAT_PAIR_A);
      cnst$39.setField(0,"size",Value.U.fromSInt(2));
      cnst$39.setField(1,"values",Value.U.fromArray(cnst$38));
      // The dispatch loop acts as a set of gotos. Entry goes to default, which jumps to case 1
      // when the cache exists and otherwise falls through case 3 to create it. A cache hit jumps
      // to case 0 and returns the cached value.
      for(int dispatch$ = -1;;)
	{
	  switch(dispatch$)
	    {
	    default:
	      if(!(null==Word.U.fromValue(env$1.getField(3,""))))
		{
		  dispatch$=1;
		  continue;
		}
	    case 3:
	      // create the cache on first use
	      env$1.setField(3,"",(Value)callWordFromInt(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")),
                                                         15));
	    case 1:
	      cnst$38[0]=Word.U.fromValue(env$0.getField(0,"R"));
	      cnst$38[1]=Word.U.fromValue(env$0.getField(1,"E"));
	      // rtCacheCheck returns a multi-value record: field 0 is the cached value and field 1
	      // tells whether it was found. arg$2 is used as the result only when found is true.
	      MultiRecord rret$40 = callMultiFromWords(Clos.fromValue(Globals.getGlobal("rtCacheCheck")),
                                                       Word.U.fromValue(env$1.getField(3,"")),
                                                       Word.U.fromRec(cnst$39));
	      arg$2=Word.U.fromValue(rret$40.getField(0,"value"));
	      found=Word.U.fromValue(rret$40.getField(1,"found"));
	      rret$3=found.toBool();
	      if(rret$3)
		{
		  dispatch$=0;
		  continue;
		}
	      // On a miss, a fresh category is built from three closures over env$, so populateRing,
	      // defhash and addName all see this call's R and E.
	      arg$2=callWordFromClos3(Clos.fromValue(Globals.getGlobal("categoryMake")),
                                    new Clos(env$, ringBodyFn),
                                    new Clos(env$, defhashFn),
                                    new Clos(env$, nameFn));
	      // The result of rtCacheAdd replaces arg$2 and is what this call returns.
	      arg$2=callWordFromWords3(Clos.fromValue(Globals.getGlobal("rtCacheAdd")),
                                     Word.U.fromValue(env$1.getField(3,"")),Word.U.fromRec(cnst$39),arg$2);
	    // The hit path and the miss path both end here.
	    case 0:
	      return(arg$2);
	    }
	}
    }
    
    private Fn defhashFn  = new Fn("C2_defhash0")
    {
      public Value ocall(Env ctxt, Value... args)
      {
	// The hash goes back to the runtime boxed as a signed integer value.
	return Value.U.fromSInt(defhash(ctxt));
      } 
    };
    /** Combines the hashes of E and R with a fixed constant. */
    private int defhash(Env ctxt) 
    {
	EnvRecord env$0 = ctxt.level();
	// The hash is built from the inside out. R's domain hash is combined with the fixed constant
	// first, and E's domain hash is then combined with that result.
	return foamj.Math.hashCombine(callIntFromWord(Clos.fromValue(Globals.getGlobal("domainHash!")),
                                                      Word.U.fromValue(env$0.getField(1,"E"))),
                                      foamj.Math.hashCombine(callIntFromWord(Clos.fromValue(Globals.getGlobal("domainHash!")),
                                                                             Word.U.fromValue(env$0.getField(0,"R"))),
                                                             341239989));
    }
    
    private Fn ringBodyFn = new Fn("C3_IndexedFreeRRing")
    {
      public Value ocall(Env ctxt, Value... args)
      { 
    	// args[0] is the category being built. args[1] becomes the single value of the third
    	// export record and is also the last argument to categoryAddParents!.
    	populateRing(ctxt,Word.U.fromValue(args[0]),Word.U.fromValue(args[1]));
    	return null;
      } 
    };
  /**
   * Adds the exports and the parent categories to the newly made category.
   */
  private void populateRing(Env ctxt, Word arg$0, Word arg$1)
  {
      // ctxt is the makeRing level holding R and E; its parent is the base environment, whose
      // slots 0–2 hold the parent-category closures.
      Env env$ = ctxt.parent();
      EnvRecord env$0 = ctxt.level();
      EnvRecord env$1 = env$.level();
      Word[] cnst$2 = new Word[1];
      // Each export record wraps a one-element array, with size and nsize both 1. All three
      // records go to categoryAddExports! together with the category in arg$0.
      Record cnst$3 = new Record(FORMAT_TRIPLE);
      cnst$3.setField(0,"size",Value.U.fromSInt(1));
      cnst$3.setField(1,"nsize",Value.U.fromSInt(1));
      cnst$3.setField(2,"values",(Value)Word.U.fromArray(cnst$2));
      Word[] cnst$4 = new Word[1];
      Record cnst$5 = new Record(FORMAT_TRIPLE);
      cnst$5.setField(0,"size",Value.U.fromSInt(1));
      cnst$5.setField(1,"nsize",Value.U.fromSInt(1));
      cnst$5.setField(2,"values",(Value)Word.U.fromArray(cnst$4));
      Word[] cnst$6 = new Word[1];
      Record cnst$7 = new Record(FORMAT_TRIPLE);
      cnst$7.setField(0,"size",Value.U.fromSInt(1));
      cnst$7.setField(1,"nsize",Value.U.fromSInt(1));
      cnst$7.setField(2,"values",(Value)Word.U.fromArray(cnst$6));
      callVoidWithRecords(Clos.fromValue(Globals.getGlobal("categoryAddExports!")),
                          arg$0,
                          cnst$3,
                          cnst$5,
                          cnst$7);
      // Notice that each export record contains only one element.
      cnst$2[0]=Word.U.fromSInt(51482908);
      // The second record also gets a fixed integer constant, and the third record gets arg$1.
      cnst$4[0]=Word.U.fromSInt(345668589);
      cnst$6[0]=arg$1;
      // parents: FreeRRing(R), IndexedFreeModule(R,E), IndexedFreeLinearArithmeticType(R,E)
      Word[] cnst$9 = new Word[3];
      // The parents record has size and nsize 3, one slot for each parent category.
      Record cnst$10 = new Record(FORMAT_TRIPLE);
      cnst$10.setField(0,"size",Value.U.fromSInt(3));
      cnst$10.setField(1,"nsize",Value.U.fromSInt(3));
      cnst$10.setField(2,"values",(Value)Word.U.fromArray(cnst$9));
      // The slot closures come from the delayed-init setup in runInit. Their init functions run
      // each dependent module's init at most once, using the flags in slots 4–6.
      cnst$9[0]=callWordFromWord(Clos.fromValue(env$1.getField(0,"FreeRRing")),
                                       Word.U.fromValue(env$0.getField(0,"R")));
      cnst$9[1]=callWordFromWords2(Clos.fromValue(env$1.getField(1,"IndexedFreeModule")),
                                         Word.U.fromValue(env$0.getField(0,"R")),
                                         Word.U.fromValue(env$0.getField(1,"E")));
      cnst$9[2]=callWordFromWords2(Clos.fromValue(env$1.getField(2,"IndexedFreeLinearArithmeticType")),
                                         Word.U.fromValue(env$0.getField(0,"R")),
                                         Word.U.fromValue(env$0.getField(1,"E")));
      // The category, the three-parent record and arg$1 are passed together; the returned word is
      // not used.
      callWordFromWordRecordWord(Clos.fromValue(Globals.getGlobal("categoryAddParents!")),
                                 arg$0,
                                 cnst$10,
                                 arg$1);
      return;
  }

  private Fn nameFn = new Fn("C4_addNameFn")
  {
    public Value ocall(Env ctxt, Value... args)
    {
      return (Value) addName(ctxt);
    } 
  };

  /**
   * This function returns the name IndexedFreeRRing(R, E).
   */
  private Word addName(Env ctxt)
  {
      Word arg$0 = null;
      EnvRecord env$0 = ctxt.level();
      // Three name parts in order: the literal constructor name, then R's domain name, then E's.
      Word[] cnst$1 = new Word[3];
      // The literal ends in an explicit NUL character, which is kept in the char array passed to
      // namePartFrString.
      cnst$1[0]=callWordFromChars(Clos.fromValue(Globals.getGlobal("namePartFrString")),
                                  "IndexedFreeRRing\0".toCharArray());
      cnst$1[1]=callWordFromWord(Clos.fromValue(Globals.getGlobal("domainName")),
                                 Word.U.fromValue(env$0.getField(0,"R")));
      cnst$1[2]=callWordFromWord(Clos.fromValue(Globals.getGlobal("domainName")),
                                 Word.U.fromValue(env$0.getField(1,"E")));
      // A size-3 record carrying the parts array; namePartConcat receives it with false, and its
      // result becomes the category's name.
      Record cnst$2 = new Record(FORMAT_PAIR_A);
      cnst$2.setField(0,"size",Value.U.fromSInt(3));
      cnst$2.setField(1,"values",Value.U.fromArray(cnst$1));
      arg$0=callWordFromBoolRecord(Clos.fromValue(Globals.getGlobal("namePartConcat")),
                                   false,
                                   cnst$2);
      return arg$0;
  }

  
  private Fn sitIdxfmodInitFn = new Fn("C5_sit__idxfmod_MINUS_init")
  {
    public Value ocall(Env ctxt, Value... args)
    {
      return (Value) sitIdxfmodInit(ctxt,args[0].toSInt());
    } 
  };
  /** 
   * Runs the sit_idxfmod init once and returns IndexedFreeModule.
   */
  private Word sitIdxfmodInit(Env ctxt,int arg) {
    // env$ is the base level, because runInit created this closure over the base environment.
    EnvRecord env$ = ctxt.level();
    // The default branch checks slot 4. If it is already true, control jumps to case 0 and only
    // returns the global; otherwise it runs the init and falls through.
    for(int dispatch$ = -1;;) {
      switch(dispatch$) {
      default:
	if(((env$.getField(4,"")).toBool())) {
	  dispatch$=0;
	  continue;
	}
	// The flag is set before the module init runs, so a nested request made while sit_idxfmod is
	// still initialising returns the global directly and does not start the init again.
	env$.setField(4,"",Value.U.fromBool(true));
	callVoid(sit_idxfmod_init);
      case 0:
	// Returns the global IndexedFreeModule constructor closure as a word.
	return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_idxfmod_IndexedFreeModule_005245881")));
      }
    }
  }

  private Fn sitIdxflarInitFn = new Fn("C6_sit__idxflar_MINUS_init")
  {
    public Value ocall(Env ctxt, Value... args)
    {
      return (Value) sitIdxflarInit(ctxt,args[0].toSInt());
    } 
  };

  /** 
   * Runs the sit_idxflar init once and returns IndexedFreeLinearArithmeticType.
   */
  private Word sitIdxflarInit(Env ctxt,int arg) {
    EnvRecord env$ = ctxt.level();
    for(int dispatch$ = -1;;) {
      switch(dispatch$) {
      default:
	if(((env$.getField(5,"")).toBool())) {
	  dispatch$=0;
	  continue;
	}
	// Same once-only pattern as sitIdxfmodInit, using slot 5. Setting the flag before the call
	// stops a re-entrant request from running sit_idxflar's init twice.
	env$.setField(5,"",Value.U.fromBool(true));
	callVoid(sit_idxflar_init);
      case 0:
	// Returns the global IndexedFreeLinearArithmeticType constructor closure as a word.
	return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_idxflar_IndexedFreeLinearArithmeticType_153882831")));
      }
    }
  }

  private Fn algFreeringInitFn = new Fn("C7_alg__frering_MINUS_init")
  {
    public Value ocall(Env ctxt, Value... args)
    {
      return (Value) algFreeringInit(ctxt,args[0].toSInt());
    } 
  };
  
  /** 
   * Runs the alg_frering init once and returns FreeRRing.
   */
  private Word algFreeringInit(Env ctxt,int arg) {
    EnvRecord env$ = ctxt.level();
    for(int dispatch$ = -1;;) {
      switch(dispatch$) {
      default:
	if(((env$.getField(6,"")).toBool())) {
	  dispatch$=0;
	  continue;
	}
	// Same once-only pattern, using slot 6 for alg_frering. The flag is set before the init call
	// for the same re-entrancy reason.
	env$.setField(6,"",Value.U.fromBool(true));
	callVoid(alg_frering_init);
      case 0:
	// Returns the global FreeRRing constructor closure as a word.
	return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("alg_frering_FreeRRing_884754540")));
      }
    }
  }
  
// ------------------------------------------------------
// Utility and adapter functions
// ------------------------------------------------------


private static Word callWordFromChars(Clos f,char[] a)
{
    // Each helper below calls a closure with boxed arguments and converts its single return value
    // to the type named in the helper's name.
    Value ret = f.call(Value.U.fromArray(a));
    return Word.U.fromValue(ret);
}
private static Word callWordFromBoolRecord(Clos f,boolean a,Record b)
{
    Value ret = f.call(Value.U.fromBool(a),b);
    return Word.U.fromValue(ret);
}
private static void callVoidWithRecords(Clos f,Word a,Record b,Record c,Record d)
{
    f.call((Value)a,b,c,d);
    return;
}
private static Word callWordFromWord(Clos f, Word a)
{
  Value ret = f.call((Value)a);
  return Word.U.fromValue(ret);
}
private static Word callWordFromWords2(Clos f, Word a, Word b)
{
    Value ret = f.call((Value)a,(Value)b);
    return Word.U.fromValue(ret);
}
private static Word callWordFromWordRecordWord(Clos f, Word a,Record b,Word c)
{
    Value ret = f.call((Value)a,b,(Value)c);
    return Word.U.fromValue(ret);
}
private static int callIntFromWord(Clos f, Word a)
{
  Value ret = f.call((Value)a);
  return ret.toSInt();
}
/**
 * The result is read as a multi-value record, because rtCacheCheck returns both a value and a
 * found flag.
 */
private static MultiRecord callMultiFromWords(Clos f, Word a, Word b)
{
  Value ret = f.call((Value)a,(Value)b);
  return ret.toMulti();
}
private static Word callWordFromClos3(Clos f, Clos a, Clos b ,Clos c)
{
    Value ret = f.call(a,b,c);
    return Word.U.fromValue(ret);
}
private static Word callWordFromWords3(Clos f, Word a, Word b, Word c)
{
    Value ret = f.call((Value)a,(Value)b,(Value)c);
    return Word.U.fromValue(ret);
}
private static Word callWordFromInt(Clos f, int a)
{
    Value ret = f.call(Value.U.fromSInt(a));
    return Word.U.fromValue(ret);
}
/**
 * The closure's result is thrown away.
 */
private static void callVoid(Clos f)
{
    f.call();
    return;
}
private static Word callWordFromClosureInt(Clos f,Clos a, int b)
{
    // runInit uses this with rtDelayedInit!, an init closure and 0.
    Value ret = f.call(a,Value.U.fromSInt(b));
    return Word.U.fromValue(ret);
}
private static Clos callClosFromWord(Clos f,Word a)
{
    // Turns the word produced by a std getter into the closure that is stored in a parent slot.
    Value ret = f.call((Value)a);
    return Clos.fromValue(ret);
}
}
