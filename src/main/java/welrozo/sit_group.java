/*
 * Sets up a category named Group whose body, for a given domain, exports a division built from
 * that domain's own * and inv. Module init runs the runtime loader and registers "/" together with
 * a number through rtAddStrings. It then stores a Monoid value obtained through a lazy loader and
 * publishes a category made from groupBody, a constant hash function and a constant name.
 * groupBody creates a per-domain environment holding the domain, its hash, and lookups of inv and
 * *, which divide reads on each call. sit_monoid is loaded at most once, guarded by a flag in the
 * module environment.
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
import foamj.Record;
import foamj.Value;
import foamj.Word;

public class sit_group implements FoamClass {
	private static Format sizeNsizeValuesFormat = new Format(3);
	/**
	 * Per-domain environment: 0 the domain, 1 inv, 2 *, 3 the domain hash.
	 */
	private static Format envFormat4 = new Format(4);
	/**
	 * Module environment: 0 the Monoid value, 1 the loaded flag for sit_monoid.
	 */
	private static Format envFormat2 = new Format(2);
	private Clos sit_group_init;
	private Clos runtime_init;	
	private Clos sit_monoid_init;
	private FoamContext ctxt;
	
	public sit_group(FoamContext ctxt) {
		this.ctxt = ctxt;
		sit_group_init = new Clos(null,initFn);
		runtime_init = ctxt.createLoadFn("runtime");
		sit_monoid_init = ctxt.createLoadFn("sit_monoid");
	}
	
	public void run() {
		// Starts initialisation by calling the init program directly with the environment the
		// closure was built with, which is null in the constructor.
		sit_group_init.getProg().ocall(sit_group_init.getEnv(), new Value[0]);
	}
		
	private Fn initFn =
	    new Fn("C0_sit__group") {
	    	public Value ocall(Env outerEnv, Value... args) {
		    	initBody(outerEnv);
		        return null;
		    }
		};

	private void initBody(Env outerEnv){
		
		Clos monoidInitClos = null;
		
		{
			Env env = new Env(new EnvRecord(envFormat2),outerEnv);
			EnvRecord envLevel = env.level();
			
			//First run these init functions
			{
				// Runs the runtime loader ahead of every global lookup that follows.
				ccall_Xx(runtime_init);
				Globals.setGlobal("sit_group",Clos.fromValue(Globals.getGlobal("noOperation")));
				// Captures env so monoidInit can reach the flag in slot 1.
				monoidInitClos = new Clos(env,monoidInitFn);
			}
			
			//then these set imports
			{
				// The flag is cleared before the Monoid slot is filled, because monoidInit tests
				// it.
				envLevel.setField(1,"",Value.U.fromBool(false));
				
				{
					//Register the name "/" for its hash
                    Word[] value1 = new Word[1];
                    Word[] value2 = new Word[1];
                    // groupBody uses the same number as the name entry of the exported /, matching
                    // this string.
                    value1[0]=Word.U.fromSInt(200088);
                    value2[0]=Word.U.fromArray("/\0".toCharArray());
                    
					// Both records hold one value; rtAddStrings gets the number record first and
					// the string record second.
					Record r = new Record(sizeNsizeValuesFormat);
					r.setField(0,"size",Value.U.fromSInt(1));
					r.setField(1,"nsize",Value.U.fromSInt(1));
					r.setField(2,"values",(Value)Word.U.fromArray(value1));
					Record s = new Record(sizeNsizeValuesFormat);
					s.setField(0,"size",Value.U.fromSInt(1));
					s.setField(1,"nsize",Value.U.fromSInt(1));
					s.setField(2,"values",(Value)Word.U.fromArray(value2));
					ccall_XxWW(Clos.fromValue(Globals.getGlobal("rtAddStrings")),Word.U.fromRec(r),Word.U.fromRec(s));
				}	
				// Slot 0 holds rtLazyCatFrInit's result for monoidInitClos and index 0, not
				// sit_monoid's category itself; groupBody passes it on unchanged as the parent.
				envLevel.setField(0,"Monoid",(Value)callClosIntToWord(
					Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")),monoidInitClos,0));
			}
			
			//create the Group category
			{
				// The hash comes from a constant function of 430999578, the same number groupBody
				// places in the second export record next to %. The name comes from a constant
				// name function.
				Globals.setGlobal("sit_group_Group_994627191",
					(Value)callTwoClosWordToWord(
						Clos.fromValue(Globals.getGlobal("categoryMake")),
						new Clos(env,groupFn),
						callIntToClos(
								Clos.fromValue(Globals.getGlobal("rtConstSIntFn")),430999578),
						callCharsToWord(Clos.fromValue(Globals.getGlobal("rtConstNameFn")),
						"Group\0".toCharArray())));		
			}
		}
	}
	
	private Fn groupFn = new Fn("C1_Group") {
		public Value ocall(Env outerEnv, Value... args){
			groupBody(outerEnv,Word.U.fromValue(args[0]),Word.U.fromValue(args[1]));
			return null;
		}
	};
	
	/**
	 * Runs for each domain the category is given to, with outerEnv as the module environment. Each
	 * call builds a fresh per-domain environment, which divideClos captures.
	 */
	private void groupBody(Env outerEnv, Word self, Word dom){
		int starHash =0;
		int invHash =0;
		Clos divideClos = null;
		Env env = new Env(new EnvRecord(envFormat4),outerEnv);
		EnvRecord envLevel = env.level();
		EnvRecord outerLevel = outerEnv.level();
		{
            Word[] firstValues = new Word[2];
            Word[] secondValues = new Word[2];
            Word[] thirdValues = new Word[2];
			
			//% is the domain the category is given to
            envLevel.setField(0,"%",(Value)dom);
			//hash of %
			envLevel.setField(3,"",Value.U.fromSInt(
					callWordToInt(
						Clos.fromValue(Globals.getGlobal("domainHash!")),Word.U.fromValue(envLevel.getField(0,"%")))));

			Word[] parentValues = new Word[1];
			// divideClos is made before slots 1 and 2 are set; divide reads them only when it is
			// called, not here.
			divideClos = new Clos(env,divideFn);
			// With h the hash of %: oneArgHash = hc(h, 51489085), starHash = hc(h, hc(32236,
			// hc(h, oneArgHash))), invHash = hc(h, hc(32236, oneArgHash)).
			int oneArgHash = 
				foamj.Math.hashCombine(envLevel.getField(3,"").toSInt(),51489085);
			// Both hashes are computed from slot 3, so domainHash! of % must already be stored
			// there.
			starHash = 
				foamj.Math.hashCombine(
					envLevel.getField(3,"").toSInt(),
					foamj.Math.hashCombine(32236,foamj.Math.hashCombine(envLevel.getField(3,"").toSInt(),oneArgHash)));				
			invHash = foamj.Math.hashCombine(envLevel.getField(3,"").toSInt(),foamj.Math.hashCombine(32236,oneArgHash));			
			
			// Each record declares two entries; index 0 of each array is filled after the exports
			// call, and index 1 after the parent is added.
			Record firstRecord = new Record(sizeNsizeValuesFormat);
			firstRecord.setField(0,"size",Value.U.fromSInt(2));
			firstRecord.setField(1,"nsize",Value.U.fromSInt(2));
			firstRecord.setField(2,"values",(Value)Word.U.fromArray(firstValues));
			Record secondRecord = new Record(sizeNsizeValuesFormat);
			secondRecord.setField(0, "size", Value.U.fromSInt(2));
			secondRecord.setField(1, "nsize", Value.U.fromSInt(2));
			secondRecord.setField(2, "values", (Value)Word.U.fromArray(secondValues));
			Record thirdRecord = new Record(sizeNsizeValuesFormat);
			thirdRecord.setField(0, "size", Value.U.fromSInt(2));
			thirdRecord.setField(1, "nsize", Value.U.fromSInt(2));
			thirdRecord.setField(2, "values", (Value)Word.U.fromArray(thirdValues));
			callExportsWithRecords(
				Clos.fromValue(Globals.getGlobal("categoryAddExports!")),self,firstRecord,secondRecord,thirdRecord);
			firstValues[0] = Word.U.fromSInt(51482908);
			secondValues[0] = Word.U.fromSInt(430999578);
			thirdValues[0] = Word.U.fromValue(envLevel.getField(0,"%"));
						
			//Parent: Monoid
			parentValues[0] =
				Word.U.fromValue(outerLevel.getField(0,"Monoid"));
			// A single parent: the Monoid value from the module environment, added for %.
			Record parentsRecord = new Record(sizeNsizeValuesFormat);
			parentsRecord.setField(0, "size", Value.U.fromSInt(1));
			parentsRecord.setField(1, "nsize", Value.U.fromSInt(1));
			parentsRecord.setField(2, "values", (Value)Word.U.fromArray(parentValues));
			callWordRecordWord(
			Clos.fromValue(Globals.getGlobal("categoryAddParents!")),self,parentsRecord,Word.U.fromValue(envLevel.getField(0,"%")));
			
			//Export / defined in terms of * and inv
            firstValues[1] = Word.U.fromSInt(200088);
            // The / export pairs the number registered with "/" in initBody, starHash as its type
            // hash, and divideClos; * is later looked up with this same starHash.
            secondValues[1] = Word.U.fromSInt(starHash);
            thirdValues[1] = Word.U.fromClos(divideClos);
			// inv is looked up through rtDelayedGetExport! with %, 318722696 and invHash, then
			// turned into a one-argument closure by stdGetWordRetWord0. * in slot 2 uses 200083,
			// starHash and the two-argument converter.
			envLevel.setField(1,"inv",
				callWordToClos(
					Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
					callWordIntIntToWord(
							Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
									Word.U.fromValue(envLevel.getField(0,"%")),
								318722696,
								invHash
				))); 
			envLevel.setField(2,"*",
				callWordToClos(
						Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
								callWordIntIntToWord(
										Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
												Word.U.fromValue(envLevel.getField(0,"%")),
												200083,
												starHash
								)));

		}
	}
	
	private Fn divideFn = new Fn("C2__SLASH_") {
		public Value ocall(Env outerEnv, Value... args) {
			Word ret = divide(outerEnv,Word.U.fromValue(args[0]),Word.U.fromValue(args[1]));
			return (Value)ret;
		}
	};
	/**
	 * Computes x / y as *(x, inv(y)). inv is applied to y first, then * to x and that result, with
	 * both closures taken from the per-domain environment that divideClos captured.
	 */
	private Word divide(Env outerEnv, Word x, Word y){
		EnvRecord outerLevel = outerEnv.level();
		return callWordWordToWord(
				Clos.fromValue(outerLevel.getField(2,"*")),
				x,
				callWordToWord(Clos.fromValue(outerLevel.getField(1,"inv")),y));
	}
	
	private Fn monoidInitFn = new Fn(
	"C3_sit__monoid_MINUS_init"){
		public Value ocall(Env outerEnv, Value... args) {
			Word ret = monoidInit(outerEnv,args[0].toSInt());
			return (Value)ret;
		}
	};
	/**
	 * Loads sit_monoid at most once, setting flag slot 1 before the loader runs so that a
	 * re-entrant call skips it, then returns the Monoid global.
	 */
	private Word monoidInit(Env outerEnv, int idx){
		EnvRecord outerLevel =outerEnv.level();
		//load sit_monoid only once
		if(!outerLevel.getField(1,"").toBool()){
			outerLevel.setField(1,"",Value.U.fromBool(true));
			ccall_Xx(sit_monoid_init);
		}
		return Word.U.fromValue(Globals.getGlobal("sit_monoid_Monoid_561693251"));
	}

	//CALLS SUPPORTED BY CORRECT TYPE CONVERSIONS FOR THIS SUBDOMAIN
	private static Word callWordToWord(Clos C, Word a){
		return Word.U.fromValue(C.call(new Value[]{(Value)a}));
	}
	private static Word callWordWordToWord(Clos C, Word a, Word b){
		return Word.U.fromValue(C.call(new Value[]{(Value)a,(Value)b}));
	}
	private static int callWordToInt(Clos C, Word a){
		return C.call(new Value[]{(Value)a}).toSInt();
	}
	private static void callExportsWithRecords(Clos C, Word a, Record mv1, Record mv2,Record mv3){
		C.call(new Value[]{(Value)a,mv1,mv2,mv3});
	}
	private static Word callWordRecordWord(Clos C, Word a, Record mv, Word ab){
		return Word.U.fromValue(C.call(new Value[]{(Value)a,mv,(Value)ab}));
	}
	private static Word callWordIntIntToWord(Clos C,Word a,int b, int c){
		return Word.U.fromValue(C.call(new Value[]{(Value)a,Value.U.fromSInt(b),Value.U.fromSInt(c)}));
	}
	private static Clos callWordToClos(Clos C, Word a){
		return Clos.fromValue(C.call(new Value[]{(Value)a}));
	}
	private static void ccall_Xx(Clos C){
		C.call(new Value[0]);
	}
	private static void ccall_XxWW(Clos C, Word a,Word b){
		C.call(new Value[]{(Value)a,(Value)b});
	}
	private static Word callClosIntToWord(Clos C, Clos a, int b){
		return Word.U.fromValue(C.call(new Value[]{a,Value.U.fromSInt(b)}));
	}
	private static Clos callIntToClos(Clos C, int a){
		return Clos.fromValue(C.call(new Value[]{Value.U.fromSInt(a)}));
	}
	private static Word callCharsToWord(Clos C, char[] chararray){
		return Word.U.fromValue(C.call(new Value[]{Value.U.fromArray(chararray)}));
	}
	private static Word callTwoClosWordToWord(Clos C, Clos a, Clos b, Word c){
		return Word.U.fromValue(C.call(new Value[]{a,b,(Value)c}));
	}
}
