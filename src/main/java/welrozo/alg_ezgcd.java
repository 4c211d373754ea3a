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
 * Unit body for alg_ezgcd. run() executes the unit initialiser, which loads the units it depends
 * on and registers the MultivariateGCD constructor as a global.
 */
public class alg_ezgcd implements FoamClass {

	/**
	 * Each wrapper converts the first argument to a small integer and forwards only that to its
	 * init method.
	 */
	private Fn C24_sal__array_MINUS_init = new Fn("C24_sal__array_MINUS_init"){
		@Override
		public Value ocall(Env env, Value... vals) {
			return (Value) c24_sal__array_MINUS_init(env, vals[0].toSInt());
		}
	};

	private Fn C25_sal__list_MINUS_init = new Fn("C25_sal__list_MINUS_init"){
		@Override
		public Value ocall(Env env, Value... vals) {
			return (Value) c25_sal__list_MINUS_init(env, vals[0].toSInt());
		}
	};

	private Fn C26_sit__gexpcat_MINUS_init = new Fn("C26_sit__gexpcat_MINUS_init"){
		@Override
		public Value ocall(Env env, Value... vals) {
			return (Value) c26_sit__gexpcat_MINUS_init(env, vals[0].toSInt());
		}
	};

	private Fn C27_sit__basic_MINUS_init = new Fn("C27_sit__basic_MINUS_init"){
		@Override
		public Value ocall(Env env, Value... vals) {
			return (Value) c27_sit__basic_MINUS_init(env, vals[0].toSInt());
		}
	};

	private Fn C28_sal__partial_MINUS_init = new Fn("C28_sal__partial_MINUS_init"){
		@Override
		public Value ocall(Env env, Value... vals) {
			return (Value) c28_sal__partial_MINUS_init(env, vals[0].toSInt());
		}
	};

	private Fn C29_alg__sup_MINUS_init = new Fn("C29_alg__sup_MINUS_init"){
		@Override
		public Value ocall(Env env, Value... vals) {
			return (Value) c29_alg__sup_MINUS_init(env, vals[0].toSInt());
		}
	};

	private Fn C30_alg__mhensel_MINUS_init = new Fn("C30_alg__mhensel_MINUS_init"){
		@Override
		public Value ocall(Env env, Value... vals) {
			return (Value) c30_alg__mhensel_MINUS_init(env, vals[0].toSInt());
		}
	};

	private Fn C31_sal__lang_MINUS_init = new Fn("C31_sal__lang_MINUS_init"){
		@Override
		public Value ocall(Env env, Value... vals) {
			return (Value) c31_sal__lang_MINUS_init(env, vals[0].toSInt());
		}
	};

	private Clos alg_ezgcd_init;                   // Entry point.

	private Clos runtime_init; 
	private Clos sal_array_init; 
	private Clos sal_list_init; 
	private Clos sit_gexpcat_init; 
	private Clos sit_basic_init; 
	private Clos sal_partial_init; 
	private Clos alg_sup_init;
	private Clos alg_mhensel_init; 
	private Clos sal_lang_init; 

	
     
	public alg_ezgcd(FoamContext ctxt){
		this.ctxt = ctxt ; 
		// The entry closure has a null environment; c0_alg__ezgcd builds its own level on top of
		// it.
		alg_ezgcd_init = new Clos(null, C0_alg__ezgcd); 
		runtime_init = ctxt.createLoadFn("runtime"); 
		sal_array_init = ctxt.createLoadFn("sal_array"); 
		sal_list_init = ctxt.createLoadFn("sal_list");
		sit_gexpcat_init = ctxt.createLoadFn("sit_gexpcat"); 
		sit_basic_init = ctxt.createLoadFn("sit_basic"); 
		sal_partial_init = ctxt.createLoadFn("sal_partial");
		alg_sup_init = ctxt.createLoadFn("alg_sup"); 
		alg_mhensel_init = ctxt.createLoadFn("alg_mhensel");
		sal_lang_init = ctxt.createLoadFn("sal_lang");
	}
	
	public void run(){
		// The unit initialiser takes no arguments.
		alg_ezgcd_init.getProg().ocall(alg_ezgcd_init.getEnv(), new Value[]{}); 
	}
	
	private Fn C0_alg__ezgcd        = new Fn("C0_alg__ezgcd"){
		@Override
		public Value ocall(Env env, Value... vals) {
			c0_alg__ezgcd(env); 
			return null; 
		}	
	};
	
	private void c0_alg__ezgcd(Env env_1){
        Clos basicInit = null;
        Clos supInit = null;
        Clos partialInit = null;
        Clos listInit = null;
        Clos gexpcatInit = null;
        Clos langInit = null;
        Clos arrayInit = null;
        Clos mhenselInit = null;
        // A fresh level in FORMAT_26 with 21 slots, matching fields 0 to 20 set below.
        env_1 = new Env(new EnvRecord(FORMAT_26) ,env_1) ; 
        EnvRecord rec_2 = env_1.level(); 
        
        // The runtime is loaded first because every later step looks up runtime globals such as
        // rtAddStrings and rtDelayedInit!.
        ccall_Xx(runtime_init);
        Globals.setGlobal("alg_ezgcd", Clos.fromValue(Globals.getGlobal("noOperation")));

        // Each init closure captures env_1, so the dependency initialisers run against this unit's
        // level.
        basicInit = new Clos(env_1, C27_sit__basic_MINUS_init);
        supInit = new Clos(env_1, C29_alg__sup_MINUS_init);
        partialInit = new Clos(env_1, C28_sal__partial_MINUS_init);
        listInit = new Clos(env_1, C25_sal__list_MINUS_init);
        gexpcatInit = new Clos(env_1, C26_sit__gexpcat_MINUS_init);
        langInit = new Clos(env_1, C31_sal__lang_MINUS_init);
        arrayInit = new Clos(env_1, C24_sal__array_MINUS_init);
        mhenselInit = new Clos(env_1, C30_alg__mhensel_MINUS_init);
        // Null here marks the constructor cache as not yet created. c1_MultivariateGCD tests for
        // it and creates the cache on first use.
        rec_2.setField(7, "", (Value) null);
        
        Globals.setGlobal("alg_ezgcd_MultivariateGCD_429172594" ,
                  new Clos(env_1,C1_MultivariateGCD));
        // This same constant seeds the domain hash in c2_addLevel0.
        Clos.fromValue(Globals.getGlobal("alg_ezgcd_MultivariateGCD_429172594")).getProg().setInfo (0 , 790728172); 
        
        rec_2.setField (13, "" ,     Value.U.fromBool(false));
        rec_2.setField(14, "" ,    Value.U.fromBool(false));
        
        rec_2.setField(15, "" ,    Value.U.fromBool(false));
        rec_2.setField(16, "" ,    Value.U.fromBool(false));
        rec_2.setField(17, "" ,   Value.U.fromBool(false));
        rec_2.setField(18, "" ,    Value.U.fromBool(false));
        rec_2.setField(19, "" ,    Value.U.fromBool(false));
        rec_2.setField(20, "" ,Value.U.fromBool(false));

        // Register the export name strings
        Word[] wArr = new Word[3]; 
        // wArr[i] pairs with strArr[i]. Both records state size and nsize as 3, which must stay
        // equal to the array length.
        Word[] strArr = new Word[3]; 
              wArr [0] =    Word.U.fromSInt(699481140);  
              strArr [0] =Word.U.fromArray("modP\0".toCharArray()); 
              
              wArr [1] =    Word.U.fromSInt(565190074); 
              strArr [1] = Word.U.fromArray("ezGCD\0".toCharArray()); 
              
              wArr [2] =     Word.U.fromSInt(110650249); 
              strArr [2] = Word.U.fromArray("asMultivariate\0".toCharArray()); 
        
              
        Record wArrRec = new Record(FORMAT_7);
        wArrRec.setField(0, "size",    Value.U.fromSInt(3));
        wArrRec.setField(1, "nsize",   Value.U.fromSInt(3));
        wArrRec.setField(2, "values", (Value) Word.U.fromArray( wArr));
              
        Record strArrRec = new Record(FORMAT_7);
        strArrRec.setField(0, "size",    Value.U.fromSInt(3));
        strArrRec.setField(1, "nsize",   Value.U.fromSInt(3));
        strArrRec.setField(2, "values", (Value) Word.U.fromArray( strArr));
              
  
        ccall_XxWW(Clos.fromValue(Globals.getGlobal("rtAddStrings")),  Word.U.fromRec(wArrRec), Word.U.fromRec(strArrRec)) ;              

        // Initialise domains
        
        rec_2.setField(9,"Symbol",  (Value) (ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), basicInit, 0))); 
        // Field 10 copies field 9 and is read on the next line, so field 9 must be set before 10,
        // and 10 before 8.
        rec_2.setField(10,"dom" ,(Value) Word.U.fromValue(rec_2.getField(9, "Symbol")));
        rec_2.setField(8,"new",(ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetRetWord0")), (ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(rec_2.getField(10,"dom")), 318528389, 1060890362))))); 
        rec_2.setField(5,"SparseUnivariatePolynomial",	(ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), (ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), supInit, 0))))); 
         
        rec_2.setField(1, "Partial",   (ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),(ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), partialInit, 0))))); 
        rec_2.setField(2, "List",  (ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),(ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),     listInit, 0))))); 
        rec_2.setField(4,"MachineInteger" ,  (Value) (ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), gexpcatInit, 0)));
         
        // Same ordering as fields 9, 10 and 8: field 4 feeds 12, which is read when setting 11.
        rec_2.setField(12,"dom" ,(Value) Word.U.fromValue(rec_2.getField(4,"MachineInteger"))); 
        rec_2.setField(0, "Cross",  (ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),(ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),    langInit, 0))))); 
        rec_2.setField(3, "Array",  (ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),(ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),     arrayInit, 0)))));
        
        rec_2.setField(11,"random" ,  (ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetRetWord0")),(ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(rec_2.getField(12,"dom")) , 787170551, 551563036))))); 
        rec_2.setField(6, "MultivariateHenselLifting", (  ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")),(ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),mhenselInit, 0)))));
    }
	
	private Fn C1_MultivariateGCD = new Fn("C1_MultivariateGCD"){
		@Override
		public Value ocall(Env env, Value... vals) {
			 return (Value) c1_MultivariateGCD(env, Word.U.fromValue(vals[0]) , Word.U.fromValue(vals[1]) , Word.U.fromValue(vals[2]) )  ; 
		} 
	}; 
	
	private Word c1_MultivariateGCD (Env env_1, Word i3_R,Word i4_V, Word i19_MP ){
		 Word result = null;
	        Word cached = null;
	        
	        Env env_2 = new Env(new EnvRecord(FORMAT_24) ,env_1) ; 
	        EnvRecord rec_3 = env_2.level(); 
	        EnvRecord rec_1 = env_1.level(); 
	        
	        rec_3.setField(0, "R", (Value) i3_R);
	        rec_3.setField(1, "V", (Value) i4_V);
	        rec_3.setField(2, "MP", (Value) i19_MP);
	        
	        // rec_8 holds a reference to args, not a copy. Filling args in case 1 therefore sets
	        // the key that rec_8 presents to both rtCacheCheck and rtCacheAdd.
	        Word[] args = new Word [3]; 
	        Record rec_8 = new Record(FORMAT_5 );
	        rec_8.setField(0,"size",Value.U.fromSInt(3));
	        rec_8.setField(1,"values", Value.U.fromArray(args));
	        
	        int SW_STATE = -1; 
	        L_SWITCH : while(true) {
	        	switch(SW_STATE){
	        	        case -1: {
		        	         SW_STATE = -1 ; 
		        	         // The cache in field 7 starts as null (set in c0_alg__ezgcd). Only
		        	         // the first call goes to case 3 to create it; otherwise control falls
		        	         // through into case 1.
		        	         if (Word.U.fromValue(rec_1.getField(7,"")) == null) {
		        	        	 SW_STATE = 3; 
		        	        	 continue L_SWITCH; 
		        	         }
	        	        }
	        	        //continues in next
	        	        case 1: {
	        	        	 SW_STATE = 1; 
		        	           // The key is R, V, MP in this order, and the same record is used
		        	           // for the lookup and the add, so both see identical keys.
		        	           args [0] =  Word.U.fromValue(rec_3.getField(0,"R")); 
		        	           args [1] =   Word.U.fromValue(rec_3.getField(1,"V")); 
		        	           args [2] =  Word.U.fromValue(rec_3.getField(2,"MP")); 
		        	           
		        	           MultiRecord recVals = null;
		        	           recVals = ccall_WWxWW(Clos.fromValue(Globals.getGlobal("rtCacheCheck")) , Word.U.fromValue(rec_1.getField(7,"")), Word.U.fromRec(rec_8));
		        	              result = Word.U.fromValue(recVals.getField(0,"found"));
		        	              cached = Word.U.fromValue(recVals.getField(1,"value")); 
		        	              // When this flag is true, the value already taken from the check
		        	              // result is returned and no new domain is built.
		        	              if (cached.toBool()) {
		        	            	  SW_STATE = 0;
		        	              	  break L_SWITCH; 
		        	               }
		        	              // The level-0 closure captures env_2, which is how addLevel0 and
		        	              // the name function reach R, V and MP.
		        	              result = ccall_WxC(Clos.fromValue(Globals.getGlobal("domainMake")), new Clos(env_2,C2_addLevel0) );
		        	              // The caller gets whatever rtCacheAdd returns, not the freshly
		        	              // made domain directly.
		        	              result = ccall_WxWWW(Clos.fromValue(Globals.getGlobal("rtCacheAdd")), Word.U.fromValue(rec_1.getField(7,""))  ,  Word.U.fromRec(rec_8), result);
		        	              break L_SWITCH;
	        	        }
	        	        case 3: {
		           	             SW_STATE = 3; 
		           	         
		           	             // Creates the cache with argument 15 and stores it in field 7
		           	             // before going back to case 1, so every later call reuses this
		           	             // same cache.
		           	             Word getField = (ccall_WxI(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")),  15));
		           	             rec_1.setField(7, "", (Value) getField);
		           	             SW_STATE = 1; 
		           	             continue L_SWITCH; 
	        	        }
	        	 
	        	case 0: 
	        		break L_SWITCH; 
	        	default:
	        		continue L_SWITCH;
	        	}
	        }
	        
	        return result; 
	}
	
	private Fn C2_addLevel0 = new Fn("C2_addLevel0"){
		@Override
		public Value ocall(Env env, Value... vals) {
			return c2_addLevel0(env, Word.U.fromValue(vals[0])); 
		}
		
	};
	private Clos c2_addLevel0(Env env_2, Word i86_domain ){
	    // Add name function
		
		Env env_3 = new Env(null,env_2);
		// env_3 has no record of its own, so R, V and MP are read from env_2's level.
		EnvRecord rec_3 = env_2.level();
		
		ccall_WxWC(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), i86_domain, new Clos(env_3, C3_addNameFn));
	
	    // Add hash function
		int hashCode =  foamj.Math.hashCombine(  ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(rec_3.getField(2, "MP"))),
                foamj.Math.hashCombine( ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(rec_3.getField(1, "V"))),                          
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(rec_3.getField(0, "R"))), 790728172)));
		
		// The hash nests hashCombine with R innermost, then V, then MP outermost. It is seeded
		// with the same constant set as info on the constructor in c0_alg__ezgcd. Reordering the
		// arguments gives a different hash.
		ccall_WxWI(Clos.fromValue(Globals.getGlobal("domainAddHash!")), i86_domain ,  hashCode);
	        
        // The level-1 closure shares env_3 with the name function.
        return new Clos(env_3, C4_addLevel1);
	}
    
	private Fn C3_addNameFn = new Fn("C3_addNameFn"){
		@Override
		public Value ocall(Env env, Value... vals) {
			return (Value) c3_addNameFn(env); 
		}
	}; 
	
	 private Word c3_addNameFn(Env env_3 ) {
		 Word [] wArr = new Word[4]; 
		 		 
       Word t37;
        // The name function's environment has env_2 as its parent, and env_2 holds the constructor
        // arguments R, V and MP.
        Env env_2 = env_3.parent();
		EnvRecord rec_2 = env_2.level();
    	wArr[0] = ccall_WxA (Clos.fromValue(Globals.getGlobal("namePartFrString")), "MultivariateGCD\0".toCharArray());
    	wArr[1] = ccall_WxW (Clos.fromValue(Globals.getGlobal("domainName")), Word.U.fromValue(rec_2.getField(0,"R")));
    	wArr[2] = ccall_WxW (Clos.fromValue(Globals.getGlobal("domainName")), Word.U.fromValue(rec_2.getField(1,"V")));
    	wArr[3] = ccall_WxW (Clos.fromValue(Globals.getGlobal("domainName")), Word.U.fromValue(rec_2.getField(2,"MP")));
    	
    	// The name has four parts: the literal, then the names of R, V and MP in that order. The
    	// size is taken from wArr.length, so adding a part needs no other change here.
    	Record wRec = new Record(FORMAT_5);
    	wRec.setField(0, "size", Value.U.fromSInt(wArr.length));
    	wRec.setField(1, "values", Value.U.fromArray(wArr));
    	  
    	t37 = (ccall_WxBR(Clos.fromValue(Globals.getGlobal("namePartConcat")), false, wRec));
       return (t37);
    }
   
    private Fn C4_addLevel1 = new Fn("C4_addLevel1" ) {
    @Override
    public Value ocall(Env env, Value... vals){
    	return	(Value) c4_addLevel1(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
    }
    }; 
    
    /**
     * Slot counts must cover the highest index used: FORMAT_26 holds fields 0 to 20, FORMAT_24
     * holds R, V and MP, FORMAT_7 holds size, nsize and values, and FORMAT_5 holds size and
     * values.
     */
    private static Format FORMAT_5  = new Format  (2);
    private static Format FORMAT_7  = new Format  (3);
    private static Format FORMAT_9  = new Format  (2);
    private static Format FORMAT_12 = new Format (2);
    private static Format FORMAT_13 = new Format (3);
    private static Format FORMAT_16 = new Format(3); 
    private static Format FORMAT_21 = new Format(1);
    private static Format FORMAT_22 = new Format(1);
    private static Format FORMAT_23 = new Format(84);
    private static Format FORMAT_24 = new Format(3); 
    private static Format FORMAT_25 = new Format(3); 
    private static Format FORMAT_26 = new Format (21);
    private static Format FORMAT_27 = new Format(2); 
    private static Format FORMAT_33 = new Format(2); 
    private static Format FORMAT_38 = new Format(1); 
    private static Format FORMAT_39 = new Format(2); 
    
    private FoamContext ctxt;
}
