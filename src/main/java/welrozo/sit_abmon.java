package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Format;
import foamj.Globals;
import foamj.Record;
import foamj.Value;
import foamj.Word;

public class sit_abmon implements FoamClass {
    private static Format VECTOR_FORMAT = new Format(3);
    private static Format ABMON_FRAME_FORMAT = new Format(6);
    private static Format SIT_FRAME_FORMAT = new Format(2);
    private Clos initClos;
    private Clos runtimeInit;
    private Clos sitBasicInit;
    private FoamContext ctxt;
    
    public sit_abmon(FoamContext ctxt) {
        this.ctxt = ctxt;
        this.initClos = new Clos(null, this.initFn);
        this.runtimeInit = ctxt.createLoadFn("runtime");
        this.sitBasicInit = ctxt.createLoadFn("sit_basic");
    }
    
    public void run() {
        initClos.getProg().ocall(initClos.getEnv(), new Value[] {});
    }
    
    private Fn initFn = new Fn("C0_sit__abmon") {
        public Value ocall(Env env, Value[] vals) {
            runInit(env);
            return null;
        }
    };
    
    private void runInit(Env parentEnv) {
        Env env;
        EnvRecord level;
        Clos exprTypeClos = null;
        
        env = new Env(new EnvRecord(SIT_FRAME_FORMAT), parentEnv);
        level = env.level();
        
        invokeX(this.runtimeInit);
        
        Globals.setGlobal("sit_abmon", Clos.fromValue(Globals.getGlobal("noOperation")));
        
        exprTypeClos = new Clos(env, this.basicInitFn);
        
        level.setField(1, "", Value.U.fromBool(false));
        
        Word[] idWords = new Word[2];
        Word[] nameWords = new Word[2];
        
        idWords[0] = Word.U.fromSInt(362430958);
        nameWords[0] = Word.U.fromArray((new String("add!" + '\u0000')).toCharArray());
        idWords[1] = Word.U.fromSInt(206475020);
        nameWords[1] = Word.U.fromArray((new String("zero?" + '\u0000')).toCharArray());
        
        Record r1 = new Record(VECTOR_FORMAT);
        
        r1.setField(0, "size", Value.U.fromSInt(2));
        r1.setField(1, "nsize", Value.U.fromSInt(2));
        r1.setField(2, "values", (Value)Word.U.fromArray(idWords));
        
        Record r2 = new Record(VECTOR_FORMAT);
        
        r2.setField(0, "size", Value.U.fromSInt(2));
        r2.setField(1, "nsize", Value.U.fromSInt(2));
        r2.setField(2, "values", (Value)Word.U.fromArray(nameWords));
        
        invokeXWW(Clos.fromValue(Globals.getGlobal("rtAddStrings")), Word.U.fromRec(r1), Word.U.fromRec(r2));
        
        Word retVal = invokeWCI(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), exprTypeClos, 0);
        
        level.setField(0, "ExpressionType", (Value)retVal);
        
        Clos classConstructor;
        classConstructor = Clos.fromValue(Globals.getGlobal("categoryMake"));
        
        Clos abelianMonoidFunction;
        abelianMonoidFunction = new Clos(env, abelianMonoidFn);
        
        Clos constFn;
        constFn = Clos.fromValue(Globals.getGlobal("rtConstSIntFn"));
        
        Clos categoryFn;
        categoryFn = invokeCI(constFn, 803039847);
        
        Clos loadClosFn;
        loadClosFn = Clos.fromValue(Globals.getGlobal("rtConstNameFn"));
        
        Word constName;
        constName = invokeWA(loadClosFn, (new String("AbelianMonoid" + '\u0000')).toCharArray());
        
        Word categoryWord;
        categoryWord = invokeWCCW(classConstructor, abelianMonoidFunction, categoryFn, constName);
        
        Globals.setGlobal("sit_abmon_AbelianMonoid_188330601", (Value)categoryWord);
    }
    
    private Fn abelianMonoidFn = new Fn("C1_AbelianMonoid") {
        public Value ocall(Env env, Value[] vals) {
            makeAbelianMonoid(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
            
            return null;
        }
    };
    
    private void makeAbelianMonoid(Env parentEnv, Word self, Word dom) {
        Word zeroExport = null;
        Env env;
        EnvRecord level;
        EnvRecord parentLevel;
        int state = -1;
        Word[] nameWordVector;
        Word[] typeWordVector;
        Word[] valWordVector;
        Word[] parents;
        Record nameRecVector;
        Record typeRecVector;
        Record valRecVector;
        Record parentsRecVector;
        int zeroHash = 0;
        int addHash = 0;
        int equalsHash = 0;
        
        int domHash = 0;
        
        Clos zeroFun = null;
        Clos addFun = null;
        
        env = new Env(new EnvRecord(ABMON_FRAME_FORMAT), parentEnv);
        level = env.level();
        parentLevel = parentEnv.level();
        
        nameWordVector = new Word[3];
        typeWordVector = new Word[3];
        valWordVector = new Word[3];
        
        level.setField(0, "%", (Value)dom);
        
        Clos domDomainHashClos;
        domDomainHashClos = Clos.fromValue(Globals.getGlobal("domainHash!"));
        
        int domDomainHashValue;
        domDomainHashValue = invokeIW(domDomainHashClos, Word.U.fromValue(level.getField(0, "%")));
        
        level.setField(5, "", Value.U.fromSInt(domDomainHashValue));
        
        parents = new Word[1];
        
        zeroFun = new Clos(env, zeroFn);
        addFun = new Clos(env, addFn);
        
        // Signature hashes of the exports, combined from the domain hash
        int baseHash = foamj.Math.hashCombine(level.getField(5, "").toSInt(), 51489085);
        zeroHash = foamj.Math.hashCombine(740244383, foamj.Math.hashCombine(32236, baseHash));
        int addBaseHash = foamj.Math.hashCombine(level.getField(5, "").toSInt(), baseHash);
        int binaryHash = foamj.Math.hashCombine(32236, addBaseHash);
        addHash = foamj.Math.hashCombine(level.getField(5, "").toSInt(), binaryHash);
        domHash = level.getField(5, "").toSInt();
        equalsHash = foamj.Math.hashCombine(740244383, binaryHash);
        
        nameRecVector = new Record(VECTOR_FORMAT);
        nameRecVector.setField(0, "size", Value.U.fromSInt(3));
        nameRecVector.setField(1, "nsize", Value.U.fromSInt(3));
        nameRecVector.setField(2, "values", (Value) Word.U.fromArray(nameWordVector));
        
        typeRecVector = new Record(VECTOR_FORMAT);
        typeRecVector.setField(0, "size", Value.U.fromSInt(3));
        typeRecVector.setField(1, "nsize", Value.U.fromSInt(3));
        typeRecVector.setField(2, "values", (Value) Word.U.fromArray(typeWordVector));
        
        valRecVector = new Record(VECTOR_FORMAT);
        valRecVector.setField(0, "size", Value.U.fromSInt(3));
        valRecVector.setField(1, "nsize", Value.U.fromSInt(3));
        valRecVector.setField(2, "values", (Value) Word.U.fromArray(valWordVector));
        
        invokeXWRRR(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), self, nameRecVector, typeRecVector, valRecVector);
        
        nameWordVector[0] = Word.U.fromSInt(51482908);
        typeWordVector[0] = Word.U.fromSInt(803039847);
        valWordVector[0] = Word.U.fromValue(level.getField(0, "%"));
        parents[0] = Word.U.fromValue(parentLevel.getField(0, "ExpressionType"));
        
        parentsRecVector = new Record(VECTOR_FORMAT);
        parentsRecVector.setField(0, "size", Value.U.fromSInt(1));
        parentsRecVector.setField(1, "nsize", Value.U.fromSInt(1));
        parentsRecVector.setField(2, "values", (Value) Word.U.fromArray(parents));
        
        invokeWWRW(Clos.fromValue(Globals.getGlobal("categoryAddParents!")), self, parentsRecVector, Word.U.fromValue(level.getField(0, "%")));
        
        nameWordVector[1] = Word.U.fromSInt(206475020); // zero?
        typeWordVector[1] = Word.U.fromSInt(zeroHash);
        valWordVector[1] = Word.U.fromClos(zeroFun);
        
        nameWordVector[2] = Word.U.fromSInt(362430958); // add!
        typeWordVector[2] = Word.U.fromSInt(addHash);
        valWordVector[2] = Word.U.fromClos(addFun);
        
        while (true) {
            switch(state) {
                case -1:
                    Clos domainTestClos;
                    boolean domainTestVal;

                    domainTestClos = Clos.fromValue(Globals.getGlobal("domainTestExport!"));
                    domainTestVal = invokeBWII(domainTestClos, Word.U.fromValue(level.getField(0, "%")), 200089, domHash);
            
                    if (domainTestVal) {
                        state = 0;
                        break;
                    }
            
                    zeroExport = null;
                    state = 1;
                    break;
                case 0:
                    Clos lazyForceClos;
                    Clos lazyExportClos;
                    Word lazyExportVal;
                    Word lazyForceVal;
                    
                    lazyExportClos = Clos.fromValue(Globals.getGlobal("lazyGetExport!"));
                    lazyForceClos = Clos.fromValue(Globals.getGlobal("lazyForceImport"));

                    lazyExportVal = invokeWII(lazyExportClos, Word.U.fromValue(level.getField(0, "%")), 200089, domHash);
                    
                    lazyForceVal = invokeWW(lazyForceClos, lazyExportVal);
                    
                    zeroExport = lazyForceVal;
                    
                    state = 1;
                    break;
                case 1:
                    level.setField(1, "0", (Value) zeroExport);

                    Clos addRetVal;
                    Clos delayedExportClos;
                    Clos getWordWordRetWordClos;
                    Word delayedExport;
                    
                    getWordWordRetWordClos = Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0"));
                    delayedExportClos = Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!"));
                    
                    delayedExport = invokeWII(delayedExportClos, Word.U.fromValue(level.getField(0, "%")), 200084, addHash);
                    addRetVal = invokeCW(getWordWordRetWordClos, delayedExport);
                    
                    level.setField(2, "+", addRetVal);
                    
                    Clos retVal;
                    Clos getWordRetWordClos;
                    
                    getWordRetWordClos = Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0"));
                    delayedExportClos = Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!"));
                    
                    delayedExport = invokeWII(delayedExportClos, Word.U.fromValue(level.getField(0, "%")), 206475020, zeroHash);
                    retVal = invokeCW(getWordRetWordClos, delayedExport);
                    
                    level.setField(3, "zero?", retVal);
                    
                    Clos lazyGetValClos;
                    
                    lazyGetValClos = Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0"));
                    delayedExportClos = Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!"));
                    
                    delayedExport = invokeWII(delayedExportClos, Word.U.fromValue(level.getField(0, "%")), 200102, equalsHash);
                    retVal = invokeCW(lazyGetValClos, delayedExport);
                    
                    level.setField(4, "=", retVal );
                    
                    return;
            }
        }
    }
    
    private Fn zeroFn = new Fn("C2_zero_QMARK_") {
        public Value ocall(Env env, Value[] vals) {
            Word ret = isZero(env, Word.U.fromValue(vals[0]));
            
            return (Value)ret;
        }
    };
    
    private Word isZero(Env parentEnv, Word x) {
        EnvRecord parentLevel;
        Clos eqFun;
        Word eqRetVal;
        
        parentLevel = parentEnv.level();
        
        eqFun = Clos.fromValue(parentLevel.getField(4, "="));
        
        eqRetVal = invokeWWW(eqFun, x, Word.U.fromValue(parentLevel.getField(1, "0")));
        
        return eqRetVal;
    }
    
    private Fn addFn = new Fn("C3_add_BANG_") {
        public Value ocall(Env env, Value[] vals) {
            Word ret = add(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
            
            return (Value)ret;
        }
    };
    
    private Word add(Env parentEnv, Word x, Word y) {
        Word z = null;
        int state = -1;
        EnvRecord parentLevel;
        Clos zeroFun;
        Clos addFun;
        Word eqRetVal = null;
        
        Word zeroTestVal;
        
        Word domain = null;
        
        boolean domainTestVal;
        Clos domainTestClos;
        
        Clos copyOp = null;
        
        parentLevel = parentEnv.level();

        while (true) {
            switch(state) {
                case -1:
                    zeroFun = Clos.fromValue(parentLevel.getField(3, "zero?"));
     
                    zeroTestVal = invokeWW(zeroFun, x);
                    
                    if (zeroTestVal.toBool()) {
                        state = 0;
                        break;
                    }
                    
                    addFun = Clos.fromValue(parentLevel.getField(2, "+"));

                    eqRetVal = invokeWWW(addFun, x, y);
                    
                    z = eqRetVal;
                    
                    state = 1;
                    break;
                case 0:
                    domain = Word.U.fromValue(parentLevel.getField(0, "%"));
                    
                    domainTestClos = Clos.fromValue(Globals.getGlobal("domainTestExport!"));
                    
                    domainTestVal = invokeBWII(domainTestClos, domain, 51482908, 1031711165);
                    
                    if (domainTestVal) {
                        state = 2;
                        break;
                    }
                    
                    z = y;
                    state = 1;
                    break;
                case 2:
                    int domainHash = parentLevel.getField(5, "").toSInt();
                    copyOp = invokeCW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), invokeWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), domain, 865800799, foamj.Math.hashCombine(domainHash, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(domainHash, 51489085)))));
                    eqRetVal = invokeWW(copyOp, y);
    
                    state = 3;
                    break;
                case 3:
                    z = eqRetVal;
                    state = 1;
                    break;
                case 1:
                    return z;
            } 
        }
    }
    
    private Fn basicInitFn = new Fn("C4_sit__basic_MINUS_init") {
        public Value ocall(Env env, Value[] vals) {
            Word ret = selectBasicType(env, vals[0].toSInt());
            
            return (Value)ret;
        }
    };
    
    private Word selectBasicType(Env parentEnv, int idx) {
        int state = -1;
        EnvRecord parentLevel;
        Value ret;
        
        parentLevel = parentEnv.level();
        
        while(true) {
            switch(state) {
                case -1:
                    ret = parentLevel.getField(1, "");
                
                    if (ret.toBool()) {
                        state = 0;
                        break;
                    }
                    
                    parentLevel.setField(1, "", Value.U.fromBool(true));
                    
                    invokeX(sitBasicInit);
                case 0:
                    Word retVal;
                    
                    if (idx == 1) {
                        retVal = Word.U.fromValue(Globals.getGlobal("sit_basic_Boolean_780090634"));
                        return retVal;
                    }
                case 1:
                    retVal = Word.U.fromValue(Globals.getGlobal("sit_basic_ExpressionType_329132579"));
                    return retVal;
            }
        }
    }
    
    private static Word invokeWWW(Clos clos, Word arg1, Word arg2) {
        Value result = clos.call(new Value[] {(Value)arg1, (Value)arg2});
        return Word.U.fromValue(result);
    }
    
    private static int invokeIW(Clos clos, Word arg1) {
        Value result = clos.call(new Value[] {(Value)arg1});
        return result.toSInt();
    }
    
    private static void invokeXWRRR(Clos clos, Word arg1, Record arg2, Record arg3, Record arg4) {
        clos.call(new Value[] {(Value)arg1, (Value)arg2, (Value)arg3, (Value)arg4});
    }
    
    private static Word invokeWWRW(Clos clos, Word arg1, Record arg2, Word arg3) {
        Value result = clos.call(new Value[] {(Value)arg1, (Value)arg2, (Value)arg3});
        return Word.U.fromValue(result);
    }
    
    private static boolean invokeBWII(Clos clos, Word arg1, int arg2, int arg3) {
        Value result = clos.call(new Value[] {(Value)arg1, Value.U.fromSInt(arg2), Value.U.fromSInt(arg3)});
        return result.toBool();
    }
    
    private static Word invokeWII(Clos clos, Word arg1, int arg2, int arg3) {
        Value result = clos.call(new Value[] {(Value)arg1, Value.U.fromSInt(arg2), Value.U.fromSInt(arg3)});
        return Word.U.fromValue(result);
    }
    
    private static Clos invokeCW(Clos clos, Word arg1) {
        Value result = clos.call(new Value[] {(Value)arg1});
        return Clos.fromValue(result);
    }
    
    private static Word invokeWW(Clos clos, Word arg1) {
        Value result = clos.call(new Value[] {(Value)arg1});
        return Word.U.fromValue(result);
    }
    
    private static void invokeX(Clos clos) {
        clos.call(new Value[] {});
    }
    
    private static void invokeXWW(Clos clos, Word arg1, Word arg2) {
        clos.call(new Value[] {(Value)arg1, (Value)arg2});
    }
    
    private static Word invokeWCI(Clos clos, Clos arg1, int arg2) {
        Value result = clos.call(new Value[] {arg1, Value.U.fromSInt(arg2)});
        return Word.U.fromValue(result);
    }
    
    private static Clos invokeCI(Clos clos, int arg1) {
        Value result = clos.call(new Value[] {Value.U.fromSInt(arg1)});
        return Clos.fromValue(result);
    }
    
    private static Word invokeWA(Clos clos, char[] arg1) {
        Value result = clos.call(new Value[] {Value.U.fromArray(arg1)});
        return Word.U.fromValue(result);
    }
    
    private static Word invokeWCCW(Clos clos, Clos arg1, Clos arg2, Word arg3) {
        Value result = clos.call(new Value[] {arg1, arg2, (Value)arg3});
        return Word.U.fromValue(result);
    }
}
