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
 * Runtime code for the sit_modgcd compilation unit, which defines the package constructor
 * ModularUnivariateGcd(Z, P): the gcd of two univariate polynomials P over the integers Z by
 * reduction modulo primes and Chinese remaindering. Its one export,
 * modularGcd: (P, P) -> (Partial(P), P, P), gives the gcd g and the cofactors a/g and b/g; g is
 * failed only when the primes run out before a candidate divides both. The gcd of two nonzero
 * polynomials has a positive leading coefficient; gcd(0, b) is b itself, gcd(a, 0) is a.
 *
 * It works through the exports of P (0, 1, monom, zero?, degree, leadingCoefficient, reductum,
 * +, *, coerce from Z, exactQuotient) and of Z (0, +, -, *, =, <, gcdquo, unitNormalize,
 * mod by a machine integer, coerce from Integer). The images modulo a prime p are arrays of
 * machine integers in 0..p-1, lowest degree first.
 *
 * Programs that inline modularGcd read its env, the package env: 0 modgcd (the gcd of two
 * nonzero polynomials, the first of the larger degree), 3 P's 0, 4 P's zero?, 9 P's 1 and
 * 14 P's degree.
 */
public class sit_modgcd implements FoamClass {

    private static final Format RECORD_FORMAT_2 = new Format(2);
    private static final Format RECORD_FORMAT_3 = new Format(3);
    private static final Format MODULE_FORMAT = new Format(3);
    private static final Format PARAMETER_FORMAT = new Format(2);
    private static final Format PACKAGE_FORMAT = new Format(28);
    /** A Partial value that is not failed: the record {0 val}. */
    private static final Format PARTIAL_FORMAT = new Format(1);
    /** The three results of modularGcd. */
    private static final Format TRIPLE_FORMAT = new Format(3);

    /** Name ids and strings of the export and of the imports from P and Z, paired by index. */
    private static final int[] NAME_IDS = {
        631860508, 200089, 200090, 410161459, 206475020, 567171042, 116128661, 19631281,
        200084, 200083, 770345191, 930169283, 533341147, 200086, 200102, 200101, 273085433,
        602434502, 318461307 };
    private static final String[] NAME_STRINGS = {
        "modularGcd\0", "0\0", "1\0", "monom\0", "zero?\0", "degree\0",
        "leadingCoefficient\0", "reductum\0", "+\0", "*\0", "coerce\0", "exactQuotient\0",
        "failed\0", "-\0", "=\0", "<\0", "gcdquo\0", "unitNormalize\0", "mod\0" };

    /** h("ModularUnivariateGcd"), combined with the hashes of Z and P to give the package hash. */
    private static final int MODULAR_GCD_HASH = 509531694;
    private static final int INTEGER_HASH = 857429164;
    private static final int BOOLEAN_HASH = 740244383;
    private static final int MACHINE_INTEGER_HASH = 33717313;
    private static final int PARTIAL_HASH = 704555436;
    private static final int MAP_HASH = 51489085;
    private static final int MAP_ARROW = 32236;

    /** The primes tried, from the largest below 2^15 down to the smallest above 2^14. */
    private static final int[] PRIMES = primes(1 << 14, 1 << 15);

    private Clos sit_modgcd_init;
    private Clos runtime_init;
    private Clos sal_partial_init;
    private FoamContext ctxt;

    public sit_modgcd(FoamContext ctxt) {
        this.ctxt = ctxt;
        sit_modgcd_init = new Clos(null, initFn);
        runtime_init = ctxt.createLoadFn("runtime");
        sal_partial_init = ctxt.createLoadFn("sal_partial");
    }

    /** Runs (initializes) this compilation unit. */
    public void run() {
        sit_modgcd_init.getProg().ocall(sit_modgcd_init.getEnv(), new Value[0]);
    }

    private Fn initFn = new Fn("C0_sit__modgcd") {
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
        Globals.setGlobal("sit_modgcd", Clos.fromValue(Globals.getGlobal("noOperation")));
        moduleRec.setField(2, "", Value.U.fromBool(false));
        moduleRec.setField(0, "", call(global("rtCacheExplicitMake"), Value.U.fromSInt(15)));
        moduleRec.setField(1, "Partial", Clos.fromValue(call(global("stdGetWordRetWord0"),
            call(global("rtDelayedInit!"), new Clos(env, partialInitFn), Value.U.fromSInt(0)))));
        Globals.setGlobal("sit_modgcd_ModularUnivariateGcd_850602245",
            new Clos(env, modularGcdConstructorFn));
        Clos.fromValue(Globals.getGlobal("sit_modgcd_ModularUnivariateGcd_850602245")).getProg()
            .setInfo(0, MODULAR_GCD_HASH);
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

    private Fn modularGcdConstructorFn = new Fn("C2_ModularUnivariateGcd") {
        public Value ocall(Env env, Value... vals) {
            return make(env, vals[0], vals[1]);
        }
    };

    /** ModularUnivariateGcd(Z, P): the cached package for Z and P, built on the first request. */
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

    /** Name and hash: ModularUnivariateGcd(Z, P) = hc(hash(P), hc(hash(Z), h(name))). */
    private Clos addLevel0(Env paramEnv, Value domain) {
        Env env = new Env(null, paramEnv);
        EnvRecord paramRec = paramEnv.level();
        call(global("domainAddNameFn!"), domain, new Clos(env, addNameFn));
        int zHash = hash(paramRec.getField(0, "Z"));
        int pHash = hash(paramRec.getField(1, "P"));
        call(global("domainAddHash!"), domain, Value.U.fromSInt(foamj.Math.hashCombine(pHash,
            foamj.Math.hashCombine(zHash, MODULAR_GCD_HASH))));
        return new Clos(env, addLevel1Fn);
    }

    private Fn addNameFn = new Fn("C4_addNameFn") {
        public Value ocall(Env env, Value... vals) {
            EnvRecord paramRec = env.parent().level();
            Record parts = new Record(RECORD_FORMAT_2);
            parts.setField(0, "size", Value.U.fromSInt(3));
            parts.setField(1, "values", Value.U.fromArray(new Word[] {
                Word.U.fromValue(call(global("namePartFrString"),
                    Value.U.fromArray("ModularUnivariateGcd\0".toCharArray()))),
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
     * Package env (28 fields): 0 modgcd, 1 the export modularGcd, 2 the hash of %; from P:
     * 3 0, 4 zero?, 5 leadingCoefficient, 6 reductum, 7 exactQuotient, 8 monom, 9 1, 10 *,
     * 11 +, 12 coerce, 14 degree; 13 failed of Partial(P); from Z: 15 gcdquo,
     * 16 unitNormalize, 17 mod, 18 +, 19 -, 20 *, 21 =, 22 <, 23 coerce, 24 0; 25 Partial(P),
     * 26 P, 27 Z. The constants (0, 1, monom, failed) are lazy imports.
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
        pkg.setField(0, "modgcd", new Clos(pkgEnv, modgcdFn));
        pkg.setField(1, "modularGcd", new Clos(pkgEnv, modularGcdFn));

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
        pkg.setField(17, "mod", getter("stdGetWordWordRetWord0", z, 318461307,
            foamj.Math.hashCombine(MACHINE_INTEGER_HASH, foamj.Math.hashCombine(MAP_ARROW,
                foamj.Math.hashCombine(MACHINE_INTEGER_HASH, zArg)))));
        pkg.setField(18, "+", getter("stdGetWordWordRetWord0", z, 200084,
            foamj.Math.hashCombine(zh, zPair)));
        pkg.setField(19, "-", getter("stdGetWordWordRetWord0", z, 200086,
            foamj.Math.hashCombine(zh, zPair)));
        pkg.setField(20, "*", getter("stdGetWordWordRetWord0", z, 200083,
            foamj.Math.hashCombine(zh, zPair)));
        pkg.setField(21, "=", getter("stdGetWordWordRetWord0", z, 200102,
            foamj.Math.hashCombine(BOOLEAN_HASH, zPair)));
        pkg.setField(22, "<", getter("stdGetWordWordRetWord0", z, 200101,
            foamj.Math.hashCombine(BOOLEAN_HASH, zPair)));
        pkg.setField(23, "coerce", getter("stdGetWordRetWord0", z, 770345191,
            foamj.Math.hashCombine(zh, foamj.Math.hashCombine(MAP_ARROW,
                foamj.Math.hashCombine(INTEGER_HASH, MAP_HASH)))));
        pkg.setField(24, "0", lazy(z, 200089, zh));

        // modularGcd: (P, P) -> (Partial(P), P, P)
        int gcdHash = foamj.Math.hashCombine(ph, foamj.Math.hashCombine(ph,
            foamj.Math.hashCombine(partialH, pPair)));
        call(global("domainMakeDispatch"), domain);
        call(global("domainAddExports!"), domain,
            sizeNsizeValues(new Word[] { Word.U.fromSInt(631860508) }),
            sizeNsizeValues(new Word[] { Word.U.fromSInt(gcdHash) }),
            sizeNsizeValues(new Word[] { Word.U.fromValue(pkg.getField(1, "modularGcd")) }));
        return domain;
    }

    private Fn modularGcdFn = new Fn("C6_modularGcd") {
        public Value ocall(Env env, Value... vals) {
            return modularGcd(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        }
    };

    /**
     * (g, a/g, b/g): (b, 0, 1) when a is 0, (a, 1, 0) when b is 0, else modgcd on the
     * polynomial of the larger degree first, with the cofactors given back in the order of a, b.
     */
    private MultiRecord modularGcd(Env env, Word a, Word b) {
        EnvRecord pkg = env.level();
        if (fn(pkg, 4, a).toBool()) {
            return triple(partial(b), force(pkg, 3), force(pkg, 9));
        }
        if (fn(pkg, 4, b).toBool()) {
            return triple(partial(a), force(pkg, 9), force(pkg, 3));
        }
        if (foamj.Math.lt(fn(pkg, 14, a).toBInt(), fn(pkg, 14, b).toBInt())) {
            MultiRecord r = multi(pkg, 0, b, a);
            return triple(Word.U.fromValue(r.getField(0, "")), Word.U.fromValue(r.getField(2, "")),
                Word.U.fromValue(r.getField(1, "")));
        }
        return multi(pkg, 0, a, b);
    }

    private Fn modgcdFn = new Fn("C7_modgcd") {
        public Value ocall(Env env, Value... vals) {
            return modgcd(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        }
    };

    /**
     * The gcd of a and b, both nonzero, deg a >= deg b. With c the gcd of their contents and
     * pa, pb their primitive parts, each prime p that divides neither leading coefficient gives
     * the monic gcd of pa and pb mod p, scaled to the gcd of the leading coefficients; images of
     * the least degree seen are joined by Chinese remaindering into a candidate with symmetric
     * residues. When a further prime leaves the candidate unchanged, g = c times its primitive
     * part (positive leading coefficient) is kept if it divides a and b exactly. An image of
     * degree 0 makes g = c. The result is (failed, 0, 0) when the primes run out.
     */
    private MultiRecord modgcd(Env env, Word a, Word b) {
        EnvRecord pkg = env.level();
        Word[] ca = coefficients(pkg, a);
        Word[] cb = coefficients(pkg, b);
        Word contA = content(pkg, ca);
        Word contB = content(pkg, cb);
        Word[] pa = quotients(pkg, ca, contA);
        Word[] pb = quotients(pkg, cb, contB);
        Word c = gcd(pkg, contA, contB);
        Word lcg = gcd(pkg, pa[pa.length - 1], pb[pb.length - 1]);
        Word[] candidate = null;
        Word modulus = null;
        for (int p : PRIMES) {
            if (mod(pkg, pa[pa.length - 1], p) == 0 || mod(pkg, pb[pb.length - 1], p) == 0) {
                continue;
            }
            int[] image = gcdModP(reduce(pkg, pa, p), reduce(pkg, pb, p), p);
            if (image.length == 1) {
                return divides(pkg, a, b, new Word[] { c });
            }
            long scale = mod(pkg, lcg, p);
            for (int i = 0; i < image.length; i++) {
                image[i] = (int) (image[i] * scale % p);
            }
            if (candidate == null || image.length < candidate.length) {
                candidate = lift(pkg, image, p);
                modulus = integer(pkg, p);
                continue;
            }
            if (image.length > candidate.length) {
                continue;
            }
            Word product = fn(pkg, 20, modulus, integer(pkg, p));
            Word[] next = combine(pkg, candidate, modulus, product, image, p);
            boolean stable = true;
            for (int i = 0; i < next.length; i++) {
                stable = stable && fn(pkg, 21, next[i], candidate[i]).toBool();
            }
            candidate = next;
            modulus = product;
            if (stable) {
                MultiRecord r = divides(pkg, a, b, scaled(pkg, primitive(pkg, candidate), c));
                if (r != null) {
                    return r;
                }
            }
        }
        return triple(force(pkg, 13), force(pkg, 3), force(pkg, 3));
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

    /** n mod p in 0..p-1, through Z's mod. */
    private static int mod(EnvRecord pkg, Word n, int p) {
        return fn(pkg, 17, n, Word.U.fromSInt(p)).toSInt();
    }

    /** The integer n as an element of Z, through Z's coerce from Integer. */
    private static Word integer(EnvRecord pkg, long n) {
        return fn(pkg, 23, Word.U.fromBInt(BigInteger.valueOf(n)));
    }

    /** The coefficients mod p. */
    private static int[] reduce(EnvRecord pkg, Word[] c, int p) {
        int[] r = new int[c.length];
        for (int i = 0; i < c.length; i++) {
            r[i] = mod(pkg, c[i], p);
        }
        return r;
    }

    /** The residues mod p as elements of Z in the symmetric range -p/2 .. p/2. */
    private static Word[] lift(EnvRecord pkg, int[] image, int p) {
        Word[] r = new Word[image.length];
        for (int i = 0; i < image.length; i++) {
            r[i] = integer(pkg, 2 * image[i] > p ? image[i] - p : image[i]);
        }
        return r;
    }

    /**
     * The coefficients congruent to g mod m and to the image mod p, in the symmetric range of
     * product = m p: g + m t with t = (image - g) / m mod p, less product when above product / 2.
     */
    private static Word[] combine(EnvRecord pkg, Word[] g, Word m, Word product, int[] image,
            int p) {
        long mInverse = inverse(mod(pkg, m, p), p);
        Word[] r = new Word[g.length];
        for (int i = 0; i < g.length; i++) {
            long t = Math.floorMod((image[i] - mod(pkg, g[i], p)) * mInverse, (long) p);
            Word x = fn(pkg, 18, g[i], fn(pkg, 20, m, integer(pkg, t)));
            if (fn(pkg, 22, product, fn(pkg, 18, x, x)).toBool()) {
                x = fn(pkg, 19, x, product);
            }
            r[i] = x;
        }
        return r;
    }

    /** The monic gcd of u and v mod p, both nonzero with nonzero leading entries. */
    private static int[] gcdModP(int[] u, int[] v, int p) {
        while (v.length > 0) {
            int[] r = remainderModP(u, v, p);
            u = v;
            v = r;
        }
        long s = inverse(u[u.length - 1], p);
        for (int i = 0; i < u.length; i++) {
            u[i] = (int) (u[i] * s % p);
        }
        return u;
    }

    /** The remainder of u by v mod p, without its zero leading entries (empty for 0). */
    private static int[] remainderModP(int[] u, int[] v, int p) {
        int[] r = u.clone();
        int dv = v.length - 1;
        long s = inverse(v[dv], p);
        for (int k = r.length - 1; k >= dv; k--) {
            long q = r[k] * s % p;
            for (int j = 0; j <= dv; j++) {
                r[k - dv + j] = (int) Math.floorMod(r[k - dv + j] - q * v[j], (long) p);
            }
        }
        int n = Math.min(dv, r.length);
        while (n > 0 && r[n - 1] == 0) {
            n--;
        }
        return java.util.Arrays.copyOf(r, n);
    }

    /** The inverse of a mod the prime p, a not 0 mod p: a^(p-2) mod p. */
    private static long inverse(long a, int p) {
        long r = 1;
        long base = Math.floorMod(a, (long) p);
        for (int e = p - 2; e > 0; e >>= 1) {
            if ((e & 1) != 0) {
                r = r * base % p;
            }
            base = base * base % p;
        }
        return r;
    }

    /** The primes from hi down to lo, by a sieve. */
    private static int[] primes(int lo, int hi) {
        boolean[] composite = new boolean[hi];
        int count = 0;
        for (int i = 2; i < hi; i++) {
            if (!composite[i]) {
                count += i > lo ? 1 : 0;
                for (long j = (long) i * i; j < hi; j += i) {
                    composite[(int) j] = true;
                }
            }
        }
        int[] r = new int[count];
        for (int i = hi - 1, k = 0; i > lo; i--) {
            if (!composite[i]) {
                r[k++] = i;
            }
        }
        return r;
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
