/*
 * Builds a runtime module that, once run, publishes a global ExponentCategory constructor and
 * lazily loads three companion units whose values it needs. runModule fills a seven-slot module
 * frame, and every closure made there captures that frame, so later code reaches it by walking
 * parent environments. ExponentCategory memoizes one category per argument V in a cache kept in
 * module slot 3. Each category's body wires exports: an extree converter that asks a generator for
 * converted terms of x and joins them into one expression tree. That generator keeps all its state
 * in the extree frame and pulls from a terms generator taken from the category's domain.
 */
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

import java.math.BigInteger;

/**
 * One instance holds the context, the loader closures and the Fn objects whose bodies are the
 * methods below; run() must be called before the ExponentCategory global exists.
 */
public class sm_expocat implements FoamClass
{
    /**
     * Cache-key record: slot 0 is the size, slot 1 the values array.
     */
    private static Format sizedValuesFormat = new Format(2);
    /**
     * Sized array record with size, nsize and values, used for the string table, export lists and
     * parent list.
     */
    private static Format sizedArrayFormat = new Format(3);
    /**
     * Generator record with four closures in the order done?, step!, value and bound, the order
     * every reader here relies on.
     */
    private static Format generatorFormat = new Format(4);
    /**
     * extree frame: 0 x, 1 inner generator started, 2 to 5 the inner done?, step!, value and bound
     * closures, 6 done flag, 7 first-step marker, 8 current term, 9 current cross, 10 the
     * extree_VZ environment.
     */
    private static Format extreeFrameFormat = new Format(11);
    /**
     * Category frame: 0 %, 1 terms, 2 extree_VZ, 3 zero?, 4 hash of %, 5 extree taken from V, 6
     * dom.
     */
    private static Format categoryFrameFormat = new Format(7);
    /**
     * Exponent frame holding only V, the argument the category is built for.
     */
    private static Format exponentFrameFormat = new Format(1);
    /**
     * Lazy getter frame: 0 getter, 1 resolved flag, 2 the self closure handed out.
     */
    private static Format lazyFrameFormat = new Format(3);
    /**
     * Module frame: 0 ExpressionTreeExpt, 1 ExpressionTreeTimes, 2 GeneralExponentCategory, 3
     * instance cache, 4 to 6 the three loaded flags.
     */
    private static Format moduleFrameFormat = new Format(7);
    /**
     * Operator node body: oper is the operator, argum a cons list of arguments.
     */
    private static Format binaryOpFormat = new Format(2);
    /**
     * Tagged value: tag selects the kind of node, value holds its payload.
     */
    private static Format taggedFormat = new Format(2);
    /**
     * List cell: elt is the element, next the following cell or null at the end.
     */
    private static Format consFormat = new Format(2);
    private Clos moduleInit;
    private Clos runtimeInit;
    private Clos sitGexpcatLoader;
    private Clos sitOPtimesLoader;
    private Clos sitOPexptLoader;
    private FoamContext ctxt;
    /**
     * Only creates closures; nothing is loaded or executed until run() is called.
     */
    public sm_expocat(FoamContext ctxt)
    {
        this.ctxt = ctxt;
        // The module closure is created with a null environment, so the module frame built in
        // runModule gets that as its parent.
        moduleInit = new Clos(null, moduleFn);
        // Each loader is made by the context from a unit name and is invoked later, the runtime
        // one first in runModule and the others from the three init functions.
        runtimeInit = ctxt.createLoadFn("runtime");
        sitGexpcatLoader = ctxt.createLoadFn("sit_gexpcat");
        sitOPtimesLoader = ctxt.createLoadFn("sit_OPtimes");
        sitOPexptLoader = ctxt.createLoadFn("sit_OPexpt");
    }
    /**
     * Invokes the module closure with no arguments, which ends in runModule.
     */
    public void run()
    {
        moduleInit.getProg().ocall(moduleInit.getEnv(), new Value[0]);
    }
    /**
     * Adapter that runs runModule in the closure's environment and returns no value.
     */
    private Fn moduleFn = new Fn("C0_sm__expocat")
    {
        public Value ocall(Env env, Value... vals)
        {
            runModule(env);
            return null;   
        }   
    };
    /**
     * Sets up the module frame, publishes the global, registers a string and fills frame slots 0
     * to 2 with values produced from the three init closures.
     */
    private void runModule(Env parentEnv)
    {
        Env env;
        Clos generalCatInit = null;
        Clos exptTreeInit = null;
        Clos timesTreeInit = null;
        Record hashRec;
        Record nameRec;
        Word hashArr[];
        Word nameArr[];
        EnvRecord frame;
        // Every closure created below captures this env, so functions deeper in the file find
        // module slots by walking up parent links.
        env = new Env(new EnvRecord(moduleFrameFormat), parentEnv);
        frame = env.level();
        // The runtime unit is loaded first because the following steps read globals such as
        // rtAddStrings and rtLazyDomFrInit.
        callVoid(runtimeInit);
        // The module's own global is bound to the closure held in the noOperation global.
        Globals.setGlobal("sm_expocat",Clos.fromValue(Globals.getGlobal("noOperation")));
        generalCatInit = new Clos(env, sitGexpcatInitFn);
        exptTreeInit = new Clos(env, sitOPexptInitFn);
        timesTreeInit = new Clos(env, sitOPtimesInitFn);
        // Cache slot starts as null; exponentCategory creates the cache on its first call.
        frame.setField(3,"",(Value)null);
        Globals.setGlobal("sm_expocat_ExponentCategory_301944012", new Clos(env, exponentCategoryFn));
        // The same number is combined into the hashes in defHash and in the first export of each
        // category.
        Clos.fromValue(Globals.getGlobal("sm_expocat_ExponentCategory_301944012")).getProg().setInfo(0, 305968671);
        // Load flags for the three units start false so each loader runs at most once; see the
        // init functions at the end.
        frame.setField(4,"",Value.U.fromBool(false));
        frame.setField(5,"",Value.U.fromBool(false));
        frame.setField(6,"",Value.U.fromBool(false));
        // Builds two one-element sized arrays, a number and the matching name, and hands them to
        // rtAddStrings as a pair; the name carries a trailing NUL character.
        hashArr = new Word[1];
        nameArr = new Word[1];
        hashArr[0] = Word.U.fromSInt(472600579);
        nameArr[0] = Word.U.fromArray("extree\0".toCharArray());
        hashRec = new Record(sizedArrayFormat);
        hashRec.setField(0, "size",Value.U.fromSInt(1));
        hashRec.setField(1, "nsize",Value.U.fromSInt(1));
        hashRec.setField(2, "values", (Value) Word.U.fromArray(hashArr));
        nameRec = new Record(sizedArrayFormat);
        nameRec.setField(0, "size",Value.U.fromSInt(1));
        nameRec.setField(1, "nsize",Value.U.fromSInt(1));
        nameRec.setField(2, "values", (Value) Word.U.fromArray(nameArr));
        callVoidTwoWords(Clos.fromValue(Globals.getGlobal("rtAddStrings")), Word.U.fromRec(hashRec), Word.U.fromRec(nameRec));
        // Each init closure is passed with the integer 0 to rtLazyCatFrInit or rtLazyDomFrInit,
        // and the returned word is stored under the slot name.
        frame.setField(2,"GeneralExponentCategory",(Value)callWordWithClosInt(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), generalCatInit, 0));
        frame.setField(0,"ExpressionTreeExpt",(Value)callWordWithClosInt(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), exptTreeInit, 0));
        frame.setField(1,"ExpressionTreeTimes",(Value)callWordWithClosInt(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), timesTreeInit, 0));
    }
    /**
     * Adapter for the published global: takes V from the first argument and returns the category
     * word.
     */
    private Fn exponentCategoryFn = new Fn("C1_ExponentCategory")
        {
            public Value ocall(Env env, Value... vals)
            {
                Word ret = exponentCategory(env, Word.U.fromValue(vals[0]));
                return (Value) ret;
            }
        };
    /**
     * Returns the category for v, building it only on a cache miss. A new frame keeps v in slot 0,
     * so the body and hash closures made here read V as their parent's slot 0.
     */
    private Word exponentCategory(Env parentEnv, Word v)
    {
        Record keyRec;
        Word keyArr[];
        boolean hit;
        Word result = null;
        Word hitFlag = null;
        Env env = new Env(new EnvRecord(exponentFrameFormat), parentEnv);
        EnvRecord frame = env.level();
        EnvRecord parentFrame = parentEnv.level();
        frame.setField(0,"V",(Value)v);
        // Key is a one-element record holding V; its entry is filled just before the cache lookup.
        keyArr = new Word[1];
        keyRec = new Record(sizedValuesFormat);
        keyRec.setField(0, "size",Value.U.fromSInt(1));
        keyRec.setField(1, "values", Value.U.fromArray(keyArr));
        // The loop dispatches on target; cases without a break fall through, so case -1 runs
        // straight into case 1 when the cache exists.
        int target = -1;
        while(true)
            switch (target) {
            case -1 :
                // the instance cache is created on first use
                if(Word.U.fromValue(parentFrame.getField(3,"")) == null)
                { target = 3; break;}
            // Trace, first call: slot 3 is null, case 3 makes a cache sized 15, case 1 misses,
            // builds and adds the category. A later call with the same V finds it and returns at
            // case 0.
            case 1 :
                keyArr[0] = Word.U.fromValue(frame.getField(0,"V"));
                MultiRecord cacheCheck = callMultiTwoWords(Clos.fromValue(Globals.getGlobal("rtCacheCheck")), Word.U.fromValue(parentFrame.getField(3,"")), Word.U.fromRec(keyRec));
                result = Word.U.fromValue(cacheCheck.getField(0,"value"));
                hitFlag = Word.U.fromValue(cacheCheck.getField(1,"found"));
                hit = hitFlag.toBool();
                if(hit)
                { target = 0; break;}
                // On a miss, categoryMake receives the body closure, the hash closure and a name
                // built by rtSingleParamNameFn from the text ExponentCategory and V.
                result = callWordWithClosClosWord(Clos.fromValue(Globals.getGlobal("categoryMake")), new Clos(env, exponentCategoryBodyFn), new Clos(env, defHashFn), callWordWithChars(Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")), "ExponentCategory\0".toCharArray(), Word.U.fromValue(frame.getField(0,"V"))));
                // The word rtCacheAdd returns is what this call hands back.
                result = callWordThreeWords(Clos.fromValue(Globals.getGlobal("rtCacheAdd")), Word.U.fromValue(parentFrame.getField(3,"")), Word.U.fromRec(keyRec), result);
            case 0 :
                return result;
            case 3 :
                // Creates the cache, then jumps back to case 1 to look V up in it.
                parentFrame.setField(3,"",(Value)callWordWithInt(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
                target = 1; break;
            }
    }
    /**
     * Adapter returning defHash's int as a value.
     */
    private Fn defHashFn = new Fn("C2_defhash0")
        {
            public Value ocall(Env env, Value... vals)
            {
                int ret = defHash(env);
                return Value.U.fromSInt(ret);
            }
        };
    /**
     * Hash of the category instance: V's domain hash combined with the number also set at module
     * setup, so equal V values give equal hashes.
     */
    private int defHash(Env parentEnv)
    {
        EnvRecord parentFrame = parentEnv.level();
        return foamj.Math.hashCombine(callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(parentFrame.getField(0,"V"))), 305968671);
    }
    /**
     * Adapter: the first argument is the category itself, the second its domain.
     */
    private Fn exponentCategoryBodyFn = new Fn("C3_ExponentCategory")
        {
            public Value ocall(Env env, Value... vals)
            {
                exponentCategoryBody(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
                return null;
            }
        };
    /**
     * Fills one category: computes export hashes, declares its two exports and parent, then binds
     * extree, terms and zero? for later calls. Its env chain is category frame, then the exponent
     * frame with V, then the module frame.
     */
    private void exponentCategoryBody(Env parentEnv, Word self, Word dom)
    {
        Record exportNamesRec;
        Record exportHashesRec;
        Record exportDomsRec;
        Record parentsRec;
        Word exportNamesArr[];
        Word exportHashesArr[];
        Word exportDomsArr[];
        Word parentArr[];
        Clos extreeClos = null;
        int vHash = 0;
        int extreeHash = 0;
        int ownExtreeHash = 0;
        int termsHash = 0;
        int zeroHash = 0;
        int domHashV = 0;
        Env grandEnv = parentEnv.parent();
        Env env = new Env(new EnvRecord(categoryFrameFormat), parentEnv);
        EnvRecord frame = env.level();
        EnvRecord parentFrame = parentEnv.level();
        EnvRecord grandFrame = grandEnv.level();
        // Two exports, so each of the three parallel arrays has two entries; index i in all three
        // describes the same export.
        exportNamesArr = new Word[2];
        exportHashesArr = new Word[2];
        exportDomsArr = new Word[2];
        frame.setField(0,"%",(Value)dom);
        // Caches the hash of % in slot 4 so later hash steps read it from the frame.
        frame.setField(4,"",Value.U.fromSInt(callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(frame.getField(0,"%")))));
        parentArr = new Word[1];
        // extree_VZ is kept in the frame while extree itself is only exported below; the generator
        // later reaches this frame through extree_VZ's environment.
        frame.setField(2,"extree_VZ",new Clos( env, extreeCrossFn));
        extreeClos = new Clos(env, extreeFn);
        // domHashV and vHash are both the domain hash of V, computed by two separate calls.
        domHashV = callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(parentFrame.getField(0,"V")));
        vHash = callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(parentFrame.getField(0,"V")));
        // extreeHash and ownExtreeHash are built with the same constants, combine(608805758,
        // combine(32236, combine(h, 51489085))). h is the hash of V for extreeHash and the hash of
        // % for ownExtreeHash.
        extreeHash = foamj.Math.hashCombine(608805758,foamj.Math.hashCombine(32236,foamj.Math.hashCombine(domHashV,51489085)));
        // var16 depends only on %, and terms and zero? lookups both reuse it as their final
        // operand.
        int var15 = foamj.Math.hashCombine(frame.getField(4,"").toSInt(),51489085);
        int var16 = foamj.Math.hashCombine(32236,var15);
        ownExtreeHash = foamj.Math.hashCombine(608805758,var16);
        // termsHash combines a V-based part with var16, so the terms lookup depends on both V and
        // %.
        termsHash = foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,foamj.Math.hashCombine(domHashV,697326103)),83976792),var16);
        zeroHash = foamj.Math.hashCombine(740244383,var16);
        // Each record wraps one array with size and nsize both 2.
        exportNamesRec = new Record(sizedArrayFormat);
        exportNamesRec.setField(0, "size",Value.U.fromSInt(2));
        exportNamesRec.setField(1, "nsize",Value.U.fromSInt(2));
        exportNamesRec.setField(2, "values", (Value) Word.U.fromArray(exportNamesArr));
        exportHashesRec = new Record(sizedArrayFormat);
        exportHashesRec.setField(0, "size",Value.U.fromSInt(2));
        exportHashesRec.setField(1, "nsize",Value.U.fromSInt(2));
        exportHashesRec.setField(2, "values", (Value) Word.U.fromArray(exportHashesArr));
        exportDomsRec = new Record(sizedArrayFormat);
        exportDomsRec.setField(0, "size",Value.U.fromSInt(2));
        exportDomsRec.setField(1, "nsize",Value.U.fromSInt(2));
        exportDomsRec.setField(2, "values", (Value) Word.U.fromArray(exportDomsArr));
        // The arrays are still empty at this call; their entries are set in the lines that follow.
        callVoidWithRecords(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), self, exportNamesRec, exportHashesRec, exportDomsRec);
        // First export: this number as name, V's hash combined with the category constant, and %
        // as its value.
        exportNamesArr[0] = Word.U.fromSInt(51482908);
        exportHashesArr[0] = Word.U.fromSInt(foamj.Math.hashCombine(vHash,305968671));
        exportDomsArr[0] = Word.U.fromValue(frame.getField(0,"%"));
        // The single parent is the module's GeneralExponentCategory.
        parentArr[0] = Word.U.fromValue(grandFrame.getField(2,"GeneralExponentCategory"));
        parentsRec = new Record(sizedArrayFormat);
        parentsRec.setField(0, "size",Value.U.fromSInt(1));
        parentsRec.setField(1, "nsize",Value.U.fromSInt(1));
        parentsRec.setField(2, "values", (Value) Word.U.fromArray(parentArr));
        callWordWithRecordWord(Clos.fromValue(Globals.getGlobal("categoryAddParents!")), self, parentsRec, Word.U.fromValue(frame.getField(0,"%")));
        // dom is V, the source of extree in the next step.
        frame.setField(6,"dom",(Value)Word.U.fromValue(parentFrame.getField(0,"V")));
        // extree is looked up among V's exports under the number registered with the name extree
        // at module setup, using extreeHash, and wrapped by stdGetWordRetWord0. This is the
        // converter applied to the terms of x.
        frame.setField(5,"extree",(Value)callToClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWordWithInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frame.getField(6,"dom")), 472600579, extreeHash)));
        // The export name is the same number looked up at 232, but with ownExtreeHash, which is
        // built from % where extreeHash uses V.
        exportNamesArr[1] = Word.U.fromSInt(472600579);
        exportHashesArr[1] = Word.U.fromSInt(ownExtreeHash);
        // The second export is this category's own extree closure, with ownExtreeHash.
        exportDomsArr[1] = Word.U.fromClos(extreeClos);
        // terms comes from the exports of % and is wrapped by lazyFnGetter so the lookup runs on
        // first use; the getter's env hangs off the module env.
        frame.setField(1,"terms",(Value)lazyFnGetter(grandEnv, callWordWithInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frame.getField(0,"%")), 340417848, termsHash)));
        // zero? is looked up from the exports of % and wrapped the same way as extree.
        frame.setField(3,"zero?",(Value)callToClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWordWithInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frame.getField(0,"%")), 206475020, zeroHash)));
    }
    /**
     * Adapter taking one cross record and returning its tree.
     */
    private Fn extreeCrossFn = new Fn("C4_extree__VZ")
        {
            public Value ocall(Env env, Value... vals)
            {
                Word ret = extreeCross(env, Word.U.fromValue(vals[0]));
                return (Value) ret;
            }
        };
    /**
     * Converts a cross, a pair of term and degree, to a tree. parentEnv is the category env, so
     * slot 5 is extree, and two parents up is the module frame with the power operator.
     */
    private Word extreeCross(Env parentEnv, Word cross)
    {
        Word crossTerm;
        BigInteger crossDegree;
        Word[] argArr = null;
        Record opArgRec = null;
        Record extreeRec = null;
        Record consCell = null;
        Record outerTerm = null;
        Record innerDegree = null;
        Word result = null;
        Word operator = null;
        Word argList = null;
        int argIndex = 0;
        int prevIndex = 0;
        Env grandEnv = parentEnv.parent();
        Env greatEnv = grandEnv.parent();
        EnvRecord parentFrame = parentEnv.level();
        EnvRecord greatFrame = greatEnv.level();
        // Slot 0 of the cross is the term, slot 1 its degree as a big integer.
        crossTerm = Word.U.fromValue(((Record) cross).getField(0,""));
        crossDegree = Word.U.fromValue(((Record) cross).getField(1,"")).toBInt();
        int target = -1;
        while(true)
            switch (target) {
            case -1 :
                // a degree of one yields the term alone, otherwise term ^ degree
                if(foamj.Math.eq(crossDegree, BigInteger.ONE))
                { target = 0; break;}
                // Builds the argument pair: the converted term, then the degree wrapped as tag 4
                // inside tag 0.
                argArr = new Word[2];
                argArr[0] = callWord(Clos.fromValue(parentFrame.getField(5,"extree")), crossTerm);
                innerDegree = new Record(taggedFormat);
                innerDegree.setField(0, "tag", Value.U.fromSInt(4));
                innerDegree.setField(1, "value", (Value) Word.U.fromBInt(crossDegree));
                outerTerm = new Record(taggedFormat);
                outerTerm.setField(0, "tag", Value.U.fromSInt(0));
                outerTerm.setField(1, "value", (Value) Word.U.fromRec(innerDegree));
                argArr[1] = Word.U.fromRec(outerTerm);
                operator = Word.U.fromValue(greatFrame.getField(0,"ExpressionTreeExpt"));
                argList = null;
                // Trace for degree 3: index 2 conses argArr[1] onto null, index 1 conses argArr[0]
                // in front, index 0 leaves the loop, so the list reads term, then degree.
                argIndex = 2;
            case 2 :
                if(1 <= argIndex)
                { target = 3; break;}
                // The list is done: wrap operator and list as a tag-1 node, then fall through to
                // return it.
                opArgRec = new Record(binaryOpFormat);
                opArgRec.setField(0, "oper", (Value) operator);
                opArgRec.setField(1, "argum", (Value) argList);
                extreeRec = new Record(taggedFormat);
                extreeRec.setField(0, "tag", Value.U.fromSInt(1));
                extreeRec.setField(1, "value", (Value) Word.U.fromRec(opArgRec));
                result = Word.U.fromRec(extreeRec);
            case 1 :
                return result;
            case 0 :
                // Degree one: the converted term is the whole result.
                result = callWord(Clos.fromValue(parentFrame.getField(5,"extree")), crossTerm);
                target = 1; break;
            // Prepends the element just before argIndex, so walking down from 2 keeps the original
            // order.
            case 3 :
                consCell = new Record(consFormat);
                prevIndex = argIndex - 1;
                consCell.setField(0, "elt", (Value) argArr[prevIndex]);
                consCell.setField(1, "next", (Value) argList);
                argList = Word.U.fromRec(consCell);
                argIndex = prevIndex;
                target = 2; break;
            }
    }
    /**
     * Adapter taking x and returning its tree.
     */
    private Fn extreeFn = new Fn("C5_extree")
        {
            public Value ocall(Env env, Value... vals)
            {
                Word ret = extree(env, Word.U.fromValue(vals[0]));
                return (Value) ret;
            }
        };
    /**
     * Converts x. parentEnv is the category env, giving zero? in slot 3. A new frame in extree
     * layout holds x and the generator state, and greatEnv is the module env.
     */
    private Word extree(Env parentEnv, Word x)
    {
        Record binOp;
        Record timesTerm;
        Record prevCell = null;
        Record consCell = null;
        Record constOuter;
        Record constDegree;
        Word result = null;
        Word headTerm = null;
        Word timesOp;
        Word lastCell = null;
        Word firstCell = null;
        Word termVal = null;
        Clos doneFn = null;
        Clos stepFn = null;
        Clos valueFn = null;
        Clos boundFn = null;
        Env grandEnv = parentEnv.parent();
        Env greatEnv = grandEnv.parent();
        Env env = new Env(new EnvRecord(extreeFrameFormat), parentEnv);
        MultiRecord gen;
        EnvRecord frame = env.level();
        EnvRecord parentFrame = parentEnv.level();
        EnvRecord greatFrame = greatEnv.level();
        frame.setField(0,"x",(Value)x);
        int target = -1;
        while(true)
            switch (target) {
            case -1 :
                // Zero x becomes the constant tree tag 0 around tag 4 with value one, built at
                // case 0.
                if(callWord(Clos.fromValue(parentFrame.getField(3,"zero?")), Word.U.fromValue(frame.getField(0,"x"))).toBool())
                { target = 0; break;}
                // Resets generator state: inner generator not started, slot 7 back to 0 so the
                // first step! opens the terms generator.
                frame.setField(1,"",Value.U.fromBool(false));
                frame.setField(7,"",Value.U.fromSInt(0));
                lastCell = null;
                firstCell = null;
                // Generator closures share an env whose parent is this frame, so they read and
                // write the slots set here.
                gen = callToMulti(new Clos(env, generBaseFn));
                doneFn = Clos.fromValue(gen.getField(0,"done?"));
                stepFn = Clos.fromValue(gen.getField(1,"step!"));
                valueFn = Clos.fromValue(gen.getField(2,"value"));
                boundFn = Clos.fromValue(gen.getField(3,"bound"));
            case 4 :
                // collect the converted terms into a list
                callVoid(stepFn);
                // step! runs before done? is read, which is the order the generator needs: step!
                // sets slot 6 and slot 8 before done? and value read them.
                if(callToWord(doneFn).toBool())
                { target = 5; break;}
                // Appends at the tail: the new cell is linked from the previous one, so list order
                // equals generation order.
                termVal = callToWord(valueFn);
                prevCell = (Record) lastCell;
                consCell = new Record(consFormat);
                consCell.setField(0, "elt", (Value) termVal);
                consCell.setField(1, "next", (Value) null);
                lastCell = Word.U.fromRec(consCell);
                // The first cell starts the list, and firstCell keeps it as the list head.
                if(prevCell == null)
                { target = 6; break;}
                // Later cells are linked after the previous tail, then the loop steps again.
                prevCell.setField(1, "next", (Value) Word.U.fromRec(consCell));
                target = 4; break;
            case 1 :
                return result;
            case 0 :
                // Builds the tag-0-around-tag-4 constant with value one for the zero case.
                constDegree = new Record(taggedFormat);
                constDegree.setField(0, "tag", Value.U.fromSInt(4));
                constDegree.setField(1, "value", (Value) Word.U.fromBInt(BigInteger.ONE));
                constOuter = new Record(taggedFormat);
                constOuter.setField(0, "tag", Value.U.fromSInt(0));
                constOuter.setField(1, "value", (Value) Word.U.fromRec(constDegree));
                result = Word.U.fromRec(constOuter);
                target = 1; break;
            case 3 :
                result = headTerm;
                target = 1; break;
            case 6 :
                firstCell = Word.U.fromRec(consCell);
                target = 4; break;
            case 5 :
                // a single term stands alone, several form a product
                if(Word.U.fromValue(((Record) firstCell).getField(1,"next")) == null)
                { target = 2; break;}
                // Several terms: the times operator from the module frame takes the whole list as
                // arguments, wrapped as a tag-1 node.
                timesOp = Word.U.fromValue(greatFrame.getField(1,"ExpressionTreeTimes"));
                binOp = new Record(binaryOpFormat);
                binOp.setField(0, "oper", (Value) timesOp);
                binOp.setField(1, "argum", (Value) firstCell);
                timesTerm = new Record(taggedFormat);
                timesTerm.setField(0, "tag", Value.U.fromSInt(1));
                timesTerm.setField(1, "value", (Value) Word.U.fromRec(binOp));
                headTerm = Word.U.fromRec(timesTerm);
                target = 3; break;
            case 2 :
                // Single term: its element is returned unwrapped, with no times node.
                headTerm = Word.U.fromValue(((Record) firstCell).getField(0,"elt"));
                target = 3; break;
            }
    }
    /**
     * Adapter returning the generator record.
     */
    private Fn generBaseFn = new Fn("C6_generBaseFn")
        {
            public Value ocall(Env env, Value... vals)
            {
                MultiRecord ret = generBase(env);
                return ret;
            }
        };
    /**
     * Creates the four generator closures over one empty env whose parent is the extree frame;
     * each reads state two levels up.
     */
    private MultiRecord generBase(Env parentEnv)
    {
        Env env = new Env(null, parentEnv);
        MultiRecord gen = new MultiRecord(generatorFormat);
        gen.setField(0,"done?",new Clos(env, generDoneFn));
        gen.setField(1,"step!",new Clos(env, generStepperFn));
        gen.setField(2,"value",new Clos(env, generValueFn));
        gen.setField(3,"bound",new Clos(env, generBoundFn));
        return gen;
    }
    private Fn generStepperFn = new Fn("C7_generStepper")
        {
            public Value ocall(Env env, Value... vals)
            {
                generStepper(env);
                return null;
            }
        };
    /**
     * Advances the generator by one term. Its env chain runs empty env, extree frame, category
     * frame, so terms and extree_VZ come from the category.
     */
    private void generStepper(Env parentEnv)
    {
        Record cross;
        Word crossTerm = null;
        BigInteger degree;
        Record degreeWrapped;
        Record degreeTagged;
        Word exptOp = null;
        Word[] argArr = null;
        Record opArgRec = null;
        Record binTerm = null;
        Record consCell = null;
        Word resultTerm = null;
        Word argList = null;
        Clos doneFn = null;
        Clos stepFn = null;
        Clos valueFn = null;
        Clos boundFn = null;
        int argCount = 0;
        int argIndex = 0;
        Env grandEnv = parentEnv.parent();
        Env greatEnv = grandEnv.parent();
        EnvRecord grandFrame = grandEnv.level();
        EnvRecord greatFrame = greatEnv.level();
        int target = -1;
        while(true)
            switch (target) {
            case -1 :
                // Slot 7 is 0 only until the first item is produced. Case 1 then sets it to 1, so the
                // terms generator over x is started at most once per extree frame.
                if(grandFrame.getField(7,"").toSInt() == 0)
                { target = 0; break;}
                target = 1; break;
            // Marks not done, calls terms with x to get a closure, calls that to get the inner
            // generator, and keeps its four closures in slots 2 to 5.
            case 0 :
                // first step: start the generator over the terms of x
                grandFrame.setField(6,"",Value.U.fromBool(false));
                MultiRecord termsGen = callToMulti((Clos) callWord(Clos.fromValue(greatFrame.getField(1,"terms")), Word.U.fromValue(grandFrame.getField(0,"x"))));
                doneFn = Clos.fromValue(termsGen.getField(0,"done?"));
                stepFn = Clos.fromValue(termsGen.getField(1,"step!"));
                valueFn = Clos.fromValue(termsGen.getField(2,"value"));
                boundFn = Clos.fromValue(termsGen.getField(3,"bound"));
                grandFrame.setField(1,"",Value.U.fromBool(true));
                grandFrame.setField(2,"",doneFn);
                grandFrame.setField(3,"",stepFn);
                grandFrame.setField(4,"",valueFn);
                grandFrame.setField(5,"",boundFn);
            // Steps the inner generator; when it reports done, slot 6 is set and the step ends
            // without a new value.
            case 1 :
                callVoid(Clos.fromValue(grandFrame.getField(3,"")));
                if(callToWord(Clos.fromValue(grandFrame.getField(2,""))).toBool())
                { target = 2; break;}
                // Stores the new cross, sets slot 7 to 1, ensures the extree_VZ env and keeps it
                // in slot 10 so later steps read extree through it.
                grandFrame.setField(9,"cross",(Value)callToWord(Clos.fromValue(grandFrame.getField(4,""))));
                grandFrame.setField(7,"",Value.U.fromSInt(1));
                Clos.fromValue(greatFrame.getField(2,"extree_VZ")).getEnv().ensure();
                grandFrame.setField(10,"10",Clos.fromValue(greatFrame.getField(2,"extree_VZ")).getEnv());
                cross = (Record) Word.U.fromValue(grandFrame.getField(9,"cross"));
                crossTerm = Word.U.fromValue(cross.getField(0,""));
                degree = Word.U.fromValue(cross.getField(1,"")).toBInt();
                // Degree one converts the term alone at case 3; otherwise builds the same power
                // node that extreeCross does.
                if(foamj.Math.eq(degree, BigInteger.ONE))
                { target = 3; break;}
                // Argument pair: converted term, then degree wrapped as tag 4 inside tag 0.
                argArr = new Word[2];
                argArr[0] = callWord(Clos.fromValue(grandFrame.getField(10,"10").toEnv().level().getField(5,"extree")), crossTerm);
                degreeTagged = new Record(taggedFormat);
                degreeTagged.setField(0, "tag", Value.U.fromSInt(4));
                degreeTagged.setField(1, "value", (Value) Word.U.fromBInt(degree));
                degreeWrapped = new Record(taggedFormat);
                degreeWrapped.setField(0, "tag", Value.U.fromSInt(0));
                degreeWrapped.setField(1, "value", (Value) Word.U.fromRec(degreeTagged));
                argArr[1] = Word.U.fromRec(degreeWrapped);
                // Two parents up from the extree_VZ environment is the module frame, whose slot 0
                // holds the ExpressionTreeExpt operator.
                exptOp = Word.U.fromValue(grandFrame.getField(10,"10").toEnv().nthParent(2).level().getField(0,"ExpressionTreeExpt"));
                argList = null;
                argCount = 2;
            // Same two-step cons loop as in extreeCross: argCount 2 then 1 prepends the degree
            // then the term, and 0 builds the tag-1 node.
            case 5 :
                if(1 <= argCount)
                { target = 6; break;}
                opArgRec = new Record(binaryOpFormat);
                opArgRec.setField(0, "oper", (Value) exptOp);
                opArgRec.setField(1, "argum", (Value) argList);
                binTerm = new Record(taggedFormat);
                binTerm.setField(0, "tag", Value.U.fromSInt(1));
                binTerm.setField(1, "value", (Value) Word.U.fromRec(opArgRec));
                resultTerm = Word.U.fromRec(binTerm);
                target = 4; break;
            case 2 :
                // Inner generator exhausted: done? will now return true.
                grandFrame.setField(6,"",Value.U.fromBool(true));
                return;
            case 3 :
                resultTerm = callWord(Clos.fromValue(grandFrame.getField(10,"10").toEnv().level().getField(5,"extree")), crossTerm);
                target = 4; break;
            case 6 :
                consCell = new Record(consFormat);
                argIndex = argCount - 1;
                consCell.setField(0, "elt", (Value) argArr[argIndex]);
                consCell.setField(1, "next", (Value) argList);
                argList = Word.U.fromRec(consCell);
                argCount = argIndex;
                target = 5; break;
            // The new term goes to slot 8, where value reads it.
            case 4 :
                grandFrame.setField(8,"",(Value)resultTerm);
                return;
            }
    }
    /**
     * Adapter returning done? as a boolean value.
     */
    private Fn generDoneFn = new Fn("C8_generDone_QMARK_")
        {
            public Value ocall(Env env, Value... vals)
            {
                boolean ret = generDone(env);
                return Value.U.fromBool(ret);
            }
        };
    /**
     * Reads the done flag from the extree frame two levels up; it is meaningful once step! has
     * run.
     */
    private boolean generDone(Env parentEnv)
    {
        Env grandEnv = parentEnv.parent();
        EnvRecord grandFrame = grandEnv.level();
        return grandFrame.getField(6,"").toBool();
    }
    /**
     * Adapter returning the current term.
     */
    private Fn generValueFn = new Fn("C9_generValue")
        {
            public Value ocall(Env env, Value... vals)
            {
                Word ret = generValue(env);
                return (Value) ret;
            }
        };
    /**
     * Returns the term the last successful step! stored in slot 8.
     */
    private Word generValue(Env parentEnv)
    {
        Env grandEnv = parentEnv.parent();
        EnvRecord grandFrame = grandEnv.level();
        return Word.U.fromValue(grandFrame.getField(8,""));
    }
    /**
     * Adapter returning the bound as an int value.
     */
    private Fn generBoundFn = new Fn("C10_generBound")
        {
            public Value ocall(Env env, Value... vals)
            {
                int ret = generBound(env);
                return Value.U.fromSInt(ret);
            }
        };
    /**
     * Reports the inner generator's bound, or -1 when it is not started or negative. Trace: inner
     * bound 3 gives 3; inner bound -5 gives -1; before the first step! the result is -1.
     */
    private int generBound(Env parentEnv)
    {
        int result = 0;
        int bound = 0;
        Env grandEnv = parentEnv.parent();
        EnvRecord grandFrame = grandEnv.level();
        int target = -1;
        while(true)
            switch (target) {
            case -1 :
                if(grandFrame.getField(1,"").toBool())
                { target = 3; break;}
            case 0 :
                // Falls through to case 1, which returns this -1.
                result = -1;
            case 1 :
                return result;
            case 3 :
                bound = callToInt(Clos.fromValue(grandFrame.getField(5,"")));
                if(bound < 0)
                { target = 0; break;}
                result = bound;
                target = 1; break;
            }
    }
    /**
     * Adapter around lazyFnGetter taking the getter from the first argument.
     */
    private Fn lazyFnGetterFn = new Fn("C11_lazyFnGetter")
        {
            public Value ocall(Env env, Value... vals)
            {
                Clos ret = lazyFnGetter(env, Word.U.fromValue(vals[0]));
                return ret;
            }
        };
    /**
     * Wraps a getter so the function it yields is fetched on first call. Returns the self closure
     * from slot 2 and stores a second closure as the env's info, both over one frame.
     */
    private Clos lazyFnGetter(Env parentEnv, Word init)
    {
        Env env = new Env(new EnvRecord(lazyFrameFormat), parentEnv);
        EnvRecord frame = env.level();
        // The init word is cast to a closure; calling it with no arguments must yield the real
        // function.
        frame.setField(0,"getter",(Clos)init);
        frame.setField(1,"flag",Value.U.fromBool(false));
        frame.setField(2,"self",new Clos( env, lazyGetterFn));
        env.setInfo(Word.U.fromClos(new Clos( env, lazyGetter2Fn)));
        return Clos.fromValue(frame.getField(2,"self"));
    }
    private Fn lazyGetterFn = new Fn("C12_lazyGetter")
        {
            public Value ocall(Env env, Value... vals)
            {
                Clos ret = lazyGetter(env, Word.U.fromValue(vals[0]));
                return ret;
            }
        };
    /**
     * First call runs the getter, copies the resolved env and program into self, sets the flag,
     * then calls self with arg. After that rebind, calls through self run the resolved program
     * directly.
     */
    private Clos lazyGetter(Env parentEnv, Word arg)
    {
        Clos resolved = null;
        EnvRecord parentFrame = parentEnv.level();
        int target = -1;
        while(true)
            switch (target) {
            case -1 :
                // resolve once, then rebind the closure to the resolved function
                if(parentFrame.getField(1,"flag").toBool())
                { target = 0; break;}
                resolved = (Clos) callToWord(Clos.fromValue(parentFrame.getField(0,"getter")));
                Clos.fromValue(parentFrame.getField(2,"self")).setEnv(resolved.getEnv());
                Clos.fromValue(parentFrame.getField(2,"self")).setProg(resolved.getProg());
                parentFrame.setField(1,"flag",Value.U.fromBool(true));
            case 0 :
                return callToClos(Clos.fromValue(parentFrame.getField(2,"self")), arg);
            }
    }
    private Fn lazyGetter2Fn = new Fn("C13_lazyGetter2")
        {
            public Value ocall(Env env, Value... vals)
            {
                lazyGetter2(env);
                return null;
            }
        };
    /**
     * Resolves the same way without calling the function, then clears the env info so this closure
     * is dropped from the env.
     */
    private void lazyGetter2(Env parentEnv)
    {
        Clos resolved = null;
        EnvRecord parentFrame = parentEnv.level();
        int target = -1;
        while(true)
            switch (target) {
            case -1 :
                if(parentFrame.getField(1,"flag").toBool())
                { target = 0; break;}
                resolved = (Clos) callToWord(Clos.fromValue(parentFrame.getField(0,"getter")));
                // The flag is set before self is rebound, the reverse of the order in lazyGetter;
                // either order leaves the same end state.
                parentFrame.setField(1,"flag",Value.U.fromBool(true));
                Clos.fromValue(parentFrame.getField(2,"self")).setEnv(resolved.getEnv());
                Clos.fromValue(parentFrame.getField(2,"self")).setProg(resolved.getProg());
                parentEnv.setInfo(null);
            case 0 :
                return;
            }
    }
    private Fn sitGexpcatInitFn = new Fn("C14_sit__gexpcat_MINUS_init")
        {
            public Value ocall(Env env, Value... vals)
            {
                Word ret = sitGexpcatInit(env, vals[0].toSInt());
                return (Value) ret;
            }
        };
    /**
     * Loads the gexpcat unit on first use and returns the GeneralExponentCategory global read
     * after loading.
     */
    private Word sitGexpcatInit(Env parentEnv, int idx)
    {
        EnvRecord parentFrame = parentEnv.level();
        int target = -1;
        while(true)
            switch (target) {
            case -1 :
                if(parentFrame.getField(4,"").toBool())
                { target = 0; break;}
                // The flag is set before the loader runs, so a call made during loading returns
                // without loading again.
                parentFrame.setField(4,"",Value.U.fromBool(true));
                callVoid(sitGexpcatLoader);
            case 0 :
                return Word.U.fromValue(Globals.getGlobal("sit_gexpcat_GeneralExponentCategory_730468875"));
            }
    }
    private Fn sitOPtimesInitFn = new Fn("C15_sit__OPtimes_MINUS_init")
        {
            public Value ocall(Env env, Value... vals)
            {
                Word ret = sitOPtimesInit(env, vals[0].toSInt());
                return (Value) ret;
            }
        };
    /**
     * Same pattern for the OPtimes unit, using flag slot 5 and returning the ExpressionTreeTimes
     * global.
     */
    private Word sitOPtimesInit(Env parentEnv, int idx)
    {
        EnvRecord parentFrame = parentEnv.level();
        int target = -1;
        while(true)
            switch (target) {
            case -1 :
                if(parentFrame.getField(5,"").toBool())
                { target = 0; break;}
                parentFrame.setField(5,"",Value.U.fromBool(true));
                callVoid(sitOPtimesLoader);
            case 0 :
                return Word.U.fromValue(Globals.getGlobal("sit_OPtimes_ExpressionTreeTimes_703166403"));
            }
    }
    private Fn sitOPexptInitFn = new Fn("C16_sit__OPexpt_MINUS_init")
        {
            public Value ocall(Env env, Value... vals)
            {
                Word ret = sitOPexptInit(env, vals[0].toSInt());
                return (Value) ret;
            }
        };
    /**
     * Same pattern for the OPexpt unit, using flag slot 6 and returning the ExpressionTreeExpt
     * global.
     */
    private Word sitOPexptInit(Env parentEnv, int idx)
    {
        EnvRecord parentFrame = parentEnv.level();
        int target = -1;
        while(true)
            switch (target) {
            case -1 :
                if(parentFrame.getField(6,"").toBool())
                { target = 0; break;}
                parentFrame.setField(6,"",Value.U.fromBool(true));
                callVoid(sitOPexptLoader);
            case 0 :
                return Word.U.fromValue(Globals.getGlobal("sit_OPexpt_ExpressionTreeExpt_451151043"));
            }
    }
    /**
     * Calls with no arguments and reads the result as a signed int; the generator bound is read
     * this way.
     */
    private static int callToInt(Clos f) {
	Value result = f.call();
	return result.toSInt();
    }
    /**
     * Calls with no arguments and reads a multi-value record, such as a generator's four closures.
     */
    private static MultiRecord callToMulti(Clos f) {
	Value result = f.call();
	return result.toMulti();
    }
    private static Word callToWord(Clos f) {
	Value result = f.call();
	return Word.U.fromValue(result);
    }
    /**
     * One-argument call whose result is read back as a word.
     */
    private static Word callWord(Clos f, Word a) {
	Value result = f.call((Value) a);
	return Word.U.fromValue(result);
    }
    private static void callVoidWithRecords(Clos f, Word a, Record b, Record c, Record d) {
	f.call((Value) a, b, c, d);
    }
    private static Word callWordWithRecordWord(Clos f, Word a, Record b, Word c) {
	Value result = f.call((Value) a, b, (Value) c);
	return Word.U.fromValue(result);
    }
    /**
     * Passes a word and two ints, as rtDelayedGetExport! expects: owner, export name, export hash.
     */
    private static Word callWordWithInts(Clos f, Word a, int b, int c) {
	Value result = f.call((Value) a, Value.U.fromSInt(b), Value.U.fromSInt(c));
	return Word.U.fromValue(result);
    }
    /**
     * One-argument call whose result is read as a closure.
     */
    private static Clos callToClos(Clos f, Word a) {
	Value result = f.call((Value) a);
	return Clos.fromValue(result);
    }
    private static int callIntWord(Clos f, Word a) {
	Value result = f.call((Value) a);
	return result.toSInt();
    }
    private static MultiRecord callMultiTwoWords(Clos f, Word a, Word b) {
	Value result = f.call((Value) a, (Value) b);
	return result.toMulti();
    }
    private static Word callWordWithChars(Clos f, char[] a, Word b) {
	Value result = f.call(Value.U.fromArray(a), (Value) b);
	return Word.U.fromValue(result);
    }
    /**
     * Passes two closures and a word, the argument shape categoryMake uses.
     */
    private static Word callWordWithClosClosWord(Clos f, Clos a, Clos b, Word c) {
	Value result = f.call(a, b, (Value) c);
	return Word.U.fromValue(result);
    }
    private static Word callWordThreeWords(Clos f, Word a, Word b, Word c) {
	Value result = f.call((Value) a, (Value) b, (Value) c);
	return Word.U.fromValue(result);
    }
    private static Word callWordWithInt(Clos f, int a) {
	Value result = f.call(Value.U.fromSInt(a));
	return Word.U.fromValue(result);
    }
    private static void callVoid(Clos f) {
	f.call();
    }
    private static void callVoidTwoWords(Clos f, Word a, Word b) {
	f.call((Value) a, (Value) b);
    }
    /**
     * Passes a closure and an int, as the lazy frame initializers take.
     */
    private static Word callWordWithClosInt(Clos f, Clos a, int b) {
	Value result = f.call(a, Value.U.fromSInt(b));
	return Word.U.fromValue(result);
    }
 }
