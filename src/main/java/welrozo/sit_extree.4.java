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
 * Runtime entry points for the ExpressionTreeLeaf domain: Fn wrappers that adapt the generic ocall
 * signature to the typed c* methods, plus the code that builds the domain's export table and its
 * category.
 */
public class sit_extree implements FoamClass {
    /**
     * Three fields: size, nsize and values, the layout used for every table handed to the domain
     * and category runtime.
     */
    private static Format FORMAT_5 = new Format(3);
    /**
     * Two fields, tag and value: the layout of a leaf record and of the sample.
     */
    private static Format FORMAT_9 = new Format(2);
    /**
     * Thirty-eight slots for the level record built in c5_addLevel1: 0 to 35 hold closures, 36 the
     * sample, 37 the hash code.
     */
    private static Format FORMAT_10 = new Format(38);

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
}
