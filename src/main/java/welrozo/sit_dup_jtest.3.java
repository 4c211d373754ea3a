package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.Format;
import foamj.Globals;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;

/**
 * Each method rebuilds monom + 1 by hand from raw coefficient records, checks the domain's
 * operations on the result, and returns the outcome as a boolean Word.
 */
public class sit_dup_jtest implements FoamClass {
	/**
	 * Record layout shared by every hand-built polynomial: field 0 siz (array length), field 1
	 * deg, field 2 koeffs.
	 */
	private static Format FORMAT_30;

	static {
		sit_dup_jtest.FORMAT_30 = new Format(3);
	}

	/**
	 * True only if p = (x - 1) * (x + 1), with x the imported monom, has degree 2, leading
	 * coefficient 1 and value 0 at -1. For example, if x has koeffs [0,1], then x + 1 is [1,1] and
	 * p is x^2 - 1, so p(-1) = 0.
	 */
	private Word c2_degree(Env env1) {
		BigInteger t4 = null;
		BigInteger t5 = null;
		BigInteger t6 = null;
		Record t22 = null;
		Record t23 = null;
		Record t24 = null;
		boolean t2 = false;
		boolean t3 = false;
		boolean t18 = false;
		boolean t27 = false;
		boolean t38 = false;
		Word t0_p = null;
		Word t12 = null;
		Word t13 = null;
		Word t14 = null;
		Word t15 = null;
		Word t16 = null;
		Word t17 = null;
		int t10 = 0;
		int t11 = 0;
		int t19 = 0;
		int t20 = 0;
		int t28 = 0;
		int t29 = 0;
		int t30 = 0;
		int t31 = 0;
		int t32 = 0;
		int t33 = 0;
		int t34 = 0;
		int t35 = 0;
		int t36 = 0;
		int t37 = 0;
		Env t7 = null;
		Object t8 = null;
		Object t9 = null;
		Object t21 = null;
		Object t25 = null;
		Object t26 = null;
		// lvl1 fields are read by fixed index and name, and both must match the enclosing level's
		// layout.
		EnvRecord lvl1 = env1.level();
		Word t1_x = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
				Word.U.fromValue(lvl1.getField(23, "monom")));
		// The environment of "+" is ensured before any block runs because case 11 reads the zero
		// polynomial from field 52 of its level.
		Clos.fromValue(lvl1.getField(14, "+")).getEnv().ensure();
		t7 = Clos.fromValue(lvl1.getField(14, "+")).getEnv();
		// t39 holds 1. The blocks from -1 through 13 compute t1_x + t39 inline instead of calling
		// "+".
		Word t39 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
				Word.U.fromValue(lvl1.getField(18, "1")));
		// Flattened control flow: 'target' selects the next basic block.
		int target = -1;
		while (true) {
			switch (target) {
				case -1:
					// A degree-0 operand whose constant coefficient is zero is the zero
					// polynomial, so case 35 takes the other operand unchanged as the sum.
					if (Word.U.fromValue(((Record) t39).getField(1, "deg")).toSInt() == 0) {
						target = 35;
						continue;
					}
				case 15:
					if (Word.U.fromValue(((Record) t1_x).getField(1, "deg")).toSInt() == 0) {
						target = 36;
						continue;
					}
				case 16:
					t11 = Word.U.fromValue(((Record) t1_x).getField(1, "deg")).toSInt();
					t10 = Word.U.fromValue(((Record) t39).getField(1, "deg")).toSInt();
					// t20 gets the larger degree and t19 the smaller one. Case 14 swaps them when
					// x has the lower degree.
					t38 = t11 < t10;
					if (t38) {
						target = 14;
						continue;
					}
					t20 = t11;
					t19 = t10;
				case 13:
					// The result array holds max degree + 1 coefficients. Indices 0..t19 hold
					// sums, and the rest are copied from the longer operand.
					t37 = t20 + 1;
					t21 = new Word[t37];
					t9 = Word.U.toArray(Word.U.fromValue(((Record) t1_x).getField(2, "koeffs")));
					t8 = Word.U.toArray(Word.U.fromValue(((Record) t39).getField(2, "koeffs")));
					t31 = 0;
				case 33:
					if (t31 <= t19) {
						target = 34;
						continue;
					}
					// If x.deg <= one.deg, case 37 handles it: a strictly lower x copies one's
					// tail, and equal degrees trim cancelled leading terms. A strictly higher x
					// copies x's tail below.
					t18 = t11 <= t10;
					if (t18) {
						target = 37;
						continue;
					}
					t36 = t19 + 1;
					t32 = t36;
				case 29:
					if (t32 <= t20) {
						target = 30;
						continue;
					}
					t22 = new Record(FORMAT_30);
					t22.setField(0, "siz", (Value) Word.U.fromSInt(t37));
					t22.setField(1, "deg", (Value) Word.U.fromSInt(t20));
					t22.setField(2, "koeffs", (Value) Word.U.fromArray(t21));
					t14 = Word.U.fromRec(t22);
				case 8:
					t13 = t14;
				case 7:
					t12 = t13;
				case 5:
					// Cases 8, 7 and 5 fall through in this order so every path arrives here with
					// the sum in t12.
					t0_p = ccall_WxWW(Clos.fromValue(lvl1.getField(19, "*")),
							ccall_WxWW(Clos.fromValue(lvl1.getField(15, "-")), t1_x,
							ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
							Word.U.fromValue(lvl1.getField(18, "1")))), t12);
					// t3 records whether the degree and leading-coefficient checks passed. t2 is
					// the result and is cleared only in case 0.
					t2 = true;
					t3 = true;
					// Either failed check jumps to case 2, which clears t3, so case 3 falls
					// through to case 0 and the method returns false.
					t6 = ccall_WxW(Clos.fromValue(lvl1.getField(22, "degree")), t0_p).toBInt();
					if (foamj.Math.ne(BigInteger.valueOf(2L), t6)) {
						target = 2;
						continue;
					}
					t5 = ccall_WxW(Clos.fromValue(lvl1.getField(17, "leadingCoefficient")), t0_p).toBInt();
					if (foamj.Math.ne(BigInteger.ONE, t5)) {
						target = 2;
						continue;
					}
				case 3:
					if (t3) {
						target = 44;
						continue;
					}
				// Cases 0 and 1 are the only exits: break leaves the switch and reaches the return
				// below it.
				case 0:
					t2 = false;
					break;
				case 1:
					break;
				case 2:
					t3 = false;
					target = 3;
					continue;
				case 4:
					t12 = t1_x;
					target = 5;
					continue;
				case 6:
					t13 = t39;
					target = 7;
					continue;
				case 9:
					t35 = t19 + 1;
					t30 = t35;
				case 31:
					if (t30 <= t20) {
						target = 32;
						continue;
					}
					t23 = new Record(FORMAT_30);
					t23.setField(0, "siz", (Value) Word.U.fromSInt(t37));
					t23.setField(1, "deg", (Value) Word.U.fromSInt(t20));
					t23.setField(2, "koeffs", (Value) Word.U.fromArray(t21));
					t15 = Word.U.fromRec(t23);
					target = 10;
					continue;
				case 37:
					if (t38) {
						target = 9;
						continue;
					}
				case 18:
					// Scan from the top index down for the first nonzero coefficient. If all are
					// zero, t29 becomes -1 and case 11 substitutes the zero polynomial. For
					// example, a sum of [4, 0] trims to degree 0.
					t33 = t20;
				case 22:
					if (0 <= t33) {
						target = 27;
						continue;
					}
				case 20:
					t29 = -1;
				case 28:
					if (t29 < 0) {
						target = 11;
						continue;
					}
					// siz keeps the full array length t37 even when the trim lowers deg.
					t24 = new Record(FORMAT_30);
					t24.setField(0, "siz", (Value) Word.U.fromSInt(t37));
					t24.setField(1, "deg", (Value) Word.U.fromSInt(t29));
					t24.setField(2, "koeffs", (Value) Word.U.fromArray(t21));
					t16 = Word.U.fromRec(t24);
				case 12:
					t15 = t16;
				case 10:
					t14 = t15;
					target = 8;
					continue;
				case 11:
					t16 = Word.U.fromValue(t7.level().getField(52, "0"));
					target = 12;
					continue;
				case 14:
					t20 = t10;
					t19 = t11;
					target = 13;
					continue;
				case 17:
					// t34 records how the scan resumes after a zero coefficient. Case 27 sets it
					// to 2, which steps t33 down and re-tests it in case 22.
					switch (t34) {
						case 0:
							target = 18;
							continue;
						case 1:
							target = 21;
							continue;
						case 2:
							target = 23;
							continue;
						case 3:
							target = 24;
							continue;
						case 4:
							target = 25;
							continue;
						case 5:
							target = 26;
							continue;
						default:
							continue;
					}
				case 27:
					t34 = 2;
					t28 = t33;
				case 19:
					t27 = foamj.Math.isZero(((Word[]) (Word[]) t21)[t28].toBInt());
					if (t27) {
						target = 17;
						continue;
					}
					t29 = t28;
					target = 28;
					continue;
				case 21:
					if (--t33 > 0) {
						target = 20;
						continue;
					}
					t34 = 1;
					t28 = t33;
					target = 19;
					continue;
				case 23:
					t33--;
					target = 22;
					continue;
				case 24:
					t33--;
					t34 = 3;
					t28 = t33;
					target = 19;
					continue;
				case 25:
					if (++t33 > 0) {
						target = 20;
						continue;
					}
					t34 = 4;
					t28 = t33;
					target = 19;
					continue;
				case 26:
					t33++;
					t34 = 5;
					t28 = t33;
					target = 19;
					continue;
				case 30:
					((Word[]) (Word[]) t21)[t32] = ((Word[]) (Word[]) t9)[t32];
					t32++;
					target = 29;
					continue;
				case 32:
					((Word[]) (Word[]) t21)[t30] = ((Word[]) (Word[]) t8)[t30];
					t30++;
					target = 31;
					continue;
				case 34:
					t17 = Word.U.fromBInt(foamj.Math.plus(((Word[]) (Word[]) t9)[t31].toBInt(),
							((Word[]) (Word[]) t8)[t31].toBInt()));
					((Word[]) (Word[]) t21)[t31] = t17;
					t31++;
					target = 33;
					continue;
				case 35:
					t25 = Word.U.toArray(Word.U.fromValue(((Record) t39).getField(2, "koeffs")));
					if (foamj.Math.isZero(((Word[]) (Word[]) t25)[0].toBInt())) {
						target = 4;
						continue;
					}
					target = 15;
					continue;
				case 36:
					t26 = Word.U.toArray(Word.U.fromValue(((Record) t1_x).getField(2, "koeffs")));
					if (foamj.Math.isZero(((Word[]) (Word[]) t26)[0].toBInt())) {
						target = 6;
						continue;
					}
					target = 16;
					continue;
				case 44:
					// Evaluates p at -1. A zero value means -1 is a root, and the method returns
					// true.
					t4 = ccall_WxWW(Clos.fromValue(lvl1.getField(26, "apply")), t0_p,
							Word.U.fromBInt(BigInteger.valueOf(-1L))).toBInt();
					if (foamj.Math.isZero(t4)) {
						target = 1;
						continue;
					}
					target = 0;
					continue;
				default:
					continue;
			}
			return Word.U.fromBool(t2);
		}
	}

	/**
	 * Exposes c3_exactQuotient as a Fn. The vals arguments are ignored, and only env is passed on.
	 */
	private Fn C3_exactQuotient = new Fn("C3_exactQuotient") {
		@Override
		public Value ocall(final Env env, final Value... vals) {
			final Word ret = sit_dup_jtest.this.c3_exactQuotient(env);
			return (Value) ret;
		}
	};

	/**
	 * True only if q = exactQuotient((x-1)(x+1), x-1) succeeds and equals x+1 coefficient by
	 * coefficient, while exactQuotient of the same product by x returns null.
	 */
	private Word c3_exactQuotient(Env env1) {
		Record t1_q = null;
		Record t32 = null;
		Record t33 = null;
		Record t34 = null;
		boolean t5 = false;
		boolean t6 = false;
		boolean t7 = false;
		boolean t11 = false;
		boolean t16 = false;
		boolean t28 = false;
		boolean t37 = false;
		boolean t48 = false;
		Word t0_f = null;
		Word t2_p = null;
		Word t15 = null;
		Word t22 = null;
		Word t23 = null;
		Word t24 = null;
		Word t25 = null;
		Word t26 = null;
		Word t27 = null;
		int t10 = 0;
		int t12 = 0;
		int t13 = 0;
		int t14 = 0;
		int t20 = 0;
		int t21 = 0;
		int t29 = 0;
		int t30 = 0;
		int t38 = 0;
		int t39 = 0;
		int t40 = 0;
		int t41 = 0;
		int t42 = 0;
		int t43 = 0;
		int t44 = 0;
		int t45 = 0;
		int t46 = 0;
		int t47 = 0;
		Object t8 = null;
		Object t9 = null;
		Env t17 = null;
		Object t18 = null;
		Object t19 = null;
		Object t31 = null;
		Object t35 = null;
		Object t36 = null;
		EnvRecord lvl1 = env1.level();
		Word t4_x = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
				Word.U.fromValue(lvl1.getField(23, "monom")));
		// t3_a is x - 1, used both as a factor of the product and as the first divisor.
		Word t3_a = ccall_WxWW(Clos.fromValue(lvl1.getField(15, "-")), t4_x,
				ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
				Word.U.fromValue(lvl1.getField(18, "1"))));
		Clos.fromValue(lvl1.getField(14, "+")).getEnv().ensure();
		t17 = Clos.fromValue(lvl1.getField(14, "+")).getEnv();
		Word t49 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
				Word.U.fromValue(lvl1.getField(18, "1")));
		// Flattened control flow: 'target' selects the next basic block.
		int target = -1;
		while (true) {
			switch (target) {
				case -1:
					if (Word.U.fromValue(((Record) t49).getField(1, "deg")).toSInt() == 0) {
						target = 51;
						continue;
					}
				case 31:
					if (Word.U.fromValue(((Record) t4_x).getField(1, "deg")).toSInt() == 0) {
						target = 52;
						continue;
					}
				case 32:
					t21 = Word.U.fromValue(((Record) t4_x).getField(1, "deg")).toSInt();
					t20 = Word.U.fromValue(((Record) t49).getField(1, "deg")).toSInt();
					t48 = t21 < t20;
					if (t48) {
						target = 30;
						continue;
					}
					t30 = t21;
					t29 = t20;
				case 29:
					t47 = t30 + 1;
					t31 = new Word[t47];
					t19 = Word.U.toArray(Word.U.fromValue(((Record) t4_x).getField(2, "koeffs")));
					t18 = Word.U.toArray(Word.U.fromValue(((Record) t49).getField(2, "koeffs")));
					t41 = 0;
				case 49:
					if (t41 <= t29) {
						target = 50;
						continue;
					}
					t28 = t21 <= t20;
					if (t28) {
						target = 53;
						continue;
					}
					t46 = t29 + 1;
					t42 = t46;
				case 45:
					if (t42 <= t30) {
						target = 46;
						continue;
					}
					t32 = new Record(FORMAT_30);
					t32.setField(0, "siz", (Value) Word.U.fromSInt(t47));
					t32.setField(1, "deg", (Value) Word.U.fromSInt(t30));
					t32.setField(2, "koeffs", (Value) Word.U.fromArray(t31));
					t24 = Word.U.fromRec(t32);
				case 24:
					t23 = t24;
				case 23:
					t22 = t23;
				case 21:
					// t22 is the hand-built x + 1 from the blocks above, computed the same way as
					// in c2_degree.
					t2_p = ccall_WxWW(Clos.fromValue(lvl1.getField(19, "*")), t3_a, t22);
					t1_q = (Record) ccall_WxWW(Clos.fromValue(lvl1.getField(24, "exactQuotient")), t2_p, t3_a);
					t0_f = ccall_WxWW(Clos.fromValue(lvl1.getField(24, "exactQuotient")), t2_p, t4_x);
					t5 = true;
					t6 = true;
					// A null from exactQuotient counts as no exact quotient. To reach case 60, q
					// must be non-null and f must be null. Any other combination clears t6 in case
					// 2 and returns false.
					t7 = t1_q == null;
					if (t7) {
						target = 2;
						continue;
					}
					if (t0_f == null) {
						target = 3;
						continue;
					}
				case 2:
					t6 = false;
				case 3:
					if (t6) {
						target = 60;
						continue;
					}
				case 0:
					t5 = false;
					break;
				case 1:
					break;
				case 4:
					t11 = false;
					target = 5;
					continue;
				case 60:
					// The quotient sits in field 0 "val" of q. A degree mismatch with t22 fails
					// through case 4.
					t15 = Word.U.fromValue(t1_q.getField(0, "val"));
					t10 = Word.U.fromValue(((Record) t22).getField(1, "deg")).toSInt();
					if (Word.U.fromValue(((Record) t15).getField(1, "deg")).toSInt() != t10) {
						target = 4;
						continue;
					}
					t9 = Word.U.toArray(Word.U.fromValue(((Record) t15).getField(2, "koeffs")));
					t8 = Word.U.toArray(Word.U.fromValue(((Record) t22).getField(2, "koeffs")));
				// Coefficients 0..t10 are compared pairwise. The first difference jumps to case 6
				// and returns false, and matching all of them sets t11 in case 9.
				case 7:
					t13 = 0;
				case 13:
					if (t13 <= t10) {
						target = 18;
						continue;
					}
				case 9:
					t11 = true;
				case 5:
					t16 = t11;
				case 19:
					if (t16) {
						target = 1;
						continue;
					}
					target = 0;
					continue;
				case 6:
					t16 = false;
					target = 19;
					continue;
				case 18:
					// t14 = 4 routes each equal pair to case 14, which advances t13 and re-tests
					// the bound in case 13.
					t14 = 4;
					t12 = t13;
				case 8:
					if (foamj.Math.ne(((Word[]) (Word[]) t9)[t12].toBInt(), ((Word[]) (Word[]) t8)[t12].toBInt())) {
						target = 6;
						continue;
					}
					switch (t14) {
						case 0:
							target = 7;
							continue;
						case 1:
							target = 10;
							continue;
						case 2:
							target = 11;
							continue;
						case 3:
							target = 12;
							continue;
						case 4:
							target = 14;
							continue;
						case 5:
							target = 15;
							continue;
						default:
							continue;
					}
				case 10:
					if (++t13 <= t10) {
						target = 16;
						continue;
					}
					target = 9;
					continue;
				case 11:
					if (t10 <= ++t13) {
						target = 17;
						continue;
					}
					target = 9;
					continue;
				case 12:
					t13++;
					t14 = 3;
					t12 = t13;
					target = 8;
					continue;
				case 14:
					t13++;
					target = 13;
					continue;
				case 15:
					t13++;
					t14 = 5;
					t12 = t13;
					target = 8;
					continue;
				case 16:
					t14 = 1;
					t12 = t13;
					target = 8;
					continue;
				case 17:
					t14 = 2;
					t12 = t13;
					target = 8;
					continue;
				case 20:
					t22 = t4_x;
					target = 21;
					continue;
				case 22:
					t23 = t49;
					target = 23;
					continue;
				case 25:
					t45 = t29 + 1;
					t40 = t45;
				case 47:
					if (t40 <= t30) {
						target = 48;
						continue;
					}
					t33 = new Record(FORMAT_30);
					t33.setField(0, "siz", (Value) Word.U.fromSInt(t47));
					t33.setField(1, "deg", (Value) Word.U.fromSInt(t30));
					t33.setField(2, "koeffs", (Value) Word.U.fromArray(t31));
					t25 = Word.U.fromRec(t33);
					target = 26;
					continue;
				case 53:
					if (t48) {
						target = 25;
						continue;
					}
				case 34:
					t43 = t30;
				case 38:
					if (0 <= t43) {
						target = 43;
						continue;
					}
				case 36:
					t39 = -1;
				case 44:
					if (t39 < 0) {
						target = 27;
						continue;
					}
					t34 = new Record(FORMAT_30);
					t34.setField(0, "siz", (Value) Word.U.fromSInt(t47));
					t34.setField(1, "deg", (Value) Word.U.fromSInt(t39));
					t34.setField(2, "koeffs", (Value) Word.U.fromArray(t31));
					t26 = Word.U.fromRec(t34);
				case 28:
					t25 = t26;
				case 26:
					t24 = t25;
					target = 24;
					continue;
				case 27:
					t26 = Word.U.fromValue(t17.level().getField(52, "0"));
					target = 28;
					continue;
				case 30:
					t30 = t20;
					t29 = t21;
					target = 29;
					continue;
				case 33:
					switch (t44) {
						case 0:
							target = 34;
							continue;
						case 1:
							target = 37;
							continue;
						case 2:
							target = 39;
							continue;
						case 3:
							target = 40;
							continue;
						case 4:
							target = 41;
							continue;
						case 5:
							target = 42;
							continue;
						default:
							continue;
					}
				case 43:
					t44 = 2;
					t38 = t43;
				case 35:
					t37 = foamj.Math.isZero(((Word[]) (Word[]) t31)[t38].toBInt());
					if (t37) {
						target = 33;
						continue;
					}
					t39 = t38;
					target = 44;
					continue;
				case 37:
					if (--t43 > 0) {
						target = 36;
						continue;
					}
					t44 = 1;
					t38 = t43;
					target = 35;
					continue;
				case 39:
					t43--;
					target = 38;
					continue;
				case 40:
					t43--;
					t44 = 3;
					t38 = t43;
					target = 35;
					continue;
				case 41:
					if (++t43 > 0) {
						target = 36;
						continue;
					}
					t44 = 4;
					t38 = t43;
					target = 35;
					continue;
				case 42:
					t43++;
					t44 = 5;
					t38 = t43;
					target = 35;
					continue;
				case 46:
					((Word[]) (Word[]) t31)[t42] = ((Word[]) (Word[]) t19)[t42];
					t42++;
					target = 45;
					continue;
				case 48:
					((Word[]) (Word[]) t31)[t40] = ((Word[]) (Word[]) t18)[t40];
					t40++;
					target = 47;
					continue;
				case 50:
					t27 = Word.U.fromBInt(foamj.Math.plus(((Word[]) (Word[]) t19)[t41].toBInt(),
							((Word[]) (Word[]) t18)[t41].toBInt()));
					((Word[]) (Word[]) t31)[t41] = t27;
					t41++;
					target = 49;
					continue;
				case 51:
					t35 = Word.U.toArray(Word.U.fromValue(((Record) t49).getField(2, "koeffs")));
					if (foamj.Math.isZero(((Word[]) (Word[]) t35)[0].toBInt())) {
						target = 20;
						continue;
					}
					target = 31;
					continue;
				case 52:
					t36 = Word.U.toArray(Word.U.fromValue(((Record) t4_x).getField(2, "koeffs")));
					if (foamj.Math.isZero(((Word[]) (Word[]) t36)[0].toBInt())) {
						target = 22;
						continue;
					}
					target = 32;
					continue;
				default:
					continue;
			}
			return Word.U.fromBool(t5);
		}
	}
}
