/*
 * Stand-in for the runtime package `foamj` that this code was built against: one level of a
 * lexical environment chain. An info closure set on it is run by ensure(), which readies what the
 * level stands for before it is read; the closure clears it once done.
 */
package foamj;

public class Env extends AbstractValue {
    private final EnvRecord level;
    private final Env parent;
    private Word info;

    public Env(EnvRecord level, Env parent) {
        this.level = level;
        this.parent = parent;
    }

    public EnvRecord level() {
        return level;
    }

    public Env parent() {
        return parent;
    }

    public Env nthParent(int n) {
        Env e = this;
        for (int i = 0; i < n; i++) {
            e = e.parent;
        }
        return e;
    }

    public void ensure() {
        if (info != null) {
            ((Clos) info).call();
        }
    }

    public void setInfo(Word info) {
        this.info = info;
    }

    @Override
    public Env toEnv() {
        return this;
    }
}
