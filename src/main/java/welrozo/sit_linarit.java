/*
 * Sets up a module whose run() loads the "runtime" module, publishes a global type constructor
 * that takes one argument R, and stores lazy handles to five imported modules in a module
 * environment. Each call of the constructor looks R up in a cache kept in field 5 of that
 * environment, creating the cache on first use. On a miss it builds a category through
 * "categoryMake" from an exports closure and a hash closure, both bound to a level that holds R.
 * The exports closure fills a four-slot export table and adds three parents. It also stores
 * delayed operation handles in its own environment, which the coerce, power and product closures
 * read back when called. The five init functions each run one imported module's loader at most
 * once, guarded by boolean fields 6 to 10 of the module environment, and return that module's
 * global.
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
 * Holds the module closure and the loader closures built in the constructor; nothing runs until
 * run() is called.
 */
public class sit_linarit implements FoamClass {

    /**
     * Used only for the cache key record, whose field 0 holds the size and field 1 the values
     * array.
     */
    private static Format FORMAT_SINGLE_RECORD = new Format(2);   // representation of single records
    /**
     * Shared by every size/nsize/values array record here: the symbol tables, the three export
     * tables and the parent list.
     */
    private static Format FORMAT_ARRAY_RECORD = new Format(3);   // representation of array records

    /**
     * Format of the level created per exports call; fields 0 to 8 of it are written there and read
     * by coerce, pow and mul.
     */
    private static Format FORMAT_CATEGORY_ENV = new Format(9);
    /**
     * Format of the per-call level of the type constructor, which holds R in field 0.
     */
    private static Format FORMAT_TYPE_ENV = new Format(1);
    /**
     * Format of the module level: fields 0 to 4 hold imported types and handles, 5 the instance
     * cache, 6 to 10 the load flags.
     */
    private static Format FORMAT_MODULE_ENV = new Format(11);

    /**
     * Built with a null environment; run() passes whatever getEnv() returns as the parent of the
     * new module level.
     */
    private Clos sit_linarit_init;
    /**
     * Of these loaders only runtime_init is called directly; each of the others is called by its
     * matching init function, on first demand only.
     */
    private Clos runtime_init;
    private Clos sal_int_init;
    private Clos sal_lincomb_init;
    private Clos sit_basic_init;
    private Clos sal_binpow_init;
    private Clos sal_arith_init;

    private FoamContext ctxt;

    /**
     * Only builds closures; no module is loaded until run().
     */
    public sit_linarit(FoamContext ctxt) {
        this.ctxt = ctxt;
        // closure that runs the module initialization
        sit_linarit_init = new Clos(null, initSitLinaritFn);

        // loaders for the modules this one depends on
        runtime_init = ctxt.createLoadFn("runtime");
        sal_int_init = ctxt.createLoadFn("sal_int");
        sal_lincomb_init = ctxt.createLoadFn("sal_lincomb");
        sit_basic_init = ctxt.createLoadFn("sit_basic");
        sal_binpow_init = ctxt.createLoadFn("sal_binpow");
        sal_arith_init = ctxt.createLoadFn("sal_arith");
    }

    /**
     * Calls the program directly with the closure's environment. Each call builds a fresh module
     * level with an unset cache and publishes the globals again.
     */
    public void run() {
        sit_linarit_init.getProg().ocall(sit_linarit_init.getEnv());
    }

    /**
     * Ignores its arguments and returns null after the setup has run.
     */
    private Fn initSitLinaritFn = new Fn("C0_sit__linarit") {
        @Override
        public Value ocall(Env env, Value... args) {
            initSitLinarit(env);
            return null;
        }
    };

    /**
     * The order matters: runtime is loaded before any global is read, and the cache field and load
     * flags are set before any closure that reads them can be called.
     */
    private void initSitLinarit(Env parentEnv) {
        Clos arithClos = null, basicClos = null, lincombClos = null, 
                intClos = null, binpowClos = null;
        
        // New module level whose parent is the given env; every closure created below captures it,
        // so the init functions, the constructor and the exports code all share its fields.
        Env initEnv = new Env(new EnvRecord(FORMAT_MODULE_ENV), parentEnv);
        EnvRecord initRec = initEnv.level();
        
        // initialize the 'runtime' module
        ccall_Xx(runtime_init);
        
        // Reads "noOperation" only after the runtime loader has run, and stores that closure as
        // this module's global.
        Globals.setGlobal("sit_linarit", Clos.fromValue(Globals.getGlobal("noOperation")));
        
        // lazy initializers of the imported modules, bound to the module environment
        arithClos = new Clos(initEnv, salArithInitFn);
        basicClos = new Clos(initEnv, sitBasicInitFn);
        lincombClos = new Clos(initEnv, salLincombInitFn);
        intClos = new Clos(initEnv, salIntInitFn);
        binpowClos = new Clos(initEnv, salBinpowInitFn);

        // cache of LinearArithmeticType instances, created on first use
        initRec.setField(5, "", (Value) null);
        
        // The constructor is published after field 5 is set to null, so its first call sees the
        // null and creates the cache.
        Globals.setGlobal("sit_linarit_LinearArithmeticType_678245152",
            new Clos(initEnv, linearArithmeticTypeFn));
        // The same constant is combined with R's hash in defhash0 and in hashes[0] of the export
        // table.
        Clos.fromValue( Globals.getGlobal("sit_linarit_LinearArithmeticType_678245152") )
            .getProg().setInfo(0, 652925755);
        
        // flags telling whether each imported module has already been initialized
        initRec.setField(6, "", Value.U.fromBool(false));
        // Flag fields: 6 guards sal_int, 7 sal_lincomb, 8 sit_basic, 9 sal_binpow, 10 sal_arith;
        // each starts false.
        initRec.setField(7, "", Value.U.fromBool(false));
        initRec.setField(8, "", Value.U.fromBool(false));
        initRec.setField(9, "", Value.U.fromBool(false));
        initRec.setField(10, "", Value.U.fromBool(false));
        
        // symbol ids and their names
        Word[] symbolIds = new Word[3];   // the 'values' array in the formats
        Word[] symbolNames = new Word[3];
        // Ids and names pair up by index, and each name is a NUL-terminated char array. These ids
        // reappear as export keys: 770345191 for coerce, 200135 for ^ and 200083 for *.
        symbolIds[0] = Word.U.fromSInt(770345191);
        symbolNames[0] = Word.U.fromArray("coerce\0".toCharArray());
        symbolIds[1] = Word.U.fromSInt(200083);
        symbolNames[1] = Word.U.fromArray("*\0".toCharArray());
        symbolIds[2] = Word.U.fromSInt(200135);
        symbolNames[2] = Word.U.fromArray("^\0".toCharArray());

        // size and nsize are both 3 and values is the id array; the names record below has the
        // same shape and order.
        Record idsRec = new Record(FORMAT_ARRAY_RECORD);
        idsRec.setField(0, "size", Value.U.fromSInt(3));
        idsRec.setField(1, "nsize", Value.U.fromSInt(3));
        idsRec.setField(2, "values", (Value) Word.U.fromArray(symbolIds));

        Record namesRec = new Record(FORMAT_ARRAY_RECORD);
        namesRec.setField(0, "size", Value.U.fromSInt(3));
        namesRec.setField(1, "nsize", Value.U.fromSInt(3));
        namesRec.setField(2, "values", (Value) Word.U.fromArray(symbolNames));

        // register the symbol names with the runtime
        ccall_XxWW(Clos.fromValue(Globals.getGlobal("rtAddStrings")), Word.U.fromRec(idsRec), Word.U.fromRec(namesRec));
        // Fields 0 and 4 hold lazy handles built by rtLazyCatFrInit around the arith and basic
        // init closures with argument 0. The loaders of those modules run only inside salArithInit
        // and sitBasicInit.
        initRec.setField(0, "ArithmeticType", 
                (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), arithClos, 0) );
        initRec.setField(4, "ExpressionType", 
                (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), basicClos, 0) );
        // LinearCombinationType and BinaryPowering are wrapped twice: rtDelayedInit! on the init
        // closure, then a std getter whose result is stored as a closure. The exports code calls
        // field 2 with R and field 1 with two words.
        initRec.setField(2, "LinearCombinationType", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), lincombClos, 0) ));
        
        // AldorInteger uses rtLazyDomFrInit instead; the exports code passes it as the second
        // argument to BinaryPowering.
        initRec.setField(3, "AldorInteger", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), intClos, 0));
        
        initRec.setField(1, "BinaryPowering", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), binpowClos, 0)));

    }
    
    /**
     * Takes args[0] as R and returns the cached or newly built category.
     */
    private Fn linearArithmeticTypeFn = new Fn("C1_LinearArithmeticType") {
        @Override
        public Value ocall(Env env, Value... args) {
            Word ret = linearArithmeticType(env, Word.U.fromValue(args[0]));
            return (Value) ret;
        }
    };
    
    /**
     * Small state machine: -1 checks the cache, 3 creates it, 1 looks up and on a miss builds and
     * adds, 0 exits on a hit. First call with an unset cache: -1 goes to 3, which stores the cache
     * and goes to 1, which builds and adds. Later call: -1 falls through into 1; on a hit it goes
     * to 0 and returns.
     */
    private Word linearArithmeticType(Env parentEnv, Word r) {
        Word result = null, hitFlag = null;
        boolean found = false;
        
        // A fresh level on every call; the closures made on a miss capture it, so they read R from
        // its field 0 and reach the module level as its parent.
        Env ownEnv = new Env(new EnvRecord(FORMAT_TYPE_ENV), parentEnv);
        EnvRecord ownRec = ownEnv.level();
        EnvRecord parentRec = parentEnv.level();
        
        // store the argument in the own environment
        ownRec.setField(0, "R", (Value) r);
        
        // cache key holding the single argument
        Word[] argSlot = new Word[1];
        // The same key record serves both rtCacheCheck and rtCacheAdd, and argSlot is filled just
        // before the lookup.
        Record argRec = new Record(FORMAT_SINGLE_RECORD);
        argRec.setField(0, "size", Value.U.fromSInt(1));
        argRec.setField(1, "values", Value.U.fromArray(argSlot));
        
        int next =-1;
        MAIN:
        while (true) {
            switch (next) {
                case -1:
                    // the cache is still unset: create it first
                    if ( Word.U.fromValue(parentRec.getField(5, "")) == null ) {
                        next = 3; 
                        break;
                    }
                case 1:
                    argSlot[0] = Word.U.fromValue( ownRec.getField(0, "R") );

                    // look up the instance in the cache
                    MultiRecord cacheEntry = ccall_WWxWW( Clos.fromValue(Globals.getGlobal("rtCacheCheck")), 
                            Word.U.fromValue( parentRec.getField(5, "") ), Word.U.fromRec(argRec) );
                    // rtCacheCheck returns a multi-record whose field 0 is the stored value and
                    // field 1 the hit flag.
                    result = Word.U.fromValue( cacheEntry.getField(0, "value") );
                    hitFlag = Word.U.fromValue( cacheEntry.getField(1, "found") );
                    
                    found = hitFlag.toBool();
                    if ( found ) {
                        next = 0;
                        break;
                    }
                    
                    // not cached: build the category and add it to the cache
                    result = ccall_WxCCW(Clos.fromValue(Globals.getGlobal("categoryMake")), 
                            new Clos(ownEnv, linearArithmeticTypeExportsFn), new Clos(ownEnv, defhash0Fn), 
                                ccall_WxAW(Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")), "LinearArithmeticType\0".toCharArray(), Word.U.fromValue(ownRec.getField(0, "R"))) );
                    // The caller receives the value returned by rtCacheAdd, not the one from
                    // categoryMake. The category's name comes from rtSingleParamNameFn, given a
                    // NUL-terminated name and R.
                    result = ccall_WxWWW(Clos.fromValue(Globals.getGlobal("rtCacheAdd")), Word.U.fromValue(parentRec.getField(5, "")), Word.U.fromRec(argRec), result);
                    break MAIN;
                    
                case 3:
                    // Stores the cache made by rtCacheExplicitMake with argument 15, then loops to
                    // case 1 for the lookup.
                    parentRec.setField(5, "", (Value) 
                            ccall_WxI( Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15 ));
                    next = 1;
                    break;
                    
                case 0:
                    break MAIN;
            }
        }
        
        return result;
    }
    
    /**
     * Hash closure passed to categoryMake; it boxes the int result as a Value.
     */
    private Fn defhash0Fn = new Fn("C2_defhash0") {
        @Override
        public Value ocall(Env env, Value... args) {
            int ret = defhash0(env);
            return Value.U.fromSInt(ret);
        }
    };
    
    /**
     * Reads R from the level it is bound to, the per-call level of the constructor. It combines
     * domainHash! of R with the fixed constant, the same value stored in hashes[0] of the export
     * table.
     */
    private int defhash0(Env parentEnv) {
        EnvRecord parentRec = parentEnv.level();
        
        return foamj.Math.hashCombine( 
                ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(parentRec.getField(0, "R"))), 652925755);
    }
    
    /**
     * args[0] is the category instance being filled, and args[1] is the domain stored as % in
     * field 0.
     */
    private Fn linearArithmeticTypeExportsFn = new Fn("C3_LinearArithmeticType"){
        @Override
        public Value ocall(Env env, Value... args) {
            initLinearArithmeticTypeExports(env, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
            return null;
        }
    };
    
    /**
     * Writes its level as follows: % in 0, its hash in 4, product handles in 1 and 2, coerce in 5,
     * exponentiation in 6, domains in 7 and 8, and in 3 either the forced export from case 2 or
     * null.
     */
    private void initLinearArithmeticTypeExports(Env parentEnv, Word self, Word dom) {
        Word lazyDomain = null;
        Clos coerceClos = null, hatClos = null, starClos = null;
        int rHashInt = 0,  mulHash=0, powHash = 0, coerceHash = 0, 
            starHash = 0, mulHashOther = 0, domHashInt2 = 0, 
            domTestHash = 0;
        
        // Two levels up is the module level, where initSitLinarit stored the imported types and
        // handles.
        Env grandParentEnv = parentEnv.parent();
        
        Env ownEnv = new Env(new EnvRecord(FORMAT_CATEGORY_ENV), parentEnv);
        EnvRecord ownRec = ownEnv.level();
        EnvRecord parentRec = parentEnv.level();
        EnvRecord grandParentRec = grandParentEnv.level();
        
        // export table: symbol ids, type hashes and exported values
        Word[] keys = new Word[4];
        Word[] hashes = new Word[4];
        Word[] values = new Word[4];
        ownRec.setField(0, "%", (Value) dom);
        // Caches domainHash! of % in field 4; the export hashes below read it back as an int.
        ownRec.setField(4, "", Value.U.fromSInt( ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue( ownRec.getField(0, "%") )) ) );
        // Three parents, filled after export slot 0 and passed to categoryAddParents!.
        Word[] parents = new Word[3];
        
        // These closures capture the new level, so coerce, pow and mul read fields set later in
        // this method, at call time.
        coerceClos = new Clos(ownEnv, coerceFn);
        hatClos = new Clos(ownEnv, powFn);
        starClos = new Clos(ownEnv, mulFn);
        // Both variables hold domainHash! of R; rMix and coerceHash start from the first,
        // hashes[0] from the second.
        domHashInt2 = ccall_IxW( Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue( parentRec.getField(0, "R") ) );
        rHashInt = ccall_IxW( Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue( parentRec.getField(0, "R") ) );
        int rMix = foamj.Math.hashCombine( domHashInt2, 51489085 );
        // Each hash nests hashCombine from the inside out. With h% as field 4 and hR as R's hash:
        // mulHash = hashCombine(h%, hashCombine(32236, hashCombine(hR, 51489085))).
        mulHash = foamj.Math.hashCombine( ownRec.getField(4, "").toSInt(), foamj.Math.hashCombine(32236, rMix) );
        // powHash = hashCombine(h%, hashCombine(32236, hashCombine(857429164, hashCombine(h%,
        // 51489085)))); it is the lookup hash for exponentiation and hashes[2].
        powHash = foamj.Math.hashCombine( ownRec.getField(4, "").toSInt(), 
                foamj.Math.hashCombine( 32236, 
                foamj.Math.hashCombine( 857429164, 
                foamj.Math.hashCombine( ownRec.getField(4, "").toSInt(), 51489085 ) ) ) );
        // Used only to look up coerce in R, through field 8.
        coerceHash = foamj.Math.hashCombine( domHashInt2, 512110924 );
        // Used both for the field 1 lookup in % and as hashes[3] when slot 3 is filled.
        starHash = foamj.Math.hashCombine( ownRec.getField(4, "").toSInt(), 
                foamj.Math.hashCombine( 32236, 
                foamj.Math.hashCombine( ownRec.getField(4, "").toSInt(), 1060037841 ) ) );
        // Same shape as mulHash with one more h% level; used for the field 2 lookup, which coerce
        // and mul call.
        mulHashOther = foamj.Math.hashCombine( ownRec.getField(4, "").toSInt(), 
                foamj.Math.hashCombine( 32236, 
                foamj.Math.hashCombine( ownRec.getField(4, "").toSInt(), rMix ) ) );
        domTestHash = ownRec.getField(4, "").toSInt();
        
        // All three export records have size and nsize 4 and share slot indexes: key, hash and
        // value of an export sit at the same position.
        Record keysRec = new Record(FORMAT_ARRAY_RECORD);
        keysRec.setField(0, "size", Value.U.fromSInt(4));
        keysRec.setField(1, "nsize", Value.U.fromSInt(4));
        keysRec.setField(2, "values", (Value) Word.U.fromArray(keys));
        
        Record hashesRec = new Record(FORMAT_ARRAY_RECORD);
        hashesRec.setField(0, "size", Value.U.fromSInt(4));
        hashesRec.setField(1, "nsize", Value.U.fromSInt(4));
        hashesRec.setField(2, "values", (Value) Word.U.fromArray(hashes));
        
        Record valuesRec = new Record(FORMAT_ARRAY_RECORD);
        valuesRec.setField(0, "size", Value.U.fromSInt(4));
        valuesRec.setField(1, "nsize", Value.U.fromSInt(4));
        valuesRec.setField(2, "values", (Value) Word.U.fromArray(values));
        
        // the arrays are registered now and filled in below
        ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), self, keysRec, hashesRec, valuesRec);
        
        // Slot 0 exports % itself; the same key 51482908 is used below when R is tested for an
        // export.
        keys[0] = Word.U.fromSInt(51482908);
        hashes[0] = Word.U.fromSInt( foamj.Math.hashCombine( rHashInt, 652925755 ) );
        values[0] = Word.U.fromValue( ownRec.getField(0, "%") );
        
        // The first two parents are taken as stored; the third comes from calling the
        // LinearCombinationType closure with R.
        parents[0] = Word.U.fromValue( grandParentRec.getField(0, "ArithmeticType") );
        parents[1] = Word.U.fromValue( grandParentRec.getField(4, "ExpressionType") );
        parents[2] = ccall_WxW(Clos.fromValue(grandParentRec.getField(2, "LinearCombinationType")), Word.U.fromValue( parentRec.getField(0, "R") ) );
        
        Record parentsRec = new Record(FORMAT_ARRAY_RECORD);
        parentsRec.setField(0, "size", Value.U.fromSInt(3));
        parentsRec.setField(1, "nsize", Value.U.fromSInt(3));
        parentsRec.setField(2, "values", (Value) Word.U.fromArray(parents));
        // Parents are added after slot 0 is filled and before slots 1 to 3.
        ccall_WxWRW(Clos.fromValue(Globals.getGlobal("categoryAddParents!")), self, 
                parentsRec, Word.U.fromValue( ownRec.getField(0, "%") ));
        
        // Slot 1 exports coerceClos under the coerce id, hashed with mulHash.
        keys[1] = Word.U.fromSInt(770345191);
        hashes[1] = Word.U.fromSInt(mulHash);
        values[1] = Word.U.fromClos(coerceClos);
        
        // Field 7 is BinaryPowering applied to % and AldorInteger; field 6 then holds a delayed
        // lookup of its export 372074894 with powHash, which pow calls.
        ownRec.setField(7, "dom", (Value) ccall_WxWW(Clos.fromValue(grandParentRec.getField(1, "BinaryPowering")), Word.U.fromValue( ownRec.getField(0, "%") ), Word.U.fromValue( grandParentRec.getField(3, "AldorInteger") ) ));
        
        ownRec.setField(6, "binaryExponentiation", 
                ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), 
                    ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), 
                            Word.U.fromValue( ownRec.getField(7, "dom") ), 
                                372074894, powHash)) );
        
        // Slot 2 exports powFn's closure under the ^ id.
        keys[2] = Word.U.fromSInt(200135);
        
        hashes[2] = Word.U.fromSInt(powHash);
        
        values[2] = Word.U.fromClos(hatClos);
        
        // Field 8 holds R so that field 5 is coerce looked up in R with coerceHash; mul calls it.
        ownRec.setField(8, "dom", (Value) Word.U.fromValue(parentRec.getField(0, "R")));
        
        ownRec.setField(5, "coerce", 
                ccall_CxW( 
                    Clos.fromValue( Globals.getGlobal("stdGetWordRetWord0") ), 
                      ccall_WxWII( 
                              Clos.fromValue( Globals.getGlobal("rtDelayedGetExport!") ), 
                              Word.U.fromValue( ownRec.getField(8, "dom") ), 770345191, coerceHash ) ) );
        
        Word rWord = Word.U.fromValue( parentRec.getField(0, "R") );
        
        // -1 tests R and picks 0 or 1; 0 fills slot 3 and goes on to 1; 1 sets both * fields from
        // % and tests % for export 200090; 2 fetches that export lazily. When R lacks the tested
        // export, slot 3 of the export table stays null.
        int next = -1;
        MAIN:
        while (true) {
            switch (next) {
                case -1:
                    // the '*' export is only added when R has the tested export
                    if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), rWord, 
                            51482908, 177357108)) {
                        next = 0;
                    } else {
                        next = 1;
                    }
                    break;
                case 1:
                    // Both * fields look up id 200083 in % but with different hashes; field 2,
                    // using mulHashOther, is the one coerce and mul call.
                    ownRec.setField(1, "*", ccall_CxW(Clos.fromValue( Globals.getGlobal("stdGetWordWordRetWord0") ), 
                            ccall_WxWII( Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                               Word.U.fromValue( ownRec.getField(0, "%") ), 200083, starHash )));
                    ownRec.setField(2, "*", ccall_CxW(Clos.fromValue( Globals.getGlobal("stdGetWordWordRetWord0") ),
                                ccall_WxWII( Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                    Word.U.fromValue( ownRec.getField(0, "%") ), 200083, mulHashOther )));
                    // When % has export 200090 under domTestHash, case 2 fetches it into field 3;
                    // otherwise field 3 ends up null.
                    if ( ccall_BxWII(Clos.fromValue( Globals.getGlobal("domainTestExport!") ), 
                            Word.U.fromValue( ownRec.getField(0, "%")), 200090, domTestHash) ) {
                        next = 2;
                        break;
                    }
                    lazyDomain = null;
                    break MAIN;
                
                
                case 0:
                    // starClos is put in field 1 only so values[3] can read it; case 1 then
                    // overwrites field 1 with a delayed lookup from %.
                    ownRec.setField(1, "*", starClos);
                    keys[3] = Word.U.fromSInt(200083);
                    hashes[3] = Word.U.fromSInt(starHash);
                    values[3] = Word.U.fromClos(Clos.fromValue(ownRec.getField(1, "*")));
                    next = 1;
                    break;
                    
                case 2:
                    // Forces the lazily fetched export 200090 of %; coerce later passes this value
                    // as the second argument to the field 2 product.
                    lazyDomain = Word.U.fromValue( null ) == null ? ccall_WxW( Clos.fromValue(Globals.getGlobal("lazyForceImport")), 
                            ccall_WxWII( Clos.fromValue(Globals.getGlobal("lazyGetExport!")), 
                               Word.U.fromValue(ownRec.getField(0, "%")), 200090, domTestHash) ) : null;
                    break MAIN;
            }
        }
        ownRec.setField(3, "1", (Value) lazyDomain);
    }
    
    
    private Fn coerceFn = new Fn("C4_coerce") {
        @Override
        public Value ocall(Env env, Value... args) {
            Word ret = coerce(env, Word.U.fromValue(args[0]));
            return (Value) ret;
        }
    };
    
    /**
     * Returns field2(r, field3): the product in field 2 applied to r and the value in field 3,
     * both read at call time after the exports setup filled them.
     */
    private Word coerce(Env parentEnv, Word r) {
        EnvRecord parentRec = parentEnv.level();
        return ccall_WxWW(Clos.fromValue( parentRec.getField(2, "*") ), r, Word.U.fromValue( parentRec.getField(3, "1") ) );
    }
    
    
    private Fn powFn = new Fn("C5__HAT_") {
        @Override
        public Value ocall(Env env, Value... args) {
            Word ret = pow(env, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
            return (Value) ret;
        }
    };
    /**
     * Delegates to the delayed exponentiation in field 6 with (p, n) in that order.
     */
    private Word pow(Env parentEnv, Word p, Word n) {
       EnvRecord parentRec = parentEnv.level();
       return ccall_WxWW( Clos.fromValue(parentRec.getField(6, "binaryExponentiation")), p, n);
    }
    
    
    private Fn mulFn = new Fn("C6__STAR_") {
        @Override
        public Value ocall(Env env, Value... args) {
            Word ret = mul(env, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
            return (Value) ret;
        }
    };
    
    /**
     * Computes field2(coerce(n), p): n is first converted by the coerce in field 5, looked up in
     * R, then multiplied by p.
     */
    private Word mul(Env parentEnv, Word n, Word p) {
        EnvRecord parentRec = parentEnv.level();
        Word coerced = ccall_WxW(Clos.fromValue( parentRec.getField(5, "coerce") ), n);
        return ccall_WxWW( Clos.fromValue( parentRec.getField(2, "*") ), 
                coerced, p );
    }
    
    
    private Fn salIntInitFn = new Fn("C7_sal__int_MINUS_init"){
        @Override
        public Value ocall(Env env, Value... args) {
            Word ret = salIntInit(env, args[0].toSInt());
            return (Value) ret;
        }
    };
    
    /**
     * Loads sal_int at most once. Case -1 returns early when flag 6 is set; otherwise it sets the
     * flag and falls into case 0 to run the loader. Because the flag is set first, a reentrant
     * call during loading skips the loader. idx is not used, and the global is returned either
     * way.
     */
    private Word salIntInit(Env parentEnv, int idx){
        EnvRecord parentRec = parentEnv.level();
        
        int next = -1;
        MAIN:
        while(true){
            switch(next){
                case -1:
                    if (parentRec.getField(6, "").toBool()) {
                        break MAIN;
                    }
                   parentRec.setField(6, "", Value.U.fromBool(true));
               case 0:
                   ccall_Xx(sal_int_init);
                   break MAIN;
            }
        }
          
        return Word.U.fromValue(  Globals.getGlobal("sal_int_AldorInteger_1013410656"));
    }
    
    
    private Fn salLincombInitFn = new Fn("C8_sal__lincomb_MINUS_init"){
        @Override
        public Value ocall(Env env, Value... args) {
            Word ret = salLincombInit(env, args[0].toSInt());
            return (Value) ret;
        }
    };
    
    /**
     * Same pattern as salIntInit, guarded by flag 7; the global is returned converted to a
     * closure.
     */
    private Word salLincombInit(Env parentEnv, int idx){
        EnvRecord parentRec = parentEnv.level();
        
        int next = -1;
        MAIN:
        while(true){
            switch(next){
                case -1:
                    if (parentRec.getField(7, "").toBool()) {
                        break MAIN;
                    }
                   parentRec.setField(7, "", Value.U.fromBool(true));
               case 0:
                   ccall_Xx(sal_lincomb_init);
                   break MAIN;
            }
        }
          
        return Word.U.fromClos(  Clos.fromValue( Globals.getGlobal("sal_lincomb_LinearCombinationType_718511516")));
    }
    
    
    private Fn sitBasicInitFn = new Fn("C9_sit__basic_MINUS_init"){
        @Override
        public Value ocall(Env env, Value... args) {
            Word ret = sitBasicInit(env, args[0].toSInt());
            return (Value) ret;
        }
    };
    
    /**
     * Same pattern as salIntInit, guarded by flag 8.
     */
    private Word sitBasicInit(Env parentEnv, int idx){
        EnvRecord parentRec = parentEnv.level();
        
        int next = -1;
        MAIN:
        while(true){
            switch(next){
                case -1:
                    if (parentRec.getField(8, "").toBool()) {
                        break MAIN;
                    }
                   parentRec.setField(8, "", Value.U.fromBool(true));
               case 0:
                   ccall_Xx(sit_basic_init);
                   break MAIN;
            }
        }
          
        return Word.U.fromValue(  Globals.getGlobal("sit_basic_ExpressionType_329132579"));
    }
    
    
    private Fn salBinpowInitFn = new Fn("C10_sal__binpow_MINUS_init"){
        @Override
        public Value ocall(Env env, Value... args) {
            Word ret = salBinpowInit(env, args[0].toSInt());
            return (Value) ret;
        }
    };
    
    /**
     * Same pattern as salIntInit, guarded by flag 9; the global is returned converted to a
     * closure.
     */
    private Word salBinpowInit(Env parentEnv, int idx){
         EnvRecord parentRec = parentEnv.level();
        
        int next = -1;
        MAIN:
        while(true){
            switch(next){
                case -1:
                    if (parentRec.getField(9, "").toBool()) {
                        break MAIN;
                    }
                   parentRec.setField(9, "", Value.U.fromBool(true));
               case 0:
                   ccall_Xx(sal_binpow_init);
                   break MAIN;
            }
        }
          
        return Word.U.fromClos(  Clos.fromValue( Globals.getGlobal("sal_binpow_BinaryPowering_058426829") ));
    }
    
    
    private Fn salArithInitFn = new Fn("C11_sal__arith_MINUS_init"){
        @Override
        public Value ocall(Env env, Value... args) {
            Word ret = salArithInit(env, args[0].toSInt());
            return (Value) ret;
        }
    };
    
    /**
     * Same pattern as salIntInit, guarded by flag 10.
     */
    private Word salArithInit(Env parentEnv, int idx){
        EnvRecord parentRec = parentEnv.level();
        
        int next = -1;
        MAIN:
        while(true){
            switch(next){
                case -1:
                    if (parentRec.getField(10, "").toBool()) {
                        break MAIN;
                    }
                   parentRec.setField(10, "", Value.U.fromBool(true));
               case 0:
                   ccall_Xx(sal_arith_init);
                   break MAIN;
            }
        }
          
        return Word.U.fromValue( Globals.getGlobal("sal_arith_ArithmeticType_735031719"));
    }
    
    
    /**
     * Call helpers: each boxes its arguments in order into a Value array, calls the closure and
     * converts the result to the type it returns. This one discards the result.
     */
    private static void ccall_XxWRRR(Clos clos, Word a, Record b, Record c, Record d) {
        clos.call(new Value[]{(Value) a, b, c, d});
    }
    
    private static Word ccall_WxW(Clos clos, Word a) {
        Value result = clos.call(new Value[]{(Value) a});
        return Word.U.fromValue(result);
    }

    private static Word ccall_WxWRW(Clos clos, Word a, Record b, Word c) {
        Value result = clos.call(new Value[]{(Value) a, b, (Value) c});
        return Word.U.fromValue(result);
    }
    
    private static Word ccall_WxWW(Clos clos, Word a, Word b) {
        Value result = clos.call(new Value[]{(Value) a, (Value) b});
        return Word.U.fromValue(result);
    }
    
    private static Word ccall_WxWII(Clos clos, Word a, int b, int c) {
        Value result = clos.call(new Value[]{(Value) a, Value.U.fromSInt(b), Value.U.fromSInt(c)});
        return Word.U.fromValue(result);
    }
    
    /**
     * Converts the result with toBool, so the callee must return a boolean value.
     */
    private static boolean ccall_BxWII(Clos clos, Word a, int b, int c)  {
        Value result = clos.call(new Value[]{(Value) a, Value.U.fromSInt(b), Value.U.fromSInt(c)});
        return result.toBool();
    }
    
    private static int ccall_IxW(Clos clos, Word a) {
        Value result = clos.call(new Value[]{(Value) a});
        return result.toSInt();
    }
    
    /**
     * Converts the result with toMulti; linearArithmeticType reads fields 0 and 1 of it.
     */
    private static MultiRecord ccall_WWxWW( Clos clos, Word a, Word b ) {
        Value result = clos.call(new Value[]{(Value) a, (Value) b});
        return result.toMulti();
    }
    
    private static Word ccall_WxAW(Clos clos, char[] a, Word b) {
        Value result = clos.call(new Value[]{Value.U.fromArray(a), (Value) b});
        return Word.U.fromValue(result);
    }
    
    private static Word ccall_WxCCW(Clos clos, Clos a, Clos b, Word c) {
        Value result = clos.call(new Value[]{a, b, (Value) c});
        return Word.U.fromValue(result);
    }
    
    private static Word ccall_WxWWW(Clos clos, Word a, Word b, Word c) {
        Value result = clos.call(new Value[]{(Value) a, (Value) b, (Value) c});
        return Word.U.fromValue(result);
    }
    
    private static Word ccall_WxI(Clos clos, int a) {
        Value result = clos.call(new Value[]{Value.U.fromSInt(a)});
        return Word.U.fromValue(result);
    }
    
    /**
     * Calls with an empty argument array; used for the module loaders.
     */
    private static void ccall_Xx(Clos clos) {
        clos.call(new Value[0]);
    }

    private static void ccall_XxWW(Clos clos, Word a, Word b) {
        clos.call(new Value[]{(Value) a, (Value) b});
    }
    
    private static Word ccall_WxCI(Clos clos, Clos a, int b) {
        Value result = clos.call(new Value[]{a, Value.U.fromSInt(b)});
        return Word.U.fromValue(result);
    }
    
    private static Clos ccall_CxW(Clos clos, Word a) {
        Value result = clos.call(new Value[]{(Value) a});
        return Clos.fromValue(result);
    }
}
