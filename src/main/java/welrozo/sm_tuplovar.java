/*
 * Sets up a global constructor that takes a tuple record and returns a runtime domain for it,
 * cached per tuple, and it prepares the lazily loaded domains and categories that domain needs.
 * run executes the module initializer, which fills a module-level environment with loader flags, a
 * cache slot and lazily resolved references; the constructor and its inner closures read those
 * fields through their parent environments. A constructor call first looks the tuple up in the
 * cache. On a miss it walks the tuple's values with a resumable generator built from generatorBase
 * and generatorStepper, links them into a list, and hands domainMake a closure that later adds the
 * domain's name, hash, defaults and parent. The initializer must run before the constructor, which
 * depends on the fields it sets.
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

public class sm_tuplovar implements FoamClass {

  /**
   * In each format, the argument matches the number of field slots the code below indexes in
   * records or environment levels built from it. For example, FORMAT_14 has 11 slots for the
   * module level's fields 0–10, and FORMAT_15 has 2 for a list cell's elt and next.
   */
  private static Format FORMAT_4 = new Format(0);
  private static Format FORMAT_5 = new Format(2);
  private static Format FORMAT_7 = new Format(4);
  private static Format FORMAT_8 = new Format(8);
  private static Format FORMAT_9 = new Format(3);
  private static Format FORMAT_11 = new Format(1);
  private static Format FORMAT_12 = new Format(1);
  private static Format FORMAT_13 = new Format(3);
  private static Format FORMAT_14 = new Format(11);
  private static Format FORMAT_15 = new Format(2);
  private static Format FORMAT_17 = new Format(8);
  private static Format FORMAT_18 = new Format(4);

  /**
   * Entry closure for this module, with a null environment; run invokes its program.
   */
  private Clos sm_tuplovar_init;
  /**
   * Load closures from the context, one per module this one depends on; each is invoked at most
   * once, through the flag-guarded init methods below.
   */
  private Clos runtime_init;
  private Clos sit_gexpcat_init;
  private Clos sal_segment_init;
  private Clos sm_listovar_init;
  private Clos sm_fvt_init;
  private FoamContext ctxt;

  /**
   * Only builds closures here; nothing is loaded or initialized until run or a lazy reference is
   * used.
   */
  public sm_tuplovar(FoamContext ctxt) {
    this.ctxt = ctxt;
    sm_tuplovar_init = new Clos(null, moduleInitFn);
    runtime_init = ctxt.createLoadFn("runtime");
    sit_gexpcat_init = ctxt.createLoadFn("sit_gexpcat");
    sal_segment_init = ctxt.createLoadFn("sal_segment");
    sm_listovar_init = ctxt.createLoadFn("sm_listovar");
    sm_fvt_init = ctxt.createLoadFn("sm_fvt");
  }

  /**
   * Calls the entry program with its own environment, so the module initializer gets a null
   * lexical parent.
   */
  public void run() {
    sm_tuplovar_init.getProg().ocall(sm_tuplovar_init.getEnv());
  }

  private Fn moduleInitFn = new Fn("C0_sm__tuplovar") {
    public Value ocall(Env _0, Value... _1) {
      runModuleInit(_0);
      return null;
    }
  };

  /**
   * Builds the module-level environment whose fields 0–10 the rest of the file reads: 0
   * MachineInteger, 1 FiniteVariableType, 2 OrderedVariableList, 3 the domain cache, 4
   * IntegerSegment, 5 generator, 6 dom, and 7–10 the load-once flags for the four dependent
   * modules.
   */
  private void runModuleInit(Env _lex0) {
    Env _env1;

    Clos _sitGexpcatLoader;
    Clos _salSegmentLoader;
    Clos _smFvtLoader;
    Clos _smListovarLoader;

    _env1 = new Env(new EnvRecord(FORMAT_14),_lex0);

    EnvRecord _lev = _env1.level();
    // The runtime module is loaded before any global lookup below, because the later steps fetch
    // runtime globals such as rtLazyDomFrInit.
    callVoid(runtime_init);
    // The module's own global is bound to the noOperation closure, so calling it does nothing.
    Globals.setGlobal("sm_tuplovar",Clos.fromValue(Globals.getGlobal("noOperation")));
    _sitGexpcatLoader = new Clos (_env1,sitGexpcatInitFn);
    _salSegmentLoader = new Clos (_env1,salSegmentInitFn);
    _smFvtLoader = new Clos (_env1,smFvtInitFn);
    _smListovarLoader = new Clos (_env1,smListovarInitFn);
    // Cache starts empty; orderedVariableTuple creates it on its first call.
    _lev.setField(3,"",(Value) null);
    // The constructor closure captures _env1, so each call sees this level as its lexical parent
    // and reaches the cache and references stored here.
    Globals.setGlobal("sm_tuplovar_OrderedVariableTuple_128338734",new Clos (_env1,orderedTupleFn));
    Clos.fromValue(Globals.getGlobal("sm_tuplovar_OrderedVariableTuple_128338734")).getProg().setInfo(0,888246057);
    // Flags for fields 7–10 start false, so each loader closure runs its module's load function
    // the first time it is asked and skips it afterwards.
    _lev.setField(7,"",Value.U.fromBool(false));
    _lev.setField(8,"",Value.U.fromBool(false));
    _lev.setField(9,"",Value.U.fromBool(false));
    _lev.setField(10,"",Value.U.fromBool(false));
    // A lazy domain reference whose loader is the sit_gexpcat init closure; the trailing 0 is
    // passed through to that loader.
    _lev.setField(0,"MachineInteger",(Value) callWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")),_sitGexpcatLoader,0));
    // rtDelayedInit! wraps the sal_segment loader, and stdGetWordRetWord0 turns the result into a
    // one-argument closure, which is stored as IntegerSegment.
    _lev.setField(4,"IntegerSegment",callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),callWordClosInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),_salSegmentLoader,0)));
    // Applies IntegerSegment to MachineInteger, so this line must come after fields 0 and 4 are
    // set.
    _lev.setField(6,"dom",(Value) callWordWord(Clos.fromValue(_lev.getField(4,"IntegerSegment")),Word.U.fromValue(_lev.getField(0,"MachineInteger"))));
    Clos.fromValue(_lev.getField(4,"IntegerSegment")).getEnv().ensure();
    // Needs field 6 first. The export fetched from dom is wrapped by lazyFnGetter, so it is looked
    // up only when first used.
    _lev.setField(5,"generator",lazyFnGetter(_env1,callWordWordInts(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),Word.U.fromValue(_lev.getField(6,"dom")),113320568,411107905)));
    Clos.fromValue(_lev.getField(4,"IntegerSegment")).getEnv().ensure();
    // Field 1 is a lazy category reference and field 2 is a delayed closure. Both are only read
    // later, by addLevel1.
    _lev.setField(1,"FiniteVariableType",(Value) callWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")),_smFvtLoader,0));
    _lev.setField(2,"OrderedVariableList",callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),callWordClosInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),_smListovarLoader,0)));
    return;
  }

  /**
   * Returns the domain for tuple _0 and builds it at most once per cache key. The control flow is
   * a state machine: _t0 selects a case, and a break falls into the list-collecting code after the
   * switch.
   */
  private Word orderedVariableTuple(Env _lex0, Word _0) {
    Record _last = null;
    Record _cell = null;
    Word _result = null;
    Word _tail = null;
    Word _head = null;
    Word _elt = null;
    Word _arg6 = null;
    Word _hit = null;
    Env _domEnv = null;
    Env _genEnv = null;
    Clos _done = null;
    Clos _step = null;
    Clos _value = null;
    Clos _bound = null;

    Env _env1 = new Env(new EnvRecord(FORMAT_12),_lex0);
    EnvRecord _lev = _env1.level();
    EnvRecord _lex1 = _lex0.level();

    // Stored in an environment level so that addName and addLevel1 can reach t later through the
    // parent chain.
    _lev.setField(0,"t",(Value) _0);
    // The cache key is a one-element array record. Its slot is filled with t only in case 1, right
    // before the lookup.
    Word[] _v10 = new Word[1];
    Record _key = new Record(FORMAT_5);
    _key.setField(0,"size",Value.U.fromSInt(1));
    _key.setField(1,"values",Value.U.fromArray(_v10));
    int _t0 = -1;
    for (;;) {
      switch (_t0) {
      case -1:
        // the domain cache is created on first use
        if (Word.U.fromValue(_lex1.getField(3,"")) == null) { _t0 = 5; continue; }
      // rtCacheCheck returns a pair: the cached value, and whether it was found. On a hit the
      // method returns at once and builds nothing.
      case 1:
        {
          _v10[0] = Word.U.fromValue(_lev.getField(0,"t"));
          MultiRecord _cached = callMultiWordWord(Clos.fromValue(Globals.getGlobal("rtCacheCheck")),Word.U.fromValue(_lex1.getField(3,"")),Word.U.fromRec(_key));
          _result = Word.U.fromValue(_cached.getField(0,"value"));
          _hit = Word.U.fromValue(_cached.getField(1,"found"));
          if (_hit.toBool()) { _t0 = 0; continue; }
          // domEnv will hold the collected list as field ls. genEnv is the generator state, with x
          // = tuple, field 1 = bound-set flag, and field 4 = 0 to mean not started.
          // generatorStepper reads all of these.
          _domEnv = new Env(new EnvRecord(FORMAT_11),_env1);
          _domEnv.ensure();
          _genEnv = new Env(new EnvRecord(FORMAT_8),_domEnv);
          _arg6 = Word.U.fromValue(_lev.getField(0,"t"));
          _genEnv.level().setField(0,"x",(Value) _arg6);
          _genEnv.level().setField(1,"",Value.U.fromBool(false));
          _genEnv.level().setField(4,"",Value.U.fromSInt(0));
          _tail = null;
          _head = null;
          // The generator's four closures share one environment over genEnv. Calling step! fills
          // genEnv's value slot or its done flag.
          MultiRecord _gen = callMulti(new Clos(_genEnv,generatorBaseFn));
          _done = Clos.fromValue(_gen.getField(0,"done?"));
          _step = Clos.fromValue(_gen.getField(1,"step!"));
          _value = Clos.fromValue(_gen.getField(2,"value"));
          _bound = Clos.fromValue(_gen.getField(3,"bound"));
          break;
        }
      // Reached when the generator is exhausted. The list head becomes ls, and the addLevel0
      // closure passed to domainMake reads it when it later sets the domain's parent.
      case 3:
        _domEnv.level().setField(0,"ls",(Value) _head);
        _result = callWordClos(Clos.fromValue(Globals.getGlobal("domainMake")),new Clos (_domEnv,addLevel0Fn));
        // The value cached and returned is whatever rtCacheAdd returns, not necessarily the object
        // domainMake produced.
        _result = callWordWordWord(Clos.fromValue(Globals.getGlobal("rtCacheAdd")),Word.U.fromValue(_lex1.getField(3,"")),Word.U.fromRec(_key),_result);
      case 0:
        return _result;
      case 2:
        break;
      // The first element becomes the list head. State 2 then breaks back into the collecting code
      // for the next element.
      case 4:
        _head = Word.U.fromRec(_cell);
        _t0 = 2;
        continue;
      // First call only: the cache is created with argument 15 and kept in module field 3, and
      // control resumes at the lookup.
      case 5:
        _lex1.setField(3,"",(Value) callWordInt(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")),15));
        _t0 = 1;
        continue;
      default:
        continue;
      }
      // collect the generated elements into a linked list
      callVoid(_step);
      // The done flag is checked after each step, so an empty tuple yields no cells and ls stays
      // null.
      if (callWord(_done).toBool()) { _t0 = 3; continue; }
      _elt = callWord(_value);
      // Appends a new cell at the tail. When there was no previous cell, case 4 records it as the
      // head instead of linking it.
      _last = (Record) _tail;
      _cell = new Record(FORMAT_15);
      _cell.setField(0,"elt",(Value) _elt);
      _cell.setField(1,"next",(Value) null);
      _tail = Word.U.fromRec(_cell);
      if (_last == null) { _t0 = 4; continue; }
      _last.setField(1,"next",(Value) Word.U.fromRec(_cell));
      _t0 = 2;
    }
  }

  private Fn orderedTupleFn = new Fn("C1_OrderedVariableTuple") {
    public Value ocall(Env _0, Value... _1) {
      return (Value) orderedVariableTuple(_0, Word.U.fromValue(_1[0]));
    }
  };

  /**
   * Collects a generator's values into a singly linked list of elt/next cells in the order
   * produced, and returns the head, or null when nothing is produced. It uses the same generator
   * setup as orderedVariableTuple, with the state in this method's own level.
   */
  private Word listOf(Env _lex0, Word _0) {
    Record _last = null;
    Record _cell = null;
    Word _elt = null;
    Clos _done = null;
    Clos _step = null;
    Clos _value = null;
    Clos _bound = null;

    Env _env1 = new Env(new EnvRecord(FORMAT_8),_lex0);
    EnvRecord _lev = _env1.level();

    _lev.setField(0,"x",(Value) _0);
    _lev.setField(1,"",Value.U.fromBool(false));
    _lev.setField(4,"",Value.U.fromSInt(0));
    Word _tail = null;
    Word _head = null;
    // Unlike orderedVariableTuple, the loop below steps and tests done at the top of state 0, and
    // jumps to state 2 only to record the first cell as the head.
    MultiRecord _gen = callMulti(new Clos(_env1,generatorBaseFn));
    _done = Clos.fromValue(_gen.getField(0,"done?"));
    _step = Clos.fromValue(_gen.getField(1,"step!"));
    _value = Clos.fromValue(_gen.getField(2,"value"));
    _bound = Clos.fromValue(_gen.getField(3,"bound"));
    int _t0 = -1;
    for (;;) {
      switch (_t0) {
      case -1:
      case 0:
        callVoid(_step);
        if (callWord(_done).toBool()) { _t0 = 1; continue; }
        _elt = callWord(_value);
        _last = (Record) _tail;
        _cell = new Record(FORMAT_15);
        _cell.setField(0,"elt",(Value) _elt);
        _cell.setField(1,"next",(Value) null);
        _tail = Word.U.fromRec(_cell);
        if (_last == null) { _t0 = 2; continue; }
        _last.setField(1,"next",(Value) Word.U.fromRec(_cell));
        _t0 = 0;
        continue;
      case 1:
        return _head;
      case 2:
        _head = Word.U.fromRec(_cell);
        _t0 = 0;
        continue;
      default:
        continue;
      }
    }
  }

  private Fn list = new Fn("C2_list") {
    public Value ocall(Env _0, Value... _1) {
      return (Value) listOf(_0, Word.U.fromValue(_1[0]));
    }
  };

  /**
   * Builds the generator's interface as a four-field multi-value. All four closures share one
   * empty environment, whose parent _lex0 holds the state they read and write.
   */
  private MultiRecord generatorBase(Env _lex0) {
    Env _env;
    MultiRecord _value = null;
    _env = new Env(null,_lex0);
    _value = new MultiRecord(FORMAT_7);
    _value.setField(0,"done?",new Clos (_env,generatorDoneFn));
    _value.setField(1,"step!",new Clos (_env,generatorStepperFn));
    _value.setField(2,"value",new Clos (_env,generatorValueFn));
    _value.setField(3,"bound",new Clos (_env,generatorBoundFn));
    return _value;
  }

  private Fn generatorBaseFn = new Fn("C3_generBaseFn") {
    public Value ocall(Env _0, Value... _1) {
      return generatorBase(_0);
    }
  };

  /**
   * Advances the generator by one element, over indices 1 to the tuple's size. On return, genEnv
   * field 5 holds the current tuple value, or field 3 is true when none is left. Iteration state
   * is kept in an inner environment (genEnv field 7), with field 6 as the point to resume from, so
   * each call continues where the last stopped.
   */
  private void generatorStepper(Env _lex0) {
    Record _t3 = null;
    Record _t5 = null;
    Record _t7 = null;
    Record _t8 = null;
    Record _t9 = null;
    Record _t10 = null;
    Record _t11 = null;
    Word _elt = null;
    Word _tuple = null;
    Word _next = null;
    Clos _prog6 = null;
    int _t4 = 0;
    // The parent chain matches the environments built by orderedVariableTuple: _env2 is genEnv,
    // _env3 is domEnv, _env4 holds t, and _env5 is the module level holding generator.
    Env _env2 = _lex0.parent();
    Env _env3 = _env2.parent();
    Env _env4 = _env3.parent();
    Env _env5 = _env4.parent();
    Env _env1 = new Env(new EnvRecord(FORMAT_4),_lex0);
    EnvRecord _lex2 = _env2.level();
    EnvRecord _lex5 = _env5.level();

    int _t0 = -1;
    for (;;) {
      switch (_t0) {
      case -1:
        // Field 4 is 0 only before the first step. Afterwards control goes straight to the resume
        // dispatch after the switch.
        _t0 = _lex2.getField(4,"").toSInt() == 0 ? 0 : 1;
        continue;
      case 0:
        // first step: set up the iteration over 1..size of the tuple
        _lex2.setField(3,"",Value.U.fromBool(false));
        Clos.fromValue(_lex5.getField(5,"generator")).getEnv().ensure();
        // Inner iteration environment, with fields s = segment, 1 b = high, 2 c = step, 3 a =
        // current, 4 op? = open, 5 end flag, 6 resume state, and 7 current index. Its parent is
        // the generator reference's environment, which the previous line ensures.
        _lex2.setField(7,"10",new Env(new EnvRecord(FORMAT_17),Clos.fromValue(_lex5.getField(5,"generator")).getEnv()));
        _tuple = Word.U.fromValue(_lex2.getField(0,"x"));
        // A closed segment from 1 to the tuple's size with step 1. For a tuple of size 2 it
        // produces 1 and then 2.
        _t5 = new Record(FORMAT_18);
        _t5.setField(0,"open",(Value) Word.U.fromBool(false));
        _t5.setField(1,"low",(Value) Word.U.fromSInt(1));
        _t5.setField(2,"high",(Value) Word.U.fromSInt(((Record) _tuple).getField(0,"size").toSInt()));
        _t5.setField(3,"step",(Value) Word.U.fromSInt(1));
        _lex2.getField(7,"10").toEnv().level().setField(0,"s",(Value) Word.U.fromRec(_t5));
        // Resume state 0 sends the dispatch after the switch to case 3, which starts the
        // iteration.
        _lex2.getField(7,"10").toEnv().level().setField(6,"",Value.U.fromSInt(0));
        _lex2.getField(7,"10").toEnv().ensure();
        // After the first step, field 1 is true and field 2 holds a closure that always returns
        // -1, so generatorBound reports -1.
        _prog6 = new Clos(_env1,generatorBoundConstFn);
        _lex2.setField(1,"",Value.U.fromBool(true));
        _lex2.setField(2,"",_prog6);
        break;
      case 1:
        break;
      case 2:
        _lex2.setField(3,"",Value.U.fromBool(true));
        return;
      case 3:
        // Start of iteration: clears the end flag and copies open, low and step out of the segment
        // record.
        _lex2.getField(7,"10").toEnv().level().setField(5,"",Value.U.fromBool(false));
        _t11 = (Record)Word.U.fromValue(_lex2.getField(7,"10").toEnv().level().getField(0,"s"));
        _lex2.getField(7,"10").toEnv().level().setField(4,"op?",(Value) Word.U.fromValue(_t11.getField(0,"open")));
        _t8 = (Record)Word.U.fromValue(_lex2.getField(7,"10").toEnv().level().getField(0,"s"));
        _lex2.getField(7,"10").toEnv().level().setField(3,"a",(Value) Word.U.fromValue(_t8.getField(1,"low")));
        _t9 = (Record)Word.U.fromValue(_lex2.getField(7,"10").toEnv().level().getField(0,"s"));
        _lex2.getField(7,"10").toEnv().level().setField(2,"c",(Value) Word.U.fromValue(_t9.getField(3,"step")));
        // A step of exactly 1 takes the path in cases 5, 13, 14, 15 and 16, which adds 1 directly.
        // Other steps take the path that adds c.
        if (Word.U.fromValue(_lex2.getField(7,"10").toEnv().level().getField(2,"c")).toSInt() == 1) { _t0 = 5; continue; }
        if (Word.U.fromValue(_lex2.getField(7,"10").toEnv().level().getField(4,"op?")).toBool()) { _t0 = 11; continue; }
        _t10 = (Record)Word.U.fromValue(_lex2.getField(7,"10").toEnv().level().getField(0,"s"));
        _lex2.getField(7,"10").toEnv().level().setField(1,"b",(Value) Word.U.fromValue(_t10.getField(2,"high")));
        // A negative step is handled by case 9, which tests b <= a. Positive steps fall into case
        // 7, which tests a <= b.
        if (Word.U.fromValue(_lex2.getField(7,"10").toEnv().level().getField(2,"c")).toSInt() < 0) { _t0 = 9; continue; }
      case 7:
        // Both bounds are inclusive. With a = 1 and b = 0, as for an empty tuple, the test fails
        // and case 6 ends the iteration.
        if (Word.U.fromValue(_lex2.getField(7,"10").toEnv().level().getField(3,"a")).toSInt() <= Word.U.fromValue(_lex2.getField(7,"10").toEnv().level().getField(1,"b")).toSInt()) { _t0 = 17; continue; }
      case 6:
        // Marks the inner iteration as exhausted. Case 20 then sets the generator's done flag and
        // returns.
        _lex2.getField(7,"10").toEnv().level().setField(5,"",Value.U.fromBool(true));
      case 20:
        // On a live element, the index i = inner field 7 is stored, field 4 is set to 1 so later
        // calls resume instead of restarting, and the value is fetched.
        if (_lex2.getField(7,"10").toEnv().level().getField(5,"").toBool()) { _t0 = 2; continue; }
        _lex2.setField(6,"i",(Value) Word.U.fromValue(_lex2.getField(7,"10").toEnv().level().getField(7,"")));
        _lex2.setField(4,"",Value.U.fromSInt(1));
        _t3 = (Record)Word.U.fromValue(_lex2.getField(0,"x"));
        _t4 = Word.U.fromValue(_lex2.getField(6,"i")).toSInt();
        // Indices are 1-based, so i = 1 reads values[0]. For size 2, the second step reads
        // values[1].
        _elt = ((Word[]) _t3.getField(1,"values").toArray())[_t4 - 1];
        _lex2.setField(5,"",(Value) _elt);
        return;
      case 17:
        // Resume state 1 makes the next call continue at case 8, which adds the step to a and
        // re-tests the bound.
        _lex2.getField(7,"10").toEnv().level().setField(6,"",Value.U.fromSInt(1));
        _next = Word.U.fromValue(_lex2.getField(7,"10").toEnv().level().getField(3,"a"));
      case 4:
        // Common exit of the numbered states: the current index goes into inner field 7, and case
        // 20 returns it as an element.
        _lex2.getField(7,"10").toEnv().level().setField(7,"",(Value) _next);
        _t0 = 20;
        continue;
      case 5:
        // With step 1, an open segment yields from case 15 without any bound test. A closed one
        // loads high and tests in case 13.
        if (Word.U.fromValue(_lex2.getField(7,"10").toEnv().level().getField(4,"op?")).toBool()) { _t0 = 15; continue; }
        _t7 = (Record)Word.U.fromValue(_lex2.getField(7,"10").toEnv().level().getField(0,"s"));
        _lex2.getField(7,"10").toEnv().level().setField(1,"b",(Value) Word.U.fromValue(_t7.getField(2,"high")));
      case 13:
        // Worked trace for size 2. The first call gives a = 1 <= 2 and state 4. The next call adds
        // 1 so a = 2 <= 2. The third call gives a = 3 > 2, so case 6 ends the iteration.
        if (Word.U.fromValue(_lex2.getField(7,"10").toEnv().level().getField(3,"a")).toSInt() <= Word.U.fromValue(_lex2.getField(7,"10").toEnv().level().getField(1,"b")).toSInt()) { _t0 = 19; continue; }
        _t0 = 6;
        continue;
      case 8:
        // States 8, 10 and 12 advance a by c and go back to the matching test or yield. States 14
        // and 16 advance by exactly 1.
        _lex2.getField(7,"10").toEnv().level().setField(3,"a",(Value) Word.U.fromSInt(Word.U.fromValue(_lex2.getField(7,"10").toEnv().level().getField(3,"a")).toSInt() + Word.U.fromValue(_lex2.getField(7,"10").toEnv().level().getField(2,"c")).toSInt()));
        _t0 = 7;
        continue;
      case 9:
        // Descending test, inclusive: with b = 1, a = 3 and c = -1, it yields 3, 2 and 1, then
        // stops at a = 0.
        if (Word.U.fromValue(_lex2.getField(7,"10").toEnv().level().getField(1,"b")).toSInt() <= Word.U.fromValue(_lex2.getField(7,"10").toEnv().level().getField(3,"a")).toSInt()) { _t0 = 18; continue; }
        _t0 = 6;
        continue;
      case 10:
        _lex2.getField(7,"10").toEnv().level().setField(3,"a",(Value) Word.U.fromSInt(Word.U.fromValue(_lex2.getField(7,"10").toEnv().level().getField(3,"a")).toSInt() + Word.U.fromValue(_lex2.getField(7,"10").toEnv().level().getField(2,"c")).toSInt()));
        _t0 = 9;
        continue;
      case 11:
        // Open segment with a step other than 1: yields a and saves resume state 3, without
        // comparing against high.
        _lex2.getField(7,"10").toEnv().level().setField(6,"",Value.U.fromSInt(3));
        _next = Word.U.fromValue(_lex2.getField(7,"10").toEnv().level().getField(3,"a"));
        _t0 = 4;
        continue;
      case 12:
        _lex2.getField(7,"10").toEnv().level().setField(3,"a",(Value) Word.U.fromSInt(Word.U.fromValue(_lex2.getField(7,"10").toEnv().level().getField(3,"a")).toSInt() + Word.U.fromValue(_lex2.getField(7,"10").toEnv().level().getField(2,"c")).toSInt()));
        _t0 = 11;
        continue;
      case 14:
        // Step-1 advance for the closed case. It returns to case 13, whose bound test decides
        // between yielding and ending.
        _lex2.getField(7,"10").toEnv().level().setField(3,"a",(Value) Word.U.fromSInt(Word.U.fromValue(_lex2.getField(7,"10").toEnv().level().getField(3,"a")).toSInt() + 1));
        _t0 = 13;
        continue;
      case 15:
        _lex2.getField(7,"10").toEnv().level().setField(6,"",Value.U.fromSInt(5));
        _next = Word.U.fromValue(_lex2.getField(7,"10").toEnv().level().getField(3,"a"));
        _t0 = 4;
        continue;
      case 16:
        _lex2.getField(7,"10").toEnv().level().setField(3,"a",(Value) Word.U.fromSInt(Word.U.fromValue(_lex2.getField(7,"10").toEnv().level().getField(3,"a")).toSInt() + 1));
        _t0 = 15;
        continue;
      case 18:
        _lex2.getField(7,"10").toEnv().level().setField(6,"",Value.U.fromSInt(2));
        _next = Word.U.fromValue(_lex2.getField(7,"10").toEnv().level().getField(3,"a"));
        _t0 = 4;
        continue;
      case 19:
        _lex2.getField(7,"10").toEnv().level().setField(6,"",Value.U.fromSInt(4));
        _next = Word.U.fromValue(_lex2.getField(7,"10").toEnv().level().getField(3,"a"));
        _t0 = 4;
        continue;
      default:
        continue;
      }
      // resume the iteration at the point saved in its state
      switch (_lex2.getField(7,"10").toEnv().level().getField(6,"").toSInt()) {
      // The resume states saved in inner field 6 map to the cases that first advance a: 1→8, 2→10,
      // 3→12, 4→14 and 5→16. State 0 instead starts the iteration at case 3.
      case 0:
        _t0 = 3;
        continue;
      case 1:
        _t0 = 8;
        continue;
      case 2:
        _t0 = 10;
        continue;
      case 3:
        _t0 = 12;
        continue;
      case 4:
        _t0 = 14;
        continue;
      case 5:
        _t0 = 16;
        continue;
      default:
        continue;
      }
    }
  }

  private Fn generatorStepperFn = new Fn("C4_generStepper") {
    public Value ocall(Env _0, Value... _1) {
      generatorStepper(_0);
      return null;
    }
  };

  /**
   * Reads genEnv field 3. The stepper sets it false on its first call and true once the indices
   * run out.
   */
  private boolean generatorDone(Env _lex0) {
    Env _env2 = _lex0.parent();
    EnvRecord _lex2 = _env2.level();
    return _lex2.getField(3,"").toBool();
  }

  private Fn generatorDoneFn = new Fn("C5_generDone_QMARK_") {
    public Value ocall(Env _0, Value... _1) {
      return Value.U.fromBool(generatorDone(_0));
    }
  };

  /**
   * Returns the tuple value stored by the last step. Before the first step, field 5 holds whatever
   * genEnv was created with.
   */
  private Word generatorValue(Env _lex0) {
    Env _env2 = _lex0.parent();
    EnvRecord _lex2 = _env2.level();
    return Word.U.fromValue(_lex2.getField(5,""));
  }

  private Fn generatorValueFn = new Fn("C6_generValue") {
    public Value ocall(Env _0, Value... _1) {
      return (Value) generatorValue(_0);
    }
  };

  /**
   * Returns -1 unless genEnv field 1 is set. If it is, it calls the closure in field 2 and turns
   * any negative answer into -1. Here that closure always gives -1, so the result is -1 both
   * before and after stepping starts.
   */
  private int generatorBound(Env _lex0) {
    int _result = 0;
    int _value1 = 0;
    Env _env2 = _lex0.parent();
    EnvRecord _lex2 = _env2.level();

    int _t2 = -1;
    for (;;) {
      switch (_t2) {
      case -1:
        if (_lex2.getField(1,"").toBool()) { _t2 = 3; continue; }
      case 0:
        _result = -1;
        break;
      case 1:
        break;
      case 3:
        _value1 = callInt(Clos.fromValue(_lex2.getField(2,"")));
        if (_value1 < 0) { _t2 = 0; continue; }
        _result = _value1;
        _t2 = 1;
        continue;
      default:
        continue;
      }
      return _result;
    }
  }

  private Fn generatorBoundFn = new Fn("C7_generBound") {
    public Value ocall(Env _0, Value... _1) {
      return Value.U.fromSInt(generatorBound(_0));
    }
  };

  /**
   * Runs when domainMake applies the closure to the new domain. It registers the naming closure
   * and a fixed hash, then returns addLevel1 for the next stage. Both returned closures share
   * _env1, whose parent is domEnv.
   */
  private Clos addLevel0(Env _lex0, Word _domain) {
    Env _env1 = new Env(null,_lex0);
    callVoidWordWordClos(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")),_domain,new Clos (_env1,addNameFn));
    callVoidWordInt(Clos.fromValue(Globals.getGlobal("domainAddHash!")),_domain,256707634);
    return new Clos (_env1,addLevel1Fn);
  }

  private Fn addLevel0Fn = new Fn("C8_addLevel0") {
    public Value ocall(Env _0, Value... _1) {
      return addLevel0(_0, Word.U.fromValue(_1[0]));
    }
  };

  /**
   * Builds the domain's printed name: the name part "OrderedVariableTuple" followed by the name
   * parts of every tuple element. It reads t two levels up, through domEnv to the level set by
   * orderedVariableTuple.
   */
  private Word addName(Env _lex0) {
    Word[] _v2 = null;
    Record _t4 = null;
    Env _env2 = _lex0.parent();
    Env _env3 = _env2.parent();
    EnvRecord _lex3 = _env3.level();

    // _i starts at the tuple size and is decremented before each use, so the loop fills indices
    // size-1 down to 0. For a size of 0 it fills nothing.
    int _i = ((Record)Word.U.fromValue(_lex3.getField(0,"t"))).getField(0,"size").toSInt();
    Word[] _parts = new Word[_i];
    Record _t2 = new Record(FORMAT_5);
    _t2.setField(0,"size",Value.U.fromSInt(_i));
    _t2.setField(1,"values",Value.U.fromArray(_parts));
    int _t0 = -1;
    for (;;) {
      switch (_t0) {
      case -1:
      case 0:
        // name parts of the tuple's elements, filled from the end
        if (--_i < 0) { _t0 = 1; continue; }
        // namePartFrOther converts the tuple element at index _i into a name part, which is stored
        // at the same index, so the parts keep the tuple's order.
        _parts[_i] = callWordWord(Clos.fromValue(Globals.getGlobal("namePartFrOther")),((Word[]) ((Record)Word.U.fromValue(_lex3.getField(0,"t"))).getField(1,"values").toArray())[_i]);
        _t0 = 0;
        continue;
      case 1:
        _v2 = new Word[2];
        _v2[0] = callWordChars(Clos.fromValue(Globals.getGlobal("namePartFrString")),"OrderedVariableTuple\0".toCharArray());
        // Element parts are combined with flag true, and the result is then joined to the leading
        // string part with flag false.
        _v2[1] = callWordBoolWord(Clos.fromValue(Globals.getGlobal("namePartConcat")),true,Word.U.fromRec(_t2));
        _t4 = new Record(FORMAT_5);
        _t4.setField(0,"size",Value.U.fromSInt(2));
        _t4.setField(1,"values",Value.U.fromArray(_v2));
        return callWordBoolRecord(Clos.fromValue(Globals.getGlobal("namePartConcat")),false,_t4);
      default:
        continue;
      }
    }
  }

  private Fn addNameFn = new Fn("C9_addNameFn") {
    public Value ocall(Env _0, Value... _1) {
      return (Value) addName(_0);
    }
  };

  /**
   * Completes the domain: no exports, defaults from FiniteVariableType, and one parent,
   * OrderedVariableList applied to the list collected from the tuple. _env2 is domEnv, and _env4
   * is the module level, which holds fields 1 and 2.
   */
  private Word addLevel1(Env _lex0, Word _domain9, Word _hashcode) {
    Env _env2 = _lex0.parent();
    Env _env3 = _env2.parent();
    Env _env4 = _env3.parent();
    EnvRecord _lex2 = _env2.level();
    EnvRecord _lex4 = _env4.level();

    Word[] _t0 = new Word[0];
    Word[] _t1 = new Word[0];
    Word[] _t2 = new Word[0];
    // The dispatch value is computed once and passed to both domainAddDefaults! and
    // domainAddParents!.
    Word _t6 = callWordWord(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")),_domain9);
    // Three empty export tables, each with size, nsize and values set to zero or empty, so the
    // domain is given no exports of its own.
    Record _t3 = new Record(FORMAT_9);
    _t3.setField(0,"size",Value.U.fromSInt(0));
    _t3.setField(1,"nsize",Value.U.fromSInt(0));
    _t3.setField(2,"values",(Value) Word.U.fromArray(_t0));
    Record _t4 = new Record(FORMAT_9);
    _t4.setField(0,"size",Value.U.fromSInt(0));
    _t4.setField(1,"nsize",Value.U.fromSInt(0));
    _t4.setField(2,"values",(Value) Word.U.fromArray(_t1));
    Record _t5 = new Record(FORMAT_9);
    _t5.setField(0,"size",Value.U.fromSInt(0));
    _t5.setField(1,"nsize",Value.U.fromSInt(0));
    _t5.setField(2,"values",(Value) Word.U.fromArray(_t2));
    callDomainAddExports(Clos.fromValue(Globals.getGlobal("domainAddExports!")),_domain9,_t3,_t4,_t5);
    callWordWordWord(Clos.fromValue(Globals.getGlobal("domainAddDefaults!")),_domain9,Word.U.fromValue(_lex4.getField(1,"FiniteVariableType")),_t6);
    Word[] _t7 = new Word[1];
    // The parent domain is built from ls, which case 3 of orderedVariableTuple stored in domEnv
    // before calling domainMake.
    _t7[0] = callWordWord(Clos.fromValue(_lex4.getField(2,"OrderedVariableList")),Word.U.fromValue(_lex2.getField(0,"ls")));
    Record _t8 = new Record(FORMAT_9);
    _t8.setField(0,"size",Value.U.fromSInt(1));
    _t8.setField(1,"nsize",Value.U.fromSInt(1));
    _t8.setField(2,"values",(Value) Word.U.fromArray(_t7));
    callDomainAddParents(Clos.fromValue(Globals.getGlobal("domainAddParents!")),_domain9,_t8,_t6);
    return _domain9;
  }

  private Fn addLevel1Fn = new Fn("C10_addLevel1") {
    public Value ocall(Env _0, Value... _1) {
      return (Value) addLevel1(_0, Word.U.fromValue(_1[0]), Word.U.fromValue(_1[1]));
    }
  };

  /**
   * Wraps a getter in a self-replacing closure. The first call through the returned closure runs
   * the getter, copies the closure it yields into itself, and forwards the argument. Later calls
   * reach the resolved closure directly.
   */
  private Clos lazyFnGetter(Env _lex0, Word _init2) {
    Env _env1 = new Env(new EnvRecord(FORMAT_13),_lex0);
    EnvRecord _lev = _env1.level();
    _lev.setField(0,"getter",(Clos) _init2);
    _lev.setField(1,"flag",Value.U.fromBool(false));
    _lev.setField(2,"self",new Clos (_env1,lazyGetterFn));
    /* Set up the lazy evaluation function */
    _env1.setInfo(Word.U.fromClos(new Clos (_env1,lazyGetter2Fn)));
    // The closure returned is the self field, the same object whose environment and program
    // lazyGetter later overwrites.
    return Clos.fromValue(_lev.getField(2,"self"));
  }

  private Fn lazyFnGetterFn = new Fn("C11_lazyFnGetter") {
    public Value ocall(Env _0, Value... _1) {
      return lazyFnGetter(_0, Word.U.fromValue(_1[0]));
    }
  };

  /**
   * The flag makes the getter run at most once per wrapper. After the rewrite, self no longer
   * points at this program, so this code runs again only through other references to it.
   */
  private Clos lazyGetter(Env _lex0, Word _0) {
    Clos _t1 = null;
    EnvRecord _lex1 = _lex0.level();
    int _t0 = -1;
    for (;;) {
      switch (_t0) {
      case -1:
        if (_lex1.getField(1,"flag").toBool()) { _t0 = 0; continue; }
        _t1 = (Clos) callWord(Clos.fromValue(_lex1.getField(0,"getter")));
        // Environment and program are both copied from the getter's result, so self then behaves
        // exactly like that closure.
        Clos.fromValue(_lex1.getField(2,"self")).setEnv(_t1.getEnv());
        Clos.fromValue(_lex1.getField(2,"self")).setProg(_t1.getProg());
        _lex1.setField(1,"flag",Value.U.fromBool(true));
        break;
      case 0:
        break;
      default:
        continue;
      }
      // Even the first call goes through the rewritten self, so it gets the same result as later
      // calls.
      return callClosWord(Clos.fromValue(_lex1.getField(2,"self")),_0);
    }
  }

  private Fn lazyGetterFn = new Fn("C12_lazyGetter") {
    public Value ocall(Env _0, Value... _1) {
      return lazyGetter(_0, Word.U.fromValue(_1[0]));
    }
  };

  /**
   * Resolves the wrapper the same way lazyGetter does but makes no call. The flag is set before
   * the rewrite, and the info slot is then cleared so this closure is not kept on the environment.
   */
  private void lazyGetter2(Env _lex0) {
    Clos _t1 = null;
    EnvRecord _lex1 = _lex0.level();
    int _t0 = -1;
    for (;;) {
      switch (_t0) {
      case -1:
        if (_lex1.getField(1,"flag").toBool()) { _t0 = 0; continue; }
        _t1 = (Clos) callWord(Clos.fromValue(_lex1.getField(0,"getter")));
        _lex1.setField(1,"flag",Value.U.fromBool(true));
        Clos.fromValue(_lex1.getField(2,"self")).setEnv(_t1.getEnv());
        Clos.fromValue(_lex1.getField(2,"self")).setProg(_t1.getProg());
        _lex0.setInfo(null);
        break;
      case 0:
        break;
      default:
        continue;
      }
      return;
    }
  }

  private Fn lazyGetter2Fn = new Fn("C13_lazyGetter2") {
    public Value ocall(Env _0, Value... _1) {
      lazyGetter2(_0);
      return null;
    }
  };

  /**
   * Loads sit_gexpcat at most once, guarded by module field 7, and returns its exported
   * MachineInteger global. The flag is set before the load, so a nested call made during loading
   * does not start the load again.
   */
  private Word sitGexpcatInit(Env _lex0, int _0) {
    EnvRecord _lex1 = _lex0.level();
    int _t0 = -1;
    for (;;) {
      switch (_t0) {
      case -1:
        if (_lex1.getField(7,"").toBool()) { _t0 = 0; continue; }
        _lex1.setField(7,"",Value.U.fromBool(true));
        callVoid(sit_gexpcat_init);
        break;
      case 0:
        break;
      default:
        continue;
      }
      return Word.U.fromValue(Globals.getGlobal("sit_gexpcat_MachineInteger_553610419"));
    }
  }

  private Fn sitGexpcatInitFn = new Fn("C14_sit__gexpcat_MINUS_init") {
    public Value ocall(Env _0, Value... _1) {
      return (Value) sitGexpcatInit(_0, _1[0].toSInt());
    }
  };

  /**
   * Same load-once pattern with module field 8. It returns the exported IntegerSegment global as a
   * closure.
   */
  private Word salSegmentInit(Env _lex0, int _0) {
    EnvRecord _lex1 = _lex0.level();
    int _t0 = -1;
    for (;;) {
      switch (_t0) {
      case -1:
        if (_lex1.getField(8,"").toBool()) { _t0 = 0; continue; }
        _lex1.setField(8,"",Value.U.fromBool(true));
        callVoid(sal_segment_init);
        break;
      case 0:
        break;
      default:
        continue;
      }
      return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sal_segment_IntegerSegment_161195660")));
    }
  }

  private Fn salSegmentInitFn = new Fn("C15_sal__segment_MINUS_init") {
    public Value ocall(Env _0, Value... _1) {
      return (Value) salSegmentInit(_0, _1[0].toSInt());
    }
  };

  /**
   * Same load-once pattern with module field 9. It returns the exported OrderedVariableList global
   * as a closure.
   */
  private Word smListovarInit(Env _lex0, int _0) {
    EnvRecord _lex1 = _lex0.level();
    int _t0 = -1;
    for (;;) {
      switch (_t0) {
      case -1:
        if (_lex1.getField(9,"").toBool()) { _t0 = 0; continue; }
        _lex1.setField(9,"",Value.U.fromBool(true));
        callVoid(sm_listovar_init);
        break;
      case 0:
        break;
      default:
        continue;
      }
      return Word.U.fromClos(Clos.fromValue(Globals.getGlobal("sm_listovar_OrderedVariableList_780164296")));
    }
  }

  private Fn smListovarInitFn = new Fn("C16_sm__listovar_MINUS_init") {
    public Value ocall(Env _0, Value... _1) {
      return (Value) smListovarInit(_0, _1[0].toSInt());
    }
  };

  /**
   * Same load-once pattern with module field 10. It returns the exported FiniteVariableType
   * global.
   */
  private Word smFvtInit(Env _lex0, int _0) {
    EnvRecord _lex1 = _lex0.level();
    int _t0 = -1;
    for (;;) {
      switch (_t0) {
      case -1:
        if (_lex1.getField(10,"").toBool()) { _t0 = 0; continue; }
        _lex1.setField(10,"",Value.U.fromBool(true));
        callVoid(sm_fvt_init);
        break;
      case 0:
        break;
      default:
        continue;
      }
      return Word.U.fromValue(Globals.getGlobal("sm_fvt_FiniteVariableType_638525093"));
    }
  }

  private Fn smFvtInitFn = new Fn("C17_sm__fvt_MINUS_init") {
    public Value ocall(Env _0, Value... _1) {
      return (Value) smFvtInit(_0, _1[0].toSInt());
    }
  };

  /**
   * Always returns -1. The stepper installs it as the bound closure, so generatorBound reports -1
   * once stepping has begun.
   */
  private int generatorBoundConst(Env _lex0) {
    return -1;
  }

  private Fn generatorBoundConstFn = new Fn("C18_generBound") {
    public Value ocall(Env _0, Value... _1) {
      return Value.U.fromSInt(generatorBoundConst(_0));
    }
  };

  /**
   * Typed call helpers: each converts its Java arguments to Values, invokes the closure, and
   * converts the result back (Word, Clos, int or MultiRecord), or discards it for the void
   * variants.
   */
  private static void callDomainAddExports(Clos _0 , Word _1 , Record _2 , Record _3 , Record _4) { _0.call((Value) _1 , _2 , _3 , _4); }
  private static void callDomainAddParents(Clos _0 , Word _1 , Record _2 , Word _3) { _0.call((Value) _1 , _2 , (Value) _3); }
  private static Word callWordChars(Clos _0 , char[] _1) { Value _result=_0.call(Value.U.fromArray(_1)); return Word.U.fromValue(_result); }
  private static Word callWordBoolWord(Clos _0 , boolean _1 , Word _2) { Value _result=_0.call(Value.U.fromBool(_1) , (Value) _2); return Word.U.fromValue(_result); }
  private static Word callWordBoolRecord(Clos _0 , boolean _1 , Record _2) { Value _result=_0.call(Value.U.fromBool(_1) , _2); return Word.U.fromValue(_result); }
  private static void callVoidWordWordClos(Clos _0 , Word _1 , Clos _2) { _0.call((Value) _1 , _2); }
  private static void callVoidWordInt(Clos _0 , Word _1 , int _2) { _0.call((Value) _1 , Value.U.fromSInt(_2)); }
  private static int callInt(Clos _0 ) { Value _result=_0.call(); return _result.toSInt(); }
  private static MultiRecord callMultiWordWord(Clos _0 , Word _1 , Word _2) { Value _result=_0.call((Value) _1 , (Value) _2); return _result.toMulti(); }
  private static MultiRecord callMulti(Clos _0 ) { Value _result=_0.call(); return _result.toMulti(); }
  private static Word callWord(Clos _0 ) { Value _result=_0.call(); return Word.U.fromValue(_result); }
  private static Word callWordClos(Clos _0 , Clos _1) { Value _result=_0.call(_1); return Word.U.fromValue(_result); }
  private static Word callWordWordWord(Clos _0 , Word _1 , Word _2 , Word _3) { Value _result=_0.call((Value) _1 , (Value) _2 , (Value) _3); return Word.U.fromValue(_result); }
  private static Word callWordInt(Clos _0 , int _1) { Value _result=_0.call(Value.U.fromSInt(_1)); return Word.U.fromValue(_result); }
  private static void callVoid(Clos _0 ) { _0.call(); }
  private static Word callWordClosInt(Clos _0 , Clos _1 , int _2) { Value _result=_0.call(_1 , Value.U.fromSInt(_2)); return Word.U.fromValue(_result); }
  private static Clos callClosWord(Clos _0 , Word _1) { Value _result=_0.call((Value) _1); return Clos.fromValue(_result); }
  private static Word callWordWord(Clos _0 , Word _1) { Value _result=_0.call((Value) _1); return Word.U.fromValue(_result); }
  private static Word callWordWordInts(Clos _0 , Word _1 , int _2 , int _3) { Value _result=_0.call((Value) _1 , Value.U.fromSInt(_2) , Value.U.fromSInt(_3)); return Word.U.fromValue(_result); }

}
