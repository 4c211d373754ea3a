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

public class sit_algext implements FoamClass {

    /**
     * Layout of the cache key record: field 0 holds the size, field 1 the array of values.
     */
    private static Format FORMAT_5 = new Format(2);
    private static Format FORMAT_25 = new Format(2);

    private Fn C24_addNameFn = new Fn("C24_addNameFn") {
        @Override
        public Value ocall(Env env, Value... vals){
            Word ret = c24_addNameFn(env);
            return (Value)ret;
        }
    };

    private Word c10_UnivariatePolynomialQuotientSqfr(Env outerEnv, Word R, Word Rx) {
        boolean hit = false;
        Word result = null;
        Word cached = null;
        // The inner environment holds R and Rx in the two fields of FORMAT_25, so the closures
        // given to categoryMake can read them.
        Env innerEnv = new Env(new EnvRecord(FORMAT_25), outerEnv);
        EnvRecord innerRec = innerEnv.level();
        EnvRecord outerRec = outerEnv.level();
        innerRec.setField(0, "R", (Value)R);
        innerRec.setField(1, "Rx", (Value)Rx);
        Word[] values = new Word[2];

        /* Set up the cache check structure */
        Record cacheKey = new Record(FORMAT_5);
        cacheKey.setField(0, "size", Value.U.fromSInt(2));
        cacheKey.setField(1, "values", Value.U.fromArray(values));
        int target = -1;
        while (true) {
            switch (target) {
            case -1:
                // The cache table is kept in field 17 of the outer record and is made on first
                // use. When it already exists, control falls through into case 1.
                if (Word.U.fromValue(outerRec.getField(17, "")) == null) {
                    target = 3;
                    continue;
                }
            case 1:
                {
                    // The key's values array is filled from the inner record just before the
                    // check, so the key is this call's (R, Rx) pair.
                    values[0] =
                        Word.U.fromValue(innerRec.getField(0, "R"));
                    values[1] =
                        Word.U.fromValue(innerRec.getField(1, "Rx"));
                    MultiRecord lookup = ccall_WWxWW
                        (Clos.fromValue(Globals.getGlobal("rtCacheCheck")),
                         Word.U.fromValue(outerRec.getField(17, "")),
                         Word.U.fromRec(cacheKey));
                    result = Word.U.fromValue(lookup.getField(0, "found"));
                    cached = Word.U.fromValue(lookup.getField(1, "value"));
                    hit = cached.toBool();
                    // On a hit, the value already held in result is returned and the category is
                    // not made again.
                    if (hit) {
                        /* Cache hit: return the cached result */
                        target = 0;
                        continue;
                    }
                    /* (1) Make the category */
                    result = ccall_WxCCC(Clos.fromValue(Globals.getGlobal("categoryMake")),
                                         new Clos(innerEnv, C12_UnivariatePolynomialQuotientSqfr),
                                         new Clos(innerEnv, C11_defhash0),
                                         new Clos(innerEnv, C24_addNameFn));
                    /* (2) Add the result to the cache */
                    result = ccall_WxWWW
                        (Clos.fromValue(Globals.getGlobal("rtCacheAdd")),
                         Word.U.fromValue(outerRec.getField(17, "")),
                         Word.U.fromRec(cacheKey),
                         result);
                    // Leaving the switch returns the value given back by rtCacheAdd.
                    break;
                }
            case 0:
                break;
            // Makes the table with argument 15 and stores it in field 17. It then goes to case 1,
            // so the first call also checks and fills the table.
            case 3:
                /* Set up the cache table */
                outerRec.setField(17, "",
                                  (Value)ccall_WxI
                                  (Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")),
                                   15));
                target = 1;
                continue;
            default:
                continue;
            }
            return result;
        }
    }

    private Fn C11_defhash0 = new Fn("C11_defhash0"){
        @Override
        public Value ocall(Env env, Value... vals){
            int ret = c11_defhash0(env);
            return Value.U.fromSInt(ret);
        }
    };

    private int c11_defhash0(Env outerEnv){
        EnvRecord outerRec = outerEnv.level();
        int hashRx = ccall_IxW
            (Clos.fromValue(Globals.getGlobal("domainHash!")),
             Word.U.fromValue(outerRec.getField(1,"Rx")));
        int hashR = ccall_IxW
            (Clos.fromValue(Globals.getGlobal("domainHash!")),
             Word.U.fromValue(outerRec.getField(0,"R")));
        // The hash of R is combined with the constant first and the hash of Rx last, so swapping R
        // and Rx changes the hash.
        return foamj.Math.hashCombine(hashRx, foamj.Math.hashCombine(hashR, 1040664657));
    }

    private Fn C12_UnivariatePolynomialQuotientSqfr =
        new Fn("C12_UnivariatePolynomialQuotientSqfr") {
            @Override
            public Value ocall(Env env2, Value... vals) {
                // Only the first two arguments are passed on, and this wrapper always returns
                // null.
                c12_UnivariatePolynomialQuotientSqfr
                    (env2,
                     Word.U.fromValue(vals[0]),
                     Word.U.fromValue(vals[1]));
                return null;
            }
        };
}
