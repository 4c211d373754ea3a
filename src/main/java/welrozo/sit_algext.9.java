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
 * Holds the root-checking generator, its lazy closure helpers and the once-only library
 * initialisers.
 */
public class sit_algext implements FoamClass {

    /**
     * Each format's count matches the fields written through it: 2 for the name argument record, 4
     * for the generator record, 19 for the checkroots frame (fields 0 to 18), 3 for the lazy
     * frame.
     */
    private static Format FORMAT_5 = new Format(2);
    private static Format FORMAT_8 = new Format(4);
    private static Format FORMAT_20 = new Format(19);
    private static Format FORMAT_26 = new Format(3);
    /**
     * Each initialiser closure is run at most once, by the matching method from c28 to c33.
     */
    private Clos sit_product_init;
    private Clos sal_list_init;
    private Clos sit_sercat_init;
    private Clos sit_integer_init;
    private Clos sit_comring_init;
    private Clos sit_fset_init;

    private Fn C18_checkroots = new Fn("C18_checkroots") {
        public Value ocall(final Env env, final Value... rest) {
            final Clos ret = sit_algext.this.c18_checkroots(env, Word.U.fromValue(rest[0]), Word.U.fromValue(rest[1]),
                    Word.U.fromValue(rest[2]));
            return ret;
        }
    };

    /**
     * Sets up the frame for a root-checking generator over gen and resolves the operations it
     * needs from P's exports. Layout: 0 P, 1 p, 2 gen, 3 m, 4 q, 5 d, 6 n, 7 -, 8 coerce, 9 term,
     * 10 order, 11 done, 12 started, 13 current value, 14 r, 15 to 17 inner done?/step!/value, 18
     * dom.
     */
    @SuppressWarnings({"SpellCheckingInspection"})
    private Clos c18_checkroots(final Env env, final Word P, final Word p, final Word gen) {
        int hash0 = 0;
        int hash1 = 0;
        int hash2 = 0;
        int hash3 = 0;
        final Env env2 = env.parent();
        final Env env3 = env2.parent();
        final Env frameEnv = new Env(new EnvRecord(FORMAT_20), env);
        final EnvRecord frame = frameEnv.level();
        final EnvRecord parentFrame = env.level();
        frame.setField(0, "P", (Value) P);
        frame.setField(1, "p", (Value) p);
        frame.setField(2, "gen", (Clos) gen);
        // The four hashes go with the export lookups below and must be computed first. Only hash0
        // also mixes in field 19 of the caller's frame, so the lookup of term depends on the
        // enclosing frame as well as on P.
        hash0 = 
            foamj.Math.hashCombine(
                ccall_IxW(                   
                    Clos.fromValue(Globals.getGlobal("domainHash!")),
                    Word.U.fromValue(frame.getField(0, "P"))
                 ),
                 foamj.Math.hashCombine(32236, 
                    foamj.Math.hashCombine(857429164, foamj.Math.hashCombine(parentFrame.getField(19, "").toSInt(), 51489085))));
        hash1 = 
            foamj.Math.hashCombine(
               ccall_IxW(
                   Clos.fromValue(Globals.getGlobal("domainHash!")),
                   Word.U.fromValue(frame.getField(0, "P"))
               ),
               512110924);
        hash2 = foamj.Math.hashCombine(
            ccall_IxW(
                Clos.fromValue(Globals.getGlobal("domainHash!")),
                Word.U.fromValue(frame.getField(0, "P"))),
                foamj.Math.hashCombine(32236,
                        foamj.Math.hashCombine(
                            ccall_IxW(
                                Clos.fromValue(Globals.getGlobal("domainHash!")),
                                Word.U.fromValue(frame.getField(0, "P"))),
                                foamj.Math.hashCombine(
                                    ccall_IxW(
                                        Clos.fromValue(Globals.getGlobal("domainHash!")),
                                        Word.U.fromValue(frame.getField(0, "P"))),
                                        51489085))
           )
        );
        hash3 = 
            foamj.Math.hashCombine(
                foamj.Math.hashCombine(
                   857429164,
                       foamj.Math.hashCombine(32236,
                          foamj.Math.hashCombine(
                              ccall_IxW(
                                  Clos.fromValue(Globals.getGlobal("domainHash!")),
                                  Word.U.fromValue(frame.getField(0, "P"))
                              ),
                              51489085)
                       )
                ),
                foamj.Math.hashCombine(32236,
                        foamj.Math.hashCombine(
                        ccall_IxW(
                            Clos.fromValue(Globals.getGlobal("domainHash!")),
                            Word.U.fromValue(frame.getField(0, "P"))),
                            51489085)
                )
            );
        // dom is P itself; every export below is looked up through this field.
        frame.setField(18, "dom", (Value) Word.U.fromValue(frame.getField(0, "P")));
        frame.setField(9, "term",
                ccall_CxW(
                    Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                    
                        ccall_WxWII(
                            Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                            Word.U.fromValue(frame.getField(18, "dom")),
                            5509980,
                            hash0
                        )
                 )
        );
       
        frame.setField(8, "coerce", 
                ccall_CxW(
                    Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                    ccall_WxWII(
                        Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                        Word.U.fromValue(frame.getField(18, "dom")), 770345191, hash1))
                    );
       
        frame.setField(7, "-", 
                ccall_CxW(                 
                    Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                    ccall_WxWII(
                        Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                        Word.U.fromValue(frame.getField(18, "dom")), 200086, hash2)
                    )
        );
       
        // Only order is wrapped by the lazy getter, anchored at env3. Its getter is called with no
        // arguments the first time order is used and must return a closure.
        frame.setField(10, "order",
                        c26_lazyFnGetter(env3,

                                ccall_WxWII(Clos.fromValue(
                                       Globals.getGlobal("rtDelayedGetExport!")),
                                       Word.U.fromValue(frame.getField(18, "dom")),
                                       155562025,
                                       hash3
                ) )); 
        // Zero marks the generator as not yet started; the stepper checks this to decide whether
        // to call gen.
        frame.setField(12, "", Value.U.fromSInt(0));
        // Every generator built from this closure reads and writes fields of this one frame, so
        // two generators obtained from the same closure share their progress and current value.
        final Clos ret = new Clos(frameEnv, C19_generBaseFn);
        return ret;
    }

    private Fn C19_generBaseFn = new Fn("C19_generBaseFn") {
        public Value ocall(final Env env, final Value... rest) {
            final MultiRecord ret = sit_algext.this.c19_generBaseFn(env);
            return ret;
        }
    };

    /**
     * Builds the four-closure generator record. The closures share a fresh env with no level whose
     * parent is the checkroots frame, which is why each of them reaches its state through
     * env.parent().level().
     */
    @SuppressWarnings({"SpellCheckingInspection"})
    private MultiRecord c19_generBaseFn(final Env env) {
        final Env frameEnv = new Env(null, env);

        final MultiRecord record = new MultiRecord(FORMAT_8);
        record.setField(0, "done?", new Clos(frameEnv, C21_generDone_QMARK_));
        record.setField(1, "step!", new Clos(frameEnv, C20_generStepper));
        record.setField(2, "value", new Clos(frameEnv, C22_generValue));
        record.setField(3, "bound", new Clos(frameEnv, C23_generBound));

        return record;
    }

    private Fn C20_generStepper = new Fn("C20_generStepper") {
        public Value ocall(final Env env, final Value... rest) {
            sit_algext.this.c20_generStepper(env);
            return null;
        }
    };

    private void c20_generStepper(final Env env) {
        BigInteger mValue = null;
        Record resultRecord = null;
        Record rRecord = null;
        boolean notPositive = false;
        Word mWord = null;
        Word num = null;
        Word den = null;
        Clos doneFn = null;
        Clos stepFn = null;
        Clos valueFn = null;
        Clos boundFn = null;
        Clos orderFn = null;

        final Env parentEnv = env.parent();
        final Env grandEnv = parentEnv.parent();
        final EnvRecord stepFrame = parentEnv.level();
        final EnvRecord grandFrame = grandEnv.level();

        // target drives a jump table: -1 is entry, 0 first start, 1 resume, 2 finished. A break in
        // case 0 or 1 falls into the stepping code below the switch.
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    // first call starts the inner generator, later calls resume it
                    target = stepFrame.getField(12, "").toSInt() == 0 ? 0 : 1;
                    continue;
                case 0:
                    {
                        // done? reads field 11, so its answer is only meaningful once step! has
                        // run at least once.
                        stepFrame.setField(11, "", Value.U.fromBool(false));

                        // Calling gen yields a fresh inner generator. Its done?, step! and value
                        // closures are kept in fields 15 to 17 so that resumed calls reuse the
                        // same one.
                        final MultiRecord gen = ccall_CCCCx(Clos.fromValue(stepFrame.getField(2, "gen")));
                        doneFn = Clos.fromValue(gen.getField(0, "done?"));
                        stepFn = Clos.fromValue(gen.getField(1, "step!"));
                        valueFn = Clos.fromValue(gen.getField(2, "value"));
                        boundFn = Clos.fromValue(gen.getField(3, "bound"));

                        stepFrame.setField(15, "", doneFn);
                        stepFrame.setField(16, "", stepFn);
                        stepFrame.setField(17, "", valueFn);
                        break;
                    }
                case 1:
                    break;
                case 2:
                    stepFrame.setField(11, "", Value.U.fromBool(true));
                    return;
                default:
                    continue;
            }
            // The inner generator is stepped before done? is asked, and its value is read only
            // when it is not done.
            ccall_Xx(Clos.fromValue(stepFrame.getField(16, "")));
            if (ccall_Wx(Clos.fromValue(stepFrame.getField(15, ""))).toBool()) {
                // When the inner generator ends, case 2 sets done and returns without touching
                // field 13, so value keeps returning the last root yielded.
                target = 2;
                continue;
            }
            // r stays in field 14 because the code after the loop reads it back to attach the
            // multiplicity.
            stepFrame.setField(14, "r", (Value) ccall_Wx(Clos.fromValue(stepFrame.getField(17, ""))));
            rRecord = (Record) Word.U.fromValue(stepFrame.getField(14, "r"));
            num = Word.U.fromValue(rRecord.getField(0, "num"));
            den = Word.U.fromValue(rRecord.getField(1, "den"));
            stepFrame.setField(6, "n", (Value) num);
            stepFrame.setField(5, "d", (Value) den);
            // The denominator goes through the coerce at field 18 of the enclosing frame, the
            // numerator through the coerce at field 8 of this frame. q is term applied to the
            // converted d and the integer 1, minus the converted n.
            stepFrame.setField(4, "q",
                    (Value) ccall_WxWW(Clos.fromValue(stepFrame.getField(7, "-")),
                        ccall_WxWW(Clos.fromValue(stepFrame.getField(9, "term")),
                            ccall_WxW(Clos.fromValue(grandFrame.getField(18, "coerce")), Word.U.fromValue(stepFrame.getField(5, "d"))),
                            Word.U.fromBInt(BigInteger.ONE)),
                        ccall_WxW(Clos.fromValue(stepFrame.getField(8, "coerce")), Word.U.fromValue(stepFrame.getField(6, "n")))));
            // order applied to q gives a closure, which is then applied to p; the result m is read
            // as a big integer.
            orderFn = (Clos) ccall_WxW(Clos.fromValue(stepFrame.getField(10, "order")), Word.U.fromValue(stepFrame.getField(4, "q")));
            stepFrame.setField(3, "m", (Value) ccall_WxW(orderFn, Word.U.fromValue(stepFrame.getField(1, "p"))));
            mValue = Word.U.fromValue(stepFrame.getField(3, "m")).toBInt();
            // Only a strictly positive m ends the search; zero and negative counts loop back to
            // step the inner generator again.
            notPositive = !foamj.Math.isPos(mValue);
            if (!notPositive) {
                break;
            }
            // skip values that are not roots
            target = 1;
        }
        // Marks the generator as started, so the next step! takes case 1 and advances the same
        // inner generator instead of calling gen again.
        stepFrame.setField(12, "", Value.U.fromSInt(1));
        resultRecord = (Record) Word.U.fromValue(stepFrame.getField(14, "r"));
        mWord = Word.U.fromValue(stepFrame.getField(3, "m"));
        // The multiplicity is written into slot 2 of the inner generator's own record, so that
        // record is changed in place and must have a third field. The same object is then
        // published as the current value.
        resultRecord.setField(2, "mult", (Value) mWord);
        stepFrame.setField(13, "", (Value) Word.U.fromRec(resultRecord));
    }

    private Fn C21_generDone_QMARK_ = new Fn("C21_generDone_QMARK_") {
        public Value ocall(final Env env, final Value... rest) {
            final boolean ret = sit_algext.this.c21_generDone_QMARK_(env);
            return Value.U.fromBool(ret);
        }
    };

    /**
     * False after the first step!, true once the inner generator is exhausted.
     */
    private boolean c21_generDone_QMARK_(final Env env) {
        final Env parentEnv = env.parent();
        final EnvRecord stepFrame = parentEnv.level();
        return stepFrame.getField(11, "").toBool();
    }

    private Fn C22_generValue = new Fn("C22_generValue") {
        public Value ocall(final Env env, final Value... rest) {
            final Word ret = sit_algext.this.c22_generValue(env);
            return (Value) ret;
        }
    };

    /**
     * Returns what the last successful step! stored in field 13.
     */
    private Word c22_generValue(final Env env) {
        final Env parentEnv = env.parent();
        final EnvRecord stepFrame = parentEnv.level();
        return Word.U.fromValue(stepFrame.getField(13, ""));
    }

    private Fn C23_generBound = new Fn("C23_generBound") {
        public Value ocall(final Env env, final Value... rest) {
            final int ret = sit_algext.this.c23_generBound(env);
            return Value.U.fromSInt(ret);
        }
    };

    /**
     * Always -1, whatever the inner generator's bound is.
     */
    private int c23_generBound(final Env env) {
        return -1;
    }

    private Fn C24_addNameFn = new Fn("C24_addNameFn") {
        public Value ocall(final Env env, final Value... rest) {
            final Word ret = sit_algext.this.c24_addNameFn(env);
            return (Value) ret;
        }
    };

    /**
     * Builds the display name from three parts: the literal, then the names of R and Rx taken from
     * fields 0 and 1.
     */
    private Word c24_addNameFn(final Env env) {
        final Word ret;
        final EnvRecord frame = env.level();
        Word[] parts = new Word[3];
       
        // The literal ends with an explicit NUL character, which stays in the char array passed
        // on.
        parts[0] = ccall_WxA(
                Clos.fromValue(
                Globals.getGlobal("namePartFrString")),
            "UnivariatePolynomialQuotientSqfr\0".toCharArray()
           
        );
        parts[1] = ccall_WxW(Clos.fromValue( Globals.getGlobal("domainName")), Word.U.fromValue(frame.getField(0, "R")));
        parts[2] = ccall_WxW(Clos.fromValue( Globals.getGlobal("domainName")), Word.U.fromValue(frame.getField(1, "Rx")));
        Record argsRecord = new Record(FORMAT_5);
        // size must equal the length of parts, which is 3.
        argsRecord.setField(0, "size", Value.U.fromSInt(3));
        argsRecord.setField(1, "values", Value.U.fromArray(parts));
        ret = ccall_WxBR(Clos.fromValue(Globals.getGlobal("namePartConcat")), false, argsRecord);
        return ret;
    }

    private Fn C25_lazyGetter2 = new Fn("C25_lazyGetter2") {
        public Value ocall(final Env env, final Value... rest) {
            sit_algext.this.c25_lazyGetter2(env);
            return null;
        }
    };

    /**
     * Forces the lazy value without applying it. It does the same copy into self as c27, but sets
     * the flag before the copy and calls nothing. Clearing the env's info removes the forcing hook
     * registered by c26.
     */
    private void c25_lazyGetter2(final Env env) {
        Clos getterResult = null;

        final EnvRecord frame = env.level();

        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    target = 0;
                    if (!frame.getField(1, "flag").toBool()) {
                        getterResult = (Clos) ccall_Wx(Clos.fromValue(frame.getField(0, "getter")));
                        frame.setField(1, "flag", Value.U.fromBool(true));

                        // this does the 'copy clos
                        Clos.fromValue(frame.getField(2, "self")).setEnv(getterResult.getEnv());
                        Clos.fromValue(frame.getField(2, "self")).setProg(getterResult.getProg());

                        env.setInfo(null);

                        // Fall through
                    }
                case 0:
                    return;
                default:
                    continue;
            }
        }
    }


    private Fn C26_lazyFnGetter = new Fn("C26_lazyFnGetter") {
        public Value ocall(final Env env, final Value... rest) {
            final Clos ret = sit_algext.this.c26_lazyFnGetter(env, Word.U.fromValue(rest[0]));
            return ret;
        }
    };

    private Clos c26_lazyFnGetter(final Env env, final Word init) {
        final Env lazyEnv = new Env(new EnvRecord(FORMAT_26), env);
        final EnvRecord frame = lazyEnv.level();

        frame.setField(0, "getter", (Clos)init);
        frame.setField(1, "flag", Value.U.fromBool(false));
        frame.setField(2, "self", new Clos(lazyEnv, C27_lazyGetter));

        // Registering this closure as the env's info lets the value be forced without being
        // called.
        lazyEnv.setInfo(Word.U.fromClos(new Clos(lazyEnv, C25_lazyGetter2)));
        // The frame's own self closure is returned, not a new one, because forcing rewrites that
        // object's env and prog in place; only holders of this exact reference see the swap.
        return Clos.fromValue(frame.getField(2, "self"));
    }




    /**
     * Runs on the first call through self. It fetches the real closure once, copies its env and
     * prog into self so later calls through self go straight to it, sets the flag, then applies
     * self to the argument. The flag is set only after the getter returns, so a getter that throws
     * leaves it false and the next call tries again.
     */
    private Fn C27_lazyGetter = new Fn("C27_lazyGetter") {
        public Value ocall(final Env env, final Value... rest) {
            final Clos ret = sit_algext.this.c27_lazyGetter(env, Word.U.fromValue(rest[0]));
            return ret;
        }
    };

    // a lazy function
    @SuppressWarnings({"SpellCheckingInspection"})
    private Clos c27_lazyGetter(final Env env, final Word a) {
        Clos getterResult = null;

        final EnvRecord frame = env.level();

        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    target = 0;
                    if (!frame.getField(1, "flag").toBool()) {
                        // got the getter
                        getterResult = (Clos)ccall_Wx(Clos.fromValue(frame.getField(0, "getter")));

                        // this does the 'copy clos
                        Clos.fromValue(frame.getField(2, "self")).setEnv(getterResult.getEnv());
                        Clos.fromValue(frame.getField(2, "self")).setProg(getterResult.getProg());

                        // set the flag so that the getter code is not evaluated again
                        frame.setField(1, "flag", Value.U.fromBool(true));

                        // Fall through
                    }
                case 0:
                    return ccall_CxW(Clos.fromValue(frame.getField(2, "self")), a);
                default:
                    continue;
            }
        }
    }

    private Fn C28_sit__product_MINUS_init = new Fn("C28_sit__product_MINUS_init") {
        public Value ocall(final Env env, final Value... rest) {
            final Word ret = sit_algext.this.c28_sit__product_MINUS_init(env, rest[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Runs the product initialiser at most once, guarded by field 24, then returns the global
     * closure. The flag is set before the call, so a re-entrant call during initialisation skips
     * it, and a failing initialiser is not retried. idx is not read.
     */
    private Word c28_sit__product_MINUS_init(final Env env, final int idx) {
        final EnvRecord frame = env.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    target = 0; // already initialized?
                    if (!frame.getField(24, "").toBool()) {
                        frame.setField(24, "", Value.U.fromBool(true));
                        ccall_Xx(sit_product_init);
                        // Fall through
                    }
                case 0:
                    return Word.U.fromClos(
                            Clos.fromValue(Globals.getGlobal("sit_product_Product_913957682")));
                default:
                    continue;
            }
        }
    }

    private Fn C29_sal__list_MINUS_init = new Fn("C29_sal__list_MINUS_init") {
        public Value ocall(final Env env, final Value... rest) {
            final Word ret = sit_algext.this.c29_sal__list_MINUS_init(env, rest[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Same once-only pattern, guarded by field 25.
     */
    private Word c29_sal__list_MINUS_init(final Env env, final int idx) {
        final EnvRecord frame = env.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    target = 0; // already initialized?
                    if (!frame.getField(25, "").toBool()) {
                        frame.setField(25, "", Value.U.fromBool(true));
                        ccall_Xx(sal_list_init);
                        // Fall through
                    }
                case 0:
                    return Word.U.fromClos(
                            Clos.fromValue(Globals.getGlobal("sal_list_List_345107918")));
                default:
                    continue;
            }
        }
    }

    private Fn C30_sit__sercat_MINUS_init = new Fn("C30_sit__sercat_MINUS_init") {
        public Value ocall(final Env env, final Value... rest) {
            final Word ret = sit_algext.this.c30_sit__sercat_MINUS_init(env, rest[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Same once-only pattern, guarded by field 26.
     */
    private Word c30_sit__sercat_MINUS_init(final Env env, final int idx) {
        final EnvRecord frame = env.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    target = 0; // already initialized?
                    if (!frame.getField(26, "").toBool()) {
                        frame.setField(26, "", Value.U.fromBool(true));
                        ccall_Xx(sit_sercat_init);
                        // Fall through
                    }
                case 0:
                    return Word.U.fromClos(
                            Clos.fromValue(Globals.getGlobal("sit_sercat_UnivariateTaylorSeriesType2Poly_249339431")));
                default:
                    continue;
            }
        }
    }

    private Fn C31_sit__integer_MINUS_init = new Fn("C31_sit__integer_MINUS_init") {
        public Value ocall(final Env env, final Value... rest) {
            final Word ret = sit_algext.this.c31_sit__integer_MINUS_init(env, rest[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Guarded by field 27. Unlike c28 and c29, the global is returned as a plain word rather than
     * through Clos.fromValue.
     */
    private Word c31_sit__integer_MINUS_init(final Env env, final int idx) {
        final EnvRecord frame = env.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    target = 0; // already initialized?
                    if (!frame.getField(27, "").toBool()) {
                        frame.setField(27, "", Value.U.fromBool(true));
                        ccall_Xx(sit_integer_init);
                        // Fall through
                    }
                case 0:
                    return Word.U.fromValue(Globals.getGlobal("sit_integer_AldorInteger_479056792"));
                default:
                    continue;
            }
        }
    }

    private Fn C32_sit__comring_MINUS_init = new Fn("C32_sit__comring_MINUS_init") {
        public Value ocall(final Env env, final Value... rest) {
            final Word ret = sit_algext.this.c32_sit__comring_MINUS_init(env, rest[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Same once-only pattern, guarded by field 28.
     */
    private Word c32_sit__comring_MINUS_init(final Env env, final int idx) {
        final EnvRecord frame = env.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    target = 0; // already initialized?
                    if (!frame.getField(28, "").toBool()) {
                        frame.setField(28, "", Value.U.fromBool(true));
                        ccall_Xx(sit_comring_init);
                        // Fall through
                    }
                case 0:
                    return Word.U.fromValue(Globals.getGlobal("sit_comring_CommutativeRing_255775175"));
                default:
                    continue;
            }
        }
    }

    private Fn C33_sit__fset_MINUS_init = new Fn("C33_sit__fset_MINUS_init") {
        public Value ocall(final Env env, final Value... rest) {
            final Word ret = sit_algext.this.c33_sit__fset_MINUS_init(env, rest[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Same once-only pattern, guarded by field 29.
     */
    private Word c33_sit__fset_MINUS_init(final Env env, final int idx) {
        final EnvRecord frame = env.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    target = 0; // already initialized?
                    if (!frame.getField(29, "").toBool()) {
                        frame.setField(29, "", Value.U.fromBool(true));
                        ccall_Xx(sit_fset_init);
                        // Fall through
                    }
                case 0:
                    return Word.U.fromValue(Globals.getGlobal("sit_fset_FiniteSet_389695039"));
                default:
                    continue;
            }
        }
    }

    private Fn C34_sit__duts_MINUS_init = new Fn("C34_sit__duts_MINUS_init") {
        public Value ocall(final Env env, final Value... rest) {
            final Word ret = sit_algext.this.c34_sit__duts_MINUS_init(env, rest[0].toSInt());
            return (Value) ret;
        }
    };

}
