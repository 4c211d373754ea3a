/*
 * Stand-in for the runtime package `foamj` that this code was built against: a small working
 * replacement written from its callers in welrozo. A Word is a machine word: a boxed scalar or
 * array, or a record, closure or environment passed as it is.
 */
package foamj;

import java.math.BigInteger;

public interface Word {
    boolean toBool();
    int toSInt();
    BigInteger toBInt();
    char toChar();
    float toSFlo();

    final class U {
        private U() {
        }

        /** Records, closures and environments are words already; null stays null. */
        public static Word fromValue(Value v) {
            return (Word) v;
        }

        public static Word fromSInt(int i) {
            return new Box(i);
        }

        public static Word fromBool(boolean b) {
            return new Box(b);
        }

        public static Word fromChar(char c) {
            return new Box(c);
        }

        public static Word fromByte(byte b) {
            return new Box(b);
        }

        public static Word fromSFlo(float f) {
            return new Box(f);
        }

        public static Word fromBInt(BigInteger b) {
            return new Box(b);
        }

        public static Word fromClos(Clos c) {
            return c;
        }

        public static Word fromRec(Record r) {
            return r;
        }

        /** Boxes an array by reference: writes through toArray reach the same array. */
        public static Word fromArray(Object a) {
            return a == null ? null : new Box(a);
        }

        public static Object toArray(Word w) {
            return w == null ? null : ((Value) w).toArray();
        }
    }
}
