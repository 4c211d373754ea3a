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

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime code for the sit_primgen compilation unit, which defines the domain
 * LazyHalfWordSizePrimes: the primes of half a machine word, 2^15 < p < 2^16, so that the product
 * of two residues fits in a word. The primes are found by trial division only as they are first
 * needed, largest first, and kept. Exports: randomPrime: () -> MachineInteger and allPrimes:
 * () -> Generator(MachineInteger). A generator is a closure that gives the four closures done?,
 * step!, value and bound; the first step! moves to the first prime.
 */
public class sit_primgen implements FoamClass {

    /**
     * Formats: 3 for size/nsize/values records, 1 for the domain env (0 the hash of %), 1 for a
     * generator's env (0 the index of the prime it stands on), 4 for the generator's closures.
     */
    private static final Format RECORD_FORMAT_3 = new Format(3);
    private static final Format DOMAIN_FORMAT = new Format(1);
    private static final Format GENERATOR_FORMAT = new Format(1);
    private static final Format CLOSURES_FORMAT = new Format(4);

    /** Name ids and strings of the exports, paired by index. */
    private static final int[] NAME_IDS = { 511863809, 8527962 };
    private static final String[] NAME_STRINGS = { "randomPrime\0", "allPrimes\0" };

    /** h("LazyHalfWordSizePrimes"): the domain hash, as the domain has no parameters. */
    private static final int PRIMES_HASH = 759188168;
    private static final int MACHINE_INTEGER_HASH = 33717313;
    /** h("Generator"), combined with the hash of MachineInteger to give Generator(MachineInteger). */
    private static final int GENERATOR_HASH = 83976792;

    /** The bounds of the primes: LOW < p < HIGH. */
    private static final int LOW = 1 << 15;
    private static final int HIGH = 1 << 16;

    /** The primes found so far, largest first, and the odd number the search goes on from. */
    private final List<Integer> primes = new ArrayList<>();
    private int candidate = HIGH - 1;

    private final java.util.Random random = new java.util.Random();

    private Clos sit_primgen_init;
    private Clos runtime_init;
    private FoamContext ctxt;

    public sit_primgen(FoamContext ctxt) {
        this.ctxt = ctxt;
        sit_primgen_init = new Clos(null, initFn);
        runtime_init = ctxt.createLoadFn("runtime");
    }

    /** Runs (initializes) this compilation unit. */
    public void run() {
        sit_primgen_init.getProg().ocall(sit_primgen_init.getEnv(), new Value[0]);
    }

    private Fn initFn = new Fn("C0_sit__primgen") {
        public Value ocall(Env env, Value... vals) {
            init(env);
            return null;
        }
    };

    private void init(Env outerEnv) {
        callVoid(runtime_init);
        Globals.setGlobal("sit_primgen", Clos.fromValue(Globals.getGlobal("noOperation")));
        Word[] ids = new Word[NAME_IDS.length];
        Word[] names = new Word[NAME_IDS.length];
        for (int i = 0; i < NAME_IDS.length; i++) {
            ids[i] = Word.U.fromSInt(NAME_IDS[i]);
            names[i] = Word.U.fromArray(NAME_STRINGS[i].toCharArray());
        }
        Clos.fromValue(Globals.getGlobal("rtAddStrings")).call(new Value[] {
            sizeNsizeValues(ids), sizeNsizeValues(names) });
        Globals.setGlobal("sit_primgen_LazyHalfWordSizePrimes_283632075",
            Clos.fromValue(Globals.getGlobal("domainMake")).call(new Value[] {
                new Clos(outerEnv, addLevel0Fn) }));
    }

    private Fn addLevel0Fn = new Fn("C1_addLevel0") {
        public Value ocall(Env env, Value... vals) {
            Value domain = vals[0];
            Clos.fromValue(Globals.getGlobal("domainAddNameFn!")).call(new Value[] { domain,
                Clos.fromValue(Globals.getGlobal("rtConstNameFn")).call(new Value[] {
                    Value.U.fromArray("LazyHalfWordSizePrimes\0".toCharArray()) }) });
            Clos.fromValue(Globals.getGlobal("domainAddHash!")).call(new Value[] { domain,
                Value.U.fromSInt(PRIMES_HASH) });
            return new Clos(new Env(null, env), addLevel1Fn);
        }
    };

    private Fn addLevel1Fn = new Fn("C2_addLevel1") {
        public Value ocall(Env env, Value... vals) {
            return addLevel1(env, vals[0], vals[1].toSInt());
        }
    };

    /**
     * The export table, with the type hashes () -> MachineInteger for randomPrime and
     * () -> Generator(MachineInteger) for allPrimes.
     */
    private Value addLevel1(Env env, Value domain, int hashCode) {
        Env domEnv = new Env(new EnvRecord(DOMAIN_FORMAT), env);
        domEnv.level().setField(0, "", Value.U.fromSInt(hashCode));
        Clos.fromValue(Globals.getGlobal("domainMakeDispatch")).call(new Value[] { domain });
        int noArguments = foamj.Math.hashCombine(32236, 51489085);
        int generator = foamj.Math.hashCombine(MACHINE_INTEGER_HASH, GENERATOR_HASH);
        Word[] names = { Word.U.fromSInt(NAME_IDS[0]), Word.U.fromSInt(NAME_IDS[1]) };
        Word[] types = {
            Word.U.fromSInt(foamj.Math.hashCombine(MACHINE_INTEGER_HASH, noArguments)),
            Word.U.fromSInt(foamj.Math.hashCombine(generator, noArguments)) };
        Word[] values = {
            Word.U.fromClos(new Clos(domEnv, randomPrimeFn)),
            Word.U.fromClos(new Clos(domEnv, allPrimesFn)) };
        Clos.fromValue(Globals.getGlobal("domainAddExports!")).call(new Value[] { domain,
            sizeNsizeValues(names), sizeNsizeValues(types), sizeNsizeValues(values) });
        return domain;
    }

    /** The i-th prime from 0, largest first, or 0 when there is none (also for i < 0). */
    private int prime(int i) {
        while (primes.size() <= i && candidate > LOW) {
            if (isPrime(candidate)) {
                primes.add(candidate);
            }
            candidate -= 2;
        }
        return i >= 0 && i < primes.size() ? primes.get(i) : 0;
    }

    /** Trial division of the odd number n by the odd numbers up to its square root. */
    private static boolean isPrime(int n) {
        for (int d = 3; d * d <= n; d += 2) {
            if (n % d == 0) {
                return false;
            }
        }
        return true;
    }

    private Fn randomPrimeFn = new Fn("C3_randomPrime") {
        public Value ocall(Env env, Value... vals) {
            return Value.U.fromSInt(randomPrime());
        }
    };

    /**
     * The least prime from a random odd number of the range on; past 65521, the largest, the
     * search goes on from the bottom of the range.
     */
    private int randomPrime() {
        int n = (LOW + 1 + random.nextInt(HIGH - LOW - 1)) | 1;
        while (!isPrime(n)) {
            n += 2;
            if (n >= HIGH) {
                n = LOW + 1;
            }
        }
        return n;
    }

    private Fn allPrimesFn = new Fn("C4_allPrimes") {
        public Value ocall(Env env, Value... vals) {
            Env state = new Env(new EnvRecord(GENERATOR_FORMAT), env);
            state.level().setField(0, "index", Value.U.fromSInt(-1));
            return new Clos(state, generatorFn);
        }
    };

    /** The generator's closures over its state: done?, step!, value and bound. */
    private Fn generatorFn = new Fn("C5_generator") {
        public Value ocall(Env env, Value... vals) {
            MultiRecord r = new MultiRecord(CLOSURES_FORMAT);
            r.setField(0, "done?", new Clos(env, doneFn));
            r.setField(1, "step!", new Clos(env, stepFn));
            r.setField(2, "value", new Clos(env, valueFn));
            r.setField(3, "bound", new Clos(env, boundFn));
            return r;
        }
    };

    private static int index(Env env) {
        return env.level().getField(0, "index").toSInt();
    }

    private Fn doneFn = new Fn("C6_done_QMARK_") {
        public Value ocall(Env env, Value... vals) {
            return Value.U.fromBool(prime(index(env)) == 0);
        }
    };

    private Fn stepFn = new Fn("C7_step_BANG_") {
        public Value ocall(Env env, Value... vals) {
            env.level().setField(0, "index", Value.U.fromSInt(index(env) + 1));
            return null;
        }
    };

    private Fn valueFn = new Fn("C8_value") {
        public Value ocall(Env env, Value... vals) {
            return Value.U.fromSInt(prime(index(env)));
        }
    };

    /** The number of primes in the range, all of which are then found. */
    private Fn boundFn = new Fn("C9_bound") {
        public Value ocall(Env env, Value... vals) {
            prime(Integer.MAX_VALUE - 1);
            return Value.U.fromSInt(primes.size());
        }
    };

    private static void callVoid(Clos clos) {
        clos.call(new Value[] {});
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
