/*
 * Stand-in for the runtime package `foamj` that this code was built against: the integer and
 * word arithmetic the generated code calls, and the hash combiner of type hashes.
 */
package foamj;

import java.math.BigInteger;

public final class Math {
    private static final Format PAIR = new Format(2);
    private static final Format TRIPLE = new Format(3);

    private Math() {
    }

    /** Bits 32 to 61 of a * 0x07B1FF15229A0B27 + b * 0x2CA1C471FD72E587 in wrapping 64 bits. */
    public static int hashCombine(int a, int b) {
        return (int) ((a * 0x07B1FF15229A0B27L + b * 0x2CA1C471FD72E587L) >>> 32) & 0x3FFFFFFF;
    }

    public static BigInteger next(BigInteger a) {
        return a.add(BigInteger.ONE);
    }

    public static BigInteger prev(BigInteger a) {
        return a.subtract(BigInteger.ONE);
    }

    public static BigInteger plus(BigInteger a, BigInteger b) {
        return a.add(b);
    }

    public static BigInteger minus(BigInteger a, BigInteger b) {
        return a.subtract(b);
    }

    public static BigInteger times(BigInteger a, BigInteger b) {
        return a.multiply(b);
    }

    /** Quotient and remainder truncate toward zero. */
    public static BigInteger quo(BigInteger a, BigInteger b) {
        return a.divide(b);
    }

    public static BigInteger rem(BigInteger a, BigInteger b) {
        return a.remainder(b);
    }

    public static boolean le(BigInteger a, BigInteger b) {
        return a.compareTo(b) <= 0;
    }

    public static boolean lt(BigInteger a, BigInteger b) {
        return a.compareTo(b) < 0;
    }

    public static boolean eq(BigInteger a, BigInteger b) {
        return a.equals(b);
    }

    public static boolean ne(BigInteger a, BigInteger b) {
        return !a.equals(b);
    }

    public static boolean isZero(BigInteger a) {
        return a.signum() == 0;
    }

    public static boolean isNeg(BigInteger a) {
        return a.signum() < 0;
    }

    public static boolean isPos(BigInteger a) {
        return a.signum() > 0;
    }

    public static boolean isEven(BigInteger a) {
        return !a.testBit(0);
    }

    /** Field 0 the quotient, field 1 the remainder. */
    public static MultiRecord divide(BigInteger a, BigInteger b) {
        BigInteger[] qr = a.divideAndRemainder(b);
        MultiRecord r = new MultiRecord(PAIR);
        r.setField(0, "quotient", new Box(qr[0]));
        r.setField(1, "remainder", new Box(qr[1]));
        return r;
    }

    public static MultiRecord divide(int a, int b) {
        MultiRecord r = new MultiRecord(PAIR);
        r.setField(0, "quotient", Value.U.fromSInt(a / b));
        r.setField(1, "remainder", Value.U.fromSInt(a % b));
        return r;
    }

    public static BigInteger shiftUp(BigInteger a, int n) {
        return a.shiftLeft(n);
    }

    public static BigInteger shiftDn(BigInteger a, int n) {
        return a.shiftRight(n);
    }

    /** The unsigned double-word product: field 0 the high word, field 1 the low word. */
    public static MultiRecord wordTimesDouble(Word a, Word b) {
        long p = (a.toSInt() & 0xFFFFFFFFL) * (b.toSInt() & 0xFFFFFFFFL);
        MultiRecord r = new MultiRecord(PAIR);
        r.setField(0, "hi", Value.U.fromSInt((int) (p >>> 32)));
        r.setField(1, "lo", Value.U.fromSInt((int) p));
        return r;
    }

    /**
     * Divides the unsigned double word hi:lo by d: field 0 the high word of the quotient, field 1
     * its low word, field 2 the remainder.
     */
    public static MultiRecord wordDivideDouble(Word hi, Word lo, Word d) {
        BigInteger n = BigInteger.valueOf(hi.toSInt() & 0xFFFFFFFFL).shiftLeft(32)
                .or(BigInteger.valueOf(lo.toSInt() & 0xFFFFFFFFL));
        BigInteger[] qr = n.divideAndRemainder(BigInteger.valueOf(d.toSInt() & 0xFFFFFFFFL));
        MultiRecord r = new MultiRecord(TRIPLE);
        r.setField(0, "qhi", Value.U.fromSInt(qr[0].shiftRight(32).intValue()));
        r.setField(1, "qlo", Value.U.fromSInt(qr[0].intValue()));
        r.setField(2, "rem", Value.U.fromSInt(qr[1].intValue()));
        return r;
    }
}
