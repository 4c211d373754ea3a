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
 * Runtime code for the sit_heugcd compilation unit, which defines the package constructor
 * HeuristicGcd(Z, P): the heuristic gcd of two univariate polynomials P over the integers Z,
 * by evaluation at a large integer xi and interpolation. Its one export,
 * heuristicGcd: (P, P) -> (Partial(P), P, P), gives the gcd g and the cofactors a/g and b/g,
 * where g is kept only if it divides a and b exactly; g is failed when six values of xi give
 * no such g. The gcd of two nonzero polynomials has a positive leading coefficient;
 * gcd(0, b) is b itself, gcd(a, 0) is a.
 *
 * It works through the exports of P (0, 1, monom, zero?, degree, leadingCoefficient, reductum,
 * +, *, coerce from Z, exactQuotient) and of Z (0, zero?, +, -, *, quo, <, gcdquo,
 * unitNormalize, coerce from Integer).
 */
public class sit_heugcd implements FoamClass {

    private static final Format RECORD_FORMAT_2 = new Format(2);
    private static final Format RECORD_FORMAT_3 = new Format(3);
    private static final Format MODULE_FORMAT = new Format(3);
    private static final Format PARAMETER_FORMAT = new Format(2);
    private static final Format PACKAGE_FORMAT = new Format(28);
    /** A Partial value that is not failed: the record {0 val}. */
    private static final Format PARTIAL_FORMAT = new Format(1);
    /** The three results of heuristicGcd. */
    private static final Format TRIPLE_FORMAT = new Format(3);

    /** Name ids and strings of the export and of the imports from P and Z, paired by index. */
    private static final int[] NAME_IDS = {
        882499018, 200089, 200090, 410161459, 206475020, 567171042, 116128661, 19631281,
        200084, 200083, 770345191, 930169283, 533341147, 200086, 318204816, 200101, 273085433,
        602434502 };
    private static final String[] NAME_STRINGS = {
        "heuristicGcd\0", "0\0", "1\0", "monom\0", "zero?\0", "degree\0",
        "leadingCoefficient\0", "reductum\0", "+\0", "*\0", "coerce\0", "exactQuotient\0",
        "failed\0", "-\0", "quo\0", "<\0", "gcdquo\0", "unitNormalize\0" };

    /** h("HeuristicGcd"), combined with the hashes of Z and P to give the package hash. */
    private static final int HEURISTIC_GCD_HASH = 359641514;
    private static final int INTEGER_HASH = 857429164;
    private static final int BOOLEAN_HASH = 740244383;
    private static final int PARTIAL_HASH = 704555436;
    private static final int MAP_HASH = 51489085;
    private static final int MAP_ARROW = 32236;

    /** The number of values of xi tried before heuristicGcd gives up. */
    private static final int TRIES = 6;

    private Clos sit_heugcd_init;
    private Clos runtime_init;
    private Clos sal_partial_init;
    private FoamContext ctxt;

    public sit_heugcd(FoamContext ctxt) {
        this.ctxt = ctxt;
        sit_heugcd_init = new Clos(null, initFn);
        runtime_init = ctxt.createLoadFn("runtime");
        sal_partial_init = ctxt.createLoadFn("sal_partial");
    }

    /** Runs (initializes) this compilation unit. */
    public void run() {
        sit_heugcd_init.getProg().ocall(sit_heugcd_init.getEnv(), new Value[0]);
    }

    private Fn initFn = new Fn("C0_sit__heugcd") {
        public Value ocall(Env env, Value... vals) {
            init(env);
            return null;
        }
    };

    /** Module env: 0 the instance cache, 1 the constructor Partial (delayed), 2 its load flag. */
    private void init(Env outerEnv) {
        Env env = new Env(new EnvRecord(MODULE_FORMAT), outerEnv);
        EnvRecord moduleRec = env.level();
        call(runtime_init);
        Globals.setGlobal("sit_heugcd", Clos.fromValue(Globals.getGlobal("noOperation")));
        moduleRec.setField(2, "", Value.U.fromBool(false));
        moduleRec.setField(0, "", call(global("rtCacheExplicitMake"), Value.U.fromSInt(15)));
        moduleRec.setField(1, "Partial", Clos.fromValue(call(global("stdGetWordRetWord0"),
            call(global("rtDelayedInit!"), new Clos(env, partialInitFn), Value.U.fromSInt(0)))));
        Globals.setGlobal("sit_heugcd_HeuristicGcd_277080425",
            new Clos(env, heuristicGcdConstructorFn));
        Clos.fromValue(Globals.getGlobal("sit_heugcd_HeuristicGcd_277080425")).getProg()
            .setInfo(0, HEURISTIC_GCD_HASH);
        Word[] ids = new Word[NAME_IDS.length];
        Word[] names = new Word[NAME_IDS.length];
        for (int i = 0; i < NAME_IDS.length; i++) {
            ids[i] = Word.U.fromSInt(NAME_IDS[i]);
            names[i] = Word.U.fromArray(NAME_STRINGS[i].toCharArray());
        }
        call(global("rtAddStrings"), sizeNsizeValues(ids), sizeNsizeValues(names));
    }

    private Fn partialInitFn = new Fn("C1_sal__partial_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            return (Value) partialInit(env);
        }
    };

    /** Loads sal_partial once (flag slot 2) and gives its constructor Partial. */
    private Word partialInit(Env env) {
        EnvRecord moduleRec = env.level();
        if (!moduleRec.getField(2, "").toBool()) {
            moduleRec.setField(2, "", Value.U.fromBool(true));
            call(sal_partial_init);
        }
        return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sal_partial_Partial_729100348")));
    }

    private Fn heuristicGcdConstructorFn = new Fn("C2_HeuristicGcd") {
        public Value ocall(Env env, Value... vals) {
            return make(env, vals[0], vals[1]);
        }
    };

    /** HeuristicGcd(Z, P): the cached package for Z and P, built on the first request. */
    private Value make(Env moduleEnv, Value z, Value p) {
        EnvRecord moduleRec = moduleEnv.level();
        Env env = new Env(new EnvRecord(PARAMETER_FORMAT), moduleEnv);
        env.level().setField(0, "Z", z);
        env.level().setField(1, "P", p);
        Record key = new Record(RECORD_FORMAT_2);
        key.setField(0, "size", Value.U.fromSInt(2));
        key.setField(1, "values", Value.U.fromArray(new Word[] {
            Word.U.fromValue(z), Word.U.fromValue(p) }));
        MultiRecord check = call(global("rtCacheCheck"), moduleRec.getField(0, ""), key).toMulti();
        if (check.getField(1, "found").toBool()) {
            return check.getField(0, "value");
        }
        Value domain = call(global("domainMake"), new Clos(env, addLevel0Fn));
        return call(global("rtCacheAdd"), moduleRec.getField(0, ""), key, domain);
    }

    private Fn addLevel0Fn = new Fn("C3_addLevel0") {
        public Value ocall(Env env, Value... vals) {
            return addLevel0(env, vals[0]);
        }
    };

    /** Name and hash: HeuristicGcd(Z, P) = hc(hash(P), hc(hash(Z), h(name))). */
    private Clos addLevel0(Env paramEnv, Value domain) {
        Env env = new Env(null, paramEnv);
        EnvRecord paramRec = paramEnv.level();
        call(global("domainAddNameFn!"), domain, new Clos(env, addNameFn));
        int zHash = hash(paramRec.getField(0, "Z"));
        int pHash = hash(paramRec.getField(1, "P"));
        call(global("domainAddHash!"), domain, Value.U.fromSInt(foamj.Math.hashCombine(pHash,
            foamj.Math.hashCombine(zHash, HEURISTIC_GCD_HASH))));
        return new Clos(env, addLevel1Fn);
    }

    private Fn addNameFn = new Fn("C4_addNameFn") {
        public Value ocall(Env env, Value... vals) {
            EnvRecord paramRec = env.parent().level();
            Record parts = new Record(RECORD_FORMAT_2);
            parts.setField(0, "size", Value.U.fromSInt(3));
            parts.setField(1, "values", Value.U.fromArray(new Word[] {
                Word.U.fromValue(call(global("namePartFrString"),
                    Value.U.fromArray("HeuristicGcd\0".toCharArray()))),
                Word.U.fromValue(call(global("domainName"), paramRec.getField(0, "Z"))),
                Word.U.fromValue(call(global("domainName"), paramRec.getField(1, "P"))) }));
            return call(global("namePartConcat"), Value.U.fromBool(false), parts);
        }
    };

    private Fn addLevel1Fn = new Fn("C5_addLevel1") {
        public Value ocall(Env env, Value... vals) {
            return addLevel1(env, vals[0], vals[1].toSInt());
        }
    };

    /*
     * Package env (28 fields): 0 heugcd, 1 the export heuristicGcd, 2 the hash of %; from P:
     * 3 0, 4 zero?, 5 leadingCoefficient, 6 reductum, 7 exactQuotient, 8 monom, 9 1, 10 *,
     * 11 +, 12 coerce, 14 degree; 13 failed of Partial(P); from Z: 15 gcdquo,
     * 16 unitNormalize, 17 quo, 18 +, 19 -, 20 *, 21 zero?, 22 <, 23 coerce, 24 0;
     * 25 Partial(P), 26 P, 27 Z. The constants (0, 1, monom, failed) are lazy imports.
     */
    private Value addLevel1(Env env, Value domain, int hashCode) {
        EnvRecord paramRec = env.parent().level();
        EnvRecord moduleRec = env.parent().parent().level();
        Env pkgEnv = new Env(new EnvRecord(PACKAGE_FORMAT), env);
        EnvRecord pkg = pkgEnv.level();
        Value z = paramRec.getField(0, "Z");
        Value p = paramRec.getField(1, "P");
        Value partialP = call(Clos.fromValue(moduleRec.getField(1, "Partial")), p);
        pkg.setField(25, "dom", partialP);
        pkg.setField(26, "dom", p);
        pkg.setField(27, "dom", z);
        pkg.setField(2, "", Value.U.fromSInt(hashCode));
        pkg.setField(0, "heugcd", new Clos(pkgEnv, heugcdFn));
        pkg.setField(1, "heuristicGcd", new Clos(pkgEnv, heuristicGcdFn));

        // With h a hash, (h) is hc(h, ->); a map adds hc(32236, args), then each result.
        int zh = hash(z);
        int ph = hash(p);
        int partialH = foamj.Math.hashCombine(ph, PARTIAL_HASH);
        int pArg = foamj.Math.hashCombine(ph, MAP_HASH);
        int pPair = foamj.Math.hashCombine(MAP_ARROW, foamj.Math.hashCombine(ph, pArg));
        int zArg = foamj.Math.hashCombine(zh, MAP_HASH);
        int zPair = foamj.Math.hashCombine(MAP_ARROW, foamj.Math.hashCombine(zh, zArg));
        int pUnaryMap = foamj.Math.hashCombine(MAP_ARROW, pArg);

        pkg.setField(3, "0", lazy(p, 200089, ph));
        pkg.setField(4, "zero?", getter("stdGetWordRetWord0", p, 206475020,
            foamj.Math.hashCombine(BOOLEAN_HASH, pUnaryMap)));
        pkg.setField(5, "leadingCoefficient", getter("stdGetWordRetWord0", p, 116128661,
            foamj.Math.hashCombine(zh, pUnaryMap)));
        pkg.setField(6, "reductum", getter("stdGetWordRetWord0", p, 19631281,
            foamj.Math.hashCombine(ph, pUnaryMap)));
        pkg.setField(7, "exactQuotient", getter("stdGetWordWordRetWord0", p, 930169283,
            foamj.Math.hashCombine(partialH, pPair)));
        pkg.setField(8, "monom", lazy(p, 410161459, ph));
        pkg.setField(9, "1", lazy(p, 200090, ph));
        pkg.setField(10, "*", getter("stdGetWordWordRetWord0", p, 200083,
            foamj.Math.hashCombine(ph, pPair)));
        pkg.setField(11, "+", getter("stdGetWordWordRetWord0", p, 200084,
            foamj.Math.hashCombine(ph, pPair)));
        pkg.setField(12, "coerce", getter("stdGetWordRetWord0", p, 770345191,
            foamj.Math.hashCombine(ph, foamj.Math.hashCombine(MAP_ARROW, zArg))));
        pkg.setField(13, "failed", lazy(partialP, 533341147, partialH));
        pkg.setField(14, "degree", getter("stdGetWordRetWord0", p, 567171042,
            foamj.Math.hashCombine(INTEGER_HASH, pUnaryMap)));

        pkg.setField(15, "gcdquo", getter("stdGetWordWordRetNOp2", z, 273085433,
            foamj.Math.hashCombine(zh, foamj.Math.hashCombine(zh,
                foamj.Math.hashCombine(zh, zPair)))));
        pkg.setField(16, "unitNormalize", getter("stdGetWordWordRetNOp2", z, 602434502,
            foamj.Math.hashCombine(zh, foamj.Math.hashCombine(zh, zPair))));
        pkg.setField(17, "quo", getter("stdGetWordWordRetWord0", z, 318204816,
            foamj.Math.hashCombine(zh, zPair)));
        pkg.setField(18, "+", getter("stdGetWordWordRetWord0", z, 200084,
            foamj.Math.hashCombine(zh, zPair)));
        pkg.setField(19, "-", getter("stdGetWordWordRetWord0", z, 200086,
            foamj.Math.hashCombine(zh, zPair)));
        pkg.setField(20, "*", getter("stdGetWordWordRetWord0", z, 200083,
            foamj.Math.hashCombine(zh, zPair)));
        pkg.setField(21, "zero?", getter("stdGetWordRetWord0", z, 206475020,
            foamj.Math.hashCombine(BOOLEAN_HASH, foamj.Math.hashCombine(MAP_ARROW, zArg))));
        pkg.setField(22, "<", getter("stdGetWordWordRetWord0", z, 200101,
            foamj.Math.hashCombine(BOOLEAN_HASH, zPair)));
        pkg.setField(23, "coerce", getter("stdGetWordRetWord0", z, 770345191,
            foamj.Math.hashCombine(zh, foamj.Math.hashCombine(MAP_ARROW,
                foamj.Math.hashCombine(INTEGER_HASH, MAP_HASH)))));
        pkg.setField(24, "0", lazy(z, 200089, zh));

        // heuristicGcd: (P, P) -> (Partial(P), P, P)
        int gcdHash = foamj.Math.hashCombine(ph, foamj.Math.hashCombine(ph,
            foamj.Math.hashCombine(partialH, pPair)));
        call(global("domainMakeDispatch"), domain);
        call(global("domainAddExports!"), domain,
            sizeNsizeValues(new Word[] { Word.U.fromSInt(882499018) }),
            sizeNsizeValues(new Word[] { Word.U.fromSInt(gcdHash) }),
            sizeNsizeValues(new Word[] { Word.U.fromValue(pkg.getField(1, "heuristicGcd")) }));
        return domain;
    }

    private Fn heuristicGcdFn = new Fn("C6_heuristicGcd") {
        public Value ocall(Env env, Value... vals) {
            return heuristicGcd(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        }
    };

    /** (g, a/g, b/g): (b, 0, 1) when a is 0, (a, 1, 0) when b is 0, else heugcd. */
    private MultiRecord heuristicGcd(Env env, Word a, Word b) {
        EnvRecord pkg = env.level();
        if (fn(pkg, 4, a).toBool()) {
            return triple(partial(b), force(pkg, 3), force(pkg, 9));
        }
        if (fn(pkg, 4, b).toBool()) {
            return triple(partial(a), force(pkg, 9), force(pkg, 3));
        }
        return multi(pkg, 0, a, b);
    }

    private Fn heugcdFn = new Fn("C7_heugcd") {
        public Value ocall(Env env, Value... vals) {
            return heugcd(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        }
    };

    /**
     * The gcd of a and b, both nonzero. With c the gcd of their contents and pa, pb their
     * primitive parts, g = c when either is constant. Else, from xi = 2 min(|pa|, |pb|) + 2
     * (|.| the largest absolute value of a coefficient), the gcd gamma of pa(xi) and pb(xi) is
     * written in base xi with digits in the symmetric range, and g = c times the primitive part
     * (positive leading coefficient) of the polynomial of those digits is kept if it divides a
     * and b exactly. Else xi grows by 73794/27011 and the next try follows. The result is
     * (failed, 0, 0) after TRIES tries.
     */
    private MultiRecord heugcd(Env env, Word a, Word b) {
        EnvRecord pkg = env.level();
        Word[] ca = coefficients(pkg, a);
        Word[] cb = coefficients(pkg, b);
        Word contA = content(pkg, ca);
        Word contB = content(pkg, cb);
        Word[] pa = quotients(pkg, ca, contA);
        Word[] pb = quotients(pkg, cb, contB);
        Word c = gcd(pkg, contA, contB);
        if (pa.length == 1 || pb.length == 1) {
            return divides(pkg, a, b, new Word[] { c });
        }
        Word normA = norm(pkg, pa);
        Word normB = norm(pkg, pb);
        Word min = fn(pkg, 22, normA, normB).toBool() ? normA : normB;
        Word xi = fn(pkg, 18, fn(pkg, 18, min, min), integer(pkg, 2));
        for (int k = 0; k < TRIES; k++) {
            Word gamma = gcd(pkg, value(pkg, pa, xi), value(pkg, pb, xi));
            MultiRecord r = divides(pkg, a, b, scaled(pkg, primitive(pkg, digits(pkg, gamma, xi)),
                c));
            if (r != null) {
                return r;
            }
            xi = fn(pkg, 17, fn(pkg, 20, xi, integer(pkg, 73794)), integer(pkg, 27011));
        }
        return triple(force(pkg, 13), force(pkg, 3), force(pkg, 3));
    }

    /** The largest absolute value of a coefficient (unitNormalize(c, c) gives |c| first). */
    private static Word norm(EnvRecord pkg, Word[] c) {
        Word max = force(pkg, 24);
        for (Word ci : c) {
            Word abs = Word.U.fromValue(multi(pkg, 16, ci, ci).getField(0, ""));
            if (fn(pkg, 22, max, abs).toBool()) {
                max = abs;
            }
        }
        return max;
    }

    /** The value at xi of the polynomial with the coefficients given, by Horner's rule in Z. */
    private static Word value(EnvRecord pkg, Word[] c, Word xi) {
        Word r = c[c.length - 1];
        for (int i = c.length - 2; i >= 0; i--) {
            r = fn(pkg, 18, fn(pkg, 20, r, xi), c[i]);
        }
        return r;
    }

    /**
     * The digits of gamma >= 1 in base xi >= 2, lowest first, each in the symmetric range
     * -xi/2 < d <= xi/2: d = gamma rem xi, less xi when above xi/2, then gamma = (gamma - d) quo
     * xi, which stays >= 0, until gamma is 0. The last digit is not 0.
     */
    private static Word[] digits(EnvRecord pkg, Word gamma, Word xi) {
        java.util.List<Word> d = new java.util.ArrayList<>();
        while (!fn(pkg, 21, gamma).toBool()) {
            Word r = fn(pkg, 19, gamma, fn(pkg, 20, xi, fn(pkg, 17, gamma, xi)));
            if (fn(pkg, 22, xi, fn(pkg, 18, r, r)).toBool()) {
                r = fn(pkg, 19, r, xi);
            }
            d.add(r);
            gamma = fn(pkg, 17, fn(pkg, 19, gamma, r), xi);
        }
        return d.toArray(new Word[0]);
    }

    /**
     * ([g], a/g, b/g) for the polynomial g with the coefficients given, if it divides a and b
     * exactly, else null.
     */
    private MultiRecord divides(EnvRecord pkg, Word a, Word b, Word[] coefficients) {
        Word g = polynomial(pkg, coefficients);
        Record y = (Record) fn(pkg, 7, a, g);
        Record z = (Record) fn(pkg, 7, b, g);
        if (y == null || z == null) {
            return null;
        }
        return triple(partial(g), Word.U.fromValue(y.getField(0, "val")),
            Word.U.fromValue(z.getField(0, "val")));
    }

    /** The coefficients of a nonzero polynomial, that of degree i at i, through P's exports. */
    private static Word[] coefficients(EnvRecord pkg, Word a) {
        Word[] c = new Word[fn(pkg, 14, a).toBInt().intValueExact() + 1];
        java.util.Arrays.fill(c, force(pkg, 24));
        for (Word q = a; !fn(pkg, 4, q).toBool(); q = fn(pkg, 6, q)) {
            c[fn(pkg, 14, q).toBInt().intValueExact()] = fn(pkg, 5, q);
        }
        return c;
    }

    /** The polynomial with the coefficients given, lowest degree first, by Horner's rule in P. */
    private static Word polynomial(EnvRecord pkg, Word[] c) {
        Word x = force(pkg, 8);
        Word r = fn(pkg, 12, c[c.length - 1]);
        for (int i = c.length - 2; i >= 0; i--) {
            r = fn(pkg, 11, fn(pkg, 10, r, x), fn(pkg, 12, c[i]));
        }
        return r;
    }

    /** The gcd in Z of the coefficients, the last one nonzero: positive. */
    private static Word content(EnvRecord pkg, Word[] c) {
        Word g = gcd(pkg, force(pkg, 24), c[c.length - 1]);
        for (int i = c.length - 2; i >= 0; i--) {
            g = gcd(pkg, g, c[i]);
        }
        return g;
    }

    /** The gcd of x and y in Z, not both zero. */
    private static Word gcd(EnvRecord pkg, Word x, Word y) {
        return Word.U.fromValue(multi(pkg, 15, x, y).getField(0, ""));
    }

    /** Each coefficient divided by d, which divides all of them: gcdquo(ci, d) gives ci / d. */
    private static Word[] quotients(EnvRecord pkg, Word[] c, Word d) {
        Word[] q = new Word[c.length];
        for (int i = 0; i < c.length; i++) {
            q[i] = Word.U.fromValue(multi(pkg, 15, c[i], d).getField(1, ""));
        }
        return q;
    }

    /** The primitive part, with a positive leading coefficient (unitNormalize by it). */
    private static Word[] primitive(EnvRecord pkg, Word[] c) {
        Word[] q = quotients(pkg, c, content(pkg, c));
        Word lead = q[q.length - 1];
        for (int i = 0; i < q.length; i++) {
            q[i] = Word.U.fromValue(multi(pkg, 16, lead, q[i]).getField(1, ""));
        }
        return q;
    }

    /** Each coefficient times s. */
    private static Word[] scaled(EnvRecord pkg, Word[] c, Word s) {
        Word[] r = new Word[c.length];
        for (int i = 0; i < c.length; i++) {
            r[i] = fn(pkg, 20, s, c[i]);
        }
        return r;
    }

    /** The integer n as an element of Z, through Z's coerce from Integer. */
    private static Word integer(EnvRecord pkg, long n) {
        return fn(pkg, 23, Word.U.fromBInt(BigInteger.valueOf(n)));
    }

    /** The Partial value [x], which is not failed. */
    private static Record partial(Word x) {
        Record r = new Record(PARTIAL_FORMAT);
        r.setField(0, "val", (Value) x);
        return r;
    }

    private static MultiRecord triple(Word g, Word y, Word z) {
        MultiRecord r = new MultiRecord(TRIPLE_FORMAT);
        r.setField(0, "", (Value) g);
        r.setField(1, "", (Value) y);
        r.setField(2, "", (Value) z);
        return r;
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
