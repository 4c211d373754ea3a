/*
 * The library's example: a caller that builds the library's domains through the runtime, as the
 * programs do, and runs one of the library's jobs on small input of its own. Started as
 *
 *     java -cp target/classes Example <part>
 *
 * each part prints what the library computed. The helper at the end loads modules, looks up
 * exports by name id and type hash, and builds type hashes from domain hashes.
 */

import foamj.Clos;
import foamj.FoamContext;
import foamj.Globals;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

public class Example {
    /** The parts by name, in the order the usage lists them. */
    private static final Map<String, Runnable> PARTS = new LinkedHashMap<>();

    static {
        PARTS.put("trees", Example::trees);
    }

    public static void main(String[] args) {
        Runnable part = args.length == 1 ? PARTS.get(args[0]) : null;
        if (part == null) {
            System.err.println("usage: java -cp target/classes Example <part>");
            System.err.println("parts: " + String.join(" ", PARTS.keySet()));
            System.exit(2);
        }
        part.run();
        System.out.flush();
    }

    // ------------------------------------------------------------------------------- parts

    /**
     * Part trees: expression trees (sit_extree) built from leaves and operators, with a
     * subscripted variable (sit_indvar), written in every output form.
     */
    private static void trees() {
        Value leafDom = global("sit_extree", "sit_extree_ExpressionTreeLeaf_620313328");
        Value tree = global("sit_extree", "sit_extree_ExpressionTree_1068049137");
        Value list = apply(global("sal_list", "sal_list_List_345107918"), tree);
        int t = hash(tree);
        Clos extree = fn(W, tree, "extree", map(t, hash(leafDom)));
        Clos bracket = fn(W, list, "bracket", map(hash(list), type("Tuple", t)));
        Clos node = fn(WW, tree, "apply", map(t,
                hash(global("sit_extree", "sit_extree_ExpressionTreeOperator_662819091")), hash(list)));
        Leaf leaf = (dom, x) -> extree.call(fn(W, leafDom, "leaf", map(hash(leafDom), hash(dom))).call(x));
        Op op = (operator, args) -> node.call(operator, bracket.call(tuple(args)));

        Value symbols = global("sit_basic", "sit_basic_Symbol_099987610");
        Clos symbol = fn(W, symbols, "-", map(hash(symbols), hash(global("sit_basic",
                "sit_basic_String_092819591"))));
        Value integer = global("sal_int", "sal_int_AldorInteger_1013410656");
        Value x = leaf.of(symbols, symbol.call(string("x")));
        Value y = leaf.of(symbols, symbol.call(string("y")));
        Value one = leaf.of(integer, integer(1));
        Value two = leaf.of(integer, integer(2));
        Value three = leaf.of(integer, integer(3));
        // (x + 2) * y^3 - 1/2
        Value arithmetic = op.of(operator("sit_OPminus", "ExpressionTreeMinus_465701501"),
                op.of(operator("sit_OPtimes", "ExpressionTreeTimes_703166403"),
                        op.of(operator("sit_OPplus", "ExpressionTreePlus_514968205"), x, two),
                        op.of(operator("sit_OPexpt", "ExpressionTreeExpt_451151043"), y, three)),
                op.of(operator("sit_OPquot", "ExpressionTreeQuotient_443417283"), one, two));

        // a[5] for a of IndexedVariable(S, a): S must export extree, and SmallPrimeField(p) does.
        Value field = apply(global("sit_spf", "sit_spf_SmallPrimeField_100379620"),
                Value.U.fromSInt(101));
        Value indexed = apply(global("sit_indvar", "sit_indvar_IndexedVariable_788580738"), field,
                symbol.call(string("a")));
        Value five = fn(W, field, "coerce", map(hash(field), hash(integer))).call(integer(5));
        Value a5 = fn(W, indexed, "extree", map(t, hash(indexed)))
                .call(fn(W, indexed, "variable", map(hash(indexed), hash(field))).call(five));
        // [a[5], "text", true, 2.5]
        Value leaves = op.of(operator("sit_OPlist", "ExpressionTreeList_736719299"), a5,
                leaf.of(global("sal_string", "sal_string_String_530121858"), string("text")),
                leaf.of(global("sal_bool", "sal_bool_Boolean_1069708321"), Value.U.fromBool(true)),
                leaf.of(global("sal_sfloat", "sal_sfloat_SingleFloat_522081698"),
                        (Value) Word.U.fromSFlo(2.5f)));

        Record out = (Record) constant(global("ald_symtab", "ald_symtab_TextWriter_797017709"),
                "stdout", TEXT_WRITER);
        int write = map(TEXT_WRITER, TEXT_WRITER, t);
        // The library's own syntax is named by its name id alone.
        String[] forms = {"infix", "tex", "maple", "lisp", "fortran", "C", "axiom", "library"};
        int[] ids = {id("infix"), id("tex"), id("maple"), id("lisp"), id("fortran"), id("C"),
                id("axiom"), 937628703};
        for (Value e : new Value[] {arithmetic, leaves}) {
            for (int i = 0; i < forms.length; i++) {
                System.out.print(forms[i] + ": ");
                fn(WW, tree, ids[i], write).call(out, e);
                System.out.println();
            }
        }
    }

    private interface Leaf {
        Value of(Value domain, Value x);
    }

    private interface Op {
        Value of(Value operator, Value... args);
    }

    /** An operator domain of the trees. */
    private static Value operator(String module, String name) {
        return global(module, module + "_" + name);
    }

    // ----------------------------------------------------------------- the helper: runtime

    /** The stdGet* adapters of the shapes the parts use: one argument, two arguments. */
    private static final String W = "stdGetWordRetWord0";
    private static final String WW = "stdGetWordWordRetWord0";
    /** The hash of TextWriter, the type of its constants stdout and stderr. */
    private static final int TEXT_WRITER = 182752316;

    private static final FoamContext CONTEXT = new FoamContext();

    /** The global of a module, loaded first if it is not yet. */
    static Value global(String module, String name) {
        CONTEXT.createLoadFn(module).call();
        return Globals.getGlobal(name);
    }

    /** A function of the runtime. */
    static Clos runtime(String name) {
        return Clos.fromValue(Globals.getGlobal(name));
    }

    /** A constructor or function applied to its arguments. */
    static Value apply(Value f, Value... args) {
        return Clos.fromValue(f).call(args);
    }

    /**
     * The export of dom named name with the type hash type, through rtDelayedGetExport! and the
     * stdGet* adapter of its shape.
     */
    static Clos fn(String adapter, Value dom, String name, int type) {
        return fn(adapter, dom, id(name), type);
    }

    /** The same, for an export known by its name id. */
    static Clos fn(String adapter, Value dom, int name, int type) {
        return Clos.fromValue(runtime(adapter).call(runtime("rtDelayedGetExport!").call(dom,
                Value.U.fromSInt(name), Value.U.fromSInt(type))));
    }

    /** The constant export of dom named name with the type hash type. */
    static Value constant(Value dom, String name, int type) {
        return runtime("lazyForceImport").call(runtime("lazyGetExport!").call(dom,
                Value.U.fromSInt(id(name)), Value.U.fromSInt(type)));
    }

    /** The hash of a domain or category. */
    static int hash(Value dom) {
        return runtime("domainHash!").call(dom).toSInt();
    }

    /** The type hash of the map (args) -> result. */
    static int map(int result, int... args) {
        int h = 51489085;
        for (int a : args) {
            h = foamj.Math.hashCombine(a, h);
        }
        return foamj.Math.hashCombine(result, foamj.Math.hashCombine(32236, h));
    }

    /** The type hash of the constructor k applied to arguments of those hashes. */
    static int type(String k, int... args) {
        int h = id(k);
        for (int a : args) {
            h = foamj.Math.hashCombine(a, h);
        }
        return h;
    }

    /** The name id of a name. */
    static int id(String name) {
        int h = 0;
        for (char c : name.toCharArray()) {
            h ^= h << 8;
            h += c + 200041;
            h &= 0x3FFFFFFF;
        }
        return h;
    }

    /** A String of the library: its NUL-terminated characters. */
    static Value string(String s) {
        return (Value) Word.U.fromArray((s + "\0").toCharArray());
    }

    /** An integer of the library. */
    static Value integer(long n) {
        return (Value) Word.U.fromBInt(BigInteger.valueOf(n));
    }

    /** A Tuple of the library: a record {0 size, 1 values}. */
    static Value tuple(Value... values) {
        Word[] w = new Word[values.length];
        for (int i = 0; i < w.length; i++) {
            w[i] = Word.U.fromValue(values[i]);
        }
        Record r = new Record(new foamj.Format(2));
        r.setField(0, "size", Value.U.fromSInt(w.length));
        r.setField(1, "values", Value.U.fromArray(w));
        return r;
    }
}
