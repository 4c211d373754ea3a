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

public class alg_ezgcd implements FoamClass {

    private Clos alg_mhensel_init;
    private Clos sal_lang_init;

    private Fn C30_alg__mhensel_MINUS_init = new Fn("C30_alg__mhensel_MINUS_init") {
        @Override
        public Value ocall(Env env, Value... args) {
            Word ret = alg_ezgcd.this.c30_alg__mhensel_MINUS_init(env, args[0].toSInt());
            return (Value) ret;
        }
    };

    // Runs the alg_mhensel initialiser once (flag in slot 19), then returns its exported domain.
    private Word c30_alg__mhensel_MINUS_init(Env env, int typeTag) {
        EnvRecord level = env.level();
        boolean initialized = level.getField(19, "").toBool();
        if (!initialized) {
            // The flag is set before the initialiser runs, so a call that comes back here while it
            // is still running skips straight to the lookup instead of starting it a second time.
            level.setField(19, "", Value.U.fromBool(true));
            ccall_Xx(alg_mhensel_init);
        }
        // The global is read on every call, not cached, so the caller gets whatever the
        // initialiser has stored under that name.
        return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("alg_mhensel_MultivariateHenselLifting_1058858207")));
    }

    private Fn C31_sal__lang_MINUS_init = new Fn("C31_sal__lang_MINUS_init") {
        @Override
        public Value ocall(Env env, Value... args) {
            Word ret = alg_ezgcd.this.c31_sal__lang_MINUS_init(env, args[0].toSInt());
            return (Value) ret;
        }
    };

    // Runs the sal_lang initialiser once (flag in slot 20), then returns its exported domain.
    private Word c31_sal__lang_MINUS_init(Env env, int typeTag) {
        EnvRecord level = env.level();
        boolean initialized = level.getField(20, "").toBool();
        if (!initialized) {
            // Set before the call for the same reason as slot 19: a call that comes back here
            // during initialisation must not run it again.
            level.setField(20, "", Value.U.fromBool(true));
            ccall_Xx(sal_lang_init);
        }
        return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sal_lang_Cross_799856246")));
    }

    private Fn C32_putc_BANG_ = new Fn("C32_putc_BANG_") {
        @Override
        public Value ocall(Env env, Value... args) {
            alg_ezgcd.this.c32_putc_BANG_(env, Word.U.fromValue(args[0]));
            return null;
        }
    };

    // Writes the character at position i of the buffer s and advances i.
    private void c32_putc_BANG_(Env env, Word ch) {
        EnvRecord level = env.level();
        // Slot 0 must hold a char array; any other array type makes the cast below throw.
        Object charArr = Word.U.toArray(Word.U.fromValue(level.getField(0, "s")));
        int idx = Word.U.fromValue(level.getField(1, "i")).toSInt();
        ((char[]) charArr)[idx] = ch.toChar();
        // The store touched only the array, so this re-read gives the same index; with i at 3,
        // s[3] is written and i becomes 4.
        idx = Word.U.fromValue(level.getField(1, "i")).toSInt();
        level.setField(1, "i", (Value) Word.U.fromSInt(idx + 1));
    }

    private Fn C33_enter = new Fn("C33_enter") {
        @Override
        public Value ocall(Env env, Value... args) {
            Word ret = alg_ezgcd.this.c33_enter(env, Word.U.fromValue(args[0]));
            return (Value) ret;
        }
    };

    // Stores s under the key s in the table held in "stable", using set! from two levels up.
    private Word c33_enter(Env env, Word i) {
        Env parent = env.parent();
        Env grandParent = parent.parent();
        EnvRecord level = env.level();
        // Despite its name, this is the grandparent's level, and set! is taken from its slot 9.
        EnvRecord parentLvl = grandParent.level();
        // The argument i is passed as both key and value into the table in this level's slot 12.
        // The result of set! is dropped, and i is returned unchanged.
        ccall_WxWWW(
            Clos.fromValue(parentLvl.getField(9, "set!")),
            Word.U.fromValue(level.getField(12, "stable")), i, i);
        return i;
    }

    private static Clos ccall_CxC(Clos callable, Clos arg) {
        Value ret = callable.call(new Value[]{arg});
        return Clos.fromValue(ret);
    }

    private static MultiRecord ccall_WWWxW(Clos callable, Word a) {
        Value ret = callable.call(new Value[]{(Value) a});
        return ret.toMulti();
    }

    private static MultiRecord ccall_WWWxWW(Clos callable, Word a, Word b) {
        Value ret = callable.call(new Value[]{(Value) a, (Value) b});
        return ret.toMulti();
    }

    private static Word ccall_WxWWWWWWW(Clos callable, Word a, Word b, Word c, Word d, Word e, Word f, Word g) {
        Value ret = callable.call(new Value[]{(Value) a, (Value) b, (Value) c, (Value) d, (Value) e, (Value) f,
                (Value) g});
        return Word.U.fromValue(ret);
    }

    private static MultiRecord ccall_WWxW(Clos callable, Word a) {
        Value ret = callable.call(new Value[]{(Value) a});
        return ret.toMulti();
    }

    private static MultiRecord ccall_CCCCx(Clos callable) {
        Value ret = callable.call(new Value[0]);
        return ret.toMulti();
    }

    private static Word ccall_Wx(Clos callable) {
        Value ret = callable.call(new Value[0]);
        return Word.U.fromValue(ret);
    }

    private static void ccall_XxWRRR(Clos callable, Word a, Record b, Record c, Record d) {
        callable.call(new Value[]{(Value) a, b, c, d});
    }

    private static Word ccall_WxWW(Clos callable, Word a, Word b) {
        Value ret = callable.call(new Value[]{(Value) a, (Value) b});
        return Word.U.fromValue(ret);
    }

    private static void ccall_XxW(Clos callable, Word a) {
        callable.call(new Value[]{(Value) a});
    }

    private static boolean ccall_BxWII(Clos callable, Word w, int i1, int i2) {
        // The two ints are boxed with fromSInt, so they reach the callee as signed values.
        Value ret = callable.call(new Value[]{(Value) w, Value.U.fromSInt(i1), Value.U.fromSInt(i2)});
        return ret.toBool();
    }

    private static Word ccall_WxA(Clos callable, char[] chars) {
        Value ret = callable.call(new Value[]{Value.U.fromArray(chars)});
        return Word.U.fromValue(ret);
    }

    private static Word ccall_WxW(Clos callable, Word a) {
        Value ret = callable.call(new Value[]{(Value) a});
        return Word.U.fromValue(ret);
    }

    private static Word ccall_WxBR(Clos callable, boolean b, Record r) {
        Value ret = callable.call(new Value[]{Value.U.fromBool(b), r});
        return Word.U.fromValue(ret);
    }

    private static Word ccall_WxWC(Clos callable, Word w, Clos c) {
        Value ret = callable.call(new Value[]{(Value) w, c});
        return Word.U.fromValue(ret);
    }

    private static int ccall_IxW(Clos callable, Word a) {
        Value ret = callable.call(new Value[]{(Value) a});
        return ret.toSInt();
    }

    private static Word ccall_WxWI(Clos callable, Word a, int intValue) {
        Value ret = callable.call(new Value[]{(Value) a, Value.U.fromSInt(intValue)});
        return Word.U.fromValue(ret);
    }

    private static MultiRecord ccall_WWxWW(Clos callable, Word a, Word b) {
        Value ret = callable.call(new Value[]{(Value) a, (Value) b});
        return ret.toMulti();
    }

    private static Word ccall_WxC(Clos callable, Clos a) {
        Value ret = callable.call(new Value[]{a});
        return Word.U.fromValue(ret);
    }

    private static Word ccall_WxWWW(Clos callable, Word a, Word b, Word c) {
        Value ret = callable.call(new Value[]{(Value) a, (Value) b, (Value) c});
        return Word.U.fromValue(ret);
    }

    private static Word ccall_WxI(Clos callable, int intValue) {
        Value ret = callable.call(new Value[]{Value.U.fromSInt(intValue)});
        return Word.U.fromValue(ret);
    }

    private static void ccall_Xx(Clos callable) {
        callable.call(new Value[0]);
    }

    private static void ccall_XxWW(Clos callable, Word a, Word b) {
        callable.call(new Value[]{(Value) a, (Value) b});
    }

    private static Word ccall_WxCI(Clos callable, Clos c, int intValue) {
        Value ret = callable.call(new Value[]{c, Value.U.fromSInt(intValue)});
        return Word.U.fromValue(ret);
    }

    private static Word ccall_WxWII(Clos callable, Word w, int i1, int i2) {
        Value ret = callable.call(new Value[]{(Value) w, Value.U.fromSInt(i1), Value.U.fromSInt(i2)});
        return Word.U.fromValue(ret);
    }

    private static Clos ccall_CxW(Clos callable, Word a) {
        Value ret = callable.call(new Value[]{(Value) a});
        return Clos.fromValue(ret);
    }
}
