/*
 * Defines a constructor for a domain over four argument domains, R, PR, Q and PQ, and registers it
 * as a global closure. That closure builds the domain, caches it, and fills in five exported
 * operations: *, makeRational, makeIntegral, normalize and makeIntegralBy. run executes the init
 * code, which loads the runtime, registers the constructor and the export names, and stores a lazy
 * handle to the LinearCombinationFraction constructor that sit_lcqotct publishes as a global. Each
 * constructor call looks up its four arguments in a cache; on a miss, domainMake is given
 * addLevel0, which sets the name and hash and returns addLevel1. addLevel1 imports operations from
 * R, PR, Q and PQ into a 30-slot frame and builds the export table. State is passed through
 * chained Env frames: the init frame, then the ring frame holding the arguments, then the addLevel
 * frames, then per-call frames, and every exported operation reads its imports by slot number
 * through that chain.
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
 * Each Fn field adapts the untyped ocall arguments to a typed private method and converts the
 * result back into a Value; closures pair one of these Fn values with the Env frame they read.
 */
public class sit_uflgqot implements FoamClass {

  /**
   * Layouts by slot count: sized arrays hold size and values, word arrays hold size, nsize and
   * values, a generator holds four closures (done?, step!, value, bound), and a result holds a
   * two-value pair.
   */
  private static Format SIZED_ARRAY_FORMAT = new Format(2);
  private static Format WORD_ARRAY_FORMAT = new Format(3);
  private static Format GENERATOR_FORMAT = new Format(4);
  private static Format RESULT_FORMAT = new Format(2);
  /**
   * Frame layouts must have at least as many slots as the highest index written plus one, e.g.
   * addLevel1 writes slots 0 to 29, so its format has 30, and makeIntegral writes up to 11, so its
   * format has 12.
   */
  private static Format MAKE_INTEGRAL_FORMAT = new Format(12);
  private static Format ADD_LEVEL_FORMAT = new Format(30);
  private static Format RING_FORMAT = new Format(4);
  private static Format LAZY_FORMAT = new Format(3);
  private static Format INIT_FORMAT = new Format(3);
  private static Format LIST_NODE_FORMAT = new Format(2);

  /**
   * Created with a null environment, so the init frame built by runInit has no parent.
   */
  private Clos initClos;
  private Clos runtimeClos;
  private Clos lcqotctClos;
  private FoamContext ctxt;

  public sit_uflgqot(FoamContext ctxt) {
    this.ctxt = ctxt;
    initClos = new Clos(null, initFn);
    // Both loader closures are created here but only invoked later: runtime at the start of
    // runInit, sit_lcqotct the first time lcqotctInit runs.
    runtimeClos = ctxt.createLoadFn("runtime");
    lcqotctClos = ctxt.createLoadFn("sit_lcqotct");
  }

  /**
   * Passes an empty argument array; initFn ignores its arguments and only uses the closure's
   * environment.
   */
  public void run() {
    initClos.getProg().ocall(initClos.getEnv(),new Value[0]);
  }

  private Fn initFn = new Fn("C0_sit__uflgqot") { public Value ocall(Env env,Value... vals) {
    runInit(env);
    return null;
  }};

  /**
   * Builds the init frame, registers the constructor global and the export names, and installs the
   * lazy LinearCombinationFraction handle; nothing here builds a domain.
   */
  private void runInit(Env outer) {
    Clos lcqotctInitGetter = null;
    Record codesRecord, namesRecord;
    // Init frame slots: 0 holds the lazy LinearCombinationFraction handle, 1 the domain cache,
    // which stays null until the first constructor call, and 2 the flag that records whether
    // sit_lcqotct has been loaded; later frames reach these slots through parent links.
    Env frame = new Env(new EnvRecord(INIT_FORMAT),outer);
    EnvRecord frameRec = frame.level();
    // Runs first, so that the runtime globals looked up in the steps below are available.
    callVoid(runtimeClos);
    // The unit's own global is bound to whatever closure the noOperation global holds.
    Globals.setGlobal("sit_uflgqot",
      Clos.fromValue(Globals.getGlobal("noOperation"))
    );
    // The getter closes over the init frame so that lcqotctInit can read and set the load flag in
    // slot 2.
    lcqotctInitGetter = new Clos(frame,lcqotctInitFn);
    // An empty slot 1 is the signal that univariateFreeRingOverFraction uses to create the cache
    // on its first call.
    frameRec.setField( 1, "", (Value) null );
    Globals.setGlobal("sit_uflgqot_UnivariateFreeRingOverFraction_414794184",
                      new Clos(frame,ringFn)
    );
    // Sets the program info to the same constant that addLevel0 uses as the innermost seed of the
    // domain hash.
    Clos.fromValue(Globals.getGlobal("sit_uflgqot_UnivariateFreeRingOverFraction_414794184")).getProg().setInfo(0, 642384970);
    // False means sit_lcqotct has not been loaded; lcqotctInit sets it to true before loading.
    frameRec.setField( 2, "", Value.U.fromBool(false) );
    // Each code is paired with the name at the same index; the same codes identify the exports in
    // addLevel1, e.g. 396190541 goes with makeIntegralBy in both places.
    Word[] codes = new Word[5];
    Word[] names = new Word[5];
    codes[ 0 ] = Word.U.fromSInt(759570372);
    // Names end with a NUL character, the same form used for the constructor name in addName.
    names[ 0 ] = Word.U.fromArray("makeRational\0".toCharArray());
    codes[ 1 ] = Word.U.fromSInt(200083);
    names[ 1 ] = Word.U.fromArray("*\0".toCharArray());
    codes[ 2 ] = Word.U.fromSInt(683812482);
    names[ 2 ] = Word.U.fromArray("normalize\0".toCharArray());
    codes[ 3 ] = Word.U.fromSInt(575795392);
    names[ 3 ] = Word.U.fromArray("makeIntegral\0".toCharArray());
    codes[ 4 ] = Word.U.fromSInt(396190541);
    names[ 4 ] = Word.U.fromArray("makeIntegralBy\0".toCharArray());
    // size and nsize are both 5, matching the five filled entries of each array.
    codesRecord = new Record(WORD_ARRAY_FORMAT);
    codesRecord.setField( 0, "size", Value.U.fromSInt( 5 ) );
    codesRecord.setField( 1, "nsize", Value.U.fromSInt( 5 ) );
    codesRecord.setField( 2, "values", (Value) Word.U.fromArray( codes ) );
    namesRecord = new Record(WORD_ARRAY_FORMAT);
    namesRecord.setField( 0, "size", Value.U.fromSInt( 5 ) );
    namesRecord.setField( 1, "nsize", Value.U.fromSInt( 5 ) );
    namesRecord.setField( 2, "values", (Value) Word.U.fromArray( names ) );
    callVoidWith2(Clos.fromValue(Globals.getGlobal("rtAddStrings")),Word.U.fromRec(codesRecord),Word.U.fromRec(namesRecord));
    // rtDelayedInit! receives the getter closure and index 0, and its result becomes the getter of
    // a four-argument lazy closure. Nothing in this method calls lcqotctInitGetter directly, so
    // loading is left to whoever calls that getter.
    frameRec.setField( 0, "LinearCombinationFraction", lazyFnGetter2(frame,callWithClosAndInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),lcqotctInitGetter,0)) );
  }

  /**
   * Unpacks the four argument domains from vals in the order R, PR, Q, PQ.
   */
  private Fn ringFn = new Fn("C1_UnivariateFreeRingOverFraction") { public Value ocall(Env env,Value... vals) {
    Word ret=univariateFreeRingOverFraction(env,Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]),Word.U.fromValue(vals[2]),Word.U.fromValue(vals[3]));
    return (Value)ret;
  }};

  /**
   * Returns the domain for the tuple (R, PR, Q, PQ). The first call creates the cache. Every call
   * packs the four arguments into a four-element sized array used as the lookup key, and a domain
   * is built only when the lookup misses.
   */
  private Word univariateFreeRingOverFraction(Env outer,Word R,Word PR,Word Q,Word PQ) {
    boolean cached = false;
    Word result = null;
    Word hitFlag = null;
    // Ring frame slots 0 to 3 hold R, PR, Q and PQ; addName, addLevel1 and makeIntegral read them
    // through parent links, not through parameters.
    Env frame = new Env(new EnvRecord(RING_FORMAT),outer);
    EnvRecord frameRec = frame.level();
    EnvRecord outerRec = outer.level();
    frameRec.setField( 0, "R", (Value) R );
    frameRec.setField( 1, "PR", (Value) PR );
    frameRec.setField( 2, "Q", (Value) Q );
    frameRec.setField( 3, "PQ", (Value) PQ );
    Word[] elements = new Word[4];
    Record elementsRecord = new Record(SIZED_ARRAY_FORMAT);
    elementsRecord.setField( 0, "size", Value.U.fromSInt( 4 ) );
    elementsRecord.setField( 1, "values", Value.U.fromArray( elements ) );
    // States: -1 checks whether the cache exists, 3 creates it, 1 looks up and builds on a miss,
    // and 0 returns. Cases without a break fall through, so with a cache present -1 runs straight
    // into 1, and a miss in 1 runs into 0.
    int state=-1;
    while (true) {
      switch (state) {
        case -1:
          // Only a call that finds slot 1 null takes the detour through case 3.
          if ((Word.U.fromValue(outerRec.getField(1,""))==null)) { state=3; break; }
        case 1:
          elements[ 0 ] = Word.U.fromValue(frameRec.getField( 0, "R" ));
          elements[ 1 ] = Word.U.fromValue(frameRec.getField( 1, "PR" ));
          elements[ 2 ] = Word.U.fromValue(frameRec.getField( 2, "Q" ));
          elements[ 3 ] = Word.U.fromValue(frameRec.getField( 3, "PQ" ));
          // rtCacheCheck returns a two-field multi-value: the stored domain and a found flag.
          MultiRecord cacheResult=callForMulti(Clos.fromValue(Globals.getGlobal("rtCacheCheck")),Word.U.fromValue(outerRec.getField(1,"")),Word.U.fromRec(elementsRecord));
          result=Word.U.fromValue(cacheResult.getField( 0, "value" ));
          hitFlag=Word.U.fromValue(cacheResult.getField( 1, "found" ));
          cached=hitFlag.toBool();
          if (cached) { state=0; break; }
          // On a miss, domainMake receives an addLevel0 closure over this ring frame, which is how
          // later stages see the four arguments.
          result=callWithClosOnly(Clos.fromValue(Globals.getGlobal("domainMake")),new Clos(frame,addLevel0Fn));
          // The value returned by rtCacheAdd, not the freshly made domain, becomes the result that
          // case 0 returns.
          result=callWith3(Clos.fromValue(Globals.getGlobal("rtCacheAdd")),Word.U.fromValue(outerRec.getField(1,"")),Word.U.fromRec(elementsRecord),result);
        case 0:
          return result;
        case 3:
          // The cache is made with argument 15 and stored in the init frame, so later calls with
          // any arguments share it; state 1 then does the lookup.
          outerRec.setField(1,"",(Value)callWithSInt(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")),15));
          state=1;
      }
    }
  }

  private Fn addLevel0Fn = new Fn("C2_addLevel0") { public Value ocall(Env env,Value... vals) {
    Clos ret=addLevel0(env,Word.U.fromValue(vals[0]));
    return ret;
  }};

  /**
   * Sets the name function and the hash, then returns addLevel1 as the next stage. The frame has
   * no record of its own and only links addName and addLevel1 to the ring frame.
   */
  private Clos addLevel0(Env outer,Word domain) {
    Env frame = new Env(null,outer);
    EnvRecord outerRec = outer.level();
    callWithClos(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")),domain,new Clos(frame,addNameFn));
    // The hash is folded from the inside out: start with 642384970, combine the hash of R, then
    // PR, then Q, then PQ, each placed as the left operand. Equal argument hashes therefore give
    // an equal domain hash.
    callWithInt(Clos.fromValue(Globals.getGlobal("domainAddHash!")),domain,foamj.Math.hashCombine(callForInt(Clos.fromValue(Globals.getGlobal("domainHash!")),Word.U.fromValue(outerRec.getField(3,"PQ"))),foamj.Math.hashCombine(callForInt(Clos.fromValue(Globals.getGlobal("domainHash!")),Word.U.fromValue(outerRec.getField(2,"Q"))),foamj.Math.hashCombine(callForInt(Clos.fromValue(Globals.getGlobal("domainHash!")),Word.U.fromValue(outerRec.getField(1,"PR"))),foamj.Math.hashCombine(callForInt(Clos.fromValue(Globals.getGlobal("domainHash!")),Word.U.fromValue(outerRec.getField(0,"R"))),642384970)))));
    // addLevel1 runs with this frame as its parent, so it finds the ring frame one level up and
    // the init frame two levels up.
    return new Clos(frame,addLevel1Fn);
  }

  private Fn addNameFn = new Fn("C3_addNameFn") { public Value ocall(Env env,Value... vals) {
    Word ret=addName(env);
    return (Value)ret;
  }};

  /**
   * Builds the domain name from five parts: the constructor name, then domainName of R, PR, Q and
   * PQ in that order, joined by namePartConcat with false and the sized array.
   */
  private Word addName(Env outer) {
    Word[] nameParts;
    Record nameRecord;
    // outer is the empty frame made by addLevel0, so the arguments sit one level up.
    Env ringFrame = outer.parent();
    EnvRecord ringRec = ringFrame.level();
    nameParts = new Word[5];
    nameParts[ 0 ] = callWithChars(Clos.fromValue(Globals.getGlobal("namePartFrString")),"UnivariateFreeRingOverFraction\0".toCharArray());
    nameParts[ 1 ] = callWith1(Clos.fromValue(Globals.getGlobal("domainName")),Word.U.fromValue(ringRec.getField(0,"R")));
    nameParts[ 2 ] = callWith1(Clos.fromValue(Globals.getGlobal("domainName")),Word.U.fromValue(ringRec.getField(1,"PR")));
    nameParts[ 3 ] = callWith1(Clos.fromValue(Globals.getGlobal("domainName")),Word.U.fromValue(ringRec.getField(2,"Q")));
    nameParts[ 4 ] = callWith1(Clos.fromValue(Globals.getGlobal("domainName")),Word.U.fromValue(ringRec.getField(3,"PQ")));
    nameRecord = new Record(SIZED_ARRAY_FORMAT);
    nameRecord.setField( 0, "size", Value.U.fromSInt( 5 ) );
    nameRecord.setField( 1, "values", Value.U.fromArray( nameParts ) );
    return callWithBoolRec(Clos.fromValue(Globals.getGlobal("namePartConcat")),false,nameRecord);
  }

  private Fn addLevel1Fn = new Fn("C4_addLevel1") { public Value ocall(Env env,Value... vals) {
    Word ret=addLevel1(env,Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
    return (Value)ret;
  }};

  /**
   * Fills the 30-slot frame that every exported operation reads, registers the export table and
   * the defaults, and returns the same domain. normalize and makeIntegralBy are local only when Q
   * passes the corresponding export test.
   */
  private Word addLevel1(Env outer,Word domain,Word hashcode) {
    int hash7 = 0;
    int hash8 = 0;
    int hash9 = 0;
    int hash10 = 0;
    int hash11 = 0;
    int hash12 = 0;
    int hash13 = 0;
    int hash14 = 0;
    int hash15 = 0;
    int hash16 = 0;
    int hash17 = 0;
    int hash18 = 0;
    int hash20 = 0;
    int hash21 = 0;
    int hash22 = 0;
    int hash23 = 0;
    int hash24 = 0;
    int hash26 = 0;
    int hash28 = 0;
    int hash29 = 0;
    int hash31 = 0;
    int hash32 = 0;
    int hash33 = 0;
    int hash34 = 0;
    int hash35 = 0;
    Word qWord;
    Word qWord2 = null;
    Clos normalizeClos = null;
    boolean normalizeDone;
    Word dispatch;
    Clos makeIntegralByClos = null;
    Record codesRecord, hashesRecord, fnsRecord;
    // Frame chain: outer is addLevel0's empty frame, its parent is the ring frame, and that
    // frame's parent is the init frame.
    Env ringFrame = outer.parent();
    Env initFrame = ringFrame.parent();
    // Slots 0 to 4 hold this domain's operations (makeIntegralBy, makeIntegral, normalize,
    // makeRational, *). Slots 5 to 11 are imports from Q, 12 to 18 imports from PR, 19 to 22
    // imports from PQ, and 26, 27 and 29 imports from R. Slots 23, 24, 25 and 28 hold the domains
    // PQ, PR, Q and R that the lookups use.
    Env frame = new Env(new EnvRecord(ADD_LEVEL_FORMAT),outer);
    EnvRecord frameRec = frame.level();
    EnvRecord ringRec = ringFrame.level();
    EnvRecord initRec = initFrame.level();
    // Five export entries in the order *, makeRational, makeIntegral, normalize, makeIntegralBy;
    // entries 3 and 4 are written only when the local definitions are chosen below.
    Word[] exportCodes = new Word[5];
    Word[] exportHashes = new Word[5];
    Word[] exportFns = new Word[5];
    // The dispatch value is used for the defaults and for the fallback lookups of normalize and
    // makeIntegralBy.
    dispatch=callWith1(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")),domain);
    // These closures share this frame, so when they run they see every slot filled later in this
    // method.
    frameRec.setField(4, "*", new Clos(frame,timesFn) );
    frameRec.setField(3, "makeRational", new Clos(frame,makeRationalFn) );
    frameRec.setField(1, "makeIntegral", new Clos(frame,makeIntegralFn) );
    // The closures are made up front but are stored in slots only if the export tests below choose
    // them.
    normalizeClos=new Clos(frame,normalizeFn);
    normalizeDone=false;
    makeIntegralByClos=new Clos(frame,makeIntegralByFn);
    // Each argument's hash is read once. The combined hashN values below are the hashes passed
    // with each export code in the lookups and in the export table.
    hash35=callForInt(Clos.fromValue(Globals.getGlobal("domainHash!")),Word.U.fromValue(ringRec.getField(2,"Q")));
    hash34=callForInt(Clos.fromValue(Globals.getGlobal("domainHash!")),Word.U.fromValue(ringRec.getField(0,"R")));
    hash33=callForInt(Clos.fromValue(Globals.getGlobal("domainHash!")),Word.U.fromValue(ringRec.getField(1,"PR")));
    hash32=callForInt(Clos.fromValue(Globals.getGlobal("domainHash!")),Word.U.fromValue(ringRec.getField(3,"PQ")));
    int hash48=foamj.Math.hashCombine(hash33,51489085);
    int hash50=foamj.Math.hashCombine(32236,hash48);
    int hash42=hash50;
    hash7=foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,foamj.Math.hashCombine(hash34,697326103)),83976792),hash42);
    int hash47=foamj.Math.hashCombine(hash34,51489085);
    hash8=foamj.Math.hashCombine(hash35,foamj.Math.hashCombine(32236,foamj.Math.hashCombine(hash35,hash47)));
    int hash40=foamj.Math.hashCombine(hash32,51489085);
    hash9=foamj.Math.hashCombine(hash32,foamj.Math.hashCombine(32236,foamj.Math.hashCombine(857429164,foamj.Math.hashCombine(hash35,hash40))));
    int hash49=foamj.Math.hashCombine(hash35,51489085);
    hash10=foamj.Math.hashCombine(hash32,foamj.Math.hashCombine(32236,foamj.Math.hashCombine(hash33,hash49)));
    hash11=foamj.Math.hashCombine(hash35,foamj.Math.hashCombine(32236,hash47));
    hash42=hash50;
    hash12=foamj.Math.hashCombine(hash32,hash42);
    int hash46=foamj.Math.hashCombine(32236,hash49);
    hash13=foamj.Math.hashCombine(hash34,hash46);
    int hash36=foamj.Math.hashCombine(hash34,144194112);
    hash14=foamj.Math.hashCombine(hash34,foamj.Math.hashCombine(32236,foamj.Math.hashCombine(hash36,51489085)));
    int hash43=foamj.Math.hashCombine(hash34,hash47);
    int hash44=foamj.Math.hashCombine(32236,hash43);
    hash15=foamj.Math.hashCombine(hash34,hash44);
    int hash41=foamj.Math.hashCombine(32236,hash40);
    hash16=foamj.Math.hashCombine(foamj.Math.hashCombine(foamj.Math.hashCombine(857429164,foamj.Math.hashCombine(hash35,697326103)),83976792),hash41);
    hash17=foamj.Math.hashCombine(hash33,foamj.Math.hashCombine(32236,foamj.Math.hashCombine(857429164,foamj.Math.hashCombine(hash34,hash48))));
    hash18=foamj.Math.hashCombine(hash33,foamj.Math.hashCombine(hash34,hash41));
    int hash37=foamj.Math.hashCombine(hash34,929695118);
    hash20=foamj.Math.hashCombine(740244383,hash42);
    int hash45=foamj.Math.hashCombine(hash34,hash42);
    hash21=foamj.Math.hashCombine(857429164,hash42);
    hash22=foamj.Math.hashCombine(hash32,512110924);
    hash23=foamj.Math.hashCombine(hash33,hash42);
    hash24=foamj.Math.hashCombine(hash35,hash44);
    hash26=foamj.Math.hashCombine(hash32,hash45);
    int hash38=foamj.Math.hashCombine(hash34,769900074);
    hash28=foamj.Math.hashCombine(857429164,hash46);
    hash29=foamj.Math.hashCombine(hash35,foamj.Math.hashCombine(32236,foamj.Math.hashCombine(857429164,hash49)));
    hash31=foamj.Math.hashCombine(hash33,foamj.Math.hashCombine(857429164,hash41));
    codesRecord = new Record(WORD_ARRAY_FORMAT);
    codesRecord.setField( 0, "size", Value.U.fromSInt( 5 ) );
    codesRecord.setField( 1, "nsize", Value.U.fromSInt( 5 ) );
    codesRecord.setField( 2, "values", (Value) Word.U.fromArray( exportCodes ) );
    hashesRecord = new Record(WORD_ARRAY_FORMAT);
    hashesRecord.setField( 0, "size", Value.U.fromSInt( 5 ) );
    hashesRecord.setField( 1, "nsize", Value.U.fromSInt( 5 ) );
    hashesRecord.setField( 2, "values", (Value) Word.U.fromArray( exportHashes ) );
    fnsRecord = new Record(WORD_ARRAY_FORMAT);
    fnsRecord.setField( 0, "size", Value.U.fromSInt( 5 ) );
    fnsRecord.setField( 1, "nsize", Value.U.fromSInt( 5 ) );
    fnsRecord.setField( 2, "values", (Value) Word.U.fromArray( exportFns ) );
    // The three record arrays are handed over before their entries are written; the entries are
    // filled later in this method.
    callVoidWithRecs(Clos.fromValue(Globals.getGlobal("domainAddExports!")),domain,codesRecord,hashesRecord,fnsRecord);
    // Defaults come from LinearCombinationFraction applied to the same four arguments, called
    // through the lazy handle in init slot 0; the first such call in the program runs that
    // handle's getter.
    callWith3(Clos.fromValue(Globals.getGlobal("domainAddDefaults!")),domain,callWith4(Clos.fromValue(initRec.getField(0,"LinearCombinationFraction")),Word.U.fromValue(ringRec.getField(0,"R")),Word.U.fromValue(ringRec.getField(1,"PR")),Word.U.fromValue(ringRec.getField(2,"Q")),Word.U.fromValue(ringRec.getField(3,"PQ"))),dispatch);
    frameRec.setField( 23, "dom", (Value) Word.U.fromValue(ringRec.getField(3,"PQ")) );
    // Slot 23 must already hold PQ for this read. PQ's zero is kept as a lazy import and forced
    // with lazyForceImport where it is used.
    frameRec.setField( 19, "0", (Value) callWithInts(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),Word.U.fromValue(frameRec.getField(23,"dom")),200089,hash32) );
    frameRec.setField( 24, "dom", (Value) Word.U.fromValue(ringRec.getField(1,"PR")) );
    // The generator is wrapped by lazyFnGetter, so the export is fetched on the first call through
    // slot 18, and the slot's closure then runs the fetched generator directly.
    frameRec.setField( 18, "generator", lazyFnGetter(initFrame,callWithInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),Word.U.fromValue(frameRec.getField(24,"dom")),113320568,hash7)) );
    frameRec.setField( 25, "dom", (Value) Word.U.fromValue(ringRec.getField(2,"Q")) );
    // The stdGet… adapters turn a delayed export into a callable closure with the argument and
    // result shape named in the global.
    frameRec.setField( 5, "*", callForClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),callWithInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),Word.U.fromValue(frameRec.getField(25,"dom")),200083,hash8)) );
    frameRec.setField( 20, "add!", callForClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")),callWithInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),Word.U.fromValue(frameRec.getField(23,"dom")),362430958,hash9)) );
    exportCodes[0]=Word.U.fromSInt(200083);
    exportHashes[0]=Word.U.fromSInt(hash10);
    // Export 0 is the local * closure from slot 4, so slot 4 must be set before this read.
    exportFns[0]=Word.U.fromClos(Clos.fromValue(frameRec.getField(4,"*")));
    frameRec.setField( 6, "coerce", callForClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),callWithInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),Word.U.fromValue(frameRec.getField(25,"dom")),770345191,hash11)) );
    exportCodes[1]=Word.U.fromSInt(759570372);
    exportHashes[1]=Word.U.fromSInt(hash12);
    exportFns[1]=Word.U.fromClos(Clos.fromValue(frameRec.getField(3,"makeRational")));
    frameRec.setField( 7, "denominator", callForClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),callWithInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),Word.U.fromValue(frameRec.getField(25,"dom")),858535459,hash13)) );
    // R must be in slot 28 before the reads of R's one, times! and lcm that follow.
    frameRec.setField( 28, "dom", (Value) Word.U.fromValue(ringRec.getField(0,"R")) );
    frameRec.setField( 26, "1", (Value) callWithInts(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),Word.U.fromValue(frameRec.getField(28,"dom")),200090,hash34) );
    frameRec.setField( 27, "times!", callForClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),callWithInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),Word.U.fromValue(frameRec.getField(28,"dom")),232281017,hash15)) );
    frameRec.setField( 22, "generator", lazyFnGetter(initFrame,callWithInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),Word.U.fromValue(frameRec.getField(23,"dom")),113320568,hash16)) );
    frameRec.setField( 29, "lcm", callForClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),callWithInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),Word.U.fromValue(frameRec.getField(28,"dom")),318395767,hash14)) );
    frameRec.setField( 12, "0", (Value) callWithInts(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),Word.U.fromValue(frameRec.getField(24,"dom")),200089,hash33) );
    frameRec.setField( 8, "numerator", callForClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),callWithInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),Word.U.fromValue(frameRec.getField(25,"dom")),1000562318,hash13)) );
    frameRec.setField( 16, "add!", callForClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordWordRetWord0")),callWithInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),Word.U.fromValue(frameRec.getField(24,"dom")),362430958,hash17)) );
    exportCodes[2]=Word.U.fromSInt(575795392);
    exportHashes[2]=Word.U.fromSInt(hash18);
    // Export 2 reads slot 1, set near the top of this method.
    exportFns[2]=Word.U.fromClos(Clos.fromValue(frameRec.getField(1,"makeIntegral")));
    frameRec.setField( 13, "zero?", callForClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),callWithInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),Word.U.fromValue(frameRec.getField(24,"dom")),206475020,hash20)) );
    frameRec.setField( 14, "leadingCoefficient", callForClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),callWithInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),Word.U.fromValue(frameRec.getField(24,"dom")),116128661,hash45)) );
    frameRec.setField( 17, "degree", callForClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),callWithInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),Word.U.fromValue(frameRec.getField(24,"dom")),567171042,hash21)) );
    frameRec.setField( 21, "monomial", callForClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),callWithInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),Word.U.fromValue(frameRec.getField(23,"dom")),362683300,hash22)) );
    frameRec.setField( 15, "reductum", callForClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),callWithInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),Word.U.fromValue(frameRec.getField(24,"dom")),19631281,hash23)) );
    frameRec.setField( 11, "/", callForClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),callWithInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),Word.U.fromValue(frameRec.getField(25,"dom")),200088,hash24)) );
    qWord=Word.U.fromValue(ringRec.getField(2,"Q"));
    // normalize and makeIntegralBy are defined locally only when Q has the tested export;
    // otherwise they are taken from the dispatch domain.
    int state=-1;
    while(true) {
      switch (state) {
        case 1:
          // order and shift are fetched on every path; the local makeIntegralBy reads slots 9 and
          // 10.
          frameRec.setField( 9, "order", callForClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),callWithInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),Word.U.fromValue(frameRec.getField(25,"dom")),155562025,hash28)) );
          frameRec.setField( 10, "shift", callForClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),callWithInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),Word.U.fromValue(frameRec.getField(25,"dom")),375083307,hash29)) );
          qWord2=Word.U.fromValue(ringRec.getField(2,"Q"));
          // Uses the same export code as the normalize test but hash38 in place of hash37.
          if (callForBool(Clos.fromValue(Globals.getGlobal("domainTestExport!")),qWord2,51482908,hash38)) { state=2; break; }
          // Takes makeIntegralBy from the dispatch domain and falls into case 3 without writing
          // export entry 4.
          frameRec.setField( 0, "makeIntegralBy", callForClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetNOp2")),callWithInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),dispatch,396190541,hash31)) );
        case 3:
          // normalizeDone is true only if case 0 ran, in which case slot 2 already holds the local
          // closure.
          if (normalizeDone) { state=4; break; }
          frameRec.setField( 2, "normalize", callForClos(Clos.fromValue(Globals.getGlobal("stdGetWordRetNOp2")),callWithInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),dispatch,683812482,hash26)) );
        case 4:
          return domain;
        case 2:
          frameRec.setField( 0, "makeIntegralBy", makeIntegralByClos );
          exportCodes[4]=Word.U.fromSInt(396190541);
          exportHashes[4]=Word.U.fromSInt(hash31);
          exportFns[4]=Word.U.fromClos(Clos.fromValue(frameRec.getField(0,"makeIntegralBy")));
          state=3;
          break;
        case 0:
          normalizeDone=true;
          frameRec.setField( 2, "normalize", normalizeClos );
          exportCodes[3]=Word.U.fromSInt(683812482);
          exportHashes[3]=Word.U.fromSInt(hash26);
          exportFns[3]=Word.U.fromClos(Clos.fromValue(frameRec.getField(2,"normalize")));
          state=1;
          break;
        case -1:
          // Success leads to case 0, which installs the local normalize and then continues to case
          // 1.
          if (callForBool(Clos.fromValue(Globals.getGlobal("domainTestExport!")),qWord,51482908,hash37)) { state=0; break; }
          state=1;
      }
    }
  }

  private Fn timesFn = new Fn("C5__STAR_") { public Value ocall(Env env,Value... vals) {
    Word ret=times(env,Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]));
    return (Value)ret;
  }};

  /**
   * Multiplies each coefficient of p by x, using Q's * with the coefficient first, and rebuilds
   * the result in PQ with PQ's add!. For terms (c0,e0),(c1,e1) the result is add!(add!(0, c0*x,
   * e0), c1*x, e1). If p has no terms, the result is PQ's zero.
   */
  private Word times(Env outer,Word x,Word p) {
    Record term = null;
    Word coef = null;
    Word q,exponent;
    MultiRecord gen;
    Clos isDone = null;
    Clos stepper = null;
    Clos valueFn = null;
    Clos boundFn = null;
    EnvRecord outerRec = outer.level();
    q=callWith1(Clos.fromValue(Globals.getGlobal("lazyForceImport")),Word.U.fromValue(outerRec.getField(19,"0")));
    // Calling PR's generator on p yields a closure; calling that closure gives the four generator
    // closures.
    gen=callMulti((Clos)callWith1(Clos.fromValue(outerRec.getField(18,"generator")),p));
    isDone=Clos.fromValue(gen.getField( 0, "done?" ));
    stepper=Clos.fromValue(gen.getField( 1, "step!" ));
    valueFn=Clos.fromValue(gen.getField( 2, "value" ));
    boundFn=Clos.fromValue(gen.getField( 3, "bound" ));
    int state=-1;
    while(true) {
      switch (state) {
        case 1:
          return q;
        case -1:
        case 0:
          // step! runs before each done? check, so a value is read only after a step that did not
          // finish.
          callVoid(stepper);
          if(callWord(isDone).toBool()){ state=1; break; }
          term=(Record)callWord(valueFn);
          coef=Word.U.fromValue(term.getField( 0, "" ));
          exponent=Word.U.fromValue(term.getField( 1, "" ));
          q=callWith3(Clos.fromValue(outerRec.getField(20,"add!")),q,callWith2(Clos.fromValue(outerRec.getField(5,"*")),coef,x),exponent);
          state=0;
      }
    }
  }

  private Fn makeRationalFn = new Fn("C6_makeRational") { public Value ocall(Env env,Value... vals) {
    Word ret=makeRational(env,Word.U.fromValue(vals[0]));
    return (Value)ret;
  }};

  /**
   * Runs the same loop as times but coerces each coefficient into Q instead of multiplying it.
   * Terms (c0,e0),(c1,e1) give add!(add!(0, coerce(c0), e0), coerce(c1), e1) in PQ.
   */
  private Word makeRational(Env outer,Word p) {
    Record term = null;
    Word q;
    Word coef = null;
    Word exponent = null;
    MultiRecord gen;
    Clos isDone = null;
    Clos stepper = null;
    Clos valueFn = null;
    Clos boundFn = null;
    EnvRecord outerRec = outer.level();
    q=callWith1(Clos.fromValue(Globals.getGlobal("lazyForceImport")),Word.U.fromValue(outerRec.getField(19,"0")));
    gen=callMulti((Clos)callWith1(Clos.fromValue(outerRec.getField(18,"generator")),p));
    isDone=Clos.fromValue(gen.getField( 0, "done?" ));
    stepper=Clos.fromValue(gen.getField( 1, "step!" ));
    valueFn=Clos.fromValue(gen.getField( 2, "value" ));
    boundFn=Clos.fromValue(gen.getField( 3, "bound" ));
    int state=-1;
    while(true) {
      switch (state) {
        case 1:
          return q;
        case -1:
        case 0:
          callVoid(stepper);
          if(callWord(isDone).toBool()){ state=1; break; }
          term=(Record)callWord(valueFn);
          coef=Word.U.fromValue(term.getField( 0, "" ));
          exponent=Word.U.fromValue(term.getField( 1, "" ));
          q=callWith3(Clos.fromValue(outerRec.getField(20,"add!")),q,callWith1(Clos.fromValue(outerRec.getField(6,"coerce")),coef),exponent);
          state=0;
      }
    }
  }

  private Fn makeIntegralFn = new Fn("C7_makeIntegral") { public Value ocall(Env env,Value... vals) {
    MultiRecord ret=makeIntegral(env,Word.U.fromValue(vals[0]));
    return ret;
  }};

  /**
   * Runs two passes over p's terms through PQ's generator. The first pass collects the Q
   * denominators of the coefficients into a linked list and reduces them to lcmVal. It uses R's
   * lcm when R passes the export test; otherwise it takes the product, so denominators d1, d2 give
   * times!(times!(1, d1), d2). The second pass adds the numerator of lcmVal*coef at each exponent
   * into PR and returns the pair (lcmVal, q).
   */
  private MultiRecord makeIntegral(Env outer,Word p) {
    Record term = null;
    Record cursor = null;
    Word q = null;
    Word lcmVal = null;
    Word rWord;
    Word coef = null;
    Word exponent = null;
    Word product = null,elt;
    MultiRecord gen;
    Clos isDone = null;
    Clos stepper = null;
    Clos valueFn = null;
    Clos boundFn = null;
    Record prevNode,node = null;
    Clos baseDone = null;
    Clos baseStep = null;
    Clos baseValue = null;
    Clos baseBound = null;
    // outer is addLevel1's frame, its parent is addLevel0's empty frame, and the ring frame
    // holding R is one level above that.
    Env outerFrame = outer.parent();
    Env rootFrame = outerFrame.parent();
    // Slots: 0 holds p, 1 the inner-generator-ready flag, 2 to 5 the inner generator's closures, 6
    // done, 7 whether a value was read, 8 the current denominator, 9 the current term, and 10 and
    // 11 the result pair. The generBase closures share these slots.
    Env frame = new Env(new EnvRecord(MAKE_INTEGRAL_FORMAT),outer);
    EnvRecord frameRec = frame.level();
    EnvRecord outerRec = outer.level();
    EnvRecord rootRec = rootFrame.level();
    frameRec.setField( 0, "p", (Value) p );
    // Slot 1 false and slot 7 zero make the first step! fetch the inner generator, and make bound
    // report -1 until then.
    frameRec.setField( 1, "", Value.U.fromBool(false) );
    frameRec.setField( 7, "", Value.U.fromSInt(0) );
    Word lastNode=null;
    Word listHead=null;
    gen=callMulti(new Clos(frame,generBaseFn));
    baseDone=Clos.fromValue(gen.getField( 0, "done?" ));
    baseStep=Clos.fromValue(gen.getField( 1, "step!" ));
    baseValue=Clos.fromValue(gen.getField( 2, "value" ));
    baseBound=Clos.fromValue(gen.getField( 3, "bound" ));
    int state=-1;
    while(true) {
      switch (state) {
        case -1:
        case 6:
          // collect the denominators into a linked list
          callVoid(baseStep);
          if(callWord(baseDone).toBool()){ state=7; break; }
          elt=callWord(baseValue);
          // lastNode is the tail. A new node is linked after the old tail, and the first node goes
          // instead to case 8, which records it as the head.
          prevNode=(Record)lastNode;
          node=new Record(LIST_NODE_FORMAT);
          node.setField( 0, "elt", (Value) elt );
          node.setField( 1, "next", (Value) null );
          lastNode=Word.U.fromRec(node);
          if(prevNode==null){ state=8; break; }
          prevNode.setField( 1, "next", (Value) Word.U.fromRec(node) );
          state=6;
          break;
        case 0:
          // lcm receives the head node of the list, not a sized array.
          lcmVal=callWith1(Clos.fromValue(outerRec.getField(29,"lcm")),listHead);
          state=1;
          break;
        case 5:
          // The product path joins the lcm path at case 1 with lcmVal set.
          lcmVal=product;
        case 1:
          // The second pass starts from PR's zero.
          q=callWith1(Clos.fromValue(Globals.getGlobal("lazyForceImport")),Word.U.fromValue(outerRec.getField(12,"0")));
          gen=callMulti((Clos)callWith1(Clos.fromValue(outerRec.getField(22,"generator")),Word.U.fromValue(frameRec.getField( 0, "p" ))));
          isDone=Clos.fromValue(gen.getField( 0, "done?" ));
          stepper=Clos.fromValue(gen.getField( 1, "step!" ));
          valueFn=Clos.fromValue(gen.getField( 2, "value" ));
          boundFn=Clos.fromValue(gen.getField( 3, "bound" ));
        case 2:
          callVoid(stepper);
          // The test is the reverse of the first loop: a pending term goes to case 3, and
          // exhaustion builds the result.
          if(!callWord(isDone).toBool()){ state=3; break; }
          frameRec.setField( 10, "", (Value) lcmVal );
          frameRec.setField( 11, "", (Value) q );
          MultiRecord result=new MultiRecord(RESULT_FORMAT);
          result.setField( 0, "", (Value) Word.U.fromValue(frameRec.getField( 10, "" )) );
          result.setField( 1, "", (Value) Word.U.fromValue(frameRec.getField( 11, "" )) );
          return result;
        case 3:
          term=(Record)callWord(valueFn);
          coef=Word.U.fromValue(term.getField( 0, "" ));
          exponent=Word.U.fromValue(term.getField( 1, "" ));
          // Each coefficient is scaled by lcmVal with Q's *, its numerator is taken with Q's
          // numerator, and the result is added at the same exponent into PR with PR's add!.
          q=callWith3(Clos.fromValue(outerRec.getField(16,"add!")),q,callWith1(Clos.fromValue(outerRec.getField(8,"numerator")),callWith2(Clos.fromValue(outerRec.getField(5,"*")),lcmVal,coef)),exponent);
          state=2;
          break;
        case 7:
          rWord=Word.U.fromValue(rootRec.getField(0,"R"));
          // The export test on R uses the fixed hash 108886295 and not one of the values computed
          // in addLevel1; on success, case 0 uses R's lcm from slot 29.
          if(callForBool(Clos.fromValue(Globals.getGlobal("domainTestExport!")),rWord,51482908,108886295)){ state=0; break; }
          // no lcm available: multiply all denominators together
          cursor=(Record)listHead;
          // The product starts at R's one, so an empty list, meaning p has no terms, gives lcmVal
          // equal to one.
          product=callWith1(Clos.fromValue(Globals.getGlobal("lazyForceImport")),Word.U.fromValue(outerRec.getField(26,"1")));
        case 4:
          if(cursor==null){ state=5; break; }
          product=callWith2(Clos.fromValue(outerRec.getField(27,"times!")),product,Word.U.fromValue(cursor.getField( 0, "elt" )));
          cursor=(Record)Word.U.fromValue(cursor.getField( 1, "next" ));
          state=4;
          break;
        case 8:
          // The head is set once, from the first node; later nodes only extend the tail.
          listHead=Word.U.fromRec(node);
          state=6;
      }
    }
  }

  private Fn generBaseFn = new Fn("C8_generBaseFn") { public Value ocall(Env env,Value... vals) {
    MultiRecord ret=generBase(env);
    return ret;
  }};

  /**
   * Returns four closures over one empty frame whose parent is makeIntegral's frame. All of their
   * state lives in that parent's slots, so each makeIntegral call has its own generator.
   */
  private MultiRecord generBase(Env outer) {
    Env frame = new Env(null,outer);
    MultiRecord gen = new MultiRecord(GENERATOR_FORMAT);
    gen.setField( 0, "done?", new Clos(frame,generDoneFn) );
    gen.setField( 1, "step!", new Clos(frame,generStepperFn) );
    gen.setField( 2, "value", new Clos(frame,generValueFn) );
    gen.setField( 3, "bound", new Clos(frame,generBoundFn) );
    return gen;
  }

  private Fn generStepperFn = new Fn("C9_generStepper") { public Value ocall(Env env,Value... vals) {
    generStepper(env);
    return null;
  }};

  /**
   * On the first call, when slot 7 is zero, fetches PQ's generator over p and stores its closures
   * in slots 2 to 5. Each call then steps that generator once. When the generator is exhausted,
   * slot 6 is set true; otherwise the term and its Q denominator are stored in slots 9 and 8.
   */
  private void generStepper(Env outer) {
    Record term = null;
    Word denom = null;
    Clos isDone = null;
    Clos stepper = null;
    Clos valueFn = null;
    Clos boundFn = null;
    // outer is generBase's empty frame, genFrame is makeIntegral's frame, and rootFrame is
    // addLevel1's frame, which holds the imports.
    Env genFrame = outer.parent();
    Env rootFrame = genFrame.parent();
    EnvRecord genRec = genFrame.level();
    EnvRecord rootRec = rootFrame.level();
    int state=-1;
    while(true) {
      switch (state) {
        case -1:
          // Slot 7 becomes 1 only after a value is read, and from then on every call goes straight
          // to case 1.
          state=(genRec.getField(7,"").toSInt()==0?0:1);
          break;
        case 2:
          genRec.setField( 6, "", Value.U.fromBool(true) );
          return;
        case 0:
          genRec.setField( 6, "", Value.U.fromBool(false) );
          MultiRecord gen=callMulti((Clos)callWith1(Clos.fromValue(rootRec.getField(22,"generator")),Word.U.fromValue(genRec.getField( 0, "p" ))));
          isDone=Clos.fromValue(gen.getField( 0, "done?" ));
          stepper=Clos.fromValue(gen.getField( 1, "step!" ));
          valueFn=Clos.fromValue(gen.getField( 2, "value" ));
          boundFn=Clos.fromValue(gen.getField( 3, "bound" ));
          genRec.setField( 1, "", Value.U.fromBool(true) );
          genRec.setField( 2, "", isDone );
          genRec.setField( 3, "", stepper );
          genRec.setField( 4, "", valueFn );
          genRec.setField( 5, "", boundFn );
        case 1:
          callVoid(Clos.fromValue(genRec.getField( 3, "" )));
          // Exhaustion returns with slot 6 true and leaves slot 8 holding the previous
          // denominator.
          if(callWord(Clos.fromValue(genRec.getField( 2, "" ))).toBool()){ state=2; break; }
          genRec.setField( 9, "term", (Value) callWord(Clos.fromValue(genRec.getField( 4, "" ))) );
          genRec.setField( 7, "", Value.U.fromSInt(1) );
          term=(Record)Word.U.fromValue(genRec.getField( 9, "term" ));
          // Field 0 of the term is the coefficient, and its denominator is taken with Q's
          // denominator from slot 7.
          denom=callWith1(Clos.fromValue(rootRec.getField(7,"denominator")),Word.U.fromValue(term.getField( 0, "" )));
          genRec.setField( 8, "", (Value) denom );
          return;
      }
    }
  }

  private Fn generDoneFn = new Fn("C10_generDone_QMARK_") { public Value ocall(Env env,Value... vals) {
    boolean ret=generDone(env);
    return Value.U.fromBool(ret);
  }};

  /**
   * Reads the flag that generStepper writes; it reflects the state after the most recent step!.
   */
  private boolean generDone(Env outer) {
    Env genFrame = outer.parent();
    EnvRecord genRec = genFrame.level();
    return (genRec.getField(6,"").toBool());
  }

  private Fn generValueFn = new Fn("C11_generValue") { public Value ocall(Env env,Value... vals) {
    Word ret=generValue(env);
    return (Value)ret;
  }};

  /**
   * Returns the denominator stored by the last step that found a term.
   */
  private Word generValue(Env outer) {
    Env genFrame = outer.parent();
    EnvRecord genRec = genFrame.level();
    return Word.U.fromValue(genRec.getField(8,""));
  }

  private Fn generBoundFn = new Fn("C12_generBound") { public Value ocall(Env env,Value... vals) {
    int ret=generBound(env);
    return Value.U.fromSInt(ret);
  }};

  /**
   * Reports -1 until the inner generator exists, and afterwards reports the inner bound with any
   * negative value mapped to -1. An inner bound of 4 gives 4, and -5 gives -1.
   */
  private int generBound(Env outer) {
    int result = 0;
    int bound = 0;
    Env genFrame = outer.parent();
    EnvRecord genRec = genFrame.level();
    int state=-1;
    while(true) {
      switch (state) {
        case 3:
          bound=callInt(Clos.fromValue(genRec.getField(5,"")));
          if(bound<0){ state=0; break; }
          result=bound;
        case 1:
          return result;
        case 0:
          result=-1;
          state=1;
          break;
        case -1:
          if(!(genRec.getField( 1, "" )).toBool()){ state=0; break; }
          state=3;
      }
    }
  }

  private Fn normalizeFn = new Fn("C13_normalize") { public Value ocall(Env env,Value... vals) {
    MultiRecord ret=normalize(env,Word.U.fromValue(vals[0]));
    return ret;
  }};

  /**
   * Splits p into a leading coefficient and a rest. A zero p gives (R's one, PQ's zero). Otherwise
   * lead is p's leading coefficient, and q starts as PQ's monomial of p's degree. Each reductum
   * term (c, e) then adds c / lead at exponent e with PQ's add!, and the result is (lead, q).
   */
  private MultiRecord normalize(Env outer,Word p) {
    Record term = null;
    Word resultUnit = null,resultQ = null;
    Word q = null;
    Word lead = null;
    Word coef = null;
    Word exponent = null;
    Word one,zero;
    MultiRecord gen;
    Clos isDone = null;
    Clos stepper = null;
    Clos valueFn = null;
    Clos boundFn = null;
    EnvRecord outerRec = outer.level();
    int state=-1;
    while(true) {
      switch (state) {
        case 3:
          resultUnit=lead;
          resultQ=q;
        case 1:
          MultiRecord result=new MultiRecord(RESULT_FORMAT);
          result.setField( 0, "", (Value) resultUnit );
          result.setField( 1, "", (Value) resultQ );
          return result;
        case 0:
          one=callWith1(Clos.fromValue(Globals.getGlobal("lazyForceImport")),Word.U.fromValue(outerRec.getField(26,"1")));
          zero=callWith1(Clos.fromValue(Globals.getGlobal("lazyForceImport")),Word.U.fromValue(outerRec.getField(19,"0")));
          resultUnit=one;
          resultQ=zero;
          state=1;
          break;
        case -1:
          // zero?, leadingCoefficient, degree and reductum all come from PR, so p is a PR value.
          if(callWith1(Clos.fromValue(outerRec.getField(13,"zero?")),p).toBool()){ state=0; break; }
          lead=callWith1(Clos.fromValue(outerRec.getField(14,"leadingCoefficient")),p);
          q=callWith1(Clos.fromValue(outerRec.getField(21,"monomial")),callWith1(Clos.fromValue(outerRec.getField(17,"degree")),p));
          // Only the reductum is iterated; the leading term is represented by the monomial already
          // in q.
          gen=callMulti((Clos)callWith1(Clos.fromValue(outerRec.getField(18,"generator")),callWith1(Clos.fromValue(outerRec.getField(15,"reductum")),p)));
          isDone=Clos.fromValue(gen.getField( 0, "done?" ));
          stepper=Clos.fromValue(gen.getField( 1, "step!" ));
          valueFn=Clos.fromValue(gen.getField( 2, "value" ));
          boundFn=Clos.fromValue(gen.getField( 3, "bound" ));
        case 2:
          callVoid(stepper);
          if(callWord(isDone).toBool()){ state=3; break; }
          term=(Record)callWord(valueFn);
          coef=Word.U.fromValue(term.getField( 0, "" ));
          exponent=Word.U.fromValue(term.getField( 1, "" ));
          // Q's / divides each coefficient by lead.
          q=callWith3(Clos.fromValue(outerRec.getField(20,"add!")),q,callWith2(Clos.fromValue(outerRec.getField(11,"/")),coef,lead),exponent);
          state=2;
      }
    }
  }

  private Fn makeIntegralByFn = new Fn("C14_makeIntegralBy") { public Value ocall(Env env,Value... vals) {
    MultiRecord ret=makeIntegralBy(env,Word.U.fromValue(vals[0]));
    return ret;
  }};

  /**
   * Runs two passes over PQ's generator on p. The first sets mu to the smallest Q order among the
   * coefficients, starting from zero, so mu is never positive; orders 2, -3, 1 give mu 0, then -3,
   * then -3. The second pass shifts each coefficient by -mu, here 3, takes its numerator and adds
   * it at the same position into PR. The result is (mu, q).
   */
  private MultiRecord makeIntegralBy(Env outer,Word p) {
    BigInteger mu;
    BigInteger m = null;
    Record term = null;
    Record term2 = null;
    Word q = null;
    Word deg = null;
    Word coef = null;
    Word tail;
    MultiRecord gen;
    Clos isDone = null;
    Clos stepper = null;
    Clos valueFn = null;
    Clos boundFn = null;
    Clos isDone2 = null;
    Clos stepper2 = null;
    Clos valueFn2 = null;
    Clos boundFn2 = null;
    EnvRecord outerRec = outer.level();
    mu=BigInteger.ZERO;
    gen=callMulti((Clos)callWith1(Clos.fromValue(outerRec.getField(22,"generator")),p));
    isDone=Clos.fromValue(gen.getField( 0, "done?" ));
    stepper=Clos.fromValue(gen.getField( 1, "step!" ));
    valueFn=Clos.fromValue(gen.getField( 2, "value" ));
    boundFn=Clos.fromValue(gen.getField( 3, "bound" ));
    int state=-1;
    while(true) {
      switch (state) {
        case -1:
        case 0:
          // find the smallest order among the coefficients
          callVoid(stepper);
          if(callWord(isDone).toBool()){ state=1; break; }
          term=(Record)callWord(valueFn);
          deg=Word.U.fromValue(term.getField( 0, "" ));
          // Field 0 of the term is the coefficient, despite the local name, and its Q order is
          // held as a BigInteger for the comparison.
          m=callWith1(Clos.fromValue(outerRec.getField(9,"order")),deg).toBInt();
          // Only a strictly smaller order replaces mu, so equal orders and non-negative orders
          // leave it unchanged.
          if(!foamj.Math.lt(m,mu)){ state=0; break; }
          mu=m;
          state=0;
          break;
        case 1:
          q=callWith1(Clos.fromValue(Globals.getGlobal("lazyForceImport")),Word.U.fromValue(outerRec.getField(12,"0")));
          gen=callMulti((Clos)callWith1(Clos.fromValue(outerRec.getField(22,"generator")),p));
          isDone2=Clos.fromValue(gen.getField( 0, "done?" ));
          stepper2=Clos.fromValue(gen.getField( 1, "step!" ));
          valueFn2=Clos.fromValue(gen.getField( 2, "value" ));
          boundFn2=Clos.fromValue(gen.getField( 3, "bound" ));
        case 2:
          callVoid(stepper2);
          if(!callWord(isDone2).toBool()){ state=3; break; }
          MultiRecord result=new MultiRecord(RESULT_FORMAT);
          result.setField( 0, "", (Value) Word.U.fromBInt(mu) );
          result.setField( 1, "", (Value) q );
          return result;
        case 3:
          term2=(Record)callWord(valueFn2);
          coef=Word.U.fromValue(term2.getField( 0, "" ));
          tail=Word.U.fromValue(term2.getField( 1, "" ));
          // Shifting by mu.negate() is a shift by 0 when every order is non-negative.
          q=callWith3(Clos.fromValue(outerRec.getField(16,"add!")),q,callWith1(Clos.fromValue(outerRec.getField(8,"numerator")),callWith2(Clos.fromValue(outerRec.getField(10,"shift")),coef,Word.U.fromBInt(mu.negate()))),tail);
          state=2;
      }
    }
  }

  private Fn lazyFnGetterFn = new Fn("C15_lazyFnGetter") { public Value ocall(Env env,Value... vals) {
    Clos ret=lazyFnGetter(env,Word.U.fromValue(vals[0]));
    return ret;
  }};

  /**
   * Wraps a getter in a one-argument closure that replaces itself. Slots hold the getter, a forced
   * flag and the self closure that is returned. The frame info holds a lazyGetter2 closure that
   * can force the getter without making a call.
   */
  private Clos lazyFnGetter(Env outer,Word init) {
    Env frame = new Env(new EnvRecord(LAZY_FORMAT),outer);
    EnvRecord frameRec = frame.level();
    frameRec.setField( 0, "getter", (Clos) init );
    frameRec.setField( 1, "flag", Value.U.fromBool(false) );
    frameRec.setField( 2, "self", new Clos(frame,lazyGetterFn) );
    frame.setInfo(Word.U.fromClos(new Clos(frame,lazyGetter2Fn)));
    return Clos.fromValue(frameRec.getField( 2, "self" ));
  }

  private Fn lazyGetterFn = new Fn("C16_lazyGetter") { public Value ocall(Env env,Value... vals) {
    Clos ret=lazyGetter(env,Word.U.fromValue(vals[0]));
    return ret;
  }};

  // On first call, replaces itself with the closure produced by the getter, then forwards the call.
  private Clos lazyGetter(Env frame,Word a) {
    Clos fn = null;
    EnvRecord frameRec = frame.level();
    int state=-1;
    while(true) {
      switch (state) {
        case 0:
          // After forcing, self carries the fetched program and environment, so this call forwards
          // to it; later calls of self go there without entering lazyGetter again.
          return callForClos(Clos.fromValue(frameRec.getField(2,"self")),a);
        case -1:
          if((frameRec.getField( 1, "flag" )).toBool()){ state=0; break; }
          fn=(Clos)callWord(Clos.fromValue(frameRec.getField(0,"getter")));
          // The existing self closure is updated in place rather than replaced, so every holder of
          // the closure returned from lazyFnGetter sees the change.
          Clos.fromValue(frameRec.getField(2,"self")).setEnv(fn.getEnv());
          Clos.fromValue(frameRec.getField(2,"self")).setProg(fn.getProg());
          frameRec.setField( 1, "flag", Value.U.fromBool(true) );
          state=0;
      }
    }
  }

  private Fn lazyGetter2Fn = new Fn("C17_lazyGetter2") { public Value ocall(Env env,Value... vals) {
    lazyGetter2(env);
    return null;
  }};

  /**
   * Forces the getter without calling the result: it rewires self as lazyGetter does, then clears
   * the frame info so this forcer is dropped. Once the flag is set, it does nothing.
   */
  private void lazyGetter2(Env frame) {
    Clos fn = null;
    EnvRecord frameRec = frame.level();
    int state=-1;
    while(true) {
      switch (state) {
        case 0:
          return;
        case -1:
          if((frameRec.getField( 1, "flag" )).toBool()){ state=0; break; }
          fn=(Clos)callWord(Clos.fromValue(frameRec.getField(0,"getter")));
          frameRec.setField( 1, "flag", Value.U.fromBool(true) );
          Clos.fromValue(frameRec.getField(2,"self")).setEnv(fn.getEnv());
          Clos.fromValue(frameRec.getField(2,"self")).setProg(fn.getProg());
          frame.setInfo(null);
          state=0;
      }
    }
  }

  private Fn lazyFnGetter2Fn = new Fn("C18_lazyFnGetter") { public Value ocall(Env env,Value... vals) {
    Clos ret=lazyFnGetter2(env,Word.U.fromValue(vals[0]));
    return ret;
  }};

  /**
   * The four-argument counterpart of lazyFnGetter; self runs lazyGetter3, and the frame info again
   * holds a lazyGetter2 forcer.
   */
  private Clos lazyFnGetter2(Env outer,Word init) {
    Env frame = new Env(new EnvRecord(LAZY_FORMAT),outer);
    EnvRecord frameRec = frame.level();
    frameRec.setField( 0, "getter", (Clos) init );
    frameRec.setField( 1, "flag", Value.U.fromBool(false) );
    frameRec.setField( 2, "self", new Clos(frame,lazyGetter3Fn) );
    frame.setInfo(Word.U.fromClos(new Clos(frame,lazyGetter2Fn)));
    return Clos.fromValue(frameRec.getField( 2, "self" ));
  }

  private Fn lazyGetter3Fn = new Fn("C19_lazyGetter") { public Value ocall(Env env,Value... vals) {
    Word ret=lazyGetter3(env,Word.U.fromValue(vals[0]),Word.U.fromValue(vals[1]),Word.U.fromValue(vals[2]),Word.U.fromValue(vals[3]));
    return (Value)ret;
  }};

  /**
   * Same as lazyGetter, but forwards four arguments a, b, c and d to the fetched closure.
   */
  private Word lazyGetter3(Env frame,Word a,Word b,Word c,Word d) {
    Clos fn = null;
    EnvRecord frameRec = frame.level();
    int state=-1;
    while(true) {
      switch (state) {
        case 0:
          return callWith4(Clos.fromValue(frameRec.getField(2,"self")),a,b,c,d);
        case -1:
          if((frameRec.getField( 1, "flag" )).toBool()){ state=0; break; }
          fn=(Clos)callWord(Clos.fromValue(frameRec.getField(0,"getter")));
          Clos.fromValue(frameRec.getField(2,"self")).setEnv(fn.getEnv());
          Clos.fromValue(frameRec.getField(2,"self")).setProg(fn.getProg());
          frameRec.setField( 1, "flag", Value.U.fromBool(true) );
          state=0;
      }
    }
  }

  private Fn lcqotctInitFn = new Fn("C20_sit__lcqotct_MINUS_init") { public Value ocall(Env env,Value... vals) {
    Word ret=lcqotctInit(env,vals[0].toSInt());
    return (Value)ret;
  }};

  /**
   * Loads sit_lcqotct at most once per init frame and then returns the LinearCombinationFraction
   * constructor global, which is read at each call.
   */
  private Word lcqotctInit(Env frame,int idx) {
    EnvRecord frameRec = frame.level();
    int state=-1;
    while(true) {
      switch (state) {
        case 0:
          return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sit_lcqotct_LinearCombinationFraction_629353788")));
        case -1:
          if((frameRec.getField( 2, "" )).toBool()){ state=0; break; }
          // The flag is set before loading, so a call made while loading does not load again.
          frameRec.setField( 2, "", Value.U.fromBool(true) );
          callVoid(lcqotctClos);
          state=0;
      }
    }
  }

  /**
   * Each helper packs its arguments into a Value array for Clos.call and converts the single
   * result; Word arguments are cast to Value directly.
   */
  private static int callInt(Clos _0) { return _0.call( new Value[] { } ).toSInt();}
  private static MultiRecord callMulti(Clos _0) { return _0.call( new Value[] { } ).toMulti();}
  private static Word callWord(Clos _0) { return Word.U.fromValue(_0.call( new Value[] { } ));}
  private static Word callWith2(Clos _0,Word _1,Word _2) {  return Word.U.fromValue(_0.call( new Value[] { (Value)_1,(Value)_2 } ));}
  /**
   * Records are passed as they are and the result is discarded.
   */
  private static void callVoidWithRecs(Clos _0,Word _1,Record _2,Record _3,Record _4) {  _0.call( new Value[] { (Value)_1,_2,_3,_4 } );}
  private static Word callWith4(Clos _0,Word _1,Word _2,Word _3,Word _4) {  return Word.U.fromValue(_0.call( new Value[] { (Value)_1,(Value)_2,(Value)_3,(Value)_4 } ));}
  /**
   * Int arguments are boxed with fromSInt; this form carries a domain, an export code and a hash.
   */
  private static Word callWithInts(Clos _0,Word _1,int _2,int _3) {  return Word.U.fromValue(_0.call( new Value[] { (Value)_1,Value.U.fromSInt(_2),Value.U.fromSInt(_3) } ));}
  private static Clos callForClos(Clos _0,Word _1) { return  Clos.fromValue(_0.call( new Value[] { (Value)_1 } ));}
  private static boolean callForBool(Clos _0,Word _1,int _2,int _3) { return _0.call( new Value[] { (Value)_1,Value.U.fromSInt(_2),Value.U.fromSInt(_3) } ).toBool();}
  private static Word callWithChars(Clos _0,char[] _1) {  return Word.U.fromValue(_0.call( new Value[] { Value.U.fromArray(_1) } ));}
  private static Word callWith1(Clos _0,Word _1) {  return Word.U.fromValue(_0.call( new Value[] { (Value)_1 } ));}
  private static Word callWithBoolRec(Clos _0,boolean _1,Record _2) {  return Word.U.fromValue(_0.call( new Value[] { Value.U.fromBool(_1),_2 } ));}
  private static Word callWithClos(Clos _0,Word _1,Clos _2) { return  Word.U.fromValue(_0.call( new Value[] { (Value)_1,_2 } ));}
  private static int callForInt(Clos _0,Word _1) { return _0.call( new Value[] { (Value)_1 } ).toSInt();}
  private static Word callWithInt(Clos _0,Word _1,int _2) {  return Word.U.fromValue(_0.call( new Value[] { (Value)_1,Value.U.fromSInt(_2) } ));}
  /**
   * The result is read as a multi-value, as the cache check returns two fields.
   */
  private static MultiRecord callForMulti(Clos _0,Word _1,Word _2) {  return _0.call( new Value[] { (Value)_1,(Value)_2 } ).toMulti();}
  private static Word callWithClosOnly(Clos _0,Clos _1) { return  Word.U.fromValue(_0.call( new Value[] { _1 } ));}
  private static Word callWith3(Clos _0,Word _1,Word _2,Word _3) {  return Word.U.fromValue(_0.call( new Value[] { (Value)_1,(Value)_2,(Value)_3 } ));}
  private static Word callWithSInt(Clos _0,int _1) {  return Word.U.fromValue(_0.call( new Value[] { Value.U.fromSInt(_1) } ));}
  /**
   * The result is discarded; this form is used for loaders and generator steps.
   */
  private static void callVoid(Clos _0) {    _0.call( new Value[] { } );}
  private static void callVoidWith2(Clos _0,Word _1,Word _2) {    _0.call( new Value[] { (Value)_1,(Value)_2 } );}
  private static Word callWithClosAndInt(Clos _0,Clos _1,int _2) {  return Word.U.fromValue(_0.call( new Value[] { _1,Value.U.fromSInt(_2) } ));}
}
