/*
 * Builds a parameterised domain constructor on the foamj runtime. run() executes a one-time
 * initialiser that loads the runtime, registers a table of symbol names and publishes a closure
 * that, given a domain R and a map "int", returns a domain whose operations forward to R.
 * MakePartialRing looks up the pair (R, int) in a cache, and on a miss calls domainMake with
 * addLevel0, which installs a name function and a hash and returns addLevel1; addLevel1 fills the
 * export table and picks the "/" and "<" implementations by testing what R exports. All these
 * closures share one outer environment record built by the initialiser, holding the lazy
 * PartialRing value, the domain cache and a flag that keeps sit_pring from loading twice, so run()
 * has to finish before MakePartialRing is used.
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

public class sit_mkpring implements FoamClass {

  /**
   * Only prepares closures; nothing is executed until run(). The initialiser closure has a null
   * environment, and the two load functions from createLoadFn are invoked later: runtime at the
   * start of c0, sit_pring on first demand through the pring-init closure.
   */
  public sit_mkpring(FoamContext context) {
    ctxt = context;
    // C0_sit__mkpring is already non-null here because instance field initialisers run before the
    // constructor body.
    sit_mkpring_init = new Clos(null, C0_sit__mkpring);
    runtime_init = ctxt.createLoadFn("runtime");
    sit_pring_init = ctxt.createLoadFn("sit_pring");
  }

  public void run() {
    // Calls the program with the closure's own environment, which is null, so c0 builds the first
    // real environment level itself.
    sit_mkpring_init.getProg().ocall(sit_mkpring_init.getEnv());
  }
  private Clos sit_mkpring_init;
  /**
   * Adapter that ignores any arguments and returns null, so the initialiser has the Fn shape the
   * runtime calls.
   */
  private Fn C0_sit__mkpring = new Fn("C0_sit__mkpring") {
    public Value ocall(Env level0Ext, Value ... level0Args) {
      c0_sit__mkpring(level0Ext);
      return null;
    }
  };
  private void c0_sit__mkpring(Env env1) {
    Clos t1, t2;
    t1 = null;
    // Shared record for every closure made below: field 0 holds the lazy PartialRing value, field
    // 1 the domain cache used by MakePartialRing, field 2 the flag read by the sit_pring loader.
    Env level1 = new Env(new EnvRecord(FORMAT_10), env1);
    EnvRecord level1Rec = level1.level();
    // The runtime is loaded first because every later step fetches runtime globals such as
    // noOperation, rtAddStrings and rtLazyCatFrInit.
    ccall_Xx(runtime_init);
    t2 = Clos.fromValue(Globals.getGlobal("noOperation"));
    Globals.setGlobal("sit_mkpring", t2);
    // t1 keeps the loader closure for the rtLazyCatFrInit call at the end.
    t2 = new Clos(level1, C20_sit__pring_MINUS_init);
    t1 = t2;
    // A null cache marks it as not yet created; c1_MakePartialRing creates it on the first call.
    level1Rec.setField(1, "", (Value)null);
    t2 = new Clos(level1, C1_MakePartialRing);
    // Published under a global name; the value is then read back from the globals before its info
    // slot is set.
    Globals.setGlobal("sit_mkpring_MakePartialRing_596347376", t2);
    t2 = Clos.fromValue(Globals.getGlobal(
      "sit_mkpring_MakePartialRing_596347376"));
    // Slot 0 of the program info gets the same constant that c2_addLevel0 mixes into each domain's
    // hash.
    t2.getProg().setInfo(0, 123927554);
    // The flag has to be false before the pring-init closure can run, so that its first call loads
    // sit_pring.
    level1Rec.setField(2, "", Value.U.fromBool(false));
    // symbol ids and their names, registered with the runtime
    Word[] ids = new Word[13];
    Word[] names = new Word[13];
    Record idRecord, nameRecord;
    // Each ids entry pairs with the names entry at the same index, and names are null-terminated
    // character arrays; both arrays hold 13 entries, matching the size and nsize fields set below.
    ids[0] = Word.U.fromSInt(200088);
    names[0] = Word.U.fromArray("/\0".toCharArray());
    ids[1] = Word.U.fromSInt(200102);
    names[1] = Word.U.fromArray("=\0".toCharArray());
    ids[2] = Word.U.fromSInt(770345191);
    names[2] = Word.U.fromArray("coerce\0".toCharArray());
    ids[3] = Word.U.fromSInt(200089);
    names[3] = Word.U.fromArray("0\0".toCharArray());
    ids[4] = Word.U.fromSInt(200090);
    names[4] = Word.U.fromArray("1\0".toCharArray());
    ids[5] = Word.U.fromSInt(200083);
    names[5] = Word.U.fromArray("*\0".toCharArray());
    ids[6] = Word.U.fromSInt(316169058);
    names[6] = Word.U.fromArray("Rep\0".toCharArray());
    ids[7] = Word.U.fromSInt(472600579);
    names[7] = Word.U.fromArray("extree\0".toCharArray());
    ids[8] = Word.U.fromSInt(477900237);
    names[8] = Word.U.fromArray("integer\0".toCharArray());
    ids[9] = Word.U.fromSInt(200084);
    names[9] = Word.U.fromArray("+\0".toCharArray());
    ids[10] = Word.U.fromSInt(200135);
    names[10] = Word.U.fromArray("^\0".toCharArray());
    ids[11] = Word.U.fromSInt(200086);
    names[11] = Word.U.fromArray("-\0".toCharArray());
    ids[12] = Word.U.fromSInt(200101);
    names[12] = Word.U.fromArray("<\0".toCharArray());
    // Both records use FORMAT_7's layout of size, nsize and values.
    idRecord = new Record(FORMAT_7);
    idRecord.setField(0, "size", Value.U.fromSInt(13));
    idRecord.setField(1, "nsize", Value.U.fromSInt(13));
    idRecord.setField(2, "values", (Value)Word.U.fromArray(ids));
    nameRecord = new Record(FORMAT_7);
    nameRecord.setField(0, "size", Value.U.fromSInt(13));
    nameRecord.setField(1, "nsize", Value.U.fromSInt(13));
    nameRecord.setField(2, "values", (Value)Word.U.fromArray(names));

    t2 = Clos.fromValue(Globals.getGlobal("rtAddStrings"));
    // Registers the 13 id/name pairs with the runtime in one call.
    ccall_XxWW(t2, Word.U.fromRec(idRecord), Word.U.fromRec(nameRecord));
    t2 = Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit"));
    // rtLazyCatFrInit receives the loader closure rather than its result, so sit_pring is not
    // loaded here; c4_addLevel1 later reads this field as the defaults source for each domain.
    level1Rec.setField(0, "PartialRing", (Value)ccall_WxCI(t2, t1, 0));
  }
  private Fn C1_MakePartialRing = new Fn("C1_MakePartialRing") {
    // Unpacks two arguments, R and the int map, and returns the resulting domain as a Value.
    public Value ocall(Env args1Ext, Value ... args1Args) {
      Word ret = c1_MakePartialRing(args1Ext, Word.U.fromValue(args1Args[0]), Word.U.fromValue(args1Args[1]));
      return (Value)ret;
    }
  };
  /**
   * Returns one domain per (R, int) key. Example: the first call goes -1 → 3 (create cache,
   * argument 15) → 1, misses, calls domainMake and rtCacheAdd; a later call with the same R and
   * int goes -1 → 1 and, on a hit, → 0, returning the cached value without building a new domain.
   */
  private Word c1_MakePartialRing(Env env1, Word p0_R, Word p1_int) {
    boolean t3 = false;
    Word t2 = null;
    Word t4 = null;
    // Level holding R and int; every closure made for this domain reaches them through this
    // environment.
    Env env0 = new Env(new EnvRecord(FORMAT_9), env1);
    EnvRecord lvl0 = env0.level();
    EnvRecord lvl1 = env1.level();
    lvl0.setField(0, "R", (Value)p0_R);
    lvl0.setField(1, "int", (Value)p1_int);

    // Two-entry key record whose entries are written in case 1, just before each lookup.
    Word[] key = new Word[2];
    Record keyRecord = new Record(FORMAT_5);
    keyRecord.setField(0, "size", Value.U.fromSInt(2));
    keyRecord.setField(1, "values", Value.U.fromArray(key));
    int target = -1;
    while (true) {
      switch (target) {
        case -1:
          // the domain cache is created on first use
          if (Word.U.fromValue(lvl1.getField(1, "")) == null) {
            target = 3;
            continue;
          }
          // falls through to the cache lookup
        case 1: {
          key[0] = Word.U.fromValue(lvl0.getField(0, "R"));
          key[1] = Word.U.fromClos(Clos.fromValue(lvl0.getField(1, "int")));
          // rtCacheCheck gives two results, the stored value and a found flag, read from the
          // MultiRecord below.
          MultiRecord cacheResult = ccall_WWxWW(Clos.fromValue(Globals.getGlobal("rtCacheCheck")),
            Word.U.fromValue(lvl1.getField(1, "")), Word.U.fromRec(keyRecord));
          t2 = Word.U.fromValue(cacheResult.getField(0, "value"));
          t4 = Word.U.fromValue(cacheResult.getField(1, "found"));
          t3 = t4.toBool();
          if (t3) {
            target = 0;
            continue;
          }
          // On a miss, domainMake gets addLevel0 closed over env0, so the new domain sees this
          // call's R and int; what the caller receives is the value returned by rtCacheAdd.
          t2 = ccall_WxC(Clos.fromValue(Globals.getGlobal("domainMake")), new Clos(env0, C2_addLevel0));
          t2 = ccall_WxWWW(Clos.fromValue(Globals.getGlobal("rtCacheAdd")),
            Word.U.fromValue(lvl1.getField(1, "")), Word.U.fromRec(keyRecord), t2);
          break;
        }
        case 0:
          break;
        case 3:
          // Stored in field 1 so every later call skips this step; control then returns to the
          // lookup.
          lvl1.setField(1, "", (Value)ccall_WxI(Clos.fromValue(Globals.getGlobal(
            "rtCacheExplicitMake")), 15));
          target = 1;
          continue;
        default:
          continue;
      }
      // Reached by break from case 1 after a miss or from case 0 after a hit.
      return t2;
    }
  }
  private Fn C2_addLevel0 = new Fn("C2_addLevel0") {
    public Value ocall(Env args1Ext, Value ... args1Args) {
      Clos ret = c2_addLevel0(args1Ext, Word.U.fromValue(args1Args[0]));
      return ret;
    }
  };
  /**
   * env0 adds a level with no record, only linking the name closure and addLevel1 to c1's
   * environment. The hash combines R's hash with the constant stored in the program info by c0,
   * then with 7. The returned addLevel1 closure takes the domain and a hash code.
   */
  private Clos c2_addLevel0(Env env1, Word p0_domain) {
    Env env0 = new Env(null, env1);
    EnvRecord lvl1 = env1.level();
    ccall_WxWC(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), p0_domain, new Clos(env0, C3_addNameFn));
    ccall_WxWI(Clos.fromValue(Globals.getGlobal("domainAddHash!")), p0_domain,
      foamj.Math.hashCombine(7,
        foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")),
          Word.U.fromValue(lvl1.getField(0, "R"))), 123927554)));
    return new Clos(env0, C4_addLevel1);
  }
  private Fn C3_addNameFn = new Fn("C3_addNameFn") {
    public Value ocall(Env args1Ext, Value ... args1Args) {
      Word ret = c3_addNameFn(args1Ext);
      return (Value)ret;
    }
  };
  /**
   * Builds the domain's name from three parts: the literal MakePartialRing, R's name and a part
   * made from the int closure. env1 is c2's record-less level, so R and int are read from its
   * parent.
   */
  private Word c3_addNameFn(Env env1) {
    Env env2 = env1.parent();
    EnvRecord lvl2 = env2.level();
    Word[] nameParts = new Word[3];
    nameParts[0] = ccall_WxA(Clos.fromValue(Globals.getGlobal("namePartFrString")), "MakePartialRing\0".toCharArray());
    nameParts[1] = ccall_WxW(Clos.fromValue(Globals.getGlobal("domainName")), Word.U.fromValue(lvl2.getField(0, "R")));
    nameParts[2] = ccall_WxC(Clos.fromValue(Globals.getGlobal("namePartFrOther")), Clos.fromValue(lvl2.getField(1, "int")));
    Record namePartRecord = new Record(FORMAT_5);
    namePartRecord.setField(0, "size", Value.U.fromSInt(3));
    namePartRecord.setField(1, "values", Value.U.fromArray(nameParts));
    return ccall_WxBR(Clos.fromValue(Globals.getGlobal("namePartConcat")), false, namePartRecord);
  }
  private Fn C4_addLevel1 = new Fn("C4_addLevel1") {
    public Value ocall(Env args1Ext, Value ... args1Args) {
      Word ret = c4_addLevel1(args1Ext, Word.U.fromValue(args1Args[0]), Word.U.fromValue(args1Args[1]));
      return (Value)ret;
    }
  };
  /**
   * Fills the new domain's level and export table, then returns the domain. Fields 0 to 12 hold
   * this domain's operations, 13 to 15 the constants and Rep, 16 to 28 the operations imported
   * from R or from the domain's own dispatch, 29 the domain's hash, 30 R, and 31 to 32 the lazy
   * constant handles.
   */
  private Word c4_addLevel1(Env env1, Word p0_domain, Word p1_hashcode) {
    Word t7 = null;
    Word t24 = null;
    Word t30 = null;
    int t8 = 0;
    int t9 = 0;
    int t10 = 0;
    int t11 = 0;
    int t12 = 0;
    int t13 = 0;
    int t14 = 0;
    int t15 = 0;
    int t16 = 0;
    int t17 = 0;
    int t18 = 0;
    int t19 = 0;
    int t20 = 0;
    int t21 = 0;
    int t22 = 0;
    int t25 = 0;
    int t27 = 0;
    int t32 = 0;
    int t33 = 0;
    Clos t26 = null;
    Clos t28 = null;
    Clos t29 = null;
    Clos t31 = null;
    // env2 is c1's level with R and int; env3 is the shared level created in c0.
    Env env2 = env1.parent();
    Env env3 = env2.parent();
    Env env0 = new Env(new EnvRecord(FORMAT_8), env1);
    EnvRecord lvl0 = env0.level();
    EnvRecord lvl2 = env2.level();
    EnvRecord lvl3 = env3.level();
    // export ids, type hashes and values
    Word[] t0 = new Word[18];
    // Parallel arrays of length 18: entry i pairs a symbol id, a type hash and a value. Entries 0
    // to 13 are written in every call, 14 to 17 only in the branch that selects them, so the
    // others stay null.
    Word[] t1 = new Word[18];
    Word[] t2 = new Word[18];
    // Dispatch value of this domain itself; the fallback "<" and the coerce in field 28 are looked
    // up through it.
    Word t6 = ccall_WxW(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")), p0_domain);
    // The incoming hash is stored so the type hashes below can be derived from it.
    lvl0.setField(29, "", Value.U.fromSInt(p1_hashcode.toSInt()));
    lvl0.setField(10, "coerce", new Clos(env0, C5_coerce));
    lvl0.setField(11, "coerce", new Clos(env0, C6_coerce));
    lvl0.setField(12, "coerce", new Clos(env0, C7_coerce));
    lvl0.setField(8, "-", new Clos(env0, C8__MINUS_));
    lvl0.setField(7, "+", new Clos(env0, C9__PLUS_));
    lvl0.setField(9, "-", new Clos(env0, C10__MINUS_));
    lvl0.setField(6, "*", new Clos(env0, C11__STAR_));
    lvl0.setField(5, "=", new Clos(env0, C12__EQ_));
    lvl0.setField(4, "integer", new Clos(env0, C13_integer));
    lvl0.setField(3, "extree", new Clos(env0, C14_extree));
    lvl0.setField(0, "^", new Clos(env0, C15__HAT_));
    // Candidate implementations of "/" and "<"; the branch near the end installs exactly one "/"
    // and at most one of these "<" closures.
    t26 = new Clos(env0, C16__SLASH_);
    t28 = new Clos(env0, C17__SLASH_);
    t29 = new Clos(env0, C18__SLASH_);
    t31 = new Clos(env0, C19__LT_);
    // R's hash. Imports from R use hashes built from t33, while the matching exports use field 29
    // in the same place: t8 combines t33 with 512110924 for the coerce import, and t9 combines
    // field 29 with the same constant for export 1.
    t33 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl2.getField(0, "R")));
    t8 = foamj.Math.hashCombine(t33, 512110924);
    t9 = foamj.Math.hashCombine(lvl0.getField(29, "").toSInt(), 512110924);
    int t45 = foamj.Math.hashCombine(t33, 51489085);
    int t46 = foamj.Math.hashCombine(32236, t45);
    int t44 = t46;
    t10 = foamj.Math.hashCombine(lvl0.getField(29, "").toSInt(), t44);
    int t37 = foamj.Math.hashCombine(lvl0.getField(29, "").toSInt(), 51489085);
    int t38 = foamj.Math.hashCombine(32236, t37);
    t11 = foamj.Math.hashCombine(t33, t38);
    t44 = t46;
    t12 = foamj.Math.hashCombine(t33, t44);
    int t39 = foamj.Math.hashCombine(lvl0.getField(29, "").toSInt(), 704555436);
    t13 = foamj.Math.hashCombine(t39, t38);
    int t40 = foamj.Math.hashCombine(t33, t45);
    int t41 = foamj.Math.hashCombine(32236, t40);
    t14 = foamj.Math.hashCombine(t33, t41);
    int t42 = foamj.Math.hashCombine(lvl0.getField(29, "").toSInt(), t37);
    int t43 = foamj.Math.hashCombine(32236, t42);
    t15 = foamj.Math.hashCombine(t39, t43);
    t16 = foamj.Math.hashCombine(740244383, t41);
    t17 = foamj.Math.hashCombine(740244383, t43);
    t18 = foamj.Math.hashCombine(578405295, t38);
    t19 = foamj.Math.hashCombine(608805758, t44);
    t20 = foamj.Math.hashCombine(608805758, t38);
    t21 = foamj.Math.hashCombine(t33, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, t45)));
    t22 = lvl0.getField(29, "").toSInt();
    t25 = foamj.Math.hashCombine(740244383, t44);
    int t34 = foamj.Math.hashCombine(t33, 704555436);
    t27 = foamj.Math.hashCombine(t34, t41);
    t32 = foamj.Math.hashCombine(lvl0.getField(29, "").toSInt(), 962982603);
    // The records wrap the three arrays and are passed to domainAddExports! before any entry has
    // been written.
    Record t3 = new Record(FORMAT_7);
    t3.setField(0, "size", Value.U.fromSInt(18));
    t3.setField(1, "nsize", Value.U.fromSInt(18));
    t3.setField(2, "values", (Value)Word.U.fromArray(t0));
    Record t4 = new Record(FORMAT_7);
    t4.setField(0, "size", Value.U.fromSInt(18));
    t4.setField(1, "nsize", Value.U.fromSInt(18));
    t4.setField(2, "values", (Value)Word.U.fromArray(t1));
    Record t5 = new Record(FORMAT_7);
    t5.setField(0, "size", Value.U.fromSInt(18));
    t5.setField(1, "nsize", Value.U.fromSInt(18));
    t5.setField(2, "values", (Value)Word.U.fromArray(t2));
    ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("domainAddExports!")), p0_domain, t3, t4, t5);
    // Defaults come from the lazy PartialRing value stored in field 0 by c0.
    ccall_WxWWW(Clos.fromValue(Globals.getGlobal("domainAddDefaults!")), p0_domain,
      Word.U.fromValue(lvl3.getField(0, "PartialRing")), t6);
    // Rep is built in three steps: a dummy is stored, field 15 briefly holds R so domainFill!
    // fills the dummy from it, and field 15 is then set back to the dummy, which becomes export 0.
    lvl0.setField(15, "Rep", (Value)ccall_Wx(Clos.fromValue(Globals.getGlobal("domainMakeDummy"))));
    t7 = Word.U.fromValue(lvl0.getField(15, "Rep"));
    lvl0.setField(15, "Rep", (Value)Word.U.fromValue(lvl2.getField(0, "R")));
    ccall_XxWW(Clos.fromValue(Globals.getGlobal("domainFill!")), t7, Word.U.fromValue(lvl0.getField(15, "Rep")));
    lvl0.setField(15, "Rep", (Value)t7);
    t0[0] = Word.U.fromSInt(316169058);
    t1[0] = Word.U.fromSInt(177357108);
    t2[0] = Word.U.fromValue(lvl0.getField(15, "Rep"));
    // R is the domain every delayed import below is fetched from.
    lvl0.setField(30, "dom", (Value)Word.U.fromValue(lvl2.getField(0, "R")));
    // Each import is a delayed export of R turned into a closure; stdGetWordRetWord0 is used for
    // one-argument operations and stdGetWordWordRetWord0 for two-argument ones.
    lvl0.setField(24, "coerce",
      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
          Word.U.fromValue(lvl0.getField(30, "dom")), 770345191, t8)));
    // Exports 1 to 3 are the three coerce closures; the first forwards to R's coerce, the other
    // two return their argument.
    t0[1] = Word.U.fromSInt(770345191);
    t1[1] = Word.U.fromSInt(t9);
    t2[1] = Word.U.fromClos(Clos.fromValue(lvl0.getField(10, "coerce")));
    t0[2] = Word.U.fromSInt(770345191);
    t1[2] = Word.U.fromSInt(t10);
    t2[2] = Word.U.fromClos(Clos.fromValue(lvl0.getField(11, "coerce")));
    t0[3] = Word.U.fromSInt(770345191);
    t1[3] = Word.U.fromSInt(t11);
    t2[3] = Word.U.fromClos(Clos.fromValue(lvl0.getField(12, "coerce")));
    lvl0.setField(18, "-",
      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
          Word.U.fromValue(lvl0.getField(30, "dom")), 200086, t12)));
    t0[4] = Word.U.fromSInt(200086);
    t1[4] = Word.U.fromSInt(t13);
    t2[4] = Word.U.fromClos(Clos.fromValue(lvl0.getField(8, "-")));
    lvl0.setField(17, "+",
      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
          Word.U.fromValue(lvl0.getField(30, "dom")), 200084, t14)));
    t0[5] = Word.U.fromSInt(200084);
    t1[5] = Word.U.fromSInt(t15);
    t2[5] = Word.U.fromClos(Clos.fromValue(lvl0.getField(7, "+")));
    // Binary minus reuses t14 for the import and t15 for the export, the same hashes as "+" and
    // "*".
    lvl0.setField(19, "-",
      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
          Word.U.fromValue(lvl0.getField(30, "dom")), 200086, t14)));
    t0[6] = Word.U.fromSInt(200086);
    t1[6] = Word.U.fromSInt(t15);
    t2[6] = Word.U.fromClos(Clos.fromValue(lvl0.getField(9, "-")));
    lvl0.setField(21, "*",
      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
          Word.U.fromValue(lvl0.getField(30, "dom")), 200083, t14)));
    t0[7] = Word.U.fromSInt(200083);
    t1[7] = Word.U.fromSInt(t15);
    t2[7] = Word.U.fromClos(Clos.fromValue(lvl0.getField(6, "*")));
    lvl0.setField(16, "=",
      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
          Word.U.fromValue(lvl0.getField(30, "dom")), 200102, t16)));
    t0[8] = Word.U.fromSInt(200102);
    t1[8] = Word.U.fromSInt(t17);
    t2[8] = Word.U.fromClos(Clos.fromValue(lvl0.getField(5, "=")));
    t0[9] = Word.U.fromSInt(477900237);
    t1[9] = Word.U.fromSInt(t18);
    t2[9] = Word.U.fromClos(Clos.fromValue(lvl0.getField(4, "integer")));
    lvl0.setField(20, "extree",
      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
          Word.U.fromValue(lvl0.getField(30, "dom")), 472600579, t19)));
    t0[10] = Word.U.fromSInt(472600579);
    t1[10] = Word.U.fromSInt(t20);
    t2[10] = Word.U.fromClos(Clos.fromValue(lvl0.getField(3, "extree")));
    lvl0.setField(23, "^",
      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
          Word.U.fromValue(lvl0.getField(30, "dom")), 200135, t21)));
    t0[11] = Word.U.fromSInt(200135);
    t1[11] = Word.U.fromSInt(t15);
    t2[11] = Word.U.fromClos(Clos.fromValue(lvl0.getField(0, "^")));
    // Constants 0 and 1 are fetched lazily from R and forced at once; the forced values themselves
    // are exported, with t22, the domain's own hash.
    lvl0.setField(31, "0",
      (Value)ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
        Word.U.fromValue(lvl0.getField(30, "dom")), 200089, t33));
    Word t36 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
      Word.U.fromValue(lvl0.getField(31, "0")));
    lvl0.setField(14, "0", (Value)t36);
    t0[12] = Word.U.fromSInt(200089);
    t1[12] = Word.U.fromSInt(t22);
    t2[12] = Word.U.fromValue(lvl0.getField(14, "0"));
    lvl0.setField(32, "1",
      (Value)ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
        Word.U.fromValue(lvl0.getField(30, "dom")), 200090, t33));
    Word t35 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
      Word.U.fromValue(lvl0.getField(32, "1")));
    lvl0.setField(13, "1", (Value)t35);
    t0[13] = Word.U.fromSInt(200090);
    t1[13] = Word.U.fromSInt(t22);
    t2[13] = Word.U.fromValue(lvl0.getField(13, "1"));
    // one?, exactQuotient and "/" are imported for the "/" variants chosen below; none of them is
    // exported.
    lvl0.setField(22, "one?",
      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
          Word.U.fromValue(lvl0.getField(30, "dom")), 665990437, t25)));
    lvl0.setField(26, "exactQuotient",
      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
          Word.U.fromValue(lvl0.getField(30, "dom")), 930169283, t27)));
    lvl0.setField(27, "/",
      ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
        ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
          Word.U.fromValue(lvl0.getField(30, "dom")), 200088, t14)));
    Word t23 = Word.U.fromValue(lvl2.getField(0, "R"));
    // the "/" and "<" exports depend on what R itself provides
    int target = -1;
    while (true) {
      switch (target) {
        case -1:
          // Tests run in order and the first match wins: 685991921 → case 0 (C18 via R's "/",
          // entry 16); else 294112837 → case 2 (C17 via exactQuotient, entry 15); else C16
          // (division by one, entry 14). Exactly one of entries 14 to 16 is set per domain.
          if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t23, 51482908, 685991921)) {
            target = 0;
            continue;
          }
          t24 = Word.U.fromValue(lvl2.getField(0, "R"));
          if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t24, 51482908, 294112837)) {
            target = 2;
            continue;
          }
          lvl0.setField(2, "/", t26);
          t0[14] = Word.U.fromSInt(200088);
          t1[14] = Word.U.fromSInt(t15);
          t2[14] = Word.U.fromClos(Clos.fromValue(lvl0.getField(2, "/")));
          // falls through
        case 1:
          // R's "<" is imported on every path because C19 reads field 25.
          lvl0.setField(25, "<",
            ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
              ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                Word.U.fromValue(lvl0.getField(30, "dom")), 200101, t16)));
          t30 = Word.U.fromValue(lvl2.getField(0, "R"));
          // If R passes this test, C19 becomes "<" and export 17; otherwise "<" is taken from this
          // domain's own dispatch t6 and is not exported.
          if (ccall_BxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), t30, 51482908, 474384050)) {
            target = 3;
            continue;
          }
          lvl0.setField(1, "<",
            ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
              ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t6, 200101, t15)));
          break;
        case 0:
          lvl0.setField(2, "/", t29);
          t0[16] = Word.U.fromSInt(200088);
          t1[16] = Word.U.fromSInt(t15);
          t2[16] = Word.U.fromClos(Clos.fromValue(lvl0.getField(2, "/")));
          target = 1;
          continue;
        case 2:
          lvl0.setField(2, "/", t28);
          t0[15] = Word.U.fromSInt(200088);
          t1[15] = Word.U.fromSInt(t15);
          t2[15] = Word.U.fromClos(Clos.fromValue(lvl0.getField(2, "/")));
          target = 1;
          continue;
        case 3:
          lvl0.setField(1, "<", t31);
          t0[17] = Word.U.fromSInt(200101);
          t1[17] = Word.U.fromSInt(t15);
          t2[17] = Word.U.fromClos(Clos.fromValue(lvl0.getField(1, "<")));
          target = 4;
          continue;
        case 4:
          break;
        default:
          continue;
      }
      // Set after the branch on every path; C19 reads this field when called, so it need not exist
      // yet when "<" is chosen.
      lvl0.setField(28, "coerce",
        ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
          ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t6, 770345191, t32)));
      return p0_domain;
    }
  }
  private Fn C5_coerce = new Fn("C5_coerce") {
    public Value ocall(Env argsExt, Value ... args) {
      Word ret = c5_coerce(argsExt, Word.U.fromValue(args[0]));
      return (Value)ret;
    }
  };
  /**
   * Forwards to R's coerce imported into field 24; env1 is addLevel1's level, where all these
   * operation closures were created.
   */
  private Word c5_coerce(Env env1, Word p0_n) {
    Clos t56;
    Env t1 = env1;
    EnvRecord t1Rec = t1.level();
    t56 = Clos.fromValue(t1Rec.getField(24, "coerce"));
    return ccall_WxW(t56, p0_n);
  }
  private Fn C6_coerce = new Fn("C6_coerce") {
    public Value ocall(Env argsExt, Value ... args) {
      Word ret = c6_coerce(argsExt, Word.U.fromValue(args[0]));
      return (Value)ret;
    }
  };
  /**
   * Returns its argument unchanged.
   */
  private Word c6_coerce(Env env1, Word p0_p) {
    return p0_p;
  }
  private Fn C7_coerce = new Fn("C7_coerce") {
    public Value ocall(Env argsExt, Value ... args) {
      Word ret = c7_coerce(argsExt, Word.U.fromValue(args[0]));
      return (Value)ret;
    }
  };
  /**
   * Returns its argument unchanged.
   */
  private Word c7_coerce(Env env1, Word p0_a) {
    return p0_a;
  }
  private Fn C8__MINUS_ = new Fn("C8__MINUS_") {
    public Value ocall(Env argsExt, Value ... args) {
      Word ret = c8__MINUS_(argsExt, Word.U.fromValue(args[0]));
      return (Value)ret;
    }
  };
  /**
   * Unary minus through R's import in field 18. The result is boxed in a one-field val record, the
   * shape "^" and "/" also return, where null means no result.
   */
  private Word c8__MINUS_(Env env1, Word p0_b) {
    Clos t64;
    Env t1 = env1;
    EnvRecord t1Rec = t1.level();
    Record box;
    t64 = Clos.fromValue(t1Rec.getField(18, "-"));
    Word result;
    result = ccall_WxW(t64, p0_b);
    box = new Record(FORMAT_11);
    box.setField(0, "val", (Value)result);
    return Word.U.fromRec(box);
  }
  private Fn C9__PLUS_ = new Fn("C9__PLUS_") {
    public Value ocall(Env argsExt, Value ... args) {
      Word ret = c9__PLUS_(argsExt, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
      return (Value)ret;
    }
  };
  /**
   * Addition through R's import in field 17, boxed like the other arithmetic results.
   */
  private Word c9__PLUS_(Env env1, Word p0_a, Word p1_b) {
    Clos t67;
    Env t1 = env1;
    EnvRecord t1Rec = t1.level();
    Record box;
    t67 = Clos.fromValue(t1Rec.getField(17, "+"));
    Word result;
    result = ccall_WxWW(t67, p0_a, p1_b);
    box = new Record(FORMAT_11);
    box.setField(0, "val", (Value)result);
    return Word.U.fromRec(box);
  }
  private Fn C10__MINUS_ = new Fn("C10__MINUS_") {
    public Value ocall(Env argsExt, Value ... args) {
      Word ret = c10__MINUS_(argsExt, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
      return (Value)ret;
    }
  };
  /**
   * Binary minus through field 19, distinct from the unary import in field 18.
   */
  private Word c10__MINUS_(Env env1, Word p0_a, Word p1_b) {
    Clos t66;
    Env t1 = env1;
    EnvRecord t1Rec = t1.level();
    Record box;
    t66 = Clos.fromValue(t1Rec.getField(19, "-"));
    Word result;
    result = ccall_WxWW(t66, p0_a, p1_b);

    box = new Record(FORMAT_11);
    box.setField(0, "val", (Value)result);
    return Word.U.fromRec(box);
  }
  private Fn C11__STAR_ = new Fn("C11__STAR_") {
    public Value ocall(Env argsExt, Value ... args) {
      Word ret = c11__STAR_(argsExt, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
      return (Value)ret;
    }
  };
  /**
   * Multiplication through field 21, boxed.
   */
  private Word c11__STAR_(Env env1, Word p0_a, Word p1_b) {
    Clos t68;
    Env t1 = env1;
    EnvRecord t1Rec = t1.level();
    Record box;
    t68 = Clos.fromValue(t1Rec.getField(21, "*"));
    Word result;
    result = ccall_WxWW(t68, p0_a, p1_b);

    box = new Record(FORMAT_11);
    box.setField(0, "val", (Value)result);
    return Word.U.fromRec(box);
  }
  private Fn C12__EQ_ = new Fn("C12__EQ_") {
    public Value ocall(Env argsExt, Value ... args) {
      Word ret = c12__EQ_(argsExt, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
      return (Value)ret;
    }
  };
  /**
   * Returns R's result from field 16 unboxed, unlike the arithmetic wrappers.
   */
  private Word c12__EQ_(Env env1, Word p0_a, Word p1_b) {
    Clos t98;
    Env t1 = env1;
    EnvRecord t1Rec = t1.level();
    t98 = Clos.fromValue(t1Rec.getField(16, "="));
    Word result;
    result = ccall_WxWW(t98, p0_a, p1_b);

    return result;
  }
  private Fn C13_integer = new Fn("C13_integer") {
    public Value ocall(Env argsExt, Value ... args) {
      Word ret = c13_integer(argsExt, Word.U.fromValue(args[0]));
      return (Value)ret;
    }
  };
  /**
   * Applies the int map two levels up, in c1's level past c2's record-less level, and returns its
   * result as is.
   */
  private Word c13_integer(Env env1, Word p0_a) {
    Clos t88;
    Env t1 = env1.parent();
    Env t2 = t1.parent();
    EnvRecord t2Rec = t2.level();
    t88 = Clos.fromValue(t2Rec.getField(1, "int"));
    return ccall_WxW(t88, p0_a);
  }
  private Fn C14_extree = new Fn("C14_extree") {
    public Value ocall(Env argsExt, Value ... args) {
      Word ret = c14_extree(argsExt, Word.U.fromValue(args[0]));
      return (Value)ret;
    }
  };
  /**
   * Forwards to R's extree import in field 20 without boxing.
   */
  private Word c14_extree(Env env1, Word p0_a) {
    Clos t93;
    Env t1 = env1;
    EnvRecord t1Rec = t1.level();
    t93 = Clos.fromValue(t1Rec.getField(20, "extree"));
    return ccall_WxW(t93, p0_a);
  }
  private Fn C15__HAT_ = new Fn("C15__HAT_") {
    public Value ocall(Env argsExt, Value ... args) {
      Word ret = c15__HAT_(argsExt, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
      return (Value)ret;
    }
  };
  /**
   * Example: if int maps b to a val record holding n, the result boxes R's a ^ n; if int returns
   * null, null is returned and R's "^" is not called.
   */
  private Word c15__HAT_(Env env1, Word p0_a, Word p1_b) {
    Record t3 = null;
    Word t1 = null;
    Word t2 = null;
    Env env2 = env1.parent();
    Env env3 = env2.parent();
    EnvRecord lvl1 = env1.level();
    EnvRecord lvl3 = env3.level();
    // the exponent is converted through the "int" map, which may fail
    Record t0_u = (Record)ccall_WxW(Clos.fromValue(lvl3.getField(1, "int")), p1_b);
    int target = -1;
    while (true) {
      switch (target) {
        case -1:
          if (t0_u == null) {
            target = 0;
            continue;
          }
          t2 = ccall_WxWW(Clos.fromValue(lvl1.getField(23, "^")), p0_a,
            Word.U.fromValue(t0_u.getField(0, "val")));
          t3 = new Record(FORMAT_11);
          t3.setField(0, "val", (Value)t2);
          t1 = Word.U.fromRec(t3);
          break;
        case 0:
          t1 = null;
          target = 1;
          continue;
        case 1:
          break;
        default:
          continue;
      }
      return t1;
    }
  }
  private Fn C16__SLASH_ = new Fn("C16__SLASH_") {
    public Value ocall(Env argsExt, Value ... args) {
      Word ret = c16__SLASH_(argsExt, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
      return (Value)ret;
    }
  };
  /**
   * Example: when R's one? says b is one, the result boxes a unchanged; any other b gives null.
   */
  private Word c16__SLASH_(Env env1, Word p0_a, Word p1_b) {
    Record t1 = null;
    Word t0 = null;
    EnvRecord lvl1 = env1.level();
    // only division by one is defined here
    int target = -1;
    while (true) {
      switch (target) {
        case -1:
          if (ccall_WxW(Clos.fromValue(lvl1.getField(22, "one?")), p1_b).toBool()) {
            target = 0;
            continue;
          }
          t0 = null;
          break;
        case 0:
          t1 = new Record(FORMAT_11);
          t1.setField(0, "val", (Value)p0_a);
          t0 = Word.U.fromRec(t1);
          target = 1;
          continue;
        case 1:
          break;
        default:
          continue;
      }
      return t0;
    }
  }
  private Fn C17__SLASH_ = new Fn("C17__SLASH_") {
    public Value ocall(Env argsExt, Value ... args) {
      Word ret = c17__SLASH_(argsExt, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
      return (Value)ret;
    }
  };
  /**
   * Wraps R's exactQuotient: a null result stays null, otherwise its val is copied into a fresh
   * box.
   */
  private Word c17__SLASH_(Env env1, Word p0_a, Word p1_b) {
    Record t2 = null;
    Word t1 = null;
    EnvRecord lvl1 = env1.level();
    Record t0_u = (Record)ccall_WxWW(Clos.fromValue(lvl1.getField(26, "exactQuotient")), p0_a, p1_b);
    int target = -1;
    while (true) {
      switch (target) {
        case -1:
          if (t0_u == null) {
            target = 0;
            continue;
          }
          t2 = new Record(FORMAT_11);
          t2.setField(0, "val", (Value)Word.U.fromValue(t0_u.getField(0, "val")));
          t1 = Word.U.fromRec(t2);
          break;
        case 0:
          t1 = null;
          target = 1;
          continue;
        case 1:
          break;
        default:
          continue;
      }
      return t1;
    }
  }
  private Fn C18__SLASH_ = new Fn("C18__SLASH_") {
    public Value ocall(Env argsExt, Value ... args) {
      Word ret = c18__SLASH_(argsExt, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
      return (Value)ret;
    }
  };
  /**
   * Calls R's "/" from field 27 and boxes whatever it returns, with no null check.
   */
  private Word c18__SLASH_(Env env1, Word p0_a, Word p1_b) {
    Record box;
    Word t110;
    Clos t118;
    Env t1 = env1;
    EnvRecord t1Rec = t1.level();
    t118 = Clos.fromValue(t1Rec.getField(27, "/"));
    t110 = ccall_WxWW(t118, p0_a, p1_b);
    box = new Record(FORMAT_11);
    box.setField(0, "val", (Value)t110);
    return Word.U.fromRec(box);
  }
  private Fn C19__LT_ = new Fn("C19__LT_") {
    public Value ocall(Env argsExt, Value ... args) {
      Word ret = c19__LT_(argsExt, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
      return (Value)ret;
    }
  };
  /**
   * Compares with R's "<" in field 25, passes the result through the coerce in field 28 taken from
   * this domain's dispatch, and boxes it.
   */
  private Word c19__LT_(Env env1, Word p0_a, Word p1_b) {
    Clos t98, t126;
    Record box;
    Word t110, t104;
    Env t1 = env1;
    EnvRecord t1Rec = t1.level();
    t126 = Clos.fromValue(t1Rec.getField(28, "coerce"));
    t98 = Clos.fromValue(t1Rec.getField(25, "<"));
    t110 = ccall_WxWW(t98, p0_a, p1_b);
    t104 = ccall_WxW(t126, t110);
    box = new Record(FORMAT_11);
    box.setField(0, "val", (Value)t104);
    return Word.U.fromRec(box);
  }
  /**
   * Loader for sit_pring, invoked at most once, through c20 and its flag.
   */
  private Clos sit_pring_init;
  /**
   * Loader for the runtime, invoked at the start of c0.
   */
  private Clos runtime_init;
  private FoamContext ctxt;
  private Fn C20_sit__pring_MINUS_init = new Fn("C20_sit__pring_MINUS_init") {
    public Value ocall(Env args0Ext, Value ... args0Args) {
      Word ret = c20_sit__pring_MINUS_init(args0Ext, args0Args[0].toSInt());
      return (Value)ret;
    }
  };
  /**
   * The flag is set before the load call, so a call arriving while sit_pring is still loading
   * returns at once instead of loading again. The global is read after any load, so a first call
   * sees what the load has set up.
   */
  private Word c20_sit__pring_MINUS_init(Env env1, int p0_idx) {
    Env t3 = env1;
    EnvRecord t3Rec = t3.level();
    // load sit_pring only once
    if (!t3Rec.getField(2, "").toBool()) {
      t3Rec.setField(2, "", Value.U.fromBool(true));
      ccall_Xx(sit_pring_init);
    }
    return Word.U.fromValue(Globals.getGlobal(
      "sit_pring_PartialRing_419973627"));
  }

  /**
   * Record layouts by field count: FORMAT_5 size and values, FORMAT_7 size, nsize and values,
   * FORMAT_8 addLevel1's 33-field level, FORMAT_9 R and int, FORMAT_10 the shared level, FORMAT_11
   * the single val box.
   */
  private static final Format FORMAT_5 = new Format(2);
  private static final Format FORMAT_7 = new Format(3);
  private static final Format FORMAT_8 = new Format(33);
  private static final Format FORMAT_9 = new Format(2);
  private static final Format FORMAT_10 = new Format(3);
  private static final Format FORMAT_11 = new Format(1);

  private static Word ccall_WxWW(Clos fn, Word arg1, Word arg2) {
    Value result = fn.call(new Value[]{(Value)arg1, (Value)arg2});
    return Word.U.fromValue(result);
  }

  private static void ccall_XxWRRR(Clos fn, Word arg1, Record arg2, Record arg3, Record arg4) {
    fn.call(new Value[]{(Value)arg1, arg2, arg3, arg4});
  }

  private static Word ccall_Wx(Clos fn) {
    Value result = fn.call(new Value[0]);
    return Word.U.fromValue(result);
  }

  private static Word ccall_WxWII(Clos fn, Word arg1, int arg2, int arg3) {
    Value result = fn.call(new Value[]{(Value)arg1, Value.U.fromSInt(arg2), Value.U.fromSInt(arg3)});
    return Word.U.fromValue(result);
  }

  private static Clos ccall_CxW(Clos fn, Word arg1) {
    Value result = fn.call(new Value[]{(Value)arg1});
    return Clos.fromValue(result);
  }

  private static boolean ccall_BxWII(Clos fn, Word arg1, int arg2, int arg3) {
    Value result = fn.call(new Value[]{(Value)arg1, Value.U.fromSInt(arg2), Value.U.fromSInt(arg3)});
    return result.toBool();
  }

  private static Word ccall_WxA(Clos fn, char[] arg1) {
    Value result = fn.call(new Value[]{Value.U.fromArray(arg1)});
    return Word.U.fromValue(result);
  }

  private static Word ccall_WxW(Clos fn, Word arg1) {
    Value result = fn.call(new Value[]{(Value)arg1});
    return Word.U.fromValue(result);
  }

  private static Word ccall_WxBR(Clos fn, boolean arg1, Record arg2) {
    Value result = fn.call(new Value[]{Value.U.fromBool(arg1), arg2});
    return Word.U.fromValue(result);
  }

  private static Word ccall_WxWC(Clos fn, Word arg1, Clos arg2) {
    Value result = fn.call(new Value[]{(Value)arg1, arg2});
    return Word.U.fromValue(result);
  }

  private static int ccall_IxW(Clos fn, Word arg1) {
    Value result = fn.call(new Value[]{(Value)arg1});
    return result.toSInt();
  }

  private static Word ccall_WxWI(Clos fn, Word arg1, int arg2) {
    Value result = fn.call(new Value[]{(Value)arg1, Value.U.fromSInt(arg2)});
    return Word.U.fromValue(result);
  }

  /**
   * Two-result call; c1 reads the MultiRecord as value and found.
   */
  private static MultiRecord ccall_WWxWW(Clos fn, Word arg1, Word arg2) {
    Value result = fn.call(new Value[]{(Value)arg1, (Value)arg2});
    return result.toMulti();
  }

  private static Word ccall_WxC(Clos fn, Clos arg1) {
    Value result = fn.call(new Value[]{arg1});
    return Word.U.fromValue(result);
  }

  private static Word ccall_WxWWW(Clos fn, Word arg1, Word arg2, Word arg3) {
    Value result = fn.call(new Value[]{(Value)arg1, (Value)arg2, (Value)arg3});
    return Word.U.fromValue(result);
  }

  private static Word ccall_WxI(Clos fn, int arg1) {
    Value result = fn.call(new Value[]{Value.U.fromSInt(arg1)});
    return Word.U.fromValue(result);
  }

  private static void ccall_Xx(Clos fn) {
    fn.call(new Value[0]);
  }

  private static void ccall_XxWW(Clos fn, Word arg1, Word arg2) {
    fn.call(new Value[]{(Value)arg1, (Value)arg2});
  }

  private static Word ccall_WxCI(Clos fn, Clos arg1, int arg2) {
    Value result = fn.call(new Value[]{arg1, Value.U.fromSInt(arg2)});
    return Word.U.fromValue(result);
  }
}
