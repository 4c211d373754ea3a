/*
 * Builds a runtime-registered package constructor over three domains, R, E and P. For elements of
 * P it exports a Term type plus two operations, binomialTheorem and power_comm_0, which raise
 * polynomial-like values to integer powers. run executes the module initializer, which loads the
 * runtime, registers symbol strings, sets up lazy imports of Cross and AldorInteger, and publishes
 * the constructor as a global. Calling the constructor with (R, E, P) first consults an instance
 * cache kept in the module environment; on a miss it builds a domain through addLevel0, which sets
 * the name and hash, and addLevel1, which fills the exports and resolves imports into a 25-slot
 * record. Environments are chained module → package (R, E, P) → addLevel0 level → addLevel1 level,
 * and every operation reaches outer slots through parent(). The module initializer must run before
 * the constructor, because the constructor reads the cache slot and the Cross and AldorInteger
 * slots it sets.
 */
package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.FoamException;
import foamj.Format;
import foamj.Globals;
import foamj.MultiRecord;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;

/**
 * One instance per FoamContext; the instance holds the closures that load this module and the
 * three modules it depends on.
 */
public class alg_expo implements FoamClass {
	
	/**
	 * Record layouts by field count: FORMAT_14 is the module environment (7 slots), FORMAT_12
	 * holds R, E and P, FORMAT_11 is the 25-slot addLevel1 record, FORMAT_7 is a size/nsize/values
	 * table, FORMAT_5 is a size/values array wrapper, FORMAT_8 is an (R-value, exponent) pair,
	 * FORMAT_15 is a list cell (elt, next), and FORMAT_13 is the lazy getter record (getter, flag,
	 * self).
	 */
	private static Format FORMAT_5 = new Format(2);
	private static Format FORMAT_7 = new Format(3);
	private static Format FORMAT_8 = new Format(2);
	private static Format FORMAT_11 = new Format(25);
	private static Format FORMAT_12 = new Format(3);
	private static Format FORMAT_13 = new Format(3);
	private static Format FORMAT_14 = new Format(7);
	private static Format FORMAT_15 = new Format(2);

    /**
     * Closure with no environment around algExpoFn; run invokes it to perform module
     * initialization.
     */
    private Clos algExpoInit;
    private Clos runtimeInit;
    private Clos sitGcdintInit;
    private Clos salLangInit;
    private FoamContext ctxt;

    /**
     * Only creates the loader closures; nothing is loaded here. The runtime loads when algExpoBody
     * runs, and sit_gcdint and sal_lang load only when their lazy init closures are first forced.
     */
    public alg_expo(FoamContext ctxt) {
        this.ctxt = ctxt;
        this.algExpoInit = new Clos(null, this.algExpoFn);
        this.runtimeInit = ctxt.createLoadFn("runtime");
        this.sitGcdintInit = ctxt.createLoadFn("sit_gcdint");
        this.salLangInit = ctxt.createLoadFn("sal_lang");
    }

    /**
     * Runs the module initializer with no arguments; this must happen before the constructor
     * global can be looked up.
     */
    public void run() {
        algExpoInit.getProg().ocall(algExpoInit.getEnv(), new Value[0]);
    }

    /**
     * Each Fn below adapts the runtime's Value-array calling convention to a typed private method,
     * converting arguments to Word in order; the string is the name the runtime sees.
     */
    private Fn algExpoFn = new Fn("C0_alg__expo") {
        public Value ocall(Env closureEnv, Value... args) {
            algExpoBody(closureEnv);
            return null;
        }
    };

    /* Module initializer: registers the package constructor and resolves the imports it needs. */
    private void algExpoBody(Env parentEnv) {
        Clos salLangInitClos = null;
        Clos gcdintInitClos = null;
        // Module slots: 0 Cross, 1 AldorInteger, 2 instance cache, 3 the integer "*" used by the
        // coefficient updates, 4 the domain that "*" comes from, 5 the sit_gcdint-loaded flag, 6
        // the sal_lang-loaded flag.
        Env initEnv = new Env(new EnvRecord(FORMAT_14), parentEnv);
        EnvRecord env = initEnv.level();
        // The runtime loads first because every Globals lookup below (noOperation, rtAddStrings,
        // rtDelayedInit! and so on) reads entries that the runtime provides.
        callX(runtimeInit);
        Globals.setGlobal("alg_expo", Clos.fromValue(Globals.getGlobal("noOperation")));
        // Both init closures capture initEnv, so they share the flag slots 5 and 6 with this
        // method and with each other.
        salLangInitClos = new Clos(initEnv, this.salLangInitFn);
        gcdintInitClos = new Clos(initEnv, this.sitGcdintInitFn);
        // Slot 2 starts null; polyExpPackage sees the null and creates the cache on the first
        // constructor call.
        env.setField(2, "", (Value) null);
        // The constructor closure captures initEnv, which becomes parentEnv in polyExpPackage;
        // that is how instances reach the cache and the Cross slot.
        Globals.setGlobal("alg_expo_PolynomialExponentiationPackage_140146586",
                new Clos(initEnv, polyExpPackageFn));
        // The same constant 21838428 seeds the instance hash computed in addLevel0.
        Clos.fromValue(Globals.getGlobal("alg_expo_PolynomialExponentiationPackage_140146586")).getProg()
                .setInfo(0, 21838428);
        /* flags: imported modules already loaded */
        env.setField(5, "", Value.U.fromBool(false));
        env.setField(6, "", Value.U.fromBool(false));

        /* symbol ids and their names */
        Word[] symbolIds = new Word[3];
        // Names are NUL-terminated char arrays. Entries are paired with symbolIds by index, and
        // the same three ids are reused as export ids in addLevel1.
        Word[] symbolNames = new Word[3];
        symbolIds[0] = Word.U.fromSInt(552874812);
        symbolNames[0] = Word.U.fromArray("Term\0".toCharArray());
        symbolIds[1] = Word.U.fromSInt(55757126);
        symbolNames[1] = Word.U.fromArray("binomialTheorem\0".toCharArray());
        symbolIds[2] = Word.U.fromSInt(667479987);
        symbolNames[2] = Word.U.fromArray("power_comm_0\0".toCharArray());
        // size and nsize are both 3, matching the length of the two arrays.
        Record idRecord = new Record(FORMAT_7);
        idRecord.setField(0, "size", Value.U.fromSInt(3));
        idRecord.setField(1, "nsize", Value.U.fromSInt(3));
        idRecord.setField(2, "values", (Value) Word.U.fromArray(symbolIds));
        Record nameRecord = new Record(FORMAT_7);
        nameRecord.setField(0, "size", Value.U.fromSInt(3));
        nameRecord.setField(1, "nsize", Value.U.fromSInt(3));
        nameRecord.setField(2, "values", (Value) Word.U.fromArray(symbolNames));
        callXWW(Clos.fromValue(Globals.getGlobal("rtAddStrings")), Word.U.fromRec(idRecord),
                Word.U.fromRec(nameRecord));

        // Cross is not fetched yet: rtDelayedInit! wraps salLangInitClos, and the one-argument
        // getter around it defers loading sal_lang until Cross is first used in addLevel1.
        env.setField(0, "Cross",
                callC(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                callWCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), salLangInitClos, 0)));
        // AldorInteger is a lazily initialized domain. The gcdint init closure runs only when the
        // runtime first needs it.
        env.setField(1, "AldorInteger",
                (Value) callWCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), gcdintInitClos, 0));
        env.setField(4, "dom", (Value) Word.U.fromValue(env.getField(1, "AldorInteger")));
        // The integer "*" in slot 3 multiplies (n - index) by the running coefficient in
        // binomialTheorem and powerComm.
        env.setField(3, "*",
                callC(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                callWWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(env.getField(4, "dom")), 200083, 448814749)));
    }

    private Fn polyExpPackageFn = new Fn("C1_PolynomialExponentiationPackage") {
        public Value ocall(Env env, Value... vals) {
            Word ret = polyExpPackage(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]),
                    Word.U.fromValue(vals[2]));
            return (Value) ret;
        }
    };

    /* Returns the package instance for (R, E, P), creating and caching it when needed. */
    private Word polyExpPackage(Env parentEnv, Word ring, Word exponents, Word poly) {
        boolean isCached = false;
        Word result = null;
        Word hitFlag = null;
        // The package record holds R, E and P in slots 0–2; addLevel0, addNameFn and addLevel1
        // read them through parent links.
        Env packageEnv = new Env(new EnvRecord(FORMAT_12), parentEnv);
        EnvRecord level = packageEnv.level();
        EnvRecord level1 = parentEnv.level();
        level.setField(0, "R", (Value) ring);
        level.setField(1, "E", (Value) exponents);
        level.setField(2, "P", (Value) poly);
        // cacheKey holds keyValues itself, so writing R, E and P into the array in case 1 fills in
        // the key that is passed to rtCacheCheck and rtCacheAdd.
        Word[] keyValues = new Word[3];
        Record cacheKey = new Record(FORMAT_5);
        cacheKey.setField(0, "size", Value.U.fromSInt(3));
        cacheKey.setField(1, "values", Value.U.fromArray(keyValues));
        // State machine: -1 is the entry, 3 creates the cache, 1 looks up or builds, 0 is a cache
        // hit. After a break, the method returns result.
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    // With a cache already present, control falls through from case -1 into case
                    // 1.
                    if (Word.U.fromValue(level1.getField(2, "")) == null) {
                        target = 3;
                        continue;
                    }
                case 1:
                    {
                        keyValues[0] = Word.U.fromValue(level.getField(0, "R"));
                        keyValues[1] = Word.U.fromValue(level.getField(1, "E"));
                        keyValues[2] = Word.U.fromValue(level.getField(2, "P"));
                        // rtCacheCheck returns a two-field MultiRecord: the stored instance and
                        // whether it was found.
                        MultiRecord cacheResult = callMWW(Clos.fromValue(Globals.getGlobal("rtCacheCheck")),
                                Word.U.fromValue(level1.getField(2, "")), Word.U.fromRec(cacheKey));
                        result = Word.U.fromValue(cacheResult.getField(0, "value"));
                        hitFlag = Word.U.fromValue(cacheResult.getField(1, "found"));
                        isCached = hitFlag.toBool();
                        if (isCached) {
                            target = 0;
                            continue;
                        }
                        // On a miss, domainMake receives a closure over packageEnv, so the new
                        // domain's setup code sees this call's R, E and P.
                        result = callWC(Clos.fromValue(Globals.getGlobal("domainMake")),
                                new Clos(packageEnv, addLevel0Fn));
                        // The value returned by rtCacheAdd, not the freshly made domain, becomes
                        // the result.
                        result = callWWWW(Clos.fromValue(Globals.getGlobal("rtCacheAdd")),
                                Word.U.fromValue(level1.getField(2, "")), Word.U.fromRec(cacheKey), result);
                        break;
                    }
                case 0:
                    break;
                case 3:
                    /* the instance cache is created on first use */
                    level1.setField(2, "",
                            (Value) callWI(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
                    target = 1;
                    continue;
                default:
                    continue;
            }
            return result;
        }
    }

    private Fn addLevel0Fn = new Fn("C2_addLevel0") {
        public Value ocall(Env env, Value... vals) {
            Clos ret = addLevel0(env, Word.U.fromValue(vals[0]));
            return ret;
        }
    };

    /**
     * levelEnv has no record of its own; it only adds a link between packageEnv and the record
     * addLevel1 creates, which is why later code climbs two or three parents to reach R, E, P and
     * the module slots.
     */
    private Clos addLevel0(Env parentEnv, Word domain) {
        Env levelEnv = new Env(null, parentEnv);
        EnvRecord level1 = parentEnv.level();
        callWWC(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), domain, new Clos(levelEnv, addNameFn));
        // The hash is folded from the inside out: the constant with hash(R), then hash(E), then
        // hash(P). The same (R, E, P) always yields the same value, and swapping two arguments
        // generally changes it.
        callWWI(Clos.fromValue(Globals.getGlobal("domainAddHash!")), domain,
                foamj.Math.hashCombine(callIW(Clos.fromValue(Globals.getGlobal("domainHash!")),
                Word.U.fromValue(level1.getField(2, "P"))),
                foamj.Math.hashCombine(callIW(Clos.fromValue(Globals.getGlobal("domainHash!")),
                Word.U.fromValue(level1.getField(1, "E"))),
                foamj.Math.hashCombine(callIW(Clos.fromValue(Globals.getGlobal("domainHash!")),
                Word.U.fromValue(level1.getField(0, "R"))), 21838428))));
        // The returned closure is run as addLevel1Fn with two arguments, the domain and a hash
        // code.
        return new Clos(levelEnv, addLevel1Fn);
    }

    private Fn addNameFn = new Fn("C3_addNameFn") {
        public Value ocall(Env env, Value... vals) {
            Word ret = addNameFn(env);
            return (Value) ret;
        }
    };

    /* Builds the name PolynomialExponentiationPackage(R, E, P). */
    private Word addNameFn(Env env) {
        // env is the addLevel0 level, so its parent is the package record holding R, E and P.
        Env packageEnv = env.parent();
        EnvRecord level2 = packageEnv.level();
        // Four name parts: the fixed package name followed by the names of R, E and P in order.
        Word[] nameParts = new Word[4];
        nameParts[0] = callWA(Clos.fromValue(Globals.getGlobal("namePartFrString")),
                "PolynomialExponentiationPackage\0".toCharArray());
        nameParts[1] = callWW(Clos.fromValue(Globals.getGlobal("domainName")),
                Word.U.fromValue(level2.getField(0, "R")));
        nameParts[2] = callWW(Clos.fromValue(Globals.getGlobal("domainName")),
                Word.U.fromValue(level2.getField(1, "E")));
        nameParts[3] = callWW(Clos.fromValue(Globals.getGlobal("domainName")),
                Word.U.fromValue(level2.getField(2, "P")));
        Record partsRecord = new Record(FORMAT_5);
        partsRecord.setField(0, "size", Value.U.fromSInt(4));
        partsRecord.setField(1, "values", Value.U.fromArray(nameParts));
        return callWBR(Clos.fromValue(Globals.getGlobal("namePartConcat")), false, partsRecord);
    }

    private Fn addLevel1Fn = new Fn("C4_addLevel1") {
        public Value ocall(Env env, Value... vals) {
            Word ret = addLevel1(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
            return (Value) ret;
        }
    };

    /* Fills in the exports of the package and resolves the operations it imports. */
    private Word addLevel1(Env parentEnv, Word domain, Word hashcode) {
        // Type hashes for each import. They are combined with foamj.Math.hashCombine from hashR,
        // hashE and hashP and must match what the exporting domains registered.
        int mulRHash = 0;
        int plusEHash = 0;
        int copyHash = 0;
        int termHash = 0;
        int scalarMulHash = 0;
        int addTermHash = 0;
        int mulPHash = 0;
        int binomialHash = 0;
        int predicateHash = 0;
        int coefficientHash = 0;
        int degreeHash = 0;
        int powerHash = 0;
        int zeroHash = 0;
        int timesHash = 0;
        int powerCommHash = 0;
        int hashR = 0;
        int hashE = 0;
        int hashP = 0;
        Word dummyTerm = null;
        // parentEnv is the addLevel0 level, its parent holds R, E and P, and the next parent is
        // the module record, where Cross sits in slot 0.
        Env packageEnv = parentEnv.parent();
        Env topEnv = packageEnv.parent();
        // Slots: 0 power_comm_0, 1 binomialTheorem, 2 integralDomain?, 3 Term, 4–21 imported
        // operations and constants, 22–24 the domains R, E and P they come from.
        Env levelEnv = new Env(new EnvRecord(FORMAT_11), parentEnv);
        EnvRecord level = levelEnv.level();
        EnvRecord packageLevel = packageEnv.level();
        EnvRecord topLevel = topEnv.level();
        /* export tables: ids, type hashes and implementations */
        Word[] exportIds = new Word[3];
        Word[] exportHashes = new Word[3];
        Word[] exportValues = new Word[3];
        // Both closures capture levelEnv, so they read imports that are stored later in this
        // method; calling them before this method finishes would find empty slots.
        level.setField(1, "binomialTheorem", new Clos(levelEnv, binomialTheoremFn));
        level.setField(0, "power_comm_0", new Clos(levelEnv, powerCommFn));
        hashP = callIW(Clos.fromValue(Globals.getGlobal("domainHash!")),
                Word.U.fromValue(packageLevel.getField(2, "P")));
        hashE = callIW(Clos.fromValue(Globals.getGlobal("domainHash!")),
                Word.U.fromValue(packageLevel.getField(1, "E")));
        hashR = callIW(Clos.fromValue(Globals.getGlobal("domainHash!")),
                Word.U.fromValue(packageLevel.getField(0, "R")));
        // Shared sub-hashes: rTypeHash feeds mulRHash, erTypeHash, powerHash and zeroHash, while
        // pTypeHash feeds copyHash, addTermHash, mulPHash and powerCommHash.
        int rTypeHash = foamj.Math.hashCombine(hashR, 51489085);
        mulRHash = foamj.Math.hashCombine(hashR,
                foamj.Math.hashCombine(32236, foamj.Math.hashCombine(hashR, rTypeHash)));
        plusEHash = foamj.Math.hashCombine(hashE,
                foamj.Math.hashCombine(32236, foamj.Math.hashCombine(hashE, foamj.Math.hashCombine(hashE, 51489085))));
        int pTypeHash = foamj.Math.hashCombine(hashP, 51489085);
        // pMapHash is common to copyHash, predicateHash, coefficientHash and degreeHash, which
        // differ only in the first value combined with it (hashP, a constant, hashR or hashE).
        int pMapHash = foamj.Math.hashCombine(32236, pTypeHash);
        copyHash = foamj.Math.hashCombine(hashP, pMapHash);
        int erTypeHash = foamj.Math.hashCombine(hashE, rTypeHash);
        termHash = foamj.Math.hashCombine(hashP, foamj.Math.hashCombine(32236, erTypeHash));
        scalarMulHash = foamj.Math.hashCombine(hashR,
                foamj.Math.hashCombine(32236, foamj.Math.hashCombine(hashR, 1060037841)));
        addTermHash = foamj.Math.hashCombine(hashP,
                foamj.Math.hashCombine(32236,
                foamj.Math.hashCombine(hashP, foamj.Math.hashCombine(hashE, foamj.Math.hashCombine(hashR, pTypeHash)))));
        mulPHash = foamj.Math.hashCombine(hashP,
                foamj.Math.hashCombine(32236, foamj.Math.hashCombine(hashP, pTypeHash)));
        binomialHash = foamj.Math.hashCombine(hashP,
                foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, foamj.Math.hashCombine(hashP, erTypeHash))));
        predicateHash = foamj.Math.hashCombine(740244383, pMapHash);
        coefficientHash = foamj.Math.hashCombine(hashR, pMapHash);
        degreeHash = foamj.Math.hashCombine(hashE, pMapHash);
        powerHash = foamj.Math.hashCombine(hashR,
                foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, rTypeHash)));
        zeroHash = foamj.Math.hashCombine(740244383, foamj.Math.hashCombine(32236, rTypeHash));
        timesHash = foamj.Math.hashCombine(hashE,
                foamj.Math.hashCombine(32236, foamj.Math.hashCombine(hashE, 1060037841)));
        powerCommHash = foamj.Math.hashCombine(hashP,
                foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, pTypeHash)));
        Record idRecord = new Record(FORMAT_7);
        idRecord.setField(0, "size", Value.U.fromSInt(3));
        idRecord.setField(1, "nsize", Value.U.fromSInt(3));
        idRecord.setField(2, "values", (Value) Word.U.fromArray(exportIds));
        Record hashRecord = new Record(FORMAT_7);
        hashRecord.setField(0, "size", Value.U.fromSInt(3));
        hashRecord.setField(1, "nsize", Value.U.fromSInt(3));
        hashRecord.setField(2, "values", (Value) Word.U.fromArray(exportHashes));
        Record valueRecord = new Record(FORMAT_7);
        valueRecord.setField(0, "size", Value.U.fromSInt(3));
        valueRecord.setField(1, "nsize", Value.U.fromSInt(3));
        valueRecord.setField(2, "values", (Value) Word.U.fromArray(exportValues));
        // Called while the three arrays are still empty. Their entries are written further down
        // into the same arrays that these records hold.
        callXWRRR(Clos.fromValue(Globals.getGlobal("domainAddExports!")), domain, idRecord, hashRecord, valueRecord);

        /* Term = Cross(R, E), built through a dummy domain so it can refer to itself */
        level.setField(3, "Term", (Value) callW(Clos.fromValue(Globals.getGlobal("domainMakeDummy"))));
        dummyTerm = Word.U.fromValue(level.getField(3, "Term"));
        Word[] crossArgs = new Word[2];
        Record crossArgsRecord = new Record(FORMAT_5);
        crossArgsRecord.setField(0, "size", Value.U.fromSInt(2));
        crossArgsRecord.setField(1, "values", Value.U.fromArray(crossArgs));
        crossArgs[0] = Word.U.fromValue(packageLevel.getField(0, "R"));
        crossArgs[1] = Word.U.fromValue(packageLevel.getField(1, "E"));
        level.setField(3, "Term",
                (Value) callWW(Clos.fromValue(topLevel.getField(0, "Cross")), Word.U.fromRec(crossArgsRecord)));
        callXWW(Clos.fromValue(Globals.getGlobal("domainFill!")), dummyTerm,
                Word.U.fromValue(level.getField(3, "Term")));
        // The slot is set back to the dummy, so every reference handed out, including export 0, is
        // the same object that domainFill! completed.
        level.setField(3, "Term", (Value) dummyTerm);
        exportIds[0] = Word.U.fromSInt(552874812);
        // Export 0 (Term) is registered with type hash 0, unlike the two function exports.
        exportHashes[0] = Word.U.fromSInt(0);
        exportValues[0] = Word.U.fromValue(level.getField(3, "Term"));

        // Each import calls rtDelayedGetExport!(domain, name id, type hash) and wraps the result
        // in a getter chosen by arity: stdGetWordRetWord0 for one argument, stdGetWordWordRetWord0
        // for two.
        level.setField(22, "dom", (Value) Word.U.fromValue(packageLevel.getField(0, "R")));
        level.setField(6, "*",
                callC(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                callWWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(level.getField(22, "dom")), 200083, mulRHash)));
        level.setField(23, "dom", (Value) Word.U.fromValue(packageLevel.getField(1, "E")));
        level.setField(8, "+",
                callC(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                callWWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(level.getField(23, "dom")), 200084, plusEHash)));
        level.setField(24, "dom", (Value) Word.U.fromValue(packageLevel.getField(2, "P")));
        level.setField(10, "copy",
                callC(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                callWWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(level.getField(24, "dom")), 865800799, copyHash)));
        level.setField(19, "term",
                callC(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                callWWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(level.getField(24, "dom")), 5509980, termHash)));
        level.setField(5, "*",
                callC(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                callWWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(level.getField(22, "dom")), 200083, scalarMulHash)));
        // The four-argument add! (sum, coefficient, exponent, multiplier) has no std getter here.
        // It goes through lazyFnGetter instead, which resolves it on the first call.
        level.setField(21, "add!",
                lazyFnGetter(topEnv,
                callWWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(level.getField(24, "dom")), 362430958, addTermHash)));
        level.setField(18, "*",
                callC(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                callWWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(level.getField(24, "dom")), 200083, mulPHash)));
        // This second add! on P shares mulPHash with P's "*", since both take two P values and
        // return P; binomialTheorem and powerComm use it for the final addition.
        level.setField(12, "add!",
                callC(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                callWWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(level.getField(24, "dom")), 362430958, mulPHash)));
        exportIds[1] = Word.U.fromSInt(55757126);
        exportHashes[1] = Word.U.fromSInt(binomialHash);
        exportValues[1] = Word.U.fromClos(Clos.fromValue(level.getField(1, "binomialTheorem")));
        level.setField(13, "zero?",
                callC(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                callWWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(level.getField(24, "dom")), 206475020, predicateHash)));
        level.setField(14, "term?",
                callC(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                callWWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(level.getField(24, "dom")), 340417796, predicateHash)));
        level.setField(15, "leadingCoefficient",
                callC(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                callWWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(level.getField(24, "dom")), 116128661, coefficientHash)));
        level.setField(20, "degree",
                callC(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                callWWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(level.getField(24, "dom")), 567171042, degreeHash)));
        level.setField(16, "reductum",
                callC(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                callWWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(level.getField(24, "dom")), 19631281, copyHash)));
        level.setField(7, "^",
                callC(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                callWWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(level.getField(22, "dom")), 200135, powerHash)));
        // This zero? is R's (domain slot 22), unlike slot 13, which tests elements of P; powerComm
        // uses it to check lc^n.
        level.setField(4, "zero?",
                callC(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                callWWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(level.getField(22, "dom")), 206475020, zeroHash)));
        level.setField(9, "times",
                callC(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                callWWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(level.getField(23, "dom")), 834431279, timesHash)));
        // The constants 0 and 1 of P are stored as lazy imports and forced with lazyForceImport
        // only when powerComm returns them.
        level.setField(11, "0",
                (Value) callWWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                Word.U.fromValue(level.getField(24, "dom")), 200089, hashP));
        level.setField(17, "1",
                (Value) callWWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                Word.U.fromValue(level.getField(24, "dom")), 200090, hashP));
        exportIds[2] = Word.U.fromSInt(667479987);
        exportHashes[2] = Word.U.fromSInt(powerCommHash);
        exportValues[2] = Word.U.fromClos(Clos.fromValue(level.getField(0, "power_comm_0")));
        Word ringDomain = Word.U.fromValue(packageLevel.getField(0, "R"));
        // Tested once per instance. binomialTheorem always needs it true and powerComm needs it in
        // its general case; otherwise they throw FoamException(102).
        level.setField(2, "integralDomain?",
                (Value) Word.U.fromBool(callBWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), ringDomain,
                51482908, 222734156)));
        return domain;
    }

    private Fn binomialTheoremFn = new Fn("C5_binomialTheorem") {
        public Value ocall(Env env, Value... vals) {
            Word ret = binomialTheorem(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]),
                    Word.U.fromValue(vals[2]), Word.U.fromValue(vals[3]));
            return (Value) ret;
        }
    };

    /* Expands (r*X^e + y)^n by the binomial theorem. */
    private Word binomialTheorem(Env closureEnv, Word r, Word e, Word y, Word n) {
        Word[] firstElts = null;
        Record firstPair = null;
        Record pair = null;
        Record newPair = null;
        Record headPair = null;
        Record nextPair = null;
        Record newCell = null;
        Record firstCell = null;
        BigInteger index = null;
        BigInteger product = null;
        BigInteger counter = null;
        BigInteger low = null;
        BigInteger nextIndex = null;
        Word result = null;
        Word sum = null;
        Word yPower = null;
        Word coefficient = null;
        Word scaled = null;
        Word termList = null;
        Word rPower = null;
        Word ePower = null;
        Word pairR = null;
        Word pairE = null;
        Word newRPower = null;
        Word newEPower = null;
        // closureEnv is the addLevel1 record (level1). Three parents up is the module record
        // (level4), which supplies the integer "*".
        Env nameEnv = closureEnv.parent();
        Env packageEnv = nameEnv.parent();
        Env topEnv = packageEnv.parent();
        EnvRecord level1 = closureEnv.level();
        EnvRecord level4 = topEnv.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    // Unless R passed the integralDomain? test, the method throws
                    // FoamException(102) before doing any work.
                    if (Word.U.fromValue(level1.getField(2, "integralDomain?")).toBool()) {
                        target = 0;
                        continue;
                    }
                    throw new FoamException(102);
                case 0:
                    /* list of the pairs (r^k, k*e) for k = 1..n, highest k first */
                    firstPair = new Record(FORMAT_8);
                    firstPair.setField(0, "", (Value) r);
                    firstPair.setField(1, "", (Value) e);
                    firstElts = new Word[1];
                    firstElts[0] = Word.U.fromRec(firstPair);
                    firstCell = new Record(FORMAT_15);
                    firstCell.setField(0, "elt", (Value) firstElts[0]);
                    firstCell.setField(1, "next", (Value) null);
                    termList = Word.U.fromRec(firstCell);
                    // The counter starts at 2 because the pair for k = 1 is already in the list.
                    // The loop prepends one pair for each k from 2 to n, so the head ends up as
                    // (r^n, n*e).
                    low = BigInteger.valueOf(2L);
                    counter = low;
                case 3:
                    if (foamj.Math.le(counter, n.toBInt())) {
                        target = 4;
                        continue;
                    }
                    // coefficient starts at n, the binomial coefficient for index 1, and yPower
                    // starts as a copy of y because the add! calls may work on their arguments in
                    // place.
                    index = BigInteger.ONE;
                    coefficient = n;
                    yPower = callWW(Clos.fromValue(level1.getField(10, "copy")), y);
                    headPair = (Record) Word.U.fromValue(((Record) termList).getField(0, "elt"));
                    // The head pair (r^n, n*e) seeds the sum as a single term; the post-switch
                    // loop then walks the rest of the list.
                    sum = callWWW(Clos.fromValue(level1.getField(19, "term")), Word.U.fromValue(headPair.getField(0, "")),
                            Word.U.fromValue(headPair.getField(1, "")));
                    break;
                case 1:
                    break;
                case 2:
                    // The last step adds y^n, the power reached after the final pair, via the
                    // two-argument add!.
                    result = callWWW(Clos.fromValue(level1.getField(12, "add!")), sum, yPower);
                    return result;
                case 4:
                    // Builds the next pair from the current head: r times its R part and e plus
                    // its exponent.
                    pair = (Record) Word.U.fromValue(((Record) termList).getField(0, "elt"));
                    rPower = Word.U.fromValue(pair.getField(0, ""));
                    ePower = Word.U.fromValue(pair.getField(1, ""));
                    newRPower = callWWW(Clos.fromValue(level1.getField(6, "*")), r, rPower);
                    newEPower = callWWW(Clos.fromValue(level1.getField(8, "+")), e, ePower);
                    newPair = new Record(FORMAT_8);
                    newPair.setField(0, "", (Value) newRPower);
                    newPair.setField(1, "", (Value) newEPower);
                    newCell = new Record(FORMAT_15);
                    newCell.setField(0, "elt", (Value) Word.U.fromRec(newPair));
                    newCell.setField(1, "next", (Value) termList);
                    termList = Word.U.fromRec(newCell);
                    counter = foamj.Math.next(counter);
                    target = 3;
                    continue;
                default:
                    continue;
            }
            /* add binomial(n, index) * r^k X^(k*e) * y^index for the remaining pairs */
            termList = Word.U.fromValue(((Record) termList).getField(1, "next"));
            // A null next marks the end of the list, after the pair (r, e) has been used.
            if (termList == null) {
                target = 2;
                continue;
            }
            nextPair = (Record) Word.U.fromValue(((Record) termList).getField(0, "elt"));
            pairR = Word.U.fromValue(nextPair.getField(0, ""));
            pairE = Word.U.fromValue(nextPair.getField(1, ""));
            // Field 5 multiplies the integer coefficient into the R part of the pair.
            scaled = callWWW(Clos.fromValue(level1.getField(5, "*")), coefficient, pairR);
            sum = callWWWWW(Clos.fromValue(level1.getField(21, "add!")), sum, scaled, pairE, yPower);
            // Updates the coefficient as binomial(n, index+1) = (n-index)*binomial(n,
            // index)/(index+1), and the division is exact. For n = 3 it goes 3 → (3-1)*3/2 = 3 →
            // (3-2)*3/3 = 1. The result is then r^3X^3e + 3r^2X^2e·y + 3rX^e·y^2 + y^3.
            product = callWWW(Clos.fromValue(level4.getField(3, "*")),
                    Word.U.fromBInt(foamj.Math.minus(n.toBInt(), index)), coefficient).toBInt();
            nextIndex = foamj.Math.next(index);
            coefficient = Word.U.fromBInt(foamj.Math.quo(product, nextIndex));
            index = nextIndex;
            // yPower follows index, so the next pair is added with y raised to index+1.
            yPower = callWWW(Clos.fromValue(level1.getField(18, "*")), yPower, y);
            target = 1;
        }
    }

    private Fn powerCommFn = new Fn("C6_power__comm__0") {
        public Value ocall(Env env, Value... vals) {
            Word ret = powerComm(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
            return (Value) ret;
        }
    };

    /* x^n: n = 0, n = 1, zero x and single terms are handled directly,
       otherwise the leading term and the reductum are expanded binomially. */
    private Word powerComm(Env closureEnv, Word x, Word n) {
        Word[] firstElts = null;
        Record firstPair = null;
        Record pair = null;
        Record newPair = null;
        Record headPair = null;
        Record nextPair = null;
        Record newCell = null;
        Record firstCell = null;
        BigInteger index = null;
        BigInteger product = null;
        BigInteger counter = null;
        BigInteger low = null;
        BigInteger nextIndex = null;
        Word lcPower = null;
        Word result = null;
        Word branchResult = null;
        Word innerResult = null;
        Word expanded = null;
        Word sum = null;
        Word reductumPower = null;
        Word coefficient = null;
        Word scaled = null;
        Word termList = null;
        Word lcPow = null;
        Word degPow = null;
        Word pairLc = null;
        Word pairDeg = null;
        Word lc = null;
        Word deg = null;
        Word reductum = null;
        Word newLcPow = null;
        Word newDegPow = null;
        // Same environment chain as binomialTheorem: level1 holds the imports and level4 supplies
        // the integer "*".
        Env nameEnv = closureEnv.parent();
        Env packageEnv = nameEnv.parent();
        Env topEnv = packageEnv.parent();
        EnvRecord level1 = closureEnv.level();
        EnvRecord level4 = topEnv.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    // The tests run in order: n = 0 is checked before zero?(x), so zero raised to
                    // the power 0 returns P's 1, not x.
                    if (foamj.Math.isZero(n.toBInt())) {
                        target = 0;
                        continue;
                    }
                    if (foamj.Math.eq(n.toBInt(), BigInteger.ONE)) {
                        target = 2;
                        continue;
                    }
                    // Reached only for n ≥ 2 (or other n that are not 0 or 1), and then a zero x
                    // is returned unchanged.
                    if (callWW(Clos.fromValue(level1.getField(13, "zero?")), x).toBool()) {
                        target = 4;
                        continue;
                    }
                    // For a single term, the result is (lc^n) X^(n*degree), with no expansion.
                    if (callWW(Clos.fromValue(level1.getField(14, "term?")), x).toBool()) {
                        target = 6;
                        continue;
                    }
                    // For more than one term, x is split into leading coefficient, degree and
                    // reductum, and expanded as (lc·X^deg + reductum)^n with the same steps
                    // binomialTheorem uses.
                    lc = callWW(Clos.fromValue(level1.getField(15, "leadingCoefficient")), x);
                    deg = callWW(Clos.fromValue(level1.getField(20, "degree")), x);
                    reductum = callWW(Clos.fromValue(level1.getField(16, "reductum")), x);
                    if (Word.U.fromValue(level1.getField(2, "integralDomain?")).toBool()) {
                        target = 8;
                        continue;
                    }
                    throw new FoamException(102);
                case 0:
                    result = callWW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                            Word.U.fromValue(level1.getField(17, "1")));
                    target = 1;
                    continue;
                case 1:
                    break;
                case 2:
                    branchResult = x;
                    target = 3;
                    continue;
                // Cases 10, 5 and 3 fall through one into the next, carrying the value through
                // innerResult and branchResult into result. Cases 4 and 2 enter this chain partway
                // down.
                case 10:
                    expanded = callWWW(Clos.fromValue(level1.getField(12, "add!")), sum, reductumPower);
                    innerResult = expanded;
                case 5:
                    branchResult = innerResult;
                case 3:
                    result = branchResult;
                    break;
                case 4:
                    innerResult = x;
                    target = 5;
                    continue;
                case 6:
                    // leadingCoefficient is recomputed here because lc is filled only on the
                    // general path.
                    lcPower = callWWW(Clos.fromValue(level1.getField(7, "^")),
                            callWW(Clos.fromValue(level1.getField(15, "leadingCoefficient")), x), n);
                    // lc^n can be zero when R has zero divisors; P's 0 is returned then instead of
                    // a term whose coefficient is zero.
                    if (callWW(Clos.fromValue(level1.getField(4, "zero?")), lcPower).toBool()) {
                        target = 7;
                        continue;
                    }
                    return callWWW(Clos.fromValue(level1.getField(19, "term")), lcPower,
                            callWWW(Clos.fromValue(level1.getField(9, "times")), n,
                            callWW(Clos.fromValue(level1.getField(20, "degree")), x)));
                case 7:
                    return callWW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                            Word.U.fromValue(level1.getField(11, "0")));
                case 8:
                    /* list of the pairs (lc^k, k*deg) for k = 1..n, highest k first */
                    firstPair = new Record(FORMAT_8);
                    firstPair.setField(0, "", (Value) lc);
                    firstPair.setField(1, "", (Value) deg);
                    firstElts = new Word[1];
                    firstElts[0] = Word.U.fromRec(firstPair);
                    firstCell = new Record(FORMAT_15);
                    firstCell.setField(0, "elt", (Value) firstElts[0]);
                    firstCell.setField(1, "next", (Value) null);
                    termList = Word.U.fromRec(firstCell);
                    low = BigInteger.valueOf(2L);
                    counter = low;
                case 11:
                    if (foamj.Math.le(counter, n.toBInt())) {
                        target = 12;
                        continue;
                    }
                    // coefficient starts at n, and reductumPower starts as a copy of the reductum,
                    // because add! and "*" on P may mutate their inputs.
                    index = BigInteger.ONE;
                    coefficient = n;
                    reductumPower = callWW(Clos.fromValue(level1.getField(10, "copy")), reductum);
                    headPair = (Record) Word.U.fromValue(((Record) termList).getField(0, "elt"));
                    sum = callWWW(Clos.fromValue(level1.getField(19, "term")), Word.U.fromValue(headPair.getField(0, "")),
                            Word.U.fromValue(headPair.getField(1, "")));
                // Example with n = 2: the list is (lc^2, 2deg), (lc, deg). The sum starts as
                // lc^2X^2deg, then adds 2·lc·X^deg·reductum. The coefficient becomes (2-1)*2/2 =
                // 1, and case 10 adds reductum^2.
                case 9:
                    termList = Word.U.fromValue(((Record) termList).getField(1, "next"));
                    if (termList == null) {
                        target = 10;
                        continue;
                    }
                    nextPair = (Record) Word.U.fromValue(((Record) termList).getField(0, "elt"));
                    pairLc = Word.U.fromValue(nextPair.getField(0, ""));
                    pairDeg = Word.U.fromValue(nextPair.getField(1, ""));
                    scaled = callWWW(Clos.fromValue(level1.getField(5, "*")), coefficient, pairLc);
                    sum = callWWWWW(Clos.fromValue(level1.getField(21, "add!")), sum, scaled, pairDeg, reductumPower);
                    // Same exact-division update as binomialTheorem, producing binomial(n,
                    // index+1) from binomial(n, index).
                    product = callWWW(Clos.fromValue(level4.getField(3, "*")),
                            Word.U.fromBInt(foamj.Math.minus(n.toBInt(), index)), coefficient).toBInt();
                    nextIndex = foamj.Math.next(index);
                    coefficient = Word.U.fromBInt(foamj.Math.quo(product, nextIndex));
                    index = nextIndex;
                    reductumPower = callWWW(Clos.fromValue(level1.getField(18, "*")), reductumPower, reductum);
                    target = 9;
                    continue;
                case 12:
                    pair = (Record) Word.U.fromValue(((Record) termList).getField(0, "elt"));
                    lcPow = Word.U.fromValue(pair.getField(0, ""));
                    degPow = Word.U.fromValue(pair.getField(1, ""));
                    newLcPow = callWWW(Clos.fromValue(level1.getField(6, "*")), lc, lcPow);
                    newDegPow = callWWW(Clos.fromValue(level1.getField(8, "+")), deg, degPow);
                    newPair = new Record(FORMAT_8);
                    newPair.setField(0, "", (Value) newLcPow);
                    newPair.setField(1, "", (Value) newDegPow);
                    newCell = new Record(FORMAT_15);
                    newCell.setField(0, "elt", (Value) Word.U.fromRec(newPair));
                    newCell.setField(1, "next", (Value) termList);
                    termList = Word.U.fromRec(newCell);
                    counter = foamj.Math.next(counter);
                    target = 11;
                    continue;
                default:
                    continue;
            }
            return result;
        }
    }

    private Fn lazyFnGetterFn = new Fn("C7_lazyFnGetter") {
        public Value ocall(Env env, Value... vals) {
            Clos ret = lazyFnGetter(env, Word.U.fromValue(vals[0]));
            return ret;
        }
    };

    /* Wraps a delayed export in a closure that resolves it on first use. */
    private Clos lazyFnGetter(Env parentEnv, Word init) {
        // Three slots: 0 holds the delayed export, 1 records whether it has been resolved, and 2
        // holds the closure handed back to callers.
        Env getterEnv = new Env(new EnvRecord(FORMAT_13), parentEnv);
        EnvRecord level = getterEnv.level();
        // The delayed export value is cast straight to Clos, so rtDelayedGetExport! must yield a
        // closure for this to succeed.
        level.setField(0, "getter", (Clos) init);
        level.setField(1, "flag", Value.U.fromBool(false));
        level.setField(2, "self", new Clos(getterEnv, lazyGetterFn));
        // The environment's info field gets a second closure that resolves the export without
        // calling it.
        getterEnv.setInfo(Word.U.fromClos(new Clos(getterEnv, lazyGetter2Fn)));
        // Callers keep this very closure object, so rebinding its env and prog later changes what
        // every holder calls.
        return Clos.fromValue(level.getField(2, "self"));
    }

    private Fn lazyGetterFn = new Fn("C8_lazyGetter") {
        public Value ocall(Env env, Value... vals) {
            Word ret = lazyGetter(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]),
                    Word.U.fromValue(vals[2]), Word.U.fromValue(vals[3]));
            return (Value) ret;
        }
    };

    /* Resolves the function once, rebinds the closure to it and forwards the call. */
    private Word lazyGetter(Env getterEnv, Word arg1, Word arg2, Word arg3, Word arg4) {
        Clos resolved = null;
        EnvRecord level1 = getterEnv.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    // If flag is already set, the method skips resolution and just forwards the
                    // call.
                    if (level1.getField(1, "flag").toBool()) {
                        target = 0;
                        continue;
                    }
                    // Calling the getter with no arguments returns the real function closure.
                    resolved = (Clos) callW(Clos.fromValue(level1.getField(0, "getter")));
                    // Copies env and prog into self in place, so slot 21 and any other holder of
                    // self call the resolved function directly from then on.
                    Clos.fromValue(level1.getField(2, "self")).setEnv(resolved.getEnv());
                    Clos.fromValue(level1.getField(2, "self")).setProg(resolved.getProg());
                    level1.setField(1, "flag", Value.U.fromBool(true));
                    break;
                case 0:
                    break;
                default:
                    continue;
            }
            // Forwards the four arguments through self, which now runs the resolved function.
            return callWWWWW(Clos.fromValue(level1.getField(2, "self")), arg1, arg2, arg3, arg4);
        }
    }

    private Fn lazyGetter2Fn = new Fn("C9_lazyGetter2") {
        public Value ocall(Env env, Value... vals) {
            lazyGetter2(env);
            return null;
        }
    };

    /**
     * Resolves the function like lazyGetter but does not call it, and it does nothing once flag is
     * set.
     */
    private void lazyGetter2(Env getterEnv) {
        Clos resolved = null;
        EnvRecord level1 = getterEnv.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (level1.getField(1, "flag").toBool()) {
                        target = 0;
                        continue;
                    }
                    resolved = (Clos) callW(Clos.fromValue(level1.getField(0, "getter")));
                    // Here the flag is set before self is rebound, whereas lazyGetter sets it
                    // after.
                    level1.setField(1, "flag", Value.U.fromBool(true));
                    Clos.fromValue(level1.getField(2, "self")).setEnv(resolved.getEnv());
                    Clos.fromValue(level1.getField(2, "self")).setProg(resolved.getProg());
                    // Clears the environment info, so this closure is no longer attached to the
                    // getter environment.
                    getterEnv.setInfo(null);
                    break;
                case 0:
                    break;
                default:
                    continue;
            }
            return;
        }
    }

    private Fn sitGcdintInitFn = new Fn("C10_sit__gcdint_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            Word ret = sitGcdintInitBody(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    /* Loads sit_gcdint once and returns its AldorInteger domain. */
    private Word sitGcdintInitBody(Env initEnv, int index) {
        EnvRecord level1 = initEnv.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    // Slot 5 of the module environment, shared through the init closure, records
                    // whether sit_gcdint has been loaded.
                    if (level1.getField(5, "").toBool()) {
                        target = 0;
                        continue;
                    }
                    // The flag is set before loading, so a nested call made during the load
                    // returns the global without loading the module a second time.
                    level1.setField(5, "", Value.U.fromBool(true));
                    callX(sitGcdintInit);
                    break;
                case 0:
                    break;
                default:
                    continue;
            }
            // The domain is read from the global that sit_gcdint defines; each call returns
            // whatever is registered there.
            return Word.U.fromValue(Globals.getGlobal("sit_gcdint_AldorInteger_173706757"));
        }
    }

    private Fn salLangInitFn = new Fn("C11_sal__lang_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            Word ret = salLangInitBody(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    /* Loads sal_lang once and returns its Cross constructor. */
    private Word salLangInitBody(Env initEnv, int index) {
        EnvRecord level1 = initEnv.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    // Slot 6 of the module environment records whether sal_lang has been loaded,
                    // separately from slot 5.
                    if (level1.getField(6, "").toBool()) {
                        target = 0;
                        continue;
                    }
                    // As with sit_gcdint, the flag is set before the load call, so a nested call
                    // does not start a second load.
                    level1.setField(6, "", Value.U.fromBool(true));
                    callX(salLangInit);
                    break;
                case 0:
                    break;
                default:
                    continue;
            }
            // The Cross constructor is returned as a closure. algExpoBody stores the getter that
            // produces it, and addLevel1 calls it with (R, E).
            return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sal_lang_Cross_799856246")));
        }
    }

	private static Word callWWW(Clos clos, Word word, Word word2) {
		Value[] args = new Value[2];
		args[0] = (Value) word;
		args[1] = (Value) word2;

		return Word.U.fromValue(clos.call(args));
	}

	private static Word callWWWWW(Clos clos, Word word, Word word2, Word word3, Word word4) {
		Value[] args = new Value[4];
		args[0] = (Value) word;
		args[1] = (Value) word2;
		args[2] = (Value) word3;
		args[3] = (Value) word4;

		return Word.U.fromValue(clos.call(args));
	}

	private static void callXWRRR(Clos clos, Word word, Record record, Record record2, Record record3) {
		Value[] args = new Value[4];
		args[0] = (Value) word;
		args[1] = record;
		args[2] = record2;
		args[3] = record3;

		clos.call(args);
	}

	private static Word callW(Clos clos) {
		Value[] args = new Value[0];

		return Word.U.fromValue(clos.call(args));
	}

	/**
	 * The two ints are passed as the second and third arguments. In this file they are a category
	 * id and a type hash for domainTestExport!.
	 */
	private static boolean callBWII(Clos clos, Word word, int testAccess, int fullAccess) {
		Value[] args = new Value[3];
		args[0] = (Value) word;
		args[1] = Value.U.fromSInt(testAccess);
		args[2] = Value.U.fromSInt(fullAccess);

		return clos.call(args).toBool();
	}

	private static Word callWA(Clos clos, char[] idSymbol) {
		Value[] args = new Value[1];
		args[0] = Value.U.fromArray(idSymbol);

		return Word.U.fromValue(clos.call(args));
	}

	private static Word callWW(Clos clos, Word word) {
		Value[] args = new Value[1];
		args[0] = (Value) word;

		return Word.U.fromValue(clos.call(args));
	}

	private static Word callWBR(Clos clos, boolean b, Record typeRec) {
		Value[] args = new Value[2];
		args[0] = Value.U.fromBool(b);
		args[1] = typeRec;

		return Word.U.fromValue(clos.call(args));
	}

	private static Word callWWC(Clos clos, Word word, Clos clos2) {
		Value[] args = new Value[2];
		args[0] = (Value) word;
		args[1] = clos2;

		return Word.U.fromValue(clos.call(args));
	}

	/**
	 * Converts the call's result with toSInt; domainHash! results arrive through this helper.
	 */
	private static int callIW(Clos clos, Word word) {
		Value[] args = new Value[1];
		args[0] = (Value) word;

		return clos.call(args).toSInt();
	}

	private static Word callWWI(Clos clos, Word word, int exportIndex) {
		Value[] args = new Value[2];
		args[0] = (Value) word;
		args[1] = Value.U.fromSInt(exportIndex);

		return Word.U.fromValue(clos.call(args));
	}

	/**
	 * The result is read as a MultiRecord, so the callee must return several values; rtCacheCheck
	 * returns value and found.
	 */
	private static MultiRecord callMWW(Clos clos, Word word, Word word2) {
		Value[] args = new Value[2];
		args[0] = (Value) word;
		args[1] = (Value) word2;

		return clos.call(args).toMulti();
	}

	private static Word callWC(Clos clos, Clos clos2) {
		Value[] args = new Value[1];
		args[0] = clos2;

		return Word.U.fromValue(clos.call(args));
	}

	private static Word callWWWW(Clos clos, Word word, Word word2, Word word3) {
		Value[] args = new Value[3];
		args[0] = (Value) word;
		args[1] = (Value) word2;
		args[2] = (Value) word3;

		return Word.U.fromValue(clos.call(args));
	}

	private static Word callWI(Clos clos, int i) {
		Value[] args = new Value[1];
		args[0] = Value.U.fromSInt(i);

		return Word.U.fromValue(clos.call(args));
	}

	private static void callX(Clos clos) {
		Value[] args = new Value[0];
		clos.call(args);
	}

	private static void callXWW(Clos clos, Word word, Word word2) {
		Value[] args = new Value[2];
		args[0] = (Value) word;
		args[1] = (Value) word2;

		clos.call(args);
	}

	private static Word callWCI(Clos clos, Clos clos2, int i) {
		Value[] args = new Value[2];
		args[0] = clos2;
		args[1] = Value.U.fromSInt(i);

		return Word.U.fromValue(clos.call(args));
	}

	/**
	 * Wraps a single Word argument and returns the result as a closure; the std getter wrappers
	 * used for imports come back this way.
	 */
	private static Clos callC(Clos clos, Word word) {
		Value[] args = new Value[1];
		args[0] = (Value) word;

		return Clos.fromValue(clos.call(args));
	}

	/**
	 * The two ints go in as the second and third arguments. In this file they are an export name
	 * id followed by a type hash.
	 */
	private static Word callWWII(Clos clos, Word word, int testAccess, int fullAccess) {
		Value[] args = new Value[3];
		args[0] = (Value) word;
		args[1] = Value.U.fromSInt(testAccess);
		args[2] = Value.U.fromSInt(fullAccess);

		return Word.U.fromValue(clos.call(args));
	}
}
