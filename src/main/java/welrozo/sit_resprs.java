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

import java.util.Arrays;

/**
 * Runtime code for the sit_resprs compilation unit, which defines the package constructor
 * Resultant(R, P): subresultants of univariate polynomials P over an integral domain R. Its
 * export subResultantGcd: (P, P) -> P gives the gcd of a and b from their subresultant
 * polynomial remainder sequence: the last nonzero subresultant S, made primitive and multiplied
 * by the gcd of the contents of a and b, with the unit normal leading coefficient (positive over
 * the integers). gcd(a, 0) is a made so, gcd(0, 0) is 0. It divides a and b exactly, so the
 * cofactors that sit_gcdint's gcdquoUP computes from it are exact. Its export resultant:
 * (P, P) -> R gives the resultant of a and b, the determinant of their Sylvester matrix, from
 * the same sequence: 0 when a or b is 0, b^deg(a) when b is a constant (1 when both are), and
 * res(b, a) = (-1)^(deg a deg b) res(a, b).
 *
 * It works through the exports of P (0, zero?, degree, leadingCoefficient, reductum, monom, +,
 * *, coerce from R) and of R (0, zero?, -, *, exactQuotient, gcdquo, unitNormalize).
 */
public class sit_resprs implements FoamClass {

    private static final Format RECORD_FORMAT_2 = new Format(2);
    private static final Format RECORD_FORMAT_3 = new Format(3);
    private static final Format MODULE_FORMAT = new Format(1);
    private static final Format PARAMETER_FORMAT = new Format(2);
    private static final Format PACKAGE_FORMAT = new Format(22);

    /** Name ids and strings of the export and of the imports from P and R, paired by index. */
    private static final int[] NAME_IDS = {
        360571969, 200089, 206475020, 567171042, 116128661, 19631281, 410161459, 200084,
        200083, 770345191, 200086, 930169283, 273085433, 602434502, 581753491 };
    private static final String[] NAME_STRINGS = {
        "subResultantGcd\0", "0\0", "zero?\0", "degree\0", "leadingCoefficient\0",
        "reductum\0", "monom\0", "+\0", "*\0", "coerce\0", "-\0", "exactQuotient\0",
        "gcdquo\0", "unitNormalize\0", "resultant\0" };

    /** h("Resultant"), combined with the hashes of R and P to give the package hash. */
    private static final int RESULTANT_HASH = 577756275;
    private static final int INTEGER_HASH = 857429164;
    private static final int BOOLEAN_HASH = 740244383;
    private static final int PARTIAL_HASH = 704555436;
    private static final int MAP_HASH = 51489085;
    private static final int MAP_ARROW = 32236;

    private Clos sit_resprs_init;
    private Clos runtime_init;
    private FoamContext ctxt;

    public sit_resprs(FoamContext ctxt) {
        this.ctxt = ctxt;
        sit_resprs_init = new Clos(null, initFn);
        runtime_init = ctxt.createLoadFn("runtime");
    }

    /** Runs (initializes) this compilation unit. */
    public void run() {
        sit_resprs_init.getProg().ocall(sit_resprs_init.getEnv(), new Value[0]);
    }

    private Fn initFn = new Fn("C0_sit__resprs") {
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
        Globals.setGlobal("sit_resprs", Clos.fromValue(Globals.getGlobal("noOperation")));
        moduleRec.setField(0, "", call(global("rtCacheExplicitMake"), Value.U.fromSInt(15)));
        Globals.setGlobal("sit_resprs_Resultant_057727338", new Clos(env, resultantConstructorFn));
        Clos.fromValue(Globals.getGlobal("sit_resprs_Resultant_057727338")).getProg()
            .setInfo(0, RESULTANT_HASH);
        Word[] ids = new Word[NAME_IDS.length];
        Word[] names = new Word[NAME_IDS.length];
        for (int i = 0; i < NAME_IDS.length; i++) {
            ids[i] = Word.U.fromSInt(NAME_IDS[i]);
            names[i] = Word.U.fromArray(NAME_STRINGS[i].toCharArray());
        }
        call(global("rtAddStrings"), sizeNsizeValues(ids), sizeNsizeValues(names));
    }

    private Fn resultantConstructorFn = new Fn("C1_Resultant") {
        public Value ocall(Env env, Value... vals) {
            return make(env, vals[0], vals[1]);
        }
    };

    /** Resultant(R, P): the cached package for R and P, built on the first request. */
    private Value make(Env moduleEnv, Value r, Value p) {
        EnvRecord moduleRec = moduleEnv.level();
        Env env = new Env(new EnvRecord(PARAMETER_FORMAT), moduleEnv);
        env.level().setField(0, "R", r);
        env.level().setField(1, "P", p);
        Record key = new Record(RECORD_FORMAT_2);
        key.setField(0, "size", Value.U.fromSInt(2));
        key.setField(1, "values", Value.U.fromArray(new Word[] {
            Word.U.fromValue(r), Word.U.fromValue(p) }));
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

    /** Name and hash: Resultant(R, P) = hc(hash(P), hc(hash(R), h(name))). */
    private Clos addLevel0(Env paramEnv, Value domain) {
        Env env = new Env(null, paramEnv);
        EnvRecord paramRec = paramEnv.level();
        call(global("domainAddNameFn!"), domain, new Clos(env, addNameFn));
        int rHash = hash(paramRec.getField(0, "R"));
        int pHash = hash(paramRec.getField(1, "P"));
        call(global("domainAddHash!"), domain, Value.U.fromSInt(foamj.Math.hashCombine(pHash,
            foamj.Math.hashCombine(rHash, RESULTANT_HASH))));
        return new Clos(env, addLevel1Fn);
    }

    private Fn addNameFn = new Fn("C3_addNameFn") {
        public Value ocall(Env env, Value... vals) {
            EnvRecord paramRec = env.parent().level();
            Record parts = new Record(RECORD_FORMAT_2);
            parts.setField(0, "size", Value.U.fromSInt(3));
            parts.setField(1, "values", Value.U.fromArray(new Word[] {
                Word.U.fromValue(call(global("namePartFrString"),
                    Value.U.fromArray("Resultant\0".toCharArray()))),
                Word.U.fromValue(call(global("domainName"), paramRec.getField(0, "R"))),
                Word.U.fromValue(call(global("domainName"), paramRec.getField(1, "P"))) }));
            return call(global("namePartConcat"), Value.U.fromBool(false), parts);
        }
    };

    private Fn addLevel1Fn = new Fn("C4_addLevel1") {
        public Value ocall(Env env, Value... vals) {
            return addLevel1(env, vals[0], vals[1].toSInt());
        }
    };

    /*
     * Package env (22 fields): 0 the export subResultantGcd, 1 the hash of %; from P: 2 0,
     * 3 zero?, 4 degree, 5 leadingCoefficient, 6 reductum, 7 monom, 8 +, 9 *, 10 coerce; from R:
     * 11 0, 12 zero?, 13 -, 14 *, 15 exactQuotient, 16 gcdquo, 17 unitNormalize; 18 P, 19 R;
     * 20 the export resultant. The constants (0, monom) are lazy imports.
     */
    private Value addLevel1(Env env, Value domain, int hashCode) {
        EnvRecord paramRec = env.parent().level();
        Env pkgEnv = new Env(new EnvRecord(PACKAGE_FORMAT), env);
        EnvRecord pkg = pkgEnv.level();
        Value r = paramRec.getField(0, "R");
        Value p = paramRec.getField(1, "P");
        pkg.setField(18, "dom", p);
        pkg.setField(19, "dom", r);
        pkg.setField(1, "", Value.U.fromSInt(hashCode));
        pkg.setField(0, "subResultantGcd", new Clos(pkgEnv, subResultantGcdFn));
        pkg.setField(20, "resultant", new Clos(pkgEnv, resultantFn));

        // With h a hash, (h) is hc(h, ->); a map adds hc(32236, args), then each result.
        int rh = hash(r);
        int ph = hash(p);
        int pArg = foamj.Math.hashCombine(ph, MAP_HASH);
        int pPair = foamj.Math.hashCombine(MAP_ARROW, foamj.Math.hashCombine(ph, pArg));
        int pUnaryMap = foamj.Math.hashCombine(MAP_ARROW, pArg);
        int rArg = foamj.Math.hashCombine(rh, MAP_HASH);
        int rPair = foamj.Math.hashCombine(MAP_ARROW, foamj.Math.hashCombine(rh, rArg));

        pkg.setField(2, "0", lazy(p, 200089, ph));
        pkg.setField(3, "zero?", getter("stdGetWordRetWord0", p, 206475020,
            foamj.Math.hashCombine(BOOLEAN_HASH, pUnaryMap)));
        pkg.setField(4, "degree", getter("stdGetWordRetWord0", p, 567171042,
            foamj.Math.hashCombine(INTEGER_HASH, pUnaryMap)));
        pkg.setField(5, "leadingCoefficient", getter("stdGetWordRetWord0", p, 116128661,
            foamj.Math.hashCombine(rh, pUnaryMap)));
        pkg.setField(6, "reductum", getter("stdGetWordRetWord0", p, 19631281,
            foamj.Math.hashCombine(ph, pUnaryMap)));
        pkg.setField(7, "monom", lazy(p, 410161459, ph));
        pkg.setField(8, "+", getter("stdGetWordWordRetWord0", p, 200084,
            foamj.Math.hashCombine(ph, pPair)));
        pkg.setField(9, "*", getter("stdGetWordWordRetWord0", p, 200083,
            foamj.Math.hashCombine(ph, pPair)));
        pkg.setField(10, "coerce", getter("stdGetWordRetWord0", p, 770345191,
            foamj.Math.hashCombine(ph, foamj.Math.hashCombine(MAP_ARROW, rArg))));

        pkg.setField(11, "0", lazy(r, 200089, rh));
        pkg.setField(12, "zero?", getter("stdGetWordRetWord0", r, 206475020,
            foamj.Math.hashCombine(BOOLEAN_HASH, foamj.Math.hashCombine(MAP_ARROW, rArg))));
        pkg.setField(13, "-", getter("stdGetWordWordRetWord0", r, 200086,
            foamj.Math.hashCombine(rh, rPair)));
        pkg.setField(14, "*", getter("stdGetWordWordRetWord0", r, 200083,
            foamj.Math.hashCombine(rh, rPair)));
        pkg.setField(15, "exactQuotient", getter("stdGetWordWordRetWord0", r, 930169283,
            foamj.Math.hashCombine(foamj.Math.hashCombine(rh, PARTIAL_HASH), rPair)));
        pkg.setField(16, "gcdquo", getter("stdGetWordWordRetNOp2", r, 273085433,
            foamj.Math.hashCombine(rh, foamj.Math.hashCombine(rh,
                foamj.Math.hashCombine(rh, rPair)))));
        pkg.setField(17, "unitNormalize", getter("stdGetWordWordRetNOp2", r, 602434502,
            foamj.Math.hashCombine(rh, foamj.Math.hashCombine(rh, rPair))));

        // subResultantGcd: (P, P) -> P; resultant: (P, P) -> R
        call(global("domainMakeDispatch"), domain);
        call(global("domainAddExports!"), domain,
            sizeNsizeValues(new Word[] { Word.U.fromSInt(360571969),
                Word.U.fromSInt(581753491) }),
            sizeNsizeValues(new Word[] { Word.U.fromSInt(foamj.Math.hashCombine(ph, pPair)),
                Word.U.fromSInt(foamj.Math.hashCombine(rh, pPair)) }),
            sizeNsizeValues(new Word[] { Word.U.fromValue(pkg.getField(0, "subResultantGcd")),
                Word.U.fromValue(pkg.getField(20, "resultant")) }));
        return domain;
    }

    private Fn subResultantGcdFn = new Fn("C5_subResultantGcd") {
        public Value ocall(Env env, Value... vals) {
            return (Value) subResultantGcd(env.level(), Word.U.fromValue(vals[0]),
                Word.U.fromValue(vals[1]));
        }
    };

    /**
     * The gcd of a and b. With the coefficients of a and b (a of degree >= b) the subresultant
     * sequence runs: r = prem(a, b); b' = r / (g h^d) with d = deg a - deg b, then a' = b,
     * g = lc(a'), h = g^d / h^(d - 1), until the remainder is 0 (S = the last b) or a constant
     * (S is a constant). The gcd is c * pp(S), c the gcd of the contents, with a unit normal
     * leading coefficient.
     */
    private static Word subResultantGcd(EnvRecord pkg, Word a, Word b) {
        Word[] x = coefficients(pkg, a);
        Word[] y = coefficients(pkg, b);
        if (x.length < y.length) {
            Word[] s = x;
            x = y;
            y = s;
        }
        if (x.length == 0) {
            return force(pkg, 2);
        }
        Word c = y.length == 0 ? content(pkg, x) : gcd(pkg, content(pkg, x), content(pkg, y));
        Word[] last = x;
        if (y.length > 0) {
            Word g = null;
            Word h = null;
            for (;;) {
                int d = x.length - y.length;
                Word[] r = pseudoRemainder(pkg, x, y);
                if (r.length <= 1) {
                    // zero: y is the last subresultant; a constant: the gcd is a constant
                    last = r.length == 0 ? y : r;
                    break;
                }
                Word divisor = g == null ? null : fn(pkg, 14, g, power(pkg, h, d));
                x = y;
                y = divisor == null ? r : quotients(pkg, r, divisor);
                g = x[x.length - 1];
                if (h == null) {
                    h = power(pkg, g, d);
                } else if (d > 0) {
                    h = exact(pkg, power(pkg, g, d), power(pkg, h, d - 1));
                }
            }
        }
        Word[] s = last.length == 1 ? new Word[] { c }
            : scaled(pkg, quotients(pkg, last, content(pkg, last)), c);
        // the unit normal form: s / u, u the unit of the leading coefficient lc, where
        // unitNormalize(lc, lc) gives lc / u as its second value
        MultiRecord n = multi(pkg, 17, s[s.length - 1], s[s.length - 1]);
        Word unit = exact(pkg, Word.U.fromValue(n.getField(1, "")), s[s.length - 1]);
        return polynomial(pkg, scaled(pkg, s, unit));
    }

    private Fn resultantFn = new Fn("C6_resultant") {
        public Value ocall(Env env, Value... vals) {
            return (Value) resultant(env.level(), Word.U.fromValue(vals[0]),
                Word.U.fromValue(vals[1]));
        }
    };

    /**
     * The resultant of a and b, by the same sequence as subResultantGcd (x of degree >= that of
     * y, g = h = 1 at the start): when y is a nonzero constant the result is lc(y)^deg(x) /
     * h^(deg(x) - 1) (lc(y)^deg(x) while h is 1), negated when the degrees met an odd number of
     * times as both odd, a swap of a of lower degree than b counted too; a zero remainder gives 0.
     */
    private static Word resultant(EnvRecord pkg, Word a, Word b) {
        Word[] x = coefficients(pkg, a);
        Word[] y = coefficients(pkg, b);
        if (x.length == 0 || y.length == 0) {
            return force(pkg, 11);
        }
        boolean negate = false;
        if (x.length < y.length) {
            Word[] s = x;
            x = y;
            y = s;
            negate = bothOdd(x.length - 1, y.length - 1);
        }
        Word g = null;
        Word h = null;
        for (;;) {
            if (y.length == 1) {
                int n = x.length - 1;
                Word res = h == null ? power(pkg, y[0], n)
                    : exact(pkg, power(pkg, y[0], n), power(pkg, h, n - 1));
                return negate ? fn(pkg, 13, force(pkg, 11), res) : res;
            }
            int d = x.length - y.length;
            if (bothOdd(x.length - 1, y.length - 1)) {
                negate = !negate;
            }
            Word[] r = pseudoRemainder(pkg, x, y);
            if (r.length == 0) {
                return force(pkg, 11);
            }
            Word divisor = g == null ? null : fn(pkg, 14, g, power(pkg, h, d));
            x = y;
            y = divisor == null ? r : quotients(pkg, r, divisor);
            g = x[x.length - 1];
            if (h == null) {
                h = power(pkg, g, d);
            } else if (d > 0) {
                h = exact(pkg, power(pkg, g, d), power(pkg, h, d - 1));
            }
        }
    }

    private static boolean bothOdd(int m, int n) {
        return m % 2 == 1 && n % 2 == 1;
    }

    /**
     * The pseudo-remainder of x by y (y of degree >= 1 or a nonzero constant): lc(y)^(d + 1) x
     * reduced by y, d = deg x - deg y; coefficient arrays, lowest degree first, with no
     * leading zeros (the zero polynomial is the empty array).
     */
    private static Word[] pseudoRemainder(EnvRecord pkg, Word[] x, Word[] y) {
        Word lc = y[y.length - 1];
        Word[] r = x.clone();
        int k = x.length - y.length + 1;
        while (r.length >= y.length) {
            Word top = r[r.length - 1];
            int shift = r.length - y.length;
            Word[] next = new Word[r.length];
            for (int i = 0; i < r.length; i++) {
                Word t = fn(pkg, 14, lc, r[i]);
                if (i >= shift) {
                    t = fn(pkg, 13, t, fn(pkg, 14, top, y[i - shift]));
                }
                next[i] = t;
            }
            r = trimmed(pkg, next);
            k--;
        }
        for (; k > 0; k--) {
            r = scaled(pkg, r, lc);
        }
        return r;
    }

    /** The array without its leading zero coefficients. */
    private static Word[] trimmed(EnvRecord pkg, Word[] c) {
        int n = c.length;
        while (n > 0 && fn(pkg, 12, c[n - 1]).toBool()) {
            n--;
        }
        return Arrays.copyOf(c, n);
    }

    /** The coefficients of a, lowest degree first, through degree, leadingCoefficient, reductum. */
    private static Word[] coefficients(EnvRecord pkg, Word a) {
        if (fn(pkg, 3, a).toBool()) {
            return new Word[0];
        }
        Word[] c = new Word[fn(pkg, 4, a).toBInt().intValue() + 1];
        Arrays.fill(c, force(pkg, 11));
        for (Word p = a; !fn(pkg, 3, p).toBool(); p = fn(pkg, 6, p)) {
            c[fn(pkg, 4, p).toBInt().intValue()] = fn(pkg, 5, p);
        }
        return c;
    }

    /** The polynomial of the coefficients, by Horner's rule with monom. */
    private static Word polynomial(EnvRecord pkg, Word[] c) {
        Word p = force(pkg, 2);
        for (int i = c.length - 1; i >= 0; i--) {
            p = fn(pkg, 8, fn(pkg, 9, p, force(pkg, 7)), fn(pkg, 10, c[i]));
        }
        return p;
    }

    /** The gcd of the coefficients. */
    private static Word content(EnvRecord pkg, Word[] c) {
        Word g = force(pkg, 11);
        for (Word x : c) {
            g = gcd(pkg, g, x);
        }
        return g;
    }

    private static Word gcd(EnvRecord pkg, Word a, Word b) {
        return Word.U.fromValue(multi(pkg, 16, a, b).getField(0, ""));
    }

    /** a / b, which must be exact. */
    private static Word exact(EnvRecord pkg, Word a, Word b) {
        Record q = (Record) fn(pkg, 15, a, b);
        return Word.U.fromValue(q.getField(0, "val"));
    }

    /** Each coefficient divided exactly by d. */
    private static Word[] quotients(EnvRecord pkg, Word[] c, Word d) {
        Word[] r = new Word[c.length];
        for (int i = 0; i < c.length; i++) {
            r[i] = exact(pkg, c[i], d);
        }
        return r;
    }

    /** Each coefficient times s. */
    private static Word[] scaled(EnvRecord pkg, Word[] c, Word s) {
        Word[] r = new Word[c.length];
        for (int i = 0; i < c.length; i++) {
            r[i] = fn(pkg, 14, s, c[i]);
        }
        return r;
    }

    /** x^n, n >= 0, by repeated products in R; x^0 is x / x. */
    private static Word power(EnvRecord pkg, Word x, int n) {
        Word r = null;
        for (int i = 0; i < n; i++) {
            r = r == null ? x : fn(pkg, 14, r, x);
        }
        return r == null ? exact(pkg, x, x) : r;
    }

    /** The closure in field i of the package env, called with args. */
    private static Word fn(EnvRecord pkg, int i, Word... args) {
        return Word.U.fromValue(apply(pkg, i, args));
    }

    /** The same, for a closure with several results. */
    private static MultiRecord multi(EnvRecord pkg, int i, Word... args) {
        return apply(pkg, i, args).toMulti();
    }

    private static Value apply(EnvRecord pkg, int i, Word... args) {
        Value[] v = new Value[args.length];
        for (int k = 0; k < args.length; k++) {
            v[k] = (Value) args[k];
        }
        return Clos.fromValue(pkg.getField(i, "")).call(v);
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
