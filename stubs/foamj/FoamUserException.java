/*
 * Stand-in for the runtime package `foamj` that this code was built against: an exception value
 * of the library thrown by the generated code.
 */
package foamj;

public class FoamUserException extends RuntimeException {
    private final Word value;

    public FoamUserException(int code, Word value) {
        super("FoamUserException " + code);
        this.value = value;
    }

    public Word getValue() {
        return value;
    }
}
