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
 * Each Fn field unpacks its Value arguments as Words and hands them to the private method with the
 * same number.
 */
public class sit_algext implements FoamClass {
  /**
   * Two slots, filled in c9_addNameFn: 0 is "size" and 1 is "values".
   */
  private static Format FORMAT_5 = new Format(2);

  /**
   * Three slots, filled in c5_value: 0 is "P", 1 is "apply" and 2 is "dom".
   */
  private static Format FORMAT_11 = new Format(3);

  private Fn C4_qvalue = new Fn("C4_qvalue") {
    @Override
    public Value ocall(Env env, Value... vals) {
      Word ret = c4_qvalue(env, Word.U.fromValue(vals[0]), Word
          .U.fromValue(vals[1]), Word.U.fromValue(vals[2]), Word
          .U.fromValue(vals[3]));
      return (Value)ret;
    }};
  /**
   * Sums coefficient * n^i * d^(degree - i) over the nonzero terms of p, which is d^degree *
   * p(n/d) with no division. For example, p = 2x + 1, n = 3 and d = 4 give 2*3 + 1*4 = 10.
   */
  private Word c4_qvalue(Env outerEnv, Word P, Word p, Word n, Word d) {
    Record rval1 = null;
    BigInteger loc10_index = null;
    boolean loc12 = false;
    Word loc9_firstTerm = null;
    int constant1 = 0;
    int constant2 = 0;
    Clos loc6_doneClos = null;
    Clos loc5_stepClos = null;
    Clos loc7_valueClos = null;
    Clos loc8_boundClos = null;
    Clos loc2_degree = null;
    Clos loc2_gen = null;
    Env env = outerEnv.parent();
    Env outerOuterEnv = env.parent();
    EnvRecord level = outerEnv.level();
    EnvRecord outerLevel = outerOuterEnv.level();
    // type hashes used to fetch the 'degree' and 'generator' exports of P
    constant1 = foamj.Math.hashCombine(857429164,
        foamj.Math.hashCombine(32236,
            foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(
                Globals.getGlobal("domainHash!")), P), 51489085)));
    constant2 = foamj.Math.hashCombine(foamj.Math.hashCombine(
        foamj.Math.hashCombine(857429164,
            foamj.Math.hashCombine(level.getField(20, "").toSInt(),
                697326103)), 83976792),
        foamj.Math.hashCombine(32236,
            foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(
                Globals.getGlobal("domainHash!")), P), 51489085)));
    // The sum starts at field 12 ("0") and is returned as is when p has no terms or only zero
    // terms.
    Word loc1_qvalue = Word.U.fromValue(level.getField(12, "0"));
    loc2_degree = ccall_CxW(Clos.fromValue(Globals
        .getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(
        Globals.getGlobal("rtDelayedGetExport!")), P, 567171042,
        constant1));
    BigInteger loc3_polyDegree = ccall_WxW(loc2_degree, p).toBInt();
    loc2_gen = c26_lazyFnGetter(outerOuterEnv, ccall_WxWII(Clos
        .fromValue(Globals.getGlobal("rtDelayedGetExport!")), P,
        113320568, constant2));
    // The iterator record always has its closures in the slots 0 done?, 1 step!, 2 value and 3
    // bound.
    MultiRecord iter = ccall_CCCCx((Clos)ccall_WxW(loc2_gen, p));
    loc6_doneClos = Clos.fromValue(iter.getField(0, "done?"));
    loc5_stepClos = Clos.fromValue(iter.getField(1, "step!"));
    loc7_valueClos = Clos.fromValue(iter.getField(2, "value"));
    loc8_boundClos = Clos.fromValue(iter.getField(3, "bound"));
    int sw = -1;
    while (true) {
      switch (sw) {
      case -1:
      case 0:
        // step! runs before done? on every pass, the first one included. value is read only after
        // done? has returned false.
        ccall_Xx(loc5_stepClos);
        if (ccall_Wx(loc6_doneClos).toBool()) {
          sw = 1;
          continue;
        }
        rval1 = (Record)ccall_Wx(loc7_valueClos);
        loc9_firstTerm = Word.U.fromValue(rval1.getField(0, ""));
        loc10_index = Word.U.fromValue(rval1.getField(1, "")).toBInt();
        loc12 = ccall_WxW(
            Clos.fromValue(level.getField(10, "zero?")),
            loc9_firstTerm).toBool();
        // A zero coefficient would add nothing, so the two powers are not computed for it.
        if (loc12) {
          sw = 0;
          continue;
        }
        // qvalue += n^i * d^(degree - i) * coefficient
        loc1_qvalue = ccall_WxWW(
            Clos.fromValue(level.getField(11, "add!")), loc1_qvalue,
            ccall_WxWW(Clos.fromValue(level.getField(9, "*")),
                ccall_WxWW(Clos.fromValue(outerLevel.getField(14, "*")),
                    ccall_WxWW(Clos.fromValue(outerLevel.getField(15, "^")),
                        n, Word.U.fromBInt(loc10_index)),
                    ccall_WxWW(Clos.fromValue(outerLevel.getField(15, "^")),
                        d, Word.U.fromBInt(foamj.Math.minus(loc3_polyDegree,
                            loc10_index)))), loc9_firstTerm));
        sw = 0;
        continue;
      case 1:
        return loc1_qvalue;
      default:
        continue;
      }
    }
  }

  private Fn C5_value = new Fn("C5_value") {
    @Override
    public Value ocall(Env outerEnv, Value... vals) {
      Clos ret = c5_value(outerEnv, Word.U.fromValue(vals[0]));
      return ret;
    }};
  /**
   * Builds a three-slot environment under outerEnv and returns a C6_value closure over it. "dom"
   * holds the same P, and "apply" is looked up among the exports of dom using constant1.
   */
  private Clos c5_value(Env outerEnv, Word P) {
    int constant1 = 0;
    Env context1 = new Env(new EnvRecord(FORMAT_11), outerEnv);
    EnvRecord level1 = context1.level();
    EnvRecord outerLevel = outerEnv.level();
    level1.setField(0, "P", (Value)P);
    // This has to follow the store into slot 0, because it reads P back from level1.
    constant1 = foamj.Math.hashCombine(outerLevel.getField(20, "")
        .toSInt(), foamj.Math.hashCombine(32236, foamj.Math
        .hashCombine(outerLevel.getField(20, "").toSInt(), foamj.Math
            .hashCombine(ccall_IxW(Clos.fromValue(Globals
                .getGlobal("domainHash!")), Word.U.fromValue(level1
                .getField(0, "P"))), 51489085))));
    level1.setField(2, "dom", (Value)Word.U.fromValue(level1
        .getField(0, "P")));
    level1.setField(1, "apply", ccall_CxW(Clos.fromValue(Globals
        .getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos
        .fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U
        .fromValue(level1.getField(2, "dom")), 306472243, constant1)));
    return new Clos(context1, C6_value);
  }

  private Fn C6_value = new Fn("C6_value") {
    @Override
    public Value ocall(Env env, Value... vals) {
      Word ret = c6_value(env, Word.U.fromValue(vals[0]), Word
          .U.fromValue(vals[1]), Word.U.fromValue(vals[2]));
      return (Value)ret;
    }};
  /**
   * If coerce(d) has a reciprocal, returns apply(p, coerce(n * d^-1)), that is p evaluated at n/d.
   * Otherwise it computes the same sum as c4_qvalue, reading fields through the environment of the
   * qvalue closure.
   */
  private Word c6_value(Env env, Word p, Word n, Word d) {
    Record rval1 = null;
    BigInteger loc3_polyDegree = null;
    BigInteger loc6_index = null;
    boolean loc12 = false;
    Word loc0_d1 = null;
    Word ret = null;
    Word loc1_qvalue = null;
    Word loc8_firstTerm = null;
    Word param1 = null;
    int constant1 = 0;
    int constant2 = 0;
    Clos loc5_doneClos = null;
    Clos loc4_stepClos = null;
    Clos loc7_valueClos = null;
    Clos loc9_boundClos = null;
    Clos loc2_degree = null;
    Clos loc2_gen = null;
    Env outerEnv = env.parent();
    EnvRecord level = env.level();
    EnvRecord outerLevel = outerEnv.level();
    // A null result means there is no reciprocal. Otherwise field 0 holds the inverse.
    Record loc13 = (Record)ccall_WxW(
        Clos.fromValue(outerLevel.getField(25, "reciprocal")),
        ccall_WxW(Clos.fromValue(outerLevel.getField(24, "coerce")), d));
    int sw = -1;
    while (true) {
      switch (sw) {
      case -1:
        // no inverse of d: fall back to the generic qvalue computation
        if (loc13 == null) {
          sw = 0;
          continue;
        }
        loc0_d1 = Word.U.fromValue(loc13.getField(0, "val"));
        ret = ccall_WxWW(Clos.fromValue(level.getField(1, "apply")), p,
            ccall_WxW(Clos.fromValue(outerLevel.getField(8, "coerce")),
                ccall_WxWW(Clos.fromValue(outerLevel.getField(22, "*")),
                    n, loc0_d1)));
        break;
      case 0:
        {
          // ensure() must run before any field of this environment, or of its second parent, is
          // read below.
          Clos.fromValue(outerLevel.getField(4, "qvalue")).getEnv()
              .ensure();
          param1 = Word.U.fromValue(level.getField(0, "P"));
          constant1 = foamj.Math.hashCombine(857429164,
              foamj.Math.hashCombine(32236,
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(
                      Globals.getGlobal("domainHash!")), param1),
                      51489085)));
          constant2 = foamj.Math.hashCombine(foamj.Math.hashCombine(
              foamj.Math.hashCombine(857429164,
                  foamj.Math.hashCombine(Clos.fromValue(outerLevel
                      .getField(4, "qvalue")).getEnv().level()
                      .getField(20, "").toSInt(), 697326103)),
              83976792),
              foamj.Math.hashCombine(32236,
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(
                      Globals.getGlobal("domainHash!")), param1),
                      51489085)));
          loc1_qvalue = Word.U.fromValue(Clos.fromValue(outerLevel
              .getField(4, "qvalue")).getEnv().level()
              .getField(12, "0"));
          loc2_degree = ccall_CxW(Clos.fromValue(Globals
              .getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos
              .fromValue(Globals.getGlobal("rtDelayedGetExport!")),
              param1, 567171042, constant1));
          loc3_polyDegree = ccall_WxW(loc2_degree, p).toBInt();
          loc2_gen = c26_lazyFnGetter(Clos.fromValue(outerLevel
              .getField(4, "qvalue")).getEnv().nthParent(2),
              ccall_WxWII(Clos.fromValue(Globals
                  .getGlobal("rtDelayedGetExport!")), param1,
                  113320568, constant2));
          MultiRecord iter = ccall_CCCCx((Clos)ccall_WxW(loc2_gen, p));
          loc5_doneClos = Clos.fromValue(iter.getField(0, "done?"));
          loc4_stepClos = Clos.fromValue(iter.getField(1, "step!"));
          loc7_valueClos = Clos.fromValue(iter.getField(2, "value"));
          loc9_boundClos = Clos.fromValue(iter.getField(3, "bound"));
        }
      // Case 0 has no break, so once the setup is done control falls into this loop.
      case 2:
        ccall_Xx(loc4_stepClos);
        if (ccall_Wx(loc5_doneClos).toBool()) {
          sw = 3;
          continue;
        }
        rval1 = (Record)ccall_Wx(loc7_valueClos);
        loc8_firstTerm = Word.U.fromValue(rval1.getField(0, ""));
        loc6_index = Word.U.fromValue(rval1.getField(1, "")).toBInt();
        loc12 = ccall_WxW(
            Clos.fromValue(Clos.fromValue(
                outerLevel.getField(4, "qvalue")).getEnv()
                .level().getField(10, "zero?")),
            loc8_firstTerm).toBool();
        if (loc12) {
          sw = 2;
          continue;
        }
        // qvalue += n^i * d^(degree - i) * coefficient
        loc1_qvalue = ccall_WxWW(
            Clos.fromValue(Clos.fromValue(
                outerLevel.getField(4, "qvalue")).getEnv()
                .level().getField(11, "add!")), loc1_qvalue,
            ccall_WxWW(Clos.fromValue(Clos.fromValue(
                outerLevel.getField(4, "qvalue")).getEnv()
                .level().getField(9, "*")),
                ccall_WxWW(Clos.fromValue(Clos.fromValue(
                    outerLevel.getField(4, "qvalue")).getEnv()
                    .nthParent(2).level().getField(14, "*")),
                    ccall_WxWW(Clos.fromValue(Clos.fromValue(
                        outerLevel.getField(4, "qvalue")).getEnv()
                        .nthParent(2).level().getField(15, "^")), n,
                        Word.U.fromBInt(loc6_index)),
                    ccall_WxWW(Clos.fromValue(Clos.fromValue(
                        outerLevel.getField(4, "qvalue")).getEnv()
                        .nthParent(2).level().getField(15, "^")), d,
                        Word.U.fromBInt(foamj.Math.minus(
                            loc3_polyDegree, loc6_index)))),
                loc8_firstTerm));
        sw = 2;
        continue;
      case 1:
        break;
      // The result is kept in ret, and case 1 leaves the switch to return it.
      case 3:
        ret = loc1_qvalue;
        sw = 1;
        continue;
      default:
        continue;
      }
      return ret;
    }
  }

  private Fn C7_index = new Fn("C7_index") {
    @Override
    public Value ocall(Env env, Value... vals) {
      Word ret = c7_index(env, Word.U.fromValue(vals[0]));
      return (Value)ret;
    }};
  /**
   * Reads the coefficient indices of lift(x) as base-r digits, most significant first, and the
   * zero element maps to 0. For example, with r = 3 and indices 2, 1, 0 from degree 2 down, v goes
   * 2, then 2*3+1 = 7, then 7*3+0 = 21.
   */
  private Word c7_index(Env env, Word x) {
    BigInteger prod = null;
    BigInteger coeffIndex = null;
    BigInteger degree = null;
    BigInteger i = null;
    BigInteger low = null;
    BigInteger step = null;
    Word v = null;
    Word r = null;
    Word ret = null;
    Env env2 = env.parent();
    Env env3 = env2.parent();
    EnvRecord level1 = env.level();
    EnvRecord level3 = env3.level();
    Word p = ccall_WxW(Clos.fromValue(level1.getField(2, "lift")), x);
    int sw = -1;
    while (true) {
      switch (sw) {
      case -1:
        if (ccall_WxW(Clos.fromValue(level1.getField(13, "zero?")), p)
            .toBool()) {
          sw = 0;
          continue;
        }
        r = ccall_WxW(Clos.fromValue(Globals
            .getGlobal("lazyForceImport")), Word.U.fromValue(level1
            .getField(26, "#")));
        v = ccall_WxW(Clos.fromValue(level1.getField(27, "index")),
            ccall_WxW(Clos.fromValue(level1
                .getField(14, "leadingCoefficient")), p));
        degree = ccall_WxW(Clos.fromValue(level1
            .getField(18, "degree")), p).toBInt();
        // i runs from degree-1 down to 0. For degree 0 it starts at -1, so v stays the index of
        // the leading coefficient.
        low = foamj.Math.prev(degree);
        // step is always -1, so only the case 4 loop ever runs.
        step = BigInteger.valueOf(-1L);
        i = low;
        if (foamj.Math.eq(step, BigInteger.ONE)) {
          sw = 5;
          continue;
        }
        if (foamj.Math.isNeg(step)) {
          sw = 4;
          continue;
        }
        break;
      case 0:
        ret = Word.U.fromBInt(BigInteger.ZERO);
        sw = 1;
        continue;
      case 2:
        // Falls through into case 1, which returns v.
        ret = v;
      case 1:
        return ret;
      case 3:
        break;
      case 4:
        // Horner scheme over the coefficient indices, base r
        if (foamj.Math.isNeg(i)) {
          sw = 2;
          continue;
        }
        prod = ccall_WxWW(Clos.fromValue(level3.getField(14, "*")), r, v)
            .toBInt();
        coeffIndex = ccall_WxW(Clos.fromValue(level1
            .getField(27, "index")), ccall_WxWW(Clos.fromValue(level1
            .getField(16, "coefficient")), p, Word.U.fromBInt(i)))
            .toBInt();
        v = Word.U.fromBInt(foamj.Math.plus(prod, coeffIndex));
        i = foamj.Math.plus(i, step);
        sw = 4;
        continue;
      case 5:
        if (foamj.Math.isPos(i)) {
          sw = 2;
          continue;
        }
        prod = ccall_WxWW(Clos.fromValue(level3.getField(14, "*")), r, v)
            .toBInt();
        coeffIndex = ccall_WxW(Clos.fromValue(level1
            .getField(27, "index")), ccall_WxWW(Clos.fromValue(level1
            .getField(16, "coefficient")), p, Word.U.fromBInt(i)))
            .toBInt();
        v = Word.U.fromBInt(foamj.Math.plus(prod, coeffIndex));
        i = foamj.Math.next(i);
        sw = 5;
        continue;
      default:
        continue;
      }
      if (foamj.Math.isPos(i)) {
        sw = 2;
        continue;
      }
      prod = ccall_WxWW(Clos.fromValue(level3.getField(14, "*")), r, v)
          .toBInt();
      coeffIndex = ccall_WxW(Clos.fromValue(level1.getField(27, "index")),
          ccall_WxWW(Clos.fromValue(level1.getField(16, "coefficient")),
              p, Word.U.fromBInt(i))).toBInt();
      v = Word.U.fromBInt(foamj.Math.plus(prod, coeffIndex));
      i = foamj.Math.plus(i, step);
      sw = 3;
    }
  }

  private Fn C8_lookup = new Fn("C8_lookup") {
    @Override
    public Value ocall(Env env, Value... vals) {
      Word ret = c8_lookup(env, Word.U.fromValue(vals[0]));
      return (Value)ret;
    }};
  /**
   * Does the reverse of c7_index. n is brought into [0, |c|), and its base-r digits become
   * coefficients at degrees 0, 1, 2 and on up. The result is passed through reduce. For example, n
   * = -2 with c = 9 gives 7, and with r = 3 that is 1 + 2*3, so lookup(1) goes at degree 0 and
   * lookup(2) at degree 1.
   */
  private Word c8_lookup(Env env, Word n) {
    BigInteger i = null;
    BigInteger r = null;
    BigInteger m = null;
    BigInteger q = null;
    BigInteger digit = null;
    BigInteger nonNegRem = null;
    BigInteger absCount = null;
    boolean loc7 = false;
    Word p = null;
    Word d = null;
    EnvRecord level1 = env.level();
    BigInteger c = Word.U.fromValue(level1.getField(7, "#")).toBInt();
    // rem keeps the sign of n. A negative rem is shifted by |c| in cases 2, 4 and 5 before it is
    // used.
    BigInteger rem = foamj.Math.rem(n.toBInt(), c);
    int sw = -1;
    while (true) {
      switch (sw) {
      case -1:
        if (foamj.Math.isNeg(rem)) {
          sw = 2;
          continue;
        }
        nonNegRem = rem;
      // Reached by falling through from case -1, or from case 5 once rem is nonnegative.
      case 3:
        m = nonNegRem;
        r = ccall_WxW(Clos.fromValue(Globals
            .getGlobal("lazyForceImport")), Word.U.fromValue(level1
            .getField(26, "#"))).toBInt();
        d = ccall_WxW(Clos.fromValue(level1.getField(18, "degree")),
            Word.U.fromValue(level1.getField(1, "definingPolynomial")));
        // p is seeded with monomial(d), where d is the degree of definingPolynomial. Case 1 adds
        // -1 at degree d before reduce, so the seed term is taken back out.
        p = ccall_WxW(Clos.fromValue(level1.getField(17, "monomial")), d);
        i = BigInteger.ZERO;
        break;
      case 0:
        break;
      case 1:
        p = ccall_WxWWW(Clos.fromValue(level1.getField(15, "add!")), p,
            ccall_WxW(Clos.fromValue(level1.getField(21, "-")),
                ccall_WxW(Clos.fromValue(Globals
                    .getGlobal("lazyForceImport")), Word.U
                    .fromValue(level1.getField(23, "1")))), d);
        return ccall_WxW(Clos.fromValue(level1.getField(3, "reduce")), p);
      case 2:
        if (foamj.Math.isNeg(c)) {
          sw = 4;
          continue;
        }
        absCount = c;
      case 5:
        nonNegRem = foamj.Math.plus(rem, absCount);
        sw = 3;
        continue;
      case 4:
        absCount = c.negate();
        sw = 5;
        continue;
      default:
        continue;
      }
      // take the base-r digits of m as coefficients
      loc7 = !foamj.Math.isPos(m);
      if (loc7) {
        sw = 1;
        continue;
      }
      // Slot 0 holds the quotient and slot 1 the remainder, and the remainder becomes the
      // coefficient at degree i.
      MultiRecord qr = foamj.Math.divide(m, r);
      q = qr.getField(0, "").toBInt();
      digit = qr.getField(1, "").toBInt();
      m = q;
      p = ccall_WxWWW(Clos.fromValue(level1.getField(15, "add!")), p,
          ccall_WxW(Clos.fromValue(level1.getField(28, "lookup")),
              Word.U.fromBInt(digit)), Word.U.fromBInt(i));
      i = foamj.Math.next(i);
      sw = 0;
    }
  }

  private Fn C9_addNameFn = new Fn("C9_addNameFn") {
    @Override
    public Value ocall(Env env, Value... vals) {
      Word ret = c9_addNameFn(env);
      return (Value)ret;
    }};
  private Word c9_addNameFn(Env outerEnv) {
    EnvRecord outerLevel = outerEnv.level();
    Word[] loc2 = new Word[3];
    // The char array ends with a NUL character.
    loc2[0] = ccall_WxA(
        Clos.fromValue(Globals.getGlobal("namePartFrString")),
        "UnivariatePolynomialQuotient\0".toCharArray());
    loc2[1] = ccall_WxW(
        Clos.fromValue(Globals.getGlobal("domainName")),
        Word.U.fromValue(outerLevel.getField(0, "R")));
    loc2[2] = ccall_WxW(
        Clos.fromValue(Globals.getGlobal("domainName")),
        Word.U.fromValue(outerLevel.getField(1, "Rx")));
    // "size" must match the three entries in loc2.
    Record loc1 = new Record(FORMAT_5);
    loc1.setField(0, "size", Value.U.fromSInt(3));
    loc1.setField(1, "values", Value.U.fromArray(loc2));
    return ccall_WxBR(
        Clos.fromValue(Globals.getGlobal("namePartConcat")),
        false, loc1);
  }

  private Fn C10_UnivariatePolynomialQuotientSqfr = new Fn(
      "C10_UnivariatePolynomialQuotientSqfr") {
    @Override
    public Value ocall(Env env, Value... vals) {
      Word ret = c10_UnivariatePolynomialQuotientSqfr(env, Word
          .U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return (Value)ret;
    }};
}
