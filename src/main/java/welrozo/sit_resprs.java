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
 * Runtime code for the sit_resprs compilation unit, which defines the package constructor
 * Resultant(R, P): resultants of univariate polynomials P over an integral domain R, by the
 * subresultant polynomial remainder sequence. Its one export, resultant: (P, P) -> R, gives the
 * resultant of a and b, the determinant of their Sylvester matrix: 0 when a or b is 0, b^deg(a)
 * when b is a constant (1 when both are), and res(b, a) = (-1)^(deg a deg b) res(a, b).
 *
 * It works through the exports of P (zero?, degree, leadingCoefficient, -, * (P, P),
 * * (R, P), term, coerce, exactQuotient) and of R (0, 1, -, *, ^, exactQuotient); every
 * division in the sequence is exact in R.
 */
public class sit_resprs implements FoamClass {

    private static final Format RECORD_FORMAT_2 = new Format(2);
    private static final Format RECORD_FORMAT_3 = new Format(3);
    private static final Format MODULE_FORMAT = new Format(1);
    private static final Format PARAMETER_FORMAT = new Format(2);
    private static final Format PACKAGE_FORMAT = new Format(18);

    /** Name ids and strings of the export and of the imports from P and R, paired by index. */
    private static final int[] NAME_IDS = {
        581753491, 206475020, 567171042, 116128661, 200086, 200083, 5509980, 770345191,
        930169283, 200089, 200090, 200135 };
    private static final String[] NAME_STRINGS = {
        "resultant\0", "zero?\0", "degree\0", "leadingCoefficient\0", "-\0", "*\0", "term\0",
        "coerce\0", "exactQuotient\0", "0\0", "1\0", "^\0" };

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
        if (check.getField(1, "value").toBool()) {
            return check.getField(0, "found");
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
            return addLevel1(env, vals[0]);
        }
    };

    /*
     * Package env (18 fields): 0 the export resultant; from P: 1 zero?, 2 degree,
     * 3 leadingCoefficient, 4 -, 5 * (P, P), 6 * (R, P), 7 term, 8 coerce, 9 exactQuotient;
     * from R: 10 0, 11 1, 12 -, 13 *, 14 ^, 15 exactQuotient; 16 P, 17 R. The constants 0
     * and 1 are lazy imports.
     */
    private Value addLevel1(Env env, Value domain) {
        EnvRecord paramRec = env.parent().level();
        Env pkgEnv = new Env(new EnvRecord(PACKAGE_FORMAT), env);
        EnvRecord pkg = pkgEnv.level();
        Value r = paramRec.getField(0, "R");
        Value p = paramRec.getField(1, "P");
        pkg.setField(16, "dom", p);
        pkg.setField(17, "dom", r);
        pkg.setField(0, "resultant", new Clos(pkgEnv, resultantFn));

        // With h a hash, (h) is hc(h, ->); a map adds hc(32236, args), then its result.
        int rh = hash(r);
        int ph = hash(p);
        int pArg = foamj.Math.hashCombine(ph, MAP_HASH);
        int pPair = foamj.Math.hashCombine(MAP_ARROW, foamj.Math.hashCombine(ph, pArg));
        int pUnary = foamj.Math.hashCombine(MAP_ARROW, pArg);
        int rArg = foamj.Math.hashCombine(rh, MAP_HASH);
        int rPair = foamj.Math.hashCombine(MAP_ARROW, foamj.Math.hashCombine(rh, rArg));

        pkg.setField(1, "zero?", getter("stdGetWordRetWord0", p, 206475020,
            foamj.Math.hashCombine(BOOLEAN_HASH, pUnary)));
        pkg.setField(2, "degree", getter("stdGetWordRetWord0", p, 567171042,
            foamj.Math.hashCombine(INTEGER_HASH, pUnary)));
        pkg.setField(3, "leadingCoefficient", getter("stdGetWordRetWord0", p, 116128661,
            foamj.Math.hashCombine(rh, pUnary)));
        pkg.setField(4, "-", getter("stdGetWordWordRetWord0", p, 200086,
            foamj.Math.hashCombine(ph, pPair)));
        pkg.setField(5, "*", getter("stdGetWordWordRetWord0", p, 200083,
            foamj.Math.hashCombine(ph, pPair)));
        pkg.setField(6, "*", getter("stdGetWordWordRetWord0", p, 200083,
            foamj.Math.hashCombine(ph, foamj.Math.hashCombine(MAP_ARROW,
                foamj.Math.hashCombine(ph, rArg)))));
        pkg.setField(7, "term", getter("stdGetWordWordRetWord0", p, 5509980,
            foamj.Math.hashCombine(ph, foamj.Math.hashCombine(MAP_ARROW,
                foamj.Math.hashCombine(INTEGER_HASH, rArg)))));
        pkg.setField(8, "coerce", getter("stdGetWordRetWord0", p, 770345191,
            foamj.Math.hashCombine(ph, foamj.Math.hashCombine(MAP_ARROW, rArg))));
        pkg.setField(9, "exactQuotient", getter("stdGetWordWordRetWord0", p, 930169283,
            foamj.Math.hashCombine(foamj.Math.hashCombine(ph, PARTIAL_HASH), pPair)));

        pkg.setField(10, "0", lazy(r, 200089, rh));
        pkg.setField(11, "1", lazy(r, 200090, rh));
        pkg.setField(12, "-", getter("stdGetWordWordRetWord0", r, 200086,
            foamj.Math.hashCombine(rh, rPair)));
        pkg.setField(13, "*", getter("stdGetWordWordRetWord0", r, 200083,
            foamj.Math.hashCombine(rh, rPair)));
        pkg.setField(14, "^", getter("stdGetWordWordRetWord0", r, 200135,
            foamj.Math.hashCombine(rh, foamj.Math.hashCombine(MAP_ARROW,
                foamj.Math.hashCombine(INTEGER_HASH, rArg)))));
        pkg.setField(15, "exactQuotient", getter("stdGetWordWordRetWord0", r, 930169283,
            foamj.Math.hashCombine(foamj.Math.hashCombine(rh, PARTIAL_HASH), rPair)));

        // resultant: (P, P) -> R
        int resultantHash = foamj.Math.hashCombine(rh, pPair);
        call(global("domainMakeDispatch"), domain);
        call(global("domainAddExports!"), domain,
            sizeNsizeValues(new Word[] { Word.U.fromSInt(581753491) }),
            sizeNsizeValues(new Word[] { Word.U.fromSInt(resultantHash) }),
            sizeNsizeValues(new Word[] { Word.U.fromValue(pkg.getField(0, "resultant")) }));
        return domain;
    }

    private Fn resultantFn = new Fn("C5_resultant") {
        public Value ocall(Env env, Value... vals) {
            return (Value) resultant(env.level(), Word.U.fromValue(vals[0]),
                Word.U.fromValue(vals[1]));
        }
    };

    /*
     * res(a, b) by the subresultant sequence: with A of degree at least that of B, each step
     * takes R = prem(A, B), then A, B := B, R / (g h^delta) for delta = deg A - deg B, and
     * g := lc(A), h := g^delta / h^(delta - 1) (h stays when delta = 0), starting from
     * g = h = 1. When B is a nonzero constant the result is lc(B)^deg(A) / h^(deg(A) - 1)
     * (h when deg A = 0), negated when the degrees met an odd number of times as both odd,
     * the swap of a of lower degree than b counted too; a zero R gives 0.
     */
    private static Word resultant(EnvRecord pkg, Word a, Word b) {
        if (fn(pkg, 1, a).toBool() || fn(pkg, 1, b).toBool()) {
            return force(pkg, 10);
        }
        boolean negate = false;
        Word bigA = a;
        Word bigB = b;
        if (degree(pkg, a).compareTo(degree(pkg, b)) < 0) {
            bigA = b;
            bigB = a;
            negate = odd(degree(pkg, a)) && odd(degree(pkg, b));
        }
        Word g = force(pkg, 11);
        Word h = force(pkg, 11);
        for (;;) {
            BigInteger degA = degree(pkg, bigA);
            BigInteger degB = degree(pkg, bigB);
            if (degB.signum() == 0) {
                Word res = degA.signum() == 0 ? h : quotient(pkg,
                    power(pkg, fn(pkg, 3, bigB), degA),
                    power(pkg, h, degA.subtract(BigInteger.ONE)));
                return negate ? fn(pkg, 12, force(pkg, 10), res) : res;
            }
            BigInteger delta = degA.subtract(degB);
            if (odd(degA) && odd(degB)) {
                negate = !negate;
            }
            Word rest = prem(pkg, bigA, bigB);
            if (fn(pkg, 1, rest).toBool()) {
                return force(pkg, 10);
            }
            bigA = bigB;
            Word divisor = fn(pkg, 13, g, power(pkg, h, delta));
            Record q = (Record) fn(pkg, 9, rest, fn(pkg, 8, divisor));
            // The subresultant theorem makes this division exact, so q is not failed.
            bigB = Word.U.fromValue(q.getField(0, "val"));
            g = fn(pkg, 3, bigA);
            if (delta.signum() > 0) {
                h = quotient(pkg, power(pkg, g, delta),
                    power(pkg, h, delta.subtract(BigInteger.ONE)));
            }
        }
    }

    /*
     * The pseudo-remainder of a by b (b not constant, deg a >= deg b): lc(b)^(deg a - deg b + 1)
     * a reduced modulo b. Each step cancels the leading term of r with lc(b) r - lc(r)
     * x^(deg r - deg b) b; the steps left out when r falls below deg b early are made up by
     * lc(b) to their number at the end.
     */
    private static Word prem(EnvRecord pkg, Word a, Word b) {
        Word lb = fn(pkg, 3, b);
        BigInteger degB = degree(pkg, b);
        BigInteger left = degree(pkg, a).subtract(degB).add(BigInteger.ONE);
        Word r = a;
        while (!fn(pkg, 1, r).toBool() && degree(pkg, r).compareTo(degB) >= 0) {
            Word t = fn(pkg, 7, fn(pkg, 3, r),
                Word.U.fromBInt(degree(pkg, r).subtract(degB)));
            r = fn(pkg, 4, fn(pkg, 6, lb, r), fn(pkg, 5, t, b));
            left = left.subtract(BigInteger.ONE);
        }
        return left.signum() > 0 ? fn(pkg, 6, power(pkg, lb, left), r) : r;
    }

    private static BigInteger degree(EnvRecord pkg, Word a) {
        return fn(pkg, 2, a).toBInt();
    }

    private static boolean odd(BigInteger n) {
        return n.testBit(0);
    }

    /** x^n in R, n >= 0. */
    private static Word power(EnvRecord pkg, Word x, BigInteger n) {
        return fn(pkg, 14, x, Word.U.fromBInt(n));
    }

    /** x / y in R, where y divides x. */
    private static Word quotient(EnvRecord pkg, Word x, Word y) {
        Record q = (Record) fn(pkg, 15, x, y);
        return Word.U.fromValue(q.getField(0, "val"));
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
