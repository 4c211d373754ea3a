/*
 * Sets up a module-level environment that loads three libraries on demand, publishes a global
 * constructor that builds and caches one domain per argument R, and gives each such domain two
 * evaluators over tagged expression trees. run() calls C0, which runs initSitPtools to fill the
 * nine-slot top record and publish the constructor closure over parsingTools. parsingTools checks
 * a cache keyed on R and otherwise builds a domain through addLevel0, which names and hashes it
 * and hands back a closure over addLevel1. addLevel1 fills a seventeen-slot record with operations
 * fetched from R and Partial(R). evalInt and evalArith then read those slots through a fixed chain
 * of parent environments.
 */
package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.FoamUserException;
import foamj.Format;
import foamj.Globals;
import foamj.MultiRecord;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;

/**
 * Keeps its closures as instance fields, so each instance built from a context has its own load
 * closures; run() must be called once after construction, because only initSitPtools sets the
 * global constructor.
 */
public class sit_ptools
implements FoamClass
{
    // Formats used by the translated methods
    private static Format FORMAT_SINGLE_ARRAY    = new Format(2);
    /**
     * Pair records carry size, nsize and values, while single-array records, used for cache keys,
     * carry only size and values.
     */
    private static Format FORMAT_ARRAY_PAIR =      new Format(3);
    /**
     * Slot counts match the highest index each level uses: the top record uses 0 to 8, the
     * arithmetic record 0 to 16, and the parse record and value boxes only slot 0.
     */
    private static Format FORMAT_ARITH_ENV =       new Format(17);
    private static Format FORMAT_PARSE_ENV =       new Format(1);
    private static Format FORMAT_SIT_ENV =         new Format(9);
    private static Format FORMAT_VALUE_BOX =       new Format(1);


    /**
     * Closure with a null environment around C0; run() invokes its program with that environment,
     * and initSitPtools then wraps it in a fresh top-level Env.
     */
    private Clos    sitPtoolsInit;    

    // Init functions used during startup
    private Clos    runtimeInit;
    /**
     * Load closures obtained from the context by library name and always called with no arguments;
     * runtimeInit runs during setup, and each of the other three runs only from its matching init
     * function on that function's first call.
     */
    private Clos    salSyntaxInit;    
    private Clos    salPartialInit;    
    private Clos    salRandomInit;    

    private FoamContext ctxt;

    /**
     * Only creates closures; no library is loaded and no global is touched until run().
     */
    public sit_ptools(FoamContext ctxt)
    {
        this.ctxt = ctxt;
        sitPtoolsInit = new Clos(null, sitPtoolsFn);
        runtimeInit = ctxt.createLoadFn("runtime");
        salSyntaxInit = ctxt.createLoadFn("sal_syntax");
        salPartialInit = ctxt.createLoadFn("sal_partial");
        salRandomInit = ctxt.createLoadFn("sal_random");
    }

    public void run()
    {
        // Calls the program directly with the closure's environment, which is null here, rather
        // than going through Clos.call.
        sitPtoolsInit.getProg().ocall(sitPtoolsInit.getEnv());
    }
        
    private Fn sitPtoolsFn = new Fn("C0_sit__ptools")
    {
        public Value ocall(Env senv, Value... args)
        {   
            // The result is discarded; C0 always returns null to its caller.
            initSitPtools(senv);
            return null;
        }
    };

    /**
     * Builds the top-level record shared by every closure created here. Slots: 0 SyntaxException,
     * 1 Partial, 2 MachineInteger, 3 domain cache, 4 max, 5 dom (same value as slot 2), 6 to 8
     * load flags for sal_syntax, sal_partial and sal_random. The three init closures capture this
     * env, so their flag reads and writes hit these slots.
     */
    private void initSitPtools(Env env) 
    {
        Clos partialInitClos = null;
        Clos randomInitClos = null;
        Clos syntaxInitClos = null;
        
        // Create Env and obtain top level record
        env = new Env(new EnvRecord(FORMAT_SIT_ENV), env);
        EnvRecord lev = env.level();
        
        // Call init functions for used libs
        callVoidNoArgs(runtimeInit);
        
        // The runtime load closure is called just above, before this first Globals lookup; the
        // sit_ptools global is then set to whatever closure is stored under noOperation.
        Globals.setGlobal("sit_ptools", Clos.fromValue(Globals.getGlobal("noOperation")));
                  
        // The three closures share env, so each init function sees its flag in slots 6 to 8 of
        // lev.
        partialInitClos = new Clos(env, salPartialInitFn);
        randomInitClos = new Clos(env, salRandomInitFn);
        syntaxInitClos = new Clos(env, salSyntaxInitFn);
        
        // Domain cache, created on first use
        lev.setField(3,"", (Value) null);
        
        // Publishes the constructor; it captures env, so parsingTools reaches this record as its
        // parent level and keeps the cache in slot 3.
        Globals.setGlobal("sit_ptools_ParsingTools_716124955", new Clos(env, parsingToolsFn));
        
        // Tags the constructor's program with the same constant that addLevel0 mixes into each
        // domain hash.
        Clos.fromValue(Globals.getGlobal("sit_ptools_ParsingTools_716124955")).getProg().setInfo(0, 219981521);
         
        // Flags telling whether the used libraries are already loaded
        lev.setField(6,"", Value.U.fromBool(false));
        // Slots 6, 7 and 8 start false before the init closures are handed to rtDelayedInit! and
        // rtLazyDomFrInit below, so the first call of each init function takes the loading path.
        lev.setField(7,"", Value.U.fromBool(false));
        lev.setField(8,"", Value.U.fromBool(false));
        
        {
            // Two parallel arrays: vec1 holds ids and vec2 the matching NUL-terminated names; the
            // same two ids reappear as export ids in addLevel1, 899382194 with the evalInt closure
            // and 422078545 with evalArith.
            Word[] vec1 = new Word[2];
            Word[] vec2 = new Word[2];                

            vec1[0] = Word.U.fromSInt(422078545);
            vec2[0] = Word.U.fromArray("evalArith\0".toCharArray());
            vec1[1] = Word.U.fromSInt(899382194);
            vec2[1] = Word.U.fromArray("evalInt\0".toCharArray());

            // size and nsize are both 2, matching the array length.
            Record rec1 = new Record(FORMAT_ARRAY_PAIR);    
            rec1.setField(0, "size",   Value.U.fromSInt(2));
            rec1.setField(1, "nsize",  Value.U.fromSInt(2));
            rec1.setField(2, "values", (Value) Word.U.fromArray(vec1));

            Record rec2 = new Record(FORMAT_ARRAY_PAIR);    
            rec2.setField(0, "size",   Value.U.fromSInt(2));
            rec2.setField(1, "nsize",  Value.U.fromSInt(2));
            rec2.setField(2, "values", (Value) Word.U.fromArray(vec2));

            // Registers the id and name arrays before any domain is built by the constructor.
            callVoidWordWord(
                    Clos.fromValue(Globals.getGlobal("rtAddStrings")), 
                    Word.U.fromRec(rec1), 
                    Word.U.fromRec(rec2));
        }
       
        // Partial comes from handing partialInitClos and the argument 0 to rtDelayedInit!, then
        // passing that result through stdGetWordRetWord0 to get a callable closure; addLevel1
        // later applies it to R.
        lev.setField(1, "Partial", 
                callClosWord(
                        Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), 
                        invokeWordClosInt(
                                Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),                                
                                partialInitClos,
                                0)));
        
        // Calls ensure on the environment of the stored Partial closure; each call reads slot 1
        // back and converts it again instead of keeping a local.
        Clos.fromValue(lev.getField(1,"Partial")).getEnv().ensure();
        Clos.fromValue(lev.getField(1,"Partial")).getEnv().ensure();

        // MachineInteger and SyntaxException are both built by rtLazyDomFrInit around the matching
        // init closure with argument 0; the matching init function runs its library load only
        // while its flag is still false.
        lev.setField(2, "MachineInteger",                                
                (Value) invokeWordClosInt(
                        Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")),                                
                        randomInitClos,
                        0));

        // Copies slot 2 into slot 5 so the export lookup below reads the domain from dom.
        lev.setField(5, "dom", (Value) Word.U.fromValue(lev.getField(2, "MachineInteger")));
        
        lev.setField(0, "SyntaxException", 
                (Value) invokeWordClosInt(
                        Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")),
                        syntaxInitClos,
                        0));

        Clos.fromValue(lev.getField(1,"Partial")).getEnv().ensure();
        Clos.fromValue(lev.getField(1,"Partial")).getEnv().ensure();
        
        // max is fetched lazily from MachineInteger; addLevel1 forces it with lazyForceImport to
        // compute maxint. The second constant also appears inside the nested hash that addLevel1
        // builds for the ^ lookup.
        lev.setField(4, "max", 
                (Value) invokeWordWordIntInt(
                        Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                        Word.U.fromValue(lev.getField(5, "dom")),
                        318461825,
                        33717313));
    }
            
    /**
     * Unpacks the single argument R and returns the domain as a Value.
     */
    private Fn parsingToolsFn = new Fn("C1_ParsingTools") 
    {
        public Value ocall(Env env, Value... vals) 
        {
            Word ret = parsingTools(env, Word.U.fromValue(vals[0]));
            return (Value) ret;
        }
    };

    /**
     * Returns one domain per R. The cache lives in slot 3 of the top record and is made on the
     * first call with rtCacheExplicitMake(15); the key is a one-element record holding R. When
     * rtCacheCheck reports found, its value is returned; otherwise domainMake builds a new domain
     * around addLevel0 and rtCacheAdd stores it.
     */
    private Word parsingTools(Env env, Word r)
    {
        boolean cachedCont = false;
        Word domain = null;
        Word cond = null;
        
        // Environment and values
        env = new Env(new EnvRecord(FORMAT_PARSE_ENV),  env);
        EnvRecord lev = env.level();
        EnvRecord fenv = env.parent().level();

        lev.setField(0,"R", (Value) r);    

        Word[] vec1 = new Word[1];  
        Record rec1 = new Record(FORMAT_SINGLE_ARRAY);  
        rec1.setField(0, "size",    Value.U.fromSInt(1));
        rec1.setField(1, "values",  Value.U.fromArray(vec1));
        
        // The null test creates the cache only once per top record; every later call reuses the
        // same cache.
        if (Word.U.fromValue(fenv.getField(3, "")) == null) 
        { 
            fenv.setField(3,"", 
                    (Value) invokeWordInt(
                    Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 
                    15));
        }
                 
        // rec1 already references vec1, so writing R into the array here puts R into the key
        // record.
        vec1[0] = Word.U.fromValue(lev.getField(0,"R"));
                    
        // rtCacheCheck yields two values, read below as value in slot 0 and found in slot 1.
        MultiRecord res1 = 
            invokeMultiWordWord(
                    Clos.fromValue(Globals.getGlobal("rtCacheCheck")), 
                    Word.U.fromValue(
                            fenv.getField(3, "")), 
                            Word.U.fromRec(rec1));
        {   
            // Multi values
            domain      = Word.U.fromValue(res1.getField(0, "value"));
            cond        = Word.U.fromValue(res1.getField(1, "found"));
            cachedCont  = cond.toBool();
        }
                
        // Example: if the first call with some R is reported not found, a domain is built and
        // added; if a later call with the same R is then reported found, the stored domain comes
        // back without a new domainMake.
        if (!cachedCont)
        {
            // addLevel0 captures this parse env, so R in slot 0 stays reachable from every closure
            // built under it.
            Clos addLevel0Clos = new Clos(env, addLevel0Fn);
                 
            domain = invokeWordClos(
                    Clos.fromValue(Globals.getGlobal("domainMake")), 
                    addLevel0Clos);

            // The caller receives the value returned by rtCacheAdd, not the one returned by
            // domainMake.
            domain = invokeWordWordWordWord(
                    Clos.fromValue(Globals.getGlobal("rtCacheAdd")),                               
                    Word.U.fromValue(fenv.getField(3, "")), 
                    Word.U.fromRec(rec1),
                    domain);     
        }
        return domain;
    }    

        
    private Fn addLevel0Fn = new Fn("C2_addLevel0") 
    {
        public Value ocall(Env env, Value... vals) 
        {
            Clos ret = addLevel0(env, Word.U.fromValue(vals[0]));
            return ret;
        }
    };

    /**
     * Runs with the parse env: reads R from slot 0 and registers on the domain a name built from
     * "ParsingTools" and R, plus a hash that mixes domainHash!(R) with the constant set on the
     * constructor's program. Returns the closure for addLevel1 rather than the domain.
     */
    private Clos addLevel0(Env env, Word domainWord) 
    {
        EnvRecord rec2          = env.level();    
        
        // The closure's environment adds one level with a null record above the parse env;
        // addLevel1 relies on that extra level when it steps one parent up for R and two for the
        // top record.
        Clos tc = new Clos(new Env(null, env), addLevel1Fn);

        // Add export
        {   
            // Domain name
            invokeWordWordWord(
                    Clos.fromValue(Globals.getGlobal("domainAddNameFn!")),
                    domainWord, 
                    invokeWordCharsWord(
                            Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")), 
                    "ParsingTools\0".toCharArray(), 
                    Word.U.fromValue(rec2.getField(0, "R"))));
        }
        {
            // Hash code
            int res3 = foamj.Math.hashCombine(
                    invokeIntWord(
                            Clos.fromValue(Globals.getGlobal("domainHash!")),
                            Word.U.fromValue(rec2.getField(0, "R"))),
                    219981521);
            
            // Example: if domainHash!(R) returns h, the stored hash is hashCombine(h, 219981521),
            // so domains for different R differ only through h.
            invokeWordWordInt(Clos.fromValue(Globals.getGlobal("domainAddHash!")),
                    domainWord, 
                    res3);
        }
        return tc;        
    }
    
    private Fn addLevel1Fn = new Fn("C3_addLevel1") 
    {
        public Value ocall(Env env, Value... vals) 
        {
            // Passes both arguments through as Words; the second is received as _com.
            Word ret = addLevel1(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
            return (Value) ret;
        }
    };
    

    /**
     * Fills the arithmetic level for one domain. It finds the parse level (env2, holding R) and
     * top level (env3, holding Partial and max), and pushes a 17-slot record with the evalInt and
     * evalArith closures in slots 1 and 0. It derives export hashes from domainHash!(R), registers
     * two exports, fetches each arithmetic operation from R into slots 4 to 14, and finally
     * computes maxint. Returns domainWord unchanged.
     */
    private Word addLevel1(Env env, Word domainWord, Word _com)
    {
        Word evalint = null;
        
        int maxSymbol = 0;
            

        // Env links
        Env env2         = env.parent();        
        Env env3         = env2.parent();
        EnvRecord rec3          =  env3.level();    
        
        // The new level's parent is that empty level, so evalArith, whose closure captures this
        // env, finds R two parents up and SyntaxException three up.
        env = new Env(new EnvRecord(FORMAT_ARITH_ENV),  env);
        
        EnvRecord lev = env.level();
        EnvRecord lev2 = env2.level();
        
        Word[] vec2 = new Word[2];
        Word[] vec3 = new Word[2];
        Word[] vec4 = new Word[2];

        // Both closures capture the new env, giving them access to the operation slots filled
        // below.
        lev.setField(1,"evalInt", new Clos(env, evalIntFn));
        lev.setField(0,"evalArith", new Clos(env, evalArithFn));
        
        // getdiff1 is the hash of R and seeds every derived hash; getdiff2 and getdiff3 extend it
        // with single constants, while the later ones nest it with one another. Each result is the
        // last argument of one export lookup below.
        int getdiff1 = 
            invokeIntWord(
                    Clos.fromValue(Globals.getGlobal("domainHash!")), 
            Word.U.fromValue(lev2.getField(0, "R")));
        
        Clos.fromValue(rec3.getField(1,"Partial")).getEnv().ensure();
        Clos.fromValue(rec3.getField(1,"Partial")).getEnv().ensure();

        int getdiff2 = foamj.Math.hashCombine(getdiff1,704555436);

        Clos.fromValue(rec3.getField(1,"Partial")).getEnv().ensure();

        int getdiff3 = foamj.Math.hashCombine(getdiff2,508174007);

        Clos.fromValue(rec3.getField(1,"Partial")).getEnv().ensure();
        Clos.fromValue(rec3.getField(1,"Partial")).getEnv().ensure();

        int getdiff4 = foamj.Math.hashCombine(
                getdiff1,
                51489085);

        // Example of the nesting: getdiff4 = hashCombine(getdiff1, 51489085), getdiff5 =
        // hashCombine(32236, getdiff4) and getdiff6 = hashCombine(740244383, getdiff5), so
        // getdiff6, used for zero?, depends on R only through getdiff4.
        int getdiff5 = foamj.Math.hashCombine(32236,getdiff4);

        int getdiff6 = foamj.Math.hashCombine(
                740244383,
                getdiff5);

        // getdiff9 = hashCombine(getdiff1, hashCombine(32236, hashCombine(getdiff1, getdiff4)));
        // it is shared by +, *, binary - and /, while unary - uses getdiff12. Both minus lookups
        // pass 200086, so only these hashes tell them apart.
        int getdiff7 = foamj.Math.hashCombine(getdiff1,getdiff4);
        
        int getdiff8 = foamj.Math.hashCombine(32236,getdiff7);

        int getdiff9 = foamj.Math.hashCombine(
                getdiff1,
                getdiff8);

        Clos.fromValue(rec3.getField(1,"Partial")).getEnv().ensure();
        Clos.fromValue(rec3.getField(1,"Partial")).getEnv().ensure();

        int getdiff10 = foamj.Math.hashCombine(
                getdiff2,
                getdiff8);

        // Same shape as getdiff9 except that the innermost value is hashCombine(33717313,
        // getdiff4); it is used for the ^ lookup.
        int getdiff11 = 
            foamj.Math.hashCombine(
                getdiff1,
                foamj.Math.hashCombine(32236,foamj.Math.hashCombine(33717313,getdiff4)));

        int getdiff12 = 
            foamj.Math.hashCombine(
                getdiff1, 
                getdiff5);

        Clos.fromValue(rec3.getField(1,"Partial")).getEnv().ensure();
    
        // getdiff13 is the hash paired with evalArith in export slot 1.
        int getdiff13 = 
            foamj.Math.hashCombine(
                getdiff2, 
                457770041);

        // Each record wraps one of the arrays with size and nsize 2: rec4 carries export ids, rec5
        // their hashes, rec6 the closures, all indexed alike.
        Record rec4 = new Record(FORMAT_ARRAY_PAIR);    
        rec4.setField(0, "size", Value.U.fromSInt(2));
        rec4.setField(1, "nsize", Value.U.fromSInt(2));
        rec4.setField(2, "values", (Value) Word.U.fromArray(vec2));
    
        Record rec5 = new Record(FORMAT_ARRAY_PAIR);
        rec5.setField(0, "size", Value.U.fromSInt(2));
        rec5.setField(1, "nsize", Value.U.fromSInt(2));
        rec5.setField(2, "values", (Value) Word.U.fromArray(vec3));
    
        Record rec6 = new Record(FORMAT_ARRAY_PAIR);
        rec6.setField(0, "size", Value.U.fromSInt(2));
        rec6.setField(1, "nsize", Value.U.fromSInt(2));
        rec6.setField(2, "values", (Value) Word.U.fromArray(vec4));
        
        // The export arrays are filled in below
        callVoidWordRecords(
                Clos.fromValue(Globals.getGlobal("domainAddExports!")), 
                domainWord, 
                rec4, 
                rec5,
                rec6);
       
        // evalInt export
        vec2[0] = Word.U.fromSInt(899382194);
        // Export slot 0 pairs id 899382194 and hash 954190948 with the evalInt closure.
        vec3[0] = Word.U.fromSInt(954190948);
        vec4[0] = Word.U.fromClos(Clos.fromValue(lev.getField(1,"evalInt")));
    
        // Slot 15 holds Partial applied to R; the failed value is fetched from that domain, not
        // from R.
        lev.setField(15, "dom",
                (Value) invokeWordWord(
                        Clos.fromValue(rec3.getField(1, "Partial")),
                        Word.U.fromValue(lev2.getField(0, "R"))));
    
        // failed stays unforced here and is forced with lazyForceImport at each point where
        // evalArith gives up.
        lev.setField(3, "failed",
                (Value) invokeWordWordIntInt(
                        Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                        Word.U.fromValue(lev.getField(15, "dom")),
                        533341147,
                        getdiff2));

        // Slot 16 holds R itself; every operation lookup below reads the domain from this slot.
        lev.setField(16, "dom", (Value) Word.U.fromValue(lev2.getField(0, "R")));
    
        // eval        
        evalint = invokeWordWordIntInt(
                Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), 
                Word.U.fromValue(lev.getField(16, "dom")), 
                290261836, 
                getdiff3);
        
        // Single-argument operations (eval, zero? and unary -) pass through stdGetWordRetWord0,
        // two-argument ones through stdGetWordWordRetWord0, while slots 5 and 10 keep the raw
        // lazyGetExport! result.
        lev.setField(4, "eval",
                callClosWord(
                        Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), 
                        evalint));

        // evalint is reused: each lookup overwrites it before its value is wrapped and stored.
        evalint = invokeWordWordIntInt(
                Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), 
                Word.U.fromValue(lev.getField(16, "dom")), 
                206475020, 
                getdiff6);
        
        lev.setField(9, "zero?",
                callClosWord(
                Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), 
                evalint));
    
        evalint = invokeWordWordIntInt(
                Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), 
                Word.U.fromValue(lev.getField(16, "dom")), 
                200088, 
                getdiff9);
        
        // /, +, * and binary - all share hash getdiff9 and differ only by id.
        lev.setField(13, "/",
                callClosWord(
                Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), 
                evalint));

        evalint = invokeWordWordIntInt(
                Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), 
                Word.U.fromValue(lev.getField(16, "dom")), 
                930169283, 
                getdiff10);
        
        lev.setField(14, "exactQuotient",
                callClosWord(
                Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), 
                evalint));
    
        evalint = 
            invokeWordWordIntInt(
                    Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), 
                    Word.U.fromValue(lev.getField(16, "dom")), 
                    200135, 
                    getdiff11);
        
        lev.setField(12, "^",
                callClosWord(
                Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), 
                evalint));

        evalint = invokeWordWordIntInt(
                Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), 
            Word.U.fromValue(lev.getField(16, "dom")), 
            200086, 
            getdiff9);
        
        lev.setField(8, "-",
                callClosWord(
                Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), 
                evalint));
    
        evalint = invokeWordWordIntInt(
                Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), 
                Word.U.fromValue(lev.getField(16, "dom")), 
                200086, 
                getdiff12);
        
        // Slot 7 is unary minus with the one-argument wrapper, slot 8 binary minus with the
        // two-argument wrapper; evalArith picks one by operand count.
        lev.setField(7, "-",
                callClosWord(
                Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), 
                evalint));

        evalint = invokeWordWordIntInt(
                Clos.fromValue(Globals.getGlobal("lazyGetExport!")), 
                Word.U.fromValue(lev.getField(16, "dom")), 200090, getdiff1);
        
        // "1" stays lazy; evalArith forces it as the starting value of a product.
        lev.setField(10, "1", (Value) evalint);

        evalint = invokeWordWordIntInt(
                Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), 
                Word.U.fromValue(lev.getField(16, "dom")), 200083, getdiff9);
        
        lev.setField(11, "*",
                callClosWord(
                Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), 
                evalint));

        evalint = invokeWordWordIntInt(
                Clos.fromValue(Globals.getGlobal("lazyGetExport!")), 
                Word.U.fromValue(lev.getField(16, "dom")), 200089, getdiff1);
        
        // "0" stays lazy; evalArith forces it as the starting value of a sum.
        lev.setField(5, "0", (Value) evalint);

        evalint = invokeWordWordIntInt(
                Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), 
                Word.U.fromValue(lev.getField(16, "dom")), 
                200084, 
                getdiff9);
        
        lev.setField(6, "+",
                callClosWord(
                Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), 
                evalint));
    
        // evalArith export
        vec2[1] = Word.U.fromSInt(422078545);
        // Export slot 1 pairs id 422078545 and hash getdiff13 with the evalArith closure.
        vec3[1] = Word.U.fromSInt(getdiff13);
        vec4[1] = Word.U.fromClos(Clos.fromValue(lev.getField(0,"evalArith")));

        // max is forced and read with toSInt before being widened to BigInteger, so maxint always
        // fits in an int.
        maxSymbol = invokeWordWord(
                Clos.fromValue(Globals.getGlobal("lazyForceImport")), 
                Word.U.fromValue(rec3.getField(4, "max"))).toSInt();
        
        // evalArith compares power exponents against this bound.
        lev.setField(2,"maxint", (Value) Word.U.fromBInt(BigInteger.valueOf(maxSymbol)));
        
        // Returns the domain word it received; the work lies in the slots and exports set up for
        // it.
        return domainWord;
    }
    
    private Fn evalIntFn = new Fn("C4_evalInt") 
    {
        public Value ocall(Env env, Value... args) {
            // Unpacks the node argument and returns the box, or null, as a Value.
            Word ret = evalInt(env, Word.U.fromValue(args[0]));
            return (Value) ret;
        }
    };

    
    /**
     * Turns a leaf node into a boxed value. Nodes are records with tag in slot 0 and value in slot
     * 1; only tag 0 is a leaf, whose value is another tagged record. Inner tag 1 holds an int
     * widened to BigInteger; inner tag 4 holds a value kept as is. Example: {tag 0, value {tag 1,
     * value 7}} gives a box whose val is 7 as a BigInteger, while any other inner or outer tag
     * gives null, the signal evalArith checks after each eval call.
     */
    private Word evalInt(Env env, Word x)
    {
        Record leaf1 = null;
        Record leaf4 = null;
        Record leaf2 = null;
        
        Word result = null;
        Word tmp5 = null;
        Word tmp6 = null;
        Word tmp1 = null;
        int tmp2 = 0;
        Word tmp3 = null;
        
        leaf1 = (Record)x;
        switch (leaf1.getField(0, "tag").toSInt())
        { 
        case 0:
            leaf2 = (Record)Word.U.fromValue(leaf1.getField(1, "value"));
            switch (leaf2.getField(0, "tag").toSInt())
            {
            case 1:
                // Machine integer, boxed as an integer
                 tmp2 = Word.U.fromValue(leaf2.getField(1, "value")).toSInt();
                 leaf4 = new Record(FORMAT_VALUE_BOX);
                 leaf4.setField(0, "val", (Value) Word.U.fromBInt(BigInteger.valueOf(tmp2)));
                 tmp3 = Word.U.fromRec(leaf4);
                 break;
            case 4:
                tmp5 = Word.U.fromValue(leaf2.getField(1, "value"));
                // tmp5, tmp1 and tmp6 all end up holding the same reference that is boxed below.
                tmp1 = tmp5;                                    

                tmp6 = tmp1;
                leaf4 = new Record(FORMAT_VALUE_BOX);    
                leaf4.setField(0, "val", (Value) tmp6);
                tmp3 = Word.U.fromRec(leaf4);
                break;                
            default:
                tmp3 = null;
            }            
            result = tmp3;                                                          
            break;

        default:
            // Anything but a leaf yields no value
            result = null;
        }
        return result;
    }      
    
    private  Fn evalArithFn = new Fn("C5_evalArith") 
    {
        public Value ocall(Env env, Value... args) 
        {
            // Passes the operator code and the operand list through as Words.
            Word ret = evalArith(env, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
            return (Value) ret;
        }
    };
    
    

    /**
     * Evaluates an operator node. op is an int code and child a list of records with elt in slot 0
     * and next in slot 1, ending in null. Each operand goes through the eval closure from slot 4,
     * and a null from eval makes the call return the forced failed value. Successful results are
     * boxes whose val is a value from R. Codes: 100 sum, 200 product, 500 minus, 300 power, 400
     * division; any other code ends in failed.
     */
    private Word evalArith(Env env, Word op, Word child)
    {        
        Word result = null;
        Word rem1 = null;
        Word rem5 = null;
        Word rem9 = null;
        Word vv = null;
        Word elt = null;
        Record next = null;
        Record box = null;
        
        // env is the arithmetic level, env2 the empty level from addLevel0, env3 the parse level
        // with R, env4 the top record with SyntaxException.
        Env env2         = env.parent();
        Env env3         = env2.parent();
        Env env4         = env3.parent();
        
        EnvRecord opLev = env.level();
        EnvRecord lev3 = env3.level();
        EnvRecord lev4 = env4.level();

        if (op.toSInt() == 100)      
        { 
            // Sum of all operands
            rem1 = invokeWordWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")), 
                    Word.U.fromValue(opLev.getField(5, "0")));
            // Example: operands evaluating to 2 and 3 give 0+2=2, then 2+3=5, boxed as 5; an empty
            // list returns the box of the forced "0"; if the second operand fails, the partial sum
            // is dropped and failed is returned.
            for (Word rem2 = child; 
                 rem2 != null; 
                 rem2 = Word.U.fromValue(((Record) rem2).getField(1, "next")))
            {
                elt = Word.U.fromValue(((Record) rem2).getField(0, "elt"));
                rem5 = invokeWordWord(
                        Clos.fromValue(opLev.getField(4, "eval")), 
                        elt);
                if (rem5 == null) 
                {                
                    return invokeWordWord(
                            Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                            Word.U.fromValue(opLev.getField(3, "failed")));
                }
                rem1 = invokeWordWordWord(
                        Clos.fromValue(opLev.getField(6, "+")), 
                        rem1, 
                        Word.U.fromValue(((Record)rem5).getField(0, "val")));
            }
            box = new Record(FORMAT_VALUE_BOX);
            box.setField(0, "val", (Value) rem1);
            result = Word.U.fromRec(box);
        }
        else if (op.toSInt() == 200) 
        { 
            // Product of all operands
            rem1 = invokeWordWord(
                    Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                    Word.U.fromValue(opLev.getField(10, "1")));
            // Folds * from the forced "1" the same way; operands 2, 3 and 4 give 1·2=2, 2·3=6,
            // 6·4=24, boxed as 24.
            for (Word rem6 = child; 
                 rem6 != null; 
                 rem6 = Word.U.fromValue(((Record) rem6).getField(1, "next")))
            {                
                elt = Word.U.fromValue(((Record) rem6).getField(0, "elt"));
                rem9 = invokeWordWord(
                        Clos.fromValue(opLev.getField(4, "eval")), 
                        elt);
                if (rem9 == null) 
                {
                    return invokeWordWord(
                            Clos.fromValue(Globals.getGlobal("lazyForceImport")), 
                            Word.U.fromValue(opLev.getField(3, "failed")));
                }
                rem1 = invokeWordWordWord(Clos.fromValue(opLev.getField(11, "*")), 
                        rem1, 
                        Word.U.fromValue(((Record)rem9).getField(0, "val")));
            }
            box = new Record(FORMAT_VALUE_BOX);
            box.setField(0, "val", (Value) rem1);
            result = Word.U.fromRec(box);
        } 
        else if (op.toSInt() == 500) 
        { 
            // Unary or binary minus
            rem5 = invokeWordWord(
                    Clos.fromValue(opLev.getField(4, "eval")), 
                    Word.U.fromValue(((Record) child).getField(0, "elt")));
            // A failed first operand returns failed before next is examined.
            if (rem5 == null) 
            {
                result = invokeWordWord(
                        Clos.fromValue(Globals.getGlobal("lazyForceImport")), 
                        Word.U.fromValue(opLev.getField(3, "failed")));
            } 
            else if (Word.U.fromValue(((Record) child).getField(1, "next")) == null)
            {
                // Example: a single operand 5 gives a box of -5; with two operands 7 and 2 the
                // else branch gives 7-2=5, and any operands after the second are ignored.
                rem1 = invokeWordWord(
                        Clos.fromValue(opLev.getField(7, "-")),
                        Word.U.fromValue(((Record) rem5).getField(0, "val")));
                box = new Record(FORMAT_VALUE_BOX);
                box.setField(0, "val", (Value) rem1);
                result = Word.U.fromRec(box);
            }
            else 
            {
                next = (Record) Word.U.fromValue(((Record) child).getField(1, "next"));
                rem9 = invokeWordWord(
                        Clos.fromValue(opLev.getField(4, "eval")), 
                        Word.U.fromValue(next.getField(0, "elt")));
                if (rem9 == null) 
                {
                    result = invokeWordWord(
                            Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                            Word.U.fromValue(opLev.getField(3, "failed")));
                } 
                else
                {
                    rem1 = invokeWordWordWord(
                            Clos.fromValue(opLev.getField(8, "-")), 
                            Word.U.fromValue(((Record) rem5).getField(0, "val")), 
                            Word.U.fromValue(((Record) rem9).getField(0, "val")));
                    box = new Record(FORMAT_VALUE_BOX);
                    box.setField(0, "val", (Value) rem1);
                    result = Word.U.fromRec(box);
                }
            }
        }             
        else if (op.toSInt() == 300) 
        { 
            // Power; the exponent has to be a non-negative integer leaf not above maxint
            BigInteger exponent = null;
            // The base goes through eval, but the exponent is read straight from the second node
            // without eval: only a leaf with inner tag 1 or 4 yields one, the int case widened to
            // BigInteger and the tag 4 value read with toBInt.
            rem5 = invokeWordWord(
                    Clos.fromValue(opLev.getField(4, "eval")),
                    Word.U.fromValue(((Record) child).getField(0, "elt")));
        
            if (rem5 != null) 
            {
                next = (Record) Word.U.fromValue(((Record) child).getField(1, "next"));
                Record leaf = (Record) Word.U.fromValue(next.getField(0, "elt"));
                Word leafValue = null;

                if (leaf.getField(0, "tag").toSInt() == 0)
                {
                    Record inner = (Record) Word.U.fromValue(leaf.getField(1, "value"));
                    if (inner.getField(0, "tag").toSInt() == 1)
                    {
                        int n = Word.U.fromValue(inner.getField(1, "value")).toSInt();
                        box = new Record(FORMAT_VALUE_BOX);
                        box.setField(0, "val", (Value) Word.U.fromBInt(BigInteger.valueOf(n)));
                        leafValue = Word.U.fromRec(box);
                    }
                    else if (inner.getField(0, "tag").toSInt() == 4)
                    {
                        box = new Record(FORMAT_VALUE_BOX);
                        box.setField(0, "val", (Value) Word.U.fromValue(inner.getField(1, "value")));
                        leafValue = Word.U.fromRec(box);
                    }
                }
                if (leafValue != null)
                {
                    exponent = Word.U.fromValue(((Record) leafValue).getField(0, "val")).toBInt();
                }
            }

            // Example: base 2 and exponent leaf 3 with maxint at least 3 calls ^ with 2 and the
            // int 3; an exponent of -1, a non-leaf exponent or a failed base all give failed.
            // intValue() keeps every bit here because the exponent lies between 0 and maxint,
            // which came from an int.
            if (exponent != null
                    && !foamj.Math.isNeg(exponent)
                    && foamj.Math.le(exponent, Word.U.fromValue(opLev.getField(2, "maxint")).toBInt()))
            {
                rem1 = invokeWordWordWord(
                        Clos.fromValue(opLev.getField(12, "^")),
                        Word.U.fromValue(((Record) rem5).getField(0, "val")),
                        Word.U.fromSInt(exponent.intValue()));
                box = new Record(FORMAT_VALUE_BOX);
                box.setField(0, "val", (Value) rem1);
                result = Word.U.fromRec(box);
            }
            else
            {    
                result = invokeWordWord(
                        Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                        Word.U.fromValue(opLev.getField(3, "failed")));
            }
        }
        else
        {
            // Division depends on what the coefficient domain exports
            Word dom = Word.U.fromValue(lev3.getField(0, "R"));
            // Two export tests on R pick the division flavour; each test runs before the op check,
            // so domainTestExport! is called for any code reaching this branch. The first flavour
            // uses exactQuotient and returns its result directly, the second uses / and boxes the
            // result.
            if (invokeBoolWordIntInt(Clos.fromValue(Globals.getGlobal("domainTestExport!")), dom, 51482908, 222734156)
                    && op.toSInt() == 400)
            {
                rem5 = invokeWordWord(
                        Clos.fromValue(opLev.getField(4, "eval")),
                        Word.U.fromValue(((Record) child).getField(0, "elt")));
                if (rem5 == null)
                {
                    return invokeWordWord(
                            Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                            Word.U.fromValue(opLev.getField(3, "failed")));
                }
                next = (Record) Word.U.fromValue(((Record) child).getField(1, "next"));
                rem9 = invokeWordWord(
                        Clos.fromValue(opLev.getField(4, "eval")),
                        Word.U.fromValue(next.getField(0, "elt")));
                if (rem9 == null)
                {
                    return invokeWordWord(
                            Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                            Word.U.fromValue(opLev.getField(3, "failed")));
                }
                vv = Word.U.fromValue(((Record) rem9).getField(0, "val"));
                if (invokeWordWord(Clos.fromValue(opLev.getField(9, "zero?")), vv).toBool())
                {
                    // A zero divisor, tested with zero?, throws FoamUserException carrying
                    // SyntaxException from the top record instead of returning failed; for example
                    // operands 6 and 0 end here.
                    throw new FoamUserException(0, Word.U.fromValue(lev4.getField(0, "SyntaxException")));
                }
                result = invokeWordWordWord(
                        Clos.fromValue(opLev.getField(14, "exactQuotient")),
                        Word.U.fromValue(((Record) rem5).getField(0, "val")),
                        vv);
            }
            else if (invokeBoolWordIntInt(Clos.fromValue(Globals.getGlobal("domainTestExport!")), dom, 51482908, 829171529)
                    && op.toSInt() == 400)
            {
                rem5 = invokeWordWord(
                        Clos.fromValue(opLev.getField(4, "eval")),
                        Word.U.fromValue(((Record) child).getField(0, "elt")));
                if (rem5 == null)
                {
                    return invokeWordWord(
                            Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                            Word.U.fromValue(opLev.getField(3, "failed")));
                }
                rem9 = invokeWordWord(
                        Clos.fromValue(opLev.getField(4, "eval")),
                        Word.U.fromValue(((Record) Word.U.fromValue(((Record) child).getField(1, "next")))
                        .getField(0, "elt")));
                if (rem9 == null)
                {
                    return invokeWordWord(
                            Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                            Word.U.fromValue(opLev.getField(3, "failed")));
                }
                vv = Word.U.fromValue(((Record) rem9).getField(0, "val"));
                if (invokeWordWord(Clos.fromValue(opLev.getField(9, "zero?")), vv).toBool())
                {
                    throw new FoamUserException(0, Word.U.fromValue(lev4.getField(0, "SyntaxException")));
                }
                rem1 = invokeWordWordWord(
                        Clos.fromValue(opLev.getField(13, "/")),
                        Word.U.fromValue(((Record) rem5).getField(0, "val")),
                        vv);
                box = new Record(FORMAT_VALUE_BOX);
                box.setField(0, "val", (Value) rem1);
                result = Word.U.fromRec(box);
            }
            else
            {
                // Reached when neither export is present or op is not 400.
                result = invokeWordWord(
                        Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                        Word.U.fromValue(opLev.getField(3, "failed")));
            }
        }

        return result;
    }
    
    
    private Fn salSyntaxInitFn = new Fn("C6_sal__syntax_MINUS_init") 
    {
        public Value ocall(Env env, Value... vals) 
        {
            // Unboxes the first argument as an int and hands it on.
            Word ret = salSyntaxInitFn(env, vals[0].
                    toSInt());
            return (Value) ret;
        }
    };

    /**
     * Loads sal_syntax at most once per top record. The flag in slot 6 maps true to case 0 and
     * false to case 1; case 1 sets the flag, loads, then falls through to case 0 to read the
     * global. Example: first call with flag false loads and reads, a second call reads only.
     * Because the flag is set before the load, a call made while the load runs takes case 0. The
     * int argument is not read.
     */
    private Word salSyntaxInitFn(Env env, int n)
    {
        Word result = null;
        
        EnvRecord lev = env.level();
        
        switch (lev.getField(6, "").toBool() ? 0 : 1)
        {    
        case 1:
            lev.setField(6,"", Value.U.fromBool(true));
            
            callVoidNoArgs(salSyntaxInit);
        case 0:
            result = Word.U.fromValue(Globals.getGlobal("sal_syntax_SyntaxException_291898154"));
        }
        return result;
    }
    
    private Fn salPartialInitFn = new Fn("C7_sal__partial_MINUS_init") 
    {
        public Value ocall(Env env, Value... vals) 
        {
            Word ret = salPartialInitFn(env, vals[0].
                    toSInt());
            return (Value) ret;
        }
    };
    
    /**
     * Same pattern with slot 7 and sal_partial, except that the global is converted to a closure
     * word before it is returned.
     */
    private Word salPartialInitFn(Env env, int n)
    {
        Word result = null;
        
        EnvRecord lev = env.level();
        
        switch (lev.getField(7, "").toBool() ? 0 : 1)
        { 
        case 1:
            lev.setField(7,"", Value.U.fromBool(true));
                    
            callVoidNoArgs(salPartialInit);
        case 0: 
            result = Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sal_partial_Partial_729100348")));
        }
        return result;
    }
           
    private Fn salRandomInitFn = new Fn("C8_sal__random_MINUS_init") 
    {
        public Value ocall(Env env, Value... vals) 
        {
            Word ret = salRandomInitFn(env, vals[0].
                    toSInt());
            return (Value) ret;
        }
    };
        
    
    /**
     * Same pattern with slot 8 and sal_random, returning the MachineInteger global.
     */
    private Word salRandomInitFn(Env env, int n)
    {
        Word result = null;
        
        EnvRecord lev = env.level();

        switch (lev.getField(8, "").toBool() ? 0 : 1)
        { 
        case 1:
            lev.setField(8,"", Value.U.fromBool(true));
            
            callVoidNoArgs(salRandomInit);
        case 0: 
            result = Word.U.fromValue(Globals.getGlobal("sal_random_MachineInteger_201380545")); 
        }
        return result;
    }
    
    // --------------------------------------------------------------------
    // Static helpers for calling closures
    // ---------------------------------------------------------------------
    
    private static boolean invokeBoolWordIntInt(Clos clos, Word A1, int A2, int A3)
    {
        // Every helper below packs its arguments into a fresh Value array in parameter order,
        // converting ints with Value.U.fromSInt, and converts the call's result to the type in its
        // name.
        Value ret = clos.call(new Value[]{(Value) A1, Value.U.fromSInt(A2), Value.U.fromSInt(A3)});
        return ret.toBool();
    }
    
    private static void callVoidWordRecords(Clos clos, Word A1, Record A2, Record A3, Record A4)
    {
        // The result is discarded; Records are placed in the array directly as Values.
        clos.call(new Value[]{(Value) A1, A2, A3, A4});
    }
    
    private static Word invokeWordWord(Clos clos, Word A1)
    {
        Value ret = clos.call(new Value[]{(Value) A1});
        return Word.U.fromValue(ret);
    }
    
    private static Word invokeWordCharsWord(Clos clos, char[] A1, Word A2)
    {
        Value ret = clos.call(new Value[]{Value.U.fromArray(A1), (Value) A2});
        return Word.U.fromValue(ret);
    }
    
    private static Word invokeWordWordWord(Clos clos, Word A1, Word A2)
    {
        Value ret = clos.call(new Value[]{(Value) A1, (Value) A2});
        return Word.U.fromValue(ret);
    }
    
    private static int invokeIntWord(Clos clos, Word A1)
    {
        Value ret = clos.call(new Value[]{(Value) A1});
        return ret.toSInt();
    }
    
    private static Word invokeWordWordInt(Clos clos, Word A1, int A2)
    {
        Value ret = clos.call(new Value[]{(Value) A1, Value.U.fromSInt(A2)});
        return Word.U.fromValue(ret);
    }
    
    /**
     * The result is read as a MultiRecord; parsingTools takes value and found from it.
     */
    private static MultiRecord invokeMultiWordWord(Clos clos, Word A1, Word A2)
    {
        Value ret = clos.call(new Value[]{(Value) A1, (Value) A2});
        return ret.toMulti();
    }
    
    private static Word invokeWordClos(Clos clos, Clos A1)
    {
        Value ret = clos.call(new Value[]{A1});
        return Word.U.fromValue(ret);
    }
    
    private static Word invokeWordWordWordWord(Clos clos, Word A1, Word A2, Word A3)
    {
        Value ret = clos.call(new Value[]{(Value) A1, (Value) A2, (Value) A3});
        return Word.U.fromValue(ret);
    }
    
    private static Word invokeWordInt(Clos clos, int A1)
    {
        Value ret = clos.call(new Value[]{Value.U.fromSInt(A1)});
        return Word.U.fromValue(ret);
    }
    
    private static void callVoidNoArgs(Clos clos)
    {
        // Passes an empty array, not null, for a call without arguments.
        clos.call(new Value[0]);
    }

    private static void callVoidWordWord(Clos clos, Word A1, Word A2)
    {
        clos.call(new Value[]{(Value) A1, (Value) A2});
    }

    private static Word invokeWordClosInt(Clos clos, Clos A1, int A2)
    {
        Value ret = clos.call(new Value[]{A1, Value.U.fromSInt(A2)});
        return Word.U.fromValue(ret);
    }
    
    private static Clos callClosWord(Clos clos, Word A1)
    {
        Value ret = clos.call(new Value[]{(Value) A1});
        // The result is converted to a closure, so callers can store it and later call it.
        return Clos.fromValue(ret);
    }
    
    private static Word invokeWordWordIntInt(Clos clos, Word A1, int A2, int A3)
    {
        Value ret = clos.call(new Value[]{(Value) A1, Value.U.fromSInt(A2), Value.U.fromSInt(A3)});
        return Word.U.fromValue(ret);
    }
}
