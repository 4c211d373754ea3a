/*
 * Stand-in for the runtime package `foamj` that this code was built against: a module class.
 * Each has a constructor taking a FoamContext, and run() initialises the module.
 */
package foamj;

public interface FoamClass {
    void run();
}
