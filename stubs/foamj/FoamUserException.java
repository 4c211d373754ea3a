/*
 * Stand-in for the runtime package `foamj` that this code was built against: an exception value
 * of the library thrown by the generated code.
 */
package foamj;

public class FoamUserException extends RuntimeException {
    private final Word value;

    public FoamUserException(int code, Word value) {
        super("FoamUserException " + code + ": " + value);
        this.value = value;
    }

    /** The library's exception value that was thrown, for a caller that catches it. */
    public Word getValue() {
        return value;
    }
}
