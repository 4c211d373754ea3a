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
 * Runtime code for the sit_spread compilation unit, which defines the package constructor
 * UnivariatePolynomialSpread(R, P, PP): the integer distances between the roots of univariate
 * polynomials P over R, a ring that holds the integers. alg_sup's SparseUnivariatePolynomial(R, x)
 * applies it with P its own domain and PP = SparseUnivariatePolynomial(P, y), and exports its two
 * integerDistances when R is a RationalRootRing and a GcdDomain:
 * - integerDistances: (P, P) -> List(Integer), for p and q the integers h >= 0 such that p(x)
 *   and q(x + h) have a common root, that is q(b) = 0 for b = a + h with p(a) = 0;
 * - integerDistances: (P) -> List(Integer), the same for q = p (0 is one of them when p is not
 *   constant).
 * The list is in increasing order; a constant polynomial has no roots and gives the empty list.
 *
 * The h are the nonnegative integer roots of r(h) = Res_x(p(x), q(x + h)) in P, the variable
 * of P standing for h. r is the determinant of the Sylvester matrix of p and q(x + h), with
 * entries in P, by fraction-free (Bareiss) elimination; its roots are looked for among
 * 0 .. B(p) + B(q), where B(p) = 1 + max |p_i| (i below the degree) bounds the roots of p.
 * Everything goes through the exports of R (1, +, unary -, <, zero?, coerce from Integer) and of
 * P (0, 1, monom, +, -, *, exactQuotient, coerce from R, degree, leadingCoefficient, reductum,
 * zero?, apply); PP enters only the name and the hash.
 *
 * A List(Integer) is nil (null) when empty, else the record {0 elt, 1 next}.
 */
public class sit_spread implements FoamClass {

    private static final Format RECORD_FORMAT_2 = new Format(2);
    private static final Format RECORD_FORMAT_3 = new Format(3);
    private static final Format MODULE_FORMAT = new Format(1);
    private static final Format PARAMETER_FORMAT = new Format(3);
    private static final Format PACKAGE_FORMAT = new Format(22);
    private static final Format LIST_FORMAT = new Format(2);

    /** Name ids and strings of the exports and of the imports from R and P, paired by index. */
    private static final int[] NAME_IDS = {
        64744220, 200089, 200090, 410161459, 200084, 200086, 200083, 200101, 206475020,
        770345191, 930169283, 567171042, 116128661, 19631281, 306472243 };
    private static final String[] NAME_STRINGS = {
        "integerDistances\0", "0\0", "1\0", "monom\0", "+\0", "-\0", "*\0", "<\0", "zero?\0",
        "coerce\0", "exactQuotient\0", "degree\0", "leadingCoefficient\0", "reductum\0",
        "apply\0" };

    /** h("UnivariatePolynomialSpread"), combined with the hashes of R, P and PP. */
    private static final int SPREAD_HASH = 619430981;
    private static final int INTEGER_HASH = 857429164;
    private static final int BOOLEAN_HASH = 740244383;
    private static final int PARTIAL_HASH = 704555436;
    /** The hash of List(Integer), the result type of integerDistances. */
    private static final int LIST_INTEGER_HASH = 855026517;
    private static final int MAP_HASH = 51489085;
    private static final int MAP_ARROW = 32236;

    /*
     * Fields of the package env: 0 and 1 the exports integerDistances (one and two
     * arguments); from R: 2 1, 3 +, 4 unary -, 5 <, 6 zero?, 7 coerce from Integer; from P:
     * 8 0, 9 1, 10 monom, 11 +, 12 -, 13 *, 14 exactQuotient, 15 coerce from R, 16 degree,
     * 17 leadingCoefficient, 18 reductum, 19 zero?, 20 apply; 21 the hash of %. The constants
     * are lazy imports.
     */
    private static final int DIST_ONE = 0;
    private static final int DIST_TWO = 1;
    private static final int R_ONE = 2;
    private static final int R_PLUS = 3;
    private static final int R_NEGATE = 4;
    private static final int R_LESS = 5;
    private static final int R_ZERO_P = 6;
    private static final int R_COERCE = 7;
    private static final int P_ZERO = 8;
    private static final int P_ONE = 9;
    private static final int P_MONOM = 10;
    private static final int P_PLUS = 11;
    private static final int P_MINUS = 12;
    private static final int P_TIMES = 13;
    private static final int P_QUOTIENT = 14;
    private static final int P_COERCE = 15;
    private static final int P_DEGREE = 16;
    private static final int P_LEADING = 17;
    private static final int P_REDUCTUM = 18;
    private static final int P_ZERO_P = 19;
    private static final int P_APPLY = 20;

    private Clos sit_spread_init;
    private Clos runtime_init;
    private FoamContext ctxt;

    public sit_spread(FoamContext ctxt) {
        this.ctxt = ctxt;
        sit_spread_init = new Clos(null, initFn);
        runtime_init = ctxt.createLoadFn("runtime");
    }

    /** Runs (initializes) this compilation unit. */
    public void run() {
        sit_spread_init.getProg().ocall(sit_spread_init.getEnv(), new Value[0]);
    }

    private Fn initFn = new Fn("C0_sit__spread") {
        public Value ocall(Env env, Value... vals) {
            init(env);
            return null;
        }
    };

    /** Module env: 0 the instance cache. */
    private void init(Env outerEnv) {
        Env env = new Env(new EnvRecord(MODULE_FORMAT), outerEnv);
        EnvRecord moduleRec = env.level();
        call(runtime_init);
        Globals.setGlobal("sit_spread", Clos.fromValue(Globals.getGlobal("noOperation")));
        moduleRec.setField(0, "", call(global("rtCacheExplicitMake"), Value.U.fromSInt(15)));
        Globals.setGlobal("sit_spread_UnivariatePolynomialSpread_457000652",
            new Clos(env, spreadConstructorFn));
        Clos.fromValue(Globals.getGlobal("sit_spread_UnivariatePolynomialSpread_457000652"))
            .getProg().setInfo(0, SPREAD_HASH);
        Word[] ids = new Word[NAME_IDS.length];
        Word[] names = new Word[NAME_IDS.length];
        for (int i = 0; i < NAME_IDS.length; i++) {
            ids[i] = Word.U.fromSInt(NAME_IDS[i]);
            names[i] = Word.U.fromArray(NAME_STRINGS[i].toCharArray());
        }
        call(global("rtAddStrings"), sizeNsizeValues(ids), sizeNsizeValues(names));
    }

    private Fn spreadConstructorFn = new Fn("C1_UnivariatePolynomialSpread") {
        public Value ocall(Env env, Value... vals) {
            return make(env, vals[0], vals[1], vals[2]);
        }
    };

    /** UnivariatePolynomialSpread(R, P, PP): the cached package, built on the first request. */
    private Value make(Env moduleEnv, Value r, Value p, Value pp) {
        EnvRecord moduleRec = moduleEnv.level();
        Env env = new Env(new EnvRecord(PARAMETER_FORMAT), moduleEnv);
        env.level().setField(0, "R", r);
        env.level().setField(1, "P", p);
        env.level().setField(2, "PP", pp);
        Record key = new Record(RECORD_FORMAT_2);
        key.setField(0, "size", Value.U.fromSInt(3));
        key.setField(1, "values", Value.U.fromArray(new Word[] {
            Word.U.fromValue(r), Word.U.fromValue(p), Word.U.fromValue(pp) }));
        MultiRecord check = call(global("rtCacheCheck"), moduleRec.getField(0, ""), key).toMulti();
        // Field 1 is the hit flag; field 0 is the package on a hit.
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

    /** Name and hash: hc(hash(PP), hc(hash(P), hc(hash(R), h(name)))). */
    private Clos addLevel0(Env paramEnv, Value domain) {
        Env env = new Env(null, paramEnv);
        EnvRecord paramRec = paramEnv.level();
        call(global("domainAddNameFn!"), domain, new Clos(env, addNameFn));
        int h = foamj.Math.hashCombine(hash(paramRec.getField(0, "R")), SPREAD_HASH);
        h = foamj.Math.hashCombine(hash(paramRec.getField(1, "P")), h);
        h = foamj.Math.hashCombine(hash(paramRec.getField(2, "PP")), h);
        call(global("domainAddHash!"), domain, Value.U.fromSInt(h));
        return new Clos(env, addLevel1Fn);
    }

    private Fn addNameFn = new Fn("C3_addNameFn") {
        public Value ocall(Env env, Value... vals) {
            EnvRecord paramRec = env.parent().level();
            Record parts = new Record(RECORD_FORMAT_2);
            parts.setField(0, "size", Value.U.fromSInt(4));
            parts.setField(1, "values", Value.U.fromArray(new Word[] {
                Word.U.fromValue(call(global("namePartFrString"),
                    Value.U.fromArray("UnivariatePolynomialSpread\0".toCharArray()))),
                Word.U.fromValue(call(global("domainName"), paramRec.getField(0, "R"))),
                Word.U.fromValue(call(global("domainName"), paramRec.getField(1, "P"))),
                Word.U.fromValue(call(global("domainName"), paramRec.getField(2, "PP"))) }));
            return call(global("namePartConcat"), Value.U.fromBool(false), parts);
        }
    };

    private Fn addLevel1Fn = new Fn("C4_addLevel1") {
        public Value ocall(Env env, Value... vals) {
            return addLevel1(env, vals[0], vals[1].toSInt());
        }
    };

    /** The imports from R and P, and the two exports, whose types carry the hash of P. */
    private Value addLevel1(Env env, Value domain, int hashCode) {
        EnvRecord paramRec = env.parent().level();
        Env pkgEnv = new Env(new EnvRecord(PACKAGE_FORMAT), env);
        EnvRecord pkg = pkgEnv.level();
        Value r = paramRec.getField(0, "R");
        Value p = paramRec.getField(1, "P");
        pkg.setField(21, "", Value.U.fromSInt(hashCode));
        pkg.setField(DIST_ONE, "integerDistances", new Clos(pkgEnv, distancesOneFn));
        pkg.setField(DIST_TWO, "integerDistances", new Clos(pkgEnv, distancesTwoFn));

        // With h a hash, (h) is hc(h, ->); a map adds hc(32236, args), then its result.
        int rh = hash(r);
        int ph = hash(p);
        int rArg = foamj.Math.hashCombine(rh, MAP_HASH);
        int rPair = foamj.Math.hashCombine(MAP_ARROW, foamj.Math.hashCombine(rh, rArg));
        int pArg = foamj.Math.hashCombine(ph, MAP_HASH);
        int pPair = foamj.Math.hashCombine(MAP_ARROW, foamj.Math.hashCombine(ph, pArg));
        int pUnaryMap = foamj.Math.hashCombine(MAP_ARROW, pArg);

        pkg.setField(R_ONE, "1", lazy(r, 200090, rh));
        pkg.setField(R_PLUS, "+", getter("stdGetWordWordRetWord0", r, 200084,
            foamj.Math.hashCombine(rh, rPair)));
        pkg.setField(R_NEGATE, "-", getter("stdGetWordRetWord0", r, 200086,
            foamj.Math.hashCombine(rh, foamj.Math.hashCombine(MAP_ARROW, rArg))));
        pkg.setField(R_LESS, "<", getter("stdGetWordWordRetWord0", r, 200101,
            foamj.Math.hashCombine(BOOLEAN_HASH, rPair)));
        pkg.setField(R_ZERO_P, "zero?", getter("stdGetWordRetWord0", r, 206475020,
            foamj.Math.hashCombine(BOOLEAN_HASH, foamj.Math.hashCombine(MAP_ARROW, rArg))));
        pkg.setField(R_COERCE, "coerce", getter("stdGetWordRetWord0", r, 770345191,
            foamj.Math.hashCombine(rh, foamj.Math.hashCombine(MAP_ARROW,
                foamj.Math.hashCombine(INTEGER_HASH, MAP_HASH)))));

        pkg.setField(P_ZERO, "0", lazy(p, 200089, ph));
        pkg.setField(P_ONE, "1", lazy(p, 200090, ph));
        pkg.setField(P_MONOM, "monom", lazy(p, 410161459, ph));
        pkg.setField(P_PLUS, "+", getter("stdGetWordWordRetWord0", p, 200084,
            foamj.Math.hashCombine(ph, pPair)));
        pkg.setField(P_MINUS, "-", getter("stdGetWordWordRetWord0", p, 200086,
            foamj.Math.hashCombine(ph, pPair)));
        pkg.setField(P_TIMES, "*", getter("stdGetWordWordRetWord0", p, 200083,
            foamj.Math.hashCombine(ph, pPair)));
        pkg.setField(P_QUOTIENT, "exactQuotient", getter("stdGetWordWordRetWord0", p, 930169283,
            foamj.Math.hashCombine(foamj.Math.hashCombine(ph, PARTIAL_HASH), pPair)));
        pkg.setField(P_COERCE, "coerce", getter("stdGetWordRetWord0", p, 770345191,
            foamj.Math.hashCombine(ph, foamj.Math.hashCombine(MAP_ARROW, rArg))));
        pkg.setField(P_DEGREE, "degree", getter("stdGetWordRetWord0", p, 567171042,
            foamj.Math.hashCombine(INTEGER_HASH, pUnaryMap)));
        pkg.setField(P_LEADING, "leadingCoefficient", getter("stdGetWordRetWord0", p, 116128661,
            foamj.Math.hashCombine(rh, pUnaryMap)));
        pkg.setField(P_REDUCTUM, "reductum", getter("stdGetWordRetWord0", p, 19631281,
            foamj.Math.hashCombine(ph, pUnaryMap)));
        pkg.setField(P_ZERO_P, "zero?", getter("stdGetWordRetWord0", p, 206475020,
            foamj.Math.hashCombine(BOOLEAN_HASH, pUnaryMap)));
        pkg.setField(P_APPLY, "apply", getter("stdGetWordWordRetWord0", p, 306472243,
            foamj.Math.hashCombine(rh, foamj.Math.hashCombine(MAP_ARROW,
                foamj.Math.hashCombine(rh, pArg)))));

        // integerDistances: (P) -> List(Integer) and (P, P) -> List(Integer).
        int oneHash = foamj.Math.hashCombine(LIST_INTEGER_HASH, pUnaryMap);
        int twoHash = foamj.Math.hashCombine(LIST_INTEGER_HASH, pPair);
        call(global("domainMakeDispatch"), domain);
        call(global("domainAddExports!"), domain,
            sizeNsizeValues(new Word[] { Word.U.fromSInt(64744220), Word.U.fromSInt(64744220) }),
            sizeNsizeValues(new Word[] { Word.U.fromSInt(oneHash), Word.U.fromSInt(twoHash) }),
            sizeNsizeValues(new Word[] { Word.U.fromValue(pkg.getField(DIST_ONE, "")),
                Word.U.fromValue(pkg.getField(DIST_TWO, "")) }));
        return domain;
    }

    private Fn distancesOneFn = new Fn("C5_integerDistances") {
        public Value ocall(Env env, Value... vals) {
            Word p = Word.U.fromValue(vals[0]);
            return (Value) integerDistances(env.level(), p, p);
        }
    };

    private Fn distancesTwoFn = new Fn("C6_integerDistances") {
        public Value ocall(Env env, Value... vals) {
            return (Value) integerDistances(env.level(), Word.U.fromValue(vals[0]),
                Word.U.fromValue(vals[1]));
        }
    };

    /** The h >= 0, in increasing order, such that p(x) and q(x + h) have a common root. */
    private static Word integerDistances(EnvRecord pkg, Word p, Word q) {
        if (isConstant(pkg, p) || isConstant(pkg, q)) {
            return null;
        }
        Word res = resultant(pkg, coefficients(pkg, p), shifted(pkg, q));
        Word bound = fn(pkg, R_PLUS, rootBound(pkg, p), rootBound(pkg, q));
        List<BigInteger> found = new ArrayList<>();
        for (BigInteger h = BigInteger.ZERO; ; h = h.add(BigInteger.ONE)) {
            Word hr = fn(pkg, R_COERCE, Word.U.fromBInt(h));
            if (fn(pkg, R_LESS, bound, hr).toBool()) {
                break;
            }
            if (fn(pkg, R_ZERO_P, fn(pkg, P_APPLY, res, hr)).toBool()) {
                found.add(h);
            }
        }
        Word list = null;
        for (int i = found.size() - 1; i >= 0; i--) {
            Record cell = new Record(LIST_FORMAT);
            cell.setField(0, "elt", (Value) Word.U.fromBInt(found.get(i)));
            cell.setField(1, "next", (Value) list);
            list = Word.U.fromRec(cell);
        }
        return list;
    }

    private static boolean isConstant(EnvRecord pkg, Word p) {
        return fn(pkg, P_ZERO_P, p).toBool() || fn(pkg, P_DEGREE, p).toBInt().signum() == 0;
    }

    /** 1 + max |p_i| over the coefficients below the leading one: |a| < B(p) for p(a) = 0. */
    private static Word rootBound(EnvRecord pkg, Word p) {
        Word max = null;
        for (Word rest = fn(pkg, P_REDUCTUM, p); !fn(pkg, P_ZERO_P, rest).toBool();
                rest = fn(pkg, P_REDUCTUM, rest)) {
            Word c = fn(pkg, P_LEADING, rest);
            Word minusC = fn(pkg, R_NEGATE, c);
            Word abs = fn(pkg, R_LESS, c, minusC).toBool() ? minusC : c;
            if (max == null || fn(pkg, R_LESS, max, abs).toBool()) {
                max = abs;
            }
        }
        Word one = force(pkg, R_ONE);
        return max == null ? one : fn(pkg, R_PLUS, one, max);
    }

    /** The coefficients of p as constants of P, lowest degree first, 0 where p has no term. */
    private static Word[] coefficients(EnvRecord pkg, Word p) {
        Word[] k = new Word[fn(pkg, P_DEGREE, p).toBInt().intValue() + 1];
        java.util.Arrays.fill(k, force(pkg, P_ZERO));
        for (Word rest = p; !fn(pkg, P_ZERO_P, rest).toBool(); rest = fn(pkg, P_REDUCTUM, rest)) {
            k[fn(pkg, P_DEGREE, rest).toBInt().intValue()] = fn(pkg, P_COERCE,
                fn(pkg, P_LEADING, rest));
        }
        return k;
    }

    /**
     * The coefficients of q(x + h) in x, lowest degree first, each a polynomial in h (the
     * monom of P), by Horner's rule: s = s * (x + h) + q_k from the top coefficient down.
     */
    private static Word[] shifted(EnvRecord pkg, Word q) {
        Word[] k = coefficients(pkg, q);
        Word h = force(pkg, P_MONOM);
        Word[] s = new Word[] { k[k.length - 1] };
        for (int i = k.length - 2; i >= 0; i--) {
            Word[] t = new Word[s.length + 1];
            for (int j = 0; j < t.length; j++) {
                Word below = j > 0 ? s[j - 1] : force(pkg, P_ZERO);
                t[j] = j < s.length ? fn(pkg, P_PLUS, below, fn(pkg, P_TIMES, h, s[j])) : below;
            }
            t[0] = fn(pkg, P_PLUS, t[0], k[i]);
            s = t;
        }
        return s;
    }

    /**
     * The resultant, up to sign, of the polynomials in x with the coefficients a and b (lowest
     * first, nonzero top ones): the determinant of their Sylvester matrix by fraction-free
     * elimination, where each step divides exactly by the pivot of the step before.
     */
    private static Word resultant(EnvRecord pkg, Word[] a, Word[] b) {
        int m = a.length - 1;
        int n = b.length - 1;
        int size = m + n;
        Word zero = force(pkg, P_ZERO);
        Word[][] s = new Word[size][size];
        for (int i = 0; i < size; i++) {
            java.util.Arrays.fill(s[i], zero);
        }
        // n rows of a's coefficients and m rows of b's, the highest first, each shifted right.
        for (int i = 0; i < n; i++) {
            for (int j = 0; j <= m; j++) {
                s[i][i + j] = a[m - j];
            }
        }
        for (int i = 0; i < m; i++) {
            for (int j = 0; j <= n; j++) {
                s[n + i][i + j] = b[n - j];
            }
        }
        Word previous = force(pkg, P_ONE);
        for (int k = 0; k < size - 1; k++) {
            if (fn(pkg, P_ZERO_P, s[k][k]).toBool()) {
                int i = k + 1;
                while (i < size && fn(pkg, P_ZERO_P, s[i][k]).toBool()) {
                    i++;
                }
                if (i == size) {
                    return zero;
                }
                Word[] row = s[k];
                s[k] = s[i];
                s[i] = row;
            }
            for (int i = k + 1; i < size; i++) {
                for (int j = k + 1; j < size; j++) {
                    Word cross = fn(pkg, P_MINUS, fn(pkg, P_TIMES, s[i][j], s[k][k]),
                        fn(pkg, P_TIMES, s[i][k], s[k][j]));
                    Record quotient = (Record) fn(pkg, P_QUOTIENT, cross, previous);
                    s[i][j] = Word.U.fromValue(quotient.getField(0, "val"));
                }
            }
            previous = s[k][k];
        }
        return s[size - 1][size - 1];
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
        return Word.U.fromValue(call(global("lazyForceImport"), pkg.getField(i, "")));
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
