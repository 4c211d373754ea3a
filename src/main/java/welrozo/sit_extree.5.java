package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamException;
import foamj.Format;
import foamj.Record;
import foamj.Value;
import foamj.Word;

public class sit_extree implements FoamClass {
    private static Format FORMAT_9 = new Format(2);

    private Word c8_leaf(Env env, Word x) {
        Record rec = new Record(FORMAT_9);
        rec.setField(0, "tag", Value.U.fromSInt(2));
        rec.setField(1, "value", (Value) x);
        Word R;
        R = Word.U.fromRec(rec);
        return R;
    }

    private Fn C9_leaf = new Fn("C9_leaf") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c9_leaf(env, Word.U.fromValue(vals_[0]));
            return (Value) ret;
        }
    };

    private Word c9_leaf(Env env, Word x) {
        Record rec = new Record(FORMAT_9);
        rec.setField(0, "tag", Value.U.fromSInt(3));
        rec.setField(1, "value", (Value) x);
        Word R;
        R = Word.U.fromRec(rec);
        return R;
    }

    private Fn C10_leaf = new Fn("C10_leaf") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c10_leaf(env, Word.U.fromValue(vals_[0]));
            return (Value) ret;
        }
    };

    private Word c10_leaf(Env env, Word n) {
        Record rec = new Record(FORMAT_9);
        rec.setField(0, "tag", Value.U.fromSInt(4));
        rec.setField(1, "value", (Value) n);
        Word R;
        R = Word.U.fromRec(rec);
        return R;
    }

    private Fn C11_leaf = new Fn("C11_leaf") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c11_leaf(env, Word.U.fromValue(vals_[0]));
            return (Value) ret;
        }
    };

    private Word c11_leaf(Env env, Word b) {
        Record rec = new Record(FORMAT_9);
        rec.setField(0, "tag", Value.U.fromSInt(0));
        rec.setField(1, "value", (Value) b);
        Word R;
        R = Word.U.fromRec(rec);
        return R;
    }

    private Fn C12_leaf = new Fn("C12_leaf") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c12_leaf(env, Word.U.fromValue(vals_[0]));
            return (Value) ret;
        }
    };

    private Word c12_leaf(Env env, Word s) {
        Record rec = new Record(FORMAT_9);
        rec.setField(0, "tag", Value.U.fromSInt(5));
        rec.setField(1, "value", (Value) s);
        Word R;
        R = Word.U.fromRec(rec);
        return R;
    }

    private Fn C13_leaf = new Fn("C13_leaf") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c13_leaf(env, Word.U.fromValue(vals_[0]));
            return (Value) ret;
        }
    };

    private Word c13_leaf(Env env, Word s) {
        Record rec = new Record(FORMAT_9);
        rec.setField(0, "tag", Value.U.fromSInt(6));
        rec.setField(1, "value", (Value) s);
        Word R;
        R = Word.U.fromRec(rec);
        return R;
    }

    private Fn C14_machineInteger_QMARK_ = new Fn("C14_machineInteger_QMARK_") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c14_machineInteger_QMARK_(env, Word.U.fromValue(vals_[0]));
            return (Value) ret;
        }
    };

    private Word c14_machineInteger_QMARK_(Env env, Word x) {
        Word R;
        R = Word.U.fromBool(((Record) x).getField(0, "tag").toSInt() == 1);
        return R;
    }

    private Fn C15_integer_QMARK_ = new Fn("C15_integer_QMARK_") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c15_integer_QMARK_(env, Word.U.fromValue(vals_[0]));
            return (Value) ret;
        }
    };

    private Word c15_integer_QMARK_(Env env, Word x) {
        Word R;
        R = Word.U.fromBool(((Record) x).getField(0, "tag").toSInt() == 4);
        return R;
    }

    private Fn C16_doubleFloat_QMARK_ = new Fn("C16_doubleFloat_QMARK_") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c16_doubleFloat_QMARK_(env, Word.U.fromValue(vals_[0]));
            return (Value) ret;
        }
    };

    private Word c16_doubleFloat_QMARK_(Env env, Word x) {
        Word R;
        R = Word.U.fromBool(((Record) x).getField(0, "tag").toSInt() == 3);
        return R;
    }

    private Fn C17_singleFloat_QMARK_ = new Fn("C17_singleFloat_QMARK_") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c17_singleFloat_QMARK_(env, Word.U.fromValue(vals_[0]));
            return (Value) ret;
        }
    };

    private Word c17_singleFloat_QMARK_(Env env, Word x) {
        Word R;
        R = Word.U.fromBool(((Record) x).getField(0, "tag").toSInt() == 2);
        return R;
    }

    private Fn C18_boolean_QMARK_ = new Fn("C18_boolean_QMARK_") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c18_boolean_QMARK_(env, Word.U.fromValue(vals_[0]));
            return (Value) ret;
        }
    };

    private Word c18_boolean_QMARK_(Env env, Word x) {
        Word R;
        R = Word.U.fromBool(((Record) x).getField(0, "tag").toSInt() == 0);
        return R;
    }

    private Fn C19_boolean = new Fn("C19_boolean") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c19_boolean(env, Word.U.fromValue(vals_[0]));
            return (Value) ret;
        }
    };

    private Word c19_boolean(Env env, Word x) {
        Word R;
        CheckTag: {
            if (((Record) x).getField(0, "tag").toSInt() == 0) {
                R = Word.U.fromValue(((Record) x).getField(1, "value"));
                break CheckTag;
            }
            throw new FoamException(103);
        }
        return R;
    }

    private Fn C20_integer = new Fn("C20_integer") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c20_integer(env, Word.U.fromValue(vals_[0]));
            return (Value) ret;
        }
    };

    private Word c20_integer(Env env, Word x) {
        Word R;
        CheckTag: {
            if (((Record) x).getField(0, "tag").toSInt() == 4) {
                R = Word.U.fromValue(((Record) x).getField(1, "value"));
                break CheckTag;
            }
            throw new FoamException(103);
        }
        return R;
    }

    private Fn C21__LT__LT_ = new Fn("C21__LT__LT_") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c21__LT__LT_(env, Word.U.fromValue(vals_[0]), Word.U.fromValue(vals_[1]));
            return (Value) ret;
        }
    };

    private Word c21__LT__LT_(Env env, Word out, Word x) {
        Word R;
        EnvRecord level = env.level();
        R = ccall_WxWWWW(Clos.fromValue(level.getField(2, "str")), out, x, Word.U.fromArray("\"\u0000".toCharArray()),
                Word.U.fromArray("\"\u0000".toCharArray()));
        return R;
    }

    private Fn C22_tex = new Fn("C22_tex") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c22_tex(env, Word.U.fromValue(vals_[0]), Word.U.fromValue(vals_[1]));
            return (Value) ret;
        }
    };

    private Word c22_tex(Env env, Word out, Word x) {
        Word R;
        EnvRecord level = env.level();
        R = ccall_WxWWWW(Clos.fromValue(level.getField(2, "str")), out, x, Word.U.fromArray("``\u0000".toCharArray()),
                Word.U.fromArray("''\u0000".toCharArray()));
        return R;
    }

    private Fn C23_maple = new Fn("C23_maple") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c23_maple(env, Word.U.fromValue(vals_[0]), Word.U.fromValue(vals_[1]));
            return (Value) ret;
        }
    };

    private Word c23_maple(Env env, Word out, Word x) {
        Word R;
        EnvRecord level = env.level();
        R = ccall_WxWWWW(Clos.fromValue(level.getField(2, "str")), out, x, Word.U.fromArray("`\u0000".toCharArray()),
                Word.U.fromArray("`\u0000".toCharArray()));
        return R;
    }

    private Fn C24_axiom = new Fn("C24_axiom") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c24_axiom(env, Word.U.fromValue(vals_[0]), Word.U.fromValue(vals_[1]));
            return (Value) ret;
        }
    };

    private Word c24_axiom(Env env, Word out, Word x) {
        Word R;
        EnvRecord level = env.level();
        R = ccall_WxWWWW(Clos.fromValue(level.getField(2, "str")), out, x, Word.U.fromArray("\"\u0000".toCharArray()),
                Word.U.fromArray("\"\u0000".toCharArray()));
        return R;
    }

    private Fn C25_aldor = new Fn("C25_aldor") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c25_aldor(env, Word.U.fromValue(vals_[0]), Word.U.fromValue(vals_[1]));
            return (Value) ret;
        }
    };

    private Word c25_aldor(Env env, Word out, Word x) {
        Word R;
        EnvRecord level = env.level();
        R = ccall_WxWWWW(Clos.fromValue(level.getField(2, "str")), out, x, Word.U.fromArray("\"\u0000".toCharArray()),
                Word.U.fromArray("\"\u0000".toCharArray()));
        return R;
    }

    private Fn C26_infix = new Fn("C26_infix") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c26_infix(env, Word.U.fromValue(vals_[0]), Word.U.fromValue(vals_[1]));
            return (Value) ret;
        }
    };

    private Word c26_infix(Env env, Word out, Word x) {
        Word R;
        EnvRecord level = env.level();
        R = ccall_WxWWWW(Clos.fromValue(level.getField(2, "str")), out, x, Word.U.fromArray("\"\u0000".toCharArray()),
                Word.U.fromArray("\"\u0000".toCharArray()));
        return R;
    }

    private Fn C27_fortran = new Fn("C27_fortran") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c27_fortran(env, Word.U.fromValue(vals_[0]), Word.U.fromValue(vals_[1]));
            return (Value) ret;
        }
    };

    private Word c27_fortran(Env env, Word out, Word x) {
        Word R;
        EnvRecord level = env.level();
        R = ccall_WxWW(Clos.fromValue(level.getField(5, "C")), out, x);
        return R;
    }

    private Fn C28_texParen_QMARK_ = new Fn("C28_texParen_QMARK_") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c28_texParen_QMARK_(env, Word.U.fromValue(vals_[0]));
            return (Value) ret;
        }
    };

    private Word c28_texParen_QMARK_(Env env, Word x) {
        Word R;
        R = Word.U.fromBool(false);
        return R;
    }

    private Fn C29_string = new Fn("C29_string") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c29_string(env, Word.U.fromValue(vals_[0]));
            return (Value) ret;
        }
    };

    private Word c29_string(Env env, Word x) {
        Word R;
        CheckTag: {
            if (((Record) x).getField(0, "tag").toSInt() == 5) {
                R = Word.U.fromValue(((Record) x).getField(1, "value"));
                break CheckTag;
            }
            throw new FoamException(103);
        }
        return R;
    }

    private Fn C30_string_QMARK_ = new Fn("C30_string_QMARK_") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c30_string_QMARK_(env, Word.U.fromValue(vals_[0]));
            return (Value) ret;
        }
    };

    private Word c30_string_QMARK_(Env env, Word x) {
        Word R;
        R = Word.U.fromBool(((Record) x).getField(0, "tag").toSInt() == 5);
        return R;
    }

    private Fn C31_symbol = new Fn("C31_symbol") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c31_symbol(env, Word.U.fromValue(vals_[0]));
            return (Value) ret;
        }
    };

    private Word c31_symbol(Env env, Word x) {
        Word R;
        CheckTag: {
            if (((Record) x).getField(0, "tag").toSInt() == 6) {
                R = Word.U.fromValue(((Record) x).getField(1, "value"));
                break CheckTag;
            }
            throw new FoamException(103);
        }
        return R;
    }

    private Fn C32_symbol_QMARK_ = new Fn("C32_symbol_QMARK_") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c32_symbol_QMARK_(env, Word.U.fromValue(vals_[0]));
            return (Value) ret;
        }
    };

    private Word c32_symbol_QMARK_(Env env, Word x) {
        Word R;
        R = Word.U.fromBool(((Record) x).getField(0, "tag").toSInt() == 6);
        return R;
    }

    private Fn C33_float_QMARK_ = new Fn("C33_float_QMARK_") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c33_float_QMARK_(env, Word.U.fromValue(vals_[0]));
            return (Value) ret;
        }
    };

    private Word c33_float_QMARK_(Env env, Word x) {
        Word R;
        R = Word.U.fromBool(false);
        return R;
    }

    private Fn C34_doubleFloat = new Fn("C34_doubleFloat") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c34_doubleFloat(env, Word.U.fromValue(vals_[0]));
            return (Value) ret;
        }
    };

    private Word c34_doubleFloat(Env env, Word x) {
        Word R;
        CheckTag: {
            if (((Record) x).getField(0, "tag").toSInt() == 3) {
                R = Word.U.fromValue(((Record) x).getField(1, "value"));
                break CheckTag;
            }
            throw new FoamException(103);
        }
        return R;
    }

    private Fn C35_singleFloat = new Fn("C35_singleFloat") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c35_singleFloat(env, Word.U.fromValue(vals_[0]));
            return (Value) ret;
        }
    };

    private Word c35_singleFloat(Env env, Word x) {
        Word R;
        CheckTag: {
            if (((Record) x).getField(0, "tag").toSInt() == 2) {
                R = Word.U.fromValue(((Record) x).getField(1, "value"));
                break CheckTag;
            }
            throw new FoamException(103);
        }
        return R;
    }

    private Fn C36_machineInteger = new Fn("C36_machineInteger") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c36_machineInteger(env, Word.U.fromValue(vals_[0]));
            return (Value) ret;
        }
    };

    private Word c36_machineInteger(Env env, Word x) {
        Word R;
        CheckTag: {
            if (((Record) x).getField(0, "tag").toSInt() == 1) {
                R = Word.U.fromValue(((Record) x).getField(1, "value"));
                break CheckTag;
            }
            throw new FoamException(103);
        }
        return R;
    }

    private Fn C37_C = new Fn("C37_C") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c37_C(env, Word.U.fromValue(vals_[0]), Word.U.fromValue(vals_[1]));
            return (Value) ret;
        }
    };

    // Boolean leaves are written as "1" or "0"; every other leaf goes through "str" in double quotes.
    private Word c37_C(Env env, Word out, Word x) {
        char oneChar = '\0';
        char zeroChar = '\0';
        boolean oneAtEnd = false;
        boolean zeroAtEnd = false;
        Word R = null;
        Word written = null;
        int oneCode = 0;
        int oneIndex = 0;
        int oneLimit = 0;
        int onePos = 0;
        int oneResume = 0;
        int zeroCode = 0;
        int zeroIndex = 0;
        int zeroLimit = 0;
        int zeroPos = 0;
        int zeroResume = 0;

        EnvRecord level = env.level();
        int state = -1;
        while (true) {
            switch (state) {
            case -1:
                if (((Record) x).getField(0, "tag").toSInt() == 0) {
                    state = 0;
                    continue;
                }
                R = ccall_WxWWWW(Clos.fromValue(level.getField(2, "str")), out, x,
                        Word.U.fromArray("\"\u0000".toCharArray()), Word.U.fromArray("\"\u0000".toCharArray()));
                return R;
            case 0:
                if (((Record) x).getField(0, "tag").toSInt() == 0) {
                    state = 3;
                    continue;
                }
                throw new FoamException(103);
            case 1:
                return R;
            case 2:
                break;
            case 3:
                if (Word.U.fromValue(((Record) x).getField(1, "value")).toBool()) {
                    state = 5;
                    continue;
                }
            case 17:
                zeroPos = 0;
            case 23:
                zeroResume = 5;
                zeroIndex = zeroPos;
            case 18:
                zeroChar = "0\u0000".toCharArray()[zeroIndex];
                zeroCode = zeroChar;
                zeroAtEnd = zeroCode == 0;
                if (zeroAtEnd) {
                    state = 16;
                    continue;
                }
                ccall_XxW(Clos.fromValue(((Record) out).getField(0, "write")), Word.U.fromChar(zeroChar));
                switch (zeroResume) {
                case 0:
                    state = 17;
                    continue;
                case 1:
                    state = 19;
                    continue;
                case 2:
                    state = 20;
                    continue;
                case 3:
                    state = 21;
                    continue;
                case 4:
                    state = 22;
                    continue;
                case 5:
                    state = 24;
                    continue;
                default:
                    continue;
                }
            case 7:
                if (++onePos <= oneLimit) {
                    state = 13;
                    continue;
                }
            case 4:
                written = out;
                state = 2;
                continue;
            case 5:
                onePos = 0;
            case 11:
                oneResume = 5;
                oneIndex = onePos;
            case 6:
                oneChar = "1\u0000".toCharArray()[oneIndex];
                oneCode = oneChar;
                oneAtEnd = oneCode == 0;
                if (oneAtEnd) {
                    state = 4;
                    continue;
                }
                ccall_XxW(Clos.fromValue(((Record) out).getField(0, "write")), Word.U.fromChar(oneChar));
                switch (oneResume) {
                case 0:
                    state = 5;
                    continue;
                case 1:
                    state = 7;
                    continue;
                case 2:
                    state = 8;
                    continue;
                case 3:
                    state = 9;
                    continue;
                case 4:
                    state = 10;
                    continue;
                case 5:
                    state = 12;
                    continue;
                default:
                    continue;
                }
            case 8:
                if (oneLimit <= ++onePos) {
                    state = 14;
                    continue;
                }
                state = 4;
                continue;
            case 9:
                onePos++;
                oneResume = 3;
                oneIndex = onePos;
                state = 6;
                continue;
            case 10:
                if (++onePos <= oneLimit) {
                    state = 15;
                    continue;
                }
                state = 4;
                continue;
            case 12:
                onePos++;
                state = 11;
                continue;
            case 13:
                oneResume = 1;
                oneIndex = onePos;
                state = 6;
                continue;
            case 14:
                oneResume = 2;
                oneIndex = onePos;
                state = 6;
                continue;
            case 15:
                oneResume = 4;
                oneIndex = onePos;
                state = 6;
                continue;
            case 19:
                if (++zeroPos <= zeroLimit) {
                    state = 25;
                    continue;
                }
            case 16:
                written = out;
                break;
            case 20:
                if (zeroLimit <= ++zeroPos) {
                    state = 26;
                    continue;
                }
                state = 16;
                continue;
            case 21:
                zeroPos++;
                zeroResume = 3;
                zeroIndex = zeroPos;
                state = 18;
                continue;
            case 22:
                if (++zeroPos <= zeroLimit) {
                    state = 27;
                    continue;
                }
                state = 16;
                continue;
            case 24:
                zeroPos++;
                state = 23;
                continue;
            case 25:
                zeroResume = 1;
                zeroIndex = zeroPos;
                state = 18;
                continue;
            case 26:
                zeroResume = 2;
                zeroIndex = zeroPos;
                state = 18;
                continue;
            case 27:
                zeroResume = 4;
                zeroIndex = zeroPos;
                state = 18;
                continue;
            default:
                continue;
            }
            R = written;
            state = 1;
        }
    }

    private Fn C38_lisp = new Fn("C38_lisp") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c38_lisp(env, Word.U.fromValue(vals_[0]), Word.U.fromValue(vals_[1]));
            return (Value) ret;
        }
    };
}
