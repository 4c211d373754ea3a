/*
 * Builds a module level of lazily loaded dependencies and publishes a closure that makes and
 * caches an IntegerExponentVectorCategory for each argument V. run invokes buildModule, which
 * loads runtime and fills the module level: handles for AldorInteger, DirectProductCategory and
 * ExponentCategory, a cache slot, and three load flags. Calling the published closure with V looks
 * up V in the module's cache, and on a miss calls categoryMake with categoryInit and defhash0 and
 * adds the result to the cache. categoryInit registers one export and a parent category; that
 * parent's init, parentsInit, registers no exports and two parents, ExponentCategory(V) and
 * DirectProductCategory over AldorInteger. Every step reads state through a chain of Env levels:
 * module level, then the level holding V, then the level holding %, then the parents level.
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
 * Nothing runs at construction except building closures; the module is built only when run is
 * called.
 */
public class sm_zevc implements FoamClass {

    /**
     * Layout of the one-entry cache key record, with fields size and values.
     */
    private static Format FORMAT_5 = new Format(2);
    /**
     * Layout shared by every export and parent record passed to categoryAddExports! and
     * categoryAddParents!, with fields size, nsize and values.
     */
    private static Format FORMAT_7 = new Format(3);
    /**
     * Level for parentsEnv; nothing is stored in it, and it only gives parentsInit and
     * parentsDefhash0 a known depth below the level holding %.
     */
    private static Format FORMAT_9 = new Format(0);
    /**
     * Level for categoryInit, whose field 0 holds %.
     */
    private static Format FORMAT_10 = new Format(1);
    /**
     * Level for integerExponentVectorCategory, whose field 0 holds V.
     */
    private static Format FORMAT_11 = new Format(1);
    /**
     * Module level: field 0 AldorInteger, 1 DirectProductCategory, 2 ExponentCategory, 3 the
     * instance cache, 4 to 6 the load flags for sit_integer, sm_dirprodc and sm_expocat.
     */
    private static Format FORMAT_12 = new Format(7);

    /**
     * Built over smZevcFn with a null environment, so buildModule receives null as its outer Env.
     */
    private Clos sm_zevc_init;
    /**
     * Loaders obtained from the context by module name; each is run through callVoid, runtime
     * eagerly in buildModule and the other three only from their guarded init functions.
     */
    private Clos runtime_init;
    private Clos sit_integer_init;
    private Clos sm_dirprodc_init;
    private Clos sm_expocat_init;

    private FoamContext ctxt;

    public sm_zevc(FoamContext ctxt) {
        this.ctxt = ctxt;

        sm_zevc_init = new Clos(null, smZevcFn);
        runtime_init = ctxt.createLoadFn("runtime");
        sit_integer_init = ctxt.createLoadFn("sit_integer");
        sm_dirprodc_init = ctxt.createLoadFn("sm_dirprodc");
        sm_expocat_init = ctxt.createLoadFn("sm_expocat");
    }

    public void run() {
        // Runs buildModule with no arguments; calling run twice builds a second module level and
        // republishes the category global.
        sm_zevc_init.getProg().ocall(sm_zevc_init.getEnv(), new Value[] { });
    }

    private Fn smZevcFn = new Fn("C0_sm__zevc") {

        public Value ocall(Env env, Value[] args) {

            buildModule(env);
            return null;
        }

    };

    /**
     * Order matters here: the closures are created over env before the fields they read are set,
     * and field 3 and the flags at 4 to 6 must be in place before the published category closure
     * or any lazy init can be called.
     */
    private void buildModule(Env outerEnv) {

        Clos expocatInitClos = null;
        Clos sitIntegerInitClos = null;
        Clos dirprodInitClos = null;

        // This level is the outermost one that every nested function reaches, directly or through
        // parent links.
        Env env = new Env(new EnvRecord(FORMAT_12), outerEnv);
        EnvRecord level = env.level();

        { callVoid(runtime_init); }

        { Globals.setGlobal("sm_zevc", Clos.fromValue(Globals.getGlobal("noOperation"))); }


        // All three closures share env, so expocatInit, sitIntegerInit and dirprodInit read and
        // set their flags in this same level.
        expocatInitClos = new Clos(env, expocatInitFn);
        sitIntegerInitClos = new Clos(env, sitIntegerInitFn);
        dirprodInitClos = new Clos(env, dirprodInitFn);

        // A null cache here is what makes the first integerExponentVectorCategory call create the
        // cache.
        level.setField(3, "", (Value)null);

        { Globals.setGlobal("sm_zevc_IntegerExponentVectorCategory_595159237",
                                new Clos(env, integerExponentVectorCategoryFn)); }

        { Clos.fromValue(Globals.getGlobal("sm_zevc_IntegerExponentVectorCategory_595159237")).getProg().setInfo(0, 124026293); }

        // False means the matching module has not been loaded yet; the init functions flip these
        // to true before loading.
        level.setField(4, "", Value.U.fromBool(false));
        level.setField(5, "", Value.U.fromBool(false));
        level.setField(6, "", Value.U.fromBool(false));

        // expocatInit is not called here; its closure goes to rtDelayedInit! with index 0, and
        // stdGetWordRetWord0 turns the result into the one-argument closure that parentsInit later
        // applies to V.
        level.setField(2,
            "ExponentCategory"
            , callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0"))
                 , callWordClosInt
                     (Clos.fromValue(Globals.getGlobal("rtDelayedInit!"))
                      , expocatInitClos
                      , 0)));
        // Unlike the other two fields, this stores the word returned by rtLazyDomFrInit itself,
        // not a closure; parentsInit passes it as an argument.
        level.setField(0,
                "AldorInteger"
                , (Value)callWordClosInt
                  (Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit"))
                          , sitIntegerInitClos
                          , 0));
        // Same pattern as ExponentCategory but through the two-argument stdGetWordWordRetWord0,
        // matching the int-and-word call made in parentsInit.
        level.setField(1,
            "DirectProductCategory"
            , callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0"))
                 , callWordClosInt
                     (Clos.fromValue(Globals.getGlobal("rtDelayedInit!"))
                      , dirprodInitClos
                      , 0)));
    }

    /**
     * Unwraps the single argument V and returns the category word from
     * integerExponentVectorCategory.
     */
    private Fn integerExponentVectorCategoryFn = new Fn("C1_IntegerExponentVectorCategory") {

        public Value ocall(Env env, Value[] args) {
            Word arg0 = Word.U.fromValue(args[0]);

            Word ret = integerExponentVectorCategory(env, arg0);
            return (Value)ret;
        }

    };

    /**
     * Creates a new level holding V under the module level; this level becomes the closure
     * environment of both categoryInit and defhash0, which read V from field 0.
     */
    private Word integerExponentVectorCategory(Env outerEnv, Word V) {
        boolean hit = false;
        Word result = null;
        Word hitFlag = null;

        Env env = new Env(new EnvRecord(FORMAT_11), outerEnv);
        EnvRecord level = env.level();
        EnvRecord outerLevel = outerEnv.level();

        level.setField(0, "V", (Value)V);

        // The key record wraps a one-element array holding V; the same key is used for both the
        // cache check and the cache add.
        Word[] keyValues = new Word[1];
        Record key = new Record(FORMAT_5);
        key.setField(0, "size", Value.U.fromSInt(1));
        key.setField(1, "values", Value.U.fromArray(keyValues));

        // Create the instance cache on first use
        if (Word.U.fromValue(outerLevel.getField(3, "")) == null) {
            // The cache lives in the module level, so every V shares one cache, created with
            // argument 15 on the first call only.
            outerLevel.setField(3, "",
                (Value)callWordInt(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
        }

        {
            // The key slot is filled from the level rather than from the parameter, though both
            // hold V.
            keyValues[0] = Word.U.fromValue(level.getField(0, "V"));

            MultiRecord cached =
                callMultiWordWord(Clos.fromValue(Globals.getGlobal("rtCacheCheck")),
                      Word.U.fromValue(outerLevel.getField(3, "")),
                      Word.U.fromRec(key));
            // Field 1 decides the hit and field 0 is what gets returned.
            result = Word.U.fromValue(cached.getField(0, "value"));
            hitFlag = Word.U.fromValue(cached.getField(1, "found"));
            hit = hitFlag.toBool();
        }
        // On a hit, categoryMake and rtCacheAdd are both skipped.
        if (hit) {
            return result;
        }

        { result =
            callWordClosClosWord
                (Clos.fromValue(Globals.getGlobal("categoryMake"))
                 , new Clos(env, integerExponentVectorCategory3Fn)
                 , new Clos(env, defhash0Fn)
                 , callWordCharsWord
                     (Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn"))
                      , "IntegerExponentVectorCategory\0".toCharArray()
                      , Word.U.fromValue(level.getField(0, "V")))); }
        { result =
                callWordWordWordWord
                    (Clos.fromValue(Globals.getGlobal("rtCacheAdd"))
                     , Word.U.fromValue(outerLevel.getField(3, ""))
                     , Word.U.fromRec(key)
                     , result); }
        // Returns what rtCacheAdd gave back for the new entry, not the categoryMake word directly.
        return result;
    }

    private Fn defhash0Fn = new Fn("C2_defhash0") {

        public Value ocall(Env env, Value[] args) {

            int ret = defhash0(env);
            return Value.U.fromSInt(ret);
        }

    };

    /**
     * The result is hashCombine(domainHash!(V), 124026293); categoryInit registers the same value
     * as its hash export, and parentsDefhash0 computes it again from V two levels up.
     */
    private int defhash0(Env env) {

        EnvRecord level = env.level();

        return foamj.Math.hashCombine(callIntWordToInt(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(level.getField(0, "V"))), 124026293);
    }

    /**
     * Unwraps self and dom and passes them to categoryInit; the category's initialisation is
     * invoked through this closure.
     */
    private Fn integerExponentVectorCategory3Fn = new Fn("C3_IntegerExponentVectorCategory") {

        public Value ocall(Env env, Value[] args) {
            Word arg0 = Word.U.fromValue(args[0]);
            Word arg1 = Word.U.fromValue(args[1]);

            categoryInit(env, arg0, arg1);
            return null;
        }

    };

    /**
     * Registers one export (id, hash, %) and one parent category built from the same V; field
     * 0 of the level, %, holds the dom argument.
     */
    private void categoryInit(Env outerEnv, Word self, Word dom) {
        
        // The 0 is overwritten by the domainHash! call before anything uses it.
        int hash =  0;
        Env env = new Env(new EnvRecord(FORMAT_10), outerEnv);
        EnvRecord level = env.level();
        EnvRecord outerLevel = outerEnv.level();

        // Each export gets its own one-element array, so id, hash and % each sit at index 0 of a
        // separate record.
        Word[] idSlot = new Word[1];
        Word[] hashSlot = new Word[1];
        Word[] domSlot = new Word[1];

        // Slot 0 holds %, the dom argument; both domSlot and categoryAddParents! read it from
        // here.
        level.setField(0, "%", (Value)dom);

        Word[] parentSlot = new Word[1];

        { hash =
               callIntWordToInt
                   (Clos.fromValue(Globals.getGlobal("domainHash!"))
                    , Word.U.fromValue(outerLevel.getField(0, "V")));
           Record idRecord = new Record(FORMAT_7);
           idRecord.setField(0, "size", Value.U.fromSInt(1));
           idRecord.setField(1, "nsize", Value.U.fromSInt(1));
           idRecord.setField(2, "values", (Value)(Word.U.fromArray(idSlot)));
           Record hashRecord = new Record(FORMAT_7);
           hashRecord.setField(0, "size", Value.U.fromSInt(1));
           hashRecord.setField(1, "nsize", Value.U.fromSInt(1));
           hashRecord.setField(2, "values", (Value)(Word.U.fromArray(hashSlot)));
           Record domRecord = new Record(FORMAT_7);
           domRecord.setField(0, "size", Value.U.fromSInt(1));
           domRecord.setField(1, "nsize", Value.U.fromSInt(1));
           domRecord.setField(2, "values", (Value)(Word.U.fromArray(domSlot)));

           // self is the category being initialised; the three records are passed in the order id,
           // hash, %.
           callVoidWordRecs(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), self, idRecord, hashRecord, domRecord);

           // The export arrays are filled after registration; the records refer to them
           idSlot[0] = Word.U.fromSInt(51482908);
           // Same value defhash0 returns for this V, since both combine domainHash!(V) with
           // 124026293.
           hashSlot[0] = Word.U.fromSInt
                             (foamj.Math.hashCombine
                                       (hash, 124026293));
           domSlot[0] = Word.U.fromValue(level.getField(0, "%"));
        }

        {
            // Chaining from env gives the parent init functions the path parentsEnv, then the
            // level holding %, then the level holding V, then the module level.
            Env parentsEnv = new Env(new EnvRecord(FORMAT_9), env);

            // The parent is made with the same name string and V as the outer call but directly
            // through categoryMake, without the instance cache, and its init and hash closures are
            // parentsInit and parentsDefhash0.
            parentSlot[0] =
                callWordClosClosWord
                    (Clos.fromValue(Globals.getGlobal("categoryMake"))
                     , new Clos(parentsEnv, parentsInitFn)
                     , new Clos(parentsEnv, parentsDefhash0Fn)
                     , callWordCharsWord
                         (Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn"))
             , "IntegerExponentVectorCategory\0".toCharArray()
             , Word.U.fromValue(outerLevel.getField(0, "V"))));
            // One parent, so size and nsize are 1.
            Record parentRecord = new Record(FORMAT_7);
            parentRecord.setField(0, "size", Value.U.fromSInt(1));
            parentRecord.setField(1, "nsize", Value.U.fromSInt(1));
            parentRecord.setField(2, "values", (Value)(Word.U.fromArray(parentSlot)));

            // The parent is registered with the % value saved at the start of this call.
            callWordRecWord(Clos.fromValue(Globals.getGlobal("categoryAddParents!")), self, parentRecord, Word.U.fromValue(level.getField(0, "%")));
        }
    }

    private Fn parentsDefhash0Fn = new Fn("C4_defhash0") {

        public Value ocall(Env env, Value[] args) {

            int ret = parentsDefhash0(env);
            return Value.U.fromSInt(ret);
        }

    };

    /**
     * env is parentsEnv; two parent steps reach the level holding V, skipping the level holding %.
     */
    private int parentsDefhash0(Env env) {

        Env parent = env.parent();
        Env grandParent = parent.parent();

        EnvRecord grandParentLevel = grandParent.level();

        return foamj.Math.hashCombine(callIntWordToInt(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(grandParentLevel.getField(0, "V"))), 124026293);
    }

    private Fn parentsInitFn = new Fn("C5_IntegerExponentVectorCategory") {

        public Value ocall(Env env, Value[] args) {
            Word arg0 = Word.U.fromValue(args[0]);
            Word arg1 = Word.U.fromValue(args[1]);

            parentsInit(env, arg0, arg1);
            return null;
        }

    };

    /**
     * Called with parentsEnv as env, so the fixed three-step climb below must match the nesting
     * built in integerExponentVectorCategory and categoryInit.
     */
    private void parentsInit(Env env, Word self, Word dom) {

        // grandParent holds the parameter V, greatGrandParent the module-level imports
        Env parent = env.parent();
        Env grandParent = parent.parent();
        Env greatGrandParent = grandParent.parent();

        EnvRecord grandParentLevel = grandParent.level();
        EnvRecord greatGrandParentLevel = greatGrandParent.level();

        // Three empty arrays back zero-size export records, so this parent adds no exports of its
        // own.
        Word[] emptyA = new Word[0];
        Word[] emptyB = new Word[0];
        Word[] emptyC = new Word[0];
        // Holds the two parent categories filled in below.
        Word[] parentValues = new Word[2];

        {
            Record exportsA = new Record(FORMAT_7);
            exportsA.setField(0, "size", Value.U.fromSInt(0));
            exportsA.setField(1, "nsize", Value.U.fromSInt(0));
            exportsA.setField(2, "values", (Value)(Word.U.fromArray(emptyA)));
            Record exportsB = new Record(FORMAT_7);
            exportsB.setField(0, "size", Value.U.fromSInt(0));
            exportsB.setField(1, "nsize", Value.U.fromSInt(0));
            exportsB.setField(2, "values", (Value)(Word.U.fromArray(emptyB)));
            Record exportsC = new Record(FORMAT_7);
            exportsC.setField(0, "size", Value.U.fromSInt(0));
            exportsC.setField(1, "nsize", Value.U.fromSInt(0));
            exportsC.setField(2, "values", (Value)(Word.U.fromArray(emptyC)));

            callVoidWordRecs(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), self, exportsA, exportsB, exportsC);
        }

        {
           // Applies the module's ExponentCategory closure to V.
           parentValues[0] =
               callWordWord(Clos.fromValue(greatGrandParentLevel.getField(2, "ExponentCategory")), Word.U.fromValue(grandParentLevel.getField(0, "V")));
           // Calls DirectProductCategory with the constant 840554157 and the AldorInteger word
           // from the module level.
           parentValues[1] =
               callIntWord
                   (Clos.fromValue(greatGrandParentLevel.getField(1, "DirectProductCategory"))
                    , 840554157
                    , Word.U.fromValue(greatGrandParentLevel.getField(0, "AldorInteger")));

           // Two parents, so size and nsize are 2.
           Record parentsRecord = new Record(FORMAT_7);
           parentsRecord.setField(0, "size", Value.U.fromSInt(2));
           parentsRecord.setField(1, "nsize", Value.U.fromSInt(2));
           parentsRecord.setField(2, "values", (Value)(Word.U.fromArray(parentValues)));

           // Unlike categoryInit, which reads % from its level, the dom argument is passed
           // straight through.
           callWordRecWord(Clos.fromValue(Globals.getGlobal("categoryAddParents!")), self, parentsRecord, dom);
        }
    }

    /**
     * Reads the int argument and returns the AldorInteger domain word from sitIntegerInit.
     */
    private Fn sitIntegerInitFn = new Fn("C6_sit__integer_MINUS_init") {

        public Value ocall(Env env, Value[] args) {
            int arg0 = args[0].toSInt();

            Word ret = sitIntegerInit(env, arg0);
            return (Value)ret;
        }

    };

    /**
     * The flag is set before sit_integer_init runs, so a call that arrives while that load is
     * still running does not start it again; every call returns the global whether or not it
     * loaded anything.
     */
    private Word sitIntegerInit(Env outerEnv, int idx) {
        EnvRecord level = outerEnv.level();

        if (!((level.getField(4, ""))).toBool()) {
            level.setField(4, "", Value.U.fromBool(true));
            { callVoid(sit_integer_init); }
        }
        return Word.U.fromValue(Globals.getGlobal("sit_integer_AldorInteger_479056792"));
    }

    private Fn dirprodInitFn = new Fn("C7_sm__dirprodc_MINUS_init") {

        public Value ocall(Env env, Value[] args) {
            int arg0 = args[0].toSInt();

            Word ret = dirprodInit(env, arg0);
            return (Value)ret;
        }

    };

    /**
     * Same guard as sitIntegerInit using flag 5, but it returns the published global wrapped as a
     * closure word.
     */
    private Word dirprodInit(Env outerEnv, int idx) {
        EnvRecord level = outerEnv.level();

        if (!((level.getField(5, ""))).toBool()) {
            level.setField(5, "", Value.U.fromBool(true));
            { callVoid(sm_dirprodc_init); }
        }
        return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sm_dirprodc_DirectProductCategory_871286923")));
    }

    private Fn expocatInitFn = new Fn("C8_sm__expocat_MINUS_init") {

        public Value ocall(Env env, Value[] args) {
            int arg0 = args[0].toSInt();

            Word ret = expocatInit(env, arg0);
            return (Value)ret;
        }

    };

    /**
     * Same guard using flag 6, returning the sm_expocat ExponentCategory global as a closure word.
     */
    private Word expocatInit(Env outerEnv, int idx) {
        EnvRecord level = outerEnv.level();

        if (!((level.getField(6, ""))).toBool()) {
            level.setField(6, "", Value.U.fromBool(true));
            { callVoid(sm_expocat_init); }
        }
        return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sm_expocat_ExponentCategory_301944012")));
    }

    /**
     * Each helper below packs its arguments into a Value array in order, invokes fn.call and
     * converts the result to the type named by its first word; callVoid and callVoidWordRecs
     * ignore the result.
     */
    private static Word callWordWord(Clos fn, Word arg) {
            Value result = fn.call(new Value [] { (Value)arg });
            return Word.U.fromValue(result);
    }
    private static Word callIntWord(Clos fn, int arg1, Word arg2) {
            Value result = fn.call(new Value [] { Value.U.fromSInt(arg1), (Value)arg2 });
            return Word.U.fromValue(result);
    }
    private static void callVoidWordRecs(Clos fn, Word arg1, Record arg2, Record arg3, Record arg4) {
            fn.call(new Value [] { (Value)arg1, arg2, arg3, arg4 });
    }
    private static Word callWordRecWord(Clos fn, Word arg1, Record arg2, Word arg3) {
            Value result = fn.call(new Value [] { (Value)arg1, arg2, (Value)arg3 });
            return Word.U.fromValue(result);
    }
    private static int callIntWordToInt(Clos fn, Word arg) {
            Value result = fn.call(new Value [] { (Value)arg });
            return result.toSInt();
    }
    /**
     * Used only for rtCacheCheck, whose result is read as a multi-record with value and found
     * fields.
     */
    private static MultiRecord callMultiWordWord(Clos fn, Word arg1, Word arg2) {
            Value result = fn.call(new Value [] { (Value)arg1, (Value)arg2 });
            return result.toMulti();
    }
    /**
     * Callers pass the name with a trailing NUL character already included in the char array.
     */
    private static Word callWordCharsWord(Clos fn, char [] arg1, Word arg2) {
            Value result = fn.call(new Value [] { Value.U.fromArray(arg1), (Value)arg2 });
            return Word.U.fromValue(result);
    }
    private static Word callWordClosClosWord(Clos fn, Clos arg1, Clos arg2, Word arg3) {
            Value result = fn.call(new Value [] { arg1, arg2, (Value)arg3 });
            return Word.U.fromValue(result);
    }
    private static Word callWordWordWordWord(Clos fn, Word arg1, Word arg2, Word arg3) {
            Value result = fn.call(new Value [] { (Value)arg1, (Value)arg2, (Value)arg3 });
            return Word.U.fromValue(result);
    }
    private static Word callWordInt(Clos fn, int arg) {
            Value result = fn.call(new Value [] { Value.U.fromSInt(arg) });
            return Word.U.fromValue(result);
    }
    private static void callVoid(Clos fn) {
            fn.call(new Value [] { });
    }
    private static Word callWordClosInt(Clos fn, Clos arg1, int arg2) {
            Value result = fn.call(new Value [] { arg1, Value.U.fromSInt(arg2) });
            return Word.U.fromValue(result);
    }
    /**
     * Returns a closure; buildModule uses it to store the category constructors in fields 1 and 2.
     */
    private static Clos callClosWord(Clos fn, Word arg) {
            Value result = fn.call(new Value [] { (Value)arg });
            return Clos.fromValue(result);
    }

}
