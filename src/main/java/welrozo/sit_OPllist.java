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

public class sit_OPllist implements FoamClass {
    private Clos sit_OPllist_init;
    private Clos runtime_init;
    private Clos sit_extree_init;
    private Clos sit_OPlist_init;
    private Clos ald_symbol_init;

    private FoamContext ctxt;

    public sit_OPllist(FoamContext ctxt) {
        this.ctxt = ctxt;
        this.sit_OPllist_init = new Clos(null, C0_sit__OPllist);
        this.runtime_init = ctxt.createLoadFn("runtime");
        this.sit_extree_init = ctxt.createLoadFn("sit_extree");
        this.sit_OPlist_init = ctxt.createLoadFn("sit_OPlist");
        this.ald_symbol_init = ctxt.createLoadFn("ald_symbol");
    }

    public void run() {
      sit_OPllist_init.getProg().ocall(sit_OPllist_init.getEnv(), new Value[]{});
    }

    private Fn C0_sit__OPllist = new Fn("C0_sit__OPllist") { public Value ocall(final Env env, final Value ...args) {
      c0_sit__OPllist(env);
      return null;
    } };

    private void c0_sit__OPllist(final Env parentEnv) {
        Clos extreeInit, opListInit, symbolInit;
        Env env = new Env(new EnvRecord(FORMAT_7), parentEnv);
        EnvRecord level = env.level();
        sit_OPllist.ccall_Xx(runtime_init);              // call runtime
        Globals.setGlobal("sit_OPllist", Clos.fromValue(Globals.getGlobal("noOperation")));
        extreeInit = new Clos(env, C3_sit__extree_MINUS_init);
        opListInit = new Clos(env, C4_sit__OPlist_MINUS_init);
        symbolInit = new Clos(env, C5_ald__symbol_MINUS_init);
        Globals.setGlobal("sit_OPllist_ExpressionTreeLispList_519845897",
                (Value) sit_OPllist.ccall_WxC(Clos.fromValue(Globals.getGlobal("domainMake")), new Clos(env, C1_addLevel0)));
        // flags recording whether each imported unit has been initialised
        level.setField(5, "", Value.U.fromBool(false));
        level.setField(6, "", Value.U.fromBool(false));
        level.setField(7, "", Value.U.fromBool(false));
        Word[] stringIds = new Word[2];
        Word[] stringNames = new Word[2];
        stringIds[0] = Word.U.fromSInt(835788940);
        stringNames[0] = Word.U.fromArray("uniqueId\u0000".toCharArray());
        stringIds[1] = Word.U.fromSInt(783167045);
        stringNames[1] = Word.U.fromArray("name\u0000".toCharArray());
        Record idsRec = new Record(FORMAT_5);
        idsRec.setField(0, "size", Value.U.fromSInt(2));
        idsRec.setField(1, "nsize", Value.U.fromSInt(2));
        idsRec.setField(2, "values",  (Value) Word.U.fromArray(stringIds));
        Record namesRec = new Record(FORMAT_5);
        namesRec.setField(0, "size", Value.U.fromSInt(2));
        namesRec.setField(1, "nsize", Value.U.fromSInt(2));
        namesRec.setField(2, "values",  (Value) Word.U.fromArray(stringNames));
        sit_OPllist.ccall_XxWW(Clos.fromValue(Globals.getGlobal("rtAddStrings")), Word.U.fromRec(idsRec),    // rtAddStrings
                Word.U.fromRec(namesRec));
        level.setField(1, "ExpressionTreeOperator",
                (Value) sit_OPllist.ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), extreeInit, 0));
        level.setField(2, "ExpressionTreeList",
                (Value) sit_OPllist.ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), opListInit, 0));
        level.setField(0, "Symbol",
                (Value) sit_OPllist.ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), symbolInit, 0));
        level.setField(4, "dom", (Value) Word.U.fromValue(level.getField(0, "Symbol")));
        level.setField(3, "-", sit_OPllist.ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                      sit_OPllist.ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                              Word.U.fromValue(level.getField(4, "dom")), 200086, 506557985)));
    }

    private Fn C1_addLevel0 = new Fn("C1_addLevel0") {
        public Value ocall(final Env parentEnv, final Value... args)
        {
            return c1_addLevel0(parentEnv, Word.U.fromValue(args[0]));
        }
    };
      
    private Clos c1_addLevel0(final Env parentEnv, final Word dom) {
        Env levelEnv;
        levelEnv = new Env(null, parentEnv);
        sit_OPllist.ccall_WxWW(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), dom,               // domainAddNameFn!
                sit_OPllist.ccall_WxA(Clos.fromValue(Globals.getGlobal("rtConstNameFn")), "ExpressionTreeLispList\u0000".toCharArray())); // rtConstNameFn
        sit_OPllist.ccall_WxWI(Clos.fromValue(Globals.getGlobal("domainAddHash!")), dom, 216707578);     // domainAddHash!
        return new Clos(levelEnv, C2_addLevel1);
    }

    private Fn C2_addLevel1 = new Fn("C2_addLevel1") {
        public Value ocall(final Env parentEnv, final Value... args)
        {
            return (Value) c2_addLevel1(parentEnv, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
        }
    };

    private Word c2_addLevel1(final Env parentEnv, final Word dom, final Word hash) {
        Record setFoundEntry = null;
        Record setTblRec = null;
        Record setNode = null;
        Record setEntry = null;
        Record setCountTblRec = null;
        Record rehashNode = null;
        Record rehashOldTblRec = null;
        Record rehashEntry = null;
        Record found = null;
        Record findFoundEntry = null;
        Record findFoundRec = null;
        Record defaultOnlyRec = null;
        Record defaultRec = null;
        Record findNode = null;
        Record findEntry = null;
        Record findCountTblRec = null;
        Record findRehashNode = null;
        Record findOldTblRec = null;
        Record findRehashEntry = null;
        int clearIndex = 0;
        int clearLast = 0;
        int copySize = 0;
        int nameLength = 0;
        int copyIndex = 0;
        int copyLast = 0;
        int setIndex = 0;
        int setSize = 0;
        int setCount = 0;
        int rehashIndex = 0;
        int rehashOldSize = 0;
        int findSize = 0;
        int findCount = 0;
        int findRehashIndex = 0;
        int findOldSize = 0;
        char copied = '\0';
        char current = '\0';
        Word result = null;
        Word key = null;
        Word setPrevious = null;
        Word setBucket = null;
        Word setEmpty = null;
        Word rehashBucket = null;
        Word rehashTable = null;
        Word rehashSize = null;
        Word rehashEmpty = null;
        Word rehashOldTable = null;
        Word rehashBucketList = null;
        Word setTable = null;
        Word defaultValue = null;
        Word foundWord = null;
        Word defaultWord = null;
        Word findEmpty = null;
        Word findRehashBucket = null;
        Word findNewTable = null;
        Word findNewSize = null;
        Word findRehashEmpty = null;
        Word findOldTable = null;
        Word findBucketList = null;
        Object copy = null;
        Object setArray = null;
        Object setNodeArray = null;
        Object rehashArray = null;
        Object rehashNodeArray = null;
        Env symbolEnv = null;
        Env copyEnv = null;
        Env setEnv = null;
        Env findEnv = null;
        Object findNodeArray = null;
        Object findRehashArray = null;
        Object findRehashNodeArray = null;
        Clos setBucketsDone = null;
        Clos setBucketsStep = null;
        Clos setBucketsValue = null;
        Clos setBucketsBound = null;
        Clos setEntriesDone = null;
        Clos setEntriesStep = null;
        Clos setEntriesValue = null;
        Clos setEntriesBound = null;
        Clos defFun = null;
        Clos findBucketsDone = null;
        Clos findBucketsStep = null;
        Clos findBucketsValue = null;
        Clos findBucketsBound = null;
        Clos findEntriesDone = null;
        Clos findEntriesStep = null;
        Clos findEntriesValue = null;
        Clos findEntriesBound = null;
        boolean setBucketEnd = false;
        boolean setWithinLoad = false;
        boolean noInsert = false;
        boolean findBucketEnd = false;
        boolean findWithinLoad = false;
        Env outerEnv = parentEnv.parent();
        EnvRecord outerLevel = outerEnv.level();
        Word[] exportIds = new Word[2];
        Word[] exportTypes = new Word[2];
        Word[] exportValues = new Word[2];
        Word dispatch = sit_OPllist.ccall_WxW(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")), dom);   // domainMakeDispatch
        Record idsRec = new Record(FORMAT_5);
        idsRec.setField(0, "size", Value.U.fromSInt(2));
        idsRec.setField(1, "nsize", Value.U.fromSInt(2));
        idsRec.setField(2, "values",  (Value) Word.U.fromArray(exportIds));
        Record typesRec = new Record(FORMAT_5);
        typesRec.setField(0, "size", Value.U.fromSInt(2));
        typesRec.setField(1, "nsize", Value.U.fromSInt(2));
        typesRec.setField(2, "values",  (Value) Word.U.fromArray(exportTypes));
        Record valuesRec = new Record(FORMAT_5);
        valuesRec.setField(0, "size", Value.U.fromSInt(2));
        valuesRec.setField(1, "nsize", Value.U.fromSInt(2));
        valuesRec.setField(2, "values",  (Value) Word.U.fromArray(exportValues));
        sit_OPllist.ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("domainAddExports!")), dom, idsRec,   // domainAddExports!
                typesRec, valuesRec);
        sit_OPllist.ccall_WxWWW(Clos.fromValue(Globals.getGlobal("domainAddDefaults!")), dom, // domainAddDefaults!
                Word.U.fromValue(outerLevel.getField(1, "ExpressionTreeOperator")), dispatch);
        Word[] parents = new Word[1];
        parents[0] = Word.U.fromValue(outerLevel.getField(2, "ExpressionTreeList"));
        Record parentsRec = new Record(FORMAT_5);
        parentsRec.setField(0, "size", Value.U.fromSInt(1));
        parentsRec.setField(1, "nsize", Value.U.fromSInt(1));
        parentsRec.setField(2, "values",  (Value) Word.U.fromArray(parents));
        sit_OPllist.ccall_WxWRW(Clos.fromValue(Globals.getGlobal("domainAddParents!")), dom,   // domainAddParents!
                parentsRec, dispatch);
        // the "name" export is the symbol "lisplist", interned in Symbol's symbol table
        Clos.fromValue(outerLevel.getField(3, "-")).getEnv().ensure();
        symbolEnv = Clos.fromValue(outerLevel.getField(3, "-")).getEnv();
        Object name = "lisplist\0".toCharArray();
        Clos.fromValue(symbolEnv.nthParent(2).level().getField(8, "find")).getEnv().ensure();
        findEnv = Clos.fromValue(symbolEnv.nthParent(2).level().getField(8, "find")).getEnv();
        Word table = Word.U.fromValue(symbolEnv.level().getField(12, "stable"));
        Record tblRec = (Record) Word.U.fromValue(((Record) table).getField(1, "tbl"));
        int findIndex = sit_OPllist.ccall_WxWW(Clos.fromValue(findEnv.nthParent(3).level().getField(11, "mod")),
                sit_OPllist.ccall_WxW(Clos.fromValue(findEnv.nthParent(2).level().getField(2, "hash")), Word.U.fromArray(name)),
                Word.U.fromValue(tblRec.getField(0, "size"))).toSInt();
        Object findArray = Word.U.toArray(Word.U.fromValue(((Record) Word.U.fromValue(((Record) table).getField(1, "tbl")))
                .getField(1, "arr")));
        Word findBucket = ((Word[]) findArray)[findIndex];
        Word findPrevious = sit_OPllist.ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                Word.U.fromValue(findEnv.level().getField(23, "empty")));
        int target = -1;
        while (true) {
            l2: {
                l3: {
                    l4: {
                        l5: {
                            l6: {
                                l7: {
                                    l8: {
                                        l9: {
                                            l10: {
                                                switch (target) {
                                                    case -1:
                                                    case 24:
                                                        // walk the bucket looking for the name
                                                        findBucketEnd = findBucket == null;
                                                        if (findBucketEnd) {
                                                            target = 25;
                                                            continue;
                                                        }
                                                        if (sit_OPllist.ccall_WxWW(Clos.fromValue(findEnv.level().getField(21, "=")),
                                                                Word.U.fromArray(name),
                                                                Word.U.fromValue(((Record) Word.U.fromValue(((Record) findBucket)
                                                                .getField(0, "elt"))).getField(0, "lft"))).toBool()) {
                                                            target = 26;
                                                            continue;
                                                        }
                                                        findPrevious = findBucket;
                                                        findBucket = Word.U.fromValue(((Record) findBucket).getField(1, "next"));
                                                        target = 24;
                                                        continue;
                                                    case 0:
                                                        // not found: copy the name and store it in the table
                                                        Clos.fromValue(symbolEnv.nthParent(2).level().getField(12, "copy"))
                                                                .getEnv().ensure();
                                                        copyEnv = Clos.fromValue(symbolEnv.nthParent(2).level()
                                                                .getField(12, "copy")).getEnv();
                                                        nameLength = 0;
                                                        break l2;
                                                    case 1:
                                                        break l3;
                                                    case 2:
                                                        key = Word.U.fromValue(copyEnv.level().getField(33, "empty"));
                                                        target = 3;
                                                        continue;
                                                    case 3:
                                                        break l5;
                                                    case 4:
                                                        break l7;
                                                    case 5:
                                                        ((char[]) copy)[clearIndex] = '\0';
                                                        clearIndex++;
                                                        target = 4;
                                                        continue;
                                                    case 6:
                                                        break l2;
                                                    case 7:
                                                        if (nameLength == 0) {
                                                            target = 2;
                                                            continue;
                                                        }
                                                        copySize = nameLength + 1;
                                                        copy = new char[copySize];
                                                        clearLast = copySize - 1;
                                                        clearIndex = 0;
                                                        break l7;
                                                    case 8:
                                                        break l6;
                                                    case 9:
                                                        copied = ((char[]) name)[copyIndex];
                                                        ((char[]) copy)[copyIndex] = copied;
                                                        copyIndex++;
                                                        target = 8;
                                                        continue;
                                                    case 10:
                                                        result = key;
                                                        target = 1;
                                                        continue;
                                                    case 11:
                                                        break l4;
                                                    case 12:
                                                        {
                                                            setEntry = new Record(FORMAT_13);
                                                            setEntry.setField(0, "lft", (Value) key);
                                                            setEntry.setField(1, "rgt", (Value) key);
                                                            if (setPrevious == null) {
                                                                target = 14;
                                                                continue;
                                                            }
                                                            sit_OPllist.ccall_WxWW(Clos.fromValue(setEnv.level()
                                                                    .getField(24, "append!")), setPrevious, Word.U.fromRec(setEntry));
                                                            break l10;
                                                        }
                                                    case 13:
                                                        setFoundEntry = (Record) Word.U.fromValue(((Record) setBucket)
                                                                .getField(0, "elt"));
                                                        setFoundEntry.setField(1, "rgt", (Value) key);
                                                        result = key;
                                                        target = 1;
                                                        continue;
                                                    case 14:
                                                        setEmpty = sit_OPllist.ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                                                Word.U.fromValue(setEnv.level().getField(23, "empty")));
                                                        setNode = new Record(FORMAT_15);
                                                        setNode.setField(0, "elt", (Value) Word.U.fromRec(setEntry));
                                                        setNode.setField(1, "next", (Value) setEmpty);
                                                        setNodeArray = Word.U.toArray(Word.U.fromValue(((Record) Word.U.fromValue(((Record) setTable)
                                                                .getField(1, "tbl"))).getField(1, "arr")));
                                                        ((Word[]) setNodeArray)[setIndex] = Word.U.fromRec(setNode);
                                                        target = 15;
                                                        continue;
                                                    case 15:
                                                        break l10;
                                                    case 16:
                                                        rehashEmpty = sit_OPllist.ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                                                Word.U.fromValue(setEnv.level().getField(23, "empty")));
                                                        rehashNode = new Record(FORMAT_15);
                                                        rehashNode.setField(0, "elt", (Value) Word.U.fromRec(rehashEntry));
                                                        rehashNode.setField(1, "next", (Value) rehashEmpty);
                                                        rehashNodeArray = Word.U.toArray(Word.U.fromValue(((Record) rehashTable)
                                                                .getField(1, "arr")));
                                                        ((Word[]) rehashNodeArray)[rehashIndex] = Word.U.fromRec(rehashNode);
                                                        target = 19;
                                                        continue;
                                                    case 17:
                                                        break l9;
                                                    case 18:
                                                        rehashOldTable = Word.U.fromValue(((Record) setTable).getField(1, "tbl"));
                                                        ((Record) setTable).setField(1, "tbl", (Value) rehashTable);
                                                        sit_OPllist.ccall_XxW(Clos.fromValue(setEnv.level().getField(17, "free!")),
                                                                rehashOldTable);
                                                        target = 10;
                                                        continue;
                                                    case 19:
                                                        break l8;
                                                    case 20:
                                                        break;
                                                    case 21:
                                                        foundWord = null;
                                                        target = 22;
                                                        continue;
                                                    case 22:
                                                        found = (Record) foundWord;
                                                        target = 20;
                                                        continue;
                                                    case 23:
                                                        foundWord = defaultWord;
                                                        found = (Record) foundWord;
                                                        target = 20;
                                                        continue;
                                                    case 25:
                                                        {
                                                            // not in the table: use the table's default function, if any
                                                            if (Word.U.fromValue(((Record) table).getField(2, "defType"))
                                                                    .toSInt() == 0) {
                                                                target = 21;
                                                                continue;
                                                            }
                                                            defFun = Clos.fromValue(((Record) table).getField(3, "defFun"));
                                                            defaultValue = sit_OPllist.ccall_WxW(defFun, Word.U.fromArray(name));
                                                            noInsert = Word.U.fromValue(((Record) table)
                                                                    .getField(2, "defType")).toSInt() <= 0;
                                                            if (noInsert) {
                                                                target = 34;
                                                                continue;
                                                            }
                                                            findEntry = new Record(FORMAT_13);
                                                            findEntry.setField(0, "lft", (Value) Word.U.fromArray(name));
                                                            findEntry.setField(1, "rgt", (Value) defaultValue);
                                                            if (findPrevious == null) {
                                                                target = 27;
                                                                continue;
                                                            }
                                                            sit_OPllist.ccall_WxWW(Clos.fromValue(findEnv.level()
                                                                    .getField(24, "append!")), findPrevious, Word.U.fromRec(findEntry));
                                                        }
                                                    case 28:
                                                        {
                                                            findCountTblRec = (Record) Word.U.fromValue(((Record) table)
                                                                    .getField(1, "tbl"));
                                                            findSize = Word.U.fromValue(findCountTblRec.getField(0, "size")).toSInt();
                                                            ((Record) table)
                                                                    .setField(0, "nentr",
                                                                    (Value) Word.U.fromSInt(Word.U.fromValue(((Record) table)
                                                                    .getField(0, "nentr")).toSInt() + 1));
                                                            findCount = Word.U.fromValue(((Record) table).getField(0, "nentr"))
                                                                    .toSInt();
                                                            findWithinLoad = findCount <= findSize << 1;
                                                            if (findWithinLoad) {
                                                                target = 29;
                                                                continue;
                                                            }
                                                            // grow the table to twice its size and rehash every entry
                                                            findOldTblRec = (Record) Word.U.fromValue(((Record) table)
                                                                    .getField(1, "tbl"));
                                                            findOldSize = Word.U.fromValue(findOldTblRec.getField(0, "size")).toSInt();
                                                            findNewSize = Word.U.fromSInt(findOldSize << 1);
                                                            findNewTable = sit_OPllist.ccall_WxWW(Clos.fromValue(findEnv.level()
                                                                    .getField(19, "new")), findNewSize,
                                                                    sit_OPllist.ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                                                    Word.U.fromValue(findEnv.level().getField(23, "empty"))));
                                                            MultiRecord findBucketsGen = sit_OPllist.ccall_CCCCx((Clos) sit_OPllist.ccall_WxW(Clos.fromValue(Clos.fromValue(findEnv.level()
                                                                    .getField(3, "allEntries")).getEnv().level()
                                                                    .getField(18, "generator")),
                                                                    Word.U.fromValue(((Record) table).getField(1, "tbl"))));
                                                            findBucketsDone = Clos.fromValue(findBucketsGen.getField(0, "done?"));
                                                            findBucketsStep = Clos.fromValue(findBucketsGen.getField(1, "step!"));
                                                            findBucketsValue = Clos.fromValue(findBucketsGen.getField(2, "value"));
                                                            findBucketsBound = Clos.fromValue(findBucketsGen.getField(3, "bound"));
                                                        }
                                                    case 31:
                                                        {
                                                            sit_OPllist.ccall_Xx(findBucketsStep);
                                                            if (sit_OPllist.ccall_Wx(findBucketsDone).toBool()) {
                                                                target = 32;
                                                                continue;
                                                            }
                                                            findBucketList = sit_OPllist.ccall_Wx(findBucketsValue);
                                                            MultiRecord findEntriesGen = sit_OPllist.ccall_CCCCx((Clos) sit_OPllist.ccall_WxW(Clos.fromValue(Clos.fromValue(findEnv.level()
                                                                    .getField(3, "allEntries")).getEnv().level()
                                                                    .getField(22, "generator")), findBucketList));
                                                            findEntriesDone = Clos.fromValue(findEntriesGen.getField(0, "done?"));
                                                            findEntriesStep = Clos.fromValue(findEntriesGen.getField(1, "step!"));
                                                            findEntriesValue = Clos.fromValue(findEntriesGen.getField(2, "value"));
                                                            findEntriesBound = Clos.fromValue(findEntriesGen.getField(3, "bound"));
                                                        }
                                                    case 33:
                                                        {
                                                            sit_OPllist.ccall_Xx(findEntriesStep);
                                                            if (sit_OPllist.ccall_Wx(findEntriesDone).toBool()) {
                                                                target = 31;
                                                                continue;
                                                            }
                                                            findRehashEntry = (Record) sit_OPllist.ccall_Wx(findEntriesValue);
                                                            findRehashIndex = sit_OPllist.ccall_WxWW(Clos.fromValue(findEnv.nthParent(3).level()
                                                                    .getField(11, "mod")),
                                                                    sit_OPllist.ccall_WxW(Clos.fromValue(findEnv.nthParent(2).level()
                                                                    .getField(2, "hash")),
                                                                    Word.U.fromValue(findRehashEntry.getField(0, "lft"))), findNewSize)
                                                                    .toSInt();
                                                            findRehashArray = Word.U.toArray(Word.U.fromValue(((Record) findNewTable)
                                                                    .getField(1, "arr")));
                                                            findRehashBucket = ((Word[]) findRehashArray)[findRehashIndex];
                                                            if (findRehashBucket == null) {
                                                                target = 30;
                                                                continue;
                                                            }
                                                            sit_OPllist.ccall_WxWW(Clos.fromValue(findEnv.level()
                                                                    .getField(24, "append!")), findRehashBucket,
                                                                    Word.U.fromRec(findRehashEntry));
                                                            target = 33;
                                                            continue;
                                                        }
                                                    case 26:
                                                        findFoundEntry = (Record) Word.U.fromValue(((Record) findBucket)
                                                                .getField(0, "elt"));
                                                        findFoundRec = new Record(FORMAT_8);
                                                        findFoundRec.setField(0, "val",
                                                                (Value) Word.U.fromValue(findFoundEntry.getField(1, "rgt")));
                                                        found = findFoundRec;
                                                        break;
                                                    case 27:
                                                        findEmpty = sit_OPllist.ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                                                Word.U.fromValue(findEnv.level().getField(23, "empty")));
                                                        findNode = new Record(FORMAT_15);
                                                        findNode.setField(0, "elt", (Value) Word.U.fromRec(findEntry));
                                                        findNode.setField(1, "next", (Value) findEmpty);
                                                        findNodeArray = Word.U.toArray(Word.U.fromValue(((Record) Word.U.fromValue(((Record) table)
                                                                .getField(1, "tbl"))).getField(1, "arr")));
                                                        ((Word[]) findNodeArray)[findIndex] = Word.U.fromRec(findNode);
                                                        target = 28;
                                                        continue;
                                                    case 32:
                                                        findOldTable = Word.U.fromValue(((Record) table).getField(1, "tbl"));
                                                        ((Record) table).setField(1, "tbl", (Value) findNewTable);
                                                        sit_OPllist.ccall_XxW(Clos.fromValue(findEnv.level().getField(17, "free!")),
                                                                findOldTable);
                                                    case 29:
                                                        defaultRec = new Record(FORMAT_8);
                                                        defaultRec.setField(0, "val", (Value) defaultValue);
                                                        defaultWord = Word.U.fromRec(defaultRec);
                                                        foundWord = defaultWord;
                                                        found = (Record) foundWord;
                                                        target = 20;
                                                        continue;
                                                    case 30:
                                                        findRehashEmpty = sit_OPllist.ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                                                Word.U.fromValue(findEnv.level().getField(23, "empty")));
                                                        findRehashNode = new Record(FORMAT_15);
                                                        findRehashNode.setField(0, "elt", (Value) Word.U.fromRec(findRehashEntry));
                                                        findRehashNode.setField(1, "next", (Value) findRehashEmpty);
                                                        findRehashNodeArray = Word.U.toArray(Word.U.fromValue(((Record) findNewTable)
                                                                .getField(1, "arr")));
                                                        ((Word[]) findRehashNodeArray)[findRehashIndex] = Word.U.fromRec(findRehashNode);
                                                        target = 33;
                                                        continue;
                                                    case 34:
                                                        defaultOnlyRec = new Record(FORMAT_8);
                                                        defaultOnlyRec.setField(0, "val", (Value) defaultValue);
                                                        defaultWord = Word.U.fromRec(defaultOnlyRec);
                                                        target = 23;
                                                        continue;
                                                    default:
                                                        continue;
                                                }
                                                if (found == null) {
                                                    target = 0;
                                                    continue;
                                                }
                                                result = Word.U.fromValue(found.getField(0, "val"));
                                                break l3;
                                            }
                                            // a new entry was stored by set!: grow the table if it is overfull
                                            setCountTblRec = (Record) Word.U.fromValue(((Record) setTable).getField(1, "tbl"));
                                            setSize = Word.U.fromValue(setCountTblRec.getField(0, "size")).toSInt();
                                            ((Record) setTable)
                                                    .setField(0, "nentr",
                                                    (Value) Word.U.fromSInt(Word.U.fromValue(((Record) setTable)
                                                    .getField(0, "nentr")).toSInt() + 1));
                                            setCount = Word.U.fromValue(((Record) setTable).getField(0, "nentr")).toSInt();
                                            setWithinLoad = setCount <= setSize << 1;
                                            if (setWithinLoad) {
                                                target = 10;
                                                continue;
                                            }
                                            rehashOldTblRec = (Record) Word.U.fromValue(((Record) setTable).getField(1, "tbl"));
                                            rehashOldSize = Word.U.fromValue(rehashOldTblRec.getField(0, "size")).toSInt();
                                            rehashSize = Word.U.fromSInt(rehashOldSize << 1);
                                            rehashTable = sit_OPllist.ccall_WxWW(Clos.fromValue(setEnv.level().getField(19, "new")), rehashSize,
                                                    sit_OPllist.ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                                    Word.U.fromValue(setEnv.level().getField(23, "empty"))));
                                            MultiRecord setBucketsGen = sit_OPllist.ccall_CCCCx((Clos) sit_OPllist.ccall_WxW(Clos.fromValue(Clos.fromValue(setEnv.level()
                                                    .getField(3, "allEntries")).getEnv().level()
                                                    .getField(18, "generator")),
                                                    Word.U.fromValue(((Record) setTable).getField(1, "tbl"))));
                                            setBucketsDone = Clos.fromValue(setBucketsGen.getField(0, "done?"));
                                            setBucketsStep = Clos.fromValue(setBucketsGen.getField(1, "step!"));
                                            setBucketsValue = Clos.fromValue(setBucketsGen.getField(2, "value"));
                                            setBucketsBound = Clos.fromValue(setBucketsGen.getField(3, "bound"));
                                        }
                                        sit_OPllist.ccall_Xx(setBucketsStep);
                                        if (sit_OPllist.ccall_Wx(setBucketsDone).toBool()) {
                                            target = 18;
                                            continue;
                                        }
                                        rehashBucketList = sit_OPllist.ccall_Wx(setBucketsValue);
                                        MultiRecord setEntriesGen = sit_OPllist.ccall_CCCCx((Clos) sit_OPllist.ccall_WxW(Clos.fromValue(Clos.fromValue(setEnv.level()
                                                .getField(3, "allEntries")).getEnv().level().getField(22, "generator")),
                                                rehashBucketList));
                                        setEntriesDone = Clos.fromValue(setEntriesGen.getField(0, "done?"));
                                        setEntriesStep = Clos.fromValue(setEntriesGen.getField(1, "step!"));
                                        setEntriesValue = Clos.fromValue(setEntriesGen.getField(2, "value"));
                                        setEntriesBound = Clos.fromValue(setEntriesGen.getField(3, "bound"));
                                    }
                                    sit_OPllist.ccall_Xx(setEntriesStep);
                                    if (sit_OPllist.ccall_Wx(setEntriesDone).toBool()) {
                                        target = 17;
                                        continue;
                                    }
                                    rehashEntry = (Record) sit_OPllist.ccall_Wx(setEntriesValue);
                                    rehashIndex = sit_OPllist.ccall_WxWW(Clos.fromValue(setEnv.nthParent(3).level().getField(11, "mod")),
                                            sit_OPllist.ccall_WxW(Clos.fromValue(setEnv.nthParent(2).level().getField(2, "hash")),
                                            Word.U.fromValue(rehashEntry.getField(0, "lft"))), rehashSize).toSInt();
                                    rehashArray = Word.U.toArray(Word.U.fromValue(((Record) rehashTable).getField(1, "arr")));
                                    rehashBucket = ((Word[]) rehashArray)[rehashIndex];
                                    if (rehashBucket == null) {
                                        target = 16;
                                        continue;
                                    }
                                    sit_OPllist.ccall_WxWW(Clos.fromValue(setEnv.level().getField(24, "append!")), rehashBucket,
                                            Word.U.fromRec(rehashEntry));
                                    target = 19;
                                    continue;
                                }
                                if (clearIndex <= clearLast) {
                                    target = 5;
                                    continue;
                                }
                                ((char[]) copy)[nameLength] = '\0';
                                copyLast = nameLength - 1;
                                copyIndex = 0;
                            }
                            if (copyIndex <= copyLast) {
                                target = 9;
                                continue;
                            }
                            key = Word.U.fromArray(copy);
                        }
                        Clos.fromValue(symbolEnv.nthParent(2).level().getField(9, "set!")).getEnv().ensure();
                        setEnv = Clos.fromValue(symbolEnv.nthParent(2).level().getField(9, "set!")).getEnv();
                        setTable = Word.U.fromValue(symbolEnv.level().getField(12, "stable"));
                        setTblRec = (Record) Word.U.fromValue(((Record) setTable).getField(1, "tbl"));
                        setIndex = sit_OPllist.ccall_WxWW(Clos.fromValue(setEnv.nthParent(3).level().getField(11, "mod")),
                                sit_OPllist.ccall_WxW(Clos.fromValue(setEnv.nthParent(2).level().getField(2, "hash")), key),
                                Word.U.fromValue(setTblRec.getField(0, "size"))).toSInt();
                        setArray = Word.U.toArray(Word.U.fromValue(((Record) Word.U.fromValue(((Record) setTable)
                                .getField(1, "tbl"))).getField(1, "arr")));
                        setBucket = ((Word[]) setArray)[setIndex];
                        setPrevious = sit_OPllist.ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                Word.U.fromValue(setEnv.level().getField(23, "empty")));
                    }
                    setBucketEnd = setBucket == null;
                    if (setBucketEnd) {
                        target = 12;
                        continue;
                    }
                    if (sit_OPllist.ccall_WxWW(Clos.fromValue(setEnv.level().getField(21, "=")), key,
                            Word.U.fromValue(((Record) Word.U.fromValue(((Record) setBucket).getField(0, "elt")))
                            .getField(0, "lft"))).toBool()) {
                        target = 13;
                        continue;
                    }
                    setPrevious = setBucket;
                    setBucket = Word.U.fromValue(((Record) setBucket).getField(1, "next"));
                    target = 11;
                    continue;
                }
                exportIds[0] = Word.U.fromSInt(783167045);
                exportTypes[0] = Word.U.fromSInt(162693356);
                exportValues[0] = result;
                exportIds[1] = Word.U.fromSInt(835788940);
                exportTypes[1] = Word.U.fromSInt(33717313);
                exportValues[1] = Word.U.fromSInt(1021);
                return dom;
            }
            // measure the length of the name
            current = ((char[]) name)[nameLength];
            if (current == '\0') {
                target = 7;
                continue;
            }
            nameLength++;
            target = 6;
        }
    }

    private Fn C3_sit__extree_MINUS_init = new Fn("C3_sit__extree_MINUS_init") {
        public Value ocall(final Env parentEnv, final Value... args)
        {
            return (Value) c3_sit__extree_MINUS_init(parentEnv, args[0].toSInt());
        }
    }; 

    private Word c3_sit__extree_MINUS_init(final Env parentEnv, final int k) {
        EnvRecord level;
        int target = -1;
        level = parentEnv.level();
        while (true) {
            switch (target) {
            case -1:
                if (!level.getField(5, "").toBool()) {
                    target = 0;
                    continue;
                }
                break;
            case 0:
                level.setField(5, "", Value.U.fromBool(true));
                sit_OPllist.ccall_Xx(sit_extree_init);     // call sit_extree
            }
            return Word.U.fromValue(Globals.getGlobal("sit_extree_ExpressionTreeOperator_662819091"));
        }
    }

    private Fn C4_sit__OPlist_MINUS_init = new Fn("C4_sit__OPlist_MINUS_init") {
        public Value ocall(final Env parentEnv, final Value... args)
        {
            return (Value) c4_sit__OPlist_MINUS_init(parentEnv, args[0].toSInt());
        }
    }; 

    private Word c4_sit__OPlist_MINUS_init(final Env parentEnv, final int k) {
        EnvRecord level;
        int target = -1;
        level = parentEnv.level();
        while (true) {
            switch (target) {
            case -1:
                if (!level.getField(6, "").toBool()) {
                    target = 0;
                    continue;
                }
                break;
            case 0:
                level.setField(6, "", Value.U.fromBool(true));
                sit_OPllist.ccall_Xx(sit_OPlist_init);      // call sit_OPlist
            }
            return Word.U.fromValue(Globals.getGlobal("sit_OPlist_ExpressionTreeList_736719299"));
        }
    }

    private Fn C5_ald__symbol_MINUS_init = new Fn("C5_ald__symbol_MINUS_init") {
        public Value ocall(final Env parentEnv, final Value... args)
        {
            return (Value) c5_ald__symbol_MINUS_init(parentEnv, args[0].toSInt());
        }
    }; 

    private Word c5_ald__symbol_MINUS_init(final Env parentEnv, final int k) {
        EnvRecord level;
        int target = -1;
        level = parentEnv.level();
        while (true) {
            switch (target) {
            case -1:
                if (!level.getField(7, "").toBool()) {
                    target = 0;
                    continue;
                }
                break;
            case 0:
                level.setField(7, "", Value.U.fromBool(true));
                sit_OPllist.ccall_Xx(ald_symbol_init);      // call ald_symbol
            }
            return Word.U.fromValue(Globals.getGlobal("ald_symbol_Symbol_595542677"));
        }
    }

    private static Word ccall_WxW(Clos _0, Word _1) {
        Value result = _0.call(new Value[]{(Value) _1});
        return Word.U.fromValue(result);
    }

    private static void ccall_XxWRRR(Clos _0, Word _1, Record _2, Record _3, Record _4) {
        _0.call(new Value[]{(Value) _1, _2, _3, _4});
    }

    private static Word ccall_WxWWW(Clos _0, Word _1, Word _2, Word _3) {
        Value result = _0.call(new Value[]{(Value) _1, (Value) _2, (Value) _3});
        return Word.U.fromValue(result);
    }

    private static Word ccall_WxWRW(Clos _0, Word _1, Record _2, Word _3) {
        Value result = _0.call(new Value[]{(Value) _1, _2, (Value) _3});
        return Word.U.fromValue(result);
    }

    private static MultiRecord ccall_CCCCx(Clos _0) {
        Value result = _0.call(new Value[]{});
        return result.toMulti();
    }

    private static Word ccall_Wx(Clos _0) {
        Value result = _0.call(new Value[]{});
        return Word.U.fromValue(result);
    }

    private static void ccall_XxW(Clos _0, Word _1) {
        _0.call(new Value[]{(Value) _1});
    }

    private static Word ccall_WxA(Clos _0, char[] _1) {
        Value result = _0.call(new Value[]{Value.U.fromArray(_1)});
        return Word.U.fromValue(result);
    }

    private static Word ccall_WxWW(Clos _0, Word _1, Word _2) {
        Value result = _0.call(new Value[]{(Value) _1, (Value) _2});
        return Word.U.fromValue(result);
    }

    private static Word ccall_WxWI(Clos _0, Word _1, int _2) {
        Value result = _0.call(new Value[]{(Value) _1, Value.U.fromSInt(_2)});
        return Word.U.fromValue(result);
    }

    private static void ccall_Xx(Clos _0) {
        _0.call(new Value[]{});
    }

    private static Word ccall_WxC(Clos _0, Clos _1) {
        Value result = _0.call(new Value[]{_1});
        return Word.U.fromValue(result);
    }

    private static void ccall_XxWW(Clos _0, Word _1, Word _2) {
        _0.call(new Value[]{(Value) _1, (Value) _2});
    }

    private static Word ccall_WxCI(Clos _0, Clos _1, int _2) {
        Value result = _0.call(new Value[]{_1, Value.U.fromSInt(_2)});
        return Word.U.fromValue(result);
    }

    private static Word ccall_WxWII(Clos _0, Word _1, int _2, int _3) {
        Value result = _0.call(new Value[]{(Value) _1, Value.U.fromSInt(_2), Value.U.fromSInt(_3)});
        return Word.U.fromValue(result);
    }

    private static Clos ccall_CxW(Clos _0, Word _1) {
        Value result = _0.call(new Value[]{(Value) _1});
        return Clos.fromValue(result);
    }

    private final static Format FORMAT_5 = new Format(3);

    private final static Format FORMAT_7 = new Format(8);

    private final static Format FORMAT_8 = new Format(1);

    private final static Format FORMAT_13 = new Format(2);

    private final static Format FORMAT_15 = new Format(2);
}
