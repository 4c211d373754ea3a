/*
 * Registers a category constructor over one domain R. run() calls the init closure, which loads
 * the runtime, records six export names with their hash codes, and stores lazy handles to
 * AldorInteger, ExpressionTree and IndexedFreeLinearArithmeticType in a shared nine-slot
 * environment. The constructor, published as a global, looks R up in a cache kept in that
 * environment and builds the category only on a miss. Building it fills a ten-slot level for each
 * %, exports coerce, shift!, truncate!, truncate, apply and monom, and imports %'s own operations
 * into slots that the export closures read back when called. Those exports therefore depend on the
 * category init having filled their slots first.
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

/** Generated code for the Aldor category UnivariateFreeLinearArithmeticType */
public class sit_ufalg implements FoamClass {

  /**
   * Record layouts used below: ARRAY_1 is size and values, ARRAY_N is size, nsize and values, and
   * TAGGED is tag and value, going by the field names each one is filled with.
   */
  private static Format FORMAT_ARRAY_1 = new Format(2);
  private static Format FORMAT_ARRAY_N = new Format(3);
  /**
   * Slot counts of the three environment levels. The domain level holds %, seven imports, the zero
   * value and %'s hash. The type level holds R. The init level holds the three domain handles, the
   * category cache, infix, dom and three load flags.
   */
  private static Format FORMAT_DOMAIN_ENV = new Format(10);
  private static Format FORMAT_TYPE_ENV = new Format(1);
  private static Format FORMAT_INIT_ENV = new Format(9);
  private static Format FORMAT_TAGGED = new Format(2);

  /**
   * Closure that runs this module's own init. Of the four load closures below, runtime_init runs
   * on every init, while the last three run only from the lazy initializers, each guarded by its
   * own flag.
   */
  private Clos sit_ufalg_init;
  private Clos runtime_init;
  private Clos sit_integer_init;
  private Clos sit_extree_init;
  private Clos sit_idxflar_init;
  private FoamContext ctxt;

  public sit_ufalg(foamj.FoamContext ctxt) {
    this.ctxt = ctxt;
    sit_ufalg_init = new Clos(null, initUfalgFn);
    runtime_init = ctxt.createLoadFn("runtime");
    sit_integer_init = ctxt.createLoadFn("sit_integer");
    sit_extree_init = ctxt.createLoadFn("sit_extree");
    sit_idxflar_init = ctxt.createLoadFn("sit_idxflar");
  }

  /**
   * Calls the module init with no arguments, in the environment the init closure was built with.
   */
  public void run() {
    sit_ufalg_init.getProg().ocall(sit_ufalg_init.getEnv(), new Value[] {});
  }

  private foamj.Fn initUfalgFn = new foamj.Fn("C0_sit__ufalg") {
    @Override
    public Value ocall(foamj.Env env, foamj.Value... vals) {
      initUfalg(env);
      return null;
    }
  };

  /**
   * Builds and fills the nine-slot init environment that the type constructor, category init and
   * lazy initializers all close over. The runtime is loaded before any runtime global such as
   * noOperation or rtAddStrings is read.
   */
  private void initUfalg(foamj.Env env1) {
    Clos integerInitClos = null;
    Clos idxflarInitClos = null;
    Clos extreeInitClos = null;
    final Env env0 = new Env(new EnvRecord(FORMAT_INIT_ENV), env1);
    final EnvRecord lvl0 = env0.level();
    invokeVoid(runtime_init);
    Globals.setGlobal("sit_ufalg",
        Clos.fromValue(Globals.getGlobal("noOperation")));
    // The three initializers close over env0 so that they can read and set the load flags in slots
    // 6, 7 and 8.
    integerInitClos = new Clos(env0, integerInitFnClos);
    idxflarInitClos = new Clos(env0, idxflarInitFnClos);
    extreeInitClos = new Clos(env0, extreeInitFnClos);
    // A null cache slot is what createType tests to decide that it must make the cache.
    lvl0.setField(3, "", (Value) null);
    // The type constructor closes over env0, so it reaches the cache and the domain handles. Its
    // info slot 0 gets the same constant that defHash mixes into R's hash.
    Globals.setGlobal("sit_ufalg_UnivariateFreeLinearArithmeticType_463420530",
        new Clos(env0, createTypeFn));
    Clos.fromValue(Globals
        .getGlobal("sit_ufalg_UnivariateFreeLinearArithmeticType_463420530"))
        .getProg().setInfo(0, 717001875);
    // Load flags for sit_integer, sit_extree and sit_idxflar. They are cleared before any lazy
    // initializer is registered, so the first initializer forced runs its module load.
    lvl0.setField(6, "", Value.U.fromBool(false));
    lvl0.setField(7, "", Value.U.fromBool(false));
    lvl0.setField(8, "", Value.U.fromBool(false));
    // Six parallel entries, each a hash and a null-terminated name. The same hash integers
    // reappear as export keys in initCategory, e.g. 770345191 for coerce and 306472243 for apply.
    Word[] hashes = new Word[6];
    Word[] names = new Word[6];
    hashes[0] = Word.U.fromSInt(306472243);
    names[0] = Word.U.fromArray("apply\0".toCharArray());
    hashes[1] = Word.U.fromSInt(770345191);
    names[1] = Word.U.fromArray("coerce\0".toCharArray());
    hashes[2] = Word.U.fromSInt(410161459);
    names[2] = Word.U.fromArray("monom\0".toCharArray());
    hashes[3] = Word.U.fromSInt(582090296);
    names[3] = Word.U.fromArray("truncate!\0".toCharArray());
    hashes[4] = Word.U.fromSInt(218990517);
    names[4] = Word.U.fromArray("shift!\0".toCharArray());
    hashes[5] = Word.U.fromSInt(317742766);
    names[5] = Word.U.fromArray("truncate\0".toCharArray());
    // Both arrays are wrapped in size/nsize/values records, with size and nsize both 6, for
    // rtAddStrings.
    Record hashesRec = new Record(FORMAT_ARRAY_N);
    hashesRec.setField(0, "size", Value.U.fromSInt(6));
    hashesRec.setField(1, "nsize", Value.U.fromSInt(6));
    hashesRec.setField(2, "values",
        (foamj.Value) Word.U.fromArray(hashes));
    Record namesRec = new Record(FORMAT_ARRAY_N);
    namesRec.setField(0, "size", Value.U.fromSInt(6));
    namesRec.setField(1, "nsize", Value.U.fromSInt(6));
    namesRec.setField(2, "values",
        (foamj.Value) Word.U.fromArray(names));
    invokeVoidWord2(Clos.fromValue(Globals.getGlobal("rtAddStrings")),
        Word.U.fromRec(hashesRec), Word.U.fromRec(namesRec));
    // AldorInteger is a lazy handle: rtLazyDomFrInit receives integerInitClos rather than the
    // domain itself, so sit_integer is reached only through integerInit.
    lvl0.setField(1, "AldorInteger",
        (Value) invokeWordClosInt(
            Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), integerInitClos, 0));
    // The parent constructor comes from a delayed init over idxflarInit and is turned into a
    // closure by stdGetWordWordRetWord0. initCategory later calls it with R and AldorInteger.
    lvl0.setField(2, "IndexedFreeLinearArithmeticType", invokeClosWord(
        Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
        invokeWordClosInt(
            Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), idxflarInitClos, 0)));
    // ExpressionTree is set up the same lazy way as AldorInteger, through extreeInit.
    lvl0.setField(0, "ExpressionTree",
        (Value) invokeWordClosInt(
            Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), extreeInitClos, 0));
    // dom aliases the ExpressionTree handle. infix is then fetched from it as an export chosen by
    // the two integer codes, converted to a closure, and later read by apply.
    lvl0.setField(5, "dom",
        (Value) Word.U.fromValue(lvl0.getField(0, "ExpressionTree")));
    lvl0.setField(4, "infix",
        invokeClosWord(
            Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
            invokeWordWordInts(
                Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(lvl0.getField(5, "dom")), 495681579,
                360696050)));
  }

  private foamj.Fn createTypeFn = new foamj.Fn(
      "C1_UnivariateFreeLinearArithmeticType") {
    @Override
    public Value ocall(foamj.Env env, foamj.Value... vals) {
      Word ret = createType(env, Word.U.fromValue(vals[0]));
      return (Value) ret;
    }
  };

  /**
   * Returns the category for argument R, memoised per R. Control starts at -1. If the cache slot
   * is null, it goes to 3, stores rtCacheExplicitMake(15) there and continues at 1; otherwise it
   * falls through the switch into 1. At 1 the key record holding R is looked up. A hit jumps to 0
   * and returns the cached value. A miss builds the category and returns what rtCacheAdd gives
   * back.
   */
  private Word createType(foamj.Env env1, final foamj.Word domainR) {
    boolean hit = false;
    Word category = null;
    Word hitFlag = null;
    // The one-slot type level holds R. The closures made on a miss close over env0, so
    // categoryInit and defHash read R from here.
    final Env env0 = new Env(new EnvRecord(FORMAT_TYPE_ENV), env1);
    final EnvRecord lvl0 = env0.level();
    final EnvRecord lvl1 = env1.level();
    lvl0.setField(0, "R", (Value) domainR);
    // The key is a one-element array record. rArr is filled with R at step 1, which runs only
    // after the cache exists.
    foamj.Word[] rArr = new foamj.Word[1];
    final Record keyRec = new Record(FORMAT_ARRAY_1);
    keyRec.setField(0, "size", Value.U.fromSInt(1));
    keyRec.setField(1, "values", Value.U.fromArray(rArr));
    for (int target = -1;;) {
      switch (target) {
      case -1:
        // the category cache is created on first use
        if (Word.U.fromValue(lvl1.getField(3, "")) == null) {
          target = 3;
          continue;
        }
      case 1:
        rArr[0] = Word.U.fromValue(lvl0.getField(0, "R"));
        MultiRecord cacheEntry = invokeMultiWord2(
            Clos.fromValue(Globals.getGlobal("rtCacheCheck")),
            Word.U.fromValue(lvl1.getField(3, "")), Word.U.fromRec(keyRec));
        // Field 0 of the result is taken as the category and field 1 as the hit flag.
        category = Word.U.fromValue(cacheEntry.getField(0, "value"));
        hitFlag = Word.U.fromValue(cacheEntry.getField(1, "found"));
        hit = hitFlag.toBool();
        if (hit) {
          target = 0;
          continue;
        }
        // On a miss, categoryInit and defHash share env0. The display name comes from
        // rtSingleParamNameFn applied to the fixed name and R.
        Clos categoryInit = new Clos(env0, categoryInitFnClos);
        Clos hashFn = new Clos(env0, defHashFn);
        Word typeName = invokeWordChars(
            Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")),
            "UnivariateFreeLinearArithmeticType\0".toCharArray(),
            Word.U.fromValue(lvl0.getField(0, "R")));
        category = invokeWordClosClosWord(
            Clos.fromValue(Globals.getGlobal("categoryMake")), categoryInit,
            hashFn, typeName);
        Word cache = Word.U.fromValue(lvl1.getField(3, ""));
        // The value stored under key R is what rtCacheAdd returns, and that value is what the
        // caller receives.
        category = invokeWord3(
            Clos.fromValue(Globals.getGlobal("rtCacheAdd")), cache,
            Word.U.fromRec(keyRec), category);
        break;
      case 0:
        break;
      case 3:
        lvl1.setField(3, "",
            (Value) invokeWordInt(
                Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
        target = 1;
        continue;
      default:
        continue;
      }
      return category;
    }
  }

  private foamj.Fn defHashFn = new foamj.Fn("C2_defhash0") {
    @Override
    public Value ocall(foamj.Env env, foamj.Value... vals) {
      int ret = defHash(env);
      return Value.U.fromSInt(ret);
    }
  };

  /**
   * Hash of one category instance: domainHash! of R, read from the type level, combined with the
   * constant that initUfalg also stores as the constructor's info. initCategory computes the same
   * combination for its first export slot.
   */
  private int defHash(foamj.Env env1) {
    final EnvRecord lvl1 = env1.level();
    return foamj.Math.hashCombine(
        invokeIntWord(
            Clos.fromValue(Globals.getGlobal("domainHash!")),
            Word.U.fromValue(lvl1.getField(0, "R"))),
        717001875);
  }

  private foamj.Fn categoryInitFnClos = new foamj.Fn(
      "C3_UnivariateFreeLinearArithmeticType") {
    @Override
    public Value ocall(foamj.Env env, foamj.Value... vals) {
      initCategory(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return null;
    }
  };

  /**
   * Fills the category for one domain: self is the category and dom is %. It makes the ten-slot
   * domain level below the type level (env1) and the init level (env2). It then computes signature
   * hashes, registers exports and the parent category, and imports %'s operations into slots 1 to
   * 8, which the export closures read.
   */
  private void initCategory(foamj.Env env1, final foamj.Word self,
      final foamj.Word dom) {
    Word monomOne = null;
    Word zero = null;
    int rHashForSelf = 0;
    int coerceHash = 0;
    int shiftHash = 0;
    int applyHash = 0;
    int monomialHash = 0;
    int monomHash = 0;
    int applyImportHash = 0;
    int termHash = 0;
    int coefficientHash = 0;
    int addHash = 0;
    int rHash = 0;
    Clos coerceClos = null;
    Clos shiftBangClos = null;
    Clos truncateBangClos = null;
    Clos truncateClos = null;
    Clos applyClos = null;
    // env2 is the init level, reached as the parent of the type level; it supplies the
    // AldorInteger and parent-constructor handles.
    Env env2 = env1.parent();
    final Env env0 = new Env(new EnvRecord(FORMAT_DOMAIN_ENV), env1);
    final EnvRecord lvl0 = env0.level();
    final EnvRecord lvl1 = env1.level();
    final EnvRecord lvl2 = env2.level();
    foamj.Word[] keys = new foamj.Word[7];
    foamj.Word[] hashes = new foamj.Word[7];
    foamj.Word[] fns = new foamj.Word[7];
    lvl0.setField(0, "%", (Value) dom);
    // slot 9 holds the hash of %
    lvl0.setField(9, "",
        Value.U.fromSInt(invokeIntWord(
            Clos.fromValue(Globals.getGlobal("domainHash!")),
            Word.U.fromValue(lvl0.getField(0, "%")))));
    foamj.Word[] parents = new foamj.Word[1];
    // Export closures over env0. Each reads its imports from this level only when called, so each
    // relies on the slot assignments made further down.
    coerceClos = new Clos(env0, coerceFn);
    shiftBangClos = new Clos(env0, shiftBangFn);
    truncateBangClos = new Clos(env0, truncateBangFn);
    truncateClos = new Clos(env0, truncateFnClos);
    applyClos = new Clos(env0, applyFn);
    // rHash and rHashForSelf are both domainHash! of R. rHashForSelf feeds only the first export's
    // hash; rHash feeds the signature hashes.
    rHash = invokeIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")),
        Word.U.fromValue(lvl1.getField(0, "R")));
    rHashForSelf = invokeIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")),
        Word.U.fromValue(lvl1.getField(0, "R")));
    // signature hashes of the exports and imports
    int rTypeHash = foamj.Math.hashCombine(rHash, 51489085);
    coerceHash = foamj.Math.hashCombine(lvl0.getField(9, "").toSInt(),
        foamj.Math.hashCombine(32236, rTypeHash));
    // selfTypeHash, pairHash and mapHash are shared sub-terms. Writing h% for slot 9, shiftHash =
    // combine(h%, combine(32236, combine(857429164, combine(h%, 51489085)))).
    int selfTypeHash = foamj.Math.hashCombine(lvl0.getField(9, "").toSInt(), 51489085);
    int pairHash = foamj.Math.hashCombine(857429164, selfTypeHash);
    int mapHash = foamj.Math.hashCombine(32236, pairHash);
    shiftHash = foamj.Math.hashCombine(lvl0.getField(9, "").toSInt(), mapHash);
    applyHash = foamj.Math.hashCombine(182752316,
        foamj.Math.hashCombine(32236,
            foamj.Math.hashCombine(162693356,
                foamj.Math.hashCombine(lvl0.getField(9, "").toSInt(), 102896482))));
    monomialHash = foamj.Math.hashCombine(lvl0.getField(9, "").toSInt(), 512110924);
    // monomHash is just %'s hash. It serves both as the monom export's hash and as the hash used
    // to look up 0 in %.
    monomHash = lvl0.getField(9, "").toSInt();
    applyImportHash = foamj.Math.hashCombine(608805758,
        foamj.Math.hashCombine(32236,
            foamj.Math.hashCombine(608805758, selfTypeHash)));
    termHash = foamj.Math.hashCombine(lvl0.getField(9, "").toSInt(),
        foamj.Math.hashCombine(32236,
            foamj.Math.hashCombine(857429164, rTypeHash)));
    coefficientHash = foamj.Math.hashCombine(rHash, mapHash);
    addHash = foamj.Math.hashCombine(lvl0.getField(9, "").toSInt(),
        foamj.Math.hashCombine(32236,
            foamj.Math.hashCombine(857429164,
                foamj.Math.hashCombine(rHash, selfTypeHash))));
    // These records wrap the key, hash and function arrays with size and nsize 7. They are passed
    // to categoryAddExports! before the array slots are written below through the same array
    // references.
    foamj.Record keysRec = new Record(FORMAT_ARRAY_N);
    keysRec.setField(0, "size", Value.U.fromSInt(7));
    keysRec.setField(1, "nsize", Value.U.fromSInt(7));
    keysRec.setField(2, "values",
        (foamj.Value) Word.U.fromArray(keys));
    foamj.Record hashesRec = new Record(FORMAT_ARRAY_N);
    hashesRec.setField(0, "size", Value.U.fromSInt(7));
    hashesRec.setField(1, "nsize", Value.U.fromSInt(7));
    hashesRec.setField(2, "values",
        (foamj.Value) Word.U.fromArray(hashes));
    foamj.Record fnsRec = new Record(FORMAT_ARRAY_N);
    fnsRec.setField(0, "size", Value.U.fromSInt(7));
    fnsRec.setField(1, "nsize", Value.U.fromSInt(7));
    fnsRec.setField(2, "values",
        (foamj.Value) Word.U.fromArray(fns));
    invokeVoidWordRecs(
        Clos.fromValue(Globals.getGlobal("categoryAddExports!")), self,
        keysRec, hashesRec, fnsRec);
    // Slot 0 pairs %, the domain itself, with combine(hash of R, 717001875), the same value
    // defHash yields for this instance.
    keys[0] = Word.U.fromSInt(51482908);
    hashes[0] = Word.U.fromSInt(foamj.Math.hashCombine(rHashForSelf, 717001875));
    fns[0] = Word.U.fromValue(lvl0.getField(0, "%"));
    // The single parent is the IndexedFreeLinearArithmeticType constructor applied to R and
    // AldorInteger, with both handles read from the init level.
    parents[0] = invokeWord2(
        Clos.fromValue(lvl2.getField(2, "IndexedFreeLinearArithmeticType")),
        Word.U.fromValue(lvl1.getField(0, "R")),
        Word.U.fromValue(lvl2.getField(1, "AldorInteger")));
    foamj.Record parentsRec = new Record(FORMAT_ARRAY_N);
    parentsRec.setField(0, "size", Value.U.fromSInt(1));
    parentsRec.setField(1, "nsize", Value.U.fromSInt(1));
    parentsRec.setField(2, "values",
        (foamj.Value) Word.U.fromArray(parents));
    invokeWordWithRec(
        Clos.fromValue(Globals.getGlobal("categoryAddParents!")),
        self, parentsRec,
        Word.U.fromValue(lvl0.getField(0, "%")));
    // Slots 1 to 5 pair each export key from initUfalg's name table with its signature hash.
    // shift!, truncate! and truncate all carry shiftHash.
    keys[1] = Word.U.fromSInt(770345191);
    hashes[1] = Word.U.fromSInt(coerceHash);
    fns[1] = Word.U.fromClos(coerceClos);
    keys[2] = Word.U.fromSInt(218990517);
    hashes[2] = Word.U.fromSInt(shiftHash);
    fns[2] = Word.U.fromClos(shiftBangClos);
    keys[3] = Word.U.fromSInt(582090296);
    hashes[3] = Word.U.fromSInt(shiftHash);
    fns[3] = Word.U.fromClos(truncateBangClos);
    keys[4] = Word.U.fromSInt(317742766);
    hashes[4] = Word.U.fromSInt(shiftHash);
    fns[4] = Word.U.fromClos(truncateClos);
    keys[5] = Word.U.fromSInt(306472243);
    hashes[5] = Word.U.fromSInt(applyHash);
    fns[5] = Word.U.fromClos(applyClos);
    // monomial is imported first so that monomOne = monomial(1) can fill slot 6. The monom export
    // is this value, not a closure.
    lvl0.setField(5, "monomial",
        invokeClosWord(
            Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
            invokeWordWordInts(
                Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(lvl0.getField(0, "%")), 362683300,
                monomialHash)));
    monomOne = invokeWord1(
        Clos.fromValue(lvl0.getField(5, "monomial")),
        Word.U.fromBInt(BigInteger.ONE));
    keys[6] = Word.U.fromSInt(410161459);
    hashes[6] = Word.U.fromSInt(monomHash);
    fns[6] = monomOne;
    // Each import calls rtDelayedGetExport! on % with a name code and a signature hash, then turns
    // the result into a closure with a std conversion. The apply import uses applyImportHash,
    // which differs from the applyHash of the apply export.
    lvl0.setField(1, "apply",
        (Value) invokeClosWord(
            Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
            invokeWordWordInts(
                Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(lvl0.getField(0, "%")), 306472243, applyImportHash)));
    // shift and truncate are imported with shiftHash, the hash that the shift! and truncate
    // exports carry. This is how truncate! reaches %'s truncate.
    lvl0.setField(2, "shift",
        (Value) invokeClosWord(
            Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
            invokeWordWordInts(
                Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(lvl0.getField(0, "%")), 375083307, shiftHash)));
    lvl0.setField(3, "truncate",
        (Value) invokeClosWord(
            Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
            invokeWordWordInts(
                Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(lvl0.getField(0, "%")), 317742766, shiftHash)));
    lvl0.setField(4, "term",
        (Value) invokeClosWord(
            Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
            invokeWordWordInts(
                Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(lvl0.getField(0, "%")), 5509980, termHash)));
    // monomial is fetched again into slot 5, replacing the closure that produced monomOne.
    lvl0.setField(5, "monomial",
        (Value) invokeClosWord(
            Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
            invokeWordWordInts(
                Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(lvl0.getField(0, "%")), 362683300,
                monomialHash)));
    lvl0.setField(6, "coefficient",
        (Value) invokeClosWord(
            Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
            invokeWordWordInts(
                Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(lvl0.getField(0, "%")), 968626690, coefficientHash)));
    lvl0.setField(7, "add!",
        (Value) invokeClosWord(
            Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")),
            invokeWordWordInts(
                Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(lvl0.getField(0, "%")), 362430958, addHash)));
    // Ends with slot 8 holding %'s 0, obtained through lazyGetExport! and lazyForceImport, or
    // null. truncate starts its sum from this slot.
    for (int target = -1;;) {
      switch (target) {
      case -1:
        // 0 is only imported when % exports it
        if (invokeBoolWordInts(
            Clos.fromValue(Globals.getGlobal("domainTestExport!")),
            Word.U.fromValue(lvl0.getField(0, "%")), 200089, monomHash)) {
          target = 1;
          continue;
        }
        zero = null;
        break;
      case 1:
        zero = invokeWord1(
            Clos.fromValue(Globals.getGlobal("lazyForceImport")),
            invokeWordWordInts(
                Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                Word.U.fromValue(lvl0.getField(0, "%")), 200089,
                monomHash));
        target = 2;
        continue;
      case 2:
        break;
      default:
        continue;
      }
      lvl0.setField(8, "0", (Value) zero);
      return;
    }
  }

  private foamj.Fn coerceFn = new foamj.Fn("C4_coerce") {
    @Override
    public Value ocall(foamj.Env env, foamj.Value... vals) {
      Word ret = coerce(env, Word.U.fromValue(vals[0]));
      return (Value) ret;
    }
  };

  /**
   * Embeds coefficient c as the term of degree 0, by calling %'s term import from slot 4 with c
   * and zero.
   */
  private Word coerce(foamj.Env env1, final foamj.Word c) {
    final EnvRecord lvl1 = env1.level();
    return invokeWord2(Clos.fromValue(lvl1.getField(4, "term")), c,
        Word.U.fromBInt(BigInteger.ZERO));
  }

  private foamj.Fn shiftBangFn = new foamj.Fn("C5_shift_BANG_") {
    @Override
    public Value ocall(foamj.Env env, foamj.Value... vals) {
      Word ret = shiftBang(env, Word.U.fromValue(vals[0]),
          Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  /**
   * Passes poly and n unchanged to %'s shift import in slot 2 and returns its result.
   */
  private Word shiftBang(foamj.Env env1, final foamj.Word poly,
      final foamj.Word n) {
    final EnvRecord lvl1 = env1.level();
    return invokeWord2(Clos.fromValue(lvl1.getField(2, "shift")), poly, n);
  }

  private foamj.Fn truncateBangFn = new foamj.Fn("C6_truncate_BANG_") {
    @Override
    public Value ocall(foamj.Env env, foamj.Value... vals) {
      Word ret = truncateBang(env, Word.U.fromValue(vals[0]),
          Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  /**
   * truncate! is served by %'s truncate import in slot 3, with the same arguments.
   */
  private Word truncateBang(foamj.Env env1, final foamj.Word poly,
      final foamj.Word n) {
    final EnvRecord lvl1 = env1.level();
    return invokeWord2(Clos.fromValue(lvl1.getField(3, "truncate")), poly, n);
  }

  private foamj.Fn truncateFnClos = new foamj.Fn("C7_truncate") {
    @Override
    public Value ocall(foamj.Env env, foamj.Value... vals) {
      Word ret = truncate(env, Word.U.fromValue(vals[0]),
          Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  /**
   * Only the descending branch runs: step is -1, so from -1 control goes to 2. With n = 3, a
   * starts at prev(3) = 2, and q gains coefficient(poly, a) at 2, then at 1, then at 0. At a = -1
   * control goes to 0, which returns q. With n of 0 or less, a starts negative and the slot 8
   * value is returned untouched.
   */
  private Word truncate(foamj.Env env1, final foamj.Word poly,
      final foamj.Word n) {
    final EnvRecord lvl1 = env1.level();
    // adds the terms of poly of degree n-1 down to 0 onto 0
    Word q = Word.U.fromValue(lvl1.getField(8, "0"));
    BigInteger start = foamj.Math.prev(n.toBInt());
    BigInteger step = BigInteger.valueOf(-1L);
    BigInteger a = start;
    for (int target = -1;;) {
      switch (target) {
      case -1:
        if (foamj.Math.eq(step, BigInteger.ONE)) {
          target = 3;
          continue;
        }
        if (foamj.Math.isNeg(step)) {
          target = 2;
          continue;
        }
        break;
      case 0:
        return q;
      case 1:
        break;
      case 2:
        if (foamj.Math.isNeg(a)) {
          target = 0;
          continue;
        }
        // q is replaced by what add! returns, so the running sum is whatever add! hands back, each
        // time at exponent a.
        q = invokeWord3(
            Clos.fromValue(lvl1.getField(7, "add!")), q,
            invokeWord2(Clos.fromValue(lvl1.getField(6, "coefficient")), poly,
                Word.U.fromBInt(a)),
            Word.U.fromBInt(a));
        a = foamj.Math.plus(a, step);
        target = 2;
        continue;
      case 3:
        if (foamj.Math.isPos(a)) {
          target = 0;
          continue;
        }
        q = invokeWord3(
            Clos.fromValue(lvl1.getField(7, "add!")), q,
            invokeWord2(Clos.fromValue(lvl1.getField(6, "coefficient")), poly,
                Word.U.fromBInt(a)),
            Word.U.fromBInt(a));
        a = foamj.Math.next(a);
        target = 3;
        continue;
      default:
        continue;
      }
      if (foamj.Math.isPos(a)) {
        target = 0;
        continue;
      }
      q = invokeWord3(
          Clos.fromValue(lvl1.getField(7, "add!")), q,
          invokeWord2(Clos.fromValue(lvl1.getField(6, "coefficient")), poly,
              Word.U.fromBInt(a)),
          Word.U.fromBInt(a));
      a = foamj.Math.plus(a, step);
      target = 1;
    }
  }

  private foamj.Fn applyFn = new foamj.Fn("C8_apply") {
    @Override
    public Value ocall(foamj.Env env, foamj.Value... vals) {
      Word ret = apply(env, Word.U.fromValue(vals[0]),
          Word.U.fromValue(vals[1]), Word.U.fromValue(vals[2]));
      return (Value) ret;
    }
  };

  /**
   * Wraps v as outer tag 0 around inner tag 6 and passes that with poly to %'s apply import to get
   * a tree. It then calls switchon from the infix closure's environment with port, the tree and
   * two infix entries. lvl3 is the init level, three levels up.
   */
  private Word apply(foamj.Env env1, final foamj.Word port,
      final foamj.Word poly, final foamj.Word v) {
    Env infixEnv = null;
    final Env env2 = env1.parent();
    final Env env3 = env2.parent();
    final EnvRecord lvl1 = env1.level();
    final EnvRecord lvl3 = env3.level();
    Record innerRec = new Record(FORMAT_TAGGED);
    innerRec.setField(0, "tag", Value.U.fromSInt(6));
    innerRec.setField(1, "value", (Value) v);
    foamj.Record outerRec = new Record(FORMAT_TAGGED);
    outerRec.setField(0, "tag", Value.U.fromSInt(0));
    outerRec.setField(1, "value", (Value) Word.U.fromRec(innerRec));
    // The infix environment is ensured before any of its fields, at its own level or two parents
    // up, is read.
    Clos.fromValue(lvl3.getField(4, "infix")).getEnv().ensure();
    infixEnv = Clos.fromValue(lvl3.getField(4, "infix")).getEnv();
    Word tree = invokeWord2(
        Clos.fromValue(lvl1.getField(1, "apply")), poly,
        Word.U.fromRec(outerRec));
    return invokeWord4(
        Clos.fromValue(infixEnv.level().getField(0, "switchon")),
        port, tree,
        Word.U.fromClos(Clos
            .fromValue(infixEnv.nthParent(2).level().getField(34, "infix"))),
        Word.U.fromClos(Clos.fromValue(infixEnv.level().getField(23,
            "infix"))));
  }

  private foamj.Fn integerInitFnClos = new foamj.Fn(
      "C9_sit__integer_MINUS_init") {
    @Override
    public Value ocall(foamj.Env env, foamj.Value... vals) {
      Word ret = integerInit(env, vals[0].toSInt());
      return (Value) ret;
    }
  };

  /**
   * Loads sit_integer at most once per init environment, guarded by slot 6, then returns the
   * AldorInteger global whether or not this call did the load.
   */
  private Word integerInit(foamj.Env env1, final int idx) {
    final EnvRecord lvl1 = env1.level();
    for (int target = -1;;) {
      switch (target) {
      case -1:
        if (lvl1.getField(6, "").toBool()) {
          target = 0;
          continue;
        }
        // The flag is set before the load starts, so a call made again while the load runs takes
        // the branch to 0 and skips it.
        lvl1.setField(6, "", Value.U.fromBool(true));
        invokeVoid(sit_integer_init);
        break;
      case 0:
        break;
      default:
        continue;
      }
      return Word.U.fromValue(Globals.getGlobal("sit_integer_AldorInteger_479056792"));
    }
  }

  private foamj.Fn extreeInitFnClos = new foamj.Fn(
      "C10_sit__extree_MINUS_init") {
    @Override
    public Value ocall(foamj.Env env, foamj.Value... vals) {
      Word ret = extreeInit(env, vals[0].toSInt());
      return (Value) ret;
    }
  };

  /**
   * Same guard as integerInit, using slot 7 and sit_extree, returning the ExpressionTree global.
   */
  private Word extreeInit(foamj.Env env1, final int idx) {
    final EnvRecord lvl1 = env1.level();
    for (int target = -1;;) {
      switch (target) {
      case -1:
        if (lvl1.getField(7, "").toBool()) {
          target = 0;
          continue;
        }
        lvl1.setField(7, "", Value.U.fromBool(true));
        invokeVoid(sit_extree_init);
        break;
      case 0:
        break;
      default:
        continue;
      }
      return Word.U.fromValue(Globals.getGlobal("sit_extree_ExpressionTree_1068049137"));
    }
  }

  private foamj.Fn idxflarInitFnClos = new foamj.Fn(
      "C11_sit__idxflar_MINUS_init") {
    @Override
    public Value ocall(foamj.Env env, foamj.Value... vals) {
      Word ret = idxflarInit(env, vals[0].toSInt());
      return (Value) ret;
    }
  };

  /**
   * Same guard using slot 8 and sit_idxflar. The global is returned through a Clos conversion,
   * unlike the other two.
   */
  private Word idxflarInit(foamj.Env env1, final int idx) {
    final EnvRecord lvl1 = env1.level();
    for (int target = -1;;) {
      switch (target) {
      case -1:
        if (lvl1.getField(8, "").toBool()) {
          target = 0;
          continue;
        }
        lvl1.setField(8, "", Value.U.fromBool(true));
        invokeVoid(sit_idxflar_init);
        break;
      case 0:
        break;
      default:
        continue;
      }
      return Word.U.fromClos(
          Clos.fromValue(Globals.getGlobal("sit_idxflar_IndexedFreeLinearArithmeticType_153882831")));
    }
  }

  /**
   * Invoke helpers: each packs its arguments into a Value array for Clos.call and converts the
   * result to the type its name shows. Record arguments are passed as they are.
   */
  private static Word invokeWord4(foamj.Clos _0, foamj.Word _1, foamj.Word _2,
      foamj.Word _3, foamj.Word _4) {
    foamj.Value result = _0.call(
        new Value[] { (Value) _1, (Value) _2, (Value) _3, (Value) _4 });
    return Word.U.fromValue(result);
  }

  private static void invokeVoidWordRecs(foamj.Clos _0, foamj.Word _1,
      foamj.Record _2, foamj.Record _3, foamj.Record _4) {
    _0.call(new Value[] { (Value) _1, _2, _3, _4 });
  }

  private static Word invokeWord2(foamj.Clos _0, foamj.Word _1, foamj.Word _2) {
    foamj.Value result = _0.call(new Value[] { (Value) _1, (Value) _2 });
    return Word.U.fromValue(result);
  }

  private static Word invokeWordWithRec(foamj.Clos _0, foamj.Word _1,
      foamj.Record _2, foamj.Word _3) {
    foamj.Value result = _0.call(new Value[] { (Value) _1, _2, (Value) _3 });
    return Word.U.fromValue(result);
  }

  private static Word invokeWord1(foamj.Clos _0, foamj.Word _1) {
    foamj.Value result = _0.call(new Value[] { (Value) _1 });
    return Word.U.fromValue(result);
  }

  /**
   * The result is read with toBool; this is used for the domainTestExport! check on 0.
   */
  private static boolean invokeBoolWordInts(foamj.Clos _0, foamj.Word _1,
      int _2, int _3) {
    foamj.Value result = _0
        .call(new Value[] { (Value) _1, Value.U.fromSInt(_2), Value.U.fromSInt(_3) });
    return result.toBool();
  }

  private static int invokeIntWord(foamj.Clos _0, foamj.Word _1) {
    foamj.Value result = _0.call(new Value[] { (Value) _1 });
    return result.toSInt();
  }

  /**
   * The result is a multi-value record; createType reads its value and found fields.
   */
  private static MultiRecord invokeMultiWord2(foamj.Clos _0, foamj.Word _1,
      foamj.Word _2) {
    foamj.Value result = _0.call(new Value[] { (Value) _1, (Value) _2 });
    return result.toMulti();
  }

  private static Word invokeWordChars(foamj.Clos _0, char[] _1, foamj.Word _2) {
    foamj.Value result = _0.call(new Value[] { Value.U.fromArray(_1), (Value) _2 });
    return Word.U.fromValue(result);
  }

  private static Word invokeWordClosClosWord(foamj.Clos _0, foamj.Clos _1,
      foamj.Clos _2, foamj.Word _3) {
    foamj.Value result = _0.call(new Value[] { _1, _2, (Value) _3 });
    return Word.U.fromValue(result);
  }

  private static Word invokeWord3(foamj.Clos _0, foamj.Word _1, foamj.Word _2,
      foamj.Word _3) {
    foamj.Value result = _0.call(new Value[] { (Value) _1, (Value) _2, (Value) _3 });
    return Word.U.fromValue(result);
  }

  private static Word invokeWordInt(foamj.Clos _0, int _1) {
    foamj.Value result = _0.call(new Value[] { Value.U.fromSInt(_1) });
    return Word.U.fromValue(result);
  }

  /**
   * Used for the module load closures, which are called with no arguments.
   */
  private static void invokeVoid(foamj.Clos _0) {
    _0.call(new Value[] {});
  }

  private static void invokeVoidWord2(foamj.Clos _0, foamj.Word _1,
      foamj.Word _2) {
    _0.call(new Value[] { (Value) _1, (Value) _2 });
  }

  /**
   * Argument shape of an initializer closure plus an int, as used with rtLazyDomFrInit and
   * rtDelayedInit!.
   */
  private static Word invokeWordClosInt(foamj.Clos _0, foamj.Clos _1, int _2) {
    foamj.Value result = _0.call(new Value[] { _1, Value.U.fromSInt(_2) });
    return Word.U.fromValue(result);
  }

  private static Clos invokeClosWord(foamj.Clos _0, foamj.Word _1) {
    foamj.Value result = _0.call(new Value[] { (Value) _1 });
    return Clos.fromValue(result);
  }

  /**
   * A domain, a name code and a hash: the argument shape of every export lookup here.
   */
  private static Word invokeWordWordInts(foamj.Clos _0, foamj.Word _1, int _2,
      int _3) {
    foamj.Value result = _0.call(
        new Value[] { (Value) _1, Value.U.fromSInt(_2), Value.U.fromSInt(_3) });
    return Word.U.fromValue(result);
  }
}
