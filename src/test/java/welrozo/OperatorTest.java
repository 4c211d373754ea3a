/*
 * Builds small expression trees from symbol and number leaves and operator applications, then
 * checks that each tree is written as the expected infix text and the expected TeX text. The
 * helpers symbol and number wrap a leaf in a tree, and op turns its arguments into a linked list
 * of cells before calling the tree-applying export. write makes an empty buffer, opens a writer
 * port on it, writes the tree with one of two forms, and reads the text back. The static fields
 * initialize top to bottom, so each closure exists before x and y are built from it.
 */
package welrozo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static welrozo.Lookups.*;

import foamj.Clos;
import foamj.Format;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import org.junit.jupiter.api.Test;

/**
 * The output rules of the operators of the expression trees (sit_OP*), on trees built with
 * sit_extree's exports and written to a StringBuffer's TextWriter, as callers do.
 */
class OperatorTest {
    /**
     * Two-field record layout for one list cell, where field 0 holds "elt" and field 1 holds
     * "next".
     */
    private static final Format CELL = new Format(2);

    // the hashes of ExpressionTree, ExpressionTreeLeaf, ExpressionTreeOperator, List
    // ExpressionTree, Symbol, MachineInteger, String, TextWriter and StringBuffer
    private static final int T = 608805758;
    private static final int L = 990465434;
    private static final int O = 772720658;
    /**
     * The list type's hash is derived from T with hashCombine, so any change to T also changes
     * LIST.
     */
    private static final int LIST = foamj.Math.hashCombine(T, 144194112);
    private static final int S = 162693356;
    private static final int M = 33717313;
    private static final int STRING = 585242861;
    private static final int W = 182752316;
    private static final int B = 576543677;

    private static final Value TREE = global("sit_extree", "sit_extree_ExpressionTree_1068049137");
    private static final Value LEAF =
            global("sit_extree", "sit_extree_ExpressionTreeLeaf_620313328");
    private static final Value SYMBOL = global("ald_symbol", "ald_symbol_Symbol_595542677");
    private static final Value BUFFER = global("sal_string", "sal_string_StringBuffer_838825578");
    /**
     * The fn lookups take a calling-convention adapter, a domain, a name id and a type hash from
     * map. SYMBOL_LEAF and NUMBER_LEAF share a name id and differ only in the argument hash, S
     * against M, which picks the overload.
     */
    private static final Clos EXTREE = fn("stdGetWordRetWord0", TREE, 472600579, map(T, L));
    private static final Clos SYMBOL_LEAF =
            fn("stdGetWordRetWord0", LEAF, 682380348, map(L, S));
    private static final Clos NUMBER_LEAF =
            fn("stdGetWordRetWord0", LEAF, 682380348, map(L, M));
    private static final Clos APPLY = fn("stdGetWordWordRetWord0", TREE, 306472243,
            map(T, O, LIST));
    private static final Clos INTERN = fn("stdGetWordRetWord0", SYMBOL, 200086, map(S, STRING));

    /**
     * These must stay below every closure that symbol uses, because a static field read before its
     * initializer runs is still null.
     */
    private static Value x = symbol("x");
    private static Value y = symbol("y");

    private static Value symbol(String name) {
        // The name goes in as a NUL-terminated char array, so for "x" the array is {'x', '\0'}.
        return EXTREE.call(SYMBOL_LEAF.call(
                INTERN.call((Value) Word.U.fromArray((name + "\0").toCharArray()))));
    }

    private static Value number(int n) {
        return EXTREE.call(NUMBER_LEAF.call(Value.U.fromSInt(n)));
    }

    /** The operator of module sit_OP<name>, applied to the trees args. */
    private static Value op(String name, String global, Value... args) {
        // Stays null when there are no arguments, and null is the empty list handed to APPLY.
        Value list = null;
        // Walks the arguments from last to first so that the first argument ends up at the head:
        // (a, b) gives cell(a, cell(b, null)).
        for (int i = args.length - 1; i >= 0; i--) {
            Record cell = new Record(CELL);
            cell.setField(0, "elt", args[i]);
            cell.setField(1, "next", list);
            list = cell;
        }
        // Module and global names are built from the parts, so op("plus", "P", ...) looks up
        // global sit_OPplus_P in module sit_OPplus.
        return APPLY.call(global("sit_OP" + name, "sit_OP" + name + "_" + global), list);
    }

    private static Value plus(Value... a) {
        return op("plus", "ExpressionTreePlus_514968205", a);
    }

    private static Value minus(Value... a) {
        return op("minus", "ExpressionTreeMinus_465701501", a);
    }

    private static Value times(Value... a) {
        return op("times", "ExpressionTreeTimes_703166403", a);
    }

    private static Value quotient(Value... a) {
        return op("quot", "ExpressionTreeQuotient_443417283", a);
    }

    private static Value power(Value... a) {
        return op("expt", "ExpressionTreeExpt_451151043", a);
    }

    /** The tree t written by ExpressionTree's form of name id form into a StringBuffer. */
    static String write(int form, Value t) {
        // Creates a fresh empty buffer, so every call of write starts from an empty text.
        Record buffer = (Record) fn("stdGetRetWord0", BUFFER, 318528389, map(B)).call();
        Value port = fn("stdGetWordRetWord0", BUFFER, 770345191, map(W, B)).call(buffer);
        fn("stdGetWordWordRetWord0", TREE, form, map(W, W, T)).call(port, t);
        // The buffer's char array can be longer than the text written into it, so only the first
        // sz chars are kept.
        char[] s = (char[]) buffer.getField(1, "str").toArray();
        return new String(s, 0, buffer.getField(0, "sz").toSInt());
    }

    private static void check(String infix, String tex, Value t) {
        // The two form ids are the ones whose output the assertions show as infix text and as TeX
        // text.
        assertEquals(infix, write(495681579, t));
        assertEquals(tex, write(315786124, t));
    }

    @Test
    void argumentsAreBracketedByPrecedenceInInfixAndTex() {
        check("(x + 2)*y^3 - 1/2", "\\left(x + 2\\right) \\cdot y^{3} - \\frac{1}{2}",
                minus(times(plus(x, number(2)), power(y, number(3))),
                        quotient(number(1), number(2))));
        check("(x - y)/(x*y)^2", "\\frac{x - y}{\\left(x \\cdot y\\right)^{2}}",
                quotient(minus(x, y), power(times(x, y), number(2))));
        // Nested on the left, - needs no brackets. Nested on the right, as in the next case, it
        // has to be bracketed.
        check("x - y - 1", "x - y - 1", minus(minus(x, y), number(1)));
        check("x - (y - 1)", "x - \\left(y - 1\\right)", minus(x, minus(y, number(1))));
        check("x*(-y)", "x \\cdot \\left(-y\\right)", times(x, minus(y)));
        check("-(x + y)", "-\\left(x + y\\right)", minus(plus(x, y)));
        // a negative constant: bracketed under - and ^, written as a difference under +
        check("x - (-3)", "x - \\left(-3\\right)", minus(x, number(-3)));
        check("(-3)^x", "\\left(-3\\right)^{x}", power(number(-3), x));
        check("x - 3", "x - 3", plus(x, number(-3)));
    }
}
