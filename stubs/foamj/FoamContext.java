/*
 * Stand-in for the runtime package `foamj` that this code was built against: the loader of
 * modules. A module is the class welrozo.<name>, found by its name when first loaded.
 */
package foamj;

import java.util.HashSet;
import java.util.Set;

public class FoamContext {
    /** The package that holds the module classes. */
    private static final String MODULE_PACKAGE = "welrozo.";

    private final Set<String> loaded = new HashSet<>();

    /**
     * A closure that, on its first call, makes the module class of that name (once in this
     * context) and runs it; later calls do nothing.
     */
    public Clos createLoadFn(String unitName) {
        return new Clos(null, new Fn("load " + unitName) {
            public Value ocall(Env env, Value... args) {
                load(unitName);
                return null;
            }
        });
    }

    private void load(String unitName) {
        if (!loaded.add(unitName)) {
            return;
        }
        FoamClass unit;
        try {
            unit = (FoamClass) Class.forName(MODULE_PACKAGE + unitName)
                    .getConstructor(FoamContext.class).newInstance(this);
        } catch (ClassNotFoundException e) {
            loaded.remove(unitName);
            throw new IllegalStateException("no module named " + unitName, e);
        } catch (ReflectiveOperationException e) {
            loaded.remove(unitName);
            throw new IllegalStateException("cannot make module " + unitName, e);
        }
        unit.run();
    }

    /** Runs a program's module. */
    public void startFoam(FoamClass unit, String[] args) {
        unit.run();
        System.out.flush();
    }
}
