package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.Format;
import foamj.MultiRecord;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;

/**
 * FOAM class for the polynomials function. Each Fn field adapts a typed c-method to the boxed
 * ocall form.
 */
public class sit_sercat implements FoamClass {
	private static Format FORMAT_8 = new Format(4);
	private static Format FORMAT_14 = new Format(2);
	private static Format FORMAT_23 = new Format(11);
	private static Format FORMAT_24 = new Format(24);

	private Fn C40_generBaseFn = new Fn("C40_generBaseFn") {
		public Value ocall(Env env, Value ... vals) {
			MultiRecord ret = c40_generBaseFn(env);
			return ret;
		}
	};

	private Fn C49_generDone_QMARK_ = new Fn("C49_generDone_QMARK_") {
		public Value ocall(Env env, Value ... vals) {
			boolean ret = c49_generDone_QMARK_(env);
			// The boolean result is boxed back into a Value for ocall callers.
			return Value.U.fromBool(ret);
		}
	};

	private Fn C50_generValue = new Fn("C50_generValue") {
		public Value ocall(Env env, Value ... vals) {
			Word ret = c50_generValue(env);
			return (Value) ret;
		}
	};

	private Fn C51_generBound = new Fn("C51_generBound") {
		public Value ocall(Env env, Value ... vals) {
			int ret = c51_generBound(env);
			return Value.U.fromSInt(ret);
		}
	};

	private Fn C52_generBaseFn = new Fn("C52_generBaseFn") {
		public Value ocall(Env env, Value ... vals) {
			MultiRecord ret = c52_generBaseFn(env);
			return ret;
		}
	};

	/**
	 * Calls the outer "polynomials" closure with no limit and repacks its two results into a fresh
	 * two-field record.
	 */
	private MultiRecord c45_polynomials(Env outer, Word s_, Word deg) {
		Word w1 = null;
		Word w2 = null;
		EnvRecord therec = outer.level();
		// a negative limit means "no limit"
		MultiRecord mr = ccall_WWxWWW(Clos.fromValue(therec.getField(1, "polynomials")),
				s_, deg, Word.U.fromBInt(BigInteger.valueOf((long)(-1))));
		w1 = Word.U.fromValue(mr.getField(0, ""));
		w2 = Word.U.fromValue(mr.getField(1, ""));
		MultiRecord z = new MultiRecord(FORMAT_14);
		z.setField(0, "", (Value)w1);
		z.setField(1, "", (Value)w2);
		return z;
	}

	private Fn C46_polynomials = new Fn("C46_polynomials") {
		public Value ocall(Env env, Value ... vals) {
			MultiRecord ret = c46_polynomials(env, Word.U.fromValue(vals[0]),
					Word.U.fromValue(vals[1]), Word.U.fromValue(vals[2]));
			return ret;
		}
	};

	/**
	 * Builds a coefficient matrix from the elements of s, takes its kernel and returns a generator
	 * plus the last kernel record. A negative limit keeps refining the kernel round by round.
	 * Otherwise only the first kernel is used.
	 */
	private MultiRecord c46_polynomials(Env env1, Word p0_s, Word p1_degbound, Word p2_limit) {
		Record t0_newk = null;
		Record t4_kern = null;
		BigInteger t3_b = null;
		BigInteger t16 = null;
		BigInteger t27 = null;
		BigInteger t28 = null;
		BigInteger t30 = null;
		Word t1_mij = null;
		Word t6_m = null;
		Word t9 = null;
		Word t10 = null;
		Word t11 = null;
		Word t12 = null;
		Word t17 = null;
		Word t21 = null;
		Word t26 = null;
		Word t32 = null;
		int t5_dim = 0;
		int t8 = 0;
		int t13 = 0;
		int t14 = 0;
		int t18 = 0;
		int t19 = 0;
		int t24 = 0;
		int t29 = 0;
		int t33 = 0;
		int t34 = 0;
		int t35 = 0;
		int t36_a = 0;
		int t37 = 0;
		int t38_a = 0;
		int t39 = 0;
		int t40_a = 0;
		int t41_a = 0;
		int t42 = 0;
		int t44 = 0;
		int t45 = 0;
		Object t15 = null;
		Object t20 = null;
		Env t25 = null;
		Env t31 = null;
		boolean t2_non0_QMARK_ = false;
		boolean t22 = false;
		boolean t23 = false;
		// env4 is three levels out and holds the top record with the "generator" closure.
		Env env2 = env1.parent();
		Env env3 = env2.parent();
		Env env4 = env3.parent();
		Env env0 = new Env(new EnvRecord(FORMAT_24), env1);
		EnvRecord lvl0 = env0.level(); // current local env.
		EnvRecord lvl1 = env1.level(); // polynomials parameter level
		EnvRecord lvl4 = env4.level(); // top record
		lvl0.setField(0, "s", (Value)p0_s);
		lvl0.setField(1, "degbound", (Value)p1_degbound);
		// t7_c, the size of s, is both the column count and the bound of every inner element loop.
		int t7_c = ccall_WxW(Clos.fromValue(lvl1.getField(42, "#")), Word.U.fromValue(lvl0.getField(0, "s"))).toSInt();
		// t43 picks the path: unbounded refinement when the limit is negative, a single kernel
		// otherwise.
		boolean t43 = foamj.Math.isNeg(p2_limit.toBInt());
		// FOAM control flow: "target" selects the block to run next
		int target = -1;
		l1: while (true) {
			l2: {
				l3: {
					l4: {
						l5: {
							l6: {
								l7: {
									l8: {
										l9: {
											l10: {
												switch (target) {
													case -1:
														if (t43) { target = 0; continue; }
														// With a limit, the offsets cover degrees degbound+1
														// to limit. For example, degbound 2 and limit 6 give
														// t8 = 4. A limit equal to degbound gives 0 and the
														// fill loop is skipped.
														t30 = Word.U.fromValue(lvl0.getField(1, "degbound")).toBInt();
														t27 = foamj.Math.minus(p2_limit.toBInt(), t30);
														t8 = t27.intValue();
														break l5;
													case 0:
														// Without a limit, there is one degree offset per
														// element of s.
														t8 = t7_c;
														target = 1;
														continue;
													case 1: break l5;
													case 2: break l1;
													case 3: break l7;
													case 4: break l6;
													case 5: break l8;
													case 6:
														// Kernel of the new matrix. When it has no columns,
														// a 0x0 zero matrix takes the place of the product.
														t0_newk = (Record)ccall_WxW(Clos.fromValue(lvl1.getField(51, "kernel")), t6_m);
														t24 = Word.U.fromValue(t0_newk.getField(1, "nbcolumns")).toSInt();
														t5_dim = t24;
														t22 = t24 <= 0;
														if (t22) { target = 49; continue; }
														// The running kernel is multiplied by the new
														// kernel.
														t11 = ccall_WxWW(Clos.fromValue(lvl1.getField(45, "*")),
																Word.U.fromRec(t4_kern), Word.U.fromRec(t0_newk));
														break l9;
													case 7:
														t3_b = foamj.Math.plus(t3_b, BigInteger.valueOf(t5_dim));
														target = 3;
														continue;
													case 8: break l9;
													case 9:
														t36_a = 1;
														break;
													case 20:
														t37 = 4;
														t33 = t36_a;
													case 10:
														t12 = Word.U.fromValue(lvl0.getField(0, "s"));
														t45 = t33 - 1;
														t1_mij = ccall_WxWW(Clos.fromValue(lvl1.getField(27, "coefficient")),
																((Word[])Word.U.toArray(Word.U.fromValue(((Record)t12).getField(1, "arr"))))[t45],
																Word.U.fromBInt(foamj.Math.plus(t3_b, BigInteger.valueOf(t34))));
														t14 = Word.U.fromValue(((Record)t6_m).getField(1, "nbcolumns")).toSInt();
														t15 = Word.U.toArray(Word.U.fromValue(((Record)t6_m).getField(2, "data")));
														// Cell (i, j) sits at (i-1) + (j-1)*nbcolumns. Here
														// i is the element index and j the degree offset
														// t34.
														t13 = t45 + (t34 - 1) * t14;
														((Word[])t15)[t13] = t1_mij;
														// Once a non-zero coefficient has been seen, zero?
														// is not called again for this matrix.
														if (t2_non0_QMARK_) { target = 5; continue; }
														if (ccall_WxW(Clos.fromValue(lvl1.getField(10, "zero?")), t1_mij).toBool()) { target = 5; continue; }
														t2_non0_QMARK_ = true;
														break l8;
													case 11: break l10;
													case 12:
														if (++t36_a <= t5_dim) { target = 18; continue; }
														target = 11;
														continue;
													case 13:
														if (t5_dim <= ++t36_a) { target = 19; continue; }
														target = 11;
														continue;
													case 14:
														t36_a++;
														t37 = 3;
														t33 = t36_a;
														target = 10;
														continue;
													case 15: break;
													case 16:
														t36_a++;
														target = 15;
														continue;
													case 17:
														t36_a++;
														t37 = 5;
														t33 = t36_a;
														target = 10;
														continue;
													case 18:
														t37 = 1;
														t33 = t36_a;
														target = 10;
														continue;
													case 19:
														t37 = 2;
														t33 = t36_a;
														target = 10;
														continue;
													case 48:
														// Each refinement round starts a dim x dim matrix
														// with the flag cleared, so a later round runs only
														// if this one finds a non-zero coefficient.
														t2_non0_QMARK_ = false;
														t6_m = ccall_WxWW(Clos.fromValue(lvl1.getField(47, "zero")),
																Word.U.fromSInt(t5_dim), Word.U.fromSInt(t5_dim));
														// The generator closure's environment is made ready
														// before every fill loop in this method.
														Clos.fromValue(lvl4.getField(20, "generator")).getEnv().ensure();
													case 21:
														t38_a = t5_dim;
													case 25:
														if (1 <= t38_a) { target = 31; continue; }
													case 23:
														// If every coefficient was zero, refinement stops;
														// t3_b still advances by dim before the final setup.
														if (t2_non0_QMARK_) { target = 6; continue; }
														t3_b = foamj.Math.plus(t3_b, BigInteger.valueOf(t5_dim));
														target = 3;
														continue;
													case 31:
														t39 = 2;
														t34 = t38_a;
													case 22:
														Clos.fromValue(lvl4.getField(20, "generator")).getEnv().ensure();
														t36_a = 1;
														break;
													case 24:
														if (--t38_a <= 1) { target = 30; continue; }
														target = 23;
														continue;
													case 26:
														t38_a--;
														target = 25;
														continue;
													case 27:
														t38_a--;
														t39 = 3;
														t34 = t38_a;
														target = 22;
														continue;
													case 28:
														if (++t38_a <= 1) { target = 32; continue; }
														target = 23;
														continue;
													case 29:
														t38_a++;
														t39 = 5;
														t34 = t38_a;
														target = 22;
														continue;
													case 30:
														t39 = 1;
														t34 = t38_a;
														target = 22;
														continue;
													case 32:
														t39 = 4;
														t34 = t38_a;
														target = 22;
														continue;
													case 45:
														t42 = 2;
														t35 = t41_a;
													case 36:
														Clos.fromValue(lvl4.getField(20, "generator")).getEnv().ensure();
														t40_a = 1;
													case 33:
														// When the element loop ends, t42 decides how the
														// offset counter moves. The path shown sets 2, which
														// decrements t41_a.
														if (t40_a <= t7_c) { target = 34; continue; }
														switch (t42) {
															case 0: target = 35; continue;
															case 1: target = 38; continue;
															case 2: target = 40; continue;
															case 3: target = 41; continue;
															case 4: target = 42; continue;
															case 5: target = 43; continue;
															default: continue;
														}
													case 34:
														t16 = Word.U.fromValue(lvl0.getField(1, "degbound")).toBInt();
														t17 = Word.U.fromValue(lvl0.getField(0, "s"));
														t44 = t40_a - 1;
														// Entry for element t40_a and offset t35 is that
														// element's coefficient of degree degbound + t35.
														t21 = ccall_WxWW(Clos.fromValue(lvl1.getField(27, "coefficient")),
																((Word[])Word.U.toArray(Word.U.fromValue(((Record)t17).getField(1, "arr"))))[t44],
																Word.U.fromBInt(foamj.Math.plus(t16, BigInteger.valueOf(t35))));
														t19 = Word.U.fromValue(((Record)t6_m).getField(1, "nbcolumns")).toSInt();
														t20 = Word.U.toArray(Word.U.fromValue(((Record)t6_m).getField(2, "data")));
														t18 = t44 + (t35 - 1) * t19;
														((Word[])t20)[t18] = t21;
														t40_a++;
														target = 33;
														continue;
													case 35: break l4;
													case 37: break l2;
													case 38:
														if (--t41_a <= 1) { target = 44; continue; }
														target = 37;
														continue;
													case 39: break l3;
													case 40:
														t41_a--;
														target = 39;
														continue;
													case 41:
														t41_a--;
														t42 = 3;
														t35 = t41_a;
														target = 36;
														continue;
													case 42:
														if (++t41_a <= 1) { target = 46; continue; }
														target = 37;
														continue;
													case 43:
														t41_a++;
														t42 = 5;
														t35 = t41_a;
														target = 36;
														continue;
													case 44:
														t42 = 1;
														t35 = t41_a;
														target = 36;
														continue;
													case 46:
														t42 = 4;
														t35 = t41_a;
														target = 36;
														continue;
													case 47:
														// t2_non0_QMARK_ is forced true so the first
														// refinement round always runs.
														t2_non0_QMARK_ = true;
														break l7;
													case 49:
														t11 = ccall_WxWW(Clos.fromValue(lvl1.getField(47, "zero")),
																Word.U.fromSInt(0), Word.U.fromSInt(0));
														target = 8;
														continue;
													default:
														continue;
												}
												if (t36_a <= t5_dim) { target = 20; continue; }
											}
											// t39 picks the step of the offset counter t38_a. The
											// path shown sets 2, counting down to 1.
											switch (t39) {
												case 0: target = 21; continue;
												case 1: target = 24; continue;
												case 2: target = 26; continue;
												case 3: target = 27; continue;
												case 4: target = 28; continue;
												case 5: target = 29; continue;
												default: continue;
											}
										}
										// s is replaced by a bracket over a generator bound to the
										// old s (v) and the new kernel (m), so the next round
										// reads coefficients of the transformed elements. Slots 2
										// and 8 reset that generator's state.
										t4_kern = (Record)t11;
										t25 = new Env(new EnvRecord(FORMAT_23), env1);
										t26 = Word.U.fromValue(lvl0.getField(0, "s"));
										t25.level().setField(0, "v", (Value)t26);
										t25.level().setField(1, "m", (Value)Word.U.fromRec(t0_newk));
										t25.level().setField(2, "", Value.U.fromBool(false));
										t25.level().setField(8, "", Value.U.fromSInt(0));
										lvl0.setField(0, "s",
												(Value)ccall_WxW(Clos.fromValue(lvl1.getField(44, "bracket")),
												Word.U.fromClos(new Clos(t25, C40_generBaseFn))));
										target = 7;
										continue;
									}
									// t37 picks the step of the element counter t36_a. The path
									// shown sets 4, counting up to t5_dim.
									switch (t37) {
										case 0: target = 9; continue;
										case 1: target = 12; continue;
										case 2: target = 13; continue;
										case 3: target = 14; continue;
										case 4: target = 16; continue;
										case 5: target = 17; continue;
										default: continue;
									}
								}
								// Refinement ends when the kernel has no columns or the last block
								// was all zero.
								t23 = t5_dim <= 0;
								if (t23) { target = 4; continue; }
								if (t2_non0_QMARK_) { target = 48; continue; }
							}
							// Unbounded result: generator C47 over env0 uses slots 2, 8, 11 and
							// 12. The bounded path uses 13, 19, 22 and 23 with C52 instead.
							lvl0.setField(2, "", Value.U.fromBool(false));
							lvl0.setField(8, "", Value.U.fromSInt(0));
							lvl0.setField(11, "",
									(Value)ccall_WxW(Clos.fromValue(lvl1.getField(50, "bracket")),
									Word.U.fromClos(new Clos(env0, C47_generBaseFn))));
							lvl0.setField(12, "", (Value)Word.U.fromRec(t4_kern));
							t9 = Word.U.fromValue(lvl0.getField(11, ""));
							t10 = Word.U.fromValue(lvl0.getField(12, ""));
							target = 2;
							continue;
						}
						// zero(t8, t7_c) creates the first matrix. Offsets are filled from t8 down
						// to 1, and each cell is written once.
						t6_m = ccall_WxWW(Clos.fromValue(lvl1.getField(47, "zero")), Word.U.fromSInt(t8),
								Word.U.fromSInt(t7_c));
						Clos.fromValue(lvl4.getField(20, "generator")).getEnv().ensure();
					}
					t41_a = t8;
				}
				if (1 <= t41_a) { target = 45; continue; }
			}
			// First kernel. Its column count becomes the dimension for any later round.
			t4_kern = (Record)ccall_WxW(Clos.fromValue(lvl1.getField(51, "kernel")), t6_m);
			t29 = Word.U.fromValue(t4_kern.getField(1, "nbcolumns")).toSInt();
			t5_dim = t29;
			t31 = new Env(new EnvRecord(FORMAT_23), env1);
			t32 = Word.U.fromValue(lvl0.getField(0, "s"));
			t31.level().setField(0, "v", (Value)t32);
			t31.level().setField(1, "m", (Value)Word.U.fromRec(t4_kern));
			t31.level().setField(2, "", Value.U.fromBool(false));
			t31.level().setField(8, "", Value.U.fromSInt(0));
			lvl0.setField(0, "s",
					(Value)ccall_WxW(Clos.fromValue(lvl1.getField(44, "bracket")),
					Word.U.fromClos(new Clos(t31, C40_generBaseFn))));
			t28 = Word.U.fromValue(lvl0.getField(1, "degbound")).toBInt();
			// t3_b is the degree reached so far. For example, degbound 2 and #s 3 with no limit
			// use degrees 3 to 5, leaving t3_b = 5. A next round with dim 2 reads degrees 6 and 7,
			// leaving t3_b = 7.
			t3_b = foamj.Math.plus(t28, BigInteger.valueOf(t8));
			// Only the unbounded path goes on to refine. The bounded path returns generator C52
			// with the first kernel.
			if (t43) { target = 47; continue; }
			lvl0.setField(13, "", Value.U.fromBool(false));
			lvl0.setField(19, "", Value.U.fromSInt(0));
			lvl0.setField(22, "",
					(Value)ccall_WxW(Clos.fromValue(lvl1.getField(50, "bracket")),
					Word.U.fromClos(new Clos(env0, C52_generBaseFn))));
			lvl0.setField(23, "", (Value)Word.U.fromRec(t4_kern));
			t9 = Word.U.fromValue(lvl0.getField(22, ""));
			t10 = Word.U.fromValue(lvl0.getField(23, ""));
			break;
		}
		// The result is the generator and the final kernel, in that order.
		MultiRecord result = new MultiRecord(FORMAT_14);
		result.setField(0, "", (Value)t9);
		result.setField(1, "", (Value)t10);
		return result;
	}

	private Fn C47_generBaseFn = new Fn("C47_generBaseFn") {
		public Value ocall(Env env, Value ... vals) {
			MultiRecord ret = c47_generBaseFn(env);
			return ret;
		}
	};

	/**
	 * Builds the four-operation record done?, step!, value and bound, all sharing one fresh scope
	 * whose parent is outer.
	 */
	private MultiRecord c47_generBaseFn(Env outer) { // C47_generBaseFn
		Env scope = new Env(null, outer); // gen environment
		MultiRecord ops = new MultiRecord(FORMAT_8);
		ops.setField(0, "done?", new Clos(scope, C49_generDone_QMARK_));
		ops.setField(1, "step!", new Clos(scope, C48_generStepper));
		ops.setField(2, "value", new Clos(scope, C50_generValue));
		ops.setField(3, "bound", new Clos(scope, C51_generBound));
		return ops;
	}

	private Fn C48_generStepper = new Fn("C48_generStepper") {
		public Value ocall(Env env, Value ... vals) {
			c48_generStepper(env);
			// The stepper yields no value, so ocall returns null.
			return null;
		}
	};

}
