package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.Format;
import foamj.Globals;
import foamj.MultiRecord;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;

/**
 * Holds the function bodies for this series category; each Fn field adapts the untyped ocall entry
 * point to the typed private method beside it.
 */
public class sit_sercat implements FoamClass {

	private static Format FORMAT_13 = new Format(1);
	private static Format FORMAT_16 = new Format(1);
	private static Format FORMAT_18 = new Format(2);
	private static Format FORMAT_33 = new Format(4);
	private static Format FORMAT_49 = new Format(8);

	private Fn C22_expand = new Fn("C22_expand") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = sit_sercat.this.c22_expand(env, Word.U.fromValue(vals[0]));
			return (Value) ret;
		}
	};

	private Fn C24_coeffs = new Fn("C24_coeffs") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = sit_sercat.this.c24_coeffs(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};

	private Fn C34_tryExpandFraction = new Fn("C34_tryExpandFraction") {
		@Override
		public Value ocall(Env env, Value... vals) {
			MultiRecord ret = sit_sercat.this.c34_tryExpandFraction(env, Word.U.fromValue(vals[0]),
					Word.U.fromValue(vals[1]));
			return ret;
		}
	};

	/**
	 * Advances the generator state: iterates the index segment and stores the
	 * next Horner step result, or marks the generator as done.
	 */
	private void c26_generStepper(Env env1) {
		BigInteger t3 = null;
		Record t4 = null;
		Record t6 = null;
		Record t7 = null;
		Record t8 = null;
		Record t9 = null;
		Record t10 = null;
		Word t0 = null;
		Word t1 = null;
		Word t2 = null;
		Word t5 = null;
		Env env2 = env1.parent();
		Env env3 = env2.parent();
		Env env4 = env3.parent();
		Env env5 = env4.parent();
		Env env6 = env5.parent();
		Env env7 = env6.parent();
		EnvRecord lvl2 = env2.level();
		EnvRecord lvl3 = env3.level();
		EnvRecord lvl4 = env4.level();
		EnvRecord lvl7 = env7.level();
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				target = lvl2.getField(3, "").toSInt() == 0 ? 0 : 1;
				continue;
			case 0:
				lvl2.setField(2, "", Value.U.fromBool(false));
				Clos.fromValue(lvl7.getField(20, "generator")).getEnv().ensure();
				lvl2.setField(6, "9",
						new Env(new EnvRecord(FORMAT_49), Clos.fromValue(lvl7.getField(20, "generator")).getEnv()));
				// The step count comes from the degree of p as it is at setup. p is replaced on
				// every step, but the bound never changes afterwards.
				t3 = ccall_WxW(Clos.fromValue(lvl4.getField(16, "degree")), Word.U.fromValue(lvl2.getField(0, "p")))
						.toBInt();
				t4 = new Record(FORMAT_33);
				t4.setField(0, "open", (Value) Word.U.fromBool(false));
				t4.setField(1, "low", (Value) Word.U.fromSInt(0));
				// The closed segment 0..degree gives degree+1 steps. For example, degree 3 visits
				// indices 0, 1, 2 and 3, which is four Horner steps.
				t4.setField(2, "high", (Value) Word.U.fromSInt(t3.intValue()));
				t4.setField(3, "step", (Value) Word.U.fromSInt(1));
				lvl2.getField(6, "9").toEnv().level().setField(0, "s", (Value) Word.U.fromRec(t4));
				// Resume point 0 sends the first pass through case 3, which copies the segment
				// fields into the loop state.
				lvl2.getField(6, "9").toEnv().level().setField(6, "", Value.U.fromSInt(0));
				// The loop state env is initialized here so that the later reads through level()
				// see its fields.
				lvl2.getField(6, "9").toEnv().ensure();
				break;
			case 1:
				break;
			case 2:
				// Once this is set, a later call resumes at point 4, steps past high again and
				// lands here again, so the generator stays done.
				lvl2.setField(2, "", Value.U.fromBool(true));
				return;
			case 3:
				lvl2.getField(6, "9").toEnv().level().setField(5, "", Value.U.fromBool(false));
				t10 = (Record) Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(0, "s"));
				lvl2.getField(6, "9").toEnv().level()
						.setField(4, "op?", (Value) Word.U.fromValue(t10.getField(0, "open")));
				t7 = (Record) Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(0, "s"));
				lvl2.getField(6, "9").toEnv().level()
						.setField(3, "a", (Value) Word.U.fromValue(t7.getField(1, "low")));
				t8 = (Record) Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(0, "s"));
				lvl2.getField(6, "9").toEnv().level()
						.setField(2, "c", (Value) Word.U.fromValue(t8.getField(3, "step")));
				// A step of 1 takes its own path (cases 5, 13 and 14), which advances by exactly
				// one instead of adding c.
				if (Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(2, "c")).toSInt() == 1) {
					target = 5;
					continue;
				}
				// An open segment has no upper bound, so high is never read and the index runs
				// until the caller stops asking.
				if (Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(4, "op?")).toBool()) {
					target = 11;
					continue;
				}
				t9 = (Record) Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(0, "s"));
				lvl2.getField(6, "9").toEnv().level()
						.setField(1, "b", (Value) Word.U.fromValue(t9.getField(2, "high")));
				// With a negative step the bound test is reversed (b <= a in case 9).
				if (Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(2, "c")).toSInt() < 0) {
					target = 9;
					continue;
				}
			// Falls through on purpose: a positive step other than 1 goes straight to the a <= b
			// test.
			case 7:
				if (Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(3, "a")).toSInt()
						<= Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(1, "b")).toSInt()) {
					target = 17;
					continue;
				}
			// Reached only when the bound test fails; the exhausted flag makes case 20 route to
			// case 2 instead of producing a value.
			case 6:
				lvl2.getField(6, "9").toEnv().level().setField(5, "", Value.U.fromBool(true));
			case 20: {
				if (lvl2.getField(6, "9").toEnv().level().getField(5, "").toBool()) {
					target = 2;
					continue;
				}
				lvl2.setField(5, "i",
						(Value) Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(7, "")));
				// The first Horner result replaces p, so the next step continues from it. The
				// second result becomes the value reported by generValue.
				MultiRecord hornerResult = ccall_WWxWW(Clos.fromValue(lvl4.getField(26, "Horner")),
						Word.U.fromValue(lvl2.getField(0, "p")), Word.U.fromValue(lvl3.getField(0, "a")));
				t1 = Word.U.fromValue(hornerResult.getField(0, ""));
				t2 = Word.U.fromValue(hornerResult.getField(1, ""));
				lvl2.setField(0, "p", (Value) t1);
				lvl2.setField(1, "c", (Value) t2);
				lvl2.setField(3, "", Value.U.fromSInt(1));
				t0 = Word.U.fromValue(lvl2.getField(1, "c"));
				lvl2.setField(4, "", (Value) t0);
				return;
			}
			case 17:
				// Each resume point 1 to 5 names the increment case that the next call must run
				// before it tests the bound again.
				lvl2.getField(6, "9").toEnv().level().setField(6, "", Value.U.fromSInt(1));
				t5 = Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(3, "a"));
			case 4:
				lvl2.getField(6, "9").toEnv().level().setField(7, "", (Value) t5);
				target = 20;
				continue;
			case 5:
				if (Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(4, "op?")).toBool()) {
					target = 15;
					continue;
				}
				t6 = (Record) Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(0, "s"));
				lvl2.getField(6, "9").toEnv().level()
						.setField(1, "b", (Value) Word.U.fromValue(t6.getField(2, "high")));
			case 13:
				if (Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(3, "a")).toSInt()
						<= Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(1, "b")).toSInt()) {
					target = 19;
					continue;
				}
				target = 6;
				continue;
			case 8:
				lvl2.getField(6, "9").toEnv().level()
						.setField(3, "a",
								(Value) Word.U.fromSInt(Word.U.fromValue(lvl2.getField(6, "9").toEnv().level()
										.getField(3, "a")).toSInt()
										+ Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(2, "c")).toSInt()));
				target = 7;
				continue;
			case 9:
				if (Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(1, "b")).toSInt()
						<= Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(3, "a")).toSInt()) {
					target = 18;
					continue;
				}
				target = 6;
				continue;
			case 10:
				lvl2.getField(6, "9").toEnv().level()
						.setField(3, "a",
								(Value) Word.U.fromSInt(Word.U.fromValue(lvl2.getField(6, "9").toEnv().level()
										.getField(3, "a")).toSInt()
										+ Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(2, "c")).toSInt()));
				target = 9;
				continue;
			case 11:
				lvl2.getField(6, "9").toEnv().level().setField(6, "", Value.U.fromSInt(3));
				t5 = Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(3, "a"));
				target = 4;
				continue;
			case 12:
				lvl2.getField(6, "9").toEnv().level()
						.setField(3, "a",
								(Value) Word.U.fromSInt(Word.U.fromValue(lvl2.getField(6, "9").toEnv().level()
										.getField(3, "a")).toSInt()
										+ Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(2, "c")).toSInt()));
				target = 11;
				continue;
			case 14:
				lvl2.getField(6, "9").toEnv().level()
						.setField(3, "a",
								(Value) Word.U.fromSInt(Word.U.fromValue(lvl2.getField(6, "9").toEnv().level()
										.getField(3, "a")).toSInt() + 1));
				target = 13;
				continue;
			case 15:
				lvl2.getField(6, "9").toEnv().level().setField(6, "", Value.U.fromSInt(5));
				t5 = Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(3, "a"));
				target = 4;
				continue;
			case 16:
				lvl2.getField(6, "9").toEnv().level()
						.setField(3, "a",
								(Value) Word.U.fromSInt(Word.U.fromValue(lvl2.getField(6, "9").toEnv().level()
										.getField(3, "a")).toSInt() + 1));
				target = 15;
				continue;
			case 18:
				lvl2.getField(6, "9").toEnv().level().setField(6, "", Value.U.fromSInt(2));
				t5 = Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(3, "a"));
				target = 4;
				continue;
			case 19:
				lvl2.getField(6, "9").toEnv().level().setField(6, "", Value.U.fromSInt(4));
				t5 = Word.U.fromValue(lvl2.getField(6, "9").toEnv().level().getField(3, "a"));
				target = 4;
				continue;
			default:
				continue;
			}
			// resume the index loop at the point saved in the loop state
			switch (lvl2.getField(6, "9").toEnv().level().getField(6, "").toSInt()) {
			case 0:
				target = 3;
				continue;
			case 1:
				target = 8;
				continue;
			case 2:
				target = 10;
				continue;
			case 3:
				target = 12;
				continue;
			case 4:
				target = 14;
				continue;
			case 5:
				target = 16;
				continue;
			default:
				continue;
			}
		}
	}

	private Fn C27_generDone_QMARK_ = new Fn("C27_generDone_QMARK_") {
		@Override
		public Value ocall(Env env, Value... vals) {
			boolean ret = sit_sercat.this.c27_generDone_QMARK_(env);
			return Value.U.fromBool(ret);
		}
	};

	private boolean c27_generDone_QMARK_(Env env1) {
		Env env2 = env1.parent();
		EnvRecord lvl2 = env2.level();
		return lvl2.getField(2, "").toBool();
	}

	private Fn C28_generValue = new Fn("C28_generValue") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = sit_sercat.this.c28_generValue(env);
			return (Value) ret;
		}
	};

	/**
	 * Returns the value stored by the most recent step. It is meaningful only while generDone? is
	 * false.
	 */
	private Word c28_generValue(Env env1) {
		Env env2 = env1.parent();
		EnvRecord lvl2 = env2.level();
		return Word.U.fromValue(lvl2.getField(4, ""));
	}

	private Fn C29_generBound = new Fn("C29_generBound") {
		@Override
		public Value ocall(Env env, Value... vals) {
			int ret = sit_sercat.this.c29_generBound(env);
			return Value.U.fromSInt(ret);
		}
	};

	/**
	 * Returns -1 whatever the generator state is.
	 */
	private int c29_generBound(Env env1) {
		return -1;
	}

	private Fn C30_coeffs = new Fn("C30_coeffs") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Clos ret = sit_sercat.this.c30_coeffs(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};

	private Clos c30_coeffs(Env env1, Word p0_p) {
		Env env2 = env1.parent();
		EnvRecord lvl2 = env2.level();
		return (Clos) ccall_WxW(Clos.fromValue(lvl2.getField(18, "coefficients")), p0_p);
	}

	private Fn C31_truncate = new Fn("C31_truncate") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = sit_sercat.this.c31_truncate(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
			return (Value) ret;
		}
	};

	/**
	 * Sums the coefficients of s of degree m-1 down to 0 into a polynomial.
	 */
	private Word c31_truncate(Env env1, Word p0_s, Word p1_m) {
		Env env2 = env1.parent();
		Env env3 = env2.parent();
		Env env4 = env3.parent();
		EnvRecord lvl1 = env1.level();
		EnvRecord lvl4 = env4.level();
		Word t0_p = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
				Word.U.fromValue(lvl1.getField(11, "0")));
		Clos.fromValue(lvl4.getField(14, "generator")).getEnv().ensure();
		// The index runs from m-1 down to 0. For example, m = 3 adds the coefficients at 2, 1 and
		// 0.
		BigInteger t2_low = foamj.Math.prev(p1_m.toBInt());
		BigInteger t3_step = BigInteger.valueOf(-1L);
		BigInteger t1_a = t2_low;
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				if (foamj.Math.eq(t3_step, BigInteger.ONE)) {
					target = 3;
					continue;
				}
				if (foamj.Math.isNeg(t3_step)) {
					target = 2;
					continue;
				}
				break;
			case 0:
				return t0_p;
			case 1:
				break;
			case 2:
				// The loop stops as soon as a turns negative. If m <= 0, this happens before any
				// add!, and the starting value "0" is returned.
				if (foamj.Math.isNeg(t1_a)) {
					target = 0;
					continue;
				}
				t0_p = ccall_WxWWW(Clos.fromValue(lvl1.getField(15, "add!")), t0_p,
						ccall_WxWW(Clos.fromValue(lvl1.getField(27, "coefficient")), p0_s, Word.U.fromBInt(t1_a)),
						Word.U.fromBInt(t1_a));
				t1_a = foamj.Math.plus(t1_a, t3_step);
				target = 2;
				continue;
			case 3:
				if (foamj.Math.isPos(t1_a)) {
					target = 0;
					continue;
				}
				t0_p = ccall_WxWWW(Clos.fromValue(lvl1.getField(15, "add!")), t0_p,
						ccall_WxWW(Clos.fromValue(lvl1.getField(27, "coefficient")), p0_s, Word.U.fromBInt(t1_a)),
						Word.U.fromBInt(t1_a));
				t1_a = foamj.Math.next(t1_a);
				target = 3;
				continue;
			default:
				continue;
			}
			if (foamj.Math.isPos(t1_a)) {
				target = 0;
				continue;
			}
			t0_p = ccall_WxWWW(Clos.fromValue(lvl1.getField(15, "add!")), t0_p,
					ccall_WxWW(Clos.fromValue(lvl1.getField(27, "coefficient")), p0_s, Word.U.fromBInt(t1_a)),
					Word.U.fromBInt(t1_a));
			t1_a = foamj.Math.plus(t1_a, t3_step);
			target = 1;
		}
	}

	private Fn C32_monicNewtonSeries = new Fn("C32_monicNewtonSeries") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = sit_sercat.this.c32_monicNewtonSeries(env, Word.U.fromValue(vals[0]));
			return (Value) ret;
		}
	};

	private Word c32_monicNewtonSeries(Env env1, Word p0_p) {
		BigInteger t5 = null;
		BigInteger t6 = null;
		BigInteger t7 = null;
		Record t13 = null;
		Record t20 = null;
		Word t0_d = null;
		Word t2 = null;
		Word t12 = null;
		Word t14 = null;
		Word t15 = null;
		Word t16 = null;
		Word t17 = null;
		Word t18 = null;
		Word t19 = null;
		Word t21_val = null;
		Word t22_val = null;
		Word t23_val = null;
		Env t8 = null;
		Env t9 = null;
		Env t10 = null;
		Clos t3 = null;
		Clos t11 = null;
		EnvRecord lvl1 = env1.level();
		// The series is shifted by its trailing degree so that it starts at degree 0. For example,
		// a trailing degree of 2 gives a shift of -2.
		BigInteger t4 = ccall_WxW(Clos.fromValue(lvl1.getField(17, "trailingDegree")), p0_p).toBInt();
		p0_p = ccall_WxWW(Clos.fromValue(lvl1.getField(20, "shift")), p0_p, Word.U.fromBInt(t4.negate()));
		// The derivative is taken after the shift, so it belongs to the normalized series.
		Word t1_pp = ccall_WxW(Clos.fromValue(lvl1.getField(25, "differentiate")), p0_p);
		int target = -1;
		while (true) {
			switch (target) {
			case -1:
				// A zero derivative short-circuits to the "0" in field 28, and none of the
				// closures below are built.
				if (ccall_WxW(Clos.fromValue(lvl1.getField(13, "zero?")), t1_pp).toBool()) {
					target = 0;
					continue;
				}
				t6 = ccall_WxW(Clos.fromValue(lvl1.getField(16, "degree")), p0_p).toBInt();
				t7 = ccall_WxW(Clos.fromValue(lvl1.getField(16, "degree")), t1_pp).toBInt();
				t5 = foamj.Math.minus(t6, t7);
				// d = degree(p) - degree(pp) - 1. For example, degree 5 with a derivative of
				// degree 4 gives d = 0, and a derivative of degree 3 gives d = 1.
				t0_d = Word.U.fromBInt(foamj.Math.prev(t5));
				t8 = new Env(new EnvRecord(FORMAT_18),
						Clos.fromValue(lvl1.getField(6, "tryExpandFraction")).getEnv());
				t12 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
						Word.U.fromValue(lvl1.getField(9, "0")));
				t9 = new Env(new EnvRecord(FORMAT_13), env1);
				t10 = new Env(new EnvRecord(FORMAT_16), Clos.fromValue(lvl1.getField(4, "coeffs")).getEnv());
				t10.level().setField(0, "a", (Value) t12);
				// The zero? test on a chooses which coefficient closure phi will use: C30_coeffs
				// when it holds, otherwise C24_coeffs.
				if (ccall_WxW(Clos.fromValue(lvl1.getField(10, "zero?")),
						Word.U.fromValue(t10.level().getField(0, "a"))).toBool()) {
					target = 2;
					continue;
				}
				t11 = new Clos(t10, C24_coeffs);
			case 3: {
				t9.level().setField(0, "f", t11);
				t8.level().setField(1, "phi", new Clos(t9, C22_expand));
				// nu is orderquo applied to monom minus the coerced "0" value that is also stored
				// in t10.
				t8.level()
						.setField(0, "nu",
								(Clos) ccall_WxW(Clos.fromValue(lvl1.getField(24, "orderquo")),
										ccall_WxWW(Clos.fromValue(lvl1.getField(12, "-")),
												ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
														Word.U.fromValue(lvl1.getField(19, "monom"))),
												ccall_WxW(Clos.fromValue(lvl1.getField(14, "coerce")), t12))));
				t3 = new Clos(t8, C34_tryExpandFraction);
				// t3's env must be initialized here because the zero?, reciprocal, * and "0"
				// lookups below go through its parent.
				t3.getEnv().ensure();
				// The reverted derivative is shifted by d; this is the numerator that phi expands.
				t18 = ccall_WxWW(Clos.fromValue(lvl1.getField(21, "shift!")),
						ccall_WxW(Clos.fromValue(lvl1.getField(23, "revert!")), t1_pp), t0_d);
				t19 = ccall_WxW(Clos.fromValue(lvl1.getField(22, "revert")), p0_p);
				// A zero numerator gives "0" directly, so nu and reciprocal are never called.
				if (ccall_WxW(Clos.fromValue(t3.getEnv().nthParent(1).level().getField(13, "zero?")), t18)
						.toBool()) {
					target = 4;
					continue;
				}
				MultiRecord nuResult = ccall_WWxW(Clos.fromValue(t3.getEnv().level().getField(0, "nu")), t19);
				t14 = Word.U.fromValue(nuResult.getField(0, ""));
				t15 = Word.U.fromValue(nuResult.getField(1, ""));
				t13 = (Record) ccall_WxW(Clos.fromValue(t3.getEnv().nthParent(1).level()
						.getField(30, "reciprocal")),
						ccall_WxW(Clos.fromValue(t3.getEnv().level().getField(1, "phi")), t15));
				// reciprocal returns null when phi of nu's second result has no inverse. The
				// result is then the val field of the "failed" record.
				if (t13 == null) {
					target = 6;
					continue;
				}
				// The result is phi(numerator) times the inverse held in the val field of the
				// record.
				t16 = ccall_WxWW(Clos.fromValue(t3.getEnv().nthParent(1).level().getField(29, "*")),
						ccall_WxW(Clos.fromValue(t3.getEnv().level().getField(1, "phi")), t18),
						Word.U.fromValue(t13.getField(0, "val")));
				t22_val = t16;
			}
			case 7:
				t21_val = t22_val;
			case 5:
				t2 = t21_val;
				break;
			case 0:
				t2 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
						Word.U.fromValue(lvl1.getField(28, "0")));
				target = 1;
				continue;
			case 1:
				break;
			case 2:
				t11 = new Clos(t10, C30_coeffs);
				target = 3;
				continue;
			case 4:
				t17 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
						Word.U.fromValue(t3.getEnv().nthParent(1).level().getField(28, "0")));
				t21_val = t17;
				target = 5;
				continue;
			case 6:
				t20 = (Record) ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
						Word.U.fromValue(t3.getEnv().nthParent(1).level().getField(38, "failed")));
				t23_val = Word.U.fromValue(t20.getField(0, "val"));
				t22_val = t23_val;
				target = 7;
				continue;
			default:
				continue;
			}
			return t2;
		}
	}
}
