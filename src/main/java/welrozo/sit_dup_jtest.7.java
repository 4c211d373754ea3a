package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.Format;
import foamj.Globals;
import foamj.MultiRecord;
import foamj.Value;
import foamj.Word;

/**
 * Holds a lazily bound closure, one-time initializers that each return a global, a character
 * writer, a table entry helper and typed call wrappers.
 */
public class sit_dup_jtest implements FoamClass
{
	private static Format FORMAT_5 = new Format(3);
	private static Format FORMAT_6 = new Format(3);
	private Clos ald_symtab_init;
	private Clos sit_basic_init;
	private Clos sal_partial_init;
	private Clos sit_dup_init;
	private Clos sit_modgcd_init;
	private Clos sit_heugcd_init;
	private Clos sit_zfring_init;
	private Clos sit_deriv_init;
	
	private Fn C10_lazyFnGetter = new Fn("C10_lazyFnGetter")
	{
		public Value ocall(Env env, Value ... vals)
		{
			Clos ret = c10_lazyFnGetter(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};
	
	// Builds a closure that resolves itself through the getter on its first use.
	private Clos c10_lazyFnGetter(Env parentEnv, Word getter)
	{
		// Three slots: getter, flag and self. The flag starts false so the first use runs the
		// getter.
		Env env = new Env(new EnvRecord(FORMAT_6), parentEnv);
		EnvRecord level = env.level();
		level.setField(0, "getter", (Clos) getter);
		level.setField(1, "flag", Value.U.fromBool(false));
		level.setField(2, "self", new Clos(env, C11_lazyGetter));
		// This info closure lets the binding be resolved without a call.
		env.setInfo(Word.U.fromClos(new Clos(env, C12_lazyGetter2)));
		return Clos.fromValue(level.getField(2, "self"));
	}
	
	private Fn C11_lazyGetter = new Fn("C11_lazyGetter")
	{
		public Value ocall(Env env, Value ... vals)
		{
			MultiRecord ret = c11_lazyGetter(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
			return ret;
		}
	};
	
	/**
	 * Calls the lazily bound closure with two arguments and returns its three results in a new
	 * record. On the first call the getter runs once and "self" is rebound to the getter's
	 * environment and program, so later calls to "self" go straight to that program and skip this
	 * function.
	 */
	private MultiRecord c11_lazyGetter(Env env, Word first, Word second)
	{
		Word t1 = null;
		Word t2 = null;
		Word t3 = null;
		Clos init = null;
		EnvRecord level = env.level();
		int state = -1;
		for(;;)
		{
			switch (state)
			{
				case -1:
					if (level.getField(1,  "flag").toBool())
						state = 0;
					else
					{
						// Replace this closure with the one produced by the getter.
						init = (Clos) ccall_Wx(Clos.fromValue(level.getField(0, "getter")));
						// Environment and program are replaced on the same closure object that c10
						// returned, so every holder of it sees the rebinding. The flag is set only
						// after the rebinding, so if the getter throws, the flag stays false and
						// the next call runs the getter again.
						Clos.fromValue(level.getField(2, "self")).setEnv(init.getEnv());
						Clos.fromValue(level.getField(2, "self")).setProg(init.getProg());
						level.setField(1, "flag", Value.U.fromBool(true));
					}
					// State stays -1, so the next pass rereads the flag, which is now true, and
					// moves to the call.
					break;
				case 0:
					// "self" now runs the getter's program, not this one, so this call does not
					// come back here.
					MultiRecord result = ccall_WWWxWW(Clos.fromValue(level.getField(2, "self")), first, second);
					t1 = Word.U.fromValue(result.getField(0, ""));
					t2 = Word.U.fromValue(result.getField(1, ""));
					t3 = Word.U.fromValue(result.getField(2, ""));
					// The three results are copied into a new record rather than handing back the
					// callee's record.
					MultiRecord packed = new MultiRecord(FORMAT_5);
					packed.setField(0, "", (Value) t1);
					packed.setField(1, "", (Value) t2);
					packed.setField(2, "", (Value) t3);
					return packed;
			}
		}
	}
	
	private Fn C12_lazyGetter2 = new Fn("C12_lazyGetter2")
	{
		public Value ocall(Env env, Value ... vals)
		{
			c12_lazyGetter2(env);
			return null;
		}
	};
	
	/**
	 * Resolves the closure without calling it. Unlike c11, the flag is set before the rebinding.
	 * It does nothing once the flag is true.
	 */
	private void c12_lazyGetter2(Env env)
	{
		Clos init = null;
		EnvRecord level = env.level();
		int state = -1;
		for(;;)
		{
			switch (state)
			{
				case -1:
					if (level.getField(1, "flag").toBool())
						state = 0;
					else
					{
						init = (Clos) ccall_Wx(Clos.fromValue(level.getField(0, "getter")));
						level.setField(1, "flag", Value.U.fromBool(true));
						Clos.fromValue(level.getField(2, "self")).setEnv(init.getEnv());
						Clos.fromValue(level.getField(2, "self")).setProg(init.getProg());
						// Resolution is done, so the info hook set in c10 is removed.
						env.setInfo(null);
					}
					break;
				case 0:
					return;
			}
		}
	}
	
	private Fn C13_ald__symtab_MINUS_init = new Fn("C13_ald__symtab_MINUS_init")
	{
		public Value ocall(Env env, Value ... vals)
		{
			Word ret = c13_ald__symtab_MINUS_init(env, vals[0].toSInt());
			return (Value) ret;
		}
	};
	
	/**
	 * Runs ald_symtab_init at most once for this environment level, guarded by field 46, then
	 * returns the global. The index is ignored. The flag is set before the call, so a reentrant
	 * call during init reads the global without running init again. An init that throws is not
	 * retried.
	 */
	private Word c13_ald__symtab_MINUS_init(Env env, int index)
	{
		EnvRecord level = env.level();
		int state = -1;
		for(;;)
		{
			switch (state)
			{
				case -1:
					if (level.getField(46, "").toBool())
						state = 0;
					else
					{
						level.setField(46, "", Value.U.fromBool(true));
						ccall_Xx(ald_symtab_init);
					}
					break;
				case 0:
					return Word.U.fromValue(Globals.getGlobal("ald_symtab_TextWriter_797017709"));
			}
		}
	}
	
	private Fn C14_sit__basic_MINUS_init = new Fn("C14_sit__basic_MINUS_init")
	{
		public Value ocall(Env env, Value ... vals)
		{
			Word ret = c14_sit__basic_MINUS_init(env, vals[0].toSInt());
			return (Value) ret;
		}
	};
	
	/**
	 * Same once-only guard on field 47. Index 2 returns Boolean, index 1 returns Symbol, and any
	 * other index returns String.
	 */
	private Word c14_sit__basic_MINUS_init(Env env, int index)
	{
		EnvRecord level = env.level();
		int state = -1;
		for(;;)
		{
			switch (state)
			{
				case -1:
					if (level.getField(47, "").toBool())
						state = 0;
					else
					{
						level.setField(47, "", Value.U.fromBool(true));
						ccall_Xx(sit_basic_init);
					}
					break;
				case 0:
					if (index == 2)
						return Word.U.fromValue(Globals.getGlobal("sit_basic_Boolean_780090634"));
					state = 1;
					break;
				case 1:
					if (index == 1)
						return Word.U.fromValue(Globals.getGlobal("sit_basic_Symbol_099987610"));
					state = 2;
					break;
				case 2:
					return Word.U.fromValue(Globals.getGlobal("sit_basic_String_092819591"));
			}
		}
	}
	
	private Fn C15_sal__partial_MINUS_init = new Fn("C15_sal__partial_MINUS_init")
	{
		public Value ocall(Env env, Value ... vals)
		{
			Word ret = c15_sal__partial_MINUS_init(env, vals[0].toSInt());
			return (Value) ret;
		}
	};
	
	/**
	 * Same once-only guard as c13 on field 48. Each initializer has its own field, 46 to 53, and a
	 * shared field would skip an init.
	 */
	private Word c15_sal__partial_MINUS_init(Env env, int index)
	{
		EnvRecord level = env.level();
		int state = -1;
		for(;;)
		{
			switch (state)
			{
				case -1:
					if (level.getField(48, "").toBool())
						state = 0;
					else
					{
						level.setField(48, "", Value.U.fromBool(true));
						ccall_Xx(sal_partial_init);
					}
					break;
				case 0:
					return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sal_partial_Partial_729100348")));
			}
		}
	}
	
	private Fn C16_sit__dup_MINUS_init = new Fn("C16_sit__dup_MINUS_init")
	{
		public Value ocall(Env env, Value ... vals)
		{
			Word ret = c16_sit__dup_MINUS_init(env, vals[0].toSInt());
			return (Value) ret;
		}
	};
	
	private Word c16_sit__dup_MINUS_init(Env env, int index)
	{
		EnvRecord level = env.level();
		int state = -1;
		for(;;)
		{
			switch (state)
			{
				case -1:
					if (level.getField(49, "").toBool())
						state = 0;
					else
					{
						level.setField(49, "", Value.U.fromBool(true));
						ccall_Xx(sit_dup_init);
					}
					break;
				case 0:
					return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_dup_DenseUnivariatePolynomial_1068923720")));
			}
		}
	}
	
	private Fn C17_sit__modgcd_MINUS_init = new Fn("C17_sit__modgcd_MINUS_init")
	{
		public Value ocall(Env env, Value ... vals)
		{
			Word ret = c17_sit__modgcd_MINUS_init(env, vals[0].toSInt());
			return (Value) ret;
		}
	};
	
	private Word c17_sit__modgcd_MINUS_init(Env env, int index)
	{
		EnvRecord level = env.level();
		int state = -1;
		for(;;)
		{
			switch (state)
			{
				case -1:
					if (level.getField(50, "").toBool())
						state = 0;
					else
					{
						level.setField(50, "", Value.U.fromBool(true));
						ccall_Xx(sit_modgcd_init);
					}
					break;
				case 0:
					return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_modgcd_ModularUnivariateGcd_850602245")));
			}
		}
	}
	
	private Fn C18_sit__heugcd_MINUS_init = new Fn("C18_sit__heugcd_MINUS_init")
	{
		public Value ocall(Env env, Value ... vals)
		{
			Word ret = c18_sit__heugcd_MINUS_init(env, vals[0].toSInt());
			return (Value) ret;
		}
	};
	
	private Word c18_sit__heugcd_MINUS_init(Env env, int index)
	{
		EnvRecord level = env.level();
		int state = -1;
		for(;;)
		{
			switch (state)
			{
				case -1:
					if (level.getField(51, "").toBool())
						state = 0;
					else
					{
						level.setField(51, "", Value.U.fromBool(true));
						ccall_Xx(sit_heugcd_init);
					}
					break;
				case 0:
					return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_heugcd_HeuristicGcd_277080425")));
			}
		}
	}
	
	private Fn C19_sit__zfring_MINUS_init = new Fn("C19_sit__zfring_MINUS_init")
	{
		public Value ocall(Env env, Value ... vals)
		{
			Word ret = c19_sit__zfring_MINUS_init(env, vals[0].toSInt());
			return (Value) ret;
		}
	};
	
	private Word c19_sit__zfring_MINUS_init(Env env, int index)
	{
		EnvRecord level = env.level();
		int state = -1;
		for(;;)
		{
			switch (state)
			{
				case -1:
					if (level.getField(52, "").toBool())
						state = 0;
					else
					{
						level.setField(52, "", Value.U.fromBool(true));
						ccall_Xx(sit_zfring_init);
					}
					break;
				case 0:
					return Word.U.fromValue(Globals.getGlobal("sit_zfring_AldorInteger_165767817"));
			}
		}
	}
	
	private Fn C20_sit__deriv_MINUS_init = new Fn("C20_sit__deriv_MINUS_init")
	{
		public Value ocall(Env env, Value ... vals)
		{
			Word ret = c20_sit__deriv_MINUS_init(env, vals[0].toSInt());
			return (Value) ret;
		}
	};
	
	private Word c20_sit__deriv_MINUS_init(Env env, int index)
	{
		EnvRecord level = env.level();
		int state = -1;
		for(;;)
		{
			switch (state)
			{
				case -1:
					if (level.getField(53, "").toBool())
						state = 0;
					else
					{
						level.setField(53, "", Value.U.fromBool(true));
						ccall_Xx(sit_deriv_init);
					}
					break;
				case 0:
					return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_deriv_Derivation_410109260")));
			}
		}
	}
	
	private Fn C21_putc_BANG_ = new Fn("C21_putc_BANG_")
	{
		public Value ocall(Env env, Value ... vals)
		{
			c21_putc_BANG_(env, Word.U.fromValue(vals[0]));
			return null;
		}
	};
	
	// Stores the character at the current position and advances the position.
	private void c21_putc_BANG_(Env env, Word ch)
	{
		EnvRecord level = env.level();
		Object array = Word.U.toArray(Word.U.fromValue(level.getField(0, "s")));
		int index = Word.U.fromValue(level.getField(1, "i")).toSInt();
		((char[])array)[index] = ch.toChar();
		// i is read again after the store. If i is outside the array, Java throws before this line
		// and i keeps its value. Example: with i = 3 the character goes to s[3] and i becomes 4.
		int next = Word.U.fromValue(level.getField(1, "i")).toSInt();
		level.setField(1, "i", (Value) Word.U.fromSInt(next + 1));
	}
	
	private Fn C22_enter = new Fn("C22_enter")
	{
		public Value ocall(Env env, Value ... vals)
		{
			Word ret = c22_enter(env, Word.U.fromValue(vals[0]));
			return (Value) ret;
		}
	};
	
	/**
	 * Stores value under itself as the key in the "stable" table through the grandparent level's
	 * "set!", and returns value unchanged. The environment must be at least two levels deep.
	 */
	private Word c22_enter(Env env, Word value)
	{
		Env parentEnv = env.parent();
		Env grandParentEnv = parentEnv.parent();
		EnvRecord level = env.level();
		EnvRecord grandParentLevel = grandParentEnv.level();
		ccall_WxWWW(Clos.fromValue(grandParentLevel.getField(9, "set!")), Word.U.fromValue(level.getField(12, "stable")), value, value);
		return value;
	}
	
	/**
	 * Each wrapper puts its arguments into a Value array in order and converts the result. The
	 * void wrappers discard the result.
	 */
	private static Word ccall_WxWWW(Clos _0, Word _1, Word _2, Word _3)
	{
		Value result = _0.call(new Value[]{(Value) _1, (Value) _2, (Value) _3});
		return Word.U.fromValue(result);
	}
	
	private static MultiRecord ccall_WWWxWW(Clos _0, Word _1, Word _2)
	{
		Value result = _0.call(new Value[]{(Value) _1, (Value) _2});
		return result.toMulti();
	}
	
	private static void ccall_Xx(Clos _0)
	{
		_0.call(new Value[]{});
	}
	
	private static Word ccall_WxCI(Clos _0, Clos _1, int _2)
	{
		Value result = _0.call(new Value[]{_1, Value.U.fromSInt(_2)});
		return Word.U.fromValue(result);
	}
	
	private static Word ccall_WxWII(Clos _0, Word _1, int _2, int _3)
	{
		Value result = _0.call(new Value[]{(Value) _1, Value.U.fromSInt(_2), Value.U.fromSInt(_3)});
		return Word.U.fromValue(result);
	}
	
	private static Clos ccall_CxW(Clos _0, Word _1)
	{
		Value result = _0.call(new Value[]{(Value) _1});
		return Clos.fromValue(result);
	}
	
	private static Word ccall_Wx(Clos _0)
	{
		Value result = _0.call(new Value[]{});
		return Word.U.fromValue(result);
	}
	
	private static Word ccall_WxWW(Clos _0, Word _1, Word _2)
	{
		Value result = _0.call(new Value[]{(Value) _1, (Value) _2});
		return Word.U.fromValue(result);
	}
	
	private static Word ccall_WxW(Clos _0, Word _1)
	{
		Value result = _0.call(new Value[]{(Value) _1});
		return Word.U.fromValue(result);
	}
	
	private static MultiRecord ccall_WWxWW(Clos _0, Word _1, Word _2)
	{
		Value result = _0.call(new Value[]{(Value) _1, (Value) _2});
		return result.toMulti();
	}
	
	private static void ccall_XxW(Clos _0, Word _1)
	{
		_0.call(new Value[]{(Value) _1});
	}
	
	private static MultiRecord ccall_CCCCx(Clos _0)
	{
		Value result = _0.call(new Value[]{});
		return result.toMulti();
	}
	
}
