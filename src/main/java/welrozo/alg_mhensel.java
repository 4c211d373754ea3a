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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runtime code for the alg_mhensel compilation unit, which defines the package
 * MultivariateHenselLifting(R, V, MP): Hensel lifting of a factorization of the image of a
 * polynomial of MP (over the integers R, in the variables V) at a point, as MultivariateGCD
 * (alg_ezgcd) asks it.
 *
 * The export: lift (f, pts, d, p, k, us, lcs) -> Array(MP). f is a polynomial in a main
 * variable x and the variables of pts, an Array(Cross(V, R)) of the point: records {0 v, 1 a}
 * (y = a for each variable y of pts). us = [u, w] holds polynomials in x alone with
 * f(x, pts) = u w modulo the prime p, u and w coprime modulo p; d bounds the degree of f in each
 * variable of pts; p^k bounds twice the coefficients of the factors. lcs holds the known
 * leading coefficients of the factors; f's leading coefficient in x must be an element L of R
 * (MultivariateGCD takes only such f), which is imposed on both factors: L f = U W is lifted
 * modulo p^k, first p-adically at the point, then variable by variable in powers of y - a
 * (with the multivariate diophantine equations solved the same way). The result [u', w'] has u'
 * the primitive part of U and w' = f / u'; where the lifting does not lead to a factor of f
 * (unlucky prime or point) it is [U, W], whose product is not f: the caller checks the product.
 *
 * The polynomials are computed on here as maps from exponent vectors (x first, then the
 * variables of pts) to integers, read from and written back to MP through MP's exports
 * (mainVariable, degree, coefficient, ground?, leadingCoefficient, coerce, +, *, ^). Arrays
 * are records {0 size, 1 arr} (sal_array), read and made inline as the caller does.
 */
public class alg_mhensel implements FoamClass {

    private static final Format RECORD_FORMAT_2 = new Format(2);
    private static final Format RECORD_FORMAT_3 = new Format(3);
    private static final Format ENV_FORMAT_MODULE = new Format(1);
    private static final Format ENV_FORMAT_PARAMS = new Format(3);
    /**
     * Domain env: 0 R, 1 V, 2 MP, MP's 3 mainVariable, 4 degree (MP, V), 5 coefficient
     * (MP, V, Integer), 6 ground?, 7 leadingCoefficient (MP) -> R, 8 coerce (R), 9 coerce (V),
     * 10 +, 11 *, 12 ^, 13 "0"; V's 14 =.
     */
    private static final Format ENV_FORMAT_DOMAIN = new Format(15);

    private static final int LIFT_ID = 683165523;
    /** h("MultivariateHenselLifting"), combined with the hashes of R, V and MP. */
    private static final int MHENSEL_HASH = 368992612;
    private static final int INTEGER_HASH = 857429164;
    private static final int BOOLEAN_HASH = 740244383;
    /** h("Array") and h("Cross"). */
    private static final int ARRAY_HASH = 703812620;
    private static final int CROSS_HASH = 697326103;
    /** h("->") and the constant between arguments and result. */
    private static final int MAP = 51489085;
    private static final int ARROW = 32236;

    private Clos alg_mhensel_init;
    private Clos runtime_init;

    public alg_mhensel(FoamContext ctxt) {
        alg_mhensel_init = new Clos(null, initFn);
        runtime_init = ctxt.createLoadFn("runtime");
    }

    public void run() {
        alg_mhensel_init.getProg().ocall(alg_mhensel_init.getEnv(), new Value[0]);
    }

    private Fn initFn = new Fn("C0_alg__mhensel") {
        public Value ocall(Env env, Value... vals) {
            Env moduleEnv = new Env(new EnvRecord(ENV_FORMAT_MODULE), env);
            runtime_init.call();
            Globals.setGlobal("alg_mhensel", Clos.fromValue(Globals.getGlobal("noOperation")));
            // Field 0: the instance cache.
            moduleEnv.level().setField(0, "", call(
                Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), Value.U.fromSInt(15)));
            Clos ctor = new Clos(moduleEnv, constructorFn);
            ctor.getProg().setInfo(0, MHENSEL_HASH);
            Globals.setGlobal("alg_mhensel_MultivariateHenselLifting_1058858207", ctor);
            call(Clos.fromValue(Globals.getGlobal("rtAddStrings")),
                table(Word.U.fromSInt(LIFT_ID)),
                table(Word.U.fromArray("lift\0".toCharArray())));
            return null;
        }
    };

    /** MultivariateHenselLifting(R, V, MP): the package made for (R, V, MP), else a new one. */
    private Fn constructorFn = new Fn("C1_MultivariateHenselLifting") {
        public Value ocall(Env env, Value... vals) {
            Value cache = env.level().getField(0, "");
            Record key = new Record(RECORD_FORMAT_2);
            key.setField(0, "size", Value.U.fromSInt(3));
            key.setField(1, "values", Value.U.fromArray(new Word[] {Word.U.fromValue(vals[0]),
                Word.U.fromValue(vals[1]), Word.U.fromValue(vals[2])}));
            MultiRecord check = Clos.fromValue(Globals.getGlobal("rtCacheCheck")).call(cache, key)
                .toMulti();
            if (check.getField(1, "found").toBool()) {
                return check.getField(0, "value");
            }
            Env params = new Env(new EnvRecord(ENV_FORMAT_PARAMS), env);
            for (int i = 0; i < 3; i++) {
                params.level().setField(i, "", vals[i]);
            }
            Value pkg = call(Clos.fromValue(Globals.getGlobal("domainMake")),
                new Clos(params, addLevel0Fn));
            return call(Clos.fromValue(Globals.getGlobal("rtCacheAdd")), cache, key, pkg);
        }
    };

    private Fn addLevel0Fn = new Fn("C2_addLevel0") {
        public Value ocall(Env env, Value... vals) {
            EnvRecord params = env.level();
            call(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), vals[0],
                new Clos(env, addNameFn));
            call(Clos.fromValue(Globals.getGlobal("domainAddHash!")), vals[0],
                Value.U.fromSInt(foamj.Math.hashCombine(hash(params.getField(2, "")),
                    foamj.Math.hashCombine(hash(params.getField(1, "")),
                        foamj.Math.hashCombine(hash(params.getField(0, "")), MHENSEL_HASH)))));
            return new Clos(env, addLevel1Fn);
        }
    };

    /** The name MultivariateHenselLifting(R, V, MP). */
    private Fn addNameFn = new Fn("C5_addNameFn") {
        public Value ocall(Env env, Value... vals) {
            EnvRecord params = env.level();
            Value[] names = new Value[4];
            names[0] = call(Clos.fromValue(Globals.getGlobal("namePartFrString")),
                Value.U.fromArray("MultivariateHenselLifting\0".toCharArray()));
            for (int i = 0; i < 3; i++) {
                names[i + 1] = call(Clos.fromValue(Globals.getGlobal("domainName")),
                    params.getField(i, ""));
            }
            Record parts = new Record(RECORD_FORMAT_2);
            parts.setField(0, "size", Value.U.fromSInt(4));
            parts.setField(1, "values", Value.U.fromArray(words(names)));
            return call(Clos.fromValue(Globals.getGlobal("namePartConcat")),
                Value.U.fromBool(false), parts);
        }
    };

    private Fn addLevel1Fn = new Fn("C3_addLevel1") {
        public Value ocall(Env env, Value... vals) {
            EnvRecord params = env.level();
            Env domEnv = new Env(new EnvRecord(ENV_FORMAT_DOMAIN), env);
            EnvRecord d = domEnv.level();
            Value r = params.getField(0, "R");
            Value v = params.getField(1, "V");
            Value mp = params.getField(2, "MP");
            int hr = hash(r), hv = hash(v), hm = hash(mp);
            d.setField(0, "R", r);
            d.setField(1, "V", v);
            d.setField(2, "MP", mp);
            d.setField(3, "mainVariable", getter("stdGetWordRetWord0", mp, 328860343,
                map(hv, hm)));
            d.setField(4, "degree", getter("stdGetWordWordRetWord0", mp, 567171042,
                map(INTEGER_HASH, hm, hv)));
            d.setField(5, "coefficient", getter("stdGetWordWordWordRetWord0", mp, 968626690,
                map(hm, hm, hv, INTEGER_HASH)));
            d.setField(6, "ground?", getter("stdGetWordRetWord0", mp, 306776237,
                map(BOOLEAN_HASH, hm)));
            d.setField(7, "leadingCoefficient", getter("stdGetWordRetWord0", mp, 116128661,
                map(hr, hm)));
            d.setField(8, "coerce", getter("stdGetWordRetWord0", mp, 770345191, map(hm, hr)));
            d.setField(9, "coerce", getter("stdGetWordRetWord0", mp, 770345191, map(hm, hv)));
            d.setField(10, "+", getter("stdGetWordWordRetWord0", mp, 200084, map(hm, hm, hm)));
            d.setField(11, "*", getter("stdGetWordWordRetWord0", mp, 200083, map(hm, hm, hm)));
            d.setField(12, "^", getter("stdGetWordWordRetWord0", mp, 200135,
                map(hm, hm, INTEGER_HASH)));
            d.setField(13, "0", call(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), mp,
                Value.U.fromSInt(200089), Value.U.fromSInt(hm)));
            d.setField(14, "=", getter("stdGetWordWordRetWord0", v, 200102,
                map(BOOLEAN_HASH, hv, hv)));
            int arrayMP = foamj.Math.hashCombine(hm, ARRAY_HASH);
            int arrayPts = foamj.Math.hashCombine(foamj.Math.hashCombine(hr,
                foamj.Math.hashCombine(hv, CROSS_HASH)), ARRAY_HASH);
            int liftType = map(arrayMP, hm, arrayPts, INTEGER_HASH, hr, INTEGER_HASH, arrayMP,
                arrayMP);
            call(Clos.fromValue(Globals.getGlobal("domainAddExports!")), vals[0],
                table(Word.U.fromSInt(LIFT_ID)), table(Word.U.fromSInt(liftType)),
                table(Word.U.fromClos(new Clos(domEnv, liftFn))));
            return vals[0];
        }
    };

    private Fn liftFn = new Fn("C4_lift") {
        public Value ocall(Env env, Value... a) {
            return lift(env.level(), a[0], (Record) a[1], a[2].toBInt().intValue(),
                a[3].toBInt(), a[4].toBInt().intValue(), (Record) a[5]);
        }
    };

    // ------------------------------------------------------------------ the lifting, in MP

    private static Value lift(EnvRecord d, Value f, Record pts, int bound, BigInteger p, int k,
            Record us) {
        Value[] factors = entries(us);
        // x: the main variable of the factor that is not ground, else of f.
        Value x = null;
        for (Value u : factors) {
            if (!clos(d, 6).call(u).toBool()) {
                x = clos(d, 3).call(u);
            }
        }
        if (x == null) {
            x = clos(d, 3).call(f);
        }
        Value[] points = entries(pts);
        List<Value> vars = new ArrayList<>();
        vars.add(x);
        BigInteger[] at = new BigInteger[points.length];
        for (int i = 0; i < points.length; i++) {
            Record pt = (Record) points[i];
            vars.add(pt.getField(0, ""));
            at[i] = pt.getField(1, "").toBInt();
        }
        Poly pf = read(d, f, vars);
        Poly[] lifted = Hensel.lift(pf, at, bound, p, k, read(d, factors[0], vars),
            read(d, factors[1], vars));
        Value[] result = new Value[2];
        Poly u = lifted[0].primitive();
        Poly[] qr = pf.divide(u);
        if (qr != null) {
            result[0] = write(d, u, vars);
            result[1] = write(d, qr[0], vars);
        } else {
            result[0] = write(d, lifted[0], vars);
            result[1] = write(d, lifted[1], vars);
        }
        Record arr = new Record(RECORD_FORMAT_2);
        arr.setField(0, "size", Value.U.fromSInt(2));
        arr.setField(1, "arr", Value.U.fromArray(words(result)));
        return arr;
    }

    /** The polynomial of MP as a map, the variables of vars in that order. */
    private static Poly read(EnvRecord d, Value f, List<Value> vars) {
        Poly p = new Poly(vars.size());
        read(d, f, vars, 0, new int[vars.size()], p);
        return p;
    }

    private static void read(EnvRecord d, Value f, List<Value> vars, int i, int[] e, Poly p) {
        if (clos(d, 6).call(f).toBool()) {
            BigInteger c = clos(d, 7).call(f).toBInt();
            if (c.signum() != 0) {
                p.add(e.clone(), c);
            }
            return;
        }
        int n = clos(d, 4).call(f, vars.get(i)).toBInt().intValue();
        for (int j = 0; j <= n; j++) {
            e[i] = j;
            read(d, clos(d, 5).call(f, vars.get(i), (Value) Word.U.fromBInt(BigInteger.valueOf(j))),
                vars, i + 1, e, p);
        }
        e[i] = 0;
    }

    /** The map as a polynomial of MP. */
    private static Value write(EnvRecord d, Poly p, List<Value> vars) {
        Value sum = call(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
            d.getField(13, "0"));
        for (Map.Entry<Key, BigInteger> t : p.terms.entrySet()) {
            Value m = clos(d, 8).call((Value) Word.U.fromBInt(t.getValue()));
            int[] e = t.getKey().e;
            for (int i = 0; i < e.length; i++) {
                if (e[i] > 0) {
                    m = clos(d, 11).call(m, clos(d, 12).call(clos(d, 9).call(vars.get(i)),
                        (Value) Word.U.fromBInt(BigInteger.valueOf(e[i]))));
                }
            }
            sum = clos(d, 10).call(sum, m);
        }
        return sum;
    }

    // ------------------------------------------------------------ the lifting, on the maps

    /** An exponent vector as a map key. */
    private static final class Key {
        final int[] e;

        Key(int[] e) {
            this.e = e;
        }

        public boolean equals(Object o) {
            return o instanceof Key && Arrays.equals(e, ((Key) o).e);
        }

        public int hashCode() {
            return Arrays.hashCode(e);
        }
    }

    /** A polynomial over the integers in n variables, variable 0 the main one. */
    static final class Poly {
        final int n;
        final Map<Key, BigInteger> terms = new HashMap<>();

        Poly(int n) {
            this.n = n;
        }

        static Poly constant(int n, BigInteger c) {
            Poly p = new Poly(n);
            p.add(new int[n], c);
            return p;
        }

        void add(int[] e, BigInteger c) {
            terms.merge(new Key(e), c, BigInteger::add);
            if (terms.get(new Key(e)).signum() == 0) {
                terms.remove(new Key(e));
            }
        }

        boolean zero() {
            return terms.isEmpty();
        }

        Poly plus(Poly b, BigInteger s) {
            Poly r = copy();
            b.terms.forEach((k, c) -> r.add(k.e, c.multiply(s)));
            return r;
        }

        Poly copy() {
            Poly r = new Poly(n);
            r.terms.putAll(terms);
            return r;
        }

        Poly times(Poly b) {
            Poly r = new Poly(n);
            terms.forEach((k1, c1) -> b.terms.forEach((k2, c2) -> {
                int[] e = new int[n];
                for (int i = 0; i < n; i++) {
                    e[i] = k1.e[i] + k2.e[i];
                }
                r.add(e, c1.multiply(c2));
            }));
            return r;
        }

        Poly scale(BigInteger s) {
            Poly r = new Poly(n);
            terms.forEach((k, c) -> r.add(k.e, c.multiply(s)));
            return r;
        }

        /** The coefficients in the symmetric range modulo m. */
        Poly mod(BigInteger m) {
            Poly r = new Poly(n);
            BigInteger half = m.shiftRight(1);
            terms.forEach((k, c) -> {
                BigInteger s = c.mod(m);
                r.add(k.e, s.compareTo(half) > 0 ? s.subtract(m) : s);
            });
            return r;
        }

        int degree(int v) {
            int d = -1;
            for (Key k : terms.keySet()) {
                d = Math.max(d, k.e[v]);
            }
            return d;
        }

        /** The coefficient of variable v to the power j, v still counted (at power 0). */
        Poly coefficient(int v, int j) {
            Poly r = new Poly(n);
            terms.forEach((k, c) -> {
                if (k.e[v] == j) {
                    int[] e = k.e.clone();
                    e[v] = 0;
                    r.add(e, c);
                }
            });
            return r;
        }

        /** p with variable v replaced by v + a. */
        Poly shift(int v, BigInteger a) {
            Poly r = new Poly(n);
            terms.forEach((k, c) -> {
                BigInteger binomial = BigInteger.ONE;
                int m = k.e[v];
                for (int j = 0; j <= m; j++) {
                    int[] e = k.e.clone();
                    e[v] = j;
                    r.add(e, c.multiply(binomial).multiply(a.pow(m - j)));
                    binomial = binomial.multiply(BigInteger.valueOf(m - j))
                        .divide(BigInteger.valueOf(j + 1));
                }
            });
            return r;
        }

        /** The coefficient of (v - a)^j. */
        Poly taylor(int v, BigInteger a, int j) {
            return shift(v, a).coefficient(v, j);
        }

        Poly eval(int v, BigInteger a) {
            return taylor(v, a, 0);
        }

        /** (v - a)^j. */
        static Poly linear(int n, int v, BigInteger a, int j) {
            Poly l = constant(n, a.negate());
            int[] e = new int[n];
            e[v] = 1;
            l.add(e, BigInteger.ONE);
            Poly r = constant(n, BigInteger.ONE);
            for (int i = 0; i < j; i++) {
                r = r.times(l);
            }
            return r;
        }

        /** The greatest exponent in the lexicographic order. */
        Key lead() {
            Key best = null;
            for (Key k : terms.keySet()) {
                if (best == null || compare(k.e, best.e) > 0) {
                    best = k;
                }
            }
            return best;
        }

        static int compare(int[] a, int[] b) {
            for (int i = 0; i < a.length; i++) {
                if (a[i] != b[i]) {
                    return Integer.compare(a[i], b[i]);
                }
            }
            return 0;
        }

        /** p divided by its integer content, with a positive leading coefficient. */
        Poly primitive() {
            BigInteger g = BigInteger.ZERO;
            for (BigInteger c : terms.values()) {
                g = g.gcd(c);
            }
            if (g.signum() == 0) {
                return copy();
            }
            if (terms.get(lead()).signum() < 0) {
                g = g.negate();
            }
            Poly r = new Poly(n);
            for (Map.Entry<Key, BigInteger> t : terms.entrySet()) {
                r.add(t.getKey().e, t.getValue().divide(g));
            }
            return r;
        }

        /** [q] with p = q b exactly, or null. */
        Poly[] divide(Poly b) {
            if (b.zero()) {
                return null;
            }
            Key lb = b.lead();
            BigInteger cb = b.terms.get(lb);
            Poly rest = copy();
            Poly q = new Poly(n);
            while (!rest.zero()) {
                Key lr = rest.lead();
                int[] e = new int[n];
                for (int i = 0; i < n; i++) {
                    e[i] = lr.e[i] - lb.e[i];
                    if (e[i] < 0) {
                        return null;
                    }
                }
                BigInteger[] qc = rest.terms.get(lr).divideAndRemainder(cb);
                if (qc[1].signum() != 0) {
                    return null;
                }
                Poly t = new Poly(n);
                t.add(e, qc[0]);
                q.add(e, qc[0]);
                rest = rest.plus(t.times(b), BigInteger.ONE.negate());
            }
            return new Poly[] {q};
        }
    }

    /** The lifting itself, on polynomials of the variables 0 (x), 1 .. n. */
    static final class Hensel {

        /**
         * [U, W] with L f = U W modulo p^k and modulo (y_i - a_i)^(bound + 1), L the leading
         * coefficient of f in x, lc(U) = lc(W) = L, U = L u / lc(u) and W = L w / lc(w) at the
         * point modulo p.
         */
        static Poly[] lift(Poly f, BigInteger[] at, int bound, BigInteger p, int k, Poly u,
                Poly w) {
            int n = f.n;
            BigInteger pk = p.pow(k);
            int dx = f.degree(0);
            Poly lc = f.coefficient(0, dx);
            BigInteger l = lc.terms.values().iterator().next();
            Poly a = f.scale(l);
            // Each factor's leading coefficient made L, modulo p.
            Poly u0 = normalize(u, l, p), w0 = normalize(w, l, p);
            // p-adic lifting of a at the point.
            Poly image = a;
            for (int i = 1; i < n; i++) {
                image = image.eval(i, at[i - 1]);
            }
            Poly[] uw = Univariate.lift(image, u0, w0, p, k);
            Poly uu = uw[0], ww = uw[1];
            // Variable by variable in powers of y_j - a_j; the equations of step j are solved
            // with the factors as they were before it (free of y_j).
            for (int j = 1; j < n; j++) {
                Poly u1 = uu, w1 = ww;
                Poly aj = a;
                for (int i = j + 1; i < n; i++) {
                    aj = aj.eval(i, at[i - 1]);
                }
                aj = aj.mod(pk);
                Poly e = aj.plus(uu.times(ww), BigInteger.ONE.negate()).mod(pk);
                for (int m = 1; m <= aj.degree(j) && !e.zero(); m++) {
                    Poly c = e.taylor(j, at[j - 1], m);
                    if (c.zero()) {
                        continue;
                    }
                    Poly[] s = diophant(w1, u1, c, at, j - 1, bound, p, k);
                    Poly mono = Poly.linear(n, j, at[j - 1], m);
                    uu = uu.plus(s[0].times(mono), BigInteger.ONE).mod(pk);
                    ww = ww.plus(s[1].times(mono), BigInteger.ONE).mod(pk);
                    e = aj.plus(uu.times(ww), BigInteger.ONE.negate()).mod(pk);
                }
            }
            return new Poly[] {uu, ww};
        }

        /** c L / lc(c) modulo p, with the leading coefficient in x exactly L. */
        static Poly normalize(Poly c, BigInteger l, BigInteger p) {
            int d = c.degree(0);
            BigInteger lc = c.coefficient(0, d).terms.values().iterator().next();
            Poly r = c.scale(l.multiply(lc.modInverse(p))).mod(p);
            int[] e = new int[c.n];
            e[0] = d;
            r.add(e, l.subtract(r.terms.getOrDefault(new Key(e), BigInteger.ZERO)));
            return r;
        }

        /**
         * [s, t] with s b + t a = c modulo p^k and modulo (y_i - a_i)^(bound + 1) for the
         * variables 1 .. v; the degree of t in x less than that of b.
         */
        static Poly[] diophant(Poly b, Poly a, Poly c, BigInteger[] at, int v, int bound,
                BigInteger p, int k) {
            BigInteger pk = p.pow(k);
            if (v == 0) {
                return Univariate.diophant(b, a, c, p, k);
            }
            Poly bv = b.eval(v, at[v - 1]), av = a.eval(v, at[v - 1]);
            Poly[] s = diophant(bv, av, c.eval(v, at[v - 1]), at, v - 1, bound, p, k);
            Poly e = c.plus(s[0].times(b).plus(s[1].times(a), BigInteger.ONE),
                BigInteger.ONE.negate()).mod(pk);
            for (int m = 1; m <= bound && !e.zero(); m++) {
                Poly cm = e.taylor(v, at[v - 1], m);
                if (cm.zero()) {
                    continue;
                }
                Poly[] ds = diophant(bv, av, cm, at, v - 1, bound, p, k);
                Poly mono = Poly.linear(c.n, v, at[v - 1], m);
                Poly s0 = ds[0].times(mono), s1 = ds[1].times(mono);
                s[0] = s[0].plus(s0, BigInteger.ONE).mod(pk);
                s[1] = s[1].plus(s1, BigInteger.ONE).mod(pk);
                e = e.plus(s0.times(b).plus(s1.times(a), BigInteger.ONE),
                    BigInteger.ONE.negate()).mod(pk);
            }
            return s;
        }
    }

    /** Polynomials in x alone (variable 0 of the maps), dense, modulo a prime power. */
    static final class Univariate {

        static BigInteger[] dense(Poly p) {
            BigInteger[] c = new BigInteger[Math.max(p.degree(0), 0) + 1];
            Arrays.fill(c, BigInteger.ZERO);
            p.terms.forEach((k, v) -> c[k.e[0]] = c[k.e[0]].add(v));
            return c;
        }

        static Poly sparse(BigInteger[] c, int n) {
            Poly p = new Poly(n);
            for (int i = 0; i < c.length; i++) {
                if (c[i].signum() != 0) {
                    int[] e = new int[n];
                    e[0] = i;
                    p.add(e, c[i]);
                }
            }
            return p;
        }

        static int degree(BigInteger[] c) {
            int d = c.length - 1;
            while (d >= 0 && c[d].signum() == 0) {
                d--;
            }
            return d;
        }

        static BigInteger[] times(BigInteger[] a, BigInteger[] b, BigInteger m) {
            BigInteger[] r = new BigInteger[a.length + b.length - 1];
            Arrays.fill(r, BigInteger.ZERO);
            for (int i = 0; i < a.length; i++) {
                for (int j = 0; j < b.length; j++) {
                    r[i + j] = r[i + j].add(a[i].multiply(b[j]));
                }
            }
            return reduce(r, m);
        }

        static BigInteger[] plus(BigInteger[] a, BigInteger[] b, BigInteger s, BigInteger m) {
            BigInteger[] r = new BigInteger[Math.max(a.length, b.length)];
            for (int i = 0; i < r.length; i++) {
                BigInteger x = i < a.length ? a[i] : BigInteger.ZERO;
                BigInteger y = i < b.length ? b[i] : BigInteger.ZERO;
                r[i] = x.add(y.multiply(s));
            }
            return reduce(r, m);
        }

        static BigInteger[] reduce(BigInteger[] a, BigInteger m) {
            BigInteger[] r = new BigInteger[a.length];
            for (int i = 0; i < a.length; i++) {
                r[i] = a[i].mod(m);
            }
            return r;
        }

        /** [q, r] with a = q b + r modulo the prime p, deg r < deg b. */
        static BigInteger[][] divide(BigInteger[] a, BigInteger[] b, BigInteger p) {
            int db = degree(b);
            BigInteger inv = b[db].modInverse(p);
            BigInteger[] r = reduce(a, p);
            int da = degree(r);
            BigInteger[] q = new BigInteger[Math.max(da - db, 0) + 1];
            Arrays.fill(q, BigInteger.ZERO);
            for (int i = da; i >= db; i--) {
                BigInteger c = r[i].multiply(inv).mod(p);
                q[i - db] = c;
                for (int j = 0; j <= db; j++) {
                    r[i - db + j] = r[i - db + j].subtract(c.multiply(b[j])).mod(p);
                }
            }
            return new BigInteger[][] {q, r};
        }

        /** [s, t] with s b + t a = 1 modulo the prime p (a and b coprime modulo p). */
        static BigInteger[][] euclid(BigInteger[] b, BigInteger[] a, BigInteger p) {
            BigInteger[] r0 = reduce(b, p), r1 = reduce(a, p);
            BigInteger[] s0 = {BigInteger.ONE}, s1 = {BigInteger.ZERO};
            BigInteger[] t0 = {BigInteger.ZERO}, t1 = {BigInteger.ONE};
            while (degree(r1) >= 0) {
                BigInteger[][] qr = divide(r0, r1, p);
                BigInteger[] r2 = qr[1];
                BigInteger[] s2 = plus(s0, times(qr[0], s1, p), BigInteger.ONE.negate(), p);
                BigInteger[] t2 = plus(t0, times(qr[0], t1, p), BigInteger.ONE.negate(), p);
                r0 = r1;
                r1 = r2;
                s0 = s1;
                s1 = s2;
                t0 = t1;
                t1 = t2;
            }
            if (degree(r0) != 0) {
                throw new ArithmeticException("lift: the factors are not coprime modulo " + p);
            }
            BigInteger inv = r0[0].modInverse(p);
            return new BigInteger[][] {reduce(times(s0, new BigInteger[] {inv}, p), p),
                reduce(times(t0, new BigInteger[] {inv}, p), p)};
        }

        /** [s, t] with s b + t a = c modulo p, deg s < deg a. */
        static BigInteger[][] solve(BigInteger[] b, BigInteger[] a, BigInteger[] c,
                BigInteger p) {
            BigInteger[][] st = euclid(b, a, p);
            BigInteger[] s = divide(times(st[0], c, p), a, p)[1];
            BigInteger[] rest = plus(c, times(s, b, p), BigInteger.ONE.negate(), p);
            BigInteger[] t = divide(rest, a, p)[0];
            return new BigInteger[][] {s, t};
        }

        /** [s, t] with s b + t a = c modulo p^k, deg s < deg a: solved modulo p, then lifted. */
        static Poly[] diophant(Poly b, Poly a, Poly c, BigInteger p, int k) {
            BigInteger[] db = dense(b), da = dense(a), dc = dense(c);
            BigInteger pk = p.pow(k);
            BigInteger[] s = {BigInteger.ZERO}, t = {BigInteger.ZERO};
            BigInteger q = BigInteger.ONE;
            BigInteger[] e = reduce(dc, pk);
            for (int i = 0; i < k && degree(e) >= 0; i++) {
                BigInteger[] ei = new BigInteger[e.length];
                for (int j = 0; j < e.length; j++) {
                    ei[j] = e[j].divide(q).mod(p);
                }
                BigInteger[][] st = solve(db, da, ei, p);
                s = plus(s, st[0], q, pk);
                t = plus(t, st[1], q, pk);
                q = q.multiply(p);
                e = plus(plus(dc, times(s, db, pk), BigInteger.ONE.negate(), pk),
                    times(t, da, pk), BigInteger.ONE.negate(), pk);
            }
            return new Poly[] {sparse(s, b.n).mod(pk), sparse(t, b.n).mod(pk)};
        }

        /**
         * [U, W] with f = U W modulo p^k, U = u and W = w modulo p, their leading coefficients
         * kept: linear p-adic lifting.
         */
        static Poly[] lift(Poly f, Poly u, Poly w, BigInteger p, int k) {
            BigInteger pk = p.pow(k);
            Poly uu = u, ww = w;
            BigInteger q = p;
            for (int i = 1; i < k; i++) {
                Poly e = f.plus(uu.times(ww), BigInteger.ONE.negate()).mod(pk);
                if (e.zero()) {
                    break;
                }
                BigInteger[] de = dense(e);
                for (int j = 0; j < de.length; j++) {
                    de[j] = de[j].mod(pk).divide(q).mod(p);
                }
                BigInteger[][] st = solve(dense(ww), dense(uu), de, p);
                uu = uu.plus(sparse(st[0], f.n).scale(q), BigInteger.ONE).mod(pk);
                ww = ww.plus(sparse(st[1], f.n).scale(q), BigInteger.ONE).mod(pk);
                q = q.multiply(p);
            }
            return new Poly[] {uu, ww};
        }
    }

    // ------------------------------------------------------------------------------- helpers

    private static Value[] entries(Record array) {
        int n = array.getField(0, "size").toSInt();
        Word[] w = (Word[]) array.getField(1, "arr").toArray();
        Value[] v = new Value[n];
        for (int i = 0; i < n; i++) {
            v[i] = (Value) w[i];
        }
        return v;
    }

    private static Clos clos(EnvRecord d, int field) {
        return Clos.fromValue(d.getField(field, ""));
    }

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

    private static Clos getter(String adapter, Value dom, int name, int type) {
        return Clos.fromValue(Clos.fromValue(Globals.getGlobal(adapter)).call(
            Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")).call(dom,
                Value.U.fromSInt(name), Value.U.fromSInt(type))));
    }

    private static Word[] words(Value[] v) {
        Word[] w = new Word[v.length];
        for (int i = 0; i < v.length; i++) {
            w[i] = Word.U.fromValue(v[i]);
        }
        return w;
    }

    private static Record table(Word... values) {
        Record r = new Record(RECORD_FORMAT_3);
        r.setField(0, "size", Value.U.fromSInt(values.length));
        r.setField(1, "nsize", Value.U.fromSInt(values.length));
        r.setField(2, "values", (Value) Word.U.fromArray(values));
        return r;
    }

    private static Value call(Clos c, Value... args) {
        return c.call(args);
    }
}
