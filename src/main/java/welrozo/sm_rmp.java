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

/**
 * Runtime code for the sm_rmp compilation unit, which defines the domain constructor
 * RecursiveMultivariatePolynomial0(SUP, R, V): the polynomials over the ring R in the ordered
 * variables V, held recursively as univariate polynomials in their main (greatest) variable with
 * polynomial coefficients in the lesser variables. SUP is a constructor of sparse univariate
 * polynomials, SUP(P, avar) over P (alg_sup's SparseUnivariatePolynomial, whose terms, cells
 * {0 elt, 1 next} of {0 coef, 1 expo}, highest exponent first, are read here). It is the add
 * parent of sm_rmpz's IntegerPolynomial and sm_rmpzx's SparseIntegerMultivariatePolynomial(V).
 *
 * A polynomial is the record {0 var, 1 p}: a constant c of R is {null, c}; any other is
 * {v, q}, v its main variable and q a polynomial of SUP(%, avar) of degree at least 1 whose
 * coefficients are polynomials in variables less than v. So each polynomial has one form, and
 * two are equal when their forms are. No export changes a polynomial it is given.
 *
 * The exports, with % the domain that inherits them: the constants 0 and 1; +, -, * (%, %) -> %
 * and ^ (%, Integer) -> % (through SUP's arithmetic, down the variables); = and zero?;
 * coerce (R) -> % and coerce (V) -> %; << (TextWriter, %) -> TextWriter, which writes the
 * expanded polynomial, terms in the lexicographic order of their exponents, as
 * 3*x^2*y - x + 2. When V is a FiniteVariableType (sm_fvt), the polynomials also have the
 * distributed view over E = MachineIntegerDegreeReverseLexicographicalExponent(V) (sm_midrl),
 * the leading term the greatest in E's order, which PolynomialExponentiationPackage(R, E, %)
 * (alg_expo) asks: copy, term (R, E) -> %, add! (%, R, E, %) -> % (p + r X^e q), add! (%, %) -> %,
 * term?, leadingCoefficient (%) -> R, degree (%) -> E and reductum.
 */
public class sm_rmp implements FoamClass {

    /**
     * Formats: 2 for size/values records and for a polynomial, 3 for size/nsize/values records,
     * 2 for a TextWriter {write, flush}, 5 for the module env, 3 for the env holding SUP, R and
     * V, 48 for the domain env.
     */
    private static final Format RECORD_FORMAT_2 = new Format(2);
    private static final Format RECORD_FORMAT_3 = new Format(3);
    private static final Format POLY_FORMAT = new Format(2);
    private static final Format WRITER_FORMAT = new Format(2);
    private static final Format ENV_FORMAT_MODULE = new Format(5);
    private static final Format ENV_FORMAT_PARAMS = new Format(3);
    private static final Format ENV_FORMAT_DOMAIN = new Format(48);

    /** Name ids and strings of the exports and of the imports, paired by index. */
    private static final int[] NAME_IDS = {
        200089, 200090, 200084, 200086, 200083, 200135, 200102, 206475020, 770345191, 51492426,
        865800799, 5509980, 362430958, 340417796, 116128661, 567171042, 19631281, 200101,
        410161459, 13508537, 340417848, 318528389 };
    private static final String[] NAME_STRINGS = {
        "0\0", "1\0", "+\0", "-\0", "*\0", "^\0", "=\0", "zero?\0", "coerce\0", "<<\0",
        "copy\0", "term\0", "add!\0", "term?\0", "leadingCoefficient\0", "degree\0",
        "reductum\0", "<\0", "monom\0", "exponent\0", "terms\0", "new\0" };

    /**
     * The exports in the order of the export table, and their fields in the domain env; the
     * first 11 always, the last 8 (the distributed view) only over a FiniteVariableType.
     */
    private static final int[] EXPORT_IDS = {
        200089, 200090, 200084, 200086, 200083, 200135, 200102, 206475020, 770345191,
        770345191, 51492426,
        865800799, 5509980, 362430958, 362430958, 340417796, 116128661, 567171042, 19631281 };
    private static final int BASIC_EXPORTS = 11;

    /** h("RecursiveMultivariatePolynomial0"), combined with 7 for SUP and the hashes of R, V. */
    private static final int RMP_HASH = 611156515;
    /** h("FiniteVariableType"), the category V is tested for. */
    private static final int FINITE_VARIABLE_TYPE_HASH = 976280713;
    private static final int PERCENT_ID = 51482908;
    private static final int INTEGER_HASH = 857429164;
    private static final int BOOLEAN_HASH = 740244383;
    private static final int TEXT_WRITER_HASH = 182752316;
    private static final int SYMBOL_HASH = 162693356;
    /** h("Generator") and h("Cross"). */
    private static final int GENERATOR_HASH = 83976792;
    private static final int CROSS_HASH = 697326103;
    /** h("->") and the constant between arguments and result. */
    private static final int MAP = 51489085;
    private static final int ARROW = 32236;
    private static final int VALUE_ARG = 7;

    private Clos sm_rmp_init;
    private Clos runtime_init;
    private Clos sit_basic_init;
    private Clos sm_midrl_init;
    private FoamContext ctxt;

    public sm_rmp(FoamContext ctxt) {
        this.ctxt = ctxt;
        sm_rmp_init = new Clos(null, initFn);
        runtime_init = ctxt.createLoadFn("runtime");
        sit_basic_init = ctxt.createLoadFn("sit_basic");
        sm_midrl_init = ctxt.createLoadFn("sm_midrl");
    }

    /** Runs (initializes) this compilation unit. */
    public void run() {
        sm_rmp_init.getProg().ocall(sm_rmp_init.getEnv(), new Value[0]);
    }

    private Fn initFn = new Fn("C0_sm__rmp") {
        public Value ocall(Env env, Value... vals) {
            init(env);
            return null;
        }
    };

    /*
     * Module env record: 0 the instance cache (null until the first request), 1 Symbol (lazy),
     * 2 the sit_basic loaded flag, 3 MachineIntegerDegreeReverseLexicographicalExponent, 4 the
     * sm_midrl loaded flag.
     */
    private void init(Env outerEnv) {
        Env env = new Env(new EnvRecord(ENV_FORMAT_MODULE), outerEnv);
        EnvRecord moduleRec = env.level();
        // The runtime unit is loaded before any global is looked up.
        callVoid(runtime_init);
        Globals.setGlobal("sm_rmp", Clos.fromValue(Globals.getGlobal("noOperation")));
        moduleRec.setField(0, "", (Value) null);
        Globals.setGlobal("sm_rmp_RecursiveMultivariatePolynomial0_982228396",
            new Clos(env, recursiveMultivariatePolynomial0Fn));
        Clos.fromValue(Globals.getGlobal("sm_rmp_RecursiveMultivariatePolynomial0_982228396"))
            .getProg().setInfo(0, RMP_HASH);
        moduleRec.setField(2, "", Value.U.fromBool(false));
        moduleRec.setField(4, "", Value.U.fromBool(false));
        Word[] ids = new Word[NAME_IDS.length];
        Word[] names = new Word[NAME_IDS.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = Word.U.fromSInt(NAME_IDS[i]);
            names[i] = Word.U.fromArray(NAME_STRINGS[i].toCharArray());
        }
        callVoid(Clos.fromValue(Globals.getGlobal("rtAddStrings")),
            (Value) Word.U.fromRec(sizeNsizeValues(ids)),
            (Value) Word.U.fromRec(sizeNsizeValues(names)));
        // Symbol (for the variable of SUP) and the exponents are loaded when first needed.
        moduleRec.setField(1, "Symbol", (Value) call(
            Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")),
            new Clos(env, sitBasicInitFn), Value.U.fromSInt(1)));
        moduleRec.setField(3, "MachineIntegerDegreeReverseLexicographicalExponent", (Value) call(
            Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
            (Value) call(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
                new Clos(env, smMidrlInitFn), Value.U.fromSInt(0))));
    }

    private Fn sitBasicInitFn = new Fn("C1_sit__basic_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            EnvRecord moduleRec = env.level();
            // The flag is set before the loader runs, so a nested call skips it.
            if (!moduleRec.getField(2, "").toBool()) {
                moduleRec.setField(2, "", Value.U.fromBool(true));
                callVoid(sit_basic_init);
            }
            return Globals.getGlobal("sit_basic_Symbol_099987610");
        }
    };

    private Fn smMidrlInitFn = new Fn("C2_sm__midrl_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            EnvRecord moduleRec = env.level();
            if (!moduleRec.getField(4, "").toBool()) {
                moduleRec.setField(4, "", Value.U.fromBool(true));
                callVoid(sm_midrl_init);
            }
            return (Value) Word.U.fromClos(Clos.fromValue(Globals.getGlobal(
                "sm_midrl_MachineIntegerDegreeReverseLexicographicalExponent_1063748243")));
        }
    };

    private Fn recursiveMultivariatePolynomial0Fn =
        new Fn("C3_RecursiveMultivariatePolynomial0") {
        public Value ocall(Env env, Value... vals) {
            return (Value) recursiveMultivariatePolynomial0(env, Word.U.fromValue(vals[0]),
                Word.U.fromValue(vals[1]), Word.U.fromValue(vals[2]));
        }
    };

    /**
     * RecursiveMultivariatePolynomial0(SUP, R, V): the domain already made for (SUP, R, V),
     * else a new one, cached.
     */
    private Word recursiveMultivariatePolynomial0(Env outerEnv, Word sup, Word r, Word v) {
        Env env = new Env(new EnvRecord(ENV_FORMAT_PARAMS), outerEnv);
        EnvRecord paramRec = env.level();
        EnvRecord moduleRec = outerEnv.level();
        paramRec.setField(0, "SUP", (Value) sup);
        paramRec.setField(1, "R", (Value) r);
        paramRec.setField(2, "V", (Value) v);
        if (Word.U.fromValue(moduleRec.getField(0, "")) == null) {
            moduleRec.setField(0, "", (Value) call(
                Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), Value.U.fromSInt(15)));
        }
        // The key is the record over [SUP, R, V], the same for rtCacheCheck and rtCacheAdd.
        Record key = new Record(RECORD_FORMAT_2);
        key.setField(0, "size", Value.U.fromSInt(3));
        key.setField(1, "values", Value.U.fromArray(new Word[] {sup, r, v}));
        MultiRecord check = Clos.fromValue(Globals.getGlobal("rtCacheCheck")).call(
            moduleRec.getField(0, ""), key).toMulti();
        // Field 1 is the hit flag; field 0 is the domain on a hit.
        if (Word.U.fromValue(check.getField(1, "found")).toBool()) {
            return Word.U.fromValue(check.getField(0, "value"));
        }
        Word domain = call(Clos.fromValue(Globals.getGlobal("domainMake")),
            new Clos(env, addLevel0Fn));
        return call(Clos.fromValue(Globals.getGlobal("rtCacheAdd")), moduleRec.getField(0, ""),
            key, (Value) domain);
    }

    private Fn addLevel0Fn = new Fn("C4_addLevel0") {
        public Value ocall(Env env, Value... vals) {
            return addLevel0(env, Word.U.fromValue(vals[0]));
        }
    };

    private Clos addLevel0(Env outerEnv, Word domain) {
        // This env adds no record; it links the name and level-one closures to SUP, R and V.
        Env env = new Env(null, outerEnv);
        EnvRecord paramRec = outerEnv.level();
        callVoid(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), (Value) domain,
            new Clos(env, addNameFn));
        // hc(hash V, hc(hash R, hc(7, h("RecursiveMultivariatePolynomial0")))): the
        // constructor SUP counts as a value argument.
        callVoid(Clos.fromValue(Globals.getGlobal("domainAddHash!")), (Value) domain,
            Value.U.fromSInt(foamj.Math.hashCombine(hash(paramRec.getField(2, "V")),
                foamj.Math.hashCombine(hash(paramRec.getField(1, "R")),
                    foamj.Math.hashCombine(VALUE_ARG, RMP_HASH)))));
        return new Clos(env, addLevel1Fn);
    }

    private Fn addNameFn = new Fn("C5_addNameFn") {
        public Value ocall(Env env, Value... vals) {
            EnvRecord paramRec = env.parent().level();
            Word[] parts = new Word[3];
            parts[0] = call(Clos.fromValue(Globals.getGlobal("namePartFrString")),
                Value.U.fromArray("RecursiveMultivariatePolynomial0\0".toCharArray()));
            parts[1] = call(Clos.fromValue(Globals.getGlobal("domainName")),
                paramRec.getField(1, "R"));
            parts[2] = call(Clos.fromValue(Globals.getGlobal("domainName")),
                paramRec.getField(2, "V"));
            Record rec = new Record(RECORD_FORMAT_2);
            rec.setField(0, "size", Value.U.fromSInt(3));
            rec.setField(1, "values", Value.U.fromArray(parts));
            return (Value) call(Clos.fromValue(Globals.getGlobal("namePartConcat")),
                Value.U.fromBool(false), rec);
        }
    };

    private Fn addLevel1Fn = new Fn("C6_addLevel1") {
        public Value ocall(Env env, Value... vals) {
            return (Value) addLevel1(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        }
    };

    /*
     * Domain env record (48 fields): 0 the hash of %; the exports in the order of EXPORT_IDS:
     * 1 "0", 2 "1", 3 +, 4 -, 5 *, 6 ^, 7 =, 8 zero?, 9 coerce (R), 10 coerce (V), 11 <<,
     * 12 copy, 13 term, 14 add! (%, R, E, %), 15 add! (%, %), 16 term?, 17 leadingCoefficient,
     * 18 degree, 19 reductum; R's: 20 R, 21 0, 22 1, 23 +, 24 -, 25 *, 26 =, 27 zero?, 28 <<;
     * V's: 29 =, 30 <, 31 <<, 32 V; SUP(%, avar)'s: 33 the domain, 34 +, 35 -, 36 * (SUP, SUP),
     * 37 * (%, SUP), 38 coerce (%), 39 monom (lazy), 40 =; E's: 41 E, 42 0 (lazy), 43 +,
     * 44 exponent (V, Integer), 45 <, 46 terms; 47 whether V is a FiniteVariableType.
     *
     * hashCode is the hash of the domain that inherits this one, the % of the export types; the
     * domain itself is the % of SUP(%, avar).
     */
    private Word addLevel1(Env env, Word domain, Word hashCode) {
        EnvRecord paramRec = env.parent().level();
        EnvRecord moduleRec = env.parent().parent().level();
        Env domEnv = new Env(new EnvRecord(ENV_FORMAT_DOMAIN), env);
        EnvRecord domRec = domEnv.level();
        Word r = Word.U.fromValue(paramRec.getField(1, "R"));
        Word v = Word.U.fromValue(paramRec.getField(2, "V"));
        // The distributed view only over finitely many variables.
        boolean finite = call(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
            (Value) v, Value.U.fromSInt(PERCENT_ID),
            Value.U.fromSInt(FINITE_VARIABLE_TYPE_HASH)).toBool();
        domRec.setField(47, "", Value.U.fromBool(finite));
        int n = finite ? EXPORT_IDS.length : BASIC_EXPORTS;
        Word[] names = new Word[n];
        Word[] types = new Word[n];
        Word[] values = new Word[n];
        call(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")), (Value) domain);
        callVoid(Clos.fromValue(Globals.getGlobal("domainAddExports!")), (Value) domain,
            sizeNsizeValues(names), sizeNsizeValues(types), sizeNsizeValues(values));
        domRec.setField(0, "", Value.U.fromSInt(hashCode.toSInt()));
        int h = hashCode.toSInt();
        int rHash = hash((Value) r);
        int vHash = hash((Value) v);

        // Imports from R and V: +, - and *: (R, R) -> R; =: (R, R) -> Boolean; zero?:
        // (R) -> Boolean; <<: (TextWriter, R) -> TextWriter; the constants 0 and 1; V's = and
        // <: (V, V) -> Boolean and <<: (TextWriter, V) -> TextWriter.
        domRec.setField(20, "dom", (Value) r);
        domRec.setField(21, "0", (Value) force(call(
            Clos.fromValue(Globals.getGlobal("lazyGetExport!")), (Value) r,
            Value.U.fromSInt(200089), Value.U.fromSInt(rHash))));
        domRec.setField(22, "1", (Value) force(call(
            Clos.fromValue(Globals.getGlobal("lazyGetExport!")), (Value) r,
            Value.U.fromSInt(200090), Value.U.fromSInt(rHash))));
        domRec.setField(23, "+", getter("stdGetWordWordRetWord0", r, 200084,
            map(rHash, rHash, rHash)));
        domRec.setField(24, "-", getter("stdGetWordWordRetWord0", r, 200086,
            map(rHash, rHash, rHash)));
        domRec.setField(25, "*", getter("stdGetWordWordRetWord0", r, 200083,
            map(rHash, rHash, rHash)));
        domRec.setField(26, "=", getter("stdGetWordWordRetWord0", r, 200102,
            map(BOOLEAN_HASH, rHash, rHash)));
        domRec.setField(27, "zero?", getter("stdGetWordRetWord0", r, 206475020,
            map(BOOLEAN_HASH, rHash)));
        domRec.setField(28, "<<", getter("stdGetWordWordRetWord0", r, 51492426,
            map(TEXT_WRITER_HASH, TEXT_WRITER_HASH, rHash)));
        domRec.setField(32, "dom", (Value) v);
        domRec.setField(29, "=", getter("stdGetWordWordRetWord0", v, 200102,
            map(BOOLEAN_HASH, vHash, vHash)));
        domRec.setField(30, "<", getter("stdGetWordWordRetWord0", v, 200101,
            map(BOOLEAN_HASH, vHash, vHash)));
        domRec.setField(31, "<<", getter("stdGetWordWordRetWord0", v, 51492426,
            map(TEXT_WRITER_HASH, TEXT_WRITER_HASH, vHash)));

        // The exports.
        domRec.setField(1, "0", constant(Word.U.fromValue(domRec.getField(21, "0"))));
        domRec.setField(2, "1", constant(Word.U.fromValue(domRec.getField(22, "1"))));
        domRec.setField(3, "+", new Clos(domEnv, plusFn));
        domRec.setField(4, "-", new Clos(domEnv, minusFn));
        domRec.setField(5, "*", new Clos(domEnv, timesFn));
        domRec.setField(6, "^", new Clos(domEnv, powerFn));
        domRec.setField(7, "=", new Clos(domEnv, equalFn));
        domRec.setField(8, "zero?", new Clos(domEnv, zeroPFn));
        domRec.setField(9, "coerce", new Clos(domEnv, coerceRFn));
        domRec.setField(10, "coerce", new Clos(domEnv, coerceVFn));
        domRec.setField(11, "<<", new Clos(domEnv, printFn));
        int eHash = 0;
        if (finite) {
            domRec.setField(12, "copy", new Clos(domEnv, copyFn));
            domRec.setField(13, "term", new Clos(domEnv, termFn));
            domRec.setField(14, "add!", new Clos(domEnv, addTermFn));
            domRec.setField(15, "add!", new Clos(domEnv, addFn));
            domRec.setField(16, "term?", new Clos(domEnv, termPFn));
            domRec.setField(17, "leadingCoefficient", new Clos(domEnv, leadingCoefficientFn));
            domRec.setField(18, "degree", new Clos(domEnv, degreeFn));
            domRec.setField(19, "reductum", new Clos(domEnv, reductumFn));
            // E = MachineIntegerDegreeReverseLexicographicalExponent(V): its 0, +,
            // exponent (V, Integer) -> E, < and terms : E -> Generator(Cross(V, Integer)).
            Word e = call(Clos.fromValue(moduleRec.getField(3,
                "MachineIntegerDegreeReverseLexicographicalExponent")), (Value) v);
            eHash = hash((Value) e);
            domRec.setField(41, "dom", (Value) e);
            domRec.setField(42, "0", (Value) call(
                Clos.fromValue(Globals.getGlobal("lazyGetExport!")), (Value) e,
                Value.U.fromSInt(200089), Value.U.fromSInt(eHash)));
            domRec.setField(43, "+", getter("stdGetWordWordRetWord0", e, 200084,
                map(eHash, eHash, eHash)));
            domRec.setField(44, "exponent", getter("stdGetWordWordRetWord0", e, 13508537,
                map(eHash, vHash, INTEGER_HASH)));
            domRec.setField(45, "<", getter("stdGetWordWordRetWord0", e, 200101,
                map(BOOLEAN_HASH, eHash, eHash)));
            int pairs = foamj.Math.hashCombine(foamj.Math.hashCombine(INTEGER_HASH,
                foamj.Math.hashCombine(vHash, CROSS_HASH)), GENERATOR_HASH);
            domRec.setField(46, "terms", getter("stdGetWordRetWord0", e, 340417848,
                map(pairs, eHash)));
        }

        // Export type hashes, with h the hash of %.
        int binary = map(h, h, h);
        int predicate = map(BOOLEAN_HASH, h);
        int[] typeHashes = { h, h, binary, binary, binary, map(h, h, INTEGER_HASH),
            map(BOOLEAN_HASH, h, h), predicate, map(h, rHash), map(h, vHash),
            map(TEXT_WRITER_HASH, TEXT_WRITER_HASH, h),
            map(h, h), map(h, rHash, eHash), map(h, h, rHash, eHash, h), binary, predicate,
            map(rHash, h), map(eHash, h), map(h, h) };
        for (int i = 0; i < n; i++) {
            names[i] = Word.U.fromSInt(EXPORT_IDS[i]);
            types[i] = Word.U.fromSInt(typeHashes[i]);
            values[i] = Word.U.fromValue(domRec.getField(i + 1, ""));
        }

        // SUP(%, avar), avar a new symbol: its +, - and * (SUP, SUP) -> SUP, * (%, SUP) -> SUP,
        // coerce (%) -> SUP, = and the constant monom (avar). Made after the export table is
        // filled, as SUP takes its 0 and 1 from % when first used.
        Word avar = call(getter("stdGetRetWord0",
            Word.U.fromValue(moduleRec.getField(1, "Symbol")), 318528389,
            foamj.Math.hashCombine(SYMBOL_HASH, foamj.Math.hashCombine(ARROW, MAP))));
        Word sup = call(Clos.fromValue(paramRec.getField(0, "SUP")), (Value) domain,
            (Value) avar);
        int supHash = hash((Value) sup);
        domRec.setField(33, "dom", (Value) sup);
        domRec.setField(34, "+", getter("stdGetWordWordRetWord0", sup, 200084,
            map(supHash, supHash, supHash)));
        domRec.setField(35, "-", getter("stdGetWordWordRetWord0", sup, 200086,
            map(supHash, supHash, supHash)));
        domRec.setField(36, "*", getter("stdGetWordWordRetWord0", sup, 200083,
            map(supHash, supHash, supHash)));
        domRec.setField(37, "*", getter("stdGetWordWordRetWord0", sup, 200083,
            map(supHash, h, supHash)));
        domRec.setField(38, "coerce", getter("stdGetWordRetWord0", sup, 770345191,
            map(supHash, h)));
        domRec.setField(39, "monom", (Value) call(
            Clos.fromValue(Globals.getGlobal("lazyGetExport!")), (Value) sup,
            Value.U.fromSInt(410161459), Value.U.fromSInt(supHash)));
        domRec.setField(40, "=", getter("stdGetWordWordRetWord0", sup, 200102,
            map(BOOLEAN_HASH, supHash, supHash)));
        addGcdExports(domEnv, domain, h, rHash, vHash);
        return domain;
    }

    // ------------------------------------------- what MultivariateGCD (alg_ezgcd) asks of %

    /** Name ids of the exports MultivariateGCD asks, in the order of their table. */
    private static final int[] GCD_EXPORT_IDS = {
        306776237, 120533754, 328860343, 567171042, 968626690, 116128661, 5509980,
        1018530154, 151456508, 290261836, 968479626, 930169283, 232281017, 232281017,
        200083, 699350019, 51509389 };
    private static final String[] GCD_EXPORT_NAMES = {
        "ground?", "univariate?", "mainVariable", "degree", "coefficient",
        "leadingCoefficient", "term", "variables", "support", "eval", "primitive",
        "exactQuotient", "times!", "times!", "*", "map!", "~=" };
    /** Formats: the env of those exports (their closures, then the domain env's), a pair. */
    private static final Format ENV_FORMAT_GCD = new Format(17);
    private static final Format PAIR_FORMAT = new Format(2);
    private static final Format GENERATOR_FORMAT = new Format(4);
    private static final Format PARTIAL_FORMAT = new Format(1);
    private static final int PARTIAL_HASH = 704555436;

    /**
     * The second export table: ground?, univariate? (%) -> Boolean; mainVariable (%) -> V;
     * degree (%, V) -> Integer; coefficient (%, V, Integer) -> %; leadingCoefficient (%, V) -> %;
     * term (R, V, Integer) -> %; variables (%) -> Generator(V); support (%) ->
     * Generator(Cross(R, %)), each term as its coefficient and its monomial; eval (%, V, R) -> %;
     * primitive (%) -> (R, %); exactQuotient (%, %) -> Partial(%); times! (%, %) -> % and
     * (R, %) -> %; * (Integer, %) -> %; map! ((R) -> R) -> ((%) -> %), the map on the
     * coefficients; ~= (%, %) -> Boolean. The content and the division of coefficients take
     * the coefficients as integers, R being the integers in both domains that inherit this one.
     */
    private void addGcdExports(Env domEnv, Word domain, int h, int rHash, int vHash) {
        Env env = new Env(new EnvRecord(ENV_FORMAT_GCD), domEnv);
        Fn[] fns = {groundFn, univariateFn, mainVariableFn, degreeInFn, coefficientFn,
            leadingCoefficientInFn, termInFn, variablesFn, supportFn, evalFn, primitiveFn,
            exactQuotientFn, timesBangFn, timesCoefficientFn, timesIntegerFn, mapFn, notEqualFn};
        Word[] names = new Word[fns.length];
        Word[] types = new Word[fns.length];
        Word[] values = new Word[fns.length];
        int predicate = map(BOOLEAN_HASH, h);
        int generatorV = foamj.Math.hashCombine(vHash, GENERATOR_HASH);
        int generatorTerms = foamj.Math.hashCombine(foamj.Math.hashCombine(h,
            foamj.Math.hashCombine(rHash, CROSS_HASH)), GENERATOR_HASH);
        int primitiveType = foamj.Math.hashCombine(h, map(rHash, h));
        int[] typeHashes = { predicate, predicate, map(vHash, h), map(INTEGER_HASH, h, vHash),
            map(h, h, vHash, INTEGER_HASH), map(h, h, vHash), map(h, rHash, vHash, INTEGER_HASH),
            map(generatorV, h), map(generatorTerms, h), map(h, h, vHash, rHash), primitiveType,
            map(foamj.Math.hashCombine(h, PARTIAL_HASH), h, h), map(h, h, h), map(h, rHash, h),
            map(h, INTEGER_HASH, h), map(map(h, h), map(rHash, rHash)),
            map(BOOLEAN_HASH, h, h) };
        for (int i = 0; i < fns.length; i++) {
            env.level().setField(i, GCD_EXPORT_NAMES[i], new Clos(env, fns[i]));
            names[i] = Word.U.fromSInt(GCD_EXPORT_IDS[i]);
            types[i] = Word.U.fromSInt(typeHashes[i]);
            values[i] = Word.U.fromValue(env.level().getField(i, ""));
        }
        callVoid(Clos.fromValue(Globals.getGlobal("domainAddExports!")), (Value) domain,
            sizeNsizeValues(names), sizeNsizeValues(types), sizeNsizeValues(values));
    }

    /** The domain env of an export of the second table. */
    private static EnvRecord dom(Env env) {
        return env.parent().level();
    }

    private static Word w(Value v) {
        return Word.U.fromValue(v);
    }

    private Fn groundFn = new Fn("C24_ground_QMARK_") {
        public Value ocall(Env env, Value... a) {
            return Value.U.fromBool(var(w(a[0])) == null);
        }
    };

    /** Whether exactly one variable occurs in p (a constant is not univariate). */
    private Fn univariateFn = new Fn("C25_univariate_QMARK_") {
        public Value ocall(Env env, Value... a) {
            return Value.U.fromBool(variables(dom(env), w(a[0])).size() == 1);
        }
    };

    /** The variables that occur in p, the greatest first. */
    private static List<Word> variables(EnvRecord d, Word p) {
        List<Word> vs = new ArrayList<>();
        for (Term t : expand(d, p)) {
            for (Word v : t.variables) {
                boolean seen = false;
                for (Word u : vs) {
                    seen |= r(d, 29, u, v).toBool();
                }
                if (!seen) {
                    vs.add(v);
                }
            }
        }
        vs.sort((u, v) -> r(d, 29, u, v).toBool() ? 0 : r(d, 30, u, v).toBool() ? 1 : -1);
        return vs;
    }

    private Fn mainVariableFn = new Fn("C26_mainVariable") {
        public Value ocall(Env env, Value... a) {
            return (Value) var(w(a[0]));
        }
    };

    /** The exponent of v in the term t (0 when v does not occur). */
    private static BigInteger exponent(EnvRecord d, Term t, Word v) {
        for (int i = 0; i < t.variables.size(); i++) {
            if (r(d, 29, t.variables.get(i), v).toBool()) {
                return t.exponents.get(i);
            }
        }
        return BigInteger.ZERO;
    }

    /** The degree of p in v (0 for 0). */
    private static BigInteger degree(EnvRecord d, Word p, Word v) {
        BigInteger n = BigInteger.ZERO;
        for (Term t : expand(d, p)) {
            n = n.max(exponent(d, t, v));
        }
        return n;
    }

    private Fn degreeInFn = new Fn("C27_degree") {
        public Value ocall(Env env, Value... a) {
            return (Value) Word.U.fromBInt(degree(dom(env), w(a[0]), w(a[1])));
        }
    };

    /** The coefficient of v^n in p, a polynomial in the other variables. */
    private static Word coefficient(EnvRecord d, Word p, Word v, BigInteger n) {
        Word sum = Word.U.fromValue(d.getField(1, "0"));
        for (Term t : expand(d, p)) {
            if (exponent(d, t, v).equals(n)) {
                List<Word> vs = new ArrayList<>();
                List<BigInteger> es = new ArrayList<>();
                for (int i = 0; i < t.variables.size(); i++) {
                    if (!r(d, 29, t.variables.get(i), v).toBool()) {
                        vs.add(t.variables.get(i));
                        es.add(t.exponents.get(i));
                    }
                }
                sum = plus(d, sum, monomial(d, t.coefficient, vs, es), false);
            }
        }
        return sum;
    }

    private Fn coefficientFn = new Fn("C28_coefficient") {
        public Value ocall(Env env, Value... a) {
            return (Value) coefficient(dom(env), w(a[0]), w(a[1]), w(a[2]).toBInt());
        }
    };

    private Fn leadingCoefficientInFn = new Fn("C29_leadingCoefficient") {
        public Value ocall(Env env, Value... a) {
            EnvRecord d = dom(env);
            return (Value) coefficient(d, w(a[0]), w(a[1]), degree(d, w(a[0]), w(a[1])));
        }
    };

    /** c v^n. */
    private Fn termInFn = new Fn("C30_term") {
        public Value ocall(Env env, Value... a) {
            EnvRecord d = dom(env);
            return (Value) times(d, constant(w(a[0])), power(d, variable(d, w(a[1])),
                w(a[2]).toBInt()));
        }
    };

    private Fn variablesFn = new Fn("C31_variables") {
        public Value ocall(Env env, Value... a) {
            return generator(variables(dom(env), w(a[0])));
        }
    };

    /** The terms of p as the pairs {0 coefficient, 1 monomial}. */
    private Fn supportFn = new Fn("C32_support") {
        public Value ocall(Env env, Value... a) {
            EnvRecord d = dom(env);
            List<Word> pairs = new ArrayList<>();
            for (Term t : expand(d, w(a[0]))) {
                Record pair = new Record(PAIR_FORMAT);
                pair.setField(0, "", (Value) t.coefficient);
                pair.setField(1, "", (Value) monomial(d, Word.U.fromValue(d.getField(22, "1")),
                    t.variables, t.exponents));
                pairs.add(Word.U.fromRec(pair));
            }
            return generator(pairs);
        }
    };

    /** p with v replaced by the element c of R. */
    private Fn evalFn = new Fn("C33_eval") {
        public Value ocall(Env env, Value... a) {
            EnvRecord d = dom(env);
            Word v = w(a[1]);
            Word c = w(a[2]);
            Word sum = Word.U.fromValue(d.getField(1, "0"));
            for (Term t : expand(d, w(a[0]))) {
                List<Word> vs = new ArrayList<>();
                List<BigInteger> es = new ArrayList<>();
                Word k = t.coefficient;
                for (int i = 0; i < t.variables.size(); i++) {
                    if (r(d, 29, t.variables.get(i), v).toBool()) {
                        for (BigInteger j = BigInteger.ZERO; j.compareTo(t.exponents.get(i)) < 0;
                                j = j.add(BigInteger.ONE)) {
                            k = r(d, 25, k, c);
                        }
                    } else {
                        vs.add(t.variables.get(i));
                        es.add(t.exponents.get(i));
                    }
                }
                sum = plus(d, sum, monomial(d, k, vs, es), false);
            }
            return (Value) sum;
        }
    };

    /** (c, p / c), c the gcd of the coefficients of p, of the sign of p's first term. */
    private Fn primitiveFn = new Fn("C34_primitive") {
        public Value ocall(Env env, Value... a) {
            EnvRecord d = dom(env);
            List<Term> terms = expand(d, w(a[0]));
            BigInteger g = BigInteger.ZERO;
            for (Term t : terms) {
                g = g.gcd(t.coefficient.toBInt());
            }
            MultiRecord result = new MultiRecord(PAIR_FORMAT);
            if (g.signum() == 0) {
                result.setField(0, "", d.getField(21, "0"));
                result.setField(1, "", a[0]);
                return result;
            }
            if (terms.get(0).coefficient.toBInt().signum() < 0) {
                g = g.negate();
            }
            Word p = Word.U.fromValue(d.getField(1, "0"));
            for (Term t : terms) {
                p = plus(d, p, monomial(d, Word.U.fromBInt(t.coefficient.toBInt().divide(g)),
                    t.variables, t.exponents), false);
            }
            result.setField(0, "", (Value) Word.U.fromBInt(g));
            result.setField(1, "", (Value) p);
            return result;
        }
    };

    /**
     * a / b when b divides a: the leading terms (lexicographic) divided until nothing is left;
     * failed (null) when one does not divide.
     */
    private Fn exactQuotientFn = new Fn("C35_exactQuotient") {
        public Value ocall(Env env, Value... a) {
            EnvRecord d = dom(env);
            Word rest = w(a[0]);
            Word b = w(a[1]);
            if (zero(d, b)) {
                return null;
            }
            Term lb = expand(d, b).get(0);
            Word q = Word.U.fromValue(d.getField(1, "0"));
            while (!zero(d, rest)) {
                Term lr = expand(d, rest).get(0);
                BigInteger[] qr = lr.coefficient.toBInt().divideAndRemainder(
                    lb.coefficient.toBInt());
                if (qr[1].signum() != 0) {
                    return null;
                }
                List<Word> vs = new ArrayList<>();
                List<BigInteger> es = new ArrayList<>();
                for (int i = 0; i < lr.variables.size(); i++) {
                    vs.add(lr.variables.get(i));
                    es.add(lr.exponents.get(i).subtract(exponent(d, lb, lr.variables.get(i))));
                }
                for (Word v : lb.variables) {
                    if (exponent(d, lr, v).compareTo(exponent(d, lb, v)) < 0) {
                        return null;
                    }
                }
                Word t = monomial(d, Word.U.fromBInt(qr[0]), vs, es);
                q = plus(d, q, t, false);
                rest = plus(d, rest, times(d, t, b), true);
            }
            Record partial = new Record(PARTIAL_FORMAT);
            partial.setField(0, "val", (Value) q);
            return partial;
        }
    };

    private Fn timesBangFn = new Fn("C41_times_BANG_") {
        public Value ocall(Env env, Value... a) {
            return (Value) times(dom(env), w(a[0]), w(a[1]));
        }
    };

    private Fn timesCoefficientFn = new Fn("C36_times_BANG_") {
        public Value ocall(Env env, Value... a) {
            return (Value) times(dom(env), constant(w(a[0])), w(a[1]));
        }
    };

    private Fn timesIntegerFn = new Fn("C37__STAR_") {
        public Value ocall(Env env, Value... a) {
            return (Value) times(dom(env), constant(w(a[0])), w(a[1]));
        }
    };

    /** map! f: the map p -> p with f applied to each coefficient. */
    private Fn mapFn = new Fn("C38_map_BANG_") {
        public Value ocall(Env env, Value... a) {
            Clos f = Clos.fromValue(a[0]);
            EnvRecord d = dom(env);
            return new Clos(env, new Fn("C39_map_BANG_") {
                public Value ocall(Env e, Value... b) {
                    Word p = Word.U.fromValue(d.getField(1, "0"));
                    for (Term t : expand(d, w(b[0]))) {
                        p = plus(d, p, monomial(d, w(f.call((Value) t.coefficient)),
                            t.variables, t.exponents), false);
                    }
                    return (Value) p;
                }
            });
        }
    };

    private Fn notEqualFn = new Fn("C40__TILDE__EQ_") {
        public Value ocall(Env env, Value... a) {
            return Value.U.fromBool(!equal(dom(env), w(a[0]), w(a[1])));
        }
    };

    /** A generator of the values: the closure that gives {done?, step!, value, bound}. */
    private static Clos generator(List<Word> values) {
        return new Clos(null, new Fn("generator") {
            public Value ocall(Env env, Value... a) {
                int[] at = {-1};
                MultiRecord g = new MultiRecord(GENERATOR_FORMAT);
                g.setField(0, "done?", new Clos(null, new Fn("done?") {
                    public Value ocall(Env e, Value... b) {
                        return Value.U.fromBool(at[0] >= values.size());
                    }
                }));
                g.setField(1, "step!", new Clos(null, new Fn("step!") {
                    public Value ocall(Env e, Value... b) {
                        at[0]++;
                        return null;
                    }
                }));
                g.setField(2, "value", new Clos(null, new Fn("value") {
                    public Value ocall(Env e, Value... b) {
                        return (Value) values.get(at[0]);
                    }
                }));
                g.setField(3, "bound", new Clos(null, new Fn("bound") {
                    public Value ocall(Env e, Value... b) {
                        return Value.U.fromSInt(values.size());
                    }
                }));
                return g;
            }
        });
    }

    // ------------------------------------------------------------------ the representation

    /** The constant c of R as a polynomial. */
    private static Record constant(Word c) {
        Record p = new Record(POLY_FORMAT);
        p.setField(0, "var", (Value) null);
        p.setField(1, "p", (Value) c);
        return p;
    }

    /** The polynomial {v, q}, q of SUP(%, avar) of degree at least 1. */
    private static Record recursive(Word v, Word q) {
        Record p = new Record(POLY_FORMAT);
        p.setField(0, "var", (Value) v);
        p.setField(1, "p", (Value) q);
        return p;
    }

    private static Word var(Word p) {
        return Word.U.fromValue(((Record) p).getField(0, "var"));
    }

    private static Word body(Word p) {
        return Word.U.fromValue(((Record) p).getField(1, "p"));
    }

    /** The terms of q of SUP: cells {0 elt, 1 next}, each elt {0 coef, 1 expo}. */
    private static Word coef(Word cell) {
        return Word.U.fromValue(((Record) Word.U.fromValue(((Record) cell).getField(0, "elt")))
            .getField(0, "coef"));
    }

    private static BigInteger expo(Word cell) {
        return Word.U.fromValue(((Record) Word.U.fromValue(((Record) cell).getField(0, "elt")))
            .getField(1, "expo")).toBInt();
    }

    private static Word next(Word cell) {
        return Word.U.fromValue(((Record) cell).getField(1, "next"));
    }

    /**
     * The polynomial of q of SUP in the variable v: 0 when q is zero (the empty list), the
     * coefficient when q has degree 0, else {v, q}.
     */
    private static Word normalize(EnvRecord d, Word v, Word q) {
        if (q == null) {
            return Word.U.fromValue(d.getField(1, "0"));
        }
        if (expo(q).signum() == 0) {
            return coef(q);
        }
        return recursive(v, q);
    }

    private static Word r(EnvRecord d, int field, Word a, Word b) {
        return call(Clos.fromValue(d.getField(field, "")), (Value) a, (Value) b);
    }

    private static boolean zero(EnvRecord d, Word p) {
        return var(p) == null && call(Clos.fromValue(d.getField(27, "zero?")),
            (Value) body(p)).toBool();
    }

    /**
     * The order of the main variables of a and b: 0 when equal, negative when a's is less (a
     * constant has the least), positive when greater.
     */
    private static int compareVariables(EnvRecord d, Word a, Word b) {
        Word va = var(a);
        Word vb = var(b);
        if (va == null || vb == null) {
            return (va == null ? 0 : 1) - (vb == null ? 0 : 1);
        }
        if (r(d, 29, va, vb).toBool()) {
            return 0;
        }
        return r(d, 30, va, vb).toBool() ? -1 : 1;
    }

    /** p as a constant polynomial of SUP(%, avar). */
    private static Word lift(EnvRecord d, Word p) {
        return call(Clos.fromValue(d.getField(38, "coerce")), (Value) p);
    }

    // --------------------------------------------------------------------------- arithmetic

    private Fn plusFn = new Fn("C7__PLUS_") {
        public Value ocall(Env env, Value... vals) {
            return (Value) plus(env.level(), Word.U.fromValue(vals[0]),
                Word.U.fromValue(vals[1]), false);
        }
    };

    private Fn minusFn = new Fn("C8__MINUS_") {
        public Value ocall(Env env, Value... vals) {
            return (Value) plus(env.level(), Word.U.fromValue(vals[0]),
                Word.U.fromValue(vals[1]), true);
        }
    };

    /**
     * a + b, or a - b when minus: in R for two constants, else in SUP(%, avar) over the greater
     * main variable, the other polynomial a constant of SUP when its main variable is less.
     */
    private static Word plus(EnvRecord d, Word a, Word b, boolean minus) {
        int c = compareVariables(d, a, b);
        if (c == 0 && var(a) == null) {
            return constant(r(d, minus ? 24 : 23, body(a), body(b)));
        }
        int op = minus ? 35 : 34;
        if (c == 0) {
            return normalize(d, var(a), r(d, op, body(a), body(b)));
        }
        if (c > 0) {
            return normalize(d, var(a), r(d, op, body(a), lift(d, b)));
        }
        return normalize(d, var(b), r(d, op, lift(d, a), body(b)));
    }

    private Fn timesFn = new Fn("C9__STAR_") {
        public Value ocall(Env env, Value... vals) {
            return (Value) times(env.level(), Word.U.fromValue(vals[0]),
                Word.U.fromValue(vals[1]));
        }
    };

    /**
     * a * b: in R for two constants; in SUP(%, avar) for the same main variable; else the
     * polynomial of the greater variable times the other as a coefficient (SUP's * (%, SUP)).
     */
    private static Word times(EnvRecord d, Word a, Word b) {
        if (zero(d, a) || zero(d, b)) {
            return Word.U.fromValue(d.getField(1, "0"));
        }
        int c = compareVariables(d, a, b);
        if (c == 0 && var(a) == null) {
            return constant(r(d, 25, body(a), body(b)));
        }
        if (c == 0) {
            return normalize(d, var(a), r(d, 36, body(a), body(b)));
        }
        if (c > 0) {
            return normalize(d, var(a), r(d, 37, b, body(a)));
        }
        return normalize(d, var(b), r(d, 37, a, body(b)));
    }

    private Fn powerFn = new Fn("C10__HAT_") {
        public Value ocall(Env env, Value... vals) {
            return (Value) power(env.level(), Word.U.fromValue(vals[0]),
                Word.U.fromValue(vals[1]).toBInt());
        }
    };

    /** a^n for n >= 0, by repeated squaring. */
    private static Word power(EnvRecord d, Word a, BigInteger n) {
        if (n.signum() < 0) {
            throw new ArithmeticException("polynomial to the negative power " + n);
        }
        Word result = Word.U.fromValue(d.getField(2, "1"));
        Word square = a;
        for (int i = 0; i < n.bitLength(); i++) {
            if (n.testBit(i)) {
                result = times(d, result, square);
            }
            if (i + 1 < n.bitLength()) {
                square = times(d, square, square);
            }
        }
        return result;
    }

    private Fn equalFn = new Fn("C11__EQ_") {
        public Value ocall(Env env, Value... vals) {
            return Value.U.fromBool(equal(env.level(), Word.U.fromValue(vals[0]),
                Word.U.fromValue(vals[1])));
        }
    };

    /** Whether a = b: each polynomial has one form, so their forms are compared. */
    private static boolean equal(EnvRecord d, Word a, Word b) {
        if (compareVariables(d, a, b) != 0) {
            return false;
        }
        return r(d, var(a) == null ? 26 : 40, body(a), body(b)).toBool();
    }

    private Fn zeroPFn = new Fn("C12_zero_QMARK_") {
        public Value ocall(Env env, Value... vals) {
            return Value.U.fromBool(zero(env.level(), Word.U.fromValue(vals[0])));
        }
    };

    private Fn coerceRFn = new Fn("C13_coerce") {
        public Value ocall(Env env, Value... vals) {
            return constant(Word.U.fromValue(vals[0]));
        }
    };

    private Fn coerceVFn = new Fn("C14_coerce") {
        public Value ocall(Env env, Value... vals) {
            return variable(env.level(), Word.U.fromValue(vals[0]));
        }
    };

    /** The variable v as a polynomial: v^1 with the coefficient 1. */
    private static Record variable(EnvRecord d, Word v) {
        return recursive(v, force(Word.U.fromValue(d.getField(39, "monom"))));
    }

    // ----------------------------------------------------------------------------- the terms

    /** A term of the expanded polynomial: its coefficient and its variables with exponents. */
    private static final class Term {
        final Word coefficient;
        final List<Word> variables = new ArrayList<>();
        final List<BigInteger> exponents = new ArrayList<>();

        Term(Word coefficient) {
            this.coefficient = coefficient;
        }
    }

    /**
     * The terms of p with nonzero coefficients, in the lexicographic order of their exponents
     * (greatest first), the variables of each from the greatest.
     */
    private static List<Term> expand(EnvRecord d, Word p) {
        List<Term> terms = new ArrayList<>();
        expand(d, p, new ArrayList<>(), new ArrayList<>(), terms);
        return terms;
    }

    private static void expand(EnvRecord d, Word p, List<Word> vs, List<BigInteger> es,
            List<Term> terms) {
        if (var(p) == null) {
            if (!zero(d, p)) {
                Term t = new Term(body(p));
                t.variables.addAll(vs);
                t.exponents.addAll(es);
                terms.add(t);
            }
            return;
        }
        for (Word cell = body(p); cell != null; cell = next(cell)) {
            BigInteger e = expo(cell);
            if (e.signum() > 0) {
                vs.add(var(p));
                es.add(e);
            }
            expand(d, coef(cell), vs, es, terms);
            if (e.signum() > 0) {
                vs.remove(vs.size() - 1);
                es.remove(es.size() - 1);
            }
        }
    }

    /** The monomial c * v1^e1 * ... of a term. */
    private static Word monomial(EnvRecord d, Word c, List<Word> vs, List<BigInteger> es) {
        Word m = constant(c);
        for (int i = 0; i < vs.size(); i++) {
            m = times(d, m, power(d, variable(d, vs.get(i)), es.get(i)));
        }
        return m;
    }

    private Fn printFn = new Fn("C15__LT__LT_") {
        public Value ocall(Env env, Value... vals) {
            print(env.level(), (Record) vals[0], Word.U.fromValue(vals[1]));
            return vals[0];
        }
    };

    /**
     * Writes p expanded: its terms joined by + and -, each c*x^a*y^b with the coefficient left
     * out when it is 1 (- alone for -1) and the exponent when it is 1; 0 for the zero
     * polynomial. A coefficient is written by R's <<; a negative one is one whose text starts
     * with -.
     */
    private static void print(EnvRecord d, Record port, Word p) {
        List<Term> terms = expand(d, p);
        if (terms.isEmpty()) {
            call(Clos.fromValue(d.getField(28, "<<")), port, d.getField(21, "0"));
            return;
        }
        boolean first = true;
        for (Term t : terms) {
            String c = text(d, t.coefficient);
            boolean negative = c.startsWith("-");
            String magnitude = negative ? c.substring(1) : c;
            write(port, first ? (negative ? "-" : "") : (negative ? " - " : " + "));
            first = false;
            if (t.variables.isEmpty()) {
                write(port, magnitude);
                continue;
            }
            if (!magnitude.equals("1")) {
                write(port, magnitude + "*");
            }
            for (int i = 0; i < t.variables.size(); i++) {
                if (i > 0) {
                    write(port, "*");
                }
                call(Clos.fromValue(d.getField(31, "<<")), port, (Value) t.variables.get(i));
                if (!t.exponents.get(i).equals(BigInteger.ONE)) {
                    write(port, "^" + t.exponents.get(i));
                }
            }
        }
    }

    /** The characters R's << writes for c, through a TextWriter {write, flush} of this module. */
    private static String text(EnvRecord d, Word c) {
        StringBuilder s = new StringBuilder();
        Record port = new Record(WRITER_FORMAT);
        port.setField(0, "write", new Clos(null, new Fn("write") {
            public Value ocall(Env env, Value... vals) {
                s.append(Word.U.fromValue(vals[0]).toChar());
                return null;
            }
        }));
        port.setField(1, "flush", new Clos(null, new Fn("flush") {
            public Value ocall(Env env, Value... vals) {
                return null;
            }
        }));
        call(Clos.fromValue(d.getField(28, "<<")), port, (Value) c);
        return s.toString();
    }

    private static void write(Record port, String s) {
        Clos put = Clos.fromValue(port.getField(0, "write"));
        for (char c : s.toCharArray()) {
            put.call((Value) Word.U.fromChar(c));
        }
    }

    // ------------------------------------------------- the distributed view over the exponents

    private Fn copyFn = new Fn("C16_copy") {
        public Value ocall(Env env, Value... vals) {
            // No export changes a polynomial, so the polynomial itself serves as its copy.
            return vals[0];
        }
    };

    /** The exponent vector of E of a term. */
    private static Word exponent(EnvRecord d, Term t) {
        Word e = force(Word.U.fromValue(d.getField(42, "0")));
        for (int i = 0; i < t.variables.size(); i++) {
            e = r(d, 43, e, r(d, 44, t.variables.get(i), Word.U.fromBInt(t.exponents.get(i))));
        }
        return e;
    }

    /** The term of p whose exponent is the greatest in E's order; p is not zero. */
    private static Term leading(EnvRecord d, Word p) {
        Term lead = null;
        Word leadExponent = null;
        for (Term t : expand(d, p)) {
            Word e = exponent(d, t);
            if (lead == null || r(d, 45, leadExponent, e).toBool()) {
                lead = t;
                leadExponent = e;
            }
        }
        return lead;
    }

    private Fn termFn = new Fn("C17_term") {
        public Value ocall(Env env, Value... vals) {
            return (Value) term(env.level(), Word.U.fromValue(vals[0]),
                Word.U.fromValue(vals[1]));
        }
    };

    /** c X^e: c times the powers of the variables that E's terms give for e. */
    private static Word term(EnvRecord d, Word c, Word e) {
        List<Word> vs = new ArrayList<>();
        List<BigInteger> es = new ArrayList<>();
        Clos generator = Clos.fromValue(Clos.fromValue(d.getField(46, "terms")).call((Value) e));
        MultiRecord g = generator.call().toMulti();
        Clos done = Clos.fromValue(g.getField(0, "done?"));
        Clos step = Clos.fromValue(g.getField(1, "step!"));
        Clos value = Clos.fromValue(g.getField(2, "value"));
        for (step.call(); !done.call().toBool(); step.call()) {
            Record pair = (Record) Word.U.fromValue(value.call());
            vs.add(Word.U.fromValue(pair.getField(0, "")));
            es.add(Word.U.fromValue(pair.getField(1, "")).toBInt());
        }
        return monomial(d, c, vs, es);
    }

    private Fn addTermFn = new Fn("C18_add_BANG_") {
        public Value ocall(Env env, Value... vals) {
            EnvRecord d = env.level();
            return (Value) plus(d, Word.U.fromValue(vals[0]), times(d, term(d,
                Word.U.fromValue(vals[1]), Word.U.fromValue(vals[2])),
                Word.U.fromValue(vals[3])), false);
        }
    };

    private Fn addFn = new Fn("C19_add_BANG_") {
        public Value ocall(Env env, Value... vals) {
            return (Value) plus(env.level(), Word.U.fromValue(vals[0]),
                Word.U.fromValue(vals[1]), false);
        }
    };

    private Fn termPFn = new Fn("C20_term_QMARK_") {
        public Value ocall(Env env, Value... vals) {
            return Value.U.fromBool(expand(env.level(), Word.U.fromValue(vals[0])).size() == 1);
        }
    };

    private Fn leadingCoefficientFn = new Fn("C21_leadingCoefficient") {
        public Value ocall(Env env, Value... vals) {
            EnvRecord d = env.level();
            Word p = Word.U.fromValue(vals[0]);
            return zero(d, p) ? d.getField(21, "0") : (Value) leading(d, p).coefficient;
        }
    };

    private Fn degreeFn = new Fn("C22_degree") {
        public Value ocall(Env env, Value... vals) {
            EnvRecord d = env.level();
            Word p = Word.U.fromValue(vals[0]);
            return (Value) (zero(d, p) ? force(Word.U.fromValue(d.getField(42, "0")))
                : exponent(d, leading(d, p)));
        }
    };

    private Fn reductumFn = new Fn("C23_reductum") {
        public Value ocall(Env env, Value... vals) {
            EnvRecord d = env.level();
            Word p = Word.U.fromValue(vals[0]);
            if (zero(d, p)) {
                return (Value) p;
            }
            Term t = leading(d, p);
            return (Value) plus(d, p, monomial(d, t.coefficient, t.variables, t.exponents),
                true);
        }
    };

    // ------------------------------------------------------------------------------- helpers

    /** The type hash of the map (args) -> result. */
    private static int map(int result, int... args) {
        int h = MAP;
        for (int a : args) {
            h = foamj.Math.hashCombine(a, h);
        }
        return foamj.Math.hashCombine(result, foamj.Math.hashCombine(ARROW, h));
    }

    private static int hash(Value dom) {
        return call(Clos.fromValue(Globals.getGlobal("domainHash!")), dom).toSInt();
    }

    /** The export of a domain under the name id and type hash, through the stdGet adapter. */
    private static Clos getter(String adapter, Word dom, int name, int type) {
        return Clos.fromValue(Clos.fromValue(Globals.getGlobal(adapter)).call(
            Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")).call((Value) dom,
                Value.U.fromSInt(name), Value.U.fromSInt(type))));
    }

    private static Word force(Word lazy) {
        return call(Clos.fromValue(Globals.getGlobal("lazyForceImport")), (Value) lazy);
    }

    private static Record sizeNsizeValues(Word[] values) {
        Record r = new Record(RECORD_FORMAT_3);
        r.setField(0, "size", Value.U.fromSInt(values.length));
        r.setField(1, "nsize", Value.U.fromSInt(values.length));
        r.setField(2, "values", (Value) Word.U.fromArray(values));
        return r;
    }

    private static void callVoid(Clos c, Value... args) {
        c.call(args);
    }

    private static Word call(Clos c, Value... args) {
        return Word.U.fromValue(c.call(args));
    }
}
