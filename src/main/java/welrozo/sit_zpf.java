package welrozo;

import foamj.Clos;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;

/**
  * Runtime code for the sit_zpf compilation unit, which defines the
  * ZechPrimeField domain constructor: the field of p elements (p a prime machine integer) held
  * as powers of a primitive root g. An element is the SInt word of its exponent e in 0..p-2,
  * standing for g^e; the one extra value p-1 stands for 0. Products add exponents mod p-1 and
  * sums use the Zech table Z(n) = log_g(1 + g^n) built once per domain instance.
  */
public class sit_zpf implements foamj.FoamClass {

    /**
     * Formats are sized by field count: 2 for size/values records, 3 for size/nsize/values
     * records, 1 for the env holding p and for the module env, 14 for the domain env.
     */
    private static foamj.Format RECORD_FORMAT_2 = new foamj.Format(2);
    private static foamj.Format RECORD_FORMAT_3 = new foamj.Format(3);
    private static foamj.Format ENV_FORMAT_1 = new foamj.Format(1);
    private static foamj.Format ENV_FORMAT_14 = new foamj.Format(14);

    /**
     * Name ids and strings of the ten exports, paired by index for rtAddStrings and reused as
     * the names of the export table.
     */
    private static final int[] EXPORT_IDS = {
        200089, 200090, 206475020, 787170551, 318722696,
        200083, 200084, 200102, 683165523, 200135 };
    private static final String[] EXPORT_NAMES = {
        "0\0", "1\0", "zero?\0", "random\0", "inv\0",
        "*\0", "+\0", "=\0", "lift\0", "^\0" };

    /**
     * Source of random for every ZechPrimeField instance.
     */
    private java.util.Random random = new java.util.Random();

    /**
      * Closure that runs this unit's initialization.
      */
    private foamj.Clos  sit_zpf_init;

    /**
      * Loader for the only unit this one depends on.
      */
    private foamj.Clos  runtime_init;
    private foamj.FoamContext ctxt;

    public sit_zpf(foamj.FoamContext ctxt) {

        this.ctxt   = ctxt;
        sit_zpf_init = new foamj.Clos(null, sitZpfFn);
        runtime_init = ctxt.createLoadFn("runtime");
    }


    /**
      * Runs (initializes) this compilation unit.
      */
    public void run() {
        // The unit initializer takes no arguments.
        sit_zpf_init.getProg().ocall(sit_zpf_init.getEnv(),
            new foamj.Value[0]);
    }


    /**
      * Initializes this unit's globals and environment.
      */
    private foamj.Fn sitZpfFn = new foamj.Fn("C0_sit__zpf") {
        public Value ocall(foamj.Env env, Value... vals) {
            initSitZpf(env);
            return null;
        }
    };

    private void initSitZpf(foamj.Env outerEnv) {

        // Module record layout: 0 the instance cache (null until first request).
        foamj.Env  env = new foamj.Env(
            new foamj.EnvRecord(ENV_FORMAT_1),
                                  outerEnv);
        foamj.EnvRecord levelRec = env.level();
        // The runtime unit is loaded before any global is looked up.
        callVoid(runtime_init);
        foamj.Globals.setGlobal("sit_zpf",
            foamj.Clos.fromValue(foamj.Globals.getGlobal("noOperation")));
        // Left null here; zechPrimeFieldMake creates the cache on first use.
        levelRec.setField(0, "", (foamj.Value) null);
        foamj.Globals.setGlobal("sit_zpf_ZechPrimeField_647634105",
            new foamj.Clos(env, zechPrimeFieldFn));
        // The same constant is combined with 7 (the value argument p) in addLevel0.
        foamj.Clos.fromValue(foamj.Globals.getGlobal("sit_zpf_ZechPrimeField_647634105")).getProg().setInfo(0, 400419881);
        // Register the export names for their ids before any export is looked up.
        Word[]  ids		= new Word[EXPORT_IDS.length];
        Word[]  names		= new Word[EXPORT_IDS.length];
        for (int i = 0; i < EXPORT_IDS.length; i++) {
            ids[i]		= Word.U.fromSInt(EXPORT_IDS[i]);
            names[i]		= Word.U.fromArray(EXPORT_NAMES[i].toCharArray());
        }
        foamj.Record idRec	= sizeNsizeValues(ids);
        foamj.Record nameRec	= sizeNsizeValues(names);
        callVoidWordWord(
            foamj.Clos.fromValue(foamj.Globals.getGlobal("rtAddStrings")),
            Word.U.fromRec(idRec), Word.U.fromRec(nameRec));
    }

    private foamj.Fn zechPrimeFieldFn = new foamj.Fn("C1_ZechPrimeField") {
        public Value ocall(foamj.Env env, Value... vals) {
            Word word =	zechPrimeFieldMake(env,
                            Word.U.fromValue(vals[0]));
            return (Value) word;
        }
    };

    private Word zechPrimeFieldMake(foamj.Env outerEnv, Word p) {

        Word ret		= null;
        foamj.Env  env		= new foamj.Env(
            new foamj.EnvRecord(ENV_FORMAT_1),
                                  outerEnv);
        foamj.EnvRecord levelRec = env.level();
        foamj.EnvRecord level0Rec = outerEnv.level();
        // p goes in the instance env so closures created below can reach it through their parents.
        levelRec.setField(0, "p", (Value) p);
        // The cache key is this one-element record over [p]; the same record goes to
        // rtCacheCheck and rtCacheAdd.
        Word[]  words1		= new Word[1];
        foamj.Record rec1		= new foamj.Record(RECORD_FORMAT_2);
        rec1.setField(0, "size", foamj.Value.U.fromSInt(1));
        rec1.setField(1, "values", foamj.Value.U.fromArray(words1));
        if ( Word.U.fromValue(level0Rec.getField(0, "")) == null ) {
            level0Rec.setField(0, "", (Value) callWordInt(
                foamj.Clos.fromValue(
                    foamj.Globals.getGlobal("rtCacheExplicitMake")),
                15));
        }
        words1[0] = Word.U.fromValue(levelRec.getField(0, "p"));
        foamj.MultiRecord multi1	= callMultiWordWord(
            foamj.Clos.fromValue(foamj.Globals.getGlobal("rtCacheCheck")),
            Word.U.fromValue(level0Rec.getField(0, "")),
            Word.U.fromRec(rec1));
        // Field 1 is the hit flag; field 0 is the domain on a hit.
        ret	= Word.U.fromValue(multi1.getField(0, "value"));
        if (Word.U.fromValue(multi1.getField(1, "found")).toBool()) {
            return ret;
        }
        // The closure captures env, so addLevel0 and the closures it returns can read p.
        ret	= callWordClos(foamj.Clos.fromValue(
                                foamj.Globals.getGlobal("domainMake")),
                                new foamj.Clos(env, addLevel0Fn));
        // The constructor returns what rtCacheAdd yields.
        return callWordWordWordWord(
            foamj.Clos.fromValue(foamj.Globals.getGlobal("rtCacheAdd")),
            Word.U.fromValue(level0Rec.getField(0, "")),
            Word.U.fromRec(rec1),
            ret);
    }

    private foamj.Fn addLevel0Fn = new foamj.Fn("C2_addLevel0") {
        public Value ocall(foamj.Env env, Value... vals) {
            Clos clos =	addLevel0(env,
                            Word.U.fromValue(vals[0]));
            return clos;
        }
    };

    private foamj.Clos addLevel0(foamj.Env outerEnv, Word domain) {

        // This env adds no record; it only links the name and level-one closures to the env
        // holding p.
        foamj.Env  env		= new foamj.Env(null, outerEnv);
        callWordWordClos(
            foamj.Clos.fromValue(
                foamj.Globals.getGlobal("domainAddNameFn!")),
                domain,
                new foamj.Clos(env, addNameFn));
        // ZechPrimeField(p) = hc(7, h("ZechPrimeField")) = 286041162: p is a value argument.
        callWordWordInt(
            foamj.Clos.fromValue(
                foamj.Globals.getGlobal("domainAddHash!")),
                domain,
                foamj.Math.hashCombine(7, 400419881));
        return new foamj.Clos(env, addLevel1Fn);
    }

    private foamj.Fn addNameFn = new foamj.Fn("C3_addNameFn") {
        public Value ocall(foamj.Env env, Value... vals) {
            Word word =	addNameBody(env);
            return (Value) word;
        }
    };

    private Word addNameBody(foamj.Env env) {

        // The parent env is the one made in zechPrimeFieldMake, whose field 0 holds p.
        foamj.EnvRecord level0Rec = env.parent().level();
        Word[]  words0		= new Word[2];
        words0[0]		= callWordChars(
            foamj.Clos.fromValue(
                foamj.Globals.getGlobal("namePartFrString")),
            "ZechPrimeField\000".toCharArray());
        words0[1]		= callWordWord(
            foamj.Clos.fromValue(
                foamj.Globals.getGlobal("namePartFrOther")),
            Word.U.fromValue(level0Rec.getField(0, "p")));
        foamj.Record rec0		= new foamj.Record(RECORD_FORMAT_2);
        rec0.setField(0, "size", foamj.Value.U.fromSInt(2));
        rec0.setField(1, "values", foamj.Value.U.fromArray(words0));
        return callWordBoolRecord(
            foamj.Clos.fromValue(
                foamj.Globals.getGlobal("namePartConcat")),
            false,
            rec0);
    }

    private foamj.Fn addLevel1Fn = new foamj.Fn("C4_addLevel1") {
        public Value ocall(foamj.Env env, Value... vals) {
            Word word =	addLevel1(env,
                            Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
            return (Value) word;
        }
    };

    /*
     * Domain env record (14 fields): 0 the hash of %, 1 q = p-1 (the order of g, also the
     * representation of 0), 2 the table g^e for e in 0..q-1, 3 the Zech table (q where
     * 1 + g^n = 0), 4 to 11 the function exports, 12 "0", 13 "1".
     */
    private Word addLevel1(foamj.Env env, Word domain,
            Word hashCode) {

        // env belongs to addLevel1Fn, made in addLevel0 with no record of its own. Its parent
        // holds p.
        foamj.EnvRecord level0Rec = env.parent().level();
        foamj.Env  domEnv	= new foamj.Env(new foamj.EnvRecord(ENV_FORMAT_14), env);
        foamj.EnvRecord domRec	= domEnv.level();
        int n			= EXPORT_IDS.length;
        Word[]  names		= new Word[n];
        Word[]  hashes		= new Word[n];
        Word[]  values		= new Word[n];
        callWordWord(
            foamj.Clos.fromValue(
                foamj.Globals.getGlobal("domainMakeDispatch")),
            domain);
        // The three tables are handed over now and filled below through the same arrays.
        foamj.Record rec0	= sizeNsizeValues(names);
        foamj.Record rec1	= sizeNsizeValues(hashes);
        foamj.Record rec2	= sizeNsizeValues(values);
        callVoidWordRecords3(
            foamj.Clos.fromValue(
                foamj.Globals.getGlobal("domainAddExports!")),
                domain, rec0, rec1, rec2);

        // Build the power and Zech tables for this p.
        int p			= Word.U.fromValue(level0Rec.getField(0, "p")).toSInt();
        int q			= p - 1;
        int g			= primitiveRoot(p);
        int[] power		= new int[q];
        int[] log		= new int[p];
        long x			= 1;
        for (int e = 0; e < q; e++) {
            power[e]		= (int) x;
            log[(int) x]	= e;
            x			= x * g % p;
        }
        int[] zech		= new int[q];
        for (int e = 0; e < q; e++) {
            int s		= power[e] + 1;
            zech[e]		= (s == p) ? q : log[s];
        }
        domRec.setField(0, "", foamj.Value.U.fromSInt(hashCode.toSInt()));
        domRec.setField(1, "q", foamj.Value.U.fromSInt(q));
        domRec.setField(2, "power", (Value) Word.U.fromArray(power));
        domRec.setField(3, "zech", (Value) Word.U.fromArray(zech));
        domRec.setField(4, "zero?", new foamj.Clos(domEnv, zeroPFn));
        domRec.setField(5, "random", new foamj.Clos(domEnv, randomFn));
        domRec.setField(6, "inv", new foamj.Clos(domEnv, invFn));
        domRec.setField(7, "*", new foamj.Clos(domEnv, timesFn));
        domRec.setField(8, "+", new foamj.Clos(domEnv, plusFn));
        domRec.setField(9, "=", new foamj.Clos(domEnv, equalFn));
        domRec.setField(10, "lift", new foamj.Clos(domEnv, liftFn));
        domRec.setField(11, "^", new foamj.Clos(domEnv, powerFn));
        domRec.setField(12, "0", (Value) Word.U.fromSInt(q));
        domRec.setField(13, "1", (Value) Word.U.fromSInt(0));

        // Type hashes, with h the hash of %: (%) = hc(h, 51489085), (%, %) = hc(h, (%)),
        // (%, Integer) = hc(857429164, (%)); a map adds hc(32236, args) then hc(result, ...).
        int h			= domRec.getField(0, "").toSInt();
        int selfArgHash		= foamj.Math.hashCombine(h, 51489085);
        int selfMapHash		= foamj.Math.hashCombine(32236, selfArgHash);
        int pairMapHash		= foamj.Math.hashCombine(32236,
                                    foamj.Math.hashCombine(h, selfArgHash));
        int zeroPHash		= foamj.Math.hashCombine(740244383, selfMapHash);
        int randomHash		= foamj.Math.hashCombine(h, foamj.Math.hashCombine(32236, 51489085));
        int invHash		= foamj.Math.hashCombine(h, selfMapHash);
        int timesHash		= foamj.Math.hashCombine(h, pairMapHash);
        int equalHash		= foamj.Math.hashCombine(740244383, pairMapHash);
        int liftHash		= foamj.Math.hashCombine(857429164, selfMapHash);
        int powerHash		= foamj.Math.hashCombine(h, foamj.Math.hashCombine(32236,
                                    foamj.Math.hashCombine(857429164, selfArgHash)));
        // Index i of the three arrays is one export; the constants 0 and 1 carry h itself.
        int[] typeHashes	= { h, h, zeroPHash, randomHash, invHash,
                                    timesHash, timesHash, equalHash, liftHash, powerHash };
        int[] fields		= { 12, 13, 4, 5, 6, 7, 8, 9, 10, 11 };
        for (int i = 0; i < n; i++) {
            names[i]		= Word.U.fromSInt(EXPORT_IDS[i]);
            hashes[i]		= Word.U.fromSInt(typeHashes[i]);
            values[i]		= Word.U.fromValue(domRec.getField(fields[i], ""));
        }
        return domain;
    }

    /**
     * The least primitive root of the prime p: g such that g^((p-1)/f) != 1 for every prime f
     * dividing p-1.
     */
    private static int primitiveRoot(int p) {

        int q			= p - 1;
        java.util.List<Integer> factors = new java.util.ArrayList<Integer>();
        int m			= q;
        for (int f = 2; (long) f * f <= m; f++) {
            if (m % f == 0) {
                factors.add(f);
                while (m % f == 0) m /= f;
            }
        }
        if (m > 1) factors.add(m);
        for (int g = 1; g < p; g++) {
            boolean ok		= true;
            for (int f : factors) {
                if (powMod(g, q / f, p) == 1) {
                    ok		= false;
                    break;
                }
            }
            if (ok) return g;
        }
        throw new ArithmeticException("ZechPrimeField: no primitive root mod " + p);
    }

    private static long powMod(long b, long e, long m) {

        long r			= 1 % m;
        b			= b % m;
        for (; e > 0; e >>= 1) {
            if ((e & 1) != 0) r = r * b % m;
            b			= b * b % m;
        }
        return r;
    }

    /*
     * The exports. Each body reads q (field 1) and its tables from the domain env; an element
     * word holds an exponent in 0..q-1, or q for 0.
     */

    private foamj.Fn zeroPFn = new foamj.Fn("C5_zero_QMARK_") {
        public Value ocall(foamj.Env env, Value... vals) {
            Word word =	zeroP(env, Word.U.fromValue(vals[0]));
            return (Value) word;
        }
    };

    private Word zeroP(foamj.Env env, Word a) {
        return Word.U.fromBool(a.toSInt() == env.level().getField(1, "q").toSInt());
    }

    private foamj.Fn randomFn = new foamj.Fn("C6_random") {
        public Value ocall(foamj.Env env, Value... vals) {
            Word word =	randomBody(env);
            return (Value) word;
        }
    };

    // Uniform among the p elements: the draw q is 0, every other draw an exponent.
    private Word randomBody(foamj.Env env) {
        int q			= env.level().getField(1, "q").toSInt();
        return Word.U.fromSInt(random.nextInt(q + 1));
    }

    private foamj.Fn invFn = new foamj.Fn("C7_inv") {
        public Value ocall(foamj.Env env, Value... vals) {
            Word word =	inv(env, Word.U.fromValue(vals[0]));
            return (Value) word;
        }
    };

    // g^e has inverse g^-e.
    private Word inv(foamj.Env env, Word a) {
        int q			= env.level().getField(1, "q").toSInt();
        int e			= a.toSInt();
        if (e == q) throw new ArithmeticException("ZechPrimeField: inverse of 0");
        return Word.U.fromSInt(e == 0 ? 0 : q - e);
    }

    private foamj.Fn timesFn = new foamj.Fn("C8__STAR_") {
        public Value ocall(foamj.Env env, Value... vals) {
            Word word =	times(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
            return (Value) word;
        }
    };

    // g^a * g^b = g^(a+b mod q); 0 absorbs.
    private Word times(foamj.Env env, Word a, Word b) {
        int q			= env.level().getField(1, "q").toSInt();
        int ea			= a.toSInt();
        int eb			= b.toSInt();
        if (ea == q || eb == q) return Word.U.fromSInt(q);
        return Word.U.fromSInt((int) (((long) ea + eb) % q));
    }

    private foamj.Fn plusFn = new foamj.Fn("C9__PLUS_") {
        public Value ocall(foamj.Env env, Value... vals) {
            Word word =	plus(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
            return (Value) word;
        }
    };

    // g^a + g^b = g^a (1 + g^(b-a)) = g^(a + Z(b-a)), which is 0 when Z(b-a) marks 1 + g^n = 0.
    private Word plus(foamj.Env env, Word a, Word b) {
        foamj.EnvRecord domRec	= env.level();
        int q			= domRec.getField(1, "q").toSInt();
        int ea			= a.toSInt();
        int eb			= b.toSInt();
        if (ea == q) return b;
        if (eb == q) return a;
        int[] zech		= (int[]) Word.U.toArray(Word.U.fromValue(domRec.getField(3, "zech")));
        int z			= zech[((eb - ea) % q + q) % q];
        if (z == q) return Word.U.fromSInt(q);
        return Word.U.fromSInt((int) (((long) ea + z) % q));
    }

    private foamj.Fn equalFn = new foamj.Fn("C10__EQ_") {
        public Value ocall(foamj.Env env, Value... vals) {
            Word word =	equal(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
            return (Value) word;
        }
    };

    // The representation is canonical, so equal elements have equal exponents.
    private Word equal(foamj.Env env, Word a, Word b) {
        return Word.U.fromBool(a.toSInt() == b.toSInt());
    }

    private foamj.Fn liftFn = new foamj.Fn("C11_lift") {
        public Value ocall(foamj.Env env, Value... vals) {
            Word word =	lift(env, Word.U.fromValue(vals[0]));
            return (Value) word;
        }
    };

    // The Integer in 0..p-1 that g^e stands for.
    private Word lift(foamj.Env env, Word a) {
        foamj.EnvRecord domRec	= env.level();
        int q			= domRec.getField(1, "q").toSInt();
        int e			= a.toSInt();
        if (e == q) return Word.U.fromBInt(BigInteger.ZERO);
        int[] power		= (int[]) Word.U.toArray(Word.U.fromValue(domRec.getField(2, "power")));
        return Word.U.fromBInt(BigInteger.valueOf(power[e]));
    }

    private foamj.Fn powerFn = new foamj.Fn("C12__HAT_") {
        public Value ocall(foamj.Env env, Value... vals) {
            Word word =	power(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
            return (Value) word;
        }
    };

    // (g^e)^n = g^(e n mod q); 0^n is 0 for n > 0 and 1 for n = 0.
    private Word power(foamj.Env env, Word a, Word n) {
        int q			= env.level().getField(1, "q").toSInt();
        int e			= a.toSInt();
        BigInteger k		= n.toBInt();
        if (e == q) {
            if (k.signum() < 0) throw new ArithmeticException("ZechPrimeField: 0 to a negative power");
            return Word.U.fromSInt(k.signum() == 0 ? 0 : q);
        }
        return Word.U.fromSInt(BigInteger.valueOf(e).multiply(k)
                                   .mod(BigInteger.valueOf(q)).intValue());
    }





    /**
     * Each helper packs its arguments into a Value array for Clos.call. The name gives the result
     * type, then the argument types.
     */
    private static void callVoidWordRecords3(foamj.Clos clos,
        Word word0, foamj.Record rec1, foamj.Record rec2,
        foamj.Record rec3) {

        clos.call(new Value[] { (Value) word0, rec1, rec2, rec3});
    }

    private static void callVoidWordWord(foamj.Clos clos,
        Word word0, Word word1) {

        clos.call(new Value[] { (Value) word0, (Value) word1});
    }

    private static Word callWordChars(foamj.Clos clos,
        char[] chars1) {

        Value value = clos.call(new Value[] { foamj.Value.U.fromArray(chars1)});
        return Word.U.fromValue(value);
    }

    private static Word callWordWord(foamj.Clos clos, Word word1) {

        Value value = clos.call(new Value[] { (Value) word1});
        return Word.U.fromValue(value);
    }

    private static Word callWordBoolRecord(foamj.Clos clos,
        boolean bool0, foamj.Record rec1) {

        Value value = clos.call(new Value[] { foamj.Value.U.fromBool(bool0),
                                               rec1});
        return Word.U.fromValue(value);
    }

    private static Word callWordWordClos(foamj.Clos clos,
            Word word0, foamj.Clos clos2) {

        Value value = clos.call(new Value[] { (Value) word0, clos2});
        return Word.U.fromValue(value);
    }

    private static Word callWordWordInt(foamj.Clos clos,
        Word word0, int int1) {

        Value value = clos.call(new Value[] { (Value) word0, foamj.Value.U.fromSInt(int1)});
        return Word.U.fromValue(value);
    }

    /**
     * The reply carries several results and is read as a MultiRecord.
     */
    private static foamj.MultiRecord callMultiWordWord(foamj.Clos clos,
            Word word0, Word word1) {

        Value value = clos.call(new Value[] { (Value) word0, (Value) word1});
        return value.toMulti();
    }

    private static Word callWordClos(foamj.Clos clos,
        foamj.Clos clos0) {

        Value value = clos.call(new Value[] { clos0});
        return Word.U.fromValue(value);
    }

    private static Word callWordWordWordWord(foamj.Clos clos,
        Word word0, Word word1, Word word2) {

        Value value = clos.call(new Value[] { (Value) word0, (Value) word1,
                                               (Value) word2});
        return Word.U.fromValue(value);
    }

    private static Word callWordInt(foamj.Clos clos, int int0) {

        Value value = clos.call(new Value[] { foamj.Value.U.fromSInt(int0)});
        return Word.U.fromValue(value);
    }

    /**
     * A size/nsize/values record over the array, as rtAddStrings and domainAddExports! take.
     */
    private static foamj.Record sizeNsizeValues(Word[] values) {
        foamj.Record rec	= new foamj.Record(RECORD_FORMAT_3);
        rec.setField(0, "size", foamj.Value.U.fromSInt(values.length));
        rec.setField(1, "nsize", foamj.Value.U.fromSInt(values.length));
        rec.setField(2, "values", (foamj.Value) Word.U.fromArray(values));
        return rec;
    }

    private static void callVoid(foamj.Clos clos) {
        clos.call(new foamj.Value[] {});
    }

}
