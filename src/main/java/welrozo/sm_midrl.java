/*
 * Builds a domain of exponent vectors over a variable type V. Each value is a primitive array of
 * machine integers of length dim, which is one more than V's # value. Slot 0 holds the total
 * degree and slot a holds the exponent of the variable at position a. c0 binds lazy loaders for
 * the modules it needs and publishes c1 as a global constructor. c1 keeps one domain per V, c2
 * names and hashes it, and c3 fills its exports and the slots dim, b, index, variable, copy and
 * zero that every export reads through its environment chain.
 */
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
 * Implements FoamClass so the runtime can build it with a FoamContext and start it through run().
 * All state is per instance except the Format objects, which are static and shared by every
 * instance.
 */
public class sm_midrl implements FoamClass {

  /**
   * Context handed in by the runtime; the constructor uses it only to create one load closure per
   * dependency module, looked up by module name.
   */
  private FoamContext ctxt;

  /**
   * Only builds closures; nothing runs until run() is called. The init closure is given a null
   * environment, so c0 receives null as env1 and the level it creates becomes the root of every
   * environment chain built later.
   */
  public sm_midrl(FoamContext ctxt)
  {
    this.ctxt=ctxt;
    sm_midrl_init = new Clos(null, C0_sm__midrl);
    runtime_init = ctxt.createLoadFn("runtime");
    sal_list_init = ctxt.createLoadFn("sal_list");
    sit_gexpcat_init = ctxt.createLoadFn("sit_gexpcat");
    sal_parray_init = ctxt.createLoadFn("sal_parray");
    sal_partial_init = ctxt.createLoadFn("sal_partial");
    sm_dirprod_init = ctxt.createLoadFn("sm_dirprod");
    sal_segment_init = ctxt.createLoadFn("sal_segment");
    sm_mievc_init = ctxt.createLoadFn("sm_mievc");
  }

  /**
   * Calls the init closure with no arguments. Each call to run repeats the whole setup in c0, with
   * a fresh module-level record.
   */
  public void run()
  { sm_midrl_init.getProg().ocall(sm_midrl_init.getEnv(), new Value[0]); }

  /**
   * Record layouts shared by all instances. Each argument matches the number of slots its users
   * index: FORMAT_13 backs the domain level in c3, whose slots run from 0 to 42, and FORMAT_16
   * backs the module level, with slots 0 to 16.
   */
  private static Format FORMAT_5 = new Format(2);
  private static Format FORMAT_7 = new Format(3);
  private static Format FORMAT_8 = new Format(4);
  private static Format FORMAT_9 = new Format(2);
  private static Format FORMAT_10 = new Format(9);
  private static Format FORMAT_11 = new Format(2);
  private static Format FORMAT_13 = new Format(43);
  private static Format FORMAT_14 = new Format(1);
  private static Format FORMAT_15 = new Format(3);
  private static Format FORMAT_16 = new Format(17);
  private static Format FORMAT_17 = new Format(2);
  private static Format FORMAT_18 = new Format(8);
  private static Format FORMAT_19 = new Format(4);
  private static Format FORMAT_23 = new Format(1);

  private Clos sm_midrl_init;
  /**
   * runtime_init is run directly by c0. The remaining load closures are run at most once each by
   * the loader methods C39 to C45, which guard them with flags in module-level slots 10 to 16.
   */
  private Clos runtime_init;
  private Clos sal_list_init;
  private Clos sit_gexpcat_init;
  private Clos sal_parray_init;
  private Clos sal_partial_init;
  private Clos sm_dirprod_init;
  private Clos sal_segment_init;
  private Clos sm_mievc_init;

  /**
   * Adapter the runtime calls through the init closure; its arguments are ignored and its result
   * is always null.
   */
  private Fn C0_sm__midrl = new Fn("C0_sm__midrl")
  { 
    public Value ocall(Env env, Value ... vals)
    { c0_sm__midrl(env);
      return null; } };

  /**
   * Module initialiser: loads the runtime, registers the string table, publishes the constructor
   * and binds every dependency domain lazily into the module level that later closures reach as
   * their outermost environment.
   */
  private void c0_sm__midrl(Env env1)
  {
  Clos t0 = null;
  Clos t1 = null;
  Clos t2 = null;
  Clos t3 = null;
  Clos t4 = null;
  Clos t5 = null;
  Clos t6 = null;

  // Module level with 17 slots. Slots 0 to 5 and 7 hold the lazily bound dependency domains, 6 the
  // constructor cache, 8 and 9 an integer-segment generator and its domain, and 10 to 16 the
  // loaders' once flags.
  Env env0 = new Env(new EnvRecord(FORMAT_16), env1);
  EnvRecord lvl0 = env0.level();

  // Runs the runtime module before any Globals lookup below, so every lookup happens after it has
  // loaded.
  ccall_Xx(runtime_init);
  Globals.setGlobal("sm_midrl", Clos.fromValue(Globals.getGlobal("noOperation")));
  // Each closure t0 to t6 captures env0, so its loader can test and set its once flag in this
  // level. They are handed to rtDelayedInit! below rather than called here.
  t0 = new Clos(env0, C45_sm__mievc_MINUS_init);
  t1 = new Clos(env0, C40_sit__gexpcat_MINUS_init);
  t2 = new Clos(env0, C43_sm__dirprod_MINUS_init);
  t3 = new Clos(env0, C41_sal__parray_MINUS_init);
  t4 = new Clos(env0, C39_sal__list_MINUS_init);
  t5 = new Clos(env0, C44_sal__segment_MINUS_init);
  t6 = new Clos(env0, C42_sal__partial_MINUS_init);
  // The constructor cache starts empty; c1 creates it on the first call and stores it back into
  // this slot.
  lvl0.setField(6, "", (Value)null);
  // Publishes the domain constructor under a global name; callers reach c1 through this global
  // with V as the single argument.
  Globals.setGlobal("sm_midrl_MachineIntegerDegreeReverseLexicographicalExponent_1063748243", new Clos(env0, C1_MachineIntegerDegreeReverseLexicographicalExponent));
  // Attaches to the constructor's program the same constant that c2 combines with V's hash for
  // each domain it names.
  Clos.fromValue(Globals.getGlobal("sm_midrl_MachineIntegerDegreeReverseLexicographicalExponent_1063748243")).getProg().setInfo(0, 285367437);
  // One once flag per loader, all false so that the first request loads the module. Slot 10 guards
  // C39, 11 guards C40, 12 C41, 13 C42, 14 C43, 15 C44 and 16 C45.
  lvl0.setField(10, "", Value.U.fromBool(false));
  lvl0.setField(11, "", Value.U.fromBool(false));
  lvl0.setField(12, "", Value.U.fromBool(false));
  lvl0.setField(13, "", Value.U.fromBool(false));
  lvl0.setField(14, "", Value.U.fromBool(false));
  lvl0.setField(15, "", Value.U.fromBool(false));
  lvl0.setField(16, "", Value.U.fromBool(false));
  // Two parallel tables of 22 entries: t7[k] holds an integer and t8[k] the NUL-terminated name
  // paired with it. These integers reappear as export ids in c3; for example, the one paired with
  // exponent is used for all six exponent exports.
  Word[] t7 = new Word[22];
  Word[] t8 = new Word[22];
  t7[0] = Word.U.fromSInt(328860343);
  t8[0] = Word.U.fromArray("mainVariable\000".toCharArray());
  t7[1] = Word.U.fromSInt(13508537);
  t8[1] = Word.U.fromArray("exponent\000".toCharArray());
  t7[2] = Word.U.fromSInt(200089);
  t8[2] = Word.U.fromArray("0\000".toCharArray());
  t7[3] = Word.U.fromSInt(362430958);
  t8[3] = Word.U.fromArray("add!\000".toCharArray());
  t7[4] = Word.U.fromSInt(340417848);
  t8[4] = Word.U.fromArray("terms\000".toCharArray());
  t7[5] = Word.U.fromSInt(100289450);
  t8[5] = Word.U.fromArray("cancelIfCan\000".toCharArray());
  t7[6] = Word.U.fromSInt(316169058);
  t8[6] = Word.U.fromArray("Rep\000".toCharArray());
  t7[7] = Word.U.fromSInt(190897395);
  t8[7] = Word.U.fromArray("totalDegree\000".toCharArray());
  t7[8] = Word.U.fromSInt(834431279);
  t8[8] = Word.U.fromArray("times\000".toCharArray());
  t7[9] = Word.U.fromSInt(200084);
  t8[9] = Word.U.fromArray("+\000".toCharArray());
  t7[10] = Word.U.fromSInt(206475020);
  t8[10] = Word.U.fromArray("zero?\000".toCharArray());
  t7[11] = Word.U.fromSInt(680286953);
  t8[11] = Word.U.fromArray("copy!\000".toCharArray());
  t7[12] = Word.U.fromSInt(318395767);
  t8[12] = Word.U.fromArray("lcm\000".toCharArray());
  t7[13] = Word.U.fromSInt(567171042);
  t8[13] = Word.U.fromArray("degree\000".toCharArray());
  t7[14] = Word.U.fromSInt(784217564);
  t8[14] = Word.U.fromArray("cancel\000".toCharArray());
  t7[15] = Word.U.fromSInt(575687733);
  t8[15] = Word.U.fromArray("syzygy\000".toCharArray());
  t7[16] = Word.U.fromSInt(1018530154);
  t8[16] = Word.U.fromArray("variables\000".toCharArray());
  t7[17] = Word.U.fromSInt(519398661);
  t8[17] = Word.U.fromArray("parray\000".toCharArray());
  t7[18] = Word.U.fromSInt(318604649);
  t8[18] = Word.U.fromArray("gcd\000".toCharArray());
  t7[19] = Word.U.fromSInt(277804932);
  t8[19] = Word.U.fromArray("cancel?\000".toCharArray());
  t7[20] = Word.U.fromSInt(200101);
  t8[20] = Word.U.fromArray("<\000".toCharArray());
  t7[21] = Word.U.fromSInt(746853960);
  t8[21] = Word.U.fromArray("hash\000".toCharArray());
  // Both tables are wrapped in the same size, nsize, values record shape and passed to
  // rtAddStrings as a pair, so their entries must stay index-aligned.
  Record t9 = new Record(FORMAT_7);
  t9.setField(0, "size", Value.U.fromSInt(22));
  t9.setField(1, "nsize", Value.U.fromSInt(22));
  t9.setField(2, "values", (Value)Word.U.fromArray(t7));
  Record t10 = new Record(FORMAT_7);
  t10.setField(0, "size", Value.U.fromSInt(22));
  t10.setField(1, "nsize", Value.U.fromSInt(22));
  t10.setField(2, "values", (Value)Word.U.fromArray(t8));
  ccall_XxWW(Clos.fromValue(Globals.getGlobal("rtAddStrings")), Word.U.fromRec(t9), Word.U.fromRec(t10));
  // Each dependency is bound lazily. rtDelayedInit! receives a loader closure, and
  // stdGetWordRetWord0 turns the word it returns into the closure kept in the named slot.
  // MachineInteger is filled by rtLazyDomFrInit instead, so slot 3 holds the word that call
  // returns rather than a closure.
  lvl0.setField(5, "MachineIntegerExponentVectorCategory", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), t0, 0)));
  lvl0.setField(3, "MachineInteger", (Value)ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), t1, 0));
  lvl0.setField(4, "DirectProduct", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), t2, 0)));
  lvl0.setField(2, "PrimitiveArray", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), t3, 0)));
  Clos.fromValue(lvl0.getField(2, "PrimitiveArray")).getEnv().ensure();
  Clos.fromValue(lvl0.getField(2, "PrimitiveArray")).getEnv().ensure();
  lvl0.setField(1, "List", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), t4, 0)));
  Clos.fromValue(lvl0.getField(1, "List")).getEnv().ensure();
  Clos.fromValue(lvl0.getField(1, "List")).getEnv().ensure();
  Clos.fromValue(lvl0.getField(1, "List")).getEnv().ensure();
  Clos.fromValue(lvl0.getField(2, "PrimitiveArray")).getEnv().ensure();
  lvl0.setField(7, "IntegerSegment", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), t5, 0)));
  // dom is IntegerSegment applied to MachineInteger. It can only be built after slots 3 and 7 are
  // set, and slot 8 then takes the generator export looked up from it.
  lvl0.setField(9, "dom", (Value)ccall_WxW(Clos.fromValue(lvl0.getField(7, "IntegerSegment")), Word.U.fromValue(lvl0.getField(3, "MachineInteger"))));
  Clos.fromValue(lvl0.getField(7, "IntegerSegment")).getEnv().ensure();
  // The export is wrapped by c36, so generator fetches its real closure only once, through c37 or
  // c38. c13 later builds its segment environment over this closure's environment.
  lvl0.setField(8, "generator", c36_lazyFnGetter(env0, ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(9, "dom")), 113320568, 411107905)));
  Clos.fromValue(lvl0.getField(7, "IntegerSegment")).getEnv().ensure();
  Clos.fromValue(lvl0.getField(2, "PrimitiveArray")).getEnv().ensure();
  Clos.fromValue(lvl0.getField(7, "IntegerSegment")).getEnv().ensure();
  Clos.fromValue(lvl0.getField(7, "IntegerSegment")).getEnv().ensure();
  Clos.fromValue(lvl0.getField(2, "PrimitiveArray")).getEnv().ensure();
  // Partial is bound last. c3 reads slots 0 to 5 and the exports read slot 8, and all of these are
  // set before c0 returns.
  lvl0.setField(0, "Partial", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), t6, 0)));
  }

  /**
   * Unpacks the single argument V and returns the domain word produced by c1.
   */
  private Fn C1_MachineIntegerDegreeReverseLexicographicalExponent = new Fn("C1_MachineIntegerDegreeReverseLexicographicalExponent")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Word ret = c1_MachineIntegerDegreeReverseLexicographicalExponent(env, Word.U.fromValue(vals[0]));
    return (Value)ret; } };

  /**
   * Returns the domain for V, making it at most once per key that rtCacheCheck recognises. By
   * default the machine goes to case 3, which creates the cache, if slot 6 is null. Case 1 looks
   * up a one-element key holding V, and a hit returns through case 0. On a miss, case 2 makes a
   * new domain with c2 as its first filler, stores it with rtCacheAdd and returns what that call
   * returns.
   */
  private Word c1_MachineIntegerDegreeReverseLexicographicalExponent(Env env1, Word v)
  {
  Word t2 = null;
  Word t4 = null;
  boolean t3 = false;

  Env env0 = new Env(new EnvRecord(FORMAT_14), env1);
  EnvRecord lvl0 = env0.level();
  EnvRecord lvl1 = env1.level();

  // V is stored in this level so that c2 and c3, whose environments hang below env0, can read it,
  // as lvl1 and lvl2 respectively.
  lvl0.setField(0, "V", (Value)v);
  // The key array is wrapped once in a size, values record and filled in case 1, so the same
  // record serves both the lookup and rtCacheAdd.
  Word[] t0 = new Word[1];
  Record t1 = new Record(FORMAT_5);
  t1.setField(0, "size", Value.U.fromSInt(1));
  t1.setField(1, "values", Value.U.fromArray(t0));
  int target=-1;
  while(true)
   switch(target)
   {
   default:
     target= (Word.U.fromValue(lvl1.getField(6, "")) == null ? 3 : 1);
     break;
   case 0:
     return t2;
   case 1:
     t0[0] =  Word.U.fromValue(lvl0.getField(0, "V"));
    // rtCacheCheck returns two fields: value, which is used only when found is true, and found.
    MultiRecord var1 = ccall_WWxWW(Clos.fromValue(Globals.getGlobal("rtCacheCheck")), Word.U.fromValue(lvl1.getField(6, "")), Word.U.fromRec(t1));
    t2 = Word.U.fromValue(var1.getField(0, "value"));
    t4 = Word.U.fromValue(var1.getField(1, "found"));
    t3 = t4.toBool();
     target= (t3 ? 0 : 2);
     break;
   case 2:
    // domainMake receives a closure over env0, so c2 runs with V's level as its parent.
    t2 = ccall_WxC(Clos.fromValue(Globals.getGlobal("domainMake")), new Clos(env0, C2_addLevel0));
    t2 = ccall_WxWWW(Clos.fromValue(Globals.getGlobal("rtCacheAdd")), Word.U.fromValue(lvl1.getField(6, "")), Word.U.fromRec(t1), t2);
     target=0;
     break;
   case 3:
     // The cache is created with the argument 15 on the first call; later calls find slot 6
     // non-null and go straight to case 1.
     lvl1.setField(6, "", (Value)ccall_WxI(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
     target=1;
     break;
   }
  }

  private Fn C2_addLevel0 = new Fn("C2_addLevel0")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Clos ret = c2_addLevel0(env, Word.U.fromValue(vals[0]));
    return ret; } };

  /**
   * First filling level for a new domain. It names the domain after the constructor and V, and
   * sets its hash from V's hash combined with the constant also attached in c0. It then returns
   * the closure for c3. Its env0 has no record of its own and only links c3 to V's level.
   */
  private Clos c2_addLevel0(Env env1, Word domain)
  {
  Env env0 = new Env(null, env1);
  EnvRecord lvl1 = env1.level();

  // The name is built by rtSingleParamNameFn from the constructor name, a NUL-terminated char
  // array like the strings registered in c0, and V.
  ccall_WxWW(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")), domain, ccall_WxAW(Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")), "MachineIntegerDegreeReverseLexicographicalExponent\000".toCharArray(), Word.U.fromValue(lvl1.getField(0, "V"))));
  ccall_WxWI(Clos.fromValue(Globals.getGlobal("domainAddHash!")), domain, foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl1.getField(0, "V"))), 285367437));
  return new Clos(env0, C3_addLevel1);
  }

  private Fn C3_addLevel1 = new Fn("C3_addLevel1")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Word ret = c3_addLevel1(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
    return (Value)ret; } };
  /**
   * Second filling level. Given the domain and its hash code, it builds the export table and all
   * per-domain state in the 43-slot level env0, which every export closure reads as lvl1. Every
   * slot the exports read is set before the domain is returned: 27 b, 28 zero, 29 dim, 32
   * variable, 33 index, 35 copy, 38 generator, 39 empty and 41 failed.
   */
  private Word c3_addLevel1(Env env1, Word domain, Word hashcode)
  {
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
  int t23 = 0;
  int t24 = 0;
  int t25 = 0;
  int t26 = 0;
  int t27 = 0;
  int t28 = 0;
  int t29 = 0;
  int t30 = 0;
  int t31 = 0;
  int t32 = 0;
  int t33 = 0;
  int t34 = 0;
  int t35 = 0;
  Word t9 = null;

  // env1 is c2's record-less environment, env2 is c1's level holding V, and env3 is the module
  // level holding the dependency domains.
  Env env2 = env1.parent();
  Env env3 = env2.parent();
  Env env0 = new Env(new EnvRecord(FORMAT_13), env1);
  EnvRecord lvl0 = env0.level();
  EnvRecord lvl2 = env2.level();
  EnvRecord lvl3 = env3.level();

  Word[] t0 = new Word[29];
  Word[] t1 = new Word[29];
  Word[] t2 = new Word[29];
  // t6 is the domain's own dispatch value. It is passed last to domainAddDefaults! and
  // domainAddParents!, and the copy import in slot 35 is finally looked up from it.
  Word t6 = ccall_WxW(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")), domain);
  // Slot 36 keeps the incoming hash code, and most export hash codes below are combined from it.
  lvl0.setField(36, "", Value.U.fromSInt(hashcode.toSInt()));
  // The export closures are created first so the value table can refer to them. Slots 21 to 26
  // hold the six exponent overloads; slots 13 and 14 hold the two add! overloads, and 3 and 4 the
  // two totalDegree overloads.
  lvl0.setField(21, "exponent", new Clos(env0, C4_exponent));
  lvl0.setField(22, "exponent", new Clos(env0, C5_exponent));
  lvl0.setField(23, "exponent", new Clos(env0, C6_exponent));
  lvl0.setField(24, "exponent", new Clos(env0, C7_exponent));
  lvl0.setField(25, "exponent", new Clos(env0, C8_exponent));
  lvl0.setField(26, "exponent", new Clos(env0, C9_exponent));
  lvl0.setField(20, "parray", new Clos(env0, C10_parray));
  lvl0.setField(19, "terms", new Clos(env0, C11_terms));
  lvl0.setField(18, "copy!", new Clos(env0, C17_copy_BANG_));
  lvl0.setField(17, "hash", new Clos(env0, C18_hash));
  lvl0.setField(16, "zero?", new Clos(env0, C19_zero_QMARK_));
  lvl0.setField(15, "+", new Clos(env0, C20__PLUS_));
  lvl0.setField(13, "add!", new Clos(env0, C21_add_BANG_));
  lvl0.setField(14, "add!", new Clos(env0, C22_add_BANG_));
  lvl0.setField(12, "times", new Clos(env0, C23_times));
  lvl0.setField(11, "<", new Clos(env0, C24__LT_));
  lvl0.setField(10, "cancel?", new Clos(env0, C25_cancel_QMARK_));
  lvl0.setField(9, "cancel", new Clos(env0, C26_cancel));
  lvl0.setField(8, "cancelIfCan", new Clos(env0, C27_cancelIfCan));
  lvl0.setField(7, "variables", new Clos(env0, C28_variables));
  lvl0.setField(6, "mainVariable", new Clos(env0, C29_mainVariable));
  lvl0.setField(5, "degree", new Clos(env0, C30_degree));
  lvl0.setField(3, "totalDegree", new Clos(env0, C31_totalDegree));
  lvl0.setField(4, "totalDegree", new Clos(env0, C32_totalDegree));
  lvl0.setField(2, "gcd", new Clos(env0, C33_gcd));
  lvl0.setField(1, "lcm", new Clos(env0, C34_lcm));
  lvl0.setField(0, "syzygy", new Clos(env0, C35_syzygy));
  // t35 is V's hash. t10 to t34 and the t36 to t57 intermediates are combined from it, from slot
  // 36 and from fixed constants. Each becomes either an export's entry in the second table or the
  // hash of an import looked up from another domain. Several exports share a value: t54 serves
  // copy!, +, add!, cancel, gcd and lcm, and t24 serves < and cancel?.
  t35 = ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(lvl2.getField(0, "V")));
  int t55 = foamj.Math.hashCombine(t35, 51489085);
  int t56 = foamj.Math.hashCombine(32236, t55);
  t10 = foamj.Math.hashCombine(33717313, t56);
  t11 = foamj.Math.hashCombine(lvl0.getField(36, "").toSInt(), t56);
  t12 = foamj.Math.hashCombine(lvl0.getField(36, "").toSInt(), foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, t55)));
  int t44 = foamj.Math.hashCombine(t35, 697326103);
  int t45 = foamj.Math.hashCombine(857429164, t44);
  int t46 = foamj.Math.hashCombine(t45, 83976792);
  t13 = foamj.Math.hashCombine(lvl0.getField(36, "").toSInt(), foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t46, 51489085)));
  Clos.fromValue(lvl3.getField(1, "List")).getEnv().ensure();
  Clos.fromValue(lvl3.getField(1, "List")).getEnv().ensure();
  Clos.fromValue(lvl3.getField(1, "List")).getEnv().ensure();
  Clos.fromValue(lvl3.getField(1, "List")).getEnv().ensure();
  Clos.fromValue(lvl3.getField(1, "List")).getEnv().ensure();
  int t51 = foamj.Math.hashCombine(t35, 144194112);
  Clos.fromValue(lvl3.getField(1, "List")).getEnv().ensure();
  int t57 = foamj.Math.hashCombine(t51, 51489085);
  t14 = foamj.Math.hashCombine(lvl0.getField(36, "").toSInt(), foamj.Math.hashCombine(32236, foamj.Math.hashCombine(855026517, t57)));
  t15 = foamj.Math.hashCombine(lvl0.getField(36, "").toSInt(), 186805436);
  Clos.fromValue(lvl3.getField(2, "PrimitiveArray")).getEnv().ensure();
  t16 = foamj.Math.hashCombine(lvl0.getField(36, "").toSInt(), 905872471);
  Clos.fromValue(lvl3.getField(2, "PrimitiveArray")).getEnv().ensure();
  int t47 = foamj.Math.hashCombine(lvl0.getField(36, "").toSInt(), 51489085);
  int t48 = foamj.Math.hashCombine(32236, t47);
  t17 = foamj.Math.hashCombine(366979346, t48);
  t18 = foamj.Math.hashCombine(t35, 796932504);
  t19 = foamj.Math.hashCombine(t46, t48);
  int t49 = foamj.Math.hashCombine(lvl0.getField(36, "").toSInt(), t47);
  int t50 = foamj.Math.hashCombine(32236, t49);
  int t54 = foamj.Math.hashCombine(lvl0.getField(36, "").toSInt(), t50);
  t20 = foamj.Math.hashCombine(33717313, t48);
  t21 = foamj.Math.hashCombine(740244383, t48);
  int t53 = foamj.Math.hashCombine(t35, t47);
  t22 = foamj.Math.hashCombine(lvl0.getField(36, "").toSInt(), foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, t53)));
  t23 = foamj.Math.hashCombine(lvl0.getField(36, "").toSInt(), foamj.Math.hashCombine(32236, foamj.Math.hashCombine(lvl0.getField(36, "").toSInt(), 1060037841)));
  t24 = foamj.Math.hashCombine(740244383, t50);
  Clos.fromValue(lvl3.getField(0, "Partial")).getEnv().ensure();
  Clos.fromValue(lvl3.getField(0, "Partial")).getEnv().ensure();
  Clos.fromValue(lvl3.getField(0, "Partial")).getEnv().ensure();
  int t36 = foamj.Math.hashCombine(lvl0.getField(36, "").toSInt(), 704555436);
  t25 = foamj.Math.hashCombine(t36, t50);
  Clos.fromValue(lvl3.getField(1, "List")).getEnv().ensure();
  Clos.fromValue(lvl3.getField(1, "List")).getEnv().ensure();
  Clos.fromValue(lvl3.getField(1, "List")).getEnv().ensure();
  Clos.fromValue(lvl3.getField(1, "List")).getEnv().ensure();
  t26 = foamj.Math.hashCombine(t51, t48);
  Clos.fromValue(lvl3.getField(0, "Partial")).getEnv().ensure();
  Clos.fromValue(lvl3.getField(0, "Partial")).getEnv().ensure();
  int t52 = foamj.Math.hashCombine(t35, 704555436);
  Clos.fromValue(lvl3.getField(0, "Partial")).getEnv().ensure();
  t27 = foamj.Math.hashCombine(t52, t48);
  t28 = foamj.Math.hashCombine(857429164, foamj.Math.hashCombine(32236, t53));
  t29 = foamj.Math.hashCombine(857429164, t48);
  Clos.fromValue(lvl3.getField(1, "List")).getEnv().ensure();
  t30 = foamj.Math.hashCombine(foamj.Math.hashCombine(t35, 83976792), foamj.Math.hashCombine(32236, t57));
  Clos.fromValue(lvl3.getField(1, "List")).getEnv().ensure();
  t31 = foamj.Math.hashCombine(857429164, foamj.Math.hashCombine(32236, foamj.Math.hashCombine(t51, t47)));
  t32 = foamj.Math.hashCombine(lvl0.getField(36, "").toSInt(), t54);
  t33 = lvl0.getField(36, "").toSInt();
  t34 = foamj.Math.hashCombine(lvl0.getField(36, "").toSInt(), t48);
  // Three 29-entry tables, index-aligned: t0[k] is an export id, t1[k] its hash code and t2[k] the
  // exported closure or value. Entry 0 is Rep and entry 28 the zero vector. All 29 slots are
  // written below, interleaved with the imports some exports need, before c3 returns.
  Record t3 = new Record(FORMAT_7);
  t3.setField(0, "size", Value.U.fromSInt(29));
  t3.setField(1, "nsize", Value.U.fromSInt(29));
  t3.setField(2, "values", (Value)Word.U.fromArray(t0));
  Record t4 = new Record(FORMAT_7);
  t4.setField(0, "size", Value.U.fromSInt(29));
  t4.setField(1, "nsize", Value.U.fromSInt(29));
  t4.setField(2, "values", (Value)Word.U.fromArray(t1));
  Record t5 = new Record(FORMAT_7);
  t5.setField(0, "size", Value.U.fromSInt(29));
  t5.setField(1, "nsize", Value.U.fromSInt(29));
  t5.setField(2, "values", (Value)Word.U.fromArray(t2));
  ccall_XxWRRR(Clos.fromValue(Globals.getGlobal("domainAddExports!")), domain, t3, t4, t5);
  // Defaults come from the category constructor in module slot 5 applied to V.
  ccall_WxWWW(Clos.fromValue(Globals.getGlobal("domainAddDefaults!")), domain, ccall_WxW(Clos.fromValue(lvl3.getField(5, "MachineIntegerExponentVectorCategory")), Word.U.fromValue(lvl2.getField(0, "V"))), t6);
  Word[] t7 = new Word[1];
  // Slot 37 is simply V, kept in this level as the domain from which #, index and variable are
  // imported.
  lvl0.setField(37, "dom", (Value)Word.U.fromValue(lvl2.getField(0, "V")));
  // The # export of V is fetched lazily and forced at once, because its value sizes the parent
  // DirectProduct. Slot 34 keeps the lazy handle so that slot 30 can force it again below.
  lvl0.setField(34, "#", (Value)ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(lvl0.getField(37, "dom")), 200076, 33717313));
  int t39 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(lvl0.getField(34, "#"))).toSInt();
  // The single parent is DirectProduct of the forced # value plus one machine integers, matching
  // the array length dim computed later. A # value of 3 gives DirectProduct(4, MachineInteger).
  t7[0] = ccall_WxWW(Clos.fromValue(lvl3.getField(4, "DirectProduct")), Word.U.fromSInt(t39 + 1), Word.U.fromValue(lvl3.getField(3, "MachineInteger")));
  Record t8 = new Record(FORMAT_7);
  t8.setField(0, "size", Value.U.fromSInt(1));
  t8.setField(1, "nsize", Value.U.fromSInt(1));
  t8.setField(2, "values", (Value)Word.U.fromArray(t7));
  ccall_WxWRW(Clos.fromValue(Globals.getGlobal("domainAddParents!")), domain, t8, t6);
  // Rep is built through a placeholder. The dummy domain is stored first, then the real
  // PrimitiveArray(MachineInteger) is computed, domainFill! receives the dummy together with it,
  // and slot 31 is set back to the dummy. Anything that read slot 31 while the real domain was
  // being built therefore holds the same object that domainFill! receives.
  lvl0.setField(31, "Rep", (Value)ccall_Wx(Clos.fromValue(Globals.getGlobal("domainMakeDummy"))));
  t9 = Word.U.fromValue(lvl0.getField(31, "Rep"));
  lvl0.setField(31, "Rep", (Value)ccall_WxW(Clos.fromValue(lvl3.getField(2, "PrimitiveArray")), Word.U.fromValue(lvl3.getField(3, "MachineInteger"))));
  ccall_XxWW(Clos.fromValue(Globals.getGlobal("domainFill!")), t9, Word.U.fromValue(lvl0.getField(31, "Rep")));
  lvl0.setField(31, "Rep", (Value)t9);
  t0[0] = Word.U.fromSInt(316169058);
  t1[0] = Word.U.fromSInt(0);
  t2[0] = Word.U.fromValue(lvl0.getField(31, "Rep"));
  // index is V's export that maps a variable to its slot position. c4, c5, c6, c7, c22, c30 and
  // c32 all place or read a variable's exponent through it.
  lvl0.setField(33, "index", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(37, "dom")), 495289381, t10)));
  t0[1] = Word.U.fromSInt(13508537);
  t1[1] = Word.U.fromSInt(t11);
  t2[1] = Word.U.fromClos(Clos.fromValue(lvl0.getField(21, "exponent")));
  t0[2] = Word.U.fromSInt(13508537);
  t1[2] = Word.U.fromSInt(t12);
  t2[2] = Word.U.fromClos(Clos.fromValue(lvl0.getField(22, "exponent")));
  t0[3] = Word.U.fromSInt(13508537);
  t1[3] = Word.U.fromSInt(t13);
  t2[3] = Word.U.fromClos(Clos.fromValue(lvl0.getField(23, "exponent")));
  // Slot 40 is List(V). It supplies the empty list used by variables and, in slot 38, the list
  // generator used by the two-argument totalDegree.
  lvl0.setField(40, "dom", (Value)ccall_WxW(Clos.fromValue(lvl3.getField(1, "List")), Word.U.fromValue(lvl2.getField(0, "V"))));
  t0[4] = Word.U.fromSInt(13508537);
  t1[4] = Word.U.fromSInt(t14);
  t2[4] = Word.U.fromClos(Clos.fromValue(lvl0.getField(24, "exponent")));
  t0[5] = Word.U.fromSInt(13508537);
  t1[5] = Word.U.fromSInt(t15);
  t2[5] = Word.U.fromClos(Clos.fromValue(lvl0.getField(25, "exponent")));
  t0[6] = Word.U.fromSInt(13508537);
  t1[6] = Word.U.fromSInt(t16);
  t2[6] = Word.U.fromClos(Clos.fromValue(lvl0.getField(26, "exponent")));
  t0[7] = Word.U.fromSInt(519398661);
  t1[7] = Word.U.fromSInt(t17);
  t2[7] = Word.U.fromClos(Clos.fromValue(lvl0.getField(20, "parray")));
  // variable is V's export that maps the other way, from an integer position back to a variable.
  // c13, c28 and c29 use it to name the slots they report.
  lvl0.setField(32, "variable", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(37, "dom")), 994571662, t18)));
  t0[8] = Word.U.fromSInt(340417848);
  t1[8] = Word.U.fromSInt(t19);
  t2[8] = Word.U.fromClos(Clos.fromValue(lvl0.getField(19, "terms")));
  t0[9] = Word.U.fromSInt(680286953);
  t1[9] = Word.U.fromSInt(t54);
  t2[9] = Word.U.fromClos(Clos.fromValue(lvl0.getField(18, "copy!")));
  t0[10] = Word.U.fromSInt(746853960);
  t1[10] = Word.U.fromSInt(t20);
  t2[10] = Word.U.fromClos(Clos.fromValue(lvl0.getField(17, "hash")));
  t0[11] = Word.U.fromSInt(206475020);
  t1[11] = Word.U.fromSInt(t21);
  t2[11] = Word.U.fromClos(Clos.fromValue(lvl0.getField(16, "zero?")));
  t0[12] = Word.U.fromSInt(200084);
  t1[12] = Word.U.fromSInt(t54);
  t2[12] = Word.U.fromClos(Clos.fromValue(lvl0.getField(15, "+")));
  t0[13] = Word.U.fromSInt(362430958);
  t1[13] = Word.U.fromSInt(t54);
  t2[13] = Word.U.fromClos(Clos.fromValue(lvl0.getField(13, "add!")));
  t0[14] = Word.U.fromSInt(362430958);
  t1[14] = Word.U.fromSInt(t22);
  t2[14] = Word.U.fromClos(Clos.fromValue(lvl0.getField(14, "add!")));
  t0[15] = Word.U.fromSInt(834431279);
  t1[15] = Word.U.fromSInt(t23);
  t2[15] = Word.U.fromClos(Clos.fromValue(lvl0.getField(12, "times")));
  t0[16] = Word.U.fromSInt(200101);
  t1[16] = Word.U.fromSInt(t24);
  t2[16] = Word.U.fromClos(Clos.fromValue(lvl0.getField(11, "<")));
  t0[17] = Word.U.fromSInt(277804932);
  t1[17] = Word.U.fromSInt(t24);
  t2[17] = Word.U.fromClos(Clos.fromValue(lvl0.getField(10, "cancel?")));
  t0[18] = Word.U.fromSInt(784217564);
  t1[18] = Word.U.fromSInt(t54);
  t2[18] = Word.U.fromClos(Clos.fromValue(lvl0.getField(9, "cancel")));
  t0[19] = Word.U.fromSInt(100289450);
  t1[19] = Word.U.fromSInt(t25);
  t2[19] = Word.U.fromClos(Clos.fromValue(lvl0.getField(8, "cancelIfCan")));
  lvl0.setField(39, "empty", (Value)ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(lvl0.getField(40, "dom")), 357262396, t51));
  t0[20] = Word.U.fromSInt(1018530154);
  t1[20] = Word.U.fromSInt(t26);
  t2[20] = Word.U.fromClos(Clos.fromValue(lvl0.getField(7, "variables")));
  // Slot 42 is Partial(V); mainVariable returns its failed value for a zero vector.
  lvl0.setField(42, "dom", (Value)ccall_WxW(Clos.fromValue(lvl3.getField(0, "Partial")), Word.U.fromValue(lvl2.getField(0, "V"))));
  lvl0.setField(41, "failed", (Value)ccall_WxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(lvl0.getField(42, "dom")), 533341147, t52));
  t0[21] = Word.U.fromSInt(328860343);
  t1[21] = Word.U.fromSInt(t27);
  t2[21] = Word.U.fromClos(Clos.fromValue(lvl0.getField(6, "mainVariable")));
  t0[22] = Word.U.fromSInt(567171042);
  t1[22] = Word.U.fromSInt(t28);
  t2[22] = Word.U.fromClos(Clos.fromValue(lvl0.getField(5, "degree")));
  t0[23] = Word.U.fromSInt(190897395);
  t1[23] = Word.U.fromSInt(t29);
  t2[23] = Word.U.fromClos(Clos.fromValue(lvl0.getField(3, "totalDegree")));
  // Wrapped by c36 over the module level, so this closure fetches its real program at first use,
  // like the module-level generator in slot 8.
  lvl0.setField(38, "generator", c36_lazyFnGetter(env3, ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(lvl0.getField(40, "dom")), 113320568, t30)));
  t0[24] = Word.U.fromSInt(190897395);
  t1[24] = Word.U.fromSInt(t31);
  t2[24] = Word.U.fromClos(Clos.fromValue(lvl0.getField(4, "totalDegree")));
  t0[25] = Word.U.fromSInt(318604649);
  t1[25] = Word.U.fromSInt(t54);
  t2[25] = Word.U.fromClos(Clos.fromValue(lvl0.getField(2, "gcd")));
  t0[26] = Word.U.fromSInt(318395767);
  t1[26] = Word.U.fromSInt(t54);
  t2[26] = Word.U.fromClos(Clos.fromValue(lvl0.getField(1, "lcm")));
  t0[27] = Word.U.fromSInt(575687733);
  t1[27] = Word.U.fromSInt(t32);
  t2[27] = Word.U.fromClos(Clos.fromValue(lvl0.getField(0, "syzygy")));
  // n_V is the # export forced a second time; dim = n_V + 1 and b = dim - 1 is the highest
  // variable slot. For n_V = 3, dim is 4 and a vector reads [t, e1, e2, e3], with the total t in
  // slot 0.
  lvl0.setField(30, "n_V", (Value)ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(lvl0.getField(34, "#"))));
  int t38 = Word.U.fromValue(lvl0.getField(30, "n_V")).toSInt();
  lvl0.setField(29, "dim", (Value)Word.U.fromSInt(t38 + 1));
  int t37 = Word.U.fromValue(lvl0.getField(29, "dim")).toSInt();
  lvl0.setField(27, "b", (Value)Word.U.fromSInt(t37 - 1));
  // Builds the shared zero vector of dim zero words. Case 1 writes one slot at a time while t41
  // runs from 0 to dim - 1, and the finished array goes to slot 28 and to export entry 28.
  int t43 = Word.U.fromValue(lvl0.getField(29, "dim")).toSInt();
  Object t40 = new Word[t43];
  int t42 = t43 - 1;
  int t41 = 0;
  int target=-1;
  while(true)
  {
   switch(target)
   {
   case -1:
   case 0:
     if (t41 <= t42)
     {
       target=1;
       continue;
     }
    lvl0.setField(28, "0", (Value)Word.U.fromArray(t40));
    t0[28] = Word.U.fromSInt(200089);
    t1[28] = Word.U.fromSInt(t33);
    t2[28] = Word.U.fromValue(lvl0.getField(28, "0"));
    // copy is looked up from the domain's own dispatch t6 rather than from an import of V. c17,
    // c21 and c22 call it to produce their results when the destination's total is zero.
    lvl0.setField(35, "copy", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), t6, 865800799, t34)));
    return domain;
   case 1:
     ((Word[])t40)[t41] = Word.U.fromSInt(0);
     t41++;
     target=0;
     continue;
   default:
     continue;
   }
  }
  }

  private Fn C4_exponent = new Fn("C4_exponent")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Word ret = c4_exponent(env, Word.U.fromValue(vals[0]));
    return (Value)ret; } };
  /**
   * Returns a single variable to the first power: dim zeros, then 1 at index(v) and 1 in slot 0.
   * For index(v) = 2 and dim = 4 the result is [1, 0, 1, 0].
   */
  private Word c4_exponent(Env env1, Word v)
  {
  int t0 = 0;

  EnvRecord lvl1 = env1.level();

  int t4 = Word.U.fromValue(lvl1.getField(29, "dim")).toSInt();
  Object t1 = new Word[t4];
  int t3 = t4 - 1;
  int t2 = 0;
  int target=-1;
  while(true)
  {
   switch(target)
   {
   case -1:
   case 0:
     if (t2 <= t3)
     {
       target=1;
       continue;
     }
    // The zeroing loop finishes before these writes, and the total in slot 0 is written after the
    // variable slot.
    t0 = ccall_WxW(Clos.fromValue(lvl1.getField(33, "index")), v).toSInt();
    ((Word[])t1)[t0] = Word.U.fromSInt(1);
    ((Word[])t1)[0] = Word.U.fromSInt(1);
    return Word.U.fromArray(t1);
   case 1:
     ((Word[])t1)[t2] = Word.U.fromSInt(0);
     t2++;
     target=0;
     continue;
   default:
     continue;
   }
  }
  }

  private Fn C5_exponent = new Fn("C5_exponent")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Word ret = c5_exponent(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
    return (Value)ret; } };
  /**
   * Returns variable v raised to z. z arrives as an arbitrary-precision integer and is narrowed
   * with intValue, which keeps only the low 32 bits. For z = 3, index(v) = 1 and dim 3 the result
   * is [3, 3, 0].
   */
  private Word c5_exponent(Env env1, Word v, Word z)
  {
  int t1 = 0;

  EnvRecord lvl1 = env1.level();

  Word t0_mi = Word.U.fromSInt(z.toBInt().intValue());
  int t5 = Word.U.fromValue(lvl1.getField(29, "dim")).toSInt();
  Object t2 = new Word[t5];
  int t4 = t5 - 1;
  int t3 = 0;
  int target=-1;
  while(true)
  {
   switch(target)
   {
   case -1:
   case 0:
     if (t3 <= t4)
     {
       target=1;
       continue;
     }
    t1 = ccall_WxW(Clos.fromValue(lvl1.getField(33, "index")), v).toSInt();
    ((Word[])t2)[t1] = t0_mi;
    ((Word[])t2)[0] = t0_mi;
    return Word.U.fromArray(t2);
   case 1:
     ((Word[])t2)[t3] = Word.U.fromSInt(0);
     t3++;
     target=0;
     continue;
   default:
     continue;
   }
  }
  }

  private Fn C6_exponent = new Fn("C6_exponent")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Word ret = c6_exponent(env, Word.U.fromValue(vals[0]));
    return (Value)ret; } };
  /**
   * Builds a vector from a generator of (variable, integer) pairs. After zeroing, it asks g for
   * its done?, step!, value and bound closures, then repeats step!, done? and value. Each pair's
   * exponent is written at index(variable) and added to a running total, which goes to slot 0 once
   * done? reports true. A variable that occurs twice keeps its later exponent in its slot, while
   * the total counts both.
   */
  private Word c6_exponent(Env env1, Word g)
  {
  Record t2_cross = null;
  BigInteger t8 = null;
  int t0_mi = 0;
  int t1_td__x = 0;
  int t9 = 0;
  Word t7 = null;
  Clos t3 = null;
  Clos t4 = null;
  Clos t5 = null;
  Clos t6 = null;

  EnvRecord lvl1 = env1.level();

  int t13 = Word.U.fromValue(lvl1.getField(29, "dim")).toSInt();
  Object t10 = new Word[t13];
  int t12 = t13 - 1;
  int t11 = 0;
  int target=-1;
  while(true)
  {
   switch(target)
   {
   case -1:
   case 2:
     {
     if (t11 <= t12)
     {
       target=3;
       continue;
     }
    t1_td__x = 0;
    // The generator is called only after the zeroing loop has ended, so no pair is read before the
    // array exists.
    MultiRecord var1 = ccall_CCCCx((Clos) g);
    t3 = Clos.fromValue(var1.getField(0, "done?"));
    t4 = Clos.fromValue(var1.getField(1, "step!"));
    t5 = Clos.fromValue(var1.getField(2, "value"));
    t6 = Clos.fromValue(var1.getField(3, "bound"));
    break;
     }
   case 0:
     break;
   case 1:
    ((Word[])t10)[0] = Word.U.fromSInt(t1_td__x);
    return Word.U.fromArray(t10);
   case 3:
     ((Word[])t10)[t11] = Word.U.fromSInt(0);
     t11++;
     target=2;
     continue;
   default:
     continue;
   }
   // step! runs before every done? test, including the first, so the generator is advanced once
   // before any value is read.
   ccall_Xx(t4);
   if (ccall_Wx(t3).toBool())
   {
     target=1;
     continue;
   }
   t2_cross = (Record) ccall_Wx(t5);
   t7 = Word.U.fromValue(t2_cross.getField(0, ""));
   t8 = Word.U.fromValue(t2_cross.getField(1, "")).toBInt();
   t0_mi = t8.intValue();
   t9 = ccall_WxW(Clos.fromValue(lvl1.getField(33, "index")), t7).toSInt();
   ((Word[])t10)[t9] = Word.U.fromSInt(t0_mi);
   t1_td__x = t1_td__x + t0_mi;
   target=0;
  }
  }

  private Fn C7_exponent = new Fn("C7_exponent")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Word ret = c7_exponent(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
    return (Value)ret; } };
  /**
   * Works like c6 but reads two parallel linked lists, list of variables and zlist of integers,
   * through their elt and next fields. The walk stops when list is null, so zlist must have at
   * least as many cells, and extra cells are ignored. For list (x, y) at index 1 and 2 and zlist
   * (2, 5), the result is [7, 2, 5].
   */
  private Word c7_exponent(Env env1, Word list, Word zlist)
  {
  BigInteger t2_z = null;
  int t0_mi = 0;
  int t1_td__x = 0;
  int t4 = 0;
  Word t3_v = null;

  EnvRecord lvl1 = env1.level();

  int t8 = Word.U.fromValue(lvl1.getField(29, "dim")).toSInt();
  Object t5 = new Word[t8];
  int t7 = t8 - 1;
  int t6 = 0;
  int target=-1;
  while(true)
  {
   switch(target)
   {
   case -1:
   case 2:
     if (t6 <= t7)
     {
       target=3;
       continue;
     }
    t1_td__x = 0;
    break;
   case 0:
     break;
   case 1:
    ((Word[])t5)[0] = Word.U.fromSInt(t1_td__x);
    return Word.U.fromArray(t5);
   case 3:
     ((Word[])t5)[t6] = Word.U.fromSInt(0);
     t6++;
     target=2;
     continue;
   default:
     continue;
   }
   if (list == null)
   {
     target=1;
     continue;
   }
   t3_v = Word.U.fromValue(((Record)list).getField(0, "elt"));
   list = Word.U.fromValue(((Record)list).getField(1, "next"));
   t2_z = Word.U.fromValue(((Record)zlist).getField(0, "elt")).toBInt();
   zlist = Word.U.fromValue(((Record)zlist).getField(1, "next"));
   t0_mi = t2_z.intValue();
   t4 = ccall_WxW(Clos.fromValue(lvl1.getField(33, "index")), t3_v).toSInt();
   ((Word[])t5)[t4] = Word.U.fromSInt(t0_mi);
   t1_td__x = t1_td__x + t0_mi;
   target=0;
  }
  }

  private Fn C8_exponent = new Fn("C8_exponent")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Word ret = c8_exponent(env, Word.U.fromValue(vals[0]));
    return (Value)ret; } };
  /**
   * Builds a vector from a record whose field 1 holds exponents without a total. Source slot a - 1
   * goes to slot a for a from 1 to b, and the sum goes to slot 0. For values [2, 0, 1] and b = 3
   * the result is [3, 2, 0, 1].
   */
  private Word c8_exponent(Env env1, Word term)
  {
  int t0_mi = 0;

  Env env2 = env1.parent();
  Env env3 = env2.parent();
  Env env4 = env3.parent();
  EnvRecord lvl1 = env1.level();
  EnvRecord lvl4 = env4.level();

  int t3 = Word.U.fromValue(lvl1.getField(29, "dim")).toSInt();
  Object t2 = new Word[t3];
  int t1_td__x = 0;
  // ensure is called on the module generator's environment before b is read. The same step
  // precedes every read of slot 27 in the exports below.
  Clos.fromValue(lvl4.getField(8, "generator")).getEnv().ensure();
  int t4 = Word.U.fromValue(lvl1.getField(27, "b")).toSInt();
  int t5_a = 1;
  int target=-1;
  while(true)
  {
   switch(target)
   {
   case -1:
   case 0:
     if (t5_a <= t4)
     {
       target=1;
       continue;
     }
    ((Word[])t2)[0] = Word.U.fromSInt(t1_td__x);
    return Word.U.fromArray(t2);
   case 1:
    t0_mi=((Word[]) ((Record)term).getField(1, "values").toArray())[t5_a - 1].toSInt();
    ((Word[])t2)[t5_a] = Word.U.fromSInt(t0_mi);
     t1_td__x = t1_td__x + t0_mi;
     t5_a++;
     target=0;
     continue;
   default:
     continue;
   }
  }
  }

  private Fn C9_exponent = new Fn("C9_exponent")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Word ret = c9_exponent(env, Word.U.fromValue(vals[0]));
    return (Value)ret; } };
  /**
   * Returns p itself. The loop only counts a from 0 to b and touches nothing, so the caller
   * receives the very object it passed.
   */
  private Word c9_exponent(Env env1, Word p)
  {
  Env env2 = env1.parent();
  Env env3 = env2.parent();
  Env env4 = env3.parent();
  EnvRecord lvl1 = env1.level();
  EnvRecord lvl4 = env4.level();

  Clos.fromValue(lvl4.getField(8, "generator")).getEnv().ensure();
  int t0 = Word.U.fromValue(lvl1.getField(27, "b")).toSInt();
  int t1_a = 0;
  int target=-1;
  while(true)
  {
   switch(target)
   {
   case -1:
   case 0:
     if (t1_a <= t0)
     {
       target=1;
       continue;
     }
    return p;
   case 1:
     t1_a++;
     target=0;
     continue;
   default:
     continue;
   }
  }
  }

  private Fn C10_parray = new Fn("C10_parray")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Word ret = c10_parray(env, Word.U.fromValue(vals[0]));
    return (Value)ret; } };
  /**
   * Rep is the primitive array, so x is returned as is; a caller that changes the result changes
   * x.
   */
  private Word c10_parray(Env env1, Word x)
  {

  return x;
  }

  private Fn C11_terms = new Fn("C11_terms")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Clos ret = c11_terms(env, Word.U.fromValue(vals[0]));
    return ret; } };
  /**
   * Starts a term generator over x. The new level holds x in slot 0 and a start flag of 0 in slot
   * 3. The returned closure, when called, yields done?, step!, value and bound closures that share
   * this level. Nothing is computed until step! is first called.
   */
  private Clos c11_terms(Env env1, Word x)
  {
  Env env0 = new Env(new EnvRecord(FORMAT_10), env1);
  EnvRecord lvl0 = env0.level();

  lvl0.setField(0, "x", (Value)x);
  lvl0.setField(3, "", Value.U.fromSInt(0));
  return new Clos(env0, C12_generBaseFn);
  }

  private Fn C12_generBaseFn = new Fn("C12_generBaseFn")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    MultiRecord ret = c12_generBaseFn(env);
    return ret; } };
  /**
   * All four closures share one record-less env0 whose parent is c11's level, so they see the same
   * generator state. Calling this base function twice gives two sets of closures over that one
   * state.
   */
  private MultiRecord c12_generBaseFn(Env env1)
  {
  Env env0 = new Env(null, env1);
  MultiRecord var0 = new MultiRecord(FORMAT_8);
  var0.setField(0, "done?", new Clos(env0, C14_generDone_QMARK_));
  var0.setField(1, "step!", new Clos(env0, C13_generStepper));
  var0.setField(2, "value", new Clos(env0, C15_generValue));
  var0.setField(3, "bound", new Clos(env0, C16_generBound));
  return var0;
  }

  private Fn C13_generStepper = new Fn("C13_generStepper")
  { 
    public Value ocall(Env env, Value ... vals)
    { c13_generStepper(env);
      return null; } };
  /**
   * Advances the term generator to the next slot with a nonzero exponent and leaves the pair
   * (variable, exponent) in slot 4, or else sets the done flag in slot 2. It walks an integer
   * segment from 1 to b held in the environment in slot 8. That environment's slot 6 records where
   * the walk stopped, and the second switch resumes from it. For x = [3, 2, 0, 1] successive calls
   * yield (variable(1), 2), then (variable(3), 1), then done.
   */
  private void c13_generStepper(Env env1)
  {
  int t2 = 0;
  int t4 = 0;
  Record t0 = null;
  Record t5 = null;
  Record t8 = null;
  Record t9 = null;
  Record t10 = null;
  Record t11 = null;
  Record t12 = null;
  Word t6 = null;
  Word t7 = null;
  Object t1 = null;
  Object t3 = null;

  // env2 is c11's level, env3 the domain level holding b and variable, and env6 the module level
  // whose slot 8 holds the segment generator.
  Env env2 = env1.parent();
  Env env3 = env2.parent();
  Env env4 = env3.parent();
  Env env5 = env4.parent();
  Env env6 = env5.parent();
  EnvRecord lvl2 = env2.level();
  EnvRecord lvl3 = env3.level();
  EnvRecord lvl6 = env6.level();

  int target=-1;
  while(true)
  {
   switch(target)
   {
   case -1:
     // Slot 3 is 0 only before the first step; afterwards the stepper skips initialisation and
     // resumes the segment walk.
     target= (lvl2.getField(3, "").toSInt() == 0 ? 0 : 1);
     continue;
   case 0:
    lvl2.setField(2, "", Value.U.fromBool(false));
    lvl2.setField(1, "xx", (Value)Word.U.fromValue(lvl2.getField(0, "x")));
    Clos.fromValue(lvl6.getField(8, "generator")).getEnv().ensure();
    // A fresh environment over the module generator's environment holds the walk. Slot 0 holds s,
    // the closed segment from 1 to b with step 1, and slot 6 the resume state. Slot 1 holds the
    // bound, 2 the step, 3 the current value, 4 the open flag, 5 the finished flag and 7 the
    // current index.
    lvl2.setField(8, "13", new Env(new EnvRecord(FORMAT_18), Clos.fromValue(lvl6.getField(8, "generator")).getEnv()));
    t6 = Word.U.fromValue(lvl3.getField(27, "b"));
    t5 = new Record(FORMAT_19);
    t5.setField(0, "open", (Value)Word.U.fromBool(false));
    t5.setField(1, "low", (Value)Word.U.fromSInt(1));
    t5.setField(2, "high", (Value)t6);
    t5.setField(3, "step", (Value)Word.U.fromSInt(1));
    lvl2.getField(8, "13").toEnv().level().setField(0, "s", (Value)Word.U.fromRec(t5));
    lvl2.getField(8, "13").toEnv().level().setField(6, "", Value.U.fromSInt(0));
    lvl2.getField(8, "13").toEnv().ensure();
    break;
   case 1:
    break;
   case 2:
    lvl2.setField(2, "", Value.U.fromBool(true));
    return;
   case 4:
    // Reads open, low and step from s. With step 1 and open false, as set in case 0, the walk goes
    // through case 6 and case 14.
    lvl2.getField(8, "13").toEnv().level().setField(5, "", Value.U.fromBool(false));
    t12 = (Record) Word.U.fromValue(lvl2.getField(8, "13").toEnv().level().getField(0, "s"));
    lvl2.getField(8, "13").toEnv().level().setField(4, "op?", (Value)Word.U.fromValue(t12.getField(0, "open")));
    t9 = (Record) Word.U.fromValue(lvl2.getField(8, "13").toEnv().level().getField(0, "s"));
    lvl2.getField(8, "13").toEnv().level().setField(3, "a", (Value)Word.U.fromValue(t9.getField(1, "low")));
    t10 = (Record) Word.U.fromValue(lvl2.getField(8, "13").toEnv().level().getField(0, "s"));
    lvl2.getField(8, "13").toEnv().level().setField(2, "c", (Value)Word.U.fromValue(t10.getField(3, "step")));
    if (Word.U.fromValue(lvl2.getField(8, "13").toEnv().level().getField(2, "c")).toSInt() == 1)
    {
      target=6;
      continue;
    }
    if (Word.U.fromValue(lvl2.getField(8, "13").toEnv().level().getField(4, "op?")).toBool())
    {
      target=12;
      continue;
    }
    t11 = (Record) Word.U.fromValue(lvl2.getField(8, "13").toEnv().level().getField(0, "s"));
    lvl2.getField(8, "13").toEnv().level().setField(1, "b", (Value)Word.U.fromValue(t11.getField(2, "high")));
    if (Word.U.fromValue(lvl2.getField(8, "13").toEnv().level().getField(2, "c")).toSInt() < 0)
    {
      target=10;
      continue;
    }
   case 8:
    if (Word.U.fromValue(lvl2.getField(8, "13").toEnv().level().getField(3, "a")).toSInt() <= Word.U.fromValue(lvl2.getField(8, "13").toEnv().level().getField(1, "b")).toSInt())
    {
      target=18;
      continue;
    }
   case 7:
    lvl2.getField(8, "13").toEnv().level().setField(5, "", Value.U.fromBool(true));
   case 21:
    if (lvl2.getField(8, "13").toEnv().level().getField(5, "").toBool())
    {
      target=2;
      continue;
    }
    // The walk's current index becomes i. A zero exponent at xx[i] jumps to case 1, which resumes
    // the walk, so zero slots never produce a value.
    lvl2.setField(5, "i", (Value)Word.U.fromValue(lvl2.getField(8, "13").toEnv().level().getField(7, "")));
    t1 = Word.U.toArray(Word.U.fromValue(lvl2.getField(1, "xx")));
    t2 = Word.U.fromValue(lvl2.getField(5, "i")).toSInt();
    if (((Word[])t1)[t2].toSInt() == 0)
    {
      target=1;
      continue;
    }
    // Marks the generator as started, then stores the variable for i, the exponent widened to an
    // arbitrary-precision integer, and the pair record in slot 4 that generValue returns.
    lvl2.setField(3, "", Value.U.fromSInt(1));
    lvl2.setField(6, "", (Value)ccall_WxW(Clos.fromValue(lvl3.getField(32, "variable")), Word.U.fromValue(lvl2.getField(5, "i"))));
    t3 = Word.U.toArray(Word.U.fromValue(lvl2.getField(1, "xx")));
    t4 = Word.U.fromValue(lvl2.getField(5, "i")).toSInt();
    lvl2.setField(7, "", (Value)Word.U.fromBInt(BigInteger.valueOf(((Word[])t3)[t4].toSInt())));
    t0 = new Record(FORMAT_9);
    t0.setField(0, "", (Value)Word.U.fromValue(lvl2.getField(6, "")));
    t0.setField(1, "", (Value)Word.U.fromValue(lvl2.getField(7, "")));
    lvl2.setField(4, "", (Value)Word.U.fromRec(t0));
    return;
   // Each yield point saves its own resume state in slot 6 and the current value a in t7 before
   // case 5 stores it in slot 7. The second switch maps states 1 to 5 back to the case that
   // advances a.
   case 18:
     lvl2.getField(8, "13").toEnv().level().setField(6, "", Value.U.fromSInt(1));
     t7 = Word.U.fromValue(lvl2.getField(8, "13").toEnv().level().getField(3, "a"));
   case 5:
    lvl2.getField(8, "13").toEnv().level().setField(7, "", (Value)t7);
     target=21;
     continue;
   case 6:
    if (Word.U.fromValue(lvl2.getField(8, "13").toEnv().level().getField(4, "op?")).toBool())
    {
      target=16;
      continue;
    }
    t8 = (Record) Word.U.fromValue(lvl2.getField(8, "13").toEnv().level().getField(0, "s"));
    lvl2.getField(8, "13").toEnv().level().setField(1, "b", (Value)Word.U.fromValue(t8.getField(2, "high")));
   // With step 1 the walk continues while a <= b. Once a passes b, case 7 sets the finished flag
   // and case 21 ends the generator. For b = 0 this happens on the first call, so a vector with no
   // variable slots yields nothing.
   case 14:
    if (Word.U.fromValue(lvl2.getField(8, "13").toEnv().level().getField(3, "a")).toSInt() <= Word.U.fromValue(lvl2.getField(8, "13").toEnv().level().getField(1, "b")).toSInt())
    {
      target=20;
      continue;
    }
     target=7;
     continue;
   case 9:
    lvl2.getField(8, "13").toEnv().level().setField(3, "a", (Value)Word.U.fromSInt(Word.U.fromValue(lvl2.getField(8, "13").toEnv().level().getField(3, "a")).toSInt() + Word.U.fromValue(lvl2.getField(8, "13").toEnv().level().getField(2, "c")).toSInt()));
     target=8;
     continue;
   case 10:
    if (Word.U.fromValue(lvl2.getField(8, "13").toEnv().level().getField(1, "b")).toSInt() <= Word.U.fromValue(lvl2.getField(8, "13").toEnv().level().getField(3, "a")).toSInt())
    {
      target=19;
      continue;
    }
     target=7;
     continue;
   case 11:
    lvl2.getField(8, "13").toEnv().level().setField(3, "a", (Value)Word.U.fromSInt(Word.U.fromValue(lvl2.getField(8, "13").toEnv().level().getField(3, "a")).toSInt() + Word.U.fromValue(lvl2.getField(8, "13").toEnv().level().getField(2, "c")).toSInt()));
     target=10;
     continue;
   case 12:
     lvl2.getField(8, "13").toEnv().level().setField(6, "", Value.U.fromSInt(3));
     t7 = Word.U.fromValue(lvl2.getField(8, "13").toEnv().level().getField(3, "a"));
     target=5;
     continue;
   case 13:
    lvl2.getField(8, "13").toEnv().level().setField(3, "a", (Value)Word.U.fromSInt(Word.U.fromValue(lvl2.getField(8, "13").toEnv().level().getField(3, "a")).toSInt() + Word.U.fromValue(lvl2.getField(8, "13").toEnv().level().getField(2, "c")).toSInt()));
     target=12;
     continue;
   case 15:
    lvl2.getField(8, "13").toEnv().level().setField(3, "a", (Value)Word.U.fromSInt(Word.U.fromValue(lvl2.getField(8, "13").toEnv().level().getField(3, "a")).toSInt() + 1));
     target=14;
     continue;
   case 16:
     lvl2.getField(8, "13").toEnv().level().setField(6, "", Value.U.fromSInt(5));
     t7 = Word.U.fromValue(lvl2.getField(8, "13").toEnv().level().getField(3, "a"));
     target=5;
     continue;
   case 17:
    lvl2.getField(8, "13").toEnv().level().setField(3, "a", (Value)Word.U.fromSInt(Word.U.fromValue(lvl2.getField(8, "13").toEnv().level().getField(3, "a")).toSInt() + 1));
     target=16;
     continue;
   case 19:
     lvl2.getField(8, "13").toEnv().level().setField(6, "", Value.U.fromSInt(2));
     t7 = Word.U.fromValue(lvl2.getField(8, "13").toEnv().level().getField(3, "a"));
     target=5;
     continue;
   case 20:
     lvl2.getField(8, "13").toEnv().level().setField(6, "", Value.U.fromSInt(4));
     t7 = Word.U.fromValue(lvl2.getField(8, "13").toEnv().level().getField(3, "a"));
     target=5;
     continue;
   default:
     continue;
   }
   // resume the segment iteration at the state saved in field 6
   switch(lvl2.getField(8, "13").toEnv().level().getField(6, "").toSInt())
   {
   case 0:
     target=4;
     continue;
   case 1:
     target=9;
     continue;
   case 2:
     target=11;
     continue;
   case 3:
     target=13;
     continue;
   case 4:
     target=15;
     continue;
   case 5:
     target=17;
     continue;
   default:
     continue;
   }
  }
  }

  private Fn C14_generDone_QMARK_ = new Fn("C14_generDone_QMARK_")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    boolean ret = c14_generDone_QMARK_(env);
    return Value.U.fromBool(ret); } };
  /**
   * Reads the done flag from slot 2 of c11's level. It is set false during initialisation and set
   * true only in case 2 of the stepper, so it is read after step! has run.
   */
  private boolean c14_generDone_QMARK_(Env env1)
  {
  Env env2 = env1.parent();

  EnvRecord lvl2 = env2.level();

  return lvl2.getField(2, "").toBool();
  }

  private Fn C15_generValue = new Fn("C15_generValue")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Word ret = c15_generValue(env);
    return (Value)ret; } };
  /**
   * Returns the pair record left in slot 4 by the latest step!. The same record comes back until
   * step! replaces it.
   */
  private Word c15_generValue(Env env1)
  {
  Env env2 = env1.parent();

  EnvRecord lvl2 = env2.level();

  return Word.U.fromValue(lvl2.getField(4, ""));
  }

  private Fn C16_generBound = new Fn("C16_generBound")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    int ret = c16_generBound(env);
    return Value.U.fromSInt(ret); } };
  /**
   * Always returns -1, whatever the generator holds.
   */
  private int c16_generBound(Env env1)
  {

  return -1;
  }

  private Fn C17_copy_BANG_ = new Fn("C17_copy_BANG_")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Word ret = c17_copy_BANG_(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
    return (Value)ret; } };
  /**
   * copy!(y, x): when y's total is 0, it leaves y untouched and returns the result of the copy
   * import applied to x. Otherwise it overwrites slots 0 to b of y with x and returns y. Callers
   * must use the result, since it need not be y. Because of this test, the shared zero vector from
   * slot 28 is never written to here.
   */
  private Word c17_copy_BANG_(Env env1, Word p0_y, Word p1_x)
  {
  int t1 = 0;
  int t2_a = 0;
  Word t0 = null;

  Env env2 = env1.parent();
  Env env3 = env2.parent();
  Env env4 = env3.parent();
  EnvRecord lvl1 = env1.level();
  EnvRecord lvl4 = env4.level();

  int target=-1;
  while(true)
  {
   switch(target)
   {
   case -1:
     if (((Word[])Word.U.toArray(p0_y))[0].toSInt() == 0)
     {
       target=0;
       continue;
     }
     Clos.fromValue(lvl4.getField(8, "generator")).getEnv().ensure();
    t1 = Word.U.fromValue(lvl1.getField(27, "b")).toSInt();
    t2_a = 0;
   case 2:
     if (t2_a <= t1)
     {
       target=3;
       continue;
     }
     t0 = p0_y;
     break;
   case 0:
    t0 = ccall_WxW(Clos.fromValue(lvl1.getField(35, "copy")), p1_x);
     target=1;
     continue;
   case 1:
     break;
   case 3:
    ((Word[])Word.U.toArray(p0_y))[t2_a] = ((Word[])Word.U.toArray(p1_x))[t2_a];
     t2_a++;
     target=2;
     continue;
   default:
     continue;
   }
   return t0;
  }
  }

  private Fn C18_hash = new Fn("C18_hash")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Word ret = c18_hash(env, Word.U.fromValue(vals[0]));
    return (Value)ret; } };
  /**
   * Hash of a vector as the sum of a * x[a] for a from 1 to b, ignoring the total; int arithmetic
   * wraps on overflow. For x = [3, 2, 0, 1] the hash is 1*2 + 2*0 + 3*1 = 5.
   */
  private Word c18_hash(Env env1, Word x)
  {
  int t1 = 0;

  Env env2 = env1.parent();
  Env env3 = env2.parent();
  Env env4 = env3.parent();
  EnvRecord lvl1 = env1.level();
  EnvRecord lvl4 = env4.level();

  int t0_h = 0;
  Clos.fromValue(lvl4.getField(8, "generator")).getEnv().ensure();
  int t2 = Word.U.fromValue(lvl1.getField(27, "b")).toSInt();
  int t3_a = 1;
  int target=-1;
  while(true)
  {
   switch(target)
   {
   case -1:
   case 0:
     if (t3_a <= t2)
     {
       target=1;
       continue;
     }
    return Word.U.fromSInt(t0_h);
   case 1:
    t1 = t3_a * ((Word[])Word.U.toArray(x))[t3_a].toSInt();
     t0_h = t0_h + t1;
     t3_a++;
     target=0;
     continue;
   default:
     continue;
   }
  }
  }

  private Fn C19_zero_QMARK_ = new Fn("C19_zero_QMARK_")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Word ret = c19_zero_QMARK_(env, Word.U.fromValue(vals[0]));
    return (Value)ret; } };
  /**
   * True exactly when the total in slot 0 is 0; no other slot is inspected.
   */
  private Word c19_zero_QMARK_(Env env1, Word x)
  {

  return Word.U.fromBool(((Word[])Word.U.toArray(x))[0].toSInt() == 0);
  }

  private Fn C20__PLUS_ = new Fn("C20__PLUS_")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Word ret = c20__PLUS_(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
    return (Value)ret; } };
  /**
   * Sums into a new dim-length array slot by slot from 0 to b, so the totals add as well: [3, 2,
   * 1] + [1, 0, 1] = [4, 2, 2]. Neither argument is changed.
   */
  private Word c20__PLUS_(Env env1, Word x, Word y)
  {

  Env env2 = env1.parent();
  Env env3 = env2.parent();
  Env env4 = env3.parent();
  EnvRecord lvl1 = env1.level();
  EnvRecord lvl4 = env4.level();

  int t1 = Word.U.fromValue(lvl1.getField(29, "dim")).toSInt();
  Object t0 = new Word[t1];
  Clos.fromValue(lvl4.getField(8, "generator")).getEnv().ensure();
  int t2 = Word.U.fromValue(lvl1.getField(27, "b")).toSInt();
  int t3_a = 0;
  int target=-1;
  while(true)
  {
   switch(target)
   {
   case -1:
   case 0:
     if (t3_a <= t2)
     {
       target=1;
       continue;
     }
    return Word.U.fromArray(t0);
   case 1:
    ((Word[])t0)[t3_a] = Word.U.fromSInt(((Word[])Word.U.toArray(x))[t3_a].toSInt() + ((Word[])Word.U.toArray(y))[t3_a].toSInt());
     t3_a++;
     target=0;
     continue;
   default:
     continue;
   }
  }
  }

  private Fn C21_add_BANG_ = new Fn("C21_add_BANG_")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Word ret = c21_add_BANG_(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
    return (Value)ret; } };
  /**
   * add!(x, y) adds y into x in place over slots 0 to b and returns x. When x's total is 0, it
   * instead leaves x untouched and returns the copy import applied to y. The shared zero vector is
   * therefore never modified, and the caller must use the result.
   */
  private Word c21_add_BANG_(Env env1, Word p0_x, Word p1_y)
  {
  int t1 = 0;
  int t2_a = 0;
  Word t0 = null;

  Env env2 = env1.parent();
  Env env3 = env2.parent();
  Env env4 = env3.parent();
  EnvRecord lvl1 = env1.level();
  EnvRecord lvl4 = env4.level();

  int target=-1;
  while(true)
  {
   switch(target)
   {
   case -1:
     if (((Word[])Word.U.toArray(p0_x))[0].toSInt() == 0)
     {
       target=0;
       continue;
     }
     Clos.fromValue(lvl4.getField(8, "generator")).getEnv().ensure();
    t1 = Word.U.fromValue(lvl1.getField(27, "b")).toSInt();
    t2_a = 0;
   case 2:
     if (t2_a <= t1)
     {
       target=3;
       continue;
     }
     t0 = p0_x;
     break;
   case 0:
    t0 = ccall_WxW(Clos.fromValue(lvl1.getField(35, "copy")), p1_y);
     target=1;
     continue;
   case 1:
     break;
   case 3:
    ((Word[])Word.U.toArray(p0_x))[t2_a] = Word.U.fromSInt(((Word[])Word.U.toArray(p0_x))[t2_a].toSInt() + ((Word[])Word.U.toArray(p1_y))[t2_a].toSInt());
     t2_a++;
     target=2;
     continue;
   default:
     continue;
   }
   return t0;
  }
  }

  private Fn C22_add_BANG_ = new Fn("C22_add_BANG_")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Word ret = c22_add_BANG_(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]), Word.U.fromValue(vals[2]));
    return (Value)ret; } };
  /**
   * add!(x, v, z) multiplies x by v to the power z, with z narrowed by intValue. With a nonzero
   * total, z is added in place at index(v) and in slot 0: x = [2, 1, 1], index(v) = 2 and z = 3
   * give [5, 1, 4]. With a zero total, x is left alone and the copy import is applied to a fresh
   * v^z vector instead.
   */
  private Word c22_add_BANG_(Env env1, Word p0_x, Word p1_v, Word p2_z)
  {
  int t0_i__v = 0;
  int t1_mi = 0;
  int t4 = 0;
  int t6 = 0;
  int t7 = 0;
  int t8 = 0;
  Word t2 = null;
  Word t3 = null;
  Object t5 = null;

  EnvRecord lvl1 = env1.level();

  int target=-1;
  while(true)
  {
   switch(target)
   {
   case -1:
     if (((Word[])Word.U.toArray(p0_x))[0].toSInt() == 0)
     {
       target=0;
       continue;
     }
    t1_mi = p2_z.toBInt().intValue();
     t0_i__v = ccall_WxW(Clos.fromValue(lvl1.getField(33, "index")), p1_v).toSInt();
    ((Word[])Word.U.toArray(p0_x))[t0_i__v] = Word.U.fromSInt(((Word[])Word.U.toArray(p0_x))[t0_i__v].toSInt() + t1_mi);
     ((Word[])Word.U.toArray(p0_x))[0] = Word.U.fromSInt(((Word[])Word.U.toArray(p0_x))[0].toSInt() + t1_mi);
     t2 = p0_x;
     break;
   case 0:
     t3 = Word.U.fromSInt(p2_z.toBInt().intValue());
     t8 = Word.U.fromValue(lvl1.getField(29, "dim")).toSInt();
    t5 = new Word[t8];
     t7 = t8 - 1;
     t6 = 0;
   case 2:
     if (t6 <= t7)
     {
       target=3;
       continue;
     }
     t4 = ccall_WxW(Clos.fromValue(lvl1.getField(33, "index")), p1_v).toSInt();
    ((Word[])t5)[t4] = t3;
     ((Word[])t5)[0] = t3;
     t2 = ccall_WxW(Clos.fromValue(lvl1.getField(35, "copy")), Word.U.fromArray(t5));
     target=1;
     continue;
   case 1:
     break;
   case 3:
    ((Word[])t5)[t6] = Word.U.fromSInt(0);
     t6++;
     target=2;
     continue;
   default:
     continue;
   }
   return t2;
  }
  }

  private Fn C23_times = new Fn("C23_times")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Word ret = c23_times(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
    return (Value)ret; } };
  /**
   * Scales every slot, total included, by z narrowed to int. z = 0 returns the shared zero vector
   * from slot 28 and z = 1 returns x itself, so those results are shared objects rather than new
   * arrays. Any other value builds a new array; for example, 2 times [3, 1, 2] gives [6, 2, 4].
   */
  private Word c23_times(Env env1, Word z, Word x)
  {
  int t4 = 0;
  int t5 = 0;
  int t6_a = 0;
  Word t1 = null;
  Word t2 = null;
  Object t3 = null;

  Env env2 = env1.parent();
  Env env3 = env2.parent();
  Env env4 = env3.parent();
  EnvRecord lvl1 = env1.level();
  EnvRecord lvl4 = env4.level();

  int t0_mi = z.toBInt().intValue();
  int target=-1;
  while(true)
  {
   switch(target)
   {
   case -1:
     if (t0_mi == 0)
     {
       target=0;
       continue;
     }
     if (t0_mi == 1)
     {
       target=2;
       continue;
     }
     t4 = Word.U.fromValue(lvl1.getField(29, "dim")).toSInt();
     t3 = new Word[t4];
     Clos.fromValue(lvl4.getField(8, "generator")).getEnv().ensure();
    t5 = Word.U.fromValue(lvl1.getField(27, "b")).toSInt();
    t6_a = 0;
   case 4:
     if (t6_a <= t5)
     {
       target=5;
       continue;
     }
    t2 = Word.U.fromArray(t3);
   case 3:
    t1 = t2;
    break;
   case 0:
    t1 = Word.U.fromValue(lvl1.getField(28, "0"));
     target=1;
     continue;
   case 1:
     break;
   case 2:
    t2 = x;
     target=3;
     continue;
   case 5:
    ((Word[])t3)[t6_a] = Word.U.fromSInt(t0_mi * ((Word[])Word.U.toArray(x))[t6_a].toSInt());
     t6_a++;
     target=4;
     continue;
   default:
     continue;
   }
   return t1;
  }
  }

  private Fn C24__LT_ = new Fn("C24__LT_")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Word ret = c24__LT_(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
    return (Value)ret; } };
  /**
   * x < y holds when x's total is smaller, and a larger total gives false. With equal totals it
   * scans a from b down to 1 and decides at the first slot that differs: the vector with the
   * larger exponent there is the smaller one. Equal vectors give false. For b = 2, x = [2, 0, 2]
   * and y = [2, 1, 1] first differ at slot 2, where 2 > 1, so the result is true.
   */
  private Word c24__LT_(Env env1, Word p0_x, Word p1_y)
  {
  int t4 = 0;
  int t5 = 0;
  int t6_a = 0;
  int t7 = 0;
  Word t0 = null;
  Word t1 = null;
  boolean t2 = false;
  boolean t3 = false;

  Env env2 = env1.parent();
  Env env3 = env2.parent();
  Env env4 = env3.parent();
  EnvRecord lvl1 = env1.level();
  EnvRecord lvl4 = env4.level();

  int target=-1;
  while(true)
  {
   switch(target)
   {
   case -1:
     if (((Word[])Word.U.toArray(p0_x))[0].toSInt() < ((Word[])Word.U.toArray(p1_y))[0].toSInt())
     {
       target=0;
       continue;
     }
    // Reached only when x's total is not less than y's, so t3 is true exactly when the totals are
    // equal.
    t3 = ((Word[])Word.U.toArray(p0_x))[0].toSInt() <= ((Word[])Word.U.toArray(p1_y))[0].toSInt();
     if (t3)
     {
       target=16;
       continue;
     }
     t1 = Word.U.fromBool(false);
   case 2:
    t0 = t1;
     break;
   case 0:
    t0 = Word.U.fromBool(true);
     target=1;
     continue;
   case 1:
     break;
   case 3:
    return Word.U.fromBool(false);
   case 16:
     Clos.fromValue(lvl4.getField(8, "generator")).getEnv().ensure();
    t4 = Word.U.fromValue(lvl1.getField(27, "b")).toSInt();
   case 4:
     t6_a = t4;
   case 8:
     if (1 <= t6_a)
     {
       target=14;
       continue;
     }
   case 6:
     t1 = Word.U.fromBool(false);
     target=2;
     continue;
   case 14:
     t7 = 2;
     t5 = t6_a;
   case 5:
    // t2 false means x[t5] > y[t5], which returns true at once. Otherwise case 17 returns false if
    // x[t5] < y[t5], and on equality moves to the next lower slot through t7 = 2 and case 9.
    t2 = ((Word[])Word.U.toArray(p0_x))[t5].toSInt() <= ((Word[])Word.U.toArray(p1_y))[t5].toSInt();
     if (t2)
     {
       target=17;
       continue;
     }
     return Word.U.fromBool(true);
   case 7:
     if (--t6_a <= 1)
     {
       target=13;
       continue;
     }
     target=6;
     continue;
   case 9:
     t6_a--;
     target=8;
     continue;
   case 10:
     t6_a--;
     t7 = 3;
     t5 = t6_a;
     target=5;
     continue;
   case 11:
     if (++t6_a <= 1)
     {
       target=15;
       continue;
     }
     target=6;
     continue;
   case 12:
     t6_a++;
     t7 = 5;
     t5 = t6_a;
     target=5;
     continue;
   case 13:
     t7 = 1;
     t5 = t6_a;
     target=5;
     continue;
   case 15:
     t7 = 4;
     t5 = t6_a;
     target=5;
     continue;
   case 17:
     if (((Word[])Word.U.toArray(p0_x))[t5].toSInt() < ((Word[])Word.U.toArray(p1_y))[t5].toSInt())
     {
       target=3;
       continue;
     }
     switch(t7)
     {
     case 0:
     target=4;
     continue;
     case 1:
     target=7;
     continue;
     case 2:
     target=9;
     continue;
     case 3:
     target=10;
     continue;
     case 4:
     target=11;
     continue;
     case 5:
     target=12;
     continue;
     default:
     continue;
     }
   default:
     continue;
   }
   return t0;
  }
  }

  private Fn C25_cancel_QMARK_ = new Fn("C25_cancel_QMARK_")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Word ret = c25_cancel_QMARK_(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
    return (Value)ret; } };
  /**
   * True when every slot of x, total included, is at least the matching slot of y. The scan runs
   * from slot 0 up to b and returns false at the first smaller slot: [3, 2, 1] against [2, 1, 1]
   * gives true, while [2, 0, 2] against [2, 1, 1] gives false at slot 1.
   */
  private Word c25_cancel_QMARK_(Env env1, Word p0_x, Word p1_y)
  {
  int t1 = 0;
  int t2_a = 0;
  int t3 = 0;

  Env env2 = env1.parent();
  Env env3 = env2.parent();
  Env env4 = env3.parent();
  EnvRecord lvl1 = env1.level();
  EnvRecord lvl4 = env4.level();

  Clos.fromValue(lvl4.getField(8, "generator")).getEnv().ensure();
  int t0 = Word.U.fromValue(lvl1.getField(27, "b")).toSInt();
  int target=-1;
  while(true)
  {
   switch(target)
   {
   case -1:
   case 1:
    t2_a = 0;
   case 7:
     if (t2_a <= t0)
     {
       target=12;
       continue;
     }
     break;
   case 0:
    return Word.U.fromBool(false);
   case 12:
     t3 = 4;
     t1 = t2_a;
   case 2:
     if (((Word[])Word.U.toArray(p0_x))[t1].toSInt() < ((Word[])Word.U.toArray(p1_y))[t1].toSInt())
     {
       target=0;
       continue;
     }
     switch(t3)
     {
     case 0:
     target=1;
     continue;
     case 1:
     target=4;
     continue;
     case 2:
     target=5;
     continue;
     case 3:
     target=6;
     continue;
     case 4:
     target=8;
     continue;
     case 5:
     target=9;
     continue;
     default:
     continue;
     }
   case 3:
     break;
   case 4:
     if (++t2_a <= t0)
     {
       target=10;
       continue;
     }
     target=3;
     continue;
   case 5:
     if (t0 <= ++t2_a)
     {
       target=11;
       continue;
     }
     target=3;
     continue;
   case 6:
     t2_a++;
     t3 = 3;
     t1 = t2_a;
     target=2;
     continue;
   case 8:
     t2_a++;
     target=7;
     continue;
   case 9:
     t2_a++;
     t3 = 5;
     t1 = t2_a;
     target=2;
     continue;
   case 10:
     t3 = 1;
     t1 = t2_a;
     target=2;
     continue;
   case 11:
     t3 = 2;
     t1 = t2_a;
     target=2;
     continue;
   default:
     continue;
   }
   return Word.U.fromBool(true);
  }
  }

  private Fn C26_cancel = new Fn("C26_cancel")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Word ret = c26_cancel(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
    return (Value)ret; } };
  /**
   * Subtracts y from x slot by slot into a new array without testing cancel? first, so a slot goes
   * negative wherever y is larger: [2, 0, 2] minus [2, 1, 1] gives [0, -1, 1].
   */
  private Word c26_cancel(Env env1, Word p0_x, Word p1_y)
  {

  Env env2 = env1.parent();
  Env env3 = env2.parent();
  Env env4 = env3.parent();
  EnvRecord lvl1 = env1.level();
  EnvRecord lvl4 = env4.level();

  int t1 = Word.U.fromValue(lvl1.getField(29, "dim")).toSInt();
  Object t0 = new Word[t1];
  Clos.fromValue(lvl4.getField(8, "generator")).getEnv().ensure();
  int t2 = Word.U.fromValue(lvl1.getField(27, "b")).toSInt();
  int t3_a = 0;
  int target=-1;
  while(true)
  {
   switch(target)
   {
   case -1:
   case 0:
     if (t3_a <= t2)
     {
       target=1;
       continue;
     }
    return Word.U.fromArray(t0);
   case 1:
    ((Word[])t0)[t3_a] = Word.U.fromSInt(((Word[])Word.U.toArray(p0_x))[t3_a].toSInt() - ((Word[])Word.U.toArray(p1_y))[t3_a].toSInt());
     t3_a++;
     target=0;
     continue;
   default:
     continue;
   }
  }
  }

  private Fn C27_cancelIfCan = new Fn("C27_cancelIfCan")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Word ret = c27_cancelIfCan(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
    return (Value)ret; } };
  /**
   * Combines cancel? and cancel. It fills a new array with x - y from slot 0 upward and returns
   * null at the first slot where x is smaller, discarding the partial array. On success the
   * difference is wrapped in a one-field record under val: [3, 2, 1] and [2, 1, 1] give val = [1,
   * 1, 0].
   */
  private Word c27_cancelIfCan(Env env1, Word p0_x, Word p1_y)
  {
  Record t3 = null;
  int t6 = 0;
  int t7_a = 0;
  int t8 = 0;
  boolean t0 = false;
  boolean t4 = false;

  Env env2 = env1.parent();
  Env env3 = env2.parent();
  Env env4 = env3.parent();
  EnvRecord lvl1 = env1.level();
  EnvRecord lvl4 = env4.level();

  int t2 = Word.U.fromValue(lvl1.getField(29, "dim")).toSInt();
  Object t1 = new Word[t2];
  Clos.fromValue(lvl4.getField(8, "generator")).getEnv().ensure();
  int t5 = Word.U.fromValue(lvl1.getField(27, "b")).toSInt();
  int target=-1;
  while(true)
  {
   switch(target)
   {
   case -1:
   case 1:
    t7_a = 0;
   case 7:
     if (t7_a <= t5)
     {
       target=12;
       continue;
     }
     break;
   case 13:
     // t1 is a fresh array here, so t4 is false and control falls through to case 0; both paths
     // return null.
     t4 = t1 == null;
     if (t4)
     {
       target=0;
       continue;
     }
   case 0:
    return null;
   case 12:
     t8 = 4;
     t6 = t7_a;
   case 2:
     t0 = ((Word[])Word.U.toArray(p0_x))[t6].toSInt() < ((Word[])Word.U.toArray(p1_y))[t6].toSInt();
     if (t0)
     {
       target=13;
       continue;
     }
    ((Word[])t1)[t6] = Word.U.fromSInt(((Word[])Word.U.toArray(p0_x))[t6].toSInt() - ((Word[])Word.U.toArray(p1_y))[t6].toSInt());
     switch(t8)
     {
     case 0:
     target=1;
     continue;
     case 1:
     target=4;
     continue;
     case 2:
     target=5;
     continue;
     case 3:
     target=6;
     continue;
     case 4:
     target=8;
     continue;
     case 5:
     target=9;
     continue;
     default:
     continue;
     }
   case 3:
     break;
   case 4:
     if (++t7_a <= t5)
     {
       target=10;
       continue;
     }
     target=3;
     continue;
   case 5:
     if (t5 <= ++t7_a)
     {
       target=11;
       continue;
     }
     target=3;
     continue;
   case 6:
     t7_a++;
     t8 = 3;
     t6 = t7_a;
     target=2;
     continue;
   case 8:
     t7_a++;
     target=7;
     continue;
   case 9:
     t7_a++;
     t8 = 5;
     t6 = t7_a;
     target=2;
     continue;
   case 10:
     t8 = 1;
     t6 = t7_a;
     target=2;
     continue;
   case 11:
     t8 = 2;
     t6 = t7_a;
     target=2;
     continue;
   default:
     continue;
   }
   t3 = new Record(FORMAT_23);
   t3.setField(0, "val", (Value)Word.U.fromArray(t1));
   return Word.U.fromRec(t3);
  }
  }

  private Fn C28_variables = new Fn("C28_variables")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Word ret = c28_variables(env, Word.U.fromValue(vals[0]));
    return (Value)ret; } };
  /**
   * Lists the variables with a positive exponent. It starts from V's empty list and scans a from b
   * down to 1, prepending variable(a) whenever x[a] > 0, so the list comes out in increasing slot
   * order. x = [3, 2, 0, 1] gives (variable(1), variable(3)). Slot 0 is never read, and a zero
   * vector gives the empty list.
   */
  private Word c28_variables(Env env1, Word p0_x)
  {
  Record t1 = null;
  int t4 = 0;
  int t5_a = 0;
  int t6 = 0;
  Word t2 = null;

  Env env2 = env1.parent();
  Env env3 = env2.parent();
  Env env4 = env3.parent();
  EnvRecord lvl1 = env1.level();
  EnvRecord lvl4 = env4.level();

  // The empty list is forced from the lazy import in slot 39 on every call.
  Word t0_lv__x = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(lvl1.getField(39, "empty")));
  Clos.fromValue(lvl4.getField(8, "generator")).getEnv().ensure();
  int t3 = Word.U.fromValue(lvl1.getField(27, "b")).toSInt();
  int target=-1;
  while(true)
  {
   switch(target)
   {
   case -1:
   case 2:
    t5_a = t3;
   case 6:
     if (1 <= t5_a)
     {
       target=12;
       continue;
     }
     break;
   case 12:
     t6 = 2;
     t4 = t5_a;
   case 3:
     if (((Word[])Word.U.toArray(p0_x))[t4].toSInt() > 0)
     {
       target=1;
       continue;
     }
   case 0:
    switch(t6)
    {
    case 0:
     target=2;
     continue;
    case 1:
     target=5;
     continue;
    case 2:
     target=7;
     continue;
    case 3:
     target=8;
     continue;
    case 4:
     target=9;
     continue;
    case 5:
     target=10;
     continue;
    default:
     continue;
    }
   case 1:
    t2 = ccall_WxW(Clos.fromValue(lvl1.getField(32, "variable")), Word.U.fromSInt(t4));
    t1 = new Record(FORMAT_17);
    t1.setField(0, "elt", (Value)t2);
    t1.setField(1, "next", (Value)t0_lv__x);
    t0_lv__x = Word.U.fromRec(t1);
     target=0;
     continue;
   case 4:
     break;
   case 5:
     if (--t5_a <= 1)
     {
       target=11;
       continue;
     }
     target=4;
     continue;
   case 7:
     t5_a--;
     target=6;
     continue;
   case 8:
     t5_a--;
     t6 = 3;
     t4 = t5_a;
     target=3;
     continue;
   case 9:
     if (++t5_a <= 1)
     {
       target=13;
       continue;
     }
     target=4;
     continue;
   case 10:
     t5_a++;
     t6 = 5;
     t4 = t5_a;
     target=3;
     continue;
   case 11:
     t6 = 1;
     t4 = t5_a;
     target=3;
     continue;
   case 13:
     t6 = 4;
     t4 = t5_a;
     target=3;
     continue;
   default:
     continue;
   }
   return t0_lv__x;
  }
  }

  private Fn C29_mainVariable = new Fn("C29_mainVariable")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Word ret = c29_mainVariable(env, Word.U.fromValue(vals[0]));
    return (Value)ret; } };
  /**
   * Returns the variable of the lowest slot with a positive exponent, wrapped in a val record; for
   * [3, 2, 0, 1] that is variable(1). A zero total returns the forced failed value of Partial(V)
   * instead. If the total is nonzero but slots 1 to b are all zero, the scan runs out and
   * FoamException(102) is thrown.
   */
  private Word c29_mainVariable(Env env1, Word p0_x)
  {
  Record t1 = null;
  int t3 = 0;
  int t4 = 0;
  int t5_a = 0;
  int t6 = 0;
  Word t0 = null;
  Word t2 = null;

  Env env2 = env1.parent();
  Env env3 = env2.parent();
  Env env4 = env3.parent();
  EnvRecord lvl1 = env1.level();
  EnvRecord lvl4 = env4.level();

  int target=-1;
  while(true)
  {
   switch(target)
   {
   case -1:
     if (((Word[])Word.U.toArray(p0_x))[0].toSInt() == 0)
     {
       target=0;
       continue;
     }
    Clos.fromValue(lvl4.getField(8, "generator")).getEnv().ensure();
    t3 = Word.U.fromValue(lvl1.getField(27, "b")).toSInt();
   case 2:
    t5_a = 1;
   case 8:
     if (t5_a <= t3)
     {
       target=13;
       continue;
     }
     break;
   case 0:
    t0 = ccall_WxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), Word.U.fromValue(lvl1.getField(41, "failed")));
    return t0;
   case 1:
    t2 = ccall_WxW(Clos.fromValue(lvl1.getField(32, "variable")), Word.U.fromSInt(t4));
    t1 = new Record(FORMAT_23);
    t1.setField(0, "val", (Value)t2);
    return Word.U.fromRec(t1);
   case 13:
     t6 = 4;
     t4 = t5_a;
   case 3:
     if (((Word[])Word.U.toArray(p0_x))[t4].toSInt() > 0)
     {
       target=1;
       continue;
     }
     switch(t6)
     {
     case 0:
     target=2;
     continue;
     case 1:
     target=5;
     continue;
     case 2:
     target=6;
     continue;
     case 3:
     target=7;
     continue;
     case 4:
     target=9;
     continue;
     case 5:
     target=10;
     continue;
     default:
     continue;
     }
   case 4:
     break;
   case 5:
     if (++t5_a <= t3)
     {
       target=11;
       continue;
     }
     target=4;
     continue;
   case 6:
     if (t3 <= ++t5_a)
     {
       target=12;
       continue;
     }
     target=4;
     continue;
   case 7:
     t5_a++;
     t6 = 3;
     t4 = t5_a;
     target=3;
     continue;
   case 9:
     t5_a++;
     target=8;
     continue;
   case 10:
     t5_a++;
     t6 = 5;
     t4 = t5_a;
     target=3;
     continue;
   case 11:
     t6 = 1;
     t4 = t5_a;
     target=3;
     continue;
   case 12:
     t6 = 2;
     t4 = t5_a;
     target=3;
     continue;
   default:
     continue;
   }
   throw new FoamException(102);
  }
  }

  private Fn C30_degree = new Fn("C30_degree")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Word ret = c30_degree(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
    return (Value)ret; } };
  /**
   * Reads the exponent at index(v) and widens it to an arbitrary-precision integer; a variable
   * whose slot is zero gives 0.
   */
  private Word c30_degree(Env env1, Word x, Word v)
  {

  EnvRecord lvl1 = env1.level();

  int t1 = ccall_WxW(Clos.fromValue(lvl1.getField(33, "index")), v).toSInt();
  int t0_mi = ((Word[])Word.U.toArray(x))[t1].toSInt();
  return Word.U.fromBInt(BigInteger.valueOf(t0_mi));
  }

  private Fn C31_totalDegree = new Fn("C31_totalDegree")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Word ret = c31_totalDegree(env, Word.U.fromValue(vals[0]));
    return (Value)ret; } };
  private Word c31_totalDegree(Env env1, Word x)
  {
  // the total degree is kept in slot 0
  int t0_mi = ((Word[])Word.U.toArray(x))[0].toSInt();
  return Word.U.fromBInt(BigInteger.valueOf(t0_mi));
  }

  private Fn C32_totalDegree = new Fn("C32_totalDegree")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Word ret = c32_totalDegree(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
    return (Value)ret; } };
  /**
   * Total degree restricted to the variables in the list lv. It walks lv with the List(V)
   * generator from slot 38 and adds x[index(v)] for each element. A variable listed twice is
   * counted twice, and an empty list gives 0. For x = [3, 2, 0, 1] and lv = (variable(1),
   * variable(3)) the result is 3.
   */
  private Word c32_totalDegree(Env env1, Word p0_x, Word p1_lv)
  {
  int t6 = 0;
  Word t1_v = null;
  Clos t2 = null;
  Clos t3 = null;
  Clos t4 = null;
  Clos t5 = null;

  EnvRecord lvl1 = env1.level();

  int t0_d = 0;
  MultiRecord var1 = ccall_CCCCx((Clos) ccall_WxW(Clos.fromValue(lvl1.getField(38, "generator")), p1_lv));
  t2 = Clos.fromValue(var1.getField(0, "done?"));
  t3 = Clos.fromValue(var1.getField(1, "step!"));
  t4 = Clos.fromValue(var1.getField(2, "value"));
  t5 = Clos.fromValue(var1.getField(3, "bound"));
  int target=-1;
  while(true)
  {
   switch(target)
   {
   case -1:
   case 0:
     // As in c6, step! precedes each done? test.
     ccall_Xx(t3);
     if (ccall_Wx(t2).toBool())
     {
       target=1;
       continue;
     }
     t1_v = ccall_Wx(t4);
    t6 = ccall_WxW(Clos.fromValue(lvl1.getField(33, "index")), t1_v).toSInt();
     t0_d = t0_d + ((Word[])Word.U.toArray(p0_x))[t6].toSInt();
     target=0;
     continue;
   case 1:
    return Word.U.fromBInt(BigInteger.valueOf(t0_d));
   default:
     continue;
   }
  }
  }

  private Fn C33_gcd = new Fn("C33_gcd")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Word ret = c33_gcd(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
    return (Value)ret; } };
  /**
   * Slotwise minimum over slots 1 to b into a new array, with slot 0 set to the sum of those
   * minimums rather than the minimum of the totals: [3, 2, 1] and [2, 0, 2] give [1, 0, 1].
   */
  private Word c33_gcd(Env env1, Word p0_x, Word p1_y)
  {
  int t1 = 0;
  int t2 = 0;
  int t3 = 0;
  int t7 = 0;
  int t8_a = 0;
  int t9 = 0;

  Env env2 = env1.parent();
  Env env3 = env2.parent();
  Env env4 = env3.parent();
  EnvRecord lvl1 = env1.level();
  EnvRecord lvl4 = env4.level();

  int t5 = Word.U.fromValue(lvl1.getField(29, "dim")).toSInt();
  Object t4 = new Word[t5];
  int t0_d = 0;
  Clos.fromValue(lvl4.getField(8, "generator")).getEnv().ensure();
  int t6 = Word.U.fromValue(lvl1.getField(27, "b")).toSInt();
  int target=-1;
  while(true)
  {
   switch(target)
   {
   case -1:
   case 2:
    t8_a = 1;
   case 8:
     if (t8_a <= t6)
     {
       target=13;
       continue;
     }
     break;
   case 0:
     t1 = t2;
     target=1;
     continue;
   case 13:
     t9 = 4;
     t7 = t8_a;
   case 3:
     t2 = ((Word[])Word.U.toArray(p0_x))[t7].toSInt();
     t3 = ((Word[])Word.U.toArray(p1_y))[t7].toSInt();
     if (t2 < t3)
     {
       target=0;
       continue;
     }
     t1 = t3;
   case 1:
    ((Word[])t4)[t7] = Word.U.fromSInt(t1);
     t0_d = t0_d + t1;
     switch(t9)
     {
     case 0:
     target=2;
     continue;
     case 1:
     target=5;
     continue;
     case 2:
     target=6;
     continue;
     case 3:
     target=7;
     continue;
     case 4:
     target=9;
     continue;
     case 5:
     target=10;
     continue;
     default:
     continue;
     }
   case 4:
    break;
   case 5:
     if (++t8_a <= t6)
     {
       target=11;
       continue;
     }
     target=4;
     continue;
   case 6:
     if (t6 <= ++t8_a)
     {
       target=12;
       continue;
     }
     target=4;
     continue;
   case 7:
     t8_a++;
     t9 = 3;
     t7 = t8_a;
     target=3;
     continue;
   case 9:
    t8_a++;
     target=8;
     continue;
   case 10:
    t8_a++;
     t9 = 5;
     t7 = t8_a;
     target=3;
     continue;
   case 11:
     t9 = 1;
     t7 = t8_a;
     target=3;
     continue;
   case 12:
     t9 = 2;
     t7 = t8_a;
     target=3;
     continue;
   default:
     continue;
   }
   ((Word[])t4)[0] = Word.U.fromSInt(t0_d);
   return Word.U.fromArray(t4);
  }
  }

  private Fn C34_lcm = new Fn("C34_lcm")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Word ret = c34_lcm(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
    return (Value)ret; } };
  /**
   * Slotwise maximum over slots 1 to b, with slot 0 recomputed as their sum: [3, 2, 1] and [2, 0,
   * 2] give [4, 2, 2].
   */
  private Word c34_lcm(Env env1, Word p0_x, Word p1_y)
  {
  int t1 = 0;
  int t2 = 0;
  int t3 = 0;
  int t7 = 0;
  int t8_a = 0;
  int t9 = 0;

  Env env2 = env1.parent();
  Env env3 = env2.parent();
  Env env4 = env3.parent();
  EnvRecord lvl1 = env1.level();
  EnvRecord lvl4 = env4.level();

  int t5 = Word.U.fromValue(lvl1.getField(29, "dim")).toSInt();
  Object t4 = new Word[t5];
  int t0_d = 0;
  Clos.fromValue(lvl4.getField(8, "generator")).getEnv().ensure();
  int t6 = Word.U.fromValue(lvl1.getField(27, "b")).toSInt();
  int target=-1;
  while(true)
  {
   switch(target)
   {
   case -1:
   case 2:
    t8_a = 1;
   case 8:
     if (t8_a <= t6)
     {
       target=13;
       continue;
     }
     break;
   case 0:
     t1 = t3;
     target=1;
     continue;
   case 13:
     t9 = 4;
     t7 = t8_a;
   case 3:
     t2 = ((Word[])Word.U.toArray(p0_x))[t7].toSInt();
     t3 = ((Word[])Word.U.toArray(p1_y))[t7].toSInt();
     if (t2 < t3)
     {
       target=0;
       continue;
     }
     t1 = t2;
   case 1:
    ((Word[])t4)[t7] = Word.U.fromSInt(t1);
     t0_d = t0_d + t1;
     switch(t9)
     {
     case 0:
     target=2;
     continue;
     case 1:
     target=5;
     continue;
     case 2:
     target=6;
     continue;
     case 3:
     target=7;
     continue;
     case 4:
     target=9;
     continue;
     case 5:
     target=10;
     continue;
     default:
     continue;
     }
   case 4:
    break;
   case 5:
     if (++t8_a <= t6)
     {
       target=11;
       continue;
     }
     target=4;
     continue;
   case 6:
     if (t6 <= ++t8_a)
     {
       target=12;
       continue;
     }
     target=4;
     continue;
   case 7:
     t8_a++;
     t9 = 3;
     t7 = t8_a;
     target=3;
     continue;
   case 9:
    t8_a++;
     target=8;
     continue;
   case 10:
    t8_a++;
     t9 = 5;
     t7 = t8_a;
     target=3;
     continue;
   case 11:
     t9 = 1;
     t7 = t8_a;
     target=3;
     continue;
   case 12:
     t9 = 2;
     t7 = t8_a;
     target=3;
     continue;
   default:
     continue;
   }
   ((Word[])t4)[0] = Word.U.fromSInt(t0_d);
   return Word.U.fromArray(t4);
  }
  }

  private Fn C35_syzygy = new Fn("C35_syzygy")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    MultiRecord ret = c35_syzygy(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
    return ret; } };
  /**
   * Returns the pair of vectors that lift x and y to their slotwise maximum. The first holds y[a]
   * - x[a] wherever x[a] <= y[a], the second x[a] - y[a] elsewhere, each with its own total in
   * slot 0. For x = [3, 2, 1] and y = [2, 0, 2] the result is ([1, 0, 1], [2, 2, 0]), and x + [1,
   * 0, 1] = y + [2, 2, 0] = [4, 2, 2], matching lcm.
   */
  private MultiRecord c35_syzygy(Env env1, Word p0_x, Word p1_y)
  {
  int t0_mi = 0;
  int t1_td__zz__y = 0;
  int t2_td__zz__x = 0;
  int t9 = 0;
  int t10 = 0;
  int t11 = 0;
  int t12 = 0;
  int t13 = 0;
  int t14_a = 0;
  int t15 = 0;
  Object t8 = null;
  boolean t3 = false;

  Env env2 = env1.parent();
  Env env3 = env2.parent();
  Env env4 = env3.parent();
  EnvRecord lvl1 = env1.level();
  EnvRecord lvl4 = env4.level();

  int t7 = Word.U.fromValue(lvl1.getField(29, "dim")).toSInt();
  Object t4 = new Word[t7];
  int t6 = t7 - 1;
  int t5 = 0;
  int target=-1;
  while(true)
  {
   switch(target)
   {
   case -1:
   case 1:
     if (t5 <= t6)
     {
       target=2;
       continue;
     }
     t11 = Word.U.fromValue(lvl1.getField(29, "dim")).toSInt();
    t8 = new Word[t11];
     t10 = t11 - 1;
     t9 = 0;
   case 3:
     if (t9 <= t10)
     {
       target=4;
       continue;
     }
     t2_td__zz__x = 0;
     t1_td__zz__y = 0;
     Clos.fromValue(lvl4.getField(8, "generator")).getEnv().ensure();
    t12 = Word.U.fromValue(lvl1.getField(27, "b")).toSInt();
   case 5:
    t14_a = 1;
   case 11:
     if (t14_a <= t12)
     {
       target=16;
       continue;
     }
     break;
   case 16:
     t15 = 4;
     t13 = t14_a;
   case 6:
     t3 = ((Word[])Word.U.toArray(p0_x))[t13].toSInt() <= ((Word[])Word.U.toArray(p1_y))[t13].toSInt();
     if (t3)
     {
       target=17;
       continue;
     }
     // This difference goes into t8, the vector for y, so it is added to that vector's running
     // total.
     t0_mi = ((Word[])Word.U.toArray(p0_x))[t13].toSInt() - ((Word[])Word.U.toArray(p1_y))[t13].toSInt();
     ((Word[])t8)[t13] = Word.U.fromSInt(t0_mi);
     t1_td__zz__y = t1_td__zz__y + t0_mi;
   case 0:
     switch(t15)
     {
     case 0:
     target=5;
     continue;
     case 1:
     target=8;
     continue;
     case 2:
     target=9;
     continue;
     case 3:
     target=10;
     continue;
     case 4:
     target=12;
     continue;
     case 5:
     target=13;
     continue;
     default:
     continue;
     }
   case 2:
    ((Word[])t4)[t5] = Word.U.fromSInt(0);
     t5++;
     target=1;
     continue;
   case 4:
    ((Word[])t8)[t9] = Word.U.fromSInt(0);
     t9++;
     target=3;
     continue;
   case 7:
     break;
   case 8:
     if (++t14_a <= t12)
     {
       target=14;
       continue;
     }
     target=7;
     continue;
   case 9:
     if (t12 <= ++t14_a)
     {
       target=15;
       continue;
     }
     target=7;
     continue;
   case 10:
     t14_a++;
     t15 = 3;
     t13 = t14_a;
     target=6;
     continue;
   case 12:
     t14_a++;
     target=11;
     continue;
   case 13:
     t14_a++;
     t15 = 5;
     t13 = t14_a;
     target=6;
     continue;
   case 14:
     t15 = 1;
     t13 = t14_a;
     target=6;
     continue;
   case 15:
     t15 = 2;
     t13 = t14_a;
     target=6;
     continue;
   // Equal slots also come here and add 0, so both vectors keep 0 wherever x and y agree.
   case 17:
    t0_mi = ((Word[])Word.U.toArray(p1_y))[t13].toSInt() - ((Word[])Word.U.toArray(p0_x))[t13].toSInt();
     ((Word[])t4)[t13] = Word.U.fromSInt(t0_mi);
     t2_td__zz__x = t2_td__zz__x + t0_mi;
     target=0;
     continue;
   default:
     continue;
   }
   ((Word[])t4)[0] = Word.U.fromSInt(t2_td__zz__x);
   ((Word[])t8)[0] = Word.U.fromSInt(t1_td__zz__y);
   // Returned as two fields: field 0 is the vector for x and field 1 the vector for y.
   MultiRecord var0 = new MultiRecord(FORMAT_11);
   var0.setField(0, "", (Value)Word.U.fromArray(t4));
   var0.setField(1, "", (Value)Word.U.fromArray(t8));
   return var0;
  }
  }

  private Fn C36_lazyFnGetter = new Fn("C36_lazyFnGetter")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Clos ret = c36_lazyFnGetter(env, Word.U.fromValue(vals[0]));
    return ret; } };
  /**
   * Wraps a getter so the real closure is fetched only once. It returns the self closure, which
   * runs c37, and sets the environment's info to a c38 closure. Whichever of the two runs first
   * calls getter and rewrites self's environment and program with those of the fetched closure,
   * after which self behaves exactly like it.
   */
  private Clos c36_lazyFnGetter(Env env1, Word init)
  {
  Env env0 = new Env(new EnvRecord(FORMAT_15), env1);
  EnvRecord lvl0 = env0.level();

  lvl0.setField(0, "getter", (Clos) init);
  lvl0.setField(1, "flag", Value.U.fromBool(false));
  lvl0.setField(2, "self", new Clos(env0, C37_lazyGetter));
  env0.setInfo(Word.U.fromClos(new Clos(env0, C38_lazyGetter2)));
  return Clos.fromValue(lvl0.getField(2, "self"));
  }

  private Fn C37_lazyGetter = new Fn("C37_lazyGetter")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Clos ret = c37_lazyGetter(env, Word.U.fromValue(vals[0]));
    return ret; } };
  /**
   * With the flag false, it resolves self in case 2 and then, through cases 1 and 0, calls self
   * with a. Because self's program has just been replaced, that call runs the real function, and
   * later calls through self no longer reach this code.
   */
  private Clos c37_lazyGetter(Env env1, Word a)
  {
  Clos t0 = null;

  EnvRecord lvl1 = env1.level();

  int target=-1;
  while(true)
   switch(target)
   {
   default:
     target=(lvl1.getField(1, "flag").toBool() ? 0 : 2);
     break;
   case 0:
    return ccall_CxW(Clos.fromValue(lvl1.getField(2, "self")), a);
   case 1:
     target=0;
     break;
   case 2:
    // getter must return a closure. Its environment and program are copied into self, so every
    // holder of self sees the change without needing a new reference.
    t0 = (Clos) ccall_Wx(Clos.fromValue(lvl1.getField(0, "getter")));
    Clos.fromValue(lvl1.getField(2, "self")).setEnv(t0.getEnv());
    Clos.fromValue(lvl1.getField(2, "self")).setProg(t0.getProg());
    lvl1.setField(1, "flag", Value.U.fromBool(true));
     target=1;
     break;
   }
  }

  private Fn C38_lazyGetter2 = new Fn("C38_lazyGetter2")
  { 
    public Value ocall(Env env, Value ... vals)
    { c38_lazyGetter2(env);
      return null; } };
  /**
   * Resolves self without calling it. It does nothing when the flag is already true; otherwise it
   * fetches the closure, sets the flag before rewriting self, and clears the info that c36 put on
   * this environment.
   */
  private void c38_lazyGetter2(Env env1)
  {
  Clos t0 = null;

  EnvRecord lvl1 = env1.level();

  int target=-1;
  while(true)
   switch(target)
   {
   default:
     target=(lvl1.getField(1, "flag").toBool() ? 0 : 1);
     break;
   case 0:
    return;
   case 1:
    t0 = (Clos) ccall_Wx(Clos.fromValue(lvl1.getField(0, "getter")));
    lvl1.setField(1, "flag", Value.U.fromBool(true));
    Clos.fromValue(lvl1.getField(2, "self")).setEnv(t0.getEnv());
    Clos.fromValue(lvl1.getField(2, "self")).setProg(t0.getProg());
    env1.setInfo(null);
     target=0;
     break;
   }
  }

  private Fn C39_sal__list_MINUS_init = new Fn("C39_sal__list_MINUS_init")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Word ret = c39_sal__list_MINUS_init(env, vals[0].toSInt());
    return (Value)ret; } };
  /**
   * Returns the List constructor global, loading sal_list first if needed. Flag slot 10 is set
   * before the module runs, so a nested request made during loading returns the global at once
   * instead of loading twice.
   */
  private Word c39_sal__list_MINUS_init(Env env1, int idx)
  {

  EnvRecord lvl1 = env1.level();

  int target=-1;
  while(true)
   switch(target)
   {
   default:
     target=(lvl1.getField(10, "").toBool() ? 0 : 1);
     break;
   case 0:
    return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sal_list_List_345107918")));
   case 1:
     lvl1.setField(10, "", Value.U.fromBool(true));
     ccall_Xx(sal_list_init);
     target=0;
     break;
   }
  }

  private Fn C40_sit__gexpcat_MINUS_init = new Fn("C40_sit__gexpcat_MINUS_init")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Word ret = c40_sit__gexpcat_MINUS_init(env, vals[0].toSInt());
    return (Value)ret; } };
  /**
   * Same pattern as c39, with flag slot 11 and the sit_gexpcat module. It returns the
   * MachineInteger global as a plain word rather than as a closure.
   */
  private Word c40_sit__gexpcat_MINUS_init(Env env1, int idx)
  {

  EnvRecord lvl1 = env1.level();

  int target=-1;
  while(true)
   switch(target)
   {
   default:
     target=(lvl1.getField(11, "").toBool() ? 0 : 1);
     break;
   case 0:
    return Word.U.fromValue(Globals.getGlobal("sit_gexpcat_MachineInteger_553610419"));
   case 1:
     lvl1.setField(11, "", Value.U.fromBool(true));
     ccall_Xx(sit_gexpcat_init);
     target=0;
     break;
   }
  }

  private Fn C41_sal__parray_MINUS_init = new Fn("C41_sal__parray_MINUS_init")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Word ret = c41_sal__parray_MINUS_init(env, vals[0].toSInt());
    return (Value)ret; } };
  /**
   * Same pattern as c39, with flag slot 12, loading sal_parray and returning its PrimitiveArray
   * global.
   */
  private Word c41_sal__parray_MINUS_init(Env env1, int idx)
  {

  EnvRecord lvl1 = env1.level();

  int target=-1;
  while(true)
   switch(target)
   {
   default:
     target=(lvl1.getField(12, "").toBool() ? 0 : 1);
     break;
   case 0:
    return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sal_parray_PrimitiveArray_241573603")));
   case 1:
     lvl1.setField(12, "", Value.U.fromBool(true));
     ccall_Xx(sal_parray_init);
     target=0;
     break;
   }
  }

  private Fn C42_sal__partial_MINUS_init = new Fn("C42_sal__partial_MINUS_init")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Word ret = c42_sal__partial_MINUS_init(env, vals[0].toSInt());
    return (Value)ret; } };
  /**
   * Same pattern as c39, with flag slot 13, loading sal_partial and returning its Partial global.
   */
  private Word c42_sal__partial_MINUS_init(Env env1, int idx)
  {

  EnvRecord lvl1 = env1.level();

  int target=-1;
  while(true)
   switch(target)
   {
   default:
     target=(lvl1.getField(13, "").toBool() ? 0 : 1);
     break;
   case 0:
    return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sal_partial_Partial_729100348")));
   case 1:
     lvl1.setField(13, "", Value.U.fromBool(true));
     ccall_Xx(sal_partial_init);
     target=0;
     break;
   }
  }

  private Fn C43_sm__dirprod_MINUS_init = new Fn("C43_sm__dirprod_MINUS_init")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Word ret = c43_sm__dirprod_MINUS_init(env, vals[0].toSInt());
    return (Value)ret; } };
  /**
   * Same pattern as c39, with flag slot 14, loading sm_dirprod and returning its DirectProduct
   * global.
   */
  private Word c43_sm__dirprod_MINUS_init(Env env1, int idx)
  {

  EnvRecord lvl1 = env1.level();

  int target=-1;
  while(true)
   switch(target)
   {
   default:
     target=(lvl1.getField(14, "").toBool() ? 0 : 1);
     break;
   case 0:
    return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sm_dirprod_DirectProduct_243141202")));
   case 1:
     lvl1.setField(14, "", Value.U.fromBool(true));
     ccall_Xx(sm_dirprod_init);
     target=0;
     break;
   }
  }

  private Fn C44_sal__segment_MINUS_init = new Fn("C44_sal__segment_MINUS_init")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Word ret = c44_sal__segment_MINUS_init(env, vals[0].toSInt());
    return (Value)ret; } };
  /**
   * Same pattern as c39, with flag slot 15, loading sal_segment and returning its IntegerSegment
   * global.
   */
  private Word c44_sal__segment_MINUS_init(Env env1, int idx)
  {

  EnvRecord lvl1 = env1.level();

  int target=-1;
  while(true)
   switch(target)
   {
   default:
     target=(lvl1.getField(15, "").toBool() ? 0 : 1);
     break;
   case 0:
    return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sal_segment_IntegerSegment_161195660")));
   case 1:
     lvl1.setField(15, "", Value.U.fromBool(true));
     ccall_Xx(sal_segment_init);
     target=0;
     break;
   }
  }

  private Fn C45_sm__mievc_MINUS_init = new Fn("C45_sm__mievc_MINUS_init")
  { 
    public Value ocall(Env env, Value ... vals)
    {
    Word ret = c45_sm__mievc_MINUS_init(env, vals[0].toSInt());
    return (Value)ret; } };
  /**
   * Same pattern as c39, with flag slot 16, loading sm_mievc and returning its category global.
   */
  private Word c45_sm__mievc_MINUS_init(Env env1, int idx)
  {

  EnvRecord lvl1 = env1.level();

  int target=-1;
  while(true)
   switch(target)
   {
   default:
     target=(lvl1.getField(16, "").toBool() ? 0 : 1);
     break;
   case 0:
    return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sm_mievc_MachineIntegerExponentVectorCategory_061052817")));
   case 1:
     lvl1.setField(16, "", Value.U.fromBool(true));
     ccall_Xx(sm_mievc_init);
     target=0;
     break;
   }
  }

// static methods to call a closure or an external function

  private static MultiRecord ccall_CCCCx(Clos _0)
  {
    // c6 and c32 use this to get a generator's four closures: done?, step!, value and bound, in
    // that order.
    Value result = _0.call(new Value[] { });
    return result.toMulti();
  }

  private static void ccall_XxWRRR(Clos _0, Word _1, Record _2, Record _3, Record _4)
  {
    // Used only for domainAddExports!, whose result is discarded.
    _0.call(new Value[] { (Value)_1, _2, _3, _4 });
  }

  private static Word ccall_WxWRW(Clos _0, Word _1, Record _2, Word _3)
  {
    Value result = _0.call(new Value[] { (Value)_1, _2, (Value)_3 });
    return Word.U.fromValue(result);
  }

  private static Word ccall_Wx(Clos _0)
  {
    Value result = _0.call(new Value[] { });
    return Word.U.fromValue(result);
  }

  private static Word ccall_WxAW(Clos _0, char[] _1, Word _2)
  {
    Value result = _0.call(new Value[] { Value.U.fromArray(_1), (Value)_2 });
    return Word.U.fromValue(result);
  }

  private static Word ccall_WxWW(Clos _0, Word _1, Word _2)
  {
    Value result = _0.call(new Value[] { (Value)_1, (Value)_2 });
    return Word.U.fromValue(result);
  }

  private static int ccall_IxW(Clos _0, Word _1)
  {
    Value result = _0.call(new Value[] { (Value)_1 });
    // Returns the call's result as an int; this is how domainHash! results are read.
    return result.toSInt();
  }

  private static Word ccall_WxWI(Clos _0, Word _1, int _2)
  {
    Value result = _0.call(new Value[] { (Value)_1, Value.U.fromSInt(_2) });
    return Word.U.fromValue(result);
  }

  private static MultiRecord ccall_WWxWW(Clos _0, Word _1, Word _2)
  {
    Value result = _0.call(new Value[] { (Value)_1, (Value)_2 });
    return result.toMulti();
  }

  private static Word ccall_WxC(Clos _0, Clos _1)
  {
    Value result = _0.call(new Value[] { _1 });
    return Word.U.fromValue(result);
  }

  private static Word ccall_WxWWW(Clos _0, Word _1, Word _2, Word _3)
  {
    Value result = _0.call(new Value[] { (Value)_1, (Value)_2, (Value)_3 });
    return Word.U.fromValue(result);
  }

  private static Word ccall_WxI(Clos _0, int _1)
  {
    Value result = _0.call(new Value[] { Value.U.fromSInt(_1) });
    return Word.U.fromValue(result);
  }

  private static void ccall_Xx(Clos _0)
  {
    // For calls made only for their effect, such as running a module's load closure.
    _0.call(new Value[] { });
  }

  private static void ccall_XxWW(Clos _0, Word _1, Word _2)
  {
    _0.call(new Value[] { (Value)_1, (Value)_2 });
  }

  private static Word ccall_WxCI(Clos _0, Clos _1, int _2)
  {
    Value result = _0.call(new Value[] { _1, Value.U.fromSInt(_2) });
    return Word.U.fromValue(result);
  }

  private static Clos ccall_CxW(Clos _0, Word _1)
  {
    // c0 uses this with stdGetWordRetWord0 to turn each delayed-init word into a callable closure.
    Value result = _0.call(new Value[] { (Value)_1 });
    return Clos.fromValue(result);
  }

  private static Word ccall_WxW(Clos _0, Word _1)
  {
    Value result = _0.call(new Value[] { (Value)_1 });
    return Word.U.fromValue(result);
  }

  private static Word ccall_WxWII(Clos _0, Word _1, int _2, int _3)
  {
    Value result = _0.call(new Value[] { (Value)_1, Value.U.fromSInt(_2), Value.U.fromSInt(_3) });
    return Word.U.fromValue(result);
  }

}
