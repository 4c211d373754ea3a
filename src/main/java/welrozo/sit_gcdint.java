/*
 * Builds and registers the AldorInteger domain extension with two exports, gcdquoUP and gcdUP. run
 * calls initFn, which fills a ten-slot top frame with lazily loaded imports (UnivariateGcdRing,
 * ModularUnivariateGcd, HeuristicGcd, Resultant, AldorInteger) and installs the domain and
 * extension builders as globals. When the runtime instantiates the domain, addLevel0 and then
 * addLevel1 register its name, hash, exports and defaults. gcdquoUP for a type P tries a modular
 * gcd, then a heuristic one, then a subresultant gcd with quotients; gcdUP keeps only the gcd.
 * Imported exports are reached through closures that replace themselves with the real closure on
 * first use.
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

/**
 * Environments nest as top env (runInit), then a record-less level (addLevel0), then the addLevel1
 * frame, then a per-P frame; methods reach outer slots by counting parent() steps along this
 * chain, so slot numbers and nesting must change together.
 */
public class sit_gcdint implements FoamClass {
   /**
    * Layout of every array record handed to the runtime here: size, nsize, and the backing array.
    */
   private static Format SLOT_FORMAT = new Format(3);
   /**
    * Three unnamed results: a gcd and the two values returned with it.
    */
   private static Format MULTI_FORMAT = new Format(3);
   /**
    * Per-P frame: 0 P, 1 quotient, 2 heuristicGcd, 3 modularGcd, 4 subResultantGcd, 5 to 8 the
    * domains those four exports are looked up in.
    */
   private static Format MODULE_FRAME_FORMAT = new Format(9);
   /**
    * Frame of gcdUPFactory, holding only P.
    */
   private static Format P_FRAME_FORMAT  = new Format(1);
   /**
    * addLevel1 frame: 0 gcdUP, 1 gcdquoUP factory, 2 the dispatch value %, 3 the lazily fetched
    * gcdquoUP export, 4 the domain hash code.
    */
   private static Format ADD_LEVEL_FRAME_FORMAT = new Format(5);
   /**
    * Lazy-closure frame: 0 getter, 1 resolved flag, 2 the self closure handed out to callers.
    */
   private static Format LAZY_FRAME_FORMAT = new Format(3);
   /**
    * Top frame: 0 AldorInteger, 1 Resultant, 2 UnivariateGcdRing, 3 ModularUnivariateGcd, 4
    * HeuristicGcd, 5 to 9 load-once flags for integer, ugring, heugcd, modgcd and resprs.
    */
   private static Format TOP_FRAME_FORMAT  = new Format(10);
   /**
    * Has no environment; run invokes its program with that null env, which becomes the parent of
    * the top env.
    */
   private Clos sit_gcdint_init;
   /**
    * Loaders for dependent modules; runInit calls runtime_init directly, the others run only
    * through the flag-guarded init methods below.
    */
   private Clos runtime_init;
   private Clos sit_integer_init;
   private Clos sit_ugring_init;
   private Clos sit_heugcd_init;
   private Clos sit_modgcd_init;
   private Clos sit_resprs_init;
   private FoamContext ctxt;
   /**
    * Only builds closures; nothing is loaded or registered until run.
    */
   public sit_gcdint(FoamContext ctxt){
	      this.ctxt = ctxt;
	      sit_gcdint_init = new Clos(null, initFn);
	      runtime_init = ctxt.createLoadFn("runtime");
	      sit_integer_init = ctxt.createLoadFn("sit_integer");
	      sit_ugring_init = ctxt.createLoadFn("sit_ugring");
	      sit_heugcd_init = ctxt.createLoadFn("sit_heugcd");
	      sit_modgcd_init = ctxt.createLoadFn("sit_modgcd");
	      sit_resprs_init = ctxt.createLoadFn("sit_resprs");
   }

   /**
    * Runs the whole module initialisation through initFn.
    */
   public void run(){ sit_gcdint_init.getProg().ocall(sit_gcdint_init.getEnv());}

   /**
    * Program of sit_gcdint_init; ignores its arguments and returns null.
    */
   private Fn initFn = new Fn("C0_sit__gcdint") {
      public Value ocall(Env env, Value... v) { 
	  runInit(env);
	  return null;
      }
   };

   /**
    * Order matters: the runtime is loaded before any runtime global is read, the builders are
    * installed, the flags are cleared, the export names are registered, and only then are the lazy
    * imports bound into the frame.
    */
   private void runInit(Env e) {
        Clos ugringInit = null;
        Clos r = null;
        Clos modgcdInit = null;
        Clos heugcdInit = null;
        Clos resprsInit = null;
        Clos integerInit = null;
        // The top env's parent is e, which is null when called through run.
        Env env = new Env(new EnvRecord(TOP_FRAME_FORMAT), e);
        EnvRecord frame = env.level();
        // Every later step fetches runtime globals such as domainMake, so the runtime must be
        // loaded first.
        invokeVoid(runtime_init);
        // The module's own global is bound to the runtime's noOperation closure.
        Globals.setGlobal("sit_gcdint", Clos.fromValue(Globals.getGlobal("noOperation")));
        // Each init closure captures the top env so its init method can read and set its flag slot
        // in this frame.
        ugringInit = new Clos(env, C14_sit__ugring_MINUS_init);
        r = new Clos(env, C16_sit__modgcd_MINUS_init);
        modgcdInit = r;
        r = new Clos(env, C15_sit__heugcd_MINUS_init);
        heugcdInit = r;
        r = new Clos(env, C17_sit__resprs_MINUS_init);
        resprsInit = r;
        // domainMake receives the addLevel0 closure; the resulting domain is stored under a global
        // that extend also reads.
        r = Clos.fromValue(Globals.getGlobal("domainMake"));
        Globals.setGlobal("sit_gcdint_AldorInteger_471798276",
                (Value) invokeClosArg(r, new Clos(env, addLevel0Fn)));
        r = new Clos(env, C13_sit__integer_MINUS_init);
        integerInit = r;
        // extendMake receives the extend closure, which is called later with the top env.
        r = Clos.fromValue(Globals.getGlobal("extendMake"));
        Globals.setGlobal("sit_gcdint_AldorInteger_173706757",
                (Value) invokeClosArg(r, new Clos(env, extendFn)));
        // Load-once flags start false. They must be set before the lazy bindings below hand the
        // init closures to the runtime, because those closures test slots 5 to 9.
        frame.setField(5, "", Value.U.fromBool(false));
        frame.setField(6, "", Value.U.fromBool(false));
        frame.setField(7, "", Value.U.fromBool(false));
        frame.setField(8, "", Value.U.fromBool(false));
        frame.setField(9, "", Value.U.fromBool(false));
        {
            Record r_ra1;
            // Two parallel arrays pairing an export id with its name: index 0 is gcdquoUP, index 1
            // gcdUP, with the same ids used in addLevel1.
            Word[] r_ra2 = new Word[2];
            Word[] r_ra3 = new Word[2];
            r_ra2[0] = Word.U.fromSInt(782482800);
            // Names are passed as NUL-terminated char arrays.
            r_ra3[0] = Word.U.fromArray("gcdquoUP\0".toCharArray());
            r_ra2[1] = Word.U.fromSInt(344255200);
            r_ra3[1] = Word.U.fromArray("gcdUP\0".toCharArray());
            {
                Record rec;
                rec = (new Record(SLOT_FORMAT));
                rec.setField(0, "size", Value.U.fromSInt(2));
                rec.setField(1, "nsize", Value.U.fromSInt(2));
                rec.setField(2, "values", (Value) Word.U.fromArray(r_ra2));
                r_ra1 = rec;
            }
            {
                Record rec1;
                rec1 = (new Record(SLOT_FORMAT));
                rec1.setField(0, "size", Value.U.fromSInt(2));
                rec1.setField(1, "nsize", Value.U.fromSInt(2));
                rec1.setField(2, "values", (Value) Word.U.fromArray(r_ra3));
                // Registers the id/name pairs with the runtime through the two size-2 records.
                invokeVoidBinary(Clos.fromValue(Globals.getGlobal("rtAddStrings")), Word.U.fromRec(r_ra1),
                        Word.U.fromRec(rec1));
            }
        }
        // UnivariateGcdRing is bound lazily; ugringInit loads its module on first demand, guarded
        // by slot 6.
        frame.setField(2, "UnivariateGcdRing", (Value) invokeClosInt(
                Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), ugringInit, 0));
        r = Clos.fromValue(Globals.getGlobal("rtDelayedInit!"));
        // Wraps modgcdInit in a delayed init; stdGetWordWordRetWord0 turns the result into a
        // closure stored in slot 3. Slots 4 and 1 use the same two steps.
        Word modgcdDelayed = invokeClosInt(r, modgcdInit, 0);
        r = Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0"));
        frame.setField(3, "ModularUnivariateGcd", invokeForClos(r, modgcdDelayed));
        r = Clos.fromValue(Globals.getGlobal("rtDelayedInit!"));
        Word heugcdDelayed = invokeClosInt(r, heugcdInit, 0);
        r = Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0"));
        frame.setField(4, "HeuristicGcd", invokeForClos(r, heugcdDelayed));
        r = Clos.fromValue(Globals.getGlobal("rtDelayedInit!"));
        Word resprsDelayed = invokeClosInt(r, resprsInit, 0);
        r = Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0"));
        frame.setField(1, "Resultant", invokeForClos(r, resprsDelayed));
        // AldorInteger is bound last, lazily through integerInit and its flag in slot 5.
        frame.setField(0, "AldorInteger", (Value) invokeClosInt(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit"))
                , integerInit, 0));
    }

   /**
    * Receives the domain under construction in v[0].
    */
   private Fn addLevel0Fn = new Fn("C1_addLevel0") {
      public Value ocall(Env env, Value... v) { 
	  return addLevel0(env, Word.U.fromValue(v[0]));
      }
   };

   /**
    * First stage of domain construction: records the name and hash, then returns the second stage.
    */
   private Clos addLevel0(Env e, Word domain) {
        Clos r;
        // A level with no record, parented by the top env; addLevel1 and gcdquoUPFactory step over
        // it with parent().
        Env env = new Env(null, e);
        Word r2;
        r = Clos.fromValue(Globals.getGlobal("domainAddNameFn!"));
        // The constant name function is built from a NUL-terminated name.
        r2 = invokeWithChars(Clos.fromValue(Globals.getGlobal("rtConstNameFn")), "AldorInteger\0"
                .toCharArray());
        invokeBinary(r, domain, r2);
        r = Clos.fromValue(Globals.getGlobal("domainAddHash!"));
        invokeWordInt(r, domain, 857429164);
        // The returned closure runs addLevel1 with this record-less env as its outer env.
        return new Clos(env, addLevel1Fn);
    }

   private Fn addLevel1Fn = new Fn("C2_addLevel1") {
      public Value ocall(Env env, Value... v) { 
	  return (Value) addLevel1(env, Word.U.fromValue(v[0]), Word.U.fromValue(v[1]));
      }
   };

   /**
    * Second stage: builds the dispatch value, registers both exports and the defaults, and binds
    * the lazy self-reference to gcdquoUP used by gcdUP.
    */
   private Word addLevel1(Env e, Word domain, Word hashcode){
       Word r2 = null;
        int quoUPHash = 0;
        int gcdUPHash = 0;
        EnvRecord parentFrame;
        Env parentEnv;
        Clos r;
        Env outerEnv = e;
        // outerEnv is the record-less addLevel0 level, so its parent is the top env and
        // parentFrame is the top frame.
        parentEnv = outerEnv.parent();
        e = new Env(new EnvRecord(ADD_LEVEL_FRAME_FORMAT), e);
        EnvRecord frame = e.level();
        parentFrame = parentEnv.level();
        {
            Record r8;
            Record r9;
            Record r10;
            Word[] r_ra2 = new Word[2];
            Word[] r_ra3 = new Word[2];
            Word[] r_ra4 = new Word[2];
            {
                r = Clos.fromValue(Globals.getGlobal("domainMakeDispatch"));
                r2 = invokeUnary(r, domain);
            }
            // The dispatch value of the domain itself. It is used as % and as the target of the
            // delayed gcdquoUP export lookup at the end of this method.
            frame.setField(2, "%", (Value) r2);
            // Stores the hash code as an int so the export hashes below can derive from it.
            frame.setField(4, "", Value.U.fromSInt(hashcode.toSInt()));
            // Both export closures capture this env, so they find % and the lazy gcdquoUP here.
            frame.setField(1, "gcdquoUP", new Clos(e, gcdquoUPGetterFn));
            frame.setField(0, "gcdUP", new Clos(e, gcdUPFactoryFn));
            {
                int h;
                // h = combine(combine(hash, 161835414), 51489085), then combine(32236, h); both
                // export hashes start from this same h.
                h = foamj.Math.hashCombine(frame.getField(4, "").toSInt(), 161835414);
                h = foamj.Math.hashCombine(h, 51489085);
                h = foamj.Math.hashCombine(32236, h);
                // The two export hashes differ only in the leading constant: combine(431831261, h)
                // for gcdquoUP, combine(762414127, h) for gcdUP.
                quoUPHash = foamj.Math.hashCombine(431831261, h);
                gcdUPHash = foamj.Math.hashCombine(762414127, h);
            }
            {
                // Three size-2 records over parallel arrays: export ids, signature hashes, and
                // implementing closures.
                Record rec;
                rec = (new Record(SLOT_FORMAT));
                rec.setField(0, "size", Value.U.fromSInt(2));
                rec.setField(1, "nsize", Value.U.fromSInt(2));
                rec.setField(2, "values", (Value) Word.U.fromArray(r_ra2));
                r8 = rec;
            }
            {
                Record rec1;
                rec1 = (new Record(SLOT_FORMAT));
                rec1.setField(0, "size", Value.U.fromSInt(2));
                rec1.setField(1, "nsize", Value.U.fromSInt(2));
                rec1.setField(2, "values", (Value) Word.U.fromArray(r_ra3));
                r9 = rec1;
            }
            {
                Record rec2;
                rec2 = (new Record(SLOT_FORMAT));
                rec2.setField(0, "size", Value.U.fromSInt(2));
                rec2.setField(1, "nsize", Value.U.fromSInt(2));
                rec2.setField(2, "values", (Value) Word.U.fromArray(r_ra4));
                r10 = rec2;
            }
            // Exports are registered before the defaults from UnivariateGcdRing are added.
            r = Clos.fromValue(Globals.getGlobal("domainAddExports!"));
            invokeVoidRecords(r, domain, r8, r9, r10);
            r = Clos.fromValue(Globals.getGlobal("domainAddDefaults!"));
            // Defaults come from the UnivariateGcdRing binding in the top frame, paired with this
            // domain's dispatch value.
            invokeTernary(r, domain, Word.U.fromValue(parentFrame.getField(2, "UnivariateGcdRing")), r2);
            // Index 0 holds gcdquoUP and index 1 gcdUP; ids 782482800 and 344255200 match the
            // pairs given to rtAddStrings in runInit.
            r_ra2[0] = Word.U.fromSInt(782482800);
            r_ra3[0] = Word.U.fromSInt(quoUPHash);
            r_ra4[0] = Word.U.fromClos(Clos.fromValue(frame.getField(1, "gcdquoUP")));
            r_ra2[1] = Word.U.fromSInt(344255200);
            r_ra3[1] = Word.U.fromSInt(gcdUPHash);
            r_ra4[1] = Word.U.fromClos(Clos.fromValue(frame.getField(0, "gcdUP")));
        }
        // The lookup is wrapped in a lazy closure over the top env, so the export is fetched only
        // when gcdUPBody first calls slot 3.
        frame.setField(3, "gcdquoUP", lazyFnGetter(parentEnv, invokeWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                r2, 782482800, quoUPHash)));
        // Returns the same domain it was given, now filled in.
        return domain;
    }

   /**
    * Receives the type P and returns the gcdquoUP implementation specialised to it.
    */
   private Fn gcdquoUPGetterFn = new Fn("C3_gcdquoUP") {
      public Value ocall(Env env, Value... v) { 
	  return gcdquoUPFactory(env, Word.U.fromValue(v[0]));
      }
   };
   
    /**
     * Builds a nine-slot frame for P with the four imported operations; e is the addLevel1 env,
     * its parent the record-less level, and the grandparent the top env.
     */
    private Clos gcdquoUPFactory(Env e,Word P) {
        int tripleHash = 0;
        int binaryHash = 0;
        EnvRecord frame;
        EnvRecord parentFrame;
        EnvRecord topFrame;
        Env grandparentEnv;
        Env outerEnv = e;
        Env parentEnv = outerEnv.parent();
        grandparentEnv = parentEnv.parent();
        e = new Env(new EnvRecord(MODULE_FRAME_FORMAT), e);
        frame = e.level();
        parentFrame = outerEnv.level();
        topFrame = grandparentEnv.level();
        frame.setField(0, "P", (Value) P);
        // pHash = combine(H, 704555436), where H is domainHash! of P; H is requested afresh at
        // each use below.
        int pHash = foamj.Math.hashCombine(invokeHashOf(Clos.fromValue(Globals.getGlobal("domainHash!")),
                Word.U.fromValue(frame.getField(0, "P"))), 704555436);
        // export hashes of the (P, P) -> (Partial P, P, P) and (P, P) -> P signatures
        tripleHash = foamj.Math.hashCombine(invokeHashOf(Clos.fromValue(Globals.getGlobal("domainHash!")),
                Word.U.fromValue(frame.getField(0, "P"))),
                foamj.Math.hashCombine(invokeHashOf(Clos.fromValue(Globals.getGlobal("domainHash!")),
                Word.U.fromValue(frame.getField(0, "P"))),
                foamj.Math.hashCombine(pHash,
                foamj.Math.hashCombine(32236,
                foamj.Math.hashCombine(invokeHashOf(Clos.fromValue(Globals.getGlobal("domainHash!")),
                Word.U.fromValue(frame.getField(0, "P"))),
                foamj.Math.hashCombine(invokeHashOf(Clos.fromValue(Globals.getGlobal("domainHash!")),
                Word.U.fromValue(frame.getField(0, "P"))), 51489085))))));
        // Shares the inner part: combine(H, combine(32236, combine(H, combine(H, 51489085)))).
        binaryHash = foamj.Math.hashCombine(invokeHashOf(Clos.fromValue(Globals.getGlobal("domainHash!")),
                Word.U.fromValue(frame.getField(0, "P"))),
                foamj.Math.hashCombine(32236,
                foamj.Math.hashCombine(invokeHashOf(Clos.fromValue(Globals.getGlobal("domainHash!")),
                Word.U.fromValue(frame.getField(0, "P"))),
                foamj.Math.hashCombine(invokeHashOf(Clos.fromValue(Globals.getGlobal("domainHash!")),
                Word.U.fromValue(frame.getField(0, "P"))), 51489085))));
        // The modular gcd domain is instantiated from this domain's % (addLevel1 slot 2) and P.
        frame.setField(5, "dom", (Value) invokeBinary(Clos.fromValue(topFrame.getField(3, "ModularUnivariateGcd")),
                Word.U.fromValue(parentFrame.getField(2, "%")), Word.U.fromValue(frame.getField(0, "P"))));
        // modularGcd is looked up in that domain with tripleHash and wrapped lazily over the top
        // env, so the lookup happens on first call.
        frame.setField(3, "modularGcd", lazyMultiGetter(grandparentEnv,
                invokeWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                        Word.U.fromValue(frame.getField(5, "dom")), 631860508, tripleHash)));
        // HeuristicGcd is instantiated the same way and its heuristicGcd export bound lazily with
        // the same tripleHash.
        frame.setField(6, "dom", (Value) invokeBinary(Clos.fromValue(topFrame.getField(4, "HeuristicGcd")),
                Word.U.fromValue(parentFrame.getField(2, "%")), Word.U.fromValue(frame.getField(0, "P"))));
        frame.setField(2, "heuristicGcd", lazyMultiGetter(grandparentEnv,
                invokeWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                        Word.U.fromValue(frame.getField(6, "dom")), 882499018, tripleHash)));
        frame.setField(7, "dom", (Value) invokeBinary(Clos.fromValue(topFrame.getField(1, "Resultant")),
                Word.U.fromValue(parentFrame.getField(2, "%")), Word.U.fromValue(frame.getField(0, "P"))));
        // subResultantGcd uses binaryHash and a stdGetWordWordRetWord0 wrapper instead of a lazy
        // multi-value closure.
        frame.setField(4, "subResultantGcd", invokeForClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                invokeWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                        Word.U.fromValue(frame.getField(7, "dom")), 360571969, binaryHash)));
        // quotient is looked up directly in P, so slot 8 is P itself.
        frame.setField(8, "dom", (Value) Word.U.fromValue(frame.getField(0, "P")));
        frame.setField(1, "quotient", invokeForClos(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                invokeWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                        Word.U.fromValue(frame.getField(8, "dom")), 903976385, binaryHash)));
        // The returned closure captures this frame, which gcdquoUPBody reads for slots 1 to 4.
        return new Clos(e, gcdquoUPBodyFn);
    }
    
   private Fn gcdquoUPBodyFn = new Fn("C4_gcdquoUP") {
      public Value ocall(Env env, Value... v) { 
         return gcdquoUPBody(env, Word.U.fromValue(v[0]), Word.U.fromValue(v[1]));
      }
   };  
    
    /**
     * Returns (g, y, z). Example: if modularGcd yields a null first value and heuristicGcd yields
     * a record whose val is g with y and z, the result is (g, y, z) from the heuristic call; if
     * both are null, it is (s, quotient(p, s), quotient(q, s)) with s the subresultant gcd.
     */
    private MultiRecord gcdquoUPBody(Env env, Word p, Word q) {
         Word gVal;
         Word yVal;
         Word zVal;
         EnvRecord frame;
         Record g;
         Word gResult;
         Word yResult;
         Word zResult;
         Env outerEnv = env;
         frame = outerEnv.level();
         // The first value is either null on failure or a record whose "val" field holds the gcd.
         MultiRecord r9 = invokeMulti(Clos.fromValue(frame.getField(3, "modularGcd")), p, q);
         gVal = Word.U.fromValue(r9.getField(0, ""));
         yVal = Word.U.fromValue(r9.getField(1, ""));
         zVal = Word.U.fromValue(r9.getField(2, ""));
         g = (Record) gVal;
         // the modular gcd failed: try the heuristic one
         if (gVal == null) {
             // Only reached when the modular attempt failed; its y and z are then replaced too.
             MultiRecord r8 = invokeMulti(Clos.fromValue(frame.getField(2, "heuristicGcd")), p, q);
             g = (Record) Word.U.fromValue(r8.getField(0, ""));
             yVal = Word.U.fromValue(r8.getField(1, ""));
             zVal = Word.U.fromValue(r8.getField(2, ""));
         }
         if (g == null) {
             // both failed: fall back to the subresultant gcd and its cofactors
             Word subResultant = invokeBinary(Clos.fromValue(frame.getField(4, "subResultantGcd")), p, q);
             gResult = subResultant;
             // Both cofactors are computed by dividing each input by the subresultant gcd.
             yResult = invokeBinary(Clos.fromValue(frame.getField(1, "quotient")), p, subResultant);
             zResult = invokeBinary(Clos.fromValue(frame.getField(1, "quotient")), q, subResultant);
         } else {
             // Unwraps the gcd from the record; y and z come from whichever attempt succeeded.
             gResult = Word.U.fromValue(g.getField(0, "val"));
             yResult = yVal;
             zResult = zVal;
         }
         // A fresh record is returned on every call.
         MultiRecord record = new MultiRecord(MULTI_FORMAT);
         record.setField(0, "", (Value) gResult);
         record.setField(1, "", (Value) yResult);
         record.setField(2, "", (Value) zResult);
         return record;
    }

    private Fn gcdUPFactoryFn = new Fn("C5_gcdUP") {
       public Value ocall(Env env, Value... v) { 
          return gcdUPFactory(env, Word.U.fromValue(v[0]));
       }     
    };
    
    /**
     * Captures P in a one-slot frame whose parent is the addLevel1 env, so gcdUPBody can reach
     * slot 3 there.
     */
    private Clos gcdUPFactory(Env e, Word P) {
         Word r;
         EnvRecord frame;
         e = new Env(new EnvRecord(P_FRAME_FORMAT), e);
         frame = e.level();
         r = P;
         frame.setField(0, "P", (Value) r);
         return new Clos(e, gcdUPBodyFn);
    }

   private Fn gcdUPBodyFn = new Fn("C6_gcdUP") {
      public Value ocall(Env env, Value... v) { 
	  return (Value) gcdUPBody(env, Word.U.fromValue(v[0]), Word.U.fromValue(v[1]));
      }
   };

    /**
     * Computes gcdquoUP for the captured P and returns its first value only.
     */
    private Word gcdUPBody(Env e, Word p, Word q) {
         Clos r1;
         EnvRecord frame;
         MultiRecord r3;
         EnvRecord parentFrame;
         Word g;
         Word y;
         Word z;
         Env outerEnv = e;
         Env parentEnv = outerEnv.parent();
         g = null;
         y = null;
         z = null;
         frame = outerEnv.level();
         parentFrame = parentEnv.level();
         // The lazy export from addLevel1 slot 3 is applied to P to get the gcdquoUP closure for
         // that type.
         r1 = (Clos) invokeUnary(Clos.fromValue(parentFrame.getField(3, "gcdquoUP")),
                 Word.U.fromValue(frame.getField(0, "P")));
         r3 = invokeMulti(r1, p, q);
         g = Word.U.fromValue(r3.getField(0, ""));
         y = Word.U.fromValue(r3.getField(1, ""));
         z = Word.U.fromValue(r3.getField(2, ""));
         // y and z are read but discarded; only the gcd is returned.
         return g;
    }

   private Fn extendFn = new Fn("C7_extend0") {
      public Value ocall(Env env, Value... v) { 
	  return extend(env, Word.U.fromValue(v[0]));
      }
   };     
    /**
     * Called with the top env, so slot 0 is AldorInteger. It fills the extension with two entries:
     * the domain registered as sit_gcdint_AldorInteger_471798276 first, then the top frame's
     * AldorInteger.
     */
    private Clos extend(Env e, Word domain) {
         EnvRecord frame;
         Clos r3;
         Env outerEnv = e;
         Word r4;
         frame = outerEnv.level();
         {
            Record record;
            Word r5;
            {
                // Index 0 is filled with the registered domain and index 1 with the top frame's
                // AldorInteger, regardless of assignment order.
                record = (new Record(SLOT_FORMAT));
                r5 = Word.U.fromValue(frame.getField(0, "AldorInteger"));
                r4 = Word.U.fromValue(Globals.getGlobal("sit_gcdint_AldorInteger_471798276"));
                Word[] r_ra10 = new Word[2];
                r_ra10[1] = r5;
                r_ra10[0] = r4;
                record.setField(0, "size", Value.U.fromSInt(2));
                record.setField(1, "nsize", Value.U.fromSInt(2));
                record.setField(2, "values", (Value) Word.U.fromArray(r_ra10));
            }
            // The runtime fills the extension with the two-entry record; the method itself returns
            // null.
            r3 = Clos.fromValue(Globals.getGlobal("extendFill!"));
            invokeWordRecord(r3, domain, record);
         }
         return null;
    }

   private Fn lazyFnGetterFn = new Fn("C8_lazyFnGetter") {
      public Value ocall(Env env, Value... v) { 
         return lazyFnGetter(env, Word.U.fromValue(v[0]));
      }
   };
    /**
     * Returns a one-argument closure that resolves getter on first use. Callers keep the self
     * closure object, which is later patched in place.
     */
    private Clos lazyFnGetter(Env e, Word init) {
         Clos r;
         EnvRecord frame;
         e = new Env(new EnvRecord(LAZY_FRAME_FORMAT), e);
         frame = e.level();
         r = (Clos) init;
         frame.setField(0, "getter", r);
         frame.setField(1, "flag", Value.U.fromBool(false));
         // self runs lazyGetter until it is patched.
         frame.setField(2, "self", new Clos(e, lazyGetterFn));
         // Records lazyGetterInit as the env's info so the closure can be resolved without being
         // called.
         e.setInfo(Word.U.fromClos(new Clos(e, lazyGetterInitFn)));
         return Clos.fromValue(frame.getField(2, "self"));
    }

   private Fn lazyGetterFn = new Fn("C9_lazyGetter") {
      public Value ocall(Env env, Value... v) { 
         return lazyGetter(env, Word.U.fromValue(v[0]));
      }
   };
   
   /**
    * On the first call, obtains the real closure from getter, copies its env and program into
    * self, and sets the flag; every call then invokes self with a.
    */
   private Clos lazyGetter(Env e, Word a) {
         EnvRecord frame;
         Clos r;
         Clos r1;
         Clos inner;
         Env outerEnv = e;
         inner = null;
         frame = outerEnv.level();
         {
            // first call: fetch the real closure and make self point at it
            if (!frame.getField(1, "flag").toBool()) {
                {
                    r = (Clos) invokeNoArgs(Clos.fromValue(frame.getField(0, "getter")));
                    inner = r;
                    // After this patch, later calls through the same closure object run the real
                    // program directly and no longer enter lazyGetter.
                    Clos.fromValue(frame.getField(2, "self")).setEnv(inner.getEnv());
                    Clos.fromValue(frame.getField(2, "self")).setProg(inner.getProg());
                    // The flag is set only after getter succeeds, so a failing getter is retried
                    // on the next call.
                    frame.setField(1, "flag", Value.U.fromBool(true));
                }
            }
            // self is now the real closure, so this call does not recurse into lazyGetter.
            r = Clos.fromValue(frame.getField(2, "self"));
            r1 = invokeForClos(r, a);
            return r1;
        }
    }

   private Fn lazyGetterInitFn = new Fn("C10_lazyGetter2") {
      public Value ocall(Env env, Value... v) { 
	  lazyGetterInit(env);
	  return null;
      }
   };
   
   /**
    * Resolves the same way as lazyGetter but without calling; shared by both lazy variants because
    * their frames have the same layout.
    */
   private void lazyGetterInit(Env env3){
         EnvRecord frame;
         Clos r;
         Clos inner;
         Env outerEnv = env3;
         inner = null;
         frame = outerEnv.level();
         {
            if (!frame.getField(1, "flag").toBool()) {
                {
                    r = (Clos) invokeNoArgs(Clos.fromValue(frame.getField(0, "getter")));
                    inner = r;
                    // Here the flag is set before self is patched, unlike the call paths.
                    frame.setField(1, "flag", Value.U.fromBool(true));
                    {
                        Clos closToSet;
                        closToSet = (Clos.fromValue(frame.getField(2, "self")));
                        closToSet.setEnv(inner.getEnv());
                    }
                    {
                        Clos closToSet1;
                        closToSet1 = (Clos.fromValue(frame.getField(2, "self")));
                        closToSet1.setProg(inner.getProg());
                    }
                    // Clearing info keeps this hook from running again on the resolved env.
                    outerEnv.setInfo(null);
                }
            }
        }
    }

   private Fn lazyMultiGetterFn = new Fn("C11_lazyFnGetter") {
      public Value ocall(Env env, Value... v) { 
         return lazyMultiGetter(env, Word.U.fromValue(v[0]));
      }
   };
   
   /**
    * Same as lazyFnGetter but for two-argument closures returning three values.
    */
   private Clos lazyMultiGetter(Env e, Word init) {
         Clos r;
         EnvRecord frame;
         e = new Env(new EnvRecord(LAZY_FRAME_FORMAT), e);
         frame = e.level();
         r = (Clos) init;
         frame.setField(0, "getter", r);
         frame.setField(1, "flag", Value.U.fromBool(false));
         frame.setField(2, "self", new Clos(e, lazyMultiGetterInnerFn));
         e.setInfo(Word.U.fromClos(new Clos(e, lazyGetterInitFn)));
         return Clos.fromValue(frame.getField(2, "self"));
    }

   private Fn lazyMultiGetterInnerFn = new Fn("C12_lazyGetter") {
      public Value ocall(Env env, Value... v) { return  lazyMultiGetterCall(env, Word.U
              .fromValue(v[0]), Word.U.fromValue(v[1]));
      }
    };
    /**
     * Resolves self on first call as lazyGetter does, then repacks the three results into a new
     * record.
     */
    private MultiRecord lazyMultiGetterCall(Env e, Word a, Word b) {
         EnvRecord frame;
         MultiRecord r;
         Clos r1;
         Clos inner;
         Word g;
         Word z;
         Word y;
         Env outerEnv = e;
         inner = null;
         g = null;
         y = null;
         z = null;
         frame = outerEnv.level();
         {
            if (!frame.getField(1, "flag").toBool()) {
                {
                    r1 = (Clos) invokeNoArgs(Clos.fromValue(frame.getField(0, "getter")));
                    inner = r1;
                    Clos.fromValue(frame.getField(2, "self")).setEnv(inner.getEnv());
                    Clos.fromValue(frame.getField(2, "self")).setProg(inner.getProg());
                    frame.setField(1, "flag", Value.U.fromBool(true));
                }
            }
            r1 = Clos.fromValue(frame.getField(2, "self"));
            r = invokeMulti(r1, a, b);
            g = Word.U.fromValue(r.getField(0, ""));
            y = Word.U.fromValue(r.getField(1, ""));
            z = Word.U.fromValue(r.getField(2, ""));
            {
                MultiRecord record;
                record = (new MultiRecord(MULTI_FORMAT));
                record.setField(0, "", (Value) g);
                record.setField(1, "", (Value) y);
                record.setField(2, "", (Value) z);
                return record;
            }
        }
    }

   private Fn C13_sit__integer_MINUS_init = new Fn("C13_sit__integer_MINUS_init") {
      public Value ocall(Env env, Value... v) { 
	  return (Value) integerInit(env, v[0].toSInt());
      }
    };
   
   /**
    * Slot 5 of the top frame is set before the loader runs, so a nested call during loading
    * returns the global without loading again; if the loader fails, the flag stays set.
    */
   private Word integerInit(Env env, int idx){
	      Env outerEnv = env;
	        {
	            Word r;
	            EnvRecord frame;
	            frame = outerEnv.level();
	            {
	                if (!frame.getField(5, "").toBool()) {    
		           frame.setField(5,"",Value.U.fromBool(true));
		           invokeVoid(sit_integer_init);
	                }
	                // Returns the global on every call, loaded or not, so the loaded module must
	                // have set it.
	                r= Word.U.fromValue(Globals.getGlobal("sit_integer_AldorInteger_479056792"));
	                return r;
	            }
	        }
   }

   private Fn C14_sit__ugring_MINUS_init = new Fn("C14_sit__ugring_MINUS_init") {
       public Value ocall(Env env, Value... v) { 
 	  return (Value) ugringInit(env, v[0].toSInt());
       }};
       
   /**
    * Same pattern for the ugring module, guarded by slot 6.
    */
   private Word ugringInit(Env env, int idx){
	      Env outerEnv = env;
	        {
	            Word r;
	            EnvRecord frame;
	            frame = outerEnv.level();
	            {
	                if (!frame.getField(6, "").toBool()) {    
		           frame.setField(6,"",Value.U.fromBool(true));
		           invokeVoid(sit_ugring_init);
	                }
	                r= Word.U.fromValue(Globals.getGlobal("sit_ugring_UnivariateGcdRing_1054499609"));
	                return r;
	            }
	        }
   }

   private Fn C15_sit__heugcd_MINUS_init = new Fn("C15_sit__heugcd_MINUS_init") {
       public Value ocall(Env env, Value... v) { 
 	  return (Value) heugcdInit(env, v[0].toSInt());
       }};

   /**
    * Same pattern for the heugcd module, guarded by slot 7; the global is returned as a closure.
    */
   private Word heugcdInit(Env env, int idx){
	      Env outerEnv = env;
	        {
	            Word r;
	            EnvRecord frame;
	            frame = outerEnv.level();
	            {
	                if (!frame.getField(7, "").toBool()) {    
		           frame.setField(7,"",Value.U.fromBool(true));
		           invokeVoid(sit_heugcd_init);
	                }
	                r= Word.U.fromClos(Clos.fromValue(
	    	             Globals.getGlobal("sit_heugcd_HeuristicGcd_277080425")));
	                return r;
	            }
	        }
   }

    private Fn C16_sit__modgcd_MINUS_init = new Fn("C16_sit__modgcd_MINUS_init") {
       public Value ocall(Env env, Value... v) { 
 	  return (Value) modgcdInit(env, v[0].toSInt());
       }};

    /**
     * Same pattern for the modgcd module, guarded by slot 8.
     */
    private Word modgcdInit(Env env, int idx){
	      Env outerEnv = env;
	        {
	            Word r;
	            EnvRecord frame;
	            frame = outerEnv.level();
	            {
	                if (!frame.getField(8, "").toBool()) {    
		           frame.setField(8,"",Value.U.fromBool(true));
		           invokeVoid(sit_modgcd_init);
	                }
	                r= Word.U.fromClos(Clos.fromValue(
	    	             Globals.getGlobal("sit_modgcd_ModularUnivariateGcd_850602245")));
	                return r;
	            }
	        }
    }

   private Fn C17_sit__resprs_MINUS_init = new Fn("C17_sit__resprs_MINUS_init") {
       public Value ocall(Env env, Value... v) { 
 	  return (Value) resprsInit(env, v[0].toSInt());
       }};

   /**
    * Same pattern for the resprs module, guarded by slot 9.
    */
   private Word resprsInit(Env env, int idx){
	      Env outerEnv = env;
	        {
	            Word r;
	            EnvRecord frame;
	            frame = outerEnv.level();
	            {
	                if (!frame.getField(9, "").toBool()) {    
		           frame.setField(9,"",Value.U.fromBool(true));
		           invokeVoid(sit_resprs_init);
	                }
	                r= Word.U.fromClos(Clos.fromValue(
	    	             Globals.getGlobal("sit_resprs_Resultant_057727338")));
	                return r;
	            }
	        }
   }

   /**
    * Call helpers: each packs its arguments into a Value array and converts the result to the type
    * the caller needs.
    */
   private static Word invokeNoArgs(Clos fn) {
       Value result = fn.call(new Value[]{});
       return Word.U.fromValue(result);
   }

   private static Word invokeWordRecord(Clos fn, Word a, Record b) {
       Value result = fn.call(new Value[]{(Value) a, b});
       return Word.U.fromValue(result);
   }

   /**
    * Used for operations returning three values; the result is converted with toMulti.
    */
   private static MultiRecord invokeMulti(Clos fn, Word a, Word b) {
       Value result = fn.call(new Value[]{(Value) a, (Value) b});
       return result.toMulti();
   }

   /**
    * Returns the hash as an int for hashCombine.
    */
   private static int invokeHashOf(Clos fn, Word a) {
       Value result = fn.call(new Value[]{(Value) a});
       return result.toSInt();
   }

   private static Word invokeUnary(Clos fn, Word a) {
       Value result = fn.call(new Value[]{(Value) a});
       return Word.U.fromValue(result);
   }

   private static void invokeVoidRecords(Clos fn, Word a, Record b, Record c, Record d) {
       fn.call(new Value[]{(Value) a, b, c, d});
   }

   private static Word invokeTernary(Clos fn, Word a, Word b, Word c) {
       Value result = fn.call(new Value[]{(Value) a, (Value) b, (Value) c});
       return Word.U.fromValue(result);
   }

   private static Word invokeWordIntInt(Clos fn, Word a, int b, int c) {
       Value result = fn.call(new Value[]{(Value) a, Value.U.fromSInt(b), Value.U.fromSInt(c)});
       return Word.U.fromValue(result);
   }

   private static Word invokeWithChars(Clos fn, char[] a) {
       Value result = fn.call(new Value[]{Value.U.fromArray(a)});
       return Word.U.fromValue(result);
   }

   private static Word invokeBinary(Clos fn, Word a, Word b) {
       Value result = fn.call(new Value[]{(Value) a, (Value) b});
       return Word.U.fromValue(result);
   }

   private static Word invokeWordInt(Clos fn, Word a, int b) {
       Value result = fn.call(new Value[]{(Value) a, Value.U.fromSInt(b)});
       return Word.U.fromValue(result);
   }

   /**
    * Calls that discard the result, such as module loaders.
    */
   private static void invokeVoid(Clos fn) {
       fn.call(new Value[]{});
   }

   private static Word invokeClosArg(Clos fn, Clos a) {
       Value result = fn.call(new Value[]{a});
       return Word.U.fromValue(result);
   }

   private static void invokeVoidBinary(Clos fn, Word a, Word b) {
       fn.call(new Value[]{(Value) a, (Value) b});
   }

   private static Word invokeClosInt(Clos fn, Clos a, int b) {
       Value result = fn.call(new Value[]{a, Value.U.fromSInt(b)});
       return Word.U.fromValue(result);
   }

   /**
    * Turns the result back into a closure, as needed for the lazy and getter wrappers.
    */
   private static Clos invokeForClos(Clos fn, Word a) {
       Value result = fn.call(new Value[]{(Value) a});
       return Clos.fromValue(result);
   }
}
