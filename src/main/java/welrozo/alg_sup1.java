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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Runtime code for the alg_sup1 compilation unit, which defines the domain constructor
 * SparseUnivariatePolynomial1(R, avar): sparse polynomials in the variable avar (a Symbol) over
 * the ring R, the add parent of alg_sup's SparseUnivariatePolynomial(R, avar). Every coefficient
 * operation goes through R's own exports.
 *
 * A polynomial is what alg_sup declares as its Rep, List(Term) with Term = Record(R, Integer):
 * the list of its terms of nonzero coefficient, highest exponent first, as a chain of cells
 * {0 elt, 1 next} (the last next null), each elt the record {0 coef, 1 expo} of a coefficient of
 * R and an exponent of the integers. The zero polynomial is the empty list, null. Results may
 * share cells with the arguments; no export changes a list it is given.
 *
 * The exports, with % the domain that inherits them: the constants monom (avar), 0 and 1;
 * -, +, * (%, %) -> %; * (R, %) -> %; degree, leadingCoefficient, reductum, zero?, =, apply
 * (%, R) -> R, exactQuotient (%, %) -> Partial(%), ^ (%, Integer) -> %, coerce (R) -> %,
 * derivation (d/d avar, of Derivation(%) of sit_deriv), lift (Derivation(R), %) -> Derivation(%),
 * << (TextWriter, %) -> TextWriter, term (R, Integer) -> %, add! (%, R, Integer) -> %,
 * coefficients (%) -> Generator(R), copy, add! (%, %) -> %, * (Integer, %) -> %, one?,
 * generator (%) -> Generator(Cross(R, Integer)), quotient, quotient! and gcd (%, %) -> %.
 * These are all the exports that alg_sup_jtest, ModularUnivariateGcd, HeuristicGcd, Assert,
 * Resultant, BivariateUtilitiesPackage, BivariateUtilitiesTestPackage3 and MultivariateGCD ask
 * of SparseUnivariatePolynomial(R, avar); alg_sup itself holds Rep, Term and integerDistances.
 */
public class alg_sup1 implements FoamClass {

    /**
     * Formats: 2 for size/values records, 3 for size/nsize/values records, 2 for a list cell
     * and for a term, 1 for a Partial value {val}, 5 for the module env, 2 for the env holding R
     * and avar, 51 for the domain env, 2 for the env of a lifted derivation; for coefficients
     * and generator, 2 for the env of a generator {p, terms?}, 3 for the env of one walk
     * {rest, value, done} and 4 for the walk's closures {done?, step!, value, bound}.
     */
    private static final Format RECORD_FORMAT_2 = new Format(2);
    private static final Format RECORD_FORMAT_3 = new Format(3);
    private static final Format CELL_FORMAT = new Format(2);
    private static final Format TERM_FORMAT = new Format(2);
    private static final Format PARTIAL_FORMAT = new Format(1);
    private static final Format ENV_FORMAT_MODULE = new Format(5);
    private static final Format ENV_FORMAT_PARAMS = new Format(2);
    private static final Format ENV_FORMAT_DOMAIN = new Format(51);
    private static final Format ENV_FORMAT_LIFT = new Format(2);
    private static final Format ENV_FORMAT_GENERATOR = new Format(2);
    private static final Format ENV_FORMAT_WALK = new Format(3);
    private static final Format WALK_FORMAT = new Format(4);

    /** Name ids and strings of the exports and of the imports, paired by index. */
    private static final int[] NAME_IDS = {
        410161459, 200089, 200090, 200086, 200084, 200083, 567171042, 116128661, 19631281,
        206475020, 200102, 306472243, 930169283, 200135, 770345191, 29599823, 683165523,
        51492426, 136014766, 5509980, 362430958, 95493598, 865800799, 665990437, 113320568,
        903976385, 343368267, 318604649, 273085433, 43072579 };
    private static final String[] NAME_STRINGS = {
        "monom\0", "0\0", "1\0", "-\0", "+\0", "*\0", "degree\0", "leadingCoefficient\0",
        "reductum\0", "zero?\0", "=\0", "apply\0", "exactQuotient\0", "^\0", "coerce\0",
        "derivation\0", "lift\0", "<<\0", "function\0", "term\0", "add!\0",
        "coefficients\0", "copy\0", "one?\0", "generator\0", "quotient\0", "quotient!\0",
        "gcd\0", "gcdquo\0", "unitNormal\0" };

    /**
     * The exports in the order of the export table, and their fields in the domain env; the
     * three * are (%, %) -> %, (R, %) -> % and (Integer, %) -> %, the two add! (%, R, Integer)
     * -> % and (%, %) -> %.
     */
    private static final int[] EXPORT_IDS = {
        410161459, 200089, 200090, 200086, 200084, 200083, 200083, 567171042, 116128661,
        19631281, 206475020, 200102, 306472243, 930169283, 200135, 770345191, 29599823,
        683165523, 51492426, 5509980, 362430958, 95493598, 865800799, 362430958, 200083,
        665990437, 113320568, 903976385, 343368267, 318604649 };
    private static final int[] EXPORT_FIELDS = {
        1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 38, 39, 40, 41, 42,
        43, 44, 45, 46, 47, 48 };

    /** h("SparseUnivariatePolynomial1"), combined with the hash of R and 7 for avar. */
    private static final int SUP1_HASH = 175603950;
    /** h("Derivation"), h("Partial"), h of the integers, h("Boolean"), h("TextWriter"). */
    private static final int DERIVATION_HASH = 492226607;
    private static final int PARTIAL_HASH = 704555436;
    private static final int INTEGER_HASH = 857429164;
    private static final int BOOLEAN_HASH = 740244383;
    private static final int TEXT_WRITER_HASH = 182752316;
    /** h("Generator"), h("Cross"). */
    private static final int GENERATOR_HASH = 83976792;
    private static final int CROSS_HASH = 697326103;
    /** h("Symbol"). */
    private static final int SYMBOL_HASH = 162693356;
    /** h("->") and the constant between arguments and result. */
    private static final int MAP = 51489085;
    private static final int ARROW = 32236;
    /** A value argument (the symbol avar) counts as 7 in a hash. */
    private static final int VALUE_ARG = 7;

    private Clos alg_sup1_init;
    private Clos runtime_init;
    private Clos sit_deriv_init;
    private Clos sit_basic_init;
    private FoamContext ctxt;

    public alg_sup1(FoamContext ctxt) {
        this.ctxt = ctxt;
        alg_sup1_init = new Clos(null, initFn);
        runtime_init = ctxt.createLoadFn("runtime");
        sit_deriv_init = ctxt.createLoadFn("sit_deriv");
        sit_basic_init = ctxt.createLoadFn("sit_basic");
    }

    /** Runs (initializes) this compilation unit. */
    public void run() {
        alg_sup1_init.getProg().ocall(alg_sup1_init.getEnv(), new Value[0]);
    }

    private Fn initFn = new Fn("C0_alg__sup1") {
        public Value ocall(Env env, Value... vals) {
            init(env);
            return null;
        }
    };

    /*
     * Module env (5 fields): 0 the instance cache (null until the first request), 1 the
     * constructor Derivation of sit_deriv (delayed), 2 the loaded flag of sit_deriv, 3 the domain
     * Symbol of sit_basic (lazy), 4 the loaded flag of sit_basic.
     */
    private void init(Env outerEnv) {
        Env env = new Env(new EnvRecord(ENV_FORMAT_MODULE), outerEnv);
        EnvRecord levelRec = env.level();
        callVoid(runtime_init);
        Globals.setGlobal("alg_sup1", Clos.fromValue(Globals.getGlobal("noOperation")));
        levelRec.setField(0, "", (Value) null);
        levelRec.setField(2, "", Value.U.fromBool(false));
        levelRec.setField(4, "", Value.U.fromBool(false));
        Globals.setGlobal("alg_sup1_SparseUnivariatePolynomial1_032373201", new Clos(env, sup1Fn));
        Clos.fromValue(Globals.getGlobal("alg_sup1_SparseUnivariatePolynomial1_032373201"))
            .getProg().setInfo(0, SUP1_HASH);
        Word[] ids = new Word[NAME_IDS.length];
        Word[] names = new Word[NAME_IDS.length];
        for (int i = 0; i < NAME_IDS.length; i++) {
            ids[i] = Word.U.fromSInt(NAME_IDS[i]);
            names[i] = Word.U.fromArray(NAME_STRINGS[i].toCharArray());
        }
        callVoidWordWord(Clos.fromValue(Globals.getGlobal("rtAddStrings")),
            Word.U.fromRec(sizeNsizeValues(ids)), Word.U.fromRec(sizeNsizeValues(names)));
        levelRec.setField(1, "Derivation", callClosWord(
            Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
            callWordClosInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
                new Clos(env, derivInitFn), 0)));
        levelRec.setField(3, "Symbol", (Value) callWordClosInt(
            Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), new Clos(env, basicInitFn), 0));
    }

    private Fn derivInitFn = new Fn("C1_sit__deriv_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            EnvRecord levelRec = env.level();
            if (!levelRec.getField(2, "").toBool()) {
                levelRec.setField(2, "", Value.U.fromBool(true));
                callVoid(sit_deriv_init);
            }
            return (Value) Word.U.fromClos(
                Clos.fromValue(Globals.getGlobal("sit_deriv_Derivation_410109260")));
        }
    };

    private Fn basicInitFn = new Fn("C2_sit__basic_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            EnvRecord levelRec = env.level();
            if (!levelRec.getField(4, "").toBool()) {
                levelRec.setField(4, "", Value.U.fromBool(true));
                callVoid(sit_basic_init);
            }
            return (Value) Word.U.fromValue(Globals.getGlobal("sit_basic_Symbol_099987610"));
        }
    };

    private Fn sup1Fn = new Fn("C3_SparseUnivariatePolynomial1") {
        public Value ocall(Env env, Value... vals) {
            return (Value) sup1Make(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        }
    };

    /** SparseUnivariatePolynomial1(R, avar): the cached domain for R and avar. */
    private Word sup1Make(Env outerEnv, Word r, Word avar) {
        Env env = new Env(new EnvRecord(ENV_FORMAT_PARAMS), outerEnv);
        EnvRecord levelRec = env.level();
        EnvRecord moduleRec = outerEnv.level();
        levelRec.setField(0, "R", (Value) r);
        levelRec.setField(1, "avar", (Value) avar);
        // The same two-element key record goes to rtCacheCheck and rtCacheAdd.
        Word[] key = new Word[2];
        Record keyRec = new Record(RECORD_FORMAT_2);
        keyRec.setField(0, "size", Value.U.fromSInt(2));
        keyRec.setField(1, "values", Value.U.fromArray(key));
        if (Word.U.fromValue(moduleRec.getField(0, "")) == null) {
            moduleRec.setField(0, "", (Value) callWordInt(
                Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
        }
        key[0] = r;
        key[1] = avar;
        MultiRecord check = callMultiWordWord(Clos.fromValue(Globals.getGlobal("rtCacheCheck")),
            Word.U.fromValue(moduleRec.getField(0, "")), Word.U.fromRec(keyRec));
        // Field 1 is the hit flag; field 0 is the domain on a hit.
        if (Word.U.fromValue(check.getField(1, "found")).toBool()) {
            return Word.U.fromValue(check.getField(0, "value"));
        }
        Word ret = callWordClos(Clos.fromValue(Globals.getGlobal("domainMake")),
            new Clos(env, addLevel0Fn));
        return callWordWordWordWord(Clos.fromValue(Globals.getGlobal("rtCacheAdd")),
            Word.U.fromValue(moduleRec.getField(0, "")), Word.U.fromRec(keyRec), ret);
    }

    private Fn addLevel0Fn = new Fn("C4_addLevel0") {
        public Value ocall(Env env, Value... vals) {
            return addLevel0(env, Word.U.fromValue(vals[0]));
        }
    };

    private Clos addLevel0(Env outerEnv, Word domain) {
        // No record of its own: it links the name and level-one closures to the env of R, avar.
        Env env = new Env(null, outerEnv);
        EnvRecord paramRec = outerEnv.level();
        callWordWordClos(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), domain,
            new Clos(env, addNameFn));
        // hc(7, hc(hash(R), h("SparseUnivariatePolynomial1"))).
        callWordWordInt(Clos.fromValue(Globals.getGlobal("domainAddHash!")), domain,
            foamj.Math.hashCombine(VALUE_ARG, foamj.Math.hashCombine(
                callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")),
                    Word.U.fromValue(paramRec.getField(0, "R"))),
                SUP1_HASH)));
        return new Clos(env, addLevel1Fn);
    }

    private Fn addNameFn = new Fn("C5_addNameFn") {
        public Value ocall(Env env, Value... vals) {
            return (Value) addName(env);
        }
    };

    /** The name SparseUnivariatePolynomial1(R, avar). */
    private Word addName(Env env) {
        EnvRecord paramRec = env.parent().level();
        Word[] parts = new Word[3];
        parts[0] = callWordChars(Clos.fromValue(Globals.getGlobal("namePartFrString")),
            "SparseUnivariatePolynomial1\0".toCharArray());
        parts[1] = callWordWord(Clos.fromValue(Globals.getGlobal("domainName")),
            Word.U.fromValue(paramRec.getField(0, "R")));
        parts[2] = callWordWord(Clos.fromValue(Globals.getGlobal("namePartFrOther")),
            Word.U.fromValue(paramRec.getField(1, "avar")));
        Record partsRec = new Record(RECORD_FORMAT_2);
        partsRec.setField(0, "size", Value.U.fromSInt(3));
        partsRec.setField(1, "values", Value.U.fromArray(parts));
        return callWordBoolRecord(Clos.fromValue(Globals.getGlobal("namePartConcat")), false,
            partsRec);
    }

    private Fn addLevel1Fn = new Fn("C6_addLevel1") {
        public Value ocall(Env env, Value... vals) {
            return (Value) addLevel1(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        }
    };

    /*
     * Domain env record (51 fields): 0 the hash of %, 1 to 19 and 38 to 48 the exports in the
     * order of EXPORT_IDS (1 monom, 2 "0", 3 "1", 4 -, 5 +, 6 * (%, %), 7 * (R, %), 8 degree,
     * 9 leadingCoefficient, 10 reductum, 11 zero?, 12 =, 13 apply, 14 exactQuotient, 15 ^,
     * 16 coerce, 17 derivation, 18 lift, 19 <<, 38 term, 39 add! (%, R, Integer),
     * 40 coefficients, 41 copy, 42 add! (%, %), 43 * (Integer, %), 44 one?, 45 generator,
     * 46 quotient, 47 quotient!, 48 gcd), 20 R, 21 R's 0, 22 R's 1, 23 R's zero?, 24 R's +,
     * 25 R's -, 26 R's * (R, R), 27 R's =, 28 R's exactQuotient, 29 R's * (Integer, R),
     * 30 R's <<, 31 Derivation(%), 32 its derivation, 33 Derivation(R), 34 its function,
     * 35 differentiate (d/d avar), 36 avar, 37 Symbol's <<, 49 R's gcdquo, 50 R's unitNormal.
     *
     * hashCode is the hash of the domain that inherits this one, the % of the export types. The
     * domain itself (the one that gets the exports) is the % of Derivation(%).
     */
    private Word addLevel1(Env env, Word domain, Word hashCode) {
        EnvRecord paramRec = env.parent().level();
        Env domEnv = new Env(new EnvRecord(ENV_FORMAT_DOMAIN), env);
        EnvRecord domRec = domEnv.level();
        EnvRecord moduleRec = env.parent().parent().level();
        int n = EXPORT_IDS.length;
        Word[] names = new Word[n];
        Word[] types = new Word[n];
        Word[] values = new Word[n];
        callWordWord(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")), domain);
        callVoidWordRecords3(Clos.fromValue(Globals.getGlobal("domainAddExports!")), domain,
            sizeNsizeValues(names), sizeNsizeValues(types), sizeNsizeValues(values));
        domRec.setField(0, "", Value.U.fromSInt(hashCode.toSInt()));
        domRec.setField(36, "avar", (Value) Word.U.fromValue(paramRec.getField(1, "avar")));

        // Imports from R, with the type hashes built from R's hash r: +, - and *: (R, R) -> R;
        // zero?: (R) -> Boolean; =: (R, R) -> Boolean; exactQuotient: (R, R) -> Partial(R);
        // *: (Integer, R) -> R; <<: (TextWriter, R) -> TextWriter; the constants 0 and 1: R.
        Word r = Word.U.fromValue(paramRec.getField(0, "R"));
        domRec.setField(20, "dom", (Value) r);
        int rHash = callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")), r);
        int rArg = foamj.Math.hashCombine(rHash, MAP);
        int rPair = foamj.Math.hashCombine(ARROW, foamj.Math.hashCombine(rHash, rArg));
        int rBinary = foamj.Math.hashCombine(rHash, rPair);
        int rUnary = foamj.Math.hashCombine(rHash, foamj.Math.hashCombine(ARROW, rArg));
        int rPredicate = foamj.Math.hashCombine(BOOLEAN_HASH,
            foamj.Math.hashCombine(ARROW, rArg));
        int rEqual = foamj.Math.hashCombine(BOOLEAN_HASH, rPair);
        int rQuotient = foamj.Math.hashCombine(foamj.Math.hashCombine(rHash, PARTIAL_HASH), rPair);
        int rTimesInteger = foamj.Math.hashCombine(rHash, foamj.Math.hashCombine(ARROW,
            foamj.Math.hashCombine(rHash, foamj.Math.hashCombine(INTEGER_HASH, MAP))));
        domRec.setField(21, "0", (Value) force(callWordWordIntInt(
            Clos.fromValue(Globals.getGlobal("lazyGetExport!")), r, 200089, rHash)));
        domRec.setField(22, "1", (Value) force(callWordWordIntInt(
            Clos.fromValue(Globals.getGlobal("lazyGetExport!")), r, 200090, rHash)));
        domRec.setField(23, "zero?", getter("stdGetWordRetWord0", r, 206475020, rPredicate));
        domRec.setField(24, "+", getter("stdGetWordWordRetWord0", r, 200084, rBinary));
        domRec.setField(25, "-", getter("stdGetWordWordRetWord0", r, 200086, rBinary));
        domRec.setField(26, "*", getter("stdGetWordWordRetWord0", r, 200083, rBinary));
        domRec.setField(27, "=", getter("stdGetWordWordRetWord0", r, 200102, rEqual));
        domRec.setField(28, "exactQuotient",
            getter("stdGetWordWordRetWord0", r, 930169283, rQuotient));
        domRec.setField(29, "*", getter("stdGetWordWordRetWord0", r, 200083, rTimesInteger));
        domRec.setField(30, "<<", getter("stdGetWordWordRetWord0", r, 51492426,
            printHash(rHash)));
        // gcdquo: (R, R) -> (R, R, R) and unitNormal: (R) -> (R, R, R), for gcd.
        domRec.setField(49, "gcdquo", getter("stdGetWordWordRetWord0", r, 273085433,
            foamj.Math.hashCombine(rHash, foamj.Math.hashCombine(rHash, rBinary))));
        domRec.setField(50, "unitNormal", getter("stdGetWordRetWord0", r, 43072579,
            foamj.Math.hashCombine(rHash, foamj.Math.hashCombine(rHash, rUnary))));
        domRec.setField(37, "<<", getter("stdGetWordWordRetWord0",
            Word.U.fromValue(moduleRec.getField(3, "Symbol")), 51492426, printHash(SYMBOL_HASH)));

        // The constants: monom = avar, 0 (the empty list, null) and 1.
        domRec.setField(1, "monom", (Value) term(Word.U.fromValue(domRec.getField(22, "1")),
            BigInteger.ONE));
        domRec.setField(2, "0", (Value) null);
        domRec.setField(3, "1", (Value) term(Word.U.fromValue(domRec.getField(22, "1")),
            BigInteger.ZERO));

        domRec.setField(4, "-", new Clos(domEnv, minusFn));
        domRec.setField(5, "+", new Clos(domEnv, plusFn));
        domRec.setField(6, "*", new Clos(domEnv, timesFn));
        domRec.setField(7, "*", new Clos(domEnv, scalarTimesFn));
        domRec.setField(8, "degree", new Clos(domEnv, degreeFn));
        domRec.setField(9, "leadingCoefficient", new Clos(domEnv, leadingCoefficientFn));
        domRec.setField(10, "reductum", new Clos(domEnv, reductumFn));
        domRec.setField(11, "zero?", new Clos(domEnv, zeroPFn));
        domRec.setField(12, "=", new Clos(domEnv, equalFn));
        domRec.setField(13, "apply", new Clos(domEnv, applyFn));
        domRec.setField(14, "exactQuotient", new Clos(domEnv, exactQuotientFn));
        domRec.setField(15, "^", new Clos(domEnv, powerFn));
        domRec.setField(16, "coerce", new Clos(domEnv, coerceFn));
        domRec.setField(18, "lift", new Clos(domEnv, liftFn));
        domRec.setField(19, "<<", new Clos(domEnv, printFn));
        domRec.setField(35, "differentiate", new Clos(domEnv, differentiateFn));
        domRec.setField(38, "term", new Clos(domEnv, termFn));
        domRec.setField(39, "add!", new Clos(domEnv, addFn));
        domRec.setField(40, "coefficients", new Clos(domEnv, coefficientsFn));
        domRec.setField(41, "copy", new Clos(domEnv, copyFn));
        domRec.setField(42, "add!", new Clos(domEnv, plusFn));
        domRec.setField(43, "*", new Clos(domEnv, integerTimesFn));
        domRec.setField(44, "one?", new Clos(domEnv, onePFn));
        domRec.setField(45, "generator", new Clos(domEnv, termsFn));
        domRec.setField(46, "quotient", new Clos(domEnv, quotientFn));
        domRec.setField(47, "quotient!", new Clos(domEnv, quotientFn));
        domRec.setField(48, "gcd", new Clos(domEnv, gcdFn));

        // Export type hashes, with h the hash of %.
        int h = domRec.getField(0, "").toSInt();
        int selfArg = foamj.Math.hashCombine(h, MAP);
        int selfPair = foamj.Math.hashCombine(ARROW, foamj.Math.hashCombine(h, selfArg));
        int selfUnary = foamj.Math.hashCombine(ARROW, selfArg);
        int binaryHash = foamj.Math.hashCombine(h, selfPair);
        int scalarHash = foamj.Math.hashCombine(h, foamj.Math.hashCombine(ARROW,
            foamj.Math.hashCombine(h, rArg)));
        int degreeHash = foamj.Math.hashCombine(INTEGER_HASH, selfUnary);
        int leadingHash = foamj.Math.hashCombine(rHash, selfUnary);
        int unaryHash = foamj.Math.hashCombine(h, selfUnary);
        int zeroPHash = foamj.Math.hashCombine(BOOLEAN_HASH, selfUnary);
        int equalHash = foamj.Math.hashCombine(BOOLEAN_HASH, selfPair);
        int applyHash = foamj.Math.hashCombine(rHash, foamj.Math.hashCombine(ARROW,
            foamj.Math.hashCombine(rHash, selfArg)));
        int quotientHash = foamj.Math.hashCombine(foamj.Math.hashCombine(h, PARTIAL_HASH),
            selfPair);
        int powerHash = foamj.Math.hashCombine(h, foamj.Math.hashCombine(ARROW,
            foamj.Math.hashCombine(INTEGER_HASH, selfArg)));
        int coerceHash = foamj.Math.hashCombine(h, foamj.Math.hashCombine(ARROW, rArg));
        int derivationHash = foamj.Math.hashCombine(h, DERIVATION_HASH);
        int rDerivationHash = foamj.Math.hashCombine(rHash, DERIVATION_HASH);
        int liftHash = foamj.Math.hashCombine(derivationHash, foamj.Math.hashCombine(ARROW,
            foamj.Math.hashCombine(h, foamj.Math.hashCombine(rDerivationHash, MAP))));
        int termHash = foamj.Math.hashCombine(h, foamj.Math.hashCombine(ARROW,
            foamj.Math.hashCombine(INTEGER_HASH, rArg)));
        int addHash = foamj.Math.hashCombine(h, foamj.Math.hashCombine(ARROW,
            foamj.Math.hashCombine(INTEGER_HASH, foamj.Math.hashCombine(rHash, selfArg))));
        int coefficientsHash = foamj.Math.hashCombine(
            foamj.Math.hashCombine(rHash, GENERATOR_HASH), selfUnary);
        int integerTimesHash = foamj.Math.hashCombine(h, foamj.Math.hashCombine(ARROW,
            foamj.Math.hashCombine(h, foamj.Math.hashCombine(INTEGER_HASH, MAP))));
        int termsHash = foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(
            INTEGER_HASH, foamj.Math.hashCombine(rHash, CROSS_HASH)), GENERATOR_HASH), selfUnary);

        // Derivation(%) and Derivation(R) of sit_deriv: derivation: ((%) -> %) -> Derivation(%)
        // makes the derivations of %, function: Derivation(R) -> ((R) -> R) applies those of R.
        // Derivation(%) has the types of its exports from the hash of the domain it is given.
        Clos derivationOf = Clos.fromValue(moduleRec.getField(1, "Derivation"));
        Word derivations = callWordWord(derivationOf, domain);
        int selfHash = callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")), domain);
        int ownUnary = foamj.Math.hashCombine(selfHash, foamj.Math.hashCombine(ARROW,
            foamj.Math.hashCombine(selfHash, MAP)));
        domRec.setField(31, "dom", (Value) derivations);
        domRec.setField(32, "derivation", getter("stdGetWordRetWord0", derivations, 29599823,
            foamj.Math.hashCombine(foamj.Math.hashCombine(selfHash, DERIVATION_HASH),
                foamj.Math.hashCombine(ARROW, foamj.Math.hashCombine(ownUnary, MAP)))));
        Word rDerivations = callWordWord(derivationOf, r);
        domRec.setField(33, "dom", (Value) rDerivations);
        domRec.setField(34, "function", getter("stdGetWordRetWord0", rDerivations, 136014766,
            foamj.Math.hashCombine(rUnary, foamj.Math.hashCombine(ARROW,
                foamj.Math.hashCombine(rDerivationHash, MAP)))));
        // derivation = d/d avar.
        domRec.setField(17, "derivation", (Value) callWordWord(
            Clos.fromValue(domRec.getField(32, "derivation")),
            Word.U.fromClos(Clos.fromValue(domRec.getField(35, "differentiate")))));

        int[] typeHashes = { h, h, h, binaryHash, binaryHash, binaryHash, scalarHash,
            degreeHash, leadingHash, unaryHash, zeroPHash, equalHash, applyHash, quotientHash,
            powerHash, coerceHash, derivationHash, liftHash, printHash(h), termHash, addHash,
            coefficientsHash, unaryHash, binaryHash, integerTimesHash, zeroPHash, termsHash,
            binaryHash, binaryHash, binaryHash };
        for (int i = 0; i < n; i++) {
            names[i] = Word.U.fromSInt(EXPORT_IDS[i]);
            types[i] = Word.U.fromSInt(typeHashes[i]);
            values[i] = Word.U.fromValue(domRec.getField(EXPORT_FIELDS[i], ""));
        }
        return domain;
    }

    /** (TextWriter, T) -> TextWriter for the hash t of T. */
    private static int printHash(int t) {
        return foamj.Math.hashCombine(TEXT_WRITER_HASH, foamj.Math.hashCombine(ARROW,
            foamj.Math.hashCombine(t, foamj.Math.hashCombine(TEXT_WRITER_HASH, MAP))));
    }

    /** The export of a domain under the name id and type hash, through the stdGet adapter. */
    private static Clos getter(String adapter, Word dom, int name, int type) {
        return callClosWord(Clos.fromValue(Globals.getGlobal(adapter)),
            callWordWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                dom, name, type));
    }

    private static Word force(Word lazy) {
        return callWordWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")), lazy);
    }

    /*
     * The exports and their helpers. Each reads R's operations from the domain env (its own
     * level).
     */

    private Fn zeroPFn = new Fn("C8_zero_QMARK_") {
        public Value ocall(Env env, Value... vals) {
            return Value.U.fromBool(vals[0] == null);
        }
    };

    private Fn plusFn = new Fn("C9__PLUS_") {
        public Value ocall(Env env, Value... vals) {
            return (Value) plus(env.level(), Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]),
                false);
        }
    };

    private Fn minusFn = new Fn("C10__MINUS_") {
        public Value ocall(Env env, Value... vals) {
            return (Value) plus(env.level(), Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]),
                true);
        }
    };

    /*
     * a + b, or a - b when minus, by merging the two term lists: equal exponents add (or
     * subtract) their coefficients in R and the term goes when the result is zero; a term of b
     * alone is negated as 0 - c.
     */
    private static Word plus(EnvRecord domRec, Word a, Word b, boolean minus) {
        if (b == null) {
            return a;
        }
        if (a == null && !minus) {
            return b;
        }
        Clos rOp = Clos.fromValue(domRec.getField(minus ? 25 : 24, ""));
        Word rZero = Word.U.fromValue(domRec.getField(21, "0"));
        List<Word> terms = new ArrayList<>();
        Word p = a;
        Word q = b;
        while (p != null || q != null) {
            int c = p == null ? -1 : q == null ? 1 : expo(elt(p)).compareTo(expo(elt(q)));
            if (c > 0) {
                terms.add(elt(p));
                p = next(p);
            } else if (c < 0) {
                terms.add(minus ? newTerm(callWordWordWord(rOp, rZero, coef(elt(q))),
                    expo(elt(q))) : elt(q));
                q = next(q);
            } else {
                Word s = callWordWordWord(rOp, coef(elt(p)), coef(elt(q)));
                if (!rZero(domRec, s)) {
                    terms.add(newTerm(s, expo(elt(p))));
                }
                p = next(p);
                q = next(q);
            }
        }
        return list(terms);
    }

    private Fn timesFn = new Fn("C11__STAR_") {
        public Value ocall(Env env, Value... vals) {
            return (Value) times(env.level(), Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        }
    };

    // a * b: the coefficient of x^k is the sum in R of a_i * b_j over i + j = k.
    private static Word times(EnvRecord domRec, Word a, Word b) {
        if (a == null || b == null) {
            return null;
        }
        Clos rPlus = Clos.fromValue(domRec.getField(24, "+"));
        Clos rTimes = Clos.fromValue(domRec.getField(26, "*"));
        TreeMap<BigInteger, Word> sums = new TreeMap<>();
        for (Word p = a; p != null; p = next(p)) {
            for (Word q = b; q != null; q = next(q)) {
                Word c = callWordWordWord(rTimes, coef(elt(p)), coef(elt(q)));
                BigInteger e = expo(elt(p)).add(expo(elt(q)));
                Word s = sums.get(e);
                sums.put(e, s == null ? c : callWordWordWord(rPlus, s, c));
            }
        }
        List<Word> terms = new ArrayList<>();
        for (Map.Entry<BigInteger, Word> t : sums.descendingMap().entrySet()) {
            if (!rZero(domRec, t.getValue())) {
                terms.add(newTerm(t.getValue(), t.getKey()));
            }
        }
        return list(terms);
    }

    private Fn scalarTimesFn = new Fn("C12__STAR_") {
        public Value ocall(Env env, Value... vals) {
            return (Value) scalarTimes(env.level(), Word.U.fromValue(vals[0]),
                Word.U.fromValue(vals[1]));
        }
    };

    // c * p for c in R: each coefficient times c, the terms that become zero left out.
    private static Word scalarTimes(EnvRecord domRec, Word c, Word p) {
        if (p == null || rZero(domRec, c)) {
            return null;
        }
        Clos rTimes = Clos.fromValue(domRec.getField(26, "*"));
        List<Word> terms = new ArrayList<>();
        for (Word q = p; q != null; q = next(q)) {
            Word d = callWordWordWord(rTimes, c, coef(elt(q)));
            if (!rZero(domRec, d)) {
                terms.add(newTerm(d, expo(elt(q))));
            }
        }
        return list(terms);
    }

    private Fn degreeFn = new Fn("C13_degree") {
        public Value ocall(Env env, Value... vals) {
            Word p = Word.U.fromValue(vals[0]);
            return (Value) Word.U.fromBInt(p == null ? BigInteger.ZERO : expo(elt(p)));
        }
    };

    private Fn leadingCoefficientFn = new Fn("C14_leadingCoefficient") {
        public Value ocall(Env env, Value... vals) {
            Word p = Word.U.fromValue(vals[0]);
            return (Value) (p == null ? Word.U.fromValue(env.level().getField(21, "0"))
                : coef(elt(p)));
        }
    };

    private Fn reductumFn = new Fn("C15_reductum") {
        public Value ocall(Env env, Value... vals) {
            Word p = Word.U.fromValue(vals[0]);
            return (Value) (p == null ? null : next(p));
        }
    };

    private Fn equalFn = new Fn("C16__EQ_") {
        public Value ocall(Env env, Value... vals) {
            return Value.U.fromBool(equal(env.level(), Word.U.fromValue(vals[0]),
                Word.U.fromValue(vals[1])));
        }
    };

    // The same exponents in the same order, with coefficients equal by R's =.
    private static boolean equal(EnvRecord domRec, Word a, Word b) {
        Clos rEqual = Clos.fromValue(domRec.getField(27, "="));
        Word p = a;
        Word q = b;
        for (; p != null && q != null; p = next(p), q = next(q)) {
            if (!expo(elt(p)).equals(expo(elt(q)))
                || !callWordWordWord(rEqual, coef(elt(p)), coef(elt(q))).toBool()) {
                return false;
            }
        }
        return p == null && q == null;
    }

    private Fn applyFn = new Fn("C17_apply") {
        public Value ocall(Env env, Value... vals) {
            return (Value) apply(env.level(), Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        }
    };

    /*
     * p(a) by Horner's rule over the terms: from the leading coefficient down, the value so far
     * is multiplied by a^(e - e') on the way from exponent e to the next one e', then the next
     * coefficient is added; at the end it is multiplied by a^(last exponent).
     */
    private static Word apply(EnvRecord domRec, Word p, Word a) {
        if (p == null) {
            return Word.U.fromValue(domRec.getField(21, "0"));
        }
        Clos rPlus = Clos.fromValue(domRec.getField(24, "+"));
        Clos rTimes = Clos.fromValue(domRec.getField(26, "*"));
        Word v = coef(elt(p));
        BigInteger e = expo(elt(p));
        for (Word q = next(p); q != null; q = next(q)) {
            v = callWordWordWord(rPlus, callWordWordWord(rTimes, v,
                rPower(domRec, a, e.subtract(expo(elt(q))))), coef(elt(q)));
            e = expo(elt(q));
        }
        if (e.signum() > 0) {
            v = callWordWordWord(rTimes, v, rPower(domRec, a, e));
        }
        return v;
    }

    // a^n in R for n >= 1, by repeated squaring with R's *.
    private static Word rPower(EnvRecord domRec, Word a, BigInteger n) {
        Clos rTimes = Clos.fromValue(domRec.getField(26, "*"));
        Word result = null;
        Word square = a;
        for (int i = 0; i < n.bitLength(); i++) {
            if (n.testBit(i)) {
                result = result == null ? square : callWordWordWord(rTimes, result, square);
            }
            if (i + 1 < n.bitLength()) {
                square = callWordWordWord(rTimes, square, square);
            }
        }
        return result;
    }

    private Fn exactQuotientFn = new Fn("C18_exactQuotient") {
        public Value ocall(Env env, Value... vals) {
            return exactQuotient(env.level(), Word.U.fromValue(vals[0]),
                Word.U.fromValue(vals[1]));
        }
    };

    /*
     * a / b as the Partial record {0 val} when b is not zero and divides a, else null (failed).
     * Long division from the top: each quotient term is the exact quotient in R of the leading
     * coefficient of the remainder by that of b, times x to the difference of their degrees;
     * the remainder must come to zero before its degree falls below that of b.
     */
    private static Record exactQuotient(EnvRecord domRec, Word a, Word b) {
        if (b == null) {
            return null;
        }
        Clos rQuotient = Clos.fromValue(domRec.getField(28, "exactQuotient"));
        Word lb = coef(elt(b));
        BigInteger db = expo(elt(b));
        List<Word> quot = new ArrayList<>();
        Word rest = a;
        while (rest != null) {
            BigInteger d = expo(elt(rest)).subtract(db);
            if (d.signum() < 0) {
                return null;
            }
            Record q = (Record) callWordWordWord(rQuotient, coef(elt(rest)), lb);
            if (q == null) {
                return null;
            }
            Word t = newTerm(Word.U.fromValue(q.getField(0, "val")), d);
            quot.add(t);
            Word next = plus(domRec, rest, times(domRec, list(List.of(t)), b), true);
            // The leading terms cancel in R; if they do not, b does not divide a here.
            if (next != null && expo(elt(next)).compareTo(expo(elt(rest))) >= 0) {
                return null;
            }
            rest = next;
        }
        return partial(list(quot));
    }

    private Fn powerFn = new Fn("C19__HAT_") {
        public Value ocall(Env env, Value... vals) {
            return (Value) power(env.level(), Word.U.fromValue(vals[0]), vals[1].toBInt());
        }
    };

    // p^n for n >= 0 by repeated squaring with the * of %.
    private static Word power(EnvRecord domRec, Word p, BigInteger n) {
        Word result = Word.U.fromValue(domRec.getField(3, "1"));
        Word square = p;
        for (int i = 0; i < n.bitLength(); i++) {
            if (n.testBit(i)) {
                result = times(domRec, result, square);
            }
            if (i + 1 < n.bitLength()) {
                square = times(domRec, square, square);
            }
        }
        return result;
    }

    private Fn coerceFn = new Fn("C20_coerce") {
        public Value ocall(Env env, Value... vals) {
            return (Value) coerce(env.level(), Word.U.fromValue(vals[0]));
        }
    };

    // The constant polynomial c.
    private static Word coerce(EnvRecord domRec, Word c) {
        return rZero(domRec, c) ? null : term(c, BigInteger.ZERO);
    }

    private Fn differentiateFn = new Fn("C21_differentiate") {
        public Value ocall(Env env, Value... vals) {
            return (Value) differentiate(env.level(), Word.U.fromValue(vals[0]));
        }
    };

    // dp/d avar: c x^e goes to (e * c) x^(e-1), with R's * (Integer, R) -> R.
    private static Word differentiate(EnvRecord domRec, Word p) {
        Clos rTimesInteger = Clos.fromValue(domRec.getField(29, "*"));
        List<Word> terms = new ArrayList<>();
        for (Word q = p; q != null; q = next(q)) {
            BigInteger e = expo(elt(q));
            if (e.signum() == 0) {
                break;
            }
            Word c = callWordWordWord(rTimesInteger, Word.U.fromBInt(e), coef(elt(q)));
            if (!rZero(domRec, c)) {
                terms.add(newTerm(c, e.subtract(BigInteger.ONE)));
            }
        }
        return list(terms);
    }

    private Fn liftFn = new Fn("C22_lift") {
        public Value ocall(Env env, Value... vals) {
            return (Value) lift(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        }
    };

    /*
     * The derivation of % that extends the derivation delta of R and takes avar to q:
     * p = sum c x^e goes to sum delta(c) x^e + (dp/d avar) * q. Its env holds delta's map
     * (R) -> R (from Derivation(R)'s function) and q.
     */
    private Word lift(Env domEnv, Word delta, Word q) {
        EnvRecord domRec = domEnv.level();
        Env liftEnv = new Env(new EnvRecord(ENV_FORMAT_LIFT), domEnv);
        liftEnv.level().setField(0, "delta",
            (Value) callWordWord(Clos.fromValue(domRec.getField(34, "function")), delta));
        liftEnv.level().setField(1, "q", (Value) q);
        return callWordWord(Clos.fromValue(domRec.getField(32, "derivation")),
            Word.U.fromClos(new Clos(liftEnv, liftedFn)));
    }

    private Fn liftedFn = new Fn("C23_lift") {
        public Value ocall(Env env, Value... vals) {
            return (Value) lifted(env, Word.U.fromValue(vals[0]));
        }
    };

    private static Word lifted(Env liftEnv, Word p) {
        EnvRecord domRec = liftEnv.parent().level();
        Clos delta = Clos.fromValue(liftEnv.level().getField(0, "delta"));
        Word q = Word.U.fromValue(liftEnv.level().getField(1, "q"));
        List<Word> terms = new ArrayList<>();
        for (Word s = p; s != null; s = next(s)) {
            Word c = callWordWord(delta, coef(elt(s)));
            if (!rZero(domRec, c)) {
                terms.add(newTerm(c, expo(elt(s))));
            }
        }
        return plus(domRec, list(terms), times(domRec, differentiate(domRec, p), q), false);
    }

    private Fn printFn = new Fn("C24__LT__LT_") {
        public Value ocall(Env env, Value... vals) {
            return (Value) print(env.level(), Word.U.fromValue(vals[0]),
                Word.U.fromValue(vals[1]));
        }
    };

    /*
     * Writes p onto the port: 0, or its terms from the highest, joined by " + ", each the
     * coefficient (in parentheses unless the term is constant) written by R's <<, then *avar
     * and ^e when e > 1.
     */
    private static Word print(EnvRecord domRec, Word port, Word p) {
        if (p == null) {
            write(port, "0");
            return port;
        }
        Clos rPrint = Clos.fromValue(domRec.getField(30, "<<"));
        Clos symbolPrint = Clos.fromValue(domRec.getField(37, "<<"));
        Word avar = Word.U.fromValue(domRec.getField(36, "avar"));
        for (Word q = p; q != null; q = next(q)) {
            BigInteger e = expo(elt(q));
            if (q != p) {
                write(port, " + ");
            }
            if (e.signum() == 0) {
                port = callWordWordWord(rPrint, port, coef(elt(q)));
                continue;
            }
            write(port, "(");
            port = callWordWordWord(rPrint, port, coef(elt(q)));
            write(port, ")*");
            port = callWordWordWord(symbolPrint, port, avar);
            if (e.compareTo(BigInteger.ONE) > 0) {
                write(port, "^" + e);
            }
        }
        return port;
    }

    /** Writes the chars of s through field 0 (write) of the TextWriter record. */
    private static void write(Word port, String s) {
        Clos put = Clos.fromValue(((Record) port).getField(0, "write"));
        for (char c : s.toCharArray()) {
            put.call(new Value[] { (Value) Word.U.fromChar(c) });
        }
    }

    private Fn termFn = new Fn("C25_term") {
        public Value ocall(Env env, Value... vals) {
            Word c = Word.U.fromValue(vals[0]);
            return (Value) (rZero(env.level(), c) ? null : term(c, vals[1].toBInt()));
        }
    };

    private Fn addFn = new Fn("C26_add_BANG_") {
        public Value ocall(Env env, Value... vals) {
            return (Value) add(env.level(), Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]),
                vals[2].toBInt());
        }
    };

    // p + c x^e. The list of p is left as it is: the sum is a new list.
    private static Word add(EnvRecord domRec, Word p, Word c, BigInteger e) {
        return rZero(domRec, c) ? p : plus(domRec, p, term(c, e), false);
    }

    private Fn coefficientsFn = new Fn("C27_coefficients") {
        public Value ocall(Env env, Value... vals) {
            return generator(env, vals[0], false);
        }
    };

    private Fn termsFn = new Fn("C33_generator") {
        public Value ocall(Env env, Value... vals) {
            return generator(env, vals[0], true);
        }
    };

    /** The generator of the coefficients of p, or of its terms {coef, expo} when terms. */
    private Clos generator(Env env, Value p, boolean terms) {
        Env genEnv = new Env(new EnvRecord(ENV_FORMAT_GENERATOR), env);
        genEnv.level().setField(0, "p", p);
        genEnv.level().setField(1, "terms?", Value.U.fromBool(terms));
        return new Clos(genEnv, generatorFn);
    }

    /*
     * The generator of the nonzero coefficients of p (or of its terms), from the leading one
     * down. Each call starts a walk {done?, step!, value, bound} in which step! comes before
     * done? and value; its env holds the cells still to visit, the current value and the done
     * flag. bound is -1: none is given.
     */
    private Fn generatorFn = new Fn("C28_generator") {
        public Value ocall(Env env, Value... vals) {
            Env walkEnv = new Env(new EnvRecord(ENV_FORMAT_WALK), env);
            EnvRecord walk = walkEnv.level();
            walk.setField(0, "rest", env.level().getField(0, "p"));
            walk.setField(1, "value", (Value) null);
            walk.setField(2, "done", Value.U.fromBool(false));
            MultiRecord r = new MultiRecord(WALK_FORMAT);
            r.setField(0, "done?", new Clos(walkEnv, walkDoneFn));
            r.setField(1, "step!", new Clos(walkEnv, walkStepFn));
            r.setField(2, "value", new Clos(walkEnv, walkValueFn));
            r.setField(3, "bound", new Clos(walkEnv, walkBoundFn));
            return r;
        }
    };

    private Fn walkDoneFn = new Fn("C29_generDone_QMARK_") {
        public Value ocall(Env env, Value... vals) {
            return env.level().getField(2, "done");
        }
    };

    private Fn walkStepFn = new Fn("C30_generStep_BANG_") {
        public Value ocall(Env env, Value... vals) {
            EnvRecord walk = env.level();
            Word rest = Word.U.fromValue(walk.getField(0, "rest"));
            if (rest == null) {
                walk.setField(1, "value", (Value) null);
                walk.setField(2, "done", Value.U.fromBool(true));
            } else {
                boolean terms = env.parent().level().getField(1, "terms?").toBool();
                walk.setField(1, "value", (Value) (terms ? elt(rest) : coef(elt(rest))));
                walk.setField(0, "rest", (Value) next(rest));
            }
            return null;
        }
    };

    private Fn walkValueFn = new Fn("C31_generValue") {
        public Value ocall(Env env, Value... vals) {
            return env.level().getField(1, "value");
        }
    };

    private Fn walkBoundFn = new Fn("C32_generBound") {
        public Value ocall(Env env, Value... vals) {
            return Value.U.fromSInt(-1);
        }
    };

    private Fn copyFn = new Fn("C34_copy") {
        public Value ocall(Env env, Value... vals) {
            List<Word> terms = new ArrayList<>();
            for (Word q = Word.U.fromValue(vals[0]); q != null; q = next(q)) {
                terms.add(newTerm(coef(elt(q)), expo(elt(q))));
            }
            return (Value) list(terms);
        }
    };

    private Fn integerTimesFn = new Fn("C35__STAR_") {
        public Value ocall(Env env, Value... vals) {
            return (Value) integerTimes(env.level(), Word.U.fromValue(vals[0]),
                Word.U.fromValue(vals[1]));
        }
    };

    // n * p for an integer n, each coefficient by R's * (Integer, R).
    private static Word integerTimes(EnvRecord domRec, Word n, Word p) {
        Clos rTimesInteger = Clos.fromValue(domRec.getField(29, "*"));
        List<Word> terms = new ArrayList<>();
        for (Word q = p; q != null; q = next(q)) {
            Word c = callWordWordWord(rTimesInteger, n, coef(elt(q)));
            if (!rZero(domRec, c)) {
                terms.add(newTerm(c, expo(elt(q))));
            }
        }
        return list(terms);
    }

    private Fn onePFn = new Fn("C36_one_QMARK_") {
        public Value ocall(Env env, Value... vals) {
            Word p = Word.U.fromValue(vals[0]);
            EnvRecord domRec = env.level();
            return Value.U.fromBool(p != null && next(p) == null
                && expo(elt(p)).signum() == 0
                && callWordWordWord(Clos.fromValue(domRec.getField(27, "=")), coef(elt(p)),
                    Word.U.fromValue(domRec.getField(22, "1"))).toBool());
        }
    };

    private Fn quotientFn = new Fn("C37_quotient") {
        public Value ocall(Env env, Value... vals) {
            Record q = exactQuotient(env.level(), Word.U.fromValue(vals[0]),
                Word.U.fromValue(vals[1]));
            if (q == null) {
                throw new ArithmeticException("quotient: the divisor does not divide");
            }
            return q.getField(0, "val");
        }
    };

    private Fn gcdFn = new Fn("C38_gcd") {
        public Value ocall(Env env, Value... vals) {
            return (Value) gcd(env.level(), Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        }
    };

    /*
     * gcd(a, b) over the gcd domain R: the gcd of the contents times the last nonzero term of
     * the primitive remainder sequence of the primitive parts (each pseudo-remainder made
     * primitive), made unit normal by its leading coefficient.
     */
    private static Word gcd(EnvRecord domRec, Word a, Word b) {
        if (a == null) {
            return unitNormal(domRec, b);
        }
        if (b == null) {
            return unitNormal(domRec, a);
        }
        Word ca = content(domRec, a);
        Word cb = content(domRec, b);
        Word c = Word.U.fromValue(callMultiWordWord(
            Clos.fromValue(domRec.getField(49, "gcdquo")), ca, cb).getField(0, ""));
        Word p = divideCoefficients(domRec, a, ca);
        Word q = divideCoefficients(domRec, b, cb);
        if (expo(elt(p)).compareTo(expo(elt(q))) < 0) {
            Word t = p;
            p = q;
            q = t;
        }
        while (q != null) {
            Word r = pseudoRemainder(domRec, p, q);
            p = q;
            q = r == null ? null : divideCoefficients(domRec, r, content(domRec, r));
        }
        return unitNormal(domRec, scalarTimes(domRec, c, p));
    }

    // The gcd in R of the coefficients of p, p not zero.
    private static Word content(EnvRecord domRec, Word p) {
        Clos gcdquo = Clos.fromValue(domRec.getField(49, "gcdquo"));
        Word c = coef(elt(p));
        for (Word q = next(p); q != null; q = next(q)) {
            c = Word.U.fromValue(callMultiWordWord(gcdquo, c, coef(elt(q))).getField(0, ""));
        }
        return c;
    }

    // p with each coefficient divided exactly by c in R.
    private static Word divideCoefficients(EnvRecord domRec, Word p, Word c) {
        Clos rQuotient = Clos.fromValue(domRec.getField(28, "exactQuotient"));
        List<Word> terms = new ArrayList<>();
        for (Word q = p; q != null; q = next(q)) {
            Record d = (Record) callWordWordWord(rQuotient, coef(elt(q)), c);
            terms.add(newTerm(Word.U.fromValue(d.getField(0, "val")), expo(elt(q))));
        }
        return list(terms);
    }

    /*
     * The pseudo-remainder of a by b (b not zero): while the degree of the remainder r is at
     * least that of b, r becomes lc(b) r - lc(r) x^(deg r - deg b) b.
     */
    private static Word pseudoRemainder(EnvRecord domRec, Word a, Word b) {
        Word lb = coef(elt(b));
        BigInteger db = expo(elt(b));
        Word r = a;
        while (r != null && expo(elt(r)).compareTo(db) >= 0) {
            Word t = term(coef(elt(r)), expo(elt(r)).subtract(db));
            r = plus(domRec, scalarTimes(domRec, lb, r), times(domRec, t, b), true);
        }
        return r;
    }

    // p divided by the unit of its leading coefficient (R's unitNormal gives (a, u, u^-1)).
    private static Word unitNormal(EnvRecord domRec, Word p) {
        if (p == null) {
            return null;
        }
        MultiRecord n = Clos.fromValue(domRec.getField(50, "unitNormal"))
            .call(new Value[] { (Value) coef(elt(p)) }).toMulti();
        return scalarTimes(domRec, Word.U.fromValue(n.getField(2, "")), p);
    }

    private static boolean rZero(EnvRecord domRec, Word c) {
        return callWordWord(Clos.fromValue(domRec.getField(23, "zero?")), c).toBool();
    }

    /*
     * The list layout: a cell {0 elt, 1 next}, a term {0 coef, 1 expo}.
     */

    private static Word elt(Word cell) {
        return Word.U.fromValue(((Record) cell).getField(0, "elt"));
    }

    private static Word next(Word cell) {
        return Word.U.fromValue(((Record) cell).getField(1, "next"));
    }

    private static Word coef(Word term) {
        return Word.U.fromValue(((Record) term).getField(0, "coef"));
    }

    private static BigInteger expo(Word term) {
        return Word.U.fromValue(((Record) term).getField(1, "expo")).toBInt();
    }

    private static Word newTerm(Word c, BigInteger e) {
        Record t = new Record(TERM_FORMAT);
        t.setField(0, "coef", (Value) c);
        t.setField(1, "expo", (Value) Word.U.fromBInt(e));
        return Word.U.fromRec(t);
    }

    /** The polynomial c x^e, c not zero. */
    private static Word term(Word c, BigInteger e) {
        return list(List.of(newTerm(c, e)));
    }

    /** The list of cells over the terms, in their order. */
    private static Word list(List<Word> terms) {
        Word l = null;
        for (int i = terms.size() - 1; i >= 0; i--) {
            Record cell = new Record(CELL_FORMAT);
            cell.setField(0, "elt", (Value) terms.get(i));
            cell.setField(1, "next", (Value) l);
            l = Word.U.fromRec(cell);
        }
        return l;
    }

    private static Record partial(Word value) {
        Record r = new Record(PARTIAL_FORMAT);
        r.setField(0, "val", (Value) value);
        return r;
    }

    /**
     * Each helper packs its arguments into a Value array for Clos.call. The name gives the result
     * type, then the argument types.
     */
    private static void callVoid(Clos clos) {
        clos.call(new Value[] {});
    }

    private static void callVoidWordWord(Clos clos, Word word0, Word word1) {
        clos.call(new Value[] { (Value) word0, (Value) word1 });
    }

    private static void callVoidWordRecords3(Clos clos, Word word0, Record rec1, Record rec2,
            Record rec3) {
        clos.call(new Value[] { (Value) word0, rec1, rec2, rec3 });
    }

    private static Word callWordWord(Clos clos, Word word0) {
        return Word.U.fromValue(clos.call(new Value[] { (Value) word0 }));
    }

    private static Word callWordWordWord(Clos clos, Word word0, Word word1) {
        return Word.U.fromValue(clos.call(new Value[] { (Value) word0, (Value) word1 }));
    }

    private static Word callWordWordWordWord(Clos clos, Word word0, Word word1, Word word2) {
        return Word.U.fromValue(clos.call(new Value[] { (Value) word0, (Value) word1,
            (Value) word2 }));
    }

    private static Word callWordWordInt(Clos clos, Word word0, int int1) {
        return Word.U.fromValue(clos.call(new Value[] { (Value) word0, Value.U.fromSInt(int1) }));
    }

    private static Word callWordWordClos(Clos clos, Word word0, Clos clos1) {
        return Word.U.fromValue(clos.call(new Value[] { (Value) word0, clos1 }));
    }

    private static Word callWordWordIntInt(Clos clos, Word word0, int int1, int int2) {
        return Word.U.fromValue(clos.call(new Value[] { (Value) word0, Value.U.fromSInt(int1),
            Value.U.fromSInt(int2) }));
    }

    private static Word callWordChars(Clos clos, char[] chars0) {
        return Word.U.fromValue(clos.call(new Value[] { Value.U.fromArray(chars0) }));
    }

    private static Word callWordBoolRecord(Clos clos, boolean bool0, Record rec1) {
        return Word.U.fromValue(clos.call(new Value[] { Value.U.fromBool(bool0), rec1 }));
    }

    private static Word callWordInt(Clos clos, int int0) {
        return Word.U.fromValue(clos.call(new Value[] { Value.U.fromSInt(int0) }));
    }

    private static Word callWordClos(Clos clos, Clos clos0) {
        return Word.U.fromValue(clos.call(new Value[] { clos0 }));
    }

    private static Word callWordClosInt(Clos clos, Clos clos0, int int1) {
        return Word.U.fromValue(clos.call(new Value[] { clos0, Value.U.fromSInt(int1) }));
    }

    private static int callIntWord(Clos clos, Word word0) {
        return clos.call(new Value[] { (Value) word0 }).toSInt();
    }

    private static Clos callClosWord(Clos clos, Word word0) {
        return Clos.fromValue(clos.call(new Value[] { (Value) word0 }));
    }

    /** The reply carries several results and is read as a MultiRecord. */
    private static MultiRecord callMultiWordWord(Clos clos, Word word0, Word word1) {
        return clos.call(new Value[] { (Value) word0, (Value) word1 }).toMulti();
    }

    /** A size/nsize/values record over the array, as rtAddStrings and domainAddExports! take. */
    private static Record sizeNsizeValues(Word[] values) {
        Record rec = new Record(RECORD_FORMAT_3);
        rec.setField(0, "size", Value.U.fromSInt(values.length));
        rec.setField(1, "nsize", Value.U.fromSInt(values.length));
        rec.setField(2, "values", (Value) Word.U.fromArray(values));
        return rec;
    }
}
