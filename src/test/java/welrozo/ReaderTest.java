package welrozo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static welrozo.Lookups.*;

import foamj.Clos;
import foamj.Format;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The rules of the Lisp reader (sit_lspexpr's LispExpressionParser over sit_scanner's tokens),
 * on readers over strings (String's coerce), through the exports as callers take them: nesting,
 * with or without white space around the parentheses, negative numbers, and the error codes of
 * input that is not an expression; and the precedence of the operators in infix input
 * (sit_infexpr's InfixExpressionParser).
 */
class ReaderTest {
    // the hashes of ExpressionTree, ExpressionTreeLeaf, Partial(ExpressionTree), TextReader,
    // String, TextWriter, StringBuffer, Boolean, MachineInteger and the integers
    private static final int T = 608805758;
    private static final int L = 990465434;
    private static final int PARTIAL_T = foamj.Math.hashCombine(T, 704555436);
    private static final int READER = 788311826;
    private static final int STRING = 585242861;
    private static final int W = 182752316;
    private static final int B = 576543677;
    private static final int BOOLEAN = 740244383;
    private static final int M = 33717313;
    private static final int Z = 857429164;

    private static final Value PARSERS =
            global("sit_lspexpr", "sit_lspexpr_LispExpressionParser_540807960");
    private static final int P = hash(PARSERS);
    private static final Value TREE = global("sit_extree", "sit_extree_ExpressionTree_1068049137");
    private static final Value LEAF =
            global("sit_extree", "sit_extree_ExpressionTreeLeaf_620313328");
    private static final Value BUFFER = global("sal_string", "sal_string_StringBuffer_838825578");
    private static final Clos COERCE = fn("stdGetWordRetWord0",
            global("sal_string", "sal_string_String_530121858"), "coerce", map(READER, STRING));
    private static final Clos PARSER = fn("stdGetWordRetWord0", PARSERS, "parser", map(P, READER));
    private static final Clos PARSE =
            fn("stdGetWordRetWord0", PARSERS, "parse!", map(PARTIAL_T, P));
    private static final Clos EOF = fn("stdGetWordRetWord0", PARSERS, "eof?", map(BOOLEAN, P));
    private static final Clos LAST_ERROR =
            fn("stdGetWordRetWord0", PARSERS, "lastError", map(M, P));

    /** What a parser read from its input: the trees up to the first failed parse!, and then. */
    private static final class Read {
        final List<Value> trees = new ArrayList<>();
        boolean eof;
        int lastError;
    }

    private static Read read(String input) {
        Value parser = PARSER.call(COERCE.call((Value) Word.U.fromArray((input + "\0").toCharArray())));
        Read r = new Read();
        for (Value t = PARSE.call(parser); t != null; t = PARSE.call(parser)) {
            r.trees.add(((Record) t).getField(0, "val"));
        }
        r.eof = EOF.call(parser).toBool();
        r.lastError = LAST_ERROR.call(parser).toSInt();
        return r;
    }

    /** The tree t written by ExpressionTree's form of that name into a StringBuffer. */
    private static String write(String form, Value t) {
        Record buffer = (Record) fn("stdGetRetWord0", BUFFER, "new", map(B)).call();
        Value port = fn("stdGetWordRetWord0", BUFFER, "coerce", map(W, B)).call(buffer);
        fn("stdGetWordWordRetWord0", TREE, form, map(W, W, T)).call(port, t);
        char[] s = (char[]) buffer.getField(1, "str").toArray();
        return new String(s, 0, buffer.getField(0, "sz").toSInt());
    }

    /** The one tree of the input, which must end after it. */
    private static Value only(String input) {
        Read r = read(input);
        assertEquals(1, r.trees.size(), input);
        assertTrue(r.eof, input);
        assertEquals(-1, r.lastError, input);
        return r.trees.get(0);
    }

    @Test
    void nestedFormsAndListsAreReadWhole() {
        Value t = only("(+ 1 (* 2 (- x (^ y 3))) z)");
        assertEquals("1 + 2*(x - y^3) + z", write("infix", t));
        assertEquals("(+ 1 (* 2 (- x (^ y 3))) z)", write("lisp", t));
        // no white space around the parentheses: the scanner pushes each one back
        assertEquals("(+ 1 (* 2 (- x (^ y 3))) z)", write("lisp", only("(+ 1(* 2(- x(^ y 3)))z)")));
        // a list is a form whose head is no operator; lists nest in lists and in forms
        Value list = only(" ((1 2)\n(x (3)) ()) ");
        assertEquals("[[1, 2], [x, [3]], []]", write("infix", list));
        assertEquals("2*[1, [x]]", write("infix", only("(* 2 (1 (x)))")));
        // several expressions follow one another until the end
        Read r = read("(- x) 7 (y)");
        assertEquals(3, r.trees.size());
        assertEquals("-x", write("infix", r.trees.get(0)));
        assertEquals("7", write("infix", r.trees.get(1)));
        assertEquals("[y]", write("infix", r.trees.get(2)));
        assertTrue(r.eof);
    }

    @Test
    void aMinusSignBeforeDigitsMakesANegativeNumber() {
        Clos leaf = fn("stdGetWordRetWord0", TREE, "leaf", map(L, T));
        Clos integerP = fn("stdGetWordRetWord0", LEAF, "integer?", map(BOOLEAN, L));
        Clos integer = fn("stdGetWordRetWord0", LEAF, "integer", map(Z, L));
        Value n = leaf.call(only("-12"));
        assertTrue(integerP.call(n).toBool());
        assertEquals(BigInteger.valueOf(-12), integer.call(n).toBInt());
        // - alone is the operator: one argument negates, two subtract
        Value t = only("(- -3 (- 4) -x)");
        assertEquals("(- -3 (- 4) -x)", write("lisp", t));
        assertEquals("-3 - (-4) - -x", write("infix", t));
        // -x and 3- are names, not numbers
        Value name = leaf.call(only("-x"));
        assertFalse(integerP.call(name).toBool());
        assertFalse(integerP.call(leaf.call(only("3-"))).toBool());
    }

    @Test
    void anUnclosedFormOrListFailsAtTheEnd() {
        // an opening parenthesis and then the end of the input
        Read r = read("(");
        assertTrue(r.trees.isEmpty());
        assertTrue(r.eof);
        assertEquals(-1, r.lastError);
    }

    @Test
    void aTokenThatCannotStartAnExpressionFailsWithMinusThree() {
        // a closing parenthesis, an operator out of the head of a form, a form with no argument
        for (String input : new String[] {")", "+", "(+ 1 *)", "(1 + 2)", "(+)", "(x (- ))"}) {
            Read r = read(input);
            assertTrue(r.trees.isEmpty(), input);
            assertFalse(r.eof, input);
            assertEquals(-3, r.lastError, input);
        }
        // the failure stops the reading there, after what was read before it
        Read r = read("x ) y");
        assertEquals(1, r.trees.size());
        assertEquals(-3, r.lastError);
    }

    /** The tree of the infix input in Lisp, or failed and the parser's errorCode. */
    private static String infix(String input) {
        Value parsers = global("sit_infexpr", "sit_infexpr_InfixExpressionParser_791246154");
        int p = hash(parsers);
        Record parser = (Record) fn("stdGetWordRetWord0", parsers, "parser", map(p, READER))
                .call(COERCE.call((Value) Word.U.fromArray((input + "\0").toCharArray())));
        Value t = fn("stdGetWordRetWord0", parsers, "parse!", map(PARTIAL_T, p)).call(parser);
        return t == null ? "failed " + parser.getField(2, "errorCode").toSInt()
                : write("lisp", ((Record) t).getField(0, "val"));
    }

    @Test
    void infixInputKeepsThePrecedenceOfItsOperators() {
        // ^ above * and / above + and -; - and / to the left, ^ to the right
        assertEquals("(- (+ 1 (* 2 (^ x 3))) (/ 4 y))", infix("1 + 2*x^3 - 4/y"));
        assertEquals("(- (- a b) c)", infix("a - b - c"));
        assertEquals("(/ (/ a b) c)", infix("a/b/c"));
        assertEquals("(^ a (^ b c))", infix("a^b^c"));
        assertEquals("(* (+ x 1) (- y z))", infix("(x + 1)*(y - z)"));
        // unary minus takes what binds closer than -: -(x^2), -(a*b); on a number a negative one
        assertEquals("(- (^ x 2))", infix("-x^2"));
        assertEquals("(+ (- (* a b)) c)", infix("-a*b + c"));
        assertEquals("(* a (- b))", infix("a*-b"));
        assertEquals("(^ 2 -3)", infix("2^-3"));
        // an open bracket, an operator with no operand, the end after an operator
        assertEquals("failed -2", infix("(x + 1"));
        assertEquals("failed -3", infix("x * / y"));
        assertEquals("failed -1", infix("x^"));
    }

    /** The text of a StringBuffer of sal_string, the record {0 sz, 1 str}. */
    private static String text(Record buffer) {
        return new String((char[]) buffer.getField(1, "str").toArray(), 0,
                buffer.getField(0, "sz").toSInt());
    }

    @Test
    void theShellReportsASyntaxErrorAndAFailedEvaluationInItsErrorBits() {
        // Shell(P, R, E) with P the Lisp reader, R the integers and E an evaluator of integer
        // leaves, which writes the value on a line and fails on any other tree.
        Clos leafP = fn("stdGetWordRetWord0", TREE, "leaf?", map(BOOLEAN, T));
        Clos leaf = fn("stdGetWordRetWord0", TREE, "leaf", map(L, T));
        Clos integerP = fn("stdGetWordRetWord0", LEAF, "integer?", map(BOOLEAN, L));
        Clos integer = fn("stdGetWordRetWord0", LEAF, "integer", map(Z, L));
        Clos evalBang = closure("eval!", a -> {
            if (!leafP.call(a[1]).toBool() || !integerP.call(leaf.call(a[1])).toBool()) {
                return null;
            }
            Record v = new Record(new Format(1));
            v.setField(0, "val", integer.call(leaf.call(a[1])));
            for (char c : (v.getField(0, "val").toBInt() + "\n").toCharArray()) {
                Clos.fromValue(((Record) a[0]).getField(0, "write")).call(
                        (Value) Word.U.fromChar(c));
            }
            return v;
        });
        int table = foamj.Math.hashCombine(Z, id("SymbolTable"));
        int eval = map(foamj.Math.hashCombine(Z, 704555436), W, T, table);
        Value e = runtime("domainMake").call(closure("addLevel0", a -> {
            runtime("domainAddNameFn!").call(a[0], runtime("rtConstNameFn")
                    .call(Value.U.fromArray("Evaluator\0".toCharArray())));
            runtime("domainAddHash!").call(a[0], Value.U.fromSInt(id("Evaluator")));
            return closure("addLevel1", b -> {
                runtime("domainAddExports!").call(b[0],
                        runtime.table(Word.U.fromSInt(id("eval!"))),
                        runtime.table(Word.U.fromSInt(eval)), runtime.table(evalBang));
                return b[0];
            });
        }));
        Value shell = Clos.fromValue(global("sit_shell", "sit_shell_Shell_484263102")).call(
                PARSERS, global("sit_zfring", "sit_zfring_AldorInteger_165767817"), e);
        // shell! (seven arguments) is taken as a value
        Clos shellBang = (Clos) constant(shell, "shell!",
                map(M, P, W, W, table, BOOLEAN, BOOLEAN, STRING));
        Clos newBuffer = fn("stdGetRetWord0", BUFFER, "new", map(B));
        Clos writer = fn("stdGetWordRetWord0", BUFFER, "coerce", map(W, B));
        // input, done, what the shell writes to pout, its error bits
        String[][] cases = {
            {"7", "", "7\n", "1"},
            {"7", "ok", "7\nok\n", "1"},
            {")", "ok", "*** syntax error ***\n", "1"},
            {"x", "ok", "*** failed to evaluate ***\n", "3"},
            {"7 (+) x 8", "", "7\n*** syntax error ***\n*** failed to evaluate ***\n8\n", "3"},
        };
        for (String[] c : cases) {
            Record out = (Record) newBuffer.call(), time = (Record) newBuffer.call();
            Value bits = shellBang.call(PARSER.call(COERCE.call((Value) Word.U.fromArray(
                    (c[0] + "\0").toCharArray()))), writer.call(out), writer.call(time), null,
                    Value.U.fromBool(true), Value.U.fromBool(false),
                    (Value) Word.U.fromArray((c[1] + "\0").toCharArray()));
            assertEquals(c[2], text(out), c[0]);
            // bit 1 is set in every run: the parse! at the end of the input fails (eof? true,
            // without a message), as after a syntax error; bit 2 by a failed evaluation
            assertEquals(Integer.parseInt(c[3]), bits.toSInt(), c[0]);
            // verbose: a numbered prompt on ptime before each parse!
            assertTrue(text(time).startsWith("\n1 --> "), text(time));
        }
    }
}
