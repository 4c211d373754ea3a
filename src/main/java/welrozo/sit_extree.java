package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.FoamContext;
import foamj.FoamException;
import foamj.Format;
import foamj.Globals;
import foamj.MultiRecord;
import foamj.Record;
import foamj.Value;
import foamj.Word;
import java.math.BigInteger;

/**
 * Initialiser for the sit_extree unit. It builds one environment record, registers the unit's
 * symbol names, and fills that record with lazily initialised domains and the operations looked up
 * from them.
 */
public class sit_extree implements FoamClass {
    /**
     * Three slots, matching the size, nsize and values fields written into nums2 and strs2.
     */
    private static Format FORMAT_5 = new Format(3);
    /**
     * Level layout with two slots: 0 holds "%" (the domain argument) and 1 holds "name".
     */
    private static Format FORMAT_7 = new Format(2);
    /**
     * Two fields, tag and value: the layout of a leaf record and of the sample.
     */
    private static Format FORMAT_9 = new Format(2);
    /**
     * Thirty-eight slots for the level record built in c5_addLevel1: 0 to 35 hold closures, 36 the
     * sample, 37 the hash code.
     */
    private static Format FORMAT_10 = new Format(38);
    private static Format FORMAT_12 = new Format(2);
    /**
     * Layout of the domain's own level. The slots used run from 0 to 34, so the 35 fields must grow
     * if a slot is added.
     */
    private static Format FORMAT_28 = new Format(35);
    /**
     * Fifty-one slots, indices 0 to 50. The highest index written in c0_sit__extree is 50, so a
     * new field needs a larger format.
     */
    private static Format FORMAT_30 = new Format(51);
    /**
     * Two-field record layout for the digit list nodes: field 0 is digit, field 1 is next.
     */
    private static Format FORMAT_41 = new Format(2);
    private static Format FORMAT_44 = new Format(1);

    private Clos sit_extree_init;

    /**
     * Invoked before anything else in c0_sit__extree.
     */
    private Clos runtime_init;
    private Clos sal_bool_init;
    private Clos sal_list_init;
    /**
     * Closures that run each library's initialiser. Each is called with no arguments and only
     * through its matching init method below.
     */
    private Clos sal_int_init;
    private Clos sal_dfloat_init;
    private Clos sal_base0_init;
    private Clos sal_string_init;
    private Clos sal_sfloat_init;
    private Clos sal_otype_init;
    private Clos sal_random_init;
    private Clos ald_symbol_init;
    private FoamContext ctxt;

    public sit_extree(FoamContext ctxt) {
        this.ctxt = ctxt;

        // C0_sit__extree is an instance field initializer, so it is already set when the
        // constructor body runs; assigning it later in the constructor would pass null here.
        this.sit_extree_init = new Clos(null, C0_sit__extree);

        // One load closure per named unit, obtained from the shared context.
        this.runtime_init = ctxt.createLoadFn("runtime");
        this.sal_bool_init = ctxt.createLoadFn("sal_bool");
        this.sal_list_init = ctxt.createLoadFn("sal_list");
        this.sal_int_init = ctxt.createLoadFn("sal_int");
        this.sal_dfloat_init = ctxt.createLoadFn("sal_dfloat");
        this.sal_base0_init = ctxt.createLoadFn("sal_base0");
        this.sal_string_init = ctxt.createLoadFn("sal_string");
        this.sal_sfloat_init = ctxt.createLoadFn("sal_sfloat");
        this.sal_otype_init = ctxt.createLoadFn("sal_otype");
        this.sal_random_init = ctxt.createLoadFn("sal_random");
        this.ald_symbol_init = ctxt.createLoadFn("ald_symbol");
    }

    public void run() {
        // Runs the unit's initialization once per call, with the closure's own env, which is null
        // as built in the constructor.
        sit_extree_init.getProg().ocall(sit_extree_init.getEnv());
    }

    private Fn C0_sit__extree = new Fn("C0_sit__extree") {
        @Override
        public Value ocall(Env env, Value ... vals) {
            c0_sit__extree(env);
            // Initialization produces no result value.
            return null;
        }
    };

    /**
     * Adapter for the category closure that c0_sit__extree hands to categoryMake. It reads two
     * arguments, so a call with fewer than two values throws ArrayIndexOutOfBoundsException. The
     * callee returns nothing, so this adapter always returns null.
     */
    private Fn C1_ExpressionTreeOperator = new Fn("C1_ExpressionTreeOperator") {
        @Override
        public Value ocall(Env env, Value... vals) {
            sit_extree.this.c1_ExpressionTreeOperator(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
            return null;
        }
    };

    /**
     * Adapter for the closure handed to domainMake for ExpressionTreeLeaf. It unpacks only the
     * first argument.
     */
    private Fn C4_addLevel0 = new Fn("C4_addLevel0") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Clos ret = sit_extree.this.c4_addLevel0(env, Word.U.fromValue(vals[0]));
            return ret;
        }
    };

    /**
     * Adapter for the closure handed to domainMake for ExpressionTree. It unpacks only the first
     * argument.
     */
    private Fn C43_addLevel0 = new Fn("C43_addLevel0") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Clos ret = sit_extree.this.c43_addLevel0(env, Word.U.fromValue(vals[0]));
            return ret;
        }
    };

    /**
     * This and each following init adapter read just vals[0], converted with toSInt(), and return
     * the callee's Word as a Value. The runtime must pass at least one argument; rtLazyDomFrInit
     * and rtLazyCatFrInit are given these closures together with 0.
     */
    private Fn C77_sal__bool_MINUS_init = new Fn("C77_sal__bool_MINUS_init") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_extree.this.c77_sal__bool_MINUS_init(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    private Fn C78_sal__list_MINUS_init = new Fn("C78_sal__list_MINUS_init") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_extree.this.c78_sal__list_MINUS_init(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    // Each init function runs its library initialiser once, guarded by a flag
    // in the environment, and then returns the library's exported domain.
    private Fn C79_sal__int_MINUS_init = new Fn("C79_sal__int_MINUS_init") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_extree.this.c79_sal__int_MINUS_init(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    private Fn C80_sal__dfloat_MINUS_init = new Fn("C80_sal__dfloat_MINUS_init") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_extree.this.c80_sal__dfloat_MINUS_init(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    private Fn C81_sal__base0_MINUS_init = new Fn("C81_sal__base0_MINUS_init") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_extree.this.c81_sal__base0_MINUS_init(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    private Fn C82_sal__string_MINUS_init = new Fn("C82_sal__string_MINUS_init") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_extree.this.c82_sal__string_MINUS_init(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    private Fn C83_sal__sfloat_MINUS_init = new Fn("C83_sal__sfloat_MINUS_init") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_extree.this.c83_sal__sfloat_MINUS_init(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    private Fn C84_sal__otype_MINUS_init = new Fn("C84_sal__otype_MINUS_init") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_extree.this.c84_sal__otype_MINUS_init(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    private Fn C85_sal__random_MINUS_init = new Fn("C85_sal__random_MINUS_init") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_extree.this.c85_sal__random_MINUS_init(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    private Fn C86_ald__symbol_MINUS_init = new Fn("C86_ald__symbol_MINUS_init") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = sit_extree.this.c86_ald__symbol_MINUS_init(env, vals[0].toSInt());
            return (Value) ret;
        }
    };

    /**
     * Every env field that is read here must already have been written, so the order of the steps
     * below matters. For example, field 16 copies field 9, and the "<<" lookup reads field 16.
     */
    private void c0_sit__extree(Env parentEnv)
    {
        Clos booleanInit = null;
        Clos integerInit = null;
        Clos doubleFloatInit = null;
        Clos machineIntegerInit = null;
        Clos outputTypeInit = null;
        Clos strInit = null;
        Clos primitiveTypeInit = null;
        Clos symInit = null;
        Clos listInit = null;
        Clos singleFloatInit = null;

        // The record is created from FORMAT_30, so setField indices must stay within 0..50.
        Env env = new Env(new EnvRecord(FORMAT_30), parentEnv);
        EnvRecord e = env.level();

        ccall_Xx(runtime_init);
        // Done right after runtime_init runs and before any domain or category is made. The unit's
        // global now holds the closure stored under "noOperation".
        Globals.setGlobal("sit_extree", Clos.fromValue(Globals.getGlobal("noOperation")));

        // These closures capture env, so they must be created after env exists. They are only
        // handed to the lazy initialisers further down.
        symInit  = new Clos(env, C86_ald__symbol_MINUS_init);
        strInit  = new Clos(env, C82_sal__string_MINUS_init);
        listInit = new Clos(env, C78_sal__list_MINUS_init);
        machineIntegerInit = new Clos(env, C85_sal__random_MINUS_init);
        booleanInit = new Clos(env, C77_sal__bool_MINUS_init);
        outputTypeInit = new Clos(env, C84_sal__otype_MINUS_init);
        primitiveTypeInit = new Clos(env, C81_sal__base0_MINUS_init);
        doubleFloatInit = new Clos(env, C80_sal__dfloat_MINUS_init);
        integerInit = new Clos(env, C79_sal__int_MINUS_init);
        singleFloatInit = new Clos(env, C83_sal__sfloat_MINUS_init);

        // The numeric suffix is part of the global's name. The field 40 store further down reads
        // it back with exactly this string, so both must change together.
        Globals.setGlobal("sit_extree_ExpressionTreeLeaf_620313328",
                          (Value) ccall_WxC(Clos.fromValue(Globals.getGlobal("domainMake")),
                                            new Clos(env, C4_addLevel0)));
        // The field 18 store further down reads this global back by the same exact string.
        // Registration has to happen here, before that read.
        Globals.setGlobal("sit_extree_ExpressionTree_1068049137",
                          (Value) ccall_WxC(Clos.fromValue(Globals.getGlobal("domainMake")),
                                            new Clos(env, C43_addLevel0)));
        // Fields 41 to 50 start as false. Nothing else in this method writes them again.
        e.setField(41, "", Value.U.fromBool(false));
        e.setField(42, "", Value.U.fromBool(false));
        e.setField(43, "", Value.U.fromBool(false));
        e.setField(44, "", Value.U.fromBool(false));
        e.setField(45, "", Value.U.fromBool(false));
        e.setField(46, "", Value.U.fromBool(false));
        e.setField(47, "", Value.U.fromBool(false));
        e.setField(48, "", Value.U.fromBool(false));
        e.setField(49, "", Value.U.fromBool(false));
        e.setField(50, "", Value.U.fromBool(false));

        // symbol hash codes and their names, registered with the runtime below
        Word[] nums = new Word[36];
        // nums[i] pairs with strs[i], so reordering one array means reordering the other. Each
        // name ends in '\0'.
        Word[] strs = new Word[36];

        // Several lookups below pass one of these numbers as their second argument, and it must
        // match an entry here. For example, 51492426 is nums[28], paired with "<<", and 200102 is
        // nums[19], paired with "=".
        nums[0] = Word.U.fromSInt(682380348);
        strs[0] = Word.U.fromArray("leaf\0".toCharArray());
        nums[1] = Word.U.fromSInt(646936511);
        strs[1] = Word.U.fromArray("boolean\0".toCharArray());
        nums[2] = Word.U.fromSInt(353667275);
        strs[2] = Word.U.fromArray("float?\0".toCharArray());
        nums[3] = Word.U.fromSInt(789363107);
        strs[3] = Word.U.fromArray("singleFloat?\0".toCharArray());
        nums[4] = Word.U.fromSInt(894202036);
        strs[4] = Word.U.fromArray("operator\0".toCharArray());
        nums[5] = Word.U.fromSInt(255806968);
        strs[5] = Word.U.fromArray("sample\0".toCharArray());
        nums[6] = Word.U.fromSInt(263020812);
        strs[6] = Word.U.fromArray("symbol\0".toCharArray());
        nums[7] = Word.U.fromSInt(704370279);
        strs[7] = Word.U.fromArray("boolean?\0".toCharArray());
        nums[8] = Word.U.fromSInt(678484615);
        strs[8] = Word.U.fromArray("arguments\0".toCharArray());
        nums[9] = Word.U.fromSInt(495681579);
        strs[9] = Word.U.fromArray("infix\0".toCharArray());
        nums[10] = Word.U.fromSInt(6209973);
        strs[10] = Word.U.fromArray("string?\0".toCharArray());
        nums[11] = Word.U.fromSInt(495655658);
        strs[11] = Word.U.fromArray("negate\0".toCharArray());
        nums[12] = Word.U.fromSInt(424301635);
        strs[12] = Word.U.fromArray("negative?\0".toCharArray());
        nums[13] = Word.U.fromSInt(464828459);
        strs[13] = Word.U.fromArray("axiom\0".toCharArray());
        nums[14] = Word.U.fromSInt(584696220);
        strs[14] = Word.U.fromArray("doubleFloat?\0".toCharArray());
        nums[15] = Word.U.fromSInt(315786124);
        strs[15] = Word.U.fromArray("tex\0".toCharArray());
        nums[16] = Word.U.fromSInt(865159156);
        strs[16] = Word.U.fromArray("doubleFloat\0".toCharArray());
        nums[17] = Word.U.fromSInt(911823099);
        strs[17] = Word.U.fromArray("singleFloat\0".toCharArray());
        nums[18] = Word.U.fromSInt(607801953);
        strs[18] = Word.U.fromArray("machineInteger\0".toCharArray());
        nums[19] = Word.U.fromSInt(200102);
        strs[19] = Word.U.fromArray("=\0".toCharArray());
        nums[20] = Word.U.fromSInt(484097335);
        strs[20] = Word.U.fromArray("texParen?\0".toCharArray());
        nums[21] = Word.U.fromSInt(683203164);
        strs[21] = Word.U.fromArray("lisp\0".toCharArray());
        nums[22] = Word.U.fromSInt(542436981);
        strs[22] = Word.U.fromArray("integer?\0".toCharArray());
        nums[23] = Word.U.fromSInt(477900237);
        strs[23] = Word.U.fromArray("integer\0".toCharArray());
        nums[24] = Word.U.fromSInt(584022708);
        strs[24] = Word.U.fromArray("symbol?\0".toCharArray());
        nums[25] = Word.U.fromSInt(472600579);
        strs[25] = Word.U.fromArray("extree\0".toCharArray());
        nums[26] = Word.U.fromSInt(510345481);
        strs[26] = Word.U.fromArray("machineInteger?\0".toCharArray());
        nums[27] = Word.U.fromSInt(82017764);
        strs[27] = Word.U.fromArray("leaf?\0".toCharArray());
        nums[28] = Word.U.fromSInt(51492426);
        strs[28] = Word.U.fromArray("<<\0".toCharArray());
        nums[29] = Word.U.fromSInt(110526492);
        strs[29] = Word.U.fromArray("maple\0".toCharArray());
        nums[30] = Word.U.fromSInt(937628703);
        strs[30] = Word.U.fromArray("aldor\0".toCharArray());
        nums[31] = Word.U.fromSInt(159547867);
        strs[31] = Word.U.fromArray("fortran\0".toCharArray());
        nums[32] = Word.U.fromSInt(585283853);
        strs[32] = Word.U.fromArray("string\0".toCharArray());
        nums[33] = Word.U.fromSInt(200108);
        strs[33] = Word.U.fromArray("C\0".toCharArray());
        nums[34] = Word.U.fromSInt(318722390);
        strs[34] = Word.U.fromArray("is?\0".toCharArray());
        nums[35] = Word.U.fromSInt(306472243);
        strs[35] = Word.U.fromArray("apply\0".toCharArray());

        // Both size and nsize equal 36, the length of each array. Adding a symbol means updating
        // both arrays and all four counts.
        Record nums2 = new Record(FORMAT_5);
        nums2.setField(0, "size",   Value.U.fromSInt(36));
        nums2.setField(1, "nsize",  Value.U.fromSInt(36));
        nums2.setField(2, "values", (Value) Word.U.fromArray(nums));

        Record strs2 = new Record(FORMAT_5);
        strs2.setField(0, "size",   Value.U.fromSInt(36));
        strs2.setField(1, "nsize",  Value.U.fromSInt(36));
        strs2.setField(2, "values", (Value) Word.U.fromArray(strs));

        // Registration comes before any export lookup below that passes these numbers.
        ccall_XxWW(Clos.fromValue(Globals.getGlobal("rtAddStrings")), Word.U.fromRec(nums2), Word.U.fromRec(strs2));

        e.setField(9, "Symbol", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), symInit, 0));
        // Fields 9 and 16 hold the same domain. The lookup that follows reads the copy in field
        // 16.
        e.setField(16, "dom", (Value) Word.U.fromValue(e.getField(9, "Symbol")));
        e.setField(12, "<<", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                       ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                   Word.U.fromValue(e.getField(16, "dom")),
                                                   51492426,
                                                   618462235)));

        e.setField(8, "String", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), strInit, 0));
        // Field 17 mirrors String for the "=" lookup stored in field 15.
        e.setField(17, "dom", (Value) Word.U.fromValue(e.getField(8, "String")));

        // The List initialiser goes through rtDelayedInit!, unlike the rtLazyDomFrInit calls, and
        // the result is wrapped with the single-word getter.
        e.setField(7, "List", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                        ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), listInit, 0)));
        Clos sl = Clos.fromValue(e.getField(7, "List"));
        Env es = sl.getEnv();
        // ensure() is called on the environment of the List closure immediately after it is stored
        // in field 7.
        es.ensure();

        // This reads the global registered near the top of this method, so that registration
        // must stay earlier.
        e.setField(18, "dom", (Value) Word.U.fromValue(Globals.getGlobal("sit_extree_ExpressionTree_1068049137")));
        e.setField(13, "infix", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                          ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                      Word.U.fromValue(e.getField(18, "dom")),
                                                      495681579,
                                                      360696050)));
        e.setField(14, "lisp", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                         ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                     Word.U.fromValue(e.getField(18, "dom")),
                                                     683203164,
                                                     360696050)));

        e.setField(3, "MachineInteger", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), machineIntegerInit, 0));
        // Boolean must be set here before it is copied into field 23 below.
        e.setField(2, "Boolean", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), booleanInit, 0));

        // The category name is passed as a char array ending in '\0', like the symbol names. The
        // first closure is C1_ExpressionTreeOperator, which expects two arguments.
        Globals.setGlobal("sit_extree_ExpressionTreeOperator_662819091",
                          (Value) ccall_WxCCW(Clos.fromValue(Globals.getGlobal("categoryMake")),
                                      new Clos(env, C1_ExpressionTreeOperator),
                                      ccall_CxI(Clos.fromValue(Globals.getGlobal("rtConstSIntFn")), 772720658),
                                      ccall_WxA(Clos.fromValue(Globals.getGlobal("rtConstNameFn")),
                                                "ExpressionTreeOperator\0".toCharArray())));

        // OutputType and PrimitiveType are made with rtLazyCatFrInit. The other types use
        // rtLazyDomFrInit.
        e.setField(1, "OutputType", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), outputTypeInit, 0));
        e.setField(0, "PrimitiveType", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), primitiveTypeInit, 0));

        e.setField(6, "DoubleFloat", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), doubleFloatInit, 0));
        e.setField(4, "AldorInteger", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), integerInit, 0));
        e.setField(5, "SingleFloat", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), singleFloatInit, 0));

        // Field 23 is the domain that the "=" lookup in field 10 reads.
        e.setField(23, "dom", (Value) Word.U.fromValue(e.getField(2, "Boolean")));
        e.setField(10, "=", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                      ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                  Word.U.fromValue(e.getField(23, "dom")),
                                                  200102,
                                                  922589195)));

        // A second "=", this one taken from String through field 17, with a different third
        // argument from field 10.
        e.setField(15, "=", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                      ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                  Word.U.fromValue(e.getField(17, "dom")),
                                                  200102,
                                                  403248862)));

        // Fields 24 to 27 copy the four numeric types set above. Those must be assigned before
        // this point.
        e.setField(24, "dom", (Value) Word.U.fromValue(e.getField(5, "SingleFloat")));
        e.setField(25, "dom", (Value) Word.U.fromValue(e.getField(6, "DoubleFloat")));
        e.setField(26, "dom", (Value) Word.U.fromValue(e.getField(3, "MachineInteger")));
        e.setField(27, "dom", (Value) Word.U.fromValue(e.getField(4, "AldorInteger")));

        // Fields 11, 22, 21 and 19 all look up "<<" (51492426), each from a different numeric
        // domain in fields 26, 27, 25 and 24.
        e.setField(11, "<<", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                       ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                   Word.U.fromValue(e.getField(26, "dom")),
                                                   51492426,
                                                   740483275)));

        e.setField(22, "<<", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                       ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                   Word.U.fromValue(e.getField(27, "dom")),
                                                   51492426,
                                                   49485900)));

        e.setField(21, "<<", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                       ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                   Word.U.fromValue(e.getField(25, "dom")),
                                                   51492426,
                                                   473771729)));

        e.setField(19, "<<", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                       ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                   Word.U.fromValue(e.getField(24, "dom")),
                                                   51492426,
                                                   119824075)));

        // Unlike the other lookups, this uses lazyGetExport! and stores the result as returned,
        // with no std getter around it.
        e.setField(20, "0", (Value) ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                                        Word.U.fromValue(e.getField(25, "dom")),
                                        200089,
                                        813025748));

        // Every lookup from here to the end reads field 40, so this assignment must stay first
        // among them.
        e.setField(40, "dom", (Value) Word.U.fromValue(Globals.getGlobal("sit_extree_ExpressionTreeLeaf_620313328")));

        // The exports taken from field 40 below share the third argument 511714372, except
        // negative?, negate and "=".
        e.setField(34, "infix", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                          ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                      Word.U.fromValue(e.getField(40, "dom")),
                                                      495681579,
                                                      511714372)));

        e.setField(37, "tex", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                    Word.U.fromValue(e.getField(40, "dom")),
                                                    315786124,
                                                    511714372)));

        e.setField(31, "axiom", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                          ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                      Word.U.fromValue(e.getField(40, "dom")),
                                                      464828459,
                                                      511714372)));

        e.setField(36, "maple", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                          ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                      Word.U.fromValue(e.getField(40, "dom")),
                                                      110526492,
                                                      511714372)));

        e.setField(32, "C", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                      ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                  Word.U.fromValue(e.getField(40, "dom")),
                                                  200108,
                                                  511714372)));

        e.setField(33, "fortran", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                        Word.U.fromValue(e.getField(40, "dom")),
                                                        159547867,
                                                        511714372)));

        e.setField(35, "lisp", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                         ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                     Word.U.fromValue(e.getField(40, "dom")),
                                                     683203164,
                                                     511714372)));

        e.setField(30, "aldor", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                          ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                      Word.U.fromValue(e.getField(40, "dom")),
                                                      937628703,
                                                      511714372)));

        // negative? and negate use the single-word getter. The other exports from field 40 use the
        // two-word getter.
        e.setField(39, "negative?", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                              ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                          Word.U.fromValue(e.getField(40, "dom")),
                                                          424301635,
                                                          824858742)));

        e.setField(38, "negate", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                           ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                       Word.U.fromValue(e.getField(40, "dom")),
                                                       495655658,
                                                       534111974)));

        e.setField(28, "<<", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                       ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                   Word.U.fromValue(e.getField(40, "dom")),
                                                   51492426,
                                                   511714372)));

        // Last step. The "=" from field 40 uses its own third argument, which is different from
        // those of the "=" lookups stored in fields 10 and 15.
        e.setField(29, "=", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                      ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                  Word.U.fromValue(e.getField(40, "dom")),
                                                  200102,
                                                  878334737)));
    }

	/**
	 * Builds the level shared by the infix and lisp closures, registers three exports on p0_self,
	 * then stores the looked-up export in "name" (null when the domain lacks it).
	 */
	private void c1_ExpressionTreeOperator(Env m_0_env, Word p0_self, Word p1_dom) {
		Word t0 = null;
		Clos t1 = null;
		Clos t2 = null;
		Env m_0 = new Env(new EnvRecord(FORMAT_7), m_0_env);
		EnvRecord l_0 = m_0.level();
		EnvRecord l_10 = m_0_env.level();
		Word[] t5 = new Word[3];
		Word[] t6 = new Word[3];
		Word[] t7 = new Word[3];
		l_0.setField(0, "%", ((Value) p1_dom));
		// Both closures capture m_0 and read "name" each time they run, so they see the value
		// stored at the end of this method.
		t1 = new Clos(m_0, C2_infix);
		t2 = new Clos(m_0, C3_lisp);
		Clos.fromValue(l_10.getField(7, "List")).getEnv().ensure();
		// size and nsize are both 3, which matches the three entries each array receives below.
		Record t10 = new Record(FORMAT_5);
		t10.setField(0, "size", Value.U.fromSInt(3));
		t10.setField(1, "nsize", Value.U.fromSInt(3));
		t10.setField(2, "values", ((Value) Word.U.fromArray(t5)));
		Record t11 = new Record(FORMAT_5);
		t11.setField(0, "size", Value.U.fromSInt(3));
		t11.setField(1, "nsize", Value.U.fromSInt(3));
		t11.setField(2, "values", ((Value) Word.U.fromArray(t6)));
		Record t12 = new Record(FORMAT_5);
		t12.setField(0, "size", Value.U.fromSInt(3));
		t12.setField(1, "nsize", Value.U.fromSInt(3));
		t12.setField(2, "values", ((Value) Word.U.fromArray(t7)));
		// The arrays are still empty here and get filled just after this call. Entries at the same
		// index across t5, t6 and t7 describe one export, and t7 holds its value.
		ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), p0_self, t10, t11, t12);
		t5[0] = Word.U.fromSInt(51482908);
		t6[0] = Word.U.fromSInt(772720658);
		t7[0] = Word.U.fromValue(l_0.getField(0, "%"));
		t5[1] = Word.U.fromSInt(495681579);
		t6[1] = Word.U.fromSInt(154476935);
		t7[1] = Word.U.fromClos(t1);
		t5[2] = Word.U.fromSInt(683203164);
		t6[2] = Word.U.fromSInt(154476935);
		t7[2] = Word.U.fromClos(t2);
		// From pc -1, a failed domainTestExport! falls straight into case 1 with t0 null, so
		// "name" is then null rather than an error.
		int pc = -1;
		while (true)
			switch (pc) {
			case -1:
				if (ccall_BxWII(Clos
						.fromValue(Globals.getGlobal("domainTestExport!")), Word.U
						.fromValue(l_0.getField(0, "%")), 783167045, 162693356)) {
					pc = 0;
					continue;
				} else {
					t0 = null;
				}
			case 1:
				l_0.setField(1, "name", ((Value) t0));
				return;
			case 0:
				// The export is looked up lazily and forced here, so "name" holds the resolved
				// value.
				t0 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), ccall_WxWII(
						Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U
								.fromValue(l_0.getField(0, "%")), 783167045, 162693356));
				pc = 1;
				continue;
			default:
				continue;
			}
	}

	private Fn C2_infix = new Fn("C2_infix") {
		public Value ocall(Env env, Value... vals) {
			Word ret = sit_extree.this.c2_infix(env, Word.U.fromValue(vals[0]), Word
					.U
					.fromValue(vals[1]));
			return (Value) ret;
		}
	};

	// Writes the name, then "(", each element preceded by a blank, and ")".
	private Word c2_infix(Env m_env, Word p_port, Word p_x) {
		char t9 = '\0';
		char t16 = '\0';
		char t23 = '\0';
		boolean t6 = false;
		boolean t13 = false;
		boolean t20 = false;
		boolean t29 = false;
		Word t5 = null;
		Word t28 = null;
		Word t30_l = null;
		int t7 = 0;
		int t8 = 0;
		int t10 = 0;
		int t11 = 0;
		int t12 = 0;
		int t14 = 0;
		int t15 = 0;
		int t17 = 0;
		int t18 = 0;
		int t19 = 0;
		int t21 = 0;
		int t22 = 0;
		int t24 = 0;
		int t25 = 0;
		int t26 = 0;
		Env t0 = null;
		Env t2 = null;
		Clos t3 = null;
		Clos t4 = null;
		Env m_0 = m_env.parent();
		EnvRecord l_0 = m_env.level();
		EnvRecord l_10 = m_0.level();
		// ensure() is called on a closure's environment before any of its fields are read.
		Clos.fromValue(l_10.getField(12, "<<")).getEnv().ensure();
		t0 = Clos.fromValue(l_10.getField(12, "<<")).getEnv();
		Word t1 = Word.U.fromValue(l_0.getField(1, "name"));
		// t27 is the port returned after writing the name. "(" is written to it directly, and
		// p_port is only switched to it at case 27.
		Record t27 = (Record) ccall_WxWW(Clos.fromValue(t0.nthParent(2).level().getField(14,
				"<<")), p_port, t1);
		// Each literal is written one char at a time from a NUL-terminated array. For "(", t22 is
		// 0 and writes '('; cases 35 and 34 then raise it to 1, where '\0' moves on to case 27.
		int pc = -1;
		while (true) {
			l2: {
				l3: {
					l4: {
						switch (pc) {
						case -1:
						case 28:
							t25 = 0;
							break l3;
						case 0:
							if (((Record) t28).getField(0, "tag").toSInt() == 0) {
								pc = 1;
								continue;
							}
							throw new FoamException(103);
						case 1:
							t5 = ccall_WxWW(t3, p_port, Word.U.fromValue(((Record) t28).getField(1, "value")));
							p_port = t5;
							pc = 40;
							continue;
						case 2:
							t5 = ccall_WxWW(t4, p_port, Word.U.fromValue(((Record) t28).getField(1, "value")));
							p_port = t5;
							// The tag-1 branch advances the list here, and the tag-0 branch
							// advances it at case 40.
							t30_l = Word.U.fromValue(((Record) t30_l).getField(1, "next"));
							pc = 39;
							continue;
						case 3:
							break l4;
						case 4:
							t11 = 0;
							t12 = 5;
							t8 = t11;
							break;
						case 5:
							break;
						case 6:
							if (++t11 <= t10) {
								pc = 12;
								continue;
							}
							break l4;
						case 7:
							if (t10 <= ++t11) {
								pc = 13;
								continue;
							}
							pc = 3;
							continue;
						case 8:
							t11++;
							t12 = 3;
							t8 = t11;
							pc = 5;
							continue;
						case 9:
							if (++t11 <= t10) {
								pc = 14;
								continue;
							}
							pc = 3;
							continue;
						case 10:
							t12 = 5;
							t8 = t11;
							break;
						case 11:
							t11++;
							pc = 10;
							continue;
						case 12:
							t12 = 1;
							t8 = t11;
							pc = 5;
							continue;
						case 13:
							t12 = 2;
							t8 = t11;
							pc = 5;
							continue;
						case 14:
							t12 = 4;
							t8 = t11;
							pc = 5;
							continue;
						case 18:
							if (++t18 <= t17) {
								pc = 24;
								continue;
							}
						case 15:
							return p_port;
						case 16:
							t18 = 0;
						case 22:
							t19 = 5;
							t15 = t18;
						case 17:
							t16 = ")\0".toCharArray()[t15];
							t14 = t16;
							t13 = t14 == 0;
							if (t13) {
								pc = 15;
								continue;
							}
							ccall_XxW(Clos.fromValue(((Record) p_port).getField(0, "write")), Word.U.fromChar(t16));
							switch (t19) {
							case 0:
								pc = 16;
								continue;
							case 1:
								pc = 18;
								continue;
							case 2:
								pc = 19;
								continue;
							case 3:
								pc = 20;
								continue;
							case 4:
								pc = 21;
								continue;
							case 5:
								pc = 23;
								continue;
							default:
								continue;
							}
						case 19:
							if (t17 <= ++t18) {
								pc = 25;
								continue;
							}
							pc = 15;
							continue;
						case 20:
							t18++;
							t19 = 3;
							t15 = t18;
							pc = 17;
							continue;
						case 21:
							if (++t18 <= t17) {
								pc = 26;
								continue;
							}
							pc = 15;
							continue;
						case 23:
							t18++;
							pc = 22;
							continue;
						case 24:
							t19 = 1;
							t15 = t18;
							pc = 17;
							continue;
						case 25:
							t19 = 2;
							t15 = t18;
							pc = 17;
							continue;
						case 26:
							t19 = 4;
							t15 = t18;
							pc = 17;
							continue;
						case 30:
							if (++t25 <= t24) {
								pc = 36;
								continue;
							}
						case 27:
							p_port = Word.U.fromRec(t27);
							t30_l = p_x;
						case 39:
							// A null cell ends the elements, so an empty p_x writes the name
							// followed by "()".
							t29 = t30_l == null;
							if (t29) {
								pc = 16;
								continue;
							}
							// Each element is a tagged record with the tag in field 0 and the
							// payload in field 1.
							t28 = Word.U.fromValue(((Record) t30_l).getField(0, "elt"));
							Clos.fromValue(l_10.getField(13, "infix")).getEnv().ensure();
							t2 = Clos.fromValue(l_10.getField(13, "infix")).getEnv();
							t11 = 0;
							t12 = 5;
							t8 = t11;
							break;
						case 29:
							break l2;
						case 31:
							if (t24 <= ++t25) {
								pc = 37;
								continue;
							}
							pc = 27;
							continue;
						case 32:
							t25++;
							t26 = 3;
							t22 = t25;
							pc = 29;
							continue;
						case 33:
							if (++t25 <= t24) {
								pc = 38;
								continue;
							}
							pc = 27;
							continue;
						case 34:
							break l3;
						case 35:
							t25++;
							pc = 34;
							continue;
						case 36:
							t26 = 1;
							t22 = t25;
							pc = 29;
							continue;
						case 37:
							t26 = 2;
							t22 = t25;
							pc = 29;
							continue;
						case 38:
							t26 = 4;
							t22 = t25;
							pc = 29;
							continue;
						case 40:
							t30_l = Word.U.fromValue(((Record) t30_l).getField(1, "next"));
							pc = 39;
							continue;
						default:
							continue;
						}
						t9 = " \0".toCharArray()[t8];
						t7 = t9;
						t6 = t7 == 0;
						if (t6) {
							pc = 3;
							continue;
						}
						ccall_XxW(Clos.fromValue(((Record) p_port).getField(0, "write")), Word.U.fromChar(t9));
						switch (t12) {
						case 0:
							pc = 4;
							continue;
						case 1:
							pc = 6;
							continue;
						case 2:
							pc = 7;
							continue;
						case 3:
							pc = 8;
							continue;
						case 4:
							pc = 9;
							continue;
						case 5:
							pc = 11;
							continue;
						default:
							continue;
						}
					}
					// Tag 0 goes to the infix writer two levels up, and tag 1 goes to the one in
					// the switchon level. Each returns the port used for the next write.
					Clos.fromValue(t2.level().getField(0, "switchon")).getEnv().ensure();
					t3 = Clos.fromValue(t2.nthParent(2).level().getField(34, "infix"));
					t4 = Clos.fromValue(t2.level().getField(23, "infix"));
					if (((Record) t28).getField(0, "tag").toSInt() == 0) {
						pc = 0;
						continue;
					}
					if (((Record) t28).getField(0, "tag").toSInt() == 1) {
						pc = 2;
						continue;
					}
					// Any tag other than 0 or 1 stops the output with FoamException(103), possibly
					// after part of it has been written.
					throw new FoamException(103);
				}
				t26 = 5;
				t22 = t25;
			}
			t23 = "(\0".toCharArray()[t22];
			t21 = t23;
			t20 = t21 == 0;
			if (t20) {
				pc = 27;
				continue;
			}
			// This writes to t27 rather than p_port, because p_port still refers to the caller's
			// port until case 27.
			ccall_XxW(Clos.fromValue(t27.getField(0, "write")), Word.U.fromChar(t23));
			switch (t26) {
			case 0:
				pc = 28;
				continue;
			case 1:
				pc = 30;
				continue;
			case 2:
				pc = 31;
				continue;
			case 3:
				pc = 32;
				continue;
			case 4:
				pc = 33;
				continue;
			case 5:
				pc = 35;
				continue;
			default:
				continue;
			}
		}
	}

	private Fn C3_lisp = new Fn("C3_lisp") {
		public Value ocall(Env env, Value... vals) {
			Word ret = sit_extree.this.c3_lisp(env, Word.U.fromValue(vals[0]), Word
					.U
					.fromValue(vals[1]));
			return (Value) ret;
		}
	};

	// Writes "(", the name, each element preceded by a blank, and ")".
	private Word c3_lisp(Env m_env, Word p_port, Word p_x) {
		char t9 = '\0';
		char t16 = '\0';
		char t23 = '\0';
		boolean t6 = false;
		boolean t13 = false;
		boolean t20 = false;
		boolean t28 = false;
		Word t1 = null;
		Word t5 = null;
		Word t27 = null;
		Word t29_l = null;
		int t7 = 0;
		int t8 = 0;
		int t10 = 0;
		int t11 = 0;
		int t12 = 0;
		int t14 = 0;
		int t15 = 0;
		int t17 = 0;
		int t18 = 0;
		int t19 = 0;
		int t21 = 0;
		int t22 = 0;
		int t24 = 0;
		int t25 = 0;
		int t26 = 0;
		Env t0 = null;
		Env t2 = null;
		Clos t3 = null;
		Clos t4 = null;
		Env m_0 = m_env.parent();
		EnvRecord l_0 = m_env.level();
		EnvRecord l_10 = m_0.level();
		Clos.fromValue(l_10.getField(12, "<<")).getEnv().ensure();
		t0 = Clos.fromValue(l_10.getField(12, "<<")).getEnv();
		// Unlike infix, this writes "(" to the incoming port first, and the name follows at case
		// 15.
		int pc = -1;
		while (true) {
			switch (pc) {
			case -1:
			case 16:
				t18 = 0;
			case 22:
				t19 = 5;
				t15 = t18;
				break;
			case 0:
				if (((Record) t27).getField(0, "tag").toSInt() == 0) {
					pc = 1;
					continue;
				}
				throw new FoamException(103);
			case 1:
				t5 = ccall_WxWW(t3, p_port, Word.U.fromValue(((Record) t27).getField(1, "value")));
				p_port = t5;
				pc = 40;
				continue;
			case 2:
				t5 = ccall_WxWW(t4, p_port, Word.U.fromValue(((Record) t27).getField(1, "value")));
				p_port = t5;
			// Case 2 falls into this advance, while case 1 reaches it by setting pc to 40.
			case 40:
				t29_l = Word.U.fromValue(((Record) t29_l).getField(1, "next"));
				pc = 39;
				continue;
			case 6:
				if (++t11 <= t10) {
					pc = 12;
					continue;
				}
			case 3:
				Clos.fromValue(t2.level().getField(0, "switchon")).getEnv().ensure();
				t3 = Clos.fromValue(t2.nthParent(2).level().getField(35, "lisp"));
				t4 = Clos.fromValue(t2.level().getField(11, "lisp"));
				if (((Record) t27).getField(0, "tag").toSInt() == 0) {
					pc = 0;
					continue;
				}
				if (((Record) t27).getField(0, "tag").toSInt() == 1) {
					pc = 2;
					continue;
				}
				// Any tag other than 0 or 1 stops the output with FoamException(103).
				throw new FoamException(103);
			case 18:
				if (++t18 <= t17) {
					pc = 24;
					continue;
				}
			case 15:
				// "name" is the value stored by ExpressionTreeOperator. The port returned by "<<"
				// replaces p_port for all later writes.
				t1 = Word.U.fromValue(l_0.getField(1, "name"));
				p_port = ccall_WxWW(Clos.fromValue(t0.nthParent(2).level().getField(14, "<<")), p_port, t1);
				t29_l = p_x;
			case 39:
				// An empty p_x gives "(" then the name then ")".
				t28 = t29_l == null;
				if (t28) {
					pc = 28;
					continue;
				}
				t27 = Word.U.fromValue(((Record) t29_l).getField(0, "elt"));
				Clos.fromValue(l_10.getField(14, "lisp")).getEnv().ensure();
				t2 = Clos.fromValue(l_10.getField(14, "lisp")).getEnv();
			case 4:
				t11 = 0;
			case 10:
				t12 = 5;
				t8 = t11;
			case 5:
				t9 = " \0".toCharArray()[t8];
				t7 = t9;
				t6 = t7 == 0;
				if (t6) {
					pc = 3;
					continue;
				}
				ccall_XxW(Clos.fromValue(((Record) p_port).getField(0, "write")), Word.U.fromChar(t9));
				switch (t12) {
				case 0:
					pc = 4;
					continue;
				case 1:
					pc = 6;
					continue;
				case 2:
					pc = 7;
					continue;
				case 3:
					pc = 8;
					continue;
				case 4:
					pc = 9;
					continue;
				case 5:
					pc = 11;
					continue;
				default:
					continue;
				}
			case 7:
				if (t10 <= ++t11) {
					pc = 13;
					continue;
				}
				pc = 3;
				continue;
			case 8:
				t11++;
				t12 = 3;
				t8 = t11;
				pc = 5;
				continue;
			case 9:
				if (++t11 <= t10) {
					pc = 14;
					continue;
				}
				pc = 3;
				continue;
			case 11:
				t11++;
				pc = 10;
				continue;
			case 12:
				t12 = 1;
				t8 = t11;
				pc = 5;
				continue;
			case 13:
				t12 = 2;
				t8 = t11;
				pc = 5;
				continue;
			case 14:
				t12 = 4;
				t8 = t11;
				pc = 5;
				continue;
			case 17:
				break;
			case 19:
				if (t17 <= ++t18) {
					pc = 25;
					continue;
				}
				pc = 15;
				continue;
			case 20:
				t18++;
				t19 = 3;
				t15 = t18;
				pc = 17;
				continue;
			case 21:
				if (++t18 <= t17) {
					pc = 26;
					continue;
				}
				pc = 15;
				continue;
			case 23:
				t18++;
				pc = 22;
				continue;
			case 24:
				t19 = 1;
				t15 = t18;
				pc = 17;
				continue;
			case 25:
				t19 = 2;
				t15 = t18;
				pc = 17;
				continue;
			case 26:
				t19 = 4;
				t15 = t18;
				pc = 17;
				continue;
			case 30:
				if (++t25 <= t24) {
					pc = 36;
					continue;
				}
			case 27:
				return p_port;
			case 28:
				t25 = 0;
			case 34:
				t26 = 5;
				t22 = t25;
			case 29:
				t23 = ")\0".toCharArray()[t22];
				t21 = t23;
				t20 = t21 == 0;
				if (t20) {
					pc = 27;
					continue;
				}
				ccall_XxW(Clos.fromValue(((Record) p_port).getField(0, "write")), Word.U.fromChar(t23));
				switch (t26) {
				case 0:
					pc = 28;
					continue;
				case 1:
					pc = 30;
					continue;
				case 2:
					pc = 31;
					continue;
				case 3:
					pc = 32;
					continue;
				case 4:
					pc = 33;
					continue;
				case 5:
					pc = 35;
					continue;
				default:
					continue;
				}
			case 31:
				if (t24 <= ++t25) {
					pc = 37;
					continue;
				}
				pc = 27;
				continue;
			case 32:
				t25++;
				t26 = 3;
				t22 = t25;
				pc = 29;
				continue;
			case 33:
				if (++t25 <= t24) {
					pc = 38;
					continue;
				}
				pc = 27;
				continue;
			case 35:
				t25++;
				pc = 34;
				continue;
			case 36:
				t26 = 1;
				t22 = t25;
				pc = 29;
				continue;
			case 37:
				t26 = 2;
				t22 = t25;
				pc = 29;
				continue;
			case 38:
				t26 = 4;
				t22 = t25;
				pc = 29;
				continue;
			default:
				continue;
			}
			t16 = "(\0".toCharArray()[t15];
			t14 = t16;
			t13 = t14 == 0;
			if (t13) {
				pc = 15;
				continue;
			}
			ccall_XxW(Clos.fromValue(((Record) p_port).getField(0, "write")), Word.U.fromChar(t16));
			switch (t19) {
			case 0:
				pc = 16;
				continue;
			case 1:
				pc = 18;
				continue;
			case 2:
				pc = 19;
				continue;
			case 3:
				pc = 20;
				continue;
			case 4:
				pc = 21;
				continue;
			case 5:
				pc = 23;
				continue;
			default:
				continue;
			}
		}
	}

	/**
	 * Registers the domain's name and hash, then returns the closure for the next level. m_0 has
	 * no level record of its own.
	 */
	private Clos c4_addLevel0(Env m_0_env, Word p0_domain) {
		Env m_0 = new Env(null, m_0_env);
		// The name is passed to rtConstNameFn as a NUL-terminated char array.
		ccall_WxWW(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), p0_domain, ccall_WxA(
				Clos.fromValue(Globals.getGlobal("rtConstNameFn")),
				"ExpressionTreeLeaf\0".toCharArray()));
		ccall_WxWI(Clos.fromValue(Globals.getGlobal("domainAddHash!")), p0_domain, 990465434);
		return new Clos(m_0, C5_addLevel1);
	}

	private Fn C5_addLevel1 = new Fn("C5_addLevel1") {
		public Value ocall(Env env, Value... vals) {
			Word ret = sit_extree.this.c5_addLevel1(env, Word.U.fromValue(vals[0]), Word
					.U
					.fromValue(vals[1]));
			return (Value) ret;
		}
	};

    private Fn C9_leaf = new Fn("C9_leaf") {
        @Override
        public Value ocall(Env env, Value... vals) {
            // Only vals[0] is read, so extra arguments are ignored and an empty vals array throws
            // ArrayIndexOutOfBoundsException.
            Word ret = c9_leaf(env, Word.U.fromValue(vals[0]));
            return (Value)ret;
        }
    };

    private Fn C10_leaf = new Fn("C10_leaf") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = c10_leaf(env, Word.U.fromValue(vals[0]));
            return (Value)ret;
        }
    };

    private Fn C11_leaf = new Fn("C11_leaf") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = c11_leaf(env, Word.U.fromValue(vals[0]));
            return (Value)ret;
        }
    };

    private Fn C12_leaf = new Fn("C12_leaf") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = c12_leaf(env, Word.U.fromValue(vals[0]));
            return (Value)ret;
        }
    };

    private Fn C13_leaf = new Fn("C13_leaf") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = c13_leaf(env, Word.U.fromValue(vals[0]));
            return (Value)ret;
        }
    };

    private Fn C14_machineInteger_QMARK_ = new Fn("C14_machineInteger_QMARK_") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = c14_machineInteger_QMARK_(env, Word.U.fromValue(vals[0]));
            return (Value)ret;
        }
    };

    private Fn C15_integer_QMARK_ = new Fn("C15_integer_QMARK_") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = c15_integer_QMARK_(env, Word.U.fromValue(vals[0]));
            return (Value)ret;
        }
    };

    private Fn C16_doubleFloat_QMARK_ = new Fn("C16_doubleFloat_QMARK_") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = c16_doubleFloat_QMARK_(env, Word.U.fromValue(vals[0]));
            return (Value)ret;
        }
    };

    private Fn C17_singleFloat_QMARK_ = new Fn("C17_singleFloat_QMARK_") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = c17_singleFloat_QMARK_(env, Word.U.fromValue(vals[0]));
            return (Value)ret;
        }
    };

    private Fn C18_boolean_QMARK_ = new Fn("C18_boolean_QMARK_") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = c18_boolean_QMARK_(env, Word.U.fromValue(vals[0]));
            return (Value)ret;
        }
    };

    private Fn C19_boolean = new Fn("C19_boolean") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = c19_boolean(env, Word.U.fromValue(vals[0]));
            return (Value)ret;
        }
    };

    private Fn C20_integer = new Fn("C20_integer") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = c20_integer(env, Word.U.fromValue(vals[0]));
            return (Value)ret;
        }
    };

    private Fn C21__LT__LT_ = new Fn("C21__LT__LT_") {
        @Override
        public Value ocall(Env env, Value... vals) {
            // The two-argument export; vals must hold at least two entries.
            Word ret = c21__LT__LT_(env,
                                    Word.U.fromValue(vals[0]),
                                    Word.U.fromValue(vals[1]));
            return (Value)ret;
        }
    };

    /**
     * Fills a freshly made domain with its 36 exports and its default category, then returns the
     * same domain object.
     */
    private Word c5_addLevel1(Env outerEnv,
                              Word domain,
                              Word hashcode) {
        // These start at zero only to satisfy definite assignment; each is overwritten before it
        // is read.
        int leafHash0 = 0, leafHash1 = 0, leafHash2 = 0, leafHash3 = 0;
        int leafHash4 = 0, leafHash5 = 0, leafHash6 = 0;
        int predicateHash = 0, integerHash = 0, outputHash = 0, stringHash = 0;
        int symbolHash = 0, doubleFloatHash = 0, singleFloatHash = 0;
        int machineIntegerHash = 0, equalsHash = 0, negateHash = 0, sampleHash = 0;
        Env env = new Env(new EnvRecord(FORMAT_10), outerEnv);
        EnvRecord level = env.level();

        // 35 operations at indices 0 to 34, plus the sample at index 35; all three arrays must
        // keep this one length.
        Word[] exports_values = new Word[36];
        Word[] exports_hashes = new Word[36];
        Word[] exports_closures = new Word[36];
        // Taken before the defaults are added, because it is passed as the last argument of
        // domainAddDefaults!.
        Word dispatch =
            ccall_WxW(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")),
                      domain);

        // Every type hash below is read back from slot 37, so a different hash code changes every
        // export hash.
        level.setField(37, "", Value.U.fromSInt(hashcode.toSInt()));

        // The seven leaf closures fill slots 29 to 35 in order, so export index i (0 to 6) reads
        // slot 29 + i.
        level.setField(29, "leaf", new Clos(env, C7_leaf));
        level.setField(30, "leaf", new Clos(env, C8_leaf));
        level.setField(31, "leaf", new Clos(env, C9_leaf));
        level.setField(32, "leaf", new Clos(env, C10_leaf));
        level.setField(33, "leaf", new Clos(env, C11_leaf));
        level.setField(34, "leaf", new Clos(env, C12_leaf));
        level.setField(35, "leaf", new Clos(env, C13_leaf));
        // From here slots count down, so export index i from 7 to 32 reads slot 35 - i; negative?
        // and negate sit in slots 1 and 0 but export at 33 and 34.
        level.setField(28, "machineInteger?", new Clos(env, C14_machineInteger_QMARK_));
        level.setField(27, "integer?", new Clos(env, C15_integer_QMARK_));
        level.setField(26, "doubleFloat?", new Clos(env, C16_doubleFloat_QMARK_));
        level.setField(25, "singleFloat?", new Clos(env, C17_singleFloat_QMARK_));
        level.setField(24, "boolean?", new Clos(env, C18_boolean_QMARK_));
        level.setField(23, "boolean", new Clos(env, C19_boolean));
        level.setField(22, "integer", new Clos(env, C20_integer));
        level.setField(21, "<<", new Clos(env, C21__LT__LT_));
        level.setField(20, "tex", new Clos(env, C22_tex));
        level.setField(19, "maple", new Clos(env, C23_maple));
        level.setField(18, "axiom", new Clos(env, C24_axiom));
        level.setField(17, "aldor", new Clos(env, C25_aldor));
        level.setField(16, "infix", new Clos(env, C26_infix));
        level.setField(15, "fortran", new Clos(env, C27_fortran));
        level.setField(14, "texParen?", new Clos(env, C28_texParen_QMARK_));
        level.setField(13, "string", new Clos(env, C29_string));
        level.setField(12, "string?", new Clos(env, C30_string_QMARK_));
        level.setField(11, "symbol", new Clos(env, C31_symbol));
        level.setField(10, "symbol?", new Clos(env, C32_symbol_QMARK_));
        level.setField(9, "float?", new Clos(env, C33_float_QMARK_));
        level.setField(8, "doubleFloat", new Clos(env, C34_doubleFloat));
        level.setField(7, "singleFloat", new Clos(env, C35_singleFloat));
        level.setField(6, "machineInteger", new Clos(env, C36_machineInteger));
        level.setField(5, "C", new Clos(env, C37_C));
        level.setField(4, "lisp", new Clos(env, C38_lisp));
        level.setField(3, "=", new Clos(env, C39__EQ_));
        level.setField(2, "str", new Clos(env, C40_str));
        level.setField(1, "negative?", new Clos(env, C41_negative_QMARK_));
        level.setField(0, "negate", new Clos(env, C42_negate));

        // Type hashes of the exported operations, derived from the domain's hash code
        leafHash0 = foamj.Math.hashCombine(level.getField(37, "").toSInt(), 796932504);
        leafHash1 = foamj.Math.hashCombine(level.getField(37, "").toSInt(), 943760733);
        leafHash2 = foamj.Math.hashCombine(level.getField(37, "").toSInt(), 990578338);
        leafHash3 = foamj.Math.hashCombine(level.getField(37, "").toSInt(), 512110924);
        leafHash4 = foamj.Math.hashCombine(level.getField(37, "").toSInt(), 962982603);
        leafHash5 = foamj.Math.hashCombine(level.getField(37, "").toSInt(), 134790492);
        leafHash6 = foamj.Math.hashCombine(level.getField(37, "").toSInt(), 615754348);
        // argHash and mapHash are shared parts: most operation hashes below reuse mapHash with a
        // different outer constant.
        int argHash = foamj.Math.hashCombine(level.getField(37, "").toSInt(), 51489085);
        int mapHash = foamj.Math.hashCombine(32236, argHash);
        predicateHash = foamj.Math.hashCombine(740244383, mapHash);
        integerHash = foamj.Math.hashCombine(857429164, mapHash);
        // The output operations use their own inner constant, not argHash, so their hash is not
        // built on mapHash.
        outputHash = foamj.Math.hashCombine(182752316,
                foamj.Math.hashCombine(32236, foamj.Math.hashCombine(level.getField(37, "").toSInt(), 102896482)));
        stringHash = foamj.Math.hashCombine(585242861, mapHash);
        symbolHash = foamj.Math.hashCombine(162693356, mapHash);
        doubleFloatHash = foamj.Math.hashCombine(813025748, mapHash);
        singleFloatHash = foamj.Math.hashCombine(189518043, mapHash);
        machineIntegerHash = foamj.Math.hashCombine(33717313, mapHash);
        // Unlike the predicates, equality puts the hash code between 32236 and argHash, giving a
        // hash distinct from predicateHash despite the same outer constant.
        equalsHash = foamj.Math.hashCombine(740244383,
                foamj.Math.hashCombine(32236, foamj.Math.hashCombine(level.getField(37, "").toSInt(), argHash)));
        // The hash code itself is the outer value here, not a constant.
        negateHash = foamj.Math.hashCombine(level.getField(37, "").toSInt(), mapHash);
        // The sample's hash is the raw hash code with nothing combined.
        sampleHash = level.getField(37, "").toSInt();

        // All three tables report size and nsize from exports_values.length, so they describe 36
        // entries each.
        Record exports    = new Record(FORMAT_5);
        exports   .setField(0, "size", Value.U.fromSInt(exports_values.length));
        exports   .setField(1, "nsize", Value.U.fromSInt(exports_values.length));
        exports   .setField(2, "values", (Value)Word.U.fromArray(exports_values));
        Record exports_hs = new Record(FORMAT_5);
        exports_hs.setField(0, "size", Value.U.fromSInt(exports_values.length));
        exports_hs.setField(1, "nsize", Value.U.fromSInt(exports_values.length));
        exports_hs.setField(2, "values", (Value)Word.U.fromArray(exports_hashes));
        Record exports_cs = new Record(FORMAT_5);
        exports_cs.setField(0, "size", Value.U.fromSInt(exports_values.length));
        exports_cs.setField(1, "nsize", Value.U.fromSInt(exports_values.length));
        exports_cs.setField(2, "values", (Value)Word.U.fromArray(exports_closures));

        // Arguments go as values, hashes, closures; swapping two records would pair names with the
        // wrong hashes or closures.
        ccall_XxWRRR(
            Clos.fromValue(Globals.getGlobal("domainAddExports!")),
            domain, exports, exports_hs, exports_cs);

        // The category is built from C6, which runs later with a child of env and reads this
        // level's parent for its parents.
        ccall_WxWWW(
            Clos.fromValue(Globals.getGlobal("domainAddDefaults!")),
            domain,
            ccall_WxCCW(
                Clos.fromValue(Globals.getGlobal("categoryMake")),
                new Clos(env, C6_sit__extree),
                ccall_CxI(
                    Clos.fromValue(Globals.getGlobal("rtConstSIntFn")),
                    990465434),
                ccall_WxA(
                    Clos.fromValue(Globals.getGlobal("rtConstNameFn")),
                    "ExpressionTreeLeaf\0".toCharArray())),
            dispatch
        );

        // The export tables are filled in after they have been registered
        exports_values[0] = Word.U.fromSInt(682380348);
        // All seven leaf entries share the same value and differ only in their hash, so a lookup
        // tells them apart by hash alone.
        exports_hashes [0] = Word.U.fromSInt(leafHash0);
        exports_closures[0] = Word.U.fromClos(Clos.fromValue(level.getField(29, "leaf")));
        exports_values[1] = Word.U.fromSInt(682380348);
        exports_hashes [1] = Word.U.fromSInt(leafHash1);
        exports_closures[1] = Word.U.fromClos(Clos.fromValue(level.getField(30, "leaf")));
        exports_values[2] = Word.U.fromSInt(682380348);
        exports_hashes [2] = Word.U.fromSInt(leafHash2);
        exports_closures[2] = Word.U.fromClos(Clos.fromValue(level.getField(31, "leaf")));
        exports_values[3] = Word.U.fromSInt(682380348);
        exports_hashes [3] = Word.U.fromSInt(leafHash3);
        exports_closures[3] = Word.U.fromClos(Clos.fromValue(level.getField(32, "leaf")));
        exports_values[4] = Word.U.fromSInt(682380348);
        exports_hashes [4] = Word.U.fromSInt(leafHash4);
        exports_closures[4] = Word.U.fromClos(Clos.fromValue(level.getField(33, "leaf")));
        exports_values[5] = Word.U.fromSInt(682380348);
        exports_hashes [5] = Word.U.fromSInt(leafHash5);
        exports_closures[5] = Word.U.fromClos(Clos.fromValue(level.getField(34, "leaf")));
        exports_values[6] = Word.U.fromSInt(682380348);
        exports_hashes [6] = Word.U.fromSInt(leafHash6);
        exports_closures[6] = Word.U.fromClos(Clos.fromValue(level.getField(35, "leaf")));
        exports_values[7] = Word.U.fromSInt(510345481);
        // predicateHash is shared by every entry whose name ends in '?' and by boolean at index
        // 12.
        exports_hashes [7] = Word.U.fromSInt(predicateHash);
        exports_closures[7] = Word.U.fromClos(Clos.fromValue(level.getField(28, "machineInteger?")));
        exports_values[8] = Word.U.fromSInt(542436981);
        exports_hashes [8] = Word.U.fromSInt(predicateHash);
        exports_closures[8] = Word.U.fromClos(Clos.fromValue(level.getField(27, "integer?")));
        exports_values[9] = Word.U.fromSInt(584696220);
        exports_hashes [9] = Word.U.fromSInt(predicateHash);
        exports_closures[9] = Word.U.fromClos(Clos.fromValue(level.getField(26, "doubleFloat?")));
        exports_values[10] = Word.U.fromSInt(789363107);
        exports_hashes [10] = Word.U.fromSInt(predicateHash);
        exports_closures[10] = Word.U.fromClos(Clos.fromValue(level.getField(25, "singleFloat?")));
        exports_values[11] = Word.U.fromSInt(704370279);
        exports_hashes [11] = Word.U.fromSInt(predicateHash);
        exports_closures[11] = Word.U.fromClos(Clos.fromValue(level.getField(24, "boolean?")));
        exports_values[12] = Word.U.fromSInt(646936511);
        exports_hashes [12] = Word.U.fromSInt(predicateHash);
        exports_closures[12] = Word.U.fromClos(Clos.fromValue(level.getField(23, "boolean")));
        exports_values[13] = Word.U.fromSInt(477900237);
        exports_hashes [13] = Word.U.fromSInt(integerHash);
        exports_closures[13] = Word.U.fromClos(Clos.fromValue(level.getField(22, "integer")));
        exports_values[14] = Word.U.fromSInt(51492426);
        // outputHash is shared by <<, tex, maple, axiom, aldor, infix, fortran, C and lisp.
        exports_hashes [14] = Word.U.fromSInt(outputHash);
        exports_closures[14] = Word.U.fromClos(Clos.fromValue(level.getField(21, "<<")));
        exports_values[15] = Word.U.fromSInt(315786124);
        exports_hashes [15] = Word.U.fromSInt(outputHash);
        exports_closures[15] = Word.U.fromClos(Clos.fromValue(level.getField(20, "tex")));
        exports_values[16] = Word.U.fromSInt(110526492);
        exports_hashes [16] = Word.U.fromSInt(outputHash);
        exports_closures[16] = Word.U.fromClos(Clos.fromValue(level.getField(19, "maple")));
        exports_values[17] = Word.U.fromSInt(464828459);
        exports_hashes [17] = Word.U.fromSInt(outputHash);
        exports_closures[17] = Word.U.fromClos(Clos.fromValue(level.getField(18, "axiom")));
        exports_values[18] = Word.U.fromSInt(937628703);
        exports_hashes [18] = Word.U.fromSInt(outputHash);
        exports_closures[18] = Word.U.fromClos(Clos.fromValue(level.getField(17, "aldor")));
        exports_values[19] = Word.U.fromSInt(495681579);
        exports_hashes [19] = Word.U.fromSInt(outputHash);
        exports_closures[19] = Word.U.fromClos(Clos.fromValue(level.getField(16, "infix")));
        exports_values[20] = Word.U.fromSInt(159547867);
        exports_hashes [20] = Word.U.fromSInt(outputHash);
        exports_closures[20] = Word.U.fromClos(Clos.fromValue(level.getField(15, "fortran")));
        exports_values[21] = Word.U.fromSInt(484097335);
        exports_hashes [21] = Word.U.fromSInt(predicateHash);
        exports_closures[21] = Word.U.fromClos(Clos.fromValue(level.getField(14, "texParen?")));
        exports_values[22] = Word.U.fromSInt(585283853);
        exports_hashes [22] = Word.U.fromSInt(stringHash);
        exports_closures[22] = Word.U.fromClos(Clos.fromValue(level.getField(13, "string")));
        exports_values[23] = Word.U.fromSInt(6209973);
        exports_hashes [23] = Word.U.fromSInt(predicateHash);
        exports_closures[23] = Word.U.fromClos(Clos.fromValue(level.getField(12, "string?")));
        exports_values[24] = Word.U.fromSInt(263020812);
        exports_hashes [24] = Word.U.fromSInt(symbolHash);
        exports_closures[24] = Word.U.fromClos(Clos.fromValue(level.getField(11, "symbol")));
        exports_values[25] = Word.U.fromSInt(584022708);
        exports_hashes [25] = Word.U.fromSInt(predicateHash);
        exports_closures[25] = Word.U.fromClos(Clos.fromValue(level.getField(10, "symbol?")));
        exports_values[26] = Word.U.fromSInt(353667275);
        exports_hashes [26] = Word.U.fromSInt(predicateHash);
        exports_closures[26] = Word.U.fromClos(Clos.fromValue(level.getField(9, "float?")));
        exports_values[27] = Word.U.fromSInt(865159156);
        exports_hashes [27] = Word.U.fromSInt(doubleFloatHash);
        exports_closures[27] = Word.U.fromClos(Clos.fromValue(level.getField(8, "doubleFloat")));
        exports_values[28] = Word.U.fromSInt(911823099);
        exports_hashes [28] = Word.U.fromSInt(singleFloatHash);
        exports_closures[28] = Word.U.fromClos(Clos.fromValue(level.getField(7, "singleFloat")));
        exports_values[29] = Word.U.fromSInt(607801953);
        exports_hashes [29] = Word.U.fromSInt(machineIntegerHash);
        exports_closures[29] = Word.U.fromClos(Clos.fromValue(level.getField(6, "machineInteger")));
        exports_values[30] = Word.U.fromSInt(200108);
        exports_hashes [30] = Word.U.fromSInt(outputHash);
        exports_closures[30] = Word.U.fromClos(Clos.fromValue(level.getField(5, "C")));
        exports_values[31] = Word.U.fromSInt(683203164);
        exports_hashes [31] = Word.U.fromSInt(outputHash);
        exports_closures[31] = Word.U.fromClos(Clos.fromValue(level.getField(4, "lisp")));
        exports_values[32] = Word.U.fromSInt(200102);
        exports_hashes [32] = Word.U.fromSInt(equalsHash);
        exports_closures[32] = Word.U.fromClos(Clos.fromValue(level.getField(3, "=")));
        exports_values[33] = Word.U.fromSInt(424301635);
        exports_hashes [33] = Word.U.fromSInt(predicateHash);
        exports_closures[33] = Word.U.fromClos(Clos.fromValue(level.getField(1, "negative?")));
        exports_values[34] = Word.U.fromSInt(495655658);
        exports_hashes [34] = Word.U.fromSInt(negateHash);
        exports_closures[34] = Word.U.fromClos(Clos.fromValue(level.getField(0, "negate")));

        // Same shape as the record c7_leaf builds: tag 1 with the word 1 as value.
        Record sample = new Record(FORMAT_9);
        sample.setField(0, "tag", Value.U.fromSInt(1));
        sample.setField(1, "value", (Value)Word.U.fromSInt(1));
        // The sample must be in slot 36 before index 35 is filled, since that entry reads it back
        // from there.
        level.setField(36, "sample", (Value)Word.U.fromRec(sample));

        exports_values[35] = Word.U.fromSInt(255806968);
        exports_hashes [35] = Word.U.fromSInt(sampleHash);
        // This entry holds the sample record itself, not a closure, hence fromValue rather than
        // fromClos.
        exports_closures[35] = Word.U.fromValue(level.getField(36, "sample"));

        return domain;
    }

    private Fn C6_sit__extree = new Fn ("C6_sit__extree") {
        @Override
        public Value ocall(Env env, Value... vals) {
            c6_sit__extree(env,
                           Word.U.fromValue(vals[0]),
                           Word.U.fromValue(vals[1]));
            // c6_sit__extree returns nothing, so the wrapper always yields null.
            return null;
        }
    };

    /**
     * Sets up the category: it adds no exports of its own and two parents. env must sit two levels
     * below the record whose slot 1 holds OutputType and slot 0 PrimitiveType.
     */
    private void c6_sit__extree(Env env, Word self, Word dom) {
        Env level2Env = env.parent();
        Env level1Env = level2Env.parent();
        EnvRecord level1Record = level1Env.level();

        // Zero-length arrays, matching the size and nsize of 0 written below.
        Word[] exports = new Word[0];
        Word[] exportTags = new Word[0];
        Word[] exportHashes = new Word[0];
        Word[] parents = new Word[2];
        Record exportsFlat = new Record (FORMAT_5);
        exportsFlat.setField(0, "size", Value.U.fromSInt(0));
        exportsFlat.setField(1, "nsize", Value.U.fromSInt(0));
        exportsFlat.setField(2, "values", (Value)Word.U.fromArray(exports));
        Record exportTagsFlat = new Record (FORMAT_5);
        exportTagsFlat.setField(0, "size", Value.U.fromSInt(0));
        exportTagsFlat.setField(1, "nsize", Value.U.fromSInt(0));
        exportTagsFlat.setField(2, "values", (Value)Word.U.fromArray(exportTags));
        Record exportHashesFlat = new Record (FORMAT_5);
        exportHashesFlat.setField(0, "size", Value.U.fromSInt(0));
        exportHashesFlat.setField(1, "nsize", Value.U.fromSInt(0));
        exportHashesFlat.setField(2, "values", (Value)Word.U.fromArray(exportHashes));
        ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("categoryAddExports!")),
                    self, exportsFlat, exportTagsFlat, exportHashesFlat);

        // Parent order is OutputType first, then PrimitiveType.
        parents[0] = Word.U.fromValue(level1Record.getField(1, "OutputType"));
        parents[1] = Word.U.fromValue(level1Record.getField(0, "PrimitiveType"));
        Record parentsFlat = new Record (FORMAT_5);
        parentsFlat.setField(0, "size", Value.U.fromSInt(parents.length)); // size
        parentsFlat.setField(1, "nsize", Value.U.fromSInt(parents.length)); // nsize
        parentsFlat.setField(2, "values", (Value)Word.U.fromArray(parents)); // values
        // Unlike categoryAddExports!, this call also receives dom.
        ccall_WxWRW(Clos.fromValue(Globals.getGlobal("categoryAddParents!")),
                    self, parentsFlat, dom);
    }

    private Fn C7_leaf = new Fn("C7_leaf") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = c7_leaf(env, Word.U.fromValue(vals[0]));
            return (Value)ret;
        }
    };

    /**
     * Builds a tag-1 record around n; n is stored as given, with no check, so a null n is stored
     * as null.
     */
    private Word c7_leaf(Env env, Word n) {
        Record leafRecord = new Record(FORMAT_9);
        leafRecord.setField(0, "tag", Value.U.fromSInt(1));
        leafRecord.setField(1, "value", (Value)n);
        return Word.U.fromRec(leafRecord);
    }

    private Fn C8_leaf = new Fn("C8_leaf") {
        @Override
        public Value ocall(Env env, Value... vals) {
            Word ret = c8_leaf(env, Word.U.fromValue(vals[0]));
            return (Value)ret;
        }
    };

    private Word c8_leaf(Env env, Word x) {
        Record rec = new Record(FORMAT_9);
        rec.setField(0, "tag", Value.U.fromSInt(2));
        rec.setField(1, "value", (Value) x);
        Word R;
        R = Word.U.fromRec(rec);
        return R;
    }

    private Word c9_leaf(Env env, Word x) {
        Record rec = new Record(FORMAT_9);
        rec.setField(0, "tag", Value.U.fromSInt(3));
        rec.setField(1, "value", (Value) x);
        Word R;
        R = Word.U.fromRec(rec);
        return R;
    }

    private Word c10_leaf(Env env, Word n) {
        Record rec = new Record(FORMAT_9);
        rec.setField(0, "tag", Value.U.fromSInt(4));
        rec.setField(1, "value", (Value) n);
        Word R;
        R = Word.U.fromRec(rec);
        return R;
    }

    private Word c11_leaf(Env env, Word b) {
        Record rec = new Record(FORMAT_9);
        rec.setField(0, "tag", Value.U.fromSInt(0));
        rec.setField(1, "value", (Value) b);
        Word R;
        R = Word.U.fromRec(rec);
        return R;
    }

    private Word c12_leaf(Env env, Word s) {
        Record rec = new Record(FORMAT_9);
        rec.setField(0, "tag", Value.U.fromSInt(5));
        rec.setField(1, "value", (Value) s);
        Word R;
        R = Word.U.fromRec(rec);
        return R;
    }

    private Word c13_leaf(Env env, Word s) {
        Record rec = new Record(FORMAT_9);
        rec.setField(0, "tag", Value.U.fromSInt(6));
        rec.setField(1, "value", (Value) s);
        Word R;
        R = Word.U.fromRec(rec);
        return R;
    }

    private Word c14_machineInteger_QMARK_(Env env, Word x) {
        Word R;
        R = Word.U.fromBool(((Record) x).getField(0, "tag").toSInt() == 1);
        return R;
    }

    private Word c15_integer_QMARK_(Env env, Word x) {
        Word R;
        R = Word.U.fromBool(((Record) x).getField(0, "tag").toSInt() == 4);
        return R;
    }

    private Word c16_doubleFloat_QMARK_(Env env, Word x) {
        Word R;
        R = Word.U.fromBool(((Record) x).getField(0, "tag").toSInt() == 3);
        return R;
    }

    private Word c17_singleFloat_QMARK_(Env env, Word x) {
        Word R;
        R = Word.U.fromBool(((Record) x).getField(0, "tag").toSInt() == 2);
        return R;
    }

    private Word c18_boolean_QMARK_(Env env, Word x) {
        Word R;
        R = Word.U.fromBool(((Record) x).getField(0, "tag").toSInt() == 0);
        return R;
    }

    private Word c19_boolean(Env env, Word x) {
        Word R;
        CheckTag: {
            if (((Record) x).getField(0, "tag").toSInt() == 0) {
                R = Word.U.fromValue(((Record) x).getField(1, "value"));
                break CheckTag;
            }
            throw new FoamException(103);
        }
        return R;
    }

    private Word c20_integer(Env env, Word x) {
        Word R;
        CheckTag: {
            if (((Record) x).getField(0, "tag").toSInt() == 4) {
                R = Word.U.fromValue(((Record) x).getField(1, "value"));
                break CheckTag;
            }
            throw new FoamException(103);
        }
        return R;
    }

    private Word c21__LT__LT_(Env env, Word out, Word x) {
        Word R;
        EnvRecord level = env.level();
        R = ccall_WxWWWW(Clos.fromValue(level.getField(2, "str")), out, x, Word.U.fromArray("\"\u0000".toCharArray()),
                Word.U.fromArray("\"\u0000".toCharArray()));
        return R;
    }

    private Fn C22_tex = new Fn("C22_tex") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c22_tex(env, Word.U.fromValue(vals_[0]), Word.U.fromValue(vals_[1]));
            return (Value) ret;
        }
    };

    private Word c22_tex(Env env, Word out, Word x) {
        Word R;
        EnvRecord level = env.level();
        R = ccall_WxWWWW(Clos.fromValue(level.getField(2, "str")), out, x, Word.U.fromArray("``\u0000".toCharArray()),
                Word.U.fromArray("''\u0000".toCharArray()));
        return R;
    }

    private Fn C23_maple = new Fn("C23_maple") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c23_maple(env, Word.U.fromValue(vals_[0]), Word.U.fromValue(vals_[1]));
            return (Value) ret;
        }
    };

    private Word c23_maple(Env env, Word out, Word x) {
        Word R;
        EnvRecord level = env.level();
        R = ccall_WxWWWW(Clos.fromValue(level.getField(2, "str")), out, x, Word.U.fromArray("`\u0000".toCharArray()),
                Word.U.fromArray("`\u0000".toCharArray()));
        return R;
    }

    private Fn C24_axiom = new Fn("C24_axiom") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c24_axiom(env, Word.U.fromValue(vals_[0]), Word.U.fromValue(vals_[1]));
            return (Value) ret;
        }
    };

    private Word c24_axiom(Env env, Word out, Word x) {
        Word R;
        EnvRecord level = env.level();
        R = ccall_WxWWWW(Clos.fromValue(level.getField(2, "str")), out, x, Word.U.fromArray("\"\u0000".toCharArray()),
                Word.U.fromArray("\"\u0000".toCharArray()));
        return R;
    }

    private Fn C25_aldor = new Fn("C25_aldor") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c25_aldor(env, Word.U.fromValue(vals_[0]), Word.U.fromValue(vals_[1]));
            return (Value) ret;
        }
    };

    private Word c25_aldor(Env env, Word out, Word x) {
        Word R;
        EnvRecord level = env.level();
        R = ccall_WxWWWW(Clos.fromValue(level.getField(2, "str")), out, x, Word.U.fromArray("\"\u0000".toCharArray()),
                Word.U.fromArray("\"\u0000".toCharArray()));
        return R;
    }

    private Fn C26_infix = new Fn("C26_infix") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c26_infix(env, Word.U.fromValue(vals_[0]), Word.U.fromValue(vals_[1]));
            return (Value) ret;
        }
    };

    private Word c26_infix(Env env, Word out, Word x) {
        Word R;
        EnvRecord level = env.level();
        R = ccall_WxWWWW(Clos.fromValue(level.getField(2, "str")), out, x, Word.U.fromArray("\"\u0000".toCharArray()),
                Word.U.fromArray("\"\u0000".toCharArray()));
        return R;
    }

    private Fn C27_fortran = new Fn("C27_fortran") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c27_fortran(env, Word.U.fromValue(vals_[0]), Word.U.fromValue(vals_[1]));
            return (Value) ret;
        }
    };

    private Word c27_fortran(Env env, Word out, Word x) {
        Word R;
        EnvRecord level = env.level();
        R = ccall_WxWW(Clos.fromValue(level.getField(5, "C")), out, x);
        return R;
    }

    private Fn C28_texParen_QMARK_ = new Fn("C28_texParen_QMARK_") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c28_texParen_QMARK_(env, Word.U.fromValue(vals_[0]));
            return (Value) ret;
        }
    };

    private Word c28_texParen_QMARK_(Env env, Word x) {
        Word R;
        R = Word.U.fromBool(false);
        return R;
    }

    private Fn C29_string = new Fn("C29_string") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c29_string(env, Word.U.fromValue(vals_[0]));
            return (Value) ret;
        }
    };

    private Word c29_string(Env env, Word x) {
        Word R;
        CheckTag: {
            if (((Record) x).getField(0, "tag").toSInt() == 5) {
                R = Word.U.fromValue(((Record) x).getField(1, "value"));
                break CheckTag;
            }
            throw new FoamException(103);
        }
        return R;
    }

    private Fn C30_string_QMARK_ = new Fn("C30_string_QMARK_") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c30_string_QMARK_(env, Word.U.fromValue(vals_[0]));
            return (Value) ret;
        }
    };

    private Word c30_string_QMARK_(Env env, Word x) {
        Word R;
        R = Word.U.fromBool(((Record) x).getField(0, "tag").toSInt() == 5);
        return R;
    }

    private Fn C31_symbol = new Fn("C31_symbol") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c31_symbol(env, Word.U.fromValue(vals_[0]));
            return (Value) ret;
        }
    };

    private Word c31_symbol(Env env, Word x) {
        Word R;
        CheckTag: {
            if (((Record) x).getField(0, "tag").toSInt() == 6) {
                R = Word.U.fromValue(((Record) x).getField(1, "value"));
                break CheckTag;
            }
            throw new FoamException(103);
        }
        return R;
    }

    private Fn C32_symbol_QMARK_ = new Fn("C32_symbol_QMARK_") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c32_symbol_QMARK_(env, Word.U.fromValue(vals_[0]));
            return (Value) ret;
        }
    };

    private Word c32_symbol_QMARK_(Env env, Word x) {
        Word R;
        R = Word.U.fromBool(((Record) x).getField(0, "tag").toSInt() == 6);
        return R;
    }

    private Fn C33_float_QMARK_ = new Fn("C33_float_QMARK_") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c33_float_QMARK_(env, Word.U.fromValue(vals_[0]));
            return (Value) ret;
        }
    };

    private Word c33_float_QMARK_(Env env, Word x) {
        Word R;
        R = Word.U.fromBool(false);
        return R;
    }

    private Fn C34_doubleFloat = new Fn("C34_doubleFloat") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c34_doubleFloat(env, Word.U.fromValue(vals_[0]));
            return (Value) ret;
        }
    };

    private Word c34_doubleFloat(Env env, Word x) {
        Word R;
        CheckTag: {
            if (((Record) x).getField(0, "tag").toSInt() == 3) {
                R = Word.U.fromValue(((Record) x).getField(1, "value"));
                break CheckTag;
            }
            throw new FoamException(103);
        }
        return R;
    }

    private Fn C35_singleFloat = new Fn("C35_singleFloat") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c35_singleFloat(env, Word.U.fromValue(vals_[0]));
            return (Value) ret;
        }
    };

    private Word c35_singleFloat(Env env, Word x) {
        Word R;
        CheckTag: {
            if (((Record) x).getField(0, "tag").toSInt() == 2) {
                R = Word.U.fromValue(((Record) x).getField(1, "value"));
                break CheckTag;
            }
            throw new FoamException(103);
        }
        return R;
    }

    private Fn C36_machineInteger = new Fn("C36_machineInteger") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c36_machineInteger(env, Word.U.fromValue(vals_[0]));
            return (Value) ret;
        }
    };

    private Word c36_machineInteger(Env env, Word x) {
        Word R;
        CheckTag: {
            if (((Record) x).getField(0, "tag").toSInt() == 1) {
                R = Word.U.fromValue(((Record) x).getField(1, "value"));
                break CheckTag;
            }
            throw new FoamException(103);
        }
        return R;
    }

    private Fn C37_C = new Fn("C37_C") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c37_C(env, Word.U.fromValue(vals_[0]), Word.U.fromValue(vals_[1]));
            return (Value) ret;
        }
    };

    // Boolean leaves are written as "1" or "0"; every other leaf goes through "str" in double quotes.
    private Word c37_C(Env env, Word out, Word x) {
        char oneChar = '\0';
        char zeroChar = '\0';
        boolean oneAtEnd = false;
        boolean zeroAtEnd = false;
        Word R = null;
        Word written = null;
        int oneCode = 0;
        int oneIndex = 0;
        int oneLimit = 0;
        int onePos = 0;
        int oneResume = 0;
        int zeroCode = 0;
        int zeroIndex = 0;
        int zeroLimit = 0;
        int zeroPos = 0;
        int zeroResume = 0;

        EnvRecord level = env.level();
        int state = -1;
        while (true) {
            switch (state) {
            case -1:
                if (((Record) x).getField(0, "tag").toSInt() == 0) {
                    state = 0;
                    continue;
                }
                R = ccall_WxWWWW(Clos.fromValue(level.getField(2, "str")), out, x,
                        Word.U.fromArray("\"\u0000".toCharArray()), Word.U.fromArray("\"\u0000".toCharArray()));
                return R;
            case 0:
                if (((Record) x).getField(0, "tag").toSInt() == 0) {
                    state = 3;
                    continue;
                }
                throw new FoamException(103);
            case 1:
                return R;
            case 2:
                break;
            case 3:
                if (Word.U.fromValue(((Record) x).getField(1, "value")).toBool()) {
                    state = 5;
                    continue;
                }
            case 17:
                zeroPos = 0;
            case 23:
                zeroResume = 5;
                zeroIndex = zeroPos;
            case 18:
                zeroChar = "0\u0000".toCharArray()[zeroIndex];
                zeroCode = zeroChar;
                zeroAtEnd = zeroCode == 0;
                if (zeroAtEnd) {
                    state = 16;
                    continue;
                }
                ccall_XxW(Clos.fromValue(((Record) out).getField(0, "write")), Word.U.fromChar(zeroChar));
                switch (zeroResume) {
                case 0:
                    state = 17;
                    continue;
                case 1:
                    state = 19;
                    continue;
                case 2:
                    state = 20;
                    continue;
                case 3:
                    state = 21;
                    continue;
                case 4:
                    state = 22;
                    continue;
                case 5:
                    state = 24;
                    continue;
                default:
                    continue;
                }
            case 7:
                if (++onePos <= oneLimit) {
                    state = 13;
                    continue;
                }
            case 4:
                written = out;
                state = 2;
                continue;
            case 5:
                onePos = 0;
            case 11:
                oneResume = 5;
                oneIndex = onePos;
            case 6:
                oneChar = "1\u0000".toCharArray()[oneIndex];
                oneCode = oneChar;
                oneAtEnd = oneCode == 0;
                if (oneAtEnd) {
                    state = 4;
                    continue;
                }
                ccall_XxW(Clos.fromValue(((Record) out).getField(0, "write")), Word.U.fromChar(oneChar));
                switch (oneResume) {
                case 0:
                    state = 5;
                    continue;
                case 1:
                    state = 7;
                    continue;
                case 2:
                    state = 8;
                    continue;
                case 3:
                    state = 9;
                    continue;
                case 4:
                    state = 10;
                    continue;
                case 5:
                    state = 12;
                    continue;
                default:
                    continue;
                }
            case 8:
                if (oneLimit <= ++onePos) {
                    state = 14;
                    continue;
                }
                state = 4;
                continue;
            case 9:
                onePos++;
                oneResume = 3;
                oneIndex = onePos;
                state = 6;
                continue;
            case 10:
                if (++onePos <= oneLimit) {
                    state = 15;
                    continue;
                }
                state = 4;
                continue;
            case 12:
                onePos++;
                state = 11;
                continue;
            case 13:
                oneResume = 1;
                oneIndex = onePos;
                state = 6;
                continue;
            case 14:
                oneResume = 2;
                oneIndex = onePos;
                state = 6;
                continue;
            case 15:
                oneResume = 4;
                oneIndex = onePos;
                state = 6;
                continue;
            case 19:
                if (++zeroPos <= zeroLimit) {
                    state = 25;
                    continue;
                }
            case 16:
                written = out;
                break;
            case 20:
                if (zeroLimit <= ++zeroPos) {
                    state = 26;
                    continue;
                }
                state = 16;
                continue;
            case 21:
                zeroPos++;
                zeroResume = 3;
                zeroIndex = zeroPos;
                state = 18;
                continue;
            case 22:
                if (++zeroPos <= zeroLimit) {
                    state = 27;
                    continue;
                }
                state = 16;
                continue;
            case 24:
                zeroPos++;
                state = 23;
                continue;
            case 25:
                zeroResume = 1;
                zeroIndex = zeroPos;
                state = 18;
                continue;
            case 26:
                zeroResume = 2;
                zeroIndex = zeroPos;
                state = 18;
                continue;
            case 27:
                zeroResume = 4;
                zeroIndex = zeroPos;
                state = 18;
                continue;
            default:
                continue;
            }
            R = written;
            state = 1;
        }
    }

    private Fn C38_lisp = new Fn("C38_lisp") {
        public Value ocall(Env env, Value... vals_) {
            Word ret = c38_lisp(env, Word.U.fromValue(vals_[0]), Word.U.fromValue(vals_[1]));
            return (Value) ret;
        }
    };

  // Writes t or nil for a boolean constant; any other constant goes through str, wrapped in double quotes.
  private Word c38_lisp(Env _env0, Word out, Word lisp) { 
    EnvRecord _env = _env0.level();
    int tmp13 = ((Record) lisp).getField(0, "tag").toSInt();
    if ((tmp13 == 0)) {
      int tmp = ((Record) lisp).getField(0, "tag").toSInt();
      if ((tmp == 0)) {
	boolean value = Word.U.fromValue(((Record) lisp).getField(1, "value")).toBool();
	if (value) {
	  String tmp1 = "t"+'\u0000';
	  int i = 0;
	  char[] _array = tmp1.toCharArray();
	  while (true) {
	    char c = _array[i];
	    int cc = c; 
	    if ((cc == 0)) {
	      break;
	    }
	    final int _i = i;
	    final char _c = c;
	    ccall_XxW(Clos.fromValue(((Record) out).getField(0, "write")), Word.U.fromChar(_c));
	    i = _i + 1;
	  }
	}
	else {
	  String tmp2 = "nil"+'\u0000';
	  int i = 0;
	  char[] _array = tmp2.toCharArray();
	  while (true) {
	    char c = _array[i];
	    int cc = c; 
	    if ((cc == 0)) {
	      break;
	    }
	    final int _i = i;
	    final char _c = c;
	    ccall_XxW(Clos.fromValue(((Record) out).getField(0, "write")), Word.U.fromChar(_c));
	    i = _i + 1;
	  }
	}
	return out;
      }
      else {
	throw new FoamException(103);
      }
    }
    else {
      return ccall_WxWWWW(Clos.fromValue(_env.getField(2, "str")), out, lisp, Word.U.fromArray("\"\u0000".toCharArray()), Word.U.fromArray("\"\u0000".toCharArray()));
    }
  } 

  private Fn C39__EQ_ = new Fn("C39__EQ_") { public Value ocall(Env _env0, Value ... value) {return (Value) c39__EQ_(_env0, Word.U.fromValue(value[0]),Word.U.fromValue(value[1]));}}; 

  // Two constants are equal when they have the same tag and equal values.
  private Word c39__EQ_(Env _env0, Word a, Word b) { 
    EnvRecord _env = _env0.parent().parent().level();
    Word ans; 
    int tmp12 = ((Record) a).getField(0, "tag").toSInt();
    if ((tmp12 == 4)) {
      BigInteger va = Word.U.fromValue(((Record) a).getField(1, "value")).toBInt();
      int tag = ((Record) b).getField(0, "tag").toSInt();
      if ((tag == 4)) {
	BigInteger vb = Word.U.fromValue(((Record) b).getField(1, "value")).toBInt();
	ans = Word.U.fromBool(!foamj.Math.ne(vb,va));
      }
      else {
	ans = Word.U.fromBool(false);
      }
    }
    else {
      int tmp11 = ((Record) a).getField(0, "tag").toSInt();
      if ((tmp11 == 1)) {
	int va = Word.U.fromValue(((Record) a).getField(1, "value")).toSInt();
	int tag = ((Record) b).getField(0, "tag").toSInt();
	if ((tag == 1)) {
	  int vb = Word.U.fromValue(((Record) b).getField(1, "value")).toSInt();
	  ans = Word.U.fromBool((vb == va));
	}
	else {
	  ans = Word.U.fromBool(false);
	}
      }
      else {
	int tmp10 = ((Record) a).getField(0, "tag").toSInt();
	if ((tmp10 == 3)) {
	  Record va = (Record) Word.U.fromValue(((Record) a).getField(1, "value"));
	  int tag = ((Record) b).getField(0, "tag").toSInt();
	  if ((tag == 3)) {
	    Record vb = (Record) Word.U.fromValue(((Record) b).getField(1, "value"));
	    ans = Word.U.fromBool((vb.getField(0, "float").toDFlo() == va.getField(0, "float").toDFlo()));
	  }
	  else {
	    ans = Word.U.fromBool(false);
	  }
	}
	else {
	  int tmp9 = ((Record) a).getField(0, "tag").toSInt();
	  if ((tmp9 == 2)) {
	    float va = Word.U.fromValue(((Record) a).getField(1, "value")).toSFlo();
	    int tag = ((Record) b).getField(0, "tag").toSInt();
	    if ((tag == 2)) {
	      float vb = Word.U.fromValue(((Record) b).getField(1, "value")).toSFlo();
	      ans = Word.U.fromBool((vb == va));
	    }
	    else {
	      ans = Word.U.fromBool(false);
	    }
	  }
	  else {
	    int tmp8 = ((Record) a).getField(0, "tag").toSInt();
	    if ((tmp8 == 5)) {
	      int tag = ((Record) b).getField(0, "tag").toSInt();
	      if ((tag == 5)) {
		Clos.fromValue(_env.getField(15, "=")).getEnv().ensure();
		Env _h = Clos.fromValue(_env.getField(15, "=")).getEnv();
		char[] va = (char[]) Word.U.toArray(Word.U.fromValue(((Record) a).getField(1, "value")));
		char[] vb = (char[]) Word.U.toArray(Word.U.fromValue(((Record) b).getField(1, "value")));
		// lengths of the two null-terminated strings
		int sa = 0;
		int sb;
		{
		  char ca = va[sa];
		  int ai = ca;
		  while ((ai != 0)) {
		    final int _sa = sa;
		    sa = _sa + 1;
		    ca = va[sa];
		    ai = ca;
		  }
		  sb = 0;
		  char cb = vb[sb];
		  int bi = cb;
		  while ((bi != 0)) {
		    final int _sb = sb;
		    sb = _sb + 1;
		    cb = vb[sb];
		    bi = cb;
		  }
		}
		if ((sa == sb)) {
		  ans = Word.U.fromBool(true);
		  for (int i = 0, limit18 = sa - 1; i <= limit18;) {
		    final int _i = i;
		    if (ccall_WxWW(Clos.fromValue(_h.nthParent(2).level().getField(16, "~=")), Word.U.fromChar(va[_i]), Word.U.fromChar(vb[_i])).toBool()) {
		      ans = Word.U.fromBool(false); break;
		    }
		    i = _i + 1;
		  }
		}
		else {
		  ans = Word.U.fromBool(false);
		}
	      }
	      else {
		ans = Word.U.fromBool(false);
	      }
	    }
	    else {
	      int tmp7 = ((Record) a).getField(0, "tag").toSInt();
	      if ((tmp7 == 6)) {
		Word va = Word.U.fromValue(((Record) a).getField(1, "value"));
		int tag = ((Record) b).getField(0, "tag").toSInt();
		if ((tag == 6)) {
		  Word vb = Word.U.fromValue(((Record) b).getField(1, "value"));
		  if ((vb == va)) {
		    ans = Word.U.fromBool(true);
		  }
		  else {
		    ans = Word.U.fromBool(false);
		  }
		}
		else {
		  ans = Word.U.fromBool(false);
		}
	      }
	      else if ((tmp7 == 0)) {
		int tag = ((Record) b).getField(0, "tag").toSInt();
		if ((tag == 0) && ccall_WxWW(Clos.fromValue(_env.getField(10, "=")), Word.U.fromValue(((Record) a).getField(1, "value")), Word.U.fromValue(((Record) b).getField(1, "value"))).toBool()) {
		  ans = Word.U.fromBool(true);
		}
		else {
		  ans = Word.U.fromBool(false);
		}
	      }
	      else 
		ans = Word.U.fromBool(false); 
	    }
	  }
	}
      }
    }
    return ans;
  } 

  private Fn C40_str = new Fn("C40_str") { public Value ocall(Env _env0, Value ... value) {return (Value) c40_str(_env0, Word.U.fromValue(value[0]),Word.U.fromValue(value[1]),Word.U.fromValue(value[2]),Word.U.fromValue(value[3]));}}; 

    /**
     * Writes node to out by its tag and returns out for tags 0, 1, 4, 5 and 6, or the delegated
     * writer's result for tags 2 and 3. The body is a jump table: target names the next case,
     * continue jumps there, fall-through between cases is part of the flow, and break leaves the
     * switch to pass literalResult on as the result.
     */
    private Word c40_str(Env env, Word out, Word node, Word open, Word close) {
    	char closeChar = '\0';
    	char openChar = '\0';
    	char valueChar = '\0';
    	char charArrayChar = '\0';
    	Record intDigits = null;
    	Record intDigitNode = null;
    	Record intDigitNode2 = null;
    	Record fracDigits = null;
    	Record fracDigitNode = null;
    	Record fracDigitNode2 = null;
    	boolean upper = false;
    	boolean closeEnd = false;
    	boolean openEnd = false;
    	boolean valueEnd = false;
    	boolean charEnd = false;
    	boolean headNull = false;
    	boolean fracHeadNull = false;
    	Word result = null;
    	Word tagResult = null;
    	Word literalResult = null;
    	Word afterOpen = null;
    	Word afterChar = null;
    	Word afterSelf = null;
    	Word fracValue = null;
    	Word intValue = null;
    	Word intEndWord = null;
    	Word intPrefix = null;
    	Word intRemWord = null;
    	Word intQuot = null;
    	Word intRem = null;
    	Word intDigitWord = null;
    	Word intSignWord = null;
    	Word intFirstDigitWord = null;
    	Word intFinal = null;
    	Word intTail = null;
    	Word fracEndWord = null;
    	Word fracPrefix = null;
    	Word fracRemWord = null;
    	Word fracQuot = null;
    	Word fracRem = null;
    	Word fracDigitWord = null;
    	Word fracSignWord = null;
    	Word fracFirstDigitWord = null;
    	Word fracFinal = null;
    	Word fracTail = null;
    	Word fracBase = null;
    	int boolCode = 0;
    	int closeCodeInt = 0;
    	int closeIndex = 0;
    	int closeLen = 0;
    	int closeI = 0;
    	int closeSwitch = 0;
    	int openCodeInt = 0;
    	int openIndex = 0;
    	int openLen = 0;
    	int openI = 0;
    	int openSwitch = 0;
    	int valueCodeInt = 0;
    	int valueIndex = 0;
    	int valueLen = 0;
    	int valueI = 0;
    	int valueSwitch = 0;
    	int charCodeInt = 0;
    	int charIndex = 0;
    	int charLen = 0;
    	int charI = 0;
    	int charSwitch = 0;
    	int intDigitInt = 0;
    	int intDigitInt2 = 0;
    	int intDigitInt3 = 0;
    	int intDigitInt4 = 0;
    	int fracDigitInt = 0;
    	int fracDigitInt2 = 0;
    	int fracDigitInt3 = 0;
    	int fracDigitInt4 = 0;
    	Object charArray = null;
    	Env charEnv = null;
    	Env fracEnv = null;
    	Env intEnv = null;
    	Env intPrintEnv = null;
    	Env fracPrintEnv = null;
    	// The writer closures for tags 1, 2, 3, 4 and 6 are fields 11, 19, 21, 22 and 12 of the
    	// level two environments up.
    	Env parentEnv = env.parent();
    	Env grandParentEnv = parentEnv.parent();
    	EnvRecord level = grandParentEnv.level();
    	int target = -1;
    	while (true) {
    		switch (target) {
    		case -1:
    			// Dispatch on the node's tag.
    			if (((Record)node).getField(0, "tag").toSInt() == 1) {
    				target = 0;
    				continue;
    			}
    			if (((Record)node).getField(0, "tag").toSInt() == 2) {
    				target = 2;
    				continue;
    			}
    			if (((Record)node).getField(0, "tag").toSInt() == 3) {
    				target = 4;
    				continue;
    			}
    			if (((Record)node).getField(0, "tag").toSInt() == 4) {
    				target = 6;
    				continue;
    			}
    			if (((Record)node).getField(0, "tag").toSInt() == 0) {
    				target = 8;
    				continue;
    			}
    			if (((Record)node).getField(0, "tag").toSInt() == 6) {
    				target = 10;
    				continue;
    			}
    			if (((Record)node).getField(0, "tag").toSInt() == 5) {
    				target = 32;
    				continue;
    			}
    			// Any tag outside 0 to 6 ends in FoamException(103); nothing is written for it.
    			throw new FoamException(103);
    		case 0:
    			// The closure's environment is ensured before its level is read for the print
    			// closure in case 18.
    			Clos.fromValue(level.getField(11, "<<")).getEnv().ensure();
    			intEnv = Clos.fromValue(level.getField(11, "<<")).getEnv();
    			// Each branch tests the tag again before reading the variant's value field; a
    			// mismatch throws the same FoamException(103).
    			if (((Record)node).getField(0, "tag").toSInt() == 1) {
    				target = 18;
    				continue;
    			}
    			throw new FoamException(103);
    		case 1:
    			return result;
    		case 2:
    			if (((Record)node).getField(0, "tag").toSInt() == 2) {
    				target = 14;
    				continue;
    			}
    			throw new FoamException(103);
    		case 3:
    			result = tagResult;
    			return result;
    		case 4:
    			if (((Record)node).getField(0, "tag").toSInt() == 3) {
    				target = 19;
    				continue;
    			}
    			throw new FoamException(103);
    		case 5:
    			break;
    		case 6:
    			Clos.fromValue(level.getField(22, "<<")).getEnv().ensure();
    			fracEnv = Clos.fromValue(level.getField(22, "<<")).getEnv();
    			if (((Record)node).getField(0, "tag").toSInt() == 4) {
    				target = 17;
    				continue;
    			}
    			throw new FoamException(103);
    		case 7:
    			literalResult = afterOpen;                                                                              // literalResult := afterOpen
    			break;
    		case 8:
    			if (((Record)node).getField(0, "tag").toSInt() == 0) {
    				target = 15;
    				continue;
    			}
    			throw new FoamException(103);
    		case 9:
    			afterOpen = afterChar;                                                                                  // afterOpen := afterChar
    			literalResult = afterOpen;
    			break;
    		case 10:
    			Clos.fromValue(level.getField(12, "<<")).getEnv().ensure();
    			charEnv = Clos.fromValue(level.getField(12, "<<")).getEnv();
    			if (((Record)node).getField(0, "tag").toSInt() == 6) {
    				target = 16;
    				continue;
    			}
    			throw new FoamException(103);
    		case 11:
    			afterChar = afterSelf;                                                                                  // afterChar := afterSelf
    			afterOpen = afterChar;
    			literalResult = afterOpen;
    			break;
    		case 12:
    			boolCode = 84;
    			target = 13;
    			continue;
    		case 15:
    			// Booleans are written as 'T' or 'F'.
    			upper = Word.U.fromValue(((Record)node).getField(1, "value")).toBool();
    			if (upper) {
    				target = 12;
    				continue;
    			}
    			// Falls through into case 13 with 'F' (70); the true branch reaches case 13
    			// through case 12 with 'T' (84).
    			boolCode = 70;
    		case 13:
    			ccall_XxW(Clos.fromValue(((Record)out).getField(0, "write")), Word.U.fromChar((char)boolCode));
    			afterChar = out;
    			target = 9;
    			continue;
    		case 14:
    			// Tag 2 returns whatever the field 19 writer returns, not out.
    			tagResult = ccall_WxWW(Clos.fromValue(level.getField(19, "<<")), out,
    					Word.U.fromValue(((Record)node).getField(1, "value")));
    			target = 3;
    			continue;
    		case 16:
    			charArray = Word.U.toArray(Word.U.fromValue(((Record)node).getField(1, "value")));
    			Clos.fromValue(charEnv.nthParent(2).level().getField(14, "<<")).getEnv().ensure();
    		case 55:
    			charI = 0;                                                                                              // charI := 0
    		case 61:
    			// charSwitch stays 5 on this path, so each write goes on at case 62, which
    			// advances charI and reads the next index.
    			charSwitch = 5;
    			charIndex = charI;
    		case 56:
    			// Writes a zero-terminated character array one character at a time.
    			charArrayChar = ((char[])charArray)[charIndex];
    			charCodeInt = charArrayChar;
    			// The array must hold a '\0': the loop has no length bound, so without one
    			// charIndex runs past the end and Java throws ArrayIndexOutOfBoundsException.
    			charEnd = charCodeInt == 0;
    			if (charEnd) {
    				target = 54;
    				continue;
    			}
    			ccall_XxW(Clos.fromValue(((Record)out).getField(0, "write")), Word.U.fromChar(charArrayChar));
    			switch (charSwitch) {
    			case 0:
    				target = 55;
    				continue;
    			case 1:
    				target = 57;
    				continue;
    			case 2:
    				target = 58;
    				continue;
    			case 3:
    				target = 59;
    				continue;
    			case 4:
    				target = 60;
    				continue;
    			case 5:
    				target = 62;
    				continue;
    			default:
    				continue;
    			}
    		case 17:
    			fracValue = Word.U.fromValue(((Record)node).getField(1, "value"));
    			Clos.fromValue(fracEnv.level().getField(54, "print")).getEnv().ensure();
    			fracPrintEnv = Clos.fromValue(fracEnv.level().getField(54, "print")).getEnv();
    			fracTail = fracValue;                                                                                   // fracTail := fracValue
    			// The divisor here is a big-integer word holding 10; the tag 1 branch passes a
    			// small-integer word instead.
    			fracBase = Word.U.fromBInt(BigInteger.valueOf(10L));
    			// Zero is written as a lone '0' in case 76, because the digit loop would stop at
    			// once and write nothing.
    			if (ccall_WxW(Clos.fromValue(fracPrintEnv.level().getField(10, "zero?")), fracValue).toBool()) {
    				target = 76;
    				continue;
    			}
    			fracDigits = null;                                                                                      // fracDigits := nil
    			// The zero constant is forced through lazyForceImport before the comparison;
    			// negative values go to case 78 for the sign.
    			if (ccall_WxWW(Clos.fromValue(fracPrintEnv.level().getField(15, "<")), fracValue,
    					ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
    					Word.U.fromValue(fracPrintEnv.level().getField(6, "0")))).toBool()) {
    				target = 78;
    				continue;
    			}
    		case 79:
    			{
    				// The loop ends when the tail reaches zero; case 80 then writes the list from
    				// its head.
    				if (ccall_WxW(Clos.fromValue(fracPrintEnv.level().getField(10, "zero?")), fracTail).toBool()) {
    					target = 80;
    					continue;
    				}
    				MultiRecord fracQr = ccall_WWxWW(Clos.fromValue(fracPrintEnv.level().getField(19, "divide")), fracTail, fracBase);
    				fracQuot = Word.U.fromValue(fracQr.getField(0, ""));                                                // fracQuot := fracQr.'0
    				fracRem = Word.U.fromValue(fracQr.getField(1, ""));                                                 // fracRem := fracQr.'1
    				fracTail = fracQuot;                                                                                // fracTail := fracQuot
    				fracDigitNode2 = new Record(FORMAT_41);
    				// Digits below 10 map to '0'..'9', others to lower-case letters.
    				if (ccall_WxWW(Clos.fromValue(fracPrintEnv.level().getField(15, "<")), fracRem,
    						ccall_WxW(Clos.fromValue(fracPrintEnv.level().getField(17, "coerce")), Word.U.fromSInt(10)))
    						.toBool()) {
    					target = 82;
    					continue;
    				}
    				// Remainder 10 gives 10 + 87 = 97, 'a'; a remainder of 7 goes to case 82 and
    				// gives 7 + 48 = 55, '7'.
    				fracDigitInt2 = ccall_WxW(Clos.fromValue(fracPrintEnv.level().getField(18, "machine")),
    						ccall_WxWW(Clos.fromValue(fracPrintEnv.level().getField(7, "+")), fracRem,
    						ccall_WxW(Clos.fromValue(fracPrintEnv.level().getField(17, "coerce")), Word.U.fromSInt(87))))
    						.toSInt();
    				fracDigitWord = Word.U.fromChar((char)fracDigitInt2);
    			}
    		case 83:
    			// Digits are pushed on a list, so they come out most significant first.
    			fracDigitNode2.setField(0, "digit", (Value)fracDigitWord);
    			fracDigitNode2.setField(1, "next", (Value)Word.U.fromRec(fracDigits));
    			fracDigits = fracDigitNode2;
    			target = 79;
    			continue;
    		case 18:
    			intValue = Word.U.fromValue(((Record)node).getField(1, "value"));
    			Clos.fromValue(intEnv.level().getField(62, "print")).getEnv().ensure();
    			intPrintEnv = Clos.fromValue(intEnv.level().getField(62, "print")).getEnv();
    			intTail = intValue;                                                                                     // intTail := intValue
    			// Same zero rule as the tag 4 branch: a lone '0' from case 66.
    			if (ccall_WxW(Clos.fromValue(intPrintEnv.level().getField(10, "zero?")), intValue).toBool()) {
    				target = 66;
    				continue;
    			}
    			intDigits = null;                                                                                       // intDigits := nil
    			if (ccall_WxWW(Clos.fromValue(intPrintEnv.level().getField(15, "<")), intValue,
    					ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
    					Word.U.fromValue(intPrintEnv.level().getField(6, "0")))).toBool()) {
    				target = 68;
    				continue;
    			}
    		case 69:
    			{
    				if (ccall_WxW(Clos.fromValue(intPrintEnv.level().getField(10, "zero?")), intTail).toBool()) {
    					target = 70;
    					continue;
    				}
    				// For 123 this pushes 3, then 2, then 1, so the list reads 1, 2, 3 and prints
    				// "123".
    				MultiRecord intQr = ccall_WWxWW(Clos.fromValue(intPrintEnv.level().getField(19, "divide")), intTail,
    						Word.U.fromSInt(10));
    				intQuot = Word.U.fromValue(intQr.getField(0, ""));                                                  // intQuot := intQr.'0
    				intRem = Word.U.fromValue(intQr.getField(1, ""));                                                   // intRem := intQr.'1
    				intTail = intQuot;                                                                                  // intTail := intQuot
    				intDigitNode2 = new Record(FORMAT_41);
    				if (ccall_WxWW(Clos.fromValue(intPrintEnv.level().getField(15, "<")), intRem,
    						ccall_WxW(Clos.fromValue(intPrintEnv.level().getField(17, "coerce")), Word.U.fromSInt(10)))
    						.toBool()) {
    					target = 72;
    					continue;
    				}
    				intDigitInt2 = ccall_WxW(Clos.fromValue(intPrintEnv.level().getField(18, "machine")),
    						ccall_WxWW(Clos.fromValue(intPrintEnv.level().getField(7, "+")), intRem,
    						ccall_WxW(Clos.fromValue(intPrintEnv.level().getField(17, "coerce")), Word.U.fromSInt(87))))
    						.toSInt();
    				intDigitWord = Word.U.fromChar((char)intDigitInt2);
    			}
    		case 73:
    			intDigitNode2.setField(0, "digit", (Value)intDigitWord);                                                // intDigitNode2.digit := intDigitWord
    			intDigitNode2.setField(1, "next", (Value)Word.U.fromRec(intDigits));                                    // intDigitNode2.next := intDigits
    			intDigits = intDigitNode2;                                                                              // intDigits := intDigitNode2
    			target = 69;
    			continue;
    		case 19:
    			// The tag 3 result is the field 21 writer's return value, copied to tagResult
    			// after the switch.
    			literalResult = ccall_WxWW(Clos.fromValue(level.getField(21, "<<")), out,
    					Word.U.fromValue(((Record)node).getField(1, "value")));
    			target = 5;
    			continue;
    		case 23:
    			if (++closeI <= closeLen) {
    				target = 29;
    				continue;
    			}
    		case 20:
    			afterSelf = out;
    			afterChar = afterSelf;
    			afterOpen = afterChar;
    			literalResult = afterOpen;
    			break;
    		case 45:
    			if (++valueI <= valueLen) {
    				target = 51;
    				continue;
    			}
    		case 21:
    			closeI = 0;
    		case 27:
    			closeSwitch = 5;
    			closeIndex = closeI;
    		case 22:
    			// The loop stops only on '\0', so close, like open and the value, must be
    			// zero-terminated.
    			closeChar = ((char[])Word.U.toArray(close))[closeIndex];
    			closeCodeInt = closeChar;
    			closeEnd = closeCodeInt == 0;
    			if (closeEnd) {
    				target = 20;
    				continue;
    			}
    			ccall_XxW(Clos.fromValue(((Record)out).getField(0, "write")), Word.U.fromChar(closeChar));
    			switch (closeSwitch) {
    			case 0:
    				target = 21;
    				continue;
    			case 1:
    				target = 23;
    				continue;
    			case 2:
    				target = 24;
    				continue;
    			case 3:
    				target = 25;
    				continue;
    			case 4:
    				target = 26;
    				continue;
    			case 5:
    				target = 28;
    				continue;
    			default:
    				continue;
    			}
    		case 24:
    			if (closeLen <= ++closeI) {
    				target = 30;
    				continue;
    			}
    			target = 20;
    			continue;
    		case 25:
    			closeI++;
    			closeSwitch = 3;
    			closeIndex = closeI;
    			target = 22;
    			continue;
    		case 26:
    			if (++closeI <= closeLen) {
    				target = 31;
    				continue;
    			}
    			target = 20;
    			continue;
    		case 28:
    			closeI++;
    			target = 27;
    			continue;
    		case 29:
    			closeSwitch = 1;
    			closeIndex = closeI;
    			target = 22;
    			continue;
    		case 30:
    			closeSwitch = 2;
    			closeIndex = closeI;
    			target = 22;
    			continue;
    		case 31:
    			closeSwitch = 4;
    			closeIndex = closeI;
    			target = 22;
    			continue;
    		case 32:
    			// Tag 5 writes open, then the node's value, then close, each up to its first '\0',
    			// and returns out.
    			openI = 0;
    		case 38:
    			// With switch 5 each written character goes on at case 39, which advances the
    			// index; the value and close loops work the same way.
    			openSwitch = 5;
    			openIndex = openI;
    		case 33:
    			openChar = ((char[])Word.U.toArray(open))[openIndex];
    			openCodeInt = openChar;
    			openEnd = openCodeInt == 0;
    			if (openEnd) {
    				target = 43;
    				continue;
    			}
    			ccall_XxW(Clos.fromValue(((Record)out).getField(0, "write")), Word.U.fromChar(openChar));
    			switch (openSwitch) {
    			case 0:
    				target = 32;
    				continue;
    			case 1:
    				target = 34;
    				continue;
    			case 2:
    				target = 35;
    				continue;
    			case 3:
    				target = 36;
    				continue;
    			case 4:
    				target = 37;
    				continue;
    			case 5:
    				target = 39;
    				continue;
    			default:
    				continue;
    			}
    		case 34:
    			if (++openI <= openLen) {
    				target = 40;
    				continue;
    			}
    		case 43:
    			valueI = 0;
    		case 49:
    			valueSwitch = 5;
    			valueIndex = valueI;
    		case 44:
    			// The value array is fetched from the node again for every character.
    			valueChar = ((char[])Word.U.toArray(Word.U.fromValue(((Record)node).getField(1, "value"))))[valueIndex];
    			valueCodeInt = valueChar;
    			valueEnd = valueCodeInt == 0;
    			if (valueEnd) {
    				target = 21;
    				continue;
    			}
    			ccall_XxW(Clos.fromValue(((Record)out).getField(0, "write")), Word.U.fromChar(valueChar));
    			switch (valueSwitch) {
    			case 0:
    				target = 43;
    				continue;
    			case 1:
    				target = 45;
    				continue;
    			case 2:
    				target = 46;
    				continue;
    			case 3:
    				target = 47;
    				continue;
    			case 4:
    				target = 48;
    				continue;
    			case 5:
    				target = 50;
    				continue;
    			default:
    				continue;
    			}
    		case 35:
    			if (openLen <= ++openI) {
    				target = 41;
    				continue;
    			}
    			target = 43;
    			continue;
    		case 36:
    			openI++;
    			openSwitch = 3;
    			openIndex = openI;
    			target = 33;
    			continue;
    		case 37:
    			if (++openI <= openLen) {
    				target = 42;
    				continue;
    			}
    			target = 43;
    			continue;
    		case 39:
    			openI++;
    			target = 38;
    			continue;
    		case 40:
    			openSwitch = 1;
    			openIndex = openI;
    			target = 33;
    			continue;
    		case 41:
    			openSwitch = 2;
    			openIndex = openI;
    			target = 33;
    			continue;
    		case 42:
    			openSwitch = 4;
    			openIndex = openI;
    			target = 33;
    			continue;
    		case 46:
    			if (valueLen <= ++valueI) {
    				target = 52;
    				continue;
    			}
    			target = 21;
    			continue;
    		case 47:
    			valueI++;
    			valueSwitch = 3;
    			valueIndex = valueI;
    			target = 44;
    			continue;
    		case 48:
    			if (++valueI <= valueLen) {
    				target = 53;
    				continue;
    			}
    			target = 21;
    			continue;
    		case 50:
    			valueI++;
    			target = 49;
    			continue;
    		case 51:
    			valueSwitch = 1;
    			valueIndex = valueI;
    			target = 44;
    			continue;
    		case 52:
    			valueSwitch = 2;
    			valueIndex = valueI;
    			target = 44;
    			continue;
    		case 53:
    			valueSwitch = 4;
    			valueIndex = valueI;
    			target = 44;
    			continue;
    		case 57:
    			if (++charI <= charLen) {
    				target = 63;
    				continue;
    			}
    		case 54:
    			afterSelf = out;                                                                                        // afterSelf := out
    			target = 11;
    			continue;
    		case 58:
    			if (charLen <= ++charI) {
    				target = 64;
    				continue;
    			}
    			target = 54;
    			continue;
    		case 59:
    			charI++;
    			charSwitch = 3;
    			charIndex = charI;
    			target = 56;
    			continue;
    		case 60:
    			if (++charI <= charLen) {
    				target = 65;
    				continue;
    			}
    			target = 54;
    			continue;
    		case 62:
    			charI++;
    			target = 61;
    			continue;
    		case 63:
    			charSwitch = 1;
    			charIndex = charI;
    			target = 56;
    			continue;
    		case 64:
    			charSwitch = 2;
    			charIndex = charI;
    			target = 56;
    			continue;
    		case 65:
    			charSwitch = 4;
    			charIndex = charI;
    			target = 56;
    			continue;
    		case 66:
    			// The digit loop would write nothing for zero, so the single '0' is written here.
    			ccall_XxW(Clos.fromValue(((Record)out).getField(0, "write")), Word.U.fromChar('0'));
    			intEndWord = out;
    			target = 67;
    			continue;
    		case 71:
    			intEndWord = out;                                                                                       // intEndWord := out
    		case 67:
    			result = intEndWord;
    			target = 1;
    			continue;
    		case 68:
    			{
    				// Negative value: write the sign, then negate quotient and remainder.
    				intSignWord = Word.U.fromValue(intPrintEnv.level().getField(4, "minus"));
    				ccall_XxW(Clos.fromValue(((Record)out).getField(0, "write")), intSignWord);
    				// The value itself is never negated: for a fixed-width type negating the
    				// minimum overflows, while the negated quotient and remainder stay in range.
    				// Division must truncate toward zero, so the remainder is zero or negative
    				// here.
    				MultiRecord intQr2 = ccall_WWxWW(Clos.fromValue(intPrintEnv.level().getField(19, "divide")), intValue,
    						Word.U.fromSInt(10));
    				intPrefix = Word.U.fromValue(intQr2.getField(0, ""));                                               // intPrefix := intQr2.'0
    				intRemWord = Word.U.fromValue(intQr2.getField(1, ""));                                              // intRemWord := intQr2.'1
    				intDigitNode = new Record(FORMAT_41);
    				intFinal = ccall_WxW(Clos.fromValue(intPrintEnv.level().getField(8, "-")), intRemWord);             // intFinal := - intRemWord
    				if (ccall_WxWW(Clos.fromValue(intPrintEnv.level().getField(15, "<")), intFinal,
    						ccall_WxW(Clos.fromValue(intPrintEnv.level().getField(17, "coerce")), Word.U.fromSInt(10)))
    						.toBool()) {
    					target = 74;
    					continue;
    				}
    				intDigitInt = ccall_WxW(Clos.fromValue(intPrintEnv.level().getField(18, "machine")),
    						ccall_WxWW(Clos.fromValue(intPrintEnv.level().getField(7, "+")), intFinal,
    						ccall_WxW(Clos.fromValue(intPrintEnv.level().getField(17, "coerce")), Word.U.fromSInt(87))))
    						.toSInt();
    				intFirstDigitWord = Word.U.fromChar((char)intDigitInt);
    			}
    		case 75:
    			intDigitNode.setField(0, "digit", (Value)intFirstDigitWord);
    			// This first node is the list's tail, so its digit, the least significant, is
    			// written last.
    			intDigitNode.setField(1, "next", (Value) null);                                                         // intDigitNode.next := nil
    			intDigits = intDigitNode;                                                                               // intDigits := intDigitNode
    			// For -123: the division gives -12 and -3, '3' is stored, and the tail becomes 12,
    			// which pushes '2' and '1'; the output is "-123".
    			intTail = ccall_WxW(Clos.fromValue(intPrintEnv.level().getField(8, "-")), intPrefix);                   // intTail := - intPrefix
    			target = 69;
    			continue;
    		case 70:
    			// Pops and writes digits until the list is empty; the list is used up as it is
    			// written.
    			headNull = intDigits == null;
    			if (headNull) {
    				target = 71;
    				continue;
    			}
    			ccall_XxW(Clos.fromValue(((Record)out).getField(0, "write")),
    					Word.U.fromValue(intDigits.getField(0, "digit")));
    			intDigits = (Record)Word.U.fromValue(intDigits.getField(1, "next"));                                    // intDigits := intDigits.next
    			target = 70;
    			continue;
    		case 72:
    			intDigitInt3 = ccall_WxW(Clos.fromValue(intPrintEnv.level().getField(18, "machine")),
    					ccall_WxWW(Clos.fromValue(intPrintEnv.level().getField(7, "+")), intRem,
    					ccall_WxW(Clos.fromValue(intPrintEnv.level().getField(17, "coerce")), Word.U.fromSInt(48))))
    					.toSInt();
    			intDigitWord = Word.U.fromChar((char)intDigitInt3);
    			target = 73;
    			continue;
    		case 74:
    			intDigitInt4 = ccall_WxW(Clos.fromValue(intPrintEnv.level().getField(18, "machine")),
    					ccall_WxWW(Clos.fromValue(intPrintEnv.level().getField(7, "+")), intFinal,
    					ccall_WxW(Clos.fromValue(intPrintEnv.level().getField(17, "coerce")), Word.U.fromSInt(48))))
    					.toSInt();
    			intFirstDigitWord = Word.U.fromChar((char)intDigitInt4);
    			target = 75;
    			continue;
    		case 76:
    			ccall_XxW(Clos.fromValue(((Record)out).getField(0, "write")), Word.U.fromChar('0'));
    			fracEndWord = out;
    			target = 77;
    			continue;
    		case 81:
    			fracEndWord = out;                                                                                      // fracEndWord := out
    		case 77:
    			afterOpen = fracEndWord;                                                                                // afterOpen := fracEndWord
    			target = 7;
    			continue;
    		case 78:
    			{
    				fracSignWord = Word.U.fromValue(fracPrintEnv.level().getField(4, "minus"));
    				ccall_XxW(Clos.fromValue(((Record)out).getField(0, "write")), fracSignWord);
    				// Same negative scheme as case 68, with the big-integer divisor.
    				MultiRecord fracQr2 = ccall_WWxWW(Clos.fromValue(fracPrintEnv.level().getField(19, "divide")), fracValue, fracBase);
    				fracPrefix = Word.U.fromValue(fracQr2.getField(0, ""));                                             // fracPrefix := fracQr2.'0
    				fracRemWord = Word.U.fromValue(fracQr2.getField(1, ""));                                            // fracRemWord := fracQr2.'1
    				fracDigitNode = new Record(FORMAT_41);
    				fracFinal = ccall_WxW(Clos.fromValue(fracPrintEnv.level().getField(8, "-")), fracRemWord);          // fracFinal := - fracRemWord
    				if (ccall_WxWW(Clos.fromValue(fracPrintEnv.level().getField(15, "<")), fracFinal,
    						ccall_WxW(Clos.fromValue(fracPrintEnv.level().getField(17, "coerce")), Word.U.fromSInt(10)))
    						.toBool()) {
    					target = 84;
    					continue;
    				}
    				fracDigitInt3 = ccall_WxW(Clos.fromValue(fracPrintEnv.level().getField(18, "machine")),
    						ccall_WxWW(Clos.fromValue(fracPrintEnv.level().getField(7, "+")), fracFinal,
    						ccall_WxW(Clos.fromValue(fracPrintEnv.level().getField(17, "coerce")), Word.U.fromSInt(87))))
    						.toSInt();
    				fracFirstDigitWord = Word.U.fromChar((char)fracDigitInt3);
    			}
    		case 85:
    			fracDigitNode.setField(0, "digit", (Value)fracFirstDigitWord);
    			fracDigitNode.setField(1, "next", (Value) null);                                                        // fracDigitNode.next := nil
    			fracDigits = fracDigitNode;                                                                             // fracDigits := fracDigitNode
    			fracTail = ccall_WxW(Clos.fromValue(fracPrintEnv.level().getField(8, "-")), fracPrefix);                // fracTail := - fracPrefix
    			target = 79;
    			continue;
    		case 80:
    			fracHeadNull = fracDigits == null;
    			if (fracHeadNull) {
    				target = 81;
    				continue;
    			}
    			ccall_XxW(Clos.fromValue(((Record)out).getField(0, "write")),
    					Word.U.fromValue(fracDigits.getField(0, "digit")));
    			fracDigits = (Record)Word.U.fromValue(fracDigits.getField(1, "next"));                                  // fracDigits := fracDigits.next
    			target = 80;
    			continue;
    		case 82:
    			fracDigitInt = ccall_WxW(Clos.fromValue(fracPrintEnv.level().getField(18, "machine")),
    					ccall_WxWW(Clos.fromValue(fracPrintEnv.level().getField(7, "+")), fracRem,
    					ccall_WxW(Clos.fromValue(fracPrintEnv.level().getField(17, "coerce")), Word.U.fromSInt(48))))
    					.toSInt();
    			fracDigitWord = Word.U.fromChar((char)fracDigitInt);
    			target = 83;
    			continue;
    		case 84:
    			fracDigitInt4 = ccall_WxW(Clos.fromValue(fracPrintEnv.level().getField(18, "machine")),
    					ccall_WxWW(Clos.fromValue(fracPrintEnv.level().getField(7, "+")), fracFinal,
    					ccall_WxW(Clos.fromValue(fracPrintEnv.level().getField(17, "coerce")), Word.U.fromSInt(48))))
    					.toSInt();
    			fracFirstDigitWord = Word.U.fromChar((char)fracDigitInt4);
    			target = 85;
    			continue;
    		default:
    			continue;
    		}
    		// Only the tag 0, 3, 4, 5 and 6 branches reach here; tags 1 and 2 return inside the
    		// switch.
    		tagResult = literalResult;
    		break;
    	}
    	result = tagResult;
    	return result;
    }

    private Fn C41_negative_QMARK_ = new Fn("C41_negative_QMARK_")
    {
	@Override public Value ocall(Env env, Value... vals)
	{
	    Word ret = sit_extree.this.c41_negative_QMARK_(env, Word.U.fromValue(vals[0]));
	    return (Value)ret;
	}
    };

    private Word c41_negative_QMARK_(Env env1, Word value)
    {
	BigInteger bintValue = null;
	Record dfloRec = null;
	Record importedRec = null;
	float sfloValue = 0.0F;
	Word result = null;
	Word dfloResult = null;
	Word sfloResult = null;
	Word bintResult = null;
	int intValue = 0;
	Env env2 = env1.parent();
	Env env3 = env2.parent();
	EnvRecord level = env3.level();
	int contIndex = -1;
	while(true)
	{
	switch(contIndex)
	{
	case -1:
	    // dispatch on the union tag; an unknown tag yields false
	    if(((Record)value).getField(0, "tag").toSInt() == 1)
	    {
		contIndex = 0;
		continue;
	    }
	    if(((Record)value).getField(0, "tag").toSInt() == 3)
	    {
		contIndex = 2;
		continue;
	    }
	    if(((Record)value).getField(0, "tag").toSInt() == 2)
	    {
		contIndex = 4;
		continue;
	    }
	    if(((Record)value).getField(0, "tag").toSInt() == 4)
	    {
		contIndex = 6;
		continue;
	    }
	    bintResult = Word.U.fromBool(false);
	case 7:
	    sfloResult = bintResult;
	case 5:
	    dfloResult = sfloResult;
	case 3:
	    result = dfloResult;
	    break;
	case 0:
	    if(((Record)value).getField(0, "tag").toSInt() == 1)
	    {
		contIndex = 11;
		continue;
	    }
	    throw new FoamException(103);
	case 1:
	    break;
	case 2:
	    if(((Record)value).getField(0, "tag").toSInt() == 3)
	    {
		contIndex = 9;
		continue;
	    }
	    throw new FoamException(103);
	case 4:
	    if(((Record)value).getField(0, "tag").toSInt() == 2)
	    {
		contIndex = 10;
		continue;
	    }
	    throw new FoamException(103);
	case 6:
	    if(((Record)value).getField(0, "tag").toSInt() == 4)
	    {
		contIndex = 8;
		continue;
	    }
	    throw new FoamException(103);
	case 8:
	    bintValue = Word.U.fromValue(((Record)value).getField(1, "value")).toBInt();
	    bintResult = Word.U.fromBool(foamj.Math.isNeg(bintValue));
	    contIndex = 7;
	    continue;
	case 9:
	    dfloRec = (Record)Word.U.fromValue(((Record)value).getField(1, "value"));
	    importedRec = (Record)ccall_WxW
		(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
		 Word.U.fromValue(level.getField(20, "0")));
	    dfloResult = Word.U.fromBool(dfloRec.getField(0, "float").toDFlo() < importedRec.getField(0, "float").toDFlo());
	    contIndex = 3;
	    continue;
	case 10:
	    sfloValue = Word.U.fromValue(((Record)value).getField(1, "value")).toSFlo();
	    sfloResult = Word.U.fromBool(sfloValue < 0.0);
	    contIndex = 5;
	    continue;
	case 11:
	    intValue = Word.U.fromValue(((Record)value).getField(1, "value")).toSInt();
	    result = Word.U.fromBool(intValue < 0);
	    contIndex = 1;
	    continue;
	default:
	    continue;
	}
	return result;
	}
    }

    private Fn C42_negate = new Fn("C42_negate")
    {
	@Override public Value ocall(Env env, Value... vals)
	{
	    Word ret = sit_extree.this.c42_negate(env, Word.U.fromValue(vals[0]));
	    return (Value)ret;
	}
    };

    private Word c42_negate(Env env1, Word value)
    {
	BigInteger bintValue = null;
	Record dfloRec = null;
	Record dfloOld = null;
	Record bintRec = null;
	Record dfloTagged = null;
	Record intRec = null;
	Record sfloRec = null;
	float sfloValue = 0.0F;
	Word result = null;
	Word dfloResult = null;
	Word sfloResult = null;
	Word bintResult = null;
	int intValue = 0;
	int contIndex = -1;
	while(true)
	{
	switch(contIndex)
	{
	case -1:
	    // dispatch on the union tag; an unknown tag returns the value unchanged
	    if(((Record)value).getField(0, "tag").toSInt() == 1)
	    {
		contIndex = 0;
		continue;
	    }
	    if(((Record)value).getField(0, "tag").toSInt() == 3)
	    {
		contIndex = 2;
		continue;
	    }
	    if(((Record)value).getField(0, "tag").toSInt() == 2)
	    {
		contIndex = 4;
		continue;
	    }
	    if(((Record)value).getField(0, "tag").toSInt() == 4)
	    {
		contIndex = 6;
		continue;
	    }
	    bintResult = value;
	case 7:
	    sfloResult = bintResult;
	case 5:
	    dfloResult = sfloResult;
	case 3:
	    result = dfloResult;
	    break;
	case 0:
	    if(((Record)value).getField(0, "tag").toSInt() == 1)
	    {
		contIndex = 11;
		continue;
	    }
	    throw new FoamException(103);
	case 1:
	    break;
	case 2:
	    if(((Record)value).getField(0, "tag").toSInt() == 3)
	    {
		contIndex = 8;
		continue;
	    }
	    throw new FoamException(103);
	case 4:
	    if(((Record)value).getField(0, "tag").toSInt() == 2)
	    {
		contIndex = 9;
		continue;
	    }
	    throw new FoamException(103);
	case 6:
	    if(((Record)value).getField(0, "tag").toSInt() == 4)
	    {
		contIndex = 10;
		continue;
	    }
	    throw new FoamException(103);
	case 8:
	    dfloOld = (Record)Word.U.fromValue(((Record)value).getField(1, "value"));
	    dfloRec = new Record(FORMAT_44);
	    dfloRec.setField(0, "float", Value.U.fromDFlo(-dfloOld.getField(0, "float").toDFlo()));
	    dfloTagged = new Record(FORMAT_9);
	    dfloTagged.setField(0, "tag", Value.U.fromSInt(3));
	    dfloTagged.setField(1, "value", (Value)Word.U.fromRec(dfloRec));
	    dfloResult = Word.U.fromRec(dfloTagged);
	    contIndex = 3;
	    continue;
	case 9:
	    sfloValue = Word.U.fromValue(((Record)value).getField(1, "value")).toSFlo();
	    sfloRec = new Record(FORMAT_9);
	    sfloRec.setField(0, "tag", Value.U.fromSInt(2));
	    sfloRec.setField(1, "value", (Value)Word.U.fromSFlo(-sfloValue));
	    sfloResult = Word.U.fromRec(sfloRec);
	    contIndex = 5;
	    continue;
	case 10:
	    bintValue = Word.U.fromValue(((Record)value).getField(1, "value")).toBInt();
	    bintRec = new Record(FORMAT_9);
	    bintRec.setField(0, "tag", Value.U.fromSInt(4));
	    bintRec.setField(1, "value", (Value)Word.U.fromBInt(bintValue.negate()));
	    bintResult = Word.U.fromRec(bintRec);
	    contIndex = 7;
	    continue;
	case 11:
	    intValue = Word.U.fromValue(((Record)value).getField(1, "value")).toSInt();
	    intRec = new Record(FORMAT_9);
	    intRec.setField(0, "tag", Value.U.fromSInt(1));
	    intRec.setField(1, "value", (Value)Word.U.fromSInt(-intValue));
	    result = Word.U.fromRec(intRec);
	    contIndex = 1;
	    continue;
	default:
	    continue;
	}
	return result;
	}
    }

    private Clos c43_addLevel0(Env env1, Word domain)
    {
	Env env = new Env(null, env1);
	ccall_WxWW
	    (Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), domain,
	     ccall_WxA
	     (Clos.fromValue(Globals.getGlobal("rtConstNameFn")),
	      "ExpressionTree\u0000".toCharArray()));
	ccall_WxWI
	    (Clos.fromValue(Globals.getGlobal("domainAddHash!")), domain,
	     608805758);
	return new Clos(env, C44_addLevel1);
    }

    private Fn C44_addLevel1 = new Fn("C44_addLevel1")
    {
	@Override public Value ocall(Env env, Value... vals)
	{
	    Word ret = sit_extree.this.c44_addLevel1
		(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
	    return (Value)ret;
	}
    };

  /**
   * Every wrapper unboxes exactly two arguments and forwards them. Extra arguments are ignored,
   * and fewer than two raise ArrayIndexOutOfBoundsException.
   */
  private Fn C52_infix = new Fn("C52_infix") {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = sit_extree.this.c52_infix(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  private Fn C53_tex = new Fn("C53_tex") {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = sit_extree.this.c53_tex(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  private Fn C54_axiom = new Fn("C54_axiom") {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = sit_extree.this.c54_axiom(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  private Fn C55_maple = new Fn("C55_maple") {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = sit_extree.this.c55_maple(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  private Fn C56_C = new Fn("C56_C") {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = sit_extree.this.c56_C(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  private Fn C57_fortran = new Fn("C57_fortran") {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = sit_extree.this.c57_fortran(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  private Fn C58_lisp = new Fn("C58_lisp") {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = sit_extree.this.c58_lisp(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  private Fn C59_aldor = new Fn("C59_aldor") {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = sit_extree.this.c59_aldor(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  private Fn C60_is_QMARK_ = new Fn("C60_is_QMARK_") {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = sit_extree.this.c60_is_QMARK_(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  /**
   * Fills the domain level with its closures, derives a type hash per export, and registers the
   * exports and the default category on p0_domain, which it returns.
   */
  private Word c44_addLevel1(Env env1, Word p0_domain, Word p1_hashcode) {
    int hashExtree = 0;
    int hashLeafP = 0;
    int hashLeaf = 0;
    int hashOperator = 0;
    int hashArguments = 0;
    int hashTexParen = 0;
    int hashOutput = 0;
    int hashIs = 0;
    int hashApply = 0;
    int hashNegate = 0;
    int hashListEq = 0;
    int hashEq = 0;
    int hashTexParenAlt = 0;
    Env env2 = env1.parent();
    // The new level sits under env1, and every closure below captures env0, so they all see the
    // slots set here.
    Env env0 = new Env(new EnvRecord(FORMAT_28), env1);
    EnvRecord lvl0 = env0.level();
    EnvRecord lvl2 = env2.level();
    // Export table: names, type hashes and closures, filled in after registration
    Word[] exportNames = new Word[21];
    Word[] exportHashes = new Word[21];
    Word[] exportValues = new Word[21];
    Word dispatch = ccall_WxW(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")), p0_domain);
    lvl0.setField(31, "%", (Value) dispatch);
    // Slot 33 keeps the incoming hash code. Every hash built below starts from this slot, so it
    // must be set before any of them.
    lvl0.setField(33, "", Value.U.fromSInt(p1_hashcode.toSInt()));
    lvl0.setField(30, "extree", new Clos(env0, C46_extree));
    lvl0.setField(29, "leaf?", new Clos(env0, C47_leaf_QMARK_));
    lvl0.setField(28, "leaf", new Clos(env0, C48_leaf));
    lvl0.setField(27, "operator", new Clos(env0, C49_operator));
    lvl0.setField(26, "arguments", new Clos(env0, C50_arguments));
    lvl0.setField(24, "texParen?", new Clos(env0, C51_texParen_QMARK_));
    lvl0.setField(22, "infix", new Clos(env0, C52_infix));
    lvl0.setField(20, "tex", new Clos(env0, C53_tex));
    lvl0.setField(18, "axiom", new Clos(env0, C54_axiom));
    lvl0.setField(16, "maple", new Clos(env0, C55_maple));
    lvl0.setField(14, "C", new Clos(env0, C56_C));
    lvl0.setField(12, "fortran", new Clos(env0, C57_fortran));
    lvl0.setField(10, "lisp", new Clos(env0, C58_lisp));
    lvl0.setField(8, "aldor", new Clos(env0, C59_aldor));
    lvl0.setField(7, "is?", new Clos(env0, C60_is_QMARK_));
    // Slots 23, 21, 19, 17, 15, 13, 11 and 9 reuse the names of the output operations but are
    // never placed in the export table. Only slots 22 down to 8 are. stream (2) and switchon (0)
    // are not exported either.
    lvl0.setField(23, "infix", new Clos(env0, C61_infix));
    lvl0.setField(21, "tex", new Clos(env0, C62_tex));
    lvl0.setField(19, "axiom", new Clos(env0, C63_axiom));
    lvl0.setField(17, "maple", new Clos(env0, C64_maple));
    lvl0.setField(9, "aldor", new Clos(env0, C65_aldor));
    lvl0.setField(13, "fortran", new Clos(env0, C66_fortran));
    lvl0.setField(11, "lisp", new Clos(env0, C67_lisp));
    lvl0.setField(15, "C", new Clos(env0, C68_C));
    lvl0.setField(5, "apply", new Clos(env0, C69_apply));
    lvl0.setField(4, "negative?", new Clos(env0, C70_negative_QMARK_));
    lvl0.setField(6, "negate", new Clos(env0, C71_negate));
    lvl0.setField(3, "<<", new Clos(env0, C72__LT__LT_));
    lvl0.setField(2, "stream", new Clos(env0, C73_stream));
    lvl0.setField(1, "=", new Clos(env0, C74__EQ_));
    lvl0.setField(0, "switchon", new Clos(env0, C75_switchon));
    lvl0.setField(25, "texParen?", new Clos(env0, C76_texParen_QMARK_));
    hashExtree = foamj.Math.hashCombine(lvl0.getField(33, "").toSInt(), 47420009);
    int domHash = foamj.Math.hashCombine(lvl0.getField(33, "").toSInt(), 51489085);
    int domTypeHash = foamj.Math.hashCombine(32236, domHash);
    // argHash is never changed from domTypeHash, so hashLeafP, hashLeaf, hashOperator,
    // hashArguments and hashNegate all combine with the same value.
    int argHash = domTypeHash;
    hashLeafP = foamj.Math.hashCombine(740244383, argHash);
    argHash = domTypeHash;
    hashLeaf = foamj.Math.hashCombine(990465434, argHash);
    argHash = domTypeHash;
    hashOperator = foamj.Math.hashCombine(772720658, argHash);
    // Forces the environment of the List closure in slot 7 of the parent level before List-based
    // signatures are built; slot 34 below calls that closure.
    Clos.fromValue(lvl2.getField(7, "List")).getEnv().ensure();
    int listHash = foamj.Math.hashCombine(lvl0.getField(33, "").toSInt(), 144194112);
    hashArguments = foamj.Math.hashCombine(listHash, argHash);
    Clos.fromValue(lvl2.getField(7, "List")).getEnv().ensure();
    hashTexParen = foamj.Math.hashCombine(740244383,
        foamj.Math.hashCombine(32236, foamj.Math.hashCombine(foamj.Math.hashCombine(listHash, 591379304), 586463030)));
    // One signature hash shared by nine exports (infix through aldor and <<). Changing it changes
    // the lookup key of all of them.
    hashOutput = foamj.Math.hashCombine(182752316,
        foamj.Math.hashCombine(32236, foamj.Math.hashCombine(lvl0.getField(33, "").toSInt(), 102896482)));
    hashIs = foamj.Math.hashCombine(740244383, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(772720658, domHash)));
    Clos.fromValue(lvl2.getField(7, "List")).getEnv().ensure();
    Clos.fromValue(lvl2.getField(7, "List")).getEnv().ensure();
    hashApply = foamj.Math.hashCombine(lvl0.getField(33, "").toSInt(),
        foamj.Math.hashCombine(32236, foamj.Math.hashCombine(listHash, 670122430)));
    Clos.fromValue(lvl2.getField(7, "List")).getEnv().ensure();
    Clos.fromValue(lvl2.getField(7, "List")).getEnv().ensure();
    Clos.fromValue(lvl2.getField(7, "List")).getEnv().ensure();
    hashNegate = foamj.Math.hashCombine(lvl0.getField(33, "").toSInt(), argHash);
    Clos.fromValue(lvl2.getField(7, "List")).getEnv().ensure();
    Clos.fromValue(lvl2.getField(7, "List")).getEnv().ensure();
    Clos.fromValue(lvl2.getField(7, "List")).getEnv().ensure();
    hashListEq = foamj.Math.hashCombine(740244383,
        foamj.Math.hashCombine(32236, foamj.Math.hashCombine(listHash, foamj.Math.hashCombine(listHash, 51489085))));
    hashEq = foamj.Math.hashCombine(740244383,
        foamj.Math.hashCombine(32236, foamj.Math.hashCombine(lvl0.getField(33, "").toSInt(), domHash)));
    hashTexParenAlt = foamj.Math.hashCombine(740244383,
        foamj.Math.hashCombine(32236, foamj.Math.hashCombine(lvl0.getField(33, "").toSInt(), 586463030)));

    // size and nsize are both 21, equal to the array lengths. Keep them in step if exports are
    // added.
    Record namesRec = new Record(FORMAT_5);
    namesRec.setField(0, "size", Value.U.fromSInt(21));
    namesRec.setField(1, "nsize", Value.U.fromSInt(21));
    namesRec.setField(2, "values", (Value) Word.U.fromArray(exportNames));
    Record hashesRec = new Record(FORMAT_5);
    hashesRec.setField(0, "size", Value.U.fromSInt(21));
    hashesRec.setField(1, "nsize", Value.U.fromSInt(21));
    hashesRec.setField(2, "values", (Value) Word.U.fromArray(exportHashes));
    Record valuesRec = new Record(FORMAT_5);
    valuesRec.setField(0, "size", Value.U.fromSInt(21));
    valuesRec.setField(1, "nsize", Value.U.fromSInt(21));
    valuesRec.setField(2, "values", (Value) Word.U.fromArray(exportValues));
    // Registration happens before the arrays are filled. The entries are written afterwards, in
    // the order below.
    ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("domainAddExports!")), p0_domain, namesRec, hashesRec, valuesRec);
    ccall_WxWWW(Clos.fromValue(Globals.getGlobal("domainAddDefaults!")), p0_domain,
        ccall_WxCCW(Clos.fromValue(Globals.getGlobal("categoryMake")), new Clos(env0, C45_sit__extree),
            ccall_CxI(Clos.fromValue(Globals.getGlobal("rtConstSIntFn")), 608805758),
            ccall_WxA(Clos.fromValue(Globals.getGlobal("rtConstNameFn")), "ExpressionTree\0".toCharArray())), dispatch);

    // Name ids and hashes must equal what callers compute for the same signature, or lookups on
    // this domain fail.
    exportNames[0] = Word.U.fromSInt(472600579);
    exportHashes[0] = Word.U.fromSInt(hashExtree);
    exportValues[0] = Word.U.fromClos(Clos.fromValue(lvl0.getField(30, "extree")));
    exportNames[1] = Word.U.fromSInt(82017764);
    // hashLeafP also serves entry 16 (negative?), so both share one signature hash.
    exportHashes[1] = Word.U.fromSInt(hashLeafP);
    exportValues[1] = Word.U.fromClos(Clos.fromValue(lvl0.getField(29, "leaf?")));
    exportNames[2] = Word.U.fromSInt(682380348);
    exportHashes[2] = Word.U.fromSInt(hashLeaf);
    exportValues[2] = Word.U.fromClos(Clos.fromValue(lvl0.getField(28, "leaf")));
    exportNames[3] = Word.U.fromSInt(894202036);
    exportHashes[3] = Word.U.fromSInt(hashOperator);
    exportValues[3] = Word.U.fromClos(Clos.fromValue(lvl0.getField(27, "operator")));
    exportNames[4] = Word.U.fromSInt(678484615);
    exportHashes[4] = Word.U.fromSInt(hashArguments);
    exportValues[4] = Word.U.fromClos(Clos.fromValue(lvl0.getField(26, "arguments")));
    exportNames[5] = Word.U.fromSInt(484097335);
    exportHashes[5] = Word.U.fromSInt(hashTexParen);
    exportValues[5] = Word.U.fromClos(Clos.fromValue(lvl0.getField(24, "texParen?")));
    exportNames[6] = Word.U.fromSInt(495681579);
    exportHashes[6] = Word.U.fromSInt(hashOutput);
    exportValues[6] = Word.U.fromClos(Clos.fromValue(lvl0.getField(22, "infix")));
    exportNames[7] = Word.U.fromSInt(315786124);
    exportHashes[7] = Word.U.fromSInt(hashOutput);
    exportValues[7] = Word.U.fromClos(Clos.fromValue(lvl0.getField(20, "tex")));
    exportNames[8] = Word.U.fromSInt(464828459);
    exportHashes[8] = Word.U.fromSInt(hashOutput);
    exportValues[8] = Word.U.fromClos(Clos.fromValue(lvl0.getField(18, "axiom")));
    exportNames[9] = Word.U.fromSInt(110526492);
    exportHashes[9] = Word.U.fromSInt(hashOutput);
    exportValues[9] = Word.U.fromClos(Clos.fromValue(lvl0.getField(16, "maple")));
    exportNames[10] = Word.U.fromSInt(200108);
    exportHashes[10] = Word.U.fromSInt(hashOutput);
    exportValues[10] = Word.U.fromClos(Clos.fromValue(lvl0.getField(14, "C")));
    exportNames[11] = Word.U.fromSInt(159547867);
    exportHashes[11] = Word.U.fromSInt(hashOutput);
    exportValues[11] = Word.U.fromClos(Clos.fromValue(lvl0.getField(12, "fortran")));
    exportNames[12] = Word.U.fromSInt(683203164);
    exportHashes[12] = Word.U.fromSInt(hashOutput);
    exportValues[12] = Word.U.fromClos(Clos.fromValue(lvl0.getField(10, "lisp")));
    exportNames[13] = Word.U.fromSInt(937628703);
    exportHashes[13] = Word.U.fromSInt(hashOutput);
    exportValues[13] = Word.U.fromClos(Clos.fromValue(lvl0.getField(8, "aldor")));
    exportNames[14] = Word.U.fromSInt(318722390);
    // hashIs is set apart from the others by its use of domHash.
    exportHashes[14] = Word.U.fromSInt(hashIs);
    exportValues[14] = Word.U.fromClos(Clos.fromValue(lvl0.getField(7, "is?")));
    // Slot 34 holds List applied to this domain. It must be set before slot 32 below, which reads
    // it.
    lvl0.setField(34, "dom",
        (Value) ccall_WxW(Clos.fromValue(lvl2.getField(7, "List")), Word.U.fromValue(lvl0.getField(31, "%"))));
    exportNames[15] = Word.U.fromSInt(306472243);
    exportHashes[15] = Word.U.fromSInt(hashApply);
    exportValues[15] = Word.U.fromClos(Clos.fromValue(lvl0.getField(5, "apply")));
    exportNames[16] = Word.U.fromSInt(424301635);
    exportHashes[16] = Word.U.fromSInt(hashLeafP);
    exportValues[16] = Word.U.fromClos(Clos.fromValue(lvl0.getField(4, "negative?")));
    exportNames[17] = Word.U.fromSInt(495655658);
    exportHashes[17] = Word.U.fromSInt(hashNegate);
    exportValues[17] = Word.U.fromClos(Clos.fromValue(lvl0.getField(6, "negate")));
    exportNames[18] = Word.U.fromSInt(51492426);
    exportHashes[18] = Word.U.fromSInt(hashOutput);
    exportValues[18] = Word.U.fromClos(Clos.fromValue(lvl0.getField(3, "<<")));
    // Slot 32 is a delayed lookup of the = export (name id 200102, hash hashListEq) on List(%). It
    // is a different slot from the exported = in slot 1.
    lvl0.setField(32, "=",
        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
            ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(lvl0.getField(34, "dom")), 200102, hashListEq)));
    exportNames[19] = Word.U.fromSInt(200102);
    exportHashes[19] = Word.U.fromSInt(hashEq);
    exportValues[19] = Word.U.fromClos(Clos.fromValue(lvl0.getField(1, "=")));
    // Reuses the name id of entry 5 with a different hash, so texParen? is exported twice under
    // two signatures.
    exportNames[20] = Word.U.fromSInt(484097335);
    exportHashes[20] = Word.U.fromSInt(hashTexParenAlt);
    exportValues[20] = Word.U.fromClos(Clos.fromValue(lvl0.getField(25, "texParen?")));
    return p0_domain;
  }

  /**
   * Called by the category machinery with the category and the domain. It returns nothing, so the
   * wrapper yields null.
   */
  private Fn C45_sit__extree = new Fn("C45_sit__extree") {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      sit_extree.this.c45_sit__extree(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return null;
    }
  };

  /**
   * The category has no exports of its own (all sizes 0). Its two parents come from the
   * grandparent level: OutputType at slot 1 and PrimitiveType at slot 0.
   */
  private void c45_sit__extree(Env env1, Word p0_self, Word p1_dom) {
    Env env2 = env1.parent();
    Env env3 = env2.parent();
    EnvRecord lvl3 = env3.level();
    Word[] exportNames = new Word[0];
    Word[] exportHashes = new Word[0];
    Word[] exportValues = new Word[0];
    Word[] parents = new Word[2];

    Clos.fromValue(lvl3.getField(7, "List")).getEnv().ensure();
    Clos.fromValue(lvl3.getField(7, "List")).getEnv().ensure();
    Record namesRec = new Record(FORMAT_5);
    namesRec.setField(0, "size", Value.U.fromSInt(0));
    namesRec.setField(1, "nsize", Value.U.fromSInt(0));
    namesRec.setField(2, "values", (Value) Word.U.fromArray(exportNames));
    Record hashesRec = new Record(FORMAT_5);
    hashesRec.setField(0, "size", Value.U.fromSInt(0));
    hashesRec.setField(1, "nsize", Value.U.fromSInt(0));
    hashesRec.setField(2, "values", (Value) Word.U.fromArray(exportHashes));
    Record valuesRec = new Record(FORMAT_5);
    valuesRec.setField(0, "size", Value.U.fromSInt(0));
    valuesRec.setField(1, "nsize", Value.U.fromSInt(0));
    valuesRec.setField(2, "values", (Value) Word.U.fromArray(exportValues));
    ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), p0_self, namesRec, hashesRec, valuesRec);
    parents[0] = Word.U.fromValue(lvl3.getField(1, "OutputType"));
    parents[1] = Word.U.fromValue(lvl3.getField(0, "PrimitiveType"));
    Record parentsRec = new Record(FORMAT_5);
    parentsRec.setField(0, "size", Value.U.fromSInt(2));
    parentsRec.setField(1, "nsize", Value.U.fromSInt(2));
    parentsRec.setField(2, "values", (Value) Word.U.fromArray(parents));
    ccall_WxWRW(Clos.fromValue(Globals.getGlobal("categoryAddParents!")), p0_self, parentsRec, p1_dom);
  }

  private Fn C46_extree = new Fn("C46_extree") {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = sit_extree.this.c46_extree(env, Word.U.fromValue(vals[0]));
      return (Value) ret;
    }
  };

  /**
   * Builds a leaf. Tag 0 marks a leaf, and the payload is stored unchanged.
   */
  private Word c46_extree(Env env1, Word p0_l) {
    Record node = new Record(FORMAT_9);
    node.setField(0, "tag", Value.U.fromSInt(0));
    node.setField(1, "value", (Value) p0_l);
    return Word.U.fromRec(node);
  }

  private Fn C47_leaf_QMARK_ = new Fn("C47_leaf_QMARK_") {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = sit_extree.this.c47_leaf_QMARK_(env, Word.U.fromValue(vals[0]));
      return (Value) ret;
    }
  };

  private Word c47_leaf_QMARK_(Env env1, Word p0_t) {
    // Only tag 0 counts as a leaf. p0_t must hold a node record, or the cast throws
    // ClassCastException.
    return Word.U.fromBool(((Record) p0_t).getField(0, "tag").toSInt() == 0);
  }

  private Fn C48_leaf = new Fn("C48_leaf") {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = sit_extree.this.c48_leaf(env, Word.U.fromValue(vals[0]));
      return (Value) ret;
    }
  };

  /**
   * Returns the leaf payload. Any tag other than 0 raises FoamException(103).
   */
  private Word c48_leaf(Env env1, Word p0_t) {
    int target = -1;
    while (true) {
      switch (target) {
        case -1:
          if (((Record) p0_t).getField(0, "tag").toSInt() == 0) {
            target = 0;
            continue;
          }
          throw new FoamException(103);
        case 0:
          return Word.U.fromValue(((Record) p0_t).getField(1, "value"));
        default:
          continue;
      }
    }
  }

  private Fn C49_operator = new Fn("C49_operator") {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = sit_extree.this.c49_operator(env, Word.U.fromValue(vals[0]));
      return (Value) ret;
    }
  };

  /**
   * Tag 1 marks an inner node, whose payload is a record with oper in field 0 and argum in field
   * 1. Leaves raise FoamException(103).
   */
  private Word c49_operator(Env env1, Word p0_t) {
    Record node = null;
    int target = -1;
    while (true) {
      switch (target) {
        case -1:
          if (((Record) p0_t).getField(0, "tag").toSInt() == 1) {
            target = 0;
            continue;
          }
          throw new FoamException(103);
        case 0:
          node = (Record) Word.U.fromValue(((Record) p0_t).getField(1, "value"));
          return Word.U.fromValue(node.getField(0, "oper"));
        default:
          continue;
      }
    }
  }

  private Fn C50_arguments = new Fn("C50_arguments") {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = sit_extree.this.c50_arguments(env, Word.U.fromValue(vals[0]));
      return (Value) ret;
    }
  };

  /**
   * Same tag check as operator. Returns the argum field of the inner record.
   */
  private Word c50_arguments(Env env1, Word p0_t) {
    Record node = null;
    int target = -1;
    while (true) {
      switch (target) {
        case -1:
          if (((Record) p0_t).getField(0, "tag").toSInt() == 1) {
            target = 0;
            continue;
          }
          throw new FoamException(103);
        case 0:
          node = (Record) Word.U.fromValue(((Record) p0_t).getField(1, "value"));
          return Word.U.fromValue(node.getField(1, "argum"));
        default:
          continue;
      }
    }
  }

  private Fn C51_texParen_QMARK_ = new Fn("C51_texParen_QMARK_") {
    @Override
    public Value ocall(Env env, Value... vals)
    {
      Word ret = sit_extree.this.c51_texParen_QMARK_(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

    /**
     * This works like c61_infix, but the looked-up export takes one word, so only p is passed and
     * the arguments of t are not used.
     */
    private Word c51_texParen_QMARK_(Env env,Word p,Word t) {
      Word dom =null;
      Clos  texParenFn=null;
      dom=Word.U.fromValue(((Record)t).getField(0,"oper"));
      texParenFn=ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),dom,484097335,1042927199));
      return ccall_WxW(texParenFn,p);
    }

    /**
     * switchon from slot 0 of this level receives p and t plus two candidate functions, one from
     * the grandparent level and one from this level, and switchon makes the choice between them.
     * c53 to c59 follow the same pattern and differ only in slot numbers.
     */
    private Word c52_infix(Env env,Word p,Word t) {
      Env parent=env.parent();
      Env grandParent=parent.parent();
      EnvRecord level=env.level();
      EnvRecord outerLevel=grandParent.level();
      return ccall_WxWWWW(Clos.fromValue(level.getField(0,"switchon")),p,t,Word.U.fromClos(Clos.fromValue(outerLevel.getField(34,"infix"))),Word.U.fromClos(Clos.fromValue(level.getField(23,"infix"))));
    }

    private Word c53_tex(Env env,Word p,Word t) {
      Env parent=env.parent();
      Env grandParent=parent.parent();
      EnvRecord level=env.level();
      EnvRecord outerLevel=grandParent.level();
      return ccall_WxWWWW(Clos.fromValue(level.getField(0,"switchon")),p,t,Word.U.fromClos(Clos.fromValue(outerLevel.getField(37,"tex"))),Word.U.fromClos(Clos.fromValue(level.getField(21,"tex"))));
    }

    private Word c54_axiom(Env env,Word p,Word t) {
      Env parent=env.parent();
      Env grandParent=parent.parent();
      EnvRecord level=env.level();
      EnvRecord outerLevel=grandParent.level();
      return ccall_WxWWWW(Clos.fromValue(level.getField(0,"switchon")),p,t,Word.U.fromClos(Clos.fromValue(outerLevel.getField(31,"axiom"))),Word.U.fromClos(Clos.fromValue(level.getField(19,"axiom"))));
    }

    private Word c55_maple(Env env,Word p,Word t) {
      Env parent=env.parent();
      Env grandParent=parent.parent();
      EnvRecord level=env.level();
      EnvRecord outerLevel=grandParent.level();
      return ccall_WxWWWW(Clos.fromValue(level.getField(0,"switchon")),p,t,Word.U.fromClos(Clos.fromValue(outerLevel.getField(36,"maple"))),Word.U.fromClos(Clos.fromValue(level.getField(17,"maple"))));
    }

    private Word c56_C(Env env,Word p,Word t) {
      Env parent=env.parent();
      Env grandParent=parent.parent();
      EnvRecord level=env.level();
      EnvRecord outerLevel=grandParent.level();
      return ccall_WxWWWW(Clos.fromValue(level.getField(0,"switchon")),p,t,Word.U.fromClos(Clos.fromValue(outerLevel.getField(32,"C"))),Word.U.fromClos(Clos.fromValue(level.getField(15,"C"))));
    }

    private Word c57_fortran(Env env,Word p,Word t) {
      Env parent=env.parent();
      Env grandParent=parent.parent();
      EnvRecord level=env.level();
      EnvRecord outerLevel=grandParent.level();
      return ccall_WxWWWW(Clos.fromValue(level.getField(0,"switchon")),p,t,Word.U.fromClos(Clos.fromValue(outerLevel.getField(33,"fortran"))),Word.U.fromClos(Clos.fromValue(level.getField(13,"fortran"))));
    }

    private Word c58_lisp(Env env,Word p,Word t) {
      Env parent=env.parent();
      Env grandParent=parent.parent();
      EnvRecord level=env.level();
      EnvRecord outerLevel=grandParent.level();
      return ccall_WxWWWW(Clos.fromValue(level.getField(0,"switchon")),p,t,Word.U.fromClos(Clos.fromValue(outerLevel.getField(35,"lisp"))),Word.U.fromClos(Clos.fromValue(level.getField(11,"lisp"))));
    }

    private Word c59_aldor(Env env,Word p,Word t) {
      Env parent=env.parent();
      Env grandParent=parent.parent();
      EnvRecord level=env.level();
      EnvRecord outerLevel=grandParent.level();
      return ccall_WxWWWW(Clos.fromValue(level.getField(0,"switchon")),p,t,Word.U.fromClos(Clos.fromValue(outerLevel.getField(30,"aldor"))),Word.U.fromClos(Clos.fromValue(level.getField(9,"aldor"))));
    }

    /**
     * Reports whether t is an application whose operator has the same id as op. A leaf always
     * gives false.
     */
    private Word c60_is_QMARK_(Env env,Word t,Word op) {
      int target=-1;
      Record             applied;
      Word               dom=null;
      Word               domUniqueId=null;
      Word               opUniqueId=null;
      int                domId=0;
      int                opId=0;
      boolean            result=true;
      boolean            isLeaf=((Record)t).getField(0,"tag").toSInt()==0;
      for(;;)
        switch (target) {
          case -1:
            // Tag 0 goes straight to the false result and tag 1 to the id comparison. Any other
            // tag leaves target at -1 and throws FoamException(103).
            target=(isLeaf?0:(((Record)t).getField(0,"tag").toSInt()==1?2:target));
            switch (target) {
              case -1:
                throw new FoamException(103);
            }
            break;
          case 2:
            applied=(Record)Word.U.fromValue(((Record)t).getField(1,"value"));
            dom=Word.U.fromValue(applied.getField(0,"oper"));
            // Both the tree's operator and op are reduced to integer ids through the same export
            // lookup, so the match is on ids rather than on the words themselves.
            domUniqueId=ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),dom,835788940,33717313);
            opUniqueId=ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),op,835788940,33717313);
            domId=ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),domUniqueId).toSInt();
            opId=ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),opUniqueId).toSInt();
            // Equal ids go to case 1 with result still true; otherwise case 0 clears it first.
            target=(opId!=domId?0:1);
            break;
          // This falls through into case 1 on purpose, so there is a single return.
          case 0:
            result=false;
          case 1:
            return Word.U.fromBool(result);
        }
    }

    private Fn C61_infix = new Fn("C61_infix") {
      @Override
      public Value ocall(Env env, Value... vals) {
        return (Value) c61_infix(env,Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
      }
    };

    /**
     * Fetches a two-argument export from the domain stored in oper and calls it with p and the
     * argument list. c62 to c68 differ only in the first lookup number, while the second is the
     * same in all of them.
     */
    private Word c61_infix(Env env,Word p,Word t) {
      Word               dom=null;
      Clos               infixFn=null;
      dom=Word.U.fromValue(((Record)t).getField(0,"oper"));
      // The handle from rtDelayedGetExport! is turned into a closure of two words, which matches
      // the ccall_WxWW call below.
      infixFn=ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),dom,495681579,154476935));
      return ccall_WxWW(infixFn,p,Word.U.fromValue(((Record)t).getField(1,"argum")));
    }

    private Fn C62_tex = new Fn("C62_tex") {
      @Override
      public Value ocall(Env env, Value... vals) {
        return (Value) c62_tex(env,Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
      }
    };

    private Word c62_tex(Env env,Word p,Word t) {
      Word               dom=null;
      Clos               texFn=null;
      dom=Word.U.fromValue(((Record)t).getField(0,"oper"));
      texFn=ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),dom,315786124,154476935));
      return ccall_WxWW(texFn,p,Word.U.fromValue(((Record)t).getField(1,"argum")));
    }

    private Fn C63_axiom = new Fn("C63_axiom") {
      @Override
      public Value ocall(Env env, Value... vals) {
        return (Value) c63_axiom(env,Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
      }
    };

    private Word c63_axiom(Env env,Word p,Word t) {
      Word               dom=null;
      Clos               axiomFn=null;
      dom=Word.U.fromValue(((Record)t).getField(0,"oper"));
      axiomFn=ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),dom,464828459,154476935));
      return ccall_WxWW(axiomFn,p,Word.U.fromValue(((Record)t).getField(1,"argum")));
    }

    private Fn C64_maple = new Fn("C64_maple") {
      @Override
      public Value ocall(Env env, Value... vals) {
        return (Value) c64_maple(env,Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
      }
    };

    private Word c64_maple(Env env,Word p,Word t) {
      Word               dom=null;
      Clos               mapleFn=null;
      dom=Word.U.fromValue(((Record)t).getField(0,"oper"));
      mapleFn=ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),dom,110526492,154476935));
      return ccall_WxWW(mapleFn,p,Word.U.fromValue(((Record)t).getField(1,"argum")));
    }

    private Fn C65_aldor = new Fn("C65_aldor") {
      @Override
      public Value ocall(Env env, Value... vals) {
        return (Value) c65_aldor(env,Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
      }
    };

    private Word c65_aldor(Env env,Word p,Word t) {
      Word               dom=null;
      Clos               aldorFn=null;
      dom=Word.U.fromValue(((Record)t).getField(0,"oper"));
      aldorFn=ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),dom,937628703,154476935));
      return ccall_WxWW(aldorFn,p,Word.U.fromValue(((Record)t).getField(1,"argum")));
    }

    private Fn C66_fortran = new Fn("C66_fortran") {
      @Override
      public Value ocall(Env env, Value... vals) {
        return (Value) c66_fortran(env,Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
      }
    };

    private Word c66_fortran(Env env,Word p,Word t) {
      Word               dom=null;
      Clos               fortranFn=null;
      dom=Word.U.fromValue(((Record)t).getField(0,"oper"));
      fortranFn=ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),dom,159547867,154476935));
      return ccall_WxWW(fortranFn,p,Word.U.fromValue(((Record)t).getField(1,"argum")));
    }

    private Fn C67_lisp = new Fn("C67_lisp") {
      @Override
      public Value ocall(Env env, Value... vals) {
        return (Value) c67_lisp(env,Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
      }
    };

    private Word c67_lisp(Env env,Word p,Word t) {
      Word               dom=null;
      Clos               lispFn=null;
      dom=Word.U.fromValue(((Record)t).getField(0,"oper"));
      lispFn=ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),dom,683203164,154476935));
      return ccall_WxWW(lispFn,p,Word.U.fromValue(((Record)t).getField(1,"argum")));
    }

    private Fn C68_C = new Fn("C68_C") {
      @Override
      public Value ocall(Env env, Value... vals) {
        return (Value) c68_C(env,Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
      }
    };

    private Word c68_C(Env env,Word p,Word t) {
      Word               dom=null;
      Clos               cFn=null;
      dom=Word.U.fromValue(((Record)t).getField(0,"oper"));
      cFn=ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),dom,200108,154476935));
      return ccall_WxWW(cFn,p,Word.U.fromValue(((Record)t).getField(1,"argum")));
    }

    private Fn C69_apply = new Fn("C69_apply") {
      @Override
      public Value ocall(Env env, Value... vals) {
        return (Value) c69_apply(env,Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
      }
    };

    /**
     * Builds the tag-1 tree that is?, negative? and negate read back: field 0 of the outer record
     * is the tag and field 1 holds an (oper, argum) record.
     */
    private Word c69_apply(Env env,Word op,Word l) {
      Record application = new Record(FORMAT_12);
      // These field indices and names must match the ones the readers in this class use with
      // getField.
      application.setField(0,"oper",(Value)op);
      application.setField(1,"argum",(Value)l);
      Record result = new Record(FORMAT_9);
      result.setField(0,"tag",Value.U.fromSInt(1));
      result.setField(1,"value",(Value)Word.U.fromRec(application));
      return Word.U.fromRec(result);
    }

    private Fn C70_negative_QMARK_ = new Fn("C70_negative_QMARK_") {
      @Override
      public Value ocall(Env env, Value... vals) {
        return (Value) c70_negative_QMARK_(env,Word.U.fromValue(vals[0]));
      }
    };

    /**
     * For an application the answer comes from the test in case 5. For a leaf it comes from the
     * "negative?" closure at slot 39 of the grandparent level, applied to the leaf's value.
     */
    private Word c70_negative_QMARK_(Env env,Word t) {
      int target=-1;
      Env                parent=env.parent();
      Env                grandParent=parent.parent();
      EnvRecord          outerLevel=grandParent.level();
      Record             applied;
      boolean            negative=false;
      Word               args=null;
      Word               domUniqueId=null;
      Word               dom=null;
      int                domId=0;
      for(;;)
        switch (target) {
          case -1:
            target=(((Record)t).getField(0,"tag").toSInt()==0?0:(((Record)t).getField(0,"tag").toSInt()==1?5:target));
            switch (target) {
              case -1:
                throw new FoamException(103);
            }
            break;
          case 0:
            // The tag is tested again here; a leaf reaches case 4 and anything else throws.
            target=(((Record)t).getField(0,"tag").toSInt()==0?4:-1);
            switch (target) {
              case -1:
                throw new FoamException(103);
            }
            break;
          case 5:
            // negative when the operator's id is 500 and it has exactly one argument
            applied=(Record)Word.U.fromValue(((Record)t).getField(1,"value"));
            negative=true;
            dom=Word.U.fromValue(applied.getField(0,"oper"));
            domUniqueId=ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),dom,835788940,33717313);
            domId=ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),domUniqueId).toSInt();
            if (500!=domId) {
              negative=false;
            } else {
              args=Word.U.fromValue(applied.getField(1,"argum"));
              // A non-null "next" means there is a second argument, so a two-argument use of the
              // same operator does not count as negative.
              if (Word.U.fromValue(((Record)args).getField(1,"next"))!=null)
                negative=false;
            }
            return Word.U.fromBool(negative);
          case 4:
            return ccall_WxW(Clos.fromValue(outerLevel.getField(39,"negative?")),Word.U.fromValue(((Record)t).getField(1,"value")));
        }
    }

    private Fn C71_negate = new Fn("C71_negate") {
      @Override
      public Value ocall(Env env, Value... vals) {
        return (Value) c71_negate(env,Word.U.fromValue(vals[0]));
      }
    };

    /**
     * For an application this returns the first argument unwrapped without checking the operator,
     * so it only undoes a negation when negative? holds for t.
     */
    private Word c71_negate(Env env,Word t) {
      int target=-1;
      Env                parent=env.parent();
      Env                grandParent=parent.parent();
      EnvRecord          outerLevel=grandParent.level();
      Record             applied;
      Record             args;
      Record             leaf;
      Word               negated=null;
      for(;;)
        switch (target) {
          case -1:
            // Any tag other than 0 or 1 throws FoamException(103), as in the other dispatchers.
            target=(((Record)t).getField(0,"tag").toSInt()==0?0:(((Record)t).getField(0,"tag").toSInt()==1?3:target));
            switch (target) {
              case -1:
                throw new FoamException(103);
            }
            break;
          case 0:
            target=(((Record)t).getField(0,"tag").toSInt()==0?2:-1);
            switch (target) {
              case 2:
                break;
              case -1:
                throw new FoamException(103);
            }
            break;
          case 3:
            // a negation: its first argument
            applied=(Record)Word.U.fromValue(((Record)t).getField(1,"value"));
            // The argument list keeps its first element in "elt" and the rest in "next", the same
            // layout negative? reads.
            args=(Record)Word.U.fromValue(applied.getField(1,"argum"));
            return Word.U.fromValue(args.getField(0,"elt"));
          case 2:
            // The leaf value is negated by the "negate" closure at slot 38 of the grandparent
            // level and wrapped in a new tag-0 tree; t itself is left unchanged.
            negated=ccall_WxW(Clos.fromValue(outerLevel.getField(38,"negate")),Word.U.fromValue(((Record)t).getField(1,"value")));
            leaf=new Record(FORMAT_9);
            leaf.setField(0,"tag",Value.U.fromSInt(0));
            leaf.setField(1,"value",(Value)negated);
            return Word.U.fromRec(leaf);
        }
    }

	/**
	 * Each Fn field adapts the generic ocall to its typed method. The caller must pass at least as
	 * many values as the method takes, each turned into a Word.
	 */
	private Fn C72__LT__LT_ = new Fn("C72__LT__LT_") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c72__LT__LT_(env, Word.U.fromValue(vals[0]),
					Word.U.fromValue(vals[1]));
			return (Value) ret;
		}
	};

	/**
	 * Writes one tree to out and returns the stream the callee hands back. A leaf goes to the str
	 * closure with a one-char double-quote string passed twice. A node goes to the stream closure
	 * at field 2 of this level.
	 */
	private Word c72__LT__LT_(Env env, Word out, Word tree) {
		Word result = null;
		Word value = null;
		Env streamEnv = null;
		Env parentEnv = env.parent();
		Env grandEnv = parentEnv.parent();
		EnvRecord levelHere = env.level();
		EnvRecord levelGrand = grandEnv.level();
		int state = -1;
		while (true) {
			switch (state) {
			case -1:
				if (((Record) tree).getField(0, "tag").toSInt() == 0) {
					state = 0;
					continue;
				}
				if (((Record) tree).getField(0, "tag").toSInt() == 1) {
					state = 3;
					continue;
				}
				throw new FoamException(103);
			case 0:
				// ensure() runs before the level of this environment is read for field 2 in state
				// 2. Keep that order.
				Clos.fromValue(levelGrand.getField(28, "<<")).getEnv()
						.ensure();
				streamEnv = Clos.fromValue(levelGrand.getField(28, "<<"))
						.getEnv();
				if (((Record) tree).getField(0, "tag").toSInt() == 0) {
					state = 2;
					continue;
				}
				throw new FoamException(103);
			case 1:
				break;
			case 2:
				value = Word.U.fromValue(((Record) tree).getField(1, "value"));
				result = ccall_WxWWWW(Clos.fromValue(streamEnv.level()
						.getField(2, "str")), out, value, Word.U
						.fromArray("\"\0".toCharArray()), Word.U
						.fromArray("\"\0".toCharArray()));
				state = 1;
				continue;
			case 3:
				result = ccall_WxWW(
						Clos.fromValue(levelHere.getField(2, "stream")), out,
						Word.U.fromValue(((Record) tree).getField(1, "value")));
				break;
			default:
				continue;
			}
			return result;
		}
	}

	private Fn C73_stream = new Fn("C73_stream") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c73_stream(env, Word.U.fromValue(vals[0]),
					Word.U.fromValue(vals[1]));
			return (Value) ret;
		}
	};

	// Writes "(", the operator's name, each argument preceded by a space, then ")".
	private Word c73_stream(Env env, Word out, Word tree) {
		char ch1 = 0;
		char ch2 = 0;
		char ch3 = 0;
		char ch4 = 0;
		boolean isEnd1 = false;
		boolean isEnd2 = false;
		boolean isEnd3 = false;
		boolean isEnd4 = false;
		boolean isNull = false;
		Word argsHead = null;
		Word elt = null;
		Word name = null;
		Word dom = null;
		Word list = null;
		int code1 = 0;
		int index1 = 0;
		int len1 = 0;
		int count1 = 0;
		int phase1 = 0;
		int code2 = 0;
		int index2 = 0;
		int len2 = 0;
		int count2 = 0;
		int phase2 = 0;
		int code3 = 0;
		int index3 = 0;
		int len3 = 0;
		int count3 = 0;
		int phase3 = 0;
		int code4 = 0;
		int index4 = 0;
		int len4 = 0;
		int count4 = 0;
		int phase4 = 0;
		Env env4 = null;
		Object chars = null;
		Env parentEnv = env.parent();
		Env grandEnv = parentEnv.parent();
		EnvRecord levelGrand = grandEnv.level();
		dom = Word.U.fromValue(((Record) tree).getField(0, "oper"));
		name = ccall_WxWII(
				Clos.fromValue(Globals.getGlobal("lazyGetExport!")), dom,
				783167045, 162693356);
		Clos.fromValue(levelGrand.getField(12, "<<")).getEnv().ensure();
		env4 = Clos.fromValue(levelGrand.getField(12, "<<")).getEnv();
		// Each literal here ends in a NUL char, and its index steps 0 then 1. So "(", " " and ")"
		// each write exactly one char before the NUL ends that string.
		int target = -1;
		while (true) {
			parenChar: {
				parenStart: {
					switch (target) {
					case -1:
					case 12:
						count2 = 0;
						break parenStart;
					case 0:
						count1 = 0;
						phase1 = 5;
						index1 = count1;
						break;
					case 1:
						break;
					case 2:
						if (++count1 <= len1) {
							target = 8;
							continue;
						}
						out = c72__LT__LT_(env, out, elt);
					case 48:
						list = Word.U.fromValue(((Record) list).getField(1,
								"next"));
						target = 47;
						continue;
					case 3:
						if (len1 <= ++count1) {
							target = 9;
							continue;
						}
						out = c72__LT__LT_(env, out, elt);
						target = 48;
						continue;
					case 4:
						count1++;
						phase1 = 3;
						index1 = count1;
						target = 1;
						continue;
					case 5:
						if (++count1 <= len1) {
							target = 10;
							continue;
						}
						out = c72__LT__LT_(env, out, elt);
						target = 48;
						continue;
					case 6:
						phase1 = 5;
						index1 = count1;
						break;
					case 7:
						count1++;
						target = 6;
						continue;
					case 8:
						phase1 = 1;
						index1 = count1;
						target = 1;
						continue;
					case 9:
						phase1 = 2;
						index1 = count1;
						target = 1;
						continue;
					case 10:
						phase1 = 4;
						index1 = count1;
						target = 1;
						continue;
					case 14:
						if (++count2 <= len2) {
							target = 20;
							continue;
						}
					case 11:
						// The name array must hold a 0 char. The loop at state 37 reads until it
						// meets one and has no length check, so a name without it throws
						// ArrayIndexOutOfBoundsException.
						chars = Word.U.toArray(ccall_WxW(Clos.fromValue(Globals
								.getGlobal("lazyForceImport")), name));
						// This closure environment is ensured before the first char of the name is
						// written.
						Clos.fromValue(env4.nthParent(2).level().getField(14, "<<"))
								.getEnv().ensure();
					case 36:
						count4 = 0;
					case 42:
						phase4 = 5;
						index4 = count4;
					case 37:
						ch4 = ((char[]) chars)[index4];
						code4 = ch4;
						isEnd4 = code4 == 0;
						if (isEnd4) {
							target = 35;
							continue;
						}
						ccall_XxW(
								Clos.fromValue(((Record) out).getField(0, "write")),
								Word.U.fromChar(ch4));
						switch (phase4) {
						case 0:
							target = 36;
							continue;
						case 1:
							target = 38;
							continue;
						case 2:
							target = 39;
							continue;
						case 3:
							target = 40;
							continue;
						case 4:
							target = 41;
							continue;
						case 5:
							target = 43;
							continue;
						default:
							continue;
						}
					case 13:
						break parenChar;
					case 15:
						if (len2 <= ++count2) {
							target = 21;
							continue;
						}
						target = 11;
						continue;
					case 16:
						count2++;
						phase2 = 3;
						index2 = count2;
						target = 13;
						continue;
					case 17:
						if (++count2 <= len2) {
							target = 22;
							continue;
						}
						target = 11;
						continue;
					case 18:
						break parenStart;
					case 19:
						count2++;
						target = 18;
						continue;
					case 20:
						phase2 = 1;
						index2 = count2;
						target = 13;
						continue;
					case 21:
						phase2 = 2;
						index2 = count2;
						target = 13;
						continue;
					case 22:
						phase2 = 4;
						index2 = count2;
						target = 13;
						continue;
					case 26:
						if (++count3 <= len3) {
							target = 32;
							continue;
						}
					case 23:
						return out;
					case 24:
						count3 = 0;
					case 30:
						phase3 = 5;
						index3 = count3;
					case 25:
						ch3 = ")\0".toCharArray()[index3];
						code3 = ch3;
						isEnd3 = code3 == 0;
						if (isEnd3) {
							target = 23;
							continue;
						}
						ccall_XxW(
								Clos.fromValue(((Record) out).getField(0, "write")),
								Word.U.fromChar(ch3));
						switch (phase3) {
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
							target = 29;
							continue;
						case 5:
							target = 31;
							continue;
						default:
							continue;
						}
					case 27:
						if (len3 <= ++count3) {
							target = 33;
							continue;
						}
						target = 23;
						continue;
					case 28:
						count3++;
						phase3 = 3;
						index3 = count3;
						target = 25;
						continue;
					case 29:
						if (++count3 <= len3) {
							target = 34;
							continue;
						}
						target = 23;
						continue;
					case 31:
						count3++;
						target = 30;
						continue;
					case 32:
						phase3 = 1;
						index3 = count3;
						target = 25;
						continue;
					case 33:
						phase3 = 2;
						index3 = count3;
						target = 25;
						continue;
					case 34:
						phase3 = 4;
						index3 = count3;
						target = 25;
						continue;
					case 38:
						if (++count4 <= len4) {
							target = 44;
							continue;
						}
					case 35:
						// The arguments form a list of records with elt and next fields, ended by
						// null. An empty list writes just "(" name ")", with no spaces.
						argsHead = Word.U
								.fromValue(((Record) tree).getField(1, "argum"));
						list = argsHead;
					case 47:
						isNull = list == null;
						if (isNull) {
							target = 24;
							continue;
						}
						elt = Word.U.fromValue(((Record) list).getField(0, "elt"));
						count1 = 0;
						phase1 = 5;
						index1 = count1;
						break;
					case 39:
						if (len4 <= ++count4) {
							target = 45;
							continue;
						}
						target = 35;
						continue;
					case 40:
						count4++;
						phase4 = 3;
						index4 = count4;
						target = 37;
						continue;
					case 41:
						if (++count4 <= len4) {
							target = 46;
							continue;
						}
						target = 35;
						continue;
					case 43:
						count4++;
						target = 42;
						continue;
					case 44:
						phase4 = 1;
						index4 = count4;
						target = 37;
						continue;
					case 45:
						phase4 = 2;
						index4 = count4;
						target = 37;
						continue;
					case 46:
						phase4 = 4;
						index4 = count4;
						target = 37;
						continue;
					case 49:
						// out is replaced by what c72 returns. Later writes, including the closing
						// ")", go to that record's write closure.
						out = c72__LT__LT_(env, out, elt);
						target = 48;
						continue;
					default:
						continue;
					}
					ch1 = " \0".toCharArray()[index1];
					code1 = ch1;
					isEnd1 = code1 == 0;
					if (isEnd1) {
						target = 49;
						continue;
					}
					ccall_XxW(
							Clos.fromValue(((Record) out).getField(0, "write")),
							Word.U.fromChar(ch1));
					switch (phase1) {
					case 0:
						target = 0;
						continue;
					case 1:
						target = 2;
						continue;
					case 2:
						target = 3;
						continue;
					case 3:
						target = 4;
						continue;
					case 4:
						target = 5;
						continue;
					case 5:
						target = 7;
						continue;
					default:
						continue;
					}
				}
				phase2 = 5;
				index2 = count2;
			}
			ch2 = "(\0".toCharArray()[index2];
			code2 = ch2;
			isEnd2 = code2 == 0;
			if (isEnd2) {
				target = 11;
				continue;
			}
			ccall_XxW(
					Clos.fromValue(((Record) out).getField(0, "write")),
					Word.U.fromChar(ch2));
			switch (phase2) {
			case 0:
				target = 12;
				continue;
			case 1:
				target = 14;
				continue;
			case 2:
				target = 15;
				continue;
			case 3:
				target = 16;
				continue;
			case 4:
				target = 17;
				continue;
			case 5:
				target = 19;
				continue;
			default:
				continue;
			}
		}
	}

	private Fn C74__EQ_ = new Fn("C74__EQ_") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c74__EQ_(env, Word.U.fromValue(vals[0]),
					Word.U.fromValue(vals[1]));
			return (Value) ret;
		}
	};

	/**
	 * Returns a boolean word. Two leaves are equal when the "=" closure at field 29 of the grand
	 * level says so. Two nodes are equal when their argum fields match under the "=" closure at
	 * field 32 and both operators force to the same int. A leaf never equals a node.
	 */
	private Word c74__EQ_(Env env, Word left, Word right) {
		Record lhsRecord = null;
		Record rhsRecord = null;
		Record lhsNode = null;
		Record rhsNode = null;
		boolean matching = false;
		boolean flag = false;
		boolean rhsIsZero = false;
		Word result = null;
		Word lhsId = null;
		Word lhsDom = null;
		Word rhsId = null;
		Word rhsDom = null;
		int lhsCode = 0;
		int rhsCode = 0;
		Env parentEnv = env.parent();
		Env grandEnv = parentEnv.parent();
		EnvRecord levelHere = env.level();
		EnvRecord levelGrand = grandEnv.level();
		int state = -1;
		while (true) {
			switch (state) {
			case -1:
				if (((Record) left).getField(0, "tag").toSInt() == 0) {
					state = 0;
					continue;
				}
				// matching starts true and is only cleared on a mismatch. State 3 returns it
				// unchanged.
				matching = true;
				rhsIsZero = ((Record) right).getField(0, "tag").toSInt() == 0;
				if (rhsIsZero) {
					state = 2;
					continue;
				}
				if (((Record) right).getField(0, "tag").toSInt() == 1) {
					state = 10;
					continue;
				}
				throw new FoamException(103);
			case 0:
				flag = true;
				if (((Record) right).getField(0, "tag").toSInt() == 0) {
					state = 13;
					continue;
				}
			// A left leaf against a right value whose tag is not 0 ends here as false and does not
			// throw. A left tag other than 0 or 1 only throws once the right is a node.
			case 4:
				flag = false;
			case 5:
				break;
			case 8:
				if (((Record) left).getField(0, "tag").toSInt() == 0) {
					state = 9;
					continue;
				}
				throw new FoamException(103);
			case 9:
				if (ccall_WxWW(
						Clos.fromValue(levelGrand.getField(29, "=")),
						Word.U.fromValue(((Record) left).getField(1, "value")),
						Word.U.fromValue(((Record) right)
								.getField(1, "value"))).toBool()) {
					state = 5;
					continue;
				}
				state = 4;
				continue;
			case 10:
				rhsRecord = (Record) Word.U.fromValue(((Record) right)
						.getField(1, "value"));
				if (((Record) left).getField(0, "tag").toSInt() == 1) {
					state = 11;
					continue;
				}
				throw new FoamException(103);
			case 11:
				lhsRecord = (Record) Word.U.fromValue(((Record) left)
						.getField(1, "value"));
				// Arguments are compared before the operators, so the operator exports are only
				// looked up when the arguments already match.
				if (ccall_WxWW(Clos.fromValue(levelHere.getField(32, "=")),
						Word.U.fromValue(lhsRecord.getField(1, "argum")),
						Word.U.fromValue(rhsRecord.getField(1, "argum")))
						.toBool()) {
					state = 12;
					continue;
				}
			case 2:
				matching = false;
			case 3:
				result = Word.U.fromBool(matching);
			case 1:
				return result;
			case 6:
				lhsNode = (Record) Word.U.fromValue(((Record) left).getField(
						1, "value"));
				lhsDom = Word.U.fromValue(lhsNode.getField(0, "oper"));
				lhsId = ccall_WxWII(
						Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
						lhsDom, 835788940, 33717313);
				if (((Record) right).getField(0, "tag").toSInt() == 1) {
					state = 7;
					continue;
				}
				throw new FoamException(103);
			case 7:
				rhsNode = (Record) Word.U.fromValue(((Record) right).getField(
						1, "value"));
				rhsDom = Word.U.fromValue(rhsNode.getField(0, "oper"));
				rhsId = ccall_WxWII(
						Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
						rhsDom, 835788940, 33717313);
				lhsCode = ccall_WxW(
						Clos.fromValue(Globals.getGlobal("lazyForceImport")),
						lhsId).toSInt();
				rhsCode = ccall_WxW(
						Clos.fromValue(Globals.getGlobal("lazyForceImport")),
						rhsId).toSInt();
				// Operators are compared only by the int each forced export gives. Two different
				// operators giving the same int compare equal.
				if (rhsCode != lhsCode) {
					state = 2;
					continue;
				}
				state = 3;
				continue;
			case 12:
				if (((Record) left).getField(0, "tag").toSInt() == 1) {
					state = 6;
					continue;
				}
				throw new FoamException(103);
			case 13:
				if (((Record) right).getField(0, "tag").toSInt() == 0) {
					state = 8;
					continue;
				}
				throw new FoamException(103);
			default:
				continue;
			}
			result = Word.U.fromBool(flag);
			state = 1;
		}
	}

	private Fn C75_switchon = new Fn("C75_switchon") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c75_switchon(env, Word.U.fromValue(vals[0]),
					Word.U.fromValue(vals[1]), Word.U.fromValue(vals[2]),
					Word.U.fromValue(vals[3]));
			return (Value) ret;
		}
	};

	/**
	 * Dispatches on the tree's tag. zeroCase gets out and the leaf value, and oneCase gets out and
	 * the node value. The chosen closure's result is returned. Both arguments are cast to Clos, so
	 * each must be a closure.
	 */
	private Word c75_switchon(Env env, Word out, Word tree, Word zeroCase,
			Word oneCase) {
		Word result = null;
		int state = -1;
		while (true) {
			switch (state) {
			case -1:
				if (((Record) tree).getField(0, "tag").toSInt() == 0) {
					state = 0;
					continue;
				}
				if (((Record) tree).getField(0, "tag").toSInt() == 1) {
					state = 3;
					continue;
				}
				throw new FoamException(103);
			case 0:
				if (((Record) tree).getField(0, "tag").toSInt() == 0) {
					state = 2;
					continue;
				}
				throw new FoamException(103);
			case 1:
				break;
			case 2:
				result = ccall_WxWW(
						(Clos) zeroCase,
						out,
						Word.U.fromValue(((Record) tree).getField(1, "value")));
				state = 1;
				continue;
			case 3:
				result = ccall_WxWW(
						(Clos) oneCase,
						out,
						Word.U.fromValue(((Record) tree).getField(1, "value")));
				break;
			default:
				continue;
			}
			return result;
		}
	}

	private Fn C76_texParen_QMARK_ = new Fn("C76_texParen_QMARK_") {
		@Override
		public Value ocall(Env env, Value... vals) {
			Word ret = c76_texParen_QMARK_(env, Word.U.fromValue(vals[0]),
					Word.U.fromValue(vals[1]));
			return (Value) ret;
		}
	};

	/**
	 * A leaf answers false without calling anything. For a node, the export found on its operator
	 * is wrapped as a closure and called with out, and its word is the result.
	 */
	private Word c76_texParen_QMARK_(Env env, Word out, Word tree) {
		Record rec = null;
		Word result = null;
		Word dom = null;
		Clos texParen = null;
		int state = -1;
		while (true) {
			switch (state) {
			case -1:
				if (((Record) tree).getField(0, "tag").toSInt() == 0) {
					state = 0;
					continue;
				}
				if (((Record) tree).getField(0, "tag").toSInt() == 1) {
					state = 3;
					continue;
				}
				throw new FoamException(103);
			case 0:
				if (((Record) tree).getField(0, "tag").toSInt() == 0) {
					state = 2;
					continue;
				}
				throw new FoamException(103);
			case 1:
				break;
			case 2:
				result = Word.U.fromBool(false);
				state = 1;
				continue;
			case 3:
				rec = (Record) Word.U.fromValue(((Record) tree).getField(1,
						"value"));
				dom = Word.U.fromValue(rec.getField(0, "oper"));
				texParen = ccall_CxW(
						Clos.fromValue(Globals
								.getGlobal("stdGetWordRetWord0")),
						ccall_WxWII(
								Clos.fromValue(Globals
										.getGlobal("rtDelayedGetExport!")),
								dom, 484097335, 1042927199));
				result = ccall_WxW(texParen, out);
				break;
			default:
				continue;
			}
			return result;
		}
	}

	/**
	 * Runs sal_bool_init at most once per level, with field 41 as the done flag, then returns the
	 * Boolean global.
	 */
	private Word c77_sal__bool_MINUS_init(Env env, int idx) {
		EnvRecord level = env.level();
		int state = -1;
		while (true) {
			switch (state) {
			case -1:
				if (level.getField(41, "").toBool()) {
					state = 0;
					continue;
				}
				// The flag is set before the call, so a nested call made during init returns at
				// once and does not run init again. If init throws, the flag stays set and init is
				// never retried.
				level.setField(41, "", Value.U.fromBool(true));
				ccall_Xx(sal_bool_init);
			case 0:
				break;
			default:
				continue;
			}
			return Word.U.fromValue(Globals
					.getGlobal("sal_bool_Boolean_1069708321"));
		}
	}

	/**
	 * Runs sal_list_init at most once per level, with field 42 as the done flag, then returns the
	 * List global as a closure.
	 */
	private Word c78_sal__list_MINUS_init(Env env, int idx) {
		EnvRecord level = env.level();
		int state = -1;
		while (true) {
			switch (state) {
			case -1:
				if (level.getField(42, "").toBool()) {
					state = 0;
					continue;
				}
				// The flag is set before the call, so a nested call during init does not run it
				// again. A throwing init is not retried.
				level.setField(42, "", Value.U.fromBool(true));
				ccall_Xx(sal_list_init);
			case 0:
				break;
			default:
				continue;
			}
			return Word.U
					.fromClos(Clos.fromValue(Globals
							.getGlobal("sal_list_List_345107918")));
		}
	}

    /**
     * Two-state loop: l0 checks the flag and l1 returns the domain. It always returns on its
     * second pass, so default is never reached.
     */
    private Word c79_sal__int_MINUS_init(Env env, int id) {
        EnvRecord _env = env.level();
        final int l0 = -1;
        final int l1 = 0;
        int label = l0;
        while (true) {
            switch(label) {
            case l0:
                // Environment field 43 is this library's done-flag. Each init method uses its own
                // index, from 43 to 50, so giving two libraries one index would leave one of them
                // uninitialised.
                if (_env.getField(43, "").toBool()) {
                    label = l1;
                } else {
                    // The flag is set before the initialiser runs, so a re-entrant call made
                    // during initialisation returns at once instead of recursing. If the
                    // initialiser throws, the flag stays set and it is not retried.
                    _env.setField(43, "", Value.U.fromBool(true));
                    ccall_Xx(sal_int_init);
                    label = l1;
                }
                break;
            case l1:
                // The domain is looked up by name on every call, after the initialiser has had its
                // chance to register it.
                return Word.U
                    .fromValue(Globals
                            .getGlobal("sal_int_AldorInteger_1013410656"));
            default:
                assert false;
            }
        }
    }

    /**
     * Same once-only pattern as c79_sal__int_MINUS_init, using flag 44.
     */
    private Word c80_sal__dfloat_MINUS_init(Env env, int id) {
        EnvRecord _env = env.level();
        final int l0 = -1;
        final int l1 = 0;
        int label = l0;
        while (true) {
            switch(label) {
            case l0:
                if (_env.getField(44, "").toBool()) {
                    label = l1;
                } else {
                    _env.setField(44, "", Value.U.fromBool(true));
                    ccall_Xx(sal_dfloat_init);
                    label = l1;
                }
                break;
            case l1:
                return Word.U
                    .fromValue(Globals
                            .getGlobal("sal_dfloat_DoubleFloat_521257608"));
            default:
                assert false;
            }
        }
    }

    /**
     * Same pattern, using flag 45.
     */
    private Word c81_sal__base0_MINUS_init(Env env, int id) {
        EnvRecord _env = env.level();
        final int l0 = -1;
        final int l1 = 0;
        int label = l0;
        while (true) {
            switch(label) {
            case l0:
                if (_env.getField(45, "").toBool()) {
                    label = l1;
                } else {
                    _env.setField(45, "", Value.U.fromBool(true));
                    ccall_Xx(sal_base0_init);
                    label = l1;
                }
                break;
            case l1:
                return Word.U
                    .fromValue(Globals
                            .getGlobal("sal_base0_PrimitiveType_362563393"));
            default:
                assert false;
            }
        }
    }

    /**
     * Same pattern, using flag 46.
     */
    private Word c82_sal__string_MINUS_init(Env env, int id) {
        EnvRecord _env = env.level();
        final int l0 = -1;
        final int l1 = 0;
        int label = l0;
        while (true) {
            switch(label) {
            case l0:
                if (_env.getField(46, "").toBool()) {
                    label = l1;
                } else {
                    _env.setField(46, "", Value.U.fromBool(true));
                    ccall_Xx(sal_string_init);
                    label = l1;
                }
                break;
            case l1:
                return Word.U
                    .fromValue(Globals
                            .getGlobal("sal_string_String_530121858"));
            default:
                assert false;
            }
        }
    }

    /**
     * Same pattern, using flag 47.
     */
    private Word c83_sal__sfloat_MINUS_init(Env env, int id) {
        EnvRecord _env = env.level();
        final int l0 = -1;
        final int l1 = 0;
        int label = l0;
        while (true) {
            switch(label) {
            case l0:
                if (_env.getField(47, "").toBool()) {
                    label = l1;
                } else {
                    _env.setField(47, "", Value.U.fromBool(true));
                    ccall_Xx(sal_sfloat_init);
                    label = l1;
                }
                break;
            case l1:
                return Word.U
                    .fromValue(Globals
                            .getGlobal("sal_sfloat_SingleFloat_522081698"));
            default:
                assert false;
            }
        }
    }

    /**
     * Same pattern, using flag 48.
     */
    private Word c84_sal__otype_MINUS_init(Env env, int id) {
        EnvRecord _env = env.level();
        final int l0 = -1;
        final int l1 = 0;
        int label = l0;
        while (true) {
            switch(label) {
            case l0:
                if (_env.getField(48, "").toBool()) {
                    label = l1;
                } else {
                    _env.setField(48, "", Value.U.fromBool(true));
                    ccall_Xx(sal_otype_init);
                    label = l1;
                }
                break;
            case l1:
                return Word.U
                    .fromValue(Globals
                            .getGlobal("sal_otype_OutputType_880398567"));
            default:
                assert false;
            }
        }
    }

    /**
     * Same pattern, using flag 49.
     */
    private Word c85_sal__random_MINUS_init(Env env, int id) {
        EnvRecord _env = env.level();
        final int l0 = -1;
        final int l1 = 0;
        int label = l0;
        while (true) {
            switch(label) {
            case l0:
                if (_env.getField(49, "").toBool()) {
                    label = l1;
                } else {
                    _env.setField(49, "", Value.U.fromBool(true));
                    ccall_Xx(sal_random_init);
                    label = l1;
                }
                break;
            case l1:
                return Word.U
                    .fromValue(Globals
                            .getGlobal("sal_random_MachineInteger_201380545"));
            default:
                assert false;
            }
        }
    }

    /**
     * Same pattern, using flag 50.
     */
    private Word c86_ald__symbol_MINUS_init(Env env, int id) {
        EnvRecord _env = env.level();
        final int l0 = -1;
        final int l1 = 0;
        int label = l0;
        while (true) {
            switch(label) {
            case l0:
                if (_env.getField(50, "").toBool()) {
                    label = l1;
                } else {
                    _env.setField(50, "", Value.U.fromBool(true));
                    ccall_Xx(ald_symbol_init);
                    label = l1;
                }
                break;
            case l1:
                return Word.U
                    .fromValue(Globals
                            .getGlobal("ald_symbol_Symbol_595542677"));
            default:
                assert false;
            }
        }
    }

    private static MultiRecord ccall_WWxWW(Clos f, Word arg0, Word arg1) {
        Value ret;
        // Words are cast straight to Value. Records and closures go in as they are, while ints and
        // char arrays are converted first.
        ret = f.call(new Value[] {(Value) arg0, (Value) arg1});
        return ret.toMulti();
    }

    private static Word ccall_WxWWWW(Clos f, Word arg0, Word arg1, Word arg2, 
            Word arg3) {
        Value ret;
        ret = f.call(new Value[] {(Value) arg0, (Value) arg1, (Value) arg2, 
               (Value) arg3});
        return Word.U.fromValue(ret);
    }

    private static Word ccall_WxWRW(Clos f, Word arg0, Record arg1, Word arg2) {
        Value ret;
        ret = f.call(new Value[] {(Value) arg0, arg1, (Value) arg2});
        return Word.U.fromValue(ret);
    }

    private static Word ccall_WxWWW(Clos f, Word arg0, Word arg1, Word arg2) {
        Value ret;
        ret = f.call(new Value[] {(Value) arg0, (Value) arg1, (Value) arg2});
        return Word.U.fromValue(ret);
    }

    private static Word ccall_WxWI(Clos f, Word arg0, int arg1) {
        Value ret;
        // The int is boxed with fromSInt before the call.
        ret = f.call(new Value[] {(Value) arg0, Value.U.fromSInt(arg1)});
        return Word.U.fromValue(ret);
    }

    private static Word ccall_WxWW(Clos f, Word arg0, Word arg1) {
        Value ret;
        ret = f.call(new Value[] {(Value) arg0, (Value) arg1});
        return Word.U.fromValue(ret);
    }

    /**
     * Any result from the closure is discarded.
     */
    private static void ccall_XxW(Clos f, Word arg0) {
        f.call(new Value[] {(Value) arg0});
    }

    private static void ccall_XxWRRR(Clos f, Word arg0, Record arg1, 
            Record arg2, Record arg3) {
        f.call(new Value[] {(Value) arg0, arg1, arg2, arg3});
    }

    private static boolean ccall_BxWII(Clos f, Word arg0, int arg1, int arg2) {
        Value ret;
        ret = f.call(new Value[] {(Value) arg0, Value.U.fromSInt(arg1), 
               Value.U.fromSInt(arg2)});
        // The single result is read as a boolean.
        return ret.toBool();
    }

    private static Word ccall_WxW(Clos f, Word arg0) {
        Value ret;
        ret = f.call(new Value[] {(Value) arg0});
        return Word.U.fromValue(ret);
    }

    /**
     * Used by the init methods. The closure gets an empty argument array and its result is
     * dropped.
     */
    private static void ccall_Xx(Clos f) {
        f.call(new Value[] {});
    }

    private static Word ccall_WxC(Clos f, Clos arg0) {
        Value ret;
        ret = f.call(new Value[] {(Value) arg0});
        return Word.U.fromValue(ret);
    }

    private static void ccall_XxWW(Clos f, Word arg0, Word arg1) {
        f.call(new Value[] {(Value) arg0, (Value) arg1});
    }

    private static Word ccall_WxCI(Clos f, Clos arg0, int arg1) {
        Value ret;
        ret = f.call(new Value[] {(Value) arg0, Value.U.fromSInt(arg1)});
        return Word.U.fromValue(ret);
    }

    private static Word ccall_WxWII(Clos f, Word arg0, int arg1, int arg2) {
        Value ret;
        ret = f.call(new Value[] {(Value) arg0, Value.U.fromSInt(arg1), 
               Value.U.fromSInt(arg2)});
        return Word.U.fromValue(ret);
    }

    private static Clos ccall_CxW(Clos f, Word arg0) {
        Value ret;
        ret = f.call(new Value[] {(Value) arg0});
        // The result is converted back to a closure, so f must return one.
        return Clos.fromValue(ret);
    }

    private static Clos ccall_CxI(Clos f, int arg0) {
        Value ret;
        ret = f.call(new Value[] {Value.U.fromSInt(arg0)});
        return Clos.fromValue(ret);
    }

    private static Word ccall_WxA(Clos f, char[] arg0) {
        Value ret;
        // The char array is wrapped with fromArray before the call.
        ret = f.call(new Value[] {Value.U.fromArray(arg0)});
        return Word.U.fromValue(ret);
    }

    private static Word ccall_WxCCW(Clos f, Clos arg0, Clos arg1, Word arg2) {
        Value ret;
        // Closure arguments need no cast because they are passed as Value directly.
        ret = f.call(new Value[] {arg0, arg1, (Value) arg2});
        return Word.U.fromValue(ret);
    }
}
