/*
 * Sets up a unit that registers two categories, LogicAtom and BooleanAlgebra, and a cached
 * constructor, LogicAtomTests, that builds one domain per LA argument, all through runtime
 * globals; the sal_torder and sit_basic units are loaded only when their types are first asked
 * for. run() drives runInit, which builds a five-slot file-level record shared by every closure
 * created here. Slot 0 holds TotallyOrderedType, slot 1 ExpressionType, slot 2 the LogicAtomTests
 * cache, and slots 3 and 4 the loaded flags read by the two lazy loaders. The closures passed to
 * categoryMake run buildLogicAtom and buildBooleanAlgebra, which read their parent types from
 * slots 1 and 0. On a cache miss, LogicAtomTests has domainMake run addLevel0 and then the closure
 * it returns, addLevel1, which binds LA's operations into a seven-slot record that the exported
 * testAtom reads.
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
 * The state that the registered closures share lives in Env records created by runInit, not in
 * Java fields; the instance fields only hold closures and the context.
 */
public class sit_logiccat implements FoamClass
{
    /**
     * Three-field layout (size, nsize, values) used for every array record handed to rtAddStrings,
     * categoryAddExports!, categoryAddParents! and domainAddExports!.
     */
    private static Format ARRAY_RECORD_FORMAT = new Format(3);
    /**
     * Two-field layout (size, values) for the argument record that serves as the LogicAtomTests
     * cache key.
     */
    private static Format SIZED_RECORD_FORMAT = new Format(2);
    /**
     * Seven slots of the record addLevel1 builds: testAtom, =, ~=, negate, negated?, positive and
     * dom, at indices 0 to 6.
     */
    private static Format LEVEL0_FORMAT       = new Format(7);
    /**
     * One slot, the LA argument, in the record that logicAtomTests puts under each domain it
     * builds.
     */
    private static Format LEVEL1_FORMAT       = new Format(1);
    /**
     * Five slots of the file-level record made by runInit: two types, the cache and two loaded
     * flags.
     */
    private static Format FILE_LEVEL_FORMAT   = new Format(5);

    /**
     * Closure over initFn with no environment; run() calls it to perform the whole initialisation.
     */
    private Clos initClosure;
    /**
     * Loader closures from the context: runtimeInit is called directly by runInit, and the other
     * two only from the lazy loaders below.
     */
    private Clos runtimeInit;
    private Clos salTorderInit;
    private Clos sitBasicInit;
    private FoamContext ctxt;

    /**
     * Builds closures only; nothing is loaded or registered until run() is called.
     */
    public sit_logiccat(FoamContext ctxt)
    {
        this.ctxt = ctxt;
        initClosure = new Clos(null, initFn);
        runtimeInit = ctxt.createLoadFn("runtime");
        salTorderInit = ctxt.createLoadFn("sal_torder");
        sitBasicInit = ctxt.createLoadFn("sit_basic");
    }

    public void run()
    {
        // Each call repeats runInit, which makes a new file-level record and sets the same globals
        // again.
        initClosure.getProg().ocall(initClosure.getEnv(), new Value[0]);
    }

    ////////////////////////////////////////////////////////////////////
    // top level init

    private Fn initFn = new Fn("C0_sit__logiccat")
                        {
                            @Override
                            public Value ocall(Env env, Value... vals)
                            {
                                // Any arguments in vals are ignored, and the call always returns
                                // null.
                                runInit(env);
                                return null;
                            }   
                        };

    // file-level initialisation: sets up the lazy imports and registers the categories and LogicAtomTests
    private void runInit(Env env1)
    {
        Clos basicTypeClos = null; // lazy loader for sit_basic
        Clos salTypeClos = null; // lazy loader for sal_torder

        // env0 gets its own five-slot record, and every closure built below captures env0, so they
        // all read and write this one record.
        Env env0 = new Env(new EnvRecord(FILE_LEVEL_FORMAT), env1);
        EnvRecord lvl0 = env0.level();

        // Must stay ahead of the Globals lookups below, which read names such as rtAddStrings,
        // categoryMake and rtLazyCatFrInit that this file never sets.
        invoke0(runtimeInit);

        // Binds this unit's own global name to the closure held by noOperation.
        Globals.setGlobal("sit_logiccat", Clos.fromValue(Globals.getGlobal("noOperation")));

        // Each loader is closed over env0, so its lvl1 is this record, and its loaded flag lives
        // in slot 4 (sit_basic) or slot 3 (sal_torder).
        basicTypeClos = new Clos(env0, getBasicType_Fn);
        salTypeClos = new Clos(env0, salTorderInitFn);

        // Slot 2 starts null; logicAtomTests tests for null to decide when to create the cache
        // with rtCacheExplicitMake.
        lvl0.setField(2, "", (Value) null); // cache for LogicAtomTests domains, created on first use

        // The global is a closure over env0, so each LogicAtomTests call reaches the cache in slot
        // 2 of this record through its lvl1.
        Globals.setGlobal("sit_logiccat_LogicAtomTests_007763209", new Clos(env0, logicAtomTestsFn));
        // Info slot 0 gets the same constant that addLevel0 uses as initHash when it hashes a
        // LogicAtomTests domain.
        Clos.fromValue(Globals.getGlobal("sit_logiccat_LogicAtomTests_007763209")).getProg().setInfo(0, 168903760);

        // The flags are written after the loader closures exist but before rtLazyCatFrInit
        // receives them, so any loader call finds a boolean in its slot.
        lvl0.setField(3, "", Value.U.fromBool(false)); // sal_torder not loaded yet
        lvl0.setField(4, "", Value.U.fromBool(false)); // sit_basic not loaded yet

        // register the export name strings
        {
            // One string entry: nameWords carries its numeric code, the same code addLevel1
            // exports testAtom under, and nameChars carries its zero-terminated text.
            Word[] nameWords = new Word[1];
            Word[] nameChars = new Word[1];
            nameWords[0] = Word.U.fromSInt(130242457);
            nameChars[0] = Word.U.fromArray(("testAtom"+(char)0).toCharArray());

            Record wordsRecord = new Record(ARRAY_RECORD_FORMAT);
            // size and nsize are both 1 because each array holds one entry; LogicAtom's parent
            // record uses the same pattern with 2.
            wordsRecord.setField(0, "size", Value.U.fromSInt(1));
            wordsRecord.setField(1, "nsize", Value.U.fromSInt(1));
            wordsRecord.setField(2, "values", (Value)Word.U.fromArray(nameWords));

            Record charsRecord = new Record(ARRAY_RECORD_FORMAT);
            charsRecord.setField(0, "size", Value.U.fromSInt(1));
            charsRecord.setField(1, "nsize", Value.U.fromSInt(1));
            charsRecord.setField(2, "values", (Value)Word.U.fromArray(nameChars));

            invokeVoid2(Clos.fromValue(Globals.getGlobal("rtAddStrings")), Word.U.fromRec(wordsRecord), Word.U.fromRec(charsRecord));
        }

        // Index 0 goes to the sit_basic loader, which returns ExpressionType for any index other
        // than 1; the sal_torder loader returns TotallyOrderedType whatever its index.
        lvl0.setField(1, "ExpressionType",     (Value) invokeClosInt( Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), basicTypeClos, 0));
        lvl0.setField(0, "TotallyOrderedType", (Value) invokeClosInt( Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), salTypeClos, 0));

        // categoryMake gets the closure that fills the category, a constant function of 385413168
        // (also the export type code in buildLogicAtom) and the name; whatever it returns becomes
        // the global.
        Globals.setGlobal("sit_logiccat_LogicAtom_098034325", (Value)invokeClosClosWord(Clos.fromValue(Globals.getGlobal("categoryMake")), 
                new Clos(env0, logicAtomFn), invokeIntClos(Clos.fromValue(Globals.getGlobal("rtConstSIntFn")), 385413168), invokeName(Clos.fromValue(Globals.getGlobal("rtConstNameFn")), ("LogicAtom"+(char)0).toCharArray())));

        // Same steps as for LogicAtom, with 438005548 as the code, which buildBooleanAlgebra
        // exports as its type.
        Globals.setGlobal("sit_logiccat_BooleanAlgebra_930639717", (Value)invokeClosClosWord( Clos.fromValue(Globals.getGlobal("categoryMake")), 
                new Clos(env0, booleanAlgebraFn), invokeIntClos(Clos.fromValue(Globals.getGlobal("rtConstSIntFn")), 438005548), invokeName(Clos.fromValue(Globals.getGlobal("rtConstNameFn")), ("BooleanAlgebra"+(char)0).toCharArray())));
    }

    ////////////////////////////////////////////////////////////////////
    // LogicAtom

    private Fn logicAtomFn = new Fn("C1_LogicAtom")
                             {
                                 @Override
                                 public Value ocall(Env env, Value... vals)
                                 {
                                     // vals[0] is the category being built and vals[1] its domain;
                                     // both are passed on as Words.
                                     buildLogicAtom(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
                                     return null;
                                 }   
                             };

    private void buildLogicAtom(Env env1, Word self, Word dom)
    {
        // env1 is the file-level env0 from runInit, so lvl1 slots 0 and 1 hold the types that
        // rtLazyCatFrInit returned.
        EnvRecord lvl1 = env1.level();

        Word[] exportNames = new Word[1];
        Word[] exportTypes = new Word[1];
        Word[] exportDomains = new Word[1];
        Word[] parentArgs = new Word[2];

        // exports
        {
            // Three parallel one-entry arrays give the name code, type code and domain of the
            // single export; they are wrapped in records first, and their slots are written after
            // the categoryAddExports! call.
            Record t3 = new Record(ARRAY_RECORD_FORMAT);
            t3.setField(0, "size", Value.U.fromSInt(1));
            t3.setField(1, "nsize", Value.U.fromSInt(1));
            t3.setField(2, "values", (Value)Word.U.fromArray(exportNames));

            Record t4 = new Record(ARRAY_RECORD_FORMAT);
            t4.setField(0, "size", Value.U.fromSInt(1));
            t4.setField(1, "nsize", Value.U.fromSInt(1));
            t4.setField(2, "values", (Value)Word.U.fromArray(exportTypes));

            Record t5 = new Record(ARRAY_RECORD_FORMAT);
            t5.setField(0, "size", Value.U.fromSInt(1));
            t5.setField(1, "nsize", Value.U.fromSInt(1));
            t5.setField(2, "values", (Value)Word.U.fromArray(exportDomains));

            invokeExports(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), self, t3, t4, t5);

            // Name code 51482908 is shared with BooleanAlgebra's export; the type code matches the
            // constant LogicAtom was made with in runInit, and the domain is the one passed in.
            exportNames[0] = Word.U.fromSInt(51482908);
            exportTypes[0] = Word.U.fromSInt(385413168);
            exportDomains[0] = dom;
        }

        // parents
        {
            // Two parents, ExpressionType and then TotallyOrderedType, so size and nsize below are
            // 2.
            parentArgs[0] = Word.U.fromValue(lvl1.getField(1, "ExpressionType"));
            parentArgs[1] = Word.U.fromValue(lvl1.getField(0, "TotallyOrderedType"));

            Record t7 = new Record(ARRAY_RECORD_FORMAT);
            t7.setField(0, "size", Value.U.fromSInt(2));
            t7.setField(1, "nsize", Value.U.fromSInt(2));
            t7.setField(2, "values", (Value)Word.U.fromArray(parentArgs));

            invokeWordRecWord(Clos.fromValue(Globals.getGlobal("categoryAddParents!")), self, t7, dom);
        }
    }

    ////////////////////////////////////////////////////////////////////
    // BooleanAlgebra

    private Fn booleanAlgebraFn = new Fn("C2_BooleanAlgebra")
                                  {
                                      @Override
                                      public Value ocall(Env env, Value... vals)
                                      {
                                          buildBooleanAlgebra(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
                                          return null;
                                      }   
                                  };

    private void buildBooleanAlgebra(Env env1, Word self, Word dom)
    {
        // Same layout as buildLogicAtom; only the type code and the parent list differ.
        EnvRecord lvl1 = env1.level();

        Word[] exportNames = new Word[1];
        Word[] exportTypes = new Word[1];
        Word[] exportDomains = new Word[1];
        Word[] parentArgs = new Word[1];

        // exports
        {
            Record t3 = new Record(ARRAY_RECORD_FORMAT);
            t3.setField(0, "size", Value.U.fromSInt(1));
            t3.setField(1, "nsize", Value.U.fromSInt(1));
            t3.setField(2, "values", (Value)Word.U.fromArray(exportNames));

            Record t4 = new Record(ARRAY_RECORD_FORMAT);
            t4.setField(0, "size", Value.U.fromSInt(1));
            t4.setField(1, "nsize", Value.U.fromSInt(1));
            t4.setField(2, "values", (Value)Word.U.fromArray(exportTypes));

            Record t5 = new Record(ARRAY_RECORD_FORMAT);
            t5.setField(0, "size", Value.U.fromSInt(1));
            t5.setField(1, "nsize", Value.U.fromSInt(1));
            t5.setField(2, "values", (Value)Word.U.fromArray(exportDomains));

            invokeExports(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), self, t3, t4, t5);

            exportNames[0] = Word.U.fromSInt(51482908);
            // 438005548 matches the code passed to categoryMake for BooleanAlgebra in runInit.
            exportTypes[0] = Word.U.fromSInt(438005548);
            exportDomains[0] = dom;
        }

        // parents
        {
            // A single parent, ExpressionType from file-level slot 1; TotallyOrderedType is not
            // used here.
            parentArgs[0] = Word.U.fromValue(lvl1.getField(1, "ExpressionType"));

            Record t7 = new Record(ARRAY_RECORD_FORMAT);
            t7.setField(0, "size", Value.U.fromSInt(1));
            t7.setField(1, "nsize", Value.U.fromSInt(1));
            t7.setField(2, "values", (Value)Word.U.fromArray(parentArgs));

            invokeWordRecWord(Clos.fromValue(Globals.getGlobal("categoryAddParents!")), self, t7, dom);
        }
    }

    ////////////////////////////////////////////////////////////////////
    // LogicAtomTests

    private Fn logicAtomTestsFn = new Fn("C3_LogicAtomTests")
                                  {
                                      @Override
                                      public Value ocall(Env env, Value... vals)
                                      {
                                          // vals[0] is the LA argument; the domain found or built
                                          // is handed back as the call's Value.
                                          Word ret = logicAtomTests(env, Word.U.fromValue(vals[0]));
                                          return (Value) ret;
                                      }   
                                  };

    // returns the LogicAtomTests domain for the given LA, building and caching it on a miss
    private Word logicAtomTests(Env env1, Word la)
    {
        // found and hitFlag carry the two fields of the rtCacheCheck result; cached ends up
        // holding either the hit or the value returned by rtCacheAdd.
        boolean found = false;
        Word cached = null;
        Word hitFlag = null;

        // A fresh one-slot record holds LA for this call; the addLevel0 closure built on a miss
        // captures env0, so that domain's later stages read this LA and not one from another call.
        Env env0 = new Env(new EnvRecord(LEVEL1_FORMAT), env1);

        EnvRecord lvl0 = env0.level();
        // lvl1 is the file-level record, whose slot 2 is the cache shared by every LogicAtomTests
        // call.
        EnvRecord lvl1 = env1.level();

        lvl0.setField(0, "LA", (Value) la);

        Word[] atomArgs = new Word[1];

        // The key record wraps atomArgs, whose single entry is set to LA just before the lookup.
        Record argsRecord = new Record(SIZED_RECORD_FORMAT);
        argsRecord.setField(0, "size", Value.U.fromSInt(1));
        argsRecord.setField(1, "values", Value.U.fromArray(atomArgs));

        // target selects the next case; a continue loops back to the switch, while a break leaves
        // it and returns cached.
        int target = -1;
        while (true)
        {
            switch (target)
            {
                case -1:
                    // When slot 2 is not null, control falls through into case 1 without changing
                    // target.
                    if ((Word.U.fromValue(lvl1.getField(2, ""))) == null)
                        {target = 3; continue;} // no cache yet, make one

                case 1:
                    {
                        atomArgs[0] = Word.U.fromValue(lvl0.getField(0, "LA"));

                        // The cache is checked with the key record; the result is a two-field
                        // MultiRecord, read below as value and found.
                        MultiRecord lookup = invokeMulti(Clos.fromValue(Globals.getGlobal("rtCacheCheck")), Word.U.fromValue(lvl1.getField(2, "")), Word.U.fromRec(argsRecord));

                        cached = Word.U.fromValue(lookup.getField(0, "value"));
                        hitFlag = Word.U.fromValue(lookup.getField(1, "found"));
                        found = hitFlag.toBool();

                        // On a hit, case 0 just breaks, so the cached value is returned unchanged.
                        if (found)
                            {target = 0; continue;}

                        // not cached: build the domain and add it to the cache
                        Clos addLevel0Clos = new Clos(env0, addLevel0Fn);
                        // domainMake receives the addLevel0 closure; the domain it returns is
                        // stored through rtCacheAdd, and the value rtCacheAdd returns is what this
                        // call gives back.
                        cached = invokeClosArg(Clos.fromValue(Globals.getGlobal("domainMake")), addLevel0Clos);
                        cached = invoke3(Clos.fromValue(Globals.getGlobal("rtCacheAdd")), Word.U.fromValue(lvl1.getField(2, "")), Word.U.fromRec(argsRecord), cached);
                        break;
                    }

                case 0:
                    break;

                case 3:
                    // The cache is made with argument 15 and stored in the shared slot; jumping to
                    // case 1 then sends this first call through the same lookup as any other.
                    lvl1.setField(2, "", (Value) invokeInt(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
                    target = 1;
                    continue;

                default:
                    continue;
            }
            return cached;
        }
    }

    ////////////////////////////////////////////////////////////////////
    // LogicAtomTests domain: name and hash
    private Fn addLevel0Fn = new Fn("C4_addLevel0")
                             {
                                 @Override
                                 public Value ocall(Env env, Value... vals)
                                 {
                                     // vals[0] is the domain being filled; the result is the
                                     // closure for the next stage.
                                     Clos ret = addLevel0(env, Word.U.fromValue(vals[0]));
                                     return ret;
                                 }   
                             };
 
    private Clos addLevel0(Env env1, Word domain)
    {
        // The same constant that runInit stored in info slot 0 of the LogicAtomTests global.
        int initHash = 168903760;

        // env0 adds no record of its own, so in the next stage env1.parent() is the env holding
        // LA.
        Env env0 = new Env(null, env1);

        // lvl1 is the one-slot record from logicAtomTests, with LA in slot 0.
        EnvRecord lvl1 = env1.level();

        // The name is made by rtSingleParamNameFn from the text LogicAtomTests and LA.
        invoke2(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), domain, 
                invokeNameWord( Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")), ("LogicAtomTests"+(char)0).toCharArray(), Word.U.fromValue(lvl1.getField(0, "LA"))));

        // The hash is hashCombine(domainHash!(LA), 168903760), so the domain hash depends only on
        // the hash of LA.
        invokeWordInt(Clos.fromValue(Globals.getGlobal("domainAddHash!")), 
            domain, foamj.Math.hashCombine(invokeInt1(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(0, "LA"))), initHash));

        return new Clos(env0, addLevel1Fn);
    }

    // LogicAtomTests domain: exports; returns the domain
    private Fn addLevel1Fn = new Fn("C5_addLevel1")
                             {
                                 @Override
                                 public Value ocall(Env env, Value... vals)
                                 {
                                     // vals[0] is the domain and vals[1] a hash code passed by the
                                     // caller.
                                     Word ret = addLevel1(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
                                     return (Value) ret;
                                 }   
                             };
 
    private Word addLevel1(Env env1, Word domain, Word hashCode)
    {
        int binaryTypeHash = 0;
        int unaryTypeHash = 0;
        int predicateTypeHash = 0;
        int laHash = 0;

        // env1 is addLevel0's env0, which has no record of its own, so its parent env carries the
        // LA slot, read here as lvl2.
        Env env2 = env1.parent();
        // A new seven-slot record holds the operations; testAtom's closure is built on env0, so
        // testAtom reads them through its lvl1.
        Env env0 = new Env(new EnvRecord(LEVEL0_FORMAT), env1);

        EnvRecord lvl0 = env0.level();
        EnvRecord lvl2 = env2.level();

        Word[] exportNames = new Word[1];
        Word[] exportTypes = new Word[1];
        Word[] exportDomains = new Word[1];

        // The closure is stored first, but it is handed out only at the end, in exportDomains[0],
        // after slots 1 to 5 are set.
        lvl0.setField(0, "testAtom", new Clos(env0, testAtomFn));

        // type hashes for the imported operations
        laHash = invokeInt1(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl2.getField(0, "LA")));
        // With L = laHash: t10 = hashCombine(L, 51489085) and t11 = hashCombine(32236, t10);
        // binary = hashCombine(740244383, hashCombine(32236, hashCombine(L, t10))), unary =
        // hashCombine(L, t11), predicate = hashCombine(740244383, t11), so all three change with L
        // and binary nests one more L.
        int t10 = foamj.Math.hashCombine(laHash, 51489085);
        binaryTypeHash = foamj.Math.hashCombine(740244383, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(laHash, t10)));
        int t11 = foamj.Math.hashCombine(32236, t10);
        unaryTypeHash = foamj.Math.hashCombine(laHash, t11);
        predicateTypeHash = foamj.Math.hashCombine(740244383, t11);

        // exports
        {
            Record t3 = new Record(ARRAY_RECORD_FORMAT);
            t3.setField(0, "size", Value.U.fromSInt(1));
            t3.setField(1, "nsize", Value.U.fromSInt(1));
            t3.setField(2, "values", (Value)Word.U.fromArray(exportNames));

            Record t4 = new Record(ARRAY_RECORD_FORMAT);
            t4.setField(0, "size", Value.U.fromSInt(1));
            t4.setField(1, "nsize", Value.U.fromSInt(1));
            t4.setField(2, "values", (Value)Word.U.fromArray(exportTypes));

            Record t5 = new Record(ARRAY_RECORD_FORMAT);
            t5.setField(0, "size", Value.U.fromSInt(1));
            t5.setField(1, "nsize", Value.U.fromSInt(1));
            t5.setField(2, "values", (Value)Word.U.fromArray(exportDomains));

            // The export arrays are wrapped and passed to domainAddExports! first; their slots are
            // written at the end of this method.
            invokeExports(Clos.fromValue(Globals.getGlobal("domainAddExports!")), domain, t3, t4, t5);

            // dom is LA itself, and every operation below is fetched from it.
            lvl0.setField(6, "dom", (Value) Word.U.fromValue(lvl2.getField(0, "LA")));

            // = and ~= are fetched by name code with the binary hash and wrapped as two-argument
            // closures; negate and positive use the unary hash, and negated? the predicate hash,
            // each wrapped as a one-argument closure.
            lvl0.setField(1, "=", invokeClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), 
                                  invokeWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(6, "dom")), 200102, binaryTypeHash) ) );
            lvl0.setField(2, "~=", invokeClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), 
                                   invokeWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(6, "dom")), 51509389, binaryTypeHash) ) );
            lvl0.setField(3, "negate", invokeClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), 
                                   invokeWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(6, "dom")), 495655658, unaryTypeHash) ) );
            lvl0.setField(4, "negated?", invokeClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), 
                                   invokeWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(6, "dom")), 40720223, predicateTypeHash) ) );
            lvl0.setField(5, "positive", invokeClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), 
                                   invokeWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(6, "dom")), 536107963, unaryTypeHash) ) );
        }

        // The single export is testAtom, typed by the predicate hash and backed by the closure in
        // slot 0; the method returns the same domain it was given.
        exportNames[0] = Word.U.fromSInt(130242457); // testAtom
        exportTypes[0] = Word.U.fromSInt(predicateTypeHash);
        exportDomains[0] = Word.U.fromClos(Clos.fromValue(lvl0.getField(0, "testAtom")));
        return domain;
    }

    ////////////////////////////////////////////////////////////////////

    private Fn testAtomFn = new Fn("C6_testAtom")
                            {
                                @Override
                                public Value ocall(Env env, Value... vals)
                                {
                                    // vals[0] is the atom a; the result is the Boolean word
                                    // produced by the check chain.
                                    Word ret = testAtom(env, Word.U.fromValue(vals[0]));
                                    return (Value) ret;
                                }   
                            };

    // chain of checks on a; each branch's result is passed back down through t7w..t1w into seqchk
    private Word testAtom(Env env1, Word a)
    {
        // Each of t1w..t7w holds a branch result; cases 15, 13, 11, 9, 7, 5 and 3 copy a value one
        // level down, so whichever branch ran ends up in seqchk.
        Word seqchk = null, t1w = null, t2w = null, t3w = null, t4w = null, t5w = null, t6w = null, t7w = null;

        // lvl1 is addLevel1's seven-slot record: slot 1 is =, 2 is ~=, 3 negate, 4 negated? and 5
        // positive.
        EnvRecord lvl1 = env1.level();

        int target = -1;
        while (true)
        {
            switch (target)
            {
                case -1:
                    // a = a
                    if (invoke2(Clos.fromValue(lvl1.getField(1, "=")), a, a).toBool())
                        {target = 17; continue;}
                    // If a = a fails, the result is false without any further calls.
                    seqchk = Word.U.fromBool(false);
                    break;

                // Every other path ends here: the switch is left and seqchk returned.
                case 1:
                    break;

                // Reached when a ~= a holds; false passes through case 3 into seqchk.
                case 2:
                    t1w = Word.U.fromBool(false);
                    target = 3;
                    continue;

                case 17:
                    // a ~= a
                    if (invoke2(Clos.fromValue(lvl1.getField(2, "~=")), a, a).toBool())
                        {target = 2; continue;}
                    // negate a = a
                    if (invoke2(Clos.fromValue(lvl1.getField(1, "=")), invoke1(Clos.fromValue(lvl1.getField(3, "negate")), a), a).toBool())
                        {target = 4; continue;}
                    // Example: with a = a true, a ~= a false, negate a = a false and negated? a
                    // true, control goes to case 6 and returns the result of negate a = positive
                    // a.
                    if (invoke1(Clos.fromValue(lvl1.getField(4, "negated?")), a).toBool())
                        {target = 6; continue;}
                    if (invoke1(Clos.fromValue(lvl1.getField(4, "negated?")), a).toBool())
                        {target = 8; continue;}
                    if (invoke1(Clos.fromValue(lvl1.getField(4, "negated?")), a).toBool())
                        {target = 22; continue;}
                    // When none of the negated? checks on a holds, the result is negated?(negate
                    // a), carried through cases 11, 9, 7, 5 and 3.
                    t5w = invoke1(Clos.fromValue(lvl1.getField(4, "negated?")), invoke1(Clos.fromValue(lvl1.getField(3, "negate")), a));

                case 11:
                    t4w = t5w;

                case 9:
                    t3w = t4w;

                case 7:
                    t2w = t3w;

                case 5:
                    t1w = t2w;

                case 3:
                    seqchk = t1w;
                    target = 1;
                    continue;

                // Reached when negate a = a holds; the answer is false.
                case 4:
                    t2w = Word.U.fromBool(false);
                    // Joins the chain at case 5, skipping the t3w and t4w copies.
                    target = 5;
                    continue;

                case 6:
                    // negate a = positive a
                    t3w = invoke2(Clos.fromValue(lvl1.getField(1, "=")), invoke1(Clos.fromValue(lvl1.getField(3, "negate")), a), invoke1(Clos.fromValue(lvl1.getField(5, "positive")), a));
                    // Continues at case 7, so t3w passes through t2w and t1w into seqchk.
                    target = 7;
                    continue;

                case 8:
                    // True exactly when negate a is not negated?; the value joins the chain at
                    // case 9.
                    t4w = Word.U.fromBool(!(invoke1(Clos.fromValue(lvl1.getField(4, "negated?")), 
                        invoke1(Clos.fromValue(lvl1.getField(3, "negate")), 
                        a))).toBool());
                    target = 9;
                    continue;

                case 22:
                    // If negated? a holds here, case 23 compares negate negate a with a; otherwise
                    // the result is a = positive a.
                    if (invoke1(Clos.fromValue(lvl1.getField(4, "negated?")), a).toBool())
                        {target = 23; continue;}
                    // a = positive a
                    t6w = invoke2(Clos.fromValue(lvl1.getField(1, "=")), a, invoke1(Clos.fromValue(lvl1.getField(5, "positive")), a));

                case 13:
                    // Passes t6w on through case 11, so it travels through t5w, t4w, t3w, t2w and
                    // t1w.
                    t5w = t6w;
                    target = 11;
                    continue;

                case 14:
                    // Reached when negate negate a ~= a holds; false flows back through cases 15
                    // and 13.
                    t7w = Word.U.fromBool(false);
                    target = 15;
                    continue;

                case 23:
                    // negate negate a ~= a
                    if (invoke2(Clos.fromValue(lvl1.getField(2, "~=")), invoke1(Clos.fromValue(lvl1.getField(3, "negate")), invoke1(Clos.fromValue(lvl1.getField(3, "negate")), a)), a).toBool())
                        {target = 14; continue;}
                    // When that ~= test fails, the result is true, and it falls into case 15.
                    t7w = Word.U.fromBool(true);

                case 15:
                    t6w = t7w;
                    target = 13;
                    continue;

                default:
                    continue;
            }
            return seqchk;
        }
    }

    ////////////////////////////////////////////////////////////////////
    // Lazy loader for sal_torder

    private Fn salTorderInitFn = new Fn("C7_sal__torder_MINUS_init")
                         {
                             @Override
                             public Value ocall(Env env, Value... vals)
                             {
                                 // vals[0] is the index passed by rtLazyCatFrInit, converted to an
                                 // int.
                                 Word ret = getTotallyOrderedType(env, vals[0].toSInt());
                                 return (Value) ret;
                             }   
                         };

    private Word getTotallyOrderedType(Env env1, int idx)
    {
        // lvl1 is the file-level record; slot 3 is the flag that runInit set to false.
        EnvRecord lvl1 = env1.level();
        int target = -1;
        while (true)
        {
            switch (target)
            {
                case -1:
                    // The break leaves the switch, and the loop runs again with target 0, which
                    // reads the global.
                    if (lvl1.getField(3, "").toBool())
                        {target = 0; break;} // is already initialised

                    // not already initialised, initialise:
                    lvl1.setField(3, "", Value.U.fromBool(true)); // mark sal_torder as loaded
                    // The flag is set before the loader runs, so a call that reaches this loader
                    // again while salTorderInit is running goes straight to case 0; if
                    // salTorderInit throws, the flag stays true.
                    invoke0(salTorderInit); // run salTorderInit closure

                case 0:
                    // Either way the type is read from the global
                    // sal_torder_TotallyOrderedType_789626613, which this file never sets.
                    Word result = Word.U.fromValue(Globals.getGlobal("sal_torder_TotallyOrderedType_789626613"));
                    return result;
            }
        }
    }

    ////////////////////////////////////////////////////////////////////
    // Lazy loader for sit_basic

    private Fn getBasicType_Fn = new Fn("C8_sit__basic_MINUS_init")
                         {
                             @Override
                             public Value ocall(Env env, Value... vals)
                             {
                                 Word ret = getBasicType(env, vals[0].toSInt());
                                 return (Value) ret;
                             }   
                         };

    private Word getBasicType(Env env1, int idx)
    {
        Word result;
        // Same pattern as getTotallyOrderedType, using flag slot 4 and sitBasicInit.
        EnvRecord lvl1 = env1.level();
        int target = -1;
        while (true)
        {
            switch (target)
            {
                case -1:
                    if ((lvl1.getField(4, "")).toBool())
                        {target = 0; break;} // If is already initialised

                    // not already initialised, initialise:
                    lvl1.setField(4, "", Value.U.fromBool(true)); // mark sit_basic as loaded
                    // Because the flag is set first, a nested call during sitBasicInit skips the
                    // load and reads the globals directly.
                    invoke0(sitBasicInit); // run sitBasicInit closure

                case 0:
                    // idx 1 is Boolean, anything else is ExpressionType
                    if (idx != 1)
                        {target = 1; break;}
                    result = Word.U.fromValue(Globals.getGlobal("sit_basic_Boolean_780090634"));
                    return result;

                case 1:
                    // runInit passes index 0 through rtLazyCatFrInit, so this branch fills the
                    // file-level ExpressionType slot.
                    result = Word.U.fromValue(Globals.getGlobal("sit_basic_ExpressionType_329132579"));
                    return result;
            }
        }
    }

    ////////////////////////////////////////////////////////////////////
    // Call helpers

    private static Word invoke1(Clos _0, Word _1)
    {
      // The helpers below pack their arguments into a Value array for Clos.call and, where they
      // return something, convert the result to the Java type their callers expect.
      Value result = _0.call(new Value[]{(Value) _1});
      return Word.U.fromValue(result);
    }

    private static Word invokeWordInts(Clos _0, Word _1, int _2, int _3)
    {
      // Used with rtDelayedGetExport!: a domain, a name code and a type hash, the two ints passed
      // as signed-int Values.
      Value result = _0.call(new Value[]{(Value) _1, Value.U.fromSInt(_2), Value.U.fromSInt(_3)});
      return Word.U.fromValue(result);
    }

    private static Clos invokeClosWord(Clos _0, Word _1)
    {
      Value result = _0.call(new Value[]{(Value) _1});
      // The result is taken as a closure, because addLevel1 stores it directly in an operation
      // slot.
      return Clos.fromValue(result);
    }

    private static Word invokeNameWord(Clos _0, char[] _1, Word _2)
    {
      // The zero-terminated char array goes first, then the word.
      Value result = _0.call(new Value[]{Value.U.fromArray(_1), (Value) _2});
      return Word.U.fromValue(result);
    }

    private static Word invoke2(Clos _0, Word _1, Word _2)
    {
      Value result = _0.call(new Value[]{(Value) _1, (Value) _2});
      return Word.U.fromValue(result);
    }

    private static int invokeInt1(Clos _0, Word _1)
    {
      Value result = _0.call(new Value[]{(Value) _1});
      // Used for domainHash!; the result becomes a Java int for hashCombine.
      return result.toSInt();
    }

    private static Word invokeWordInt(Clos _0, Word _1, int _2)
    {
      Value result = _0.call(new Value[]{(Value) _1, Value.U.fromSInt(_2)});
      return Word.U.fromValue(result);
    }

    private static MultiRecord invokeMulti(Clos _0, Word _1, Word _2)
    {
      Value result = _0.call(new Value[]{(Value) _1, (Value) _2});
      // The result is read as a MultiRecord, whose value and found fields logicAtomTests uses.
      return result.toMulti();
    }

    private static Word invokeClosArg(Clos _0, Clos _1)
    {
      // The closure goes into the array without a cast, unlike the Word arguments.
      Value result = _0.call(new Value[]{_1});
      return Word.U.fromValue(result);
    }

    private static Word invoke3(Clos _0, Word _1, Word _2, Word _3)
    {
      Value result = _0.call(new Value[]{(Value) _1, (Value) _2, (Value) _3});
      return Word.U.fromValue(result);
    }

    private static Word invokeInt(Clos _0, int _1)
    {
      Value result = _0.call(new Value[]{Value.U.fromSInt(_1)});
      return Word.U.fromValue(result);
    }

    private static void invokeExports(Clos _0, Word _1, Record _2, Record _3, Record _4)
    {
      // The call's result is discarded; callers depend only on its effect on the category or
      // domain.
      _0.call(new Value[]{(Value) _1, _2, _3, _4});
    }

    private static Word invokeWordRecWord(Clos _0, Word _1, Record _2, Word _3)
    {
      Value result = _0.call(new Value[]{(Value) _1, _2, (Value) _3});
      return Word.U.fromValue(result);
    }

    private static void invoke0(Clos _0)
    {
      // Runs a loader with no arguments and discards its result.
      _0.call(new Value[0]);
    }

    private static void invokeVoid2(Clos _0, Word _1, Word _2)
    {
      _0.call(new Value[]{(Value) _1, (Value) _2});
    }

    private static Word invokeClosInt(Clos _0, Clos _1, int _2)
    {
      // Used with rtLazyCatFrInit: a loader closure and its index.
      Value result = _0.call(new Value[]{_1, Value.U.fromSInt(_2)});
      return Word.U.fromValue(result);
    }

    private static Clos invokeIntClos(Clos _0, int _1)
    {
      Value result = _0.call(new Value[]{Value.U.fromSInt(_1)});
      // Returns a closure, which categoryMake receives as its second argument.
      return Clos.fromValue(result);
    }

    private static Word invokeName(Clos _0, char[] _1)
    {
      Value result = _0.call(new Value[]{Value.U.fromArray(_1)});
      return Word.U.fromValue(result);
    }

    private static Word invokeClosClosWord(Clos _0, Clos _1, Clos _2, Word _3)
    {
      // Argument order is the filling closure, the constant closure, then the name, as
      // categoryMake receives them in runInit.
      Value result = _0.call(new Value[]{_1, _2, (Value) _3});
      return Word.U.fromValue(result);
    }
}
