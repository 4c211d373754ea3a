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

public class sm_midl implements FoamClass {

    private static Format FORMAT_5 = new Format(2);
    private static Format FORMAT_7 = new Format(3);
    private static Format FORMAT_9 = new Format(6);
    private static Format FORMAT_10 = new Format(1);
    private static Format FORMAT_12 = new Format(9);
    
    private Clos sm_midl_init;
    private Clos runtime_init;
    private Clos sit_gexpcat_init;
    private Clos sal_parray_init;
    private Clos sm_midrl_init;
    private Clos sm_mievc_init;
    private FoamContext ctxt;
    
    /** 
     * Constructor: create the initial closure 
     */
    public sm_midl(FoamContext ctxt) {
        this.ctxt = ctxt;
        this.sm_midl_init = new Clos(null,  initFn);
        
        // Get any dependencies
        runtime_init    = ctxt.createLoadFn("runtime");
        sit_gexpcat_init    = ctxt.createLoadFn("sit_gexpcat");
        sal_parray_init    = ctxt.createLoadFn("sal_parray");
        sm_midrl_init    = ctxt.createLoadFn("sm_midrl");
        sm_mievc_init    = ctxt.createLoadFn("sm_mievc");
    }
    
    public void run() {
        sm_midl_init.getProg().ocall(sm_midl_init.getEnv());
    }
    
    private Fn initFn = new Fn("C0_sm__midl") {
        public Value ocall(Env env, Value... v) {
            initBody(env);
            return null;
        }
    } ;
    
    private void initBody(Env p)
    {        
      final Env P3  = new Env(new EnvRecord(FORMAT_12), p);
      final EnvRecord P3r = P3.level();  
      Clos smMievcClos     = null;
      Clos smMidrlClos     = null;
      Clos sitGexpcatClos  = null;
      Clos salParrayClos;
      
      callVoid(runtime_init);
      
      Globals.setGlobal("sm_midl",
                Clos.fromValue(Globals.getGlobal("noOperation")));
      
      smMievcClos     = new Clos(P3, smMievcInitFn);
       
      smMidrlClos     = new Clos(P3, smMidrlInitFn);   
      
      sitGexpcatClos  = new Clos(P3, sitGexpcatInitFn);
      
      salParrayClos   = new Clos(P3, salParrayInitFn);
      
      // Domain cache, created on first use
      P3r.setField(4, "", (Value)null);
      
      Globals.setGlobal("sm_midl_MachineIntegerDegreeLexicographicalExponent_160123324",
                new Clos(P3, machineIntegerDegreeLexicographicalExponentFn));
      
      (Clos.fromValue(Globals.getGlobal("sm_midl_MachineIntegerDegreeLexicographicalExponent_160123324")).getProg()).setInfo(0,624820690);
      
      // "already loaded" flags for the dependencies
      P3r.setField(5, "", Value.U.fromBool(false));
      
      P3r.setField(6, "", Value.U.fromBool(false));
      
      P3r.setField(7, "", Value.U.fromBool(false));
      
      P3r.setField(8, "", Value.U.fromBool(false));
      
      Word[] TAY_0 = new Word[2];
      Word[] TAY_1 = new Word[2];
      TAY_0[0]    = Word.U.fromSInt(316169058);
      TAY_1[0]    = Word.U.fromArray("Rep\u0000".toCharArray());
      TAY_0[1]    = Word.U.fromSInt(200101);
      TAY_1[1]    = Word.U.fromArray("<\u0000".toCharArray());

      Record RECORD_116 = new Record(FORMAT_7);
      RECORD_116.setField(0, "size", Value.U.fromSInt(2));
      RECORD_116.setField(1, "nsize", Value.U.fromSInt(2));
      RECORD_116.setField(2, "values",(Value)Word.U.fromArray(TAY_0));
      
      Record RECORD_115 = new Record(FORMAT_7);
      RECORD_115.setField(0, "size", Value.U.fromSInt(2));
      RECORD_115.setField(1, "nsize", Value.U.fromSInt(2));
      RECORD_115.setField(2, "values",(Value)Word.U.fromArray(TAY_1));  
      
    
      callVoidWordWord(Clos.fromValue(Globals.getGlobal("rtAddStrings")),
                Word.U.fromRec(RECORD_116),
                Word.U.fromRec(RECORD_115));
      
      P3r.setField(
              2,
              "MachineIntegerExponentVectorCategory",
              (callClosWord(
                      Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                      callWordClosInt(
                              Clos.fromValue(Globals
                                      .getGlobal("rtDelayedInit!")), smMievcClos, 0)))
      );
      
      P3r.setField(
	      3,
              "MachineIntegerDegreeReverseLexicographicalExponent",
              (callClosWord(
                      Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                      callWordClosInt(
                              Clos.fromValue(Globals
                                      .getGlobal("rtDelayedInit!")), smMidrlClos, 0)))
      );
      
      P3r.setField(
	      1,
              "MachineInteger",
              (Value)callWordClosInt(
                      Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), sitGexpcatClos, 0));
      
      P3r.setField(0, "PrimitiveArray",
             ( callClosWord(
                     Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                     callWordClosInt(Clos.fromValue(Globals
                             .getGlobal("rtDelayedInit!")), salParrayClos, 0)))
      );
    }
    
  private Fn machineIntegerDegreeLexicographicalExponentFn =
  new Fn("C1_MachineIntegerDegreeLexicographicalExponent")
      {
          public Value ocall(Env p, Value... v)
          {
            Word returnVal = machineIntegerDegreeLexicographicalExponent(p, Word.U.fromValue(v[0]));
            return (Value)returnVal;
          }
      };
  
  /*
   * Machine integer degree lexicographical exponent domain for V, cached per argument
   */
  private Word machineIntegerDegreeLexicographicalExponent(Env P3, 
                                                          Word P4_V)
  {
    // Declarations
    boolean         T0_0;
    Word             T1_0=null;
    Word             T2_0=null;
    Env             p             ;
    final EnvRecord p_r            ;
    final EnvRecord P3r            ;
    Record          RECORD_119    ;
    Word[] TAY_2 = new Word[1];
    p        = new Env(new EnvRecord(FORMAT_10), P3);
    p_r      = p.level();
    P3r      = P3.level();
    p_r.setField(0, "V",(Value)P4_V); 
    
    RECORD_119 = new Record(FORMAT_5);
    RECORD_119.setField(0, "size",Value.U.fromSInt(1));
    RECORD_119.setField(1, "values", Value.U.fromArray(TAY_2));
    int PC_RET = -1;
    while (true){
    switch (PC_RET){
    case -1:
        if((Word.U.fromValue(P3r.getField(4, "")) != null)){
            PC_RET = 1;
        }else{
            PC_RET = 3;
        }
        break;
    case 0:
        return T2_0;
    case 2:
        T2_0 = callWordWordWordWord(Clos.fromValue(Globals.getGlobal("rtCacheAdd")),
                        Word.U.fromValue(P3r.getField(4, "")),
                        Word.U.fromRec(RECORD_119),
                        T1_0);
        PC_RET = 0;
        break;
    case 3:
        P3r.setField(4, "", (Value)callWordInt(
                Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")),
                15
        ));
        PC_RET = 1;
        break;
    case 1:
        // Look V up in the cache; on a miss build the domain and add it
        TAY_2[0] = (Word.U.fromValue(p_r.getField(0, "V")));
        MultiRecord cacheResult = callMultiWordWord(
                Clos.fromValue(Globals.getGlobal("rtCacheCheck")),
                Word.U.fromValue(P3r.getField(4, "")),
                Word.U.fromRec(RECORD_119)
        );
        T1_0 = (Word.U.fromValue(cacheResult.getField(0, "value")));
        T0_0 = Word.U.fromValue(cacheResult.getField(1, "found")).toBool();
        if(T0_0){
            T2_0 = T1_0;
            PC_RET = 0;
        }else{
            T1_0 = callWordClos(Clos.fromValue(Globals.getGlobal("domainMake")),
                    new Clos(p, addLevel0Fn));
            PC_RET = 2;
        }
        break;
    }
    }
  }

  private Fn addLevel0Fn = new Fn("C2_addLevel0") {
      public Value ocall(Env p, Value... v)
      {
        Clos returnVal = addLevel0(p, Word.U.fromValue(v[0]));
        return returnVal;
      }
  };

  private Clos addLevel0(Env P3, Word P4_mdom)
  {
    // Declarations
    Env     p = null;
    final EnvRecord P3r;
    p   = new Env(null, P3);
    P3r = P3.level();
    callVoidWordWord(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")),
            P4_mdom,
            callWordCharsWord(Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")),
                    "MachineIntegerDegreeLexicographicalExponent\u0000".toCharArray(),
                    Word.U.fromValue(P3r.getField(0, "V"))
            )
    );

    callWordWordInt(Clos.fromValue(Globals.getGlobal("domainAddHash!")),
            P4_mdom,
            foamj.Math.hashCombine(callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")),
                    Word.U.fromValue(P3r.getField(0, "V"))), 624820690));

    return new Clos(p, addLevel1Fn);
  }

  private Fn addLevel1Fn =
  new Fn("C3_addLevel1")
      {
          public Value ocall(Env p, Value... v)
          {
              Word returnVal = addLevel1(p, Word.U.fromValue(v[0]), Word.U.fromValue(v[1]));
              return (Value)returnVal;
          }
      };

  private Word addLevel1(Env P3, Word P4_mdom, Word P4_hashcode)
  {
    // Declarations
    Word    T0_0=null;
    Env     P2, outer, p        ;
    EnvRecord p_r        ;
    EnvRecord P2r        ;
    EnvRecord P3r        ;
    Record RECORD_12, RECORD_14, RECORD_13, RECORD_15;
    int  hash;
    
    P2     = P3.parent();
    outer  = P2.parent();
    p      = new Env(new EnvRecord(FORMAT_9), P3);
    p_r    = p.level();
    P2r    = P2.level();
    P3r    = outer.level();
    Word[] TAY_12 = new Word[2];
    Word[] TAY_13 = new Word[2];
    Word[] TAY_14 = new Word[2];
    Word MEMO_RET =  callWordWord(
            Clos.fromValue(Globals.getGlobal("domainMakeDispatch")),
            P4_mdom
    );
    p_r.setField(4, "", Value.U.fromSInt(P4_hashcode.toSInt()));
    
    p_r.setField(0, "<", new Clos(p, lessThanFn));
    hash = foamj.Math.hashCombine(740244383,
            foamj.Math.hashCombine(32236,
            foamj.Math.hashCombine(p_r.getField(4, "").toSInt(),
            foamj.Math.hashCombine(p_r.getField(4, "").toSInt(), 51489085))));
    
    // Export tables: ids, type hashes, values
    RECORD_12 = new Record(FORMAT_7);
    RECORD_12.setField(0, "size", Value.U.fromSInt(2));
    RECORD_12.setField(1, "nsize", Value.U.fromSInt(2));
    RECORD_12.setField(2, "values",(Value)Word.U.fromArray(TAY_12));
    
    RECORD_13 = new Record(FORMAT_7);
    RECORD_13.setField(0, "size", Value.U.fromSInt(2));
    RECORD_13.setField(1, "nsize", Value.U.fromSInt(2));
    RECORD_13.setField(2, "values",(Value)Word.U.fromArray(TAY_13));
    
    RECORD_14 = new Record(FORMAT_7);
    RECORD_14.setField(0, "size", Value.U.fromSInt(2));
    RECORD_14.setField(1, "nsize", Value.U.fromSInt(2));
    RECORD_14.setField(2, "values",(Value)Word.U.fromArray(TAY_14));
    callVoidWordRecords(
            Clos.fromValue(Globals.getGlobal("domainAddExports!")),
            P4_mdom, RECORD_12, RECORD_13, RECORD_14);
    
    callWordWordWordWord(
            Clos.fromValue(Globals.getGlobal("domainAddDefaults!")),
            P4_mdom,
            callWordWord(
                    Clos.fromValue(P3r.getField(2, "MachineIntegerExponentVectorCategory")),
                    Word.U.fromValue(P2r.getField(0, "V"))),
                    MEMO_RET
    );
    
    Word[] TAY_15 = new Word[1];
    TAY_15[0] = callWordWord(
            Clos.fromValue(P3r.getField(3, "MachineIntegerDegreeReverseLexicographicalExponent")),
            Word.U.fromValue(P2r.getField(0, "V"))
    );
    
    RECORD_15 = new Record(FORMAT_7);
    RECORD_15.setField(0, "size", Value.U.fromSInt(1));
    RECORD_15.setField(1, "nsize", Value.U.fromSInt(1));
    RECORD_15.setField(2, "values",(Value)Word.U.fromArray(TAY_15));
   
    callWordWordRecordWord(
            Clos.fromValue(Globals.getGlobal("domainAddParents!")),
            P4_mdom, RECORD_15, MEMO_RET);
    
    // Rep starts as a dummy domain that is filled in afterwards
    T0_0 = callWord(Clos.fromValue(Globals.getGlobal("domainMakeDummy")));
    p_r.setField(2, "Rep", (Value)T0_0);
    
    T0_0 = Word.U.fromValue(p_r.getField(2, "Rep"));
    
    p_r.setField(2, "Rep",
            (Value)callWordWord(Clos.fromValue(P3r.getField(0, "PrimitiveArray")),
                    Word.U.fromValue(P3r.getField(1, "MachineInteger"))));
    
    callVoidWordWord(
            Clos.fromValue(Globals.getGlobal("domainFill!")),
            T0_0, Word.U.fromValue(p_r.getField(2, "Rep"))
    );
    
    p_r.setField(2, "Rep", (Value)T0_0);
    
    TAY_12[0] = Word.U.fromSInt(316169058);
    
    TAY_13[0] = Word.U.fromSInt(0);
    
    TAY_14[0] = Word.U.fromValue(p_r.getField(2, "Rep"));   

    TAY_12[1] = Word.U.fromSInt(200101);
    
    TAY_13[1] = Word.U.fromSInt(hash);
    
    TAY_14[1] = Word.U.fromClos(Clos.fromValue(p_r.getField(0, "<")));
    
    p_r.setField(5, "dom", (Value)Word.U.fromValue(P2r.getField(0, "V")));
    
    p_r.setField(3, "#",
    		(Value)callWordWordIntInt(
            Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
            Word.U.fromValue(p_r.getField(5, "dom")), 200076, 33717313));
   
    p_r.setField(1, "n_V",
    		(Value)callWordWord(
            Clos.fromValue(Globals.getGlobal("lazyForceImport")),
            Word.U.fromValue(p_r.getField(3, "#"))));
    
    return P4_mdom;
  }

  private Fn lessThanFn = new Fn("C4__LT_") {
      public Value ocall(Env p, Value... v) {
          Word returnVal = lessThan(p, Word.U.fromValue(v[0]), Word.U.fromValue(v[1]));
          return (Value)returnVal;
      }
  };
  
  // Compares entries 0..n_V in order; the first differing entry decides
  private Word lessThan(Env P3, Word P4_x, Word P4_y)
  {
    // Declarations
    boolean T0_0;
    EnvRecord P3r;
    int jump_loc = -1;
    int afterEqual = 0;
    int lastIndex;
    int i = 0;
    int index = 0;
    
    P3r = P3.level();

    lastIndex = Word.U.fromValue(P3r.getField(1, "n_V")).toSInt();
    while(true){
    switch(jump_loc){
    case -1:
    case 2:
        i = 0;
    case 8:
      if(i <= lastIndex){
          jump_loc = 13;
          break;
      }
      return Word.U.fromBool(false);
    case 0:
        switch (afterEqual) {
        case 0: jump_loc = 2; break;
        case 1: jump_loc = 5; break;
        case 2: jump_loc = 6; break;
        case 3: jump_loc = 7; break;
        case 4: jump_loc = 9; break;
        case 5: jump_loc = 10; break;
        }
        break;
    case 1:
        return Word.U.fromBool(true);
        
    case 13:
        afterEqual = 4;
        index = i;
    case 3:
      if((((Word[])Word.U.toArray(P4_x))[index].toSInt()) 
              < (((Word[])Word.U.toArray(P4_y))[index].toSInt())){
          jump_loc = 1;
          break;
      }
      T0_0 = (((Word[])Word.U.toArray(P4_x))[index].toSInt()) 
          <= (((Word[])Word.U.toArray(P4_y))[index].toSInt());
      if(T0_0)
          jump_loc = 0;
      else
          return Word.U.fromBool(false);
      break;
    case 4:
      return Word.U.fromBool(false);
    case 5:
      if(++i <= lastIndex)
          jump_loc = 11;
      else
          jump_loc = 4;
      break;
    case 6:
      if(lastIndex <= ++i)
          jump_loc = 12;
      else
          jump_loc = 4;
      break;
    case 7:
        i++;
        afterEqual = 3;
        index = i;
        jump_loc = 3;
        break;
    case 9:
        i++;
        jump_loc = 8;
        break;
    case 10:
        i++;
        afterEqual = 5;
        index = i;
        jump_loc = 3;
        break;
    case 11:
        afterEqual = 1;
        index = i;
        jump_loc = 3;
        break;
    case 12:
        afterEqual = 2;
        index = i;
        jump_loc = 3;
        break;
    }
    }
  }

private Fn sitGexpcatInitFn = new Fn("C5_sit__gexpcat_MINUS_init") {
  public Value ocall(Env p, Value... v) {
      Word returnVal = sitGexpcatInit(p, v[0].toSInt());
      return (Value)returnVal;
  }
};

private Word sitGexpcatInit(Env P3, int P4_idx)
{
  // Declarations
  boolean T0_0;
  EnvRecord  P3r = P3.level();
  int jump_loc = -1;
  while (true){
  switch (jump_loc){
  case -1:
    T0_0 = P3r.getField(5, "").toBool();
  if(T0_0)
      jump_loc = 0;
  else{
      P3r.setField(5, "", Value.U.fromBool(true));
      callVoid(sit_gexpcat_init);
      jump_loc = 0;
  }
  break;
  case 0:
        return Word.U.fromValue(Globals.getGlobal("sit_gexpcat_MachineInteger_553610419"));
  }
  }
}


private Fn salParrayInitFn = new Fn("C6_sal__parray_MINUS_init") {
    public Value ocall(Env p, Value... v) {
        Word returnVal = salParrayInit(p, v[0].toSInt());
        return (Value)returnVal;
    }
  };
  
  // Module for -parray
  private Word salParrayInit(Env P3, int P4_idx)
  {
    // Declarations
    boolean T0_0;
    EnvRecord  P3r = P3.level();
    int jump_loc = -1;
    while (true){
    switch (jump_loc){
    case -1:
      T0_0 = P3r.getField(6, "").toBool();
    if(T0_0)
        jump_loc = 0;
    else{
        P3r.setField(6, "", Value.U.fromBool(true));
        callVoid(sal_parray_init);
        jump_loc = 0;
    }
    break;
    case 0:
          return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sal_parray_PrimitiveArray_241573603")));
    }
    }
  }

  // ----------- Module for MachineIntegerDegreeReverseLexicographicalExponent -----------
private Fn smMidrlInitFn = new Fn("C7_sm__midrl_MINUS_init") {
    public Value ocall(Env p, Value... v) {
        Word returnVal = smMidrlInit(p, v[0].toSInt());
        return (Value)returnVal;
    }
  };
  
  // Module for -midrl
  private Word smMidrlInit(Env P3, int P4_idx)
  {
    // Declarations
    boolean T0_0;
    EnvRecord  P3r = P3.level();
    
    int jump_loc = -1;
    while (true){
    switch (jump_loc){
    case -1:
      T0_0 = P3r.getField(7, "").toBool();
    if(T0_0)
        jump_loc = 0;
    else{
        P3r.setField(7, "", Value.U.fromBool(true));
        callVoid(sm_midrl_init);
        jump_loc = 0;
    }
    break;
    case 0:
          return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sm_midrl_MachineIntegerDegreeReverseLexicographicalExponent_1063748243")));
    }
    }
  }

//----------- Module for MachineIntegerExponentVectorCategory -----------
private Fn smMievcInitFn = new Fn("C8_sm__mievc_MINUS_init") {
    public Value ocall(Env p, Value... v) {
        Word returnVal = smMievcInit(p, v[0].toSInt());
        return (Value)returnVal;
    }
  };
  
  // Module for -mievc
  private Word smMievcInit(Env P3, int P4_idx)
  {
    // Declarations
    boolean T0_0;
    EnvRecord  P3r = P3.level();
    
    int jump_loc = -1;
    while (true){
    switch (jump_loc){
    case -1:
      T0_0 = P3r.getField(8, "").toBool();
    if(T0_0)
        jump_loc = 0;
    else{
        P3r.setField(8, "", Value.U.fromBool(true));
        callVoid(sm_mievc_init);
        jump_loc = 0;
    }
    break;
    case 0:
          return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sm_mievc_MachineIntegerExponentVectorCategory_061052817")));
    }
    }
  }


  static private Word callWordWord(Clos f, Word arg1) 
  {
    Value r;
    r =  f.call(new Value[]{(Value)arg1});
    return (Word.U.fromValue(r)); 
  }

  static private void callVoidWordRecords(Clos f, Word arg1, Record arg2, Record arg3, Record arg4) 
  {
    f.call(new Value[]{(Value)arg1, arg2, arg3, arg4});
  }
  
  static private Word callWordWordRecordWord(Clos f, Word arg1, Record arg2, Word arg3) 
  {
    Value r;
    r =  f.call(new Value[]{(Value)arg1, arg2, (Value)arg3});
    return (Word.U.fromValue(r)); 
  }

  static private Word callWord(Clos f) 
  {
    Value r;
    r =  f.call(new Value[]{});
    return (Word.U.fromValue(r)); 
  }

  static private Word callWordWordIntInt(Clos f, Word arg1, int i2, int i3) 
  {
    Value r;
    r =  f.call(new Value[]{(Value)arg1, Value.U.fromSInt(i2), Value.U.fromSInt(i3)});
    return (Word.U.fromValue(r)); 
  }

  static private Word callWordCharsWord(Clos f, char[] chars, Word arg2) 
  {
      Value r;
      r = f.call(new Value[]{Value.U.fromArray(chars), (Value)arg2});
      return Word.U.fromValue(r);
  }

  static private int callIntWord(Clos f, Word arg1) 
  {
      Value r;
      r = f.call(new Value[]{(Value)arg1});
      return (r.toSInt());
  }

  static private Word callWordWordInt(Clos f, Word arg1, int arg2) 
  {
      Value r;
      r = f.call(new Value[]{(Value)arg1, Value.U.fromSInt(arg2)});
      return Word.U.fromValue(r);
  }
  
  static private MultiRecord callMultiWordWord(Clos f, Word arg1, Word arg2) 
  {
      Value r;
      r = f.call(new Value[]{(Value)arg1, (Value)arg2});
      return (r.toMulti());
  }

  static private Word callWordClos(Clos f, Clos arg) 
  {
      Value r;
      r = f.call(new Value[]{arg});
      return Word.U.fromValue(r);
  }

  static private Word callWordWordWordWord(Clos f, Word arg1, Word arg2, Word arg3) 
  {
      Value r;
      r = f.call(new Value[]{(Value)arg1, (Value)arg2, (Value)arg3});
      return Word.U.fromValue(r);
  }

  static private Word callWordInt(Clos f, int arg1) 
  {
      Value r;
      r = f.call(new Value[]{Value.U.fromSInt(arg1)});
      return Word.U.fromValue(r);
  }

  static private void callVoid(Clos f) 
  {
      f.call(new Value[]{});
  }

  static private void callVoidWordWord(Clos f, Word arg1, Word arg2) 
  {
      f.call(new Value[]{(Value)arg1, (Value)arg2});
  }
  
  static private Word callWordClosInt(Clos f, Clos arg1, int arg2) 
  {
      Value r;
      r = f.call(new Value[]{arg1, Value.U.fromSInt(arg2)});
      return Word.U.fromValue(r);
  }
  
  static private Clos callClosWord(Clos f, Word arg1) 
  {
      Value r;
      r = f.call(new Value[]{(Value)arg1});
      return Clos.fromValue(r);
  }
  

}
