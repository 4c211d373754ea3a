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
 * Implements FoamClass, so the runtime builds it with a FoamContext and starts it through run();
 * the fields keep the entry closure and the unit loaders made in the constructor.
 */
public class alg_chrem2 implements FoamClass
{
        // Format definitions for records and closure environments
        private static Format SIZED_VALUES_FORMAT = new Format(2);
        /**
         * Three-field array descriptor holding size, nsize and a values word array, used for the
         * rtAddStrings and domainAddExports! arguments; SIZED_VALUES_FORMAT has only size and
         * values and carries cache keys and name parts.
         */
        private static Format ARRAY_FORMAT = new Format(3);
        /**
         * Slots 0 and 1 hold the moduli m1 and m2 captured by one combine call.
         */
        private static Format COMBINE_ENV_FORMAT = new Format(2);
        /**
         * Per-domain record written by addLevel1: slots 0 to 4 hold the five exported closures,
         * slots 5 to 20 hold imports together with the domains they came from (R in 11, Array(R)
         * in 13, U in 18, Partial(U) in 20).
         */
        private static Format ADD_LEVEL_ENV_FORMAT = new Format(21);
        /**
         * Slot 0 holds R and slot 1 holds U for one constructor call.
         */
        private static Format CHINESE_ENV_FORMAT = new Format(2);
        /**
         * Slot 0 holds the getter, slot 1 the resolved flag, slot 2 the self closure handed out to
         * callers.
         */
        private static Format LAZY_ENV_FORMAT = new Format(3);
        /**
         * Top record: slot 0 the Partial closure, slot 1 the Array closure, slot 2 the instance
         * cache (null until the first constructor call), slots 3 and 4 the sal_array and
         * sal_partial loaded flags.
         */
        private static Format TOP_ENV_FORMAT = new Format(5);
        /**
         * One-slot record whose val field wraps a successful exactQuotient result.
         */
        private static Format VAL_RECORD_FORMAT = new Format(1);


        /**
         * Entry closure made with a null environment; its code performs the whole unit
         * initialisation when run() calls it.
         */
        private Clos chrem2Clos;


        // Loaders for prerequisite units
        private Clos runtimeLoader;
        /**
         * sal_array and sal_partial loaders are called only from salArrayInit and salPartialInit,
         * each behind a flag in the top record.
         */
        private Clos salArrayLoader;
        private Clos salPartialLoader;

        /**
         * Supplied by the runtime; read only in the constructor, to create the three loader
         * closures.
         */
        private FoamContext ctxt;

        /**
         * Builds the entry closure and the loaders but loads and registers nothing; that work
         * waits for run().
         */
        public alg_chrem2(FoamContext ctxt)
        {
                this.ctxt = ctxt;
                chrem2Clos = new Clos(null, chrem2Code);

                // createLoadFn gives one loader closure per named unit; the runtime loader is
                // called at the start of runInit.
                runtimeLoader = ctxt.createLoadFn("runtime");
                salArrayLoader = ctxt.createLoadFn("sal_array");
                salPartialLoader = ctxt.createLoadFn("sal_partial");
        }

        /**
         * Calls the entry closure with its own null environment and no arguments; the value
         * returned is ignored.
         */
        public void run()
        {
                chrem2Clos.getProg().ocall(chrem2Clos.getEnv(), new Value[0]);
        }

        /**
         * Entry code: performs the unit's initialisation in runInit and returns no value.
         */
        private Fn chrem2Code = new Fn("C0_alg__chrem2")
        {
                @Override
                public Value ocall(Env env, Value... vals)
                {
                        runInit(env);

                        return null;
                }
        };

        /**
         * Sets up the top environment shared by every constructor instance, then publishes
         * globals; the order of the steps matters because later steps read globals and slots
         * written by earlier ones.
         */
        private void runInit(Env parentEnv)
        {
                Clos arrayInitClos = null;
                Clos partialInitClos = null;

                // Local environments and corresponding records

                Env localEnv = new Env(new EnvRecord(TOP_ENV_FORMAT), parentEnv);
                // localRec is the top record described at TOP_ENV_FORMAT; every closure created
                // here captures localEnv and so shares it.
                EnvRecord localRec = localEnv.level();

                // The runtime unit is loaded before any runtime global below, such as noOperation
                // or rtAddStrings, is looked up.
                callVoid(runtimeLoader);

                // The global named after this unit is bound to the runtime's noOperation closure.
                Globals.setGlobal("alg_chrem2", Clos.fromValue(Globals.getGlobal("noOperation")));

                // Both init closures capture the top environment so they can test and set the
                // loaded flags in slots 3 and 4.
                arrayInitClos = new Clos(localEnv, salArrayInitCode);
                partialInitClos = new Clos(localEnv, salPartialInitCode);

                // A null cache slot tells chineseRemaindering2 to create the instance cache on its
                // first call.
                localRec.setField(2, "", (Value) null);

                // Publishes the constructor under its global name; because it captures the top
                // environment, every instance shares the cache in slot 2 and the Array and Partial
                // closures in slots 1 and 0.
                Globals.setGlobal("alg_chrem2_ChineseRemaindering2_012335919", new Clos(localEnv, chineseRemaindering2Code));

                // Stores a fixed number in info slot 0 of the constructor's code; addLevel0 mixes
                // the same number into every instance's hash.
                Clos.fromValue(Globals.getGlobal("alg_chrem2_ChineseRemaindering2_012335919")).getProg().setInfo(0, 258313466);

                // Neither sal_array nor sal_partial has been loaded yet; salArrayInit and
                // salPartialInit set these flags to true.
                localRec.setField(3, "", Value.U.fromBool(false));
                localRec.setField(4, "", Value.U.fromBool(false));
                // Parallel arrays pairing each numeric export id with its name: entry k of
                // keyWords belongs to the name in entry k of nameWords, and addLevel1 uses the
                // same five ids as its export keys.
                Word[] keyWords = new Word[5];
                Word[] nameWords = new Word[5];

                // Each name is passed as a char array ending in a NUL character.
                keyWords[0] = Word.U.fromSInt(930169283);
                nameWords[0] = Word.U.fromArray("exactQuotient\0".toCharArray());
                keyWords[1] = Word.U.fromSInt(757221095);
                nameWords[1] = Word.U.fromArray("getArrToUP\0".toCharArray());
                keyWords[2] = Word.U.fromSInt(371187079);
                nameWords[2] = Word.U.fromArray("arrayMod\0".toCharArray());
                keyWords[3] = Word.U.fromSInt(806504409);
                nameWords[3] = Word.U.fromArray("getArrOfUP\0".toCharArray());
                keyWords[4] = Word.U.fromSInt(393444028);
                nameWords[4] = Word.U.fromArray("combine\0".toCharArray());

                // Both records use the three-field array layout with size and nsize set to the
                // five entries.
                Record keysRec = new Record(ARRAY_FORMAT);
                keysRec.setField(0, "size", Value.U.fromSInt(5));
                keysRec.setField(1, "nsize", Value.U.fromSInt(5));
                keysRec.setField(2, "values", (Value) Word.U.fromArray(keyWords));

                Record namesRec = new Record(ARRAY_FORMAT);
                namesRec.setField(0, "size", Value.U.fromSInt(5));
                namesRec.setField(1, "nsize", Value.U.fromSInt(5));
                namesRec.setField(2, "values", (Value) Word.U.fromArray(nameWords));

                // Hands the id-to-name pairs to the runtime before any instance is built.
                callVoidWW(Clos.fromValue(Globals.getGlobal("rtAddStrings")), Word.U.fromRec(keysRec), Word.U.fromRec(namesRec));
                // Slot 1 holds the closure used to reach Array: rtDelayedInit! is given
                // arrayInitClos, which loads sal_array on its first run and returns the Array
                // constructor global, and stdGetWordRetWord0 turns the result into the closure
                // addLevel1 later applies to R.
                localRec.setField(1, "Array", callClosW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWordCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), arrayInitClos, 0)));
                // Slot 0 is filled the same way for Partial, through partialInitClos and
                // salPartialInit.
                localRec.setField(0, "Partial", callClosW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWordCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), partialInitClos, 0)));
        }

        // ChineseRemaindering2(R, U): domain constructor; instances are cached per (R, U).
        private Fn chineseRemaindering2Code = new Fn("C1_ChineseRemaindering2")
        {
                @Override
                public Value ocall(Env env, Value... vals)
                {
                        // Unpacks the two domain arguments R and U and returns the instance domain
                        // as a Value.
                        Word ret = chineseRemaindering2(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));

                        return (Value)ret;
                }
        };

        /**
         * Returns the domain for (R, U), creating the shared cache on first use and building a
         * domain only on a cache miss. The switch on target is a jump table: -1 is the entry, 3
         * makes the cache, 1 checks and fills it, 0 returns.
         */
        private Word chineseRemaindering2(Env parentEnv, Word R, Word U)
        {
                Word result = null;
                Word cached = null;
                boolean found = false;

                // Local environments and corresponding records

                Env localEnv = new Env(new EnvRecord(CHINESE_ENV_FORMAT), parentEnv);
                EnvRecord localRec = localEnv.level();

                // parentRec is the top record; its slot 2 holds the cache shared by every call.
                EnvRecord parentRec = parentEnv.level();

                // R and U are kept in this environment so the name, hash and addLevel1 code, which
                // run later through closures, can read them.
                localRec.setField(0, "R", (Value)R);
                localRec.setField(1, "U", (Value)U);

                // args is wrapped once in argsRec and serves as the key for both rtCacheCheck and
                // rtCacheAdd, so both calls see the same pair.
                Word[] args = new Word[2];

                Record argsRec = new Record(SIZED_VALUES_FORMAT);
                argsRec.setField(0, "size", Value.U.fromSInt(2));
                argsRec.setField(1, "values", Value.U.fromArray(args));

                int target = -1;

                while (true)
                {
                        switch (target)
                        {
                        case -1:
                                // Only while the cache is still null: jump to case 3 to make it,
                                // which then returns to case 1.
                                if (Word.U.fromValue(parentRec.getField(2, "")) == null)
                                {
                                        target = 3; continue; }
                        case 1:
                                // The key is read back from this environment, giving the pair (R,
                                // U) in that order.
                                args[0] = Word.U.fromValue(localRec.getField(0, "R"));
                                args[1] = Word.U.fromValue(localRec.getField(1, "U"));

                                        // rtCacheCheck answers with a two-field multi-value: the
                                        // cached value and a found flag.
                                        MultiRecord cacheResult = callMultiWW(Clos.fromValue(Globals.getGlobal("rtCacheCheck")), Word.U.fromValue(parentRec.getField(2, "")), Word.U.fromRec(argsRec));

                                        result = Word.U.fromValue(cacheResult.getField(0, "value"));
                                        cached = Word.U.fromValue(cacheResult.getField(1, "found"));
                                        found = cached.toBool();

                                        // On a hit the cached domain is returned without building
                                        // anything.
                                        if (found)
                                        { target = 0; continue; }

                                        // On a miss domainMake receives a closure over this
                                        // environment; the domain it returns is filled in through
                                        // addLevel0 and then addLevel1.
                                        result = callWordC(Clos.fromValue(Globals.getGlobal("domainMake")), new Clos(localEnv, addLevel0Code));

                                        // The value handed back by rtCacheAdd, not the domainMake
                                        // value itself, becomes the result.
                                        result = callWordWWW(Clos.fromValue(Globals.getGlobal("rtCacheAdd")), Word.U.fromValue(parentRec.getField(2, "")), Word.U.fromRec(argsRec), result);

                        // Reached by fall-through after a miss or by jump after a hit.
                        case 0:
                                return result;

                        case 3:
                                // Creates the cache with the argument 15 and stores it in top slot
                                // 2 before the lookup in case 1 reads it.
                                parentRec.setField(2, "", (Value)callWordI(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));

                                { target = 1; continue; }
                        default:
                                continue;
                        }
                }
        }

        private Fn addLevel0Code = new Fn("C2_addLevel0")
        {
                @Override
                public Value ocall(Env env, Value... vals)
                {
                        // Receives the new domain and returns the closure for its next
                        // initialisation level.
                        Clos ret = addLevel0(env, Word.U.fromValue(vals[0]));

                        return ret;
                }
        };

        /**
         * First initialisation level of a new domain: registers its name function and hash and
         * returns the closure that later fills in its exports. The environment made here has no
         * record of its own; it only links the closures below to the R and U level.
         */
        private Clos addLevel0(Env parentEnv, Word domain)
        {
                // Local environments and corresponding records

                Env localEnv = new Env(null, parentEnv);
                // parentRec is the (R, U) record created in chineseRemaindering2.
                EnvRecord parentRec = parentEnv.level();

                // The name is not built here; addNameFn runs only when the registered closure is
                // called.
                callWordWC(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), domain, new Clos(localEnv, addNameFnCode));

                // The hash is hashCombine(hash(U), hashCombine(hash(R), c)), where c is the
                // constant stored in the constructor's info slot; R and U enter the nesting at
                // different depths.
                callWordWI(Clos.fromValue(Globals.getGlobal("domainAddHash!")), domain, foamj.Math.hashCombine(callIntW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(parentRec.getField(1, "U"))), foamj.Math.hashCombine(callIntW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(parentRec.getField(0, "R"))), 258313466)));

                // The returned closure shares this record-less environment, so addLevel1 finds R
                // and U one level up and the top record two levels up.
                return new Clos(localEnv, addLevel1Code);
        }

        private Fn addNameFnCode = new Fn("C3_addNameFn")
        {
                @Override
                public Value ocall(Env env, Value... vals)
                {
                        Word ret = addNameFn(env);

                        return (Value)ret;
                }
        };

        /**
         * Builds the display name from three parts, the constructor name followed by the names of
         * R and U, and joins them with namePartConcat; for R named A and U named B the parts are
         * ChineseRemaindering2, A and B, in that order.
         */
        private Word addNameFn(Env closureEnv)
        {
                // Closure environment and corresponding records
                Env outerEnv = closureEnv.parent();
                // closureEnv is the record-less addLevel0 environment, so the (R, U) record sits
                // on its parent.
                EnvRecord outerRec = outerEnv.level();

                Word[] parts = new Word[3];

                // The constructor name is passed as a NUL-terminated char array.
                parts[0] = callWordArr(Clos.fromValue(Globals.getGlobal("namePartFrString")), "ChineseRemaindering2\0".toCharArray());

                parts[1] = callWordW(Clos.fromValue(Globals.getGlobal("domainName")), Word.U.fromValue(outerRec.getField(0, "R")));

                parts[2] = callWordW(Clos.fromValue(Globals.getGlobal("domainName")), Word.U.fromValue(outerRec.getField(1, "U")));

                // The three parts travel in a size/values record, with size matching the array
                // length.
                Record partsRec = new Record(SIZED_VALUES_FORMAT);
                partsRec.setField(0, "size", Value.U.fromSInt(3));
                partsRec.setField(1, "values", Value.U.fromArray(parts));

                return callWordBR(Clos.fromValue(Globals.getGlobal("namePartConcat")), false, partsRec);
        }

        private Fn addLevel1Code = new Fn("C4_addLevel1")
        {
                @Override
                public Value ocall(Env env, Value... vals)
                {
                        // Returns the same domain word it was given, once its exports are
                        // registered.
                        Word ret = addLevel1(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));

                        return (Value)ret;
                }
        };

        /**
         * Second initialisation level: creates the 21-slot environment every exported closure
         * shares, computes the hash of each import and export, registers the exports with the
         * domain and binds the imports from R, U, Array(R) and Partial(U) into slots 5 to 20.
         */
        private Word addLevel1(Env closureEnv, Word domain, Word hashcode)
        {
                // Closure environment and corresponding records
                Env middleEnv = closureEnv.parent();
                // closureEnv is the record-less addLevel0 level, middleEnv holds R and U, topEnv
                // holds the Array and Partial closures and the cache.
                Env topEnv = middleEnv.parent();

                // Each exported closure is made over localEnv, so combine, getArrOfUP and the
                // others read their imports from this record at the slot numbers written below.
                Env localEnv = new Env(new EnvRecord(ADD_LEVEL_ENV_FORMAT), closureEnv);
                EnvRecord localRec = localEnv.level();

                EnvRecord middleRec = middleEnv.level();
                EnvRecord topRec = topEnv.level();

                Word[] exportKeys = new Word[5];
                Word[] exportHashes = new Word[5];
                Word[] exportFns = new Word[5];

                // Slots 0 to 4 hold this domain's own operations; they are stored first because
                // the export arrays below read them back from these slots.
                localRec.setField(4, "combine", new Clos(localEnv, combineCode));
                localRec.setField(3, "getArrOfUP", new Clos(localEnv, getArrOfUPCode));
                localRec.setField(2, "getArrToUP", new Clos(localEnv, getArrToUPCode));
                localRec.setField(1, "arrayMod", new Clos(localEnv, arrayModCode));
                localRec.setField(0, "exactQuotient", new Clos(localEnv, exactQuotientCode));

                // Hash codes of the imported and exported operations

                int uHash = callIntW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(middleRec.getField(1, "U")));
                // Every import and export hash is derived from hash(R), hash(U) and fixed
                // constants through hashCombine, so each instance gets its own set; each lookup
                // below passes an export id together with one of these hashes.
                int rHash = callIntW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(middleRec.getField(0, "R")));

                // Two intermediates are reused: binOpHash for the two-argument R operations *,
                // symmetricMod and mod, and rMapHash inside the combine and exactQuotient hashes.
                int rHash1 = foamj.Math.hashCombine(rHash, 51489085);
                int rHash2 = foamj.Math.hashCombine(rHash, rHash1);
                int rMapHash = foamj.Math.hashCombine(32236, rHash2);
                int binOpHash = foamj.Math.hashCombine(rHash, rMapHash);
                int combineImportHash = foamj.Math.hashCombine(binOpHash, rMapHash);

                // ensure() is invoked on the Array closure's environment before that closure is
                // applied to R further down; the Partial closure gets the same treatment before it
                // is applied to U.
                Clos.fromValue(topRec.getField(1, "Array")).getEnv().ensure();
                Clos.fromValue(topRec.getField(1, "Array")).getEnv().ensure();

                // arrayRHash stands for Array(R), hash(R) combined with a constant; newHash is the
                // hash passed when fetching its new operation.
                int arrayRHash = foamj.Math.hashCombine(rHash, 703812620);
                int newHash = foamj.Math.hashCombine(arrayRHash, 796932504);

                Clos.fromValue(topRec.getField(1, "Array")).getEnv().ensure();
                Clos.fromValue(topRec.getField(1, "Array")).getEnv().ensure();
                Clos.fromValue(topRec.getField(1, "Array")).getEnv().ensure();
                Clos.fromValue(topRec.getField(1, "Array")).getEnv().ensure();
                Clos.fromValue(topRec.getField(1, "Array")).getEnv().ensure();

                int arrayRHash1 = foamj.Math.hashCombine(arrayRHash, 51489085);
                // combineExportHash repeats the shape of combineImportHash with arrayRHash where
                // that one has rHash, and ends with the same rMapHash.
                int combineExportHash = foamj.Math.hashCombine(foamj.Math.hashCombine(arrayRHash, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(arrayRHash, arrayRHash1))), rMapHash);

                // uMapHash plays for U the part rMapHash plays for R; degreeHash and generatorHash
                // are the hashes used to fetch degree and generator from U.
                int uHash1 = foamj.Math.hashCombine(uHash, 51489085);
                int uMapHash = foamj.Math.hashCombine(32236, uHash1);
                int degreeHash = foamj.Math.hashCombine(857429164, uMapHash);
                int generatorHash = foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(857429164, foamj.Math.hashCombine(rHash, 697326103)), 83976792), uMapHash);

                Clos.fromValue(topRec.getField(1, "Array")).getEnv().ensure();

                // getArrOfUPHash pairs the Array(R) hash with uMapHash.
                int getArrOfUPHash = foamj.Math.hashCombine(arrayRHash, uMapHash);

                // ruHash mixes hash(R) into the U chain; addHash, for U's add!, and ruMapHash,
                // used in the arrayMod and exactQuotient export hashes, are built from it.
                int ruHash = foamj.Math.hashCombine(rHash, uHash1);
                int addHash = foamj.Math.hashCombine(uHash, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, ruHash)));

                Clos.fromValue(topRec.getField(1, "Array")).getEnv().ensure();

                // getArrToUPHash starts from hash(U) and reuses arrayRHash1 from the combine
                // export chain.
                int getArrToUPHash = foamj.Math.hashCombine(uHash, foamj.Math.hashCombine(32236, arrayRHash1));

                Clos.fromValue(topRec.getField(1, "Array")).getEnv().ensure();

                int ruMapHash = foamj.Math.hashCombine(32236, ruHash);
                int arrayModHash = foamj.Math.hashCombine(arrayRHash, ruMapHash);

                Clos.fromValue(topRec.getField(0, "Partial")).getEnv().ensure();

                // partialRHash and partialUHash stand for Partial(R) and Partial(U): the first
                // enters the import hash of R's exactQuotient, the second the hash of Partial(U)'s
                // failed and this domain's exactQuotient export.
                int partialRHash = foamj.Math.hashCombine(rHash, 704555436);
                int exactQuotientImportHash = foamj.Math.hashCombine(partialRHash, rMapHash);

                Clos.fromValue(topRec.getField(0, "Partial")).getEnv().ensure();
                Clos.fromValue(topRec.getField(0, "Partial")).getEnv().ensure();
                Clos.fromValue(topRec.getField(0, "Partial")).getEnv().ensure();

                int partialUHash = foamj.Math.hashCombine(uHash, 704555436);

                Clos.fromValue(topRec.getField(0, "Partial")).getEnv().ensure();
                Clos.fromValue(topRec.getField(0, "Partial")).getEnv().ensure();

                int exactQuotientExportHash = foamj.Math.hashCombine(partialUHash, ruMapHash);

                // The three records wrap exportKeys, exportHashes and exportFns, whose slots are
                // filled further down; slot k of each array describes the same export.
                Record keysRec = new Record(ARRAY_FORMAT);
                keysRec.setField(0, "size", Value.U.fromSInt(5));
                keysRec.setField(1, "nsize", Value.U.fromSInt(5));
                keysRec.setField(2, "values", (Value) Word.U.fromArray(exportKeys));

                Record hashesRec = new Record(ARRAY_FORMAT);
                hashesRec.setField(0, "size", Value.U.fromSInt(5));
                hashesRec.setField(1, "nsize", Value.U.fromSInt(5));
                hashesRec.setField(2, "values", (Value) Word.U.fromArray(exportHashes));

                Record fnsRec = new Record(ARRAY_FORMAT);
                fnsRec.setField(0, "size", Value.U.fromSInt(5));
                fnsRec.setField(1, "nsize", Value.U.fromSInt(5));
                fnsRec.setField(2, "values", (Value) Word.U.fromArray(exportFns));

                // Registers the three export tables with the domain.
                callVoidWRRR(Clos.fromValue(Globals.getGlobal("domainAddExports!")), domain, keysRec, hashesRec, fnsRec);

                // Slot 11 keeps R, the domain from which slots 5 to 10 are imported.
                localRec.setField(11, "dom", (Value)Word.U.fromValue(middleRec.getField(0, "R")));

                // R's combine is fetched through rtDelayedGetExport! and wrapped by lazyCombineFn,
                // so it is resolved on first call; combineFn calls it with m1 and m2 to obtain a
                // closure.
                localRec.setField(10, "combine", lazyCombineFn(topEnv, callWordWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(localRec.getField(11, "dom")), 393444028, combineImportHash)));

                // Slot 13 holds Array(R), made by applying the Array closure from the top record
                // to R; its new operation, stored in slot 12, allocates the coefficient arrays.
                localRec.setField(13, "dom", (Value)callWordW(Clos.fromValue(topRec.getField(1, "Array")), Word.U.fromValue(middleRec.getField(0, "R"))));
                localRec.setField(12, "new", callClosW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWordWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(localRec.getField(13, "dom")), 318528389, newHash)));

                // Slot 5 holds R's zero as a lazy import; the exported code passes it through
                // lazyForceImport wherever a zero coefficient is needed.
                localRec.setField(5, "0", (Value)callWordWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(localRec.getField(11, "dom")), 200089, rHash));

                // R's * goes in slot 6 and symmetricMod in slot 8, each wrapped as a two-argument
                // closure.
                localRec.setField(6, "*", callClosW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWordWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(localRec.getField(11, "dom")), 200083, binOpHash)));

                localRec.setField(8, "symmetricMod", callClosW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWordWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(localRec.getField(11, "dom")), 828439785, binOpHash)));

                // Export 0 is combine; the export ids are those paired with names by rtAddStrings
                // in runInit.
                exportKeys[0] = Word.U.fromSInt(393444028);
                exportHashes[0] = Word.U.fromSInt(combineExportHash);
                exportFns[0] = Word.U.fromClos(Clos.fromValue(localRec.getField(4, "combine")));

                // Slot 18 keeps U, from which degree, generator, zero and add! are imported.
                localRec.setField(18, "dom", (Value)Word.U.fromValue(middleRec.getField(1, "U")));

                // degree in slot 16 sizes the arrays built by getArrOfUP and arrayMod.
                localRec.setField(16, "degree", callClosW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWordWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(localRec.getField(18, "dom")), 567171042, degreeHash)));

                // generator in slot 17 is wrapped by lazyGeneratorFn; applied to a U value it
                // returns a closure whose result is the four-part iterator used by getArrOfUP,
                // arrayMod and exactQuotient.
                localRec.setField(17, "generator", lazyGeneratorFn(topEnv, callWordWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(localRec.getField(18, "dom")), 113320568, generatorHash)));

                exportKeys[1] = Word.U.fromSInt(806504409);
                exportHashes[1] = Word.U.fromSInt(getArrOfUPHash);
                exportFns[1] = Word.U.fromClos(Clos.fromValue(localRec.getField(3, "getArrOfUP")));

                // Slot 14 holds U's zero, the start of the sums built by getArrToUP and
                // exactQuotient; slot 15 holds U's add!, called with an accumulator, a coefficient
                // and an exponent.
                localRec.setField(14, "0", (Value)callWordWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(localRec.getField(18, "dom")), 200089, uHash));

                localRec.setField(15, "add!", callClosW(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")), callWordWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(localRec.getField(18, "dom")), 362430958, addHash)));

                exportKeys[2] = Word.U.fromSInt(757221095);
                exportHashes[2] = Word.U.fromSInt(getArrToUPHash);
                exportFns[2] = Word.U.fromClos(Clos.fromValue(localRec.getField(2, "getArrToUP")));

                // R's mod in slot 9 is what arrayMod uses to reduce each coefficient.
                localRec.setField(9, "mod", callClosW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWordWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(localRec.getField(11, "dom")), 318461307, binOpHash)));

                exportKeys[3] = Word.U.fromSInt(371187079);
                exportHashes[3] = Word.U.fromSInt(arrayModHash);
                exportFns[3] = Word.U.fromClos(Clos.fromValue(localRec.getField(1, "arrayMod")));

                // R's exactQuotient in slot 7 is the per-coefficient division used by this
                // domain's exactQuotient.
                localRec.setField(7, "exactQuotient", callClosW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWordWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(localRec.getField(11, "dom")), 930169283, exactQuotientImportHash)));

                // Slot 20 holds Partial(U), made through the Partial closure in the top record;
                // its failed value in slot 19 is what exactQuotient returns when a coefficient has
                // no exact quotient.
                localRec.setField(20, "dom", (Value)callWordW(Clos.fromValue(topRec.getField(0, "Partial")), Word.U.fromValue(middleRec.getField(1, "U"))));

                localRec.setField(19, "failed", (Value)callWordWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(localRec.getField(20, "dom")), 533341147, partialUHash));

                // Export 4 carries the same id under which R's exactQuotient was fetched into slot
                // 7.
                exportKeys[4] = Word.U.fromSInt(930169283);
                exportHashes[4] = Word.U.fromSInt(exactQuotientExportHash);
                exportFns[4] = Word.U.fromClos(Clos.fromValue(localRec.getField(0, "exactQuotient")));

                // The domain was changed only through the runtime calls above, so the word passed
                // in is handed back.
                return domain;
        }

        private Fn combineCode = new Fn("C5_combine")
        {
                @Override
                public Value ocall(Env env, Value... vals)
                {
                        Clos ret = combine(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));

                        return ret;
                }
        };

        /**
         * Exported combine: captures the moduli m1 and m2 in a new environment and returns the
         * closure that merges two coefficient arrays with them; no arithmetic happens until that
         * closure is called.
         */
        private Clos combine(Env parentEnv, Word m1, Word m2)
        {
                Clos fn = null;

                // Local environments and corresponding records

                Env localEnv = new Env(new EnvRecord(COMBINE_ENV_FORMAT), parentEnv);
                EnvRecord localRec = localEnv.level();

                localRec.setField(0, "m1", (Value)m1);
                localRec.setField(1, "m2", (Value)m2);


                fn = new Clos(localEnv, combineFnCode);

                return fn;
        }

        private Fn combineFnCode = new Fn("C6_fn")
        {
                @Override
                public Value ocall(Env env, Value... vals)
                {
                        Word ret = combineFn(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));

                        return (Value)ret;
                }
        };

        /**
         * Merges coefficient arrays r1 and r2 into a new array as long as the longer input. For
         * each index i it takes both coefficients, using R's zero where an input is shorter,
         * merges them with the closure R's combine returns for (m1, m2) and stores that value
         * reduced by symmetricMod against m1 * m2. The switch on target drives the loop: 11 tests
         * a, 16 sets i, 6 and 2 pick the coefficients, 4 computes and stores, 12 advances a.
         */
        private Word combineFn(Env closureEnv, Word r1, Word r2)
        {
                int degree = 0;
                int i = 0;
                int a = 0;
                int state = 0;

                Word rr2 = null;
                Word rr1 = null;
                Word result = null;
                Word symMod = null;
                Word product = null;

                Clos combiner = null;

                Object r2Arr = null;
                Object r1Arr = null;
                Object readArr = null;
                Object modArr = null;
                Object productArr = null;


                // Closure environment and corresponding records
                Env outerEnv = closureEnv.parent();

                // closureRec holds m1 and m2; outerRec is the 21-slot addLevel1 record with R's
                // imports and Array(R)'s new.
                EnvRecord closureRec = closureEnv.level();

                EnvRecord outerRec = outerEnv.level();

                // Degrees are size minus one, so an empty input has degree -1 and contributes only
                // zeros.
                int deg1 = Word.U.fromValue(((Record)r1).getField(0, "size")).toSInt() - 1;
                int deg2 = Word.U.fromValue(((Record)r2).getField(0, "size")).toSInt() - 1;
                // The larger degree wins: for sizes 3 and 2, deg1 is 2, deg2 is 1, swap is false
                // and degree stays 2; with sizes swapped case 17 picks deg2.
                boolean swap = deg1 < deg2;

                int target = -1;

                while (true)
                {
                        switch (target)
                        {
                        case -1:
                                if (swap)
                                { target = 17; continue; }

                                degree = deg1;

                        case 0:
                                // Allocates degree + 1 slots through Array(R)'s new, three in the
                                // example above.
                                result = callWordW(Clos.fromValue(outerRec.getField(12, "new")), Word.U.fromSInt(degree + 1));
                        case 5:
                                a = 0;
                        case 11:
                                // While a is at most degree, case 16 handles the next index; once
                                // a exceeds it, the break leaves the switch and the result is
                                // returned.
                                if (a <= degree)
                                { target = 16; continue; }

                                break;

                        case 1:
                                r1Arr = Word.U.toArray(Word.U.fromValue(((Record)r1).getField(1, "arr")));
                                rr1 = ((Word[])r1Arr)[i];

                                { target = 2; continue; }
                        case 16:
                                // State 4 makes the dispatch after case 4 go to case 12, which
                                // increments a and returns to the test in case 11.
                                state = 4;
                                i = a;

                        case 6:
                                // With i inside r1, case 1 reads its coefficient; otherwise R's
                                // zero is used, so a shorter input acts as if padded with zeros.
                                if (i <= deg1)
                                { target = 1; continue; }

                                rr1 = callWordW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(outerRec.getField(5, "0")));

                        case 2:
                                // Same choice for r2: in the example, at i = 2 r2 has no entry and
                                // rr2 becomes R's zero.
                                if (i <= deg2)
                                { target = 3; continue; }

                                rr2 = callWordW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(outerRec.getField(5, "0")));

                        case 4:
                                // R's combine is called again at every index with m1 and m2; the
                                // closure it returns does the merging of rr1 and rr2.
                                combiner = (Clos)callWordWW(Clos.fromValue(outerRec.getField(10, "combine")), Word.U.fromValue(closureRec.getField(0, "m1")), Word.U.fromValue(closureRec.getField(1, "m2")));

                                product = callWordWW(combiner, rr1, rr2);

                                // The merged value is stored at index i and then read back from
                                // that slot for the reduction, so slot i ends up holding the
                                // reduced value.
                                productArr = Word.U.toArray(Word.U.fromValue(((Record)result).getField(1, "arr")));
                                ((Word[])productArr)[i] = product;

                                readArr = Word.U.toArray(Word.U.fromValue(((Record)result).getField(1, "arr")));

                                // Reduces the stored value with R's symmetricMod against m1 * m2,
                                // the product computed with R's *.
                                symMod = callWordWW(Clos.fromValue(outerRec.getField(8, "symmetricMod")), ((Word[])readArr)[i], callWordWW(Clos.fromValue(outerRec.getField(6, "*")), Word.U.fromValue(closureRec.getField(0, "m1")), Word.U.fromValue(closureRec.getField(1, "m2"))));

                                modArr = Word.U.toArray(Word.U.fromValue(((Record)result).getField(1, "arr")));
                                ((Word[])modArr)[i] = symMod;


                                switch (state)
                                {
                                case 0:
                                        { target = 5; continue; }
                                case 1:
                                        { target = 8; continue; }
                                case 2:
                                        { target = 9; continue; }
                                case 3:
                                        { target = 10; continue; }
                                case 4:
                                        { target = 12; continue; }
                                case 5:
                                        { target = 13; continue; }
                                default:
                                        continue;
                                }
                        case 3:
                                // Reads r2's coefficient at i, then joins the merge step in case
                                // 4.
                                r2Arr = Word.U.toArray(Word.U.fromValue(((Record)r2).getField(1, "arr")));
                                rr2 = ((Word[])r2Arr)[i];

                                { target = 4; continue; }
                        case 7:
                                break;

                        case 8:
                                a++;

                                if (a <= degree)
                                { target = 14; continue; }

                                { target = 7; continue; }

                        case 9:
                                a++;

                                if (degree <= a)
                                { target = 15; continue; }

                                { target = 7; continue; }

                        case 10:
                                a++;
                                state = 3;
                                i = a;

                                { target = 6; continue; }

                        case 12:
                                a++;
                                { target = 11; continue; }

                        case 13:
                                a++;
                                state = 5;
                                i = a;

                                { target = 6; continue; }

                        case 14:
                                state = 1;
                                i = a;

                                { target = 6; continue; }

                        case 15:
                                state = 2;
                                i = a;

                                { target = 6; continue; }

                        case 17:
                                degree = deg2;

                                { target = 0; continue; }

                        default:
                                continue;
                        }

                        // Reached only through the break in case 11 or in case 7, once the loop is
                        // over.
                        return result;
                }
        }

        private Fn getArrOfUPCode = new Fn("C7_getArrOfUP")
        {
                @Override
                public Value ocall(Env env, Value... vals)
                {
                        Word ret = getArrOfUP(env, Word.U.fromValue(vals[0]));

                        return (Value)ret;
                }
        };

        /**
         * Turns a U value into a dense coefficient array: sizes it from U's degree, fills every
         * slot with R's zero, then stores each (coefficient, exponent) pair from U's generator at
         * index exponent. Example: degree 2 gives three zeros, and pairs (5, 2) and (3, 0) turn
         * them into [3, 0, 5].
         */
        private Word getArrOfUP(Env closureEnv, Word a)
        {
                Record item = null;
                BigInteger index = null;
                int intIndex = 0;

                Word value = null;

                Word result, forced;
                int i, degreeInt;
                BigInteger degreeBig;
                MultiRecord iter;
                Clos doneFn = null, stepFn = null, valueFn = null, boundFn = null;
                Object tmp;

                // closureEnv is the 21-slot addLevel1 environment itself, so imports are read
                // straight from its record.
                EnvRecord closureRec = closureEnv.level();

                degreeBig = callWordW(Clos.fromValue(closureRec.getField(16, "degree")), a).toBInt();
                // The degree arrives as a big integer and is narrowed with intValue(), which keeps
                // only the low 32 bits of larger values.
                degreeInt = degreeBig.intValue();
                result = callWordW(Clos.fromValue(closureRec.getField(12, "new")), Word.U.fromSInt(degreeInt + 1));

                // Fill with zeros, then store each (coefficient, exponent) pair from the generator
                i = 0;
                // Zero fill comes first, so every exponent the generator skips still holds R's
                // zero.
                while (i <= degreeInt) {
                        forced = callWordW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                                        Word.U.fromValue(closureRec.getField(5, "0")));
                        tmp = Word.U.toArray(Word.U.fromValue(((Record)result).getField(1, "arr")));
                        ((Word[])tmp)[i] = forced;
                        i++;
                }

                // The generator is applied to a and the closure it returns is called with no
                // arguments; the multi-value it yields carries done?, step!, value and bound
                // closures.
                iter = callMulti((Clos)callWordW(Clos.fromValue(closureRec.getField(17, "generator")), a));
                doneFn = Clos.fromValue(iter.getField(0, "done?"));
                stepFn = Clos.fromValue(iter.getField(1, "step!"));
                valueFn = Clos.fromValue(iter.getField(2, "value"));
                boundFn = Clos.fromValue(iter.getField(3, "bound"));

                while (true) {
                        // Each pass steps the iterator, then tests for the end, then reads the
                        // current pair, so step! always precedes done? and value.
                        callVoid(stepFn);

                        if (callWord(doneFn).toBool())
                                return result;

                        // Each item is a record with the coefficient in slot 0 and the exponent,
                        // as a big integer, in slot 1.
                        item = (Record)callWord(valueFn);
                        value = Word.U.fromValue(item.getField(0, ""));
                        index = Word.U.fromValue(item.getField(1, "")).toBInt();

                        // Exponents must lie in 0 to degree for the store to stay inside the array
                        // sized above.
                        intIndex = index.intValue();

                        tmp = Word.U.toArray(Word.U.fromValue(((Record)result).getField(1, "arr")));
                        ((Word[])tmp)[intIndex] = value;
                }
        }

        private Fn getArrToUPCode = new Fn("C8_getArrToUP")
        {
                @Override
                public Value ocall(Env env, Value... vals)
                {
                        Word ret = getArrToUP(env, Word.U.fromValue(vals[0]));

                        return (Value)ret;
                }
        };

        /**
         * Turns a coefficient array back into a U value by adding each coefficient at its index as
         * exponent through U's add!, starting from U's zero. Example: [3, 0, 5] becomes
         * add!(add!(add!(0, 3, 0), 0, 1), 5, 2).
         */
        private Word getArrToUP(Env closureEnv, Word a)
        {
                Object arr = null;

                Word acc;
                int high, i;

                EnvRecord closureRec = closureEnv.level();

                acc = callWordW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(closureRec.getField(14, "0")));

                // An empty array gives high = -1, so the loop does not run and U's zero is
                // returned.
                high = Word.U.fromValue(((Record)a).getField(0, "size")).toSInt() - 1;
                i = 0;
                while (i <= high) {
                        arr = Word.U.toArray(Word.U.fromValue(((Record)a).getField(1, "arr")));
                        // Index i is passed as a big integer exponent; the accumulator returned by
                        // add! is carried into the next step.
                        acc = callWordWWW(Clos.fromValue(closureRec.getField(15, "add!")), acc, ((Word[])arr)[i], Word.U.fromBInt(BigInteger.valueOf(i)));
                        i++;
                }
                return acc;
        }

        private Fn arrayModCode = new Fn("C9_arrayMod")
        {
                @Override
                public Value ocall(Env env, Value... vals)
                {
                        Word ret = arrayMod(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));

                        return (Value)ret;
                }
        };

        /**
         * Builds the coefficient array of a exactly as getArrOfUP does, then replaces every entry
         * with R's mod of that entry and p. Example: with p = 7 and coefficients [3, 0, 12] the
         * result holds mod(3, 7), mod(0, 7) and mod(12, 7).
         */
        private Word arrayMod(Env closureEnv, Word a, Word p)
        {
                Record item = null;
                BigInteger index = null;
                int intIndex = 0;

                int i, high, degreeInt;
                Word modded, value;

                Word result, forced;
                int j;
                BigInteger degreeBig;
                MultiRecord iter;
                Clos doneFn = null, stepFn = null, valueFn = null, boundFn = null;
                Object tmp, readArr, writeArr;

                EnvRecord closureRec = closureEnv.level();

                degreeBig = callWordW(Clos.fromValue(closureRec.getField(16, "degree")), a).toBInt();
                degreeInt = degreeBig.intValue();
                result = callWordW(Clos.fromValue(closureRec.getField(12, "new")), Word.U.fromSInt(degreeInt + 1));

                // Zero fill and generator pass match getArrOfUP, including the rule that exponents
                // must lie in 0 to degree.
                j = 0;
                while (j <= degreeInt) {
                        forced = callWordW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                                        Word.U.fromValue(closureRec.getField(5, "0")));
                        tmp = Word.U.toArray(Word.U.fromValue(((Record)result).getField(1, "arr")));
                        ((Word[])tmp)[j] = forced;
                        j++;
                }

                iter = callMulti((Clos)callWordW(Clos.fromValue(closureRec.getField(17, "generator")), a));
                doneFn = Clos.fromValue(iter.getField(0, "done?"));
                stepFn = Clos.fromValue(iter.getField(1, "step!"));
                valueFn = Clos.fromValue(iter.getField(2, "value"));
                boundFn = Clos.fromValue(iter.getField(3, "bound"));

                while (true) {
                        callVoid(stepFn);

                        // Here the end of iteration leaves the loop for the reduction pass instead
                        // of returning.
                        if (callWord(doneFn).toBool())
                                break;

                        item = (Record)callWord(valueFn);
                        value = Word.U.fromValue(item.getField(0, ""));
                        index = Word.U.fromValue(item.getField(1, "")).toBInt();

                        intIndex = index.intValue();

                        tmp = Word.U.toArray(Word.U.fromValue(((Record)result).getField(1, "arr")));
                        ((Word[])tmp)[intIndex] = value;
                }

                // Reduce every coefficient modulo p
                high = Word.U.fromValue(((Record)result).getField(0, "size")).toSInt() - 1;
                // The bound comes from the result's own size, which is degree + 1.
                i = 0;
                while (i <= high) {
                        readArr = Word.U.toArray(Word.U.fromValue(((Record)result).getField(1, "arr")));
                        // Each slot is read, reduced against p through R's mod and written back in
                        // place.
                        modded = callWordWW(Clos.fromValue(closureRec.getField(9, "mod")), ((Word[])readArr)[i], p);
                        writeArr = Word.U.toArray(Word.U.fromValue(((Record)result).getField(1, "arr")));
                        ((Word[])writeArr)[i] = modded;
                        i++;
                }

                return result;
        }

        private Fn exactQuotientCode = new Fn("C10_exactQuotient")
        {
                @Override
                public Value ocall(Env env, Value... vals)
                {
                        Word ret = exactQuotient(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));

                        return (Value)ret;
                }
        };

        /**
         * Divides every coefficient of a by p with R's exactQuotient and rebuilds a U value from
         * the quotients through U's add!, keeping each exponent. The first coefficient for which
         * R's exactQuotient gives null ends the call with Partial(U)'s failed value; otherwise the
         * sum is returned inside a one-slot val record.
         */
        private Word exactQuotient(Env closureEnv, Word a, Word p)
        {
                Record quotient, item, resultRec;
                Clos doneFn, stepFn, valueFn, boundFn;
                MultiRecord iter;
                Word acc, itemVal, itemExp;

                EnvRecord closureRec = closureEnv.level();

                // The sum starts at U's zero, so a value with no terms yields a val record holding
                // that zero.
                acc = callWordW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(closureRec.getField(14, "0")));
                iter = callMulti((Clos)callWordW(Clos.fromValue(closureRec.getField(17, "generator")), a));

                doneFn		= Clos.fromValue(iter.getField(0, "done?"));
                stepFn		= Clos.fromValue(iter.getField(1, "step!"));
                valueFn		= Clos.fromValue(iter.getField(2, "value"));
                boundFn		= Clos.fromValue(iter.getField(3, "bound"));

                while (true) {
                        callVoid(stepFn);

                        if (callWord(doneFn).toBool())
                                break;

                        item = (Record)callWord(valueFn);
                        itemVal = Word.U.fromValue(item.getField(0, ""));
                        itemExp = Word.U.fromValue(item.getField(1, ""));

                        // R's exactQuotient answers with a record whose val slot holds the
                        // quotient, or with null.
                        quotient = (Record)callWordWW(Clos.fromValue(closureRec.getField(7, "exactQuotient")), itemVal, p);

                        // Partial(U)'s failed value is forced and returned at once, so no later
                        // term is divided.
                        if (quotient == null) return callWordW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(closureRec.getField(19, "failed")));

                        // The quotient is added back at the term's original exponent.
                        acc = callWordWWW(Clos.fromValue(closureRec.getField(15, "add!")), acc, Word.U.fromValue(quotient.getField(0, "val")), itemExp);
                }


                // The successful result has the same one-slot val shape as the quotients R hands
                // back.
                resultRec = new Record(VAL_RECORD_FORMAT);
                resultRec.setField(0, "val", (Value)acc);

                return Word.U.fromRec(resultRec);

        }

        // Lazily resolved one-argument function: on first use the getter is
        // called and the "self" closure takes over the resolved env and prog.
        private Fn lazyGeneratorFnCode = new Fn("C11_lazyFnGetter")
        {
                @Override
                public Value ocall(Env env, Value... vals)
                {
                        // Receives the getter and returns the self closure callers keep.
                        Clos ret = lazyGeneratorFn(env, Word.U.fromValue(vals[0]));

                        return ret;
                }
        };

        /**
         * Builds a three-slot environment holding the getter, a false flag and a self closure
         * running lazyGetterCode, and attaches a lazyForceCode closure as the environment's info.
         * The self closure is what callers keep and call.
         */
        private Clos lazyGeneratorFn(Env parentEnv, Word init)
        {
                Env localEnv = new Env(new EnvRecord(LAZY_ENV_FORMAT), parentEnv);
                EnvRecord localRec = localEnv.level();

                // init is treated as a closure that, called with no arguments, yields the real
                // function.
                localRec.setField(0, "getter", (Clos)init);
                localRec.setField(1, "flag", Value.U.fromBool(false));
                localRec.setField(2, "self", new Clos(localEnv, lazyGetterCode));

                // lazyForce, reached through this info closure, resolves the function without
                // applying it and then clears the info.
                localEnv.setInfo(Word.U.fromClos(new Clos(localEnv, lazyForceCode)));

                return Clos.fromValue(localRec.getField(2, "self"));
        }


        private Fn lazyGetterCode = new Fn("C12_lazyGetter")
        {
                @Override
                public Value ocall(Env env, Value... vals)
                {
                        Clos ret = lazyGetter(env, Word.U.fromValue(vals[0]));
                        return ret;
                }
        };

        /**
         * Runs on the first call through self: asks the getter for the real function, copies its
         * environment and code into self, then calls self with a. Because self now carries the
         * real code, later calls on the same closure run the real function directly. With the flag
         * already set the getter is not called again.
         */
        private Clos lazyGetter(Env closureEnv, Word a)
        {

                Clos getterFn = null;


                // Closure environment and corresponding records

                EnvRecord closureRec = closureEnv.level();

                int target = -1;

                while (true)
                {
                        switch (target)
                        {
                        case -1:
                                // With the flag set, skip to case 0 and only call self.
                                if (closureRec.getField(1, "flag").toBool())
                                { target = 0; continue; }

                                getterFn = (Clos)callWord(Clos.fromValue(closureRec.getField(0, "getter")));

                                // Both environment and code are copied, so afterwards self behaves
                                // as the getter's result.
                                Clos.fromValue(closureRec.getField(2, "self")).setEnv(getterFn.getEnv());
                                Clos.fromValue(closureRec.getField(2, "self")).setProg(getterFn.getProg());

                                closureRec.setField(1, "flag", Value.U.fromBool(true));

                        case 0:
                                // After patching, this call runs the real function rather than
                                // lazyGetter again.
                                return callClosW(Clos.fromValue(closureRec.getField(2, "self")), a);

                        default:
                                continue;
                        }
                }
        }

        private Fn lazyForceCode = new Fn("C13_lazyGetter2")
        {
                @Override
                public Value ocall(Env env, Value... vals)
                {
                        lazyForce(env);

                        return null;
                }
        };

        /**
         * Resolves the lazy function without calling it: on the first run it fetches the real
         * function, patches self and clears the environment's info; a later run with the flag set
         * returns at once.
         */
        private void lazyForce(Env closureEnv)
        {

                Clos getterFn = null;


                // Closure environment and corresponding records

                EnvRecord closureRec = closureEnv.level();

                int target = -1;

                while (true)
                {
                        switch (target)
                        {
                        case -1:
                                if (closureRec.getField(1, "flag").toBool())
                                { target = 0; continue; }

                                getterFn = (Clos)callWord(Clos.fromValue(closureRec.getField(0, "getter")));

                                // Marks the function resolved so lazyGetter and any later
                                // lazyForce skip the getter.
                                closureRec.setField(1, "flag", Value.U.fromBool(true));
                                Clos.fromValue(closureRec.getField(2, "self")).setEnv(getterFn.getEnv());
                                Clos.fromValue(closureRec.getField(2, "self")).setProg(getterFn.getProg());

                                // Clearing the info removes this forcing closure from the
                                // environment once self is patched.
                                closureEnv.setInfo(null);

                        case 0:
                                return;

                        default:
                                continue;
                        }
                }
        }


        // Lazily resolved two-argument function, resolved like lazyGeneratorFn.
        private Fn lazyCombineFnCode = new Fn("C14_lazyFnGetter")
        {
                @Override
                public Value ocall(Env env, Value... vals)
                {
                        // Receives the getter and returns the two-argument self closure.
                        Clos ret = lazyCombineFn(env, Word.U.fromValue(vals[0]));

                        return ret;
                }
        };

        /**
         * Same setup as lazyGeneratorFn, but self runs lazyGetterPairCode so it forwards two
         * arguments; the info slot gets the same lazyForceCode closure, which calls only the
         * getter and so serves either kind.
         */
        private Clos lazyCombineFn(Env parentEnv, Word init)
        {
                Env localEnv = new Env(new EnvRecord(LAZY_ENV_FORMAT), parentEnv);
                EnvRecord localRec = localEnv.level();

                localRec.setField(0, "getter", (Clos)init);
                localRec.setField(1, "flag", Value.U.fromBool(false));
                localRec.setField(2, "self", new Clos(localEnv, lazyGetterPairCode));

                localEnv.setInfo(Word.U.fromClos(new Clos(localEnv, lazyForceCode)));

                return Clos.fromValue(localRec.getField(2, "self"));
        }

        private Fn lazyGetterPairCode = new Fn("C15_lazyGetter")
        {
                @Override
                public Value ocall(Env env, Value... vals)
                {
                        Clos ret = lazyGetterPair(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));

                        return ret;
                }
        };

        /**
         * Two-argument counterpart of lazyGetter: resolves on first use, patches self and forwards
         * a and b.
         */
        private Clos lazyGetterPair(Env closureEnv, Word a, Word b)
        {

                Clos getterFn = null;


                // Closure environment and corresponding records

                EnvRecord closureRec = closureEnv.level();

                int target = -1;

                while (true)
                {
                        switch (target)
                        {
                        case -1:
                                if (closureRec.getField(1, "flag").toBool())
                                { target = 0; continue; }

                                getterFn = (Clos)callWord(Clos.fromValue(closureRec.getField(0, "getter")));

                                Clos.fromValue(closureRec.getField(2, "self")).setEnv(getterFn.getEnv());
                                Clos.fromValue(closureRec.getField(2, "self")).setProg(getterFn.getProg());

                                closureRec.setField(1, "flag", Value.U.fromBool(true));

                        case 0:
                                // combineFn reaches this with m1 and m2 and gets back the merging
                                // closure.
                                return callClosWW(Clos.fromValue(closureRec.getField(2, "self")), a, b);

                        default:
                                continue;
                        }
                }
        }

        private Fn salArrayInitCode = new Fn("C16_sal__array_MINUS_init")
        {
                @Override
                public Value ocall(Env env, Value... vals)
                {
                        Word ret = salArrayInit(env, vals[0].toSInt());

                        return (Value)ret;
                }
        };

        /**
         * Delayed init for Array: on its first run it sets top slot 3 and calls the sal_array
         * loader; each run returns the Array constructor global as a word. Since the flag is set
         * before the loader runs, a nested call made during loading returns without loading again.
         */
        private Word salArrayInit(Env closureEnv, int idx)
        {
                // Closure environment and corresponding records

                EnvRecord closureRec = closureEnv.level();

                int target = -1;

                while (true)
                {
                        switch (target)
                        {
                        case -1:
                                // Top slot 3 records that sal_array has been loaded.
                                if (closureRec.getField(3, "").toBool())
                                { target = 0; continue; }

                                closureRec.setField(3, "", Value.U.fromBool(true));

                                callVoid(salArrayLoader);

                        case 0:
                                // The global is read on every call, after the loader has had its
                                // chance to define it.
                                return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sal_array_Array_980530995")));

                        default:
                                continue;
                        }
                }
        }

        private Fn salPartialInitCode = new Fn("C17_sal__partial_MINUS_init")
        {
                @Override
                public Value ocall(Env env, Value... vals)
                {
                        Word ret = salPartialInit(env, vals[0].toSInt());

                        return (Value)ret;
                }
        };

        /**
         * Same pattern for Partial: guarded by top slot 4, runs the sal_partial loader once the
         * flag is first set and returns the Partial constructor global.
         */
        private Word salPartialInit(Env closureEnv, int idx)
        {
                // Closure environment and corresponding records

                EnvRecord closureRec = closureEnv.level();

                int target = -1;

                while (true)
                {
                        switch (target)
                        {
                        case -1:
                                // Top slot 4 records that sal_partial has been loaded.
                                if (closureRec.getField(4, "").toBool())
                                { target = 0; continue; }

                                closureRec.setField(4, "", Value.U.fromBool(true));
                                callVoid(salPartialLoader);

                        case 0:
                                // Like the Array case, the global is looked up afresh on each
                                // call.
                                return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sal_partial_Partial_729100348")));

                        default:
                                continue;
                        }
                }
        }

        // Call helpers

        private static Clos callClosWW(Clos fn, Word a, Word b)
        {
                // Each helper below packs its arguments into a Value array in the given order,
                // calls fn and converts the result to its declared return type; Word arguments are
                // passed by cast, ints and booleans through Value.U conversions.
                Value result = fn.call(new Value[]{(Value) a, (Value) b});
                return Clos.fromValue(result);
        }

        private static MultiRecord callMulti(Clos fn)
        {
                Value result = fn.call(new Value[0]);
                // The result is read as a multi-value record, the shape used for the iterators in
                // the exported code.
                return result.toMulti();
        }

        private static Word callWord(Clos fn)
        {
                Value result = fn.call(new Value[0]);
                // Used with no arguments for the iterator's done? and value closures and for the
                // lazy getters.
                return Word.U.fromValue(result);
        }

        private static Word callWordWW(Clos fn, Word a, Word b)
        {
                Value result = fn.call(new Value[]{(Value) a, (Value) b});
                return Word.U.fromValue(result);
        }

        private static void callVoidWRRR(Clos fn, Word a, Record b, Record c, Record d)
        {
                // Records go in as Values directly and the result is discarded; used to register
                // exports.
                fn.call(new Value[]{(Value) a, b, c, d});
        }

        private static Word callWordWII(Clos fn, Word a, int b, int c)
        {
                // Both ints are converted with Value.U.fromSInt; used to pass an export id and a
                // hash to the runtime lookups.
                Value result = fn.call(new Value[]{(Value) a, Value.U.fromSInt(b), Value.U.fromSInt(c)});
                return Word.U.fromValue(result);
        }

        private static Word callWordArr(Clos fn, char[] a)
        {
                // The char array is converted with Value.U.fromArray, as for the constructor name.
                Value result = fn.call(new Value[]{Value.U.fromArray(a)});
                return Word.U.fromValue(result);
        }

        private static Word callWordW(Clos fn, Word a)
        {
                Value result = fn.call(new Value[]{(Value) a});
                return Word.U.fromValue(result);
        }

        private static Word callWordBR(Clos fn, boolean a, Record b)
        {
                // The boolean is converted with Value.U.fromBool before the record.
                Value result = fn.call(new Value[]{Value.U.fromBool(a), b});
                return Word.U.fromValue(result);
        }

        private static Word callWordWC(Clos fn, Word a, Clos b)
        {
                Value result = fn.call(new Value[]{(Value) a, b});
                return Word.U.fromValue(result);
        }

        private static int callIntW(Clos fn, Word a)
        {
                Value result = fn.call(new Value[]{(Value) a});
                // The result is read as a signed int, the form domainHash! values take for
                // hashCombine.
                return result.toSInt();
        }

        private static Word callWordWI(Clos fn, Word a, int b)
        {
                Value result = fn.call(new Value[]{(Value) a, Value.U.fromSInt(b)});
                return Word.U.fromValue(result);
        }

        private static MultiRecord callMultiWW(Clos fn, Word a, Word b)
        {
                Value result = fn.call(new Value[]{(Value) a, (Value) b});
                // Used for rtCacheCheck, whose answer carries a value and a found flag.
                return result.toMulti();
        }

        private static Word callWordC(Clos fn, Clos a)
        {
                Value result = fn.call(new Value[]{a});
                return Word.U.fromValue(result);
        }

        private static Word callWordWWW(Clos fn, Word a, Word b, Word c)
        {
                Value result = fn.call(new Value[]{(Value) a, (Value) b, (Value) c});
                return Word.U.fromValue(result);
        }

        private static Word callWordI(Clos fn, int a)
        {
                Value result = fn.call(new Value[]{Value.U.fromSInt(a)});
                // Used once, to create the instance cache with its size argument.
                return Word.U.fromValue(result);
        }

        private static void callVoid(Clos fn)
        {
                // Calls fn with no arguments and discards the result; used for loaders and
                // iterator steps.
                fn.call(new Value[0]);
        }

        private static void callVoidWW(Clos fn, Word a, Word b)
        {
                fn.call(new Value[]{(Value) a, (Value) b});
        }

        private static Word callWordCI(Clos fn, Clos a, int b)
        {
                // The closure goes first and the int second; used with rtDelayedInit!.
                Value result = fn.call(new Value[]{a, Value.U.fromSInt(b)});
                return Word.U.fromValue(result);
        }

        private static Clos callClosW(Clos fn, Word a)
        {
                Value result = fn.call(new Value[]{(Value) a});
                // Converts the result to a closure; used to turn runtime lookups into callable
                // functions.
                return Clos.fromValue(result);
        }

}
