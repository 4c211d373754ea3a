/*
 * Stand-in for the runtime package `foamj` that this code was built against: a halt of the
 * generated code (102 a failed precondition, 103 no case matched, 0 after a failed test).
 */
package foamj;

public class FoamException extends RuntimeException {
    public FoamException(int code) {
        super("FoamException " + code);
    }
}
