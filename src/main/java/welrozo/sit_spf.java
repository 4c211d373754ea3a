/*
 * Builds and registers a SmallPrimeField domain constructor that takes one argument, p. run
 * invokes the unit's init closure. That closure loads the runtime and builds a five-slot unit
 * environment: slot 0 holds SmallPrimeField0, 1 the category, 2 the instance cache, and 3 and 4
 * the loaded flags. It also publishes the constructor closure as a global, so run must finish
 * before that global is looked up. Each constructor call checks p against the cache and, on a
 * miss, makes a domain whose name, hash, exports, defaults and parents are filled by nested
 * closures that reach p and the unit slots through parent environments. The static helpers pack
 * arguments into a Value array, call a closure and convert its result.
 */
package welrozo;

import foamj.Clos;
import foamj.Value;
import foamj.Word;

/**
  * Runtime code for the sit_spf compilation unit, which defines the
  * SmallPrimeField domain constructor.
  */
public class sit_spf implements foamj.FoamClass {

    /**
     * Layout for records with two fields, size then values, used as cache keys and name-part
     * lists.
     */
    private static foamj.Format RECORD_FORMAT_2 = new foamj.Format(2);
    /**
     * Layout for three-field records of size, nsize and values, passed to the export and parent
     * registration calls.
     */
    private static foamj.Format RECORD_FORMAT_3 = new foamj.Format(3);
    /**
     * Layout for the per-instance environment, whose only slot holds p.
     */
    private static foamj.Format ENV_FORMAT_1 = new foamj.Format(1);
    /**
     * Layout for the unit environment that initSitSpf fills.
     */
    private static foamj.Format ENV_FORMAT_5 = new foamj.Format(5);

    /**
      * Closure that runs this unit's initialization.
      */
    private foamj.Clos  sit_spf_init;

    /**
      * Loaders for the units this one depends on.
      */
    private foamj.Clos  runtime_init;
    private foamj.Clos  sit_spf0_init;
    private foamj.Clos  sit_sprfcat_init;
    /**
     * Context kept from construction; it is the source of the three load closures.
     */
    private foamj.FoamContext ctxt;

    /**
     * Only builds closures here, so nothing is loaded or registered until run is called.
     */
    public sit_spf(foamj.FoamContext ctxt) {

        this.ctxt   = ctxt;
        sit_spf_init = new foamj.Clos(null, sitSpfFn);
	runtime_init = ctxt.createLoadFn("runtime");
	sit_spf0_init = ctxt.createLoadFn("sit_spf0");
	sit_sprfcat_init = ctxt.createLoadFn("sit_sprfcat");
    }


    /**
      * Runs (initializes) this compilation unit.
      */
    public void run() {
        // The init closure was built with a null environment, so initSitSpf receives null as its
        // outer environment and takes no arguments.
        sit_spf_init.getProg().ocall(sit_spf_init.getEnv(),
            new foamj.Value[0]);
    }
   

    /** 
      * Initializes this unit's globals and environment.
      */ 
    private foamj.Fn sitSpfFn = new foamj.Fn("C0_sit__spf") {
        public Value ocall(foamj.Env env, Value... vals) {
            initSitSpf(env);
            return null;
        }
    };

    /**
     * Fills the unit environment that every later closure of this unit reaches through parent
     * links, so slot numbers set here must match the reads in the constructor, addLevel1 and the
     * two lazy loaders.
     */
    private void initSitSpf(foamj.Env outerEnv) {

        foamj.Clos sprfcatInitClos = null;
        foamj.Clos sf0InitClos = null;
        foamj.Env  env = new foamj.Env(
            new foamj.EnvRecord(ENV_FORMAT_5),
				  outerEnv);
        foamj.EnvRecord levelRec = env.level();
        // The runtime is loaded first because every later step looks up runtime globals such as
        // rtLazyCatFrInit and domainMake.
        callVoid(runtime_init);
        // The unit's own global entry is set to the shared no-operation closure.
        foamj.Globals.setGlobal("sit_spf",
            foamj.Clos.fromValue(foamj.Globals.getGlobal("noOperation")));
        // Both loader closures share env, so their flag slots 3 and 4 persist across calls.
        sprfcatInitClos	= new foamj.Clos(env, sitSprfcatInitFn);
        sf0InitClos	= new foamj.Clos(env, sitSpf0InitFn);
        // Slot 2 starts null, which tells smallPrimeFieldMake to create the instance cache on its
        // first call.
        levelRec.setField(2, "", (foamj.Value) null);
        foamj.Globals.setGlobal("sit_spf_SmallPrimeField_100379620",
            new foamj.Clos(env, smallPrimeFieldFn));
        // Stores a fixed number in info slot 0 of the constructor's program.
        foamj.Clos.fromValue(foamj.Globals.getGlobal("sit_spf_SmallPrimeField_100379620")).getProg().setInfo(0, 827810305);
        // The two loaded flags begin false, so the first demand for each dependency triggers its
        // load.
        levelRec.setField(3, "", foamj.Value.U.fromBool(false));
        levelRec.setField(4, "", foamj.Value.U.fromBool(false));
        // The category slot holds a lazy handle from rtLazyCatFrInit, so sit_sprfcat is not loaded
        // here. It loads when the handle first calls sprfcatInitClos.
        levelRec.setField(1, "SmallPrimeFieldCategory", (Value) callWordClosInt(
                foamj.Clos.fromValue(
                   foamj.Globals.getGlobal("rtLazyCatFrInit")),
		   sprfcatInitClos,
		   0));
        // SmallPrimeField0 is wrapped by rtDelayedInit! and then by stdGetWordRetWord0, and the
        // result is stored as a closure. addLevel1 later calls it with p, which can run
        // sitSpf0Init and load sit_spf0 at that point.
        levelRec.setField(0, "SmallPrimeField0", callClosWord(
                foamj.Clos.fromValue(
                   foamj.Globals.getGlobal("stdGetWordRetWord0")),
                callWordClosInt(
                   foamj.Clos.fromValue(
                      foamj.Globals.getGlobal("rtDelayedInit!")),
		      sf0InitClos,
		      0)));
    }

    /**
     * Entry point of the published constructor; vals[0] is the p argument.
     */
    private foamj.Fn smallPrimeFieldFn = new foamj.Fn("C1_SmallPrimeField") {
        public Value ocall(foamj.Env env, Value... vals) {
            Word word =	smallPrimeFieldMake(env,
                            Word.U.fromValue(vals[0]));
            return (Value) word;
        }
    };

    /**
     * Returns the domain for p, making it at most once per key held by the cache. The state
     * machine runs in this order: state -1 checks for a cache, state 3 creates one and moves to
     * state 1, state 1 looks p up and makes the domain on a miss, and state 0 exits.
     */
    private Word smallPrimeFieldMake(foamj.Env outerEnv, Word p) {

        boolean  hit		= false;
        Word ret		= null;
        Word cached		= null;
        // The per-instance environment records p so that addNameBody and addLevel1 can read it two
        // or three links later.
        foamj.Env  env		= new foamj.Env(
            new foamj.EnvRecord(ENV_FORMAT_1),
				  outerEnv);
        foamj.EnvRecord levelRec = env.level();
        foamj.EnvRecord level0Rec = outerEnv.level();
        levelRec.setField(0, "p", (Value) p);
        // The one-element key record wraps words1; the array is filled in state 1, just before the
        // lookup.
        Word[]  words1		= new Word[1];
        foamj.Record rec1		= new foamj.Record(RECORD_FORMAT_2);
        rec1.setField(0, "size", foamj.Value.U.fromSInt(1));
        rec1.setField(1, "values", foamj.Value.U.fromArray(words1));
        // Look the domain up in the instance cache, creating the cache first if needed
        int state = -1;
    label1:
        for (;;) {
            label0:
            switch (state) {
            case -1:
                // With an existing cache, the -1 case falls through into case 1 without setting
                // state.
                if ( Word.U.fromValue(level0Rec.getField(2, "")) == null ) {
                    state = 3;
                    continue label1;
                }
            case 1:
                words1[0] = Word.U.fromValue(levelRec.getField(0, "p"));
                foamj.MultiRecord multi1	= callMultiWordWord(
                    foamj.Clos.fromValue(
                                foamj.Globals.getGlobal("rtCacheCheck")),
                    Word.U.fromValue(level0Rec.getField(2, "")),
                    Word.U.fromRec(rec1));
                // The runtime answer is a multi-value whose value field is used only when found is
                // true.
                ret	= Word.U.fromValue(multi1.getField(0, "value"));
                cached	= Word.U.fromValue(multi1.getField(1, "found"));
                hit	= cached.toBool();
                if (hit) {
                    state = 0;
                    continue label1;
                }
                // On a miss, domainMake receives addLevel0, which runs in the new per-instance
                // environment that holds p.
                ret	= callWordClos(foamj.Clos.fromValue(
                                        foamj.Globals.getGlobal("domainMake")),
                                        new foamj.Clos(env, addLevel0Fn));
                // The value rtCacheAdd returns becomes the result, and control falls through to
                // case 0 to leave the loop.
                ret	= callWordWordWordWord(
                    foamj.Clos.fromValue(foamj.Globals.getGlobal("rtCacheAdd")),
                    Word.U.fromValue(level0Rec.getField(2, "")),
                    Word.U.fromRec(rec1),
                    ret);
            case 0:
                break label0;
            // Creates the cache with rtCacheExplicitMake(15), stores it in unit slot 2 so that
            // later calls skip this case, and then performs the lookup.
            case 3:
                level0Rec.setField(2, "", (Value) callWordInt(
                    foamj.Clos.fromValue(
                        foamj.Globals.getGlobal("rtCacheExplicitMake")),
                    15));
                state = 1;
                continue label1;
            default:
                continue label1;
            }
            // Reached after break label0 leaves the switch; this exits the loop so ret is
            // returned.
            break;
        }
        return ret;
    }

    private foamj.Fn addLevel0Fn = new foamj.Fn("C2_addLevel0") {
        public Value ocall(foamj.Env env, Value... vals) {
            Clos clos =	addLevel0(env,
                            Word.U.fromValue(vals[0]));
            return clos;
        }
    };

    /**
     * Registers the name function and a fixed hash on the new domain, then returns addLevel1 as
     * the next stage. Both closures share an empty-record environment whose parent holds p.
     */
    private foamj.Clos addLevel0(foamj.Env outerEnv, Word domain) {

        foamj.Env  env		= new foamj.Env(null, outerEnv);
        callWordWordClos(
            foamj.Clos.fromValue(
                foamj.Globals.getGlobal("domainAddNameFn!")),
                domain,
                new foamj.Clos(env, addNameFn));
        callWordWordInt(
            foamj.Clos.fromValue(
                foamj.Globals.getGlobal("domainAddHash!")),
                domain,
                603160838);
        return new foamj.Clos(env, addLevel1Fn);
    }

    private foamj.Fn addNameFn = new foamj.Fn("C3_addNameFn") {
        public Value ocall(foamj.Env env, Value... vals) {
            Word word =	addNameBody(env);
            return (Value) word;
        }
    };

    /**
     * Builds the domain's name from the text SmallPrimeField and p. The env is addNameFn's own
     * empty environment, so p lives one parent up.
     */
    private Word addNameBody(foamj.Env env) {

        foamj.Env    level0Env  = env.parent();
        foamj.EnvRecord level0Rec = level0Env.level();
        Word[]  words0		= new Word[2];
        // The character array ends with a NUL character after the text.
        words0[0]		= callWordChars(
            foamj.Clos.fromValue(
                foamj.Globals.getGlobal("namePartFrString")),
            "SmallPrimeField\000".toCharArray());
        words0[1]		= callWordWord(
            foamj.Clos.fromValue(
                foamj.Globals.getGlobal("namePartFrOther")),
            Word.U.fromValue(level0Rec.getField(0, "p")));
        foamj.Record rec0		= new foamj.Record(RECORD_FORMAT_2);
        rec0.setField(0, "size", foamj.Value.U.fromSInt(2));
        rec0.setField(1, "values", foamj.Value.U.fromArray(words0));
        // The parts are joined by namePartConcat, with false as its first argument.
        return callWordBoolRecord(
            foamj.Clos.fromValue(
                foamj.Globals.getGlobal("namePartConcat")),
            false,
            rec0);
    }

    private foamj.Fn addLevel1Fn = new foamj.Fn("C4_addLevel1") {
        public Value ocall(foamj.Env env, Value... vals) {
            Word word =	addLevel1(env,
                            Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
            return (Value) word;
        }
    };

    /**
     * Fills exports, defaults and parents of the domain. Its environment chain runs from an empty
     * record, to the per-instance record holding p, to the unit record holding the category and
     * SmallPrimeField0.
     */
    private Word addLevel1(foamj.Env env, Word domain,
            Word hashCode) {

        foamj.Env  level0Env	= env.parent();
        foamj.Env  level2Env	= level0Env.parent();
        foamj.EnvRecord level0Rec = level0Env.level();
        foamj.EnvRecord level2Rec = level2Env.level();
        Word[]  words0		= new Word[0];
        Word[]  words1		= new Word[0];
        Word[]  words2		= new Word[0];
        // The dispatch value is computed once and shared by the defaults and parents calls.
        Word dispatch		= callWordWord(
            foamj.Clos.fromValue(
                foamj.Globals.getGlobal("domainMakeDispatch")),
            domain);
        // The three export records are empty, with size 0 and nsize 0, so no exports are added
        // here.
        foamj.Record rec2		= new foamj.Record(RECORD_FORMAT_3);
        rec2.setField(0, "size", foamj.Value.U.fromSInt(0));
        rec2.setField(1, "nsize", foamj.Value.U.fromSInt(0));
        rec2.setField(2, "values", (foamj.Value) Word.U.fromArray(words0));
        foamj.Record rec1		= new foamj.Record(RECORD_FORMAT_3);
        rec1.setField(0, "size", foamj.Value.U.fromSInt(0));
        rec1.setField(1, "nsize", foamj.Value.U.fromSInt(0));
        rec1.setField(2, "values", (foamj.Value) Word.U.fromArray(words1));
        foamj.Record rec0		= new foamj.Record(RECORD_FORMAT_3);
        rec0.setField(0, "size", foamj.Value.U.fromSInt(0));
        rec0.setField(1, "nsize", foamj.Value.U.fromSInt(0));
        rec0.setField(2, "values", (foamj.Value) Word.U.fromArray(words2));
        callVoidWordRecords3(
            foamj.Clos.fromValue(
                foamj.Globals.getGlobal("domainAddExports!")),
                domain, rec2, rec1, rec0);
        // Defaults come from the lazily loaded category in unit slot 1; reading it here can
        // trigger the sit_sprfcat load.
        callWordWordWordWord(
            foamj.Clos.fromValue(
                foamj.Globals.getGlobal("domainAddDefaults!")),
                domain,
                Word.U.fromValue(
                    level2Rec.getField(1, "SmallPrimeFieldCategory")),
                dispatch);
        // The single parent is SmallPrimeField0 applied to the same p. For example,
        // SmallPrimeField(7) gets the parent SmallPrimeField0(7).
        Word[]  words3		= new Word[1];
        words3[0]		= callWordWord(
            foamj.Clos.fromValue(level2Rec.getField(0, "SmallPrimeField0")),
            Word.U.fromValue(level0Rec.getField(0, "p")));
        foamj.Record rec4		= new foamj.Record(RECORD_FORMAT_3);
        rec4.setField(0, "size", foamj.Value.U.fromSInt(1));
        rec4.setField(1, "nsize", foamj.Value.U.fromSInt(1));
        rec4.setField(2, "values", (foamj.Value) Word.U.fromArray(words3));
        callWordWordRecordWord(
            foamj.Clos.fromValue(
                foamj.Globals.getGlobal("domainAddParents!")),
                domain, rec4, dispatch);
        return domain;
    }

    private foamj.Fn sitSpf0InitFn = new foamj.Fn("C5_sit__spf0_MINUS_init") {
        public Value ocall(foamj.Env env, Value... vals) {
            Word word =	sitSpf0Init(env,
                            vals[0].toSInt());
            return (Value) word;
        }
    };

    /**
     * Loads sit_spf0 on demand and returns its published domain closure; the idx argument is not
     * read.
     */
    private Word sitSpf0Init(foamj.Env env,
            int idx) {

        Word ret;
        foamj.EnvRecord levelRec = env.level();
        // Load sit_spf0 only on the first call
        int state = -1;
    label0:
        for (;;) {
            switch (state) {
            case -1:
                if ( levelRec.getField(3, "").toBool() ) {
                    state = 0;
                    continue label0;
                }
                // The flag is set before loading, so any call made while the load is under way
                // skips the load instead of repeating it.
                levelRec.setField(3, "", foamj.Value.U.fromBool(true));
                callVoid(sit_spf0_init);
                break label0;
            case 0:
                break label0;
            default:
                continue label0;
            }
        }
        // Read on both paths, so the global must exist once sit_spf0 has loaded.
        ret = Word.U.fromClos(
        Clos.fromValue(
            foamj.Globals.getGlobal("sit_spf0_SmallPrimeField0_108941428")));
        return ret;
    }

    private foamj.Fn sitSprfcatInitFn = new foamj.Fn("C6_sit__sprfcat_MINUS_init") {
        public Value ocall(foamj.Env env, Value... vals) {
            Word word =	sitSprfcatInit(env,
                            vals[0].toSInt());
            return (Value) word;
        }
    };

    /**
     * Same pattern as sitSpf0Init, but it uses flag slot 4 and the sit_sprfcat unit and returns
     * the category global.
     */
    private Word sitSprfcatInit(foamj.Env env,
            int idx) {

        Word ret;
        foamj.EnvRecord levelRec = env.level();
        // Load sit_sprfcat only on the first call
        int state = -1;
    label0:
        for (;;) {
            switch (state) {
            case -1:
                if ( levelRec.getField(4, "").toBool() ) {
                    state = 0;
                    continue label0;
                }
                // Setting the flag first makes any nested call during loading take the
                // already-loaded branch.
                levelRec.setField(4, "", foamj.Value.U.fromBool(true));
                callVoid(sit_sprfcat_init);
                break label0;
            case 0:
                break label0;
            default:
                continue label0;
            }
        }
        ret = Word.U.fromValue(
            foamj.Globals.getGlobal("sit_sprfcat_SmallPrimeFieldCategory_658620679"));
        return ret;
    }





    /**
     * Passes the domain followed by the three export records in that order.
     */
    private static void callVoidWordRecords3(foamj.Clos clos,
        Word word0, foamj.Record rec1, foamj.Record rec2,
        foamj.Record rec3) {

        clos.call(new Value[] { (Value) word0, rec1, rec2, rec3});
    }

    private static Word callWordWordRecordWord(foamj.Clos clos,
        Word word0, foamj.Record rec1, Word word2) {

        Value value = clos.call(new Value[] { (Value) word0, rec1,
                                               (Value) word2});
        return Word.U.fromValue(value);
    }

    private static Word callWordChars(foamj.Clos clos,
        char[] chars1) {

        Value value = clos.call(new Value[] { foamj.Value.U.fromArray(chars1)});
        return Word.U.fromValue(value);
    }

    private static Word callWordWord(foamj.Clos clos, Word word1) {

        Value value = clos.call(new Value[] { (Value) word1});
        return Word.U.fromValue(value);
    }

    private static Word callWordBoolRecord(foamj.Clos clos,
        boolean bool0, foamj.Record rec1) {

        Value value = clos.call(new Value[] { foamj.Value.U.fromBool(bool0),
                                               rec1});
        return Word.U.fromValue(value);
    }

    private static Word callWordWordClos(foamj.Clos clos,
            Word word0, foamj.Clos clos2) {

        Value value = clos.call(new Value[] { (Value) word0, clos2});
        return Word.U.fromValue(value);
    }

    private static Word callWordWordInt(foamj.Clos clos,
        Word word0, int int1) {

        Value value = clos.call(new Value[] { (Value) word0, foamj.Value.U.fromSInt(int1)});
        return Word.U.fromValue(value);
    }

    /**
     * Unlike the other helpers, this returns the result as a multi-value record, so callers can
     * read several named fields.
     */
    private static foamj.MultiRecord callMultiWordWord(foamj.Clos clos,
            Word word0, Word word1) {

        Value value = clos.call(new Value[] { (Value) word0, (Value) word1});
        return value.toMulti();
    }

    private static Word callWordClos(foamj.Clos clos,
        foamj.Clos clos0) {

        Value value = clos.call(new Value[] { clos0});
        return Word.U.fromValue(value);
    }

    private static Word callWordWordWordWord(foamj.Clos clos,
        Word word0, Word word1, Word word2) {

        Value value = clos.call(new Value[] { (Value) word0, (Value) word1,
                                               (Value) word2});
        return Word.U.fromValue(value);
    }

    private static Word callWordInt(foamj.Clos clos, int int0) {

        Value value = clos.call(new Value[] { foamj.Value.U.fromSInt(int0)});
        return Word.U.fromValue(value);
    }

    /**
     * Calls the closure with an empty argument array and ignores any result.
     */
    private static void callVoid(foamj.Clos clos) {
        clos.call(new foamj.Value[] {});
    }

    private static Word callWordClosInt(foamj.Clos clos,
        foamj.Clos clos0, int int1) {

        Value value = clos.call(new Value[] { clos0, foamj.Value.U.fromSInt(int1)});
        return Word.U.fromValue(value);
    }

    /**
     * Converts the result to a closure, so it can be stored in an environment slot and later
     * called through Clos.fromValue.
     */
    private static foamj.Clos callClosWord(foamj.Clos clos, Word word0) {

        Value value = clos.call(new Value[] { (Value) word0});
        return Clos.fromValue(value);
    }

}
