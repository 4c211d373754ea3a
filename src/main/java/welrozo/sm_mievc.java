package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Format;
import foamj.Globals;
import foamj.MultiRecord;
import foamj.Record;
import foamj.Value;
import foamj.Word;

public class sm_mievc implements FoamClass {
    private static Format sizeValuesFormat = new Format(2);
    private static Format sizeNsizeValuesFormat = new Format(3);
    private static Format vFormat = new Format(1);
    private static Format envFormat = new Format(7);
    private Clos sm_mievc_init;
    private Clos runtime_init;
    private Clos sal_htype_init;
    private Clos sal_copy_init;
    private Clos sm_expocat_init;
    private FoamContext ctxt;

    public sm_mievc(FoamContext ctxt) {
        this.ctxt = ctxt;
        sm_mievc_init = new Clos(null, initModuleFn);
        runtime_init = ctxt.createLoadFn("runtime");
        sal_htype_init = ctxt.createLoadFn("sal_htype");
        sal_copy_init = ctxt.createLoadFn("sal_copy");
        sm_expocat_init = ctxt.createLoadFn("sm_expocat");
    	}

    public void run() {
        sm_mievc_init.getProg().ocall(sm_mievc_init.getEnv(), new Value[] {});
    }

    private Fn initModuleFn = new Fn("C0_sm__mievc") {
        public Value ocall(Env env, Value... vals) {
            initModule(env);
            return null;
        }
    };

    private void initModule(Env parentEnv) {
    Clos expocatClos = null;
    Clos copyClos = null;
    Clos htypeClos = null;

    Env env = new Env(new EnvRecord(envFormat), parentEnv);
    EnvRecord level = env.level();
    invokeVoid(runtime_init);

    Globals.setGlobal("sm_mievc", Clos.fromValue(Globals.getGlobal("noOperation")));
    expocatClos = new Clos(env, sm_expocatInitFn);
    copyClos = new Clos(env, sal_copyInitFn);
    htypeClos = new Clos(env, sal_htypeInitFn);
    level.setField(3, "", (Value)null);

    Globals.setGlobal("sm_mievc_MachineIntegerExponentVectorCategory_061052817", new Clos(env, categoryFn));
    Clos.fromValue(Globals.getGlobal("sm_mievc_MachineIntegerExponentVectorCategory_061052817")).getProg().setInfo(0, 94731849);

    // Fields 4..6 record whether sal_htype, sal_copy and sm_expocat have been loaded
    level.setField(4, "", Value.U.fromBool(false));
    level.setField(5, "", Value.U.fromBool(false));
    level.setField(6, "", Value.U.fromBool(false));
    level.setField(2, "ExponentCategory", invokeClosOne(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), invokeWordClosInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), expocatClos, 0)));
    level.setField(1, "CopyableType", (Value)invokeWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), copyClos, 0));
    level.setField(0, "HashType", (Value)invokeWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), htypeClos, 0));
    }

    private Fn categoryFn = new Fn("C1_MachineIntegerExponentVectorCategory") {
        public Value ocall(Env env, Value... vals) {
            Word ret = machineIntegerExponentVectorCategory(env, Word.U.fromValue(vals[0]));
            return (Value)ret;
        }
    };

    private Word machineIntegerExponentVectorCategory(Env parentEnv, Word V) {
        boolean hit = false;
        Word result = null;
        Word hitFlag = null;

    Env env = new Env(new EnvRecord(vFormat), parentEnv);
    EnvRecord level = env.level();
    EnvRecord parentLevel = parentEnv.level();
    level.setField(0, "V", (Value)V);

    Word[] vArr = new Word[1];
    Record keyRec = new Record(sizeValuesFormat);
    keyRec.setField(0, "size", Value.U.fromSInt(1));
    keyRec.setField(1, "values", Value.U.fromArray(vArr));

    // Look the category up in the cache (created on first use), building and adding it on a miss
    int target = -1;
    while(true) {
        switch(target) {
            case -1:
                if (Word.U.fromValue(parentLevel.getField(3, "")) == null) {
                    target = 3;
                } else {
                    target = 1;
                }
                break;
            case 0:
    return result;
            case 1:
                vArr[0] = Word.U.fromValue(level.getField(0, "V"));
                MultiRecord lookup = invokeMulti(Clos.fromValue(Globals.getGlobal("rtCacheCheck")), Word.U.fromValue(parentLevel.getField(3, "")), Word.U.fromRec(keyRec));
                result = Word.U.fromValue(lookup.getField(0, "value"));
                hitFlag = Word.U.fromValue(lookup.getField(1, "found"));
                hit = hitFlag.toBool();
                if (hit) {
                    target = 0;
                } else {
                    result = invokeWordClosClosWord(Clos.fromValue(Globals.getGlobal("categoryMake")), new Clos(env, categoryInitFn), new Clos(env, defaultHashFn), invokeWordChars(Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")), "MachineIntegerExponentVectorCategory\u0000".toCharArray(), Word.U.fromValue(level.getField(0, "V"))));
                    result = invokeWordThree(Clos.fromValue(Globals.getGlobal("rtCacheAdd")), Word.U.fromValue(parentLevel.getField(3, "")), Word.U.fromRec(keyRec), result);
                    target = 0;
                }
                break;
            case 3:
                parentLevel.setField(3, "", (Value)invokeWordInt(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
                target = 1;
                break;
        }
    }
    }

    private Fn defaultHashFn = new Fn("C2_defhash0") {
        public Value ocall(Env env, Value... vals) {
            int ret = defaultHash(env);
            return Value.U.fromSInt(ret);
        }
    };

    private int defaultHash(Env parentEnv) {
    EnvRecord level = parentEnv.level();

    return foamj.Math.hashCombine(invokeIntOne(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(level.getField(0, "V"))), 94731849);
    }

    private Fn categoryInitFn = new Fn("C3_MachineIntegerExponentVectorCategory") {
        public Value ocall(Env env, Value... vals) {
            initCategory(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
            return null;
        }
    };

    private void initCategory(Env env, Word self, Word dom) {
    int hash = 0;
    Env parentEnv = env.parent();
    EnvRecord level = env.level();
    EnvRecord parentLevel = parentEnv.level();

    Word[] tagSlot = new Word[1];
    Word[] hashSlot = new Word[1];
    Word[] domSlot = new Word[1];
    Word[] parentsArr = new Word[3];
    hash = invokeIntOne(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(level.getField(0, "V")));
    Record tagRec = new Record(sizeNsizeValuesFormat);
    tagRec.setField(0, "size", Value.U.fromSInt(1));
    tagRec.setField(1, "nsize", Value.U.fromSInt(1));
    tagRec.setField(2, "values", (Value)Word.U.fromArray(tagSlot));
    Record hashRec = new Record(sizeNsizeValuesFormat);
    hashRec.setField(0, "size", Value.U.fromSInt(1));
    hashRec.setField(1, "nsize", Value.U.fromSInt(1));
    hashRec.setField(2, "values", (Value)Word.U.fromArray(hashSlot));
    Record domRec = new Record(sizeNsizeValuesFormat);
    domRec.setField(0, "size", Value.U.fromSInt(1));
    domRec.setField(1, "nsize", Value.U.fromSInt(1));
    domRec.setField(2, "values", (Value)Word.U.fromArray(domSlot));
    invokeVoidRecords(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), self, tagRec, hashRec, domRec);

    tagSlot[0] = Word.U.fromSInt(51482908);
    hashSlot[0] = Word.U.fromSInt(foamj.Math.hashCombine(hash, 94731849));
    domSlot[0] = dom;

    parentsArr[0] = invokeWordOne(Clos.fromValue(parentLevel.getField(2, "ExponentCategory")), Word.U.fromValue(level.getField(0, "V")));
    parentsArr[1] = Word.U.fromValue(parentLevel.getField(1, "CopyableType"));
    parentsArr[2] = Word.U.fromValue(parentLevel.getField(0, "HashType"));
    Record parentsRec = new Record(sizeNsizeValuesFormat);
    parentsRec.setField(0, "size", Value.U.fromSInt(3));
    parentsRec.setField(1, "nsize", Value.U.fromSInt(3));
    parentsRec.setField(2, "values", (Value)Word.U.fromArray(parentsArr));
    invokeWordWithRecord(Clos.fromValue(Globals.getGlobal("categoryAddParents!")), self, parentsRec, dom);
    }

    private Fn sal_htypeInitFn = new Fn("C4_sal__htype_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            Word ret = sal_htypeInit(env, vals[0].toSInt());
            return (Value)ret;
        }
    };

    private Word sal_htypeInit(Env parentEnv, int idx) {
    EnvRecord parentLevel = parentEnv.level();

    int target = -1;
    while(true) {
        switch(target) {
            case -1:
                if (parentLevel.getField(4, "").toBool()) {
                    target = 0;
                } else {
                    parentLevel.setField(4, "", Value.U.fromBool(true));
                    invokeVoid(sal_htype_init);
                    target = 0;
                }
                break;
            case 0:
    return Word.U.fromValue(Globals.getGlobal("sal_htype_HashType_474867357"));
        }
    }
    }

    private Fn sal_copyInitFn = new Fn("C5_sal__copy_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            Word ret = sal_copyInit(env, vals[0].toSInt());
            return (Value)ret;
        }
    };

    private Word sal_copyInit(Env parentEnv, int idx) {
    EnvRecord parentLevel = parentEnv.level();

    int target = -1;
    while(true) {
        switch(target) {
            case -1:
                if (parentLevel.getField(5, "").toBool()) {
                    target = 0;
                } else {
                    parentLevel.setField(5, "", Value.U.fromBool(true));
                    invokeVoid(sal_copy_init);
                    target = 0;
                }
                break;
            case 0:
    return Word.U.fromValue(Globals.getGlobal("sal_copy_CopyableType_908942825"));
        }
    }
    }

    private Fn sm_expocatInitFn = new Fn("C6_sm__expocat_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            Word ret = sm_expocatInit(env, vals[0].toSInt());
            return (Value)ret;
        }
    };

    private Word sm_expocatInit(Env parentEnv, int idx) {
    EnvRecord parentLevel = parentEnv.level();

    int target = -1;
    while(true) {
        switch(target) {
            case -1:
                if (parentLevel.getField(6, "").toBool()) {
                    target = 0;
                } else {
                    parentLevel.setField(6, "", Value.U.fromBool(true));
                    invokeVoid(sm_expocat_init);
                    target = 0;
                }
                break;
            case 0:
    return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sm_expocat_ExponentCategory_301944012")));
        }
    }
    }

    private static void invokeVoidRecords(Clos fn, Word a, Record b, Record c, Record d) {
        fn.call(new Value[] { (Value)a, b, c, d });
    }

    private static Word invokeWordOne(Clos fn, Word a) {
        Value result = fn.call(new Value[] { (Value)a });
        return Word.U.fromValue(result);
    }

    private static Word invokeWordWithRecord(Clos fn, Word a, Record b, Word c) {
        Value result = fn.call(new Value[] { (Value)a, b, (Value)c });
        return Word.U.fromValue(result);
    }

    private static int invokeIntOne(Clos fn, Word a) {
        Value result = fn.call(new Value[] { (Value)a });
        return result.toSInt();
    }

    private static MultiRecord invokeMulti(Clos fn, Word a, Word b) {
        Value result = fn.call(new Value[] { (Value)a, (Value)b });
        return result.toMulti();
    }

    private static Word invokeWordChars(Clos fn, char[] a, Word b) {
        Value result = fn.call(new Value[] { Value.U.fromArray(a), (Value)b });
        return Word.U.fromValue(result);
    }

    private static Word invokeWordClosClosWord(Clos fn, Clos a, Clos b, Word c) {
        Value result = fn.call(new Value[] { a, b, (Value)c });
        return Word.U.fromValue(result);
    }

    private static Word invokeWordThree(Clos fn, Word a, Word b, Word c) {
        Value result = fn.call(new Value[] { (Value)a, (Value)b, (Value)c });
        return Word.U.fromValue(result);
    }

    private static Word invokeWordInt(Clos fn, int a) {
        Value result = fn.call(new Value[] { Value.U.fromSInt(a) });
        return Word.U.fromValue(result);
    }

    private static void invokeVoid(Clos fn) {
        fn.call(new Value[] { });
    }

    private static Word invokeWordClosInt(Clos fn, Clos a, int b) {
        Value result = fn.call(new Value[] { a, Value.U.fromSInt(b) });
        return Word.U.fromValue(result);
    }

    private static Clos invokeClosOne(Clos fn, Word a) {
        Value result = fn.call(new Value[] { (Value)a });
        return Clos.fromValue(result);
    }
}
