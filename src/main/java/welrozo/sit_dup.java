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
 * Runtime code for the sit_dup compilation unit, which defines the domain constructor
 * DenseUnivariatePolynomial(R, x): dense polynomials in the variable x (a Symbol) over the ring
 * R. Every coefficient operation goes through R's own exports.
 *
 * A polynomial is the record {0 siz, 1 deg, 2 koeffs}: koeffs is a Word array of siz
 * coefficients of R, lowest degree first, and deg is the degree. Only the entries 0 to deg are
 * meaningful; siz may be larger than deg + 1 when a result was trimmed in its array. A nonzero
 * polynomial has a nonzero koeffs[deg]; the zero polynomial has deg 0 and koeffs[0] the 0 of R.
 * sit_dup_jtest builds and reads such records directly.
 *
 * The derivations (derivation, lift) are values of Derivation(%) of sit_deriv, made with its
 * export derivation from a map (%) -> %.
 */
public class sit_dup implements FoamClass {

    /**
     * Formats: 2 for size/values records, 3 for size/nsize/values records and for the
     * polynomial record, 1 for a Partial value {val}, 3 for the module env, 2 for the env holding
     * R and x, 67 for the domain env (callers read its fields 49, 52, 63, 65 and 66), 2 for the
     * env of a lifted derivation, 4 for a generator's closures, 2 for a term {coef, expo} and
     * for the env of a generator, 1 for the env of an orderquo closure, 2 for its results and
     * for those of Horner.
     */
    private static final Format RECORD_FORMAT_2 = new Format(2);
    private static final Format RECORD_FORMAT_3 = new Format(3);
    private static final Format POLY_FORMAT = new Format(3);
    private static final Format PARTIAL_FORMAT = new Format(1);
    private static final Format ENV_FORMAT_MODULE = new Format(3);
    private static final Format ENV_FORMAT_PARAMS = new Format(2);
    private static final Format ENV_FORMAT_DOMAIN = new Format(67);
    private static final Format ENV_FORMAT_LIFT = new Format(2);
    private static final Format GENERATOR_FORMAT = new Format(4);
    private static final Format TERM_FORMAT = new Format(2);
    private static final Format ENV_FORMAT_GENERATOR = new Format(2);
    private static final Format ENV_FORMAT_ORDERQUO = new Format(1);
    private static final Format ORDERQUO_FORMAT = new Format(2);

    /** Name ids and strings of the exports and of the imports, paired by index. */
    private static final int[] NAME_IDS = {
        410161459, 200090, 200086, 200084, 200083, 567171042, 116128661, 306472243,
        930169283, 200135, 29599823, 770345191, 683165523, 19631281, 206475020, 968626690,
        582090296, 362430958, 200089, 665990437, 136014766, 362683300, 113320568, 318604649,
        95493598, 383147705, 773368676, 375083307, 218990517, 110297614, 362027416,
        598907311, 173382884 };
    private static final String[] NAME_STRINGS = {
        "monom\0", "1\0", "-\0", "+\0", "*\0", "degree\0", "leadingCoefficient\0", "apply\0",
        "exactQuotient\0", "^\0", "derivation\0", "coerce\0", "lift\0", "reductum\0", "zero?\0",
        "coefficient\0", "truncate!\0", "add!\0", "0\0", "one?\0", "function\0", "monomial\0",
        "generator\0", "gcd\0", "coefficients\0", "orderquo\0", "trailingDegree\0", "shift\0",
        "shift!\0", "revert\0", "revert!\0", "differentiate\0", "Horner\0" };

    /**
     * The exports in the order of the export table, and their fields in the domain env; the two
     * * are (%, %) -> % and (R, %) -> %, the two add! (%, R, %) -> % and (%, R, Integer) -> %.
     * 0 and one? are what a DenseUnivariatePolynomial over this domain asks of its coefficient
     * ring besides the other exports; monomial and the second add! are what sit_algext's
     * UnivariatePolynomialQuotient asks of its polynomials for lookup, generator and gcd what
     * its UnivariatePolynomialQuotientSqfr asks of polynomials for their roots; coefficients and
     * orderquo what sit_sercat's UnivariateTaylorSeriesType2Poly asks of its polynomials to
     * expand them and rational functions into series, and trailingDegree, shift, shift!,
     * revert, revert! and differentiate what it asks for monicNewtonSeries (shift! and revert!
     * are shift and revert, which leave their argument as it is), and Horner what it asks to
     * expand at a point a other than 0.
     */
    private static final int[] EXPORT_IDS = {
        410161459, 200090, 200086, 200084, 200083, 200083, 567171042, 116128661, 306472243,
        930169283, 200135, 29599823, 770345191, 683165523, 19631281, 206475020, 968626690,
        582090296, 362430958, 200089, 665990437, 362683300, 362430958, 113320568, 318604649,
        95493598, 383147705, 773368676, 375083307, 218990517, 110297614, 362027416,
        598907311, 173382884 };
    private static final int[] EXPORT_FIELDS = {
        1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 52, 33, 34, 35, 36,
        37, 38, 39, 40, 41, 41, 42, 42, 32, 43 };

    /** h("DenseUnivariatePolynomial"), combined with the hash of R and 7 for x. */
    private static final int DUP_HASH = 611645804;
    /**
     * h("Derivation"), h("Partial"), h of the integers, h("Boolean"), h("IntegralDomain"),
     * h("Cross"), h("Generator").
     */
    private static final int DERIVATION_HASH = 492226607;
    private static final int PARTIAL_HASH = 704555436;
    private static final int INTEGER_HASH = 857429164;
    private static final int BOOLEAN_HASH = 740244383;
    private static final int INTEGRAL_DOMAIN_HASH = 222734156;
    private static final int CROSS_HASH = 697326103;
    private static final int GENERATOR_HASH = 83976792;
    /** h("%"), the name under which a domain has its categories. */
    private static final int PERCENT = 51482908;
    /** h("->") and the constant between arguments and result. */
    private static final int MAP = 51489085;
    private static final int ARROW = 32236;
    /** A value argument (the symbol x) counts as 7 in a hash. */
    private static final int VALUE_ARG = 7;

    private Clos sit_dup_init;
    private Clos runtime_init;
    private Clos sit_deriv_init;
    private FoamContext ctxt;

    public sit_dup(FoamContext ctxt) {
        this.ctxt = ctxt;
        sit_dup_init = new Clos(null, initFn);
        runtime_init = ctxt.createLoadFn("runtime");
        sit_deriv_init = ctxt.createLoadFn("sit_deriv");
    }

    /** Runs (initializes) this compilation unit. */
    public void run() {
        sit_dup_init.getProg().ocall(sit_dup_init.getEnv(), new Value[0]);
    }

    private Fn initFn = new Fn("C0_sit__dup") {
        public Value ocall(Env env, Value... vals) {
            init(env);
            return null;
        }
    };

    /*
     * Module env (3 fields): 0 the instance cache (null until the first request), 1 the
     * constructor Derivation of sit_deriv (delayed), 2 the loaded flag of sit_deriv.
     */
    private void init(Env outerEnv) {
        Env env = new Env(new EnvRecord(ENV_FORMAT_MODULE), outerEnv);
        EnvRecord levelRec = env.level();
        callVoid(runtime_init);
        Globals.setGlobal("sit_dup", Clos.fromValue(Globals.getGlobal("noOperation")));
        levelRec.setField(0, "", (Value) null);
        levelRec.setField(2, "", Value.U.fromBool(false));
        Globals.setGlobal("sit_dup_DenseUnivariatePolynomial_1068923720",
            new Clos(env, dupFn));
        Clos.fromValue(Globals.getGlobal("sit_dup_DenseUnivariatePolynomial_1068923720"))
            .getProg().setInfo(0, DUP_HASH);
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
    }

    private Fn derivInitFn = new Fn("C1_sit__deriv_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            return (Value) derivInit(env);
        }
    };

    /** Loads sit_deriv once (flag in field 2) and gives its constructor Derivation. */
    private Word derivInit(Env env) {
        EnvRecord levelRec = env.level();
        if (!levelRec.getField(2, "").toBool()) {
            levelRec.setField(2, "", Value.U.fromBool(true));
            callVoid(sit_deriv_init);
        }
        return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_deriv_Derivation_410109260")));
    }

    private Fn dupFn = new Fn("C2_DenseUnivariatePolynomial") {
        public Value ocall(Env env, Value... vals) {
            return (Value) dupMake(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        }
    };

    /** DenseUnivariatePolynomial(R, x): the cached domain for R and x, built on first request. */
    private Word dupMake(Env outerEnv, Word r, Word x) {
        Env env = new Env(new EnvRecord(ENV_FORMAT_PARAMS), outerEnv);
        EnvRecord levelRec = env.level();
        EnvRecord moduleRec = outerEnv.level();
        levelRec.setField(0, "R", (Value) r);
        levelRec.setField(1, "x", (Value) x);
        // The same two-element key record goes to rtCacheCheck and rtCacheAdd.
        Word[] key = new Word[2];
        Record keyRec = new Record(RECORD_FORMAT_2);
        keyRec.setField(0, "size", Value.U.fromSInt(2));
        keyRec.setField(1, "values", Value.U.fromArray(key));
        if (Word.U.fromValue(moduleRec.getField(0, "")) == null) {
            moduleRec.setField(0, "", (Value) callWordInt(
                Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
        }
        key[0] = Word.U.fromValue(levelRec.getField(0, "R"));
        key[1] = Word.U.fromValue(levelRec.getField(1, "x"));
        MultiRecord check = callMultiWordWord(Clos.fromValue(Globals.getGlobal("rtCacheCheck")),
            Word.U.fromValue(moduleRec.getField(0, "")), Word.U.fromRec(keyRec));
        // Field 1 is the hit flag; field 0 is the domain on a hit.
        Word ret = Word.U.fromValue(check.getField(0, "value"));
        if (Word.U.fromValue(check.getField(1, "found")).toBool()) {
            return ret;
        }
        ret = callWordClos(Clos.fromValue(Globals.getGlobal("domainMake")),
            new Clos(env, addLevel0Fn));
        return callWordWordWordWord(Clos.fromValue(Globals.getGlobal("rtCacheAdd")),
            Word.U.fromValue(moduleRec.getField(0, "")), Word.U.fromRec(keyRec), ret);
    }

    private Fn addLevel0Fn = new Fn("C3_addLevel0") {
        public Value ocall(Env env, Value... vals) {
            return addLevel0(env, Word.U.fromValue(vals[0]));
        }
    };

    private Clos addLevel0(Env outerEnv, Word domain) {
        // No record of its own: it links the name and level-one closures to the env of R and x.
        Env env = new Env(null, outerEnv);
        EnvRecord paramRec = outerEnv.level();
        callWordWordClos(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), domain,
            new Clos(env, addNameFn));
        // DenseUnivariatePolynomial(R, x) = hc(7, hc(hash(R), h("DenseUnivariatePolynomial"))).
        callWordWordInt(Clos.fromValue(Globals.getGlobal("domainAddHash!")), domain,
            foamj.Math.hashCombine(VALUE_ARG, foamj.Math.hashCombine(
                callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")),
                    Word.U.fromValue(paramRec.getField(0, "R"))),
                DUP_HASH)));
        return new Clos(env, addLevel1Fn);
    }

    private Fn addNameFn = new Fn("C4_addNameFn") {
        public Value ocall(Env env, Value... vals) {
            return (Value) addName(env);
        }
    };

    /** The name DenseUnivariatePolynomial(R, x). */
    private Word addName(Env env) {
        EnvRecord paramRec = env.parent().level();
        Word[] parts = new Word[3];
        parts[0] = callWordChars(Clos.fromValue(Globals.getGlobal("namePartFrString")),
            "DenseUnivariatePolynomial\0".toCharArray());
        parts[1] = callWordWord(Clos.fromValue(Globals.getGlobal("domainName")),
            Word.U.fromValue(paramRec.getField(0, "R")));
        parts[2] = callWordWord(Clos.fromValue(Globals.getGlobal("namePartFrOther")),
            Word.U.fromValue(paramRec.getField(1, "x")));
        Record partsRec = new Record(RECORD_FORMAT_2);
        partsRec.setField(0, "size", Value.U.fromSInt(3));
        partsRec.setField(1, "values", Value.U.fromArray(parts));
        return callWordBoolRecord(Clos.fromValue(Globals.getGlobal("namePartConcat")), false,
            partsRec);
    }

    private Fn addLevel1Fn = new Fn("C5_addLevel1") {
        public Value ocall(Env env, Value... vals) {
            return (Value) addLevel1(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        }
    };

    /*
     * Domain env record (67 fields): 0 the hash of %, 1 to 19 the exports in the order of
     * EXPORT_IDS (1 monom, 2 "1", 3 -, 4 +, 5 * (%, %), 6 * (R, %), 7 degree,
     * 8 leadingCoefficient, 9 apply, 10 exactQuotient, 11 ^, 12 derivation, 13 coerce, 14 lift,
     * 15 reductum, 16 zero?, 17 coefficient, 18 truncate!, 19 add!), 20 R, 21 R's 0, 22 R's 1,
     * 23 R's +, 24 R's -, 26 R's exactQuotient, 27 R's * (Integer, R), 28 Derivation(%), 29 its
     * derivation, 30 Derivation(R), 31 its function, 32 differentiate (d/dx), 33 the export
     * one?, 34 monomial, 35 add! (%, R, Integer), 36 generator, 37 gcd, 38 coefficients,
     * 39 orderquo, 40 trailingDegree, 41 shift, 42 revert, 43 Horner, 49 intdom? (R has
     * IntegralDomain), 52 the export "0" (the zero polynomial), 63 R's
     * zero?, 65 R's * (R, R), 66 R's one?. Callers read 49, 52, 63, 65 and
     * 66 from the env of * (R, %), 52 from those of + and reductum, 52 and 63 from reductum's
     * and 63 from zero?'s. The other fields are unused.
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

        // Imports from R, with the type hashes built from R's hash r: +, - and *: (R, R) -> R;
        // zero? and one?: (R) -> Boolean; exactQuotient: (R, R) -> Partial(R);
        // *: (Integer, R) -> R; the constants 0 and 1: R.
        Word r = Word.U.fromValue(paramRec.getField(0, "R"));
        domRec.setField(20, "dom", (Value) r);
        int rHash = callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")), r);
        int rArg = foamj.Math.hashCombine(rHash, MAP);
        int rPair = foamj.Math.hashCombine(ARROW, foamj.Math.hashCombine(rHash, rArg));
        int rBinary = foamj.Math.hashCombine(rHash, rPair);
        int rUnary = foamj.Math.hashCombine(rHash, foamj.Math.hashCombine(ARROW, rArg));
        int rPredicate = foamj.Math.hashCombine(BOOLEAN_HASH,
            foamj.Math.hashCombine(ARROW, rArg));
        int rQuotient = foamj.Math.hashCombine(foamj.Math.hashCombine(rHash, PARTIAL_HASH), rPair);
        int rTimesInteger = foamj.Math.hashCombine(rHash, foamj.Math.hashCombine(ARROW,
            foamj.Math.hashCombine(rHash, foamj.Math.hashCombine(INTEGER_HASH, MAP))));
        domRec.setField(21, "0", (Value) force(callWordWordIntInt(
            Clos.fromValue(Globals.getGlobal("lazyGetExport!")), r, 200089, rHash)));
        domRec.setField(22, "1", (Value) force(callWordWordIntInt(
            Clos.fromValue(Globals.getGlobal("lazyGetExport!")), r, 200090, rHash)));
        domRec.setField(23, "+", getter("stdGetWordWordRetWord0", r, 200084, rBinary));
        domRec.setField(24, "-", getter("stdGetWordWordRetWord0", r, 200086, rBinary));
        domRec.setField(26, "exactQuotient",
            getter("stdGetWordWordRetWord0", r, 930169283, rQuotient));
        domRec.setField(27, "*", getter("stdGetWordWordRetWord0", r, 200083, rTimesInteger));
        domRec.setField(63, "zero?", getter("stdGetWordRetWord0", r, 206475020, rPredicate));
        domRec.setField(65, "*", getter("stdGetWordWordRetWord0", r, 200083, rBinary));
        domRec.setField(66, "one?", getter("stdGetWordRetWord0", r, 665990437, rPredicate));
        domRec.setField(49, "intdom?", Value.U.fromBool(callBoolWordIntInt(
            Clos.fromValue(Globals.getGlobal("domainTestExport!")), r, PERCENT,
            INTEGRAL_DOMAIN_HASH)));

        // The constants: 0 and 1 of degree 0, monom = x of degree 1.
        domRec.setField(52, "0", (Value) constant(domRec, 21));
        domRec.setField(2, "1", (Value) constant(domRec, 22));
        domRec.setField(1, "monom", (Value) poly(new Word[] {
            Word.U.fromValue(domRec.getField(21, "0")),
            Word.U.fromValue(domRec.getField(22, "1")) }, 1));

        domRec.setField(3, "-", new Clos(domEnv, minusFn));
        domRec.setField(4, "+", new Clos(domEnv, plusFn));
        domRec.setField(5, "*", new Clos(domEnv, timesFn));
        domRec.setField(6, "*", new Clos(domEnv, scalarTimesFn));
        domRec.setField(7, "degree", new Clos(domEnv, degreeFn));
        domRec.setField(8, "leadingCoefficient", new Clos(domEnv, leadingCoefficientFn));
        domRec.setField(9, "apply", new Clos(domEnv, applyFn));
        domRec.setField(10, "exactQuotient", new Clos(domEnv, exactQuotientFn));
        domRec.setField(11, "^", new Clos(domEnv, powerFn));
        domRec.setField(13, "coerce", new Clos(domEnv, coerceFn));
        domRec.setField(14, "lift", new Clos(domEnv, liftFn));
        domRec.setField(15, "reductum", new Clos(domEnv, reductumFn));
        domRec.setField(16, "zero?", new Clos(domEnv, zeroPFn));
        domRec.setField(33, "one?", new Clos(domEnv, onePFn));
        domRec.setField(17, "coefficient", new Clos(domEnv, coefficientFn));
        domRec.setField(18, "truncate!", new Clos(domEnv, truncateFn));
        domRec.setField(19, "add!", new Clos(domEnv, addFn));
        domRec.setField(32, "differentiate", new Clos(domEnv, differentiateFn));
        domRec.setField(34, "monomial", new Clos(domEnv, monomialFn));
        domRec.setField(35, "add!", new Clos(domEnv, addTermFn));
        domRec.setField(36, "generator", new Clos(domEnv, generatorFn));
        domRec.setField(37, "gcd", new Clos(domEnv, gcdFn));
        domRec.setField(38, "coefficients", new Clos(domEnv, coefficientsFn));
        domRec.setField(39, "orderquo", new Clos(domEnv, orderquoFn));
        domRec.setField(40, "trailingDegree", new Clos(domEnv, trailingDegreeFn));
        domRec.setField(41, "shift", new Clos(domEnv, shiftFn));
        domRec.setField(42, "revert", new Clos(domEnv, revertFn));
        domRec.setField(43, "Horner", new Clos(domEnv, hornerFn));

        // Export type hashes, with h the hash of %.
        int h = domRec.getField(0, "").toSInt();
        int selfArg = foamj.Math.hashCombine(h, MAP);
        int selfPair = foamj.Math.hashCombine(ARROW, foamj.Math.hashCombine(h, selfArg));
        int selfInteger = foamj.Math.hashCombine(ARROW,
            foamj.Math.hashCombine(INTEGER_HASH, selfArg));
        int binaryHash = foamj.Math.hashCombine(h, selfPair);
        int scalarHash = foamj.Math.hashCombine(h, foamj.Math.hashCombine(ARROW,
            foamj.Math.hashCombine(h, rArg)));
        int degreeHash = foamj.Math.hashCombine(INTEGER_HASH,
            foamj.Math.hashCombine(ARROW, selfArg));
        int leadingHash = foamj.Math.hashCombine(rHash, foamj.Math.hashCombine(ARROW, selfArg));
        int applyHash = foamj.Math.hashCombine(rHash, foamj.Math.hashCombine(ARROW,
            foamj.Math.hashCombine(rHash, selfArg)));
        int quotientHash = foamj.Math.hashCombine(foamj.Math.hashCombine(h, PARTIAL_HASH),
            selfPair);
        int powerHash = foamj.Math.hashCombine(h, selfInteger);
        int derivationHash = foamj.Math.hashCombine(h, DERIVATION_HASH);
        int rDerivationHash = foamj.Math.hashCombine(rHash, DERIVATION_HASH);
        int coerceHash = foamj.Math.hashCombine(h, foamj.Math.hashCombine(ARROW, rArg));
        int liftHash = foamj.Math.hashCombine(derivationHash, foamj.Math.hashCombine(ARROW,
            foamj.Math.hashCombine(h, foamj.Math.hashCombine(rDerivationHash, MAP))));
        int unaryHash = foamj.Math.hashCombine(h, foamj.Math.hashCombine(ARROW, selfArg));
        int zeroPHash = foamj.Math.hashCombine(BOOLEAN_HASH,
            foamj.Math.hashCombine(ARROW, selfArg));
        int coefficientHash = foamj.Math.hashCombine(rHash, selfInteger);
        int addHash = foamj.Math.hashCombine(h, foamj.Math.hashCombine(ARROW,
            foamj.Math.hashCombine(h, foamj.Math.hashCombine(rHash, selfArg))));
        int monomialHash = foamj.Math.hashCombine(h, foamj.Math.hashCombine(ARROW,
            foamj.Math.hashCombine(INTEGER_HASH, MAP)));
        int addTermHash = foamj.Math.hashCombine(h, foamj.Math.hashCombine(ARROW,
            foamj.Math.hashCombine(INTEGER_HASH, foamj.Math.hashCombine(rHash, selfArg))));
        int generatorHash = foamj.Math.hashCombine(foamj.Math.hashCombine(
            foamj.Math.hashCombine(INTEGER_HASH, foamj.Math.hashCombine(rHash, CROSS_HASH)),
            GENERATOR_HASH), foamj.Math.hashCombine(ARROW, selfArg));
        // coefficients: (%) -> Generator(R); orderquo: (%) -> ((%) -> (Integer, %)).
        int coefficientsHash = foamj.Math.hashCombine(
            foamj.Math.hashCombine(rHash, GENERATOR_HASH), foamj.Math.hashCombine(ARROW, selfArg));
        int orderquoHash = foamj.Math.hashCombine(foamj.Math.hashCombine(h,
            foamj.Math.hashCombine(INTEGER_HASH, foamj.Math.hashCombine(ARROW, selfArg))),
            foamj.Math.hashCombine(ARROW, selfArg));
        // Horner: (%, R) -> (%, R).
        int hornerHash = foamj.Math.hashCombine(rHash, foamj.Math.hashCombine(h,
            foamj.Math.hashCombine(ARROW, foamj.Math.hashCombine(rHash, selfArg))));

        // Derivation(%) and Derivation(R) of sit_deriv: derivation: ((%) -> %) -> Derivation(%)
        // makes the derivations of %, function: Derivation(R) -> ((R) -> R) applies those of R.
        Clos derivationOf = Clos.fromValue(moduleRec.getField(1, "Derivation"));
        Word derivations = callWordWord(derivationOf, domain);
        domRec.setField(28, "dom", (Value) derivations);
        domRec.setField(29, "derivation", getter("stdGetWordRetWord0", derivations, 29599823,
            foamj.Math.hashCombine(derivationHash, foamj.Math.hashCombine(ARROW,
                foamj.Math.hashCombine(unaryHash, MAP)))));
        Word rDerivations = callWordWord(derivationOf, r);
        domRec.setField(30, "dom", (Value) rDerivations);
        domRec.setField(31, "function", getter("stdGetWordRetWord0", rDerivations, 136014766,
            foamj.Math.hashCombine(rUnary, foamj.Math.hashCombine(ARROW,
                foamj.Math.hashCombine(rDerivationHash, MAP)))));
        // derivation = d/dx.
        domRec.setField(12, "derivation", (Value) callWordWord(
            Clos.fromValue(domRec.getField(29, "derivation")),
            Word.U.fromClos(Clos.fromValue(domRec.getField(32, "differentiate")))));

        int[] typeHashes = { h, h, binaryHash, binaryHash, binaryHash, scalarHash, degreeHash,
            leadingHash, applyHash, quotientHash, powerHash, derivationHash, coerceHash, liftHash,
            unaryHash, zeroPHash, coefficientHash, powerHash, addHash, h, zeroPHash,
            monomialHash, addTermHash, generatorHash, binaryHash, coefficientsHash, orderquoHash,
            degreeHash, powerHash, powerHash, unaryHash, unaryHash, unaryHash, hornerHash };
        for (int i = 0; i < n; i++) {
            names[i] = Word.U.fromSInt(EXPORT_IDS[i]);
            types[i] = Word.U.fromSInt(typeHashes[i]);
            values[i] = Word.U.fromValue(domRec.getField(EXPORT_FIELDS[i], ""));
        }
        return domain;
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

    /** The constant polynomial of degree 0 whose coefficient is in the given field. */
    private static Record constant(EnvRecord domRec, int field) {
        return poly(new Word[] { Word.U.fromValue(domRec.getField(field, "")) }, 0);
    }

    /*
     * The exports and their helpers. Each reads R's operations from the domain env (its own
     * level).
     */

    private Fn zeroPFn = new Fn("C6_zero_QMARK_") {
        public Value ocall(Env env, Value... vals) {
            return Value.U.fromBool(isZero(env.level(), Word.U.fromValue(vals[0])));
        }
    };

    // Degree 0 and a zero constant coefficient.
    private static boolean isZero(EnvRecord domRec, Word p) {
        return deg(p) == 0 && rZero(domRec, koeffs(p)[0]);
    }

    private Fn onePFn = new Fn("C24_one_QMARK_") {
        public Value ocall(Env env, Value... vals) {
            Word p = Word.U.fromValue(vals[0]);
            return Value.U.fromBool(deg(p) == 0 && callWordWord(
                Clos.fromValue(env.level().getField(66, "one?")), koeffs(p)[0]).toBool());
        }
    };

    private Fn plusFn = new Fn("C7__PLUS_") {
        public Value ocall(Env env, Value... vals) {
            return (Value) plus(env.level(), Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        }
    };

    // a + b coefficient by coefficient with R's +; a zero operand gives the other one back.
    private static Word plus(EnvRecord domRec, Word a, Word b) {
        if (isZero(domRec, b)) {
            return a;
        }
        if (isZero(domRec, a)) {
            return b;
        }
        Clos rPlus = Clos.fromValue(domRec.getField(23, "+"));
        int da = deg(a);
        int db = deg(b);
        Word[] ka = koeffs(a);
        Word[] kb = koeffs(b);
        int top = Math.max(da, db);
        Word[] sum = new Word[top + 1];
        for (int i = 0; i <= top; i++) {
            if (i > db) {
                sum[i] = ka[i];
            } else if (i > da) {
                sum[i] = kb[i];
            } else {
                sum[i] = callWordWordWord(rPlus, ka[i], kb[i]);
            }
        }
        return trim(domRec, sum, top);
    }

    private Fn minusFn = new Fn("C8__MINUS_") {
        public Value ocall(Env env, Value... vals) {
            return (Value) minus(env.level(), Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        }
    };

    // a - b coefficient by coefficient with R's -; past the degree of a, 0 - b_i.
    private static Word minus(EnvRecord domRec, Word a, Word b) {
        if (isZero(domRec, b)) {
            return a;
        }
        Clos rMinus = Clos.fromValue(domRec.getField(24, "-"));
        Word rZero = Word.U.fromValue(domRec.getField(21, "0"));
        boolean aZero = isZero(domRec, a);
        int da = aZero ? -1 : deg(a);
        int db = deg(b);
        Word[] ka = koeffs(a);
        Word[] kb = koeffs(b);
        int top = Math.max(da, db);
        Word[] diff = new Word[top + 1];
        for (int i = 0; i <= top; i++) {
            if (i > db) {
                diff[i] = ka[i];
            } else if (i > da) {
                diff[i] = callWordWordWord(rMinus, rZero, kb[i]);
            } else {
                diff[i] = callWordWordWord(rMinus, ka[i], kb[i]);
            }
        }
        return trim(domRec, diff, top);
    }

    private Fn timesFn = new Fn("C9__STAR_") {
        public Value ocall(Env env, Value... vals) {
            return (Value) times(env.level(), Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        }
    };

    // a * b: the coefficient of x^k is the sum of a_i * b_j over i + j = k, in R.
    private static Word times(EnvRecord domRec, Word a, Word b) {
        if (isZero(domRec, a) || isZero(domRec, b)) {
            return Word.U.fromValue(domRec.getField(52, "0"));
        }
        Clos rPlus = Clos.fromValue(domRec.getField(23, "+"));
        Clos rTimes = Clos.fromValue(domRec.getField(65, "*"));
        int da = deg(a);
        int db = deg(b);
        Word[] ka = koeffs(a);
        Word[] kb = koeffs(b);
        Word[] prod = new Word[da + db + 1];
        java.util.Arrays.fill(prod, Word.U.fromValue(domRec.getField(21, "0")));
        for (int i = 0; i <= da; i++) {
            if (rZero(domRec, ka[i])) {
                continue;
            }
            for (int j = 0; j <= db; j++) {
                prod[i + j] = callWordWordWord(rPlus, prod[i + j],
                    callWordWordWord(rTimes, ka[i], kb[j]));
            }
        }
        return trim(domRec, prod, da + db);
    }

    private Fn scalarTimesFn = new Fn("C10__STAR_") {
        public Value ocall(Env env, Value... vals) {
            return (Value) scalarTimes(env.level(), Word.U.fromValue(vals[0]),
                Word.U.fromValue(vals[1]));
        }
    };

    // c * p for c in R: 0 when c is zero, p itself when c is one, else each coefficient times c.
    // Over an integral domain the degree stays; otherwise zero top coefficients are trimmed.
    private static Word scalarTimes(EnvRecord domRec, Word c, Word p) {
        if (rZero(domRec, c)) {
            return Word.U.fromValue(domRec.getField(52, "0"));
        }
        if (callWordWord(Clos.fromValue(domRec.getField(66, "one?")), c).toBool()) {
            return p;
        }
        Clos rTimes = Clos.fromValue(domRec.getField(65, "*"));
        int d = deg(p);
        Word[] k = koeffs(p);
        Word[] prod = new Word[d + 1];
        for (int i = 0; i <= d; i++) {
            prod[i] = callWordWordWord(rTimes, c, k[i]);
        }
        if (domRec.getField(49, "intdom?").toBool()) {
            return poly(prod, d);
        }
        return trim(domRec, prod, d);
    }

    private Fn degreeFn = new Fn("C11_degree") {
        public Value ocall(Env env, Value... vals) {
            return (Value) Word.U.fromBInt(BigInteger.valueOf(deg(Word.U.fromValue(vals[0]))));
        }
    };

    private Fn leadingCoefficientFn = new Fn("C12_leadingCoefficient") {
        public Value ocall(Env env, Value... vals) {
            Word p = Word.U.fromValue(vals[0]);
            return (Value) koeffs(p)[deg(p)];
        }
    };

    private Fn applyFn = new Fn("C13_apply") {
        public Value ocall(Env env, Value... vals) {
            return (Value) apply(env.level(), Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        }
    };

    // p(a) by Horner's rule with R's * and +.
    private static Word apply(EnvRecord domRec, Word p, Word a) {
        Clos rPlus = Clos.fromValue(domRec.getField(23, "+"));
        Clos rTimes = Clos.fromValue(domRec.getField(65, "*"));
        Word[] k = koeffs(p);
        Word v = k[deg(p)];
        for (int i = deg(p) - 1; i >= 0; i--) {
            v = callWordWordWord(rPlus, callWordWordWord(rTimes, v, a), k[i]);
        }
        return v;
    }

    private Fn exactQuotientFn = new Fn("C14_exactQuotient") {
        public Value ocall(Env env, Value... vals) {
            return exactQuotient(env.level(), Word.U.fromValue(vals[0]),
                Word.U.fromValue(vals[1]));
        }
    };

    /*
     * a / b as the Partial record {0 val} when b is not zero and divides a, else null (failed).
     * Long division from the top: each quotient coefficient is the exact quotient in R of the
     * leading remainder coefficient by the leading coefficient of b; the remainder left below
     * deg(b) must be zero.
     */
    private static Record exactQuotient(EnvRecord domRec, Word a, Word b) {
        if (isZero(domRec, b)) {
            return null;
        }
        if (isZero(domRec, a)) {
            return partial(Word.U.fromValue(domRec.getField(52, "0")));
        }
        int da = deg(a);
        int db = deg(b);
        if (da < db) {
            return null;
        }
        Clos rQuotient = Clos.fromValue(domRec.getField(26, "exactQuotient"));
        Clos rMinus = Clos.fromValue(domRec.getField(24, "-"));
        Clos rTimes = Clos.fromValue(domRec.getField(65, "*"));
        Word[] kb = koeffs(b);
        Word[] rest = java.util.Arrays.copyOf(koeffs(a), da + 1);
        Word[] quot = new Word[da - db + 1];
        for (int i = da - db; i >= 0; i--) {
            Word lead = rest[i + db];
            if (rZero(domRec, lead)) {
                quot[i] = Word.U.fromValue(domRec.getField(21, "0"));
                continue;
            }
            Record q = (Record) callWordWordWord(rQuotient, lead, kb[db]);
            if (q == null) {
                return null;
            }
            quot[i] = Word.U.fromValue(q.getField(0, "val"));
            for (int j = 0; j <= db; j++) {
                rest[i + j] = callWordWordWord(rMinus, rest[i + j],
                    callWordWordWord(rTimes, quot[i], kb[j]));
            }
        }
        for (int j = 0; j < db; j++) {
            if (!rZero(domRec, rest[j])) {
                return null;
            }
        }
        return partial(trim(domRec, quot, da - db));
    }

    private Fn powerFn = new Fn("C15__HAT_") {
        public Value ocall(Env env, Value... vals) {
            return (Value) power(env.level(), Word.U.fromValue(vals[0]), vals[1].toBInt());
        }
    };

    // p^n for n >= 0 by repeated squaring with the * of %.
    private static Word power(EnvRecord domRec, Word p, BigInteger n) {
        Word result = Word.U.fromValue(domRec.getField(2, "1"));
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

    private Fn coerceFn = new Fn("C16_coerce") {
        public Value ocall(Env env, Value... vals) {
            return (Value) coerce(env.level(), Word.U.fromValue(vals[0]));
        }
    };

    // The constant polynomial c.
    private static Word coerce(EnvRecord domRec, Word c) {
        if (rZero(domRec, c)) {
            return Word.U.fromValue(domRec.getField(52, "0"));
        }
        return poly(new Word[] { c }, 0);
    }

    private Fn reductumFn = new Fn("C17_reductum") {
        public Value ocall(Env env, Value... vals) {
            return (Value) reductum(env.level(), Word.U.fromValue(vals[0]));
        }
    };

    // p without its leading term: the same koeffs array and siz, with deg lowered to the next
    // nonzero coefficient, or 0 when there is none.
    private static Word reductum(EnvRecord domRec, Word p) {
        int d = deg(p);
        if (d == 0) {
            return Word.U.fromValue(domRec.getField(52, "0"));
        }
        Word[] k = koeffs(p);
        for (int j = d - 1; j >= 0; j--) {
            if (!rZero(domRec, k[j])) {
                Record rec = new Record(POLY_FORMAT);
                rec.setField(0, "siz", (Value) Word.U.fromValue(((Record) p).getField(0, "siz")));
                rec.setField(1, "deg", (Value) Word.U.fromSInt(j));
                rec.setField(2, "koeffs", (Value) Word.U.fromArray(k));
                return Word.U.fromRec(rec);
            }
        }
        return Word.U.fromValue(domRec.getField(52, "0"));
    }

    private Fn coefficientFn = new Fn("C18_coefficient") {
        public Value ocall(Env env, Value... vals) {
            return (Value) coefficient(env.level(), Word.U.fromValue(vals[0]), vals[1].toBInt());
        }
    };

    // The coefficient of x^n, the 0 of R when n is out of 0 .. deg(p).
    private static Word coefficient(EnvRecord domRec, Word p, BigInteger n) {
        if (n.signum() < 0 || n.compareTo(BigInteger.valueOf(deg(p))) > 0) {
            return Word.U.fromValue(domRec.getField(21, "0"));
        }
        return koeffs(p)[n.intValue()];
    }

    private Fn truncateFn = new Fn("C19_truncate_BANG_") {
        public Value ocall(Env env, Value... vals) {
            return (Value) truncate(env.level(), Word.U.fromValue(vals[0]), vals[1].toBInt());
        }
    };

    // The terms of p of degree below n, in p's koeffs array (p itself is left as it is).
    private static Word truncate(EnvRecord domRec, Word p, BigInteger n) {
        if (n.compareTo(BigInteger.valueOf(deg(p))) > 0) {
            return p;
        }
        if (n.signum() <= 0) {
            return Word.U.fromValue(domRec.getField(52, "0"));
        }
        return trim(domRec, koeffs(p), n.intValue() - 1);
    }

    private Fn addFn = new Fn("C20_add_BANG_") {
        public Value ocall(Env env, Value... vals) {
            return (Value) add(env.level(), Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]),
                Word.U.fromValue(vals[2]));
        }
    };

    /*
     * p + c * q, written into p when p's koeffs array is long enough and p is not one of the
     * constants 0, 1 and monom of the domain; otherwise into a new array.
     */
    private static Word add(EnvRecord domRec, Word p, Word c, Word q) {
        if (rZero(domRec, c) || isZero(domRec, q)) {
            return p;
        }
        if (isZero(domRec, p)) {
            return scalarTimes(domRec, c, q);
        }
        Clos rPlus = Clos.fromValue(domRec.getField(23, "+"));
        Clos rTimes = Clos.fromValue(domRec.getField(65, "*"));
        int dp = deg(p);
        int dq = deg(q);
        int top = Math.max(dp, dq);
        Word[] kq = koeffs(q);
        boolean inPlace = koeffs(p).length > top && !isConstant(domRec, p);
        Word[] k = inPlace ? koeffs(p) : java.util.Arrays.copyOf(koeffs(p), top + 1);
        for (int i = dp + 1; i <= top; i++) {
            k[i] = Word.U.fromValue(domRec.getField(21, "0"));
        }
        for (int i = 0; i <= dq; i++) {
            k[i] = callWordWordWord(rPlus, k[i], callWordWordWord(rTimes, c, kq[i]));
        }
        Word sum = trim(domRec, k, top);
        if (!inPlace || isZero(domRec, sum)) {
            return sum;
        }
        ((Record) p).setField(1, "deg",
            (Value) Word.U.fromValue(((Record) sum).getField(1, "deg")));
        return p;
    }

    private Fn monomialFn = new Fn("C25_monomial") {
        public Value ocall(Env env, Value... vals) {
            return (Value) monomial(env.level(), vals[0].toBInt().intValue());
        }
    };

    // x^n.
    private static Word monomial(EnvRecord domRec, int n) {
        Word[] k = new Word[n + 1];
        java.util.Arrays.fill(k, Word.U.fromValue(domRec.getField(21, "0")));
        k[n] = Word.U.fromValue(domRec.getField(22, "1"));
        return Word.U.fromRec(poly(k, n));
    }

    private Fn addTermFn = new Fn("C26_add_BANG_") {
        public Value ocall(Env env, Value... vals) {
            return (Value) addTerm(env.level(), Word.U.fromValue(vals[0]),
                Word.U.fromValue(vals[1]), vals[2].toBInt().intValue());
        }
    };

    /*
     * p + c x^n, written into p when p's koeffs array is long enough and p is not one of the
     * constants 0, 1 and monom of the domain; otherwise into a new array.
     */
    private static Word addTerm(EnvRecord domRec, Word p, Word c, int n) {
        if (rZero(domRec, c)) {
            return p;
        }
        int dp = deg(p);
        int top = Math.max(dp, n);
        boolean inPlace = koeffs(p).length > top && !isConstant(domRec, p);
        Word[] k = inPlace ? koeffs(p) : java.util.Arrays.copyOf(koeffs(p), top + 1);
        for (int i = dp + 1; i <= top; i++) {
            k[i] = Word.U.fromValue(domRec.getField(21, "0"));
        }
        k[n] = callWordWordWord(Clos.fromValue(domRec.getField(23, "+")), k[n], c);
        Word sum = trim(domRec, k, top);
        if (!inPlace || isZero(domRec, sum)) {
            return sum;
        }
        ((Record) p).setField(1, "deg",
            (Value) Word.U.fromValue(((Record) sum).getField(1, "deg")));
        return p;
    }

    private Fn gcdFn = new Fn("C33_gcd") {
        public Value ocall(Env env, Value... vals) {
            return (Value) gcd(env.level(), Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        }
    };

    /**
     * The monic gcd of a and b over a field R (0 when both are 0), by Euclid's remainders;
     * leading coefficients are inverted with R's exactQuotient of its 1 by them.
     */
    private static Word gcd(EnvRecord domRec, Word a, Word b) {
        while (!isZero(domRec, b)) {
            Word r = remainder(domRec, a, b);
            a = b;
            b = r;
        }
        if (isZero(domRec, a)) {
            return a;
        }
        return scalarTimes(domRec, inverse(domRec, koeffs(a)[deg(a)]), a);
    }

    // The remainder of a by b != 0: the terms of degree deg(b) and up are cancelled from the top.
    private static Word remainder(EnvRecord domRec, Word a, Word b) {
        int da = deg(a);
        int db = deg(b);
        if (da < db) {
            return a;
        }
        Clos rMinus = Clos.fromValue(domRec.getField(24, "-"));
        Clos rTimes = Clos.fromValue(domRec.getField(65, "*"));
        Word[] kb = koeffs(b);
        Word lead = inverse(domRec, kb[db]);
        Word[] rest = java.util.Arrays.copyOf(koeffs(a), da + 1);
        for (int i = da; i >= db; i--) {
            if (rZero(domRec, rest[i])) {
                continue;
            }
            Word c = callWordWordWord(rTimes, rest[i], lead);
            for (int j = 0; j <= db; j++) {
                rest[i - db + j] = callWordWordWord(rMinus, rest[i - db + j],
                    callWordWordWord(rTimes, c, kb[j]));
            }
        }
        return trim(domRec, rest, db - 1);
    }

    // 1 / c in R.
    private static Word inverse(EnvRecord domRec, Word c) {
        Record q = (Record) callWordWordWord(Clos.fromValue(domRec.getField(26, "exactQuotient")),
            Word.U.fromValue(domRec.getField(22, "1")), c);
        return Word.U.fromValue(q.getField(0, "val"));
    }

    private Fn generatorFn = new Fn("C27_generator") {
        public Value ocall(Env env, Value... vals) {
            return generator(env.level(), Word.U.fromValue(vals[0]));
        }
    };

    /**
     * A generator over the terms of p with a nonzero coefficient, highest degree first, each the
     * record {coef, expo} (expo an Integer): a closure that gives the closures {done?, step!,
     * value, bound} over one env {0 the terms, 1 the index}; step! moves to the next term (the
     * first at the first step), done? says whether it has gone past the last, bound is the
     * count.
     */
    private static Clos generator(EnvRecord domRec, Word p) {
        java.util.List<Word> terms = new java.util.ArrayList<>();
        Word[] k = koeffs(p);
        for (int i = deg(p); i >= 0; i--) {
            if (!rZero(domRec, k[i])) {
                Record t = new Record(TERM_FORMAT);
                t.setField(0, "coef", (Value) k[i]);
                t.setField(1, "expo", (Value) Word.U.fromBInt(BigInteger.valueOf(i)));
                terms.add(Word.U.fromRec(t));
            }
        }
        Env env = new Env(new EnvRecord(ENV_FORMAT_GENERATOR), null);
        env.level().setField(0, "terms", Value.U.fromArray(terms.toArray(new Word[0])));
        env.level().setField(1, "i", Value.U.fromSInt(-1));
        return new Clos(env, generBaseFn);
    }

    private static Fn generBaseFn = new Fn("C28_generBaseFn") {
        public Value ocall(Env env, Value... vals) {
            MultiRecord r = new MultiRecord(GENERATOR_FORMAT);
            r.setField(0, "done?", new Clos(env, generDoneFn));
            r.setField(1, "step!", new Clos(env, generStepFn));
            r.setField(2, "value", new Clos(env, generValueFn));
            r.setField(3, "bound", new Clos(env, generBoundFn));
            return r;
        }
    };

    private static Word[] terms(Env env) {
        return (Word[]) Word.U.toArray(Word.U.fromValue(env.level().getField(0, "terms")));
    }

    private static Fn generDoneFn = new Fn("C29_generDone_QMARK_") {
        public Value ocall(Env env, Value... vals) {
            return Value.U.fromBool(env.level().getField(1, "i").toSInt() >= terms(env).length);
        }
    };

    private static Fn generStepFn = new Fn("C30_generStepper") {
        public Value ocall(Env env, Value... vals) {
            env.level().setField(1, "i", Value.U.fromSInt(env.level().getField(1, "i").toSInt() + 1));
            return null;
        }
    };

    private static Fn generValueFn = new Fn("C31_generValue") {
        public Value ocall(Env env, Value... vals) {
            return (Value) terms(env)[env.level().getField(1, "i").toSInt()];
        }
    };

    private static Fn generBoundFn = new Fn("C32_generBound") {
        public Value ocall(Env env, Value... vals) {
            return Value.U.fromSInt(terms(env).length);
        }
    };

    private Fn coefficientsFn = new Fn("C34_coefficients") {
        public Value ocall(Env env, Value... vals) {
            return coefficients(Word.U.fromValue(vals[0]));
        }
    };

    /**
     * A generator over the coefficients of p from degree 0 to deg(p), zero ones included: the
     * generator of the terms above over the array of the coefficients.
     */
    private static Clos coefficients(Word p) {
        Env env = new Env(new EnvRecord(ENV_FORMAT_GENERATOR), null);
        env.level().setField(0, "terms",
            Value.U.fromArray(java.util.Arrays.copyOf(koeffs(p), deg(p) + 1)));
        env.level().setField(1, "i", Value.U.fromSInt(-1));
        return new Clos(env, generBaseFn);
    }

    private Fn orderquoFn = new Fn("C35_orderquo") {
        public Value ocall(Env env, Value... vals) {
            Env quoEnv = new Env(new EnvRecord(ENV_FORMAT_ORDERQUO), env);
            quoEnv.level().setField(0, "p", vals[0]);
            return new Clos(quoEnv, orderquoOfFn);
        }
    };

    private Fn orderquoOfFn = new Fn("C36_orderquo") {
        public Value ocall(Env env, Value... vals) {
            return orderquo(env.parent().level(), Word.U.fromValue(env.level().getField(0, "p")),
                Word.U.fromValue(vals[0]));
        }
    };

    /*
     * orderquo(p)(q) = (n, q / p^n) with n the order of p in q: the greatest n such that p^n
     * divides q. p must not be constant and q not zero, for which the order would not be finite.
     */
    private static MultiRecord orderquo(EnvRecord domRec, Word p, Word q) {
        if (deg(p) == 0 || isZero(domRec, q)) {
            throw new ArithmeticException("DenseUnivariatePolynomial: orderquo of a constant or"
                + " in zero");
        }
        int n = 0;
        for (Record r = exactQuotient(domRec, q, p); r != null; r = exactQuotient(domRec, q, p)) {
            q = Word.U.fromValue(r.getField(0, "val"));
            n++;
        }
        MultiRecord result = new MultiRecord(ORDERQUO_FORMAT);
        result.setField(0, "", (Value) Word.U.fromBInt(BigInteger.valueOf(n)));
        result.setField(1, "", (Value) q);
        return result;
    }

    private Fn trailingDegreeFn = new Fn("C37_trailingDegree") {
        public Value ocall(Env env, Value... vals) {
            Word[] k = koeffs(Word.U.fromValue(vals[0]));
            int d = deg(Word.U.fromValue(vals[0]));
            int i = 0;
            while (i < d && rZero(env.level(), k[i])) {
                i++;
            }
            // The least degree of a nonzero coefficient; 0 for the zero polynomial.
            return (Value) Word.U.fromBInt(BigInteger.valueOf(i));
        }
    };

    private Fn shiftFn = new Fn("C38_shift") {
        public Value ocall(Env env, Value... vals) {
            return (Value) shift(env.level(), Word.U.fromValue(vals[0]),
                vals[1].toBInt().intValueExact());
        }
    };

    // p x^n; for a negative n the terms of degree below -n are dropped.
    private static Word shift(EnvRecord domRec, Word p, int n) {
        int d = deg(p);
        if (d + n < 0 || isZero(domRec, p)) {
            return Word.U.fromValue(domRec.getField(52, "0"));
        }
        Word[] k = koeffs(p);
        Word[] sk = new Word[d + n + 1];
        for (int i = 0; i <= d + n; i++) {
            sk[i] = i < n ? Word.U.fromValue(domRec.getField(21, "0")) : k[i - n];
        }
        return trim(domRec, sk, d + n);
    }

    private Fn revertFn = new Fn("C39_revert") {
        public Value ocall(Env env, Value... vals) {
            Word p = Word.U.fromValue(vals[0]);
            // x^deg(p) p(1/x): the coefficients in reverse order.
            int d = deg(p);
            Word[] k = koeffs(p);
            Word[] rk = new Word[d + 1];
            for (int i = 0; i <= d; i++) {
                rk[i] = k[d - i];
            }
            return (Value) trim(env.level(), rk, d);
        }
    };

    private Fn hornerFn = new Fn("C40_Horner") {
        public Value ocall(Env env, Value... vals) {
            return horner(env.level(), Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        }
    };

    /*
     * Horner(p, a) = (q, p(a)) with p = (x - a) q + p(a), by Horner's rule from the top: the
     * coefficients of q are the values so far, the last value is p(a).
     */
    private static MultiRecord horner(EnvRecord domRec, Word p, Word a) {
        Clos rPlus = Clos.fromValue(domRec.getField(23, "+"));
        Clos rTimes = Clos.fromValue(domRec.getField(65, "*"));
        int d = deg(p);
        Word[] k = koeffs(p);
        Word[] q = new Word[Math.max(d, 1)];
        q[0] = Word.U.fromValue(domRec.getField(21, "0"));
        Word v = k[d];
        for (int i = d - 1; i >= 0; i--) {
            q[i] = v;
            v = callWordWordWord(rPlus, callWordWordWord(rTimes, v, a), k[i]);
        }
        MultiRecord result = new MultiRecord(ORDERQUO_FORMAT);
        result.setField(0, "", (Value) trim(domRec, q, Math.max(d - 1, 0)));
        result.setField(1, "", (Value) v);
        return result;
    }

    private static boolean isConstant(EnvRecord domRec, Word p) {
        return p == Word.U.fromValue(domRec.getField(52, "0"))
            || p == Word.U.fromValue(domRec.getField(2, "1"))
            || p == Word.U.fromValue(domRec.getField(1, "monom"));
    }

    private Fn differentiateFn = new Fn("C21_differentiate") {
        public Value ocall(Env env, Value... vals) {
            return (Value) differentiate(env.level(), Word.U.fromValue(vals[0]));
        }
    };

    // dp/dx: the coefficient of x^(i-1) is i * p_i, with R's * (Integer, R) -> R.
    private static Word differentiate(EnvRecord domRec, Word p) {
        int d = deg(p);
        if (d == 0) {
            return Word.U.fromValue(domRec.getField(52, "0"));
        }
        Clos rTimesInteger = Clos.fromValue(domRec.getField(27, "*"));
        Word[] k = koeffs(p);
        Word[] dk = new Word[d];
        for (int i = 1; i <= d; i++) {
            dk[i - 1] = callWordWordWord(rTimesInteger, Word.U.fromBInt(BigInteger.valueOf(i)),
                k[i]);
        }
        return trim(domRec, dk, d - 1);
    }

    private Fn liftFn = new Fn("C22_lift") {
        public Value ocall(Env env, Value... vals) {
            return (Value) lift(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        }
    };

    /*
     * The derivation of % that extends the derivation delta of R and takes x to q:
     * p = sum p_i x^i goes to sum delta(p_i) x^i + (dp/dx) * q. Its env holds delta's map
     * (R) -> R (from Derivation(R)'s function) and q.
     */
    private Word lift(Env domEnv, Word delta, Word q) {
        EnvRecord domRec = domEnv.level();
        Env liftEnv = new Env(new EnvRecord(ENV_FORMAT_LIFT), domEnv);
        liftEnv.level().setField(0, "delta",
            (Value) callWordWord(Clos.fromValue(domRec.getField(31, "function")), delta));
        liftEnv.level().setField(1, "q", (Value) q);
        return callWordWord(Clos.fromValue(domRec.getField(29, "derivation")),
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
        int d = deg(p);
        Word[] k = koeffs(p);
        Word[] dk = new Word[d + 1];
        for (int i = 0; i <= d; i++) {
            dk[i] = callWordWord(delta, k[i]);
        }
        return plus(domRec, trim(domRec, dk, d), times(domRec, differentiate(domRec, p), q));
    }

    /** The polynomial of the coefficients k[0 .. top] trimmed of zero top ones, or 0. */
    private static Word trim(EnvRecord domRec, Word[] k, int top) {
        for (int j = top; j >= 0; j--) {
            if (!rZero(domRec, k[j])) {
                return Word.U.fromRec(poly(k, j));
            }
        }
        return Word.U.fromValue(domRec.getField(52, "0"));
    }

    private static boolean rZero(EnvRecord domRec, Word c) {
        return callWordWord(Clos.fromValue(domRec.getField(63, "zero?")), c).toBool();
    }

    /** The polynomial record {siz, deg, koeffs} over the array. */
    private static Record poly(Word[] k, int deg) {
        Record p = new Record(POLY_FORMAT);
        p.setField(0, "siz", (Value) Word.U.fromSInt(k.length));
        p.setField(1, "deg", (Value) Word.U.fromSInt(deg));
        p.setField(2, "koeffs", (Value) Word.U.fromArray(k));
        return p;
    }

    private static Record partial(Word value) {
        Record r = new Record(PARTIAL_FORMAT);
        r.setField(0, "val", (Value) value);
        return r;
    }

    private static int deg(Word p) {
        return Word.U.fromValue(((Record) p).getField(1, "deg")).toSInt();
    }

    private static Word[] koeffs(Word p) {
        return (Word[]) Word.U.toArray(Word.U.fromValue(((Record) p).getField(2, "koeffs")));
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

    private static boolean callBoolWordIntInt(Clos clos, Word word0, int int1, int int2) {
        return clos.call(new Value[] { (Value) word0, Value.U.fromSInt(int1),
            Value.U.fromSInt(int2) }).toBool();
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
