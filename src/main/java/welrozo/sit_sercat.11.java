package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.Globals;
import foamj.MultiRecord;
import foamj.Record;
import foamj.Value;
import foamj.Word;

/**
 * Holds the once-only library initialisers for this unit, the character writer putc! and the enter
 * function, plus typed helpers for calling closures.
 */
public class sit_sercat implements FoamClass {
    /**
     * Each init method below calls the matching closure, so that closure must be assigned before
     * its method first runs.
     */
    private Clos sit_dnsemat_init;
    private Clos sal_partial_init;
    private Clos sit_dup_init;
    private Clos sit_qotient_init;
    private Clos sal_binpow_init;
    private Clos sit_linalg_init;
    private Clos sit_vector_init;
    private Clos sal_segment_init;
    private Clos sal_stream_init;
    private Clos sit_ufalg_init;

    // Runs the library's initialiser once (guarded by a flag in the environment), then returns its domain.
    private Word c65_sit__dnsemat_MINUS_init(Env env, int p0_idx) {
        EnvRecord level = env.level();
        int target = -1;
    loop:
        for (;;) {
            switch (target) {
            case -1:
                // Field 26 of the environment level is this library's "already initialised" flag;
                // once it is true, the method only looks up and returns the domain.
                if ((level.getField(26, "").toBool())) {
                    target = 0;
                    continue loop;
                }
                // The flag is set before the initialiser runs, so a call that comes back here
                // during initialisation returns the global at once instead of recursing. If the
                // initialiser throws, the flag stays true and it is never retried.
                level.setField(26, "", Value.U.fromBool(true));
                ccall_Xx(sit_dnsemat_init);
                // fall through
            case 0:
                // The global name must match the one the initialiser registers, because this
                // lookup is the only way the domain is handed back.
                return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_dnsemat_DenseMatrix_721744439")));
            // Not reached, because target is only ever -1 or 0.
            default:
                continue loop;
            }
        }
    }
    /**
     * Adapts the init method to the generic Fn call. At least one argument must be passed, because
     * vals[0] is read and converted to an int.
     */
    private Fn C66_sal__partial_MINUS_init = new Fn("C66_sal__partial_MINUS_init") {
            @Override
            public Value ocall(Env env, Value ... vals) {
                Word ret = sit_sercat.this.c66_sal__partial_MINUS_init(env, vals[0].toSInt());
                return (Value) ret;
            }
        };
    /**
     * Same once-only pattern, using flag slot 27. Slots 26 to 35 each belong to one library, and
     * two libraries sharing a slot would make the second skip its initialiser.
     */
    private Word c66_sal__partial_MINUS_init(Env env, int p0_idx) {
        EnvRecord level = env.level();
        int target = -1;
    loop:
        for (;;) {
            switch (target) {
            case -1:
                if ((level.getField(27, "").toBool())) {
                    target = 0;
                    continue loop;
                }
                level.setField(27, "", Value.U.fromBool(true));
                ccall_Xx(sal_partial_init);
                // fall through
            case 0:
                return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sal_partial_Partial_729100348")));
            default:
                continue loop;
            }
        }
    }
    private Fn C67_sit__dup_MINUS_init = new Fn("C67_sit__dup_MINUS_init") {
            @Override
            public Value ocall(Env env, Value ... vals) {
                Word ret = sit_sercat.this.c67_sit__dup_MINUS_init(env, vals[0].toSInt());
                return (Value) ret;
            }
        };
    /**
     * Same once-only pattern, using flag slot 28.
     */
    private Word c67_sit__dup_MINUS_init(Env env, int p0_idx) {
        EnvRecord level = env.level();
        int target = -1;
    loop:
        for (;;) {
            switch (target) {
            case -1:
                if ((level.getField(28, "").toBool())) {
                    target = 0;
                    continue loop;
                }
                level.setField(28, "", Value.U.fromBool(true));
                ccall_Xx(sit_dup_init);
                // fall through
            case 0:
                return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_dup_DenseUnivariatePolynomial_1068923720")));
            default:
                continue loop;
            }
        }
    }
    private Fn C68_sit__qotient_MINUS_init = new Fn("C68_sit__qotient_MINUS_init") {
            @Override
            public Value ocall(Env env, Value ... vals) {
                Word ret = sit_sercat.this.c68_sit__qotient_MINUS_init(env, vals[0].toSInt());
                return (Value) ret;
            }
        };
    /**
     * Same once-only pattern, using flag slot 29.
     */
    private Word c68_sit__qotient_MINUS_init(Env env, int p0_idx) {
        EnvRecord level = env.level();
        int target = -1;
    loop:
        for (;;) {
            switch (target) {
            case -1:
                if ((level.getField(29, "").toBool())) {
                    target = 0;
                    continue loop;
                }
                level.setField(29, "", Value.U.fromBool(true));
                ccall_Xx(sit_qotient_init);
                // fall through
            case 0:
                return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_qotient_Fraction_138065470")));
            default:
                continue loop;
            }
        }
    }
    private Fn C69_sal__binpow_MINUS_init = new Fn("C69_sal__binpow_MINUS_init") {
            @Override
            public Value ocall(Env env, Value ... vals) {
                Word ret = sit_sercat.this.c69_sal__binpow_MINUS_init(env, vals[0].toSInt());
                return (Value) ret;
            }
        };
    /**
     * Same once-only pattern, using flag slot 30.
     */
    private Word c69_sal__binpow_MINUS_init(Env env, int p0_idx) {
        EnvRecord level = env.level();
        int target = -1;
    loop:
        for (;;) {
            switch (target) {
            case -1:
                if ((level.getField(30, "").toBool())) {
                    target = 0;
                    continue loop;
                }
                level.setField(30, "", Value.U.fromBool(true));
                ccall_Xx(sal_binpow_init);
                // fall through
            case 0:
                return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sal_binpow_BinaryPowering_058426829")));
            default:
                continue loop;
            }
        }
    }
    private Fn C70_sit__linalg_MINUS_init = new Fn("C70_sit__linalg_MINUS_init") {
            @Override
            public Value ocall(Env env, Value ... vals) {
                Word ret = sit_sercat.this.c70_sit__linalg_MINUS_init(env, vals[0].toSInt());
                return (Value) ret;
            }
        };
    /**
     * Same once-only pattern, using flag slot 31.
     */
    private Word c70_sit__linalg_MINUS_init(Env env, int p0_idx) {
        EnvRecord level = env.level();
        int target = -1;
    loop:
        for (;;) {
            switch (target) {
            case -1:
                if ((level.getField(31, "").toBool())) {
                    target = 0;
                    continue loop;
                }
                level.setField(31, "", Value.U.fromBool(true));
                ccall_Xx(sit_linalg_init);
                // fall through
            case 0:
                return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_linalg_LinearAlgebra_044013796")));
            default:
                continue loop;
            }
        }
    }
    private Fn C71_sit__vector_MINUS_init = new Fn("C71_sit__vector_MINUS_init") {
            @Override
            public Value ocall(Env env, Value ... vals) {
                Word ret = sit_sercat.this.c71_sit__vector_MINUS_init(env, vals[0].toSInt());
                return (Value) ret;
            }
        };
    /**
     * Same once-only pattern, using flag slot 32.
     */
    private Word c71_sit__vector_MINUS_init(Env env, int p0_idx) {
        EnvRecord level = env.level();
        int target = -1;
    loop:
        for (;;) {
            switch (target) {
            case -1:
                if ((level.getField(32, "").toBool())) {
                    target = 0;
                    continue loop;
                }
                level.setField(32, "", Value.U.fromBool(true));
                ccall_Xx(sit_vector_init);
                // fall through
            case 0:
                return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_vector_Vector_341458193")));
            default:
                continue loop;
            }
        }
    }
    private Fn C72_sal__segment_MINUS_init = new Fn("C72_sal__segment_MINUS_init") {
            @Override
            public Value ocall(Env env, Value ... vals) {
                Word ret = sit_sercat.this.c72_sal__segment_MINUS_init(env, vals[0].toSInt());
                return (Value) ret;
            }
        };
    /**
     * Same once-only pattern, using flag slot 33.
     */
    private Word c72_sal__segment_MINUS_init(Env env, int p0_idx) {
        EnvRecord level = env.level();
        int target = -1;
    loop:
        for (;;) {
            switch (target) {
            case -1:
                if ((level.getField(33, "").toBool())) {
                    target = 0;
                    continue loop;
                }
                level.setField(33, "", Value.U.fromBool(true));
                ccall_Xx(sal_segment_init);
                // fall through
            case 0:
                return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sal_segment_IntegerSegment_161195660")));
            default:
                continue loop;
            }
        }
    }
    private Fn C73_sal__stream_MINUS_init = new Fn("C73_sal__stream_MINUS_init") {
            @Override
            public Value ocall(Env env, Value ... vals) {
                Word ret = sit_sercat.this.c73_sal__stream_MINUS_init(env, vals[0].toSInt());
                return (Value) ret;
            }
        };
    /**
     * Same once-only pattern, using flag slot 34.
     */
    private Word c73_sal__stream_MINUS_init(Env env, int p0_idx) {
        EnvRecord level = env.level();
        int target = -1;
    loop:
        for (;;) {
            switch (target) {
            case -1:
                if ((level.getField(34, "").toBool())) {
                    target = 0;
                    continue loop;
                }
                level.setField(34, "", Value.U.fromBool(true));
                ccall_Xx(sal_stream_init);
                // fall through
            case 0:
                return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sal_stream_Stream_438458876")));
            default:
                continue loop;
            }
        }
    }
    private Fn C74_sit__ufalg_MINUS_init = new Fn("C74_sit__ufalg_MINUS_init") {
            @Override
            public Value ocall(Env env, Value ... vals) {
                Word ret = sit_sercat.this.c74_sit__ufalg_MINUS_init(env, vals[0].toSInt());
                return (Value) ret;
            }
        };
    /**
     * Same once-only pattern, using flag slot 35.
     */
    private Word c74_sit__ufalg_MINUS_init(Env env, int p0_idx) {
        EnvRecord level = env.level();
        int target = -1;
    loop:
        for (;;) {
            switch (target) {
            case -1:
                if ((level.getField(35, "").toBool())) {
                    target = 0;
                    continue loop;
                }
                level.setField(35, "", Value.U.fromBool(true));
                ccall_Xx(sit_ufalg_init);
                // fall through
            case 0:
                return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_ufalg_UnivariateFreeLinearArithmeticType_463420530")));
            default:
                continue loop;
            }
        }
    }
    private Fn C75_putc_BANG_ = new Fn("C75_putc_BANG_") {
            @Override
            public Value ocall(Env env, Value ... vals) {
                sit_sercat.this.c75_putc_BANG_(env, Word.U.fromValue(vals[0]));
                // putc! has no result, so the generic call returns null.
                return null;
            }
        };
    // Stores the character at position i of the buffer s, then advances i.
    private void c75_putc_BANG_(Env env, Word c) {
        EnvRecord level = env.level();
        // Field 0 must hold a char[]; any other array type fails at the cast below.
        Object buffer = Word.U.toArray(Word.U.fromValue(level.getField(0, "s")));
        // For example, with i = 3 the character goes to s[3] and i becomes 4. If i is outside the
        // buffer, the store throws before i is advanced, so i is unchanged.
        int index = Word.U.fromValue(level.getField(1, "i")).toSInt();
        ((char[]) buffer)[index] = c.toChar();
        {
          // i is read again from the environment rather than reusing index, so the increment uses
          // whatever value the field holds at this point.
          int current = Word.U.fromValue(level.getField(1, "i")).toSInt();
          level.setField(1, "i", (Value) Word.U.fromSInt(current + 1));
        }
    }
    private Fn C76_enter = new Fn("C76_enter") {
            @Override
            public Value ocall(Env env, Value ... vals) {
                Word ret = sit_sercat.this.c76_enter(env, Word.U.fromValue(vals[0]));
                return (Value) ret;
            }
        };
    // Records s in the table "stable" under itself and returns it.
    private Word c76_enter(Env env, Word s) {
        Env parent = env.parent();
        Env grandParent = parent.parent();
        EnvRecord level = env.level();
        // set! comes from the level two environments out, while the table is in the current level,
        // so this function must run with at least two enclosing environments.
        EnvRecord outerLevel = grandParent.level();
        // s is passed as both key and value, so a later lookup of s in stable yields s itself.
        ccall_WxWWW(Clos.fromValue(outerLevel.getField(9, "set!")), Word.U.fromValue(level.getField(12, "stable")), s, s);
        return s;
    }
    private static Word ccall_WxCWW(Clos fn, Clos a1,
            Word a2, Word a3) {
        Value result = fn.call(new Value[] {a1, (Value) a2, (Value) a3});
        return Word.U.fromValue(result);
    }
    /**
     * More than one result letter means the closure returns several values, so they are returned
     * as one MultiRecord.
     */
    private static MultiRecord ccall_WWxWWW(Clos fn, Word a1, Word a2,
            Word a3) {
        Value result = fn.call(new Value[] {(Value) a1, (Value) a2, (Value) a3});
        return result.toMulti();
    }
    private static int ccall_Ix(Clos fn) {
        Value result = fn.call(new Value[0]);
        return result.toSInt();
    }
    private static MultiRecord ccall_CCCCx(Clos fn) {
        Value result = fn.call(new Value[0]);
        return result.toMulti();
    }
    private static MultiRecord ccall_WWxW(Clos fn, Word a1) {
        Value result = fn.call(new Value[] {(Value) a1});
        return result.toMulti();
    }
    private static Word ccall_WxCCC(Clos fn, Clos a1,
            Clos a2, Clos a3) {
        Value result = fn.call(new Value[] {a1, a2, a3});
        return Word.U.fromValue(result);
    }
    /**
     * The char array is wrapped as a Value before the call.
     */
    private static Word ccall_WxA(Clos fn, char[] a1) {
        Value result = fn.call(new Value[] {Value.U.fromArray(a1)});
        return Word.U.fromValue(result);
    }
    private static Word ccall_WxBR(Clos fn, boolean a1,
            Record a2) {
        Value result = fn.call(new Value[] {Value.U.fromBool(a1), a2});
        return Word.U.fromValue(result);
    }
    private static Word ccall_WxWC(Clos fn, Word a1, Clos a2) {
        Value result = fn.call(new Value[] {(Value) a1, a2});
        return Word.U.fromValue(result);
    }
    private static Word ccall_WxWI(Clos fn, Word a1, int a2) {
        Value result = fn.call(new Value[] {(Value) a1, Value.U.fromSInt(a2)});
        return Word.U.fromValue(result);
    }
    private static Word ccall_WxC(Clos fn, Clos a1) {
        Value result = fn.call(new Value[] {a1});
        return Word.U.fromValue(result);
    }
    private static void ccall_XxWRRR(Clos fn, Word a1, Record a2,
            Record a3, Record a4) {
        fn.call(new Value[] {(Value) a1, a2, a3, a4});
    }
    private static boolean ccall_BxWII(Clos fn, Word a1, int a2, int a3) {
        Value result = fn.call(new Value[] {(Value) a1, Value.U.fromSInt(a2), Value.U.fromSInt(a3)});
        return result.toBool();
    }
    private static Word ccall_WxWRW(Clos fn, Word a1, Record a2,
            Word a3) {
        Value result = fn.call(new Value[] {(Value) a1, a2, (Value) a3});
        return Word.U.fromValue(result);
    }
    private static Word ccall_Wx(Clos fn) {
        Value result = fn.call(new Value[0]);
        return Word.U.fromValue(result);
    }
    private static Word ccall_WxWW(Clos fn, Word a1, Word a2) {
        Value result = fn.call(new Value[] {(Value) a1, (Value) a2});
        return Word.U.fromValue(result);
    }
    private static void ccall_XxW(Clos fn, Word a1) {
        fn.call(new Value[] {(Value) a1});
    }
    private static int ccall_IxW(Clos fn, Word a1) {
        Value result = fn.call(new Value[] {(Value) a1});
        return result.toSInt();
    }
    private static MultiRecord ccall_WWxWW(Clos fn, Word a1, Word a2) {
        Value result = fn.call(new Value[] {(Value) a1, (Value) a2});
        return result.toMulti();
    }
    private static Word ccall_WxAW(Clos fn, char[] a1, Word a2) {
        Value result = fn.call(new Value[] {Value.U.fromArray(a1), (Value) a2});
        return Word.U.fromValue(result);
    }
    private static Word ccall_WxCCW(Clos fn, Clos a1,
            Clos a2, Word a3) {
        Value result = fn.call(new Value[] {a1, a2, (Value) a3});
        return Word.U.fromValue(result);
    }
    private static Word ccall_WxWWW(Clos fn, Word a1, Word a2,
            Word a3) {
        Value result = fn.call(new Value[] {(Value) a1, (Value) a2, (Value) a3});
        return Word.U.fromValue(result);
    }
    private static Word ccall_WxI(Clos fn, int a1) {
        Value result = fn.call(new Value[] {Value.U.fromSInt(a1)});
        return Word.U.fromValue(result);
    }
    /**
     * The init methods call this; any value the initialiser returns is discarded.
     */
    private static void ccall_Xx(Clos fn) {
        fn.call(new Value[0]);
    }
    private static void ccall_XxWW(Clos fn, Word a1, Word a2) {
        fn.call(new Value[] {(Value) a1, (Value) a2});
    }
    private static Word ccall_WxCI(Clos fn, Clos a1, int a2) {
        Value result = fn.call(new Value[] {a1, Value.U.fromSInt(a2)});
        return Word.U.fromValue(result);
    }
    private static Clos ccall_CxW(Clos fn, Word a1) {
        Value result = fn.call(new Value[] {(Value) a1});
        return Clos.fromValue(result);
    }
    private static Word ccall_WxWII(Clos fn, Word a1, int a2,
            int a3) {
        Value result = fn.call(new Value[] {(Value) a1, Value.U.fromSInt(a2), Value.U.fromSInt(a3)});
        return Word.U.fromValue(result);
    }
    private static Word ccall_WxW(Clos fn, Word a1) {
        Value result = fn.call(new Value[] {(Value) a1});
        return Word.U.fromValue(result);
    }
}
