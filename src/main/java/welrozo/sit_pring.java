/*
 * Builds and registers a category whose body gives a domain sum, product, coerce, comparison and
 * minus operations, each defined in terms of the domain's own exports. run invokes the init
 * closure, which loads the runtime, registers printable names for export ids, sets up a lazily
 * loaded ExpressionType parent, and publishes a category global whose body is partialRing.
 * partialRing fills a 14-slot environment with the domain, its hash, lazily fetched domain
 * operations and the zero and one values, then exports closures that read those slots when called.
 * Every operation closure shares that environment record, so the slot indexes written in
 * partialRing and read in the operation methods must stay in step.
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

public class sit_pring implements FoamClass {

  /**
   * Layout of every array record here: slot 0 size, slot 1 nsize and slot 2 the values array.
   */
  private static Format arrayFormat = new Format(3);
  /**
   * Slots of the environment partialRing builds: 0 the domain, 1 and 2 zero and one, 3 to 8 plus
   * 10 and 12 fetched domain operations, 9 the coerce used to make zero and one, 11 partialReduce,
   * 13 the domain hash.
   */
  private static Format partialEnvFormat = new Format(14);
  /**
   * Slots of the init environment: 0 holds ExpressionType, 1 the flag telling whether sit_basic
   * has been loaded.
   */
  private static Format outerEnvFormat = new Format(2);
  /**
   * One-slot "val" box that wraps a successful partial result; the operations here treat a null
   * word as failure and a box as success.
   */
  private static Format boxFormat = new Format(1);

  private Clos sit_pring_init;
  /**
   * Loader closures obtained from the context by unit name; initSitPring calls runtime_init first,
   * and sitBasicMinusInit calls sit_basic_init when the init environment's flag is still false.
   */
  private Clos runtime_init;
  private Clos sit_basic_init;
  private FoamContext ctxt;

  /**
   * Only builds closures, and nothing runs until run is called; sitPringInitFn is an instance
   * field initializer, which Java runs before this constructor body, so it is already set when
   * wrapped here with a null environment.
   */
  public sit_pring(FoamContext ctxt) {
    this.ctxt = ctxt;
    sit_pring_init = new Clos(null, sitPringInitFn);
    runtime_init = ctxt.createLoadFn("runtime");
    sit_basic_init = ctxt.createLoadFn("sit_basic");
  }

  /**
   * Calls the init program with the environment the closure was built with (null in the
   * constructor) and no arguments, so initSitPring receives that as outerEnv.
   */
  public void run() {
    sit_pring_init.getProg().ocall(sit_pring_init.getEnv(), new Value[0]);
  }

  /**
   * Adapter from the runtime calling convention to initSitPring; the arguments are ignored and
   * nothing is returned.
   */
  private Fn sitPringInitFn = new Fn("C0_sit__pring") {
    public Value ocall(Env env, Value... val) {
      initSitPring(env);
      return null;
    }
  };

  /**
   * Order matters here: the runtime must be loaded before any Globals lookup, and slot 0 must hold
   * ExpressionType before partialRing reads it as the category's parent.
   */
  private void initSitPring(Env outerEnv) {
    Clos exprTypeInit = null;

    // Two-slot environment chained to outerEnv; exprTypeInit and the PartialRing body both capture
    // it, so partialRing's outerEnv.level() is this record.
    Env lexicalEnv = new Env(new EnvRecord(outerEnvFormat), outerEnv);
    EnvRecord lexicalRecord = lexicalEnv.level();
    callVoid0(runtime_init);
    // The unit's own global is bound to the runtime's noOperation closure.
    Globals.setGlobal("sit_pring", Clos.fromValue(Globals.getGlobal("noOperation")));
    exprTypeInit = new Clos(lexicalEnv, sitBasicMinusInitFn);
    // False means sit_basic is not loaded yet; sitBasicMinusInit flips it on its first run, so it
    // must be written before exprTypeInit can be invoked.
    lexicalRecord.setField(1, "", Value.U.fromBool(false));
    // Export name hashes and their printable names.
    Word[] ids = new Word[11];
    // Index i of ids pairs with index i of names. Both hold 11 entries,
    // matching size and nsize in rec1 and rec2.
    Word[] names = new Word[11];
    ids[0] = Word.U.fromSInt(51492427);
    names[0] = Word.U.fromArray("<=\0".toCharArray());
    ids[1] = Word.U.fromSInt(770345191);
    names[1] = Word.U.fromArray("coerce\0".toCharArray());
    ids[2] = Word.U.fromSInt(200089);
    names[2] = Word.U.fromArray("0\0".toCharArray());
    ids[3] = Word.U.fromSInt(200103);
    names[3] = Word.U.fromArray(">\0".toCharArray());
    ids[4] = Word.U.fromSInt(155822304);
    names[4] = Word.U.fromArray("product\0".toCharArray());
    ids[5] = Word.U.fromSInt(200090);
    names[5] = Word.U.fromArray("1\0".toCharArray());
    ids[6] = Word.U.fromSInt(51492941);
    names[6] = Word.U.fromArray(">=\0".toCharArray());
    ids[7] = Word.U.fromSInt(683203168);
    names[7] = Word.U.fromArray("list\0".toCharArray());
    ids[8] = Word.U.fromSInt(315716496);
    names[8] = Word.U.fromArray("sum\0".toCharArray());
    ids[9] = Word.U.fromSInt(200086);
    names[9] = Word.U.fromArray("-\0".toCharArray());
    ids[10] = Word.U.fromSInt(200101);
    names[10] = Word.U.fromArray("<\0".toCharArray());
    // rec1 describes the ids array and rec2 the names array, each as size, nsize and values.
    Record rec1 = new Record(arrayFormat);
    rec1.setField(0, "size", Value.U.fromSInt(11));
    rec1.setField(1, "nsize", Value.U.fromSInt(11));
    rec1.setField(2, "values", (Value) Word.U.fromArray(ids));
    Record rec2 = new Record(arrayFormat);
    rec2.setField(0, "size", Value.U.fromSInt(11));
    rec2.setField(1, "nsize", Value.U.fromSInt(11));
    rec2.setField(2, "values", (Value) Word.U.fromArray(names));
    // rtAddStrings receives both tables; the same ids reappear as export names in partialRing, for
    // example 770345191 with coerce and 200089 with "0".
    callVoidWords(Clos.fromValue(Globals.getGlobal("rtAddStrings")),
        Word.U.fromRec(rec1), Word.U.fromRec(rec2));
    // Slot 0 gets ExpressionType through rtLazyCatFrInit with exprTypeInit and selector 0;
    // sitBasicMinusInit maps any selector other than 1 to the ExpressionType global, so 0 picks
    // that one.
    lexicalRecord.setField(0, "ExpressionType", (Value) callWordCloInt(
        Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), exprTypeInit, 0));
    // categoryMake gets the body closure, a constant-int closure for 270264032 and a constant-name
    // closure for "PartialRing"; the name ends in a NUL like every string passed here.
    Globals.setGlobal("sit_pring_PartialRing_419973627", (Value) callWordCloCloWord(
        Clos.fromValue(Globals.getGlobal("categoryMake")),
        new Clos(lexicalEnv, partialRingFn),
        callCloInt(Clos.fromValue(Globals.getGlobal("rtConstSIntFn")), 270264032),
        callWordChars(Clos.fromValue(Globals.getGlobal("rtConstNameFn")), "PartialRing\0".toCharArray())));
  }

  /**
   * Unpacks the instance as val[0] and the domain as val[1]; the body's effects on self are its
   * only result.
   */
  private Fn partialRingFn = new Fn("C1_PartialRing") {
    public Value ocall(Env env, Value... val) {
      partialRing(env, Word.U.fromValue(val[0]), Word.U.fromValue(val[1]));
      return null;
    }
  };

  /**
   * Runs in two phases: it registers the exports and parents on self, then resolves the domain
   * operations the exported closures call. Every closure it makes captures lexicalEnv and reads
   * the slots only when invoked, so those slots must be filled before any export is called.
   */
  private void partialRing(Env outerEnv, Word self, Word dom) {
    Word zeroLoc = null;
    Word oneLoc = null;
    Word zeroVal = null;
    Word oneVal = null;
    Clos sumFn = null;
    Clos productFn = null;
    Clos coerceFn = null;
    Clos listFn = null;
    Clos leFn = null;
    Clos geFn = null;
    Clos gtFn = null;
    Clos ltFn = null;
    Clos minusFn = null;
    int subDomainArg = 0;
    int sub_A_LSB_int_RSB_domain = 0;
    int minusExportType = 0;
    int coerceExportType = 0;
    int coerceIntegerType = 0;
    int typeZeroOne = 0;
    int typeInteger = 0;
    int typeEqual = 0;
    // Fourteen slots as laid out by partialEnvFormat, chained to the init environment so
    // outerRecord slot 0 is the ExpressionType parent.
    Env lexicalEnv = new Env(new EnvRecord(partialEnvFormat), outerEnv);
    EnvRecord lexicalRecord = lexicalEnv.level();

    EnvRecord outerRecord = outerEnv.level();
    Word[] exportNames = new Word[12];
    Word[] exportTypes = new Word[12];
    Word[] exportValues = new Word[12];
    // Later lines read the domain back from slot 0 rather than from dom, so it must be written
    // first.
    lexicalRecord.setField(0, "%", (Value) dom);
    // Slot 13 caches the hash from domainHash!, and every type hash below is built from it.
    lexicalRecord.setField(13, "", Value.U.fromSInt(
        callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")),
        Word.U.fromValue(lexicalRecord.getField(0, "%")))));
    // A single parent entry, filled with ExpressionType further down.
    Word[] parents = new Word[1];
    // The closures are built now but read their slots only when called.
    sumFn = new Clos(lexicalEnv, sumFn1);
    productFn = new Clos(lexicalEnv, productFn1);
    coerceFn = new Clos(lexicalEnv, coerceFn1);
    listFn = new Clos(lexicalEnv, listFn1);
    leFn = new Clos(lexicalEnv, leFn1);
    geFn = new Clos(lexicalEnv, geFn1);
    gtFn = new Clos(lexicalEnv, gtFn1);
    ltFn = new Clos(lexicalEnv, ltFn1);
    // partialReduce sits in slot 11 and is not exported; sum and product reach it through that
    // slot.
    lexicalRecord.setField(11, "partialReduce", new Clos(lexicalEnv,
         partialReduceFn));
    minusFn = new Clos(lexicalEnv, minusFn1);
    // Type hashes used to look up and register the exports.
    int sub_INT = foamj.Math.hashCombine(lexicalRecord.getField(13, "").toSInt(),
                    144194112);
    int sub_INT_minus = foamj.Math.hashCombine(lexicalRecord.getField(13, "").toSInt(),
                    704555436);
    // Each type hash nests hashCombine calls over the domain hash in slot 13 and fixed constants,
    // innermost first: subDomainArg combines 51489085 with sub_INT, then 32236, then
    // sub_INT_minus.
    subDomainArg = foamj.Math.hashCombine(sub_INT_minus,
                    foamj.Math.hashCombine(32236, foamj.Math.hashCombine(sub_INT,
                    51489085)));
    coerceExportType = foamj.Math.hashCombine(lexicalRecord.getField(13, "").toSInt(),
                    962982603);
    minusExportType = foamj.Math.hashCombine(sub_INT_minus,
                    foamj.Math.hashCombine(32236, foamj.Math.hashCombine(
                    lexicalRecord.getField(13, "").toSInt(), 51489085)));
    // Differs from minusExportType only in its innermost term, which combines the domain hash
    // twice; it types the exports for the comparisons and minus and the two-argument lookups for
    // +, *, < and >.
    sub_A_LSB_int_RSB_domain = foamj.Math.hashCombine(sub_INT_minus,
                    foamj.Math.hashCombine(32236, foamj.Math.hashCombine(
                    lexicalRecord.getField(13, "").toSInt(), foamj.Math.
                    hashCombine(lexicalRecord.getField(13, "").toSInt(), 51489085))));
    coerceIntegerType = foamj.Math.hashCombine(lexicalRecord.getField(13, "").toSInt(),
                    512110924);
    // The exported zero and one and their lookups use the bare domain hash as their type.
    typeZeroOne = lexicalRecord.getField(13, "").toSInt();
    typeInteger = foamj.Math.hashCombine(578405295, foamj.Math.hashCombine(32236, foamj.Math.
                    hashCombine(lexicalRecord.getField(13, "").toSInt(), 51489085)));
    typeEqual = foamj.Math.hashCombine(740244383, foamj.Math.hashCombine(32236, foamj.Math.
                    hashCombine(lexicalRecord.getField(13, "").toSInt(), foamj.Math.hashCombine(
                    lexicalRecord.getField(13, "").toSInt(), 51489085))));
    // Three parallel 12-entry records, for names, types and values, indexed alike.
    Record rec1 = new Record(arrayFormat);
    rec1.setField(0, "size", Value.U.fromSInt(12));
    rec1.setField(1, "nsize", Value.U.fromSInt(12));
    rec1.setField(2, "values", (Value) Word.U.fromArray(exportNames));
    Record rec2 = new Record(arrayFormat);
    rec2.setField(0, "size", Value.U.fromSInt(12));
    rec2.setField(1, "nsize", Value.U.fromSInt(12));
    rec2.setField(2, "values", (Value) Word.U.fromArray(exportTypes));
    Record rec3 = new Record(arrayFormat);
    rec3.setField(0, "size", Value.U.fromSInt(12));
    rec3.setField(1, "nsize", Value.U.fromSInt(12));
    rec3.setField(2, "values", (Value) Word.U.fromArray(exportValues));
    // categoryAddExports! registers the three records on self.
    callVoidWordRecs(
        Clos.fromValue(Globals.getGlobal("categoryAddExports!")),
        self, rec1, rec2, rec3);
    // Export 0, typed by 270264032, the same constant given to rtConstSIntFn in initSitPring,
    // holds the domain itself.
    exportNames[0] = Word.U.fromSInt(51482908);
    exportTypes[0] = Word.U.fromSInt(270264032);
    exportValues[0] = Word.U.fromValue(lexicalRecord.getField(0, "%"));
    // The parent comes from slot 0 of the init environment, set there by rtLazyCatFrInit.
    parents[0] = Word.U.fromValue(outerRecord.getField(0, "ExpressionType"));
    Record rec4 = new Record(arrayFormat);
    rec4.setField(0, "size", Value.U.fromSInt(1));
    rec4.setField(1, "nsize", Value.U.fromSInt(1));
    rec4.setField(2, "values", (Value) Word.U.fromArray(parents));
    // categoryAddParents! gets self, the one-entry parents record and the domain.
    callWordWordRecWord(
        Clos.fromValue(Globals.getGlobal("categoryAddParents!")),
        self, rec4,
        Word.U.fromValue(lexicalRecord.getField(0, "%")));
    // Exports 1 to 9 are the closures built above, each under the id that initSitPring paired with
    // its printable name, such as 315716496 with sum and 200086 with "-".
    exportNames[1] = Word.U.fromSInt(315716496);
    exportTypes[1] = Word.U.fromSInt(subDomainArg);
    exportValues[1] = Word.U.fromClos(sumFn);
    exportNames[2] = Word.U.fromSInt(155822304);
    exportTypes[2] = Word.U.fromSInt(subDomainArg);
    exportValues[2] = Word.U.fromClos(productFn);
    exportNames[3] = Word.U.fromSInt(770345191);
    exportTypes[3] = Word.U.fromSInt(coerceExportType);
    exportValues[3] = Word.U.fromClos(coerceFn);
    exportNames[4] = Word.U.fromSInt(683203168);
    exportTypes[4] = Word.U.fromSInt(subDomainArg);
    exportValues[4] = Word.U.fromClos(listFn);
    exportNames[5] = Word.U.fromSInt(51492427);
    exportTypes[5] = Word.U.fromSInt(sub_A_LSB_int_RSB_domain);
    exportValues[5] = Word.U.fromClos(leFn);
    exportNames[6] = Word.U.fromSInt(51492941);
    exportTypes[6] = Word.U.fromSInt(sub_A_LSB_int_RSB_domain);
    exportValues[6] = Word.U.fromClos(geFn);
    exportNames[7] = Word.U.fromSInt(200103);
    exportTypes[7] = Word.U.fromSInt(sub_A_LSB_int_RSB_domain);
    exportValues[7] = Word.U.fromClos(gtFn);
    exportNames[8] = Word.U.fromSInt(200101);
    exportTypes[8] = Word.U.fromSInt(sub_A_LSB_int_RSB_domain);
    exportValues[8] = Word.U.fromClos(ltFn);
    exportNames[9] = Word.U.fromSInt(200086);
    exportTypes[9] = Word.U.fromSInt(sub_A_LSB_int_RSB_domain);
    exportValues[9] = Word.U.fromClos(minusFn);
    // Slot 9 is fetched with coerceIntegerType and must be set here, before the two calls below
    // use it to build zero and one from BigInteger 0 and 1; slot 8 is a separate coerce, fetched
    // later with coerceExportType.
    lexicalRecord.setField(9, "coerce", callCloWord(
        Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
        callWordWordInts(
            Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
            Word.U.fromValue(lexicalRecord.getField(0, "%")), 770345191, coerceIntegerType)));
    zeroVal = callWord1(Clos.fromValue(lexicalRecord.getField(9, "coerce")),
        Word.U.fromBInt(BigInteger.ZERO));
    // Exports 10 and 11 hold those values under the ids paired with "0" and "1".
    exportNames[10] = Word.U.fromSInt(200089);
    exportTypes[10] = Word.U.fromSInt(typeZeroOne);
    exportValues[10] = zeroVal;
    oneVal = callWord1(Clos.fromValue(lexicalRecord.getField(9, "coerce")),
        Word.U.fromBInt(BigInteger.ONE));
    exportNames[11] = Word.U.fromSInt(200090);
    exportTypes[11] = Word.U.fromSInt(typeZeroOne);
    exportValues[11] = oneVal;
    // Label loop: case -1 resolves the domain's "0", case 0 stores it and resolves "1", case 2
    // stores that and fetches the remaining operations, then returns; each break leaves only the
    // switch, so the loop dispatches again on the new label.
    int label = -1;
    while (true) {
      switch (label) {
        case -1:
          // Without a "0" export the field is set to null.
          if (!callBoolWordInts(
              Clos.fromValue(Globals.getGlobal("domainTestExport!")),
              Word.U.fromValue(lexicalRecord.getField(0, "%")), 200089, typeZeroOne)) {
            label = 0;
            break;
          }

          // lazyGetExport! yields a lazy reference that lazyForceImport turns into the value.
          zeroLoc = callWord1(
              Clos.fromValue(Globals.getGlobal("lazyForceImport")),
              callWordWordInts(
                  Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                  Word.U.fromValue(lexicalRecord.getField(0, "%")), 200089, typeZeroOne));
          label = 0;
          break;

        case 0:
          lexicalRecord.setField(1, "0", (Value) zeroLoc);
          // Same test for "1"; without that export slot 2 keeps null, so product's identity is
          // null.
          if (!callBoolWordInts(
              Clos.fromValue(Globals.getGlobal("domainTestExport!")),
              Word.U.fromValue(lexicalRecord.getField(0, "%")), 200090, typeZeroOne)) {
            label = 2;
            break;
          }

          oneLoc = callWord1(
              Clos.fromValue(Globals.getGlobal("lazyForceImport")),
              callWordWordInts(
                  Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                  Word.U.fromValue(lexicalRecord.getField(0, "%")), 200090, typeZeroOne));
          label = 2;
          break;

        case 2:
          lexicalRecord.setField(2, "1", (Value) oneLoc);
          // Each operation is fetched lazily by name id and type hash, then wrapped by
          // stdGetWordRetWord0 for one argument ("-", coerce, integer) or by
          // stdGetWordWordRetWord0 for two ("+", "*", "<", ">", "=") before being stored in its
          // slot.
          lexicalRecord.setField(3, "-", callCloWord(
              Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
              callWordWordInts(
                  Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                  Word.U.fromValue(lexicalRecord.getField(0, "%")), 200086, minusExportType)));
          lexicalRecord.setField(4, "+", callCloWord(
              Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
              callWordWordInts(
                  Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                  Word.U.fromValue(lexicalRecord.getField(0, "%")), 200084,
                  sub_A_LSB_int_RSB_domain)));
          lexicalRecord.setField(5, "*", callCloWord(
              Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
              callWordWordInts(
                  Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                  Word.U.fromValue(lexicalRecord.getField(0, "%")), 200083,
                  sub_A_LSB_int_RSB_domain)));
          lexicalRecord.setField(6, "<", callCloWord(
              Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
              callWordWordInts(
                  Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                  Word.U.fromValue(lexicalRecord.getField(0, "%")), 200101,
                  sub_A_LSB_int_RSB_domain)));
          lexicalRecord.setField(7, ">", callCloWord(
              Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
              callWordWordInts(
                  Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                  Word.U.fromValue(lexicalRecord.getField(0, "%")), 200103,
                  sub_A_LSB_int_RSB_domain)));
          lexicalRecord.setField(8, "coerce", callCloWord(
              Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
              callWordWordInts(
                  Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                  Word.U.fromValue(lexicalRecord.getField(0, "%")), 770345191, coerceExportType)));
          lexicalRecord.setField(10, "integer", callCloWord(
              Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
              callWordWordInts(
                  Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                  Word.U.fromValue(lexicalRecord.getField(0, "%")), 477900237, typeInteger)));
          lexicalRecord.setField(12, "=", callCloWord(
              Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
              callWordWordInts(
                  Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                  Word.U.fromValue(lexicalRecord.getField(0, "%")), 200102, typeEqual)));
          // The loop's only exit; label takes only -1, 0 and 2, so the default case is not
          // reached.
          return;
        default:
          break;
      }
    }
  }

  /**
   * Adapter that unpacks the list argument and hands back sum's word as a Value.
   */
  private Fn sumFn1 = new Fn("C2_sum") {
    public Value ocall(Env env, Value... val) {
      Word ret = sum(env, Word.U.fromValue(val[0]));
      return (Value) ret;
    }
  };

  /**
   * Folds the domain's "+" from slot 4 over the list with slot 1's zero as identity, through
   * partialReduce in slot 11; the result is its box or null.
   */
  private Word sum(Env outerEnv, Word list) {
    EnvRecord outerRecord = outerEnv.level();
    return callWord3(
        Clos.fromValue(outerRecord.getField(11,  "partialReduce")),
        Word.U.fromClos(Clos.fromValue(outerRecord.getField(4, "+"))), list,
        Word.U.fromValue(outerRecord.getField(1, "0")));
  }

  private Fn productFn1 = new Fn("C3_product") {
    public Value ocall(Env env, Value... val) {
      Word ret = product(env, Word.U.fromValue(val[0]));
      return (Value) ret;
    }
  };

  /**
   * Same fold with "*" from slot 5 and slot 2's one; for example an empty list gives a box holding
   * the domain's one.
   */
  private Word product(Env outerEnv, Word list) {
    EnvRecord outerRecord = outerEnv.level();
    return callWord3(
        Clos.fromValue(outerRecord.getField(11,  "partialReduce")),
        Word.U.fromClos(Clos.fromValue(outerRecord.getField(5, "*"))), list,
        Word.U.fromValue(outerRecord.getField(2, "1")));
  }

  private Fn coerceFn1 = new Fn("C4_coerce") {
    public Value ocall(Env env, Value... val) {
      Word ret = coerce(env, Word.U.fromValue(val[0]));
      return (Value) ret;
    }
  };

  /**
   * Maps a true word to the domain's one (slot 2) and a false word to zero (slot 1); both paths
   * leave the switch by break and reach the return.
   */
  private Word coerce(Env outerEnv, Word b) {
    Word ret = null;
    EnvRecord outerRecord = outerEnv.level();
    int label = -1;
    while (true) {
      switch (label) {
        case -1:
          if (!b.toBool()) {
            label = 1;
            continue;
          }

          ret = Word.U.fromValue(outerRecord.getField(2, "1"));
          break;

        case 1:
          ret = Word.U.fromValue(outerRecord.getField(1, "0"));
          break;
        default:
          break;
      }
      return ret;
    }
  }

  private Fn listFn1 = new Fn("C5_list") {
    public Value ocall(Env env, Value... val) {
      Word ret = list(env, Word.U.fromValue(val[0]));
      return (Value) ret;
    }
  };

  private Word list(Env outerEnv, Word list) {
    return null;
  }

  private Fn leFn1 = new Fn("C6__LT__EQ_") {
    public Value ocall(Env env, Value... val) {
      Word ret = le(env, Word.U.fromValue(val[0]), Word.U.fromValue(val[1]));
      return (Value) ret;
    }
  };

  /**
   * Equal arguments by the domain's "=" give a box of the slot 8 coerce applied to true; otherwise
   * the "<" result is returned unchanged, which may be a box or null.
   */
  private Word le(Env outerEnv, Word a, Word b) {
    Record rec1 = null;
    Word ret = null;
    Word wordField = null;
    EnvRecord outerRecord = outerEnv.level();
    int label = -1;
    while (true) {
      switch (label) {
        case -1:
          if (!callWord2(
              Clos.fromValue(outerRecord.getField(12, "=")), a, b).toBool()) {
            label = 1;
            continue;
          }

          wordField = callWord1(
              Clos.fromValue(outerRecord.getField(8, "coerce")),
              Word.U.fromBool(true));
          rec1 = new Record(boxFormat);
          rec1.setField(0, "val", (Value) wordField);
          ret = Word.U.fromRec(rec1);
          break;

        case 1:
          ret = callWord2(
              Clos.fromValue(outerRecord.getField(6, "<")), a, b);
          break;
        default:
          break;
      }
      return ret;
    }

  }

  private Fn geFn1 = new Fn("C7__GT__EQ_") {
    public Value ocall(Env env, Value... val) {
      Word ret = ge(env, Word.U.fromValue(val[0]), Word.U.fromValue(val[1]));
      return (Value) ret;
    }
  };

  /**
   * Mirror of le: equality gives a box of coerce(true), and otherwise the domain's ">" from slot 7
   * decides.
   */
  private Word ge(Env outerEnv, Word a, Word b) {
    Record rec1 = null;
    Word wordTemp = null;
    Word wordField = null;
    EnvRecord outerRecord = outerEnv.level();
    int label = -1;
    while (true) {
      switch (label) {
        case -1:
          if (!callWord2(Clos.fromValue(outerRecord.getField(12,
              "=")), a, b).toBool()) {
            label = 1;
            continue;
          }

          wordField = callWord1(Clos.fromValue(outerRecord.getField(8,
              "coerce")), Word.U.fromBool(true));
          rec1 = new Record(boxFormat);
          rec1.setField(0, "val", (Value) wordField);
          wordTemp = Word.U.fromRec(rec1);
          break;

        case 1:
          wordTemp = callWord2(Clos.fromValue(outerRecord.getField(7, ">")), a,
              b);
          break;
        default:
          break;
      }
      return wordTemp;
    }

  }

  private Fn gtFn1 = new Fn("C8__GT_") {
    public Value ocall(Env env, Value... val) {
      Word ret = gt(env, Word.U.fromValue(val[0]), Word.U.fromValue(val[1]));
      return (Value) ret;
    }
  };

  /**
   * Equal arguments give a box of coerce(false). Otherwise it calls "<": a null result passes
   * through cases 5 and 6, while a box has its val compared with the domain's zero by "=" and that
   * outcome is coerced and boxed.
   */
  private Word gt(Env outerEnv, Word a, Word b) {
    Record rec1 = null;
    Record rec2 = null;
    Record rec3 = null;
    Word ret = null;
    Word wordTemp = null;
    Word wordField = null;
    Word wordField_2 = null;
    EnvRecord outerRecord = outerEnv.level();
    int label = -1;
    while (true) {
      switch (label) {
        case -1:
          if (!callWord2(Clos.fromValue(outerRecord.getField(12,
              "=")), a, b).toBool()) {
            label = 2;
            continue;
          }

          wordField = callWord1(Clos.fromValue(outerRecord.getField(8,
              "coerce")), Word.U.fromBool(false));
          rec1 = new Record(boxFormat);
          rec1.setField(0, "val", (Value) wordField);
          ret = Word.U.fromRec(rec1);
          break;

        case 2:
          rec2 = (Record)
              callWord2(Clos.fromValue(outerRecord.getField(6, "<")), a, b);
          if (rec2 == null) {
            label = 5;
            continue;
          }

          wordField_2 = callWord2(Clos.fromValue(outerRecord.getField(12, "=")),
              Word.U.fromValue(outerRecord.getField(1, "0")),
              Word.U.fromValue(rec2.getField(0, "val")));
          wordField = callWord1(Clos.fromValue(outerRecord.getField(8,
              "coerce")), wordField_2);
          rec3 = new Record(boxFormat);
          rec3.setField(0, "val", (Value) wordField);
          wordTemp = Word.U.fromRec(rec3);
          label = 6;
          continue;

        case 6:
          ret = wordTemp;
          break;

        case 5:
          wordTemp = Word.U.fromRec(rec2);
          label = 6;
          continue;
        default:
          break;
      }
      return ret;
    }

  }

  private Fn ltFn1 = new Fn("C9__LT_") {
    public Value ocall(Env env, Value... val) {
      Word ret = lt(env, Word.U.fromValue(val[0]), Word.U.fromValue(val[1]));
      return (Value) ret;
    }
  };

  /**
   * Equal arguments give a box of coerce(false). Otherwise both sides pass through "integer" and
   * their boxed BigInteger vals are compared; for example vals 3 and 5 give foamj.Math.lt true, so
   * the result is a box of coerce(true), and a null from either conversion yields null.
   */
  private Word lt(Env outerEnv, Word a, Word b) {
    Record loc = null;
    Record rec3 = null;
    Word ret = null;
    Word wordVal2 = null;
    Word intWrapA = null;
    Word intWrapB = null;
    Word wordVal3 = null;
    Word wordField_1 = null;
    EnvRecord outerRecord = outerEnv.level();
    int label = -1;
    while (true) {
      switch (label) {
        case -1:
          if (!callWord2(Clos.fromValue(outerRecord.getField(12,
              "=")), a, b).toBool()) {
            label = 2;
            continue;
          }

          wordField_1 = callWord1(Clos.fromValue(outerRecord.getField(8,
              "coerce")), Word.U.fromBool(false));
          loc = new Record(boxFormat);
          loc.setField(0, "val", (Value) wordField_1);
          ret = Word.U.fromRec(loc);
          break;

        case 2:
          // Only comparable when both sides convert to integers.
          intWrapA = callWord1(Clos.fromValue(outerRecord.getField(10,
              "integer")), a);
          if (intWrapA == null) {
            label = 6;
            continue;
          }

          intWrapB = callWord1(Clos.fromValue(outerRecord.getField(10,
              "integer")), b);
          if (intWrapB == null) {
            label = 6;
            continue;
          }

          wordVal3 = Word.U.fromBool(foamj.Math.lt(
              Word.U.fromValue(((Record) intWrapA).getField(0, "val")).toBInt(),
              Word.U.fromValue(((Record) intWrapB).getField(0, "val")).toBInt()));
          wordField_1 = callWord1(Clos.fromValue(outerRecord.getField(8,
              "coerce")), wordVal3);
          rec3 = new Record(boxFormat);
          rec3.setField(0, "val", (Value) wordField_1);
          wordVal2 = Word.U.fromRec(rec3);
          label = 5;
          continue;

        case 5:
          ret = wordVal2;
          break;

        case 6:
          wordVal2 = null;
          label = 5;
          continue;
        default:
          break;
      }
      return ret;
    }

  }

  private Fn partialReduceFn = new Fn("C10_partialReduce") {
    public Value ocall(Env env, Value... val) {
      Word ret = partialReduce(env, Word.U.fromValue(val[0]),
          Word.U.fromValue(val[1]), Word.U.fromValue(val[2]));
      return (Value) ret;
    }
  };

  // Folds fn over the list; an empty list gives identity, a failing fn gives null.
  private Word partialReduce(Env outerEnv, Word fn, Word list, Word identity) {
    // For a list a, b, c with fn "+", arg starts at a, case 3 computes fn(a, b) and then fn(a+b,
    // c), and once next is null case 5 boxes the total; a one-element list boxes its only element
    // without calling fn.
    Record rec1 = null;
    Record identityBox = null;
    Record rec3 = null;
    Word arg = null;
    Word wordTemp = null;

    int label = -1;
    while (true) {
      switch (label) {
        case -1:
          if (list == null) {
            label = 0;
            break;
          }

          // List nodes are records with elt in slot 0 and next in slot 1; a null word ends the
          // list.
          arg = Word.U.fromValue(((Record) list).getField(0, "elt"));
          label = 3;
          break;

        case 3:
          list = Word.U.fromValue(((Record) list).getField(1, "next"));
          if (list == null) {
            label = 5;
            break;
          }

          // fn must return a box; its val becomes the running value and the loop stays on label 3
          // for the next node.
          rec1 = (Record)
              callWord2((Clos) fn, arg,
              Word.U.fromValue(((Record) list).getField(0, "elt")));
          if (rec1 == null) {
            label = 4;
            break;
          }

          arg = Word.U.fromValue(rec1.getField(0, "val"));
          break;

        case 5:
          rec3 = new Record(boxFormat);
          rec3.setField(0, "val", (Value) arg);
          wordTemp = Word.U.fromRec(rec3);
          label = 1;
          break;

        case 1:
          return wordTemp;

        case 0:
          identityBox = new Record(boxFormat);
          identityBox.setField(0, "val", (Value) identity);
          wordTemp = Word.U.fromRec(identityBox);
          label = 1;
          break;

        case 4:
          return null;
        default:
          break;
      }
    }

  }

  private Fn minusFn1 = new Fn("C11__MINUS_") {
    public Value ocall(Env env, Value... val) {
      Word ret = minus(env, Word.U.fromValue(val[0]), Word.U.fromValue(val[1]));
      return (Value) ret;
    }
  };

  /**
   * Computes arg plus the negation of arg2: "-" from slot 3 is applied to arg2 once, before the
   * loop, and a null negation is handed back as is; otherwise "+" gets arg and the negation's val,
   * so minus(7, 2) calls "-"(2) and then "+"(7, -2).
   */
  private Word minus(Env outerEnv, Word arg, Word arg2) {
    Word ret = null;
    EnvRecord outerRecord = outerEnv.level();
    Record loc_inv = (Record) callWord1(
        Clos.fromValue(outerRecord.getField(3, "-")), arg2);
    int label = -1;
    while (true) {
      switch (label) {
        case -1:
          if (loc_inv == null) {
            label = 0;
            continue;
          }

          ret = callWord2(Clos.fromValue(outerRecord.getField(4, "+")), arg,
            Word.U.fromValue(loc_inv.getField(0, "val")));
          break;

        case 0:
          ret = Word.U.fromRec(loc_inv);
          break;
        default:
          break;
      }

      return ret;
    }
  }

  private Fn sitBasicMinusInitFn = new Fn("C12_sit__basic_MINUS_init") {
    public Value ocall(Env env, Value... val) {
      Word ret = sitBasicMinusInit(env, val[0].toSInt());
      return (Value) ret;
    }
  };

  /**
   * Selector 1 returns the sit_basic Boolean global and any other selector the ExpressionType
   * global; case 2 has no break and falls through into case 3 to return.
   */
  private Word sitBasicMinusInit(Env outerEnv, int i) {
    Word wordTemp = null;
    EnvRecord outerRecord = outerEnv.level();

    int label = -1;
    while (true) {
      switch (label) {
        case -1:
          // Load sit_basic only once.
          if (outerRecord.getField(1, "").toBool()) {
            label = 0;
            break;
          }

          // The flag is set before the load call, so a call that arrives while sit_basic is
          // loading skips the load.
          outerRecord.setField(1, "", Value.U.fromBool(true));
          callVoid0(sit_basic_init);
          label = 0;
          break;

        case 0:
          if (i != 1) {
            label = 2;
            break;
          }

          wordTemp = Word.U.fromValue(Globals.getGlobal("sit_basic_Boolean_780090634"));
          label = 3;
          break;

        case 2:
          wordTemp = Word.U.fromValue(Globals.getGlobal("sit_basic_ExpressionType_329132579"));
        case 3:
          return wordTemp;
        default:
          break;
      }
    }

  }



  /**
   * Call helpers: each packs its arguments into a Value array, calls target and converts the
   * result, with names giving the return kind and then the argument kinds; the Void variants
   * discard the result.
   */
  private static Word callWord2(Clos target, Word arg0, Word arg1) {
    Value value2= target.call(new Value[] { (Value) arg0, (Value) arg1 });
    return Word.U.fromValue(value2);
  }

  private static Word callWord3(Clos target, Word arg0, Word arg1, Word arg2) {
    Value value2= target.call(new Value[] { (Value) arg0, (Value) arg1, (Value) arg2 });
    return Word.U.fromValue(value2);
  }

  private static int callIntWord(Clos target, Word arg0) {
    Value value2= target.call(new Value[] { (Value) arg0 });
    return value2.toSInt();
  }

  /**
   * Records are passed as Values directly, while Words are cast.
   */
  private static void callVoidWordRecs(Clos target, Word arg0, Record arg1, Record arg2, Record arg3) {
    target.call(new Value[] { (Value) arg0, arg1, arg2, arg3 });
  }

  private static Word callWordWordRecWord(Clos target, Word arg0, Record arg1, Word arg2) {
    Value value2= target.call(new Value[] { (Value) arg0, arg1, (Value) arg2 });
    return Word.U.fromValue(value2);
  }

  private static Word callWordWordInts(Clos target, Word arg0, int arg1, int arg2) {
    Value value2= target.call(
        new Value[] { (Value) arg0, Value.U.fromSInt(arg1), Value.U.fromSInt(arg2) });
    return Word.U.fromValue(value2);
  }

  private static Clos callCloWord(Clos target, Word arg0) {
    Value value2= target.call(new Value[] { (Value) arg0 });
    return Clos.fromValue(value2);
  }

  private static Word callWord1(Clos target, Word arg0) {
    Value value2= target.call(new Value[] { (Value) arg0 });
    return Word.U.fromValue(value2);
  }

  /**
   * The call's result is read as a boolean, as domainTestExport! is used in partialRing.
   */
  private static boolean callBoolWordInts(Clos target, Word arg0, int arg1, int arg2) {
    Value value2= target.call(
        new Value[] { (Value) arg0, Value.U.fromSInt(arg1), Value.U.fromSInt(arg2) });
    return value2.toBool();
  }

  private static void callVoid0(Clos target) {
    target.call(new Value[] { });
  }

  private static void callVoidWords(Clos target, Word arg0, Word arg1) {
    target.call( new Value[] { (Value) arg0, (Value) arg1 });
  }

  private static Word callWordCloInt(Clos target, Clos arg0, int arg1) {
    Value value2= target.call(
        new Value[] { arg0, Value.U.fromSInt(arg1) });
    return Word.U.fromValue(value2);
  }

  private static Clos callCloInt(Clos target, int arg0) {
    Value value2= target.call(new Value[] { Value.U.fromSInt(arg0) });
    return Clos.fromValue(value2);
  }

  private static Word callWordChars(Clos target, char[] arg0) {
    Value value2= target.call(new Value[] { Value.U.fromArray(arg0) });
    return Word.U.fromValue(value2);
  }

  private static Word callWordCloCloWord(Clos target,
      Clos arg0, Clos arg1, Word arg2) {
    Value value2= target.call(new Value[] { arg0, arg1, (Value) arg2 });
    return Word.U.fromValue(value2);
  }
}
