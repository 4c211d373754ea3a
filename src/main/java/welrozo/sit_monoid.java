/*
 * Sets up a monoid category in the runtime. run() starts the module initializer, which runs the
 * runtime loader, registers the export names "one?" and "times!", and publishes a category whose
 * builder closure wraps monoidFn. When the category is built for a domain, buildMonoid stores that
 * domain in a fresh environment record, derives export type hashes from the domain hash, registers
 * exports and a lazily supplied parent, and binds the domain's unit, multiplication, one? and =
 * operations. isOne and times read those bindings from that record, so they depend on buildMonoid
 * having filled it. The parent type comes through sitBasicInit, which loads sit_basic at most
 * once, guarded by a flag in the module environment record.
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

public class sit_monoid implements FoamClass {

  /**
   * Layout for the size/nsize/values records that wrap each array handed to the runtime; only
   * fields 0 to 2 are set on them.
   */
  private static Format FORMAT_5 = new Format(3);

  /**
   * Layout of the per-domain environment record in buildMonoid, whose fields 0 to 7 hold the
   * domain, unit, bound operations, domain hash, copy and dom.
   */
  private static Format FORMAT_7 = new Format(8);

  /**
   * Layout of the module environment record: field 0 holds the lazy ExpressionType parent and
   * field 1 the sit_basic loaded flag.
   */
  private static Format FORMAT_8 = new Format(2);

  /**
   * Built with a null environment, so the record runSitMonoid creates has no parent.
   */
  private Clos sit_monoid_init;

  private Clos runtime_init;

  private Clos sit_basic_init;

  private FoamContext ctxt;

  public sit_monoid(FoamContext ctxt) {
    this.ctxt = ctxt;
    sit_monoid_init = new Clos(null, sitMonoidInitFn);
    // runtime_init runs at the start of initialization, while sit_basic_init is deferred until
    // sitBasicInit first needs a sit_basic type.
    runtime_init = ctxt.createLoadFn("runtime");
    sit_basic_init = ctxt.createLoadFn("sit_basic");
  }

  public void run() {
    // Calls the program with the closure's own environment and no arguments, which reaches
    // runSitMonoid through sitMonoidInitFn.
    sit_monoid_init.getProg().ocall(sit_monoid_init.getEnv(),
      new Value[] {
    });
  }

  private Fn sitMonoidInitFn = new Fn("C0_sit__monoid") {
    public Value ocall(Env env, Value... vals) {
      runSitMonoid(env);
      return null;
    }
  };

  private void runSitMonoid(Env outerEnv) {
    /* local */ Clos basicInitClos = null;

    // This record outlives the call because basicInitClos and the Monoid builder closure both
    // capture localEnv.
    Env localEnv = new Env(new EnvRecord(FORMAT_8), outerEnv);
    EnvRecord localRec = localEnv.level();
    // Must come first: every global read below, such as rtAddStrings and categoryMake, is looked
    // up only after this call.
    callXx(runtime_init);

    // Lookups of sit_monoid made after this point get the noOperation closure.
    Globals.setGlobal("sit_monoid", Clos.fromValue(Globals.getGlobal("noOperation")));

    basicInitClos = new Clos(localEnv, sitBasicInitFn);

    // sit_basic has not been loaded yet
    localRec.setField(1, "", Value.U.fromBool(false));

    // Parallel arrays: the id at names[i] pairs with the string at slots[i], and buildMonoid
    // reuses the same ids as export names for one? and times!.
    Word names[] = new Word[2];
    Word slots[] = new Word[2];

    names[0] = Word.U.fromSInt(665990437);
    slots[0] = Word.U.fromArray("one?\0".toCharArray());

    names[1] = Word.U.fromSInt(232281017);
    slots[1] = Word.U.fromArray("times!\0".toCharArray());

    Record namesRec = new Record(FORMAT_5);
    namesRec.setField(0, "size", Value.U.fromSInt(2));
    namesRec.setField(1, "nsize", Value.U.fromSInt(2));
    namesRec.setField(2, "values", (Value) Word.U.fromArray(names));

    Record slotsRec = new Record(FORMAT_5);
    slotsRec.setField(0, "size", Value.U.fromSInt(2));
    slotsRec.setField(1, "nsize", Value.U.fromSInt(2));
    slotsRec.setField(2, "values", (Value) Word.U.fromArray(slots));

    // Register the export name strings with the runtime
    callXxWW(Clos.fromValue(Globals.getGlobal("rtAddStrings")), Word.U.fromRec(namesRec), Word.U.fromRec(slotsRec));

    // ExpressionType is not loaded here; rtLazyCatFrInit receives basicInitClos with index 0, and
    // sitBasicInit maps index 0 to the sit_basic ExpressionType global.
    localRec.setField(0, "ExpressionType", (Value) callWxCI(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), basicInitClos, 0));

    // Publishes the category with three parts: a builder closure over monoidFn, a constant-integer
    // function of 715533276 (the value buildMonoid stores in slots[0]), and a name function for
    // "Monoid".
    Globals.setGlobal("sit_monoid_Monoid_561693251", (Value) callWxCCW(Clos.fromValue(Globals.getGlobal("categoryMake")), new Clos(localEnv, monoidFn), callCxI(Clos.fromValue(Globals.getGlobal("rtConstSIntFn")), 715533276), callWxA(Clos.fromValue(Globals.getGlobal("rtConstNameFn")), "Monoid\0".toCharArray())));
  }

  private Fn monoidFn = new Fn("C1_Monoid") {
    public Value ocall(Env env, Value... vals) {

      // vals[0] is the object that exports and parents are added to, vals[1] the domain; a call
      // with fewer than two values throws ArrayIndexOutOfBoundsException.
      buildMonoid(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return null;
    }
  };

  private void buildMonoid(Env outerEnv, Word self, Word dom) {
    /* local */ int oneHash = 0;
    /* local */ int copyHash = 0;
    /* local */ int timesHash = 0;
    /* local */ int domHash = 0;
    /* local */ int equalsHash = 0;
    /* local */ Word oneResult = null;
    /* local */ Clos oneClos = null;
    /* local */ Clos timesClos = null;

    // Each instantiation gets its own record, so the closures created below see this domain's
    // operations and no other's.
    Env localEnv = new Env(new EnvRecord(FORMAT_7), outerEnv);
    EnvRecord localRec = localEnv.level();
    EnvRecord outerRec = outerEnv.level();

    /* local */ Word names[] = new Word[3];
    /* local */ Word slots[] = new Word[3];
    /* local */ Word types[] = new Word[3];

    localRec.setField(0, "%", (Value) dom);

    // Field 5 caches the domain hash; every type hash below is derived from it, so it must be set
    // before they are computed.
    localRec.setField(5, "", Value.U.fromSInt(callIxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(localRec.getField(0, "%")))));

    Word parents[] = new Word[1];

    // Both closures capture localEnv, whose fields 1 to 4 are only filled at the end of this
    // method.
    oneClos = new Clos(localEnv, oneQuestionFn);
    timesClos = new Clos(localEnv, timesBangFn);

    // Type hashes of the exports, derived from the domain hash
    int h1 = foamj.Math.hashCombine(localRec.getField(5, "").toSInt(), 51489085);
    int h2 = foamj.Math.hashCombine(32236, h1);

    // oneHash and equalsHash both start from 740244383 but on the chains h2 and h4; copyHash and
    // timesHash combine the domain hash with h2 and h4.
    oneHash = foamj.Math.hashCombine(740244383, h2);

    copyHash = foamj.Math.hashCombine(localRec.getField(5, "").toSInt(), h2);

    int h3 = foamj.Math.hashCombine(localRec.getField(5, "").toSInt(), h1);
    int h4 = foamj.Math.hashCombine(32236, h3);

    timesHash = foamj.Math.hashCombine(localRec.getField(5, "").toSInt(), h4);

    // The raw domain hash serves as the type hash when testing for and fetching the unit export.
    domHash = localRec.getField(5, "").toSInt();

    equalsHash = foamj.Math.hashCombine(740244383, h4);

    Record namesRec = new Record(FORMAT_5);
    namesRec.setField(0, "size", Value.U.fromSInt(3));
    namesRec.setField(1, "nsize", Value.U.fromSInt(3));
    namesRec.setField(2, "values", (Value) Word.U.fromArray(names));

    Record slotsRec = new Record(FORMAT_5);
    slotsRec.setField(0, "size", Value.U.fromSInt(3));
    slotsRec.setField(1, "nsize", Value.U.fromSInt(3));
    slotsRec.setField(2, "values", (Value) Word.U.fromArray(slots));

    Record typesRec = new Record(FORMAT_5);
    typesRec.setField(0, "size", Value.U.fromSInt(3));
    typesRec.setField(1, "nsize", Value.U.fromSInt(3));
    typesRec.setField(2, "values", (Value) Word.U.fromArray(types));

    // The export arrays are filled in after registration
    callXxWRRR(Clos.fromValue(Globals.getGlobal("categoryAddExports!")), self, namesRec, slotsRec, typesRec);

    names[0] = Word.U.fromSInt(51482908);
    slots[0] = Word.U.fromSInt(715533276);
    types[0] = Word.U.fromValue(localRec.getField(0, "%"));

    // The parent is the lazy ExpressionType value stored by runSitMonoid in the module record, not
    // a type loaded here.
    parents[0] = Word.U.fromValue(outerRec.getField(0, "ExpressionType"));

    Record parentsRec = new Record(FORMAT_5);
    parentsRec.setField(0, "size", Value.U.fromSInt(1));
    parentsRec.setField(1, "nsize", Value.U.fromSInt(1));
    parentsRec.setField(2, "values", (Value) Word.U.fromArray(parents));

    callWxWRW(Clos.fromValue(Globals.getGlobal("categoryAddParents!")), self, parentsRec, Word.U.fromValue(localRec.getField(0, "%")));

    // For one? and times!, slots holds the computed type hash and types holds the local closure.
    names[1] = Word.U.fromSInt(665990437);
    slots[1] = Word.U.fromSInt(oneHash);
    types[1] = Word.U.fromClos(oneClos);

    localRec.setField(7, "dom", (Value) Word.U.fromValue(localRec.getField(0, "%")));

    // The delayed export is wrapped by stdGetWordRetWord0 into a one-argument closure; times calls
    // it only when the domain passes its export test.
    localRec.setField(6, "copy", callCxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(localRec.getField(7, "dom")), 865800799, copyHash)));

    names[2] = Word.U.fromSInt(232281017);
    slots[2] = Word.U.fromSInt(timesHash);
    types[2] = Word.U.fromClos(timesClos);

    // Fetch the domain's unit if it exports one, then bind the other operations
    {
      // target -1 tests whether the domain exports the unit, 0 forces that lazy export into
      // oneResult, and 1 or the else branch leaves the switch to bind fields. A domain with the
      // export runs -1, 0, 1; one without leaves oneResult null and goes straight to the bindings.
      int target = -1;
      while (true) {
        switch (target) {
        case -1:
          if (callBxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), Word.U.fromValue(localRec.getField(0, "%")), 200090, domHash)) {
            target = 0;
            continue;
          } else {
            oneResult = null;
            break;
          }
        case 0:
          oneResult = callWxW(Clos.fromValue(Globals.getGlobal("lazyForceImport")), callWxWII(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(localRec.getField(0, "%")), 200090, domHash));
          target = 1;
          continue;
        case 1:
          break;
        default:
          continue;
        }
        // Without the export, field 1 holds null and isOne compares against null.
        localRec.setField(1, "1", (Value) oneResult);
        // Each operation is a delayed export wrapped into a one- or two-argument closure, so isOne
        // and times call the domain's own =, * and one?.
        localRec.setField(2, "*", callCxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(localRec.getField(0, "%")), 200083, timesHash)));
        localRec.setField(3, "one?", callCxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), callWxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(localRec.getField(0, "%")), 665990437, oneHash)));
        localRec.setField(4, "=", callCxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), callWxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(localRec.getField(0, "%")), 200102, equalsHash)));
        // Every path reaches this return only after all four fields are set.
        return;
      }
    }
  };

  private Fn oneQuestionFn = new Fn("C2_one_QMARK_") {
    public Value ocall(Env env, Value... vals) {

      Word ret = isOne(env, Word.U.fromValue(vals[0]));
      return (Value) ret;
    }
  };

  private Word isOne(Env outerEnv, Word a) {
    EnvRecord outerRec = outerEnv.level();
    // Passes a and the stored unit to the domain's = from field 4 and returns its result word
    // unchanged.
    return callWxWW(Clos.fromValue(outerRec.getField(4, "=")), a, Word.U.fromValue(outerRec.getField(1, "1")));
  }

  private Fn timesBangFn = new Fn("C3_times_BANG_") {
    public Value ocall(Env env, Value... vals) {

      Word ret = times(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1]));
      return (Value) ret;
    }
  };

  // If a is the unit, the result is b (copied when the domain exports copy)
  private Word times(Env outerEnv, Word a, Word b) {
    /* local */ Word result = null;
    /* local */ Word copied = null;
    /* local */ Word domWord = null;
    EnvRecord outerRec = outerEnv.level();

    // If one?(a) is false, the first branch computes a * b, and the switch break plus the loop's
    // final break return it. If true, target runs 0, then 2 (copy b) or straight to 3 (b itself),
    // then 1, so result is b or its copy.
    int target = -1;
    while (true) {
      switch (target) {
      case -1:
        // Uses the domain's one? export from field 3, not isOne.
        if (callWxW(Clos.fromValue(outerRec.getField(3, "one?")), a).toBool()) {
          target = 0;
          continue;
        } else {
          result = callWxWW(Clos.fromValue(outerRec.getField(2, "*")), a, b);
          break;
        }
      case 3:
        result = copied;
        target = 1;
        continue;
      case 2:
        copied = callWxW(Clos.fromValue(outerRec.getField(6, "copy")), b);
        target = 3;
        continue;
      case 0:
        domWord = Word.U.fromValue(outerRec.getField(0, "%"));
        // The copy closure in field 6 is called only when this test passes; otherwise b is
        // returned as is.
        if (callBxWII(Clos.fromValue(Globals.getGlobal("domainTestExport!")), domWord, 51482908, 1031711165)) {
          target = 2;
          continue;
        } else {
          copied = b;
          target = 3;
          continue;
        }
      case 1:
        break;
      }
      // Reached from the first branch or from case 1; ends the loop so result is returned.
      break;
    }

    return result;
  }

  private Fn sitBasicInitFn = new Fn("C4_sit__basic_MINUS_init") {
    public Value ocall(Env env, Value... vals) {

      Word ret = sitBasicInit(env, vals[0].toSInt());
      return (Value) ret;
    }
  };

  // Loads sit_basic once, then returns the requested type
  private Word sitBasicInit(Env outerEnv, int index) {
    EnvRecord outerRec = outerEnv.level();

    int target = -1;
    while (true) {
      switch (target) {
      case -1:
        // The flag was set false by runSitMonoid; it is set true before sit_basic_init runs, so a
        // nested request made while loading does not load again.
        if (outerRec.getField(1, "").toBool()) {
          target = 0;
          continue;
        } else {
          outerRec.setField(1, "", Value.U.fromBool(true));
          callXx(sit_basic_init);
          break;
        }
      case 1:
        return Word.U.fromValue(Globals.getGlobal("sit_basic_ExpressionType_329132579"));
      case 0:
        break;
      }
      // Index 1 gives the sit_basic Boolean global; any other index, 0 included, goes through case
      // 1 to the ExpressionType global.
      if (index == 1) {
        return Word.U.fromValue(Globals.getGlobal("sit_basic_Boolean_780090634"));
      } else {
        target = 1;
        continue;
      }
    }
  }

  // Call functions of n arguments.

  private static Word callWxWW(Clos fn, Word arg1, Word arg2) {
    // Each helper packs its arguments into a Value array for Clos.call and converts the result to
    // the type its caller needs.
    Value result = fn.call(new Value[] {
      (Value) arg1, (Value) arg2
    });
    return Word.U.fromValue(result);
  }

  private static int callIxW(Clos fn, Word arg1) {
    Value result = fn.call(new Value[] {
      (Value) arg1
    });
    // domainHash! results are read this way, so the returned value must convert to a signed int.
    return result.toSInt();
  }

  private static void callXxWRRR(Clos fn, Word arg1, Record arg2, Record arg3, Record arg4) {
    // Any result is discarded; categoryAddExports! is called only for its effect.
    fn.call(new Value[] {
      (Value) arg1, arg2, arg3, arg4
    });
  }

  private static Word callWxWRW(Clos fn, Word arg1, Record arg2, Word arg3) {
    Value result = fn.call(new Value[] {
      (Value) arg1, arg2, (Value) arg3
    });
    return Word.U.fromValue(result);
  }

  private static Word callWxWII(Clos fn, Word arg1, int arg2, int arg3) {
    Value result = fn.call(new Value[] {
      (Value) arg1, Value.U.fromSInt(arg2), Value.U.fromSInt(arg3)
    });
    return Word.U.fromValue(result);
  }


  private static Clos callCxW(Clos fn, Word arg1) {
    Value result = fn.call(new Value[] {
      (Value) arg1
    });
    // The result is taken as a closure, which is how the stdGet wrappers hand back callable
    // operations.
    return Clos.fromValue(result);
  }

  private static boolean callBxWII(Clos fn, Word arg1, int arg2, int arg3) {
    Value result = fn.call(new Value[] {
      (Value) arg1, Value.U.fromSInt(arg2), Value.U.fromSInt(arg3)
    });
    // Converts domainTestExport! answers into a Java boolean for the branch tests.
    return result.toBool();
  }

  private static Word callWxW(Clos fn, Word arg1) {
    Value result = fn.call(new Value[] {
      (Value) arg1
    });
    return Word.U.fromValue(result);
  }

  private static void callXx(Clos fn) {
    // Loaders and other no-argument calls get an empty argument array.
    fn.call(new Value[] {
    });
  }

  private static void callXxWW(Clos fn, Word arg1, Word arg2) {
    fn.call(new Value[] {
      (Value) arg1, (Value) arg2
    });
  }

  private static Word callWxCI(Clos fn, Clos arg1, int arg2) {
    Value result = fn.call(new Value[] {
      arg1, Value.U.fromSInt(arg2)
    });
    return Word.U.fromValue(result);
  }

  private static Clos callCxI(Clos fn, int arg1) {
    Value result = fn.call(new Value[] {
      Value.U.fromSInt(arg1)
    });
    // Returns the constant function that categoryMake receives.
    return Clos.fromValue(result);
  }

  private static Word callWxA(Clos fn, char[] arg1) {
    Value result = fn.call(new Value[] {
      Value.U.fromArray(arg1)
    });
    // The char array includes its trailing NUL and is passed as a single array value.
    return Word.U.fromValue(result);
  }
  private static Word callWxCCW(Clos fn, Clos arg1, Clos arg2, Word arg3) {
    // The two closures go in as they are; only the Word argument is cast to Value.
    Value result = fn.call(new Value[] {
      arg1, arg2, (Value) arg3
    });
    return Word.U.fromValue(result);
  }
}
