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

public class sm_rmpz implements foamj.FoamClass {

    private static Format RECORD_FORMAT = new Format(3);
    private static Format FRAME_FORMAT_0 = new Format(3);
    private static Format FRAME_FORMAT_1 = new Format(3);
    private static Format FRAME_FORMAT_2 = new Format(12);

    private Clos sm_rmpz_init;
    private Clos runtime_init;
    private Clos sm_rmpcat0_init;
    private Clos sm_osymbol_init;
    private Clos sit_integer_init;
    private Clos alg_sup_init;
    private Clos sm_rmp_init;
    private FoamContext ctxt;

    public sm_rmpz(FoamContext ctxt) {
        this.ctxt = ctxt;
        sm_rmpz_init = new Clos(null, sm_rmpzFn);
        runtime_init = ctxt.createLoadFn("runtime");
        this.sm_rmpcat0_init = ctxt.createLoadFn("sm_rmpcat0");
        this.sm_osymbol_init = ctxt.createLoadFn("sm_osymbol");
        this.sit_integer_init = ctxt.createLoadFn("sit_integer");
        this.alg_sup_init = ctxt.createLoadFn("alg_sup");
        this.sm_rmp_init = ctxt.createLoadFn("sm_rmp");
    }

    public void run() {
        sm_rmpz_init.getProg().ocall(sm_rmpz_init.getEnv(), new Value[0]);
    }

    private Fn sm_rmpzFn = new Fn("C0_sm__rmpz") {
        @Override
        public Value ocall(Env env, Value... args) {
            initBody(env);
            return null;
        }
    };

    private void initBody(Env appEnv) {

        Clos
        t1 = null,
        t2 = null,
        t3 = null,
        t4 = null,
        t5 = null;

        /* levels information */
        Env dynamiclevel_0 = new Env(new EnvRecord(FRAME_FORMAT_2), appEnv);
        EnvRecord lev = dynamiclevel_0.level();

        ccall_Xx(runtime_init);
        Globals.setGlobal("sm_rmpz", Clos.fromValue(Globals.getGlobal("noOperation")));
        t1 = new Clos(dynamiclevel_0, integerGetterFn);
        t2 = new Clos(dynamiclevel_0, osymbolGetterFn);
        t3 = new Clos(dynamiclevel_0, rmpcat0InitGetterFn);
        t4 = new Clos(dynamiclevel_0, supGetterFn);
        t5 = new Clos(dynamiclevel_0, rmpGetterFn);
        Globals.setGlobal("sm_rmpz_IntegerPolynomial_154515555", 
            (Value)callWithClos(
                Clos.fromValue(Globals.getGlobal("domainMake")), 
                new Clos(dynamiclevel_0, addLevel0Fn)));

        // "already loaded" flags for the lazily initialised libraries
        lev.setField(7, "", Value.U.fromBool(false));
        lev.setField(8, "", Value.U.fromBool(false));
        lev.setField(9, "", Value.U.fromBool(false));
        lev.setField(10, "", Value.U.fromBool(false));
        lev.setField(11, "", Value.U.fromBool(false));
        Word[] t7;
        Word[] t8;
        t7 = new Word[1];
        t8 = new Word[1];
        t7[0] = Word.U.fromSInt(770345191);
        t8[0] = Word.U.fromArray("coerce\u0000".toCharArray());
        Record t9;
        Record t10;
        t9 = new Record(RECORD_FORMAT);
        t9. setField(0, "size", Value.U.fromSInt(1));
        t9. setField(1, "nsize", Value.U.fromSInt(1));
        t9. setField(2, "values", (Value)Word.U.fromArray(t7));
        t10 = new Record(RECORD_FORMAT);
        t10. setField(0, "size", Value.U.fromSInt(1));
        t10. setField(1, "nsize", Value.U.fromSInt(1));
        t10. setField(2, "values", (Value)Word.U.fromArray(t8));
        ccall_XxWW(
            Clos.fromValue(Globals.getGlobal("rtAddStrings")), 
            Word.U.fromRec(t9), 
            Word.U.fromRec(t10));
        lev.setField(0, "AldorInteger", 
            (Value)callWithClosInt(
                Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), 
                t1, 
                0));
        lev.setField(1, "OrderedSymbol", 
            (Value)callWithClosInt(
                Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), 
                t2, 
                0));
        lev.setField(3, "RecursiveMultivariatePolynomialCategory0", 
            callForClosWord(
                Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), 
                callWithClosInt(
                    Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), 
                    t3, 
                    0)));
        lev.setField(2, "SparseUnivariatePolynomial", 
            callForClosWord(
                Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), 
                callWithClosInt(
                    Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), 
                    t4, 
                    0)));

        lev.setField(4, "RecursiveMultivariatePolynomial0", 
            lazyFnGetter(dynamiclevel_0, 
                callWithClosInt(
                    Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), 
                    t5, 
                    0)));

        lev.setField(6, "dom", (Value)Word.U.fromValue(
            lev.getField(1, "OrderedSymbol")));

        lev.setField(5, "orderedSymbol", 
            callForClosWord(
                Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), 
                callWithWordTwoInts(
                    Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), 
                    Word.U.fromValue(lev.getField(6, "dom")), 
                    112310960, 
                    766757383)));
    }

    private Fn addLevel0Fn = new Fn("C1_addLevel0") {
        @Override
        public Value ocall(Env appEnv, Value... args) {
            Clos ret = addLevel0(appEnv, Word.U.fromValue(args[0]));
            return ret;
        }
    };

    private Clos addLevel0(Env appEnv, Word d) {

        /* formals */
        Word dom = d;
        /* levels information */
        Env dynamiclevel_0 = new Env(null, appEnv);

        callWithTwoWords(
            Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), 
            dom, 
            callWithChars(
                Clos.fromValue(Globals.getGlobal("rtConstNameFn")), 
                "IntegerPolynomial\u0000".toCharArray()));
        callWithWordInt(
            Clos.fromValue(Globals.getGlobal("domainAddHash!")), 
            dom, 
            242254571);
        return new Clos(dynamiclevel_0, addLevel1Fn);
    }

    private Fn addLevel1Fn = new Fn("C2_addLevel1") {
        @Override
        public Value ocall(Env appEnv, Value... args) {
            Word ret = addLevel1(appEnv, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
            return (Value) ret;
        }
    };

    private Word addLevel1(Env appEnv, Word d, Word h) {

        Env dynamiclevel_0, dynamiclevel_1;
        EnvRecord lev, parentlevel_1;
        Record 
        t6 = null,
        t9 = null,
        t11 = null,
        t13 = null;

        Word[] 
        t2, 
        t8 = new Word[1], 
        t10 = new Word[1], 
        t12 = new Word[1];

        /* formals */
        Word dom = d, hash = h;
        int 
        t1 = 0,
        t14 = 0;

        dynamiclevel_0 = appEnv.parent();

        /* levels information */
        dynamiclevel_1 = new Env(new EnvRecord(FRAME_FORMAT_0), appEnv);
        lev = dynamiclevel_1.level();
        parentlevel_1 = dynamiclevel_0.level();

        Word dispatch = callWithWord(
                Clos.fromValue(Globals.getGlobal("domainMakeDispatch")), 
                dom);
        lev.setField(2, "", Value.U.fromSInt(hash.toSInt()));
        lev.setField(0, "coerce", new Clos(dynamiclevel_1, coerceFn));
        t1 = foamj.Math.hashCombine(
            lev.getField(2, "").toSInt(), 
            134790492);
        t14 = foamj.Math.hashCombine(
            lev.getField(2, "").toSInt(), 
            544705998);
        // export tables; the arrays are filled in after the parents are added
        t9 = new Record(RECORD_FORMAT);
        t9. setField(0, "size", Value.U.fromSInt(1));
        t9. setField(1, "nsize", Value.U.fromSInt(1));
        t9. setField(2, "values", (Value)Word.U.fromArray(t8));
        t11 = new Record(RECORD_FORMAT);
        t11. setField(0, "size", Value.U.fromSInt(1));
        t11. setField(1, "nsize", Value.U.fromSInt(1));
        t11. setField(2, "values", (Value)Word.U.fromArray(t10));
        t13 = new Record(RECORD_FORMAT);
        t13. setField(0, "size", Value.U.fromSInt(1));
        t13. setField(1, "nsize", Value.U.fromSInt(1));
        t13. setField(2, "values", (Value)Word.U.fromArray(t12));
        ccall_XxWRRR(
            Clos.fromValue(Globals.getGlobal("domainAddExports!")), 
            dom, 
            t9, 
            t11, 
            t13);
        callWithThreeWords(
            Clos.fromValue(Globals.getGlobal("domainAddDefaults!")), 
            dom, 
            callWithTwoWords(
                Clos.fromValue(parentlevel_1.getField(3, "RecursiveMultivariatePolynomialCategory0")), 
                Word.U.fromValue(parentlevel_1.getField(0, "AldorInteger")), 
                Word.U.fromValue(parentlevel_1.getField(1, "OrderedSymbol"))), 
            dispatch);
        t2 = new Word[1];
        t2[0] = callWithThreeWords(
                Clos.fromValue(parentlevel_1.getField(4, "RecursiveMultivariatePolynomial0")), 
                Word.U.fromClos(Clos.fromValue(parentlevel_1.getField(2, "SparseUnivariatePolynomial"))),
                Word.U.fromValue(parentlevel_1.getField(0, "AldorInteger")), 
                Word.U.fromValue(parentlevel_1.getField(1, "OrderedSymbol")));
        t6 = new Record(RECORD_FORMAT);
        t6. setField(0, "size", Value.U.fromSInt(1));
        t6. setField(1, "nsize", Value.U.fromSInt(1));
        t6. setField(2, "values", (Value)Word.U.fromArray(t2));
        callWithWordRecordWord(
            Clos.fromValue(Globals.getGlobal("domainAddParents!")), 
            dom, 
            t6, 
            dispatch);
        t8[0] = Word.U.fromSInt(770345191);
        t10[0] = Word.U.fromSInt(t1);
        t12[0] = Word.U.fromClos(
            Clos.fromValue(lev.getField(0, "coerce")));
        lev.setField(1, "coerce", 
            callForClosWord(
                Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), 
                callWithWordTwoInts(
                    Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), 
                    dispatch, 
                    770345191, 
                    t14)));
        return dom;
    }

    private Fn coerceFn = new Fn("C3_coerce") {
        @Override
        public Value ocall(Env appEnv, Value... args) {
            Word ret = coerce(appEnv, Word.U.fromValue(args[0]));
            return (Value) ret;
        }
    };

    private Word coerce(Env appEnv, Word x) {

        Env symbolEnv = null;
        Env nameEnv = null;

        Env dynamiclevel_1, dynamiclevel_2;
        EnvRecord lev, parentlevel_2;

        /* levels information */
        dynamiclevel_1 = appEnv.parent();
        dynamiclevel_2 = dynamiclevel_1.parent();

        lev = appEnv.level();
        parentlevel_2 = dynamiclevel_2.level();

        // make sure the OrderedSymbol exports are initialised before use
        Clos.fromValue(parentlevel_2.getField(5, "orderedSymbol")).getEnv().ensure();
        symbolEnv = Clos.fromValue(parentlevel_2.getField(5, "orderedSymbol")).getEnv();
        Clos.fromValue(symbolEnv.nthParent(2).level().getField(5, "name")).getEnv().ensure();
        nameEnv = Clos.fromValue(symbolEnv.nthParent(2).level().getField(5, "name")).getEnv();
        Word converted = callWithWord(
            Clos.fromValue(symbolEnv.nthParent(2).level().getField(4, "-")), x);
        Word os = callWithWord(
            Clos.fromValue(nameEnv.nthParent(2).level().getField(12, "copy")), converted);
        return callWithWord(Clos.fromValue(lev.getField(1, "coerce")), os);
    }

    private Fn lazyFnGetterFn = new Fn("C4_lazyFnGetter") {
        @Override
        public Value ocall(Env appEnv, Value... args) {
            Clos ret = lazyFnGetter(appEnv, Word.U.fromValue(args[0]));
            return ret;
        }
    };

    private Clos lazyFnGetter(Env appEnv, Word g) {

        Env dynamiclevel_1;
        EnvRecord lev;

        /* formals */
        Word getter = g;

        /* levels information */
        dynamiclevel_1 = new Env(new EnvRecord(FRAME_FORMAT_1), appEnv);
        lev = dynamiclevel_1.level();

        lev.setField(0, "getter", (Clos) getter);
        lev.setField(1, "flag", Value.U.fromBool(false));
        lev.setField(2, "self", new Clos(dynamiclevel_1, lazyGetterFn));
        dynamiclevel_1.setInfo(Word.U.fromClos(new Clos(dynamiclevel_1, lazyGetterInitFn)));
        return Clos.fromValue(lev.getField(2, "self"));
    }

    private Fn lazyGetterFn = new Fn("C5_lazyGetter") {
        @Override
        public Value ocall(Env appEnv, Value... args) {
            Word ret = lazyGetter(appEnv, Clos.fromValue(args[0]), Word.U.fromValue(args[1]),
                    Word.U.fromValue(args[2]));
            return (Value) ret;
        }
    };

    // On first call, fetches the real function and patches "self" to it, then calls it.
    private Word lazyGetter(Env appEnv, Clos a1, Word a2, Word a3) {

        Clos getter = null;

        EnvRecord lev;

        /* levels information */
        lev = appEnv.level();

        if (! lev.getField(1, "flag").toBool()) {
            getter = (Clos)callNoArgs(
                    Clos.fromValue(lev.getField(0, "getter")));
            Clos.fromValue(lev.getField(2, "self")).setEnv(getter.getEnv());
            Clos.fromValue(lev.getField(2, "self")).setProg(getter.getProg());
            lev.setField(1, "flag", Value.U.fromBool(true));
        }
        return callWithClosAndWords(Clos.fromValue(lev.getField(2, "self")), a1, a2, a3);
    }

    private Fn lazyGetterInitFn = new Fn("C6_lazyGetter2") {
        @Override
        public Value ocall(Env appEnv, Value... args) {
            lazyGetterInit(appEnv);
            return null;
        }
    };

    private void lazyGetterInit(Env appEnv) {

        Clos getter = null;

        EnvRecord lev;

        lev = appEnv.level();

        if (! lev.getField(1, "flag").toBool()) {
            getter = (Clos)callNoArgs(
                    Clos.fromValue(lev.getField(0, "getter")));
            lev.setField(1, "flag", Value.U.fromBool(true));
            Clos f = Clos.fromValue(lev.getField(2, "self"));
            f.setEnv(getter.getEnv());
            f.setProg(getter.getProg());
            appEnv.setInfo(null);
        }
    }

    private Fn rmpcat0InitGetterFn = new Fn("C7_sm__rmpcat0_MINUS_init") {
        @Override
        public Value ocall(Env appEnv, Value... args) {
            Word ret = rmpcat0InitGetter(appEnv,  args[0].toSInt());
            return (Value) ret;
        }
    };

    private Word rmpcat0InitGetter(Env appEnv, int arg1) {

        EnvRecord lev;

        /* levels information */
        lev = appEnv.level();

        if (! lev.getField(7, "").toBool()) {
            lev.setField(7, "", Value.U.fromBool(true));
            ccall_Xx(sm_rmpcat0_init);
        }
        return Word.U.fromClos(
            Clos.fromValue(Globals.getGlobal("sm_rmpcat0_RecursiveMultivariatePolynomialCategory0_466821842")));
    }

    private Fn osymbolGetterFn = new Fn("C8_sm__osymbol_MINUS_init") {
        @Override
        public Value ocall(Env appEnv, Value... args) {
            Word ret = osymbolGetter(appEnv, args[0].toSInt());
            return (Value) ret;
        }
    };

    private Word osymbolGetter(Env appEnv, int arg1) {

        EnvRecord lev;

        /* levels information */
        lev = appEnv.level();

        if (! lev.getField(8, "").toBool()) {
            lev.setField(8, "", Value.U.fromBool(true));
            ccall_Xx(sm_osymbol_init);
        }
        return Word.U.fromValue(Globals.getGlobal("sm_osymbol_OrderedSymbol_689308380"));
    }

    private Fn integerGetterFn = new Fn("C9_sit__integer_MINUS_init") {
        @Override
        public Value ocall(Env appEnv, Value... args) {
            Word ret = integerGetter(appEnv,  args[0].toSInt());
            return (Value) ret;
        }
    };

    private Word integerGetter(Env appEnv, int arg1) {

        EnvRecord lev;

        /* levels information */
        lev = appEnv.level();

        if (! lev.getField(9, "").toBool()) {
            lev.setField(9, "", Value.U.fromBool(true));
            ccall_Xx(sit_integer_init);
        }
        return Word.U.fromValue(Globals.getGlobal("sit_integer_AldorInteger_479056792"));
    }

    private Fn supGetterFn = new Fn("C10_alg__sup_MINUS_init") {
        @Override
        public Value ocall(Env appEnv, Value... args) {
            Word ret = supGetter(appEnv,  args[0].toSInt());
            return (Value) ret;
        }
    };

    private Word supGetter(Env appEnv, int arg1) {

        EnvRecord lev;

        /* levels information */
        lev = appEnv.level();

        if (! lev.getField(10, "").toBool()) {
            lev.setField(10, "", Value.U.fromBool(true));
            ccall_Xx(alg_sup_init);
        }
        return Word.U.fromClos(
            Clos.fromValue(Globals.getGlobal("alg_sup_SparseUnivariatePolynomial_902457371")));
    }

    private Fn rmpGetterFn = new Fn("C11_sm__rmp_MINUS_init") {
        @Override
        public Value ocall(Env appEnv, Value... args) {
            Word ret = rmpGetter(appEnv,  args[0].toSInt());
            return (Value) ret;
        }
    };

    private Word rmpGetter(Env appEnv, int arg1) {

        EnvRecord lev;

        /* levels information */
        lev = appEnv.level();

        if (! lev.getField(11, "").toBool()) {
            lev.setField(11, "", Value.U.fromBool(true));
            ccall_Xx(sm_rmp_init);
        }
        return Word.U.fromClos(
            Clos.fromValue(Globals.getGlobal("sm_rmp_RecursiveMultivariatePolynomial0_982228396")));
    }

    private static Word callNoArgs(Clos clos)
    {
        Value retval = clos.call(new Value[0]);
        return Word.U.fromValue(retval);
    }

    private static Word callWithClosAndWords(Clos clos, Clos x1, Word x2, Word x3)
    {
        Value retval = clos.call(new Value[]{x1, (Value) x2, (Value) x3});
        return Word.U.fromValue(retval);
    }

    private static Word callWithWord(Clos fn, Word x1)
    {
        Value retval = fn.call(new Value[]{(Value) x1});
        return Word.U.fromValue(retval);
    }

    private static void ccall_XxWRRR(Clos fn, Word x1, Record r1, Record r2, Record r3)
    {
        fn.call(new Value[]{(Value) x1, r1, r2, r3});
    }

    private static Word callWithThreeWords(Clos fn, Word x1, Word x2, Word x3)
    {
        Value retval = fn.call(new Value[]{(Value) x1, (Value) x2, (Value) x3});
        return Word.U.fromValue(retval);
    }

    private static Word callWithWordRecordWord(Clos fn, Word x1, Record x2, Word x3)
    {
        Value retval = fn.call(new Value[]{(Value) x1, x2, (Value) x3});
        return Word.U.fromValue(retval);
    }

    private static Word callWithChars(Clos fn, char[] x1)
    {
        Value retval = fn.call(new Value[]{Value.U.fromArray(x1)});
        return Word.U.fromValue(retval);
    }

    private static Word callWithTwoWords(Clos fn, Word x1, Word x2)
    {
        Value retval = fn.call(new Value[]{(Value) x1, (Value) x2});
        return Word.U.fromValue(retval);
    }

    private static Word callWithWordInt(Clos fn, Word x1, int x2)
    {
        Value retval = fn.call(new Value[]{(Value) x1, Value.U.fromSInt(x2)});
        return Word.U.fromValue(retval);
    }

    private static void ccall_Xx(Clos fn)
    {
        fn.call(new Value[0]);
    }

    private static Word callWithClos(Clos fn, Clos x1)
    {
        Value retval = fn.call(new Value[]{x1});
        return Word.U.fromValue(retval);
    }

    private static void ccall_XxWW(Clos fn, Word x1, Word x2)
    {
        fn.call(new Value[]{(Value) x1, (Value) x2});
    }

    private static Word callWithClosInt(Clos fn, Clos x1, int x2)
    {
        Value retval = fn.call(new Value[]{x1, Value.U.fromSInt(x2)});
        return Word.U.fromValue(retval);
    }

    private static Clos callForClosWord(Clos fn, Word x1)
    {
        Value retval = fn.call(new Value[]{(Value) x1});
        return Clos.fromValue(retval);
    }

    private static Word callWithWordTwoInts(Clos fn, Word x1, int i1, int i2)
    {
        Value retval = fn.call(new Value[]{(Value) x1, Value.U.fromSInt(i1), Value.U.fromSInt(i2)});
        return Word.U.fromValue(retval);
    }
}
