/*
 * Stand-in for the runtime package `foamj` that this code was built against. The common base of
 * everything that travels as a Word or a Value, so that a record or closure boxed as one is the
 * same object when read back as the other. A conversion that does not fit the object fails with
 * a ClassCastException.
 */
package foamj;

import java.math.BigInteger;

public abstract class AbstractValue implements Value, Word {
    private ClassCastException wrong(String to) {
        return new ClassCastException(getClass().getSimpleName() + " is not " + to);
    }

    public boolean toBool() {
        throw wrong("a boolean");
    }

    public int toSInt() {
        throw wrong("an int");
    }

    public BigInteger toBInt() {
        throw wrong("an integer");
    }

    public char toChar() {
        throw wrong("a char");
    }

    public float toSFlo() {
        throw wrong("a float");
    }

    public double toDFlo() {
        throw wrong("a double");
    }

    public MultiRecord toMulti() {
        throw wrong("a MultiRecord");
    }

    public Env toEnv() {
        throw wrong("an Env");
    }

    public Object toArray() {
        throw wrong("an array");
    }
}
