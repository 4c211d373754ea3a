/*
 * Stand-in for the runtime package `foamj` that this code was built
 * against: a record value,
 * a row of indexed fields; the name of a field is only a label.
 */
package foamj;

public class Record extends AbstractValue {
    private final Value[] fields;

    public Record(Format format) {
        fields = new Value[format.size];
    }

    public Value getField(int index, String name) {
        return fields[index];
    }

    public void setField(int index, String name, Value value) {
        fields[index] = value;
    }
}
