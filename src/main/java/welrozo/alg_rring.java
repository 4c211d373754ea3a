/*
 * Defines and registers a category constructor named RRing, parameterised by a domain R, when this
 * unit is loaded. run executes c0_alg__rring, which loads the runtime unit and builds a seven-slot
 * environment shared by every closure it creates. It then publishes the RRing closure as a global.
 * Each call of that closure looks R up in a cache held in that environment, creating the cache on
 * first use. On a miss it builds the category from a body closure, which registers exports and
 * three parent categories, and a hash closure, then adds the result to the cache. Three guarded
 * loader closures run the dependent units' initialisers at most once each.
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

public class alg_rring implements FoamClass
{
    private static Format CACHE_KEY_FORMAT = new Format(2);
    /**
     * Layout of the records that wrap one-element or three-element Word arrays: size, nsize and
     * the array itself. They are handed to the category export and parent calls.
     */
    private static Format ARRAY_RECORD_FORMAT = new Format(3);
    /**
     * Per-call environment of c1_RRing, holding only R in field 0; the hash and body closures read
     * R back from there.
     */
    private static Format ARG_FORMAT = new Format(1);
    /**
     * Unit environment: fields 0–2 hold the Ring, Module and LinearArithmeticType references,
     * field 3 the RRing cache, and fields 4–6 the done-flags of the three loader closures.
     */
    private static Format INIT_FORMAT = new Format(7);
    
    /**
     * Built with a null environment, so c0_alg__rring's environment has no parent.
     */
    private Clos alg_rring_init;
    /**
     * Loader closures obtained from the context; each is invoked with no arguments through
     * ccall_Xx to run the named unit's initialiser.
     */
    private Clos runtime_init;
    private Clos sit_ring_init;
    private Clos sit_module_init;
    private Clos sit_linarit_init;
    private FoamContext ctxt;
    
    /**
     * Instance field initialisers such as algRringFn run before this body, so this.algRringFn is
     * already set when the init closure is built. Nothing executes until run is called.
     */
    public alg_rring(FoamContext ctxt) {
        this.ctxt = ctxt;
        this.alg_rring_init = new Clos(null, this.algRringFn);
        
        this.runtime_init = ctxt.createLoadFn("runtime");
        this.sit_ring_init = ctxt.createLoadFn("sit_ring");
        this.sit_module_init = ctxt.createLoadFn("sit_module");
        this.sit_linarit_init = ctxt.createLoadFn("sit_linarit");
    }
    
    /**
     * Calls the init closure with its own (null) environment, which ends up in c0_alg__rring as
     * parentEnv.
     */
    public void run() {
        alg_rring_init.getProg().ocall(alg_rring_init.getEnv());
    }
    
    private Fn algRringFn = new Fn("C0_alg__rring") {
        @Override
        public Value ocall(Env env, Value ... vals) {
            c0_alg__rring(env);
            return null;
        }
    };
    
    /**
     * Builds the unit environment and fills its seven fields. Every closure it creates captures
     * env, so they all share this one level.
     */
    private void c0_alg__rring(Env parentEnv) {
        // Local variable declarations
        Env env = null;
        EnvRecord level = null;
        Value varTmp1 = null; 
        Clos ringInit = null;
        Clos moduleInit = null;
        Clos linAritInit = null;
        
        // Environment setup
        env = new Env(new EnvRecord(INIT_FORMAT), parentEnv);
        level = env.level();
        
        // Load the runtime unit
        ccall_Xx(
            runtime_init
        );
        
        // The runtime unit is loaded above before any global lookup in this method.
        Globals.setGlobal("alg_rring", Clos.fromValue(Globals.getGlobal("noOperation")));
        
        // The three loader closures capture env, so their flags in fields 4–6 live on this level
        // and are shared by every later call.
        ringInit = new Clos(env, this.sitRingInitFn);
        
        moduleInit = new Clos(env, this.sitModuleInitFn);
        
        linAritInit = new Clos(env, this.sitLinaritInitFn);
        
        // A null cache slot means the cache has not been created yet; c1_RRing tests exactly this
        // before its first lookup.
        level.setField(3, "", (Value) null);
        
        // The closure captures env, so every call to RRing receives this level as its parent and
        // reaches the shared cache and references through it.
        Globals.setGlobal("alg_rring_RRing_673970100", new Clos(env, this.rRingFn));
        
        // The same constant is combined into the hash computed by c2_defhash0.
        Clos.fromValue(Globals.getGlobal("alg_rring_RRing_673970100")).getProg().setInfo(0, 294688495);
        
        // Loader flags start false so that the first call of each loader runs its unit's
        // initialiser.
        level.setField(4, "", Value.U.fromBool(false));
        
        level.setField(5, "", Value.U.fromBool(false));
        
        level.setField(6, "", Value.U.fromBool(false));
        
        // Lazily initialised reference to Ring
        varTmp1 = (Value) ccall_WxCI(
            Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")),
            ringInit,
            0
        );
        // Field 0 keeps the value returned for Ring as is. c3_RRing copies it straight into the
        // parent list without calling it, whereas fields 1 and 2 hold closures that are applied to
        // R.
        level.setField(0, "Ring", varTmp1);
        
        // Delayed initialisation of Module
        varTmp1 = ccall_CxW(
            Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
            ccall_WxCI(
                Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
                moduleInit,
                0
            )
        );
        // The word from stdGetWordRetWord0 is turned into a closure. c3_RRing later calls it with
        // R to obtain Module(R).
        level.setField(1, "Module", varTmp1);
        
        // Delayed initialisation of LinearArithmeticType
        varTmp1 = ccall_CxW(
            Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
            ccall_WxCI(
                Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
                linAritInit,
                0
            )
        );
        level.setField(2, "LinearArithmeticType", varTmp1);
    }
    
    /**
     * Unwraps the first argument as R and returns the category word produced by c1_RRing.
     */
    private Fn rRingFn = new Fn("C1_RRing") {
        @Override
        public Value ocall(Env env, Value ... vals) {
            Word ret = c1_RRing(
                env,
                Word.U.fromValue(vals[0])
            );
            return (Value) ret;
        }
    };
    
    /**
     * Memoised constructor written as a switch state machine: -1 is entry, 3 creates the cache, 1
     * looks up and builds on a miss, and 0 returns. For example, the first call with some R finds
     * field 3 null, goes to 3, creates the cache and jumps to 1. There it misses, builds the
     * category and adds it, falling into 0. A second call with the same R skips 3, hits in 1 and
     * returns from 0.
     */
    private Word c1_RRing(Env parentEnv, Word R) {
        // Local variable declarations
        Env env = null;
        EnvRecord level = null;
        EnvRecord parentLevel = null;
        Word varTmp1 = null; 
        MultiRecord multiTmp1 = null;
        boolean booleanTmp1 = false;
        int target = -1;
        
        // Environment setup
        env = new Env(new EnvRecord(ARG_FORMAT), parentEnv);
        level = env.level();
        parentLevel = parentEnv.level();
        
        // Assignment
        level.setField(0, "R", (Value) R);
        
        // The cache key is a record of size 1 whose array is filled with R at the store step.
        // Equal R values therefore give equal keys for rtCacheCheck and rtCacheAdd.
        Word[] keyArray = new Word[1];
        Record cacheKey = new Record(CACHE_KEY_FORMAT);
        cacheKey.setField(0, "size", Value.U.fromSInt(1));
        cacheKey.setField(1, "values", Value.U.fromArray(keyArray));
        
        // When the cache already exists, case -1 falls straight through into case 1 without
        // setting target.
        for (;;) {
            switch (target) {
                case -1:
                
                // Create the cache on first use
                if (Word.U.fromValue(parentLevel.getField(3, "")) == null) {
                    target = 3;
                    continue;
                }
                
                case 1:
                
                // Store
                keyArray[0] = Word.U.fromValue(level.getField(0, "R"));
                
                // The lookup uses the shared cache in parent field 3, so hits carry across all
                // RRing calls made through the unit environment.
                multiTmp1 = ccall_WWxWW(
                    Clos.fromValue(Globals.getGlobal("rtCacheCheck")),
                    Word.U.fromValue(parentLevel.getField(3, "")),
                    Word.U.fromRec(cacheKey)
                );
                // Field 0 is the value returned on a hit and field 1 is the hit flag.
                varTmp1 = Word.U.fromValue(multiTmp1.getField(0, "value"));
                booleanTmp1 = Word.U.fromValue(multiTmp1.getField(1, "found")).toBool();
                
                // On a hit varTmp1 already holds the cached category, so it jumps to the return
                // case.
                if (booleanTmp1) {
                    target = 0;
                    continue;
                }
                
                // Build the category instance for R
                varTmp1 = ccall_WxCCW(
                    Clos.fromValue(Globals.getGlobal("categoryMake")),
                    new Clos(env, this.rRingBodyFn),
                    new Clos(env, this.defhash0Fn),
                    ccall_WxAW(
                        Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")),
                        "RRing\0".toCharArray(),
                        Word.U.fromValue(level.getField(0, "R"))
                    )
                );
                
                // Remember it in the cache
                varTmp1 = ccall_WxWWW(
                    Clos.fromValue(Globals.getGlobal("rtCacheAdd")),
                    Word.U.fromValue(parentLevel.getField(3, "")),
                    Word.U.fromRec(cacheKey),
                    varTmp1
                );
                
                // On a miss, control falls into this case after rtCacheAdd. What is returned is
                // whatever rtCacheAdd gave back, not the categoryMake result itself.
                case 0:
                return varTmp1;
                
                case 3:
                
                // The cache is stored in the parent level rather than in this call's environment,
                // so it is created once and reused by later calls. Afterwards control jumps to the
                // lookup step.
                parentLevel.setField(3, "", (Value) ccall_WxI(
                    Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")),
                    15
                ));
                
                target = 1;
                continue;
            }
        }
    }
    
    /**
     * This closure is created in c1_RRing with that call's environment, so its level field 0 is
     * the R it was built for.
     */
    private Fn defhash0Fn = new Fn("C2_defhash0") {
        @Override
        public Value ocall(Env env, Value ... vals) {
            int ret = c2_defhash0(env);
            return Value.U.fromSInt(ret);
        }
    };

    /**
     * The hash depends only on R's domain hash and a fixed constant, so two categories built for R
     * values with equal domain hashes hash equally.
     */
    private int c2_defhash0(Env parentEnv) {
        // Local variable declarations
        EnvRecord level = null;
        
        // Environment setup
        level = parentEnv.level();
        
        // Combine the hash of R with the hash of RRing
        return  foamj.Math.hashCombine(ccall_IxW(
            Clos.fromValue(Globals.getGlobal("domainHash!")),
            Word.U.fromValue(level.getField(0, "R"))
        ), 294688495);
    }
    
    /**
     * Takes the category being filled (self) and a domain word from the caller and passes both to
     * c3_RRing.
     */
    private Fn rRingBodyFn = new Fn("C3_RRing") {
        @Override
        public Value ocall(Env env, Value ... vals) {
            c3_RRing(
                env,
                Word.U.fromValue(vals[0]),
                Word.U.fromValue(vals[1])
            );
            return null;
        }
    };
    
    /**
     * env is the c1_RRing call environment captured by the body closure; its parent is the unit
     * environment holding Ring, Module and LinearArithmeticType.
     */
    private void c3_RRing(Env env, Word self, Word dom) {
        // Local variable declarations
        Env parentEnv = env.parent();
        EnvRecord level = env.level();
        EnvRecord parentLevel = parentEnv.level();
        
        // Each export array has one slot, matching the size and nsize of 1 set in its wrapping
        // record.
        Word[] ringSig = new Word[1];
        Word[] ringSig2 = new Word[1];
        Word[] domSlot = new Word[1];
        Word[] parents = new Word[3];
                
        Record exportsA = new Record(ARRAY_RECORD_FORMAT);
        exportsA.setField(0, "size", Value.U.fromSInt(1));
        exportsA.setField(1, "nsize", Value.U.fromSInt(1));
        exportsA.setField(2, "values", (Value) Word.U.fromArray(ringSig));
        
        Record exportsB = new Record(ARRAY_RECORD_FORMAT);
        exportsB.setField(0, "size", Value.U.fromSInt(1));
        exportsB.setField(1, "nsize", Value.U.fromSInt(1));
        exportsB.setField(2, "values", (Value) Word.U.fromArray(ringSig2));
        
        Record exportsC = new Record(ARRAY_RECORD_FORMAT);
        exportsC.setField(0, "size", Value.U.fromSInt(1));
        exportsC.setField(1, "nsize", Value.U.fromSInt(1));
        exportsC.setField(2, "values", (Value) Word.U.fromArray(domSlot));
        
        // Register the exports of the category
        ccall_XxWRRR(
            Clos.fromValue(Globals.getGlobal("categoryAddExports!")),
            self,
            exportsA,
            exportsB,
            exportsC
        );
               
        // These slots are filled after the records wrapping them have been passed to
        // categoryAddExports!.
        ringSig[0] = Word.U.fromSInt(51482908);
        
        ringSig2[0] = Word.U.fromSInt( 101999308 );
        
        domSlot[0] = dom;
        
        // Ring is used as stored, while Module and LinearArithmeticType are applied to R to
        // produce the parents for this particular R.
        parents[0] = Word.U.fromValue(parentLevel.getField(0, "Ring"));
        
        // Module(R)
        parents[1] = ccall_WxW(
            Clos.fromValue(parentLevel.getField(1, "Module")),
            Word.U.fromValue(level.getField(0, "R"))
        );
        
        // LinearArithmeticType(R)
        parents[2] = ccall_WxW(
            Clos.fromValue(parentLevel.getField(2, "LinearArithmeticType")),
            Word.U.fromValue(level.getField(0, "R"))
        );
        
        // A size and nsize of 3 match the three parents filled above, in the order Ring,
        // Module(R), LinearArithmeticType(R).
        Record parentsRecord = new Record(ARRAY_RECORD_FORMAT);
        parentsRecord.setField(0, "size", Value.U.fromSInt(3));
        parentsRecord.setField(1, "nsize", Value.U.fromSInt(3));
        parentsRecord.setField(2, "values", (Value) Word.U.fromArray(parents));
        
        // Register the parent categories
        ccall_WxWRW(
            Clos.fromValue(Globals.getGlobal("categoryAddParents!")),
            self,
            parentsRecord,
            dom
        );
    }
    
    /**
     * Converts the first argument to an int and passes it as idx.
     */
    private Fn sitRingInitFn = new Fn("C4_sit__ring_MINUS_init") {
        @Override
        public Value ocall(Env env, Value ... vals) {
            Word ret = c4_sit__ring_MINUS_init(
                env,
                vals[0].toSInt()
            );
            return (Value) ret;
        }
    };
    
    /**
     * The flag in field 4 is set before sit_ring_init runs. A later call, or one made while that
     * initialiser is still running, skips the load and only reads the global.
     */
    private Word c4_sit__ring_MINUS_init(Env parentEnv, int idx) {
        // Local variable declarations
        EnvRecord level = null;
        int target = -1;
        
        // Environment setup
        level = parentEnv.level();
             
        for (;;) {
            switch (target) {
                case -1:
                
                if (level.getField(4, "").toBool()) {
                    target = 0;
                    continue;
                }
                
                // Assignment
                level.setField(4, "", Value.U.fromBool(true));
                
                // Stmt: sit_ring_init()
                ccall_Xx(sit_ring_init);
                
                // Both the first call and every later one end here, reading the global after the
                // unit has been loaded.
                case 0:                
                return Word.U.fromValue(Globals.getGlobal("sit_ring_Ring_645260125"));
            }
        }
    }
        
    private Fn sitModuleInitFn = new Fn("C5_sit__module_MINUS_init") {
        @Override
        public Value ocall(Env env, Value ... vals) {
            Word ret = c5_sit__module_MINUS_init(
                env,
                vals[0].toSInt()
            );
            return (Value) ret;
        }
    };
        
    /**
     * Same guard pattern as c4, using flag field 5 and the sit_module unit.
     */
    private Word c5_sit__module_MINUS_init(Env parentEnv, int idx) {
        // Local variable declarations
        EnvRecord level = null;
        int target = -1;
        
        // Environment setup
        level = parentEnv.level();
             
        for (;;) {
            switch (target) {
                case -1:
                
                if (level.getField(5, "").toBool()) {
                    target = 0;
                    continue;
                }
                
                // Assignment
                level.setField(5, "", Value.U.fromBool(true));
                
                // Stmt: sit_module_init()
                ccall_Xx(sit_module_init);
                
                case 0:
                // Unlike c4, the global is converted to a closure before being wrapped as a word.
                return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_module_Module_455714318")));
            }
        }
    }
    
    private Fn sitLinaritInitFn = new Fn("C6_sit__linarit_MINUS_init") {
        @Override
        public Value ocall(Env env, Value ... vals) {
            Word ret = c6_sit__linarit_MINUS_init(
                env,
                vals[0].toSInt()
            );
            return (Value) ret;
        }
    };
        
    /**
     * Same guard pattern using flag field 6 and the sit_linarit unit.
     */
    private Word c6_sit__linarit_MINUS_init(Env parentEnv, int idx) {
        // Local variable declarations
        EnvRecord level = null;
        int target = -1;
        
        // Environment setup
        level = parentEnv.level();
             
        for (;;) {
            switch (target) {
                case -1:
                
                if (level.getField(6, "").toBool()) {
                    target = 0;
                    continue;
                }
                
                // Assignment
                level.setField(6, "", Value.U.fromBool(true));
                
                // Stmt: sit_linarit_init()
                ccall_Xx(sit_linarit_init);
                
                case 0:
                return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_linarit_LinearArithmeticType_678245152")));
            }
        }
    }

    
    /**
     * Passes self and three records as the argument array and discards the result.
     */
    private static void ccall_XxWRRR(Clos fn, Word self, Record a, Record b, Record c) {
        fn.call(new Value[]{(Value) self, a, b, c});
    }

    /**
     * Calls with one word and returns the result as a word.
     */
    private static Word ccall_WxW(Clos fn, Word instance) {
        Value result = fn.call(new Value[]{(Value) instance});
        return Word.U.fromValue(result);
    }

    private static Word ccall_WxWRW(Clos fn, Word W0, Record r, Word W1) {
        Value result = fn.call(new Value[]{(Value) W0, r, (Value) W1});
        return Word.U.fromValue(result);
    }

    /**
     * Returns the result as a signed int; used for the domain hash.
     */
    private static int ccall_IxW(Clos fn, Word W0) {
        Value result = fn.call(new Value[]{(Value) W0});
        return result.toSInt();
    }

    /**
     * Returns the result as a multi-record, which c1_RRing reads as a value plus a found flag.
     */
    private static MultiRecord ccall_WWxWW(Clos fn, Word W0, Word W1) {
        Value result = fn.call(new Value[]{(Value) W0, (Value) W1});
        return result.toMulti();
    }

    /**
     * Passes the char array as an array value ahead of R.
     */
    private static Word ccall_WxAW(Clos fn, char[] string, Word R) {
        Value result = fn.call(new Value[]{Value.U.fromArray(string), (Value) R});
        return Word.U.fromValue(result);
    }

    private static Word ccall_WxCCW(Clos fn, Clos C0, Clos C1, Word W2) {
        Value result = fn.call(new Value[]{C0, C1, (Value) W2});
        return Word.U.fromValue(result);
    }

    private static Word ccall_WxWWW(Clos fn, Word W0, Word W1, Word W2) {
        Value result = fn.call(new Value[]{(Value) W0, (Value) W1, (Value) W2});
        return Word.U.fromValue(result);
    }

    /**
     * The int is boxed as a signed int value before the call.
     */
    private static Word ccall_WxI(Clos fn, int size) {
        Value result = fn.call(new Value[]{Value.U.fromSInt(size)});
        return Word.U.fromValue(result);
    }

    /**
     * Calls with an empty argument array; used for the unit loaders.
     */
    private static void ccall_Xx(Clos fn) {
        fn.call(new Value[0]);
    }

    /**
     * Passes the closure and the int in that order.
     */
    private static Word ccall_WxCI(Clos fn, Clos clos, int i) {
        Value result = fn.call(new Value[]{clos, Value.U.fromSInt(i)});
        return Word.U.fromValue(result);
    }

    /**
     * Converts the result of the call to a closure.
     */
    private static Clos ccall_CxW(Clos fn, Word W0) {
        Value result = fn.call(new Value[]{(Value) W0});
        return Clos.fromValue(result);
    }
}
