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
 * Holds once-only initialisers for the libraries this unit uses, plus typed helpers for calling
 * closures.
 */
public class sit_extree implements FoamClass {

    /**
     * Closures that run each library's initialiser. Each is called with no arguments and only
     * through its matching init method below.
     */
    private Clos sal_int_init;
    private Clos sal_dfloat_init;
    private Clos sal_base0_init;
    private Clos sal_string_init;
    private Clos sal_sfloat_init;
    private Clos sal_otype_init;
    private Clos sal_random_init;
    private Clos ald_symbol_init;

    // Each init function runs its library initialiser once, guarded by a flag
    // in the environment, and then returns the library's exported domain.
    private Fn C79_sal__int_MINUS_init = new Fn("C79_sal__int_MINUS_init") {
        @Override
        public Value ocall(Env env, Value... vs) {
            // The first argument is read as the id, so callers must pass at least one value. The
            // method itself never reads the id.
            Word ret = sit_extree.this.c79_sal__int_MINUS_init(env,
                    vs[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Two-state loop: l0 checks the flag and l1 returns the domain. It always returns on its
     * second pass, so default is never reached.
     */
    private Word c79_sal__int_MINUS_init(Env env, int id) {
        EnvRecord _env = env.level();
        final int l0 = -1;
        final int l1 = 0;
        int label = l0;
        while (true) {
            switch(label) {
            case l0:
                // Environment field 43 is this library's done-flag. Each init method uses its own
                // index, from 43 to 50, so giving two libraries one index would leave one of them
                // uninitialised.
                if (_env.getField(43, "").toBool()) {
                    label = l1;
                } else {
                    // The flag is set before the initialiser runs, so a re-entrant call made
                    // during initialisation returns at once instead of recursing. If the
                    // initialiser throws, the flag stays set and it is not retried.
                    _env.setField(43, "", Value.U.fromBool(true));
                    ccall_Xx(sal_int_init);
                    label = l1;
                }
                break;
            case l1:
                // The domain is looked up by name on every call, after the initialiser has had its
                // chance to register it.
                return Word.U
                    .fromValue(Globals
                            .getGlobal("sal_int_AldorInteger_1013410656"));
            default:
                assert false;
            }
        }
    }

    private Fn C80_sal__dfloat_MINUS_init = new Fn("C80_sal__dfloat_MINUS_init") {
        @Override
        public Value ocall(Env env, Value... vs) {
            Word ret = sit_extree.this.c80_sal__dfloat_MINUS_init(env,
                    vs[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Same once-only pattern as c79_sal__int_MINUS_init, using flag 44.
     */
    private Word c80_sal__dfloat_MINUS_init(Env env, int id) {
        EnvRecord _env = env.level();
        final int l0 = -1;
        final int l1 = 0;
        int label = l0;
        while (true) {
            switch(label) {
            case l0:
                if (_env.getField(44, "").toBool()) {
                    label = l1;
                } else {
                    _env.setField(44, "", Value.U.fromBool(true));
                    ccall_Xx(sal_dfloat_init);
                    label = l1;
                }
                break;
            case l1:
                return Word.U
                    .fromValue(Globals
                            .getGlobal("sal_dfloat_DoubleFloat_521257608"));
            default:
                assert false;
            }
        }
    }

    private Fn C81_sal__base0_MINUS_init = new Fn("C81_sal__base0_MINUS_init") {
        @Override
        public Value ocall(Env env, Value... vs) {
            Word ret = sit_extree.this.c81_sal__base0_MINUS_init(env,
                    vs[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Same pattern, using flag 45.
     */
    private Word c81_sal__base0_MINUS_init(Env env, int id) {
        EnvRecord _env = env.level();
        final int l0 = -1;
        final int l1 = 0;
        int label = l0;
        while (true) {
            switch(label) {
            case l0:
                if (_env.getField(45, "").toBool()) {
                    label = l1;
                } else {
                    _env.setField(45, "", Value.U.fromBool(true));
                    ccall_Xx(sal_base0_init);
                    label = l1;
                }
                break;
            case l1:
                return Word.U
                    .fromValue(Globals
                            .getGlobal("sal_base0_PrimitiveType_362563393"));
            default:
                assert false;
            }
        }
    }

    private Fn C82_sal__string_MINUS_init = new Fn("C82_sal__string_MINUS_init") {
        @Override
        public Value ocall(Env env, Value... vs) {
            Word ret = sit_extree.this.c82_sal__string_MINUS_init(env,
                    vs[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Same pattern, using flag 46.
     */
    private Word c82_sal__string_MINUS_init(Env env, int id) {
        EnvRecord _env = env.level();
        final int l0 = -1;
        final int l1 = 0;
        int label = l0;
        while (true) {
            switch(label) {
            case l0:
                if (_env.getField(46, "").toBool()) {
                    label = l1;
                } else {
                    _env.setField(46, "", Value.U.fromBool(true));
                    ccall_Xx(sal_string_init);
                    label = l1;
                }
                break;
            case l1:
                return Word.U
                    .fromValue(Globals
                            .getGlobal("sal_string_String_530121858"));
            default:
                assert false;
            }
        }
    }

    private Fn C83_sal__sfloat_MINUS_init = new Fn("C83_sal__sfloat_MINUS_init") {
        @Override
        public Value ocall(Env env, Value... vs) {
            Word ret = sit_extree.this.c83_sal__sfloat_MINUS_init(env,
                    vs[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Same pattern, using flag 47.
     */
    private Word c83_sal__sfloat_MINUS_init(Env env, int id) {
        EnvRecord _env = env.level();
        final int l0 = -1;
        final int l1 = 0;
        int label = l0;
        while (true) {
            switch(label) {
            case l0:
                if (_env.getField(47, "").toBool()) {
                    label = l1;
                } else {
                    _env.setField(47, "", Value.U.fromBool(true));
                    ccall_Xx(sal_sfloat_init);
                    label = l1;
                }
                break;
            case l1:
                return Word.U
                    .fromValue(Globals
                            .getGlobal("sal_sfloat_SingleFloat_522081698"));
            default:
                assert false;
            }
        }
    }

    private Fn C84_sal__otype_MINUS_init = new Fn("C84_sal__otype_MINUS_init") {
        @Override
        public Value ocall(Env env, Value... vs) {
            Word ret = sit_extree.this.c84_sal__otype_MINUS_init(env,
                    vs[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Same pattern, using flag 48.
     */
    private Word c84_sal__otype_MINUS_init(Env env, int id) {
        EnvRecord _env = env.level();
        final int l0 = -1;
        final int l1 = 0;
        int label = l0;
        while (true) {
            switch(label) {
            case l0:
                if (_env.getField(48, "").toBool()) {
                    label = l1;
                } else {
                    _env.setField(48, "", Value.U.fromBool(true));
                    ccall_Xx(sal_otype_init);
                    label = l1;
                }
                break;
            case l1:
                return Word.U
                    .fromValue(Globals
                            .getGlobal("sal_otype_OutputType_880398567"));
            default:
                assert false;
            }
        }
    }

    private Fn C85_sal__random_MINUS_init = new Fn("C85_sal__random_MINUS_init") {
        @Override
        public Value ocall(Env env, Value... vs) {
            Word ret = sit_extree.this.c85_sal__random_MINUS_init(env,
                    vs[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Same pattern, using flag 49.
     */
    private Word c85_sal__random_MINUS_init(Env env, int id) {
        EnvRecord _env = env.level();
        final int l0 = -1;
        final int l1 = 0;
        int label = l0;
        while (true) {
            switch(label) {
            case l0:
                if (_env.getField(49, "").toBool()) {
                    label = l1;
                } else {
                    _env.setField(49, "", Value.U.fromBool(true));
                    ccall_Xx(sal_random_init);
                    label = l1;
                }
                break;
            case l1:
                return Word.U
                    .fromValue(Globals
                            .getGlobal("sal_random_MachineInteger_201380545"));
            default:
                assert false;
            }
        }
    }

    private Fn C86_ald__symbol_MINUS_init = new Fn("C86_ald__symbol_MINUS_init") {
        @Override
        public Value ocall(Env env, Value... vs) {
            Word ret = sit_extree.this.c86_ald__symbol_MINUS_init(env,
                    vs[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Same pattern, using flag 50.
     */
    private Word c86_ald__symbol_MINUS_init(Env env, int id) {
        EnvRecord _env = env.level();
        final int l0 = -1;
        final int l1 = 0;
        int label = l0;
        while (true) {
            switch(label) {
            case l0:
                if (_env.getField(50, "").toBool()) {
                    label = l1;
                } else {
                    _env.setField(50, "", Value.U.fromBool(true));
                    ccall_Xx(ald_symbol_init);
                    label = l1;
                }
                break;
            case l1:
                return Word.U
                    .fromValue(Globals
                            .getGlobal("ald_symbol_Symbol_595542677"));
            default:
                assert false;
            }
        }
    }

    private static MultiRecord ccall_WWxWW(Clos f, Word arg0, Word arg1) {
        Value ret;
        // Words are cast straight to Value. Records and closures go in as they are, while ints and
        // char arrays are converted first.
        ret = f.call(new Value[] {(Value) arg0, (Value) arg1});
        return ret.toMulti();
    }

    private static Word ccall_WxWWWW(Clos f, Word arg0, Word arg1, Word arg2, 
            Word arg3) {
        Value ret;
        ret = f.call(new Value[] {(Value) arg0, (Value) arg1, (Value) arg2, 
               (Value) arg3});
        return Word.U.fromValue(ret);
    }

    private static Word ccall_WxWRW(Clos f, Word arg0, Record arg1, Word arg2) {
        Value ret;
        ret = f.call(new Value[] {(Value) arg0, arg1, (Value) arg2});
        return Word.U.fromValue(ret);
    }

    private static Word ccall_WxWWW(Clos f, Word arg0, Word arg1, Word arg2) {
        Value ret;
        ret = f.call(new Value[] {(Value) arg0, (Value) arg1, (Value) arg2});
        return Word.U.fromValue(ret);
    }

    private static Word ccall_WxWI(Clos f, Word arg0, int arg1) {
        Value ret;
        // The int is boxed with fromSInt before the call.
        ret = f.call(new Value[] {(Value) arg0, Value.U.fromSInt(arg1)});
        return Word.U.fromValue(ret);
    }

    private static Word ccall_WxWW(Clos f, Word arg0, Word arg1) {
        Value ret;
        ret = f.call(new Value[] {(Value) arg0, (Value) arg1});
        return Word.U.fromValue(ret);
    }

    /**
     * Any result from the closure is discarded.
     */
    private static void ccall_XxW(Clos f, Word arg0) {
        f.call(new Value[] {(Value) arg0});
    }

    private static void ccall_XxWRRR(Clos f, Word arg0, Record arg1, 
            Record arg2, Record arg3) {
        f.call(new Value[] {(Value) arg0, arg1, arg2, arg3});
    }

    private static boolean ccall_BxWII(Clos f, Word arg0, int arg1, int arg2) {
        Value ret;
        ret = f.call(new Value[] {(Value) arg0, Value.U.fromSInt(arg1), 
               Value.U.fromSInt(arg2)});
        // The single result is read as a boolean.
        return ret.toBool();
    }

    private static Word ccall_WxW(Clos f, Word arg0) {
        Value ret;
        ret = f.call(new Value[] {(Value) arg0});
        return Word.U.fromValue(ret);
    }

    /**
     * Used by the init methods. The closure gets an empty argument array and its result is
     * dropped.
     */
    private static void ccall_Xx(Clos f) {
        f.call(new Value[] {});
    }

    private static Word ccall_WxC(Clos f, Clos arg0) {
        Value ret;
        ret = f.call(new Value[] {(Value) arg0});
        return Word.U.fromValue(ret);
    }

    private static void ccall_XxWW(Clos f, Word arg0, Word arg1) {
        f.call(new Value[] {(Value) arg0, (Value) arg1});
    }

    private static Word ccall_WxCI(Clos f, Clos arg0, int arg1) {
        Value ret;
        ret = f.call(new Value[] {(Value) arg0, Value.U.fromSInt(arg1)});
        return Word.U.fromValue(ret);
    }

    private static Word ccall_WxWII(Clos f, Word arg0, int arg1, int arg2) {
        Value ret;
        ret = f.call(new Value[] {(Value) arg0, Value.U.fromSInt(arg1), 
               Value.U.fromSInt(arg2)});
        return Word.U.fromValue(ret);
    }

    private static Clos ccall_CxW(Clos f, Word arg0) {
        Value ret;
        ret = f.call(new Value[] {(Value) arg0});
        // The result is converted back to a closure, so f must return one.
        return Clos.fromValue(ret);
    }

    private static Clos ccall_CxI(Clos f, int arg0) {
        Value ret;
        ret = f.call(new Value[] {Value.U.fromSInt(arg0)});
        return Clos.fromValue(ret);
    }

    private static Word ccall_WxA(Clos f, char[] arg0) {
        Value ret;
        // The char array is wrapped with fromArray before the call.
        ret = f.call(new Value[] {Value.U.fromArray(arg0)});
        return Word.U.fromValue(ret);
    }

    private static Word ccall_WxCCW(Clos f, Clos arg0, Clos arg1, Word arg2) {
        Value ret;
        // Closure arguments need no cast because they are passed as Value directly.
        ret = f.call(new Value[] {arg0, arg1, (Value) arg2});
        return Word.U.fromValue(ret);
    }

}
