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

public class sit_algext implements FoamClass
{
    /**
     * This format has three fields, size, nsize and values, used for the export and parent
     * vectors.
     */
    private static Format FORMAT_7 = new Format(3);
    /**
     * This format has one field, P, used by the level that integerRoots creates.
     */
    private static Format FORMAT_17 = new Format(1);
    /**
     * This format has 36 fields for the domain's own level. The highest index written is 35.
     */
    private static Format FORMAT_24 = new Format(36);
    /**
     * This format has one field, val. It wraps a lookup result so that only a real absence is
     * null.
     */
    private static Format FORMAT_28 = new Format(1);
    /**
     * This format has two fields, digit and next, for one cell of the printed-digit list.
     */
    private static Format FORMAT_34 = new Format(2);
    /**
     * This format has two fields, s and i: the target character array and the next write index for
     * putc.
     */
    private static Format FORMAT_39 = new Format(2);
    /**
     * This format has two fields, lft and rgt, for a key/value pair stored in the table.
     */
    private static Format FORMAT_44 = new Format(2);
    /**
     * This format has two fields, elt and next, for one cell of a table bucket chain.
     */
    private static Format FORMAT_46 = new Format(2);

    /**
     * This adapter goes from the generic ocall entry to c15_rationalRoots: it turns the single
     * argument into a Word and returns the resulting closure.
     */
    private Fn C15_rationalRoots = new Fn("C15_rationalRoots")
    {
        @Override
        public Value ocall(Env env1, Value ... args)
        {
            Clos clos;
            clos = c15_rationalRoots(env1, Word.U.fromValue(args[0]));
            return clos;
        }
    };

    /**
     * This adapter turns the three arguments into Words, in order, for c17_roots.
     */
    private Fn C17_roots = new Fn("C17_roots")
    {
        @Override
        public Value ocall(Env env1, Value ... args)
        {
            Clos clos;
            clos = c17_roots(env1, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]), Word.U.fromValue(args[2]));
            return clos;
        }
    };

    /**
     * This adapter turns the three arguments into Words, in order, for c18_checkroots.
     */
    private Fn C18_checkroots = new Fn("C18_checkroots")
    {
        @Override
        public Value ocall(Env env1, Value ... args)
        {
            Clos clos;
            clos = c18_checkroots(env1, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]), Word.U.fromValue(args[2]));
            return clos;
        }
    };

    /**
     * c42_putc_BANG_ returns nothing, so this adapter always returns null.
     */
    private Fn C42_putc_BANG_ = new Fn("C42_putc_BANG_")
    {
        @Override
        public Value ocall(Env env1, Value ... args)
        {
            c42_putc_BANG_(env1, Word.U.fromValue(args[0]));
            return null;
        }
    };

    // Builds the domain instance: registers exports and parents, then binds the lazily imported operations.
    private void c12_UnivariatePolynomialQuotientSqfr(Env env1, Word p0_self, Word p1_dom)
    {
        BigInteger t46 = null;
        BigInteger t47 = null;
        Record t14 = null;
        Record t55 = null;
        Record t58 = null;
        Record t61 = null;
        Record t111 = null;
        Record t112 = null;
        Record t113 = null;
        Record t114 = null;
        Record t120 = null;
        Record t125 = null;
        Record t127 = null;
        Record t129 = null;
        Record t135 = null;
        Record t140 = null;
        Record t150 = null;
        char t66 = '\0';
        char t79 = '\0';
        char t81 = '\0';
        char t88 = '\0';
        char t89 = '\0';
        boolean t62 = false;
        boolean t82 = false;
        boolean t85 = false;
        boolean t115 = false;
        boolean t119 = false;
        boolean t123 = false;
        Word t12 = null;
        Word t13 = null;
        Word t15 = null;
        Word t16 = null;
        Word t25 = null;
        Word t26 = null;
        Word t27 = null;
        Word t30 = null;
        Word t37 = null;
        Word t53 = null;
        Word t56 = null;
        Word t57 = null;
        Word t59 = null;
        Word t60 = null;
        Word t63 = null;
        Word t67 = null;
        Word t70 = null;
        Word t71 = null;
        Word t98 = null;
        Word t106 = null;
        Word t107 = null;
        Word t108 = null;
        Word t110 = null;
        Word t116 = null;
        Word t117 = null;
        Word t126 = null;
        Word t130 = null;
        Word t132 = null;
        Word t133 = null;
        Word t136 = null;
        Word t139 = null;
        Word t149 = null;
        Word t151 = null;
        int t6 = 0;
        int t7 = 0;
        int t9 = 0;
        int t11 = 0;
        int t17 = 0;
        int t18 = 0;
        int t19 = 0;
        int t21 = 0;
        int t23 = 0;
        int t24 = 0;
        int t28 = 0;
        int t29 = 0;
        int t31 = 0;
        int t32 = 0;
        int t33 = 0;
        int t34 = 0;
        int t35 = 0;
        int t36 = 0;
        int t38 = 0;
        int t39 = 0;
        int t40 = 0;
        int t41 = 0;
        int t42 = 0;
        int t45 = 0;
        int t64 = 0;
        int t65 = 0;
        int t68 = 0;
        int t69 = 0;
        int t72 = 0;
        int t74 = 0;
        int t75 = 0;
        int t76 = 0;
        int t77 = 0;
        int t78 = 0;
        int t80 = 0;
        int t83 = 0;
        int t84 = 0;
        int t86 = 0;
        int t87 = 0;
        int t90 = 0;
        int t91 = 0;
        int t92 = 0;
        int t93 = 0;
        int t94 = 0;
        int t95 = 0;
        int t99 = 0;
        int t100 = 0;
        int t101 = 0;
        int t104 = 0;
        int t118 = 0;
        int t122 = 0;
        int t124 = 0;
        int t131 = 0;
        int t138 = 0;
        int t153 = 0;
        int t155 = 0;
        int t157 = 0;
        int t159 = 0;
        int t161 = 0;
        int t163 = 0;
        Object t44 = null;
        Object t48 = null;
        Object t73 = null;
        Object t96 = null;
        Object t97 = null;
        Object t121 = null;
        Object t128 = null;
        Object t134 = null;
        Object t137 = null;
        Clos t20 = null;
        Clos t22 = null;
        Clos t102 = null;
        Clos t103 = null;
        Clos t109 = null;
        Clos t141 = null;
        Clos t142 = null;
        Clos t143 = null;
        Clos t144 = null;
        Clos t145 = null;
        Clos t146 = null;
        Clos t147 = null;
        Clos t148 = null;
        Object t154 = null;
        Object t158 = null;
        Env t49 = null;
        Env t50 = null;
        Env t51 = null;
        Env t52 = null;
        Env t54 = null;
        Env t105 = null;
        Env t152 = null;
        Env t156 = null;
        Env t160 = null;
        Object t162 = null;
        // env1 holds R in field 0 and Rx in field 1. env2, its parent, holds constructors such as
        // FractionalRoot, Product, DenseUnivariateTaylorSeries and new.
        Env env2 = env1.parent();
        // env0 is this instance's own level with 36 slots. Closures made below capture it, so they
        // see fields written into it later.
        Env env0 = new Env(new EnvRecord(FORMAT_24), env1);
        EnvRecord lvl0 = env0.level();
        EnvRecord lvl1 = env1.level();
        EnvRecord lvl2 = env2.level();
        // These are parallel arrays for the three exports: t0 holds the name codes, t1 the type
        // codes and t2 the values. Index k of each describes the same export.
        Word[] t0 = new Word[3];
        Word[] t1 = new Word[3];
        Word[] t2 = new Word[3];
        // % is stored first because the hash in field 19 and many lookups read it back.
        lvl0.setField(0, "%", (Value) p1_dom);
        // Field 19 caches the hash of %, so the type codes below reuse it without calling
        // domainHash! again.
        lvl0.setField(19, "",
                Value.U.fromSInt(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")),
                Word.U.fromValue(lvl0.getField(0, "%")))));
        Word[] t8 = new Word[3];
        // These two closures are only published if case 9 runs. roots and checkroots are stored
        // right away.
        t20 = new Clos(env0, C13_integerRoots);
        t22 = new Clos(env0, C15_rationalRoots);
        lvl0.setField(5, "roots", new Clos(env0, C17_roots));
        lvl0.setField(4, "checkroots", new Clos(env0, C18_checkroots));
        // t42 is the hash of R and t41 the hash of Rx. Field 19 holds the hash of %. The values
        // below combine these with fixed constants and are passed as the type argument of the
        // export lookups, so each has to be built with exactly this nesting and argument order.
        t42 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(0, "R")));
        t41 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(1, "Rx")));
        t7 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(1, "Rx")));
        t6 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(0, "R")));
        // t170 and t164 are shared parts of several codes: t164 feeds t18, t23 and t28, and t170
        // feeds t17 and t164.
        int t170 = foamj.Math.hashCombine(t41, 51489085);
        t17 = foamj.Math.hashCombine(t41,
                foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, foamj.Math.hashCombine(t42, t170))));
        int t164 = foamj.Math.hashCombine(32236, t170);
        t18 = foamj.Math.hashCombine(740244383, t164);
        int t165 = foamj.Math.hashCombine(t42, 161835414);
        // ensure() is applied to this constructor's environment before the export lookups that
        // follow.
        Clos.fromValue(lvl2.getField(9, "FractionalRoot")).getEnv().ensure();
        int t171 = foamj.Math.hashCombine(t165, 51489085);
        int t172 = foamj.Math.hashCombine(32236, t171);
        t19 = foamj.Math.hashCombine(454252076, t172);
        int t166 = foamj.Math.hashCombine(lvl0.getField(19, "").toSInt(), 161835414);
        Clos.fromValue(lvl2.getField(9, "FractionalRoot")).getEnv().ensure();
        int t173 = foamj.Math.hashCombine(t166, 51489085);
        int t174 = foamj.Math.hashCombine(32236, t173);
        t21 = foamj.Math.hashCombine(454252076, t174);
        t23 = foamj.Math.hashCombine(foamj.Math.hashCombine(t41, t164), t164);
        int t168 = foamj.Math.hashCombine(lvl0.getField(19, "").toSInt(), 704555436);
        int t167 = foamj.Math.hashCombine(lvl0.getField(19, "").toSInt(), 51489085);
        t24 = foamj.Math.hashCombine(t168,
                foamj.Math.hashCombine(32236, foamj.Math.hashCombine(lvl0.getField(19, "").toSInt(), t167)));
        t28 = foamj.Math.hashCombine(857429164, t164);
        t29 = foamj.Math.hashCombine(t41, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t41, t170)));
        Clos.fromValue(lvl2.getField(8, "Product")).getEnv().ensure();
        t31 = foamj.Math.hashCombine(foamj.Math.hashCombine(121588353, foamj.Math.hashCombine(t42, 606866838)), t172);
        Clos.fromValue(lvl2.getField(8, "Product")).getEnv().ensure();
        Clos.fromValue(lvl2.getField(8, "Product")).getEnv().ensure();
        int t43 = foamj.Math.hashCombine(t41, 162325184);
        t32 = foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,
                foamj.Math.hashCombine(t41, 697326103)), 83976792),
                foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t43, 51489085)));
        t33 = foamj.Math.hashCombine(t41,
                foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t41, foamj.Math.hashCombine(t42, 51489085))));
        Clos.fromValue(lvl2.getField(12, "DenseUnivariateTaylorSeries")).getEnv().ensure();
        t34 = foamj.Math.hashCombine(foamj.Math.hashCombine(t41, 606866838), t174);
        t35 = foamj.Math.hashCombine(lvl0.getField(19, "").toSInt(), t164);
        int t169 = foamj.Math.hashCombine(32236, t167);
        t36 = foamj.Math.hashCombine(t41, t169);
        t38 = foamj.Math.hashCombine(t42, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, t167)));
        t39 = foamj.Math.hashCombine(t168, t169);
        t40 = foamj.Math.hashCombine(lvl0.getField(19, "").toSInt(), 512110924);
        // Each array is wrapped in a FORMAT_7 record with size and nsize both set to 3, matching
        // the arrays' length.
        Record t3 = new Record(FORMAT_7);
        t3.setField(0, "size", Value.U.fromSInt(3));
        t3.setField(1, "nsize", Value.U.fromSInt(3));
        t3.setField(2, "values", (Value) Word.U.fromArray(t0));
        Record t4 = new Record(FORMAT_7);
        t4.setField(0, "size", Value.U.fromSInt(3));
        t4.setField(1, "nsize", Value.U.fromSInt(3));
        t4.setField(2, "values", (Value) Word.U.fromArray(t1));
        Record t5 = new Record(FORMAT_7);
        t5.setField(0, "size", Value.U.fromSInt(3));
        t5.setField(1, "nsize", Value.U.fromSInt(3));
        t5.setField(2, "values", (Value) Word.U.fromArray(t2));
        // Exports are registered before their slots are filled. Slot 0 is written just below.
        // Slots 1 and 2 are written only in case 9 and stay null when case 9 is not reached.
        ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), p0_self, t3, t4, t5);
        // Slot 0 always exports % itself.
        t0[0] = Word.U.fromSInt(51482908);
        t1[0] = Word.U.fromSInt(foamj.Math.hashCombine(t7, foamj.Math.hashCombine(t6, 1040664657)));
        t2[0] = Word.U.fromValue(lvl0.getField(0, "%"));
        // Parent slot 0 is always UnivariatePolynomialQuotient(R, Rx). Slots 1 and 2 depend on R's
        // exports.
        t8[0] = ccall_WxWW(Clos.fromValue(Globals.getGlobal("sit_algext_UnivariatePolynomialQuotient_613115017")),
                Word.U.fromValue(lvl1.getField(0, "R")), Word.U.fromValue(lvl1.getField(1, "Rx")));
        Word t10 = Word.U.fromValue(lvl1.getField(0, "R"));
        // State machine: "target" selects the next block to run.
        int target = -1;
        // Each label lN marks an exit point: break lN resumes just after block lN's closing brace,
        // and continue re-enters the switch with the target that was just set.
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
                                                                                                switch (target) {
                                                                                                // Entry point: the first test decides whether parent
                                                                                                // slot 1 gets RationalRootRing.
                                                                                                case -1:
                                                                                                if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                                                                                        t10, 51482908, 43250174)) {
                                                                                                target = 0;
                                                                                                continue;
                                                                                                }
                                                                                                // R failed the check, so parent slot 1 is left for
                                                                                                // the filler loop to set to null.
                                                                                                t9 = 1;
                                                                                                break l2;
                                                                                                case 0:
                                                                                                t8[1] = Word.U.fromValue(lvl2.getField(10,
                                                                                                        "RationalRootRing"));
                                                                                                // Slot 1 is filled, so parent filling goes on at
                                                                                                // slot 2.
                                                                                                t9 = 2;
                                                                                                target = 1;
                                                                                                continue;
                                                                                                case 1:
                                                                                                break l2;
                                                                                                case 2:
                                                                                                // Slot 2 gets DifferentialExtension(R) only if R
                                                                                                // passes this check and the second one in case 82.
                                                                                                // If either fails, slot 2 becomes null.
                                                                                                t12 = Word.U.fromValue(lvl1.getField(0, "R"));
                                                                                                if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                                                                                        t12, 51482908, 658618027)) {
                                                                                                target = 82;
                                                                                                continue;
                                                                                                }
                                                                                                break l4;
                                                                                                case 3:
                                                                                                t8[2] = ccall_WxW(Clos.fromValue(lvl2.getField(7,
                                                                                                        "DifferentialExtension")),
                                                                                                        Word.U.fromValue(lvl1.getField(0, "R")));
                                                                                                // All three parent slots are now set, so control
                                                                                                // goes straight on to register them.
                                                                                                t11 = 3;
                                                                                                target = 4;
                                                                                                continue;
                                                                                                case 4:
                                                                                                break l3;
                                                                                                case 5:
                                                                                                {
                                                                                                // All three parent slots are written by now, some
                                                                                                // possibly null. They are registered against %. This
                                                                                                // step runs before the fresh name search that
                                                                                                // follows.
                                                                                                t14 = new Record(FORMAT_7);
                                                                                                t14.setField(0, "size", Value.U.fromSInt(3));
                                                                                                t14.setField(1, "nsize", Value.U.fromSInt(3));
                                                                                                t14.setField(2, "values",
                                                                                                        (Value) Word.U.fromArray(t8));
                                                                                                ccall_WxWRW(Clos.fromValue(Globals.getGlobal("categoryAddParents!")),
                                                                                                        p0_self, t14,
                                                                                                        Word.U.fromValue(lvl0.getField(0, "%")));
                                                                                                // The counter's environment is ensured before its
                                                                                                // counter record is read. The next closure comes
                                                                                                // from the environment two levels above it.
                                                                                                Clos.fromValue(lvl2.getField(18, "new"))
                                                                                                        .getEnv().ensure();
                                                                                                t49 = Clos.fromValue(lvl2.getField(18, "new"))
                                                                                                        .getEnv();
                                                                                                t104 = ccall_WxW(Clos.fromValue(t49.nthParent(2)
                                                                                                        .level().getField(20, "next")),
                                                                                                        Word.U.fromValue(Value.U.toRecord(t49.level()
                                                                                                        .getField(9, "counter"))
                                                                                                        .getField(0, "cnt"))).toSInt();
                                                                                                break l9;
                                                                                                }
                                                                                                case 6:
                                                                                                break l4;
                                                                                                case 7:
                                                                                                t15 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(0, "%")),
                                                                                                        478267850, t41));
                                                                                                target = 8;
                                                                                                continue;
                                                                                                case 8:
                                                                                                break l12;
                                                                                                case 9:
                                                                                                // This is reached only when R passes the check
                                                                                                // above. It publishes the local integerRoots and
                                                                                                // rationalRoots closures as export slots 1 and 2
                                                                                                // with type code t21.
                                                                                                lvl0.setField(7, "integerRoots", t20);
                                                                                                t0[1] = Word.U.fromSInt(886852337);
                                                                                                t1[1] = Word.U.fromSInt(t21);
                                                                                                t2[1] = Word.U.fromClos(Clos.fromValue(lvl0.getField(7,
                                                                                                        "integerRoots")));
                                                                                                lvl0.setField(6, "rationalRoots", t22);
                                                                                                t0[2] = Word.U.fromSInt(42472646);
                                                                                                t1[2] = Word.U.fromSInt(t21);
                                                                                                t2[2] = Word.U.fromClos(Clos.fromValue(lvl0.getField(6,
                                                                                                        "rationalRoots")));
                                                                                                t25 = Word.U.fromValue(lvl1.getField(0, "R"));
                                                                                                lvl0.setField(11, "intdom?",
                                                                                                        (Value) Word.U.fromBool(ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                                                                                        t25, 51482908, 222734156)));
                                                                                                t26 = Word.U.fromValue(lvl1.getField(0, "R"));
                                                                                                lvl0.setField(10, "gcddom?",
                                                                                                        (Value) Word.U.fromBool(ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                                                                                        t26, 51482908, 108886295)));
                                                                                                t27 = Word.U.fromValue(lvl1.getField(0, "R"));
                                                                                                lvl0.setField(9, "fring?",
                                                                                                        (Value) Word.U.fromBool(ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                                                                                        t27, 51482908, 1006224102)));
                                                                                                // degree and definingPolynomial are read here, so
                                                                                                // fields 24 and 15 must already be set. Both are
                                                                                                // written before the check that leads to this case.
                                                                                                t46 = ccall_WxW(Clos.fromValue(lvl0.getField(24,
                                                                                                        "degree")),
                                                                                                        Word.U.fromValue(lvl0.getField(15,
                                                                                                        "definingPolynomial"))).toBInt();
                                                                                                // The degree arrives as a BigInteger and is narrowed
                                                                                                // with intValue(). A degree of 3 gives N1 = 2.
                                                                                                lvl0.setField(8, "N1",
                                                                                                        (Value) Word.U.fromSInt(t46.intValue()
                                                                                                        - 1));
                                                                                                t30 = Word.U.fromValue(lvl1.getField(0, "R"));
                                                                                                // If fring? holds, case 11 builds NFactors and
                                                                                                // factModulus. Otherwise control goes straight to
                                                                                                // the shared exports.
                                                                                                if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                                                                                        t30, 51482908, 1006224102)) {
                                                                                                target = 11;
                                                                                                continue;
                                                                                                }
                                                                                                target = 10;
                                                                                                continue;
                                                                                                case 10:
                                                                                                break l11;
                                                                                                case 11:
                                                                                                // NFactors is a one-slot array. The loop below
                                                                                                // writes 0 into slot 0 once and then moves on to
                                                                                                // case 83.
                                                                                                t44 = new Word[1];
                                                                                                t45 = 0;
                                                                                                break l13;
                                                                                                case 12:
                                                                                                t37 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(0, "%")),
                                                                                                        585662159, 740244383));
                                                                                                target = 13;
                                                                                                continue;
                                                                                                case 13:
                                                                                                break l10;
                                                                                                case 14:
                                                                                                break l13;
                                                                                                case 15:
                                                                                                {
                                                                                                // The accepted number is stored back into cnt, and
                                                                                                // the name is entered into the stable table with
                                                                                                // itself as the value. Both happen before the name
                                                                                                // is used below.
                                                                                                Value.U.toRecord(t49.level()
                                                                                                        .getField(9, "counter"))
                                                                                                        .setField(0, "cnt", (Value) t98);
                                                                                                t49.ensure();
                                                                                                ccall_WxWWW(Clos.fromValue(t49.nthParent(2)
                                                                                                        .level().getField(9, "set!")),
                                                                                                        Word.U.fromValue(t49.level()
                                                                                                        .getField(12, "stable")),
                                                                                                        Word.U.fromArray(t73),
                                                                                                        Word.U.fromArray(t73));
                                                                                                ccall_WxWWW(Clos.fromValue(lvl2.getField(11,
                                                                                                        "UnivariateTaylorSeriesType2Poly")),
                                                                                                        Word.U.fromValue(lvl1.getField(0, "R")),
                                                                                                        ccall_WxWW(Clos.fromValue(lvl2.getField(12,
                                                                                                        "DenseUnivariateTaylorSeries")),
                                                                                                        Word.U.fromValue(lvl1.getField(0, "R")),
                                                                                                        Word.U.fromArray(t73)),
                                                                                                        Word.U.fromValue(lvl1.getField(1, "Rx")));
                                                                                                // definingPolynomial is imported only when % exports
                                                                                                // it with type t41. Otherwise t15 is null.
                                                                                                if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(0, "%")),
                                                                                                        478267850, t41)) {
                                                                                                target = 7;
                                                                                                continue;
                                                                                                }
                                                                                                t15 = null;
                                                                                                break l12;
                                                                                                }
                                                                                                case 16:
                                                                                                // This writes '0' at s[i] and advances i, the same
                                                                                                // layout the putc closure uses.
                                                                                                t102.getEnv().ensure();
                                                                                                t156 = t102.getEnv();
                                                                                                t158 = Word.U.toArray(Word.U.fromValue(t156.level()
                                                                                                        .getField(0, "s")));
                                                                                                t159 = Word.U.fromValue(t156.level()
                                                                                                        .getField(1, "i")).toSInt();
                                                                                                ((char[]) (char[]) t158)[t159] = '0';
                                                                                                t157 = Word.U.fromValue(t156.level()
                                                                                                        .getField(1, "i")).toSInt();
                                                                                                t156.level()
                                                                                                        .setField(1, "i",
                                                                                                        (Value) Word.U.fromSInt(t157 + 1));
                                                                                                t103 = t102;
                                                                                                target = 17;
                                                                                                continue;
                                                                                                case 17:
                                                                                                break l15;
                                                                                                case 18:
                                                                                                {
                                                                                                // The minus character is written straight into s at
                                                                                                // i, before any digit. The first division is done on
                                                                                                // the signed value, and then the remainder and the
                                                                                                // quotient are negated. The loop below continues
                                                                                                // with the negated quotient, so only the first digit
                                                                                                // comes from the signed remainder.
                                                                                                t66 = Word.U.fromValue(t54.level()
                                                                                                        .getField(4, "minus")).toChar();
                                                                                                t102.getEnv().ensure();
                                                                                                t160 = t102.getEnv();
                                                                                                t162 = Word.U.toArray(Word.U.fromValue(t160.level()
                                                                                                        .getField(0, "s")));
                                                                                                t163 = Word.U.fromValue(t160.level()
                                                                                                        .getField(1, "i")).toSInt();
                                                                                                ((char[]) (char[]) t162)[t163] = t66;
                                                                                                t161 = Word.U.fromValue(t160.level()
                                                                                                        .getField(1, "i")).toSInt();
                                                                                                t160.level()
                                                                                                        .setField(1, "i",
                                                                                                        (Value) Word.U.fromSInt(t161 + 1));
                                                                                                // Under truncating division, -305 divided by 10
                                                                                                // gives quotient -30 and remainder -5. Negating them
                                                                                                // gives digit 5 and leaves 30 for the loop.
                                                                                                MultiRecord negQuotRem = ccall_WWxWW(Clos.fromValue(t54.level()
                                                                                                        .getField(19, "divide")), t98,
                                                                                                        Word.U.fromSInt(10));
                                                                                                t56 = Word.U.fromValue(negQuotRem.getField(0, ""));
                                                                                                t57 = Word.U.fromValue(negQuotRem.getField(1, ""));
                                                                                                t58 = new Record(FORMAT_34);
                                                                                                t70 = ccall_WxW(Clos.fromValue(t54.level()
                                                                                                        .getField(8, "-")), t57);
                                                                                                // A digit below 10 adds 48, so 7 becomes 55, the
                                                                                                // character '7'. Any other value adds 87, so 11
                                                                                                // would become 98, the character 'b'.
                                                                                                if (ccall_WxWW(Clos.fromValue(t54.level()
                                                                                                        .getField(15, "<")), t70,
                                                                                                        ccall_WxW(Clos.fromValue(t54.level()
                                                                                                        .getField(17, "coerce")),
                                                                                                        Word.U.fromSInt(10))).toBool()) {
                                                                                                target = 24;
                                                                                                continue;
                                                                                                }
                                                                                                t68 = ccall_WxW(Clos.fromValue(t54.level()
                                                                                                        .getField(18, "machine")),
                                                                                                        ccall_WxWW(Clos.fromValue(t54.level()
                                                                                                        .getField(7, "+")), t70,
                                                                                                        ccall_WxW(Clos.fromValue(t54.level()
                                                                                                        .getField(17, "coerce")),
                                                                                                        Word.U.fromSInt(87)))).toSInt();
                                                                                                t67 = Word.U.fromChar((char) t68);
                                                                                                break l16;
                                                                                                }
                                                                                                case 19:
                                                                                                break l6;
                                                                                                case 20:
                                                                                                // The list is emitted in order, one character at
                                                                                                // s[i], advancing i each time. An empty list means
                                                                                                // nothing is written here.
                                                                                                t62 = t55 == null;
                                                                                                if (t62) {
                                                                                                target = 21;
                                                                                                continue;
                                                                                                }
                                                                                                t102.getEnv().ensure();
                                                                                                t152 = t102.getEnv();
                                                                                                t154 = Word.U.toArray(Word.U.fromValue(t152.level()
                                                                                                        .getField(0, "s")));
                                                                                                t155 = Word.U.fromValue(t152.level()
                                                                                                        .getField(1, "i")).toSInt();
                                                                                                ((char[]) (char[]) t154)[t155] = Word.U.fromValue(t55.getField(0,
                                                                                                        "digit")).toChar();
                                                                                                t153 = Word.U.fromValue(t152.level()
                                                                                                        .getField(1, "i")).toSInt();
                                                                                                t152.level()
                                                                                                        .setField(1, "i",
                                                                                                        (Value) Word.U.fromSInt(t153 + 1));
                                                                                                // The next cell is the next, less significant digit.
                                                                                                // A null cell ends the walk.
                                                                                                t55 = (Record) Word.U.fromValue(t55.getField(1,
                                                                                                        "next"));
                                                                                                target = 20;
                                                                                                continue;
                                                                                                case 21:
                                                                                                t103 = t102;
                                                                                                break l15;
                                                                                                case 22:
                                                                                                t65 = ccall_WxW(Clos.fromValue(t54.level()
                                                                                                        .getField(18, "machine")),
                                                                                                        ccall_WxWW(Clos.fromValue(t54.level()
                                                                                                        .getField(7, "+")), t60,
                                                                                                        ccall_WxW(Clos.fromValue(t54.level()
                                                                                                        .getField(17, "coerce")),
                                                                                                        Word.U.fromSInt(48)))).toSInt();
                                                                                                t63 = Word.U.fromChar((char) t65);
                                                                                                target = 23;
                                                                                                continue;
                                                                                                case 23:
                                                                                                break l5;
                                                                                                case 24:
                                                                                                t69 = ccall_WxW(Clos.fromValue(t54.level()
                                                                                                        .getField(18, "machine")),
                                                                                                        ccall_WxWW(Clos.fromValue(t54.level()
                                                                                                        .getField(7, "+")), t70,
                                                                                                        ccall_WxW(Clos.fromValue(t54.level()
                                                                                                        .getField(17, "coerce")),
                                                                                                        Word.U.fromSInt(48)))).toSInt();
                                                                                                t67 = Word.U.fromChar((char) t69);
                                                                                                target = 25;
                                                                                                continue;
                                                                                                case 25:
                                                                                                break l16;
                                                                                                case 26:
                                                                                                break l20;
                                                                                                case 27:
                                                                                                ((char[]) (char[]) t73)[t74] = '\0';
                                                                                                t74++;
                                                                                                target = 26;
                                                                                                continue;
                                                                                                case 28:
                                                                                                break l21;
                                                                                                case 29:
                                                                                                // The array size is prefix length + buffer length +
                                                                                                // 1 for the terminator. For "%v" and "305", t77 = 5
                                                                                                // and the array holds 6 chars.
                                                                                                t77 = t80 + t78;
                                                                                                t76 = t77 + 1;
                                                                                                t73 = new char[t76];
                                                                                                t75 = t76 - 1;
                                                                                                t74 = 0;
                                                                                                break l20;
                                                                                                case 30:
                                                                                                break l14;
                                                                                                case 31:
                                                                                                // Before the second scan, the buffer's length
                                                                                                // counter starts at 0.
                                                                                                t78 = 0;
                                                                                                break l21;
                                                                                                case 32:
                                                                                                break l23;
                                                                                                case 33:
                                                                                                break l26;
                                                                                                case 34:
                                                                                                break l24;
                                                                                                case 35:
                                                                                                if (++t94 <= t93) {
                                                                                                target = 41;
                                                                                                continue;
                                                                                                }
                                                                                                break l23;
                                                                                                case 36:
                                                                                                if (t93 <= ++t94) {
                                                                                                target = 42;
                                                                                                continue;
                                                                                                }
                                                                                                target = 32;
                                                                                                continue;
                                                                                                case 37:
                                                                                                t94++;
                                                                                                t95 = 3;
                                                                                                t84 = t94;
                                                                                                target = 34;
                                                                                                continue;
                                                                                                case 38:
                                                                                                if (++t94 <= t93) {
                                                                                                target = 43;
                                                                                                continue;
                                                                                                }
                                                                                                target = 32;
                                                                                                continue;
                                                                                                case 39:
                                                                                                break l25;
                                                                                                case 40:
                                                                                                t94++;
                                                                                                target = 39;
                                                                                                continue;
                                                                                                case 41:
                                                                                                t95 = 1;
                                                                                                t84 = t94;
                                                                                                target = 34;
                                                                                                continue;
                                                                                                case 42:
                                                                                                t95 = 2;
                                                                                                t84 = t94;
                                                                                                target = 34;
                                                                                                continue;
                                                                                                case 43:
                                                                                                t95 = 4;
                                                                                                t84 = t94;
                                                                                                target = 34;
                                                                                                continue;
                                                                                                case 44:
                                                                                                break l19;
                                                                                                case 45:
                                                                                                break l17;
                                                                                                case 46:
                                                                                                if (++t91 <= t90) {
                                                                                                target = 52;
                                                                                                continue;
                                                                                                }
                                                                                                break l26;
                                                                                                case 47:
                                                                                                if (t90 <= ++t91) {
                                                                                                target = 53;
                                                                                                continue;
                                                                                                }
                                                                                                target = 33;
                                                                                                continue;
                                                                                                case 48:
                                                                                                t91++;
                                                                                                t92 = 3;
                                                                                                t87 = t91;
                                                                                                target = 45;
                                                                                                continue;
                                                                                                case 49:
                                                                                                if (++t91 <= t90) {
                                                                                                target = 54;
                                                                                                continue;
                                                                                                }
                                                                                                target = 33;
                                                                                                continue;
                                                                                                case 50:
                                                                                                break l18;
                                                                                                case 51:
                                                                                                t91++;
                                                                                                target = 50;
                                                                                                continue;
                                                                                                case 52:
                                                                                                t92 = 1;
                                                                                                t87 = t91;
                                                                                                target = 45;
                                                                                                continue;
                                                                                                case 53:
                                                                                                t92 = 2;
                                                                                                t87 = t91;
                                                                                                target = 45;
                                                                                                continue;
                                                                                                case 54:
                                                                                                t92 = 4;
                                                                                                t87 = t91;
                                                                                                target = 45;
                                                                                                continue;
                                                                                                case 55:
                                                                                                break l9;
                                                                                                case 56:
                                                                                                break l7;
                                                                                                case 57:
                                                                                                break l27;
                                                                                                case 58:
                                                                                                if (++t100 <= t99) {
                                                                                                target = 64;
                                                                                                continue;
                                                                                                }
                                                                                                break l27;
                                                                                                case 59:
                                                                                                if (t99 <= ++t100) {
                                                                                                target = 65;
                                                                                                continue;
                                                                                                }
                                                                                                target = 57;
                                                                                                continue;
                                                                                                case 60:
                                                                                                t100++;
                                                                                                t101 = 3;
                                                                                                t98 = Word.U.fromSInt(t100);
                                                                                                target = 56;
                                                                                                continue;
                                                                                                case 61:
                                                                                                if (++t100 <= t99) {
                                                                                                target = 66;
                                                                                                continue;
                                                                                                }
                                                                                                target = 57;
                                                                                                continue;
                                                                                                case 62:
                                                                                                break l8;
                                                                                                case 63:
                                                                                                // This moves to the next candidate number. Case 62
                                                                                                // re-enters where t100 is turned back into t98 and
                                                                                                // printed again.
                                                                                                t100++;
                                                                                                target = 62;
                                                                                                continue;
                                                                                                case 64:
                                                                                                t101 = 1;
                                                                                                t98 = Word.U.fromSInt(t100);
                                                                                                target = 56;
                                                                                                continue;
                                                                                                case 65:
                                                                                                t101 = 2;
                                                                                                t98 = Word.U.fromSInt(t100);
                                                                                                target = 56;
                                                                                                continue;
                                                                                                case 66:
                                                                                                t101 = 4;
                                                                                                t98 = Word.U.fromSInt(t100);
                                                                                                target = 56;
                                                                                                continue;
                                                                                                case 67:
                                                                                                break;
                                                                                                case 68:
                                                                                                // Only this path, a missing key with defType 0,
                                                                                                // produces a null result. Only a null result lets
                                                                                                // the candidate name be accepted.
                                                                                                t108 = null;
                                                                                                target = 69;
                                                                                                continue;
                                                                                                case 69:
                                                                                                t107 = t108;
                                                                                                target = 67;
                                                                                                continue;
                                                                                                case 70:
                                                                                                t108 = t110;
                                                                                                t107 = t108;
                                                                                                target = 67;
                                                                                                continue;
                                                                                                case 71:
                                                                                                break l22;
                                                                                                case 72:
                                                                                                {
                                                                                                // The key is not in the table, and defType decides
                                                                                                // what happens next. A defType of 0 gives a null
                                                                                                // result, meaning the key is absent. A negative
                                                                                                // defType computes defFun(key) and returns it
                                                                                                // without storing it. A positive defType computes
                                                                                                // it, stores the pair and then returns it.
                                                                                                if (Word.U.fromValue(((Record) t151)
                                                                                                        .getField(2, "defType")).toSInt() == 0) {
                                                                                                target = 68;
                                                                                                continue;
                                                                                                }
                                                                                                t109 = Clos.fromValue(((Record) t151)
                                                                                                        .getField(3, "defFun"));
                                                                                                t106 = ccall_WxW(t109, Word.U.fromArray(t73));
                                                                                                t115 = Word.U.fromValue(((Record) t151)
                                                                                                        .getField(2, "defType")).toSInt() <= 0;
                                                                                                if (t115) {
                                                                                                target = 81;
                                                                                                continue;
                                                                                                }
                                                                                                t127 = new Record(FORMAT_44);
                                                                                                t127.setField(0, "lft",
                                                                                                        (Value) Word.U.fromArray(t73));
                                                                                                t127.setField(1, "rgt", (Value) t106);
                                                                                                // A null t116 means there is no cell to append
                                                                                                // after, so case 74 starts a new bucket at index
                                                                                                // t118. Otherwise the pair goes after the last cell
                                                                                                // the chain walk visited.
                                                                                                if (t116 == null) {
                                                                                                target = 74;
                                                                                                continue;
                                                                                                }
                                                                                                // There is no break here, so control falls into case
                                                                                                // 75, which counts the entry just added.
                                                                                                ccall_WxWW(Clos.fromValue(t105.level()
                                                                                                        .getField(24, "append!")), t116,
                                                                                                        Word.U.fromRec(t127));
                                                                                                }
                                                                                                case 75:
                                                                                                {
                                                                                                // nentr grows by one for each insertion. The table
                                                                                                // is kept as long as nentr <= 2 * size. With 16
                                                                                                // buckets, the 33rd entry triggers a rebuild with 32
                                                                                                // buckets.
                                                                                                t129 = (Record) Word.U.fromValue(((Record) t151)
                                                                                                        .getField(1, "tbl"));
                                                                                                t122 = Word.U.fromValue(t129.getField(0, "size"))
                                                                                                        .toSInt();
                                                                                                ((Record) t151)
                                                                                                        .setField(0, "nentr",
                                                                                                        (Value) Word.U.fromSInt(Word.U.fromValue(((Record) t151)
                                                                                                        .getField(0, "nentr")).toSInt() + 1));
                                                                                                t124 = Word.U.fromValue(((Record) t151)
                                                                                                        .getField(0, "nentr")).toSInt();
                                                                                                // This is a left shift by one, so the limit is twice
                                                                                                // the bucket count: 2 * 16 = 32 for a 16-bucket
                                                                                                // table.
                                                                                                t123 = t124 <= t122 << 1;
                                                                                                if (t123) {
                                                                                                target = 76;
                                                                                                continue;
                                                                                                }
                                                                                                t140 = (Record) Word.U.fromValue(((Record) t151)
                                                                                                        .getField(1, "tbl"));
                                                                                                t138 = Word.U.fromValue(t140.getField(0, "size"))
                                                                                                        .toSInt();
                                                                                                // The new table has double the buckets. t133 is both
                                                                                                // the size passed to new and the modulus used when
                                                                                                // entries are rehashed below.
                                                                                                t133 = Word.U.fromSInt(t138 << 1);
                                                                                                t132 = ccall_WxWW(Clos.fromValue(t105.level()
                                                                                                        .getField(19, "new")), t133,
                                                                                                        ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                                                                                        Word.U.fromValue(t105.level()
                                                                                                        .getField(23, "empty"))));
                                                                                                // The outer generator walks the old table's buckets.
                                                                                                // Its four closures are done?, step!, value and
                                                                                                // bound, read by field index 0 to 3.
                                                                                                MultiRecord tableGen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(Clos.fromValue(t105.level()
                                                                                                        .getField(3, "allEntries")).getEnv()
                                                                                                        .level().getField(18, "generator")),
                                                                                                        Word.U.fromValue(((Record) t151)
                                                                                                        .getField(1, "tbl"))));
                                                                                                t141 = Clos.fromValue(tableGen.getField(0, "done?"));
                                                                                                t142 = Clos.fromValue(tableGen.getField(1, "step!"));
                                                                                                t143 = Clos.fromValue(tableGen.getField(2, "value"));
                                                                                                t144 = Clos.fromValue(tableGen.getField(3, "bound"));
                                                                                                }
                                                                                                case 78:
                                                                                                {
                                                                                                // step! runs before done? on every turn, so the
                                                                                                // first bucket is reached only after one step. The
                                                                                                // inner loop at case 80 follows the same order.
                                                                                                ccall_Xx(t142);
                                                                                                if (ccall_Wx(t141).toBool()) {
                                                                                                target = 79;
                                                                                                continue;
                                                                                                }
                                                                                                t149 = ccall_Wx(t143);
                                                                                                // The inner generator walks the entries of one
                                                                                                // bucket. When it is done, control returns to case
                                                                                                // 78 for the next bucket.
                                                                                                MultiRecord bucketGen = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(Clos.fromValue(t105.level()
                                                                                                        .getField(3, "allEntries")).getEnv()
                                                                                                        .level().getField(22, "generator")),
                                                                                                        t149));
                                                                                                t145 = Clos.fromValue(bucketGen.getField(0, "done?"));
                                                                                                t146 = Clos.fromValue(bucketGen.getField(1, "step!"));
                                                                                                t147 = Clos.fromValue(bucketGen.getField(2, "value"));
                                                                                                t148 = Clos.fromValue(bucketGen.getField(3, "bound"));
                                                                                                }
                                                                                                case 80:
                                                                                                {
                                                                                                ccall_Xx(t146);
                                                                                                if (ccall_Wx(t145).toBool()) {
                                                                                                target = 78;
                                                                                                continue;
                                                                                                }
                                                                                                t150 = (Record) ccall_Wx(t147);
                                                                                                // Each entry is rehashed with the new size t133, not
                                                                                                // the old one. Its bucket therefore usually changes:
                                                                                                // a hash of 37 goes to bucket 5 with 16 buckets and
                                                                                                // to bucket 5 with 32, while a hash of 21 moves from
                                                                                                // 5 to 21.
                                                                                                t131 = ccall_WxWW(Clos.fromValue(t105.nthParent(3)
                                                                                                        .level().getField(11, "mod")),
                                                                                                        ccall_WxW(Clos.fromValue(t105.nthParent(2)
                                                                                                        .level().getField(2, "hash")),
                                                                                                        Word.U.fromValue(t150.getField(0, "lft"))),
                                                                                                        t133).toSInt();
                                                                                                t134 = Word.U.toArray(Word.U.fromValue(((Record) t132)
                                                                                                        .getField(1, "arr")));
                                                                                                // A null slot in the new table gets a fresh cell
                                                                                                // (case 77). Otherwise the entry is appended to the
                                                                                                // cell already there.
                                                                                                t130 = ((Word[]) (Word[]) t134)[t131];
                                                                                                if (t130 == null) {
                                                                                                target = 77;
                                                                                                continue;
                                                                                                }
                                                                                                ccall_WxWW(Clos.fromValue(t105.level()
                                                                                                        .getField(24, "append!")), t130,
                                                                                                        Word.U.fromRec(t150));
                                                                                                target = 80;
                                                                                                continue;
                                                                                                }
                                                                                                case 73:
                                                                                                // The key was found. Its stored rgt is wrapped in a
                                                                                                // one-field record, so the result is non-null even
                                                                                                // when the stored value is null. Any non-null result
                                                                                                // marks the candidate name as taken.
                                                                                                t111 = (Record) Word.U.fromValue(((Record) t117)
                                                                                                        .getField(0, "elt"));
                                                                                                t112 = new Record(FORMAT_28);
                                                                                                t112.setField(0, "val",
                                                                                                        (Value) Word.U.fromValue(t111.getField(1,
                                                                                                        "rgt")));
                                                                                                t107 = Word.U.fromRec(t112);
                                                                                                break;
                                                                                                case 74:
                                                                                                // This starts a new bucket. The cell holds the pair
                                                                                                // and its next field is the table's empty value. It
                                                                                                // is written to the slot chosen by hashing the key.
                                                                                                t126 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                                                                                        Word.U.fromValue(t105.level()
                                                                                                        .getField(23, "empty")));
                                                                                                t125 = new Record(FORMAT_46);
                                                                                                t125.setField(0, "elt",
                                                                                                        (Value) Word.U.fromRec(t127));
                                                                                                t125.setField(1, "next", (Value) t126);
                                                                                                t128 = Word.U.toArray(Word.U.fromValue(((Record) Word.U.fromValue(((Record) t151)
                                                                                                        .getField(1, "tbl"))).getField(1, "arr")));
                                                                                                ((Word[]) (Word[]) t128)[t118] = Word.U.fromRec(t125);
                                                                                                target = 75;
                                                                                                continue;
                                                                                                case 79:
                                                                                                // The old table is read into t139 before tbl is
                                                                                                // replaced, so free! receives the old table and not
                                                                                                // the new one. There is no break, so control falls
                                                                                                // into case 76 and returns the value after the
                                                                                                // rebuild.
                                                                                                t139 = Word.U.fromValue(((Record) t151)
                                                                                                        .getField(1, "tbl"));
                                                                                                ((Record) t151).setField(1, "tbl", (Value) t132);
                                                                                                ccall_XxW(Clos.fromValue(t105.level()
                                                                                                        .getField(17, "free!")), t139);
                                                                                                case 76:
                                                                                                // This returns the newly stored value wrapped in a
                                                                                                // val record. A name defined just now therefore also
                                                                                                // counts as taken.
                                                                                                t114 = new Record(FORMAT_28);
                                                                                                t114.setField(0, "val", (Value) t106);
                                                                                                t110 = Word.U.fromRec(t114);
                                                                                                t108 = t110;
                                                                                                t107 = t108;
                                                                                                target = 67;
                                                                                                continue;
                                                                                                case 77:
                                                                                                // This is the same kind of new cell, but placed in
                                                                                                // the rebuilt table at the rehashed index t131.
                                                                                                t136 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                                                                                        Word.U.fromValue(t105.level()
                                                                                                        .getField(23, "empty")));
                                                                                                t135 = new Record(FORMAT_46);
                                                                                                t135.setField(0, "elt",
                                                                                                        (Value) Word.U.fromRec(t150));
                                                                                                t135.setField(1, "next", (Value) t136);
                                                                                                t137 = Word.U.toArray(Word.U.fromValue(((Record) t132)
                                                                                                        .getField(1, "arr")));
                                                                                                ((Word[]) (Word[]) t137)[t131] = Word.U.fromRec(t135);
                                                                                                target = 80;
                                                                                                continue;
                                                                                                case 81:
                                                                                                // With a negative defType, the computed value is
                                                                                                // returned without being stored, and the table is
                                                                                                // left unchanged.
                                                                                                t113 = new Record(FORMAT_28);
                                                                                                t113.setField(0, "val", (Value) t106);
                                                                                                t110 = Word.U.fromRec(t113);
                                                                                                target = 70;
                                                                                                continue;
                                                                                                case 82:
                                                                                                t13 = Word.U.fromValue(lvl1.getField(0, "R"));
                                                                                                if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                                                                                        t13, 51482908, 685991921)) {
                                                                                                target = 3;
                                                                                                continue;
                                                                                                }
                                                                                                target = 6;
                                                                                                continue;
                                                                                                case 83:
                                                                                                lvl0.setField(3, "NFactors",
                                                                                                        (Value) Word.U.fromArray(t44));
                                                                                                t47 = ccall_WxW(Clos.fromValue(lvl0.getField(24,
                                                                                                        "degree")),
                                                                                                        Word.U.fromValue(lvl0.getField(15,
                                                                                                        "definingPolynomial"))).toBInt();
                                                                                                // factModulus has one slot per degree, so degree 3
                                                                                                // gives 3 slots, one more than N1.
                                                                                                t48 = new Word[t47.intValue()];
                                                                                                lvl0.setField(2, "factModulus",
                                                                                                        (Value) Word.U.fromArray(t48));
                                                                                                target = 10;
                                                                                                continue;
                                                                                                default:
                                                                                                continue;
                                                                                                }
                                                                                                // A null t107 means the candidate name is free, so
                                                                                                // case 15 claims it. A non-null result means it is
                                                                                                // taken, and t101 decides how to go on.
                                                                                                if (t107 == null) {
                                                                                                target = 15;
                                                                                                continue;
                                                                                                }
                                                                                                // t101 is 5 on the path from case 5, which leads to
                                                                                                // case 63: the number goes up by one and the name is
                                                                                                // built and looked up again.
                                                                                                switch (t101) {
                                                                                                case 0:
                                                                                                target = 55;
                                                                                                continue;
                                                                                                case 1:
                                                                                                target = 58;
                                                                                                continue;
                                                                                                case 2:
                                                                                                target = 59;
                                                                                                continue;
                                                                                                case 3:
                                                                                                target = 60;
                                                                                                continue;
                                                                                                case 4:
                                                                                                target = 61;
                                                                                                continue;
                                                                                                case 5:
                                                                                                target = 63;
                                                                                                continue;
                                                                                                default:
                                                                                                continue;
                                                                                                }
                                                                                                }
                                                                                                // Leaving block l27 ends construction with
                                                                                                // FoamException code 102.
                                                                                                throw new FoamException(102);
                                                                                                }
                                                                                                t94 = 0;
                                                                                                }
                                                                                                t95 = 5;
                                                                                                t84 = t94;
                                                                                                }
                                                                                                // The buffer is copied the same way, continuing at
                                                                                                // t72 after the prefix.
                                                                                                t89 = ((char[]) (char[]) t97)[t84];
                                                                                                t83 = t89;
                                                                                                t82 = t83 == 0;
                                                                                                // The end of the buffer leads to case 32 and then to
                                                                                                // the table lookup, with t73 complete, for example
                                                                                                // "%v305".
                                                                                                if (t82) {
                                                                                                target = 32;
                                                                                                continue;
                                                                                                }
                                                                                                ((char[]) (char[]) t73)[t72] = t89;
                                                                                                t72++;
                                                                                                // t95 selects how the buffer index moves on. On this
                                                                                                // path it is 5, and case 40 steps it by one.
                                                                                                switch (t95) {
                                                                                                case 0:
                                                                                                target = 33;
                                                                                                continue;
                                                                                                case 1:
                                                                                                target = 35;
                                                                                                continue;
                                                                                                case 2:
                                                                                                target = 36;
                                                                                                continue;
                                                                                                case 3:
                                                                                                target = 37;
                                                                                                continue;
                                                                                                case 4:
                                                                                                target = 38;
                                                                                                continue;
                                                                                                case 5:
                                                                                                target = 40;
                                                                                                continue;
                                                                                                default:
                                                                                                continue;
                                                                                                }
                                                                                                }
                                                                                                // The candidate name t73 is looked up in the table
                                                                                                // held in field "stable" of the counter's
                                                                                                // environment. The find closure's environment
                                                                                                // supplies append!, new, empty, =, free! and
                                                                                                // allEntries. Its second and third parents supply
                                                                                                // hash and mod.
                                                                                                Clos.fromValue(t49.nthParent(2).level()
                                                                                                        .getField(8, "find")).getEnv().ensure();
                                                                                                t105 = Clos.fromValue(t49.nthParent(2).level()
                                                                                                        .getField(8, "find")).getEnv();
                                                                                                t151 = Word.U.fromValue(t49.level()
                                                                                                        .getField(12, "stable"));
                                                                                                t120 = (Record) Word.U.fromValue(((Record) t151)
                                                                                                        .getField(1, "tbl"));
                                                                                                // The bucket index is hash(t73) mod the current
                                                                                                // table size. For example, a hash of 37 with 16
                                                                                                // buckets gives index 5.
                                                                                                t118 = ccall_WxWW(Clos.fromValue(t105.nthParent(3)
                                                                                                        .level().getField(11, "mod")),
                                                                                                        ccall_WxW(Clos.fromValue(t105.nthParent(2)
                                                                                                        .level().getField(2, "hash")),
                                                                                                        Word.U.fromArray(t73)),
                                                                                                        Word.U.fromValue(t120.getField(0,
                                                                                                        "size"))).toSInt();
                                                                                                t121 = Word.U.toArray(Word.U.fromValue(((Record) Word.U.fromValue(((Record) t151)
                                                                                                        .getField(1, "tbl"))).getField(1, "arr")));
                                                                                                t117 = ((Word[]) (Word[]) t121)[t118];
                                                                                                // t116 starts as the table's empty value. During the
                                                                                                // chain walk it then holds the last cell visited.
                                                                                                t116 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                                                                                        Word.U.fromValue(t105.level()
                                                                                                        .getField(23, "empty")));
                                                                                            }
                                                                                            // Reaching the end of the chain without a match
                                                                                            // sends control to case 72, the not-found path.
                                                                                            t119 = t117 == null;
                                                                                            if (t119) {
                                                                                                target = 72;
                                                                                                continue;
                                                                                            }
                                                                                            // Keys are compared with the table's "=" on the
                                                                                            // whole character array, not by reference.
                                                                                            if (ccall_WxWW(Clos.fromValue(t105.level()
                                                                                                    .getField(21, "=")),
                                                                                                    Word.U.fromArray(t73),
                                                                                                    Word.U.fromValue(((Record) Word.U.fromValue(((Record) t117)
                                                                                                    .getField(0, "elt"))).getField(0, "lft")))
                                                                                                    .toBool()) {
                                                                                                target = 73;
                                                                                                continue;
                                                                                            }
                                                                                            // The current cell is remembered before advancing,
                                                                                            // so an insertion can be appended after the last
                                                                                            // cell of the chain.
                                                                                            t116 = t117;
                                                                                            t117 = Word.U.fromValue(((Record) t117)
                                                                                                    .getField(1, "next"));
                                                                                            target = 71;
                                                                                            continue;
                                                                                        }
                                                                                        // This counts the buffer's characters up to the
                                                                                        // first '\0'. For "305" that is 3.
                                                                                        t79 = ((char[]) (char[]) t97)[t78];
                                                                                        if (t79 == '\0') {
                                                                                            target = 29;
                                                                                            continue;
                                                                                        }
                                                                                        t78++;
                                                                                        target = 28;
                                                                                        continue;
                                                                                    }
                                                                                    // Every slot from 0 to t75 inclusive is set to '\0'
                                                                                    // before copying, so the name is always terminated.
                                                                                    if (t74 <= t75) {
                                                                                        target = 27;
                                                                                        continue;
                                                                                    }
                                                                                    ((char[]) (char[]) t73)[t77] = '\0';
                                                                                    // t72 is the write index shared by both copies. The
                                                                                    // buffer's characters follow straight after the
                                                                                    // prefix's.
                                                                                    t72 = 0;
                                                                                }
                                                                                t91 = 0;
                                                                            }
                                                                            t92 = 5;
                                                                            t87 = t91;
                                                                        }
                                                                        // The prefix is copied one character at a time until
                                                                        // its '\0'. The terminator itself is not copied.
                                                                        t88 = ((char[]) (char[]) t96)[t87];
                                                                        t86 = t88;
                                                                        t85 = t86 == 0;
                                                                        // At the end of the prefix, control moves to case
                                                                        // 33, which starts copying the buffer at index 0.
                                                                        if (t85) {
                                                                            target = 33;
                                                                            continue;
                                                                        }
                                                                        ((char[]) (char[]) t73)[t72] = t88;
                                                                        t72++;
                                                                        // t92 selects how the prefix index moves on. On this
                                                                        // path it is 5, and case 51 steps it by one.
                                                                        switch (t92) {
                                                                            case 0:
                                                                                target = 44;
                                                                                continue;
                                                                            case 1:
                                                                                target = 46;
                                                                                continue;
                                                                            case 2:
                                                                                target = 47;
                                                                                continue;
                                                                            case 3:
                                                                                target = 48;
                                                                                continue;
                                                                            case 4:
                                                                                target = 49;
                                                                                continue;
                                                                            case 5:
                                                                                target = 51;
                                                                                continue;
                                                                            default:
                                                                                continue;
                                                                        }
                                                                    }
                                                                    // This first digit cell ends the list because its
                                                                    // next field is null. Later digits are put in front
                                                                    // of it.
                                                                    t58.setField(0, "digit", (Value) t67);
                                                                    t58.setField(1, "next", (Value) null);
                                                                    t55 = t58;
                                                                    // The loop goes on with the negated quotient from
                                                                    // the first division.
                                                                    t71 = ccall_WxW(Clos.fromValue(t54.level()
                                                                            .getField(8, "-")), t56);
                                                                    target = 19;
                                                                    continue;
                                                                }
                                                                // The digits end with a '\0' written through the
                                                                // putc closure, so the buffer holds, for example,
                                                                // "305\0". The scans below stop at this terminator.
                                                                ccall_XxW(t103, Word.U.fromChar('\0'));
                                                                // The prefix carries its own terminator so the
                                                                // length scan below can stop on it.
                                                                t96 = "%v\0".toCharArray();
                                                                t97 = Word.U.toArray(Word.U.fromValue(t49.level()
                                                                        .getField(11, "buffer")));
                                                                t80 = 0;
                                                            }
                                                            // This scan counts the prefix length into t80. For
                                                            // "%v" it stops at 2.
                                                            t81 = ((char[]) (char[]) t96)[t80];
                                                            if (t81 == '\0') {
                                                                target = 31;
                                                                continue;
                                                            }
                                                            t80++;
                                                            target = 30;
                                                            continue;
                                                        }
                                                        // The loop stops once one slot is written: t45 goes
                                                        // from 0 to 1 and then case 83 runs.
                                                        if (t45 > 0) {
                                                            target = 83;
                                                            continue;
                                                        }
                                                        ((Word[]) (Word[]) t44)[t45] = Word.U.fromSInt(0);
                                                        t45++;
                                                        target = 14;
                                                        continue;
                                                    }
                                                    // The definingPolynomial field may be null when %
                                                    // lacks that export (see case 15). It must be set
                                                    // before case 9 reads it.
                                                    lvl0.setField(15, "definingPolynomial", (Value) t15);
                                                    // Each "dom" slot is written just before the lookups
                                                    // that read it back. Moving a lookup above its
                                                    // slot's assignment would make it use whatever that
                                                    // slot held before. Fields 27, 29, 33 and 35 hold
                                                    // Rx, R, % and Product(Rx).
                                                    lvl0.setField(27, "dom",
                                                            (Value) Word.U.fromValue(lvl1.getField(1, "Rx")));
                                                    lvl0.setField(20, "0",
                                                            (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                                                            Word.U.fromValue(lvl0.getField(27, "dom")), 200089, t41));
                                                    lvl0.setField(23, "add!",
                                                            ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")),
                                                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                            Word.U.fromValue(lvl0.getField(27, "dom")), 362430958, t17)));
                                                    lvl0.setField(21, "zero?",
                                                            ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                            Word.U.fromValue(lvl0.getField(27, "dom")), 206475020, t18)));
                                                    // Field 29 switches the lookups that follow to R:
                                                    // integerRoots, rationalRoots and factor.
                                                    lvl0.setField(29, "dom",
                                                            (Value) Word.U.fromValue(lvl1.getField(0, "R")));
                                                    lvl0.setField(28, "integerRoots",
                                                            c26_lazyFnGetter(env2,
                                                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                            Word.U.fromValue(lvl0.getField(29, "dom")), 886852337, t19)));
                                                    lvl0.setField(30, "rationalRoots",
                                                            c26_lazyFnGetter(env2,
                                                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                            Word.U.fromValue(lvl0.getField(29, "dom")), 42472646, t19)));
                                                    lvl0.setField(25, "monicRemainderBy!",
                                                            c26_lazyFnGetter(env2,
                                                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                            Word.U.fromValue(lvl0.getField(27, "dom")), 732835202, t23)));
                                                    // exactQuotient is looked up on % itself through
                                                    // field 33.
                                                    lvl0.setField(33, "dom",
                                                            (Value) Word.U.fromValue(lvl0.getField(0, "%")));
                                                    lvl0.setField(32, "exactQuotient",
                                                            ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                            Word.U.fromValue(lvl0.getField(33, "dom")), 930169283, t24)));
                                                    lvl0.setField(24, "degree",
                                                            ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                            Word.U.fromValue(lvl0.getField(27, "dom")), 567171042, t28)));
                                                    lvl0.setField(26, "gcd",
                                                            ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                            Word.U.fromValue(lvl0.getField(27, "dom")), 318604649, t29)));
                                                    lvl0.setField(31, "factor",
                                                            c26_lazyFnGetter(env2,
                                                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                            Word.U.fromValue(lvl0.getField(29, "dom")), 432805877, t31)));
                                                    // Product(Rx) is built here, and its generator is
                                                    // looked up right after.
                                                    lvl0.setField(35, "dom",
                                                            (Value) ccall_WxW(Clos.fromValue(lvl2.getField(8, "Product")),
                                                            Word.U.fromValue(lvl1.getField(1, "Rx"))));
                                                    lvl0.setField(34, "generator",
                                                            c26_lazyFnGetter(env2,
                                                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                            Word.U.fromValue(lvl0.getField(35, "dom")), 113320568, t32)));
                                                    lvl0.setField(22, "*",
                                                            ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                            Word.U.fromValue(lvl0.getField(27, "dom")), 200083, t33)));
                                                    // This is the same check as at the start of the
                                                    // parent list. Passing it leads to case 9. Failing
                                                    // it skips straight to the shared exports below.
                                                    t16 = Word.U.fromValue(lvl1.getField(0, "R"));
                                                    if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                                            t16, 51482908, 43250174)) {
                                                        target = 9;
                                                        continue;
                                                    }
                                                }
                                                // Both branches meet here, and the exports that
                                                // follow are looked up on % itself.
                                                lvl0.setField(1, "norm",
                                                        c26_lazyFnGetter(env2,
                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                        Word.U.fromValue(lvl0.getField(0, "%")), 783084896, t34)));
                                                // Fields 6 and 7 are assigned here on every path.
                                                // From this point on they hold the lazy getters, and
                                                // the closures from case 9 remain only in t2.
                                                lvl0.setField(6, "rationalRoots",
                                                        c26_lazyFnGetter(env2,
                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                        Word.U.fromValue(lvl0.getField(0, "%")), 42472646, t21)));
                                                lvl0.setField(7, "integerRoots",
                                                        c26_lazyFnGetter(env2,
                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                        Word.U.fromValue(lvl0.getField(0, "%")), 886852337, t21)));
                                                lvl0.setField(12, "reduce",
                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                        Word.U.fromValue(lvl0.getField(0, "%")), 752904942, t35)));
                                                lvl0.setField(13, "lift",
                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                        Word.U.fromValue(lvl0.getField(0, "%")), 683165523, t36)));
                                                // knownIrreducible? is filled only if % has that
                                                // export. Otherwise the field holds null.
                                                if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                                        Word.U.fromValue(lvl0.getField(0, "%")), 585662159, 740244383)) {
                                                    target = 12;
                                                    continue;
                                                }
                                                t37 = null;
                                            }
                                            lvl0.setField(14, "knownIrreducible?", (Value) t37);
                                            lvl0.setField(16, "coefficient",
                                                    ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                    ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                    Word.U.fromValue(lvl0.getField(0, "%")), 968626690, t38)));
                                            lvl0.setField(17, "reciprocal",
                                                    ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                    ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                    Word.U.fromValue(lvl0.getField(0, "%")), 914590782, t39)));
                                            lvl0.setField(18, "coerce",
                                                    ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                    ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                    Word.U.fromValue(lvl0.getField(0, "%")), 770345191, t40)));
                                            // This is the only normal exit, reached after every
                                            // field of env0 that this method fills has been
                                            // written.
                                            return;
                                        }
                                        // The first candidate number is next applied to the stored
                                        // cnt. Case 15 writes the accepted number back into cnt,
                                        // so the next instance starts from next of the number
                                        // accepted here.
                                        t100 = t104;
                                    }
                                    // Each round converts the candidate into t98, prints it,
                                    // builds "%v" followed by its digits, and looks that name up.
                                    t101 = 5;
                                    t98 = Word.U.fromSInt(t100);
                                }
                                Clos.fromValue(t49.nthParent(2).level().getField(19, "<<")).getEnv().ensure();
                                t50 = Clos.fromValue(t49.nthParent(2).level().getField(19, "<<")).getEnv();
                                Clos.fromValue(t49.nthParent(2).level().getField(18, "coerce")).getEnv().ensure();
                                t51 = Clos.fromValue(t49.nthParent(2).level().getField(18, "coerce")).getEnv();
                                t53 = Word.U.fromValue(t49.level().getField(11, "buffer"));
                                // A fresh putc environment is built for every candidate, with s
                                // set to the shared buffer and i set to 0. Each attempt therefore
                                // writes its digits from the start of the buffer again.
                                t52 = new Env(new EnvRecord(FORMAT_39),
                                        Clos.fromValue(t51.level().getField(5, "putc!")).getEnv());
                                t52.level().setField(0, "s", (Value) t53);
                                t52.level().setField(1, "i", (Value) Word.U.fromSInt(0));
                                // The digit writers below update the same s and i fields that this
                                // closure's environment holds, so direct writes and putc calls
                                // stay in step.
                                t102 = new Clos(t52, C42_putc_BANG_);
                                Clos.fromValue(t50.level().getField(62, "print")).getEnv().ensure();
                                // The printer's environment supplies zero?, <, divide, -, +,
                                // coerce, machine and the minus character used for the digits.
                                t54 = Clos.fromValue(t50.level().getField(62, "print")).getEnv();
                                t71 = t98;
                                // Zero is handled on its own because the digit loop stops as soon
                                // as the value is zero, so it would write no digit at all for 0.
                                // Case 16 writes a single '0'.
                                if (ccall_WxW(Clos.fromValue(t54.level().getField(10, "zero?")), t98).toBool()) {
                                    target = 16;
                                    continue;
                                }
                                t55 = null;
                                // Negative values go to case 18, which writes the minus sign first
                                // and handles the first division separately.
                                if (ccall_WxWW(Clos.fromValue(t54.level().getField(15, "<")), t98,
                                        ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                        Word.U.fromValue(t54.level().getField(6, "0")))).toBool()) {
                                    target = 18;
                                    continue;
                                }
                            }
                            // The loop runs until the working value reaches zero, collecting one
                            // digit per division by 10.
                            if (ccall_WxW(Clos.fromValue(t54.level().getField(10, "zero?")), t71).toBool()) {
                                target = 20;
                                continue;
                            }
                            // divide returns the quotient and remainder together. The quotient
                            // becomes the new working value.
                            MultiRecord quotRem = ccall_WWxWW(Clos.fromValue(t54.level().getField(19, "divide")), t71,
                                    Word.U.fromSInt(10));
                            t59 = Word.U.fromValue(quotRem.getField(0, ""));
                            t60 = Word.U.fromValue(quotRem.getField(1, ""));
                            t71 = t59;
                            t61 = new Record(FORMAT_34);
                            // Below 10 the digit is remainder + 48 (case 22). Otherwise it is
                            // remainder + 87, the same mapping as for the first negative digit.
                            if (ccall_WxWW(Clos.fromValue(t54.level().getField(15, "<")), t60,
                                    ccall_WxW(Clos.fromValue(t54.level().getField(17, "coerce")), Word.U.fromSInt(10)))
                                    .toBool()) {
                                target = 22;
                                continue;
                            }
                            t64 = ccall_WxW(Clos.fromValue(t54.level().getField(18, "machine")),
                                    ccall_WxWW(Clos.fromValue(t54.level().getField(7, "+")), t60,
                                    ccall_WxW(Clos.fromValue(t54.level().getField(17, "coerce")), Word.U.fromSInt(87))))
                                    .toSInt();
                            t63 = Word.U.fromChar((char) t64);
                        }
                        // Each new digit is put in front, so the list reads most significant digit
                        // first. For 305 the list grows [5], then [0,5], then [3,0,5].
                        t61.setField(0, "digit", (Value) t63);
                        t61.setField(1, "next", (Value) Word.U.fromRec(t55));
                        t55 = t61;
                        target = 19;
                        continue;
                    }
                    t11 = 2;
                }
                // Slot 2 follows the same pattern with a limit of 3. With t11 = 2, slot 2 is set
                // to null, t11 reaches 3, and case 5 registers the parent list.
                if (3 == t11) {
                    target = 5;
                    continue;
                }
                t8[t11] = null;
                t11++;
                target = 4;
                continue;
            }
            // t9 is the next parent slot. Slots the checks skipped are set to null until slot 2 is
            // reached, so slot 1 is always written. For example, with t9 = 1, slot 1 becomes null,
            // t9 becomes 2, and case 1 routes back here to case 2.
            if (2 == t9) {
                target = 2;
                continue;
            }
            t8[t9] = null;
            t9++;
            target = 1;
        }
    }

    /**
     * This adapter turns the single argument into a Word for c13_integerRoots and returns the
     * closure it builds.
     */
    private Fn C13_integerRoots = new Fn("C13_integerRoots")
    {
        @Override
        public Value ocall(Env env1, Value ... args)
        {
            Clos clos;
            clos = c13_integerRoots(env1, Word.U.fromValue(args[0]));
            return clos;
        }
    };

    /**
     * P is captured in its own one-slot level and a closure over it is returned. Each call makes a
     * fresh level, so closures from different calls never share P.
     */
    private Clos c13_integerRoots(Env env1, Word p0_P)
    {
        Env env0 = new Env(new EnvRecord(FORMAT_17), env1);
        EnvRecord lvl0 = env0.level();
        lvl0.setField(0, "P", (Value) p0_P);
        return new Clos(env0, C14_integerRoots);
    }

    private Fn C14_integerRoots = new Fn("C14_integerRoots")
    {
        @Override
        public Value ocall(Env env1, Value ... args)
        {
            Clos clos;
            clos = c14_integerRoots(env1, Word.U.fromValue(args[0]));
            return clos;
        }
    };
}
