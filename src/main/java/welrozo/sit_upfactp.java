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
 * Runtime code for the sit_upfactp compilation unit, which defines the package
 * PrimeFieldUnivariateFactorizer(F, P): the roots and the factorization of the polynomials P over
 * a prime field F, which sit_prfcat's PrimeFieldCategory takes for its roots, integerRoots and
 * factor.
 *
 * A polynomial is first split into its squarefree parts (by gcds with the derivative, and p-th
 * roots where the derivative vanishes), each part into the products of its irreducible factors
 * of one degree d (gcd with x^(q^d) - x), and each of those into its factors (Cantor and
 * Zassenhaus: the gcd with a^((q^d - 1)/2) - 1, or with the trace a + a^2 + ... + a^(2^(d-1))
 * when q = 2, for the polynomials a of lower degree taken in turn). q = # F. Every operation
 * goes through the exports of F and P.
 */
public class sit_upfactp implements FoamClass {

    /**
     * Formats: 2 for size/values records and for the pairs that factor returns, 3 for
     * size/nsize/values records and for the FractionalRoot records {num, den, mult}, 4 for a
     * generator's closures, 3 for the module env, 2 for the env of the parameters, 30 for the
     * package env, 2 for the env of a generator.
     */
    private static final Format RECORD_FORMAT_2 = new Format(2);
    private static final Format RECORD_FORMAT_3 = new Format(3);
    private static final Format PAIR_FORMAT = new Format(2);
    private static final Format ROOT_FORMAT = new Format(3);
    private static final Format GENERATOR_FORMAT = new Format(4);
    private static final Format ENV_FORMAT_MODULE = new Format(3);
    private static final Format ENV_FORMAT_PARAMS = new Format(2);
    private static final Format ENV_FORMAT_PACKAGE = new Format(30);
    private static final Format ENV_FORMAT_GENERATOR = new Format(2);

    /** Name ids and strings of the exports, paired by index for rtAddStrings. */
    private static final int ROOTS_ID = 174039620;
    private static final int FACTOR_ID = 432805877;

    /** h("PrimeFieldUnivariateFactorizer"), combined with the hashes of F and P. */
    private static final int PACKAGE_HASH = 432756832;
    /** h("FractionalRoot"), h("Generator"), h("Product"), h("Boolean"), h of the integers. */
    private static final int FRACTIONAL_ROOT_HASH = 341767781;
    private static final int GENERATOR_HASH = 83976792;
    private static final int PRODUCT_HASH = 162325184;
    private static final int BOOLEAN_HASH = 740244383;
    private static final int INTEGER_HASH = 857429164;
    /** h("->") and the constant between arguments and result. */
    private static final int MAP = 51489085;
    private static final int ARROW = 32236;

    private Clos sit_upfactp_init;
    private Clos runtime_init;
    private Clos sit_product_init;
    private FoamContext ctxt;

    public sit_upfactp(FoamContext ctxt) {
        this.ctxt = ctxt;
        sit_upfactp_init = new Clos(null, initFn);
        runtime_init = ctxt.createLoadFn("runtime");
        sit_product_init = ctxt.createLoadFn("sit_product");
    }

    /** Runs (initializes) this compilation unit. */
    public void run() {
        sit_upfactp_init.getProg().ocall(sit_upfactp_init.getEnv(), new Value[0]);
    }

    private Fn initFn = new Fn("C0_sit__upfactp") {
        public Value ocall(Env env, Value... vals) {
            init(env);
            return null;
        }
    };

    /*
     * Module env (3 fields): 0 the instance cache (null until the first request), 1 the
     * constructor Product of sit_product (delayed), 2 the loaded flag of sit_product.
     */
    private void init(Env outerEnv) {
        Env env = new Env(new EnvRecord(ENV_FORMAT_MODULE), outerEnv);
        EnvRecord levelRec = env.level();
        call(runtime_init);
        Globals.setGlobal("sit_upfactp", Clos.fromValue(Globals.getGlobal("noOperation")));
        levelRec.setField(0, "", (Value) null);
        levelRec.setField(2, "", Value.U.fromBool(false));
        Globals.setGlobal("sit_upfactp_PrimeFieldUnivariateFactorizer_443284180",
            new Clos(env, factorizerFn));
        Clos.fromValue(Globals.getGlobal("sit_upfactp_PrimeFieldUnivariateFactorizer_443284180"))
            .getProg().setInfo(0, PACKAGE_HASH);
        Word[] ids = { Word.U.fromSInt(ROOTS_ID), Word.U.fromSInt(FACTOR_ID) };
        Word[] names = { Word.U.fromArray("roots\0".toCharArray()),
            Word.U.fromArray("factor\0".toCharArray()) };
        call(Clos.fromValue(Globals.getGlobal("rtAddStrings")),
            Word.U.fromRec(sizeNsizeValues(ids)), Word.U.fromRec(sizeNsizeValues(names)));
        levelRec.setField(1, "Product", Clos.fromValue(Clos.fromValue(
            Globals.getGlobal("stdGetWordRetWord0")).call(Clos.fromValue(
            Globals.getGlobal("rtDelayedInit!")).call(new Clos(env, productInitFn),
            Value.U.fromSInt(0)))));
    }

    private Fn productInitFn = new Fn("C1_sit__product_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            return (Value) productInit(env);
        }
    };

    /** Loads sit_product once (flag in field 2) and gives its constructor Product. */
    private Word productInit(Env env) {
        EnvRecord levelRec = env.level();
        if (!levelRec.getField(2, "").toBool()) {
            levelRec.setField(2, "", Value.U.fromBool(true));
            call(sit_product_init);
        }
        return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_product_Product_913957682")));
    }

    private Fn factorizerFn = new Fn("C2_PrimeFieldUnivariateFactorizer") {
        public Value ocall(Env env, Value... vals) {
            return (Value) factorizerMake(env, Word.U.fromValue(vals[0]),
                Word.U.fromValue(vals[1]));
        }
    };

    /** PrimeFieldUnivariateFactorizer(F, P): the cached package for F and P. */
    private Word factorizerMake(Env outerEnv, Word f, Word p) {
        Env env = new Env(new EnvRecord(ENV_FORMAT_PARAMS), outerEnv);
        EnvRecord levelRec = env.level();
        EnvRecord moduleRec = outerEnv.level();
        levelRec.setField(0, "F", (Value) f);
        levelRec.setField(1, "P", (Value) p);
        // The same two-element key record goes to rtCacheCheck and rtCacheAdd.
        Word[] key = { f, p };
        Record keyRec = new Record(RECORD_FORMAT_2);
        keyRec.setField(0, "size", Value.U.fromSInt(2));
        keyRec.setField(1, "values", Value.U.fromArray(key));
        if (Word.U.fromValue(moduleRec.getField(0, "")) == null) {
            moduleRec.setField(0, "", (Value) call(
                Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), Word.U.fromSInt(15)));
        }
        MultiRecord check = Clos.fromValue(Globals.getGlobal("rtCacheCheck")).call(
            moduleRec.getField(0, ""), keyRec).toMulti();
        // Field 1 is the hit flag; field 0 is the package on a hit.
        if (Word.U.fromValue(check.getField(1, "found")).toBool()) {
            return Word.U.fromValue(check.getField(0, "value"));
        }
        Word ret = Word.U.fromValue(Clos.fromValue(Globals.getGlobal("domainMake")).call(
            new Clos(env, addLevel0Fn)));
        return call(Clos.fromValue(Globals.getGlobal("rtCacheAdd")),
            Word.U.fromValue(moduleRec.getField(0, "")), Word.U.fromRec(keyRec), ret);
    }

    private Fn addLevel0Fn = new Fn("C3_addLevel0") {
        public Value ocall(Env env, Value... vals) {
            return addLevel0(env, Word.U.fromValue(vals[0]));
        }
    };

    private Clos addLevel0(Env outerEnv, Word pkg) {
        // No record of its own: it links the name and level-one closures to the parameters.
        Env env = new Env(null, outerEnv);
        EnvRecord paramRec = outerEnv.level();
        Clos.fromValue(Globals.getGlobal("domainAddNameFn!")).call((Value) pkg,
            new Clos(env, addNameFn));
        // hc(hash(P), hc(hash(F), h("PrimeFieldUnivariateFactorizer"))).
        Clos.fromValue(Globals.getGlobal("domainAddHash!")).call((Value) pkg,
            Value.U.fromSInt(foamj.Math.hashCombine(
                domainHash(Word.U.fromValue(paramRec.getField(1, "P"))),
                foamj.Math.hashCombine(domainHash(Word.U.fromValue(paramRec.getField(0, "F"))),
                    PACKAGE_HASH))));
        return new Clos(env, addLevel1Fn);
    }

    private Fn addNameFn = new Fn("C4_addNameFn") {
        public Value ocall(Env env, Value... vals) {
            return (Value) addName(env);
        }
    };

    /** The name PrimeFieldUnivariateFactorizer(F, P). */
    private Word addName(Env env) {
        EnvRecord paramRec = env.parent().level();
        Word[] parts = new Word[3];
        parts[0] = call(Clos.fromValue(Globals.getGlobal("namePartFrString")),
            Word.U.fromArray("PrimeFieldUnivariateFactorizer\0".toCharArray()));
        parts[1] = call(Clos.fromValue(Globals.getGlobal("domainName")),
            Word.U.fromValue(paramRec.getField(0, "F")));
        parts[2] = call(Clos.fromValue(Globals.getGlobal("domainName")),
            Word.U.fromValue(paramRec.getField(1, "P")));
        Record partsRec = new Record(RECORD_FORMAT_2);
        partsRec.setField(0, "size", Value.U.fromSInt(3));
        partsRec.setField(1, "values", Value.U.fromArray(parts));
        return Word.U.fromValue(Clos.fromValue(Globals.getGlobal("namePartConcat")).call(
            Value.U.fromBool(false), partsRec));
    }

    private Fn addLevel1Fn = new Fn("C5_addLevel1") {
        public Value ocall(Env env, Value... vals) {
            return (Value) addLevel1(env, Word.U.fromValue(vals[0]));
        }
    };

    /*
     * Package env record (30 fields): 0 the export roots, 1 the export factor; the imports from
     * F: 2 "0", 3 "1", 4 #, 5 * (F, F), 6 inv, 7 coerce (Integer) -> F, 8 - (F) -> F; from P: 10 "0", 11 "1", 12 monom, 13 +, 14 -, 15 * (P, P), 16 * (F, P), 17 ^,
     * 18 degree, 19 leadingCoefficient, 20 coefficient, 21 zero?, 22 coerce (F) -> P;
     * from Product(P): 23 term, 24 times!.
     */
    private Word addLevel1(Env env, Word pkg) {
        EnvRecord paramRec = env.parent().level();
        EnvRecord moduleRec = env.parent().parent().level();
        Env pkgEnv = new Env(new EnvRecord(ENV_FORMAT_PACKAGE), env);
        EnvRecord pkgRec = pkgEnv.level();
        Word[] names = new Word[2];
        Word[] types = new Word[2];
        Word[] values = new Word[2];
        Clos.fromValue(Globals.getGlobal("domainAddExports!")).call((Value) pkg,
            sizeNsizeValues(names), sizeNsizeValues(types), sizeNsizeValues(values));
        Word f = Word.U.fromValue(paramRec.getField(0, "F"));
        Word p = Word.U.fromValue(paramRec.getField(1, "P"));
        int fHash = domainHash(f);
        int pHash = domainHash(p);
        int fArg = foamj.Math.hashCombine(fHash, MAP);
        int pArg = foamj.Math.hashCombine(pHash, MAP);

        // Imports from F: *: (F, F) -> F; inv and -: (F) -> F; coerce: (Integer) -> F; the
        // constants 0, 1: F and #: Integer.
        pkgRec.setField(2, "0", (Value) constant(f, 200089, fHash));
        pkgRec.setField(3, "1", (Value) constant(f, 200090, fHash));
        pkgRec.setField(4, "#", (Value) constant(f, 200076, INTEGER_HASH));
        pkgRec.setField(5, "*", getter("stdGetWordWordRetWord0", f, 200083,
            foamj.Math.hashCombine(fHash, foamj.Math.hashCombine(ARROW,
                foamj.Math.hashCombine(fHash, fArg)))));
        int fUnary = foamj.Math.hashCombine(fHash, foamj.Math.hashCombine(ARROW, fArg));
        pkgRec.setField(6, "inv", getter("stdGetWordRetWord0", f, 318722696, fUnary));
        pkgRec.setField(7, "coerce", getter("stdGetWordRetWord0", f, 770345191,
            foamj.Math.hashCombine(fHash, foamj.Math.hashCombine(ARROW,
                foamj.Math.hashCombine(INTEGER_HASH, MAP)))));
        pkgRec.setField(8, "-", getter("stdGetWordRetWord0", f, 200086, fUnary));

        // Imports from P: +, - and *: (P, P) -> P; *: (F, P) -> P; ^: (P, Integer) -> P;
        // degree: (P) -> Integer; leadingCoefficient: (P) -> F; coefficient: (P, Integer) -> F;
        // zero?: (P) -> Boolean; coerce: (F) -> P; the constants 0, 1 and monom: P.
        int pBinary = foamj.Math.hashCombine(pHash, foamj.Math.hashCombine(ARROW,
            foamj.Math.hashCombine(pHash, pArg)));
        pkgRec.setField(10, "0", (Value) constant(p, 200089, pHash));
        pkgRec.setField(11, "1", (Value) constant(p, 200090, pHash));
        pkgRec.setField(12, "monom", (Value) constant(p, 410161459, pHash));
        pkgRec.setField(13, "+", getter("stdGetWordWordRetWord0", p, 200084, pBinary));
        pkgRec.setField(14, "-", getter("stdGetWordWordRetWord0", p, 200086, pBinary));
        pkgRec.setField(15, "*", getter("stdGetWordWordRetWord0", p, 200083, pBinary));
        pkgRec.setField(16, "*", getter("stdGetWordWordRetWord0", p, 200083,
            foamj.Math.hashCombine(pHash, foamj.Math.hashCombine(ARROW,
                foamj.Math.hashCombine(pHash, fArg)))));
        int pInteger = foamj.Math.hashCombine(ARROW, foamj.Math.hashCombine(INTEGER_HASH, pArg));
        pkgRec.setField(17, "^", getter("stdGetWordWordRetWord0", p, 200135,
            foamj.Math.hashCombine(pHash, pInteger)));
        pkgRec.setField(18, "degree", getter("stdGetWordRetWord0", p, 567171042,
            foamj.Math.hashCombine(INTEGER_HASH, foamj.Math.hashCombine(ARROW, pArg))));
        pkgRec.setField(19, "leadingCoefficient", getter("stdGetWordRetWord0", p, 116128661,
            foamj.Math.hashCombine(fHash, foamj.Math.hashCombine(ARROW, pArg))));
        pkgRec.setField(20, "coefficient", getter("stdGetWordWordRetWord0", p, 968626690,
            foamj.Math.hashCombine(fHash, pInteger)));
        pkgRec.setField(21, "zero?", getter("stdGetWordRetWord0", p, 206475020,
            foamj.Math.hashCombine(BOOLEAN_HASH, foamj.Math.hashCombine(ARROW, pArg))));
        pkgRec.setField(22, "coerce", getter("stdGetWordRetWord0", p, 770345191,
            foamj.Math.hashCombine(pHash, foamj.Math.hashCombine(ARROW, fArg))));

        // Imports from Product(P): term: (P, Integer) -> Product(P) and
        // times!: (Product(P), P, Integer) -> Product(P).
        Word product = call(Clos.fromValue(moduleRec.getField(1, "Product")), p);
        int productHash = domainHash(product);
        pkgRec.setField(23, "term", getter("stdGetWordWordRetWord0", product, 5509980,
            foamj.Math.hashCombine(productHash, pInteger)));
        pkgRec.setField(24, "times!", getter("stdGetWordWordWordRetWord0", product, 232281017,
            foamj.Math.hashCombine(productHash, foamj.Math.hashCombine(ARROW,
                foamj.Math.hashCombine(INTEGER_HASH, foamj.Math.hashCombine(pHash,
                    foamj.Math.hashCombine(productHash, MAP)))))));

        pkgRec.setField(0, "roots", new Clos(pkgEnv, rootsFn));
        pkgRec.setField(1, "factor", new Clos(pkgEnv, factorFn));
        // roots: (P, Boolean) -> Generator(FractionalRoot(F));
        // factor: (P) -> (F, Product(P)).
        names[0] = Word.U.fromSInt(ROOTS_ID);
        types[0] = Word.U.fromSInt(foamj.Math.hashCombine(foamj.Math.hashCombine(
            foamj.Math.hashCombine(fHash, FRACTIONAL_ROOT_HASH), GENERATOR_HASH),
            foamj.Math.hashCombine(ARROW, foamj.Math.hashCombine(BOOLEAN_HASH, pArg))));
        values[0] = Word.U.fromValue(pkgRec.getField(0, "roots"));
        names[1] = Word.U.fromSInt(FACTOR_ID);
        types[1] = Word.U.fromSInt(foamj.Math.hashCombine(
            foamj.Math.hashCombine(pHash, PRODUCT_HASH),
            foamj.Math.hashCombine(fHash, foamj.Math.hashCombine(ARROW, pArg))));
        values[1] = Word.U.fromValue(pkgRec.getField(1, "factor"));
        return pkg;
    }

    // ------------------------------------------------------------------------- the exports

    private Fn rootsFn = new Fn("C6_roots") {
        public Value ocall(Env env, Value... vals) {
            return roots(env.level(), Word.U.fromValue(vals[0]), vals[1].toBool());
        }
    };

    /**
     * A generator over the roots of p in F as FractionalRoot(F) records {num: the root, den: 1,
     * mult: its multiplicity}: the roots of each squarefree part (taken as p itself when sqfr
     * says p is squarefree) are its factors of degree 1, those of gcd(g, x^q - x).
     */
    private static Clos roots(EnvRecord pkgRec, Word p, boolean sqfr) {
        List<Word> found = new ArrayList<>();
        if (!isZero(pkgRec, p) && degree(pkgRec, p) > 0) {
            List<Object[]> parts = new ArrayList<>();
            if (sqfr) {
                parts.add(new Object[] { monic(pkgRec, p), 1 });
            } else {
                squareFree(pkgRec, monic(pkgRec, p), 1, parts);
            }
            Word one = Word.U.fromValue(pkgRec.getField(3, "1"));
            for (Object[] part : parts) {
                Word g = (Word) part[0];
                Word linear = gcd(pkgRec, g, sub(pkgRec, powerMod(pkgRec, x(pkgRec),
                    size(pkgRec), g), x(pkgRec)));
                for (Word l : split(pkgRec, linear, 1)) {
                    Record root = new Record(ROOT_FORMAT);
                    root.setField(0, "num", (Value) call(Clos.fromValue(pkgRec.getField(8, "-")),
                        coefficient(pkgRec, l, 0)));
                    root.setField(1, "den", (Value) one);
                    root.setField(2, "mult",
                        (Value) Word.U.fromBInt(BigInteger.valueOf((Integer) part[1])));
                    found.add(Word.U.fromRec(root));
                }
            }
        }
        return generator(found);
    }

    private Fn factorFn = new Fn("C7_factor") {
        public Value ocall(Env env, Value... vals) {
            return factor(env.level(), Word.U.fromValue(vals[0]));
        }
    };

    /**
     * (c, f1^e1 ... fn^en) with p = c f1^e1 ... fn^en, c the leading coefficient of p and the fi
     * monic and irreducible, listed by squarefree part (multiplicity) and then by degree.
     */
    private static MultiRecord factor(EnvRecord pkgRec, Word p) {
        Word c = call(Clos.fromValue(pkgRec.getField(19, "leadingCoefficient")), p);
        List<Object[]> factors = new ArrayList<>();
        if (!isZero(pkgRec, p) && degree(pkgRec, p) > 0) {
            List<Object[]> parts = new ArrayList<>();
            squareFree(pkgRec, monic(pkgRec, p), 1, parts);
            for (Object[] part : parts) {
                for (Object[] equalDegree : distinctDegree(pkgRec, (Word) part[0])) {
                    for (Word g : split(pkgRec, (Word) equalDegree[0], (Integer) equalDegree[1])) {
                        factors.add(new Object[] { g, part[1] });
                    }
                }
            }
        }
        // The product starts as the term 1^1, which is the empty product, and gets each factor
        // put in front, so the last one goes first.
        Word product = call(Clos.fromValue(pkgRec.getField(23, "term")),
            Word.U.fromValue(pkgRec.getField(11, "1")), Word.U.fromBInt(BigInteger.ONE));
        Clos times = Clos.fromValue(pkgRec.getField(24, "times!"));
        for (int i = factors.size() - 1; i >= 0; i--) {
            product = call(times, product, (Word) factors.get(i)[0],
                Word.U.fromBInt(BigInteger.valueOf((Integer) factors.get(i)[1])));
        }
        MultiRecord r = new MultiRecord(PAIR_FORMAT);
        r.setField(0, "", (Value) c);
        r.setField(1, "", (Value) product);
        return r;
    }

    // ------------------------------------------------------------------- the factorization

    /**
     * Adds to parts the squarefree parts (g, e) of the monic f, each e times the multiplicity m
     * that f has in the polynomial being split: with c = gcd(f, f') and w = f / c, the part of
     * multiplicity i is w / gcd(w, c) for i = 1, 2, ... while w and c are divided by that gcd;
     * what is left of c is a p-th power, whose p-th root is split with multiplicity m p.
     */
    private static void squareFree(EnvRecord pkgRec, Word f, int m, List<Object[]> parts) {
        Word c = gcd(pkgRec, f, derivative(pkgRec, f));
        Word w = quotient(pkgRec, f, c);
        int i = 1;
        while (degree(pkgRec, w) > 0) {
            Word y = gcd(pkgRec, w, c);
            Word z = quotient(pkgRec, w, y);
            if (degree(pkgRec, z) > 0) {
                parts.add(new Object[] { z, i * m });
            }
            i++;
            w = y;
            c = quotient(pkgRec, c, y);
        }
        if (degree(pkgRec, c) > 0) {
            int q = size(pkgRec).intValue();
            squareFree(pkgRec, pthRoot(pkgRec, c, q), m * q, parts);
        }
    }

    /**
     * The pairs (g_d, d) where g_d is the product of the irreducible factors of degree d of the
     * squarefree monic g: g_d = gcd(g, x^(q^d) - x) with the factors of lower degree removed.
     */
    private static List<Object[]> distinctDegree(EnvRecord pkgRec, Word g) {
        List<Object[]> r = new ArrayList<>();
        Word h = x(pkgRec);
        BigInteger q = size(pkgRec);
        int d = 0;
        while (degree(pkgRec, g) >= 2 * (d + 1)) {
            d++;
            h = powerMod(pkgRec, h, q, g);
            Word gd = gcd(pkgRec, g, sub(pkgRec, h, x(pkgRec)));
            if (degree(pkgRec, gd) > 0) {
                r.add(new Object[] { gd, d });
                g = quotient(pkgRec, g, gd);
                h = remainder(pkgRec, h, g);
            }
        }
        if (degree(pkgRec, g) > 0) {
            r.add(new Object[] { g, degree(pkgRec, g) });
        }
        return r;
    }

    /**
     * The irreducible factors of the monic g, a product of distinct factors of degree d: g is
     * split by gcd(g, b) for b = a^((q^d - 1)/2) - 1 (q odd) or the trace of a (q = 2) mod g,
     * with a running through the polynomials of degree below that of g, until the gcd is a
     * proper factor; then both parts are split.
     */
    private static List<Word> split(EnvRecord pkgRec, Word g, int d) {
        List<Word> r = new ArrayList<>();
        int n = degree(pkgRec, g);
        if (n == 0) {
            return r;
        }
        if (n == d) {
            r.add(g);
            return r;
        }
        BigInteger q = size(pkgRec);
        BigInteger e = q.pow(d).subtract(BigInteger.ONE).shiftRight(1);
        Word one = Word.U.fromValue(pkgRec.getField(11, "1"));
        for (BigInteger k = BigInteger.ONE; ; k = k.add(BigInteger.ONE)) {
            Word a = digits(pkgRec, k, q);
            Word b;
            if (q.equals(BigInteger.valueOf(2))) {
                b = remainder(pkgRec, a, g);
                Word t = b;
                for (int i = 1; i < d; i++) {
                    t = remainder(pkgRec, mul(pkgRec, t, t), g);
                    b = add(pkgRec, b, t);
                }
            } else {
                b = sub(pkgRec, powerMod(pkgRec, a, e, g), one);
            }
            Word s = gcd(pkgRec, g, b);
            int ds = degree(pkgRec, s);
            if (ds > 0 && ds < n) {
                r.addAll(split(pkgRec, s, d));
                r.addAll(split(pkgRec, quotient(pkgRec, g, s), d));
                return r;
            }
        }
    }

    /** The polynomial whose coefficients are the base-q digits of k, lowest degree first. */
    private static Word digits(EnvRecord pkgRec, BigInteger k, BigInteger q) {
        Word a = Word.U.fromValue(pkgRec.getField(10, "0"));
        for (int i = 0; k.signum() > 0; i++) {
            BigInteger[] qr = k.divideAndRemainder(q);
            a = add(pkgRec, a, term(pkgRec, call(Clos.fromValue(pkgRec.getField(7, "coerce")),
                Word.U.fromBInt(qr[1])), i));
            k = qr[0];
        }
        return a;
    }

    /** f' = sum of i c_i x^(i - 1). */
    private static Word derivative(EnvRecord pkgRec, Word f) {
        Word r = Word.U.fromValue(pkgRec.getField(10, "0"));
        Clos coerce = Clos.fromValue(pkgRec.getField(7, "coerce"));
        Clos times = Clos.fromValue(pkgRec.getField(5, "*"));
        for (int i = degree(pkgRec, f); i >= 1; i--) {
            Word c = call(times, call(coerce, Word.U.fromBInt(BigInteger.valueOf(i))),
                coefficient(pkgRec, f, i));
            r = add(pkgRec, r, term(pkgRec, c, i - 1));
        }
        return r;
    }

    /**
     * The q-th root of f = sum c_(kq) x^(kq) over the prime field F, where c^q = c for each
     * coefficient: sum c_(kq) x^k.
     */
    private static Word pthRoot(EnvRecord pkgRec, Word f, int q) {
        Word r = Word.U.fromValue(pkgRec.getField(10, "0"));
        for (int k = 0; k * q <= degree(pkgRec, f); k++) {
            r = add(pkgRec, r, term(pkgRec, coefficient(pkgRec, f, k * q), k));
        }
        return r;
    }

    /** a^e mod m by repeated squaring. */
    private static Word powerMod(EnvRecord pkgRec, Word a, BigInteger e, Word m) {
        Word result = remainder(pkgRec, Word.U.fromValue(pkgRec.getField(11, "1")), m);
        Word square = remainder(pkgRec, a, m);
        for (int i = 0; i < e.bitLength(); i++) {
            if (e.testBit(i)) {
                result = remainder(pkgRec, mul(pkgRec, result, square), m);
            }
            if (i + 1 < e.bitLength()) {
                square = remainder(pkgRec, mul(pkgRec, square, square), m);
            }
        }
        return result;
    }

    /** The monic gcd of a and b (0 when both are 0). */
    private static Word gcd(EnvRecord pkgRec, Word a, Word b) {
        while (!isZero(pkgRec, b)) {
            Word r = remainder(pkgRec, a, b);
            a = b;
            b = r;
        }
        return isZero(pkgRec, a) ? a : monic(pkgRec, a);
    }

    private static Word quotient(EnvRecord pkgRec, Word a, Word b) {
        return divide(pkgRec, a, b)[0];
    }

    private static Word remainder(EnvRecord pkgRec, Word a, Word b) {
        return divide(pkgRec, a, b)[1];
    }

    /**
     * The quotient and remainder of a by b != 0: the leading term of the remainder is
     * cancelled by c x^k b, c its leading coefficient over that of b, while its degree is at
     * least that of b.
     */
    private static Word[] divide(EnvRecord pkgRec, Word a, Word b) {
        Word q = Word.U.fromValue(pkgRec.getField(10, "0"));
        Word r = a;
        int db = degree(pkgRec, b);
        Word inverse = call(Clos.fromValue(pkgRec.getField(6, "inv")), leading(pkgRec, b));
        Clos times = Clos.fromValue(pkgRec.getField(5, "*"));
        while (!isZero(pkgRec, r) && degree(pkgRec, r) >= db) {
            Word t = term(pkgRec, call(times, leading(pkgRec, r), inverse),
                degree(pkgRec, r) - db);
            q = add(pkgRec, q, t);
            r = sub(pkgRec, r, mul(pkgRec, t, b));
        }
        return new Word[] { q, r };
    }

    /** p divided by its leading coefficient. */
    private static Word monic(EnvRecord pkgRec, Word p) {
        return call(Clos.fromValue(pkgRec.getField(16, "*")),
            call(Clos.fromValue(pkgRec.getField(6, "inv")), leading(pkgRec, p)), p);
    }

    /** c x^k. */
    private static Word term(EnvRecord pkgRec, Word c, int k) {
        return call(Clos.fromValue(pkgRec.getField(16, "*")), c, call(
            Clos.fromValue(pkgRec.getField(17, "^")), x(pkgRec),
            Word.U.fromBInt(BigInteger.valueOf(k))));
    }

    private static Word x(EnvRecord pkgRec) {
        return Word.U.fromValue(pkgRec.getField(12, "monom"));
    }

    private static BigInteger size(EnvRecord pkgRec) {
        return Word.U.fromValue(pkgRec.getField(4, "#")).toBInt();
    }

    private static Word add(EnvRecord pkgRec, Word a, Word b) {
        return call(Clos.fromValue(pkgRec.getField(13, "+")), a, b);
    }

    private static Word sub(EnvRecord pkgRec, Word a, Word b) {
        return call(Clos.fromValue(pkgRec.getField(14, "-")), a, b);
    }

    private static Word mul(EnvRecord pkgRec, Word a, Word b) {
        return call(Clos.fromValue(pkgRec.getField(15, "*")), a, b);
    }

    private static int degree(EnvRecord pkgRec, Word p) {
        return call(Clos.fromValue(pkgRec.getField(18, "degree")), p).toBInt().intValue();
    }

    private static Word leading(EnvRecord pkgRec, Word p) {
        return call(Clos.fromValue(pkgRec.getField(19, "leadingCoefficient")), p);
    }

    private static Word coefficient(EnvRecord pkgRec, Word p, int i) {
        return call(Clos.fromValue(pkgRec.getField(20, "coefficient")), p,
            Word.U.fromBInt(BigInteger.valueOf(i)));
    }

    private static boolean isZero(EnvRecord pkgRec, Word p) {
        return call(Clos.fromValue(pkgRec.getField(21, "zero?")), p).toBool();
    }

    // ---------------------------------------------------------------------- the generator

    /**
     * A generator over the values: a closure that gives the closures {done?, step!, value,
     * bound} over one env {0 the values, 1 the index}; step! moves to the next value (the first
     * one at the first step), done? says whether it has gone past the last, bound is the count.
     */
    private static Clos generator(List<Word> values) {
        Env env = new Env(new EnvRecord(ENV_FORMAT_GENERATOR), null);
        env.level().setField(0, "values", Value.U.fromArray(values.toArray(new Word[0])));
        env.level().setField(1, "i", Value.U.fromSInt(-1));
        return new Clos(env, generatorFn);
    }

    private static Fn generatorFn = new Fn("C8_generBaseFn") {
        public Value ocall(Env env, Value... vals) {
            MultiRecord r = new MultiRecord(GENERATOR_FORMAT);
            r.setField(0, "done?", new Clos(env, doneFn));
            r.setField(1, "step!", new Clos(env, stepFn));
            r.setField(2, "value", new Clos(env, valueFn));
            r.setField(3, "bound", new Clos(env, boundFn));
            return r;
        }
    };

    private static Word[] values(Env env) {
        return (Word[]) Word.U.toArray(Word.U.fromValue(env.level().getField(0, "values")));
    }

    private static Fn doneFn = new Fn("C9_generDone_QMARK_") {
        public Value ocall(Env env, Value... vals) {
            return Value.U.fromBool(env.level().getField(1, "i").toSInt() >= values(env).length);
        }
    };

    private static Fn stepFn = new Fn("C10_generStepper") {
        public Value ocall(Env env, Value... vals) {
            env.level().setField(1, "i", Value.U.fromSInt(env.level().getField(1, "i").toSInt() + 1));
            return null;
        }
    };

    private static Fn valueFn = new Fn("C11_generValue") {
        public Value ocall(Env env, Value... vals) {
            return (Value) values(env)[env.level().getField(1, "i").toSInt()];
        }
    };

    private static Fn boundFn = new Fn("C12_generBound") {
        public Value ocall(Env env, Value... vals) {
            return Value.U.fromSInt(values(env).length);
        }
    };

    // -------------------------------------------------------------------------- the calls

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
