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
 * Builds the closures behind modP and symmetric modP, the lazy proxies that swap in a real closure
 * on first use, and once-only library initialisation hooks. Record fields are addressed by index;
 * the names passed alongside are labels only.
 */
public class alg_ezgcd implements FoamClass {

	/*
	 * Types
	 */

	private static Format FORMAT_13 = new Format(3);
	/**
	 * FORMAT_21 and FORMAT_22 each hold one slot, the captured modulus p.
	 */
	private static Format FORMAT_21 = new Format(1);
	private static Format FORMAT_22 = new Format(1);
	/**
	 * FORMAT_25 holds a lazy proxy's state in fixed order: 0 getter, 1 flag, 2 self. FORMAT_13 is
	 * the three-value result record.
	 */
	private static Format FORMAT_25 = new Format(3);

	/*
	 * Globals
	 */

	private Clos sal_array_init;

	private Clos sal_list_init;

	private Clos sit_gexpcat_init;

	private Clos sit_basic_init;

	private Clos sal_partial_init;

	private Clos alg_sup_init;

	private Fn C9_modP = new Fn("C9_modP") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = c9_modP(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};

	/**
	 * Captures p in a new one-slot level whose parent is outer. The returned closure reads "mod"
	 * from field 46 of outer's level, so outer must have that slot filled before the closure is
	 * called.
	 */
	private Clos c9_modP(Env outer, Word p) {
		Env env = new Env(new EnvRecord(FORMAT_21), outer);
		EnvRecord level = env.level();
		level.setField(0, "p", (Value) p);
		return new Clos(env, C10_modP);
	}

	private Fn C10_modP = new Fn("C10_modP") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c10_modP(env, Word.U.fromValue(vals[0]));
			return (Value) ret;
		}
	};

	/**
	 * The parent level is the caller's outer env from c9_modP, not this closure's own level.
	 */
	private Word c10_modP(Env env, Word c) {
		Env parentEnv = env.parent();
		EnvRecord level = env.level();
		EnvRecord parentLevel = parentEnv.level();
		// mod(c, p)
		Word result = ccall_WxWW(Clos.fromValue(parentLevel.getField(46, "mod")), c,
				Word.U.fromValue(level.getField(0, "p")));
		return result;
	}

	private Fn C11_modP = new Fn("C11_modP") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = c11_modP(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};

	/**
	 * Same shape as c9_modP but with its own one-slot format. The closure reads "symmetricMod"
	 * from field 45 of the outer level.
	 */
	private Clos c11_modP(Env outer, Word p) {
		Env env = new Env(new EnvRecord(FORMAT_22), outer);
		EnvRecord level = env.level();
		level.setField(0, "p", (Value) p);
		return new Clos(env, C12_modP);
	}

	private Fn C12_modP = new Fn("C12_modP") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c12_modP(env, Word.U.fromValue(vals[0]));
			return (Value) ret;
		}
	};

	private Word c12_modP(Env env, Word c) {
		Env parentEnv = env.parent();
		EnvRecord level = env.level();
		EnvRecord parentLevel = parentEnv.level();
		// symmetricMod(c, p)
		Word result = ccall_WxWW(
				Clos.fromValue(parentLevel.getField(45, "symmetricMod")), c,
				Word.U.fromValue(level.getField(0, "p")));
		return result;
	}

	private Fn C13_lazyFnGetter = new Fn("C13_lazyFnGetter") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = c13_lazyFnGetter(env, Word.U
					.fromValue(vals[0]));
			return ret;
		}
	};

	/**
	 * Returns a proxy closure that resolves its target on first call. The C15 hook set as env info
	 * lets the target be resolved without making a call. getter, flag and self all live in the new
	 * level, so the proxy and the hook share one state.
	 */
	private Clos c13_lazyFnGetter(Env outer, Word getter) {
		Env env = new Env(new EnvRecord(FORMAT_25), outer);
		EnvRecord level = env.level();
		level.setField(0, "getter", (Clos) getter);
		level.setField(1, "flag", Value.U.fromBool(false));
		level.setField(2, "self", new Clos(env, C14_lazyGetter));
		env
				.setInfo(Word.U.fromClos(
								new Clos(env, C15_lazyGetter2)));
		return Clos.fromValue(level.getField(2, "self"));
	}

	private Fn C14_lazyGetter = new Fn("C14_lazyGetter") {
		@Override
		public Value ocall(Env env, Value... vals) {
			MultiRecord ret = c14_lazyGetter(env, Word.U
					.fromValue(vals[0]));
			return ret;
		}
	};

	/**
	 * On first call, asks getter for the real closure and overwrites self's env and prog with it.
	 * self is the closure handed out by c13, so every holder of it now calls the real function
	 * directly and this body is not reached again through self. The rewrite must come before the
	 * call through self. Called earlier, self would still run this method and fetch from getter
	 * again.
	 */
	private MultiRecord c14_lazyGetter(Env env, Word a) {
		EnvRecord level = env.level();
		int target = -1;
		loop: for (;;) {
			switch (target) {
			case 0:
				MultiRecord result = ccall_WWWxW(Clos
						.fromValue(level.getField(2, "self")), a);
				Word first = Word.U.fromValue(result.getField(0, ""));
				Word second = Word.U.fromValue(result.getField(1, ""));
				Word third = Word.U.fromValue(result.getField(2, ""));
				// The three results are copied into a new FORMAT_13 record, so the caller never
				// gets the record the target returned.
				MultiRecord copy = new MultiRecord(FORMAT_13);
				copy.setField(0, "", (Value) first);
				copy.setField(1, "", (Value) second);
				copy.setField(2, "", (Value) third);
				return copy;
			case -1:
				// The flag is set only after self has been rewritten. A later entry with the flag
				// set skips straight to the call.
				if (level.getField(1, "flag").toBool()) {
					target = 0;
					continue loop;
				} else {
					// First call: fetch the real closure and let self become it
					Clos actual = (Clos) ccall_Wx(Clos.fromValue(level.getField(0,
							"getter")));
					Clos.fromValue(level.getField(2, "self")).setEnv(
							actual.getEnv());
					Clos.fromValue(level.getField(2, "self")).setProg(
							actual.getProg());
					level.setField(1, "flag", Value.U.fromBool(true));
					target = 0;
					continue loop;
				}
			default:
				continue loop;
			}
		}
	}

	private Fn C15_lazyGetter2 = new Fn("C15_lazyGetter2") {
		@Override
		public Value ocall(Env env, Value... vals) {
			c15_lazyGetter2(env);
			return null;
		}
	};

	/**
	 * Env-info hook shared by all lazy proxies. It resolves self the same way the getters do but
	 * makes no call. It then clears the info so the hook is not run again.
	 */
	private void c15_lazyGetter2(Env env) {
		EnvRecord level = env.level();
		int target = -1;
		loop: for (;;) {
			switch (target) {
			case 0:
				break loop;
			case -1:
				if (level.getField(1, "flag").toBool()) {
					target = 0;
					continue loop;
				} else {
					// Resolve the real closure into self and drop this hook
					Clos actual = (Clos) ccall_Wx(Clos.fromValue(level.getField(0,
							"getter")));
					// Here the flag is set before the rewrite. Nothing runs between the two steps,
					// so the order has no visible effect.
					level.setField(1, "flag", Value.U.fromBool(true));
					Clos.fromValue(level.getField(2, "self")).setEnv(
							actual.getEnv());
					Clos.fromValue(level.getField(2, "self")).setProg(
							actual.getProg());
					// After the rewrite nothing needs this hook, so it is detached from the env.
					env.setInfo(null);
					target = 0;
					continue loop;
				}
			default:
				continue loop;
			}
		}
	}

	private Fn C16_lazyFnGetter = new Fn("C16_lazyFnGetter") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = c16_lazyFnGetter(env, Word.U
					.fromValue(vals[0]));
			return ret;
		}
	};

	/**
	 * Same proxy setup as c13_lazyFnGetter, but the proxy forwards seven word arguments and
	 * returns one word.
	 */
	private Clos c16_lazyFnGetter(Env outer, Word getter) {
		Env env = new Env(new EnvRecord(FORMAT_25), outer);
		EnvRecord level = env.level();
		level.setField(0, "getter", (Clos) getter);
		level.setField(1, "flag", Value.U.fromBool(false));
		level.setField(2, "self", new Clos(env, C17_lazyGetter));
		env
				.setInfo(Word.U.fromClos(
								new Clos(env, C15_lazyGetter2)));
		return Clos.fromValue(level.getField(2, "self"));
	}

	private Fn C17_lazyGetter = new Fn("C17_lazyGetter") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c17_lazyGetter(env, Word.U
					.fromValue(vals[0]), Word.U
					.fromValue(vals[1]), Word.U
					.fromValue(vals[2]), Word.U
					.fromValue(vals[3]), Word.U
					.fromValue(vals[4]), Word.U
					.fromValue(vals[5]), Word.U
					.fromValue(vals[6]));
			return (Value) ret;
		}
	};

	/**
	 * Resolves on first call exactly as c14_lazyGetter does, then forwards a to g unchanged
	 * through the rewritten self.
	 */
	private Word c17_lazyGetter(Env env, Word a, Word b, Word c,
			Word d, Word e, Word f, Word g) {
		EnvRecord level = env.level();
		int target = -1;
		loop: for (;;) {
			switch (target) {
			case 0:
				return ccall_WxWWWWWWW(Clos
						.fromValue(level.getField(2, "self")),
						a, b, c, d, e, f, g);
			case -1:
				if (level.getField(1, "flag").toBool()) {
					target = 0;
					continue loop;
				} else {
					// First call: fetch the real closure and let self become it
					Clos actual = (Clos) ccall_Wx(Clos.fromValue(level.getField(0,
							"getter")));
					Clos.fromValue(level.getField(2, "self")).setEnv(
							actual.getEnv());
					Clos.fromValue(level.getField(2, "self")).setProg(
							actual.getProg());
					level.setField(1, "flag", Value.U.fromBool(true));
					target = 0;
					continue loop;
				}
			default:
				continue loop;
			}
		}
	}

	private Fn C18_lazyFnGetter = new Fn("C18_lazyFnGetter") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = c18_lazyFnGetter(env, Word.U
					.fromValue(vals[0]));
			return ret;
		}
	};

	/**
	 * Same proxy setup, but the proxy takes two words and returns a three-value record.
	 */
	private Clos c18_lazyFnGetter(Env outer, Word getter) {
		Env env = new Env(new EnvRecord(FORMAT_25), outer);
		EnvRecord level = env.level();
		level.setField(0, "getter", (Clos) getter);
		level.setField(1, "flag", Value.U.fromBool(false));
		level.setField(2, "self", new Clos(env, C19_lazyGetter));
		env
				.setInfo(Word.U.fromClos(
								new Clos(env, C15_lazyGetter2)));
		return Clos.fromValue(level.getField(2, "self"));
	}

	private Fn C19_lazyGetter = new Fn("C19_lazyGetter") {
		@Override
		public Value ocall(Env env, Value... vals) {
			MultiRecord ret = c19_lazyGetter(env, Word.U
					.fromValue(vals[0]), Word.U
					.fromValue(vals[1]));
			return ret;
		}
	};

	/**
	 * Same resolve-then-forward steps as c14_lazyGetter with two arguments. The result is copied
	 * into a new FORMAT_13 record.
	 */
	private MultiRecord c19_lazyGetter(Env env, Word a, Word b) {
		EnvRecord level = env.level();
		int target = -1;
		loop: for (;;) {
			switch (target) {
			case 0:
				MultiRecord result = ccall_WWWxWW(Clos
						.fromValue(level.getField(2, "self")), a, b);
				Word first = Word.U.fromValue(result.getField(0, ""));
				Word second = Word.U.fromValue(result.getField(1, ""));
				Word third = Word.U.fromValue(result.getField(2, ""));
				MultiRecord copy = new MultiRecord(FORMAT_13);
				copy.setField(0, "", (Value) first);
				copy.setField(1, "", (Value) second);
				copy.setField(2, "", (Value) third);
				return copy;
			case -1:
				if (level.getField(1, "flag").toBool()) {
					target = 0;
					continue loop;
				} else {
					// First call: fetch the real closure and let self become it
					Clos actual = (Clos) ccall_Wx(Clos.fromValue(level.getField(0,
							"getter")));
					Clos.fromValue(level.getField(2, "self")).setEnv(
							actual.getEnv());
					Clos.fromValue(level.getField(2, "self")).setProg(
							actual.getProg());
					level.setField(1, "flag", Value.U.fromBool(true));
					target = 0;
					continue loop;
				}
			default:
				continue loop;
			}
		}
	}

	private Fn C20_lazyFnGetter = new Fn("C20_lazyFnGetter") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = c20_lazyFnGetter(env, Word.U
					.fromValue(vals[0]));
			return ret;
		}
	};

	/**
	 * Same proxy setup, but the proxy maps one word to a closure.
	 */
	private Clos c20_lazyFnGetter(Env outer, Word getter) {
		Env env = new Env(new EnvRecord(FORMAT_25), outer);
		EnvRecord level = env.level();
		level.setField(0, "getter", (Clos) getter);
		level.setField(1, "flag", Value.U.fromBool(false));
		level.setField(2, "self", new Clos(env, C21_lazyGetter));
		env
				.setInfo(Word.U.fromClos(
								new Clos(env, C15_lazyGetter2)));
		return Clos.fromValue(level.getField(2, "self"));
	}

	private Fn C21_lazyGetter = new Fn("C21_lazyGetter") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = c21_lazyGetter(env, Word.U
					.fromValue(vals[0]));
			return ret;
		}
	};

	private Clos c21_lazyGetter(Env env, Word a) {
		EnvRecord level = env.level();
		int target = -1;
		loop: for (;;) {
			switch (target) {
			case 0:
				return ccall_CxW(Clos
						.fromValue(level.getField(2, "self")), a);
			case -1:
				if (level.getField(1, "flag").toBool()) {
					target = 0;
					continue loop;
				} else {
					// First call: fetch the real closure and let self become it
					Clos actual = (Clos) ccall_Wx(Clos.fromValue(level.getField(0,
							"getter")));
					Clos.fromValue(level.getField(2, "self")).setEnv(
							actual.getEnv());
					Clos.fromValue(level.getField(2, "self")).setProg(
							actual.getProg());
					level.setField(1, "flag", Value.U.fromBool(true));
					target = 0;
					continue loop;
				}
			default:
				continue loop;
			}
		}
	}

	private Fn C22_lazyFnGetter = new Fn("C22_lazyFnGetter") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = c22_lazyFnGetter(env, Word.U
					.fromValue(vals[0]));
			return ret;
		}
	};

	/**
	 * Same proxy setup, but the proxy maps one closure to a closure.
	 */
	private Clos c22_lazyFnGetter(Env outer, Word getter) {
		Env env = new Env(new EnvRecord(FORMAT_25), outer);
		EnvRecord level = env.level();
		level.setField(0, "getter", (Clos) getter);
		level.setField(1, "flag", Value.U.fromBool(false));
		level.setField(2, "self", new Clos(env, C23_lazyGetter));
		env
				.setInfo(Word.U.fromClos(
								new Clos(env, C15_lazyGetter2)));
		return Clos.fromValue(level.getField(2, "self"));
	}

	private Fn C23_lazyGetter = new Fn("C23_lazyGetter") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = c23_lazyGetter(env, Clos
					.fromValue(vals[0]));
			return ret;
		}
	};

	private Clos c23_lazyGetter(Env env, Clos a) {
		EnvRecord level = env.level();
		int target = -1;
		loop: for (;;) {
			switch (target) {
			case 0:
				return ccall_CxC(Clos
						.fromValue(level.getField(2, "self")), a);
			case -1:
				if (level.getField(1, "flag").toBool()) {
					target = 0;
					continue loop;
				} else {
					// First call: fetch the real closure and let self become it
					Clos actual = (Clos) ccall_Wx(Clos.fromValue(level.getField(0,
							"getter")));
					Clos.fromValue(level.getField(2, "self")).setEnv(
							actual.getEnv());
					Clos.fromValue(level.getField(2, "self")).setProg(
							actual.getProg());
					level.setField(1, "flag", Value.U.fromBool(true));
					target = 0;
					continue loop;
				}
			default:
				continue loop;
			}
		}
	}

	private Fn C24_sal__array_MINUS_init = new Fn(
			"C24_sal__array_MINUS_init") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c24_sal__array_MINUS_init(env, vals[0]
					.toSInt());
			return (Value) ret;
		}
	};

	/**
	 * Each library hook keeps its own done flag in the level: fields 13 to 18 for array, list,
	 * gexpcat, basic, partial and sup. The flag is set before the initialiser runs. A nested call
	 * made while it is still running therefore sees true and reads the global straight away
	 * instead of starting the initialiser again. idx is not used here.
	 */
	private Word c24_sal__array_MINUS_init(Env env, int idx) {
		EnvRecord level = env.level();
		int target = -1;
		loop: for (;;) {
			switch (target) {
			case 0:
				return Word.U.fromClos(Clos
						.fromValue(Globals.getGlobal("sal_array_Array_980530995")));
			case -1:
				// Run the library initialiser only once
				if (level.getField(13, "").toBool()) {
					target = 0;
					continue loop;
				} else {
					level.setField(13, "", Value.U.fromBool(true));
					ccall_Xx(sal_array_init);
					target = 0;
					continue loop;
				}
			default:
				continue loop;
			}
		}
	}

	private Fn C25_sal__list_MINUS_init = new Fn(
			"C25_sal__list_MINUS_init") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c25_sal__list_MINUS_init(env, vals[0]
					.toSInt());
			return (Value) ret;
		}
	};

	private Word c25_sal__list_MINUS_init(Env env, int idx) {
		EnvRecord level = env.level();
		int target = -1;
		loop: for (;;) {
			switch (target) {
			case 0:
				return Word.U.fromClos(Clos
						.fromValue(Globals.getGlobal("sal_list_List_345107918")));
			case -1:
				// Run the library initialiser only once
				if (level.getField(14, "").toBool()) {
					target = 0;
					continue loop;
				} else {
					level.setField(14, "", Value.U.fromBool(true));
					ccall_Xx(sal_list_init);
					target = 0;
					continue loop;
				}
			default:
				continue loop;
			}
		}
	}

	private Fn C26_sit__gexpcat_MINUS_init = new Fn(
			"C26_sit__gexpcat_MINUS_init") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c26_sit__gexpcat_MINUS_init(env,
					vals[0].toSInt());
			return (Value) ret;
		}
	};

	private Word c26_sit__gexpcat_MINUS_init(Env env, int idx) {
		EnvRecord level = env.level();
		int target = -1;
		loop: for (;;) {
			switch (target) {
			case 0:
				return Word
						.U
						.fromValue(Globals
								.getGlobal("sit_gexpcat_MachineInteger_553610419"));
			case -1:
				// Run the library initialiser only once
				if (level.getField(15, "").toBool()) {
					target = 0;
					continue loop;
				} else {
					level.setField(15, "", Value.U.fromBool(true));
					ccall_Xx(sit_gexpcat_init);
					target = 0;
					continue loop;
				}
			default:
				continue loop;
			}
		}
	}

	private Fn C27_sit__basic_MINUS_init = new Fn(
			"C27_sit__basic_MINUS_init") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c27_sit__basic_MINUS_init(env,
					vals[0].toSInt());
			return (Value) ret;
		}
	};

	/**
	 * Of all the hooks, only this one uses idx. It picks between two globals after the one-time
	 * initialisation.
	 */
	private Word c27_sit__basic_MINUS_init(Env env, int idx) {
		EnvRecord level = env.level();
		int target = -1;
		loop: for (;;) {
			switch (target) {
			case 0:
				// Index 1 selects Boolean, anything else Symbol
				if (idx == 1) {
					return Word
							.U
							.fromValue(Globals
									.getGlobal("sit_basic_Boolean_780090634"));
				} else {
					target = 1;
					continue loop;
				}
			case 1:
				return Word
						.U
						.fromValue(Globals
								.getGlobal("sit_basic_Symbol_099987610"));
			case -1:
				// Run the library initialiser only once
				if (level.getField(16, "").toBool()) {
					target = 0;
					continue loop;
				} else {
					level.setField(16, "", Value.U.fromBool(true));
					ccall_Xx(sit_basic_init);
					target = 0;
					continue loop;
				}
			default:
				continue loop;
			}
		}
	}

	private Fn C28_sal__partial_MINUS_init = new Fn(
			"C28_sal__partial_MINUS_init") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c28_sal__partial_MINUS_init(env, vals[0]
					.toSInt());
			return (Value) ret;
		}
	};

	private Word c28_sal__partial_MINUS_init(Env env, int idx) {
		EnvRecord level = env.level();
		int target = -1;
		loop: for (;;) {
			switch (target) {
			case 0:
				return Word.U.fromClos(Clos
						.fromValue(Globals.getGlobal("sal_partial_Partial_729100348")));
			case -1:
				// Run the library initialiser only once
				if (level.getField(17, "").toBool()) {
					target = 0;
					continue loop;
				} else {
					level.setField(17, "", Value.U.fromBool(true));
					ccall_Xx(sal_partial_init);
					target = 0;
					continue loop;
				}
			default:
				continue loop;
			}
		}
	}

	private Fn C29_alg__sup_MINUS_init = new Fn(
			"C29_alg__sup_MINUS_init") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c29_alg__sup_MINUS_init(env, vals[0]
					.toSInt());
			return (Value) ret;
		}
	};

	private Word c29_alg__sup_MINUS_init(Env env, int idx) {
		EnvRecord level = env.level();
		int target = -1;
		loop: for (;;) {
			switch (target) {
			case 0:
				return Word.U.fromClos(Clos
						.fromValue(Globals.getGlobal("alg_sup_SparseUnivariatePolynomial_902457371")));
			case -1:
				// Run the library initialiser only once
				if (level.getField(18, "").toBool()) {
					target = 0;
					continue loop;
				} else {
					level.setField(18, "", Value.U.fromBool(true));
					ccall_Xx(alg_sup_init);
					target = 0;
					continue loop;
				}
			default:
				continue loop;
			}
		}
	}
}
