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

public class sit_sercat implements FoamClass {
    /**
     * Each format's size must cover the highest field index written: FORMAT_5 holds size and
     * values, FORMAT_7 holds size, nsize and values, FORMAT_8 holds the four generator entries,
     * FORMAT_13 holds f, FORMAT_16 holds a, and FORMAT_15 is written at indices 0 and 3.
     */
    private static Format FORMAT_5 = new Format(2);
    private static Format FORMAT_7 = new Format(3);
    private static Format FORMAT_8 = new Format(4);
    private static Format FORMAT_13 = new Format(1);
    private static Format FORMAT_15 = new Format(7);
    private static Format FORMAT_16 = new Format(1);

    /**
     * These Fn wrappers unpack positional args into native types and box the result again. Void
     * methods return null, and ints and booleans go through Value.U.
     */
    private Fn C27_generDone_QMARK_ = new Fn("C27_generDone_QMARK_") {
        @Override
        public Value ocall(Env env, Value... args) {
            boolean res = sit_sercat.this.c27_generDone_QMARK_(env);
            return Value.U.fromBool(res);
        }
    };

    private Fn C28_generValue = new Fn("C28_generValue") {
        @Override
        public Value ocall(Env env, Value... args) {
            Word res = sit_sercat.this.c28_generValue(env);
            return (Value) res;
        }
    };

    private Fn C29_generBound = new Fn("C29_generBound") {
        @Override
        public Value ocall(Env env, Value... args) {
            int res = sit_sercat.this.c29_generBound(env);
            return Value.U.fromSInt(res);
        }
    };

    private Fn C30_coeffs = new Fn("C30_coeffs") {
        @Override
        public Value ocall(Env env, Value... args) {
            Clos res = sit_sercat.this.c30_coeffs(env, Word.U.fromValue(args[0]));
            return res;
        }
    };

    private Fn C18_defhash0 = new Fn("C18_defhash0") {
        @Override
        public Value ocall(Env env, Value... args) {
            int res = sit_sercat.this.c18_defhash0(env);
            return Value.U.fromSInt(res);
        }
    };

    private int c18_defhash0(Env env) {
        Env parentEnv = env.parent();
        Env domainEnv = parentEnv.parent();
        EnvRecord domainLevel = domainEnv.level();
        // Hashes are nested with R innermost, then RXX, then RX outermost, so swapping any two
        // domains changes the result even though all three feed in.
        return foamj.Math.hashCombine(
                ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")),
                        Word.U.fromValue(domainLevel.getField(2, "RX"))),
                foamj.Math.hashCombine(
                        ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")),
                                Word.U.fromValue(domainLevel.getField(1, "RXX"))),
                        foamj.Math.hashCombine(
                                ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")),
                                        Word.U.fromValue(domainLevel.getField(0, "R"))), 838549805)));
    }

    private Fn C19_UnivariateTaylorSeriesType2Poly = new Fn("C19_UnivariateTaylorSeriesType2Poly") {
        @Override
        public Value ocall(Env env, Value... args) {
            sit_sercat.this.c19_UnivariateTaylorSeriesType2Poly(env, Word.U.fromValue(args[0]),
                    Word.U.fromValue(args[1]));
            return null;
        }
    };

    private void c19_UnivariateTaylorSeriesType2Poly(Env env, final Word self,
                                                     Word dom) {
        Word[] slots = null;
        int index1 = 0;
        int index2 = 0;
        int index3 = 0;
        int index4 = 0;
        Word domain2 = null;
        Word domain3 = null;
        Word domain4 = null;
        Env parentEnv = env.parent();
        Env domainEnv = parentEnv.parent();
        Env outerEnv = domainEnv.parent();
        EnvRecord domainLevel = domainEnv.level();
        EnvRecord outerLevel = outerEnv.level();
        Word[] empty1 = new Word[0];
        Word[] empty2 = new Word[0];
        Word[] empty3 = new Word[0];
        // Each imported domain's closure environment is initialised before any export table is
        // registered. Repeated calls only re-ensure an environment.
        Clos.fromValue(outerLevel.getField(10, "Fraction")).getEnv().ensure();
        Clos.fromValue(outerLevel.getField(5, "Vector")).getEnv().ensure();
        Clos.fromValue(outerLevel.getField(5, "Vector")).getEnv().ensure();
        Clos.fromValue(outerLevel.getField(6, "DenseMatrix")).getEnv().ensure();
        Clos.fromValue(outerLevel.getField(5, "Vector")).getEnv().ensure();
        Clos.fromValue(outerLevel.getField(5, "Vector")).getEnv().ensure();
        Clos.fromValue(outerLevel.getField(6, "DenseMatrix")).getEnv().ensure();
        Clos.fromValue(outerLevel.getField(0, "Partial")).getEnv().ensure();
        // Each of the three export records gets its own empty values array, with size and nsize
        // both zero, so none of them share storage.
        Record rec = new Record(FORMAT_7);
        rec.setField(0, "size", Value.U.fromSInt(0));
        rec.setField(1, "nsize", Value.U.fromSInt(0));
        rec.setField(2, "values", (Value) Word.U.fromArray(empty1));

        Record rec0 = new Record(FORMAT_7);
        rec0.setField(0, "size", Value.U.fromSInt(0));
        rec0.setField(1, "nsize", Value.U.fromSInt(0));
        rec0.setField(2, "values", (Value) Word.U.fromArray(empty2));

        Record rec1 = new Record(FORMAT_7);
        rec1.setField(0, "size", Value.U.fromSInt(0));
        rec1.setField(1, "nsize", Value.U.fromSInt(0));
        rec1.setField(2, "values", (Value) Word.U.fromArray(empty3));

        // The export records are registered empty before any export of R is tested.
        ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("categoryAddExports!")),
                self, rec, rec0, rec1);
        Word domain1 = Word.U.fromValue(domainLevel.getField(0, "R"));
        // State machine: each block tests an export of R, then runs an index loop starting at zero
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    // Whichever way this test goes, index1 ends at zero and control moves on to
                    // block 2. The same holds for blocks 2, 5 and 8.
                    if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), domain1, 51482908, 294112837)) {
                        target = 0;
                        continue;
                    }
                    index1 = 0;
                    break;
                case 0:
                    index1 = 0;
                    target = 1;
                    continue;
                case 1:
                    break;
                case 2:
                    // R is read again from field 0 before each test rather than reusing domain1.
                    domain2 = Word.U.fromValue(domainLevel.getField(0, "R"));
                    if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), domain2, 51482908, 222734156)) {
                        target = 3;
                        continue;
                    }
                    index2 = 0;
                // This case is reached both by falling through from case 2 with no break and by
                // the jump from case 3. Cases 7 and 10 follow the same pattern.
                case 4:
                    if (index2 == 0) {
                        target = 5;
                        continue;
                    }
                    slots[index2] = null;
                    index2++;
                    target = 4;
                    continue;
                case 3:
                    index2 = 0;
                    target = 4;
                    continue;
                case 5:
                    domain3 = Word.U.fromValue(domainLevel.getField(0, "R"));
                    if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), domain3, 51482908, 829171529)) {
                        target = 6;
                        continue;
                    }
                    index3 = 0;
                case 7:
                    if (index3 == 0) {
                        target = 8;
                        continue;
                    }
                    slots[index3] = null;
                    index3++;
                    target = 7;
                    continue;
                case 6:
                    index3 = 0;
                    target = 7;
                    continue;
                case 8:
                    domain4 = Word.U.fromValue(domainLevel.getField(0, "R"));
                    if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), domain4, 51482908, 685991921)) {
                        target = 9;
                        continue;
                    }
                    index4 = 0;
                case 10:
                    if (index4 == 0) {
                        target = 11;
                        continue;
                    }
                    slots[index4] = null;
                    index4++;
                    target = 10;
                    continue;
                case 9:
                    index4 = 0;
                    target = 10;
                    continue;
                // This is the only exit from the loop.
                case 11:
                    return;
                default:
                    continue;
            }
            // Only a break out of case -1 or case 1 reaches here, and both leave index1 at zero.
            if (index1 == 0) {
                target = 2;
                continue;
            }
            slots[index1] = null;
            index1++;
            target = 1;
        }
    }

    private Fn C20_addNameFn = new Fn("C20_addNameFn") {
        @Override
        public Value ocall(Env env, Value... args) {
            Word res = sit_sercat.this.c20_addNameFn(env);
            return (Value) res;
        }
    };

    /**
     * The name is built from a fixed string followed by the names of R, RXX and RX in that order.
     * This differs from the order used by the hash above.
     */
    private Word c20_addNameFn(Env env) {
        Env parentEnv = env.parent();
        Env domainEnv = parentEnv.parent();
        EnvRecord domainLevel = domainEnv.level();
        Word[] nameParts = new Word[4];
        // The trailing NUL is part of the array passed to namePartFrString.
        char[] nameChars = "UnivariateTaylorSeriesType2Poly\000".toCharArray();

        nameParts[0] = ccall_WxA(Clos.fromValue(Globals.getGlobal("namePartFrString")),
                nameChars);
        nameParts[1] = ccall_WxW(Clos.fromValue(Globals.getGlobal("domainName")),
                Word.U.fromValue(domainLevel.getField(0, "R")));
        nameParts[2] = ccall_WxW(Clos.fromValue(Globals.getGlobal("domainName")),
                Word.U.fromValue(domainLevel.getField(1, "RXX")));
        nameParts[3] = ccall_WxW(Clos.fromValue(Globals.getGlobal("domainName")),
                Word.U.fromValue(domainLevel.getField(2, "RX")));
        Record rec = new Record(FORMAT_5);
        // The size must equal nameParts.length (4), or namePartConcat would see a different count
        // than the array holds.
        rec.setField(0, "size", Value.U.fromSInt(4));
        rec.setField(1, "values", Value.U.fromArray(nameParts));

        return ccall_WxBR(Clos.fromValue(Globals.getGlobal("namePartConcat")),
                false, rec);
    }

    private Fn C21_expand = new Fn("C21_expand") {
        @Override
        public Value ocall(Env env, Value... args) {
            Clos res = sit_sercat.this.c21_expand(env, Word.U.fromValue(args[0]));
            return res;
        }
    };

    /**
     * This returns a C22_expand closure whose own level stores, as f, a coeffs closure bound to
     * value.
     */
    private Clos c21_expand(Env env, Word value) {
        Env coeffsEnv = null;
        Clos coeffsFn = null;
        Env closureEnv = new Env(new EnvRecord(FORMAT_13), env);
        EnvRecord closureLevel = closureEnv.level();
        EnvRecord level = env.level();
        // coeffsEnv hangs under the environment of the coeffs closure in field 4, not under env.
        // That means C24 and C30 resolve names from that closure's scope.
        coeffsEnv = new Env(new EnvRecord(FORMAT_16), Clos.fromValue(level.getField(4, "coeffs")).getEnv());
        coeffsEnv.level().setField(0, "a", (Value) value);
        // Choose the coefficients closure depending on whether a is zero
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (ccall_WxW(Clos.fromValue(level.getField(10, "zero?")),
                            Word.U.fromValue(coeffsEnv.level().getField(0, "a"))).toBool()) {
                        target = 0;
                        continue;
                    }
                    // For a nonzero a, C24 is chosen, which builds a generator. A zero a takes the
                    // C30 path instead.
                    coeffsFn = new Clos(coeffsEnv, C24_coeffs);
                    break;
                case 0:
                    coeffsFn = new Clos(coeffsEnv, C30_coeffs);
                    target = 1;
                    continue;
                case 1:
                    break;
                default:
                    continue;
            }
            closureLevel.setField(0, "f", coeffsFn);
            return new Clos(closureEnv, C22_expand);
        }
    }

    private Fn C22_expand = new Fn("C22_expand") {
        @Override
        public Value ocall(Env env, Value... args) {
            Word res = sit_sercat.this.c22_expand(env, Word.U.fromValue(args[0]));
            return (Value) res;
        }
    };

    /**
     * f comes from this closure's own level, set by c21_expand, while every other operation comes
     * from the parent level.
     */
    private Word c22_expand(Env env, Word poly) {
        BigInteger degree = null;
        Word result = null;
        Word coeffStream = null;
        Env parentEnv = env.parent();
        EnvRecord level = env.level();
        EnvRecord parentLevel = parentEnv.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    // The zero polynomial is handled first, so degree is never asked of it.
                    if (ccall_WxW(Clos.fromValue(parentLevel.getField(13, "zero?")), poly).toBool()) {
                        target = 0;
                        continue;
                    }
                    // degree.intValue() keeps only the low 32 bits, so the stream bound is correct
                    // only while degree fits in an int.
                    degree = ccall_WxW(Clos.fromValue(parentLevel.getField(16, "degree")), poly).toBInt();
                    // The stream gets degree + 1 entries, and forced field 9 fills the rest. For
                    // example, degree 3 gives a bound of 4.
                    coeffStream = ccall_WxWWW(Clos.fromValue(parentLevel.getField(33, "stream")),
                            ccall_WxW(Clos.fromValue(level.getField(0, "f")), poly),
                            Word.U.fromSInt(degree.intValue() + 1),
                            ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                    Word.U.fromValue(parentLevel.getField(9, "0"))));
                    result = ccall_WxW(Clos.fromValue(parentLevel.getField(32, "series")), coeffStream);
                    break;
                case 0:
                    result = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                            Word.U.fromValue(parentLevel.getField(28, "0")));
                    target = 1;
                    continue;
                case 1:
                    break;
                default:
                    continue;
            }
            return result;
        }
    }

    private Fn C23_coeffs = new Fn("C23_coeffs") {
        @Override
        public Value ocall(Env env, Value... args) {
            Clos res = sit_sercat.this.c23_coeffs(env, Word.U.fromValue(args[0]));
            return res;
        }
    };

    /**
     * This makes the same zero test and choice as c21_expand. Here, though, the new environment
     * hangs under env, and the coeffs closure itself is returned unwrapped.
     */
    private Clos c23_coeffs(Env env, Word value) {
        Clos coeffsFn = null;
        Env coeffsEnv = new Env(new EnvRecord(FORMAT_16), env);
        EnvRecord coeffsLevel = coeffsEnv.level();
        EnvRecord level = env.level();
        coeffsLevel.setField(0, "a", (Value) value);
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (ccall_WxW(Clos.fromValue(level.getField(10, "zero?")),
                            Word.U.fromValue(coeffsLevel.getField(0, "a"))).toBool()) {
                        target = 0;
                        continue;
                    }
                    coeffsFn = new Clos(coeffsEnv, C24_coeffs);
                    break;
                case 0:
                    coeffsFn = new Clos(coeffsEnv, C30_coeffs);
                    target = 1;
                    continue;
                case 1:
                    break;
                default:
                    continue;
            }
            return coeffsFn;
        }
    }

    private Fn C24_coeffs = new Fn("C24_coeffs") {
        @Override
        public Value ocall(Env env, Value... args) {
            Clos res = sit_sercat.this.c24_coeffs(env, Word.U.fromValue(args[0]));
            return res;
        }
    };

    /**
     * Each call makes a fresh seven-field environment holding p and a zero in field 3. The
     * returned C25 closure builds generators over that environment.
     */
    private Clos c24_coeffs(Env env, Word poly) {
        Env generEnv = new Env(new EnvRecord(FORMAT_15), env);
        EnvRecord generLevel = generEnv.level();
        generLevel.setField(0, "p", (Value) poly);
        generLevel.setField(3, "", Value.U.fromSInt(0));
        return new Clos(generEnv, C25_generBaseFn);
    }

    private Fn C25_generBaseFn = new Fn("C25_generBaseFn") {
        @Override
        public Value ocall(Env env, Value... args) {
            MultiRecord res = sit_sercat.this.c25_generBaseFn(env);
            return res;
        }
    };

    /**
     * A fresh stepEnv is made per call, and all four entries close over it. Entry order must match
     * the FORMAT_8 indices 0 to 3.
     */
    private MultiRecord c25_generBaseFn(Env env) {
        Env stepEnv = new Env(null, env);
        MultiRecord generator = new MultiRecord(FORMAT_8);
        generator.setField(0, "done?", new Clos(stepEnv, C27_generDone_QMARK_));
        generator.setField(1, "step!", new Clos(stepEnv, C26_generStepper));
        generator.setField(2, "value", new Clos(stepEnv, C28_generValue));
        generator.setField(3, "bound", new Clos(stepEnv, C29_generBound));
        return generator;
    }

    private Fn C26_generStepper = new Fn("C26_generStepper") {
        @Override
        public Value ocall(Env env, Value... args) {
            sit_sercat.this.c26_generStepper(env);
            return null;
        }
    };
}
