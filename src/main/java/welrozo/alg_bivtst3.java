/*
 * Registers, when run, a parameterised package constructor whose instances export two polynomial
 * domains, U and V, plus random generators for integers and for polynomials in V with coefficients
 * in U. initBody loads the runtime, stores lazily initialised imports and the domain cache slot in
 * a top-level environment, and publishes createPackage as a global closure. createPackage caches
 * one domain per argument tuple and builds new ones through addLevel0 and addLevel1, which set the
 * name, hash, export table and the operations the generators call. The generators reach that data
 * only through parent environment links, so run must precede any constructor call.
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

import java.math.BigInteger;

/**
 * Holds five fixed record layouts, the closures for its own initialiser and three library loaders,
 * and one Fn object per routine; each closure made in initBody, createPackage, addLevel0 or
 * addLevel1 pairs a fresh environment with one of these Fn objects.
 */
public class alg_bivtst3 implements FoamClass {
    /**
     * Two-slot layout, used for the size and values records passed as cache keys in createPackage
     * and as the name-part list in buildName.
     */
    private static Format FORMAT_PAIR = new Format(2);
    /**
     * Three-slot layout for the size, nsize and values records given to rtAddStrings and
     * domainAddExports!; in each use here both size slots are set to the array length, 7.
     */
    private static Format FORMAT_SIZED_ARRAY = new Format(3);
    /**
     * Environment layout for each domain instance built by addLevel1, which uses slots 0 to 16 for
     * the generator closures, the U and V domains, the imported domains and the operations looked
     * up on them.
     */
    private static Format FORMAT_ADD_LEVEL_ENV = new Format(17);
    /**
     * Environment layout for createPackage, which stores its four arguments in slots 0 to 3 so
     * buildName, addLevel1 and the generators can reach them through parent links.
     */
    private static Format FORMAT_PARAMS_ENV = new Format(4);
    /**
     * Top-level environment layout filled by initBody: slots 0 to 3 hold imports, slot 4 the
     * domain cache, slot 5 the AldorInteger alias, and slots 6 and 7 the library init flags.
     */
    private static Format FORMAT_TOP_ENV = new Format(8);
    /**
     * Closure with no environment wrapping initFn; run calls its program directly.
     */
    private Clos algBivtst3Init;
    /**
     * Loader closures obtained from the context; runtimeInit is called at once in initBody, while
     * the other two are called only through sitSpfMinusInit and sitGcdintMinusInit, each guarded
     * by a flag so it runs at most once per top environment.
     */
    private Clos runtimeInit;
    private Clos sitSpfInit;
    private Clos sitGcdintInit;
    private FoamContext ctxt;

    /**
     * Creates the loader closures but runs nothing; all setup happens in run.
     */
    public alg_bivtst3(FoamContext ctxt) {
        this.ctxt = ctxt;
        this.algBivtst3Init = new Clos(null, initFn);
        this.runtimeInit = ctxt.createLoadFn("runtime");
        this.sitSpfInit = ctxt.createLoadFn("sit_spf");
        this.sitGcdintInit = ctxt.createLoadFn("sit_gcdint");
    }

    /**
     * Entry point: calls the init program with its closure environment and no arguments; initBody
     * wraps that environment in a new top-level one, so each call of run builds a fresh top
     * environment and re-registers the globals.
     */
    public void run() {
        algBivtst3Init.getProg().ocall(algBivtst3Init.getEnv(), new Value[0]);
    }

    /**
     * Adapter from the runtime calling convention to initBody; the argument values are ignored and
     * the call returns null.
     */
    private Fn initFn = new Fn("C0_alg__bivtst3") {
        public Value ocall(Env env, Value... vals) {
            initBody(env);
            return null;
        }
    };

    /**
     * Builds the top-level environment that sppInitClos, gcdintInitClos and the package
     * constructor all capture, which is how sitSpfMinusInit, sitGcdintMinusInit and createPackage
     * later find slots 6, 7 and 4. The cache slot and both flags are written before the import
     * calls at the end, so they already hold their starting values whenever one of those closures
     * runs.
     */
    private void initBody(Env parentEnv) {
        Clos sppInitClos = null;
        Clos gcdintInitClos = null;
        // The parent is the init closure's environment; every closure created below captures this
        // new environment rather than that parent.
        Env env = new Env(new EnvRecord(FORMAT_TOP_ENV), parentEnv);
        EnvRecord level = env.level();
        //
        // Initialise runtime routines
        invokeVoid(runtimeInit);
        //
        // Define global variable
        Globals.setGlobal("alg_bivtst3", Clos.fromValue(Globals.getGlobal("noOperation")));
        //
        // Build closures for the lazy library initialisers
        sppInitClos = new Clos(env, sitSpfMinusInitFn);
        // Both closures capture the top environment so their code, sitSpfMinusInit and
        // sitGcdintMinusInit, tests and sets the flags in slots 6 and 7 of it.
        gcdintInitClos = new Clos(env, sitGcdintMinusInitFn);
        //
        // Domain cache, created on first use
        level.setField(4, "", (Value)null);
        //
        // Register the package constructor
        Globals.setGlobal("alg_bivtst3_BivariateUtilitiesTestPackage3_360034785", new Clos(env, packageFn));
        // Stores a constant in info slot 0 of the constructor's program; info slot 0 is also what
        // addLevel1 reads from the program of its DenseUnivariatePolynomial argument to choose
        // between an inline hash and building that domain to hash it.
        Clos.fromValue(Globals.getGlobal("alg_bivtst3_BivariateUtilitiesTestPackage3_360034785")).getProg().setInfo(0, 212176416);
        //
        // Clear the library init flags
        level.setField(6, "", Value.U.fromBool(false));
        // Both flags start false so the first call of each init wrapper runs its library
        // initialiser; slot 6 belongs to sit_spf and slot 7 to sit_gcdint.
        level.setField(7, "", Value.U.fromBool(false));
        //
        // Assemble string table for new file
        Word[] hashes = new Word[7];
        // Parallel arrays: hashes[i] is paired with names[i], each name a char array ending in a
        // NUL character. The same seven integers reappear as the export keys written in addLevel1,
        // for example 200126 with the name U and keys[0], and 955077676 with randomSign and
        // keys[2].
        Word[] names = new Word[7];
        hashes[0] = Word.U.fromSInt(955077676);
        names[0] = Word.U.fromArray("randomSign\0".toCharArray());
        hashes[1] = Word.U.fromSInt(930516098);
        names[1] = Word.U.fromArray("random_Z\0".toCharArray());
        hashes[2] = Word.U.fromSInt(930516093);
        names[2] = Word.U.fromArray("random_U\0".toCharArray());
        hashes[3] = Word.U.fromSInt(312219498);
        names[3] = Word.U.fromArray("density_Z\0".toCharArray());
        hashes[4] = Word.U.fromSInt(200126);
        names[4] = Word.U.fromArray("U\0".toCharArray());
        hashes[5] = Word.U.fromSInt(930516094);
        names[5] = Word.U.fromArray("random_V\0".toCharArray());
        hashes[6] = Word.U.fromSInt(200127);
        names[6] = Word.U.fromArray("V\0".toCharArray());
        // Each array is wrapped in a three-slot record whose size and nsize are both 7, the number
        // of entries filled above; adding or removing a string means changing both arrays and all
        // four counts together.
        Record hashRecord = new Record(FORMAT_SIZED_ARRAY);
        hashRecord.setField(0, "size", Value.U.fromSInt(7));
        hashRecord.setField(1, "nsize", Value.U.fromSInt(7));
        hashRecord.setField(2, "values", (Value) Word.U.fromArray(hashes));
        Record nameRecord = new Record(FORMAT_SIZED_ARRAY);
        nameRecord.setField(0, "size", Value.U.fromSInt(7));
        nameRecord.setField(1, "nsize", Value.U.fromSInt(7));
        nameRecord.setField(2, "values", (Value) Word.U.fromArray(names));
        // Hands both records to the runtime global rtAddStrings after all seven entries of each
        // array have been set.
        invokeVoid_WW(Clos.fromValue(Globals.getGlobal("rtAddStrings")), Word.U.fromRec(hashRecord),
            Word.U.fromRec(nameRecord));
        //
        // Imported domains
        level.setField(0, "SmallPrimeField", invokeClos_W(Clos.fromValue(Globals
                .getGlobal("stdGetWordRetWord0")), invokeWord_ClosInt(Clos.fromValue(Globals
                .getGlobal("rtDelayedInit!")), sppInitClos, 0)));
        // AldorInteger is stored as the word returned by rtLazyDomFrInit on gcdintInitClos, unlike
        // SmallPrimeField just above, which is additionally turned into a closure by
        // stdGetWordRetWord0 so addLevel1 can apply it to p.
        level.setField(1, "AldorInteger", (Value) invokeWord_ClosInt(Clos.fromValue(Globals
                        .getGlobal("rtLazyDomFrInit")), gcdintInitClos, 0));
        // Slot 5 aliases slot 1 so the two lookups that follow, random into slot 3 and * into slot
        // 2, both run against the AldorInteger domain; each passes that domain and a pair of
        // integers to rtDelayedGetExport! and turns the result into a callable closure through a
        // std adapter.
        level.setField(5, "dom", (Value) Word.U.fromValue(level.getField(1, "AldorInteger")));
        //
        // Imported exports of AldorInteger
        level.setField(3, "random", invokeClos_W(Clos.fromValue(Globals.getGlobal("stdGetRetWord0")),
            invokeWord_WIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U
            .fromValue(level.getField(5, "dom")), 787170551, 1025137847)));
        // The * closure takes two words; randomZ, randomU and randomV call it as *(sign, magnitude
        // rem maxCoeff) to give coefficients their sign. The second integer passed for random,
        // 1025137847, is also the code given to the randomSign export in addLevel1.
        level.setField(2, "*", invokeClos_W(Clos.fromValue(Globals
                .getGlobal("stdGetWordWordRetWord0")), invokeWord_WIntInt(Clos.fromValue(Globals
                .getGlobal("rtDelayedGetExport!")), Word.U.fromValue(level.getField(5, "dom")),
        200083, 448814749)));
    }

    /**
     * Runtime entry for the registered constructor global: converts the four argument values, in
     * the order p, u_s, v_s, DenseUnivariatePolynomial, and returns the domain word from
     * createPackage.
     */
    private Fn packageFn = new Fn("C1_BivariateUtilitiesTestPackage3") {
        public Value ocall(Env env, Value... vals) {
            Word ret = createPackage(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]),
                Word.U.fromValue(vals[2]), Word.U.fromValue(vals[3]));
            return (Value) ret;
        }
    };

    /**
     * Returns one domain per distinct argument tuple. The key is a two-slot record over a
     * four-word array of the arguments; rtCacheCheck answers a value and a found flag, and on a
     * miss domainMake is given a closure over addLevel0 and the new domain is stored through
     * rtCacheAdd, whose return value is what the caller receives. The cache lives in slot 4 of the
     * top environment and is created on the first call.
     */
    private Word createPackage(Env parentEnv, Word p, Word u_s,
            Word v_s, Word denseUnivariatePolynomial) {
        Word result = null;
        Word cached = null;
        boolean isCached = false;
        // Parameter environment; its parent is the top environment captured by the constructor
        // closure, and it becomes the parent of the addLevel0 closure, so buildName and addLevel1
        // read these four slots one and two parent steps up.
        Env env = new Env(new EnvRecord(FORMAT_PARAMS_ENV), parentEnv);
        // Set up parameters
        EnvRecord level = env.level();
        EnvRecord parentLevel = parentEnv.level();
        level.setField(0, "p", (Value) p);
        level.setField(1, "u_s", (Value) u_s);
        level.setField(2, "v_s", (Value) v_s);
        level.setField(3, "DenseUnivariatePolynomial", (Clos) denseUnivariatePolynomial);
        // The key record is created over the values array here; the array entries are written in
        // case 1, on every path before rtCacheCheck is called.
        Word[] values = new Word[4];
        Record valuesRecord = new Record(FORMAT_PAIR);
        valuesRecord.setField(0, "size", Value.U.fromSInt(4));
        valuesRecord.setField(1, "values", Value.U.fromArray(values));
        //
        // See if domain is in cache
        int target = -1;
        // Small state machine: target -1 is the entry, 3 creates the cache, 1 checks and fills it,
        // and 0 returns a cached hit. Example: on the first call slot 4 is null, so control runs
        // -1, 3, 1 and builds a domain; a later call with equal arguments runs -1, 1, 0.
        while (true) switch (target) {
            case -1:
                // A null slot 4 means no cache has been made yet in this top environment.
                if (Word.U.fromValue(parentLevel.getField(4, "")) == null)
                    {target = 3; break;}
            // Entered by fall-through from -1 when the cache exists, or from case 3 after creating
            // it. The key is filled from the environment slots just written, so it holds the same
            // four values the domain code will read.
            case 1:
                values[0] = Word.U.fromValue(level.getField(0, "p"));
                values[1] = Word.U.fromValue(level.getField(1, "u_s"));
                values[2] = Word.U.fromValue(level.getField(2, "v_s"));
                values[3] = Word.U.fromClos(Clos.fromValue(level.getField(3, "DenseUnivariatePolynomial")));
                // rtCacheCheck receives the cache from slot 4 of the top environment and the key
                // record.
                MultiRecord cacheResult = invokeMulti_WW(Clos.fromValue(Globals.getGlobal("rtCacheCheck")),
                                                Word.U.fromValue(parentLevel.getField(4, "")),
                                                Word.U.fromRec(valuesRecord));
                // Field 0 of the check result is taken as the domain and field 1 as the hit flag.
                // On a miss, field 0 is overwritten below.
                result = Word.U.fromValue(cacheResult.getField(0, "value"));
                cached = Word.U.fromValue(cacheResult.getField(1, "found"));
                isCached = cached.toBool();
                // A hit returns the stored domain through case 0 without building anything.
                if (isCached)
                    {target = 0; break;}
                //
                // Build new domain
                result = invokeWord_Clos(Clos.fromValue(Globals.getGlobal("domainMake")), new Clos(env, addLevel0Fn));
                //
                // Add domain to cache
                result = invokeWord_WWW(Clos.fromValue(Globals.getGlobal("rtCacheAdd")),
                                                Word.U.fromValue(parentLevel.getField(4, "")),
                                                Word.U.fromRec(valuesRecord), result);
                // A miss returns here directly, so case 0 is reached only on a hit.
                return result;
            case 0:
                return result;
            // Creates the cache with the integer argument 15 and stores it in slot 4 of the top
            // environment, where every later call finds it, then retries the lookup through case
            // 1.
            case 3:
                //
                // Create cache
                parentLevel.setField(4, "", (Value) invokeWord_Int(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
                target = 1; break;
        }
    }

    /**
     * Adapter taking the new domain as its one argument; domainMake receives a closure that pairs
     * this Fn with the parameter environment.
     */
    private Fn addLevel0Fn = new Fn("C2_addLevel0") {
        public Value ocall(Env env, Value... vals) {
            Clos ret = addLevel0(env, Word.U.fromValue(vals[0]));
            return ret;
        }
    };

    /**
     * First stage of domain setup: registers a name builder and a fixed hash on the domain, then
     * returns the closure for the second stage, addLevel1. Its environment has no slots of its own
     * and only adds a parent link, which is why addLevel1 and the generators take one extra step
     * up to reach the parameter slots.
     */
    private Clos addLevel0(Env parentEnv, Word domain) {
        Env env = new Env(null, parentEnv);
        // The name closure captures env, whose parent is the parameter environment, so buildName
        // reads p, u_s, v_s and the constructor one step up.
        invokeWord_WWC(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), domain, new Clos(env, addNameFn));
        // Registers the constant 119467598 as the domain's hash through domainAddHash!.
        invokeWord_WI(Clos.fromValue(Globals.getGlobal("domainAddHash!")), domain, 119467598);
        return new Clos(env, addLevel1Fn);
    }

    /**
     * Adapter for the name closure; it takes no arguments and returns the name word.
     */
    private Fn addNameFn = new Fn("C3_addNameFn") {
        public Value ocall(Env env, Value... vals) {
            Word ret = buildName(env);
            return (Value) ret;
        }
    };

    /**
     * Builds the domain name from five parts: the fixed package name string and one part per
     * constructor argument, each produced by namePartFrOther. The parts go to namePartConcat as a
     * two-slot record of size 5, with false as its first argument.
     */
    private Word buildName(Env env) {
        Env outerEnv = env.parent();
        EnvRecord outerLevel = outerEnv.level();
        Word[] nameParts = new Word[5];
        nameParts[0] = invokeWord_chars(Clos.fromValue(Globals
                .getGlobal("namePartFrString")),
                "BivariateUtilitiesTestPackage3\0".toCharArray());
        nameParts[1] = invokeWord_W(Clos.fromValue(Globals.getGlobal("namePartFrOther")), Word.U
                .fromValue(outerLevel.getField(0, "p")));
        nameParts[2] = invokeWord_W(Clos.fromValue(Globals.getGlobal("namePartFrOther")), Word.U
                .fromValue(outerLevel.getField(1, "u_s")));
        nameParts[3] = invokeWord_W(Clos.fromValue(Globals.getGlobal("namePartFrOther")), Word.U
                .fromValue(outerLevel.getField(2, "v_s")));
        // The fourth argument was stored as a closure, so it is read back with Clos.fromValue and
        // passed through invokeWord_Clos rather than invokeWord_W.
        nameParts[4] = invokeWord_Clos(Clos.fromValue(Globals.getGlobal("namePartFrOther")), Clos
                .fromValue(outerLevel.getField(3, "DenseUnivariatePolynomial")));
        Record nameRecord = new Record(FORMAT_PAIR);
        nameRecord.setField(0, "size", Value.U.fromSInt(5));
        nameRecord.setField(1, "values", Value.U.fromArray(nameParts));
        return invokeWord_BoolRec(Clos.fromValue(Globals.getGlobal("namePartConcat")), false, nameRecord);
    }

    /**
     * Adapter for the second stage: converts its two argument values and returns the domain word
     * produced by addLevel1.
     */
    private Fn addLevel1Fn = new Fn("C4_addLevel1") {
        public Value ocall(Env env, Value... vals) {
            Word ret = addLevel1(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
            return (Value) ret;
        }
    };

    /**
     * Second stage of domain setup. It creates a 17-slot environment holding the generator
     * closures, builds U as the constructor applied to SmallPrimeField(p) and u_s and V as the
     * constructor applied to U and v_s, registers seven exports, and fetches the coerce, zero?,
     * term and add! operations the generators call. Each lookup needs an integer code built with
     * foamj.Math.hashCombine from constants and from info slot 0 of the constructor's program or,
     * when that is 0, from the hash of an instantiated domain.
     */
    private Word addLevel1(Env parentEnv, Word domain, Word hashcode) {
        Record keysRecord = null;
        Record codesRecord = null;
        Record valuesRecord = null;
        Word uDomain = null;
        Word vDomain = null;
        int termHash = 0;
        int addHash = 0;
        int termPartialHash = 0;
        int zeroHash = 0;
        int addPartialHashA = 0;
        int addPartialHashB = 0;
        int uHash = 0;
        int baseHashA = 0;
        int baseHashB = 0;
        int baseHashC = 0;
        int baseHashD = 0;
        // Despite its name this resolves to the parameter environment from createPackage, because
        // parentEnv is the slotless addLevel0 environment; packageEnv is then the top environment
        // from initBody. The slot reads below depend on this: slot 3 of the first is the
        // constructor, slot 0 of the second is SmallPrimeField.
        Env addLevel0Env = parentEnv.parent();
        Env packageEnv = addLevel0Env.parent();
        // Own environment for this domain instance; each generator closure made below captures it,
        // so a generator sees this level as its env and reaches the top environment three parent
        // steps up.
        Env env = new Env(new EnvRecord(FORMAT_ADD_LEVEL_ENV), parentEnv);
        EnvRecord level = env.level();
        EnvRecord addLevel0Level = addLevel0Env.level();
        EnvRecord packageLevel = packageEnv.level();
        // Export table arrays, one export per index: key, code and value at the same position.
        // They stay empty until case 14, where the records wrapping them are passed to
        // domainAddExports! before any entry is written.
        Word[] keys = new Word[7];
        Word[] codes = new Word[7];
        Word[] values = new Word[7];
        //
        // Closures for the exported functions
        level.setField(4, "randomSign", new Clos(env, randomSignFn));
        // Slots 0 to 4 hold the five generator closures, each over env; they are read back from
        // these slots when the export values are filled in.
        level.setField(3, "density_Z", new Clos(env, densityZFn));
        level.setField(2, "random_Z", new Clos(env, randomZFn));
        level.setField(1, "random_U", new Clos(env, randomUFn));
        level.setField(0, "random_V", new Clos(env, randomVFn));
        //
        // Ensure environments
        Clos.fromValue(packageLevel.getField(0, "SmallPrimeField")).getEnv().ensure();
        // Calls ensure on the environments of SmallPrimeField and of the constructor before their
        // info slots and closures are used; the state machine below repeats these calls before
        // each later use.
        Clos.fromValue(packageLevel.getField(0, "SmallPrimeField")).getEnv().ensure();
        Clos.fromValue(addLevel0Level.getField(3, "DenseUnivariatePolynomial")).getEnv().ensure();
        // Hash state machine. Each of four base hashes, A to D, is computed inline from info slot
        // 0 of the constructor's program when it is non-zero, or in a side case that builds
        // constructor(SmallPrimeField(p), u_s) and takes domainHash! of it; side cases 6, 8, 10
        // and 12 return to cases 7, 9, 11 and 13. From case 14 on, the exports and imports are
        // filled, and cases 0, 2 and 4 play the same side-case role for hashes of constructor(U,
        // v_s).
        int target = -1;
        while (true) switch (target) {
            case -1:
                // Info 0 of the constructor's program decides the route: a value of 0 sends
                // control to case 6, which instantiates the domain in order to hash it.
                if (Clos.fromValue(addLevel0Level.getField(3, "DenseUnivariatePolynomial")).getProg()
                    .getInfo(0) == 0)
                    {target = 6; break;}
                Clos.fromValue(packageLevel.getField(0, "SmallPrimeField")).getEnv().ensure();
                // Inline route: hashCombine(7, hashCombine(603160838, info)). baseHashB, C and D
                // use the same expression, so on this route all four hold the same value.
                baseHashA = foamj.Math.hashCombine(7,
                    foamj.Math.hashCombine(603160838, Clos.fromValue(addLevel0Level
                        .getField(3, "DenseUnivariatePolynomial")).getProg().getInfo(0)));
            // termHash adds a fixed constant to baseHashA; it is the code passed with the term
            // lookup on the U-shaped domain in slot 15.
            case 7:
                termHash = foamj.Math.hashCombine(baseHashA, 586553331);
                //
                // Ensure environment
                Clos.fromValue(packageLevel.getField(0, "SmallPrimeField")).getEnv().ensure();
                //
                // Ensure environment
                Clos.fromValue(addLevel0Level.getField(3, "DenseUnivariatePolynomial")).getEnv().ensure();
                if (Clos.fromValue(addLevel0Level.getField(3, "DenseUnivariatePolynomial")).getProg()
                    .getInfo(0) == 0)
                    {target = 8; break;}
                Clos.fromValue(packageLevel.getField(0, "SmallPrimeField")).getEnv().ensure();
                // baseHashB is the innermost hash in addHash, combined with 51489085.
                baseHashB = foamj.Math.hashCombine(7,
                    foamj.Math.hashCombine(603160838, Clos.fromValue(addLevel0Level
                        .getField(3, "DenseUnivariatePolynomial")).getProg().getInfo(0)));
            case 9:
                //
                // Ensure environment
                Clos.fromValue(packageLevel.getField(0, "SmallPrimeField")).getEnv().ensure();
                //
                // Ensure environment
                Clos.fromValue(addLevel0Level.getField(3, "DenseUnivariatePolynomial")).getEnv().ensure();
                if (Clos.fromValue(addLevel0Level.getField(3, "DenseUnivariatePolynomial")).getProg()
                    .getInfo(0) == 0)
                    {target = 10; break;}
                Clos.fromValue(packageLevel.getField(0, "SmallPrimeField")).getEnv().ensure();
                // baseHashC is the outermost hash in addHash.
                baseHashC = foamj.Math.hashCombine(7,
                    foamj.Math.hashCombine(603160838, Clos.fromValue(addLevel0Level
                        .getField(3, "DenseUnivariatePolynomial")).getProg().getInfo(0)));
            // addHash nests five hashCombine calls: baseHashC outermost, then 32236, 857429164,
            // 603160838, and baseHashB with 51489085 innermost; it is the code for the add! lookup
            // on slot 15.
            case 11:
                addHash = foamj.Math.hashCombine(baseHashC, foamj.Math.hashCombine(32236,
                    foamj.Math.hashCombine(857429164, foamj.Math.hashCombine(
                        603160838, foamj.Math.hashCombine(baseHashB, 51489085)))));
                //
                // Ensure environment
                Clos.fromValue(addLevel0Level.getField(3, "DenseUnivariatePolynomial")).getEnv().ensure();
                if (Clos.fromValue(addLevel0Level.getField(3, "DenseUnivariatePolynomial")).getProg()
                    .getInfo(0) == 0)
                    {target = 12; break;}
                Clos.fromValue(packageLevel.getField(0, "SmallPrimeField")).getEnv().ensure();
                baseHashD = foamj.Math.hashCombine(7,
                    foamj.Math.hashCombine(603160838, Clos.fromValue(addLevel0Level
                        .getField(3, "DenseUnivariatePolynomial")).getProg().getInfo(0)));
            // zeroHash combines 740244383, then 32236, then baseHashD with 51489085; it is the
            // code for the zero? lookup on slot 15 that is stored in slot 7.
            case 13:
                zeroHash = foamj.Math.hashCombine(740244383, foamj.Math.hashCombine(
                    32236, foamj.Math.hashCombine(baseHashD, 51489085)));
                //
                // Ensure environment
                Clos.fromValue(addLevel0Level.getField(3, "DenseUnivariatePolynomial")).getEnv().ensure();
                // With info 0 control jumps to case 14, which only skips the ensure call below,
                // since no further base hash is needed.
                if (Clos.fromValue(addLevel0Level.getField(3, "DenseUnivariatePolynomial")).getProg()
                    .getInfo(0) == 0)
                    {target = 14; break;}
                //
                // Ensure environment
                Clos.fromValue(packageLevel.getField(0, "SmallPrimeField")).getEnv().ensure();
            // From here on the domain's exports and imports are filled in; every earlier path
            // reaches this case, either by falling through or by the jump from case 13.
            case 14:
                //
                // Assemble export tables and register for new domain
                keysRecord = new Record(FORMAT_SIZED_ARRAY);
                keysRecord.setField(0, "size", Value.U.fromSInt(7));
                keysRecord.setField(1, "nsize", Value.U.fromSInt(7));
                keysRecord.setField(2, "values", (Value) Word.U.fromArray(keys));
                codesRecord = new Record(FORMAT_SIZED_ARRAY);
                codesRecord.setField(0, "size", Value.U.fromSInt(7));
                codesRecord.setField(1, "nsize", Value.U.fromSInt(7));
                codesRecord.setField(2, "values", (Value) Word.U.fromArray(codes));
                valuesRecord = new Record(FORMAT_SIZED_ARRAY);
                valuesRecord.setField(0, "size", Value.U.fromSInt(7));
                valuesRecord.setField(1, "nsize", Value.U.fromSInt(7));
                valuesRecord.setField(2, "values", (Value) Word.U.fromArray(values));
                // Registers the three table records with the domain while the arrays are still
                // empty; the entries are written into the same arrays further below.
                invokeVoid_WRRR(Clos.fromValue(Globals
                    .getGlobal("domainAddExports!")), domain, keysRecord, codesRecord,
                    valuesRecord);
                //
                // Placeholder domain for U
                level.setField(6, "U", (Value) invokeWord(Clos.fromValue(Globals
                    .getGlobal("domainMakeDummy"))));
                // U starts as a placeholder from domainMakeDummy; uDomain keeps that placeholder
                // so the real U can be copied into it by domainFill! later.
                uDomain = Word.U.fromValue(level.getField(6, "U"));
                //
                // Placeholder domain for V
                level.setField(5, "V", (Value) invokeWord(Clos.fromValue(Globals
                    .getGlobal("domainMakeDummy"))));
                // V is defined from U, so U must exist as a value before the real U is built. The
                // steps below make V from the U placeholder, build the real U as
                // constructor(SmallPrimeField(p), u_s), fill each placeholder with its real domain
                // through domainFill!, and store the placeholders back into slots 6 and 5, so
                // those slots hold the very objects V was built over.
                vDomain = Word.U.fromValue(level.getField(5, "V"));
                //
                // Explicit fill for V
                level.setField(5, "V", (Value) invokeWord_WW(Clos
                    .fromValue(addLevel0Level.getField(3, "DenseUnivariatePolynomial")),
                    Word.U.fromValue(level.getField(6, "U")), Word.U.fromValue(addLevel0Level
                        .getField(2, "v_s"))));
                //
                // Explicit fill for U
                level.setField(6, "U", (Value) invokeWord_WW(Clos
                    .fromValue(addLevel0Level.getField(3, "DenseUnivariatePolynomial")),
                    invokeWord_W(Clos.fromValue(packageLevel.getField(0, "SmallPrimeField")),
                        Word.U.fromValue(addLevel0Level.getField(0, "p"))),
                    Word.U.fromValue(addLevel0Level.getField(1, "u_s"))));
                //
                // Update domain
                invokeVoid_WW(Clos.fromValue(Globals.getGlobal("domainFill!")), uDomain, Word.U
                    .fromValue(level.getField(6, "U")));
                //
                // Define new domain
                level.setField(6, "U", (Value) uDomain);
                //
                // Update domain
                invokeVoid_WW(Clos.fromValue(Globals.getGlobal("domainFill!")), vDomain, Word.U
                    .fromValue(level.getField(5, "V")));
                //
                // Define new domain
                level.setField(5, "V", (Value) vDomain);
                //
                // Place triples for each export in correct table
                //
                // Ensure environment
                Clos.fromValue(packageLevel.getField(0, "SmallPrimeField")).getEnv().ensure();
                // Triples in matching positions of keys, codes and values; each key equals the
                // hash paired with the export's name in initBody's string table, 200126 being U.
                // U's code is a constant, while V's code, uHash, depends on U's runtime hash, so U
                // must already be filled at this point.
                keys[0] = Word.U.fromSInt(200126);
                codes[0] = Word.U.fromSInt(23618336);
                values[0] = Word.U.fromValue(level.getField(6, "U"));
                // uHash = hashCombine(domainHash!(U), 218408701); it becomes the code of the V
                // export.
                uHash = foamj.Math.hashCombine(invokeInt_W(Clos
                    .fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(level
                    .getField(6, "U"))), 218408701);
                keys[1] = Word.U.fromSInt(200127);
                codes[1] = Word.U.fromSInt(uHash);
                values[1] = Word.U.fromValue(level.getField(5, "V"));
                // The randomSign, density_Z and random_Z exports have constant codes; their values
                // are the closures in slots 4, 3 and 2.
                keys[2] = Word.U.fromSInt(955077676);
                codes[2] = Word.U.fromSInt(1025137847);
                values[2] = Word.U.fromClos(Clos.fromValue(level.getField(4, "randomSign")));
                keys[3] = Word.U.fromSInt(312219498);
                codes[3] = Word.U.fromSInt(800195310);
                values[3] = Word.U.fromClos(Clos.fromValue(level.getField(3, "density_Z")));
                keys[4] = Word.U.fromSInt(930516098);
                codes[4] = Word.U.fromSInt(375909481);
                values[4] = Word.U.fromClos(Clos.fromValue(level.getField(2, "random_Z")));
                //
                // Imported domains and their exports
                level.setField(14, "dom", (Value) invokeWord_W(Clos
                    .fromValue(packageLevel.getField(0, "SmallPrimeField")), Word.U
                    .fromValue(addLevel0Level.getField(0, "p"))));
                // coerce is looked up on SmallPrimeField(p), stored in slot 14 just above; randomU
                // and randomV use it to turn integer coefficients into values of that domain.
                level.setField(13, "coerce", invokeClos_W(Clos
                    .fromValue(Globals.getGlobal("stdGetWordRetWord0")), invokeWord_WIntInt(Clos
                    .fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U
                    .fromValue(level.getField(14, "dom")), 770345191, 176082193)));
                // Slot 15 is a second instantiation of constructor(SmallPrimeField(p), u_s), the
                // same expression that built the real U; the term and add! that build U
                // polynomials are looked up on it, as is the zero? in slot 7 that tests them.
                level.setField(15, "dom", (Value) invokeWord_WW(Clos
                    .fromValue(addLevel0Level.getField(3, "DenseUnivariatePolynomial")),
                    invokeWord_W(Clos.fromValue(packageLevel.getField(0, "SmallPrimeField")),
                        Word.U.fromValue(addLevel0Level.getField(0, "p"))),
                    Word.U.fromValue(addLevel0Level.getField(1, "u_s"))));
                // term on slot 15 is called by randomU and randomV as term(coefficient, degree) to
                // start each U polynomial with its leading term.
                level.setField(9, "term", invokeClos_W(Clos
                    .fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                    invokeWord_WIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                        Word.U.fromValue(level.getField(15, "dom")), 5509980,
                        termHash)));
                // zero? on SmallPrimeField(p), used by the generators to skip coefficients that
                // coerce to zero.
                level.setField(12, "zero?", invokeClos_W(Clos
                    .fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                    invokeWord_WIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                        Word.U.fromValue(level.getField(14, "dom")), 206475020,
                        592858214)));
                // add! on slot 15 takes the polynomial so far, a coefficient and a degree, and
                // returns the updated polynomial.
                level.setField(8, "add!", invokeClos_W(Clos
                    .fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")),
                    invokeWord_WIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                        Word.U.fromValue(level.getField(15, "dom")), 362430958,
                        addHash)));
                // The code for random_U depends on U's runtime hash, like the code for V.
                keys[5] = Word.U.fromSInt(930516093);
                codes[5] = Word.U.fromSInt(foamj.Math.hashCombine(invokeInt_W(Clos
                    .fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(level
                    .getField(6, "U"))), 424955686));
                values[5] = Word.U.fromClos(Clos.fromValue(level.getField(1, "random_U")));
                // Slot 16 is constructor(U, v_s), the same expression that built V; the term and
                // add! looked up on it build polynomials in V.
                level.setField(16, "dom", (Value) invokeWord_WW(Clos
                    .fromValue(addLevel0Level.getField(3, "DenseUnivariatePolynomial")),
                    Word.U.fromValue(level.getField(6, "U")), Word.U.fromValue(addLevel0Level
                        .getField(2, "v_s"))));
                //
                // Ensure environment
                Clos.fromValue(addLevel0Level.getField(3, "DenseUnivariatePolynomial")).getEnv().ensure();
                // Same choice as before: info 0 of the constructor's program selects the inline
                // hash or case 0, which hashes an instantiated constructor(U, v_s).
                if (Clos.fromValue(addLevel0Level.getField(3, "DenseUnivariatePolynomial")).getProg()
                    .getInfo(0) == 0)
                    {target = 0; break;}
                // termPartialHash = hashCombine(7, hashCombine(domainHash!(U), info)); on the
                // inline route it mixes U's runtime hash with the constructor's info.
                termPartialHash = foamj.Math.hashCombine(7, foamj.Math.hashCombine(
                    invokeInt_W(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U
                        .fromValue(level.getField(6, "U"))), Clos.fromValue(addLevel0Level
                        .getField(3, "DenseUnivariatePolynomial")).getProg().getInfo(0)));
            // Both routes rejoin here. The code for the term lookup on slot 16 nests
            // termPartialHash, 32236, 857429164, and domainHash!(U) with 51489085 innermost.
            case 1:
                level.setField(11, "term", invokeClos_W(Clos
                    .fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                    invokeWord_WIntInt(
                        Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                        Word.U.fromValue(level.getField(16, "dom")),
                        5509980,
                        foamj.Math.hashCombine(
                            termPartialHash,
                            foamj.Math.hashCombine(
                                32236,
                                foamj.Math.hashCombine(
                                    857429164,
                                    foamj.Math.hashCombine(
                                        invokeInt_W(Clos.fromValue(Globals
                                            .getGlobal("domainHash!")), Word.U
                                            .fromValue(level.getField(6, "U"))),
                                        51489085)))))));
                // zero? on slot 15 is stored in slot 7; randomV uses it to drop a U coefficient
                // that is zero as a whole.
                level.setField(
                    7,
                    "zero?",
                    invokeClos_W(
                        Clos.fromValue(Globals
                            .getGlobal("stdGetWordRetWord0")),
                        invokeWord_WIntInt(
                            Clos.fromValue(Globals
                                .getGlobal("rtDelayedGetExport!")),
                            Word.U.fromValue(level.getField(15, "dom")),
                            206475020, zeroHash)));
                //
                // Ensure environment
                Clos.fromValue(addLevel0Level.getField(3, "DenseUnivariatePolynomial")).getEnv().ensure();
                // Info 0 again selects the route for addPartialHashA; case 2 is its side case.
                if (Clos.fromValue(addLevel0Level.getField(3, "DenseUnivariatePolynomial")).getProg().getInfo(0)==0)
                    {target=2; break;}
                addPartialHashA=foamj.Math.hashCombine(7,
                        foamj.Math.hashCombine(invokeInt_W(Clos.fromValue(Globals.getGlobal("domainHash!")),Word.U.fromValue(level.getField(6, "U"))),Clos.fromValue(addLevel0Level.getField(3, "DenseUnivariatePolynomial")).getProg().getInfo(0)));
            // Case 3 computes addPartialHashB the same way, with case 4 as its side case; both
            // routes then reach case 5.
            case 3:
                //
                // Ensure environment
                Clos.fromValue(addLevel0Level.getField(3, "DenseUnivariatePolynomial")).getEnv().ensure();
                if (Clos.fromValue(addLevel0Level.getField(3, "DenseUnivariatePolynomial")).getProg().getInfo(0)==0)
                    {target=4; break;}
                addPartialHashB=foamj.Math.hashCombine(7,
                    foamj.Math.hashCombine(invokeInt_W(Clos.fromValue(Globals.getGlobal("domainHash!")),Word.U.fromValue(level.getField(6, "U"))),Clos.fromValue(addLevel0Level.getField(3, "DenseUnivariatePolynomial")).getProg().getInfo(0)));
                // Skips the side cases and goes straight to case 5.
                target=5; break;
            // Side cases 0, 2 and 4 hash an instantiated constructor(U, v_s) and return to cases
            // 1, 3 and 5.
            case 0:
                termPartialHash=invokeInt_W(Clos.fromValue(Globals.getGlobal("domainHash!")),invokeWord_WW(Clos.fromValue(addLevel0Level.getField(3, "DenseUnivariatePolynomial")),Word.U.fromValue(level.getField(6, "U")),Word.U.fromValue(addLevel0Level.getField(2, "v_s"))));
                target=1; break;
            case 2:
                addPartialHashA=invokeInt_W(Clos.fromValue(Globals.getGlobal("domainHash!")),invokeWord_WW(Clos.fromValue(addLevel0Level.getField(3, "DenseUnivariatePolynomial")),Word.U.fromValue(level.getField(6, "U")),Word.U.fromValue(addLevel0Level.getField(2, "v_s"))));
                target=3; break;
            case 4:
                addPartialHashB=invokeInt_W(Clos.fromValue(Globals.getGlobal("domainHash!")),invokeWord_WW(Clos.fromValue(addLevel0Level.getField(3, "DenseUnivariatePolynomial")),Word.U.fromValue(level.getField(6, "U")),Word.U.fromValue(addLevel0Level.getField(2, "v_s"))));
                target=5; break;
            // The code for add! on slot 16 nests addPartialHashB outermost, then 32236, 857429164,
            // domainHash!(U), and addPartialHashA with 51489085 innermost.
            case 5:
                level.setField(10, "add!", invokeClos_W(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")), invokeWord_WIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(level.getField(16, "dom")), 362430958, foamj.Math.hashCombine(addPartialHashB,foamj.Math.hashCombine(32236,foamj.Math.hashCombine(857429164,foamj.Math.hashCombine(invokeInt_W(Clos.fromValue(Globals.getGlobal("domainHash!")),Word.U.fromValue(level.getField(6, "U"))),foamj.Math.hashCombine(addPartialHashA,51489085))))))));
                // Last export triple: random_V, whose code depends on V's runtime hash; V has been
                // filled before this point.
                keys[6]=Word.U.fromSInt(930516094);
                codes[6]=Word.U.fromSInt(foamj.Math.hashCombine(invokeInt_W(Clos.fromValue(Globals.getGlobal("domainHash!")),Word.U.fromValue(level.getField(5, "V"))),372121549));
                values[6]=Word.U.fromClos(Clos.fromValue(level.getField(0,"random_V")));
                //
                // Ensure environment
                Clos.fromValue(addLevel0Level.getField(3, "DenseUnivariatePolynomial")).getEnv().ensure();
                //
                // Return new domain
                return domain;
            // Side cases 6, 8, 10 and 12 compute baseHashA to D by hashing an instantiated
            // constructor(SmallPrimeField(p), u_s) and return to cases 7, 9, 11 and 13.
            case 6:
                baseHashA=invokeInt_W(Clos.fromValue(Globals.getGlobal("domainHash!")),invokeWord_WW(Clos.fromValue(addLevel0Level.getField(3, "DenseUnivariatePolynomial")),invokeWord_W(Clos.fromValue(packageLevel.getField(0, "SmallPrimeField")),Word.U.fromValue(addLevel0Level.getField(0, "p"))),Word.U.fromValue(addLevel0Level.getField(1, "u_s"))));
                target=7; break;
            case 8:
                baseHashB=invokeInt_W(Clos.fromValue(Globals.getGlobal("domainHash!")),invokeWord_WW(Clos.fromValue(addLevel0Level.getField(3, "DenseUnivariatePolynomial")),invokeWord_W(Clos.fromValue(packageLevel.getField(0, "SmallPrimeField")),Word.U.fromValue(addLevel0Level.getField(0, "p"))),Word.U.fromValue(addLevel0Level.getField(1, "u_s"))));
                 target=9; break;
             case 10:
                    baseHashC=invokeInt_W(Clos.fromValue(Globals.getGlobal("domainHash!")),invokeWord_WW(Clos.fromValue(addLevel0Level.getField(3, "DenseUnivariatePolynomial")),invokeWord_W(Clos.fromValue(packageLevel.getField(0, "SmallPrimeField")),Word.U.fromValue(addLevel0Level.getField(0, "p"))),Word.U.fromValue(addLevel0Level.getField(1, "u_s"))));
                    target=11; break;
             case 12:
                    baseHashD=invokeInt_W(Clos.fromValue(Globals.getGlobal("domainHash!")),invokeWord_WW(Clos.fromValue(addLevel0Level.getField(3, "DenseUnivariatePolynomial")),invokeWord_W(Clos.fromValue(packageLevel.getField(0, "SmallPrimeField")),Word.U.fromValue(addLevel0Level.getField(0, "p"))),Word.U.fromValue(addLevel0Level.getField(1, "u_s"))));
                    target=13; break;
         }
       }

    /**
     * Adapter for the randomSign export, which takes no arguments.
     */
    private Fn randomSignFn = new Fn("C5_randomSign") {
        public Value ocall(Env env, Value... vals) {
            Word ret = randomSign(env);
            return (Value) ret;
        }
    };

    /**
     * Returns 1 or -1 as an integer word, chosen by the parity of one random draw.
     */
    private Word randomSign(Env env) {
        Word result = null;
        Env randomEnv = null;
        Env randomIntegerEnv = null;
        // env is the closure environment from addLevel1; three parent steps lead through the
        // addLevel0 and parameter environments to the top environment, whose slot 3 holds the
        // imported random closure.
        Env outerEnv1 = env.parent();
        Env outerEnv2 = outerEnv1.parent();
        Env packageEnv = outerEnv2.parent();
        EnvRecord packageLevel = packageEnv.level();
        //
        // Draw a random integer
        Clos.fromValue(packageLevel.getField(3, "random")).getEnv().ensure();
        // The draw does not call random itself. It takes the environment of the random closure,
        // goes two parent steps up to a level whose slot 9 holds randomInteger, and calls the
        // apply closure in slot 0 of randomInteger's environment on the value in that
        // environment's slot 9. Each environment is passed through ensure before its slots are
        // read; randomZ, randomU and randomV repeat this sequence for every draw.
        randomEnv = Clos.fromValue(packageLevel.getField(3, "random")).getEnv();
        Clos.fromValue(randomEnv.nthParent(2).level().getField(9, "randomInteger")).getEnv().ensure();
        randomIntegerEnv = Clos.fromValue(randomEnv.nthParent(2).level().getField(9, "randomInteger")).getEnv();
        int sample = invokeWord_W(Clos.fromValue(randomIntegerEnv.level().getField(0, "apply")), Word.U
            .fromValue(randomIntegerEnv.level().getField(9, "rand0"))).toSInt();
        // The draw is read as a Java int by toSInt and then widened to a BigInteger for the parity
        // test.
        BigInteger sampleBig = BigInteger.valueOf(sample);
        int target = -1;
        while (true) switch (target) {
            case -1:
                // Example: a draw of 4 is even, so case 0 sets 1 and case 1 returns it; a draw of
                // 7 is odd, so -1 is set here and control falls through to case 1.
                if (foamj.Math.isEven(sampleBig)) {
                    target = 0;
                    break;
                }
                result = Word.U.fromBInt(BigInteger.valueOf(-1));
            case 1:
                return result;
            case 0:
                result = Word.U.fromBInt(BigInteger.ONE);
                target = 1;
                break;
        }
    }

    /**
     * Adapter for density_Z; its one argument is the record f.
     */
    private Fn densityZFn = new Fn("C6_density__Z") {
        public Value ocall(Env env, Value... vals) {
            Word ret = densityZ(env, Word.U.fromValue(vals[0]));
            return (Value) ret;
        }
    };

    /**
     * Returns an integer from the float in slot 0 of f. index starts at 2; while the running sum
     * is negative and index is below 100, f's float is added again and index grows by one.
     * Example: 0.5 fails the test at once and gives 2; -0.25 gives sums -0.25, -0.5 and so on,
     * which stay negative, so the loop stops when index reaches 100 and returns 100. A NaN float
     * fails the comparison and gives 2.
     */
    private Word densityZ(Env env, Word f) {
        double zeroFloat = 0;
        double nextFloat = 0;
        BigInteger index = BigInteger.valueOf(2);
        // f must be a Record holding a double in slot 0; any other argument fails the cast.
        double floatAcc = ((Record) f).getField(0, "float").toDFlo();
        int target = -1;
        while (true) switch (target) {
            case -1:
            case 0:
                zeroFloat = 0;
                if (floatAcc < zeroFloat) {
                    target = 2;
                    break;
                }
            case 1:
                return Word.U.fromBInt(index);
            case 2:
                // The cap: once index is no longer below 100 the loop stops and case 1 returns
                // index.
                if (foamj.Math.lt(index, BigInteger.valueOf(100))) {
                    target = 3;
                    break;
                }
                target = 1;
                break;
            case 3:
                // Adds the float read from f again, not the accumulated sum, then retests through
                // case 0.
                nextFloat = floatAcc + ((Record) f).getField(0, "float").toDFlo();
                floatAcc = nextFloat;
                index = foamj.Math.next(index);
                target = 0;
                break;
        }
    }

    /**
     * Adapter for random_Z; its one argument is the bound maxCoeff.
     */
    private Fn randomZFn = new Fn("C7_random__Z") {
        public Value ocall(Env env, Value... vals) {
            Word ret = randomZ(env, Word.U.fromValue(vals[0]));
            return (Value) ret;
        }
    };

    /**
     * Returns *(sign, magnitude rem maxCoeff) using the imported * closure. Two draws are made in
     * order, the first for the magnitude and the second for the sign by parity. Example: draws 17
     * and 3 with maxCoeff 5 give the remainder 2 and the sign -1, so the result is *(-1, 2).
     */
    private Word randomZ(Env env, Word maxCoeff) {
        Word sign = null;
        Env randomEnvA = null;
        Env randomIntegerEnvA = null;
        Env randomEnvB = null;
        Env randomIntegerEnvB = null;
        Env outerEnv1 = env.parent();
        Env outerEnv2 = outerEnv1.parent();
        Env packageEnv = outerEnv2.parent();
        EnvRecord packageLevel = packageEnv.level();
        //
        // Draw the magnitude
        Clos.fromValue(packageLevel.getField(3, "random")).getEnv().ensure();
        randomEnvA = Clos.fromValue(packageLevel.getField(3, "random")).getEnv();
        Clos.fromValue(randomEnvA.nthParent(2).level().getField(9, "randomInteger"))
            .getEnv().ensure();
        randomIntegerEnvA = Clos.fromValue(
            randomEnvA.nthParent(2).level().getField(9, "randomInteger")).getEnv();
        int sampleIntA = invokeWord_W(Clos.fromValue(randomIntegerEnvA.level().getField(0,
            "apply")), Word.U.fromValue(randomIntegerEnvA.level().getField(9, "rand0")))
            .toSInt();
        BigInteger magnitude = BigInteger.valueOf(sampleIntA);
        //
        // Draw the sign
        Clos.fromValue(packageLevel.getField(3, "random")).getEnv().ensure();
        randomEnvB = Clos.fromValue(packageLevel.getField(3, "random")).getEnv();
        Clos.fromValue(randomEnvB.nthParent(2).level().getField(9, "randomInteger"))
            .getEnv().ensure();
        randomIntegerEnvB = Clos.fromValue(
            randomEnvB.nthParent(2).level().getField(9, "randomInteger")).getEnv();
        int sampleIntB = invokeWord_W(Clos.fromValue(randomIntegerEnvB.level().getField(0,
            "apply")), Word.U.fromValue(randomIntegerEnvB.level().getField(9, "rand0")))
            .toSInt();
        BigInteger parity = BigInteger.valueOf(sampleIntB);
        int target = -1;
        while (true) switch (target) {
            case -1:
                // Same parity rule as randomSign: even goes through case 0 for 1, odd sets -1 and
                // falls through to case 1.
                if (foamj.Math.isEven(parity)) {
                    target = 0;
                    break;
                }
                sign = Word.U.fromBInt(BigInteger.valueOf(-1));
            case 1:
                // maxCoeff is converted with toBInt and serves as the divisor of the remainder.
                return invokeWord_WW(Clos.fromValue(packageLevel.getField(2, "*")),
                    sign, Word.U.fromBInt(foamj.Math.rem(magnitude, maxCoeff.toBInt())));
            case 0:
                sign = Word.U.fromBInt(BigInteger.ONE);
                target = 1;
                break;
        }
    }

    /**
     * Adapter for random_U; its three arguments are the degree dU, the bound maxCoeff and the
     * sparsity record.
     */
    private Fn randomUFn = new Fn("C8_random__U") {
        public Value ocall(Env env, Value... vals) {
            Word ret = randomU(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]), Word.U.fromValue(vals[2]));
            return (Value) ret;
        }
    };

    /**
     * Builds a random polynomial of degree dU with the slot-9 term and slot-8 add!. The leading
     * coefficient is sign times (magnitude rem maxCoeff), redrawn while that integer is zero. Then
     * for each degree 0 to dU - 1 a new coefficient is drawn, coerced into SmallPrimeField(p), and
     * added only if it is not zero there and another draw is not a multiple of sparsityCount,
     * which is 2 for a non-negative sparsity float and 100 for a negative one, as in densityZ.
     */
    private Word randomU(Env env, Word dU, Word maxCoeff, Word sparsity) {
        BigInteger coeffZ = null;
        BigInteger remainder = null;
        BigInteger drawG = null;
        BigInteger magnitudeC = null;
        BigInteger signDrawD = null;
        BigInteger magnitudeE = null;
        BigInteger signDrawF = null;
        BigInteger sparsityCount = null;
        BigInteger loopA = null;
        BigInteger loopHigh = null;
        Word result = null;
        Word coeffSpf = null;
        Word unitC = null;
        Word unitE = null;
        Word unitB = null;
        Word loopWord = null;
        int drawIntG = 0;
        int drawIntC = 0;
        int drawIntD = 0;
        int drawIntE = 0;
        int drawIntF = 0;
        int loopKind = 0;
        Env randEnvG = null;
        Env randIntEnvG = null;
        Env randEnvC = null;
        Env randIntEnvC = null;
        Env randEnvD = null;
        Env randIntEnvD = null;
        Env randEnvE = null;
        Env randIntEnvE = null;
        Env randEnvF = null;
        Env randIntEnvF = null;
        Env randEnvA = null;
        Env randIntEnvA = null;
        Env randEnvB = null;
        Env randIntEnvB = null;
        double sparseFloat = 0;
        double sparseZero = 0;
        double sparseSum = 0;
        Env outerEnv1 = env.parent();
        Env outerEnv2 = outerEnv1.parent();
        Env packageEnv = outerEnv2.parent();
        // ownLevel is the addLevel1 environment, holding coerce, zero?, term and add!;
        // packageLevel is the top environment, holding random and *.
        EnvRecord ownLevel = env.level();
        EnvRecord packageLevel = packageEnv.level();
        //
        // Draw the magnitude of the leading coefficient
        Clos.fromValue(packageLevel.getField(3, "random")).getEnv().ensure();
        randEnvA = Clos.fromValue(packageLevel.getField(3, "random")).getEnv();
        Clos.fromValue(randEnvA.nthParent(2).level().getField(9, "randomInteger")).getEnv().ensure();
        randIntEnvA = Clos.fromValue(randEnvA.nthParent(2).level().getField(9, "randomInteger")).getEnv();
        // First two draws: magnitude, then sign; every redraw and every lower term below draws in
        // the same order.
        int sampleIntA = invokeWord_W(Clos.fromValue(randIntEnvA.level().getField(0, "apply")), Word.U.fromValue(randIntEnvA.level().getField(9, "rand0"))).toSInt();
        BigInteger magnitudeA = BigInteger.valueOf(sampleIntA);
        //
        // Draw the sign of the leading coefficient
        Clos.fromValue(packageLevel.getField(3, "random")).getEnv().ensure();
        randEnvB = Clos.fromValue(packageLevel.getField(3, "random")).getEnv();
        Clos.fromValue(randEnvB.nthParent(2).level().getField(9, "randomInteger")).getEnv().ensure();
        randIntEnvB = Clos.fromValue(randEnvB.nthParent(2).level().getField(9, "randomInteger")).getEnv();
        int sampleIntB = invokeWord_W(Clos.fromValue(randIntEnvB.level().getField(0, "apply")), Word.U.fromValue(randIntEnvB.level().getField(9, "rand0"))).toSInt();
        BigInteger signDrawB = BigInteger.valueOf(sampleIntB);
        // State machine in labelled blocks. A break out of a label runs the code after that block,
        // so the blocks nest in execution order: signReady ends at the leading-coefficient
        // product, sparsityTest at the sparsity check, coeffReady at the zero test and leading
        // term, loopStart at loopA = 0, and loopTest at the loop bound check. A continue re-enters
        // the switch with the new target.
        int target = -1;
        while (true) {
            loopTest: {
                loopStart: {
                    coeffReady: {
                        sparsityTest: {
                            signReady: {
                                switch (target) {
                                    case -1:
                                        // An even sign draw goes through cases 7 and 8 to set
                                        // unitB = 1; an odd one sets -1 here. Both leave through
                                        // signReady to the product.
                                        if (foamj.Math.isEven(signDrawB)) {
                                            target = 7;
                                            continue;
                                        }
                                        unitB = Word.U.fromBInt(BigInteger.valueOf(-1));
                                        break signReady;
                                    case 0:
                                        break coeffReady;
                                    case 1:
                                        break;
                                    case 2:
                                        unitC = Word.U.fromBInt(BigInteger.ONE);
                                        target = 3;
                                        continue;
                                    // Entered when the leading integer coefficient is zero: draws
                                    // a fresh magnitude and sign, recomputes coeffZ in case 3,
                                    // then returns through case 0 to the zero test, repeating
                                    // until coeffZ is non-zero.
                                    case 23:
                                        // Redraw a zero leading coefficient
                                        Clos.fromValue(packageLevel.getField(3, "random")).getEnv().ensure();
                                        randEnvC = Clos.fromValue(packageLevel.getField(3, "random")).getEnv();
                                        Clos.fromValue(randEnvC.nthParent(2).level().getField(9, "randomInteger")).getEnv().ensure();
                                        randIntEnvC = Clos.fromValue(randEnvC.nthParent(2).level().getField(9, "randomInteger")).getEnv();
                                        drawIntC = invokeWord_W(Clos.fromValue(randIntEnvC.level().getField(0, "apply")), Word.U.fromValue(randIntEnvC.level().getField(9, "rand0"))).toSInt();
                                        magnitudeC = BigInteger.valueOf(drawIntC);
                                        Clos.fromValue(packageLevel.getField(3, "random")).getEnv().ensure();
                                        randEnvD = Clos.fromValue(packageLevel.getField(3, "random")).getEnv();
                                        Clos.fromValue(randEnvD.nthParent(2).level().getField(9, "randomInteger")).getEnv().ensure();
                                        randIntEnvD = Clos.fromValue(randEnvD.nthParent(2).level().getField(9, "randomInteger")).getEnv();
                                        drawIntD = invokeWord_W(Clos.fromValue(randIntEnvD.level().getField(0, "apply")), Word.U.fromValue(randIntEnvD.level().getField(9, "rand0"))).toSInt();
                                        signDrawD = BigInteger.valueOf(drawIntD);
                                        if (foamj.Math.isEven(signDrawD)) {
                                            target = 2;
                                            continue;
                                        }
                                        unitC = Word.U.fromBInt(BigInteger.valueOf(-1));
                                    // Reached by fall-through with unitC = -1 or from case 2 with
                                    // unitC = 1.
                                    case 3:
                                        coeffZ = invokeWord_WW(Clos.fromValue(packageLevel.getField(2, "*")), unitC,
                                                Word.U.fromBInt(foamj.Math.rem(magnitudeC, maxCoeff.toBInt()))).toBInt();
                                        target = 0;
                                        continue;
                                    case 4:
                                        unitE = Word.U.fromBInt(BigInteger.ONE);
                                        target = 5;
                                        continue;
                                    // Starts one iteration for degree loopA: loopKind 4 selects
                                    // how the loop continues after the term is handled, and
                                    // loopWord is the degree passed to add!.
                                    case 20:
                                        loopKind = 4;
                                        loopWord = Word.U.fromBInt(loopA);
                                    // Two draws for the term, magnitude then sign; an even sign
                                    // goes through case 4 for +1, an odd one falls into case 5
                                    // with -1.
                                    case 10:
                                        // Draw the coefficient of the current lower term
                                        Clos.fromValue(packageLevel.getField(3, "random")).getEnv().ensure();
                                        randEnvE = Clos.fromValue(packageLevel.getField(3, "random")).getEnv();
                                        Clos.fromValue(randEnvE.nthParent(2).level().getField(9, "randomInteger")).getEnv().ensure();
                                        randIntEnvE = Clos.fromValue(randEnvE.nthParent(2).level().getField(9, "randomInteger")).getEnv();
                                        drawIntE = invokeWord_W(Clos.fromValue(randIntEnvE.level().getField(0, "apply")), Word.U.fromValue(randIntEnvE.level().getField(9, "rand0"))).toSInt();
                                        magnitudeE = BigInteger.valueOf(drawIntE);
                                        Clos.fromValue(packageLevel.getField(3, "random")).getEnv().ensure();
                                        randEnvF = Clos.fromValue(packageLevel.getField(3, "random")).getEnv();
                                        Clos.fromValue(randEnvF.nthParent(2).level().getField(9, "randomInteger")).getEnv().ensure();
                                        randIntEnvF = Clos.fromValue(randEnvF.nthParent(2).level().getField(9, "randomInteger")).getEnv();
                                        drawIntF = invokeWord_W(Clos.fromValue(randIntEnvF.level().getField(0, "apply")), Word.U.fromValue(randIntEnvF.level().getField(9, "rand0"))).toSInt();
                                        signDrawF = BigInteger.valueOf(drawIntF);
                                        if (foamj.Math.isEven(signDrawF)) {
                                            target = 4;
                                            continue;
                                        }
                                        unitE = Word.U.fromBInt(BigInteger.valueOf(-1));
                                    // Computes the integer coefficient and coerces it; a
                                    // coefficient that is zero after coercion is skipped through
                                    // case 1, which leaves the switch to the loop continuation.
                                    case 5:
                                        coeffZ = invokeWord_WW(Clos.fromValue(packageLevel.getField(2, "*")), unitE,
                                                Word.U.fromBInt(foamj.Math.rem(magnitudeE, maxCoeff.toBInt()))).toBInt();
                                        coeffSpf = invokeWord_W(Clos.fromValue(ownLevel.getField(13, "coerce")),
                                                Word.U.fromBInt(coeffZ));
                                        if (invokeWord_W(Clos.fromValue(ownLevel.getField(12, "zero?")), coeffSpf).toBool()) {
                                            target = 1;
                                            continue;
                                        }
                                        // Keep the term only if a random draw is not divisible by the sparsity count
                                        Clos.fromValue(packageLevel.getField(3, "random")).getEnv().ensure();
                                        randEnvG = Clos.fromValue(packageLevel.getField(3, "random")).getEnv();
                                        Clos.fromValue(randEnvG.nthParent(2).level().getField(9, "randomInteger")).getEnv().ensure();
                                        randIntEnvG = Clos.fromValue(randEnvG.nthParent(2).level().getField(9, "randomInteger")).getEnv();
                                        drawIntG = invokeWord_W(Clos.fromValue(randIntEnvG.level().getField(0, "apply")), Word.U.fromValue(randIntEnvG.level().getField(9, "rand0"))).toSInt();
                                        drawG = BigInteger.valueOf(drawIntG);
                                        // One further draw decides the term: it is kept only if
                                        // the draw is not a multiple of sparsityCount. Example:
                                        // with sparsityCount 2 a draw of 9 keeps the term and a
                                        // draw of 8 drops it.
                                        remainder = foamj.Math.rem(drawG, sparsityCount);
                                        if (foamj.Math.isZero(remainder)) {
                                            target = 1;
                                            continue;
                                        }
                                        // add!(result, coefficient, degree) returns the updated
                                        // polynomial, which replaces result; the plain break then
                                        // goes to the loop continuation.
                                        result = invokeWord_WWW(Clos.fromValue(ownLevel.getField(8, "add!")), result,
                                                coeffSpf, loopWord);
                                        break;
                                    case 6:
                                        break sparsityTest;
                                    case 7:
                                        unitB = Word.U.fromBInt(BigInteger.ONE);
                                        target = 8;
                                        continue;
                                    case 8:
                                        break signReady;
                                    case 9:
                                        break loopStart;
                                    case 11:
                                        return result;
                                    case 12:
                                        loopA = foamj.Math.next(loopA);
                                        if (foamj.Math.le(loopA, loopHigh)) {
                                            target = 18;
                                            continue;
                                        }
                                        target = 11;
                                        continue;
                                    case 13:
                                        loopA = foamj.Math.next(loopA);
                                        if (foamj.Math.le(loopHigh, loopA)) {
                                            target = 19;
                                            continue;
                                        }
                                        target = 11;
                                        continue;
                                    case 14:
                                        loopA = foamj.Math.next(loopA);
                                        loopKind = 3;
                                        loopWord = Word.U.fromBInt(loopA);
                                        target = 10;
                                        continue;
                                    case 15:
                                        // Leaves to the loop bound check at the end of the while
                                        // body.
                                        break loopTest;
                                    // Case 16, chosen for loopKind 4, advances loopA by one and
                                    // returns to the bound check through case 15.
                                    case 16:
                                        loopA = foamj.Math.next(loopA);
                                        target = 15;
                                        continue;
                                    case 17:
                                        loopA = foamj.Math.next(loopA);
                                        loopKind = 5;
                                        loopWord = Word.U.fromBInt(loopA);
                                        target = 10;
                                        continue;
                                    case 18:
                                        loopKind = 1;
                                        loopWord = Word.U.fromBInt(loopA);
                                        target = 10;
                                        continue;
                                    case 19:
                                        loopKind = 2;
                                        loopWord = Word.U.fromBInt(loopA);
                                        target = 10;
                                        continue;
                                    // Sparsity loop, same rule as densityZ: while the accumulated
                                    // float is negative and sparsityCount is below 100, case 22
                                    // adds the sparsity float again and increments the count, then
                                    // case 6 retests. At 100, case 0 moves on to the
                                    // leading-coefficient zero test.
                                    case 21:
                                        if (foamj.Math.lt(sparsityCount, BigInteger.valueOf(100))) {
                                            target = 22;
                                            continue;
                                        }
                                        target = 0;
                                        continue;
                                    case 22:
                                        sparseSum = sparseFloat + ((Record) sparsity).getField(0, "float").toDFlo();
                                        sparseFloat = sparseSum;
                                        sparsityCount = foamj.Math.next(sparsityCount);
                                        target = 6;
                                        continue;
                                    default:
                                        continue;
                                }
                                // Continue the term loop in the way it was entered
                                switch (loopKind) {
                                    case 0:
                                        target = 9;
                                        continue;
                                    case 1:
                                        target = 12;
                                        continue;
                                    case 2:
                                        target = 13;
                                        continue;
                                    case 3:
                                        target = 14;
                                        continue;
                                    // loopKind 4 is the value set in case 20, so each handled
                                    // lower term continues at case 16.
                                    case 4:
                                        target = 16;
                                        continue;
                                    case 5:
                                        target = 17;
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                            // Leading integer coefficient from the first two draws; then the
                            // sparsity count starts at 2 and the accumulator at the sparsity
                            // float, ahead of the check below.
                            coeffZ = invokeWord_WW(Clos.fromValue(packageLevel.getField(2, "*")), unitB,
                                    Word.U.fromBInt(foamj.Math.rem(magnitudeA, maxCoeff.toBInt()))).toBInt();
                            sparsityCount = BigInteger.valueOf(2);
                            sparseFloat = ((Record) sparsity).getField(0, "float").toDFlo();
                        }
                        sparseZero = 0;
                        // A negative sparsity float sends control through cases 21 and 22;
                        // otherwise the count stays 2.
                        if (sparseFloat < sparseZero) {
                            target = 21;
                            continue;
                        }
                    }
                    // The zero test is on the integer before coercion into SmallPrimeField(p);
                    // case 23 redraws it.
                    if (foamj.Math.isZero(coeffZ)) {
                        target = 23;
                        continue;
                    }
                    // Leading term of degree dU
                    coeffSpf = invokeWord_W(Clos.fromValue(ownLevel.getField(13, "coerce")), Word.U.fromBInt(coeffZ));
                    // The polynomial starts as the single term coerce(coeffZ) in degree dU, and
                    // the loop covers degrees 0 to dU - 1. Example: dU = 3 gives loopHigh 2 and
                    // candidate lower terms in degrees 0, 1 and 2.
                    result = invokeWord_WW(Clos.fromValue(ownLevel.getField(9, "term")), coeffSpf, dU);
                    loopHigh = foamj.Math.prev(dU.toBInt());
                }
                // loopA starts at 0; the first iteration begins at case 20 once the check below
                // passes.
                loopA = BigInteger.ZERO;
            }
            // Loop bound check: stop once loopA exceeds loopHigh. With dU = 0, loopHigh is -1 and
            // only the leading constant term is returned.
            if (!foamj.Math.le(loopA, loopHigh)) {
                return result;
            }
            target = 20;
        }
    }

    /**
     * Adapter for random_V; its four arguments are the degree in U, the degree in V, the bound
     * maxCoeff and the sparsity record.
     */
    private Fn randomVFn = new Fn("C9_random__V") {
        public Value ocall(Env env, Value... vals) {
            Word ret = randomV(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]), Word.U.fromValue(vals[2]), Word.U.fromValue(vals[3]));
            return (Value) ret;
        }
    };

    /**
     * Builds a random polynomial in V whose coefficients are polynomials in U. The leading
     * coefficient, at degree dV, is a full randomU result. For each degree 0 to dV - 1 an inner
     * loop builds a U polynomial of degree dU the way randomU does; it is added with the slot-10
     * add! only if the slot-7 zero? rejects it and a draw is not a multiple of sparsityCountV.
     * sparsityCountV is fixed once at the start, while sparsityCountU is reset for every
     * coefficient.
     */
    private Word randomV(Env env, Word dU, Word dV, Word maxCoeff,
            Word sparsity) {
        BigInteger remainderV = null;
        BigInteger drawV = null;
        BigInteger coeffZ = null;
        BigInteger remainder = null;
        BigInteger drawG = null;
        BigInteger magnitudeC = null;
        BigInteger signDrawD = null;
        BigInteger magnitudeE = null;
        BigInteger signDrawF = null;
        BigInteger sparsityCountU = null;
        BigInteger magnitudeB = null;
        BigInteger signDrawB = null;
        BigInteger loopV = null;
        BigInteger loopU = null;
        BigInteger loopHighU = null;
        BigInteger loopHighV = null;
        Word result = null;
        Word coeffU = null;
        Word coeffSpf = null;
        Word unitC = null;
        Word unitE = null;
        Word unitB = null;
        Word loopWordU = null;
        Word loopWordV = null;
        int drawIntV = 0;
        int drawIntG = 0;
        int drawIntC = 0;
        int drawIntD = 0;
        int drawIntE = 0;
        int drawIntF = 0;
        int drawIntB = 0;
        int drawIntSignB = 0;
        int loopKindV = 0;
        int loopKindU = 0;
        Env randEnvV = null;
        Env randIntEnvV = null;
        Env randEnvG = null;
        Env randIntEnvG = null;
        Env randEnvC = null;
        Env randIntEnvC = null;
        Env randEnvD = null;
        Env randIntEnvD = null;
        Env randEnvE = null;
        Env randIntEnvE = null;
        Env randEnvF = null;
        Env randIntEnvF = null;
        Env randEnvB = null;
        Env randIntEnvB = null;
        Env randEnvS = null;
        Env randIntEnvS = null;
        double sparseFloatU = 0;
        double sparseZeroU = 0;
        double sparseSumU = 0;
        double sparseZeroV = 0;
        double sparseSumV = 0;
        Env outerEnv1 = env.parent();
        Env outerEnv2 = outerEnv1.parent();
        Env packageEnv = outerEnv2.parent();
        EnvRecord ownLevel = env.level();
        EnvRecord packageLevel = packageEnv.level();
        // The V sparsity count starts at 2 with the sparsity float as accumulator, settled in
        // cases -1/22, 36 and 37 before anything is drawn.
        BigInteger sparsityCountV = BigInteger.valueOf(2);
        double sparseFloatV = ((Record) sparsity).getField(0, "float").toDFlo();
        int target = -1;
        // State machine with two nested loops in labelled blocks. Breaking a label runs the code
        // after that block: signEReady computes an inner term coefficient, innerNext continues the
        // inner loop, coeffReady runs the zero test and leading U term, innerLoopStart sets loopU
        // = 0, innerLoopTest checks the inner bound, innerDone tests and adds the finished U
        // coefficient, outerNext continues the outer loop, outerStart builds the leading V term,
        // outerLoopStart sets loopV = 0, and outerLoopTest checks the outer bound.
        while (true) {
            outerLoopTest: {
                outerLoopStart: {
                    outerStart: {
                        outerNext: {
                            innerDone: {
                                innerLoopTest: {
                                    innerLoopStart: {
                                        coeffReady: {
                                            innerNext: {
                                                signEReady: {
                                                    switch (target) {
                                                        // Entry and retest point of the V sparsity loop: a
                                                        // negative accumulator goes to case 36; otherwise
                                                        // control leaves to outerStart and the leading V
                                                        // term.
                                                        case -1:
                                                        case 22:
                                                            sparseZeroV = 0;
                                                            if (sparseFloatV < sparseZeroV) {
                                                                target = 36;
                                                                continue;
                                                            }
                                                            break outerStart;
                                                        case 0:
                                                            break outerNext;
                                                        case 1:
                                                            break coeffReady;
                                                        case 2:
                                                            break innerNext;
                                                        case 3:
                                                            unitC = Word.U.fromBInt(BigInteger.ONE);
                                                            target = 4;
                                                            continue;
                                                        // Finishes a redrawn leading U coefficient with
                                                        // unitC = 1 and returns to the zero test through
                                                        // case 1.
                                                        case 4:
                                                            coeffZ = invokeWord_WW(Clos.fromValue(packageLevel.getField(2, "*")), unitC,
                                                                    Word.U.fromBInt(foamj.Math.rem(magnitudeC,
                                                                    maxCoeff.toBInt()))).toBInt();
                                                            target = 1;
                                                            continue;
                                                        case 5:
                                                            unitE = Word.U.fromBInt(BigInteger.ONE);
                                                            target = 6;
                                                            continue;
                                                        case 6:
                                                            break signEReady;
                                                        case 7:
                                                            break;
                                                        // Leaves the switch and so repeats the U sparsity
                                                        // check after case 39 has added to the accumulator.
                                                        case 8:
                                                            unitB = Word.U.fromBInt(BigInteger.ONE);
                                                            target = 9;
                                                            continue;
                                                        // Computes the leading U coefficient for an even
                                                        // sign draw and resets the U sparsity state; the
                                                        // plain break goes to the U sparsity check.
                                                        case 9:
                                                            coeffZ = invokeWord_WW(Clos.fromValue(packageLevel.getField(2, "*")), unitB,
                                                                    Word.U.fromBInt(foamj.Math.rem(magnitudeB,
                                                                    maxCoeff.toBInt()))).toBInt();
                                                            sparsityCountU = BigInteger.valueOf(2);
                                                            sparseFloatU = ((Record) sparsity).getField(0, "float")
                                                                    .toDFlo();
                                                            break;
                                                        case 10:
                                                            break innerLoopStart;
                                                        // Starts an inner iteration for degree loopU;
                                                        // loopKindU 4 makes the continuation go to case 17.
                                                        case 21:
                                                            loopKindU = 4;
                                                            loopWordU = Word.U.fromBInt(loopU);
                                                        // Two draws for the inner term, magnitude then sign;
                                                        // an even sign goes through case 5 for +1, an odd
                                                        // one sets -1 and leaves through signEReady.
                                                        case 11:
                                                            // Draw the coefficient of the current lower term in U
                                                            Clos.fromValue(packageLevel.getField(3, "random")).getEnv().ensure();
                                                            randEnvE = Clos.fromValue(packageLevel.getField(3, "random")).getEnv();
                                                            Clos.fromValue(randEnvE.nthParent(2).level()
                                                                    .getField(9, "randomInteger")).getEnv().ensure();
                                                            randIntEnvE = Clos.fromValue(randEnvE.nthParent(2).level()
                                                                    .getField(9, "randomInteger")).getEnv();
                                                            drawIntE = invokeWord_W(Clos.fromValue(randIntEnvE.level()
                                                                    .getField(0, "apply")),
                                                                    Word.U.fromValue(randIntEnvE.level().getField(9, "rand0")))
                                                                    .toSInt();
                                                            magnitudeE = BigInteger.valueOf(drawIntE);
                                                            Clos.fromValue(packageLevel.getField(3, "random")).getEnv().ensure();
                                                            randEnvF = Clos.fromValue(packageLevel.getField(3, "random")).getEnv();
                                                            Clos.fromValue(randEnvF.nthParent(2).level()
                                                                    .getField(9, "randomInteger")).getEnv().ensure();
                                                            randIntEnvF = Clos.fromValue(randEnvF.nthParent(2).level()
                                                                    .getField(9, "randomInteger")).getEnv();
                                                            drawIntF = invokeWord_W(Clos.fromValue(randIntEnvF.level()
                                                                    .getField(0, "apply")),
                                                                    Word.U.fromValue(randIntEnvF.level().getField(9, "rand0")))
                                                                    .toSInt();
                                                            signDrawF = BigInteger.valueOf(drawIntF);
                                                            if (foamj.Math.isEven(signDrawF)) {
                                                                target = 5;
                                                                continue;
                                                            }
                                                            unitE = Word.U.fromBInt(BigInteger.valueOf(-1));
                                                            break signEReady;
                                                        // Ends the inner loop and goes on to test and add
                                                        // the finished U coefficient.
                                                        case 12:
                                                            break innerDone;
                                                        case 13:
                                                            loopU = foamj.Math.next(loopU);
                                                            if (foamj.Math.le(loopU, loopHighU)) {
                                                                target = 19;
                                                                continue;
                                                            }
                                                            target = 12;
                                                            continue;
                                                        case 14:
                                                            loopU = foamj.Math.next(loopU);
                                                            if (foamj.Math.le(loopHighU, loopU)) {
                                                                target = 20;
                                                                continue;
                                                            }
                                                            target = 12;
                                                            continue;
                                                        case 15:
                                                            loopU = foamj.Math.next(loopU);
                                                            loopKindU = 3;
                                                            loopWordU = Word.U.fromBInt(loopU);
                                                            target = 11;
                                                            continue;
                                                        // Case 16 returns to the inner bound check; case 17,
                                                        // chosen for loopKindU 4, advances loopU first.
                                                        case 16:
                                                            break innerLoopTest;
                                                        case 17:
                                                            loopU = foamj.Math.next(loopU);
                                                            target = 16;
                                                            continue;
                                                        case 18:
                                                            loopU = foamj.Math.next(loopU);
                                                            loopKindU = 5;
                                                            loopWordU = Word.U.fromBInt(loopU);
                                                            target = 11;
                                                            continue;
                                                        case 19:
                                                            loopKindU = 1;
                                                            loopWordU = Word.U.fromBInt(loopU);
                                                            target = 11;
                                                            continue;
                                                        case 20:
                                                            loopKindU = 2;
                                                            loopWordU = Word.U.fromBInt(loopU);
                                                            target = 11;
                                                            continue;
                                                        // Ends the V sparsity loop once the count reaches
                                                        // 100 and goes to the leading V term.
                                                        case 23:
                                                            break outerStart;
                                                        case 24:
                                                            break outerLoopStart;
                                                        // Starts an outer iteration for degree loopV;
                                                        // loopKindV 4 makes the continuation go to case 31,
                                                        // and loopWordV is the degree passed to the slot-10
                                                        // add!.
                                                        case 35:
                                                            loopKindV = 4;
                                                            loopWordV = Word.U.fromBInt(loopV);
                                                        // Draws the leading coefficient of this iteration's
                                                        // U coefficient, magnitude then sign. An even sign
                                                        // goes through cases 8 and 9 for +1; an odd one
                                                        // computes the product here with -1. Both paths
                                                        // reset sparsityCountU to 2 and its accumulator
                                                        // before the U sparsity check.
                                                        case 25:
                                                            // Draw the leading coefficient of the coefficient in U
                                                            Clos.fromValue(packageLevel.getField(3, "random")).getEnv().ensure();
                                                            randEnvB = Clos.fromValue(packageLevel.getField(3, "random")).getEnv();
                                                            Clos.fromValue(randEnvB.nthParent(2).level()
                                                                    .getField(9, "randomInteger")).getEnv().ensure();
                                                            randIntEnvB = Clos.fromValue(randEnvB.nthParent(2).level()
                                                                    .getField(9, "randomInteger")).getEnv();
                                                            drawIntB = invokeWord_W(Clos.fromValue(randIntEnvB.level()
                                                                    .getField(0, "apply")),
                                                                    Word.U.fromValue(randIntEnvB.level().getField(9, "rand0")))
                                                                    .toSInt();
                                                            magnitudeB = BigInteger.valueOf(drawIntB);
                                                            Clos.fromValue(packageLevel.getField(3, "random")).getEnv().ensure();
                                                            randEnvS = Clos.fromValue(packageLevel.getField(3, "random")).getEnv();
                                                            Clos.fromValue(randEnvS.nthParent(2).level()
                                                                    .getField(9, "randomInteger")).getEnv().ensure();
                                                            randIntEnvS = Clos.fromValue(randEnvS.nthParent(2).level()
                                                                    .getField(9, "randomInteger")).getEnv();
                                                            drawIntSignB = invokeWord_W(Clos.fromValue(randIntEnvS.level()
                                                                    .getField(0, "apply")),
                                                                    Word.U.fromValue(randIntEnvS.level().getField(9, "rand0")))
                                                                    .toSInt();
                                                            signDrawB = BigInteger.valueOf(drawIntSignB);
                                                            if (foamj.Math.isEven(signDrawB)) {
                                                                target = 8;
                                                                continue;
                                                            }
                                                            unitB = Word.U.fromBInt(BigInteger.valueOf(-1));
                                                            coeffZ = invokeWord_WW(Clos.fromValue(packageLevel.getField(2, "*")), unitB,
                                                                    Word.U.fromBInt(foamj.Math.rem(magnitudeB,
                                                                    maxCoeff.toBInt()))).toBInt();
                                                            sparsityCountU = BigInteger.valueOf(2);
                                                            sparseFloatU = ((Record) sparsity).getField(0, "float")
                                                                    .toDFlo();
                                                            break;
                                                        case 26:
                                                            return result;
                                                        case 27:
                                                            loopV = foamj.Math.next(loopV);
                                                            if (foamj.Math.le(loopV, loopHighV)) {
                                                                target = 33;
                                                                continue;
                                                            }
                                                            target = 26;
                                                            continue;
                                                        case 28:
                                                            loopV = foamj.Math.next(loopV);
                                                            if (foamj.Math.le(loopHighV, loopV)) {
                                                                target = 34;
                                                                continue;
                                                            }
                                                            target = 26;
                                                            continue;
                                                        case 29:
                                                            loopV = foamj.Math.next(loopV);
                                                            loopKindV = 3;
                                                            loopWordV = Word.U.fromBInt(loopV);
                                                            target = 25;
                                                            continue;
                                                        // Case 30 leaves to the outer bound check; case 31,
                                                        // chosen for loopKindV 4, advances loopV first.
                                                        case 30:
                                                            break outerLoopTest;
                                                        case 31:
                                                            loopV = foamj.Math.next(loopV);
                                                            target = 30;
                                                            continue;
                                                        case 32:
                                                            loopV = foamj.Math.next(loopV);
                                                            loopKindV = 5;
                                                            loopWordV = Word.U.fromBInt(loopV);
                                                            target = 25;
                                                            continue;
                                                        case 33:
                                                            loopKindV = 1;
                                                            loopWordV = Word.U.fromBInt(loopV);
                                                            target = 25;
                                                            continue;
                                                        case 34:
                                                            loopKindV = 2;
                                                            loopWordV = Word.U.fromBInt(loopV);
                                                            target = 25;
                                                            continue;
                                                        // V sparsity loop: while the accumulator is negative
                                                        // and the count is below 100, case 37 adds the float
                                                        // again and increments sparsityCountV, then case 22
                                                        // retests; at 100, case 23 moves on.
                                                        case 36:
                                                            if (foamj.Math.lt(sparsityCountV, BigInteger.valueOf(100))) {
                                                                target = 37;
                                                                continue;
                                                            }
                                                            target = 23;
                                                            continue;
                                                        case 37:
                                                            sparseSumV = sparseFloatV + ((Record) sparsity)
                                                                    .getField(0, "float").toDFlo();
                                                            sparseFloatV = sparseSumV;
                                                            sparsityCountV = foamj.Math.next(sparsityCountV);
                                                            target = 22;
                                                            continue;
                                                        // U sparsity loop with the same rule and
                                                        // sparsityCountU; at 100 it goes on to the zero test
                                                        // through case 1.
                                                        case 38:
                                                            if (foamj.Math.lt(sparsityCountU, BigInteger.valueOf(100))) {
                                                                target = 39;
                                                                continue;
                                                            }
                                                            target = 1;
                                                            continue;
                                                        case 39:
                                                            sparseSumU = sparseFloatU + ((Record) sparsity)
                                                                    .getField(0, "float").toDFlo();
                                                            sparseFloatU = sparseSumU;
                                                            sparsityCountU = foamj.Math.next(sparsityCountU);
                                                            target = 7;
                                                            continue;
                                                        // Redraw for a zero leading U coefficient: new
                                                        // magnitude and sign, with the product recomputed
                                                        // here for -1 or through cases 3 and 4 for +1, then
                                                        // back to the zero test through case 1.
                                                        case 40:
                                                            // Redraw a zero leading coefficient
                                                            Clos.fromValue(packageLevel.getField(3, "random")).getEnv().ensure();
                                                            randEnvC = Clos.fromValue(packageLevel.getField(3, "random")).getEnv();
                                                            Clos.fromValue(randEnvC.nthParent(2).level()
                                                                    .getField(9, "randomInteger")).getEnv().ensure();
                                                            randIntEnvC = Clos.fromValue(randEnvC.nthParent(2).level()
                                                                    .getField(9, "randomInteger")).getEnv();
                                                            drawIntC = invokeWord_W(Clos.fromValue(randIntEnvC.level()
                                                                    .getField(0, "apply")),
                                                                    Word.U.fromValue(randIntEnvC.level().getField(9, "rand0")))
                                                                    .toSInt();
                                                            magnitudeC = BigInteger.valueOf(drawIntC);
                                                            Clos.fromValue(packageLevel.getField(3, "random")).getEnv().ensure();
                                                            randEnvD = Clos.fromValue(packageLevel.getField(3, "random")).getEnv();
                                                            Clos.fromValue(randEnvD.nthParent(2).level()
                                                                    .getField(9, "randomInteger")).getEnv().ensure();
                                                            randIntEnvD = Clos.fromValue(randEnvD.nthParent(2).level()
                                                                    .getField(9, "randomInteger")).getEnv();
                                                            drawIntD = invokeWord_W(Clos.fromValue(randIntEnvD.level()
                                                                    .getField(0, "apply")),
                                                                    Word.U.fromValue(randIntEnvD.level().getField(9, "rand0")))
                                                                    .toSInt();
                                                            signDrawD = BigInteger.valueOf(drawIntD);
                                                            if (foamj.Math.isEven(signDrawD)) {
                                                                target = 3;
                                                                continue;
                                                            }
                                                            unitC = Word.U.fromBInt(BigInteger.valueOf(-1));
                                                            coeffZ = invokeWord_WW(Clos.fromValue(packageLevel.getField(2, "*")), unitC,
                                                                    Word.U.fromBInt(foamj.Math.rem(magnitudeC,
                                                                    maxCoeff.toBInt()))).toBInt();
                                                            target = 1;
                                                            continue;
                                                        default:
                                                            continue;
                                                    }
                                                    // Reached once the leading U coefficient and its
                                                    // sparsity state are set; a negative accumulator
                                                    // enters the U sparsity loop at case 38.
                                                    sparseZeroU = 0;
                                                    if (sparseFloatU < sparseZeroU) {
                                                        target = 38;
                                                        continue;
                                                    }
                                                    break coeffReady;
                                                }
                                                // Inner term coefficient from the drawn sign and
                                                // magnitude; after coercion a zero value is skipped
                                                // through case 2.
                                                coeffZ = invokeWord_WW(Clos.fromValue(packageLevel.getField(2, "*")), unitE,
                                                        Word.U.fromBInt(foamj.Math.rem(magnitudeE, maxCoeff.toBInt())))
                                                        .toBInt();
                                                coeffSpf = invokeWord_W(Clos.fromValue(ownLevel.getField(13, "coerce")),
                                                        Word.U.fromBInt(coeffZ));
                                                if (invokeWord_W(Clos.fromValue(ownLevel.getField(12, "zero?")), coeffSpf).toBool()) {
                                                    target = 2;
                                                    continue;
                                                }
                                                // Keep the term only if a random draw is not divisible by the sparsity count
                                                Clos.fromValue(packageLevel.getField(3, "random")).getEnv().ensure();
                                                randEnvG = Clos.fromValue(packageLevel.getField(3, "random")).getEnv();
                                                Clos.fromValue(randEnvG.nthParent(2).level().getField(9, "randomInteger"))
                                                        .getEnv().ensure();
                                                randIntEnvG = Clos.fromValue(randEnvG.nthParent(2).level()
                                                        .getField(9, "randomInteger")).getEnv();
                                                drawIntG = invokeWord_W(Clos.fromValue(randIntEnvG.level().getField(0, "apply")),
                                                        Word.U.fromValue(randIntEnvG.level().getField(9, "rand0"))).toSInt();
                                                drawG = BigInteger.valueOf(drawIntG);
                                                // Kept only if one further draw is not a multiple of
                                                // sparsityCountU; otherwise case 2 skips to the
                                                // continuation.
                                                remainder = foamj.Math.rem(drawG, sparsityCountU);
                                                if (foamj.Math.isZero(remainder)) {
                                                    target = 2;
                                                    continue;
                                                }
                                                // Adds the term to the U coefficient being built,
                                                // using the slot-8 add! on
                                                // constructor(SmallPrimeField(p), u_s).
                                                coeffU = invokeWord_WWW(Clos.fromValue(ownLevel.getField(8, "add!")), coeffU, coeffSpf, loopWordU);
                                            }
                                            // Continue the inner term loop in the way it was entered
                                            switch (loopKindU) {
                                                case 0:
                                                    target = 10;
                                                    continue;
                                                case 1:
                                                    target = 13;
                                                    continue;
                                                case 2:
                                                    target = 14;
                                                    continue;
                                                case 3:
                                                    target = 15;
                                                    continue;
                                                // loopKindU 4, set in case 21, continues at case 17.
                                                case 4:
                                                    target = 17;
                                                    continue;
                                                case 5:
                                                    target = 18;
                                                    continue;
                                                default:
                                                    continue;
                                            }
                                        }
                                        // Zero test on the integer leading coefficient before
                                        // coercion; case 40 redraws it.
                                        if (foamj.Math.isZero(coeffZ)) {
                                            target = 40;
                                            continue;
                                        }
                                        // Leading term in U of degree dU
                                        coeffSpf = invokeWord_W(Clos.fromValue(ownLevel.getField(13, "coerce")), Word.U.fromBInt(coeffZ));
                                        // Each U coefficient starts as a single term of degree dU
                                        // and gains lower terms in degrees 0 to dU - 1 from the
                                        // inner loop.
                                        coeffU = invokeWord_WW(Clos.fromValue(ownLevel.getField(9, "term")), coeffSpf, dU);
                                        loopHighU = foamj.Math.prev(dU.toBInt());
                                    }
                                    loopU = BigInteger.ZERO;
                                }
                                // While loopU is within bounds an inner iteration starts at case
                                // 21; otherwise control leaves innerDone and the finished
                                // coefficient is tested.
                                if (foamj.Math.le(loopU, loopHighU)) {
                                    target = 21;
                                    continue;
                                }
                            }
                            // The slot-7 zero? tests the whole U coefficient; a zero one is
                            // skipped through case 0 to the outer continuation.
                            if (invokeWord_W(Clos.fromValue(ownLevel.getField(7, "zero?")), coeffU).toBool()) {
                                target = 0;
                                continue;
                            }
                            // Keep the term in V only if a random draw is not divisible by the sparsity count
                            Clos.fromValue(packageLevel.getField(3, "random")).getEnv().ensure();
                            randEnvV = Clos.fromValue(packageLevel.getField(3, "random")).getEnv();
                            Clos.fromValue(randEnvV.nthParent(2).level().getField(9, "randomInteger")).getEnv().ensure();
                            randIntEnvV = Clos.fromValue(randEnvV.nthParent(2).level().getField(9, "randomInteger")).getEnv();
                            drawIntV = invokeWord_W(Clos.fromValue(randIntEnvV.level().getField(0, "apply")),
                                    Word.U.fromValue(randIntEnvV.level().getField(9, "rand0"))).toSInt();
                            drawV = BigInteger.valueOf(drawIntV);
                            // Example: with sparsityCountV 2 an odd draw keeps the coefficient and
                            // an even draw drops it.
                            remainderV = foamj.Math.rem(drawV, sparsityCountV);
                            if (foamj.Math.isZero(remainderV)) {
                                target = 0;
                                continue;
                            }
                            // Adds coeffU at degree loopWordV using the slot-10 add! on
                            // constructor(U, v_s).
                            result = invokeWord_WWW(Clos.fromValue(ownLevel.getField(10, "add!")), result, coeffU, loopWordV);
                        }
                        // Continue the outer term loop in the way it was entered
                        switch (loopKindV) {
                            case 0:
                                target = 24;
                                continue;
                            case 1:
                                target = 27;
                                continue;
                            case 2:
                                target = 28;
                                continue;
                            case 3:
                                target = 29;
                                continue;
                            // loopKindV 4, set in case 35, continues at case 31.
                            case 4:
                                target = 31;
                                continue;
                            case 5:
                                target = 32;
                                continue;
                            default:
                                continue;
                        }
                    }
                    // Leading term in V of degree dV
                    result = invokeWord_WW(Clos.fromValue(ownLevel.getField(11, "term")),
                            randomU(env, dU, maxCoeff, sparsity), dV);
                    // Above, the polynomial starts as the term with coefficient randomU(dU) at
                    // degree dV, so randomV makes all the draws of one randomU call before any of
                    // its own lower terms; loopHighV is then dV - 1.
                    loopHighV = foamj.Math.prev(dV.toBInt());
                }
                // Example: dV = 2 gives loopV values 0 and 1 as candidate lower degrees.
                loopV = BigInteger.ZERO;
            }
            // With dV = 0, loopHighV is -1 and only the leading term is returned.
            if (!foamj.Math.le(loopV, loopHighV)) {
                return result;
            }
            target = 35;
        }
    }

    /**
     * Adapter for the lazy sit_spf initialiser closure; its second argument value is converted to
     * an int.
     */
    private Fn sitSpfMinusInitFn = new Fn("C10_sit__spf_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            Word ret = sitSpfMinusInit(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Runs the sit_spf library initialiser on the first call and, on every call, returns the
     * SmallPrimeField constructor global as a word. env is the top environment captured in
     * initBody, so slot 6 is the flag initBody cleared.
     */
    private Word sitSpfMinusInit(Env env, int idx) {
        EnvRecord level = env.level();
        int target = -1;
        while (true) switch (target) {
            case -1:
                // skip if already initialised
                if (level.getField(6, "").toBool()) {
                    // Already initialised: case 0 moves on to case 1, which only does the global
                    // lookup.
                    target = 0;
                    break;
                }
                // set the init flag, and call the library
                // initialiser.
                level.setField(6, "", Value.U.fromBool(true));
                // The flag is set before the initialiser runs, so a call arriving while it is
                // still running goes straight to the lookup instead of starting it again. Control
                // then falls into case 1.
                invokeVoid(sitSpfInit);
            case 1:
                // The global is read afresh on every call rather than kept in the environment.
                return Word.U.fromClos(Clos.fromValue(Globals
                    .getGlobal("sit_spf_SmallPrimeField_100379620")));
            case 0:
                target = 1;
                break;
        }
    }

    /**
     * Adapter for the lazy sit_gcdint initialiser closure; its second argument value is converted
     * to an int.
     */
    private Fn sitGcdintMinusInitFn = new Fn("C11_sit__gcdint_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            Word ret = sitGcdintMinusInit(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Same pattern as sitSpfMinusInit, using flag slot 7 and the sit_gcdint initialiser; it
     * returns the AldorInteger global as a word without turning it into a closure.
     */
    private Word sitGcdintMinusInit(Env env, int idx) {
        EnvRecord level = env.level();
        int target = -1;
        while (true) switch (target) {
            case -1:
                // skip if already initialised
                if (level.getField(7, "").toBool()) {
                    target = 0;
                    break;
                }
                // set the init flag, and call the library
                // initialiser.
                level.setField(7, "", Value.U.fromBool(true));
                // As above, the flag in slot 7 is already set, so a nested call during
                // initialisation goes straight to the lookup.
                invokeVoid(sitGcdintInit);
            case 1:
                return Word.U.fromValue(Globals.getGlobal("sit_gcdint_AldorInteger_173706757"));
            case 0:
                target = 1;
                break;
        }
    }

    private static void invokeVoid_WRRR(Clos callee, Word a, Record b, Record c, Record d) {
        callee.call(new Value[] {(Value) a, b, c, d});
    }

    /**
     * No arguments; the result is read as a word, as for domainMakeDummy.
     */
    private static Word invokeWord(Clos callee) {
        Value result = callee.call(new Value[] {});
        return Word.U.fromValue(result);
    }

    private static Word invokeWord_WW(Clos callee, Word a, Word b) {
        Value result = callee.call(new Value[] {(Value) a, (Value) b});
        return Word.U.fromValue(result);
    }

    /**
     * Returns the result as a Java int through toSInt; used for domainHash! results that feed
     * hashCombine.
     */
    private static int invokeInt_W(Clos callee, Word a) {
        Value result = callee.call(new Value[] {(Value) a});
        return result.toSInt();
    }

    /**
     * Wraps the char array with Value.U.fromArray; buildName passes the NUL-terminated package
     * name this way.
     */
    private static Word invokeWord_chars(Clos callee, char[] a) {
        Value result = callee.call(new Value[] {Value.U.fromArray(a)});
        return Word.U.fromValue(result);
    }

    private static Word invokeWord_W(Clos callee, Word a) {
        Value result = callee.call(new Value[] {(Value) a});
        return Word.U.fromValue(result);
    }

    /**
     * The boolean is wrapped with Value.U.fromBool ahead of the record.
     */
    private static Word invokeWord_BoolRec(Clos callee, boolean a, Record b) {
        Value result = callee.call(new Value[] {Value.U.fromBool(a), b});
        return Word.U.fromValue(result);
    }

    private static Word invokeWord_WWC(Clos callee, Word a, Clos b) {
        Value result = callee.call(new Value[] {(Value) a, b});
        return Word.U.fromValue(result);
    }

    private static Word invokeWord_WI(Clos callee, Word a, int b) {
        Value result = callee.call(new Value[] {(Value) a, Value.U.fromSInt(b)});
        return Word.U.fromValue(result);
    }

    /**
     * Returns the result as a MultiRecord; createPackage reads the value and found fields of the
     * rtCacheCheck answer from it.
     */
    private static MultiRecord invokeMulti_WW(Clos callee, Word a, Word b) {
        Value result = callee.call(new Value[] {(Value) a, (Value) b});
        return result.toMulti();
    }

    private static Word invokeWord_Clos(Clos callee, Clos a) {
        Value result = callee.call(new Value[] {a});
        return Word.U.fromValue(result);
    }

    private static Word invokeWord_WWW(Clos callee, Word a, Word b, Word c) {
        Value result = callee.call(new Value[] {(Value) a, (Value) b, (Value) c});
        return Word.U.fromValue(result);
    }

    /**
     * Single int argument; used to create the cache with 15.
     */
    private static Word invokeWord_Int(Clos callee, int a) {
        Value result = callee.call(new Value[] {Value.U.fromSInt(a)});
        return Word.U.fromValue(result);
    }

    private static void invokeVoid(Clos callee) {
        callee.call(new Value[] {});
    }

    private static void invokeVoid_WW(Clos callee, Word a, Word b) {
        callee.call(new Value[] {(Value) a, (Value) b});
    }

    /**
     * Closure then int; used for rtDelayedInit! and rtLazyDomFrInit, each with 0.
     */
    private static Word invokeWord_ClosInt(Clos callee, Clos a, int b) {
        Value result = callee.call(new Value[] {a, Value.U.fromSInt(b)});
        return Word.U.fromValue(result);
    }

    /**
     * Converts the result to a closure; used to turn looked-up exports into closures stored for
     * later calls.
     */
    private static Clos invokeClos_W(Clos callee, Word a) {
        Value result = callee.call(new Value[] {(Value) a});
        return Clos.fromValue(result);
    }

    /**
     * Word then two ints; used for every rtDelayedGetExport! call, with a domain and two integer
     * codes.
     */
    private static Word invokeWord_WIntInt(Clos callee, Word a, int b, int c) {
        Value result = callee.call(new Value[] {(Value) a, Value.U.fromSInt(b), Value.U.fromSInt(c)});
        return Word.U.fromValue(result);
    }
}
