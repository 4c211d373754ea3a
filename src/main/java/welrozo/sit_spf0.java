package welrozo;

import foamj.Clos;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;

/**
  * Runtime code for the sit_spf0 compilation unit, which defines the
  * SmallPrimeField0 domain constructor: the integers mod p (p a prime machine integer) on
  * machine integers. An element is the SInt word of its residue in 0..p-1. SmallPrimeField0(p)
  * is the add parent of sit_spf's SmallPrimeField(p), which exports nothing itself, so these
  * are the arithmetic exports of SmallPrimeField(p) too, and so is << onto a TextWriter.
  */
public class sit_spf0 implements foamj.FoamClass {

    /**
     * Formats are sized by field count: 2 for size/values records, 3 for size/nsize/values
     * records, 1 for the env holding p and for the module env, 18 for the domain env, 1 for a
     * Partial value {val}.
     */
    private static foamj.Format RECORD_FORMAT_2 = new foamj.Format(2);
    private static foamj.Format RECORD_FORMAT_3 = new foamj.Format(3);
    private static foamj.Format ENV_FORMAT_1 = new foamj.Format(1);
    private static foamj.Format ENV_FORMAT_18 = new foamj.Format(18);
    private static foamj.Format PARTIAL_FORMAT = new foamj.Format(1);

    /**
     * Name ids and strings of the sixteen exports, paired by index for rtAddStrings and reused
     * as the names of the export table; the two - are (%, %) -> % and (%) -> %.
     */
    private static final int[] EXPORT_IDS = {
        200089, 200090, 200084, 200086, 200083, 200102,
        206475020, 318722696, 787170551, 33000116, 683165523, 770345191, 51492426, 200076,
        200086, 914590782 };
    private static final String[] EXPORT_NAMES = {
        "0\0", "1\0", "+\0", "-\0", "*\0", "=\0",
        "zero?\0", "inv\0", "random\0", "machine\0", "lift\0", "coerce\0", "<<\0", "#\0",
        "-\0", "reciprocal\0" };

    /**
     * Source of random for every SmallPrimeField0 instance.
     */
    private java.util.Random random = new java.util.Random();

    /**
      * Closure that runs this unit's initialization.
      */
    private foamj.Clos  sit_spf0_init;

    /**
      * Loader for the only unit this one depends on.
      */
    private foamj.Clos  runtime_init;
    private foamj.FoamContext ctxt;

    public sit_spf0(foamj.FoamContext ctxt) {

        this.ctxt   = ctxt;
        sit_spf0_init = new foamj.Clos(null, sitSpf0Fn);
        runtime_init = ctxt.createLoadFn("runtime");
    }


    /**
      * Runs (initializes) this compilation unit.
      */
    public void run() {
        // The unit initializer takes no arguments.
        sit_spf0_init.getProg().ocall(sit_spf0_init.getEnv(),
            new foamj.Value[0]);
    }


    /**
      * Initializes this unit's globals and environment.
      */
    private foamj.Fn sitSpf0Fn = new foamj.Fn("C0_sit__spf0") {
        public Value ocall(foamj.Env env, Value... vals) {
            initSitSpf0(env);
            return null;
        }
    };

    private void initSitSpf0(foamj.Env outerEnv) {

        // Module record layout: 0 the instance cache (null until first request).
        foamj.Env  env = new foamj.Env(
            new foamj.EnvRecord(ENV_FORMAT_1),
                                  outerEnv);
        foamj.EnvRecord levelRec = env.level();
        // The runtime unit is loaded before any global is looked up.
        callVoid(runtime_init);
        foamj.Globals.setGlobal("sit_spf0",
            foamj.Clos.fromValue(foamj.Globals.getGlobal("noOperation")));
        // Left null here; smallPrimeField0Make creates the cache on first use.
        levelRec.setField(0, "", (foamj.Value) null);
        foamj.Globals.setGlobal("sit_spf0_SmallPrimeField0_108941428",
            new foamj.Clos(env, smallPrimeField0Fn));
        // h("SmallPrimeField0"); addLevel0 combines it with 7 for the value argument p.
        foamj.Clos.fromValue(foamj.Globals.getGlobal("sit_spf0_SmallPrimeField0_108941428")).getProg().setInfo(0, 641233050);
        // Register the export names for their ids before any export is looked up.
        Word[]  ids		= new Word[EXPORT_IDS.length];
        Word[]  names		= new Word[EXPORT_IDS.length];
        for (int i = 0; i < EXPORT_IDS.length; i++) {
            ids[i]		= Word.U.fromSInt(EXPORT_IDS[i]);
            names[i]		= Word.U.fromArray(EXPORT_NAMES[i].toCharArray());
        }
        callVoidWordWord(
            foamj.Clos.fromValue(foamj.Globals.getGlobal("rtAddStrings")),
            Word.U.fromRec(sizeNsizeValues(ids)), Word.U.fromRec(sizeNsizeValues(names)));
    }

    private foamj.Fn smallPrimeField0Fn = new foamj.Fn("C1_SmallPrimeField0") {
        public Value ocall(foamj.Env env, Value... vals) {
            Word word =	smallPrimeField0Make(env,
                            Word.U.fromValue(vals[0]));
            return (Value) word;
        }
    };

    private Word smallPrimeField0Make(foamj.Env outerEnv, Word p) {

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
        // SmallPrimeField0(p) = hc(7, h("SmallPrimeField0")) = 967738428: p is a value argument.
        callWordWordInt(
            foamj.Clos.fromValue(
                foamj.Globals.getGlobal("domainAddHash!")),
                domain,
                foamj.Math.hashCombine(7, 641233050));
        return new foamj.Clos(env, addLevel1Fn);
    }

    private foamj.Fn addNameFn = new foamj.Fn("C3_addNameFn") {
        public Value ocall(foamj.Env env, Value... vals) {
            Word word =	addNameBody(env);
            return (Value) word;
        }
    };

    private Word addNameBody(foamj.Env env) {

        // The parent env is the one made in smallPrimeField0Make, whose field 0 holds p.
        foamj.EnvRecord level0Rec = env.parent().level();
        Word[]  words0		= new Word[2];
        words0[0]		= callWordChars(
            foamj.Clos.fromValue(
                foamj.Globals.getGlobal("namePartFrString")),
            "SmallPrimeField0\000".toCharArray());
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
     * Domain env record (18 fields): 0 the hash of %, 1 p, 2 "0", 3 "1", 4 to 14 the function
     * exports, 15 # (the number of elements, p, an Integer), 16 - (%) -> %, 17 reciprocal
     * (%) -> Partial(%), which sit_sercat's UnivariateTaylorSeriesType asks of a commutative R.
     */
    private Word addLevel1(foamj.Env env, Word domain,
            Word hashCode) {

        // env belongs to addLevel1Fn, made in addLevel0 with no record of its own. Its parent
        // holds p.
        foamj.EnvRecord level0Rec = env.parent().level();
        foamj.Env  domEnv	= new foamj.Env(new foamj.EnvRecord(ENV_FORMAT_18), env);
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
        callVoidWordRecords3(
            foamj.Clos.fromValue(
                foamj.Globals.getGlobal("domainAddExports!")),
                domain, sizeNsizeValues(names), sizeNsizeValues(hashes),
                sizeNsizeValues(values));

        int p			= Word.U.fromValue(level0Rec.getField(0, "p")).toSInt();
        domRec.setField(0, "", foamj.Value.U.fromSInt(hashCode.toSInt()));
        domRec.setField(1, "p", foamj.Value.U.fromSInt(p));
        domRec.setField(2, "0", (Value) Word.U.fromSInt(0));
        domRec.setField(3, "1", (Value) Word.U.fromSInt(1 % p));
        domRec.setField(4, "+", new foamj.Clos(domEnv, plusFn));
        domRec.setField(5, "-", new foamj.Clos(domEnv, minusFn));
        domRec.setField(6, "*", new foamj.Clos(domEnv, timesFn));
        domRec.setField(7, "=", new foamj.Clos(domEnv, equalFn));
        domRec.setField(8, "zero?", new foamj.Clos(domEnv, zeroPFn));
        domRec.setField(9, "inv", new foamj.Clos(domEnv, invFn));
        domRec.setField(10, "random", new foamj.Clos(domEnv, randomFn));
        domRec.setField(11, "machine", new foamj.Clos(domEnv, machineFn));
        domRec.setField(12, "lift", new foamj.Clos(domEnv, liftFn));
        domRec.setField(13, "coerce", new foamj.Clos(domEnv, coerceFn));
        domRec.setField(14, "<<", new foamj.Clos(domEnv, shiftLeftFn));
        domRec.setField(15, "#", (Value) Word.U.fromBInt(BigInteger.valueOf(p)));
        domRec.setField(16, "-", new foamj.Clos(domEnv, negateFn));
        domRec.setField(17, "reciprocal", new foamj.Clos(domEnv, reciprocalFn));

        // Type hashes, with h the hash of %: (%) = hc(h, 51489085), (%, %) = hc(h, (%)),
        // (Integer) = hc(857429164, 51489085); a map adds hc(32236, args) then hc(result, ...).
        // Boolean is 740244383, MachineInteger 33717313, Integer 857429164, TextWriter 182752316.
        int h			= domRec.getField(0, "").toSInt();
        int selfArgHash		= foamj.Math.hashCombine(h, 51489085);
        int selfMapHash		= foamj.Math.hashCombine(32236, selfArgHash);
        int pairMapHash		= foamj.Math.hashCombine(32236,
                                    foamj.Math.hashCombine(h, selfArgHash));
        int binaryHash		= foamj.Math.hashCombine(h, pairMapHash);
        int equalHash		= foamj.Math.hashCombine(740244383, pairMapHash);
        int zeroPHash		= foamj.Math.hashCombine(740244383, selfMapHash);
        int invHash		= foamj.Math.hashCombine(h, selfMapHash);
        int randomHash		= foamj.Math.hashCombine(h, foamj.Math.hashCombine(32236, 51489085));
        int machineHash		= foamj.Math.hashCombine(33717313, selfMapHash);
        int liftHash		= foamj.Math.hashCombine(857429164, selfMapHash);
        int coerceHash		= foamj.Math.hashCombine(h, foamj.Math.hashCombine(32236,
                                    foamj.Math.hashCombine(857429164, 51489085)));
        int shiftLeftHash	= foamj.Math.hashCombine(182752316, foamj.Math.hashCombine(32236,
                                    foamj.Math.hashCombine(h,
                                        foamj.Math.hashCombine(182752316, 51489085))));
        // Partial(%) = hc(h, h("Partial")).
        int reciprocalHash	= foamj.Math.hashCombine(foamj.Math.hashCombine(h, 704555436),
                                    selfMapHash);
        // Index i of the three arrays is one export; the constants 0 and 1 carry h itself, #
        // the hash of the integers.
        int[] typeHashes	= { h, h, binaryHash, binaryHash, binaryHash, equalHash,
                                    zeroPHash, invHash, randomHash, machineHash, liftHash,
                                    coerceHash, shiftLeftHash, 857429164, invHash,
                                    reciprocalHash };
        for (int i = 0; i < n; i++) {
            names[i]		= Word.U.fromSInt(EXPORT_IDS[i]);
            hashes[i]		= Word.U.fromSInt(typeHashes[i]);
            values[i]		= Word.U.fromValue(domRec.getField(i + 2, ""));
        }
        return domain;
    }

    /*
     * The exports. Each body reads p (field 1) from the domain env; an element word holds its
     * residue in 0..p-1.
     */

    private static int modulus(foamj.Env env) {
        return env.level().getField(1, "p").toSInt();
    }

    private foamj.Fn plusFn = new foamj.Fn("C5__PLUS_") {
        public Value ocall(foamj.Env env, Value... vals) {
            Word word =	plus(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
            return (Value) word;
        }
    };

    private Word plus(foamj.Env env, Word a, Word b) {
        return Word.U.fromSInt((int) (((long) a.toSInt() + b.toSInt()) % modulus(env)));
    }

    private foamj.Fn minusFn = new foamj.Fn("C6__MINUS_") {
        public Value ocall(foamj.Env env, Value... vals) {
            Word word =	minus(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
            return (Value) word;
        }
    };

    private Word minus(foamj.Env env, Word a, Word b) {
        int p			= modulus(env);
        return Word.U.fromSInt((int) (((long) a.toSInt() - b.toSInt() + p) % p));
    }

    private foamj.Fn negateFn = new foamj.Fn("C16__MINUS_") {
        public Value ocall(foamj.Env env, Value... vals) {
            Word word =	negate(env, Word.U.fromValue(vals[0]));
            return (Value) word;
        }
    };

    private Word negate(foamj.Env env, Word a) {
        return Word.U.fromSInt((modulus(env) - a.toSInt()) % modulus(env));
    }

    private foamj.Fn reciprocalFn = new foamj.Fn("C17_reciprocal") {
        public Value ocall(foamj.Env env, Value... vals) {
            return reciprocal(env, Word.U.fromValue(vals[0]));
        }
    };

    // 1/a as the Partial record {val}; failed (null) for 0, the one element with no inverse.
    private foamj.Record reciprocal(foamj.Env env, Word a) {
        if (a.toSInt() == 0) {
            return null;
        }
        foamj.Record r		= new foamj.Record(PARTIAL_FORMAT);
        r.setField(0, "val", (Value) inv(env, a));
        return r;
    }

    private foamj.Fn timesFn = new foamj.Fn("C7__STAR_") {
        public Value ocall(foamj.Env env, Value... vals) {
            Word word =	times(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
            return (Value) word;
        }
    };

    private Word times(foamj.Env env, Word a, Word b) {
        return Word.U.fromSInt((int) ((long) a.toSInt() * b.toSInt() % modulus(env)));
    }

    private foamj.Fn equalFn = new foamj.Fn("C8__EQ_") {
        public Value ocall(foamj.Env env, Value... vals) {
            Word word =	equal(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
            return (Value) word;
        }
    };

    // Residues are kept in 0..p-1, so equal elements have equal words.
    private Word equal(foamj.Env env, Word a, Word b) {
        return Word.U.fromBool(a.toSInt() == b.toSInt());
    }

    private foamj.Fn zeroPFn = new foamj.Fn("C9_zero_QMARK_") {
        public Value ocall(foamj.Env env, Value... vals) {
            Word word =	zeroP(env, Word.U.fromValue(vals[0]));
            return (Value) word;
        }
    };

    private Word zeroP(foamj.Env env, Word a) {
        return Word.U.fromBool(a.toSInt() == 0);
    }

    private foamj.Fn invFn = new foamj.Fn("C10_inv") {
        public Value ocall(foamj.Env env, Value... vals) {
            Word word =	inv(env, Word.U.fromValue(vals[0]));
            return (Value) word;
        }
    };

    // Extended Euclid on (a, p): keeps s with s a = r mod p until r is 1.
    private Word inv(foamj.Env env, Word a) {
        int p			= modulus(env);
        long r0			= p;
        long r1			= a.toSInt();
        long s0			= 0;
        long s1			= 1;
        if (r1 == 0) throw new ArithmeticException("SmallPrimeField0: inverse of 0");
        while (r1 != 0) {
            long q		= r0 / r1;
            long r		= r0 - q * r1;
            r0			= r1;
            r1			= r;
            long s		= s0 - q * s1;
            s0			= s1;
            s1			= s;
        }
        return Word.U.fromSInt((int) (((s0 % p) + p) % p));
    }

    private foamj.Fn randomFn = new foamj.Fn("C11_random") {
        public Value ocall(foamj.Env env, Value... vals) {
            Word word =	randomBody(env);
            return (Value) word;
        }
    };

    // Uniform among the p residues.
    private Word randomBody(foamj.Env env) {
        return Word.U.fromSInt(random.nextInt(modulus(env)));
    }

    private foamj.Fn machineFn = new foamj.Fn("C12_machine") {
        public Value ocall(foamj.Env env, Value... vals) {
            Word word =	machine(env, Word.U.fromValue(vals[0]));
            return (Value) word;
        }
    };

    // The residue itself, as a MachineInteger.
    private Word machine(foamj.Env env, Word a) {
        return Word.U.fromSInt(a.toSInt());
    }

    private foamj.Fn liftFn = new foamj.Fn("C13_lift") {
        public Value ocall(foamj.Env env, Value... vals) {
            Word word =	lift(env, Word.U.fromValue(vals[0]));
            return (Value) word;
        }
    };

    // The Integer in 0..p-1.
    private Word lift(foamj.Env env, Word a) {
        return Word.U.fromBInt(BigInteger.valueOf(a.toSInt()));
    }

    private foamj.Fn coerceFn = new foamj.Fn("C14_coerce") {
        public Value ocall(foamj.Env env, Value... vals) {
            Word word =	coerce(env, Word.U.fromValue(vals[0]));
            return (Value) word;
        }
    };

    // The residue of an Integer mod p, in 0..p-1 also for negative n.
    private Word coerce(foamj.Env env, Word n) {
        return Word.U.fromSInt(n.toBInt().mod(BigInteger.valueOf(modulus(env))).intValue());
    }

    private foamj.Fn shiftLeftFn = new foamj.Fn("C15__LT__LT_") {
        public Value ocall(foamj.Env env, Value... vals) {
            Word word =	shiftLeft(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
            return (Value) word;
        }
    };

    // Writes the residue in decimal through field 0 (write) of the TextWriter record port.
    private Word shiftLeft(foamj.Env env, Word port, Word a) {
        foamj.Clos write	= foamj.Clos.fromValue(((foamj.Record) port).getField(0, "write"));
        for (char c : Integer.toString(a.toSInt()).toCharArray()) {
            write.call((Value) Word.U.fromChar(c));
        }
        return port;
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
