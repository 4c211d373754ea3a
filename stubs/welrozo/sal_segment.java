/*
 * Stand-in for the base library's module sal_segment, written from its callers in welrozo: the
 * constructor IntegerSegment(T), one domain for each T, named IntegerSegment(T) with the hash
 * hc(hash T, h("IntegerSegment")). A segment is the record {0 open, 1 low, 2 high, 3 step} that
 * its callers build and read themselves (open: no upper end; a negative step counts down to
 * high). Its one export, generator : % -> Generator(T), gives the four closures done?, step!,
 * value and bound (the number of values, -1 for an open segment), the first step! moving to low;
 * Product(R) (sit_product) asks it of IntegerSegment(Integer). The values of T are integers,
 * Words boxing BigIntegers.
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

public class sal_segment implements FoamClass {
    /** A generator's state: 0 the segment, 1 the current value (null before the first step). */
    private static final Format STATE = new Format(2);
    private static final Format GENERATOR = new Format(4);
    /** The name id of Generator, which starts the hash of the generator's type. */
    private static final int GENERATOR_TYPE = 83976792;
    /** h("->"), the seed of a map type hash, and the constant between arguments and result. */
    private static final int MAP = 51489085;
    private static final int ARROW = 32236;
    private static final int GENERATOR_ID = 113320568;

    private final Clos runtimeInit;

    public sal_segment(FoamContext ctxt) {
        runtimeInit = ctxt.createLoadFn("runtime");
    }

    public void run() {
        runtimeInit.call();
        Globals.setGlobal("sal_segment", Globals.getGlobal("noOperation"));
        runtime.global("rtAddStrings").call(runtime.table(Word.U.fromSInt(GENERATOR_ID)),
                runtime.table(Word.U.fromArray("generator\0".toCharArray())));
        Globals.setGlobal("sal_segment_IntegerSegment_161195660", runtime.constructor(
                "IntegerSegment", (segment, h, t, ht) -> addLevel1(segment, h, ht[0])));
    }

    /** The export of IntegerSegment(T), with h the hash of % and ht that of T. */
    private static void addLevel1(Value segment, int h, int ht) {
        int generatorType = foamj.Math.hashCombine(foamj.Math.hashCombine(ht, GENERATOR_TYPE),
                foamj.Math.hashCombine(ARROW, foamj.Math.hashCombine(h, MAP)));
        Clos generator = new Clos(new Env(null, null), new Fn("generator") {
            public Value ocall(Env env, Value... a) {
                return generator(Value.U.toRecord(a[0]));
            }
        });
        runtime.global("domainAddExports!").call(segment,
                runtime.table(Word.U.fromSInt(GENERATOR_ID)),
                runtime.table(Word.U.fromSInt(generatorType)),
                runtime.table(Word.U.fromClos(generator)));
    }

    private static BigInteger field(Record s, int i, String name) {
        return Word.U.fromValue(s.getField(i, name)).toBInt();
    }

    /** Whether a lies within the segment s: up to high, or down to it for a negative step. */
    private static boolean within(Record s, BigInteger a) {
        if (Word.U.fromValue(s.getField(0, "open")).toBool()) {
            return true;
        }
        int c = a.compareTo(field(s, 2, "high"));
        return field(s, 3, "step").signum() < 0 ? c >= 0 : c <= 0;
    }

    /** The generator of the values of s: low, low + step, ... while within s. */
    private static Clos generator(Record s) {
        Env env = new Env(new EnvRecord(STATE), null);
        EnvRecord state = env.level();
        state.setField(0, "s", s);
        state.setField(1, "a", null);
        return new Clos(env, new Fn("generBaseFn") {
            public Value ocall(Env e, Value... a) {
                MultiRecord fns = new MultiRecord(GENERATOR);
                fns.setField(0, "done?", new Clos(e, new Fn("generDone?") {
                    public Value ocall(Env g, Value... b) {
                        Value v = g.level().getField(1, "a");
                        return Value.U.fromBool(v == null || !within(s, v.toBInt()));
                    }
                }));
                fns.setField(1, "step!", new Clos(e, new Fn("generStepper") {
                    public Value ocall(Env g, Value... b) {
                        Value v = g.level().getField(1, "a");
                        BigInteger next = v == null ? field(s, 1, "low")
                                : v.toBInt().add(field(s, 3, "step"));
                        g.level().setField(1, "a", (Value) Word.U.fromBInt(next));
                        return null;
                    }
                }));
                fns.setField(2, "value", new Clos(e, new Fn("generValue") {
                    public Value ocall(Env g, Value... b) {
                        return g.level().getField(1, "a");
                    }
                }));
                fns.setField(3, "bound", new Clos(e, new Fn("generBound") {
                    public Value ocall(Env g, Value... b) {
                        if (Word.U.fromValue(s.getField(0, "open")).toBool()) {
                            return Value.U.fromSInt(-1);
                        }
                        BigInteger n = field(s, 2, "high").subtract(field(s, 1, "low"))
                                .divide(field(s, 3, "step")).add(BigInteger.ONE);
                        return Value.U.fromSInt(n.signum() < 0 ? 0 : n.intValue());
                    }
                }));
                return fns;
            }
        });
    }
}
