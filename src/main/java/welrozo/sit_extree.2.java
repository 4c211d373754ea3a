package welrozo;

import foamj.Clos;
import foamj.Env;
import foamj.EnvRecord;
import foamj.Fn;
import foamj.FoamClass;
import foamj.Format;
import foamj.Globals;
import foamj.Record;
import foamj.Value;
import foamj.Word;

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
     * Fifty-one slots, indices 0 to 50. The highest index written in c0_sit__extree is 50, so a
     * new field needs a larger format.
     */
    private static Format FORMAT_30 = new Format(51);
    /**
     * Invoked before anything else in c0_sit__extree.
     */
    private Clos runtime_init;

    /**
     * Adapter for the category closure registered at line 292. It reads two arguments, so a call
     * with fewer than two values throws ArrayIndexOutOfBoundsException. The callee returns
     * nothing, so this adapter always returns null.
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
        Clos mblInit = null;
        Clos aoinInit = null;
        Clos dfrInit = null;
        Clos msiInit = null;
        Clos appInit = null;
        Clos strInit = null;
        Clos fptInit = null;
        Clos symInit = null;
        Clos listInit = null;
        Clos fpdInit = null;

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
        msiInit  = new Clos(env, C85_sal__random_MINUS_init);
        mblInit  = new Clos(env, C77_sal__bool_MINUS_init);
        appInit  = new Clos(env, C84_sal__otype_MINUS_init);
        fptInit  = new Clos(env, C81_sal__base0_MINUS_init);
        dfrInit  = new Clos(env, C80_sal__dfloat_MINUS_init);
        aoinInit = new Clos(env, C79_sal__int_MINUS_init);
        fpdInit  = new Clos(env, C83_sal__sfloat_MINUS_init);

        // The numeric suffix is part of the global's name. Line 353 reads it back with exactly
        // this string, so both must change together.
        Globals.setGlobal("sit_extree_ExpressionTreeLeaf_620313328",
                          (Value) ccall_WxC(Clos.fromValue(Globals.getGlobal("domainMake")),
                                            new Clos(env, C4_addLevel0)));
        // Line 277 reads this global back by the same exact string. Registration has to happen
        // here, before that read.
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
        // Field 17 mirrors String for the "=" lookup at line 313.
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

        // This reads the global written at line 157, so that registration must stay earlier in
        // this method.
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

        e.setField(3, "MachineInteger", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), msiInit, 0));
        // Boolean must be set here before line 306 copies it into field 23.
        e.setField(2, "Boolean", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), mblInit, 0));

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
        e.setField(1, "OutputType", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), appInit, 0));
        e.setField(0, "PrimitiveType", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), fptInit, 0));

        e.setField(6, "DoubleFloat", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), dfrInit, 0));
        e.setField(4, "AldorInteger", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), aoinInit, 0));
        e.setField(5, "SingleFloat", (Value) ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), fpdInit, 0));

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

        // Fields 24 to 27 copy the four numeric types set at lines 289 to 304. Those must be
        // assigned before this point.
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
        // both line 307 and line 313.
        e.setField(29, "=", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                      ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                  Word.U.fromValue(e.getField(40, "dom")),
                                                  200102,
                                                  878334737)));
    }
}
