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

import java.math.BigInteger;

public class sit_sercat implements FoamClass {
	private static Format FORMAT_8 = new Format(4);
	private static Format FORMAT_27 = new Format(3);
	private Clos sit_integer_init;
	private Clos sit_gexpcat_init;
	private Clos sit_basic_init;

	// Advances the generator: on first use fetches the inner generator, then sums the
	// coefficients of the current value from degbound down to 0.
	private void c48_generStepper(Env env1) {
		BigInteger t4 = null;
		BigInteger t7_a = null;
		BigInteger t8_step = null;
		Word t5 = null;
		Word t6 = null;
		Clos t0 = null;
		Clos t1 = null;
		Clos t2 = null;
		Clos t3 = null;
		Env env2 = env1.parent();
		Env env3 = env2.parent();
		Env env4 = env3.parent();
		Env env5 = env4.parent();
		Env env6 = env5.parent();
		EnvRecord lvl2 = env2.level();
		EnvRecord lvl3 = env3.level();
		EnvRecord lvl6 = env6.level();
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				// Field 8 is zero until the first step, so only the first call fetches the inner
				// generator. Later calls go straight to stepping it.
				target = lvl2.getField(8, "").toSInt() == 0 ? 0 : 1;
				continue;
			case 0:
				{
					// The done flag is cleared before the inner generator is fetched, so done?
					// reports false while it is being set up.
					lvl2.setField(7, "", Value.U.fromBool(false));
					MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl3.getField(43, "generator")),
							Word.U.fromValue(lvl2.getField(0, "s"))));
					t0 = Clos.fromValue(gen.getField(0, "done?"));
					t1 = Clos.fromValue(gen.getField(1, "step!"));
					t2 = Clos.fromValue(gen.getField(2, "value"));
					t3 = Clos.fromValue(gen.getField(3, "bound"));
					// Field 2 records that fields 3 to 6 now hold the inner closures, which lets
					// the bound closure query field 6. Until then the bound is -1.
					lvl2.setField(2, "", Value.U.fromBool(true));
					lvl2.setField(3, "", t0);
					lvl2.setField(4, "", t1);
					lvl2.setField(5, "", t2);
					lvl2.setField(6, "", t3);
				}
			// Case 0 falls through here on purpose, so the first call also advances the inner
			// generator and produces a value.
			case 1:
				ccall_Xx(Clos.fromValue(lvl2.getField(4, "")));
				// Once the inner generator is done, the previous sum in field 9 is left unchanged
				// and only the done flag is raised.
				if (ccall_Wx(Clos.fromValue(lvl2.getField(3, ""))).toBool()) {
					target = 2;
					continue;
				}
				lvl2.setField(10, "f", (Value) ccall_Wx(Clos.fromValue(lvl2.getField(5, ""))));
				lvl2.setField(8, "", Value.U.fromSInt(1));
				t4 = Word.U.fromValue(lvl2.getField(1, "degbound")).toBInt();
				t6 = Word.U.fromValue(lvl2.getField(10, "f"));
				// The sum starts from the lazily forced "0" entry of env3. If degbound is
				// negative, no coefficient is added and this start value becomes the result.
				t5 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
						Word.U.fromValue(env3.level().getField(11, "0")));
				Clos.fromValue(lvl6.getField(14, "generator")).getEnv().ensure();
				// The step is fixed at -1, so the eq test fails and the isNeg test always sends
				// control to case 5, which counts down.
				t8_step = BigInteger.valueOf(-1L);
				t7_a = t4;
				if (foamj.Math.eq(t8_step, BigInteger.ONE)) {
					target = 6;
					continue;
				}
				if (foamj.Math.isNeg(t8_step)) {
					target = 5;
					continue;
				}
				break;
			case 2:
				lvl2.setField(7, "", Value.U.fromBool(true));
				return;
			case 3:
				// The finished sum becomes the value read through field 9. The done flag stays
				// false.
				lvl2.setField(9, "", (Value) t5);
				return;
			case 4:
				break;
			case 5:
				// The countdown ends once the index drops below zero. For example, degbound 2 adds
				// the coefficients at 2, 1 and 0, making three add! calls.
				if (foamj.Math.isNeg(t7_a)) {
					target = 3;
					continue;
				}
				t5 = ccall_WxWWW(Clos.fromValue(lvl3.getField(15, "add!")), t5,
						ccall_WxWW(Clos.fromValue(lvl3.getField(27, "coefficient")), t6, Word.U.fromBInt(t7_a)),
						Word.U.fromBInt(t7_a));
				t7_a = foamj.Math.plus(t7_a, t8_step);
				target = 5;
				continue;
			case 6:
				if (foamj.Math.isPos(t7_a)) {
					target = 3;
					continue;
				}
				t5 = ccall_WxWWW(Clos.fromValue(lvl3.getField(15, "add!")), t5,
						ccall_WxWW(Clos.fromValue(lvl3.getField(27, "coefficient")), t6, Word.U.fromBInt(t7_a)),
						Word.U.fromBInt(t7_a));
				t7_a = foamj.Math.next(t7_a);
				target = 6;
				continue;
			default:
				continue;
			}
			if (foamj.Math.isPos(t7_a)) {
				target = 3;
				continue;
			}
			t5 = ccall_WxWWW(Clos.fromValue(lvl3.getField(15, "add!")), t5,
					ccall_WxWW(Clos.fromValue(lvl3.getField(27, "coefficient")), t6, Word.U.fromBInt(t7_a)),
					Word.U.fromBInt(t7_a));
			t7_a = foamj.Math.plus(t7_a, t8_step);
			target = 4;
		}
	}

	private Fn C49_generDone_QMARK_ = new Fn("C49_generDone_QMARK_") {
		@Override
		public Value ocall(Env env, Value... vals) {
			boolean ret = sit_sercat.this.c49_generDone_QMARK_(env);
			return Value.U.fromBool(ret);
		}
	};

	private boolean c49_generDone_QMARK_(Env env1) {
		Env env2 = env1.parent();
		EnvRecord lvl2 = env2.level();
		return lvl2.getField(7, "").toBool();
	}

	private Fn C50_generValue = new Fn("C50_generValue") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = sit_sercat.this.c50_generValue(env);
			return (Value) ret;
		}
	};

	private Word c50_generValue(Env env1) {
		Env env2 = env1.parent();
		EnvRecord lvl2 = env2.level();
		return Word.U.fromValue(lvl2.getField(9, ""));
	}

	private Fn C51_generBound = new Fn("C51_generBound") {
		@Override
		public Value ocall(Env env, Value... vals) {
			int ret = sit_sercat.this.c51_generBound(env);
			return Value.U.fromSInt(ret);
		}
	};

	// Returns the inner generator's bound, or -1 when there is none or it is negative.
	private int c51_generBound(Env env1) {
		// Both a missing inner generator and a negative inner bound come out as -1. For example,
		// an inner bound of -5 is reported as -1, and 7 is passed through as 7.
		int t0 = 0;
		int t1 = 0;
		Env env2 = env1.parent();
		EnvRecord lvl2 = env2.level();
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				if (lvl2.getField(2, "").toBool()) {
					target = 3;
					continue;
				}
			// This case is reached by falling through from case -1 when field 2 is false, meaning
			// the inner generator has not been fetched yet.
			case 0:
				t0 = -1;
				break;
			case 1:
				break;
			case 3:
				t1 = ccall_Ix(Clos.fromValue(lvl2.getField(6, "")));
				if (t1 < 0) {
					target = 0;
					continue;
				}
				t0 = t1;
				target = 1;
				continue;
			default:
				continue;
			}
			return t0;
		}
	}

	private Fn C52_generBaseFn = new Fn("C52_generBaseFn") {
		@Override
		public Value ocall(Env env, Value... vals) {
			MultiRecord ret = sit_sercat.this.c52_generBaseFn(env);
			return ret;
		}
	};

	/**
	 * The four closures share one new env whose parent is env1, so all of them reach the same
	 * generator state in the parent level. Their field order (done?, step!, value, bound) must
	 * match the order in which the stepper reads the inner record by index.
	 */
	private MultiRecord c52_generBaseFn(Env env1) {
		Env env0 = new Env(null, env1);
		MultiRecord rec = new MultiRecord(FORMAT_8);
		rec.setField(0, "done?", new Clos(env0, C54_generDone_QMARK_));
		rec.setField(1, "step!", new Clos(env0, C53_generStepper));
		rec.setField(2, "value", new Clos(env0, C55_generValue));
		rec.setField(3, "bound", new Clos(env0, C56_generBound));
		return rec;
	}

	private Fn C53_generStepper = new Fn("C53_generStepper") {
		@Override
		public Value ocall(Env env, Value... vals) {
			sit_sercat.this.c53_generStepper(env);
			return null;
		}
	};

	/**
	 * This works like c48_generStepper, but it keeps its state in fields 13 to 21 of the same
	 * level: 19 is the started flag, 18 done, 13 has-inner, 14 to 17 the inner closures, 21 the
	 * current element and 20 the value. These indices must not overlap with fields 2 to 10.
	 */
	private void c53_generStepper(Env env1) {
		BigInteger t4 = null;
		BigInteger t7_a = null;
		BigInteger t8_step = null;
		Word t5 = null;
		Word t6 = null;
		Clos t0 = null;
		Clos t1 = null;
		Clos t2 = null;
		Clos t3 = null;
		Env env2 = env1.parent();
		Env env3 = env2.parent();
		Env env4 = env3.parent();
		Env env5 = env4.parent();
		Env env6 = env5.parent();
		EnvRecord lvl2 = env2.level();
		EnvRecord lvl3 = env3.level();
		EnvRecord lvl6 = env6.level();
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				target = lvl2.getField(19, "").toSInt() == 0 ? 0 : 1;
				continue;
			case 0:
				{
					lvl2.setField(18, "", Value.U.fromBool(false));
					MultiRecord gen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl3.getField(43, "generator")),
							Word.U.fromValue(lvl2.getField(0, "s"))));
					t0 = Clos.fromValue(gen.getField(0, "done?"));
					t1 = Clos.fromValue(gen.getField(1, "step!"));
					t2 = Clos.fromValue(gen.getField(2, "value"));
					t3 = Clos.fromValue(gen.getField(3, "bound"));
					lvl2.setField(13, "", Value.U.fromBool(true));
					lvl2.setField(14, "", t0);
					lvl2.setField(15, "", t1);
					lvl2.setField(16, "", t2);
					lvl2.setField(17, "", t3);
				}
			case 1:
				ccall_Xx(Clos.fromValue(lvl2.getField(15, "")));
				if (ccall_Wx(Clos.fromValue(lvl2.getField(14, ""))).toBool()) {
					target = 2;
					continue;
				}
				lvl2.setField(21, "f", (Value) ccall_Wx(Clos.fromValue(lvl2.getField(16, ""))));
				lvl2.setField(19, "", Value.U.fromSInt(1));
				t4 = Word.U.fromValue(lvl2.getField(1, "degbound")).toBInt();
				t6 = Word.U.fromValue(lvl2.getField(21, "f"));
				t5 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
						Word.U.fromValue(env3.level().getField(11, "0")));
				Clos.fromValue(lvl6.getField(14, "generator")).getEnv().ensure();
				t8_step = BigInteger.valueOf(-1L);
				t7_a = t4;
				if (foamj.Math.eq(t8_step, BigInteger.ONE)) {
					target = 6;
					continue;
				}
				if (foamj.Math.isNeg(t8_step)) {
					target = 5;
					continue;
				}
				break;
			case 2:
				lvl2.setField(18, "", Value.U.fromBool(true));
				return;
			case 3:
				lvl2.setField(20, "", (Value) t5);
				return;
			case 4:
				break;
			case 5:
				if (foamj.Math.isNeg(t7_a)) {
					target = 3;
					continue;
				}
				t5 = ccall_WxWWW(Clos.fromValue(lvl3.getField(15, "add!")), t5,
						ccall_WxWW(Clos.fromValue(lvl3.getField(27, "coefficient")), t6, Word.U.fromBInt(t7_a)),
						Word.U.fromBInt(t7_a));
				t7_a = foamj.Math.plus(t7_a, t8_step);
				target = 5;
				continue;
			case 6:
				if (foamj.Math.isPos(t7_a)) {
					target = 3;
					continue;
				}
				t5 = ccall_WxWWW(Clos.fromValue(lvl3.getField(15, "add!")), t5,
						ccall_WxWW(Clos.fromValue(lvl3.getField(27, "coefficient")), t6, Word.U.fromBInt(t7_a)),
						Word.U.fromBInt(t7_a));
				t7_a = foamj.Math.next(t7_a);
				target = 6;
				continue;
			default:
				continue;
			}
			if (foamj.Math.isPos(t7_a)) {
				target = 3;
				continue;
			}
			t5 = ccall_WxWWW(Clos.fromValue(lvl3.getField(15, "add!")), t5,
					ccall_WxWW(Clos.fromValue(lvl3.getField(27, "coefficient")), t6, Word.U.fromBInt(t7_a)),
					Word.U.fromBInt(t7_a));
			t7_a = foamj.Math.plus(t7_a, t8_step);
			target = 4;
		}
	}

	private Fn C54_generDone_QMARK_ = new Fn("C54_generDone_QMARK_") {
		@Override
		public Value ocall(Env env, Value... vals) {
			boolean ret = sit_sercat.this.c54_generDone_QMARK_(env);
			return Value.U.fromBool(ret);
		}
	};

	private boolean c54_generDone_QMARK_(Env env1) {
		Env env2 = env1.parent();
		EnvRecord lvl2 = env2.level();
		// This reads the done flag that c53_generStepper writes into field 18.
		return lvl2.getField(18, "").toBool();
	}

	private Fn C55_generValue = new Fn("C55_generValue") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = sit_sercat.this.c55_generValue(env);
			return (Value) ret;
		}
	};

	private Word c55_generValue(Env env1) {
		Env env2 = env1.parent();
		EnvRecord lvl2 = env2.level();
		// This reads the sum that c53_generStepper stores in field 20 after each successful step.
		return Word.U.fromValue(lvl2.getField(20, ""));
	}

	private Fn C56_generBound = new Fn("C56_generBound") {
		@Override
		public Value ocall(Env env, Value... vals) {
			int ret = sit_sercat.this.c56_generBound(env);
			return Value.U.fromSInt(ret);
		}
	};

	private int c56_generBound(Env env1) {
		int t0 = 0;
		int t1 = 0;
		Env env2 = env1.parent();
		EnvRecord lvl2 = env2.level();
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				if (lvl2.getField(13, "").toBool()) {
					target = 3;
					continue;
				}
			case 0:
				t0 = -1;
				break;
			case 1:
				break;
			case 3:
				t1 = ccall_Ix(Clos.fromValue(lvl2.getField(17, "")));
				if (t1 < 0) {
					target = 0;
					continue;
				}
				t0 = t1;
				target = 1;
				continue;
			default:
				continue;
			}
			return t0;
		}
	}

	private Fn C57_lazyGetter2 = new Fn("C57_lazyGetter2") {
		@Override
		public Value ocall(Env env, Value... vals) {
			sit_sercat.this.c57_lazyGetter2(env);
			return null;
		}
	};

	// Forces the lazy closure once: replaces "self" with the real closure and clears the env info.
	private void c57_lazyGetter2(Env env1) {
		Clos t0 = null;
		EnvRecord lvl1 = env1.level();
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				if (lvl1.getField(1, "flag").toBool()) {
					target = 0;
					continue;
				}
				t0 = (Clos) ccall_Wx(Clos.fromValue(lvl1.getField(0, "getter")));
				lvl1.setField(1, "flag", Value.U.fromBool(true));
				// The self closure is given the real closure's env and prog, so callers holding
				// self reach the real function directly from now on.
				Clos.fromValue(lvl1.getField(2, "self")).setEnv(t0.getEnv());
				Clos.fromValue(lvl1.getField(2, "self")).setProg(t0.getProg());
				// Clearing the env info keeps this forcing hook from running a second time.
				env1.setInfo(null);
				break;
			case 0:
				break;
			default:
				continue;
			}
			return;
		}
	}

	private Fn C58_lazyFnGetter = new Fn("C58_lazyFnGetter") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = sit_sercat.this.c58_lazyFnGetter(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};

	private Clos c58_lazyFnGetter(Env env1, Word p0_init) {
		// The record holds getter, flag and self, which matches the three fields of FORMAT_27.
		Env env0 = new Env(new EnvRecord(FORMAT_27), env1);
		EnvRecord lvl0 = env0.level();
		lvl0.setField(0, "getter", (Clos) p0_init);
		lvl0.setField(1, "flag", Value.U.fromBool(false));
		lvl0.setField(2, "self", new Clos(env0, C59_lazyGetter));
		// The env info carries a C57 closure, so the env can be forced without calling self.
		env0.setInfo(Word.U.fromClos(new Clos(env0, C57_lazyGetter2)));
		return Clos.fromValue(lvl0.getField(2, "self"));
	}

	private Fn C59_lazyGetter = new Fn("C59_lazyGetter") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = sit_sercat.this.c59_lazyGetter(env, Clos.fromValue(vals[0]), Word.U.fromValue(vals[1]),
					Word.U.fromValue(vals[2]));
			return (Value) ret;
		}
	};

	private Word c59_lazyGetter(Env env1, Clos p0_a, Word p1_b, Word p2_c) {
		Clos t0 = null;
		EnvRecord lvl1 = env1.level();
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				if (lvl1.getField(1, "flag").toBool()) {
					target = 0;
					continue;
				}
				// The getter is called at most once, because the flag is set in both this path and
				// c57_lazyGetter2.
				t0 = (Clos) ccall_Wx(Clos.fromValue(lvl1.getField(0, "getter")));
				Clos.fromValue(lvl1.getField(2, "self")).setEnv(t0.getEnv());
				Clos.fromValue(lvl1.getField(2, "self")).setProg(t0.getProg());
				lvl1.setField(1, "flag", Value.U.fromBool(true));
				break;
			case 0:
				break;
			default:
				continue;
			}
			// By this point self has been rewritten to the real closure. This call therefore runs
			// the real function and does not re-enter this getter.
			return ccall_WxCWW(Clos.fromValue(lvl1.getField(2, "self")), p0_a, p1_b, p2_c);
		}
	}

	private Fn C60_lazyFnGetter = new Fn("C60_lazyFnGetter") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = sit_sercat.this.c60_lazyFnGetter(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};

	private Clos c60_lazyFnGetter(Env env1, Word p0_init) {
		Env env0 = new Env(new EnvRecord(FORMAT_27), env1);
		EnvRecord lvl0 = env0.level();
		lvl0.setField(0, "getter", (Clos) p0_init);
		lvl0.setField(1, "flag", Value.U.fromBool(false));
		lvl0.setField(2, "self", new Clos(env0, C61_lazyGetter));
		env0.setInfo(Word.U.fromClos(new Clos(env0, C57_lazyGetter2)));
		return Clos.fromValue(lvl0.getField(2, "self"));
	}

	private Fn C61_lazyGetter = new Fn("C61_lazyGetter") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = sit_sercat.this.c61_lazyGetter(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};

	private Clos c61_lazyGetter(Env env1, Word p0_a) {
		Clos t0 = null;
		EnvRecord lvl1 = env1.level();
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				if (lvl1.getField(1, "flag").toBool()) {
					target = 0;
					continue;
				}
				t0 = (Clos) ccall_Wx(Clos.fromValue(lvl1.getField(0, "getter")));
				Clos.fromValue(lvl1.getField(2, "self")).setEnv(t0.getEnv());
				Clos.fromValue(lvl1.getField(2, "self")).setProg(t0.getProg());
				lvl1.setField(1, "flag", Value.U.fromBool(true));
				break;
			case 0:
				break;
			default:
				continue;
			}
			// This is the same forcing scheme as c59_lazyGetter, applied to a one-argument closure
			// that returns a closure.
			return ccall_CxW(Clos.fromValue(lvl1.getField(2, "self")), p0_a);
		}
	}

	private Fn C62_sit__integer_MINUS_init = new Fn("C62_sit__integer_MINUS_init") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = sit_sercat.this.c62_sit__integer_MINUS_init(env, vals[0].toSInt());
			return (Value) ret;
		}
	};

	private Word c62_sit__integer_MINUS_init(Env env1, int p0_idx) {
		EnvRecord lvl1 = env1.level();
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				// The flag is set before the init closure runs, so a call that re-enters during
				// initialisation skips the init and simply returns the global. The index argument
				// is ignored.
				if (lvl1.getField(23, "").toBool()) {
					target = 0;
					continue;
				}
				lvl1.setField(23, "", Value.U.fromBool(true));
				ccall_Xx(sit_integer_init);
				break;
			case 0:
				break;
			default:
				continue;
			}
			return Word.U.fromValue(Globals.getGlobal("sit_integer_AldorInteger_479056792"));
		}
	}

	private Fn C63_sit__gexpcat_MINUS_init = new Fn("C63_sit__gexpcat_MINUS_init") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = sit_sercat.this.c63_sit__gexpcat_MINUS_init(env, vals[0].toSInt());
			return (Value) ret;
		}
	};

	private Word c63_sit__gexpcat_MINUS_init(Env env1, int p0_idx) {
		EnvRecord lvl1 = env1.level();
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				// Field 24 guards this unit's init in the same way field 23 does for the integer
				// unit.
				if (lvl1.getField(24, "").toBool()) {
					target = 0;
					continue;
				}
				lvl1.setField(24, "", Value.U.fromBool(true));
				ccall_Xx(sit_gexpcat_init);
				break;
			case 0:
				break;
			default:
				continue;
			}
			return Word.U.fromValue(Globals.getGlobal("sit_gexpcat_MachineInteger_553610419"));
		}
	}

	private Fn C64_sit__basic_MINUS_init = new Fn("C64_sit__basic_MINUS_init") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = sit_sercat.this.c64_sit__basic_MINUS_init(env, vals[0].toSInt());
			return (Value) ret;
		}
	};

	// Initialises the basic unit once, then returns the domain selected by the index.
	private Word c64_sit__basic_MINUS_init(Env env1, int p0_idx) {
		EnvRecord lvl1 = env1.level();
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				if (lvl1.getField(25, "").toBool()) {
					target = 0;
					continue;
				}
				lvl1.setField(25, "", Value.U.fromBool(true));
				ccall_Xx(sit_basic_init);
				break;
			case 0:
				break;
			case 1:
				return Word.U.fromValue(Globals.getGlobal("sit_basic_Symbol_099987610"));
			default:
				continue;
			}
			// Index 1 selects Boolean. Every other index falls through to case 1 and returns
			// Symbol.
			if (p0_idx == 1) {
				return Word.U.fromValue(Globals.getGlobal("sit_basic_Boolean_780090634"));
			}
			target = 1;
		}
	}

	private Fn C65_sit__dnsemat_MINUS_init = new Fn("C65_sit__dnsemat_MINUS_init") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = sit_sercat.this.c65_sit__dnsemat_MINUS_init(env, vals[0].toSInt());
			return (Value) ret;
		}
	};
}
