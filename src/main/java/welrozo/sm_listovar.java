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

/**
 * Runtime code for the sm_listovar compilation unit, which defines the domain constructor
 * OrderedVariableList(ls): the finite set of variables named by the symbols of the list ls (a
 * List(Symbol), cells {0 elt, 1 next}), ordered as in ls, the first variable the greatest. It is
 * the add parent of sm_tuplovar's OrderedVariableTuple(t). A variable is the machine integer of
 * its place in ls, 1 for the first.
 *
 * The exports, with % the domain that inherits them: # : MachineInteger (the number of
 * variables); index : % -> MachineInteger and variable : MachineInteger -> % (the place of a
 * variable and the variable at a place), which the exponent vectors of sm_midrl ask; =, ~= and
 * < : (%, %) -> Boolean (u < v when u comes after v in ls); << : (TextWriter, %) -> TextWriter
 * (the symbol's name) and extree : % -> ExpressionTree (the symbol as a leaf), with which
 * exponents and polynomials are written.
 */
public class sm_listovar implements FoamClass {

    /**
     * Formats: 2 for size/values records, 3 for size/nsize/values records, 6 for the module
     * env, 1 for the env holding ls, 12 for the domain env.
     */
    private static final Format RECORD_FORMAT_2 = new Format(2);
    private static final Format RECORD_FORMAT_3 = new Format(3);
    private static final Format ENV_FORMAT_MODULE = new Format(6);
    private static final Format ENV_FORMAT_PARAMS = new Format(1);
    private static final Format ENV_FORMAT_DOMAIN = new Format(12);

    /** Name ids of the exports, in the order of the export table, and their strings. */
    private static final int[] EXPORT_IDS = {
        200076, 495289381, 994571662, 200102, 51509389, 200101, 51492426, 472600579 };
    private static final String[] EXPORT_NAMES = {
        "#\0", "index\0", "variable\0", "=\0", "~=\0", "<\0", "<<\0", "extree\0" };
    private static final int LEAF_ID = 682380348;

    /** h("OrderedVariableList"), combined with 7 for the value ls. */
    private static final int ORDERED_VARIABLE_LIST_HASH = 142641490;
    private static final int MACHINE_INTEGER_HASH = 33717313;
    private static final int BOOLEAN_HASH = 740244383;
    private static final int TEXT_WRITER_HASH = 182752316;
    private static final int SYMBOL_HASH = 162693356;
    /** Name ids of ExpressionTree and ExpressionTreeLeaf, which are also their domain hashes. */
    private static final int EXPRESSION_TREE_HASH = 608805758;
    private static final int EXPRESSION_TREE_LEAF_HASH = 990465434;
    /** h("->") and the constant between arguments and result. */
    private static final int MAP = 51489085;
    private static final int ARROW = 32236;
    private static final int VALUE_ARG = 7;

    private Clos sm_listovar_init;
    private Clos runtime_init;
    private Clos sit_basic_init;
    private Clos sit_extree_init;
    private FoamContext ctxt;

    public sm_listovar(FoamContext ctxt) {
        this.ctxt = ctxt;
        sm_listovar_init = new Clos(null, initFn);
        runtime_init = ctxt.createLoadFn("runtime");
        sit_basic_init = ctxt.createLoadFn("sit_basic");
        sit_extree_init = ctxt.createLoadFn("sit_extree");
    }

    /** Runs (initializes) this compilation unit. */
    public void run() {
        sm_listovar_init.getProg().ocall(sm_listovar_init.getEnv(), new Value[0]);
    }

    private Fn initFn = new Fn("C0_sm__listovar") {
        public Value ocall(Env env, Value... vals) {
            init(env);
            return null;
        }
    };

    /*
     * Module env record: 0 the instance cache (null until the first request), 1 Symbol, 2
     * ExpressionTreeLeaf, 3 ExpressionTree (all lazy), 4 the sit_basic loaded flag, 5 the
     * sit_extree loaded flag.
     */
    private void init(Env outerEnv) {
        Env env = new Env(new EnvRecord(ENV_FORMAT_MODULE), outerEnv);
        EnvRecord moduleRec = env.level();
        // The runtime unit is loaded before any global is looked up.
        callVoid(runtime_init);
        Globals.setGlobal("sm_listovar", Clos.fromValue(Globals.getGlobal("noOperation")));
        moduleRec.setField(0, "", (Value) null);
        Globals.setGlobal("sm_listovar_OrderedVariableList_780164296",
            new Clos(env, orderedVariableListFn));
        Clos.fromValue(Globals.getGlobal("sm_listovar_OrderedVariableList_780164296")).getProg()
            .setInfo(0, ORDERED_VARIABLE_LIST_HASH);
        moduleRec.setField(4, "", Value.U.fromBool(false));
        moduleRec.setField(5, "", Value.U.fromBool(false));
        Word[] ids = new Word[EXPORT_IDS.length + 1];
        Word[] names = new Word[EXPORT_IDS.length + 1];
        for (int i = 0; i < EXPORT_IDS.length; i++) {
            ids[i] = Word.U.fromSInt(EXPORT_IDS[i]);
            names[i] = Word.U.fromArray(EXPORT_NAMES[i].toCharArray());
        }
        ids[EXPORT_IDS.length] = Word.U.fromSInt(LEAF_ID);
        names[EXPORT_IDS.length] = Word.U.fromArray("leaf\0".toCharArray());
        callVoid(Clos.fromValue(Globals.getGlobal("rtAddStrings")),
            (Value) Word.U.fromRec(sizeNsizeValues(ids)),
            (Value) Word.U.fromRec(sizeNsizeValues(names)));
        // The symbols and the trees are loaded only when first needed.
        moduleRec.setField(1, "Symbol", (Value) call(
            Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")),
            new Clos(env, sitBasicInitFn), Value.U.fromSInt(1)));
        moduleRec.setField(2, "ExpressionTreeLeaf", (Value) call(
            Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")),
            new Clos(env, sitExtreeInitFn), Value.U.fromSInt(0)));
        moduleRec.setField(3, "ExpressionTree", (Value) call(
            Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")),
            new Clos(env, sitExtreeInitFn), Value.U.fromSInt(1)));
    }

    private Fn sitBasicInitFn = new Fn("C1_sit__basic_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            EnvRecord moduleRec = env.level();
            // The flag is set before the loader runs, so a nested call skips it.
            if (!moduleRec.getField(4, "").toBool()) {
                moduleRec.setField(4, "", Value.U.fromBool(true));
                callVoid(sit_basic_init);
            }
            return Globals.getGlobal("sit_basic_Symbol_099987610");
        }
    };

    private Fn sitExtreeInitFn = new Fn("C2_sit__extree_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            EnvRecord moduleRec = env.level();
            if (!moduleRec.getField(5, "").toBool()) {
                moduleRec.setField(5, "", Value.U.fromBool(true));
                callVoid(sit_extree_init);
            }
            return Globals.getGlobal(vals[0].toSInt() == 0
                ? "sit_extree_ExpressionTreeLeaf_620313328"
                : "sit_extree_ExpressionTree_1068049137");
        }
    };

    private Fn orderedVariableListFn = new Fn("C3_OrderedVariableList") {
        public Value ocall(Env env, Value... vals) {
            return (Value) orderedVariableList(env, Word.U.fromValue(vals[0]));
        }
    };

    /** OrderedVariableList(ls): the domain already made for ls, else a new one, cached. */
    private Word orderedVariableList(Env outerEnv, Word ls) {
        Env env = new Env(new EnvRecord(ENV_FORMAT_PARAMS), outerEnv);
        EnvRecord paramRec = env.level();
        EnvRecord moduleRec = outerEnv.level();
        paramRec.setField(0, "ls", (Value) ls);
        if (Word.U.fromValue(moduleRec.getField(0, "")) == null) {
            moduleRec.setField(0, "", (Value) call(
                Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), Value.U.fromSInt(15)));
        }
        // The key is the record over [ls], the same for rtCacheCheck and rtCacheAdd.
        Record key = new Record(RECORD_FORMAT_2);
        key.setField(0, "size", Value.U.fromSInt(1));
        key.setField(1, "values", Value.U.fromArray(new Word[] {ls}));
        MultiRecord check = Clos.fromValue(Globals.getGlobal("rtCacheCheck")).call(
            moduleRec.getField(0, ""), key).toMulti();
        // Field 1 is the hit flag; field 0 is the domain on a hit.
        if (Word.U.fromValue(check.getField(1, "found")).toBool()) {
            return Word.U.fromValue(check.getField(0, "value"));
        }
        Word domain = call(Clos.fromValue(Globals.getGlobal("domainMake")),
            new Clos(env, addLevel0Fn));
        return call(Clos.fromValue(Globals.getGlobal("rtCacheAdd")), moduleRec.getField(0, ""),
            key, (Value) domain);
    }

    private Fn addLevel0Fn = new Fn("C4_addLevel0") {
        public Value ocall(Env env, Value... vals) {
            return addLevel0(env, Word.U.fromValue(vals[0]));
        }
    };

    private Clos addLevel0(Env outerEnv, Word domain) {
        // This env adds no record; it links the name and level-one closures to ls.
        Env env = new Env(null, outerEnv);
        callVoid(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), (Value) domain,
            new Clos(env, addNameFn));
        // OrderedVariableList(ls) = hc(7, h("OrderedVariableList")): ls is a value argument.
        callVoid(Clos.fromValue(Globals.getGlobal("domainAddHash!")), (Value) domain,
            Value.U.fromSInt(foamj.Math.hashCombine(VALUE_ARG, ORDERED_VARIABLE_LIST_HASH)));
        return new Clos(env, addLevel1Fn);
    }

    private Fn addNameFn = new Fn("C5_addNameFn") {
        public Value ocall(Env env, Value... vals) {
            Word[] symbols = symbols(env.parent().level());
            Word[] parts = new Word[symbols.length];
            for (int i = 0; i < parts.length; i++) {
                parts[i] = call(Clos.fromValue(Globals.getGlobal("namePartFrOther")),
                    (Value) symbols[i]);
            }
            Record inner = new Record(RECORD_FORMAT_2);
            inner.setField(0, "size", Value.U.fromSInt(parts.length));
            inner.setField(1, "values", Value.U.fromArray(parts));
            Word[] whole = new Word[2];
            whole[0] = call(Clos.fromValue(Globals.getGlobal("namePartFrString")),
                Value.U.fromArray("OrderedVariableList\0".toCharArray()));
            whole[1] = call(Clos.fromValue(Globals.getGlobal("namePartConcat")),
                Value.U.fromBool(true), inner);
            Record rec = new Record(RECORD_FORMAT_2);
            rec.setField(0, "size", Value.U.fromSInt(2));
            rec.setField(1, "values", Value.U.fromArray(whole));
            return (Value) call(Clos.fromValue(Globals.getGlobal("namePartConcat")),
                Value.U.fromBool(false), rec);
        }
    };

    /** The symbols of ls in order. */
    private static Word[] symbols(EnvRecord paramRec) {
        java.util.List<Word> r = new java.util.ArrayList<>();
        for (Value c = paramRec.getField(0, "ls"); c != null;
                c = Value.U.toRecord(c).getField(1, "next")) {
            r.add(Word.U.fromValue(Value.U.toRecord(c).getField(0, "elt")));
        }
        return r.toArray(new Word[0]);
    }

    private Fn addLevel1Fn = new Fn("C6_addLevel1") {
        public Value ocall(Env env, Value... vals) {
            return (Value) addLevel1(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
        }
    };

    /*
     * Domain env record (12 fields): 0 the hash of %, 1 #, 2 index, 3 variable, 4 =, 5 ~=, 6 <,
     * 7 <<, 8 extree, 9 the symbols (a Word array), 10 Symbol's <<, 11 the leaf of a symbol as a
     * tree (ExpressionTree's extree after ExpressionTreeLeaf's leaf).
     *
     * hashCode is the hash of the domain that inherits this one, the % of the export types.
     */
    private Word addLevel1(Env env, Word domain, Word hashCode) {
        EnvRecord paramRec = env.parent().level();
        EnvRecord moduleRec = env.parent().parent().level();
        Env domEnv = new Env(new EnvRecord(ENV_FORMAT_DOMAIN), env);
        EnvRecord domRec = domEnv.level();
        int n = EXPORT_IDS.length;
        Word[] names = new Word[n];
        Word[] types = new Word[n];
        Word[] values = new Word[n];
        call(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")), (Value) domain);
        callVoid(Clos.fromValue(Globals.getGlobal("domainAddExports!")), (Value) domain,
            sizeNsizeValues(names), sizeNsizeValues(types), sizeNsizeValues(values));
        domRec.setField(0, "", Value.U.fromSInt(hashCode.toSInt()));
        Word[] symbols = symbols(paramRec);
        domRec.setField(9, "symbols", (Value) Word.U.fromArray(symbols));

        // Symbol's << : (TextWriter, Symbol) -> TextWriter; ExpressionTreeLeaf's leaf :
        // Symbol -> ExpressionTreeLeaf and ExpressionTree's extree : ExpressionTreeLeaf ->
        // ExpressionTree, all looked up when first called.
        domRec.setField(10, "<<", getter("stdGetWordWordRetWord0",
            moduleRec.getField(1, "Symbol"), 51492426, printHash(SYMBOL_HASH)));
        Clos leaf = getter("stdGetWordRetWord0", moduleRec.getField(2, "ExpressionTreeLeaf"),
            LEAF_ID, foamj.Math.hashCombine(EXPRESSION_TREE_LEAF_HASH,
                foamj.Math.hashCombine(ARROW, foamj.Math.hashCombine(SYMBOL_HASH, MAP))));
        Clos tree = getter("stdGetWordRetWord0", moduleRec.getField(3, "ExpressionTree"),
            472600579, foamj.Math.hashCombine(EXPRESSION_TREE_HASH, foamj.Math.hashCombine(
                ARROW, foamj.Math.hashCombine(EXPRESSION_TREE_LEAF_HASH, MAP))));
        domRec.setField(11, "leaf", new Clos(domEnv, new Fn("C7_leaf") {
            public Value ocall(Env e, Value... a) {
                return tree.call(leaf.call(a));
            }
        }));

        domRec.setField(1, "#", (Value) Word.U.fromSInt(symbols.length));
        domRec.setField(2, "index", new Clos(domEnv, indexFn));
        domRec.setField(3, "variable", new Clos(domEnv, variableFn));
        domRec.setField(4, "=", new Clos(domEnv, equalFn));
        domRec.setField(5, "~=", new Clos(domEnv, notEqualFn));
        domRec.setField(6, "<", new Clos(domEnv, lessFn));
        domRec.setField(7, "<<", new Clos(domEnv, printFn));
        domRec.setField(8, "extree", new Clos(domEnv, extreeFn));

        // Type hashes, with h the hash of %.
        int h = domRec.getField(0, "").toSInt();
        int selfArg = foamj.Math.hashCombine(h, MAP);
        int pairHash = foamj.Math.hashCombine(BOOLEAN_HASH, foamj.Math.hashCombine(ARROW,
            foamj.Math.hashCombine(h, selfArg)));
        int[] typeHashes = {
            MACHINE_INTEGER_HASH,
            foamj.Math.hashCombine(MACHINE_INTEGER_HASH, foamj.Math.hashCombine(ARROW, selfArg)),
            foamj.Math.hashCombine(h, foamj.Math.hashCombine(ARROW,
                foamj.Math.hashCombine(MACHINE_INTEGER_HASH, MAP))),
            pairHash, pairHash, pairHash, printHash(h),
            foamj.Math.hashCombine(EXPRESSION_TREE_HASH, foamj.Math.hashCombine(ARROW, selfArg)) };
        for (int i = 0; i < n; i++) {
            names[i] = Word.U.fromSInt(EXPORT_IDS[i]);
            types[i] = Word.U.fromSInt(typeHashes[i]);
            values[i] = Word.U.fromValue(domRec.getField(i + 1, ""));
        }
        return domain;
    }

    /** (TextWriter, T) -> TextWriter for the hash t of T. */
    private static int printHash(int t) {
        return foamj.Math.hashCombine(TEXT_WRITER_HASH, foamj.Math.hashCombine(ARROW,
            foamj.Math.hashCombine(t, foamj.Math.hashCombine(TEXT_WRITER_HASH, MAP))));
    }

    /** The export of a domain under the name id and type hash, through the stdGet adapter. */
    private static Clos getter(String adapter, Value dom, int name, int type) {
        return Clos.fromValue(Clos.fromValue(Globals.getGlobal(adapter)).call(
            Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")).call(dom,
                Value.U.fromSInt(name), Value.U.fromSInt(type))));
    }

    /** The symbol of the variable v. */
    private static Value symbol(EnvRecord domRec, Value v) {
        return (Value) ((Word[]) domRec.getField(9, "symbols").toArray())[v.toSInt() - 1];
    }

    private Fn indexFn = new Fn("C8_index") {
        public Value ocall(Env env, Value... vals) {
            return Value.U.fromSInt(vals[0].toSInt());
        }
    };

    private Fn variableFn = new Fn("C9_variable") {
        public Value ocall(Env env, Value... vals) {
            int i = vals[0].toSInt();
            int n = ((Word[]) env.level().getField(9, "symbols").toArray()).length;
            if (i < 1 || i > n) {
                throw new IllegalArgumentException("variable: no variable at place " + i
                    + " of " + n);
            }
            return Value.U.fromSInt(i);
        }
    };

    private Fn equalFn = new Fn("C10__EQ_") {
        public Value ocall(Env env, Value... vals) {
            return Value.U.fromBool(vals[0].toSInt() == vals[1].toSInt());
        }
    };

    private Fn notEqualFn = new Fn("C11__TILDE__EQ_") {
        public Value ocall(Env env, Value... vals) {
            return Value.U.fromBool(vals[0].toSInt() != vals[1].toSInt());
        }
    };

    /** u < v when u comes after v in ls: the first variable is the greatest. */
    private Fn lessFn = new Fn("C12__LT_") {
        public Value ocall(Env env, Value... vals) {
            return Value.U.fromBool(vals[0].toSInt() > vals[1].toSInt());
        }
    };

    private Fn printFn = new Fn("C13__LT__LT_") {
        public Value ocall(Env env, Value... vals) {
            EnvRecord domRec = env.level();
            return Clos.fromValue(domRec.getField(10, "<<")).call(vals[0],
                symbol(domRec, vals[1]));
        }
    };

    private Fn extreeFn = new Fn("C14_extree") {
        public Value ocall(Env env, Value... vals) {
            EnvRecord domRec = env.level();
            return Clos.fromValue(domRec.getField(11, "leaf")).call(symbol(domRec, vals[0]));
        }
    };

    private static Record sizeNsizeValues(Word[] values) {
        Record r = new Record(RECORD_FORMAT_3);
        r.setField(0, "size", Value.U.fromSInt(values.length));
        r.setField(1, "nsize", Value.U.fromSInt(values.length));
        r.setField(2, "values", (Value) Word.U.fromArray(values));
        return r;
    }

    private static void callVoid(Clos c, Value... args) {
        c.call(args);
    }

    private static Word call(Clos c, Value... args) {
        return Word.U.fromValue(c.call(args));
    }
}
