/*
 * Stand-in for the runtime package `foamj` that this code was built
 * against: the carrier of several results of one call,
 * a row of indexed fields; the name of a field is only a label.
 */
package foamj;

public class MultiRecord extends AbstractValue {
    @Override
    public MultiRecord toMulti() {
        return this;
    }

    private final Value[] fields;

    public MultiRecord(Format format) {
        fields = new Value[format.size];
    }

    public Value getField(int index, String name) {
        return fields[index];
    }

    public void setField(int index, String name, Value value) {
        fields[index] = value;
    }
}
