/*
 * Stand-in for the runtime package `foamj` that this code was built against: a small working
 * replacement written from its callers in welrozo. A Value is what closures take and return and
 * what record fields hold; every Value is also a Word.
 */
package foamj;

import java.math.BigInteger;

public interface Value {
    boolean toBool();
    int toSInt();
    BigInteger toBInt();
    double toDFlo();
    MultiRecord toMulti();
    Env toEnv();
    Object toArray();

    final class U {
        private U() {
        }

        public static Value fromSInt(int i) {
            return new Box(i);
        }

        public static Value fromBool(boolean b) {
            return new Box(b);
        }

        public static Value fromDFlo(double d) {
            return new Box(d);
        }

        public static Value fromArray(char[] a) {
            return a == null ? null : new Box(a);
        }

        public static Value fromArray(Word[] a) {
            return a == null ? null : new Box(a);
        }

        public static Record toRecord(Value v) {
            return (Record) v;
        }
    }
}
