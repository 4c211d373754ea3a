/*
 * Builds the sit_diffext module when run() is called, and publishes a global constructor that
 * returns the DifferentialExtension category for a domain R. runSitDiffext loads the runtime
 * first, then fills a five-slot module record. Slot 0 holds a lazy CommutativeRing and slot 1 a
 * lazy DifferentialRing, each loaded from its module by a guarded init function. Slot 2 holds the
 * per-R cache, and slots 3 and 4 hold the load flags. Each call of the constructor looks R up in
 * the cache; on a miss it builds a category whose initializer adds exports, parents and the lift
 * and differentiate bindings. Every closure reads this shared state through its parent environment
 * chain, so run() must finish before the global constructor is used.
 */
package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Globals;
import foamj.MultiRecord;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;

public
class sit_diffext implements FoamClass {

    /**
     * keyFormat has two slots (size, values) and is used for the cache key; recordFormat has three
     * (size, nsize, values) and is used for the tables passed to runtime calls.
     */
    private static foamj.Format keyFormat = new foamj.Format(2);
    private static foamj.Format recordFormat = new foamj.Format(3);

    /**
     * scopeFormat's six slots are used by initDifferentialExtension: 0 "%", 1 lift, 2
     * differentiate, 3 hash of %, 4 derivation, 5 dom. methodFormat holds only R, and moduleFormat
     * holds the five module slots.
     */
    private static foamj.Format scopeFormat = new foamj.Format(6);
    private static foamj.Format methodFormat = new foamj.Format(1);
    private static foamj.Format moduleFormat = new foamj.Format(5);
    /**
     * sit_diffext_init wraps the module body. The other three are load functions the context
     * creates by module name. runtime_init is called once per body run; sit_comring_init and
     * sit_difring_init are called only from the flag-guarded init functions.
     */
    private Clos sit_diffext_init;
    private Clos runtime_init;
    private Clos sit_comring_init;
    private Clos sit_difring_init;
    private FoamContext ctxt;

    public sit_diffext(FoamContext ctxt) {
        this.ctxt = ctxt;
        // sitDiffextBodyFn is an instance field initializer, which Java runs before the
        // constructor body, so it is already set here even though it is declared further down.
        this.sit_diffext_init = new Clos(null, this.sitDiffextBodyFn);
        this.runtime_init = ctxt.createLoadFn("runtime");
        this.sit_comring_init = ctxt.createLoadFn("sit_comring");
        this.sit_difring_init= ctxt.createLoadFn("sit_difring");
    }

    public void run() {
        // Entry point: the body runs on the closure's own environment with an empty argument
        // array, since it takes no arguments.
        this.sit_diffext_init.getProg().ocall(this.sit_diffext_init.getEnv(), new Value[0]);
    }

    /**
     * Module initializer called from run()
     */
    private Fn sitDiffextBodyFn = new Fn("C0_sit__diffext") {
            @Override
            public Value ocall(Env env, Value ...vals) {
                runSitDiffext(env);
                return null;
            }
    };

    private void runSitDiffext(Env env1) {
        Clos comringClos = null;
        Clos difringClos = null;

        // The module record has five slots, and env0 is the parent of every closure made below, so
        // all of them share these slots.
        Env env0 = new Env(new EnvRecord(moduleFormat), env1);
        EnvRecord lvl0 = env0.level();

        // The runtime is loaded before any Globals lookup in this method.
        this.callVoid(this.runtime_init);

        Globals.setGlobal("sit_diffext", Clos.fromValue(Globals.getGlobal("noOperation")));

        /* closure vars: */
        comringClos = new Clos(env0, this.comringInitFn);
        // Both init closures are built on env0, so comringInit and difringInit see this record as
        // their lvl1 and use slots 3 and 4 as their load flags.
        difringClos = new Clos(env0, this.difringInitFn);

        /* exports: */
        lvl0.setField(2, "", (Value) null);
        // Slot 2 starts null; differentialExtension treats null as "no cache yet" and creates the
        // cache on its first call.
        Globals.setGlobal("sit_diffext_DifferentialExtension_956761793", new Clos(env0, this.differentialExtensionFn));

        // Info slot 0 of the constructor's program gets 555465511, the same constant that defHash
        // combines with R's hash and that the first export hash uses.
        Clos.fromValue(Globals.getGlobal("sit_diffext_DifferentialExtension_956761793")).getProg().setInfo(0, 555465511);

        // Slots 3 and 4 are the load flags for sit_comring and sit_difring; false means the module
        // has not been loaded yet.
        lvl0.setField(3, "", Value.U.fromBool(false));
        lvl0.setField(4, "", Value.U.fromBool(false));

        // Two one-entry tables pair the id 598907311 with the name "differentiate" for
        // rtAddStrings. initDifferentialExtension uses the same id as the export key for
        // differentiate.
        Word[] words1 = new Word[1];
        Word[] words2 = new Word[1];
        words1[0] = Word.U.fromSInt(598907311);
        words2[0] = Word.U.fromArray("differentiate\000".toCharArray());

        Record rec1 = new Record(recordFormat);
        rec1.setField(0, "size", Value.U.fromSInt(1));
        rec1.setField(1, "nsize", Value.U.fromSInt(1));
        rec1.setField(2, "values", (Value) Word.U.fromArray(words1));

        Record rec2 = new Record(recordFormat);
        rec2.setField(0, "size", Value.U.fromSInt(1));
        rec2.setField(1, "nsize", Value.U.fromSInt(1));
        rec2.setField(2, "values", (Value) Word.U.fromArray(words2));

        this.callVoidWW(Clos.fromValue(Globals.getGlobal("rtAddStrings")), Word.U.fromRec(rec1), Word.U.fromRec(rec2));

        /* body: */
        lvl0.setField(0, "CommutativeRing", (Value) this.callWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), comringClos, 0));
        // Slots 0 and 1 take what rtLazyCatFrInit returns for each init closure with 0.
        // initDifferentialExtension reads both slots as parents through its lvl2.
        lvl0.setField(1, "DifferentialRing", (Value) this.callWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), difringClos, 0));

    }

    private Fn differentialExtensionFn = new Fn("C1_DifferentialExtension") {
            @Override
            public Value ocall(Env env, Value ... vals) {
                Word ret = differentialExtension(env, Word.U.fromValue(vals[0]));
                return (Value) ret;
            }
    };

    /*
     * Returns the DifferentialExtension category for R, taken from the
     * cache or built and added to the cache on first use.
     */
    private Word differentialExtension(Env env1, Word paramR) {
        boolean locBool0 = false;
        Word locWord0 = null;
        Word locWord1 = null;

        // The one-slot record holds R. env1 is the module environment the constructor closure was
        // built on, so lvl1 slot 2 is the cache shared by all R.
        Env env0 = new Env(new EnvRecord(methodFormat), env1);
        EnvRecord lvl0 = env0.level();
        EnvRecord lvl1 = env1.level();

        /* args: */
        lvl0.setField(0, "R", (Value) paramR);

        // The cache key is a one-entry record whose values array is words0. Case 1 writes R into
        // words0[0], so the same record serves as the key for both rtCacheCheck and rtCacheAdd.
        Word[] words0 = new Word[1];
        Record rec0 = new Record(keyFormat);
        rec0.setField(0, "size", Value.U.fromSInt(1));
        rec0.setField(1, "values", Value.U.fromArray(words0));

        // target drives a state machine: -1 start, 3 create cache, 1 look up, 0 return. On the
        // first call, -1 sees a null slot 2 and goes to 3, then 1 misses and builds the category,
        // then 0 returns it. A later call with the same R goes from -1 straight into 1 and finds
        // it.
        int target = -1;

        /* body: */
        while (true) {
            switch (target) {
            case -1:
                // A non-null cache falls through into case 1, since there is no break.
                if (Word.U.fromValue(lvl1.getField(2, "")) == null)
                    {target = 3; break;}
            case 1:
                words0[0] = Word.U.fromValue(lvl0.getField(0, "R"));
                // The multi-value result carries the cached value in field 0 and the found flag in
                // field 1.
                MultiRecord cacheResult = this.callMulti(Clos.fromValue(Globals.getGlobal("rtCacheCheck")), Word.U.fromValue(lvl1.getField(2, "")), Word.U.fromRec(rec0));
                locWord0 = Word.U.fromValue(cacheResult.getField(0, "value"));
                locWord1 = Word.U.fromValue(cacheResult.getField(1, "found"));
                locBool0 = locWord1.toBool();

                if (locBool0) {
                    // return locWord0
                    target = 0; break;
                }
                else {
                    // On a miss, categoryMake gets the initializer and hash closures, both built
                    // on env0 so they read R from slot 0. It also gets a name built from
                    // "DifferentialExtension" and R.
                    locWord0 = this.callWithClos(Clos.fromValue(Globals.getGlobal("categoryMake")),
                                                new Clos(env0, this.differentialExtensionInitFn),
                                                new Clos(env0, this.defHashFn),
                                                this.callWithChars(Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")),
                                                                   "DifferentialExtension\000".toCharArray(),
                                                                   Word.U.fromValue(lvl0.getField(0, "R"))));

                    // The built category is stored under the same key, and what rtCacheAdd returns
                    // becomes the returned value.
                    locWord0 = this.callWord3(Clos.fromValue(Globals.getGlobal("rtCacheAdd")), Word.U.fromValue(lvl1.getField(2, "")), Word.U.fromRec(rec0), locWord0);

                    target = 0; break;
                }
            case 0:
                return locWord0;
            case 3:
                /*
                 * Here we create a cache if non exists.
                 */
                lvl1.setField(2, "", (Value) this.callWordInt(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));

                // in order to loop, we jump back up
                target = 1;
                break;
            default:
                break;
            }
        }


    }


    private Fn defHashFn = new Fn("C2_defhash0") {
            @Override
            public Value ocall(Env env, Value ... vals) {
                int ret = defHash(env);
                return Value.U.fromSInt(ret);
            }
    };
    /**
     * env1 is differentialExtension's env0, so slot 0 is R.
     */
    private int defHash(Env env1) {

        EnvRecord lvl1 = env1.level();

       // The hash is hashCombine(domainHash(R), 555465511), which matches the info value set on
       // the constructor.
       return foamj.Math.hashCombine(callInt(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(0, "R"))), 555465511);
    }

    private Fn differentialExtensionInitFn = new Fn("C3_DifferentialExtension") {
            @Override
            public Value ocall(Env env, Value ... vals) {
                initDifferentialExtension(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
                return null;
            }
    };

    /*
     * Fills in the exports and parents of the category built for R.
     */
    private void initDifferentialExtension(Env env1, Word paramSelf, Word paramDom) {
        Record parentsRec = null;
        Word domR = null;
        int differentiateHash = 0;
        int target = -1;
        int parentIndex = 0;
        int liftHash = 0;
        int selfTypeHash = 0;
        int rHash = 0;
        int rHashExports = 0;
        Clos differentiateClos = null;

        // env1 is the per-R method environment and its parent env2 is the module environment, so
        // lvl1 gives R while lvl2 gives CommutativeRing and DifferentialRing.
        Env env2 = env1.parent();

        Env env0 = new Env(new EnvRecord(scopeFormat), env1);
        EnvRecord lvl0 = env0.level();
        EnvRecord lvl1 = env1.level();
        EnvRecord lvl2 = env2.level();

        Word[] words0 = new Word[2];
        Word[] words1 = new Word[2];
        Word[] words2 = new Word[2];

        // initialize hash code here ...
        lvl0.setField(0, "%", (Value) paramDom);

        // Slot 3 keeps domainHash of %, which both differentiateHash and selfTypeHash start from.
        lvl0.setField(3, "", Value.U.fromSInt(this.callInt(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl0.getField(0, "%")))));

        Word[] parents = new Word[2];
        // differentiateClos is built on env0, so differentiate reads lift from slot 1 and
        // derivation from slot 4 of this scope.
        differentiateClos = new Clos(env0, this.differentiateFn);

        rHash = this.callInt(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(0, "R")));
        // This holds the same value as rHash until rHash is combined with 492226607 below; it feeds the
        // first export hash.
        rHashExports = this.callInt(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(0, "R")));

        // From here on, rHash is R's hash combined with 492226607; it keys the derivation lookup
        // and feeds liftHash.
        rHash = foamj.Math.hashCombine(rHash, 492226607);

        // differentiateHash wraps the hash of % around 32236 and the hash of % with 51489085.
        // liftHash uses the same 32236 and 51489085 shape, but with selfTypeHash outside and rHash
        // inside.
        differentiateHash = foamj.Math.hashCombine(lvl0.getField(3, "").toSInt(), foamj.Math.hashCombine(32236, foamj.Math.hashCombine(lvl0.getField(3, "").toSInt(), 51489085)));

        selfTypeHash = foamj.Math.hashCombine(lvl0.getField(3, "").toSInt(), 492226607);
        liftHash = foamj.Math.hashCombine(selfTypeHash, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(rHash, 51489085)));

        // Three two-entry tables hold, in turn, the export ids, the export hashes and the export
        // values.
        Record rec0 = new Record(recordFormat);

        rec0.setField(0, "size", Value.U.fromSInt(2));
        rec0.setField(1, "nsize", Value.U.fromSInt(2));
        rec0.setField(2, "values", (Value) Word.U.fromArray(words0));

        Record rec1 = new Record(recordFormat);
        rec1.setField(0, "size", Value.U.fromSInt(2));
        rec1.setField(1, "nsize", Value.U.fromSInt(2));
        rec1.setField(2, "values", (Value) Word.U.fromArray(words1));

        Record rec2 = new Record(recordFormat);
        rec2.setField(0, "size", Value.U.fromSInt(2));
        rec2.setField(1, "nsize", Value.U.fromSInt(2));
        rec2.setField(2, "values", (Value) Word.U.fromArray(words2));

        // The tables are handed over before their entries are written. Index 0 is filled just
        // below and index 1 only in case 3, through the same arrays these records hold.
        this.callVoidWRRR(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), paramSelf, rec0, rec1, rec2);

        // First export: id 51482908, with R's hash combined with 555465511 as its hash and % as
        // its value.
        words0[0] = Word.U.fromSInt(51482908);
        words1[0] = Word.U.fromSInt(foamj.Math.hashCombine(rHashExports, 555465511));
        words2[0] = Word.U.fromValue(lvl0.getField(0, "%"));

        // CommutativeRing always fills parent slot 0; the loop below decides slot 1.
        parents[0] = Word.U.fromValue(lvl2.getField(0, "CommutativeRing"));

        domR = Word.U.fromValue(lvl1.getField(0, "R"));

        /*
         * Body:
         */
        while (true) {
            // States: -1 tests R, 0 adds DifferentialRing, 1 clears the unused parent slots up to
            // index 2, 2 registers the parents and derivation, 3 adds the local differentiate, 4
            // binds lift and differentiate. When the test passes, the path is -1, 0, 1, 2, 3, 4;
            // when it fails, the path is -1, 1 (clearing slot 1), 2, 4.
            switch (target) {
            case -1:
                // domainTestExport! is asked about R with id 51482908 and hash 444474861.
                if (this.callBool(Clos.fromValue(Globals.getGlobal("domainTestExport!")), domR, 51482908, 444474861))
                    {target = 0; break;}
                else {
                    parentIndex = 1;
                    target = 1; break;}
            case 1:
                // unused parent slots are cleared, then the parents are added
                if (2 == parentIndex) {
                    target = 2; break;
                }
                // Starting from index 1, this nulls parents[1], so a failed test leaves
                // CommutativeRing as the only non-null parent.
                parents[parentIndex] = null;
                parentIndex++;
                target = 1; break;
            case 0:
                // R passed the export test, so DifferentialRing is a second parent
                parents[1] = Word.U.fromValue(lvl2.getField(1, "DifferentialRing"));

                parentIndex = 2;
                target = 1; break;
            case 2:
                parentsRec = new Record(recordFormat);

                parentsRec.setField(0, "size", Value.U.fromSInt(2));
                parentsRec.setField(1, "nsize", Value.U.fromSInt(2));
                parentsRec.setField(2, "values", (Value) Word.U.fromArray(parents));


                // The two-entry parents table is registered for self, with % as the third
                // argument.
                this.callWordRecordWord(Clos.fromValue(Globals.getGlobal("categoryAddParents!")), paramSelf, parentsRec, Word.U.fromValue(lvl0.getField(0, "%")));

                lvl0.setField(5, "dom", (Value) Word.U.fromValue(lvl1.getField(0, "R")));

                // Slot 4 gets a lazy export of R with id 29599823 and rHash; differentiate forces
                // it before use.
                lvl0.setField(4, "derivation", (Value) this.callWordInts(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(lvl0.getField(5, "dom")), 29599823, rHash));

                domR = Word.U.fromValue(lvl1.getField(0, "R"));

                // This repeats the test in case -1. A pass adds the local differentiate as a
                // second export.
                if (this.callBool(Clos.fromValue(Globals.getGlobal("domainTestExport!")), domR, 51482908, 444474861))
                    {target = 3; break;}
                else
                    {target = 4; break;}
            case 4:
                // Case 4 runs on both paths. lift and differentiate come from % through
                // rtDelayedGetExport!, each turned into a closure by stdGetWordRetWord0. Slot 2
                // ends up holding this delayed export even after case 3 stored the local closure
                // there; words2[1] had already read that closure.
                lvl0.setField(1, "lift", (Value) this.callClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), this.callWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(0, "%")), 683165523, liftHash)));

                lvl0.setField(2, "differentiate", (Value) this.callClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), this.callWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(0, "%")), 598907311, differentiateHash)));

                return;
            case 3:
                // the local differentiate becomes the second export
                lvl0.setField(2, "differentiate", differentiateClos);

                // Second export: id 598907311 (the id registered with "differentiate"), with
                // differentiateHash and the local closure.
                words0[1] = Word.U.fromSInt(598907311);
                words1[1] = Word.U.fromSInt(differentiateHash);
                words2[1] = Word.U.fromClos(Clos.fromValue(lvl0.getField(2, "differentiate")));
                target = 4; break;
            default:
                break;
            }
        }
    }

    private Fn differentiateFn = new Fn("C4_differentiate") {
            @Override
            public Value ocall(Env env, Value ... vals) {
                Word ret = differentiate(env, Word.U.fromValue(vals[0]));
                return (Value) ret;
            }
    };

    /**
     * env1 is the initializer's six-slot scope, which supplies lift and derivation.
     */
    private Word differentiate(Env env1, Word paramX) {

        EnvRecord lvl1 = env1.level();

        // liftFn is lift applied to the forced derivation import; it is computed on every call.
        Word liftFn = this.callWord(Clos.fromValue(lvl1.getField(1, "lift")), this.callWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(lvl1.getField(4, "derivation"))));

        Word result = paramX;
        // result starts as the argument. The loop calls liftFn and advances counter with
        // foamj.Math.next while foamj.Math.le(counter, 1) holds; otherwise it returns result.
        BigInteger counter = BigInteger.ONE;

        int target = -1;

        while (true) {
            switch (target) {
            case -1:
            case 0:
                if (foamj.Math.le(counter, BigInteger.ONE)) {
                    target = 1;
                    break;
                }
                else
                    return result;
            case 1:
                // liftFn is a Word cast straight to Clos before it is invoked.
                result = this.callWord((Clos) liftFn, result);
                counter = foamj.Math.next(counter);
                target = 0; break;
            default:
                break;
            }
        }
    }

    private Fn comringInitFn = new Fn("C5_sit__comring_MINUS_init") {
            @Override
            public Value ocall(Env env, Value... vals) {
                Word ret = comringInit(env, vals[0].toSInt());
                return (Value) ret;
            }
    };
    /*
     * Loads sit_comring once and returns its CommutativeRing category.
     */
    private Word comringInit(Env env1, int paramIdx) {

        // lvl1 is the module record, and slot 3 is the sit_comring load flag.
        EnvRecord lvl1 = env1.level();

        int target = -1;

        /*
         * Body:
         */
        while (true) {
            switch (target) {
            case -1:
                if (lvl1.getField(3, "").toBool())
                    {target = 0; break;}
                else {
                    // The flag is set before the load call, so a nested call made during the load
                    // returns the global without loading again.
                    lvl1.setField(3, "", Value.U.fromBool(true));
                    this.callVoid(sit_comring_init);
                    /* no target, flow through */
                }
            // Falling through from the load, the global is read after sit_comring_init has run on
            // the first call.
            case 0:
                return Word.U.fromValue(Globals.getGlobal("sit_comring_CommutativeRing_255775175"));
            default:
                break;
            }
        }
    }

    private Fn difringInitFn = new Fn("C6_sit__difring_MINUS_init") {
            @Override
            public Value ocall(Env env, Value... vals) {
                Word ret = difringInit(env, vals[0].toSInt());
                return (Value) ret;
            }
    };
    /*
     * Loads sit_difring once and returns its DifferentialRing category.
     */
    private Word difringInit(Env env1, int paramIdx) {

        // lvl1 is the module record, and slot 4 is the sit_difring load flag.
        EnvRecord lvl1 = env1.level();

        int target = -1;

        /*
         * Body:
         */
        while (true) {
            switch (target) {
            case -1:
                if (lvl1.getField(4, "").toBool())
                    {target = 0; break;}
                else {
                    // The flag is set before calling the load, so a reentrant call skips the load
                    // and just reads the global.
                    lvl1.setField(4, "", Value.U.fromBool(true));
                    this.callVoid(sit_difring_init);
                    /* no target, flow through */
                }
            // The global is read after the first load, or straight away once the flag is true.
            case 0:
                return Word.U.fromValue(Globals.getGlobal("sit_difring_DifferentialRing_500585277"));
            default:
                break;
            }
        }
    }



    /* utils: */
    private static Word callWord(Clos fn, Word arg) {
        // Each helper packs its arguments into a Value array for Clos.call: Words are cast, ints
        // go through fromSInt. It then converts the single result back to the type it names.
        Value result = fn.call(new Value[]{(Value) arg});
        return Word.U.fromValue(result);
    }
    private static void callVoidWRRR(Clos fn, Word arg1, Record arg2, Record arg3, Record arg4) {
        // Records are passed as Values directly, next to the cast Word.
        fn.call(new Value[]{(Value) arg1, arg2, arg3, arg4});
        // NO RET VAL
    }

    private static boolean callBool(Clos fn, Word arg1, int arg2, int arg3) {
        Value result = fn.call(new Value[]{(Value) arg1, Value.U.fromSInt(arg2), Value.U.fromSInt(arg3)});
        return result.toBool();
    }

    private static Word callWordRecordWord(Clos fn, Word arg1, Record arg2, Word arg3) {
        Value result = fn.call(new Value[]{(Value) arg1, arg2, (Value) arg3});
        return Word.U.fromValue(result);
    }

    private static Word callWordInts(Clos fn, Word arg1, int arg2, int arg3) {
        Value result = fn.call(new Value[]{(Value) arg1, Value.U.fromSInt(arg2), Value.U.fromSInt(arg3)});
        return Word.U.fromValue(result);
    }

    private static Clos callClos(Clos fn, Word arg1) {
        Value result = fn.call(new Value[]{(Value) arg1});
        return Clos.fromValue(result);
    }


    private static int callInt(Clos fn, Word arg1) {
        Value result = fn.call(new Value[]{(Value) arg1});
        return result.toSInt();
    }

    private static MultiRecord callMulti(Clos fn, Word arg1, Word arg2) {
        Value mr = fn.call(new Value[]{(Value) arg1, (Value) arg2});
        // differentialExtension reads this MultiRecord's fields 0 "value" and 1 "found".
        return mr.toMulti();
    }

    private static Word callWithChars(Clos fn, char[] name, Word arg) {
        // The name is sent as a char array in the first position, before the Word argument.
        Value result = fn.call(new Value[]{Value.U.fromArray(name), (Value) arg});
        return Word.U.fromValue(result);
    }

    private static Word callWithClos(Clos fn, Clos arg1, Clos arg2, Word arg3) {
        Value result = fn.call(new Value[]{arg1, arg2, (Value) arg3});
        return Word.U.fromValue(result);
    }

    private static Word callWord3(Clos fn, Word arg1, Word arg2, Word arg3) {
        Value result = fn.call(new Value[]{(Value) arg1, (Value) arg2, (Value) arg3});
        return Word.U.fromValue(result);
    }

    private static Word callWordInt(Clos fn, int arg) {
        Value result = fn.call(new Value[]{Value.U.fromSInt(arg)});
        return Word.U.fromValue(result);
    }

    private static void callVoid(Clos fn) {
        fn.call(new Value[0]); // NO RET VAL
    }

    private static void callVoidWW(Clos fn, Word arg1, Word arg2) {
        fn.call(new Value[]{(Value) arg1, (Value) arg2}); // NO RET VAL
    }

    private static Word callWordClosInt(Clos fn, Clos arg1, int arg2) {
        // rtLazyCatFrInit gets the init closure together with the int index.
        Value result = fn.call(new Value[]{arg1, Value.U.fromSInt(arg2)});
        return Word.U.fromValue(result);
    }
}
