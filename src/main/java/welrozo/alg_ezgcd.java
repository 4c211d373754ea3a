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
		        	              result = Word.U.fromValue(recVals.getField(0,"value"));
		        	              cached = Word.U.fromValue(recVals.getField(1,"found")); 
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
		           	             Word cache = (ccall_WxI(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")),  15));
		           	             rec_1.setField(7, "", (Value) cache);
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

    /**
     * Adapter from the runtime's generic call to c5_asMultivariate. It reads exactly two
     * arguments, so vals must have at least two entries.
     */
    private Fn C5_asMultivariate = new Fn("C5_asMultivariate") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = alg_ezgcd.this.c5_asMultivariate(env, Word.U.fromValue(vals[0]),
                    Word.U.fromValue(vals[1]));
            return (Value) ret;
        }
    };

    private Fn C9_modP = new Fn("C9_modP") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Clos ret = alg_ezgcd.this.c9_modP(env, Word.U.fromValue(vals[0]));
            return ret;
        }
    };

    private Fn C11_modP = new Fn("C11_modP") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Clos ret = alg_ezgcd.this.c11_modP(env, Word.U.fromValue(vals[0]));
            return ret;
        }
    };

    /**
     * Adapter for putc!, which writes one character from vals[0] into its buffer. It returns null
     * because the call yields no value.
     */
    private Fn C32_putc_BANG_ = new Fn("C32_putc_BANG_") {
        @Override
        public Value ocall(Env env, Value... vals) {
            alg_ezgcd.this.c32_putc_BANG_(env, Word.U.fromValue(vals[0]));
            return null;
        }
    };

    /**
     * Sets up the domain's local environment: registers its exports with the
     * runtime and imports the operations it needs from R, V, MP and the
     * constructed domains.
     */
    private Word c4_addLevel1(Env env1, Word p0_domain, Word p1_hashcode) {
        Word[] t31 = null;
        Word[] t43 = null;
        Record t32 = null;
        Record t44 = null;
        Record t74 = null;
        Record t77 = null;
        Record t80 = null;
        Record t133 = null;
        Record t136 = null;
        Record t139 = null;
        char t85 = '\0';
        char t98 = '\0';
        char t100 = '\0';
        char t107 = '\0';
        char t108 = '\0';
        char t144 = '\0';
        char t157 = '\0';
        char t159 = '\0';
        char t166 = '\0';
        char t167 = '\0';
        Word t55 = null;
        Word t59 = null;
        Word t67 = null;
        Word t68 = null;
        Word t72 = null;
        Word t75 = null;
        Word t76 = null;
        Word t78 = null;
        Word t79 = null;
        Word t82 = null;
        Word t86 = null;
        Word t89 = null;
        Word t90 = null;
        Word t117 = null;
        Word t127 = null;
        Word t131 = null;
        Word t134 = null;
        Word t135 = null;
        Word t137 = null;
        Word t138 = null;
        Word t141 = null;
        Word t145 = null;
        Word t148 = null;
        Word t149 = null;
        Word t176 = null;
        int t6 = 0;
        int t7 = 0;
        int t8 = 0;
        int t9 = 0;
        int t10 = 0;
        int t11 = 0;
        int t12 = 0;
        int t13 = 0;
        int t14 = 0;
        int t15 = 0;
        int t16 = 0;
        int t17 = 0;
        int t18 = 0;
        int t19 = 0;
        int t20 = 0;
        int t21 = 0;
        int t22 = 0;
        int t23 = 0;
        int t24 = 0;
        int t25 = 0;
        int t26 = 0;
        int t27 = 0;
        int t28 = 0;
        int t29 = 0;
        int t30 = 0;
        int t33 = 0;
        int t34 = 0;
        int t35 = 0;
        int t36 = 0;
        int t37 = 0;
        int t38 = 0;
        int t39 = 0;
        int t40 = 0;
        int t41 = 0;
        int t42 = 0;
        int t45 = 0;
        int t46 = 0;
        int t47 = 0;
        int t48 = 0;
        int t49 = 0;
        int t50 = 0;
        int t51 = 0;
        int t52 = 0;
        int t53 = 0;
        int t54 = 0;
        int t57 = 0;
        int t60 = 0;
        int t61 = 0;
        int t64 = 0;
        int t83 = 0;
        int t84 = 0;
        int t87 = 0;
        int t88 = 0;
        int t91 = 0;
        int t93 = 0;
        int t94 = 0;
        int t95 = 0;
        int t96 = 0;
        int t97 = 0;
        int t99 = 0;
        int t102 = 0;
        int t103 = 0;
        int t105 = 0;
        int t106 = 0;
        int t109 = 0;
        int t110 = 0;
        int t111 = 0;
        int t112 = 0;
        int t113 = 0;
        int t114 = 0;
        int t118 = 0;
        int t119 = 0;
        int t120 = 0;
        int t122 = 0;
        int t142 = 0;
        int t143 = 0;
        int t146 = 0;
        int t147 = 0;
        int t150 = 0;
        int t152 = 0;
        int t153 = 0;
        int t154 = 0;
        int t155 = 0;
        int t156 = 0;
        int t158 = 0;
        int t161 = 0;
        int t162 = 0;
        int t164 = 0;
        int t165 = 0;
        int t168 = 0;
        int t169 = 0;
        int t170 = 0;
        int t171 = 0;
        int t172 = 0;
        int t173 = 0;
        int t177 = 0;
        int t178 = 0;
        int t179 = 0;
        int t181 = 0;
        int t185 = 0;
        int t187 = 0;
        int t189 = 0;
        int t191 = 0;
        int t193 = 0;
        int t195 = 0;
        int t197 = 0;
        int t199 = 0;
        int t201 = 0;
        int t203 = 0;
        int t205 = 0;
        int t207 = 0;
        boolean t81 = false;
        boolean t101 = false;
        boolean t104 = false;
        boolean t121 = false;
        boolean t140 = false;
        boolean t160 = false;
        boolean t163 = false;
        boolean t180 = false;
        Object t92 = null;
        Object t115 = null;
        Object t116 = null;
        Object t151 = null;
        Object t174 = null;
        Object t175 = null;
        Clos t56 = null;
        Clos t58 = null;
        Clos t123 = null;
        Clos t124 = null;
        Clos t182 = null;
        Clos t183 = null;
        Object t186 = null;
        Object t190 = null;
        Object t194 = null;
        Object t198 = null;
        Object t202 = null;
        Env t66 = null;
        Env t69 = null;
        Env t70 = null;
        Env t71 = null;
        Env t73 = null;
        Env t125 = null;
        Env t128 = null;
        Env t129 = null;
        Env t130 = null;
        Env t132 = null;
        Env t184 = null;
        Env t188 = null;
        Env t192 = null;
        Env t196 = null;
        Env t200 = null;
        Env t204 = null;
        Object t206 = null;
        // env2 and env3 are the first and second ancestors of env1 and must exist. env2 holds the
        // parameters R (slot 0), V (slot 1) and MP (slot 2). env3 holds the constructors (Cross,
        // Partial, List, Array, SparseUnivariatePolynomial, MultivariateHenselLifting) and "new".
        Env env2 = env1.parent();
        Env env3 = env2.parent();
        // The new level is chained onto env1, so closures built over env0 can reach the parameter
        // and constructor levels through its parents.
        Env env0 = new Env(new EnvRecord(FORMAT_23), env1);
        EnvRecord lvl0 = env0.level();
        EnvRecord lvl2 = env2.level();
        EnvRecord lvl3 = env3.level();
        // Export tables: export name hashes, type hashes and closures
        Word[] t0 = new Word[4];
        Word[] t1 = new Word[4];
        Word[] t2 = new Word[4];
        // Both closures are stored before anything else so that export slots 0 and 1 can later
        // read them back from fields 1 and 0.
        lvl0.setField(1, "asMultivariate", new Clos(env0, C5_asMultivariate));
        lvl0.setField(0, "ezGCD", new Clos(env0, C8_ezGCD));
        t56 = new Clos(env0, C9_modP);
        t58 = new Clos(env0, C11_modP);
        // Runtime hashes of V, MP and R. Every type hash below is derived from these three, so the
        // signatures used in lookups differ from one instantiation to the next.
        t64 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl2.getField(1, "V")));
        t61 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl2.getField(2, "MP")));
        t60 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl2.getField(0, "R")));
        // t208 and t211 are partial hashes shared by many signatures below. Changing how either is
        // formed changes every type hash built on it.
        int t208 = foamj.Math.hashCombine(t61, 51489085);
        int t215 = foamj.Math.hashCombine(32236, t208);
        int t226 = foamj.Math.hashCombine(t61, t215);
        int t211 = foamj.Math.hashCombine(t60, 51489085);
        int t219 = foamj.Math.hashCombine(32236, t211);
        int t232 = foamj.Math.hashCombine(t60, t219);
        // t6 is the type hash used to look up map! from MP (field 14).
        t6 = foamj.Math.hashCombine(t226, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t232, 51489085)));
        // Forces the constructor's environment before the hashes and imports that involve it. The
        // same forcing recurs before each group that concerns SparseUnivariatePolynomial, Partial,
        // List or Array.
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(1, "Partial")).getEnv().ensure();
        // t62 differs from t208 only in the constant paired with MP's hash. It feeds t7.
        int t62 = foamj.Math.hashCombine(t61, 704555436);
        int t212 = foamj.Math.hashCombine(t61, t208);
        int t213 = foamj.Math.hashCombine(32236, t212);
        // t7 is the type hash for exactQuotient imported from MP (field 33).
        t7 = foamj.Math.hashCombine(t62, t213);
        Clos.fromValue(lvl3.getField(1, "Partial")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        int t209 = foamj.Math.hashCombine(t60, 424879956);
        // t210 is built from R's hash alone. It is the type hash for the "0" imported from the
        // SparseUnivariatePolynomial domain (field 51), the same pattern as the "0" and "1"
        // lookups on R and MP, which use those domains' own hashes.
        int t210 = foamj.Math.hashCombine(7, t209);
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(1, "Partial")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        int t63 = foamj.Math.hashCombine(t210, 704555436);
        int t233 = foamj.Math.hashCombine(t210, 51489085);
        int t234 = foamj.Math.hashCombine(t210, t233);
        int t235 = foamj.Math.hashCombine(32236, t234);
        // t8 is the type hash for exactQuotient imported from the SparseUnivariatePolynomial
        // domain (field 59).
        t8 = foamj.Math.hashCombine(t63, t235);
        Clos.fromValue(lvl3.getField(1, "Partial")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        int t214 = foamj.Math.hashCombine(t60, 697326103);
        int t238 = foamj.Math.hashCombine(32236, t233);
        // t9 is the type hash for generator imported from the SparseUnivariatePolynomial domain
        // (field 58).
        t9 = foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(857429164, t214), 83976792), t238);
        // t10 is the type hash for term imported from MP (field 27).
        t10 = foamj.Math.hashCombine(t61,
                foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, foamj.Math.hashCombine(t64, t211))));
        // t11 is shared by add!, *, -, + and times! on MP (fields 11, 20, 10, 9, 21). These
        // imports share one signature, so a single hash serves all five.
        t11 = foamj.Math.hashCombine(t61, t213);
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        // t12 is the type hash recorded for the exported asMultivariate (table slot 0).
        t12 = foamj.Math.hashCombine(t61, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t64, t233)));
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        // t13 is the type hash for support imported from MP (field 18).
        t13 = foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(t61, t214), 83976792), t215);
        int t216 = foamj.Math.hashCombine(t64, t208);
        int t217 = foamj.Math.hashCombine(32236, t216);
        // t14 is the type hash for degree imported from MP (field 31).
        t14 = foamj.Math.hashCombine(857429164, t217);
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        // t15 is the type hash for term imported from the SparseUnivariatePolynomial domain (field
        // 56).
        t15 = foamj.Math.hashCombine(t210, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, t211)));
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        // t16 is shared by add!, +, quotient, gcd and quotient! on the SparseUnivariatePolynomial
        // domain (fields 53, 52, 60, 62, 61).
        t16 = foamj.Math.hashCombine(t210, t235);
        // t17 is the type hash for mainVariable imported from MP (field 25).
        t17 = foamj.Math.hashCombine(t64, t215);
        // t18 is the type hash for coefficient imported from MP (field 30).
        t18 = foamj.Math.hashCombine(t61, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, t216)));
        // t19 is shared by ground?, zero? and univariate? on MP (fields 24, 12, 28).
        t19 = foamj.Math.hashCombine(740244383, t215);
        int t218 = foamj.Math.hashCombine(t64, 51489085);
        // t20 is shared by = and ~= imported from V (fields 64 and 65).
        t20 = foamj.Math.hashCombine(740244383, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t64, t218)));
        // t21 is the type hash for the two-argument leadingCoefficient imported from MP (field
        // 32).
        t21 = foamj.Math.hashCombine(t61, t217);
        t22 = foamj.Math.hashCombine(t61, foamj.Math.hashCombine(32236, t218));
        // t23 is the type hash for ^ imported from MP (field 22).
        t23 = foamj.Math.hashCombine(t61, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, t208)));
        // t227 is the type hash for the one-argument leadingCoefficient on MP (field 17). It is
        // also the base of t24.
        int t227 = foamj.Math.hashCombine(t60, t215);
        // t24 is the type hash for primitive imported from MP (field 16).
        t24 = foamj.Math.hashCombine(t61, t227);
        t25 = foamj.Math.hashCombine(t61, t219);
        // t26 is shared by zero? and one? imported from R (fields 37 and 40).
        t26 = foamj.Math.hashCombine(740244383, t219);
        Clos.fromValue(lvl3.getField(1, "Partial")).getEnv().ensure();
        int t220 = foamj.Math.hashCombine(t60, 704555436);
        // t27 is the type hash for nextPrime imported from R (field 48).
        t27 = foamj.Math.hashCombine(t220, t219);
        Clos.fromValue(lvl3.getField(1, "Partial")).getEnv().ensure();
        // t28 is the type hash for getPrime imported from R (field 47).
        t28 = foamj.Math.hashCombine(t220, 275363373);
        Clos.fromValue(lvl3.getField(1, "Partial")).getEnv().ensure();
        int t225 = foamj.Math.hashCombine(t64, 83976792);
        // t29 is the type hash for variables imported from MP (field 29).
        t29 = foamj.Math.hashCombine(t225, t215);
        Clos.fromValue(lvl3.getField(2, "List")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(2, "List")).getEnv().ensure();
        int t224 = foamj.Math.hashCombine(t64, 144194112);
        // t30 is the type hash for member? imported from List(V) (field 68).
        t30 = foamj.Math.hashCombine(740244383, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t224, t218)));
        Clos.fromValue(lvl3.getField(2, "List")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(2, "List")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(3, "Array")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(3, "Array")).getEnv().ensure();
        int t221 = foamj.Math.hashCombine(t64, 697326103);
        // t222 and t223 build on the hashes of V and R together. They appear in the signatures of
        // the Array(Cross(V, R)) imports.
        int t222 = foamj.Math.hashCombine(t60, t221);
        int t223 = foamj.Math.hashCombine(t222, 703812620);
        int t236 = foamj.Math.hashCombine(t223, 51489085);
        int t237 = foamj.Math.hashCombine(32236, t236);
        // t33 is the type hash for empty? imported from Array(Cross(V, R)) (field 72).
        t33 = foamj.Math.hashCombine(740244383, t237);
        Clos.fromValue(lvl3.getField(3, "Array")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(3, "Array")).getEnv().ensure();
        // t34 is the type hash for copy imported from Array(Cross(V, R)) (field 71).
        t34 = foamj.Math.hashCombine(t223, t237);
        Clos.fromValue(lvl3.getField(3, "Array")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(3, "Array")).getEnv().ensure();
        int t228 = foamj.Math.hashCombine(t60, t211);
        int t229 = foamj.Math.hashCombine(32236, t228);
        // t230 is shared by +, mod and symmetricMod imported from R (fields 36, 46, 45).
        int t230 = foamj.Math.hashCombine(t60, t229);
        Clos.fromValue(lvl3.getField(2, "List")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(3, "Array")).getEnv().ensure();
        // t35 is the type hash for new imported from Array(Cross(V, R)) (field 76).
        t35 = foamj.Math.hashCombine(t223, 796932504);
        Clos.fromValue(lvl3.getField(2, "List")).getEnv().ensure();
        // t36 is the type hash for generator imported from List(V) (field 69).
        t36 = foamj.Math.hashCombine(t225, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t224, 51489085)));
        Clos.fromValue(lvl3.getField(3, "Array")).getEnv().ensure();
        // t37 is the type hash for generator imported from Array(Cross(V, R)) (field 74).
        t37 = foamj.Math.hashCombine(foamj.Math.hashCombine(t222, 83976792), t237);
        // t38 is the type hash for eval imported from MP (field 34).
        t38 = foamj.Math.hashCombine(t61, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t60, t216)));
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        // t39 is the type hash for * imported from the SparseUnivariatePolynomial domain (field
        // 54).
        t39 = foamj.Math.hashCombine(t210, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t210, 1060037841)));
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        // t40 is the type hash for one? imported from the SparseUnivariatePolynomial domain (field
        // 55).
        t40 = foamj.Math.hashCombine(740244383, t238);
        // t41 is the type hash for the * in field 15, which differs in signature from the * in
        // field 20.
        t41 = foamj.Math.hashCombine(t61, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t61, 1060037841)));
        // t42 is shared by = and ~= imported from MP (fields 6 and 7).
        t42 = foamj.Math.hashCombine(740244383, t213);
        Clos.fromValue(lvl3.getField(1, "Partial")).getEnv().ensure();
        // t65 is the type hash for failed imported from the Partial domain of field 79.
        int t65 = foamj.Math.hashCombine(foamj.Math.hashCombine(t61,
                foamj.Math.hashCombine(t61, foamj.Math.hashCombine(t61, 697326103))), 704555436);
        Clos.fromValue(lvl3.getField(1, "Partial")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(1, "Partial")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        // t45 is the type hash for copy imported from the SparseUnivariatePolynomial domain (field
        // 50).
        t45 = foamj.Math.hashCombine(t210, t238);
        // t46 is the type hash for gcdquo imported from R (field 44).
        t46 = foamj.Math.hashCombine(t60, foamj.Math.hashCombine(t60, t230));
        // t47 is the type hash for the times! in field 13, which differs in signature from the
        // times! in field 21.
        t47 = foamj.Math.hashCombine(t61, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t61, t211)));
        Clos.fromValue(lvl3.getField(1, "Partial")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(1, "Partial")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(3, "Array")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        // t48 is the type hash for degree imported from the SparseUnivariatePolynomial domain
        // (field 57).
        t48 = foamj.Math.hashCombine(857429164, t238);
        Clos.fromValue(lvl3.getField(3, "Array")).getEnv().ensure();
        // t49 is the type hash recorded for the exported ezGCD (table slot 1).
        t49 = foamj.Math.hashCombine(t61,
                foamj.Math.hashCombine(t61,
                foamj.Math.hashCombine(t61, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t60, t212)))));
        // t50 is the type hash for * imported from R (field 38).
        t50 = foamj.Math.hashCombine(t60, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t60, 1060037841)));
        // t51 is the type hash for orderquo imported from R (field 43).
        t51 = foamj.Math.hashCombine(foamj.Math.hashCombine(t60, foamj.Math.hashCombine(857429164, t219)), t219);
        Clos.fromValue(lvl3.getField(3, "Array")).getEnv().ensure();
        int t231 = foamj.Math.hashCombine(t61, 703812620);
        // t52 is the type hash for bracket imported from Array(MP) (field 80).
        t52 = foamj.Math.hashCombine(t231,
                foamj.Math.hashCombine(32236, foamj.Math.hashCombine(foamj.Math.hashCombine(t61, 617884183), 51489085)));
        Clos.fromValue(lvl3.getField(3, "Array")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(3, "Array")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(3, "Array")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(3, "Array")).getEnv().ensure();
        // t53 is the type hash for lift imported from the MultivariateHenselLifting domain (field
        // 81).
        t53 = foamj.Math.hashCombine(t231,
                foamj.Math.hashCombine(32236,
                foamj.Math.hashCombine(t231,
                foamj.Math.hashCombine(t231,
                foamj.Math.hashCombine(857429164,
                foamj.Math.hashCombine(t60, foamj.Math.hashCombine(857429164, foamj.Math.hashCombine(t223, t208))))))));
        Clos.fromValue(lvl3.getField(3, "Array")).getEnv().ensure();
        // t54 is the type hash for unitNormal imported from R (field 42).
        t54 = foamj.Math.hashCombine(t60, foamj.Math.hashCombine(t60, t232));
        // t57 is the type hash recorded for modP. It is used for whichever of table slots 2 or 3
        // gets filled.
        t57 = foamj.Math.hashCombine(t232, t219);
        // Each table record is handed over while its slots are still empty. Slots are assigned
        // after the imports, so domainAddExports! runs before any export closure is recorded in
        // t2.
        Record t3 = new Record(FORMAT_7);
        t3.setField(0, "size", Value.U.fromSInt(4));
        t3.setField(1, "nsize", Value.U.fromSInt(4));
        t3.setField(2, "values", (Value) Word.U.fromArray(t0));
        Record t4 = new Record(FORMAT_7);
        t4.setField(0, "size", Value.U.fromSInt(4));
        t4.setField(1, "nsize", Value.U.fromSInt(4));
        t4.setField(2, "values", (Value) Word.U.fromArray(t1));
        Record t5 = new Record(FORMAT_7);
        t5.setField(0, "size", Value.U.fromSInt(4));
        t5.setField(1, "nsize", Value.U.fromSInt(4));
        t5.setField(2, "values", (Value) Word.U.fromArray(t2));
        // Exports are registered once the local closures exist and before any import is resolved.
        // Everything after this line only fills lvl0 and the table slots.
        ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("domainAddExports!")), p0_domain, t3, t4, t5);
        // Field 49 holds MP. It must be written before any lookup that reads field 49, the first
        // being map! on the next line.
        lvl0.setField(49, "dom", (Value) Word.U.fromValue(lvl2.getField(2, "MP")));
        lvl0.setField(14, "map!",
                c22_lazyFnGetter(env3,
                ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(lvl0.getField(49, "dom")), 699350019, t6)));
        // The "new" environment keeps a counter record in slot 9. t126 is the segment ".." applied
        // to next(cnt); it gives the candidate numbers tried for a fresh "%v" name.
        Clos.fromValue(lvl3.getField(8, "new")).getEnv().ensure();
        t125 = Clos.fromValue(lvl3.getField(8, "new")).getEnv();
        Word t126 = ccall_WxW(Clos.fromValue(t125.nthParent(2).level().getField(21, "..")),
                ccall_WxW(Clos.fromValue(t125.nthParent(2).level().getField(20, "next")),
                Word.U.fromValue(Value.U.toRecord(t125.level().getField(9, "counter")).getField(0, "cnt"))));
        // Control-flow dispatch: 'target' selects the next block to run
        int target = -1;
        // Block dispatcher. Setting target and doing continue runs the case for that target.
        // "break lN" leaves block lN and runs the code that follows that block. Cases written
        // without break or continue fall through into the next label on purpose (73 into 70, 88
        // into 94 into 89, 113 into 100, and so on). Inserting a break there changes the flow.
        l1: while (true) {
            l2: {
                l3: {
                    l4: {
                        l5: {
                            l6: {
                                l7: {
                                    l8: {
                                        l9: {
                                            l10: {
                                                l11: {
                                                    l12: {
                                                        l13: {
                                                            l14: {
                                                                l15: {
                                                                    l16: {
                                                                        l17: {
                                                                            l18: {
                                                                                l19: {
                                                                                    l20: {
                                                                                        l21: {
                                                                                            l22: {
                                                                                                l23: {
                                                                                                l24: {
                                                                                                l25: {
                                                                                                l26: {
                                                                                                // Target -1 is the entry point and runs the first
                                                                                                // name search. The search picks the first number in
                                                                                                // t126 whose "%v" name is absent from the stable
                                                                                                // table.
                                                                                                switch (target) {
                                                                                                case -1:
                                                                                                case 99:
                                                                                                // open means the segment has no upper bound, low is
                                                                                                // the first candidate and step the increment. The
                                                                                                // tests below choose one of five loop shapes, which
                                                                                                // t181 later records: 1 bounded positive step, 2
                                                                                                // negative step, 3 open with step not 1, 4 bounded
                                                                                                // step 1, 5 open step 1.
                                                                                                t180 = Word.U.fromValue(((Record) t126)
                                                                                                        .getField(0, "open")).toBool();
                                                                                                t179 = Word.U.fromValue(((Record) t126)
                                                                                                        .getField(1, "low")).toSInt();
                                                                                                t178 = Word.U.fromValue(((Record) t126)
                                                                                                        .getField(3, "step")).toSInt();
                                                                                                if (t178 == 1) {
                                                                                                target = 101;
                                                                                                continue;
                                                                                                }
                                                                                                if (t180) {
                                                                                                target = 107;
                                                                                                continue;
                                                                                                }
                                                                                                // high is read only for bounded segments. Open
                                                                                                // segments never consult it.
                                                                                                t177 = Word.U.fromValue(((Record) t126)
                                                                                                        .getField(2, "high")).toSInt();
                                                                                                if (t178 < 0) {
                                                                                                target = 105;
                                                                                                continue;
                                                                                                }
                                                                                                break l2;
                                                                                                case 0:
                                                                                                lvl0.setField(4, "modP", t58);
                                                                                                t0[3] = Word.U.fromSInt(699481140);
                                                                                                t1[3] = Word.U.fromSInt(t57);
                                                                                                t2[3] = Word.U.fromClos(Clos.fromValue(lvl0.getField(4,
                                                                                                        "modP")));
                                                                                                // Reads field 67 (R), which case 2 writes before
                                                                                                // branching here, so this case must stay after that
                                                                                                // write.
                                                                                                lvl0.setField(41, "canonicalUnitNormal?",
                                                                                                        (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(67,
                                                                                                        "dom")), 925122084, 740244383));
                                                                                                // The import is forced at once, not left lazy, so R
                                                                                                // must be able to supply canonicalUnitNormal? at
                                                                                                // instantiation time.
                                                                                                lvl0.setField(3, "canonical?",
                                                                                                        (Value) ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                                                                                        Word.U.fromValue(lvl0.getField(41,
                                                                                                        "canonicalUnitNormal?"))));
                                                                                                t59 = Word.U.fromValue(lvl2.getField(0, "R"));
                                                                                                lvl0.setField(2, "euclidean?",
                                                                                                        (Value) Word.U.fromBool(ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                                                                                        t59, 51482908, 137520649)));
                                                                                                target = 1;
                                                                                                continue;
                                                                                                // Shared exit for the euclidean branch. It hands
                                                                                                // back the domain passed in.
                                                                                                case 1:
                                                                                                return p0_domain;
                                                                                                // Reached when the second search finds a free name.
                                                                                                // The counter advances to that number, and then
                                                                                                // every remaining import is bound.
                                                                                                case 2:
                                                                                                {
                                                                                                // The counter is written before anything else so
                                                                                                // that a later request to "new" starts after the
                                                                                                // number just used.
                                                                                                Value.U.toRecord(t66.level()
                                                                                                        .getField(9, "counter"))
                                                                                                        .setField(0, "cnt", (Value) t117);
                                                                                                c33_enter(t66, Word.U.fromArray(t92));
                                                                                                // The "0" constants of MP, R and the
                                                                                                // SparseUnivariatePolynomial domain are all looked
                                                                                                // up under the same name hash, each with its own
                                                                                                // domain hash as the type.
                                                                                                lvl0.setField(8, "0",
                                                                                                        (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 200089, t61));
                                                                                                // Field 63 is written only in case 59, and this case
                                                                                                // runs only after case 59. Moving these lookups
                                                                                                // before that point would read an unset slot.
                                                                                                lvl0.setField(58, "generator",
                                                                                                        c20_lazyFnGetter(env3,
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(63,
                                                                                                        "dom")), 113320568, t9)));
                                                                                                lvl0.setField(27, "term",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 5509980, t10)));
                                                                                                lvl0.setField(11, "add!",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 362430958, t11)));
                                                                                                // Export slot 0: the name hash, the type hash t12
                                                                                                // and the asMultivariate closure from field 1 all
                                                                                                // land at index 0 of the three tables.
                                                                                                t0[0] = Word.U.fromSInt(110650249);
                                                                                                t1[0] = Word.U.fromSInt(t12);
                                                                                                t2[0] = Word.U.fromClos(Clos.fromValue(lvl0.getField(1,
                                                                                                        "asMultivariate")));
                                                                                                lvl0.setField(51, "0",
                                                                                                        (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(63,
                                                                                                        "dom")), 200089, t210));
                                                                                                lvl0.setField(18, "support",
                                                                                                        c20_lazyFnGetter(env3,
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 151456508, t13)));
                                                                                                lvl0.setField(31, "degree",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 567171042, t14)));
                                                                                                lvl0.setField(56, "term",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(63,
                                                                                                        "dom")), 5509980, t15)));
                                                                                                lvl0.setField(53, "add!",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(63,
                                                                                                        "dom")), 362430958, t16)));
                                                                                                lvl0.setField(25, "mainVariable",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 328860343, t17)));
                                                                                                lvl0.setField(30, "coefficient",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 968626690, t18)));
                                                                                                lvl0.setField(24, "ground?",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 306776237, t19)));
                                                                                                lvl0.setField(12, "zero?",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 206475020, t19)));
                                                                                                lvl0.setField(28, "univariate?",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 120533754, t19)));
                                                                                                lvl0.setField(66, "dom",
                                                                                                        (Value) Word.U.fromValue(lvl2.getField(1,
                                                                                                        "V")));
                                                                                                lvl0.setField(64, "=",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(66,
                                                                                                        "dom")), 200102, t20)));
                                                                                                lvl0.setField(32, "leadingCoefficient",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 116128661, t21)));
                                                                                                lvl0.setField(26, "coerce",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 770345191, t22)));
                                                                                                lvl0.setField(22, "^",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 200135, t23)));
                                                                                                lvl0.setField(20, "*",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 200083, t11)));
                                                                                                lvl0.setField(10, "-",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 200086, t11)));
                                                                                                lvl0.setField(16, "primitive",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetNOp2")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 968479626, t24)));
                                                                                                lvl0.setField(23, "coerce",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 770345191, t25)));
                                                                                                // Field 67 (R) must be set before every R import
                                                                                                // below and before case 0 reads it.
                                                                                                lvl0.setField(67, "dom",
                                                                                                        (Value) Word.U.fromValue(lvl2.getField(0,
                                                                                                        "R")));
                                                                                                lvl0.setField(37, "zero?",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(67,
                                                                                                        "dom")), 206475020, t26)));
                                                                                                lvl0.setField(48, "nextPrime",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(67,
                                                                                                        "dom")), 1050556525, t27)));
                                                                                                lvl0.setField(47, "getPrime",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(67,
                                                                                                        "dom")), 961907333, t28)));
                                                                                                lvl0.setField(29, "variables",
                                                                                                        c20_lazyFnGetter(env3,
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 1018530154, t29)));
                                                                                                lvl0.setField(70, "dom",
                                                                                                        (Value) ccall_WxW(Clos.fromValue(lvl3.getField(2,
                                                                                                        "List")),
                                                                                                        Word.U.fromValue(lvl2.getField(1, "V"))));
                                                                                                lvl0.setField(68, "member?",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(70,
                                                                                                        "dom")), 1065723030, t30)));
                                                                                                // Tuple for Cross(V, R). The declared size 2 must
                                                                                                // match the two entries written into t31.
                                                                                                t31 = new Word[2];
                                                                                                t32 = new Record(FORMAT_5);
                                                                                                t32.setField(0, "size", Value.U.fromSInt(2));
                                                                                                t32.setField(1, "values",
                                                                                                        Value.U.fromArray(t31));
                                                                                                t31[0] = Word.U.fromValue(lvl2.getField(1, "V"));
                                                                                                t31[1] = Word.U.fromValue(lvl2.getField(0, "R"));
                                                                                                // Field 77 is Array(Cross(V, R)). It is the domain
                                                                                                // for empty?, copy, new, generator, empty and free!
                                                                                                // below.
                                                                                                lvl0.setField(77, "dom",
                                                                                                        (Value) ccall_WxW(Clos.fromValue(lvl3.getField(3,
                                                                                                        "Array")),
                                                                                                        ccall_WxW(Clos.fromValue(lvl3.getField(0,
                                                                                                        "Cross")), Word.U.fromRec(t32))));
                                                                                                lvl0.setField(72, "empty?",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(77,
                                                                                                        "dom")), 506619364, t33)));
                                                                                                lvl0.setField(71, "copy",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(77,
                                                                                                        "dom")), 865800799, t34)));
                                                                                                lvl0.setField(39, "1",
                                                                                                        (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(67,
                                                                                                        "dom")), 200090, t60));
                                                                                                lvl0.setField(36, "+",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(67,
                                                                                                        "dom")), 200084, t230)));
                                                                                                lvl0.setField(46, "mod",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(67,
                                                                                                        "dom")), 318461307, t230)));
                                                                                                lvl0.setField(76, "new",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(77,
                                                                                                        "dom")), 318528389, t35)));
                                                                                                lvl0.setField(69, "generator",
                                                                                                        c20_lazyFnGetter(env3,
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(70,
                                                                                                        "dom")), 113320568, t36)));
                                                                                                lvl0.setField(65, "~=",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(66,
                                                                                                        "dom")), 51509389, t20)));
                                                                                                lvl0.setField(35, "0",
                                                                                                        (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(67,
                                                                                                        "dom")), 200089, t60));
                                                                                                lvl0.setField(74, "generator",
                                                                                                        c20_lazyFnGetter(env3,
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(77,
                                                                                                        "dom")), 113320568, t37)));
                                                                                                lvl0.setField(34, "eval",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 290261836, t38)));
                                                                                                lvl0.setField(54, "*",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(63,
                                                                                                        "dom")), 200083, t39)));
                                                                                                lvl0.setField(52, "+",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(63,
                                                                                                        "dom")), 200084, t16)));
                                                                                                lvl0.setField(60, "quotient",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(63,
                                                                                                        "dom")), 903976385, t16)));
                                                                                                lvl0.setField(62, "gcd",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(63,
                                                                                                        "dom")), 318604649, t16)));
                                                                                                lvl0.setField(55, "one?",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(63,
                                                                                                        "dom")), 665990437, t40)));
                                                                                                lvl0.setField(15, "*",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 200083, t41)));
                                                                                                lvl0.setField(9, "+",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 200084, t11)));
                                                                                                lvl0.setField(6, "=",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 200102, t42)));
                                                                                                // Tuple for Cross(MP, MP, MP), with size 3 matching
                                                                                                // the three entries.
                                                                                                t43 = new Word[3];
                                                                                                t44 = new Record(FORMAT_5);
                                                                                                t44.setField(0, "size", Value.U.fromSInt(3));
                                                                                                t44.setField(1, "values",
                                                                                                        Value.U.fromArray(t43));
                                                                                                t43[0] = Word.U.fromValue(lvl2.getField(2, "MP"));
                                                                                                t43[1] = Word.U.fromValue(lvl2.getField(2, "MP"));
                                                                                                t43[2] = Word.U.fromValue(lvl2.getField(2, "MP"));
                                                                                                // Field 79 is Partial(Cross(MP, MP, MP)). Its
                                                                                                // "failed" constant is taken with type hash t65.
                                                                                                lvl0.setField(79, "dom",
                                                                                                        (Value) ccall_WxW(Clos.fromValue(lvl3.getField(1,
                                                                                                        "Partial")),
                                                                                                        ccall_WxW(Clos.fromValue(lvl3.getField(0,
                                                                                                        "Cross")), Word.U.fromRec(t44))));
                                                                                                lvl0.setField(78, "failed",
                                                                                                        (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(79,
                                                                                                        "dom")), 533341147, t65));
                                                                                                lvl0.setField(21, "times!",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 232281017, t11)));
                                                                                                lvl0.setField(50, "copy",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(63,
                                                                                                        "dom")), 865800799, t45)));
                                                                                                lvl0.setField(61, "quotient!",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(63,
                                                                                                        "dom")), 343368267, t16)));
                                                                                                lvl0.setField(5, "copy",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 865800799, t226)));
                                                                                                lvl0.setField(19, "1",
                                                                                                        (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 200090, t61));
                                                                                                lvl0.setField(17, "leadingCoefficient",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 116128661, t227)));
                                                                                                lvl0.setField(44, "gcdquo",
                                                                                                        c18_lazyFnGetter(env3,
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(67,
                                                                                                        "dom")), 273085433, t46)));
                                                                                                lvl0.setField(13, "times!",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 232281017, t47)));
                                                                                                lvl0.setField(75, "empty",
                                                                                                        (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(77,
                                                                                                        "dom")), 357262396, t223));
                                                                                                lvl0.setField(57, "degree",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(63,
                                                                                                        "dom")), 567171042, t48)));
                                                                                                lvl0.setField(73, "free!",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetNOp0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(77,
                                                                                                        "dom")), 431277520, t237)));
                                                                                                lvl0.setField(7, "~=",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 51509389, t42)));
                                                                                                // Export slot 1: name hash, type hash t49 and the
                                                                                                // ezGCD closure from field 0.
                                                                                                t0[1] = Word.U.fromSInt(565190074);
                                                                                                t1[1] = Word.U.fromSInt(t49);
                                                                                                t2[1] = Word.U.fromClos(Clos.fromValue(lvl0.getField(0,
                                                                                                        "ezGCD")));
                                                                                                lvl0.setField(38, "*",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(67,
                                                                                                        "dom")), 200083, t50)));
                                                                                                lvl0.setField(43, "orderquo",
                                                                                                        c20_lazyFnGetter(env3,
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(67,
                                                                                                        "dom")), 383147705, t51)));
                                                                                                // Field 82 is Array(MP), used only for bracket.
                                                                                                lvl0.setField(82, "dom",
                                                                                                        (Value) ccall_WxW(Clos.fromValue(lvl3.getField(3,
                                                                                                        "Array")),
                                                                                                        Word.U.fromValue(lvl2.getField(2, "MP"))));
                                                                                                lvl0.setField(80, "bracket",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(82,
                                                                                                        "dom")), 44638651, t52)));
                                                                                                // Field 83 is MultivariateHenselLifting(R, V, MP),
                                                                                                // the highest slot written. It must precede the lift
                                                                                                // lookup on the next line.
                                                                                                lvl0.setField(83, "dom",
                                                                                                        (Value) ccall_WxWWW(Clos.fromValue(lvl3.getField(6,
                                                                                                        "MultivariateHenselLifting")),
                                                                                                        Word.U.fromValue(lvl2.getField(0, "R")),
                                                                                                        Word.U.fromValue(lvl2.getField(1, "V")),
                                                                                                        Word.U.fromValue(lvl2.getField(2, "MP"))));
                                                                                                lvl0.setField(81, "lift",
                                                                                                        c16_lazyFnGetter(env3,
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(83,
                                                                                                        "dom")), 683165523, t53)));
                                                                                                lvl0.setField(40, "one?",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(67,
                                                                                                        "dom")), 665990437, t26)));
                                                                                                lvl0.setField(42, "unitNormal",
                                                                                                        c13_lazyFnGetter(env3,
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(67,
                                                                                                        "dom")), 43072579, t54)));
                                                                                                lvl0.setField(45, "symmetricMod",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(67,
                                                                                                        "dom")), 828439785, t230)));
                                                                                                // Decides which modP is exported. If R has the
                                                                                                // export tested here, case 0 takes the c11_modP
                                                                                                // closure. Otherwise the lines below take c9_modP.
                                                                                                t55 = Word.U.fromValue(lvl2.getField(0, "R"));
                                                                                                if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                                                                                        t55, 51482908, 137520649)) {
                                                                                                target = 0;
                                                                                                continue;
                                                                                                }
                                                                                                // Non-euclidean branch: the c9_modP closure goes to
                                                                                                // field 4 and export slot 2, and slot 3 of each
                                                                                                // table stays unassigned.
                                                                                                lvl0.setField(4, "modP", t56);
                                                                                                t0[2] = Word.U.fromSInt(699481140);
                                                                                                t1[2] = Word.U.fromSInt(t57);
                                                                                                t2[2] = Word.U.fromClos(Clos.fromValue(lvl0.getField(4,
                                                                                                        "modP")));
                                                                                                lvl0.setField(41, "canonicalUnitNormal?",
                                                                                                        (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(67,
                                                                                                        "dom")), 925122084, 740244383));
                                                                                                lvl0.setField(3, "canonical?",
                                                                                                        (Value) ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                                                                                        Word.U.fromValue(lvl0.getField(41,
                                                                                                        "canonicalUnitNormal?"))));
                                                                                                t59 = Word.U.fromValue(lvl2.getField(0, "R"));
                                                                                                lvl0.setField(2, "euclidean?",
                                                                                                        (Value) Word.U.fromBool(ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                                                                                        t59, 51482908, 137520649)));
                                                                                                // Exit for the non-euclidean branch. Both branches
                                                                                                // return the domain passed in.
                                                                                                return p0_domain;
                                                                                                }
                                                                                                // Zero is rendered as the single character '0',
                                                                                                // without building a digit list. The putc! logic is
                                                                                                // inlined: store at s[i], then raise i by one.
                                                                                                // Nothing here checks i against the buffer's length,
                                                                                                // so the buffer must hold every character written
                                                                                                // plus the terminator.
                                                                                                case 3:
                                                                                                t123.getEnv().ensure();
                                                                                                t192 = t123.getEnv();
                                                                                                t194 = Word.U.toArray(Word.U.fromValue(t192.level()
                                                                                                        .getField(0, "s")));
                                                                                                t195 = Word.U.fromValue(t192.level()
                                                                                                        .getField(1, "i")).toSInt();
                                                                                                ((char[]) t194)[t195] = '0';
                                                                                                t193 = Word.U.fromValue(t192.level()
                                                                                                        .getField(1, "i")).toSInt();
                                                                                                t192.level()
                                                                                                        .setField(1, "i",
                                                                                                        (Value) Word.U.fromSInt(t193 + 1));
                                                                                                t124 = t123;
                                                                                                target = 4;
                                                                                                continue;
                                                                                                case 4:
                                                                                                break l4;
                                                                                                // Negative candidate: the minus character from the
                                                                                                // print level is written first. The lowest digit is
                                                                                                // then split off before anything is negated.
                                                                                                case 5:
                                                                                                {
                                                                                                t85 = Word.U.fromValue(t73.level()
                                                                                                        .getField(4, "minus")).toChar();
                                                                                                t123.getEnv().ensure();
                                                                                                t204 = t123.getEnv();
                                                                                                t206 = Word.U.toArray(Word.U.fromValue(t204.level()
                                                                                                        .getField(0, "s")));
                                                                                                t207 = Word.U.fromValue(t204.level()
                                                                                                        .getField(1, "i")).toSInt();
                                                                                                ((char[]) t206)[t207] = t85;
                                                                                                t205 = Word.U.fromValue(t204.level()
                                                                                                        .getField(1, "i")).toSInt();
                                                                                                t204.level()
                                                                                                        .setField(1, "i",
                                                                                                        (Value) Word.U.fromSInt(t205 + 1));
                                                                                                // Only the quotient and remainder are negated, never
                                                                                                // the whole value, so the most negative integer is
                                                                                                // never negated. Negating the remainder gives a
                                                                                                // digit 0..9 only when divide truncates toward zero.
                                                                                                // For example, -45 gives quotient -4 and remainder
                                                                                                // -5, so the digit is 5 and the loop continues with
                                                                                                // 4.
                                                                                                MultiRecord divResultNeg = ccall_WWxWW(Clos.fromValue(t73.level()
                                                                                                        .getField(19, "divide")), t117,
                                                                                                        Word.U.fromSInt(10));
                                                                                                t75 = Word.U.fromValue(divResultNeg.getField(0, ""));
                                                                                                t76 = Word.U.fromValue(divResultNeg.getField(1, ""));
                                                                                                t77 = new Record(FORMAT_27);
                                                                                                t89 = ccall_WxW(Clos.fromValue(t73.level()
                                                                                                        .getField(8, "-")), t76);
                                                                                                // A digit below 10 becomes a character by adding 48,
                                                                                                // the code of '0'. Otherwise 87 is added, so 10 maps
                                                                                                // to 'a'.
                                                                                                if (ccall_WxWW(Clos.fromValue(t73.level()
                                                                                                        .getField(15, "<")), t89,
                                                                                                        ccall_WxW(Clos.fromValue(t73.level()
                                                                                                        .getField(17, "coerce")),
                                                                                                        Word.U.fromSInt(10))).toBool()) {
                                                                                                target = 11;
                                                                                                continue;
                                                                                                }
                                                                                                t87 = ccall_WxW(Clos.fromValue(t73.level()
                                                                                                        .getField(18, "machine")),
                                                                                                        ccall_WxWW(Clos.fromValue(t73.level()
                                                                                                        .getField(7, "+")), t89,
                                                                                                        ccall_WxW(Clos.fromValue(t73.level()
                                                                                                        .getField(17, "coerce")),
                                                                                                        Word.U.fromSInt(87)))).toSInt();
                                                                                                t86 = Word.U.fromChar((char) t87);
                                                                                                break l5;
                                                                                                }
                                                                                                case 6:
                                                                                                break l7;
                                                                                                case 7:
                                                                                                // Walks the digit list from its head and writes each
                                                                                                // digit through the inlined putc! logic. It ends at
                                                                                                // the null tail.
                                                                                                t81 = t74 == null;
                                                                                                if (t81) {
                                                                                                target = 8;
                                                                                                continue;
                                                                                                }
                                                                                                t123.getEnv().ensure();
                                                                                                t184 = t123.getEnv();
                                                                                                t186 = Word.U.toArray(Word.U.fromValue(t184.level()
                                                                                                        .getField(0, "s")));
                                                                                                t187 = Word.U.fromValue(t184.level()
                                                                                                        .getField(1, "i")).toSInt();
                                                                                                ((char[]) t186)[t187] = Word.U.fromValue(t74.getField(0,
                                                                                                        "digit")).toChar();
                                                                                                t185 = Word.U.fromValue(t184.level()
                                                                                                        .getField(1, "i")).toSInt();
                                                                                                t184.level()
                                                                                                        .setField(1, "i",
                                                                                                        (Value) Word.U.fromSInt(t185 + 1));
                                                                                                t74 = (Record) Word.U.fromValue(t74.getField(1,
                                                                                                        "next"));
                                                                                                target = 7;
                                                                                                continue;
                                                                                                case 8:
                                                                                                t124 = t123;
                                                                                                break l4;
                                                                                                case 9:
                                                                                                // Remainder below 10 in the positive loop: 48 plus
                                                                                                // the digit gives '0' to '9'.
                                                                                                t84 = ccall_WxW(Clos.fromValue(t73.level()
                                                                                                        .getField(18, "machine")),
                                                                                                        ccall_WxWW(Clos.fromValue(t73.level()
                                                                                                        .getField(7, "+")), t79,
                                                                                                        ccall_WxW(Clos.fromValue(t73.level()
                                                                                                        .getField(17, "coerce")),
                                                                                                        Word.U.fromSInt(48)))).toSInt();
                                                                                                t82 = Word.U.fromChar((char) t84);
                                                                                                target = 10;
                                                                                                continue;
                                                                                                case 10:
                                                                                                break l6;
                                                                                                case 11:
                                                                                                t88 = ccall_WxW(Clos.fromValue(t73.level()
                                                                                                        .getField(18, "machine")),
                                                                                                        ccall_WxWW(Clos.fromValue(t73.level()
                                                                                                        .getField(7, "+")), t89,
                                                                                                        ccall_WxW(Clos.fromValue(t73.level()
                                                                                                        .getField(17, "coerce")),
                                                                                                        Word.U.fromSInt(48)))).toSInt();
                                                                                                t86 = Word.U.fromChar((char) t88);
                                                                                                target = 12;
                                                                                                continue;
                                                                                                case 12:
                                                                                                break l5;
                                                                                                case 13:
                                                                                                break l11;
                                                                                                // Clears the freshly allocated name array one slot
                                                                                                // at a time, from index 0 through t94 inclusive.
                                                                                                case 14:
                                                                                                ((char[]) t92)[t93] = '\0';
                                                                                                t93++;
                                                                                                target = 13;
                                                                                                continue;
                                                                                                case 15:
                                                                                                break l12;
                                                                                                // The name length is the prefix length plus the
                                                                                                // buffer length. One more slot is allocated for the
                                                                                                // terminator. For example, "%v" (2) and "12" (2)
                                                                                                // give t96 = 4 and an array of 5 holding "%v12" and
                                                                                                // '\0'.
                                                                                                case 16:
                                                                                                t96 = t99 + t97;
                                                                                                t95 = t96 + 1;
                                                                                                t92 = new char[t95];
                                                                                                t94 = t95 - 1;
                                                                                                t93 = 0;
                                                                                                break l11;
                                                                                                case 17:
                                                                                                break l3;
                                                                                                case 18:
                                                                                                t97 = 0;
                                                                                                break l12;
                                                                                                case 19:
                                                                                                break l13;
                                                                                                case 20:
                                                                                                break l16;
                                                                                                case 21:
                                                                                                break l14;
                                                                                                case 22:
                                                                                                if (++t113 <= t112) {
                                                                                                target = 28;
                                                                                                continue;
                                                                                                }
                                                                                                break l13;
                                                                                                case 23:
                                                                                                if (t112 <= ++t113) {
                                                                                                target = 29;
                                                                                                continue;
                                                                                                }
                                                                                                target = 19;
                                                                                                continue;
                                                                                                case 24:
                                                                                                t113++;
                                                                                                t114 = 3;
                                                                                                t103 = t113;
                                                                                                target = 21;
                                                                                                continue;
                                                                                                case 25:
                                                                                                if (++t113 <= t112) {
                                                                                                target = 30;
                                                                                                continue;
                                                                                                }
                                                                                                target = 19;
                                                                                                continue;
                                                                                                case 26:
                                                                                                break l15;
                                                                                                case 27:
                                                                                                t113++;
                                                                                                target = 26;
                                                                                                continue;
                                                                                                case 28:
                                                                                                t114 = 1;
                                                                                                t103 = t113;
                                                                                                target = 21;
                                                                                                continue;
                                                                                                case 29:
                                                                                                t114 = 2;
                                                                                                t103 = t113;
                                                                                                target = 21;
                                                                                                continue;
                                                                                                case 30:
                                                                                                t114 = 4;
                                                                                                t103 = t113;
                                                                                                target = 21;
                                                                                                continue;
                                                                                                case 31:
                                                                                                break l10;
                                                                                                case 32:
                                                                                                break l8;
                                                                                                case 33:
                                                                                                if (++t110 <= t109) {
                                                                                                target = 39;
                                                                                                continue;
                                                                                                }
                                                                                                break l16;
                                                                                                case 34:
                                                                                                if (t109 <= ++t110) {
                                                                                                target = 40;
                                                                                                continue;
                                                                                                }
                                                                                                target = 20;
                                                                                                continue;
                                                                                                case 35:
                                                                                                t110++;
                                                                                                t111 = 3;
                                                                                                t106 = t110;
                                                                                                target = 32;
                                                                                                continue;
                                                                                                case 36:
                                                                                                if (++t110 <= t109) {
                                                                                                target = 41;
                                                                                                continue;
                                                                                                }
                                                                                                target = 20;
                                                                                                continue;
                                                                                                case 37:
                                                                                                break l9;
                                                                                                case 38:
                                                                                                t110++;
                                                                                                target = 37;
                                                                                                continue;
                                                                                                case 39:
                                                                                                t111 = 1;
                                                                                                t106 = t110;
                                                                                                target = 32;
                                                                                                continue;
                                                                                                case 40:
                                                                                                t111 = 2;
                                                                                                t106 = t110;
                                                                                                target = 32;
                                                                                                continue;
                                                                                                case 41:
                                                                                                t111 = 4;
                                                                                                t106 = t110;
                                                                                                target = 32;
                                                                                                continue;
                                                                                                case 42:
                                                                                                break l19;
                                                                                                case 43:
                                                                                                break l20;
                                                                                                case 44:
                                                                                                if (t121) {
                                                                                                target = 54;
                                                                                                continue;
                                                                                                }
                                                                                                t118 = Word.U.fromValue(((Record) t67)
                                                                                                        .getField(2, "high")).toSInt();
                                                                                                target = 52;
                                                                                                continue;
                                                                                                // The second search has run past the end of its
                                                                                                // segment without finding a free name. This leads to
                                                                                                // FoamException(102).
                                                                                                case 45:
                                                                                                break l17;
                                                                                                case 46:
                                                                                                break l18;
                                                                                                case 47:
                                                                                                t120 += t119;
                                                                                                target = 46;
                                                                                                continue;
                                                                                                case 48:
                                                                                                break l21;
                                                                                                case 49:
                                                                                                t120 += t119;
                                                                                                break l21;
                                                                                                case 50:
                                                                                                t122 = 3;
                                                                                                t117 = Word.U.fromSInt(t120);
                                                                                                target = 43;
                                                                                                continue;
                                                                                                // Shape 3 after a rejected name: add the step and
                                                                                                // try again. An open segment has no bound to check.
                                                                                                case 51:
                                                                                                t120 += t119;
                                                                                                t122 = 3;
                                                                                                t117 = Word.U.fromSInt(t120);
                                                                                                target = 43;
                                                                                                continue;
                                                                                                case 52:
                                                                                                break l22;
                                                                                                case 53:
                                                                                                t120++;
                                                                                                break l22;
                                                                                                case 54:
                                                                                                t122 = 5;
                                                                                                t117 = Word.U.fromSInt(t120);
                                                                                                target = 43;
                                                                                                continue;
                                                                                                case 55:
                                                                                                t120++;
                                                                                                t122 = 5;
                                                                                                t117 = Word.U.fromSInt(t120);
                                                                                                target = 43;
                                                                                                continue;
                                                                                                case 56:
                                                                                                t122 = 1;
                                                                                                t117 = Word.U.fromSInt(t120);
                                                                                                break l20;
                                                                                                case 57:
                                                                                                t122 = 2;
                                                                                                t117 = Word.U.fromSInt(t120);
                                                                                                target = 43;
                                                                                                continue;
                                                                                                case 58:
                                                                                                t122 = 4;
                                                                                                t117 = Word.U.fromSInt(t120);
                                                                                                target = 43;
                                                                                                continue;
                                                                                                // The first search found a free name. The counter
                                                                                                // takes the chosen number, and field 63 becomes
                                                                                                // SparseUnivariatePolynomial over R in the variable
                                                                                                // that c33_enter returns for that name.
                                                                                                case 59:
                                                                                                Value.U.toRecord(t125.level()
                                                                                                        .getField(9, "counter"))
                                                                                                        .setField(0, "cnt", (Value) t176);
                                                                                                lvl0.setField(63, "dom",
                                                                                                        (Value) ccall_WxWW(Clos.fromValue(lvl3.getField(5,
                                                                                                        "SparseUnivariatePolynomial")),
                                                                                                        Word.U.fromValue(lvl2.getField(0, "R")),
                                                                                                        c33_enter(t125, Word.U.fromArray(t151))));
                                                                                                // Both exactQuotient imports need field 63 or 49
                                                                                                // already set, which is why they come after the
                                                                                                // counter update and the SUP construction.
                                                                                                lvl0.setField(33, "exactQuotient",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 930169283, t7)));
                                                                                                lvl0.setField(59, "exactQuotient",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(63,
                                                                                                        "dom")), 930169283, t8)));
                                                                                                Clos.fromValue(lvl3.getField(8, "new")).getEnv()
                                                                                                        .ensure();
                                                                                                t66 = Clos.fromValue(lvl3.getField(8, "new"))
                                                                                                        .getEnv();
                                                                                                t67 = ccall_WxW(Clos.fromValue(t66.nthParent(2)
                                                                                                        .level().getField(21, "..")),
                                                                                                        ccall_WxW(Clos.fromValue(t66.nthParent(2)
                                                                                                        .level().getField(20, "next")),
                                                                                                        Word.U.fromValue(Value.U.toRecord(t66.level()
                                                                                                        .getField(9, "counter"))
                                                                                                        .getField(0, "cnt"))));
                                                                                                break l19;
                                                                                                // First search, zero candidate: writes a single '0'
                                                                                                // and then the terminator.
                                                                                                case 60:
                                                                                                t182.getEnv().ensure();
                                                                                                t196 = t182.getEnv();
                                                                                                t198 = Word.U.toArray(Word.U.fromValue(t196.level()
                                                                                                        .getField(0, "s")));
                                                                                                t199 = Word.U.fromValue(t196.level()
                                                                                                        .getField(1, "i")).toSInt();
                                                                                                ((char[]) t198)[t199] = '0';
                                                                                                t197 = Word.U.fromValue(t196.level()
                                                                                                        .getField(1, "i")).toSInt();
                                                                                                t196.level()
                                                                                                        .setField(1, "i",
                                                                                                        (Value) Word.U.fromSInt(t197 + 1));
                                                                                                t183 = t182;
                                                                                                target = 61;
                                                                                                continue;
                                                                                                case 61:
                                                                                                break l24;
                                                                                                // First search, negative candidate. It follows the
                                                                                                // same rules as case 5: the sign comes first and the
                                                                                                // lowest digit is split off before negating, so the
                                                                                                // digit is correct only when divide truncates toward
                                                                                                // zero.
                                                                                                case 62:
                                                                                                {
                                                                                                t144 = Word.U.fromValue(t132.level()
                                                                                                        .getField(4, "minus")).toChar();
                                                                                                t182.getEnv().ensure();
                                                                                                t200 = t182.getEnv();
                                                                                                t202 = Word.U.toArray(Word.U.fromValue(t200.level()
                                                                                                        .getField(0, "s")));
                                                                                                t203 = Word.U.fromValue(t200.level()
                                                                                                        .getField(1, "i")).toSInt();
                                                                                                ((char[]) t202)[t203] = t144;
                                                                                                t201 = Word.U.fromValue(t200.level()
                                                                                                        .getField(1, "i")).toSInt();
                                                                                                t200.level()
                                                                                                        .setField(1, "i",
                                                                                                        (Value) Word.U.fromSInt(t201 + 1));
                                                                                                MultiRecord counterDivNeg = ccall_WWxWW(Clos.fromValue(t132.level()
                                                                                                        .getField(19, "divide")), t176,
                                                                                                        Word.U.fromSInt(10));
                                                                                                t134 = Word.U.fromValue(counterDivNeg.getField(0, ""));
                                                                                                t135 = Word.U.fromValue(counterDivNeg.getField(1, ""));
                                                                                                t136 = new Record(FORMAT_27);
                                                                                                t148 = ccall_WxW(Clos.fromValue(t132.level()
                                                                                                        .getField(8, "-")), t135);
                                                                                                if (ccall_WxWW(Clos.fromValue(t132.level()
                                                                                                        .getField(15, "<")), t148,
                                                                                                        ccall_WxW(Clos.fromValue(t132.level()
                                                                                                        .getField(17, "coerce")),
                                                                                                        Word.U.fromSInt(10))).toBool()) {
                                                                                                target = 68;
                                                                                                continue;
                                                                                                }
                                                                                                t146 = ccall_WxW(Clos.fromValue(t132.level()
                                                                                                        .getField(18, "machine")),
                                                                                                        ccall_WxWW(Clos.fromValue(t132.level()
                                                                                                        .getField(7, "+")), t148,
                                                                                                        ccall_WxW(Clos.fromValue(t132.level()
                                                                                                        .getField(17, "coerce")),
                                                                                                        Word.U.fromSInt(87)))).toSInt();
                                                                                                t145 = Word.U.fromChar((char) t146);
                                                                                                break l25;
                                                                                                }
                                                                                                case 63:
                                                                                                break;
                                                                                                // Writes the first search's digit list into the
                                                                                                // buffer, head first, until the null tail.
                                                                                                case 64:
                                                                                                t140 = t133 == null;
                                                                                                if (t140) {
                                                                                                target = 65;
                                                                                                continue;
                                                                                                }
                                                                                                t182.getEnv().ensure();
                                                                                                t188 = t182.getEnv();
                                                                                                t190 = Word.U.toArray(Word.U.fromValue(t188.level()
                                                                                                        .getField(0, "s")));
                                                                                                t191 = Word.U.fromValue(t188.level()
                                                                                                        .getField(1, "i")).toSInt();
                                                                                                ((char[]) t190)[t191] = Word.U.fromValue(t133.getField(0,
                                                                                                        "digit")).toChar();
                                                                                                t189 = Word.U.fromValue(t188.level()
                                                                                                        .getField(1, "i")).toSInt();
                                                                                                t188.level()
                                                                                                        .setField(1, "i",
                                                                                                        (Value) Word.U.fromSInt(t189 + 1));
                                                                                                t133 = (Record) Word.U.fromValue(t133.getField(1,
                                                                                                        "next"));
                                                                                                target = 64;
                                                                                                continue;
                                                                                                case 65:
                                                                                                t183 = t182;
                                                                                                break l24;
                                                                                                case 66:
                                                                                                t143 = ccall_WxW(Clos.fromValue(t132.level()
                                                                                                        .getField(18, "machine")),
                                                                                                        ccall_WxWW(Clos.fromValue(t132.level()
                                                                                                        .getField(7, "+")), t138,
                                                                                                        ccall_WxW(Clos.fromValue(t132.level()
                                                                                                        .getField(17, "coerce")),
                                                                                                        Word.U.fromSInt(48)))).toSInt();
                                                                                                t141 = Word.U.fromChar((char) t143);
                                                                                                target = 67;
                                                                                                continue;
                                                                                                case 67:
                                                                                                break l26;
                                                                                                case 68:
                                                                                                // Digits below 10 map to '0' to '9' by adding 48.
                                                                                                t147 = ccall_WxW(Clos.fromValue(t132.level()
                                                                                                        .getField(18, "machine")),
                                                                                                        ccall_WxWW(Clos.fromValue(t132.level()
                                                                                                        .getField(7, "+")), t148,
                                                                                                        ccall_WxW(Clos.fromValue(t132.level()
                                                                                                        .getField(17, "coerce")),
                                                                                                        Word.U.fromSInt(48)))).toSInt();
                                                                                                t145 = Word.U.fromChar((char) t147);
                                                                                                target = 69;
                                                                                                continue;
                                                                                                case 69:
                                                                                                break l25;
                                                                                                // Allocates the first search's candidate name:
                                                                                                // prefix length plus buffer length plus one slot for
                                                                                                // the terminator. It falls into the clearing loop.
                                                                                                case 73:
                                                                                                t155 = t158 + t156;
                                                                                                t154 = t155 + 1;
                                                                                                t151 = new char[t154];
                                                                                                t153 = t154 - 1;
                                                                                                t152 = 0;
                                                                                                // Clears slots 0 through t153, then puts the
                                                                                                // terminator at t155, right after where the last
                                                                                                // copied character will go.
                                                                                                case 70:
                                                                                                if (t152 <= t153) {
                                                                                                target = 71;
                                                                                                continue;
                                                                                                }
                                                                                                ((char[]) t151)[t155] = '\0';
                                                                                                t150 = 0;
                                                                                                case 88:
                                                                                                t169 = 0;
                                                                                                case 94:
                                                                                                t170 = 5;
                                                                                                t165 = t169;
                                                                                                case 89:
                                                                                                // A zero character ends the prefix part and is not
                                                                                                // copied. Copying then moves on to the buffer
                                                                                                // contents at the same write position t150.
                                                                                                t166 = ((char[]) t174)[t165];
                                                                                                t164 = t166;
                                                                                                t163 = t164 == 0;
                                                                                                if (t163) {
                                                                                                target = 77;
                                                                                                continue;
                                                                                                }
                                                                                                ((char[]) t151)[t150] = t166;
                                                                                                t150++;
                                                                                                switch (t170) {
                                                                                                case 0:
                                                                                                target = 88;
                                                                                                continue;
                                                                                                case 1:
                                                                                                target = 90;
                                                                                                continue;
                                                                                                case 2:
                                                                                                target = 91;
                                                                                                continue;
                                                                                                case 3:
                                                                                                target = 92;
                                                                                                continue;
                                                                                                case 4:
                                                                                                target = 93;
                                                                                                continue;
                                                                                                case 5:
                                                                                                target = 95;
                                                                                                continue;
                                                                                                default:
                                                                                                continue;
                                                                                                }
                                                                                                case 71:
                                                                                                ((char[]) t151)[t152] = '\0';
                                                                                                t152++;
                                                                                                target = 70;
                                                                                                continue;
                                                                                                // Starts counting the buffer's length from 0. It
                                                                                                // falls into the scan at case 72.
                                                                                                case 75:
                                                                                                t156 = 0;
                                                                                                case 72:
                                                                                                t157 = ((char[]) t175)[t156];
                                                                                                if (t157 == '\0') {
                                                                                                target = 73;
                                                                                                continue;
                                                                                                }
                                                                                                t156++;
                                                                                                target = 72;
                                                                                                continue;
                                                                                                case 74:
                                                                                                break l23;
                                                                                                case 79:
                                                                                                if (++t172 <= t171) {
                                                                                                target = 85;
                                                                                                continue;
                                                                                                }
                                                                                                // Looks the candidate name up in the stable table. A
                                                                                                // null result means the name is free and leads to
                                                                                                // case 59. Otherwise t181 selects how to step to the
                                                                                                // next candidate.
                                                                                                case 76:
                                                                                                t127 = ccall_WxWW(Clos.fromValue(t125.nthParent(2)
                                                                                                        .level().getField(8, "find")),
                                                                                                        Word.U.fromArray(t151),
                                                                                                        Word.U.fromValue(t125.level()
                                                                                                        .getField(12, "stable")));
                                                                                                if (t127 == null) {
                                                                                                target = 59;
                                                                                                continue;
                                                                                                }
                                                                                                // t181 holds the loop shape recorded when the
                                                                                                // candidate was chosen, so the same stepping and
                                                                                                // bound rule applies on every retry.
                                                                                                switch (t181) {
                                                                                                case 0:
                                                                                                target = 99;
                                                                                                continue;
                                                                                                case 1:
                                                                                                target = 104;
                                                                                                continue;
                                                                                                case 2:
                                                                                                target = 106;
                                                                                                continue;
                                                                                                case 3:
                                                                                                target = 108;
                                                                                                continue;
                                                                                                case 4:
                                                                                                target = 110;
                                                                                                continue;
                                                                                                case 5:
                                                                                                target = 112;
                                                                                                continue;
                                                                                                default:
                                                                                                continue;
                                                                                                }
                                                                                                case 90:
                                                                                                if (++t169 <= t168) {
                                                                                                target = 96;
                                                                                                continue;
                                                                                                }
                                                                                                case 77:
                                                                                                t172 = 0;
                                                                                                case 83:
                                                                                                t173 = 5;
                                                                                                t162 = t172;
                                                                                                case 78:
                                                                                                // Copies the buffer characters after the prefix and
                                                                                                // stops at the buffer's terminator.
                                                                                                t167 = ((char[]) t175)[t162];
                                                                                                t161 = t167;
                                                                                                t160 = t161 == 0;
                                                                                                if (t160) {
                                                                                                target = 76;
                                                                                                continue;
                                                                                                }
                                                                                                ((char[]) t151)[t150] = t167;
                                                                                                t150++;
                                                                                                switch (t173) {
                                                                                                case 0:
                                                                                                target = 77;
                                                                                                continue;
                                                                                                case 1:
                                                                                                target = 79;
                                                                                                continue;
                                                                                                case 2:
                                                                                                target = 80;
                                                                                                continue;
                                                                                                case 3:
                                                                                                target = 81;
                                                                                                continue;
                                                                                                case 4:
                                                                                                target = 82;
                                                                                                continue;
                                                                                                case 5:
                                                                                                target = 84;
                                                                                                continue;
                                                                                                default:
                                                                                                continue;
                                                                                                }
                                                                                                case 80:
                                                                                                if (t171 <= ++t172) {
                                                                                                target = 86;
                                                                                                continue;
                                                                                                }
                                                                                                target = 76;
                                                                                                continue;
                                                                                                case 81:
                                                                                                t172++;
                                                                                                t173 = 3;
                                                                                                t162 = t172;
                                                                                                target = 78;
                                                                                                continue;
                                                                                                case 82:
                                                                                                if (++t172 <= t171) {
                                                                                                target = 87;
                                                                                                continue;
                                                                                                }
                                                                                                target = 76;
                                                                                                continue;
                                                                                                case 84:
                                                                                                t172++;
                                                                                                target = 83;
                                                                                                continue;
                                                                                                case 85:
                                                                                                t173 = 1;
                                                                                                t162 = t172;
                                                                                                target = 78;
                                                                                                continue;
                                                                                                case 86:
                                                                                                t173 = 2;
                                                                                                t162 = t172;
                                                                                                target = 78;
                                                                                                continue;
                                                                                                case 87:
                                                                                                t173 = 4;
                                                                                                t162 = t172;
                                                                                                target = 78;
                                                                                                continue;
                                                                                                case 91:
                                                                                                if (t168 <= ++t169) {
                                                                                                target = 97;
                                                                                                continue;
                                                                                                }
                                                                                                target = 77;
                                                                                                continue;
                                                                                                case 92:
                                                                                                t169++;
                                                                                                t170 = 3;
                                                                                                t165 = t169;
                                                                                                target = 89;
                                                                                                continue;
                                                                                                case 93:
                                                                                                if (++t169 <= t168) {
                                                                                                target = 98;
                                                                                                continue;
                                                                                                }
                                                                                                target = 77;
                                                                                                continue;
                                                                                                case 95:
                                                                                                t169++;
                                                                                                target = 94;
                                                                                                continue;
                                                                                                case 96:
                                                                                                t170 = 1;
                                                                                                t165 = t169;
                                                                                                target = 89;
                                                                                                continue;
                                                                                                case 97:
                                                                                                t170 = 2;
                                                                                                t165 = t169;
                                                                                                target = 89;
                                                                                                continue;
                                                                                                case 98:
                                                                                                t170 = 4;
                                                                                                t165 = t169;
                                                                                                target = 89;
                                                                                                continue;
                                                                                                // First candidate of a bounded positive segment. It
                                                                                                // falls into the rendering block.
                                                                                                case 113:
                                                                                                t181 = 1;
                                                                                                t176 = Word.U.fromSInt(t179);
                                                                                                // Every candidate gets a new putc! state over the
                                                                                                // same buffer, with i reset to 0, so each rendering
                                                                                                // overwrites the buffer from its start.
                                                                                                case 100:
                                                                                                Clos.fromValue(t125.nthParent(2).level()
                                                                                                        .getField(19, "<<")).getEnv().ensure();
                                                                                                t128 = Clos.fromValue(t125.nthParent(2).level()
                                                                                                        .getField(19, "<<")).getEnv();
                                                                                                Clos.fromValue(t125.nthParent(2).level()
                                                                                                        .getField(18, "coerce")).getEnv()
                                                                                                        .ensure();
                                                                                                t129 = Clos.fromValue(t125.nthParent(2).level()
                                                                                                        .getField(18, "coerce")).getEnv();
                                                                                                t131 = Word.U.fromValue(t125.level()
                                                                                                        .getField(11, "buffer"));
                                                                                                t130 = new Env(new EnvRecord(FORMAT_33),
                                                                                                        Clos.fromValue(t129.level()
                                                                                                        .getField(5, "putc!")).getEnv());
                                                                                                t130.level().setField(0, "s", (Value) t131);
                                                                                                t130.level()
                                                                                                        .setField(1, "i",
                                                                                                        (Value) Word.U.fromSInt(0));
                                                                                                t182 = new Clos(t130, C32_putc_BANG_);
                                                                                                Clos.fromValue(t128.level()
                                                                                                        .getField(62, "print")).getEnv()
                                                                                                        .ensure();
                                                                                                t132 = Clos.fromValue(t128.level()
                                                                                                        .getField(62, "print")).getEnv();
                                                                                                // t149 is the working copy consumed by the digit
                                                                                                // loop. t176 keeps the candidate unchanged for the
                                                                                                // counter update in case 59.
                                                                                                t149 = t176;
                                                                                                if (ccall_WxW(Clos.fromValue(t132.level()
                                                                                                        .getField(10, "zero?")), t176).toBool()) {
                                                                                                target = 60;
                                                                                                continue;
                                                                                                }
                                                                                                t133 = null;
                                                                                                if (ccall_WxWW(Clos.fromValue(t132.level()
                                                                                                        .getField(15, "<")), t176,
                                                                                                        ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                                                                                        Word.U.fromValue(t132.level()
                                                                                                        .getField(6, "0")))).toBool()) {
                                                                                                target = 62;
                                                                                                continue;
                                                                                                }
                                                                                                break;
                                                                                                // First search, step 1. Open segments use shape 5.
                                                                                                // Bounded ones read high and check it at case 109.
                                                                                                case 101:
                                                                                                if (t180) {
                                                                                                target = 111;
                                                                                                continue;
                                                                                                }
                                                                                                t177 = Word.U.fromValue(((Record) t126)
                                                                                                        .getField(2, "high")).toSInt();
                                                                                                target = 109;
                                                                                                continue;
                                                                                                // The first search's segment is used up without a
                                                                                                // free name. Leaving the outer loop leads to
                                                                                                // FoamException(102).
                                                                                                case 102:
                                                                                                break l1;
                                                                                                case 103:
                                                                                                break l2;
                                                                                                case 104:
                                                                                                t179 += t178;
                                                                                                target = 103;
                                                                                                continue;
                                                                                                // Shape 2: add the negative step, then keep going
                                                                                                // only while high is still at or below the value.
                                                                                                case 106:
                                                                                                t179 += t178;
                                                                                                case 105:
                                                                                                if (t177 <= t179) {
                                                                                                target = 114;
                                                                                                continue;
                                                                                                }
                                                                                                target = 102;
                                                                                                continue;
                                                                                                // Shape 3: an open segment with a step other than 1
                                                                                                // adds the step and has no bound to test.
                                                                                                case 108:
                                                                                                t179 += t178;
                                                                                                case 107:
                                                                                                t181 = 3;
                                                                                                t176 = Word.U.fromSInt(t179);
                                                                                                target = 100;
                                                                                                continue;
                                                                                                // Shape 4: add one, then keep going only while the
                                                                                                // value is still at or below high.
                                                                                                case 110:
                                                                                                t179++;
                                                                                                case 109:
                                                                                                if (t179 <= t177) {
                                                                                                target = 115;
                                                                                                continue;
                                                                                                }
                                                                                                target = 102;
                                                                                                continue;
                                                                                                // Shape 5: an open segment with step 1 adds one and
                                                                                                // has no bound to test.
                                                                                                case 112:
                                                                                                t179++;
                                                                                                case 111:
                                                                                                t181 = 5;
                                                                                                t176 = Word.U.fromSInt(t179);
                                                                                                target = 100;
                                                                                                continue;
                                                                                                case 114:
                                                                                                t181 = 2;
                                                                                                t176 = Word.U.fromSInt(t179);
                                                                                                target = 100;
                                                                                                continue;
                                                                                                case 115:
                                                                                                t181 = 4;
                                                                                                t176 = Word.U.fromSInt(t179);
                                                                                                target = 100;
                                                                                                continue;
                                                                                                default:
                                                                                                continue;
                                                                                                }
                                                                                                // Peels off the lowest digit of t149 per pass until
                                                                                                // it reaches zero. Every digit is pushed on the
                                                                                                // front of the list, so 123 yields '3', then '2',
                                                                                                // then '1', and the list reads 1, 2, 3.
                                                                                                if (ccall_WxW(Clos.fromValue(t132.level()
                                                                                                        .getField(10, "zero?")), t149).toBool()) {
                                                                                                target = 64;
                                                                                                continue;
                                                                                                }
                                                                                                MultiRecord counterDiv = ccall_WWxWW(Clos.fromValue(t132.level()
                                                                                                        .getField(19, "divide")), t149,
                                                                                                        Word.U.fromSInt(10));
                                                                                                t137 = Word.U.fromValue(counterDiv.getField(0, ""));
                                                                                                t138 = Word.U.fromValue(counterDiv.getField(1, ""));
                                                                                                t149 = t137;
                                                                                                t139 = new Record(FORMAT_27);
                                                                                                if (ccall_WxWW(Clos.fromValue(t132.level()
                                                                                                        .getField(15, "<")), t138,
                                                                                                        ccall_WxW(Clos.fromValue(t132.level()
                                                                                                        .getField(17, "coerce")),
                                                                                                        Word.U.fromSInt(10))).toBool()) {
                                                                                                target = 66;
                                                                                                continue;
                                                                                                }
                                                                                                t142 = ccall_WxW(Clos.fromValue(t132.level()
                                                                                                        .getField(18, "machine")),
                                                                                                        ccall_WxWW(Clos.fromValue(t132.level()
                                                                                                        .getField(7, "+")), t138,
                                                                                                        ccall_WxW(Clos.fromValue(t132.level()
                                                                                                        .getField(17, "coerce")),
                                                                                                        Word.U.fromSInt(87)))).toSInt();
                                                                                                t141 = Word.U.fromChar((char) t142);
                                                                                                }
                                                                                                // The new node goes in front of the current head.
                                                                                                t139.setField(0, "digit", (Value) t141);
                                                                                                t139.setField(1, "next",
                                                                                                        (Value) Word.U.fromRec(t133));
                                                                                                t133 = t139;
                                                                                                target = 63;
                                                                                                continue;
                                                                                                }
                                                                                                // In the negative path, the node for the split-off
                                                                                                // lowest digit has no successor. It stays the tail
                                                                                                // while higher digits are pushed in front of it.
                                                                                                t136.setField(0, "digit", (Value) t145);
                                                                                                t136.setField(1, "next", (Value) null);
                                                                                                t133 = t136;
                                                                                                // Goes on with the negated quotient, which is zero
                                                                                                // or positive when divide truncates toward zero.
                                                                                                t149 = ccall_WxW(Clos.fromValue(t132.level()
                                                                                                        .getField(8, "-")), t134);
                                                                                                target = 63;
                                                                                                continue;
                                                                                                }
                                                                                                // The terminator goes through the same putc!
                                                                                                // closure, so it lands right after the last digit.
                                                                                                ccall_XxW(t183, Word.U.fromChar('\0'));
                                                                                                // Every candidate name is "%v" followed by the
                                                                                                // decimal digits of the candidate, for example
                                                                                                // "%v12" or "%v-45".
                                                                                                t174 = "%v\0".toCharArray();
                                                                                                t175 = Word.U.toArray(Word.U.fromValue(t125.level()
                                                                                                        .getField(11, "buffer")));
                                                                                                t158 = 0;
                                                                                                }
                                                                                                // Measures the prefix up to its '\0'. The count in
                                                                                                // t158 is the offset where buffer characters start
                                                                                                // in the name.
                                                                                                t159 = ((char[]) t174)[t158];
                                                                                                if (t159 == '\0') {
                                                                                                target = 75;
                                                                                                continue;
                                                                                                }
                                                                                                t158++;
                                                                                                target = 74;
                                                                                                continue;
                                                                                            }
                                                                                            // Step-1 bounded segment in the second search: the
                                                                                            // candidate is tried only while it is at or below
                                                                                            // high.
                                                                                            if (t120 <= t118) {
                                                                                                target = 58;
                                                                                                continue;
                                                                                            }
                                                                                            target = 45;
                                                                                            continue;
                                                                                        }
                                                                                        // Negative step in the second search: the candidate
                                                                                        // is tried only while it is still at or above high.
                                                                                        if (t118 <= t120) {
                                                                                            target = 57;
                                                                                            continue;
                                                                                        }
                                                                                        target = 45;
                                                                                        continue;
                                                                                    }
                                                                                    // Renders t117 into the shared buffer through a new
                                                                                    // putc! state that starts at position 0, so the
                                                                                    // buffer is overwritten from its start.
                                                                                    Clos.fromValue(t66.nthParent(2).level()
                                                                                            .getField(19, "<<")).getEnv().ensure();
                                                                                    t69 = Clos.fromValue(t66.nthParent(2).level()
                                                                                            .getField(19, "<<")).getEnv();
                                                                                    Clos.fromValue(t66.nthParent(2).level()
                                                                                            .getField(18, "coerce")).getEnv()
                                                                                            .ensure();
                                                                                    t70 = Clos.fromValue(t66.nthParent(2).level()
                                                                                            .getField(18, "coerce")).getEnv();
                                                                                    t72 = Word.U.fromValue(t66.level()
                                                                                            .getField(11, "buffer"));
                                                                                    t71 = new Env(new EnvRecord(FORMAT_33),
                                                                                            Clos.fromValue(t70.level()
                                                                                            .getField(5, "putc!")).getEnv());
                                                                                    t71.level().setField(0, "s", (Value) t72);
                                                                                    t71.level()
                                                                                            .setField(1, "i",
                                                                                            (Value) Word.U.fromSInt(0));
                                                                                    t123 = new Clos(t71, C32_putc_BANG_);
                                                                                    Clos.fromValue(t69.level().getField(62, "print"))
                                                                                            .getEnv().ensure();
                                                                                    t73 = Clos.fromValue(t69.level()
                                                                                            .getField(62, "print")).getEnv();
                                                                                    // t90 is the working copy consumed by the digit
                                                                                    // loop. t117 keeps the candidate value for the
                                                                                    // counter update in case 2.
                                                                                    t90 = t117;
                                                                                    if (ccall_WxW(Clos.fromValue(t73.level()
                                                                                            .getField(10, "zero?")), t117).toBool()) {
                                                                                        target = 3;
                                                                                        continue;
                                                                                    }
                                                                                    t74 = null;
                                                                                    if (ccall_WxWW(Clos.fromValue(t73.level()
                                                                                            .getField(15, "<")), t117,
                                                                                            ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                                                                            Word.U.fromValue(t73.level()
                                                                                            .getField(6, "0")))).toBool()) {
                                                                                        target = 5;
                                                                                        continue;
                                                                                    }
                                                                                    break l7;
                                                                                }
                                                                                // Segment fields for the second search. The same
                                                                                // five loop shapes apply, recorded in t122.
                                                                                t121 = Word.U.fromValue(((Record) t67)
                                                                                        .getField(0, "open")).toBool();
                                                                                t120 = Word.U.fromValue(((Record) t67)
                                                                                        .getField(1, "low")).toSInt();
                                                                                t119 = Word.U.fromValue(((Record) t67)
                                                                                        .getField(3, "step")).toSInt();
                                                                                if (t119 == 1) {
                                                                                    target = 44;
                                                                                    continue;
                                                                                }
                                                                                if (t121) {
                                                                                    target = 50;
                                                                                    continue;
                                                                                }
                                                                                t118 = Word.U.fromValue(((Record) t67)
                                                                                        .getField(2, "high")).toSInt();
                                                                                if (t119 < 0) {
                                                                                    target = 48;
                                                                                    continue;
                                                                                }
                                                                            }
                                                                            // Bounded positive step: the candidate is tried only
                                                                            // while it is at or below high.
                                                                            if (t120 <= t118) {
                                                                                target = 56;
                                                                                continue;
                                                                            }
                                                                        }
                                                                        // No candidate in the second segment was free, so
                                                                        // instantiation stops with FoamException(102).
                                                                        throw new FoamException(102);
                                                                    }
                                                                    // Starts copying buffer characters at index 0. The
                                                                    // write position t91 carries on after the prefix.
                                                                    t113 = 0;
                                                                }
                                                                t114 = 5;
                                                                t103 = t113;
                                                            }
                                                            // A zero character ends the buffer part. The
                                                            // terminator was already placed at t96 when the
                                                            // array was cleared.
                                                            t108 = ((char[]) t116)[t103];
                                                            t102 = t108;
                                                            t101 = t102 == 0;
                                                            if (t101) {
                                                                target = 19;
                                                                continue;
                                                            }
                                                            ((char[]) t92)[t91] = t108;
                                                            t91++;
                                                            switch (t114) {
                                                                case 0:
                                                                    target = 20;
                                                                    continue;
                                                                case 1:
                                                                    target = 22;
                                                                    continue;
                                                                case 2:
                                                                    target = 23;
                                                                    continue;
                                                                case 3:
                                                                    target = 24;
                                                                    continue;
                                                                case 4:
                                                                    target = 25;
                                                                    continue;
                                                                case 5:
                                                                    target = 27;
                                                                    continue;
                                                                default:
                                                                    continue;
                                                            }
                                                        }
                                                        // Looks the second candidate name up in the stable
                                                        // table. Null means free and leads to case 2.
                                                        // Otherwise t122 picks how to step to the next
                                                        // candidate.
                                                        t68 = ccall_WxWW(Clos.fromValue(t66.nthParent(2).level()
                                                                .getField(8, "find")), Word.U.fromArray(t92),
                                                                Word.U.fromValue(t66.level().getField(12, "stable")));
                                                        if (t68 == null) {
                                                            target = 2;
                                                            continue;
                                                        }
                                                        switch (t122) {
                                                            case 0:
                                                                target = 42;
                                                                continue;
                                                            case 1:
                                                                target = 47;
                                                                continue;
                                                            case 2:
                                                                target = 49;
                                                                continue;
                                                            case 3:
                                                                target = 51;
                                                                continue;
                                                            case 4:
                                                                target = 53;
                                                                continue;
                                                            case 5:
                                                                target = 55;
                                                                continue;
                                                            default:
                                                                continue;
                                                        }
                                                    }
                                                    t98 = ((char[]) t116)[t97];
                                                    if (t98 == '\0') {
                                                        target = 16;
                                                        continue;
                                                    }
                                                    t97++;
                                                    target = 15;
                                                    continue;
                                                }
                                                // Clears the new name array slot by slot, from 0
                                                // through t94.
                                                if (t93 <= t94) {
                                                    target = 14;
                                                    continue;
                                                }
                                                ((char[]) t92)[t96] = '\0';
                                                t91 = 0;
                                            }
                                            // Copying of the prefix starts at index 0 of "%v".
                                            t110 = 0;
                                        }
                                        t111 = 5;
                                        t106 = t110;
                                    }
                                    // A zero character ends the prefix part. Copying then moves on
                                    // to the buffer at the same write position t91.
                                    t107 = ((char[]) t115)[t106];
                                    t105 = t107;
                                    t104 = t105 == 0;
                                    if (t104) {
                                        target = 20;
                                        continue;
                                    }
                                    ((char[]) t92)[t91] = t107;
                                    t91++;
                                    switch (t111) {
                                        case 0:
                                            target = 31;
                                            continue;
                                        case 1:
                                            target = 33;
                                            continue;
                                        case 2:
                                            target = 34;
                                            continue;
                                        case 3:
                                            target = 35;
                                            continue;
                                        case 4:
                                            target = 36;
                                            continue;
                                        case 5:
                                            target = 38;
                                            continue;
                                        default:
                                            continue;
                                    }
                                }
                                // Peels off one digit per pass until the working value is zero. A
                                // value that starts at zero never gets here, because case 3
                                // handles it.
                                if (ccall_WxW(Clos.fromValue(t73.level().getField(10, "zero?")), t90).toBool()) {
                                    target = 7;
                                    continue;
                                }
                                MultiRecord divResult = ccall_WWxWW(Clos.fromValue(t73.level().getField(19, "divide")), t90,
                                        Word.U.fromSInt(10));
                                t78 = Word.U.fromValue(divResult.getField(0, ""));
                                t79 = Word.U.fromValue(divResult.getField(1, ""));
                                t90 = t78;
                                t80 = new Record(FORMAT_27);
                                // Digits 0..9 take the +48 route at case 9. The +87 route below
                                // maps 10 to 'a'.
                                if (ccall_WxWW(Clos.fromValue(t73.level().getField(15, "<")), t79,
                                        ccall_WxW(Clos.fromValue(t73.level().getField(17, "coerce")),
                                        Word.U.fromSInt(10))).toBool()) {
                                    target = 9;
                                    continue;
                                }
                                t83 = ccall_WxW(Clos.fromValue(t73.level().getField(18, "machine")),
                                        ccall_WxWW(Clos.fromValue(t73.level().getField(7, "+")), t79,
                                        ccall_WxW(Clos.fromValue(t73.level().getField(17, "coerce")),
                                        Word.U.fromSInt(87)))).toSInt();
                                t82 = Word.U.fromChar((char) t83);
                            }
                            // The new node becomes the head. Pushing each lower digit first leaves
                            // the list in reading order.
                            t80.setField(0, "digit", (Value) t82);
                            t80.setField(1, "next", (Value) Word.U.fromRec(t74));
                            t74 = t80;
                            target = 6;
                            continue;
                        }
                        // The split-off lowest digit of a negative value becomes the tail node.
                        // The negated quotient carries on through the loop.
                        t77.setField(0, "digit", (Value) t86);
                        t77.setField(1, "next", (Value) null);
                        t74 = t77;
                        t90 = ccall_WxW(Clos.fromValue(t73.level().getField(8, "-")), t75);
                        target = 6;
                        continue;
                    }
                    ccall_XxW(t124, Word.U.fromChar('\0'));
                    t115 = "%v\0".toCharArray();
                    t116 = Word.U.toArray(Word.U.fromValue(t66.level().getField(11, "buffer")));
                    t99 = 0;
                }
                // Measures the prefix up to its '\0'. The count in t99 is where buffer characters
                // start in the name.
                t100 = ((char[]) t115)[t99];
                if (t100 == '\0') {
                    target = 18;
                    continue;
                }
                t99++;
                target = 17;
                continue;
            }
            // Bound check for a bounded positive step. A candidate past high ends the search and
            // leads to FoamException(102).
            if (t179 > t177) {
                break;
            }
            // A candidate within bounds is tried with shape 1.
            target = 113;
        }
        // The first search found no free name in its segment, so instantiation stops here.
        throw new FoamException(102);
    }

  /**
   * Rebuilds f as a sum of terms in x, one per record from f's generator, each holding a
   * coefficient and an exponent. An empty f gives the imported zero.
   */
  private Word c5_asMultivariate(Env env1, Word p0_f, Word p1_x) {
    Record t1_t = null;
    Word t6 = null;
    Word t7 = null;
    Clos t2 = null;
    Clos t3 = null;
    Clos t4 = null;
    Clos t5 = null;
    EnvRecord lvl1 = env1.level();
    Word t0_res = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
        Word.U.fromValue(lvl1.getField(8, "0")));
    MultiRecord termGen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(58, "generator")), p0_f));
    t2 = Clos.fromValue(termGen.getField(0, "done?"));
    t3 = Clos.fromValue(termGen.getField(1, "step!"));
    t4 = Clos.fromValue(termGen.getField(2, "value"));
    t5 = Clos.fromValue(termGen.getField(3, "bound"));
    int pc = -1;
    while (true) {
      // Several cases end without break or continue on purpose and fall into the next case, so the
      // order of the case labels matters.
      switch (pc) { // <--- pc is our program counter.
      case -1:
      case 0:
        // Add each term of f as a term in x.
        ccall_Xx(t3);
        if (ccall_Wx(t2).toBool()) {
          pc = 1;
          continue;
        }
        t1_t = (Record) ccall_Wx(t4);
        t6 = Word.U.fromValue(t1_t.getField(0, ""));
        t7 = Word.U.fromValue(t1_t.getField(1, ""));
        t0_res = ccall_WxWW(Clos.fromValue(lvl1.getField(11, "add!")), t0_res,
            ccall_WxWWW(Clos.fromValue(lvl1.getField(27, "term")), t6, p1_x, t7));
        pc = 0;
        continue;
      case 1:
        return t0_res;
      default:
        continue;
      }
    }
  }

  private Fn C6_primitiveMP = new Fn("C6_primitiveMP") {
    @Override
    public Value ocall(Env env, Value... vals) {
      MultiRecord ret = c6_primitiveMP(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]),
          Word.U.fromValue(vals[2]));
      return ret;
    }
  };

  /**
   * Returns a two-field record: coerce applied to field 0 of primitive, and field 1 of primitive
   * unchanged.
   */
  private MultiRecord c6_primitiveMP(Env env1, Word p0_a, Word p1_x, Word p2_pbound) {
    Word t1_cont = null;
    Word t2 = null;
    Word t3 = null;
    Word t4 = null;
    Word t5 = null;
    EnvRecord lvl1 = env1.level();
    Word t0_trail = ccall_WxWWW(Clos.fromValue(lvl1.getField(30, "coefficient")), p0_a, p1_x,
        Word.U.fromBInt(BigInteger.ZERO));
    int pc = -1;
    while (true) {
      switch (pc) { // <--- pc is our program counter.
      case -1:
        // A ground trailing coefficient that is zero goes on to the univariate test. A nonzero
        // ground one goes straight to primitive. A non-ground one falls through into case 1.
        if (ccall_WxW(Clos.fromValue(lvl1.getField(24, "ground?")), t0_trail).toBool()) {
          pc = 3;
          continue;
        }
      // A break here or in case 5 leaves the switch for the leading-coefficient check below.
      case 1:
        if (ccall_WxW(Clos.fromValue(lvl1.getField(28, "univariate?")), p0_a).toBool()) {
          pc = 4;
          continue;
        }
        break;
      case 0:
        {
          MultiRecord prim = ccall_WWxW(Clos.fromValue(lvl1.getField(16, "primitive")), p0_a);
          t4 = Word.U.fromValue(prim.getField(0, ""));
          t5 = Word.U.fromValue(prim.getField(1, ""));
          t1_cont = ccall_WxW(Clos.fromValue(lvl1.getField(23, "coerce")), t4);
          MultiRecord result = new MultiRecord(FORMAT_12);
          result.setField(0, "", (Value) t1_cont);
          result.setField(1, "", (Value) t5);
          return result;
        }
      case 2:
        {
          MultiRecord prim = ccall_WWxW(Clos.fromValue(lvl1.getField(16, "primitive")), p0_a);
          t2 = Word.U.fromValue(prim.getField(0, ""));
          t3 = Word.U.fromValue(prim.getField(1, ""));
          t1_cont = ccall_WxW(Clos.fromValue(lvl1.getField(23, "coerce")), t2);
          MultiRecord result = new MultiRecord(FORMAT_12);
          result.setField(0, "", (Value) t1_cont);
          result.setField(1, "", (Value) t3);
          return result;
        }
      case 3:
        if (ccall_WxW(Clos.fromValue(lvl1.getField(12, "zero?")), t0_trail).toBool()) {
          pc = 1;
          continue;
        }
        pc = 0;
        continue;
      // Univariate in x itself goes straight to primitive. Univariate in some other variable still
      // has to pass the leading-coefficient check.
      case 4:
        if (ccall_WxWW(Clos.fromValue(lvl1.getField(64, "=")), p1_x,
            ccall_WxW(Clos.fromValue(lvl1.getField(25, "mainVariable")), p0_a)).toBool()) {
          pc = 0;
          continue;
        }
        pc = 5;
        continue;
      case 5:
        break;
      default:
        continue;
      }
      // The leading coefficient in x must be ground, otherwise the computation halts.
      t1_cont = ccall_WxWW(Clos.fromValue(lvl1.getField(32, "leadingCoefficient")), p0_a, p1_x);
      // Any non-ground leading coefficient ends the call with FoamException(102). Reaching pc 2
      // means the check passed.
      if (!ccall_WxW(Clos.fromValue(lvl1.getField(24, "ground?")), t1_cont).toBool()) {
        ccall_WxWW(Clos.fromValue(lvl1.getField(10, "-")), p0_a,
            ccall_WxWW(Clos.fromValue(lvl1.getField(20, "*")), t1_cont,
                ccall_WxWW(Clos.fromValue(lvl1.getField(22, "^")),
                    ccall_WxW(Clos.fromValue(lvl1.getField(26, "coerce")), p1_x),
                    ccall_WxWW(Clos.fromValue(lvl1.getField(31, "degree")), p0_a, p1_x))));
        throw new FoamException(102);
      }
      // Case 2 builds the same pair as case 0; the two differ only in how they are reached.
      pc = 2;
    }
  }

  private Fn C7_sGCD = new Fn("C7_sGCD") {
    @Override
    public Value ocall(Env env, Value... vals) {
      Word ret = c7_sGCD(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]), Word.U.fromValue(vals[2]), Word.U.fromValue(vals[3]), Word.U.fromValue(vals[4]), Word.U.fromValue(vals[5]), Word.U.fromValue(vals[6]), Word.U.fromValue(vals[7]), Word.U.fromValue(vals[8]), Word.U.fromValue(vals[9]), Word.U.fromValue(vals[10]), Word.U.fromValue(vals[11]));
      return (Value) ret;
    }
  };

  private Word c7_sGCD(Env env1, Word p0_a, Word p1_b, Word p2_g, Word p3_ax, Word p4_bx, Word p5_conta,
      Word p6_contb, Word p7_gx, Word p8_evArr, Word p9_x, Word p10_p, Word p11_pbound) {
    Word[] t45 = null;
    Word[] t47 = null;
    BigInteger t12_t = null;
    BigInteger t52 = null;
    BigInteger t53 = null;
    Record t3_div2_QMARK_ = null;
    Record t4_div1_QMARK_ = null;
    Record t16 = null;
    Record t17 = null;
    Record t19 = null;
    Record t27 = null;
    Record t36 = null;
    Record t46 = null;
    Record t48 = null;
    Record t54 = null;
    Word t0_r3 = null;
    Word t1_div2 = null;
    Word t2_div1 = null;
    Word t5_r2 = null;
    Word t6_u = null;
    Word t7_qx = null;
    Word t8_hx = null;
    Word t9_tx = null;
    Word t10_sx = null;
    Word t14 = null;
    Word t15 = null;
    Word t18 = null;
    Word t24 = null;
    Word t25 = null;
    Word t26 = null;
    Word t32 = null;
    Word t33 = null;
    Word t34 = null;
    Word t35 = null;
    Word t41 = null;
    Word t42 = null;
    Word t44 = null;
    Word t59 = null;
    Word t61 = null;
    Word t62 = null;
    Word t63 = null;
    Word t64 = null;
    Word t65 = null;
    boolean t60 = false;
    Object t49 = null;
    Object t50 = null;
    Clos t20 = null;
    Clos t21 = null;
    Clos t22 = null;
    Clos t23 = null;
    Clos t28 = null;
    Clos t29 = null;
    Clos t30 = null;
    Clos t31 = null;
    Clos t37 = null;
    Clos t38 = null;
    Clos t39 = null;
    Clos t40 = null;
    Clos t43 = null;
    Clos t51 = null;
    Clos t55 = null;
    Clos t56 = null;
    Clos t57 = null;
    Clos t58 = null;
    EnvRecord lvl1 = env1.level();
    BigInteger t13_s = BigInteger.ONE;
    Word t11_c = ccall_WxWW(Clos.fromValue(lvl1.getField(20, "*")), p5_conta, p6_contb);
    int pc = -1;
    while (true) {
      switch (pc) { // <--- pc is our program counter.
      case -1:
      case 15:
        // s is advanced by next before its first use, and t is reset to one each time. So for
        // every s, the pairs with t running from one up to s are tried before s advances again.
        t13_s = foamj.Math.next(t13_s);
        t10_sx = ccall_WxWW(Clos.fromValue(lvl1.getField(54, "*")), Word.U.fromBInt(t13_s), p3_ax);
        t12_t = BigInteger.ONE;
        break;
      case 0:
        break;
      case 1:
        {
          // u is the content product times s*a + t*b, using the pair just accepted.
          t6_u = ccall_WxWW(Clos.fromValue(lvl1.getField(20, "*")), t11_c,
              ccall_WxWW(Clos.fromValue(lvl1.getField(9, "+")),
                  ccall_WxWW(Clos.fromValue(lvl1.getField(15, "*")), Word.U.fromBInt(t13_s), p0_a),
                  ccall_WxWW(Clos.fromValue(lvl1.getField(15, "*")), Word.U.fromBInt(t12_t), p1_b)));
          t26 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
              Word.U.fromValue(lvl1.getField(8, "0")));
          MultiRecord qxGen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(58, "generator")),
              t7_qx));
          t28 = Clos.fromValue(qxGen.getField(0, "done?"));
          t29 = Clos.fromValue(qxGen.getField(1, "step!"));
          t30 = Clos.fromValue(qxGen.getField(2, "value"));
          t31 = Clos.fromValue(qxGen.getField(3, "bound"));
        }
      // Cases 7 and 5 repeat asMultivariate inline, turning qx and then gx into polynomials in x.
      // They are kept in t26 and t18 for the lift.
      case 7:
        ccall_Xx(t29);
        if (ccall_Wx(t28).toBool()) {
          pc = 8;
          continue;
        }
        t27 = (Record) ccall_Wx(t30);
        t32 = Word.U.fromValue(t27.getField(0, ""));
        t33 = Word.U.fromValue(t27.getField(1, ""));
        t26 = ccall_WxWW(Clos.fromValue(lvl1.getField(11, "add!")), t26,
            ccall_WxWWW(Clos.fromValue(lvl1.getField(27, "term")), t32, p9_x, t33));
        pc = 7;
        continue;
      // Cases 2, 3 and 4 all return the imported failed value; they are separate only as jump
      // targets.
      case 2:
        return ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
            Word.U.fromValue(lvl1.getField(78, "failed")));
      case 3:
        return ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
            Word.U.fromValue(lvl1.getField(78, "failed")));
      case 4:
        return ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
            Word.U.fromValue(lvl1.getField(78, "failed")));
      case 8:
        {
          t18 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
              Word.U.fromValue(lvl1.getField(8, "0")));
          MultiRecord gxGen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(58, "generator")),
              p7_gx));
          t20 = Clos.fromValue(gxGen.getField(0, "done?"));
          t21 = Clos.fromValue(gxGen.getField(1, "step!"));
          t22 = Clos.fromValue(gxGen.getField(2, "value"));
          t23 = Clos.fromValue(gxGen.getField(3, "bound"));
        }
      // step! runs before done? on every pass, so the first value is read only after one step.
      case 5:
        ccall_Xx(t21);
        if (ccall_Wx(t20).toBool()) {
          pc = 6;
          continue;
        }
        t19 = (Record) ccall_Wx(t22);
        t24 = Word.U.fromValue(t19.getField(0, ""));
        t25 = Word.U.fromValue(t19.getField(1, ""));
        t18 = ccall_WxWW(Clos.fromValue(lvl1.getField(11, "add!")), t18,
            ccall_WxWWW(Clos.fromValue(lvl1.getField(27, "term")), t24, p9_x, t25));
        pc = 5;
        continue;
      // The content product starts from a copy of t11_c. t11_c itself is used again as both
      // entries of the second bracket passed to lift.
      case 6:
        {
          t62 = p11_pbound;
          t35 = ccall_WxW(Clos.fromValue(lvl1.getField(5, "copy")), t11_c);
          MultiRecord evGen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(74, "generator")),
              p8_evArr));
          t37 = Clos.fromValue(evGen.getField(0, "done?"));
          t38 = Clos.fromValue(evGen.getField(1, "step!"));
          t39 = Clos.fromValue(evGen.getField(2, "value"));
          t40 = Clos.fromValue(evGen.getField(3, "bound"));
        }
      case 9:
        // Evaluate the content at every evaluation point.
        ccall_Xx(t38);
        if (ccall_Wx(t37).toBool()) {
          pc = 10;
          continue;
        }
        t36 = (Record) ccall_Wx(t39);
        t41 = Word.U.fromValue(t36.getField(0, ""));
        t42 = Word.U.fromValue(t36.getField(1, ""));
        // Each record from the evaluation array supplies a variable in field 0 and the value it is
        // evaluated at in field 1.
        t35 = ccall_WxWWW(Clos.fromValue(lvl1.getField(34, "eval")), t35, t41, t42);
        pc = 9;
        continue;
      // When euclidean? is set, case 11 doubles the bound before case 12. Otherwise control falls
      // straight into case 12 with the bound unchanged.
      case 10:
        if (Word.U.fromValue(lvl1.getField(2, "euclidean?")).toBool()) {
          pc = 11;
          continue;
        }
      case 12:
        {
          t51 = (Clos) ccall_WxW(Clos.fromValue(lvl1.getField(14, "map!")),
              ccall_WxW(Clos.fromValue(lvl1.getField(4, "modP")), p10_p));
          t35 = ccall_WxW(t51, t35);
          // The evaluated content, reduced by modP, multiplies the image of gx to form the first
          // factor handed to lift.
          t61 = ccall_WxWW(Clos.fromValue(lvl1.getField(21, "times!")), t35, t18);
          // The degree starts at zero, so an empty evaluation array gives a maximum degree of
          // zero.
          t53 = BigInteger.ZERO;
          MultiRecord evGen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(74, "generator")),
              p8_evArr));
          t55 = Clos.fromValue(evGen.getField(0, "done?"));
          t56 = Clos.fromValue(evGen.getField(1, "step!"));
          t57 = Clos.fromValue(evGen.getField(2, "value"));
          t58 = Clos.fromValue(evGen.getField(3, "bound"));
        }
      case 13:
        // Maximum degree of u over the evaluation variables.
        ccall_Xx(t56);
        if (ccall_Wx(t55).toBool()) {
          pc = 14;
          continue;
        }
        t54 = (Record) ccall_Wx(t57);
        t59 = Word.U.fromValue(t54.getField(0, ""));
        t52 = ccall_WxWW(Clos.fromValue(lvl1.getField(31, "degree")), t6_u, t59).toBInt();
        // A degree no larger than the current maximum is skipped. Equal degrees leave t53
        // unchanged.
        t60 = foamj.Math.le(t52, t53);
        if (t60) {
          pc = 13;
          continue;
        }
        t53 = t52;
        pc = 13;
        continue;
      case 11:
        t62 = ccall_WxWW(Clos.fromValue(lvl1.getField(38, "*")), Word.U.fromBInt(BigInteger.valueOf(2L)),
            p11_pbound);
        pc = 12;
        continue;
      case 14:
        {
          t43 = (Clos) ccall_WxW(Clos.fromValue(lvl1.getField(43, "orderquo")),
              ccall_WxWW(Clos.fromValue(lvl1.getField(36, "+")), p10_p,
                  ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                      Word.U.fromValue(lvl1.getField(39, "1")))));
          // Field 0 of orderquo's result, passed through next, becomes the count argument to lift.
          // Field 1 is not read.
          MultiRecord orderRes = ccall_WWxW(t43, t62);
          t65 = Word.U.fromValue(orderRes.getField(0, ""));
          t44 = Word.U.fromValue(orderRes.getField(1, ""));
          t45 = new Word[2];
          t46 = new Record(FORMAT_5);
          t46.setField(0, "size", Value.U.fromSInt(2));
          t46.setField(1, "values", Value.U.fromArray(t45));
          t45[0] = t61;
          t45[1] = t26;
          t47 = new Word[2];
          t48 = new Record(FORMAT_5);
          t48.setField(0, "size", Value.U.fromSInt(2));
          t48.setField(1, "values", Value.U.fromArray(t47));
          t47[0] = t11_c;
          t47[1] = t11_c;
          t34 = ccall_WxWWWWWWW(Clos.fromValue(lvl1.getField(81, "lift")), t6_u, p8_evArr,
              Word.U.fromBInt(t53), p10_p, Word.U.fromBInt(foamj.Math.next(t65.toBInt())),
              ccall_WxW(Clos.fromValue(lvl1.getField(80, "bracket")), Word.U.fromRec(t46)),
              ccall_WxW(Clos.fromValue(lvl1.getField(80, "bracket")), Word.U.fromRec(t48)));
          // Field 1 of lift's result is an array whose first two entries are the lifted factors
          // read here.
          t50 = Word.U.toArray(Word.U.fromValue(((Record) t34).getField(1, "arr")));
          t63 = ((Word[]) t50)[0];
          t49 = Word.U.toArray(Word.U.fromValue(((Record) t34).getField(1, "arr")));
          t64 = ((Word[]) t49)[1];
          // When the two lifted factors multiply back to u, control goes to case 2 and failed is
          // returned.
          if (ccall_WxWW(Clos.fromValue(lvl1.getField(6, "=")), t6_u,
              ccall_WxWW(Clos.fromValue(lvl1.getField(20, "*")), t63, t64)).toBool()) {
            pc = 2;
            continue;
          }
          // The original bound is passed here, not the doubled one used for lifting.
          MultiRecord primRes = c6_primitiveMP(env1, t63, p9_x, p11_pbound);
          t14 = Word.U.fromValue(primRes.getField(0, ""));
          t15 = Word.U.fromValue(primRes.getField(1, ""));
          t4_div1_QMARK_ = (Record) ccall_WxWW(Clos.fromValue(lvl1.getField(33, "exactQuotient")), p0_a,
              t15);
          // A null from exactQuotient means the divisor did not divide exactly, and failed is
          // returned.
          if (t4_div1_QMARK_ == null) {
            pc = 3;
            continue;
          }
          t3_div2_QMARK_ = (Record) ccall_WxWW(Clos.fromValue(lvl1.getField(33, "exactQuotient")), p1_b,
              t15);
          if (t3_div2_QMARK_ == null) {
            pc = 4;
            continue;
          }
          t2_div1 = Word.U.fromValue(t4_div1_QMARK_.getField(0, "val"));
          t1_div2 = Word.U.fromValue(t3_div2_QMARK_.getField(0, "val"));
          t5_r2 = ccall_WxWW(Clos.fromValue(lvl1.getField(21, "times!")), p5_conta, t2_div1);
          t0_r3 = ccall_WxWW(Clos.fromValue(lvl1.getField(21, "times!")), p6_contb, t1_div2);
          // g is multiplied by the primitive part that divided both a and b.
          p2_g = ccall_WxWW(Clos.fromValue(lvl1.getField(21, "times!")), p2_g, t15);
          t16 = new Record(FORMAT_16);
          t16.setField(0, "", (Value) p2_g);
          t16.setField(1, "", (Value) t5_r2);
          t16.setField(2, "", (Value) t0_r3);
          // A success is a one-field val record around the triple of g and the two cofactors, each
          // cofactor times its own content.
          t17 = new Record(FORMAT_38);
          t17.setField(0, "val", (Value) Word.U.fromRec(t16));
          return Word.U.fromRec(t17);
        }
      default:
        continue;
      }
      // Search multipliers s and t until (s*ax + t*bx) / gx is coprime to gx.
      if (foamj.Math.lt(t13_s, t12_t)) {
        pc = 15;
        continue;
      }
      t9_tx = ccall_WxWW(Clos.fromValue(lvl1.getField(54, "*")), Word.U.fromBInt(t12_t), p4_bx);
      t8_hx = ccall_WxWW(Clos.fromValue(lvl1.getField(52, "+")), t10_sx, t9_tx);
      t7_qx = ccall_WxWW(Clos.fromValue(lvl1.getField(60, "quotient")), t8_hx, p7_gx);
      // Only a pair whose quotient by gx has a gcd with gx that is one reaches case 1. Any other
      // pair advances t and loops back through case 0.
      if (ccall_WxW(Clos.fromValue(lvl1.getField(55, "one?")),
          ccall_WxWW(Clos.fromValue(lvl1.getField(62, "gcd")), t7_qx, p7_gx)).toBool()) {
        pc = 1;
        continue;
      }
      t12_t = foamj.Math.next(t12_t);
      pc = 0;
    }
  }

  private Fn C8_ezGCD = new Fn("C8_ezGCD") {
    @Override
    public Value ocall(Env env, Value... vals) {
      MultiRecord ret = c8_ezGCD(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]), Word.U.fromValue(vals[2]));
      return ret;
    }
  };

	/**
	 * Returns (gcd, cofactor of aa, cofactor of bb). Equal, univariate and ground inputs are
	 * answered directly. Otherwise the operands are ordered by main-variable degree and split into
	 * content and primitive part, and the content gcd is found by recursion. The primitive-part
	 * gcd comes from images taken modulo a prime at evaluation points for every other variable;
	 * once two images agree on degree, the result is lifted. Any failed check restarts with a
	 * fresh prime and fresh points, so the method keeps looping until a check succeeds. pbound is
	 * passed unchanged to recursive calls and to primitive-part extraction, and it seeds the
	 * lifting bound.
	 */
	private MultiRecord c8_ezGCD(Env env1, Word p0_aa, Word p1_bb, Word p2_pbound) {
		Word[] t195 = null;
		Word[] t197 = null;
		Word[] t258 = null;
		Word[] t260 = null;
		BigInteger t6_d_APOS_ = null;
		BigInteger t12_d = null;
		BigInteger t64 = null;
		BigInteger t202 = null;
		BigInteger t203 = null;
		BigInteger t225 = null;
		BigInteger t226 = null;
		BigInteger t265 = null;
		BigInteger t266 = null;
		BigInteger t278 = null;
		BigInteger t279 = null;
		Record t2_div2_QMARK_ = null;
		Record t3_div1_QMARK_ = null;
		Record t5_divides_QMARK_ = null;
		Record t25 = null;
		Record t33 = null;
		Record t40_ev = null;
		Record t47_ev = null;
		Record t54 = null;
		Record t58 = null;
		Record t69 = null;
		Record t78 = null;
		Record t89 = null;
		Record t100 = null;
		Record t103 = null;
		Record t109 = null;
		Record t110 = null;
		Record t117 = null;
		Record t120 = null;
		Record t132 = null;
		Record t133 = null;
		Record t141 = null;
		Record t147 = null;
		Record t153 = null;
		Record t154 = null;
		Record t156 = null;
		Record t158 = null;
		Record t160 = null;
		Record t168 = null;
		Record t175 = null;
		Record t177 = null;
		Record t186 = null;
		Record t196 = null;
		Record t198 = null;
		Record t204 = null;
		Record t216 = null;
		Record t217 = null;
		Record t229 = null;
		Record t230 = null;
		Record t232 = null;
		Record t240 = null;
		Record t249 = null;
		Record t259 = null;
		Record t261 = null;
		Record t267 = null;
		Record t277 = null;
		Record t292 = null;
		Record t301 = null;
		Record t360 = null;
		Record t369 = null;
		Record t370 = null;
		Record t376 = null;
		Record t382 = null;
		Record t386 = null;
		Record t387 = null;
		Record t388 = null;
		Record t389 = null;
		Record t390 = null;
		Record t391 = null;
		Record t396 = null;
		Record t404 = null;
		Record t412 = null;
		Record t420 = null;
		Record t428 = null;
		Record t435 = null;
		Record t441 = null;
		Record t442 = null;
		Record t448 = null;
		Record t454 = null;
		Record t458 = null;
		Record t459 = null;
		Record t460 = null;
		Record t461 = null;
		Record t462 = null;
		Record t463 = null;
		Record t468 = null;
		Record t476 = null;
		Record t484 = null;
		Record t492 = null;
		Record t500 = null;
		Record t507 = null;
		Record t516 = null;
		Record t519 = null;
		Record t525 = null;
		Record t526 = null;
		Record t533 = null;
		Record t536 = null;
		Record t548 = null;
		Record t549 = null;
		Record t557 = null;
		Record t563 = null;
		int t94 = 0;
		int t95 = 0;
		int t96 = 0;
		int t143 = 0;
		int t144 = 0;
		int t145 = 0;
		int t510 = 0;
		int t511 = 0;
		int t512 = 0;
		int t559 = 0;
		int t560 = 0;
		int t561 = 0;
		Word t0_div2 = null;
		Word t1_div1 = null;
		Word t4_q = null;
		Word t7_gx_APOS_ = null;
		Word t8_cob_APOS_ = null;
		Word t9_coa_APOS_ = null;
		Word t10_evArr_APOS_ = null;
		Word t11_p_APOS_ = null;
		Word t13_gx = null;
		Word t14_bx = null;
		Word t15_ax = null;
		Word t16_cob = null;
		Word t17_coa = null;
		Word t18_evArr = null;
		Word t19_r3 = null;
		Word t20_r2 = null;
		Word t21_r1 = null;
		Word t22_contb = null;
		Word t23_conta = null;
		Word t24_g = null;
		Word t26 = null;
		Word t27 = null;
		Word t28 = null;
		Word t29 = null;
		Word t30 = null;
		Word t31 = null;
		Word t32 = null;
		Word t34 = null;
		Word t35 = null;
		Word t36 = null;
		Word t37 = null;
		Word t38 = null;
		Word t39 = null;
		Word t45 = null;
		Word t46 = null;
		Word t52 = null;
		Word t53 = null;
		Word t55 = null;
		Word t56 = null;
		Word t57 = null;
		Word t59 = null;
		Word t60 = null;
		Word t61 = null;
		Word t62 = null;
		Word t63 = null;
		Word t68 = null;
		Word t74 = null;
		Word t75 = null;
		Word t76 = null;
		Word t77 = null;
		Word t83 = null;
		Word t84 = null;
		Word t85 = null;
		Word t86 = null;
		Word t87 = null;
		Word t88 = null;
		Word t92 = null;
		Word t93 = null;
		Word t97 = null;
		Word t98 = null;
		Word t99 = null;
		Word t101 = null;
		Word t102 = null;
		Word t104 = null;
		Word t115 = null;
		Word t116 = null;
		Word t118 = null;
		Word t119 = null;
		Word t126 = null;
		Word t127 = null;
		Word t134 = null;
		Word t135 = null;
		Word t136 = null;
		Word t150 = null;
		Word t151 = null;
		Word t152 = null;
		Word t155 = null;
		Word t157 = null;
		Word t159 = null;
		Word t165 = null;
		Word t166 = null;
		Word t167 = null;
		Word t173 = null;
		Word t174 = null;
		Word t176 = null;
		Word t182 = null;
		Word t183 = null;
		Word t184 = null;
		Word t185 = null;
		Word t191 = null;
		Word t192 = null;
		Word t194 = null;
		Word t209 = null;
		Word t211 = null;
		Word t212 = null;
		Word t213 = null;
		Word t214 = null;
		Word t215 = null;
		Word t218 = null;
		Word t219 = null;
		Word t220 = null;
		Word t221 = null;
		Word t222 = null;
		Word t223 = null;
		Word t224 = null;
		Word t227 = null;
		Word t228 = null;
		Word t231 = null;
		Word t237 = null;
		Word t238 = null;
		Word t239 = null;
		Word t245 = null;
		Word t246 = null;
		Word t247 = null;
		Word t248 = null;
		Word t254 = null;
		Word t255 = null;
		Word t257 = null;
		Word t272 = null;
		Word t274 = null;
		Word t275 = null;
		Word t276 = null;
		Word t280 = null;
		Word t281 = null;
		Word t283 = null;
		Word t284 = null;
		Word t285 = null;
		Word t286 = null;
		Word t287 = null;
		Word t291 = null;
		Word t297 = null;
		Word t298 = null;
		Word t299 = null;
		Word t300 = null;
		Word t306 = null;
		Word t307 = null;
		Word t308 = null;
		Word t309 = null;
		Word t310 = null;
		Word t311 = null;
		Word t312 = null;
		Word t313 = null;
		Word t314 = null;
		Word t315 = null;
		Word t316 = null;
		Word t317 = null;
		Word t318 = null;
		Word t319 = null;
		Word t320 = null;
		Word t321 = null;
		Word t322 = null;
		Word t323 = null;
		Word t324 = null;
		Word t325 = null;
		Word t326 = null;
		Word t327 = null;
		Word t328 = null;
		Word t329 = null;
		Word t330 = null;
		Word t331 = null;
		Word t332 = null;
		Word t333 = null;
		Word t334 = null;
		Word t335 = null;
		Word t336 = null;
		Word t337 = null;
		Word t338 = null;
		Word t339 = null;
		Word t340 = null;
		Word t341 = null;
		Word t342 = null;
		Word t343 = null;
		Word t344 = null;
		Word t345 = null;
		Word t346 = null;
		Word t347 = null;
		Word t348 = null;
		Word t349 = null;
		Word t350 = null;
		Word t351 = null;
		Word t352 = null;
		Word t353 = null;
		Word t354 = null;
		Word t355 = null;
		Word t356 = null;
		Word t357 = null;
		Word t358 = null;
		Word t359 = null;
		Word t363 = null;
		Word t364 = null;
		Word t365 = null;
		Word t366 = null;
		Word t367 = null;
		Word t368 = null;
		Word t371 = null;
		Word t372 = null;
		Word t373 = null;
		Word t374 = null;
		Word t375 = null;
		Word t377 = null;
		Word t378 = null;
		Word t379 = null;
		Word t380 = null;
		Word t381 = null;
		Word t383 = null;
		Word t384 = null;
		Word t385 = null;
		Word t392 = null;
		Word t393 = null;
		Word t394 = null;
		Word t395 = null;
		Word t401 = null;
		Word t402 = null;
		Word t403 = null;
		Word t409 = null;
		Word t410 = null;
		Word t411 = null;
		Word t417 = null;
		Word t418 = null;
		Word t419 = null;
		Word t425 = null;
		Word t426 = null;
		Word t427 = null;
		Word t433 = null;
		Word t434 = null;
		Word t436 = null;
		Word t437 = null;
		Word t438 = null;
		Word t439 = null;
		Word t440 = null;
		Word t443 = null;
		Word t444 = null;
		Word t445 = null;
		Word t446 = null;
		Word t447 = null;
		Word t449 = null;
		Word t450 = null;
		Word t451 = null;
		Word t452 = null;
		Word t453 = null;
		Word t455 = null;
		Word t456 = null;
		Word t457 = null;
		Word t464 = null;
		Word t465 = null;
		Word t466 = null;
		Word t467 = null;
		Word t473 = null;
		Word t474 = null;
		Word t475 = null;
		Word t481 = null;
		Word t482 = null;
		Word t483 = null;
		Word t489 = null;
		Word t490 = null;
		Word t491 = null;
		Word t497 = null;
		Word t498 = null;
		Word t499 = null;
		Word t505 = null;
		Word t506 = null;
		Word t508 = null;
		Word t509 = null;
		Word t513 = null;
		Word t514 = null;
		Word t515 = null;
		Word t517 = null;
		Word t518 = null;
		Word t520 = null;
		Word t531 = null;
		Word t532 = null;
		Word t534 = null;
		Word t535 = null;
		Word t542 = null;
		Word t543 = null;
		Word t550 = null;
		Word t551 = null;
		Word t552 = null;
		Word t566 = null;
		Word t567 = null;
		Word t568 = null;
		Word t569 = null;
		Word t570 = null;
		Word t571 = null;
		Word t572 = null;
		Word t573 = null;
		Word t574 = null;
		Word t575 = null;
		Word t576 = null;
		Word t577 = null;
		Word t578 = null;
		boolean t65 = false;
		boolean t122 = false;
		boolean t146 = false;
		boolean t210 = false;
		boolean t273 = false;
		boolean t282 = false;
		boolean t288 = false;
		boolean t538 = false;
		boolean t562 = false;
		Object t121 = null;
		Object t123 = null;
		Object t124 = null;
		Object t125 = null;
		Object t142 = null;
		Object t199 = null;
		Object t200 = null;
		Object t262 = null;
		Object t263 = null;
		Object t537 = null;
		Object t539 = null;
		Object t540 = null;
		Object t541 = null;
		Clos t41 = null;
		Clos t42 = null;
		Clos t43 = null;
		Clos t44 = null;
		Clos t48 = null;
		Clos t49 = null;
		Clos t50 = null;
		Clos t51 = null;
		Clos t66 = null;
		Clos t67 = null;
		Clos t70 = null;
		Clos t71 = null;
		Clos t72 = null;
		Clos t73 = null;
		Clos t79 = null;
		Clos t80 = null;
		Clos t81 = null;
		Clos t82 = null;
		Clos t90 = null;
		Clos t91 = null;
		Clos t105 = null;
		Clos t106 = null;
		Clos t107 = null;
		Clos t108 = null;
		Clos t111 = null;
		Clos t112 = null;
		Clos t113 = null;
		Clos t114 = null;
		Clos t128 = null;
		Clos t129 = null;
		Clos t130 = null;
		Clos t131 = null;
		Clos t137 = null;
		Clos t138 = null;
		Clos t139 = null;
		Clos t140 = null;
		Clos t161 = null;
		Clos t162 = null;
		Clos t163 = null;
		Clos t164 = null;
		Clos t169 = null;
		Clos t170 = null;
		Clos t171 = null;
		Clos t172 = null;
		Clos t178 = null;
		Clos t179 = null;
		Clos t180 = null;
		Clos t181 = null;
		Clos t187 = null;
		Clos t188 = null;
		Clos t189 = null;
		Clos t190 = null;
		Clos t193 = null;
		Clos t201 = null;
		Clos t205 = null;
		Clos t206 = null;
		Clos t207 = null;
		Clos t208 = null;
		Clos t233 = null;
		Clos t234 = null;
		Clos t235 = null;
		Clos t236 = null;
		Clos t241 = null;
		Clos t242 = null;
		Clos t243 = null;
		Clos t244 = null;
		Clos t250 = null;
		Clos t251 = null;
		Clos t252 = null;
		Clos t253 = null;
		Clos t256 = null;
		Clos t264 = null;
		Clos t268 = null;
		Clos t269 = null;
		Clos t270 = null;
		Clos t271 = null;
		Clos t289 = null;
		Clos t290 = null;
		Clos t293 = null;
		Clos t294 = null;
		Clos t295 = null;
		Clos t296 = null;
		Clos t302 = null;
		Clos t303 = null;
		Clos t304 = null;
		Clos t305 = null;
		Clos t361 = null;
		Clos t362 = null;
		Clos t397 = null;
		Clos t398 = null;
		Clos t399 = null;
		Clos t400 = null;
		Clos t405 = null;
		Clos t406 = null;
		Clos t407 = null;
		Clos t408 = null;
		Clos t413 = null;
		Clos t414 = null;
		Clos t415 = null;
		Clos t416 = null;
		Clos t421 = null;
		Clos t422 = null;
		Clos t423 = null;
		Clos t424 = null;
		Clos t429 = null;
		Clos t430 = null;
		Clos t431 = null;
		Clos t432 = null;
		Clos t469 = null;
		Clos t470 = null;
		Clos t471 = null;
		Clos t472 = null;
		Clos t477 = null;
		Clos t478 = null;
		Clos t479 = null;
		Clos t480 = null;
		Clos t485 = null;
		Clos t486 = null;
		Clos t487 = null;
		Clos t488 = null;
		Clos t493 = null;
		Clos t494 = null;
		Clos t495 = null;
		Clos t496 = null;
		Clos t501 = null;
		Clos t502 = null;
		Clos t503 = null;
		Clos t504 = null;
		Clos t521 = null;
		Clos t522 = null;
		Clos t523 = null;
		Clos t524 = null;
		Clos t527 = null;
		Clos t528 = null;
		Clos t529 = null;
		Clos t530 = null;
		Clos t544 = null;
		Clos t545 = null;
		Clos t546 = null;
		Clos t547 = null;
		Clos t553 = null;
		Clos t554 = null;
		Clos t555 = null;
		Clos t556 = null;
		Object t558 = null;
		Env t148 = null;
		Env t149 = null;
		Env t564 = null;
		Env t565 = null;
		// env4 is three levels up; its level supplies the "random" closure used to choose which
		// evaluation point to perturb.
		Env env2 = env1.parent();
		Env env3 = env2.parent();
		Env env4 = env3.parent();
		EnvRecord lvl1 = env1.level();
		EnvRecord lvl4 = env4.level();
		// Dispatch loop: target names the next basic block, -1 is the entry block.
		int target = -1;
		// Each pass runs the basic block chosen by target. A case ends in one of three ways:
		// continue to jump, a deliberate fall-through into the next case, or a break. A labelled
		// break resumes right after that label's closing brace, so the code between the switch and
		// the loop end also belongs to the block graph.
		while (true) {
			// Exits: break l2 (case 111) goes to the test for an early answer in t435. break l3
			// (cases -1 and 96) goes to the ground checks. break l4 (case 135) re-enters the
			// leading-coefficient loop body. break l5 (case 134) restarts that loop over the
			// current points. break l6 (case 145) picks the random index. A plain break (cases 1
			// and 129) starts the evaluation-point setup.
			l2: {
				l3: {
					l4: {
						l5: {
							l6: {
								switch (target) {
									case -1:
										// Equal inputs short-circuit through case 94 to (copy of
										// aa, 1, 1).
										if (ccall_WxWW(Clos.fromValue(lvl1.getField(6, "=")), p0_aa, p1_bb).toBool()) {
											target = 94;
											continue;
										}
										// If both inputs are univariate in the same main variable,
										// case 97 computes a plain univariate gcd. Any other
										// univariate mix drops to the ground checks.
										if (ccall_WxW(Clos.fromValue(lvl1.getField(28, "univariate?")), p0_aa).toBool()) {
											target = 148;
											continue;
										}
										// Neither equal nor univariate: check for a ground operand
										// before taking the general path.
										break l3;
									// Recursive gcd of the two contents t29 and t31, with their
									// cofactors. Used when none of the shortcuts in cases 112 to
									// 118 applies.
									case 0:
										{
											MultiRecord inner = c8_ezGCD(env1, t29, t31, p2_pbound);
											t37 = Word.U.fromValue(inner.getField(0, ""));
											t38 = Word.U.fromValue(inner.getField(1, ""));
											t39 = Word.U.fromValue(inner.getField(2, ""));
											t24_g = t37;
											t23_conta = t38;
											t22_contb = t39;
											target = 1;
											continue;
										}
									// Leaves the switch, so execution continues with the
									// evaluation-point setup that follows it.
									case 1:
										break;
									// Reached when the leading-coefficient loop runs out of points
									// or stops on a zero. A zero sends control to case 137, which
									// bumps one point and tries again.
									case 136:
										{
											if (ccall_WxW(Clos.fromValue(lvl1.getField(12, "zero?")), t509).toBool()) {
												target = 137;
												continue;
											}
											if (ccall_WxW(Clos.fromValue(lvl1.getField(12, "zero?")), t508).toBool()) {
												target = 137;
												continue;
											}
											// The accepted points become the reference array
											// t18_evArr. coa and cob start as the two primitive
											// parts.
											t18_evArr = t515;
											t17_coa = t30;
											t16_cob = t32;
											// Each generator returns (done?, step!, value, bound).
											// Every loop calls step! first and only then tests
											// done?, so even the first element is read after one
											// step.
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(74,
													"generator")), t515));
											t41 = Clos.fromValue(gen.getField(0, "done?"));
											t42 = Clos.fromValue(gen.getField(1, "step!"));
											t43 = Clos.fromValue(gen.getField(2, "value"));
											t44 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 2:
										ccall_Xx(t42);
										if (ccall_Wx(t41).toBool()) {
											target = 3;
											continue;
										}
										t40_ev = (Record) ccall_Wx(t43);
										t45 = Word.U.fromValue(t40_ev.getField(0, ""));
										t46 = Word.U.fromValue(t40_ev.getField(1, ""));
										// Substituting every point leaves coa and cob depending
										// only on the main variable, because the points cover
										// every other variable of both primitive parts.
										t17_coa = ccall_WxWWW(Clos.fromValue(lvl1.getField(34, "eval")), t17_coa, t45,
												t46);
										t16_cob = ccall_WxWWW(Clos.fromValue(lvl1.getField(34, "eval")), t16_cob, t45,
												t46);
										target = 2;
										continue;
									// Reduce the evaluated coa modulo the prime t359 and rebuild
									// it as a univariate image. Each support term adds coef * x^e,
									// where e is its degree in the main variable t285.
									case 3:
										{
											t289 = (Clos) ccall_WxW(Clos.fromValue(lvl1.getField(14, "map!")),
													ccall_WxW(Clos.fromValue(lvl1.getField(4, "modP")), t359));
											t308 = ccall_WxW(t289, t17_coa);
											t300 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(51, "0")));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(18,
													"support")), t308));
											t302 = Clos.fromValue(gen.getField(0, "done?"));
											t303 = Clos.fromValue(gen.getField(1, "step!"));
											t304 = Clos.fromValue(gen.getField(2, "value"));
											t305 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 78:
										ccall_Xx(t303);
										if (ccall_Wx(t302).toBool()) {
											target = 79;
											continue;
										}
										t301 = (Record) ccall_Wx(t304);
										t306 = Word.U.fromValue(t301.getField(0, ""));
										t307 = Word.U.fromValue(t301.getField(1, ""));
										t300 = ccall_WxWW(Clos.fromValue(lvl1.getField(53, "add!")), t300,
												ccall_WxWW(Clos.fromValue(lvl1.getField(56, "term")), t306,
												ccall_WxWW(Clos.fromValue(lvl1.getField(31, "degree")), t307, t285)));
										target = 78;
										continue;
									// The primitive parts are coprime, so the gcd is the content
									// gcd. Each cofactor is its content cofactor times the whole
									// primitive part.
									case 4:
										t21_r1 = ccall_WxWW(Clos.fromValue(lvl1.getField(20, "*")), t23_conta, t30);
										t20_r2 = ccall_WxWW(Clos.fromValue(lvl1.getField(20, "*")), t22_contb, t32);
										// With canonical? set, case 159 scales the triple so the
										// gcd's leading coefficient is normalized before
										// returning.
										if (Word.U.fromValue(lvl1.getField(3, "canonical?")).toBool()) {
											target = 159;
											continue;
										}
										t346 = t24_g;
										t347 = t21_r1;
										t348 = t20_r2;
									// t288 means the operands were swapped in case 150. The two
									// cofactors are then returned in exchanged positions so they
									// match aa and bb again.
									case 87:
										{
											if (t288) {
												target = 5;
												continue;
											}
											MultiRecord result = new MultiRecord(FORMAT_13);
											result.setField(0, "", (Value) t346);
											result.setField(1, "", (Value) t347);
											result.setField(2, "", (Value) t348);
											return result;
										}
									case 5:
										{
											MultiRecord result = new MultiRecord(FORMAT_13);
											result.setField(0, "", (Value) t346);
											result.setField(1, "", (Value) t348);
											result.setField(2, "", (Value) t347);
											return result;
										}
									// First image gcd gx of the two univariate images; its degree
									// d becomes the working estimate. bx is passed to gcd as a
									// copy.
									case 77:
										t14_bx = t291;
										t13_gx = ccall_WxWW(Clos.fromValue(lvl1.getField(62, "gcd")), t300,
												ccall_WxW(Clos.fromValue(lvl1.getField(50, "copy")), t291));
										t12_d = ccall_WxW(Clos.fromValue(lvl1.getField(57, "degree")), t13_gx).toBInt();
										// Degree 0 here means the images are coprime.
										if (foamj.Math.isZero(t12_d)) {
											target = 4;
											continue;
										}
										// The current prime and points seed the search for a
										// confirming image in case 6.
										t11_p_APOS_ = t359;
										t10_evArr_APOS_ = t515;
									// Loop head for each further image. When p' tests zero,
									// getPrime supplies the prime; otherwise the next prime after
									// p' is used.
									case 6:
										if (ccall_WxW(Clos.fromValue(lvl1.getField(37, "zero?")), t11_p_APOS_).toBool()) {
											target = 21;
											continue;
										}
										t89 = (Record) ccall_WxW(Clos.fromValue(lvl1.getField(48, "nextPrime")),
												t11_p_APOS_);
									case 22:
										t88 = Word.U.fromValue(t89.getField(0, "val"));
										t87 = ccall_WxWW(Clos.fromValue(lvl1.getField(32, "leadingCoefficient")), t30,
												t285);
										t86 = ccall_WxWW(Clos.fromValue(lvl1.getField(32, "leadingCoefficient")), t32,
												t285);
									// A prime that makes either leading coefficient vanish would
									// drop the image degree, so case 24 moves on to the next
									// prime.
									case 23:
										t90 = (Clos) ccall_WxW(Clos.fromValue(lvl1.getField(14, "map!")),
												ccall_WxW(Clos.fromValue(lvl1.getField(4, "modP")), t88));
										if (ccall_WxW(Clos.fromValue(lvl1.getField(12, "zero?")), ccall_WxW(t90, t87))
												.toBool()) {
											target = 24;
											continue;
										}
										t91 = (Clos) ccall_WxW(Clos.fromValue(lvl1.getField(14, "map!")),
												ccall_WxW(Clos.fromValue(lvl1.getField(4, "modP")), t88));
										if (ccall_WxW(Clos.fromValue(lvl1.getField(12, "zero?")), ccall_WxW(t91, t86))
												.toBool()) {
											target = 24;
											continue;
										}
										// Only an accepted prime is remembered, so the next pass
										// starts searching after it.
										t11_p_APOS_ = t88;
										t98 = ccall_WxWW(Clos.fromValue(lvl1.getField(32, "leadingCoefficient")), t30,
												t285);
										t97 = ccall_WxWW(Clos.fromValue(lvl1.getField(32, "leadingCoefficient")), t32,
												t285);
										t96 = 0;
										// Index of the last evaluation point. t96 restarts at 0
										// for the round-robin bumps in case 32.
										t95 = Word.U.fromValue(((Record) t10_evArr_APOS_).getField(0, "size")).toSInt()
												- 1;
										// With no previous points, case 25 builds a fresh array
										// from the variables of both primitive parts.
										if (ccall_WxW(Clos.fromValue(lvl1.getField(72, "empty?")), t10_evArr_APOS_)
												.toBool()) {
											target = 25;
											continue;
										}
										// Work on a copy so the reference array t18_evArr stays
										// unchanged. Case 9 releases the reference only after
										// adopting this copy.
										t99 = ccall_WxW(Clos.fromValue(lvl1.getField(71, "copy")), t10_evArr_APOS_);
										// Draw a random index into the evaluation points.
										Clos.fromValue(lvl4.getField(11, "random")).getEnv().ensure();
										t148 = Clos.fromValue(lvl4.getField(11, "random")).getEnv();
										Clos.fromValue(t148.nthParent(2).level().getField(2, "randomInteger")).getEnv()
												.ensure();
										t149 = Clos.fromValue(t148.nthParent(2).level().getField(2, "randomInteger"))
												.getEnv();
										t144 = ccall_WxW(Clos.fromValue(t149.level().getField(0, "apply")),
												Word.U.fromValue(t149.level().getField(9, "rand0"))).toSInt();
										// randomInteger may return a negative value; case 39
										// negates it before the modulo.
										if (t144 < 0) {
											target = 39;
											continue;
										}
										t143 = t144;
									case 40:
										// Index into the points, in 0..size-1 once t143 is
										// non-negative. Example: t143 = 17 with 5 points gives
										// index 2.
										t94 = t143 % (t95 + 1);
										t125 = Word.U.toArray(Word.U.fromValue(((Record) t99).getField(1, "arr")));
										t100 = (Record) ((Word[]) t125)[t94];
										t101 = Word.U.fromValue(t100.getField(0, ""));
										t102 = Word.U.fromValue(t100.getField(1, ""));
										// Bump the chosen point's value by one, modulo the new
										// prime t88. Example: with prime 7, a value of 6 becomes
										// 0.
										t567 = ccall_WxWW(Clos.fromValue(lvl1.getField(46, "mod")),
												ccall_WxWW(Clos.fromValue(lvl1.getField(36, "+")), t102,
												ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
												Word.U.fromValue(lvl1.getField(39, "1")))), t88);
										t103 = new Record(FORMAT_9);
										t103.setField(0, "", (Value) t101);
										t103.setField(1, "", (Value) t567);
										t142 = Word.U.toArray(Word.U.fromValue(((Record) t99).getField(1, "arr")));
										((Word[]) t142)[t94] = Word.U.fromRec(t103);
									// Evaluate both leading coefficients at every point. The loop
									// in case 30 stops early as soon as either becomes zero.
									case 29:
										{
											t93 = t98;
											t92 = t97;
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(74,
													"generator")), t99));
											t111 = Clos.fromValue(gen.getField(0, "done?"));
											t112 = Clos.fromValue(gen.getField(1, "step!"));
											t113 = Clos.fromValue(gen.getField(2, "value"));
											t114 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 30:
										ccall_Xx(t112);
										if (ccall_Wx(t111).toBool()) {
											target = 31;
											continue;
										}
										t110 = (Record) ccall_Wx(t113);
										t115 = Word.U.fromValue(t110.getField(0, ""));
										t116 = Word.U.fromValue(t110.getField(1, ""));
										t93 = ccall_WxWWW(Clos.fromValue(lvl1.getField(34, "eval")), t93, t115, t116);
										t92 = ccall_WxWWW(Clos.fromValue(lvl1.getField(34, "eval")), t92, t115, t116);
										if (ccall_WxW(Clos.fromValue(lvl1.getField(12, "zero?")), t93).toBool()) {
											target = 31;
											continue;
										}
										if (ccall_WxW(Clos.fromValue(lvl1.getField(12, "zero?")), t92).toBool()) {
											target = 31;
											continue;
										}
										target = 30;
										continue;
									// A zero leading coefficient at these points sends control to
									// case 32, which bumps another point and re-evaluates.
									// Otherwise both primitive parts are evaluated at the points.
									case 31:
										{
											if (ccall_WxW(Clos.fromValue(lvl1.getField(12, "zero?")), t93).toBool()) {
												target = 32;
												continue;
											}
											if (ccall_WxW(Clos.fromValue(lvl1.getField(12, "zero?")), t92).toBool()) {
												target = 32;
												continue;
											}
											t10_evArr_APOS_ = t99;
											t9_coa_APOS_ = t30;
											t8_cob_APOS_ = t32;
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(74,
													"generator")), t99));
											t48 = Clos.fromValue(gen.getField(0, "done?"));
											t49 = Clos.fromValue(gen.getField(1, "step!"));
											t50 = Clos.fromValue(gen.getField(2, "value"));
											t51 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 7:
										ccall_Xx(t49);
										if (ccall_Wx(t48).toBool()) {
											target = 8;
											continue;
										}
										t47_ev = (Record) ccall_Wx(t50);
										t52 = Word.U.fromValue(t47_ev.getField(0, ""));
										t53 = Word.U.fromValue(t47_ev.getField(1, ""));
										t9_coa_APOS_ = ccall_WxWWW(Clos.fromValue(lvl1.getField(34, "eval")),
												t9_coa_APOS_, t52, t53);
										t8_cob_APOS_ = ccall_WxWWW(Clos.fromValue(lvl1.getField(34, "eval")),
												t8_cob_APOS_, t52, t53);
										target = 7;
										continue;
									// Same rebuild as case 3 for the new prime: t77 becomes the
									// univariate image of coa' modulo t88.
									case 8:
										{
											t67 = (Clos) ccall_WxW(Clos.fromValue(lvl1.getField(14, "map!")),
													ccall_WxW(Clos.fromValue(lvl1.getField(4, "modP")), t88));
											t85 = ccall_WxW(t67, t9_coa_APOS_);
											t77 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(51, "0")));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(18,
													"support")), t85));
											t79 = Clos.fromValue(gen.getField(0, "done?"));
											t80 = Clos.fromValue(gen.getField(1, "step!"));
											t81 = Clos.fromValue(gen.getField(2, "value"));
											t82 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 19:
										ccall_Xx(t80);
										if (ccall_Wx(t79).toBool()) {
											target = 20;
											continue;
										}
										t78 = (Record) ccall_Wx(t81);
										t83 = Word.U.fromValue(t78.getField(0, ""));
										t84 = Word.U.fromValue(t78.getField(1, ""));
										t77 = ccall_WxWW(Clos.fromValue(lvl1.getField(53, "add!")), t77,
												ccall_WxWW(Clos.fromValue(lvl1.getField(56, "term")), t83,
												ccall_WxWW(Clos.fromValue(lvl1.getField(31, "degree")), t84, t285)));
										target = 19;
										continue;
									// A strictly smaller image degree replaces the estimate, both
									// images, gx and the points. The search then continues from
									// case 6 to confirm it.
									case 9:
										t15_ax = t77;
										t14_bx = t68;
										t13_gx = t7_gx_APOS_;
										t12_d = t6_d_APOS_;
										// The old reference array is released because t99 was
										// copied from it rather than shared.
										ccall_XxW(Clos.fromValue(lvl1.getField(73, "free!")), t18_evArr);
										t18_evArr = t99;
										target = 6;
										continue;
									// Two agreeing images of degree 0 mean the primitive parts are
									// coprime. The result is built the same way as in case 4.
									case 10:
										t21_r1 = ccall_WxWW(Clos.fromValue(lvl1.getField(21, "times!")), t23_conta, t30);
										t20_r2 = ccall_WxWW(Clos.fromValue(lvl1.getField(21, "times!")), t22_contb, t32);
										if (Word.U.fromValue(lvl1.getField(3, "canonical?")).toBool()) {
											target = 158;
											continue;
										}
										t355 = t24_g;
										t356 = t20_r2;
									case 89:
										{
											if (t288) {
												target = 11;
												continue;
											}
											MultiRecord result = new MultiRecord(FORMAT_13);
											result.setField(0, "", (Value) t355);
											result.setField(1, "", (Value) t21_r1);
											result.setField(2, "", (Value) t356);
											return result;
										}
									case 11:
										{
											MultiRecord result = new MultiRecord(FORMAT_13);
											result.setField(0, "", (Value) t355);
											result.setField(1, "", (Value) t356);
											result.setField(2, "", (Value) t21_r1);
											return result;
										}
									// The image degree equals the degree of bb's primitive part,
									// so that primitive part itself is tried as the gcd.
									case 12:
										t5_divides_QMARK_ = (Record) ccall_WxWW(Clos.fromValue(lvl1.getField(33,
												"exactQuotient")), t30, t32);
										// No exact quotient means bb's primitive part is not the
										// gcd. Case 156 lowers d by one, so from then on an image
										// of the old degree counts as too large and is discarded.
										if (t5_divides_QMARK_ == null) {
											target = 156;
											continue;
										}
										// When a = q * b: the gcd is the content gcd times bb's
										// primitive part, aa's cofactor is q times its content
										// cofactor, and bb's cofactor is just its content
										// cofactor.
										t4_q = Word.U.fromValue(t5_divides_QMARK_.getField(0, "val"));
										t21_r1 = ccall_WxWW(Clos.fromValue(lvl1.getField(21, "times!")), t4_q,
												t23_conta);
										t20_r2 = ccall_WxWW(Clos.fromValue(lvl1.getField(21, "times!")), t24_g, t32);
										if (Word.U.fromValue(lvl1.getField(3, "canonical?")).toBool()) {
											target = 157;
											continue;
										}
										t326 = t20_r2;
										t327 = t21_r1;
										t328 = t22_contb;
									case 83:
										{
											if (t288) {
												target = 13;
												continue;
											}
											MultiRecord result = new MultiRecord(FORMAT_13);
											result.setField(0, "", (Value) t326);
											result.setField(1, "", (Value) t327);
											result.setField(2, "", (Value) t328);
											return result;
										}
									case 13:
										{
											MultiRecord result = new MultiRecord(FORMAT_13);
											result.setField(0, "", (Value) t326);
											result.setField(1, "", (Value) t328);
											result.setField(2, "", (Value) t327);
											return result;
										}
									// Neither image cofactor is coprime to gx. Search small
									// multipliers i (t226) and j (t225) until (i*ax + j*bx)/gx is
									// coprime to gx, then lift that combination in case 60.
									case 14:
										t226 = BigInteger.ONE;
										t224 = ccall_WxWW(Clos.fromValue(lvl1.getField(20, "*")), t23_conta, t22_contb);
									// i starts at 2 and j runs from 1 to i. The pairs tried are
									// (2,1), (2,2), (3,1), (3,2), (3,3), (4,1) and so on.
									case 154:
										t226 = foamj.Math.next(t226);
										t223 = ccall_WxWW(Clos.fromValue(lvl1.getField(54, "*")), Word.U.fromBInt(t226),
												t15_ax);
										t225 = BigInteger.ONE;
									// j greater than i means this i is exhausted; case 154 moves
									// to the next i and resets j to 1.
									case 59:
										if (foamj.Math.lt(t226, t225)) {
											target = 154;
											continue;
										}
										t222 = ccall_WxWW(Clos.fromValue(lvl1.getField(54, "*")), Word.U.fromBInt(t225),
												t14_bx);
										t221 = ccall_WxWW(Clos.fromValue(lvl1.getField(52, "+")), t223, t222);
										t220 = ccall_WxWW(Clos.fromValue(lvl1.getField(60, "quotient")), t221, t13_gx);
										if (ccall_WxW(Clos.fromValue(lvl1.getField(55, "one?")),
												ccall_WxWW(Clos.fromValue(lvl1.getField(62, "gcd")), t220, t13_gx))
												.toBool()) {
											target = 60;
											continue;
										}
										t225 = foamj.Math.next(t225);
										target = 59;
										continue;
									// Swapped-order return for the lifted combination (see case
									// 85).
									case 15:
										{
											MultiRecord result = new MultiRecord(FORMAT_13);
											result.setField(0, "", (Value) t336);
											result.setField(1, "", (Value) t338);
											result.setField(2, "", (Value) t337);
											return result;
										}
									// Swapped-order return for the directly lifted factor (see
									// case 81).
									case 16:
										{
											MultiRecord result = new MultiRecord(FORMAT_13);
											result.setField(0, "", (Value) t316);
											result.setField(1, "", (Value) t318);
											result.setField(2, "", (Value) t317);
											return result;
										}
									case 20:
										{
											t66 = (Clos) ccall_WxW(Clos.fromValue(lvl1.getField(14, "map!")),
													ccall_WxW(Clos.fromValue(lvl1.getField(4, "modP")), t88));
											t76 = ccall_WxW(t66, t8_cob_APOS_);
											t68 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(51, "0")));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(18,
													"support")), t76));
											t70 = Clos.fromValue(gen.getField(0, "done?"));
											t71 = Clos.fromValue(gen.getField(1, "step!"));
											t72 = Clos.fromValue(gen.getField(2, "value"));
											t73 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 17:
										ccall_Xx(t71);
										if (ccall_Wx(t70).toBool()) {
											target = 18;
											continue;
										}
										t69 = (Record) ccall_Wx(t72);
										t74 = Word.U.fromValue(t69.getField(0, ""));
										t75 = Word.U.fromValue(t69.getField(1, ""));
										t68 = ccall_WxWW(Clos.fromValue(lvl1.getField(53, "add!")), t68,
												ccall_WxWW(Clos.fromValue(lvl1.getField(56, "term")), t74,
												ccall_WxWW(Clos.fromValue(lvl1.getField(31, "degree")), t75, t285)));
										target = 17;
										continue;
									// Image gcd for the new prime and points; its degree d' is
									// compared with the estimate d.
									case 18:
										t7_gx_APOS_ = ccall_WxWW(Clos.fromValue(lvl1.getField(62, "gcd")), t77,
												ccall_WxW(Clos.fromValue(lvl1.getField(50, "copy")), t68));
										t6_d_APOS_ = ccall_WxW(Clos.fromValue(lvl1.getField(57, "degree")), t7_gx_APOS_)
												.toBInt();
										// A smaller degree marks the earlier image as unlucky, so
										// the new one is adopted in case 9.
										if (foamj.Math.lt(t6_d_APOS_, t12_d)) {
											target = 9;
											continue;
										}
										// Since d' is not smaller, this holds only when d' = d:
										// two images agree and case 152 tries to build the gcd. A
										// larger d' is discarded, and case 6 draws another prime.
										t65 = foamj.Math.le(t6_d_APOS_, t12_d);
										if (t65) {
											target = 152;
											continue;
										}
										target = 6;
										continue;
									case 21:
										t89 = (Record) ccall_Wx(Clos.fromValue(lvl1.getField(47, "getPrime")));
										target = 22;
										continue;
									case 24:
										t89 = (Record) ccall_WxW(Clos.fromValue(lvl1.getField(48, "nextPrime")), t88);
										t88 = Word.U.fromValue(t89.getField(0, "val"));
										target = 23;
										continue;
									// Collect the variables of aa's primitive part into a list in
									// generator order. t135 keeps the head and t134 the tail.
									case 25:
										{
											t134 = null;
											t135 = null;
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(29,
													"variables")), t30));
											t137 = Clos.fromValue(gen.getField(0, "done?"));
											t138 = Clos.fromValue(gen.getField(1, "step!"));
											t139 = Clos.fromValue(gen.getField(2, "value"));
											t140 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 36:
										ccall_Xx(t138);
										if (ccall_Wx(t137).toBool()) {
											target = 37;
											continue;
										}
										t136 = ccall_Wx(t139);
										t133 = (Record) t134;
										t141 = new Record(FORMAT_39);
										t141.setField(0, "elt", (Value) t136);
										t141.setField(1, "next", (Value) null);
										t134 = Word.U.fromRec(t141);
										// The first cell has no predecessor; case 38 records it as
										// the list head.
										if (t133 == null) {
											target = 38;
											continue;
										}
										t133.setField(1, "next", (Value) Word.U.fromRec(t141));
										target = 36;
										continue;
									// One slot for each union variable except the main one. The
									// size t145 - 1 assumes t285 occurs exactly once in the union
									// list, because only the non-main variables are written.
									case 42:
										{
											t99 = ccall_WxW(Clos.fromValue(lvl1.getField(76, "new")),
													Word.U.fromSInt(t145 - 1));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(69,
													"generator")), t126));
											t105 = Clos.fromValue(gen.getField(0, "done?"));
											t106 = Clos.fromValue(gen.getField(1, "step!"));
											t107 = Clos.fromValue(gen.getField(2, "value"));
											t108 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 26:
										ccall_Xx(t106);
										if (ccall_Wx(t105).toBool()) {
											target = 27;
											continue;
										}
										t104 = ccall_Wx(t107);
										// Only non-main variables get a point, and each starts at
										// the zero taken from field 35.
										if (ccall_WxWW(Clos.fromValue(lvl1.getField(65, "~=")), t104, t285).toBool()) {
											target = 28;
											continue;
										}
										target = 26;
										continue;
									// Points are complete; the round-robin index restarts at 0
									// before the leading coefficients are tested.
									case 27:
										t96 = 0;
										t95 = Word.U.fromValue(((Record) t99).getField(0, "size")).toSInt() - 1;
										target = 29;
										continue;
									case 28:
										t568 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
												Word.U.fromValue(lvl1.getField(35, "0")));
										t109 = new Record(FORMAT_9);
										t109.setField(0, "", (Value) t104);
										t109.setField(1, "", (Value) t568);
										t123 = Word.U.toArray(Word.U.fromValue(((Record) t99).getField(1, "arr")));
										((Word[]) t123)[t96] = Word.U.fromRec(t109);
										t96++;
										target = 26;
										continue;
									// Round-robin bump: t96 walks through the points and wraps to
									// 0 past the last one. Example: with 3 points the bumped
									// indices are 0, 1, 2, 0, ...
									case 32:
										t122 = t96 <= t95;
										if (t122) {
											target = 33;
											continue;
										}
										t96 = 0;
									case 33:
										t121 = Word.U.toArray(Word.U.fromValue(((Record) t99).getField(1, "arr")));
										t117 = (Record) ((Word[]) t121)[t96];
										t118 = Word.U.fromValue(t117.getField(0, ""));
										t119 = Word.U.fromValue(t117.getField(1, ""));
										t569 = ccall_WxWW(Clos.fromValue(lvl1.getField(46, "mod")),
												ccall_WxWW(Clos.fromValue(lvl1.getField(36, "+")), t119,
												ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
												Word.U.fromValue(lvl1.getField(39, "1")))), t88);
										t120 = new Record(FORMAT_9);
										t120.setField(0, "", (Value) t118);
										t120.setField(1, "", (Value) t569);
										t124 = Word.U.toArray(Word.U.fromValue(((Record) t99).getField(1, "arr")));
										((Word[]) t124)[t96] = Word.U.fromRec(t120);
										t96++;
										target = 29;
										continue;
									// Prepend each variable of bb's primitive part that is not
									// already in the list, giving the union of both variable sets.
									case 37:
										{
											t126 = t135;
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(29,
													"variables")), t32));
											t128 = Clos.fromValue(gen.getField(0, "done?"));
											t129 = Clos.fromValue(gen.getField(1, "step!"));
											t130 = Clos.fromValue(gen.getField(2, "value"));
											t131 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 34:
										ccall_Xx(t129);
										if (ccall_Wx(t128).toBool()) {
											target = 35;
											continue;
										}
										t127 = ccall_Wx(t130);
										if (ccall_WxWW(Clos.fromValue(lvl1.getField(68, "member?")), t127, t126)
												.toBool()) {
											target = 34;
											continue;
										}
										t132 = new Record(FORMAT_39);
										t132.setField(0, "elt", (Value) t127);
										t132.setField(1, "next", (Value) t126);
										t126 = Word.U.fromRec(t132);
										target = 34;
										continue;
									// Count the union list; the count sizes the point array in
									// case 42.
									case 35:
										t147 = (Record) t126;
										t145 = 0;
									case 41:
										t146 = t147 == null;
										if (t146) {
											target = 42;
											continue;
										}
										t147 = (Record) Word.U.fromValue(t147.getField(1, "next"));
										t145++;
										target = 41;
										continue;
									case 38:
										t135 = Word.U.fromRec(t141);
										target = 36;
										continue;
									// Negative random draw: negate it so the modulo in case 40
									// gives a valid index.
									case 39:
										t143 = -t144;
										target = 40;
										continue;
									// bx/gx is coprime to gx, so bb's side is lifted. The
									// polynomial is bb's primitive part times its content
									// cofactor; t159 is the image cofactor rebuilt in the main
									// variable.
									case 43:
										{
											t152 = ccall_WxWW(Clos.fromValue(lvl1.getField(20, "*")), t32, t22_contb);
											t159 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(8, "0")));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(58,
													"generator")), t157));
											t161 = Clos.fromValue(gen.getField(0, "done?"));
											t162 = Clos.fromValue(gen.getField(1, "step!"));
											t163 = Clos.fromValue(gen.getField(2, "value"));
											t164 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 46:
										ccall_Xx(t162);
										if (ccall_Wx(t161).toBool()) {
											target = 47;
											continue;
										}
										t160 = (Record) ccall_Wx(t163);
										t165 = Word.U.fromValue(t160.getField(0, ""));
										t166 = Word.U.fromValue(t160.getField(1, ""));
										t159 = ccall_WxWW(Clos.fromValue(lvl1.getField(11, "add!")), t159,
												ccall_WxWWW(Clos.fromValue(lvl1.getField(27, "term")), t165, t285, t166));
										target = 46;
										continue;
									case 49:
										t151 = t167;
										t150 = ccall_WxW(Clos.fromValue(lvl1.getField(5, "copy")), t23_conta);
									// Lifting input (polynomial, image cofactor, copy of content
									// cofactor), wrapped so that case 50 sees a non-null result.
									case 44:
										t153 = new Record(FORMAT_16);
										t153.setField(0, "", (Value) t152);
										t153.setField(1, "", (Value) t151);
										t153.setField(2, "", (Value) t150);
										t154 = new Record(FORMAT_38);
										t154.setField(0, "val", (Value) Word.U.fromRec(t153));
										t175 = t154;
										target = 50;
										continue;
									// ax/gx is coprime to gx, so aa's side is lifted the same way.
									case 45:
										{
											t152 = ccall_WxWW(Clos.fromValue(lvl1.getField(20, "*")), t30, t23_conta);
											t167 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(8, "0")));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(58,
													"generator")), t155));
											t169 = Clos.fromValue(gen.getField(0, "done?"));
											t170 = Clos.fromValue(gen.getField(1, "step!"));
											t171 = Clos.fromValue(gen.getField(2, "value"));
											t172 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 48:
										ccall_Xx(t170);
										if (ccall_Wx(t169).toBool()) {
											target = 49;
											continue;
										}
										t168 = (Record) ccall_Wx(t171);
										t173 = Word.U.fromValue(t168.getField(0, ""));
										t174 = Word.U.fromValue(t168.getField(1, ""));
										t167 = ccall_WxWW(Clos.fromValue(lvl1.getField(11, "add!")), t167,
												ccall_WxWWW(Clos.fromValue(lvl1.getField(27, "term")), t173, t285, t174));
										target = 48;
										continue;
									case 47:
										t151 = t159;
										t150 = ccall_WxW(Clos.fromValue(lvl1.getField(5, "copy")), t22_contb);
										target = 44;
										continue;
									// Two images agree. A degree of 0 means coprime, handled in
									// case 10.
									case 152:
										if (foamj.Math.isZero(t12_d)) {
											target = 10;
											continue;
										}
										t64 = ccall_WxWW(Clos.fromValue(lvl1.getField(31, "degree")), t32, t285)
												.toBInt();
										// The agreed degree equals the full degree of bb's
										// primitive part, so case 12 tests that primitive part
										// directly.
										if (foamj.Math.eq(t12_d, t64)) {
											target = 12;
											continue;
										}
										// gx divides bx exactly in the image; the quotient is bb's
										// image cofactor.
										t158 = (Record) ccall_WxWW(Clos.fromValue(lvl1.getField(59, "exactQuotient")),
												t14_bx, t13_gx);
										t157 = Word.U.fromValue(t158.getField(0, "val"));
										// Lifting needs the two image factors to be coprime. bb's
										// side is tried first, then aa's.
										if (ccall_WxW(Clos.fromValue(lvl1.getField(55, "one?")),
												ccall_WxWW(Clos.fromValue(lvl1.getField(62, "gcd")), t157, t13_gx))
												.toBool()) {
											target = 43;
											continue;
										}
										t156 = (Record) ccall_WxWW(Clos.fromValue(lvl1.getField(59, "exactQuotient")),
												t15_ax, t13_gx);
										t155 = Word.U.fromValue(t156.getField(0, "val"));
										if (ccall_WxW(Clos.fromValue(lvl1.getField(55, "one?")),
												ccall_WxWW(Clos.fromValue(lvl1.getField(62, "gcd")), t155, t13_gx))
												.toBool()) {
											target = 45;
											continue;
										}
										// Neither side qualifies. The failed marker makes case 50
										// fall through to the combination search in case 14.
										t175 = (Record) ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
												Word.U.fromValue(lvl1.getField(78, "failed")));
									// Unpack (polynomial t59, image cofactor t60, content cofactor
									// t61), then rebuild gx in the main variable as t176.
									case 50:
										{
											if (t175 == null) {
												target = 14;
												continue;
											}
											t58 = (Record) Word.U.fromValue(t175.getField(0, "val"));
											t59 = Word.U.fromValue(t58.getField(0, ""));
											t60 = Word.U.fromValue(t58.getField(1, ""));
											t61 = Word.U.fromValue(t58.getField(2, ""));
											t176 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(8, "0")));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(58,
													"generator")), t13_gx));
											t178 = Clos.fromValue(gen.getField(0, "done?"));
											t179 = Clos.fromValue(gen.getField(1, "step!"));
											t180 = Clos.fromValue(gen.getField(2, "value"));
											t181 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 51:
										ccall_Xx(t179);
										if (ccall_Wx(t178).toBool()) {
											target = 52;
											continue;
										}
										t177 = (Record) ccall_Wx(t180);
										t182 = Word.U.fromValue(t177.getField(0, ""));
										t183 = Word.U.fromValue(t177.getField(1, ""));
										t176 = ccall_WxWW(Clos.fromValue(lvl1.getField(11, "add!")), t176,
												ccall_WxWWW(Clos.fromValue(lvl1.getField(27, "term")), t182, t285, t183));
										target = 51;
										continue;
									// Evaluate a copy of the content cofactor at the points; the
									// copy is needed because t61 is still passed to lift below.
									case 52:
										{
											t212 = p2_pbound;
											t185 = ccall_WxW(Clos.fromValue(lvl1.getField(5, "copy")), t61);
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(74,
													"generator")), t18_evArr));
											t187 = Clos.fromValue(gen.getField(0, "done?"));
											t188 = Clos.fromValue(gen.getField(1, "step!"));
											t189 = Clos.fromValue(gen.getField(2, "value"));
											t190 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 53:
										ccall_Xx(t188);
										if (ccall_Wx(t187).toBool()) {
											target = 54;
											continue;
										}
										t186 = (Record) ccall_Wx(t189);
										t191 = Word.U.fromValue(t186.getField(0, ""));
										t192 = Word.U.fromValue(t186.getField(1, ""));
										t185 = ccall_WxWWW(Clos.fromValue(lvl1.getField(34, "eval")), t185, t191, t192);
										target = 53;
										continue;
									case 54:
										if (Word.U.fromValue(lvl1.getField(2, "euclidean?")).toBool()) {
											target = 55;
											continue;
										}
									// The evaluated content cofactor, reduced modulo the prime,
									// scales the image gcd. The result t211 is the starting image
									// of the factor that becomes the gcd.
									case 56:
										{
											t201 = (Clos) ccall_WxW(Clos.fromValue(lvl1.getField(14, "map!")),
													ccall_WxW(Clos.fromValue(lvl1.getField(4, "modP")), t359));
											t185 = ccall_WxW(t201, t185);
											t211 = ccall_WxWW(Clos.fromValue(lvl1.getField(21, "times!")), t185, t176);
											t203 = BigInteger.ZERO;
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(74,
													"generator")), t18_evArr));
											t205 = Clos.fromValue(gen.getField(0, "done?"));
											t206 = Clos.fromValue(gen.getField(1, "step!"));
											t207 = Clos.fromValue(gen.getField(2, "value"));
											t208 = Clos.fromValue(gen.getField(3, "bound"));
										}
									// t203 ends as the largest degree of t59 in any evaluated
									// variable, starting from 0. lift receives it as its degree
									// limit.
									case 57:
										ccall_Xx(t206);
										if (ccall_Wx(t205).toBool()) {
											target = 58;
											continue;
										}
										t204 = (Record) ccall_Wx(t207);
										t209 = Word.U.fromValue(t204.getField(0, ""));
										t202 = ccall_WxWW(Clos.fromValue(lvl1.getField(31, "degree")), t59, t209)
												.toBInt();
										t210 = foamj.Math.le(t202, t203);
										if (t210) {
											target = 57;
											continue;
										}
										t203 = t202;
										target = 57;
										continue;
									// When euclidean? holds, the bound handed to orderquo is twice
									// pbound.
									case 55:
										t212 = ccall_WxWW(Clos.fromValue(lvl1.getField(38, "*")),
												Word.U.fromBInt(BigInteger.valueOf(2L)), p2_pbound);
										target = 56;
										continue;
									// orderquo is built from p + 1 and applied to the bound; its
									// first result, plus one, is passed to lift after p. The first
									// bracket holds the starting image pair (t211, t60); the
									// second holds the content cofactor t61 twice.
									case 58:
										{
											t193 = (Clos) ccall_WxW(Clos.fromValue(lvl1.getField(43, "orderquo")),
													ccall_WxWW(Clos.fromValue(lvl1.getField(36, "+")), t359,
													ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(39, "1")))));
											MultiRecord quo = ccall_WWxW(t193, t212);
											t577 = Word.U.fromValue(quo.getField(0, ""));
											t194 = Word.U.fromValue(quo.getField(1, ""));
											t195 = new Word[2];
											t196 = new Record(FORMAT_5);
											t196.setField(0, "size", Value.U.fromSInt(2));
											t196.setField(1, "values", Value.U.fromArray(t195));
											t195[0] = t211;
											t195[1] = t60;
											t197 = new Word[2];
											t198 = new Record(FORMAT_5);
											t198.setField(0, "size", Value.U.fromSInt(2));
											t198.setField(1, "values", Value.U.fromArray(t197));
											t197[0] = t61;
											t197[1] = t61;
											t184 = ccall_WxWWWWWWW(Clos.fromValue(lvl1.getField(81, "lift")), t59,
													t18_evArr, Word.U.fromBInt(t203), t359,
													Word.U.fromBInt(foamj.Math.next(t577.toBInt())),
													ccall_WxW(Clos.fromValue(lvl1.getField(80, "bracket")),
													Word.U.fromRec(t196)),
													ccall_WxW(Clos.fromValue(lvl1.getField(80, "bracket")),
													Word.U.fromRec(t198)));
											t200 = Word.U.toArray(Word.U.fromValue(((Record) t184).getField(1, "arr")));
											t570 = ((Word[]) t200)[0];
											t199 = Word.U.toArray(Word.U.fromValue(((Record) t184).getField(1, "arr")));
											t571 = ((Word[]) t199)[1];
											// The lifted factors must multiply back to t59
											// exactly. Otherwise the whole attempt restarts from
											// case 6 with another prime and fresh points.
											if (ccall_WxWW(Clos.fromValue(lvl1.getField(7, "~=")), t59,
													ccall_WxWW(Clos.fromValue(lvl1.getField(20, "*")), t570, t571))
													.toBool()) {
												target = 6;
												continue;
											}
											// The candidate gcd is the primitive part of the first
											// lifted factor. It must divide both primitive parts
											// exactly, or the attempt restarts.
											MultiRecord prim = c6_primitiveMP(env1, t570, t285, p2_pbound);
											t62 = Word.U.fromValue(prim.getField(0, ""));
											t63 = Word.U.fromValue(prim.getField(1, ""));
											t3_div1_QMARK_ = (Record) ccall_WxWW(Clos.fromValue(lvl1.getField(33,
													"exactQuotient")), t30, t63);
											if (t3_div1_QMARK_ == null) {
												target = 6;
												continue;
											}
											t2_div2_QMARK_ = (Record) ccall_WxWW(Clos.fromValue(lvl1.getField(33,
													"exactQuotient")), t32, t63);
											if (t2_div2_QMARK_ == null) {
												target = 6;
												continue;
											}
											t1_div1 = Word.U.fromValue(t3_div1_QMARK_.getField(0, "val"));
											t0_div2 = Word.U.fromValue(t2_div2_QMARK_.getField(0, "val"));
											// Each final cofactor is its content cofactor times
											// the exact quotient, and the gcd is the content gcd
											// times the candidate.
											t20_r2 = ccall_WxWW(Clos.fromValue(lvl1.getField(21, "times!")), t23_conta,
													t1_div1);
											t19_r3 = ccall_WxWW(Clos.fromValue(lvl1.getField(21, "times!")), t22_contb,
													t0_div2);
											t24_g = ccall_WxWW(Clos.fromValue(lvl1.getField(21, "times!")), t24_g, t63);
											if (Word.U.fromValue(lvl1.getField(3, "canonical?")).toBool()) {
												target = 153;
												continue;
											}
											t316 = t24_g;
											t317 = t20_r2;
											t318 = t19_r3;
										}
									// t288 set means the operands were swapped, so case 16 returns
									// the two cofactors in exchanged positions.
									case 81:
										{
											if (t288) {
												target = 16;
												continue;
											}
											MultiRecord result = new MultiRecord(FORMAT_13);
											result.setField(0, "", (Value) t316);
											result.setField(1, "", (Value) t317);
											result.setField(2, "", (Value) t318);
											return result;
										}
									// The combination polynomial is conta*contb*(i*a + j*b), built
									// from the primitive parts. Its image factors as gx times
									// t220; t239 holds t220 rebuilt in the main variable.
									case 60:
										{
											t219 = ccall_WxWW(Clos.fromValue(lvl1.getField(20, "*")), t224,
													ccall_WxWW(Clos.fromValue(lvl1.getField(9, "+")),
													ccall_WxWW(Clos.fromValue(lvl1.getField(15, "*")),
													Word.U.fromBInt(t226), t30),
													ccall_WxWW(Clos.fromValue(lvl1.getField(15, "*")),
													Word.U.fromBInt(t225), t32)));
											t239 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(8, "0")));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(58,
													"generator")), t220));
											t241 = Clos.fromValue(gen.getField(0, "done?"));
											t242 = Clos.fromValue(gen.getField(1, "step!"));
											t243 = Clos.fromValue(gen.getField(2, "value"));
											t244 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 66:
										ccall_Xx(t242);
										if (ccall_Wx(t241).toBool()) {
											target = 67;
											continue;
										}
										t240 = (Record) ccall_Wx(t243);
										t245 = Word.U.fromValue(t240.getField(0, ""));
										t246 = Word.U.fromValue(t240.getField(1, ""));
										t239 = ccall_WxWW(Clos.fromValue(lvl1.getField(11, "add!")), t239,
												ccall_WxWWW(Clos.fromValue(lvl1.getField(27, "term")), t245, t285, t246));
										target = 66;
										continue;
									// A failed lift leaves t277 failed, so case 74 goes back to
									// case 6 for another prime.
									case 61:
										t277 = (Record) ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
												Word.U.fromValue(lvl1.getField(78, "failed")));
										target = 74;
										continue;
									case 62:
										t277 = (Record) ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
												Word.U.fromValue(lvl1.getField(78, "failed")));
										target = 74;
										continue;
									case 63:
										t277 = (Record) ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
												Word.U.fromValue(lvl1.getField(78, "failed")));
										target = 74;
										continue;
									case 67:
										{
											t231 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(8, "0")));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(58,
													"generator")), t13_gx));
											t233 = Clos.fromValue(gen.getField(0, "done?"));
											t234 = Clos.fromValue(gen.getField(1, "step!"));
											t235 = Clos.fromValue(gen.getField(2, "value"));
											t236 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 64:
										ccall_Xx(t234);
										if (ccall_Wx(t233).toBool()) {
											target = 65;
											continue;
										}
										t232 = (Record) ccall_Wx(t235);
										t237 = Word.U.fromValue(t232.getField(0, ""));
										t238 = Word.U.fromValue(t232.getField(1, ""));
										t231 = ccall_WxWW(Clos.fromValue(lvl1.getField(11, "add!")), t231,
												ccall_WxWWW(Clos.fromValue(lvl1.getField(27, "term")), t237, t285, t238));
										target = 64;
										continue;
									// The content product conta*contb is evaluated on a copy,
									// because t224 is also passed to lift as both content entries.
									case 65:
										{
											t275 = p2_pbound;
											t248 = ccall_WxW(Clos.fromValue(lvl1.getField(5, "copy")), t224);
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(74,
													"generator")), t18_evArr));
											t250 = Clos.fromValue(gen.getField(0, "done?"));
											t251 = Clos.fromValue(gen.getField(1, "step!"));
											t252 = Clos.fromValue(gen.getField(2, "value"));
											t253 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 68:
										ccall_Xx(t251);
										if (ccall_Wx(t250).toBool()) {
											target = 69;
											continue;
										}
										t249 = (Record) ccall_Wx(t252);
										t254 = Word.U.fromValue(t249.getField(0, ""));
										t255 = Word.U.fromValue(t249.getField(1, ""));
										t248 = ccall_WxWWW(Clos.fromValue(lvl1.getField(34, "eval")), t248, t254, t255);
										target = 68;
										continue;
									case 69:
										if (Word.U.fromValue(lvl1.getField(2, "euclidean?")).toBool()) {
											target = 70;
											continue;
										}
									// Same scaling as case 56: the evaluated content product,
									// reduced modulo p, times the image gcd gives t274.
									case 71:
										{
											t264 = (Clos) ccall_WxW(Clos.fromValue(lvl1.getField(14, "map!")),
													ccall_WxW(Clos.fromValue(lvl1.getField(4, "modP")), t359));
											t248 = ccall_WxW(t264, t248);
											t274 = ccall_WxWW(Clos.fromValue(lvl1.getField(21, "times!")), t248, t231);
											t266 = BigInteger.ZERO;
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(74,
													"generator")), t18_evArr));
											t268 = Clos.fromValue(gen.getField(0, "done?"));
											t269 = Clos.fromValue(gen.getField(1, "step!"));
											t270 = Clos.fromValue(gen.getField(2, "value"));
											t271 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 72:
										ccall_Xx(t269);
										if (ccall_Wx(t268).toBool()) {
											target = 73;
											continue;
										}
										t267 = (Record) ccall_Wx(t270);
										t272 = Word.U.fromValue(t267.getField(0, ""));
										t265 = ccall_WxWW(Clos.fromValue(lvl1.getField(31, "degree")), t219, t272)
												.toBInt();
										t273 = foamj.Math.le(t265, t266);
										if (t273) {
											target = 72;
											continue;
										}
										t266 = t265;
										target = 72;
										continue;
									case 70:
										t275 = ccall_WxWW(Clos.fromValue(lvl1.getField(38, "*")),
												Word.U.fromBInt(BigInteger.valueOf(2L)), p2_pbound);
										target = 71;
										continue;
									// Same lift setup as case 58, applied to the combination
									// polynomial t219 with its degree limit t266.
									case 73:
										{
											t256 = (Clos) ccall_WxW(Clos.fromValue(lvl1.getField(43, "orderquo")),
													ccall_WxWW(Clos.fromValue(lvl1.getField(36, "+")), t359,
													ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(39, "1")))));
											MultiRecord quo = ccall_WWxW(t256, t275);
											t578 = Word.U.fromValue(quo.getField(0, ""));
											t257 = Word.U.fromValue(quo.getField(1, ""));
											t258 = new Word[2];
											t259 = new Record(FORMAT_5);
											t259.setField(0, "size", Value.U.fromSInt(2));
											t259.setField(1, "values", Value.U.fromArray(t258));
											t258[0] = t274;
											t258[1] = t239;
											t260 = new Word[2];
											t261 = new Record(FORMAT_5);
											t261.setField(0, "size", Value.U.fromSInt(2));
											t261.setField(1, "values", Value.U.fromArray(t260));
											t260[0] = t224;
											t260[1] = t224;
											t247 = ccall_WxWWWWWWW(Clos.fromValue(lvl1.getField(81, "lift")), t219,
													t18_evArr, Word.U.fromBInt(t266), t359,
													Word.U.fromBInt(foamj.Math.next(t578.toBInt())),
													ccall_WxW(Clos.fromValue(lvl1.getField(80, "bracket")),
													Word.U.fromRec(t259)),
													ccall_WxW(Clos.fromValue(lvl1.getField(80, "bracket")),
													Word.U.fromRec(t261)));
											t263 = Word.U.toArray(Word.U.fromValue(((Record) t247).getField(1, "arr")));
											t572 = ((Word[]) t263)[0];
											t262 = Word.U.toArray(Word.U.fromValue(((Record) t247).getField(1, "arr")));
											t573 = ((Word[]) t262)[1];
											if (ccall_WxWW(Clos.fromValue(lvl1.getField(6, "=")), t219,
													ccall_WxWW(Clos.fromValue(lvl1.getField(20, "*")), t572, t573))
													.toBool()) {
												target = 61;
												continue;
											}
											// The candidate gcd is again the primitive part of the
											// first lifted factor. Failed divisions reach a retry
											// through cases 62 and 63.
											MultiRecord prim = c6_primitiveMP(env1, t572, t285, p2_pbound);
											t227 = Word.U.fromValue(prim.getField(0, ""));
											t228 = Word.U.fromValue(prim.getField(1, ""));
											t217 = (Record) ccall_WxWW(Clos.fromValue(lvl1.getField(33, "exactQuotient")),
													t30, t228);
											if (t217 == null) {
												target = 62;
												continue;
											}
											t216 = (Record) ccall_WxWW(Clos.fromValue(lvl1.getField(33, "exactQuotient")),
													t32, t228);
											if (t216 == null) {
												target = 63;
												continue;
											}
											t215 = Word.U.fromValue(t217.getField(0, "val"));
											t214 = Word.U.fromValue(t216.getField(0, "val"));
											t218 = ccall_WxWW(Clos.fromValue(lvl1.getField(21, "times!")), t23_conta,
													t215);
											t213 = ccall_WxWW(Clos.fromValue(lvl1.getField(21, "times!")), t22_contb,
													t214);
											t276 = ccall_WxWW(Clos.fromValue(lvl1.getField(21, "times!")), t24_g, t228);
											// Success is wrapped as (gcd, cofactor of aa, cofactor
											// of bb) so case 74 sees a non-null result.
											t229 = new Record(FORMAT_16);
											t229.setField(0, "", (Value) t276);
											t229.setField(1, "", (Value) t218);
											t229.setField(2, "", (Value) t213);
											t230 = new Record(FORMAT_38);
											t230.setField(0, "val", (Value) Word.U.fromRec(t229));
											t277 = t230;
										}
									// Null means this attempt failed, so control returns to case 6
									// for a new prime and new points.
									case 74:
										if (t277 == null) {
											target = 6;
											continue;
										}
										t54 = (Record) Word.U.fromValue(t277.getField(0, "val"));
										t55 = Word.U.fromValue(t54.getField(0, ""));
										t56 = Word.U.fromValue(t54.getField(1, ""));
										t57 = Word.U.fromValue(t54.getField(2, ""));
										if (Word.U.fromValue(lvl1.getField(3, "canonical?")).toBool()) {
											target = 155;
											continue;
										}
										t336 = t55;
										t337 = t56;
										t338 = t57;
									case 85:
										{
											if (t288) {
												target = 15;
												continue;
											}
											MultiRecord result = new MultiRecord(FORMAT_13);
											result.setField(0, "", (Value) t336);
											result.setField(1, "", (Value) t337);
											result.setField(2, "", (Value) t338);
											return result;
										}
									// General path: copies of both operands, with their main
									// variables and their degrees in those variables.
									case 149:
										t283 = ccall_WxW(Clos.fromValue(lvl1.getField(5, "copy")), p0_aa);
										t284 = ccall_WxW(Clos.fromValue(lvl1.getField(5, "copy")), p1_bb);
										t281 = ccall_WxW(Clos.fromValue(lvl1.getField(25, "mainVariable")), t283);
										t280 = ccall_WxW(Clos.fromValue(lvl1.getField(25, "mainVariable")), t284);
										t279 = ccall_WxWW(Clos.fromValue(lvl1.getField(31, "degree")), t283, t281)
												.toBInt();
										t278 = ccall_WxWW(Clos.fromValue(lvl1.getField(31, "degree")), t284, t280)
												.toBInt();
										// The operand with the larger main-variable degree goes
										// first; on a tie the original order stays. t288 records a
										// swap so results can be put back in aa/bb order.
										t282 = foamj.Math.lt(t279, t278);
										if (t282) {
											target = 150;
											continue;
										}
										t285 = t281;
										t286 = t283;
										t287 = t284;
										t288 = false;
									// When t363 tests zero, getPrime supplies the first prime;
									// otherwise the prime after it is used.
									case 75:
										t363 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
												Word.U.fromValue(lvl1.getField(35, "0")));
										if (ccall_WxW(Clos.fromValue(lvl1.getField(37, "zero?")), t363).toBool()) {
											target = 90;
											continue;
										}
										t360 = (Record) ccall_WxW(Clos.fromValue(lvl1.getField(48, "nextPrime")), t363);
									case 91:
										t359 = Word.U.fromValue(t360.getField(0, "val"));
										t358 = ccall_WxWW(Clos.fromValue(lvl1.getField(32, "leadingCoefficient")), t286,
												t285);
										t357 = ccall_WxWW(Clos.fromValue(lvl1.getField(32, "leadingCoefficient")), t287,
												t285);
									// Reject any prime under which either leading coefficient in
									// t285 reduces to zero. Case 93 takes the next prime and
									// retests.
									case 92:
										{
											t361 = (Clos) ccall_WxW(Clos.fromValue(lvl1.getField(14, "map!")),
													ccall_WxW(Clos.fromValue(lvl1.getField(4, "modP")), t359));
											if (ccall_WxW(Clos.fromValue(lvl1.getField(12, "zero?")),
													ccall_WxW(t361, t358)).toBool()) {
												target = 93;
												continue;
											}
											t362 = (Clos) ccall_WxW(Clos.fromValue(lvl1.getField(14, "map!")),
													ccall_WxW(Clos.fromValue(lvl1.getField(4, "modP")), t359));
											if (ccall_WxW(Clos.fromValue(lvl1.getField(12, "zero?")),
													ccall_WxW(t362, t357)).toBool()) {
												target = 93;
												continue;
											}
											// Split both operands into content and primitive part
											// with respect to t285: t29 and t30 for the first, t31
											// and t32 for the second.
											MultiRecord primA = c6_primitiveMP(env1, t286, t285, p2_pbound);
											t29 = Word.U.fromValue(primA.getField(0, ""));
											t30 = Word.U.fromValue(primA.getField(1, ""));
											MultiRecord primB = c6_primitiveMP(env1, t287, t285, p2_pbound);
											t31 = Word.U.fromValue(primB.getField(0, ""));
											t32 = Word.U.fromValue(primB.getField(1, ""));
											// Equal contents need no gcd work: case 112 returns a
											// copy of t29 with cofactors 1 and 1.
											if (ccall_WxWW(Clos.fromValue(lvl1.getField(6, "=")), t29, t31).toBool()) {
												target = 112;
												continue;
											}
											if (ccall_WxW(Clos.fromValue(lvl1.getField(28, "univariate?")), t29)
													.toBool()) {
												target = 151;
												continue;
											}
										}
									// A ground content can be handled with a coefficient gcd
									// (cases 116 to 118).
									case 114:
										if (ccall_WxW(Clos.fromValue(lvl1.getField(24, "ground?")), t29).toBool()) {
											target = 116;
											continue;
										}
										if (ccall_WxW(Clos.fromValue(lvl1.getField(24, "ground?")), t31).toBool()) {
											target = 117;
											continue;
										}
										// No cheap answer for the contents. The failed marker
										// makes case 129 recurse in case 0.
										t507 = (Record) ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
												Word.U.fromValue(lvl1.getField(78, "failed")));
									// Null means the contents still need the recursive call;
									// otherwise the triple sets the content gcd and both content
									// cofactors.
									case 129:
										if (t507 == null) {
											target = 0;
											continue;
										}
										t33 = (Record) Word.U.fromValue(t507.getField(0, "val"));
										t34 = Word.U.fromValue(t33.getField(0, ""));
										t35 = Word.U.fromValue(t33.getField(1, ""));
										t36 = Word.U.fromValue(t33.getField(2, ""));
										t24_g = t34;
										t23_conta = t35;
										t22_contb = t36;
										// Content gcd is known; leave the switch to set up the
										// evaluation points.
										break;
									case 79:
										{
											t15_ax = t300;
											t290 = (Clos) ccall_WxW(Clos.fromValue(lvl1.getField(14, "map!")),
													ccall_WxW(Clos.fromValue(lvl1.getField(4, "modP")), t359));
											t299 = ccall_WxW(t290, t16_cob);
											t291 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(51, "0")));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(18,
													"support")), t299));
											t293 = Clos.fromValue(gen.getField(0, "done?"));
											t294 = Clos.fromValue(gen.getField(1, "step!"));
											t295 = Clos.fromValue(gen.getField(2, "value"));
											t296 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 76:
										ccall_Xx(t294);
										if (ccall_Wx(t293).toBool()) {
											target = 77;
											continue;
										}
										t292 = (Record) ccall_Wx(t295);
										t297 = Word.U.fromValue(t292.getField(0, ""));
										t298 = Word.U.fromValue(t292.getField(1, ""));
										t291 = ccall_WxWW(Clos.fromValue(lvl1.getField(53, "add!")), t291,
												ccall_WxWW(Clos.fromValue(lvl1.getField(56, "term")), t297,
												ccall_WxWW(Clos.fromValue(lvl1.getField(31, "degree")), t298, t285)));
										target = 76;
										continue;
									case 80:
										t316 = t24_g;
										t317 = t20_r2;
										t318 = t19_r3;
										target = 81;
										continue;
									case 82:
										t326 = t20_r2;
										t327 = t21_r1;
										t328 = t22_contb;
										target = 83;
										continue;
									case 84:
										t336 = t55;
										t337 = t56;
										t338 = t57;
										target = 85;
										continue;
									case 86:
										t346 = t24_g;
										t347 = t21_r1;
										t348 = t20_r2;
										target = 87;
										continue;
									case 88:
										t355 = t24_g;
										t356 = t20_r2;
										target = 89;
										continue;
									case 90:
										t360 = (Record) ccall_Wx(Clos.fromValue(lvl1.getField(47, "getPrime")));
										target = 91;
										continue;
									case 93:
										t360 = (Record) ccall_WxW(Clos.fromValue(lvl1.getField(48, "nextPrime")), t359);
										t359 = Word.U.fromValue(t360.getField(0, "val"));
										target = 92;
										continue;
									// Equal inputs: the gcd is a copy of aa, and both cofactors
									// are the one from field 19.
									case 94:
										t369 = new Record(FORMAT_16);
										t369.setField(0, "",
												(Value) ccall_WxW(Clos.fromValue(lvl1.getField(5, "copy")), p0_aa));
										t369.setField(1, "",
												(Value) ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
												Word.U.fromValue(lvl1.getField(19, "1"))));
										t369.setField(2, "",
												(Value) ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
												Word.U.fromValue(lvl1.getField(19, "1"))));
										t389 = new Record(FORMAT_38);
										t389.setField(0, "val", (Value) Word.U.fromRec(t369));
										t435 = t389;
										target = 111;
										continue;
									// Both inputs are univariate; only when they share a main
									// variable does case 97 take the univariate route.
									case 95:
										t368 = ccall_WxW(Clos.fromValue(lvl1.getField(25, "mainVariable")), p0_aa);
										if (ccall_WxWW(Clos.fromValue(lvl1.getField(64, "=")), t368,
												ccall_WxW(Clos.fromValue(lvl1.getField(25, "mainVariable")), p1_bb))
												.toBool()) {
											target = 97;
											continue;
										}
										target = 96;
										continue;
									case 96:
										break l3;
									// Rebuild aa as a univariate polynomial in t368, adding one
									// term per support entry.
									case 97:
										{
											t419 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(51, "0")));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(18,
													"support")), p0_aa));
											t421 = Clos.fromValue(gen.getField(0, "done?"));
											t422 = Clos.fromValue(gen.getField(1, "step!"));
											t423 = Clos.fromValue(gen.getField(2, "value"));
											t424 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 107:
										ccall_Xx(t422);
										if (ccall_Wx(t421).toBool()) {
											target = 108;
											continue;
										}
										t420 = (Record) ccall_Wx(t423);
										t425 = Word.U.fromValue(t420.getField(0, ""));
										t426 = Word.U.fromValue(t420.getField(1, ""));
										t419 = ccall_WxWW(Clos.fromValue(lvl1.getField(53, "add!")), t419,
												ccall_WxWW(Clos.fromValue(lvl1.getField(56, "term")), t425,
												ccall_WxWW(Clos.fromValue(lvl1.getField(31, "degree")), t426, t368)));
										target = 107;
										continue;
									// aa is ground. The gcd comes from gcdquo of aa's leading
									// coefficient and bb's content; bb's cofactor is its share of
									// that content times bb's primitive part.
									case 98:
										{
											t367 = ccall_WxW(Clos.fromValue(lvl1.getField(17, "leadingCoefficient")),
													p0_aa);
											if (ccall_WxW(Clos.fromValue(lvl1.getField(24, "ground?")), p1_bb).toBool()) {
												target = 100;
												continue;
											}
											MultiRecord prim = ccall_WWxW(Clos.fromValue(lvl1.getField(16,
													"primitive")), p1_bb);
											t377 = Word.U.fromValue(prim.getField(0, ""));
											t378 = Word.U.fromValue(prim.getField(1, ""));
											MultiRecord gq = ccall_WWWxWW(Clos.fromValue(lvl1.getField(44, "gcdquo")),
													t367, t377);
											t379 = Word.U.fromValue(gq.getField(0, ""));
											t380 = Word.U.fromValue(gq.getField(1, ""));
											t381 = Word.U.fromValue(gq.getField(2, ""));
											t365 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "times!")), t381, t378);
											t382 = new Record(FORMAT_16);
											t382.setField(0, "",
													(Value) ccall_WxW(Clos.fromValue(lvl1.getField(23, "coerce")), t379));
											t382.setField(1, "",
													(Value) ccall_WxW(Clos.fromValue(lvl1.getField(23, "coerce")), t380));
											t382.setField(2, "", (Value) t365);
											t387 = new Record(FORMAT_38);
											t387.setField(0, "val", (Value) Word.U.fromRec(t382));
											t435 = t387;
											target = 111;
											continue;
										}
									// bb is ground: mirror of case 98, with the roles of aa and bb
									// exchanged.
									case 99:
										{
											t366 = ccall_WxW(Clos.fromValue(lvl1.getField(17, "leadingCoefficient")),
													p1_bb);
											MultiRecord prim = ccall_WWxW(Clos.fromValue(lvl1.getField(16,
													"primitive")), p0_aa);
											t371 = Word.U.fromValue(prim.getField(0, ""));
											t372 = Word.U.fromValue(prim.getField(1, ""));
											MultiRecord gq = ccall_WWWxWW(Clos.fromValue(lvl1.getField(44, "gcdquo")),
													t371, t366);
											t373 = Word.U.fromValue(gq.getField(0, ""));
											t374 = Word.U.fromValue(gq.getField(1, ""));
											t375 = Word.U.fromValue(gq.getField(2, ""));
											t364 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "times!")), t374, t372);
											t376 = new Record(FORMAT_16);
											t376.setField(0, "",
													(Value) ccall_WxW(Clos.fromValue(lvl1.getField(23, "coerce")), t373));
											t376.setField(1, "", (Value) t364);
											t376.setField(2, "",
													(Value) ccall_WxW(Clos.fromValue(lvl1.getField(23, "coerce")), t375));
											t391 = new Record(FORMAT_38);
											t391.setField(0, "val", (Value) Word.U.fromRec(t376));
											t435 = t391;
											target = 111;
											continue;
										}
									// Both inputs are ground, so gcdquo of the two leading
									// coefficients gives the whole answer, coerced back to
									// polynomials.
									case 100:
										{
											t366 = ccall_WxW(Clos.fromValue(lvl1.getField(17, "leadingCoefficient")),
													p1_bb);
											MultiRecord gq = ccall_WWWxWW(Clos.fromValue(lvl1.getField(44, "gcdquo")),
													t367, t366);
											t383 = Word.U.fromValue(gq.getField(0, ""));
											t384 = Word.U.fromValue(gq.getField(1, ""));
											t385 = Word.U.fromValue(gq.getField(2, ""));
											t386 = new Record(FORMAT_16);
											t386.setField(0, "",
													(Value) ccall_WxW(Clos.fromValue(lvl1.getField(23, "coerce")), t383));
											t386.setField(1, "",
													(Value) ccall_WxW(Clos.fromValue(lvl1.getField(23, "coerce")), t384));
											t386.setField(2, "",
													(Value) ccall_WxW(Clos.fromValue(lvl1.getField(23, "coerce")), t385));
											t388 = new Record(FORMAT_38);
											t388.setField(0, "val", (Value) Word.U.fromRec(t386));
											t435 = t388;
											target = 111;
											continue;
										}
									case 104:
										{
											t395 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(8, "0")));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(58,
													"generator")), t392));
											t397 = Clos.fromValue(gen.getField(0, "done?"));
											t398 = Clos.fromValue(gen.getField(1, "step!"));
											t399 = Clos.fromValue(gen.getField(2, "value"));
											t400 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 101:
										ccall_Xx(t398);
										if (ccall_Wx(t397).toBool()) {
											target = 102;
											continue;
										}
										t396 = (Record) ccall_Wx(t399);
										t401 = Word.U.fromValue(t396.getField(0, ""));
										t402 = Word.U.fromValue(t396.getField(1, ""));
										t395 = ccall_WxWW(Clos.fromValue(lvl1.getField(11, "add!")), t395,
												ccall_WxWWW(Clos.fromValue(lvl1.getField(27, "term")), t401, t368, t402));
										target = 101;
										continue;
									// Result is (gcd, aa quotient, bb quotient), each converted
									// back to the multivariate type in t368.
									case 102:
										t370 = new Record(FORMAT_16);
										t370.setField(0, "", (Value) t395);
										t370.setField(1, "", (Value) t411);
										t370.setField(2, "", (Value) t403);
										t390 = new Record(FORMAT_38);
										t390.setField(0, "val", (Value) Word.U.fromRec(t370));
										t435 = t390;
										target = 111;
										continue;
									case 106:
										{
											t403 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(8, "0")));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(58,
													"generator")), t393));
											t405 = Clos.fromValue(gen.getField(0, "done?"));
											t406 = Clos.fromValue(gen.getField(1, "step!"));
											t407 = Clos.fromValue(gen.getField(2, "value"));
											t408 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 103:
										ccall_Xx(t406);
										if (ccall_Wx(t405).toBool()) {
											target = 104;
											continue;
										}
										t404 = (Record) ccall_Wx(t407);
										t409 = Word.U.fromValue(t404.getField(0, ""));
										t410 = Word.U.fromValue(t404.getField(1, ""));
										t403 = ccall_WxWW(Clos.fromValue(lvl1.getField(11, "add!")), t403,
												ccall_WxWWW(Clos.fromValue(lvl1.getField(27, "term")), t409, t368, t410));
										target = 103;
										continue;
									// gcd of the two univariate forms, then each form is divided
									// by it. The divisor is passed as a fresh copy each time.
									case 110:
										{
											t392 = ccall_WxWW(Clos.fromValue(lvl1.getField(62, "gcd")), t419,
													ccall_WxW(Clos.fromValue(lvl1.getField(50, "copy")), t427));
											t394 = ccall_WxWW(Clos.fromValue(lvl1.getField(61, "quotient!")), t419,
													ccall_WxW(Clos.fromValue(lvl1.getField(50, "copy")), t392));
											t393 = ccall_WxWW(Clos.fromValue(lvl1.getField(61, "quotient!")), t427,
													ccall_WxW(Clos.fromValue(lvl1.getField(50, "copy")), t392));
											t411 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(8, "0")));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(58,
													"generator")), t394));
											t413 = Clos.fromValue(gen.getField(0, "done?"));
											t414 = Clos.fromValue(gen.getField(1, "step!"));
											t415 = Clos.fromValue(gen.getField(2, "value"));
											t416 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 105:
										ccall_Xx(t414);
										if (ccall_Wx(t413).toBool()) {
											target = 106;
											continue;
										}
										t412 = (Record) ccall_Wx(t415);
										t417 = Word.U.fromValue(t412.getField(0, ""));
										t418 = Word.U.fromValue(t412.getField(1, ""));
										t411 = ccall_WxWW(Clos.fromValue(lvl1.getField(11, "add!")), t411,
												ccall_WxWWW(Clos.fromValue(lvl1.getField(27, "term")), t417, t368, t418));
										target = 105;
										continue;
									case 108:
										{
											t427 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(51, "0")));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(18,
													"support")), p1_bb));
											t429 = Clos.fromValue(gen.getField(0, "done?"));
											t430 = Clos.fromValue(gen.getField(1, "step!"));
											t431 = Clos.fromValue(gen.getField(2, "value"));
											t432 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 109:
										ccall_Xx(t430);
										if (ccall_Wx(t429).toBool()) {
											target = 110;
											continue;
										}
										t428 = (Record) ccall_Wx(t431);
										t433 = Word.U.fromValue(t428.getField(0, ""));
										t434 = Word.U.fromValue(t428.getField(1, ""));
										t427 = ccall_WxWW(Clos.fromValue(lvl1.getField(53, "add!")), t427,
												ccall_WxWW(Clos.fromValue(lvl1.getField(56, "term")), t433,
												ccall_WxWW(Clos.fromValue(lvl1.getField(31, "degree")), t434, t368)));
										target = 109;
										continue;
									// A shortcut produced t435; leave the dispatch so it is
									// returned.
									case 111:
										break l2;
									// Equal contents: the gcd is a copy of t29, and both content
									// cofactors are one.
									case 112:
										t441 = new Record(FORMAT_16);
										t441.setField(0, "",
												(Value) ccall_WxW(Clos.fromValue(lvl1.getField(5, "copy")), t29));
										t441.setField(1, "",
												(Value) ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
												Word.U.fromValue(lvl1.getField(19, "1"))));
										t441.setField(2, "",
												(Value) ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
												Word.U.fromValue(lvl1.getField(19, "1"))));
										t461 = new Record(FORMAT_38);
										t461.setField(0, "val", (Value) Word.U.fromRec(t441));
										t507 = t461;
										target = 129;
										continue;
									// Both contents are univariate; the univariate route in case
									// 115 applies only if their main variables match.
									case 113:
										t440 = ccall_WxW(Clos.fromValue(lvl1.getField(25, "mainVariable")), t29);
										if (ccall_WxWW(Clos.fromValue(lvl1.getField(64, "=")), t440,
												ccall_WxW(Clos.fromValue(lvl1.getField(25, "mainVariable")), t31))
												.toBool()) {
											target = 115;
											continue;
										}
										target = 114;
										continue;
									// Same univariate conversion as case 97, applied to the
									// content t29 in t440.
									case 115:
										{
											t491 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(51, "0")));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(18,
													"support")), t29));
											t493 = Clos.fromValue(gen.getField(0, "done?"));
											t494 = Clos.fromValue(gen.getField(1, "step!"));
											t495 = Clos.fromValue(gen.getField(2, "value"));
											t496 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 125:
										ccall_Xx(t494);
										if (ccall_Wx(t493).toBool()) {
											target = 126;
											continue;
										}
										t492 = (Record) ccall_Wx(t495);
										t497 = Word.U.fromValue(t492.getField(0, ""));
										t498 = Word.U.fromValue(t492.getField(1, ""));
										t491 = ccall_WxWW(Clos.fromValue(lvl1.getField(53, "add!")), t491,
												ccall_WxWW(Clos.fromValue(lvl1.getField(56, "term")), t497,
												ccall_WxWW(Clos.fromValue(lvl1.getField(31, "degree")), t498, t440)));
										target = 125;
										continue;
									// Same as case 98, applied to the contents t29 and t31.
									case 116:
										{
											t439 = ccall_WxW(Clos.fromValue(lvl1.getField(17, "leadingCoefficient")),
													t29);
											if (ccall_WxW(Clos.fromValue(lvl1.getField(24, "ground?")), t31).toBool()) {
												target = 118;
												continue;
											}
											MultiRecord prim = ccall_WWxW(Clos.fromValue(lvl1.getField(16, "primitive")),
													t31);
											t449 = Word.U.fromValue(prim.getField(0, ""));
											t450 = Word.U.fromValue(prim.getField(1, ""));
											MultiRecord gq = ccall_WWWxWW(Clos.fromValue(lvl1.getField(44, "gcdquo")),
													t439, t449);
											t451 = Word.U.fromValue(gq.getField(0, ""));
											t452 = Word.U.fromValue(gq.getField(1, ""));
											t453 = Word.U.fromValue(gq.getField(2, ""));
											t437 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "times!")), t453, t450);
											t454 = new Record(FORMAT_16);
											t454.setField(0, "",
													(Value) ccall_WxW(Clos.fromValue(lvl1.getField(23, "coerce")), t451));
											t454.setField(1, "",
													(Value) ccall_WxW(Clos.fromValue(lvl1.getField(23, "coerce")), t452));
											t454.setField(2, "", (Value) t437);
											t459 = new Record(FORMAT_38);
											t459.setField(0, "val", (Value) Word.U.fromRec(t454));
											t507 = t459;
											target = 129;
											continue;
										}
									// Same as case 99, applied to the contents.
									case 117:
										{
											t438 = ccall_WxW(Clos.fromValue(lvl1.getField(17, "leadingCoefficient")),
													t31);
											MultiRecord prim = ccall_WWxW(Clos.fromValue(lvl1.getField(16, "primitive")),
													t29);
											t443 = Word.U.fromValue(prim.getField(0, ""));
											t444 = Word.U.fromValue(prim.getField(1, ""));
											MultiRecord gq = ccall_WWWxWW(Clos.fromValue(lvl1.getField(44, "gcdquo")),
													t443, t438);
											t445 = Word.U.fromValue(gq.getField(0, ""));
											t446 = Word.U.fromValue(gq.getField(1, ""));
											t447 = Word.U.fromValue(gq.getField(2, ""));
											t436 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "times!")), t446, t444);
											t448 = new Record(FORMAT_16);
											t448.setField(0, "",
													(Value) ccall_WxW(Clos.fromValue(lvl1.getField(23, "coerce")), t445));
											t448.setField(1, "", (Value) t436);
											t448.setField(2, "",
													(Value) ccall_WxW(Clos.fromValue(lvl1.getField(23, "coerce")), t447));
											t463 = new Record(FORMAT_38);
											t463.setField(0, "val", (Value) Word.U.fromRec(t448));
											t507 = t463;
											target = 129;
											continue;
										}
									// Same as case 100, applied to the contents.
									case 118:
										{
											t438 = ccall_WxW(Clos.fromValue(lvl1.getField(17, "leadingCoefficient")),
													t31);
											MultiRecord gq = ccall_WWWxWW(Clos.fromValue(lvl1.getField(44, "gcdquo")),
													t439, t438);
											t455 = Word.U.fromValue(gq.getField(0, ""));
											t456 = Word.U.fromValue(gq.getField(1, ""));
											t457 = Word.U.fromValue(gq.getField(2, ""));
											t458 = new Record(FORMAT_16);
											t458.setField(0, "",
													(Value) ccall_WxW(Clos.fromValue(lvl1.getField(23, "coerce")), t455));
											t458.setField(1, "",
													(Value) ccall_WxW(Clos.fromValue(lvl1.getField(23, "coerce")), t456));
											t458.setField(2, "",
													(Value) ccall_WxW(Clos.fromValue(lvl1.getField(23, "coerce")), t457));
											t460 = new Record(FORMAT_38);
											t460.setField(0, "val", (Value) Word.U.fromRec(t458));
											t507 = t460;
											target = 129;
											continue;
										}
									case 122:
										{
											t467 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(8, "0")));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(58,
													"generator")), t464));
											t469 = Clos.fromValue(gen.getField(0, "done?"));
											t470 = Clos.fromValue(gen.getField(1, "step!"));
											t471 = Clos.fromValue(gen.getField(2, "value"));
											t472 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 119:
										ccall_Xx(t470);
										if (ccall_Wx(t469).toBool()) {
											target = 120;
											continue;
										}
										t468 = (Record) ccall_Wx(t471);
										t473 = Word.U.fromValue(t468.getField(0, ""));
										t474 = Word.U.fromValue(t468.getField(1, ""));
										t467 = ccall_WxWW(Clos.fromValue(lvl1.getField(11, "add!")), t467,
												ccall_WxWWW(Clos.fromValue(lvl1.getField(27, "term")), t473, t440, t474));
										target = 119;
										continue;
									// Content result (gcd, t29 quotient, t31 quotient), converted
									// back to the multivariate type.
									case 120:
										t442 = new Record(FORMAT_16);
										t442.setField(0, "", (Value) t467);
										t442.setField(1, "", (Value) t483);
										t442.setField(2, "", (Value) t475);
										t462 = new Record(FORMAT_38);
										t462.setField(0, "val", (Value) Word.U.fromRec(t442));
										t507 = t462;
										target = 129;
										continue;
									case 124:
										{
											t475 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(8, "0")));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(58,
													"generator")), t465));
											t477 = Clos.fromValue(gen.getField(0, "done?"));
											t478 = Clos.fromValue(gen.getField(1, "step!"));
											t479 = Clos.fromValue(gen.getField(2, "value"));
											t480 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 121:
										ccall_Xx(t478);
										if (ccall_Wx(t477).toBool()) {
											target = 122;
											continue;
										}
										t476 = (Record) ccall_Wx(t479);
										t481 = Word.U.fromValue(t476.getField(0, ""));
										t482 = Word.U.fromValue(t476.getField(1, ""));
										t475 = ccall_WxWW(Clos.fromValue(lvl1.getField(11, "add!")), t475,
												ccall_WxWWW(Clos.fromValue(lvl1.getField(27, "term")), t481, t440, t482));
										target = 121;
										continue;
									// Same gcd-and-divide step as case 110, applied to the
									// contents.
									case 128:
										{
											t464 = ccall_WxWW(Clos.fromValue(lvl1.getField(62, "gcd")), t491,
													ccall_WxW(Clos.fromValue(lvl1.getField(50, "copy")), t499));
											t466 = ccall_WxWW(Clos.fromValue(lvl1.getField(61, "quotient!")), t491,
													ccall_WxW(Clos.fromValue(lvl1.getField(50, "copy")), t464));
											t465 = ccall_WxWW(Clos.fromValue(lvl1.getField(61, "quotient!")), t499,
													ccall_WxW(Clos.fromValue(lvl1.getField(50, "copy")), t464));
											t483 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(8, "0")));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(58,
													"generator")), t466));
											t485 = Clos.fromValue(gen.getField(0, "done?"));
											t486 = Clos.fromValue(gen.getField(1, "step!"));
											t487 = Clos.fromValue(gen.getField(2, "value"));
											t488 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 123:
										ccall_Xx(t486);
										if (ccall_Wx(t485).toBool()) {
											target = 124;
											continue;
										}
										t484 = (Record) ccall_Wx(t487);
										t489 = Word.U.fromValue(t484.getField(0, ""));
										t490 = Word.U.fromValue(t484.getField(1, ""));
										t483 = ccall_WxWW(Clos.fromValue(lvl1.getField(11, "add!")), t483,
												ccall_WxWWW(Clos.fromValue(lvl1.getField(27, "term")), t489, t440, t490));
										target = 123;
										continue;
									case 126:
										{
											t499 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
													Word.U.fromValue(lvl1.getField(51, "0")));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(18,
													"support")), t31));
											t501 = Clos.fromValue(gen.getField(0, "done?"));
											t502 = Clos.fromValue(gen.getField(1, "step!"));
											t503 = Clos.fromValue(gen.getField(2, "value"));
											t504 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 127:
										ccall_Xx(t502);
										if (ccall_Wx(t501).toBool()) {
											target = 128;
											continue;
										}
										t500 = (Record) ccall_Wx(t503);
										t505 = Word.U.fromValue(t500.getField(0, ""));
										t506 = Word.U.fromValue(t500.getField(1, ""));
										t499 = ccall_WxWW(Clos.fromValue(lvl1.getField(53, "add!")), t499,
												ccall_WxWW(Clos.fromValue(lvl1.getField(56, "term")), t505,
												ccall_WxWW(Clos.fromValue(lvl1.getField(31, "degree")), t506, t440)));
										target = 127;
										continue;
									// Same construction as case 25, for the first set of
									// evaluation points.
									case 130:
										{
											t550 = null;
											t551 = null;
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(29,
													"variables")), t30));
											t553 = Clos.fromValue(gen.getField(0, "done?"));
											t554 = Clos.fromValue(gen.getField(1, "step!"));
											t555 = Clos.fromValue(gen.getField(2, "value"));
											t556 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 141:
										ccall_Xx(t554);
										if (ccall_Wx(t553).toBool()) {
											target = 142;
											continue;
										}
										t552 = ccall_Wx(t555);
										t549 = (Record) t550;
										t557 = new Record(FORMAT_39);
										t557.setField(0, "elt", (Value) t552);
										t557.setField(1, "next", (Value) null);
										t550 = Word.U.fromRec(t557);
										if (t549 == null) {
											target = 143;
											continue;
										}
										t549.setField(1, "next", (Value) Word.U.fromRec(t557));
										target = 141;
										continue;
									// Same as case 42: one slot per non-main variable in the union
									// list.
									case 147:
										{
											t515 = ccall_WxW(Clos.fromValue(lvl1.getField(76, "new")),
													Word.U.fromSInt(t561 - 1));
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(69,
													"generator")), t542));
											t521 = Clos.fromValue(gen.getField(0, "done?"));
											t522 = Clos.fromValue(gen.getField(1, "step!"));
											t523 = Clos.fromValue(gen.getField(2, "value"));
											t524 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 131:
										ccall_Xx(t522);
										if (ccall_Wx(t521).toBool()) {
											target = 132;
											continue;
										}
										t520 = ccall_Wx(t523);
										if (ccall_WxWW(Clos.fromValue(lvl1.getField(65, "~=")), t520, t285).toBool()) {
											target = 133;
											continue;
										}
										target = 131;
										continue;
									// All points start at zero and the round-robin index at 0.
									// break l5 then tests the leading coefficients at these
									// points.
									case 132:
										t512 = 0;
										t511 = Word.U.fromValue(((Record) t515).getField(0, "size")).toSInt() - 1;
										target = 134;
										continue;
									case 133:
										t575 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
												Word.U.fromValue(lvl1.getField(35, "0")));
										t525 = new Record(FORMAT_9);
										t525.setField(0, "", (Value) t520);
										t525.setField(1, "", (Value) t575);
										t539 = Word.U.toArray(Word.U.fromValue(((Record) t515).getField(1, "arr")));
										((Word[]) t539)[t512] = Word.U.fromRec(t525);
										t512++;
										target = 131;
										continue;
									case 134:
										break l5;
									case 135:
										break l4;
									// Same round-robin bump as case 32, this time modulo the first
									// prime t359.
									case 137:
										t538 = t512 <= t511;
										if (t538) {
											target = 138;
											continue;
										}
										t512 = 0;
									case 138:
										t537 = Word.U.toArray(Word.U.fromValue(((Record) t515).getField(1, "arr")));
										t533 = (Record) ((Word[]) t537)[t512];
										t534 = Word.U.fromValue(t533.getField(0, ""));
										t535 = Word.U.fromValue(t533.getField(1, ""));
										t576 = ccall_WxWW(Clos.fromValue(lvl1.getField(46, "mod")),
												ccall_WxWW(Clos.fromValue(lvl1.getField(36, "+")), t535,
												ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
												Word.U.fromValue(lvl1.getField(39, "1")))), t359);
										t536 = new Record(FORMAT_9);
										t536.setField(0, "", (Value) t534);
										t536.setField(1, "", (Value) t576);
										t540 = Word.U.toArray(Word.U.fromValue(((Record) t515).getField(1, "arr")));
										((Word[]) t540)[t512] = Word.U.fromRec(t536);
										t512++;
										target = 134;
										continue;
									case 142:
										{
											t542 = t551;
											MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(29,
													"variables")), t32));
											t544 = Clos.fromValue(gen.getField(0, "done?"));
											t545 = Clos.fromValue(gen.getField(1, "step!"));
											t546 = Clos.fromValue(gen.getField(2, "value"));
											t547 = Clos.fromValue(gen.getField(3, "bound"));
										}
									case 139:
										ccall_Xx(t545);
										if (ccall_Wx(t544).toBool()) {
											target = 140;
											continue;
										}
										t543 = ccall_Wx(t546);
										if (ccall_WxWW(Clos.fromValue(lvl1.getField(68, "member?")), t543, t542)
												.toBool()) {
											target = 139;
											continue;
										}
										t548 = new Record(FORMAT_39);
										t548.setField(0, "elt", (Value) t543);
										t548.setField(1, "next", (Value) t542);
										t542 = Word.U.fromRec(t548);
										target = 139;
										continue;
									case 140:
										t563 = (Record) t542;
										t561 = 0;
									case 146:
										t562 = t563 == null;
										if (t562) {
											target = 147;
											continue;
										}
										t563 = (Record) Word.U.fromValue(t563.getField(1, "next"));
										t561++;
										target = 146;
										continue;
									case 143:
										t551 = Word.U.fromRec(t557);
										target = 141;
										continue;
									case 144:
										t559 = -t560;
										target = 145;
										continue;
									case 145:
										break l6;
									case 148:
										if (ccall_WxW(Clos.fromValue(lvl1.getField(28, "univariate?")), p1_bb).toBool()) {
											target = 95;
											continue;
										}
										target = 96;
										continue;
									// Swap: the second operand's main variable becomes t285, and
									// t288 is set so the cofactors are exchanged back at every
									// return.
									case 150:
										t285 = t280;
										t286 = t284;
										t287 = t283;
										t288 = true;
										target = 75;
										continue;
									case 151:
										if (ccall_WxW(Clos.fromValue(lvl1.getField(28, "univariate?")), t31).toBool()) {
											target = 113;
											continue;
										}
										target = 114;
										continue;
									// When the gcd's leading coefficient is not one, the third
									// value from unitNormal multiplies the gcd and both cofactors.
									case 153:
										{
											t309 = ccall_WxW(Clos.fromValue(lvl1.getField(17, "leadingCoefficient")),
													t24_g);
											if (ccall_WxW(Clos.fromValue(lvl1.getField(40, "one?")), t309).toBool()) {
												target = 80;
												continue;
											}
											MultiRecord unit = ccall_WWWxW(Clos.fromValue(lvl1.getField(42,
													"unitNormal")), t309);
											t310 = Word.U.fromValue(unit.getField(0, ""));
											t311 = Word.U.fromValue(unit.getField(1, ""));
											t312 = Word.U.fromValue(unit.getField(2, ""));
											t313 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "times!")), t312, t24_g);
											t314 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "times!")), t312, t20_r2);
											t315 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "times!")), t312, t19_r3);
											t316 = t313;
											t317 = t314;
											t318 = t315;
											target = 81;
											continue;
										}
									case 155:
										{
											t329 = ccall_WxW(Clos.fromValue(lvl1.getField(17, "leadingCoefficient")),
													t55);
											if (ccall_WxW(Clos.fromValue(lvl1.getField(40, "one?")), t329).toBool()) {
												target = 84;
												continue;
											}
											MultiRecord unit = ccall_WWWxW(Clos.fromValue(lvl1.getField(42,
													"unitNormal")), t329);
											t330 = Word.U.fromValue(unit.getField(0, ""));
											t331 = Word.U.fromValue(unit.getField(1, ""));
											t332 = Word.U.fromValue(unit.getField(2, ""));
											t333 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "times!")), t332, t55);
											t334 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "times!")), t332, t56);
											t335 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "times!")), t332, t57);
											t336 = t333;
											t337 = t334;
											t338 = t335;
											target = 85;
											continue;
										}
									// bb's primitive part failed to divide, so the gcd degree is
									// below the old estimate. Lower d by one and draw another
									// image.
									case 156:
										t12_d = foamj.Math.prev(t12_d);
										target = 6;
										continue;
									case 157:
										{
											t319 = ccall_WxW(Clos.fromValue(lvl1.getField(17, "leadingCoefficient")),
													t20_r2);
											if (ccall_WxW(Clos.fromValue(lvl1.getField(40, "one?")), t319).toBool()) {
												target = 82;
												continue;
											}
											MultiRecord unit = ccall_WWWxW(Clos.fromValue(lvl1.getField(42,
													"unitNormal")), t319);
											t320 = Word.U.fromValue(unit.getField(0, ""));
											t321 = Word.U.fromValue(unit.getField(1, ""));
											t322 = Word.U.fromValue(unit.getField(2, ""));
											t323 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "times!")), t322, t20_r2);
											t324 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "times!")), t322, t21_r1);
											t325 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "times!")), t322,
													t22_contb);
											t326 = t323;
											t327 = t324;
											t328 = t325;
											target = 83;
											continue;
										}
									case 158:
										{
											t349 = ccall_WxW(Clos.fromValue(lvl1.getField(17, "leadingCoefficient")),
													t24_g);
											if (ccall_WxW(Clos.fromValue(lvl1.getField(40, "one?")), t349).toBool()) {
												target = 88;
												continue;
											}
											MultiRecord unit = ccall_WWWxW(Clos.fromValue(lvl1.getField(42,
													"unitNormal")), t349);
											t350 = Word.U.fromValue(unit.getField(0, ""));
											t351 = Word.U.fromValue(unit.getField(1, ""));
											t352 = Word.U.fromValue(unit.getField(2, ""));
											t353 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "times!")), t352, t24_g);
											ccall_WxWW(Clos.fromValue(lvl1.getField(13, "times!")), t352, t21_r1);
											t354 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "times!")), t352, t20_r2);
											t355 = t353;
											t356 = t354;
											target = 89;
											continue;
										}
									case 159:
										{
											t339 = ccall_WxW(Clos.fromValue(lvl1.getField(17, "leadingCoefficient")),
													t24_g);
											if (ccall_WxW(Clos.fromValue(lvl1.getField(40, "one?")), t339).toBool()) {
												target = 86;
												continue;
											}
											MultiRecord unit = ccall_WWWxW(Clos.fromValue(lvl1.getField(42,
													"unitNormal")), t339);
											t340 = Word.U.fromValue(unit.getField(0, ""));
											t341 = Word.U.fromValue(unit.getField(1, ""));
											t342 = Word.U.fromValue(unit.getField(2, ""));
											t343 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "times!")), t342, t24_g);
											t344 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "times!")), t342, t21_r1);
											t345 = ccall_WxWW(Clos.fromValue(lvl1.getField(13, "times!")), t342, t20_r2);
											t346 = t343;
											t347 = t344;
											t348 = t345;
											target = 87;
											continue;
										}
									default:
										continue;
								}
								// Runs only after the content gcd is known. When t566 tests
								// empty?, case 130 builds fresh points. Otherwise a copy gets one
								// random entry bumped.
								t566 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
										Word.U.fromValue(lvl1.getField(75, "empty")));
								t514 = ccall_WxWW(Clos.fromValue(lvl1.getField(32, "leadingCoefficient")), t30, t285);
								t513 = ccall_WxWW(Clos.fromValue(lvl1.getField(32, "leadingCoefficient")), t32, t285);
								t512 = 0;
								t511 = Word.U.fromValue(((Record) t566).getField(0, "size")).toSInt() - 1;
								if (ccall_WxW(Clos.fromValue(lvl1.getField(72, "empty?")), t566).toBool()) {
									target = 130;
									continue;
								}
								// Perturb a copy of the points so the original array is left as it
								// was.
								t515 = ccall_WxW(Clos.fromValue(lvl1.getField(71, "copy")), t566);
								// Draw a random index into the evaluation points.
								Clos.fromValue(lvl4.getField(11, "random")).getEnv().ensure();
								t564 = Clos.fromValue(lvl4.getField(11, "random")).getEnv();
								Clos.fromValue(t564.nthParent(2).level().getField(2, "randomInteger")).getEnv().ensure();
								t565 = Clos.fromValue(t564.nthParent(2).level().getField(2, "randomInteger")).getEnv();
								t560 = ccall_WxW(Clos.fromValue(t565.level().getField(0, "apply")),
										Word.U.fromValue(t565.level().getField(9, "rand0"))).toSInt();
								// A negative draw is negated in case 144 before the modulo.
								if (t560 < 0) {
									target = 144;
									continue;
								}
								t559 = t560;
							}
							// Index in 0..size-1. Example: a draw of 17 with 5 points gives index
							// 2, whose value becomes (v + 1) mod t359.
							t510 = t559 % (t511 + 1);
							t541 = Word.U.toArray(Word.U.fromValue(((Record) t515).getField(1, "arr")));
							t516 = (Record) ((Word[]) t541)[t510];
							t517 = Word.U.fromValue(t516.getField(0, ""));
							t518 = Word.U.fromValue(t516.getField(1, ""));
							t574 = ccall_WxWW(Clos.fromValue(lvl1.getField(46, "mod")),
									ccall_WxWW(Clos.fromValue(lvl1.getField(36, "+")), t518,
									ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
									Word.U.fromValue(lvl1.getField(39, "1")))), t359);
							t519 = new Record(FORMAT_9);
							t519.setField(0, "", (Value) t517);
							t519.setField(1, "", (Value) t574);
							t558 = Word.U.toArray(Word.U.fromValue(((Record) t515).getField(1, "arr")));
							((Word[]) t558)[t510] = Word.U.fromRec(t519);
						}
						// Starting values are the leading coefficients of both primitive parts in
						// t285. They are evaluated point by point below.
						t509 = t514;
						t508 = t513;
						MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(74, "generator")),
								t515));
						t527 = Clos.fromValue(gen.getField(0, "done?"));
						t528 = Clos.fromValue(gen.getField(1, "step!"));
						t529 = Clos.fromValue(gen.getField(2, "value"));
						t530 = Clos.fromValue(gen.getField(3, "bound"));
					}
					// Body of the leading-coefficient loop; as with every generator, step! comes
					// before done?.
					ccall_Xx(t528);
					if (ccall_Wx(t527).toBool()) {
						target = 136;
						continue;
					}
					t526 = (Record) ccall_Wx(t529);
					t531 = Word.U.fromValue(t526.getField(0, ""));
					t532 = Word.U.fromValue(t526.getField(1, ""));
					t509 = ccall_WxWWW(Clos.fromValue(lvl1.getField(34, "eval")), t509, t531, t532);
					t508 = ccall_WxWWW(Clos.fromValue(lvl1.getField(34, "eval")), t508, t531, t532);
					if (ccall_WxW(Clos.fromValue(lvl1.getField(12, "zero?")), t509).toBool()) {
						target = 136;
						continue;
					}
					if (ccall_WxW(Clos.fromValue(lvl1.getField(12, "zero?")), t508).toBool()) {
						target = 136;
						continue;
					}
					// Both values are still nonzero, so move to the next point through case 135,
					// which re-enters this body.
					target = 135;
					continue;
				}
				// A ground operand is answered in case 98 or 99. Otherwise t435 is set to failed,
				// and the general path starts at case 149.
				if (ccall_WxW(Clos.fromValue(lvl1.getField(24, "ground?")), p0_aa).toBool()) {
					target = 98;
					continue;
				}
				if (ccall_WxW(Clos.fromValue(lvl1.getField(24, "ground?")), p1_bb).toBool()) {
					target = 99;
					continue;
				}
				t435 = (Record) ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
						Word.U.fromValue(lvl1.getField(78, "failed")));
			}
			// Any shortcut result ends the loop; otherwise the general path begins at case 149.
			if (t435 != null) {
				break;
			}
			target = 149;
		}
		// Unpack the shortcut triple into this method's three-value result.
		t25 = (Record) Word.U.fromValue(t435.getField(0, "val"));
		t26 = Word.U.fromValue(t25.getField(0, ""));
		t27 = Word.U.fromValue(t25.getField(1, ""));
		t28 = Word.U.fromValue(t25.getField(2, ""));
		MultiRecord result = new MultiRecord(FORMAT_13);
		result.setField(0, "", (Value) t26);
		result.setField(1, "", (Value) t27);
		result.setField(2, "", (Value) t28);
		return result;
	}

	/**
	 * Captures p in a new one-slot level whose parent is outer. The returned closure reads "mod"
	 * from field 46 of outer's level, so outer must have that slot filled before the closure is
	 * called.
	 */
	private Clos c9_modP(Env outer, Word p) {
		Env env = new Env(new EnvRecord(FORMAT_21), outer);
		EnvRecord level = env.level();
		level.setField(0, "p", (Value) p);
		return new Clos(env, C10_modP);
	}

	private Fn C10_modP = new Fn("C10_modP") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c10_modP(env, Word.U.fromValue(vals[0]));
			return (Value) ret;
		}
	};

	/**
	 * The parent level is the caller's outer env from c9_modP, not this closure's own level.
	 */
	private Word c10_modP(Env env, Word c) {
		Env parentEnv = env.parent();
		EnvRecord level = env.level();
		EnvRecord parentLevel = parentEnv.level();
		// mod(c, p)
		Word result = ccall_WxWW(Clos.fromValue(parentLevel.getField(46, "mod")), c,
				Word.U.fromValue(level.getField(0, "p")));
		return result;
	}

	/**
	 * Same shape as c9_modP but with its own one-slot format. The closure reads "symmetricMod"
	 * from field 45 of the outer level.
	 */
	private Clos c11_modP(Env outer, Word p) {
		Env env = new Env(new EnvRecord(FORMAT_22), outer);
		EnvRecord level = env.level();
		level.setField(0, "p", (Value) p);
		return new Clos(env, C12_modP);
	}

	private Fn C12_modP = new Fn("C12_modP") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c12_modP(env, Word.U.fromValue(vals[0]));
			return (Value) ret;
		}
	};

	private Word c12_modP(Env env, Word c) {
		Env parentEnv = env.parent();
		EnvRecord level = env.level();
		EnvRecord parentLevel = parentEnv.level();
		// symmetricMod(c, p)
		Word result = ccall_WxWW(
				Clos.fromValue(parentLevel.getField(45, "symmetricMod")), c,
				Word.U.fromValue(level.getField(0, "p")));
		return result;
	}

	private Fn C13_lazyFnGetter = new Fn("C13_lazyFnGetter") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = c13_lazyFnGetter(env, Word.U
					.fromValue(vals[0]));
			return ret;
		}
	};

	/**
	 * Returns a proxy closure that resolves its target on first call. The C15 hook set as env info
	 * lets the target be resolved without making a call. getter, flag and self all live in the new
	 * level, so the proxy and the hook share one state.
	 */
	private Clos c13_lazyFnGetter(Env outer, Word getter) {
		Env env = new Env(new EnvRecord(FORMAT_25), outer);
		EnvRecord level = env.level();
		level.setField(0, "getter", (Clos) getter);
		level.setField(1, "flag", Value.U.fromBool(false));
		level.setField(2, "self", new Clos(env, C14_lazyGetter));
		env
				.setInfo(Word.U.fromClos(
								new Clos(env, C15_lazyGetter2)));
		return Clos.fromValue(level.getField(2, "self"));
	}

	private Fn C14_lazyGetter = new Fn("C14_lazyGetter") {
		@Override
		public Value ocall(Env env, Value... vals) {
			MultiRecord ret = c14_lazyGetter(env, Word.U
					.fromValue(vals[0]));
			return ret;
		}
	};

	/**
	 * On first call, asks getter for the real closure and overwrites self's env and prog with it.
	 * self is the closure handed out by c13, so every holder of it now calls the real function
	 * directly and this body is not reached again through self. The rewrite must come before the
	 * call through self. Called earlier, self would still run this method and fetch from getter
	 * again.
	 */
	private MultiRecord c14_lazyGetter(Env env, Word a) {
		EnvRecord level = env.level();
		int target = -1;
		loop: for (;;) {
			switch (target) {
			case 0:
				MultiRecord result = ccall_WWWxW(Clos
						.fromValue(level.getField(2, "self")), a);
				Word first = Word.U.fromValue(result.getField(0, ""));
				Word second = Word.U.fromValue(result.getField(1, ""));
				Word third = Word.U.fromValue(result.getField(2, ""));
				// The three results are copied into a new FORMAT_13 record, so the caller never
				// gets the record the target returned.
				MultiRecord copy = new MultiRecord(FORMAT_13);
				copy.setField(0, "", (Value) first);
				copy.setField(1, "", (Value) second);
				copy.setField(2, "", (Value) third);
				return copy;
			case -1:
				// The flag is set only after self has been rewritten. A later entry with the flag
				// set skips straight to the call.
				if (level.getField(1, "flag").toBool()) {
					target = 0;
					continue loop;
				} else {
					// First call: fetch the real closure and let self become it
					Clos actual = (Clos) ccall_Wx(Clos.fromValue(level.getField(0,
							"getter")));
					Clos.fromValue(level.getField(2, "self")).setEnv(
							actual.getEnv());
					Clos.fromValue(level.getField(2, "self")).setProg(
							actual.getProg());
					level.setField(1, "flag", Value.U.fromBool(true));
					target = 0;
					continue loop;
				}
			default:
				continue loop;
			}
		}
	}

	private Fn C15_lazyGetter2 = new Fn("C15_lazyGetter2") {
		@Override
		public Value ocall(Env env, Value... vals) {
			c15_lazyGetter2(env);
			return null;
		}
	};

	/**
	 * Env-info hook shared by all lazy proxies. It resolves self the same way the getters do but
	 * makes no call. It then clears the info so the hook is not run again.
	 */
	private void c15_lazyGetter2(Env env) {
		EnvRecord level = env.level();
		int target = -1;
		loop: for (;;) {
			switch (target) {
			case 0:
				break loop;
			case -1:
				if (level.getField(1, "flag").toBool()) {
					target = 0;
					continue loop;
				} else {
					// Resolve the real closure into self and drop this hook
					Clos actual = (Clos) ccall_Wx(Clos.fromValue(level.getField(0,
							"getter")));
					// Here the flag is set before the rewrite. Nothing runs between the two steps,
					// so the order has no visible effect.
					level.setField(1, "flag", Value.U.fromBool(true));
					Clos.fromValue(level.getField(2, "self")).setEnv(
							actual.getEnv());
					Clos.fromValue(level.getField(2, "self")).setProg(
							actual.getProg());
					// After the rewrite nothing needs this hook, so it is detached from the env.
					env.setInfo(null);
					target = 0;
					continue loop;
				}
			default:
				continue loop;
			}
		}
	}

	private Fn C16_lazyFnGetter = new Fn("C16_lazyFnGetter") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = c16_lazyFnGetter(env, Word.U
					.fromValue(vals[0]));
			return ret;
		}
	};

	/**
	 * Same proxy setup as c13_lazyFnGetter, but the proxy forwards seven word arguments and
	 * returns one word.
	 */
	private Clos c16_lazyFnGetter(Env outer, Word getter) {
		Env env = new Env(new EnvRecord(FORMAT_25), outer);
		EnvRecord level = env.level();
		level.setField(0, "getter", (Clos) getter);
		level.setField(1, "flag", Value.U.fromBool(false));
		level.setField(2, "self", new Clos(env, C17_lazyGetter));
		env
				.setInfo(Word.U.fromClos(
								new Clos(env, C15_lazyGetter2)));
		return Clos.fromValue(level.getField(2, "self"));
	}

	private Fn C17_lazyGetter = new Fn("C17_lazyGetter") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c17_lazyGetter(env, Word.U
					.fromValue(vals[0]), Word.U
					.fromValue(vals[1]), Word.U
					.fromValue(vals[2]), Word.U
					.fromValue(vals[3]), Word.U
					.fromValue(vals[4]), Word.U
					.fromValue(vals[5]), Word.U
					.fromValue(vals[6]));
			return (Value) ret;
		}
	};

	/**
	 * Resolves on first call exactly as c14_lazyGetter does, then forwards a to g unchanged
	 * through the rewritten self.
	 */
	private Word c17_lazyGetter(Env env, Word a, Word b, Word c,
			Word d, Word e, Word f, Word g) {
		EnvRecord level = env.level();
		int target = -1;
		loop: for (;;) {
			switch (target) {
			case 0:
				return ccall_WxWWWWWWW(Clos
						.fromValue(level.getField(2, "self")),
						a, b, c, d, e, f, g);
			case -1:
				if (level.getField(1, "flag").toBool()) {
					target = 0;
					continue loop;
				} else {
					// First call: fetch the real closure and let self become it
					Clos actual = (Clos) ccall_Wx(Clos.fromValue(level.getField(0,
							"getter")));
					Clos.fromValue(level.getField(2, "self")).setEnv(
							actual.getEnv());
					Clos.fromValue(level.getField(2, "self")).setProg(
							actual.getProg());
					level.setField(1, "flag", Value.U.fromBool(true));
					target = 0;
					continue loop;
				}
			default:
				continue loop;
			}
		}
	}

	private Fn C18_lazyFnGetter = new Fn("C18_lazyFnGetter") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = c18_lazyFnGetter(env, Word.U
					.fromValue(vals[0]));
			return ret;
		}
	};

	/**
	 * Same proxy setup, but the proxy takes two words and returns a three-value record.
	 */
	private Clos c18_lazyFnGetter(Env outer, Word getter) {
		Env env = new Env(new EnvRecord(FORMAT_25), outer);
		EnvRecord level = env.level();
		level.setField(0, "getter", (Clos) getter);
		level.setField(1, "flag", Value.U.fromBool(false));
		level.setField(2, "self", new Clos(env, C19_lazyGetter));
		env
				.setInfo(Word.U.fromClos(
								new Clos(env, C15_lazyGetter2)));
		return Clos.fromValue(level.getField(2, "self"));
	}

	private Fn C19_lazyGetter = new Fn("C19_lazyGetter") {
		@Override
		public Value ocall(Env env, Value... vals) {
			MultiRecord ret = c19_lazyGetter(env, Word.U
					.fromValue(vals[0]), Word.U
					.fromValue(vals[1]));
			return ret;
		}
	};

	/**
	 * Same resolve-then-forward steps as c14_lazyGetter with two arguments. The result is copied
	 * into a new FORMAT_13 record.
	 */
	private MultiRecord c19_lazyGetter(Env env, Word a, Word b) {
		EnvRecord level = env.level();
		int target = -1;
		loop: for (;;) {
			switch (target) {
			case 0:
				MultiRecord result = ccall_WWWxWW(Clos
						.fromValue(level.getField(2, "self")), a, b);
				Word first = Word.U.fromValue(result.getField(0, ""));
				Word second = Word.U.fromValue(result.getField(1, ""));
				Word third = Word.U.fromValue(result.getField(2, ""));
				MultiRecord copy = new MultiRecord(FORMAT_13);
				copy.setField(0, "", (Value) first);
				copy.setField(1, "", (Value) second);
				copy.setField(2, "", (Value) third);
				return copy;
			case -1:
				if (level.getField(1, "flag").toBool()) {
					target = 0;
					continue loop;
				} else {
					// First call: fetch the real closure and let self become it
					Clos actual = (Clos) ccall_Wx(Clos.fromValue(level.getField(0,
							"getter")));
					Clos.fromValue(level.getField(2, "self")).setEnv(
							actual.getEnv());
					Clos.fromValue(level.getField(2, "self")).setProg(
							actual.getProg());
					level.setField(1, "flag", Value.U.fromBool(true));
					target = 0;
					continue loop;
				}
			default:
				continue loop;
			}
		}
	}

	private Fn C20_lazyFnGetter = new Fn("C20_lazyFnGetter") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = c20_lazyFnGetter(env, Word.U
					.fromValue(vals[0]));
			return ret;
		}
	};

	/**
	 * Same proxy setup, but the proxy maps one word to a closure.
	 */
	private Clos c20_lazyFnGetter(Env outer, Word getter) {
		Env env = new Env(new EnvRecord(FORMAT_25), outer);
		EnvRecord level = env.level();
		level.setField(0, "getter", (Clos) getter);
		level.setField(1, "flag", Value.U.fromBool(false));
		level.setField(2, "self", new Clos(env, C21_lazyGetter));
		env
				.setInfo(Word.U.fromClos(
								new Clos(env, C15_lazyGetter2)));
		return Clos.fromValue(level.getField(2, "self"));
	}

	private Fn C21_lazyGetter = new Fn("C21_lazyGetter") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = c21_lazyGetter(env, Word.U
					.fromValue(vals[0]));
			return ret;
		}
	};

	private Clos c21_lazyGetter(Env env, Word a) {
		EnvRecord level = env.level();
		int target = -1;
		loop: for (;;) {
			switch (target) {
			case 0:
				return ccall_CxW(Clos
						.fromValue(level.getField(2, "self")), a);
			case -1:
				if (level.getField(1, "flag").toBool()) {
					target = 0;
					continue loop;
				} else {
					// First call: fetch the real closure and let self become it
					Clos actual = (Clos) ccall_Wx(Clos.fromValue(level.getField(0,
							"getter")));
					Clos.fromValue(level.getField(2, "self")).setEnv(
							actual.getEnv());
					Clos.fromValue(level.getField(2, "self")).setProg(
							actual.getProg());
					level.setField(1, "flag", Value.U.fromBool(true));
					target = 0;
					continue loop;
				}
			default:
				continue loop;
			}
		}
	}

	private Fn C22_lazyFnGetter = new Fn("C22_lazyFnGetter") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = c22_lazyFnGetter(env, Word.U
					.fromValue(vals[0]));
			return ret;
		}
	};

	/**
	 * Same proxy setup, but the proxy maps one closure to a closure.
	 */
	private Clos c22_lazyFnGetter(Env outer, Word getter) {
		Env env = new Env(new EnvRecord(FORMAT_25), outer);
		EnvRecord level = env.level();
		level.setField(0, "getter", (Clos) getter);
		level.setField(1, "flag", Value.U.fromBool(false));
		level.setField(2, "self", new Clos(env, C23_lazyGetter));
		env
				.setInfo(Word.U.fromClos(
								new Clos(env, C15_lazyGetter2)));
		return Clos.fromValue(level.getField(2, "self"));
	}

	private Fn C23_lazyGetter = new Fn("C23_lazyGetter") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = c23_lazyGetter(env, Clos
					.fromValue(vals[0]));
			return ret;
		}
	};

	private Clos c23_lazyGetter(Env env, Clos a) {
		EnvRecord level = env.level();
		int target = -1;
		loop: for (;;) {
			switch (target) {
			case 0:
				return ccall_CxC(Clos
						.fromValue(level.getField(2, "self")), a);
			case -1:
				if (level.getField(1, "flag").toBool()) {
					target = 0;
					continue loop;
				} else {
					// First call: fetch the real closure and let self become it
					Clos actual = (Clos) ccall_Wx(Clos.fromValue(level.getField(0,
							"getter")));
					Clos.fromValue(level.getField(2, "self")).setEnv(
							actual.getEnv());
					Clos.fromValue(level.getField(2, "self")).setProg(
							actual.getProg());
					level.setField(1, "flag", Value.U.fromBool(true));
					target = 0;
					continue loop;
				}
			default:
				continue loop;
			}
		}
	}

	/**
	 * Each library hook keeps its own done flag in the level: fields 13 to 18 for array, list,
	 * gexpcat, basic, partial and sup. The flag is set before the initialiser runs. A nested call
	 * made while it is still running therefore sees true and reads the global straight away
	 * instead of starting the initialiser again. idx is not used here.
	 */
	private Word c24_sal__array_MINUS_init(Env env, int idx) {
		EnvRecord level = env.level();
		int target = -1;
		loop: for (;;) {
			switch (target) {
			case 0:
				return Word.U.fromClos(Clos
						.fromValue(Globals.getGlobal("sal_array_Array_980530995")));
			case -1:
				// Run the library initialiser only once
				if (level.getField(13, "").toBool()) {
					target = 0;
					continue loop;
				} else {
					level.setField(13, "", Value.U.fromBool(true));
					ccall_Xx(sal_array_init);
					target = 0;
					continue loop;
				}
			default:
				continue loop;
			}
		}
	}

	private Word c25_sal__list_MINUS_init(Env env, int idx) {
		EnvRecord level = env.level();
		int target = -1;
		loop: for (;;) {
			switch (target) {
			case 0:
				return Word.U.fromClos(Clos
						.fromValue(Globals.getGlobal("sal_list_List_345107918")));
			case -1:
				// Run the library initialiser only once
				if (level.getField(14, "").toBool()) {
					target = 0;
					continue loop;
				} else {
					level.setField(14, "", Value.U.fromBool(true));
					ccall_Xx(sal_list_init);
					target = 0;
					continue loop;
				}
			default:
				continue loop;
			}
		}
	}

	private Word c26_sit__gexpcat_MINUS_init(Env env, int idx) {
		EnvRecord level = env.level();
		int target = -1;
		loop: for (;;) {
			switch (target) {
			case 0:
				return Word
						.U
						.fromValue(Globals
								.getGlobal("sit_gexpcat_MachineInteger_553610419"));
			case -1:
				// Run the library initialiser only once
				if (level.getField(15, "").toBool()) {
					target = 0;
					continue loop;
				} else {
					level.setField(15, "", Value.U.fromBool(true));
					ccall_Xx(sit_gexpcat_init);
					target = 0;
					continue loop;
				}
			default:
				continue loop;
			}
		}
	}

	/**
	 * Of all the hooks, only this one uses idx. It picks between two globals after the one-time
	 * initialisation.
	 */
	private Word c27_sit__basic_MINUS_init(Env env, int idx) {
		EnvRecord level = env.level();
		int target = -1;
		loop: for (;;) {
			switch (target) {
			case 0:
				// Index 1 selects Boolean, anything else Symbol
				if (idx == 1) {
					return Word
							.U
							.fromValue(Globals
									.getGlobal("sit_basic_Boolean_780090634"));
				} else {
					target = 1;
					continue loop;
				}
			case 1:
				return Word
						.U
						.fromValue(Globals
								.getGlobal("sit_basic_Symbol_099987610"));
			case -1:
				// Run the library initialiser only once
				if (level.getField(16, "").toBool()) {
					target = 0;
					continue loop;
				} else {
					level.setField(16, "", Value.U.fromBool(true));
					ccall_Xx(sit_basic_init);
					target = 0;
					continue loop;
				}
			default:
				continue loop;
			}
		}
	}

	private Word c28_sal__partial_MINUS_init(Env env, int idx) {
		EnvRecord level = env.level();
		int target = -1;
		loop: for (;;) {
			switch (target) {
			case 0:
				return Word.U.fromClos(Clos
						.fromValue(Globals.getGlobal("sal_partial_Partial_729100348")));
			case -1:
				// Run the library initialiser only once
				if (level.getField(17, "").toBool()) {
					target = 0;
					continue loop;
				} else {
					level.setField(17, "", Value.U.fromBool(true));
					ccall_Xx(sal_partial_init);
					target = 0;
					continue loop;
				}
			default:
				continue loop;
			}
		}
	}

	private Word c29_alg__sup_MINUS_init(Env env, int idx) {
		EnvRecord level = env.level();
		int target = -1;
		loop: for (;;) {
			switch (target) {
			case 0:
				return Word.U.fromClos(Clos
						.fromValue(Globals.getGlobal("alg_sup_SparseUnivariatePolynomial_902457371")));
			case -1:
				// Run the library initialiser only once
				if (level.getField(18, "").toBool()) {
					target = 0;
					continue loop;
				} else {
					level.setField(18, "", Value.U.fromBool(true));
					ccall_Xx(alg_sup_init);
					target = 0;
					continue loop;
				}
			default:
				continue loop;
			}
		}
	}

    // Runs the alg_mhensel initialiser once (flag in slot 19), then returns its exported domain.
    private Word c30_alg__mhensel_MINUS_init(Env env, int typeTag) {
        EnvRecord level = env.level();
        boolean initialized = level.getField(19, "").toBool();
        if (!initialized) {
            // The flag is set before the initialiser runs, so a call that comes back here while it
            // is still running skips straight to the lookup instead of starting it a second time.
            level.setField(19, "", Value.U.fromBool(true));
            ccall_Xx(alg_mhensel_init);
        }
        // The global is read on every call, not cached, so the caller gets whatever the
        // initialiser has stored under that name.
        return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("alg_mhensel_MultivariateHenselLifting_1058858207")));
    }

    // Runs the sal_lang initialiser once (flag in slot 20), then returns its exported domain.
    private Word c31_sal__lang_MINUS_init(Env env, int typeTag) {
        EnvRecord level = env.level();
        boolean initialized = level.getField(20, "").toBool();
        if (!initialized) {
            // Set before the call for the same reason as slot 19: a call that comes back here
            // during initialisation must not run it again.
            level.setField(20, "", Value.U.fromBool(true));
            ccall_Xx(sal_lang_init);
        }
        return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sal_lang_Cross_799856246")));
    }

    // Writes the character at position i of the buffer s and advances i.
    private void c32_putc_BANG_(Env env, Word ch) {
        EnvRecord level = env.level();
        // Slot 0 must hold a char array; any other array type makes the cast below throw.
        Object charArr = Word.U.toArray(Word.U.fromValue(level.getField(0, "s")));
        int idx = Word.U.fromValue(level.getField(1, "i")).toSInt();
        ((char[]) charArr)[idx] = ch.toChar();
        // The store touched only the array, so this re-read gives the same index; with i at 3,
        // s[3] is written and i becomes 4.
        idx = Word.U.fromValue(level.getField(1, "i")).toSInt();
        level.setField(1, "i", (Value) Word.U.fromSInt(idx + 1));
    }

    private Fn C33_enter = new Fn("C33_enter") {
        @Override
        public Value ocall(Env env, Value... args) {
            Word ret = alg_ezgcd.this.c33_enter(env, Word.U.fromValue(args[0]));
            return (Value) ret;
        }
    };

    // Stores s under the key s in the table held in "stable", using set! from two levels up.
    private Word c33_enter(Env env, Word i) {
        Env parent = env.parent();
        Env grandParent = parent.parent();
        EnvRecord level = env.level();
        // Despite its name, this is the grandparent's level, and set! is taken from its slot 9.
        EnvRecord parentLvl = grandParent.level();
        // The argument i is passed as both key and value into the table in this level's slot 12.
        // The result of set! is dropped, and i is returned unchanged.
        ccall_WxWWW(
            Clos.fromValue(parentLvl.getField(9, "set!")),
            Word.U.fromValue(level.getField(12, "stable")), i, i);
        return i;
    }

    private static Clos ccall_CxC(Clos callable, Clos arg) {
        Value ret = callable.call(new Value[]{arg});
        return Clos.fromValue(ret);
    }

    private static MultiRecord ccall_WWWxW(Clos callable, Word a) {
        Value ret = callable.call(new Value[]{(Value) a});
        return ret.toMulti();
    }

    private static MultiRecord ccall_WWWxWW(Clos callable, Word a, Word b) {
        Value ret = callable.call(new Value[]{(Value) a, (Value) b});
        return ret.toMulti();
    }

    private static Word ccall_WxWWWWWWW(Clos callable, Word a, Word b, Word c, Word d, Word e, Word f, Word g) {
        Value ret = callable.call(new Value[]{(Value) a, (Value) b, (Value) c, (Value) d, (Value) e, (Value) f,
                (Value) g});
        return Word.U.fromValue(ret);
    }

    private static MultiRecord ccall_WWxW(Clos callable, Word a) {
        Value ret = callable.call(new Value[]{(Value) a});
        return ret.toMulti();
    }

    private static MultiRecord ccall_CCCCx(Clos callable) {
        Value ret = callable.call(new Value[0]);
        return ret.toMulti();
    }

    private static Word ccall_Wx(Clos callable) {
        Value ret = callable.call(new Value[0]);
        return Word.U.fromValue(ret);
    }

    private static void ccall_XxWRRR(Clos callable, Word a, Record b, Record c, Record d) {
        callable.call(new Value[]{(Value) a, b, c, d});
    }

    private static Word ccall_WxWW(Clos callable, Word a, Word b) {
        Value ret = callable.call(new Value[]{(Value) a, (Value) b});
        return Word.U.fromValue(ret);
    }

    private static void ccall_XxW(Clos callable, Word a) {
        callable.call(new Value[]{(Value) a});
    }

    private static boolean ccall_BxWII(Clos callable, Word w, int i1, int i2) {
        // The two ints are boxed with fromSInt, so they reach the callee as signed values.
        Value ret = callable.call(new Value[]{(Value) w, Value.U.fromSInt(i1), Value.U.fromSInt(i2)});
        return ret.toBool();
    }

    private static Word ccall_WxA(Clos callable, char[] chars) {
        Value ret = callable.call(new Value[]{Value.U.fromArray(chars)});
        return Word.U.fromValue(ret);
    }

    private static Word ccall_WxW(Clos callable, Word a) {
        Value ret = callable.call(new Value[]{(Value) a});
        return Word.U.fromValue(ret);
    }

    private static Word ccall_WxBR(Clos callable, boolean b, Record r) {
        Value ret = callable.call(new Value[]{Value.U.fromBool(b), r});
        return Word.U.fromValue(ret);
    }

    private static Word ccall_WxWC(Clos callable, Word w, Clos c) {
        Value ret = callable.call(new Value[]{(Value) w, c});
        return Word.U.fromValue(ret);
    }

    private static int ccall_IxW(Clos callable, Word a) {
        Value ret = callable.call(new Value[]{(Value) a});
        return ret.toSInt();
    }

    private static Word ccall_WxWI(Clos callable, Word a, int intValue) {
        Value ret = callable.call(new Value[]{(Value) a, Value.U.fromSInt(intValue)});
        return Word.U.fromValue(ret);
    }

    private static MultiRecord ccall_WWxWW(Clos callable, Word a, Word b) {
        Value ret = callable.call(new Value[]{(Value) a, (Value) b});
        return ret.toMulti();
    }

    private static Word ccall_WxC(Clos callable, Clos a) {
        Value ret = callable.call(new Value[]{a});
        return Word.U.fromValue(ret);
    }

    private static Word ccall_WxWWW(Clos callable, Word a, Word b, Word c) {
        Value ret = callable.call(new Value[]{(Value) a, (Value) b, (Value) c});
        return Word.U.fromValue(ret);
    }

    private static Word ccall_WxI(Clos callable, int intValue) {
        Value ret = callable.call(new Value[]{Value.U.fromSInt(intValue)});
        return Word.U.fromValue(ret);
    }

    private static void ccall_Xx(Clos callable) {
        callable.call(new Value[0]);
    }

    private static void ccall_XxWW(Clos callable, Word a, Word b) {
        callable.call(new Value[]{(Value) a, (Value) b});
    }

    private static Word ccall_WxCI(Clos callable, Clos c, int intValue) {
        Value ret = callable.call(new Value[]{c, Value.U.fromSInt(intValue)});
        return Word.U.fromValue(ret);
    }

    private static Word ccall_WxWII(Clos callable, Word w, int i1, int i2) {
        Value ret = callable.call(new Value[]{(Value) w, Value.U.fromSInt(i1), Value.U.fromSInt(i2)});
        return Word.U.fromValue(ret);
    }

    private static Clos ccall_CxW(Clos callable, Word a) {
        Value ret = callable.call(new Value[]{(Value) a});
        return Clos.fromValue(ret);
    }
}
