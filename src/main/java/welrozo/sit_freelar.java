/*
 * Builds and registers a cached constructor that makes one category per argument R. Module init
 * runs the runtime loader and stores two closures in its environment that load sit_freelc and
 * sit_linarit on demand. It then publishes a global closure that, given R, looks R up in a cache
 * held in that same environment. On a miss it makes a category whose body exports one entry and
 * names two parents built from R. The module environment slots are shared by position: 0 and 1
 * hold the parent constructors, 2 the cache, and 3 and 4 the loaded-once flags.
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

public class sit_freelar implements FoamClass {
	/**
	 * Cache-key layout: slot 0 is the count, slot 1 the array of key values.
	 */
	private static Format sizeValuesFormat = new Format(2);
	/**
	 * Layout with a count, a second count and a values array, used for every export and parent
	 * record in this class.
	 */
	private static Format sizeNsizeValuesFormat = new Format(3);
	/**
	 * Per-call environment of freeLinearArithmeticType; its single slot holds R.
	 */
	private static Format envRFormat = new Format(1);
	/**
	 * Module environment with five slots, matching indexes 0 to 4 used by initBody,
	 * freeLinearArithmeticType, freelcInit and linaritInit.
	 */
	private static Format envFormat = new Format(5);
	private Clos sit_freelar_init;
	private Clos runtime_init;
	private Clos sit_freelc_init;
	private Clos sit_linarit_init;
	
	private FoamContext ctxt;
	public sit_freelar(FoamContext ctxt) {
		this.ctxt = ctxt;
		sit_freelar_init = new Clos(null,initFn);	
		// Loader closures are only created here; runtime is invoked during init, and the other two
		// only through freelcInit and linaritInit.
		runtime_init = ctxt.createLoadFn("runtime");
		sit_freelc_init = ctxt.createLoadFn("sit_freelc");
		sit_linarit_init = ctxt.createLoadFn("sit_linarit");
	}
	
	public void run() {
		// Starts initialisation by calling the init program directly with the environment the
		// closure was built with, which is null in the constructor.
		sit_freelar_init.getProg().ocall(sit_freelar_init.getEnv(), new Value[0]);
	}
		
	//Functions and their supporting methods
	private Fn initFn =
	    new Fn("C0_sit__freelar") {
	    	public Value ocall(Env outerEnv, Value... args) {
		    	initBody(outerEnv);
		        return null;
		    }
		};

	private void initBody(Env outerEnv){		
		Clos freelcInitClos = null;
		Clos linaritInitClos = null;

		{
			Env env = new Env(new EnvRecord(envFormat),outerEnv);
			EnvRecord envLevel = env.level();
			
			//Do the following init functions:
			{
				// Runs the runtime loader ahead of every global lookup below, since each later
				// step reads globals such as noOperation, rtDelayedInit! and categoryMake.
				ccall_Xx(runtime_init);
				Globals.setGlobal("sit_freelar",Clos.fromValue(Globals.getGlobal("noOperation")));
				// Both closures capture env so freelcInit and linaritInit can reach the loaded
				// flags in slots 3 and 4.
				freelcInitClos = new Clos(env,freelcInitFn);
				linaritInitClos = new Clos(env,linaritInitFn);
			}
			
			//Then create the exports
			{
				//Cache of FreeLinearArithmeticType instances, created on first use
				envLevel.setField(2,"",(Value)null);
				Globals.setGlobal("sit_freelar_FreeLinearArithmeticType_141916120",
					new Clos(env,freeLinearArithmeticTypeFn));
				// Tags the published constructor's program with the same number that defhash0
				// combines into each instance hash.
				Clos.fromValue(Globals.getGlobal("sit_freelar_FreeLinearArithmeticType_141916120")).getProg()
					.setInfo(0,482181985);
			}
			
			//And finally obey the imports
			{
				//sit_freelc not loaded yet
				envLevel.setField(3,"",Value.U.fromBool(false));
				//sit_linarit not loaded yet
				envLevel.setField(4,"",Value.U.fromBool(false));
				
				// freelcInit is not called here; slot 0 gets whatever stdGetWordRetWord0 makes of
				// rtDelayedInit!'s result for freelcInitClos and index 0.
				envLevel.setField(0,"FreeLinearCombinationType",callWordToClos(
					Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
					        callClosIntToWord(
								Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),freelcInitClos,0)));
	
				// Same pattern as slot 0, with linaritInitClos.
				envLevel.setField(1,"LinearArithmeticType",callWordToClos(
						Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
								callClosIntToWord(
									Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),linaritInitClos,0)));
			}
		}
	}
	
	private Fn freeLinearArithmeticTypeFn = new Fn("C1_FreeLinearArithmeticType") {
		public Value ocall(Env outerEnv, Value... args){
			// Unwraps the single argument R; args must hold at least one value, or the access
			// throws.
			Word ret = freeLinearArithmeticType(outerEnv, Word.U.fromValue(args[0]));
			return (Value)ret;
		}
	};	
	/**
	 * Returns the category for R from the module cache and builds it only on a miss. Example: on
	 * the first call slot 2 is null, so case 1 makes a cache with argument 15 and loops. Case 0
	 * then misses, builds the category and stores it through rtCacheAdd. A later call whose key
	 * rtCacheCheck reports as found returns at the hit test without building anything.
	 */
	private Word freeLinearArithmeticType(Env outerEnv, Word R){
		
		boolean cached = false;
		Word result = null;
		Word hitFlag = null;
		
		// A new environment is made on each call and chained to the module environment, so
		// closures built below see R in slot 0 and the module slots one level up.
		Env env = new Env(new EnvRecord(envRFormat),outerEnv);
		EnvRecord envLevel = env.level();
		EnvRecord outerLevel = outerEnv.level();
		{
			envLevel.setField(0,"R",(Value)R);
			
			//try to get the value of this function from the cache
			Word[] rSlot = new Word[1];
			// The key record wraps rSlot, a one-element array that is filled with R just before
			// the lookup.
			Record cacheKey = new Record(sizeValuesFormat);
			cacheKey.setField(0, "size", Value.U.fromSInt(1));
			cacheKey.setField(1, "values", Value.U.fromArray(rSlot));
			
			{
				while(true){
					// Case 1 is chosen only while the cache slot is null. Once case 1 fills it,
					// the next pass runs case 0, so the loop makes at most two passes.
					switch(Word.U.fromValue(outerLevel.getField(2,""))==null ? 1 : 0){
					case 0:
						//check for cached value
						rSlot[0]=Word.U.fromValue(envLevel.getField(0,"R"));
						MultiRecord cacheResult = callTwoWordsToMulti(
								Clos.fromValue(Globals.getGlobal("rtCacheCheck")),
								Word.U.fromValue(outerLevel.getField(2,"")),
								Word.U.fromRec(cacheKey));
						// Field 0 is used only when field 1 reports a hit.
						result=Word.U.fromValue(cacheResult.getField(0,"value"));
						hitFlag=Word.U.fromValue(cacheResult.getField(1,"found"));
						cached = hitFlag.toBool();
						// On a miss, categoryMake gets the category body closure, the hash closure
						// and a name built from the text and R. Both closures capture env, so they
						// read R from slot 0.
						if(cached){
							return result;
						}else{
							//No cached value, need to compute
							 result = callTwoClosWordToWord(
								Clos.fromValue(Globals.getGlobal("categoryMake")),
								new Clos(env,categoryInitFn),
								new Clos(env,defhash0Fn),
								callCharsAndWordToWord(
									Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")),
									"FreeLinearArithmeticType\0".toCharArray(),
									Word.U.fromValue(envLevel.getField(0,"R")))
							);
							// The returned value is what rtCacheAdd gives back for the cache, key
							// and new category, not categoryMake's result itself.
							result=callThreeWordsToWord(
								Clos.fromValue(Globals.getGlobal("rtCacheAdd")),
								Word.U.fromValue(outerLevel.getField(2,"")),
								Word.U.fromRec(cacheKey),
								result);
						}
						return result;
					case 1:
						//Create the cache, i.e outerLevel slot 2
						outerLevel.setField(2,"",(Value)callIntToWord(
								Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")),15));
						//then look up the value in it
						continue;
					}
				}
			}
		}
	}
	
	private Fn defhash0Fn = new Fn("C2_defhash0"){
		public Value ocall(Env outerEnv, Value... args){
			int ret = defhash0(outerEnv);
			return Value.U.fromSInt(ret);
		}
	};
	/**
	 * Hashes an instance by combining domainHash! of R, read from slot 0 of the per-call
	 * environment this closure captured, with the constant also set on the constructor during
	 * init.
	 */
	private int defhash0(Env outerEnv){
	    EnvRecord outerLevel = outerEnv.level();
        return foamj.Math.hashCombine(callWordToInt(
        		Clos.fromValue(Globals.getGlobal("domainHash!")),
        		Word.U.fromValue(outerLevel.getField(0,"R"))
        		),482181985);                                   
	}
	
	private Fn categoryInitFn = new Fn("C3_FreeLinearArithmeticType"){
		public Value ocall(Env outerEnv, Value... args){
			categoryBody(outerEnv,Word.U.fromValue(args[0]),Word.U.fromValue(args[1]));
			return null;
		}
	};
	/**
	 * localEnv is the per-call environment of freeLinearArithmeticType, with R in slot 0, and its
	 * parent is the module environment, with the parent constructors in slots 0 and 1. Example:
	 * the parents become FreeLinearCombinationType(R) and LinearArithmeticType(R), each made by
	 * calling the closure in module slot 0 or 1 with R.
	 */
	private void categoryBody(Env localEnv, Word self, Word dom){
		Env outerEnv = localEnv.parent();
		EnvRecord envLevel = localEnv.level();
		EnvRecord outerLevel = outerEnv.level();
		
		//Register the exports
        Word[] firstValues = new Word[1];
        Word[] secondValues = new Word[1];
        Word[] thirdValues = new Word[1];
		Record firstRecord = new Record(sizeNsizeValuesFormat);
		firstRecord.setField(0,"size",Value.U.fromSInt(1));
		firstRecord.setField(1,"nsize",Value.U.fromSInt(1));
		firstRecord.setField(2,"values",(Value)Word.U.fromArray(firstValues));
		Record secondRecord = new Record(sizeNsizeValuesFormat);
		secondRecord.setField(0, "size", Value.U.fromSInt(1));
		secondRecord.setField(1, "nsize", Value.U.fromSInt(1));
		secondRecord.setField(2, "values", (Value)Word.U.fromArray(secondValues));
		Record thirdRecord = new Record(sizeNsizeValuesFormat);
		thirdRecord.setField(0, "size", Value.U.fromSInt(1));
		thirdRecord.setField(1, "nsize", Value.U.fromSInt(1));
		thirdRecord.setField(2, "values", (Value)Word.U.fromArray(thirdValues));
		callExportsWithRecords(
			Clos.fromValue(Globals.getGlobal("categoryAddExports!")),self,firstRecord,secondRecord,thirdRecord);
		// The three arrays are filled only after categoryAddExports! has been called with the
		// records that wrap them; the third holds the domain the category is given to.
		firstValues[0] = Word.U.fromSInt(51482908);
		secondValues[0] = Word.U.fromSInt(817001169);
		thirdValues[0] = dom;
		
		//Parents: FreeLinearCombinationType R and LinearArithmeticType R

		Word[] parentValues = new Word[2];
		parentValues[0] = 
			callWordToWord(
				Clos.fromValue(outerLevel.getField(0,"FreeLinearCombinationType")),
				Word.U.fromValue(envLevel.getField(0,"R")));
			
		parentValues[1] = 
		callWordToWord(
			Clos.fromValue(outerLevel.getField(1,"LinearArithmeticType")),
			Word.U.fromValue(envLevel.getField(0,"R")));
		// Two parents, so both counts are 2.
		Record parentsRecord = new Record(sizeNsizeValuesFormat);
		parentsRecord.setField(0, "size", Value.U.fromSInt(2));
		parentsRecord.setField(1, "nsize", Value.U.fromSInt(2));
		parentsRecord.setField(2, "values", (Value)Word.U.fromArray(parentValues));
		callWordRecordWord(
		Clos.fromValue(Globals.getGlobal("categoryAddParents!")),self,parentsRecord,dom);
	}
	
	private Fn freelcInitFn = new Fn("C4_sit__freelc_MINUS_init"){
		public Value ocall(Env outerEnv, Value... args) {
			Word ret = freelcInit(outerEnv,args[0].toSInt());
			return (Value)ret;
		}
	};
	/**
	 * Loads sit_freelc at most once per module environment, then returns the constructor global
	 * read after loading. The flag in slot 3 is set before the loader runs, so a re-entrant call
	 * during loading skips the loader instead of recursing.
	 */
	private Word freelcInit(Env outerEnv, int idx){
		EnvRecord outerLevel = outerEnv.level();
		//load sit_freelc only once
		if(!outerLevel.getField(3,"").toBool()){
			outerLevel.setField(3,"",Value.U.fromBool(true));
			ccall_Xx(sit_freelc_init);
		}
		return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_freelc_FreeLinearCombinationType_925590866")));
	}
	
	private Fn linaritInitFn = new Fn("C5_sit__linarit_MINUS_init"){
		public Value ocall(Env outerEnv, Value... args) {
			Word ret = linaritInit(outerEnv,args[0].toSInt());
			return (Value)ret;
		}
	};
	/**
	 * Same as freelcInit, using flag slot 4 and the sit_linarit loader.
	 */
	private Word linaritInit(Env outerEnv, int idx){
		EnvRecord outerLevel = outerEnv.level();
		//load sit_linarit only once
		if(!outerLevel.getField(4,"").toBool()){
			outerLevel.setField(4,"",Value.U.fromBool(true));
			ccall_Xx(sit_linarit_init);
		}
		return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_linarit_LinearArithmeticType_678245152")));
	}
	
	//CALLS SUPPORTED BY CORRECT TYPE CONVERSIONS FOR THIS SUBDOMAIN
	private static void callExportsWithRecords(Clos C, Word a, Record mv1, Record mv2,Record mv3){
		C.call(new Value[]{(Value)a,mv1,mv2,mv3});
	}
	/**
	 * Like every helper below, packs its arguments into a Value array in the given order and
	 * converts the single result.
	 */
	private static Word callWordToWord(Clos C, Word a){
		return Word.U.fromValue(C.call(new Value[]{(Value)a}));
	}
	private static Word callWordRecordWord(Clos C, Word a, Record mv, Word ab){
		return Word.U.fromValue(C.call(new Value[]{(Value)a,mv,(Value)ab}));
	}
	private static int callWordToInt(Clos C, Word a){
		return C.call(new Value[]{(Value)a}).toSInt();
	}
	private static MultiRecord callTwoWordsToMulti(Clos C,Word a, Word b){
		return C.call(new Value[]{(Value)a,(Value)b}).toMulti();
	}
	private static Word callCharsAndWordToWord(Clos C, char[] chararray,Word a){
		return Word.U.fromValue(C.call(new Value[]{Value.U.fromArray(chararray),(Value)a}));
	}
	private static Word callTwoClosWordToWord(Clos C, Clos a, Clos b, Word c){
		return Word.U.fromValue(C.call(new Value[]{a,b,(Value)c}));
	}
	private static Word callClosIntToWord(Clos C, Clos a, int b){
		return Word.U.fromValue(C.call(new Value[]{a,Value.U.fromSInt(b)}));
	}
	private static Word callThreeWordsToWord(Clos C,Word a, Word b, Word c){
		return Word.U.fromValue(C.call(new Value[]{(Value)a,(Value)b,(Value)c}));
	}
	private static Word callIntToWord(Clos C, int a){
		return Word.U.fromValue(C.call(new Value[]{Value.U.fromSInt(a)}));
	}
	private static void ccall_Xx(Clos C){
		C.call(new Value[0]);
	}
	private static Clos callWordToClos(Clos C, Word a){
		return Clos.fromValue(C.call(new Value[]{(Value)a}));
	}
}
