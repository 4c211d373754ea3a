/*
 * Stand-in for the runtime package `foamj` that this code was built against: the layout of a
 * record, given by its number of fields.
 */
package foamj;

public class Format {
    final int size;

    public Format(int size) {
        this.size = size;
    }
}
