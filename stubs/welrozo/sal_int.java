/*
 * Stand-in for the base library's module sal_int, written from its callers in welrozo: the domain
 * of arbitrary-precision integers (domain hash 857429164), the base that sit_integer extends. A
 * value is a Word boxing a BigInteger. It exports the constants 0 and 1, +, - (binary and unary),
 * *, ^ (to an integer power and, as sit_ptools asks, to a MachineInteger power), =, zero?, one?,
 * random, << onto a TextWriter, factorial, the in-place times! and add! (which Product(R) and
 * its log ask), ~= (which UnivariateMonomial(R, x) asks), gcd (>= 0, which the GcdDomain
 * defaults ask, as the lcm of UnivariateFreeRingOverFraction's makeIntegral) and quotient (the
 * exact quotient, which FractionalRoot(R) asks).
 *
 * sit_extree writes integer leaves with the helpers of <<'s print, read inline: field 54 of <<'s
 * level is print, and print's level holds 4 minus, 6 "0", 7 +, 8 -, 10 zero?, 15 <, 17 coerce
 * (MachineInteger -> %), 18 machine (% -> MachineInteger) and 19 divide.
 *
 * random draws through randomInteger, slot 9 of this module's frame, two levels above random's
 * env; randomInteger's env holds apply in slot 0 and the generator rand0 in slot 9. Callers read
 * these slots inline and compute apply(rand0), a machine integer in 0 .. 2^31-1.
 */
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
import java.util.Random;

public class sal_int implements FoamClass {
    /** Module frame: 9 randomInteger; slots 0 to 8 are unused. */
    private static final Format MODULE = new Format(10);
    /** randomInteger's env: 0 apply, 9 rand0; slots 1 to 8 are unused. */
    private static final Format GENERATOR = new Format(10);
    /** The env of the exports: one slot for each export, in the order of EXPORT_IDS. */
    private static final Format EXPORTS = new Format(19);
    /** Level of <<'s closure: field 54 print; the rest unused. */
    private static final Format SHIFT = new Format(55);
    /**
     * Level of print's closure: 4 minus, 6 "0", 7 +, 8 -, 10 zero?, 15 <, 17 coerce, 18 machine,
     * 19 divide; the rest unused.
     */
    private static final Format PRINT = new Format(20);
    /** divide's results: 0 quotient, 1 remainder. */
    private static final Format QUOTIENT_REMAINDER = new Format(2);

    /** The name id of the domain, which is also its hash and the type hash of its constants. */
    private static final int INTEGER = 857429164;
    private static final int BOOLEAN = 740244383;
    private static final int TEXT_WRITER = 182752316;
    private static final int MACHINE_INTEGER = 33717313;
    /** h("->"), the seed of a map type hash, and the constant between arguments and result. */
    private static final int MAP = 51489085;
    private static final int ARROW = 32236;

    private static final int[] EXPORT_IDS = {200089, 200090, 200084, 200086, 200086, 200083,
            200135, 200102, 206475020, 665990437, 787170551, 51492426, 200135, 980935270,
            232281017, 362430958, 51509389, 318604649, 903976385};
    private static final String[] EXPORT_NAMES = {"0", "1", "+", "-", "-", "*", "^", "=",
            "zero?", "one?", "random", "<<", "^", "factorial", "times!", "add!", "~=", "gcd",
            "quotient"};

    private final Clos runtimeInit;

    public sal_int(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_int", Globals.getGlobal("noOperation"));
        Word[] ids = new Word[EXPORT_IDS.length];
        Word[] names = new Word[EXPORT_IDS.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = Word.U.fromSInt(EXPORT_IDS[i]);
            names[i] = Word.U.fromArray((EXPORT_NAMES[i] + "\0").toCharArray());
        }
        runtime.global("rtAddStrings").call(runtime.table(ids), runtime.table(names));

        Env module = new Env(new EnvRecord(MODULE), null);
        Env generator = new Env(new EnvRecord(GENERATOR), module);
        Random random = new Random();
        generator.level().setField(0, "apply", new Clos(generator, new Fn("apply") {
            public Value ocall(Env env, Value... args) {
                return Clos.fromValue(args[0]).call();
            }
        }));
        generator.level().setField(9, "rand0", new Clos(generator, new Fn("rand0") {
            public Value ocall(Env env, Value... args) {
                return Value.U.fromSInt(random.nextInt() >>> 1);
            }
        }));
        module.level().setField(9, "randomInteger", new Clos(generator, new Fn("randomInteger") {
            public Value ocall(Env env, Value... args) {
                EnvRecord g = env.level();
                return Clos.fromValue(g.getField(0, "apply")).call(g.getField(9, "rand0"));
            }
        }));
        Globals.setGlobal("sal_int_AldorInteger_1013410656", runtime.global("domainMake").call(
                new Clos(module, new Fn("addLevel0") {
                    public Value ocall(Env env, Value... args) {
                        return addLevel0(env, args[0]);
                    }
                })));
    }

    private static Clos addLevel0(Env module, Value domain) {
        runtime.global("domainAddNameFn!").call(domain, runtime.global("rtConstNameFn").call(
                Value.U.fromArray("AldorInteger\0".toCharArray())));
        runtime.global("domainAddHash!").call(domain, Value.U.fromSInt(INTEGER));
        return new Clos(new Env(null, module), new Fn("addLevel1") {
            public Value ocall(Env env, Value... args) {
                addLevel1(env, args[0], args[1].toSInt());
                return args[0];
            }
        });
    }

    /** Fills the export table; env's parent is the module env, so random finds randomInteger. */
    private static void addLevel1(Env level0, Value domain, int h) {
        Env env = new Env(new EnvRecord(EXPORTS), level0);
        EnvRecord e = env.level();
        e.setField(0, "0", (Value) Word.U.fromBInt(BigInteger.ZERO));
        e.setField(1, "1", (Value) Word.U.fromBInt(BigInteger.ONE));
        e.setField(2, "+", binary(env, "+", BigInteger::add));
        e.setField(3, "-", binary(env, "-", BigInteger::subtract));
        e.setField(4, "-", fn(env, "-", a -> Word.U.fromBInt(a[0].toBInt().negate())));
        e.setField(5, "*", binary(env, "*", BigInteger::multiply));
        e.setField(6, "^", binary(env, "^", sal_int::power));
        e.setField(7, "=", fn(env, "=", a -> Word.U.fromBool(a[0].toBInt().equals(a[1].toBInt()))));
        e.setField(8, "zero?", fn(env, "zero?", a -> Word.U.fromBool(a[0].toBInt().signum() == 0)));
        e.setField(9, "one?", fn(env, "one?",
                a -> Word.U.fromBool(a[0].toBInt().equals(BigInteger.ONE))));
        e.setField(10, "random", fn(env, "random", a -> {
            Clos randomInteger = Clos.fromValue(env.nthParent(2).level().getField(9, "randomInteger"));
            return Word.U.fromBInt(BigInteger.valueOf(randomInteger.call().toSInt()));
        }));
        e.setField(11, "<<", shiftLeft());
        // ^ to a MachineInteger power, an SInt word.
        e.setField(12, "^", fn(env, "^",
                a -> Word.U.fromBInt(power(a[0].toBInt(), BigInteger.valueOf(a[1].toSInt())))));
        e.setField(13, "factorial", fn(env, "factorial",
                a -> Word.U.fromBInt(factorial(a[0].toBInt()))));
        // The in-place product and sum: an integer is never changed, so they give a new one.
        e.setField(14, "times!", binary(env, "times!", BigInteger::multiply));
        e.setField(15, "add!", binary(env, "add!", BigInteger::add));
        e.setField(16, "~=", fn(env, "~=",
                a -> Word.U.fromBool(!a[0].toBInt().equals(a[1].toBInt()))));
        e.setField(17, "gcd", binary(env, "gcd", BigInteger::gcd));
        e.setField(18, "quotient", binary(env, "quotient", BigInteger::divide));

        // With h the hash of %: (%) is hc(h, ->), a map adds hc(32236, args) and then the result.
        int self = foamj.Math.hashCombine(h, MAP);
        int pair = foamj.Math.hashCombine(h, self);
        int binary = foamj.Math.hashCombine(h, foamj.Math.hashCombine(ARROW, pair));
        int unary = foamj.Math.hashCombine(h, foamj.Math.hashCombine(ARROW, self));
        int power = foamj.Math.hashCombine(h, foamj.Math.hashCombine(ARROW,
                foamj.Math.hashCombine(INTEGER, self)));
        int equal = foamj.Math.hashCombine(BOOLEAN, foamj.Math.hashCombine(ARROW, pair));
        int test = foamj.Math.hashCombine(BOOLEAN, foamj.Math.hashCombine(ARROW, self));
        int random = foamj.Math.hashCombine(h, foamj.Math.hashCombine(ARROW, MAP));
        int print = foamj.Math.hashCombine(TEXT_WRITER, foamj.Math.hashCombine(ARROW,
                foamj.Math.hashCombine(h, foamj.Math.hashCombine(TEXT_WRITER, MAP))));
        int machinePower = foamj.Math.hashCombine(h, foamj.Math.hashCombine(ARROW,
                foamj.Math.hashCombine(MACHINE_INTEGER, self)));
        int[] types = {h, h, binary, binary, unary, binary, power, equal, test, test, random, print,
                machinePower, unary, binary, binary, equal, binary, binary};
        Word[] ids = new Word[types.length];
        Word[] hashes = new Word[types.length];
        Word[] values = new Word[types.length];
        for (int i = 0; i < types.length; i++) {
            ids[i] = Word.U.fromSInt(EXPORT_IDS[i]);
            hashes[i] = Word.U.fromSInt(types[i]);
            values[i] = Word.U.fromValue(e.getField(i, EXPORT_NAMES[i]));
        }
        runtime.global("domainAddExports!").call(domain, runtime.table(ids),
                runtime.table(hashes), runtime.table(values));
    }

    /**
     * << : (TextWriter, %) -> TextWriter, which calls print from field 54 of its level. print
     * writes the number in decimal; its level holds the helpers that sit_extree reads inline to
     * write an integer leaf: 4 minus (the Char written before a negative number), 6 "0", 7 +,
     * 8 - (negation), 10 zero?, 15 <, 17 coerce (MachineInteger -> %), 18 machine
     * (% -> MachineInteger) and 19 divide (quotient and remainder, truncated toward zero).
     */
    private static Clos shiftLeft() {
        Env printEnv = new Env(new EnvRecord(PRINT), null);
        EnvRecord l = printEnv.level();
        l.setField(4, "minus", (Value) Word.U.fromChar('-'));
        l.setField(6, "0", (Value) Word.U.fromBInt(BigInteger.ZERO));
        l.setField(7, "+", binary(printEnv, "+", BigInteger::add));
        l.setField(8, "-", fn(printEnv, "-", a -> Word.U.fromBInt(a[0].toBInt().negate())));
        l.setField(10, "zero?", fn(printEnv, "zero?",
                a -> Word.U.fromBool(a[0].toBInt().signum() == 0)));
        l.setField(15, "<", fn(printEnv, "<",
                a -> Word.U.fromBool(a[0].toBInt().compareTo(a[1].toBInt()) < 0)));
        l.setField(17, "coerce", fn(printEnv, "coerce",
                a -> Word.U.fromBInt(BigInteger.valueOf(a[0].toSInt()))));
        l.setField(18, "machine", fn(printEnv, "machine",
                a -> Word.U.fromSInt(a[0].toBInt().intValue())));
        l.setField(19, "divide", fn(printEnv, "divide", a -> {
            BigInteger[] qr = a[0].toBInt().divideAndRemainder(a[1].toBInt());
            MultiRecord r = new MultiRecord(QUOTIENT_REMAINDER);
            r.setField(0, "quotient", (Value) Word.U.fromBInt(qr[0]));
            r.setField(1, "remainder", (Value) Word.U.fromBInt(qr[1]));
            return r;
        }));
        Clos print = fn(printEnv, "print", a -> {
            Clos write = Clos.fromValue(((Record) a[0]).getField(0, "write"));
            for (char c : a[1].toBInt().toString().toCharArray()) {
                write.call((Value) Word.U.fromChar(c));
            }
            return a[0];
        });
        Env env = new Env(new EnvRecord(SHIFT), null);
        env.level().setField(54, "print", print);
        return new Clos(env, new Fn("<<") {
            public Value ocall(Env e, Value... a) {
                return Clos.fromValue(e.level().getField(54, "print")).call(a);
            }
        });
    }

    /** a^n for n >= 0; for n < 0 only when a is a unit, as no other integer has an inverse. */
    private static BigInteger power(BigInteger a, BigInteger n) {
        if (a.abs().equals(BigInteger.ONE)) {
            return n.testBit(0) ? a : BigInteger.ONE;
        }
        if (n.signum() < 0) {
            throw new ArithmeticException("integer " + a + " to the negative power " + n);
        }
        if (a.signum() == 0) {
            return n.signum() == 0 ? BigInteger.ONE : BigInteger.ZERO;
        }
        return a.pow(n.intValueExact());
    }

    /** n! = 1 * 2 * ... * n for n >= 0; 0! = 1. */
    private static BigInteger factorial(BigInteger n) {
        if (n.signum() < 0) {
            throw new ArithmeticException("factorial of the negative integer " + n);
        }
        BigInteger r = BigInteger.ONE;
        for (long k = 2; k <= n.longValueExact(); k++) {
            r = r.multiply(BigInteger.valueOf(k));
        }
        return r;
    }

    private interface Body {
        Word apply(Word[] args);
    }

    private static Clos fn(Env env, String name, Body body) {
        return new Clos(env, new Fn(name) {
            public Value ocall(Env e, Value... args) {
                Word[] w = new Word[args.length];
                for (int i = 0; i < args.length; i++) {
                    w[i] = Word.U.fromValue(args[i]);
                }
                return (Value) body.apply(w);
            }
        });
    }

    private static Clos binary(Env env, String name,
            java.util.function.BinaryOperator<BigInteger> op) {
        return fn(env, name, a -> Word.U.fromBInt(op.apply(a[0].toBInt(), a[1].toBInt())));
    }
}
