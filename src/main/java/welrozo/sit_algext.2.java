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

/**
 * <p>
 * The 'sit_algext' species.
 * </p>
 */
public class sit_algext implements FoamClass {

    /**
     * format
     */

    private static Format FORMAT_5 = new Format(2);

    /**
     * Layout of the environment level built per call, with R in field 0 and Rx in field 1;
     * C2_defhash0 reads them at those indices.
     */
    private static Format FORMAT_14 = new Format(2);


    private Fn C9_addNameFn = new Fn ("C9_addNameFn") {

        public Value ocall(Env env, Value... vals) {
            Word ret = c9_addNameFn(env);
            return (Value) ret;
        }
    };

    private Fn C1_UnivariatePolynomialQuotient = new Fn("C1_UnivariatePolynomialQuotient") {

        public Value ocall(Env env, Value... vals) {
            Word ret = c1_UnivariatePolynomialQuotient(env, Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
            return (Value) ret;
        }
    };

    /**
     * Gives one category value per (R, Rx) pair, memoised in slot 13 of the parent level so
     * repeated calls with the same pair skip categoryMake.
     */
    private Word c1_UnivariatePolynomialQuotient(Env parentEnv, Word baseDomain, Word polyDomain)
    {
        boolean hit = false;
        Word result = null;
        Word cached = null;

        // The three closures built below capture ownEnv, so they see the R and Rx stored here.
        Env ownEnv = new Env(new EnvRecord(FORMAT_14),parentEnv);
        EnvRecord ownLevel = ownEnv.level();
        EnvRecord parentLevel = parentEnv.level();


        ownLevel.setField(0,"R",(Value) baseDomain);
        ownLevel.setField(1,"Rx",(Value) polyDomain);

        Word[] values = new Word[2];
        Record key = new Record(FORMAT_5);

        // The size of 2 matches the two entries of values, which are filled with R and Rx before
        // each lookup.
        key.setField(0, "size", Value.U.fromSInt(2));
        key.setField(1, "values", Value.U.fromArray(values));

        int state = -1;
        while (true) {
            switch (state) {
                case -1:
                    // Create the cache on first use
                    if (Word.U.fromValue(parentLevel.getField(13, "")) == null) {
                        state = 3;
                        continue;
                    }

                // Reached by fall-through from state -1 when the cache already exists, or from
                // state 3 after creating it.
                case 1:
                    {
                        values[0] = Word.U.fromValue(ownLevel.getField(0, "R"));
                        values[1] = Word.U.fromValue(ownLevel.getField(1, "Rx"));
                        MultiRecord cacheResult = ccall_WWxWW(Clos.fromValue(Globals.getGlobal("rtCacheCheck")),Word.U.fromValue(parentLevel.getField(13, "")),Word.U.fromRec(key));
                        result = Word.U.fromValue(cacheResult.getField(0, "found"));
                        cached = Word.U.fromValue(cacheResult.getField(1, "value"));
                        // Field 1 of the check result decides the hit, and field 0 is what a hit
                        // returns.
                        hit = cached.toBool();
                        if (hit) {
                            state = 0;
                            continue;
                        }
                        result = ccall_WxCCC(Clos.fromValue(Globals.getGlobal("categoryMake")),new Clos (ownEnv,C3_UnivariatePolynomialQuotient),new Clos (ownEnv,C2_defhash0),new Clos (ownEnv,C9_addNameFn));
                        // On a miss, the value returned by rtCacheAdd becomes the result.
                        result = ccall_WxWWW(Clos.fromValue(Globals.getGlobal("rtCacheAdd")),Word.U.fromValue(parentLevel.getField(13, "")),Word.U.fromRec(key),result);
                        break;
                    }

                case 0:
                    break;

                case 3:
                    // Created once with the argument 15, then state 1 repeats the lookup against
                    // the new cache.
                    parentLevel.setField(13,"",(Value) ccall_WxI(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")),15));
                    state = 1;
                    continue;

                default:
                    continue;
            }
            return result;
        }
    }


    private Fn C2_defhash0 =
            new Fn ("C2_defhash0") {

                public Value ocall(Env env, Value... vals) {
                    int ret = c2_defhash0(env);
                    return Value.U.fromSInt(ret);
                }
            };

    private int c2_defhash0(Env parentEnv)
    {

        EnvRecord parentLevel = parentEnv.level();

        // The hash depends only on the hashes of R and Rx and a fixed constant, with R folded in
        // first and then Rx.
        return foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")),Word.U.fromValue(parentLevel.getField(1,"Rx"))),
                foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")),Word.U.fromValue(parentLevel.getField(0,"R"))),28583953));
    }


    private Fn C3_UnivariatePolynomialQuotient =
            new Fn ("C3_UnivariatePolynomialQuotient") {

                public Value ocall(Env env, Value... vals) {
                    c3_UnivariatePolynomialQuotient(env, Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
                    return null;
                }
            };

}
