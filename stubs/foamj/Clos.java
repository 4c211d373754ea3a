/*
 * Stand-in for the runtime package `foamj` that this code was built against: a closure, an
 * environment and a program. setEnv and setProg rebind it in place, so whoever holds it sees the
 * new binding.
 */
package foamj;

public class Clos extends AbstractValue {
    private Env env;
    private Fn prog;

    public Clos(Env env, Fn prog) {
        this.env = env;
        this.prog = prog;
    }

    public static Clos fromValue(Value v) {
        return (Clos) v;
    }

    public Value call(Value... args) {
        return prog.ocall(env, args);
    }

    public Env getEnv() {
        return env;
    }

    public Fn getProg() {
        return prog;
    }

    public void setEnv(Env env) {
        this.env = env;
    }

    public void setProg(Fn prog) {
        this.prog = prog;
    }

    @Override
    public String toString() {
        return "Clos(" + prog + ")";
    }
}
