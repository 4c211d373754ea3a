/*
 * Sets up, at load time, a category constructor named "Ring" over a domain, with exports for two
 * forms of `^`, scalar `*`, `random` and `factorial`. `run` invokes the top-level closure, which
 * builds a 12-slot environment level. That level holds handles to the imported categories and
 * integer domain, plus one load flag per imported library. The same closure registers export names
 * and publishes the constructor as global sit_ring_Ring_645260125. Each constructor call runs
 * `buildRing`, which creates a 13-slot child level holding the domain, its hash and looked-up
 * domain operations, and fills the category's export and parent tables. The exported closures
 * later read those child slots, and the per-library init functions use the top-level flags so each
 * library loader runs at most once per level.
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
import foamj.Math;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;

/**
 * Constructing an instance only creates closures. No library loader and no Ring code runs until
 * `run` is called.
 */
public class sit_ring implements FoamClass {

    /**
     * Slots 0-6 of the top level hold imported handles, and slots 7-11 hold the library load
     * flags.
     */
    private static Format sitRingFormat = new Format(12);
    /**
     * All 13 slots are used: 0 is the domain, 1-9 hold its operations and constants, 10 holds its
     * hash, and 11-12 hold the binary-powering domain and its exponentiation.
     */
    private static Format ringFormat = new Format(13);
    /**
     * Layout of every array record built here: field 0 "size", field 1 "nsize" and field 2
     * "values". Both sizes are always set to the array length.
     */
    private static Format arrayRecordFormat = new Format(3);

    /**
     * Has a null environment, so `buildSitRing` receives null as its parent environment.
     */
    private Clos sitRingInit;

    /**
     * Called once at the start of `buildSitRing`. The five loaders below are only called from
     * their guarded init functions.
     */
    private Clos runtimeInit;

    private Clos salIntInit;

    private Clos salBinpowInit;

    private Clos salArithInit;

    private Clos sitAbgroupInit;

    private Clos sitMonoidInit;

    private FoamContext ctxt;

    public sit_ring(FoamContext ctxt) {
        this.ctxt = ctxt;
        this.sitRingInit = new Clos(null, sitRingFn);
        this.runtimeInit = ctxt.createLoadFn("runtime");
        this.salIntInit = ctxt.createLoadFn("sal_int");
        this.salBinpowInit = ctxt.createLoadFn("sal_binpow");
        this.salArithInit = ctxt.createLoadFn("sal_arith");
        this.sitAbgroupInit = ctxt.createLoadFn("sit_abgroup");
        this.sitMonoidInit = ctxt.createLoadFn("sit_monoid");
    }

    /**
     * Entry point: runs `sitRingFn` with the closure's environment.
     */
    public void run() {
        sitRingInit.getProg().ocall(sitRingInit.getEnv());
    }

    private Fn sitRingFn = new Fn("C0_sit__ring") {
        public Value ocall(Env e, Value... args) {
            // %%sit_ring
            buildSitRing(e);
            return null;
        }
    };

    /**
     * Order matters here: the runtime loader runs before any global is read, and the import slots
     * 0-6 are filled before the Ring constructor is published. This is because `buildRing` reads
     * slots 0-4 through its parent level.
     */
    private void buildSitRing(Env topEnv) {
        Clos abgroupClos = null;
        Clos arithClos = null;
        Clos monoidClos = null;
        Clos intClos = null;
        Clos binpowClos = null;
        Record idRecord = null;
        Record nameRecord = null;
        Word idWord;
        Word nameWord;

        // All closures created below capture this level, so they share its import slots and load
        // flags.
        Env thisEnv = new Env(new EnvRecord(sitRingFormat), topEnv);
        EnvRecord thisLev = thisEnv.level();
        // Runs the runtime loader before the first `Globals` read or write in this method.
        callVoid(runtimeInit);
        // The module's own global is set to the closure stored under "noOperation".
        Globals.setGlobal("sit_ring",
                          Clos.fromValue(Globals.getGlobal("noOperation")));
        // These closures wrap the guarded init functions. They are not invoked here; each is
        // handed to a lazy-init global below.
        abgroupClos = new Clos(thisEnv, initSitAbgroupFn);
        arithClos = new Clos(thisEnv, initSalArithFn);
        monoidClos = new Clos(thisEnv, initSitMonoidFn);
        intClos = new Clos(thisEnv, salIntInitFn);
        binpowClos = new Clos(thisEnv, initSalBinpowFn);
        // Flags recording whether each imported library has been initialised
        thisLev.setField(7, "", Value.U.fromBool(false));
        // Slot 7 guards sal_int, 8 sal_binpow, 9 sal_arith, 10 sit_abgroup and 11 sit_monoid. Each
        // init function sets its own slot to true before running its loader.
        thisLev.setField(8, "", Value.U.fromBool(false));
        thisLev.setField(9, "", Value.U.fromBool(false));
        thisLev.setField(10, "", Value.U.fromBool(false));
        thisLev.setField(11, "", Value.U.fromBool(false));

        // Parallel arrays: `exportIds[i]` pairs with `exportNames[i]`, and every name ends in a
        // NUL char. The same four ids reappear as export ids in `buildRing`.
        Word[] exportIds = new Word[4];
        Word[] exportNames = new Word[4];
        idWord = Word.U.fromSInt(980935270);
        exportIds[0] = idWord;
        nameWord = Word.U.fromArray("factorial\0".toCharArray());
        exportNames[0] = nameWord;
        idWord = Word.U.fromSInt(200083);
        exportIds[1] = idWord;
        nameWord = Word.U.fromArray("*\0".toCharArray());
        exportNames[1] = nameWord;
        idWord = Word.U.fromSInt(200135);
        exportIds[2] = idWord;
        nameWord = Word.U.fromArray("^\0".toCharArray());
        exportNames[2] = nameWord;
        idWord = Word.U.fromSInt(787170551);
        exportIds[3] = idWord;
        nameWord = Word.U.fromArray("random\0".toCharArray());
        exportNames[3] = nameWord;

        // Both records wrap their 4-element arrays and are passed together to rtAddStrings.
        idRecord = new Record(arrayRecordFormat);
        idRecord.setField(0, "size", Value.U.fromSInt(4));
        idRecord.setField(1, "nsize", Value.U.fromSInt(4));
        idRecord.setField(2, "values", (Value) Word.U.fromArray(exportIds));
        nameRecord = new Record(arrayRecordFormat);
        nameRecord.setField(0, "size", Value.U.fromSInt(4));
        nameRecord.setField(1, "nsize", Value.U.fromSInt(4));
        nameRecord.setField(2, "values", (Value) Word.U.fromArray(exportNames));
        callVoid2(Clos.fromValue(Globals.getGlobal("rtAddStrings")), Word.U.fromRec(idRecord), Word.U.fromRec(nameRecord));
        // The three category handles go to slots 3, 0 and 4, and the integer domain goes to slot
        // 2. Slot numbers do not follow call order. `buildRing` reads slots 3, 0 and 4 as parents
        // and slot 2 as the integer argument to BinaryPowering.
        thisLev.setField(3, "AbelianGroup", (Value) callWordWithClosInt(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), abgroupClos, 0));
        thisLev.setField(0, "ArithmeticType", (Value) callWordWithClosInt(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), arithClos, 0));
        thisLev.setField(4, "Monoid", (Value) callWordWithClosInt(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), monoidClos, 0));
        thisLev.setField(2, "AldorInteger", (Value) callWordWithClosInt(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), intClos, 0));
        // Slot 6 repeats slot 2, so the `random` lookup on the next line is made on the integer
        // domain.
        thisLev.setField(6, "dom", (Value) Word.U.fromValue(thisLev.getField(2, "AldorInteger")));
        // The export with id 787170551 and this type hash is fetched from slot 6 and turned into a
        // closure. `random()` later walks that closure's environment rather than calling it.
        thisLev.setField(5, "random", (Value) callClos1(Clos.fromValue(Globals.getGlobal("stdGetRetWord0")), callWord3(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(thisLev.getField(6, "dom")), 787170551, 1025137847)));
        // Slot 1 holds a two-argument closure built from the delayed init of the binary-powering
        // library. `buildRing` applies it to the domain and the integer domain.
        thisLev.setField(1, "BinaryPowering", (Value) callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWordWithClosInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), binpowClos, 0)));
        // The `ringFn` closure captures this level, which becomes the parent level inside
        // `buildRing`. The constant 177357108 is the same hash that `buildRing` stores for export
        // entry 0.
        Globals.setGlobal("sit_ring_Ring_645260125",
                          (Value) callWordWithClosClosWord(Clos.fromValue(Globals.getGlobal("categoryMake")), new Clos(thisEnv, ringFn), callClosInt(Clos.fromValue(Globals.getGlobal("rtConstSIntFn")), 177357108), callWordWithChars(Clos.fromValue(Globals.getGlobal("rtConstNameFn")), "Ring\0".toCharArray())));
    }

    /**
     * `args[0]` is the category instance being filled and `args[1]` is the domain it is built
     * over.
     */
    private Fn ringFn = new Fn("C1_Ring") {
        public Value ocall(Env e, Value... args) {
            // %%Ring
            buildRing(e, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
            return null;
        }
    };

    /**
     * The three export arrays are registered before they are filled, so every entry must be
     * written before this method returns. Slot 10 must hold the domain hash before any signature
     * hash is computed.
     */
    private void buildRing(Env topEnv, Word self, Word dom) {
        Clos powClos = null;
        Clos scalarMulClos = null;
        Clos randomClos = null;
        Clos binaryPowClos = null;
        Clos factorialClos = null;
        Record idRecord = null;
        Record hashRecord = null;
        Record closRecord = null;
        Record parentRecord = null;
        int baseHash;
        int powHash;
        int scalarMulHash;
        int randomHash;
        int binaryPowHash;
        int nestedHash;
        int factorialHash;
        int coerceHash;
        int binOpHash;
        int domHash;
        int zeroTestHash;
        Word domWord;
        Word binpowDom = null;
        Word entryWord = null;
        Word oneWord = null;
        Word zeroWord = null;

        // The parent of this level is the top level built by `buildSitRing`, so `parentLev` slots
        // 0-4 are the imports filled there.
        Env thisEnv = new Env(new EnvRecord(ringFormat), topEnv);
        EnvRecord thisLev = thisEnv.level();
        EnvRecord parentLev = topEnv.level();
        Word[] exportIds = new Word[6];
        Word[] exportHashes = new Word[6];
        Word[] exportClosures = new Word[6];
        domWord = dom;
        // Slot 0 ("%") is the domain, and every later lookup is made on it. Slot 10 caches the
        // domain's hash from domainHash!, which is reused in every signature hash below.
        thisLev.setField(0, "%", (Value) domWord);
        thisLev.setField(10, "", Value.U.fromSInt(callForInt(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(thisLev.getField(0, "%")))));
        // Filled with the AbelianGroup, ArithmeticType and Monoid handles, in that order.
        Word[] parents = new Word[3];
        powClos = new Clos(thisEnv, powFn);
        scalarMulClos = new Clos(thisEnv, scalarMulFn);
        randomClos = new Clos(thisEnv, randomFn);
        binaryPowClos = new Clos(thisEnv, binaryPowFn);
        factorialClos = new Clos(thisEnv, factorialFn);
        // Signature hashes of the exports, combined with the hash of the domain
        baseHash = Math.hashCombine(thisLev.getField(10, "").toSInt(), 51489085);
        // The two `^` exports share name id 200135 (entries 1 and 4). Only `powHash` and
        // `binaryPowHash` tell them apart, and these two differ solely in their innermost
        // constant.
        powHash = Math.hashCombine(thisLev.getField(10, "").toSInt(),
                Math.hashCombine(32236, Math.hashCombine(33717313, baseHash)));
        scalarMulHash = Math.hashCombine(thisLev.getField(10, "").toSInt(),
                Math.hashCombine(32236, Math.hashCombine(thisLev.getField(10, "").toSInt(), 1060037841)));
        randomHash = Math.hashCombine(thisLev.getField(10, "").toSInt(), 275363373);
        binaryPowHash = Math.hashCombine(thisLev.getField(10, "").toSInt(),
                Math.hashCombine(32236, Math.hashCombine(857429164, baseHash)));
        // `nestedHash` is `baseHash` combined once more with the domain hash. `factorialHash` and
        // `binOpHash` are both built on it.
        nestedHash = Math.hashCombine(thisLev.getField(10, "").toSInt(), baseHash);
        factorialHash = Math.hashCombine(thisLev.getField(10, "").toSInt(),
                Math.hashCombine(32236, Math.hashCombine(33717313, nestedHash)));
        coerceHash = Math.hashCombine(thisLev.getField(10, "").toSInt(), 512110924);
        binOpHash = Math.hashCombine(thisLev.getField(10, "").toSInt(), Math.hashCombine(32236, nestedHash));
        // The plain domain hash is used only for the test and fetch of "1" and "0".
        domHash = thisLev.getField(10, "").toSInt();
        // Unlike the other hashes, this one is not combined with the domain hash as its outermost
        // step.
        zeroTestHash = Math.hashCombine(740244383, Math.hashCombine(32236, baseHash));
        // All three records have size and nsize 6, one per export entry 0-5.
        idRecord = new Record(arrayRecordFormat);
        idRecord.setField(0, "size", Value.U.fromSInt(6));
        idRecord.setField(1, "nsize", Value.U.fromSInt(6));
        idRecord.setField(2, "values", (Value) Word.U.fromArray(exportIds));
        hashRecord = new Record(arrayRecordFormat);
        hashRecord.setField(0, "size", Value.U.fromSInt(6));
        hashRecord.setField(1, "nsize", Value.U.fromSInt(6));
        hashRecord.setField(2, "values", (Value) Word.U.fromArray(exportHashes));
        closRecord = new Record(arrayRecordFormat);
        closRecord.setField(0, "size", Value.U.fromSInt(6));
        closRecord.setField(1, "nsize", Value.U.fromSInt(6));
        closRecord.setField(2, "values", (Value) Word.U.fromArray(exportClosures));
        // The export arrays are shared with the records and filled in below
        callVoidWithRecords(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), self, idRecord, hashRecord, closRecord);
        // Entry 0 maps id 51482908 with hash 177357108 to the domain value itself rather than to a
        // closure.
        exportIds[0] = Word.U.fromSInt(51482908);
        exportHashes[0] = Word.U.fromSInt(177357108);
        domWord = Word.U.fromValue(thisLev.getField(0, "%"));
        exportClosures[0] = domWord;
        // The parents come from the top level and are registered together with the domain through
        // categoryAddParents!.
        entryWord = Word.U.fromValue(parentLev.getField(3, "AbelianGroup"));
        parents[0] = entryWord;
        entryWord = Word.U.fromValue(parentLev.getField(0, "ArithmeticType"));
        parents[1] = entryWord;
        entryWord = Word.U.fromValue(parentLev.getField(4, "Monoid"));
        parents[2] = entryWord;
        parentRecord = new Record(arrayRecordFormat);
        parentRecord.setField(0, "size", Value.U.fromSInt(3));
        parentRecord.setField(1, "nsize", Value.U.fromSInt(3));
        parentRecord.setField(2, "values", (Value) Word.U.fromArray(parents));
        callWithRecord(Clos.fromValue(Globals.getGlobal("categoryAddParents!")), self, parentRecord, Word.U.fromValue(thisLev.getField(0, "%")));
        exportIds[1] = Word.U.fromSInt(200135);
        exportHashes[1] = Word.U.fromSInt(powHash);
        entryWord = Word.U.fromClos(powClos);
        exportClosures[1] = entryWord;
        exportIds[2] = Word.U.fromSInt(200083);
        exportHashes[2] = Word.U.fromSInt(scalarMulHash);
        entryWord = Word.U.fromClos(scalarMulClos);
        exportClosures[2] = entryWord;
        exportIds[3] = Word.U.fromSInt(787170551);
        exportHashes[3] = Word.U.fromSInt(randomHash);
        entryWord = Word.U.fromClos(randomClos);
        exportClosures[3] = entryWord;
        // BinaryPowering is applied to (domain, integer domain). The resulting domain goes to slot
        // 12, and its `binaryExponentiation` export, looked up with `binaryPowHash`, goes to slot
        // 11, which `binaryPow` calls.
        binpowDom = callWord2(Clos.fromValue(parentLev.getField(1, "BinaryPowering")), Word.U.fromValue(thisLev.getField(0, "%")), Word.U.fromValue(parentLev.getField(2, "AldorInteger")));
        thisLev.setField(12, "dom", (Value) binpowDom);
        thisLev.setField(11, "binaryExponentiation", (Value) callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWord3(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(thisLev.getField(12, "dom")), 372074894, binaryPowHash)));
        exportIds[4] = Word.U.fromSInt(200135);
        exportHashes[4] = Word.U.fromSInt(binaryPowHash);
        entryWord = Word.U.fromClos(binaryPowClos);
        exportClosures[4] = entryWord;
        exportIds[5] = Word.U.fromSInt(980935270);
        exportHashes[5] = Word.U.fromSInt(factorialHash);
        entryWord = Word.U.fromClos(factorialClos);
        exportClosures[5] = entryWord;
        // Slots 1-5 hold the domain's own `coerce`, `^` (with `powHash`), `^` (with
        // `binaryPowHash`), `times!` and `*`. `times!` and `*` are both looked up with
        // `binOpHash`.
        thisLev.setField(1, "coerce", (Value) callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWord3(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(thisLev.getField(0, "%")), 770345191, coerceHash)));
        thisLev.setField(2, "^", (Value) callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWord3(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(thisLev.getField(0, "%")), 200135, powHash)));
        thisLev.setField(3, "^", (Value) callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWord3(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(thisLev.getField(0, "%")), 200135, binaryPowHash)));
        thisLev.setField(4, "times!", (Value) callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWord3(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(thisLev.getField(0, "%")), 232281017, binOpHash)));
        thisLev.setField(5, "*", (Value) callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWord3(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(thisLev.getField(0, "%")), 200083, binOpHash)));
        // "1" and "0" are only imported when the domain exports them
        int target = -1;
        // The switch loop moves between labelled steps. From -1 it jumps to case 1 when "1" (id
        // 200090) is exported; otherwise it falls into case 2 with `oneWord` still null. Case 2
        // jumps to case 3 when "0" (id 200089) is exported, else it falls into case 4, the only
        // exit.
        while (true) {
            switch (target) {
            case -1:
                oneWord = null;
                if (callForBool(Clos.fromValue(Globals.getGlobal("domainTestExport!")), Word.U.fromValue(thisLev.getField(0, "%")), 200090, domHash)) {
                    target = 1;
                    continue;
                }
            // Reached by fall-through when "1" is not exported, so slot 6 then stores null. The
            // `zero?` and `+` lookups happen on every path.
            case 2:
                thisLev.setField(6, "1", (Value) oneWord);
                thisLev.setField(7, "zero?", (Value) callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWord3(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(thisLev.getField(0, "%")), 206475020, zeroTestHash)));
                thisLev.setField(8, "+", (Value) callClos1(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWord3(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(thisLev.getField(0, "%")), 200084, binOpHash)));
                zeroWord = null;
                if (callForBool(Clos.fromValue(Globals.getGlobal("domainTestExport!")), Word.U.fromValue(thisLev.getField(0, "%")), 200089, domHash)) {
                    target = 3;
                    continue;
                }
            // Like case 2, slot 9 stores null unless case 3 imported "0".
            case 4:
                thisLev.setField(9, "0", (Value) zeroWord);
                return;
            case 1:
                // The fetched export is forced, so slot 6 stores the value itself; control then
                // returns to case 2.
                oneWord = callWord1(Clos.fromValue(Globals.getGlobal("lazyForceImport")), callWord3(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(thisLev.getField(0, "%")), 200090, domHash));
                target = 2;
                continue;
            case 3:
                zeroWord = callWord1(Clos.fromValue(Globals.getGlobal("lazyForceImport")), callWord3(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(thisLev.getField(0, "%")), 200089, domHash));
                target = 4;
                continue;
            default:
                continue;
            }
        }
    }

    private Fn powFn = new Fn("C2__HAT_") {
        public Value ocall(Env e, Value... args) {
            // %^
            Word ret = pow(e, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
            return (Value) ret;
        }
    };

    /**
     * Export entry 1: takes `n` as a small integer, widens it with `BigInteger.valueOf` (n = 5
     * becomes the big integer 5), and passes it to the domain's `^` from slot 3.
     */
    private Word pow(Env topEnv, Word x, Word n) {
        EnvRecord thisLev = topEnv.level();
        Word result;

        result = callWord2(Clos.fromValue(thisLev.getField(3, "^")), x, Word.U.fromBInt(BigInteger.valueOf(n.toSInt())));
        return result;
    }

    private Fn scalarMulFn = new Fn("C3__STAR_") {
        public Value ocall(Env e, Value... args) {
            // %*
            Word ret = scalarMul(e, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
            return (Value) ret;
        }
    };

    /**
     * Computes `n*x` as `coerce(n) * x` using slots 1 and 5. For n = 3 this is `coerce(3) * x`.
     */
    private Word scalarMul(Env topEnv, Word n, Word x) {
        EnvRecord thisLev = topEnv.level();
        Word result;

        result = callWord2(Clos.fromValue(thisLev.getField(5, "*")), callWord1(Clos.fromValue(thisLev.getField(1, "coerce")), n), x);
        return result;
    }

    private Fn randomFn = new Fn("C4_random") {
        public Value ocall(Env e, Value... args) {
            // %random
            Word ret = random(e);
            return (Value) ret;
        }
    };

    /**
     * Does not call the imported `random` closure. It walks from that closure's environment two
     * levels up to the `randomInteger` closure, applies that closure's slot 0 to its slot 9, and
     * coerces the small-integer result into the domain via a big integer. `ensure()` runs on each
     * environment before its slots are read.
     */
    private Word random(Env topEnv) {
        Env randomEnv = null;
        Env randomIntegerEnv = null;
        Env parentEnv = topEnv.parent();
        EnvRecord thisLev = topEnv.level();
        EnvRecord parentLev = parentEnv.level();
        int randomValue;
        Word result = null;

        Clos.fromValue(parentLev.getField(5, "random")).getEnv().ensure();
        randomEnv = Clos.fromValue(parentLev.getField(5, "random")).getEnv();
        Clos.fromValue(randomEnv.nthParent(2).level().getField(9, "randomInteger")).getEnv().ensure();
        randomIntegerEnv = Clos.fromValue(randomEnv.nthParent(2).level().getField(9, "randomInteger")).getEnv();
        randomValue = callWord1(Clos.fromValue(randomIntegerEnv.level().getField(0, "apply")), Word.U.fromValue(randomIntegerEnv.level().getField(9, "rand0"))).toSInt();
        result = callWord1(Clos.fromValue(thisLev.getField(1, "coerce")), Word.U.fromBInt(BigInteger.valueOf(randomValue)));
        return result;
    }

    private Fn binaryPowFn = new Fn("C5__HAT_") {
        public Value ocall(Env e, Value... args) {
            // %^
            Word ret = binaryPow(e, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
            return (Value) ret;
        }
    };

    /**
     * Export entry 4: hands `x` and `n` unchanged to the `binaryExponentiation` stored in slot 11.
     */
    private Word binaryPow(Env topEnv, Word x, Word n) {
        EnvRecord thisLev = topEnv.level();
        Word result = null;

        result = callWord2(Clos.fromValue(thisLev.getField(11, "binaryExponentiation")), x, n);
        return result;
    }

    private Fn factorialFn = new Fn("C6_factorial") {
        public Value ocall(Env e, Value... args) {
            // %factorial
            Word ret = factorial(e, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]), Word.U.fromValue(args[2]));
            return (Value) ret;
        }
    };

    // Product a * (a + s) * ... * (a + (n - 1) * s)
    private Word factorial(Env topEnv, Word a, Word s, Word n) {
        // The checks run in this order: n = 0 gives the domain's "1" (slot 6), n = 1 gives a, zero
        // a gives "0" (slot 9), and zero s gives `a^n` via slot 2. Otherwise a loop runs. Trace
        // for a = 2, s = 3, n = 3: product 2, then 2·5 = 10, then 10·8 = 80. For negative n with
        // nonzero a and s, the loop body never runs and a is returned.
        EnvRecord thisLev = topEnv.level();
        int counter = 0;
        Word product = null;
        Word result = null;
        Word generalResult = null;
        Word nonZeroResult = null;
        Word loopResult = null;

    int target = -1;
    while(true) {
        switch (target) {
        case -1:
            if (n.toSInt() == 0) {
                target = 0;
                continue;
            }
            if (n.toSInt() == 1) {
                target = 2;
                continue;
            }
            if (callWord1(Clos.fromValue(thisLev.getField(7, "zero?")), a).toBool()) {
                target = 4;
                continue;
            }
            if (callWord1(Clos.fromValue(thisLev.getField(7, "zero?")), s).toBool()) {
                target = 6;
                continue;
            }
            // The product starts as the first factor, so `counter` starts at 2. Each pass adds s
            // to a and multiplies it in, giving n factors in total.
            product = a;
            counter = 2;
        case 8:
            if (counter <= n.toSInt()) {
                target = 9;
                continue;
            }
            // The loop result falls through cases 7, 5 and 3; each early exit enters this chain at
            // its own case, so all paths end up in `result`.
            loopResult = product;
        case 7:
            nonZeroResult = loopResult;
        case 5:
            generalResult = nonZeroResult;
        case 3:
            result = generalResult;
            // The `break` leaves the switch, and the method returns `result` after it; case 1
            // exits the same way.
            break;
        case 0:
            result = Word.U.fromValue(thisLev.getField(6, "1"));
            target = 1;
            continue;
        case 1:
            break;
        case 2:
            generalResult = a;
            target = 3;
            continue;
        case 4:
            nonZeroResult = Word.U.fromValue(thisLev.getField(9, "0"));
            target = 5;
            continue;
        case 6:
            loopResult = callWord2(Clos.fromValue(thisLev.getField(2, "^")), a, n);
            target = 7;
            continue;
        case 9:
            a = callWord2(Clos.fromValue(thisLev.getField(8, "+")), a, s);
            // `product` is passed first to `times!`, the slot-4 lookup, not to the `*` in slot 5.
            product = callWord2(Clos.fromValue(thisLev.getField(4, "times!")), product, a);
            counter++;
            target = 8;
            continue;
        default:
            continue;
        }
        return result;
    }
    }

    private Fn salIntInitFn = new Fn("C7_sal__int_MINUS_init") {
        public Value ocall(Env e, Value... args) {
            // %%sal_int-init
            Word ret = initSalInt(e, args[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * The argument `i` is not read. The flag in slot 7 is set before `salIntInit` runs, so any
     * later call, including one made while that loader is running, skips the load. Every call
     * returns the same global.
     */
    private Word initSalInt(Env topEnv, int i) {
        EnvRecord thisLev = topEnv.level();
        Word result;

    int target = -1;
    while(true) {
        switch (target) {
        default:
        case -1:
            if (thisLev.getField(7, "").toBool()) {
                target = 0;
                continue;
            }
            thisLev.setField(7, "", Value.U.fromBool(true));
            callVoid(salIntInit);
        case 0:
            result = Word.U.fromValue(Globals.getGlobal("sal_int_AldorInteger_1013410656"));
            return result;
        }
    }
    }

    private Fn initSalBinpowFn = new Fn("C8_sal__binpow_MINUS_init") {
        public Value ocall(Env e, Value... args) {
            // %%sal_binpow-init
            Word ret = initSalBinpow(e, args[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Same guard as `initSalInt`, but on slot 8. The global is returned wrapped as a closure
     * rather than as a plain value.
     */
    private Word initSalBinpow(Env topEnv, int i) {
        EnvRecord thisLev = topEnv.level();
        Word result;

    int target = -1;
    while(true) {
        switch (target) {
        default:
        case -1:
            if (thisLev.getField(8, "").toBool()) {
                target = 0;
                continue;
            }
            thisLev.setField(8, "", Value.U.fromBool(true));
            callVoid(salBinpowInit);
        case 0:
            result = Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sal_binpow_BinaryPowering_058426829")));
            return result;
        }
    }
    }

    private Fn initSalArithFn = new Fn("C9_sal__arith_MINUS_init") {
        public Value ocall(Env e, Value... args) {
            // %%sal_arith-init
            Word ret = initSalArith(e, args[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Same guard pattern on slot 9. It runs `salArithInit` at most once per top level, then
     * returns the ArithmeticType global.
     */
    private Word initSalArith(Env topEnv, int i) {
        EnvRecord thisLev = topEnv.level();
        Word result;

    int target = -1;
    while(true) {
        switch (target) {
        default:
        case -1:
            if (thisLev.getField(9, "").toBool()) {
                target = 0;
                continue;
            }
            thisLev.setField(9, "", Value.U.fromBool(true));
            callVoid(salArithInit);
        case 0:
            result = Word.U.fromValue(Globals.getGlobal("sal_arith_ArithmeticType_735031719"));
            return result;
        }
    }
    }

    private Fn initSitAbgroupFn = new Fn("C10_sit__abgroup_MINUS_init") {
        public Value ocall(Env e, Value... args) {
            // %%sit_abgroup-init
            Word ret = initSitAbgroup(e, args[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Same guard pattern on slot 10, for the sit_abgroup loader and the AbelianGroup global.
     */
    private Word initSitAbgroup(Env topEnv, int i) {
        EnvRecord thisLev = topEnv.level();
        Word result;

    int target = -1;
    while(true) {
        switch (target) {
        default:
        case -1:
            if (thisLev.getField(10, "").toBool()) {
                target = 0;
                continue;
            }
            thisLev.setField(10, "", Value.U.fromBool(true));
            callVoid(sitAbgroupInit);
        case 0:
            result = Word.U.fromValue(Globals.getGlobal("sit_abgroup_AbelianGroup_629981499"));
            return result;
        }
    }
    }

    private Fn initSitMonoidFn = new Fn("C11_sit__monoid_MINUS_init") {
        public Value ocall(Env e, Value... args) {
            // %%sit_monoid-init
            Word ret = initSitMonoid(e, args[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Same guard pattern on slot 11, for the sit_monoid loader and the Monoid global.
     */
    private Word initSitMonoid(Env topEnv, int i) {
        EnvRecord thisLev = topEnv.level();
        Word result;

    int target = -1;
    while(true) {
        switch (target) {
        default:
        case -1:
            if (thisLev.getField(11, "").toBool()) {
                target = 0;
                continue;
            }
            thisLev.setField(11, "", Value.U.fromBool(true));
            callVoid(sitMonoidInit);
        case 0:
            result = Word.U.fromValue(Globals.getGlobal("sit_monoid_Monoid_561693251"));
            return result;
        }
    }
    }

    /**
     * Used for domainHash!: calls with one argument and unboxes the result as a small integer.
     */
    private static int callForInt(Clos fn, Word a) {
        Value result = fn.call((Value) a);
        return result.toSInt();
    }

    /**
     * The three records are passed as call arguments directly, without conversion to `Word`.
     */
    private static void callVoidWithRecords(Clos fn, Word w, Record r1, Record r2, Record r3) {
        fn.call((Value) w, r1, r2, r3);
    }

    private static Word callWithRecord(Clos fn, Word w, Record r, Word x) {
        Value result = fn.call((Value) w, r, (Value) x);
        return Word.U.fromValue(result);
    }

    private static Word callWord2(Clos fn, Word x, Word y) {
        Value result = fn.call((Value) x, (Value) y);
        return Word.U.fromValue(result);
    }

    /**
     * The name id and type hash are boxed as small integers, and the result is read as a boolean.
     * It is used for domainTestExport!.
     */
    private static boolean callForBool(Clos fn, Word x, int nameId, int typeHash) {
        Value result = fn.call((Value) x, Value.U.fromSInt(nameId), Value.U.fromSInt(typeHash));
        return result.toBool();
    }

    private static Word callWord1(Clos fn, Word x) {
        Value result = fn.call((Value) x);
        return Word.U.fromValue(result);
    }

    private static void callVoid(Clos fn) {
        fn.call();
    }

    private static void callVoid2(Clos fn, Word a, Word b) {
        fn.call((Value) a, (Value) b);
    }

    /**
     * Passes the closure itself plus a boxed int; every call here passes 0.
     */
    private static Word callWordWithClosInt(Clos fn, Clos a, int n) {
        Value result = fn.call(a, Value.U.fromSInt(n));
        return Word.U.fromValue(result);
    }

    /**
     * Shared by the delayed and lazy export lookups: a domain, a name id and a type hash.
     */
    private static Word callWord3(Clos fn, Word a, int nameId, int typeHash) {
        Value result = fn.call((Value) a, Value.U.fromSInt(nameId), Value.U.fromSInt(typeHash));
        return Word.U.fromValue(result);
    }

    /**
     * Unlike `callWord1`, the result is converted to a closure so it can be stored and later
     * called through `Clos.fromValue`.
     */
    private static Clos callClos1(Clos fn, Word a) {
        Value result = fn.call((Value) a);
        return Clos.fromValue(result);
    }

    private static Clos callClosInt(Clos fn, int n) {
        Value result = fn.call(Value.U.fromSInt(n));
        return Clos.fromValue(result);
    }

    /**
     * Callers pass NUL-terminated char arrays, which are boxed as a single array value.
     */
    private static Word callWordWithChars(Clos fn, char[] chars) {
        Value result = fn.call(Value.U.fromArray(chars));
        return Word.U.fromValue(result);
    }

    /**
     * Used only for categoryMake: a constructor closure, a hash-constant closure and a name word.
     */
    private static Word callWordWithClosClosWord(Clos fn, Clos a, Clos b, Word w) {
        Value result = fn.call(a, b, (Value) w);
        return Word.U.fromValue(result);
    }
}
