/*
 * Builds a GcdDomain category at runtime. Loading the module registers export names and wires
 * once-only loaders for the List and IntegralDomain modules it depends on. It then publishes a
 * category whose builder fills a domain's export table. For a domain %, buildGcdDomain exports
 * gcd!, binary and list forms of lcm and gcdquo, and a list gcd. All of them are computed through
 * imports of %'s own gcd, quotient, unit?, *, 1 and 0. The list operations walk elt/next records
 * through generator closures whose state lives in shared environment frame slots, and several
 * imports are self-patching lazy getters.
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

public class sit_gcd
    implements FoamClass
{
    public sit_gcd (FoamContext ctxt)
    {
      // Instance field initializers such as sitGcdFn run before this body, so the Clos built below
      // wraps a non-null Fn.
      this.ctxt = ctxt;

      /*
       * Loaders for this module and for the modules it depends on.
       */
      sitGcdLoader = new Clos(null, sitGcdFn);
      // These only create the dependency loaders by name; each is run later, and at most once, by
      // ensureSalList or ensureSitIntdom, or at the start of initModule for the runtime.
      runtimeLoader = ctxt.createLoadFn("runtime");
      salListLoader = ctxt.createLoadFn("sal_list");
      sitIntdomLoader = ctxt.createLoadFn("sit_intdom");
    }

    public void run ()
    { 
      // Each call runs initModule again under a fresh top environment, with the loader's own
      // environment as parent and no arguments.
      sitGcdLoader.getProg().ocall(sitGcdLoader.getEnv(), new Value[0]);
    }

    private Fn sitGcdFn = new Fn ("C0_sit__gcd") {
	// Every Fn below follows this shape: ocall unpacks the Value arguments, calls the matching
	// private method with the closure's environment, and converts the result back to a Value.
	public Value ocall (Env env, Value... vals) {
            initModule(env); 
            return null; 
        }
    };

    /**
     * Builds the module's top frame, whose four slots are List in 0, IntegralDomain in 1 and the
     * two "already loaded" flags in 2 and 3, then registers the GcdDomain category.
     */
    private void initModule (Env outerEnv)
    {   
	// Declarations
        Env env;       // The env for this level
        EnvRecord frame;
        Clos intdomLoaderClos = null; 
        Clos salListLoaderClos = null; 

        // Init
	env = new Env (new EnvRecord (TOP_ENV_FORMAT), outerEnv);
	frame = env.level();

    {   
	// The runtime loader runs first, ahead of every Globals lookup that follows in this method.
	callVoid (runtimeLoader);
        
        // Register the module itself as a global.
	Globals.setGlobal ("sit_gcd", Clos.fromValue (Globals.getGlobal ("noOperation")));
    }
	// Both loader closures capture env, so they read and set the flags in slots 2 and 3 of this
	// same frame.
	intdomLoaderClos = new Clos (env, ensureSitIntdomFn);
	salListLoaderClos = new Clos (env, ensureSalListFn);

	// Flags telling whether the imported modules have been loaded
	frame.setField (2, "", Value.U.fromBool (false));
	frame.setField (3, "", Value.U.fromBool (false));
    {   
        // ids and names are parallel arrays: ids[k] is paired with names[k], and each
        // NUL-terminated name is one of the export names used as kinds in buildGcdDomain; size and
        // nsize must match the array length of 4.
        Word ids[] = new Word [4];
        Word names[] = new Word [4];

        ids[0] = Word.U.fromSInt (318395767); // lcm
	names[0] = Word.U.fromArray ("lcm\000".toCharArray());
        ids[1] = Word.U.fromSInt (273085433); //gcdquo
	names[1] = Word.U.fromArray ("gcdquo\000".toCharArray());
        ids[2] = Word.U.fromSInt (318604649); //gcd
	names[2] = Word.U.fromArray ("gcd\000".toCharArray());
        ids[3] = Word.U.fromSInt (796654067); //gcd!
	names[3] = Word.U.fromArray ("gcd!\000".toCharArray());
        Record idsRecord = new Record (ARRAY_FORMAT);
        idsRecord.setField (0, "size", Value.U.fromSInt (4));
        idsRecord.setField (1, "nsize", Value.U.fromSInt (4));
        idsRecord.setField (2, "values", (Value) Word.U.fromArray(ids));
        Record namesRecord = new Record (ARRAY_FORMAT);
        namesRecord.setField (0, "size", Value.U.fromSInt (4));
        namesRecord.setField (1, "nsize", Value.U.fromSInt (4));
        namesRecord.setField (2, "values", (Value) Word.U.fromArray(names));
	// Hands both array records to the runtime in one call, so the ids and names are registered
	// together.
	callVoid (Clos.fromValue(Globals.getGlobal("rtAddStrings")),
                  Word.U.fromRec(idsRecord),
                  Word.U.fromRec(namesRecord));
    }
	// IntegralDomain is initialised lazily through the loader closure, which loads sit_intdom only
	// when first needed and then returns its global.
	frame.setField (1, "IntegralDomain", (Value) callWord (Clos.fromValue(Globals.getGlobal("rtLazyCatFrInit")), intdomLoaderClos, 0));
	// List is obtained as a delayed init of sal_list and wrapped as a one-argument closure;
	// buildGcdDomain later applies it to % to get List(%).
	frame.setField (0, "List", 
                        callClos (Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), 
                                                  callWord (Clos.fromValue(Globals.getGlobal("rtDelayedInit!")),
                                                            salListLoaderClos,
                                                            0)));

	// The category gets gcdDomainFn as its builder, plus constant hash and name functions; the
	// same hash constant reappears as sigs[0] in buildGcdDomain.
	Globals.setGlobal ("sit_gcd_GcdDomain_789574553",
                        (Value) callWord (Clos.fromValue(Globals.getGlobal("categoryMake")),
                                  new Clos(env, gcdDomainFn),
                                  callClos (Clos.fromValue(Globals.getGlobal("rtConstSIntFn")), 108886295),
                                  callWord(Clos.fromValue(Globals.getGlobal("rtConstNameFn")), "GcdDomain\000".toCharArray())
                                  ));

    }

    private Fn gcdDomainFn = new Fn ("C1_GcdDomain") {
	public Value ocall (Env env, Value... vals) {
            buildGcdDomain (env, Word.U.fromValue(vals[0]), Word.U.fromValue (vals[1])); 
            return null; 
        }
    };

    /**
     * Called by the category with the domain under construction (self) and the concrete domain
     * (dom). Fills a 14-slot frame: slot 0 is %, 1–8 are imports of %'s operations, 9 and 10 are
     * its 1 and 0, 11 is its hash, 12 the list generator getter and 13 List(%).
     */
    private void buildGcdDomain (Env outerEnv, Word self, Word dom)
    {
	// Declarations
        Env env;       // The env for this level
        EnvRecord frame, outerFrame;
        Clos gcdBangClos = null; 
        Clos lcmClos = null; 
        Clos lcmListClos = null; 
        Clos gcdquoClos = null; 
        Clos gcdquoListClos = null; 
        Clos gcdClos = null; 
        int gcdquoHash = 0;
        int generatorHash = 0;
        int gcdquoListHash = 0;
        int gcdListHash = 0;
        int unitHash = 0;
        int domHash = 0;
        Word one = null;
        Word zero = null;

        // Init
	env = new Env (new EnvRecord (DOMAIN_ENV_FORMAT), outerEnv);
	frame = env.level();
	outerFrame = outerEnv.level();

        Word kinds[] = new Word[7];
        Word sigs[] = new Word[7];
        Word impls[] = new Word[7];

	frame.setField (0, "%", (Value) dom);
	// Slot 11 caches the domain hash, because every signature hash below is derived from it.
	frame.setField (11, "", Value.U.fromSInt (callInt(Clos.fromValue(Globals.getGlobal("domainHash!")),
                                                          Word.U.fromValue(frame.getField (0, "%")))));

	// Parents of %
        Word pids[] = new Word[1]; 

	// All six export closures capture env, so at call time they read this frame's imports through
	// outerEnv.level().
	gcdBangClos = new Clos (env, gcdBangFn);
	lcmClos = new Clos (env, lcmFn);
	lcmListClos = new Clos (env, lcmListFn);
	gcdquoClos = new Clos (env, gcdquoPairFn);
	gcdquoListClos = new Clos (env, gcdquoListFn);
	gcdClos = new Clos (env, gcdOfListFn);

	    // Signature hashes of the exports and imports
	    int domArgHash = foamj.Math.hashCombine (frame.getField (11, "").toSInt(), 51489085);
	    // Each signature hash is a chain of hashCombine calls over the domain hash and fixed
	    // constants, so export signatures and import lookups computed from the same chain stay
	    // equal.
	    int pairArgHash = foamj.Math.hashCombine (frame.getField (11, "").toSInt(), domArgHash);
	    int pairMapHash = foamj.Math.hashCombine (32236, pairArgHash);
	    int binaryOpHash = foamj.Math.hashCombine (frame.getField (11, "").toSInt(), pairMapHash);

	    // The List closure's environment is ensured before each List-based hash is derived and
	    // before List(%) is built; ensure is repeated at each such step.
	    Clos.fromValue(outerFrame.getField(0, "List")).getEnv().ensure();

	    Clos.fromValue(outerFrame.getField(0, "List")).getEnv().ensure();

	    Clos.fromValue(outerFrame.getField(0, "List")).getEnv().ensure();

	    Clos.fromValue(outerFrame.getField(0, "List")).getEnv().ensure();

	    // listHash is built from the domain hash, so lcmListHash and gcdquoListHash also depend on
	    // %.
	    int listHash = foamj.Math.hashCombine (frame.getField (11, "").toSInt(), 144194112);
	    int listArgHash = foamj.Math.hashCombine (listHash, 51489085);
	    int listMapHash = foamj.Math.hashCombine (32236, listArgHash);
	    int lcmListHash = foamj.Math.hashCombine (frame.getField (11, "").toSInt(), listMapHash);

	    // gcdquoHash extends binaryOpHash with the domain hash twice more; it must match the
	    // signature used for the slot-4 gcdquo import below.
	    gcdquoHash = foamj.Math.hashCombine (frame.getField (11, "").toSInt(),
                   foamj.Math.hashCombine (frame.getField (11, "").toSInt(), binaryOpHash));
                
	Clos.fromValue(outerFrame.getField(0, "List")).getEnv().ensure();

	    int genHash = foamj.Math.hashCombine (frame.getField (11, "").toSInt(), 83976792);
	    generatorHash = foamj.Math.hashCombine (genHash, listMapHash);

	Clos.fromValue(outerFrame.getField(0, "List")).getEnv().ensure();
	Clos.fromValue(outerFrame.getField(0, "List")).getEnv().ensure();
	Clos.fromValue(outerFrame.getField(0, "List")).getEnv().ensure();

	    // gcdquoListHash combines the list type hash with the lcm-of-list signature; sigs[5] and
	    // the slot-5 import both use it.
	    gcdquoListHash = foamj.Math.hashCombine (listHash, lcmListHash);
        
	    gcdListHash = foamj.Math.hashCombine (frame.getField (11, "").toSInt(),
                   foamj.Math.hashCombine (32236,
                   foamj.Math.hashCombine (genHash, 51489085)));
        
	    // unitHash is the signature of unit?, which takes one % value; it is used only for the
	    // slot-7 import.
	    unitHash = foamj.Math.hashCombine (740244383,
                             foamj.Math.hashCombine (32236, domArgHash));

	    // The plain domain hash serves as the signature for the 1 and 0 constants probed at the
	    // end.
	    domHash = frame.getField (11, "").toSInt();
        
        // Each record describes an array as size, nsize and values; all three declare 7 entries,
        // matching kinds, sigs and impls.
        Record kindsRecord = new Record (ARRAY_FORMAT);
        kindsRecord.setField (0, "size", Value.U.fromSInt (7));
        kindsRecord.setField (1, "nsize", Value.U.fromSInt (7));
        kindsRecord.setField (2, "values", (Value) Word.U.fromArray(kinds));
        Record sigsRecord = new Record (ARRAY_FORMAT);
        sigsRecord.setField (0, "size", Value.U.fromSInt (7));
        sigsRecord.setField (1, "nsize", Value.U.fromSInt (7));
        sigsRecord.setField (2, "values", (Value) Word.U.fromArray(sigs));
        Record implsRecord = new Record (ARRAY_FORMAT);
        implsRecord.setField (0, "size", Value.U.fromSInt (7));
        implsRecord.setField (1, "nsize", Value.U.fromSInt (7));
        implsRecord.setField (2, "values", (Value) Word.U.fromArray(impls));

	// The three records are passed here while their arrays are still empty; slots 0 to 6 are all
	// assigned after this call.
	callVoid (Clos.fromValue(Globals.getGlobal("categoryAddExports!")),
                  self, 
                  kindsRecord,
                  sigsRecord,
                  implsRecord);
        // Export 0 is % itself, with the same hash constant that categoryMake received in
        // initModule.
        kinds[0] = Word.U.fromSInt (51482908);
        sigs[0] = Word.U.fromSInt (108886295);
        impls[0] = Word.U.fromValue (frame.getField (0, "%"));
        // The single parent is the IntegralDomain category from the top frame.
        pids[0] = Word.U.fromValue (outerFrame.getField (1, "IntegralDomain")); 

        Record pidsRecord = new Record (ARRAY_FORMAT);
        pidsRecord.setField (0, "size", Value.U.fromSInt (1));
        pidsRecord.setField (1, "nsize", Value.U.fromSInt (1));
        pidsRecord.setField (2, "values", (Value) Word.U.fromArray(pids));
        
	// Registers IntegralDomain as the parent of self, with % as the domain it applies to.
	callWord (Clos.fromValue(Globals.getGlobal("categoryAddParents!")), self,
                  pidsRecord,
                  Word.U.fromValue(frame.getField (0, "%")));
        // gcd! and the binary lcm share the binaryOpHash signature; they are told apart by their
        // kinds.
        kinds[1] = Word.U.fromSInt (796654067);
        sigs[1] = Word.U.fromSInt (binaryOpHash);
        impls[1] = Word.U.fromClos (gcdBangClos);
        kinds[2] = Word.U.fromSInt (318395767);
        sigs[2] = Word.U.fromSInt (binaryOpHash);
        impls[2] = Word.U.fromClos (lcmClos);
	// Slot 13 holds List(%), obtained by calling the List closure from the top frame with %.
	frame.setField (13, "dom",
                        (Value) callWord(Clos.fromValue(outerFrame.getField(0, "List")),
                                 Word.U.fromValue(frame.getField (0, "%"))));
        kinds[3] = Word.U.fromSInt (318395767);
        sigs[3] = Word.U.fromSInt (lcmListHash);
        impls[3] = Word.U.fromClos (lcmListClos);
        kinds[4] = Word.U.fromSInt (273085433);
        sigs[4] = Word.U.fromSInt (gcdquoHash);
        impls[4] = Word.U.fromClos (gcdquoClos);
	// Slot 12 is a lazy one-argument getter for List(%)'s generator export; it is fetched on first
	// use, and its environment is the parent for the list walkers.
	frame.setField (12, "generator", 
                        lazyFnGetter2 (outerEnv,
                                       callWord (Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                 Word.U.fromValue(frame.getField (13, "dom")),
                                                 113320568,
                                                 generatorHash)));
        kinds[5] = Word.U.fromSInt (273085433);
        sigs[5] = Word.U.fromSInt (gcdquoListHash);
        impls[5] = Word.U.fromClos (gcdquoListClos);

        // Export 6 is the gcd over a generator, implemented by gcdOfList.
        kinds[6] = Word.U.fromSInt(318604649);
        sigs[6] = Word.U.fromSInt (gcdListHash);
        impls[6] = Word.U.fromClos (gcdClos);

	// Local imports
	frame.setField (1, "gcd", callClos (Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                            callWord (Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                      Word.U.fromValue(frame.getField (0, "%")),
                                                      318604649,
                                                      binaryOpHash)));
	// Slot 2 imports %'s gcd that takes a generator closure; gcdquoList passes it a lazy generator
	// over a list.
	frame.setField (2, "gcd", callClos (Clos.fromValue(Globals.getGlobal("stdGetClosRetWord0")),
                                            callWord (Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                      Word.U.fromValue(frame.getField (0, "%")),
                                                      318604649,
                                                      gcdListHash)));
	// Slot 3 is the binary lcm of %, which lcmList folds over the quotients.
	frame.setField (3, "lcm", callClos (Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                            callWord (Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                      Word.U.fromValue(frame.getField (0, "%")),
                                                      318395767,
                                                      binaryOpHash)));
	// The binary gcdquo returns three values, so it is wrapped in lazyFnGetter, which fetches the
	// real function once and copies its triple result.
	frame.setField (4, "gcdquo",             
                        lazyFnGetter (outerEnv,
                                      callWord (Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                Word.U.fromValue(frame.getField (0, "%")),
                                                273085433,
                                                gcdquoHash)));
	// Slot 5 is the list gcdquo of %, returning a pair (gcd, list of quotients); lcmList uses it
	// for lists of three or more.
	frame.setField (5, "gcdquo", callClos (Clos.fromValue(Globals.getGlobal("stdGetWordRetNOp2")),
                                               callWord (Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                         Word.U.fromValue(frame.getField (0, "%")),
                                                         273085433,
                                                         gcdquoListHash)));
	// Slots 6–8 are the quotient, unit? and * of %, the primitives the exported algorithms are
	// built on.
	frame.setField (6, "quotient", callClos (Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                                 callWord (Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                           Word.U.fromValue(frame.getField (0, "%")),
                                                           903976385,
                                                           binaryOpHash)));
	frame.setField (7, "unit?", callClos (Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")),
                                              callWord (Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                        Word.U.fromValue(frame.getField (0, "%")),
                                                        896181516,
                                                        unitHash)));
	frame.setField (8, "*", callClos (Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")),
                                          callWord (Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")),
                                                          Word.U.fromValue(frame.getField (0, "%")),
                                                    200083,
                                                    binaryOpHash)));
                
    // 1 is read only if % exports it; otherwise slot 9 is set to null, and the empty-list lcm and
    // the unit cases then return null.
    label1: do {
            if (callBool (Clos.fromValue(Globals.getGlobal("domainTestExport!")), 
			   Word.U.fromValue(frame.getField (0, "%")),   
                           200090, // "1"
                           domHash)) {
                    // lazyGetExport! yields a lazy handle, and lazyForceImport forces it to the
                    // actual value stored in slot 9.
                    one = callWord (Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                    callWord (Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                                                   Word.U.fromValue(frame.getField (0, "%")),
                                                   200090, // "1"
                                                   domHash));
                    } else {
                    one = null;
                    }
	    frame.setField (9, "1", (Value) one);
    } while (false);

// Same probe for a second constant, stored in slot 10 labelled "0"; gcdOfList starts its fold from
// this value.
label2: do {
            if (callBool(Clos.fromValue(Globals.getGlobal("domainTestExport!")),
                            Word.U.fromValue(frame.getField (0, "%")),
                            200089,
                            domHash)) {
                    zero = callWord (Clos.fromValue(Globals.getGlobal("lazyForceImport")),
                                     callWord (Clos.fromValue(Globals.getGlobal("lazyGetExport!")),
                                               Word.U.fromValue(frame.getField (0, "%")),
                                               200089,
                               domHash));
                    } else {
                    zero = null;
                    }
	    frame.setField (10, "0", (Value) zero);
    } while (false);
        
    }

    private Fn gcdBangFn = new Fn ("C2_gcd_BANG_") {
	public Value ocall (Env env, Value... vals) {
    Word ret = gcdBang(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1])); 
    return (Value) ret;
 	}
    };

    /**
     * gcd! delegates directly to %'s binary gcd import in slot 1 of the domain frame.
     */
    private Word gcdBang (Env outerEnv, Word a, Word b) {
	EnvRecord outerFrame = outerEnv.level();
	return callWord (Clos.fromValue(outerFrame.getField (1, "gcd")), a, b);
    }

    private Fn lcmFn = new Fn ("C3_lcm") {
	public Value ocall (Env env, Value... vals) {
    Word ret = lcm(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1])); 
    return (Value) ret;
 	}
    };

    /**
     * Uses the middle value of the gcdquo triple. For example, with a = 4 and b = 6, gcdquo gives
     * (2, 2, 3) and the result is 2 * 6 = 12. When the gcd is a unit, the triple is (1, a, b) and
     * the result is a * b.
     */
    private Word lcm (Env outerEnv, Word a, Word b) {
        // lcm(a, b) = (a quo gcd(a, b)) * b
	Word t12, t13;
	EnvRecord outerFrame = outerEnv.level();
	MultiRecord t11 = callMulti (Clos.fromValue(outerFrame.getField (4, "gcdquo")), a, b);
	t12 = Word.U.fromValue (t11.getField (0, ""));
	t13 = Word.U.fromValue (t11.getField (1, ""));
	return callWord (Clos.fromValue(outerFrame.getField (8, "*")), t13, b);
    }

    private Fn lcmListFn = new Fn ("C4_lcm") {
	public Value ocall (Env env, Value... vals) {
    Word ret = lcmList(env, Word.U.fromValue(vals[0])); 
    return (Value) ret;
 	}
    };

    /**
     * Returns the lcm of a linked list of elt/next records, with special cases for fewer than
     * three elements. Empty gives the 1 in slot 9, one element gives that element, and two give
     * their binary lcm.
     */
    private Word lcmList (Env outerEnv, Word a) {
	// Declarations
	Word prod,
             l,
             i,
             t3,
             lcm,
             t6,
             t7;
        boolean t12;
        
	prod = null;
        l = a;
	i = null;
	t3 = null;
	lcm = null;
	t6 = null; 
	t7 = null; 

	EnvRecord outerFrame;
        
	outerFrame = outerEnv.level();

    label3: do {
	    // A null list word means the empty list.
	    if (l == null) { 
                prod = Word.U.fromValue(outerFrame.getField (9, "1"));

                break label3;
            }
	    if (Word.U.fromValue(((Record)l).getField (1, "next")) == null) { 
                prod = Word.U.fromValue(((Record)l).getField (0, "elt"));

                break label3;
            }

            t3 = Word.U.fromValue(((Record)l).getField (1, "next"));

            // t3 is the second cell; a null next there means exactly two elements.
            if (Word.U.fromValue(((Record)t3).getField (1, "next")) == null) { 
                prod = callWord (Clos.fromValue(outerFrame.getField (3, "lcm")),
                               Word.U.fromValue(((Record)l).getField (0, "elt")),
                               Word.U.fromValue(((Record)Word.U.fromValue(((Record)l).getField (1, "next"))).getField (0, "elt")));

                break label3;
            }

            // Three or more elements: the common gcd times the lcm of the quotients
            MultiRecord t4 = callMulti (Clos.fromValue(outerFrame.getField (5, "gcdquo")), l);
	    // The pair is (g, quotients), where each quotient is an element divided by g, or the
	    // original list when g is a unit.
	    t6 = Word.U.fromValue (t4.getField (0, ""));
	    t7 = Word.U.fromValue (t4.getField (1, ""));

	    // The lcm fold starts from the first quotient, and the loop advances before each combine,
	    // so each later element is folded once. The quotient list is non-empty here because the
	    // input has at least three cells.
	    i = t7;
	    lcm = Word.U.fromValue(((Record)i).getField (0, "elt"));
	    while (true) {
                    i = Word.U.fromValue(((Record)i).getField (1, "next"));
		t12 = i == null;
		if (t12) { 
                    break;
                }
                lcm = callWord (Clos.fromValue(outerFrame.getField (3, "lcm")),
                                lcm,
                                Word.U.fromValue(((Record)i).getField (0, "elt")));

            }
            // Multiplying back by the common gcd gives the result. Example: [4, 6, 10] gives g = 2
            // and quotients [2, 3, 5], so lcm = 30 and the result is 2 * 30 = 60.
            prod = callWord (Clos.fromValue(outerFrame.getField (8, "*")), t6, lcm);
        } while (false);
	return prod;
    }

    private Fn gcdquoPairFn = new Fn ("C5_gcdquo") {
	public Value ocall (Env env, Value... vals) {
    MultiRecord ret = gcdquoPair(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1])); 
    return ret;
 	}
    };

    /**
     * Returns the triple (gcd, a quo gcd, b quo gcd), or (1, a, b) when the gcd is a unit, so the
     * quotients are never taken by a unit.
     */
    private MultiRecord gcdquoPair (Env outerEnv, Word a, Word b) {
	EnvRecord outerFrame = outerEnv.level();
        
	// Declarations
	Word d, p, p1, p2;

	/*
	 * d = gcd (a, b); the result is (d, a quo d, b quo d),
	 * or (1, a, b) when d is a unit.
	 */
	d = callWord (Clos.fromValue(outerFrame.getField (1, "gcd")), a, b);
	// unit? answers through a Word that is read as a boolean.
	if (callWord (Clos.fromValue(outerFrame.getField (7, "unit?")), d).toBool()) {
	    p = Word.U.fromValue(outerFrame.getField (9, "1"));
	    p1 = a;
	    p2 = b;
	} else {
	    p = d;
	    p1 = callWord (Clos.fromValue(outerFrame.getField (6, "quotient")), a, d);
	    p2 = callWord (Clos.fromValue(outerFrame.getField (6, "quotient")), b, d);
	}

	// The triple layout (gcd, first quotient, second quotient) is what lcm and lazyGetter read by
	// position.
	MultiRecord r = new MultiRecord (TRIPLE_FORMAT);
	r.setField (0, "", (Value) p);
	r.setField (1, "", (Value) p1);
	r.setField (2, "", (Value) p2);
	
	return r;
    }

    private Fn gcdquoListFn = new Fn ("C6_gcdquo") {
	public Value ocall (Env env, Value... vals) {
    MultiRecord ret = gcdquoList(env, Word.U.fromValue(vals[0])); 
    return ret;
 	}
    };

    /**
     * Computes g, the gcd of all list elements, and returns the pair (g, list of each element quo
     * g). When g is a unit, it returns (1, original list), so no new list is built. Example: [6,
     * 9] gives g = 3 and the pair (3, [2, 3]).
     */
    private MultiRecord gcdquoList (Env outerEnv, Word a) {
	// Declarations
	Word p, p1, t8, t11;
	Word head, tail;
        Env t9;
        Clos t14, t15, t16, t17, t20;
	Record t12, t13;

	EnvRecord frame;
        	
        EnvRecord outerFrame = outerEnv.level();
	// This 13-slot frame is shared with the generator built below: 0 l, 1 g, 2 saved g, 3
	// bound-known flag, 4 bound function, 5 done flag, 6 first-step counter, 7 current quotient, 8
	// current element, 9 result head, 12 inner list walker.
	Env env  = new Env (new EnvRecord (GEN_ENV_FORMAT), outerEnv);
	frame = env.level();
	
	frame.setField (0, "l", (Value) a);
        // The generator getter's environment is ensured before it is used as the parent of the
        // walker environment built next.
        Clos.fromValue(outerFrame.getField(12, "generator")).getEnv().ensure();
        t9 = new Env(new EnvRecord (GENERATOR_ENV_FORMAT),
                     Clos.fromValue(outerFrame.getField(12, "generator")).getEnv());
        t11 = Word.U.fromValue(frame.getField (0, "l"));
        
        // The walker frame holds the current cell (0), done flag (1), started counter (2) and
        // current element (3); starting the counter at 0 makes the first step read the head
        // without advancing.
        t9.level().setField(0, "l", (Value) t11); // local l
        t9.level().setField(2, "", Value.U.fromSInt(0)); 
        t14 = new Clos(t9, createLazyGeneratorFn); 
	
	// The gcd of all elements comes from %'s generator-taking gcd, fed by the lazy walker t14.
	frame.setField (1, "g", (Value) callWord(Clos.fromValue(outerFrame.getField(2, "gcd")),
                                         Word.U.fromClos(t14)));

    label4: do {
	    if (callWord (Clos.fromValue(outerFrame.getField (7, "unit?")), 
                          Word.U.fromValue(frame.getField (1, "g"))).toBool()) {
		frame.setField (10, "", (Value) Word.U.fromValue(outerFrame.getField (9, "1")));
		// In the unit case the input list itself is returned as the second value.
		frame.setField (11, "", (Value) Word.U.fromValue(frame.getField (0, "l")));
		p = Word.U.fromValue(frame.getField (10, "")); // 1
		p1 = Word.U.fromValue(frame.getField (11, "")); // list
			    
		break label4;
	    }

	    // Slot 6 is reset to 0 so the first call to step! builds the inner walker.
	    frame.setField (2, "", (Value) Word.U.fromValue(frame.getField (1, "g"))); 
	    frame.setField (3, "", Value.U.fromBool (false));
	    frame.setField (6, "", Value.U.fromSInt (0));
	    tail = null;
	    head = null;
        
            // The generator's closures share this call's frame env, which is how step!, done? and
            // value see g and the list.
            MultiRecord t29 = callMulti (new Clos (env, createGeneratorFn));
            t15 = Clos.fromValue(t29.getField (0, "done?"));
            t16 = Clos.fromValue(t29.getField (1, "step!"));
            t17 = Clos.fromValue(t29.getField (2, "value"));
            t20 = Clos.fromValue(t29.getField (3, "bound"));

	    // Collect the quotients into a new list
	    while (true) {
                // step! must run before done? is checked, because done? and value only reflect the
                // state set by the latest step.
                callVoid (t16);
                
		if (callWord (t15).toBool()) {
                    break;
                }
                    
		t8 = callWord (t17);

                // tail is the last cell appended so far; the first new cell becomes head, and each
                // later one is linked from the previous tail, which keeps the input order.
                t12 = (Record)tail;
		
                t13 = new Record (LIST_CELL_FORMAT); 
		t13.setField (0, "elt", (Value) t8); 
                t13.setField (1, "next", (Value) null);
                
                tail = Word.U.fromRec(t13);

                if (t12 == null) {
                    head = Word.U.fromRec(t13);
                }  else {
		t12.setField (1, "next", (Value) Word.U.fromRec(t13)); 
                }
	    }
	    // head stays null only if the generator produced nothing.
	    frame.setField (9, "", (Value) head);

	    p = Word.U.fromValue(frame.getField (2, "")); // g
            p1 = Word.U.fromValue(frame.getField (9, "")); // quotients

        } while (false);

	MultiRecord pair = new MultiRecord (PAIR_FORMAT);
	pair.setField(0, "", (Value) p);
	pair.setField(1, "", (Value) p1);

	return pair;
    }

    private Fn createGeneratorFn = new Fn ("C7_generBaseFn") {
	public Value ocall (Env env, Value... vals) {
    MultiRecord ret = createGenerator(env); 
    return ret;
 	}
    };

    /**
     * The four closures share one empty child environment whose parent is gcdquoList's frame, so
     * all state they use lives in that parent frame.
     */
    private MultiRecord createGenerator (Env outerEnv) {
	Env env  = new Env (null, outerEnv);

	MultiRecord record = new MultiRecord (ITERATOR_FORMAT);
	record.setField(0, "done?", new Clos (env, generatorDoneFn));
	record.setField(1, "step!", new Clos (env, generatorStepperFn));
	record.setField(2, "value", new Clos (env, generatorValueFn));
	record.setField(3, "bound", new Clos (env, generatorBoundFn));

	return record;
    }

    private Fn generatorStepperFn = new Fn ("C8_generStepper") {
	public Value ocall (Env env, Value... vals) {
            generatorStep(env); 
            return null; 
        }
    };

    /**
     * One advance of the quotient generator. stepperEnv is the closures' empty environment, its
     * parent is gcdquoList's frame, and that frame's parent is the domain frame that supplies
     * generator and quotient.
     */
    private void generatorStep (Env stepperEnv) {
	// Declarations
        Env env, genv, outerEnv, grandEnv;
	Word a;
        Word t9;
        Clos t10;
        Record l;
        EnvRecord outerFrame, grandFrame;

	// Initializations
	outerEnv = stepperEnv.parent();
	// grandFrame is the domain frame from buildGcdDomain, one level above gcdquoList.
	grandEnv = outerEnv.parent();
	env = new Env (new EnvRecord (STEPPER_FORMAT), stepperEnv);

	outerFrame = outerEnv.level();
	grandFrame = grandEnv.level();
        
	// On the first step only, a fresh walker over l is built in slot 12 and the bound slots 3 and
	// 4 are set; later steps reuse that walker.
	if (outerFrame.getField (6, "").toSInt() == 0) { // first step
                outerFrame.setField (5, "", Value.U.fromBool (false)); // done? = false

                // The getter environment is ensured before it becomes the walker's parent.
                Clos.fromValue(grandFrame.getField(12, "generator")).getEnv().ensure();
		outerFrame.setField(12, "15",
                                    new Env (new EnvRecord (GENERATOR_ENV_FORMAT),
                                             Clos.fromValue(grandFrame.getField(12, "generator")).getEnv()));
                genv = outerFrame.getField(12, "15").toEnv();
                a = Word.U.fromValue(outerFrame.getField (0, "l")); // a := l
		genv.level().setField(0, "l", (Value) a); // local l
		genv.level().setField(2, "", Value.U.fromSInt (0));
                genv.ensure();
		
                t10 = new Clos (env, lazyBoundFn);
                // The bound closure installed here is lazyBoundFn, which always returns -1.
                outerFrame.setField (3, "", Value.U.fromBool (true)); // bound known
		outerFrame.setField (4, "", t10); // bound function
	}

        // Walker slot 2 starts at 0, so the first pass below reads the head without advancing;
        // after that, each pass moves one cell along next.
        genv = outerFrame.getField(12, "15").toEnv();

        // Advance the list generator
        if (genv.level().getField (2, "").toSInt() == 0) {
            genv.level().setField (1, "", Value.U.fromBool (false));
        } else {
            l = (Record)Word.U.fromValue (genv.level().getField (0, "l"));
            genv.level().setField (0, "l", (Value) Word.U.fromValue (l.getField (1, "next")));
        }
        // An exhausted list marks the walker done; otherwise the counter becomes 1 and the current
        // element is cached in walker slot 3.
        if (Word.U.fromValue(genv.level().getField (0, "l")) == null) {
            genv.level().setField (1, "", Value.U.fromBool (true));
        } else {
            genv.level().setField (2, "", Value.U.fromSInt (1));
            l = (Record)Word.U.fromValue (genv.level().getField (0, "l"));
            genv.level().setField (3, "", (Value) Word.U.fromValue (l.getField (0, "elt")));
        }

        // Copies the walker's done flag into slot 5, which generatorDone reads.
        if (genv.level().getField (1, "").toBool()) { 
            outerFrame.setField (5, "", Value.U.fromBool (true)); // done? = true
            return;
        }

	// Slot 7 receives the element divided by g; for element 6 with g = 3, it holds 2, which
	// generatorValue then returns.
	outerFrame.setField (8, "a", (Value) Word.U.fromValue(genv.level().getField (3, "")));
        outerFrame.setField (6, "", Value.U.fromSInt (1)); 
        t9 = callWord (Clos.fromValue(grandFrame.getField (6, "quotient")),
                       Word.U.fromValue(outerFrame.getField (8, "a")),
                       Word.U.fromValue(outerFrame.getField (1, "g")));
        outerFrame.setField (7, "", (Value) t9);
}

    private Fn generatorDoneFn = new Fn ("C9_generDone_QMARK_") {
	public Value ocall (Env env, Value... vals) {
    boolean ret = generatorDone(env); 
    return Value.U.fromBool (ret);
 	}
    };

    private boolean generatorDone (Env outerEnv) {
	Env env0 = outerEnv.parent();
	EnvRecord frame0 = env0.level();
        // Reads the done flag that generatorStep keeps in slot 5 of gcdquoList's frame.
        return frame0.getField (5, "").toBool(); 
    }

    private Fn generatorValueFn = new Fn ("C10_generValue") {
	public Value ocall (Env env, Value... vals) {
    Word ret = generatorValue(env); 
    return (Value) ret;
 	}
    };

    private Word generatorValue (Env outerEnv) {
	EnvRecord frame0 = outerEnv.parent().level();
	// Returns the quotient cached by the latest step, so it is meaningful only after a step that
	// did not finish.
	return Word.U.fromValue(frame0.getField (7, ""));
    }

    private Fn generatorBoundFn = new Fn ("C11_generBound") {
	public Value ocall (Env env, Value... vals) {
    int ret = generatorBound(env); 
    return Value.U.fromSInt (ret);
 	}
    };

    /**
     * Returns the bound function's result when slot 3 says a bound is known and the result is
     * non-negative, otherwise -1; with the closure installed by generatorStep, the result is -1.
     */
    private int generatorBound (Env outerEnv) {
	// Declarations
	int _t18;

	EnvRecord outerFrame = outerEnv.parent().level();

	_t18 = -1; 

    label6: do {
	    
	    if (outerFrame.getField (3, "").toBool()) {
		_t18 = callInt (Clos.fromValue(outerFrame.getField (4, "")));
		if (_t18 >= 0) {
		    break label6;
		}
	    }
	    _t18 = -1;
	} while (false);

	return _t18;
    }

    private Fn gcdOfListFn = new Fn ("C12_gcd") {
	public Value ocall (Env env, Value... vals) {
    Word ret = gcdOfList(env, Word.U.fromValue(vals[0])); 
    return (Value) ret;
 	}
    };

    /**
     * arg is a generator closure whose call yields done?, step!, value and bound. The gcd is
     * folded from the 0 in slot 10 and the fold stops early at a unit. Example: for 4 and 6 with
     * integer gcd, g goes 0 → 4 → 2 and the result is 2.
     */
    private Word gcdOfList (Env outerEnv, Word arg) {
	// Declarations
	Word g, 
             x;
        
	Clos done, step, value, bound;
        
	MultiRecord generate;

	EnvRecord outerFrame = outerEnv.level();

	/*
	 * Fold gcd over the generated values starting from 0,
	 * returning 1 as soon as the gcd is a unit.
	 */
	g = Word.U.fromValue(outerFrame.getField (10, "0")); // 0

	// The generator closure is called once here; its four fields are the operations used by the
	// loop.
	generate = callMulti ((Clos)arg);
	done = Clos.fromValue(generate.getField (0, "done?"));
	step = Clos.fromValue(generate.getField (1, "step!"));
	value = Clos.fromValue(generate.getField (2, "value"));
	bound = Clos.fromValue(generate.getField (3, "bound"));

	while (true) {
            // Each round steps first and then tests done?, matching the protocol of both
            // generators in this class.
            callVoid (step);
	    if (callWord (done).toBool()) {
		return g;
	    }
	    x = callWord (value);
	    g = callWord(Clos.fromValue(outerFrame.getField(1, "gcd")), g, x);
	    // Once g is a unit, no further element can change the gcd, so the 1 from slot 9 is
	    // returned instead of g.
	    if (callWord (Clos.fromValue(outerFrame.getField (7, "unit?")), g).toBool()) {
		return Word.U.fromValue(outerFrame.getField (9, "1"));
	    }
	}
}


    private Fn lazyFnGetterFn = new Fn ("C13_lazyFnGetter") {
	public Value ocall (Env env, Value... vals) {
    Clos ret = lazyFnGetter(env, Word.U.fromValue(vals[0])); 
    return ret;
 	}
    };

    /**
     * Wraps a getter closure, whose call returns the real two-argument function, in a 3-slot frame
     * of getter, flag and self. Self is returned, and the first use overwrites self with the real
     * function's program and environment.
     */
    private Clos lazyFnGetter (Env outerEnv, Word a) {
	
	EnvRecord frame;
	Env env  = new Env (new EnvRecord (LAZY_ENV_FORMAT), outerEnv);
	frame = env.level();
	// a must hold a closure here, because it is cast to Clos and later called with no arguments.
	frame.setField (0, "getter", (Clos) a);
	frame.setField (1, "flag", Value.U.fromBool (false));
	frame.setField (2, "self", new Clos (env, lazyGetterFn));

	// lazyInit is attached as the environment's info; it performs the same patch as a first call
	// and clears the info when it runs.
	env.setInfo(Word.U.fromClos (new Clos (env, lazyInitFn)));
	return Clos.fromValue (frame.getField (2, "self"));
    }

    private Fn lazyGetterFn = new Fn ("C14_lazyGetter") {
	public Value ocall (Env env, Value... vals) {
    MultiRecord ret = lazyGetter(env, Word.U.fromValue(vals[0]), Word.U.fromValue(vals[1])); 
    return ret;
 	}
    };

    /**
     * Dispatches to the real function after making sure self has been patched. The three-value
     * result is copied into a new triple with the same order.
     */
    private MultiRecord lazyGetter (Env outerEnv, Word a, Word b) {
	// declarations
	MultiRecord retVal;
	Clos getter;

	EnvRecord outerFrame = outerEnv.level();
	
	Clos x, t1;
	Word g1, g2, b1;

	label8 : do { 
	    // The flag is true once either this method or lazyInit has patched self; in that case self
	    // is called directly.
	    if (! (!outerFrame.getField (1, "flag").toBool())) {
		getter = Clos.fromValue (outerFrame.getField(2, "self"));
		break label8;
	    }
	    
	    // First call: replace self by the real function
	    t1 = (Clos)callWord (Clos.fromValue(outerFrame.getField(0, "getter")));
	    x = Clos.fromValue(outerFrame.getField(2, "self"));
	    // self is mutated in place, so every holder of this closure, including slot 4 of the
	    // domain frame, calls the real function directly from then on.
	    x.setEnv( t1.getEnv());
	    x.setProg(t1.getProg());
	    outerFrame.setField(1, "flag", Value.U.fromBool(true));
		
	    getter = x;
	} while (false);
	
	// The real function is called with both arguments and must return a three-field multi-value.
	MultiRecord result = callMulti (getter, a, b);
        
	g1 = Word.U.fromValue (result.getField (0, "")); 
	g2 = Word.U.fromValue (result.getField (1, ""));
	b1 = Word.U.fromValue (result.getField (2, ""));

	retVal = new MultiRecord (TRIPLE_FORMAT);
	retVal.setField (0, "", (Value) g1);
	retVal.setField (1, "", (Value) g2);
	retVal.setField (2, "", (Value) b1);
	
        return retVal;
    }

    private Fn lazyInitFn = new Fn ("C15_lazyGetter2") {
	public Value ocall (Env env, Value... vals) {
    lazyInit(env); 
    return null;
 	}
    };

    /**
     * Patches self at most once, guarded by the flag, then sets the environment's info to null so
     * it does not hold lazyInit any longer.
     */
    private void lazyInit (Env outerEnv) {  
        EnvRecord outerFrame = outerEnv.level();
        Clos t2;

    label9: do {
	    if (outerFrame.getField (1, "flag").toBool()) {

                break label9;
            }

	    t2 = (Clos)callWord (Clos.fromValue(outerFrame.getField (0, "getter")));
	    
	    outerFrame.setField (1, "flag", Value.U.fromBool (true));
	    
	    Clos x = Clos.fromValue(outerFrame.getField (2, "self"));
	    x.setEnv(t2.getEnv());
	    x.setProg(t2.getProg());
	    
	    outerEnv.setInfo(null);
        } while (false);
	return;
    }

    private Fn lazyFnGetter2Fn = new Fn ("C16_lazyFnGetter") {
	public Value ocall (Env env, Value... vals) {
    Clos ret = lazyFnGetter2(env, Word.U.fromValue(vals[0])); 
    return ret;
 	}
    };

    /**
     * Same construction as lazyFnGetter, but self dispatches through lazyGetterOneArg, for a
     * one-argument function that returns a closure.
     */
    private Clos lazyFnGetter2 (Env outerEnv, Word a) {
	EnvRecord frame;
        
	Env env  = new Env (new EnvRecord (LAZY_ENV_FORMAT), outerEnv);
	frame = env.level();
	frame.setField (0, "getter", (Clos) a);
	frame.setField (1, "flag", Value.U.fromBool (false));
	frame.setField (2, "self", new Clos (env, lazyGetterOneArgFn));

	env.setInfo(Word.U.fromClos (new Clos (env, lazyInitFn)));
	return Clos.fromValue (frame.getField (2, "self"));
    }

    private Fn lazyGetterOneArgFn = new Fn ("C17_lazyGetter") {
	public Value ocall (Env env, Value... vals) {
    Clos ret = lazyGetterOneArg(env, Word.U.fromValue(vals[0])); 
    return ret;
 	}
    };

    /**
     * Fetches and patches in the real function on first use, as lazyGetter does, then calls it
     * with one argument and returns the resulting closure.
     */
    private Clos lazyGetterOneArg (Env outerEnv, Word a1) {
	EnvRecord outerFrame = outerEnv.level();
	Clos getter;
        Clos x, t3;

    label10: do {
	    if (!outerFrame.getField (1, "flag").toBool()) {
                
		t3 = (Clos)callWord (Clos.fromValue(outerFrame.getField (0, "getter")));
		
		x = Clos.fromValue(outerFrame.getField (2, "self"));
		x.setEnv(t3.getEnv());
		x.setProg(t3.getProg());
		
                outerFrame.setField (1, "flag", Value.U.fromBool (true));
		
		getter = x;
	    } else {
		getter = Clos.fromValue (outerFrame.getField(2, "self"));
	    }
	} while (false);

	// callClos converts the result with Clos.fromValue, so the real function must return a
	// closure.
	return callClos (getter, a1);
    }

    private Fn ensureSalListFn = new Fn ("C18_sal__list_MINUS_init") {
	public Value ocall (Env env, Value... vals) {
    Word ret = ensureSalList(env, vals[0].toSInt()); 
    return (Value) ret;
 	}
    };

    /**
     * Loads sal_list at most once, using slot 2 of the top frame as the loaded flag, then returns
     * its List global.
     */
    private Word ensureSalList (Env outerEnv, int idx) {
	// Declarations
	EnvRecord frameUpOne = outerEnv.level();

    label11: do {
	    if (frameUpOne.getField (2, "").toBool()) {

                break label11;
            }

	    // The flag is set before the loader runs, so a reentrant call during loading does not
	    // start a second load.
	    frameUpOne.setField (2, "", Value.U.fromBool(true));
	    callVoid (salListLoader);

        } while (false);
	// The List global is read on every call, whether or not the load happened in this call.
	return Word.U.fromClos (Clos.fromValue (Globals.getGlobal("sal_list_List_345107918")));
    }

    private Clos salListLoader;

    private Fn ensureSitIntdomFn = new Fn ("C19_sit__intdom_MINUS_init") {
	public Value ocall (Env env, Value... vals) {
    Word ret = ensureSitIntdom(env, vals[0].toSInt()); 
    return (Value) ret;
 	}
    };

    /**
     * Same once-only pattern as ensureSalList, using slot 3 of the top frame and returning the
     * IntegralDomain global of sit_intdom.
     */
    private Word ensureSitIntdom (Env outerEnv, int idx) {
	// Declarations
	EnvRecord frameUpOne = outerEnv.level();

    label12: do {
	    if (frameUpOne.getField (3, "").toBool()) {

                break label12;
            }

	    frameUpOne.setField (3, "", Value.U.fromBool(true));
	    callVoid (sitIntdomLoader);

        } while (false);
	return Word.U.fromValue (Globals.getGlobal("sit_intdom_IntegralDomain_948410893"));
    }

    private Clos sitIntdomLoader;

    //============================================================ 
    
    private Fn createLazyGeneratorFn = new Fn ("C20_generBaseFn") {
	public Value ocall (Env env, Value... vals) {
    MultiRecord ret = createLazyGenerator(env); 
    return ret;
 	}
    };

    /**
     * Builds the list walker passed to %'s gcd. Its closures share an empty child of the walker
     * environment t9 made in gcdquoList, so they all read and write t9's frame.
     */
    private MultiRecord createLazyGenerator (Env outerEnv) {
	Env env  = new Env (null, outerEnv);

	MultiRecord record = new MultiRecord (LAZY_ITERATOR_FORMAT);
	record.setField(0, "done?", new Clos (env, lazyDoneFn));
	record.setField(1, "step!", new Clos (env, lazyStepperFn));
	record.setField(2, "value", new Clos (env, lazyValueFn));
	record.setField(3, "bound", new Clos (env, lazyBoundFn));

	return record;
    }

    private Fn lazyDoneFn = new Fn ("C21_generDone_QMARK_") {
	public Value ocall (Env env, Value... vals) {
    boolean ret = lazyDone(env); 
    return Value.U.fromBool (ret);
 	}
    };

    /**
     * Slot 1 of the walker frame is the done flag that lazyStep maintains.
     */
    private boolean lazyDone (Env outerEnv) { 
	Env parent = outerEnv.parent();
	EnvRecord frame = parent.level();
	return frame.getField (1, "").toBool();
    }

    private Fn lazyStepperFn = new Fn ("C22_generStepper") {
	public Value ocall (Env env, Value... vals) {
            lazyStep(env);
    return null;
 	}
    };

     /**
      * Advances over the list in slot 0. While slot 2 is 0, the head is read without advancing;
      * every later step moves to next, so a list of n cells yields n values and then finishes.
      */
     private void lazyStep (Env outerEnv) { 
        Env parent;
	EnvRecord frame;
	
	Record l;

	parent = outerEnv.parent();
	frame = parent.level();

	// Setting done? to false on the first step keeps the flag from holding an unset value before
	// the head check.
	if (frame.getField(2, "").toSInt() == 0) {
            frame.setField (1, "", Value.U.fromBool(false)); // done? = false
	} else {
            l = (Record)Word.U.fromValue (frame.getField (0, "l"));
            frame.setField (0, "l", (Value) Word.U.fromValue(l.getField (1, "next")));
	}
	// A null cell ends the walk, and done? stays true from then on because later steps return here
	// again.
	if (Word.U.fromValue(frame.getField (0, "l")) == null) {
            frame.setField (1, "", Value.U.fromBool(true)); // done? = true
            return;
	}
	// Marking the walker as started makes every later step advance, and slot 3 caches the element
	// that lazyValue returns.
	frame.setField (2, "", Value.U.fromSInt(1));
	l = (Record)Word.U.fromValue (frame.getField (0, "l"));
	frame.setField (3, "", (Value) Word.U.fromValue(l.getField (0, "elt")));
    }

    private Fn lazyValueFn = new Fn ("C23_generValue") {
	public Value ocall (Env env, Value... vals) {
    Word ret = lazyValue(env); 
    return (Value) ret;
 	}
    };

    /**
     * Returns the element cached by the latest lazyStep, so it is valid only after a step that did
     * not finish.
     */
    private Word lazyValue (Env outerEnv) {
	EnvRecord parent  = outerEnv.parent().level();
	
	return Word.U.fromValue(parent.getField (3, "")); 
    }

    private Fn lazyBoundFn = new Fn ("C24_generBound") {
	public Value ocall (Env env, Value... vals) {
    int ret = lazyBound(env); 
    return Value.U.fromSInt (ret);
 	}
    };

    /**
     * Always returns -1; callers such as generatorBound treat a negative result as no bound.
     */
    private int lazyBound (Env outerEnv) {
	return -1;

    }



    //========================================================================

    private static int callInt (Clos f) {
        // Every call* helper packs its arguments into a new Value array and calls the closure,
        // then converts the single returned Value to the wanted type; callVoid ignores the result.
        Value r = f.call(new Value [] {});
        return r.toSInt();
    }

    private static MultiRecord callMulti (Clos f) {
        Value r = f.call(new Value [] {});
        return r.toMulti();
    }

    private static Word callWord (Clos f) {
        Value r = f.call(new Value [] {});
        return Word.U.fromValue(r);
    }

    private static MultiRecord callMulti (Clos f, Word arg) {
        Value r = f.call(new Value [] {(Value) arg});
        return r.toMulti();
    }

    private static MultiRecord callMulti (Clos f, Word arg1, Word arg2) {
        Value r = f.call(new Value [] {(Value) arg1, (Value) arg2});
        return r.toMulti();
    }

    private static Word callWord (Clos f, Word arg1, Word arg2) {
        Value r = f.call(new Value [] {(Value) arg1, (Value) arg2});
        return Word.U.fromValue(r);
    }

    private static int callInt (Clos f, Word arg) {
        Value r = f.call(new Value [] {(Value) arg});
        return r.toSInt();
    }

    private static void callVoid (Clos f, Word arg1, Record arg2, Record arg3, Record arg4) {
        f.call(new Value [] {(Value) arg1, arg2, arg3, arg4});
    }

    private static Word callWord (Clos f, Word arg1, Record args, Word arg2) {
        Value r = f.call(new Value [] {(Value) arg1, args, (Value) arg2});
        return Word.U.fromValue(r);
    }

    private static Word callWord (Clos f, Word arg1) {
        Value r = f.call(new Value [] {(Value) arg1});
        return Word.U.fromValue(r);
    }

    private static Word callWord (Clos f, Word a, int b1, int b2) {
        Value r = f.call(new Value [] {(Value) a, Value.U.fromSInt (b1), Value.U.fromSInt (b2)});
        return Word.U.fromValue(r);
    }

    private static boolean callBool (Clos f, Word a, int b1, int b2) {
        Value r = f.call(new Value [] {(Value) a, Value.U.fromSInt (b1), Value.U.fromSInt (b2)});
        return r.toBool();
    }

    private static void callVoid (Clos f) {
        f.call(new Value[0]);
    }

    private static void callVoid (Clos f, Word a1, Word a2) {
        f.call(new Value [] {(Value) a1, (Value) a2});
    }

    /**
     * Passes a closure and an int; initModule uses this form for the lazy category init and the
     * delayed List init.
     */
    private static Word callWord (Clos c1, Clos c2, int i) {
        Value r = c1.call(new Value [] {c2, Value.U.fromSInt (i)});
        return Word.U.fromValue(r);
    }

        private static Clos callClos (Clos c1, Word arg) {
        Value r = c1.call(new Value [] {(Value) arg});
        return Clos.fromValue(r);
    }

    private static Clos callClos (Clos c1, int arg) {
        Value r = c1.call(new Value[] {Value.U.fromSInt(arg)});
        return Clos.fromValue(r);
    }

    private static Word callWord (Clos c, char [] arg) {
        Value r = c.call(new Value [] {Value.U.fromArray(arg)});
        return Word.U.fromValue(r);
    }

    private static Word callWord (Clos c, Clos c1, Clos c2, Word arg) {
        Value r = c.call(new Value [] {c1, c2, (Value) arg});
        return Word.U.fromValue(r);
    }

    //============================================================
    // Constants

    private static Format TOP_ENV_FORMAT = new Format (4);
    /**
     * Array records use three fields: size, nsize and values.
     */
    private static Format ARRAY_FORMAT = new Format (3);
    private static Format TRIPLE_FORMAT = new Format (3);
    private static Format PAIR_FORMAT = new Format (2);
    private static Format ITERATOR_FORMAT = new Format (4);
    /**
     * 13 slots, indices 0 to 12, cover every slot that gcdquoList and the generator closures use
     * in their shared frame.
     */
    private static Format GEN_ENV_FORMAT = new Format (13);
    /**
     * 14 slots, indices 0 to 13, match the domain frame layout that buildGcdDomain fills.
     */
    private static Format DOMAIN_ENV_FORMAT = new Format (14);
    private static Format LAZY_ENV_FORMAT = new Format (3);
    /**
     * Has no fields; generatorStep builds an environment with it only to parent the bound closure.
     */
    private static Format STEPPER_FORMAT = new Format (0);
    private static Format LIST_CELL_FORMAT = new Format (2);
    /**
     * The four fields of a list walker frame: current cell, done flag, started counter and current
     * element.
     */
    private static Format GENERATOR_ENV_FORMAT = new Format (4);
    private static Format LAZY_ITERATOR_FORMAT = new Format (4);
    


    //========================================================================
    // Instance fields 

    private Clos sitGcdLoader;
    /**
     * Run once at the start of each initModule call.
     */
    private Clos runtimeLoader;
    /**
     * Used in the constructor to create the dependency loaders by module name.
     */
    private FoamContext ctxt;

}
