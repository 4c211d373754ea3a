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
 * Runtime code for the sit_upmod compilation unit, which defines the domain constructor
 * UnivariatePolynomialModSqfr(R, Rx, modulus, avar): the residue ring Rx/(modulus) of the
 * polynomials Rx over R by a squarefree modulus, the add parent of sit_sae's
 * SimpleAlgebraicExtension, which takes all its arithmetic from here.
 *
 * An element is the polynomial of Rx that is its remainder by the modulus (degree below the
 * modulus's), so lift is the identity and equal residues are equal polynomials. Every
 * operation goes through the exports of Rx and R; division by a polynomial needs R's
 * exactQuotient of a coefficient by the modulus's (or a divisor's) leading coefficient, so R is
 * a field or the divisors are monic.
 */
public class sit_upmod implements FoamClass {

    /**
     * Formats: 2 for size/values records, 3 for size/nsize/values records, 1 for a Partial
     * value {val} and for the module env, 4 for the env of the parameters, 36 for the domain
     * env.
     */
    private static final Format RECORD_FORMAT_2 = new Format(2);
    private static final Format RECORD_FORMAT_3 = new Format(3);
    private static final Format PARTIAL_FORMAT = new Format(1);
    private static final Format ENV_FORMAT_MODULE = new Format(1);
    private static final Format ENV_FORMAT_PARAMS = new Format(4);
    private static final Format ENV_FORMAT_DOMAIN = new Format(36);

    /** Name ids and strings of the exports, paired by index for rtAddStrings. */
    private static final int[] NAME_IDS = {
        200089, 200090, 200084, 200086, 200083, 200102, 206475020, 752904942, 683165523,
        478267850, 914590782, 770345191, 968626690 };
    private static final String[] NAME_STRINGS = {
        "0\0", "1\0", "+\0", "-\0", "*\0", "=\0", "zero?\0", "reduce\0", "lift\0",
        "definingPolynomial\0", "reciprocal\0", "coerce\0", "coefficient\0" };

    /**
     * The exports in the order of the export table, and their fields in the domain env; the
     * two - are (%, %) -> % and (%) -> %.
     */
    private static final int[] EXPORT_IDS = {
        200089, 200090, 200084, 200086, 200086, 200083, 200102, 206475020, 752904942,
        683165523, 478267850, 914590782, 770345191, 968626690 };
    private static final int[] EXPORT_FIELDS = {
        1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14 };

    /** h("UnivariatePolynomialModSqfr"), combined with the hashes of R and Rx and 7, 7. */
    private static final int UPMOD_HASH = 465280523;
    /** h("Partial"), h("Boolean"), h of the integers. */
    private static final int PARTIAL_HASH = 704555436;
    private static final int BOOLEAN_HASH = 740244383;
    private static final int INTEGER_HASH = 857429164;
    /** h("->") and the constant between arguments and result. */
    private static final int MAP = 51489085;
    private static final int ARROW = 32236;
    /** A value argument (the modulus, the symbol avar) counts as 7 in a hash. */
    private static final int VALUE_ARG = 7;

    private Clos sit_upmod_init;
    private Clos runtime_init;
    private FoamContext ctxt;

    public sit_upmod(FoamContext ctxt) {
        this.ctxt = ctxt;
        sit_upmod_init = new Clos(null, initFn);
        runtime_init = ctxt.createLoadFn("runtime");
    }

    /** Runs (initializes) this compilation unit. */
    public void run() {
        sit_upmod_init.getProg().ocall(sit_upmod_init.getEnv(), new Value[0]);
    }

    private Fn initFn = new Fn("C0_sit__upmod") {
        public Value ocall(Env env, Value... vals) {
            init(env);
            return null;
        }
    };

    /* Module env (1 field): 0 the instance cache (null until the first request). */
    private void init(Env outerEnv) {
        Env env = new Env(new EnvRecord(ENV_FORMAT_MODULE), outerEnv);
        EnvRecord levelRec = env.level();
        call(runtime_init);
        Globals.setGlobal("sit_upmod", Clos.fromValue(Globals.getGlobal("noOperation")));
        levelRec.setField(0, "", (Value) null);
        Globals.setGlobal("sit_upmod_UnivariatePolynomialModSqfr_671052527",
            new Clos(env, upmodFn));
        Clos.fromValue(Globals.getGlobal("sit_upmod_UnivariatePolynomialModSqfr_671052527"))
            .getProg().setInfo(0, UPMOD_HASH);
        Word[] ids = new Word[NAME_IDS.length];
        Word[] names = new Word[NAME_IDS.length];
        for (int i = 0; i < NAME_IDS.length; i++) {
            ids[i] = Word.U.fromSInt(NAME_IDS[i]);
            names[i] = Word.U.fromArray(NAME_STRINGS[i].toCharArray());
        }
        call(Clos.fromValue(Globals.getGlobal("rtAddStrings")),
            Word.U.fromRec(sizeNsizeValues(ids)), Word.U.fromRec(sizeNsizeValues(names)));
    }

    private Fn upmodFn = new Fn("C1_UnivariatePolynomialModSqfr") {
        public Value ocall(Env env, Value... vals) {
            return (Value) upmodMake(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]),
                Word.U.fromValue(vals[2]), Word.U.fromValue(vals[3]));
        }
    };

    /**
     * UnivariatePolynomialModSqfr(R, Rx, modulus, avar): the cached domain for the four
     * arguments, built on first request.
     */
    private Word upmodMake(Env outerEnv, Word r, Word rx, Word modulus, Word avar) {
        Env env = new Env(new EnvRecord(ENV_FORMAT_PARAMS), outerEnv);
        EnvRecord levelRec = env.level();
        EnvRecord moduleRec = outerEnv.level();
        levelRec.setField(0, "R", (Value) r);
        levelRec.setField(1, "Rx", (Value) rx);
        levelRec.setField(2, "modulus", (Value) modulus);
        levelRec.setField(3, "avar", (Value) avar);
        // The same four-element key record goes to rtCacheCheck and rtCacheAdd.
        Word[] key = { r, rx, modulus, avar };
        Record keyRec = new Record(RECORD_FORMAT_2);
        keyRec.setField(0, "size", Value.U.fromSInt(4));
        keyRec.setField(1, "values", Value.U.fromArray(key));
        if (Word.U.fromValue(moduleRec.getField(0, "")) == null) {
            moduleRec.setField(0, "", (Value) call(
                Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), Word.U.fromSInt(15)));
        }
        MultiRecord check = Clos.fromValue(Globals.getGlobal("rtCacheCheck")).call(
            moduleRec.getField(0, ""), keyRec).toMulti();
        // Field 1 is the hit flag; field 0 is the domain on a hit.
        if (Word.U.fromValue(check.getField(1, "found")).toBool()) {
            return Word.U.fromValue(check.getField(0, "value"));
        }
        Word ret = Word.U.fromValue(Clos.fromValue(Globals.getGlobal("domainMake")).call(
            new Clos(env, addLevel0Fn)));
        return call(Clos.fromValue(Globals.getGlobal("rtCacheAdd")),
            Word.U.fromValue(moduleRec.getField(0, "")), Word.U.fromRec(keyRec), ret);
    }

    private Fn addLevel0Fn = new Fn("C2_addLevel0") {
        public Value ocall(Env env, Value... vals) {
            return addLevel0(env, Word.U.fromValue(vals[0]));
        }
    };

    private Clos addLevel0(Env outerEnv, Word domain) {
        // No record of its own: it links the name and level-one closures to the parameters.
        Env env = new Env(null, outerEnv);
        EnvRecord paramRec = outerEnv.level();
        Clos.fromValue(Globals.getGlobal("domainAddNameFn!")).call((Value) domain,
            new Clos(env, addNameFn));
        // hc(7, hc(7, hc(hash(Rx), hc(hash(R), h("UnivariatePolynomialModSqfr"))))): the
        // modulus and avar are value arguments.
        int hash = foamj.Math.hashCombine(VALUE_ARG, foamj.Math.hashCombine(VALUE_ARG,
            foamj.Math.hashCombine(domainHash(Word.U.fromValue(paramRec.getField(1, "Rx"))),
                foamj.Math.hashCombine(domainHash(Word.U.fromValue(paramRec.getField(0, "R"))),
                    UPMOD_HASH))));
        Clos.fromValue(Globals.getGlobal("domainAddHash!")).call((Value) domain,
            Value.U.fromSInt(hash));
        return new Clos(env, addLevel1Fn);
    }

    private Fn addNameFn = new Fn("C3_addNameFn") {
        public Value ocall(Env env, Value... vals) {
            return (Value) addName(env);
        }
    };

    /** The name UnivariatePolynomialModSqfr(R, Rx, modulus, avar). */
    private Word addName(Env env) {
        EnvRecord paramRec = env.parent().level();
        Word[] parts = new Word[5];
        parts[0] = call(Clos.fromValue(Globals.getGlobal("namePartFrString")),
            Word.U.fromArray("UnivariatePolynomialModSqfr\0".toCharArray()));
        parts[1] = call(Clos.fromValue(Globals.getGlobal("domainName")),
            Word.U.fromValue(paramRec.getField(0, "R")));
        parts[2] = call(Clos.fromValue(Globals.getGlobal("domainName")),
            Word.U.fromValue(paramRec.getField(1, "Rx")));
        parts[3] = call(Clos.fromValue(Globals.getGlobal("namePartFrOther")),
            Word.U.fromValue(paramRec.getField(2, "modulus")));
        parts[4] = call(Clos.fromValue(Globals.getGlobal("namePartFrOther")),
            Word.U.fromValue(paramRec.getField(3, "avar")));
        Record partsRec = new Record(RECORD_FORMAT_2);
        partsRec.setField(0, "size", Value.U.fromSInt(5));
        partsRec.setField(1, "values", Value.U.fromArray(parts));
        return Word.U.fromValue(Clos.fromValue(Globals.getGlobal("namePartConcat")).call(
            Value.U.fromBool(false), partsRec));
    }

    private Fn addLevel1Fn = new Fn("C4_addLevel1") {
        public Value ocall(Env env, Value... vals) {
            return (Value) addLevel1(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        }
    };

    /*
     * Domain env record (36 fields): 0 the hash of %, 1 to 14 the exports in the order of
     * EXPORT_IDS (1 "0", 2 "1", 3 +, 4 - (%, %), 5 - (%), 6 *, 7 =, 8 zero?, 9 reduce, 10 lift,
     * 11 definingPolynomial, 12 reciprocal, 13 coerce (R) -> %, 14 coefficient); 20 to 31 and
     * 35 the imports from Rx (20 "0", 21 "1", 22 monom, 23 +, 24 -, 25 * (Rx, Rx), 26 * (R, Rx),
     * 27 ^, 28 degree, 29 leadingCoefficient, 30 zero?, 31 coerce (R) -> Rx, 35 coefficient),
     * 32 and 33 those from R (32 exactQuotient, 33 "1"), 34 the modulus.
     */
    private Word addLevel1(Env env, Word domain, Word hashCode) {
        EnvRecord paramRec = env.parent().level();
        Env domEnv = new Env(new EnvRecord(ENV_FORMAT_DOMAIN), env);
        EnvRecord domRec = domEnv.level();
        int n = EXPORT_IDS.length;
        Word[] names = new Word[n];
        Word[] types = new Word[n];
        Word[] values = new Word[n];
        call(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")), domain);
        Clos.fromValue(Globals.getGlobal("domainAddExports!")).call((Value) domain,
            sizeNsizeValues(names), sizeNsizeValues(types), sizeNsizeValues(values));
        int h = hashCode.toSInt();
        domRec.setField(0, "", Value.U.fromSInt(h));

        Word r = Word.U.fromValue(paramRec.getField(0, "R"));
        Word rx = Word.U.fromValue(paramRec.getField(1, "Rx"));
        int rHash = domainHash(r);
        int xHash = domainHash(rx);
        int rArg = foamj.Math.hashCombine(rHash, MAP);
        int xArg = foamj.Math.hashCombine(xHash, MAP);
        int selfArg = foamj.Math.hashCombine(h, MAP);

        // Imports from Rx: +, - and *: (Rx, Rx) -> Rx; *: (R, Rx) -> Rx; ^: (Rx, Integer) -> Rx;
        // degree: (Rx) -> Integer; leadingCoefficient: (Rx) -> R; zero?: (Rx) -> Boolean;
        // coerce: (R) -> Rx; coefficient: (Rx, Integer) -> R; the constants 0, 1 and monom: Rx.
        int xBinary = foamj.Math.hashCombine(xHash, foamj.Math.hashCombine(ARROW,
            foamj.Math.hashCombine(xHash, xArg)));
        domRec.setField(20, "0", (Value) constant(rx, 200089, xHash));
        domRec.setField(21, "1", (Value) constant(rx, 200090, xHash));
        domRec.setField(22, "monom", (Value) constant(rx, 410161459, xHash));
        domRec.setField(23, "+", getter("stdGetWordWordRetWord0", rx, 200084, xBinary));
        domRec.setField(24, "-", getter("stdGetWordWordRetWord0", rx, 200086, xBinary));
        domRec.setField(25, "*", getter("stdGetWordWordRetWord0", rx, 200083, xBinary));
        domRec.setField(26, "*", getter("stdGetWordWordRetWord0", rx, 200083,
            foamj.Math.hashCombine(xHash, foamj.Math.hashCombine(ARROW,
                foamj.Math.hashCombine(xHash, rArg)))));
        domRec.setField(27, "^", getter("stdGetWordWordRetWord0", rx, 200135,
            foamj.Math.hashCombine(xHash, foamj.Math.hashCombine(ARROW,
                foamj.Math.hashCombine(INTEGER_HASH, xArg)))));
        domRec.setField(28, "degree", getter("stdGetWordRetWord0", rx, 567171042,
            foamj.Math.hashCombine(INTEGER_HASH, foamj.Math.hashCombine(ARROW, xArg))));
        domRec.setField(29, "leadingCoefficient", getter("stdGetWordRetWord0", rx, 116128661,
            foamj.Math.hashCombine(rHash, foamj.Math.hashCombine(ARROW, xArg))));
        domRec.setField(30, "zero?", getter("stdGetWordRetWord0", rx, 206475020,
            foamj.Math.hashCombine(BOOLEAN_HASH, foamj.Math.hashCombine(ARROW, xArg))));
        domRec.setField(31, "coerce", getter("stdGetWordRetWord0", rx, 770345191,
            foamj.Math.hashCombine(xHash, foamj.Math.hashCombine(ARROW, rArg))));
        domRec.setField(35, "coefficient", getter("stdGetWordWordRetWord0", rx, 968626690,
            foamj.Math.hashCombine(rHash, foamj.Math.hashCombine(ARROW,
                foamj.Math.hashCombine(INTEGER_HASH, xArg)))));

        // Imports from R: exactQuotient: (R, R) -> Partial(R); the constant 1: R.
        domRec.setField(32, "exactQuotient", getter("stdGetWordWordRetWord0", r, 930169283,
            foamj.Math.hashCombine(foamj.Math.hashCombine(rHash, PARTIAL_HASH),
                foamj.Math.hashCombine(ARROW, foamj.Math.hashCombine(rHash, rArg)))));
        domRec.setField(33, "1", (Value) constant(r, 200090, rHash));
        domRec.setField(34, "modulus", paramRec.getField(2, "modulus"));

        // The constants 0 and 1 are those of Rx reduced: 1 is 0 when the modulus is a unit.
        domRec.setField(1, "0", domRec.getField(20, "0"));
        domRec.setField(2, "1", (Value) reduce(domRec, Word.U.fromValue(domRec.getField(21, "1"))));
        domRec.setField(3, "+", new Clos(domEnv, plusFn));
        domRec.setField(4, "-", new Clos(domEnv, minusFn));
        domRec.setField(5, "-", new Clos(domEnv, negateFn));
        domRec.setField(6, "*", new Clos(domEnv, timesFn));
        domRec.setField(7, "=", new Clos(domEnv, equalFn));
        domRec.setField(8, "zero?", new Clos(domEnv, zeroPFn));
        domRec.setField(9, "reduce", new Clos(domEnv, reduceFn));
        domRec.setField(10, "lift", new Clos(domEnv, liftFn));
        domRec.setField(11, "definingPolynomial", domRec.getField(34, "modulus"));
        domRec.setField(12, "reciprocal", new Clos(domEnv, reciprocalFn));
        domRec.setField(13, "coerce", new Clos(domEnv, coerceFn));
        // The coefficients of an element are those of its polynomial.
        domRec.setField(14, "coefficient", domRec.getField(35, "coefficient"));

        // Export type hashes, with h the hash of %.
        int selfPair = foamj.Math.hashCombine(ARROW, foamj.Math.hashCombine(h, selfArg));
        int selfUnary = foamj.Math.hashCombine(ARROW, selfArg);
        int binaryHash = foamj.Math.hashCombine(h, selfPair);
        int unaryHash = foamj.Math.hashCombine(h, selfUnary);
        int equalHash = foamj.Math.hashCombine(BOOLEAN_HASH, selfPair);
        int zeroPHash = foamj.Math.hashCombine(BOOLEAN_HASH, selfUnary);
        int reduceHash = foamj.Math.hashCombine(h, foamj.Math.hashCombine(ARROW, xArg));
        int liftHash = foamj.Math.hashCombine(xHash, selfUnary);
        int reciprocalHash = foamj.Math.hashCombine(foamj.Math.hashCombine(h, PARTIAL_HASH),
            selfUnary);
        int coerceHash = foamj.Math.hashCombine(h, foamj.Math.hashCombine(ARROW, rArg));
        int coefficientHash = foamj.Math.hashCombine(rHash, foamj.Math.hashCombine(ARROW,
            foamj.Math.hashCombine(INTEGER_HASH, selfArg)));
        int[] typeHashes = { h, h, binaryHash, binaryHash, unaryHash, binaryHash, equalHash,
            zeroPHash, reduceHash, liftHash, xHash, reciprocalHash, coerceHash, coefficientHash };
        for (int i = 0; i < n; i++) {
            names[i] = Word.U.fromSInt(EXPORT_IDS[i]);
            types[i] = Word.U.fromSInt(typeHashes[i]);
            values[i] = Word.U.fromValue(domRec.getField(EXPORT_FIELDS[i], ""));
        }
        return domain;
    }

    /*
     * The exports. Each reads the imports of Rx and R and the modulus from the domain env (its
     * own level).
     */

    private Fn plusFn = new Fn("C5__PLUS_") {
        public Value ocall(Env env, Value... vals) {
            return (Value) rx(env.level(), 23, "+", Word.U.fromValue(vals[0]),
                Word.U.fromValue(vals[1]));
        }
    };

    private Fn minusFn = new Fn("C6__MINUS_") {
        public Value ocall(Env env, Value... vals) {
            return (Value) rx(env.level(), 24, "-", Word.U.fromValue(vals[0]),
                Word.U.fromValue(vals[1]));
        }
    };

    private Fn negateFn = new Fn("C7__MINUS_") {
        public Value ocall(Env env, Value... vals) {
            EnvRecord domRec = env.level();
            return (Value) rx(domRec, 24, "-", Word.U.fromValue(domRec.getField(20, "0")),
                Word.U.fromValue(vals[0]));
        }
    };

    private Fn timesFn = new Fn("C8__STAR_") {
        public Value ocall(Env env, Value... vals) {
            EnvRecord domRec = env.level();
            return (Value) reduce(domRec, rx(domRec, 25, "*", Word.U.fromValue(vals[0]),
                Word.U.fromValue(vals[1])));
        }
    };

    private Fn equalFn = new Fn("C9__EQ_") {
        public Value ocall(Env env, Value... vals) {
            EnvRecord domRec = env.level();
            return Value.U.fromBool(isZero(domRec, rx(domRec, 24, "-",
                Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]))));
        }
    };

    private Fn zeroPFn = new Fn("C10_zero_QMARK_") {
        public Value ocall(Env env, Value... vals) {
            return Value.U.fromBool(isZero(env.level(), Word.U.fromValue(vals[0])));
        }
    };

    private Fn reduceFn = new Fn("C11_reduce") {
        public Value ocall(Env env, Value... vals) {
            return (Value) reduce(env.level(), Word.U.fromValue(vals[0]));
        }
    };

    // An element is its own representative polynomial.
    private Fn liftFn = new Fn("C12_lift") {
        public Value ocall(Env env, Value... vals) {
            return vals[0];
        }
    };

    private Fn coerceFn = new Fn("C13_coerce") {
        public Value ocall(Env env, Value... vals) {
            EnvRecord domRec = env.level();
            return (Value) reduce(domRec, call(Clos.fromValue(domRec.getField(31, "coerce")),
                Word.U.fromValue(vals[0])));
        }
    };

    private Fn reciprocalFn = new Fn("C14_reciprocal") {
        public Value ocall(Env env, Value... vals) {
            return reciprocal(env.level(), Word.U.fromValue(vals[0]));
        }
    };

    /**
     * The inverse of a as {val}, or null (failed) when a and the modulus have a common factor:
     * the extended Euclidean algorithm on (modulus, a) keeps s with s a = r mod modulus for each
     * remainder r; at the last nonzero remainder g, a is a unit exactly when g is a constant,
     * and then s / g is the inverse.
     */
    private static Record reciprocal(EnvRecord domRec, Word a) {
        Word r0 = Word.U.fromValue(domRec.getField(34, "modulus"));
        Word r1 = a;
        Word s0 = Word.U.fromValue(domRec.getField(20, "0"));
        Word s1 = Word.U.fromValue(domRec.getField(21, "1"));
        while (!isZero(domRec, r1)) {
            Word[] qr = divide(domRec, r0, r1);
            r0 = r1;
            r1 = qr[1];
            Word s = rx(domRec, 24, "-", s0, rx(domRec, 25, "*", qr[0], s1));
            s0 = s1;
            s1 = s;
        }
        if (degree(domRec, r0) > 0) {
            return null;
        }
        Word c = quotient(domRec, Word.U.fromValue(domRec.getField(33, "1")), r0);
        Record partial = new Record(PARTIAL_FORMAT);
        partial.setField(0, "val", (Value) reduce(domRec, call(
            Clos.fromValue(domRec.getField(26, "*")), c, s0)));
        return partial;
    }

    /** The remainder of p by the modulus. */
    private static Word reduce(EnvRecord domRec, Word p) {
        return divide(domRec, p, Word.U.fromValue(domRec.getField(34, "modulus")))[1];
    }

    /**
     * The quotient and remainder of p by d != 0: while the remainder has a degree at least that
     * of d, its leading term is cancelled by c x^k d with c its leading coefficient over d's.
     */
    private static Word[] divide(EnvRecord domRec, Word p, Word d) {
        Word q = Word.U.fromValue(domRec.getField(20, "0"));
        Word r = p;
        int dd = degree(domRec, d);
        Word x = Word.U.fromValue(domRec.getField(22, "monom"));
        Clos power = Clos.fromValue(domRec.getField(27, "^"));
        Clos scalar = Clos.fromValue(domRec.getField(26, "*"));
        Clos leading = Clos.fromValue(domRec.getField(29, "leadingCoefficient"));
        while (!isZero(domRec, r) && degree(domRec, r) >= dd) {
            Word c = quotient(domRec, call(leading, r), d);
            Word t = call(scalar, c, call(power, x,
                Word.U.fromBInt(BigInteger.valueOf(degree(domRec, r) - dd))));
            q = rx(domRec, 23, "+", q, t);
            r = rx(domRec, 24, "-", r, rx(domRec, 25, "*", t, d));
        }
        return new Word[] { q, r };
    }

    /** The coefficient c over the leading coefficient of d, by R's exactQuotient. */
    private static Word quotient(EnvRecord domRec, Word c, Word d) {
        Record q = (Record) call(Clos.fromValue(domRec.getField(32, "exactQuotient")), c,
            call(Clos.fromValue(domRec.getField(29, "leadingCoefficient")), d));
        return Word.U.fromValue(q.getField(0, "val"));
    }

    private static boolean isZero(EnvRecord domRec, Word p) {
        return call(Clos.fromValue(domRec.getField(30, "zero?")), p).toBool();
    }

    private static int degree(EnvRecord domRec, Word p) {
        return call(Clos.fromValue(domRec.getField(28, "degree")), p).toBInt().intValue();
    }

    /** An operation of Rx from the domain env, applied. */
    private static Word rx(EnvRecord domRec, int field, String name, Word a, Word b) {
        return call(Clos.fromValue(domRec.getField(field, name)), a, b);
    }

    /** The export of a domain under the name id and type hash, through the stdGet adapter. */
    private static Clos getter(String adapter, Word dom, int name, int type) {
        return Clos.fromValue(Clos.fromValue(Globals.getGlobal(adapter)).call(
            Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")).call((Value) dom,
                Value.U.fromSInt(name), Value.U.fromSInt(type))));
    }

    /** The constant export of a domain under the name id and type hash, forced. */
    private static Word constant(Word dom, int name, int type) {
        return call(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(
            Clos.fromValue(Globals.getGlobal("lazyGetExport!")).call((Value) dom,
                Value.U.fromSInt(name), Value.U.fromSInt(type))));
    }

    private static int domainHash(Word dom) {
        return Clos.fromValue(Globals.getGlobal("domainHash!")).call((Value) dom).toSInt();
    }

    /** A closure applied to words, giving a word. */
    private static Word call(Clos clos, Word... args) {
        Value[] vals = new Value[args.length];
        for (int i = 0; i < args.length; i++) {
            vals[i] = (Value) args[i];
        }
        return Word.U.fromValue(clos.call(vals));
    }

    /**
     * A size/nsize/values record over the array, as rtAddStrings and domainAddExports! take.
     */
    private static Record sizeNsizeValues(Word[] values) {
        Record r = new Record(RECORD_FORMAT_3);
        r.setField(0, "size", Value.U.fromSInt(values.length));
        r.setField(1, "nsize", Value.U.fromSInt(values.length));
        r.setField(2, "values", (Value) Word.U.fromArray(values));
        return r;
    }
}
