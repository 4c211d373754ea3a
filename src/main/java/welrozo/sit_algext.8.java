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
 * Generated root finder for the algebraic-extension domain; c17_roots is its only method, and
 * control flow is encoded as a state machine.
 */
public class sit_algext implements FoamClass {
   /**
    * FORMAT_20 shapes the checkroots environments (slots up to 18 are written), FORMAT_46 the list
    * cells (elt, next), and FORMAT_52 the list-generator environments.
    */
   private static Format FORMAT_20 = new Format(19);
   private static Format FORMAT_46 = new Format(2);
   private static Format FORMAT_52 = new Format(4);

   /**
    * Lets a Clos built below run c19_generBaseFn with the closure's own environment; any call
    * arguments are ignored.
    */
   @SuppressWarnings({"unchecked","rawtypes"})
   private Fn C19_generBaseFn = new Fn("C19_generBaseFn") {
      public Value ocall(Env env, Value ... vals) {
         MultiRecord ret = c19_generBaseFn(env);
         return ret;
      }
   };
   /**
    * Same wrapper for c43_generBaseFn, which walks the root list held in slot 0 ("l") of its
    * environment.
    */
   @SuppressWarnings({"unchecked","rawtypes"})
   private Fn C43_generBaseFn = new Fn("C43_generBaseFn") {
      public Value ocall(Env env, Value ... vals) {
         MultiRecord ret = c43_generBaseFn(env);
         return ret;
      }
   };

   /**
    * Returns a generator over the roots of p, where P is p's polynomial domain and f turns a P
    * value into a generator. Roots are records whose slot 2 holds a BigInteger multiplicity.
    * Throws FoamException(102) when every coefficient slice of p is zero.
    */
   private Clos c17_roots(Env env1, Word p0_P, Word p1_p, Word p2_f) {
      BigInteger t75 = null;
      BigInteger t85 = null;
      Record t34 = null;
      Record t39 = null;
      Record t51 = null;
      Record t62 = null;
      Record t76 = null;
      Record t84 = null;
      Record t93 = null;
      Record t105 = null;
      Record t108 = null;
      Record t117 = null;
      Record t134 = null;
      Record t145 = null;
      boolean t49 = false;
      boolean t87 = false;
      boolean t104 = false;
      boolean t128 = false;
      boolean t129 = false;
      boolean t132 = false;
      Word t18 = null;
      Word t27 = null;
      Word t28 = null;
      Word t33 = null;
      Word t35 = null;
      Word t36 = null;
      Word t45 = null;
      Word t46 = null;
      Word t48 = null;
      Word t50 = null;
      Word t57 = null;
      Word t58 = null;
      Word t60 = null;
      Word t61 = null;
      Word t68 = null;
      Word t69 = null;
      Word t73 = null;
      Word t77 = null;
      Word t78 = null;
      Word t79 = null;
      Word t86 = null;
      Word t88 = null;
      Word t91 = null;
      Word t92 = null;
      Word t98 = null;
      Word t107 = null;
      Word t109 = null;
      Word t110 = null;
      Word t113 = null;
      Word t114 = null;
      Word t124 = null;
      Word t125 = null;
      Word t130 = null;
      Word t133 = null;
      Word t140 = null;
      Word t141 = null;
      Word t143 = null;
      Word t144 = null;
      Word t151 = null;
      Word t152 = null;
      Word t156 = null;
      Word t160_0 = null;
      Word t169_l = null;
      Word t189 = null;
      int t3 = 0;
      int t9 = 0;
      int t10 = 0;
      int t11 = 0;
      int t12 = 0;
      int t14 = 0;
      int t15 = 0;
      int t16 = 0;
      int t17 = 0;
      int t19 = 0;
      int t38 = 0;
      int t44 = 0;
      int t47 = 0;
      int t56 = 0;
      int t59 = 0;
      int t67 = 0;
      int t70 = 0;
      int t71 = 0;
      int t72 = 0;
      int t74 = 0;
      int t89 = 0;
      int t103 = 0;
      int t106 = 0;
      int t111 = 0;
      int t112 = 0;
      int t115 = 0;
      int t116 = 0;
      int t122 = 0;
      int t123 = 0;
      int t126 = 0;
      int t127 = 0;
      int t139 = 0;
      int t142 = 0;
      int t150 = 0;
      int t153 = 0;
      int t154 = 0;
      int t155 = 0;
      int t158_a = 0;
      int t159 = 0;
      int t163_a = 0;
      int t164 = 0;
      int t166_a = 0;
      int t167 = 0;
      int t170_b = 0;
      int t171_c = 0;
      int t172_a = 0;
      int t173 = 0;
      int t182_a = 0;
      int t183 = 0;
      int t185_a = 0;
      int t186 = 0;
      int t188_high = 0;
      Object t21 = null;
      Object t22 = null;
      Env t7 = null;
      Env t8 = null;
      Env t13 = null;
      Env t23 = null;
      Env t25 = null;
      Object t99 = null;
      Object t100 = null;
      Object t101 = null;
      Object t102 = null;
      Clos t0_gen = null;
      Clos t1 = null;
      Clos t2 = null;
      Clos t4 = null;
      Clos t5 = null;
      Clos t6 = null;
      Clos t20 = null;
      Clos t24 = null;
      Clos t26 = null;
      Clos t29 = null;
      Clos t30 = null;
      Clos t31 = null;
      Clos t32 = null;
      Clos t37 = null;
      Clos t40 = null;
      Clos t41 = null;
      Clos t42 = null;
      Clos t43 = null;
      Clos t52 = null;
      Clos t53 = null;
      Clos t54 = null;
      Clos t55 = null;
      Clos t63 = null;
      Clos t64 = null;
      Clos t65 = null;
      Clos t66 = null;
      Clos t80 = null;
      Clos t81 = null;
      Clos t82 = null;
      Clos t83 = null;
      Clos t90 = null;
      Clos t94 = null;
      Clos t95 = null;
      Clos t96 = null;
      Clos t97 = null;
      Clos t118 = null;
      Clos t119 = null;
      Clos t120 = null;
      Clos t121 = null;
      Clos t135 = null;
      Clos t136 = null;
      Clos t137 = null;
      Clos t138 = null;
      Clos t146 = null;
      Clos t147 = null;
      Clos t148 = null;
      Clos t149 = null;
      Clos t157_degree = null;
      Clos t161_add_BANG_ = null;
      Clos t162_generator = null;
      Clos t165_generator = null;
      Clos t168_generator = null;
      Clos t174_zero_QMARK_ = null;
      Clos t175__STAR_ = null;
      Clos t176_leadingCoefficient = null;
      Clos t177_reductum = null;
      Clos t178_add_BANG_ = null;
      Clos t179_monomial = null;
      Clos t180_degree = null;
      Clos t181_generator = null;
      Clos t184_generator = null;
      Clos t187_generator = null;
      // lvl1 holds this domain's operations and flags, lvl2 the base ring R and Rx, lvl3 the
      // shared list generator and find.
      Env env2 = env1.parent();
      Env env3 = env2.parent();
      EnvRecord lvl1 = env1.level();
      EnvRecord lvl2 = env2.level();
      EnvRecord lvl3 = env3.level();
      // P never changes, so this lookup hash for P's degree export is computed once before the
      // loop and reused at case 120.
      t3 = foamj.Math.hashCombine(857429164,
            foamj.Math.hashCombine(32236,
            foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P), 51489085)));
      Word t131 = Word.U.fromValue(lvl2.getField(0, "R"));
      /* 'target' selects the block to resume at; a labelled break runs the code after that block */
      int target = -1;
      // Each labelled block closes below the switch in reverse order: the tail of l35 comes first
      // and the tail of l2 last, so "break lN" runs the tail that follows block lN's closing
      // brace.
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
      l11: {
      l12: {
      l13: {
      l14: {
      l15: {
      l16: {
      l17: {
      l18: {
      l19: {
      l20: {
      l21: {
      l22: {
      l23: {
      l24: {
      l25: {
      l26: {
      l27: {
      l28: {
      l29: {
      l30: {
      l31: {
      l32: {
      l33: {
      l34: {
      l35: {
         switch (target) {
         case -1:
            // If R passes this export test, the polynomial handed to f is the gcd of all
            // coefficient slices (case 90). Otherwise it is the first nonzero slice (the tail of
            // l3).
            if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t131, 51482908, 108886295)) {
               target = 90;
               continue;
            }
            // N1 is the inclusive upper bound of the slice index. A negative N1 makes the check
            // after l2 fail at once, which leads to the throw.
            t142 = Word.U.fromValue(lvl1.getField(8, "N1")).toSInt();
            break l3;
         case 0:
            // Reached only when knownIrreducible? holds. With gcddom? the generator from f is
            // returned as is; otherwise the checkroots generator is returned without running it.
            if (Word.U.fromValue(lvl1.getField(10, "gcddom?")).toBool()) {
               target = 6;
               continue;
            }
            // checkroots environment: slot 0 is P, 1 is p, 2 is gen, and slots 7 to 10 receive P's
            // exports, all looked up through slot 18 ("dom").
            t8 = new Env(new EnvRecord(FORMAT_20), Clos.fromValue(lvl1.getField(4, "checkroots")).getEnv());
            t8.level().setField(0, "P", (Value) p0_P);
            t8.level().setField(1, "p", (Value) p1_p);
            t8.level().setField(2, "gen", t0_gen);
            // t9..t12 are read back from slot 0, so slot 0 must be written before them.
            t9 = foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t8.level().getField(0, "P"))),
                  foamj.Math.hashCombine(32236,
                  foamj.Math.hashCombine(857429164,
                  foamj.Math.hashCombine(lvl1.getField(19, "").toSInt(), 51489085))));
            t10 = foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t8.level().getField(0, "P"))), 512110924);
            t11 = foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t8.level().getField(0, "P"))),
                  foamj.Math.hashCombine(32236,
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t8.level().getField(0, "P"))),
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t8.level().getField(0, "P"))), 51489085))));
            t12 = foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,
                  foamj.Math.hashCombine(32236,
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t8.level().getField(0, "P"))), 51489085))),
                  foamj.Math.hashCombine(32236,
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t8.level().getField(0, "P"))), 51489085)));
            t8.level().setField(18, "dom", (Value) Word.U.fromValue(t8.level().getField(0, "P")));
            t8.level().setField(9, "term",
                  ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                  ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                  Word.U.fromValue(t8.level().getField(18, "dom")), 5509980, t9)));
            t8.level().setField(8, "coerce",
                  ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                  ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                  Word.U.fromValue(t8.level().getField(18, "dom")), 770345191, t10)));
            t8.level().setField(7, "-",
                  ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                  ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                  Word.U.fromValue(t8.level().getField(18, "dom")), 200086, t11)));
            t8.level().setField(10, "order",
                  c26_lazyFnGetter(env3,
                  ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                  Word.U.fromValue(t8.level().getField(18, "dom")), 155562025, t12)));
            // Slot 12 starts at 0 for the generator body.
            t8.level().setField(12, "", Value.U.fromSInt(0));
            t6 = new Clos(t8, C19_generBaseFn);
            t1 = t6;
            target = 1;
            continue;
         case 1:
            return t1;
         case 2:
            // The generator's environment is ensured before it becomes the parent of a new
            // environment.
            Clos.fromValue(lvl3.getField(21, "generator")).getEnv().ensure();
            t7 = new Env(new EnvRecord(FORMAT_52), Clos.fromValue(lvl3.getField(21, "generator")).getEnv());
            t7.level().setField(0, "l", (Value) t78);
            t7.level().setField(2, "", Value.U.fromSInt(0));
            t2 = new Clos(t7, C43_generBaseFn);
            target = 3;
            continue;
         case 3:
            t1 = t2;
            return t1;
         case 4:
            // NFactors is a one-cell array; 0 in cell 0 means the factor table has not been filled
            // yet, and case 8 fills it.
            t22 = Word.U.toArray(Word.U.fromValue(lvl1.getField(3, "NFactors")));
            t19 = ((Word[]) t22)[0].toSInt();
            if (t19 == 0) {
               target = 8;
               continue;
            }
            break l8;
         case 5:
            t2 = t4;
            t1 = t2;
            return t1;
         case 6:
            t6 = t0_gen;
            target = 7;
            continue;
         case 7:
            t1 = t6;
            target = 1;
            continue;
         case 8:
         {
            // definingPolynomial is factored over Rx. Component 0 of the result is kept in t91 and
            // component 1, the factor list, in t92.
            t90 = (Clos) ccall_WxW(Clos.fromValue(lvl1.getField(31, "factor")), Word.U.fromValue(lvl2.getField(1, "Rx")));
            MultiRecord factorResult = ccall_WWxW(t90, Word.U.fromValue(lvl1.getField(15, "definingPolynomial")));
            t91 = Word.U.fromValue(factorResult.getField(0, ""));
            t92 = Word.U.fromValue(factorResult.getField(1, ""));
            t102 = Word.U.toArray(Word.U.fromValue(lvl1.getField(3, "NFactors")));
            t105 = (Record) t92;
            t103 = 0;
            break l9;
         }
         case 9:
            break l8;
         case 10:
            Clos.fromValue(lvl3.getField(21, "generator")).getEnv().ensure();
            t25 = new Env(new EnvRecord(FORMAT_52), Clos.fromValue(lvl3.getField(21, "generator")).getEnv());
            t25.level().setField(0, "l", (Value) t78);
            t25.level().setField(2, "", Value.U.fromSInt(0));
            t20 = new Clos(t25, C43_generBaseFn);
            target = 11;
            continue;
         case 11:
            break l4;
         case 12:
            break l10;
         case 13:
            // Stores the root list that has grown while processing this factor, so the next factor
            // continues from it.
            t18 = t35;
            // Dispatches on the loop kind. The entry at case 59 sets kind 4, so stepping goes
            // through case 55.
            switch (t159) {
            case 0:
               target = 48;
               continue;
            case 1:
               target = 51;
               continue;
            case 2:
               target = 52;
               continue;
            case 3:
               target = 53;
               continue;
            case 4:
               target = 55;
               continue;
            case 5:
               target = 56;
               continue;
            default:
               continue;
            }
         case 14:
            // A root not yet in the list is prepended as a new cell.
            t34 = new Record(FORMAT_46);
            t34.setField(0, "elt", (Value) t28);
            t34.setField(1, "next", (Value) t35);
            t35 = Word.U.fromRec(t34);
            target = 12;
            continue;
         case 15:
            break l11;
         case 16:
            // Per-factor version of the R test at case -1: it chooses between the gcd of all
            // slices (case 17) and the first nonzero slice.
            t48 = Word.U.fromValue(lvl2.getField(0, "R"));
            if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t48, 51482908, 108886295)) {
               target = 17;
               continue;
            }
            t59 = Word.U.fromValue(lvl1.getField(8, "N1")).toSInt();
            break l14;
         case 17:
            // The gcd accumulates from the zero taken from lvl1 slot 20 and runs over slices
            // 0..N1.
            t60 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(lvl1.getField(20, "0")));
            t70 = Word.U.fromValue(lvl1.getField(8, "N1")).toSInt();
            break l17;
         case 18:
            switch (t164) {
            case 0:
               target = 35;
               continue;
            case 1:
               target = 38;
               continue;
            case 2:
               target = 39;
               continue;
            case 3:
               target = 40;
               continue;
            case 4:
               target = 42;
               continue;
            case 5:
               target = 43;
               continue;
            default:
               continue;
            }
         case 19:
            break l18;
         case 20:
            // Zero slices are skipped. The first nonzero one becomes the input to f for this
            // factor.
            t49 = ccall_WxW(Clos.fromValue(lvl1.getField(21, "zero?")), t50).toBool();
            if (t49) {
               target = 18;
               continue;
            }
            t73 = t50;
            break l19;
         case 21:
            break l20;
         case 22:
            // Folds slice t61 into the running gcd, then dispatches on the loop kind in t167.
            t60 = ccall_WxWW(Clos.fromValue(lvl1.getField(26, "gcd")), t60, t61);
            switch (t167) {
            case 0:
               target = 23;
               continue;
            case 1:
               target = 26;
               continue;
            case 2:
               target = 27;
               continue;
            case 3:
               target = 28;
               continue;
            case 4:
               target = 30;
               continue;
            case 5:
               target = 31;
               continue;
            default:
               continue;
            }
         case 23:
            break l17;
         case 24:
            break l21;
         case 25:
            break l15;
         // Cases 26 to 34 step t166_a. Kind 4 is set on entry, so only 30 and 34 run.
         case 26:
            if (++t166_a <= t70) {
               target = 32;
               continue;
            }
            target = 25;
            continue;
         case 27:
            if (t70 <= ++t166_a) {
               target = 33;
               continue;
            }
            target = 25;
            continue;
         case 28:
            t166_a++;
            t167 = 3;
            t71 = t166_a;
            target = 24;
            continue;
         case 29:
            break l16;
         case 30:
            t166_a++;
            target = 29;
            continue;
         case 31:
            t166_a++;
            t167 = 5;
            t71 = t166_a;
            target = 24;
            continue;
         case 32:
            t167 = 1;
            t71 = t166_a;
            target = 24;
            continue;
         case 33:
            t167 = 2;
            t71 = t166_a;
            target = 24;
            continue;
         case 34:
            t167 = 4;
            t71 = t166_a;
            break l21;
         case 35:
            break l14;
         case 36:
            break l22;
         case 37:
            break l12;
         case 38:
            if (++t163_a <= t59) {
               target = 44;
               continue;
            }
            target = 37;
            continue;
         case 39:
            if (t59 <= ++t163_a) {
               target = 45;
               continue;
            }
            target = 37;
            continue;
         case 40:
            t163_a++;
            t164 = 3;
            t72 = t163_a;
            target = 36;
            continue;
         case 41:
            break l13;
         case 42:
            t163_a++;
            target = 41;
            continue;
         case 43:
            t163_a++;
            t164 = 5;
            t72 = t163_a;
            target = 36;
            continue;
         case 44:
            t164 = 1;
            t72 = t163_a;
            target = 36;
            continue;
         case 45:
            t164 = 2;
            t72 = t163_a;
            target = 36;
            continue;
         case 46:
            t164 = 4;
            t72 = t163_a;
            break l22;
         case 47:
            break l19;
         case 48:
            break l7;
         case 49:
            break l23;
         case 50:
            break l5;
         case 51:
            if (++t158_a <= t188_high) {
               target = 57;
               continue;
            }
            target = 50;
            continue;
         case 52:
            if (t188_high <= ++t158_a) {
               target = 58;
               continue;
            }
            target = 50;
            continue;
         case 53:
            t158_a++;
            t159 = 3;
            t74 = t158_a;
            target = 49;
            continue;
         case 54:
            break l6;
         case 55:
            t158_a++;
            target = 54;
            continue;
         case 56:
            t158_a++;
            t159 = 5;
            t74 = t158_a;
            target = 49;
            continue;
         case 57:
            t159 = 1;
            t74 = t158_a;
            target = 49;
            continue;
         case 58:
            t159 = 2;
            t74 = t158_a;
            target = 49;
            continue;
         case 59:
            t159 = 4;
            t74 = t158_a;
            break l23;
         case 60:
            break l24;
         case 61:
            // Adds up the multiplicities of the roots that checkroots found.
            t85 = BigInteger.ZERO;
            Clos.fromValue(lvl3.getField(21, "generator")).getEnv().ensure();
            t169_l = t78;
            break l25;
         case 62:
            // The first cell appended becomes the head, t78.
            t78 = Word.U.fromRec(t84);
            target = 60;
            continue;
         case 63:
            break l25;
         case 64:
            // If the multiplicities add up to degree(p), every root is accounted for. Example:
            // roots with multiplicities 1 and 2 for a degree-3 p give 3 = 3, and the list is
            // returned as is.
            t75 = ccall_WxW(t157_degree, p1_p).toBInt();
            if (foamj.Math.eq(t85, t75)) {
               target = 2;
               continue;
            }
            // A ring that is fring? goes through the factor table. Any other ring goes on to the
            // norm path.
            if (Word.U.fromValue(lvl1.getField(9, "fring?")).toBool()) {
               target = 4;
               continue;
            }
            // Otherwise the result is f(norm(P)(q)), where q is p made monic when possible, or p
            // itself.
            t5 = (Clos) ccall_WxW(Clos.fromValue(lvl1.getField(1, "norm")), p0_P);
            // These hashes select the matching overload of each of P's exports fetched just below.
            t111 = foamj.Math.hashCombine(740244383,
                  foamj.Math.hashCombine(32236,
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P), 51489085)));
            t112 = foamj.Math.hashCombine(lvl1.getField(19, "").toSInt(),
                  foamj.Math.hashCombine(32236,
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P), 51489085)));
            t115 = foamj.Math.hashCombine(857429164,
                  foamj.Math.hashCombine(32236,
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P), 51489085)));
            t116 = foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P), 512110924);
            t122 = foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,
                  foamj.Math.hashCombine(lvl1.getField(19, "").toSInt(), 697326103)), 83976792),
                  foamj.Math.hashCombine(32236,
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P), 51489085)));
            t123 = foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P),
                  foamj.Math.hashCombine(32236,
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P), 51489085)));
            t126 = foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P),
                  foamj.Math.hashCombine(32236,
                  foamj.Math.hashCombine(857429164,
                  foamj.Math.hashCombine(lvl1.getField(19, "").toSInt(),
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P), 51489085)))));
            t127 = foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P),
                  foamj.Math.hashCombine(32236,
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P),
                  foamj.Math.hashCombine(lvl1.getField(19, "").toSInt(), 51489085))));
            t174_zero_QMARK_ = ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                  ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), p0_P, 206475020, t111));
            t176_leadingCoefficient = ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                  ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), p0_P, 116128661, t112));
            t180_degree = ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                  ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), p0_P, 567171042, t115));
            t179_monomial = ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                  ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), p0_P, 362683300, t116));
            t181_generator = c26_lazyFnGetter(env3,
                  ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), p0_P, 113320568, t122));
            t177_reductum = ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                  ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), p0_P, 19631281, t123));
            t178_add_BANG_ = ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")),
                  ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), p0_P, 362430958, t126));
            t175__STAR_ = ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                  ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), p0_P, 200083, t127));
            // A zero p is passed to norm unchanged.
            if (ccall_WxW(t174_zero_QMARK_, p1_p).toBool()) {
               target = 82;
               continue;
            }
            t109 = ccall_WxW(t176_leadingCoefficient, p1_p);
            // reciprocal returns null when the leading coefficient has no inverse. That case goes
            // to 121.
            t108 = (Record) ccall_WxW(Clos.fromValue(lvl1.getField(17, "reciprocal")), t109);
            t128 = t108 == null;
            if (t128) {
               target = 121;
               continue;
            }
            // Multiplying by the inverse of the leading coefficient makes p monic.
            t113 = ccall_WxWW(t175__STAR_, Word.U.fromValue(t108.getField(0, "val")), p1_p);
            break l27;
         case 65:
            break l28;
         case 66:
            break l29;
         case 67:
            // Factor index 0 is multiplied by component 0 of the factor result. The other factors
            // are stored unscaled.
            t88 = ccall_WxWW(Clos.fromValue(lvl1.getField(22, "*")), t91, t98);
            target = 68;
            continue;
         case 68:
            // factModulus[t106] holds the modulus for factor t106. It is indexed 0..NFactors[0]-1.
            t101 = Word.U.toArray(Word.U.fromValue(lvl1.getField(2, "factModulus")));
            ((Word[]) t101)[t106] = t88;
            target = 65;
            continue;
         case 69:
            break l9;
         // Stores the factor count, so later calls skip the factorisation. Example: three factors
         // give NFactors[0] = 3 and t89 = 2, the last index.
         case 70:
         {
            ((Word[]) t102)[0] = Word.U.fromSInt(t103);
            t99 = Word.U.toArray(Word.U.fromValue(lvl1.getField(3, "NFactors")));
            t89 = ((Word[]) t99)[0].toSInt() - 1;
            MultiRecord factorIter = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(34, "generator")), t92));
            t94 = Clos.fromValue(factorIter.getField(0, "done?"));
            t95 = Clos.fromValue(factorIter.getField(1, "step!"));
            t96 = Clos.fromValue(factorIter.getField(2, "value"));
            t97 = Clos.fromValue(factorIter.getField(3, "bound"));
            // Kind 0 means the first element sets up the counter: start 0, step 1, bound t89.
            t173 = 0;
            break l28;
         }
         case 71:
            t172_a = 0;
            t171_c = 1;
            t170_b = t89;
            break l30;
         case 72:
            break l31;
         case 73:
            t172_a += t171_c;
            if (t172_a <= t170_b) {
               target = 79;
               continue;
            }
            target = 66;
            continue;
         case 74:
            t172_a += t171_c;
            if (t170_b <= t172_a) {
               target = 80;
               continue;
            }
            target = 66;
            continue;
         case 75:
            t172_a += t171_c;
            t173 = 3;
            t106 = t172_a;
            target = 72;
            continue;
         case 76:
            break l30;
         case 77:
            t172_a++;
            target = 76;
            continue;
         case 78:
            t172_a++;
            t173 = 5;
            t106 = t172_a;
            target = 72;
            continue;
         case 79:
            t173 = 1;
            t106 = t172_a;
            target = 72;
            continue;
         case 80:
            t173 = 2;
            t106 = t172_a;
            target = 72;
            continue;
         case 81:
            t173 = 4;
            t106 = t172_a;
            break l31;
         case 82:
            // A zero p goes straight to norm.
            t110 = p1_p;
            target = 83;
            continue;
         case 83:
            break l26;
         case 84:
            break l27;
         case 85:
            t113 = t114;
            target = 84;
            continue;
         case 86:
            break l32;
         case 87:
            t114 = t107;
            target = 85;
            continue;
         case 88:
            t130 = p1_p;
            target = 89;
            continue;
         case 89:
            // Used when an exact division fails: norm is applied to the original p.
            t4 = (Clos) ccall_WxW((Clos) p2_f, ccall_WxW(t5, t130));
            t2 = t4;
            t1 = t2;
            return t1;
         case 90:
            // The gcd starts from the zero taken from lvl1 slot 20. Slice loop 0..N1 begins in the
            // tail of l35.
            t143 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(lvl1.getField(20, "0")));
            t153 = Word.U.fromValue(lvl1.getField(8, "N1")).toSInt();
            break l35;
         case 91:
            switch (t183) {
            case 0:
               target = 108;
               continue;
            case 1:
               target = 111;
               continue;
            case 2:
               target = 112;
               continue;
            case 3:
               target = 113;
               continue;
            case 4:
               target = 115;
               continue;
            case 5:
               target = 116;
               continue;
            default:
               continue;
            }
         case 92:
            // An unlabelled break leaves only the switch, so control runs the coefficient-loop
            // step just below it.
            break;
         case 93:
            t132 = ccall_WxW(Clos.fromValue(lvl1.getField(21, "zero?")), t133).toBool();
            if (t132) {
               target = 91;
               continue;
            }
            t156 = t133;
         // Reached from both slice paths (gcd or first nonzero). Each path sets t156 before
         // arriving here.
         case 120:
         {
            // t0_gen is both the direct result for known-irreducible polynomials and the gen slot
            // of checkroots.
            t0_gen = (Clos) ccall_WxW((Clos) p2_f, t156);
            t157_degree = ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                  ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), p0_P, 567171042, t3));
            // For a known-irreducible polynomial the roots are not collected into a list.
            if (Word.U.fromValue(lvl1.getField(14, "knownIrreducible?")).toBool()) {
               target = 0;
               continue;
            }
            t13 = new Env(new EnvRecord(FORMAT_20), Clos.fromValue(lvl1.getField(4, "checkroots")).getEnv());
            t13.level().setField(0, "P", (Value) p0_P);
            t13.level().setField(1, "p", (Value) p1_p);
            t13.level().setField(2, "gen", t0_gen);
            t14 = foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t13.level().getField(0, "P"))),
                  foamj.Math.hashCombine(32236,
                  foamj.Math.hashCombine(857429164,
                  foamj.Math.hashCombine(lvl1.getField(19, "").toSInt(), 51489085))));
            t15 = foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t13.level().getField(0, "P"))), 512110924);
            t16 = foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t13.level().getField(0, "P"))),
                  foamj.Math.hashCombine(32236,
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t13.level().getField(0, "P"))),
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t13.level().getField(0, "P"))), 51489085))));
            t17 = foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,
                  foamj.Math.hashCombine(32236,
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t13.level().getField(0, "P"))), 51489085))),
                  foamj.Math.hashCombine(32236,
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(t13.level().getField(0, "P"))), 51489085)));
            t13.level().setField(18, "dom", (Value) Word.U.fromValue(t13.level().getField(0, "P")));
            t13.level().setField(9, "term",
                  ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                  ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                  Word.U.fromValue(t13.level().getField(18, "dom")), 5509980, t14)));
            t13.level().setField(8, "coerce",
                  ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                  ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                  Word.U.fromValue(t13.level().getField(18, "dom")), 770345191, t15)));
            t13.level().setField(7, "-",
                  ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                  ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                  Word.U.fromValue(t13.level().getField(18, "dom")), 200086, t16)));
            t13.level().setField(10, "order",
                  c26_lazyFnGetter(env3,
                  ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                  Word.U.fromValue(t13.level().getField(18, "dom")), 155562025, t17)));
            t13.level().setField(12, "", Value.U.fromSInt(0));
            // The root list is rebuilt on every call. t78 is the head, t77 the tail.
            t77 = null;
            t78 = null;
            // Runs checkroots to completion here, appending each root it yields (the tail of l24).
            MultiRecord rootIter = ccall_CCCCx(new Clos(t13, C19_generBaseFn));
            t80 = Clos.fromValue(rootIter.getField(0, "done?"));
            t81 = Clos.fromValue(rootIter.getField(1, "step!"));
            t82 = Clos.fromValue(rootIter.getField(2, "value"));
            t83 = Clos.fromValue(rootIter.getField(3, "bound"));
            break l24;
         }
         case 107:
            // Kind 4 counts up by one to the inclusive bound N1. Falls through into case 97 with
            // the slice index in t154.
            t186 = 4;
            t154 = t185_a;
         case 97:
         {
            t150 = foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,
                  foamj.Math.hashCombine(lvl1.getField(19, "").toSInt(), 697326103)), 83976792),
                  foamj.Math.hashCombine(32236,
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P), 51489085)));
            t144 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(lvl1.getField(20, "0")));
            t187_generator = c26_lazyFnGetter(env3,
                  ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), p0_P, 113320568, t150));
            MultiRecord termIter = ccall_CCCCx((Clos) ccall_WxW(t187_generator, p1_p));
            t146 = Clos.fromValue(termIter.getField(0, "done?"));
            t147 = Clos.fromValue(termIter.getField(1, "step!"));
            t148 = Clos.fromValue(termIter.getField(2, "value"));
            t149 = Clos.fromValue(termIter.getField(3, "bound"));
         }
         case 94:
            ccall_Xx(t147);
            if (ccall_Wx(t146).toBool()) {
               target = 95;
               continue;
            }
            t145 = (Record) ccall_Wx(t148);
            t151 = Word.U.fromValue(t145.getField(0, ""));
            t152 = Word.U.fromValue(t145.getField(1, ""));
            // Builds slice t154 of p: each term's coefficient is replaced by coefficient(c, t154)
            // at the same exponent.
            t144 = ccall_WxWWW(Clos.fromValue(lvl1.getField(23, "add!")), t144,
                  ccall_WxWW(Clos.fromValue(lvl1.getField(16, "coefficient")), t151,
                  Word.U.fromBInt(BigInteger.valueOf(t154))),
                  t152);
            target = 94;
            continue;
         case 95:
            // Folds the slice into the gcd. With kind 4, control then goes to case 103 for the
            // next index.
            t143 = ccall_WxWW(Clos.fromValue(lvl1.getField(26, "gcd")), t143, t144);
            switch (t186) {
            case 0:
               target = 96;
               continue;
            case 1:
               target = 99;
               continue;
            case 2:
               target = 100;
               continue;
            case 3:
               target = 101;
               continue;
            case 4:
               target = 103;
               continue;
            case 5:
               target = 104;
               continue;
            default:
               continue;
            }
         case 96:
            break l35;
         case 98:
            break l33;
         case 99:
            if (++t185_a <= t153) {
               target = 105;
               continue;
            }
            target = 98;
            continue;
         case 100:
            if (t153 <= ++t185_a) {
               target = 106;
               continue;
            }
            target = 98;
            continue;
         case 101:
            t185_a++;
            t186 = 3;
            t154 = t185_a;
            target = 97;
            continue;
         case 102:
            break l34;
         case 103:
            t185_a++;
            target = 102;
            continue;
         case 104:
            t185_a++;
            t186 = 5;
            t154 = t185_a;
            target = 97;
            continue;
         case 105:
            t186 = 1;
            t154 = t185_a;
            target = 97;
            continue;
         case 106:
            t186 = 2;
            t154 = t185_a;
            target = 97;
            continue;
         case 108:
            break l3;
         case 119:
            t183 = 4;
            t155 = t182_a;
         case 109:
         {
            t139 = foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,
                  foamj.Math.hashCombine(lvl1.getField(19, "").toSInt(), 697326103)), 83976792),
                  foamj.Math.hashCombine(32236,
                  foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P), 51489085)));
            t133 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(lvl1.getField(20, "0")));
            t184_generator = c26_lazyFnGetter(env3,
                  ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), p0_P, 113320568, t139));
            MultiRecord coeffIter = ccall_CCCCx((Clos) ccall_WxW(t184_generator, p1_p));
            t135 = Clos.fromValue(coeffIter.getField(0, "done?"));
            t136 = Clos.fromValue(coeffIter.getField(1, "step!"));
            t137 = Clos.fromValue(coeffIter.getField(2, "value"));
            t138 = Clos.fromValue(coeffIter.getField(3, "bound"));
            break;
         }
         case 110:
            break l1;
         case 111:
            if (++t182_a <= t142) {
               target = 117;
               continue;
            }
            target = 110;
            continue;
         case 112:
            if (t142 <= ++t182_a) {
               target = 118;
               continue;
            }
            target = 110;
            continue;
         case 113:
            t182_a++;
            t183 = 3;
            t155 = t182_a;
            target = 109;
            continue;
         case 114:
            break l2;
         case 115:
            t182_a++;
            target = 114;
            continue;
         case 116:
            t182_a++;
            t183 = 5;
            t155 = t182_a;
            target = 109;
            continue;
         case 117:
            t183 = 1;
            t155 = t182_a;
            target = 109;
            continue;
         case 118:
            t183 = 2;
            t155 = t182_a;
            target = 109;
            continue;
         case 121:
            // Without an inverse, only an integral domain attempts exact division by the leading
            // coefficient. Otherwise p is used unchanged.
            t129 = Word.U.fromValue(lvl1.getField(11, "intdom?")).toBool();
            if (t129) {
               target = 122;
               continue;
            }
            t114 = p1_p;
            t113 = t114;
            target = 84;
            continue;
         case 122:
         {
            // Starts from the monomial of p's degree, then adds each term of the reductum divided
            // exactly by the leading coefficient.
            t107 = ccall_WxW(t179_monomial, ccall_WxW(t180_degree, p1_p));
            MultiRecord reductumIter = ccall_CCCCx((Clos) ccall_WxW(t181_generator, ccall_WxW(t177_reductum, p1_p)));
            t118 = Clos.fromValue(reductumIter.getField(0, "done?"));
            t119 = Clos.fromValue(reductumIter.getField(1, "step!"));
            t120 = Clos.fromValue(reductumIter.getField(2, "value"));
            t121 = Clos.fromValue(reductumIter.getField(3, "bound"));
            break l32;
         }
         default:
            continue;
         }
         // Step of the first-nonzero-slice search: builds slice t155 term by term. When the slice
         // is done, case 93 checks it.
         ccall_Xx(t136);
         if (ccall_Wx(t135).toBool()) {
            target = 93;
            continue;
         }
         t134 = (Record) ccall_Wx(t137);
         t140 = Word.U.fromValue(t134.getField(0, ""));
         t141 = Word.U.fromValue(t134.getField(1, ""));
         t133 = ccall_WxWWW(Clos.fromValue(lvl1.getField(23, "add!")), t133,
               ccall_WxWW(Clos.fromValue(lvl1.getField(16, "coefficient")), t140,
               Word.U.fromBInt(BigInteger.valueOf(t155))),
               t141);
         target = 92;
         continue;
      }
         // Slice counter for the gcd path. Case 107 runs while it is at most N1.
         t185_a = 0;
      }
         if (t185_a <= t153) {
            target = 107;
            continue;
         }
      }
         // When all slices are done (or N1 < 0), the gcd, still zero in that case, goes to case
         // 120.
         t156 = t143;
         target = 120;
         continue;
      }
         // Exact-division loop over the reductum terms.
         ccall_Xx(t119);
         if (ccall_Wx(t118).toBool()) {
            target = 87;
            continue;
         }
         t117 = (Record) ccall_Wx(t120);
         t124 = Word.U.fromValue(t117.getField(0, ""));
         t125 = Word.U.fromValue(t117.getField(1, ""));
         // If any coefficient is not exactly divisible, the partial result is dropped and p is
         // used (case 88).
         t108 = (Record) ccall_WxWW(Clos.fromValue(lvl1.getField(32, "exactQuotient")), t124, t109);
         if (t108 == null) {
            target = 88;
            continue;
         }
         t107 = ccall_WxWWW(t178_add_BANG_, t107, Word.U.fromValue(t108.getField(0, "val")), t125);
         target = 86;
         continue;
      }
         t98 = Word.U.fromValue(t93.getField(0, ""));
         t88 = t98;
         // Only factor index 0 is scaled by t91 (case 67).
         if (t106 == 0) {
            target = 67;
            continue;
         }
         // Stores the factor's component 0 as the modulus for index t106.
         t101 = Word.U.toArray(Word.U.fromValue(lvl1.getField(2, "factModulus")));
         ((Word[]) t101)[t106] = t88;
         target = 65;
         continue;
      }
         // Continues while the counter is within the last factor index.
         if (t172_a <= t170_b) {
            target = 81;
            continue;
         }
      }
         // Count is reloaded from the table, then control goes on to the per-factor root search.
         t100 = Word.U.toArray(Word.U.fromValue(lvl1.getField(3, "NFactors")));
         t19 = ((Word[]) t100)[0].toSInt();
         target = 9;
         continue;
      }
         ccall_Xx(t95);
         if (ccall_Wx(t94).toBool()) {
            target = 66;
            continue;
         }
         t93 = (Record) ccall_Wx(t96);
         // Dispatch on t173: 0 sets up the counter, 4 steps it.
         switch (t173) {
         case 0:
            target = 71;
            continue;
         case 1:
            target = 73;
            continue;
         case 2:
            target = 74;
            continue;
         case 3:
            target = 75;
            continue;
         case 4:
            target = 77;
            continue;
         case 5:
            target = 78;
            continue;
         default:
            continue;
         }
      }
         // The monic or exactly-divided p goes to norm.
         t110 = t113;
      }
         t130 = t110;
         t4 = (Clos) ccall_WxW((Clos) p2_f, ccall_WxW(t5, t130));
         t2 = t4;
         t1 = t2;
         return t1;
      }
         // Walks the root list. Null ends the walk and moves on to the degree check (case 64).
         t87 = t169_l == null;
         if (t87) {
            target = 64;
            continue;
         }
         t86 = Word.U.fromValue(((Record) t169_l).getField(0, "elt"));
         // Multiplicities are BigIntegers, so the sum cannot overflow.
         t85 = foamj.Math.plus(t85, Word.U.fromValue(((Record) t86).getField(2, "mult")).toBInt());
         t169_l = Word.U.fromValue(((Record) t169_l).getField(1, "next"));
         target = 63;
         continue;
      }
         ccall_Xx(t81);
         if (ccall_Wx(t80).toBool()) {
            target = 61;
            continue;
         }
         t79 = ccall_Wx(t82);
         // Appends to the tail. The head is set only when there was no tail yet.
         t76 = (Record) t77;
         t84 = new Record(FORMAT_46);
         t84.setField(0, "elt", (Value) t79);
         t84.setField(1, "next", (Value) null);
         t77 = Word.U.fromRec(t84);
         if (t76 == null) {
            target = 62;
            continue;
         }
         t76.setField(1, "next", (Value) Word.U.fromRec(t84));
         target = 60;
         continue;
      }
         // Per factor t74: each coefficient of p is reduced modulo factModulus[t74], then roots
         // are sought slice by slice.
         t21 = Word.U.toArray(Word.U.fromValue(lvl1.getField(2, "factModulus")));
         t35 = t18;
         t38 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P);
         t44 = foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,
               foamj.Math.hashCombine(lvl1.getField(19, "").toSInt(), 697326103)), 83976792),
               foamj.Math.hashCombine(32236,
               foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P), 51489085)));
         t47 = foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P),
               foamj.Math.hashCombine(32236,
               foamj.Math.hashCombine(857429164,
               foamj.Math.hashCombine(lvl1.getField(19, "").toSInt(),
               foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P), 51489085)))));
         // The remainder function is bound to this factor's modulus, so it must be rebuilt for
         // each factor.
         t37 = (Clos) ccall_WxW(Clos.fromValue(lvl1.getField(25, "monicRemainderBy!")), ((Word[]) t21)[t74]);
         t160_0 = ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), p0_P, 200089, t38);
         t36 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), t160_0);
         t162_generator = c26_lazyFnGetter(env3,
               ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), p0_P, 113320568, t44));
         t161_add_BANG_ = ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")),
               ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), p0_P, 362430958, t47));
         MultiRecord liftIter = ccall_CCCCx((Clos) ccall_WxW(t162_generator, p1_p));
         t40 = Clos.fromValue(liftIter.getField(0, "done?"));
         t41 = Clos.fromValue(liftIter.getField(1, "step!"));
         t42 = Clos.fromValue(liftIter.getField(2, "value"));
         t43 = Clos.fromValue(liftIter.getField(3, "bound"));
         break l11;
      }
         // First nonzero slice of the reduced polynomial, over indices 0..N1.
         t56 = foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,
               foamj.Math.hashCombine(lvl1.getField(19, "").toSInt(), 697326103)), 83976792),
               foamj.Math.hashCombine(32236,
               foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P), 51489085)));
         t50 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(lvl1.getField(20, "0")));
         t165_generator = c26_lazyFnGetter(env3,
               ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), p0_P, 113320568, t56));
         MultiRecord reducedIter = ccall_CCCCx((Clos) ccall_WxW(t165_generator, t36));
         t52 = Clos.fromValue(reducedIter.getField(0, "done?"));
         t53 = Clos.fromValue(reducedIter.getField(1, "step!"));
         t54 = Clos.fromValue(reducedIter.getField(2, "value"));
         t55 = Clos.fromValue(reducedIter.getField(3, "bound"));
         break l18;
      }
         // Runs for each slice on the gcd path. It has no break, so it falls into the accumulation
         // loop below.
         t67 = foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,
               foamj.Math.hashCombine(lvl1.getField(19, "").toSInt(), 697326103)), 83976792),
               foamj.Math.hashCombine(32236,
               foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), p0_P), 51489085)));
         t61 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(lvl1.getField(20, "0")));
         t168_generator = c26_lazyFnGetter(env3,
               ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), p0_P, 113320568, t67));
         MultiRecord gcdIter = ccall_CCCCx((Clos) ccall_WxW(t168_generator, t36));
         t63 = Clos.fromValue(gcdIter.getField(0, "done?"));
         t64 = Clos.fromValue(gcdIter.getField(1, "step!"));
         t65 = Clos.fromValue(gcdIter.getField(2, "value"));
         t66 = Clos.fromValue(gcdIter.getField(3, "bound"));
      }
         ccall_Xx(t64);
         if (ccall_Wx(t63).toBool()) {
            target = 22;
            continue;
         }
         t62 = (Record) ccall_Wx(t65);
         t68 = Word.U.fromValue(t62.getField(0, ""));
         t69 = Word.U.fromValue(t62.getField(1, ""));
         t61 = ccall_WxWWW(Clos.fromValue(lvl1.getField(23, "add!")), t61,
               ccall_WxWW(Clos.fromValue(lvl1.getField(16, "coefficient")), t68,
               Word.U.fromBInt(BigInteger.valueOf(t71))),
               t69);
         target = 21;
         continue;
      }
         // f's generator yields the roots for this factor. They are merged into the running list.
         t26 = (Clos) ccall_WxW((Clos) p2_f, t73);
         MultiRecord factorRootIter = ccall_CCCCx(t26);
         t29 = Clos.fromValue(factorRootIter.getField(0, "done?"));
         t30 = Clos.fromValue(factorRootIter.getField(1, "step!"));
         t31 = Clos.fromValue(factorRootIter.getField(2, "value"));
         t32 = Clos.fromValue(factorRootIter.getField(3, "bound"));
         break l10;
      }
         ccall_Xx(t53);
         if (ccall_Wx(t52).toBool()) {
            target = 20;
            continue;
         }
         t51 = (Record) ccall_Wx(t54);
         t57 = Word.U.fromValue(t51.getField(0, ""));
         t58 = Word.U.fromValue(t51.getField(1, ""));
         t50 = ccall_WxWWW(Clos.fromValue(lvl1.getField(23, "add!")), t50,
               ccall_WxWW(Clos.fromValue(lvl1.getField(16, "coefficient")), t57,
               Word.U.fromBInt(BigInteger.valueOf(t72))),
               t58);
         target = 19;
         continue;
      }
         t166_a = 0;
      }
         if (t166_a <= t70) {
            target = 34;
            continue;
         }
      }
         // After the last slice, the gcd becomes this factor's input to f.
         t73 = t60;
         target = 47;
         continue;
      }
         t163_a = 0;
      }
         if (t163_a <= t59) {
            target = 46;
            continue;
         }
      }
         // Every slice of the reduced polynomial was zero.
         throw new FoamException(102);
      }
         ccall_Xx(t41);
         if (ccall_Wx(t40).toBool()) {
            target = 16;
            continue;
         }
         t39 = (Record) ccall_Wx(t42);
         t45 = Word.U.fromValue(t39.getField(0, ""));
         t46 = Word.U.fromValue(t39.getField(1, ""));
         // Lift, take the remainder modulo the factor, then reduce, keeping the term's exponent.
         t36 = ccall_WxWWW(t161_add_BANG_, t36,
               ccall_WxW(Clos.fromValue(lvl1.getField(12, "reduce")),
               ccall_WxW(t37,
               ccall_WxW(Clos.fromValue(lvl1.getField(13, "lift")), t45))),
               t46);
         target = 15;
         continue;
      }
         ccall_Xx(t30);
         if (ccall_Wx(t29).toBool()) {
            target = 13;
            continue;
         }
         t28 = ccall_Wx(t31);
         // find looks for an equal root already in the list and returns its cell, or null.
         MultiRecord findResult = ccall_WWxWW(Clos.fromValue(lvl3.getField(22, "find")), t28, t35);
         t189 = Word.U.fromValue(findResult.getField(0, ""));
         t33 = Word.U.fromValue(findResult.getField(1, ""));
         if (t189 == null) {
            target = 14;
            continue;
         }
         // Duplicate roots are merged by adding multiplicities. Example: a root found with 1 under
         // one factor and 2 under another ends with 3.
         t27 = Word.U.fromValue(((Record) t189).getField(0, "elt"));
         ((Record) t27).setField(2, "mult",
               (Value) Word.U.fromBInt(foamj.Math.plus(Word.U.fromValue(((Record) t27).getField(2, "mult")).toBInt(),
               Word.U.fromValue(((Record) t28).getField(2, "mult")).toBInt())));
         target = 12;
         continue;
      }
         // Counts the cells of the factor list.
         t104 = t105 == null;
         if (t104) {
            target = 70;
            continue;
         }
         t105 = (Record) Word.U.fromValue(t105.getField(1, "next"));
         t103++;
         target = 69;
         continue;
      }
         // With a single factor, the roots from checkroots are already complete and are returned
         // (case 10).
         if (t19 == 1) {
            target = 10;
            continue;
         }
         t18 = null;
         // Factors are processed in order 0..t19-1, and the root list starts empty.
         t188_high = t19 - 1;
      }
         t158_a = 0;
      }
         if (t158_a <= t188_high) {
            target = 59;
            continue;
         }
      }
         // Returns a generator over the merged root list.
         Clos.fromValue(lvl3.getField(21, "generator")).getEnv().ensure();
         t23 = new Env(new EnvRecord(FORMAT_52), Clos.fromValue(lvl3.getField(21, "generator")).getEnv());
         t23.level().setField(0, "l", (Value) t18);
         t23.level().setField(2, "", Value.U.fromSInt(0));
         t24 = new Clos(t23, C43_generBaseFn);
         t20 = t24;
      }
         t4 = t20;
         target = 5;
         continue;
      }
         t182_a = 0;
      }
         // The search has gone past N1 without a nonzero slice (or N1 < 0). Leaving the loop
         // throws.
         if (t182_a > t142) {
            break;
         }
         target = 119;
      }
      // Reached only by leaving the dispatch loop: no nonzero coefficient slice was found.
      throw new FoamException(102);
   }
}
