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
 * Runtime code for the alg_bivtst1 compilation unit, which defines the test package constructor
 * BivariateUtilitiesTestPackage1(SparseUnivariatePolynomial): it is given a univariate
 * polynomial constructor, unapplied, and its one export boundTests: () -> () tests the bounds
 * that alg_bivarpk's BivariateUtilitiesPackage(U, V) gives for the resultant of two bivariate
 * polynomials.
 *
 * With Z the integers, x and y fresh symbols, U = SparseUnivariatePolynomial(Z, x) and V =
 * SparseUnivariatePolynomial(U, y), boundTests takes pairs f, g of random polynomials of V from
 * alg_bivtst3's BivariateUtilitiesTestPackage3(p, x, y, SparseUnivariatePolynomial): random_V
 * draws their integer coefficients below MAX_COEFF in absolute value and gives them mod the
 * prime p, whose symmetric residues (p > 2 MAX_COEFF) give them back in Z. For each pair it
 * computes r = res_y(f, g) in U with sit_resprs's Resultant(U, V), writes the line
 * "pair i: degree d <= D, norm c <= C" to stdout, with d the degree of r, D =
 * resultantDegreeBound(f, g), c = maxNorm(r) and C = resultantCoefficientBound(f, g), and fails
 * with String's error when d > D or c > C (the relation is then written as >).
 */
public class alg_bivtst1 implements FoamClass {

    private static final Format RECORD_FORMAT_2 = new Format(2);
    private static final Format RECORD_FORMAT_3 = new Format(3);
    /** A DoubleFloat: the record {0 float}, as random_V reads it. */
    private static final Format FLOAT_FORMAT = new Format(1);
    private static final Format MODULE_FORMAT = new Format(16);
    private static final Format PARAMETER_FORMAT = new Format(1);
    private static final Format PACKAGE_FORMAT = new Format(32);

    /** Name ids and strings of the export and of the imports, paired by index. */
    private static final int[] NAME_IDS = {
        292429125, 318528389, 425417271, 113466905, 51492426, 200126, 200127, 930516094,
        567171042, 116128661, 19631281, 206475020, 683165523, 362430958, 200089, 581753491,
        976045914, 325986938, 548600513 };
    private static final String[] NAME_STRINGS = {
        "boundTests\0", "new\0", "error\0", "stdout\0", "<<\0", "U\0", "V\0", "random_V\0",
        "degree\0", "leadingCoefficient\0", "reductum\0", "zero?\0", "lift\0", "add!\0", "0\0",
        "resultant\0", "resultantDegreeBound\0", "resultantCoefficientBound\0", "maxNorm\0" };

    /** h("BivariateUtilitiesTestPackage1"); a constructor argument counts as 7 in the hash. */
    private static final int TEST_PACKAGE_HASH = 212176414;
    private static final int VALUE_ARG = 7;
    private static final int INTEGER_HASH = 857429164;
    private static final int BOOLEAN_HASH = 740244383;
    private static final int TEXT_WRITER_HASH = 182752316;
    private static final int MAP_HASH = 51489085;
    private static final int MAP_ARROW = 32236;
    /** () -> (), the type of boundTests. */
    private static final int BOUND_TESTS_TYPE = 275363373;
    /** Types asked of the other units: () -> Symbol, String -> Exit, the constant U of
     *  BivariateUtilitiesTestPackage3, and the parts of the types of its V and random_V that
     *  come after the hash of its U or V. */
    private static final int NEW_TYPE = 1060890362;
    private static final int ERROR_TYPE = 1009130417;
    private static final int U_TYPE = 23618336;
    private static final int V_TYPE_TAIL = 218408701;
    private static final int RANDOM_V_TYPE_TAIL = 372121549;

    /** The prime of the random data, and the bound on the absolute value of its coefficients. */
    private static final int PRIME = 10007;
    private static final long MAX_COEFF = 100;
    /** Sparsity of random_V: a value >= 0 leaves out about half the terms, < 0 few of them. */
    private static final double SPARSE = 0.5;
    private static final double DENSE = -1.0;

    /**
     * The pairs, one a row: the x-degree of the coefficients of f and g, the y-degree of f, that
     * of g, and the sparsity. Each is of a size where the coefficient bound (df + dg)! a^dg b^df
     * must hold: with constant coefficients (the number of terms of the Sylvester determinant
     * bounds it), and with coefficients of x-degree 1 when df, dg >= 7 (Hadamard's bound on the
     * unit circle, (df + 1)^(dg/2) (dg + 1)^(df/2) (2a)^dg (2b)^df, is then below it).
     */
    private static final double[][] PAIRS = {
        { 0, 1, 1, DENSE },
        { 0, 3, 2, SPARSE },
        { 0, 5, 4, DENSE },
        { 1, 7, 7, DENSE },
        { 1, 8, 7, SPARSE },
        { 1, 8, 8, DENSE } };

    private Clos alg_bivtst1_init;
    private Clos runtime_init;
    private Clos sit_zfring_init;
    private Clos sit_basic_init;
    private Clos ald_symtab_init;
    private Clos sit_spf_init;
    private Clos alg_bivtst3_init;
    private Clos alg_bivarpk_init;
    private Clos sit_resprs_init;
    private FoamContext ctxt;

    public alg_bivtst1(FoamContext ctxt) {
        this.ctxt = ctxt;
        alg_bivtst1_init = new Clos(null, initFn);
        runtime_init = ctxt.createLoadFn("runtime");
        sit_zfring_init = ctxt.createLoadFn("sit_zfring");
        sit_basic_init = ctxt.createLoadFn("sit_basic");
        ald_symtab_init = ctxt.createLoadFn("ald_symtab");
        sit_spf_init = ctxt.createLoadFn("sit_spf");
        alg_bivtst3_init = ctxt.createLoadFn("alg_bivtst3");
        alg_bivarpk_init = ctxt.createLoadFn("alg_bivarpk");
        sit_resprs_init = ctxt.createLoadFn("sit_resprs");
    }

    /** Runs (initializes) this compilation unit. */
    public void run() {
        alg_bivtst1_init.getProg().ocall(alg_bivtst1_init.getEnv(), new Value[0]);
    }

    private Fn initFn = new Fn("C0_alg__bivtst1") {
        public Value ocall(Env env, Value... vals) {
            init(env);
            return null;
        }
    };

    /*
     * Module env (16 fields): 0 the instance cache; the imported domains 1 AldorInteger,
     * 2 Symbol, 3 String, 4 TextWriter (lazy); the constructors 5 SmallPrimeField,
     * 6 BivariateUtilitiesTestPackage3, 7 BivariateUtilitiesPackage, 8 Resultant (delayed);
     * 9 to 15 the loaded flags of sit_zfring, sit_basic, ald_symtab, sit_spf, alg_bivtst3,
     * alg_bivarpk and sit_resprs.
     */
    private void init(Env outerEnv) {
        Env env = new Env(new EnvRecord(MODULE_FORMAT), outerEnv);
        EnvRecord moduleRec = env.level();
        call(runtime_init);
        Globals.setGlobal("alg_bivtst1", Clos.fromValue(Globals.getGlobal("noOperation")));
        for (int i = 9; i <= 15; i++) {
            moduleRec.setField(i, "", Value.U.fromBool(false));
        }
        moduleRec.setField(0, "", call(global("rtCacheExplicitMake"), Value.U.fromSInt(15)));
        Globals.setGlobal("alg_bivtst1_BivariateUtilitiesTestPackage1_628148541",
            new Clos(env, testPackageConstructorFn));
        Clos.fromValue(Globals.getGlobal("alg_bivtst1_BivariateUtilitiesTestPackage1_628148541"))
            .getProg().setInfo(0, TEST_PACKAGE_HASH);
        Word[] ids = new Word[NAME_IDS.length];
        Word[] names = new Word[NAME_IDS.length];
        for (int i = 0; i < NAME_IDS.length; i++) {
            ids[i] = Word.U.fromSInt(NAME_IDS[i]);
            names[i] = Word.U.fromArray(NAME_STRINGS[i].toCharArray());
        }
        call(global("rtAddStrings"), sizeNsizeValues(ids), sizeNsizeValues(names));
        moduleRec.setField(1, "AldorInteger", lazyDomain(env, zfringInitFn, 0));
        moduleRec.setField(2, "Symbol", lazyDomain(env, basicInitFn, 1));
        moduleRec.setField(3, "String", lazyDomain(env, basicInitFn, 0));
        moduleRec.setField(4, "TextWriter", lazyDomain(env, symtabInitFn, 0));
        moduleRec.setField(5, "SmallPrimeField", Clos.fromValue(call(global("stdGetWordRetWord0"),
            delayedInit(env, spfInitFn))));
        // Four arguments: no stdGet adapter fits, so the delayed constructor is kept as it is
        // and called with no arguments for the constructor when it is needed.
        moduleRec.setField(6, "BivariateUtilitiesTestPackage3", delayedInit(env, bivtst3InitFn));
        moduleRec.setField(7, "BivariateUtilitiesPackage", Clos.fromValue(call(
            global("stdGetWordWordRetWord0"), delayedInit(env, bivarpkInitFn))));
        moduleRec.setField(8, "Resultant", Clos.fromValue(call(global("stdGetWordWordRetWord0"),
            delayedInit(env, resprsInitFn))));
    }

    private Fn testPackageConstructorFn = new Fn("C1_BivariateUtilitiesTestPackage1") {
        public Value ocall(Env env, Value... vals) {
            return make(env, vals[0]);
        }
    };

    /**
     * BivariateUtilitiesTestPackage1(SparseUnivariatePolynomial): the cached package for the
     * constructor given, built on the first request.
     */
    private Value make(Env moduleEnv, Value sup) {
        EnvRecord moduleRec = moduleEnv.level();
        Env env = new Env(new EnvRecord(PARAMETER_FORMAT), moduleEnv);
        env.level().setField(0, "SparseUnivariatePolynomial", sup);
        Record key = new Record(RECORD_FORMAT_2);
        key.setField(0, "size", Value.U.fromSInt(1));
        key.setField(1, "values", Value.U.fromArray(new Word[] { Word.U.fromValue(sup) }));
        MultiRecord check = call(global("rtCacheCheck"), moduleRec.getField(0, ""), key).toMulti();
        if (check.getField(1, "found").toBool()) {
            return check.getField(0, "value");
        }
        Value domain = call(global("domainMake"), new Clos(env, addLevel0Fn));
        return call(global("rtCacheAdd"), moduleRec.getField(0, ""), key, domain);
    }

    private Fn addLevel0Fn = new Fn("C2_addLevel0") {
        public Value ocall(Env env, Value... vals) {
            return addLevel0(env, vals[0]);
        }
    };

    /** Name and hash: hc(7, h(name)), the constructor argument counting as 7. */
    private Clos addLevel0(Env paramEnv, Value domain) {
        Env env = new Env(null, paramEnv);
        call(global("domainAddNameFn!"), domain, new Clos(env, addNameFn));
        call(global("domainAddHash!"), domain,
            Value.U.fromSInt(foamj.Math.hashCombine(VALUE_ARG, TEST_PACKAGE_HASH)));
        return new Clos(env, addLevel1Fn);
    }

    private Fn addNameFn = new Fn("C3_addNameFn") {
        public Value ocall(Env env, Value... vals) {
            EnvRecord paramRec = env.parent().level();
            Record parts = new Record(RECORD_FORMAT_2);
            parts.setField(0, "size", Value.U.fromSInt(2));
            parts.setField(1, "values", Value.U.fromArray(new Word[] {
                Word.U.fromValue(call(global("namePartFrString"),
                    Value.U.fromArray("BivariateUtilitiesTestPackage1\0".toCharArray()))),
                Word.U.fromValue(call(global("namePartFrOther"),
                    paramRec.getField(0, "SparseUnivariatePolynomial"))) }));
            return call(global("namePartConcat"), Value.U.fromBool(false), parts);
        }
    };

    private Fn addLevel1Fn = new Fn("C4_addLevel1") {
        public Value ocall(Env env, Value... vals) {
            return addLevel1(env, vals[0]);
        }
    };

    /*
     * Package env (32 fields): 0 the export boundTests; the domains 1 Z, 2 U, 3 V, 4
     * BivariateUtilitiesTestPackage3(p, x, y, SparseUnivariatePolynomial) and its 5 U (Up) and
     * 6 V (Vp), 7 SmallPrimeField(p), 8 Resultant(U, V), 9 BivariateUtilitiesPackage(U, V);
     * 10 random_V; from Vp: 11 degree, 12 leadingCoefficient, 13 reductum, 14 zero?; from Up:
     * 15 degree, 16 leadingCoefficient, 17 reductum, 18 zero?; 19 lift of SmallPrimeField(p);
     * 20 add! of U, 21 add! of V, 22 0 of U, 23 0 of V; 24 resultant; 25 resultantDegreeBound,
     * 26 resultantCoefficientBound, 27 maxNorm on U; 28 degree of U; 29 << of Z, 30 stdout,
     * 31 String's error. The constants are lazy imports; random_V is delayed.
     */
    private Value addLevel1(Env env, Value domain) {
        EnvRecord paramRec = env.parent().level();
        EnvRecord moduleRec = env.parent().parent().level();
        Env pkgEnv = new Env(new EnvRecord(PACKAGE_FORMAT), env);
        EnvRecord pkg = pkgEnv.level();
        Clos sup = Clos.fromValue(paramRec.getField(0, "SparseUnivariatePolynomial"));
        pkg.setField(0, "boundTests", new Clos(pkgEnv, boundTestsFn));

        Value z = moduleRec.getField(1, "AldorInteger");
        Value symbol = moduleRec.getField(2, "Symbol");
        Clos newSymbol = getter("stdGetRetWord0", symbol, 318528389, NEW_TYPE);
        Value x = newSymbol.call();
        Value y = newSymbol.call();
        Value u = call(sup, z, x);
        Value v = call(sup, u, y);
        Value prime = Value.U.fromSInt(PRIME);
        Clos testPackage3 = Clos.fromValue(Clos.fromValue(
            moduleRec.getField(6, "BivariateUtilitiesTestPackage3")).call());
        Value t3 = call(testPackage3, prime, x, y, sup);
        Value up = force(lazy(t3, 200126, U_TYPE));
        Value vp = force(lazy(t3, 200127, foamj.Math.hashCombine(hash(up), V_TYPE_TAIL)));
        Value spf = call(Clos.fromValue(moduleRec.getField(5, "SmallPrimeField")), prime);
        Value resultant = call(Clos.fromValue(moduleRec.getField(8, "Resultant")), u, v);
        Value bounds = call(Clos.fromValue(moduleRec.getField(7, "BivariateUtilitiesPackage")),
            u, v);
        pkg.setField(1, "dom", z);
        pkg.setField(2, "dom", u);
        pkg.setField(3, "dom", v);
        pkg.setField(4, "dom", t3);
        pkg.setField(5, "dom", up);
        pkg.setField(6, "dom", vp);
        pkg.setField(7, "dom", spf);
        pkg.setField(8, "dom", resultant);
        pkg.setField(9, "dom", bounds);

        // With h a hash, (h) is hc(h, ->); a map adds hc(32236, args), then its result.
        int zh = hash(z);
        int uh = hash(u);
        int vh = hash(v);
        int uph = hash(up);
        int vph = hash(vp);
        int spfh = hash(spf);
        int uUnary = unary(uh);
        int vPair = foamj.Math.hashCombine(MAP_ARROW, foamj.Math.hashCombine(vh,
            foamj.Math.hashCombine(vh, MAP_HASH)));

        // random_V: (Integer, Integer, Integer, DoubleFloat) -> Vp, four arguments.
        pkg.setField(10, "random_V", call(global("rtDelayedGetExport!"), t3,
            Value.U.fromSInt(930516094),
            Value.U.fromSInt(foamj.Math.hashCombine(vph, RANDOM_V_TYPE_TAIL))));
        pkg.setField(11, "degree", getter("stdGetWordRetWord0", vp, 567171042,
            foamj.Math.hashCombine(INTEGER_HASH, unary(vph))));
        pkg.setField(12, "leadingCoefficient", getter("stdGetWordRetWord0", vp, 116128661,
            foamj.Math.hashCombine(uph, unary(vph))));
        pkg.setField(13, "reductum", getter("stdGetWordRetWord0", vp, 19631281,
            foamj.Math.hashCombine(vph, unary(vph))));
        pkg.setField(14, "zero?", getter("stdGetWordRetWord0", vp, 206475020,
            foamj.Math.hashCombine(BOOLEAN_HASH, unary(vph))));
        pkg.setField(15, "degree", getter("stdGetWordRetWord0", up, 567171042,
            foamj.Math.hashCombine(INTEGER_HASH, unary(uph))));
        pkg.setField(16, "leadingCoefficient", getter("stdGetWordRetWord0", up, 116128661,
            foamj.Math.hashCombine(spfh, unary(uph))));
        pkg.setField(17, "reductum", getter("stdGetWordRetWord0", up, 19631281,
            foamj.Math.hashCombine(uph, unary(uph))));
        pkg.setField(18, "zero?", getter("stdGetWordRetWord0", up, 206475020,
            foamj.Math.hashCombine(BOOLEAN_HASH, unary(uph))));
        pkg.setField(19, "lift", getter("stdGetWordRetWord0", spf, 683165523,
            foamj.Math.hashCombine(INTEGER_HASH, unary(spfh))));
        // add!: (%, R, Integer) -> % on U over Z and on V over U.
        pkg.setField(20, "add!", getter("stdGetWordWordWordRetWord0", u, 362430958,
            foamj.Math.hashCombine(uh, foamj.Math.hashCombine(MAP_ARROW,
                foamj.Math.hashCombine(INTEGER_HASH, foamj.Math.hashCombine(zh,
                    foamj.Math.hashCombine(uh, MAP_HASH)))))));
        pkg.setField(21, "add!", getter("stdGetWordWordWordRetWord0", v, 362430958,
            foamj.Math.hashCombine(vh, foamj.Math.hashCombine(MAP_ARROW,
                foamj.Math.hashCombine(INTEGER_HASH, foamj.Math.hashCombine(uh,
                    foamj.Math.hashCombine(vh, MAP_HASH)))))));
        pkg.setField(22, "0", lazy(u, 200089, uh));
        pkg.setField(23, "0", lazy(v, 200089, vh));
        // resultant: (V, V) -> U; the two bounds: (V, V) -> Integer; maxNorm: U -> Integer.
        pkg.setField(24, "resultant", getter("stdGetWordWordRetWord0", resultant, 581753491,
            foamj.Math.hashCombine(uh, vPair)));
        pkg.setField(25, "resultantDegreeBound", getter("stdGetWordWordRetWord0", bounds,
            976045914, foamj.Math.hashCombine(INTEGER_HASH, vPair)));
        pkg.setField(26, "resultantCoefficientBound", getter("stdGetWordWordRetWord0", bounds,
            325986938, foamj.Math.hashCombine(INTEGER_HASH, vPair)));
        pkg.setField(27, "maxNorm", getter("stdGetWordRetWord0", bounds, 548600513,
            foamj.Math.hashCombine(INTEGER_HASH, uUnary)));
        pkg.setField(28, "degree", getter("stdGetWordRetWord0", u, 567171042,
            foamj.Math.hashCombine(INTEGER_HASH, uUnary)));
        pkg.setField(29, "<<", getter("stdGetWordWordRetWord0", z, 51492426,
            foamj.Math.hashCombine(TEXT_WRITER_HASH, foamj.Math.hashCombine(MAP_ARROW,
                foamj.Math.hashCombine(zh, foamj.Math.hashCombine(TEXT_WRITER_HASH,
                    MAP_HASH))))));
        pkg.setField(30, "stdout", lazy(moduleRec.getField(4, "TextWriter"), 113466905,
            TEXT_WRITER_HASH));
        pkg.setField(31, "error", getter("stdGetWordRetWord0", moduleRec.getField(3, "String"),
            425417271, ERROR_TYPE));

        call(global("domainMakeDispatch"), domain);
        call(global("domainAddExports!"), domain,
            sizeNsizeValues(new Word[] { Word.U.fromSInt(292429125) }),
            sizeNsizeValues(new Word[] { Word.U.fromSInt(BOUND_TESTS_TYPE) }),
            sizeNsizeValues(new Word[] { Word.U.fromValue(pkg.getField(0, "boundTests")) }));
        return domain;
    }

    private Fn boundTestsFn = new Fn("C5_boundTests") {
        public Value ocall(Env env, Value... vals) {
            boundTests(env.level());
            return null;
        }
    };

    /** Tests the two bounds on each pair of PAIRS, in order. */
    private static void boundTests(EnvRecord pkg) {
        Clos randomV = Clos.fromValue(Clos.fromValue(pkg.getField(10, "random_V")).call());
        Word maxCoeff = Word.U.fromBInt(BigInteger.valueOf(MAX_COEFF));
        for (int i = 0; i < PAIRS.length; i++) {
            Word dU = integer((long) PAIRS[i][0]);
            Word sparsity = doubleFloat(PAIRS[i][3]);
            Word f = lift(pkg, Word.U.fromValue(randomV.call((Value) dU,
                (Value) integer((long) PAIRS[i][1]), (Value) maxCoeff, (Value) sparsity)));
            Word g = lift(pkg, Word.U.fromValue(randomV.call((Value) dU,
                (Value) integer((long) PAIRS[i][2]), (Value) maxCoeff, (Value) sparsity)));
            boundTest(pkg, i + 1, f, g);
        }
    }

    /**
     * Writes "pair i: degree d <= D, norm c <= C" for r = res(f, g) and fails when r is of
     * higher degree than resultantDegreeBound(f, g) or has a coefficient larger than
     * resultantCoefficientBound(f, g).
     */
    private static void boundTest(EnvRecord pkg, int i, Word f, Word g) {
        Word r = fn(pkg, 24, f, g);
        BigInteger degree = fn(pkg, 28, r).toBInt();
        BigInteger degreeBound = fn(pkg, 25, f, g).toBInt();
        BigInteger norm = fn(pkg, 27, r).toBInt();
        BigInteger normBound = fn(pkg, 26, f, g).toBInt();
        boolean degreeOk = foamj.Math.le(degree, degreeBound);
        boolean normOk = foamj.Math.le(norm, normBound);
        Record out = (Record) force(pkg, 30);
        write(out, "pair " + i + ": degree ");
        out = print(pkg, out, degree);
        write(out, degreeOk ? " <= " : " > ");
        out = print(pkg, out, degreeBound);
        write(out, ", norm ");
        out = print(pkg, out, norm);
        write(out, normOk ? " <= " : " > ");
        out = print(pkg, out, normBound);
        write(out, "\n");
        if (!degreeOk) {
            fn(pkg, 31, Word.U.fromArray(
                "resultantDegreeBound: the resultant is of higher degree\0".toCharArray()));
        }
        if (!normOk) {
            fn(pkg, 31, Word.U.fromArray(
                "resultantCoefficientBound: a coefficient of the resultant is larger\0"
                    .toCharArray()));
        }
    }

    /**
     * The polynomial of V with the symmetric residues (in -p/2 .. p/2) of the coefficients of fp
     * of Vp, term by term through the exports of Vp, Up, SmallPrimeField(p), U and V.
     */
    private static Word lift(EnvRecord pkg, Word fp) {
        BigInteger p = BigInteger.valueOf(PRIME);
        Word f = force(pkg, 23);
        for (Word q = fp; !fn(pkg, 14, q).toBool(); q = fn(pkg, 13, q)) {
            Word c = force(pkg, 22);
            for (Word s = fn(pkg, 12, q); !fn(pkg, 18, s).toBool(); s = fn(pkg, 17, s)) {
                BigInteger n = fn(pkg, 19, fn(pkg, 16, s)).toBInt();
                if (n.shiftLeft(1).compareTo(p) > 0) {
                    n = n.subtract(p);
                }
                c = fn(pkg, 20, c, Word.U.fromBInt(n), fn(pkg, 15, s));
            }
            f = fn(pkg, 21, f, c, fn(pkg, 11, q));
        }
        return f;
    }

    /** Writes n with the integers' << onto out, which it gives back. */
    private static Record print(EnvRecord pkg, Record out, BigInteger n) {
        return (Record) fn(pkg, 29, Word.U.fromRec(out), Word.U.fromBInt(n));
    }

    /** Writes the characters of s through field 0 (write) of the TextWriter record. */
    private static void write(Record out, String s) {
        Clos put = Clos.fromValue(out.getField(0, "write"));
        for (char c : s.toCharArray()) {
            put.call((Value) Word.U.fromChar(c));
        }
    }

    private static Word integer(long n) {
        return Word.U.fromBInt(BigInteger.valueOf(n));
    }

    private static Word doubleFloat(double d) {
        Record r = new Record(FLOAT_FORMAT);
        r.setField(0, "float", Value.U.fromDFlo(d));
        return Word.U.fromRec(r);
    }

    /** The hash of (T) -> with T of hash t, before the result: hc(32236, hc(t, ->)). */
    private static int unary(int t) {
        return foamj.Math.hashCombine(MAP_ARROW, foamj.Math.hashCombine(t, MAP_HASH));
    }

    /*
     * Loaders of the imported units: each loads its unit once (the flag in the module env) and
     * gives its domain or constructor.
     */

    private Fn zfringInitFn = new Fn("C6_sit__zfring_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            load(env, 9, sit_zfring_init);
            return Globals.getGlobal("sit_zfring_AldorInteger_165767817");
        }
    };

    /** Index 0 gives String, 1 Symbol. */
    private Fn basicInitFn = new Fn("C7_sit__basic_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            load(env, 10, sit_basic_init);
            return Globals.getGlobal(vals[0].toSInt() == 0 ? "sit_basic_String_092819591"
                : "sit_basic_Symbol_099987610");
        }
    };

    private Fn symtabInitFn = new Fn("C8_ald__symtab_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            load(env, 11, ald_symtab_init);
            return Globals.getGlobal("ald_symtab_TextWriter_797017709");
        }
    };

    private Fn spfInitFn = new Fn("C9_sit__spf_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            load(env, 12, sit_spf_init);
            return Globals.getGlobal("sit_spf_SmallPrimeField_100379620");
        }
    };

    private Fn bivtst3InitFn = new Fn("C10_alg__bivtst3_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            load(env, 13, alg_bivtst3_init);
            return Globals.getGlobal("alg_bivtst3_BivariateUtilitiesTestPackage3_360034785");
        }
    };

    private Fn bivarpkInitFn = new Fn("C11_alg__bivarpk_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            load(env, 14, alg_bivarpk_init);
            return Globals.getGlobal("alg_bivarpk_BivariateUtilitiesPackage_513048708");
        }
    };

    private Fn resprsInitFn = new Fn("C12_sit__resprs_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            load(env, 15, sit_resprs_init);
            return Globals.getGlobal("sit_resprs_Resultant_057727338");
        }
    };

    /** Runs the unit's loader unless the flag in field i says it ran; the flag is set first. */
    private static void load(Env env, int i, Clos loader) {
        EnvRecord moduleRec = env.level();
        if (!moduleRec.getField(i, "").toBool()) {
            moduleRec.setField(i, "", Value.U.fromBool(true));
            call(loader);
        }
    }

    private Value lazyDomain(Env env, Fn loader, int idx) {
        return call(global("rtLazyDomFrInit"), new Clos(env, loader), Value.U.fromSInt(idx));
    }

    private Value delayedInit(Env env, Fn loader) {
        return call(global("rtDelayedInit!"), new Clos(env, loader), Value.U.fromSInt(0));
    }

    /** The closure in field i of the package env, called with args. */
    private static Word fn(EnvRecord pkg, int i, Word... args) {
        Value[] v = new Value[args.length];
        for (int k = 0; k < args.length; k++) {
            v[k] = (Value) args[k];
        }
        return Word.U.fromValue(Clos.fromValue(pkg.getField(i, "")).call(v));
    }

    /** The lazy constant in field i of the package env, forced. */
    private static Word force(EnvRecord pkg, int i) {
        return Word.U.fromValue(force(pkg.getField(i, "")));
    }

    private static Value force(Value lazy) {
        return call(global("lazyForceImport"), lazy);
    }

    /** The constant export of dom under the name id and type hash, as a lazy import. */
    private static Value lazy(Value dom, int name, int type) {
        return call(global("lazyGetExport!"), dom, Value.U.fromSInt(name), Value.U.fromSInt(type));
    }

    /** The export of dom under the name id and type hash, through the stdGet adapter named. */
    private static Clos getter(String adapter, Value dom, int name, int type) {
        return Clos.fromValue(call(global(adapter), call(global("rtDelayedGetExport!"), dom,
            Value.U.fromSInt(name), Value.U.fromSInt(type))));
    }

    private static int hash(Value dom) {
        return call(global("domainHash!"), dom).toSInt();
    }

    private static Clos global(String name) {
        return Clos.fromValue(Globals.getGlobal(name));
    }

    private static Value call(Clos clos, Value... args) {
        return clos.call(args);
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
