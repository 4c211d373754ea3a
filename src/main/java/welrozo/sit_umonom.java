/*
 * Defines a runtime domain of univariate monomials over a ring R and a variable var, built on the
 * foamj runtime. run sets up the module record once: it loads the runtime, registers the export
 * names and stores lazy handles to the imported domains and operations. The constructor stored as
 * a global makes one domain per (R, var) pair, or returns the cached one. Each domain is built in
 * two stages: addLevel0 sets its name and hash, and addLevel1 installs the exports, the Rep and
 * the ring operations. Monomials are two-slot records (coefficient, degree) that can be made,
 * read, changed in place, mapped, compared, raised by the characteristic and turned into
 * expression trees. The closures reach shared slots by walking a fixed chain of environments:
 * export record, empty level, (R, var) record, module record.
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
 * Implements FoamClass. An instance owns the load closures of the imported units and the Fn fields
 * that carry this unit's behaviour, and run is its entry point.
 */
public class sit_umonom implements FoamClass{

  /**
   * Record layout with two fields, size and values, used for the cache key and for the name-part
   * lists.
   */
  private static Format sizedValuesFormat = new Format(2);
  /**
   * Record layout with three fields, size, nsize and values, used for every export, hash and
   * parent table handed to the runtime. Both sizes are set to the array length.
   */
  private static Format wordArrayFormat = new Format(3);
  /**
   * Monomial layout: slot 0 is coef and slot 1 is expt. Every method that reads or builds a
   * monomial relies on this order.
   */
  private static Format monomialFormat = new Format(2);
  /**
   * One slot holding the function f captured by map.
   */
  private static Format mapEnvFormat = new Format(1);
  /**
   * One slot holding the function f captured by map!.
   */
  private static Format mapBangEnvFormat = new Format(1);
  /**
   * Per-domain record with slots 0 through 23, filled by addLevel1. Slot 22 keeps the domain hash
   * and slot 23 the ring used for imports.
   */
  private static Format addLevel1Format = new Format(24);

  /**
   * Holds R in slot 0 and var in slot 1 for one constructor call. The name, hash and addLevel1
   * code reach it by walking parent links.
   */
  private static Format makeEnvFormat = new Format(2);
  /**
   * Module record with slots 0 through 18. Slots 0–11 hold imported domains and lazy operations,
   * and slots 12–18 hold load flags.
   */
  private static Format initFormat = new Format(19);
  /**
   * Tag/value pair used for expression-tree records. Tag 0 wraps a leaf and tag 1 wraps an
   * operator node, as apply reads them.
   */
  private static Format tagFormat = new Format(2);
  /**
   * oper and argum: the operator and the head of its argument list.
   */
  private static Format operFormat = new Format(2);
  /**
   * elt and next: one cell of a singly linked argument list that ends in null.
   */
  private static Format listFormat = new Format(2);
  /**
   * A single "float" slot holding a double leaf value.
   */
  private static Format floatFormat = new Format(1);

  /**
   * Closure over sitUmonomFn with a null environment. run calls its program, which builds the
   * module record.
   */
  private Clos sit_umonom_init;
  /**
   * Load closures for the imported units, obtained from the context by unit name. Each one except
   * this one is called from an init function guarded by its own flag slot in the module record, so
   * repeated lazy requests load the unit once.
   */
  private Clos runtime_init;
  private Clos sit_integer_init;
  private Clos sit_basic_init;
  private Clos sit_OPtimes_init;
  private Clos sit_OPminus_init;
  private Clos sit_extree_init;
  private Clos sit_OPexpt_init;
  private Clos sal_base_init;

  private FoamContext ctxt;

  /**
   * Only creates closures. Nothing is loaded until run or a lazy init function calls them.
   */
  public sit_umonom(FoamContext ctxt){
    this.ctxt = ctxt;
    sit_umonom_init = new Clos(null, sitUmonomFn);
    runtime_init = ctxt.createLoadFn("runtime");
    sit_integer_init = ctxt.createLoadFn("sit_integer");
    sit_basic_init = ctxt.createLoadFn("sit_basic");
    sit_OPtimes_init = ctxt.createLoadFn("sit_OPtimes");
    sit_OPminus_init = ctxt.createLoadFn("sit_OPminus");
    sit_extree_init = ctxt.createLoadFn("sit_extree");
    sit_OPexpt_init = ctxt.createLoadFn("sit_OPexpt");
    sal_base_init = ctxt.createLoadFn("sal_base");
  }

  /**
   * Runs the module initialiser with the closure's own environment, which is null, so the module
   * record becomes a top-level environment level.
   */
  public void run() {
    sit_umonom_init.getProg().ocall(sit_umonom_init.getEnv());
  }

  /**
   * Adapter from the runtime calling convention to initSitUmonom. The arguments are ignored and
   * null is returned.
   */
  private Fn sitUmonomFn = new Fn("C0_sit__umonom") {
    public Value ocall(Env ee, Value... argv) {
      initSitUmonom(ee);
      return null;
    }
  };

  /**
   * Fills the module record e0 in a fixed order: runtime first, then the exported string ids, then
   * lazy handles to the imported domains, then lazy operations taken from those handles. Slots 10
   * and 11 are copied from slots 1 and 6 before the export lookups that read them, so moving those
   * lookups earlier would read unset slots.
   */
  private void initSitUmonom(Env pe) {
    Clos basicInitClos = null;
    Clos extreeInitClos = null;
    Clos integerInitClos = null;
    Clos salBaseInitClos = null;
    Clos opMinusInitClos = null;
    Clos opExptInitClos = null;
    Clos opTimesInitClos = null;
    // pe is the closure environment passed in by run. e0 becomes the root that every per-domain
    // environment nests under.
    Env e0 = new Env(new EnvRecord(initFormat), pe);
    EnvRecord r0 = e0.level();

    // Loaded first, before any of the rt*, domain* and std* globals below are fetched.
    callVoid(runtime_init);

    // The unit's own global is bound to the noOperation closure taken from the globals.
    Globals.setGlobal("sit_umonom", Clos.fromValue(Globals.getGlobal("noOperation")));

    // These closures all share e0, so each init function reads and writes its load flag in the
    // same record.
    basicInitClos = new Clos(e0, sitBasicInitFn);
    extreeInitClos = new Clos(e0, extreeInitFn);
    integerInitClos = new Clos(e0, sitIntegerInitFn);
    salBaseInitClos = new Clos(e0, salBaseInitFn);
    opMinusInitClos = new Clos(e0, opMinusInitFn);
    opExptInitClos = new Clos(e0, opExptInitFn);
    opTimesInitClos = new Clos(e0, opTimesInitFn);

    // cache of the domain instances, created on first use
    r0.setField(7, "", (Value)null);

    // Publishes the constructor under a global name. Callers pass a ring and a variable and get a
    // domain back.
    Globals.setGlobal("sit_umonom_UnivariateMonomial_191928257", new Clos(e0, univariateMonomialFn));
    // Info slot 0 of its program gets 135159478, the same constant that addLevel0 and defHash mix
    // into the domain hash.
    Clos.fromValue(Globals.getGlobal("sit_umonom_UnivariateMonomial_191928257")).getProg().setInfo(0,135159478);

    // flags telling whether each imported unit has been loaded
    r0.setField(12, "", Value.U.fromBool(false));
    // Flag slots map to units as follows: 12 sit_integer, 13 sit_basic, 14 sit_OPtimes, 15
    // sit_OPminus, 16 sit_extree, 17 sit_OPexpt and 18 sal_base. Each is tested by the matching
    // init function further down.
    r0.setField(13, "", Value.U.fromBool(false));
    r0.setField(14, "", Value.U.fromBool(false));
    r0.setField(15, "", Value.U.fromBool(false));
    r0.setField(16, "", Value.U.fromBool(false));
    r0.setField(17, "", Value.U.fromBool(false));
    r0.setField(18, "", Value.U.fromBool(false));


    // Two parallel arrays: entry i of exportTags1 is the numeric id of the name in exportValues1,
    // so index 1 pairs 200102 with "=". Each string ends in a NUL char. The same ids reappear as
    // export ids and lookup ids in addLevel1.
    Word[] exportTags1 = new Word[13];
    Word[] exportValues1 = new Word[13];
    exportTags1[0] = Word.U.fromSInt(779904811);
    exportValues1[0] = Word.U.fromArray("pthPower!\0".toCharArray());
    exportTags1[1] = Word.U.fromSInt(200102);
    exportValues1[1] = Word.U.fromArray("=\0".toCharArray());
    exportTags1[2] = Word.U.fromSInt(306472243);
    exportValues1[2] = Word.U.fromArray("apply\0".toCharArray());
    exportTags1[3] = Word.U.fromSInt(362683300);
    exportValues1[3] = Word.U.fromArray("monomial\0".toCharArray());
    exportTags1[4] = Word.U.fromSInt(797046945);
    exportValues1[4] = Word.U.fromArray("pthPower\0".toCharArray());
    exportTags1[5] = Word.U.fromSInt(318461817);
    exportValues1[5] = Word.U.fromArray("map\0".toCharArray());
    exportTags1[6] = Word.U.fromSInt(316169058);
    exportValues1[6] = Word.U.fromArray("Rep\0".toCharArray());
    exportTags1[7] = Word.U.fromSInt(472600579);
    exportValues1[7] = Word.U.fromArray("extree\0".toCharArray());
    exportTags1[8] = Word.U.fromSInt(968626690);
    exportValues1[8] = Word.U.fromArray("coefficient\0".toCharArray());
    exportTags1[9] = Word.U.fromSInt(699350019);
    exportValues1[9] = Word.U.fromArray("map!\0".toCharArray());
    exportTags1[10] = Word.U.fromSInt(567171042);
    exportValues1[10] = Word.U.fromArray("degree\0".toCharArray());
    exportTags1[11] = Word.U.fromSInt(770707187);
    exportValues1[11] = Word.U.fromArray("setCoefficient!\0".toCharArray());
    exportTags1[12] = Word.U.fromSInt(627838419);
    exportValues1[12] = Word.U.fromArray("setDegree!\0".toCharArray());



    // size and nsize are both 13, the array length. exportEnv1 carries the ids and exportEnv2
    // carries the names in the same order.
    Record exportEnv1 = new Record(wordArrayFormat);
    exportEnv1.setField(0, "size", Value.U.fromSInt(13));
    exportEnv1.setField(1, "nsize",Value.U.fromSInt(13));
    exportEnv1.setField(2, "values", (Value)Word.U.fromArray(exportTags1));


    Record exportEnv2 = new Record(wordArrayFormat);
    exportEnv2.setField(0, "size", Value.U.fromSInt(13));
    exportEnv2.setField(1, "nsize", Value.U.fromSInt(13));
    exportEnv2.setField(2, "values",  (Value)Word.U.fromArray(exportValues1));

    // rtAddStrings receives the id table and the name table as two separate records.
    callVoidWordWord(Clos.fromValue(Globals.getGlobal("rtAddStrings")),
		    Word.U.fromRec(exportEnv1), Word.U.fromRec(exportEnv2));

    // rtLazyCatFrInit returns a lazy handle instead of loading sit_basic now. The 0 is the part
    // number passed along with the closure, and sitBasicInit returns ExpressionType for any value
    // other than 1 or 2.
    r0.setField(5, "ExpressionType",(Value)
		    callWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), basicInitClos, 0));

      // Same pattern for ExpressionTree. extreeInit returns ExpressionTree for any part other than
      // 1.
      r0.setField(1, "ExpressionTree",(Value)
      callWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), extreeInitClos, 0));

      r0.setField(6, "AldorInteger",(Value)
                  callWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")),
                          integerInitClos, 0));

      // Record is set up with rtDelayedInit!, and stdGetWordRetWord0 turns the result into a
      // closure. addLevel1 later calls that closure to build Rep.
      r0.setField(0, "Record", callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
              callWordClosInt(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
                      salBaseInitClos, 0)));


    // Slot 10 is a copy of the ExpressionTree handle, used as the domain for the negative? lookup
    // just below.
    r0.setField(10, "dom", (Value)Word.U.fromValue(r0.getField(1, "ExpressionTree")));

    // Delayed export lookup on ExpressionTree by id and signature hash. apply forces this
    // closure's environment before walking it.
    r0.setField(9, "negative?",
                            callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                    callWordWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(r0.getField(10, "dom")),
                                            424301635, 338197239)));



    r0.setField(3, "ExpressionTreeMinus",(Value)callWordClosInt(
    		Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")),opMinusInitClos, 0));
    // Slot 11 copies the AldorInteger handle so that the "*" lookup below resolves against it.
    r0.setField(11, "dom", (Value)Word.U.fromValue(r0.getField(6, "AldorInteger")));

    r0.setField(2, "ExpressionTreeExpt",(Value)
                callWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")),opExptInitClos, 0));
     
    r0.setField(4, "ExpressionTreeTimes",(Value)
                callWordClosInt(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")),opTimesInitClos, 0));

    // "*" is looked up with id 200083. pthPower and pthPower! read it from slot 8 to multiply the
    // characteristic by a degree.
    r0.setField(8, "*",callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
            callWordWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(r0.getField(11, "dom")),
                    200083, 448814749)));
}
   

    /**
     * Runtime adapter for the constructor: argv[0] is the ring and argv[1] is the variable.
     */
    private Fn  univariateMonomialFn = new Fn("C1_UnivariateMonomial") {
        public Value ocall(Env ee, Value... argv) {
          Word ret = makeUnivariateMonomial(ee, Word.U.fromValue(argv[0]), Word.U.fromValue(argv[1]));
          return (Value)ret;
        }
      };

    /**
     * Returns the domain for (ring, var), making one on the first request and returning the cached
     * one afterwards. The state machine works as follows: -1 checks whether the cache in module
     * slot 7 exists, 3 creates it, 2 looks up the key and builds on a miss, and 1 then 0 return.
     * The first call ever goes -1, 3, 2, 1, 0. A later call with the same pair goes -1, 2, 1, 0
     * and makes no domain.
     */
    private Word makeUnivariateMonomial(Env pe, Word ring, Word var) {
        boolean  found= false;
        Word domain = null;
        Word hit = null;
        // Each call gets its own record holding R and var. The new domain's closures capture it,
        // so different pairs never share these slots.
        Env e0 = new Env(new EnvRecord(makeEnvFormat), pe);
        EnvRecord pr = pe.level();
        EnvRecord r0 = e0.level();
        r0.setField(0, "R", (Value)ring);
        r0.setField(1, "var", (Value)var);

        // The cache key is the pair (R, var), in that order.
        Word[] keyArray = new Word[2];

        Record keyEnv = new Record(sizedValuesFormat);
        keyEnv.setField(0, "size", Value.U.fromSInt(2));
        keyEnv.setField(1, "values", Value.U.fromArray(keyArray));


        int target = -1;
        while(true) {
          switch(target) {
          case -1:
            {
              // initSitUmonom sets slot 7 to null, so only the first call takes case 3.
              if (Word.U.fromValue(pr.getField(7, "")) == null) {
            	target = 3;
                continue;
              }
              target = 2;
              continue;
            }
          case 0:
            {
              return domain;
            }
          case 1:
            {
              target = 0;
              continue;
            }
          case 2:
            {
              // Read back from r0 rather than from the parameters; the values are the same ring
              // and var stored above.
              keyArray[0] = Word.U.fromValue(r0.getField(0, "R"));
              keyArray[1] = Word.U.fromValue(r0.getField(1, "var"));
              MultiRecord ret =
                callMultiWordWord(Clos.fromValue(Globals.getGlobal("rtCacheCheck")),
                                  Word.U.fromValue(pr.getField(7, "")), Word.U.fromRec(keyEnv));
              // Field 0 of the lookup result is taken as the domain and field 1 as the hit flag.
              domain = Word.U.fromValue(ret.getField(0, "value"));
              // hit is turned into a Java boolean that chooses between the cached value and a new
              // build.
              hit = Word.U.fromValue(ret.getField(1, "found"));
              found = hit.toBool();
              if (found ) {
            	target = 1;
                continue;
              }


              // domainMake receives the addLevel0 closure over e0. The domain's name, hash and
              // exports come from that closure, not from here.
              domain = callWordClos(Clos.fromValue(Globals.getGlobal("domainMake")),
            		  new Clos(e0, addLevel0Fn));

              // The value returned by rtCacheAdd, not the freshly made one, becomes the result, so
              // the caller gets whatever the cache keeps under the key.
              domain = callWordWordWordWord(Clos.fromValue(Globals.getGlobal("rtCacheAdd")),
                                          Word.U.fromValue(pr.getField(7, "")),
                                          Word.U.fromRec(keyEnv), domain);

              target = 1;
              continue;
            }
          case 3:
            {
              // The cache is created with argument 15 and stored in the module record, where all
              // later calls find it.
              pr.setField(7, "",
                                      (Value) callWordInt(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));

              target = 2;
              continue;
            }
          }
        }
      }

    /**
     * Adapter: argv[0] is the domain being built. The returned closure is the next build stage.
     */
    private  Fn addLevel0Fn =  new Fn("C2_addLevel0") {
        public Value ocall(Env ee, Value... argv) {
          Clos ret = addLevel0(ee, Word.U.fromValue(argv[0]));
          return (Value)ret;
        }
      };


    /**
     * First build stage: gives the domain a name function and a hash, then returns the addLevel1
     * closure that installs the exports. If domainHash!(R) is h, the hash added is hashCombine(7,
     * hashCombine(h, 135159478)), the same value defHash computes.
     */
    private Clos addLevel0(Env pe, Word domain)  {
        // Empty level with a null record whose parent is the (R, var) record. It adds one step to
        // every parent chain below it, and domainName, defHash, categoryInit, categoryName, apply
        // and pthPower count that step when they walk up.
        Env e0 = new Env(null, pe);
        EnvRecord pr = pe.level();

        // The name function is attached now and run by the runtime whenever a name is needed.
        callWordWordClos(Clos.fromValue(Globals.getGlobal("domainAddNameFn!")),
                         domain, new Clos(e0, domainNameFn));

        callWordWordInt(Clos.fromValue(Globals.getGlobal("domainAddHash!")),
                        domain, foamj.Math.hashCombine(7,
                            foamj.Math.hashCombine(callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")),
                                              Word.U.fromValue(pr.getField(0, "R"))),
                                                   135159478)));


        // The returned closure captures e0 too, so addLevel1 reaches R and var through
        // pe.parent().
        return new Clos(e0, addLevel1Fn);
      }


    /**
     * Adapter for domainName.
     */
    private  Fn domainNameFn =  new Fn("C3_addNameFn") {
        public Value ocall(Env ee, Value... argv) {
          Word ret = domainName(ee);
          return (Value)ret;
        }
      };

    /**
     * Builds the name from three parts: the text UnivariateMonomial, the ring's domain name and a
     * name part made from var. namePartConcat joins them with false as its flag.
     */
    private Word domainName(Env pe) {
        // pe is the empty addLevel0 level. One step up is the record with R in slot 0 and var in
        // slot 1.
        Env e2 = pe.parent();
        EnvRecord pr = e2.level();
        Word[] wordArray = new Word[3];
        wordArray[0] = callWordChars(Clos.fromValue(Globals.getGlobal("namePartFrString")), "UnivariateMonomial\0".toCharArray());
        wordArray[1] = callWordWord(Clos.fromValue(Globals.getGlobal("domainName")),
                        Word.U.fromValue(pr.getField(0, "R")));
        wordArray[2] = callWordWord(Clos.fromValue(Globals.getGlobal("namePartFrOther")),
                                      Word.U.fromValue(pr.getField(1, "var")));

        // size is 3, the number of parts in wordArray.
        Record env1 = new Record(sizedValuesFormat);
        env1.setField(0, "size", Value.U.fromSInt(3));
        env1.setField(1, "values", Value.U.fromArray(wordArray));



        return callWordBoolRec(Clos.fromValue(Globals.getGlobal("namePartConcat")),
                false,  env1);
      }


    /**
     * Adapter: argv[0] is the domain and argv[1] is its hash code.
     */
    private  Fn addLevel1Fn =  new Fn("C4_addLevel1") {
        public Value ocall(Env ee, Value... argv) {
          Word ret =
            addLevel1(ee,
                      Word.U.fromValue(argv[0]), Word.U.fromValue(argv[1]));
          return (Value)ret;
        }
      };


    /**
     * Second build stage: creates the 24-slot export record, registers the 13 exports, attaches a
     * default category, builds Rep and fetches the ring operations the exports need. The parent
     * chain is e0 (this record), then pe (empty), then e1 (R, var), then e2 (module). Returns the
     * same domain it was given.
     */
    private Word addLevel1(Env pe, Word domain, Word hashCode) {
        int monomialHash = 0;
        int coefficientHash = 0;
        int degreeHash = 0;
        int setDegreeHash = 0;
        int setCoefficientHash = 0;
        int extreeHash = 0;
        int mapHash = 0;
        int ringZeroHash = 0;
        int ringExtreeHash = 0;
        int ringCompareHash = 0;
        int applyHash = 0;
        int equalHash = 0;
        int ringHash = 0;
        Word repDummy = null;
        Clos pthPowerClos = null;
        Clos pthPowerBangClos = null;

        // e1 holds R and var. e2 is the module record with the imported domains and lazy
        // operations.
        Env e1 = pe.parent();
        Env e2 = e1.parent();
        Env e0 = new Env(new EnvRecord(addLevel1Format), pe);

        EnvRecord r0 = e0.level();
        EnvRecord r1 = e1.level();
        EnvRecord r2 = e2.level();

        Word[] exportIds = new Word[13];
        Word[] exportHashes = new Word[13];
        Word[] exportFns = new Word[13];

        // The dispatch value is made first. It is passed to domainAddDefaults! and, when the ring
        // test at the end fails, used to look up pthPower and pthPower! on this domain.
        Word dispatch = callWordWord(Clos.fromValue(Globals.getGlobal("domainMakeDispatch")), domain);
        // hashCode is stored in slot 22 as an int, and the signature hashes below read the
        // domain's own hash from there.
        r0.setField(22, "", Value.U.fromSInt(hashCode.toSInt()));

        // Each closure captures e0. When an export runs, pe.level() is this record, and it finds
        // the ring operations filled in further down.
        r0.setField(10, "monomial", new Clos(e0, monomialFn));
        r0.setField(9, "coefficient", new Clos(e0, coefficientFn));
        r0.setField(8, "degree", new Clos(e0, degreeFn));
        r0.setField(7, "setDegree!", new Clos(e0, setDegreeFn));
        r0.setField(6, "setCoefficient!", new Clos(e0, setCoefficientFn));
        r0.setField(11, "extree", new Clos(e0, extreeFn));
        r0.setField(5, "map", new Clos(e0, mapFn));
        r0.setField(4, "map!", new Clos(e0, mapBangFn));
        r0.setField(3, "apply", new Clos(e0, applyFn));
        r0.setField(2, "=", new Clos(e0, eqFn));
        // Kept in locals until the branch at the end decides whether they are installed.
        pthPowerClos = new Clos(e0, pthPowerFn);
        pthPowerBangClos = new Clos(e0, pthPowerBangFn);

        // signature hashes of the exported and imported operations
        ringHash = callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(r1.getField(0, "R")));
        // Shared parts: ringTuple from the ring hash, selfTuple from slot 22, and selfMap built on
        // selfTuple; later hashes nest these with fixed constants. selfToSelf is reused for both
        // pthPower entries, ringToRing for the ring's "-" and pthPower, ringCompareHash for the
        // ring's ~= and =, and mapHash for map and map!.
        int ringTuple = foamj.Math.hashCombine(ringHash, 51489085);
        monomialHash = foamj.Math.hashCombine(r0.getField(22, "").toSInt(),
                foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, ringTuple)));
        int selfTuple = foamj.Math.hashCombine(r0.getField(22, "").toSInt(), 51489085);
        int selfMap = foamj.Math.hashCombine(32236, selfTuple);
        coefficientHash = foamj.Math.hashCombine(ringHash, selfMap);
        degreeHash = foamj.Math.hashCombine(857429164, selfMap);
        setDegreeHash = foamj.Math.hashCombine(857429164,
                foamj.Math.hashCombine(32236, foamj.Math.hashCombine(857429164, selfTuple)));
        setCoefficientHash = foamj.Math.hashCombine(ringHash,
                foamj.Math.hashCombine(32236, foamj.Math.hashCombine(ringHash, selfTuple)));
        extreeHash = foamj.Math.hashCombine(608805758, selfMap);
        int selfToSelf = foamj.Math.hashCombine(r0.getField(22, "").toSInt(), selfMap);
        int ringMap = foamj.Math.hashCombine(32236, ringTuple);
        int ringToRing = foamj.Math.hashCombine(ringHash, ringMap);
        mapHash = foamj.Math.hashCombine(selfToSelf,
                foamj.Math.hashCombine(32236, foamj.Math.hashCombine(ringToRing, 51489085)));
        ringZeroHash = foamj.Math.hashCombine(740244383, ringMap);
        ringExtreeHash = foamj.Math.hashCombine(608805758, ringMap);
        ringCompareHash = foamj.Math.hashCombine(740244383,
                foamj.Math.hashCombine(32236, foamj.Math.hashCombine(ringHash, ringTuple)));
        applyHash = foamj.Math.hashCombine(608805758,
                foamj.Math.hashCombine(32236, foamj.Math.hashCombine(608805758, selfTuple)));
        equalHash = foamj.Math.hashCombine(740244383,
                foamj.Math.hashCombine(32236, foamj.Math.hashCombine(r0.getField(22, "").toSInt(), selfTuple)));

        // The three records wrap arrays that are still empty. Their 13 entries are written further
        // down in this method.
        Record exportIdsRec = new Record(wordArrayFormat);
        exportIdsRec.setField(0, "size", Value.U.fromSInt(13));
        exportIdsRec.setField(1, "nsize", Value.U.fromSInt(13));
        exportIdsRec.setField(2, "values", (Value)Word.U.fromArray(exportIds));

        Record exportHashesRec = new Record(wordArrayFormat);
        exportHashesRec.setField(0, "size", Value.U.fromSInt(13));
        exportHashesRec.setField(1, "nsize", Value.U.fromSInt(13));
        exportHashesRec.setField(2, "values", (Value)Word.U.fromArray(exportHashes));

        Record exportFnsRec = new Record(wordArrayFormat);
        exportFnsRec.setField(0, "size", Value.U.fromSInt(13));
        exportFnsRec.setField(1, "nsize", Value.U.fromSInt(13));
        exportFnsRec.setField(2, "values", (Value)Word.U.fromArray(exportFns));

        // Exports, their hashes and their functions are passed as three parallel tables with
        // matching indexes.
        callVoidWordRecRecRec(Clos.fromValue(Globals.getGlobal("domainAddExports!")), domain,
                exportIdsRec, exportHashesRec, exportFnsRec);

        // A category built from categoryInit, defHash and categoryName is added as the domain's
        // defaults, together with the dispatch value.
        callWordWordWordWord(Clos.fromValue(Globals.getGlobal("domainAddDefaults!")), domain,
                callWordClosClosClos(Clos.fromValue(Globals.getGlobal("categoryMake")),
                        new Clos(e0, categoryInitFn), new Clos(e0, defHashFn), new Clos(e0, categoryNameFn)),
                dispatch);

        // Rep == Record(R, AldorInteger), filled into a dummy domain
        r0.setField(13, "Rep", (Value)callWord(Clos.fromValue(Globals.getGlobal("domainMakeDummy"))));
        // The dummy is kept in a local before slot 13 is overwritten, so it can be filled and put
        // back.
        repDummy = Word.U.fromValue(r0.getField(13, "Rep"));
        Word[] repArgs = new Word[2];
        Record repArgsRec = new Record(sizedValuesFormat);
        repArgsRec.setField(0, "size", Value.U.fromSInt(2));
        repArgsRec.setField(1, "values", Value.U.fromArray(repArgs));
        // Arguments of Record: the ring first, then AldorInteger from the module record, matching
        // the coef and expt slots of monomialFormat.
        repArgs[0] = Word.U.fromValue(r1.getField(0, "R"));
        repArgs[1] = Word.U.fromValue(r2.getField(6, "AldorInteger"));
        // Calls the Record closure from module slot 0 with the two-element argument record.
        r0.setField(13, "Rep",
                (Value)callWordWord(Clos.fromValue(r2.getField(0, "Record")), Word.U.fromRec(repArgsRec)));
        // The dummy is filled from the real Record domain and then stored back in slot 13, so the
        // exported Rep is the dummy value.
        callVoidWordWord(Clos.fromValue(Globals.getGlobal("domainFill!")), repDummy,
                Word.U.fromValue(r0.getField(13, "Rep")));
        r0.setField(13, "Rep", (Value)repDummy);

        // Entry 0 is Rep with a fixed hash. Entries 1–8 follow in the order of their closures
        // above, each with the hash computed for it.
        exportIds[0] = Word.U.fromSInt(316169058);
        exportHashes[0] = Word.U.fromSInt(850925108);
        exportFns[0] = Word.U.fromValue(r0.getField(13, "Rep"));
        exportIds[1] = Word.U.fromSInt(362683300);
        exportHashes[1] = Word.U.fromSInt(monomialHash);
        exportFns[1] = Word.U.fromClos(Clos.fromValue(r0.getField(10, "monomial")));
        exportIds[2] = Word.U.fromSInt(968626690);
        exportHashes[2] = Word.U.fromSInt(coefficientHash);
        exportFns[2] = Word.U.fromClos(Clos.fromValue(r0.getField(9, "coefficient")));
        exportIds[3] = Word.U.fromSInt(567171042);
        exportHashes[3] = Word.U.fromSInt(degreeHash);
        exportFns[3] = Word.U.fromClos(Clos.fromValue(r0.getField(8, "degree")));
        exportIds[4] = Word.U.fromSInt(627838419);
        exportHashes[4] = Word.U.fromSInt(setDegreeHash);
        exportFns[4] = Word.U.fromClos(Clos.fromValue(r0.getField(7, "setDegree!")));
        exportIds[5] = Word.U.fromSInt(770707187);
        exportHashes[5] = Word.U.fromSInt(setCoefficientHash);
        exportFns[5] = Word.U.fromClos(Clos.fromValue(r0.getField(6, "setCoefficient!")));
        exportIds[6] = Word.U.fromSInt(472600579);
        exportHashes[6] = Word.U.fromSInt(extreeHash);
        exportFns[6] = Word.U.fromClos(Clos.fromValue(r0.getField(11, "extree")));
        exportIds[7] = Word.U.fromSInt(318461817);
        exportHashes[7] = Word.U.fromSInt(mapHash);
        exportFns[7] = Word.U.fromClos(Clos.fromValue(r0.getField(5, "map")));
        exportIds[8] = Word.U.fromSInt(699350019);
        // map! is exported with the same signature hash as map.
        exportHashes[8] = Word.U.fromSInt(mapHash);
        exportFns[8] = Word.U.fromClos(Clos.fromValue(r0.getField(4, "map!")));

        // Slot 23 holds R, and every ring operation below is looked up on it.
        r0.setField(23, "dom",(Value) Word.U.fromValue(r1.getField(0, "R")));

        // zero?, extree, ~=, "-", = and pthPower are delayed exports turned into closures by the
        // std* converters. "1" and characteristic are stored as lazy exports that callers force
        // with lazyForceImport before use.
        r0.setField(17, "zero?",
                        callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                callWordWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(r0.getField(23, "dom")),
                                        206475020, ringZeroHash)));

        r0.setField(19, "extree",
          		callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
          		                callWordWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(r0.getField(23, "dom")),
          		                        472600579, ringExtreeHash)));

        r0.setField(18, "1",(Value) 
                        callWordWordIntInt(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(r0.getField(23, "dom")),
                                200090, ringHash));

        r0.setField(15, "~=",
        		callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
		                callWordWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(r0.getField(23, "dom")), 
                                51509389, ringCompareHash)));

        r0.setField(16, "-",
        		callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
        				callWordWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(r0.getField(23, "dom")),
                                200086, ringToRing)));

        exportIds[9] = Word.U.fromSInt(306472243);
        exportHashes[9] = Word.U.fromSInt(applyHash);
        exportFns[9] = Word.U.fromClos(Clos.fromValue(r0.getField(3, "apply")));

		// The ring's = goes into slot 14, and eq uses it to compare coefficients. It is distinct
		// from this domain's own = in slot 2.
		r0.setField(14, "=",
                callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                        callWordWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(r0.getField(23, "dom")),
                                200102, ringCompareHash)));

        // Export 10 is this domain's =, under the id paired with "=" in the string table.
        exportIds[10] = Word.U.fromSInt(200102);
        exportHashes[10] = Word.U.fromSInt(equalHash);
        exportFns[10] = Word.U.fromClos(Clos.fromValue(r0.getField(2, "=")));

        // the variable as an ExpressionTree leaf
        Word varWord = Word.U.fromValue(r1.getField(1, "var"));

        // evar has the same two-level shape as the other leaves apply handles: an outer tag 0
        // record wrapping an inner leaf, here tag 6 holding var.
        Record varLeaf = new Record(tagFormat);
        varLeaf.setField(0, "tag", Value.U.fromSInt(6));
        varLeaf.setField(1, "value", (Value)varWord);

        Record varTree = new Record(tagFormat);
        varTree.setField(0, "tag", Value.U.fromSInt(0));
        varTree.setField(1, "value", (Value)Word.U.fromRec(varLeaf));

        r0.setField(12, "evar",(Value) Word.U.fromRec(varTree));

        // The ring's pthPower, applied to coefficients by both pthPower methods of this domain.
        r0.setField(21, "pthPower",
        		callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                        callWordWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(r0.getField(23, "dom")),
                                797046945, ringToRing)));

        // characteristic stays a lazy export, and the pthPower methods force it on each run.
        r0.setField(20, "characteristic", (Value)
                        callWordWordIntInt(Clos.fromValue(Globals.getGlobal("lazyGetExport!")), Word.U.fromValue(r0.getField(23, "dom")),
                                424512391, 857429164));

        // The last two exports depend on the ring test below. Case 0 installs the local closures
        // and fills entries 11 and 12; the other path leaves those two entries null.
        Word ring = Word.U.fromValue(r1.getField(0, "R"));

        int target = -1;

        while(true) {
          switch(target) {
          case -1:
            {
              // domainTestExport! on the ring with a fixed id and hash decides the branch.
              if (callBoolWordIntInt(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                                  ring, 51482908, 909370172)) {
            	target = 0;
                continue;
              }

              // otherwise pthPower! and pthPower are looked up on the domain itself
              r0.setField(0, "pthPower!",
                              callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                      callWordWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), dispatch, 779904811, selfToSelf)));

              r0.setField(1, "pthPower",
                              callClosWord(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                      callWordWordIntInt(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), dispatch, 797046945, selfToSelf)));

              target = 1;
              continue;
            }
          case 0:
            {
              // Slot 1 and slot 0 are written before their export entries read them back.
              r0.setField(1, "pthPower", pthPowerClos);
              exportIds[11] = Word.U.fromSInt(797046945);
              exportHashes[11] = Word.U.fromSInt(selfToSelf);
              exportFns[11] = Word.U.fromClos(Clos.fromValue(r0.getField(1, "pthPower")));

              r0.setField(0, "pthPower!", pthPowerBangClos);
              exportIds[12] = Word.U.fromSInt(779904811);
              exportHashes[12] = Word.U.fromSInt(selfToSelf);
              exportFns[12] = Word.U.fromClos(Clos.fromValue(r0.getField(0, "pthPower!")));
              target = 1;
              continue;
            }
          // Returns the domain that was passed in, now filled.
          case 1:
            {
              return domain;
            }
          }
        }
    }

    /**
     * Adapter that returns the hash as an int Value.
     */
    private Fn defHashFn = new Fn("C5_defhash0") {
        public Value ocall(Env ee, Value... argv) {
          int ret = defHash(ee);
          return Value.U.fromSInt(ret);
        }
    };

    /**
     * Hash of the default category. pe is addLevel1's record, and two parents up is the record
     * holding R. With ring hash h the result is hashCombine(7, hashCombine(h, 135159478)), equal
     * to the domain hash added by addLevel0.
     */
    private int defHash(Env pe) {
        Env parent1 = pe.parent();
        Env parent2 = parent1.parent();
        EnvRecord r2 = parent2.level();
        int ret =   callIntWord(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(r2.getField(0, "R")));
        ret  = foamj.Math.hashCombine(ret, 135159478);
        ret  = foamj.Math.hashCombine(7, ret);
        return ret;
    }


    /**
     * Adapter: argv[0] is the category being filled and argv[1] is the domain.
     */
    private Fn  categoryInitFn  = new Fn("C6_UnivariateMonomial") {
        public Value ocall(Env ee, Value... argv) {
        	categoryInit(ee,  Word.U.fromValue(argv[0]),  Word.U.fromValue(argv[1]));
          return null;
        }
      };
    /**
     * Gives the default category no exports of its own and one parent, the module's ExpressionType
     * handle. From pe, e1 is the empty level, e2 is the record with R, and e3 is the module
     * record.
     */
    private void categoryInit(Env pe, Word self, Word dom) {
        Record parentsRec = null;
        int index1 = 0;
        Env e1 = pe.parent();
        Env e2 = e1.parent();
        Env e3 = e2.parent();
        EnvRecord parentRec2 = e2.level();
        EnvRecord parentRec3 = e3.level();
        // Zero-length tables; size and nsize are 0 in all three records.
        Word[] exportIds = new Word[0];
        Word[] exportHashes = new Word[0];
        Word[] exportFns = new Word[0];
        Word[] parents = new Word[1];

        Record sizedArr = new Record(wordArrayFormat);
        sizedArr.setField(0, "size", Value.U.fromSInt(0));
        sizedArr.setField(1, "nsize", Value.U.fromSInt(0));
        sizedArr.setField(2, "values", (Value)Word.U.fromArray(exportIds));

        Record sizedArr1 = new Record(wordArrayFormat);
        sizedArr1.setField(0, "size", Value.U.fromSInt(0));
        sizedArr1.setField(1, "nsize", Value.U.fromSInt(0));
        sizedArr1.setField(2, "values", (Value)Word.U.fromArray(exportHashes));

        Record sizedArr2 = new Record(wordArrayFormat);
        sizedArr2.setField(0, "size", Value.U.fromSInt(0));
        sizedArr2.setField(1, "nsize", Value.U.fromSInt(0));
        sizedArr2.setField(2, "values", (Value)Word.U.fromArray(exportFns));

        callVoidWordRecRecRec(Clos.fromValue(Globals.getGlobal("categoryAddExports!")),
                self,sizedArr, sizedArr1, sizedArr2);

        // Module slot 5 holds the lazy ExpressionType handle set up with rtLazyCatFrInit.
        parents[0] = Word.U.fromValue(parentRec3.getField(5, "ExpressionType"));
        Word ring = Word.U.fromValue(parentRec2.getField(0, "R"));
        // Both branches of case -1 set index1 to 1, and case 1 moves to case 2 when index1 is 1,
        // so exactly one parent is passed.
        int target = -1;

        while(true) {
          switch(target) {
          case -1:
            {
              if (callBoolWordIntInt(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                                                   ring, 51482908, 909370172))
              {
            	target = 0;
                continue;
              }
              index1 = 1;
              target = 1;
              continue;
            }
          case 0:
            {
              index1 = 1;
              target = 1;
              continue;
            }
          case 1:
            {
              // clear the unused parent slots
              if (1 == index1) {
            	target = 2;
                continue;
              }
              parents[index1] = null;
              index1++;
              target = 1;
              continue;
            }
          case 2:
            {
              // Size 1 matches the single parent in parents.
              parentsRec = new Record(wordArrayFormat);
              parentsRec.setField(0, "size", Value.U.fromSInt(1));
              parentsRec.setField(1, "nsize", Value.U.fromSInt(1));
              parentsRec.setField(2, "values",(Value) Word.U.fromArray(parents));
              callWordWordRecWord(Clos.fromValue(Globals.getGlobal("categoryAddParents!")),
                              self, parentsRec, dom);
              return;
            }
          }
        }
    }

    private Fn categoryNameFn = new Fn("C7_addNameFn") {
        public Value ocall(Env ee, Value... argv) {
          Word ret = categoryName(ee);
          return (Value)ret;
        }
    };
    
    /**
     * Builds the same three-part name as domainName, reaching R and var two parents up from
     * addLevel1's record.
     */
    private Word categoryName(Env pe) {
        Env parent0 = pe.parent();
        Env parent1 = parent0.parent();
        EnvRecord r1 = parent1.level();
        Word[] name_parts = new Word[3];
        name_parts[0] =  callWordChars(Clos.fromValue(Globals.getGlobal("namePartFrString")), "UnivariateMonomial\0".toCharArray());

        name_parts[1] = callWordWord(Clos.fromValue(Globals.getGlobal("domainName")), Word.U.fromValue(r1.getField(0, "R")));
        name_parts[2] = callWordWord(Clos.fromValue(Globals.getGlobal("namePartFrOther")), Word.U.fromValue(r1.getField(1, "var")));

        Record sizedArr = new Record(sizedValuesFormat);
        sizedArr.setField(0, "size", Value.U.fromSInt(3));
        sizedArr.setField(1, "values",Value.U.fromArray(name_parts));
        
        return callWordBoolRec(Clos.fromValue(Globals.getGlobal("namePartConcat")), false, sizedArr); 
    }


    /**
     * Adapter: argv[0] is the coefficient and argv[1] is the degree.
     */
    private Fn monomialFn = new Fn("C8_monomial") {
        public Value ocall(Env ee, Value... argv) {
          Word ret = monomial(ee, Word.U.fromValue(argv[0]), Word.U.fromValue(argv[1]));
          return (Value)ret;
        }
      };

    /**
     * Makes a new monomial record. c and n are stored without checks, so a zero coefficient or a
     * negative degree is kept as given.
     */
    private Word  monomial(Env pe, Word c, Word n) {
        Record pr = new Record(monomialFormat);

        pr.setField(0, "coef", (Value)c);
        pr.setField(1, "expt", (Value)n);

        return Word.U.fromRec(pr);
      }

    private Fn coefficientFn = new Fn("C9_coefficient") {
        public Value ocall(Env ee, Value... argv) {
          Word ret = coefficient(ee, Word.U.fromValue(argv[0]));
          return (Value)ret;
        }
      };


    /**
     * Casts the term to the monomial record and returns slot 0. The argument must be a record
     * built with monomialFormat.
     */
    private Word coefficient(Env pe, Word term) {
        Record pr = (Record)term;

        return Word.U.fromValue(pr.getField(0, "coef"));
      }

    private Fn degreeFn = new Fn("C10_degree") {
        public Value ocall(Env ee, Value... argv) {
          Word ret = degree(ee, Word.U.fromValue(argv[0]));
          return (Value)ret;
        }
      };

    /**
     * Returns slot 1 of the monomial record, the degree.
     */
    private Word degree(Env pe, Word term) {
        Record pr = (Record)term;

        return Word.U.fromValue(pr.getField(1, "expt"));
      }


    private Fn setDegreeFn = new Fn("C11_setDegree_BANG_") {
        public Value ocall(Env ee, Value... argv) {
          Word ret = setDegree(ee, Word.U.fromValue(argv[0]), Word.U.fromValue(argv[1]));
          return (Value)ret;
        }
      };

    /**
     * Changes the term in place, so every holder of the same record sees the new degree. Returns
     * the value read back from slot 1.
     */
    private Word setDegree(Env pe, Word term, Word n) {
        Record pr = (Record)term;

        pr.setField(1, "expt",(Value) n);

        return Word.U.fromValue(pr.getField(1, "expt"));
      }

    private Fn setCoefficientFn = new Fn("C12_setCoefficient_BANG_") {
        public Value ocall(Env ee, Value... argv) {
          Word ret = setCoefficient(ee, Word.U.fromValue(argv[0]), Word.U.fromValue(argv[1]));
          return (Value)ret;
        }
      };

    /**
     * Changes slot 0 in place and returns the stored coefficient.
     */
    private Word setCoefficient(Env pe, Word term, Word c) {
        Record pr = (Record)term;

        pr.setField(0, "coef", (Value)c);

        return Word.U.fromValue(pr.getField(0, "coef"));
      }


    private Fn extreeFn = new Fn("C13_extree") {
        public Value ocall(Env ee, Value... argv) {
          Word ret = extree(ee, Word.U.fromValue(argv[0]));
          return (Value)ret;
        }
      };

    /**
     * pe.level() is addLevel1's record, so the call is apply(p, evar), which renders the monomial
     * in the domain variable. Coefficient 3 and degree 2 give the tree 3*(var^2).
     */
    private Word extree(Env pe, Word p) {
        EnvRecord r0 = pe.level();

        return callWordWordWord(Clos.fromValue(r0.getField(3, "apply")), p, Word.U.fromValue(r0.getField(12, "evar")));
      }
    
    /**
     * map returns a closure, not a monomial: map(f) is a function of one term.
     */
    private Fn mapFn = new Fn("C14_map") {
        public Value ocall(Env ee, Value... argv) {
          Clos ret = makeMap(ee, Word.U.fromValue(argv[0]));
          return ret;
        }
      };

    /**
     * Each call makes a one-slot record under addLevel1's record, so closures from different calls
     * keep their own f.
     */
    private Clos makeMap(Env pe, Word f) {
        Env e0 = new Env(new EnvRecord(mapEnvFormat), pe);
        EnvRecord r0 = e0.level();

        r0.setField(0, "f", (Clos)f);

        return new Clos(e0, mapInnerFn);
      }

    private Fn mapInnerFn = new Fn("C15_map") {
        public Value ocall(Env ee, Value... argv) {
          Word ret = mapTerm(ee, Word.U.fromValue(argv[0]));
          return (Value)ret;
        }
      };

    /**
     * Applies f to the coefficient only and builds a new record; the input term is not changed.
     * With f doubling, term (3, 2) gives a new (6, 2).
     */
    private Word mapTerm(Env pe, Word p) {
        EnvRecord r0 = pe.level();

        Word call = callWordWord(Clos.fromValue(r0.getField(0, "f")),
                                      Word.U.fromValue(((Record)p).getField(0, "coef")));

        Record monomialRec = new Record(monomialFormat);

        monomialRec.setField(0, "coef", (Value)call);
        monomialRec.setField(1, "expt",
                        (Value)Word.U.fromValue(((Record)p).getField(1, "expt")));

        return Word.U.fromRec(monomialRec);
      }
    private  Fn mapBangFn =  new Fn("C16_map_BANG_") {
        public Value ocall(Env ee, Value... argv) {
         Clos ret = makeMapBang(ee, Word.U.fromValue(argv[0]));
          return ret;
        }
      };

    /**
     * Same shape as makeMap, but the returned closure changes terms in place.
     */
    private Clos makeMapBang(Env pe, Word f) {
        Env e0 = new Env(new EnvRecord(mapBangEnvFormat), pe);
        EnvRecord r0 = e0.level();

        r0.setField(0, "f", (Clos)f);

        return new Clos(e0, mapBangInnerFn);
      }
    private Fn mapBangInnerFn =  new Fn("C17_map_BANG_") {
        public Value ocall(Env ee, Value... argv) {
          Word ret = mapBangTerm(ee, Word.U.fromValue(argv[0]));
          return (Value)ret;

        }
      };

    /**
     * Replaces slot 0 of p with f(coef) and returns p itself. With f doubling, term (3, 2) becomes
     * (6, 2), and the same record is returned.
     */
    private Word mapBangTerm(Env pe, Word p) {
        EnvRecord r0 = pe.level();

        Word call = callWordWord(Clos.fromValue(r0.getField(0, "f")),
                                      Word.U.fromValue(((Record)p).getField(0, "coef")));

        ((Record)p).setField(0, "coef", (Value)call);

        return p;
      }

    private Fn applyFn = new Fn("C18_apply") {
        public Value ocall(Env ee, Value... argv) {
          Word ret = apply(ee, Word.U.fromValue(argv[0]), Word.U.fromValue(argv[1]));
          return (Value)ret;
        }
    };


    /**
     * Renders the monomial p as an ExpressionTree over the variable tree t. A zero coefficient
     * gives only the coefficient's tree. Otherwise the sign of the coefficient's tree chooses
     * between a plain product and a unary Minus around the product with the absolute value.
     */
    private Word apply(Env pe, Word p, Word t) {
        // The chain runs from addLevel1's record to the empty level, then the (R, var) record,
        // then the module record that holds the operator domains.
        Env e4 = pe.parent().parent().parent();
        EnvRecord r0 = pe.level();
        EnvRecord r4 = e4.level();

        Word coef = Word.U.fromValue(((Record)p).getField(0, "coef"));
        // Checked before the degree, so a zero coefficient gives its tree for any degree.
        if (callWordWord(Clos.fromValue(r0.getField(17, "zero?")), coef).toBool()) {
            return callWordWord(Clos.fromValue(r0.getField(19, "extree")), coef);
        }

        // The degree is read as a BigInteger, so it can be compared and put into an integer leaf
        // with no size limit.
        BigInteger degree = Word.U.fromValue(((Record)p).getField(1, "expt")).toBInt();
        Record coefTree = (Record)callWordWord(Clos.fromValue(r0.getField(19, "extree")), coef);

        // negative? of ExpressionTree, applied to the coefficient's tree
        Clos.fromValue(r4.getField(9, "negative?")).getEnv().ensure();
        // The closure's environment is forced before it and its ancestors are read. Below, slot 39
        // two levels up and slot 20 two levels above that are read from this chain.
        Env negativeEnv = Clos.fromValue(r4.getField(9, "negative?")).getEnv();
        boolean negative = false;
        // Tag 0 is a leaf wrapper and tag 1 an operator node; any other tag ends in
        // FoamException(103).
        int treeTag = coefTree.getField(0, "tag").toSInt();
        if (treeTag == 0) {
            Clos.fromValue(negativeEnv.nthParent(2).level().getField(39, "negative?")).getEnv().ensure();
            Env leafEnv = Clos.fromValue(negativeEnv.nthParent(2).level().getField(39, "negative?")).getEnv();
            Word leaf = Word.U.fromValue(coefTree.getField(1, "value"));
            int leafTag = ((Record)leaf).getField(0, "tag").toSInt();
            // Leaf kinds handled here: 1 int, 3 a record holding a double, 2 single float, 4
            // BigInteger. Any other kind counts as not negative.
            if (leafTag == 1) {
                negative = Word.U.fromValue(((Record)leaf).getField(1, "value")).toSInt() < 0;
            } else if (leafTag == 3) {
                // The double is compared with the float slot of the forced "0" import, not with a
                // Java literal.
                Record floatValue = (Record)Word.U.fromValue(((Record)leaf).getField(1, "value"));
                Record zero = (Record)callWordWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                        Word.U.fromValue(leafEnv.nthParent(2).level().getField(20, "0")));
                negative = floatValue.getField(0, "float").toDFlo() < zero.getField(0, "float").toDFlo();
            } else if (leafTag == 2) {
                negative = Word.U.fromValue(((Record)leaf).getField(1, "value")).toSFlo() < 0.0;
            } else if (leafTag == 4) {
                negative = foamj.Math.isNeg(Word.U.fromValue(((Record)leaf).getField(1, "value")).toBInt());
            } else {
                negative = false;
            }
        } else if (treeTag == 1) {
            // a unary minus node
            Record node = (Record)Word.U.fromValue(coefTree.getField(1, "value"));
            // The operator's export with a fixed id and hash is forced to an int code.
            Word operator = Word.U.fromValue(node.getField(0, "oper"));
            Word operatorExport = callWordWordIntInt(Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                    operator, 835788940, 33717313);
            int operatorCode = callWordWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")), operatorExport).toSInt();
            negative = false;
            // Code 500 with a single argument (next is null) counts as negative. A node with the
            // same code and more arguments does not.
            if (500 == operatorCode) {
                Word arguments = Word.U.fromValue(node.getField(1, "argum"));
                negative = Word.U.fromValue(((Record)arguments).getField(1, "next")) == null;
            }
        } else {
            throw new FoamException(103);
        }

        // Non-negative case. With coefficient 3: degree 0 gives 3, degree 1 gives 3*t, degree 2
        // gives 3*(t^2). A coefficient equal to 1 drops the product and gives only the power.
        if (!negative) {
            // Computed before the degree check: the ring's ~= compares coef with the forced "1".
            boolean notOne = callWordWordWord(Clos.fromValue(r0.getField(15, "~=")), coef,
                            callWordWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                    Word.U.fromValue(r0.getField(18, "1")))).toBool();
            // Degree 0 returns the coefficient tree with no power attached.
            if (foamj.Math.isZero(degree)) {
                return Word.U.fromRec(coefTree);
            }
            Word power = t;
            // Degree 1 uses t itself. Only degrees above 1 make t^degree with an integer leaf.
            if (!foamj.Math.le(degree, BigInteger.ONE)) {
                power = operatorTree(Word.U.fromValue(r4.getField(2, "ExpressionTreeExpt")),
                        new Word[]{t, integerTree(degree)});
            }
            if (notOne) {
                return operatorTree(Word.U.fromValue(r4.getField(4, "ExpressionTreeTimes")),
                        new Word[]{Word.U.fromRec(coefTree), power});
            }
            return power;
        }

        // the tree of the coefficient's absolute value
        Word absTree;
        // absTree is a negated copy of the leaf, or, for a tag 1 node, its first argument. A
        // coefficient of -3 held as an int leaf gives a new leaf 3.
        if (treeTag == 0) {
            Word leaf = Word.U.fromValue(coefTree.getField(1, "value"));
            Word negatedLeaf;
            int leafTag = ((Record)leaf).getField(0, "tag").toSInt();
            if (leafTag == 1) {
                int intValue = Word.U.fromValue(((Record)leaf).getField(1, "value")).toSInt();
                Record intLeaf = new Record(tagFormat);
                intLeaf.setField(0, "tag", Value.U.fromSInt(1));
                // This is Java int negation, so -Integer.MIN_VALUE equals Integer.MIN_VALUE.
                intLeaf.setField(1, "value", (Value)Word.U.fromSInt(-intValue));
                negatedLeaf = Word.U.fromRec(intLeaf);
            } else if (leafTag == 3) {
                Record floatValue = (Record)Word.U.fromValue(((Record)leaf).getField(1, "value"));
                Record negatedFloat = new Record(floatFormat);
                negatedFloat.setField(0, "float", Value.U.fromDFlo(-floatValue.getField(0, "float").toDFlo()));
                Record floatLeaf = new Record(tagFormat);
                floatLeaf.setField(0, "tag", Value.U.fromSInt(3));
                floatLeaf.setField(1, "value", (Value)Word.U.fromRec(negatedFloat));
                negatedLeaf = Word.U.fromRec(floatLeaf);
            } else if (leafTag == 2) {
                float singleValue = Word.U.fromValue(((Record)leaf).getField(1, "value")).toSFlo();
                Record singleLeaf = new Record(tagFormat);
                singleLeaf.setField(0, "tag", Value.U.fromSInt(2));
                singleLeaf.setField(1, "value", (Value)Word.U.fromSFlo(-singleValue));
                negatedLeaf = Word.U.fromRec(singleLeaf);
            } else if (leafTag == 4) {
                BigInteger bigValue = Word.U.fromValue(((Record)leaf).getField(1, "value")).toBInt();
                Record bigLeaf = new Record(tagFormat);
                bigLeaf.setField(0, "tag", Value.U.fromSInt(4));
                bigLeaf.setField(1, "value", (Value)Word.U.fromBInt(bigValue.negate()));
                negatedLeaf = Word.U.fromRec(bigLeaf);
            } else {
                // Leaf kinds not handled above are reused unchanged.
                negatedLeaf = leaf;
            }
            Record leafTree = new Record(tagFormat);
            leafTree.setField(0, "tag", Value.U.fromSInt(0));
            leafTree.setField(1, "value", (Value)negatedLeaf);
            absTree = Word.U.fromRec(leafTree);
        } else if (treeTag == 1) {
            Record node = (Record)Word.U.fromValue(coefTree.getField(1, "value"));
            Record arguments = (Record)Word.U.fromValue(node.getField(1, "argum"));
            // The first argument cell of the one-argument node found negative above.
            absTree = Word.U.fromValue(arguments.getField(0, "elt"));
        } else {
            throw new FoamException(103);
        }

        // notMinusOne compares coef with the ring's -(1). It is computed even when the degree is
        // 0.
        boolean notMinusOne = callWordWordWord(Clos.fromValue(r0.getField(15, "~=")), coef,
                callWordWord(Clos.fromValue(r0.getField(16, "-")),
                        callWordWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                Word.U.fromValue(r0.getField(18, "1"))))).toBool();
        Word scaled;
        // Worked cases: coef -3 with degree 2 gives Minus(Times(3, Expt(t, 2))); coef -1 with
        // degree 1 gives Minus(t); coef -3 with degree 0 gives Minus(3).
        if (foamj.Math.isZero(degree)) {
            scaled = absTree;
        } else {
            Word power = t;
            if (!foamj.Math.le(degree, BigInteger.ONE)) {
                power = operatorTree(Word.U.fromValue(r4.getField(2, "ExpressionTreeExpt")),
                        new Word[]{t, integerTree(degree)});
            }
            if (notMinusOne) {
                scaled = operatorTree(Word.U.fromValue(r4.getField(4, "ExpressionTreeTimes")),
                        new Word[]{absTree, power});
            } else {
                scaled = power;
            }
        }
        // On this path the result is one unary Minus node with scaled as its single argument.
        return operatorTree(Word.U.fromValue(r4.getField(3, "ExpressionTreeMinus")), new Word[]{scaled});
    }

    // an ExpressionTree leaf holding an integer
    private static Word integerTree(BigInteger n) {
        // The inner tag 4 leaf holds n as a BigInteger, wrapped in a tag 0 record; apply reads
        // leaves in this shape.
        Record intLeaf = new Record(tagFormat);
        intLeaf.setField(0, "tag", Value.U.fromSInt(4));
        intLeaf.setField(1, "value", (Value)Word.U.fromBInt(n));
        Record leafTree = new Record(tagFormat);
        leafTree.setField(0, "tag", Value.U.fromSInt(0));
        leafTree.setField(1, "value", (Value)Word.U.fromRec(intLeaf));
        return Word.U.fromRec(leafTree);
    }

    // an ExpressionTree node applying the operator to the arguments
    private static Word operatorTree(Word operator, Word[] arguments) {
        Word argumentList = null;
        // The list is built from the last argument to the first, so the elt order matches the
        // array: {t, 2} gives cell(t), then cell(2), then null. An empty array leaves argum null.
        for (int i = arguments.length; 1 <= i; i--) {
            Record listNode = new Record(listFormat);
            listNode.setField(0, "elt", (Value)arguments[i - 1]);
            listNode.setField(1, "next", (Value)argumentList);
            argumentList = Word.U.fromRec(listNode);
        }
        Record node = new Record(operFormat);
        node.setField(0, "oper", (Value)operator);
        node.setField(1, "argum", (Value)argumentList);
        Record tree = new Record(tagFormat);
        tree.setField(0, "tag", Value.U.fromSInt(1));
        tree.setField(1, "value", (Value)Word.U.fromRec(node));
        return Word.U.fromRec(tree);
    }

      private Fn eqFn = new Fn("C19__EQ_") {
          public Value ocall(Env ee, Value... argv) {
            Word ret = eq(ee, Word.U.fromValue(argv[0]), Word.U.fromValue(argv[1]));
            return (Value)ret;
          }
      };


      /**
       * Two monomials are equal when their degrees are equal as BigIntegers and the ring's = holds
       * for their coefficients. The degree test comes first, and || skips the coefficient call
       * when the degrees differ. Returns a boolean Word.
       */
      private Word eq(Env pe, Word u, Word v) {
        EnvRecord r0 = pe.level();

        boolean equal = true;
        if (foamj.Math.ne(Word.U.fromValue(((Record)v).getField(1, "expt")).toBInt(),
                          Word.U.fromValue(((Record)u).getField(1, "expt")).toBInt())
            || !callWordWordWord(Clos.fromValue(r0.getField(14, "=")),
                                 Word.U.fromValue(((Record)u).getField(0, "coef")),
                                 Word.U.fromValue(((Record)v).getField(0, "coef"))).toBool()) {
          equal = false;
        }
        return Word.U.fromBool(equal);
      }
      private Fn pthPowerFn = new Fn("C20_pthPower") {
          public Value ocall(Env ee, Value... argv) {
            Word ret = pthPower(ee, Word.U.fromValue(argv[0]));
            return (Value)ret;
          }
        };

        /**
         * Returns a new monomial whose coef is raised with the ring's pthPower and whose degree is
         * multiplied by the characteristic with "*". Characteristic 3 and term (c, 2) give
         * (pthPower(c), 6). The input is not changed.
         */
        private Word pthPower(Env pe, Word p) {
            // Three parents up from addLevel1's record is the module record, where slot 8 holds
            // "*".
            EnvRecord parentRec0 = pe.parent().parent().parent().level();
            EnvRecord r0 = pe.level();

            Word coefPower =   callWordWord(Clos.fromValue(r0.getField(21, "pthPower")), 
            		                    Word.U.fromValue(((Record)p).getField(0, "coef")));

            // characteristic is forced on each call, and the product takes the characteristic
            // first and the degree second.
            Word exptTimes = callWordWordWord(Clos.fromValue(parentRec0.getField(8, "*")),
            		                       callWordWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")), 
            		                    		        Word.U.fromValue(r0.getField(20, "characteristic"))),
                    Word.U.fromValue(((Record)p).getField(1, "expt")));

            Record monomialRec = new Record(monomialFormat);

            monomialRec.setField(0, "coef",(Value) coefPower);
            monomialRec.setField(1, "expt", (Value)exptTimes);

            return Word.U.fromRec(monomialRec);
          }

      private Fn pthPowerBangFn = new Fn("C21_pthPower_BANG_") {
          public Value ocall(Env ee, Value... argv) {
            Word ret = pthPowerBang(ee, Word.U.fromValue(argv[0]));
            return (Value)ret;
          }
      };

      /**
       * In-place form of pthPower: the same arithmetic, writing both slots of p and returning p.
       */
      private Word pthPowerBang(Env pe, Word p) {
          Env parentEnv3 = pe.parent().parent().parent();

          EnvRecord r0 = pe.level();
          EnvRecord parentRec3 = parentEnv3.level();

          ((Record) p).setField(0, "coef",
        		  								(Value)callWordWord(Clos.fromValue(r0.getField(21, "pthPower")), 
        		  										     Word.U.fromValue(((Record) p).getField(0, "coef"))));

          // The degree is read after the coefficient write. Only slot 0 changed, so this is still
          // the old degree.
          Word exptTimes = callWordWordWord(Clos.fromValue(parentRec3.getField(8, "*")),
        		  					    callWordWord(Clos.fromValue(Globals.getGlobal("lazyForceImport")), 
        		  	       		  	    			 Word.U.fromValue(r0.getField(20, "characteristic"))),
        		  	       		  	    			 Word.U.fromValue(((Record) p).getField(1, "expt")));

          ((Record) p).setField(1, "expt", (Value)exptTimes);

          // Returns the same record that was passed in.
          return p;
    }


        private Fn sitIntegerInitFn = new Fn("C22_sit__integer_MINUS_init") {
            public Value ocall(Env ee, Value... argv) {
              Word ret = sitIntegerInit(ee, argv[0].toSInt());
              return (Value)ret;
            }
        };

        /**
         * Returns the AldorInteger global, loading sit_integer on the first request.
         */
        private Word sitIntegerInit(Env pe, int initPart) {
            EnvRecord r0 = pe.level();
            int target = -1;

            while(true) {
              switch(target) {
              case -1:
                // Slot 12 is the sit_integer flag; when it is set, control jumps to case 0.
                if (r0.getField(12, "").toBool()) {
                  target = 0;
                  continue;
                }

                // Set before loading, so a request made while sit_integer loads skips a second
                // load.
                r0.setField(12, "", Value.U.fromBool(true));

                // No break follows, so the switch falls through to case 0 and returns the global.
                callVoid(sit_integer_init);

              case 0:
                {
                return Word.U.fromValue(Globals.getGlobal("sit_integer_AldorInteger_479056792"));
              }

            }
          }
        }


          private Fn sitBasicInitFn = new Fn("C23_sit__basic_MINUS_init") {
              public Value ocall(Env ee, Value... argv) {
                Word ret = sitBasicInit(ee, argv[0].toSInt());
                return (Value)ret;
              }
          };

          /**
           * Returns one of three sit_basic globals by ini: 1 gives Boolean, 2 gives Symbol, and
           * anything else gives ExpressionType. sit_basic is loaded once, guarded by flag slot 13,
           * and the load call falls through into case 0.
           */
          private Word sitBasicInit(Env pe, int ini) {
              EnvRecord r0 = pe.level();
              int target = -1;

              while(true) 
              {
                switch(target) 
                {

                case -1:
                 if (r0.getField(13, "").toBool()) {
                    target = 0;
                    continue;
                  }

                  r0.setField(13, "", Value.U.fromBool(true));

                  callVoid(sit_basic_init);

                case 0:
                {
                  if (ini == 1) {
                    target = 1;
                    continue;
                  }

                  if (ini == 2) {
                    target = 2;
                    continue;
                  }

                  return Word.U.fromValue(Globals.getGlobal("sit_basic_ExpressionType_329132579"));
                }

                case 1:
                  {

                  return Word.U.fromValue(Globals.getGlobal("sit_basic_Boolean_780090634"));
                  }

                case 2:
                  {

                  return Word.U.fromValue(Globals.getGlobal("sit_basic_Symbol_099987610"));
                  }

                }
              }
            }


            private Fn opTimesInitFn = new Fn("C24_sit__OPtimes_MINUS_init") {
                public Value ocall(Env ee, Value... argv) {
                  Word ret = opTimesInit(ee, argv[0].toSInt());
                  return (Value)ret;
                }
            };

            /**
             * Returns ExpressionTreeTimes, loading sit_OPtimes once under flag slot 14. The load
             * call falls through into case 0.
             */
            private Word opTimesInit(Env pe, int what) {
                EnvRecord r0 = pe.level();
                int target = -1;

                while(true) {
                  switch(target) {
                  case -1:
                    if (r0.getField(14, "").toBool()) {
                      target = 0;
                      continue;
                    }

                    r0.setField(14, "", Value.U.fromBool(true));

                    callVoid(sit_OPtimes_init);
                  case 0:
                    {
                      return Word.U.fromValue(Globals.getGlobal("sit_OPtimes_ExpressionTreeTimes_703166403"));
                    }

                  }
                }
              }



              private Fn opMinusInitFn = new Fn("C25_sit__OPminus_MINUS_init") {
                  public Value ocall(Env ee, Value... argv) {
                    Word ret = opMinusInit(ee, argv[0].toSInt());
                    return (Value)ret;
                  }
              };

              /**
               * Returns ExpressionTreeMinus, loading sit_OPminus once under flag slot 15, with the
               * same set-flag-then-fall-through order.
               */
              private Word opMinusInit(Env pe, int initPart) {
                  EnvRecord r0 = pe.level();

                  int target = -1;

                  while(true) {
                    switch(target) {
                    case -1:
                      if (r0.getField(15, "").toBool()) {
                        target = 0;
                        continue;
                      }

                      r0.setField(15, "", Value.U.fromBool(true));

                      callVoid(sit_OPminus_init);

                    case 0:
                      {
                      return Word.U.fromValue(Globals.getGlobal("sit_OPminus_ExpressionTreeMinus_465701501"));
                      }

                    }
                  }
                }



                private Fn extreeInitFn = new Fn("C26_sit__extree_MINUS_init") {
                    public Value ocall(Env ee, Value... argv) {
                      Word ret = extreeInit(ee, argv[0].toSInt());
                      return (Value)ret;
                    }
                };

                /**
                 * Loads sit_extree once under flag slot 16. init 1 returns ExpressionTreeOperator,
                 * and any other value returns ExpressionTree.
                 */
                private Word extreeInit(Env pe, int init) {
                    EnvRecord r0 = pe.level();
                    int target = -1;

                    while(true) {
                      switch(target) {
                      case -1:
                        if (r0.getField(16, "").toBool()) {
                          target = 0;
                          continue;
                        }

                        r0.setField(16, "", Value.U.fromBool(true));

                        callVoid(sit_extree_init);
                      case 0:
                        if (init == 1) {
                          return Word.U.fromValue(Globals.getGlobal("sit_extree_ExpressionTreeOperator_662819091"));
                        }

                        return Word.U.fromValue(Globals.getGlobal("sit_extree_ExpressionTree_1068049137"));
                      }
                    }
                  }


                  private Fn opExptInitFn = new Fn("C27_sit__OPexpt_MINUS_init") {
                      public Value ocall(Env ee, Value... argv) {
                        Word ret = opExptInit(ee, argv[0].toSInt());
                        return (Value)ret;
                      }
                  };

                  /**
                   * Returns ExpressionTreeExpt, loading sit_OPexpt once under flag slot 17.
                   */
                  private Word opExptInit(Env pe, int what) {
                      EnvRecord r0 = pe.level();
                      int target = -1;

                      while(true) {
                        switch(target) {
                        case -1:
                          if (r0.getField(17, "").toBool()) {
                            target = 0;
                            continue;
                          }

                          r0.setField(17, "", Value.U.fromBool(true));

                          callVoid(sit_OPexpt_init);
                        case 0:
                          {
                        return Word.U.fromValue(Globals.getGlobal("sit_OPexpt_ExpressionTreeExpt_451151043"));
                          }
                        }
                      }
                    }


                private Fn salBaseInitFn = new Fn("C28_sal__base_MINUS_init") {
                    public Value ocall(Env ee, Value... argv) {
                      Word ret = salBaseInit(ee, argv[0].toSInt());
                      return (Value)ret;
                    }
                };

                /**
                 * Loads sal_base once under flag slot 18 and returns its Record global as a
                 * closure word, which addLevel1 calls to build Rep.
                 */
                private Word salBaseInit(Env pe, int initPart) {
                    EnvRecord r0 = pe.level();
                    int target = -1;

                    while(true) {
                      switch(target) {
                      case -1:
                        if (r0.getField(18, "").toBool()) {
                          target = 0;
                          continue;
                        }

                        r0.setField(18, "", Value.U.fromBool(true));

                        callVoid(sal_base_init);

                      case 0:
                        {

                        return Word.U.fromClos(Clos.fromValue( Globals.getGlobal("sal_base_Record_935681944")));
                        }

                      }
                    }
                  }

    /**
     * Call helpers named by result and argument kinds. Each packs its arguments into a fresh Value
     * array, calls the closure and converts the result.
     */
    private static Word callWordWordWord(Clos fn, Word arg1, Word arg2) {
        Value result = fn.call(new Value[]{(Value) arg1, (Value) arg2});
        return Word.U.fromValue(result);
    }

    private static Word callWordWordRecWord(Clos fn, Word arg1, Record arg2, Word arg3) {
        Value result = fn.call(new Value[]{(Value) arg1, arg2, (Value) arg3});
        return Word.U.fromValue(result);
    }

    private static void callVoidWordRecRecRec(Clos fn, Word arg1, Record arg2, Record arg3, Record arg4) {
        fn.call(new Value[]{(Value) arg1, arg2, arg3, arg4});
    }

    private static Word callWordClosClosClos(Clos fn, Clos arg1, Clos arg2, Clos arg3) {
        Value result = fn.call(new Value[]{arg1, arg2, arg3});
        return Word.U.fromValue(result);
    }

    private static Word callWord(Clos fn) {
        Value result = fn.call(new Value[0]);
        return Word.U.fromValue(result);
    }

    private static boolean callBoolWordIntInt(Clos fn, Word arg1, int arg2, int arg3) {
        Value result = fn.call(new Value[]{(Value) arg1, Value.U.fromSInt(arg2), Value.U.fromSInt(arg3)});
        return result.toBool();
    }

    private static Word callWordChars(Clos fn, char[] arg1) {
        Value result = fn.call(new Value[]{Value.U.fromArray(arg1)});
        return Word.U.fromValue(result);
    }

    private static Word callWordWord(Clos fn, Word arg1) {
        Value result = fn.call(new Value[]{(Value) arg1});
        return Word.U.fromValue(result);
    }

    private static Word callWordBoolRec(Clos fn, boolean arg1, Record arg2) {
        Value result = fn.call(new Value[]{Value.U.fromBool(arg1), arg2});
        return Word.U.fromValue(result);
    }

    private static Word callWordWordClos(Clos fn, Word arg1, Clos arg2) {
        Value result = fn.call(new Value[]{(Value) arg1, arg2});
        return Word.U.fromValue(result);
    }

    private static int callIntWord(Clos fn, Word arg1) {
        Value result = fn.call(new Value[]{(Value) arg1});
        return result.toSInt();
    }

    private static Word callWordWordInt(Clos fn, Word arg1, int arg2) {
        Value result = fn.call(new Value[]{(Value) arg1, Value.U.fromSInt(arg2)});
        return Word.U.fromValue(result);
    }

    /**
     * Returns the multiple-value record itself; makeUnivariateMonomial reads fields 0 and 1 from
     * it.
     */
    private static MultiRecord callMultiWordWord(Clos fn, Word arg1, Word arg2) {
        Value result = fn.call(new Value[]{(Value) arg1, (Value) arg2});
        return result.toMulti();
    }

    private static Word callWordClos(Clos fn, Clos arg1) {
        Value result = fn.call(new Value[]{arg1});
        return Word.U.fromValue(result);
    }

    private static Word callWordWordWordWord(Clos fn, Word arg1, Word arg2, Word arg3) {
        Value result = fn.call(new Value[]{(Value) arg1, (Value) arg2, (Value) arg3});
        return Word.U.fromValue(result);
    }

    private static Word callWordInt(Clos fn, int arg1) {
        Value result = fn.call(new Value[]{Value.U.fromSInt(arg1)});
        return Word.U.fromValue(result);
    }

    /**
     * Any result of the call is discarded.
     */
    private static void callVoid(Clos fn) {
        fn.call(new Value[0]);
    }

    private static void callVoidWordWord(Clos fn, Word arg1, Word arg2) {
        fn.call(new Value[]{(Value) arg1, (Value) arg2});
    }

    private static Word callWordClosInt(Clos fn, Clos arg1, int arg2) {
        Value result = fn.call(new Value[]{arg1, Value.U.fromSInt(arg2)});
        return Word.U.fromValue(result);
    }

    /**
     * Converts the result to a closure; the std*RetWord0 converters used with it hand back
     * closures that are stored in record slots.
     */
    private static Clos callClosWord(Clos fn, Word arg1) {
        Value result = fn.call(new Value[]{(Value) arg1});
        return Clos.fromValue(result);
    }

    private static Word callWordWordIntInt(Clos fn, Word arg1, int arg2, int arg3) {
        Value result = fn.call(new Value[]{(Value) arg1, Value.U.fromSInt(arg2), Value.U.fromSInt(arg3)});
        return Word.U.fromValue(result);
    }

}
