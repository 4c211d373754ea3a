/*
 * Stand-in for the runtime package `foamj` that this code was built against: an exception value
 * of the library thrown by the generated code.
 */
package foamj;

public class FoamUserException extends RuntimeException {
    public FoamUserException(int code, Word value) {
        super("FoamUserException " + code + ": " + value);
    }
}
