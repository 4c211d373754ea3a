/*
 * Stand-in for the runtime package `foamj` that this code was built against: a boxed scalar
 * (int, boolean, char, byte, float, double, BigInteger) or an array held by reference.
 */
package foamj;

import java.math.BigInteger;

final class Box extends AbstractValue {
    private final Object v;

    Box(Object v) {
        this.v = v;
    }

    @Override
    public boolean toBool() {
        return v instanceof Boolean ? (Boolean) v : toSInt() != 0;
    }

    @Override
    public int toSInt() {
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        if (v instanceof Character) {
            return (Character) v;
        }
        if (v instanceof Boolean) {
            return (Boolean) v ? 1 : 0;
        }
        return super.toSInt();
    }

    @Override
    public BigInteger toBInt() {
        return v instanceof BigInteger ? (BigInteger) v : BigInteger.valueOf(toSInt());
    }

    @Override
    public char toChar() {
        return v instanceof Character ? (Character) v : (char) toSInt();
    }

    @Override
    public float toSFlo() {
        return v instanceof Number ? ((Number) v).floatValue() : super.toSFlo();
    }

    @Override
    public double toDFlo() {
        return v instanceof Number ? ((Number) v).doubleValue() : super.toDFlo();
    }

    @Override
    public Object toArray() {
        return v != null && v.getClass().isArray() ? v : super.toArray();
    }

    /** Boxes are equal when they hold equal values, arrays when their elements are equal. */
    @Override
    public boolean equals(Object o) {
        return o instanceof Box && java.util.Objects.deepEquals(v, ((Box) o).v);
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.deepHashCode(new Object[] {v});
    }

    Object toObject() {
        return v;
    }

    @Override
    public String toString() {
        return v instanceof char[] ? new String((char[]) v) : String.valueOf(v);
    }
}
