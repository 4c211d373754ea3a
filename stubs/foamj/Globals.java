/*
 * Stand-in for the runtime package `foamj` that this code was built against: the table of named
 * global values that modules publish and read.
 */
package foamj;

import java.util.concurrent.ConcurrentHashMap;

public final class Globals {
    private static final ConcurrentHashMap<String, Value> TABLE = new ConcurrentHashMap<>();

    private Globals() {
    }

    /** An unset name reads as null. */
    public static Value getGlobal(String name) {
        return TABLE.get(name);
    }

    public static void setGlobal(String name, Value value) {
        if (value == null) {
            TABLE.remove(name);
        } else {
            TABLE.put(name, value);
        }
    }
}
