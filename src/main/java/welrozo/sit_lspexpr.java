/*
 * Parses a token stream from a scanner into trees built from result, union, node and list records,
 * and registers that parser as a domain that exports parser, parse!, eof? and lastError. The body
 * run by run() builds a file-level environment. It holds lazily loaded scanner, reader and
 * list-operator values plus a scan! function. It then hands domainMake a two-stage closure
 * (addLevel0, then addLevel1) that fills a domain-level environment with the exported closures. A
 * parser record keeps the reader and an error code: parse! scans one token and passes it to the
 * token-taking parse!, which handles atoms, bracketed lists and prefix forms by recursing through
 * prefix and through itself. Failure is reported as a null result plus errorCode, which is -1 when
 * eof? is true, -3 for a token that cannot start an expression, and 0 after a token that can.
 */
package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.FoamException;
import foamj.Format;
import foamj.Globals;
import foamj.Record;
import foamj.Value;
import foamj.Word;

/**
 * The constructor only prepares closures, and run() executes the body. Parse state lives in Env
 * records and parser records, not in fields of this object.
 */
public class sit_lspexpr implements FoamClass {
    /* size, nsize, values */
    private static Format ARRAY_FORMAT = new Format(3);
    /* sreader, errorCode */
    private static Format PARSER_FORMAT = new Format(2);
    /**
     * Slots of the domain-level record filled by addLevel1: 0 is the scanning parse!, 1 the
     * token-taking parse!, 2 lastError, 3 eof?, 4 parser, and 5 the domain hashcode as an int.
     */
    private static Format DOMAIN_LEVEL_FORMAT = new Format(6);
    /**
     * Slots of the file-level record filled by the body: 0 ExpressionTreeLispList, 1 ParserReader,
     * 2 Scanner, 3 scan!, 4 dom, and 5 to 7 the load flags of the scanner, OPllist and parser init
     * functions.
     */
    private static Format FILE_LEVEL_FORMAT = new Format(8);
    /* tag, value */
    private static Format UNION_FORMAT = new Format(2);
    /* val */
    private static Format RESULT_FORMAT = new Format(1);
    /* elt, next */
    private static Format LIST_FORMAT = new Format(2);
    /* oper, argum */
    private static Format NODE_FORMAT = new Format(2);
    /**
     * Closure over this unit's body with a null environment; run() calls its program with that
     * environment and no arguments.
     */
    private Clos sit_lspexpr_init; /* Fn(0) */
    /**
     * Loader of the runtime unit, called at the start of the body before any global is read.
     */
    private Clos runtime_init; /* Fn(0) */
    /**
     * Loader of sit_scanner, called only from scannerInit and only while file-level flag slot 5 is
     * false.
     */
    private Clos sit_scanner_init; /* Fn(0) */
    /**
     * Loader of sit_OPllist, called only from opListInit and only while file-level flag slot 6 is
     * false.
     */
    private Clos sit_OPllist_init; /* Fn(0) */
    /**
     * Loader of sit_parser, called only from parserInit and only while file-level flag slot 7 is
     * false.
     */
    private Clos sit_parser_init; /* Fn(0) */
    private FoamContext ctxt;

    /**
     * Only builds closures: no unit is loaded and nothing is registered until run() is called.
     */
    public sit_lspexpr(FoamContext ctxt){
        this.ctxt = ctxt;
        sit_lspexpr_init = new Clos(null, sitLspexprFn);
        runtime_init = ctxt.createLoadFn("runtime");
        sit_scanner_init = ctxt.createLoadFn("sit_scanner");
        sit_OPllist_init = ctxt.createLoadFn("sit_OPllist");
        sit_parser_init = ctxt.createLoadFn("sit_parser");
    }

    public void run(){
        // Each call runs the body again, which builds a fresh file-level environment and stores a
        // new domain value in the global.
        sit_lspexpr_init.getProg().ocall(sit_lspexpr_init.getEnv(), new Value[]{});
    }

    /**
     * Gives the body the Fn calling shape. The body works purely through Globals and environment
     * records, so the adapter returns null.
     */
    private Fn sitLspexprFn = new Fn("C0_sit__lspexpr") {
        public Value ocall(Env env, Value ... args) {
            sitLspexprBody(env);
            return null;
        }
    };

    /**
     * Builds the file-level environment that every closure made here captures, registers export
     * names and the domain, and fills the file-level slots. The parse functions later reach these
     * slots by taking parent() twice from the domain-level environment.
     */
    private void sitLspexprBody(Env parentEnv){
        Clos parserInitClos = null;
        Clos scannerInitClos = null;
        Clos opListInitClos = null;
        // parentEnv is the null environment passed by run(). This record is the FILE_LEVEL_FORMAT
        // one that the init and parse functions read.
        Env env = new Env(new EnvRecord(FILE_LEVEL_FORMAT), parentEnv);
        EnvRecord level = env.level();
        // The runtime loader runs before any of the global reads below, such as noOperation,
        // domainMake and rtAddStrings.
        invokeVoid(runtime_init);
        // Rebinds the sit_lspexpr global to the closure held in the noOperation global.
        Globals.setGlobal("sit_lspexpr", Clos.fromValue(Globals.getGlobal("noOperation")));
        // All three init closures capture env, so when called they read and set the load flags in
        // slots 5 to 7 of this record.
        parserInitClos = new Clos(env, parserInitFn);
        scannerInitClos = new Clos(env, scannerInitFn);
        opListInitClos = new Clos(env, opListInitFn);
        // domainMake receives the addLevel0 closure, whose result is the addLevel1 closure that
        // fills in the domain's exports. Whatever domainMake returns is stored under the long
        // global name.
        Globals.setGlobal("sit_lspexpr_LispExpressionParser_540807960",
                (Value) invokeWordClos(Clos.fromValue(Globals.getGlobal("domainMake")), new Clos(env, addLevel0Fn)));
        /* flags: sit_scanner, sit_OPllist and sit_parser loaded */
        level.setField(5, "", Value.U.fromBool(false));
        // The flags start false so the first call of each init function loads its unit. These
        // writes come before the lazy slots below are created from the init closures.
        level.setField(6, "", Value.U.fromBool(false));
        level.setField(7, "", Value.U.fromBool(false));
        // Ids and names are parallel arrays, so entry i of one pairs with entry i of the other.
        // addLevel1 uses the same id for the function exported under each name.
        Word[] exportIds = new Word[4];
        Word[] exportNames = new Word[4];
        exportIds[0] = Word.U.fromSInt(519596210);
        exportNames[0] = Word.U.fromArray("parse!\0".toCharArray());
        exportIds[1] = Word.U.fromSInt(990235759);
        exportNames[1] = Word.U.fromArray("lastError\0".toCharArray());
        exportIds[2] = Word.U.fromSInt(290061853);
        exportNames[2] = Word.U.fromArray("eof?\0".toCharArray());
        exportIds[3] = Word.U.fromSInt(519596291);
        exportNames[3] = Word.U.fromArray("parser\0".toCharArray());
        // Each array is wrapped in an ARRAY_FORMAT record with size and nsize both 4, which is the
        // shape passed to rtAddStrings here and to domainAddExports! in addLevel1.
        Record idArray = new Record(ARRAY_FORMAT);
        idArray.setField(0, "size", Value.U.fromSInt(4));
        idArray.setField(1, "nsize", Value.U.fromSInt(4));
        idArray.setField(2, "values", (Value) Word.U.fromArray(exportIds));
        Record nameArray = new Record(ARRAY_FORMAT);
        nameArray.setField(0, "size", Value.U.fromSInt(4));
        nameArray.setField(1, "nsize", Value.U.fromSInt(4));
        nameArray.setField(2, "values", (Value) Word.U.fromArray(exportNames));
        // Registers the four id and name pairs in one call, with the id record first and the name
        // record second.
        invokeVoid2(Clos.fromValue(Globals.getGlobal("rtAddStrings")), Word.U.fromRec(idArray), Word.U.fromRec(nameArray));
        // ParserReader is not loaded here. rtLazyCatFrInit gets parserInitClos and index 0, and
        // domainAddDefaults! in addLevel1 reads this slot.
        level.setField(1, "ParserReader",
                (Value) invokeWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), parserInitClos, 0));
        // Scanner is set up the same lazy way through rtLazyDomFrInit and scannerInitClos, which
        // loads sit_scanner on first use.
        level.setField(2, "Scanner",
                (Value) invokeWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), scannerInitClos, 0));
        // dom copies the Scanner slot because the export lookup below reads slot 4. This write has
        // to come before the scan! assignment.
        level.setField(4, "dom", (Value) Word.U.fromValue(level.getField(2, "Scanner")));
        // scan! is the export that rtDelayedGetExport! fetches from dom with two id numbers,
        // adapted by stdGetWordRetWord0. Every token read in the parse functions calls this slot
        // with a parser's sreader.
        level.setField(3, "scan!",
                invokeClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                invokeWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(level.getField(4, "dom")), 459299283, 580078466)));
        // The lazily loaded value placed as the operator of every bracketed list node that
        // parseWithToken and prefix build.
        level.setField(0, "ExpressionTreeLispList",
                (Value) invokeWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), opListInitClos, 0));
    }

    /**
     * Passes the domain argument to addLevel0 and returns the closure for the second stage.
     */
    private Fn addLevel0Fn = new Fn("C1_addLevel0") {
      public Value ocall(Env env, Value ... args) {
          Clos ret = addLevel0(env,Word.U.fromValue(args[0]));
          return ret;
      }
    };

    /**
     * First domain stage: gives the domain its name function and hash number, then returns a
     * closure for addLevel1 that captures a new environment.
     */
    private Clos addLevel0(Env parentEnv, Word domain){
        // This environment has no record and only links to the file-level environment. Because the
        // addLevel1 closure captures it, addLevel1 reaches the file level with one parent() call
        // and the parse functions with two.
        Env env = new Env(null, parentEnv);
        // The name function comes from rtConstNameFn applied to the NUL-terminated
        // LispExpressionParser characters.
        invokeWord2(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), domain,
                invokeWordChars(Clos.fromValue(Globals.getGlobal("rtConstNameFn")), "LispExpressionParser\0".toCharArray()));
        invokeWordInt(Clos.fromValue(Globals.getGlobal("domainAddHash!")), domain, 277642857);
        return new Clos(env, addLevel1Fn);
    }

    /**
     * Unpacks the domain and hashcode arguments for addLevel1 and returns the domain as a Value.
     */
    private Fn addLevel1Fn = new Fn("C2_addLevel1") {
        public Value ocall(Env env, Value ... args) {
            Word ret = addLevel1(env,Word.U.fromValue(args[0]),Word.U.fromValue(args[1]));
            return (Value)ret;
        }
    };

    /**
     * Second domain stage. It creates the domain-level environment with the five parse closures,
     * derives a hash for each of the four exports, registers the export arrays and defaults, and
     * returns the same domain.
     */
    private Word addLevel1(Env parentEnv, Word domain, Word hashcode){
        int parserHash = 0;
        int eofHash = 0;
        int lastErrorHash = 0;
        int parseHash = 0;
        // parentEnv is the record-less environment from addLevel0, so its parent is the file-level
        // environment holding ParserReader.
        Env fileEnv = parentEnv.parent();
        // Every closure stored below captures this environment, so inside them env.level() is this
        // record and env.parent().parent() is the file level.
        Env env = new Env(new EnvRecord(DOMAIN_LEVEL_FORMAT), parentEnv);
        EnvRecord level = env.level();
        EnvRecord fileLevel = fileEnv.level();
        Word[] exportIds = new Word[4];
        Word[] exportHashes = new Word[4];
        Word[] exportFns = new Word[4];
        // The dispatch is made before any export is registered and is handed to domainAddDefaults!
        // below.
        Word dispatch = invokeWord(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")), domain);
        // Keeps the hashcode as an int in slot 5. Every export hash below is derived from it.
        level.setField(5, "", Value.U.fromSInt(hashcode.toSInt()));
        // Slot 0 gets the scanning parse! and slot 1 the token-taking parse!. Both carry the name
        // parse!, but only slot 0 is exported. The parse functions reach slot 1 through the
        // environment.
        level.setField(4, "parser", new Clos(env, parserFn));
        level.setField(3, "eof?", new Clos(env, eofFn));
        level.setField(2, "lastError", new Clos(env, lastErrorFn));
        level.setField(0, "parse!", new Clos(env, parseFn));
        level.setField(1, "parse!", new Clos(env, parseWithTokenFn));
        // parser's hash combines the hashcode with one constant directly. The other three first
        // combine the hashcode into selfHash and then into signatureHash, and each mixes its own
        // constant with that shared value, so all four change whenever the hashcode changes.
        parserHash = foamj.Math.hashCombine(level.getField(5, "").toSInt(), 808308368);
        int selfHash = foamj.Math.hashCombine(level.getField(5, "").toSInt(), 51489085);
        int signatureHash = foamj.Math.hashCombine(32236, selfHash);
        eofHash = foamj.Math.hashCombine(740244383, signatureHash);
        lastErrorHash = foamj.Math.hashCombine(33717313, signatureHash);
        parseHash = foamj.Math.hashCombine(117089431, signatureHash);
        // Ids, hashes and functions are parallel arrays of four, each wrapped in an ARRAY_FORMAT
        // record with size and nsize 4.
        Record idArray = new Record(ARRAY_FORMAT);
        idArray.setField(0, "size", Value.U.fromSInt(4));
        idArray.setField(1, "nsize", Value.U.fromSInt(4));
        idArray.setField(2, "values", (Value) Word.U.fromArray(exportIds));
        Record hashArray = new Record(ARRAY_FORMAT);
        hashArray.setField(0, "size", Value.U.fromSInt(4));
        hashArray.setField(1, "nsize", Value.U.fromSInt(4));
        hashArray.setField(2, "values", (Value) Word.U.fromArray(exportHashes));
        Record fnArray = new Record(ARRAY_FORMAT);
        fnArray.setField(0, "size", Value.U.fromSInt(4));
        fnArray.setField(1, "nsize", Value.U.fromSInt(4));
        fnArray.setField(2, "values", (Value) Word.U.fromArray(exportFns));
        // The arrays are handed over while their elements are still unset; the entries below are
        // written into these same array objects afterwards.
        invokeVoidRecords(Clos.fromValue(Globals.getGlobal("domainAddExports!")), domain, idArray, hashArray, fnArray);
        // Registers defaults from the file-level ParserReader slot together with the dispatch made
        // earlier.
        invokeWord3(Clos.fromValue(Globals.getGlobal("domainAddDefaults!")), domain,
                Word.U.fromValue(fileLevel.getField(1, "ParserReader")), dispatch);
        // Each id matches the id paired with the same name in the body's export list, such as
        // 519596291 with parser and 519596210 with parse!. Id, hash and closure therefore line up
        // at the same index.
        exportIds[0] = Word.U.fromSInt(519596291);
        exportHashes[0] = Word.U.fromSInt(parserHash);
        exportFns[0] = Word.U.fromClos(Clos.fromValue(level.getField(4, "parser")));
        exportIds[1] = Word.U.fromSInt(290061853);
        exportHashes[1] = Word.U.fromSInt(eofHash);
        exportFns[1] = Word.U.fromClos(Clos.fromValue(level.getField(3, "eof?")));
        exportIds[2] = Word.U.fromSInt(990235759);
        exportHashes[2] = Word.U.fromSInt(lastErrorHash);
        exportFns[2] = Word.U.fromClos(Clos.fromValue(level.getField(2, "lastError")));
        exportIds[3] = Word.U.fromSInt(519596210);
        exportHashes[3] = Word.U.fromSInt(parseHash);
        exportFns[3] = Word.U.fromClos(Clos.fromValue(level.getField(0, "parse!")));
        // Returns the domain that was passed in, now carrying its name, hash, exports and
        // defaults.
        return domain;
    }

    /**
     * Takes the reader argument and returns the new parser record as a Value.
     */
    private Fn parserFn = new Fn("C3_parser") {
        public Value ocall(Env env, Value ... args) {
            Word ret = createParser(env,Word.U.fromValue(args[0]));
            return (Value)ret;
        }
    };

    /**
     * New parsers start with errorCode 0, so eof? is false until a parse reads the value-200
     * token. The reader is stored as given and passed to scan! on every token read.
     */
    private Word createParser(Env env, Word reader){
        Record parser = new Record(PARSER_FORMAT);
        parser.setField(0, "sreader", (Value) reader);
        parser.setField(1, "errorCode", (Value) Word.U.fromSInt(0));
        return Word.U.fromRec(parser);
    }

    /**
     * Takes the parser argument and returns the eof? flag as a Value.
     */
    private Fn eofFn = new Fn("C4_eof_QMARK_") {
        public Value ocall(Env env, Value ... args) {
            Word ret = isEof(env,Word.U.fromValue(args[0]));
            return (Value)ret;
        }
    };

    /**
     * True exactly when errorCode is -1. Parsing sets that value when a tag-2 token with value 200
     * arrives where an expression, argument or list element is expected.
     */
    private Word isEof(Env env, Word parser){
        // The parser word is cast straight to a Record, so it has to be a record made by
        // createParser.
        int errorCode = Word.U.fromValue(((Record) parser).getField(1, "errorCode")).toSInt();
        return Word.U.fromBool(errorCode == -1);
    }

    /**
     * Takes the parser argument and returns its error code as a Value.
     */
    private Fn lastErrorFn = new Fn("C5_lastError") {
        public Value ocall(Env env, Value ... args) {
            Word ret = lastError(env,Word.U.fromValue(args[0]));
            return (Value)ret;
        }
    };

    /**
     * Returns the raw code: 0 from createParser or after a token that starts an expression, -1 at
     * the end token, and -3 after a token that cannot start an expression.
     */
    private Word lastError(Env env, Word parser){
        return Word.U.fromValue(((Record) parser).getField(1, "errorCode"));
    }

    /**
     * Adapter with the prefix signature; parseWithToken and prefix itself call prefix directly.
     */
    private Fn prefixFn = new Fn("C6_prefix_BANG_") {
        public Value ocall(Env env, Value ... args) {
            Word ret = prefix(env, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
            return (Value)ret;
        }
    };

    /* Parses the arguments of a prefix form up to the closing token and builds the node for op. */
    private Word prefix(Env env, Word parser, Word op){
        // prefix runs after the opening value 300 and the operator token have been consumed. It
        // reads arguments until a tag-2 token with value 301. Atoms, nested prefix forms and
        // bracketed lists are handled inline, and so is one further level of lists. It returns a
        // result whose tag-1 union holds a node with op as operator and the arguments in reading
        // order. A failed argument, a bad token (-3) or the end token (-1) makes it return null.
        Word[] firstElt = null;
        Record args = null;
        Record argCell = null;
        Record token = null;
        Record argResult = null;
        Record atomResult = null;
        Record atomUnion = null;
        Record listElems = null;
        Record listCell = null;
        Record listResult = null;
        Record listNode = null;
        Record listUnion = null;
        Record reverseCell = null;
        Record listToken = null;
        Record innerToken = null;
        Record elemResult = null;
        Record elemAtomResult = null;
        Record elemAtomUnion = null;
        Record nestedElemResult = null;
        Record nestedElems = null;
        Record nestedCell = null;
        Record nestedResult = null;
        Record nestedNode = null;
        Record nestedUnion = null;
        Record nestedReverseCell = null;
        Record nestedListToken = null;
        Record nestedToken = null;
        Record result = null;
        Record node = null;
        Record union = null;
        Record argsReverseCell = null;
        Record firstCell = null;
        boolean reverseDone = false;
        boolean nestedReverseDone = false;
        boolean argsReverseDone = false;
        Word parsedArg = null;
        Word parsedParen = null;
        Word parsedOpen = null;
        Word parsedInner = null;
        Word nextListToken = null;
        Word listOper = null;
        Word reverseNext = null;
        Word listArgs = null;
        Word reversedList = null;
        Word parsedList = null;
        Word elemWord = null;
        Word elemParen = null;
        Word elemOpen = null;
        Word elemInner = null;
        Word nextNestedToken = null;
        Word nestedOper = null;
        Word nestedReverseNext = null;
        Word nestedArgs = null;
        Word nestedReversed = null;
        Word parsedNestedList = null;
        Word argsReverseNext = null;
        Word finalArgs = null;
        Word reversedArgs = null;
        int tokenCode = 0;
        int tokenOpenCode = 0;
        int listCloseCode = 0;
        int tokenEofCode = 0;
        int innerEofCode = 0;
        int listOpenCode = 0;
        int nestedCloseCode = 0;
        int listEofCode = 0;
        int nestedEofCode = 0;
        // env is the domain-level environment, so two parent() calls reach the file level, which
        // holds scan! and ExpressionTreeLispList.
        Env fileEnv = env.parent().parent();
        EnvRecord level = env.level();
        EnvRecord fileLevel = fileEnv.level();
        // The first argument is read through the scanning parse! in slot 0, so it can be any
        // expression. For a form like 300, op, 301, that call sees 301, sets errorCode -3 and
        // returns null, and prefix then returns null. A form therefore needs at least one
        // argument.
        Record uexpr = (Record) invokeWord(Clos.fromValue(level.getField(0, "parse!")), parser);
        // target chooses the next state; -1 is the entry state, and each state sets target and
        // continues the loop.
        int target = -1;
        // Each labeled block ends with a tail step, and breaking that label runs the tail.
        // scanNext scans the next token, reverseArgs steps the argument reversal, and addArg
        // appends argResult. argParsed, parenParsed and openParsed pass a parsed value outward.
        // checkListToken tests a list token, reverseList steps the list reversal, listParsed hands
        // the list over and buildList builds the list node. A plain break out of the switch
        // appends a list element.
        while (true) {
            scanNext: {
                reverseArgs: {
                    addArg: {
                        argParsed: {
                            parenParsed: {
                                openParsed: {
                                    checkListToken: {
                                        reverseList: {
                                            listParsed: {
                                                buildList: {
                                                    switch (target) {
                                                        case -1:
                                                            // A null first argument leads to target 0, which
                                                            // returns null without scanning anything further.
                                                            if (uexpr == null) {
                                                                target = 0;
                                                                continue;
                                                            }
                                                            // args starts with the first argument's union. Later
                                                            // arguments are pushed on the front, so args holds
                                                            // reverse reading order until the closing token.
                                                            firstElt = new Word[1];
                                                            firstElt[0] = Word.U.fromValue(uexpr.getField(0, "val"));
                                                            firstCell = new Record(LIST_FORMAT);
                                                            firstCell.setField(0, "elt", (Value) firstElt[0]);
                                                            firstCell.setField(1, "next", (Value) null);
                                                            args = firstCell;
                                                            break scanNext;
                                                        case 0:
                                                            return null;
                                                        // After an argument has been appended, this breaks
                                                        // to the scan of the next token.
                                                        case 1:
                                                            break scanNext;
                                                        // A token that is not the closing one. A tag-2 token
                                                        // first gets the end check (target 26); any other
                                                        // tag goes to the general dispatch at 25.
                                                        case 2:
                                                            if (2 != token.getField(0, "tag").toSInt()) {
                                                                target = 25;
                                                                continue;
                                                            }
                                                            if (token.getField(0, "tag").toSInt() == 2) {
                                                                target = 26;
                                                                continue;
                                                            }
                                                            throw new FoamException(103);
                                                        case 3:
                                                            return null;
                                                        // The token after an argument has tag 2. Value 301
                                                        // ends the form; any other value is parsed as
                                                        // another argument through target 2.
                                                        case 4:
                                                            tokenCode = Word.U.fromValue(token.getField(1, "value")).toSInt();
                                                            if (301 != tokenCode) {
                                                                target = 2;
                                                                continue;
                                                            }
                                                            // reversedArgs starts as the head cell, and
                                                            // detaching its next makes that cell the tail of the
                                                            // reversed list. argsReverseCell then walks the
                                                            // remaining cells.
                                                            reversedArgs = Word.U.fromRec(args);
                                                            // An args list without cells skips reversal and goes
                                                            // to target 53, which builds the node with that null
                                                            // list.
                                                            if (args == null) {
                                                                target = 53;
                                                                continue;
                                                            }
                                                            argsReverseCell = (Record) Word.U.fromValue(args.getField(1, "next"));
                                                            args.setField(1, "next", (Value) null);
                                                            break reverseArgs;
                                                        // Targets 1, 5, 7, 8, 10, 16, 21, 22, 24 and 55 only
                                                        // break to a labeled tail, and 29 breaks out of the
                                                        // switch to the list-element append. This is how a
                                                        // tail is re-entered from inside the switch.
                                                        case 5:
                                                            break addArg;
                                                        // Tag-0 argument, built as an atom at target 14.
                                                        case 6:
                                                            if (token.getField(0, "tag").toSInt() == 0) {
                                                                target = 14;
                                                                continue;
                                                            }
                                                            throw new FoamException(103);
                                                        case 7:
                                                            break argParsed;
                                                        case 8:
                                                            break parenParsed;
                                                        // Argument token that cannot start an expression:
                                                        // tag 1, or tag 2 with a value other than 300 or
                                                        // 200. It sets -3 and a null argument, which passes
                                                        // through parenParsed and argParsed to addArg and
                                                        // makes prefix return null.
                                                        case 9:
                                                            ((Record) parser)
                                                                    .setField(1, "errorCode",
                                                                    (Value) Word.U.fromSInt(-3));
                                                            parsedParen = null;
                                                            target = 8;
                                                            continue;
                                                        case 10:
                                                            break openParsed;
                                                        // After a 300, a tag-1 token starts a nested prefix
                                                        // form, with that token's value as its operator.
                                                        case 11:
                                                            if (innerToken.getField(0, "tag").toSInt() == 1) {
                                                                target = 15;
                                                                continue;
                                                            }
                                                            throw new FoamException(103);
                                                        // A nested form's result, null or not, is carried to
                                                        // the openParsed tail and appended as the argument.
                                                        case 12:
                                                            parsedOpen = parsedInner;
                                                            target = 10;
                                                            continue;
                                                        // Tag-2 argument token. Only value 300 opens a
                                                        // group; any other value goes to the -3 error at
                                                        // target 9.
                                                        case 13:
                                                            tokenOpenCode = Word.U.fromValue(token.getField(1, "value")).toSInt();
                                                            if (300 != tokenOpenCode) {
                                                                target = 9;
                                                                continue;
                                                            }
                                                            // Reads the token after the opening 300. Its tag and
                                                            // value decide between a nested prefix form, the end
                                                            // token and a bracketed list.
                                                            innerToken = (Record) invokeWord(Clos.fromValue(fileLevel.getField(3,
                                                                    "scan!")),
                                                                    Word.U.fromValue(((Record) parser)
                                                                    .getField(0, "sreader")));
                                                            if (2 != innerToken.getField(0, "tag").toSInt()) {
                                                                target = 27;
                                                                continue;
                                                            }
                                                            if (innerToken.getField(0, "tag").toSInt() == 2) {
                                                                target = 28;
                                                                continue;
                                                            }
                                                            throw new FoamException(103);
                                                        // An atom argument becomes a union with tag 0
                                                        // holding the token's value, wrapped in a result
                                                        // record like every other parse result.
                                                        case 14:
                                                            atomUnion = new Record(UNION_FORMAT);
                                                            atomUnion.setField(0, "tag", Value.U.fromSInt(0));
                                                            atomUnion.setField(1, "value",
                                                                    (Value) Word.U.fromValue(token.getField(1, "value")));
                                                            atomResult = new Record(RESULT_FORMAT);
                                                            atomResult.setField(0, "val", (Value) Word.U.fromRec(atomUnion));
                                                            parsedArg = Word.U.fromRec(atomResult);
                                                            target = 7;
                                                            continue;
                                                        // Recursion into prefix consumes the nested form up
                                                        // to its own 301, so the outer loop resumes after
                                                        // it.
                                                        case 15:
                                                            parsedInner = prefix(env, parser,
                                                                    Word.U.fromValue(innerToken.getField(1, "value")));
                                                            target = 12;
                                                            continue;
                                                        case 16:
                                                            break checkListToken;
                                                        case 17:
                                                            if (2 != listToken.getField(0, "tag").toSInt()) {
                                                                target = 49;
                                                                continue;
                                                            }
                                                            if (listToken.getField(0, "tag").toSInt() == 2) {
                                                                target = 50;
                                                                continue;
                                                            }
                                                            throw new FoamException(103);
                                                        // A failed list element makes the whole list null,
                                                        // which then becomes a null argument and a null
                                                        // result from prefix.
                                                        case 18:
                                                            parsedList = null;
                                                            target = 24;
                                                            continue;
                                                        // List token with tag 2. Value 301 closes the
                                                        // bracketed list, with the file-level
                                                        // ExpressionTreeLispList as its operator; any other
                                                        // value is parsed as an element through target 17.
                                                        case 19:
                                                            listCloseCode = Word.U.fromValue(listToken.getField(1, "value")).toSInt();
                                                            if (301 != listCloseCode) {
                                                                target = 17;
                                                                continue;
                                                            }
                                                            listOper = Word.U.fromValue(fileLevel.getField(0,
                                                                    "ExpressionTreeLispList"));
                                                            reversedList = Word.U.fromRec(listElems);
                                                            if (listElems == null) {
                                                                target = 20;
                                                                continue;
                                                            }
                                                            // In-place reversal, as for args. Elements read as
                                                            // a, b, c are stored as c, b, a; c is cut off as the
                                                            // new tail, and the walk relinks b and then a in
                                                            // front of it, giving a, b, c.
                                                            reverseCell = (Record) Word.U.fromValue(listElems.getField(1, "next"));
                                                            listElems.setField(1, "next", (Value) null);
                                                            break reverseList;
                                                        // No elements came before the 301, so the list node
                                                        // gets a null argument list.
                                                        case 20:
                                                            listArgs = Word.U.fromRec(listElems);
                                                            target = 21;
                                                            continue;
                                                        case 21:
                                                            break buildList;
                                                        case 22:
                                                            break reverseList;
                                                        // Reversal finished: the reversed chain becomes the
                                                        // node's argument list.
                                                        case 23:
                                                            listArgs = reversedList;
                                                            break buildList;
                                                        case 24:
                                                            break listParsed;
                                                        // General argument dispatch for a token that is not
                                                        // the end token. errorCode goes back to 0 for this
                                                        // token; then tag 0 is an atom, tag 2 goes to target
                                                        // 13, and any other tag is an error.
                                                        case 25:
                                                            ((Record) parser)
                                                                    .setField(1, "errorCode",
                                                                    (Value) Word.U.fromSInt(0));
                                                            if (token.getField(0, "tag").toSInt() == 0) {
                                                                target = 6;
                                                                continue;
                                                            }
                                                            if (2 != token.getField(0, "tag").toSInt()) {
                                                                target = 9;
                                                                continue;
                                                            }
                                                            if (token.getField(0, "tag").toSInt() == 2) {
                                                                target = 13;
                                                                continue;
                                                            }
                                                            throw new FoamException(103);
                                                        // Tag-2 token with value 200 sets errorCode -1,
                                                        // which eof? reports, and a null argument, so prefix
                                                        // returns null through target 3.
                                                        case 26:
                                                            tokenEofCode = Word.U.fromValue(token.getField(1, "value")).toSInt();
                                                            if (200 != tokenEofCode) {
                                                                target = 25;
                                                                continue;
                                                            }
                                                            ((Record) parser)
                                                                    .setField(1, "errorCode",
                                                                    (Value) Word.U.fromSInt(-1));
                                                            argResult = null;
                                                            break addArg;
                                                        // A token after an opening 300 that is neither tag 1
                                                        // nor the end token is itself the first list token.
                                                        // listElems restarts empty for this list.
                                                        case 27:
                                                            if (innerToken.getField(0, "tag").toSInt() == 1) {
                                                                target = 11;
                                                                continue;
                                                            }
                                                            listToken = innerToken;
                                                            listElems = null;
                                                            break checkListToken;
                                                        // The end token right after an opening 300 sets -1
                                                        // and a null argument.
                                                        case 28:
                                                            innerEofCode = Word.U.fromValue(innerToken.getField(1, "value")).toSInt();
                                                            if (200 != innerEofCode) {
                                                                target = 27;
                                                                continue;
                                                            }
                                                            ((Record) parser)
                                                                    .setField(1, "errorCode",
                                                                    (Value) Word.U.fromSInt(-1));
                                                            parsedOpen = null;
                                                            break openParsed;
                                                        // Breaks out of the switch to the step that appends
                                                        // elemResult to the current list.
                                                        case 29:
                                                            break;
                                                        // List element with tag 0, built as an atom at
                                                        // target 38.
                                                        case 30:
                                                            if (listToken.getField(0, "tag").toSInt() == 0) {
                                                                target = 38;
                                                                continue;
                                                            }
                                                            throw new FoamException(103);
                                                        // Targets 31, 32 and 34 pass an element value
                                                        // outward into elemResult and on to the append step.
                                                        case 31:
                                                            elemResult = (Record) elemWord;
                                                            target = 29;
                                                            continue;
                                                        case 32:
                                                            elemWord = elemParen;
                                                            elemResult = (Record) elemWord;
                                                            target = 29;
                                                            continue;
                                                        // A list element token that cannot start an
                                                        // expression sets -3 and a null element, which
                                                        // aborts the list.
                                                        case 33:
                                                            ((Record) parser)
                                                                    .setField(1, "errorCode",
                                                                    (Value) Word.U.fromSInt(-3));
                                                            elemParen = null;
                                                            target = 32;
                                                            // Tag-1 token after an opening 300 inside a list
                                                            // starts a nested prefix form.
                                                            continue;
                                                        case 34:
                                                            elemParen = elemOpen;
                                                            elemWord = elemParen;
                                                            elemResult = (Record) elemWord;
                                                            target = 29;
                                                            continue;
                                                        case 35:
                                                            if (nestedToken.getField(0, "tag").toSInt() == 1) {
                                                                target = 39;
                                                                continue;
                                                            }
                                                            throw new FoamException(103);
                                                        case 36:
                                                            elemOpen = elemInner;
                                                            target = 34;
                                                            continue;
                                                        // List element with tag 2. Value 300 opens a nested
                                                        // group whose next token is scanned here; any other
                                                        // value is the -3 error.
                                                        case 37:
                                                            listOpenCode = Word.U.fromValue(listToken.getField(1, "value")).toSInt();
                                                            if (300 != listOpenCode) {
                                                                target = 33;
                                                                continue;
                                                            }
                                                            nestedToken = (Record) invokeWord(Clos.fromValue(fileLevel.getField(3,
                                                                    "scan!")),
                                                                    Word.U.fromValue(((Record) parser)
                                                                    .getField(0, "sreader")));
                                                            if (2 != nestedToken.getField(0, "tag").toSInt()) {
                                                                target = 51;
                                                                continue;
                                                            }
                                                            if (nestedToken.getField(0, "tag").toSInt() == 2) {
                                                                target = 52;
                                                                continue;
                                                            }
                                                            throw new FoamException(103);
                                                        // An element atom has the same union-and-result
                                                        // shape as an argument atom.
                                                        case 38:
                                                            elemAtomUnion = new Record(UNION_FORMAT);
                                                            elemAtomUnion.setField(0, "tag", Value.U.fromSInt(0));
                                                            elemAtomUnion.setField(1, "value",
                                                                    (Value) Word.U.fromValue(listToken.getField(1, "value")));
                                                            elemAtomResult = new Record(RESULT_FORMAT);
                                                            elemAtomResult.setField(0, "val", (Value) Word.U.fromRec(elemAtomUnion));
                                                            elemWord = Word.U.fromRec(elemAtomResult);
                                                            target = 31;
                                                            continue;
                                                        // Recursion for a prefix form inside a list element;
                                                        // its result becomes the element.
                                                        case 39:
                                                            elemInner = prefix(env, parser,
                                                                    Word.U.fromValue(nestedToken.getField(1, "value")));
                                                            target = 36;
                                                            continue;
                                                        // A nested token that is neither tag 1 nor the end
                                                        // token falls through into case 40 and starts a
                                                        // nested list. The order of these case labels
                                                        // carries that flow, so they must stay adjacent.
                                                        case 51:
                                                            if (nestedToken.getField(0, "tag").toSInt() == 1) {
                                                                target = 35;
                                                                continue;
                                                            }
                                                            nestedListToken = nestedToken;
                                                            nestedElems = null;
                                                        // Loop test for the nested list: a tag-2 token is
                                                        // checked for 301 at target 43, and any other token
                                                        // is an element.
                                                        case 40:
                                                            if (2 != nestedListToken.getField(0, "tag").toSInt()) {
                                                                target = 41;
                                                                continue;
                                                            }
                                                            if (nestedListToken.getField(0, "tag").toSInt() == 2) {
                                                                target = 43;
                                                                continue;
                                                            }
                                                            throw new FoamException(103);
                                                        // At this depth, elements are parsed by the
                                                        // token-taking parse! in domain slot 1, so deeper
                                                        // nesting recurses there rather than inline.
                                                        case 41:
                                                            nestedElemResult = (Record) invokeWord2(Clos.fromValue(level.getField(1,
                                                                    "parse!")), parser, Word.U.fromRec(nestedListToken));
                                                            // A null element leaves the nested list null at
                                                            // target 42, and that null passes up as the element.
                                                            if (nestedElemResult == null) {
                                                                target = 42;
                                                                continue;
                                                            }
                                                            // Pushes the element's union on the front of
                                                            // nestedElems, then scans the next token for the
                                                            // loop test.
                                                            nestedCell = new Record(LIST_FORMAT);
                                                            nestedCell.setField(0, "elt",
                                                                    (Value) Word.U.fromValue(nestedElemResult.getField(0, "val")));
                                                            nestedCell.setField(1, "next", (Value) Word.U.fromRec(nestedElems));
                                                            nestedElems = nestedCell;
                                                            nextNestedToken = invokeWord(Clos.fromValue(fileLevel.getField(3, "scan!")),
                                                                    Word.U.fromValue(((Record) parser)
                                                                    .getField(0, "sreader")));
                                                            nestedListToken = (Record) nextNestedToken;
                                                            target = 40;
                                                            continue;
                                                        case 42:
                                                            parsedNestedList = null;
                                                            target = 48;
                                                            continue;
                                                        // A closing 301 builds the nested list node.
                                                        // Execution falls through into the reversal loop at
                                                        // case 46, which must follow here.
                                                        case 43:
                                                            nestedCloseCode = Word.U.fromValue(nestedListToken.getField(1, "value")).toSInt();
                                                            if (301 != nestedCloseCode) {
                                                                target = 41;
                                                                continue;
                                                            }
                                                            nestedOper = Word.U.fromValue(fileLevel.getField(0,
                                                                    "ExpressionTreeLispList"));
                                                            nestedReversed = Word.U.fromRec(nestedElems);
                                                            if (nestedElems == null) {
                                                                target = 44;
                                                                continue;
                                                            }
                                                            // The head cell is detached as the tail of the
                                                            // reversed chain, the same scheme as the other
                                                            // reversals.
                                                            nestedReverseCell = (Record) Word.U.fromValue(nestedElems.getField(1, "next"));
                                                            nestedElems.setField(1, "next", (Value) null);
                                                        // One reversal step per pass: the current cell is
                                                        // relinked in front of nestedReversed until no cell
                                                        // is left, then target 47.
                                                        case 46:
                                                            nestedReverseDone = nestedReverseCell == null;
                                                            if (nestedReverseDone) {
                                                                target = 47;
                                                                continue;
                                                            }
                                                            nestedReverseNext = Word.U.fromValue(nestedReverseCell.getField(1, "next"));
                                                            nestedReverseCell.setField(1, "next", (Value) nestedReversed);
                                                            nestedReversed = Word.U.fromRec(nestedReverseCell);
                                                            nestedReverseCell = (Record) nestedReverseNext;
                                                            target = 46;
                                                            continue;
                                                        // No nested elements: the node is built with a null
                                                        // argument list.
                                                        case 44:
                                                            nestedArgs = Word.U.fromRec(nestedElems);
                                                            target = 45;
                                                            continue;
                                                        // Reversal done; execution falls through into case
                                                        // 45 to build the node, then into case 48 to hand it
                                                        // over.
                                                        case 47:
                                                            nestedArgs = nestedReversed;
                                                        // The nested list node uses the file-level
                                                        // ExpressionTreeLispList operator and a tag-1 union,
                                                        // the same shape as a top-level list.
                                                        case 45:
                                                            nestedNode = new Record(NODE_FORMAT);
                                                            nestedNode.setField(0, "oper", (Value) nestedOper);
                                                            nestedNode.setField(1, "argum", (Value) nestedArgs);
                                                            nestedUnion = new Record(UNION_FORMAT);
                                                            nestedUnion.setField(0, "tag", Value.U.fromSInt(1));
                                                            nestedUnion.setField(1, "value", (Value) Word.U.fromRec(nestedNode));
                                                            nestedResult = new Record(RESULT_FORMAT);
                                                            nestedResult.setField(0, "val", (Value) Word.U.fromRec(nestedUnion));
                                                            parsedNestedList = Word.U.fromRec(nestedResult);
                                                        // Passes the nested list, or null, on as the element
                                                        // through target 34.
                                                        case 48:
                                                            elemInner = parsedNestedList;
                                                            elemOpen = elemInner;
                                                            target = 34;
                                                            continue;
                                                        // General dispatch for a list element: errorCode is
                                                        // reset to 0, then tag 0 is an atom, tag 2 goes to
                                                        // 37, and any other tag is the -3 error.
                                                        case 49:
                                                            ((Record) parser)
                                                                    .setField(1, "errorCode",
                                                                    (Value) Word.U.fromSInt(0));
                                                            if (listToken.getField(0, "tag").toSInt() == 0) {
                                                                target = 30;
                                                                continue;
                                                            }
                                                            if (2 != listToken.getField(0, "tag").toSInt()) {
                                                                target = 33;
                                                                continue;
                                                            }
                                                            if (listToken.getField(0, "tag").toSInt() == 2) {
                                                                target = 37;
                                                                continue;
                                                            }
                                                            throw new FoamException(103);
                                                        // The end token where a list element is expected
                                                        // sets -1 and a null element, which aborts the list.
                                                        case 50:
                                                            listEofCode = Word.U.fromValue(listToken.getField(1, "value")).toSInt();
                                                            if (200 != listEofCode) {
                                                                target = 49;
                                                                continue;
                                                            }
                                                            ((Record) parser)
                                                                    .setField(1, "errorCode",
                                                                    (Value) Word.U.fromSInt(-1));
                                                            elemResult = null;
                                                            break;
                                                        // The end token right after a nested opening 300
                                                        // sets -1 and makes the element null.
                                                        case 52:
                                                            nestedEofCode = Word.U.fromValue(nestedToken.getField(1, "value")).toSInt();
                                                            if (200 != nestedEofCode) {
                                                                target = 51;
                                                                continue;
                                                            }
                                                            ((Record) parser)
                                                                    .setField(1, "errorCode",
                                                                    (Value) Word.U.fromSInt(-1));
                                                            elemOpen = null;
                                                            elemParen = elemOpen;
                                                            elemWord = elemParen;
                                                            elemResult = (Record) elemWord;
                                                            target = 29;
                                                            continue;
                                                        // Target 53 builds the node with args as it stands;
                                                        // the reversal path ends at 56.
                                                        case 53:
                                                            finalArgs = Word.U.fromRec(args);
                                                            target = 54;
                                                            continue;
                                                        // Reversal finished; execution falls through into
                                                        // case 54 with the reversed arguments.
                                                        case 56:
                                                            finalArgs = reversedArgs;
                                                        // The final node takes the op passed in and the
                                                        // arguments in reading order, for example op with
                                                        // arguments a then b for 300, op, a, b, 301.
                                                        case 54:
                                                            node = new Record(NODE_FORMAT);
                                                            node.setField(0, "oper", (Value) op);
                                                            node.setField(1, "argum", (Value) finalArgs);
                                                            union = new Record(UNION_FORMAT);
                                                            union.setField(0, "tag", Value.U.fromSInt(1));
                                                            union.setField(1, "value", (Value) Word.U.fromRec(node));
                                                            result = new Record(RESULT_FORMAT);
                                                            result.setField(0, "val", (Value) Word.U.fromRec(union));
                                                            return Word.U.fromRec(result);
                                                        // Continues the argument reversal loop in the
                                                        // reverseArgs tail.
                                                        case 55:
                                                            break reverseArgs;
                                                        default:
                                                            continue;
                                                    }
                                                    // Reached by breaking out of the switch. A null
                                                    // elemResult aborts the list; otherwise the
                                                    // element's union is pushed on the front of
                                                    // listElems and the next list token is scanned.
                                                    if (elemResult == null) {
                                                        target = 18;
                                                        continue;
                                                    }
                                                    listCell = new Record(LIST_FORMAT);
                                                    listCell.setField(0, "elt",
                                                            (Value) Word.U.fromValue(elemResult.getField(0, "val")));
                                                    listCell.setField(1, "next", (Value) Word.U.fromRec(listElems));
                                                    listElems = listCell;
                                                    nextListToken = invokeWord(Clos.fromValue(fileLevel.getField(3, "scan!")),
                                                            Word.U.fromValue(((Record) parser).getField(0, "sreader")));
                                                    listToken = (Record) nextListToken;
                                                    // Target 16 re-enters the checkListToken tail, which
                                                    // tests the new token for the closing 301.
                                                    target = 16;
                                                    continue;
                                                }
                                                // Builds the bracketed list node from listOper and
                                                // listArgs and wraps it in a tag-1 union and a
                                                // result record.
                                                listNode = new Record(NODE_FORMAT);
                                                listNode.setField(0, "oper", (Value) listOper);
                                                listNode.setField(1, "argum", (Value) listArgs);
                                                listUnion = new Record(UNION_FORMAT);
                                                listUnion.setField(0, "tag", Value.U.fromSInt(1));
                                                listUnion.setField(1, "value", (Value) Word.U.fromRec(listNode));
                                                listResult = new Record(RESULT_FORMAT);
                                                listResult.setField(0, "val", (Value) Word.U.fromRec(listUnion));
                                                parsedList = Word.U.fromRec(listResult);
                                            }
                                            // The list, or null, becomes the value after the
                                            // opening 300 and then the argument.
                                            parsedInner = parsedList;
                                            parsedOpen = parsedInner;
                                            target = 10;
                                            continue;
                                        }
                                        // One reversal step per pass: the current cell is relinked
                                        // in front of reversedList until no cell is left, then
                                        // target 23.
                                        reverseDone = reverseCell == null;
                                        if (reverseDone) {
                                            target = 23;
                                            continue;
                                        }
                                        reverseNext = Word.U.fromValue(reverseCell.getField(1, "next"));
                                        reverseCell.setField(1, "next", (Value) reversedList);
                                        reversedList = Word.U.fromRec(reverseCell);
                                        reverseCell = (Record) reverseNext;
                                        target = 22;
                                        continue;
                                    }
                                    // Tests a list token: tag 2 goes to the 301 check at target
                                    // 19, and any other token is an element at target 17.
                                    if (2 != listToken.getField(0, "tag").toSInt()) {
                                        target = 17;
                                        continue;
                                    }
                                    if (listToken.getField(0, "tag").toSInt() == 2) {
                                        target = 19;
                                        continue;
                                    }
                                    throw new FoamException(103);
                                }
                                // The chain openParsed, parenParsed, argParsed moves one value
                                // outward into argResult.
                                parsedParen = parsedOpen;
                            }
                            parsedArg = parsedParen;
                        }
                        argResult = (Record) parsedArg;
                        target = 5;
                        continue;
                    }
                    // A null argument returns null from prefix, keeping the errorCode set where
                    // the failure happened.
                    if (argResult == null) {
                        target = 3;
                        continue;
                    }
                    // Pushes the argument's union on the front of args, then breaks to the scan of
                    // the next token through target 1.
                    argCell = new Record(LIST_FORMAT);
                    argCell.setField(0, "elt", (Value) Word.U.fromValue(argResult.getField(0, "val")));
                    argCell.setField(1, "next", (Value) Word.U.fromRec(args));
                    args = argCell;
                    target = 1;
                    continue;
                }
                // One step of the argument reversal. When no cell is left, target 56 builds the
                // node.
                argsReverseDone = argsReverseCell == null;
                if (argsReverseDone) {
                    target = 56;
                    continue;
                }
                argsReverseNext = Word.U.fromValue(argsReverseCell.getField(1, "next"));
                argsReverseCell.setField(1, "next", (Value) reversedArgs);
                reversedArgs = Word.U.fromRec(argsReverseCell);
                argsReverseCell = (Record) argsReverseNext;
                target = 55;
                continue;
            }
            // Reads the token after an argument. A tag-2 token goes to the 301 check at target 4,
            // and any other token to target 2.
            token = (Record) invokeWord(Clos.fromValue(fileLevel.getField(3, "scan!")),
                    Word.U.fromValue(((Record) parser).getField(0, "sreader")));
            if (2 != token.getField(0, "tag").toSInt()) {
                target = 2;
                continue;
            }
            if (token.getField(0, "tag").toSInt() != 2) {
                throw new FoamException(103);
            }
            target = 4;
        }
    }

    private Fn parseFn = new Fn("C7_parse_BANG_") {
        public Value ocall(Env env, Value ... args) {
            Word ret = parse(env, Word.U.fromValue(args[0]));
            return (Value)ret;
        }
    };

    /**
     * Scans one token from the parser's sreader with the file-level scan! and passes it to the
     * token-taking parse! in domain slot 1. Both are reached through closures stored in the
     * environment records.
     */
    private Word parse(Env env, Word parser){
        // env is the domain-level environment captured in addLevel1, so two parent() calls reach
        // the file level.
        Env fileEnv = env.parent().parent();
        EnvRecord level = env.level();
        EnvRecord fileLevel = fileEnv.level();
        Word token = invokeWord(Clos.fromValue(fileLevel.getField(3, "scan!")),
                Word.U.fromValue(((Record) parser).getField(0, "sreader")));
        return invokeWord2(Clos.fromValue(level.getField(1, "parse!")), parser, token);
    }

    private Fn parseWithTokenFn = new Fn("C8_parse_BANG_") {
        public Value ocall(Env env, Value ... args) {
            Word ret = parseWithToken(env, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
            return (Value)ret;
        }
    };

    /* Parses one expression starting at the given token. */
    private Word parseWithToken(Env env, Word parser, Word token){
        // Dispatches on the token's tag and value. A tag-0 token becomes an atom. A tag-2 token
        // with value 300 opens either a prefix form, when the next token has tag 1, or a list of
        // expressions up to value 301. Value 200 sets -1, and anything else sets -3. For example,
        // 300, x, y, 301 with x and y of tag 0 gives an ExpressionTreeLispList node with arguments
        // x then y.
        Record atomResult = null;
        Record atomUnion = null;
        Record elemResult = null;
        Record elems = null;
        Record cell = null;
        Record listResult = null;
        Record listNode = null;
        Record listUnion = null;
        Record reverseCell = null;
        Record listToken = null;
        Record innerToken = null;
        boolean reverseDone = false;
        Word result = null;
        Word parsed = null;
        Word parsedParen = null;
        Word parsedOpen = null;
        Word parsedInner = null;
        Word nextToken = null;
        Word listOper = null;
        Word reverseNext = null;
        Word listArgs = null;
        Word reversed = null;
        Word parsedList = null;
        int openCode = 0;
        int closeCode = 0;
        int tokenEofCode = 0;
        int innerEofCode = 0;
        // The file level is two parents up from the domain-level environment and supplies scan!
        // and ExpressionTreeLispList.
        Env fileEnv = env.parent().parent();
        EnvRecord level = env.level();
        EnvRecord fileLevel = fileEnv.level();
        // target chooses the next state; -1 is the entry state, and the shared tail after the
        // switch stores parsed and returns it.
        int target = -1;
        while (true) {
            switch (target) {
                // First test: a tag-2 token is checked for the end value 200 at target 21, and
                // other tags go to the general dispatch at 20.
                case -1:
                    if (2 != ((Record) token).getField(0, "tag").toSInt()) {
                        target = 20;
                        continue;
                    }
                    if (((Record) token).getField(0, "tag").toSInt() == 2) {
                        target = 21;
                        continue;
                    }
                    throw new FoamException(103);
                case 0:
                    return result;
                // Tag-0 token, built as an atom at target 9.
                case 1:
                    if (((Record) token).getField(0, "tag").toSInt() == 0) {
                        target = 9;
                        continue;
                    }
                    throw new FoamException(103);
                // Leaves the switch with parsed already set, so the tail returns it.
                case 2:
                    break;
                case 3:
                    parsed = parsedParen;
                    break;
                // Token that cannot start an expression (tag 1, or tag 2 without value 300 or
                // 200): errorCode -3 and a null result.
                case 4:
                    ((Record) parser).setField(1, "errorCode", (Value) Word.U.fromSInt(-3));
                    parsedParen = null;
                    target = 3;
                    continue;
                // Passes the value found after an opening 300 on as the result.
                case 5:
                    parsedParen = parsedOpen;
                    parsed = parsedParen;
                    break;
                // Tag-1 token after an opening 300 starts a prefix form at target 10.
                case 6:
                    if (innerToken.getField(0, "tag").toSInt() == 1) {
                        target = 10;
                        continue;
                    }
                    throw new FoamException(103);
                case 7:
                    parsedOpen = parsedInner;
                    target = 5;
                    continue;
                // Tag-2 token: only value 300 continues, and the token after it is scanned and
                // tested.
                case 8:
                    openCode = Word.U.fromValue(((Record) token).getField(1, "value")).toSInt();
                    if (300 != openCode) {
                        target = 4;
                        continue;
                    }
                    // A tag-2 token here goes to the end check at target 23; any other token is
                    // either a prefix operator or the first list token.
                    innerToken = (Record) invokeWord(Clos.fromValue(fileLevel.getField(3, "scan!")),
                            Word.U.fromValue(((Record) parser).getField(0, "sreader")));
                    if (2 != innerToken.getField(0, "tag").toSInt()) {
                        target = 22;
                        continue;
                    }
                    if (innerToken.getField(0, "tag").toSInt() == 2) {
                        target = 23;
                        continue;
                    }
                    throw new FoamException(103);
                // An atom is a union with tag 0 holding the token's value, wrapped in a result
                // record.
                case 9:
                    atomUnion = new Record(UNION_FORMAT);
                    atomUnion.setField(0, "tag", Value.U.fromSInt(0));
                    atomUnion.setField(1, "value", (Value) Word.U.fromValue(((Record) token).getField(1, "value")));
                    atomResult = new Record(RESULT_FORMAT);
                    atomResult.setField(0, "val", (Value) Word.U.fromRec(atomUnion));
                    parsed = Word.U.fromRec(atomResult);
                    target = 2;
                    continue;
                // prefix reads the form's arguments up to its closing 301, with the tag-1 token's
                // value as the operator.
                case 10:
                    parsedInner = prefix(env, parser, Word.U.fromValue(innerToken.getField(1, "value")));
                    target = 7;
                    continue;
                // A token that is neither tag 1 nor the end token starts a list and falls through
                // into case 11, so those two case labels must stay adjacent.
                case 22:
                    if (innerToken.getField(0, "tag").toSInt() == 1) {
                        target = 6;
                        continue;
                    }
                    listToken = innerToken;
                    elems = null;
                // Loop test for the list: a tag-2 token is checked for 301 at target 14, and any
                // other token is an element.
                case 11:
                    if (2 != listToken.getField(0, "tag").toSInt()) {
                        target = 12;
                        continue;
                    }
                    if (listToken.getField(0, "tag").toSInt() == 2) {
                        target = 14;
                        continue;
                    }
                    throw new FoamException(103);
                case 12:
                    // Each element is parsed by the slot-1 parse! closure, so nested lists and
                    // forms recurse through this same function.
                    elemResult = (Record) invokeWord2(Clos.fromValue(level.getField(1, "parse!")), parser, Word.U.fromRec(listToken));
                    // A null element makes the whole list null at target 13, keeping the element's
                    // errorCode.
                    if (elemResult == null) {
                        target = 13;
                        continue;
                    }
                    // Pushes the element's union on the front of elems, then scans the next token
                    // for the loop test.
                    cell = new Record(LIST_FORMAT);
                    cell.setField(0, "elt", (Value) Word.U.fromValue(elemResult.getField(0, "val")));
                    cell.setField(1, "next", (Value) Word.U.fromRec(elems));
                    elems = cell;
                    nextToken = invokeWord(Clos.fromValue(fileLevel.getField(3, "scan!")),
                            Word.U.fromValue(((Record) parser).getField(0, "sreader")));
                    listToken = (Record) nextToken;
                    target = 11;
                    continue;
                case 13:
                    parsedList = null;
                    target = 19;
                    continue;
                // Value 301 closes the list with the file-level ExpressionTreeLispList as
                // operator; any other value is parsed as an element.
                case 14:
                    closeCode = Word.U.fromValue(listToken.getField(1, "value")).toSInt();
                    if (301 != closeCode) {
                        target = 12;
                        continue;
                    }
                    listOper = Word.U.fromValue(fileLevel.getField(0, "ExpressionTreeLispList"));
                    reversed = Word.U.fromRec(elems);
                    if (elems == null) {
                        target = 15;
                        continue;
                    }
                    // In-place reversal: elements a, b, c are stored as c, b, a; c is cut off as
                    // the tail, and the loop at case 17 relinks b and then a in front.
                    reverseCell = (Record) Word.U.fromValue(elems.getField(1, "next"));
                    elems.setField(1, "next", (Value) null);
                // One reversal step per pass, reached by falling through from case 14 and by
                // continuing with target 17.
                case 17:
                    reverseDone = reverseCell == null;
                    if (reverseDone) {
                        target = 18;
                        continue;
                    }
                    reverseNext = Word.U.fromValue(reverseCell.getField(1, "next"));
                    reverseCell.setField(1, "next", (Value) reversed);
                    reversed = Word.U.fromRec(reverseCell);
                    reverseCell = (Record) reverseNext;
                    target = 17;
                    continue;
                // An empty list before the 301 gives a node with a null argument list.
                case 15:
                    listArgs = Word.U.fromRec(elems);
                    target = 16;
                    continue;
                // Reversal done; execution falls through into case 16 to build the node and then
                // into case 19 to hand it over.
                case 18:
                    listArgs = reversed;
                // The list node gets a tag-1 union, the same shape as prefix nodes, so users tell
                // atoms from nodes by the union tag.
                case 16:
                    listNode = new Record(NODE_FORMAT);
                    listNode.setField(0, "oper", (Value) listOper);
                    listNode.setField(1, "argum", (Value) listArgs);
                    listUnion = new Record(UNION_FORMAT);
                    listUnion.setField(0, "tag", Value.U.fromSInt(1));
                    listUnion.setField(1, "value", (Value) Word.U.fromRec(listNode));
                    listResult = new Record(RESULT_FORMAT);
                    listResult.setField(0, "val", (Value) Word.U.fromRec(listUnion));
                    parsedList = Word.U.fromRec(listResult);
                // The list, or null, becomes the value found after the opening 300.
                case 19:
                    parsedInner = parsedList;
                    parsedOpen = parsedInner;
                    target = 5;
                    continue;
                // General dispatch: errorCode is reset to 0 for this token, then tag 0 is an atom,
                // tag 2 goes to 8, and any other tag to the -3 error.
                case 20:
                    ((Record) parser).setField(1, "errorCode", (Value) Word.U.fromSInt(0));
                    if (((Record) token).getField(0, "tag").toSInt() == 0) {
                        target = 1;
                        continue;
                    }
                    if (2 != ((Record) token).getField(0, "tag").toSInt()) {
                        target = 4;
                        continue;
                    }
                    if (((Record) token).getField(0, "tag").toSInt() == 2) {
                        target = 8;
                        continue;
                    }
                    throw new FoamException(103);
                // A tag-2 token with value 200 sets -1 so that eof? turns true, and returns null
                // at once.
                case 21:
                    tokenEofCode = Word.U.fromValue(((Record) token).getField(1, "value")).toSInt();
                    if (200 != tokenEofCode) {
                        target = 20;
                        continue;
                    }
                    ((Record) parser).setField(1, "errorCode", (Value) Word.U.fromSInt(-1));
                    result = null;
                    return result;
                // The end token right after an opening 300 also sets -1 and yields null.
                case 23:
                    innerEofCode = Word.U.fromValue(innerToken.getField(1, "value")).toSInt();
                    if (200 != innerEofCode) {
                        target = 22;
                        continue;
                    }
                    ((Record) parser).setField(1, "errorCode", (Value) Word.U.fromSInt(-1));
                    parsedOpen = null;
                    parsedParen = parsedOpen;
                    parsed = parsedParen;
                    break;
                default:
                    continue;
            }
            // Shared tail: the value in parsed becomes the result and target 0 returns it.
            result = parsed;
            target = 0;
        }
    }

    /**
     * Takes the index argument as an int and returns the Scanner global found by scannerInit.
     */
    private Fn scannerInitFn = new Fn("C9_sit__scanner_MINUS_init") {
        public Value ocall(Env env, Value ... args) {
            Word ret = scannerInit(env, args[0].toSInt());
            return (Value)ret;
        }
    };

    /**
     * Ignores index. On the first call it sets file-level slot 5 to true and runs the sit_scanner
     * loader, then returns the Scanner global; later calls skip the loader. The flag is set before
     * the loader runs, so a call made while loading is still under way returns at once.
     */
    private Word scannerInit(Env env, int index){
        EnvRecord level = env.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (level.getField(5, "").toBool()) {
                        target = 0;
                        continue;
                    }
                    level.setField(5, "", Value.U.fromBool(true));
                    invokeVoid(sit_scanner_init);
                    break;
                case 0:
                    break;
                default:
                    continue;
            }
            // The global is read on every call, so the value returned is whatever the global holds
            // at that moment.
            return Word.U.fromValue(Globals.getGlobal("sit_scanner_Scanner_1027832872"));
        }
    }

    /**
     * Takes the index argument as an int and returns the list-operator global found by opListInit.
     */
    private Fn opListInitFn = new Fn("C10_sit__OPllist_MINUS_init") {
        public Value ocall(Env env, Value ... args) {
            Word ret = opListInit(env, args[0].toSInt());
            return (Value)ret;
        }
    };

    /**
     * Same pattern as scannerInit, using flag slot 6, the sit_OPllist loader and the
     * ExpressionTreeLispList global.
     */
    private Word opListInit(Env env, int index){
        EnvRecord level = env.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (level.getField(6, "").toBool()) {
                        target = 0;
                        continue;
                    }
                    level.setField(6, "", Value.U.fromBool(true));
                    invokeVoid(sit_OPllist_init);
                    break;
                case 0:
                    break;
                default:
                    continue;
            }
            return Word.U.fromValue(Globals.getGlobal("sit_OPllist_ExpressionTreeLispList_519845897"));
        }
    }

    /**
     * Takes the index argument as an int and returns the ParserReader global found by parserInit.
     */
    private Fn parserInitFn = new Fn("C11_sit__parser_MINUS_init") {
        public Value ocall(Env env, Value ... args) {
            Word ret = parserInit(env, args[0].toSInt());
            return (Value)ret;
        }
    };

    /**
     * Same pattern as scannerInit, using flag slot 7, the sit_parser loader and the ParserReader
     * global.
     */
    private Word parserInit(Env env, int index){
        EnvRecord level = env.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (level.getField(7, "").toBool()) {
                        target = 0;
                        continue;
                    }
                    level.setField(7, "", Value.U.fromBool(true));
                    invokeVoid(sit_parser_init);
                    break;
                case 0:
                    break;
                default:
                    continue;
            }
            return Word.U.fromValue(Globals.getGlobal("sit_parser_ParserReader_014377637"));
        }
    }

    /**
     * These helpers differ only in argument shape. Each builds the Value array for Clos.call,
     * casting Words to Value, and converts the returned Value back to a Word or Clos, or drops it
     * in the void forms.
     */
    private static Word invokeWord(Clos fn, Word arg){
        Value result = fn.call(new Value[] {(Value) arg});
        return Word.U.fromValue(result);
    }

    /**
     * Used for domainAddExports!: the three ARRAY_FORMAT records go in as Values directly after
     * the domain word.
     */
    private static void invokeVoidRecords(Clos fn, Word arg, Record first, Record second, Record third) {
        fn.call(new Value[] {(Value) arg, first, second, third});
    }

    /**
     * Used for domainAddDefaults! with the domain, the ParserReader value and the dispatch.
     */
    private static Word invokeWord3(Clos fn, Word first, Word second, Word third) {
        Value result = fn.call(new Value[] {(Value) first, (Value) second, (Value) third});
        return Word.U.fromValue(result);
    }

    /**
     * Passes the character array as a single Value; the body uses it for the NUL-terminated domain
     * name.
     */
    private static Word invokeWordChars(Clos fn, char[] chars) {
        Value result = fn.call(new Value[] {Value.U.fromArray(chars)});
        return Word.U.fromValue(result);
    }

    private static Word invokeWord2(Clos fn, Word first, Word second) {
        Value result = fn.call(new Value[] {(Value) first, (Value) second});
        return Word.U.fromValue(result);
    }

    /**
     * The int is wrapped with Value.U.fromSInt, as domainAddHash! receives the hash number.
     */
    private static Word invokeWordInt(Clos fn, Word arg, int value) {
        Value result = fn.call(new Value[] {(Value) arg, Value.U.fromSInt(value)});
        return Word.U.fromValue(result);
    }

    private static void invokeVoid(Clos fn) {
        fn.call(new Value[0]);
    }

    /**
     * Passes a closure as the only argument; domainMake receives addLevel0 this way.
     */
    private static Word invokeWordClos(Clos fn, Clos clos) {
        Value result = fn.call(new Value[] {clos});
        return Word.U.fromValue(result);
    }

    private static void invokeVoid2(Clos fn, Word first, Word second) {
        fn.call(new Value[] {(Value) first, (Value) second});
    }

    /**
     * Used with rtLazyCatFrInit and rtLazyDomFrInit, passing an init closure and the index 0.
     */
    private static Word invokeWordClosInt(Clos fn, Clos clos, int value) {
        Value result = fn.call(new Value[] {clos, Value.U.fromSInt(value)});
        return Word.U.fromValue(result);
    }

    /**
     * Passes a word and two ints, the shape used for the rtDelayedGetExport! lookup.
     */
    private static Word invokeWordInts(Clos fn, Word arg, int first, int second) {
        Value result = fn.call(new Value[] {(Value) arg, Value.U.fromSInt(first), Value.U.fromSInt(second)});
        return Word.U.fromValue(result);
    }

    /**
     * Returns a closure instead of a Word; the body stores it in the scan! slot.
     */
    private static Clos invokeClos(Clos fn, Word arg) {
        Value result = fn.call(new Value[] {(Value) arg});
        return Clos.fromValue(result);
    }
}
