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

public class sit_sercat implements FoamClass {

  /**
   * Slot counts per record shape: FORMAT_7 has size, nsize, values; FORMAT_10 is the 29-field
   * domain environment; FORMAT_29 has digit, next; FORMAT_35 has s, i.
   */
  private static Format FORMAT_7 = new Format(3);
  private static Format FORMAT_10 = new Format(29);
  private static Format FORMAT_29 = new Format(2);
  private static Format FORMAT_35 = new Format(2);

  /**
   * Each Fn adapts the generic ocall(env, vals...) entry to a typed private method. Arguments are
   * unwrapped by position, so vals must hold as many entries as the method takes.
   */
  private Fn C4_reciprocal = new Fn("C4_reciprocal") {
    public Value ocall(Env env, Value ...vals) {
      Word ret = c4_reciprocal(env, Word.U.fromValue(vals[0]));
      return (Value) ret;
    }
  };

  private Fn C5_recipGen = new Fn("C5_recipGen") {
    public Value ocall(Env env, Value ...vals) {
      Clos ret = c5_recipGen(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return ret;
    }
  };

  private Fn C11__HAT_ = new Fn("C11__HAT_") {
    public Value ocall(Env env, Value ...vals) {
      Word ret = c11__HAT_(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  private Fn C12_differentiate = new Fn("C12_differentiate") {
    public Value ocall(Env env, Value ...vals) {
      Word ret = c12_differentiate(env, Word.U.fromValue(vals[0]));
      return (Value) ret;
    }
  };

  private Fn C13_integrate = new Fn("C13_integrate") {
    public Value ocall(Env env, Value ...vals) {
      Word ret = c13_integrate(env, Word.U.fromValue(vals[0]));
      return (Value) ret;
    }
  };

  /**
   * putc! produces no result, so the adapter returns null.
   */
  private Fn C75_putc_BANG_ = new Fn("C75_putc_BANG_") {
    public Value ocall(Env env, Value ...vals) {
      c75_putc_BANG_(env, Word.U.fromValue(vals[0]));
      return null;
    }
  };

  /**
   * Builds the domain environment env0 for dom over R, which is read from env1 field 0. It
   * registers exports and parents on p0_self, binds imported operations into env0, and picks an
   * unused variable name. env1 must have a parent holding the imported constructors.
   */
  private void c3_UnivariateTaylorSeriesType(Env env1, Word p0_self, Word p1_dom) {
    Record t14 = null;
    Record t51 = null;
    Record t54 = null;
    Record t57 = null;
    char t62 = '\0';
    char t75 = '\0';
    char t77 = '\0';
    char t84 = '\0';
    char t85 = '\0';
    Word t11 = null;
    Word t13 = null;
    Word t28 = null;
    Word t32 = null;
    Word t44 = null;
    Word t45 = null;
    Word t49 = null;
    Word t52 = null;
    Word t53 = null;
    Word t55 = null;
    Word t56 = null;
    Word t59 = null;
    Word t63 = null;
    Word t66 = null;
    Word t67 = null;
    Word t94 = null;
    int t6 = 0;
    int t8 = 0;
    int t10 = 0;
    int t12 = 0;
    int t16 = 0;
    int t17 = 0;
    int t18 = 0;
    int t19 = 0;
    int t20 = 0;
    int t21 = 0;
    int t22 = 0;
    int t23 = 0;
    int t24 = 0;
    int t25 = 0;
    int t26 = 0;
    int t30 = 0;
    int t31 = 0;
    int t34 = 0;
    int t35 = 0;
    int t36 = 0;
    int t37 = 0;
    int t39 = 0;
    int t60 = 0;
    int t61 = 0;
    int t64 = 0;
    int t65 = 0;
    int t68 = 0;
    int t70 = 0;
    int t71 = 0;
    int t72 = 0;
    int t73 = 0;
    int t74 = 0;
    int t76 = 0;
    int t79 = 0;
    int t80 = 0;
    int t82 = 0;
    int t83 = 0;
    int t86 = 0;
    int t87 = 0;
    int t88 = 0;
    int t89 = 0;
    int t90 = 0;
    int t91 = 0;
    int t95 = 0;
    int t96 = 0;
    int t97 = 0;
    int t99 = 0;
    int t103 = 0;
    int t105 = 0;
    int t107 = 0;
    int t109 = 0;
    int t111 = 0;
    int t113 = 0;
    Object t69 = null;
    Object t92 = null;
    Object t93 = null;
    boolean t58 = false;
    boolean t78 = false;
    boolean t81 = false;
    boolean t98 = false;
    Clos t15 = null;
    Clos t27 = null;
    Clos t29 = null;
    Clos t33 = null;
    Clos t100 = null;
    Clos t101 = null;
    Object t104 = null;
    Object t108 = null;
    Env t43 = null;
    Env t46 = null;
    Env t47 = null;
    Env t48 = null;
    Env t50 = null;
    Env t102 = null;
    Env t106 = null;
    Env t110 = null;
    Object t112 = null;
    Env env2 = env1.parent();
    // env0 has FORMAT_10's 29 slots. Field 28 ("reciprocal") is the highest index written.
    Env env0 = new Env(new EnvRecord(FORMAT_10), env1);
    EnvRecord lvl0 = env0.level();
    EnvRecord lvl1 = env1.level();
    EnvRecord lvl2 = env2.level();
    // Three parallel 5-slot arrays: export name hashes, type hashes and values. Index k of each
    // describes the same export, and 5 must match the size fields below.
    Word[] t0 = new Word[5];
    Word[] t1 = new Word[5];
    Word[] t2 = new Word[5];
    // Field 0 must hold % before field 8 is computed, since field 8 is the domainHash! of field 0.
    lvl0.setField(0, "%", (Value) p1_dom);
    lvl0.setField(8, "",
        Value.U.fromSInt(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")),
        Word.U.fromValue(lvl0.getField(0, "%")))));
    Word[] t7 = new Word[1];
    t15 = new Clos(env0, C4_reciprocal);
    lvl0.setField(6, "recipGen", new Clos(env0, C5_recipGen));
    t27 = new Clos(env0, C11__HAT_);
    t29 = new Clos(env0, C12_differentiate);
    t33 = new Clos(env0, C13_integrate);
    // t39 and t6 are the same domainHash! of R, computed twice.
    t39 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(0, "R")));
    t6 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(0, "R")));
    // type hashes of the imported exports
    Clos.fromValue(lvl2.getField(0, "Partial")).getEnv().ensure();
    // The hashes t16 to t37 are computed once here and passed below as the type hash of one table
    // slot or export lookup each. t20 serves both + and /, and t30 and t35 serve the differentiate
    // and integrate pairs.
    int t38 = foamj.Math.hashCombine(lvl0.getField(8, "").toSInt(), 704555436);
    int t118 = foamj.Math.hashCombine(lvl0.getField(8, "").toSInt(), 51489085);
    int t119 = foamj.Math.hashCombine(32236, t118);
    t16 = foamj.Math.hashCombine(t38, t119);
    Clos.fromValue(lvl2.getField(2, "Stream")).getEnv().ensure();
    int t40 = foamj.Math.hashCombine(t39, 584459234);
    t17 = foamj.Math.hashCombine(t40,
        foamj.Math.hashCombine(32236, foamj.Math.hashCombine(foamj.Math.hashCombine(t39, 83976792), 51489085)));
    Clos.fromValue(lvl2.getField(2, "Stream")).getEnv().ensure();
    Clos.fromValue(lvl2.getField(9, "DenseUnivariatePolynomial")).getEnv().ensure();
    int t116 = foamj.Math.hashCombine(t39, 611645804);
    int t117 = foamj.Math.hashCombine(7, t116);
    int t114 = foamj.Math.hashCombine(t39, 51489085);
    int t115 = foamj.Math.hashCombine(32236, t114);
    t18 = foamj.Math.hashCombine(t117, t115);
    t19 = foamj.Math.hashCombine(t39, t115);
    t20 = foamj.Math.hashCombine(t39, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t39, t114)));
    Clos.fromValue(lvl2.getField(9, "DenseUnivariatePolynomial")).getEnv().ensure();
    int t120 = foamj.Math.hashCombine(857429164, t118);
    int t121 = foamj.Math.hashCombine(32236, t120);
    t21 = foamj.Math.hashCombine(t117, t121);
    Clos.fromValue(lvl2.getField(9, "DenseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(lvl2.getField(9, "DenseUnivariatePolynomial")).getEnv().ensure();
    int t122 = foamj.Math.hashCombine(t117, 51489085);
    int t123 = foamj.Math.hashCombine(857429164, t122);
    int t124 = foamj.Math.hashCombine(32236, t123);
    t22 = foamj.Math.hashCombine(t117, t124);
    Clos.fromValue(lvl2.getField(9, "DenseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(lvl2.getField(9, "DenseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(lvl2.getField(9, "DenseUnivariatePolynomial")).getEnv().ensure();
    t23 = foamj.Math.hashCombine(t117, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t117, t122)));
    Clos.fromValue(lvl2.getField(9, "DenseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(lvl2.getField(9, "DenseUnivariatePolynomial")).getEnv().ensure();
    Clos.fromValue(lvl2.getField(9, "DenseUnivariatePolynomial")).getEnv().ensure();
    t24 = foamj.Math.hashCombine(t117,
        foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t117, foamj.Math.hashCombine(t39, t122))));
    Clos.fromValue(lvl2.getField(9, "DenseUnivariatePolynomial")).getEnv().ensure();
    t25 = foamj.Math.hashCombine(t39, t124);
    t26 = foamj.Math.hashCombine(lvl0.getField(8, "").toSInt(),
        foamj.Math.hashCombine(32236, foamj.Math.hashCombine(33717313, t118)));
    t30 = foamj.Math.hashCombine(lvl0.getField(8, "").toSInt(), t119);
    Clos.fromValue(lvl2.getField(0, "Partial")).getEnv().ensure();
    int t41 = foamj.Math.hashCombine(t39, 704555436);
    t31 = foamj.Math.hashCombine(t41, t115);
    Clos.fromValue(lvl2.getField(0, "Partial")).getEnv().ensure();
    Clos.fromValue(lvl2.getField(0, "Partial")).getEnv().ensure();
    Clos.fromValue(lvl2.getField(0, "Partial")).getEnv().ensure();
    t34 = foamj.Math.hashCombine(740244383, t115);
    Clos.fromValue(lvl2.getField(0, "Partial")).getEnv().ensure();
    Clos.fromValue(lvl2.getField(5, "Vector")).getEnv().ensure();
    Clos.fromValue(lvl2.getField(5, "Vector")).getEnv().ensure();
    t35 = foamj.Math.hashCombine(lvl0.getField(8, "").toSInt(), t121);
    int t42 = foamj.Math.hashCombine(t39, 851504769);
    t36 = foamj.Math.hashCombine(lvl0.getField(8, "").toSInt(),
        foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t42, 51489085)));
    t37 = foamj.Math.hashCombine(t39, t121);
    // export tables: names, type hashes and values
    Record t3 = new Record(FORMAT_7);
    t3.setField(0, "size", Value.U.fromSInt(5));
    t3.setField(1, "nsize", Value.U.fromSInt(5));
    t3.setField(2, "values", (Value) Word.U.fromArray(t0));
    Record t4 = new Record(FORMAT_7);
    t4.setField(0, "size", Value.U.fromSInt(5));
    t4.setField(1, "nsize", Value.U.fromSInt(5));
    t4.setField(2, "values", (Value) Word.U.fromArray(t1));
    Record t5 = new Record(FORMAT_7);
    t5.setField(0, "size", Value.U.fromSInt(5));
    t5.setField(1, "nsize", Value.U.fromSInt(5));
    t5.setField(2, "values", (Value) Word.U.fromArray(t2));
    // The tables are registered before most slots are filled. Slot 0 is set next, slots 1 and 2 in
    // the state machine, and slots 3 and 4 only conditionally.
    ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), p0_self, t3, t4, t5);
    t0[0] = Word.U.fromSInt(51482908);
    // t6 is the same domainHash! of R as t39.
    t1[0] = Word.U.fromSInt(foamj.Math.hashCombine(t6, 196677706));
    t2[0] = Word.U.fromValue(lvl0.getField(0, "%"));
    // t7[0] is the only parent category, and it must be set before case 5 wraps t7 in a record.
    t7[0] = ccall_WxW(Clos.fromValue(lvl2.getField(8, "UnivariateFreeLinearArithmeticType")),
        Word.U.fromValue(lvl1.getField(0, "R")));
    Word t9 = Word.U.fromValue(lvl1.getField(0, "R"));
    // state machine: target selects the block to run next
    int target = -1;
    while (true) {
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
                            switch (target) {
                              case -1:
                                // Both outcomes of this test set t8 to 1, so control always
                                // continues at case 2.
                                if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                    t9, 51482908, 829171529)) {
                                  target = 0;
                                  continue;
                                }
                                t8 = 1;
                                break l2;
                              case 0:
                                t8 = 1;
                                target = 1;
                                continue;
                              case 1:
                                break l2;
                              case 2:
                                t11 = Word.U.fromValue(lvl1.getField(0, "R"));
                                // Whatever the outcomes of this and the next test, every path ends
                                // at case 5.
                                if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                    t11, 51482908, 294112837)) {
                                  target = 3;
                                  continue;
                                }
                                t10 = 1;
                                break l3;
                              case 3:
                                t13 = Word.U.fromValue(lvl1.getField(0, "R"));
                                if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                    t13, 51482908, 571695739)) {
                                  target = 6;
                                  continue;
                                }
                                t12 = 1;
                                break l4;
                              case 4:
                                break l3;
                              case 5:
                                {
                                  // The parent record's size of 1 matches t7, whose only entry is
                                  // the category built from R.
                                  t14 = new Record(FORMAT_7);
                                  t14.setField(0, "size", Value.U.fromSInt(1));
                                  t14.setField(1, "nsize", Value.U.fromSInt(1));
                                  t14.setField(2, "values",
                                      (Value) Word.U.fromArray(t7));
                                  ccall_WxWRW(Clos.fromValue(Globals.getGlobal("categoryAddParents!")),
                                      p0_self, t14,
                                      Word.U.fromValue(lvl0.getField(0, "%")));
                                  t0[1] = Word.U.fromSInt(914590782);
                                  t1[1] = Word.U.fromSInt(t16);
                                  t2[1] = Word.U.fromClos(t15);
                                  lvl0.setField(13, "dom",
                                      (Value) ccall_WxW(Clos.fromValue(lvl2.getField(2,
                                      "Stream")),
                                      Word.U.fromValue(lvl1.getField(0, "R"))));
                                  lvl0.setField(12, "bracket",
                                      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetClosRetWord0")),
                                      ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                      Word.U.fromValue(lvl0.getField(13, "dom")),
                                      44638651, t17)));
                                  // Domain 21 is a DenseUnivariatePolynomial over R, made with a
                                  // fresh value from `new`. The ^, *, truncate!, add! and
                                  // coefficient lookups below come from it.
                                  lvl0.setField(21, "dom",
                                      (Value) ccall_WxWW(Clos.fromValue(lvl2.getField(9,
                                      "DenseUnivariatePolynomial")),
                                      Word.U.fromValue(lvl1.getField(0, "R")),
                                      ccall_Wx(Clos.fromValue(lvl2.getField(15,
                                      "new")))));
                                  lvl0.setField(17, "coerce",
                                      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                      ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                      Word.U.fromValue(lvl0.getField(21, "dom")),
                                      770345191, t18)));
                                  lvl0.setField(22, "dom",
                                      (Value) Word.U.fromValue(lvl1.getField(0,
                                      "R")));
                                  lvl0.setField(10, "-",
                                      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                      ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                      Word.U.fromValue(lvl0.getField(22, "dom")),
                                      200086, t19)));
                                  // "1" is fetched with lazyGetExport! and stored as a value,
                                  // unlike the neighbouring fields, which are wrapped closures
                                  // from rtDelayedGetExport!.
                                  lvl0.setField(11, "1",
                                      (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                                      Word.U.fromValue(lvl0.getField(22, "dom")),
                                      200090, t39));
                                  lvl0.setField(9, "+",
                                      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                      ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                      Word.U.fromValue(lvl0.getField(22, "dom")),
                                      200084, t20)));
                                  // The `new` closure's environment is set up before its counter,
                                  // buffer and stable fields are read here and in the name search.
                                  Clos.fromValue(lvl2.getField(15, "new")).getEnv()
                                      .ensure();
                                  t43 = Clos.fromValue(lvl2.getField(15, "new"))
                                      .getEnv();
                                  // t44 is the result of ".." applied to next of the counter's
                                  // cnt. It is later read as a range record.
                                  t44 = ccall_WxW(Clos.fromValue(t43.nthParent(2)
                                      .level().getField(21, "..")),
                                      ccall_WxW(Clos.fromValue(t43.nthParent(2)
                                      .level().getField(20, "next")),
                                      Word.U.fromValue(Value.U.toRecord(t43.level()
                                      .getField(9, "counter")).getField(0, "cnt"))));
                                  // Control resumes after block l7, where the range record t44 is
                                  // inspected.
                                  break l7;
                                }
                              case 6:
                                t12 = 1;
                                target = 7;
                                continue;
                              case 7:
                                break l4;
                              case 8:
                                t10 = 1;
                                target = 4;
                                continue;
                              case 9:
                                // t2[3] takes the local differentiate closure from field 1 before
                                // that field is rebound after block l8.
                                lvl0.setField(1, "differentiate", t29);
                                t0[3] = Word.U.fromSInt(598907311);
                                t1[3] = Word.U.fromSInt(t30);
                                t2[3] = Word.U.fromClos(Clos.fromValue(lvl0.getField(1,
                                    "differentiate")));
                                t32 = Word.U.fromValue(lvl1.getField(0, "R"));
                                if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                    t32, 51482908, 571695739)) {
                                  target = 11;
                                  continue;
                                }
                                target = 10;
                                continue;
                              case 10:
                                break l8;
                              case 11:
                                // Field 3 likewise holds the local integrate closure only until it
                                // is rebound after block l8.
                                lvl0.setField(3, "integrate", t33);
                                t0[4] = Word.U.fromSInt(1068195700);
                                t1[4] = Word.U.fromSInt(t30);
                                t2[4] = Word.U.fromClos(Clos.fromValue(lvl0.getField(3,
                                    "integrate")));
                                target = 10;
                                continue;
                              case 12:
                                // Stores the counter value that gave the unused name back into the
                                // counter record of the `new` environment, before the name is
                                // used.
                                Value.U.toRecord(t43.level().getField(9, "counter"))
                                    .setField(0, "cnt", (Value) t94);
                                // Domain 23 is built over a DenseUnivariatePolynomial whose second
                                // argument is c76_enter applied to the fresh name t69. The name
                                // search must therefore finish before this line.
                                lvl0.setField(23, "dom",
                                    (Value) ccall_WxWWW(Clos.fromValue(Globals.getGlobal("sit_sercat_UnivariateTaylorSeriesType2Poly_249339431")),
                                    Word.U.fromValue(lvl1.getField(0, "R")),
                                    Word.U.fromValue(lvl0.getField(0, "%")),
                                    ccall_WxWW(Clos.fromValue(lvl2.getField(9,
                                    "DenseUnivariatePolynomial")),
                                    Word.U.fromValue(lvl1.getField(0, "R")),
                                    c76_enter(t43, Word.U.fromArray(t69)))));
                                lvl0.setField(20, "truncate",
                                    ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                    ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                    Word.U.fromValue(lvl0.getField(23, "dom")),
                                    317742766, t21)));
                                lvl0.setField(16, "^",
                                    ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                    ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                    Word.U.fromValue(lvl0.getField(21, "dom")),
                                    200135, t22)));
                                lvl0.setField(15, "*",
                                    ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                    ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                    Word.U.fromValue(lvl0.getField(21, "dom")),
                                    200083, t23)));
                                lvl0.setField(19, "truncate!",
                                    ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                    ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                    Word.U.fromValue(lvl0.getField(21, "dom")),
                                    582090296, t22)));
                                lvl0.setField(14, "add!",
                                    ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")),
                                    ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                    Word.U.fromValue(lvl0.getField(21, "dom")),
                                    362430958, t24)));
                                lvl0.setField(18, "coefficient",
                                    ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                    ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                    Word.U.fromValue(lvl0.getField(21, "dom")),
                                    968626690, t25)));
                                lvl0.setField(25, "dom",
                                    (Value) ccall_WxWW(Clos.fromValue(lvl2.getField(1,
                                    "BinaryPowering")),
                                    Word.U.fromValue(lvl0.getField(0, "%")),
                                    Word.U.fromValue(lvl2.getField(3,
                                    "MachineInteger"))));
                                lvl0.setField(24, "binaryExponentiation",
                                    ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                    ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                    Word.U.fromValue(lvl0.getField(25, "dom")),
                                    372074894, t26)));
                                // Slot 2 pairs the local ^ closure with t26, the same type hash
                                // used for binaryExponentiation.
                                t0[2] = Word.U.fromSInt(200135);
                                t1[2] = Word.U.fromSInt(t26);
                                t2[2] = Word.U.fromClos(t27);
                                // This reciprocal is looked up from R (domain 22). The local
                                // reciprocal closure t15 is what slot 1 of the table holds.
                                lvl0.setField(28, "reciprocal",
                                    ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                    ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                    Word.U.fromValue(lvl0.getField(22, "dom")),
                                    914590782, t31)));
                                t28 = Word.U.fromValue(lvl1.getField(0, "R"));
                                // Slots 3 and 4 are filled only if R passes these export tests,
                                // and integrate is tested only after differentiate passes.
                                // Otherwise those slots stay null.
                                if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                    t28, 51482908, 294112837)) {
                                  target = 9;
                                  continue;
                                }
                                break l8;
                              case 13:
                                // Writes '0' at s[i] and advances i, then goes to termination
                                // through case 14.
                                t100.getEnv().ensure();
                                t106 = t100.getEnv();
                                t108 = Word.U.toArray(Word.U.fromValue(t106.level()
                                    .getField(0, "s")));
                                t109 = Word.U.fromValue(t106.level().getField(1, "i"))
                                    .toSInt();
                                ((char[]) t108)[t109] = '0';
                                t107 = Word.U.fromValue(t106.level().getField(1, "i"))
                                    .toSInt();
                                t106.level()
                                    .setField(1, "i",
                                    (Value) Word.U.fromSInt(t107 + 1));
                                t101 = t100;
                                target = 14;
                                continue;
                              case 14:
                                break l10;
                              case 15:
                                {
                                  // The sign character from field "minus" goes into the buffer
                                  // before any digit. Each direct write stores at s[i] and then
                                  // advances i in env t110.
                                  t62 = Word.U.fromValue(t50.level()
                                      .getField(4, "minus")).toChar();
                                  // The putc! environment is set up before its s and i fields are
                                  // read.
                                  t100.getEnv().ensure();
                                  t110 = t100.getEnv();
                                  t112 = Word.U.toArray(Word.U.fromValue(t110.level()
                                      .getField(0, "s")));
                                  t113 = Word.U.fromValue(t110.level()
                                      .getField(1, "i")).toSInt();
                                  ((char[]) t112)[t113] = t62;
                                  t111 = Word.U.fromValue(t110.level()
                                      .getField(1, "i")).toSInt();
                                  t110.level()
                                      .setField(1, "i",
                                      (Value) Word.U.fromSInt(t111 + 1));
                                  // The number is divided by 10 first, and only the quotient and
                                  // remainder are negated, so the number itself is never negated.
                                  // With truncating division, -42 gives quotient -4 and remainder
                                  // -2, which become digit '2' and the remaining value 4.
                                  MultiRecord negDivResult = ccall_WWxWW(Clos.fromValue(t50.level()
                                      .getField(19, "divide")), t94,
                                      Word.U.fromSInt(10));
                                  t52 = Word.U.fromValue(negDivResult.getField(0, ""));
                                  t53 = Word.U.fromValue(negDivResult.getField(1, ""));
                                  t54 = new Record(FORMAT_29);
                                  t66 = ccall_WxW(Clos.fromValue(t50.level()
                                      .getField(8, "-")), t53);
                                  // A remainder below 10 maps to '0' + r (48 is '0'). Otherwise it
                                  // maps to r + 87, so 10 would print as 'a'.
                                  if (ccall_WxWW(Clos.fromValue(t50.level()
                                      .getField(15, "<")), t66,
                                      ccall_WxW(Clos.fromValue(t50.level()
                                      .getField(17, "coerce")),
                                      Word.U.fromSInt(10))).toBool()) {
                                    target = 21;
                                    continue;
                                  }
                                  t64 = ccall_WxW(Clos.fromValue(t50.level()
                                      .getField(18, "machine")),
                                      ccall_WxWW(Clos.fromValue(t50.level()
                                      .getField(7, "+")), t66,
                                      ccall_WxW(Clos.fromValue(t50.level()
                                      .getField(17, "coerce")),
                                      Word.U.fromSInt(87)))).toSInt();
                                  t63 = Word.U.fromChar((char) t64);
                                  break l11;
                                }
                              case 16:
                                break;
                              case 17:
                                // Walks the digit list to its null end, writing each digit at s[i]
                                // and advancing i.
                                t58 = t51 == null;
                                if (t58) {
                                  target = 18;
                                  continue;
                                }
                                t100.getEnv().ensure();
                                t102 = t100.getEnv();
                                t104 = Word.U.toArray(Word.U.fromValue(t102.level()
                                    .getField(0, "s")));
                                t105 = Word.U.fromValue(t102.level().getField(1, "i"))
                                    .toSInt();
                                ((char[]) t104)[t105] = Word.U.fromValue(t51.getField(0,
                                    "digit")).toChar();
                                t103 = Word.U.fromValue(t102.level().getField(1, "i"))
                                    .toSInt();
                                t102.level()
                                    .setField(1, "i",
                                    (Value) Word.U.fromSInt(t103 + 1));
                                t51 = (Record) Word.U.fromValue(t51.getField(1, "next"));
                                target = 17;
                                continue;
                              case 18:
                                t101 = t100;
                                break l10;
                              case 19:
                                t61 = ccall_WxW(Clos.fromValue(t50.level()
                                    .getField(18, "machine")),
                                    ccall_WxWW(Clos.fromValue(t50.level()
                                    .getField(7, "+")), t56,
                                    ccall_WxW(Clos.fromValue(t50.level()
                                    .getField(17, "coerce")), Word.U.fromSInt(48))))
                                    .toSInt();
                                t59 = Word.U.fromChar((char) t61);
                                target = 20;
                                continue;
                              case 20:
                                break l12;
                              case 21:
                                t65 = ccall_WxW(Clos.fromValue(t50.level()
                                    .getField(18, "machine")),
                                    ccall_WxWW(Clos.fromValue(t50.level()
                                    .getField(7, "+")), t66,
                                    ccall_WxW(Clos.fromValue(t50.level()
                                    .getField(17, "coerce")), Word.U.fromSInt(48))))
                                    .toSInt();
                                t63 = Word.U.fromChar((char) t65);
                                target = 22;
                                continue;
                              case 22:
                                break l11;
                              case 26:
                                // t73 is the name length and t72 adds one slot for the terminator.
                                // Counter 12 gives 2 + 2 = 4 and a 5-char array "%v12\0".
                                t73 = t76 + t74;
                                t72 = t73 + 1;
                                t69 = new char[t72];
                                t71 = t72 - 1;
                                t70 = 0;
                              case 23:
                                // Clears t69[0..t71] one slot at a time through case 24, before
                                // the terminator is set at t73.
                                if (t70 <= t71) {
                                  target = 24;
                                  continue;
                                }
                                ((char[]) t69)[t73] = '\0';
                                t68 = 0;
                              case 41:
                                t87 = 0;
                              case 47:
                                t88 = 5;
                                t83 = t87;
                              case 42:
                                // Copies prefix chars into t69 from t68 until the prefix's '\0'.
                                // t88 is 5 on entry from case 41, so each char returns through
                                // case 48 for the next index.
                                t84 = ((char[]) t92)[t83];
                                t82 = t84;
                                t81 = t82 == 0;
                                if (t81) {
                                  target = 30;
                                  continue;
                                }
                                ((char[]) t69)[t68] = t84;
                                t68++;
                                switch (t88) {
                                  case 0:
                                    target = 41;
                                    continue;
                                  case 1:
                                    target = 43;
                                    continue;
                                  case 2:
                                    target = 44;
                                    continue;
                                  case 3:
                                    target = 45;
                                    continue;
                                  case 4:
                                    target = 46;
                                    continue;
                                  case 5:
                                    target = 48;
                                    continue;
                                  default:
                                    continue;
                                }
                              case 24:
                                ((char[]) t69)[t70] = '\0';
                                t70++;
                                target = 23;
                                continue;
                              case 28:
                                t74 = 0;
                              case 25:
                                // Measures the buffer: t74 ends as the index of its first '\0'.
                                t75 = ((char[]) t93)[t74];
                                if (t75 == '\0') {
                                  target = 26;
                                  continue;
                                }
                                t74++;
                                target = 25;
                                continue;
                              case 27:
                                break l9;
                              case 32:
                                if (++t90 <= t89) {
                                  target = 38;
                                  continue;
                                }
                              case 29:
                                // The candidate name in t69 is looked up in the `new`
                                // environment's "stable" table. A null result means the name is
                                // unused and setup continues at case 12. Any other result advances
                                // the counter and tries again.
                                t45 = ccall_WxWW(Clos.fromValue(t43.nthParent(2).level()
                                    .getField(8, "find")), Word.U.fromArray(t69),
                                    Word.U.fromValue(t43.level()
                                    .getField(12, "stable")));
                                if (t45 == null) {
                                  target = 12;
                                  continue;
                                }
                                // t99 records which loop shape produced the current candidate, so
                                // a name already present resumes that same shape: 1 bounded with
                                // positive step, 2 negative step, 3 open with a step other than 1,
                                // 4 bounded with step 1, 5 open with step 1.
                                switch (t99) {
                                  case 0:
                                    target = 52;
                                    continue;
                                  case 1:
                                    target = 57;
                                    continue;
                                  case 2:
                                    target = 59;
                                    continue;
                                  case 3:
                                    target = 61;
                                    continue;
                                  case 4:
                                    target = 63;
                                    continue;
                                  case 5:
                                    target = 65;
                                    continue;
                                  default:
                                    continue;
                                }
                              case 43:
                                if (++t87 <= t86) {
                                  target = 49;
                                  continue;
                                }
                              case 30:
                                t90 = 0;
                              case 36:
                                t91 = 5;
                                t80 = t90;
                              case 31:
                                // Copies buffer chars after the prefix until the buffer's '\0',
                                // then goes to the lookup at case 29. t91 is 5 on entry from case
                                // 30, so each char returns through case 37.
                                t85 = ((char[]) t93)[t80];
                                t79 = t85;
                                t78 = t79 == 0;
                                if (t78) {
                                  target = 29;
                                  continue;
                                }
                                ((char[]) t69)[t68] = t85;
                                t68++;
                                switch (t91) {
                                  case 0:
                                    target = 30;
                                    continue;
                                  case 1:
                                    target = 32;
                                    continue;
                                  case 2:
                                    target = 33;
                                    continue;
                                  case 3:
                                    target = 34;
                                    continue;
                                  case 4:
                                    target = 35;
                                    continue;
                                  case 5:
                                    target = 37;
                                    continue;
                                  default:
                                    continue;
                                }
                              case 33:
                                if (t89 <= ++t90) {
                                  target = 39;
                                  continue;
                                }
                                target = 29;
                                continue;
                              case 34:
                                t90++;
                                t91 = 3;
                                t80 = t90;
                                target = 31;
                                continue;
                              case 35:
                                if (++t90 <= t89) {
                                  target = 40;
                                  continue;
                                }
                                target = 29;
                                continue;
                              case 37:
                                t90++;
                                target = 36;
                                continue;
                              case 38:
                                t91 = 1;
                                t80 = t90;
                                target = 31;
                                continue;
                              case 39:
                                t91 = 2;
                                t80 = t90;
                                target = 31;
                                continue;
                              case 40:
                                t91 = 4;
                                t80 = t90;
                                target = 31;
                                continue;
                              case 44:
                                if (t86 <= ++t87) {
                                  target = 50;
                                  continue;
                                }
                                target = 30;
                                continue;
                              case 45:
                                t87++;
                                t88 = 3;
                                t83 = t87;
                                target = 42;
                                continue;
                              case 46:
                                if (++t87 <= t86) {
                                  target = 51;
                                  continue;
                                }
                                target = 30;
                                continue;
                              case 48:
                                t87++;
                                target = 47;
                                continue;
                              case 49:
                                t88 = 1;
                                t83 = t87;
                                target = 42;
                                continue;
                              case 50:
                                t88 = 2;
                                t83 = t87;
                                target = 42;
                                continue;
                              case 51:
                                t88 = 4;
                                t83 = t87;
                                target = 42;
                                continue;
                              case 52:
                                break l7;
                              case 66:
                                t99 = 1;
                                t94 = Word.U.fromSInt(t97);
                              case 53:
                                // Each attempt builds a fresh env t48 with i reset to 0 over the
                                // shared "buffer". Every candidate overwrites the previous one
                                // from index 0.
                                Clos.fromValue(t43.nthParent(2).level()
                                    .getField(19, "<<")).getEnv().ensure();
                                t46 = Clos.fromValue(t43.nthParent(2).level()
                                    .getField(19, "<<")).getEnv();
                                Clos.fromValue(t43.nthParent(2).level()
                                    .getField(18, "coerce")).getEnv().ensure();
                                t47 = Clos.fromValue(t43.nthParent(2).level()
                                    .getField(18, "coerce")).getEnv();
                                t49 = Word.U.fromValue(t43.level()
                                    .getField(11, "buffer"));
                                t48 = new Env(new EnvRecord(FORMAT_35),
                                    Clos.fromValue(t47.level().getField(5, "putc!"))
                                    .getEnv());
                                t48.level().setField(0, "s", (Value) t49);
                                t48.level().setField(1, "i", (Value) Word.U.fromSInt(0));
                                t100 = new Clos(t48, C75_putc_BANG_);
                                Clos.fromValue(t46.level().getField(62, "print"))
                                    .getEnv().ensure();
                                t50 = Clos.fromValue(t46.level().getField(62, "print"))
                                    .getEnv();
                                t67 = t94;
                                // Zero is written directly as '0', because the digit loop stops at
                                // once on zero and would write no digit.
                                if (ccall_WxW(Clos.fromValue(t50.level()
                                    .getField(10, "zero?")), t94).toBool()) {
                                  target = 13;
                                  continue;
                                }
                                t51 = null;
                                // A negative counter goes to case 15 for the sign. Otherwise the
                                // switch is left with t67 equal to t94, and the digit loop after
                                // it runs.
                                if (ccall_WxWW(Clos.fromValue(t50.level()
                                    .getField(15, "<")), t94,
                                    ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                    Word.U.fromValue(t50.level().getField(6, "0"))))
                                    .toBool()) {
                                  target = 15;
                                  continue;
                                }
                                break;
                              case 54:
                                if (t98) {
                                  target = 64;
                                  continue;
                                }
                                t95 = Word.U.fromValue(((Record) t44)
                                    .getField(2, "high")).toSInt();
                                target = 62;
                                continue;
                              case 55:
                                break l5;
                              case 56:
                                break l6;
                              case 57:
                                // Bounded positive step: add the step, then block l6 rechecks t97
                                // <= t95.
                                t97 += t96;
                                target = 56;
                                continue;
                              case 59:
                                // Negative step: add the step, then case 58 stops once t97 falls
                                // below t95.
                                t97 += t96;
                              case 58:
                                if (t95 <= t97) {
                                  target = 67;
                                  continue;
                                }
                                target = 55;
                                continue;
                              case 61:
                                t97 += t96;
                              case 60:
                                t99 = 3;
                                t94 = Word.U.fromSInt(t97);
                                target = 53;
                                continue;
                              case 63:
                                // Step 1 bounded: count up by one, then case 62 stops once t97
                                // passes t95.
                                t97++;
                              case 62:
                                if (t97 <= t95) {
                                  target = 68;
                                  continue;
                                }
                                target = 55;
                                continue;
                              case 65:
                                t97++;
                              case 64:
                                t99 = 5;
                                t94 = Word.U.fromSInt(t97);
                                target = 53;
                                continue;
                              case 67:
                                t99 = 2;
                                t94 = Word.U.fromSInt(t97);
                                target = 53;
                                continue;
                              case 68:
                                t99 = 4;
                                t94 = Word.U.fromSInt(t97);
                                target = 53;
                                continue;
                              default:
                                continue;
                            }
                            // collect the decimal digits of the counter, last digit first
                            if (ccall_WxW(Clos.fromValue(t50.level().getField(10, "zero?")),
                                t67).toBool()) {
                              target = 17;
                              continue;
                            }
                            // For 305, the remainders come out as 5, 0, 3, and t67 becomes 30,
                            // then 3, then 0.
                            MultiRecord divResult = ccall_WWxWW(Clos.fromValue(t50.level()
                                .getField(19, "divide")), t67, Word.U.fromSInt(10));
                            t55 = Word.U.fromValue(divResult.getField(0, ""));
                            t56 = Word.U.fromValue(divResult.getField(1, ""));
                            t67 = t55;
                            t57 = new Record(FORMAT_29);
                            // Same digit mapping as for a negative number: '0' + r below 10, r +
                            // 87 otherwise.
                            if (ccall_WxWW(Clos.fromValue(t50.level().getField(15, "<")),
                                t56,
                                ccall_WxW(Clos.fromValue(t50.level()
                                .getField(17, "coerce")), Word.U.fromSInt(10))).toBool()) {
                              target = 19;
                              continue;
                            }
                            t60 = ccall_WxW(Clos.fromValue(t50.level()
                                .getField(18, "machine")),
                                ccall_WxWW(Clos.fromValue(t50.level().getField(7, "+")),
                                t56,
                                ccall_WxW(Clos.fromValue(t50.level()
                                .getField(17, "coerce")), Word.U.fromSInt(87))))
                                .toSInt();
                            t59 = Word.U.fromChar((char) t60);
                          }
                          // Each digit is pushed at the front of the list t51. Digits produced
                          // last-first therefore end up most-significant-first: 305 gives 3 -> 0
                          // -> 5.
                          t57.setField(0, "digit", (Value) t59);
                          t57.setField(1, "next", (Value) Word.U.fromRec(t51));
                          t51 = t57;
                          target = 16;
                          continue;
                        }
                        // The first digit of a negative number is the last digit printed, so its
                        // record ends the list with next set to null.
                        t54.setField(0, "digit", (Value) t63);
                        t54.setField(1, "next", (Value) null);
                        t51 = t54;
                        // The digit loop continues on the negated quotient, which is non-negative.
                        t67 = ccall_WxW(Clos.fromValue(t50.level().getField(8, "-")), t52);
                        target = 16;
                        continue;
                      }
                      // The buffer is terminated with '\0' through the putc! closure t100, which
                      // shares env t48 with the direct writes above.
                      ccall_XxW(t101, Word.U.fromChar('\0'));
                      // The candidate name is the prefix "%v" followed by the buffer contents.
                      // Both arrays end at their first '\0'.
                      t92 = "%v\0".toCharArray();
                      t93 = Word.U.toArray(Word.U.fromValue(t43.level().getField(11, "buffer")));
                      t76 = 0;
                    }
                    // Measures the prefix: t76 ends as the index of its first '\0', which is 2
                    // here.
                    t77 = ((char[]) t92)[t76];
                    if (t77 == '\0') {
                      target = 28;
                      continue;
                    }
                    t76++;
                    target = 27;
                    continue;
                  }
                  lvl0.setField(26, "zero?",
                      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                      ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                      Word.U.fromValue(lvl0.getField(22, "dom")), 206475020, t34)));
                  lvl0.setField(27, "/",
                      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                      ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                      Word.U.fromValue(lvl0.getField(22, "dom")), 200088, t20)));
                  // Fields 1 to 4 are rebound here to delayed exports of % itself. Table slots 3
                  // and 4 already hold the local closures read earlier.
                  lvl0.setField(1, "differentiate",
                      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                      ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                      Word.U.fromValue(lvl0.getField(0, "%")), 598907311, t30)));
                  lvl0.setField(2, "differentiate",
                      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                      ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                      Word.U.fromValue(lvl0.getField(0, "%")), 598907311, t35)));
                  lvl0.setField(3, "integrate",
                      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                      ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                      Word.U.fromValue(lvl0.getField(0, "%")), 1068195700, t30)));
                  lvl0.setField(4, "integrate",
                      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                      ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                      Word.U.fromValue(lvl0.getField(0, "%")), 1068195700, t35)));
                  lvl0.setField(5, "series",
                      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                      ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                      Word.U.fromValue(lvl0.getField(0, "%")), 303596033, t36)));
                  lvl0.setField(7, "coefficient",
                      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                      ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                      Word.U.fromValue(lvl0.getField(0, "%")), 968626690, t37)));
                  return;
                }
                // t44 is read as a record with open, low, high and step fields. The checks below
                // choose a loop shape from it; t97 is the candidate counter and t96 the step.
                t98 = Word.U.fromValue(((Record) t44).getField(0, "open")).toBool();
                t97 = Word.U.fromValue(((Record) t44).getField(1, "low")).toSInt();
                t96 = Word.U.fromValue(((Record) t44).getField(3, "step")).toSInt();
                // A step of exactly 1 goes to case 54, which splits open and bounded ranges and
                // counts with t97++ instead of adding the step.
                if (t96 == 1) {
                  target = 54;
                  continue;
                }
                // An open range with any other step goes to case 60. It never compares against
                // high, so it ends only when find returns null.
                if (t98) {
                  target = 60;
                  continue;
                }
                t95 = Word.U.fromValue(((Record) t44).getField(2, "high")).toSInt();
                // A negative step keeps going while t95 <= t97 (case 58). A bounded positive step
                // falls through to the t97 <= t95 test below.
                if (t96 < 0) {
                  target = 58;
                  continue;
                }
              }
              // The first candidate is tried only if low does not already pass high; otherwise the
              // range is empty and the exception follows.
              if (t97 <= t95) {
                target = 66;
                continue;
              }
            }
            // Reached when the counter range is empty or runs out before an unused name turns up.
            throw new FoamException(102);
          }
          if (1 == t12) {
            target = 8;
            continue;
          }
          t7[t12] = null;
          t12++;
          target = 7;
          continue;
        }
        if (1 == t10) {
          target = 5;
          continue;
        }
        t7[t10] = null;
        t10++;
        target = 4;
        continue;
      }
      if (1 == t8) {
        target = 2;
        continue;
      }
      t7[t8] = null;
      t8++;
      target = 1;
    }
  }
}
