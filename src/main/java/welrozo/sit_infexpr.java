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
 * Module initialiser for sit_infexpr: the domain InfixExpressionParser (a domain without
 * parameters, published as sit_infexpr_InfixExpressionParser_791246154), which reads an
 * expression in infix from a TextReader into an ExpressionTree (sit_extree). sit_maple reads
 * Maple's output with it, and sit_pable's Parsable reads values with it.
 *
 * Exports: parser: TextReader -> %, and parse!: % -> Partial ExpressionTree.
 *
 * A parser is the record {0 sreader, 1 prec, 2 errorCode}. sit_maple and sit_pable build it
 * themselves: they take the table from `new` (field 16 of the level two above parser's
 * environment) applied to 5, a record {0 size, 1 arr} whose array holds the precedences of the
 * binary operators + - * / ^ in that order, and fill it with {0, 0, 1, 1, 2}.
 *
 * Input: numbers (digits, with a decimal point a DoubleFloat), names (a letter or _, then letters,
 * digits and _: a Symbol), the binary operators with the precedences of the table (left
 * associative, ^ right associative), unary minus (its operand takes the operators above the
 * precedence of -, so -x^2 is -(x^2); a minus on a number gives the negative number) and
 * brackets.
 * Blanks are skipped; a newline outside brackets, after a complete expression, ends
 * it, as do ; and the end of the input. An end of line or ; is consumed.
 *
 * parse! gives failed, with errorCode set, when the input is not such an expression: -1 when it
 * ends where an expression or an operand is asked, -2 when a bracket is left open, -3 at a
 * character that cannot come there; errorCode is 0 after an expression read.
 */
public class sit_infexpr implements FoamClass {
    /** size/nsize/values records of rtAddStrings and domainAddExports!. */
    private static final Format FORMAT_TABLE = new Format(3);
    /**
     * Module level: 0 ExpressionTree, 1 ExpressionTreeLeaf, 2 Symbol, 3 to 7 the operators
     * ExpressionTreePlus, Minus, Times, Quotient and Expt (each lazy), 8 to 10 ExpressionTreeLeaf's
     * leaf of a Symbol, an integer and a DoubleFloat, 11 ExpressionTree's extree of a leaf, 12 its
     * apply of an operator to a list, 13 Symbol's "-", 16 new (read inline by sit_maple and
     * sit_pable), 17 to 24 the loaded flags of sit_extree, ald_symbol, sit_OPplus, sit_OPminus,
     * sit_OPtimes, sit_OPquot, sit_OPexpt and sal_dfloat, 25 DoubleFloat (lazy).
     */
    private static final Format FORMAT_MODULE = new Format(26);
    /** The parser: sreader, prec, errorCode. */
    private static final Format FORMAT_PARSER = new Format(3);
    /** The precedence table: size, arr. */
    private static final Format FORMAT_PREC = new Format(2);
    /** A value of Partial: val. */
    private static final Format FORMAT_PARTIAL = new Format(1);
    /** A list cell: elt, next. */
    private static final Format FORMAT_CELL = new Format(2);
    /** A DoubleFloat: float. */
    private static final Format FORMAT_FLOAT = new Format(1);

    private static final int PARSER_ID = 519596291;
    private static final int PARSE_ID = 519596210;
    private static final int TEXT_READER_HASH = 788311826;
    /** Partial ExpressionTree. */
    private static final int PARTIAL_TREE_HASH = 117089431;
    private static final int LEAF_ID = 682380348;
    private static final int EXTREE_ID = 472600579;
    private static final int APPLY_ID = 306472243;
    private static final int MINUS_ID = 200086;
    /** Leaf's leaf: Symbol -> %, integer -> %, DoubleFloat -> %. */
    private static final int LEAF_SYMBOL_HASH = 630159390;
    private static final int LEAF_INTEGER_HASH = 662882943;
    private static final int LEAF_FLOAT_HASH = 13426948;
    /** ExpressionTree's extree: ExpressionTreeLeaf -> %. */
    private static final int EXTREE_HASH = 859564472;
    /** ExpressionTree's apply: (ExpressionTreeOperator, List %) -> %. */
    private static final int APPLY_HASH = 593199014;
    /** Symbol's "-": String -> Symbol. */
    private static final int SYMBOL_MINUS_HASH = 506557985;

    /** The binary operators, in the order of the precedence table, and their module slots. */
    private static final String OPERATORS = "+-*/^";
    private static final int FIRST_OPERATOR = 3;
    private static final String[] OPERATOR_MODULES = {"sit_OPplus", "sit_OPminus", "sit_OPtimes",
            "sit_OPquot", "sit_OPexpt"};
    private static final String[] OPERATOR_GLOBALS = {"sit_OPplus_ExpressionTreePlus_514968205",
            "sit_OPminus_ExpressionTreeMinus_465701501",
            "sit_OPtimes_ExpressionTreeTimes_703166403",
            "sit_OPquot_ExpressionTreeQuotient_443417283",
            "sit_OPexpt_ExpressionTreeExpt_451151043"};
    private static final int MINUS = 1;
    private static final int POWER = 4;

    /** The error codes. */
    private static final int END_OF_INPUT = -1;
    private static final int OPEN_BRACKET = -2;
    private static final int UNEXPECTED = -3;

    private Clos sit_infexpr_init;
    private Clos runtime_init;
    private Clos sit_extree_init;
    private Clos ald_symbol_init;
    private Clos sal_dfloat_init;
    private Clos[] operator_init = new Clos[OPERATOR_MODULES.length];
    private FoamContext ctxt;

    public sit_infexpr(FoamContext ctxt) {
        this.ctxt = ctxt;
        this.sit_infexpr_init = new Clos(null, C0_sit__infexpr);
        this.runtime_init = ctxt.createLoadFn("runtime");
        this.sit_extree_init = ctxt.createLoadFn("sit_extree");
        this.ald_symbol_init = ctxt.createLoadFn("ald_symbol");
        this.sal_dfloat_init = ctxt.createLoadFn("sal_dfloat");
        for (int i = 0; i < OPERATOR_MODULES.length; i++) {
            operator_init[i] = ctxt.createLoadFn(OPERATOR_MODULES[i]);
        }
    }

    public void run() {
        sit_infexpr_init.getProg().ocall(sit_infexpr_init.getEnv(), new Value[0]);
    }

    private Fn C0_sit__infexpr = new Fn("C0_sit__infexpr") {
        public Value ocall(Env env, Value... args) {
            c0_sit__infexpr(env);
            return null;
        }
    };

    private void c0_sit__infexpr(Env parentEnv) {
        Env env = new Env(new EnvRecord(FORMAT_MODULE), parentEnv);
        EnvRecord level = env.level();
        ccall_Xx(runtime_init);
        Globals.setGlobal("sit_infexpr", Clos.fromValue(Globals.getGlobal("noOperation")));
        Globals.setGlobal("sit_infexpr_InfixExpressionParser_791246154",
                (Value) ccall_WxC(Clos.fromValue(Globals.getGlobal("domainMake")),
                        new Clos(env, C1_addLevel0)));
        for (int flag = 17; flag <= 24; flag++) {
            level.setField(flag, "", Value.U.fromBool(false));
        }
        ccall_XxWW(Clos.fromValue(Globals.getGlobal("rtAddStrings")),
                Word.U.fromRec(table(Word.U.fromSInt(PARSER_ID), Word.U.fromSInt(PARSE_ID))),
                Word.U.fromRec(table(Word.U.fromArray("parser\0".toCharArray()),
                        Word.U.fromArray("parse!\0".toCharArray()))));

        Clos lazyDomain = Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit"));
        Clos extreeInit = new Clos(env, C5_sit__extree_MINUS_init);
        level.setField(0, "ExpressionTree", (Value) ccall_WxCI(lazyDomain, extreeInit, 0));
        level.setField(1, "ExpressionTreeLeaf", (Value) ccall_WxCI(lazyDomain, extreeInit, 1));
        level.setField(2, "Symbol", (Value) ccall_WxCI(lazyDomain,
                loader(env, 18, ald_symbol_init, "ald_symbol_Symbol_595542677"), 0));
        for (int i = 0; i < OPERATOR_MODULES.length; i++) {
            level.setField(FIRST_OPERATOR + i, OPERATORS.substring(i, i + 1),
                    (Value) ccall_WxCI(lazyDomain,
                            loader(env, 19 + i, operator_init[i], OPERATOR_GLOBALS[i]), 0));
        }
        level.setField(25, "DoubleFloat", (Value) ccall_WxCI(lazyDomain,
                loader(env, 24, sal_dfloat_init, "sal_dfloat_DoubleFloat_521257608"), 0));
        Word leaves = Word.U.fromValue(level.getField(1, "ExpressionTreeLeaf"));
        level.setField(8, "leaf", export(leaves, "stdGetWordRetWord0", LEAF_ID, LEAF_SYMBOL_HASH));
        level.setField(9, "leaf", export(leaves, "stdGetWordRetWord0", LEAF_ID, LEAF_INTEGER_HASH));
        level.setField(10, "leaf", export(leaves, "stdGetWordRetWord0", LEAF_ID, LEAF_FLOAT_HASH));
        Word tree = Word.U.fromValue(level.getField(0, "ExpressionTree"));
        level.setField(11, "extree", export(tree, "stdGetWordRetWord0", EXTREE_ID, EXTREE_HASH));
        level.setField(12, "apply", export(tree, "stdGetWordWordRetWord0", APPLY_ID, APPLY_HASH));
        level.setField(13, "-", export(Word.U.fromValue(level.getField(2, "Symbol")),
                "stdGetWordRetWord0", MINUS_ID, SYMBOL_MINUS_HASH));
        level.setField(16, "new", new Clos(env, C4_new));
    }

    /** The export of dom, looked up on its first call, through the stdGet adapter of its shape. */
    private static Clos export(Word dom, String adapter, int name, int type) {
        return ccall_CxW(Clos.fromValue(Globals.getGlobal(adapter)), ccall_WxWII(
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
                        "InfixExpressionParser\0".toCharArray()));
        ccall_WxWI(Clos.fromValue(Globals.getGlobal("domainAddHash!")), dom, 517709368);
        return new Clos(env, C2_addLevel1);
    }

    private Fn C2_addLevel1 = new Fn("C2_addLevel1") {
        public Value ocall(Env env, Value... args) {
            return (Value) c2_addLevel1(env, Word.U.fromValue(args[0]),
                    Word.U.fromValue(args[1]));
        }
    };

    /**
     * Fills the export table: parser: TextReader -> %, parse!: % -> Partial ExpressionTree,
     * closures of a level two below the module's.
     */
    private Word c2_addLevel1(Env env, Word dom, Word hash) {
        Env level = new Env(null, env);
        int h = hash.toSInt();
        int parserHash = foamj.Math.hashCombine(h, foamj.Math.hashCombine(32236,
                foamj.Math.hashCombine(TEXT_READER_HASH, 51489085)));
        int parseHash = foamj.Math.hashCombine(PARTIAL_TREE_HASH, foamj.Math.hashCombine(32236,
                foamj.Math.hashCombine(h, 51489085)));
        ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("domainAddExports!")), dom,
                table(Word.U.fromSInt(PARSER_ID), Word.U.fromSInt(PARSE_ID)),
                table(Word.U.fromSInt(parserHash), Word.U.fromSInt(parseHash)),
                table(Word.U.fromClos(new Clos(level, C3_parser)),
                        Word.U.fromClos(new Clos(level, C6_parse_BANG_))));
        return dom;
    }

    private Fn C3_parser = new Fn("C3_parser") {
        public Value ocall(Env env, Value... args) {
            return c3_parser(env, Word.U.fromValue(args[0]));
        }
    };

    /** A parser on the reader, with the precedences {0, 0, 1, 1, 2} and errorCode 0. */
    private static Record c3_parser(Env env, Word reader) {
        Record parser = new Record(FORMAT_PARSER);
        parser.setField(0, "sreader", (Value) reader);
        parser.setField(1, "prec", (Value) ccall_WxW(
                Clos.fromValue(env.nthParent(2).level().getField(16, "new")), Word.U.fromSInt(5)));
        Word[] prec = precedences(parser);
        int[] initial = {0, 0, 1, 1, 2};
        for (int i = 0; i < initial.length; i++) {
            prec[i] = Word.U.fromSInt(initial[i]);
        }
        parser.setField(2, "errorCode", (Value) Word.U.fromSInt(0));
        return parser;
    }

    private Fn C4_new = new Fn("C4_new") {
        public Value ocall(Env env, Value... args) {
            return c4_new(args[0].toSInt());
        }
    };

    /** A precedence table of n entries, each 0. */
    private static Record c4_new(int n) {
        Word[] arr = new Word[n];
        for (int i = 0; i < n; i++) {
            arr[i] = Word.U.fromSInt(0);
        }
        Record table = new Record(FORMAT_PREC);
        table.setField(0, "size", Value.U.fromSInt(n));
        table.setField(1, "arr", (Value) Word.U.fromArray(arr));
        return table;
    }

    private static Word[] precedences(Record parser) {
        return (Word[]) Word.U.toArray(Word.U.fromValue(((Record) Word.U.fromValue(
                parser.getField(1, "prec"))).getField(1, "arr")));
    }

    private Fn C6_parse_BANG_ = new Fn("C6_parse_BANG_") {
        public Value ocall(Env env, Value... args) {
            return c6_parse_BANG_(env.nthParent(2).level(), (Record) args[0]);
        }
    };

    /** The next expression of the parser's reader, or failed with errorCode set. */
    private static Record c6_parse_BANG_(EnvRecord module, Record parser) {
        Word tree = new Parse(module, parser).statement();
        if (tree == null) {
            return null;
        }
        parser.setField(2, "errorCode", (Value) Word.U.fromSInt(0));
        Record r = new Record(FORMAT_PARTIAL);
        r.setField(0, "val", (Value) tree);
        return r;
    }

    /** A token: its kind, and the character, name or number it stands for. */
    private static final class Token {
        static final int END = 0;
        static final int EOF = 1;
        static final int NUMBER = 2;
        static final int NAME = 3;
        static final int CHAR = 4;

        final int kind;
        final char c;
        final String text;

        Token(int kind, char c, String text) {
            this.kind = kind;
            this.c = c;
            this.text = text;
        }

        boolean is(char ch) {
            return kind == CHAR && c == ch;
        }
    }

    /**
     * One parse! on a parser: reads characters through the reader's read and push (one character
     * pushed back at a time, never the end), with one token looked ahead.
     */
    private static final class Parse {
        private final EnvRecord module;
        private final Record parser;
        private final Clos read;
        private final Clos push;
        private final Word[] prec;
        /** The token looked ahead, or null. */
        private Token next;
        /** Open brackets. */
        private int depth;
        /** The tree of the last number read (a minus before it makes it negative), its text. */
        private Word number;
        private String numberText;

        Parse(EnvRecord module, Record parser) {
            this.module = module;
            this.parser = parser;
            Record reader = (Record) Word.U.fromValue(parser.getField(0, "sreader"));
            this.read = Clos.fromValue(reader.getField(0, "read"));
            this.push = Clos.fromValue(reader.getField(1, "push"));
            this.prec = precedences(parser);
        }

        /** An expression followed by its end: a newline, ; or the end of the input. */
        Word statement() {
            Word tree = expression(Integer.MIN_VALUE);
            if (tree == null) {
                return null;
            }
            Token t = peek(true);
            if (t.kind != Token.END && t.kind != Token.EOF) {
                return fail(UNEXPECTED);
            }
            return tree;
        }

        /** An expression whose binary operators have precedence min or above. */
        private Word expression(int min) {
            Word left = operand(min);
            while (left != null) {
                Token t = peek(depth == 0);
                int op = t.kind == Token.CHAR ? OPERATORS.indexOf(t.c) : -1;
                if (op < 0 || precedence(op) < min) {
                    return left;
                }
                next = null;
                Word right = expression(op == POWER ? precedence(op) : precedence(op) + 1);
                left = right == null ? null : node(op, left, right);
            }
            return null;
        }

        /** A number, a name, an expression in brackets, or a negation. */
        private Word operand(int min) {
            Token t = peek(false);
            next = null;
            switch (t.kind) {
            case Token.NUMBER:
                number = numberLeaf(t.text, false);
                numberText = t.text;
                return number;
            case Token.NAME:
                return leaf(8, ccall_WxW(Clos.fromValue(module.getField(13, "-")),
                        Word.U.fromArray((t.text + "\0").toCharArray())));
            case Token.EOF:
                return fail(END_OF_INPUT);
            case Token.END:
                return fail(UNEXPECTED);
            default:
                break;
            }
            if (t.is('-')) {
                Word negated = expression(Math.max(min, precedence(MINUS) + 1));
                if (negated == null) {
                    return null;
                }
                if (negated == number) {
                    return numberLeaf(numberText, true);
                }
                return node(MINUS, negated);
            }
            if (t.is('(')) {
                depth++;
                Word inner = expression(Integer.MIN_VALUE);
                if (inner == null) {
                    return null;
                }
                Token close = peek(false);
                if (!close.is(')')) {
                    return fail(close.kind == Token.EOF || close.kind == Token.END ? OPEN_BRACKET
                            : UNEXPECTED);
                }
                next = null;
                depth--;
                return inner;
            }
            return fail(UNEXPECTED);
        }

        private int precedence(int op) {
            return prec[op].toSInt();
        }

        private Word fail(int code) {
            parser.setField(2, "errorCode", (Value) Word.U.fromSInt(code));
            return null;
        }

        /** The tree of the operator of the table index op applied to the trees. */
        private Word node(int op, Word... args) {
            return apply(module.getField(FIRST_OPERATOR + op, OPERATORS.substring(op, op + 1)),
                    args);
        }

        /** The tree of the operator applied to the trees. */
        private Word apply(Value operator, Word... args) {
            Word list = null;
            for (int i = args.length - 1; i >= 0; i--) {
                Record cell = new Record(FORMAT_CELL);
                cell.setField(0, "elt", (Value) args[i]);
                cell.setField(1, "next", (Value) list);
                list = Word.U.fromRec(cell);
            }
            return ccall_WxWW(Clos.fromValue(module.getField(12, "apply")),
                    Word.U.fromValue(operator), list);
        }

        /** The leaf tree of x by the leaf export in the module slot. */
        private Word leaf(int slot, Word x) {
            return ccall_WxW(Clos.fromValue(module.getField(11, "extree")),
                    ccall_WxW(Clos.fromValue(module.getField(slot, "leaf")), x));
        }

        /** The tree of the number written text, negated if negative. */
        private Word numberLeaf(String text, boolean negative) {
            if (text.indexOf('.') < 0) {
                BigInteger n = new BigInteger(text);
                return leaf(9, Word.U.fromBInt(negative ? n.negate() : n));
            }
            double d = Double.parseDouble(text);
            Record r = new Record(FORMAT_FLOAT);
            r.setField(0, "float", Value.U.fromDFlo(negative ? -d : d));
            return leaf(10, Word.U.fromRec(r));
        }

        /**
         * The token looked ahead, read if there is none; a newline ends an expression when
         * newlineEnds, and is a blank else.
         */
        private Token peek(boolean newlineEnds) {
            if (next == null) {
                next = scan(newlineEnds);
            }
            return next;
        }

        private Token scan(boolean newlineEnds) {
            char c = read();
            while (c == ' ' || c == '\t' || c == '\r' || (c == '\n' && !newlineEnds)) {
                c = read();
            }
            if (end(c)) {
                return new Token(Token.EOF, c, null);
            }
            if (c == ';' || c == '\n') {
                return new Token(Token.END, c, null);
            }
            StringBuilder text = new StringBuilder();
            if (Character.isDigit(c) || c == '.') {
                boolean point = false;
                while (Character.isDigit(c) || (c == '.' && !point)) {
                    point |= c == '.';
                    text.append(c);
                    c = read();
                }
                unread(c);
                if (text.toString().equals(".")) {
                    return new Token(Token.CHAR, '.', null);
                }
                return new Token(Token.NUMBER, '0', text.toString());
            }
            if (Character.isLetter(c) || c == '_') {
                while (Character.isLetterOrDigit(c) || c == '_') {
                    text.append(c);
                    c = read();
                }
                unread(c);
                return new Token(Token.NAME, 'a', text.toString());
            }
            return new Token(Token.CHAR, c, null);
        }

        private char read() {
            return Word.U.fromValue(read.call()).toChar();
        }

        private void unread(char c) {
            if (!end(c)) {
                push.call((Value) Word.U.fromChar(c));
            }
        }

        /** The end of the input: the char of -1, or NUL. */
        private static boolean end(char c) {
            return c == '\uffff' || c == '\0';
        }
    }

    private Fn C5_sit__extree_MINUS_init = new Fn("C5_sit__extree_MINUS_init") {
        public Value ocall(Env env, Value... args) {
            return (Value) c5_sit__extree_MINUS_init(env, args[0].toSInt());
        }
    };

    /** Loads sit_extree once (flag 17); gives ExpressionTreeLeaf for 1, ExpressionTree else. */
    private Word c5_sit__extree_MINUS_init(Env env, int idx) {
        EnvRecord level = env.level();
        if (!level.getField(17, "").toBool()) {
            level.setField(17, "", Value.U.fromBool(true));
            ccall_Xx(sit_extree_init);
        }
        if (idx == 1) {
            return Word.U.fromValue(Globals.getGlobal("sit_extree_ExpressionTreeLeaf_620313328"));
        }
        return Word.U.fromValue(Globals.getGlobal("sit_extree_ExpressionTree_1068049137"));
    }

    /** The initialiser of a lazy domain: loads the module once (its flag) and gives the global. */
    private static Clos loader(Env env, final int flag, final Clos init, final String global) {
        return new Clos(env, new Fn("C7_" + global + "_MINUS_init") {
            public Value ocall(Env e, Value... args) {
                EnvRecord level = e.level();
                if (!level.getField(flag, "").toBool()) {
                    level.setField(flag, "", Value.U.fromBool(true));
                    ccall_Xx(init);
                }
                return Globals.getGlobal(global);
            }
        });
    }

    private static Record table(Word... values) {
        Record r = new Record(FORMAT_TABLE);
        r.setField(0, "size", Value.U.fromSInt(values.length));
        r.setField(1, "nsize", Value.U.fromSInt(values.length));
        r.setField(2, "values", (Value) Word.U.fromArray(values));
        return r;
    }

    private static void ccall_Xx(Clos c) {
        c.call(new Value[0]);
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
