/*
 * Sets up the 'Algebra' category constructor and publishes it as a global closure when run is
 * called. The initializer loads the runtime, builds a three-slot environment and stores in it an
 * RRing accessor that loads alg_rring on demand. The constructor keeps one category per argument R
 * in a cache held by that environment, and creates the cache on its first call. On a cache miss it
 * builds the category with an exports closure and a hash closure, which read R and RRing back
 * through the environment chain. run must complete before the global constructor is called,
 * because the constructor reads the initializer's slots.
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
 * This class provides the package-initialization function for the Aldor package
 * sit_algebra, as well as its 'Algebra' category constructor.
 */
public class sit_algebra implements FoamClass {

    // Layout of the cache key record
    private static Format KEY_FORMAT = new Format(2);

    // Layout of the export and parent array records
    private static Format EXPORT_FORMAT = new Format(3);

    // Environment layout of the 'Algebra' constructor
    private static Format ALGEBRA_FORMAT = new Format(1);

    // Environment layout of the package initializer
    private static Format INIT_FORMAT = new Format(3);

    /**
     * Closure with no environment around sitAlgebraFn; run invokes it to perform the package
     * setup.
     */
    private Clos sitAlgebraInit;
    /**
     * Loader closures from the context for the runtime and alg_rring packages; each is called with
     * no arguments.
     */
    private Clos runtimeInit;
    private Clos algRringInit;

    private FoamContext ctxt;

    public sit_algebra(FoamContext ctxt) {
        this.ctxt = ctxt;
        sitAlgebraInit = new Clos(null, sitAlgebraFn);
        runtimeInit = ctxt.createLoadFn("runtime");
        algRringInit = ctxt.createLoadFn("alg_rring");
    }

    public void run() {
        // Each call builds a fresh initializer environment and registers the globals again, so a
        // second run gives a new cache and load flag.
        sitAlgebraInit.getProg().ocall(sitAlgebraInit.getEnv(), new Value[0]);
    }

    // Fn class for sitAlgebraInit function
    private Fn sitAlgebraFn = new Fn("C0_sit__algebra") {
        @Override
        public Value ocall(Env env, Value... vals) {
            runSitAlgebraInit(env);
            return null;
        }
    };
    
    private void runSitAlgebraInit(Env parentEnv) {
        Clos delayedInit = null;
        // Slot 0 holds the RRing closure, slot 1 the constructor cache (null until the first
        // Algebra call) and slot 2 the flag that records whether alg_rring has been loaded.
        Env env = new Env(new EnvRecord(INIT_FORMAT), parentEnv);
        EnvRecord ownLevel = env.level();
// The runtime is loaded before any global is read below.
callNoArgs(runtimeInit);
Globals.setGlobal("sit_algebra",Clos.fromValue(Globals.getGlobal("noOperation")));
// The delayed initializer captures env so that it can read and set the load flag in slot 2.
delayedInit = new Clos(env, algRringMinusInitFn);
// A null cache tells algebra to create the cache on its first call.
ownLevel.setField(1, "", (Value)null);
Globals.setGlobal("sit_algebra_Algebra_424619454", new Clos(env, algebraFn));
// Tags the constructor's program with the same constant that defHash and the export hash combine
// with R's hash.
Clos.fromValue(Globals.getGlobal("sit_algebra_Algebra_424619454")).getProg().setInfo(0, 801965709);
// With the flag false, the first request for RRing triggers the alg_rring load.
ownLevel.setField(2, "", Value.U.fromBool(false));
// rtDelayedInit! receives the delayed initializer with index 0, and stdGetWordRetWord0 turns the
// result into a closure; algebraExports later calls this closure with R.
ownLevel.setField(0, "RRing", callGetClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callDelayedInit(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),delayedInit, 0)));

    }

    // Fn class for algebraFn function.
    private Fn algebraFn = new Fn("C1_Algebra") {
        @Override
        public Value ocall(Env env, Value... vals) {
            // vals[0] is the category argument R, boxed as a Value.
            Word ret = algebra(env, Word.U.fromValue(vals[0]));
            return (Value)ret;
        }
    };

    /**
     * This function provides the implementation of the 'Algebra' category
     * constructor.
     */
    private Word algebra(Env parentEnv, Word r) {
        boolean found = false;
        Word result = null;
        Word foundWord = null;
        // R goes into this new level so that the exports and hash closures, which are created over
        // env, can read it as field 0 of their own environment.
        Env env = new Env(new EnvRecord(ALGEBRA_FORMAT), parentEnv);
        EnvRecord ownLevel = env.level();
        EnvRecord parentLevel = parentEnv.level();

        ownLevel.setField(0, "R", (Value)r);

        // The lookup key is a record of size 1 whose values array is filled with R just before
        // each cache check.
        Word[] valuesArray = new Word[1];
        Record keyRecord = new Record(KEY_FORMAT);
        keyRecord.setField(0, "size", Value.U.fromSInt(1));
        keyRecord.setField(1, "values", Value.U.fromArray(valuesArray));

        // State -1 tests whether the cache exists, 3 creates it and moves to 1, 1 looks up R and
        // builds the category on a miss, and 0 returns a hit. For example, on the first call slot
        // 1 is null, so the steps run -1, 3, 1, miss, build and add; a later call with the same R
        // runs -1, 1, hit, 0.
        int state = -1;
        while (true) {
            switch(state) {
                case -1:
                    if (Word.U.fromValue(parentLevel.getField(1, "")) == null) {
                        state = 3;
                        break;
                    }
                    // cache exists: fall through to the lookup
                case 1:
                    {
                        valuesArray[0] = Word.U.fromValue(ownLevel.getField(0, "R"));
                        MultiRecord cacheLookup = callCacheCheck(Clos.fromValue(Globals.getGlobal("rtCacheCheck")),Word.U.fromValue(parentLevel.getField(1, "")),Word.U.fromRec(keyRecord));
                        result = Word.U.fromValue(cacheLookup.getField(0, "value"));
                        foundWord = Word.U.fromValue(cacheLookup.getField(1, "found"));
                        found = foundWord.toBool();
                        if (found) {
                            state = 0;
                            break;
                        }
                        // The category is made from the exports closure, the hash closure and a
                        // name built from the NUL-terminated characters "Algebra" and R.
                        result = callCategoryMake(Clos.fromValue(Globals.getGlobal("categoryMake")),new Clos(env, algebraExportsFn),new Clos(env, defHashFn),callSingleParamName(Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")),"Algebra\0".toCharArray(), Word.U.fromValue(ownLevel.getField(0, "R"))));
                        // The value returned by rtCacheAdd, not the freshly made category, is what
                        // the caller receives.
                        result = callCacheAdd(Clos.fromValue(Globals.getGlobal("rtCacheAdd")),Word.U.fromValue(parentLevel.getField(1, "")),Word.U.fromRec(keyRecord),result);
                        return result;
                    }
                case 3:
                    // The cache is created with size 15 and stored in the initializer's slot 1, so
                    // every Algebra call through that environment shares it.
                    parentLevel.setField(1, "", (Value)callCacheExplicitMake(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")),15));
                    state = 1;
                    break;
                case 0: 
                    return result;
            }
        }
    }

    /**
     * This function provides the implementation of the function that is used
     * for the hash function of the 'Algebra' category constructor.
     */
    // Fn class for defHash function.
    private Fn defHashFn = new Fn("C2_defhash0") {
        @Override
        public Value ocall(Env env, Value... vals) {
            // The env passed here is the constructor's environment, so its level holds R in field
            // 0.
            int ret = defHash(env);
            return Value.U.fromSInt(ret);
        }
    };

    private int defHash(Env parentEnv) {
        EnvRecord parentLevel = parentEnv.level();
        // Gives the same value as the export hash in algebraExports for a given R, so the two
        // hashes agree.
        return foamj.Math.hashCombine(callDomainHash(Clos.fromValue(Globals.getGlobal("domainHash!")),Word.U.fromValue(parentLevel.getField(0, "R"))) ,801965709);
    }

    /**
     * This function provides the implementation of the function that
     * establishes the exports and parent categories of the 'Algebra'
     * category constructor.
     */
    // Fn class for algebraExports function.
    private Fn algebraExportsFn = new Fn("C3_Algebra") {
        @Override
        public Value ocall(Env env, Value... vals) {
            algebraExports(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
            return null;
        }
    };

    private void algebraExports(Env env, Word self, Word dom) {
        int domHash = 0;
        // env is the constructor's environment, which holds R; its parent is the initializer's
        // environment, which holds RRing in slot 0.
        Env parentEnv = env.parent();
        EnvRecord level = env.level();
        EnvRecord parentLevel = parentEnv.level();
        
        // Each one-element array is wrapped in a record with size and nsize 1.
        Word[] exportNames = new Word[1];
        Word[] exportHashes = new Word[1];
        Word[] exportDoms = new Word[1];
        Word[] parentsArray = new Word[1];

        domHash = callDomainHash(Clos.fromValue(Globals.getGlobal("domainHash!")),Word.U.fromValue(level.getField(0, "R")));

        Record namesRecord = new Record(EXPORT_FORMAT);
        namesRecord.setField(0, "size", Value.U.fromSInt(1));
        namesRecord.setField(1, "nsize", Value.U.fromSInt(1));
        namesRecord.setField(2, "values", (Value) Word.U.fromArray(exportNames));

        Record hashesRecord = new Record(EXPORT_FORMAT);
        hashesRecord.setField(0, "size", Value.U.fromSInt(1));
        hashesRecord.setField(1, "nsize", Value.U.fromSInt(1));
        hashesRecord.setField(2, "values", (Value) Word.U.fromArray(exportHashes));

        Record domsRecord = new Record(EXPORT_FORMAT);
        domsRecord.setField(0, "size", Value.U.fromSInt(1));
        domsRecord.setField(1, "nsize", Value.U.fromSInt(1));
        domsRecord.setField(2, "values", (Value) Word.U.fromArray(exportDoms));

        callCategoryAddExports(Clos.fromValue(Globals.getGlobal("categoryAddExports!")),self, namesRecord, hashesRecord, domsRecord);
// The single export receives a fixed name code, a hash of hashCombine(domainHash(R), the constant)
// and the domain dom.
exportNames[0]=Word.U.fromSInt(51482908);
exportHashes[0]=Word.U.fromSInt(foamj.Math.hashCombine(domHash,801965709));
exportDoms[0]=dom;

        // The only parent category is RRing applied to R, reached through the closure in the
        // initializer's slot 0.
        parentsArray[0] = callWithOne(Clos.fromValue(parentLevel.getField(0, "RRing")),Word.U.fromValue(level.getField(0, "R")));

        Record parentsRecord = new Record(EXPORT_FORMAT);
        parentsRecord.setField(0, "size", Value.U.fromSInt(1));
        parentsRecord.setField(1, "nsize", Value.U.fromSInt(1));
        parentsRecord.setField(2, "values", (Value) Word.U.fromArray(parentsArray));

        callCategoryAddParents(Clos.fromValue(Globals.getGlobal("categoryAddParents!")),self, parentsRecord, dom);

    }
    // Fn class for alg__rring_MINUS_init.
    private Fn algRringMinusInitFn = new Fn("C4_alg__rring_MINUS_init") {
        @Override
        public Value ocall(Env env, Value... vals) {
            // The index argument arrives as a signed int; the body does not read it.
            Word ret = algRringMinusInit(env, vals[0].toSInt());
            return (Value)ret;
        }
    };

    private Word algRringMinusInit(Env parentEnv, int idx) {
        EnvRecord level = parentEnv.level();
        int state = -1;
        while (true) {
            switch (state) {
            case -1:
                // The slot-2 flag makes alg_rring load at most once per initializer environment.
                if (level.getField(2, "").toBool())
                    state = 0;
                else {
                    // The flag is set before the loader runs, so a re-entrant request during
                    // loading goes straight to state 0.
                    level.setField(2, "", Value.U.fromBool(true));
                    callNoArgs(algRringInit);
                    state = 0;
                } break;
            case 0:
                // Every call returns the RRing global from alg_rring as a word, whatever the
                // index.
                return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("alg_rring_RRing_673970100")));
            }
        }
    }

    /**
     * Each helper boxes its arguments into a Value array, calls the closure and converts the
     * result to the type its caller expects.
     */
    private static void callCategoryAddExports(Clos c, Word self, Record names, Record hashes, Record doms) {
        c.call(new Value[]{(Value) self, names, hashes, doms});
    }
    private static Word callWithOne(Clos c, Word arg) {
        Value result = c.call(new Value[]{(Value) arg});
        return Word.U.fromValue(result);
    }
    private static Word callCategoryAddParents(Clos c, Word self, Record parents, Word dom) {
        Value result = c.call(new Value[]{(Value) self, parents, (Value) dom});
        return Word.U.fromValue(result);
    }
    /**
     * rtCacheCheck and domainHash! results are unboxed here, as a signed int and as a multi-record
     * with value and found fields.
     */
    private static int callDomainHash(Clos c, Word arg) {
        Value result = c.call(new Value[]{(Value) arg});
        return result.toSInt();
    }
    private static MultiRecord callCacheCheck(Clos c, Word a, Word b) {
        Value result = c.call(new Value[]{(Value) a, (Value) b});
        return result.toMulti();
    }
    private static Word callSingleParamName(Clos c, char[] name, Word arg) {
        Value result = c.call(new Value[]{Value.U.fromArray(name), (Value) arg});
        return Word.U.fromValue(result);
    }
    private static Word callCategoryMake(Clos c, Clos a, Clos b, Word arg) {
        Value result = c.call(new Value[]{a, b, (Value) arg});
        return Word.U.fromValue(result);
    }
    private static Word callCacheAdd(Clos c, Word a, Word b, Word d) {
        Value result = c.call(new Value[]{(Value) a, (Value) b, (Value) d});
        return Word.U.fromValue(result);
    }
    private static Word callCacheExplicitMake(Clos c, int size) {
        Value result = c.call(new Value[]{Value.U.fromSInt(size)});
        return Word.U.fromValue(result);
    }
    private static void callNoArgs(Clos c) {
        c.call(new Value[0]);
    }
    private static Word callDelayedInit(Clos c, Clos a, int b) {
        Value result = c.call(new Value[]{a, Value.U.fromSInt(b)});
        return Word.U.fromValue(result);
    }
    private static Clos callGetClos(Clos c, Word arg) {
        Value result = c.call(new Value[]{(Value) arg});
        return Clos.fromValue(result);
    }
}
