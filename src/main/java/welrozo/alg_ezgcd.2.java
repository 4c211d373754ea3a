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

/**
 * Runtime class of the ezgcd domain. It holds the closures for the domain's own functions and
 * c4_addLevel1, which fills in the domain's local environment when the domain is instantiated.
 * Every getField and setField index used below must stay inside the record format it is applied
 * to.
 */
public class alg_ezgcd implements FoamClass {
    /**
     * Tuple layout handed to the Cross constructor: the entry count, then the array of entries.
     * The count must equal the array length, which is 2 for (V, R) and 3 for (MP, MP, MP).
     */
    private static Format FORMAT_5 = new Format(2); // size, values
    /**
     * Layout of each of the three export tables given to domainAddExports!. Here size and nsize
     * are both 4, matching the four-slot arrays t0, t1 and t2.
     */
    private static Format FORMAT_7 = new Format(3); // size, nsize, values

    /**
     * Layout of the domain's local level lvl0, with 84 slots. The highest index written below is
     * 83 (the MultivariateHenselLifting domain), so any new slot past 83 needs this count raised.
     */
    private static Format FORMAT_23 = new Format(84);
    /**
     * One node of the singly linked digit list built while a counter value is turned into text.
     * New nodes go on the front, so walking from the head yields the most significant digit first.
     */
    private static Format FORMAT_27 = new Format(2); // digit, next
    /**
     * State captured by each putc! closure: s is the character buffer written into and i is the
     * next write position. A fresh record starts every rendering at position 0.
     */
    private static Format FORMAT_33 = new Format(2); // s, i

    /**
     * Adapter from the runtime's generic call to c5_asMultivariate. It reads exactly two
     * arguments, so vals must have at least two entries.
     */
    private Fn C5_asMultivariate = new Fn("C5_asMultivariate") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = alg_ezgcd.this.c5_asMultivariate(env, Word.U.fromValue(vals[0]),
                    Word.U.fromValue(vals[1]));
            return (Value) ret;
        }
    };

    private Fn C9_modP = new Fn("C9_modP") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Clos ret = alg_ezgcd.this.c9_modP(env, Word.U.fromValue(vals[0]));
            return ret;
        }
    };

    private Fn C11_modP = new Fn("C11_modP") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Clos ret = alg_ezgcd.this.c11_modP(env, Word.U.fromValue(vals[0]));
            return ret;
        }
    };

    /**
     * Adapter for putc!, which writes one character from vals[0] into its buffer. It returns null
     * because the call yields no value.
     */
    private Fn C32_putc_BANG_ = new Fn("C32_putc_BANG_") {
        @Override
        public Value ocall(Env env, Value... vals) {
            alg_ezgcd.this.c32_putc_BANG_(env, Word.U.fromValue(vals[0]));
            return null;
        }
    };

    /**
     * Sets up the domain's local environment: registers its exports with the
     * runtime and imports the operations it needs from R, V, MP and the
     * constructed domains.
     */
    private Word c4_addLevel1(Env env1, Word p0_domain, Word p1_hashcode) {
        Word[] t31 = null;
        Word[] t43 = null;
        Record t32 = null;
        Record t44 = null;
        Record t74 = null;
        Record t77 = null;
        Record t80 = null;
        Record t133 = null;
        Record t136 = null;
        Record t139 = null;
        char t85 = '\0';
        char t98 = '\0';
        char t100 = '\0';
        char t107 = '\0';
        char t108 = '\0';
        char t144 = '\0';
        char t157 = '\0';
        char t159 = '\0';
        char t166 = '\0';
        char t167 = '\0';
        Word t55 = null;
        Word t59 = null;
        Word t67 = null;
        Word t68 = null;
        Word t72 = null;
        Word t75 = null;
        Word t76 = null;
        Word t78 = null;
        Word t79 = null;
        Word t82 = null;
        Word t86 = null;
        Word t89 = null;
        Word t90 = null;
        Word t117 = null;
        Word t127 = null;
        Word t131 = null;
        Word t134 = null;
        Word t135 = null;
        Word t137 = null;
        Word t138 = null;
        Word t141 = null;
        Word t145 = null;
        Word t148 = null;
        Word t149 = null;
        Word t176 = null;
        int t6 = 0;
        int t7 = 0;
        int t8 = 0;
        int t9 = 0;
        int t10 = 0;
        int t11 = 0;
        int t12 = 0;
        int t13 = 0;
        int t14 = 0;
        int t15 = 0;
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
        int t27 = 0;
        int t28 = 0;
        int t29 = 0;
        int t30 = 0;
        int t33 = 0;
        int t34 = 0;
        int t35 = 0;
        int t36 = 0;
        int t37 = 0;
        int t38 = 0;
        int t39 = 0;
        int t40 = 0;
        int t41 = 0;
        int t42 = 0;
        int t45 = 0;
        int t46 = 0;
        int t47 = 0;
        int t48 = 0;
        int t49 = 0;
        int t50 = 0;
        int t51 = 0;
        int t52 = 0;
        int t53 = 0;
        int t54 = 0;
        int t57 = 0;
        int t60 = 0;
        int t61 = 0;
        int t64 = 0;
        int t83 = 0;
        int t84 = 0;
        int t87 = 0;
        int t88 = 0;
        int t91 = 0;
        int t93 = 0;
        int t94 = 0;
        int t95 = 0;
        int t96 = 0;
        int t97 = 0;
        int t99 = 0;
        int t102 = 0;
        int t103 = 0;
        int t105 = 0;
        int t106 = 0;
        int t109 = 0;
        int t110 = 0;
        int t111 = 0;
        int t112 = 0;
        int t113 = 0;
        int t114 = 0;
        int t118 = 0;
        int t119 = 0;
        int t120 = 0;
        int t122 = 0;
        int t142 = 0;
        int t143 = 0;
        int t146 = 0;
        int t147 = 0;
        int t150 = 0;
        int t152 = 0;
        int t153 = 0;
        int t154 = 0;
        int t155 = 0;
        int t156 = 0;
        int t158 = 0;
        int t161 = 0;
        int t162 = 0;
        int t164 = 0;
        int t165 = 0;
        int t168 = 0;
        int t169 = 0;
        int t170 = 0;
        int t171 = 0;
        int t172 = 0;
        int t173 = 0;
        int t177 = 0;
        int t178 = 0;
        int t179 = 0;
        int t181 = 0;
        int t185 = 0;
        int t187 = 0;
        int t189 = 0;
        int t191 = 0;
        int t193 = 0;
        int t195 = 0;
        int t197 = 0;
        int t199 = 0;
        int t201 = 0;
        int t203 = 0;
        int t205 = 0;
        int t207 = 0;
        boolean t81 = false;
        boolean t101 = false;
        boolean t104 = false;
        boolean t121 = false;
        boolean t140 = false;
        boolean t160 = false;
        boolean t163 = false;
        boolean t180 = false;
        Object t92 = null;
        Object t115 = null;
        Object t116 = null;
        Object t151 = null;
        Object t174 = null;
        Object t175 = null;
        Clos t56 = null;
        Clos t58 = null;
        Clos t123 = null;
        Clos t124 = null;
        Clos t182 = null;
        Clos t183 = null;
        Object t186 = null;
        Object t190 = null;
        Object t194 = null;
        Object t198 = null;
        Object t202 = null;
        Env t66 = null;
        Env t69 = null;
        Env t70 = null;
        Env t71 = null;
        Env t73 = null;
        Env t125 = null;
        Env t128 = null;
        Env t129 = null;
        Env t130 = null;
        Env t132 = null;
        Env t184 = null;
        Env t188 = null;
        Env t192 = null;
        Env t196 = null;
        Env t200 = null;
        Env t204 = null;
        Object t206 = null;
        // env2 and env3 are the first and second ancestors of env1 and must exist. env2 holds the
        // parameters R (slot 0), V (slot 1) and MP (slot 2). env3 holds the constructors (Cross,
        // Partial, List, Array, SparseUnivariatePolynomial, MultivariateHenselLifting) and "new".
        Env env2 = env1.parent();
        Env env3 = env2.parent();
        // The new level is chained onto env1, so closures built over env0 can reach the parameter
        // and constructor levels through its parents.
        Env env0 = new Env(new EnvRecord(FORMAT_23), env1);
        EnvRecord lvl0 = env0.level();
        EnvRecord lvl2 = env2.level();
        EnvRecord lvl3 = env3.level();
        // Export tables: export name hashes, type hashes and closures
        Word[] t0 = new Word[4];
        Word[] t1 = new Word[4];
        Word[] t2 = new Word[4];
        // Both closures are stored before anything else so that export slots 0 and 1 can later
        // read them back from fields 1 and 0.
        lvl0.setField(1, "asMultivariate", new Clos(env0, C5_asMultivariate));
        lvl0.setField(0, "ezGCD", new Clos(env0, C8_ezGCD));
        t56 = new Clos(env0, C9_modP);
        t58 = new Clos(env0, C11_modP);
        // Runtime hashes of V, MP and R. Every type hash below is derived from these three, so the
        // signatures used in lookups differ from one instantiation to the next.
        t64 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl2.getField(1, "V")));
        t61 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl2.getField(2, "MP")));
        t60 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl2.getField(0, "R")));
        // t208 and t211 are partial hashes shared by many signatures below. Changing how either is
        // formed changes every type hash built on it.
        int t208 = foamj.Math.hashCombine(t61, 51489085);
        int t215 = foamj.Math.hashCombine(32236, t208);
        int t226 = foamj.Math.hashCombine(t61, t215);
        int t211 = foamj.Math.hashCombine(t60, 51489085);
        int t219 = foamj.Math.hashCombine(32236, t211);
        int t232 = foamj.Math.hashCombine(t60, t219);
        // t6 is the type hash used to look up map! from MP (field 14).
        t6 = foamj.Math.hashCombine(t226, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t232, 51489085)));
        // Forces the constructor's environment before the hashes and imports that involve it. The
        // same forcing recurs before each group that concerns SparseUnivariatePolynomial, Partial,
        // List or Array.
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(1, "Partial")).getEnv().ensure();
        // t62 differs from t208 only in the constant paired with MP's hash. It feeds t7.
        int t62 = foamj.Math.hashCombine(t61, 704555436);
        int t212 = foamj.Math.hashCombine(t61, t208);
        int t213 = foamj.Math.hashCombine(32236, t212);
        // t7 is the type hash for exactQuotient imported from MP (field 33).
        t7 = foamj.Math.hashCombine(t62, t213);
        Clos.fromValue(lvl3.getField(1, "Partial")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        int t209 = foamj.Math.hashCombine(t60, 424879956);
        // t210 is built from R's hash alone. It is the type hash for the "0" imported from the
        // SparseUnivariatePolynomial domain (field 51), the same pattern as the "0" and "1"
        // lookups on R and MP, which use those domains' own hashes.
        int t210 = foamj.Math.hashCombine(7, t209);
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(1, "Partial")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        int t63 = foamj.Math.hashCombine(t210, 704555436);
        int t233 = foamj.Math.hashCombine(t210, 51489085);
        int t234 = foamj.Math.hashCombine(t210, t233);
        int t235 = foamj.Math.hashCombine(32236, t234);
        // t8 is the type hash for exactQuotient imported from the SparseUnivariatePolynomial
        // domain (field 59).
        t8 = foamj.Math.hashCombine(t63, t235);
        Clos.fromValue(lvl3.getField(1, "Partial")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        int t214 = foamj.Math.hashCombine(t60, 697326103);
        int t238 = foamj.Math.hashCombine(32236, t233);
        // t9 is the type hash for generator imported from the SparseUnivariatePolynomial domain
        // (field 58).
        t9 = foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(857429164, t214), 83976792), t238);
        // t10 is the type hash for term imported from MP (field 27).
        t10 = foamj.Math.hashCombine(t61,
                foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, foamj.Math.hashCombine(t64, t211))));
        // t11 is shared by add!, *, -, + and times! on MP (fields 11, 20, 10, 9, 21). These
        // imports share one signature, so a single hash serves all five.
        t11 = foamj.Math.hashCombine(t61, t213);
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        // t12 is the type hash recorded for the exported asMultivariate (table slot 0).
        t12 = foamj.Math.hashCombine(t61, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t64, t233)));
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        // t13 is the type hash for support imported from MP (field 18).
        t13 = foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(t61, t214), 83976792), t215);
        int t216 = foamj.Math.hashCombine(t64, t208);
        int t217 = foamj.Math.hashCombine(32236, t216);
        // t14 is the type hash for degree imported from MP (field 31).
        t14 = foamj.Math.hashCombine(857429164, t217);
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        // t15 is the type hash for term imported from the SparseUnivariatePolynomial domain (field
        // 56).
        t15 = foamj.Math.hashCombine(t210, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, t211)));
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        // t16 is shared by add!, +, quotient, gcd and quotient! on the SparseUnivariatePolynomial
        // domain (fields 53, 52, 60, 62, 61).
        t16 = foamj.Math.hashCombine(t210, t235);
        // t17 is the type hash for mainVariable imported from MP (field 25).
        t17 = foamj.Math.hashCombine(t64, t215);
        // t18 is the type hash for coefficient imported from MP (field 30).
        t18 = foamj.Math.hashCombine(t61, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, t216)));
        // t19 is shared by ground?, zero? and univariate? on MP (fields 24, 12, 28).
        t19 = foamj.Math.hashCombine(740244383, t215);
        int t218 = foamj.Math.hashCombine(t64, 51489085);
        // t20 is shared by = and ~= imported from V (fields 64 and 65).
        t20 = foamj.Math.hashCombine(740244383, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t64, t218)));
        // t21 is the type hash for the two-argument leadingCoefficient imported from MP (field
        // 32).
        t21 = foamj.Math.hashCombine(t61, t217);
        t22 = foamj.Math.hashCombine(t61, foamj.Math.hashCombine(32236, t218));
        // t23 is the type hash for ^ imported from MP (field 22).
        t23 = foamj.Math.hashCombine(t61, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, t208)));
        // t227 is the type hash for the one-argument leadingCoefficient on MP (field 17). It is
        // also the base of t24.
        int t227 = foamj.Math.hashCombine(t60, t215);
        // t24 is the type hash for primitive imported from MP (field 16).
        t24 = foamj.Math.hashCombine(t61, t227);
        t25 = foamj.Math.hashCombine(t61, t219);
        // t26 is shared by zero? and one? imported from R (fields 37 and 40).
        t26 = foamj.Math.hashCombine(740244383, t219);
        Clos.fromValue(lvl3.getField(1, "Partial")).getEnv().ensure();
        int t220 = foamj.Math.hashCombine(t60, 704555436);
        // t27 is the type hash for nextPrime imported from R (field 48).
        t27 = foamj.Math.hashCombine(t220, t219);
        Clos.fromValue(lvl3.getField(1, "Partial")).getEnv().ensure();
        // t28 is the type hash for getPrime imported from R (field 47).
        t28 = foamj.Math.hashCombine(t220, 275363373);
        Clos.fromValue(lvl3.getField(1, "Partial")).getEnv().ensure();
        int t225 = foamj.Math.hashCombine(t64, 83976792);
        // t29 is the type hash for variables imported from MP (field 29).
        t29 = foamj.Math.hashCombine(t225, t215);
        Clos.fromValue(lvl3.getField(2, "List")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(2, "List")).getEnv().ensure();
        int t224 = foamj.Math.hashCombine(t64, 144194112);
        // t30 is the type hash for member? imported from List(V) (field 68).
        t30 = foamj.Math.hashCombine(740244383, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t224, t218)));
        Clos.fromValue(lvl3.getField(2, "List")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(2, "List")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(3, "Array")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(3, "Array")).getEnv().ensure();
        int t221 = foamj.Math.hashCombine(t64, 697326103);
        // t222 and t223 build on the hashes of V and R together. They appear in the signatures of
        // the Array(Cross(V, R)) imports.
        int t222 = foamj.Math.hashCombine(t60, t221);
        int t223 = foamj.Math.hashCombine(t222, 703812620);
        int t236 = foamj.Math.hashCombine(t223, 51489085);
        int t237 = foamj.Math.hashCombine(32236, t236);
        // t33 is the type hash for empty? imported from Array(Cross(V, R)) (field 72).
        t33 = foamj.Math.hashCombine(740244383, t237);
        Clos.fromValue(lvl3.getField(3, "Array")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(3, "Array")).getEnv().ensure();
        // t34 is the type hash for copy imported from Array(Cross(V, R)) (field 71).
        t34 = foamj.Math.hashCombine(t223, t237);
        Clos.fromValue(lvl3.getField(3, "Array")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(3, "Array")).getEnv().ensure();
        int t228 = foamj.Math.hashCombine(t60, t211);
        int t229 = foamj.Math.hashCombine(32236, t228);
        // t230 is shared by +, mod and symmetricMod imported from R (fields 36, 46, 45).
        int t230 = foamj.Math.hashCombine(t60, t229);
        Clos.fromValue(lvl3.getField(2, "List")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(3, "Array")).getEnv().ensure();
        // t35 is the type hash for new imported from Array(Cross(V, R)) (field 76).
        t35 = foamj.Math.hashCombine(t223, 796932504);
        Clos.fromValue(lvl3.getField(2, "List")).getEnv().ensure();
        // t36 is the type hash for generator imported from List(V) (field 69).
        t36 = foamj.Math.hashCombine(t225, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t224, 51489085)));
        Clos.fromValue(lvl3.getField(3, "Array")).getEnv().ensure();
        // t37 is the type hash for generator imported from Array(Cross(V, R)) (field 74).
        t37 = foamj.Math.hashCombine(foamj.Math.hashCombine(t222, 83976792), t237);
        // t38 is the type hash for eval imported from MP (field 34).
        t38 = foamj.Math.hashCombine(t61, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t60, t216)));
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        // t39 is the type hash for * imported from the SparseUnivariatePolynomial domain (field
        // 54).
        t39 = foamj.Math.hashCombine(t210, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t210, 1060037841)));
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        // t40 is the type hash for one? imported from the SparseUnivariatePolynomial domain (field
        // 55).
        t40 = foamj.Math.hashCombine(740244383, t238);
        // t41 is the type hash for the * in field 15, which differs in signature from the * in
        // field 20.
        t41 = foamj.Math.hashCombine(t61, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t61, 1060037841)));
        // t42 is shared by = and ~= imported from MP (fields 6 and 7).
        t42 = foamj.Math.hashCombine(740244383, t213);
        Clos.fromValue(lvl3.getField(1, "Partial")).getEnv().ensure();
        // t65 is the type hash for failed imported from the Partial domain of field 79.
        int t65 = foamj.Math.hashCombine(foamj.Math.hashCombine(t61,
                foamj.Math.hashCombine(t61, foamj.Math.hashCombine(t61, 697326103))), 704555436);
        Clos.fromValue(lvl3.getField(1, "Partial")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(1, "Partial")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        // t45 is the type hash for copy imported from the SparseUnivariatePolynomial domain (field
        // 50).
        t45 = foamj.Math.hashCombine(t210, t238);
        // t46 is the type hash for gcdquo imported from R (field 44).
        t46 = foamj.Math.hashCombine(t60, foamj.Math.hashCombine(t60, t230));
        // t47 is the type hash for the times! in field 13, which differs in signature from the
        // times! in field 21.
        t47 = foamj.Math.hashCombine(t61, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t61, t211)));
        Clos.fromValue(lvl3.getField(1, "Partial")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(1, "Partial")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(3, "Array")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(5, "SparseUnivariatePolynomial")).getEnv().ensure();
        // t48 is the type hash for degree imported from the SparseUnivariatePolynomial domain
        // (field 57).
        t48 = foamj.Math.hashCombine(857429164, t238);
        Clos.fromValue(lvl3.getField(3, "Array")).getEnv().ensure();
        // t49 is the type hash recorded for the exported ezGCD (table slot 1).
        t49 = foamj.Math.hashCombine(t61,
                foamj.Math.hashCombine(t61,
                foamj.Math.hashCombine(t61, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t60, t212)))));
        // t50 is the type hash for * imported from R (field 38).
        t50 = foamj.Math.hashCombine(t60, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t60, 1060037841)));
        // t51 is the type hash for orderquo imported from R (field 43).
        t51 = foamj.Math.hashCombine(foamj.Math.hashCombine(t60, foamj.Math.hashCombine(857429164, t219)), t219);
        Clos.fromValue(lvl3.getField(3, "Array")).getEnv().ensure();
        int t231 = foamj.Math.hashCombine(t61, 703812620);
        // t52 is the type hash for bracket imported from Array(MP) (field 80).
        t52 = foamj.Math.hashCombine(t231,
                foamj.Math.hashCombine(32236, foamj.Math.hashCombine(foamj.Math.hashCombine(t61, 617884183), 51489085)));
        Clos.fromValue(lvl3.getField(3, "Array")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(3, "Array")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(3, "Array")).getEnv().ensure();
        Clos.fromValue(lvl3.getField(3, "Array")).getEnv().ensure();
        // t53 is the type hash for lift imported from the MultivariateHenselLifting domain (field
        // 81).
        t53 = foamj.Math.hashCombine(t231,
                foamj.Math.hashCombine(32236,
                foamj.Math.hashCombine(t231,
                foamj.Math.hashCombine(t231,
                foamj.Math.hashCombine(857429164,
                foamj.Math.hashCombine(t60, foamj.Math.hashCombine(857429164, foamj.Math.hashCombine(t223, t208))))))));
        Clos.fromValue(lvl3.getField(3, "Array")).getEnv().ensure();
        // t54 is the type hash for unitNormal imported from R (field 42).
        t54 = foamj.Math.hashCombine(t60, foamj.Math.hashCombine(t60, t232));
        // t57 is the type hash recorded for modP. It is used for whichever of table slots 2 or 3
        // gets filled.
        t57 = foamj.Math.hashCombine(t232, t219);
        // Each table record is handed over while its slots are still empty. Slots are assigned
        // after the imports, so domainAddExports! runs before any export closure is recorded in
        // t2.
        Record t3 = new Record(FORMAT_7);
        t3.setField(0, "size", Value.U.fromSInt(4));
        t3.setField(1, "nsize", Value.U.fromSInt(4));
        t3.setField(2, "values", (Value) Word.U.fromArray(t0));
        Record t4 = new Record(FORMAT_7);
        t4.setField(0, "size", Value.U.fromSInt(4));
        t4.setField(1, "nsize", Value.U.fromSInt(4));
        t4.setField(2, "values", (Value) Word.U.fromArray(t1));
        Record t5 = new Record(FORMAT_7);
        t5.setField(0, "size", Value.U.fromSInt(4));
        t5.setField(1, "nsize", Value.U.fromSInt(4));
        t5.setField(2, "values", (Value) Word.U.fromArray(t2));
        // Exports are registered once the local closures exist and before any import is resolved.
        // Everything after this line only fills lvl0 and the table slots.
        ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("domainAddExports!")), p0_domain, t3, t4, t5);
        // Field 49 holds MP. It must be written before any lookup that reads field 49, the first
        // being map! on the next line.
        lvl0.setField(49, "dom", (Value) Word.U.fromValue(lvl2.getField(2, "MP")));
        lvl0.setField(14, "map!",
                c22_lazyFnGetter(env3,
                ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(lvl0.getField(49, "dom")), 699350019, t6)));
        // The "new" environment keeps a counter record in slot 9. t126 is the segment ".." applied
        // to next(cnt); it gives the candidate numbers tried for a fresh "%v" name.
        Clos.fromValue(lvl3.getField(8, "new")).getEnv().ensure();
        t125 = Clos.fromValue(lvl3.getField(8, "new")).getEnv();
        Word t126 = ccall_WxW(Clos.fromValue(t125.nthParent(2).level().getField(21, "..")),
                ccall_WxW(Clos.fromValue(t125.nthParent(2).level().getField(20, "next")),
                Word.U.fromValue(Value.U.toRecord(t125.level().getField(9, "counter")).getField(0, "cnt"))));
        // Control-flow dispatch: 'target' selects the next block to run
        int target = -1;
        // Block dispatcher. Setting target and doing continue runs the case for that target.
        // "break lN" leaves block lN and runs the code that follows that block. Cases written
        // without break or continue fall through into the next label on purpose (73 into 70, 88
        // into 94 into 89, 113 into 100, and so on). Inserting a break there changes the flow.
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
                                                                                                // Target -1 is the entry point and runs the first
                                                                                                // name search. The search picks the first number in
                                                                                                // t126 whose "%v" name is absent from the stable
                                                                                                // table.
                                                                                                switch (target) {
                                                                                                case -1:
                                                                                                case 99:
                                                                                                // open means the segment has no upper bound, low is
                                                                                                // the first candidate and step the increment. The
                                                                                                // tests below choose one of five loop shapes, which
                                                                                                // t181 later records: 1 bounded positive step, 2
                                                                                                // negative step, 3 open with step not 1, 4 bounded
                                                                                                // step 1, 5 open step 1.
                                                                                                t180 = Word.U.fromValue(((Record) t126)
                                                                                                        .getField(0, "open")).toBool();
                                                                                                t179 = Word.U.fromValue(((Record) t126)
                                                                                                        .getField(1, "low")).toSInt();
                                                                                                t178 = Word.U.fromValue(((Record) t126)
                                                                                                        .getField(3, "step")).toSInt();
                                                                                                if (t178 == 1) {
                                                                                                target = 101;
                                                                                                continue;
                                                                                                }
                                                                                                if (t180) {
                                                                                                target = 107;
                                                                                                continue;
                                                                                                }
                                                                                                // high is read only for bounded segments. Open
                                                                                                // segments never consult it.
                                                                                                t177 = Word.U.fromValue(((Record) t126)
                                                                                                        .getField(2, "high")).toSInt();
                                                                                                if (t178 < 0) {
                                                                                                target = 105;
                                                                                                continue;
                                                                                                }
                                                                                                break l2;
                                                                                                case 0:
                                                                                                lvl0.setField(4, "modP", t58);
                                                                                                t0[3] = Word.U.fromSInt(699481140);
                                                                                                t1[3] = Word.U.fromSInt(t57);
                                                                                                t2[3] = Word.U.fromClos(Clos.fromValue(lvl0.getField(4,
                                                                                                        "modP")));
                                                                                                // Reads field 67 (R), which case 2 writes before
                                                                                                // branching here, so this case must stay after that
                                                                                                // write.
                                                                                                lvl0.setField(41, "canonicalUnitNormal?",
                                                                                                        (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(67,
                                                                                                        "dom")), 925122084, 740244383));
                                                                                                // The import is forced at once, not left lazy, so R
                                                                                                // must be able to supply canonicalUnitNormal? at
                                                                                                // instantiation time.
                                                                                                lvl0.setField(3, "canonical?",
                                                                                                        (Value) ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                                                                                        Word.U.fromValue(lvl0.getField(41,
                                                                                                        "canonicalUnitNormal?"))));
                                                                                                t59 = Word.U.fromValue(lvl2.getField(0, "R"));
                                                                                                lvl0.setField(2, "euclidean?",
                                                                                                        (Value) Word.U.fromBool(ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                                                                                        t59, 51482908, 137520649)));
                                                                                                target = 1;
                                                                                                continue;
                                                                                                // Shared exit for the euclidean branch. It hands
                                                                                                // back the domain passed in.
                                                                                                case 1:
                                                                                                return p0_domain;
                                                                                                // Reached when the second search finds a free name.
                                                                                                // The counter advances to that number, and then
                                                                                                // every remaining import is bound.
                                                                                                case 2:
                                                                                                {
                                                                                                // The counter is written before anything else so
                                                                                                // that a later request to "new" starts after the
                                                                                                // number just used.
                                                                                                Value.U.toRecord(t66.level()
                                                                                                        .getField(9, "counter"))
                                                                                                        .setField(0, "cnt", (Value) t117);
                                                                                                c33_enter(t66, Word.U.fromArray(t92));
                                                                                                // The "0" constants of MP, R and the
                                                                                                // SparseUnivariatePolynomial domain are all looked
                                                                                                // up under the same name hash, each with its own
                                                                                                // domain hash as the type.
                                                                                                lvl0.setField(8, "0",
                                                                                                        (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 200089, t61));
                                                                                                // Field 63 is written only in case 59, and this case
                                                                                                // runs only after case 59. Moving these lookups
                                                                                                // before that point would read an unset slot.
                                                                                                lvl0.setField(58, "generator",
                                                                                                        c20_lazyFnGetter(env3,
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(63,
                                                                                                        "dom")), 113320568, t9)));
                                                                                                lvl0.setField(27, "term",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 5509980, t10)));
                                                                                                lvl0.setField(11, "add!",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 362430958, t11)));
                                                                                                // Export slot 0: the name hash, the type hash t12
                                                                                                // and the asMultivariate closure from field 1 all
                                                                                                // land at index 0 of the three tables.
                                                                                                t0[0] = Word.U.fromSInt(110650249);
                                                                                                t1[0] = Word.U.fromSInt(t12);
                                                                                                t2[0] = Word.U.fromClos(Clos.fromValue(lvl0.getField(1,
                                                                                                        "asMultivariate")));
                                                                                                lvl0.setField(51, "0",
                                                                                                        (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(63,
                                                                                                        "dom")), 200089, t210));
                                                                                                lvl0.setField(18, "support",
                                                                                                        c20_lazyFnGetter(env3,
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 151456508, t13)));
                                                                                                lvl0.setField(31, "degree",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 567171042, t14)));
                                                                                                lvl0.setField(56, "term",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(63,
                                                                                                        "dom")), 5509980, t15)));
                                                                                                lvl0.setField(53, "add!",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(63,
                                                                                                        "dom")), 362430958, t16)));
                                                                                                lvl0.setField(25, "mainVariable",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 328860343, t17)));
                                                                                                lvl0.setField(30, "coefficient",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 968626690, t18)));
                                                                                                lvl0.setField(24, "ground?",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 306776237, t19)));
                                                                                                lvl0.setField(12, "zero?",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 206475020, t19)));
                                                                                                lvl0.setField(28, "univariate?",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 120533754, t19)));
                                                                                                lvl0.setField(66, "dom",
                                                                                                        (Value) Word.U.fromValue(lvl2.getField(1,
                                                                                                        "V")));
                                                                                                lvl0.setField(64, "=",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(66,
                                                                                                        "dom")), 200102, t20)));
                                                                                                lvl0.setField(32, "leadingCoefficient",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 116128661, t21)));
                                                                                                lvl0.setField(26, "coerce",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 770345191, t22)));
                                                                                                lvl0.setField(22, "^",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 200135, t23)));
                                                                                                lvl0.setField(20, "*",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 200083, t11)));
                                                                                                lvl0.setField(10, "-",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 200086, t11)));
                                                                                                lvl0.setField(16, "primitive",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetNOp2")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 968479626, t24)));
                                                                                                lvl0.setField(23, "coerce",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 770345191, t25)));
                                                                                                // Field 67 (R) must be set before every R import
                                                                                                // below and before case 0 reads it.
                                                                                                lvl0.setField(67, "dom",
                                                                                                        (Value) Word.U.fromValue(lvl2.getField(0,
                                                                                                        "R")));
                                                                                                lvl0.setField(37, "zero?",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(67,
                                                                                                        "dom")), 206475020, t26)));
                                                                                                lvl0.setField(48, "nextPrime",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(67,
                                                                                                        "dom")), 1050556525, t27)));
                                                                                                lvl0.setField(47, "getPrime",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(67,
                                                                                                        "dom")), 961907333, t28)));
                                                                                                lvl0.setField(29, "variables",
                                                                                                        c20_lazyFnGetter(env3,
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 1018530154, t29)));
                                                                                                lvl0.setField(70, "dom",
                                                                                                        (Value) ccall_WxW(Clos.fromValue(lvl3.getField(2,
                                                                                                        "List")),
                                                                                                        Word.U.fromValue(lvl2.getField(1, "V"))));
                                                                                                lvl0.setField(68, "member?",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(70,
                                                                                                        "dom")), 1065723030, t30)));
                                                                                                // Tuple for Cross(V, R). The declared size 2 must
                                                                                                // match the two entries written into t31.
                                                                                                t31 = new Word[2];
                                                                                                t32 = new Record(FORMAT_5);
                                                                                                t32.setField(0, "size", Value.U.fromSInt(2));
                                                                                                t32.setField(1, "values",
                                                                                                        Value.U.fromArray(t31));
                                                                                                t31[0] = Word.U.fromValue(lvl2.getField(1, "V"));
                                                                                                t31[1] = Word.U.fromValue(lvl2.getField(0, "R"));
                                                                                                // Field 77 is Array(Cross(V, R)). It is the domain
                                                                                                // for empty?, copy, new, generator, empty and free!
                                                                                                // below.
                                                                                                lvl0.setField(77, "dom",
                                                                                                        (Value) ccall_WxW(Clos.fromValue(lvl3.getField(3,
                                                                                                        "Array")),
                                                                                                        ccall_WxW(Clos.fromValue(lvl3.getField(0,
                                                                                                        "Cross")), Word.U.fromRec(t32))));
                                                                                                lvl0.setField(72, "empty?",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(77,
                                                                                                        "dom")), 506619364, t33)));
                                                                                                lvl0.setField(71, "copy",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(77,
                                                                                                        "dom")), 865800799, t34)));
                                                                                                lvl0.setField(39, "1",
                                                                                                        (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(67,
                                                                                                        "dom")), 200090, t60));
                                                                                                lvl0.setField(36, "+",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(67,
                                                                                                        "dom")), 200084, t230)));
                                                                                                lvl0.setField(46, "mod",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(67,
                                                                                                        "dom")), 318461307, t230)));
                                                                                                lvl0.setField(76, "new",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(77,
                                                                                                        "dom")), 318528389, t35)));
                                                                                                lvl0.setField(69, "generator",
                                                                                                        c20_lazyFnGetter(env3,
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(70,
                                                                                                        "dom")), 113320568, t36)));
                                                                                                lvl0.setField(65, "~=",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(66,
                                                                                                        "dom")), 51509389, t20)));
                                                                                                lvl0.setField(35, "0",
                                                                                                        (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(67,
                                                                                                        "dom")), 200089, t60));
                                                                                                lvl0.setField(74, "generator",
                                                                                                        c20_lazyFnGetter(env3,
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(77,
                                                                                                        "dom")), 113320568, t37)));
                                                                                                lvl0.setField(34, "eval",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 290261836, t38)));
                                                                                                lvl0.setField(54, "*",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(63,
                                                                                                        "dom")), 200083, t39)));
                                                                                                lvl0.setField(52, "+",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(63,
                                                                                                        "dom")), 200084, t16)));
                                                                                                lvl0.setField(60, "quotient",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(63,
                                                                                                        "dom")), 903976385, t16)));
                                                                                                lvl0.setField(62, "gcd",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(63,
                                                                                                        "dom")), 318604649, t16)));
                                                                                                lvl0.setField(55, "one?",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(63,
                                                                                                        "dom")), 665990437, t40)));
                                                                                                lvl0.setField(15, "*",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 200083, t41)));
                                                                                                lvl0.setField(9, "+",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 200084, t11)));
                                                                                                lvl0.setField(6, "=",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 200102, t42)));
                                                                                                // Tuple for Cross(MP, MP, MP), with size 3 matching
                                                                                                // the three entries.
                                                                                                t43 = new Word[3];
                                                                                                t44 = new Record(FORMAT_5);
                                                                                                t44.setField(0, "size", Value.U.fromSInt(3));
                                                                                                t44.setField(1, "values",
                                                                                                        Value.U.fromArray(t43));
                                                                                                t43[0] = Word.U.fromValue(lvl2.getField(2, "MP"));
                                                                                                t43[1] = Word.U.fromValue(lvl2.getField(2, "MP"));
                                                                                                t43[2] = Word.U.fromValue(lvl2.getField(2, "MP"));
                                                                                                // Field 79 is Partial(Cross(MP, MP, MP)). Its
                                                                                                // "failed" constant is taken with type hash t65.
                                                                                                lvl0.setField(79, "dom",
                                                                                                        (Value) ccall_WxW(Clos.fromValue(lvl3.getField(1,
                                                                                                        "Partial")),
                                                                                                        ccall_WxW(Clos.fromValue(lvl3.getField(0,
                                                                                                        "Cross")), Word.U.fromRec(t44))));
                                                                                                lvl0.setField(78, "failed",
                                                                                                        (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(79,
                                                                                                        "dom")), 533341147, t65));
                                                                                                lvl0.setField(21, "times!",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 232281017, t11)));
                                                                                                lvl0.setField(50, "copy",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(63,
                                                                                                        "dom")), 865800799, t45)));
                                                                                                lvl0.setField(61, "quotient!",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(63,
                                                                                                        "dom")), 343368267, t16)));
                                                                                                lvl0.setField(5, "copy",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 865800799, t226)));
                                                                                                lvl0.setField(19, "1",
                                                                                                        (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 200090, t61));
                                                                                                lvl0.setField(17, "leadingCoefficient",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 116128661, t227)));
                                                                                                lvl0.setField(44, "gcdquo",
                                                                                                        c18_lazyFnGetter(env3,
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(67,
                                                                                                        "dom")), 273085433, t46)));
                                                                                                lvl0.setField(13, "times!",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 232281017, t47)));
                                                                                                lvl0.setField(75, "empty",
                                                                                                        (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(77,
                                                                                                        "dom")), 357262396, t223));
                                                                                                lvl0.setField(57, "degree",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(63,
                                                                                                        "dom")), 567171042, t48)));
                                                                                                lvl0.setField(73, "free!",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetNOp0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(77,
                                                                                                        "dom")), 431277520, t237)));
                                                                                                lvl0.setField(7, "~=",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 51509389, t42)));
                                                                                                // Export slot 1: name hash, type hash t49 and the
                                                                                                // ezGCD closure from field 0.
                                                                                                t0[1] = Word.U.fromSInt(565190074);
                                                                                                t1[1] = Word.U.fromSInt(t49);
                                                                                                t2[1] = Word.U.fromClos(Clos.fromValue(lvl0.getField(0,
                                                                                                        "ezGCD")));
                                                                                                lvl0.setField(38, "*",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(67,
                                                                                                        "dom")), 200083, t50)));
                                                                                                lvl0.setField(43, "orderquo",
                                                                                                        c20_lazyFnGetter(env3,
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(67,
                                                                                                        "dom")), 383147705, t51)));
                                                                                                // Field 82 is Array(MP), used only for bracket.
                                                                                                lvl0.setField(82, "dom",
                                                                                                        (Value) ccall_WxW(Clos.fromValue(lvl3.getField(3,
                                                                                                        "Array")),
                                                                                                        Word.U.fromValue(lvl2.getField(2, "MP"))));
                                                                                                lvl0.setField(80, "bracket",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(82,
                                                                                                        "dom")), 44638651, t52)));
                                                                                                // Field 83 is MultivariateHenselLifting(R, V, MP),
                                                                                                // the highest slot written. It must precede the lift
                                                                                                // lookup on the next line.
                                                                                                lvl0.setField(83, "dom",
                                                                                                        (Value) ccall_WxWWW(Clos.fromValue(lvl3.getField(6,
                                                                                                        "MultivariateHenselLifting")),
                                                                                                        Word.U.fromValue(lvl2.getField(0, "R")),
                                                                                                        Word.U.fromValue(lvl2.getField(1, "V")),
                                                                                                        Word.U.fromValue(lvl2.getField(2, "MP"))));
                                                                                                lvl0.setField(81, "lift",
                                                                                                        c16_lazyFnGetter(env3,
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(83,
                                                                                                        "dom")), 683165523, t53)));
                                                                                                lvl0.setField(40, "one?",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(67,
                                                                                                        "dom")), 665990437, t26)));
                                                                                                lvl0.setField(42, "unitNormal",
                                                                                                        c13_lazyFnGetter(env3,
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(67,
                                                                                                        "dom")), 43072579, t54)));
                                                                                                lvl0.setField(45, "symmetricMod",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(67,
                                                                                                        "dom")), 828439785, t230)));
                                                                                                // Decides which modP is exported. If R has the
                                                                                                // export tested here, case 0 takes the c11_modP
                                                                                                // closure. Otherwise the lines below take c9_modP.
                                                                                                t55 = Word.U.fromValue(lvl2.getField(0, "R"));
                                                                                                if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                                                                                        t55, 51482908, 137520649)) {
                                                                                                target = 0;
                                                                                                continue;
                                                                                                }
                                                                                                // Non-euclidean branch: the c9_modP closure goes to
                                                                                                // field 4 and export slot 2, and slot 3 of each
                                                                                                // table stays unassigned.
                                                                                                lvl0.setField(4, "modP", t56);
                                                                                                t0[2] = Word.U.fromSInt(699481140);
                                                                                                t1[2] = Word.U.fromSInt(t57);
                                                                                                t2[2] = Word.U.fromClos(Clos.fromValue(lvl0.getField(4,
                                                                                                        "modP")));
                                                                                                lvl0.setField(41, "canonicalUnitNormal?",
                                                                                                        (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(67,
                                                                                                        "dom")), 925122084, 740244383));
                                                                                                lvl0.setField(3, "canonical?",
                                                                                                        (Value) ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                                                                                        Word.U.fromValue(lvl0.getField(41,
                                                                                                        "canonicalUnitNormal?"))));
                                                                                                t59 = Word.U.fromValue(lvl2.getField(0, "R"));
                                                                                                lvl0.setField(2, "euclidean?",
                                                                                                        (Value) Word.U.fromBool(ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                                                                                        t59, 51482908, 137520649)));
                                                                                                // Exit for the non-euclidean branch. Both branches
                                                                                                // return the domain passed in.
                                                                                                return p0_domain;
                                                                                                }
                                                                                                // Zero is rendered as the single character '0',
                                                                                                // without building a digit list. The putc! logic is
                                                                                                // inlined: store at s[i], then raise i by one.
                                                                                                // Nothing here checks i against the buffer's length,
                                                                                                // so the buffer must hold every character written
                                                                                                // plus the terminator.
                                                                                                case 3:
                                                                                                t123.getEnv().ensure();
                                                                                                t192 = t123.getEnv();
                                                                                                t194 = Word.U.toArray(Word.U.fromValue(t192.level()
                                                                                                        .getField(0, "s")));
                                                                                                t195 = Word.U.fromValue(t192.level()
                                                                                                        .getField(1, "i")).toSInt();
                                                                                                ((char[]) (char[]) t194)[t195] = '0';
                                                                                                t193 = Word.U.fromValue(t192.level()
                                                                                                        .getField(1, "i")).toSInt();
                                                                                                t192.level()
                                                                                                        .setField(1, "i",
                                                                                                        (Value) Word.U.fromSInt(t193 + 1));
                                                                                                t124 = t123;
                                                                                                target = 4;
                                                                                                continue;
                                                                                                case 4:
                                                                                                break l4;
                                                                                                // Negative candidate: the minus character from the
                                                                                                // print level is written first. The lowest digit is
                                                                                                // then split off before anything is negated.
                                                                                                case 5:
                                                                                                {
                                                                                                t85 = Word.U.fromValue(t73.level()
                                                                                                        .getField(4, "minus")).toChar();
                                                                                                t123.getEnv().ensure();
                                                                                                t204 = t123.getEnv();
                                                                                                t206 = Word.U.toArray(Word.U.fromValue(t204.level()
                                                                                                        .getField(0, "s")));
                                                                                                t207 = Word.U.fromValue(t204.level()
                                                                                                        .getField(1, "i")).toSInt();
                                                                                                ((char[]) (char[]) t206)[t207] = t85;
                                                                                                t205 = Word.U.fromValue(t204.level()
                                                                                                        .getField(1, "i")).toSInt();
                                                                                                t204.level()
                                                                                                        .setField(1, "i",
                                                                                                        (Value) Word.U.fromSInt(t205 + 1));
                                                                                                // Only the quotient and remainder are negated, never
                                                                                                // the whole value, so the most negative integer is
                                                                                                // never negated. Negating the remainder gives a
                                                                                                // digit 0..9 only when divide truncates toward zero.
                                                                                                // For example, -45 gives quotient -4 and remainder
                                                                                                // -5, so the digit is 5 and the loop continues with
                                                                                                // 4.
                                                                                                MultiRecord divResultNeg = ccall_WWxWW(Clos.fromValue(t73.level()
                                                                                                        .getField(19, "divide")), t117,
                                                                                                        Word.U.fromSInt(10));
                                                                                                t75 = Word.U.fromValue(divResultNeg.getField(0, ""));
                                                                                                t76 = Word.U.fromValue(divResultNeg.getField(1, ""));
                                                                                                t77 = new Record(FORMAT_27);
                                                                                                t89 = ccall_WxW(Clos.fromValue(t73.level()
                                                                                                        .getField(8, "-")), t76);
                                                                                                // A digit below 10 becomes a character by adding 48,
                                                                                                // the code of '0'. Otherwise 87 is added, so 10 maps
                                                                                                // to 'a'.
                                                                                                if (ccall_WxWW(Clos.fromValue(t73.level()
                                                                                                        .getField(15, "<")), t89,
                                                                                                        ccall_WxW(Clos.fromValue(t73.level()
                                                                                                        .getField(17, "coerce")),
                                                                                                        Word.U.fromSInt(10))).toBool()) {
                                                                                                target = 11;
                                                                                                continue;
                                                                                                }
                                                                                                t87 = ccall_WxW(Clos.fromValue(t73.level()
                                                                                                        .getField(18, "machine")),
                                                                                                        ccall_WxWW(Clos.fromValue(t73.level()
                                                                                                        .getField(7, "+")), t89,
                                                                                                        ccall_WxW(Clos.fromValue(t73.level()
                                                                                                        .getField(17, "coerce")),
                                                                                                        Word.U.fromSInt(87)))).toSInt();
                                                                                                t86 = Word.U.fromChar((char) t87);
                                                                                                break l5;
                                                                                                }
                                                                                                case 6:
                                                                                                break l7;
                                                                                                case 7:
                                                                                                // Walks the digit list from its head and writes each
                                                                                                // digit through the inlined putc! logic. It ends at
                                                                                                // the null tail.
                                                                                                t81 = t74 == null;
                                                                                                if (t81) {
                                                                                                target = 8;
                                                                                                continue;
                                                                                                }
                                                                                                t123.getEnv().ensure();
                                                                                                t184 = t123.getEnv();
                                                                                                t186 = Word.U.toArray(Word.U.fromValue(t184.level()
                                                                                                        .getField(0, "s")));
                                                                                                t187 = Word.U.fromValue(t184.level()
                                                                                                        .getField(1, "i")).toSInt();
                                                                                                ((char[]) (char[]) t186)[t187] = Word.U.fromValue(t74.getField(0,
                                                                                                        "digit")).toChar();
                                                                                                t185 = Word.U.fromValue(t184.level()
                                                                                                        .getField(1, "i")).toSInt();
                                                                                                t184.level()
                                                                                                        .setField(1, "i",
                                                                                                        (Value) Word.U.fromSInt(t185 + 1));
                                                                                                t74 = (Record) Word.U.fromValue(t74.getField(1,
                                                                                                        "next"));
                                                                                                target = 7;
                                                                                                continue;
                                                                                                case 8:
                                                                                                t124 = t123;
                                                                                                break l4;
                                                                                                case 9:
                                                                                                // Remainder below 10 in the positive loop: 48 plus
                                                                                                // the digit gives '0' to '9'.
                                                                                                t84 = ccall_WxW(Clos.fromValue(t73.level()
                                                                                                        .getField(18, "machine")),
                                                                                                        ccall_WxWW(Clos.fromValue(t73.level()
                                                                                                        .getField(7, "+")), t79,
                                                                                                        ccall_WxW(Clos.fromValue(t73.level()
                                                                                                        .getField(17, "coerce")),
                                                                                                        Word.U.fromSInt(48)))).toSInt();
                                                                                                t82 = Word.U.fromChar((char) t84);
                                                                                                target = 10;
                                                                                                continue;
                                                                                                case 10:
                                                                                                break l6;
                                                                                                case 11:
                                                                                                t88 = ccall_WxW(Clos.fromValue(t73.level()
                                                                                                        .getField(18, "machine")),
                                                                                                        ccall_WxWW(Clos.fromValue(t73.level()
                                                                                                        .getField(7, "+")), t89,
                                                                                                        ccall_WxW(Clos.fromValue(t73.level()
                                                                                                        .getField(17, "coerce")),
                                                                                                        Word.U.fromSInt(48)))).toSInt();
                                                                                                t86 = Word.U.fromChar((char) t88);
                                                                                                target = 12;
                                                                                                continue;
                                                                                                case 12:
                                                                                                break l5;
                                                                                                case 13:
                                                                                                break l11;
                                                                                                // Clears the freshly allocated name array one slot
                                                                                                // at a time, from index 0 through t94 inclusive.
                                                                                                case 14:
                                                                                                ((char[]) (char[]) t92)[t93] = '\0';
                                                                                                t93++;
                                                                                                target = 13;
                                                                                                continue;
                                                                                                case 15:
                                                                                                break l12;
                                                                                                // The name length is the prefix length plus the
                                                                                                // buffer length. One more slot is allocated for the
                                                                                                // terminator. For example, "%v" (2) and "12" (2)
                                                                                                // give t96 = 4 and an array of 5 holding "%v12" and
                                                                                                // '\0'.
                                                                                                case 16:
                                                                                                t96 = t99 + t97;
                                                                                                t95 = t96 + 1;
                                                                                                t92 = new char[t95];
                                                                                                t94 = t95 - 1;
                                                                                                t93 = 0;
                                                                                                break l11;
                                                                                                case 17:
                                                                                                break l3;
                                                                                                case 18:
                                                                                                t97 = 0;
                                                                                                break l12;
                                                                                                case 19:
                                                                                                break l13;
                                                                                                case 20:
                                                                                                break l16;
                                                                                                case 21:
                                                                                                break l14;
                                                                                                case 22:
                                                                                                if (++t113 <= t112) {
                                                                                                target = 28;
                                                                                                continue;
                                                                                                }
                                                                                                break l13;
                                                                                                case 23:
                                                                                                if (t112 <= ++t113) {
                                                                                                target = 29;
                                                                                                continue;
                                                                                                }
                                                                                                target = 19;
                                                                                                continue;
                                                                                                case 24:
                                                                                                t113++;
                                                                                                t114 = 3;
                                                                                                t103 = t113;
                                                                                                target = 21;
                                                                                                continue;
                                                                                                case 25:
                                                                                                if (++t113 <= t112) {
                                                                                                target = 30;
                                                                                                continue;
                                                                                                }
                                                                                                target = 19;
                                                                                                continue;
                                                                                                case 26:
                                                                                                break l15;
                                                                                                case 27:
                                                                                                t113++;
                                                                                                target = 26;
                                                                                                continue;
                                                                                                case 28:
                                                                                                t114 = 1;
                                                                                                t103 = t113;
                                                                                                target = 21;
                                                                                                continue;
                                                                                                case 29:
                                                                                                t114 = 2;
                                                                                                t103 = t113;
                                                                                                target = 21;
                                                                                                continue;
                                                                                                case 30:
                                                                                                t114 = 4;
                                                                                                t103 = t113;
                                                                                                target = 21;
                                                                                                continue;
                                                                                                case 31:
                                                                                                break l10;
                                                                                                case 32:
                                                                                                break l8;
                                                                                                case 33:
                                                                                                if (++t110 <= t109) {
                                                                                                target = 39;
                                                                                                continue;
                                                                                                }
                                                                                                break l16;
                                                                                                case 34:
                                                                                                if (t109 <= ++t110) {
                                                                                                target = 40;
                                                                                                continue;
                                                                                                }
                                                                                                target = 20;
                                                                                                continue;
                                                                                                case 35:
                                                                                                t110++;
                                                                                                t111 = 3;
                                                                                                t106 = t110;
                                                                                                target = 32;
                                                                                                continue;
                                                                                                case 36:
                                                                                                if (++t110 <= t109) {
                                                                                                target = 41;
                                                                                                continue;
                                                                                                }
                                                                                                target = 20;
                                                                                                continue;
                                                                                                case 37:
                                                                                                break l9;
                                                                                                case 38:
                                                                                                t110++;
                                                                                                target = 37;
                                                                                                continue;
                                                                                                case 39:
                                                                                                t111 = 1;
                                                                                                t106 = t110;
                                                                                                target = 32;
                                                                                                continue;
                                                                                                case 40:
                                                                                                t111 = 2;
                                                                                                t106 = t110;
                                                                                                target = 32;
                                                                                                continue;
                                                                                                case 41:
                                                                                                t111 = 4;
                                                                                                t106 = t110;
                                                                                                target = 32;
                                                                                                continue;
                                                                                                case 42:
                                                                                                break l19;
                                                                                                case 43:
                                                                                                break l20;
                                                                                                case 44:
                                                                                                if (t121) {
                                                                                                target = 54;
                                                                                                continue;
                                                                                                }
                                                                                                t118 = Word.U.fromValue(((Record) t67)
                                                                                                        .getField(2, "high")).toSInt();
                                                                                                target = 52;
                                                                                                continue;
                                                                                                // The second search has run past the end of its
                                                                                                // segment without finding a free name. This leads to
                                                                                                // FoamException(102).
                                                                                                case 45:
                                                                                                break l17;
                                                                                                case 46:
                                                                                                break l18;
                                                                                                case 47:
                                                                                                t120 += t119;
                                                                                                target = 46;
                                                                                                continue;
                                                                                                case 48:
                                                                                                break l21;
                                                                                                case 49:
                                                                                                t120 += t119;
                                                                                                break l21;
                                                                                                case 50:
                                                                                                t122 = 3;
                                                                                                t117 = Word.U.fromSInt(t120);
                                                                                                target = 43;
                                                                                                continue;
                                                                                                // Shape 3 after a rejected name: add the step and
                                                                                                // try again. An open segment has no bound to check.
                                                                                                case 51:
                                                                                                t120 += t119;
                                                                                                t122 = 3;
                                                                                                t117 = Word.U.fromSInt(t120);
                                                                                                target = 43;
                                                                                                continue;
                                                                                                case 52:
                                                                                                break l22;
                                                                                                case 53:
                                                                                                t120++;
                                                                                                break l22;
                                                                                                case 54:
                                                                                                t122 = 5;
                                                                                                t117 = Word.U.fromSInt(t120);
                                                                                                target = 43;
                                                                                                continue;
                                                                                                case 55:
                                                                                                t120++;
                                                                                                t122 = 5;
                                                                                                t117 = Word.U.fromSInt(t120);
                                                                                                target = 43;
                                                                                                continue;
                                                                                                case 56:
                                                                                                t122 = 1;
                                                                                                t117 = Word.U.fromSInt(t120);
                                                                                                break l20;
                                                                                                case 57:
                                                                                                t122 = 2;
                                                                                                t117 = Word.U.fromSInt(t120);
                                                                                                target = 43;
                                                                                                continue;
                                                                                                case 58:
                                                                                                t122 = 4;
                                                                                                t117 = Word.U.fromSInt(t120);
                                                                                                target = 43;
                                                                                                continue;
                                                                                                // The first search found a free name. The counter
                                                                                                // takes the chosen number, and field 63 becomes
                                                                                                // SparseUnivariatePolynomial over R in the variable
                                                                                                // that c33_enter returns for that name.
                                                                                                case 59:
                                                                                                Value.U.toRecord(t125.level()
                                                                                                        .getField(9, "counter"))
                                                                                                        .setField(0, "cnt", (Value) t176);
                                                                                                lvl0.setField(63, "dom",
                                                                                                        (Value) ccall_WxWW(Clos.fromValue(lvl3.getField(5,
                                                                                                        "SparseUnivariatePolynomial")),
                                                                                                        Word.U.fromValue(lvl2.getField(0, "R")),
                                                                                                        c33_enter(t125, Word.U.fromArray(t151))));
                                                                                                // Both exactQuotient imports need field 63 or 49
                                                                                                // already set, which is why they come after the
                                                                                                // counter update and the SUP construction.
                                                                                                lvl0.setField(33, "exactQuotient",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(49,
                                                                                                        "dom")), 930169283, t7)));
                                                                                                lvl0.setField(59, "exactQuotient",
                                                                                                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                                                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                                                                        Word.U.fromValue(lvl0.getField(63,
                                                                                                        "dom")), 930169283, t8)));
                                                                                                Clos.fromValue(lvl3.getField(8, "new")).getEnv()
                                                                                                        .ensure();
                                                                                                t66 = Clos.fromValue(lvl3.getField(8, "new"))
                                                                                                        .getEnv();
                                                                                                t67 = ccall_WxW(Clos.fromValue(t66.nthParent(2)
                                                                                                        .level().getField(21, "..")),
                                                                                                        ccall_WxW(Clos.fromValue(t66.nthParent(2)
                                                                                                        .level().getField(20, "next")),
                                                                                                        Word.U.fromValue(Value.U.toRecord(t66.level()
                                                                                                        .getField(9, "counter"))
                                                                                                        .getField(0, "cnt"))));
                                                                                                break l19;
                                                                                                // First search, zero candidate: writes a single '0'
                                                                                                // and then the terminator.
                                                                                                case 60:
                                                                                                t182.getEnv().ensure();
                                                                                                t196 = t182.getEnv();
                                                                                                t198 = Word.U.toArray(Word.U.fromValue(t196.level()
                                                                                                        .getField(0, "s")));
                                                                                                t199 = Word.U.fromValue(t196.level()
                                                                                                        .getField(1, "i")).toSInt();
                                                                                                ((char[]) (char[]) t198)[t199] = '0';
                                                                                                t197 = Word.U.fromValue(t196.level()
                                                                                                        .getField(1, "i")).toSInt();
                                                                                                t196.level()
                                                                                                        .setField(1, "i",
                                                                                                        (Value) Word.U.fromSInt(t197 + 1));
                                                                                                t183 = t182;
                                                                                                target = 61;
                                                                                                continue;
                                                                                                case 61:
                                                                                                break l24;
                                                                                                // First search, negative candidate. It follows the
                                                                                                // same rules as case 5: the sign comes first and the
                                                                                                // lowest digit is split off before negating, so the
                                                                                                // digit is correct only when divide truncates toward
                                                                                                // zero.
                                                                                                case 62:
                                                                                                {
                                                                                                t144 = Word.U.fromValue(t132.level()
                                                                                                        .getField(4, "minus")).toChar();
                                                                                                t182.getEnv().ensure();
                                                                                                t200 = t182.getEnv();
                                                                                                t202 = Word.U.toArray(Word.U.fromValue(t200.level()
                                                                                                        .getField(0, "s")));
                                                                                                t203 = Word.U.fromValue(t200.level()
                                                                                                        .getField(1, "i")).toSInt();
                                                                                                ((char[]) (char[]) t202)[t203] = t144;
                                                                                                t201 = Word.U.fromValue(t200.level()
                                                                                                        .getField(1, "i")).toSInt();
                                                                                                t200.level()
                                                                                                        .setField(1, "i",
                                                                                                        (Value) Word.U.fromSInt(t201 + 1));
                                                                                                MultiRecord counterDivNeg = ccall_WWxWW(Clos.fromValue(t132.level()
                                                                                                        .getField(19, "divide")), t176,
                                                                                                        Word.U.fromSInt(10));
                                                                                                t134 = Word.U.fromValue(counterDivNeg.getField(0, ""));
                                                                                                t135 = Word.U.fromValue(counterDivNeg.getField(1, ""));
                                                                                                t136 = new Record(FORMAT_27);
                                                                                                t148 = ccall_WxW(Clos.fromValue(t132.level()
                                                                                                        .getField(8, "-")), t135);
                                                                                                if (ccall_WxWW(Clos.fromValue(t132.level()
                                                                                                        .getField(15, "<")), t148,
                                                                                                        ccall_WxW(Clos.fromValue(t132.level()
                                                                                                        .getField(17, "coerce")),
                                                                                                        Word.U.fromSInt(10))).toBool()) {
                                                                                                target = 68;
                                                                                                continue;
                                                                                                }
                                                                                                t146 = ccall_WxW(Clos.fromValue(t132.level()
                                                                                                        .getField(18, "machine")),
                                                                                                        ccall_WxWW(Clos.fromValue(t132.level()
                                                                                                        .getField(7, "+")), t148,
                                                                                                        ccall_WxW(Clos.fromValue(t132.level()
                                                                                                        .getField(17, "coerce")),
                                                                                                        Word.U.fromSInt(87)))).toSInt();
                                                                                                t145 = Word.U.fromChar((char) t146);
                                                                                                break l25;
                                                                                                }
                                                                                                case 63:
                                                                                                break;
                                                                                                // Writes the first search's digit list into the
                                                                                                // buffer, head first, until the null tail.
                                                                                                case 64:
                                                                                                t140 = t133 == null;
                                                                                                if (t140) {
                                                                                                target = 65;
                                                                                                continue;
                                                                                                }
                                                                                                t182.getEnv().ensure();
                                                                                                t188 = t182.getEnv();
                                                                                                t190 = Word.U.toArray(Word.U.fromValue(t188.level()
                                                                                                        .getField(0, "s")));
                                                                                                t191 = Word.U.fromValue(t188.level()
                                                                                                        .getField(1, "i")).toSInt();
                                                                                                ((char[]) (char[]) t190)[t191] = Word.U.fromValue(t133.getField(0,
                                                                                                        "digit")).toChar();
                                                                                                t189 = Word.U.fromValue(t188.level()
                                                                                                        .getField(1, "i")).toSInt();
                                                                                                t188.level()
                                                                                                        .setField(1, "i",
                                                                                                        (Value) Word.U.fromSInt(t189 + 1));
                                                                                                t133 = (Record) Word.U.fromValue(t133.getField(1,
                                                                                                        "next"));
                                                                                                target = 64;
                                                                                                continue;
                                                                                                case 65:
                                                                                                t183 = t182;
                                                                                                break l24;
                                                                                                case 66:
                                                                                                t143 = ccall_WxW(Clos.fromValue(t132.level()
                                                                                                        .getField(18, "machine")),
                                                                                                        ccall_WxWW(Clos.fromValue(t132.level()
                                                                                                        .getField(7, "+")), t138,
                                                                                                        ccall_WxW(Clos.fromValue(t132.level()
                                                                                                        .getField(17, "coerce")),
                                                                                                        Word.U.fromSInt(48)))).toSInt();
                                                                                                t141 = Word.U.fromChar((char) t143);
                                                                                                target = 67;
                                                                                                continue;
                                                                                                case 67:
                                                                                                break l26;
                                                                                                case 68:
                                                                                                // Digits below 10 map to '0' to '9' by adding 48.
                                                                                                t147 = ccall_WxW(Clos.fromValue(t132.level()
                                                                                                        .getField(18, "machine")),
                                                                                                        ccall_WxWW(Clos.fromValue(t132.level()
                                                                                                        .getField(7, "+")), t148,
                                                                                                        ccall_WxW(Clos.fromValue(t132.level()
                                                                                                        .getField(17, "coerce")),
                                                                                                        Word.U.fromSInt(48)))).toSInt();
                                                                                                t145 = Word.U.fromChar((char) t147);
                                                                                                target = 69;
                                                                                                continue;
                                                                                                case 69:
                                                                                                break l25;
                                                                                                // Allocates the first search's candidate name:
                                                                                                // prefix length plus buffer length plus one slot for
                                                                                                // the terminator. It falls into the clearing loop.
                                                                                                case 73:
                                                                                                t155 = t158 + t156;
                                                                                                t154 = t155 + 1;
                                                                                                t151 = new char[t154];
                                                                                                t153 = t154 - 1;
                                                                                                t152 = 0;
                                                                                                // Clears slots 0 through t153, then puts the
                                                                                                // terminator at t155, right after where the last
                                                                                                // copied character will go.
                                                                                                case 70:
                                                                                                if (t152 <= t153) {
                                                                                                target = 71;
                                                                                                continue;
                                                                                                }
                                                                                                ((char[]) (char[]) t151)[t155] = '\0';
                                                                                                t150 = 0;
                                                                                                case 88:
                                                                                                t169 = 0;
                                                                                                case 94:
                                                                                                t170 = 5;
                                                                                                t165 = t169;
                                                                                                case 89:
                                                                                                // A zero character ends the prefix part and is not
                                                                                                // copied. Copying then moves on to the buffer
                                                                                                // contents at the same write position t150.
                                                                                                t166 = ((char[]) (char[]) t174)[t165];
                                                                                                t164 = t166;
                                                                                                t163 = t164 == 0;
                                                                                                if (t163) {
                                                                                                target = 77;
                                                                                                continue;
                                                                                                }
                                                                                                ((char[]) (char[]) t151)[t150] = t166;
                                                                                                t150++;
                                                                                                switch (t170) {
                                                                                                case 0:
                                                                                                target = 88;
                                                                                                continue;
                                                                                                case 1:
                                                                                                target = 90;
                                                                                                continue;
                                                                                                case 2:
                                                                                                target = 91;
                                                                                                continue;
                                                                                                case 3:
                                                                                                target = 92;
                                                                                                continue;
                                                                                                case 4:
                                                                                                target = 93;
                                                                                                continue;
                                                                                                case 5:
                                                                                                target = 95;
                                                                                                continue;
                                                                                                default:
                                                                                                continue;
                                                                                                }
                                                                                                case 71:
                                                                                                ((char[]) (char[]) t151)[t152] = '\0';
                                                                                                t152++;
                                                                                                target = 70;
                                                                                                continue;
                                                                                                // Starts counting the buffer's length from 0. It
                                                                                                // falls into the scan at case 72.
                                                                                                case 75:
                                                                                                t156 = 0;
                                                                                                case 72:
                                                                                                t157 = ((char[]) (char[]) t175)[t156];
                                                                                                if (t157 == '\0') {
                                                                                                target = 73;
                                                                                                continue;
                                                                                                }
                                                                                                t156++;
                                                                                                target = 72;
                                                                                                continue;
                                                                                                case 74:
                                                                                                break l23;
                                                                                                case 79:
                                                                                                if (++t172 <= t171) {
                                                                                                target = 85;
                                                                                                continue;
                                                                                                }
                                                                                                // Looks the candidate name up in the stable table. A
                                                                                                // null result means the name is free and leads to
                                                                                                // case 59. Otherwise t181 selects how to step to the
                                                                                                // next candidate.
                                                                                                case 76:
                                                                                                t127 = ccall_WxWW(Clos.fromValue(t125.nthParent(2)
                                                                                                        .level().getField(8, "find")),
                                                                                                        Word.U.fromArray(t151),
                                                                                                        Word.U.fromValue(t125.level()
                                                                                                        .getField(12, "stable")));
                                                                                                if (t127 == null) {
                                                                                                target = 59;
                                                                                                continue;
                                                                                                }
                                                                                                // t181 holds the loop shape recorded when the
                                                                                                // candidate was chosen, so the same stepping and
                                                                                                // bound rule applies on every retry.
                                                                                                switch (t181) {
                                                                                                case 0:
                                                                                                target = 99;
                                                                                                continue;
                                                                                                case 1:
                                                                                                target = 104;
                                                                                                continue;
                                                                                                case 2:
                                                                                                target = 106;
                                                                                                continue;
                                                                                                case 3:
                                                                                                target = 108;
                                                                                                continue;
                                                                                                case 4:
                                                                                                target = 110;
                                                                                                continue;
                                                                                                case 5:
                                                                                                target = 112;
                                                                                                continue;
                                                                                                default:
                                                                                                continue;
                                                                                                }
                                                                                                case 90:
                                                                                                if (++t169 <= t168) {
                                                                                                target = 96;
                                                                                                continue;
                                                                                                }
                                                                                                case 77:
                                                                                                t172 = 0;
                                                                                                case 83:
                                                                                                t173 = 5;
                                                                                                t162 = t172;
                                                                                                case 78:
                                                                                                // Copies the buffer characters after the prefix and
                                                                                                // stops at the buffer's terminator.
                                                                                                t167 = ((char[]) (char[]) t175)[t162];
                                                                                                t161 = t167;
                                                                                                t160 = t161 == 0;
                                                                                                if (t160) {
                                                                                                target = 76;
                                                                                                continue;
                                                                                                }
                                                                                                ((char[]) (char[]) t151)[t150] = t167;
                                                                                                t150++;
                                                                                                switch (t173) {
                                                                                                case 0:
                                                                                                target = 77;
                                                                                                continue;
                                                                                                case 1:
                                                                                                target = 79;
                                                                                                continue;
                                                                                                case 2:
                                                                                                target = 80;
                                                                                                continue;
                                                                                                case 3:
                                                                                                target = 81;
                                                                                                continue;
                                                                                                case 4:
                                                                                                target = 82;
                                                                                                continue;
                                                                                                case 5:
                                                                                                target = 84;
                                                                                                continue;
                                                                                                default:
                                                                                                continue;
                                                                                                }
                                                                                                case 80:
                                                                                                if (t171 <= ++t172) {
                                                                                                target = 86;
                                                                                                continue;
                                                                                                }
                                                                                                target = 76;
                                                                                                continue;
                                                                                                case 81:
                                                                                                t172++;
                                                                                                t173 = 3;
                                                                                                t162 = t172;
                                                                                                target = 78;
                                                                                                continue;
                                                                                                case 82:
                                                                                                if (++t172 <= t171) {
                                                                                                target = 87;
                                                                                                continue;
                                                                                                }
                                                                                                target = 76;
                                                                                                continue;
                                                                                                case 84:
                                                                                                t172++;
                                                                                                target = 83;
                                                                                                continue;
                                                                                                case 85:
                                                                                                t173 = 1;
                                                                                                t162 = t172;
                                                                                                target = 78;
                                                                                                continue;
                                                                                                case 86:
                                                                                                t173 = 2;
                                                                                                t162 = t172;
                                                                                                target = 78;
                                                                                                continue;
                                                                                                case 87:
                                                                                                t173 = 4;
                                                                                                t162 = t172;
                                                                                                target = 78;
                                                                                                continue;
                                                                                                case 91:
                                                                                                if (t168 <= ++t169) {
                                                                                                target = 97;
                                                                                                continue;
                                                                                                }
                                                                                                target = 77;
                                                                                                continue;
                                                                                                case 92:
                                                                                                t169++;
                                                                                                t170 = 3;
                                                                                                t165 = t169;
                                                                                                target = 89;
                                                                                                continue;
                                                                                                case 93:
                                                                                                if (++t169 <= t168) {
                                                                                                target = 98;
                                                                                                continue;
                                                                                                }
                                                                                                target = 77;
                                                                                                continue;
                                                                                                case 95:
                                                                                                t169++;
                                                                                                target = 94;
                                                                                                continue;
                                                                                                case 96:
                                                                                                t170 = 1;
                                                                                                t165 = t169;
                                                                                                target = 89;
                                                                                                continue;
                                                                                                case 97:
                                                                                                t170 = 2;
                                                                                                t165 = t169;
                                                                                                target = 89;
                                                                                                continue;
                                                                                                case 98:
                                                                                                t170 = 4;
                                                                                                t165 = t169;
                                                                                                target = 89;
                                                                                                continue;
                                                                                                // First candidate of a bounded positive segment. It
                                                                                                // falls into the rendering block.
                                                                                                case 113:
                                                                                                t181 = 1;
                                                                                                t176 = Word.U.fromSInt(t179);
                                                                                                // Every candidate gets a new putc! state over the
                                                                                                // same buffer, with i reset to 0, so each rendering
                                                                                                // overwrites the buffer from its start.
                                                                                                case 100:
                                                                                                Clos.fromValue(t125.nthParent(2).level()
                                                                                                        .getField(19, "<<")).getEnv().ensure();
                                                                                                t128 = Clos.fromValue(t125.nthParent(2).level()
                                                                                                        .getField(19, "<<")).getEnv();
                                                                                                Clos.fromValue(t125.nthParent(2).level()
                                                                                                        .getField(18, "coerce")).getEnv()
                                                                                                        .ensure();
                                                                                                t129 = Clos.fromValue(t125.nthParent(2).level()
                                                                                                        .getField(18, "coerce")).getEnv();
                                                                                                t131 = Word.U.fromValue(t125.level()
                                                                                                        .getField(11, "buffer"));
                                                                                                t130 = new Env(new EnvRecord(FORMAT_33),
                                                                                                        Clos.fromValue(t129.level()
                                                                                                        .getField(5, "putc!")).getEnv());
                                                                                                t130.level().setField(0, "s", (Value) t131);
                                                                                                t130.level()
                                                                                                        .setField(1, "i",
                                                                                                        (Value) Word.U.fromSInt(0));
                                                                                                t182 = new Clos(t130, C32_putc_BANG_);
                                                                                                Clos.fromValue(t128.level()
                                                                                                        .getField(62, "print")).getEnv()
                                                                                                        .ensure();
                                                                                                t132 = Clos.fromValue(t128.level()
                                                                                                        .getField(62, "print")).getEnv();
                                                                                                // t149 is the working copy consumed by the digit
                                                                                                // loop. t176 keeps the candidate unchanged for the
                                                                                                // counter update in case 59.
                                                                                                t149 = t176;
                                                                                                if (ccall_WxW(Clos.fromValue(t132.level()
                                                                                                        .getField(10, "zero?")), t176).toBool()) {
                                                                                                target = 60;
                                                                                                continue;
                                                                                                }
                                                                                                t133 = null;
                                                                                                if (ccall_WxWW(Clos.fromValue(t132.level()
                                                                                                        .getField(15, "<")), t176,
                                                                                                        ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                                                                                        Word.U.fromValue(t132.level()
                                                                                                        .getField(6, "0")))).toBool()) {
                                                                                                target = 62;
                                                                                                continue;
                                                                                                }
                                                                                                break;
                                                                                                // First search, step 1. Open segments use shape 5.
                                                                                                // Bounded ones read high and check it at case 109.
                                                                                                case 101:
                                                                                                if (t180) {
                                                                                                target = 111;
                                                                                                continue;
                                                                                                }
                                                                                                t177 = Word.U.fromValue(((Record) t126)
                                                                                                        .getField(2, "high")).toSInt();
                                                                                                target = 109;
                                                                                                continue;
                                                                                                // The first search's segment is used up without a
                                                                                                // free name. Leaving the outer loop leads to
                                                                                                // FoamException(102).
                                                                                                case 102:
                                                                                                break l1;
                                                                                                case 103:
                                                                                                break l2;
                                                                                                case 104:
                                                                                                t179 += t178;
                                                                                                target = 103;
                                                                                                continue;
                                                                                                // Shape 2: add the negative step, then keep going
                                                                                                // only while high is still at or below the value.
                                                                                                case 106:
                                                                                                t179 += t178;
                                                                                                case 105:
                                                                                                if (t177 <= t179) {
                                                                                                target = 114;
                                                                                                continue;
                                                                                                }
                                                                                                target = 102;
                                                                                                continue;
                                                                                                // Shape 3: an open segment with a step other than 1
                                                                                                // adds the step and has no bound to test.
                                                                                                case 108:
                                                                                                t179 += t178;
                                                                                                case 107:
                                                                                                t181 = 3;
                                                                                                t176 = Word.U.fromSInt(t179);
                                                                                                target = 100;
                                                                                                continue;
                                                                                                // Shape 4: add one, then keep going only while the
                                                                                                // value is still at or below high.
                                                                                                case 110:
                                                                                                t179++;
                                                                                                case 109:
                                                                                                if (t179 <= t177) {
                                                                                                target = 115;
                                                                                                continue;
                                                                                                }
                                                                                                target = 102;
                                                                                                continue;
                                                                                                // Shape 5: an open segment with step 1 adds one and
                                                                                                // has no bound to test.
                                                                                                case 112:
                                                                                                t179++;
                                                                                                case 111:
                                                                                                t181 = 5;
                                                                                                t176 = Word.U.fromSInt(t179);
                                                                                                target = 100;
                                                                                                continue;
                                                                                                case 114:
                                                                                                t181 = 2;
                                                                                                t176 = Word.U.fromSInt(t179);
                                                                                                target = 100;
                                                                                                continue;
                                                                                                case 115:
                                                                                                t181 = 4;
                                                                                                t176 = Word.U.fromSInt(t179);
                                                                                                target = 100;
                                                                                                continue;
                                                                                                default:
                                                                                                continue;
                                                                                                }
                                                                                                // Peels off the lowest digit of t149 per pass until
                                                                                                // it reaches zero. Every digit is pushed on the
                                                                                                // front of the list, so 123 yields '3', then '2',
                                                                                                // then '1', and the list reads 1, 2, 3.
                                                                                                if (ccall_WxW(Clos.fromValue(t132.level()
                                                                                                        .getField(10, "zero?")), t149).toBool()) {
                                                                                                target = 64;
                                                                                                continue;
                                                                                                }
                                                                                                MultiRecord counterDiv = ccall_WWxWW(Clos.fromValue(t132.level()
                                                                                                        .getField(19, "divide")), t149,
                                                                                                        Word.U.fromSInt(10));
                                                                                                t137 = Word.U.fromValue(counterDiv.getField(0, ""));
                                                                                                t138 = Word.U.fromValue(counterDiv.getField(1, ""));
                                                                                                t149 = t137;
                                                                                                t139 = new Record(FORMAT_27);
                                                                                                if (ccall_WxWW(Clos.fromValue(t132.level()
                                                                                                        .getField(15, "<")), t138,
                                                                                                        ccall_WxW(Clos.fromValue(t132.level()
                                                                                                        .getField(17, "coerce")),
                                                                                                        Word.U.fromSInt(10))).toBool()) {
                                                                                                target = 66;
                                                                                                continue;
                                                                                                }
                                                                                                t142 = ccall_WxW(Clos.fromValue(t132.level()
                                                                                                        .getField(18, "machine")),
                                                                                                        ccall_WxWW(Clos.fromValue(t132.level()
                                                                                                        .getField(7, "+")), t138,
                                                                                                        ccall_WxW(Clos.fromValue(t132.level()
                                                                                                        .getField(17, "coerce")),
                                                                                                        Word.U.fromSInt(87)))).toSInt();
                                                                                                t141 = Word.U.fromChar((char) t142);
                                                                                                }
                                                                                                // The new node goes in front of the current head.
                                                                                                t139.setField(0, "digit", (Value) t141);
                                                                                                t139.setField(1, "next",
                                                                                                        (Value) Word.U.fromRec(t133));
                                                                                                t133 = t139;
                                                                                                target = 63;
                                                                                                continue;
                                                                                                }
                                                                                                // In the negative path, the node for the split-off
                                                                                                // lowest digit has no successor. It stays the tail
                                                                                                // while higher digits are pushed in front of it.
                                                                                                t136.setField(0, "digit", (Value) t145);
                                                                                                t136.setField(1, "next", (Value) null);
                                                                                                t133 = t136;
                                                                                                // Goes on with the negated quotient, which is zero
                                                                                                // or positive when divide truncates toward zero.
                                                                                                t149 = ccall_WxW(Clos.fromValue(t132.level()
                                                                                                        .getField(8, "-")), t134);
                                                                                                target = 63;
                                                                                                continue;
                                                                                                }
                                                                                                // The terminator goes through the same putc!
                                                                                                // closure, so it lands right after the last digit.
                                                                                                ccall_XxW(t183, Word.U.fromChar('\0'));
                                                                                                // Every candidate name is "%v" followed by the
                                                                                                // decimal digits of the candidate, for example
                                                                                                // "%v12" or "%v-45".
                                                                                                t174 = "%v\0".toCharArray();
                                                                                                t175 = Word.U.toArray(Word.U.fromValue(t125.level()
                                                                                                        .getField(11, "buffer")));
                                                                                                t158 = 0;
                                                                                                }
                                                                                                // Measures the prefix up to its '\0'. The count in
                                                                                                // t158 is the offset where buffer characters start
                                                                                                // in the name.
                                                                                                t159 = ((char[]) (char[]) t174)[t158];
                                                                                                if (t159 == '\0') {
                                                                                                target = 75;
                                                                                                continue;
                                                                                                }
                                                                                                t158++;
                                                                                                target = 74;
                                                                                                continue;
                                                                                            }
                                                                                            // Step-1 bounded segment in the second search: the
                                                                                            // candidate is tried only while it is at or below
                                                                                            // high.
                                                                                            if (t120 <= t118) {
                                                                                                target = 58;
                                                                                                continue;
                                                                                            }
                                                                                            target = 45;
                                                                                            continue;
                                                                                        }
                                                                                        // Negative step in the second search: the candidate
                                                                                        // is tried only while it is still at or above high.
                                                                                        if (t118 <= t120) {
                                                                                            target = 57;
                                                                                            continue;
                                                                                        }
                                                                                        target = 45;
                                                                                        continue;
                                                                                    }
                                                                                    // Renders t117 into the shared buffer through a new
                                                                                    // putc! state that starts at position 0, so the
                                                                                    // buffer is overwritten from its start.
                                                                                    Clos.fromValue(t66.nthParent(2).level()
                                                                                            .getField(19, "<<")).getEnv().ensure();
                                                                                    t69 = Clos.fromValue(t66.nthParent(2).level()
                                                                                            .getField(19, "<<")).getEnv();
                                                                                    Clos.fromValue(t66.nthParent(2).level()
                                                                                            .getField(18, "coerce")).getEnv()
                                                                                            .ensure();
                                                                                    t70 = Clos.fromValue(t66.nthParent(2).level()
                                                                                            .getField(18, "coerce")).getEnv();
                                                                                    t72 = Word.U.fromValue(t66.level()
                                                                                            .getField(11, "buffer"));
                                                                                    t71 = new Env(new EnvRecord(FORMAT_33),
                                                                                            Clos.fromValue(t70.level()
                                                                                            .getField(5, "putc!")).getEnv());
                                                                                    t71.level().setField(0, "s", (Value) t72);
                                                                                    t71.level()
                                                                                            .setField(1, "i",
                                                                                            (Value) Word.U.fromSInt(0));
                                                                                    t123 = new Clos(t71, C32_putc_BANG_);
                                                                                    Clos.fromValue(t69.level().getField(62, "print"))
                                                                                            .getEnv().ensure();
                                                                                    t73 = Clos.fromValue(t69.level()
                                                                                            .getField(62, "print")).getEnv();
                                                                                    // t90 is the working copy consumed by the digit
                                                                                    // loop. t117 keeps the candidate value for the
                                                                                    // counter update in case 2.
                                                                                    t90 = t117;
                                                                                    if (ccall_WxW(Clos.fromValue(t73.level()
                                                                                            .getField(10, "zero?")), t117).toBool()) {
                                                                                        target = 3;
                                                                                        continue;
                                                                                    }
                                                                                    t74 = null;
                                                                                    if (ccall_WxWW(Clos.fromValue(t73.level()
                                                                                            .getField(15, "<")), t117,
                                                                                            ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                                                                            Word.U.fromValue(t73.level()
                                                                                            .getField(6, "0")))).toBool()) {
                                                                                        target = 5;
                                                                                        continue;
                                                                                    }
                                                                                    break l7;
                                                                                }
                                                                                // Segment fields for the second search. The same
                                                                                // five loop shapes apply, recorded in t122.
                                                                                t121 = Word.U.fromValue(((Record) t67)
                                                                                        .getField(0, "open")).toBool();
                                                                                t120 = Word.U.fromValue(((Record) t67)
                                                                                        .getField(1, "low")).toSInt();
                                                                                t119 = Word.U.fromValue(((Record) t67)
                                                                                        .getField(3, "step")).toSInt();
                                                                                if (t119 == 1) {
                                                                                    target = 44;
                                                                                    continue;
                                                                                }
                                                                                if (t121) {
                                                                                    target = 50;
                                                                                    continue;
                                                                                }
                                                                                t118 = Word.U.fromValue(((Record) t67)
                                                                                        .getField(2, "high")).toSInt();
                                                                                if (t119 < 0) {
                                                                                    target = 48;
                                                                                    continue;
                                                                                }
                                                                            }
                                                                            // Bounded positive step: the candidate is tried only
                                                                            // while it is at or below high.
                                                                            if (t120 <= t118) {
                                                                                target = 56;
                                                                                continue;
                                                                            }
                                                                        }
                                                                        // No candidate in the second segment was free, so
                                                                        // instantiation stops with FoamException(102).
                                                                        throw new FoamException(102);
                                                                    }
                                                                    // Starts copying buffer characters at index 0. The
                                                                    // write position t91 carries on after the prefix.
                                                                    t113 = 0;
                                                                }
                                                                t114 = 5;
                                                                t103 = t113;
                                                            }
                                                            // A zero character ends the buffer part. The
                                                            // terminator was already placed at t96 when the
                                                            // array was cleared.
                                                            t108 = ((char[]) (char[]) t116)[t103];
                                                            t102 = t108;
                                                            t101 = t102 == 0;
                                                            if (t101) {
                                                                target = 19;
                                                                continue;
                                                            }
                                                            ((char[]) (char[]) t92)[t91] = t108;
                                                            t91++;
                                                            switch (t114) {
                                                                case 0:
                                                                    target = 20;
                                                                    continue;
                                                                case 1:
                                                                    target = 22;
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
                                                                    target = 27;
                                                                    continue;
                                                                default:
                                                                    continue;
                                                            }
                                                        }
                                                        // Looks the second candidate name up in the stable
                                                        // table. Null means free and leads to case 2.
                                                        // Otherwise t122 picks how to step to the next
                                                        // candidate.
                                                        t68 = ccall_WxWW(Clos.fromValue(t66.nthParent(2).level()
                                                                .getField(8, "find")), Word.U.fromArray(t92),
                                                                Word.U.fromValue(t66.level().getField(12, "stable")));
                                                        if (t68 == null) {
                                                            target = 2;
                                                            continue;
                                                        }
                                                        switch (t122) {
                                                            case 0:
                                                                target = 42;
                                                                continue;
                                                            case 1:
                                                                target = 47;
                                                                continue;
                                                            case 2:
                                                                target = 49;
                                                                continue;
                                                            case 3:
                                                                target = 51;
                                                                continue;
                                                            case 4:
                                                                target = 53;
                                                                continue;
                                                            case 5:
                                                                target = 55;
                                                                continue;
                                                            default:
                                                                continue;
                                                        }
                                                    }
                                                    t98 = ((char[]) (char[]) t116)[t97];
                                                    if (t98 == '\0') {
                                                        target = 16;
                                                        continue;
                                                    }
                                                    t97++;
                                                    target = 15;
                                                    continue;
                                                }
                                                // Clears the new name array slot by slot, from 0
                                                // through t94.
                                                if (t93 <= t94) {
                                                    target = 14;
                                                    continue;
                                                }
                                                ((char[]) (char[]) t92)[t96] = '\0';
                                                t91 = 0;
                                            }
                                            // Copying of the prefix starts at index 0 of "%v".
                                            t110 = 0;
                                        }
                                        t111 = 5;
                                        t106 = t110;
                                    }
                                    // A zero character ends the prefix part. Copying then moves on
                                    // to the buffer at the same write position t91.
                                    t107 = ((char[]) (char[]) t115)[t106];
                                    t105 = t107;
                                    t104 = t105 == 0;
                                    if (t104) {
                                        target = 20;
                                        continue;
                                    }
                                    ((char[]) (char[]) t92)[t91] = t107;
                                    t91++;
                                    switch (t111) {
                                        case 0:
                                            target = 31;
                                            continue;
                                        case 1:
                                            target = 33;
                                            continue;
                                        case 2:
                                            target = 34;
                                            continue;
                                        case 3:
                                            target = 35;
                                            continue;
                                        case 4:
                                            target = 36;
                                            continue;
                                        case 5:
                                            target = 38;
                                            continue;
                                        default:
                                            continue;
                                    }
                                }
                                // Peels off one digit per pass until the working value is zero. A
                                // value that starts at zero never gets here, because case 3
                                // handles it.
                                if (ccall_WxW(Clos.fromValue(t73.level().getField(10, "zero?")), t90).toBool()) {
                                    target = 7;
                                    continue;
                                }
                                MultiRecord divResult = ccall_WWxWW(Clos.fromValue(t73.level().getField(19, "divide")), t90,
                                        Word.U.fromSInt(10));
                                t78 = Word.U.fromValue(divResult.getField(0, ""));
                                t79 = Word.U.fromValue(divResult.getField(1, ""));
                                t90 = t78;
                                t80 = new Record(FORMAT_27);
                                // Digits 0..9 take the +48 route at case 9. The +87 route below
                                // maps 10 to 'a'.
                                if (ccall_WxWW(Clos.fromValue(t73.level().getField(15, "<")), t79,
                                        ccall_WxW(Clos.fromValue(t73.level().getField(17, "coerce")),
                                        Word.U.fromSInt(10))).toBool()) {
                                    target = 9;
                                    continue;
                                }
                                t83 = ccall_WxW(Clos.fromValue(t73.level().getField(18, "machine")),
                                        ccall_WxWW(Clos.fromValue(t73.level().getField(7, "+")), t79,
                                        ccall_WxW(Clos.fromValue(t73.level().getField(17, "coerce")),
                                        Word.U.fromSInt(87)))).toSInt();
                                t82 = Word.U.fromChar((char) t83);
                            }
                            // The new node becomes the head. Pushing each lower digit first leaves
                            // the list in reading order.
                            t80.setField(0, "digit", (Value) t82);
                            t80.setField(1, "next", (Value) Word.U.fromRec(t74));
                            t74 = t80;
                            target = 6;
                            continue;
                        }
                        // The split-off lowest digit of a negative value becomes the tail node.
                        // The negated quotient carries on through the loop.
                        t77.setField(0, "digit", (Value) t86);
                        t77.setField(1, "next", (Value) null);
                        t74 = t77;
                        t90 = ccall_WxW(Clos.fromValue(t73.level().getField(8, "-")), t75);
                        target = 6;
                        continue;
                    }
                    ccall_XxW(t124, Word.U.fromChar('\0'));
                    t115 = "%v\0".toCharArray();
                    t116 = Word.U.toArray(Word.U.fromValue(t66.level().getField(11, "buffer")));
                    t99 = 0;
                }
                // Measures the prefix up to its '\0'. The count in t99 is where buffer characters
                // start in the name.
                t100 = ((char[]) (char[]) t115)[t99];
                if (t100 == '\0') {
                    target = 18;
                    continue;
                }
                t99++;
                target = 17;
                continue;
            }
            // Bound check for a bounded positive step. A candidate past high ends the search and
            // leads to FoamException(102).
            if (t179 > t177) {
                break;
            }
            // A candidate within bounds is tried with shape 1.
            target = 113;
        }
        // The first search found no free name in its segment, so instantiation stops here.
        throw new FoamException(102);
    }
}
