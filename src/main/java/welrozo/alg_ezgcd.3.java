package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamException;
import foamj.Format;
import foamj.Globals;
import foamj.MultiRecord;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;

/**
 * Each Fn field unwraps its Value arguments and calls the matching private method.
 */
public class alg_ezgcd implements FoamClass {

  /**
   * The field counts match the records built below: a size and values pair, the primitiveMP pair,
   * the sGCD triple, and the one-field val wrapper.
   */
  private static Format FORMAT_5 = new Format(2);
  private static Format FORMAT_12 = new Format(2);
  private static Format FORMAT_16 = new Format(3);
  private static Format FORMAT_38 = new Format(1);

  private Fn C5_asMultivariate = new Fn("C5_asMultivariate") {
    @Override
    public Value ocall(Env env, Value... vals) {
      Word ret = c5_asMultivariate(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  /**
   * Rebuilds f as a sum of terms in x, one per record from f's generator, each holding a
   * coefficient and an exponent. An empty f gives the imported zero.
   */
  private Word c5_asMultivariate(Env env1, Word p0_f, Word p1_x) {
    Record t1_t = null;
    Word t6 = null;
    Word t7 = null;
    Clos t2 = null;
    Clos t3 = null;
    Clos t4 = null;
    Clos t5 = null;
    EnvRecord lvl1 = env1.level();
    Word t0_res = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
        Word.U.fromValue(lvl1.getField(8, "0")));
    MultiRecord termGen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(58, "generator")), p0_f));
    t2 = Clos.fromValue(termGen.getField(0, "done?"));
    t3 = Clos.fromValue(termGen.getField(1, "step!"));
    t4 = Clos.fromValue(termGen.getField(2, "value"));
    t5 = Clos.fromValue(termGen.getField(3, "bound"));
    int pc = -1;
    while (true) {
      // Several cases end without break or continue on purpose and fall into the next case, so the
      // order of the case labels matters.
      switch (pc) { // <--- pc is our program counter.
      case -1:
      case 0:
        // Add each term of f as a term in x.
        ccall_Xx(t3);
        if (ccall_Wx(t2).toBool()) {
          pc = 1;
          continue;
        }
        t1_t = (Record) ccall_Wx(t4);
        t6 = Word.U.fromValue(t1_t.getField(0, ""));
        t7 = Word.U.fromValue(t1_t.getField(1, ""));
        t0_res = ccall_WxWW(Clos.fromValue(lvl1.getField(11, "add!")), t0_res,
            ccall_WxWWW(Clos.fromValue(lvl1.getField(27, "term")), t6, p1_x, t7));
        pc = 0;
        continue;
      case 1:
        return t0_res;
      default:
        continue;
      }
    }
  }

  private Fn C6_primitiveMP = new Fn("C6_primitiveMP") {
    @Override
    public Value ocall(Env env, Value... vals) {
      MultiRecord ret = c6_primitiveMP(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]),
          Word.U.fromValue(vals[2]));
      return ret;
    }
  };

  /**
   * Returns a two-field record: coerce applied to field 0 of primitive, and field 1 of primitive
   * unchanged.
   */
  private MultiRecord c6_primitiveMP(Env env1, Word p0_a, Word p1_x, Word p2_pbound) {
    Word t1_cont = null;
    Word t2 = null;
    Word t3 = null;
    Word t4 = null;
    Word t5 = null;
    EnvRecord lvl1 = env1.level();
    Word t0_trail = ccall_WxWWW(Clos.fromValue(lvl1.getField(30, "coefficient")), p0_a, p1_x,
        Word.U.fromBInt(BigInteger.ZERO));
    int pc = -1;
    while (true) {
      switch (pc) { // <--- pc is our program counter.
      case -1:
        // A ground trailing coefficient that is zero goes on to the univariate test. A nonzero
        // ground one goes straight to primitive. A non-ground one falls through into case 1.
        if (ccall_WxW(Clos.fromValue(lvl1.getField(24, "ground?")), t0_trail).toBool()) {
          pc = 3;
          continue;
        }
      // A break here or in case 5 leaves the switch for the leading-coefficient check below.
      case 1:
        if (ccall_WxW(Clos.fromValue(lvl1.getField(28, "univariate?")), p0_a).toBool()) {
          pc = 4;
          continue;
        }
        break;
      case 0:
        {
          MultiRecord prim = ccall_WWxW(Clos.fromValue(lvl1.getField(16, "primitive")), p0_a);
          t4 = Word.U.fromValue(prim.getField(0, ""));
          t5 = Word.U.fromValue(prim.getField(1, ""));
          t1_cont = ccall_WxW(Clos.fromValue(lvl1.getField(23, "coerce")), t4);
          MultiRecord result = new MultiRecord(FORMAT_12);
          result.setField(0, "", (Value) t1_cont);
          result.setField(1, "", (Value) t5);
          return result;
        }
      case 2:
        {
          MultiRecord prim = ccall_WWxW(Clos.fromValue(lvl1.getField(16, "primitive")), p0_a);
          t2 = Word.U.fromValue(prim.getField(0, ""));
          t3 = Word.U.fromValue(prim.getField(1, ""));
          t1_cont = ccall_WxW(Clos.fromValue(lvl1.getField(23, "coerce")), t2);
          MultiRecord result = new MultiRecord(FORMAT_12);
          result.setField(0, "", (Value) t1_cont);
          result.setField(1, "", (Value) t3);
          return result;
        }
      case 3:
        if (ccall_WxW(Clos.fromValue(lvl1.getField(12, "zero?")), t0_trail).toBool()) {
          pc = 1;
          continue;
        }
        pc = 0;
        continue;
      // Univariate in x itself goes straight to primitive. Univariate in some other variable still
      // has to pass the leading-coefficient check.
      case 4:
        if (ccall_WxWW(Clos.fromValue(lvl1.getField(64, "=")), p1_x,
            ccall_WxW(Clos.fromValue(lvl1.getField(25, "mainVariable")), p0_a)).toBool()) {
          pc = 0;
          continue;
        }
        pc = 5;
        continue;
      case 5:
        break;
      default:
        continue;
      }
      // The leading coefficient in x must be ground, otherwise the computation halts.
      t1_cont = ccall_WxWW(Clos.fromValue(lvl1.getField(32, "leadingCoefficient")), p0_a, p1_x);
      // Any non-ground leading coefficient ends the call with FoamException(102). Reaching pc 2
      // means the check passed.
      if (!ccall_WxW(Clos.fromValue(lvl1.getField(24, "ground?")), t1_cont).toBool()) {
        ccall_WxWW(Clos.fromValue(lvl1.getField(10, "-")), p0_a,
            ccall_WxWW(Clos.fromValue(lvl1.getField(20, "*")), t1_cont,
                ccall_WxWW(Clos.fromValue(lvl1.getField(22, "^")),
                    ccall_WxW(Clos.fromValue(lvl1.getField(26, "coerce")), p1_x),
                    ccall_WxWW(Clos.fromValue(lvl1.getField(31, "degree")), p0_a, p1_x))));
        throw new FoamException(102);
      }
      // Case 2 builds the same pair as case 0; the two differ only in how they are reached.
      pc = 2;
    }
  }

  private Fn C7_sGCD = new Fn("C7_sGCD") {
    @Override
    public Value ocall(Env env, Value... vals) {
      Word ret = c7_sGCD(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]), Word.U.fromValue(vals[2]), Word.U.fromValue(vals[3]), Word.U.fromValue(vals[4]), Word.U.fromValue(vals[5]), Word.U.fromValue(vals[6]), Word.U.fromValue(vals[7]), Word.U.fromValue(vals[8]), Word.U.fromValue(vals[9]), Word.U.fromValue(vals[10]), Word.U.fromValue(vals[11]));
      return (Value) ret;
    }
  };

  private Word c7_sGCD(Env env1, Word p0_a, Word p1_b, Word p2_g, Word p3_ax, Word p4_bx, Word p5_conta,
      Word p6_contb, Word p7_gx, Word p8_evArr, Word p9_x, Word p10_p, Word p11_pbound) {
    Word[] t45 = null;
    Word[] t47 = null;
    BigInteger t12_t = null;
    BigInteger t52 = null;
    BigInteger t53 = null;
    Record t3_div2_QMARK_ = null;
    Record t4_div1_QMARK_ = null;
    Record t16 = null;
    Record t17 = null;
    Record t19 = null;
    Record t27 = null;
    Record t36 = null;
    Record t46 = null;
    Record t48 = null;
    Record t54 = null;
    Word t0_r3 = null;
    Word t1_div2 = null;
    Word t2_div1 = null;
    Word t5_r2 = null;
    Word t6_u = null;
    Word t7_qx = null;
    Word t8_hx = null;
    Word t9_tx = null;
    Word t10_sx = null;
    Word t14 = null;
    Word t15 = null;
    Word t18 = null;
    Word t24 = null;
    Word t25 = null;
    Word t26 = null;
    Word t32 = null;
    Word t33 = null;
    Word t34 = null;
    Word t35 = null;
    Word t41 = null;
    Word t42 = null;
    Word t44 = null;
    Word t59 = null;
    Word t61 = null;
    Word t62 = null;
    Word t63 = null;
    Word t64 = null;
    Word t65 = null;
    boolean t60 = false;
    Object t49 = null;
    Object t50 = null;
    Clos t20 = null;
    Clos t21 = null;
    Clos t22 = null;
    Clos t23 = null;
    Clos t28 = null;
    Clos t29 = null;
    Clos t30 = null;
    Clos t31 = null;
    Clos t37 = null;
    Clos t38 = null;
    Clos t39 = null;
    Clos t40 = null;
    Clos t43 = null;
    Clos t51 = null;
    Clos t55 = null;
    Clos t56 = null;
    Clos t57 = null;
    Clos t58 = null;
    EnvRecord lvl1 = env1.level();
    BigInteger t13_s = BigInteger.ONE;
    Word t11_c = ccall_WxWW(Clos.fromValue(lvl1.getField(20, "*")), p5_conta, p6_contb);
    int pc = -1;
    while (true) {
      switch (pc) { // <--- pc is our program counter.
      case -1:
      case 15:
        // s is advanced by next before its first use, and t is reset to one each time. So for
        // every s, the pairs with t running from one up to s are tried before s advances again.
        t13_s = foamj.Math.next(t13_s);
        t10_sx = ccall_WxWW(Clos.fromValue(lvl1.getField(54, "*")), Word.U.fromBInt(t13_s), p3_ax);
        t12_t = BigInteger.ONE;
        break;
      case 0:
        break;
      case 1:
        {
          // u is the content product times s*a + t*b, using the pair just accepted.
          t6_u = ccall_WxWW(Clos.fromValue(lvl1.getField(20, "*")), t11_c,
              ccall_WxWW(Clos.fromValue(lvl1.getField(9, "+")),
                  ccall_WxWW(Clos.fromValue(lvl1.getField(15, "*")), Word.U.fromBInt(t13_s), p0_a),
                  ccall_WxWW(Clos.fromValue(lvl1.getField(15, "*")), Word.U.fromBInt(t12_t), p1_b)));
          t26 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
              Word.U.fromValue(lvl1.getField(8, "0")));
          MultiRecord qxGen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(58, "generator")),
              t7_qx));
          t28 = Clos.fromValue(qxGen.getField(0, "done?"));
          t29 = Clos.fromValue(qxGen.getField(1, "step!"));
          t30 = Clos.fromValue(qxGen.getField(2, "value"));
          t31 = Clos.fromValue(qxGen.getField(3, "bound"));
        }
      // Cases 7 and 5 repeat asMultivariate inline, turning qx and then gx into polynomials in x.
      // They are kept in t26 and t18 for the lift.
      case 7:
        ccall_Xx(t29);
        if (ccall_Wx(t28).toBool()) {
          pc = 8;
          continue;
        }
        t27 = (Record) ccall_Wx(t30);
        t32 = Word.U.fromValue(t27.getField(0, ""));
        t33 = Word.U.fromValue(t27.getField(1, ""));
        t26 = ccall_WxWW(Clos.fromValue(lvl1.getField(11, "add!")), t26,
            ccall_WxWWW(Clos.fromValue(lvl1.getField(27, "term")), t32, p9_x, t33));
        pc = 7;
        continue;
      // Cases 2, 3 and 4 all return the imported failed value; they are separate only as jump
      // targets.
      case 2:
        return ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
            Word.U.fromValue(lvl1.getField(78, "failed")));
      case 3:
        return ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
            Word.U.fromValue(lvl1.getField(78, "failed")));
      case 4:
        return ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
            Word.U.fromValue(lvl1.getField(78, "failed")));
      case 8:
        {
          t18 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
              Word.U.fromValue(lvl1.getField(8, "0")));
          MultiRecord gxGen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(58, "generator")),
              p7_gx));
          t20 = Clos.fromValue(gxGen.getField(0, "done?"));
          t21 = Clos.fromValue(gxGen.getField(1, "step!"));
          t22 = Clos.fromValue(gxGen.getField(2, "value"));
          t23 = Clos.fromValue(gxGen.getField(3, "bound"));
        }
      // step! runs before done? on every pass, so the first value is read only after one step.
      case 5:
        ccall_Xx(t21);
        if (ccall_Wx(t20).toBool()) {
          pc = 6;
          continue;
        }
        t19 = (Record) ccall_Wx(t22);
        t24 = Word.U.fromValue(t19.getField(0, ""));
        t25 = Word.U.fromValue(t19.getField(1, ""));
        t18 = ccall_WxWW(Clos.fromValue(lvl1.getField(11, "add!")), t18,
            ccall_WxWWW(Clos.fromValue(lvl1.getField(27, "term")), t24, p9_x, t25));
        pc = 5;
        continue;
      // The content product starts from a copy of t11_c. t11_c itself is used again as both
      // entries of the second bracket passed to lift.
      case 6:
        {
          t62 = p11_pbound;
          t35 = ccall_WxW(Clos.fromValue(lvl1.getField(5, "copy")), t11_c);
          MultiRecord evGen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(74, "generator")),
              p8_evArr));
          t37 = Clos.fromValue(evGen.getField(0, "done?"));
          t38 = Clos.fromValue(evGen.getField(1, "step!"));
          t39 = Clos.fromValue(evGen.getField(2, "value"));
          t40 = Clos.fromValue(evGen.getField(3, "bound"));
        }
      case 9:
        // Evaluate the content at every evaluation point.
        ccall_Xx(t38);
        if (ccall_Wx(t37).toBool()) {
          pc = 10;
          continue;
        }
        t36 = (Record) ccall_Wx(t39);
        t41 = Word.U.fromValue(t36.getField(0, ""));
        t42 = Word.U.fromValue(t36.getField(1, ""));
        // Each record from the evaluation array supplies a variable in field 0 and the value it is
        // evaluated at in field 1.
        t35 = ccall_WxWWW(Clos.fromValue(lvl1.getField(34, "eval")), t35, t41, t42);
        pc = 9;
        continue;
      // When euclidean? is set, case 11 doubles the bound before case 12. Otherwise control falls
      // straight into case 12 with the bound unchanged.
      case 10:
        if (Word.U.fromValue(lvl1.getField(2, "euclidean?")).toBool()) {
          pc = 11;
          continue;
        }
      case 12:
        {
          t51 = (Clos) ccall_WxW(Clos.fromValue(lvl1.getField(14, "map!")),
              ccall_WxW(Clos.fromValue(lvl1.getField(4, "modP")), p10_p));
          t35 = ccall_WxW(t51, t35);
          // The evaluated content, reduced by modP, multiplies the image of gx to form the first
          // factor handed to lift.
          t61 = ccall_WxWW(Clos.fromValue(lvl1.getField(21, "times!")), t35, t18);
          // The degree starts at zero, so an empty evaluation array gives a maximum degree of
          // zero.
          t53 = BigInteger.ZERO;
          MultiRecord evGen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(74, "generator")),
              p8_evArr));
          t55 = Clos.fromValue(evGen.getField(0, "done?"));
          t56 = Clos.fromValue(evGen.getField(1, "step!"));
          t57 = Clos.fromValue(evGen.getField(2, "value"));
          t58 = Clos.fromValue(evGen.getField(3, "bound"));
        }
      case 13:
        // Maximum degree of u over the evaluation variables.
        ccall_Xx(t56);
        if (ccall_Wx(t55).toBool()) {
          pc = 14;
          continue;
        }
        t54 = (Record) ccall_Wx(t57);
        t59 = Word.U.fromValue(t54.getField(0, ""));
        t52 = ccall_WxWW(Clos.fromValue(lvl1.getField(31, "degree")), t6_u, t59).toBInt();
        // A degree no larger than the current maximum is skipped. Equal degrees leave t53
        // unchanged.
        t60 = foamj.Math.le(t52, t53);
        if (t60) {
          pc = 13;
          continue;
        }
        t53 = t52;
        pc = 13;
        continue;
      case 11:
        t62 = ccall_WxWW(Clos.fromValue(lvl1.getField(38, "*")), Word.U.fromBInt(BigInteger.valueOf(2L)),
            p11_pbound);
        pc = 12;
        continue;
      case 14:
        {
          t43 = (Clos) ccall_WxW(Clos.fromValue(lvl1.getField(43, "orderquo")),
              ccall_WxWW(Clos.fromValue(lvl1.getField(36, "+")), p10_p,
                  ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                      Word.U.fromValue(lvl1.getField(39, "1")))));
          // Field 0 of orderquo's result, passed through next, becomes the count argument to lift.
          // Field 1 is not read.
          MultiRecord orderRes = ccall_WWxW(t43, t62);
          t65 = Word.U.fromValue(orderRes.getField(0, ""));
          t44 = Word.U.fromValue(orderRes.getField(1, ""));
          t45 = new Word[2];
          t46 = new Record(FORMAT_5);
          t46.setField(0, "size", Value.U.fromSInt(2));
          t46.setField(1, "values", Value.U.fromArray(t45));
          t45[0] = t61;
          t45[1] = t26;
          t47 = new Word[2];
          t48 = new Record(FORMAT_5);
          t48.setField(0, "size", Value.U.fromSInt(2));
          t48.setField(1, "values", Value.U.fromArray(t47));
          t47[0] = t11_c;
          t47[1] = t11_c;
          t34 = ccall_WxWWWWWWW(Clos.fromValue(lvl1.getField(81, "lift")), t6_u, p8_evArr,
              Word.U.fromBInt(t53), p10_p, Word.U.fromBInt(foamj.Math.next(t65.toBInt())),
              ccall_WxW(Clos.fromValue(lvl1.getField(80, "bracket")), Word.U.fromRec(t46)),
              ccall_WxW(Clos.fromValue(lvl1.getField(80, "bracket")), Word.U.fromRec(t48)));
          // Field 1 of lift's result is an array whose first two entries are the lifted factors
          // read here.
          t50 = Word.U.toArray(Word.U.fromValue(((Record) t34).getField(1, "arr")));
          t63 = ((Word[]) t50)[0];
          t49 = Word.U.toArray(Word.U.fromValue(((Record) t34).getField(1, "arr")));
          t64 = ((Word[]) t49)[1];
          // When the two lifted factors multiply back to u, control goes to case 2 and failed is
          // returned.
          if (ccall_WxWW(Clos.fromValue(lvl1.getField(6, "=")), t6_u,
              ccall_WxWW(Clos.fromValue(lvl1.getField(20, "*")), t63, t64)).toBool()) {
            pc = 2;
            continue;
          }
          // The original bound is passed here, not the doubled one used for lifting.
          MultiRecord primRes = c6_primitiveMP(env1, t63, p9_x, p11_pbound);
          t14 = Word.U.fromValue(primRes.getField(0, ""));
          t15 = Word.U.fromValue(primRes.getField(1, ""));
          t4_div1_QMARK_ = (Record) ccall_WxWW(Clos.fromValue(lvl1.getField(33, "exactQuotient")), p0_a,
              t15);
          // A null from exactQuotient means the divisor did not divide exactly, and failed is
          // returned.
          if (t4_div1_QMARK_ == null) {
            pc = 3;
            continue;
          }
          t3_div2_QMARK_ = (Record) ccall_WxWW(Clos.fromValue(lvl1.getField(33, "exactQuotient")), p1_b,
              t15);
          if (t3_div2_QMARK_ == null) {
            pc = 4;
            continue;
          }
          t2_div1 = Word.U.fromValue(t4_div1_QMARK_.getField(0, "val"));
          t1_div2 = Word.U.fromValue(t3_div2_QMARK_.getField(0, "val"));
          t5_r2 = ccall_WxWW(Clos.fromValue(lvl1.getField(21, "times!")), p5_conta, t2_div1);
          t0_r3 = ccall_WxWW(Clos.fromValue(lvl1.getField(21, "times!")), p6_contb, t1_div2);
          // g is multiplied by the primitive part that divided both a and b.
          p2_g = ccall_WxWW(Clos.fromValue(lvl1.getField(21, "times!")), p2_g, t15);
          t16 = new Record(FORMAT_16);
          t16.setField(0, "", (Value) p2_g);
          t16.setField(1, "", (Value) t5_r2);
          t16.setField(2, "", (Value) t0_r3);
          // A success is a one-field val record around the triple of g and the two cofactors, each
          // cofactor times its own content.
          t17 = new Record(FORMAT_38);
          t17.setField(0, "val", (Value) Word.U.fromRec(t16));
          return Word.U.fromRec(t17);
        }
      default:
        continue;
      }
      // Search multipliers s and t until (s*ax + t*bx) / gx is coprime to gx.
      if (foamj.Math.lt(t13_s, t12_t)) {
        pc = 15;
        continue;
      }
      t9_tx = ccall_WxWW(Clos.fromValue(lvl1.getField(54, "*")), Word.U.fromBInt(t12_t), p4_bx);
      t8_hx = ccall_WxWW(Clos.fromValue(lvl1.getField(52, "+")), t10_sx, t9_tx);
      t7_qx = ccall_WxWW(Clos.fromValue(lvl1.getField(60, "quotient")), t8_hx, p7_gx);
      // Only a pair whose quotient by gx has a gcd with gx that is one reaches case 1. Any other
      // pair advances t and loops back through case 0.
      if (ccall_WxW(Clos.fromValue(lvl1.getField(55, "one?")),
          ccall_WxWW(Clos.fromValue(lvl1.getField(62, "gcd")), t7_qx, p7_gx)).toBool()) {
        pc = 1;
        continue;
      }
      t12_t = foamj.Math.next(t12_t);
      pc = 0;
    }
  }

  private Fn C8_ezGCD = new Fn("C8_ezGCD") {
    @Override
    public Value ocall(Env env, Value... vals) {
      MultiRecord ret = c8_ezGCD(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]), Word.U.fromValue(vals[2]));
      return ret;
    }
  };

}
