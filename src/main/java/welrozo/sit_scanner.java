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

import java.math.BigInteger;

/**
 * Module initialiser for sit_scanner: the domain Scanner, without parameters, published as
 * sit_scanner_Scanner_1027832872, the reader of tokens of sit_lspexpr's LispExpressionParser.
 *
 * Export: scan! : TextReader -> Token, which reads the next token from a TextReader, the record
 * {0 read() -> Char, 1 push(Char)}. A token is the record {0 tag, 1 value} that sit_lspexpr reads:
 * - tag 0, an atom: value is an ExpressionTreeLeaf, an integer for a word of digits with an
 *   optional leading - (so -3 is a negative number), else the symbol of the word;
 * - tag 1, an operator: value is the operator domain of the word + (sit_OPplus), - (sit_OPminus),
 *   * (sit_OPtimes), / (sit_OPquot) or ^ (sit_OPexpt);
 * - tag 2, a code: 300 for "(", 301 for ")" and 200 for the end of the input.
 * White space separates tokens. A word runs up to white space, a parenthesis or the end; a
 * parenthesis after it is pushed back to be the next token. The end of the input is the Char
 * (char) -1 that the reader gives from then on; it is never pushed back.
 */
public class sit_scanner implements FoamClass {
    /** size/nsize/values records of rtAddStrings and domainAddExports!. */
    private static final Format FORMAT_TABLE = new Format(3);
    /**
     * Module level: 0 ExpressionTreeLeaf, 1 Symbol, 2 to 6 the operators of + - * / ^ (each
     * lazy), 7 leaf (Integer -> ExpressionTreeLeaf), 8 leaf (Symbol -> ExpressionTreeLeaf), 9 the
     * export "-" of Symbol, 10 to 16 the loaded flags of sit_extree, ald_symbol and the five
     * operator modules.
     */
    private static final Format FORMAT_MODULE = new Format(17);
    /** Domain level: 0 scan!. */
    private static final Format FORMAT_DOMAIN = new Format(1);
    /** tag, value */
    private static final Format FORMAT_TOKEN = new Format(2);

    /** The operator words, and the modules and globals of their domains, in module slots 2 on. */
    private static final String[] OPERATORS = {"+", "-", "*", "/", "^"};
    private static final String[] OPERATOR_MODULES = {"sit_OPplus", "sit_OPminus", "sit_OPtimes",
            "sit_OPquot", "sit_OPexpt"};
    private static final String[] OPERATOR_GLOBALS = {"sit_OPplus_ExpressionTreePlus_514968205",
            "sit_OPminus_ExpressionTreeMinus_465701501", "sit_OPtimes_ExpressionTreeTimes_703166403",
            "sit_OPquot_ExpressionTreeQuotient_443417283", "sit_OPexpt_ExpressionTreeExpt_451151043"};

    /** The token tags and codes. */
    private static final int ATOM = 0;
    private static final int OPERATOR = 1;
    private static final int CODE = 2;
    private static final int END = 200;
    private static final int OPEN = 300;
    private static final int CLOSE = 301;
    /** The Char that a TextReader gives at the end of its input. */
    private static final char EOF = (char) -1;

    /** h("Scanner"), the hash of the domain. */
    private static final int SCANNER_HASH = 335083433;
    /** (TextReader) -> Token. */
    private static final int SCAN_HASH = 580078466;
    /** (Integer) -> ExpressionTreeLeaf and (Symbol) -> ExpressionTreeLeaf. */
    private static final int LEAF_INTEGER_HASH = foamj.Math.hashCombine(990465434, 512110924);
    private static final int LEAF_SYMBOL_HASH = foamj.Math.hashCombine(990465434, 615754348);
    /** (String) -> Symbol, Symbol's "-". */
    private static final int SYMBOL_MINUS_HASH = 506557985;

    private static final int SCAN_ID = 459299283;
    private static final int LEAF_ID = 682380348;
    private static final int MINUS_ID = 200086;

    private Clos sit_scanner_init;
    private Clos runtime_init;
    private Clos sit_extree_init;
    private Clos ald_symbol_init;
    private Clos[] operator_init = new Clos[OPERATOR_MODULES.length];
    private FoamContext ctxt;

    public sit_scanner(FoamContext ctxt) {
        this.ctxt = ctxt;
        this.sit_scanner_init = new Clos(null, C0_sit__scanner);
        this.runtime_init = ctxt.createLoadFn("runtime");
        this.sit_extree_init = ctxt.createLoadFn("sit_extree");
        this.ald_symbol_init = ctxt.createLoadFn("ald_symbol");
        for (int i = 0; i < OPERATOR_MODULES.length; i++) {
            operator_init[i] = ctxt.createLoadFn(OPERATOR_MODULES[i]);
        }
    }

    public void run() {
        sit_scanner_init.getProg().ocall(sit_scanner_init.getEnv(), new Value[0]);
    }

    private Fn C0_sit__scanner = new Fn("C0_sit__scanner") {
        public Value ocall(Env env, Value... args) {
            c0_sit__scanner(env);
            return null;
        }
    };

    private void c0_sit__scanner(Env parentEnv) {
        Env env = new Env(new EnvRecord(FORMAT_MODULE), parentEnv);
        EnvRecord level = env.level();
        ccall_Xx(runtime_init);
        Globals.setGlobal("sit_scanner", Clos.fromValue(Globals.getGlobal("noOperation")));
        Globals.setGlobal("sit_scanner_Scanner_1027832872",
                (Value) ccall_WxC(Clos.fromValue(Globals.getGlobal("domainMake")),
                        new Clos(env, C1_addLevel0)));
        for (int slot = 10; slot <= 16; slot++) {
            level.setField(slot, "", Value.U.fromBool(false));
        }
        ccall_XxWW(Clos.fromValue(Globals.getGlobal("rtAddStrings")),
                Word.U.fromRec(table(new Word[] {Word.U.fromSInt(SCAN_ID)})),
                Word.U.fromRec(table(new Word[] {Word.U.fromArray("scan!\0".toCharArray())})));

        Clos lazyDomain = Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit"));
        level.setField(0, "ExpressionTreeLeaf",
                (Value) ccall_WxCI(lazyDomain, new Clos(env, C4_sit__extree_MINUS_init), 0));
        level.setField(1, "Symbol",
                (Value) ccall_WxCI(lazyDomain, new Clos(env, C5_ald__symbol_MINUS_init), 0));
        Clos operatorInit = new Clos(env, C6_operator_MINUS_init);
        for (int i = 0; i < OPERATORS.length; i++) {
            level.setField(2 + i, OPERATORS[i], (Value) ccall_WxCI(lazyDomain, operatorInit, i));
        }
        Word leaves = Word.U.fromValue(level.getField(0, "ExpressionTreeLeaf"));
        level.setField(7, "leaf", export(leaves, LEAF_ID, LEAF_INTEGER_HASH));
        level.setField(8, "leaf", export(leaves, LEAF_ID, LEAF_SYMBOL_HASH));
        level.setField(9, "-", export(Word.U.fromValue(level.getField(1, "Symbol")), MINUS_ID,
                SYMBOL_MINUS_HASH));
    }

    /** The one-argument export of dom, looked up on its first call. */
    private static Clos export(Word dom, int name, int type) {
        return ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(
                Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), dom, name, type));
    }

    private Fn C1_addLevel0 = new Fn("C1_addLevel0") {
        public Value ocall(Env env, Value... args) {
            return c1_addLevel0(env, Word.U.fromValue(args[0]));
        }
    };

    private Clos c1_addLevel0(Env parentEnv, Word dom) {
        Env env = new Env(null, parentEnv);
        ccall_WxWW(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), dom,
                ccall_WxA(Clos.fromValue(Globals.getGlobal("rtConstNameFn")),
                        "Scanner\0".toCharArray()));
        ccall_WxWI(Clos.fromValue(Globals.getGlobal("domainAddHash!")), dom, SCANNER_HASH);
        return new Clos(env, C2_addLevel1);
    }

    private Fn C2_addLevel1 = new Fn("C2_addLevel1") {
        public Value ocall(Env env, Value... args) {
            return (Value) c2_addLevel1(env, Word.U.fromValue(args[0]));
        }
    };

    /** Fills the export table: scan!, a closure of the domain level two below the module's. */
    private Word c2_addLevel1(Env parentEnv, Word dom) {
        Env env = new Env(new EnvRecord(FORMAT_DOMAIN), parentEnv);
        env.level().setField(0, "scan!", new Clos(env, C3_scan_BANG_));
        ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("domainAddExports!")), dom,
                table(new Word[] {Word.U.fromSInt(SCAN_ID)}),
                table(new Word[] {Word.U.fromSInt(SCAN_HASH)}),
                table(new Word[] {Word.U.fromValue(env.level().getField(0, "scan!"))}));
        return dom;
    }

    private Fn C3_scan_BANG_ = new Fn("C3_scan_BANG_") {
        public Value ocall(Env env, Value... args) {
            return (Value) c3_scan_BANG_(env.nthParent(2).level(), (Record) args[0]);
        }
    };

    /** The next token of the reader, read from module, the module level. */
    private Word c3_scan_BANG_(EnvRecord module, Record reader) {
        Clos read = Clos.fromValue(reader.getField(0, "read"));
        char c = Word.U.fromValue(read.call()).toChar();
        while (c == ' ' || c == '\t' || c == '\n' || c == '\r' || c == '\f') {
            c = Word.U.fromValue(read.call()).toChar();
        }
        if (c == EOF) {
            return token(CODE, Word.U.fromSInt(END));
        }
        if (c == '(') {
            return token(CODE, Word.U.fromSInt(OPEN));
        }
        if (c == ')') {
            return token(CODE, Word.U.fromSInt(CLOSE));
        }
        StringBuilder word = new StringBuilder();
        while (c != EOF && c != ' ' && c != '\t' && c != '\n' && c != '\r' && c != '\f'
                && c != '(' && c != ')') {
            word.append(c);
            c = Word.U.fromValue(read.call()).toChar();
        }
        if (c == '(' || c == ')') {
            ccall_XxW(Clos.fromValue(reader.getField(1, "push")), Word.U.fromChar(c));
        }
        return atom(module, word.toString());
    }

    /** The token of a word: an operator, an integer leaf or a symbol leaf. */
    private static Word atom(EnvRecord module, String word) {
        for (int i = 0; i < OPERATORS.length; i++) {
            if (word.equals(OPERATORS[i])) {
                return token(OPERATOR, Word.U.fromValue(module.getField(2 + i, OPERATORS[i])));
            }
        }
        if (integer(word)) {
            return token(ATOM, ccall_WxW(Clos.fromValue(module.getField(7, "leaf")),
                    Word.U.fromBInt(new BigInteger(word))));
        }
        Word symbol = ccall_WxW(Clos.fromValue(module.getField(9, "-")),
                Word.U.fromArray((word + "\0").toCharArray()));
        return token(ATOM, ccall_WxW(Clos.fromValue(module.getField(8, "leaf")), symbol));
    }

    /** Whether the word is digits with an optional leading -. */
    private static boolean integer(String word) {
        int start = word.startsWith("-") ? 1 : 0;
        if (word.length() == start) {
            return false;
        }
        for (int i = start; i < word.length(); i++) {
            if (word.charAt(i) < '0' || word.charAt(i) > '9') {
                return false;
            }
        }
        return true;
    }

    private static Word token(int tag, Word value) {
        Record token = new Record(FORMAT_TOKEN);
        token.setField(0, "tag", Value.U.fromSInt(tag));
        token.setField(1, "value", (Value) value);
        return Word.U.fromRec(token);
    }

    private Fn C4_sit__extree_MINUS_init = new Fn("C4_sit__extree_MINUS_init") {
        public Value ocall(Env env, Value... args) {
            return (Value) c4_sit__extree_MINUS_init(env, args[0].toSInt());
        }
    };

    /** Loads sit_extree once (flag 10) and gives ExpressionTreeLeaf. */
    private Word c4_sit__extree_MINUS_init(Env env, int idx) {
        EnvRecord level = env.level();
        if (!level.getField(10, "").toBool()) {
            level.setField(10, "", Value.U.fromBool(true));
            ccall_Xx(sit_extree_init);
        }
        return Word.U.fromValue(Globals.getGlobal("sit_extree_ExpressionTreeLeaf_620313328"));
    }

    private Fn C5_ald__symbol_MINUS_init = new Fn("C5_ald__symbol_MINUS_init") {
        public Value ocall(Env env, Value... args) {
            return (Value) c5_ald__symbol_MINUS_init(env, args[0].toSInt());
        }
    };

    /** Loads ald_symbol once (flag 11) and gives its Symbol. */
    private Word c5_ald__symbol_MINUS_init(Env env, int idx) {
        EnvRecord level = env.level();
        if (!level.getField(11, "").toBool()) {
            level.setField(11, "", Value.U.fromBool(true));
            ccall_Xx(ald_symbol_init);
        }
        return Word.U.fromValue(Globals.getGlobal("ald_symbol_Symbol_595542677"));
    }

    private Fn C6_operator_MINUS_init = new Fn("C6_operator_MINUS_init") {
        public Value ocall(Env env, Value... args) {
            return (Value) c6_operator_MINUS_init(env, args[0].toSInt());
        }
    };

    /** Loads the module of operator idx once (flag 12 + idx) and gives its domain. */
    private Word c6_operator_MINUS_init(Env env, int idx) {
        EnvRecord level = env.level();
        if (!level.getField(12 + idx, "").toBool()) {
            level.setField(12 + idx, "", Value.U.fromBool(true));
            ccall_Xx(operator_init[idx]);
        }
        return Word.U.fromValue(Globals.getGlobal(OPERATOR_GLOBALS[idx]));
    }

    private static Record table(Word[] values) {
        Record r = new Record(FORMAT_TABLE);
        r.setField(0, "size", Value.U.fromSInt(values.length));
        r.setField(1, "nsize", Value.U.fromSInt(values.length));
        r.setField(2, "values", (Value) Word.U.fromArray(values));
        return r;
    }

    private static void ccall_Xx(Clos c) {
        c.call(new Value[0]);
    }

    private static void ccall_XxW(Clos c, Word a) {
        c.call(new Value[]{(Value) a});
    }

    private static void ccall_XxWW(Clos c, Word a, Word b) {
        c.call(new Value[]{(Value) a, (Value) b});
    }

    private static void ccall_XxWRRR(Clos c, Word a, Record r1, Record r2, Record r3) {
        c.call(new Value[]{(Value) a, r1, r2, r3});
    }

    private static Word ccall_WxW(Clos c, Word a) {
        return Word.U.fromValue(c.call(new Value[]{(Value) a}));
    }

    private static Word ccall_WxWW(Clos c, Word a, Word b) {
        return Word.U.fromValue(c.call(new Value[]{(Value) a, (Value) b}));
    }

    private static Word ccall_WxWI(Clos c, Word a, int b) {
        return Word.U.fromValue(c.call(new Value[]{(Value) a, Value.U.fromSInt(b)}));
    }

    private static Word ccall_WxWII(Clos c, Word a, int b, int d) {
        return Word.U.fromValue(
                c.call(new Value[]{(Value) a, Value.U.fromSInt(b), Value.U.fromSInt(d)}));
    }

    private static Word ccall_WxA(Clos c, char[] a) {
        return Word.U.fromValue(c.call(new Value[]{Value.U.fromArray(a)}));
    }

    private static Word ccall_WxC(Clos c, Clos a) {
        return Word.U.fromValue(c.call(new Value[]{a}));
    }

    private static Word ccall_WxCI(Clos c, Clos a, int b) {
        return Word.U.fromValue(c.call(new Value[]{a, Value.U.fromSInt(b)}));
    }

    private static Clos ccall_CxW(Clos c, Word a) {
        return Clos.fromValue(c.call(new Value[]{(Value) a}));
    }
}
