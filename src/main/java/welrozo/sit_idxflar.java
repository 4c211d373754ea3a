/*
 * Builds and publishes a two-argument category constructor, and returns one memoized category for
 * each distinct (R, E) pair. run() invokes initFn, which calls runInit to load the runtime unit,
 * publish indexedTypeFn as a global closure, and fill a five-slot environment. In that record,
 * slots 0 and 1 hold delayed constructors, slot 2 the result cache, and slots 3 and 4 load-once
 * flags. A call to the published closure reaches indexedType, which checks the cache and, on a
 * miss, passes categoryMake three closures over the (R, E) environment: indexedTypeInit sets
 * exports and parents, defhash0 gives the hash, and addName builds the name. The global is only
 * set once run() has executed.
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

public class sit_idxflar implements FoamClass {
    // Format instances.
    private static Format formatTopLevel = new Format(2);
    /**
     * Three fields, size, nsize and values; used for the export, hash, domain and parent records
     * in indexedTypeInit.
     */
    private static Format formatSizeValues = new Format(3);
    /**
     * Record layout for one instance environment: slot 0 holds R and slot 1 holds E.
     */
    private static Format formatPair = new Format(2);
    /**
     * Layout of the runInit environment: 0 and 1 are delayed constructors, 2 is the cache, 3 and 4
     * are load flags.
     */
    private static Format formatFive = new Format(5);

    /**
     * Closure over initFn with a null environment; run() invokes it.
     */
    private Clos sit_idxflar_init;
    /**
     * Loader closures from ctxt.createLoadFn; runtime_init is called in runInit, the other two
     * only from freeInit and indexedInit.
     */
    private Clos runtime_init;
    private Clos sit_freelar_init;
    private Clos sit_idxflc_init;

    private FoamContext ctxt;

    /**
     * Only builds closures; no unit is loaded until run() is called.
     */
    public sit_idxflar(FoamContext ctxt) {
        this.ctxt = ctxt;
        sit_idxflar_init = new Clos(null, initFn);
        runtime_init = ctxt.createLoadFn("runtime");
        sit_freelar_init = ctxt.createLoadFn("sit_freelar");
        sit_idxflc_init = ctxt.createLoadFn("sit_idxflc");
    }

    public void run() {
        // Passes the closure's own (null) environment and no arguments, which initFn ignores.
        sit_idxflar_init.getProg().ocall(sit_idxflar_init.getEnv(), new Value[0]);
    }

    /**
     * Ignores its arguments and returns null; all work happens in runInit.
     */
    private Fn initFn = new Fn("C0_sit__idxflar") {
        public Value ocall(Env outerEnv, Value... args) {
            runInit(outerEnv);
            return null;
        }
    };

    private void runInit(Env outerEnv) {
        Clos indexedInitClos = null;
        Clos freeInitClos = null;
        // Every closure created below captures this env, so each of them reads this five-slot
        // record through level() later on.
        Env env = new Env(new EnvRecord(formatFive), outerEnv);
        EnvRecord level0 = env.level();

        // Runs the runtime loader before any of the Globals lookups that follow.
        callVoid(runtime_init);
        // The unit's own global is bound to the noOperation closure.
        Globals.setGlobal("sit_idxflar", Clos.fromValue(Globals.getGlobal("noOperation")));

        // Both init closures capture env, so their level() is the record holding flags 3 and 4.
        indexedInitClos = new Clos(env, indexedInitFn);
        freeInitClos = new Clos(env, freeInitFnDef);
        // The result cache starts out empty.
        level0.setField(2, "", (Value) null);
        // The closure captures env, so in indexedType outerEnv.level() is this record, which holds
        // the cache and the delayed constructors.
        Globals.setGlobal("sit_idxflar_IndexedFreeLinearArithmeticType_153882831",
                          new Clos(env,indexedTypeFn));
        // Info slot 0 is set to 139750657, the same seed used in defhash0 and indexedTypeInit.
        Clos.fromValue(Globals.getGlobal("sit_idxflar_IndexedFreeLinearArithmeticType_153882831")).getProg().setInfo(0, 139750657);
        // Flags telling whether the imported units have been loaded.
        level0.setField(3, "", Value.U.fromBool(false));
        level0.setField(4, "", Value.U.fromBool(false));
        // Imported domain constructors are resolved lazily.
        level0.setField(1, "IndexedFreeLinearCombinationType",
                        callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                     callWordClosInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
                                                     indexedInitClos, 0)));
        level0.setField(0, "FreeLinearArithmeticType",
                        callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                     callWordClosInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
                                                     freeInitClos, 0)));
    }

    private Fn indexedTypeFn = new Fn("C1_IndexedFreeLinearArithmeticType") {
        public Value ocall(Env outerEnv, Value... args) {
            // Reads args[0] as R and args[1] as E, so at least two arguments are required.
            Word ret = indexedType(outerEnv, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
            return (Value) ret;
        }
    };

    /**
     * level0 is a new record holding R and E; level1 is the runInit record, shared by every call,
     * which holds the cache in slot 2.
     */
    private Word indexedType(Env outerEnv, Word r, Word e) {
        Word result = null;
        Word cached = null;
        boolean found = false;
        Env env = new Env(new EnvRecord(formatPair), outerEnv);
        EnvRecord level0 = env.level();
        EnvRecord level1 = outerEnv.level();
        
        level0.setField(0, "R", (Value) r);
        level0.setField(1, "E", (Value) e);

        // argValues is filled with R and E in case 1, before the key is passed to rtCacheCheck or
        // rtCacheAdd.
        Word[] argValues = new Word[2];
        Record key = new Record(formatTopLevel);
        key.setField(0, "size", Value.U.fromSInt(2));
        key.setField(1, "values", Value.U.fromArray(argValues));
        // Small state machine: -1 makes sure the cache exists, 1 looks up or builds the result,
        // and 0 leaves the loop. Every call runs exactly -1, then 1, then exits.
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (Word.U.fromValue(level1.getField(2, "")) != null) {
                        target = 1;
                    } else {
                        // Create the result cache on first use.
                        level1.setField(2, "", (Value) callWordInt(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
                        target = 1;
                    }
                    break;
                case 1:
                    argValues[0] = Word.U.fromValue(level0.getField(0, "R"));
                    argValues[1] = Word.U.fromValue(level0.getField(1, "E"));
                    // level1.getField(2,"") is the cache.
                    // result cache check
                    MultiRecord cacheResult = callMultiWordWord(Clos.fromValue(Globals.getGlobal("rtCacheCheck")),
                                                                Word.U.fromValue(level1.getField(2, "")),
                                                                Word.U.fromRec(key));
                    // rtCacheCheck returns a multi-record: field 0 is the cached value and field 1
                    // is the found flag.
                    result = Word.U.fromValue(cacheResult.getField(0, "value"));
                    cached = Word.U.fromValue(cacheResult.getField(1, "found"));
                    found = cached.toBool();
                    if (found) {
                        target = 0;
                    } else {
                        // Build the category and store it in the cache.
                        result = callWithClosures(Clos.fromValue(Globals.getGlobal("categoryMake")),
                                                  new Clos(env, indexedTypeInitFn),
                                                  new Clos(env, defhash0Fn),
                                                  new Clos(env, addNameFn));
                        // The caller gets whatever rtCacheAdd returns, not the categoryMake result
                        // directly.
                        result = callWordWordWord(Clos.fromValue(Globals.getGlobal("rtCacheAdd")),
                                                  Word.U.fromValue(level1.getField(2, "")),
                                                  Word.U.fromRec(key),
                                                  result);
                    }
                    // Both branches end at target 0, so the loop makes two passes.
                    target = 0;
                    break;
                default:
                    break;
            }
            if (target == 0) {
                break;
            }
        }
        return result;
    }


    private Fn defhash0Fn = new Fn("C2_defhash0") {
        public Value ocall(Env outerEnv, Value... args) {
            // The int hash is boxed with Value.U.fromSInt.
            int ret = defhash0(outerEnv);
            return Value.U.fromSInt(ret);
        }
    };

    /**
     * Here outerEnv is the instance environment, so level1 slots 0 and 1 are R and E. With hashes
     * hR and hE, the result is hashCombine(hE, hashCombine(hR, 139750657)); swapping R and E
     * generally changes it.
     */
    private int defhash0(Env outerEnv) {
        EnvRecord level1 = outerEnv.level();
        // This hash must equal the one stored in typeHashValues[0] by indexedTypeInit: R is
        // combined with 139750657 first, then E is combined on top of that.
        return foamj.Math.hashCombine(callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")),
                                                  Word.U.fromValue(level1.getField(1, "E"))),
                                      foamj.Math.hashCombine(callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")),
                                                                         Word.U.fromValue(level1.getField(0, "R"))),
                                                             139750657));
    }

    private Fn indexedTypeInitFn = new Fn("C3_IndexedFreeLinearArithmeticType") {
        public Value ocall(Env outerEnv, Value... args) {
            // args[0] is passed as self and args[1] as dom; R and E come from the captured
            // environment instead.
            indexedTypeInit(outerEnv, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
            return null;
        }
    };

    /**
     * env1 is the instance environment (R, E) and env2 is its parent, the runInit environment with
     * the delayed constructors. The three one-element records are registered with
     * categoryAddExports! before their arrays are filled, and parents are added last.
     */
    private void indexedTypeInit(Env env1, Word self, Word dom) {
        int rHash = 0;
        int eHash = 0;
        Env env2 = env1.parent();
        EnvRecord level1 = env1.level();
        EnvRecord level2 = env2.level();
        Word exportTagValues [] = new Word[1];
        Word typeHashValues[] = new Word[1];
        Word domValues[] = new Word[1];
        Word parentValues[] = new Word[2];
        eHash = callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(level1.getField(1, "E")));
        rHash = callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(level1.getField(0, "R")));
        // All three records have size 1, nsize 1 and a one-element values array.
        Record exportTag = new Record(formatSizeValues);
        exportTag.setField(0,"size", Value.U.fromSInt(1));
        exportTag.setField(1,"nsize", Value.U.fromSInt(1));
        exportTag.setField(2,"values", (Value) Word.U.fromArray(exportTagValues));

        Record typeHashRec = new Record(formatSizeValues);
        typeHashRec.setField(0,"size", Value.U.fromSInt(1));
        typeHashRec.setField(1,"nsize", Value.U.fromSInt(1));
        typeHashRec.setField(2,"values", (Value) Word.U.fromArray(typeHashValues));
        
        Record domRec =
            new Record(formatSizeValues);
        domRec.setField(0,"size", Value.U.fromSInt(1));
        domRec.setField(1,"nsize", Value.U.fromSInt(1));
        domRec.setField(2,"values", (Value) Word.U.fromArray(domValues));
        // The export arrays are filled in after they have been registered.
        callWordRecordsVoid(Clos.fromValue(Globals.getGlobal("categoryAddExports!")),
                            self, exportTag, typeHashRec, domRec);
        // The single export tag is the fixed 51482908.
        exportTagValues[0] = Word.U.fromSInt(51482908);
        // Uses the same combine order as defhash0, so both give the same hash for the same R and
        // E.
        typeHashValues[0] = Word.U.fromSInt(foamj.Math.hashCombine(eHash,
                                                                foamj.Math.hashCombine(rHash, 139750657)));
        domValues[0] = dom;
        // Set up parentValues
        parentValues[0] = callWordWordWord2(Clos.fromValue(level2.getField(1, "IndexedFreeLinearCombinationType")),
                                            Word.U.fromValue(level1.getField(0, "R")),
                                            Word.U.fromValue(level1.getField(1, "E")));
        // Slot 0 holds the one-argument constructor built from freeInitClos; it is called with R
        // only.
        parentValues[1] = callWordWord(Clos.fromValue(level2.getField(0,"FreeLinearArithmeticType")),
                                       Word.U.fromValue(level1.getField(0, "R")));
        
        // Two parents, so size and nsize are both 2.
        Record parents = new Record(formatSizeValues);
        parents.setField(0,"size", Value.U.fromSInt(2));
        parents.setField(1,"nsize", Value.U.fromSInt(2));
        parents.setField(2,"values", (Value) Word.U.fromArray(parentValues));
        callWordRecordWord(Clos.fromValue(Globals.getGlobal("categoryAddParents!")),
                           self, parents, dom);
    }


    private Fn addNameFn = new Fn("C4_addNameFn") {
        public Value ocall(Env outerEnv, Value... args) {
            Word ret =  addName(outerEnv);
            return (Value) ret;
        }
    };

    /**
     * Name parts, in order, are the fixed name, domainName(R) and domainName(E), joined by
     * namePartConcat.
     */
    private Word addName(Env outerEnv) {
        EnvRecord level1 = outerEnv.level();
        Word nameParts[] = new Word[3];
        // The name is passed as a null-terminated char array.
        nameParts[0] = callWithChars(Clos.fromValue(Globals.getGlobal("namePartFrString")),
                                     "IndexedFreeLinearArithmeticType\0".toCharArray());
        
        nameParts[1] = callWordWordOne(Clos.fromValue(Globals.getGlobal("domainName")),
                                       Word.U.fromValue(level1.getField(0, "R")));
        nameParts[2] = callWordWordOne(Clos.fromValue(Globals.getGlobal("domainName")),
                                       Word.U.fromValue(level1.getField(1, "E")));
        // Same size/values layout as the cache key, here with three entries.
        Record concatArgs = new Record(formatTopLevel);
        concatArgs.setField(0, "size", Value.U.fromSInt(3));
        concatArgs.setField(1, "values", Value.U.fromArray(nameParts));
        // namePartConcat is called with boolean value of false
        return callBoolRecordWord(Clos.fromValue(Globals.getGlobal("namePartConcat")),
                                  false, concatArgs);
    }


    private Fn freeInitFnDef = new Fn("C5_sit__freelar_MINUS_init") {
            public Value ocall(Env outerEnv, Value... args) {
                // args[0] is read as a signed int.
                Word ret = freeInit(outerEnv, args[0].toSInt());
                return (Value) ret;
            }
        };

    // Loads sit_freelar once, then returns its domain constructor.
    private Word freeInit(Env outerEnv, int idx) {
        // level1 is the runInit record, because freeInitClos was created with that env.
        EnvRecord level1 = outerEnv.level();
        int target = -1;
        while(true) {
            switch(target) {
            case -1:
                // If flag 3 is already set, the global is returned without calling the loader.
                if (level1.getField(3, "").toBool()) {
                    return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_freelar_FreeLinearArithmeticType_141916120")));
                }
                // The flag is set before loading, so a nested call during loading takes the early
                // return above.
                level1.setField(3, "", Value.U.fromBool(true));
                // After the loader runs, control falls through and the global is read below.
                callVoid(sit_freelar_init);
            case 0:
                break;
            }
            return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_freelar_FreeLinearArithmeticType_141916120")));
        }
    }


    private Fn indexedInitFn = new Fn("C6_sit__idxflc_MINUS_init") {
            public Value ocall(Env outerEnv, Value... args) {
                Word ret = indexedInit(outerEnv, args[0].toSInt());
                return (Value) ret;
            }
        };

    // Loads sit_idxflc once, then returns its domain constructor.
    private Word indexedInit(Env outerEnv, int idx) {
        // level1 is the runInit record; flag 4 plays the same role here as flag 3 does in
        // freeInit.
        EnvRecord level1 = outerEnv.level();
        int target = -1;
        while(true) {
            switch(target) {
            case -1:
                if (level1.getField(4, "").toBool()) {
                    return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_idxflc_IndexedFreeLinearCombinationType_425213267")));
                }
                // Set before loading, so a nested call during loading returns early instead of
                // loading again.
                level1.setField(4, "", Value.U.fromBool(true));
                callVoid(sit_idxflc_init);
            case 0:
                break;
            }
            return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_idxflc_IndexedFreeLinearCombinationType_425213267")));
        }
    }

    // The following are helper functions for calling closures.
    private static Word
    callWithChars(Clos clos, char[] value) {
        // Each helper wraps its arguments in a Value array in parameter order, calls clos.call,
        // and converts the result to the declared return type.
        Value ret = clos.call(new Value[]{Value.U.fromArray(value)});
        return Word.U.fromValue(ret);
    }

    private static Word
    callBoolRecordWord(Clos clos, boolean value, Record record) {
        Value ret = clos.call(new Value[]{Value.U.fromBool(value), record});
        return Word.U.fromValue(ret);
    }

    private static void
    callWordRecordsVoid(Clos clos, Word value, Record record1, Record record2, Record record3) {
        clos.call(new Value[]{(Value) value, record1, record2, record3});
    }

    private static Word
    callWordWordWord2(Clos clos, Word value1, Word value2) {
        Value ret = clos.call(new Value[]{(Value) value1, (Value) value2});
        return Word.U.fromValue(ret);
    }

    private static Word
    callWordWord(Clos clos, Word value) {
        Value ret = clos.call(new Value[]{(Value) value});
        return Word.U.fromValue(ret);
    }

    private static Word
    callWordRecordWord(Clos clos, Word value1, Record value2, Word value3) {
        Value ret = clos.call(new Value[]{(Value) value1, value2, (Value) value3});
        return Word.U.fromValue(ret);
    }

    private static int
    callIntWord(Clos clos, Word value1) {
        Value ret = clos.call(new Value[]{(Value) value1});
        // The result is read as a signed int, which is how the domainHash! results are used.
        return ret.toSInt();
    }

    private static MultiRecord
    callMultiWordWord(Clos clos, Word value1, Word value2) {
        Value ret = clos.call(new Value[]{(Value) value1, (Value) value2});
        // Converted with toMulti so callers can read the value and found fields.
        return ret.toMulti();
    }

    private static Word
    callWithClosures(Clos clos, Clos clos1, Clos clos2, Clos clos3) {
        Value ret = clos.call(new Value[]{clos1, clos2, clos3});
        return Word.U.fromValue(ret);
    }

    private static Word
    callWordWordWord(Clos clos, Word value1, Word value2, Word value3) {
        Value ret = clos.call(new Value[]{(Value) value1, (Value) value2, (Value) value3});
        return Word.U.fromValue(ret);
    }

    private static Word
    callWordInt(Clos clos, int value) {
        Value ret = clos.call(new Value[]{Value.U.fromSInt(value)});
        return Word.U.fromValue(ret);
    }

    private static void
    callVoid(Clos clos) {
        // Called with no arguments; any result is discarded.
        clos.call(new Value[0]);
    }

    private static Word
    callWordClosInt(Clos clos, Clos clos1, int value1) {
        Value ret = clos.call(new Value[]{clos1, Value.U.fromSInt(value1)});
        return Word.U.fromValue(ret);
    }

    private static Clos
    callClosWord(Clos clos, Word value) {
        Value ret = clos.call(new Value[]{(Value) value});
        // Converted to a Clos so the result can be stored in a slot and later called as a
        // constructor.
        return Clos.fromValue(ret);
    }

    private static Word
    callWordWordOne(Clos clos, Word value1) {
        Value ret = clos.call(new Value[]{(Value) value1});
        return Word.U.fromValue(ret);
    }
}
