/*
 * Runs a self-test of the ZechPrimeField domain built with the argument 10007, reporting each
 * check as OK or ERROR. runTests loads the libraries and fills one shared environment record with
 * domains and exported operations, each stored in a numbered slot. It then prints a banner to
 * stdout and hands each check closure (sum, inverse, exponentiate) to aldorTest. aldorTest writes
 * a progress line to stderr, runs the check and prints the outcome. The check closures capture
 * that same environment and read operations only by slot number, so every slot must be filled
 * before any check runs.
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
 * Entry class for the FOAM runtime: main hands an instance to FoamContext.startFoam, and run
 * invokes the entry closure whose body is runTests.
 */
public class sit_zpf_jtest implements FoamClass {
        /**
         * Java runs field initializers before the constructor body, so runTestsFn and the other Fn
         * fields already exist when the entry closure wraps runTestsFn here. The four load
         * closures are only created and stored at this point; they run later through callVoid.
         */
        public sit_zpf_jtest(FoamContext ctxt) {
                this.ctxt = ctxt;
                sit_zpf_jtest_init = new Clos(null, runTestsFn);
                runtime_init = ctxt.createLoadFn("runtime");
                ald_symtab_init = ctxt.createLoadFn("ald_symtab");
                sit_basic_init = ctxt.createLoadFn("sit_basic");
                sit_zpf_init = ctxt.createLoadFn("sit_zpf");
        }

        /**
         * Invokes runTestsFn with the entry closure's environment, which is null because the
         * constructor built it that way, and no arguments. runTests uses that environment as the
         * parent of the new Env it creates.
         */
        public void run() {
                sit_zpf_jtest_init.getProg().ocall(sit_zpf_jtest_init.getEnv(), new Value[0]);
        }

        /**
         * Builds a fresh FoamContext and passes the constructed instance and the command-line
         * arguments to startFoam.
         */
        public static void main(String[] args) {
                FoamContext ctxt = new FoamContext();
                FoamClass me = new sit_zpf_jtest(ctxt);
                ctxt.startFoam(me, args);
        }

        /**
         * Shared by every EnvRecord that runTests creates. The slot list above runTests runs from
         * 0 to 22, which is 23 slots.
         */
        private static Format FORMAT = new Format(23);
        /**
         * Load closures created by the constructor. runtime_init is called at the start of
         * runTests, and each of the other library closures is called from its guarded init method
         * at most once per environment record.
         */
        private Clos ald_symtab_init, sit_basic_init, sit_zpf_init, runtime_init,
                sit_zpf_jtest_init;

        private FoamContext ctxt;

        /**
         * Adapter that lets the runtime call runTests. It ignores its arguments and always returns
         * null.
         */
        private Fn runTestsFn = new Fn("C0_sit__zpf__jtest") {
                public Value ocall(Env env, Value... vals) {
                        runTests(env);
                        return null;
                }
        };

        /*
         * Slots of the module environment:
         * 0 TextWriter, 1 String, 2 ZechPrimeField, 3 String "+", 4 error,
         * 5 stderr, 6 stdout, 7 "=", 8 "0", 9 field "+", 10 "zero?", 11 "1",
         * 12 "*", 13 "^", 14 random, 15 inv, 16 lift, 17-19 domains,
         * 20-22 library init flags.
         */
        private void runTests(Env parentEnv) {
                // Every closure built below captures this env, so the check methods and init
                // methods read and write the same record that runTests fills.
                Env env = new Env(new EnvRecord(FORMAT), parentEnv);
                EnvRecord level = env.level();
                Clos sumClos = null;
                Clos exponentiateClos = null;
                Clos inverseClos = null;
                Clos symtabInit = null;
                Clos basicInit = null;
                Clos zpfInit = null;
                Record out = null;

                // The runtime library is loaded before any Globals lookup below, because those
                // lookups read names such as rtLazyDomFrInit and lazyGetExport! from Globals.
                callVoid(runtime_init);
                Globals.setGlobal("sit_zpf_jtest", Clos.fromValue(Globals
                        .getGlobal("noOperation")));
                // These closures are only built here. The init closures run when the domain
                // helpers below call them, and the check closures run inside aldorTest.
                symtabInit = new Clos(env, ald_symtab_MINUS_initFn);
                basicInit = new Clos(env, sit_basic_MINUS_initFn);
                zpfInit = new Clos(env, sit_zpf_MINUS_initFn);
                inverseClos = new Clos(env, inverseFn);
                exponentiateClos = new Clos(env, exponentiateFn);
                sumClos = new Clos(env, sumFn);
                // The three load flags start false, so the first call to each init method loads
                // its library and sets its flag.
                level.setField(20, "", Value.U.fromBool(false));
                level.setField(21, "", Value.U.fromBool(false));
                level.setField(22, "", Value.U.fromBool(false));
                // Slot 0 is filled through rtLazyDomFrInit with the symtab init closure and index
                // 0. ald_symtab_init ignores the index and always returns the TextWriter global.
                level.setField(
                        0,
                        "TextWriter", (Value) callWordIntFromClos(
                                Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")),
                                symtabInit, 0));
                // Slot 17 holds the same TextWriter value converted to a Word. It is the domain
                // argument for the stderr and stdout export lookups.
                level.setField(17, "dom",
                        (Value) Word.U.fromValue(level.getField(
                                0,
                                "TextWriter")));
                // The pair of integers is passed unchanged as the lookup key. Every export lookup
                // below has the same shape: a domain from slots 17 to 19 followed by two integer
                // keys.
                level.setField(5,
                        "stderr",
                        (Value) callWordWordInts(
                                Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                                Word.U.fromValue(level.getField(
                                        17, "dom")),
                                114383626, 182752316));
                // Index 0 makes sit_basic_init return the String global rather than the Boolean
                // one, which is only returned for index 1.
                level.setField(
                        1,
                        "String", (Value) callWordIntFromClos(
                                Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")),
                                basicInit, 0));
                level.setField(18, "dom",
                        (Value) Word.U.fromValue(level.getField(
                                1,
                                "String")));
                // Slot 3 is the "+" operation of the String domain in slot 18, wrapped by a
                // two-Word-argument adapter. aldorTest uses it to build the failure message. Slot
                // 9 is a separate "+" taken from the field domain; the two must not be swapped.
                level.setField(
                        3,
                        "+",
                        callClosFromWord(
                                Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                callWordWordInts(
                                        Clos.fromValue(Globals
                                                .getGlobal("rtDelayedGetExport!")),
                                        Word.U.fromValue(level.getField(
                                                18,
                                                "dom")), 200084, 337920635)));
                // The one-argument adapter turns the delayed export into a closure that aldorTest
                // calls with the failure message.
                level.setField(
                        4,
                        "error",
                        callClosFromWord(
                                Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                callWordWordInts(
                                        Clos.fromValue(Globals
                                                .getGlobal("rtDelayedGetExport!")),
                                        Word.U.fromValue(level.getField(
                                                18,
                                                "dom")), 425417271, 1009130417)));
                // rtDelayedInit receives the sit_zpf init closure and index 0. sit_zpf_init
                // ignores the index and returns the ZechPrimeField global as a closure.
                level.setField(
                        2,
                        "ZechPrimeField",
                        callClosFromWord(
                                Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                callWordIntFromClos(
                                        Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
                                        zpfInit, 0)));
                // Slot 19 is the domain that ZechPrimeField returns for the argument 10007. Every
                // field operation below is looked up from it, so changing this argument changes
                // the field used by all three checks.
                level.setField(
                        19,
                        "dom",
                        (Value) callWordFromWord(
                                Clos.fromValue(level.getField(
                                        2,
                                        "ZechPrimeField")),
                                Word.U.fromSInt(10007)));
                // ensure is called on the environment of the ZechPrimeField closure before the
                // exports are read. Each repetition below fetches the closure from slot 2 again
                // and keeps the same placement relative to the lookups.
                Clos.fromValue(level.getField(
                        2,
                        "ZechPrimeField")).getEnv().ensure();
                // Slot 8 stores a lazy export value, not a closure. Each reader first passes it
                // through lazyForceImport, which the checks do before using "0". Slot 11 ("1") and
                // slot 6 (stdout) follow the same rule.
                level.setField(
                        8,
                        "0",
                        (Value) callWordWordInts(
                                Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                                Word.U
                                        .fromValue(level.getField(
                                                19,
                                                "dom")), 200089, 286041162));
                Clos.fromValue(level.getField(
                        2,
                        "ZechPrimeField")).getEnv().ensure();
                // zero? takes one field element. The checks call it in their loops that reject
                // zero, and convert its result with toBool.
                level.setField(
                        10,
                        "zero?",
                        callClosFromWord(
                                Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                callWordWordInts(
                                        Clos.fromValue(Globals
                                                .getGlobal("rtDelayedGetExport!")),
                                        Word.U.fromValue(level.getField(
                                                19,
                                                "dom")), 206475020, 53994688)));
                Clos.fromValue(level.getField(
                        2,
                        "ZechPrimeField")).getEnv().ensure();
                // random uses the adapter that takes no arguments, so callers invoke it through
                // callWordNoArgs.
                level.setField(
                        14,
                        "random",
                        callClosFromWord(
                                Clos.fromValue(Globals.getGlobal("stdGetRetWord0")),
                                callWordWordInts(
                                        Clos.fromValue(Globals
                                                .getGlobal("rtDelayedGetExport!")),
                                        Word.U.fromValue(level.getField(
                                                19,
                                                "dom")), 787170551, 702010606)));
                Clos.fromValue(level.getField(
                        2,
                        "ZechPrimeField")).getEnv().ensure();
                Clos.fromValue(level.getField(
                        2,
                        "ZechPrimeField")).getEnv().ensure();
                // inv takes one field element; only the inverse check uses it.
                level.setField(
                        15,
                        "inv",
                        callClosFromWord(
                                Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                callWordWordInts(
                                        Clos.fromValue(Globals
                                                .getGlobal("rtDelayedGetExport!")),
                                        Word.U.fromValue(level.getField(
                                                19,
                                                "dom")), 318722696, 226889041)));
                Clos.fromValue(level.getField(
                        2,
                        "ZechPrimeField")).getEnv().ensure();
                Clos.fromValue(level.getField(
                        2,
                        "ZechPrimeField")).getEnv().ensure();
                Clos.fromValue(level.getField(
                        2,
                        "ZechPrimeField")).getEnv().ensure();
                // "*" takes two field elements. The inverse check uses it for a times b, and the
                // sum check uses it for b0 times a.
                level.setField(
                        12,
                        "*",
                        callClosFromWord(
                                Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                callWordWordInts(
                                        Clos.fromValue(Globals
                                                .getGlobal("rtDelayedGetExport!")),
                                        Word.U.fromValue(level.getField(
                                                19,
                                                "dom")), 200083, 720699071)));
                Clos.fromValue(level.getField(
                        2,
                        "ZechPrimeField")).getEnv().ensure();
                level.setField(
                        11,
                        "1",
                        (Value) callWordWordInts(
                                Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                                Word.U
                                        .fromValue(level.getField(
                                                19,
                                                "dom")), 200090, 286041162));
                Clos.fromValue(level.getField(
                        2,
                        "ZechPrimeField")).getEnv().ensure();
                Clos.fromValue(level.getField(
                        2,
                        "ZechPrimeField")).getEnv().ensure();
                // Each check returns the Word produced by "=", and aldorTest turns that Word into
                // its pass or fail decision.
                level.setField(
                        7,
                        "=",
                        callClosFromWord(
                                Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                callWordWordInts(
                                        Clos.fromValue(Globals
                                                .getGlobal("rtDelayedGetExport!")),
                                        Word.U.fromValue(level.getField(
                                                19,
                                                "dom")), 200102, 547804718)));
                Clos.fromValue(level.getField(
                        2,
                        "ZechPrimeField")).getEnv().ensure();
                // lift is applied to a random field element, and its result is converted with
                // toBInt. The exponentiate and sum checks use that integer as a loop bound.
                level.setField(
                        16,
                        "lift",
                        callClosFromWord(
                                Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                callWordWordInts(
                                        Clos.fromValue(Globals
                                                .getGlobal("rtDelayedGetExport!")),
                                        Word.U.fromValue(level.getField(
                                                19,
                                                "dom")), 683165523, 550016282)));
                Clos.fromValue(level.getField(
                        2,
                        "ZechPrimeField")).getEnv().ensure();
                Clos.fromValue(level.getField(
                        2,
                        "ZechPrimeField")).getEnv().ensure();
                // "^" receives a field element and the lifted integer, converted back to a Word
                // with Word.U.fromBInt.
                level.setField(
                        13,
                        "^",
                        callClosFromWord(
                                Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                callWordWordInts(
                                        Clos.fromValue(Globals
                                                .getGlobal("rtDelayedGetExport!")),
                                        Word.U.fromValue(level.getField(
                                                19,
                                                "dom")), 200135, 221649536)));
                Clos.fromValue(level.getField(
                        2,
                        "ZechPrimeField")).getEnv().ensure();
                Clos.fromValue(level.getField(
                        2,
                        "ZechPrimeField")).getEnv().ensure();
                Clos.fromValue(level.getField(
                        2,
                        "ZechPrimeField")).getEnv().ensure();
                // This "+" comes from the field domain in slot 19 and adds field elements in the
                // sum check. Compare slot 3, which comes from the String domain.
                level.setField(
                        9,
                        "+",
                        callClosFromWord(
                                Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                callWordWordInts(
                                        Clos.fromValue(Globals
                                                .getGlobal("rtDelayedGetExport!")),
                                        Word.U.fromValue(level.getField(
                                                19,
                                                "dom")), 200084, 720699071)));
                // stdout is looked up from the TextWriter domain in slot 17, like stderr, but with
                // its own key pair.
                level.setField(
                        6,
                        "stdout",
                        (Value) callWordWordInts(
                                Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                                Word.U.fromValue(level.getField(
                                        17, "dom")),
                                113466905, 182752316));
                // Forcing the lazy stdout value gives a Record whose field 0 is write and whose
                // field 1 is flush.
                out = (Record) callWordFromWord(Clos.fromValue(Globals
                        .getGlobal("lazyForceImport")), Word.U
                        .fromValue(level.getField(6,
                                "stdout")));
                // The trailing \0 is the only thing that ends the loop below. Without it, charAt
                // would throw StringIndexOutOfBoundsException once i reaches the string's length.
                String banner = "Testing sit_zpf...\0";
                // write the NUL-terminated text character by character
                for (int i = 0;; i++) {
                        char c = banner.charAt(i);
                        if (c == 0) {
                                break;
                        }
                        callVoidFromWord(Clos.fromValue(out.getField(
                                0, "write")),
                                Word.U.fromChar(c));
                }
                // The banner line is ended and flushed before the checks start, so it appears
                // ahead of their output.
                callVoidFromWord(Clos.fromValue(out.getField(
                        0, "write")),
                        Word.U.fromChar('\n'));
                callVoid(Clos.fromValue(out.getField(
                        1, "flush")));
                // Each name is a char array ending in \0, because aldorTest writes name characters
                // until it finds a 0. A name without the terminator would run past the end of the
                // array.
                aldorTest(env, Word.U.fromArray("sum\0".toCharArray()),
                        Word.U.fromClos(sumClos));
                aldorTest(env,
                        Word.U.fromArray("inverse\0".toCharArray()),
                        Word.U.fromClos(inverseClos));
                aldorTest(
                        env,
                        Word.U.fromArray("exponentiate\0".toCharArray()),
                        Word
                                .U.fromClos(exponentiateClos));
                // stdout is forced again from slot 6 rather than reusing the earlier Record, and
                // then the final newline is written and flushed.
                out = (Record) callWordFromWord(Clos.fromValue(Globals
                        .getGlobal("lazyForceImport")), Word.U
                        .fromValue(level.getField(6,
                                "stdout")));
                callVoidFromWord(Clos.fromValue(out.getField(
                        0, "write")),
                        Word.U.fromChar('\n'));
                callVoid(Clos.fromValue(out.getField(
                        1, "flush")));
        }

        /**
         * Adapter taking the name as vals[0] and the check closure as vals[1]. It needs at least
         * two arguments.
         */
        private Fn aldorTestFn = new Fn("C1_aldorTest") {
                public Value ocall(Env env, Value... vals) {
                        return (Value) aldorTest(env, Word.U.fromValue(vals[0]), Word.U
                                .fromValue(vals[1]));
                }
        };

        /**
         * The progress line is written to stderr one character at a time: the prefix, then the
         * name, then dots and spaces. The check closure runs next, and its Word result becomes ok.
         * On success it prints OK and returns true. On failure it prints ERROR and passes the
         * message "Test " + name + " failed" to the error operation in slot 4.
         */
        private Word aldorTest(Env env, Word name, Word func) {
                EnvRecord level = env.level();
                Record err = null;
                Record out = null;
                boolean ok;
                // stderr is stored lazily in slot 5, so it is forced here. The same lazy value is
                // forced again before each later group of writes.
                err = (Record) callWordFromWord(Clos.fromValue(Globals
                        .getGlobal("lazyForceImport")), Word.U
                        .fromValue(level.getField(5,
                                "stderr")));
                // All three text loops stop at the embedded \0 rather than at the array length.
                char[] prefix = "    testing \0".toCharArray();
                for (int i = 0; prefix[i] != 0; i++) {
                        callVoidFromWord(Clos.fromValue(err.getField(
                                0, "write")),
                                Word.U.fromChar(prefix[i]));
                }
                // Word.U.toArray must yield the char array passed by runTests, including its \0
                // terminator, for this loop to stop.
                char[] nameChars = (char[]) Word.U.toArray(name);
                for (int i = 0; nameChars[i] != 0; i++) {
                        callVoidFromWord(Clos.fromValue(err.getField(
                                0, "write")),
                                Word.U.fromChar(nameChars[i]));
                }
                // Dots and spaces are written before the check runs, so the OK or ERROR text
                // follows them on the same line.
                char[] dots = "...                \0".toCharArray();
                for (int i = 0; dots[i] != 0; i++) {
                        callVoidFromWord(Clos.fromValue(err.getField(
                                0, "write")),
                                Word.U.fromChar(dots[i]));
                }
                // The check runs with no arguments. Its result is the "=" comparison it returns,
                // converted with toBool.
                ok = callWordNoArgs((Clos) func).toBool();
                if (ok) {
                        // Success branch: OK and a newline go to stderr, with the lazy stderr
                        // value forced before each part.
                        out = (Record) callWordFromWord(Clos.fromValue(Globals
                                .getGlobal("lazyForceImport")), Word.U
                                .fromValue(level.getField(5,
                                        "stderr")));
                        String okText = "OK\0";
                        for (int i = 0; okText.charAt(i) != 0; i++) {
                                callVoidFromWord(Clos.fromValue(out.getField(
                                        0, "write")),
                                        Word.U.fromChar(okText.charAt(i)));
                        }
                        out = (Record) callWordFromWord(Clos
                                .fromValue(Globals.getGlobal("lazyForceImport")), Word.U
                                .fromValue(level.getField(
                                        5, "stderr")));
                        callVoidFromWord(Clos.fromValue(out.getField(
                                0, "write")),
                                Word.U.fromChar('\n'));
                        // ok is true on this branch, so the returned Word encodes true.
                        return Word.U.fromBool(ok);
                }
                out = (Record) callWordFromWord(Clos.fromValue(Globals
                        .getGlobal("lazyForceImport")), Word.U
                        .fromValue(level.getField(5,
                                "stderr")));
                String errorText = "ERROR\0";
                for (int i = 0; errorText.charAt(i) != 0; i++) {
                        callVoidFromWord(Clos.fromValue(out.getField(
                                0, "write")),
                                Word.U.fromChar(errorText.charAt(i)));
                }
                out = (Record) callWordFromWord(Clos.fromValue(Globals
                        .getGlobal("lazyForceImport")), Word.U
                        .fromValue(level.getField(5,
                                "stderr")));
                callVoidFromWord(Clos.fromValue(out.getField(
                        0, "write")),
                        Word.U.fromChar('\n'));
                // The message is built as ("Test " + name) + " failed" with the String "+" from
                // slot 3, and then handed to the one-argument error closure in slot 4.
                callWordFromWord(Clos.fromValue(level.getField(
                        4, "error")),
                        callWordWordWordFromWords(Clos.fromValue(level.getField(
                                3, "+")),
                                callWordWordWordFromWords(Clos.fromValue(level
                                        .getField(3, "+")),
                                        Word.U.fromArray("Test \0".toCharArray()),
                                        name),
                                Word.U.fromArray(" failed\0".toCharArray())));
                return null;
        }

        private Fn inverseFn = new Fn("C2_inverse") {
                public Value ocall(Env env, Value... vals) {
                        return (Value) inverse(env);
                }
        };

        /**
         * Draws a non-zero field element a, computes b = inv(a), and returns whether a * b equals
         * the field's 1, all through operations read from the environment slots.
         */
        private Word inverse(Env env) {
                boolean isZero;
                EnvRecord level = env.level();
                Word a = null;
                Word b = null;
                // Starting from the field's 0 makes the loop below draw at least one random
                // element, provided zero? reports 0 as zero.
                a = callWordFromWord(Clos.fromValue(Globals
                        .getGlobal("lazyForceImport")), Word.U
                        .fromValue(level.getField(8, "0")));
                // draw a random non-zero element
                for (;;) {
                        isZero = callWordFromWord(Clos.fromValue(level
                                .getField(10,
                                        "zero?")), a).toBool();
                        if (!isZero) {
                                break;
                        }
                        a = callWordNoArgs(Clos.fromValue(level.getField(
                                14, "random")));
                }
                // a is non-zero at this point, which inv requires for an inverse to exist.
                b = callWordFromWord(Clos.fromValue(level.getField(
                        15, "inv")), a);
                // The field's 1 sits in slot 11 as a lazy value, so it is forced before it is
                // compared with a * b.
                return callWordWordWordFromWords(Clos.fromValue(level
                        .getField(7, "=")),
                        callWordWordWordFromWords(Clos.fromValue(level
                                .getField(12, "*")), a,
                                b), callWordFromWord(Clos.fromValue(Globals
                                .getGlobal("lazyForceImport")), Word.U
                                .fromValue(level
                                        .getField(11, "1"))));
        }

        private Fn exponentiateFn = new Fn("C3_exponentiate") {
                public Value ocall(Env env, Value... vals) {
                        return (Value) exponentiate(env);
                }
        };

        /**
         * Checks a^b against repeated multiplication: a is a non-zero random element, and b is the
         * integer lifted from a second random element. The product starts at the field's 1 and is
         * multiplied by a on each loop pass. The result of "=" between a^b and that product is
         * returned.
         */
        private Word exponentiate(Env env) {
                boolean isZero;
                EnvRecord level = env.level();
                BigInteger i = null;
                Word product = null;
                Word a = null;
                BigInteger b = null;
                a = callWordFromWord(Clos.fromValue(Globals
                        .getGlobal("lazyForceImport")), Word.U
                        .fromValue(level.getField(8, "0")));
                // draw a random non-zero element
                for (;;) {
                        isZero = callWordFromWord(Clos.fromValue(level.getField(
                                10, "zero?")),
                                a).toBool();
                        if (!isZero) {
                                break;
                        }
                        a = callWordNoArgs(Clos.fromValue(level.getField(
                                14, "random")));
                }
                // b comes from a separate random draw, not from a. It is kept as a BigInteger so
                // the lifted value is not narrowed to a Java int.
                b = callWordFromWord(Clos.fromValue(level.getField(
                        16, "lift")), callWordNoArgs(Clos
                        .fromValue(level.getField(
                                14, "random")))).toBInt();
                // The product starts at the field's 1, forced from its lazy slot. If the loop body
                // never runs, the comparison is therefore with 1.
                product = callWordFromWord(Clos.fromValue(Globals
                        .getGlobal("lazyForceImport")), Word.U
                        .fromValue(level.getField(11, "1")));
                // multiply a into product b times
                for (i = BigInteger.ONE; foamj.Math.le(i, b); i = foamj.Math.next(i)) {
                        product = callWordWordWordFromWords(Clos.fromValue(
                                level.getField(12, "*")),
                                product, a);
                }
                // b is converted back to a Word for "^". The loop variable i and b stay
                // BigIntegers throughout.
                return callWordWordWordFromWords(Clos.fromValue(level
                        .getField(7, "=")),
                        callWordWordWordFromWords(Clos.fromValue(level.getField(
                                13, "^")), a,
                                Word.U.fromBInt(b)), product);
        }

        private Fn sumFn = new Fn("C4_sum") {
                public Value ocall(Env env, Value... vals) {
                        return (Value) sum(env);
                }
        };

        /**
         * Checks that the field product b0 * a equals a added to the field's 0 over the loop
         * driven by b, the integer lifted from b0. a is drawn non-zero, while b0 can be any random
         * element.
         */
        private Word sum(Env env) {
                boolean isZero;
                EnvRecord level = env.level();
                BigInteger i = null;
                Word total = null;
                Word a = null;
                Word b0 = null;
                BigInteger b = null;
                a = callWordFromWord(Clos.fromValue(Globals
                        .getGlobal("lazyForceImport")), Word.U
                        .fromValue(level.getField(8, "0")));
                // draw a random non-zero element
                for (;;) {
                        isZero = callWordFromWord(Clos.fromValue(level.getField(
                                10, "zero?")),
                                a).toBool();
                        if (!isZero) {
                                break;
                        }
                        a = callWordNoArgs(Clos.fromValue(level.getField(
                                14, "random")));
                }
                // b0 keeps the field element so the final check can multiply it in the field. b
                // holds the integer form used as the loop bound.
                b0 = callWordNoArgs(Clos.fromValue(level.getField(
                        14, "random")));
                b = callWordFromWord(Clos.fromValue(level.getField(
                        16, "lift")), b0).toBInt();
                // The running total starts at the field's 0, forced from slot 8. The additions use
                // the field "+" from slot 9, not the String "+" in slot 3.
                total = callWordFromWord(Clos.fromValue(Globals
                        .getGlobal("lazyForceImport")), Word.U
                        .fromValue(level.getField(8, "0")));
                // add a to total b times
                for (i = BigInteger.ONE; foamj.Math.le(i, b); i = foamj.Math.next(i)) {
                        total = callWordWordWordFromWords(Clos.fromValue(
                                level.getField(9, "+")),
                                total, a);
                }
                // The field product b0 * a is compared with the repeated sum. Both sides are built
                // from field operations in slots 12 and 9.
                return callWordWordWordFromWords(Clos.fromValue(level
                        .getField(7, "=")),
                        callWordWordWordFromWords(Clos.fromValue(level.getField(
                                12, "*")), b0, a),
                        total);
        }

        /**
         * Adapter that converts vals[0] to an int index before calling the init method.
         */
        private Fn ald_symtab_MINUS_initFn = new Fn("C5_ald__symtab_MINUS_init") {
                public Value ocall(Env env, Value... vals) {
                        return (Value) ald_symtab_init(env, vals[0].toSInt());
                }
        };

        /**
         * The flag in slot 20 is set before the load runs, so a call that re-enters while loading
         * returns the global without loading again. The index is ignored, and the TextWriter
         * global is returned on every call.
         */
        private Word ald_symtab_init(Env env, int idx) {
                EnvRecord level = env.level();
                // load the library on first use
                if (!level.getField(20, "").toBool()) {
                        level.setField(
                                20, "",
                                Value.U.fromBool(true));
                        callVoid(ald_symtab_init);
                }
                return Word.U.fromValue(Globals
                        .getGlobal("ald_symtab_TextWriter_797017709"));
        }

        private Fn sit_basic_MINUS_initFn = new Fn("C6_sit__basic_MINUS_init") {
                public Value ocall(Env env, Value... vals) {
                        return (Value) sit_basic_init(env, vals[0].toSInt());
                }
        };

        /**
         * The flag in slot 21 guards loading the same way as slot 20 above. Index 1 returns the
         * Boolean global; every other index, including the 0 passed by runTests, returns the
         * String global.
         */
        private Word sit_basic_init(Env env, int idx) {
                EnvRecord level = env.level();
                // load the library on first use
                if (!level.getField(21, "").toBool()) {
                        level.setField(
                                21, "",
                                Value.U.fromBool(true));
                        callVoid(sit_basic_init);
                }
                if (idx == 1) {
                        return Word.U.fromValue(Globals
                                .getGlobal("sit_basic_Boolean_780090634"));
                } else {
                        return Word.U.fromValue(Globals
                                .getGlobal("sit_basic_String_092819591"));
                }
        }

        private Fn sit_zpf_MINUS_initFn = new Fn("C7_sit__zpf_MINUS_init") {
                public Value ocall(Env env, Value... vals) {
                        return (Value) sit_zpf_init(env, vals[0].toSInt());
                }
        };

        /**
         * Slot 22 guards the sit_zpf load. The ZechPrimeField global is returned as a closure so
         * that runTests can apply it to 10007 through the one-argument adapter.
         */
        private Word sit_zpf_init(Env env, int idx) {
                EnvRecord level = env.level();
                // load the library on first use
                if (!level.getField(22, "").toBool()) {
                        level.setField(
                                22, "",
                                Value.U.fromBool(true));
                        callVoid(sit_zpf_init);
                }
                return Word.U.fromClos(Clos.fromValue(Globals
                        .getGlobal("sit_zpf_ZechPrimeField_647634105")));
        }

        /**
         * The call helpers below differ only in argument and result shape. Words are cast directly
         * to Value when they are placed in the argument array.
         */
        private static Word callWordNoArgs(Clos fn) {
                Value result = fn.call(new Value[0]);
                return Word.U.fromValue(result);
        }

        private static Word callWordWordWordFromWords(Clos fn, Word a, Word b) {
                Value result = fn.call(new Value[]{(Value) a, (Value) b});
                return Word.U.fromValue(result);
        }

        private static void callVoid(Clos fn) {
                fn.call(new Value[0]);
        }

        /**
         * The closure argument goes into the argument array as it is, and the int is boxed with
         * Value.U.fromSInt.
         */
        private static Word callWordIntFromClos(Clos fn, Clos a, int b) {
                Value result = fn.call(new Value[]{a, Value.U.fromSInt(b)});
                return Word.U.fromValue(result);
        }

        /**
         * Used for export lookups: a domain Word followed by the two integer keys, each boxed with
         * Value.U.fromSInt.
         */
        private static Word callWordWordInts(Clos fn, Word a, int b, int c) {
                Value result = fn.call(new Value[]{(Value) a, Value.U.fromSInt(b), Value.U
                        .fromSInt(c)});
                return Word.U.fromValue(result);
        }

        /**
         * The result is converted with Clos.fromValue, so the callee must return a closure. The
         * std adapters used in runTests are called through this helper.
         */
        private static Clos callClosFromWord(Clos fn, Word a) {
                Value result = fn.call(new Value[]{(Value) a});
                return Clos.fromValue(result);
        }

        private static Word callWordFromWord(Clos fn, Word a) {
                Value result = fn.call(new Value[]{(Value) a});
                return Word.U.fromValue(result);
        }

        /**
         * The callee's result is discarded; this helper is used for the character writes.
         */
        private static void callVoidFromWord(Clos fn, Word a) {
                fn.call(new Value[]{(Value) a});
        }

}
