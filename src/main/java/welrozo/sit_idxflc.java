/*
 * Registers, at load time, a constructor that takes two domains R and E, builds a category for
 * them and caches each result by the pair. run calls the init function. It first runs the runtime
 * loader, then publishes the constructor closure as a global and sets up a shared init
 * environment. That environment holds a delayed FreeLinearCombinationType handle, the
 * constructor's cache slot and a one-shot load flag. Each constructor call checks the cache and,
 * on a miss, hands categoryMake three closures: one that fills in exports and parents, one that
 * computes the hash and one that builds the printed name.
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

public class sit_idxflc  implements FoamClass {
    /**
     * Each format's size matches the count of fields the code stores in records of that kind: two
     * for size/values arrays, three for size/nsize/values records, six for initType's per-domain
     * record, two for R and E, and three for the init environment.
     */
    private static Format ARRAY_FORMAT = new Format(2);
    private static Format RECORD_FORMAT = new Format(3);
    private static Format TYPE_ENV_FORMAT = new Format(6);
    private static Format CREATE_TYPE_FORMAT = new Format(2);
    private static Format INIT_ENV_FORMAT = new Format(3);
    
    /**
     * Closure over initFn with no environment, so runInit receives a null parent environment when
     * run invokes it.
     */
    private Clos sit_idxflc_init;
    private Clos runtime_init;
    private Clos sit_freelc_init;
    
    private FoamContext ctxt;

    public sit_idxflc(FoamContext ctxt){
        this.ctxt = ctxt;
        sit_idxflc_init = new Clos(null, initFn);

        // Loader closures for the two dependency units: runtime_init is called at the start of
        // runInit, and sit_freelc_init is called only from freelcInit.
        runtime_init = ctxt.createLoadFn("runtime");
        sit_freelc_init = ctxt.createLoadFn("sit_freelc");


    }

    //This is the code that will act as the main function for this build.
    public void run(){
        // Calls with no arguments; initFn ignores them, and runInit builds its environment on the
        // null env of sit_idxflc_init.
        sit_idxflc_init.getProg().ocall(sit_idxflc_init.getEnv(), new Value[0]);
    }
      
    private Fn initFn = new Fn("C0_sit__idxflc"){
    	@Override public Value ocall(Env env, Value... vals) {
    		runInit(env );
            return null;
    	}
    };


    private void runInit( Env env){
        Clos delayedInit = null;
        // The init environment's three fields are shared by every closure built below: 0 holds the
        // delayed FreeLinearCombinationType, 1 holds the constructor's cache (null until first
        // use), and 2 holds the flag freelcInit checks.
        Env initEnv = new Env(new EnvRecord(INIT_ENV_FORMAT), env);
	    EnvRecord initEnvRec = initEnv.level();

        // Runs before any global is read below.
        ccall_Xx(runtime_init);  // do the other initializations that this build needs


	    // do exports for this build

	    Globals.setGlobal("sit_idxflc", Clos.fromValue( Globals.getGlobal("noOperation")));

        // Built but not called here; it is handed to rtDelayedInit! below instead.
        delayedInit = new Clos(initEnv, freelcInitFn);

	    // Leaving the cache slot null makes createType's first call create the cache.
	    initEnvRec.setField(1, "", (Value) null);

    	// The published constructor closes over initEnv, so createType's env.level() is this
    	// record, and it reaches the cache through field 1.
    	Globals.setGlobal("sit_idxflc_IndexedFreeLinearCombinationType_425213267",
    		new Clos(initEnv, createTypeFn));

    	// 291743699 is also the seed in defHash and in initType's export hash; all three must agree.
    	Clos.fromValue( Globals.getGlobal("sit_idxflc_IndexedFreeLinearCombinationType_425213267")).getProg().setInfo(0, 291743699);

    	    {
                Word[] arr = new Word[2];
                Record rec = new Record(RECORD_FORMAT);
                Record rec__1 = new Record(RECORD_FORMAT);

                // Clears the load flag before the delayed initializer is handed over, so the first
                // run of freelcInit takes the loading branch.
                initEnvRec.setField(2, "", Value.U.fromBool(false));
                // The two ids pair by index with "monomial" and "add!" in the second record, so
                // rtAddStrings gets each name with its id; initType later reuses these ids for the
                // monomial and add! exports.
                arr[0] = Word.U.fromSInt(362683300);
                arr[1] = Word.U.fromSInt(362430958);
                rec.setField(0, "size", Value.U.fromSInt(2));
                rec.setField(1, "nsize", Value.U.fromSInt(2));
                rec.setField(2, "values", (Value) Word.U.fromArray(arr));
                arr = new Word[2];
                arr[0] = Word.U.fromArray("monomial\0".toCharArray());
                arr[1] = Word.U.fromArray("add!\0".toCharArray());
                rec__1.setField(0, "size", Value.U.fromSInt(2));
                rec__1.setField(1, "nsize", Value.U.fromSInt(2));
                rec__1.setField(2, "values", (Value) Word.U.fromArray(arr));
                ccall_XxWW(Clos.fromValue( Globals.getGlobal("rtAddStrings")), Word.U.fromRec(rec), Word.U.fromRec(rec__1));
            }
            // Field 0 ends up holding a closure taken from the delayed init, which initType
            // applies to R to get the parent type.
            initEnvRec.setField(0, "FreeLinearCombinationType",
            ccall_CxW(Clos.fromValue( Globals.getGlobal("stdGetWordRetWord0")), ccall_WxCI(Clos.fromValue( Globals.getGlobal("rtDelayedInit!")), delayedInit, 0)));


    }


    /**
     * Unpacks the two arguments as R and E, in the order createType stores them in fields 0 and 1.
     */
    private Fn createTypeFn = new Fn("C1_IndexedFreeLinearCombinationType"){
    	@Override public Value ocall(Env env, Value... vals) {
    		Word ret = createType(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]) );
            return (Value) ret;
    	}
    };

    private Word createType(Env env, Word R, Word E){
	    boolean test = false;
	    Word retVal = null;
	    Word cond = null;
	    // New record for this call, with R at 0 and E at 1; the three closures given to
	    // categoryMake capture env_1, so defHash, initType and addName all read R and E from it.
	    Env env_1 = new Env(new EnvRecord(CREATE_TYPE_FORMAT), env);
        EnvRecord me = env_1.level();
        EnvRecord outerRec = env.level();

    me.setField(0, "R", (Value) R);
    me.setField(1, "E", (Value) E);
        // The cache key is a two-slot array record whose slots are filled in case 1, so the key
        // always carries this call's R and E.
        Word[] arr = new Word[2];
        Record rec = new Record(ARRAY_FORMAT);
	    rec.setField(0, "size", Value.U.fromSInt(2));
	    rec.setField(1, "values", Value.U.fromArray(arr));
	// State machine: -1 is the entry, 3 creates the cache, 1 looks up or builds, and 0 returns a
	// hit. First call with a pair: -1 finds the cache null and goes to 3, which makes it with 15
	// and goes to 1; the lookup misses, so categoryMake builds the domain and rtCacheAdd stores
	// it. A later call with the same pair: -1 falls through into 1, the lookup finds it, and state
	// 0 returns it.
	int crit_0 = -1;
	while (true) {
	    switch (crit_0) {
		case -1:
		    // the type cache is created on first use
		    if (Word.U.fromValue(outerRec.getField(1, "")) == null) {
			crit_0 = 3;
			continue;
		    }
		case 1:
		    {
	    arr[0] = Word.U.fromValue(me.getField(0, "R"));
	    arr[1] = Word.U.fromValue(me.getField(1, "E"));
        // rtCacheCheck yields two results, the cached value and a found flag; retVal is returned
        // as is only when found is true.
        MultiRecord mrec = ccall_WWxWW( Clos.fromValue( Globals.getGlobal("rtCacheCheck")), Word.U.fromValue(outerRec.getField(1, "")), 
    		Word.U.fromRec(rec));
        retVal = Word.U.fromValue(mrec.getField(0, "value"));
        cond = Word.U.fromValue(mrec.getField(1, "found"));
	    test = cond.toBool();
	    if (test)
		{crit_0 = 0; continue;}
	    retVal = ccall_WxCCC( Clos.fromValue( Globals.getGlobal("categoryMake")),
    		new Clos(env_1, createTypeInitFn), new Clos(env_1, defHashFn),
    		new Clos(env_1, addNameFn));

	    // Returns what rtCacheAdd gives back rather than the value categoryMake produced.
	    retVal = ccall_WxWWW( Clos.fromValue( Globals.getGlobal("rtCacheAdd")), Word.U.fromValue(outerRec.getField(1, "")), 
    		Word.U.fromRec(rec), retVal);
	    break;
		    }
		case 0:
		    break;
		case 3:
	    outerRec.setField(1, "", (Value) ccall_WxI( Clos.fromValue( Globals.getGlobal("rtCacheExplicitMake")), 15));
	    crit_0 = 1;
	    continue;
		default:
		    continue;
	    }
        return retVal;
	}

    }

    private Fn defHashFn = new Fn("C2_defhash0"){
    	@Override public Value ocall(Env env, Value... vals) {
    		// Wraps the combined int as a Value for the caller.
    		int retVal = defHash(env);
            return Value.U.fromSInt(retVal);
    	}
    };

    private int defHash(Env env){
        EnvRecord me = env.level();
	// This must stay in step with the export hash in initType: hash of E combined with (hash of R
	// combined with 291743699), in that order.
	return foamj.Math.hashCombine(ccall_IxW( Clos.fromValue( Globals.getGlobal("domainHash!")), Word.U.fromValue(me.getField(1, "E"))),
    		foamj.Math.hashCombine(ccall_IxW( Clos.fromValue( Globals.getGlobal("domainHash!")),
    		Word.U.fromValue(me.getField(0, "R"))), 291743699));
    }

    private Fn createTypeInitFn = new Fn("C3_IndexedFreeLinearCombinationType"){
    	@Override public Value ocall(Env env, Value... vals) {
    		// The two arguments become self, used for the export and parent calls, and dom, stored
    		// as % in the per-domain record.
    		initType(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]) );
            return null;
    	}
    };

    private void initType(Env env, Word self, Word dom){
	int rHash_1 = 0;
	int eHash_1 = 0;
	int addHash = 0;
	int monomialHash = 0;
	int termHash = 0;
	int addBangHash = 0;
	int rHash = 0;
	int eHash = 0;
        Clos addClos = null;
        Clos monomialClos = null;

    // Three levels are in play. env is the createType record holding R and E, and its parent is
    // runInit's init environment holding FreeLinearCombinationType. env_1 is a new six-field
    // record whose fields 0 to 5 hold %, term, add!, %'s hash, the lazy import named "1", and R.
    Env outerEnv = env.parent();
    Env env_1 = new Env(new EnvRecord(TYPE_ENV_FORMAT), env);
    EnvRecord me = env_1.level();
    EnvRecord outerEnv_1 = env.level();
    EnvRecord outerOuterEnv = outerEnv.level();

        Word[] arr = new Word[3];
        Word[] arr_1 = new Word[3];
        Word[] arr_2 = new Word[3];
    me.setField(0, "%", (Value) dom);
    // Stores %'s hash in field 3, so each export hash below combines with the same value.
    me.setField(3, "",
	Value.U.fromSInt(ccall_IxW( Clos.fromValue( Globals.getGlobal("domainHash!")), Word.U.fromValue(me.getField(0, "%")))));
        Word[] arr_3 = new Word[1];
        // Both closures capture env_1, so add and monomial read term, add! and field 4 from this
        // record; those fields are filled only at the end of this method.
        addClos = new Clos(env_1, addFn);
        monomialClos = new Clos(env_1, monomialFn);

	// eHash_1 and rHash_1 are computed the same way as eHash and rHash; the second pair feeds the
	// category hash in arr_1[0].
	eHash = ccall_IxW( Clos.fromValue( Globals.getGlobal("domainHash!")), Word.U.fromValue(outerEnv_1.getField(1, "E")));
	rHash = ccall_IxW( Clos.fromValue( Globals.getGlobal("domainHash!")), Word.U.fromValue(outerEnv_1.getField(0, "R")));
	eHash_1 = ccall_IxW( Clos.fromValue( Globals.getGlobal("domainHash!")), Word.U.fromValue(outerEnv_1.getField(1, "E")));
	rHash_1 = ccall_IxW( Clos.fromValue( Globals.getGlobal("domainHash!")), Word.U.fromValue(outerEnv_1.getField(0, "R")));
	// export type hashes, all seeded with this domain's own hash
	int selfHash = foamj.Math.hashCombine(me.getField(3, "").toSInt(), 51489085);
	addHash = foamj.Math.hashCombine(me.getField(3, "").toSInt(),
    		foamj.Math.hashCombine(32236, foamj.Math.hashCombine(eHash, foamj.Math.hashCombine(rHash, selfHash))));
	monomialHash = foamj.Math.hashCombine(me.getField(3, "").toSInt(),
    		foamj.Math.hashCombine(32236, foamj.Math.hashCombine(eHash, 51489085)));
	termHash = foamj.Math.hashCombine(me.getField(3, "").toSInt(),
    		foamj.Math.hashCombine(32236, foamj.Math.hashCombine(eHash, foamj.Math.hashCombine(rHash, 51489085))));
	addBangHash = foamj.Math.hashCombine(me.getField(3, "").toSInt(),
    		foamj.Math.hashCombine(32236, foamj.Math.hashCombine(me.getField(3, "").toSInt(), selfHash)));

        // Three parallel columns: index i of arr, arr_1 and arr_2 describes one export as an id, a
        // type hash and a value. The arrays are filled after categoryAddExports! receives the
        // records, so any new export must use the same index in all three.
        Record rec = new Record(RECORD_FORMAT);
	rec.setField(0, "size", Value.U.fromSInt(3));
	rec.setField(1, "nsize", Value.U.fromSInt(3));
	rec.setField(2, "values", (Value) Word.U.fromArray(arr));
        Record rec__1 = new Record(RECORD_FORMAT);
	rec__1.setField(0, "size", Value.U.fromSInt(3));
	rec__1.setField(1, "nsize", Value.U.fromSInt(3));
	rec__1.setField(2, "values", (Value) Word.U.fromArray(arr_1));
        Record rec__2 = new Record(RECORD_FORMAT);
	rec__2.setField(0, "size", Value.U.fromSInt(3));
	rec__2.setField(1, "nsize", Value.U.fromSInt(3));
	rec__2.setField(2, "values", (Value) Word.U.fromArray(arr_2));
	ccall_XxWRRR( Clos.fromValue( Globals.getGlobal("categoryAddExports!")), self, rec, rec__1, rec__2);

	    // Slot 0 is the domain itself, with its hash built the same way as in defHash.
	    arr[0] = Word.U.fromSInt(51482908);
	    arr_1[0] = Word.U.fromSInt(foamj.Math.hashCombine(eHash_1, foamj.Math.hashCombine(rHash_1, 291743699)));
	    arr_2[0] = Word.U.fromValue(me.getField(0, "%"));
	    // The only parent is FreeLinearCombinationType applied to R, reached through the delayed
	    // closure in the init environment.
	    arr_3[0] = ccall_WxW( Clos.fromValue( outerOuterEnv.getField(0, "FreeLinearCombinationType")),
    	Word.U.fromValue(outerEnv_1.getField(0, "R")));
        Record rec__3 = new Record(RECORD_FORMAT);
	    rec__3.setField(0, "size", Value.U.fromSInt(1));
	    rec__3.setField(1, "nsize", Value.U.fromSInt(1));
	    rec__3.setField(2, "values", (Value) Word.U.fromArray(arr_3));
	    ccall_WxWRW( Clos.fromValue( Globals.getGlobal("categoryAddParents!")),
    	self, rec__3, Word.U.fromValue(me.getField(0, "%")));

	    // Slot 1 exports addClos under the id paired with "add!" in runInit.
	    arr[1] = Word.U.fromSInt(362430958);
	    arr_1[1] = Word.U.fromSInt(addHash);
	    arr_2[1] = Word.U.fromClos(addClos);

	    // Field 5 keeps R so that lazyGetExport! can fetch R's export 200090 into field 4, which
	    // monomial forces.
	    me.setField(5, "dom", (Value) Word.U.fromValue(outerEnv_1.getField(0, "R")));
	    me.setField(4, "1", (Value) ccall_WxWII( Clos.fromValue( Globals.getGlobal("lazyGetExport!")),
    	Word.U.fromValue(me.getField(5, "dom")), 200090, rHash));
	   
	    // Slot 2 exports monomialClos under the id paired with "monomial" in runInit.
	    arr[2] = Word.U.fromSInt(362683300);
	    arr_1[2] = Word.U.fromSInt(monomialHash);
	    arr_2[2] = Word.U.fromClos(monomialClos);
	    // term and add! are fetched from % through delayed exports, so add and monomial call into
	    // the built domain's own operations.
	    me.setField(1, "term", ccall_CxW( Clos.fromValue( Globals.getGlobal("stdGetWordWordRetWord0")), 
    		ccall_WxWII( Clos.fromValue( Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(me.getField(0, "%")), 
    		5509980, termHash)));
	    me.setField(2, "add!", ccall_CxW( Clos.fromValue( Globals.getGlobal("stdGetWordWordRetWord0")),
    		ccall_WxWII( Clos.fromValue( Globals.getGlobal("rtDelayedGetExport!")),
    		Word.U.fromValue(me.getField(0, "%")), 362430958, addBangHash)));
    }

    private Fn addFn = new Fn("C4_add_BANG_"){
    	@Override public Value ocall(Env env, Value... vals) {
    		Word retVal = add(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]), Word.U.fromValue(vals[2]) );
            return (Value) retVal;
    	}
    };

    /**
     * Builds term(c, v) first, then passes p and that term to the add! closure from field 2,
     * returning its result.
     */
    private Word add(Env env, Word p, Word c, Word v){
        EnvRecord me = env.level();
	return ccall_WxWW( Clos.fromValue( me.getField(2, "add!")), p,
	ccall_WxWW( Clos.fromValue( me.getField(1, "term")), c, v));
    }

    private Fn monomialFn = new Fn("C5_monomial"){
    	@Override public Value ocall(Env env, Value... vals) {
    		Word retVal = monomial(env,  Word.U.fromValue(vals[0]) );
            return (Value) retVal;
    	}
    };

    private Word monomial(Env env, Word e){
        EnvRecord me = env.level();
	// term gets R's export from field 4, forced through lazyForceImport on each call, as its first
	// argument and e as its second.
	return ccall_WxWW( Clos.fromValue( me.getField(1, "term")),
	    ccall_WxW( Clos.fromValue( Globals.getGlobal("lazyForceImport")),
	    Word.U.fromValue(me.getField(4, "1"))), e);
    }


    private Fn addNameFn = new Fn("C6_addNameFn"){
    	@Override public Value ocall(Env env, Value... vals) {
    		Word retVal = addName(env );
            return (Value) retVal;
    	}
    };
    private Word addName(Env env){
        EnvRecord me = env.level();
        // The name has three parts in order: the fixed type name, R's name and E's name;
        // namePartConcat receives false together with the record.
        Word[] arr = new Word[3];
	arr[0] = ccall_WxA( Clos.fromValue( Globals.getGlobal("namePartFrString")),
	"IndexedFreeLinearCombinationType\0".toCharArray());
	arr[1] = ccall_WxW( Clos.fromValue( Globals.getGlobal("domainName")), Word.U.fromValue(me.getField(0, "R")));
	arr[2] = ccall_WxW( Clos.fromValue( Globals.getGlobal("domainName")), Word.U.fromValue(me.getField(1, "E")));
        Record rec = new Record(ARRAY_FORMAT);
	rec.setField(0, "size", Value.U.fromSInt(3));
	rec.setField(1, "values", Value.U.fromArray(arr));
	return ccall_WxBR( Clos.fromValue( Globals.getGlobal("namePartConcat")), false, rec);
    }

    private Fn freelcInitFn = new Fn("C7_sit__freelc_MINUS_init"){
    	@Override public Value ocall(Env env, Value... vals) {
    		Word retVal = freelcInit(env, vals[0].toSInt() );
            return (Value) retVal;
    	}
    };
    /**
     * The flag in field 2 of the init environment makes only the first call run sit_freelc_init;
     * both paths return the same global constructor.
     */
    private Word freelcInit(Env env, int lev){
    EnvRecord outerRec = env.level();

	int crit_0 = -1;
	while (true) {
	    switch (crit_0) {
		case -1:
		    // load sit_freelc only once
		    if (outerRec.getField(2, "").toBool()) {
			crit_0 = 0;
			continue;
		    }
		    outerRec.setField(2, "", Value.U.fromBool(true));
		    ccall_Xx( sit_freelc_init);
		    break;
		case 0:
		    break;
		default:
		    continue;
	    }
	    return Word.U.fromClos( Clos.fromValue( Globals.getGlobal("sit_freelc_FreeLinearCombinationType_925590866")));
	}
    }

    private static Word ccall_WxA(Clos clos, char[] arg) {
        Value result = clos.call( new Value[] { Value.U.fromArray(arg) });
        return Word.U.fromValue(result);
    }

    private static Word ccall_WxBR(Clos clos, boolean arg, Record rec) {
        Value result = clos.call( new Value[] { Value.U.fromBool(arg), rec } );
        return Word.U.fromValue(result);
    }

    private static Word ccall_WxWW(Clos clos, Word a, Word b) {
        Value result = clos.call( new Value[] { (Value) a, (Value) b });
        return Word.U.fromValue(result);
    }

    private static void ccall_XxWRRR(Clos clos, Word a, Record r1, Record r2, Record r3) {
       clos.call( new Value[] { (Value) a, r1, r2, r3 });
    }

    private static Word ccall_WxW(Clos clos, Word a) {
        Value result = clos.call( new Value[] { (Value) a });
        return Word.U.fromValue(result);
    }

    private static Word ccall_WxWRW(Clos clos, Word a, Record r1, Word b) {
        Value result = clos.call( new Value[] { (Value) a, r1, (Value)b });
        return Word.U.fromValue(result);
    }

    private static Word ccall_WxWII(Clos clos, Word a, int i1, int i2) {
        Value result = clos.call( new Value[] { (Value) a, Value.U.fromSInt(i1), Value.U.fromSInt(i2) });
        return Word.U.fromValue(result);
    }

    private static int ccall_IxW(Clos clos, Word a) {
        Value result = clos.call( new Value[] { (Value) a } );
        return result.toSInt();
    }

    /**
     * Returns the result as a MultiRecord so the caller can read its value and found fields.
     */
    private static MultiRecord ccall_WWxWW(Clos clos, Word a, Word b) {
        Value result = clos.call( new Value[] { (Value) a, (Value) b });
        return result.toMulti();
    } 

    private static Word ccall_WxCCC(Clos clos, Clos c1, Clos c2, Clos c3) {
        Value result = clos.call( new Value[] { c1, c2, c3 });
        return Word.U.fromValue(result);
    }

    private static Word ccall_WxWWW(Clos clos, Word a, Word b, Word c) {
        Value result = clos.call( new Value[] { (Value) a, (Value) b, (Value) c });
        return Word.U.fromValue(result);
    }

    private static Word ccall_WxI(Clos clos, int i) {
        Value result = clos.call( new Value[] { Value.U.fromSInt(i) });
        return Word.U.fromValue(result);
    }

    private static void ccall_Xx(Clos clos) {
        clos.call( new Value[0]);
    }

    private static void ccall_XxWW(Clos clos, Word w1, Word w2) {
        clos.call( new Value[] { (Value) w1, (Value) w2 });
    }

    private static Word ccall_WxCI(Clos clos, Clos c, int i) {
        Value result = clos.call( new Value[] { c, Value.U.fromSInt(i) });
        return Word.U.fromValue(result);
    }

    private static Clos ccall_CxW(Clos clos, Word w) {
        Value result = clos.call( new Value[] { (Value) w });
        return Clos.fromValue(result);
    }
}
