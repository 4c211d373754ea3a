/*
 * Runs a self-checking test over a prime-field matrix library: it loads the runtime and six
 * libraries, builds their domains and exports into one shared 25-slot frame, then checks the
 * kernels of fixed and random matrices. Control goes main, startFoam, run, runFn, then runModule,
 * which fills the frame slot by slot. bugCheck and test only read slots, so each may run only
 * after every slot it reads has been set. Each of the six init closures loads its library at most
 * once per frame, guarded by a boolean slot, and returns the library's exported domain. Small
 * static helpers wrap Clos.call with an argument array and convert the result to Word or Clos.
 */
package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.Format;
import foamj.Globals;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;

/**
 * One instance holds the context and the loader closures; main hands it to FoamContext.startFoam,
 * and the Fn fields below are wrapped into closures that share the frame built by runModule.
 */
public class sit_modpoge_jtest implements FoamClass {
    
    /**
     * Frame layout for runModule: slots 0 to 18 hold domains, exports and constants, and slots 19
     * to 24 hold the per-library load flags, so the size must stay 25 while any of those indices
     * is used.
     */
    private static Format FORMAT_10 =
        new Format(25);
    /**
     * Record layout for a matrix: slot 0 nbrows, slot 1 nbcolumns, slot 2 data; bugCheck reads
     * kernel results with the same three indices.
     */
    private static Format FORMAT_11 =
        new Format(3);
    /**
     * Closure over runFn with a null environment; run invokes it with no arguments to start the
     * module body.
     */
    private Clos sit_modpoge_jtest_init;
    /**
     * Loader for the runtime library; runModule calls it first, before any global is read.
     */
    private Clos runtime_init;
    /**
     * These loaders run only from their matching init method, and only when that method's flag
     * slot is still false.
     */
    private Clos sit_gexpcat_init;
    private Clos sit_spf_init;
    private Clos tst_assert_init;
    private Clos sit_dnsemat_init;
    private Clos alg_assert_init;
    private Clos sit_linalg_init;
    private FoamContext ctxt;
    
    public sit_modpoge_jtest(FoamContext ctxt) {
        this.ctxt = ctxt;
        // Java runs the field initializers, runFn included, before the constructor body, so runFn
        // is already set when it is wrapped here.
        sit_modpoge_jtest_init = new Clos(null, runFn);
        // Each loader is made by the context from a library name and is not called until a later
        // step needs it.
        runtime_init = ctxt.createLoadFn("runtime");
        sit_gexpcat_init = ctxt.createLoadFn("sit_gexpcat");
        sit_spf_init = ctxt.createLoadFn("sit_spf");
        tst_assert_init = ctxt.createLoadFn("tst_assert");
        sit_dnsemat_init = ctxt.createLoadFn("sit_dnsemat");
        alg_assert_init = ctxt.createLoadFn("alg_assert");
        sit_linalg_init = ctxt.createLoadFn("sit_linalg");
    }
    
    /**
     * Starts the module by calling the program of the init closure with its own environment and an
     * empty argument array.
     */
    public void run() {
        sit_modpoge_jtest_init.getProg().ocall(sit_modpoge_jtest_init.getEnv(), new Value[0]);
    }
    
    /**
     * Creates a fresh context and instance, then lets the context drive startup, which leads back
     * to run.
     */
    public static void main(String[] args) {
        FoamContext ctxt = new FoamContext();
        FoamClass instance = new sit_modpoge_jtest(ctxt);
        ctxt.startFoam(instance, args);
    }
    
    /**
     * Module body as a callable Fn; the argument values are ignored and the call returns null.
     */
    private Fn runFn = new Fn("C0_sit__modpoge__jtest") {
        public Value ocall(Env env, Value... vals) {
            runModule(env);
            return null;
        }
    };
    
    /**
     * Builds the module frame in a fixed order: runtime, globals, init closures, load flags, then
     * each domain followed by the exports taken from it. Every later step reads slots set by
     * earlier ones, so reordering the assignments can read an unset slot. It ends by running
     * bugCheck and then the tt test suite.
     */
    private void runModule(Env outer) {
        Clos gexpcatClos = null;
        Clos spfClos = null;
        Clos dnsematClos = null;
        Clos linalgClos = null;
        Clos algAssertClos = null;
        Clos tstAssertClos = null;
        // The new record sits on top of the outer environment; every closure created below
        // captures this scope, so the init methods, bugCheck and test all read and write the same
        // frame.
        Env scope = new Env(new EnvRecord(FORMAT_10), outer);
        EnvRecord frame = scope.level();
        // The runtime is initialized before any Globals lookup, because helpers such as
        // noOperation and rtDelayedInit! are read from globals.
        invokeVoid0(runtime_init);
        // Binds this module's global name to the noOperation closure.
        Globals.<Value>setGlobal("sit_modpoge_jtest",
                Clos.fromValue(Globals.getGlobal("noOperation")));
        // The init closures are only created here; the lazy-init helpers call them later, when a
        // domain is first needed.
        gexpcatClos = new Clos(scope, gexpcatInitFn);
        spfClos = new Clos(scope, spfInitFn);
        dnsematClos = new Clos(scope, dnsematInitFn);
        linalgClos = new Clos(scope, linalgInitFn);
        algAssertClos = new Clos(scope, algAssertInitFn);
        tstAssertClos = new Clos(scope, tstAssertInitFn);
        // Publishes tt as a global closure over the same scope, so a caller through the global
        // sees the same frame.
        Globals.<Value>setGlobal("sit_modpoge_jtest_tt_778822608",
                new Clos(scope, ttFn));
        // "already loaded" flags for the imported libraries
        frame.<Value>setField(19, "",
                Value.U.<Boolean>fromBool(false));
        frame.<Value>setField(20, "",
                Value.U.<Boolean>fromBool(false));
        frame.<Value>setField(21, "",
                Value.U.<Boolean>fromBool(false));
        frame.<Value>setField(22, "",
                Value.U.<Boolean>fromBool(false));
        frame.<Value>setField(23, "",
                Value.U.<Boolean>fromBool(false));
        frame.<Value>setField(24, "",
                Value.U.<Boolean>fromBool(false));
        // Slot 0 gets its domain through rtLazyDomFrInit with the gexpcat closure and 0; the
        // result is kept as a Word, not turned into a closure.
        frame.<Word>setField(0, "MachineInteger",
                (Value)invokeWordFromClosInt(
                    Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")),
                    gexpcatClos,
                    0));
        // rtDelayedInit! wraps the spf init closure, and stdGetWordRetWord0 turns the result into
        // a one-argument closure; slot 3 is later applied to a modulus such as 3 or 19.
        frame.<Word>setField(3, "SmallPrimeField",
                invokeClos1(
                    Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                    invokeWordFromClosInt(
                        Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
                        spfClos,
                        0)));
        // Same delayed pattern as slot 3, giving a one-argument closure that takes a coefficient
        // domain.
        frame.<Word>setField(1, "DenseMatrix",
                invokeClos1(
                    Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                    invokeWordFromClosInt(
                        Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
                        dnsematClos,
                        0)));
        // Slot 13 is DenseMatrix applied to SmallPrimeField(3), the matrix domain over the field
        // of modulus 3 used by bugCheck.
        frame.<Word>setField(13, "dom",
                (Value)invokeWord1(
                    Clos.fromValue(frame.getField(1, "DenseMatrix")),
                    invokeWord1(
                        Clos.fromValue(frame.getField(3, "SmallPrimeField")),
                        Word.U.fromSInt(3))));
        // ensure is called on the environments of both domain closures before exports are fetched
        // from a domain built with them; the same pair is repeated before later lookups.
        Clos.fromValue(frame.getField(1, "DenseMatrix")).getEnv().<Value>ensure();
        Clos.fromValue(frame.getField(3, "SmallPrimeField")).getEnv().<Value>ensure();
        // zero is fetched from the slot 13 domain through rtDelayedGetExport! with two int keys
        // and made a two-argument closure; bugCheck reads slot 81 of this closure's environment to
        // fill its matrix.
        frame.<Word>setField(12, "zero",
                invokeClos1(
                    Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                    invokeWord3Ints(
                        Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                        Word.U.<Word>fromValue(frame.getField(13, "dom")),
                        581887332,
                        829834710)));
        Clos.fromValue(frame.getField(1, "DenseMatrix")).getEnv().<Value>ensure();
        Clos.fromValue(frame.getField(3, "SmallPrimeField")).getEnv().<Value>ensure();
        Clos.fromValue(frame.getField(3, "SmallPrimeField")).getEnv().<Value>ensure();
        Clos.fromValue(frame.getField(3, "SmallPrimeField")).getEnv().<Value>ensure();
        // Slot 14 is SmallPrimeField(3) alone; the constants in slots 9 and 10 are taken from it.
        frame.<Word>setField(14, "dom",
                (Value)invokeWord1(
                    Clos.fromValue(frame.getField(3, "SmallPrimeField")),
                    Word.U.fromSInt(3)));
        Clos.fromValue(frame.getField(3, "SmallPrimeField")).getEnv().<Value>ensure();
        // lazyGetExport! returns a Word, stored as is; bugCheck passes it through lazyForceImport
        // each time it needs the field element.
        frame.<Word>setField(10, "1",
                (Value)invokeWord3Ints(
                    Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                    Word.U.<Word>fromValue(frame.getField(14, "dom")),
                    200090,
                    603160838));
        // LinearAlgebra is loaded with the same delayed pattern, but its adaptor gives a
        // two-argument closure.
        frame.<Word>setField(2, "LinearAlgebra",
                invokeClos1(
                    Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                    invokeWordFromClosInt(
                        Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
                        linalgClos,
                        0)));
        // Slot 15 is LinearAlgebra applied to the field of modulus 3 and the matrix domain over
        // that field, the domain that supplies kernel.
        frame.<Word>setField(15, "dom",
                (Value)invokeWord2(
                    Clos.fromValue(frame.getField(2, "LinearAlgebra")),
                    invokeWord1(
                        Clos.fromValue(frame.getField(3, "SmallPrimeField")),
                        Word.U.fromSInt(3)),
                    invokeWord1(
                        Clos.fromValue(frame.getField(1, "DenseMatrix")),
                        invokeWord1(
                            Clos.fromValue(frame.getField(3, "SmallPrimeField")),
                            Word.U.fromSInt(3)))));
        Clos.fromValue(frame.getField(1, "DenseMatrix")).getEnv().<Value>ensure();
        Clos.fromValue(frame.getField(3, "SmallPrimeField")).getEnv().<Value>ensure();
        Clos.fromValue(frame.getField(1, "DenseMatrix")).getEnv().<Value>ensure();
        Clos.fromValue(frame.getField(3, "SmallPrimeField")).getEnv().<Value>ensure();
        // kernel takes one matrix record and returns a record that bugCheck reads with the
        // three-slot matrix layout.
        frame.<Word>setField(11, "kernel",
                invokeClos1(
                    Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                    invokeWord3Ints(
                        Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                        Word.U.<Word>fromValue(frame.getField(15, "dom")),
                        317022711,
                        649046018)));
        Clos.fromValue(frame.getField(1, "DenseMatrix")).getEnv().<Value>ensure();
        Clos.fromValue(frame.getField(3, "SmallPrimeField")).getEnv().<Value>ensure();
        // Assert is loaded with the delayed pattern and is applied to a domain to get typed
        // assertions.
        frame.<Word>setField(4, "Assert",
                invokeClos1(
                    Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                    invokeWordFromClosInt(
                        Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
                        algAssertClos,
                        0)));
        // Slot 16 is Assert over the slot 0 domain; slot 0 is already a Word, so it is passed
        // directly.
        frame.<Word>setField(16, "dom",
                (Value)invokeWord1(
                    Clos.fromValue(frame.getField(4, "Assert")),
                    Word.U.<Word>fromValue(frame.getField(0, "MachineInteger"))));
        // Slot 5 is a two-argument assertEquals over that domain; bugCheck uses it for the row and
        // column counts of a kernel.
        frame.<Word>setField(5, "assertEquals",
                invokeClos1(
                    Clos.fromValue(Globals.getGlobal("stdGetWordWordRetNOp0")),
                    invokeWord3Ints(
                        Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                        Word.U.<Word>fromValue(frame.getField(16, "dom")),
                        1047984105,
                        996501162)));
        Clos.fromValue(frame.getField(1, "DenseMatrix")).getEnv().<Value>ensure();
        Clos.fromValue(frame.getField(3, "SmallPrimeField")).getEnv().<Value>ensure();
        Clos.fromValue(frame.getField(1, "DenseMatrix")).getEnv().<Value>ensure();
        Clos.fromValue(frame.getField(3, "SmallPrimeField")).getEnv().<Value>ensure();
        Clos.fromValue(frame.getField(3, "SmallPrimeField")).getEnv().<Value>ensure();
        // Slot 17 is Assert over SmallPrimeField(3), so its assertEquals compares field elements.
        frame.<Word>setField(17, "dom",
                (Value)invokeWord1(
                    Clos.fromValue(frame.getField(4, "Assert")),
                    invokeWord1(
                        Clos.fromValue(frame.getField(3, "SmallPrimeField")),
                        Word.U.fromSInt(3))));
        Clos.fromValue(frame.getField(3, "SmallPrimeField")).getEnv().<Value>ensure();
        Clos.fromValue(frame.getField(3, "SmallPrimeField")).getEnv().<Value>ensure();
        // Slot 8 uses the same first key as slot 5 with a different second key; bugCheck uses it
        // to compare kernel entries.
        frame.<Word>setField(8, "assertEquals",
                invokeClos1(
                    Clos.fromValue(Globals.getGlobal("stdGetWordWordRetNOp0")),
                    invokeWord3Ints(
                        Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                        Word.U.<Word>fromValue(frame.getField(17, "dom")),
                        1047984105,
                        49096099)));
        Clos.fromValue(frame.getField(3, "SmallPrimeField")).getEnv().<Value>ensure();
        // Slot 9 comes from the slot 14 domain with the same second key as slot 10 and a first key
        // one smaller; bugCheck forces it as the expected zero entries.
        frame.<Word>setField(9, "0",
                (Value)invokeWord3Ints(
                    Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                    Word.U.<Word>fromValue(frame.getField(14, "dom")),
                    200089,
                    603160838));
        // bugCheck reads slots 5, 8, 9, 10, 11 and 12, all set above; it does not need slots 6, 7
        // or 18, which are filled after it.
        bugCheck(scope);
        // GeneralAssert uses the rtLazyDomFrInit pattern like slot 0, so it stays a Word.
        frame.<Word>setField(7, "GeneralAssert",
                (Value)invokeWordFromClosInt(
                    Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")),
                    tstAssertClos,
                    0));
        // Slot 18 holds the same Word as slot 7 and serves as the domain for the assertTrue
        // lookup.
        frame.<Word>setField(18, "dom",
                (Value)Word.U.<Word>fromValue(frame.getField(7, "GeneralAssert")));
        // assertTrue in slot 6 must be set before tt, because test reads its environment to reach
        // fail, stdout and error.
        frame.<Word>setField(6, "assertTrue",
                invokeClos1(
                    Clos.fromValue(Globals.getGlobal("stdGetWordRetNOp0")),
                    invokeWord3Ints(
                        Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                        Word.U.<Word>fromValue(frame.getField(18, "dom")),
                        794725964,
                        962982603)));
        // Runs the six random kernel tests last, once every slot they read is set.
        tt(scope);
    }
    
    /**
     * Wraps bugCheck as a callable Fn; it passes its environment through and returns null.
     */
    private Fn bugFn = new Fn("C1_bug") {
        public Value ocall(Env env, Value... vals) {
            bugCheck(env);
            return null;
        }
    };
    
    // Builds an 8x3 matrix, sets two entries to one and checks the shape
    // and entries of its kernel.
    private void bugCheck(Env outer) {
        // Locals start at null or zero and are set only on the single pass through the case-0
        // branch after the fill loop.
        Record matrix = null;
        int nb = 0;
        int doubled = 0;
        int nbcols = 0;
        int index = 0;
        int cols = 0;
        Word kernelRes = null;
        Word nbrowsWord = null;
        Word nbcolsWord = null;
        Object data3 = null;
        Object data5 = null;
        Object data8 = null;
        Object data9 = null;
        Object data13 = null;
        Word one = null;
        Word one14 = null;
        Env env = null;
        EnvRecord frame = outer.level();
        // The zero closure's environment is ensured before its slot 81 is read.
        Clos.fromValue(frame.getField(12, "zero")).getEnv().<Value>ensure();
        env = Clos.fromValue(frame.getField(12, "zero")).getEnv();
        // The forced value from slot 81 of that environment becomes the starting value of every
        // matrix cell.
        Word forced = invokeWord1(
                Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                Word.U.<Word>fromValue(env.level().getField(81, "0")));
        // 24 cells for 8 rows times 3 columns, matching the nbrows and nbcolumns set below.
        Object arr = new Word[24];
        int k = 0;
        int target = -1;
        // Two-state loop: state 0 tests k against 23 and state 1 stores forced at index k and
        // increments it, so cells 0 to 23 are filled and the record is built once k reaches 24.
        while (true) {
            switch (target) {
                case -1:
                case 0:
                    if (k <= 23) {
                        target = 1;
                        continue;
                    }
                    // The record is built only after the fill loop, so its data array is fully
                    // set.
                    matrix = new Record(FORMAT_11);
                    matrix.<Word>setField(0, "nbrows",
                            (Value)Word.U.fromSInt(8));
                    matrix.<Word>setField(1, "nbcolumns",
                            (Value)Word.U.fromSInt(3));
                    matrix.<Word>setField(2, "data",
                            (Value)Word.U.fromArray(arr));
                    // The one constant is forced through lazyForceImport from slot 10; it is
                    // forced again below for the second store.
                    one = invokeWord1(
                            Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                            Word.U.<Word>fromValue(frame.getField(10, "1")));
                    // Cell 1 of the data array is set to the forced one.
                    data9 = Word.U.toArray(
                            Word.U.<Word>fromValue(matrix.getField(2, "data")));
                    (((Word[])data9))[1] = one;
                    one14 = invokeWord1(
                            Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                            Word.U.<Word>fromValue(frame.getField(10, "1")));
                    // cols is read back from the record, here 3.
                    cols = Word.U.<Word>fromValue(matrix.getField(1, "nbcolumns")).toSInt();
                    data13 = Word.U.toArray(
                            Word.U.<Word>fromValue(matrix.getField(2, "data")));
                    // With 3 columns the second one goes to index 2 + 3 = 5.
                    index = 2 + cols;
                    (((Word[])data13))[index] = one14;
                    // The kernel closure from slot 11 receives the record wrapped as a Word, and
                    // its result is cast to Record to read its fields.
                    kernelRes = invokeWord1(
                            Clos.fromValue(frame.getField(11, "kernel")),
                            Word.U.fromRec(matrix));
                    // The kernel must have 3 rows, equal to the input's 3 columns; the count is
                    // compared with the integer assertEquals in slot 5.
                    nbrowsWord = Word.U.<Word>fromValue(((Record)kernelRes).getField(0, "nbrows"));
                    invokeVoid2(
                            Clos.fromValue(frame.getField(5, "assertEquals")),
                            Word.U.fromSInt(3),
                            nbrowsWord);
                    // The kernel must have exactly one column, compared with the same integer
                    // assertEquals.
                    nbcolsWord = Word.U.<Word>fromValue(((Record)kernelRes).getField(1, "nbcolumns"));
                    invokeVoid2(
                            Clos.fromValue(frame.getField(5, "assertEquals")),
                            Word.U.fromSInt(1),
                            nbcolsWord);
                    // Entry 0 of the kernel data must equal the field's one, checked with the
                    // field assertEquals in slot 8.
                    data3 = Word.U.toArray(
                            Word.U.<Word>fromValue(((Record)kernelRes).getField(2, "data")));
                    invokeVoid2(
                            Clos.fromValue(frame.getField(8, "assertEquals")),
                            invokeWord1(
                                Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                Word.U.<Word>fromValue(frame.getField(10, "1"))),
                            (((Word[])data3))[0]);
                    // nb is the kernel's column count, 1 after the check above, so this compares
                    // entry 1 with the forced zero from slot 9.
                    nb = Word.U.<Word>fromValue(((Record)kernelRes).getField(1, "nbcolumns")).toSInt();
                    data5 = Word.U.toArray(
                            Word.U.<Word>fromValue(((Record)kernelRes).getField(2, "data")));
                    invokeVoid2(
                            Clos.fromValue(frame.getField(8, "assertEquals")),
                            invokeWord1(
                                Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                Word.U.<Word>fromValue(frame.getField(9, "0"))),
                            (((Word[])data5))[nb]);
                    // doubled is 1 << 1 = 2, so entry 2 is compared with zero; together the checks
                    // expect the kernel vector 1, 0, 0.
                    nbcols = Word.U.<Word>fromValue(((Record)kernelRes).getField(1, "nbcolumns")).toSInt();
                    data8 = Word.U.toArray(
                            Word.U.<Word>fromValue(((Record)kernelRes).getField(2, "data")));
                    doubled = nbcols << 1;
                    invokeVoid2(
                            Clos.fromValue(frame.getField(8, "assertEquals")),
                            invokeWord1(
                                Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                Word.U.<Word>fromValue(frame.getField(9, "0"))),
                            (((Word[])data8))[doubled]);
                    // All checks passed without raising, so the method returns; the loop has no
                    // other exit.
                    return;
                case 1:
                    (((Word[])arr))[k] = forced;
                    k++;
                    target = 0;
                    continue;
            }
        }
    }
    
    /**
     * Unpacks three argument values into rows, columns and modulus and calls test, returning null.
     */
    private Fn testFn = new Fn("C2_test") {
        public Value ocall(Env env, Value... vals) {
            test(env, 
                Word.U.<Word>fromValue(vals[0]), 
                Word.U.<Word>fromValue(vals[1]), 
                Word.U.<Word>fromValue(vals[2]));
            return null;
        }
    };
    
    // Checks that m * (K * v) is zero for random matrices m, their kernel K
    // and random vectors v; the selector variables drive the flattened loops.
    private void test(Env outer, Word r, Word c, Word p) {
        Record k = null;
        Record out = null;
        BigInteger jA = null;
        BigInteger iA = null;
        BigInteger high2 = null;
        int seedA = 0;
        int seedB = 0;
        int seedC = 0;
        int seedD = 0;
        int code = 0;
        int idx = 0;
        int len = 0;
        int i = 0;
        int next = 0;
        int jSel = 0;
        int iSel = 0;
        boolean atEnd = false;
        boolean isZero = false;
        Word v = null;
        Word m = null;
        Word cols = null;
        Word dom1 = null;
        Word dom2 = null;
        Env assertEnv = null;
        Env failEnv = null;
        char ch = (char)0;
        Object msg = null;
        Clos kernel = null;
        Clos zeroQ = null;
        Clos mul = null;
        Clos random = null;
        // Frame slots 1, 2, 3 and 6 are read from the module frame reached through the outer
        // environment.
        EnvRecord frame = outer.level();
        // The DenseMatrix and SmallPrimeField environments are ensured before the four export
        // lookups below.
        Clos.fromValue(frame.getField(1, "DenseMatrix")).getEnv().<Value>ensure();
        Clos.fromValue(frame.getField(3, "SmallPrimeField")).getEnv().<Value>ensure();
        // seedA equals the second key used for zero in runModule, and seedB below equals the one
        // used for kernel; all four seeds are second keys for rtDelayedGetExport!.
        seedA = 829834710;
        Clos.fromValue(frame.getField(1, "DenseMatrix")).getEnv().<Value>ensure();
        Clos.fromValue(frame.getField(3, "SmallPrimeField")).getEnv().<Value>ensure();
        Clos.fromValue(frame.getField(1, "DenseMatrix")).getEnv().<Value>ensure();
        Clos.fromValue(frame.getField(3, "SmallPrimeField")).getEnv().<Value>ensure();
        seedB = 649046018;
        Clos.fromValue(frame.getField(1, "DenseMatrix")).getEnv().<Value>ensure();
        Clos.fromValue(frame.getField(3, "SmallPrimeField")).getEnv().<Value>ensure();
        Clos.fromValue(frame.getField(1, "DenseMatrix")).getEnv().<Value>ensure();
        Clos.fromValue(frame.getField(3, "SmallPrimeField")).getEnv().<Value>ensure();
        Clos.fromValue(frame.getField(1, "DenseMatrix")).getEnv().<Value>ensure();
        Clos.fromValue(frame.getField(3, "SmallPrimeField")).getEnv().<Value>ensure();
        Clos.fromValue(frame.getField(1, "DenseMatrix")).getEnv().<Value>ensure();
        Clos.fromValue(frame.getField(3, "SmallPrimeField")).getEnv().<Value>ensure();
        seedC = 429510336;
        Clos.fromValue(frame.getField(1, "DenseMatrix")).getEnv().<Value>ensure();
        Clos.fromValue(frame.getField(3, "SmallPrimeField")).getEnv().<Value>ensure();
        seedD = 640070080;
        // dom1 is the matrix domain over the field of modulus p, so each test call works in its
        // own field.
        dom1 = invokeWord1(
                Clos.fromValue(frame.getField(1, "DenseMatrix")),
                invokeWord1(
                    Clos.fromValue(frame.getField(3, "SmallPrimeField")),
                    p));
        // random is called with (rows, columns). It is used for r x c matrices and cols x 1
        // vectors.
        random = invokeClos1(
                Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                invokeWord3Ints(
                    Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                    dom1,
                    787170551,
                    seedA));
        // dom2 mirrors slot 15 of the frame but is built with modulus p instead of 3.
        dom2 = invokeWord2(
                    Clos.fromValue(frame.getField(2, "LinearAlgebra")),
                    invokeWord1(
                        Clos.fromValue(frame.getField(3, "SmallPrimeField")),
                        p),
                    invokeWord1(
                        Clos.fromValue(frame.getField(1, "DenseMatrix")),
                        invokeWord1(
                            Clos.fromValue(frame.getField(3, "SmallPrimeField")),
                            p)));
        // kernel here is the one-argument export of dom2, taking a matrix Word and returning a
        // record.
        kernel = invokeClos1(
                Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                invokeWord3Ints(
                    Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                    dom2,
                    317022711,
                    seedB));
        // mul is a two-argument closure from dom1; it is applied twice, first to K and v, then to
        // m and that product.
        mul = invokeClos1(
                Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                invokeWord3Ints(
                    Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                    dom1,
                    200083,
                    seedC));
        // zeroQ takes one matrix and returns a Word read with toBool.
        zeroQ = invokeClos1(
                Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                invokeWord3Ints(
                    Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                    dom1,
                    206475020,
                    seedD));
        // high1 is the outer bound: matrices are drawn for iA from 1 to 10.
        BigInteger high1 = BigInteger.valueOf(10);
        // target picks the next state of a flattened loop; iSel records which outer step to take
        // after the inner loop ends and jSel which inner step to take after each check.
        int target = -1;
        while (true) {
            label156: {
                label157: {
                    label158: {
                        switch (target) {
                            case -1:
                            case 13:
                                // iA starts at 1, and 1 is not above 10, so the method goes on to
                                // draw the first matrix through state 23.
                                iA = BigInteger.ONE;
                                if (!foamj.Math.le(iA, high1)) {
                                    return;
                                }
                                target = 23;
                                continue;
                            case 0:
                                break label157;
                            case 1:
                                break label158;
                            case 2:
                                i = 0;
                                next = 5;
                                idx = i;
                                break;
                            case 3:
                                break;
                            case 4:
                                if (++i <= len) {
                                    target = 10;
                                    continue;
                                }
                                break label158;
                            case 5:
                                if (len <= ++i) {
                                    target = 11;
                                    continue;
                                }
                                target = 1;
                                continue;
                            case 6:
                                i++;
                                next = 3;
                                idx = i;
                                target = 3;
                                continue;
                            case 7:
                                if (++i <= len) {
                                    target = 12;
                                    continue;
                                }
                                target = 1;
                                continue;
                            case 8:
                                next = 5;
                                idx = i;
                                break;
                            case 9:
                                i++;
                                target = 8;
                                continue;
                            case 10:
                                next = 1;
                                idx = i;
                                target = 3;
                                continue;
                            case 11:
                                next = 2;
                                idx = i;
                                target = 3;
                                continue;
                            case 12:
                                next = 4;
                                idx = i;
                                target = 3;
                                continue;
                            case 14:
                                return;
                            case 15:
                                iA = foamj.Math.next(iA);
                                if (foamj.Math.le(iA, high1)) {
                                    target = 21;
                                    continue;
                                }
                                target = 14;
                                continue;
                            case 16:
                                iA = foamj.Math.next(iA);
                                if (foamj.Math.le(high1, iA)) {
                                    target = 22;
                                    continue;
                                }
                                target = 14;
                                continue;
                            case 17:
                                iA = foamj.Math.next(iA);
                                iSel = 3;
                                target = 35;
                                continue;
                            case 18:
                                break label156;
                            case 19:
                                iA = foamj.Math.next(iA);
                                target = 18;
                                continue;
                            case 20:
                                iA = foamj.Math.next(iA);
                                iSel = 5;
                                target = 35;
                                continue;
                            case 21:
                                iSel = 1;
                                target = 35;
                                continue;
                            case 22:
                                iSel = 2;
                                target = 35;
                                continue;
                            // Entering from the top sets iSel to 4, so after each inner loop the
                            // outer step is state 19, which advances iA.
                            case 23:
                                iSel = 4;
                            case 35:
                                // A fresh random r-by-c matrix and its kernel record are drawn for
                                // each outer step; cols is the kernel's column count.
                                m = invokeWord2(random, r, c);
                                k = (Record)invokeWord1(kernel, m);
                                cols = Word.U.<Word>fromValue(k.getField(1, "nbcolumns"));
                                // high2 is the inner bound: 10 random vectors per matrix.
                                high2 = BigInteger.valueOf(10);
                            case 24:
                                jA = BigInteger.ONE;
                            case 29:
                                // While jA is at most 10 the next vector is drawn through state
                                // 34; otherwise control falls into state 25.
                                if (foamj.Math.le(jA, high2)) {
                                    target = 34;
                                    continue;
                                }
                            case 25:
                                // With iSel 4 this goes to state 19, which advances iA and breaks
                                // out to the outer bound check at the bottom of the loop.
                                switch (iSel) {
                                    case 0:
                                        target = 13;
                                        continue;
                                    case 1:
                                        target = 15;
                                        continue;
                                    case 2:
                                        target = 16;
                                        continue;
                                    case 3:
                                        target = 17;
                                        continue;
                                    case 4:
                                        target = 19;
                                        continue;
                                    case 5:
                                        target = 20;
                                        continue;
                                }
                                continue;
                            case 26:
                                jA = foamj.Math.next(jA);
                                if (foamj.Math.le(jA, high2)) {
                                    target = 32;
                                    continue;
                                }
                                target = 25;
                                continue;
                            case 27:
                                jA = foamj.Math.next(jA);
                                if (foamj.Math.le(high2, jA)) {
                                    target = 33;
                                    continue;
                                }
                                target = 25;
                                continue;
                            case 28:
                                jA = foamj.Math.next(jA);
                                jSel = 3;
                                target = 36;
                                continue;
                            case 30:
                                jA = foamj.Math.next(jA);
                                target = 29;
                                continue;
                            case 31:
                                jA = foamj.Math.next(jA);
                                jSel = 5;
                                target = 36;
                                continue;
                            case 32:
                                jSel = 1;
                                target = 36;
                                continue;
                            case 33:
                                jSel = 2;
                                target = 36;
                                continue;
                            case 34:
                                // Entering the inner body from state 29 sets jSel to 4, so after
                                // each check state 30 advances jA and rechecks the bound.
                                jSel = 4;
                            case 36:
                                // v has as many rows as the kernel has columns and one column, so
                                // the kernel times v is defined.
                                v = invokeWord2(random, cols, Word.U.fromSInt(1));
                                // The assertTrue environment is only needed on failure, to find
                                // the fail closure and its frames.
                                Clos.fromValue(frame.getField(6, "assertTrue")).getEnv().<Value>ensure();
                                assertEnv = Clos.fromValue(frame.getField(6, "assertTrue")).getEnv();
                                // The check is zeroQ of m times (K times v): a kernel basis times
                                // any vector must map to zero under m.
                                isZero = invokeWord1(
                                        zeroQ,
                                        invokeWord2(mul,
                                            m, invokeWord2(mul,
                                                Word.U.fromRec(k),
                                                v))).toBool();
                                // On success state 0 breaks out of label157, skipping the message
                                // code, to the jSel dispatch that moves to the next vector.
                                if (isZero) {
                                    target = 0;
                                    continue;
                                }
                                // Output and error handling come from the fail closure's
                                // environment: two levels up from it, slot 9 holds stdout and slot
                                // 11 holds error.
                                failEnv = Clos.fromValue(assertEnv.level().getField(1, "fail")).getEnv();
                                failEnv.<Value>ensure();
                                // The message ends with a NUL character, which the print loop uses
                                // as its stop mark.
                                msg = "Failed.\0".toCharArray();
                                out = (Record)invokeWord1(
                                        Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                        Word.U.<Word>fromValue(failEnv.nthParent(2).level().getField(9, "stdout")));
                                // Printing starts at index 0 with next set to 5, so each printed
                                // character leads to state 9, which increments i.
                                i = 0;
                                next = 5;
                                idx = i;
                                break;
                        }
                        // write the failure message one character at a time
                        ch = (((char[])msg))[idx];
                        // The character at idx is tested by its code; code 0 ends the message and
                        // goes to state 1, which breaks out of label158.
                        code = (int)ch;
                        atEnd = code == 0;
                        if (atEnd) {
                            target = 1;
                            continue;
                        }
                        // Each non-NUL character is written on its own through the stream's write
                        // closure.
                        invokeVoid1(
                                Clos.fromValue(out.getField(0, "write")),
                                Word.U.fromChar(ch));
                        // With next 5 the path is state 9, then state 8, which sets idx to i and
                        // comes back here; for the 7 characters of the message idx runs 0 to 6 and
                        // index 7 is the NUL.
                        switch (next) {
                            case 0:
                                target = 2;
                                continue;
                            case 1:
                                target = 4;
                                continue;
                            case 2:
                                target = 5;
                                continue;
                            case 3:
                                target = 6;
                                continue;
                            case 4:
                                target = 7;
                                continue;
                            case 5:
                                target = 9;
                                continue;
                        }
                        continue;
                    }
                    // After the last character a newline ends the line.
                    invokeVoid1(
                            Clos.fromValue(out.getField(0, "write")),
                            Word.U.fromChar('\n'));
                    // error receives the whole message array; if it returns, control falls through
                    // to the jSel dispatch and the loop goes on with the next vector.
                    invokeWord1(
                            Clos.fromValue(failEnv.nthParent(2).level().getField(11, "error")),
                            Word.U.fromArray(msg));
                }
                // Reached after a passing check or after a reported failure; jSel 4 leads to state
                // 30, which advances jA.
                switch (jSel) {
                    case 0:
                        target = 24;
                        continue;
                    case 1:
                        target = 26;
                        continue;
                    case 2:
                        target = 27;
                        continue;
                    case 3:
                        target = 28;
                        continue;
                    case 4:
                        target = 30;
                        continue;
                    case 5:
                        target = 31;
                        continue;
                }
                continue;
            }
            // Reached after state 19 advanced iA; once iA passes 10 the test ends, otherwise state
            // 23 draws the next matrix, so each call makes 10 times 10 = 100 checks.
            if (!foamj.Math.le(iA, high1)) {
                return;
            }
            target = 23;
        }
    }
    
    /**
     * Wraps tt as a callable Fn over the given environment, returning null.
     */
    private Fn ttFn = new Fn("C3_tt") {
        public Value ocall(Env env, Value... vals) {
            tt(env);
            return null;
        }
    };
    
    /**
     * Runs test for 5 by 5, 10 by 10 and 7 by 8 matrices, first over the field of modulus 3 and
     * then modulus 19, six calls of 100 checks each; sizes are BigInteger Words and the modulus a
     * small-int Word.
     */
    private void tt(Env outer) {
        test(outer, 
                Word.U.<Word>fromBInt(BigInteger.valueOf(5)),
                Word.U.<Word>fromBInt(BigInteger.valueOf(5)),
                Word.U.<Word>fromSInt(3));
        test(outer,
                Word.U.<Word>fromBInt(BigInteger.valueOf(10)),
                Word.U.<Word>fromBInt(BigInteger.valueOf(10)),
                Word.U.<Word>fromSInt(3));
        test(outer,
                Word.U.<Word>fromBInt(BigInteger.valueOf(7)),
                Word.U.<Word>fromBInt(BigInteger.valueOf(8)),
                Word.U.<Word>fromSInt(3));
        test(outer,
                Word.U.<Word>fromBInt(BigInteger.valueOf(5)),
                Word.U.<Word>fromBInt(BigInteger.valueOf(5)),
                Word.U.<Word>fromSInt(19));
        test(outer,
                Word.U.<Word>fromBInt(BigInteger.valueOf(10)),
                Word.U.<Word>fromBInt(BigInteger.valueOf(10)),
                Word.U.<Word>fromSInt(19));
        test(outer,
                Word.U.<Word>fromBInt(BigInteger.valueOf(7)),
                Word.U.<Word>fromBInt(BigInteger.valueOf(8)),
                Word.U.<Word>fromSInt(19));
    }
    
    /**
     * Reads the first argument as an int and returns the Word from gexpcatInit as the call's
     * value.
     */
    private Fn gexpcatInitFn = new Fn("C4_sit__gexpcat_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            Word ret = gexpcatInit(env, 
                    vals[0].toSInt());
            return (Value)ret;
        }
    };
    
    /**
     * Loads sit_gexpcat only when flag slot 19 is false, then returns that library's exported
     * global as a Word.
     */
    private Word gexpcatInit(Env outer, int idx) {
        EnvRecord frame = outer.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (frame.<Value>getField(19, "").toBool()) { 
                        target = 0; 
                        continue;
                    }
                    // The flag is set before the loader runs, so a nested call during loading sees
                    // true and goes straight to the return.
                    frame.<Value>setField(19, "",
                            Value.U.<Boolean>fromBool(true));
                    invokeVoid0(sit_gexpcat_init);
                // Both the first and later calls end here and return the same global.
                case 0:
                    return Word.U.<Word>fromValue(
                            Globals.getGlobal("sit_gexpcat_MachineInteger_553610419"));
            }
        }
    }
    
    /**
     * Same wrapper shape as gexpcatInitFn, but for the SmallPrimeField loader.
     */
    private Fn spfInitFn = new Fn("C5_sit__spf_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            Word ret = spfInit(env,
                    vals[0].toSInt());
            return (Value)ret;
        }
    };
    
    /**
     * Guarded by slot 20; returns the exported global as a closure wrapped in a Word, the form
     * rtDelayedInit! receives in runModule.
     */
    private Word spfInit(Env outer, int idx) {
        EnvRecord frame = outer.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (frame.<Value>getField(20, "").toBool()) {
                        target = 0;
                        continue;
                    }
                    // Setting the flag first keeps the loader from running twice, even if loading
                    // calls back into this method.
                    frame.<Value>setField(20, "",
                            Value.U.<Boolean>fromBool(true));
                    invokeVoid0(sit_spf_init);
                case 0:
                    return Word.U.<Clos>fromClos(
                                Clos.<Value>fromValue(
                                    Globals.getGlobal("sit_spf_SmallPrimeField_100379620")));
            }
        }
    }
    
    /**
     * Wrapper for tstAssertInit, passing the first argument as an int.
     */
    private Fn tstAssertInitFn = new Fn("C6_tst__assert_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            Word ret = tstAssertInit(env,
                    vals[0].toSInt());
            return (Value)ret;
        }
    };
    
    /**
     * Guarded by slot 21; like gexpcatInit it returns the global's Word value directly, the form
     * used with rtLazyDomFrInit.
     */
    private Word tstAssertInit(Env outer, int idx) {
        EnvRecord frame = outer.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (frame.<Value>getField(21, "").toBool()) {
                        target = 0;
                        continue;
                    }
                    // Flag set before loading, as in the other init methods.
                    frame.<Value>setField(21, "",
                            Value.U.<Boolean>fromBool(true));
                    invokeVoid0(tst_assert_init);
                case 0:
                    return Word.U.<Word>fromValue(
                            Globals.<Value>getGlobal("tst_assert_GeneralAssert_056298193"));
            }
        }
    }
    
    /**
     * Wrapper for dnsematInit with the same argument handling.
     */
    private Fn dnsematInitFn = new Fn("C7_sit__dnsemat_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            Word ret = dnsematInit(env, 
                    vals[0].toSInt());
            return (Value)ret;
        }
    };
    
    /**
     * Guarded by slot 22; returns the DenseMatrix global wrapped as a closure Word for the
     * delayed-init path.
     */
    private Word dnsematInit(Env outer, int idx) {
        EnvRecord frame = outer.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (frame.<Value>getField(22, "").toBool()) {
                        target = 0;
                        continue;
                    }
                    // The flag goes true before the loader runs, so later calls only return the
                    // global.
                    frame.<Value>setField(22, "",
                            Value.U.<Boolean>fromBool(true));
                    invokeVoid0(sit_dnsemat_init);
                case 0:
                    return Word.U.<Clos>fromClos(
                                Clos.<Value>fromValue(
                                    Globals.getGlobal("sit_dnsemat_DenseMatrix_721744439")));
            }
        }
    }
    
    /**
     * Wrapper for algAssertInit with the same argument handling.
     */
    private Fn algAssertInitFn = new Fn("C8_alg__assert_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            Word ret = algAssertInit(env, 
                    vals[0].toSInt());
            return (Value)ret;
        }
    };
    
    /**
     * Guarded by slot 23; returns the Assert global as a closure Word, applied later to domains in
     * runModule.
     */
    private Word algAssertInit(Env outer, int idx) {
        EnvRecord frame = outer.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (frame.<Value>getField(23, "").toBool()) {
                        target = 0;
                        continue;
                    }
                    // Flag set ahead of loading, as in the other init methods.
                    frame.<Value>setField(23, "",
                            Value.U.<Boolean>fromBool(true));
                    invokeVoid0(alg_assert_init);
                case 0:
                    return Word.U.<Clos>fromClos(
                            Clos.<Value>fromValue(
                                Globals.getGlobal("alg_assert_Assert_130437500")));
            }
        }
    }
    
    /**
     * Wrapper for linalgInit with the same argument handling.
     */
    private Fn linalgInitFn = new Fn("C9_sit__linalg_MINUS_init") {
        public Value ocall(Env env, Value... vals) {
            Word ret = linalgInit(env, 
                    vals[0].toSInt());
            return (Value)ret;
        }
    };
    
    /**
     * Guarded by slot 24; returns the LinearAlgebra global as a closure Word, applied later to a
     * field and a matrix domain.
     */
    private Word linalgInit(Env outer, int idx) {
        EnvRecord frame = outer.level();
        int target = -1;
        while (true) {
            switch (target) {
                case -1:
                    if (frame.<Value>getField(24, "").toBool()) {
                        target = 0;
                        continue;
                    }
                    // The flag goes true before the loader runs, so the library loads once per
                    // frame.
                    frame.<Value>setField(24, "",
                            Value.U.<Boolean>fromBool(true));
                    invokeVoid0(sit_linalg_init);
                case 0:
                    return Word.U.<Clos>fromClos(
                            Clos.<Value>fromValue(
                                Globals.getGlobal("sit_linalg_LinearAlgebra_044013796")));
            }
        }
    }
    /**
     * Calls a closure with one Word argument and discards the result; used for write and
     * assertions.
     */
    private static void invokeVoid1(Clos fn, Word a) {
        fn.call(new Value[]{(Value)a});
    }
    /**
     * Two-argument call with the result discarded; argument order is kept, so assertEquals gets
     * expected then actual.
     */
    private static void invokeVoid2(Clos fn, Word a, Word b) {
        fn.call(new Value[]{(Value)a, (Value)b});
    }
    /**
     * No-argument call, used for the library loaders.
     */
    private static void invokeVoid0(Clos fn) {
        fn.call(new Value[]{});
    }
    /**
     * Passes a closure and an int, the int boxed with Value.U.fromSInt, and converts the result to
     * Word; used with rtLazyDomFrInit and rtDelayedInit!.
     */
    private static Word invokeWordFromClosInt(Clos fn, Clos a, int b) {
        Value result = fn.call(new Value[]{a, Value.U.fromSInt(b)});
        return Word.U.fromValue(result);
    }
    /**
     * Converts the call's result to a Clos; used on the std adaptors to turn exports into callable
     * closures.
     */
    private static Clos invokeClos1(Clos fn, Word a) {
        Value result = fn.call(new Value[]{(Value)a});
        return Clos.fromValue(result);
    }
    /**
     * One-argument call whose result is read back as a Word, such as a domain application or a
     * forced import.
     */
    private static Word invokeWord1(Clos fn, Word a) {
        Value result = fn.call(new Value[]{(Value)a});
        return Word.U.fromValue(result);
    }
    /**
     * A Word followed by two ints, the shape of the export lookups that pass a domain and two
     * keys.
     */
    private static Word invokeWord3Ints(Clos fn, Word a, int b, int c) {
        Value result = fn.call(new Value[]{(Value)a, Value.U.fromSInt(b), Value.U.fromSInt(c)});
        return Word.U.fromValue(result);
    }
    /**
     * Two-argument call whose result is read back as a Word, used for random, mul and two-argument
     * domain builders.
     */
    private static Word invokeWord2(Clos fn, Word a, Word b) {
        Value result = fn.call(new Value[]{(Value)a, (Value)b});
        return Word.U.fromValue(result);
    }
}
