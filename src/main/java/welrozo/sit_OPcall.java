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

/**
 * Module initialiser for sit_OPcall: the operator ExpressionTreeCall of the expression trees
 * (sit_extree), a domain without parameters published as sit_OPcall_ExpressionTreeCall_59084702
 * (a name of this project: the operators of the code have no call), of category
 * ExpressionTreeOperator. A node of it is its first argument, the function, applied to the
 * others, f(x, y), in TeX f\left(x, y\right), in Lisp (f x y). sit_infexpr's
 * InfixExpressionParser reads calls into such nodes.
 *
 * Exports: name (the symbol "call"), uniqueId 700 (a code of this project: no caller fixes it),
 * texParen? and the output forms infix, tex, maple, axiom, fortran, C, lisp and the library's own
 * syntax (name id 937628703), each (TextWriter, List ExpressionTree) -> TextWriter, which write
 * each argument by ExpressionTree's own export of the same form.
 *
 * Places: the function asks UNIT, so (f + g)(x) keeps its parentheses; the arguments are in
 * brackets and need none. A call needs none anywhere: texParen? is false.
 *
 * Parentheses: a tree has the precedence of its root, SUM for a sum, a difference or a negation (a
 * negative leaf counts as a negation), PRODUCT for a product or a quotient, POWER for a power and
 * UNIT for any other tree; an argument whose precedence is below what its place asks is put in
 * parentheses. In TeX the argument's operator answers that itself: ExpressionTree's texParen?
 * (place, tree) asks the tree's operator through its texParen? (place), which is true when the
 * operator's precedence in TeX is below place; a leaf answers false, so there a negative leaf is
 * bracketed as a negation.
 */
public class sit_OPcall implements FoamClass {
    /** size/nsize/values records of rtAddStrings and domainAddExports!. */
    private static final Format FORMAT_TABLE = new Format(3);
    /**
     * Module level: 0 ExpressionTreeOperator, 1 ExpressionTree, 2 Symbol (each lazy), 3 the export
     * "-" of Symbol, 4 to 10 ExpressionTree's infix, tex, maple, axiom, library, fortran and C, 11
     * its texParen?, 12 its negative?, 13 and 14 the loaded flags of sit_extree and ald_symbol, 15
     * ExpressionTree's lisp.
     */
    private static final Format FORMAT_MODULE = new Format(16);

    /** The output forms, in the order of their module slots from 4 on. */
    private static final String[] FORMS = {"infix", "tex", "maple", "axiom", "library",
            "fortran", "C", "lisp"};
    /** Name ids of the forms; 937628703 is the library's own syntax. */
    private static final int[] FORM_IDS = {495681579, 315786124, 110526492, 464828459,
            937628703, 159547867, 200108, 683203164};
    private static final int TEX = 1;
    private static final int LISP = 7;

    /** (TextWriter, List ExpressionTree) -> TextWriter, the type of an operator's forms. */
    private static final int OPERATOR_FORM_HASH = 154476935;
    /** (TextWriter, ExpressionTree) -> TextWriter, the type of a tree's forms. */
    private static final int TREE_FORM_HASH = 360696050;
    /** (MachineInteger, ExpressionTree) -> Boolean, a tree's texParen?. */
    private static final int TREE_TEX_PAREN_HASH = 116128812;
    /** (ExpressionTree) -> Boolean, negative?. */
    private static final int TREE_NEGATIVE_HASH = 338197239;
    /** (MachineInteger) -> Boolean, an operator's texParen?. */
    private static final int TEX_PAREN_HASH = 1042927199;
    private static final int SYMBOL_HASH = 162693356;
    private static final int MACHINE_INTEGER_HASH = 33717313;
    /** (String) -> Symbol, Symbol's "-". */
    private static final int SYMBOL_MINUS_HASH = 506557985;

    private static final int NAME_ID = 783167045;
    private static final int UNIQUE_ID_ID = 835788940;
    private static final int TEX_PAREN_ID = 484097335;
    private static final int NEGATIVE_ID = 424301635;
    private static final int MINUS_ID = 200086;

    /** The code of this operator. */
    private static final int UNIQUE_ID = 700;
    /** Precedences of trees, and what a place asks of its argument. */
    private static final int SUM = 1;
    private static final int PRODUCT = 2;
    private static final int POWER = 3;
    private static final int UNIT = 4;

    private Clos sit_OPcall_init;
    private Clos runtime_init;
    private Clos sit_extree_init;
    private Clos ald_symbol_init;
    private FoamContext ctxt;

    public sit_OPcall(FoamContext ctxt) {
        this.ctxt = ctxt;
        this.sit_OPcall_init = new Clos(null, C0_sit__OPcall);
        this.runtime_init = ctxt.createLoadFn("runtime");
        this.sit_extree_init = ctxt.createLoadFn("sit_extree");
        this.ald_symbol_init = ctxt.createLoadFn("ald_symbol");
    }

    public void run() {
        sit_OPcall_init.getProg().ocall(sit_OPcall_init.getEnv(), new Value[0]);
    }

    private Fn C0_sit__OPcall = new Fn("C0_sit__OPcall") {
        public Value ocall(Env env, Value... args) {
            c0_sit__OPcall(env);
            return null;
        }
    };

    private void c0_sit__OPcall(Env parentEnv) {
        Env env = new Env(new EnvRecord(FORMAT_MODULE), parentEnv);
        EnvRecord level = env.level();
        ccall_Xx(runtime_init);
        Globals.setGlobal("sit_OPcall", Clos.fromValue(Globals.getGlobal("noOperation")));
        Globals.setGlobal("sit_OPcall_ExpressionTreeCall_59084702",
                (Value) ccall_WxC(Clos.fromValue(Globals.getGlobal("domainMake")),
                        new Clos(env, C1_addLevel0)));
        level.setField(13, "", Value.U.fromBool(false));
        level.setField(14, "", Value.U.fromBool(false));
        // names of the own exports (sit_extree registers those of the forms)
        Word[] ids = {Word.U.fromSInt(NAME_ID), Word.U.fromSInt(UNIQUE_ID_ID),
                Word.U.fromSInt(TEX_PAREN_ID)};
        Word[] names = {Word.U.fromArray("name\0".toCharArray()),
                Word.U.fromArray("uniqueId\0".toCharArray()),
                Word.U.fromArray("texParen?\0".toCharArray())};
        ccall_XxWW(Clos.fromValue(Globals.getGlobal("rtAddStrings")), Word.U.fromRec(table(ids)),
                Word.U.fromRec(table(names)));

        Clos extreeInit = new Clos(env, C4_sit__extree_MINUS_init);
        Clos lazyCategory = Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit"));
        Clos lazyDomain = Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit"));
        level.setField(0, "ExpressionTreeOperator",
                (Value) ccall_WxCI(lazyCategory, extreeInit, 0));
        level.setField(1, "ExpressionTree", (Value) ccall_WxCI(lazyDomain, extreeInit, 1));
        level.setField(2, "Symbol",
                (Value) ccall_WxCI(lazyDomain, new Clos(env, C5_ald__symbol_MINUS_init), 0));
        level.setField(3, "-", export(Word.U.fromValue(level.getField(2, "Symbol")),
                "stdGetWordRetWord0", MINUS_ID, SYMBOL_MINUS_HASH));
        Word tree = Word.U.fromValue(level.getField(1, "ExpressionTree"));
        for (int form = 0; form < FORMS.length; form++) {
            level.setField(slot(form), FORMS[form],
                    export(tree, "stdGetWordWordRetWord0", FORM_IDS[form], TREE_FORM_HASH));
        }
        level.setField(11, "texParen?",
                export(tree, "stdGetWordWordRetWord0", TEX_PAREN_ID, TREE_TEX_PAREN_HASH));
        level.setField(12, "negative?",
                export(tree, "stdGetWordRetWord0", NEGATIVE_ID, TREE_NEGATIVE_HASH));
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
                        "ExpressionTreeCall\0".toCharArray()));
        ccall_WxWI(Clos.fromValue(Globals.getGlobal("domainAddHash!")), dom, 59084702);
        return new Clos(env, C2_addLevel1);
    }

    private Fn C2_addLevel1 = new Fn("C2_addLevel1") {
        public Value ocall(Env env, Value... args) {
            return (Value) c2_addLevel1(env, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
        }
    };

    /** Fills the export table: name, uniqueId, texParen? and the forms. */
    private Word c2_addLevel1(Env env, Word dom, Word hash) {
        EnvRecord module = env.parent().level();
        int size = 3 + FORMS.length;
        Word[] exportIds = new Word[size];
        Word[] exportTypes = new Word[size];
        Word[] exportValues = new Word[size];
        Word dispatch = ccall_WxW(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")), dom);
        ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("domainAddExports!")), dom, table(exportIds),
                table(exportTypes), table(exportValues));
        ccall_WxWWW(Clos.fromValue(Globals.getGlobal("domainAddDefaults!")), dom,
                Word.U.fromValue(module.getField(0, "ExpressionTreeOperator")), dispatch);
        exportIds[0] = Word.U.fromSInt(NAME_ID);
        exportTypes[0] = Word.U.fromSInt(SYMBOL_HASH);
        exportValues[0] = ccall_WxW(Clos.fromValue(module.getField(3, "-")),
                Word.U.fromArray("call\0".toCharArray()));
        exportIds[1] = Word.U.fromSInt(UNIQUE_ID_ID);
        exportTypes[1] = Word.U.fromSInt(MACHINE_INTEGER_HASH);
        exportValues[1] = Word.U.fromSInt(UNIQUE_ID);
        exportIds[2] = Word.U.fromSInt(TEX_PAREN_ID);
        exportTypes[2] = Word.U.fromSInt(TEX_PAREN_HASH);
        exportValues[2] = Word.U.fromClos(new Clos(env, C3_texParen_QMARK_));
        for (int form = 0; form < FORMS.length; form++) {
            exportIds[3 + form] = Word.U.fromSInt(FORM_IDS[form]);
            exportTypes[3 + form] = Word.U.fromSInt(OPERATOR_FORM_HASH);
            exportValues[3 + form] = Word.U.fromClos(new Clos(env, formFn(form)));
        }
        return dom;
    }

    private Fn C3_texParen_QMARK_ = new Fn("C3_texParen_QMARK_") {
        public Value ocall(Env env, Value... args) {
            return Value.U.fromBool(false);
        }
    };

    /** The Fn of the output form (an index into FORMS). */
    private Fn formFn(final int form) {
        return new Fn("C6_" + FORMS[form]) {
            public Value ocall(Env env, Value... args) {
                return (Value) call(env.parent().level(), form, Word.U.fromValue(args[0]),
                        Word.U.fromValue(args[1]));
            }
        };
    }

    /** The module slot of the tree's export of the form. */
    private static int slot(int form) {
        return form == LISP ? 15 : 4 + form;
    }

    /**
     * Writes the first tree of args applied to the others to port in the form, and gives the
     * port.
     */
    private static Word call(EnvRecord module, int form, Word port, Word args) {
        if (form == LISP) {
            port = write(port, "(");
            for (Word cell = args; cell != null; cell = rest(cell)) {
                if (cell != args) {
                    port = write(port, " ");
                }
                port = tree(module, form, port, first(cell));
            }
            return write(port, ")");
        }
        port = argument(module, form, port, first(args), UNIT);
        port = write(port, form == TEX ? "\\left(" : "(");
        for (Word cell = rest(args); cell != null; cell = rest(cell)) {
            if (cell != rest(args)) {
                port = write(port, ", ");
            }
            port = tree(module, form, port, first(cell));
        }
        return write(port, form == TEX ? "\\right)" : ")");
    }

    /**
     * Writes the tree t in the form, in parentheses when its precedence is below place, what its
     * place asks.
     */
    private static Word argument(EnvRecord module, int form, Word port, Word t, int place) {
        boolean parens;
        if (form == TEX) {
            parens = ccall_WxWW(Clos.fromValue(module.getField(11, "texParen?")),
                    Word.U.fromSInt(place), t).toBool() || (SUM < place && negative(module, t));
        } else {
            parens = precedence(module, t) < place;
        }
        if (parens) {
            port = write(port, form == TEX ? "\\left(" : "(");
        }
        port = tree(module, form, port, t);
        if (parens) {
            port = write(port, form == TEX ? "\\right)" : ")");
        }
        return port;
    }

    /**
     * The precedence of the tree t: that of its operator, known by its uniqueId (a sum 100 or a
     * difference 500: SUM, a product 200 or a quotient 400: PRODUCT, a power 300: POWER, other
     * operators UNIT), SUM for a negative tree (a negation or a negative leaf), UNIT for other
     * leaves.
     */
    private static int precedence(EnvRecord module, Word t) {
        if (negative(module, t)) {
            return SUM;
        }
        if (((Record) t).getField(0, "tag").toSInt() == 0) {
            return UNIT;
        }
        Word oper = Word.U.fromValue(((Record) Word.U.fromValue(((Record) t).getField(1, "value")))
                .getField(0, "oper"));
        int id = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), oper, UNIQUE_ID_ID,
                        MACHINE_INTEGER_HASH)).toSInt();
        switch (id) {
        case 100:
        case 500:
            return SUM;
        case 200:
        case 400:
            return PRODUCT;
        case 300:
            return POWER;
        default:
            return UNIT;
        }
    }

    private static boolean negative(EnvRecord module, Word t) {
        return ccall_WxW(Clos.fromValue(module.getField(12, "negative?")), t).toBool();
    }

    /** Writes the tree t to port in the form, by ExpressionTree's export of that form. */
    private static Word tree(EnvRecord module, int form, Word port, Word t) {
        return ccall_WxWW(Clos.fromValue(module.getField(slot(form), FORMS[form])), port, t);
    }

    /** The first tree of the list cell. */
    private static Word first(Word cell) {
        return Word.U.fromValue(((Record) cell).getField(0, "elt"));
    }

    /** The list after the cell. */
    private static Word rest(Word cell) {
        return Word.U.fromValue(((Record) cell).getField(1, "next"));
    }

    /** Writes the characters of s to port, a TextWriter record {0 write, 1 flush}. */
    private static Word write(Word port, String s) {
        Clos put = Clos.fromValue(((Record) port).getField(0, "write"));
        for (int i = 0; i < s.length(); i++) {
            ccall_XxW(put, Word.U.fromChar(s.charAt(i)));
        }
        return port;
    }

    private Fn C4_sit__extree_MINUS_init = new Fn("C4_sit__extree_MINUS_init") {
        public Value ocall(Env env, Value... args) {
            return (Value) c4_sit__extree_MINUS_init(env, args[0].toSInt());
        }
    };

    /** Loads sit_extree once (flag 13); gives ExpressionTree for 1, ExpressionTreeOperator else. */
    private Word c4_sit__extree_MINUS_init(Env env, int idx) {
        EnvRecord level = env.level();
        if (!level.getField(13, "").toBool()) {
            level.setField(13, "", Value.U.fromBool(true));
            ccall_Xx(sit_extree_init);
        }
        if (idx == 1) {
            return Word.U.fromValue(Globals.getGlobal("sit_extree_ExpressionTree_1068049137"));
        }
        return Word.U.fromValue(Globals.getGlobal("sit_extree_ExpressionTreeOperator_662819091"));
    }

    private Fn C5_ald__symbol_MINUS_init = new Fn("C5_ald__symbol_MINUS_init") {
        public Value ocall(Env env, Value... args) {
            return (Value) c5_ald__symbol_MINUS_init(env, args[0].toSInt());
        }
    };

    /** Loads ald_symbol once (flag 14) and gives its Symbol. */
    private Word c5_ald__symbol_MINUS_init(Env env, int idx) {
        EnvRecord level = env.level();
        if (!level.getField(14, "").toBool()) {
            level.setField(14, "", Value.U.fromBool(true));
            ccall_Xx(ald_symbol_init);
        }
        return Word.U.fromValue(Globals.getGlobal("ald_symbol_Symbol_595542677"));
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

    private static Word ccall_WxWWW(Clos c, Word a, Word b, Word d) {
        return Word.U.fromValue(c.call(new Value[]{(Value) a, (Value) b, (Value) d}));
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
