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
import foamj.Env;
import foamj.Fn;
import foamj.FoamContext;
import foamj.Format;
import foamj.Globals;
import foamj.MultiRecord;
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
        PARTS.put("delist", Example::delist);
        PARTS.put("lisp", Example::lisp);
        PARTS.put("ptools", Example::ptools);
        PARTS.put("maple", Example::maple);
        PARTS.put("shell", Example::shell);
        PARTS.put("crt", Example::crt);
        PARTS.put("series", Example::series);
        PARTS.put("algext", Example::algext);
        PARTS.put("partial", Example::partial);
        PARTS.put("ringtests", Example::ringtests);
        PARTS.put("logic", Example::logic);
        PARTS.put("linalg", Example::linalg);
        PARTS.put("multivariate", Example::multivariate);
        PARTS.put("univariate", Example::univariate);
        PARTS.put("ezgcd", Example::ezgcd);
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
     * Part trees: expression trees (sit_extree) built from leaves of each kind and from the
     * operators, with a subscripted variable (sit_indvar), each written in every output form.
     */
    private static void trees() {
        Value leaves = global("sit_extree", "sit_extree_ExpressionTreeLeaf_620313328");
        Value tree = global("sit_extree", "sit_extree_ExpressionTree_1068049137");
        Value trees = apply(global("sal_list", "sal_list_List_345107918"), tree);
        int t = hash(tree);
        Clos extree = fn(W, tree, "extree", map(t, hash(leaves)));
        Clos bracket = fn(W, trees, "bracket", map(hash(trees), type("Tuple", t)));
        Clos node = fn(WW, tree, "apply", map(t, hash(global("sit_extree",
                "sit_extree_ExpressionTreeOperator_662819091")), hash(trees)));
        // The tree of a leaf from a value of the type of that hash; an operator applied to trees.
        Leaf leaf = (type, x) -> extree.call(fn(W, leaves, "leaf", map(hash(leaves), type))
                .call(x));
        Op op = (operator, args) -> node.call(operator, bracket.call(tuple(args)));

        Value symbols = global("sit_basic", "sit_basic_Symbol_099987610");
        int symbolType = hash(symbols);
        Clos symbol = fn(W, symbols, "-", map(symbolType,
                hash(global("sit_basic", "sit_basic_String_092819591"))));
        Value x = leaf.of(symbolType, symbol.call(string("x")));
        Value y = leaf.of(symbolType, symbol.call(string("y")));
        Value one = leaf.of(INTEGER, integer(1));
        Value two = leaf.of(INTEGER, integer(2));
        // (x + 2) * y^3 - 1/2
        Value arithmetic = op.of(operator("sit_OPminus", "ExpressionTreeMinus_465701501"),
                op.of(operator("sit_OPtimes", "ExpressionTreeTimes_703166403"),
                        op.of(operator("sit_OPplus", "ExpressionTreePlus_514968205"), x, two),
                        op.of(operator("sit_OPexpt", "ExpressionTreeExpt_451151043"), y,
                                leaf.of(INTEGER, integer(3)))),
                op.of(operator("sit_OPquot", "ExpressionTreeQuotient_443417283"), one, two));

        // a[5], a value of IndexedVariable(S, a). S must export extree: no integer domain of the
        // library does, SmallPrimeField(p) does, so the index 5 is one of SmallPrimeField(101).
        Value field = apply(global("sit_spf", "sit_spf_SmallPrimeField_100379620"),
                Value.U.fromSInt(101));
        Value indexed = apply(global("sit_indvar", "sit_indvar_IndexedVariable_788580738"), field,
                symbol.call(string("a")));
        Value five = fn(W, field, "coerce", map(hash(field), INTEGER)).call(integer(5));
        Value a5 = fn(W, indexed, "extree", map(t, hash(indexed)))
                .call(fn(W, indexed, "variable", map(hash(indexed), hash(field))).call(five));
        // [a[5], "text", true, 2.5, -0.125]: the other kinds of leaves
        Value list = op.of(operator("sit_OPlist", "ExpressionTreeList_736719299"), a5,
                leaf.of(hash(global("sal_string", "sal_string_String_530121858")), string("text")),
                leaf.of(hash(global("sal_bool", "sal_bool_Boolean_1069708321")),
                        Value.U.fromBool(true)),
                leaf.of(hash(global("sal_sfloat", "sal_sfloat_SingleFloat_522081698")),
                        (Value) Word.U.fromSFlo(2.5f)),
                leaf.of(hash(global("sal_dfloat", "sal_dfloat_DoubleFloat_521257608")),
                        doubleFloat(-0.125)));

        Value out = stdout();
        int write = map(TEXT_WRITER, TEXT_WRITER, t);
        // The library's own syntax is known by its name id alone.
        String[] forms = {"infix", "tex", "maple", "lisp", "fortran", "C", "axiom", "library"};
        int[] ids = {id("infix"), id("tex"), id("maple"), id("lisp"), id("fortran"), id("C"),
                id("axiom"), 937628703};
        for (Value e : new Value[] {arithmetic, list}) {
            for (int i = 0; i < forms.length; i++) {
                System.out.print(forms[i] + ": ");
                fn(WW, tree, ids[i], write).call(out, e);
                System.out.println();
            }
            System.out.println();
        }
    }

    private interface Leaf {
        Value of(int type, Value x);
    }

    private interface Op {
        Value of(Value operator, Value... args);
    }

    /** An operator domain of the trees. */
    private static Value operator(String module, String name) {
        return global(module, module + "_" + name);
    }

    /**
     * Part delist: double-ended lists DoubleEndedList(Z) (sm_delist) over the integers Z
     * (sit_zfring): two lists built, joined, mapped and copied, each printed in infix through its
     * tree (extree).
     */
    private static void delist() {
        Value z = global("sit_zfring", "sit_zfring_AldorInteger_165767817");
        Value d = apply(global("sm_delist", "sm_delist_DoubleEndedList_783754834"), z);
        Value list = apply(global("sal_list", "sal_list_List_345107918"), z);
        Value tree = global("sit_extree", "sit_extree_ExpressionTree_1068049137");
        int t = hash(z), h = hash(d);
        Clos concat = fn(WW, d, "concat!", map(h, h, t));
        Clos cell = fn(W, d, "bracket", map(h, hash(list)));
        Clos extree = fn(W, d, "extree", map(hash(tree), h));
        Clos infix = fn(WW, tree, "infix", map(TEXT_WRITER, TEXT_WRITER, hash(tree)));
        Value out = stdout();
        Show show = (label, x) -> {
            System.out.print(label + ": ");
            infix.call(out, extree.call(x));
            System.out.println();
        };

        // x = [1, 2, 3] by appending to the empty list; y = [4, 5, 6] from a List(Z) and cons!.
        Value x = fn(NONE, d, "empty", map(h)).call();
        for (int i = 1; i <= 3; i++) {
            concat.call(x, integer(i));
        }
        Value y = fn(WW, d, "cons!", map(h, t, h)).call(integer(4), cell.call(
                fn(W, list, "bracket", map(hash(list), type("Tuple", t))).call(
                        tuple(integer(5), integer(6)))));
        show.of("x", x);
        show.of("y", y);
        fn(WW, d, "concat!", map(h, h, h)).call(x, y);
        show.of("x joined with y", x);
        show.of("from the first cell", cell.call(fn(W, d, "firstCell", map(hash(list), h)).call(x)));
        show.of("from the last cell", cell.call(fn(W, d, "lastCell", map(hash(list), h)).call(x)));
        // map's argument: a function Z -> Z that the caller hands in, as no module offers one;
        // the smallest that does its work: n -> n * n, with Z's *.
        Clos times = fn(WW, z, "*", map(t, t, t));
        Clos square = closure("square", a -> times.call(a[0], a[0]));
        Value squares = Clos.fromValue(fn(W, d, "map", map(map(h, h), map(t, t))).call(square))
                .call(x);
        show.of("squares", squares);
        Value copy = fn(W, d, "copy", map(h, h)).call(x);
        show.of("copy", copy);
        Clos equal = fn(WW, d, "=", map(BOOLEAN, h, h));
        System.out.println("x = copy: " + equal.call(x, copy).toBool());
        System.out.println("x = squares: " + equal.call(x, squares).toBool());
        // c := copy(v) of v = [7, -3, 0], then 1000 appended to c alone
        Value v = fn(NONE, d, "empty", map(h)).call();
        for (long n : new long[] {7, -3, 0}) {
            concat.call(v, integer(n));
        }
        Value c = fn(W, d, "copy", map(h, h)).call(v);
        concat.call(c, integer(1000));
        show.of("c", c);
        show.of("from c's last cell", cell.call(fn(W, d, "lastCell", map(hash(list), h)).call(c)));
        show.of("v", v);
        System.out.println("v = c: " + equal.call(v, c).toBool());
    }

    private interface Show {
        void of(String label, Value x);
    }

    /**
     * Part lisp: the Lisp reader, sit_lspexpr's LispExpressionParser, on a TextReader over a
     * string (String's coerce): each tree it reads, in infix, until parse! fails; then whether
     * the input is at its end and the error that lastError reports.
     */
    private static void lisp() {
        Value tree = global("sit_extree", "sit_extree_ExpressionTree_1068049137");
        Value parsers = global("sit_lspexpr", "sit_lspexpr_LispExpressionParser_540807960");
        Value strings = global("sal_string", "sal_string_String_530121858");
        int p = hash(parsers), reader = type("TextReader");
        Clos coerce = fn(W, strings, "coerce", map(reader, hash(strings)));
        Clos parser = fn(W, parsers, "parser", map(p, reader));
        Clos parse = fn(W, parsers, "parse!", map(type("Partial", hash(tree)), p));
        Clos eof = fn(W, parsers, "eof?", map(BOOLEAN, p));
        Clos lastError = fn(W, parsers, "lastError", map(type("MachineInteger"), p));
        Clos infix = fn(WW, tree, "infix", map(TEXT_WRITER, TEXT_WRITER, hash(tree)));
        Value out = stdout();
        for (String input : new String[] {"(+ 1 (* 2 x))\n(- (^ y 3) 4)", "(+ 1"}) {
            System.out.println("input: " + input.replace('\n', ' '));
            Value state = parser.call(coerce.call(string(input)));
            // parse! gives a Partial(ExpressionTree): failed (null) or the record {val}.
            for (Value r = parse.call(state); r != null; r = parse.call(state)) {
                System.out.print("tree: ");
                infix.call(out, Value.U.toRecord(r).getField(0, "val"));
                System.out.println();
            }
            System.out.println("failed: eof? " + eof.call(state).toBool() + ", lastError "
                    + lastError.call(state).toSInt());
        }
    }

    /**
     * Part ptools: ParsingTools(R) (sit_ptools) over the integers evaluates the trees that the
     * Lisp reader gives: a leaf by evalInt, a node by evalArith on the uniqueId of its operator
     * and its arguments. evalArith evaluates each argument by R's eval : ExpressionTree ->
     * Partial R, which no module gives the integers: R is the caller's (integersWithEval), the
     * integers with that eval, which evaluates in the same way.
     */
    private static void ptools() {
        Value r = integersWithEval();
        Value tree = global("sit_extree", "sit_extree_ExpressionTree_1068049137");
        int t = hash(tree), machine = type("MachineInteger");
        Clos leafP = fn(W, tree, "leaf?", map(BOOLEAN, t));
        Clos operator = fn(W, tree, "operator", map(hash(global("sit_extree",
                "sit_extree_ExpressionTreeOperator_662819091")), t));
        Clos eval = fn(W, r, "eval", map(type("Partial", hash(r)), t));

        Clos infix = fn(WW, tree, "infix", map(TEXT_WRITER, TEXT_WRITER, t));
        Value out = stdout();
        // Each tree in infix, its value (a Partial R: null for failed, else the record {val}) and
        // which of the two found it.
        for (Value e : lispTrees("(+ 1 (* 2 3)) (- (^ 2 10) (* 4 -6)) (- 5) 42 (+ 1 x) x")) {
            Value v = eval.call(e);
            infix.call(out, e);
            System.out.println((v == null ? ": failed" : " = "
                    + Value.U.toRecord(v).getField(0, "val").toBInt()) + (leafP.call(e).toBool()
                    ? " (evalInt)" : " (evalArith, uniqueId "
                    + constant(operator.call(e), "uniqueId", machine).toSInt() + ")"));
        }
    }

    /** The trees that the Lisp reader (sit_lspexpr) reads from the input until parse! fails. */
    private static java.util.List<Value> lispTrees(String input) {
        Value tree = global("sit_extree", "sit_extree_ExpressionTree_1068049137");
        Value parsers = global("sit_lspexpr", "sit_lspexpr_LispExpressionParser_540807960");
        Value strings = global("sal_string", "sal_string_String_530121858");
        int p = hash(parsers), reader = type("TextReader");
        Value state = fn(W, parsers, "parser", map(p, reader)).call(
                fn(W, strings, "coerce", map(reader, hash(strings))).call(string(input)));
        Clos parse = fn(W, parsers, "parse!", map(type("Partial", hash(tree)), p));
        java.util.List<Value> result = new java.util.ArrayList<>();
        for (Value r = parse.call(state); r != null; r = parse.call(state)) {
            result.add(Value.U.toRecord(r).getField(0, "val"));
        }
        return result;
    }

    /**
     * Part maple: a Maple session (sit_maple's Maple): an expression written to the session's
     * script (input), the script run by `maple -q` (run; stubs/maple stands in for the program and
     * must be on PATH), and the tree that InfixExpressionParser (sit_infexpr) read from what it
     * printed, written in infix and TeX.
     */
    private static void maple() {
        Value maple = global("sit_maple", "sit_maple_Maple_764211245");
        Value tree = global("sit_extree", "sit_extree_ExpressionTree_1068049137");
        int m = hash(maple), t = hash(tree);
        Value session = fn(W, maple, "maple", map(m, BOOLEAN)).call(Value.U.fromBool(false));
        Record input = Value.U.toRecord(fn(W, maple, "input", map(TEXT_WRITER, m)).call(session));
        String script = "(x+1)^2*y - 3/4;";
        for (char c : (script + "\n").toCharArray()) {
            Clos.fromValue(input.getField(0, "write")).call((Value) Word.U.fromChar(c));
        }
        System.out.println("script: " + script);
        Value answer = fn(W, maple, "run", map(type("Partial", t), m)).call(session);
        if (answer == null) {
            System.err.println("run: failed (no expression read from maple's output)");
            System.exit(1);
        }
        Value e = Value.U.toRecord(answer).getField(0, "val");
        Value out = stdout();
        for (String form : new String[] {"infix", "tex"}) {
            System.out.print(form + ": ");
            fn(WW, tree, form, map(TEXT_WRITER, TEXT_WRITER, t)).call(out, e);
            System.out.println();
        }
    }

    /**
     * Part shell: sit_shell's Shell(P, R, E), the read-eval-print loop, with P the Lisp reader
     * (sit_lspexpr) and R the integers with the eval of part ptools. No module offers E or the
     * SymbolTable(R) that E's eval! takes: E is the caller's, a domain whose eval! evaluates a
     * tree by R's eval (ParsingTools(R)) and writes the value on a line of its own; it reads no
     * names, so the part hands in no table (null). shell! runs verbose on three lines, one of
     * them not an expression, writing prompts and times (which vary) and results to stdout.
     */
    private static void shell() {
        Value r = integersWithEval();
        Value tree = global("sit_extree", "sit_extree_ExpressionTree_1068049137");
        Value parsers = global("sit_lspexpr", "sit_lspexpr_LispExpressionParser_540807960");
        int t = hash(tree), p = hash(parsers), partial = type("Partial", hash(r));
        int table = type("SymbolTable", hash(r)), string = type("String");
        Clos eval = fn(W, r, "eval", map(partial, t));
        Clos write = fn(WW, r, "<<", map(TEXT_WRITER, TEXT_WRITER, hash(r)));
        Clos evalBang = closure("eval!", a -> {
            Value v = eval.call(a[1]);
            if (v != null) {
                write.call(a[0], Value.U.toRecord(v).getField(0, "val"));
                Clos.fromValue(Value.U.toRecord(a[0]).getField(0, "write")).call(
                        (Value) Word.U.fromChar('\n'));
            }
            return v;
        });
        Value e = domain("ArithmeticEvaluator", id("ArithmeticEvaluator"), null,
                new int[] {id("eval!")}, new int[] {map(partial, TEXT_WRITER, t, table)}, evalBang);
        Value shell = apply(global("sit_shell", "sit_shell_Shell_484263102"), parsers, r, e);
        // shell! takes seven arguments, more than any stdGet* adapter: it is taken as a value.
        Clos shellBang = Clos.fromValue(constant(shell, "shell!", map(type("MachineInteger"), p,
                TEXT_WRITER, TEXT_WRITER, table, BOOLEAN, BOOLEAN, string)));
        Clos center = fn(WW, shell, "center", map(TEXT_WRITER, TEXT_WRITER, string));
        Value out = stdout();
        Value strings = global("sal_string", "sal_string_String_530121858");
        Value in = fn(W, parsers, "parser", map(p, type("TextReader"))).call(
                fn(W, strings, "coerce", map(type("TextReader"), hash(strings))).call(
                        string("(+ 1 (* 2 3))\n(+)\n(- (^ 2 10) (* 4 6))\n")));
        center.call(out, string("Shell(LispExpressionParser, Integer)"));
        // pin, pout, ptime, the table, verbose?, time?, and done (written after each value)
        Value bits = shellBang.call(in, out, out, null, Value.U.fromBool(true),
                Value.U.fromBool(false), string(""));
        System.out.println("error bits: " + bits.toSInt());
    }

    /**
     * R of parts ptools and shell: the integers Z (sit_zfring, its add parent, of the same hash)
     * with eval : ExpressionTree -> Partial R, which no module gives the integers: a leaf by
     * ParsingTools(R)'s evalInt, a node by its evalArith on the uniqueId of the node's operator
     * and its arguments.
     */
    private static Value integersWithEval() {
        Value z = global("sit_zfring", "sit_zfring_AldorInteger_165767817");
        Value tree = global("sit_extree", "sit_extree_ExpressionTree_1068049137");
        Value trees = apply(global("sal_list", "sal_list_List_345107918"), tree);
        int t = hash(tree), machine = type("MachineInteger");
        Clos leafP = fn(W, tree, "leaf?", map(BOOLEAN, t));
        Clos operator = fn(W, tree, "operator", map(hash(global("sit_extree",
                "sit_extree_ExpressionTreeOperator_662819091")), t));
        Clos arguments = fn(W, tree, "arguments", map(hash(trees), t));
        Clos[] evalInt = new Clos[1], evalArith = new Clos[1];
        Clos eval = closure("eval", a -> leafP.call(a[0]).toBool() ? evalInt[0].call(a[0])
                : evalArith[0].call(constant(operator.call(a[0]), "uniqueId", machine),
                        arguments.call(a[0])));
        Value r = domain("Integer", hash(z), z, new int[] {id("eval")},
                new int[] {map(type("Partial", hash(z)), t)}, eval);
        Value tools = apply(global("sit_ptools", "sit_ptools_ParsingTools_716124955"), r);
        evalInt[0] = fn(W, tools, "evalInt", map(type("Partial", INTEGER), t));
        evalArith[0] = fn(WW, tools, "evalArith", map(type("Partial", hash(r)), machine,
                hash(trees)));
        return r;
    }

    /**
     * Part crt: ChineseRemaindering2(Z, P) (alg_chrem2) over the integers Z and
     * P = DenseUnivariatePolynomial(Z, x). The images of p modulo the primes 101, 103 and 107
     * (arrayMod, coefficients lowest first) are joined by combine, which keeps each coefficient
     * as the symmetric residue modulo the product: modulo 101 * 103 = 10403 a coefficient of
     * absolute value above 5201 comes out wrong, modulo 10403 * 107 p comes back. Also p's
     * coefficients (getArrOfUP) and back (getArrToUP), and exactQuotient by 2 and by 4.
     */
    private static void crt() {
        Value z = global("sit_zfring", "sit_zfring_AldorInteger_165767817");
        Value symbols = global("sit_basic", "sit_basic_Symbol_099987610");
        Value x = fn(W, symbols, "-", map(hash(symbols), hash(global("sit_basic",
                "sit_basic_String_092819591")))).call(string("x"));
        Value pol = apply(global("sit_dup", "sit_dup_DenseUnivariatePolynomial_1068923720"), z, x);
        Value crt = apply(global("alg_chrem2", "alg_chrem2_ChineseRemaindering2_012335919"), z,
                pol);
        int t = hash(z), u = hash(pol), a = type("Array", t);
        Clos add = fn("stdGetWordWordWordRetWord0", pol, "add!", map(u, u, t, INTEGER));
        Clos degree = fn(W, pol, "degree", map(INTEGER, u));
        Clos coefficient = fn(WW, pol, "coefficient", map(t, u, INTEGER));
        Clos arrayMod = fn(WW, crt, "arrayMod", map(a, u, t));
        Clos ofUP = fn(W, crt, "getArrOfUP", map(a, u));
        Clos toUP = fn(W, crt, "getArrToUP", map(u, a));
        Clos combine = fn(WW, crt, "combine", map(map(a, a, a), t, t));
        Clos quotient = fn(WW, crt, "exactQuotient", map(type("Partial", u), u, t));
        // A polynomial from its coefficients, lowest first, by P's add! from P's 0.
        java.util.function.Function<long[], Value> poly = c -> {
            Value v = constant(pol, "0", u);
            for (int i = 0; i < c.length; i++) {
                v = add.call(v, integer(c[i]), integer(i));
            }
            return v;
        };
        // A polynomial written by P's degree and coefficient; an array {size, arr} read inline.
        java.util.function.Function<Value, String> show = v -> polynomial("x",
                degree.call(v).toSInt(), 0, i -> coefficient.call(v, integer(i)).toBInt() + "");
        java.util.function.Function<Value, String> array = r -> {
            Word[] w = (Word[]) Value.U.toRecord(r).getField(1, "arr").toArray();
            StringBuilder b = new StringBuilder("[");
            for (int i = 0; i < Value.U.toRecord(r).getField(0, "size").toSInt(); i++) {
                b.append(i == 0 ? "" : ", ").append(w[i].toBInt());
            }
            return b.append("]").toString();
        };

        Value p = poly.apply(new long[] {-100000, -2, 12345, -4567, 3});
        System.out.println("p = " + show.apply(p));
        Value dense = ofUP.call(p);
        System.out.println("getArrOfUP(p) = " + array.apply(dense));
        System.out.println("getArrToUP of it = " + show.apply(toUP.call(dense)));
        Value[] images = new Value[3];
        long[] primes = {101, 103, 107};
        for (int i = 0; i < 3; i++) {
            images[i] = arrayMod.call(p, integer(primes[i]));
            System.out.println("arrayMod(p, " + primes[i] + ") = " + array.apply(images[i]));
        }
        Value two = Clos.fromValue(combine.call(integer(101), integer(103))).call(images[0],
                images[1]);
        System.out.println("combine(101, 103) = " + array.apply(two) + " = "
                + show.apply(toUP.call(two)));
        Value three = Clos.fromValue(combine.call(integer(101 * 103), integer(107))).call(two,
                images[2]);
        System.out.println("combine(10403, 107) = " + array.apply(three) + " = "
                + show.apply(toUP.call(three)));
        // exactQuotient gives a Partial(P): failed (null) or the record {val}.
        Value q = poly.apply(new long[] {10, -4, 6});
        for (long d : new long[] {2, 4}) {
            Value r = quotient.call(q, integer(d));
            System.out.println("exactQuotient(" + show.apply(q) + ", " + d + ") = "
                    + (r == null ? "failed" : show.apply(Value.U.toRecord(r).getField(0, "val"))));
        }
    }

    /**
     * Part series: Taylor series S = DenseUnivariateTaylorSeries(F, x) (sit_duts) over the field
     * F = SmallPrimeField(1000003), with the polynomials P = DenseUnivariatePolynomial(F, x)
     * (sit_dup) and the package UnivariateTaylorSeriesType2Poly(F, S, P) (sit_sercat): two
     * rational functions expanded (tryExpandFraction at 0), a polynomial expanded (expand at 0),
     * the defaults of UnivariateTaylorSeriesType(F) (reciprocal, ^, differentiate), the series'
     * own integrate, the power sums of the roots of a polynomial (monicNewtonSeries) and truncate
     * to a polynomial. A series is printed to ten terms through its
     * coefficients, each in -p/2..p/2 through F's lift.
     */
    private static void series() {
        int prime = 1000003;
        Value field = apply(global("sit_spf", "sit_spf_SmallPrimeField_100379620"),
                Value.U.fromSInt(prime));
        Value symbols = global("sit_basic", "sit_basic_Symbol_099987610");
        Value x = fn(W, symbols, "-", map(hash(symbols),
                hash(global("sit_basic", "sit_basic_String_092819591")))).call(string("x"));
        Value poly = apply(global("sit_dup", "sit_dup_DenseUnivariatePolynomial_1068923720"),
                field, x);
        Value ser = apply(global("sit_duts", "sit_duts_DenseUnivariateTaylorSeries_254412327"),
                field, x);
        Value pkg = apply(global("sit_sercat",
                "sit_sercat_UnivariateTaylorSeriesType2Poly_249339431"), field, ser, poly);
        int f = hash(field), p = hash(poly), s = hash(ser), partial = type("Partial", s);
        Clos lift = fn(W, field, "lift", map(INTEGER, f));
        Clos coefficient = fn(WW, ser, "coefficient", map(f, s, INTEGER));
        Clos polyCoefficient = fn(WW, poly, "coefficient", map(f, p, INTEGER));
        Clos degree = fn(W, poly, "degree", map(INTEGER, p));
        // c0 + c1*x + ... + c(n-1)*x^(n-1), the coefficients given by index.
        java.util.function.BiFunction<java.util.function.IntFunction<Value>, Integer, String>
                terms = (c, n) -> polynomial("x", 0, n - 1, i -> {
                    BigInteger half = BigInteger.valueOf(prime / 2);
                    BigInteger v = lift.call(c.apply(i)).toBInt();
                    return (v.compareTo(half) > 0 ? v.subtract(BigInteger.valueOf(prime)) : v) + "";
                });
        Show show = (label, t) -> System.out.println(label + ": "
                + terms.apply(i -> coefficient.call(t, integer(i)), 10) + " + O(x^10)");

        Clos minus = fn(WW, poly, "-", map(p, p, p));
        Value one = constant(poly, "1", p), xp = constant(poly, "monom", p);
        Value oneMinusX = minus.call(one, xp);
        Value quadratic = minus.call(oneMinusX, fn(WW, poly, "*", map(p, p, p)).call(xp, xp));
        Value zero = constant(field, "0", f);
        // tryExpandFraction(a)(num, den): the order at x = a and the series of num/den there
        // (a Partial: null or the record {val}).
        Clos expandFraction = Clos.fromValue(fn(W, pkg, "tryExpandFraction",
                map(foamj.Math.hashCombine(partial, map(INTEGER, p, p)), f)).call(zero));
        java.util.function.BinaryOperator<Value> fraction = (num, den) -> Value.U.toRecord(
                expandFraction.call(num, den).toMulti().getField(1, "")).getField(0, "val");
        System.out.println("F = SmallPrimeField(" + prime + ")");
        Value geometric = fraction.apply(one, oneMinusX);
        show.of("1/(1 - x)", geometric);
        Value fib = fraction.apply(one, quadratic);
        show.of("1/(1 - x - x^2)", fib);
        Value expanded = Clos.fromValue(fn(W, pkg, "expand", map(map(s, p), f)).call(zero))
                .call(quadratic);
        show.of("expand(1 - x - x^2)", expanded);
        show.of("expand(1 - x - x^2, 1)", Clos.fromValue(fn(W, pkg, "expand",
                map(map(s, p), f)).call(constant(field, "1", f))).call(quadratic));
        Clos reciprocal = fn(W, ser, "reciprocal", map(partial, s));
        show.of("reciprocal(expand(1 - x - x^2))",
                Value.U.toRecord(reciprocal.call(expanded)).getField(0, "val"));
        show.of("reciprocal(1/(1 - x - x^2))",
                Value.U.toRecord(reciprocal.call(fib)).getField(0, "val"));
        show.of("(1/(1 - x))^3", fn(WW, ser, "^", map(s, s, type("MachineInteger")))
                .call(geometric, Value.U.fromSInt(3)));
        Value derivative = fn(W, ser, "differentiate", map(s, s)).call(geometric);
        show.of("differentiate(1/(1 - x))", derivative);
        show.of("integrate(differentiate(1/(1 - x)))", fn(WW, ser, "integrate",
                map(s, s, INTEGER)).call(derivative, integer(1)));
        // x^2 - x - 1, whose roots have the power sums 2, 1, 3, 4, 7, ... (Lucas numbers).
        show.of("monicNewtonSeries(x^2 - x - 1)", fn(W, pkg, "monicNewtonSeries", map(s, p))
                .call(minus.call(fn(WW, poly, "*", map(p, p, p)).call(xp, xp),
                        fn(WW, poly, "+", map(p, p, p)).call(xp, one))));
        Value truncated = fn(WW, pkg, "truncate", map(p, s, INTEGER)).call(fib, integer(6));
        System.out.println("truncate(1/(1 - x - x^2), 6): " + terms.apply(i ->
                polyCoefficient.call(truncated, integer(i)),
                degree.call(truncated).toBInt().intValue() + 1));
    }

    /**
     * Part algext: algebraic extensions E = SimpleAlgebraicExtension(F, P, m, a) (sit_sae) of
     * F = SmallPrimeField(p) by m = a^2 + 1 of P = DenseUnivariatePolynomial(F, a): products
     * reduced by m, an inverse, a power, index and lookup, the roots in F of a polynomial over E,
     * and the ReducibleModulusException (sit_saexcpt) that inv raises when m is reducible. An
     * element is printed through lift, its polynomial in P; m is factored over F (sit_upfactp).
     */
    private static void algext() {
        Value symbols = global("sit_basic", "sit_basic_Symbol_099987610");
        Clos symbol = fn(W, symbols, "-", map(hash(symbols),
                hash(global("sit_basic", "sit_basic_String_092819591"))));
        Value a = symbol.call(string("a"));
        // F, P, m = a^2 + 1 and E for a prime, with the exports the part asks of them.
        class Extension {
            final Value field, poly, modulus, dom;
            final int f, p, h;

            Extension(int prime) {
                field = apply(global("sit_spf", "sit_spf_SmallPrimeField_100379620"),
                        Value.U.fromSInt(prime));
                poly = apply(global("sit_dup", "sit_dup_DenseUnivariatePolynomial_1068923720"),
                        field, a);
                f = hash(field);
                p = hash(poly);
                modulus = fn(WW, poly, "+", map(p, p, p)).call(fn(WW, poly, "^",
                        map(p, p, INTEGER)).call(constant(poly, "monom", p), integer(2)),
                        constant(poly, "1", p));
                dom = apply(global("sit_sae", "sit_sae_SimpleAlgebraicExtension_407470278"),
                        field, poly, modulus, a);
                h = hash(dom);
                System.out.println("E = F_" + prime + "[a]/(" + showPoly(modulus) + "), "
                        + showPoly(modulus) + " = " + factorModulus() + " over F_" + prime);
            }

            /** The element k + a of E. */
            Value plusA(long k) {
                return fn(WW, dom, "+", map(h, h, h)).call(fn(W, dom, "coerce", map(h, f))
                        .call(fn(W, field, "coerce", map(f, INTEGER)).call(integer(k))),
                        constant(dom, "monom", h));
            }

            Value times(Value u, Value v) {
                return fn(WW, dom, "*", map(h, h, h)).call(u, v);
            }

            /** An element of E through lift, as its polynomial in a. */
            String show(Value u) {
                return showPoly(fn(W, dom, "lift", map(p, h)).call(u));
            }

            /** A polynomial of P from its coefficients (F's lift), highest degree first. */
            String showPoly(Value q) {
                int d = fn(W, poly, "degree", map(INTEGER, p)).call(q).toBInt().intValue();
                Clos coefficient = fn(WW, poly, "coefficient", map(f, p, INTEGER));
                Clos lift = fn(W, field, "lift", map(INTEGER, f));
                return polynomial("a", d, 0,
                        i -> lift.call(coefficient.call(q, integer(i))).toBInt() + "");
            }

            /**
             * m factored by F's factor (P: UnivariatePolynomialCategory F) -> P -> (F, Product P):
             * the unit, then the factors from the generator of Product(P) (sit_product).
             */
            String factorModulus() {
                int factor = foamj.Math.hashCombine(foamj.Math.hashCombine(121588353,
                        foamj.Math.hashCombine(f, 606866838)), foamj.Math.hashCombine(32236,
                        foamj.Math.hashCombine(foamj.Math.hashCombine(f, 161835414), 51489085)));
                foamj.MultiRecord r = apply(apply(fn(W, field, "factor", factor), poly),
                        modulus).toMulti();
                Value product = apply(global("sit_product", "sit_product_Product_913957682"),
                        poly);
                StringBuilder b = new StringBuilder(fn(W, field, "lift", map(INTEGER, f))
                        .call(r.getField(0, "")).toString());
                for (Value t : generated(fn(W, product, "generator", map(type("Generator",
                        type("Cross", p, INTEGER)), hash(product))).call(r.getField(1, "")))) {
                    BigInteger e = ((Record) t).getField(1, "").toBInt();
                    b.append("*(").append(showPoly(((Record) t).getField(0, ""))).append(")")
                            .append(e.equals(BigInteger.ONE) ? "" : "^" + e);
                }
                return b.toString();
            }
        }

        // F_7[a]/(a^2 + 1), a field: a*a, the inverse of a + 1, a^8, index and lookup.
        Extension e = new Extension(7);
        System.out.println("degree: " + constant(e.dom, "degree", INTEGER) + ", elements: "
                + constant(e.dom, "#", INTEGER) + ", knownIrreducible?: "
                + constant(e.dom, "knownIrreducible?", BOOLEAN).toBool());
        Value x = constant(e.dom, "monom", e.h);
        Value y = e.plusA(1);
        Value yInverse = fn(W, e.dom, "inv", map(e.h, e.h)).call(y);
        System.out.println("a*a = " + e.show(e.times(x, x)));
        System.out.println("(a + 1)^-1 = " + e.show(yInverse));
        System.out.println("(a + 1)*(" + e.show(yInverse) + ") = " + e.show(e.times(y, yInverse)));
        System.out.println("a^8 = " + e.show(fn(WW, e.dom, "^", map(e.h, e.h, INTEGER))
                .call(x, integer(8))));
        Value n = fn(W, e.dom, "index", map(INTEGER, e.h)).call(y);
        System.out.println("index(a + 1) = " + n + ", lookup(" + n + ") = "
                + e.show(fn(W, e.dom, "lookup", map(e.h, INTEGER)).call(n)));
        // m carried over to E[x] by UnivariateFreeRing2's map (sit_uffalg) of F's coerce to E,
        // then evaluated at a.
        Value px = apply(global("sit_dup", "sit_dup_DenseUnivariatePolynomial_1068923720"),
                e.dom, symbol.call(string("x")));
        int hx = hash(px);
        Value mx = apply(fn(W, apply(global("sit_uffalg",
                "sit_uffalg_UnivariateFreeRing2_771715860"), e.field, e.poly, e.dom, px), "map",
                map(map(hx, e.p), map(e.h, e.f))).call(fn(W, e.dom, "coerce", map(e.h, e.f))),
                e.modulus);
        System.out.println(e.showPoly(e.modulus) + " in E[x] at a: "
                + e.show(fn(WW, px, "apply", map(e.h, hx, e.h)).call(mx, x)));
        // The roots in F_7 of (x - 3)^2 (x - a) over E, each a FractionalRoot(Z) (sit_froot).
        Clos minus = fn(WW, px, "-", map(hx, hx, hx));
        Clos coerce = fn(W, px, "coerce", map(hx, e.h));
        Value xx = constant(px, "monom", hx);
        Value linear = minus.call(xx, coerce.call(fn(WW, e.dom, "-", map(e.h, e.h, e.h)).call(
                e.plusA(3), x)));
        Value q = fn(WW, px, "*", map(hx, hx, hx)).call(fn(WW, px, "^", map(hx, hx, INTEGER))
                .call(linear, integer(2)), minus.call(xx, coerce.call(x)));
        Value fr = apply(global("sit_froot", "sit_froot_FractionalRoot_361277380"),
                global("sit_zfring", "sit_zfring_AldorInteger_165767817"));
        int rootsType = foamj.Math.hashCombine(454252076, foamj.Math.hashCombine(32236,
                foamj.Math.hashCombine(foamj.Math.hashCombine(e.h, 161835414), 51489085)));
        for (String roots : new String[] {"integerRoots", "rationalRoots"}) {
            StringBuilder b = new StringBuilder();
            for (Value root : generated(apply(apply(fn(W, e.dom, roots, rootsType), px), q))) {
                b.append(b.length() > 0 ? ", " : "").append(fn(W, fr, "integralValue",
                        map(INTEGER, hash(fr))).call(root)).append(" (multiplicity ").append(
                        fn(W, fr, "multiplicity", map(INTEGER, hash(fr))).call(root)).append(")");
            }
            System.out.println(roots + " of (x - 3)^2*(x - a): " + b);
        }

        // F_5[a]/(a^2 + 1), where a^2 + 1 = (a + 2)(a + 3): a + 2 has no inverse.
        System.out.println();
        Extension r = new Extension(5);
        System.out.println("(a + 2)*(a + 3) = " + r.show(r.times(r.plusA(2), r.plusA(3))));
        try {
            System.out.println("(a + 2)^-1 = " + r.show(fn(W, r.dom, "inv", map(r.h, r.h))
                    .call(r.plusA(2))));
        } catch (foamj.FoamUserException exception) {
            Value thrown = (Value) exception.getValue();
            System.out.println("(a + 2)^-1: ReducibleModulusException");
            System.out.println("modulus: " + r.showPoly(constant(thrown, "modulus", r.p)));
            System.out.println("factor: " + r.showPoly(constant(thrown, "factor", r.p)));
        }
    }

    /**
     * Part partial: MakePartialRing(Z, int) (sit_mkpring) over the integers Z (sit_zfring), with
     * PartialRing's defaults (sit_pring): arithmetic whose results are Partial (null for failed,
     * else the record {val}), a division that does not divide, sum and product of lists and the
     * comparisons, whose value is the ring's 1 for true and 0 for false.
     */
    private static void partial() {
        Value z = global("sit_zfring", "sit_zfring_AldorInteger_165767817");
        // int : Z -> Partial(Integer), which MakePartialRing asks of its caller: the smallest for
        // the integers is n -> [n], which never fails.
        Clos toInteger = closure("int", a -> {
            Record r = new Record(new Format(1));
            r.setField(0, "val", a[0]);
            return r;
        });
        Value p = apply(global("sit_mkpring", "sit_mkpring_MakePartialRing_596347376"), z,
                toInteger);
        Value list = apply(global("sal_list", "sal_list_List_345107918"), p);
        int h = hash(p), partial = type("Partial", h), op = map(partial, h, h);
        Clos coerce = fn(W, p, "coerce", map(h, INTEGER));
        Clos bracket = fn(W, list, "bracket", map(hash(list), type("Tuple", h)));
        java.util.function.Function<Value, String> show = r -> r == null ? "failed"
                : Value.U.toRecord(r).getField(0, "val").toBInt().toString();
        Value two = coerce.call(integer(2)), five = coerce.call(integer(5));
        Value seven = coerce.call(integer(7)), twelve = coerce.call(integer(12));

        String[] names = {"+", "-", "*", "/", "/", "^", "<", "<=", ">", ">="};
        Value[][] args = {{seven, five}, {seven, five}, {seven, five}, {twelve, coerce.call(
                integer(4))}, {seven, two}, {two, coerce.call(integer(10))}, {five, seven},
                {seven, seven}, {five, seven}, {seven, five}};
        for (int i = 0; i < names.length; i++) {
            Value r = fn(WW, p, names[i], op).call(args[i][0], args[i][1]);
            System.out.println(args[i][0].toBInt() + " " + names[i] + " " + args[i][1].toBInt()
                    + ": " + show.apply(r));
        }
        System.out.println("-7: " + show.apply(fn(W, p, "-", map(partial, h)).call(seven)));
        Clos equal = fn(WW, p, "=", map(BOOLEAN, h, h));
        System.out.println("7 = 7: " + equal.call(seven, seven).toBool() + ", 7 = 5: "
                + equal.call(seven, five).toBool());
        System.out.println("integer(12): " + show.apply(fn(W, p, "integer",
                map(type("Partial", INTEGER), h)).call(twelve)));
        Clos truth = fn(W, p, "coerce", map(h, BOOLEAN));
        System.out.println("coerce(true): " + truth.call(Value.U.fromBool(true)).toBInt()
                + ", coerce(false): " + truth.call(Value.U.fromBool(false)).toBInt());
        Value values = bracket.call(tuple(two, five, seven, twelve));
        Value empty = bracket.call(tuple());
        int fold = map(partial, hash(list));
        System.out.println("sum [2, 5, 7, 12]: " + show.apply(fn(W, p, "sum", fold).call(values))
                + ", product: " + show.apply(fn(W, p, "product", fold).call(values)));
        System.out.println("sum []: " + show.apply(fn(W, p, "sum", fold).call(empty))
                + ", product []: " + show.apply(fn(W, p, "product", fold).call(empty)));
    }

    /**
     * Part ringtests: TestRing(R).test (tst_ring) on the integers (sit_zfring) and on
     * SmallPrimeField(7) (sit_spf): ten rounds of the ring laws on random a, b, c, each checked
     * with Assert(R)'s assertEquals (alg_assert over tst_assert), which ends the program with a
     * message and status 1 when a law fails.
     */
    private static void ringtests() {
        Value z = global("sit_zfring", "sit_zfring_AldorInteger_165767817");
        Value f7 = apply(global("sit_spf", "sit_spf_SmallPrimeField_100379620"),
                Value.U.fromSInt(7));
        Value rings = global("tst_ring", "tst_ring_TestRing_1069966011");
        String[] names = {"the integers", "SmallPrimeField(7)"};
        Value[] domains = {z, f7};
        // test : () -> (), a map type with no result: hc(32236, h("->")).
        int noArgumentsNoResult = foamj.Math.hashCombine(32236, id("->"));
        for (int i = 0; i < domains.length; i++) {
            fn("stdGetRetNOp0", apply(rings, domains[i]), "test", noArgumentsNoResult).call();
            System.out.println("TestRing(" + names[i] + ").test: a = a, a + (-a) = 0, comm, -1,"
                    + " anticomm, dist hold on 10 random triples");
        }
    }

    /**
     * Part logic: sit_logiccat's LogicAtomTests(LA).testAtom on a positive and a negated atom. No
     * domain of the library is a LogicAtom, so LA is the caller's, the smallest that has what
     * testAtom asks: literals, a literal being a nonzero machine integer n, the atom x|n| for
     * n > 0 and its negation for n < 0, with =, ~=, negate (-n), negated? (n < 0) and positive
     * (|n|).
     */
    private static void logic() {
        Value atomTests = global("sit_logiccat", "sit_logiccat_LogicAtomTests_007763209");
        int la = id("Literal");
        int unary = map(la, la), predicate = map(BOOLEAN, la), binary = map(BOOLEAN, la, la);
        Value literals = domain("Literal", la, null, new int[] {id("="), id("~="), id("negate"),
                id("negated?"), id("positive")}, new int[] {binary, binary, unary, predicate,
                unary},
                closure("=", a -> Value.U.fromBool(a[0].toSInt() == a[1].toSInt())),
                closure("~=", a -> Value.U.fromBool(a[0].toSInt() != a[1].toSInt())),
                closure("negate", a -> Value.U.fromSInt(-a[0].toSInt())),
                closure("negated?", a -> Value.U.fromBool(a[0].toSInt() < 0)),
                closure("positive", a -> Value.U.fromSInt(Math.abs(a[0].toSInt()))));
        Clos testAtom = fn(W, apply(atomTests, literals), "testAtom", predicate);
        System.out.println("testAtom(x1): " + testAtom.call(Value.U.fromSInt(1)).toBool());
        System.out.println("testAtom(~x1): " + testAtom.call(Value.U.fromSInt(-1)).toBool());
    }

    /**
     * Part linalg: linear algebra on DenseMatrix (sit_dnsemat) over the integers Z (sit_zfring)
     * and over the field F = SmallPrimeField(7). A 7 x 3 matrix A over Z of rank 2 is taken to F
     * by MatrixCategory2's map (sit_matcat) with F's coerce, multiplied by 3 with a default of
     * DenseMatrix's category MatrixCategory(F), and its kernel over F computed by
     * OverdeterminedLinearSystemSolver's kernel! (sit_overdet) with LinearAlgebra's kernel
     * (sit_linalg) as the nullspace function. Over Z: the rank lower bound of A by
     * SpecializationLinearAlgebra (sit_speclin), and its kernel, the hadamard bound and the
     * determinant of a nonsingular and a singular matrix by IntegerCRTLinearAlgebra (sit_zcrtla).
     */
    private static void linalg() {
        Value z = global("sit_zfring", "sit_zfring_AldorInteger_165767817");
        Value f = apply(global("sit_spf", "sit_spf_SmallPrimeField_100379620"),
                Value.U.fromSInt(7));
        Value dense = global("sit_dnsemat", "sit_dnsemat_DenseMatrix_721744439");
        Value mz = apply(dense, z);
        Value mf = apply(dense, f);
        int hz = hash(z), hf = hash(f), hmz = hash(mz), hmf = hash(mf);
        Value out = stdout();
        // A matrix over Z from its rows, with zero and set! (four arguments: no stdGet adapter).
        Clos zero = fn(WW, mz, "zero", map(hmz, MACHINE_INTEGER, MACHINE_INTEGER));
        Clos set = Clos.fromValue(Clos.fromValue(runtime("rtDelayedGetExport!").call(mz,
                Value.U.fromSInt(id("set!")), Value.U.fromSInt(map(hz, hmz, MACHINE_INTEGER,
                        MACHINE_INTEGER, hz)))).call());
        Matrix of = rows -> {
            Value m = zero.call(Value.U.fromSInt(rows.length), Value.U.fromSInt(rows[0].length));
            for (int i = 0; i < rows.length; i++) {
                for (int j = 0; j < rows[i].length; j++) {
                    set.call(m, Value.U.fromSInt(i + 1), Value.U.fromSInt(j + 1),
                            integer(rows[i][j]));
                }
            }
            return m;
        };
        // A matrix as [row; row; ...], read with dimensions and apply, each entry written with
        // its ring's <<.
        Print print = (label, m, matrices, ring) -> {
            int hm = hash(matrices), hr = hash(ring);
            MultiRecord d = fn("stdGetWordRetNOp2", matrices, "dimensions",
                    foamj.Math.hashCombine(MACHINE_INTEGER, map(MACHINE_INTEGER, hm)))
                    .call(m).toMulti();
            Clos entry = fn("stdGetWordWordWordRetWord0", matrices, "apply",
                    map(hr, hm, MACHINE_INTEGER, MACHINE_INTEGER));
            Clos write = fn(WW, ring, "<<", map(TEXT_WRITER, TEXT_WRITER, hr));
            System.out.print(label + ": [");
            for (int i = 1; i <= d.getField(0, "").toSInt(); i++) {
                for (int j = 1; j <= d.getField(1, "").toSInt(); j++) {
                    System.out.print(j > 1 ? " " : i > 1 ? "; " : "");
                    write.call(out, entry.call(m, Value.U.fromSInt(i), Value.U.fromSInt(j)));
                }
            }
            System.out.println("]");
        };

        Value a = of.rows(new int[][] {{1, 1, 1}, {2, 1, 0}, {2, 2, 2}, {1, 0, -1}, {3, 3, 3},
                {0, 1, 2}, {4, 4, 4}});
        print.of("A", a, mz, z);
        // A mod 7: map of MatrixCategory2(Z, DenseMatrix(Z), F, DenseMatrix(F)) applied to F's
        // coerce: Integer -> F.
        Value change = apply(global("sit_matcat", "sit_matcat_MatrixCategory2_821013938"), z, mz,
                f, mf);
        Value af = Clos.fromValue(fn(W, change, "map", map(map(hmf, hmz), map(hf, hz)))
                .call(fn(W, f, "coerce", map(hf, INTEGER)))).call(a);
        print.of("A mod 7", af, mf, f);
        // 3 A: the default * (Integer, %) -> % that DenseMatrix(F) takes from MatrixCategory(F).
        print.of("3 A mod 7", fn(WW, mf, "*", map(hmf, INTEGER, hmf)).call(integer(3), af), mf, f);
        Clos nullspace = fn(W, apply(global("sit_linalg", "sit_linalg_LinearAlgebra_044013796"),
                f, mf), "kernel", map(hmf, hmf));
        Value solver = apply(global("sit_overdet",
                "sit_overdet_OverdeterminedLinearSystemSolver_323838263"), f, mf);
        print.of("kernel of A mod 7", fn(WW, solver, "kernel!", map(hmf, hmf, map(hmf, hmf)))
                .call(af, nullspace), mf, f);

        // Over Z. rankLowerBound gives Partial(Cross(Boolean, MachineInteger)): {val} of
        // (full rank?, rank), or failed (nil).
        Clos bound = fn(W, apply(global("sit_speclin",
                "sit_speclin_SpecializationLinearAlgebra_1011902259"), z, mz), "rankLowerBound",
                map(type("Partial", type("Cross", BOOLEAN, MACHINE_INTEGER)), hmz));
        Value crt = apply(global("sit_zcrtla", "sit_zcrtla_IntegerCRTLinearAlgebra_009028463"),
                z, mz);
        Clos hadamard = fn(W, crt, "hadamard", map(hz, hmz));
        Clos determinant = fn(W, crt, "determinant", map(type("Partial", hz), hmz));
        Clos write = fn(WW, z, "<<", map(TEXT_WRITER, TEXT_WRITER, hz));
        Show rank = (label, m) -> {
            Value r = bound.call(m);
            Record v = r == null ? null : (Record) Value.U.toRecord(r).getField(0, "val");
            System.out.println(label + ": " + (v == null ? "failed" : v.getField(1, "").toSInt()
                    + " (full rank: " + v.getField(0, "").toBool() + ")"));
        };
        Show det = (label, m) -> {
            Value d = determinant.call(m);
            System.out.print(label + ": ");
            if (d == null) {
                System.out.print("failed");
            } else {
                write.call(out, Value.U.toRecord(d).getField(0, "val"));
            }
            System.out.println();
        };
        rank.of("rank lower bound of A", a);
        print.of("kernel of A (rank 2)", fn(WW, crt, "kernel", map(hmz, hmz, MACHINE_INTEGER))
                .call(a, Value.U.fromSInt(2)), mz, z);
        Value b = of.rows(new int[][] {{3, 1, 4}, {1, 5, 9}, {2, 6, 5}});
        print.of("B", b, mz, z);
        rank.of("rank lower bound of B", b);
        System.out.print("hadamard bound of B: ");
        write.call(out, hadamard.call(b));
        System.out.println();
        det.of("determinant of B", b);
        Value s = of.rows(new int[][] {{1, 2, 3}, {4, 5, 6}, {7, 8, 9}});
        print.of("S", s, mz, z);
        det.of("determinant of S", s);
    }

    private interface Matrix {
        Value rows(int[][] rows);
    }

    private interface Print {
        void of(String label, Value m, Value matrices, Value ring);
    }

    /** OrderedVariableTuple (sm_tuplovar) of x, y and z, each made by symbol. */
    private static Value variablesXyz(Clos symbol) {
        return apply(global("sm_tuplovar", "sm_tuplovar_OrderedVariableTuple_128338734"),
                tuple(symbol.call(string("x")), symbol.call(string("y")),
                        symbol.call(string("z"))));
    }

    /**
     * Part multivariate: polynomials in x, y, z over the integers and their exponents. The
     * variables V = OrderedVariableTuple(x, y, z) (sm_tuplovar), x the greatest; the exponent
     * vectors E over V in the degree reverse lexicographic order (sm_midrl) and in the degree
     * lexicographic order (sm_midl): compared, added, their gcd, lcm, quotient (cancel), syzygy,
     * total degree and main variable, each written in infix through its tree (extree); then
     * ExponentCategoryTestPackage(V, E) (sm_exppkgt) runs its checks on each. Then polynomials
     * over the integers: SparseIntegerMultivariatePolynomial(V) (sm_rmpzx) and IntegerPolynomial
     * (sm_rmpz), both over RecursiveMultivariatePolynomial0 (sm_rmp), built, added, multiplied,
     * raised to powers and written (<<); last PolynomialExponentiationPackage (alg_expo).
     */
    private static void multivariate() {
        Value symbols = global("sit_basic", "sit_basic_Symbol_099987610");
        Clos symbol = fn(W, symbols, "-", map(hash(symbols),
                hash(global("sit_basic", "sit_basic_String_092819591"))));
        Value v = variablesXyz(symbol);
        int hv = hash(v), machine = type("MachineInteger");
        Clos variable = fn(W, v, "variable", map(hv, machine));
        Value x = variable.call(Value.U.fromSInt(1));
        Value y = variable.call(Value.U.fromSInt(2));
        Value z = variable.call(Value.U.fromSInt(3));
        Value tree = global("sit_extree", "sit_extree_ExpressionTree_1068049137");
        Clos infix = fn(WW, tree, "infix", map(TEXT_WRITER, TEXT_WRITER, hash(tree)));
        Value out = stdout();
        Value lists = apply(global("sal_list", "sal_list_List_345107918"), v);
        Value variables = fn(W, lists, "bracket", map(hash(lists), type("Tuple", hv)))
                .call(tuple(x, y, z));

        String[] orders = {"deg-revlex", "deg-lex"};
        Value[] exponents = {
            apply(global("sm_midrl",
                    "sm_midrl_MachineIntegerDegreeReverseLexicographicalExponent_1063748243"), v),
            apply(global("sm_midl", "sm_midl_MachineIntegerDegreeLexicographicalExponent_160123324"),
                    v)};
        for (int i = 0; i < orders.length; i++) {
            Value e = exponents[i];
            String order = orders[i];
            int h = hash(e);
            Clos extree = fn(W, e, "extree", map(hash(tree), h));
            Show show = (label, a) -> {
                System.out.print(order + " " + label + ": ");
                infix.call(out, extree.call(a));
                System.out.println();
            };
            Clos power = fn(WW, e, "exponent", map(h, hv, INTEGER));
            Clos plus = fn(WW, e, "+", map(h, h, h));
            Clos less = fn(WW, e, "<", map(BOOLEAN, h, h));
            // x^a y^b z^c from its three exponents
            Exponent monomial = (a, b, c) -> plus.call(plus.call(power.call(x, integer(a)),
                    power.call(y, integer(b))), power.call(z, integer(c)));
            Value xz2 = monomial.of(1, 0, 2), y3 = monomial.of(0, 3, 0);
            Value x2y = monomial.of(2, 1, 0), xy3 = monomial.of(1, 3, 0);
            show.of("x*z^2 + y^3", plus.call(xz2, y3));
            System.out.println(order + " x*z^2 < y^3: " + less.call(xz2, y3).toBool());
            System.out.println(order + " y^3 < x*z^2: " + less.call(y3, xz2).toBool());
            System.out.println(order + " x*z^2 < x^2*y: " + less.call(xz2, x2y).toBool());
            show.of("gcd(x^2*y, x*y^3)", fn(WW, e, "gcd", map(h, h, h)).call(x2y, xy3));
            Value lcm = fn(WW, e, "lcm", map(h, h, h)).call(x2y, xy3);
            show.of("lcm(x^2*y, x*y^3)", lcm);
            show.of("cancel(lcm, x^2*y)", fn(WW, e, "cancel", map(h, h, h)).call(lcm, x2y));
            MultiRecord syzygy = fn("stdGetWordWordRetNOp2", e, "syzygy",
                    foamj.Math.hashCombine(h, map(h, h, h))).call(x2y, xy3).toMulti();
            show.of("syzygy(x^2*y, x*y^3) left", syzygy.getField(0, ""));
            show.of("syzygy(x^2*y, x*y^3) right", syzygy.getField(1, ""));
            System.out.println(order + " totalDegree(lcm): "
                    + fn(W, e, "totalDegree", map(INTEGER, h)).call(lcm).toBInt());
            Value main = fn(W, e, "mainVariable", map(type("Partial", hv), h)).call(
                    monomial.of(0, 1, 2));
            System.out.print(order + " mainVariable(y*z^2): ");
            fn(WW, v, "<<", map(TEXT_WRITER, TEXT_WRITER, hv)).call(out,
                    Value.U.toRecord(main).getField(0, "val"));
            System.out.println();
            Value test = apply(global("sm_exppkgt",
                    "sm_exppkgt_ExponentCategoryTestPackage_1038395742"), v, e);
            System.out.print(order + " exponentTest:");
            boolean passed = fn(WW, test, "exponentTest", map(BOOLEAN,
                    type("List", hv), BOOLEAN)).call(variables, Value.U.fromBool(true)).toBool();
            System.out.println(passed);
        }

        // The polynomials SparseIntegerMultivariatePolynomial(V) (sm_rmpzx) in x, y, z.
        Value p = apply(global("sm_rmpzx",
                "sm_rmpzx_SparseIntegerMultivariatePolynomial_683740174"), v);
        int hp = hash(p);
        Clos fromVariable = fn(W, p, "coerce", map(hp, hv));
        Clos fromInteger = fn(W, p, "coerce", map(hp, INTEGER));
        Clos plus = fn(WW, p, "+", map(hp, hp, hp));
        Clos minus = fn(WW, p, "-", map(hp, hp, hp));
        Clos times = fn(WW, p, "*", map(hp, hp, hp));
        Clos power = fn(WW, p, "^", map(hp, hp, INTEGER));
        Clos equal = fn(WW, p, "=", map(BOOLEAN, hp, hp));
        Clos write = fn(WW, p, "<<", map(TEXT_WRITER, TEXT_WRITER, hp));
        Show show = (label, a) -> {
            System.out.print(label + " = ");
            write.call(out, a);
            System.out.println();
        };
        Value px = fromVariable.call(x), py = fromVariable.call(y), pz = fromVariable.call(z);
        // a = x + 2*y - 3 and b = x*y - z
        Value a = minus.call(plus.call(px, times.call(fromInteger.call(integer(2)), py)),
                fromInteger.call(integer(3)));
        Value b = minus.call(times.call(px, py), pz);
        show.of("a", a);
        show.of("b", b);
        show.of("a + b", plus.call(a, b));
        show.of("a - b", minus.call(a, b));
        show.of("a * b", times.call(a, b));
        show.of("a^2", power.call(a, integer(2)));
        show.of("b^3", power.call(b, integer(3)));
        System.out.println("(a + b) * (a - b) = a^2 - b^2: " + equal.call(times.call(
                plus.call(a, b), minus.call(a, b)), minus.call(power.call(a, integer(2)),
                power.call(b, integer(2)))).toBool());

        // IntegerPolynomial (sm_rmpz): its variables are named by strings (OrderedSymbol).
        Value ip = global("sm_rmpz", "sm_rmpz_IntegerPolynomial_154515555");
        int hi = hash(ip);
        Clos named = fn(W, ip, "coerce", map(hi, type("String")));
        Clos iplus = fn(WW, ip, "+", map(hi, hi, hi));
        Clos iminus = fn(WW, ip, "-", map(hi, hi, hi));
        Clos itimes = fn(WW, ip, "*", map(hi, hi, hi));
        Clos iwrite = fn(WW, ip, "<<", map(TEXT_WRITER, TEXT_WRITER, hi));
        Value s = named.call(string("s")), t = named.call(string("t"));
        Value st = iplus.call(iplus.call(itimes.call(s, s), itimes.call(s, t)), itimes.call(t, t));
        System.out.print("IntegerPolynomial (s + t)^2 = ");
        iwrite.call(out, fn(WW, ip, "^", map(hi, hi, INTEGER)).call(iplus.call(s, t), integer(2)));
        System.out.println();
        System.out.print("IntegerPolynomial (s - t) * (s^2 + s*t + t^2) = ");
        iwrite.call(out, itimes.call(iminus.call(s, t), st));
        System.out.println();

        // PolynomialExponentiationPackage(Z, E, P) (alg_expo) over the integers Z of sit_gcdint
        // (an IntegralDomain), the exponents E of the degree reverse lexicographic order.
        Value zi = global("sit_gcdint", "sit_gcdint_AldorInteger_173706757");
        Value e = exponents[0];
        int he = hash(e);
        Value expo = apply(global("alg_expo", "alg_expo_PolynomialExponentiationPackage_140146586"),
                zi, e, p);
        // binomialTheorem takes four arguments, more than any stdGet* adapter: taken as a value.
        Clos binomial = Clos.fromValue(constant(expo, "binomialTheorem", map(hp, INTEGER, he, hp,
                INTEGER)));
        Value xy = fn(WW, e, "+", map(he, he, he)).call(
                fn(WW, e, "exponent", map(he, hv, INTEGER)).call(x, integer(1)),
                fn(WW, e, "exponent", map(he, hv, INTEGER)).call(y, integer(1)));
        Value zMinus1 = minus.call(pz, fromInteger.call(integer(1)));
        Value binomialCube = binomial.call(integer(2), xy, zMinus1, integer(3));
        show.of("binomialTheorem(2, x*y, z - 1, 3)", binomialCube);
        System.out.println("= (2*x*y + z - 1)^3: " + equal.call(binomialCube, power.call(
                plus.call(times.call(fromInteger.call(integer(2)), times.call(px, py)), zMinus1),
                integer(3))).toBool());
        Value cube = fn(WW, expo, "power_comm_0", map(hp, hp, INTEGER)).call(a, integer(3));
        show.of("power_comm_0(a, 3)", cube);
        System.out.println("= a^3: " + equal.call(cube, power.call(a, integer(3))).toBool());
    }

    private interface Exponent {
        Value of(long a, long b, long c);
    }

    /**
     * Part univariate: the remaining univariate jobs over the integers Z (sit_zfring), each
     * printing its results: formal products (sit_product), monomials (sit_umonom), an
     * automorphism of P = DenseUnivariatePolynomial(Z, x) (sit_automor), the integers' gcd of
     * polynomials (sit_gcdint, sit_resprs), polynomials over Z and over Fraction(Z)
     * (sit_uflgqot) and roots with multiplicity (sit_froot) from the integers' root finding.
     */
    private static void univariate() {
        Value z = global("sit_zfring", "sit_zfring_AldorInteger_165767817");
        Value tree = global("sit_extree", "sit_extree_ExpressionTree_1068049137");
        int t = hash(z), tt = hash(tree);
        Clos infix = fn(WW, tree, "infix", map(TEXT_WRITER, TEXT_WRITER, tt));
        Value out = stdout();
        Show show = (label, x) -> {
            System.out.print(label + ": ");
            infix.call(out, x);
            System.out.println();
        };

        // Product(Z): x = 2^3 * 5 * 7^2, its expansion, divisors, log and a term.
        Value pr = apply(global("sit_product", "sit_product_Product_913957682"), z);
        int p = hash(pr);
        Clos term = fn(WW, pr, "term", map(p, t, INTEGER));
        Clos times = fn(WW, pr, "*", map(p, p, p));
        Clos expand = fn(W, pr, "expand", map(t, p));
        Clos ptree = fn(W, pr, "extree", map(tt, p));
        Value x = times.call(times.call(term.call(integer(2), integer(3)),
                term.call(integer(5), integer(1))), term.call(integer(7), integer(2)));
        show.of("product", ptree.call(x));
        System.out.println("expand: " + expand.call(x));
        StringBuilder divisors = new StringBuilder();
        MultiRecord g = Clos.fromValue(fn(W, pr, "divisors", map(type("Generator", p), p))
                .call(x)).call().toMulti();
        for (Clos.fromValue(g.getField(1, "step!")).call();
                !Clos.fromValue(g.getField(0, "done?")).call().toBool();
                Clos.fromValue(g.getField(1, "step!")).call()) {
            divisors.append(divisors.length() == 0 ? "" : " ")
                    .append(expand.call(Clos.fromValue(g.getField(2, "value")).call()));
        }
        System.out.println("divisors: " + divisors);
        // log(M, rlog): the sum of e * rlog(p) over the terms p^e, here in M = Z with the
        // smallest map Z -> Z the caller hands in, the identity: the sum of the prime factors.
        // Its type (M: ..., R -> M) -> (% -> M) counts the dependent M as 0 in the maps.
        int log = foamj.Math.hashCombine(map(0, p), foamj.Math.hashCombine(32236,
                foamj.Math.hashCombine(map(0, t), 832226728)));
        Clos identity = closure("identity", a -> a[0]);
        System.out.println("log: " + Clos.fromValue(fn(WW, pr, "log", log)
                .call(z, identity)).call(x));
        show.of("term(3, 4)", ptree.call(term.call(integer(3), integer(4))));

        // UnivariateMonomial(Z, x): m = 3 x^2, read, changed in place, mapped and applied.
        Value symbols = global("sit_basic", "sit_basic_Symbol_099987610");
        Clos symbol = fn(W, symbols, "-", map(hash(symbols),
                hash(global("sit_basic", "sit_basic_String_092819591"))));
        Value mon = apply(global("sit_umonom", "sit_umonom_UnivariateMonomial_191928257"), z,
                symbol.call(string("x")));
        int u = hash(mon);
        Clos mtree = fn(W, mon, "extree", map(tt, u));
        Value m = fn(WW, mon, "monomial", map(u, t, INTEGER)).call(integer(3), integer(2));
        show.of("monomial", mtree.call(m));
        System.out.println("coefficient: " + fn(W, mon, "coefficient", map(t, u)).call(m)
                + ", degree: " + fn(W, mon, "degree", map(INTEGER, u)).call(m));
        fn(WW, mon, "setCoefficient!", map(t, u, t)).call(m, integer(-5));
        fn(WW, mon, "setDegree!", map(INTEGER, u, INTEGER)).call(m, integer(4));
        show.of("after setCoefficient!(m, -5), setDegree!(m, 4)", mtree.call(m));
        // map's argument: the caller's function Z -> Z, the smallest that shows it: n -> 2 n.
        Clos zTimes = fn(WW, z, "*", map(t, t, t));
        Clos twice = closure("twice", a -> zTimes.call(integer(2), a[0]));
        show.of("map(n -> 2 n)", mtree.call(Clos.fromValue(fn(W, mon, "map",
                map(map(u, u), map(t, t))).call(twice)).call(m)));
        Clos leaf = fn(W, tree, "extree", map(tt, hash(global("sit_extree",
                "sit_extree_ExpressionTreeLeaf_620313328"))));
        Value y = leaf.call(fn(W, global("sit_extree", "sit_extree_ExpressionTreeLeaf_620313328"),
                "leaf", map(hash(global("sit_extree", "sit_extree_ExpressionTreeLeaf_620313328")),
                        hash(symbols))).call(symbol.call(string("y"))));
        show.of("apply(m, y)", fn(WW, mon, "apply", map(tt, u, tt)).call(m, y));

        // Automorphism(P) of P = DenseUnivariatePolynomial(Z, x): sigma sends x to x + 1.
        Value pol = apply(global("sit_dup", "sit_dup_DenseUnivariatePolynomial_1068923720"), z,
                symbol.call(string("x")));
        int q = hash(pol);
        Clos coefficient = fn(WW, pol, "coefficient", map(t, q, INTEGER));
        Clos degree = fn(W, pol, "degree", map(INTEGER, q));
        Clos lift = fn(W, pol, "coerce", map(q, t));
        Clos plus = fn(WW, pol, "+", map(q, q, q));
        Clos ptimes = fn(WW, pol, "*", map(q, q, q));
        Value xx = constant(pol, "monom", q);
        Printer poly = v -> polynomial("x", degree.call(v).toSInt(), 0,
                i -> coefficient.call(v, integer(i)).toBInt() + "");
        // The maps the caller hands in: p(x) -> p(x + a) for a = 1 and a = -1, by Horner's rule
        // with P's own operations, the smallest maps that do it.
        Shift shift = (v, a) -> {
            Value xa = plus.call(xx, lift.call(integer(a)));
            Value r = lift.call(coefficient.call(v, degree.call(v)));
            for (int i = degree.call(v).toSInt() - 1; i >= 0; i--) {
                r = plus.call(ptimes.call(r, xa), lift.call(coefficient.call(v, integer(i))));
            }
            return r;
        };
        Value aut = apply(global("sit_automor", "sit_automor_Automorphism_976745509"), pol);
        int au = hash(aut), endo = map(q, q);
        Value sigma = fn(WW, aut, "morphism", map(au, endo, endo)).call(
                closure("x+1", a -> shift.of(a[0], 1)), closure("x-1", a -> shift.of(a[0], -1)));
        Clos automorphism = fn("stdGetWordWordWordRetWord0", aut, "apply",
                map(q, au, q, INTEGER));
        Value pp = plus.call(ptimes.call(xx, xx), lift.call(integer(3)));
        System.out.println("p: " + poly.of(pp));
        System.out.println("sigma(p): " + poly.of(automorphism.call(sigma, pp, integer(1))));
        Value inverse = fn(W, aut, "inv", map(au, au)).call(sigma);
        System.out.println("inv(sigma)(p): " + poly.of(automorphism.call(inverse, pp,
                integer(1))));
        System.out.println("(sigma * sigma)(p): " + poly.of(automorphism.call(
                fn(WW, aut, "*", map(au, au, au)).call(sigma, sigma), pp, integer(1))));
        System.out.println("(sigma^3)(p): " + poly.of(automorphism.call(
                fn(WW, aut, "^", map(au, au, INTEGER)).call(sigma, integer(3)), pp, integer(1))));
        System.out.println("(inv(sigma) * sigma)(p): " + poly.of(automorphism.call(
                fn(WW, aut, "*", map(au, au, au)).call(inverse, sigma), pp, integer(1))));

        // The integers' gcd of polynomials (sit_gcdint's extension): gcdUP and gcdquoUP of
        // a = 2 (x + 2)(x^2 - 1) and b = (x - 1)(x - 2)(x + 2) in P, and Resultant(Z, P)'s
        // subResultantGcd, which gcdquoUP falls back on.
        Builder build = c -> {
            Value r = lift.call(integer(c[0]));
            for (int i = 1; i < c.length; i++) {
                r = plus.call(ptimes.call(r, xx), lift.call(integer(c[i])));
            }
            return r;
        };
        Value a = build.of(2, 4, -2, -4);
        Value b = build.of(1, -1, -4, 4);
        System.out.println("a: " + poly.of(a) + ", b: " + poly.of(b));
        Value zx = global("sit_gcdint", "sit_gcdint_AldorInteger_173706757");
        // Their type: (P: a polynomial type over %) -> ((P, P) -> ...), P counted by its category.
        int up = foamj.Math.hashCombine(32236, foamj.Math.hashCombine(foamj.Math.hashCombine(
                hash(zx), 161835414), 51489085));
        Value gcd = Clos.fromValue(fn(W, zx, "gcdUP", foamj.Math.hashCombine(762414127, up))
                .call(pol)).call(a, b);
        System.out.println("gcdUP(a, b): " + poly.of(gcd));
        MultiRecord gcdquo = Clos.fromValue(fn(W, zx, "gcdquoUP",
                foamj.Math.hashCombine(431831261, up)).call(pol)).call(a, b).toMulti();
        System.out.println("gcdquoUP(a, b): " + poly.of(gcdquo.getField(0, "")) + "; "
                + poly.of(gcdquo.getField(1, "")) + "; " + poly.of(gcdquo.getField(2, "")));
        Value resultant = apply(global("sit_resprs", "sit_resprs_Resultant_057727338"), z, pol);
        System.out.println("subResultantGcd(a, b): " + poly.of(fn(WW, resultant,
                "subResultantGcd", map(q, q, q)).call(a, b)));

        // UnivariateFreeRingOverFraction(Z, P, Q, PQ), Q = Fraction(Z), PQ = its polynomials.
        Value fq = apply(global("sit_qotient", "sit_qotient_Fraction_138065470"), z);
        Value polq = apply(global("sit_dup", "sit_dup_DenseUnivariatePolynomial_1068923720"), fq,
                symbol.call(string("x")));
        int f = hash(fq), fp = hash(polq);
        Clos numer = fn(W, fq, "numerator", map(t, f));
        Clos denom = fn(W, fq, "denominator", map(t, f));
        Clos qcoefficient = fn(WW, polq, "coefficient", map(f, fp, INTEGER));
        Clos qdegree = fn(W, polq, "degree", map(INTEGER, fp));
        Printer qpoly = v -> polynomial("x", qdegree.call(v).toSInt(), 0, i -> {
            Value c = qcoefficient.call(v, integer(i));
            BigInteger n = numer.call(c).toBInt(), d = denom.call(c).toBInt();
            return n + (d.equals(BigInteger.ONE) ? "" : "/" + d);
        });
        Value over = apply(global("sit_uflgqot",
                "sit_uflgqot_UnivariateFreeRingOverFraction_414794184"), z, pol, fq, polq);
        Value r6 = build.of(6, 4, 2);
        System.out.println("r: " + poly.of(r6));
        Value rational = fn(W, over, "makeRational", map(fp, q)).call(r6);
        System.out.println("makeRational(r): " + qpoly.of(rational));
        // s = (1/4) r, by the package's * of a fraction and a polynomial over Z
        Value quarter = fn(WW, fq, "/", map(f, t, t)).call(integer(1), integer(4));
        Value s4 = fn(WW, over, "*", map(fp, f, q)).call(quarter, r6);
        System.out.println("s = (1/4) * r: " + qpoly.of(s4));
        // makeIntegral: PQ -> (Z, P), the common denominator d and d s over Z
        MultiRecord integral = fn("stdGetWordRetNOp2", over, "makeIntegral",
                foamj.Math.hashCombine(q, foamj.Math.hashCombine(t, foamj.Math.hashCombine(32236,
                        foamj.Math.hashCombine(fp, 51489085))))).call(s4).toMulti();
        System.out.println("makeIntegral(s): " + integral.getField(0, "") + ", "
                + poly.of(integral.getField(1, "")));
        System.out.println("makeRational of it: " + qpoly.of(fn(W, over, "makeRational",
                map(fp, q)).call(integral.getField(1, ""))));

        // FractionalRoot(Z): the roots of f = 3 (2 x - 1)(x + 3)^2 (x^2 + 1) over Q, as the
        // integers' fractionalRoots and roots (the defaults of FactorizationRing) give them.
        Value roots = apply(global("sit_froot", "sit_froot_FractionalRoot_361277380"), z);
        int fr = hash(roots);
        Clos multiplicity = fn(W, roots, "multiplicity", map(INTEGER, fr));
        Clos isIntegral = fn(W, roots, "integral?", map(BOOLEAN, fr));
        Clos value = fn("stdGetWordRetNOp2", roots, "value",
                foamj.Math.hashCombine(t, map(t, fr)));
        Clos integralValue = fn(W, roots, "integralValue", map(t, fr));
        Value rr = build.of(6, 33, 42, 6, 36, -27);
        System.out.println("f: " + poly.of(rr));
        // Their type: (P: a polynomial type over %) -> (P -> Generator FractionalRoot %).
        int generator = foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(fr,
                83976792), 606866838), up);
        for (String which : new String[] {"fractionalRoots", "roots"}) {
            MultiRecord rg = Clos.fromValue(Clos.fromValue(fn(W, zx, which, generator).call(pol))
                    .call(rr)).call().toMulti();
            for (Clos.fromValue(rg.getField(1, "step!")).call();
                    !Clos.fromValue(rg.getField(0, "done?")).call().toBool();
                    Clos.fromValue(rg.getField(1, "step!")).call()) {
                Value root = Clos.fromValue(rg.getField(2, "value")).call();
                MultiRecord v = value.call(root).toMulti();
                boolean whole = isIntegral.call(root).toBool();
                System.out.println(which + ": value " + v.getField(0, "") + "/"
                        + v.getField(1, "") + ", multiplicity " + multiplicity.call(root)
                        + ", integral? " + whole
                        + (whole ? ", integralValue " + integralValue.call(root) : ""));
            }
        }
    }

    private interface Printer {
        String of(Value x);
    }

    private interface Shift {
        Value of(Value p, int a);
    }

    private interface Builder {
        Value of(long... coefficients);
    }

    /**
     * Part ezgcd: MultivariateGCD (alg_ezgcd) over the integers of sit_zfring and the sparse
     * polynomials in x, y, z: ezGCD of a = g*(x - y + 3) and b = g*(x + z + 1), g = x + y*z - 2,
     * with its cofactors and whether they multiply back; modP(7) on 20 and 10; asMultivariate of
     * a univariate polynomial at y.
     */
    private static void ezgcd() {
        Value symbols = global("sit_basic", "sit_basic_Symbol_099987610");
        Clos symbol = fn(W, symbols, "-", map(hash(symbols),
                hash(global("sit_basic", "sit_basic_String_092819591"))));
        Value v = variablesXyz(symbol);
        int hv = hash(v);
        Clos variable = fn(W, v, "variable", map(hv, type("MachineInteger")));
        Value z = global("sit_zfring", "sit_zfring_AldorInteger_165767817");
        Value p = apply(global("sm_rmpzx",
                "sm_rmpzx_SparseIntegerMultivariatePolynomial_683740174"), v);
        int hz = hash(z), hp = hash(p);
        Value gcd = apply(global("alg_ezgcd", "alg_ezgcd_MultivariateGCD_429172594"), z, v, p);
        Clos fromVariable = fn(W, p, "coerce", map(hp, hv));
        Clos fromInteger = fn(W, p, "coerce", map(hp, INTEGER));
        Clos plus = fn(WW, p, "+", map(hp, hp, hp));
        Clos minus = fn(WW, p, "-", map(hp, hp, hp));
        Clos times = fn(WW, p, "*", map(hp, hp, hp));
        Clos equal = fn(WW, p, "=", map(BOOLEAN, hp, hp));
        Clos write = fn(WW, p, "<<", map(TEXT_WRITER, TEXT_WRITER, hp));
        Value out = stdout();
        Show show = (label, a) -> {
            System.out.print(label + " = ");
            write.call(out, a);
            System.out.println();
        };
        Value x = fromVariable.call(variable.call(Value.U.fromSInt(1)));
        Value y = fromVariable.call(variable.call(Value.U.fromSInt(2)));
        Value w = fromVariable.call(variable.call(Value.U.fromSInt(3)));
        java.util.function.LongFunction<Value> n = c -> fromInteger.call(integer(c));
        // g = x + y*z - 2, a = g*(x - y + 3), b = g*(x + z + 1): ezGCD asks of its inputs a
        // leading coefficient in the main variable x that is an integer.
        Value g = minus.call(plus.call(x, times.call(y, w)), n.apply(2));
        Value a = times.call(g, plus.call(minus.call(x, y), n.apply(3)));
        Value b = times.call(g, plus.call(plus.call(x, w), n.apply(1)));
        show.of("a", a);
        show.of("b", b);
        // ezGCD: (MP, MP, R) -> (MP, MP, MP), R a bound on the coefficients; taken as a value.
        int ezType = foamj.Math.hashCombine(hp, foamj.Math.hashCombine(hp, foamj.Math.hashCombine(
                hp, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(hz,
                foamj.Math.hashCombine(hp, foamj.Math.hashCombine(hp, 51489085)))))));
        MultiRecord r = Clos.fromValue(constant(gcd, "ezGCD", ezType)).call(a, b,
                integer(1000)).toMulti();
        show.of("ezGCD(a, b) gcd", r.getField(0, ""));
        show.of("ezGCD(a, b) a/gcd", r.getField(1, ""));
        show.of("ezGCD(a, b) b/gcd", r.getField(2, ""));
        System.out.println("gcd * a/gcd = a: " + equal.call(times.call(r.getField(0, ""),
                r.getField(1, "")), a).toBool() + ", gcd * b/gcd = b: " + equal.call(times.call(
                r.getField(0, ""), r.getField(2, "")), b).toBool());
        // modP(p): R -> R, the symmetric residue modulo p (the integers are Euclidean).
        Clos modP = Clos.fromValue(fn(W, gcd, "modP", map(map(hz, hz), hz)).call(integer(7)));
        System.out.println("modP(7)(20) = " + modP.call(integer(20)).toBInt()
                + ", modP(7)(10) = " + modP.call(integer(10)).toBInt());
        // asMultivariate: (SparseUnivariatePolynomial(R, t), V) -> MP, here 3*t^2 - 5 at t = y.
        Value sup = apply(global("alg_sup", "alg_sup_SparseUnivariatePolynomial_902457371"), z,
                symbol.call(string("t")));
        int hs = hash(sup);
        Clos term = fn(WW, sup, "term", map(hs, hz, INTEGER));
        Value u = fn(WW, sup, "+", map(hs, hs, hs)).call(term.call(integer(3), integer(2)),
                term.call(integer(-5), integer(0)));
        show.of("asMultivariate(3*t^2 - 5, y)", fn(WW, gcd, "asMultivariate", map(hp, hs, hv))
                .call(u, variable.call(Value.U.fromSInt(2))));
    }

    // ----------------------------------------------------------------- the helper: runtime

    /** The stdGet* adapters of the shapes the parts use: one argument, two arguments. */
    private static final String W = "stdGetWordRetWord0";
    private static final String WW = "stdGetWordWordRetWord0";
    /** The stdGet* adapter of an export with no arguments. */
    private static final String NONE = "stdGetRetWord0";
    /** The hash of TextWriter, the type of its constants stdout and stderr. */
    private static final int TEXT_WRITER = 182752316;
    /** The hash of the integer domain, a constant as its callers write it. */
    private static final int INTEGER = 857429164;
    /** The hash of Boolean. */
    private static final int BOOLEAN = 740244383;
    /** The hash of MachineInteger. */
    private static final int MACHINE_INTEGER = 33717313;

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

    /** The TextWriter stdout of the library (ald_symtab). */
    static Value stdout() {
        return constant(global("ald_symtab", "ald_symtab_TextWriter_797017709"), "stdout",
                TEXT_WRITER);
    }

    /** The constant export of dom named name with the type hash type. */
    static Value constant(Value dom, String name, int type) {
        return runtime("lazyForceImport").call(runtime("lazyGetExport!").call(dom,
                Value.U.fromSInt(id(name)), Value.U.fromSInt(type)));
    }

    /**
     * A domain of the caller's own, named name, with the hash h: it exports the values under the
     * name ids and type hashes given, and all that its add parent (or null) exports.
     */
    static Value domain(String name, int h, Value parent, int[] ids, int[] types,
            Value... values) {
        return runtime("domainMake").call(new Clos(null, new Fn("addLevel0") {
            public Value ocall(Env env, Value... a) {
                runtime("domainAddNameFn!").call(a[0], runtime("rtConstNameFn").call(string(name)));
                runtime("domainAddHash!").call(a[0], Value.U.fromSInt(h));
                return new Clos(null, new Fn("addLevel1") {
                    public Value ocall(Env env, Value... b) {
                        Value[] idValues = new Value[ids.length];
                        Value[] typeValues = new Value[types.length];
                        for (int i = 0; i < ids.length; i++) {
                            idValues[i] = Value.U.fromSInt(ids[i]);
                            typeValues[i] = Value.U.fromSInt(types[i]);
                        }
                        runtime("domainAddExports!").call(b[0], table(idValues),
                                table(typeValues), table(values));
                        if (parent != null) {
                            runtime("domainAddParents!").call(b[0], table(parent));
                        }
                        return b[0];
                    }
                });
            }
        }));
    }

    /** A closure of the caller's, named name, that computes body of its arguments. */
    static Clos closure(String name, java.util.function.Function<Value[], Value> body) {
        return new Clos(null, new Fn(name) {
            public Value ocall(Env env, Value... a) {
                return body.apply(a);
            }
        });
    }

    /** A size/nsize/values record, as the runtime's tables of exports and parents are. */
    static Value table(Value... values) {
        Word[] w = new Word[values.length];
        for (int i = 0; i < w.length; i++) {
            w[i] = Word.U.fromValue(values[i]);
        }
        Record r = new Record(new Format(3));
        r.setField(0, "size", Value.U.fromSInt(w.length));
        r.setField(1, "nsize", Value.U.fromSInt(w.length));
        r.setField(2, "values", Value.U.fromArray(w));
        return r;
    }

    /** The values of a generator: the closure that gives {done?, step!, value, bound}. */
    static java.util.List<Value> generated(Value generator) {
        foamj.MultiRecord g = apply(generator).toMulti();
        java.util.List<Value> values = new java.util.ArrayList<>();
        for (;;) {
            Clos.fromValue(g.getField(1, "step!")).call();
            if (Clos.fromValue(g.getField(0, "done?")).call().toBool()) {
                return values;
            }
            values.add(Clos.fromValue(g.getField(2, "value")).call());
        }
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

    /** A DoubleFloat of the library: a record {0 float}. */
    static Value doubleFloat(double d) {
        Record r = new Record(new Format(1));
        r.setField(0, "float", Value.U.fromDFlo(d));
        return r;
    }

    /** A Tuple of the library: a record {0 size, 1 values}. */
    static Value tuple(Value... values) {
        Word[] w = new Word[values.length];
        for (int i = 0; i < w.length; i++) {
            w[i] = Word.U.fromValue(values[i]);
        }
        Record r = new Record(new Format(2));
        r.setField(0, "size", Value.U.fromSInt(w.length));
        r.setField(1, "values", Value.U.fromArray(w));
        return r;
    }

    /**
     * The polynomial in v with the coefficients c(i), written signed ("-3", "1/2"), for i = from,
     * ..., to in that order: c*v^i for each c(i) not 0, a 1 and a ^1 left out; else "0".
     */
    static String polynomial(String v, int from, int to,
            java.util.function.IntFunction<String> c) {
        StringBuilder b = new StringBuilder();
        for (int i = from, step = from > to ? -1 : 1; i != to + step; i += step) {
            String k = c.apply(i);
            boolean minus = k.startsWith("-");
            String a = minus ? k.substring(1) : k;
            if (!k.equals("0")) {
                b.append(b.length() == 0 ? (minus ? "-" : "") : (minus ? " - " : " + "));
                b.append(i == 0 ? a : (a.equals("1") ? "" : a + "*") + v + (i == 1 ? "" : "^" + i));
            }
        }
        return b.length() == 0 ? "0" : b.toString();
    }
}
