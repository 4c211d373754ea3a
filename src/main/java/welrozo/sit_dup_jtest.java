package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.FoamException;
import foamj.Format;
import foamj.Globals;
import foamj.MultiRecord;
import foamj.Record;
import foamj.Value;
import foamj.Word;

/**
 * Entry class of the sit_dup test unit. It wires up its library loaders, prints a banner and runs
 * the degree, exactQuotient and diff tests.
 */
public class sit_dup_jtest implements FoamClass {

    /**
     * Forwards to c2_degree, and any vals passed in are ignored.
     */
    private Fn C2_degree = new Fn("C2_degree") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_dup_jtest.this.c2_degree(env);
            return (Value) ret;
        }
    };

    private Fn C3_exactQuotient = new Fn("C3_exactQuotient") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_dup_jtest.this.c3_exactQuotient(env);
            return (Value) ret;
        }
    };

    private Fn C4_diff = new Fn("C4_diff") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_dup_jtest.this.c4_diff(env);
            return (Value) ret;
        }
    };

    /**
     * Needs at least two vals, since fewer throws ArrayIndexOutOfBoundsException before c5_hgcd
     * runs.
     */
    private Fn C5_hgcd = new Fn("C5_hgcd") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_dup_jtest.this.c5_hgcd(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
            return (Value) ret;
        }
    };

    /**
     * Needs at least two vals, since fewer throws ArrayIndexOutOfBoundsException before c6_mgcd
     * runs.
     */
    private Fn C6_mgcd = new Fn("C6_mgcd") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_dup_jtest.this.c6_mgcd(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
            return (Value) ret;
        }
    };

    private Fn C7_heugcd = new Fn("C7_heugcd") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_dup_jtest.this.c7_heugcd(env);
            return (Value) ret;
        }
    };

    private Fn C8_modgcd = new Fn("C8_modgcd") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_dup_jtest.this.c8_modgcd(env);
            return (Value) ret;
        }
    };

    /**
     * Needs at least one val.
     */
    private Fn C9_gcd = new Fn("C9_gcd") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_dup_jtest.this.c9_gcd(env, Word.U.fromValue(vals[0]));
            return (Value) ret;
        }
    };

    /**
     * The init wrappers read their single argument from vals[0] as a machine integer.
     */
    private Fn C13_ald__symtab_MINUS_init = new Fn("C13_ald__symtab_MINUS_init") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_dup_jtest.this.c13_ald__symtab_MINUS_init(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    private Fn C14_sit__basic_MINUS_init = new Fn("C14_sit__basic_MINUS_init") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_dup_jtest.this.c14_sit__basic_MINUS_init(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    private Fn C15_sal__partial_MINUS_init = new Fn("C15_sal__partial_MINUS_init") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_dup_jtest.this.c15_sal__partial_MINUS_init(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    private Fn C16_sit__dup_MINUS_init = new Fn("C16_sit__dup_MINUS_init") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_dup_jtest.this.c16_sit__dup_MINUS_init(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    private Fn C17_sit__modgcd_MINUS_init = new Fn("C17_sit__modgcd_MINUS_init") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_dup_jtest.this.c17_sit__modgcd_MINUS_init(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    private Fn C18_sit__heugcd_MINUS_init = new Fn("C18_sit__heugcd_MINUS_init") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_dup_jtest.this.c18_sit__heugcd_MINUS_init(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    private Fn C19_sit__zfring_MINUS_init = new Fn("C19_sit__zfring_MINUS_init") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_dup_jtest.this.c19_sit__zfring_MINUS_init(env, vals[0].toSInt());
            return (Value) ret;
        }
    };
    private static Format FORMAT_5 = new Format(3);
    private static Format FORMAT_6 = new Format(3);
    private static Format FORMAT_7 = new Format(54);
    private static Format FORMAT_11 = new Format(2);
    private static Format FORMAT_16 = new Format(2);
    private static Format FORMAT_21 = new Format(2);
    private static Format FORMAT_22 = new Format(1);
    private static Format FORMAT_24 = new Format(2);
    private static Format FORMAT_30 = new Format(3);
    private Clos sit_dup_jtest_init;
    private Clos runtime_init;
    private Clos ald_symtab_init;
    private Clos sit_basic_init;
    private Clos sal_partial_init;
    private Clos sit_dup_init;
    private Clos sit_modgcd_init;
    private Clos sit_heugcd_init;
    private Clos sit_zfring_init;
    private Clos sit_deriv_init;
    private FoamContext ctxt;

    /**
     * Loaders are only created here, and none of them runs in the constructor.
     */
    public sit_dup_jtest(FoamContext ctxt) {
        this.ctxt = ctxt;
        // Top-level closure with no parent environment, invoked by run().
        sit_dup_jtest_init = new Clos(null, C0_sit__dup__jtest);
        runtime_init = ctxt.createLoadFn("runtime");
        ald_symtab_init = ctxt.createLoadFn("ald_symtab");
        sit_basic_init = ctxt.createLoadFn("sit_basic");
        sal_partial_init = ctxt.createLoadFn("sal_partial");
        sit_dup_init = ctxt.createLoadFn("sit_dup");
        sit_modgcd_init = ctxt.createLoadFn("sit_modgcd");
        sit_heugcd_init = ctxt.createLoadFn("sit_heugcd");
        sit_zfring_init = ctxt.createLoadFn("sit_zfring");
        sit_deriv_init = ctxt.createLoadFn("sit_deriv");
    }

    public void run() {
        // The entry takes no arguments, so an empty array is passed.
        sit_dup_jtest_init.getProg().ocall(sit_dup_jtest_init.getEnv(), new Value[0]);
    }

    public static void main(String[] args) {
        FoamContext ctxt = new FoamContext();
        FoamClass instance = new sit_dup_jtest(ctxt);
        ctxt.startFoam(instance, args);
    }

    /**
     * Returns null because the entry produces no value.
     */
    private Fn C0_sit__dup__jtest = new Fn("C0_sit__dup__jtest") {
        @Override
        public Value ocall(Env env, Value... vals) {
            sit_dup_jtest.this.c0_sit__dup__jtest(env);
            return null;
        }
    };

    /**
     * Sets up the imported domains and exports in env0, picks two unused symbol names, prints the
     * banner and runs the tests. Control moves through the target jump table, and FoamException
     * 102 is thrown when a name search runs out of candidates.
     */
    private void c0_sit__dup__jtest(Env env1) {
        Record t9 = null;
        Record t17 = null;
        Record t26 = null;
        Record t29 = null;
        Record t32 = null;
        Record t84 = null;
        Record t87 = null;
        Record t90 = null;
        Record t141 = null;
        Record t142 = null;
        Record t143 = null;
        Record t144 = null;
        Record t150 = null;
        Record t155 = null;
        Record t157 = null;
        Record t159 = null;
        Record t165 = null;
        Record t170 = null;
        Record t180 = null;
        boolean t10 = false;
        boolean t33 = false;
        boolean t53 = false;
        boolean t56 = false;
        boolean t73 = false;
        boolean t91 = false;
        boolean t111 = false;
        boolean t114 = false;
        boolean t131 = false;
        boolean t145 = false;
        boolean t149 = false;
        boolean t153 = false;
        Word t20 = null;
        Word t24 = null;
        Word t27 = null;
        Word t28 = null;
        Word t30 = null;
        Word t31 = null;
        Word t34 = null;
        Word t37 = null;
        Word t38 = null;
        Word t41 = null;
        Word t42 = null;
        Word t69 = null;
        Word t78 = null;
        Word t82 = null;
        Word t85 = null;
        Word t86 = null;
        Word t88 = null;
        Word t89 = null;
        Word t92 = null;
        Word t95 = null;
        Word t96 = null;
        Word t99 = null;
        Word t100 = null;
        Word t127 = null;
        Word t136 = null;
        Word t137 = null;
        Word t138 = null;
        Word t140 = null;
        Word t146 = null;
        Word t147 = null;
        Word t156 = null;
        Word t160 = null;
        Word t162 = null;
        Word t163 = null;
        Word t166 = null;
        Word t169 = null;
        Word t179 = null;
        Word t181 = null;
        int t6 = 0;
        int t11 = 0;
        int t12 = 0;
        int t14 = 0;
        int t15 = 0;
        int t16 = 0;
        int t35 = 0;
        int t36 = 0;
        int t39 = 0;
        int t40 = 0;
        int t43 = 0;
        int t45 = 0;
        int t46 = 0;
        int t47 = 0;
        int t48 = 0;
        int t49 = 0;
        int t51 = 0;
        int t54 = 0;
        int t55 = 0;
        int t57 = 0;
        int t58 = 0;
        int t61 = 0;
        int t62 = 0;
        int t63 = 0;
        int t64 = 0;
        int t65 = 0;
        int t66 = 0;
        int t70 = 0;
        int t71 = 0;
        int t72 = 0;
        int t74 = 0;
        int t93 = 0;
        int t94 = 0;
        int t97 = 0;
        int t98 = 0;
        int t101 = 0;
        int t103 = 0;
        int t104 = 0;
        int t105 = 0;
        int t106 = 0;
        int t107 = 0;
        int t109 = 0;
        int t112 = 0;
        int t113 = 0;
        int t115 = 0;
        int t116 = 0;
        int t119 = 0;
        int t120 = 0;
        int t121 = 0;
        int t122 = 0;
        int t123 = 0;
        int t124 = 0;
        int t128 = 0;
        int t129 = 0;
        int t130 = 0;
        int t132 = 0;
        int t148 = 0;
        int t152 = 0;
        int t154 = 0;
        int t161 = 0;
        int t168 = 0;
        Object t44 = null;
        Object t67 = null;
        Object t68 = null;
        Object t102 = null;
        Object t125 = null;
        Object t126 = null;
        Env t18 = null;
        Env t21 = null;
        Env t22 = null;
        Env t23 = null;
        Env t25 = null;
        Env t77 = null;
        Env t79 = null;
        Env t80 = null;
        Env t81 = null;
        Env t83 = null;
        Env t135 = null;
        Object t151 = null;
        Object t158 = null;
        Object t164 = null;
        Object t167 = null;
        Clos t0 = null;
        Clos t1 = null;
        Clos t2 = null;
        Clos t3 = null;
        Clos t4 = null;
        Clos t5 = null;
        Clos t7 = null;
        Clos t8 = null;
        Clos t75 = null;
        Clos t76 = null;
        Clos t133 = null;
        Clos t134 = null;
        Clos t139 = null;
        Clos t171 = null;
        Clos t172 = null;
        Clos t173 = null;
        Clos t174 = null;
        Clos t175 = null;
        Clos t176 = null;
        Clos t177 = null;
        Clos t178 = null;
        char t13 = '\0';
        char t50 = '\0';
        char t52 = '\0';
        char t59 = '\0';
        char t60 = '\0';
        char t108 = '\0';
        char t110 = '\0';
        char t117 = '\0';
        char t118 = '\0';
        // env0 holds the 54 fields of FORMAT_7 (indices 0 to 53) and has env1 as its parent.
        Env env0 = new Env(new EnvRecord(FORMAT_7), env1);
        EnvRecord lvl0 = env0.level();
        // The runtime loader runs first, so every Globals read below comes after it.
        ccall_Xx(runtime_init);
        // From here on, the unit's own global resolves to the noOperation closure.
        Globals.setGlobal("sit_dup_jtest", Clos.fromValue(Globals.getGlobal("noOperation")));
        t0 = new Clos(env0, C13_ald__symtab_MINUS_init);
        t1 = new Clos(env0, C14_sit__basic_MINUS_init);
        t2 = new Clos(env0, C19_sit__zfring_MINUS_init);
        t3 = new Clos(env0, C16_sit__dup_MINUS_init);
        // c0 later looks up the degree, exactQuotient and diff closures by these exact global
        // names, so both places must change together.
        Globals.setGlobal("sit_dup_jtest_degree_003890423", new Clos(env0, C2_degree));
        t4 = new Clos(env0, C15_sal__partial_MINUS_init);
        Globals.setGlobal("sit_dup_jtest_exactQuotient_003890423", new Clos(env0, C3_exactQuotient));
        t5 = new Clos(env0, C20_sit__deriv_MINUS_init);
        Globals.setGlobal("sit_dup_jtest_diff_003890423", new Clos(env0, C4_diff));
        t7 = new Clos(env0, C18_sit__heugcd_MINUS_init);
        Globals.setGlobal("sit_dup_jtest_hgcd_1055215060", new Clos(env0, C5_hgcd));
        t8 = new Clos(env0, C17_sit__modgcd_MINUS_init);
        Globals.setGlobal("sit_dup_jtest_mgcd_1055215060", new Clos(env0, C6_mgcd));
        Globals.setGlobal("sit_dup_jtest_heugcd_003890423", new Clos(env0, C7_heugcd));
        Globals.setGlobal("sit_dup_jtest_modgcd_003890423", new Clos(env0, C8_modgcd));
        Globals.setGlobal("sit_dup_jtest_gcd_305376696", new Clos(env0, C9_gcd));
        // Fields 46 to 53 are set to false before any other env0 field is set.
        lvl0.setField(46, "", Value.U.fromBool(false));
        lvl0.setField(47, "", Value.U.fromBool(false));
        lvl0.setField(48, "", Value.U.fromBool(false));
        lvl0.setField(49, "", Value.U.fromBool(false));
        lvl0.setField(50, "", Value.U.fromBool(false));
        lvl0.setField(51, "", Value.U.fromBool(false));
        lvl0.setField(52, "", Value.U.fromBool(false));
        lvl0.setField(53, "", Value.U.fromBool(false));
        // The last argument picks a domain from that unit's init. String is 0 and Symbol is 1 from
        // the same sit_basic init t1.
        lvl0.setField(1, "TextWriter", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), t0, 0));
        lvl0.setField(12, "dom", (Value) Word.U.fromValue(lvl0.getField(1, "TextWriter")));
        // lazyGetExport! results are stored as they are. rtDelayedGetExport! results first pass
        // through a std getter adapter whose name follows the export's argument count: + takes two
        // words, degree one, and new none.
        lvl0.setField(10, "stderr",
                (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                Word.U.fromValue(lvl0.getField(12, "dom")), 114383626, 182752316));
        lvl0.setField(2, "String", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), t1, 0));
        lvl0.setField(13, "dom", (Value) Word.U.fromValue(lvl0.getField(2, "String")));
        lvl0.setField(8, "+",
                ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(lvl0.getField(13, "dom")), 200084, 337920635)));
        lvl0.setField(9, "error",
                ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(lvl0.getField(13, "dom")), 425417271, 1009130417)));
        lvl0.setField(7, "AldorInteger",
                (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), t2, 0));
        lvl0.setField(28, "Symbol", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), t1, 1));
        lvl0.setField(29, "dom", (Value) Word.U.fromValue(lvl0.getField(28, "Symbol")));
        lvl0.setField(27, "new",
                ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetRetWord0")),
                ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(lvl0.getField(29, "dom")), 318528389, 1060890362)));
        // The polynomial constructor is delayed and has to be applied to arguments. Field 30 is
        // its instance over AldorInteger and the symbol returned by new.
        lvl0.setField(4, "DenseUnivariatePolynomial",
                ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), t3, 0)));
        lvl0.setField(30, "dom",
                (Value) ccall_WxWW(Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")),
                Word.U.fromValue(lvl0.getField(7, "AldorInteger")), ccall_Wx(Clos.fromValue(lvl0.getField(27, "new")))));
        // Each export fetch from field 30 follows an ensure() on the constructor's environment.
        // Keep that pairing when moving lines.
        Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
        lvl0.setField(23, "monom",
                (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                Word.U.fromValue(lvl0.getField(30, "dom")), 410161459, 853805449));
        Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
        lvl0.setField(18, "1",
                (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                Word.U.fromValue(lvl0.getField(30, "dom")), 200090, 853805449));
        Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
        Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
        Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
        lvl0.setField(15, "-",
                ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(lvl0.getField(30, "dom")), 200086, 946359629)));
        Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
        Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
        Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
        lvl0.setField(14, "+",
                ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(lvl0.getField(30, "dom")), 200084, 946359629)));
        Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
        Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
        Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
        lvl0.setField(19, "*",
                ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(lvl0.getField(30, "dom")), 200083, 946359629)));
        Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
        lvl0.setField(22, "degree",
                ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(lvl0.getField(30, "dom")), 567171042, 418981520)));
        Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
        lvl0.setField(17, "leadingCoefficient",
                ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(lvl0.getField(30, "dom")), 116128661, 418981520)));
        Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
        lvl0.setField(26, "apply",
                ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(lvl0.getField(30, "dom")), 306472243, 913478469)));
        Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
        Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
        // Partial is applied once at 486 to the same polynomial instance, and its result is not
        // kept.
        lvl0.setField(0, "Partial",
                ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), t4, 0)));
        Clos.fromValue(lvl0.getField(0, "Partial")).getEnv().ensure();
        Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
        lvl0.setField(24, "exactQuotient",
                ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(lvl0.getField(30, "dom")), 930169283, 412354377)));
        ccall_WxW(Clos.fromValue(lvl0.getField(0, "Partial")),
                ccall_WxWW(Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")),
                Word.U.fromValue(lvl0.getField(7, "AldorInteger")), ccall_Wx(Clos.fromValue(lvl0.getField(27, "new")))));
        Clos.fromValue(lvl0.getField(0, "Partial")).getEnv().ensure();
        Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
        Clos.fromValue(lvl0.getField(0, "Partial")).getEnv().ensure();
        Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
        Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
        Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
        Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
        // The lines below work directly on the environment of new: its counter, its buffer and its
        // stable table.
        Clos.fromValue(lvl0.getField(27, "new")).getEnv().ensure();
        t18 = Clos.fromValue(lvl0.getField(27, "new")).getEnv();
        // t19 is the range of counter values to try, built by .. from next applied to cnt.
        Word t19 = ccall_WxW(Clos.fromValue(t18.nthParent(2).level().getField(21, "..")),
                ccall_WxW(Clos.fromValue(t18.nthParent(2).level().getField(20, "next")),
                Word.U.fromValue(Value.U.toRecord(t18.level().getField(9, "counter")).getField(0, "cnt"))));
        // Jump table: 'target' picks the next block; a labelled break runs the code after that label's block.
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
            l36: {
            l37: {
            l38: {
            l39: {
            l40: {
            l41: {
            l42: {
            l43: {
            l44: {
                switch (target) {
                case -1:
                case 52:
                    // t19 is a range record with fields open, low, high and step. The first
                    // candidate counter value is taken from it here.
                    t73 = Word.U.fromValue(((Record) t19).getField(0, "open")).toBool();
                    t72 = Word.U.fromValue(((Record) t19).getField(1, "low")).toSInt();
                    t71 = Word.U.fromValue(((Record) t19).getField(3, "step")).toSInt();
                    // A step of 1 takes its own path (case 54), which advances with ++ instead of
                    // adding t71.
                    if (t71 == 1) {
                        target = 54;
                        continue;
                    }
                    // An open range has no upper bound, so high is never read and the search can
                    // end only by finding a free name.
                    if (t73) {
                        target = 60;
                        continue;
                    }
                    t70 = Word.U.fromValue(((Record) t19).getField(2, "high")).toSInt();
                    // With a negative step the range runs downward, and the bound test at l25
                    // becomes high <= low.
                    if (t71 < 0) {
                        target = 58;
                        continue;
                    }
                    // Closed range with a positive step: l2 compares low with high before the
                    // first candidate is tried.
                    break l2;
                case 0:
                    break l3;
                case 1:
                    break l6;
                case 2:
                    break l4;
                case 3:
                    if (++t15 <= t14) {
                        target = 9;
                        continue;
                    }
                    break l3;
                case 4:
                    if (t14 <= ++t15) {
                        target = 10;
                        continue;
                    }
                    target = 0;
                    continue;
                case 5:
                    t15++;
                    t16 = 3;
                    t12 = t15;
                    target = 2;
                    continue;
                case 6:
                    if (++t15 <= t14) {
                        target = 11;
                        continue;
                    }
                    target = 0;
                    continue;
                case 7:
                    break l5;
                case 8:
                    t15++;
                    target = 7;
                    continue;
                case 9:
                    t16 = 1;
                    t12 = t15;
                    target = 2;
                    continue;
                case 10:
                    t16 = 2;
                    t12 = t15;
                    target = 2;
                    continue;
                case 11:
                    t16 = 4;
                    t12 = t15;
                    target = 2;
                    continue;
                case 12:
                    // The accepted value is stored back in counter before the second search, which
                    // reads cnt again through next.
                    Value.U.toRecord(t18.level().getField(9, "counter")).setField(0, "cnt", (Value) t69);
                    Clos.fromValue(lvl0.getField(27, "new")).getEnv().ensure();
                    t77 = Clos.fromValue(lvl0.getField(27, "new")).getEnv();
                    t78 = ccall_WxW(Clos.fromValue(t77.nthParent(2).level().getField(21, "..")),
                            ccall_WxW(Clos.fromValue(t77.nthParent(2).level().getField(20, "next")),
                            Word.U.fromValue(Value.U.toRecord(t77.level().getField(9, "counter")).getField(0, "cnt"))));
                    // The second name search follows the same steps over t78, with the table
                    // lookup carried out directly on the stable table.
                    break l9;
                case 13:
                    ccall_XxW(t75, Word.U.fromChar('0'));
                    t76 = t75;
                    target = 14;
                    continue;
                case 14:
                    break l11;
                case 15:
                {
                    // Writes the minus sign, then divides the value as it is rather than its
                    // negation. Only the first quotient and remainder are negated.
                    t37 = Word.U.fromValue(t25.level().getField(4, "minus"));
                    ccall_XxW(t75, t37);
                    MultiRecord firstDiv = ccall_WWxWW(Clos.fromValue(t25.level().getField(19, "divide")), t69,
                            Word.U.fromSInt(10));
                    t27 = Word.U.fromValue(firstDiv.getField(0, ""));
                    t28 = Word.U.fromValue(firstDiv.getField(1, ""));
                    t29 = new Record(FORMAT_11);
                    // Negates the remainder to get a digit value. For -123 with quotient -12 and
                    // remainder -3, the digit is 3 and printing goes on with 12.
                    t41 = ccall_WxW(Clos.fromValue(t25.level().getField(8, "-")), t28);
                    if (ccall_WxWW(Clos.fromValue(t25.level().getField(15, "<")), t41,
                            ccall_WxW(Clos.fromValue(t25.level().getField(17, "coerce")),
                            Word.U.fromSInt(10))).toBool()) {
                        target = 21;
                        continue;
                    }
                    t39 = ccall_WxW(Clos.fromValue(t25.level().getField(18, "machine")),
                            ccall_WxWW(Clos.fromValue(t25.level().getField(7, "+")), t41,
                            ccall_WxW(Clos.fromValue(t25.level().getField(17, "coerce")),
                            Word.U.fromSInt(87)))).toSInt();
                    t38 = Word.U.fromChar((char) t39);
                    break l12;
                }
                case 16:
                    break l14;
                case 17:
                    t33 = t26 == null;
                    if (t33) {
                        target = 18;
                        continue;
                    }
                    // Digits are written most significant first, by walking the list from its
                    // head.
                    ccall_XxW(t75, Word.U.fromValue(t26.getField(0, "digit")));
                    t26 = (Record) Word.U.fromValue(t26.getField(1, "next"));
                    target = 17;
                    continue;
                case 18:
                    t76 = t75;
                    break l11;
                case 19:
                    t36 = ccall_WxW(Clos.fromValue(t25.level().getField(18, "machine")),
                            ccall_WxWW(Clos.fromValue(t25.level().getField(7, "+")), t31,
                            ccall_WxW(Clos.fromValue(t25.level().getField(17, "coerce")),
                            Word.U.fromSInt(48)))).toSInt();
                    t34 = Word.U.fromChar((char) t36);
                    target = 20;
                    continue;
                case 20:
                    break l13;
                case 21:
                    t40 = ccall_WxW(Clos.fromValue(t25.level().getField(18, "machine")),
                            ccall_WxWW(Clos.fromValue(t25.level().getField(7, "+")), t41,
                            ccall_WxW(Clos.fromValue(t25.level().getField(17, "coerce")),
                            Word.U.fromSInt(48)))).toSInt();
                    t38 = Word.U.fromChar((char) t40);
                    target = 22;
                    continue;
                case 22:
                    break l12;
                case 23:
                    break l18;
                case 24:
                    ((char[]) (char[]) t44)[t45] = '\0';
                    t45++;
                    target = 23;
                    continue;
                case 25:
                    break l19;
                case 26:
                    // Name length is the prefix length plus the digit count, plus one slot for the
                    // terminator. "%v" and "7" give t48 of 3 and an array of 4.
                    t48 = t51 + t49;
                    t47 = t48 + 1;
                    t44 = new char[t47];
                    t46 = t47 - 1;
                    t45 = 0;
                    break l18;
                case 27:
                    break l10;
                case 28:
                    t49 = 0;
                    break l19;
                case 29:
                    break l20;
                case 30:
                    break l23;
                case 31:
                    break l21;
                case 32:
                    if (++t65 <= t64) {
                        target = 38;
                        continue;
                    }
                    break l20;
                case 33:
                    if (t64 <= ++t65) {
                        target = 39;
                        continue;
                    }
                    target = 29;
                    continue;
                case 34:
                    t65++;
                    t66 = 3;
                    t55 = t65;
                    target = 31;
                    continue;
                case 35:
                    if (++t65 <= t64) {
                        target = 40;
                        continue;
                    }
                    target = 29;
                    continue;
                case 36:
                    break l22;
                case 37:
                    t65++;
                    target = 36;
                    continue;
                case 38:
                    t66 = 1;
                    t55 = t65;
                    target = 31;
                    continue;
                case 39:
                    t66 = 2;
                    t55 = t65;
                    target = 31;
                    continue;
                case 40:
                    t66 = 4;
                    t55 = t65;
                    target = 31;
                    continue;
                case 41:
                    break l17;
                case 42:
                    break l15;
                case 43:
                    if (++t62 <= t61) {
                        target = 49;
                        continue;
                    }
                    break l23;
                case 44:
                    if (t61 <= ++t62) {
                        target = 50;
                        continue;
                    }
                    target = 30;
                    continue;
                case 45:
                    t62++;
                    t63 = 3;
                    t58 = t62;
                    target = 42;
                    continue;
                case 46:
                    if (++t62 <= t61) {
                        target = 51;
                        continue;
                    }
                    target = 30;
                    continue;
                case 47:
                    break l16;
                case 48:
                    t62++;
                    target = 47;
                    continue;
                case 49:
                    t63 = 1;
                    t58 = t62;
                    target = 42;
                    continue;
                case 50:
                    t63 = 2;
                    t58 = t62;
                    target = 42;
                    continue;
                case 51:
                    t63 = 4;
                    t58 = t62;
                    target = 42;
                    continue;
                case 53:
                    break l24;
                case 54:
                    if (t73) {
                        target = 64;
                        continue;
                    }
                    t70 = Word.U.fromValue(((Record) t19).getField(2, "high")).toSInt();
                    target = 62;
                    continue;
                case 55:
                    break l1;
                case 56:
                    break l2;
                case 57:
                    t72 += t71;
                    target = 56;
                    continue;
                case 58:
                    break l25;
                case 59:
                    t72 += t71;
                    break l25;
                case 60:
                    t74 = 3;
                    t69 = Word.U.fromSInt(t72);
                    target = 53;
                    continue;
                case 61:
                    t72 += t71;
                    t74 = 3;
                    t69 = Word.U.fromSInt(t72);
                    target = 53;
                    continue;
                case 62:
                    break l26;
                case 63:
                    t72++;
                    break l26;
                case 64:
                    t74 = 5;
                    t69 = Word.U.fromSInt(t72);
                    target = 53;
                    continue;
                case 65:
                    t72++;
                    t74 = 5;
                    t69 = Word.U.fromSInt(t72);
                    target = 53;
                    continue;
                case 66:
                    t74 = 1;
                    t69 = Word.U.fromSInt(t72);
                    break l24;
                case 67:
                    t74 = 2;
                    t69 = Word.U.fromSInt(t72);
                    target = 53;
                    continue;
                case 68:
                    t74 = 4;
                    t69 = Word.U.fromSInt(t72);
                    target = 53;
                    continue;
                case 69:
                {
                    // The second accepted value is stored back in counter, as case 12 does for the
                    // first.
                    Value.U.toRecord(t77.level().getField(9, "counter")).setField(0, "cnt", (Value) t127);
                    // Field 41 is a polynomial domain over a polynomial domain over AldorInteger.
                    // It uses both names, t44 and t102, so it can be built only after both
                    // searches finish.
                    lvl0.setField(41, "dom",
                            (Value) ccall_WxWW(Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")),
                            ccall_WxWW(Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")),
                            Word.U.fromValue(lvl0.getField(7, "AldorInteger")),
                            c22_enter(t18, Word.U.fromArray(t44))),
                            c22_enter(t77, Word.U.fromArray(t102))));
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    lvl0.setField(39, "monom",
                            (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                            Word.U.fromValue(lvl0.getField(41, "dom")), 410161459, 940559473));
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    lvl0.setField(34, "*",
                            ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                            Word.U.fromValue(lvl0.getField(41, "dom")), 200083, 568587128)));
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    lvl0.setField(37, "coerce",
                            ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                            Word.U.fromValue(lvl0.getField(41, "dom")), 770345191, 926197737)));
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    lvl0.setField(20, "^",
                            ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                            Word.U.fromValue(lvl0.getField(30, "dom")), 200135, 903287590)));
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    lvl0.setField(31, "+",
                            ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                            Word.U.fromValue(lvl0.getField(41, "dom")), 200084, 676142337)));
                    lvl0.setField(3, "Derivation",
                            ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                            ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), t5, 0)));
                    Clos.fromValue(lvl0.getField(3, "Derivation")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    lvl0.setField(25, "derivation",
                            (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                            Word.U.fromValue(lvl0.getField(30, "dom")), 29599823, 721121135));
                    Clos.fromValue(lvl0.getField(3, "Derivation")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(3, "Derivation")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    // The type key for lift is formed with hashCombine from t6 and a second
                    // constant.
                    t6 = 164786406;
                    lvl0.setField(40, "lift",
                            ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                            Word.U.fromValue(lvl0.getField(41, "dom")), 683165523,
                            foamj.Math.hashCombine(t6, 747109869))));
                    ccall_WxW(Clos.fromValue(lvl0.getField(3, "Derivation")),
                            ccall_WxWW(Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")),
                            ccall_WxWW(Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")),
                            Word.U.fromValue(lvl0.getField(7, "AldorInteger")),
                            ccall_Wx(Clos.fromValue(lvl0.getField(27, "new")))),
                            ccall_Wx(Clos.fromValue(lvl0.getField(27, "new")))));
                    Clos.fromValue(lvl0.getField(3, "Derivation")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    lvl0.setField(32, "-",
                            ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                            Word.U.fromValue(lvl0.getField(41, "dom")), 200086, 676142337)));
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    lvl0.setField(21, "coerce",
                            ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                            Word.U.fromValue(lvl0.getField(30, "dom")), 770345191, 365718602)));
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    lvl0.setField(38, "degree",
                            ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                            Word.U.fromValue(lvl0.getField(41, "dom")), 567171042, 504676662)));
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    lvl0.setField(35, "leadingCoefficient",
                            ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                            Word.U.fromValue(lvl0.getField(41, "dom")), 116128661, 494485782)));
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    lvl0.setField(36, "reductum",
                            ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                            Word.U.fromValue(lvl0.getField(41, "dom")), 19631281, 1011892878)));
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    lvl0.setField(33, "zero?",
                            ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                            Word.U.fromValue(lvl0.getField(41, "dom")), 206475020, 8655068)));
                    lvl0.setField(6, "HeuristicGcd",
                            ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                            ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), t7, 0)));
                    lvl0.setField(43, "dom",
                            (Value) ccall_WxWW(Clos.fromValue(lvl0.getField(6, "HeuristicGcd")),
                            Word.U.fromValue(lvl0.getField(7, "AldorInteger")),
                            ccall_WxWW(Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")),
                            Word.U.fromValue(lvl0.getField(7, "AldorInteger")),
                            ccall_Wx(Clos.fromValue(lvl0.getField(27, "new"))))));
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(0, "Partial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    // heuristicGcd and modularGcd are passed through c10_lazyFnGetter instead of a
                    // std getter adapter.
                    lvl0.setField(42, "heuristicGcd",
                            c10_lazyFnGetter(env0,
                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                            Word.U.fromValue(lvl0.getField(43, "dom")), 882499018, 562514559)));
                    lvl0.setField(5, "ModularUnivariateGcd",
                            ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                            ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), t8, 0)));
                    lvl0.setField(45, "dom",
                            (Value) ccall_WxWW(Clos.fromValue(lvl0.getField(5, "ModularUnivariateGcd")),
                            Word.U.fromValue(lvl0.getField(7, "AldorInteger")),
                            ccall_WxWW(Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")),
                            Word.U.fromValue(lvl0.getField(7, "AldorInteger")),
                            ccall_Wx(Clos.fromValue(lvl0.getField(27, "new"))))));
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(0, "Partial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    lvl0.setField(44, "modularGcd",
                            c10_lazyFnGetter(env0,
                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                            Word.U.fromValue(lvl0.getField(45, "dom")), 631860508, 562514559)));
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    Clos.fromValue(lvl0.getField(4, "DenseUnivariatePolynomial")).getEnv().ensure();
                    lvl0.setField(16, "*",
                            ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                            Word.U.fromValue(lvl0.getField(30, "dom")), 200083, 481695908)));
                    // stdout is set up last and forced at once, because the banner below writes
                    // through t17.
                    lvl0.setField(11, "stdout",
                            (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                            Word.U.fromValue(lvl0.getField(12, "dom")), 113466905, 182752316));
                    t17 = (Record) ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                            Word.U.fromValue(lvl0.getField(11, "stdout")));
                    // Leaves the jump table to print the banner at l4.
                    break l6;
                }
                case 70:
                    ccall_XxW(t133, Word.U.fromChar('0'));
                    t134 = t133;
                    target = 71;
                    continue;
                case 71:
                    break l28;
                case 72:
                {
                    t95 = Word.U.fromValue(t83.level().getField(4, "minus"));
                    ccall_XxW(t133, t95);
                    MultiRecord firstDiv2 = ccall_WWxWW(Clos.fromValue(t83.level().getField(19, "divide")), t127,
                            Word.U.fromSInt(10));
                    t85 = Word.U.fromValue(firstDiv2.getField(0, ""));
                    t86 = Word.U.fromValue(firstDiv2.getField(1, ""));
                    t87 = new Record(FORMAT_11);
                    t99 = ccall_WxW(Clos.fromValue(t83.level().getField(8, "-")), t86);
                    if (ccall_WxWW(Clos.fromValue(t83.level().getField(15, "<")), t99,
                            ccall_WxW(Clos.fromValue(t83.level().getField(17, "coerce")),
                            Word.U.fromSInt(10))).toBool()) {
                        target = 78;
                        continue;
                    }
                    t97 = ccall_WxW(Clos.fromValue(t83.level().getField(18, "machine")),
                            ccall_WxWW(Clos.fromValue(t83.level().getField(7, "+")), t99,
                            ccall_WxW(Clos.fromValue(t83.level().getField(17, "coerce")),
                            Word.U.fromSInt(87)))).toSInt();
                    t96 = Word.U.fromChar((char) t97);
                    break l29;
                }
                case 73:
                    break l31;
                case 74:
                    t91 = t84 == null;
                    if (t91) {
                        target = 75;
                        continue;
                    }
                    ccall_XxW(t133, Word.U.fromValue(t84.getField(0, "digit")));
                    t84 = (Record) Word.U.fromValue(t84.getField(1, "next"));
                    target = 74;
                    continue;
                case 75:
                    t134 = t133;
                    break l28;
                case 76:
                    t94 = ccall_WxW(Clos.fromValue(t83.level().getField(18, "machine")),
                            ccall_WxWW(Clos.fromValue(t83.level().getField(7, "+")), t89,
                            ccall_WxW(Clos.fromValue(t83.level().getField(17, "coerce")),
                            Word.U.fromSInt(48)))).toSInt();
                    t92 = Word.U.fromChar((char) t94);
                    target = 77;
                    continue;
                case 77:
                    break l30;
                case 78:
                    t98 = ccall_WxW(Clos.fromValue(t83.level().getField(18, "machine")),
                            ccall_WxWW(Clos.fromValue(t83.level().getField(7, "+")), t99,
                            ccall_WxW(Clos.fromValue(t83.level().getField(17, "coerce")),
                            Word.U.fromSInt(48)))).toSInt();
                    t96 = Word.U.fromChar((char) t98);
                    target = 79;
                    continue;
                case 79:
                    break l29;
                case 80:
                    break l35;
                case 81:
                    ((char[]) (char[]) t102)[t103] = '\0';
                    t103++;
                    target = 80;
                    continue;
                case 82:
                    break l36;
                case 83:
                    t106 = t109 + t107;
                    t105 = t106 + 1;
                    t102 = new char[t105];
                    t104 = t105 - 1;
                    t103 = 0;
                    break l35;
                case 84:
                    break l27;
                case 85:
                    t107 = 0;
                    break l36;
                case 86:
                    break l38;
                case 87:
                    break l41;
                case 88:
                    break l39;
                case 89:
                    if (++t123 <= t122) {
                        target = 95;
                        continue;
                    }
                    break l38;
                case 90:
                    if (t122 <= ++t123) {
                        target = 96;
                        continue;
                    }
                    target = 86;
                    continue;
                case 91:
                    t123++;
                    t124 = 3;
                    t113 = t123;
                    target = 88;
                    continue;
                case 92:
                    if (++t123 <= t122) {
                        target = 97;
                        continue;
                    }
                    target = 86;
                    continue;
                case 93:
                    break l40;
                case 94:
                    t123++;
                    target = 93;
                    continue;
                case 95:
                    t124 = 1;
                    t113 = t123;
                    target = 88;
                    continue;
                case 96:
                    t124 = 2;
                    t113 = t123;
                    target = 88;
                    continue;
                case 97:
                    t124 = 4;
                    t113 = t123;
                    target = 88;
                    continue;
                case 98:
                    break l34;
                case 99:
                    break l32;
                case 100:
                    if (++t120 <= t119) {
                        target = 106;
                        continue;
                    }
                    break l41;
                case 101:
                    if (t119 <= ++t120) {
                        target = 107;
                        continue;
                    }
                    target = 87;
                    continue;
                case 102:
                    t120++;
                    t121 = 3;
                    t116 = t120;
                    target = 99;
                    continue;
                case 103:
                    if (++t120 <= t119) {
                        target = 108;
                        continue;
                    }
                    target = 87;
                    continue;
                case 104:
                    break l33;
                case 105:
                    t120++;
                    target = 104;
                    continue;
                case 106:
                    t121 = 1;
                    t116 = t120;
                    target = 99;
                    continue;
                case 107:
                    t121 = 2;
                    t116 = t120;
                    target = 99;
                    continue;
                case 108:
                    t121 = 4;
                    t116 = t120;
                    target = 99;
                    continue;
                case 109:
                    break l9;
                case 110:
                    break l42;
                case 111:
                    if (t131) {
                        target = 121;
                        continue;
                    }
                    t128 = Word.U.fromValue(((Record) t78).getField(2, "high")).toSInt();
                    target = 119;
                    continue;
                case 112:
                    break l7;
                case 113:
                    break l8;
                case 114:
                    t130 += t129;
                    target = 113;
                    continue;
                case 115:
                    break l43;
                case 116:
                    t130 += t129;
                    break l43;
                case 117:
                    t132 = 3;
                    t127 = Word.U.fromSInt(t130);
                    target = 110;
                    continue;
                case 118:
                    t130 += t129;
                    t132 = 3;
                    t127 = Word.U.fromSInt(t130);
                    target = 110;
                    continue;
                case 119:
                    break l44;
                case 120:
                    t130++;
                    break l44;
                case 121:
                    t132 = 5;
                    t127 = Word.U.fromSInt(t130);
                    target = 110;
                    continue;
                case 122:
                    t130++;
                    t132 = 5;
                    t127 = Word.U.fromSInt(t130);
                    target = 110;
                    continue;
                case 123:
                    t132 = 1;
                    t127 = Word.U.fromSInt(t130);
                    break l42;
                case 124:
                    t132 = 2;
                    t127 = Word.U.fromSInt(t130);
                    target = 110;
                    continue;
                case 125:
                    t132 = 4;
                    t127 = Word.U.fromSInt(t130);
                    target = 110;
                    continue;
                case 126:
                    break;
                case 127:
                    t138 = null;
                    target = 128;
                    continue;
                case 128:
                    t137 = t138;
                    target = 126;
                    continue;
                case 129:
                    t138 = t140;
                    t137 = t138;
                    target = 126;
                    continue;
                case 130:
                    break l37;
                case 131:
                {
                    // A defType of 0 ends the lookup without calling defFun. t137 stays null,
                    // which sends control to case 69.
                    if (Word.U.fromValue(((Record) t181).getField(2, "defType")).toSInt() == 0) {
                        target = 127;
                        continue;
                    }
                    t139 = Clos.fromValue(((Record) t181).getField(3, "defFun"));
                    t136 = ccall_WxW(t139, Word.U.fromArray(t102));
                    // A negative defType returns the computed value without storing it. Only a
                    // positive one inserts a new entry.
                    t145 = Word.U.fromValue(((Record) t181).getField(2, "defType")).toSInt() <= 0;
                    if (t145) {
                        target = 140;
                        continue;
                    }
                    // The new entry pairs the looked-up name (lft) with the value from defFun
                    // (rgt).
                    t157 = new Record(FORMAT_21);
                    t157.setField(0, "lft", (Value) Word.U.fromArray(t102));
                    t157.setField(1, "rgt", (Value) t136);
                    // A null t146 means there is no earlier node to append to, so case 133 stores
                    // a new head in bucket t148 instead.
                    if (t146 == null) {
                        target = 133;
                        continue;
                    }
                    ccall_WxWW(Clos.fromValue(t135.level().getField(24, "append!")), t146,
                            Word.U.fromRec(t157));
                }
                // Reached by falling through from the append above as well as from case 133, so
                // nentr goes up exactly once for each stored entry.
                case 134:
                {
                    t159 = (Record) Word.U.fromValue(((Record) t181).getField(1, "tbl"));
                    t152 = Word.U.fromValue(t159.getField(0, "size")).toSInt();
                    ((Record) t181).setField(0, "nentr",
                            (Value) Word.U.fromSInt(Word.U.fromValue(((Record) t181).getField(0, "nentr")).toSInt() + 1));
                    t154 = Word.U.fromValue(((Record) t181).getField(0, "nentr")).toSInt();
                    // The table grows only once the entry count passes twice the bucket count.
                    // With size 8, the 17th entry triggers a rebuild into 16 buckets.
                    t153 = t154 <= t152 << 1;
                    if (t153) {
                        target = 135;
                        continue;
                    }
                    t170 = (Record) Word.U.fromValue(((Record) t181).getField(1, "tbl"));
                    t168 = Word.U.fromValue(t170.getField(0, "size")).toSInt();
                    // t163 is the doubled bucket count, and every old entry is rehashed modulo
                    // this value rather than the old size.
                    t163 = Word.U.fromSInt(t168 << 1);
                    t162 = ccall_WxWW(Clos.fromValue(t135.level().getField(19, "new")), t163,
                            ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                            Word.U.fromValue(t135.level().getField(23, "empty"))));
                    // Walks the old table one bucket at a time. The outer generator yields each
                    // bucket, and the inner one at case 137 yields that bucket's entries.
                    MultiRecord tableIter = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(Clos.fromValue(t135.level()
                            .getField(3, "allEntries")).getEnv().level().getField(18, "generator")),
                            Word.U.fromValue(((Record) t181).getField(1, "tbl"))));
                    t171 = Clos.fromValue(tableIter.getField(0, "done?"));
                    t172 = Clos.fromValue(tableIter.getField(1, "step!"));
                    t173 = Clos.fromValue(tableIter.getField(2, "value"));
                    t174 = Clos.fromValue(tableIter.getField(3, "bound"));
                }
                // Falls in from the rebuild setup. step! is called before done? is tested, and
                // value is read only after done? returns false.
                case 137:
                {
                    ccall_Xx(t172);
                    if (ccall_Wx(t171).toBool()) {
                        target = 138;
                        continue;
                    }
                    t179 = ccall_Wx(t173);
                    MultiRecord bucketIter = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(Clos.fromValue(t135.level()
                            .getField(3, "allEntries")).getEnv().level().getField(22, "generator")),
                            t179));
                    t175 = Clos.fromValue(bucketIter.getField(0, "done?"));
                    t176 = Clos.fromValue(bucketIter.getField(1, "step!"));
                    t177 = Clos.fromValue(bucketIter.getField(2, "value"));
                    t178 = Clos.fromValue(bucketIter.getField(3, "bound"));
                }
                // Inner loop over one old bucket. When it is exhausted, control returns to case
                // 137 for the next bucket.
                case 139:
                {
                    ccall_Xx(t176);
                    if (ccall_Wx(t175).toBool()) {
                        target = 137;
                        continue;
                    }
                    t180 = (Record) ccall_Wx(t177);
                    // Bucket index in the new array, computed with the same hash and mod as lookup
                    // so that later lookups land in the right bucket.
                    t161 = ccall_WxWW(Clos.fromValue(t135.nthParent(3).level().getField(11, "mod")),
                            ccall_WxW(Clos.fromValue(t135.nthParent(2).level().getField(2, "hash")),
                            Word.U.fromValue(t180.getField(0, "lft"))),
                            t163).toSInt();
                    t164 = Word.U.toArray(Word.U.fromValue(((Record) t162).getField(1, "arr")));
                    t160 = ((Word[]) (Word[]) t164)[t161];
                    // An empty new bucket gets a fresh head node in case 136. Otherwise the entry
                    // is appended to that bucket's chain.
                    if (t160 == null) {
                        target = 136;
                        continue;
                    }
                    ccall_WxWW(Clos.fromValue(t135.level().getField(24, "append!")), t160,
                            Word.U.fromRec(t180));
                    target = 139;
                    continue;
                }
                // The name was found, so the stored rgt value is wrapped as the result. A non-null
                // t137 makes the search move on to the next counter value.
                case 132:
                    t141 = (Record) Word.U.fromValue(((Record) t147).getField(0, "elt"));
                    t142 = new Record(FORMAT_22);
                    t142.setField(0, "val", (Value) Word.U.fromValue(t141.getField(1, "rgt")));
                    t137 = Word.U.fromRec(t142);
                    break;
                case 133:
                    t156 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                            Word.U.fromValue(t135.level().getField(23, "empty")));
                    t155 = new Record(FORMAT_24);
                    t155.setField(0, "elt", (Value) Word.U.fromRec(t157));
                    t155.setField(1, "next", (Value) t156);
                    t158 = Word.U.toArray(Word.U.fromValue(((Record) Word.U.fromValue(((Record) t181)
                            .getField(1, "tbl"))).getField(1, "arr")));
                    ((Word[]) (Word[]) t158)[t148] = Word.U.fromRec(t155);
                    target = 134;
                    continue;
                // The new table is stored in tbl before the old one is handed to free!, so tbl is
                // never left holding the table being released. Falls into case 135.
                case 138:
                    t169 = Word.U.fromValue(((Record) t181).getField(1, "tbl"));
                    ((Record) t181).setField(1, "tbl", (Value) t162);
                    ccall_XxW(Clos.fromValue(t135.level().getField(17, "free!")), t169);
                // Shared exit for both the plain insert and the rebuild. The result record wraps
                // the value computed by defFun.
                case 135:
                    t144 = new Record(FORMAT_22);
                    t144.setField(0, "val", (Value) t136);
                    t140 = Word.U.fromRec(t144);
                    t138 = t140;
                    t137 = t138;
                    target = 126;
                    continue;
                case 136:
                    t166 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                            Word.U.fromValue(t135.level().getField(23, "empty")));
                    t165 = new Record(FORMAT_24);
                    t165.setField(0, "elt", (Value) Word.U.fromRec(t180));
                    t165.setField(1, "next", (Value) t166);
                    t167 = Word.U.toArray(Word.U.fromValue(((Record) t162).getField(1, "arr")));
                    ((Word[]) (Word[]) t167)[t161] = Word.U.fromRec(t165);
                    target = 139;
                    continue;
                case 140:
                    t143 = new Record(FORMAT_22);
                    t143.setField(0, "val", (Value) t136);
                    t140 = Word.U.fromRec(t143);
                    target = 129;
                    continue;
                default:
                    continue;
                }
                // A null result means the name is not in the table, and it is taken. Any other
                // result means the name is in use, and the range walk resumes at the step chosen
                // by t132.
                if (t137 == null) {
                    target = 69;
                    continue;
                }
                // t132 records the kind of range being walked: 1 is closed with a positive step
                // other than 1, 2 is closed with a negative step, 3 is open with a step other than
                // 1, 4 is closed with step 1, and 5 is open with step 1.
                switch (t132) {
                case 0:
                    target = 109;
                    continue;
                case 1:
                    target = 114;
                    continue;
                case 2:
                    target = 116;
                    continue;
                case 3:
                    target = 118;
                    continue;
                case 4:
                    target = 120;
                    continue;
                case 5:
                    target = 122;
                    continue;
                default:
                    continue;
                }
            } // l44
            if (t130 <= t128) {
                target = 125;
                continue;
            }
            target = 112;
            continue;
            } // l43
            if (t128 <= t130) {
                target = 124;
                continue;
            }
            target = 112;
            continue;
            } // l42
            // Prints the second candidate's digits exactly as for the first, into the buffer of
            // t77's environment.
            Clos.fromValue(t77.nthParent(2).level().getField(19, "<<")).getEnv().ensure();
            t79 = Clos.fromValue(t77.nthParent(2).level().getField(19, "<<")).getEnv();
            Clos.fromValue(t77.nthParent(2).level().getField(18, "coerce")).getEnv().ensure();
            t80 = Clos.fromValue(t77.nthParent(2).level().getField(18, "coerce")).getEnv();
            t82 = Word.U.fromValue(t77.level().getField(11, "buffer"));
            t81 = new Env(new EnvRecord(FORMAT_16), Clos.fromValue(t80.level().getField(5, "putc!")).getEnv());
            t81.level().setField(0, "s", (Value) t82);
            t81.level().setField(1, "i", (Value) Word.U.fromSInt(0));
            t133 = new Clos(t81, C21_putc_BANG_);
            Clos.fromValue(t79.level().getField(62, "print")).getEnv().ensure();
            t83 = Clos.fromValue(t79.level().getField(62, "print")).getEnv();
            t100 = t127;
            if (ccall_WxW(Clos.fromValue(t83.level().getField(10, "zero?")), t127).toBool()) {
                target = 70;
                continue;
            }
            t84 = null;
            if (ccall_WxWW(Clos.fromValue(t83.level().getField(15, "<")), t127,
                    ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                    Word.U.fromValue(t83.level().getField(6, "0")))).toBool()) {
                target = 72;
                continue;
            }
            break l31;
            } // l41
            t123 = 0;
            } // l40
            t124 = 5;
            t113 = t123;
            } // l39
            t118 = ((char[]) (char[]) t126)[t113];
            t112 = t118;
            t111 = t112 == 0;
            if (t111) {
                target = 86;
                continue;
            }
            ((char[]) (char[]) t102)[t101] = t118;
            t101++;
            switch (t124) {
            case 0:
                target = 87;
                continue;
            case 1:
                target = 89;
                continue;
            case 2:
                target = 90;
                continue;
            case 3:
                target = 91;
                continue;
            case 4:
                target = 92;
                continue;
            case 5:
                target = 94;
                continue;
            default:
                continue;
            }
            } // l38
            // t181 is the stable table, with fields nentr, tbl, defType and defFun. tbl holds size
            // and the bucket array arr.
            Clos.fromValue(t77.nthParent(2).level().getField(8, "find")).getEnv().ensure();
            t135 = Clos.fromValue(t77.nthParent(2).level().getField(8, "find")).getEnv();
            t181 = Word.U.fromValue(t77.level().getField(12, "stable"));
            t150 = (Record) Word.U.fromValue(((Record) t181).getField(1, "tbl"));
            // The bucket index is the name's hash modulo the current bucket count.
            t148 = ccall_WxWW(Clos.fromValue(t135.nthParent(3).level().getField(11, "mod")),
                    ccall_WxW(Clos.fromValue(t135.nthParent(2).level().getField(2, "hash")),
                    Word.U.fromArray(t102)),
                    Word.U.fromValue(t150.getField(0, "size"))).toSInt();
            t151 = Word.U.toArray(Word.U.fromValue(((Record) Word.U.fromValue(((Record) t181)
                    .getField(1, "tbl"))).getField(1, "arr")));
            t147 = ((Word[]) (Word[]) t151)[t148];
            // t146 trails the walk as the node before t147, so a miss can append after it.
            t146 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                    Word.U.fromValue(t135.level().getField(23, "empty")));
            } // l37
            // Reaching the end of the chain without a match hands over to case 131, which decides
            // whether to insert.
            t149 = t147 == null;
            if (t149) {
                target = 131;
                continue;
            }
            // Names are compared with the table's own = rather than by reference.
            if (ccall_WxWW(Clos.fromValue(t135.level().getField(21, "=")),
                    Word.U.fromArray(t102),
                    Word.U.fromValue(((Record) Word.U.fromValue(((Record) t147)
                    .getField(0, "elt"))).getField(0, "lft"))).toBool()) {
                target = 132;
                continue;
            }
            // Moves along the chain, keeping the previous node.
            t146 = t147;
            t147 = Word.U.fromValue(((Record) t147).getField(1, "next"));
            target = 130;
            continue;
            } // l36
            // Measures the digits in the buffer, up to the nul written after printing.
            t108 = ((char[]) (char[]) t126)[t107];
            if (t108 == '\0') {
                target = 83;
                continue;
            }
            t107++;
            target = 82;
            continue;
            } // l35
            if (t103 <= t104) {
                target = 81;
                continue;
            }
            ((char[]) (char[]) t102)[t106] = '\0';
            // The terminator goes at t106, right after the prefix and digits. t101 is the shared
            // write index for both copies.
            t101 = 0;
            } // l34
            t120 = 0;
            } // l33
            t121 = 5;
            t116 = t120;
            } // l32
            t117 = ((char[]) (char[]) t125)[t116];
            t115 = t117;
            t114 = t115 == 0;
            if (t114) {
                target = 87;
                continue;
            }
            ((char[]) (char[]) t102)[t101] = t117;
            t101++;
            switch (t121) {
            case 0:
                target = 98;
                continue;
            case 1:
                target = 100;
                continue;
            case 2:
                target = 101;
                continue;
            case 3:
                target = 102;
                continue;
            case 4:
                target = 103;
                continue;
            case 5:
                target = 105;
                continue;
            default:
                continue;
            }
            } // l31
            if (ccall_WxW(Clos.fromValue(t83.level().getField(10, "zero?")), t100).toBool()) {
                target = 74;
                continue;
            }
            MultiRecord nextDiv2 = ccall_WWxWW(Clos.fromValue(t83.level().getField(19, "divide")), t100,
                    Word.U.fromSInt(10));
            t88 = Word.U.fromValue(nextDiv2.getField(0, ""));
            t89 = Word.U.fromValue(nextDiv2.getField(1, ""));
            t100 = t88;
            t90 = new Record(FORMAT_11);
            if (ccall_WxWW(Clos.fromValue(t83.level().getField(15, "<")), t89,
                    ccall_WxW(Clos.fromValue(t83.level().getField(17, "coerce")),
                    Word.U.fromSInt(10))).toBool()) {
                target = 76;
                continue;
            }
            t93 = ccall_WxW(Clos.fromValue(t83.level().getField(18, "machine")),
                    ccall_WxWW(Clos.fromValue(t83.level().getField(7, "+")), t89,
                    ccall_WxW(Clos.fromValue(t83.level().getField(17, "coerce")),
                    Word.U.fromSInt(87)))).toSInt();
            t92 = Word.U.fromChar((char) t93);
            } // l30
            t90.setField(0, "digit", (Value) t92);
            t90.setField(1, "next", (Value) Word.U.fromRec(t84));
            t84 = t90;
            target = 73;
            continue;
            } // l29
            t87.setField(0, "digit", (Value) t96);
            t87.setField(1, "next", (Value) null);
            t84 = t87;
            t100 = ccall_WxW(Clos.fromValue(t83.level().getField(8, "-")), t85);
            target = 73;
            continue;
            } // l28
            ccall_XxW(t134, Word.U.fromChar('\0'));
            t125 = "%v\0".toCharArray();
            t126 = Word.U.toArray(Word.U.fromValue(t77.level().getField(11, "buffer")));
            t109 = 0;
            } // l27
            t110 = ((char[]) (char[]) t125)[t109];
            if (t110 == '\0') {
                target = 85;
                continue;
            }
            t109++;
            target = 84;
            continue;
            } // l26
            // Closed range with step 1 keeps going while low <= high. For example, low 3 and high
            // 5 try 3, 4 and 5, then fail.
            if (t72 <= t70) {
                target = 68;
                continue;
            }
            target = 55;
            continue;
            } // l25
            // A downward range keeps going while high <= low.
            if (t70 <= t72) {
                target = 67;
                continue;
            }
            target = 55;
            continue;
            } // l24
            // t69 is the candidate counter value. The lines below print it in decimal into the
            // buffer held in the environment of new.
            Clos.fromValue(t18.nthParent(2).level().getField(19, "<<")).getEnv().ensure();
            t21 = Clos.fromValue(t18.nthParent(2).level().getField(19, "<<")).getEnv();
            Clos.fromValue(t18.nthParent(2).level().getField(18, "coerce")).getEnv().ensure();
            t22 = Clos.fromValue(t18.nthParent(2).level().getField(18, "coerce")).getEnv();
            t24 = Word.U.fromValue(t18.level().getField(11, "buffer"));
            // putc! gets its own environment, with s bound to the buffer and i set to 0, so every
            // print writes the buffer from its start.
            t23 = new Env(new EnvRecord(FORMAT_16), Clos.fromValue(t22.level().getField(5, "putc!")).getEnv());
            t23.level().setField(0, "s", (Value) t24);
            t23.level().setField(1, "i", (Value) Word.U.fromSInt(0));
            t75 = new Clos(t23, C21_putc_BANG_);
            Clos.fromValue(t21.level().getField(62, "print")).getEnv().ensure();
            t25 = Clos.fromValue(t21.level().getField(62, "print")).getEnv();
            t42 = t69;
            // Zero prints as a single '0' (case 13), because the digit loop would emit nothing for
            // it.
            if (ccall_WxW(Clos.fromValue(t25.level().getField(10, "zero?")), t69).toBool()) {
                target = 13;
                continue;
            }
            t26 = null;
            // Negative values go to case 15, which writes the sign and peels off the first digit
            // before joining the common loop.
            if (ccall_WxWW(Clos.fromValue(t25.level().getField(15, "<")), t69,
                    ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                    Word.U.fromValue(t25.level().getField(6, "0")))).toBool()) {
                target = 15;
                continue;
            }
            break l14;
            } // l23
            t65 = 0;
            } // l22
            t66 = 5;
            t55 = t65;
            } // l21
            t60 = ((char[]) (char[]) t68)[t55];
            t54 = t60;
            t53 = t54 == 0;
            if (t53) {
                target = 29;
                continue;
            }
            ((char[]) (char[]) t44)[t43] = t60;
            t43++;
            switch (t66) {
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
            } // l20
            // Looks the name up in the stable table. Null means the name is unused, and it is
            // accepted in case 12.
            t20 = ccall_WxWW(Clos.fromValue(t18.nthParent(2).level().getField(8, "find")),
                    Word.U.fromArray(t44),
                    Word.U.fromValue(t18.level().getField(12, "stable")));
            if (t20 == null) {
                target = 12;
                continue;
            }
            // Uses the same resume codes as t132. A name already present sends control back to
            // advance the range for another candidate.
            switch (t74) {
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
            } // l19
            t50 = ((char[]) (char[]) t68)[t49];
            if (t50 == '\0') {
                target = 26;
                continue;
            }
            t49++;
            target = 25;
            continue;
            } // l18
            // Clears every slot, then places the terminator at t48, just past the last character.
            if (t45 <= t46) {
                target = 24;
                continue;
            }
            ((char[]) (char[]) t44)[t48] = '\0';
            // t43 is the write index shared by both copy loops, so the digits land right after the
            // prefix.
            t43 = 0;
            } // l17
            t62 = 0;
            } // l16
            t63 = 5;
            t58 = t62;
            } // l15
            // The prefix copy stops at its nul without copying it, and the buffer copy then
            // continues at the same t43.
            t59 = ((char[]) (char[]) t67)[t58];
            t57 = t59;
            t56 = t57 == 0;
            if (t56) {
                target = 30;
                continue;
            }
            ((char[]) (char[]) t44)[t43] = t59;
            t43++;
            // In these copy loops the resume code is always 5, which only advances the read index
            // and loops again.
            switch (t63) {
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
            } // l14
            // The digit loop stops when the remaining quotient is zero. Case 17 then writes the
            // collected digits.
            if (ccall_WxW(Clos.fromValue(t25.level().getField(10, "zero?")), t42).toBool()) {
                target = 17;
                continue;
            }
            MultiRecord nextDiv = ccall_WWxWW(Clos.fromValue(t25.level().getField(19, "divide")), t42,
                    Word.U.fromSInt(10));
            t30 = Word.U.fromValue(nextDiv.getField(0, ""));
            t31 = Word.U.fromValue(nextDiv.getField(1, ""));
            t42 = t30;
            t32 = new Record(FORMAT_11);
            // Remainders below 10 become '0' to '9' by adding 48. A remainder of 10 or more would
            // add 87, so 10 maps to 97, which is 'a'.
            if (ccall_WxWW(Clos.fromValue(t25.level().getField(15, "<")), t31,
                    ccall_WxW(Clos.fromValue(t25.level().getField(17, "coerce")), Word.U.fromSInt(10)))
                    .toBool()) {
                target = 19;
                continue;
            }
            t35 = ccall_WxW(Clos.fromValue(t25.level().getField(18, "machine")),
                    ccall_WxWW(Clos.fromValue(t25.level().getField(7, "+")), t31,
                    ccall_WxW(Clos.fromValue(t25.level().getField(17, "coerce")), Word.U.fromSInt(87))))
                    .toSInt();
            t34 = Word.U.fromChar((char) t35);
            } // l13
            // Each digit is pushed onto the front of the list, so the last remainder comes first.
            // 123 gives remainders 3, 2, 1, and the list reads 1, 2, 3.
            t32.setField(0, "digit", (Value) t34);
            t32.setField(1, "next", (Value) Word.U.fromRec(t26));
            t26 = t32;
            target = 16;
            continue;
            } // l12
            // The first digit peeled off becomes the list tail (next is null), and the remaining
            // digits are pushed in front of it by the common loop.
            t29.setField(0, "digit", (Value) t38);
            t29.setField(1, "next", (Value) null);
            t26 = t29;
            t42 = ccall_WxW(Clos.fromValue(t25.level().getField(8, "-")), t27);
            target = 16;
            continue;
            } // l11
            // The nul marks where this print ended, because the same buffer is reused by every
            // print.
            ccall_XxW(t76, Word.U.fromChar('\0'));
            // The candidate name is "%v" followed by the printed digits. Both parts are measured
            // up to their nul before copying.
            t67 = "%v\0".toCharArray();
            t68 = Word.U.toArray(Word.U.fromValue(t18.level().getField(11, "buffer")));
            t51 = 0;
            } // l10
            t52 = ((char[]) (char[]) t67)[t51];
            if (t52 == '\0') {
                target = 28;
                continue;
            }
            t51++;
            target = 27;
            continue;
            } // l9
            t131 = Word.U.fromValue(((Record) t78).getField(0, "open")).toBool();
            t130 = Word.U.fromValue(((Record) t78).getField(1, "low")).toSInt();
            t129 = Word.U.fromValue(((Record) t78).getField(3, "step")).toSInt();
            if (t129 == 1) {
                target = 111;
                continue;
            }
            if (t131) {
                target = 117;
                continue;
            }
            t128 = Word.U.fromValue(((Record) t78).getField(2, "high")).toSInt();
            if (t129 < 0) {
                target = 115;
                continue;
            }
            } // l8
            if (t130 <= t128) {
                target = 123;
                continue;
            }
            } // l7
            // The same failure for the second name search, whose range was empty or ran out.
            throw new FoamException(102);
            } // l6
            // In the banner loop, t15 indexes the text and the loop stops at its nul.
            t15 = 0;
            } // l5
            t16 = 5;
            t12 = t15;
            } // l4
            // Characters are written one at a time until the nul, which itself is not written.
            t13 = "Testing sit_dup...\0".toCharArray()[t12];
            t11 = t13;
            t10 = t11 == 0;
            if (t10) {
                target = 0;
                continue;
            }
            ccall_XxW(Clos.fromValue(t17.getField(0, "write")), Word.U.fromChar(t13));
            // This loop only ever sets resume code 5, so it simply advances t15.
            switch (t16) {
            case 0:
                target = 1;
                continue;
            case 1:
                target = 3;
                continue;
            case 2:
                target = 4;
                continue;
            case 3:
                target = 5;
                continue;
            case 4:
                target = 6;
                continue;
            case 5:
                target = 8;
                continue;
            default:
                continue;
            }
            } // l3
            // A newline and flush end the banner line before the tests run.
            ccall_XxW(Clos.fromValue(t17.getField(0, "write")), Word.U.fromChar('\n'));
            ccall_Xx(Clos.fromValue(t17.getField(1, "flush")));
            // The three tests run in this order. Each receives its name as a nul-terminated char
            // array and its closure looked up by the global name registered at the start.
            c1_aldorTest(env0, Word.U.fromArray("degree\0".toCharArray()),
                    Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_dup_jtest_degree_003890423"))));
            c1_aldorTest(env0, Word.U.fromArray("exactQuotient\0".toCharArray()),
                    Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_dup_jtest_exactQuotient_003890423"))));
            c1_aldorTest(env0, Word.U.fromArray("diff\0".toCharArray()),
                    Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_dup_jtest_diff_003890423"))));
            t9 = (Record) ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                    Word.U.fromValue(lvl0.getField(11, "stdout")));
            ccall_XxW(Clos.fromValue(t9.getField(0, "write")), Word.U.fromChar('\n'));
            ccall_Xx(Clos.fromValue(t9.getField(1, "flush")));
            return;
            } // l2
            // An exhausted range leaves the loop and ends in FoamException 102 below.
            if (t72 > t70) {
                break;
            }
            target = 66;
        }
        // Reached only when no counter value in the first range gave an unused name.
        throw new FoamException(102);
    }
}
