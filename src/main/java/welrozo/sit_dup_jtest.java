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

import java.math.BigInteger;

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

    /**
     * Exposes c3_exactQuotient as a Fn. The vals arguments are ignored, and only env is passed on.
     */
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
    /**
     * Layout of every record built in this class: field 0 siz is the length of the koeffs array,
     * field 1 deg is the degree, and field 2 koeffs holds the coefficients. Records from the
     * trimming path keep siz at the allocated length while deg can be lower.
     */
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
                    ((char[]) t44)[t45] = '\0';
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
                    ((char[]) t102)[t103] = '\0';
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
                    t160 = ((Word[]) t164)[t161];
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
                    ((Word[]) t158)[t148] = Word.U.fromRec(t155);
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
                    ((Word[]) t167)[t161] = Word.U.fromRec(t165);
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
            t118 = ((char[]) t126)[t113];
            t112 = t118;
            t111 = t112 == 0;
            if (t111) {
                target = 86;
                continue;
            }
            ((char[]) t102)[t101] = t118;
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
            t147 = ((Word[]) t151)[t148];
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
            t108 = ((char[]) t126)[t107];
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
            ((char[]) t102)[t106] = '\0';
            // The terminator goes at t106, right after the prefix and digits. t101 is the shared
            // write index for both copies.
            t101 = 0;
            } // l34
            t120 = 0;
            } // l33
            t121 = 5;
            t116 = t120;
            } // l32
            t117 = ((char[]) t125)[t116];
            t115 = t117;
            t114 = t115 == 0;
            if (t114) {
                target = 87;
                continue;
            }
            ((char[]) t102)[t101] = t117;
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
            t110 = ((char[]) t125)[t109];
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
            t60 = ((char[]) t68)[t55];
            t54 = t60;
            t53 = t54 == 0;
            if (t53) {
                target = 29;
                continue;
            }
            ((char[]) t44)[t43] = t60;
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
            t50 = ((char[]) t68)[t49];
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
            ((char[]) t44)[t48] = '\0';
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
            t59 = ((char[]) t67)[t58];
            t57 = t59;
            t56 = t57 == 0;
            if (t56) {
                target = 30;
                continue;
            }
            ((char[]) t44)[t43] = t59;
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
            t52 = ((char[]) t67)[t51];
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

    private Fn C1_aldorTest = new Fn("C1_aldorTest")
    {
        public Value ocall(Env env,Value... vals)
        {
            Word ret = c1_aldorTest(env,Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
            return (Value)(ret);
        }
    };

    private Word c1_aldorTest(Env env1,Word name,Word func)
    {
        Record lineOut = null;
        Record errOut = null;
        Record okOut = null;
        Word result = null;
        boolean ok = false;
        boolean errEnd = false;
        boolean okEnd = false;
        boolean dotsEnd = false;
        boolean testEnd = false;
        boolean nameEnd = false;
        int errCode = 0;
        int errPos = 0;
        int errLimit = 0;
        int errIndex = 0;
        int errNext = 0;
        int okCode = 0;
        int okPos = 0;
        int okLimit = 0;
        int okIndex = 0;
        int okNext = 0;
        int dotsCode = 0;
        int dotsPos = 0;
        int dotsLimit = 0;
        int dotsIndex = 0;
        int dotsNext = 0;
        int testCode = 0;
        int testPos = 0;
        int testLimit = 0;
        int testIndex = 0;
        int testNext = 0;
        int nameCode = 0;
        int namePos = 0;
        int nameLimit = 0;
        int nameIndex = 0;
        int nameNext = 0;
        char errChar = 0;
        char okChar = 0;
        char dotsChar = 0;
        char testChar = 0;
        char nameChar = 0;
        EnvRecord level = env1.level();
        Record testOut = (Record)ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                Word.U.fromValue(level.getField(10,"stderr")));
        int target = -1; /* start at top */
        while(true)
        {
            switch(target)
            {
            case -1: /* start point */
            case 37:
                testIndex = 0;
            case 43:
                testNext = 5;
                testPos = testIndex;
            case 38:
                testChar = ("    testing "+"\u0000").toCharArray()[testPos];
                testCode = (int) testChar;
                testEnd = (testCode == 0);
                if(testEnd) target = 48;
                else
                {
                    ccall_XxW(Clos.fromValue(testOut.getField(0,"write")),Word.U.fromChar(testChar));
                    switch(testNext)
                    {
                    case 0:
                        target = 37;
                        break;
                    case 1:
                        target = 39;
                        break;
                    case 2:
                        target = 40;
                        break;
                    case 3:
                        target = 41;
                        break;
                    case 4:
                        target = 42;
                        break;
                    case 5:
                        target = 44;
                        break;
                    }
                }
                break;
            case 40:
                if(testLimit <= ++testIndex) target = 46;
                else target = 48;
                break;
            case 41:
                testIndex++;
                testNext = 3;
                testPos = testIndex;
                target = 38;
                break;
            case 42:
                if(++testIndex <= testLimit) target = 47;
                else target = 48;
                break;
            case 44:
                testIndex++;
                target = 43;
                break;
            case 45:
                testNext = 1;
                testPos = testIndex;
                target = 38;
                break;
            case 46:
                testNext = 2;
                testPos = testIndex;
                target = 38;
                break;
            case 47:
                testNext = 4;
                testPos = testIndex;
                target = 38;
                break;
            case 39:
                if(++testIndex <= testLimit)
                {
                    target = 45;
                    break;
                }
            case 48:
                nameIndex = 0;
            case 54:
                nameNext = 5;
                namePos = nameIndex;
            case 49:
                nameChar = ((char[])Word.U.toArray(name))[namePos];
                nameCode = (int) nameChar;
                nameEnd = (nameCode == 0);
                if(nameEnd) target = 26;
                else
                {
                    ccall_XxW(Clos.fromValue(testOut.getField(0,"write")),Word.U.fromChar(nameChar));
                    switch(nameNext)
                    {
                    case 0:
                        target = 48;
                        break;
                    case 1:
                        target = 50;
                        break;
                    case 2:
                        target = 51;
                        break;
                    case 3:
                        target = 52;
                        break;
                    case 4:
                        target = 53;
                        break;
                    case 5:
                        target = 55;
                        break;
                    }
                }
                break;
            case 51:
                if(nameLimit <= ++nameIndex) target = 57;
                else target = 26;
                break;
            case 52:
                nameIndex++;
                nameNext = 3;
                namePos = nameIndex;
                target = 49;
                break;
            case 53:
                if(++nameIndex <= nameLimit) target = 58;
                else target = 26;
                break;
            case 55:
                nameIndex++;
                target = 54;
                break;
            case 56:
                nameNext = 1;
                namePos = nameIndex;
                target = 49;
                break;
            case 57:
                nameNext = 2;
                namePos = nameIndex;
                target = 49;
                break;
            case 58:
                nameNext = 4;
                namePos = nameIndex;
                target = 49;
                break;
            case 50:
                if(++nameIndex <= nameLimit)
                {
                    target = 56;
                    break;
                }
            case 26:
                dotsIndex = 0;
            case 32:
                dotsNext = 5;
                dotsPos = dotsIndex;
            case 27:
                dotsChar = ("...                "+"\u0000").toCharArray()[dotsPos];
                dotsCode = (int) dotsChar;
                dotsEnd = (dotsCode == 0);
                if(dotsEnd) target = 25;
                else
                {
                    ccall_XxW(Clos.fromValue(testOut.getField(0,"write")),Word.U.fromChar(dotsChar));
                    switch(dotsNext)
                    {
                    case 0:
                        target = 26;
                        break;
                    case 1:
                        target = 28;
                        break;
                    case 2:
                        target = 29;
                        break;
                    case 3:
                        target = 30;
                        break;
                    case 4:
                        target = 31;
                        break;
                    case 5:
                        target = 33;
                        break;
                    }
                }
                break;
            case 29:
                if(dotsLimit <= ++dotsIndex) target = 35;
                else target = 25;
                break;
            case 30:
                dotsIndex++;
                dotsNext = 3;
                dotsPos = dotsIndex;
                target = 27;
                break;
            case 31:
                if(++dotsIndex <= dotsLimit) target = 36;
                else target = 25;
                break;
            case 33:
                dotsIndex++;
                target = 32;
                break;
            case 34:
                dotsNext = 1;
                dotsPos = dotsIndex;
                target = 27;
                break;
            case 35:
                dotsNext = 2;
                dotsPos = dotsIndex;
                target = 27;
                break;
            case 36:
                dotsNext = 4;
                dotsPos = dotsIndex;
                target = 27;
                break;
            case 28:
                if(++dotsIndex <= dotsLimit)
                {
                    target = 34;
                    break;
                }
            case 25:
                ok = ccall_Wx((Clos)func).toBool();
                if(ok)
                {
                    target = 0;
                    break;
                }
                errOut = (Record)ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                        Word.U.fromValue(level.getField(10,"stderr")));
            case 3:
                errIndex = 0;
            case 9:
                errNext = 5;
                errPos = errIndex;
            case 4:
                errChar = ("ERROR"+"\u0000").toCharArray()[errPos];
                errCode = (int) errChar;
                errEnd = (errCode == 0);
                if(errEnd) target = 67;
                else
                {
                    ccall_XxW(Clos.fromValue(errOut.getField(0,"write")),Word.U.fromChar(errChar));
                    switch(errNext)
                    {
                    case 0:
                        target = 3;
                        break;
                    case 1:
                        target = 5;
                        break;
                    case 2:
                        target = 6;
                        break;
                    case 3:
                        target = 7;
                        break;
                    case 4:
                        target = 8;
                        break;
                    case 5:
                        target = 10;
                        break;
                    }
                }
                break;
            case 5:
                if(++errIndex <= errLimit) target = 11;
                else
                {
                    lineOut = (Record)ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                            Word.U.fromValue(level.getField(10,"stderr")));
                    ccall_XxW(Clos.fromValue(lineOut.getField(0,"write")),Word.U.fromChar('\n'));
                    target = 1;
                }
                break;
            case 6:
                if(errLimit <= ++errIndex) target = 12;
                else
                {
                    lineOut = (Record)ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                            Word.U.fromValue(level.getField(10,"stderr")));
                    ccall_XxW(Clos.fromValue(lineOut.getField(0,"write")),Word.U.fromChar('\n'));
                    target = 1;
                }
                break;
            case 7:
                errIndex++;
                errNext = 3;
                errPos = errIndex;
                target = 4;
                break;
            case 8:
                if(++errIndex <= errLimit) target = 13;
                else
                {
                    lineOut = (Record)ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                            Word.U.fromValue(level.getField(10,"stderr")));
                    ccall_XxW(Clos.fromValue(lineOut.getField(0,"write")),Word.U.fromChar('\n'));
                    target = 1;
                }
                break;
            case 10:
                errIndex++;
                target = 9;
                break;
            case 11:
                errNext = 1;
                errPos = errIndex;
                target = 4;
                break;
            case 12:
                errNext = 2;
                errPos = errIndex;
                target = 4;
                break;
            case 13:
                errNext = 4;
                errPos = errIndex;
                target = 4;
                break;
            case 67:
                lineOut = (Record)ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                        Word.U.fromValue(level.getField(10,"stderr")));
                ccall_XxW(Clos.fromValue(lineOut.getField(0,"write")),Word.U.fromChar('\n'));
                target = 1;
                break;
            case 1:
                ccall_WxW(Clos.fromValue(level.getField(9,"error")),ccall_WxWW(Clos.fromValue(level.getField(8,"+")),
                        ccall_WxWW(Clos.fromValue(level.getField(8,"+")),Word.U.fromArray(("Test "+"\u0000").toCharArray
                        ()),name),Word.U.fromArray((" failed"+"\u0000").toCharArray())));
                return result;
            case 0:
                okOut = (Record)ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                        Word.U.fromValue(level.getField(10,"stderr")));
            case 14:
                okIndex = 0;
            case 20:
                okNext = 5;
                okPos = okIndex;
            case 15:
                okChar = ("OK"+"\u0000").toCharArray()[okPos];
                okCode = (int) okChar;
                okEnd = (okCode == 0);
                if(okEnd) target = 71;
                else
                {
                    ccall_XxW(Clos.fromValue(okOut.getField(0,"write")),Word.U.fromChar(okChar));
                    switch(okNext)
                    {
                    case 0:
                        target = 14;
                        break;
                    case 1:
                        target = 16;
                        break;
                    case 2:
                        target = 17;
                        break;
                    case 3:
                        target = 18;
                        break;
                    case 4:
                        target = 19;
                        break;
                    case 5:
                        target = 21;
                        break;
                    }
                }
                break;
            case 17:
                if(okLimit <= ++okIndex) target = 23;
                else
                {
                    lineOut = (Record)ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                            Word.U.fromValue(level.getField(10,"stderr")));
                    ccall_XxW(Clos.fromValue(lineOut.getField(0,"write")),Word.U.fromChar('\n'));
                    target = 65;
                }
                break;
            case 18:
                okIndex++;
                okNext = 3;
                okPos = okIndex;
                target = 15;
                break;
            case 19:
                if(++okIndex <= okLimit) target = 24;
                else
                {
                    lineOut = (Record)ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                            Word.U.fromValue(level.getField(10,"stderr")));
                    ccall_XxW(Clos.fromValue(lineOut.getField(0,"write")),Word.U.fromChar('\n'));
                    target = 65;
                }
                break;
            case 21:
                okIndex++;
                target = 20;
                break;
            case 22:
                okNext = 1;
                okPos = okIndex;
                target = 15;
                break;
            case 23:
                okNext = 2;
                okPos = okIndex;
                target = 15;
                break;
            case 24:
                okNext = 4;
                okPos = okIndex;
                target = 15;
                break;
            case 71:
                lineOut = (Record)ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                        Word.U.fromValue(level.getField(10,"stderr")));
                ccall_XxW(Clos.fromValue(lineOut.getField(0,"write")),Word.U.fromChar('\n'));
                target = 65;
                break;
            case 16:
                if(++okIndex <= okLimit)
                {
                    target = 22;
                    break;
                }
                lineOut = (Record)ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                        Word.U.fromValue(level.getField(10,"stderr")));
                ccall_XxW(Clos.fromValue(lineOut.getField(0,"write")),Word.U.fromChar('\n'));
            case 65:
                result = Word.U.fromBool(ok);
                target = 2;
                break;
            case 2:
                return result;
            }
        }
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
					t27 = foamj.Math.isZero(((Word[]) t21)[t28].toBInt());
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
					((Word[]) t21)[t32] = ((Word[]) t9)[t32];
					t32++;
					target = 29;
					continue;
				case 32:
					((Word[]) t21)[t30] = ((Word[]) t8)[t30];
					t30++;
					target = 31;
					continue;
				case 34:
					t17 = Word.U.fromBInt(foamj.Math.plus(((Word[]) t9)[t31].toBInt(),
							((Word[]) t8)[t31].toBInt()));
					((Word[]) t21)[t31] = t17;
					t31++;
					target = 33;
					continue;
				case 35:
					t25 = Word.U.toArray(Word.U.fromValue(((Record) t39).getField(2, "koeffs")));
					if (foamj.Math.isZero(((Word[]) t25)[0].toBInt())) {
						target = 4;
						continue;
					}
					target = 15;
					continue;
				case 36:
					t26 = Word.U.toArray(Word.U.fromValue(((Record) t1_x).getField(2, "koeffs")));
					if (foamj.Math.isZero(((Word[]) t26)[0].toBInt())) {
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
					if (foamj.Math.ne(((Word[]) t9)[t12].toBInt(), ((Word[]) t8)[t12].toBInt())) {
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
					t37 = foamj.Math.isZero(((Word[]) t31)[t38].toBInt());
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
					((Word[]) t31)[t42] = ((Word[]) t19)[t42];
					t42++;
					target = 45;
					continue;
				case 48:
					((Word[]) t31)[t40] = ((Word[]) t18)[t40];
					t40++;
					target = 47;
					continue;
				case 50:
					t27 = Word.U.fromBInt(foamj.Math.plus(((Word[]) t19)[t41].toBInt(),
							((Word[]) t18)[t41].toBInt()));
					((Word[]) t31)[t41] = t27;
					t41++;
					target = 49;
					continue;
				case 51:
					t35 = Word.U.toArray(Word.U.fromValue(((Record) t49).getField(2, "koeffs")));
					if (foamj.Math.isZero(((Word[]) t35)[0].toBInt())) {
						target = 20;
						continue;
					}
					target = 31;
					continue;
				case 52:
					t36 = Word.U.toArray(Word.U.fromValue(((Record) t4_x).getField(2, "koeffs")));
					if (foamj.Math.isZero(((Word[]) t36)[0].toBInt())) {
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

    /**
     * Returns a boolean Word that is true only if r = derived - p has degree exactly 1, its
     * leading coefficient equals the forced 1, and reductum(r) + m is the zero constant.
     */
    private Word c4_diff(Env env)
    {
        EnvRecord level = env.level();

        // Both monomials are lazy imports and must be forced before use.
        Word x = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(level.getField(23,"monom")));
        Word poly = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(level.getField(39,"monom")));
        // The closure environment must be ensured before its level is read, or fields 63, 52, 66,
        // 65 and 49 of mulEnv may not be set yet.
        Clos.fromValue(level.getField(34,"*")).getEnv().ensure();
        Env mulEnv = Clos.fromValue(level.getField(34,"*")).getEnv();

        // x * poly, with the scalar-times-polynomial product inlined
        Word product;
        if (ccall_WxW(Clos.fromValue(mulEnv.level().getField(63,"zero?")), x).toBool()) {
            product = Word.U.fromValue(mulEnv.level().getField(52,"0"));
        }
        else if (ccall_WxW(Clos.fromValue(mulEnv.level().getField(66,"one?")), x).toBool()) {
            // Returns poly itself rather than a copy when x is one.
            product = poly;
        }
        else {
            int deg = Word.U.fromValue(((Record)poly).getField(1,"deg")).toSInt();
            // One slot per coefficient, so deg 3 gives 4 coefficients.
            int size = deg + 1;
            Word[] coeffs = new Word[size];
            for (int k = 0; k <= deg; k++) {
                coeffs[k] = ccall_WxWW(Clos.fromValue(mulEnv.level().getField(65,"*")), x, ((Word[]) Word.U.toArray(Word.U.fromValue(((Record)poly).getField(2,"koeffs"))))[k]);
            }
            // When the intdom? flag holds, deg is kept without checking the top coefficients for
            // zero.
            if (Word.U.fromValue(mulEnv.level().getField(49,"intdom?")).toBool()) {
                Record recA = new Record(FORMAT_30);
                recA.setField(0,"siz", (Value) Word.U.fromSInt(size));
                recA.setField(1,"deg", (Value) Word.U.fromSInt(deg));
                recA.setField(2,"koeffs", (Value) Word.U.fromArray(coeffs));
                product = Word.U.fromRec(recA);
            }
            else {
                // highest index whose coefficient is not the zero constant, or -1
                int topDeg = -1;
                // Scans down from the top; a coefficient counts as zero only if it is a degree-0
                // record whose constant is zero, so any higher-degree coefficient ends the scan.
                for (int j = deg; 0 <= j; j--) {
                    Clos.fromValue(mulEnv.level().getField(63,"zero?")).getEnv().ensure();
                    Word lead = coeffs[j];
                    if (Word.U.fromValue(((Record)lead).getField(1,"deg")).toSInt() == 0) {
                        Object leadCoeffs2 = Word.U.toArray(Word.U.fromValue(((Record)lead).getField(2,"koeffs")));
                        if (foamj.Math.isZero(((Word[]) leadCoeffs2)[0].toBInt())) {
                            continue;
                        }
                    }
                    topDeg = j;
                    break;
                }
                // Every coefficient was zero, so the product is the shared zero constant from
                // mulEnv.
                if (topDeg < 0) {
                    product = Word.U.fromValue(mulEnv.level().getField(52,"0"));
                }
                else {
                    Record recA = new Record(FORMAT_30);
                    recA.setField(0,"siz", (Value) Word.U.fromSInt(size));
                    recA.setField(1,"deg", (Value) Word.U.fromSInt(topDeg));
                    // siz stays at deg + 1 even when topDeg is lower; entries above topDeg stay in
                    // the array and deg alone marks the valid range.
                    recA.setField(2,"koeffs", (Value) Word.U.fromArray(coeffs));
                    product = Word.U.fromRec(recA);
                }
            }
        }

        // p = x * poly + coerce(x^2).
        Word p = ccall_WxWW(Clos.fromValue(level.getField(31,"+")), product,
                ccall_WxW(Clos.fromValue(level.getField(37,"coerce")),
                ccall_WxWW(Clos.fromValue(level.getField(20,"^")), x,
                Word.U.fromBInt(BigInteger.valueOf(2L)))));
        Word derivation = ccall_WxWW(Clos.fromValue(level.getField(40,"lift")),
                ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                Word.U.fromValue(level.getField(25,"derivation"))), poly);

        // apply the derivation once
        Word derived = p;
        // Starts at 1 and stops after 1, so the derivation is applied exactly once.
        for (BigInteger i = BigInteger.ONE; foamj.Math.le(i, BigInteger.ONE); i = foamj.Math.next(i)) {
            derived = ccall_WxW((Clos) derivation, derived);
        }

        Word r = ccall_WxWW(Clos.fromValue(level.getField(32,"-")), derived, p);
        // m = x * (x - 2).
        Word m = ccall_WxWW(Clos.fromValue(level.getField(19,"*")), x,
                ccall_WxWW(Clos.fromValue(level.getField(15,"-")), x,
                ccall_WxW(Clos.fromValue(level.getField(21,"coerce")),
                Word.U.fromBInt(BigInteger.valueOf(2L)))));

        BigInteger rDegree = ccall_WxW(Clos.fromValue(level.getField(38,"degree")), r).toBInt();
        if (foamj.Math.ne(BigInteger.ONE, rDegree)) {
            return Word.U.fromBool(false);
        }

        // leading coefficient must equal 1
        Word lc = ccall_WxW(Clos.fromValue(level.getField(35,"leadingCoefficient")), r);
        Word one = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                Word.U.fromValue(level.getField(18,"1")));
        int oneDeg = Word.U.fromValue(((Record)one).getField(1,"deg")).toSInt();
        if (Word.U.fromValue(((Record)lc).getField(1,"deg")).toSInt() != oneDeg) {
            return Word.U.fromBool(false);
        }
        Object lcCoeffs = Word.U.toArray(Word.U.fromValue(((Record)lc).getField(2,"koeffs")));
        Object oneCoeffs = Word.U.toArray(Word.U.fromValue(((Record)one).getField(2,"koeffs")));
        // The degrees are already equal, so both arrays hold indices 0 to oneDeg.
        for (int i = 0; i <= oneDeg; i++) {
            if (foamj.Math.ne(((Word[]) lcCoeffs)[i].toBInt(), ((Word[]) oneCoeffs)[i].toBInt())) {
                return Word.U.fromBool(false);
            }
        }

        Clos.fromValue(level.getField(33,"zero?")).getEnv().ensure();
        Env zeroEnv = Clos.fromValue(level.getField(33,"zero?")).getEnv();
        Clos.fromValue(level.getField(36,"reductum")).getEnv().ensure();
        Env redEnv = Clos.fromValue(level.getField(36,"reductum")).getEnv();

        // reductum of r, inlined
        Word reductum;
        int rDeg = Word.U.fromValue(((Record)r).getField(1,"deg")).toSInt();
        // A constant has no terms below its leading one, so its reductum is zero.
        if (rDeg == 0) {
            reductum = Word.U.fromValue(redEnv.level().getField(52,"0"));
        }
        else {
            Object rCoeffs = Word.U.toArray(Word.U.fromValue(((Record)r).getField(2,"koeffs")));
            int topDeg = -1;
            // Starts at rDeg - 1 so the leading term is dropped; r's coefficient array and siz are
            // reused as they are.
            for (int j = rDeg - 1; 0 <= j; j--) {
                Clos.fromValue(redEnv.level().getField(63,"zero?")).getEnv().ensure();
                Word lead = ((Word[]) rCoeffs)[j];
                if (Word.U.fromValue(((Record)lead).getField(1,"deg")).toSInt() == 0) {
                    Object leadCoeffs2 = Word.U.toArray(Word.U.fromValue(((Record)lead).getField(2,"koeffs")));
                    if (foamj.Math.isZero(((Word[]) leadCoeffs2)[0].toBInt())) {
                        continue;
                    }
                }
                topDeg = j;
                break;
            }
            if (topDeg < 0) {
                reductum = Word.U.fromValue(redEnv.level().getField(52,"0"));
            }
            else {
                Record recA = new Record(FORMAT_30);
                recA.setField(0,"siz", (Value) Word.U.fromValue(((Record)r).getField(0,"siz")));
                recA.setField(1,"deg", (Value) Word.U.fromSInt(topDeg));
                recA.setField(2,"koeffs", (Value) Word.U.fromArray(rCoeffs));
                reductum = Word.U.fromRec(recA);
            }
        }

        // reductum(r) + m must be the zero constant
        Word sum = ccall_WxWW(Clos.fromValue(level.getField(31,"+")), reductum,
                ccall_WxW(Clos.fromValue(level.getField(37,"coerce")), m));
        // The sum passes only as a degree-0 polynomial whose single coefficient is itself degree 0
        // with a zero integer constant.
        if (Word.U.fromValue(((Record)sum).getField(1,"deg")).toSInt() != 0) {
            return Word.U.fromBool(false);
        }
        Object sumCoeffs = Word.U.toArray(Word.U.fromValue(((Record)sum).getField(2,"koeffs")));
        Clos.fromValue(zeroEnv.level().getField(63,"zero?")).getEnv().ensure();
        Word constant = ((Word[]) sumCoeffs)[0];
        if (Word.U.fromValue(((Record)constant).getField(1,"deg")).toSInt() != 0) {
            return Word.U.fromBool(false);
        }
        Object constCoeffs = Word.U.toArray(Word.U.fromValue(((Record)constant).getField(2,"koeffs")));
        return Word.U.fromBool(foamj.Math.isZero(((Word[]) constCoeffs)[0].toBInt()));
    }

    /**
     * heuristicGcd returns three values; only the val field of the first one is returned.
     */
    private Word c5_hgcd(Env env, Word three, Word two)
    {
        {
            MultiRecord results;
            {
                EnvRecord level21 = env.level();


                results = ccall_WWWxWW(Clos.fromValue(level21.getField(42,"heuristicGcd")), three, two);
            }
            ;
            Word tmp1;
            Word tmp2;
            Word tmp3;

            tmp1 = Word.U.fromValue(results.getField(0, ""));
            tmp2 = Word.U.fromValue(results.getField(1, ""));
            tmp3 = Word.U.fromValue(results.getField(2, ""));

            {
                Word expr8;
                {
                    expr8 = Word.U.fromValue(((Record)tmp1).getField(0,"val"));
                }
                ;
                return expr8;
            }
        }
    }

  private Word c6_mgcd(Env env1,Word a,Word b) {
    Record result;
    Record stderr;
    final String msg="mgcd: modularGcd failed\0";

    final EnvRecord lvl1=env1.level();
    // The closure's environment is initialized before its level fields are read.
    Clos.fromValue(lvl1.getField(44,"modularGcd")).getEnv().ensure();
    final Env gcdEnv=Clos.fromValue(lvl1.getField(44,"modularGcd")).getEnv();

    // The switch on a constant with only a default is a block that break can leave, so every
    // branch reaches the null check on result below.
    switch (0) { default:
      // a zero constant polynomial yields the other argument
      if (Word.U.fromValue(((Record)a).getField(1,"deg")).toSInt()==0
          && foamj.Math.isZero(((Word[])Word.U.toArray(Word.U.fromValue(((Record)a).getField(2,"koeffs"))))[0].toBInt())) {
        Record rec=new Record(FORMAT_22);
        rec.setField(0,"val",(Value)b);
        ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),Word.U.fromValue(gcdEnv.level().getField(3,"0")));
        ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),Word.U.fromValue(gcdEnv.level().getField(9,"1")));
        result=rec;
        break;
      }
      if (Word.U.fromValue(((Record)b).getField(1,"deg")).toSInt()==0
          && foamj.Math.isZero(((Word[])Word.U.toArray(Word.U.fromValue(((Record)b).getField(2,"koeffs"))))[0].toBInt())) {
        Record rec=new Record(FORMAT_22);
        rec.setField(0,"val",(Value)a);
        ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),Word.U.fromValue(gcdEnv.level().getField(9,"1")));
        ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),Word.U.fromValue(gcdEnv.level().getField(3,"0")));
        result=(Record)Word.U.fromRec(rec);
        break;
      }

      BigInteger degA,degB;
      degA=ccall_WxW(Clos.fromValue(gcdEnv.level().getField(14,"degree")),a).toBInt();
      degB=ccall_WxW(Clos.fromValue(gcdEnv.level().getField(14,"degree")),b).toBInt();
      // the polynomial of higher degree goes first
      Word gcd;
      // On equal degrees a stays first; modgcd always receives the higher-degree polynomial first.
      if (foamj.Math.lt(degA,degB)) {
        MultiRecord res=ccall_WWWxWW(Clos.fromValue(gcdEnv.level().getField(0,"modgcd")),b,a);
        // Only the first value of modgcd's multi-value result is used.
        gcd=Word.U.fromValue(res.getField(0,""));
      } else {
        MultiRecord res=ccall_WWWxWW(Clos.fromValue(gcdEnv.level().getField(0,"modgcd")),a,b);
        gcd=Word.U.fromValue(res.getField(0,""));
      }
      result=(Record)gcd;
      break;
    }

    // A null result from modgcd is the failure case and falls through to the error report.
    if (result!=null) {
      return Word.U.fromValue(result.getField(0,"val"));
    }

    // modularGcd failed: report on stderr and abort
    Clos.fromValue(lvl1.getField(9,"error")).getEnv().ensure();
    final Env errorEnv=Clos.fromValue(lvl1.getField(9,"error")).getEnv();
    stderr=(Record)ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
        Word.U.fromValue(errorEnv.nthParent(2).level().getField(17,"stderr")));
    final char[] chars=msg.toCharArray();
    for (int i=0;i<chars.length;i++) {
      final char ch=chars[i];
      // The message carries a trailing NUL as its end marker; the loop stops there, so the NUL is
      // never written, and one newline follows.
      if (ch==0) break;
      ccall_XxW(Clos.fromValue(stderr.getField(0,"write")),Word.U.fromChar(ch));
    }
    ccall_XxW(Clos.fromValue(stderr.getField(0,"write")),Word.U.fromChar('\n'));
    // Never returns normally once the message is written.
    throw new FoamException(0);
  }

  private Word c7_heugcd(Env env1) {
    return ccall_WxW(
      Clos.fromValue(Globals.getGlobal("sit_dup_jtest_gcd_305376696")),
      Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_dup_jtest_hgcd_1055215060")))
    );
  }

  /**
   * This differs from c7_heugcd only in the algorithm closure passed to the shared gcd global.
   */
  private Word c8_modgcd(Env env1) {
    return ccall_WxW(
      Clos.fromValue(Globals.getGlobal("sit_dup_jtest_gcd_305376696")),
      Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_dup_jtest_mgcd_1055215060")))
    );
  }

    // Checks that gcd(p, q) = 1 and gcd((x^2 + 1) * p, (x^2 + 1) * q) = x^2 + 1.
    // The polynomial additions and equality tests are inlined as state machines.
    private Word c9_gcd(Env env, Word gcdFn) {
        // Every local is declared above the state loop because the cases jump into one another. A
        // variable declared inside one case would not be definitely assigned in the other cases
        // that read it, and Java would reject those reads. The null, false and 0 starting values
        // exist only to satisfy that rule.
        Record built2a = null;
        Record built2b = null;
        Record built2c = null;
        Record built1a = null;
        Record built1b = null;
        Record built1c = null;
        Record built3a = null;
        Record built3b = null;
        Record built3c = null;
        boolean found = false;
        boolean allMatch = false;
        boolean isEqual = false;
        boolean loopDone = false;
        boolean loopDoneFlag = false;
        boolean fDegNotAbove = false;
        boolean zeroCoef2 = false;
        boolean fDegLess = false;
        boolean degNotAbove1 = false;
        boolean zeroCoef1 = false;
        boolean deg8Less = false;
        boolean degNotAbove3 = false;
        boolean zeroCoef3 = false;
        boolean deg2Less = false;
        Word scaledGcd = null;
        Word gcdResult = null;
        Word pCombined = null;
        Word unitPoly = null;
        Word sum2 = null;
        Word sum2b = null;
        Word sum2c = null;
        Word sum2d = null;
        Word sum2e = null;
        Word sumTerm2 = null;
        Word f = null;
        Word g = null;
        Word sum1 = null;
        Word sum1b = null;
        Word sum1c = null;
        Word sum1d = null;
        Word sum1e = null;
        Word sumTerm1 = null;
        Word sum3 = null;
        Word sum3b = null;
        Word sum3c = null;
        Word sum3d = null;
        Word sum3e = null;
        Word sumTerm3 = null;
        Word xSquared = null;
        Word one = null;
        int sum3Deg = 0;
        int idxV2 = 0;
        int idxV = 0;
        int caseV = 0;
        int unitDeg = 0;
        int idxU2 = 0;
        int idxU = 0;
        int caseU = 0;
        int degG = 0;
        int degF = 0;
        int loDeg2 = 0;
        int hiDeg2 = 0;
        int idxB2 = 0;
        int idx2e = 0;
        int idx2c = 0;
        int idx2 = 0;
        int idx2b = 0;
        int idx2d = 0;
        int caseC2 = 0;
        int loDegPlus2b = 0;
        int loDegPlus2 = 0;
        int size2 = 0;
        int deg6 = 0;
        int deg8 = 0;
        int loDeg1 = 0;
        int hiDeg1 = 0;
        int idxC1 = 0;
        int idxD1 = 0;
        int idxE1 = 0;
        int idx1 = 0;
        int idx1b = 0;
        int idxF1 = 0;
        int caseC1 = 0;
        int loDegPlus1b = 0;
        int loDegPlus1 = 0;
        int size1 = 0;
        int degOne = 0;
        int degX2 = 0;
        int loDeg3 = 0;
        int hiDeg3 = 0;
        int idxC3 = 0;
        int idxD3 = 0;
        int idxE3 = 0;
        int idx3 = 0;
        int idx3b = 0;
        int idxF3 = 0;
        int caseC3 = 0;
        int loDegPlus3b = 0;
        int loDegPlus3 = 0;
        int size3 = 0;
        Object sum3Coefs = null;
        Object scaledCoefs = null;
        Object unitCoefs = null;
        Object gcdCoefs = null;
        Object coefsG = null;
        Object coefsF = null;
        Object coefs2 = null;
        Object gCoefs = null;
        Object fCoefs = null;
        Object coefs6 = null;
        Object coefs8 = null;
        Object coefs1 = null;
        Object coefs6Lead = null;
        Object coefs8Lead = null;
        Env zeroEnv2 = null;
        Env zeroEnv1 = null;
        Env zeroEnv3 = null;
        Object coefsOne = null;
        Object coefsX2 = null;
        Object coefs3 = null;
        Object oneCoefs = null;
        Object xSqCoefs = null;
        EnvRecord level = env.level();
        Word monom = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                Word.U.fromValue(level.getField(23, "monom")));
        // The env of the "+" closure is kept here because a sum whose coefficients all cancel is
        // replaced by field 52 "0" of that env's level. ensure() is called on it before it is
        // stored, and each of the three inlined sums saves its own copy.
        Clos.fromValue(level.getField(14, "+")).getEnv().ensure();
        zeroEnv1 = Clos.fromValue(level.getField(14, "+")).getEnv();
        // Both powers are built before the first inlined sum, which takes x^8 as its left operand
        // and x^6 as its right.
        Word xPow8 = ccall_WxWW(Clos.fromValue(level.getField(20, "^")), monom, Word.U.fromBInt(BigInteger.valueOf(8L)));
        Word xPow6 = ccall_WxWW(Clos.fromValue(level.getField(20, "^")), monom, Word.U.fromBInt(BigInteger.valueOf(6L)));
        // Control runs as a jump table. Each case falls through to the case written below it
        // unless it sets state and continues. The only exits are the break statements in states 0
        // and 1.
        int state = -1;
        while (true) {
            switch (state) {
                case -1:
                    // x^8 + x^6
                    if (Word.U.fromValue(((Record) xPow6).getField(1, "deg")).toSInt() == 0) {
                        state = 99;
                        continue;
                    }
                case 79:
                    // Same shortcut for a zero left operand, which makes the sum the right operand
                    // itself (state 70).
                    if (Word.U.fromValue(((Record) xPow8).getField(1, "deg")).toSInt() == 0) {
                        state = 100;
                        continue;
                    }
                case 80:
                    // hi is the larger degree and lo the smaller. A smaller left degree swaps them
                    // in state 78.
                    deg8 = Word.U.fromValue(((Record) xPow8).getField(1, "deg")).toSInt();
                    deg6 = Word.U.fromValue(((Record) xPow6).getField(1, "deg")).toSInt();
                    deg8Less = deg8 < deg6;
                    if (deg8Less) {
                        state = 78;
                        continue;
                    }
                    hiDeg1 = deg8;
                    loDeg1 = deg6;
                case 77:
                    // The result array holds hi + 1 coefficients. Example: x^8 + x^6 gives hi 8,
                    // lo 6 and size 9; indices 0..6 are summed and 7..8 are copied from the x^8
                    // operand.
                    size1 = hiDeg1 + 1;
                    coefs1 = new Word[size1];
                    coefs8 = Word.U.toArray(Word.U.fromValue(((Record) xPow8).getField(2, "koeffs")));
                    coefs6 = Word.U.toArray(Word.U.fromValue(((Record) xPow6).getField(2, "koeffs")));
                    idx1 = 0;
                case 97:
                    // Indices 0..lo exist in both operands, so they are added pairwise in state
                    // 98.
                    if (idx1 <= loDeg1) {
                        state = 98;
                        continue;
                    }
                    // A left degree not above the right goes to state 101. A strictly lower left
                    // degree copies the upper part from the right operand in state 73, and equal
                    // degrees go to trimming, because leading coefficients can cancel only then.
                    degNotAbove1 = deg8 <= deg6;
                    if (degNotAbove1) {
                        state = 101;
                        continue;
                    }
                    loDegPlus1 = loDeg1 + 1;
                    idx1b = loDegPlus1;
                case 93:
                    // Indices lo+1..hi come from the left operand only, which on this path has the
                    // higher degree.
                    if (idx1b <= hiDeg1) {
                        state = 94;
                        continue;
                    }
                    // No trimming on this path: the leading coefficient comes from one operand
                    // alone, so deg stays hi and siz equals hi + 1.
                    built1a = new Record(FORMAT_30);
                    built1a.setField(0, "siz", (Value) Word.U.fromSInt(size1));
                    built1a.setField(1, "deg", (Value) Word.U.fromSInt(hiDeg1));
                    built1a.setField(2, "koeffs", (Value) Word.U.fromArray(coefs1));
                    sum1c = Word.U.fromRec(built1a);
                case 72:
                    sum1b = sum1c;
                case 71:
                    sum1 = sum1b;
                case 69:
                    // p = x^8 + x^6 - 3x^4 - 3x^3 + 8x^2 + 2x - 5
                    pCombined = ccall_WxWW(Clos.fromValue(level.getField(15, "-")),
                            ccall_WxWW(Clos.fromValue(level.getField(14, "+")),
                            ccall_WxWW(Clos.fromValue(level.getField(14, "+")),
                            ccall_WxWW(Clos.fromValue(level.getField(15, "-")),
                            ccall_WxWW(Clos.fromValue(level.getField(15, "-")), sum1,
                            ccall_WxWW(Clos.fromValue(level.getField(16, "*")), Word.U.fromBInt(BigInteger.valueOf(3L)),
                            ccall_WxWW(Clos.fromValue(level.getField(20, "^")), monom,
                            Word.U.fromBInt(BigInteger.valueOf(4L))))),
                            ccall_WxWW(Clos.fromValue(level.getField(16, "*")), Word.U.fromBInt(BigInteger.valueOf(3L)),
                            ccall_WxWW(Clos.fromValue(level.getField(20, "^")), monom,
                            Word.U.fromBInt(BigInteger.valueOf(3L))))),
                            ccall_WxWW(Clos.fromValue(level.getField(16, "*")), Word.U.fromBInt(BigInteger.valueOf(8L)),
                            ccall_WxWW(Clos.fromValue(level.getField(20, "^")), monom,
                            Word.U.fromBInt(BigInteger.valueOf(2L))))),
                            ccall_WxWW(Clos.fromValue(level.getField(16, "*")), Word.U.fromBInt(BigInteger.valueOf(2L)),
                            monom)),
                            ccall_WxW(Clos.fromValue(level.getField(21, "coerce")),
                            Word.U.fromBInt(BigInteger.valueOf(5L))));
                    // f and g below are added by a second copy of the inline addition. It has its
                    // own saved env for the zero result.
                    Clos.fromValue(level.getField(14, "+")).getEnv().ensure();
                    zeroEnv2 = Clos.fromValue(level.getField(14, "+")).getEnv();
                    // q = (3x^6 + 5x^4 - 4x^2 - 9x) + 21
                    f = ccall_WxWW(Clos.fromValue(level.getField(15, "-")),
                            ccall_WxWW(Clos.fromValue(level.getField(15, "-")),
                            ccall_WxWW(Clos.fromValue(level.getField(14, "+")),
                            ccall_WxWW(Clos.fromValue(level.getField(16, "*")), Word.U.fromBInt(BigInteger.valueOf(3L)),
                            ccall_WxWW(Clos.fromValue(level.getField(20, "^")), monom,
                            Word.U.fromBInt(BigInteger.valueOf(6L)))),
                            ccall_WxWW(Clos.fromValue(level.getField(16, "*")), Word.U.fromBInt(BigInteger.valueOf(5L)),
                            ccall_WxWW(Clos.fromValue(level.getField(20, "^")), monom,
                            Word.U.fromBInt(BigInteger.valueOf(4L))))),
                            ccall_WxWW(Clos.fromValue(level.getField(16, "*")), Word.U.fromBInt(BigInteger.valueOf(4L)),
                            ccall_WxWW(Clos.fromValue(level.getField(20, "^")), monom,
                            Word.U.fromBInt(BigInteger.valueOf(2L))))),
                            ccall_WxWW(Clos.fromValue(level.getField(16, "*")), Word.U.fromBInt(BigInteger.valueOf(9L)),
                            monom));
                    // g is the constant 21 passed through coerce, and it is the right operand of f
                    // + g.
                    g = ccall_WxW(Clos.fromValue(level.getField(21, "coerce")),
                            Word.U.fromBInt(BigInteger.valueOf(21L)));
                    // A zero g makes q the record f itself.
                    if (Word.U.fromValue(((Record) g).getField(1, "deg")).toSInt() == 0) {
                        state = 65;
                        continue;
                    }
                case 45:
                    if (Word.U.fromValue(((Record) f).getField(1, "deg")).toSInt() == 0) {
                        state = 66;
                        continue;
                    }
                case 46:
                    degF = Word.U.fromValue(((Record) f).getField(1, "deg")).toSInt();
                    degG = Word.U.fromValue(((Record) g).getField(1, "deg")).toSInt();
                    fDegLess = degF < degG;
                    if (fDegLess) {
                        state = 44;
                        continue;
                    }
                    hiDeg2 = degF;
                    loDeg2 = degG;
                case 43:
                    // When g has degree 0 and f degree 6, size is 7; index 0 is summed and 1..6
                    // are copied from f.
                    size2 = hiDeg2 + 1;
                    coefs2 = new Word[size2];
                    coefsF = Word.U.toArray(Word.U.fromValue(((Record) f).getField(2, "koeffs")));
                    coefsG = Word.U.toArray(Word.U.fromValue(((Record) g).getField(2, "koeffs")));
                    idx2 = 0;
                case 63:
                    if (idx2 <= loDeg2) {
                        state = 64;
                        continue;
                    }
                    // Equal degrees of f and g go to trimming through states 67 and 48. Unequal
                    // degrees keep deg at hi.
                    fDegNotAbove = degF <= degG;
                    if (fDegNotAbove) {
                        state = 67;
                        continue;
                    }
                    loDegPlus2 = loDeg2 + 1;
                    idx2b = loDegPlus2;
                case 59:
                    if (idx2b <= hiDeg2) {
                        state = 60;
                        continue;
                    }
                    built2a = new Record(FORMAT_30);
                    built2a.setField(0, "siz", (Value) Word.U.fromSInt(size2));
                    built2a.setField(1, "deg", (Value) Word.U.fromSInt(hiDeg2));
                    built2a.setField(2, "koeffs", (Value) Word.U.fromArray(coefs2));
                    sum2c = Word.U.fromRec(built2a);
                case 38:
                    sum2b = sum2c;
                case 37:
                    sum2 = sum2b;
                case 35:
                    // x^2 + 1
                    Clos.fromValue(level.getField(14, "+")).getEnv().ensure();
                    zeroEnv3 = Clos.fromValue(level.getField(14, "+")).getEnv();
                    // Third inlined sum: x^2 is the left operand and the constant "1" is the
                    // right.
                    xSquared = ccall_WxWW(Clos.fromValue(level.getField(20, "^")), monom,
                            Word.U.fromBInt(BigInteger.valueOf(2L)));
                    one = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                            Word.U.fromValue(level.getField(18, "1")));
                    if (Word.U.fromValue(((Record) one).getField(1, "deg")).toSInt() == 0) {
                        state = 133;
                        continue;
                    }
                case 113:
                    if (Word.U.fromValue(((Record) xSquared).getField(1, "deg")).toSInt() == 0) {
                        state = 134;
                        continue;
                    }
                case 114:
                    degX2 = Word.U.fromValue(((Record) xSquared).getField(1, "deg")).toSInt();
                    degOne = Word.U.fromValue(((Record) one).getField(1, "deg")).toSInt();
                    deg2Less = degX2 < degOne;
                    if (deg2Less) {
                        state = 112;
                        continue;
                    }
                    hiDeg3 = degX2;
                    loDeg3 = degOne;
                case 111:
                    // Example: degrees 2 and 0 give hi 2, lo 0 and size 3; index 0 is summed and
                    // 1..2 are copied from x^2.
                    size3 = hiDeg3 + 1;
                    coefs3 = new Word[size3];
                    coefsX2 = Word.U.toArray(Word.U.fromValue(((Record) xSquared).getField(2, "koeffs")));
                    coefsOne = Word.U.toArray(Word.U.fromValue(((Record) one).getField(2, "koeffs")));
                    idx3 = 0;
                case 131:
                    if (idx3 <= loDeg3) {
                        state = 132;
                        continue;
                    }
                    degNotAbove3 = degX2 <= degOne;
                    if (degNotAbove3) {
                        state = 135;
                        continue;
                    }
                    loDegPlus3 = loDeg3 + 1;
                    idx3b = loDegPlus3;
                case 127:
                    if (idx3b <= hiDeg3) {
                        state = 128;
                        continue;
                    }
                    built3a = new Record(FORMAT_30);
                    built3a.setField(0, "siz", (Value) Word.U.fromSInt(size3));
                    built3a.setField(1, "deg", (Value) Word.U.fromSInt(hiDeg3));
                    built3a.setField(2, "koeffs", (Value) Word.U.fromArray(coefs3));
                    sum3c = Word.U.fromRec(built3a);
                case 106:
                    sum3b = sum3c;
                case 105:
                    sum3 = sum3b;
                case 103:
                    // Both gcd calls run before either comparison, so gcdFn is called twice even
                    // when the first check fails. The second pair is each of p and q multiplied on
                    // the left by x^2 + 1 through field 19 "*", which takes two polynomials. Field
                    // 16 "*" above takes an integer first. gcdFn must be a Clos or the cast
                    // throws.
                    gcdResult = ccall_WxWW((Clos) gcdFn, pCombined, sum2);
                    scaledGcd = ccall_WxWW((Clos) gcdFn, ccall_WxWW(Clos.fromValue(level.getField(19, "*")), sum3, pCombined),
                            ccall_WxWW(Clos.fromValue(level.getField(19, "*")), sum3, sum2));
                    // found starts true and is cleared only in state 0, which every failed
                    // comparison reaches. Only the path to state 1 leaves it true.
                    found = true;
                    // gcd(p, q) = 1 ?
                    unitPoly = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                            Word.U.fromValue(level.getField(18, "1")));
                    // Equality is tested on degree first, then on coefficients 0..deg. A gcd that
                    // is a constant other than 1, such as -1 or 2, fails here. A degree mismatch
                    // goes to state 18 and then to a false result.
                    unitDeg = Word.U.fromValue(((Record) unitPoly).getField(1, "deg")).toSInt();
                    if (Word.U.fromValue(((Record) gcdResult).getField(1, "deg")).toSInt() != unitDeg) {
                        state = 18;
                        continue;
                    }
                    // Both arrays are indexed up to unitDeg, so each must hold at least deg + 1
                    // entries. Entries past deg are never read, so a trimmed record with a longer
                    // koeffs array can still compare equal.
                    gcdCoefs = Word.U.toArray(Word.U.fromValue(((Record) gcdResult).getField(2, "koeffs")));
                    unitCoefs = Word.U.toArray(Word.U.fromValue(((Record) unitPoly).getField(2, "koeffs")));
                case 21:
                    idxU = 0;
                case 27:
                    // Loop over indices 0..unitDeg: state 32 compares one pair and state 28 steps
                    // on. Leaving the loop sets loopDone, which leads to the second check at state
                    // 150.
                    if (idxU <= unitDeg) {
                        state = 32;
                        continue;
                    }
                case 23:
                    loopDone = true;
                case 19:
                    loopDoneFlag = loopDone;
                case 33:
                    if (loopDoneFlag) {
                        state = 150;
                        continue;
                    }
                case 0:
                    // Reached when any check fails: a degree mismatch, a coefficient mismatch, or
                    // the scaled gcd differing from x^2 + 1.
                    found = false;
                    break;
                // Reached only after both checks have passed.
                case 1:
                    break;
                case 2:
                    allMatch = false;
                    state = 3;
                    continue;
                case 150:
                    // gcd((x^2 + 1) * p, (x^2 + 1) * q) = x^2 + 1 ?
                    sum3Deg = Word.U.fromValue(((Record) sum3).getField(1, "deg")).toSInt();
                    if (Word.U.fromValue(((Record) scaledGcd).getField(1, "deg")).toSInt() != sum3Deg) {
                        state = 2;
                        continue;
                    }
                    scaledCoefs = Word.U.toArray(Word.U.fromValue(((Record) scaledGcd).getField(2, "koeffs")));
                    sum3Coefs = Word.U.toArray(Word.U.fromValue(((Record) sum3).getField(2, "koeffs")));
                case 5:
                    idxV = 0;
                case 11:
                    if (idxV <= sum3Deg) {
                        state = 16;
                        continue;
                    }
                case 7:
                    allMatch = true;
                case 3:
                    isEqual = allMatch;
                case 17:
                    if (isEqual) {
                        state = 1;
                        continue;
                    }
                    state = 0;
                    continue;
                case 4:
                    isEqual = false;
                    state = 17;
                    continue;
                case 16:
                    caseV = 4;
                    idxV2 = idxV;
                case 6:
                    // Coefficients are compared as big integers, so values of any size compare
                    // exactly.
                    if (foamj.Math.ne(((Word[]) scaledCoefs)[idxV2].toBInt(), ((Word[]) sum3Coefs)[idxV2].toBInt())) {
                        state = 4;
                        continue;
                    }
                    // Coming from state 16 the selector is 4, so a match resumes at state 12,
                    // which steps idxV and retests the bound.
                    switch (caseV) {
                        case 0:
                            state = 5;
                            continue;
                        case 1:
                            state = 8;
                            continue;
                        case 2:
                            state = 9;
                            continue;
                        case 3:
                            state = 10;
                            continue;
                        case 4:
                            state = 12;
                            continue;
                        case 5:
                            state = 13;
                            continue;
                        default:
                            continue;
                    }
                case 8:
                    if (++idxV <= sum3Deg) {
                        state = 14;
                        continue;
                    }
                    state = 7;
                    continue;
                case 9:
                    if (sum3Deg <= ++idxV) {
                        state = 15;
                        continue;
                    }
                    state = 7;
                    continue;
                case 10:
                    idxV++;
                    caseV = 3;
                    idxV2 = idxV;
                    state = 6;
                    continue;
                case 12:
                    idxV++;
                    state = 11;
                    continue;
                case 13:
                    idxV++;
                    caseV = 5;
                    idxV2 = idxV;
                    state = 6;
                    continue;
                case 14:
                    caseV = 1;
                    idxV2 = idxV;
                    state = 6;
                    continue;
                case 15:
                    caseV = 2;
                    idxV2 = idxV;
                    state = 6;
                    continue;
                case 18:
                    loopDone = false;
                    state = 19;
                    continue;
                case 20:
                    loopDoneFlag = false;
                    state = 33;
                    continue;
                case 32:
                    caseU = 4;
                    idxU2 = idxU;
                case 22:
                    // Same big-integer comparison for the first check. A mismatch goes through
                    // state 20 to state 0.
                    if (foamj.Math.ne(((Word[]) gcdCoefs)[idxU2].toBInt(), ((Word[]) unitCoefs)[idxU2].toBInt())) {
                        state = 20;
                        continue;
                    }
                    // Coming from state 32 the selector is 4, so a match resumes at state 28,
                    // which steps idxU and retests the bound.
                    switch (caseU) {
                        case 0:
                            state = 21;
                            continue;
                        case 1:
                            state = 24;
                            continue;
                        case 2:
                            state = 25;
                            continue;
                        case 3:
                            state = 26;
                            continue;
                        case 4:
                            state = 28;
                            continue;
                        case 5:
                            state = 29;
                            continue;
                        default:
                            continue;
                    }
                case 24:
                    if (++idxU <= unitDeg) {
                        state = 30;
                        continue;
                    }
                    state = 23;
                    continue;
                case 25:
                    if (unitDeg <= ++idxU) {
                        state = 31;
                        continue;
                    }
                    state = 23;
                    continue;
                case 26:
                    idxU++;
                    caseU = 3;
                    idxU2 = idxU;
                    state = 22;
                    continue;
                case 28:
                    idxU++;
                    state = 27;
                    continue;
                case 29:
                    idxU++;
                    caseU = 5;
                    idxU2 = idxU;
                    state = 22;
                    continue;
                case 30:
                    caseU = 1;
                    idxU2 = idxU;
                    state = 22;
                    continue;
                case 31:
                    caseU = 2;
                    idxU2 = idxU;
                    state = 22;
                    continue;
                case 34:
                    // Zero g: q is f itself, with no copy.
                    sum2 = f;
                    state = 35;
                    continue;
                case 36:
                    sum2b = g;
                    state = 37;
                    continue;
                case 39:
                    loDegPlus2b = loDeg2 + 1;
                    idx2c = loDegPlus2b;
                case 61:
                    if (idx2c <= hiDeg2) {
                        state = 62;
                        continue;
                    }
                    built2b = new Record(FORMAT_30);
                    built2b.setField(0, "siz", (Value) Word.U.fromSInt(size2));
                    built2b.setField(1, "deg", (Value) Word.U.fromSInt(hiDeg2));
                    built2b.setField(2, "koeffs", (Value) Word.U.fromArray(coefs2));
                    sum2d = Word.U.fromRec(built2b);
                    state = 40;
                    continue;
                case 67:
                    if (fDegLess) {
                        state = 39;
                        continue;
                    }
                case 48:
                    // trim leading zero coefficients
                    idx2d = hiDeg2;
                case 52:
                    // Scans down from hi for the first nonzero coefficient, whose index becomes
                    // deg. Example: [0, 0, 1] + [1, 0, -1] gives [1, 0, 0], so deg is 0 and siz
                    // stays 3. If every entry is zero, the index drops below 0 and state 41
                    // substitutes the level's "0".
                    if (0 <= idx2d) {
                        state = 57;
                        continue;
                    }
                case 50:
                    // -1 marks that no nonzero coefficient was found, which state 58 turns into
                    // the zero polynomial.
                    idx2e = -1;
                case 58:
                    if (idx2e < 0) {
                        state = 41;
                        continue;
                    }
                    built2c = new Record(FORMAT_30);
                    built2c.setField(0, "siz", (Value) Word.U.fromSInt(size2));
                    // deg is the trimmed index while siz keeps the allocated length, so koeffs can
                    // hold zero entries past deg.
                    built2c.setField(1, "deg", (Value) Word.U.fromSInt(idx2e));
                    built2c.setField(2, "koeffs", (Value) Word.U.fromArray(coefs2));
                    sum2e = Word.U.fromRec(built2c);
                case 42:
                    sum2d = sum2e;
                case 40:
                    sum2c = sum2d;
                    state = 38;
                    continue;
                case 41:
                    // The zero result is field 52 "0" of the level saved in zeroEnv2, not a new
                    // record.
                    sum2e = Word.U.fromValue(zeroEnv2.level().getField(52, "0"));
                    state = 42;
                    continue;
                case 44:
                    hiDeg2 = degG;
                    loDeg2 = degF;
                    state = 43;
                    continue;
                case 47:
                    switch (caseC2) {
                        case 0:
                            state = 48;
                            continue;
                        case 1:
                            state = 51;
                            continue;
                        case 2:
                            state = 53;
                            continue;
                        case 3:
                            state = 54;
                            continue;
                        case 4:
                            state = 55;
                            continue;
                        case 5:
                            state = 56;
                            continue;
                        default:
                            continue;
                    }
                case 57:
                    caseC2 = 2;
                    idxB2 = idx2d;
                case 49:
                    // Coming from state 57 the selector is 2, so a zero coefficient sends the scan
                    // one index down through states 47 and 53.
                    zeroCoef2 = foamj.Math.isZero(((Word[]) coefs2)[idxB2].toBInt());
                    if (zeroCoef2) {
                        state = 47;
                        continue;
                    }
                    idx2e = idxB2;
                    state = 58;
                    continue;
                case 51:
                    if (--idx2d > 0) {
                        state = 50;
                        continue;
                    }
                    caseC2 = 1;
                    idxB2 = idx2d;
                    state = 49;
                    continue;
                case 53:
                    idx2d--;
                    state = 52;
                    continue;
                case 54:
                    idx2d--;
                    caseC2 = 3;
                    idxB2 = idx2d;
                    state = 49;
                    continue;
                case 55:
                    if (++idx2d > 0) {
                        state = 50;
                        continue;
                    }
                    caseC2 = 4;
                    idxB2 = idx2d;
                    state = 49;
                    continue;
                case 56:
                    idx2d++;
                    caseC2 = 5;
                    idxB2 = idx2d;
                    state = 49;
                    continue;
                case 60:
                    ((Word[]) coefs2)[idx2b] = ((Word[]) coefsF)[idx2b];
                    idx2b++;
                    state = 59;
                    continue;
                case 62:
                    ((Word[]) coefs2)[idx2c] = ((Word[]) coefsG)[idx2c];
                    idx2c++;
                    state = 61;
                    continue;
                case 64:
                    // Coefficients are added as big integers, so sums do not overflow.
                    sumTerm2 = Word.U.fromBInt(foamj.Math.plus(((Word[]) coefsF)[idx2].toBInt(),
                            ((Word[]) coefsG)[idx2].toBInt()));
                    ((Word[]) coefs2)[idx2] = sumTerm2;
                    idx2++;
                    state = 63;
                    continue;
                case 65:
                    gCoefs = Word.U.toArray(Word.U.fromValue(((Record) g).getField(2, "koeffs")));
                    // Only koeffs[0] is read, which needs a degree-0 record to hold at least one
                    // entry.
                    if (foamj.Math.isZero(((Word[]) gCoefs)[0].toBInt())) {
                        state = 34;
                        continue;
                    }
                    state = 45;
                    continue;
                case 66:
                    fCoefs = Word.U.toArray(Word.U.fromValue(((Record) f).getField(2, "koeffs")));
                    if (foamj.Math.isZero(((Word[]) fCoefs)[0].toBInt())) {
                        state = 36;
                        continue;
                    }
                    state = 46;
                    continue;
                case 68:
                    // Zero x^6: the first sum is the x^8 record itself.
                    sum1 = xPow8;
                    state = 69;
                    continue;
                case 70:
                    sum1b = xPow6;
                    state = 71;
                    continue;
                case 73:
                    loDegPlus1b = loDeg1 + 1;
                    idxE1 = loDegPlus1b;
                case 95:
                    if (idxE1 <= hiDeg1) {
                        state = 96;
                        continue;
                    }
                    built1b = new Record(FORMAT_30);
                    built1b.setField(0, "siz", (Value) Word.U.fromSInt(size1));
                    built1b.setField(1, "deg", (Value) Word.U.fromSInt(hiDeg1));
                    built1b.setField(2, "koeffs", (Value) Word.U.fromArray(coefs1));
                    sum1d = Word.U.fromRec(built1b);
                    state = 74;
                    continue;
                case 101:
                    if (deg8Less) {
                        state = 73;
                        continue;
                    }
                case 82:
                    // trim leading zero coefficients
                    idxF1 = hiDeg1;
                case 86:
                    // Same downward scan for leading zeros, over the array of the first sum.
                    if (0 <= idxF1) {
                        state = 91;
                        continue;
                    }
                case 84:
                    idxD1 = -1;
                case 92:
                    if (idxD1 < 0) {
                        state = 75;
                        continue;
                    }
                    built1c = new Record(FORMAT_30);
                    built1c.setField(0, "siz", (Value) Word.U.fromSInt(size1));
                    built1c.setField(1, "deg", (Value) Word.U.fromSInt(idxD1));
                    built1c.setField(2, "koeffs", (Value) Word.U.fromArray(coefs1));
                    sum1e = Word.U.fromRec(built1c);
                case 76:
                    sum1d = sum1e;
                case 74:
                    sum1c = sum1d;
                    state = 72;
                    continue;
                case 75:
                    // All coefficients cancelled: the first sum becomes field 52 "0" of the level
                    // saved in zeroEnv1.
                    sum1e = Word.U.fromValue(zeroEnv1.level().getField(52, "0"));
                    state = 76;
                    continue;
                case 78:
                    hiDeg1 = deg6;
                    loDeg1 = deg8;
                    state = 77;
                    continue;
                case 81:
                    switch (caseC1) {
                        case 0:
                            state = 82;
                            continue;
                        case 1:
                            state = 85;
                            continue;
                        case 2:
                            state = 87;
                            continue;
                        case 3:
                            state = 88;
                            continue;
                        case 4:
                            state = 89;
                            continue;
                        case 5:
                            state = 90;
                            continue;
                        default:
                            continue;
                    }
                case 91:
                    caseC1 = 2;
                    idxC1 = idxF1;
                case 83:
                    zeroCoef1 = foamj.Math.isZero(((Word[]) coefs1)[idxC1].toBInt());
                    if (zeroCoef1) {
                        state = 81;
                        continue;
                    }
                    idxD1 = idxC1;
                    state = 92;
                    continue;
                case 85:
                    if (--idxF1 > 0) {
                        state = 84;
                        continue;
                    }
                    caseC1 = 1;
                    idxC1 = idxF1;
                    state = 83;
                    continue;
                case 87:
                    idxF1--;
                    state = 86;
                    continue;
                case 88:
                    idxF1--;
                    caseC1 = 3;
                    idxC1 = idxF1;
                    state = 83;
                    continue;
                case 89:
                    if (++idxF1 > 0) {
                        state = 84;
                        continue;
                    }
                    caseC1 = 4;
                    idxC1 = idxF1;
                    state = 83;
                    continue;
                case 90:
                    idxF1++;
                    caseC1 = 5;
                    idxC1 = idxF1;
                    state = 83;
                    continue;
                case 94:
                    ((Word[]) coefs1)[idx1b] = ((Word[]) coefs8)[idx1b];
                    idx1b++;
                    state = 93;
                    continue;
                case 96:
                    ((Word[]) coefs1)[idxE1] = ((Word[]) coefs6)[idxE1];
                    idxE1++;
                    state = 95;
                    continue;
                case 98:
                    // Pairwise big-integer addition over the shared indices 0..lo.
                    sumTerm1 = Word.U.fromBInt(foamj.Math.plus(((Word[]) coefs8)[idx1].toBInt(),
                            ((Word[]) coefs6)[idx1].toBInt()));
                    ((Word[]) coefs1)[idx1] = sumTerm1;
                    idx1++;
                    state = 97;
                    continue;
                case 99:
                    coefs6Lead = Word.U.toArray(Word.U.fromValue(((Record) xPow6).getField(2, "koeffs")));
                    if (foamj.Math.isZero(((Word[]) coefs6Lead)[0].toBInt())) {
                        state = 68;
                        continue;
                    }
                    state = 79;
                    continue;
                case 100:
                    coefs8Lead = Word.U.toArray(Word.U.fromValue(((Record) xPow8).getField(2, "koeffs")));
                    if (foamj.Math.isZero(((Word[]) coefs8Lead)[0].toBInt())) {
                        state = 70;
                        continue;
                    }
                    state = 80;
                    continue;
                case 102:
                    // Zero "1": the third sum is the x^2 record itself.
                    sum3 = xSquared;
                    state = 103;
                    continue;
                case 104:
                    sum3b = one;
                    state = 105;
                    continue;
                case 107:
                    loDegPlus3b = loDeg3 + 1;
                    idxE3 = loDegPlus3b;
                case 129:
                    if (idxE3 <= hiDeg3) {
                        state = 130;
                        continue;
                    }
                    built3b = new Record(FORMAT_30);
                    built3b.setField(0, "siz", (Value) Word.U.fromSInt(size3));
                    built3b.setField(1, "deg", (Value) Word.U.fromSInt(hiDeg3));
                    built3b.setField(2, "koeffs", (Value) Word.U.fromArray(coefs3));
                    sum3d = Word.U.fromRec(built3b);
                    state = 108;
                    continue;
                case 135:
                    if (deg2Less) {
                        state = 107;
                        continue;
                    }
                case 116:
                    // trim leading zero coefficients
                    idxF3 = hiDeg3;
                case 120:
                    // Same downward scan for leading zeros, over the array of x^2 + 1.
                    if (0 <= idxF3) {
                        state = 125;
                        continue;
                    }
                case 118:
                    idxD3 = -1;
                case 126:
                    if (idxD3 < 0) {
                        state = 109;
                        continue;
                    }
                    built3c = new Record(FORMAT_30);
                    built3c.setField(0, "siz", (Value) Word.U.fromSInt(size3));
                    built3c.setField(1, "deg", (Value) Word.U.fromSInt(idxD3));
                    built3c.setField(2, "koeffs", (Value) Word.U.fromArray(coefs3));
                    sum3e = Word.U.fromRec(built3c);
                case 110:
                    sum3d = sum3e;
                case 108:
                    sum3c = sum3d;
                    state = 106;
                    continue;
                case 109:
                    // All coefficients cancelled: the third sum becomes field 52 "0" of the level
                    // saved in zeroEnv3.
                    sum3e = Word.U.fromValue(zeroEnv3.level().getField(52, "0"));
                    state = 110;
                    continue;
                case 112:
                    hiDeg3 = degOne;
                    loDeg3 = degX2;
                    state = 111;
                    continue;
                case 115:
                    switch (caseC3) {
                        case 0:
                            state = 116;
                            continue;
                        case 1:
                            state = 119;
                            continue;
                        case 2:
                            state = 121;
                            continue;
                        case 3:
                            state = 122;
                            continue;
                        case 4:
                            state = 123;
                            continue;
                        case 5:
                            state = 124;
                            continue;
                        default:
                            continue;
                    }
                case 125:
                    caseC3 = 2;
                    idxC3 = idxF3;
                case 117:
                    zeroCoef3 = foamj.Math.isZero(((Word[]) coefs3)[idxC3].toBInt());
                    if (zeroCoef3) {
                        state = 115;
                        continue;
                    }
                    idxD3 = idxC3;
                    state = 126;
                    continue;
                case 119:
                    if (--idxF3 > 0) {
                        state = 118;
                        continue;
                    }
                    caseC3 = 1;
                    idxC3 = idxF3;
                    state = 117;
                    continue;
                case 121:
                    idxF3--;
                    state = 120;
                    continue;
                case 122:
                    idxF3--;
                    caseC3 = 3;
                    idxC3 = idxF3;
                    state = 117;
                    continue;
                case 123:
                    if (++idxF3 > 0) {
                        state = 118;
                        continue;
                    }
                    caseC3 = 4;
                    idxC3 = idxF3;
                    state = 117;
                    continue;
                case 124:
                    idxF3++;
                    caseC3 = 5;
                    idxC3 = idxF3;
                    state = 117;
                    continue;
                case 128:
                    ((Word[]) coefs3)[idx3b] = ((Word[]) coefsX2)[idx3b];
                    idx3b++;
                    state = 127;
                    continue;
                case 130:
                    ((Word[]) coefs3)[idxE3] = ((Word[]) coefsOne)[idxE3];
                    idxE3++;
                    state = 129;
                    continue;
                case 132:
                    sumTerm3 = Word.U.fromBInt(foamj.Math.plus(((Word[]) coefsX2)[idx3].toBInt(),
                            ((Word[]) coefsOne)[idx3].toBInt()));
                    ((Word[]) coefs3)[idx3] = sumTerm3;
                    idx3++;
                    state = 131;
                    continue;
                case 133:
                    oneCoefs = Word.U.toArray(Word.U.fromValue(((Record) one).getField(2, "koeffs")));
                    if (foamj.Math.isZero(((Word[]) oneCoefs)[0].toBInt())) {
                        state = 102;
                        continue;
                    }
                    state = 113;
                    continue;
                case 134:
                    xSqCoefs = Word.U.toArray(Word.U.fromValue(((Record) xSquared).getField(2, "koeffs")));
                    if (foamj.Math.isZero(((Word[]) xSqCoefs)[0].toBInt())) {
                        state = 104;
                        continue;
                    }
                    state = 114;
                    continue;
                default:
                    continue;
            }
            // Reached only through the break in state 0 or state 1. The word is true only when
            // both checks passed.
            return Word.U.fromBool(found);
        }
    }

	private Fn C10_lazyFnGetter = new Fn("C10_lazyFnGetter")
	{
		public Value ocall(Env env, Value ... vals)
		{
			Clos ret = c10_lazyFnGetter(env, Word.U.fromValue(vals[0]));
			return ret;
		}
	};

	// Builds a closure that resolves itself through the getter on its first use.
	private Clos c10_lazyFnGetter(Env parentEnv, Word getter)
	{
		// Three slots: getter, flag and self. The flag starts false so the first use runs the
		// getter.
		Env env = new Env(new EnvRecord(FORMAT_6), parentEnv);
		EnvRecord level = env.level();
		level.setField(0, "getter", (Clos) getter);
		level.setField(1, "flag", Value.U.fromBool(false));
		level.setField(2, "self", new Clos(env, C11_lazyGetter));
		// This info closure lets the binding be resolved without a call.
		env.setInfo(Word.U.fromClos(new Clos(env, C12_lazyGetter2)));
		return Clos.fromValue(level.getField(2, "self"));
	}

	private Fn C11_lazyGetter = new Fn("C11_lazyGetter")
	{
		public Value ocall(Env env, Value ... vals)
		{
			MultiRecord ret = c11_lazyGetter(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
			return ret;
		}
	};

	/**
	 * Calls the lazily bound closure with two arguments and returns its three results in a new
	 * record. On the first call the getter runs once and "self" is rebound to the getter's
	 * environment and program, so later calls to "self" go straight to that program and skip this
	 * function.
	 */
	private MultiRecord c11_lazyGetter(Env env, Word first, Word second)
	{
		Word t1 = null;
		Word t2 = null;
		Word t3 = null;
		Clos init = null;
		EnvRecord level = env.level();
		int state = -1;
		for(;;)
		{
			switch (state)
			{
				case -1:
					if (level.getField(1,  "flag").toBool())
						state = 0;
					else
					{
						// Replace this closure with the one produced by the getter.
						init = (Clos) ccall_Wx(Clos.fromValue(level.getField(0, "getter")));
						// Environment and program are replaced on the same closure object that c10
						// returned, so every holder of it sees the rebinding. The flag is set only
						// after the rebinding, so if the getter throws, the flag stays false and
						// the next call runs the getter again.
						Clos.fromValue(level.getField(2, "self")).setEnv(init.getEnv());
						Clos.fromValue(level.getField(2, "self")).setProg(init.getProg());
						level.setField(1, "flag", Value.U.fromBool(true));
					}
					// State stays -1, so the next pass rereads the flag, which is now true, and
					// moves to the call.
					break;
				case 0:
					// "self" now runs the getter's program, not this one, so this call does not
					// come back here.
					MultiRecord result = ccall_WWWxWW(Clos.fromValue(level.getField(2, "self")), first, second);
					t1 = Word.U.fromValue(result.getField(0, ""));
					t2 = Word.U.fromValue(result.getField(1, ""));
					t3 = Word.U.fromValue(result.getField(2, ""));
					// The three results are copied into a new record rather than handing back the
					// callee's record.
					MultiRecord packed = new MultiRecord(FORMAT_5);
					packed.setField(0, "", (Value) t1);
					packed.setField(1, "", (Value) t2);
					packed.setField(2, "", (Value) t3);
					return packed;
			}
		}
	}

	private Fn C12_lazyGetter2 = new Fn("C12_lazyGetter2")
	{
		public Value ocall(Env env, Value ... vals)
		{
			c12_lazyGetter2(env);
			return null;
		}
	};

	/**
	 * Resolves the closure without calling it. Unlike c11, the flag is set before the rebinding.
	 * It does nothing once the flag is true.
	 */
	private void c12_lazyGetter2(Env env)
	{
		Clos init = null;
		EnvRecord level = env.level();
		int state = -1;
		for(;;)
		{
			switch (state)
			{
				case -1:
					if (level.getField(1, "flag").toBool())
						state = 0;
					else
					{
						init = (Clos) ccall_Wx(Clos.fromValue(level.getField(0, "getter")));
						level.setField(1, "flag", Value.U.fromBool(true));
						Clos.fromValue(level.getField(2, "self")).setEnv(init.getEnv());
						Clos.fromValue(level.getField(2, "self")).setProg(init.getProg());
						// Resolution is done, so the info hook set in c10 is removed.
						env.setInfo(null);
					}
					break;
				case 0:
					return;
			}
		}
	}

	/**
	 * Runs ald_symtab_init at most once for this environment level, guarded by field 46, then
	 * returns the global. The index is ignored. The flag is set before the call, so a reentrant
	 * call during init reads the global without running init again. An init that throws is not
	 * retried.
	 */
	private Word c13_ald__symtab_MINUS_init(Env env, int index)
	{
		EnvRecord level = env.level();
		int state = -1;
		for(;;)
		{
			switch (state)
			{
				case -1:
					if (level.getField(46, "").toBool())
						state = 0;
					else
					{
						level.setField(46, "", Value.U.fromBool(true));
						ccall_Xx(ald_symtab_init);
					}
					break;
				case 0:
					return Word.U.fromValue(Globals.getGlobal("ald_symtab_TextWriter_797017709"));
			}
		}
	}

	/**
	 * Same once-only guard on field 47. Index 2 returns Boolean, index 1 returns Symbol, and any
	 * other index returns String.
	 */
	private Word c14_sit__basic_MINUS_init(Env env, int index)
	{
		EnvRecord level = env.level();
		int state = -1;
		for(;;)
		{
			switch (state)
			{
				case -1:
					if (level.getField(47, "").toBool())
						state = 0;
					else
					{
						level.setField(47, "", Value.U.fromBool(true));
						ccall_Xx(sit_basic_init);
					}
					break;
				case 0:
					if (index == 2)
						return Word.U.fromValue(Globals.getGlobal("sit_basic_Boolean_780090634"));
					state = 1;
					break;
				case 1:
					if (index == 1)
						return Word.U.fromValue(Globals.getGlobal("sit_basic_Symbol_099987610"));
					state = 2;
					break;
				case 2:
					return Word.U.fromValue(Globals.getGlobal("sit_basic_String_092819591"));
			}
		}
	}

	/**
	 * Same once-only guard as c13 on field 48. Each initializer has its own field, 46 to 53, and a
	 * shared field would skip an init.
	 */
	private Word c15_sal__partial_MINUS_init(Env env, int index)
	{
		EnvRecord level = env.level();
		int state = -1;
		for(;;)
		{
			switch (state)
			{
				case -1:
					if (level.getField(48, "").toBool())
						state = 0;
					else
					{
						level.setField(48, "", Value.U.fromBool(true));
						ccall_Xx(sal_partial_init);
					}
					break;
				case 0:
					return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sal_partial_Partial_729100348")));
			}
		}
	}

	private Word c16_sit__dup_MINUS_init(Env env, int index)
	{
		EnvRecord level = env.level();
		int state = -1;
		for(;;)
		{
			switch (state)
			{
				case -1:
					if (level.getField(49, "").toBool())
						state = 0;
					else
					{
						level.setField(49, "", Value.U.fromBool(true));
						ccall_Xx(sit_dup_init);
					}
					break;
				case 0:
					return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_dup_DenseUnivariatePolynomial_1068923720")));
			}
		}
	}

	private Word c17_sit__modgcd_MINUS_init(Env env, int index)
	{
		EnvRecord level = env.level();
		int state = -1;
		for(;;)
		{
			switch (state)
			{
				case -1:
					if (level.getField(50, "").toBool())
						state = 0;
					else
					{
						level.setField(50, "", Value.U.fromBool(true));
						ccall_Xx(sit_modgcd_init);
					}
					break;
				case 0:
					return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_modgcd_ModularUnivariateGcd_850602245")));
			}
		}
	}

	private Word c18_sit__heugcd_MINUS_init(Env env, int index)
	{
		EnvRecord level = env.level();
		int state = -1;
		for(;;)
		{
			switch (state)
			{
				case -1:
					if (level.getField(51, "").toBool())
						state = 0;
					else
					{
						level.setField(51, "", Value.U.fromBool(true));
						ccall_Xx(sit_heugcd_init);
					}
					break;
				case 0:
					return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_heugcd_HeuristicGcd_277080425")));
			}
		}
	}

	private Word c19_sit__zfring_MINUS_init(Env env, int index)
	{
		EnvRecord level = env.level();
		int state = -1;
		for(;;)
		{
			switch (state)
			{
				case -1:
					if (level.getField(52, "").toBool())
						state = 0;
					else
					{
						level.setField(52, "", Value.U.fromBool(true));
						ccall_Xx(sit_zfring_init);
					}
					break;
				case 0:
					return Word.U.fromValue(Globals.getGlobal("sit_zfring_AldorInteger_165767817"));
			}
		}
	}

	private Fn C20_sit__deriv_MINUS_init = new Fn("C20_sit__deriv_MINUS_init")
	{
		public Value ocall(Env env, Value ... vals)
		{
			Word ret = c20_sit__deriv_MINUS_init(env, vals[0].toSInt());
			return (Value) ret;
		}
	};

	private Word c20_sit__deriv_MINUS_init(Env env, int index)
	{
		EnvRecord level = env.level();
		int state = -1;
		for(;;)
		{
			switch (state)
			{
				case -1:
					if (level.getField(53, "").toBool())
						state = 0;
					else
					{
						level.setField(53, "", Value.U.fromBool(true));
						ccall_Xx(sit_deriv_init);
					}
					break;
				case 0:
					return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_deriv_Derivation_410109260")));
			}
		}
	}

	private Fn C21_putc_BANG_ = new Fn("C21_putc_BANG_")
	{
		public Value ocall(Env env, Value ... vals)
		{
			c21_putc_BANG_(env, Word.U.fromValue(vals[0]));
			return null;
		}
	};

	// Stores the character at the current position and advances the position.
	private void c21_putc_BANG_(Env env, Word ch)
	{
		EnvRecord level = env.level();
		Object array = Word.U.toArray(Word.U.fromValue(level.getField(0, "s")));
		int index = Word.U.fromValue(level.getField(1, "i")).toSInt();
		((char[])array)[index] = ch.toChar();
		// i is read again after the store. If i is outside the array, Java throws before this line
		// and i keeps its value. Example: with i = 3 the character goes to s[3] and i becomes 4.
		int next = Word.U.fromValue(level.getField(1, "i")).toSInt();
		level.setField(1, "i", (Value) Word.U.fromSInt(next + 1));
	}

	private Fn C22_enter = new Fn("C22_enter")
	{
		public Value ocall(Env env, Value ... vals)
		{
			Word ret = c22_enter(env, Word.U.fromValue(vals[0]));
			return (Value) ret;
		}
	};

	/**
	 * Stores value under itself as the key in the "stable" table through the grandparent level's
	 * "set!", and returns value unchanged. The environment must be at least two levels deep.
	 */
	private Word c22_enter(Env env, Word value)
	{
		Env parentEnv = env.parent();
		Env grandParentEnv = parentEnv.parent();
		EnvRecord level = env.level();
		EnvRecord grandParentLevel = grandParentEnv.level();
		ccall_WxWWW(Clos.fromValue(grandParentLevel.getField(9, "set!")), Word.U.fromValue(level.getField(12, "stable")), value, value);
		return value;
	}

	/**
	 * Each wrapper puts its arguments into a Value array in order and converts the result. The
	 * void wrappers discard the result.
	 */
	private static Word ccall_WxWWW(Clos _0, Word _1, Word _2, Word _3)
	{
		Value result = _0.call(new Value[]{(Value) _1, (Value) _2, (Value) _3});
		return Word.U.fromValue(result);
	}

	private static MultiRecord ccall_WWWxWW(Clos _0, Word _1, Word _2)
	{
		Value result = _0.call(new Value[]{(Value) _1, (Value) _2});
		return result.toMulti();
	}

	private static void ccall_Xx(Clos _0)
	{
		_0.call(new Value[]{});
	}

	private static Word ccall_WxCI(Clos _0, Clos _1, int _2)
	{
		Value result = _0.call(new Value[]{_1, Value.U.fromSInt(_2)});
		return Word.U.fromValue(result);
	}

	private static Word ccall_WxWII(Clos _0, Word _1, int _2, int _3)
	{
		Value result = _0.call(new Value[]{(Value) _1, Value.U.fromSInt(_2), Value.U.fromSInt(_3)});
		return Word.U.fromValue(result);
	}

	private static Clos ccall_CxW(Clos _0, Word _1)
	{
		Value result = _0.call(new Value[]{(Value) _1});
		return Clos.fromValue(result);
	}

	private static Word ccall_Wx(Clos _0)
	{
		Value result = _0.call(new Value[]{});
		return Word.U.fromValue(result);
	}

	private static Word ccall_WxWW(Clos _0, Word _1, Word _2)
	{
		Value result = _0.call(new Value[]{(Value) _1, (Value) _2});
		return Word.U.fromValue(result);
	}

	private static Word ccall_WxW(Clos _0, Word _1)
	{
		Value result = _0.call(new Value[]{(Value) _1});
		return Word.U.fromValue(result);
	}

	private static MultiRecord ccall_WWxWW(Clos _0, Word _1, Word _2)
	{
		Value result = _0.call(new Value[]{(Value) _1, (Value) _2});
		return result.toMulti();
	}

	private static void ccall_XxW(Clos _0, Word _1)
	{
		_0.call(new Value[]{(Value) _1});
	}

	private static MultiRecord ccall_CCCCx(Clos _0)
	{
		Value result = _0.call(new Value[]{});
		return result.toMulti();
	}
}
