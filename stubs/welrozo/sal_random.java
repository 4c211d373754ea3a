/*
 * Stand-in for the base library's module sal_random, written from its callers in welrozo: only
 * the domain MachineInteger, machine integers held as SInt words, with the exports jobs here ask
 * of it, = : (%, %) -> Boolean, << : (TextWriter, %) -> TextWriter, which writes the number in
 * decimal, and the constant max : %, the largest machine integer (2^31 - 1), which sit_ptools
 * bounds exponents with. sit_gexpcat's MachineInteger extends it, and lookups through the extension find these.
 * sit_shell reads << inline: field 62 of its closure's level is print, and print's level holds
 * 4 minus (the Char written before a negative number), 6 "0", 7 +, 8 - (negation), 10 zero?,
 * 15 <, 17 coerce (MachineInteger -> %), 18 machine (% -> MachineInteger) and 19 divide
 * (quotient and remainder, truncated toward zero).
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

public class sal_random implements FoamClass {
    /** Level of <<'s closure: field 62 print; the rest unused. */
    private static final Format SHIFT = new Format(63);
    /**
     * Level of print's closure: 4 minus, 6 "0", 7 +, 8 -, 10 zero?, 15 <, 17 coerce, 18 machine,
     * 19 divide; the rest unused.
     */
    private static final Format PRINT = new Format(20);
    /** divide's results: 0 quotient, 1 remainder. */
    private static final Format QUOTIENT_REMAINDER = new Format(2);
    /** The name id of MachineInteger, which is also its domain hash. */
    private static final int MACHINE_INTEGER = 33717313;
    private static final int TEXT_WRITER = 182752316;
    /** The name ids of = and <<. */
    private static final int EQUAL = 200102;
    private static final int SHIFT_LEFT = 51492426;
    private static final int MAX = 318461825;

    private final Clos runtimeInit;

    public sal_random(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_random", Globals.getGlobal("noOperation"));
        Globals.setGlobal("sal_random_MachineInteger_201380545", runtime.global("domainMake").call(
                new Clos(new Env(null, null), new Fn("addLevel0") {
                    public Value ocall(Env env, Value... args) {
                        return addLevel0(args[0]);
                    }
                })));
    }

    private static Clos addLevel0(Value domain) {
        runtime.global("domainAddNameFn!").call(domain, runtime.global("rtConstNameFn").call(
                Value.U.fromArray("MachineInteger\0".toCharArray())));
        runtime.global("domainAddHash!").call(domain, Value.U.fromSInt(MACHINE_INTEGER));
        return new Clos(new Env(null, null), new Fn("addLevel1") {
            public Value ocall(Env env, Value... args) {
                // With h the hash of %: (%, %) -> Boolean is hc(Boolean, hc(32236, hc(h, hc(h,
                // ->)))), and (TextWriter, %) -> TextWriter is hc(TextWriter, hc(32236, hc(h,
                // hc(TextWriter, ->)))).
                int h = args[1].toSInt();
                int equalType = foamj.Math.hashCombine(740244383, foamj.Math.hashCombine(32236,
                        foamj.Math.hashCombine(h, foamj.Math.hashCombine(h, 51489085))));
                int shiftType = foamj.Math.hashCombine(TEXT_WRITER, foamj.Math.hashCombine(32236,
                        foamj.Math.hashCombine(h, foamj.Math.hashCombine(TEXT_WRITER, 51489085))));
                runtime.global("domainAddExports!").call(args[0],
                        runtime.table(Word.U.fromSInt(EQUAL), Word.U.fromSInt(SHIFT_LEFT),
                                Word.U.fromSInt(MAX)),
                        runtime.table(Word.U.fromSInt(equalType), Word.U.fromSInt(shiftType),
                                Word.U.fromSInt(h)),
                        runtime.table(Word.U.fromClos(new Clos(new Env(null, null), new Fn("=") {
                            public Value ocall(Env e, Value... a) {
                                return Value.U.fromBool(a[0].toSInt() == a[1].toSInt());
                            }
                        })), Word.U.fromClos(shiftLeft()),
                                Word.U.fromSInt(Integer.MAX_VALUE)));
                runtime.global("rtAddStrings").call(
                        runtime.table(Word.U.fromSInt(EQUAL), Word.U.fromSInt(SHIFT_LEFT),
                                Word.U.fromSInt(MAX)),
                        runtime.table(Word.U.fromArray("=\0".toCharArray()),
                                Word.U.fromArray("<<\0".toCharArray()),
                                Word.U.fromArray("max\0".toCharArray())));
                return args[0];
            }
        });
    }

    /** << : (TextWriter, %) -> TextWriter, which calls print from field 62 of its level. */
    private static Clos shiftLeft() {
        Env env = new Env(new EnvRecord(SHIFT), null);
        env.level().setField(62, "print", print());
        return new Clos(env, new Fn("<<") {
            public Value ocall(Env e, Value... a) {
                return Clos.fromValue(e.level().getField(62, "print")).call(a[0], a[1]);
            }
        });
    }

    /** print(port, n): writes n in decimal through port's write and gives port back. */
    private static Clos print() {
        Env env = new Env(new EnvRecord(PRINT), null);
        EnvRecord l = env.level();
        l.setField(4, "minus", (Value) Word.U.fromChar('-'));
        l.setField(6, "0", (Value) Word.U.fromSInt(0));
        l.setField(7, "+", fn(a -> Word.U.fromSInt(a[0].toSInt() + a[1].toSInt())));
        l.setField(8, "-", fn(a -> Word.U.fromSInt(-a[0].toSInt())));
        l.setField(10, "zero?", fn(a -> Word.U.fromBool(a[0].toSInt() == 0)));
        l.setField(15, "<", fn(a -> Word.U.fromBool(a[0].toSInt() < a[1].toSInt())));
        l.setField(17, "coerce", fn(a -> Word.U.fromSInt(a[0].toSInt())));
        l.setField(18, "machine", fn(a -> Word.U.fromSInt(a[0].toSInt())));
        l.setField(19, "divide", fn(a -> {
            MultiRecord r = new MultiRecord(QUOTIENT_REMAINDER);
            r.setField(0, "quotient", (Value) Word.U.fromSInt(a[0].toSInt() / a[1].toSInt()));
            r.setField(1, "remainder", (Value) Word.U.fromSInt(a[0].toSInt() % a[1].toSInt()));
            return r;
        }));
        return new Clos(env, new Fn("print") {
            public Value ocall(Env e, Value... a) {
                return writeDecimal(e.level(), Value.U.toRecord(a[0]), Word.U.fromValue(a[1]));
            }
        });
    }

    /**
     * Writes n through the helpers of print's level l, as sit_shell does inline: a negative n
     * gives minus and the negated digits of its truncated remainder and quotient, so that no
     * negation overflows.
     */
    private static Value writeDecimal(EnvRecord l, Record port, Word n) {
        Clos write = Clos.fromValue(port.getField(0, "write"));
        Clos plus = Clos.fromValue(l.getField(7, "+"));
        Clos negate = Clos.fromValue(l.getField(8, "-"));
        Clos zeroP = Clos.fromValue(l.getField(10, "zero?"));
        Clos less = Clos.fromValue(l.getField(15, "<"));
        Clos coerce = Clos.fromValue(l.getField(17, "coerce"));
        Clos machine = Clos.fromValue(l.getField(18, "machine"));
        Clos divide = Clos.fromValue(l.getField(19, "divide"));
        Value ten = coerce.call(Value.U.fromSInt(10));
        Value zeroChar = coerce.call(Value.U.fromSInt('0'));
        if (zeroP.call((Value) n).toBool()) {
            write.call((Value) Word.U.fromChar('0'));
            return port;
        }
        StringBuilder digits = new StringBuilder();
        Value m = (Value) n;
        Value zero = runtime.global("lazyForceImport").call(l.getField(6, "0"));
        if (less.call(m, zero).toBool()) {
            write.call(l.getField(4, "minus"));
            MultiRecord qr = divide.call(m, ten).toMulti();
            digits.append((char) machine.call(plus.call(negate.call(qr.getField(1, "remainder")),
                    zeroChar)).toSInt());
            m = negate.call(qr.getField(0, "quotient"));
        }
        while (!zeroP.call(m).toBool()) {
            MultiRecord qr = divide.call(m, ten).toMulti();
            digits.append((char) machine.call(plus.call(qr.getField(1, "remainder"), zeroChar))
                    .toSInt());
            m = qr.getField(0, "quotient");
        }
        for (int i = digits.length() - 1; i >= 0; i--) {
            write.call((Value) Word.U.fromChar(digits.charAt(i)));
        }
        return port;
    }

    private interface Body {
        Word apply(Value[] args);
    }

    /** A closure of its own empty level. */
    private static Clos fn(Body body) {
        return new Clos(new Env(null, null), new Fn("sal_random") {
            public Value ocall(Env e, Value... a) {
                return (Value) body.apply(a);
            }
        });
    }
}
