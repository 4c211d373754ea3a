/*
 * Stand-in for the runtime package `foamj` that this code was built against: a program, the code
 * half of a closure. Info slot 0 holds a constructor's hash constant.
 */
package foamj;

public abstract class Fn {
    private final String name;
    private final int[] info = new int[1];

    public Fn(String name) {
        this.name = name;
    }

    public abstract Value ocall(Env env, Value... args);

    public void setInfo(int slot, int value) {
        info[slot] = value;
    }

    public int getInfo(int slot) {
        return info[slot];
    }

    @Override
    public String toString() {
        return name;
    }
}
