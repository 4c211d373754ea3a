/*
 * Registers a one-parameter constructor under the global sit_freealg_FreeAlgebra_1067080568. Given
 * a domain R, it returns a category value memoised per R in a cache shared through the unit frame.
 * run executes the unit initializer, which loads the runtime, builds a five-slot frame and stores
 * delayed-init closures for FreeRRing and Algebra; their first use loads alg_frering or
 * sit_algebra at most once each. Each FreeAlgebra call makes a one-slot frame holding R. The init
 * and hash closures it hands to categoryMake capture that frame, so they read R from slot 0 and
 * reach FreeRRing and Algebra through its parent.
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

public class sit_freealg implements FoamClass {

    // Unit frame: FreeRRing, Algebra, instance cache, two "library loaded" flags
    private static Format INIT_FRAME_FORMAT = new Format(5);

    // FreeAlgebra frame: R
    private static Format R_FRAME_FORMAT = new Format(1);

    // Cache key record: size, values
    private static Format SIZE_VALUES_FORMAT = new Format(2);

    // Category record: size, nsize, values
    private static Format NSIZE_VALUES_FORMAT = new Format(3);

    /**
     * Unit initializer closure with no enclosing env; run calls its program with that null env,
     * which becomes the parent of the unit frame.
     */
    private Clos sit_freealg_init;
    /**
     * Loader closures obtained from the context; runtime_init runs on every unit init, the other
     * two only through the flag-guarded init methods below.
     */
    private Clos runtime_init;
    private Clos sit_algebra_init;
    private Clos alg_frering_init;

    private FoamContext ctxt;

    /**
     * Only builds closures; no library is loaded and no global is set until run is called.
     */
    public sit_freealg(FoamContext ctxt) {
	this.ctxt = ctxt;
	this.sit_freealg_init = new Clos(null, this.initSitFreealgFn);
	this.runtime_init = ctxt.createLoadFn("runtime");
	this.sit_algebra_init = ctxt.createLoadFn("sit_algebra");
	this.alg_frering_init = ctxt.createLoadFn("alg_frering");
    }

    public void run() {
	sit_freealg_init.getProg().
	    ocall(sit_freealg_init.getEnv());
    }
    private Fn initSitFreealgFn =
	new Fn("C0_sit__freealg") {
		public Value ocall(Env env, Value... vals) {	   
		    initSitFreealg(env);
		    return null;
		}
	    };

    private void initSitFreealg(Env parentEnv) {
	Clos freeRRingInit = null;
	Clos algebraInit = null;

	// The unit frame is created under parentEnv, which is null when reached through run, and is
	// captured by every closure built below.
	Env env = new Env(new EnvRecord(INIT_FRAME_FORMAT),
			  parentEnv);
	EnvRecord ownLevel = env.level();

	// Loaded first, ahead of every Globals lookup in this method.
	invokeVoid(this.runtime_init);
	Globals.setGlobal("sit_freealg",
			  Clos.fromValue(Globals.getGlobal("noOperation")));
	freeRRingInit = new Clos(env, algFreeRringInitFn);
	algebraInit = new Clos(env, sitAlgebraInitFn);
	// The cache slot starts null; freeAlgebra creates the cache on its first call.
	ownLevel.setField(2, "", (Value)null);
	Globals.setGlobal("sit_freealg_FreeAlgebra_1067080568",
			  new Clos(env, freeAlgebraFn));
	// Reads the closure back from Globals and records 771929779 as info 0 of its program; defhash0
	// and the export hash combine the same constant.
	Clos.fromValue(Globals.getGlobal("sit_freealg_FreeAlgebra_1067080568")).getProg().
	    setInfo(0, 771929779);
	// Slot 3 guards sit_algebra and slot 4 guards alg_frering; both start false so the first
	// delayed init of Algebra or FreeRRing runs its loader.
	ownLevel.setField(3, "", Value.U.fromBool(false));
	ownLevel.setField(4, "", Value.U.fromBool(false));
	// FreeRRing and Algebra are resolved lazily on first use
	ownLevel.setField(0, "FreeRRing", 
			  invokeClosFromWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
					     invokeWordClosInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
							       freeRRingInit, 0)));
	ownLevel.setField(1, "Algebra", 
			  invokeClosFromWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
					     invokeWordClosInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
							       algebraInit, 0)));
    }

    private Fn freeAlgebraFn =
	new Fn("C1_FreeAlgebra") {
		public Value ocall(Env env, Value... vals) {	   
		    Word ret = freeAlgebra(env, Word.U.fromValue(vals[0]));
		    return (Value)ret;
		}
	    };
    /**
     * Returns the category for R, building it only on a cache miss.
     */
    private Word freeAlgebra(Env parentEnv, Word R) {
	Word result = null;
	Word hitFlag = null;
	boolean cached = false;
	Env env = new Env(new EnvRecord(R_FRAME_FORMAT), parentEnv);
        EnvRecord ownLevel = env.level();
	EnvRecord outerLevel = parentEnv.level();
	ownLevel.setField(0, "R", (Value)(R));
	// The key record refers to arr, which is filled with R inside the switch; the same record is
	// used for both the lookup and the add.
	Word[] arr = new Word[1];
	Record pair = new Record(SIZE_VALUES_FORMAT);
	pair.setField(0, "size", Value.U.fromSInt(1));
	pair.setField(1, "values", Value.U.fromArray(arr));


	// switch (-1) always takes default and falls through into case 1, so it acts as a block that
	// break can leave early on a hit.
	switch (-1) {
	    default:
		// The cache lives in the unit frame and is shared by all calls; it is made once, with 15
		// as argument, and reused afterwards.
		if (Word.U.fromValue(outerLevel.getField(2, "")) == null) {
		    //  Explicit Cache lazy creation.
		    outerLevel.setField(2, "",
  			 (Value)
			 invokeWordFromInt(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")),
					   15));
		}
	    case 1:
		arr[0] = Word.U.fromValue(ownLevel.getField(0, "R"));
		// rtCacheCheck replies with a multi-value record: value is the stored category and found
		// tells whether the key was present.
		MultiRecord cacheCheck = invokeMultiWordWord(Clos.fromValue(Globals.getGlobal("rtCacheCheck")),
						    Word.U.fromValue(outerLevel.getField(2, "")),
						    Word.U.fromRec(pair));
		result = Word.U.fromValue(cacheCheck.getField(0, "value"));
		hitFlag = Word.U.fromValue(cacheCheck.getField(1, "found"));
		cached = hitFlag.toBool();
		// On a hit the cached value is returned and no new category or closures are made.
		if (cached) {
		    break;
		}
		// Both closures capture this call's frame, so they later read this R; the name comes from
		// a NUL-terminated char array and R.
		result = invokeWordClosClosWord(Clos.fromValue(Globals.getGlobal("categoryMake")),
			    new Clos(env, freeAlgebraInitFn),
			    new Clos(env, defhash0Fn),
			    invokeWordFromChars(Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")),
						"FreeAlgebra\0".toCharArray(),
						Word.U.fromValue(ownLevel.getField(0, "R"))));
		// result is taken from the return of rtCacheAdd rather than from categoryMake.
		result = invokeWordWordWordWord(Clos.fromValue(Globals.getGlobal("rtCacheAdd")),
					       Word.U.fromValue(outerLevel.getField(2, "")),
					       Word.U.fromRec(pair), result);
	}
	    return  result;
    }

    private Fn defhash0Fn =
	new Fn("C2_defhash0") {
		public Value ocall(Env env, Value... vals) {	   
		    int ret = defhash0(env);
		    return Value.U.fromSInt(ret);
		}
	    };
    /**
     * parentEnv is the FreeAlgebra frame, so slot 0 is R; the result equals the export hash
     * initFreeAlgebra stores, since both combine domainHash!(R) with 771929779.
     */
    private int defhash0(Env parentEnv) {
	int rHash = 0;
	EnvRecord level = parentEnv.level();
	
	rHash = invokeIntFromWord(Clos.fromValue(Globals.getGlobal("domainHash!")),
			       Word.U.fromValue(level.getField(0, "R")));
	return foamj.Math.hashCombine(rHash, 771929779);
    }

    private Fn freeAlgebraInitFn =
	new Fn("C3_FreeAlgebra") {
		public Value ocall(Env env, Value... vals) {	   
		    initFreeAlgebra(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
		    return null;
		}
	    };
    /**
     * parentEnv is the FreeAlgebra frame holding R, and its parent is the unit frame holding
     * FreeRRing and Algebra.
     */
    private void initFreeAlgebra(Env parentEnv, Word self, Word dom) {
	Word[] exportNames = new Word[1];
	Word[] exportHashes = new Word[1];
	Word[] exportValues = new Word[1];
	Word[] parents = new Word[2];
	int rHash = 0;
	int parentCount = 0;
	Record namesRec = null;
	Record hashesRec = null;
	Record valuesRec = null;
	Record parentsRec = null;

	Env outerEnv = parentEnv.parent();
	EnvRecord ownLevel = parentEnv.level();
	EnvRecord outerLevel = outerEnv.level();
	rHash = invokeIntFromWord(Clos.fromValue(Globals.getGlobal("domainHash!")),
			       Word.U.fromValue(ownLevel.getField(0, "R")));
	namesRec = new Record(NSIZE_VALUES_FORMAT);
	namesRec.setField(0, "size", Value.U.fromSInt(1));
	namesRec.setField(1, "nsize", Value.U.fromSInt(1));
	namesRec.setField(2, "values",
		    (Value)Word.U.fromArray(exportNames));
	hashesRec = new Record(NSIZE_VALUES_FORMAT);
	hashesRec.setField(0, "size", Value.U.fromSInt(1));
	hashesRec.setField(1, "nsize", Value.U.fromSInt(1));
	hashesRec.setField(2, "values",
		    (Value)Word.U.fromArray(exportHashes));
	valuesRec = new Record(NSIZE_VALUES_FORMAT);
	valuesRec.setField(0, "size", Value.U.fromSInt(1));
	valuesRec.setField(1, "nsize", Value.U.fromSInt(1));
	valuesRec.setField(2, "values",
		    (Value)Word.U.fromArray(exportValues));
	// The records are passed to categoryAddExports! before their arrays are filled; the single
	// export's name, hash and value are written into those arrays afterwards.
	invokeAddExports(Clos.fromValue(Globals.getGlobal("categoryAddExports!")),
			 self, namesRec, hashesRec, valuesRec);
	exportNames[0] = Word.U.fromSInt(51482908);
	exportHashes[0] = Word.U.fromSInt(foamj.Math.hashCombine(rHash, 771929779));
	exportValues[0] = dom;
	// The FreeRRing closure from the unit frame, resolved lazily, is applied to R to give the
	// first parent.
	parents[0] = invokeWordFromWord(Clos.fromValue(outerLevel.getField(0, "FreeRRing")),
				      Word.U.fromValue(ownLevel.getField(0, "R")));
	parentCount = 1;
	// Algebra is a parent only when R has the tested export
	if (invokeBoolWordInts(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
			       Word.U.fromValue(ownLevel.getField(0, "R")),
			       51482908, 177357108)) {
	    parents[1] =
		invokeWordFromWord(Clos.fromValue(outerLevel.getField(1, "Algebra")),
				   Word.U.fromValue(ownLevel.getField(0, "R")));
	    parentCount = 2;
	}
	// absent parents are left as null
	while (parentCount < 2) {
	    parents[parentCount] = null;
	    parentCount++;
	}
	// size and nsize are always 2, even when the second parent is null.
	parentsRec = new Record(NSIZE_VALUES_FORMAT);
	parentsRec.setField(0, "size", Value.U.fromSInt(2));
	parentsRec.setField(1, "nsize", Value.U.fromSInt(2));
	parentsRec.setField(2, "values",
			(Value)Word.U.fromArray(parents));
	// The result of categoryAddParents! is dropped.
	invokeWordWordRecordWord(Clos.fromValue(Globals.getGlobal("categoryAddParents!")),
				 self, parentsRec, dom);
    }

    private Fn sitAlgebraInitFn =
	new Fn("C4_sit__algebra_MINUS_init") {
		public Value ocall(Env env, Value... vals) {	   
		    Word ret = sitAlgebraInit(env, vals[0].toSInt());
		    return (Value)ret;
		}
	    };
    /**
     * parentEnv is the unit frame because the closure was built over it; slot 3 is this loader's
     * flag.
     */
    private Word sitAlgebraInit(Env parentEnv, int idx) {
	EnvRecord ownLevel = parentEnv.level();
	
	// load sit_algebra only once
	switch(-1) {
	default:
	    if (ownLevel.getField(3, "").toBool())
		break;
	    // The flag is set before the loader runs, so a call reached again during loading does not
	    // load a second time.
	    ownLevel.setField(3, "", Value.U.fromBool(true));
	    invokeVoid(this.sit_algebra_init);
	}
	// Returned on every call, whether or not this call loaded the library, and read from Globals
	// at call time.
	return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_algebra_Algebra_424619454")));
    }

    private Fn algFreeRringInitFn =
	new Fn("C5_alg__frering_MINUS_init") {
		public Value ocall(Env env, Value... vals) {	   
		    Word ret = algFreeRringInit(env, vals[0].toSInt());
		    return (Value)ret;
		}
	    };
    /**
     * Same pattern as sitAlgebraInit, but with flag slot 4, the alg_frering loader and the
     * FreeRRing global.
     */
    private Word algFreeRringInit(Env parentEnv, int idx) {
	EnvRecord ownLevel = parentEnv.level();
	
	// load alg_frering only once
	switch(-1) {
	default:
	    if (ownLevel.getField(4, "").toBool())
		break;
	    ownLevel.setField(4, "", Value.U.fromBool(true));
	    invokeVoid(this.alg_frering_init);
	}
	return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("alg_frering_FreeRRing_884754540")));
    }

    /**
     * Adapters: each boxes its Java arguments as Value, calls the closure and converts the reply
     * to the type in its name.
     */
    private static void invokeAddExports(Clos clos, Word p1, Record p2, Record p3, Record p4) {
        clos.call((Value) p1, p2, p3, p4);
    }
    private static Word invokeWordFromWord(Clos clos, Word p1) {
        Value v = clos.call((Value) p1);
        return Word.U.fromValue(v);
    }
    /**
     * Both ints are boxed with fromSInt; the reply is read as a boolean.
     */
    private static boolean invokeBoolWordInts(Clos clos, Word p1, int p2, int p3) {
        Value v = clos.call((Value) p1, Value.U.fromSInt(p2), Value.U.fromSInt(p3));
        return v.toBool();
    }
    private static Word invokeWordWordRecordWord(Clos clos, Word p1, Record p2, Word p3) {
        Value v = clos.call((Value) p1, p2, (Value) p3);
        return Word.U.fromValue(v);
    }
    private static int invokeIntFromWord(Clos clos, Word p1) {
        Value v = clos.call((Value) p1);
        return v.toSInt();
    }
    /**
     * Expects the closure to reply with a multi-value record, as rtCacheCheck does.
     */
    private static MultiRecord invokeMultiWordWord(Clos clos, Word p1, Word p2) {
        Value v = clos.call((Value) p1, (Value) p2);
        return v.toMulti();
    }
    /**
     * The char array is passed whole as a single array value.
     */
    private static Word invokeWordFromChars(Clos clos, char[] p1, Word p2) {
        Value v = clos.call(Value.U.fromArray(p1), (Value) p2);
        return Word.U.fromValue(v);
    }
    private static Word invokeWordClosClosWord(Clos clos, Clos p1, Clos p2, Word p3) {
        Value v = clos.call(p1, p2, (Value) p3);
        return Word.U.fromValue(v);
    }
    private static Word invokeWordWordWordWord(Clos clos, Word p1, Word p2, Word p3) {
        Value v = clos.call((Value) p1, (Value) p2, (Value) p3);
        return Word.U.fromValue(v);
    }
    private static Word invokeWordFromInt(Clos clos, int p1) {
        Value v = clos.call(Value.U.fromSInt(p1));
        return Word.U.fromValue(v);
    }
    private static void invokeVoid(Clos clos) {
        clos.call();
    }
    /**
     * Used for rtDelayedInit!, passing a closure and an int.
     */
    private static Word invokeWordClosInt(Clos clos, Clos p1, int p2) {
        Value v = clos.call(p1, Value.U.fromSInt(p2));
        return Word.U.fromValue(v);
    }
    private static Clos invokeClosFromWord(Clos clos, Word p1) {
        Value v = clos.call((Value) p1);
        return Clos.fromValue(v);
    }
}
