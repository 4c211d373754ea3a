/*
 * Registers a "PrimeFieldCategory0" category with the runtime and supplies the closures that build
 * its frame and implement its exports. run() invokes the init closure, whose initialize builds an
 * eight-slot top frame, loads "runtime", registers a string table, and fills lazy slots for
 * FiniteField, SerializableType and AldorInteger plus an "<<" export taken from the integer
 * domain. It then passes primeFieldCategory to categoryMake. When the category is built for a
 * domain %, primeFieldCategory makes a four-slot frame under the top frame and hands eleven
 * exports and two parents to the runtime. It also resolves lift and coerce, which the export
 * closures read from that frame when they are called. The three lazy init closures share load
 * flags in top-frame slots 5 to 7, so each dependency loader runs at most once per top frame.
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

public class sit_prfcat0 implements FoamClass {


  /** Global state */
  private static Format arrayFormat = new Format(3);
  /**
   * Layout of the frame built by primeFieldCategory: slot 0 holds %, 1 lift, 2 coerce, 3 the
   * domain hash of %.
   */
  private static Format categoryFormat = new Format(4);
  /**
   * Top-frame layout: 0 SerializableType, 1 AldorInteger, 2 FiniteField, 3 "<<", 4 dom (a copy of
   * slot 1), 5 to 7 the load flags for sit_integer, alg_ffield and sal_serial.
   */
  private static Format topFormat = new Format(8);

  /** Formats used to represent Aldor unions */
  private static Format tagFormat = new Format(2);

  /** Initialisation functions */
  private Clos  sit_prfcat0_init;
  /**
   * Loader closures are created in the constructor and are only invoked with no arguments, through
   * callVoid.
   */
  private Clos  runtime_init;
  private Clos  sit_integer_init;
  private Clos  alg_ffield_init;
  private Clos  sal_serial_init;

  /** Linkage */
  private FoamContext ctxt;

  /* ----------------------------------------------------------------------
   * Runtime
   * ---------------------------------------------------------------------- */
  public sit_prfcat0(FoamContext _0) {
    // The constructor only creates closures; no module is loaded and no global is touched until
    // run is called.
    ctxt = _0;
    sit_prfcat0_init = new Clos(null, initFn);
    runtime_init = ctxt.createLoadFn("runtime");
    sit_integer_init = ctxt.createLoadFn("sit_integer");
    alg_ffield_init = ctxt.createLoadFn("alg_ffield");
    sal_serial_init = ctxt.createLoadFn("sal_serial");
  }

  /**
   * The init closure was built with a null environment, so the top frame that initialize creates
   * has null as its parent.
   */
  public void run() {
    Clos fn = sit_prfcat0_init;
    Env env = fn.getEnv();
    Value[] vals = new Value[0];
    fn.getProg().ocall(env, vals);
  }

  /* ----------------------------------------------------------------------
   * Main initialisation function
   * ---------------------------------------------------------------------- */
  private Fn initFn = new Fn("C0_sit__prfcat0") {
     public Value ocall(Env _0, Value...vals) {
       initialize(_0);
       return null;
    }
  };
  /**
   * Steps run in a fixed order. The string table is registered before the lazy slots are filled.
   * FiniteField, SerializableType and AldorInteger are filled before "dom" copies slot 1 and "<<"
   * is resolved from it. Only after that is PrimeFieldCategory0 published as a global.
   */
  private void initialize(Env _0) {
    /*
     * Declare frame and initialise
     */
    Clos t1 = null;
    Clos t2 = null;
    Clos t3 = null;
    Env env = new Env(new EnvRecord(topFormat), _0);
    EnvRecord fm = env.level();
    // Loads "runtime" before any Globals lookup below.
    callVoid(runtime_init);

    // Binds this module's own global name to the closure already stored under "noOperation".
    Globals.setGlobal("sit_prfcat0",
	Clos.fromValue(Globals.getGlobal("noOperation")));
    t1               = new Clos(env, ffieldInitFn);
    t2               = new Clos(env, serialInitFn);
    t3               = new Clos(env, integerInitFn);
    // The three load flags start false. integerInit, ffieldInit and serialInit each set their flag
    // to true before calling the loader, so a second call skips the load.
    fm.setField(5, "", Value.U.fromBool(false));
    fm.setField(6, "", Value.U.fromBool(false));
    fm.setField(7, "", Value.U.fromBool(false));

    /*
     * Populate string table
     */

    Word[] keys = new Word[9];
    // keys and strings are parallel arrays: keys[i] names strings[i], and each string ends with a
    // \0 char. The same key numbers come back as export names in primeFieldCategory, for example
    // 797046945 is paired with "pthPower" here and used as names[1] there.
    Word[] strings = new Word[9];
    keys[0] = Word.U.fromSInt(589664089);
    strings[0] = Word.U.fromArray("pthRoot!\0".toCharArray());
    keys[1] = Word.U.fromSInt(779904811);
    strings[1] = Word.U.fromArray("pthPower!\0".toCharArray());
    keys[2] = Word.U.fromSInt(258756303);
    strings[2] = Word.U.fromArray("pthRoot\0".toCharArray());
    keys[3] = Word.U.fromSInt(797046945);
    strings[3] = Word.U.fromArray("pthPower\0".toCharArray());
    keys[4] = Word.U.fromSInt(472600579);
    strings[4] = Word.U.fromArray("extree\0".toCharArray());
    keys[5] = Word.U.fromSInt(26346512);
    strings[5] = Word.U.fromArray("lookup\0".toCharArray());
    keys[6] = Word.U.fromSInt(567171042);
    strings[6] = Word.U.fromArray("degree\0".toCharArray());
    keys[7] = Word.U.fromSInt(51492426);
    strings[7] = Word.U.fromArray("<<\0".toCharArray());
    keys[8] = Word.U.fromSInt(495289381);
    strings[8] = Word.U.fromArray("index\0".toCharArray());
    {
      // "size" and "nsize" both equal the array length, 9. Adding a string means growing both
      // arrays and updating both fields in both records.
      Record keyRec = new Record(arrayFormat);
      keyRec.setField(0, "size", Value.U.fromSInt(9));
      keyRec.setField(1, "nsize", Value.U.fromSInt(9));
      keyRec.setField(2, "values", (Value)
          Word.U.fromArray(keys));
      {
        Record stringRec = new Record(arrayFormat);
        stringRec.setField(0, "size", Value.U.fromSInt(9));
        stringRec.setField(1, "nsize", Value.U.fromSInt(9));
        stringRec.setField(2, "values", (Value)
            Word.U.fromArray(strings));
        // Registers the two arrayFormat records in one call. The lazy frame initialisers below
        // each receive a loader closure and 0; FiniteField goes to slot 2, SerializableType to
        // slot 0 and AldorInteger to slot 1.
        callVoidWordWord(Clos.fromValue(Globals.getGlobal("rtAddStrings")),
            Word.U.fromRec(keyRec), Word.U.fromRec(stringRec));
      }
    }

    /**
     * Export lazy category frame slot: FiniteField
     */
    fm.setField(2, "FiniteField", (Value) (callWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")),
      t1, 0)));

    /**
     * Export lazy category frame slot: SerializableType
     */
    fm.setField(0, "SerializableType", (Value) (callWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")),
      t2, 0)));

    /**
     * Export lazy domain frame slot: AldorInteger
     */
    fm.setField(1, "AldorInteger", (Value) (callWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")),
      t3, 0)));

    {
      /**
       * Export custom slot: dom
       */
      fm.setField(4, "dom", (Value) Word.U.fromValue(fm.getField(1, "AldorInteger")));

      /**
       * Export custom slot: <<
       */
      fm.setField(3, "<<", callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
        callWordWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(fm.getField(4, "dom")),
        51492426, 656966363)));

      /**
      * Make a new defaulting category.
      */
      Globals.setGlobal("sit_prfcat0_PrimeFieldCategory0_375806543",
      (Value) (callWordClosClosWord(Clos.fromValue(Globals.getGlobal("categoryMake")), new Clos(env, primeFieldCategoryFn),
        (callClosInt(Clos.fromValue(Globals.getGlobal("rtConstSIntFn")), 592343834)),
        (callWordChars(Clos.fromValue(Globals.getGlobal("rtConstNameFn")), "PrimeFieldCategory0\0".toCharArray())))));
    }
  }


  /**
   * vals[0] becomes the first argument to categoryAddExports! and categoryAddParents!, and vals[1]
   * is stored as %.
   */
  private Fn primeFieldCategoryFn = new Fn("C1_PrimeFieldCategory0") {
     public Value ocall(Env _0, Value...vals) {
       primeFieldCategory(_0, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
       return null;
    }
  };
  /**
   * Builds a frame under _0, the top frame captured by the closure made in initialize, so L0 gives
   * access to the FiniteField and SerializableType slots. It then computes per-export hashes from
   * the domain hash of %, registers eleven exports and two parents, and finally resolves lift and
   * coerce into slots 1 and 2.
   */
  private void primeFieldCategory(Env _0, Word _1, Word _2) {
    /*
     * Declare frame and initialise
     */
    int t9 = 0;
    int t14 = 0;
    int t16 = 0;
    int t18 = 0;
    int t20 = 0;
    int t22 = 0;
    Clos t8 = null;
    Clos t10 = null;
    Clos t11 = null;
    Clos t12 = null;
    Clos t13 = null;
    Clos t15 = null;
    Clos t17 = null;
    Clos t19 = null;
    Clos t21 = null;

    Env env = new Env(new EnvRecord(categoryFormat), _0);
    EnvRecord    fm = env.level();
    EnvRecord    L0 = _0.level();
    Word[] names = new Word[11];
    Word[] hashes = new Word[11];
    Word[] values = new Word[11];
    // % has to be stored before the next step, because the hash read in slot 3 comes from it and
    // every hash combination below uses it.
    fm.setField(0, "%", (Value) _2);
    fm.setField(3, "",
	Value.U.fromSInt(callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")),
	Word.U.fromValue(fm.getField(0, "%")))));
    {
      Word[] parents = new Word[2];
      // Each closure captures this category frame, so the export functions find lift and coerce
      // through _0.level() at call time.
      t8                 = new Clos(env, pthPowerFn);
      t10                = new Clos(env, pthPowerBangFn);
      t11                = new Clos(env, pthRootFn);
      t12                = new Clos(env, pthRootBangFn);
      t13                = new Clos(env, indexFn);
      t15                = new Clos(env, shiftLeftFn);
      t17                = new Clos(env, shiftLeftCoercedFn);
      t19                = new Clos(env, lookupFn);
      t21                = new Clos(env, extreeFn);
      // t24 mixes the hash of % twice with fixed constants. t9 serves the four pth entries. t14
      // serves both the index entry and the lift lookup below, and t20 serves both the lookup
      // entry and the coerce lookup.
      int t23              = foamj.Math.hashCombine(fm.getField(3, "").toSInt(), 51489085);
      int t24              = foamj.Math.hashCombine(32236, t23);
      t9                   = foamj.Math.hashCombine(fm.getField(3, "").toSInt(), t24);
      t14                  = foamj.Math.hashCombine(857429164, t24);
      t16                  = foamj.Math.hashCombine(1071313102, foamj.Math.hashCombine(32236,
	foamj.Math.hashCombine(fm.getField(3, "").toSInt(), 178761770)));
      t18                  = foamj.Math.hashCombine(fm.getField(3, "").toSInt(), 458574862);
      t20                  = foamj.Math.hashCombine(fm.getField(3, "").toSInt(), 512110924);
      t22                  = foamj.Math.hashCombine(608805758, t24);
      /*
       * Add local exports
       */

      Record nameRecord = new Record(arrayFormat);
      // All three export records declare 11 entries to match the arrays. Adding an export means
      // growing names, hashes and values together and updating these sizes.
      nameRecord.setField(0, "size", Value.U.fromSInt(11));
      nameRecord.setField(1, "nsize", Value.U.fromSInt(11));
      nameRecord.setField(2, "values", (Value)
          Word.U.fromArray(names));
      {
        Record hashRecord = new Record(arrayFormat);
        hashRecord.setField(0, "size", Value.U.fromSInt(11));
        hashRecord.setField(1, "nsize", Value.U.fromSInt(11));
        hashRecord.setField(2, "values", (Value)
            Word.U.fromArray(hashes));
        {
          Record valueRecord = new Record(arrayFormat);
          valueRecord.setField(0, "size", Value.U.fromSInt(11));
          valueRecord.setField(1, "nsize", Value.U.fromSInt(11));
          valueRecord.setField(2, "values", (Value)
              Word.U.fromArray(values));
          // The records wrap names, hashes and values before any entry is written. The slots are
          // assigned after this call, in the lines that follow.
          callVoidSelfRecords(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), _1, nameRecord, hashRecord, valueRecord);
        }
      }

      // Entry 0 exports % itself under hash 592343834, the same constant given to rtConstSIntFn
      // when the category was made.
      names[0] = Word.U.fromSInt(51482908);
      hashes[0] = Word.U.fromSInt(592343834);
      values[0] = Word.U.fromValue(fm.getField(0, "%"));
      /*
       * Add parents
       */

      parents[0] = Word.U.fromValue(L0.getField(2, "FiniteField"));
      // Parents are FiniteField then SerializableType, read from top-frame slots 2 and 0.
      parents[1] = Word.U.fromValue(L0.getField(0, "SerializableType"));
      Record parentRecord = new Record(arrayFormat);
      parentRecord.setField(0, "size", Value.U.fromSInt(2));
      parentRecord.setField(1, "nsize", Value.U.fromSInt(2));
      parentRecord.setField(2, "values", (Value)
          Word.U.fromArray(parents));
      // The parent record is registered together with % as its third argument.
      callWordSelfRecordWord(Clos.fromValue(Globals.getGlobal("categoryAddParents!")), _1, parentRecord, Word.U.fromValue(fm.getField(0, "%")));
      // Names reuse the string-table keys: 797046945 pthPower, 779904811 pthPower!, 258756303
      // pthRoot, 589664089 pthRoot!, 495289381 index, 26346512 lookup, 472600579 extree, 567171042
      // degree.
      names[1] = Word.U.fromSInt(797046945);
      hashes[1] = Word.U.fromSInt(t9);
      values[1] = Word.U.fromClos(t8);
      names[2] = Word.U.fromSInt(779904811);
      hashes[2] = Word.U.fromSInt(t9);
      values[2] = Word.U.fromClos(t10);
      names[3] = Word.U.fromSInt(258756303);
      hashes[3] = Word.U.fromSInt(t9);
      values[3] = Word.U.fromClos(t11);
      names[4] = Word.U.fromSInt(589664089);
      hashes[4] = Word.U.fromSInt(t9);
      values[4] = Word.U.fromClos(t12);
      names[5] = Word.U.fromSInt(495289381);
      hashes[5] = Word.U.fromSInt(t14);
      values[5] = Word.U.fromClos(t13);
      names[6] = Word.U.fromSInt(51492426);
      hashes[6] = Word.U.fromSInt(t16);
      values[6] = Word.U.fromClos(t15);
      // A second "<<" entry with a different hash (t18 rather than t16) is bound to the
      // one-argument shiftLeftCoerced, while entry 6 holds the two-argument shiftLeft.
      names[7] = Word.U.fromSInt(51492426);
      hashes[7] = Word.U.fromSInt(t18);
      values[7] = Word.U.fromClos(t17);
      names[8] = Word.U.fromSInt(26346512);
      hashes[8] = Word.U.fromSInt(t20);
      values[8] = Word.U.fromClos(t19);
      names[9] = Word.U.fromSInt(472600579);
      hashes[9] = Word.U.fromSInt(t22);
      values[9] = Word.U.fromClos(t21);
      // degree is the only entry whose value is a constant, BigInteger one, rather than a closure.
      // Its hash 857429164 also seeds t14.
      names[10] = Word.U.fromSInt(567171042);
      hashes[10] = Word.U.fromSInt(857429164);
      values[10] = Word.U.fromBInt(BigInteger.ONE);
    }

    // lift is looked up on % with hash t14 and coerce with hash t20; both are wrapped by
    // stdGetWordRetWord0 into callable closures. index, shiftLeft and extree call lift, while
    // lookup and shiftLeftCoerced call coerce.
    fm.setField(1, "lift", callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
      callWordWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(fm.getField(0, "%")), 683165523,
      t14)));
    fm.setField(2, "coerce", callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
      callWordWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(fm.getField(0, "%")), 770345191,
      t20)));
    return;
  }
  private Fn pthPowerFn = new Fn("C2_pthPower") {
     public Value ocall(Env _0, Value...vals) {
      Word ret = pthPower(_0, Word.U.fromValue(vals[0]));
      return (Value) ret;
    }
  };
  /**
   * Returns its argument unchanged; the environment is not read.
   */
  private Word pthPower(Env _0, Word _1) {
    return _1;
  }
  private Fn pthPowerBangFn = new Fn("C3_pthPower_BANG_") {
     public Value ocall(Env _0, Value...vals) {
      Word ret = pthPowerBang(_0, Word.U.fromValue(vals[0]));
      return (Value) ret;
    }
  };
  /**
   * Returns its argument unchanged, like pthPower.
   */
  private Word pthPowerBang(Env _0, Word _1) {
    return _1;
  }
  private Fn pthRootFn = new Fn("C4_pthRoot") {
     public Value ocall(Env _0, Value...vals) {
      Word ret = pthRoot(_0, Word.U.fromValue(vals[0]));
      return (Value) ret;
    }
  };
  /**
   * Returns its argument unchanged.
   */
  private Word pthRoot(Env _0, Word _1) {
    return _1;
  }
  private Fn pthRootBangFn = new Fn("C5_pthRoot_BANG_") {
     public Value ocall(Env _0, Value...vals) {
      Word ret = pthRootBang(_0, Word.U.fromValue(vals[0]));
      return (Value) ret;
    }
  };
  /**
   * Returns its argument unchanged.
   */
  private Word pthRootBang(Env _0, Word _1) {
    return _1;
  }
  private Fn indexFn = new Fn("C6_index") {
     public Value ocall(Env _0, Value...vals) {
      Word ret = index(_0, Word.U.fromValue(vals[0]));
      return (Value) ret;
    }
  };
  /**
   * The result is whatever the lift closure in slot 1 of the category frame returns for _1.
   */
  private Word index(Env _0, Word _1) {
    EnvRecord L1 = _0.level();
    Word f1                                                                       =
      (callWord(Clos.fromValue(L1.getField(1, "lift")), _1));
    return f1;
  }
  private Fn shiftLeftFn = new Fn("C7__LT__LT_") {
     public Value ocall(Env _0, Value...vals) {
      Word ret = shiftLeft(_0, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };
  /**
   * Treats _1 as a record with a "write" closure and writes _2 to it, returning _1 so calls can
   * chain. The integer is first passed through lift, then written as eight sign bytes, and, when
   * the value is nonzero, eight count bytes followed by the value's bytes, low byte first.
   */
  private Word shiftLeft(Env _0, Word _1, Word _2) {
    EnvRecord    L1 = _0.level();
    BigInteger value = callWord(Clos.fromValue(L1.getField(1, "lift")), _2).toBInt();

    int sign;
    // The sign is 0, -1 or 1 and decides both the first eight bytes and whether anything follows
    // them.
    if (foamj.Math.isZero(value)) {
      sign = 0;
    } else if (!foamj.Math.isPos(value)) {
      sign = -1;
    } else {
      sign = 1;
    }

    /*
     * Write the sign as eight bytes, lowest byte first
     */
    int signBits = sign;
    // The shift is arithmetic. A sign of 1 gives bytes 1,0,0,0,0,0,0,0, while -1 keeps all its
    // bits set and gives eight 0xFF bytes.
    for (int i = 1; i <= 8; i++) {
      callVoid1(Clos.fromValue(((Record) _1).getField(0, "write")), Word.U.fromByte((byte) signBits));
      signBits = signBits >> 8;
    }
    // A zero value writes only the eight zero sign bytes.
    if (sign == 0) {
      return _1;
    }

    // The count comes from value.bitLength() rounded up to whole bytes: a bit length of 9 gives
    // quotient 1 and remainder 1, so 2 bytes.
    MultiRecord divResult = foamj.Math.divide(value.bitLength(), 8);
    int quotient = divResult.getField(0, "").toSInt();
    int remainder = divResult.getField(1, "").toSInt();
    int byteCount = quotient;
    if (remainder != 0) {
      byteCount = quotient + 1;
    }

    /*
     * Write the byte count as eight bytes, lowest byte first
     */
    int countBits = byteCount;
    // Example: a byteCount of 2 gives bytes 2,0,0,0,0,0,0,0.
    for (int i = 1; i <= 8; i++) {
      callVoid1(Clos.fromValue(((Record) _1).getField(0, "write")), Word.U.fromByte((byte) countBits));
      countBits = countBits >> 8;
    }

    /*
     * Write the low byte of the value, then shift it down, byteCount times
     */
    for (int i = 1; i <= byteCount; i++) {
      BigInteger shorter = value;
      BigInteger longer = BigInteger.valueOf(255L);
      // Whichever operand has fewer bits becomes "shorter", so the loop below runs over its bits
      // only. Once value exceeds 255, that means at most 8 bits.
      if (!(value.bitLength() <= longer.bitLength())) {
        shorter = longer;
        longer = value;
      }
      // Bitwise and of the two numbers, built from the highest bit down
      BigInteger lowByte = BigInteger.ZERO;
      // For value 300 (binary 100101100), shorter is 255 and bits 7 down to 0 of 300 give
      // 00101100, which is 44.
      for (int bit = shorter.bitLength() - 1; 0 <= bit; bit--) {
        lowByte = foamj.Math.shiftUp(lowByte, 1);
        if (shorter.testBit(bit) && longer.testBit(bit)) {
          lowByte = foamj.Math.next(lowByte);
        }
      }
      callVoid1(Clos.fromValue(((Record) _1).getField(0, "write")), Word.U.fromByte((byte) lowByte.intValue()));
      // Moves the next byte into the low position. For 300 the loop writes 44, then after the
      // shift writes 1, and byteCount 2 stops it.
      value = foamj.Math.shiftDn(value, 8);
    }
    return _1;
  }
  private Fn shiftLeftCoercedFn = new Fn("C8__LT__LT_") {
     public Value ocall(Env _0, Value...vals) {
      Word ret = shiftLeftCoerced(_0, Word.U.fromValue(vals[0]));
      return (Value) ret;
    }
  };
  /**
   * _0.level() is the category frame, which holds coerce in slot 2, and its parent is the top
   * frame, which holds "<<" in slot 3. The argument goes through the top-level "<<" first, and
   * that result is passed to coerce.
   */
  private Word shiftLeftCoerced(Env _0, Word _1) {
    /*
     * Declare frame and initialise
     */
    Word f3 = null;

    Env env = _0.parent();
    EnvRecord    L0 = _0.level();
    EnvRecord    L1 = env.level();
    f3                     =
(callWord(Clos.fromValue(L0.getField(2, "coerce")),
(callWord(Clos.fromValue(L1.getField(3, "<<")), _1))));
    return f3;
  }
  private Fn lookupFn = new Fn("C9_lookup") {
     public Value ocall(Env _0, Value...vals) {
      Word ret = lookup(_0, Word.U.fromValue(vals[0]));
      return (Value) ret;
    }
  };
  private Word lookup(Env _0, Word _1) {
    EnvRecord L1                                                                  =
      _0.level();
    // The result is coerce applied directly to _1.
    return (callWord(Clos.fromValue(L1.getField(2, "coerce")), _1));
  }
  private Fn extreeFn = new Fn("C10_extree") {
     public Value ocall(Env _0, Value...vals) {
      Word ret = extree(_0, Word.U.fromValue(vals[0]));
      return (Value) ret;
    }
  };
  /**
   * Lifts _1 and wraps it in two tagFormat records. The inner record has tag 4 and holds the
   * lifted value; the outer one has tag 0 and holds the inner record.
   */
  private Word extree(Env _0, Word _1) {
    EnvRecord    L1 = _0.level();
    Word lifted = callWord(Clos.fromValue(L1.getField(1, "lift")), _1);
    Record leaf = new Record(tagFormat);
    leaf.setField(0, "tag", Value.U.fromSInt(4));
    leaf.setField(1, "value", (Value) lifted);
    Record tree = new Record(tagFormat);
    tree.setField(0, "tag", Value.U.fromSInt(0));
    tree.setField(1, "value", (Value) Word.U.fromRec(leaf));
    return Word.U.fromRec(tree);
  }
  private Fn integerInitFn = new Fn("C11_sit__integer_MINUS_init") {
     public Value ocall(Env _0, Value...vals) {
      Word ret = integerInit(_0, vals[0].toSInt());
      return (Value) ret;
    }
  };
  /**
   * The int argument is not used. The top frame captured by the closure supplies flag 5; the
   * loader runs only while that flag is false, and the AldorInteger global is read afterwards on
   * every call.
   */
  private Word integerInit(Env _0, int _1) {
    EnvRecord    L0 = _0.level();
    if (!L0.getField(5, "").toBool()) {
      L0.setField(5, "", Value.U.fromBool(true));
      callVoid(sit_integer_init);
    }
    return Word.U.fromValue(Globals.getGlobal("sit_integer_AldorInteger_479056792"));
  }
  private Fn ffieldInitFn = new Fn("C12_alg__ffield_MINUS_init") {
     public Value ocall(Env _0, Value...vals) {
      Word ret = ffieldInit(_0, vals[0].toSInt());
      return (Value) ret;
    }
  };
  /**
   * Same pattern as integerInit, but it uses flag 6 and the alg_ffield loader, and returns the
   * FiniteField global.
   */
  private Word ffieldInit(Env _0, int _1) {
    EnvRecord    L0 = _0.level();
    if (!L0.getField(6, "").toBool()) {
      L0.setField(6, "", Value.U.fromBool(true));
      callVoid(alg_ffield_init);
    }
    return Word.U.fromValue(Globals.getGlobal("alg_ffield_FiniteField_115003253"));
  }
  private Fn serialInitFn = new Fn("C13_sal__serial_MINUS_init") {
     public Value ocall(Env _0, Value...vals) {
      Word ret = serialInit(_0, vals[0].toSInt());
      return (Value) ret;
    }
  };
  /**
   * Same pattern with flag 7 and the sal_serial loader, and it returns the SerializableType
   * global.
   */
  private Word serialInit(Env _0, int _1) {
    EnvRecord    L0 = _0.level();
    if (!L0.getField(7, "").toBool()) {
      L0.setField(7, "", Value.U.fromBool(true));
      callVoid(sal_serial_init);
    }
    return Word.U.fromValue(Globals.getGlobal("sal_serial_SerializableType_771740099"));
  }
  /*
   * Call operations.
   */

  private static void callVoid1(Clos _0, Word _1) {
    // Each call helper packs its arguments into a Value[] and calls the closure; the helpers that
    // return something convert the result to the type named first in the helper's name.
    Value[] args = new Value[]{(Value) _1};
    _0.call(args);
    return;
  }

  private static Word callWord(Clos _0, Word _1) {
    Value[] args = new Value[]{(Value) _1};
    Value ret = _0.call(args);
    return Word.U.fromValue(ret);
  }

  private static int callIntWord(Clos _0, Word _1) {
    Value[] args = new Value[]{(Value) _1};
    Value ret = _0.call(args);
    return ret.toSInt();
  }

  private static void callVoidSelfRecords(Clos _0, Word _1, Record _2,
      Record _3, Record _4) {
    // Records go into the argument array directly, while the Word argument is cast.
    Value[] args = new Value[]{(Value) _1, _2, _3, _4};
    _0.call(args);
    return;
  }

  private static Word callWordSelfRecordWord(Clos _0, Word _1, Record _2,
      Word _3) {
    Value[] args = new Value[]{(Value) _1, _2, (Value) _3};
    Value ret = _0.call(args);
    return Word.U.fromValue(ret);
  }

  private static void callVoid(Clos _0) {
    // A zero-length argument array is used for the module loader closures.
    Value[] args = new Value[0];
    _0.call(args);
    return;
  }

  private static void callVoidWordWord(Clos _0, Word _1, Word _2) {
    Value[] args = new Value[]{(Value) _1, (Value) _2};
    _0.call(args);
    return;
  }

  private static Word callWordClosInt(Clos _0, Clos _1, int _2) {
    // The closure is passed as is and the int is boxed, matching the (loader, 0) calls made by
    // rtLazyCatFrInit and rtLazyDomFrInit.
    Value[] args = new Value[]{_1, Value.U.fromSInt(_2)};
    Value ret = _0.call(args);
    return Word.U.fromValue(ret);
  }

  private static Word callWordWordIntInt(Clos _0, Word _1, int _2, int _3) {
    // Used for rtDelayedGetExport!, with the domain, then the name key, then the hash.
    Value[] args = new Value[]{(Value) _1, Value.U.fromSInt(_2),
	Value.U.fromSInt(_3)};
    Value ret = _0.call(args);
    return Word.U.fromValue(ret);
  }

  private static Clos callClosWord(Clos _0, Word _1) {
    Value[] args = new Value[]{(Value) _1};
    Value ret = _0.call(args);
    return Clos.fromValue(ret);
  }

  private static Clos callClosInt(Clos _0, int _1) {
    // Used with rtConstSIntFn to make a closure from a constant hash.
    Value[] args = new Value[]{Value.U.fromSInt(_1)};
    Value ret = _0.call(args);
    return Clos.fromValue(ret);
  }

  private static Word callWordChars(Clos _0, char[] _1) {
    // The char array is passed as an array value; callers include the trailing \0 themselves.
    Value[] args = new Value[]{Value.U.fromArray(_1)};
    Value ret = _0.call(args);
    return Word.U.fromValue(ret);
  }

  private static Word callWordClosClosWord(Clos _0, Clos _1,
      Clos _2, Word _3) {
    // Used for categoryMake with the builder closure, the hash closure and the name word, in that
    // order.
    Value[] args = new Value[]{_1, _2, (Value) _3};
    Value ret = _0.call(args);
    return Word.U.fromValue(ret);
  }
}
