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
 * Loads the units this one depends on and publishes the UnivariateTaylorSeriesType and
 * UnivariateTaylorSeriesType2Poly category constructors as globals.
 */
public class sit_sercat implements FoamClass
{
    // External declarations

    private Clos sit_sercat_init;
    private Clos runtime_init;
    private Clos sit_integer_init;
    private Clos sit_gexpcat_init;
    private Clos sit_basic_init;
    private Clos sit_dnsemat_init;
    private Clos sal_partial_init;
    private Clos sit_dup_init;
    private Clos sit_qotient_init;
    private Clos sal_binpow_init;
    private Clos sit_linalg_init;
    private Clos sit_vector_init;
    private Clos sal_segment_init;
    private Clos sal_stream_init;
    private Clos sit_ufalg_init;

    // Global variables

    private FoamContext ctxt;

    // Constant initialisers

    private Fn C62_sit__integer_MINUS_init = new Fn("C62_sit__integer_MINUS_init") {
	    public Value ocall(Env env, Value... args) {
		// The first argument is narrowed to int, so any bits above 32 in the incoming value are
		// dropped before the init function sees it.
		Word result = c62_sit__integer_MINUS_init(env, (int)args[0].toSInt());
		return (Value)result;
	    }
	};

    private Fn C63_sit__gexpcat_MINUS_init = new Fn("C63_sit__gexpcat_MINUS_init") {
	    public Value ocall(Env env, Value... args) {
		Word result = c63_sit__gexpcat_MINUS_init(env, (int)args[0].toSInt());
		return (Value)result;
	    }
	};

    private Fn C64_sit__basic_MINUS_init = new Fn("C64_sit__basic_MINUS_init") {
	    public Value ocall(Env env, Value... args) {
		Word result = c64_sit__basic_MINUS_init(env, (int)args[0].toSInt());
		return (Value)result;
	    }
	};

    private Fn C65_sit__dnsemat_MINUS_init = new Fn("C65_sit__dnsemat_MINUS_init") {
	    public Value ocall(Env env, Value... args) {
		Word result = c65_sit__dnsemat_MINUS_init(env, (int)args[0].toSInt());
		return (Value)result;
	    }
	};

    private Fn C66_sal__partial_MINUS_init = new Fn("C66_sal__partial_MINUS_init") {
	    public Value ocall(Env env, Value... args) {
		Word result = c66_sal__partial_MINUS_init(env, (int)args[0].toSInt());
		return (Value)result;
	    }
	};

    private Fn C67_sit__dup_MINUS_init = new Fn("C67_sit__dup_MINUS_init") {
	    public Value ocall(Env env, Value... args) {
		Word result = c67_sit__dup_MINUS_init(env, (int)args[0].toSInt());
		return (Value)result;
	    }
	};

    private Fn C68_sit__qotient_MINUS_init = new Fn("C68_sit__qotient_MINUS_init") {
	    public Value ocall(Env env, Value... args) {
		Word result = c68_sit__qotient_MINUS_init(env, (int)args[0].toSInt());
		return (Value)result;
	    }
	};

    private Fn C69_sal__binpow_MINUS_init = new Fn("C69_sal__binpow_MINUS_init") {
	    public Value ocall(Env env, Value... args) {
		Word result = c69_sal__binpow_MINUS_init(env, (int)args[0].toSInt());
		return (Value)result;
	    }
	};

    private Fn C70_sit__linalg_MINUS_init = new Fn("C70_sit__linalg_MINUS_init") {
	    public Value ocall(Env env, Value... args) {
		Word result = c70_sit__linalg_MINUS_init(env, (int)args[0].toSInt());
		return (Value)result;
	    }
	};

    private Fn C71_sit__vector_MINUS_init = new Fn("C71_sit__vector_MINUS_init") {
	    public Value ocall(Env env, Value... args) {
		Word result = c71_sit__vector_MINUS_init(env, (int)args[0].toSInt());
		return (Value)result;
	    }
	};

    private Fn C72_sal__segment_MINUS_init = new Fn("C72_sal__segment_MINUS_init") {
	    public Value ocall(Env env, Value... args) {
		Word result = c72_sal__segment_MINUS_init(env, (int)args[0].toSInt());
		return (Value)result;
	    }
	};

    private Fn C73_sal__stream_MINUS_init = new Fn("C73_sal__stream_MINUS_init") {
	    public Value ocall(Env env, Value... args) {
		Word result = c73_sal__stream_MINUS_init(env, (int)args[0].toSInt());
		return (Value)result;
	    }
	};

    private Fn C74_sit__ufalg_MINUS_init = new Fn("C74_sit__ufalg_MINUS_init") {
	    public Value ocall(Env env, Value... args) {
		Word result = c74_sit__ufalg_MINUS_init(env, (int)args[0].toSInt());
		return (Value)result;
	    }
	};

    // Format declarations

    private static Format FORMAT_5 = new Format(2);
    private static Format FORMAT_7 = new Format(3);
    private static Format FORMAT_8 = new Format(4);
    private static Format FORMAT_9 = new Format(12);
    private static Format FORMAT_10 = new Format(29);
    private static Format FORMAT_11 = new Format(1);
    private static Format FORMAT_13 = new Format(1);
    private static Format FORMAT_14 = new Format(2);
    private static Format FORMAT_15 = new Format(7);
    private static Format FORMAT_16 = new Format(1);
    private static Format FORMAT_18 = new Format(2);
    private static Format FORMAT_20 = new Format(2);
    private static Format FORMAT_22 = new Format(2);
    private static Format FORMAT_23 = new Format(11);
    private static Format FORMAT_24 = new Format(24);
    private static Format FORMAT_25 = new Format(54);
    private static Format FORMAT_26 = new Format(3);
    private static Format FORMAT_27 = new Format(3);
    private static Format FORMAT_28 = new Format(36);
    private static Format FORMAT_29 = new Format(2);
    private static Format FORMAT_33 = new Format(4);
    private static Format FORMAT_35 = new Format(2);
    private static Format FORMAT_41 = new Format(1);
    private static Format FORMAT_49 = new Format(8);


    /**
     * Only builds load closures for each dependency by unit name. No dependency is initialised
     * until its closure is called, so constructing this object has no side effects on other units.
     */
    public sit_sercat(FoamContext ctxt)
    {
	this.ctxt = ctxt;
	sit_sercat_init = new Clos(null, C0_sit__sercat);
	runtime_init = ctxt.createLoadFn("runtime");
	sit_integer_init = ctxt.createLoadFn("sit_integer");
	sit_gexpcat_init = ctxt.createLoadFn("sit_gexpcat");
	sit_basic_init = ctxt.createLoadFn("sit_basic");
	sit_dnsemat_init = ctxt.createLoadFn("sit_dnsemat");
	sal_partial_init = ctxt.createLoadFn("sal_partial");
	sit_dup_init = ctxt.createLoadFn("sit_dup");
	sit_qotient_init = ctxt.createLoadFn("sit_qotient");
	sal_binpow_init = ctxt.createLoadFn("sal_binpow");
	sit_linalg_init = ctxt.createLoadFn("sit_linalg");
	sit_vector_init = ctxt.createLoadFn("sit_vector");
	sal_segment_init = ctxt.createLoadFn("sal_segment");
	sal_stream_init = ctxt.createLoadFn("sal_stream");
	sit_ufalg_init = ctxt.createLoadFn("sit_ufalg");
    }

    /**
     * Runs this unit's init closure once per call. Calling it again repeats every global
     * registration in c0_sit__sercat.
     */
    public void run()
    {

	// Call sit_sercat#init
	sit_sercat_init.getProg().ocall(sit_sercat_init.getEnv());

    }
    private Fn C0_sit__sercat = new Fn("C0_sit__sercat") {
	    public Value ocall(Env env, Value... args) {
		c0_sit__sercat(env);
		return null;
	    }
	};

    /**
     * Unit initialiser. It builds a 36-field frame (FORMAT_28) shared by every closure created
     * here, publishes the category constructors and registers export names. It then fills the
     * frame with delayed references to the dependent domains.
     */
    private void c0_sit__sercat(Env env)
    {
	Clos integerInit = null;
	Clos gexpcatInit = null;
	Clos dnsematInit = null;
	Clos partialInit = null;
	Clos dupInit = null;
	Clos qotientInit = null;
	Clos binpowInit = null;
	Clos linalgInit = null;
	Clos segmentInit = null;
	Clos vectorInit = null;
	Clos streamInit = null;
	Clos ufalgInit = null;
	Clos basicInit = null;
	Env env0 = new Env(new EnvRecord(FORMAT_28), env);
	EnvRecord frame1 = env0.level();

	// Execution starts here
	ccall_Xx(runtime_init);
	// Reads the noOperation global, so it depends on the runtime unit having been initialised by
	// the call just above. Swapping the two would look up a global that may not exist yet.
	Globals.setGlobal("sit_sercat", Clos.fromValue(Globals.getGlobal("noOperation")));
	ufalgInit = new Clos(env0, C74_sit__ufalg_MINUS_init);
	streamInit = new Clos(env0, C73_sal__stream_MINUS_init);
	basicInit = new Clos(env0, C64_sit__basic_MINUS_init);
	dupInit = new Clos(env0, C67_sit__dup_MINUS_init);
	integerInit = new Clos(env0, C62_sit__integer_MINUS_init);
	segmentInit = new Clos(env0, C72_sal__segment_MINUS_init);
	gexpcatInit = new Clos(env0, C63_sit__gexpcat_MINUS_init);
	binpowInit = new Clos(env0, C69_sal__binpow_MINUS_init);
	partialInit = new Clos(env0, C66_sal__partial_MINUS_init);
	vectorInit = new Clos(env0, C71_sit__vector_MINUS_init);
	// Field 11 holds the UnivariateTaylorSeriesType cache. Null here means "not yet created", and
	// c1_UnivariateTaylorSeriesType builds it on first call. It must be null before the
	// constructor below is published.
	frame1.setField(11, "", (Value)null);
	Globals.setGlobal("sit_sercat_UnivariateTaylorSeriesType_738944098", new Clos(env0, C1_UnivariateTaylorSeriesType));
	// This info value must equal the constant combined in c2_defhash0, or the stored info and the
	// computed hash disagree.
	Clos.fromValue(Globals.getGlobal("sit_sercat_UnivariateTaylorSeriesType_738944098")).getProg().setInfo(0, 196677706);
	qotientInit = new Clos(env0, C68_sit__qotient_MINUS_init);
	dnsematInit = new Clos(env0, C65_sit__dnsemat_MINUS_init);
	linalgInit = new Clos(env0, C70_sit__linalg_MINUS_init);
	frame1.setField(21, "", (Value)null);
	Globals.setGlobal("sit_sercat_UnivariateTaylorSeriesType2Poly_249339431", new Clos(env0, C14_UnivariateTaylorSeriesType2Poly));
	Clos.fromValue(Globals.getGlobal("sit_sercat_UnivariateTaylorSeriesType2Poly_249339431")).getProg().setInfo(0, 838549805);
	frame1.setField(23, "", Value.U.fromBool(false));
	frame1.setField(24, "", Value.U.fromBool(false));
	frame1.setField(25, "", Value.U.fromBool(false));
	frame1.setField(26, "", Value.U.fromBool(false));
	frame1.setField(27, "", Value.U.fromBool(false));
	frame1.setField(28, "", Value.U.fromBool(false));
	frame1.setField(29, "", Value.U.fromBool(false));
	frame1.setField(30, "", Value.U.fromBool(false));
	frame1.setField(31, "", Value.U.fromBool(false));
	frame1.setField(32, "", Value.U.fromBool(false));
	frame1.setField(33, "", Value.U.fromBool(false));
	frame1.setField(34, "", Value.U.fromBool(false));
	frame1.setField(35, "", Value.U.fromBool(false));
	Word expandFractionHash;
	Word expandFractionName;
	// Each export name is paired with a fixed hash. Names are NUL-terminated char arrays.
	expandFractionHash = Word.U.fromSInt(804919668);
	expandFractionName = Word.U.fromArray("expandFraction\0".toCharArray());
	Word expandHash;
	Word expandName;
	expandHash = Word.U.fromSInt(1078518);
	expandName = Word.U.fromArray("expand\0".toCharArray());
	Word reciprocalHash;
	Word reciprocalName;
	reciprocalHash = Word.U.fromSInt(914590782);
	reciprocalName = Word.U.fromArray("reciprocal\0".toCharArray());
	Word tryExpandFractionHash;
	Word tryExpandFractionName;
	tryExpandFractionHash = Word.U.fromSInt(162702318);
	tryExpandFractionName = Word.U.fromArray("tryExpandFraction\0".toCharArray());
	Word differentiateHash;
	Word differentiateName;
	differentiateHash = Word.U.fromSInt(598907311);
	differentiateName = Word.U.fromArray("differentiate\0".toCharArray());
	Word monicNewtonSeriesHash;
	Word monicNewtonSeriesName;
	monicNewtonSeriesHash = Word.U.fromSInt(695954677);
	monicNewtonSeriesName = Word.U.fromArray("monicNewtonSeries\0".toCharArray());
	Word truncateHash;
	Word truncateName;
	truncateHash = Word.U.fromSInt(317742766);
	truncateName = Word.U.fromArray("truncate\0".toCharArray());
	Word integrateHash;
	Word integrateName;
	integrateHash = Word.U.fromSInt(1068195700);
	integrateName = Word.U.fromArray("integrate\0".toCharArray());
	Word powerHash;
	Word powerName;
	powerHash = Word.U.fromSInt(200135);
	powerName = Word.U.fromArray("^\0".toCharArray());
	Word polynomialsHash;
	Word polynomialsName;
	polynomialsHash = Word.U.fromSInt(416909114);
	polynomialsName = Word.U.fromArray("polynomials\0".toCharArray());
	Word dotHash;
	Word dotName;
	dotHash = Word.U.fromSInt(316832130);
	dotName = Word.U.fromArray("dot\0".toCharArray());
	Record hashRecord = new Record(FORMAT_7);
	// size and nsize must both match the array length of 11. Adding a name means growing hashes,
	// names and both records together.
	hashRecord.setField(0, "size", Value.U.fromSInt(11));
	hashRecord.setField(1, "nsize", Value.U.fromSInt(11));
	Word[] hashes;
	hashes = new Word[11];
	hashes[0] = expandFractionHash;
	hashes[1] = expandHash;
	hashes[2] = reciprocalHash;
	hashes[3] = tryExpandFractionHash;
	hashes[4] = differentiateHash;
	hashes[5] = monicNewtonSeriesHash;
	hashes[6] = truncateHash;
	hashes[7] = integrateHash;
	hashes[8] = powerHash;
	hashes[9] = polynomialsHash;
	hashes[10] = dotHash;
	hashRecord.setField(2, "values", (Value)Word.U.fromArray(hashes));
	Record nameRecord = new Record(FORMAT_7);
	nameRecord.setField(0, "size", Value.U.fromSInt(11));
	nameRecord.setField(1, "nsize", Value.U.fromSInt(11));
	Word[] names;
	names = new Word[11];
	names[0] = expandFractionName;
	names[1] = expandName;
	names[2] = reciprocalName;
	names[3] = tryExpandFractionName;
	names[4] = differentiateName;
	names[5] = monicNewtonSeriesName;
	names[6] = truncateName;
	names[7] = integrateName;
	names[8] = powerName;
	names[9] = polynomialsName;
	names[10] = dotName;
	nameRecord.setField(2, "values", (Value)Word.U.fromArray(names));
	// Hashes and names are matched by index, so hashes[i] must belong to names[i]. Reordering only
	// one array pairs the wrong name with a hash.
	ccall_XxWW(Clos.fromValue(Globals.getGlobal("rtAddStrings")), Word.U.fromRec(hashRecord), Word.U.fromRec(nameRecord));

	// General assignments
	frame1.setField(8, "UnivariateFreeLinearArithmeticType", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), ufalgInit, 0)));
	// The init closure is handed over rather than called, so the Stream unit's initialiser is not
	// run at this point.
	frame1.setField(2, "Stream", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), streamInit, 0)));
	frame1.setField(16, "Symbol", (Value)ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), basicInit, 0));
	// Field 17 is a copy of field 16 used as the domain for the export lookup on the next line.
	frame1.setField(17, "dom", (Value)Word.U.fromValue(frame1.getField(16, "Symbol")));
	frame1.setField(15, "new", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frame1.getField(17, "dom")), 318528389, 1060890362)));
	frame1.setField(9, "DenseUnivariatePolynomial", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), dupInit, 0)));
	frame1.setField(4, "AldorInteger", (Value)ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), integerInit, 0));
	frame1.setField(18, "dom", (Value)Word.U.fromValue(frame1.getField(4, "AldorInteger")));
	frame1.setField(12, "*", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frame1.getField(18, "dom")), 200083, 448814749)));
	frame1.setField(13, "IntegerSegment", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), segmentInit, 0)));
	// Needs fields 13 and 4, so IntegerSegment and AldorInteger must be assigned before this line.
	frame1.setField(19, "dom", (Value)ccall_WxW(Clos.fromValue(frame1.getField(13, "IntegerSegment")), Word.U.fromValue(frame1.getField(4, "AldorInteger"))));
	((Clos)Clos.fromValue(frame1.getField(13, "IntegerSegment"))).getEnv().ensure();
	// Same first lookup key as the generator for field 20. Only the second key differs, and it
	// selects the export for the AldorInteger segment.
	frame1.setField(14, "generator", c60_lazyFnGetter(env0, ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frame1.getField(19, "dom")), 113320568, 33168465)));
	((Clos)Clos.fromValue(frame1.getField(13, "IntegerSegment"))).getEnv().ensure();
	frame1.setField(3, "MachineInteger", (Value)ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtLazyDomFrInit")), gexpcatInit, 0));
	frame1.setField(1, "BinaryPowering", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), binpowInit, 0)));
	frame1.setField(0, "Partial", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), partialInit, 0)));
	frame1.setField(5, "Vector", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), vectorInit, 0)));
	frame1.setField(10, "Fraction", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), qotientInit, 0)));
	frame1.setField(6, "DenseMatrix", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), dnsematInit, 0)));
	// Needs field 3 (MachineInteger), assigned above. Moving this line earlier would apply
	// IntegerSegment to an unset field.
	frame1.setField(22, "dom", (Value)ccall_WxW(Clos.fromValue(frame1.getField(13, "IntegerSegment")), Word.U.fromValue(frame1.getField(3, "MachineInteger"))));
	((Clos)Clos.fromValue(frame1.getField(13, "IntegerSegment"))).getEnv().ensure();
	frame1.setField(20, "generator", c60_lazyFnGetter(env0, ccall_WxWII(Clos.fromValue(Globals.getGlobal("rtDelayedGetExport!")), Word.U.fromValue(frame1.getField(22, "dom")), 113320568, 411107905)));
	((Clos)Clos.fromValue(frame1.getField(13, "IntegerSegment"))).getEnv().ensure();
	((Clos)Clos.fromValue(frame1.getField(13, "IntegerSegment"))).getEnv().ensure();
	((Clos)Clos.fromValue(frame1.getField(13, "IntegerSegment"))).getEnv().ensure();
	((Clos)Clos.fromValue(frame1.getField(13, "IntegerSegment"))).getEnv().ensure();
	((Clos)Clos.fromValue(frame1.getField(13, "IntegerSegment"))).getEnv().ensure();
	frame1.setField(7, "LinearAlgebra", ccall_CxW(Clos.fromValue(Globals.getGlobal("stdGetWordWordRetWord0")), ccall_WxCI(Clos.fromValue(Globals.getGlobal("rtDelayedInit!")), linalgInit, 0)));
    }
    private Fn C1_UnivariateTaylorSeriesType = new Fn("C1_UnivariateTaylorSeriesType") {
	    public Value ocall(Env env, Value... args) {
		Word result = c1_UnivariateTaylorSeriesType(env, Word.U.fromValue(args[0]));
		return (Value)result;
	    }
	};

    /**
     * Returns one category object per distinct R. Results are memoised in field 11 of the unit
     * frame (frame2), so equal R values give back the cached object instead of a new one.
     */
    private Word c1_UnivariateTaylorSeriesType(Env env, Word R)
    {
	Word returnValue = null;
	Word cacheFlag = null;
	boolean cacheHit = false;
	Env env0 = new Env(new EnvRecord(FORMAT_11), env);
	EnvRecord frame1;
	EnvRecord frame2;
	frame1 = env0.level();
	frame2 = env.level();

	// General assignments
	frame1.setField(0, "R", (Value)R);
	// Cache key holding the single parameter R
	Word[] keyValues;
	// A new key record is built on every call. keyValues is stored in the record by reference, so
	// filling it later in case 1 is what the cache lookup sees.
	Record key;
	key = new Record(FORMAT_5);
	key.setField(0, "size", Value.U.fromSInt(1));
	keyValues = new Word[1];
	key.setField(1, "values", Value.U.fromArray(keyValues));
	// Label -1 is the entry. With no cache yet it jumps to 3, creates the cache, then returns to
	// 1. Otherwise it falls through into 1. Label 0 is a cache hit and returns the looked-up
	// value.
	int label = -1;
	while( true ) {
	    switch( label ) {
	    case -1:
		// Create the cache on first use
		if( Word.U.fromValue(frame2.getField(11, "")) == null )
		    { label = 3; continue; }
	    case 1:
		{
		keyValues[0] = Word.U.fromValue(frame1.getField(0, "R"));
		// Field 0 of the result, labelled "found", is used as the return value. Field 1, labelled
		// "value", is the hit flag.
		MultiRecord cacheResult = ccall_WWxWW(Clos.fromValue(Globals.getGlobal("rtCacheCheck")), Word.U.fromValue(frame2.getField(11, "")), Word.U.fromRec(key));
		returnValue = Word.U.fromValue(cacheResult.getField(0, "found"));
		cacheFlag = Word.U.fromValue(cacheResult.getField(1, "value"));
		cacheHit = cacheFlag.toBool();
		if( cacheHit )
		    { label = 0; continue; }
		// Builds the category from its body closure (C3), its hash closure (C2_defhash0) and a
		// printable name formed from "UnivariateTaylorSeriesType" and R. Both closures capture
		// env0, so they see this call's R.
		returnValue = ccall_WxCCW(Clos.fromValue(Globals.getGlobal("categoryMake")), new Clos(env0, C3_UnivariateTaylorSeriesType), new Clos(env0, C2_defhash0), ccall_WxAW(Clos.fromValue(Globals.getGlobal("rtSingleParamNameFn")), "UnivariateTaylorSeriesType\0".toCharArray(), Word.U.fromValue(frame1.getField(0, "R"))));
		// The result is whatever rtCacheAdd returns, not necessarily the object just made.
		returnValue = ccall_WxWWW(Clos.fromValue(Globals.getGlobal("rtCacheAdd")), Word.U.fromValue(frame2.getField(11, "")), Word.U.fromRec(key), returnValue);
		break;
		}
	    case 0:
		break;
	    case 3:
		// The cache is created with the argument 15 on the first call only. Later calls reuse it
		// through field 11.
		frame2.setField(11, "", (Value)ccall_WxI(Clos.fromValue(Globals.getGlobal("rtCacheExplicitMake")), 15));
		label = 1; continue;
	    default:
		continue;
	    }
	    return returnValue;
	}
    }
    private Fn C2_defhash0 = new Fn("C2_defhash0") {
	    public Value ocall(Env env, Value... args) {
		int result = c2_defhash0(env);
		return Value.U.fromSInt(result);
	    }
	};

    /**
     * Hash for one UnivariateTaylorSeriesType instance, computed from the domain hash of R stored
     * in field 0 of the frame. The result therefore depends only on R and the fixed constant.
     */
    private int c2_defhash0(Env env)
    {
	int returnValue = 0;
	Env env0 = env;
	EnvRecord frame1;
	frame1 = env0.level();

	// Execution starts here
	returnValue = foamj.Math.hashCombine(ccall_IxW(Clos.fromValue(Globals.getGlobal("domainHash!")), Word.U.fromValue(frame1.getField(0, "R"))), 196677706);

	return returnValue;
    }
    /**
     * Category body entry. It takes two arguments and always returns null to the caller.
     */
    private Fn C3_UnivariateTaylorSeriesType = new Fn("C3_UnivariateTaylorSeriesType") {
	    public Value ocall(Env env, Value... args) {
		c3_UnivariateTaylorSeriesType(env, Word.U.fromValue(args[0]), Word.U.fromValue(args[1]));
		return null;
	    }
	};
}
