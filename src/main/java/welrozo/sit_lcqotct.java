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
LinearCombinationFraction
*/
public class sit_lcqotct implements FoamClass {

  /**
   * Closure with no enclosing environment around initFn; run invokes it, and nothing is registered
   * until then.
   */
  private Clos initClos;
  /**
   * Loader closure for "runtime" obtained from the context; init calls it before it reads or
   * writes any global.
   */
  private Clos runtimeInit;
  private FoamContext ctxt;

  /**
   * Only builds the closures; the constructor global is registered later, when run is called.
   */
  public sit_lcqotct (FoamContext ctxt2) {
    ctxt = ctxt2;
    initClos = new Clos(null, initFn);
    runtimeInit = ctxt.createLoadFn("runtime");
  }

  /**
   * Calls the init closure with no arguments; each call builds a fresh level record and registers
   * the globals again.
   */
  public void run() {
    initClos.getProg().ocall(initClos.getEnv(), new Value[0]);
  }

  /**
   * Adapter that ignores its arguments, runs init on the given environment and returns null.
   */
  private Fn initFn = new Fn("C0_sit__lcqotct") {
    public Value ocall(Env env, Value ... vals) {
      init(env);
      return null;
    }
  };

  /**
   * One-slot layout for init's level record; slot 0 holds the constructor cache that
   * createLinearCombinationFraction reads through pEnv.level().
   */
  private static Format ff;
  static {
    ff = new Format(1);
  }

  /**
   * Builds a one-slot record on top of pEnv. The constructor closure captures this record, so
   * every constructor call shares its cache slot.
   */
  private void init(Env pEnv) {
    Env env= new Env(new EnvRecord(ff), pEnv);
    EnvRecord fmt = env.level();
    callVoid0(runtimeInit);
    Globals.setGlobal("sit_lcqotct", Clos.fromValue(Globals.getGlobal("noOperation")));
    // Slot 0 starts as null, so the first constructor call takes the cache-creation branch (case
    // -1 to case 3).
    fmt.setField(0, "", (Value) null);

    // Constructor definition
    Globals.setGlobal("sit_lcqotct_LinearCombinationFraction_629353788", new Clos(env, createFn));
    // Stores 530187589 as info 0 of the constructor's program; computeHash and exportAlias1 seed
    // their hash chains with the same constant.
    Clos.fromValue(Globals.getGlobal("sit_lcqotct_LinearCombinationFraction_629353788")).getProg().setInfo(0, 530187589);

  }

  /**
   * Unpacks the first four arguments in the order R, LR, Q, LQ; fewer than four throws
   * ArrayIndexOutOfBoundsException.
   */
  private Fn createFn = new Fn("C1_LinearCombinationFraction") {
    public Value ocall(Env ctxt, Value ... vals) {
      Word ret = createLinearCombinationFraction(ctxt,
               Word.U.fromValue(vals[0]),                    /* R */
               Word.U.fromValue(vals[1]),                    /* LR */
               Word.U.fromValue(vals[2]),                    /* Q */
               Word.U.fromValue(vals[3])                     /* LQ */
             );
      return (Value)ret;
    }
  };

  /**
   * ff1 has two fields (size, values), ff2 has three (size, nsize, values) and ff3 has four, one
   * per constructor parameter.
   */
  private static Format ff1;
  private static Format ff2;
  private static Format ff3;

  static {
    ff1 = new Format(2);
    ff2 = new Format(3);
    ff3 = new Format(4);
  }

  /**
   * Memoized constructor. Case -1 sends a null cache to case 3, which creates it and jumps to case
   * 1. A non-null cache falls straight through to case 1. Case 1 looks the four arguments up in
   * the cache. On a hit it returns the stored value via case 0. On a miss it makes a category,
   * adds it to the cache and returns what rtCacheAdd gives back.
   */
  private Word createLinearCombinationFraction(Env pEnv, Word R, Word LR, Word Q, Word LQ) {

    Word ret=null;

    // Parameters go into fields 0 to 3 of this record. The export, hash and name closures capture
    // env and read the fields by these indexes, so the order must stay R, LR, Q, LQ everywhere.
    Env env= new Env(new EnvRecord(ff3), pEnv);
    EnvRecord fmt = env.level();
    EnvRecord ff_pEnv = pEnv.level();
    fmt.setField(0, "R", (Value) R);
    fmt.setField(1, "LR", (Value) LR);
    fmt.setField(2, "Q", (Value) Q);
    fmt.setField(3, "LQ", (Value) LQ);

    // The key record holds size 4 and the aval array. It is built before aval is filled in case 1.
    Word[] aval = new Word[4];
    Record argHash = new Record(ff1);
    argHash.setField(0, "size", Value.U.fromSInt(4));
    argHash.setField(1, "values", Value.U.fromArray(aval));

    // cont selects the next case; continue re-enters the switch, and break falls to the return
    // below it.
    int cont = -1;
    for (;;) {
      switch (cont) {
        case -1:
          // Create the cache on first use
          if(Word.U.fromValue(ff_pEnv.getField(0, "")) == null) {cont = 3; continue;}

        // Reached directly by fall-through from case -1 when the cache already exists, or from
        // case 3 after the cache is created.
        case 1:
          {
            aval[0] = Word.U.fromValue(fmt.getField(0, "R"));
            aval[1] = Word.U.fromValue(fmt.getField(1, "LR"));
            aval[2] = Word.U.fromValue(fmt.getField(2, "Q"));
            aval[3] = Word.U.fromValue(fmt.getField(3, "LQ"));
            // rtCacheCheck returns two results: field 0 is the cached value and field 1 says
            // whether the key was found.
            MultiRecord rv = callRtCacheCheck(Clos.fromValue(Globals.getGlobal("rtCacheCheck")), Word.U.fromValue(ff_pEnv.getField(0, "")), Word.U.fromRec(argHash));
            ret = Word.U.fromValue(rv.getField(0, "value"));
            Word r = Word.U.fromValue(rv.getField(1, "found"));
            boolean c = r.toBool();
            // On a hit, ret already holds the cached value and case 0 only breaks out to return
            // it.
            if(c) {cont=0; continue;}

            // On a miss, the category is built from three closures over env, so they see this
            // call's four parameters.
            ret = callCategoryMake(Clos.fromValue(Globals.getGlobal("categoryMake")), new Clos(env, exportFn), new Clos(env, hashFn), new Clos(env, nameFn));
            // ret becomes whatever rtCacheAdd returns for the new entry under the same key record.
            ret = callRtCacheAdd(Clos.fromValue(Globals.getGlobal("rtCacheAdd")), Word.U.fromValue(ff_pEnv.getField(0, "")), Word.U.fromRec(argHash), ret);
            break;
          }

        case 0:
          break;

        case 3:
          // Stores the new cache in slot 0 of the shared init record, so later constructor calls
          // skip this case.
          ff_pEnv.setField(0, "", (Value) callRtCacheExplicitMake(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), (15)));
          cont = 1; continue;

        // cont only ever takes the values -1, 1, 0 or 3 here, so this case is not reached.
        default:
          continue;
      }

      return ret;
    }
  }

  private Fn hashFn = new Fn("C2_defhash0") {
    public Value ocall(Env ctxt, Value ... vals) {
      int ret = computeHash(ctxt
                            );
      return Value.U.fromSInt(ret);
    }
  };

  /**
   * Folds the four domain hashes into the seed 530187589, innermost first: h = combine(hash R,
   * seed), then combine(hash LR, h), then combine(hash Q, h), and the outermost is combine(hash
   * LQ, h).
   */
  private int computeHash(Env pEnv) {
    int ret=0;

    // pEnv is the constructor's environment, so its level holds R, LR, Q and LQ at fields 0 to 3.
    EnvRecord pEnv2 = pEnv.level();

    ret =    foamj.Math.hashCombine( (callDomainHash(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(pEnv2.getField(3, "LQ")))) , (foamj.Math.hashCombine( (callDomainHash(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(pEnv2.getField(2, "Q")))) , (foamj.Math.hashCombine( (callDomainHash(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(pEnv2.getField(1, "LR")))) , (foamj.Math.hashCombine( (callDomainHash(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(pEnv2.getField(0, "R")))) , (530187589))) ))) ));

    return ret;
  }

  private Fn exportFn = new Fn("C3_LinearCombinationFraction") {
    public Value ocall(Env ctxt, Value ... vals) {
      addExports(ctxt,
               Word.U.fromValue(vals[0]),                    /* self */
               Word.U.fromValue(vals[1])                     /* dom */
             );
      return null;
    }
  };

  /**
   * ret is the category being populated (self). The method hashes the four domains, registers
   * three one-entry export tables, fills them, then runs two export tests on Q.
   */
  private void addExports(Env pEnv, Word ret, Word dom) {

     Word[] slots1=null;
     Word stmp2=null;
     int itmp1=0;
     int itmp2=0;
     int itmp3=0;
     int itmp4=0;
     int itmp5=0;
     int itmp8=0;
     int itmp9=0;

    EnvRecord fmtup = pEnv.level();

    Word[] exportAlias0 = new Word[1];
    Word[] exportAlias1 = new Word[1];
    Word[] exportAlias2 = new Word[1];

    // itmp1 and itmp5 both hold the hash of R; itmp2 to itmp4 hold the hashes of LQ, Q and LR.
    itmp1 =  (callDomainHash(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(fmtup.getField(0, "R")))) ;
    itmp2 =  (callDomainHash(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(fmtup.getField(3, "LQ")))) ;
    itmp3 =  (callDomainHash(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(fmtup.getField(2, "Q")))) ;
    itmp4 =  (callDomainHash(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(fmtup.getField(1, "LR")))) ;
    itmp5 =  (callDomainHash(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(fmtup.getField(0, "R")))) ;
    // Two keys derived from R's hash; the loop below passes them as the last argument of the two
    // domainTestExport! calls on Q.
    int itmp6 =  (foamj.Math.hashCombine( (itmp1) , (929695118))) ;
    int itmp7 =  (foamj.Math.hashCombine( (itmp1) , (769900074))) ;

    // Each export record describes one entry (size and nsize are both 1) backed by its own
    // one-element alias array.
    Record exportRec0 = new Record(ff2);
    exportRec0.setField(0, "size", Value.U.fromSInt(1));
    exportRec0.setField(1, "nsize", Value.U.fromSInt(1));
    exportRec0.setField(2, "values", (Value)Word.U.fromArray(exportAlias0));
    Record exportRec1 = new Record(ff2);
    exportRec1.setField(0, "size", Value.U.fromSInt(1));
    exportRec1.setField(1, "nsize", Value.U.fromSInt(1));
    exportRec1.setField(2, "values", (Value)Word.U.fromArray(exportAlias1));
    Record exportRec2 = new Record(ff2);
    exportRec2.setField(0, "size", Value.U.fromSInt(1));
    exportRec2.setField(1, "nsize", Value.U.fromSInt(1));
    exportRec2.setField(2, "values", (Value)Word.U.fromArray(exportAlias2));
    // The records passed here hold the alias arrays that are written only after this call returns.
    callCategoryAddExports(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), ret, exportRec0, exportRec1, exportRec2);

    // Fill the export tables after registering them
    exportAlias0[0] = Word.U.fromSInt((51482908));
    // Nests the same way as computeHash over LQ, Q, LR and R with seed 530187589, so this entry
    // equals the category's own hash.
    exportAlias1[0] = Word.U.fromSInt(foamj.Math.hashCombine(itmp2,
            foamj.Math.hashCombine(itmp3, foamj.Math.hashCombine(itmp4, foamj.Math.hashCombine(itmp5, 530187589)))));
    // The third table holds the dom argument unchanged.
    exportAlias2[0] = dom;

    // Probe the exports of Q
    Word stmp1=Word.U.fromValue(fmtup.getField(2, "Q"));
    // Both branches of the first test set itmp8 to 0, which leads to case 2. Both branches of the
    // second test set itmp9 to 0 and end at case 5, so the two tests always run in order before
    // the method returns.
    int cont = -1;

    for (;;) {
      switch (cont) {
        case -1:
          // A true result goes through case 0, and a false one breaks directly; either way itmp8
          // is 0 afterwards.
          if (callDomainTest(Clos.fromValue(Globals.getGlobal("domainTestExport!")), stmp1, (51482908), itmp6)) {cont = 0; continue;}
          itmp8 = 0;
          break;

        case 0:
          itmp8 = 0;
          cont = 1; continue;

        case 1:
          break;

        case 2:
          stmp2 = Word.U.fromValue(fmtup.getField(2, "Q"));
          if (callDomainTest(Clos.fromValue(Globals.getGlobal("domainTestExport!")), stmp2, (51482908), itmp7)) {cont = 3; continue;}
          // No jump here: control falls through into case 4 with itmp9 equal to 0.
          itmp9 = 0;

        case 4:
          if (itmp9 == 0) {cont = 5; continue;}
          slots1[itmp9] = null;
          itmp9++;
          cont = 4; continue;

        case 3:
          itmp9 = 0;
          cont = 4; continue;

        // The only return in the loop.
        case 5:
          return;

        default:
          continue;
      }

      // Reached after each break; with itmp8 at 0 it continues at case 2.
      if (itmp8 == 0) {cont = 2; continue;}
      slots1[itmp8] = null;
      itmp8++;
      cont = 1;
    }
  }
    private Fn nameFn = new Fn("C4_addNameFn") {
        public Value ocall(Env ctxt, Value ... vals) {
            Word ret = buildName(ctxt
                                    );
            return (Value)ret;
        }
    };

    /**
     * Builds a five-part name: a string part for LinearCombinationFraction, then the names of R,
     * LR, Q and LQ, in field order. namePartConcat joins them.
     */
    private Word buildName(Env pEnv) {

        Word ret=null;

        EnvRecord pEnv2 = pEnv.level();

        Word [] aval0 = new Word[5];
        // The char array includes a trailing NUL character after the name text.
        aval0[0] = callNamePartFrString(Clos.fromValue(Globals.getGlobal("namePartFrString")), "LinearCombinationFraction\0".toCharArray());
        aval0[1] = callDomainName(Clos.fromValue(Globals.getGlobal("domainName")), Word.U.fromValue(pEnv2.getField(0, "R")));
        aval0[2] = callDomainName(Clos.fromValue(Globals.getGlobal("domainName")), Word.U.fromValue(pEnv2.getField(1, "LR")));
        aval0[3] = callDomainName(Clos.fromValue(Globals.getGlobal("domainName")), Word.U.fromValue(pEnv2.getField(2, "Q")));
        aval0[4] = callDomainName(Clos.fromValue(Globals.getGlobal("domainName")), Word.U.fromValue(pEnv2.getField(3, "LQ")));

        // size is 5 to match the five filled entries of aval0.
        Record ret1 = new Record(ff1);
        ret1.setField(0, "size", Value.U.fromSInt(5));
        ret1.setField(1, "values", Value.U.fromArray(aval0));
        
        ret = callNamePartConcat(Clos.fromValue(Globals.getGlobal("namePartConcat")),false,ret1);
    {
			return ret;
		}
       }
  /**
   * Each helper below wraps its arguments into a Value array, calls the closure and converts the
   * result to the type the caller expects.
   */
  private static Word callNamePartFrString(Clos fn,  char[] par1) {
	    Value r = fn.call(new Value[]{Value.U.fromArray(par1)});
	    return Word.U.fromValue(r);
	  }
	    
  private static Word callDomainName(Clos fn,  Word par1) {
	    Value r = fn.call(new Value[]{(Value) par1});
	    return Word.U.fromValue(r);
	  }
	    
  private static Word callNamePartConcat(Clos fn,  boolean par1, Record par2) {
	    Value r = fn.call(new Value[]{Value.U.fromBool(par1), par2});
	    return Word.U.fromValue(r);
	  }
	    
  private static void callCategoryAddExports(Clos fn,  Word par1, Record par2, Record par3, Record par4) {
	    fn.call(new Value[]{(Value) par1, par2, par3, par4});
	  }
	    
  /**
   * Turns the test's result into a Java boolean that drives the branches in addExports.
   */
  private static boolean callDomainTest(Clos fn,  Word par1, int par2, int par3) {
	    Value r = fn.call(new Value[]{(Value) par1, Value.U.fromSInt(par2), Value.U.fromSInt(par3)});
	    return r.toBool();
	  }
	    
  /**
   * Returns the hash as a signed int, ready for foamj.Math.hashCombine.
   */
  private static int callDomainHash(Clos fn,  Word par1) {
	    Value r = fn.call(new Value[]{(Value) par1});
	    return r.toSInt();
	  }
	    
  /**
   * Returns the result as a MultiRecord, so the caller can read its value and found fields.
   */
  private static MultiRecord callRtCacheCheck(Clos fn,  Word par1, Word par2) {
	    Value r = fn.call(new Value[]{(Value) par1, (Value) par2});
	    return r.toMulti();
	  }
	    
  private static Word callCategoryMake(Clos fn,  Clos par1, Clos par2, Clos par3) {
	    Value r = fn.call(new Value[]{par1, par2, par3});
	    return Word.U.fromValue(r);
	  }
	    
  private static Word callRtCacheAdd(Clos fn,  Word par1, Word par2, Word par3) {
	    Value r = fn.call(new Value[]{(Value) par1, (Value) par2, (Value) par3});
	    return Word.U.fromValue(r);
	  }
	    
  private static Word callRtCacheExplicitMake(Clos fn,  int par1) {
	    Value r = fn.call(new Value[]{Value.U.fromSInt(par1)});
	    return Word.U.fromValue(r);
	  }
	    
  /**
   * Calls a closure with no arguments and discards its result; used to run the runtime loader.
   */
  private static void callVoid0(Clos fn) {
	    fn.call(new Value[0]);
	  }
	    

}
