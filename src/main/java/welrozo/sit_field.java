/*
 * Builds the Field category for the foamj runtime. A module initializer registers export names and
 * sets up lazy handles to the EuclideanDomain, Group, AldorInteger and BinaryPowering units. It
 * then publishes the category under a global, whose builder fills a table of default operations
 * for each domain it is applied to. run drives the entry closure into initSitField, which creates
 * the module level record shared by the four loader closures and by buildField. buildField adds a
 * per-domain level holding the domain and the operations looked up from it ("/", inv, zero?, 1, 0,
 * binaryExponentiation), and each default operation reads those slots through its closure
 * environment. These defaults treat every nonzero element as a unit, so rem and remainder! return
 * the domain's 0 and gcd returns only 0 or 1.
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
import foamj.MultiRecord;
import foamj.Record;
import foamj.Value;
import foamj.Word;

import java.math.BigInteger;

/**
 * Holds the loader closures for this unit and for the units it depends on. Each Fn field below is
 * wrapped in a Clos, and the environment of that Clos decides which level record the body reads
 * through env.level().
 */
public class sit_field implements FoamClass {
    /**
     * Entry closure with a null environment; run calls it to reach initSitField through
     * sitFieldFn.
     */
    private Clos sit_field_init;
    /**
     * Called unconditionally at the start of initSitField, before any runtime global is read.
     */
    private Clos runtime_init;
    /**
     * Loaders looked up by unit name; each is called from its *Init method only while that
     * method's guard flag in the module level is still false.
     */
    private Clos sal_int_init;
    private Clos sit_euclid_init;
    private Clos sit_group_init;
    private Clos sal_binpow_init;
    private FoamContext ctxt;

    /**
     * Only creates closures; no unit is loaded until run is called.
     */
    public sit_field(FoamContext ctxt) {
        this.ctxt = ctxt;
        this.sit_field_init =
            new Clos(null, this.sitFieldFn);
        this.runtime_init = ctxt.createLoadFn("runtime");
        this.sal_int_init = ctxt.createLoadFn("sal_int");
        this.sit_euclid_init = ctxt.createLoadFn("sit_euclid");
        this.sit_group_init = ctxt.createLoadFn("sit_group");
        this.sal_binpow_init = ctxt.createLoadFn("sal_binpow");
    }

    /**
     * Invokes the entry closure's program with its own environment and an empty argument array.
     */
    public void run() {
        this.sit_field_init.getProg().ocall(this.sit_field_init.getEnv(),
                new Value[0]);
    }

    /* cfun C0_sit__field ; */
    private Fn sitFieldFn = new Fn("C0_sit__field") {
        // The module body takes no arguments and yields no value.
        public Value ocall(final Env env, final Value... av) {
            initSitField(env);
            return null;
        }
    };
    /**
     * Layout of the three-slot size/nsize/values tables passed to the runtime.
     */
    private static Format FORMAT_5 = new Format(3);
    /**
     * Layout of the two-value result of divide!.
     */
    private static Format FORMAT_6 = new Format(2);
    /**
     * Layout of the three-value result of unitNormal.
     */
    private static Format FORMAT_8 = new Format(3);
    /**
     * Layout of the per-domain level built in buildField, whose slots 0 to 8 are used.
     */
    private static Format FORMAT_10 = new Format(9);
    /**
     * Layout of the module level, whose slots 0 to 7 are used in initSitField.
     */
    private static Format FORMAT_12 = new Format(8);
    /**
     * Layout of the one-slot record that exactQuotient returns.
     */
    private static Format FORMAT_13 = new Format(1);
    /**
     * Fills the module level in a fixed order: the runtime loader runs first, then the guard flags
     * are cleared, then the strings are registered, then the four lazy handles go into slots 0 to
     * 3. buildField later reads those four slots as its pp record, so they must be set before the
     * category is published at the end.
     */
    private void initSitField(Env env) {
        Clos euclidInit = null;
        Clos groupInit = null;
        Clos intInit = null;
        Clos binpowInit = null;
        // sit_field_level is the environment of every closure created here, so what is written
        // into lex0 is exactly what those closures read later.
        Env sit_field_level = new Env(new EnvRecord(FORMAT_12), env);
        EnvRecord lex0 = sit_field_level.level();
        ccall_Xx(this.runtime_init);
        // Rebinds the global sit_field to the closure held in the noOperation global.
        Globals.setGlobal("sit_field",
            Clos.fromValue(Globals.getGlobal("noOperation")));
        // All four init closures share sit_field_level, which is how their guard flags in slots 4
        // to 7 persist between calls.
        euclidInit = new Clos(sit_field_level, this.sitEuclidInitFn);
        groupInit = new Clos(sit_field_level, this.sitGroupInitFn);
        intInit = new Clos(sit_field_level, this.salIntInitFn);
        binpowInit = new Clos(sit_field_level, this.salBinpowInitFn);
        // Guard flags: slot 4 guards sal_int, slot 5 sit_euclid, slot 6 sit_group and slot 7
        // sal_binpow; false means that loader has not been called yet.
        lex0.setField(4, "", Value.U.fromBool(false));
        lex0.setField(5, "", Value.U.fromBool(false));
        lex0.setField(6, "", Value.U.fromBool(false));
        lex0.setField(7, "", Value.U.fromBool(false));
        // export ids and their names, registered with the runtime
        Word[] ids = new Word[11];
        Word[] names = new Word[11];
        // ids[i] pairs with names[i], and each name ends in a NUL char. The same id numbers
        // reappear as export ids in buildField, so the two places must stay in step.
        ids[0] = Word.U.fromSInt(874648306);
        names[0] = Word.U.fromArray("remainder!\0".toCharArray());
        ids[1] = Word.U.fromSInt(930169283);
        names[1] = Word.U.fromArray("exactQuotient\0".toCharArray());
        ids[2] = Word.U.fromSInt(43072579);
        names[2] = Word.U.fromArray("unitNormal\0".toCharArray());
        ids[3] = Word.U.fromSInt(318266239);
        names[3] = Word.U.fromArray("rem\0".toCharArray());
        ids[4] = Word.U.fromSInt(925122084);
        names[4] = Word.U.fromArray("canonicalUnitNormal?\0".toCharArray());
        ids[5] = Word.U.fromSInt(200135);
        names[5] = Word.U.fromArray("^\0".toCharArray());
        ids[6] = Word.U.fromSInt(279759002);
        names[6] = Word.U.fromArray("euclideanSize\0".toCharArray());
        ids[7] = Word.U.fromSInt(2262133);
        names[7] = Word.U.fromArray("divide!\0".toCharArray());
        ids[8] = Word.U.fromSInt(318604649);
        names[8] = Word.U.fromArray("gcd\0".toCharArray());
        ids[9] = Word.U.fromSInt(318204816);
        names[9] = Word.U.fromArray("quo\0".toCharArray());
        ids[10] = Word.U.fromSInt(896181516);
        names[10] = Word.U.fromArray("unit?\0".toCharArray());
        // Both tables report size and nsize equal to the array length of 11.
        Record idTable = new Record(FORMAT_5);
        idTable.setField(0, "size", Value.U.fromSInt(11));
        idTable.setField(1, "nsize", Value.U.fromSInt(11));
        idTable.setField(2, "values", (Value) Word.U.fromArray(ids));
        Record nameTable = new Record(FORMAT_5);
        nameTable.setField(0, "size", Value.U.fromSInt(11));
        nameTable.setField(1, "nsize", Value.U.fromSInt(11));
        nameTable.setField(2, "values", (Value) Word.U.fromArray(names));
        // Hands the id table and the name table to rtAddStrings in one call; it runs before any
        // lazy handle is created.
        ccall_XxWW(Clos.fromValue(Globals.getGlobal("rtAddStrings")),
            Word.U.fromRec(idTable),
            Word.U.fromRec(nameTable));
        // Slots 2 and 3 hold handles that rtLazyCatFrInit builds from the init closures; the 0
        // passed here is the int those closures receive as idx.
        lex0.setField(2, "EuclideanDomain",
            (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")),
                euclidInit,
                0));
        lex0.setField(3, "Group",
            (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")),
                groupInit,
                0));
        // AldorInteger is a domain rather than a category, so it goes through rtLazyDomFrInit
        // instead.
        lex0.setField(1, "AldorInteger",
            (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")),
                intInit,
                0));
        // rtDelayedInit! wraps binpowInit, and stdGetWordWordRetWord0 turns the result into a
        // two-argument closure. buildField calls that closure as BinaryPowering(%, AldorInteger).
        lex0.setField(0, "BinaryPowering",
            ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
                    binpowInit,
                    0)));
        // categoryMake receives three things: fieldFn bound to sit_field_level as the builder, a
        // closure from rtConstSIntFn, and a closure from rtConstNameFn over the NUL-terminated
        // name.
        Globals.setGlobal("sit_field_Field_630038057",
            (Value) ccall_WxCCW(Clos.fromValue(Globals.getGlobal("categoryMake")),
                new Clos(sit_field_level, this.fieldFn),
                ccall_CxI(Clos.fromValue(Globals.getGlobal("rtConstSIntFn")), 685991921),
                ccall_WxA(Clos.fromValue(Globals.getGlobal("rtConstNameFn")),
                    "Field\0".toCharArray())));
    }

    /* cfun C1_Field ; */
    private Fn fieldFn = new Fn("C1_Field") {
        // av[0] is the category instance being filled and av[1] is the domain it is built for.
        public Value ocall(final Env env, final Value... av) {
            buildField(env,
                Word.U.fromValue(av[0]),
                Word.U.fromValue(av[1]));
            return null;
        }
    };
    /**
     * Runs once for each domain the category is applied to. It builds the export table, declares
     * the parents, and looks up the domain operations that the default closures rely on. Those
     * operations are stored as slots of a fresh level record, so every closure created here sees
     * the same per-domain state.
     */
    private void buildField(Env env, Word self, Word dom) {
        Word one = null;
        Word zero = null;
        int exactQuotientHash = 0;
        int euclideanSizeHash = 0;
        int unitHash = 0;
        int divHash = 0;
        int divideHash = 0;
        int unitNormalHash = 0;
        int powHash = 0;
        int domHash = 0;
        Clos exactQuotientClos = null;
        Clos euclideanSizeClos = null;
        Clos unitClos = null;
        Clos quoClos = null;
        Clos remClos = null;
        Clos gcdClos = null;
        Clos divideClos = null;
        Clos remainderClos = null;
        Clos unitNormalClos = null;
        Clos powClos = null;
        // pp (set just below) is the module level and lex0 is the new per-domain level. Every
        // default closure is bound to buildField_lex1, so inside them env.level() is this lex0.
        Env buildField_lex1 = new Env(new EnvRecord(FORMAT_10), env);
        EnvRecord lex0 = buildField_lex1.level();
        EnvRecord pp = env.level();
        Word[] exportIds = new Word[12];
        Word[] exportHashes = new Word[12];
        Word[] exportValues = new Word[12];
        // % must be in slot 0 before the hash is computed from it in the next step.
        lex0.setField(0, "%", (Value) dom);
        // Slot 6 caches the domain hash, and every signature hash below folds it in.
        lex0.setField(6, "",
            Value.U.fromSInt(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")),
                Word.U.fromValue(lex0.getField(0, "%")))));
        // Two parents: EuclideanDomain and Group.
        Word[] parents = new Word[2];
        exactQuotientClos = new Clos(buildField_lex1, this.exactQuotientFn);
        euclideanSizeClos = new Clos(buildField_lex1, this.euclideanSizeFn);
        unitClos = new Clos(buildField_lex1, this.unitFn);
        quoClos = new Clos(buildField_lex1, this.quoFn);
        remClos = new Clos(buildField_lex1, this.remFn);
        gcdClos = new Clos(buildField_lex1, this.gcdFn);
        divideClos = new Clos(buildField_lex1, this.divideFn);
        remainderClos = new Clos(buildField_lex1, this.remainderFn);
        unitNormalClos = new Clos(buildField_lex1, this.unitNormalFn);
        powClos = new Clos(buildField_lex1, this.powFn);
        // type hashes of the exported signatures
        int part1 = foamj.Math.hashCombine(lex0.getField(6, "").toSInt(), 704555436);
        int part2 = foamj.Math.hashCombine(lex0.getField(6, "").toSInt(), 51489085);
        int part3 = foamj.Math.hashCombine(lex0.getField(6, "").toSInt(), part2);
        // part4 is reused both by exactQuotientHash and by divHash.
        int part4 = foamj.Math.hashCombine(32236, part3);
        exactQuotientHash = foamj.Math.hashCombine(part1, part4);
        int part5 = foamj.Math.hashCombine(32236, part2);
        euclideanSizeHash = foamj.Math.hashCombine(857429164, part5);
        unitHash = foamj.Math.hashCombine(740244383, part5);
        // divHash is shared by quo, rem, gcd and remainder!, and is also the hash used to look up
        // "/" from the domain.
        divHash = foamj.Math.hashCombine(lex0.getField(6, "").toSInt(), part4);
        divideHash = foamj.Math.hashCombine(lex0.getField(6, "").toSInt(),
            foamj.Math.hashCombine(lex0.getField(6, "").toSInt(),
                foamj.Math.hashCombine(32236, foamj.Math.hashCombine(lex0.getField(6, "").toSInt(), part3))));
        // invHash is used both for the inv lookup and inside unitNormalHash.
        int invHash = foamj.Math.hashCombine(lex0.getField(6, "").toSInt(), part5);
        unitNormalHash = foamj.Math.hashCombine(lex0.getField(6, "").toSInt(),
            foamj.Math.hashCombine(lex0.getField(6, "").toSInt(), invHash));
        // powHash serves both as the ^ export hash and as the hash for fetching
        // binaryExponentiation from the BinaryPowering instance.
        powHash = foamj.Math.hashCombine(lex0.getField(6, "").toSInt(),
            foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, part2)));
        // domHash is the plain domain hash, used when testing for and fetching the "1" and "0"
        // exports.
        domHash = lex0.getField(6, "").toSInt();
        // r, r6 and r29 are parallel 12-entry tables of ids, hashes and values, where index i of
        // each describes the same export.
        Record r = new Record(FORMAT_5);
        r.setField(0, "size", Value.U.fromSInt(12));
        r.setField(1, "nsize", Value.U.fromSInt(12));
        r.setField(2, "values", (Value) Word.U.fromArray(exportIds));
        Record r6 = new Record(FORMAT_5);
        r6.setField(0, "size", Value.U.fromSInt(12));
        r6.setField(1, "nsize", Value.U.fromSInt(12));
        r6.setField(2, "values", (Value) Word.U.fromArray(exportHashes));
        Record r29 = new Record(FORMAT_5);
        r29.setField(0, "size", Value.U.fromSInt(12));
        r29.setField(1, "nsize", Value.U.fromSInt(12));
        r29.setField(2, "values", (Value) Word.U.fromArray(exportValues));
        // The three arrays are still empty when they are handed to categoryAddExports! here, and
        // they are filled in below.
        ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("categoryAddExports!")),
            self,
            r,
            r6,
            r29);
        // Entry 0 exports % itself as its value.
        exportIds[0] = Word.U.fromSInt(51482908);
        exportHashes[0] = Word.U.fromSInt(685991921);
        exportValues[0] = Word.U.fromValue(lex0.getField(0, "%"));
        // Parents are read from the module level, that is, from the handles stored in slots 2 and
        // 3 by initSitField.
        parents[0] = Word.U.fromValue(pp.getField(2, "EuclideanDomain"));
        parents[1] = Word.U.fromValue(pp.getField(3, "Group"));
        Record r25 = new Record(FORMAT_5);
        r25.setField(0, "size", Value.U.fromSInt(2));
        r25.setField(1, "nsize", Value.U.fromSInt(2));
        r25.setField(2, "values", (Value) Word.U.fromArray(parents));
        // categoryAddParents! receives the instance, the two-entry parent table and the domain %.
        ccall_WxWRW(Clos.fromValue(Globals.getGlobal("categoryAddParents!")),
            self,
            r25,
            Word.U.fromValue(lex0.getField(0, "%")));
        // Entries 1 to 9 each pair an id from the string table with its signature hash and the
        // closure that implements it.
        exportIds[1] = Word.U.fromSInt(930169283);
        exportHashes[1] = Word.U.fromSInt(exactQuotientHash);
        exportValues[1] = Word.U.fromClos(exactQuotientClos);
        exportIds[2] = Word.U.fromSInt(279759002);
        exportHashes[2] = Word.U.fromSInt(euclideanSizeHash);
        exportValues[2] = Word.U.fromClos(euclideanSizeClos);
        exportIds[3] = Word.U.fromSInt(896181516);
        exportHashes[3] = Word.U.fromSInt(unitHash);
        exportValues[3] = Word.U.fromClos(unitClos);
        exportIds[4] = Word.U.fromSInt(318204816);
        exportHashes[4] = Word.U.fromSInt(divHash);
        exportValues[4] = Word.U.fromClos(quoClos);
        exportIds[5] = Word.U.fromSInt(318266239);
        exportHashes[5] = Word.U.fromSInt(divHash);
        exportValues[5] = Word.U.fromClos(remClos);
        exportIds[6] = Word.U.fromSInt(318604649);
        exportHashes[6] = Word.U.fromSInt(divHash);
        exportValues[6] = Word.U.fromClos(gcdClos);
        exportIds[7] = Word.U.fromSInt(2262133);
        exportHashes[7] = Word.U.fromSInt(divideHash);
        exportValues[7] = Word.U.fromClos(divideClos);
        exportIds[8] = Word.U.fromSInt(874648306);
        exportHashes[8] = Word.U.fromSInt(divHash);
        exportValues[8] = Word.U.fromClos(remainderClos);
        exportIds[9] = Word.U.fromSInt(43072579);
        exportHashes[9] = Word.U.fromSInt(unitNormalHash);
        exportValues[9] = Word.U.fromClos(unitNormalClos);
        // dom holds BinaryPowering applied to % and AldorInteger. binaryExponentiation is fetched
        // from it next, so slot 8 must be set first.
        lex0.setField(8, "dom",
            (Value) ccall_WxWW(Clos.fromValue(pp.getField(0, "BinaryPowering")),
                Word.U.fromValue(lex0.getField(0, "%")),
                Word.U.fromValue(pp.getField(1, "AldorInteger"))));
        // The delayed export is turned into a two-argument closure and kept in slot 7, where pow
        // reads it.
        lex0.setField(7, "binaryExponentiation",
            ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                    Word.U.fromValue(lex0.getField(8, "dom")),
                    372074894,
                    powHash)));
        // The ^ export uses the same powHash that located binaryExponentiation.
        exportIds[10] = Word.U.fromSInt(200135);
        exportHashes[10] = Word.U.fromSInt(powHash);
        exportValues[10] = Word.U.fromClos(powClos);
        // Entry 11 exports the constant true rather than a closure.
        exportIds[11] = Word.U.fromSInt(925122084);
        exportHashes[11] = Word.U.fromSInt(740244383);
        exportValues[11] = Word.U.fromBool(true);
        // inv is fetched from % under invHash and wrapped as a one-argument closure for unitNormal
        // and pow.
        lex0.setField(1, "inv",
            ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                    Word.U.fromValue(lex0.getField(0, "%")),
                    318722696,
                    invHash)));
        // "/" is fetched from % under divHash and wrapped as a two-argument closure for
        // exactQuotient, quo and divide!.
        lex0.setField(2, "/",
            ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                    Word.U.fromValue(lex0.getField(0, "%")),
                    200088,
                    divHash)));
        // "1" and "0" are taken from the domain only if it exports them
        label157:
          for (int target = -1;;)
            switch (target) {
                // Case -1 tests for "1" and case 0 fetches it. Case 1 stores it, fetches zero? and
                // tests for "0"; case 2 fetches "0" and case 3 stores it and leaves. Cases -1 and
                // 1 fall through to the next case when the export is missing.
                case -1 :
                    if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                            Word.U.fromValue(lex0.getField(0, "%")),
                            200090,
                            domHash)) {
                        target = 0;
                        continue;
                    }
                    // Without the export, slot 3 receives null.
                    one = null;
                case 1 :
                    lex0.setField(3, "1", (Value) one);
                    // zero? is fetched between the two tests, under unitHash.
                    lex0.setField(4, "zero?",
                        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                Word.U.fromValue(lex0.getField(0, "%")),
                                206475020,
                                unitHash)));
                    if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                            Word.U.fromValue(lex0.getField(0, "%")),
                            200089,
                            domHash)) {
                        target = 2;
                        continue;
                    }
                    // Without the export, slot 5 receives null.
                    zero = null;
                case 3 :
                    lex0.setField(5, "0", (Value) zero);
                    break label157;
                // Reached from case -1 when the domain has the export; lazyForceImport forces the
                // lazy export before it is stored.
                case 0 :
                    one = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                            Word.U.fromValue(lex0.getField(0, "%")),
                            200090,
                            domHash));
                    // Returns to case 1 to store the value and continue with the zero test.
                    target = 1;
                    continue;
                case 2 :
                    zero = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                            Word.U.fromValue(lex0.getField(0, "%")),
                            200089,
                            domHash));
                    // Returns to case 3 to store the value and leave the loop.
                    target = 3;
                    continue;
            }
    }

    /* cfun C2_exactQuotient ; */
    private Fn exactQuotientFn = new Fn("C2_exactQuotient") {
        // Unpacks the two arguments and returns the one-slot record as the result value.
        public Value ocall(final Env env, final Value... av) {
            Word v = exactQuotient(env,
                Word.U.fromValue(av[0]),
                Word.U.fromValue(av[1]));
            return (Value) v;
        }
    };
    /**
     * Divides with the domain's "/" and wraps the quotient in a one-slot record. pp is the
     * per-domain level, because the closure is bound to buildField_lex1. This method has no branch
     * for a failed division.
     */
    private Word exactQuotient(Env env, Word a, Word b) {
        EnvRecord pp = env.level();
        Word n = ccall_WxWW(Clos.fromValue(pp.getField(2, "/")),
            a,
            b);
        Record r = new Record(FORMAT_13);
        r.setField(0, "val", (Value) n);
        return Word.U.fromRec(r);
    }

    /* cfun C3_euclideanSize ; */
    private Fn euclideanSizeFn = new Fn("C3_euclideanSize") {
        // Unpacks the single argument and returns the size as the result value.
        public Value ocall(final Env env, final Value... av) {
            Word v = euclideanSize(env,
                Word.U.fromValue(av[0]));
            return (Value) v;
        }
    };
    /**
     * Every element gets size 0 as a big integer, whatever a is.
     */
    private Word euclideanSize(Env env, Word a) {
        return Word.U.fromBInt(BigInteger.ZERO);
    }

    /* cfun C4_unit_QMARK_ ; */
    private Fn unitFn = new Fn("C4_unit_QMARK_") {
        // Unpacks the element and returns the boolean word as the result value.
        public Value ocall(final Env env, final Value... av) {
            Word v = unit(env,
                Word.U.fromValue(av[0]));
            return (Value) v;
        }
    };
    /**
     * True exactly when x is nonzero.
     */
    private Word unit(Env env, Word x) {
        EnvRecord pp = env.level();
        // Negates the domain's zero? from slot 4 and rewraps the result as a boolean word.
        return Word.U.fromBool(!ccall_WxW(Clos.fromValue(pp.getField(4, "zero?")), x).toBool());
    }

    /* cfun C5_quo ; */
    private Fn quoFn = new Fn("C5_quo") {
        // Unpacks both arguments and returns the quotient unchanged.
        public Value ocall(final Env env, final Value... av) {
            Word v = quo(env,
                Word.U.fromValue(av[0]),
                Word.U.fromValue(av[1]));
            return (Value) v;
        }
    };
    /**
     * quo(a, b) is simply a / b, which matches rem returning the domain's 0.
     */
    private Word quo(Env env, Word a, Word b) {
        EnvRecord pp = env.level();
        return ccall_WxWW(Clos.fromValue(pp.getField(2, "/")),
            a,
            b);
    }

    /* cfun C6_rem ; */
    private Fn remFn = new Fn("C6_rem") {
        // Unpacks both arguments and returns the remainder unchanged.
        public Value ocall(final Env env, final Value... av) {
            Word v = rem(env,
                Word.U.fromValue(av[0]),
                Word.U.fromValue(av[1]));
            return (Value) v;
        }
    };
    /**
     * Returns slot 5 of the per-domain level whatever a and b are; that slot holds null if the
     * domain lacks a "0" export.
     */
    private Word rem(Env env, Word a, Word b) {
        EnvRecord pp = env.level();
        return Word.U.fromValue(pp.getField(5, "0"));
    }

    /* cfun C7_gcd ; */
    private Fn gcdFn = new Fn("C7_gcd") {
        // Unpacks both arguments and returns the gcd unchanged.
        public Value ocall(final Env env, final Value... av) {
            Word v = gcd(env,
                Word.U.fromValue(av[0]),
                Word.U.fromValue(av[1]));
            return (Value) v;
        }
    };
    /**
     * Trace: gcd(4, 0) has a nonzero a and falls straight to case 2, giving 1. gcd(0, 5) goes to
     * case 3, finds b nonzero and goes to case 2, giving 1. gcd(0, 0) goes from case 3 to case 0,
     * sets 0, then leaves through case 1.
     */
    private Word gcd(Env env, Word a, Word b) {
        Word result = null;
        EnvRecord pp = env.level();
        // 0 when both arguments are zero, 1 otherwise
        label14:
          for (int target = -1;;)
            switch (target) {
                // zero? is tested on a first; b is tested only when a is zero.
                case -1 :
                    if (ccall_WxW(Clos.fromValue(pp.getField(4,
                        "zero?")),
                        a).toBool()) {
                        target = 3;
                        continue;
                    }
                case 2 :
                    result = Word.U.fromValue(pp.getField(3, "1"));
                    break label14;
                case 0 :
                    result = Word.U.fromValue(pp.getField(5, "0"));
                    target = 1;
                    continue;
                case 1 :
                    break label14;
                case 3 :
                    if (ccall_WxW(Clos.fromValue(pp.getField(4,
                        "zero?")),
                        b).toBool()) {
                        target = 0;
                        continue;
                    }
                    target = 2;
                    continue;
            }
        return result;
    }

    /* cfun C8_divide_BANG_ ; */
    private Fn divideFn = new Fn("C8_divide_BANG_") {
        // Unpacks three arguments and returns the two-value record directly rather than a single
        // word.
        public Value ocall(final Env env, final Value... av) {
            MultiRecord v = divide(env,
                Word.U.fromValue(av[0]),
                Word.U.fromValue(av[1]),
                Word.U.fromValue(av[2]));
            return v;
        }
    };
    /**
     * Returns the pair (a / b, 0) as a two-slot multi-value, with the quotient in slot 0 and the
     * domain's 0 in slot 1.
     */
    private MultiRecord divide(Env outerEnv, Word a, Word b, Word q) {
        EnvRecord pp0 = outerEnv.level();
        Word quotient = ccall_WxWW(Clos.fromValue(pp0.getField(2, "/")),
            a,
            b);
        Word remainder = Word.U.fromValue(pp0.getField(5, "0"));
        MultiRecord r = new MultiRecord(FORMAT_6);
        r.setField(0, "", (Value) quotient);
        r.setField(1, "", (Value) remainder);
        return r;
    }

    /* cfun C9_remainder_BANG_ ; */
    private Fn remainderFn = new Fn("C9_remainder_BANG_") {
        // Unpacks two arguments and returns the remainder unchanged.
        public Value ocall(final Env env, final Value... av) {
            Word v = remainder(env,
                Word.U.fromValue(av[0]),
                Word.U.fromValue(av[1]));
            return (Value) v;
        }
    };
    /**
     * Like rem, it yields slot 5 of the per-domain level whatever a and b are.
     */
    private Word remainder(Env outerEnv, Word a, Word b) {
        EnvRecord pp0 = outerEnv.level();
        return Word.U.fromValue(pp0.getField(5, "0"));
    }

    /* cfun C10_unitNormal ; */
    private Fn unitNormalFn = new Fn("C10_unitNormal") {
        // Returns the three-value record directly rather than a single word.
        public Value ocall(final Env env, final Value... av) {
            MultiRecord v = unitNormal(env,
                Word.U.fromValue(av[0]));
            return v;
        }
    };
    /**
     * Returns three values in slots 0 to 2. A nonzero x gives (1, x, inv(x)) and a zero x gives
     * (0, 1, 1). Both branches leave the loop with all three locals set before the record is
     * built.
     */
    private MultiRecord unitNormal(Env outerEnv, Word x) {
        EnvRecord pp0 = outerEnv.level();
        Word first = null;
        Word second = null;
        Word third = null;
        label21:
          for (int target = -1;;)
            switch (target) {
                case -1 :
                    if (ccall_WxW(Clos.fromValue(pp0.getField(4,
                        "zero?")),
                        x).toBool()) {
                        target = 0;
                        continue;
                    }
                    first = Word.U.fromValue(pp0.getField(3, "1"));
                    second = x;
                    // inv is called only on nonzero x, because the zero case branches away first.
                    third = ccall_WxW(Clos.fromValue(pp0.getField(1,
                        "inv")),
                        x);
                    break label21;
                case 0 :
                    first = Word.U.fromValue(pp0.getField(5, "0"));
                    second = Word.U.fromValue(pp0.getField(3, "1"));
                    third = Word.U.fromValue(pp0.getField(3, "1"));
                    break label21;
            }
        MultiRecord r = new MultiRecord(FORMAT_8);
        r.setField(0, "", (Value) first);
        r.setField(1, "", (Value) second);
        r.setField(2, "", (Value) third);
        return r;
    }

    /* cfun C11__HAT_ ; */
    private Fn powFn = new Fn("C11__HAT_") {
        // Unpacks the base and exponent and returns the power unchanged.
        public Value ocall(final Env env, final Value... av) {
            Word v = pow(env,
                Word.U.fromValue(av[0]),
                Word.U.fromValue(av[1]));
            return (Value) v;
        }
    };
    /**
     * Reads n as a big integer. Example: a^2 goes straight to binaryExponentiation(a, 2). a^-3
     * takes case 1, computes binaryExponentiation(a, 3) and returns inv of that result. n equal to
     * 0 is not negative, so it takes the direct path.
     */
    private Word pow(Env outerEnv, Word a, Word n) {
        Word result = null;
        EnvRecord pp0 = outerEnv.level();
        boolean negative = foamj.Math.isNeg(n.toBInt());
        label31:
          for (int target = -1;;)
            switch (target) {
                case -1 :
                    if (negative) {
                        target = 1;
                        continue;
                    }
                    result = ccall_WxWW(Clos.fromValue(pp0.getField(7, "binaryExponentiation")),
                        a,
                        n);
                    break label31;
                case 1 :
                    // a^(-n) = inv(a^n)
                    result = ccall_WxW(Clos.fromValue(pp0.getField(1, "inv")),
                        ccall_WxWW(Clos.fromValue(pp0.getField(7, "binaryExponentiation")),
                            a,
                            Word.U.fromBInt(n.toBInt().negate())));
                    break label31;
            }
        return result;
    }

    /* cfun C12_sal__int_MINUS_init ; */
    private Fn salIntInitFn = new Fn("C12_sal__int_MINUS_init") {
        // The first argument arrives as an int and is passed on as idx.
        public Value ocall(final Env env, final Value... av) {
            Word v = salIntInit(env,
                av[0].toSInt());
            return (Value) v;
        }
    };
    /**
     * Calls the sal_int loader only while slot 4 of the module level is false, then returns the
     * global sal_int_AldorInteger_1013410656.
     */
    private Word salIntInit(Env env, int idx) {
        EnvRecord lex0 = env.level();
        if (!lex0.getField(4, "").toBool()) {
            // The flag is set before the loader runs, so a reentrant call made during loading
            // skips the load.
            lex0.setField(4, "", Value.U.fromBool(true));
            ccall_Xx(this.sal_int_init);
        }
        return Word.U.fromValue(Globals.getGlobal(
                "sal_int_AldorInteger_1013410656"));
    }

    /* cfun C13_sit__euclid_MINUS_init ; */
    private Fn sitEuclidInitFn = new Fn("C13_sit__euclid_MINUS_init") {
        public Value ocall(final Env env, final Value... av) {
            Word v = sitEuclidInit(env,
                av[0].toSInt());
            return (Value) v;
        }
    };
    /**
     * Same pattern as salIntInit, using slot 5 as the flag and
     * sit_euclid_EuclideanDomain_174240465 as the result.
     */
    private Word sitEuclidInit(Env env, int idx) {
        EnvRecord lex0 = env.level();
        if (!lex0.getField(5, "").toBool()) {
            lex0.setField(5, "", Value.U.fromBool(true));
            ccall_Xx(this.sit_euclid_init);
        }
        return Word.U.fromValue(Globals.getGlobal(
                "sit_euclid_EuclideanDomain_174240465"));
    }

    /* cfun C14_sit__group_MINUS_init ; */
    private Fn sitGroupInitFn = new Fn("C14_sit__group_MINUS_init") {
        public Value ocall(final Env env, final Value... av) {
            Word v = sitGroupInit(env,
                av[0].toSInt());
            return (Value) v;
        }
    };
    /**
     * Same pattern, using slot 6 as the flag and sit_group_Group_994627191 as the result.
     */
    private Word sitGroupInit(Env env, int idx) {
        EnvRecord lex0 = env.level();
        if (!lex0.getField(6, "").toBool()) {
            lex0.setField(6, "", Value.U.fromBool(true));
            ccall_Xx(this.sit_group_init);
        }
        return Word.U.fromValue(Globals.getGlobal(
                "sit_group_Group_994627191"));
    }

    /* cfun C15_sal__binpow_MINUS_init ; */
    private Fn salBinpowInitFn = new Fn("C15_sal__binpow_MINUS_init") {
        public Value ocall(final Env env, final Value... av) {
            Word v = salBinpowInit(env,
                av[0].toSInt());
            return (Value) v;
        }
    };
    /**
     * Same pattern, using slot 7 as the flag; unlike the others, the global is returned wrapped as
     * a closure word.
     */
    private Word salBinpowInit(Env env, int idx) {
        EnvRecord lex0 = env.level();
        if (!lex0.getField(7, "").toBool()) {
            lex0.setField(7, "", Value.U.fromBool(true));
            ccall_Xx(this.sal_binpow_init);
        }
        return Word.U.fromClos(Clos.fromValue(Globals.getGlobal(
                "sal_binpow_BinaryPowering_058426829")));
    }

    private static int ccall_IxW(Clos f, Word x) {
        Value result = f.call(new Value[]{(Value) x});
        return result.toSInt();
    }

    /**
     * The result is discarded; the caller uses this only to register the three export tables.
     */
    private static void ccall_XxWRRR(Clos f, Word x, Record y, Record z, Record w) {
        f.call(new Value[]{(Value) x, y, z, w});
    }

    /**
     * The records are passed as they are, while the words are cast to Value.
     */
    private static Word ccall_WxWRW(Clos f, Word x, Record y, Word z) {
        Value result = f.call(new Value[]{(Value) x, y, (Value) z});
        return Word.U.fromValue(result);
    }

    private static Word ccall_WxWW(Clos f, Word x, Word y) {
        Value result = f.call(new Value[]{(Value) x, (Value) y});
        return Word.U.fromValue(result);
    }

    /**
     * Both ints are boxed with Value.U.fromSInt; the callers pass an export id and a type hash
     * here.
     */
    private static Word ccall_WxWII(Clos f, Word x, int y, int z) {
        Value result = f.call(new Value[]{(Value) x, Value.U.fromSInt(y), Value.U.fromSInt(z)});
        return Word.U.fromValue(result);
    }

    /**
     * The result is read as a boolean, which is how the domainTestExport! results are consumed in
     * buildField.
     */
    private static boolean ccall_BxWII(Clos f, Word x, int y, int z) {
        Value result = f.call(new Value[]{(Value) x, Value.U.fromSInt(y), Value.U.fromSInt(z)});
        return result.toBool();
    }

    private static Word ccall_WxW(Clos f, Word x) {
        Value result = f.call(new Value[]{(Value) x});
        return Word.U.fromValue(result);
    }

    /**
     * Takes no arguments and ignores the result; this is how the unit loaders are run.
     */
    private static void ccall_Xx(Clos f) {
        f.call(new Value[0]);
    }

    private static void ccall_XxWW(Clos f, Word x, Word y) {
        f.call(new Value[]{(Value) x, (Value) y});
    }

    /**
     * The closure itself is passed as a Value, together with the int index.
     */
    private static Word ccall_WxCI(Clos f, Clos x, int y) {
        Value result = f.call(new Value[]{x, Value.U.fromSInt(y)});
        return Word.U.fromValue(result);
    }

    /**
     * The result is converted to a closure so the caller can store it in a slot and call it later.
     */
    private static Clos ccall_CxW(Clos f, Word x) {
        Value result = f.call(new Value[]{(Value) x});
        return Clos.fromValue(result);
    }

    /**
     * Used to obtain the constant-int closure for categoryMake.
     */
    private static Clos ccall_CxI(Clos f, int x) {
        Value result = f.call(new Value[]{Value.U.fromSInt(x)});
        return Clos.fromValue(result);
    }

    /**
     * The char array is boxed with Value.U.fromArray before the call.
     */
    private static Word ccall_WxA(Clos f, char[] x) {
        Value result = f.call(new Value[]{Value.U.fromArray(x)});
        return Word.U.fromValue(result);
    }

    /**
     * Used only by categoryMake, with two closures followed by a word.
     */
    private static Word ccall_WxCCW(Clos f, Clos x, Clos y, Word z) {
        Value result = f.call(new Value[]{x, y, (Value) z});
        return Word.U.fromValue(result);
    }
}
